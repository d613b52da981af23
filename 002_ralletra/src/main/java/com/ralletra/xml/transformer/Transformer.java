package com.ralletra.xml.transformer;

import com.ralletra.exception.FileException;
import com.ralletra.exception.XMLException;
import com.ralletra.io.file.ThreadSafe;
import com.ralletra.io.file.Write;
import com.ralletra.xml.Common;
import com.ralletra.xml.ResultTypeInterface;
import com.ralletra.xml.XMLInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Hashtable;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * XSL transformation through the JDK's TransformerFactory.
 * Compiled stylesheets with an id are kept in cache.
 * 
 * @see com.ralletra.xml.XML#transform(XSLSource)
 */
public class Transformer implements ResultTypeInterface {
	/** Global lockobject to synchronize the stylesheet cache */
	public static final Object LOCK_TEMPLATES = new Object();
	/** Global stylesheet cache */
	protected static Hashtable gsTemplates = new Hashtable();

	/** Parameters of the stylesheet */
	public XSLParameter XSLParameter = new XSLParameter();
	/** Output properties */
	public OutputParameter OutputParameter = new OutputParameter();

	private Templates	gTemplates		= null;
	private int			gResultType		= XMLInterface.FILE;
	private Document	gResultDOM		= null;
	private byte[]		gResult			= null;
	private String		gResultEncoding	= null;

	/**
	 * Flush all cached stylesheets.
	 */
	public static synchronized void reload() {
		synchronized (LOCK_TEMPLATES) {
			gsTemplates.clear();
		}
	}

	/**
	 * Set the XSL stylesheet.
	 * 
	 * @param	source	XSL source
	 * @throws	XMLException	the stylesheet could not be compiled
	 */
	public void setXSL(XSLSource source) throws XMLException {
		String		id = source.getId();
		Templates	templates = null;

		if (id != null) {
			synchronized (LOCK_TEMPLATES) {
				templates = (Templates)gsTemplates.get(id);
			}
		}
		if (templates == null) {
			try {
				templates = TransformerFactory.newInstance().newTemplates(source.getSource());
			} catch (Exception e) {
				throw new XMLException("Transformer.setXSL: Unable to compile the stylesheet\n"+e);
			}
			if (id != null) {
				synchronized (LOCK_TEMPLATES) {
					gsTemplates.put(id, templates);
				}
			}
		}
		gTemplates = templates;
	}

	/**
	 * Transform the source with the XSL stylesheet.
	 * 
	 * @param	source	XML source
	 * @throws	XMLException	error while transforming
	 */
	public void transform(Source source) throws XMLException {
		if (gTemplates == null) throw new XMLException("Transformer.transform: No XSL stylesheet set");
		gResultDOM = null;
		gResult = null;
		try {
			javax.xml.transform.Transformer transformer = gTemplates.newTransformer();
			XSLParameter.apply(transformer);
			OutputParameter.apply(transformer);
			if (gResultType == DOM) {
				DOMResult result = new DOMResult();
				transformer.transform(source, result);
				gResultDOM = (Document)result.getNode();
			} else {
				ByteArrayOutputStream result = new ByteArrayOutputStream();
				transformer.transform(source, new StreamResult(result));
				gResult = result.toByteArray();
				gResultEncoding = transformer.getOutputProperty(OutputKeys.ENCODING);
			}
		} catch (Exception e) {
			throw new XMLException("Transformer.transform: Error while transforming\n"+e);
		}
	}

	/**
	 * Set the result type.
	 * 
	 * @param	resulttype	one of ResultTypeInterface
	 */
	public void setResultType(int resulttype) {
		gResultType = resulttype;
	}

	/**
	 * Get the result type.
	 * 
	 * @return	result type
	 */
	public int getResultType() {
		return gResultType;
	}

	/**
	 * Get the result of the last transformation as DOM.
	 * 
	 * @return	document or null, if the result type isn't DOM
	 */
	public Document getResultDOM() {
		return gResultDOM;
	}

	/**
	 * Get the result of the last transformation as string.
	 * 
	 * @return	result or null, if there is none
	 * @throws	XMLException	the result could not be converted
	 */
	public String getResultString() throws XMLException {
		if (gResultDOM != null) return Common.toString(gResultDOM);
		if (gResult == null) return null;
		try {
			return new String(gResult, gResultEncoding == null ? "UTF-8" : gResultEncoding);
		} catch (Exception e) {
			throw new XMLException("Transformer.getResultString: Unable to convert the result\n"+e);
		}
	}

	/**
	 * Write the result of the last transformation into a file.
	 * 
	 * @param	file	target file
	 * @throws	FileException	the file could not be written
	 */
	public void getResultFile(File file) throws FileException {
		if (gResultDOM != null) {
			ThreadSafe.write(file, Common.toString(gResultDOM));
			return;
		}
		if (gResult == null) return;
		synchronized (ThreadSafe.LOCK_FILESYSTEM) {
			try {
				Write.writeBytes(file, gResult);
			} catch (Exception e) {
				throw new FileException("Transformer.getResultFile: Unable to write the result\n"+e);
			}
		}
	}
}
