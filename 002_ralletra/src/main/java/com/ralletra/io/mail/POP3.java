package com.ralletra.io.mail;

import com.ralletra.exception.ParameterException;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.Hashtable;
import java.util.Vector;

/**
 * POP3 client; each operation opens its own connection, logs in and quits, while the list of mail
 * sizes stays cached between calls.
 */
public class POP3 extends Common {
	//CONSTANT
	public static final int PORT = 110;
	
	//GLOBAL
	private String gUser;
	private String gPassword;
	private String gBoundary;
	private int[] gList;
	private Vector gContentPart;
	private boolean gDeleteOnReceive;
	private int gRead;
	/**
	 * Starts as a line end so a '.' as the very first char is unstuffed; it is not reset between
	 * mails.
	 */
	private char gLast = '\n';
	
	//CONSTRUCTOR
	public POP3(){
		gPort = PORT;
		gUser = gPassword = null;
		
		gList = new int[0];
		gDeleteOnReceive = false;
	}

	//GETTER & SETTER
	/**
	 * set user of POP3-account
	 * @param sUser
	 */
	public void setUser(String sUser){
		gUser = sUser;
	}
	
	/**
	 * set password of POP3-Account
	 * @param sPwd password
	 */
	public void setPassword(String sPwd){
		gPassword = sPwd;
	}
	
	/**
	 * delete mail on server by receive
	 * @param bSet delete mail
	 */
	public void deleteOnReceive(boolean bSet){
		gDeleteOnReceive = bSet;
	}
	
    //GETTER
	public String getSubject(){
		return (String)gHeader.get("Subject");
	}

	public String getTo(){
		return (String)gHeader.get("To");
	}
	
	public String getFrom(){
		return (String)gHeader.get("From");
	}
	
    /**
     * get to-address, maybe set after receive-telegram
     * @return to-address
     */
	public Address getToAddress(){
		return getAddress(gTo);
	}
	
	/**
	 * get from address, maybe set after receive-telegram
	 * @return from-address
	 */
	public Address getFromAddress(){
		return getAddress(gFrom);
	}
	
	/**
	 * get address of a header, the part between '<' and '>' if any
	 * @param sHeader From or To header, e.g.: name <user@server>
	 * @return address
	 */
	private static Address getAddress(String sHeader){
		// With no '<', or no '>' after it, the whole header is parsed; e.g. "Name <a@b>" gives
		// "a@b".
		int iPos = sHeader == null ? -1 : sHeader.lastIndexOf('<');
		int iEnd = iPos == -1 ? -1 : sHeader.indexOf('>', iPos);
		if(iEnd != -1){
			return new Address(sHeader.substring(iPos + 1, iEnd));
		}
		return new Address(sHeader);
	}
	
	public void setAddress(Address oAddress){
		gServer = oAddress.getServer();
		gUser = oAddress.getName();
		gFrom = oAddress.getAddress();
	}
	
	/**
	 * get size of list, if parameters are set in advance
     * @return size of list
	 * @throws IOException any errors, via communication with {@link #communicate}
	 * @throws ParameterException parameter not set
	 */
	public int getListSize() throws IOException{
		// An empty mailbox is not cached, so each call connects again.
		if(gList.length == 0) getList();
		return gList.length;
	}
	
	/**
	 * get list of mails
	 * @param user user for login
	 * @param password password for login
	 * @return size of list
	 * @throws IOException any errors, via communication with {@link #communicate}
	 * @throws ParameterException parameter not set
	 */
	public int getListSize(String user, String password) throws IOException{
		if(gList.length == 0) getList(user, password);
		return gList.length;
	}
	
