package com.ralletra.xml;

import com.ralletra.exception.FileException;
import com.ralletra.exception.XMLException;
import com.ralletra.xml.transformer.OutputParameter;
import com.ralletra.xml.transformer.XSLParameter;
import com.ralletra.xml.transformer.XSLSource;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * All public methods for the XML class.
 *
 */
public interface XMLInterface extends ResultTypeInterface
{   /**
     * Set an empty document.
     *
     */
    public void setDocument();
    
    /**
     * Set a DOM document.
     *
     *@param  pValue  DOM document
     *@throws XMLException if the XML document could not be created
     */
    public void setDocument(Document pValue)
      throws XMLException;
    
    /**
     * Converts the string into a XML document.
     *
     *@param  pValue      XML string
     *@throws XMLException  if the XML document could not be created
     */
    public void setDocument(String pValue)
      throws XMLException;
    
    /**
     * Load the XML document from file.
     *
     *@param  pValue      XML file
     *@throws XMLException  if the XML document could not be created
     */
    public void setDocument(File pValue)
      throws XMLException;
    
    /**
     * Load the XML document from stream.
     *
     *@param  pInputSource      Stream
     *@throws XMLException  if the XML document could not be created
     */
    public void setDocument(InputSource pInputSource)
      throws XMLException;
    
    /**
     * Get the XML document.
     *
     *@return  document
     */
    public Document getDocument();
    
    /**
     * Returns the XML document as string.
     *
     *@param  pPath  Path
     *@return  XML string
     */
    public String get(String pPath);
    
    /**
     * Returns an attribute as string from node.
     *
     *@param  pPath	     Path inside the XML
     *@param  pAttribute   Attribute name
     *@return  Attribut value as string
     *@throws XMLException Can't create value
     */
    public String getAttribute(String pPath, String pAttribute)
      throws XMLException;
    
    /**
     * Transform (Apply XSL stylesheet) the XML with the XSL source.
     *
     *@param  pSource  XSLSource
     *@throws XMLException  if the XML document could not be transformed
     */
    public void transform(XSLSource pSource)
      throws XMLException;
    
    /**
     * Transform (Apply XSL stylesheet) the XML with the XSL source.
     *
     *@param  pXSL      XSL file
     *@throws XMLException  if the XML document could not be transformed
     */
    public void transform(File pXSL)
      throws XMLException;
    
    /**
     * Transform (Apply XSL stylesheet) the XML with the XSL document.
     *
     *@param  pXSL        XSL document
     *@throws XMLException        if the XML document could not be transformed
     */
    public void transform(Document pXSL)
      throws XMLException;
    
    /**
     * Get the XSL parameter.
     * 
     *@return XSL parameter
     */
    public XSLParameter getXSLParameter();
    
    /**
     * Set a XSL parameter.
     * 
     *@param pKey XSL parameter Key
     *@param pValue XSL parameter Value or 'null' to remove parameter
     */
    public void setXSLParameter(String pKey, Object pValue);
    
    /**
     * Get the HTML output parameter.
     * 
     *@return HTML output parameter
     */
    public OutputParameter getOutputParameter();
    
    /**
     * Set or remove a HTML output parameter.
     * 
     *@param pKey output parameter Key
     *@param pValue output parameter Value or 'null' to remove parameter
     */
    public void setOutputParameter(String pKey, String pValue);
    
    /**
     * Get the result document. If you make changes in the result document,
     * then make also a set method like setDocument for the internal document!
     * 
     *@return Document of the last transformation
     */
    public Document getResultDocument();
    
    /**
     * Get the result as string from the last transformation.
     *
     *@return  Result as string
     *@throws XMLException Can't convert result to string
     */
    public String getResultString()
      throws XMLException;
    
    /**
     * Get the result as file from the last transformation.
     *
     *@param  pFile  Target file
     *@throws com.ralletra.exception.FileException Can't write the target file
     */
    public void getResultFile(File pFile)
      throws FileException;
    
    /**
     * Append the XML to the XML at pPath.
     *
     *@param  pPath  XPath 1.0
     *@param  pValue XML
     */
    public void append(String pPath, XML pValue);
    
    /**
     * Append the XML to the XML at pPath.
     *
     *@param  pPath  XPath 1.0
     *@param  pValue XML document
     */
    public void append(String pPath, Document pValue);
    
    /**
     * Insert the XML into the XML at pPath.
     *
     *@param  pPath  XPath 1.0
     *@param  pValue XML
     */
    public void insert(String pPath, XML pValue);
    
    /**
     * Insert the XML into the XML at pPath.
     *
     *@param  pPath  XPath 1.0
     *@param  pValue XML document
     */
    public void insert(String pPath, Document pValue);
    
