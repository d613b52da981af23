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
	@param		pString		String to retrieve substring
	@param		pStart		Start Position
	@return					Substring
	*/
	public static final java.lang.String substring(java.lang.String pString, int pStart) {
		if (pString == null) {
			// Null gives "" here, while the three-argument form returns null.
			return "";
		}
		// negative start counts from the end
		if (pStart < 0) {
			// A negative start counts from the end: ("hello", -2) starts at 3 and gives "lo";
			// ("hello", -9) is clamped to 0.
			pStart	= pString.length() + pStart;
		}
		if (pStart < 0) {
			pStart	= 0;
		}
		if (pStart > pString.length()) {
			return "";
		}
		return pString.substring(pStart);
	}

	/**
	Begins the substring at startindex and ends at endindex.
	It returns the substring as a String object.
	Negative positions count from the end of the string.
	@param		pString		String to retrieve substring
	@param		pStart		Start Position
	@param		pEnd		End Position
	@return					Substring
	*/
	public static final java.lang.String substring(java.lang.String pString, int pStart, int pEnd) {
		if (pString == null) {
			return null;
		}
		// negative positions count from the end
		if (pEnd < 0) {
			// ("hello", 1, -1) moves the end to 4 and gives "ell".
			pEnd	= pString.length() + pEnd;
		}
		if (pStart < 0) {
			pStart	= pString.length() + pStart;
		}
		if (pEnd > pString.length()) {
			pEnd	= pString.length();
		}
		// A start past the string or past the end gives "" before any clamping, so substring never
		// sees start > end.
		if (pStart > pEnd) {
			return "";
		}
		if (pStart < 0) {
			pStart = 0;
		}
		if (pEnd < 0) {
			pEnd = 0;
		}
		return pString.substring(pStart,pEnd);
	}

	/**
	Begins the substring at the beginning of the string and ends at length .
	If length greater than string.length, the whole string is returned.
	@param		pString		String to retrieve substring
	@param		pLength		length
	@return					Substring
	*/
	public static final java.lang.String left(java.lang.String pString, int pLength) {
		if (pString	== null) return null;
		// A negative length gives ""; a length of 0 also ends in "" through substring(0, 0).
		if (pLength	< 0) return "";
		if (pString.length() <= pLength) {
            return pString;
        }
        return pString.substring(0,pLength);
    }

	/**
	Begins the substring at position (string.length - length).
	If length greater than string.length, the whole string is returned.
	@param		pString		String to retrieve substring
	@param		pLength		length
	@return					Substring
	*/
	public static final java.lang.String right(java.lang.String pString, int pLength) {
		if (pString	== null) return null;
		if (pLength	< 0) return "";
		if (pString.length() <= pLength) {
            return pString;
        }
        // ("hello", 2) starts at 3 and gives "lo".
        return pString.substring(pString.length() - pLength);
    }

	/**
	Begins the substring at position startindex and length.
	@param		pString		String to retrieve substring
	@param		pStart		Start Position
	@param		pLength		length
	@return					Substring
	*/
	public static final java.lang.String mid(java.lang.String pString, int pStart, int pLength) {
		if (pString	== null) return null;
		// A start equal to the length passes and yields "" from substring.
		if ((pLength < 0) || (pStart > pString.length())) {
			return "";
		}
		// A negative start is clamped but the length still counts from 0: ("hello", -2, 3) gives
		// "hel".
		if (pStart < 0) {
			pStart = 0;
		}
		if (pString.length() <= pStart + pLength) {
            return pString.substring(pStart);
        }
        return pString.substring(pStart, pStart + pLength);
    }
}