	/**
	 * get current email-list from remote-server,
     * details for every mail can be got via {@link #receive(int)}
	 * @return list with size of every mail on server
	 * @throws IOException any errors, via communication with {@link #communicate}
	 * @throws ParameterException parameter not set
	 * @see #receive(int)
	 */
	public int[] getList() throws IOException{
		// A cached list is returned without connecting; an empty list counts as not loaded.
		if(gList.length != 0) return cloneList();
		gList = new int[0];
		sRt = "";
		
		//check parameter
		if(!checkParameter()){
			throw new ParameterException("POP3.getList: Some Parameters are not set");	
		}
		
		//connection to POP3-server
		Socket oSocket = null;
		try{
	        oSocket = new Socket(gServer, gPort);
	        os = new DataOutputStream(oSocket.getOutputStream());
	        is = new BufferedReader(new InputStreamReader(oSocket.getInputStream()));
	        // Set after the constructor has connected, so only reads are bounded, not the connect.
	        oSocket.setSoTimeout(gTimeout * 1000);
	        
	        //login
	        communicate(null, true, "+OK");
	        communicate("USER " + gUser, true, "+OK");
	        communicate("PASS " + gPassword, true, "+OK");
	        //get mailbox-size
	        setList(communicate("LIST", true, "+OK")); //+OK # nachrichten #bytes
	        //logout
	        communicate("QUIT", true, "+OK");
		}
		catch(Exception e){
			throw new IOException("POP3.getList: Error while communication with " + gServer + "\n" + e);
		}
		finally{
			try{
				if(is != null) is.close();
				if(os != null) os.close();
				if(oSocket != null) oSocket.close();
			}
			catch (Exception e) {}
		}
		
		// A copy, so callers cannot change the cached sizes.
		return cloneList();
	}
	
	//GET LIST
	/**
	 * get list of mails
	 * @return list of mails
	 * @throws IOException any errors, via communication with {@link #communicate}
	 * @throws ParameterException parameter not set
	 */
	public int[] getList(String user, String password) throws IOException{
		// With a cached list, the given user and password are not stored.
		if(gList.length != 0) return cloneList();
		gUser = user;
		gPassword = password;
		
		return getList();
	}
	
    //GET MAILSIZE
	/**
	 * get size of mail, if parameters are set in advance,
     * the list is read from the server if not read yet
     * @param iMailNr mail to get size
     * @return size of mail
	 * @throws IOException any errors, via communication with {@link #communicate}
	 * @throws ParameterException parameter not set
	 */
	public int getMailSize(int iMailNr) throws IOException{
		if(gList.length == 0) getList();		
		// Mail numbers count from 1; an empty mailbox or a number out of range throws
		// ArrayIndexOutOfBoundsException.
		return gList[iMailNr-1];
	}
	
	/**
	 * get size of mail, the list is read from the server if not read yet
     * @param iMailNr mail to get size
	 * @param user user for login
	 * @param password password for login
	 * @return size of mail
	 * @throws IOException any errors, via communication with {@link #communicate}
	 * @throws ParameterException parameter not set
	 */
	public int getMailSize(int iMailNr, String user, String password) throws IOException{
 		if(gList.length == 0) getList(user, password);		
		return gList[iMailNr-1];
	}	

	/**
	 * get content of last read mail
	 * @return part of mail
	 */
	public ContentPart getContentPart(int iPart){
		// Parts count from 1; out of range gives null.
		iPart--;
		if(gContentPart == null || iPart < 0 || gContentPart.size() <= iPart){
			return null;
		}
		else{
			return (ContentPart)gContentPart.get(iPart);
		}
	}
	
	/**
	 * get all parts of mail, if any
	 * @return parts of mail
	 */
	public Vector getContentPart(){
		if(gContentPart == null) return null;
		else return (Vector)gContentPart.clone();
	}
	
	public int getContentPartSize(){
		// -1 when no multipart mail was read, unlike 0 for one without parts.
		if(gContentPart == null) return -1;
		else return gContentPart.size();
	}
	
	/**
	 * get header of read mail
	 * @return header database
	 */
	public Hashtable getHeader(){
		return (Hashtable)gHeader.clone();
	}
	
	public String getHeader(String sKey){
		return (String)gHeader.get(sKey);
	}
	
