package com.ralletra.information;

import com.ralletra.exception.SystemException;
import com.ralletra.exception.XMLException;
import com.ralletra.io.file.ThreadSafe;
import com.ralletra.xml.XML;
import com.ralletra.xml.XMLParameter;

import java.io.File;
import java.util.Hashtable;

/**
 * This class provides a hashtable that stores the information of the config.xml file in a way 
 * that you will be able to get any information that are stored into config.xml 
 * via getNodes and getAttribute and put. 
 * <BR />
 * The information are stored in this hashtable in memory under their path, letter case kept
 *
 * @see			Class serverInformation
 */
public class SystemInformation
{
	/**
	 * FILE_SEPERATOR ("/" for Unix, "\" for Windows)
	 */
	public final static String			FILE_SEPARATOR = File.separator;

	/** LOCKOBJECT */
	public static final Object 		LOCK_SYSTEMINFORMATION = new Object();

	/**
	 * Parsed XML tree of the configuration file
	 */
 	private static XML					gsXML;

	/**
	 * Databasebuffer
	 */
 	private static Hashtable			gsBuffer;

	/**
	 * Flag indicating if the SystemInformation is initilized
	 */
	private	static boolean			gsInit=false;

	/**
	 * The path of the SystemInformation configuration file
	 */
	private static File					gsConfigfile = null;

	/**
	 * Creates a new SystemInformation instance.
	 *
	 * This empty constructor will do nothing, but is necessary so
	 * the SystemInformation-JavaBean can be used.
	 *
	 * @throws	SystemException	If this object was not initialized before.
	**/
	public SystemInformation()
		throws SystemException
	{
		// Check if there is no Config-File
		if (!gsInit) throw new SystemException("SystemInformation: There is no ConfigFile assigned");
	}

	/**
	 * Creates a new instance of SystemInformation and  defines the given
	 * File as configuration file of this class.
	 *
	 * @param	configfile	The file to read Information from.
	 * @throws	SystemException	In case of an initialization error.
	 * @see	com.ralletra.information.SystemInformation#init()
	 */
	public SystemInformation(File configfile)
		throws SystemException
	{
		// The file is only taken while the class is uninitialized. Once init() has succeeded, a
		// later call with another file is ignored.
		if (!gsInit)
		{
	  		synchronized(LOCK_SYSTEMINFORMATION)
	  		{
				// Stored under the lock before init() reads it.
				gsConfigfile = configfile;
			}
			// Throws if the file is null or cannot be parsed. gsInit then stays false, so a later
			// call can retry.
			init();
		}
	}

	/**
	 * puts the information (value) into the SystemInformation
	 * @param key Key
	 * @param value Value 
	 */
	public static void put(String key, String value)
	{
		// Null keys and values are ignored. Needs init() to have run, because gsBuffer is first
		// created there.
		if (key == null || value == null) return;
		// Unlike ServerInformation, letter case is kept, so "Db.Host" and "db.host" are separate
		// entries.
		key = key.replace('/', '.');
		// write item into database
		synchronized(gsBuffer)
	  	{
	  		gsBuffer.put(key, value);
		}
	}

	/**
	 * gets the information (value) from the SystemInformation of the given key
	 * @param key Key
	 * @return Value; null==not found
	 */
	public static String get(String key)
	{
		key = key.replace('/', '.');
		// return value
		String value = null;
		synchronized(gsBuffer)
	  	{
	 		value = (String) gsBuffer.get(key);
	 	}
		// On a buffer miss the value is read from the XML tree and buffered.
		if (value == null)
		{
			String newkey = key.replace('.', '/');
			StringBuffer XPath = new StringBuffer();
			XPath.append("/*/").append(newkey);
			synchronized(LOCK_SYSTEMINFORMATION)
		  	{
			  	try
			  	{
			  		value=gsXML.getNodeValue(XPath.toString());
			  	} catch (Exception e)
			  	{
			  		// Any lookup error reads as "not found" and nothing is buffered.
			  		return null;
			  	}
				// buffered under the same lock, so a reload in between cannot keep a value of the old tree
				if (value != null)
				{
					// Only found values are buffered, so a missing node queries the tree again on
					// every call.
					synchronized(gsBuffer)
				  	{
			  			gsBuffer.put(key, value);
		  			}
	  			}
			}
		}
		return value;
	}
	
