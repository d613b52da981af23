/*
 * Looks up registration data for a domain or IP address by opening a TCP connection to a whois
 * server, sending the address and reading the whole reply. A class-wide table maps lowercase
 * suffixes such as "de" or "co.uk" to server hosts; the static block fills it, setServers can
 * replace it from a properties file, and every access to the table reference happens under the
 * Whois.class lock. setAddress splits the address into its last two labels and, while auto-server
 * is on, picks the server from that table. getResult then caches the reply, and isRegistered and
 * getVersion both call it and scan the cached text. Changing port, server or address clears the
 * cache, so the next call queries again.
 */
package com.ralletra.net;

import com.ralletra.exception.FileException;
import com.ralletra.exception.NetException;
import com.ralletra.exception.ParameterException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * Get and read Whois-Informations about a domain.
 */
public class Whois
{
  /**
   * setServers replaces this whole table rather than editing it, so a reader holding the old
   * reference still sees a complete, unchanging set of entries.
   */
  private static Hashtable gsServers;

  /**
   * Default Port
   */
  public static final int PORT = 43;

  /**
   * Load Whois-Servers/TLDs
   *
   * @param pFile the Properties with the Whois-Servers/TLDs-List
   * @throws FileException
   */
  public static synchronized void setServers(File pFile) throws FileException
  {
    // Properties is itself a Hashtable of strings, so a loaded file can stand in for the built-in
    // table; its keys must be lowercase suffixes, because setServer looks up lowercased labels.
    final Properties cProperties = new Properties();
    try
    {
      cProperties.load(new FileInputStream(pFile));
    }
    catch(Exception pEx)
    {
      // Any load failure is wrapped, and the table already in use stays unchanged.
      throw new FileException("Whois.setServers: Unable to load properties\n"+pEx);
    }

    synchronized(Whois.class)
    {
      // The swap happens only after the file has loaded completely, so lookups never see a
      // half-filled table.
      gsServers = cProperties;
    }
  }

  /**
   * Default table used until setServers is called.
   */
  static
  {
    synchronized(Whois.class)
    {
      gsServers = new Hashtable();
      gsServers.put("aero", "whois.aero");
      gsServers.put("am", "whois.nic.am");
      gsServers.put("ag", "whois.nic.ag");
      gsServers.put("at", "whois.nic.at");
      gsServers.put("co.at", "whois.nic.at");
      gsServers.put("or.at", "whois.nic.at");
      gsServers.put("be", "whois.registry.be");
      gsServers.put("biz", "whois.biz");
      gsServers.put("bz", "whois2.afilias-grs.net");
      gsServers.put("cat", "whois.cat");
      gsServers.put("cc", "ccwhois.verisign-grs.net");
      gsServers.put("ch", "whois.nic.ch");
      gsServers.put("cn", "whois.cnnic.net.cn");
      gsServers.put("com", "whois.internic.net");
      gsServers.put("coop", "whois.nic.coop");
      gsServers.put("cx", "whois.nic.cx");
      gsServers.put("de", "whois.denic.de");
      gsServers.put("edu", "whois.internic.net");
      gsServers.put("eu", "whois.eu");
      gsServers.put("fr", "whois.nic.fr");
      gsServers.put("gov", "whois.nic.gov");
      gsServers.put("gs", "whois.nic.cx");
      gsServers.put("in", "whois.registry.in");
      gsServers.put("co.in", "whois.registry.in");
      gsServers.put("int", "whois.iana.org");
      gsServers.put("jobs", "jobswhois.verisign-grs.com");
      gsServers.put("firm.in", "whois.registry.in");
      gsServers.put("gen.in", "whois.registry.in");
      gsServers.put("ind.in", "whois.registry.in");
      gsServers.put("org.in", "whois.registry.in");
      gsServers.put("net.in", "whois.registry.in");
      gsServers.put("info", "whois.afilias.net");
      gsServers.put("io", "whois.nic.io");
      gsServers.put("it", "whois.nic.it");
      gsServers.put("jp", "whois.jprs.jp");
      gsServers.put("la", "whois.nic.la");
      gsServers.put("li", "whois.nic.ch");
      gsServers.put("lu", "whois.dns.lu");
      gsServers.put("mobi", "whois.dotmobiregistry.net");
      gsServers.put("ms", "whois.tc");
      gsServers.put("name", "whois.nic.name");
      gsServers.put("net", "whois.internic.net");
      gsServers.put("nl", "whois.domain-registry.nl");
      gsServers.put("nu", "whois.nic.nu");
      gsServers.put("org", "whois.pir.org");
      gsServers.put("pl", "whois.nask.pl");
      gsServers.put("biz.pl", "whois.nask.pl");
      gsServers.put("com.pl", "whois.nask.pl");
      gsServers.put("info.pl", "whois.nask.pl");
      gsServers.put("net.pl", "whois.nask.pl");
      gsServers.put("org.pl", "whois.nask.pl");
      gsServers.put("ru", "whois.nic.ru");
      gsServers.put("sc", "whois2.afilias-grs.net");
      gsServers.put("se", "whois.nic-se.se");
      gsServers.put("sg", "whois.nic.net.sg");
      gsServers.put("com.sg", "whois.nic.net.sg");
      gsServers.put("sh", "whois.nic.sh");
      gsServers.put("tc", "whois.tc");
      gsServers.put("tk", "whois.dot.tk");
      gsServers.put("tm", "whois.nic.tm");
      gsServers.put("to", "whois.tonic.to");
      gsServers.put("tv", "tvwhois.verisign-grs.net");
      gsServers.put("tw", "whois.twnic.net.tw");
      gsServers.put("com.tw", "whois.twnic.net.tw");
      gsServers.put("idv.tw", "whois.twnic.net.tw");
      gsServers.put("org.tw", "whois.twnic.net.tw");
      gsServers.put("co.uk", "whois.nic.uk");
      gsServers.put("me.uk", "whois.nic.uk");
      gsServers.put("org.uk", "whois.nic.uk");
      gsServers.put("us", "whois.nic.us");
      gsServers.put("vc", "whois2.afilias-grs.net");
      gsServers.put("ws", "whois.website.ws");
    }
  }

