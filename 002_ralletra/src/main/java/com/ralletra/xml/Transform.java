package com.ralletra.xml;

import com.ralletra.io.file.ThreadSafe;
import com.ralletra.xml.transformer.XSLSource;

import java.io.File;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.xml.XMLConstants;

/**
 * Transformation class to be started as a process.
 * This class can be used to transform XML files on 
 * file basis and display the result in the stdout.
 */
public class Transform {

	/**
	 * Starting and running the process.
	 * <p>
	 * Usage: Transform xml.file xsl.file out.file <i>name=value</i>
	 * </p>
	 */
	public static void main(String argv[]) {

		// At least the XML file and the XSL file are required. Everything after them is optional.
		if (argv.length < 2) {
			System.err.println("Error!\nUsage: Transform xml.file xsl.file {out.file}");
			System.exit (1);
		}
		
		String xml = null;
		String xsl = null;
		String out = null;
		Hashtable		xslparameter = new Hashtable();

		/**
		 * Reading XML File
		 */
		try {
			xml = ThreadSafe.read(new File(argv[0]));
		} catch (Exception e) {
			System.err.println("Unable to read XML-File! ("+argv[0]+")\n"+e);
			System.exit (1);
		}
		/**
		 * Reading XSL File
		 */
		try {
			xsl = ThreadSafe.read(new File(argv[1]));
		} catch (Exception e) {
			System.err.println("Unable to read XSL-File! ("+argv[1]+")\n"+e);
			System.exit (1);
		}

		// Starts at argv[2]. The third argument is examined both as a possible parameter and,
		// further down, as a possible output file.
		for (int i=3; i<= argv.length; i++) {
			/**
			 * Getting additional parameters
			 */
			String keyvalue = argv[i-1];
			// An argument with no '=', or with '=' as its first character, is not a parameter and
			// is skipped. The key is the text before the first '='.
			if (keyvalue.indexOf('=') > 0) {
				StringTokenizer stk = new StringTokenizer(keyvalue, "=");
				String key = stk.nextToken();
				String value;
				// A value is taken verbatim after the first '=', so "a=b=c" gives key "a" and
				// value "b=c". "a=" has only one token and yields "".
				if (stk.hasMoreTokens()) {
					value = keyvalue.substring(key.length() + 1); // all after the first '='
				} else {
					value = "";
				}
				// When a key is repeated, the later argument wins.
				xslparameter.put(key, value);
			}
		}

		/**
		 * Transformation and Result
		 */
		try {
			out = transform(xml, xsl, xslparameter);
		} catch (Exception e) {
			System.err.println("Error while transforming XML-Document!\n"+e);
			System.exit(1);
		}

		/**
		 * If output file given then write
		 */
		if (argv.length > 2 && argv[2].indexOf('=') == -1) {
			try {
				ThreadSafe.write(new File(argv[2]), out);
			} catch (Exception e) {
				System.err.println("Error while writing the result file! ("+argv[2]+")\n"+e);
				System.exit(1);
			}
		} else {
			System.out.println (out);
		}
	}
	
	/**
	 * Transforming a string into a string.
	 * Using the XML class.
	 * @param xml XML string as input
	 * @param xsl XSL string as instruction
	 * @return transformed document as a string
	 * @throws Exception in case of an error
	 */
	public static final String transform(String xml, String xsl) throws Exception {
		return transform(xml, xsl, null);
	}
	
	/**
	 * Transforming a string into a string.
	 * Using the XML class. Passing XSL parameters.
	 * @param xml XML string as input
	 * @param xsl XSL string as instruction
	 * @param xslparameter XSL parameter
	 * @return transformed document as a string
	 * @throws Exception in case of an error
	 */
	public static final String transform(String xml, String xsl, Hashtable xslparameter) throws Exception {
		XMLParameter	xmlparameter = new XMLParameter();
		XML		document;
		
		xmlparameter.setValidating(false);
		// Applied after the empty ACCESS_EXTERNAL_DTD default in XML.init, so it replaces that
		// default and lets local file DTDs load.
		xmlparameter.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "file"); // the user's own file may name a local DTD
		/**
		 * Parsing XML-file
		 */
		try {
			document = new XML(xml, xmlparameter);
		} catch (Exception e) {
			throw new Exception("Error!\nUnable to parse XML-File!\n"+e);
		}
		
		/**
		 * Setting XSL parameters
		 */
		document.getXSLParameter().set(xslparameter);
		
		try {
			document.transform(new XSLSource(XSLSource.NOID, xsl));
		} catch (Exception e) {
			throw new Exception("Error!\nUnable to transform XML-File!\n"+e);
		}
		try {
			return document.getResultString();
		} catch (Exception e) {
			throw new Exception("Error!\nUnable to get thwe result!\n"+e);
		}
	}
}
