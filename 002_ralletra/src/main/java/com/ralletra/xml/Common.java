package com.ralletra.xml;

import com.ralletra.exception.XMLException;
import com.ralletra.xml.xpath.XPath;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Common methods.
 * This class contains common method for 
 * other classes, which need them.
 * They are also available by the class XML.
 * @see com.ralletra.xml.XML
 */
public class Common {
	/**
	 * Get the value of a XML node.
	 * This method can get the node value 
	 * of a XML document.
	 * 
	 * @param	string	string for value request, the dot has 
	 * 			the function to navigate in xml document
	 * @param	xml		XML document, which is inspected
	 * @return	node value or null if not found
	 * @throws	XMLException can't get node value
	 */
	public static final String get(String string, XML xml) throws XMLException {
		String path = string.replace('.','/');
		return xml.getNodeValue("/*/"+path);
	}

	/**
	 * Get the attribute value of a XML node.
	 * The passed node could be any node of 
	 * a XML document.
	 * 
	 * @param	node		XML node, which attribute is inspected
	 * @param	attribute	attribute node to be get
	 * @return	node value or null if not found
	 */
	public static final String getAttribute(Node node, String attribute) {
		NamedNodeMap nodemap = node.getAttributes();
		// Only element nodes carry an attribute map. Other node types give null here, and that is
		// reported as "not found".
		if (nodemap == null) return null;
		Node attr = nodemap.getNamedItem(attribute);
		if (attr == null) return null;
		return attr.getNodeValue();
	}

	/**
	 * Get the value of the first text child node.
	 * If you get a node list and have only
	 * text elements in the list, e.g. if you 
	 * separate key and value, you can get the value
	 * by this method.
	 * 
	 * @param	node node for inspection
	 * @return	value of first text child node or null
	 */
	public static final String getFirstLineNodeValue(Node node) {
		NodeList	list;
		
		list = node.getChildNodes();

		int length = list.getLength();
		// CDATA sections are not TEXT_NODE and are skipped, unless the parser was coalescing. Null
		// covers both "no children" and "no text child".
		if (length == 0) return null;

		for (int i = 0; i < length; i++) {
			if (list.item(i).getNodeType() == Node.TEXT_NODE) {
				return list.item(i).getNodeValue();
			}
		}
		return null;
	}

	/**
	 * Get the name of a node.
	 * 
	 * @param node node for inspection
	 * @return	name of the node
	 */
	public static final String getNodeName(Node node) {
		return node.getNodeName();
	}

	/**
	 * Get the text of a node.
	 * 
	 * The values of all text child nodes are concatenated,
	 * all other child nodes are ignored.
	 * 
	 * @param	node node for inspection
	 * @return	concatenated text of the child nodes or null if the node has no children
	 */
	public static final String getNodeValue(Node node) {
		StringBuffer buffer = new StringBuffer();
		NodeList list = node.getChildNodes();
		
		int length = list.getLength();
		// Null means the node has no children at all. When there are children but none is text,
		// the result is "", so callers must handle both.
		if (length == 0) return null;
		for (int i = 0; i < length; i++) {
			Node node2 = list.item(i);
			if (node2 != null && node2.getNodeType() == Node.TEXT_NODE) {
				buffer.append(node2.getNodeValue());
			}
		}

		return buffer.toString();
	}

	/**
	 * XPath desired node set
	 * Try to select the nodes from the specified XPath expression.
	 * @param	node start node for selection
	 * @param	path xpath to the node
	 * @return	the node list or null on error
	 */
	public static final NodeList getElementsByTagName(Node node, String path) {
		try {
			// Any XPath failure is reported only as null. Callers cannot tell a bad expression
			// from other errors.
			return XPath.selectNodeList(node, path);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * String representation of a document.
	 * 
	 * This is a short cut functionality. 
	 * It returns the string representation 
	 * of the passed document.
	 * 
	 * @param	document used for xml string representation
	 * @return	string representation of the passed document or null on error
	 */
	public static final String toString(Document document) {
		StringWriter	writer = new StringWriter();
		StreamResult	result = new StreamResult(writer);
		try {
			DOMSource source = new DOMSource(document);
			// A default identity transformer is used, so the output uses that transformer's
			// default output properties.
			TransformerFactory.newInstance().newTransformer().transform(source, result);
			return writer.toString();
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Copy a document.
	 * A new document with the same content will be created.
	 * 
	 * @param	document document to be copied
	 * @return	copy of passed document
	 * @throws	XMLException could not copy the document
	 * @see		Common#copy(XML)
	 */
	public static final Document copy(Document document) throws XMLException {
		DOMSource source = new DOMSource(document);
		DOMResult result = new DOMResult();
		try {
			// An identity transform into an empty DOMResult builds a new Document. The copy shares
			// no nodes with the source, so it can be changed independently.
			TransformerFactory.newInstance().newTransformer().transform(source, result);
		} catch (Exception e) {
			throw new XMLException("XML.copy: "+"Error while parsing document\n"+e);
		}
		return (Document)result.getNode();
	}

	/**
	 * Copy a XML document.
	 * 
	 * A new XML object with a copy of the document will be created.
	 * 
	 * @param	xml xml document to be copied
	 * @return	copy of passed xml document
	 * @throws	XMLException could not copy the document
	 * @see		Common#copy(Document)
	 * @see		XML#copy()
	 */
	public static final XML copy(XML xml) throws XMLException {
		// The new XML object gets default XMLParameter settings, not those of the source object.
		return new XML(Common.copy(xml.getDocument()));
	}

	/**
	 * Get the value of the first child 
	 * of a node selected relative to 
	 * another element.
	 * 
	 * @param	node start node of the inspection
	 * @param	path of the child
	 * @return value of the child
	 */
	public static final String getChildValue(Element node, String path) {
		Node		  child1, child2;
		try {
			// An XPath error and a missing node both yield null.
			child1 = XPath.selectSingleNode(node, path);
		} catch (Exception e) {
			return null;
		}		
		/**
		 * If node could not be found
		 */
		if (child1 == null) return null;
		
		// Only the first child is read. If it is an element, its DOM node value is null. If the
		// text is split over several nodes, only the first part is returned.
		child2 = child1.getFirstChild();
		/**
		 * If node has no children
		 */
		if (child2 == null) return null;

		return child2.getNodeValue();
	}
	
	/**
	 * Create empty document.
	 * This short cut functionality will create 
	 * an empty document and returns it.
	 * 
	 * @return	empty document to be filled
	 * @throws	XMLException if there was a problem creating the document.
	 */
	public static final Document createEmptyDocument() throws XMLException {
		DocumentBuilderFactory	factory;
		DocumentBuilder			builder;
		Document				target;

		try {
			// A fresh factory with default settings is used. None of the XMLParameter options
			// apply to this document.
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			target = builder.newDocument();
		} catch (Exception e) {
			throw new XMLException("XML.createEmptyDocument: Error while getting instance\n"+e);
		}
		return target;
	}
}
