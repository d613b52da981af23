/*
 * Checked root for the exception types here other than ParameterException; as an Exception
 * subclass, callers must declare or catch it.
 */
package com.ralletra.exception;

/**
 * Base class of all system Exception
 */
public class SystemException extends Exception
{
	private static final long serialVersionUID = 42L;

    public SystemException() { super(); }

    public SystemException(String message) { super(message); }

    public SystemException(String message, Throwable cause) { super(message, cause); }

    public SystemException(Throwable cause) { super(cause); }
}
