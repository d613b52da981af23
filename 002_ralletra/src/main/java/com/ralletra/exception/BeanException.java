/*
 * Checked exception under SystemException, so catching SystemException also catches it; each
 * constructor hands its message and cause straight up.
 */
package com.ralletra.exception;

/**
 * Bean Exception
 */
public class BeanException extends SystemException
{
	private static final long serialVersionUID = 42L;

    public BeanException() { super(); }

    public BeanException(String message) { super(message); }

    public BeanException(String message, Throwable cause) { super(message, cause); }

    public BeanException(Throwable cause) { super(cause); }
}