	/**
	 * gets the information (value) from the SystemInformation of the given key
	 * @param key Key
	 * @return the information (value) of the given key
	 */
	public static String getNode(String key) throws XMLException
	{
		return get(key);
	}

	/**
	 * returns the value of the attribute of the node specified by the key
	 *
	 * @param	key	The path of the node
	 * @param	attributeName	The name of the attribute to get
	 * @return	String containing attribute value; can be 'null'
	 */
	public static String getAttribute(String key, String attributeName)
	{
		String bufferKey = key.replace('/', '.');
		// return value
		String value = null;
		synchronized(gsBuffer)
	  	{
	 		value = (String) gsBuffer.get(bufferKey+'['+attributeName+']');
	 	}
		if (value == null)
		{
			String newKey = key.replace('.', '/');
			StringBuffer XPath = new StringBuffer();
			XPath.append("/*/").append(newKey);
			synchronized(LOCK_SYSTEMINFORMATION)
		  	{
			  	// Try to get Value
			  	try
			  	{
		  			value = gsXML.getNodeAttribute(XPath.toString(),attributeName);
		  		} catch (Exception e)
		  		{
		  			// As in get(), an error reads as null and is not buffered.
		  			return null;
		  		}
				if (value != null)
				{
					synchronized(gsBuffer)
				  	{
				  		gsBuffer.put(bufferKey+'['+attributeName+']', value);
				  	}
				}
			}
		}
		return value;
	}
	
	/**
	 * This method returns a copy of the internal buffer.
	 * 
	 * @return returns the internal buffer
	 */
	public static Hashtable getBuffer()
	{
		synchronized(gsBuffer)
	  	{
	 		return (Hashtable) gsBuffer.clone();
		}
	}

	/**
	 *  Initializes the SystemInformation from the assigned configuration file
	 *
	 *  @throws	SystemException	If no file is assigned or it cannot be read
	 */
	private synchronized static void init()
		throws SystemException
	{
		// Returns at once when already initialized. reload() clears the flag first so that the
		// file is read again.
		if (gsInit) return;
		XMLParameter xmlparameter = new XMLParameter();
		// The config file is parsed without DTD or schema validation.
		xmlparameter.setValidating(false);
		synchronized(LOCK_SYSTEMINFORMATION)
  		{
			if (gsConfigfile == null)
			{
				throw new SystemException("SystemInformation.init: ConfigFile=NULL!\n");
			}

			// Generate XML Tree; the previous tree and buffer stay until it is read
			XML lXML = null;

			try
			{
				lXML = new XML(ThreadSafe.read(gsConfigfile), xmlparameter);
			} catch (Exception e)
			{
				throw new SystemException("SystemInformation.init: Error while reading config file ("+gsConfigfile.getAbsolutePath()+")!\n"+e);
			}

			if (lXML == null)
					throw new SystemException("SystemInformation.init: Unable to create XML-Tree!");

			// The tree and the buffer are replaced together, so values cached from the previous
			// tree are discarded.
			gsXML = lXML;
			gsBuffer = new Hashtable();

			gsInit=true;
		}
	}

	/**
	 * Reinitialize this class with the data from the InitFile of the constructor-contents
	 */
	public synchronized static void reload()
		throws SystemException
	{
		synchronized(LOCK_SYSTEMINFORMATION)
	  	{
	  		// If init() throws, gsInit stays false while the previous tree and buffer stay
	  		// readable. A later SystemInformation(File) call can then assign a file and try again.
	  		gsInit = false;
	  		init();
		}
	}

	/**
	 * This method returns configfile.
	 *
	 * @return returns the configfile as java.io.File or null 
	 */
	public static File getConfigFile()
	{
		synchronized(LOCK_SYSTEMINFORMATION)
	  	{
	  		// Check if Configfile is set
	  		return (gsConfigfile == null ) ? null : gsConfigfile;
		}
	}

	/**
	 * This method returns a clone of the internal xml-datastructure.
	 *
	 * @return returns the XML-data
	 */
	protected static XML getConfig()
	throws XMLException
	{
		return gsXML.copy();
	}
}
