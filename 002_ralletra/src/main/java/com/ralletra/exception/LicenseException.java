/*
 * Checked subclass of SystemException with no fields of its own; the constructors forward message
 * and cause, so getMessage and getCause behave as inherited.
 */
package com.ralletra.exception;

/**
 * Exception for License
 */
public class LicenseException extends SystemException
{
	private static final long serialVersionUID = 42L;

    public LicenseException() { super(); }

    public LicenseException(String message) { super(message); }

    public LicenseException(String message, Throwable cause) { super(message, cause); }

    public LicenseException(Throwable cause) { super(cause); }
}
