package com.ralletra.xml;

/**
 * Global namespaces are defined here.
 */
public class Namespace {
	/**
	 * XML Schema URI according to the W3C Schema standard
	 */
	public static final String      W3C_XML_SCHEMA					= "http://www.w3.org/2001/XMLSchema";
	/**
	 * Property to set the XML Schema language
	 */
	public static final String      JAXP_SCHEMA_LANGUAGE			= "http://java.sun.com/xml/jaxp/properties/schemaLanguage";

	/**
	 * Common XSL root namespace
	 */
	public static final String		COMMON = "http://ralletra.com";
	/**
	 * XSL root namespace
	 */
	public static final String		LAXSL = "http://ralletra.com/la-XSL";
	/**
	 * Common XSL functions namespace
	 */
	public static final String		LAXSL_COMMON = "http://ralletra.com/la-XSL/common";
	/**
	 * Math only XSL functions namespace
	 */
	public static final String		LAXSL_MATH = "http://ralletra.com/la-XSL/math";
	/**
	 * XSL functions namespace for 
	 * system-, environment- and runtime-specific functions
	 */
	public static final String		LAXSL_SYSTEM = "http://ralletra.com/la-XSL/system";
	/**
	 * XSL functions namespace for element functionality
	 */
	public static final String		LAXSL_ELEMENT = "http://ralletra.com/la-XSL/element";
}
