package com.ralletra.string;

import java.io.UnsupportedEncodingException;
import java.lang.String;
import java.net.URLDecoder;
import java.net.URLEncoder;

/** 
* 
* String processing methods for characters, character arrays, character and string.
*
* @pattern static, final
*/
public final class Convert
{
  
  /**
  * Format a string that can be used for IRI path, and URL path.
  * For example, spaces as '+' or '% 20'. <br><br>
  * Input: The quick brown fox jumps over the lazy dog<br>
  * Output: The+quick+brown+fox+jumps+over+the+lazy+dog<br>
  * 
  * @param aNotEncoded Not compatible coded string.
  * @return String Formatted string for IRI and URL.
  */
  public final static String URLEncode(String aNotEncoded)
  {
		// Null input gives null. URLEncoder uses form encoding, so spaces become '+', not "%20".
		if(aNotEncoded == null){return null;}
		// Every JVM supports UTF-8, so the fallback to the unencoded input is a guard only.
		try {
			//Encode URL 
			return URLEncoder.encode(aNotEncoded, "UTF-8");
		} catch ( Exception e ) {return aNotEncoded;}
  }//end of URLEncode
    
  /**
  * Converts a format for IRI and URL formatted string into a representative 
  * ASCII/unicode string. For example, '+' to spaces and '% 20' to ascii code 'space'.<br><br>
  * Input: The+quick+brown+fox+jumps+over+the+lazy+dog<br>
  * Output: The quick brown fox jumps over the lazy dog<br>
  * 
  * @param aEncoded decoded character as IRI and  URL string.
  * @return String Converted to ASCII/ Unichar string.
  */
  public final static String URLDecode(String aEncoded)
  {
		if(aEncoded == null){return null;}
		// URLDecoder throws IllegalArgumentException on malformed escapes such as "%G1". The input
		// is then returned unchanged.
		try {
			// Decode URL 
			return URLDecoder.decode(aEncoded, "UTF-8");
		} catch ( Exception e ) {return aEncoded;}
  }//end of URLDecode

  /**
  * Transformed to a character string to float.
  *
  * @param aInput String The string to parse as float.
  * @return float convertetes String as float.
  *
  */
  public final static float toFloat(String aInput){
    try{
      // The null check is needed because Float.parseFloat(null) throws NullPointerException, which
      // is not caught here. -1 is also a valid parse result.
      if(aInput==null){return -1;}
      return Float.parseFloat(aInput);
    } catch (NumberFormatException e) {return -1;}
  }//end of toFloat

  /**
  * Transformed to a character string to double.
  *
  * @param aInput String The string to parse as double.
  * @return double convertetes string as double.
  *
  */
  public final static double toDouble(String aInput){
    try{
      // Double.parseDouble(null) throws NullPointerException, so null is mapped to -1 before
      // parsing.
      if(aInput==null){return -1;}
      return Double.parseDouble(aInput);
    } catch (NumberFormatException e) {return -1;}
  }//end of toDouble

  /**
  * Converted to a character string to integer.
  *
  * @param aInput String The string to parse as integer.
  * @return integer The String as integer or -1 on parse error.
  *
  */
  public final static int toInt(String aInput){
    try{
      if(aInput==null){return -1;}
      return Integer.parseInt(aInput);
    } catch (NumberFormatException e) {return -1;}
  }//end of toInt

  /**
  * Converted to a character string long.
  *
  * @param aInput String The string to parse as long.
  * @return long converted String as long.
  *
  */
  public final static long toLong(String aInput){
    try{
      if(aInput==null){return -1L;}
      return Long.parseLong(aInput);
    } catch (NumberFormatException e) {return -1L;}
  }//end of toLong

  /**
  * Converts to a character string to a byte.
  *
  * @param aInput String The string to be parsed as byte.
  * @return integer Converted String as byte.
  *
  */
  public final static byte toByte(String aInput){
    try{
      if(aInput==null){return -1;}
      // Only -128..127 parse, so "128" gives -1.
      return Byte.parseByte(aInput);
    } catch (NumberFormatException e) {return -1;}
  }//end of toByte

  /**
  * Converts a String to a char array.
  *
  * @param aInput String The string to parse as char array.
  * @return char[] The String as character array.
  *
  */
  public final static char[] toCharArray(String aInput){
    if(aInput==null){return null;}
    return aInput.toCharArray();
  }//end of toCharArray

  /**
  * Converts a string to a byte array.
  *
  * @param aInput String The string to parse as byte array.
  * @return byte array The String as byte array.
  *
  */
  public final static byte[] toByteArray(String aInput){
    if(aInput==null){return null;}
    // Each char is cut to its low 8 bits, not encoded with a charset, e.g. 'é' (0xE9) becomes
    // (byte)-23.
    return Char.toByteArray(aInput.toCharArray());
  }//end of toByteArray

  /**
  * <p>Returns the String representation of the specified object.
  * This method checks for null Objects to prevent a NullPointerException.</p>
  * 
  * @param aInput Object
  * @return null or the string representation of the object.
  *
  */
  public static final String toString(Object aInput){
    if(aInput==null){return null;}
    
    return aInput.toString();
  }//end of toString

  /**
  * <p>Returns the String representation of the specified object.
  * This method checks for null Objects to prevent a NullPointerException.</p>
  * 
  * @param aInput Object
  * @return empty string or the string representation of the object.
  *
  */
  public static final String toNotNullString(Object aInput){
    if(aInput==null){return "";}
    return aInput.toString();
  }//end of toNotNullString

	/**
	 * Reinterprets the Latin1 bytes of a string as UTF-8,
	 * e.g. for a text that was read from a UTF-8 file as Latin1.
	 *
	 * @param aInputString Input String preceded in Latin1
	 * @return Converted String of Latin1 in UTF-8
	 * @throws UnsupportedEncodingException
	 */
	public final static String latin1ToUTF8(String aInputString) throws UnsupportedEncodingException
	{
		// Latin-1 encoding turns chars above 0xFF into '?'. The bytes are then decoded as UTF-8,
		// e.g. "Ã©" gives bytes C3 A9, which becomes "é".
		byte[] in = aInputString.getBytes( "ISO-8859-1" );
		return new String( in, "UTF-8" );
	}//end of latin1ToUTF8

	/**
	 * Reinterprets the UTF-8 bytes of a string as Latin1.
	 * (This method is the opposite of latin1ToUTF8)
	 *
	 * @param aInputString Input String preceded in UTF-8
	 * @return Converted String from UTF-8 in Latin1
	 * @throws UnsupportedEncodingException
	 */
	public final static String UTF8ToLatin1(String aInputString ) throws UnsupportedEncodingException
	{
		// The reverse mapping, e.g. "é" gives bytes C3 A9, read back as "Ã©". A null input throws
		// NullPointerException.
		byte[] bytes = aInputString.getBytes("UTF-8");
		return new String( bytes, "ISO-8859-1" );
	}//end of UTF8ToLatin

}//end of class Convert
