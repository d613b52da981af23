package com.ralletra.io.mail;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Base class for send and receive mail.<br>
 * handle:
 * <ul>
 * <li>Server
 * <li>Port
 * <li>To-Address
 * <li>From-Address
 * <li>Content/Mime Type
 * <li>Subject
 * <li>Text
 * <li>Timeout
 * </ul>
 * Extended classes are Send and {@link com.ralletra.io.mail.POP3 POP3}.
 * @see com.ralletra.io.mail.POP3
 */
public abstract class Common {
    //GLOBAL
	public static final Object LOCK_MAIL = new Object();
    public static final String LOCALHOST = "localhost";
    protected static final int TO = 1, FROM = 2;
	protected DataOutputStream os; //output-stream
	protected BufferedReader is;   //reader-stream
	protected String sRt;	       //read from remote socket-stream (communication)
	
    //SET FROM EXTERN
	protected String gServer;	   //mailserver to send mail
	protected int gPort;		   //port mail-server
	protected String gTo;		   //to mailaddress
	protected String gFrom;		   //from mailaddress
	protected String gCharset;	   //charset
	protected String gContentType; //mimetype
	protected String gSubject;	   //subject of mail
	protected String gText;		   //text of mail
	
	//OTHER
	protected Hashtable gHeader;   //header of mail
	protected int gTimeout;		   //timeout in seconds
	
	//CONSTRUCTOR
	/**
	 * init class
	 */
	public Common(){
		gServer = LOCALHOST;
		// Stays -1 until a port is set; POP3 sets 110.
		gPort = -1;
		gTo = gFrom = null;
		gCharset = "iso-8859-1";
		gContentType = "text/plain";
		gSubject = gText = null;
		gHeader = new Hashtable();
		// Seconds; POP3 multiplies by 1000 for the socket.
		gTimeout = 10;
	}
	
	//SETTER & GETTER
	/**
	 * set mail-server, default is localhost
	 * @param sServer mail-server to send or receive mail
	 */
	public void setServer(String sServer){
		gServer = sServer;
	}
	
	/**
	 * get mail-server, default is localhost
	 * @return mail-server to send or receive mail
	 */
	public String getServer(){
		return gServer;
	}
	
	/**
	 * set port of mail-server
	 * @param iPort port of mail-server
	 */
	public void setPort(int iPort){
		gPort = iPort;
	}
	
	/**
	 * get port of mail-server
	 * @return port of mail-server
	 */
	public int getPort(){
		return gPort;
	}
	
	/**
	 * set receiver of mail
	 * @param sTo receiver address
	 */
	public void setTo(String sTo){
		gTo = sTo;
	}
	
	/**
	 * get receiver of mail
	 * @return receiver address
	 */
	public String getTo(){
		return gTo;
	}
	
	/**
	 * set sender of mail
	 * @param sFrom sender address
	 */
	public void setFrom(String sFrom){
		gFrom = sFrom;
	}
	
	/**
	 * get sender of mail
	 * @return sender address
	 */
	public String getFrom(){
		return gFrom;
	}
	
	/**
	 * set mimetype of mail<br>
	 * text-mimetypes:
	 * <ul>
	 * <li>text/plain
	 * <li>text/html
	 * <li>text/xhtml
	 * </ul>
	 * @param sMime mimetype of mail, default is text/plain
	 */
	public void setContentType(String sMime){
		gContentType = sMime;
	}
	
	/**
	 * get mimetype of mail<br>
	 * text-mimetypes:
	 * <ul>
	 * <li>text/plain
	 * <li>text/html
	 * <li>text/xhtml
	 * </ul>
	 * @return mimetype of mail
	 */
	public String getContentType(){
		return gContentType;
	}
	
	/**
	 * set charset of mail, default is iso-8859-1<br>
	 * valid charsets:
	 * <ul>
	 * <li>iso-8859-1 (latin1)
	 * <li>iso-8859-2 (latin2)
	 * <li>iso-8859-15 (latin9)
	 * <li>utf-8
	 * </ul>
	 * @param sCharset charset of mail
	 */
	public void setCharset(String sCharset){
		gCharset = sCharset;	
	}
	
	/**
	 * set subject of mail
	 * @param sSubject subject of mail
	 */
	public void setSubject(String sSubject){
		gSubject = sSubject;
	}
	
	/**
	 * get subject of mail
	 * @return subject of mail
	 */
	public String getSubject(){
		return gSubject;
	}
	
	/**
	 * set text of mail
	 * @param sText text of mail
	 */
	public void setText(String sText){
		gText = sText;
	}
	
	/**
	 * get text of mail
	 * @return text of mail
	 */
	public String getText(){
		return gText;
	}
	
	/**
	 * set mail-server and sender with help of address
	 * @param oAddress address to send mail from
	 */
	public void setAddress(Address oAddress){
		// A failed parse leaves the server null and the sender "null@null".
		gServer = oAddress.getServer();
		gFrom = oAddress.getAddress();
	}
	
    //GET
	/**
	 * read socket-stream line by line
	 * @param sCMD command to write, null no write
	 * @param bResponse read response, true read
	 * @param sStart must response start with, null for no check
	 * @return response line, null if no response is read or checked
	 * @throws IOException read or write fails, response is not ok
	 */
    protected String communicate(String sCMD, boolean bResponse, String sStart) throws IOException{
    	String sRead;
    	
    	try{
	    	//output to remote-mailserver
	        if(sCMD != null){
	            // Commands end with '\n' only, not CRLF.
	            sCMD += '\n';
	            // sRt must be reset first, as POP3 does with "", or the log starts with "null".
	            sRt += "S: " + sCMD;
	            // writeBytes sends only the low byte of each char.
	            os.writeBytes(sCMD);
	        }
	        
	        //read answer
	        if(bResponse){
                // At end of stream readLine gives null, logged as "null\n", which fails any sStart
                // check.
                sRead = is.readLine() + '\n';
	            sRt += "R: " + sRead;
	            
                //check ok
                if(sStart != null){
                    if(!sRead.startsWith(sStart)){
                       throw new IOException("Common.communicat: " + sRt + "doesn't start with " + sStart);
                    }
                    // A line is returned only when sStart is given; otherwise null even after
                    // reading.
                    return sRead;
                }
	        }
    	}
    	catch (IOException e) {
    		// Also wraps the start mismatch above, keeping the log in the message.
    		throw new IOException("Common.communicate: Error while accessing Server\n" + e);
    	}
        return null;
    }
    
    /**
     * get communication-log of the last read or write
     * @return communication-log
     */
    public String getCommunication(){
    	// Holds every line since the last reset, including the PASS command with its password.
    	return sRt;
    }
    
    /**
     * get size of header
     * @return header length
     */
    public int getHeaderSize(){
    	return gHeader.size();
    }
    
    /**
     * set time out to read or write, default is 10 seconds
     * @param iSeconds time out in seconds
     */
    public void setTimeout(int iSeconds){
    	gTimeout = iSeconds;
    }
    
    /**
     * get time out to read or write, default is 10 seconds
     * @return time out in seconds
     */
    public int getTimeout(){
		return gTimeout;    	
    }
}