	/**
	 * receive mail in list
	 * @param iNr mail to get
	 * @throws IOException server doesn't response
	 * @throws ParameterException any errors, such as mail not found
	 */
	public void receive(int iNr) throws IOException{
		// Results of the previous mail are cleared before any check, so a failure leaves them
		// empty.
		sRt = "";
		gText = null;
		gHeader.clear();
		gBoundary = null;
		gContentPart = null;
		
		//check parameter
		if(!checkParameter()){
			throw new ParameterException("POP3.receive: Some Parameters are not set");	
		}
		
		//connection to POP3-server
		Socket oSocket = null;
		try{
	        oSocket = new Socket(gServer, gPort);
	        os = new DataOutputStream(oSocket.getOutputStream());
	        //one char for each octet, as LIST counts them
	        is = new BufferedReader(new InputStreamReader(oSocket.getInputStream(), "iso-8859-1"));
	        oSocket.setSoTimeout(gTimeout * 1000);
	        
	        //login
	        communicate(null, true, "+OK");
	        communicate("USER " + gUser, true, "+OK");
	        communicate("PASS " + gPassword, true, "+OK");
            
	        //get mailbox-size if not set in advance
	        if(gList.length == 0){
	        	setList(communicate("LIST", true, "+OK")); //+OK # nachrichten #bytes
	        }
	        
	        //get mail
            try{
            	// This ParameterException is caught below and rethrown as IOException.
            	communicate("RETR " + iNr, true, "+OK");
            }
            catch (Exception e) {
    			throw new ParameterException("POP3.receive: Unable to get this message\nSee message count (" + iNr + ")");
    		}
            // Counts message chars against the LIST size; both parsers advance it through
            // readChar.
            gRead = 0;
            int iSize = getMailSize(iNr);
            getMailHeader(iSize);
            getMail(iSize);
        
            //reach to end of stream
            while(gRead < iSize){
                readChar();
            }
            
            //delete end of message
            while(!is.readLine().equals(".")){}
            
	        //should delete mail?
	        if(gDeleteOnReceive){
	            try{
            		communicate("DELE " + iNr, true, "+OK");	                
	            }
	            catch (Exception e) {
	    			throw new ParameterException("POP3.delete: Unable to get this message\nSee message count (" + iNr + ")");
	    		}
                // Later mails move down one number, as the server numbers them in the next
                // session.
                deleteList(iNr);
	        }
	        
	        //logout
	        communicate("QUIT", true, "+OK");
		}
		catch(Exception e){
			throw new IOException("POP3.receive: Error while communication with " + gServer + "\n" + e);
		}
		finally{
			try{
				if(is != null) is.close();
				if(os != null) os.close();
				if(oSocket != null) oSocket.close();
			}
			catch (Exception e) {}
		}
	}
	
	/**
	 * receive mail in list
	 * @param iNr mail to get
	 * @param user user for login
	 * @param password password for login
	 * @throws IOException server doesn't response
	 * @throws ParameterException any errors, such as mail not found
	 */
	public void receive(int iNr, String user, String password) throws IOException{
		gUser = user;
		gPassword = password;
		
		receive(iNr);
	}
	
	/**
	 * delete mail
	 * @param iNr mail to delete
	 * @throws IOException parameter not set or couldn't communication with server
	 * @throws ParameterException couldn't delete mail
	 */
	public void delete(int iNr) throws IOException{
		sRt = "";
		gText = null;
		gHeader.clear();
		
		//check parameter
		if(!checkParameter()){
			throw new ParameterException("POP3.delete: Some Parameters are not set");	
		}
		
		//connection to POP3-server
		Socket oSocket = null;
		try{
	        oSocket = new Socket(gServer, gPort);
	        os = new DataOutputStream(oSocket.getOutputStream());
	        is = new BufferedReader(new InputStreamReader(oSocket.getInputStream()));
	        oSocket.setSoTimeout(gTimeout * 1000);
	        
	        //login
	        communicate(null, true, "+OK");
	        communicate("USER " + gUser, true, "+OK");
	        communicate("PASS " + gPassword, true, "+OK");
      
            //get mailbox-size if not set in advance
	        if(gList.length == 0){
	        	setList(communicate("LIST", true, "+OK")); //+OK # nachrichten #bytes
	        }
            
            try{
            	communicate("DELE " + iNr, true, "+OK");
            }
            catch (Exception e) {
    			throw new ParameterException("POP3.delete: Unable to get this message\nSee message count (" + iNr + ")");
    		}
            deleteList(iNr);
	        
            //logout
	        communicate("QUIT", true, "+OK");
		}
		catch(Exception e){
			throw new IOException("POP3.delete: Error while communication with " + gServer + "\n" + e);
		}
		finally{
			try{
				if(is != null) is.close();
				if(os != null) os.close();
				if(oSocket != null) oSocket.close();
			}
			catch (Exception e) {}
		}
	}
	
