package com.ralletra.xml;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parser validation error handler.
 * This class throws the parsing exceptions reported 
 * while parsing with validation.
 */
public class ParserValError extends Throwable  implements ErrorHandler {
	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 42L;

	/**
	 * Creates an instance of the handler
	 */
	public ParserValError() {
	}

	/**
	 * Rethrows a warning.
	 * 
	 * @param 	e	the reported warning
	 * @throws	SAXException the warning is thrown
	 */
	public void warning(SAXParseException e) throws SAXException {
		// Warnings are escalated, so any parser warning aborts a validating parse.
		throw e;
	}

	/**
	 * Throws an error exception, unless the error
	 * is about a missing element declaration.
	 * 
	 * @param 	e	the reported error
	 * @throws	SAXException the wrapped error is thrown 
	 */
	public void error(SAXParseException e) throws SAXException {
		/**
		 * Errors about element declarations are ignored
		 */
		if (e.toString().indexOf("declaration of element") == -1) {
			// The match is made on the exception text, so it depends on the parser's message
			// wording. Matching errors are swallowed and parsing continues.
			throw new SAXException("XML.ParserValError.error: "+"XML-Document invalid\n"+e);
		}
	}

	/**
	 * Rethrows a fatal error.
	 * 
	 * @param	e	the reported fatal error
	 * @throws	SAXException the fatal error is thrown 
	 */
	public void fatalError(SAXParseException e) throws SAXException {
		// Fatal errors are passed on unchanged, which ends the parse.
		throw e;
	}
}
