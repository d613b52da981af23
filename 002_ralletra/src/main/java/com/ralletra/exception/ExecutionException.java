/*
 * Checked SystemException subtype that External.execute and Internal.execute throw when a command
 * cannot be run, with the failure text in the message.
 */
package com.ralletra.exception;

/**
 * Exception for execute
 */
public class ExecutionException extends SystemException
{
	private static final long serialVersionUID = 42L;

    public ExecutionException() { super(); }

    public ExecutionException(String message) { super(message); }

    public ExecutionException(String message, Throwable cause) { super(message, cause); }

    public ExecutionException(Throwable cause) { super(cause); }
}
