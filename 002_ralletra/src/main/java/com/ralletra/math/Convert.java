package com.ralletra.math;

/** 
* Conversion methods like hex2bin.
*
* @pattern static
*/
public class Convert {
    
    /**
    * Convert a string to hex
    * example: stringToHex("11001011") returns "3131303031303131"
    * @param aInput String String to convert
    * @return String Hexadecimal conversion of string.
    */
	public static String stringToHex(String aInput) {
		// Each char becomes at least two uppercase hex digits, so ASCII text maps to two digits
		// per char, e.g. "1" (0x31) gives "31".
		StringBuffer bOutput = new StringBuffer();
		for (int i=0; i<aInput.length(); i++) {
			// The char widens to its int code, so chars above 0xFF give three or four digits
			// instead of two.
			String hc = Integer.toHexString(aInput.charAt(i));
			if (hc.length() == 1) {
				// Only single-digit codes are padded, e.g. a tab (0x9) becomes "09".
				hc = "0"+hc; 
			}
			bOutput.append(hc);
		}
		return(bOutput.toString().toUpperCase());
	}
    
    /**
    * Convert a hex string to string.
    * example: hexToString("3131303031303131") returns "11001011"
    * @param aHex String Hex string to convert.
    * @return String The string from hex string.
    */
	public static String hexToString(String aHex) {
		StringBuffer bOutput = new StringBuffer();
		for (int i=0; i<aHex.length(); i+=2) {
			try {
				// Reads two digits at a time. A pair that fails to decode, or a lone last digit on
				// odd-length input, is skipped silently. The mask keeps 0..255, e.g. "FF" gives
				// char 255, not -1.
				bOutput.append((char)(Integer.decode("0x"+aHex.charAt(i)+aHex.charAt(i+1)).byteValue() & 0xFF));
			} catch (Exception e) {}
		}
		return bOutput.toString();
	}
    
    /**
    * Parse a String to integer.
    * @param aInput String Integer as string.
    * @return int The integer value of the string or -1 on error.
    */
    public static int stringToInteger(String aInput) {
        try {
            return Integer.parseInt(aInput);
        } catch (Exception e) {
            // Null and unparsable input both give -1, the same as parsing "-1".
            return -1;
        }
    }

    /**
    * Parse a integer as string.
    * @param aInput int Integer.
    * @return In the string value of the integer.
    */
    public static String integerToString(int aInput) {
        return String.valueOf(aInput);
    }

    /**
     * Parse a byte as binary string.
     * "00000001" BIT7 to BIT0
     * @param aInput integer Byte
     * @return String Byte as binary string
     */
    public static String byteToBinary(byte aInput) {
        StringBuffer bOutput = new StringBuffer();
        for (int i = 7; i >= 0 ; i--){
            // Shift binds tighter than &, so this is (aInput >> i) & 1. The sign extension of a
            // negative byte does not matter because only bit 0 is kept, e.g. -1 gives "11111111".
            bOutput.append(aInput >> i & 1);
        }
        while (bOutput.length() < 8) {
            bOutput.insert(0, bOutput);
        }
        return bOutput.toString();
    }

    /**
     * Parse a binary string as byte.
     * "00000001" = 1
     * @param aInput String Binary string.
     * @return byte Byte, otherwise -1
     */
    public static int binaryToByte(String aInput) {
        // Empty strings pass this check, but parseInt then throws on them and the result is -1.
        if (aInput == null || aInput.length() > 8) { // Maximal 8 bit
            return -1;
        }
        try {
            // Values 128..255 wrap to a negative byte, e.g. "10000000" gives -128 and "11111111"
            // gives -1, the same as the error value.
            return (byte)Integer.parseInt(aInput, 2);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
    * Parse a integer as binary string.
    * "00000000000000000000000000000001" BIT31 to BIT0
    * @param aInput int Integer.
    * @return In the binary string value of the integer.
    */
    public static String integerToBinary(int aInput) {
        StringBuffer bOutput = new StringBuffer();
        for (int i = 31; i >= 0 ; i--){
            bOutput.append(aInput >> i & 1);
        }
        while (bOutput.length() < 32) {
            bOutput.insert(0, bOutput);
        }
        return bOutput.toString();
    }

    /**
     * Parse a binary string as integer.
     * "00000000000000000000000000000001" = 1
     * @param aInput Binary string.
     * @return integer Integer, otherwise -1
     */
    public static int binaryToInteger(String aInput) {
        if (aInput == null || aInput.length() > 32) { // Maximal 32 bit
            return -1;
        }
        try {
            // Unsigned parsing lets 32-digit strings with bit 31 set return negative ints, e.g. 32
            // ones gives -1.
            return Integer.parseUnsignedInt(aInput, 2);
        } catch (Exception e) {
            return -1;
        }
    }
 
}
