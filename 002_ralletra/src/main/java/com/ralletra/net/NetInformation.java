package com.ralletra.net;

import com.ralletra.exception.ParameterException;
import com.ralletra.information.ServerInformation;

import java.net.InetAddress;

/**
 * Informations about the network .
 */
public class NetInformation
{
  /**
   * Check if the computer has an Internet connection.
   *
   * @return true -> connection
   */
  public static final boolean isInternet()
  {
    return isInternet(10000);
  }

  /**
   * Check if the computer has an Internet connection.
   *
   * @param pTimeout milliseconds to wait
   * @return true -> connection
   */
  public static final boolean isInternet(int pTimeout)
  {
    // Only 1000 to 100000 ms is accepted, and anything else throws.
    if(pTimeout < 1000 || pTimeout > 100000)
    {
      throw new ParameterException("Information.isInternet: pTimeout is invalid\n" +
          "pTimeout is how many MILLISECONDS the connection have to wait.");
    }

    /*
     * Java 1.5
     */
    if(ServerInformation.getJavaVersionAsFloat() >= 1.5)
    {
      try
      {
        return InetAddress.getByName("connectivity.example").isReachable(pTimeout);
      }
      catch(Exception pEx)
      {
        return false;
      }
    }

    /*
     * Java 1.4
     */
    final int cS = pTimeout/1000; // calc seconds
    int cI;
    boolean cRet = false;
    isConnection cTh = null;

    try
    {
      cTh = new isConnection();
      cTh.setTimeout(pTimeout);
      new Thread(cTh).start();

      // If the thread has not answered after cS polls, the result stays false.
      for(cI = 0;cI < cS;cI++)
      {
        Thread.sleep(1000); // wait 1 second

        if(cTh.isSet())
        {
          cRet = cTh.isOnline();
          break;
        }
      }
    }
    catch(Exception pEx)
    {
      // no connection
    }
    finally
    {
      cTh.close();
    }

    return cRet;
  }

}
