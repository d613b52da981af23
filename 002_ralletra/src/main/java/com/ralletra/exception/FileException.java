/*
 * Checked exception that a SystemException handler also catches; its four constructors add no
 * state and forward message and cause unchanged.
 */
package com.ralletra.exception;

/**
 * Exception for File
 */
public class FileException extends SystemException
{
	private static final long serialVersionUID = 42L;

    public FileException() { super(); }

    public FileException(String message) { super(message); }

    public FileException(String message, Throwable cause) { super(message, cause); }

    public FileException(Throwable cause) { super(cause); }
}