  private int gPort = PORT;
  private String gServer = null;
  /**
   * Cached text after "Version" in the reply; cleared by reset.
   */
  private String gVersion;
  private String gAddress = null;
  private String gTLD;
  private String gSLD;
  @SuppressWarnings("unused")
  private boolean gIsSLD;
  /**
   * Cached raw reply; non-null means the server has already been asked for the current address,
   * port and server.
   */
  private String gResult;
  private boolean gAutoServer = true;
  /**
   * Set when the reply is empty or carries the server's error text for this address; makes
   * getResult return null without reconnecting.
   */
  private boolean gError = false;

  /**
   * Construktor
   */
  public Whois()
  {
    init();
  }

  /**
   * Clears the labels of any earlier address before reset clears the cached reply, so a new
   * address never inherits them.
   */
  private void init()
  {
    gTLD = null;
    gSLD = null;
    gIsSLD = false;
    reset();
  }

  /**
   * Forget the result of the last look-up
   */
  private void reset()
  {
    gResult = null;
    gVersion = null;
    gError = false;
  }

  /**
   * The List of the TLDs with a known Whois-Server
   *
   * @return String[] with TLDs
   */
  public static String[] getListAsArray()
  {
    int cI;
    final Enumeration cEnum;
    final int cMax;

    // Size and key enumeration are taken from the same table reference, so the count matches the
    // number of keys the loop reads even if setServers swaps tables afterwards.
    synchronized(Whois.class)
    {
      cEnum = gsServers.keys();

      cMax = gsServers.size();
    }
    final String[] cRet = new String[cMax];

    for(cI = 0;cI < cMax;cI++)
    {
      cRet[cI] = (String)cEnum.nextElement();
    }

    return cRet;
  }

  /**
   * The List of the TLDs with a known Whois-Server
   *
   * @return Vector with TLDs
   */
  public static Vector getListAsVector()
  {
    int cI;
    final Enumeration cEnum;
    final int cMax;

    synchronized(Whois.class)
    {
      cEnum = gsServers.keys();

      cMax = gsServers.size();
    }
    final Vector cRet = new Vector(cMax);

    for(cI = 0;cI < cMax;cI++)
    {
      cRet.add(cEnum.nextElement());
    }

    return cRet;
  }

  /**
   * Whois-server will be set automatically
   *
   * @param pB true/false
   */
  public void setAutoServer(boolean pB)
  {
    gAutoServer = pB;
  }

  /**
   * Whois-server will be set automatically?
   *
   * @return true/false
   */
  public boolean isAutoServer()
  {
    return gAutoServer;
  }

  /**
   * Set Port - normally: 43
   *
   * @param pPort Port
   * @see #setAutoServer(boolean)
   */
  public void setPort(int pPort)
  {
    gPort = pPort;
    // The cached reply came from the old port, so it is dropped.
    reset();
  }