	/**
	 * delete mail
	 * @param iNr mail to delete
	 * @param user user for login
	 * @param password password for login
	 * @throws IOException parameter not set or couldn't communication with server
	 * @throws ParameterException couldn't delete mail
	 */
	public void delete(int iNr, String user, String password) throws IOException{
		gUser = user;
		gPassword = password;
		delete(iNr);
	}
	
	/**
	 * delete mail number in list
	 * @param iNr nr of mail to delete
	 */
	private void deleteList(int iNr){
		int iLen = gList.length;
		if(iLen == 0 || iNr > iLen || iNr < 1){
			throw new ParameterException("POP3.deleteList: Unable to reorganize List");
		}
		if(iLen == 1){
			gList = new int[0];
			return;
		}
		
		int[] iTemp = new int[iLen-1];
		int pos = iNr-1;
		System.arraycopy(gList, 0, iTemp, 0, pos);
		// Copies the iLen-iNr entries after the removed one.
		System.arraycopy(gList, iNr, iTemp, pos, iLen-pos-1);
		
		gList = iTemp;
	}
	
	private char readChar() throws IOException{
		// One count per returned char; a removed stuffing '.' is not counted.
		gRead++;
		// At end of stream read gives -1, which becomes (char)-1, tested in checkMarker.
		char cRead = (char)is.read();
		//a line that starts with '.' comes with one more '.' in front
		if(cRead == '.' && gLast == '\n') cRead = (char)is.read();
		return gLast = cRead;
	}

	/**
	 * get header from read mail
	 * @param iSize size of mail
	 * @throws IOException error if couldn't read message
	 */
	private void getMailHeader(int iSize) throws IOException{
		StringBuffer oBuffer = new StringBuffer();
		String[] sHeader;
		String sLine = null, sHeadRest;
		int iPos = -1;
		char cRead;
		
		try{
			//buffer header
			while(gRead < iSize){
				cRead = readChar();
				// Only '\r' can start the blank line "\r\n\r\n" that ends the header.
				if(cRead != '\r'){
					oBuffer.append(cRead);
					continue;
				}
				// null means the blank line was read and is dropped; otherwise the chars read, the
				// '\r' included, stay in the header.
				if((sHeadRest = checkMarker("\r\n\r\n")) == null){
					break;
				}
				oBuffer.append(sHeadRest);
			}
            // Holds the raw header until getMail replaces it with the body.
            gText = oBuffer.toString();
			
			sHeader = oBuffer.toString().split("\n");
			String sHeaderRest = "", sLastKey = null;
			int iReceive = 0;
	        for(int i = 0; i < sHeader.length; i++){
	            try{
	                sLine = sHeader[i];
	                iPos = sLine.indexOf(':');
	                if(sLastKey != null && (sLine.startsWith(" ") || sLine.startsWith("\t"))){
	                	//a folded line continues the header before it
	                	gHeader.put(sLastKey, gHeader.get(sLastKey) + " " + sLine.trim());
	                	sHeaderRest += sLine + '\n';
	                }
	                else if(iPos != -1){
	                    String sKey = sLine.substring(0, iPos), sValue = sLine.substring(iPos+1).trim();
	                    
	                    //extraxt <sValue> and "sValue" or everything else
	                    if(sValue.startsWith("<")) sValue = sValue.substring(1, sValue.lastIndexOf('>'));
	                    if(sValue.startsWith("\"") && sValue.endsWith("\"")) sValue = sValue.substring(1, sValue.lastIndexOf('"'));
	                    
	                    // Received repeats, so its lines are stored as Received1, Received2 and so
	                    // on, in order.
	                    if(!sKey.equals("Received")){
	                        gHeader.put(sLastKey = sKey, sValue);
	                    }
	                    else{
	                    	iReceive++;
	                    	gHeader.put(sLastKey = sKey + iReceive, sValue);
	                    }
	                }
	                else{ //to get inter lines from header
	                	sHeaderRest += sLine + '\n';
	                }
	            }
	            catch (Exception e) {
	                throw new IOException("POP3.getMailHeader: Error while reading header\nLine: " + sLine);
	            }
	        }
	        
	        //set basic flags
	        gSubject = (String)gHeader.get("Subject");
	        gFrom = (String)gHeader.get("From");
	        gTo = (String)gHeader.get("To");
	        gContentType = (String)gHeader.get("Content-Type");
	        if(gContentType != null){
	        	String sMimeType = ParseString.getContentType(gContentType);
	        	// The lengths differ only when parameters follow ';'.
	        	if(sMimeType.length() != gContentType.length()){
		        	gCharset = ParseString.getCharset(gContentType);
		        	if(gCharset != null) gHeader.put("Charset", gCharset);
		        	gBoundary = ParseString.getBoundary(gContentType);
		        	
		        	if(gBoundary != null) gHeader.put("Boundary", gBoundary);
		        	else if(gContentType.indexOf("multipart") != -1){
		        		//boundary is given on a following header line
			            if((iPos = sHeaderRest.indexOf("boundary")) != -1){
			            	gBoundary = ParseString.getBoundary(sHeaderRest.substring(iPos, sHeaderRest.indexOf('\n', iPos)));
			                gHeader.put("Boundary", gBoundary);
			            }
		        	}
	        	}
	        	gContentType = sMimeType;
	        	// "ContentType" holds the bare type; "Content-Type" keeps the full value.
	        	gHeader.put("ContentType", sMimeType);
	        }
		}
		catch (Exception e) {
			throw new IOException("POP3.getMailHeader: Error while reading stream\n" + e);
		}
	}

