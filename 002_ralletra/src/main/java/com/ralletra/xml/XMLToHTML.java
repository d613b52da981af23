package com.ralletra.xml;

import com.ralletra.exception.FileException;
import com.ralletra.exception.XMLException;
import com.ralletra.io.file.ThreadSafe;

import java.io.File;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <pre>
 * 
 * The XMLToHTML transforms a XML document into HTML.
 * 
 * </pre>
 */
public class XMLToHTML extends DefaultHandler
{
    /** XML as HTML document */
    private StringBuffer gHTMLFile;
    /** Element depth */
    private int count = 0;
    /** Parameters */
    private Parameter gParam;
    
    /**
     * Arguments for the conversation of XML to HTML. The element Parameters
     * specify the XML data and the Parameters specify the final HTML.
     *
     *@param xml XML string
     *@param param Parameters
     *@return String has the HTML file
     *@throws XMLException can't parse the XML file
     */
    public String parse(String xml, Parameter param) throws XMLException
    {
        // The buffer is reset on every call, so an instance can be reused and the previous result
        // is discarded.
        gHTMLFile = new StringBuffer();
        if (param == null)
        {
            // A null param falls back to the defaults. Parameter is an inner class, so it is
            // created with this object as its enclosing instance.
            gParam = new Parameter();
        }
        else
        {
            gParam = param;
        }
        // A separate handler collects the element markup. This lets the page header be written
        // into this buffer first, after a successful parse, and the body appended after it.
        XMLToHTML handler = new XMLToHTML();
        // The handler writes into its own buffer with the same parameters
        handler.gHTMLFile = new StringBuffer();
        handler.gParam = gParam;
        SAXParserFactory factory = SAXParserFactory.newInstance();
        try
        {
            SAXParser parser = factory.newSAXParser();
            // The empty value allows no protocol, so a reference to an external DTD raises an
            // error, which the catch below turns into an XMLException.
            parser.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, ""); // no external DTD or entity is read
            XMLReader reader = parser.getXMLReader();
            reader.setContentHandler(handler);
            reader.parse(new InputSource(new StringReader(xml)));
        }
        catch (Exception e)
        {
            // Every failure, including an unsupported property, becomes an XMLException that
            // carries only the cause's text.
            throw new XMLException("XMLToHTML.parse: Unable to parse InputSource\n" + e);
        }
        if (!gParam.BodyOnly)
        {
            // Title and BackgroundColor are inserted as given, without escaping.
            gHTMLFile.append("<html><head><title>" + gParam.Title + "</title></head><body bgcolor=\"" + gParam.BackgroundColor + "\">");
        }
        gHTMLFile.append(handler.getString());
        if (!gParam.BodyOnly)
        {
            gHTMLFile.append("</body></html>");
        }
        return gHTMLFile.toString();
    }
    
    /**
     * Arguments for the conversation of XML to HTML. The element Parameters
     * specify the XML data.
     *
     *@param xml XML string
     *@return String has the HTML file
     *@throws XMLException can't parse the XML file
     */
    public String parse(String xml) throws XMLException
    {
        return parse(xml, new Parameter());
    }
    
    /**
     * Arguments for the conversation of XML to HTML. The Parameters specify
     * the XML data and the Parameters specify the final HTML.
     *
     *@param file XML file
     *@param param Parameters
     *@return String has the HTML file
     *@throws XMLException can't parse the XML file
     */
    public String parse(File file, Parameter param) throws XMLException, FileException
    {
        return parse(ThreadSafe.read(file), param);
    }
    
    /**
     * Arguments for the conversation of XML to HTML. The Parameters specify
     * the XML data. No knowledge of the final HTML is necessary.
     *
     *@param file XML file
     *@return String has the HTML file
     *@throws XMLException can't parse the XML file
     */
    public String parse(File file) throws XMLException, FileException
    {
        return parse(ThreadSafe.read(file), new Parameter());
    }
    
    /**
     * Arguments for the conversation of XML to HTML. The Parameters specify
     * the XML data and the Parameters specify the final HTML.
     *
     *@param doc Document
     *@param param Parameters
     *@return String has the HTML file
     *@throws XMLException can't parse the XML file
     */
    public String parse(Document doc, Parameter param) throws XMLException
    {
        return parse(Common.toString(doc), param);
    }
    
    /**
     * Arguments for the conversation of XML to HTML. The Parameters specify
     * the XML data. No knowledge of the final HTML is necessary.
     *
     *@param doc Document
     *@return String has the HTML file
     *@throws XMLException can't parse the XML file
     */
    public String parse(Document doc) throws XMLException
    {
        return parse(Common.toString(doc), new Parameter());
    }
    
    /**
     * Arguments for the conversation of XML to HTML. The Parameters specify
     * the XML data and the Parameters specify the final HTML.
     *
     *@param xml XML
     *@param param Parameters
     *@return String has the HTML file
     *@throws XMLException can't parse the XML file
     */
    public String parse(XML xml, Parameter param) throws XMLException
    {
        return parse(xml.toString(), param);
    }
    
    /**
     * Arguments for the conversation of XML to HTML. The Parameters specify
     * the XML data. No knowledge of the final HTML is necessary.
     *
     *@param xml XML
     *@return String has the HTML file
     *@throws XMLException can't parse the XML file
     */
    public String parse(XML xml) throws XMLException
    {
        return parse(xml.toString(), new Parameter());
    }
    
    /**
     * Returns the HTML file.
     *
     *@return the HTML file
     */
    public String getString()
    {
        // This holds the result of the last parse call on this instance.
        return gHTMLFile.toString();
    }
    
    /**
     * Returns the HTML file.
     *
     *@return the HTML file
     */
    public String toString()
    {
        return gHTMLFile.toString();
    }
    
    /**
     * Rule for the handler.
     *
     *@param uri uri
     *@param localName localName
     *@param qName qName
     *@param attributes Attributes
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // The depth is raised before use, so the root's indent cell gets width 1 and its child
        // gets width 2.
        count++;
        // Every element opens a table that endElement closes, so the table nesting follows the
        // element nesting.
        gHTMLFile.append("<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\"><tr><td width=\"" + count + "\">&nbsp;&nbsp;</td><td>");
        gHTMLFile.append("<font color=\"" + gParam.TagColor + "\">&lt;" + qName);
        if (attributes.getLength() > 0)
        {
            for (int i = 0; i < attributes.getLength(); i++)
            {
                // Attribute values are escaped, but attribute names are written as they are.
                gHTMLFile.append(" <font color=\"" + gParam.AttributeColor + "\">" + attributes.getQName(i) + "=\"<font color=\"" + gParam.AttributeContentColor + "\">" + escape(attributes.getValue(i)) + "</font>\"</font>");
            }
        }
        gHTMLFile.append("&gt;");
    }
    
    /**
     * Rule for the handler.
     *
     *@param uri uri
     *@param localName localName
     *@param qName qName
     */
    public void endElement(String uri, String localName, String qName)
    {
        // This closes the table opened in startElement. Lowering count afterwards restores the
        // parent's depth.
        gHTMLFile.append("<font color=\"" + gParam.TagColor + "\">&lt;/" + qName + "&gt;</font></td></tr></table>");
        count--;
    }
    
    /**
     * Rule for the handler.
     *
     *@param ch ch
     *@param start start
     *@param length length
     */
    public void characters(char[] ch, int start, int length)
    {
        String content = new String(ch, start, length);
        // SAX may split one text into several chunks, and each chunk gets its own row. Whitespace
        // between elements is not empty, so it also produces rows.
        if (content.length() != 0)
        {
            gHTMLFile.append("<table width=\"100%\" cellspacing=\"0\" cellpadding=\"0\"><tr><td width=\"" + (count) + "\">&nbsp;&nbsp;</td><td><font color=\"" + gParam.TagContentColor + "\">" + escape(content) + "</font></td></tr></table>");
        }
    }
    
    /**
     * Escapes the HTML special characters of a text.
     *
     *@param value text
     *@return escaped text
     */
    static String escape(String value)
    {
        // The & must be replaced first; otherwise the entities produced by later steps would be
        // escaped again, turning "<" into "&lt;" and then "&amp;lt;". For example, a"b<c becomes
        // a&quot;b&lt;c.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
    
    
    /**
     * The class Parameter contain the XML parameters mainly for the HTML file.
     *
     */
    public class Parameter
    {
        /** true if only the body tags should be show*/
        public boolean BodyOnly = false;
        /** Title of the page */
        public String Title = "la-Lib XMLToHTML";
        /** Color for the tag (Default blue) */
        public String TagColor = "blue";
        /** Color for the tag content (Default black) */
        public String TagContentColor = "black";
        /** Color for the attributes (Default red) */
        public String AttributeColor = "red";
        /** Color for the attribute content (Default green) */
        public String AttributeContentColor = "green";
        /** Background color (Default yellow) */
        public String BackgroundColor = "yellow";
    }
}
