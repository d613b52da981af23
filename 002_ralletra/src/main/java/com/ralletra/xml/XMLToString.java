package com.ralletra.xml;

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
 * The XMLToString transfers a XML document into a string.
 *
 */
public class XMLToString extends DefaultHandler
{   /** XML as string document */
    /**
     * Output always starts with this declaration, which states UTF-8 however the resulting string
     * is encoded later.
     */
    private StringBuffer  gString = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    /** Spaces */
    private static volatile String gsSpace  = null;
    /** Element depth */
    private int gCount = 0;
    
    
    /**
     * XMLToString constructor comment.
     *
     */
    public XMLToString()
    {   // Create spaces to have a look at the tree structure
        // Double-checked creation on a volatile field means all instances share one tab string,
        // built only once.
        if (gsSpace == null)
        {   synchronized (XMLToString.class) {
                if (gsSpace == null)
                {   String lSpace = "\t\t\t\t\t\t\t\t\t\t";
                    // Double the tabs ten times
                    for (int i = 0; i < 10; i++)
                    {   lSpace += lSpace;
                    }
                    // lSpace length is now 10240
                    gsSpace = lSpace;
                }
            }
        }
    }
    
    
    
    /**
     * Arguments for the conversation of XML to a String. The Parameters specify
     * the XML data.
     *
     *@param pXML XML as string
     *@return String with the converted XML file
     *@throws Exception can't parse the XML file
     */
    public String parse(String pXML) throws Exception
    {   XMLToString lHandler = new XMLToString();
        // Each call uses a fresh handler, so this instance's own buffer is never filled by parse.
        SAXParserFactory lFactory = SAXParserFactory.newInstance();
        SAXParser lParser = lFactory.newSAXParser();
        lParser.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, ""); // no external DTD or entity is read
        XMLReader lReader = lParser.getXMLReader();
        lReader.setContentHandler(lHandler);
        lReader.parse(new InputSource(new StringReader(pXML)));
        return lHandler.getString();
    }
    
    
    /**
     * Arguments for the conversation of XML to a String. The Parameters specify
     * the XML data.
     *
     *@param pFile XML file
     *@return String with the converted XML file
     *@throws Exception can't parse the XML file
     */
    public String parse(File pFile) throws Exception
    {   return parse(ThreadSafe.read(pFile));
    }
    
    
    /**
     * Arguments for the conversation of XML to a String. The Parameters specify
     * the XML data.
     *
     *@param pDocument Document
     *@return String has the string with the converted XML file
     *@throws Exception can't parse the XML file
     */
    public String parse(Document pDocument) throws Exception
    {   return parse(Common.toString(pDocument));
    }
    
    
    
    /**
     * Arguments for the conversation of XML to a String. The Parameters specify
     * the XML data.
     *
     *@param pXML XML object
     *@return String with the converted XML file
     *@throws Exception can't parse the XML file
     */
    public String parse(XML pXML) throws Exception
    {   return parse(pXML.toString());
    }
    
    
    /**
     * Returns the string file (Thread safe).
     *
     *@return the string with the converted XML file
     */
    public String getString()
    {   return gString.toString();
    }
    
    
    /**
     * Returns the string with the converted XML file.
     *
     *@return the string with the converted XML file
     */
    public String toString()
    {   return gString.toString();
    }
    
    
    /**
     * Rule for the handler.
     *
     *@param pURI uri
     *@param pLocalName localName
     *@param pQName qName
     *@param pAttribute Attributes
     */
    public void startElement(String pURI, String pLocalName, String pQName, Attributes pAttribute)
    {   if (gCount <= 100)
        {   gCount++;
        }
        // The depth check caps gCount at 101, so the substring always stays within the 10240 tabs.
        // The root is indented by one tab.
        gString.append(gsSpace.substring(0, gCount) + "<" + pQName);
        if (pAttribute.getLength() > 0)
        {   for (int i = 0; i < pAttribute.getLength(); i++)
            {   gString.append(" " + pAttribute.getQName(i) + "=\"" + XMLToHTML.escape(pAttribute.getValue(i)) + "\"");
            }
        }
        // Each start tag ends its own line, so text and child elements always start on a new line.
        gString.append(">\n");
    }
    
    
    
    /**
     * Rule for the handler.
     *
     *@param pURI uri
     *@param pLocalName localName
     *@param pQName qName
     */
    public void endElement(String pURI, String pLocalName, String pQName)
    {   gString.append(gsSpace.substring(0, gCount) + "</" + pQName + ">\n");
        if (gCount > 0)
        {   gCount--; // Never allow less than 0
        }
    }
    
    
    /**
     * Rule for the handler.
     *
     *@param pData data
     *@param pOffset offset
     *@param pLength length
     */
    public void characters(char[] pData, int pOffset, int pLength)
    {   String lContent = XMLToHTML.escape(new String(pData, pOffset, pLength));
        // Text sits one tab deeper than its element, at most 102 tabs. Each chunk, including
        // whitespace between elements, gets its own line.
        gString.append(gsSpace.substring(0, gCount + 1) + lContent + "\n");
    }
}
