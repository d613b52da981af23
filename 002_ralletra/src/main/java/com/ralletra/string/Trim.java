package com.ralletra.string;

/**
<p>Trim String functions.</p>
*/
public final class Trim {

	/**
	Removes specified characters from the right end of the string.
	@param		pString		String to remove whitespace
	@param		pRemove		String with chars to remove
	@return					Reduced String
	*/
	public static final java.lang.String trimRight(java.lang.String pString, java.lang.String pRemove) {
		if ((pString == null) || (pRemove == null)) {
			return null;
		}
		for(int i = pString.length()-1; i > -1; i--) {
			// pRemove is a set of chars; order and repeats do not matter: trimRight("ab.,.", ".,")
			// gives "ab".
			if (pRemove.indexOf(pString.charAt(i)) < 0)
				return pString.substring(0, i+1);
		}
		return ""; // every character is one to trim
	}

	/**
	Removes specified characters from the left end of the string.
	@param		pString		String to remove whitespace
	@param		pRemove		String with chars to remove
	@return					Reduced String
	*/
	public static final java.lang.String trimLeft(java.lang.String pString, java.lang.String pRemove) {
		if ((pString == null) || (pRemove == null)) {
			return null;
		}
		int wStrLen	= pString.length();
		for (int i = 0; i < wStrLen; i++) {
			if (pRemove.indexOf(pString.charAt(i)) < 0)
				return pString.substring(i);
		}
		// Also reached for an empty pString.
		return ""; // every character is one to trim
	}

	/**
	Removes specified characters from both ends of the string.
	@param		pString		String to remove whitespace
	@param		pRemove		String with chars to remove
	@return					Reduced String
	*/
	public static final java.lang.String trimBoth(java.lang.String pString, java.lang.String pRemove) {
		if ((pString == null) || (pRemove == null)) {
			return null;
		}
		int wStart	= pString.length(); // stays if every character is one to trim
		int wEnd	= pString.length();
		for (int i = 0; i < wEnd; i++) {
			if (pRemove.indexOf(pString.charAt(i)) < 0) {
				wStart	= i;
				break;
			}
		}
		// For an empty string the second scan is skipped. If every char is trimmed, wStart stays
		// at the length and wEnd is unchanged, so the result is "".
		if (wEnd == 0) return pString;
		for (int i = wEnd-1; i > -1; i--) {
			if (pRemove.indexOf(pString.charAt(i)) < 0) {
				wEnd	= i + 1;
				break;
			}
		}
		return pString.substring(wStart, wEnd);
	}
}
