package com.ralletra.string;

/**
<p>Substring functions.</p>
*/
public final class Substring {

	/**
	Begins the substring from startindex and continues till the end of the string.
	It returns the substring as a String object. If startindex is greater
	than the length of str, substring returns an empty string.
	A negative startindex counts from the end of the string.
	@param		gString		String to retrieve substring
	@param		pStart		Start Position
	@return					Substring
	*/
	public static final java.lang.String substring(java.lang.String gString, int pStart) {
		if (gString == null) {
			return "";
		}
		// negative start counts from the end
		if (pStart < 0) {
			pStart	= gString.length() + pStart;
		}
		if (pStart < 0) {
			pStart	= 0;
		}
		if (pStart > gString.length()) {
			return "";
		}
		return gString.substring(pStart);
	}

	/**
	Begins the substring at startindex and ends at endindex.
	It returns the substring as a String object.
	Negative positions count from the end of the string.
	@param		gString		String to retrieve substring
	@param		pStart		Start Position
	@param		pEnd		End Position
	@return					Substring
	*/
	public static final java.lang.String substring(java.lang.String gString, int pStart, int pEnd) {
		if (gString == null) {
			return null;
		}
		// negative positions count from the end
		if (pEnd < 0) {
			pEnd	= gString.length() + pEnd;
		}
		if (pStart < 0) {
			pStart	= gString.length() + pStart;
		}
		if (pEnd > gString.length()) {
			pEnd	= gString.length();
		}
		if (pStart > pEnd) {
			return "";
		}
		if (pStart < 0) {
			pStart = 0;
		}
		if (pEnd < 0) {
			pEnd = 0;
		}
		return gString.substring(pStart,pEnd);
	}

	/**
	Begins the substring at the beginning of the string and ends at length .
	If length greater than string.length, the whole string is returned.
	@param		gString		String to retrieve substring
	@param		pLength		length
	@return					Substring
	*/
	public static final java.lang.String left(java.lang.String gString, int pLength) {
		if (gString	== null) return null;
		if (pLength	< 0) return "";
		if (gString.length() <= pLength) {
            return gString;
        }
        return gString.substring(0,pLength);
    }

	/**
	Begins the substring at position (string.length - length).
	If length greater than string.length, the whole string is returned.
	@param		gString		String to retrieve substring
	@param		pLength		length
	@return					Substring
	*/
	public static final java.lang.String right(java.lang.String gString, int pLength) {
		if (gString	== null) return null;
		if (pLength	< 0) return "";
		if (gString.length() <= pLength) {
            return gString;
        }
        return gString.substring(gString.length() - pLength);
    }

	/**
	Begins the substring at position startindex and length.
	@param		gString		String to retrieve substring
	@param		pStart		Start Position
	@param		pLength		length
	@return					Substring
	*/
	public static final java.lang.String mid(java.lang.String gString, int pStart, int pLength) {
		if (gString	== null) return null;
		if ((pLength < 0) || (pStart > gString.length())) {
			return "";
		}
		if (pStart < 0) {
			pStart = 0;
		}
		if (gString.length() <= pStart + pLength) {
            return gString.substring(pStart);
        }
        return gString.substring(pStart, pStart + pLength);
    }
}