	/**
	 * get content of mail or parts of mail, if any
	 * @param iSize size of complete mail
	 * @throws IOException error if couldn't read message
	 */
	private void getMail(int iSize) throws IOException{
		StringBuffer oBuffer = new StringBuffer();
		
		try{
			if(gBoundary != null){ //multipart message
				gContentPart = new Vector();
				String sBoundary1 = "--" + gBoundary, sBoundary2;
				char cRead, cMarker1 = '-', cMarker2;
				int iReadBoundary1 = 0;
				
				//goto end of line
				while(readChar() != '\n'){}
				
				//get parts of mail
				while(gRead < iSize){
					cRead = readChar();
					// Any char other than '-' ends a partial boundary match.
					if(cRead != cMarker1){
						iReadBoundary1 = 0;
						oBuffer.append(cRead);
					}
					else{ //check boundary
						if(iReadBoundary1 == 0){
							// The '-' just read is the first char of "--boundary"; the CRLF before
							// it stays in the finished part.
							if((sBoundary2 = checkMarker(sBoundary1)) == null){
								gContentPart.add(new ContentPart(oBuffer.toString()));
								oBuffer = new StringBuffer();
								iReadBoundary1 = 1;
							}
							else{
								oBuffer.append(sBoundary2);
							}
						}
						else{
							// "--" right after a boundary closes the multipart body; the rest is
							// skipped in receive.
							if((cMarker2 = readChar()) == cMarker1){
								break;
							}
							else{
								// A single '-' after a boundary is kept as text.
								oBuffer.append(cMarker1).append(cMarker2);
								iReadBoundary1 = 0;
							}
						}
					}
				}
				
				//join the content of all parts which are no files
				gText = "";
				for(int i = 0; i < gContentPart.size(); i++){
					ContentPart oPart = (ContentPart)gContentPart.get(i);
					if(oPart != null && (!oPart.isFile())){
						// Each part is decoded by its own charset and joined with '\n'.
						gText += decode(oPart.getContent(), oPart.getCharset()) + '\n';
					}
				}
			}
			else{ //non multipart message
				// The body is the rest up to the announced size; iFirst follows gRead.
				int iFirst = gRead;
				while(iFirst < iSize){
					oBuffer.append(readChar());
					iFirst++;
				}
				gText = decode(oBuffer.toString(), gCharset);
			}
		}
		catch (Exception e) {
			throw new IOException("POP3.getMail: Unable to read mail\n" + e);
		}
	}
	
