package com.ralletra.xml;

import java.util.Hashtable;

/**
 * The XML parameter contain XML specific parameters.
 *
 */
public class XMLParameter
{   /** Automatic mapping from the parser implementation */
    /**
     * setParser keeps only JAVAX and XALAN. Every other constant is stored as AUTO, so getParser
     * never returns CRIMSON, XERCES or JDOM.
     */
    public static final int AUTO    = 0;
    /** Sun Implementation */
    public static final int JAVAX   = 1;
    /** Apache Implementation */
    public static final int XALAN   = 2;
    /** Apache Implementation */
    public static final int CRIMSON = 3;
    /** Apache Implementation */
    public static final int XERCES  = 4;
    /** JDOM Implementation (http://jdom.org) */
    public static final int JDOM    = 5;
    /**
     * The defaults are namespace aware, no validation, comments and element-content whitespace
     * dropped, CDATA kept apart, entities expanded and cache on.
     */
    private int gParser                             = AUTO;
    private boolean gNamespaceAware                 = true;
    private boolean gValidating                     = false;
    private boolean gIgnoringComments               = true;
    private boolean gIgnoringElementContentWhitespace = true;
    private boolean gCoalescing                     = false;
    private boolean gExpandEntityReferences         = true;
    private Hashtable gAttribute                    = new Hashtable();
    private boolean gCache                          = true;
    
    
    /**
     * Parameter constructor comment.
     *
     */
    public XMLParameter()
    {
    }
    
    /**
     * Parameter constructor comment.
     *
     *@param pParser  Parser
     */
    public XMLParameter(int pParser)
    {   this();
        // This goes through setParser so that an implementation missing from the classpath falls
        // back to AUTO.
        setParser(pParser);
    }
    
    
    /**
     * Parameter constructor comment.
     *
     *@param pParser  Parser
     *@param pValidating  Validation
     */
    public XMLParameter(int pParser, boolean pValidating)
    {   this();
        // The parser is set before validation; the two settings are independent, so this order has
        // no effect on the result.
        setParser(pParser);
        setValidating(pValidating);
    }
    
    
    /**
     * Enables the cache process.
     *
     *@param  pCache  pCache
     */
    public void setCache(boolean pCache)
    {   gCache = pCache;
    }
    
    
    
    /**
     * Is the cache process enabled?
     *
     *@return  pCache
     */
    public boolean isCache()
    {   return gCache;
    }
    
    
    
    /**
     * Set the parser.
     *
     *@param  pParser  Parser
     */
    public void setParser(int pParser)
    {   switch (pParser)
        {   case JAVAX:
            {   if (com.ralletra.system.System.isClass("javax.xml.parsers.DocumentBuilder"))
                {   gParser = pParser;
                }
                else
                {   gParser = AUTO;
                }
            }
            // Without this break, JAVAX would fall into the XALAN check, and when Xalan is absent
            // JAVAX would be overwritten with AUTO.
            break;
            case XALAN:
            {   if (com.ralletra.system.System.isClass("org.apache.xalan.Version"))
                {   gParser = pParser;
                }
                else
                {   gParser = AUTO;
                }
            }
            break;
            // Unknown values and the constants with no check here all end as AUTO.
            default: gParser = AUTO;
        }
    }
    
    
    /**
     * Get the parser.
     *
     *@return parser
     */
    public int getParser()
    {   return gParser;
    }

    
    
    /**
     * Set enable the namespace from all elements.
     *
     *@param  pNamespaceAware  enable Namespace support
     */
    public void setNamespaceAware(boolean pNamespaceAware)
    {   gNamespaceAware = pNamespaceAware;
    }
    
    
    /**
     * Is the enabled the namespace from all elements.
     *
     *@return  NamespaceAware
     */
    public boolean isNamespaceAware()
    {   return gNamespaceAware;
    }
    
    
    /**
     * Set to validate against the DTD.
     *
     *@param  pValidating  Validate against the DTD
     */
    public void setValidating(boolean pValidating)
    {   gValidating = pValidating;
    }
    
    
    /**
     * Is validating against the DTD.
     *
     *@return  Validating
     */
    public boolean isValidating()
    {   return gValidating;
    }


    /**
     * Remove all comments in the XML document on loading.
     *
     *@param  pIgnoringComments  Remove all comments
     */
    public void iIgnoringComments(boolean pIgnoringComments)
    {   gIgnoringComments = pIgnoringComments;
    }


    /**
     * Are all comments are removed in the XML document during the loading.
     *
     *@return  IgnoringComments
     */
    public boolean isIgnoringComments()
    {   return gIgnoringComments;
    }

    /**
     * Set to ignore the ElementContentWhitespace of the XML document on loading.
     *
     *@param  pIgnoringElementContentWhitespace  Remove all ElementContentWhitespace
     */
    public void setIgnoringElementContentWhitespace(boolean pIgnoringElementContentWhitespace)
    {   gIgnoringElementContentWhitespace = pIgnoringElementContentWhitespace;
    }


    /**
     * Are all ElementContentWhitespace removed of the XML document on loading.
     *
     *@return  IgnoringElementContentWhitespace
     */
    public boolean isIgnoringElementContentWhitespace()
    {   return gIgnoringElementContentWhitespace;
    }
    
    
    /**
     * Set to convert all CDATA to text.
     *
     *@param  pCoalescing  Convert all CDATA to text
     */
    public void setCoalescing(boolean pCoalescing)
    {   gCoalescing = pCoalescing;
    }
    
    
    /**
     * Is converting all CDATA to text.
     *
     *@return  Coalescing
     */
    public boolean isCoalescing()
    {   return gCoalescing;
    }
    
    
    /**
     * Set entity references in the XML to expand.
     *
     *@param  pExpandEntityReferences set expand on
     *                  all entity references
     */
    public void setExpandEntityReferences(boolean pExpandEntityReferences)
    {   gExpandEntityReferences = pExpandEntityReferences;
    }
    
    
    /**
     * Are all entity references expand.
     *
     *@return  boolean
     */
    public boolean isExpandEntityReferences()
    {   return gExpandEntityReferences;
    }
    
    
    /**
     * Set factory-level attributes.
     *
     *@param  pName     attribute name
     *@param  pValue    attribute value
     */
    public void setAttribute(String pName, Object pValue)
    {   if (pName == null)
        {   return;
        }
        // A null value removes the key, which keeps the Hashtable free of nulls since it would
        // reject them. A null name is ignored above.
        if (pValue == null)
        {
            gAttribute.remove(pName);
        }
        else
        {
            gAttribute.put(pName, pValue);
        }
    }
    
    /**
     * Get factory-level attributes.
     *
     *@return XMLAttribute
     */
    public Hashtable getAttributes()
    {   return gAttribute;
    }
    
    
    /**
     * Get factory attributes.
     *
     *@param  pName     attribute name
     *@return XMLAttribute  attribute value
     */
    public Object getAttribute(String pName)
    {   if (pName == null)
        {   return null;
        }
        // Returns null for a null name or a name that was never set.
        return gAttribute.get(pName);
    }
    
    
    /**
     * Is there an attribute.
     *
     *@return boolean
     */
    public boolean hasAttribute()
    {   return gAttribute.size() != 0;
    }
}
