/*
 * Signals network failures; each constructor hands its message and/or cause unchanged to
 * SystemException, adding nothing of its own.
 */
package com.ralletra.exception;

/**
 * Exception for network errors.
 */
public class NetException extends SystemException
{
  private static final long serialVersionUID = 42L;

  public NetException()
  {
    super();
  }

  public NetException(String pMsg)
  {
    super(pMsg);
  }

  public NetException(String pMsg, Throwable pCause)
  {
    super(pMsg, pCause);
  }

  public NetException(Throwable pCause)
  {
    super(pCause);
  }

}
