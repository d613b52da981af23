/*
 * Tries once, in run, to connect to a fixed host on port 80 within gTimeout milliseconds; callers
 * poll isSet, then read isOnline.
 */
package com.ralletra.net;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Tries an Internet connection within a timeout (for NetInformation.isInternet).
 */
class isConnection implements Runnable
{
  private int gTimeout = 10000;
  private volatile boolean gSet = false;
  private volatile boolean gOnline = false;
  private final Socket gSocket = new Socket();

  public void setTimeout(int pTimeout)
  {
    gTimeout = pTimeout;
  }

  public boolean isSet()
  {
    return gSet;
  }

  public boolean isOnline()
  {
    return gOnline;
  }

  public void run()
  {
    try
    {
      gSocket.connect(new InetSocketAddress("connectivity.example", 80), gTimeout);
      gOnline = true;
    }
    catch(Exception pEx)
    {
      // no connection
    }
    // Set after gOnline, on failure as well as success, so isSet true means isOnline is final.
    gSet = true;
  }

  public void close()
  {
    try
    {
      gSocket.close();
    }
    catch(Exception pEx)
    {
    }
  }
}
