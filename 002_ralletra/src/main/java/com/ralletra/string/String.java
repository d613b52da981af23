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
	@param		pString		string to repeat
	@param		pTimes		counts to repeat <code>pString</code>
	@return					new repeated string
	*/
	public static final java.lang.String repeat(java.lang.String pString, int pTimes) {
		// Returns null for null input, and EMPTY for a zero or negative count even when the input
		// is empty.
		int 			wLength;
		StringBuffer	wStringBuffer;
		if (pString == null) {
			return null;
		}
		if (pTimes <= 0) {
			return EMPTY;
		}
		wLength	= pString.length();
		// A count of 1, or an empty input, returns the argument itself, so no new string is built;
		// "" repeated 5 times is still "".
		if ((pTimes == 1) || (wLength == 0)) {
			return pString;
		}
		// The buffer is sized to the final length so it never grows; "ab" three times needs
		// capacity 6.
		wStringBuffer	= new StringBuffer(wLength * pTimes);
		for (int i = 0; i < pTimes; i++) {
			wStringBuffer.append(pString);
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
		// A zero or negative count gives EMPTY rather than an exception.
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
	@param		pString		string to reverse
	@return					reversed string
	*/
	public static final java.lang.String reverse(java.lang.String pString) {
		if (pString == null) {
			return null;
		}
		// StringBuffer.reverse keeps surrogate pairs in their order, so characters outside the BMP
		// survive reversal.
		return new StringBuffer(pString).reverse().toString();
	}

	/**
	Checks if a String is empty or null.
	@param		pString		string to check
	@return					if string is null or empty
	*/
	public static final boolean isEmpty(java.lang.String pString) {
		return ((pString == null) || (pString.length() == 0));
	}

	/**
	Checks if a String is neither empty nor null.
	@param		pString		string to check
	@return					if string is not null and not empty
	*/
	public static final boolean isNotEmpty(java.lang.String pString) {
		return ((pString != null) && (pString.length() > 0));
	}

	/**
	Checks if a String is whitespace, empty ("") or null.
	@param		pString		string to check
	@return					if string is null, empty or whitespace
	*/
	public static final boolean isBlank(java.lang.String pString) {
		int 	wStrLen;
		// The length is assigned only when the string is non-null; empty counts as blank.
		if ((pString == null) || ((wStrLen = pString.length()) == 0)) {
			return true;
		}
		for (int i = 0; i < wStrLen; i++) {
			// Character.isWhitespace is false for the no-break space U+00A0, so a string of only
			// those is not blank.
			if(!Character.isWhitespace(pString.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	Checks if a String is not whitespace, not empty ("") and not null.
	@param		pString		string to check
	@return					if string is not null, empty or whitespace
	*/
	public static final boolean isNotBlank(java.lang.String pString) {
		int 	wStrLen;
		// Null and empty are not "not blank"; the loop then looks for any non-whitespace char.
		if ((pString == null) || ((wStrLen = pString.length()) == 0)) {
			return false;
		}
		for (int i = 0; i < wStrLen; i++) {
			if(!Character.isWhitespace(pString.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	Returns string or EMPTY ("") when string is null.
	@param		pString		string to check
	@return					string or EMPTY ("") when string is null
	*/
	public static final java.lang.String defaultString(java.lang.String pString) {
		return ((pString == null) ? EMPTY : pString);
	}

	/**
	Compares two Strings, null-safe.
	@param		pString1	string to compare
	@param		pString2	string to compare
	@return					if both strings are the same
	*/
	public static final boolean equals(java.lang.String pString1, java.lang.String pString2) {
		// Null equals only null; otherwise String.equals is used, which is false for a null second
		// argument.
		return ((pString1 == null) ? (pString2 == null) : (pString1.equals(pString2)));
	}

	/**
	Compares two Strings ignoring case, null-safe.
	@param		pString1	string to compare
	@param		pString2	string to compare
	@return					if both strings are the same
	*/
	public static final boolean equalsIgnoreCase(java.lang.String pString1, java.lang.String pString2) {
		return ((pString1 == null) ? (pString2 == null) : (pString1.equalsIgnoreCase(pString2)));
	}

	/**
	Checks if string contains only digits.
	@param		pString		String
	@return					if string is digit string
	*/
	public static boolean isDigit(java.lang.String pString) {
		// Null and empty fail here, before the characters are checked.
		if ((pString == null) || (pString.length() == 0)) {
			return false;
		}
		return Array.isDigit(pString.toCharArray());
	}

	/**
	Checks if string contains only letters.
	@param		pString		String
	@return					if string is letter string
	*/
	public static boolean isLetter(java.lang.String pString) {
		if ((pString == null) || (pString.length() == 0)) {
			return false;
		}
		return Array.isLetter(pString.toCharArray());
	}

	/**
	Checks if string contains only letters and/or digits.
	@param		pString		String
	@return					if string is letter or digit string
	*/
	public static boolean isLetterOrDigit(java.lang.String pString) {
		if ((pString == null) || (pString.length() == 0)) {
			return false;
		}
		return Array.isLetterOrDigit(pString.toCharArray());
	}

	/**
	Converts linebreaks \n -> &lt;br&gt;.
	@param		pString		string with linebreaks
	@return					string with replaced linebreaks
	*/
	public static final java.lang.String toHTML(java.lang.String pString) {
		java.lang.String	wStr;
		// The '\r' step runs before the newline replace, so only '\n' places breaks; "a\nb"
		// becomes "a\n<br>\nb" and keeps its line breaks.
		wStr	= Remove.remove(pString, '\r');
		wStr	= Replace.replace(wStr, "\n", "\n<br>\n");
		return wStr;
	}

	/**
	Converts linebreaks \n -> &lt;br/&gt;.
	@param		pString		string with linebreaks
	@return					string with replaced linebreaks
	*/
	public static final java.lang.String toXHTML(java.lang.String pString) {
		java.lang.String	wStr;
		wStr	= Remove.remove(pString, '\r');
		wStr	= Replace.replace(wStr, "\n", "\n<br/>\n");
		return wStr;
	}

	/**
	Converts linebreaks \n -> &lt;break/&gt;.
	@param		pString		string with linebreaks
	@return					string with replaced linebreaks
	*/
	public static final java.lang.String toXML(java.lang.String pString) {
		java.lang.String	wStr;
		wStr	= Remove.remove(pString, '\r');
		wStr	= Replace.replace(wStr, "\n", "\n<break/>\n");
		return wStr;
	}

	/**
	Normalizes a String by replacing each run of whitespace
	characters with a single space character.
	*/
	public static java.lang.String normalizeSpace(java.lang.String pString) {
    	if (pString == null) return null;
		StringBuffer wStrBuf			= new StringBuffer();
    	java.text.CharacterIterator ci	= new java.text.StringCharacterIterator(pString);
		// whether the previous character was whitespace
		boolean wWasSpace				= false;
		// Leading and trailing runs also collapse to one space and are kept; "  a \t b " gives " a
		// b ".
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
