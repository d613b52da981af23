package com.ralletra.xml;

/**
 * Final class used for checks.
 * This class can be used to check if a string
 * contains an XML document.
 * @see	Common
 */
public final class Check {
	/**
	 * XML Check.
	 * This method will check, if the passed string
	 * seems to be a valid xml document by detecting "&lt;?xml ", 
	 * but not validates whether the document is well-formed
	 * or valid.
	 * <p>
	 * <b>Please note:</b><br>
	 * the prefix may appear anywhere in the string. If you want to check 
	 * whether the document is well-formed use
	 * <a href="#isXML(java.lang.String, boolean)">isXML(String, boolean)</a>
	 * </p>
	 * @param xml	string which contains the xml document
	 * @return check if passed document is a xml document
	 */
	public static final boolean isXML(String xml) {
		return isXML(xml, false);
	}
	
	/**
	 * XML Check and Validation.
	 * This method will check, if the passed string
	 * seems to be a valid xml document by detecting "&lt;?xml ".
	 * If the check was successful and the check parameter is
	 * set to true it will build a DOM tree. If this build
	 * succeeds the document is well formed.
	 * <p>
	 * <b>Please note:</b><br>
	 * the prefix may appear anywhere in the string.
	 * </p>
	 * @param xml		string which contains the xml document
	 * @param check		build DOM tree
	 * @return	check if passed document is an xml document
	 */
	public static final boolean isXML(String xml, boolean check) {
		// Plain substring test: a string with no "<?xml " anywhere, even well-formed XML without a
		// declaration, is rejected. A null string throws NullPointerException here.
		if (xml.indexOf("<?xml ") == -1) return false;
		if (check) {
			try {
				// The parsed object is thrown away. Any exception from building the DOM, with
				// default XMLParameter settings, counts as "not XML".
				new XML(xml);
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}
}
