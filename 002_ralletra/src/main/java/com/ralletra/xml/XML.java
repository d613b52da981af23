package com.ralletra.xml;

import com.ralletra.exception.FileException;
import com.ralletra.exception.SystemException;
import com.ralletra.exception.XMLException;
import com.ralletra.io.file.ThreadSafe;
import com.ralletra.xml.transformer.OutputParameter;
import com.ralletra.xml.transformer.Transformer;
import com.ralletra.xml.transformer.XSLParameter;
import com.ralletra.xml.transformer.XSLSource;
import com.ralletra.xml.xpath.XPath;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * XML class holding a document.
 * This class is intended to hold an XML document 
 * and to manage references to it.
 * <p>
 * You can parse XML documents either from a string, 
 * a stream or from a file. Transformation 
 * to the result DOM document, the string or a 
 * file is possible. The selection and movement of
 * nodes and subtrees can be done much easier.
 * </p>
 * <ul>
 *  <li>Create empty xml: <br>
 *  <code>new XML()</code></li>
 *  <li>Parse XML string: <br>
 *  <code>XML xml = new XML(string)</code></li>
 *  <li>Parse XML file: <br>
 *  <code>XML xml = new XML(file)</code></li>
 *  <li>Import DOM document: <br>
 *  <code>XML xml = new XML(document)</code></li>
 * </ul>
 * @see		com.ralletra.xml.xpath.XPath
 */
public class XML extends Common implements XMLInterface {
	/**
	 * gTransformer is created lazily by the first method that needs it. gDocument is the document
	 * all methods work on.
	 */
	private XMLParameter        	gXMLParameter			= null;
	private DocumentBuilderFactory	gFactory				= null;
	private DocumentBuilder 		gBuilder				= null;
	private Document				gDocument				= null;
	private Transformer				gTransformer			= null;

	/**
	 * Instantiate a new XML class with an empty document and initializes it.
	 * 
	 * @param	xmlparameter	set up the XML class
	 * @throws	XMLException	error while initializing this XML class
	 * @see		com.ralletra.xml.XMLParameter#XMLParameter()
	 */
	public XML(XMLParameter xmlparameter) throws XMLException {
		gXMLParameter = xmlparameter;
		try {
			init();
		} catch (Exception e) {
			throw new XMLException("XML: Unable to init XML-Document\n"+e);
		}
		// init() must run first, because it creates gBuilder, which setDocument() uses.
		setDocument();
	}
	
	/**
	 * Instantiate a new XML class and initializes it.
	 * 
	 * @param	dom		initializes this class	
	 * @param	xmlparameter	set up the XML class
	 * @throws	XMLException	error while initializing this XML class
	 * @see		com.ralletra.xml.XMLParameter#XMLParameter()
	 */
	public XML(Document dom, XMLParameter xmlparameter) throws XMLException {
		gXMLParameter = xmlparameter;
		try {
			init();
		} catch (Exception e) {
			throw new XMLException("XML: Unable to init XML-Document\n"+e);
		}
		setDocument(dom);
	}
	
	/**
	 * Instantiate a new XML class and initializes it.
	 * 
	 * @param	xml		initializes this class	
	 * @param	xmlparameter	set up the XML class
	 * @throws	XMLException	error while initializing this XML class
	 * @see		com.ralletra.xml.XMLParameter#XMLParameter()
	 */
	public XML(XML xml, XMLParameter xmlparameter) throws XMLException {
		// The other object's Document is shared, not copied. Changes made through either object
		// are visible in both.
		this(xml.getDocument(), xmlparameter);
	}

	/**
	 * Instantiate a new XML class and initialize it using a file.
	 * 
	 * @param	file	initialize this class with a reference to a file
	 * @param	xmlparameter	set up the XML class
	 * @throws	XMLException	error while initializing this XML class or parsing the source
	 * @see		com.ralletra.xml.XMLParameter#XMLParameter()
	 * @see		#setDocument(File)
	 */
	public XML(File file, XMLParameter xmlparameter) throws XMLException {
		gXMLParameter = xmlparameter;
		try {
			init();
			// Needs gXMLParameter, which init() guarantees is non-null, because the cache flag is
			// read from it.
			setDocument(file);
		} catch (Exception e) {
			throw new XMLException("XML: Unable to init XML-Document\n"+e);
		}
	}

	/**
	 * Instantiate a new XML class and initialize it with a string.
	 * 
	 * @param	string	XML String to parse
	 * @param	xmlparameter	set up the XML class
	 * @throws	XMLException	error while initializing this XML class or parsing the source
	 * @see		com.ralletra.xml.XMLParameter#XMLParameter()
	 * @see     #setDocument(String)
	 */
	public XML(String string, XMLParameter xmlparameter) throws XMLException {
		gXMLParameter = xmlparameter;
		try {
			init();
			setDocument(string);
		} catch (Exception e) {
			throw new XMLException("XML: Unable to init XML-Document\n"+e);
		}
	}
	
	/**
	 * Instantiate a new XML class and initialize it by parsing a stream.
	 * 
	 * @param	stream	stream to be parsed
	 * @param	xmlparameter	set up the XML class
	 * @throws	XMLException	error while initializing this XML class or parsing the source
	 * @see com.ralletra.xml.XMLParameter#XMLParameter()
	 * @see	#setDocument(InputStream)
	 */
	public XML(InputStream stream, XMLParameter xmlparameter) throws XMLException {
		gXMLParameter = xmlparameter;
		try {
			init();
			setDocument(stream);
		} catch (Exception e) {
			throw new XMLException("XML: Unable to init XML-Document\n"+e);
		}
	}

