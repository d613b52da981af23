/*
 * Checked subclass of SystemException; callers must catch or declare it, and the four constructors
 * only forward message and cause to the superclass.
 */
package com.ralletra.exception;

/**
 * Exception for Database
 */
public class DatabaseException extends SystemException
{
	private static final long serialVersionUID = 42L;

    public DatabaseException() { super(); }

    public DatabaseException(String message) { super(message); }

    public DatabaseException(String message, Throwable cause) { super(message, cause); }

    public DatabaseException(Throwable cause) { super(cause); }
}
