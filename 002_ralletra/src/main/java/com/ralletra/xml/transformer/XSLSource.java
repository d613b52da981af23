package com.ralletra.xml.transformer;

import com.ralletra.xml.XMLSource;

import java.io.File;

import org.w3c.dom.Document;

/**
 * Source of an XSL stylesheet.
 * The id names the stylesheet in the cache of the
 * {@link Transformer}; {@link #NOID} keeps it out of the cache.
 */
public class XSLSource extends XMLSource {

	/**
	 * XSL stylesheet from a file (the path is the id).
	 * 
	 * @param	file	XSL file
	 */
	public XSLSource(File file) {
		super(file);
	}

	/**
	 * XSL stylesheet from a DOM document.
	 * 
	 * @param	id			id or NOID
	 * @param	document	XSL document
	 */
	public XSLSource(String id, Document document) {
		super(id, document);
	}

	/**
	 * XSL stylesheet from a string.
	 * 
	 * @param	id		id or NOID
	 * @param	xsl		XSL string
	 */
	public XSLSource(String id, String xsl) {
		super(id, xsl);
	}
}