	/**
	 * decode text, read one char for each octet, by the charset of the mail
	 * @param sText text as read
	 * @param sCharset charset of the mail or part, null if not given
	 * @return decoded text, the text as read if the charset is unknown
	 */
	private static String decode(String sText, String sCharset){
		if(sCharset == null) return sText;
		try{
			// Chars were read as ISO-8859-1, one per byte, so getBytes restores the bytes; e.g.
			// UTF-8 "é" arrives as the two chars "Ã©" and decodes to one. Quotes around the
			// charset are removed.
			return new String(sText.getBytes("iso-8859-1"), sCharset.replace("\"", "").trim());
		}
		catch (Exception e) {
			// Also reached for an unknown charset name.
			return sText;
		}
	}
	
	/**
	 * check marker
	 * @param sMark marker to check
	 * @return null if marker is found, else the wrong phrase
	 * @throws IOException
	 * error if couldn't read message
	 */
	private String checkMarker(String sMark) throws IOException{
		// The caller has already read sMark's first char; up to len-1 more are read. On a mismatch
		// the chars read so far are returned, e.g. mark "--b" and input "-x" give "-x".
		int len = sMark.length();
		char[] cTemp = new char[len];
		cTemp[0] = sMark.charAt(0);
		char cChar;
		
		try{
			for(int i = 1; i < len; i++){
				cChar = readChar();
				// The end-of-stream char is left out of the result.
				if(cChar == (char)-1) return new String(cTemp, 0, i); //end of stream
				cTemp[i] = cChar;
				if(cChar != sMark.charAt(i)){
					return new String(cTemp, 0, i+1);
				}
			}
		}
		catch (Exception e) {
			throw new IOException("POP3.checkMarker: Unable to read character\n" + e);
		}
		
		//end mark found
		String sTemp = new String(cTemp);
		if(sTemp.equals(sMark)) return null;
		else return sTemp;
	}
	
    /**
     * check variables
     * @return true, everything ok, else false
     */
	private boolean checkParameter(){
		// Only login data is checked; server and port keep their defaults, localhost and 110.
		return gUser != null 
			&& gPassword != null;
	}
	
    /**
     * set list of mail sizes from the response of LIST
     * @param sCount string to count of messages
     */
	private void setList(String sCount) throws IOException{
		// For the reply "+OK 12 3400", the count runs from index 4 to the next space, giving "12".
		int iPos = sCount.indexOf(' ', 5), iCount;
		if(iPos == -1) iPos = sCount.trim().length(); //"+OK #": the count alone
		sCount = sCount.substring(4, iPos);
		try{
			iCount = Integer.parseInt(sCount);
		}
		catch (Exception e) {
			throw new IOException("POP3.setList: Unable to get count of message from " + gServer + "\n" + e);
		}
		if(iCount < 0){
			throw new IOException("POP3.setList: Invalid count of message from " + gServer);
		}
		
		//read response from server
		int[] iList = new int[Math.min(iCount, 16)];
		String sMail;
		for(int i = 0; i < iCount; i++){
			try{
				sMail = is.readLine();
		        // A "." before the announced count is reached, or an empty line, fails.
		        if(sMail == null || sMail.charAt(0) == '.'){
		        	throw new IOException("POP3.getList: Error while reading mail list");
		        }
		        iPos = sMail.indexOf(' ');
		        if(i == iList.length){
		        	int[] iTemp = new int[(int)Math.min((long)iCount, 2L * iList.length)];
		        	System.arraycopy(iList, 0, iTemp, 0, iList.length);
		        	iList = iTemp;
		        }
		        // The size is the text after the first space, e.g. "3 1200" gives 1200; the listed
		        // number is not used, and entries go by order.
		        iList[i] = Integer.parseInt(sMail.substring(iPos + 1));
			}
			catch (Exception e) {
				throw new IOException("POP3.setList: Error while getting mail size\n" +e);
			}
		}
		// Set only after all lines are parsed, so a failure keeps the previous list.
		gList = iList;
		
        //read marker
        try{
        	// Consumes the "." line that ends the listing; it is not checked.
        	is.readLine();
        }
        catch (Exception e) {
			throw new IOException("POP3.setList: Unable to read marker(.)\n" + e);
		}
	}

	/**
	 * get a copy of current list of mail
	 * @return list of mails
	 */
	private int[] cloneList(){
		int[] iTemp = new int[gList.length];
		System.arraycopy(gList, 0, iTemp, 0, gList.length);
		return iTemp;
	}
}
