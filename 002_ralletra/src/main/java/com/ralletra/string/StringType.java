package com.ralletra.string;

import com.ralletra.exception.ParameterException;

/**
<p>Represents differents string types between primitiv datatypes and objects.</p>
*/
public class StringType {

	/**
	StringType: none
	*/
	public static final int NONE		= -1;

	/**
	StringType: null
	*/
	public static final int NULL		= -1;

	/**
	StringType: void
	*/
	public static final int VOID		= -1;

    /**
	StringType: String
	*/
	public static final int STRING		= 0;

	/**
	StringType: Character or char
	*/
	public static final int CHARACTER	= 1;

	/**
	StringType: Boolean or boolean
	*/
	public static final int BOOLEAN		= 2;

	/**
	StringType: Byte or byte
	*/
	public static final int BYTE		= 3;

	/**
	StringType: Short or short
	*/
	public static final int SHORT		= 4;

	/**
	StringType: Integer or int
	*/
	public static final int INTEGER		= 5;

	/**
	StringType: Long or long
	*/
	public static final int LONG		= 6;

	/**
	StringType: Double or double
	*/
	public static final int DOUBLE		= 7;

	/**
	StringType: Float or float
	*/
	public static final int FLOAT		= 8;

	/**
	min index
	*/
	private static final int MIN		= -1;

    /**
	max index
	*/
	private static final int MAX		= 8;

	/**
	<p>the typed string.</p>
	*/
	private java.lang.String gString;

	/**
	<p>initialise StringType.</p>
	@param		pString		String with the string.
	@param		pType		int with type of string.
	@exception	ParameterException if the string does not match the type.
	*/
	public StringType(java.lang.String pString, int pType) throws ParameterException {
		// The value is stored only when it matches the type; the type itself is not kept.
		if (!checkString(pString, pType)) {
			throw new ParameterException("StringType is invalid");
		}
		gString	= pString;
	}

	/**
	<p>check if the string matches the type.</p>
	@param		pString		String with the string.
	@param		pType		int with type of string.
	@return		boolean if the string is valid.
	*/
	public boolean checkString(java.lang.String pString, int pType) {
        boolean wIsValid	= false;
		if (pString == null) {
			// NONE, NULL and VOID all equal -1, so each accepts exactly a null string and they
			// cannot be told apart.
			wIsValid	= (pType == NULL);
			return wIsValid;
		}
        // Types outside MIN..MAX are rejected without parsing; -1 with a non-null string falls
        // through the switch and stays false.
        if ((pType < MIN) || (pType > MAX)) {
           return wIsValid;
        }
		try {
			switch (pType) {
				case STRING:	wIsValid = true; break;
				// Length is counted in char units, so a character outside the BMP (two chars) does
				// not pass as CHARACTER.
				case CHARACTER:	wIsValid = (pString.length() == 1); break;
				// Case is ignored: "TRUE" passes, "yes" or "1" do not.
				case BOOLEAN:	wIsValid = pString.equalsIgnoreCase("true") || pString.equalsIgnoreCase("false"); break;
				// Out-of-range values fail like malformed ones: "127" is a valid BYTE, "128" is
				// not.
				case BYTE:		Byte.parseByte(pString); wIsValid = true; break;
				case SHORT:		Short.parseShort(pString); wIsValid = true; break;
				case INTEGER:	Integer.parseInt(pString); wIsValid = true; break;
				case LONG:		Long.parseLong(pString); wIsValid = true; break;
				// parseDouble and parseFloat trim whitespace and accept "NaN", "Infinity" and
				// "1d", while the integer parsers reject surrounding spaces.
				case DOUBLE:	Double.parseDouble(pString); wIsValid = true; break;
				case FLOAT:		Float.parseFloat(pString); wIsValid = true; break;
			}
		} catch (NumberFormatException e) {
			wIsValid	= false;
		}
		return wIsValid;
	}

    /**
	<p>convert to string.</p>
	@return		String the typed string.
	*/
	public java.lang.String toString() {
		return gString;
	}
}
