/*
 * Checked exception derived from SystemException; callers must catch or declare it, and each
 * constructor passes its arguments straight to the superclass.
 */
package com.ralletra.exception;

/**
 * Function Exception
 */
public class FunctionException extends SystemException
{
	private static final long serialVersionUID = 42L;

    public FunctionException() { super(); }

    public FunctionException(String message) { super(message); }

    public FunctionException(String message, Throwable cause) { super(message, cause); }

    public FunctionException(Throwable cause) { super(cause); }
}
