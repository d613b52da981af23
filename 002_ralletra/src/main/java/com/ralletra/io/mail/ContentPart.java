/*
 * Parses the raw text of one MIME part into a header table and a body. The constructor keeps the
 * text. splitContent then moves the header lines into gHeader and cuts them off the body.
 * setParameter must run after it, since it reads the typed fields out of that table. The getters
 * only read this parsed state, and isFile and getText depend on whether a filename was found.
 */
package com.ralletra.io.mail;

import java.util.Hashtable;

public class ContentPart {
	/**
	 * Header names stored in this exact spelling, whatever case they arrive in, so the lookups in
	 * setParameter find them.
	 */
	private static final String[] KEYS = {"Content-Type", "Content-Disposition", "Content-Transfer-Encoding", "Content-Description", "Content-ID"};
	private String gContent;
	private String gContentType;
	private String gCharset;
	private String gEncoding;
	private String gDescription;
	private String gDisposition;
	private String gFilename;
	private String gName;
	private String gId;
	private Hashtable gHeader;
	
	//CONSTRUCTOR
	public ContentPart(String sContent){
		this.gHeader = new Hashtable();
		this.gContent = sContent;
		
		splitContent();
		setParameter();
	}
	
	//GETTER
	public String getContent(){
		return gContent;
	}
	
	public String getText(){
		// A part with a filename counts as an attachment, so its body is not handed out as text.
		if(isFile()) return null;
		return gContent;
	}
	
	public boolean isFile(){
		return gFilename != null;
	}
	
	public String getContentType(){
		return gContentType;
	}
	
	public String getCharset(){
		return gCharset;
	}
	
	public String getEncoding(){
		return gEncoding;
	}
	
	public String getDescription(){
		return gDescription;
	}
	
	public String getDisposition(){
		return gDisposition;
	}
	
	public String getFilename(){
		return gFilename;
	}
	
	public String getName(){
		return gName;
	}
	
	public String getId(){
		return gId;
	}
	
	public Hashtable getHeader(){
		// Shallow copy, so callers cannot add or remove entries in this part's table.
		return (Hashtable)gHeader.clone();
	}
	
	public String getHeader(String sKey){
		return (String)gHeader.get(sKey);
	}
		
	//METHODE
	private void splitContent(){
		//get header
		int iPos = gContent.indexOf("\r\n\r\n");
		// With no blank line ending the header, the table stays empty, every field comes out null
		// and the whole text stays as body.
		if(iPos == -1) return;
		
		//getline
		String[] aValue = gContent.substring(0, iPos).split("\n");
		String sValue, sKey = null;
		int iColon;
		
		// Split lines keep their trailing '\r'; trim on each value drops it.
		for(int i = 0; i < aValue.length; i++){
			sValue = aValue[i];
			iColon = sValue.indexOf(':');
			if(sKey != null && (sValue.startsWith(" ") || sValue.startsWith("\t"))){
				//a folded line continues the header before it
				gHeader.put(sKey, gHeader.get(sKey) + " " + sValue.trim());
			}
			else if(iColon != -1){
				// For example, content-type becomes Content-Type; names not in KEYS keep their own
				// case.
				sKey = sValue.substring(0, iColon);
				//the keys looked up below, in any letter case
				for(int j = 0; j < KEYS.length; j++) if(KEYS[j].equalsIgnoreCase(sKey)) sKey = KEYS[j];
				// A repeated header name overwrites the earlier value.
				gHeader.put(sKey, sValue.substring(iColon+1).trim());
			}
		}
		
		//delete the header
		gContent = gContent.substring(iPos+4);
	}
	
	private void setParameter(){
		//content-type
		String sValue;
		sValue = (String)gHeader.get("Content-Type");
		if(sValue != null){			
			// For example, text/plain; charset=utf-8 gives type text/plain and charset utf-8.
			gContentType = ParseString.getContentType(sValue);
			gCharset = ParseString.getCharset(sValue);
			gName = ParseString.getName(sValue);
		}
		else{
			gContentType = gCharset = gName = null;
		}
		
		//disposition
		sValue = (String)gHeader.get("Content-Disposition");
		if(sValue != null){
			gDisposition = ParseString.getDisposition(sValue);
			gFilename = ParseString.getFilename(sValue);
		}
		else{
			gDisposition = gFilename = null;
		}
		
		//other
		gEncoding = (String)gHeader.get("Content-Transfer-Encoding");
		gDescription = (String)gHeader.get("Content-Description");
		gId = (String)gHeader.get("Content-ID");
	}
}
