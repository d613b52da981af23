/*
 * Checked SystemException subtype; the four constructors keep no extra state and only pass their
 * message and cause to the superclass.
 */
package com.ralletra.exception;

/**
 * Exception for Stream
 */
public class StreamException extends SystemException
{
	private static final long serialVersionUID = 42L;

    public StreamException() { super(); }

    public StreamException(String message) { super(message); }

    public StreamException(String message, Throwable cause) { super(message, cause); }

    public StreamException(Throwable cause) { super(cause); }
}
