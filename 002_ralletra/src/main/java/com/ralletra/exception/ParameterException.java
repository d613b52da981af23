/*
 * Unchecked because it extends RuntimeException, not SystemException; Timer, Memory and Reflection
 * throw it for a wrong call order, a bad index or an unmatched method.
 */
package com.ralletra.exception;

/**
 * Exception for parameter
 */
public class ParameterException extends RuntimeException
{
	private static final long serialVersionUID = 42L;

    public ParameterException() { super(); }

    public ParameterException(String message) { super(message); }

    public ParameterException(String message, Throwable cause) { super(message, cause); }

    public ParameterException(Throwable cause) { super(cause); }
}
