package com.ralletra.xml;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * Converter for javax.xml.transform.Source.
 *
 */
public class XMLSource
{   /** Empty Id */
    /**
     * NOID is null, so a source built with it carries no id.
     */
    public static final String NOID = null;
    /** Java DOM Source */
    private Source gSource;
    /** Id of the java DOM Source */
    private String gId;
    
    
    /**
     * XMLSource constructor comment.
     *
     *@param pId id
     *@param pDocument  DOM document
     */
    public XMLSource(String pId, Document pDocument)
    {   gId     = pId;
        // DOMSource keeps a reference to the document, so changes made to it before the
        // transformation are visible through this source.
        gSource = convertToSource(pDocument);
    }
    
    /**
     * XMLSource constructor comment.
     *
     *@param pId id
     *@param pValue  XML
     */
    public XMLSource(String pId, XML pValue)
    {   gId     = pId;
        // pValue must not be null; its document is read once, here.
        gSource = convertToSource(pValue.getDocument());
    }
    
    /**
     * XMLSource constructor comment.
     *
     *@param pId id
     *@param pData  XML string
     */
    public XMLSource(String pId, String pData)
    {   gId     = pId;
        // The string is wrapped in a reader, so it is read as characters and the encoding in its
        // XML declaration is not used for decoding.
        gSource = convertToSource(pData);
    }
    
    /**
     * XMLSource constructor comment.
     *
     *@param pId id
     *@param pFile  XML file
     */
    public XMLSource(String pId, File pFile)
    {   gId     = pId;
        gSource = convertToSource(pFile);
    }

    /**
     * XMLSource constructor comment.
     *
     *@param pFile XMLFile (Use the path as ID)
     */
    public XMLSource(File pFile)
    {   gId     = pFile.getAbsolutePath();
        // The absolute path becomes the id, matching the key form that XMLContainer uses.
        gSource = convertToSource(pFile);
    }

    /**
     * XMLSource constructor comment.
     *
     *@param pId id
     *@param pSource  Source
     */
    public XMLSource(String pId, Source pSource)
    {   gId     = pId;
        // The source is stored as given, without conversion.
        gSource = pSource;
    }    

    /**
     * XMLSource constructor comment.
     *
     *@param pId id
     *@param pStream  XML Inputstream (Use BufferedInputStream)
     */
    public XMLSource(String pId, InputStream pStream)
    {   gId     = pId;
        // A stream-based source reads the stream when it is consumed, so it can be transformed
        // only once.
        gSource = convertToSource(pStream);
    }    
    
    
    /**
     * Set the values.
     *
     *@param pId id
     *@param pData  DOM document
     */
    public void set(String pId, Document pData)
    {   gId     = pId;
        // Each set replaces both the id and the source together, so the two always describe the
        // same input.
        gSource = convertToSource(pData);
    }
    
    /**
     * Set the values.
     *
     *@param pId id
     *@param pValue  XML
     */
    public void set(String pId, XML pValue)
    {   gId     = pId;
        gSource = convertToSource(pValue.getDocument());
    }
    
    /**
     * Set the values.
     *
     *@param pId id
     *@param pData  XML string
     */
    public void set(String pId, String pData)
    {   gId     = pId;
        gSource = convertToSource(pData);
    }
    
    /**
     * Set the values.
     *
     *@param pId id
     *@param pFile  XML file
     */
    public void set(String pId, File pFile)
    {   gId     = pId;
        gSource = convertToSource(pFile);
    }

    /**
     * Set the values.
     *
     *@param pFile XMLFile (Use the path as ID)
     */
    public void set(File pFile)
    {   gId     = pFile.getAbsolutePath();
        gSource = convertToSource(pFile);
    }

    /**
     * Set the values.
     *
     *@param pId id
     *@param pSource  Source
     */
    public void set(String pId, Source pSource)
    {   gId     = pId;
        gSource = pSource;
    }

    
    /**
     * Returns the source.
     *
     *@return source
     */
    public Source getSource()
    {   return gSource;
    }

    
    /**
     * Returns the Id.
     *
     *@return Id
     */
    public String getId()
    {   return gId;
    }

    
    /**
     * Convert the document into a Source.
     *
     *@param pDocument  Java DOM Document
     *@return  Java XML Transformer Source
     */
    public static final Source convertToSource(Document pDocument)
    {   return new DOMSource(pDocument);
    }
    
    /**
     * Convert the document into a Source.
     *
     *@param pValue  XML
     *@return  Java XML Transformer Source
     */
    public static final Source convertToSource(XML pValue)
    {   return new DOMSource(pValue.getDocument());
    }
    
    /**
     * Convert the document into a Source.
     *
     *@param pFile XMLFile
     *@return  Java XML Transformer Source
     */
    public static final Source convertToSource(File pFile)
    {   return new StreamSource(pFile);
    }

    /**
     * Convert the document into a Source.
     *
     *@param pData XMLString
     *@return  Java XML Transformer Source
     */
    public static final Source convertToSource(String pData)
    {   return new StreamSource(new StringReader(pData));
    }

    
    /**
     * Convert the document into a Source.
     *
     *@param pStream XML stream
     *@return  Java XML Transformer Source
     */
    public static final Source convertToSource(InputStream pStream)
    {   return new StreamSource(pStream);
    }
}
