/*
 * Checked exception extending SystemException; a catch on SystemException covers it, and the
 * constructors hand message and cause up without change.
 */
package com.ralletra.exception;

/**
 * Exception for Security
 */
public class SecurityException extends SystemException
{
	private static final long serialVersionUID = 42L;

    public SecurityException() { super(); }

    public SecurityException(String message) { super(message); }

    public SecurityException(String message, Throwable cause) { super(message, cause); }

    public SecurityException(Throwable cause) { super(cause); }
}