	/**
	 * Instantiate a new XML class with an empty document and initializes it.
	 * 
	 * @throws	XMLException	error while initializing this XML class
	 * @see		#setDocument()
	 */
	public XML() throws XMLException {
		try {
			init();
			setDocument();
		} catch (Exception e) {
			throw new XMLException("XML: Unable to init XML-Document\n"+e);
		}
	}

	/**
	 * Instantiate a new XML class and initializes it.
	 * 
	 * @param	document	DOM document to be held by this class
	 * @throws	XMLException	error while initializing this XML class
	 * @see		#setDocument(Document)
	 */
	public XML(Document document) throws XMLException {
		try {
			init();
			setDocument(document);
		} catch (Exception e) {
			throw new XMLException("XML: Unable to init XML-Document\n"+e);
		}
	}

	/**
	 * Instantiate a new XML class and initializes it.
	 * 
	 * @param	xml whose document is held by this class
	 * @throws	XMLException	error while initializing this XML class
	 * @see		#setDocument(Document)
	 */
	public XML(XML xml) throws XMLException {
		// Shares the same Document instance as the given XML object; use copy() for an independent
		// one.
		this(xml.getDocument());
	}

	/**
	 * Instantiate a new XML class and initialize it using a file.
	 * 
	 * @param	file	initialize this class with a reference to a file
	 * @throws	XMLException	error while initializing this XML class or parsing the source
	 * @see		#setDocument(File)
	 */
	public XML(File file) throws XMLException {
		try {
			init();
			setDocument(file);
		} catch (Exception e) {
			throw new XMLException("XML: Unable to init XML-Document\n"+e);
		}
	}
	
	/**
	 * Instantiate a new XML class and initialize it with a string.
	 * 
	 * @param	string	XML String to parse
	 * @throws	XMLException	error while initializing this XML class
	 * @see		#setDocument(String)
	 */
	public XML(String string) throws XMLException {
		try {
			init();
			setDocument(string);
		} catch (Exception e) {
			throw new XMLException("XML: Unable to init XML-Document\n"+e);
		}
	}
	
	/**
	 * Instantiate a new XML class and initialize it by parsing a stream.
	 * 
	 * @param	stream	stream to be parsed
	 * @throws	XMLException	error while initializing this XML class
	 * @see		#setDocument(InputStream)
	 */
	public XML(InputStream stream) throws XMLException {
		try {
			init();
			setDocument(stream);
		} catch (Exception e) {
			throw new XMLException("XML: Unable to init XML-Document\n"+e);
		}
	}

	/**
	 * Initializes the DocumentBuilderFactory and the
	 * DocumentBuilder according to the XMLParameter 
	 * given in the constructor.
	 * 
	 * @throws	Exception	error while initializing this XML class
	 * @see		javax.xml.parsers.DocumentBuilderFactory
	 * @see		javax.xml.parsers.DocumentBuilder
	 */
	private void init() throws Exception {
		// Clears state first, so a failed init leaves no stale document or transformer.
		gDocument = null;
		gTransformer = null;
		
		// Constructors without an XMLParameter arrive here with null. After init, gXMLParameter is
		// never null.
		if (gXMLParameter == null) gXMLParameter = new XMLParameter();
		
		/**
		 * Setting XML-Parsing parameters
		 */
		gFactory = DocumentBuilderFactory.newInstance();
		gFactory.setCoalescing(gXMLParameter.isCoalescing());
		gFactory.setExpandEntityReferences(gXMLParameter.isExpandEntityReferences());
		gFactory.setIgnoringComments(gXMLParameter.isIgnoringComments());
		gFactory.setIgnoringElementContentWhitespace(gXMLParameter.isIgnoringElementContentWhitespace());
		gFactory.setNamespaceAware(gXMLParameter.isNamespaceAware());
		// no external DTD or entity is read unless an attribute below allows it
		gFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");

		/**
		 * Setting attribute parameters
		 */
		if (gXMLParameter.hasAttribute()) {
			// User attributes are applied after the ACCESS_EXTERNAL_DTD default above, so they can
			// override it (Transform sets "file").
			Hashtable attributes = gXMLParameter.getAttributes();
			Enumeration name = attributes.keys();
			while (name.hasMoreElements()) {
				String key = (String)name.nextElement();
			    // DocumentBuilderFactory rejects unknown attribute names with
			    // IllegalArgumentException. The constructors wrap this as an XMLException.
			    gFactory.setAttribute(key, attributes.get(key));
			}
		}

		/**
		 * Setting Validation parameters
		 */
		if (gXMLParameter.isValidating()) {
			gFactory.setValidating(true);
			// Set after the user attributes, so it replaces any user value for the schema-language
			// key when validating.
			gFactory.setAttribute(Namespace.JAXP_SCHEMA_LANGUAGE, Namespace.W3C_XML_SCHEMA);
			gBuilder = gFactory.newDocumentBuilder();
			// With this handler, warnings and most errors abort the parse. Only errors mentioning
			// element declarations are ignored.
			gBuilder.setErrorHandler(new ParserValError());
		} else {
			/**
			 * Non validate parsing
			 */
			gBuilder = gFactory.newDocumentBuilder();
		}

	}

