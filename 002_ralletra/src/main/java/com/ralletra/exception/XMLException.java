/*
 * Checked exception extending SystemException; its constructors add no state and forward message
 * and cause, so it can wrap another failure.
 */
package com.ralletra.exception;

/**
 * Exception for XML
 */
public class XMLException extends SystemException
{
	private static final long serialVersionUID = 42L;

    public XMLException() { super(); }

    public XMLException(String message) { super(message); }

    public XMLException(String message, Throwable cause) { super(message, cause); }

    public XMLException(Throwable cause) { super(cause); }
}
