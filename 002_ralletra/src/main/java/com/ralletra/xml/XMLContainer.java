package com.ralletra.xml;

import java.io.File;
import java.util.Hashtable;

import org.w3c.dom.Document;

/**
 * The XMLContainer manages XML files in cache.
 *
 */
public class XMLContainer
{   /** Global lockobject to synchronize the buffer */
    /**
     * All cache access synchronizes on this object, so code outside the class can hold it to make
     * several calls, such as exists and then get, act as one step.
     */
    public static final Object LOCK_CONTAINER = new Object();
    /** Global XML file buffer */
    protected static Hashtable gsBuffer = null;
    
    static
    {   // Create empty buffer
        if (gsBuffer == null)
        {   synchronized (LOCK_CONTAINER) {
                if (gsBuffer == null)
                {   gsBuffer = new Hashtable();
                }
            }
        }
    }
    
    /**
     * Reload all XML files from hardisk.
     *
     */
    public static synchronized void reload()
    {   synchronized (LOCK_CONTAINER) {
            gsBuffer.clear();
        }
    }
    
    /**
     * Clear the cache.
     *
     */
    public static void clear()
    {   synchronized (LOCK_CONTAINER) {
            gsBuffer.clear();
        }
    }
    
    /**
     * Remove the XMLDocument from cache.
     *
     *@param  pFile  XMLFile
     */
    public static void remove(File pFile)
    {   synchronized (LOCK_CONTAINER) {
            // Keys are absolute paths, so a relative and an absolute File naming the same path
            // share one entry.
            gsBuffer.remove(pFile.getAbsolutePath());
        }
    }
    
    /**
     * Size of the cached XML files.
     *
     *@return  size
     */
    public static int size()
    {   synchronized (LOCK_CONTAINER) {
            return gsBuffer.size();
        }
    }
    
    /**
     * Put the XMLDocument in cache.
     *
     *@param  pFile  XMLFile
     *@param  pDocument  XMLDocument
     */
    public static void put(File pFile, Document pDocument)
    {   synchronized (LOCK_CONTAINER) {
            // Hashtable rejects nulls, so a null document throws NullPointerException instead of
            // being cached.
            gsBuffer.put(pFile.getAbsolutePath(), pDocument);
        }
    }
    
    /**
     * Return the XMLDocument from cache.
     *
     *@param  pFile  XMLFile
     *@return  document
     */
    public static Document get(File pFile)
    {   synchronized (LOCK_CONTAINER) {
            return (Document)gsBuffer.get(pFile.getAbsolutePath());
        }
    }
    
    /**
     * Check if the XML file is in cache.
     *
     *@param  pFile  XMLFile
     *@return  true, if XMLFile exists
     */
    public static boolean exists(File pFile)
    {   synchronized (LOCK_CONTAINER) {
            // The table never holds null values, so null here means only that the path is absent.
            return gsBuffer.get(pFile.getAbsolutePath()) != null;
        }
    }
}