    /**
     * Return the value of the node at pPath.
     *
     *@param  pPath    XPath 1.0
     *@return  NodeList
     *@throws XMLException false path
     */
    public NodeList getNodes(String pPath)
      throws XMLException;
    
    /**
     * Return the value of the node at pPath.
     *
     *@param  pPath    XPath 1.0
     *@return  Node
     *@throws XMLException false path
     */
    public Node getNode(String pPath)
      throws XMLException;
    
    /**
     * Returns the value of the first line of the node at pPath.
     *
     *@param pPath XPath
     *@return Value of the first line from node at pPath
     *@throws XMLException Can't find the value, false path or file couldn't load
     */
    public String getFirstLineNodeValue(String pPath)
      throws XMLException;
    
    /**
     * Returns the value of the node at pPath.
     *
     *@param pPath XPath
     *@return Value of the node at pPath
     *@throws XMLException Can't find the value, false path or file couldn't load
     */
    public String getNodeValue(String pPath)
      throws XMLException;
    
    /**
     * Returns an attribute as string from node at pPath.
     *
     *@param  pPath    XPath in the XML as a String.
     *@param  pAttribute Attribut name
     *@return  Attribut value as string
     *@throws XMLException false path or couldn't create value
     */
    public String getNodeAttribute(String pPath, String pAttribute)
      throws XMLException;
    
    /**
     * Returns a NodeList with all elements with the name specified.
     *
     *@param  pName	Name of the element
     *@return  NodeList with all elements with the name
     */
    public NodeList getElementsByTagName(String pName);
    
    /**
     * Returns the node with the id.
     *
     *@param  pId	id of the node
     *@return	node with the id or null if no node has matched it
     */
    public Node getNodeById(String pId);
    
    /**
     * Returns the node with the id as an element.
     *
     *@param pId node id
     *@return if the node is an element then the element is returned and not the node.
     */
    public Element getElementById(String pId);
    
    /**
     * Set the (HTML) attribute visible to pId.
     *
     *@param  pId	Id of the node
     */
    public void setVisible(String pId);
    
    /**
     * Set the (HTML) attribute visible to pId.
     *
     *@param  pId	Id of the node
     *@param  pVisible Set it is visible or not
     */
    public void setVisible(String pId, boolean pVisible);
    
    /**
     * Returns (HTML) attribute visible as boolean to pId.
     *
     *@param  pId	Id of the node
     *@return  "true" or "false"
     */
    public String getVisible(String pId);
    
    /**
     * Set the attribute (HTML) to the node from pId.
     *
     *@param  pId           id of the node
     *@param  pAttribute    Attribute
     *@param  pValue        Value
     */
    public void setAttributeById(String pId, String pAttribute, String pValue);
    
    /**
     * Returns an attribute as a string from node pId.
     *
     *@param  pId           id of the node
     *@param  pAttribute    Attribute
     *@return  attribute Attribute
     */
    public String getAttributeById(String pId, String pAttribute);
    
    /**
     * Set the text of pId.
     *
     *@param  pId	id of the node
     *@param  pText	text
     */
    public void setText(String pId, String pText);
    
    /**
     * Returns the text of the node pId.
     *
     *@param  pId	id of the node
     *@return  text
     */
    public String getText(String pId);
    
    /**
     * Returns the root node
     *
     *@return  root
     */
    public Node getRoot();
    
    /**
     * Returns the root node
     *
     *@param  pRoot	Change the root name
     *@return  root
     */
    public Node setRoot(String pRoot);
    
    /**
     * Convert this object to a string.
     *
     *@return String-Representation of the object
     */
    @Override
    public String toString();
    
    /**
     * Set the Java Object type for the function getResult. Default is File.
     * Warning: If you use no parameter to get the result then setResultType need to be set before function transform!
     *
     *@param  pResultType      XMLInterface#ResultType
     */
    public void setResultType(int pResultType);
    
    /**
     * Get the Java Object type for the function getResult. Default is File.
     * This value is autmatical set at the function setResultType and transform
     *
     *@return ResultType
     */
    public int getResultType();
    
    /**
     * Copy the XML document and create a new object.
     *
     *@return New XML object
     *@throws XMLException Document could not be copied
     */
    public XML copy()
      throws XMLException;
    
    /**
     * Returns a clone of this XML object.
     *
     *@return Clone
     */
    public Object clone();
    
    /**
     * Return XML parameter.
     *@return XMLParameter
     */
    public XMLParameter getXMLParameter();
    
    /**
     * Create an element with the name
     * @param pName Name of the element
     * @return Created element
     */
    public Element createElement(String pName);
    
    /**
     * Create an element with the name and its content
     * @param pName Name of the element
     * @param pValue Text of the element
     * @return Created element
     */
    public Element createElement(String pName, String pValue);
}
