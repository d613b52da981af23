package com.ralletra.string;

import com.ralletra.array.Array;

/**
<p>General string functions.</p>
*/
public final class String {

	/**
	Represents an empty string.
	*/
	public static final java.lang.String EMPTY = "";

	/**
	Repeat a string a number of times.
	@param		gString		string to repeat
	@param		pTimes		counts to repeat <code>gString</code>
	@return					new repeated string
	*/
	public static final java.lang.String repeat(java.lang.String gString, int pTimes) {
		int 			wLength;
		StringBuffer	wStringBuffer;
		if (gString == null) {
			return null;
		}
		if (pTimes <= 0) {
			return EMPTY;
		}
		wLength	= gString.length();
		if ((pTimes == 1) || (wLength == 0)) {
			return gString;
		}
		wStringBuffer	= new StringBuffer(wLength * pTimes);
		for (int i = 0; i < pTimes; i++) {
			wStringBuffer.append(gString);
		}
		return wStringBuffer.toString();
	}

	/**
	Repeat a char a number of times.
	@param		pChar		char to repeat
	@param		pTimes		counts to repeat <code>pChar</code>
	@return					new repeated string
	*/
	public static final java.lang.String repeat(char pChar, int pTimes) {
		StringBuffer	wStringBuffer;
		if (pTimes <= 0) {
			return EMPTY;
		}
		wStringBuffer	= new StringBuffer(pTimes);
		for (int i = 0; i < pTimes; i++) {
			wStringBuffer.append(pChar);
		}
		return wStringBuffer.toString();
	}

	/**
	Reverses a string.
	@param		gString		string to reverse
	@return					reversed string
	*/
	public static final java.lang.String reverse(java.lang.String gString) {
		if (gString == null) {
			return null;
		}
		return new StringBuffer(gString).reverse().toString();
	}

	/**
	Checks if a String is empty or null.
	@param		gString		string to check
	@return					if string is null or empty
	*/
	public static final boolean isEmpty(java.lang.String gString) {
		return ((gString == null) || (gString.length() == 0));
	}

	/**
	Checks if a String is neither empty nor null.
	@param		gString		string to check
	@return					if string is not null and not empty
	*/
	public static final boolean isNotEmpty(java.lang.String gString) {
		return ((gString != null) && (gString.length() > 0));
	}

	/**
	Checks if a String is whitespace, empty ("") or null.
	@param		gString		string to check
	@return					if string is null, empty or whitespace
	*/
	public static final boolean isBlank(java.lang.String gString) {
		int 	wStrLen;
		if ((gString == null) || ((wStrLen = gString.length()) == 0)) {
			return true;
		}
		for (int i = 0; i < wStrLen; i++) {
			if(!Character.isWhitespace(gString.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	Checks if a String is not whitespace, not empty ("") and not null.
	@param		gString		string to check
	@return					if string is not null, empty or whitespace
	*/
	public static final boolean isNotBlank(java.lang.String gString) {
		int 	wStrLen;
		if ((gString == null) || ((wStrLen = gString.length()) == 0)) {
			return false;
		}
		for (int i = 0; i < wStrLen; i++) {
			if(!Character.isWhitespace(gString.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	Returns string or EMPTY ("") when string is null.
	@param		gString		string to check
	@return					string or EMPTY ("") when string is null
	*/
	public static final java.lang.String defaultString(java.lang.String gString) {
		return ((gString == null) ? EMPTY : gString);
	}

	/**
	Compares two Strings, null-safe.
	@param		gString1	string to compare
	@param		gString2	string to compare
	@return					if both strings are the same
	*/
	public static final boolean equals(java.lang.String gString1, java.lang.String gString2) {
		return ((gString1 == null) ? (gString2 == null) : (gString1.equals(gString2)));
	}

	/**
	Compares two Strings ignoring case, null-safe.
	@param		gString1	string to compare
	@param		gString2	string to compare
	@return					if both strings are the same
	*/
	public static final boolean equalsIgnoreCase(java.lang.String gString1, java.lang.String gString2) {
		return ((gString1 == null) ? (gString2 == null) : (gString1.equalsIgnoreCase(gString2)));
	}

	/**
	Checks if string contains only digits.
	@param		gString		String
	@return					if string is digit string
	*/
	public static boolean isDigit(java.lang.String gString) {
		if ((gString == null) || (gString.length() == 0)) {
			return false;
		}
		return Array.isDigit(gString.toCharArray());
	}

	/**
	Checks if string contains only letters.
	@param		gString		String
	@return					if string is letter string
	*/
	public static boolean isLetter(java.lang.String gString) {
		if ((gString == null) || (gString.length() == 0)) {
			return false;
		}
		return Array.isLetter(gString.toCharArray());
	}

	/**
	Checks if string contains only letters and/or digits.
	@param		gString		String
	@return					if string is letter or digit string
	*/
	public static boolean isLetterOrDigit(java.lang.String gString) {
		if ((gString == null) || (gString.length() == 0)) {
			return false;
		}
		return Array.isLetterOrDigit(gString.toCharArray());
	}

	/**
	Converts linebreaks \n -> &lt;br&gt;.
	@param		gString		string with linebreaks
	@return					string with replaced linebreaks
	*/
	public static final java.lang.String toHTML(java.lang.String gString) {
		java.lang.String	wStr;
		wStr	= Remove.remove(gString, '\r');
		wStr	= Replace.replace(wStr, "\n", "\n<br>\n");
		return wStr;
	}

	/**
	Converts linebreaks \n -> &lt;br/&gt;.
	@param		gString		string with linebreaks
	@return					string with replaced linebreaks
	*/
	public static final java.lang.String toXHTML(java.lang.String gString) {
		java.lang.String	wStr;
		wStr	= Remove.remove(gString, '\r');
		wStr	= Replace.replace(wStr, "\n", "\n<br/>\n");
		return wStr;
	}

	/**
	Converts linebreaks \n -> &lt;break/&gt;.
	@param		gString		string with linebreaks
	@return					string with replaced linebreaks
	*/
	public static final java.lang.String toXML(java.lang.String gString) {
		java.lang.String	wStr;
		wStr	= Remove.remove(gString, '\r');
		wStr	= Replace.replace(wStr, "\n", "\n<break/>\n");
		return wStr;
	}

	/**
	Normalizes a String by replacing each run of whitespace
	characters with a single space character.
	*/
	public static java.lang.String normalizeSpace(java.lang.String gString) {
    	if (gString == null) return null;
		StringBuffer wStrBuf			= new StringBuffer();
    	java.text.CharacterIterator ci	= new java.text.StringCharacterIterator(gString);
		// whether the previous character was whitespace
		boolean wWasSpace				= false;
		for (char c = ci.first(); c != java.text.CharacterIterator.DONE; c = ci.next()) {
	    	if (Character.isWhitespace(c)) {
				if(!wWasSpace) {
					wStrBuf.append(' ');
                    wWasSpace = true;
                }
			} else {
				wStrBuf.append(c);
                wWasSpace = false;
			}
   		}
		return wStrBuf.toString();
	}
}