  /**
   * Get Port
   * @return Port
   */
  public int getPort()
  {
    return gPort;
  }

  /**
   * Set the Whois-server
   *
   * @param pServer Whois-Server (eg. whois.ripe.net)
   * @see #setAutoServer(boolean)
   */
  public void setServer(String pServer)
  {
    // With auto-server on, a later setAddress replaces this value whenever a suffix in the table
    // matches.
    gServer = pServer;
    reset();
  }

  /**
   * Get the Whois-server
   *
   * @return Whois-Server (eg. whois.ripe.net)
   * @see #setAutoServer(boolean)
   */
  public String getServer()
  {
    return gServer;
  }

  /**
   * Set the address for seraching.
   * Normally: domain.example OR 127.0.0.1 (One of both type values)
   *
   * @param pAddress the Address
   */
  public void setAddress(String pAddress)
  {
    // Reset runs first, so labels from the previous address are gone even when this one is
    // rejected below.
    init();

    gAddress = pAddress;

    int cPos;

    if(gAddress == null || (cPos = gAddress.lastIndexOf(".")) == -1)
    {
      throw new ParameterException("Whois.setAddress: Invalid address");
    }

    gTLD = gAddress.substring(cPos+1).trim().toLowerCase();

    if(gTLD.length() == 0)
    {
      throw new ParameterException("Whois.setAddress: Invalid address");
    }

    if((cPos = gAddress.lastIndexOf('.', cPos-1)) == -1)
    {
      gSLD = null;
    }
    else
    {
      gSLD = gAddress.substring(cPos+1, gAddress.lastIndexOf(".")).trim().toLowerCase();
      if(gSLD.length() == 0)
      {
        throw new ParameterException("Whois.setAddress: Invalid address");
      }
    }

    if(gAutoServer)
    {
      // If neither suffix is in the table, gServer keeps whatever was set before, which may be
      // null and makes getResult throw.
      setServer();
    }
  }

  /**
   * The Whois of the $pAddress.
   *
   * @return NetAddress (Domain or IP) (ex. domain.example)
   */
  public String getAddress()
  {
    return gAddress;
  }

  /**
   * The TLD of the $pAddress in lower case (without dot).
   *
   * @return TLD of the $pAddress in lower case (ex. com)
   */
  public String getTopLevelDomain()
  {
    return gTLD;
  }

  /**
   * The SLD of the $pAddress in lower case (without dot).
   *
   * @return SLD of the $pAddress in lower case (ex. domain)
   */
  public String getSecondLevelDomain()
  {
    return gSLD;
  }

  /**
   * The result of the field, call by HTTP-Sock-Info
   *
   * @return Result
   * @throws NetException
   */
  public String getResult() throws NetException
  {
    // Checks run in order: address set, cached reply, earlier error, server known; only past all
    // four does a network query happen.
    if(gAddress == null)
    {
      throw new ParameterException("Whois.getResult: Address not set");
    }

    if(gResult != null)
    {
      return gResult;
    }

    if(gError)
    {
      // An error reply is kept and not re-fetched; only a change of address, port or server allows
      // a new attempt.
      return null;
    }

    if(gServer == null)
    {
      throw new ParameterException("Whois.getResult: No whois server for the address");
    }

    final StringBuffer cSB = new StringBuffer();
    String cLine;
    Socket cSocket = null;
    PrintWriter cPrintWriter = null;
    InputStreamReader cStreamReader = null;
    BufferedReader cBuffReader = null;

    try
    {
      cSocket = new Socket(gServer, gPort);
      cPrintWriter = new PrintWriter(cSocket.getOutputStream(), true);

      // println appends the platform line separator after the "\r", so where that separator is
      // "\n" the query ends in CR LF.
      cPrintWriter.println(gAddress+"\r");

      cStreamReader = new InputStreamReader(cSocket.getInputStream());
      cBuffReader = new BufferedReader(cStreamReader);

      // Reads until the server closes the connection; every line is rejoined with "\n" whatever
      // its original ending, which the multi-line pattern in isRegistered relies on.
      while((cLine = cBuffReader.readLine()) != null)
      {
        cSB.append(cLine+"\n");
      }
    }
    catch(java.io.IOException pEx)
    {
      // On failure gResult stays null and gError stays false, so a later call tries the server
      // again.
      throw new NetException("Whois.action: Error while getting whois-info\n"+pEx);
    }
    finally
    {
      // Each close is tried on its own and its failure ignored, so a failing reader close does not
      // stop the socket from being closed.
      if(cBuffReader != null)
      {
        try
        {
          cBuffReader.close();
        }
        catch(Exception pEx)
        {
        }
      }
      if(cStreamReader != null)
      {
        try
        {
          cStreamReader.close();
        }
        catch(Exception pEx)
        {
        }
      }
      if(cPrintWriter != null)
      {
        try
        {
          cPrintWriter.close();
        }
        catch(Exception pEx)
        {
        }
      }
      if(cSocket != null)
      {
        try
        {
          cSocket.close();
        }
        catch(Exception pEx)
        {
        }
      }
    }

    gResult = cSB.toString();

    // The reply is still stored and returned when flagged, e.g. one containing Error for
    // "example.com". marks the address as erroneous.
    if(gResult.length() < 1 || gResult.indexOf("Error for \""+gAddress+"\".") != -1)
    {
      gError = true;
    }

    return gResult;
  }

