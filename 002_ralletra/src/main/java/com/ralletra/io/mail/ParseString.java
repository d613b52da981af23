package com.ralletra.io.mail;

public final class ParseString {

	/**
	 * get contenttype of <sContentType>
	 * @return content type, e.g.: text/plain
	 */
	public final static String getContentType(String sContentType){
		if(sContentType == null) return null;
		// Text before the first ';', not trimmed, e.g. "text/plain; charset=x" gives "text/plain".
		int iPos = sContentType.indexOf(";");
		if(iPos != -1){
			return sContentType.substring(0, iPos);
		}
		else return sContentType;
	}
	
	/**
	 * get charset of <sContentType>
	 * @return charset, e.g.: iso-8859-1
	 */
	public final static String getCharset(String sContentType){
		if(sContentType == null) return null;
		int iPos;
		// The search is case-sensitive; +8 skips "charset=", so '=' must follow the name directly.
		if((iPos = sContentType.indexOf("charset")) != -1){
			return getValue(sContentType, iPos + 8);
		}
		return null;
	}
	
	/**
	 * get boundary of <sContentType>
	 * @return boundary, e.g.: XY4Z
	 */
	public final static String getBoundary(String sContentType){
		if(sContentType == null) return null;
		int iPos;
		// +9 skips "boundary=", so '=' must follow the name directly.
		if((iPos = sContentType.indexOf("boundary")) != -1){
			return getValue(sContentType, iPos + 9);
		}
		return null;
	}
	
	/**
	 * get name of <sContentType>
	 * @return name of part-mail, e.g.: file
	 */
	public final static String getName(String sContentType){
		if(sContentType == null) return null;
		int iPos;
		if((iPos = sContentType.indexOf("name")) != -1){
			return getValue(sContentType, iPos + 5);
		}
		return null;
	}

	/**
	 * get disposition
	 * @return inline, attachment or null
	 */
	public final static String getDisposition(String sDisposition){
		if(sDisposition == null) return null;
		int iPos = sDisposition.indexOf(';');
		if(iPos != -1){
			return sDisposition.substring(0, iPos);
		}
		else return sDisposition;
	}
	
	/**
	 * get filename from <sDisposition>
	 * @return filename or null
	 */
	public final static String getFilename(String sDisposition){
		if(sDisposition == null) return null;
		int iPos;
		if((iPos = sDisposition.indexOf("filename")) != -1){
			return getValue(sDisposition, iPos + 9);
		}
		return null;
	}
	
	/**
	 * get the value of a parameter, quoted or not
	 * @param sValue header value
	 * @param iPos start of the parameter value, after '='
	 * @return value without quotes
	 */
	private static String getValue(String sValue, int iPos){
		sValue = sValue.substring(iPos).trim();
		// A quoted value ends at the next quote, which must be present.
		if(sValue.startsWith("\"")) return sValue.substring(1, sValue.indexOf('"', 1));
		int iEnd = sValue.indexOf(';');
		// An unquoted value ends at ';' or at the end of the string.
		return (iEnd == -1 ? sValue : sValue.substring(0, iEnd)).trim();
	}
}