	/**
	 * Flushing all elements to get fresh values.
	 * <p>
	 * This reloads the classes 
	 * <ul>
	 * <li>{@link XMLContainer},</li>
	 * <li>{@link com.ralletra.xml.xpath.XPath} and</li>
	 * <li>{@link Transformer}.</li>
	 * </ul>
	 * </p>
	 * @throws	SystemException	if there is a problem while reloading
	 * @see	XMLContainer#reload()
	 * @see	com.ralletra.xml.xpath.XPath#reload()
	 * @see	com.ralletra.xml.transformer.Transformer#reload()
	 */
	public synchronized static void reload() throws SystemException {
        // Static: this clears shared state of XMLContainer, XPath and Transformer for every XML
        // instance, not just one.
        XMLContainer.reload();
        XPath.reload();
        Transformer.reload();
    }

	/**
	 * Sets an empty document.
	 * @see		DocumentBuilder#newDocument()
	 */
	public void setDocument() {
		// The new document has no root element, so getRoot() returns null until setRoot(String) is
		// called.
		gDocument = gBuilder.newDocument();
	}

	/**
	 * Sets a document.
	 * @param 	document	DOM document to set as document
	 */
	public void setDocument(Document document) {
		// The reference is kept as is, so the caller and this object edit the same tree.
		gDocument = document;
	}

	/**
	 * Parses a string.
	 * Used to create a new document from a string.
	 * 
	 * @param	string	string to be parsed
	 * @throws	XMLException	error while parsing the source.
	 * @see		#getDocument()
	 * @see		#XML(String, XMLParameter)
	 */
	public void setDocument(String string) throws XMLException {
		try {
			// The string is read as characters, so an encoding named in its XML declaration has no
			// effect.
			gDocument = gBuilder.parse(new InputSource(new StringReader(string)));
		} catch (Exception e) {
			throw new XMLException("XML.setDocument: "+"Unable to parse the String\n"+e);
		}
	}

	/**
	 * Parses a file.
	 * This function parses the specified file and keeps reference to 
	 * the document. If caching is enabled, a copy of the cached
	 * document is used.
	 * 
	 * @param 	file	file to be parsed
	 * @throws	XMLException	error while parsing the source.
	 * @see		#getDocument()
	 * @see		#XML(File, XMLParameter)
	 */
	public void setDocument(File file) throws XMLException {
		try {
			// With caching on, each file is parsed once and cached. Every XML object then gets its
			// own copy, so edits never reach the cached tree.
			if (gXMLParameter.isCache()) {
				Document	cache = XMLContainer.get(file);
				// Two threads that both miss the cache may each parse the file. The later put
				// replaces the earlier entry.
				if (cache == null) {
					synchronized (ThreadSafe.LOCK_FILESYSTEM) {
						// Holding ThreadSafe.LOCK_FILESYSTEM serializes this read with other code
						// that takes the same lock.
						cache = gBuilder.parse(file);
						XMLContainer.put(file, cache);
					}
				}
				// The copy is taken outside the lock. The cached document is only read here.
				gDocument = Common.copy(cache);
			} else {
				synchronized (ThreadSafe.LOCK_FILESYSTEM) {
					gDocument = gBuilder.parse(file);
				}
			}
		} catch (Exception e) {
			throw new XMLException("XML.setDocument: "+"Unable to parse the given file\n"+e);
		}
	}

	/**
	 * Parses a source.
	 * 
	 * @param	source	source to be parsed
	 * @throws	XMLException	error while parsing the source.
	 */
	public void setDocument(InputSource source) throws XMLException {
		try {
			gDocument = gBuilder.parse(source);
		} catch (Exception e) {
			throw new XMLException("XML.setDocument: "+"Unable to parse the given source\n"+e);
		}
	}

	/**
	 * Parses a stream.
	 * 
	 * @param 	stream to be parsed
	 * @throws	XMLException	error while parsing the source.
	 */
	public void setDocument(InputStream stream) throws XMLException {
		try {
			// The stream is not closed here; the caller keeps ownership of it.
			gDocument = gBuilder.parse(stream);
		} catch (Exception e) {
			throw new XMLException("XML.setDocument: "+"Unable to parse the given source\n"+e);
		}
	}
	
	/**
	 * Getting document.
	 * This function returns the current document.
	 * 
	 * @return		DOM document
	 * @see			#setDocument()
	 * @see			#setDocument(Document)
	 * @see			#setDocument(File)
	 * @see			#setDocument(String)
	 * @see			#setDocument(InputSource)
	 * @see			#setDocument(InputStream)
	 * @see			#XML(Document, XMLParameter)
	 * @see			#XML(File, XMLParameter)
	 * @see			#XML(String, XMLParameter)
	 * @see			#XML(InputStream, XMLParameter)
	 * @see     	org.w3c.dom.Document
	 * @see     	com.ralletra.xml.xpath.XPath
	 */
	public Document getDocument() {
		return gDocument;
	}