  /**
   * There is a problem with this domain. When true you can not use other methods of this class correctly.
   *
   * @return true/false
   * @see #isRegistered()
   * @see #getVersion()
   */
  public boolean isError()
  {
    return gError;
  }

  /**
   * Check for registered or not registered domains
   *
   * @return true -> registered; false -> not registered
   */
  public boolean isRegistered() throws NetException
  {
    // Network failures propagate as NetException, and a missing address or server as
    // ParameterException; only a flagged reply yields false here.
    getResult();

    if(gError)
    {
      return false;
    }

    final String cLower = gResult.toLowerCase();

    // A domain counts as unregistered only when no positive marker (registrant handle, active or
    // connect status) appears and at least one not-found phrase does; a reply with neither kind
    // counts as registered, e.g. "No match for" alone gives false.
    return !(cLower.indexOf("registrant's handle") == -1 && cLower.indexOf("status: active") == -1 &&
        cLower.indexOf("status:      connect") == -1 && (cLower.indexOf("not registered") != -1 ||
            cLower.indexOf("no match for") != -1 || cLower.indexOf("nothing found") != -1 || cLower.indexOf("not found") != -1 ||
            cLower.indexOf("no found") != -1 || cLower.indexOf("not known") != -1 || cLower.indexOf("no match") != -1 ||
            cLower.indexOf("nomatch") != -1 || cLower.indexOf("do not have an entry") != -1 ||
            cLower.indexOf("available\nto purchase") != -1 || cLower.indexOf("no such domain") != -1 ||
            cLower.indexOf("no information about domain") != -1 || cLower.indexOf("no entries found") != -1 ||
            cLower.indexOf("is not registered") != -1 || cLower.indexOf("no domain records were found to match") != -1 ||
            cLower.indexOf("not have an entry") != -1 || cLower.indexOf("is free") != -1 ||
            cLower.indexOf("status:      free") != -1 || cLower.indexOf("status:             available") != -1 ||
            cLower.indexOf("rs.internic.net") != -1));
  }

  /**
   * Get version of the version or null if version not found
   *
   * @return version or null if not found
   */
  public String getVersion()
  {
    // A found version is cached until reset; a missing one stays null and the reply is scanned
    // again on the next call.
    if(gVersion != null)
    {
      return gVersion;
    }

    // Every failure here, including the network errors of getResult, is swallowed and turned into
    // a null result.
    try
    {
      getResult();

      if(gError)
      {
        return null;
      }

      final int cPosS = gResult.indexOf("Version");

      if(cPosS == -1)
      {
        gVersion = null;
      }
      else
      {
        final int cPosE = gResult.indexOf('\n', cPosS);
        if(cPosE == -1)
        {
          gVersion = null;
        }
        else
        {
          // Skips the 8 characters of "Version:", so "Version: 1.0" yields " 1.0" with its leading
          // space; a line that is just "Version" makes the start pass the end, the substring
          // throws, and the catch returns null.
          gVersion = gResult.substring(cPosS+8, cPosE);
        }
      }
    }
    catch(Exception pEx)
    {
      gVersion = null;
    }

    return gVersion;
  }

  private void setServer()
  {
    String cTst = gTLD;
    if(gSLD != null)
    {
      cTst = gSLD+'.'+cTst;
    }

    String cServer = null;

    synchronized(Whois.class)
    {
      cServer = (String)gsServers.get(cTst);

      if(cServer == null)
      {
        cServer = (String)gsServers.get(gTLD);
        // Records whether the two-label suffix matched.
        gIsSLD = false;
      }
      else
      {
        gIsSLD = true;
      }
    }

    if(cServer != null)
    {
      gServer = cServer; // else the server that is set stays
    }
  }

}