	/**
	 * Get the value of a XML node.
	 * This method can get the node value 
	 * of this XML document.
	 * 
	 * @param	string 	string for value request, the dot has 
	 * 			the function to navigate in xml document
	 * @return	node value or null if not found
	 */
	public String get(String string) { 
		String path = string.replace('.','/');
		String xpath = "/*/"+path;
		try {
			return getNodeValue(xpath);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Get the attribute value of a XML node.
	 * This method can get the node attribute value 
	 * of this XML document.
	 * 
	 * @param	string	string for value request, the dot has 
	 * 			the function to navigate in xml document
	 * @param	attribute attribute to be get
	 * @return	node value or null if not found
	 * @throws	XMLException can't get node value
	 */
	public String getAttribute(String string, String attribute) throws XMLException {
		String path = string.replace('.','/');
		// An XPath error throws XMLException, while a missing node returns null.
		Node node = getNode("/*/"+path);
		if (node == null) return null;
		return Common.getAttribute(node, attribute);
	}

	/**
	 * Transforming objects using XSL.
	 * This feature creates a transformation of the current document using 
	 * the given XSL source.
	 * 
	 * @param	source XSL source containing the transformation rules
	 * @throws	XMLException false transformation
	 * @see		#transform(File)
	 * @see		#transform(Document)
	 * @see		Transformer#transform(javax.xml.transform.Source source)
	 */
	public void transform(XSLSource source) throws XMLException {
		// The transformer is reused across calls. XSL and output parameters set earlier stay in
		// effect for later transforms.
		if (gTransformer == null) gTransformer = new Transformer();
		try {
			gTransformer.setXSL(source);
			// Transforms the document as it is at call time. The result is then read through the
			// getResult methods.
			gTransformer.transform(new DOMSource(gDocument));
		} catch (Exception e) {
			throw new XMLException("XML.transform: "+"Error while transforming document\n"+e);
		}
	}

	/**
	 * Transforming objects using XSL.
	 * This feature creates a transformation of the current document using 
	 * XSL. The file is to be provided which contains the transformation 
	 * rules.
	 * 
	 * @param	file		documents contains XSL code
	 * @throws	XMLException 	false transformation
	 * @see		#transform(XSLSource)
	 * @see		#transform(Document)
	 */
	public void transform(File file) throws XMLException {
		transform(new XSLSource(file));
	}

	/**
	 * Transforming objects using XSL.
	 * This feature creates a transformation of the current document.
	 * The document is to be provided which contains the transformation
	 * rules.
	 * 
	 * @param	document	documents contains XSL code
	 * @throws	XMLException	false transformation
	 * @see		#transform(XSLSource)
	 * @see		#transform(File)
	 */
	public void transform(Document document) throws XMLException {
		transform(new XSLSource(XMLSource.NOID, document));
	}

	/**
	 * Get XSL parameter settings.
	 * This method is used to get the XSL parameter, to read current settings.
	 * <p>
	 * These parameter are only valid for the transformation.
	 * </p>
	 * @return	XSL parameter of transformer object
	 * @see		com.ralletra.xml.transformer.XSLParameter
	 * @see		#getOutputParameter()
	 */
	public XSLParameter getXSLParameter() {
		if (gTransformer == null) gTransformer = new Transformer();
		// Returns the transformer's live parameter object, so changes apply to the next transform.
		return gTransformer.XSLParameter;
	}

	/**
	 * Set XSL parameter settings.
	 * These parameter are only valid for the transformation.
	 * <p>
	 * To get the current values use
	 * the method <a href="#getXSLParameter()">getXSLParameter()</a>.
	 * </p>
	 * @param 	name 		of the parameter to be set
	 * @param 	value 		of the parameter to be set
	 * @see				com.ralletra.xml.transformer.XSLParameter
	 */
	public void setXSLParameter(String name, Object value) {
		if (gTransformer == null) gTransformer = new Transformer();
		gTransformer.XSLParameter.put(name, value);
	}

	/**
	 * Get output parameter settings.
	 * This method is used to get the output parameter, to read current settings.
	 * <p>
	 * This parameter are only valid for the output of the transformation.
	 * </p>
	 * @return	output parameter of transformer object
	 * @see		com.ralletra.xml.transformer.OutputParameter
	 * @see		#getXSLParameter()
	 */
	public OutputParameter getOutputParameter() {
		if (gTransformer == null) gTransformer = new Transformer();
		// Returns the transformer's live output parameter object, so changes apply to the next
		// transform.
		return gTransformer.OutputParameter;
	}

	/**
	 * Set output parameter settings.
	 * This parameter are only valid for the output of the transformation.
	 * <p>
	 * To get the current values use
	 * the method <a href="#getOutputParameter()">getOutputParameter()</a>.
	 * </p>
	 * @param	name 		of the parameter to be set
	 * @param	value 		of the parameter to be set
	 * @see		com.ralletra.xml.transformer.OutputParameter
	 */
	public void setOutputParameter(String name, String value) {
		if (gTransformer == null) gTransformer = new Transformer();
		gTransformer.OutputParameter.put(name, value);
	}

	/**
	 * Get result as DOM.
	 * Returns the result of the transformation as DOM document.
	 * 
	 * @return	result DOM document or null if no transformer exists
	 * @see		#getResultString()
	 * @see		#getResultFile(File)
	 * @see		com.ralletra.xml.transformer.Transformer#getResultDOM()
	 * @see     ResultTypeInterface#DOM
	 */
	public Document getResultDocument() {
		// Null only when no transformer has been created yet. Any earlier get/set of parameters or
		// result type creates one.
		if (gTransformer == null) return null;
		return gTransformer.getResultDOM();
	}

	/**
	 * Get result as String.
	 * Returns the result of the transformation as a string.
	 * 
	 * @return		result string or null if no transformer exists
	 * @throws		XMLException could not get string
	 * @see			#getResultDocument()
	 * @see			#getResultFile(File)
	 * @see			com.ralletra.xml.transformer.Transformer#getResultString()
	 * @see     	ResultTypeInterface#STRING
	 */
	public String getResultString() throws XMLException {
		if (gTransformer == null) return null;
		return gTransformer.getResultString();
	}
	
	/**
	 * Get result as a file.
	 * Writes the result of the transformation into the given file.
	 * Nothing happens if there is no transformer or no file.
	 * 
	 * @param	file file in which the result is written
	 * @throws	FileException	an error while writing in the result file
	 * @see		#getResultDocument()
	 * @see		#getResultString()
	 * @see		Transformer#getResultFile(File)
	 * @see     ResultTypeInterface#FILE
	 */
	public void getResultFile(File file) throws FileException {
		// Returns quietly, with no error, when there is no transformer or no file.
		if (gTransformer == null) return;
		if (file == null) return;
		gTransformer.getResultFile(file);
	}

	/**
	 * Append child document.
	 * A new element with the given name is appended to the root 
	 * element of the current document, and the children of the root
	 * element of the given XML object are imported into it.
	 * <p>
	 * To append a node without a document
	 * use <a href="#append(java.lang.String, org.w3c.dom.Node)">append(String, Node)</a>.
	 * </p>
	 * @param	name the name of the appended element
	 * @param	xml XML as an XML object
	 * @see		#append(String, org.w3c.dom.Node)
	 * @see		#append(String, Document)
	 */
	public void append(String name, XML xml) {
		// Reads the other object's private field directly, which is allowed within the same class.
		append(name, xml.gDocument);
	}

	/**
	 * Append child document.
	 * A new element with the given name is appended to the root 
	 * element of the current document, and the children of the root
	 * element of the given document are imported into it.
	 * <p>
	 * To append a node without a document
	 * use <a href="#append(java.lang.String, org.w3c.dom.Node)">append(String, Node)</a>.
	 * </p>
	 * @param	name of the appended element
	 * @param	document to be imported and appended
	 * @see		#append(String, Node)
	 * @see		#append(String, XML)
	 */
	public void append(String name, Document document) {
		/**
		 * Children of the root element of the child document
		 */
		NodeList childnodes = document.getDocumentElement().getChildNodes();

		/**
		 * Create new element below the root
		 */
		Node root = gDocument.getDocumentElement().appendChild(gDocument.createElement(name));

		// importNode deep-copies each child, so the source document stays unchanged. Both
		// documents need a root element, or getDocumentElement() returns null.
		for (int i = 0; i < childnodes.getLength(); i++) {
			root.appendChild (gDocument.importNode (childnodes.item(i), true));
		}
	}

	/**
	 * Append child sub tree.
	 * A new element with the given name is appended to the root 
	 * element of the current document, and the children of the given
	 * node are imported into it.
	 * <p>
	 * To append a node also with a document
	 * use <a href="#append(java.lang.String, org.w3c.dom.Document)">append(String, Document)</a>.
	 * </p>
	 * @param	name the name of the appended element
	 * @param	node node whose children are imported and appended
	 * @see		#append(String, XML)
	 * @see		#append(String, Document)
	 */
	public void append(String name, Node node) {
		/**
		 * Children of the given node
		 */
		NodeList childnodes = node.getChildNodes();

		/**
		 * Create new element below the root
		 */
		Node root = gDocument.getDocumentElement().appendChild(gDocument.createElement(name));

		// Only the children of node are copied, not node itself. node may belong to any document.
		for (int i = 0; i < childnodes.getLength(); i++) {
			root.appendChild (gDocument.importNode (childnodes.item(i), true));
		}
	}

	/**
	 * Insert document to a node.
	 * Add a XML tree to the given node ID. These will be inserted into the given element. 
	 * If the desired node ID is not found, the XML is not inserted.
	 * 
	 * @param	id			of the node where the subtree is appended
	 * @param	xml			for root node of the subtree
	 * @see		#insert(java.lang.String, org.w3c.dom.Document)
	 * @see		#insert(java.lang.String, org.w3c.dom.Node)
	 * @see		#insert(org.w3c.dom.Node, org.w3c.dom.Node)
	 */
	public void insert(String id, XML xml) {
		insert(id, xml.gDocument);
	}

	/**
	 * Insert document to a node.
	 * Add a XML tree to the given node ID. These will be inserted into the given element. 
	 * If the desired node ID is not found, the XML is not inserted.
	 * 
	 * @param	id			of the node where the subtree is appended
	 * @param	document	for root node of the subtree
	 * @see		#insert(java.lang.String, com.ralletra.xml.XML)
	 * @see		#insert(java.lang.String, org.w3c.dom.Node)
	 * @see		#insert(org.w3c.dom.Node, org.w3c.dom.Node)
	 */
	public void insert(String id, Document document) {
		/**
		 * Children of the root element of the child document
		 */
		NodeList childnodes = document.getDocumentElement().getChildNodes();

		/**
		 * Select node by its ID
		 */
		Node root = getElementById(id);

		// The element is looked up by its "id" attribute. If no element has that id, nothing is
		// inserted and no error is raised.
		if (root != null) {
			for (int i = 0; i < childnodes.getLength(); i++) {
				root.appendChild (gDocument.importNode (childnodes.item(i), true));
			}
		}
	}

	/**
	 * Insert document to a node.
	 * Add a XML tree to the given node ID. These will be inserted into the given element. 
	 * If the desired node ID is not found, the XML is not inserted.
	 * 
	 * @param	id		of the node where the subtree is appended
	 * @param	node	node for root node of the subtree
	 * @see		#insert(java.lang.String, com.ralletra.xml.XML)
	 * @see		#insert(java.lang.String, org.w3c.dom.Document)
	 * @see		#insert(org.w3c.dom.Node, org.w3c.dom.Node)
	 */
	public void insert(String id, Node node) {
		/**
		 * Children of the given node
		 */
		NodeList childnodes = node.getChildNodes();

		/**
		 * Select node by its ID
		 */
		Node root = getElementById(id);

		if (root != null) {
			// Deep copies are made, so the source node and its tree are left untouched.
			for (int i = 0; i < childnodes.getLength(); i++) {
				root.appendChild (gDocument.importNode (childnodes.item(i), true));
			}
		}
	}

	/**
	 * Insert document to a node.
	 * Inserts the imported children of a node into a parent node - 
	 * at the very end of the list of child elements.
	 * <br>
	 * If the parent node itself is null,
	 * no operations done.
	 * <p>Example:</p>
	 * <pre>
	 * {@code
	 * XPath.selectSingleNode("/path/to/selected/parent/node")
	 * insert(/path/to/selected/parent/node, import)
	 * }</pre>
	 * @param	parent	new parent node of this import
	 * @param	node	node for root node of the subtree
	 * @see		#insert(java.lang.String, com.ralletra.xml.XML)
	 * @see		#insert(java.lang.String, org.w3c.dom.Document)
	 * @see		#insert(java.lang.String, org.w3c.dom.Node)
	 * @see     com.ralletra.xml.xpath.XPath
	 */
	public void insert(Node parent, Node node) {
		/**
		 * Children of the given node
		 */
		NodeList childnodes = node.getChildNodes();

		// parent must belong to this document. The imported copies are owned by gDocument, and DOM
		// rejects appending them to a node of another document.
		if (parent != null) {
			for (int i = 0; i < childnodes.getLength(); i++) {
				parent.appendChild (gDocument.importNode (childnodes.item(i), true));
			}
		}
	}
	
	/**
	 * Get a list of nodes to filter.
	 * The selected node list as a NodeList is returned. The XPath expression is compared to 
	 * this document and the desired nodes are compiled into the list.
	 * 
	 * @param	path		an XPath expression for getting nodes
	 * @return	NodeList 	result of XPath expression. If no nodes are selected, null is returned
	 * @throws	XMLException	if there are parsing errors occur
	 * @see		#getNode(String)
	 * @see		#getElementsByTagName(String)
	 */
	public NodeList getNodes(String path) throws XMLException {
		NodeList nodes = null;

		try {
			// The expression is evaluated against the root element, so relative paths start there.
			// Absolute paths ignore this context.
			nodes = XPath.selectNodeList(gDocument.getDocumentElement(), path);
		} catch (Exception e) {
			throw new XMLException("XML.getNodes: "+"Error while selecting NodeList\n"+e);
		}
		// An empty selection is reported as null, so callers test for null, not for length 0.
		if (nodes.getLength() == 0) return null;
		return nodes;
	}

	/**
	 * Selects the first node of the XML document.
	 * This node is given by the XPath expression 
	 * specified in path.
	 * 
	 * @param 		path 	an XPath filter that creates a node object
	 * @return 		Node 	result of XPath expression
	 * @throws		XMLException could not find the node
	 * @see			#getNodes(String)
	 */
	public Node getNode(String path) throws XMLException {
		try {
			// Returns the first match against the root element, or whatever XPath.selectSingleNode
			// gives when nothing matches.
			return XPath.selectSingleNode(gDocument.getDocumentElement(), path);
		} catch (Exception e) {
			throw new XMLException("XML.getNode: "+"Error while selecting Node\n"+e);
		}
	}

	/**
	 * Selects the first node of the XML document and returns 
	 * the value of its first text child node.
	 * The node is selected by the XPath expression given by path.
	 * 
	 * @param 		path 	an XPath filter that creates a node object
	 * @return 		String 	value of the first text child node or null
	 * @throws		XMLException could not find a node value
	 * @see			#getNode(String)
	 * @see			#getNodeValue(String)
	 */
	public String getFirstLineNodeValue(String path) throws XMLException {
		Node node = getNode(path);
		if (node == null) return null;
		return Common.getFirstLineNodeValue(node);
	}

	/**
	 * Selects the first node of the XML document and returns its content.
	 * The node is selected by the XPath expression given by path.
	 * It will return the concatenated text of all text child nodes
	 * and ignores all other nodes.
	 * 
	 * @param 		path 	an XPath filter that creates a node object
	 * @return 		String 	Textcontent of the desired node
	 * @throws		XMLException could not find a node value
	 * @see			#getNode(String)
	 * @see			#getFirstLineNodeValue(String)
	 */
	public String getNodeValue(String path) throws XMLException {
		Node node = getNode(path);
		if (node == null) return null;
		return Common.getNodeValue(node);
	}

	/**
	 * Selects the attribute of a node of the XML document and returns its content.
	 * The desired node is selected by the XPath expression given in path.
	 * 
	 * @param 		path 	an XPath filter that creates a node object
	 * @param 		attribute 	an attribute of the desired node
	 * @return 		String 	Textcontent of the desired attribute
	 * @throws	XMLException	could not complete tree processing
	 */
	public String getNodeAttribute(String path, String attribute) throws XMLException {
		// A path that selects an attribute or text node makes this cast throw ClassCastException,
		// which is not wrapped in XMLException.
		Element node = (Element)getNode(path);
		if (node == null) return null;
		// DOM returns "" for a missing attribute. Null here only means no node was found.
		return node.getAttribute(attribute);
	}

	/**
	 * Get the NodeList of all elements of the current document
	 * with the given tag name.
	 * 
	 * @param	name	tag name of the desired elements
	 * @return	NodeList 	list of desired nodes
	 * @see			#getNodes(String)
	 * @see			org.w3c.dom.Document#getElementsByTagName(String)
	 */
	public NodeList getElementsByTagName(String name) {
		// DOM returns a live list of matching elements in document order; "*" matches every
		// element.
		return gDocument.getElementsByTagName(name);
	}

	/**
	 * Get the node of the current document.
	 * <p>The desired node is selected by the id attribute.</p>
	 * 
	 * @param	id		id of the desired node
	 * @return	Node 		selected node or null if not found
	 * @see			XPath#selectNodeList(Node, String)
	 * @see     	com.ralletra.xml.xpath.XPath
	 */
	public Node getNodeById(String id) {
		NodeList	nodes = null;

		try {
			// Searches the whole document for any element with an attribute named "id", whatever
			// its DTD type. The first match in document order wins.
			nodes = XPath.selectNodeList(gDocument, "//*[@id="+quoteXPath(id)+"]");
		} catch (Exception e) {
			return null;
		}
		if (nodes.getLength() == 0) return null;
		return nodes.item(0);
	}

	/**
	 * Builds an XPath string literal for the given value,
	 * so that quotes in the value don't change the expression.
	 * 
	 * @param	value	text to be quoted
	 * @return	XPath literal
	 */
	private static String quoteXPath(String value) {
		// String.valueOf turns a null id into "null", so a null id searches for that literal text.
		String text = String.valueOf(value);
		// XPath literals have no escape character, so the quote style is chosen to match the
		// content.
		if (text.indexOf('\'') == -1) return "'"+text+"'";
		if (text.indexOf('"') == -1) return "\""+text+"\"";
		// Used when both quote kinds appear. For example a'b"c becomes concat('a',"'",'b"c').
		return "concat('"+text.replace("'", "',\"'\",'")+"')";
	}

	/**
	 * Get the element of the current document.
	 * The desired node is selected by the id attribute. 
	 * Elements are nodes with the exception, that 
	 * some additional functions is available.
	 * 
	 * @param	id		id of the desired node
	 * @return	Element 	selected node or null if not found
	 * @see			org.w3c.dom.Element
	 * @see			#getNodeById(String)
	 * @see			#getVisible(String)
	 * @see			#setVisible(String)
	 * @see		    #setAttributeById(String, String, String)
	 * @see		    #getAttributeById(String, String)
	 */
	public Element getElementById(String id) {
		return (Element)getNodeById(id);
	}

	/**
	 * Set the "visible" attribute of a node to "true".
	 * 
	 * @param	id		id of the desired node
	 * @see			#getNodeById(String)
	 * @see			#getVisible(String)
	 * @see			#setVisible(String, boolean)
	 * @see		    #setAttributeById(String, String, String)
	 * @see		    #getAttributeById(String, String)
	 */
	public void setVisible(String id) {
		setVisible(id, true);
	}

	/**
	 * Set the "visible" attribute of a node.
	 * 
	 * @param	id		id of the desired node
	 * @param	set		true: set visible == true
	 * 					false: set visible == false
	 * @see			#getNodeById(String)
	 * @see			#getVisible(String)
	 * @see			#setVisible(String)
	 * @see		    #setAttributeById(String, String, String)
	 * @see		    #getAttributeById(String, String)
	 */
	public void setVisible(String id, boolean set) {
		Element element = getElementById(id);
		if (element != null) {
			if (set) {
				// The attribute is created if it does not exist yet and overwritten if it does.
				element.setAttribute("visible", "true");
			} else {
				element.setAttribute("visible", "false");
			}
		}
	}

	/**
	 * Get the "visible" attribute of a node.
	 * 
	 * @param	id		id of the desired node
	 * @return	visible 	value of the "visible" attribute or null if the node is not found
	 * @see			#getNodeById(String)
	 * @see			#setVisible(String)
	 * @see			#setVisible(String, boolean)
	 * @see		    #setAttributeById(String, String, String)
	 * @see		    #getAttributeById(String, String)
	 */
	public String getVisible(String id) {
		Element element = getElementById(id);
		// A missing attribute gives "". Null means only that the element was not found.
		if (element != null) return element.getAttribute("visible");
		return null;
	}

	/**
	 * Set an attribute of a node. The desired node is selected by the id attribute.
	 * 
	 * @param	id		id of the desired node
	 * @param	name of the desired attribute (not null)
	 * @param	value of the desired attribute
	 * @see			#getNodeById(String)
	 * @see			#setVisible(String)
	 * @see			#setVisible(String, boolean)
	 * @see			#getVisible(String)
	 * @see		    #getAttributeById(String, String)
	 */
	public void setAttributeById(String id, String name, String value) {
		Element element = getElementById(id);
		// A null name or an unknown id leaves the document unchanged.
		if (element != null && name != null) {
			element.setAttribute(name, value);
		}
	}

	/**
	 * Get the value of an attribute of a node.
	 * The desired node is selected by the id attribute
	 * and the desired attribute by name
	 * 
	 * @param	id		id of the desired node
	 * @param	name of the desired attribute (not null)
	 * @return	value of the attribute or null
	 * @see			#getNodeById(String)
	 * @see			#setVisible(String)
	 * @see			#setVisible(String, boolean)
	 * @see			#getVisible(String)
	 * @see		    #setAttributeById(String, String, String)
	 */
	public String getAttributeById(String id, String name) {
		Element element = getElementById(id);
		// Returns "" when the element exists but lacks the attribute.
		if (element != null && name != null) return element.getAttribute(name);
		return null;
	}

	/**
	 * Set the text context of a node. 
	 * All nodes below the selected node are deleted.
	 * The desired node is selected by the id attribute.
	 * 
	 * @param	id		id of the desired node
	 * @param	text to be set in the desired node
	 * @see			#getNodeById(String)
	 */
	public void setText(String id, String text) {
		Element element = getElementById(id);
		// A null text leaves the element and its children unchanged.
		if (element != null && text != null) {
			/**
			 * Delete all children
			 */
			NodeList list = element.getChildNodes();
			// The child list is live. Removing from the end keeps the remaining indexes valid,
			// whereas a forward loop would skip every other child.
			for (int i = list.getLength() - 1; i >= 0; i--) {
				element.removeChild(list.item(i));
			}
			/**
			 * Append the text as a text node
			 */
			element.appendChild(gDocument.createTextNode(text));
		}
	}

	/**
	 * Get the text of a node.
	 * The values of all text child nodes are concatenated.
	 * If the node is not found or has no children this method returns null.
	 * <p>The desired node is selected by the id attribute.</p>
	 * 
	 * @param	id		id of the desired node
	 * @return	String text of the node or null
	 * @see			#getNodeById(String)
	 */
	public String getText(String id) {
		Node node = getNodeById(id);
		if (node == null) return null;
		// Null when the node has no children; "" when it has children but none of them is a text
		// node.
		return Common.getNodeValue(node);
	}

	/**
	 * Getting the root element node of the XML document.
	 * This node is interesting because it is the base for further discoveries.
	 * 
	 * @return		root element node of the XML document
	 * @see			#setRoot(String)
	 * @see			org.w3c.dom.Document#getDocumentElement()
	 */
	public Node getRoot() {
		// Null for an empty document, for example one made by XML() before setRoot.
		return gDocument.getDocumentElement();
	}

	/**
	 * Appends a new root element to the XML document.
	 * 
	 * @param name 	name of the new root
	 * @return		root element node of the XML document
	 * @see			#getRoot()
	 */
	public Node setRoot(String name) {
		// A document may have only one root element. If one already exists, DOM throws
		// HIERARCHY_REQUEST_ERR.
		return gDocument.appendChild(gDocument.createElement(name));
	}

	/**
	 * String representation of this document.
	 * This method returns the string representation of this document.
	 * 
	 * @return		string representation of this document
	 * @see			#toString(Document)
	 */
	public String toString() {
		// Null if serialization fails, so this may return null.
		return Common.toString(gDocument);
	}

	/**
	 * Set result type.
	 * Specifies the type of output of the transformation.
	 * 
	 * @param	resulttype of output from the transformer object to be set
	 * @see		#getResultType()
	 * @see	com.ralletra.xml.transformer.Transformer#setResultType(int)
	 * @see ResultTypeInterface
	 */
	public void setResultType(int resulttype) {
		if (gTransformer == null) gTransformer = new Transformer();
		gTransformer.setResultType(resulttype);
	}

	/**
	 * Get result type of this object.
	 * This method can be used to get the set result type.
	 * <p>To set a result type use
	 * <a href="#setResultType(int)">setResultType(int)</a>.</p>
	 * 
	 * @return	resulttype of output from the transformer object
	 * @see		#setResultType(int)
	 * @see	com.ralletra.xml.transformer.Transformer#getResultType()
	 * @see ResultTypeInterface
	 */
	public int getResultType() {
		if (gTransformer == null) gTransformer = new Transformer();
		return gTransformer.getResultType();
	}

	/**
	 * Copy the current document to a new XML object.
	 * Changes of the current document will not affect the new XML object.
	 * 
	 * @return		XML copy of the current document
	 * @throws		XMLException could not make a copy
	 * @see			#copy(XML)
	 */
	public XML copy() throws XMLException {
		// Independent deep copy. It gets default XMLParameter settings and a new transformer, so
		// neither this object's parameters nor its XSL settings carry over.
		return new XML(Common.copy(gDocument));
	}
	
	/**
	 * Copy the object
	 * 
	 * @return		copy of the current document, null if the copy can't be done
	 * @see			#copy()
	 */
	public Object clone() {
		try {
			// Same copy as copy(), but any failure yields null instead of an exception.
			return new XML(Common.copy(gDocument));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Getting XMLParameter settings.
	 * With the  
	 * <a href="#XML(org.w3c.dom.Document, com.ralletra.xml.XMLParameter)">XML(..., XMLParameter)</a> 
	 * constructors it is possible to change the settings of the DOM document build.
	 * By this method you can get this settings.
	 * 
	 * @return		Currently valid settings
	 * @see			#XML(org.w3c.dom.Document, com.ralletra.xml.XMLParameter)
	 * @see			com.ralletra.xml.XMLParameter
	 */
	public XMLParameter getXMLParameter() {
		return gXMLParameter;
	}

	/**
	 * Creates an element node of the given name.
	 * @param	name of an element type to instantiate
	 * @return Element a new Element object
	 * @throws DOMException if the tag name doesn't conform to the XML grammar
	 * @see	org.w3c.dom.Document#createElement(String tagName)
	 */
	public Element createElement(String name) {
		// The element is created unattached; it must be appended somewhere to become part of the
		// tree.
		return gDocument.createElement(name);
	}

	/**
	 * Creates an element node of the given name 
	 * with the given text as content.
	 * @param	name of an element type to instantiate
	 * @param	text to set, ignored if null
	 * @return Element a new Element object
	 * @throws DOMException if the tag name doesn't conform to the XML grammar
	 */
	public Element createElement(String name, String text) {
		Element element = gDocument.createElement(name);
		// A null text leaves the element empty.
		if (text != null) element.appendChild(gDocument.createTextNode(text));
		return element;
	}
}
