package com.ralletra.information;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.servlet.ServletContext;

/**
 * This class provides a hashtable that stores all information about the server.
 * Use the Methods of this class, to put or get any information about your server. 
 * <BR />
 * The information are stored in lower case.
 *
 * @see			Class SystemInformation
 */
public class ServerInformation
{
	/**
	 * FILE_SEPERATOR ("/" for Unix, "\" for Windows)
	 */
	public static final String			FILE_SEPARATOR = File.separator;

	/** LOCKOBJECT */
	public static final Object			LOCK_SERVERINFORMATION = new Object();

	/**
	 * Buffer of all stored server information
 	 */
 	private static Hashtable 		gBuffer;

	/**
	 * Flag indicating if the ServerInformation is initilized
	 */
	private	static boolean			gInit = false;


	// ========== Static Initializer ==========
	static
	{
		// Runs once at class load, so system properties can be read through get() before any call
		// to set(ServletContext).
		init();
	}


	/**
	 * Initializes this class with the data from the system 
	 */
	private synchronized static void init()
	{
		if (!gInit)
		{
			synchronized(LOCK_SERVERINFORMATION)
		  	{
				// Checked again under the lock, so a second caller that waited here does not
				// replace a buffer that has just been built.
				if (gInit) return;
					// A new table replaces the old one, so a reload drops every entry added
					// through put() or set(ServletContext).
					gBuffer = new Hashtable();
	
		  		// The flag is set before set() fills the table, and set() runs outside
		  		// LOCK_SERVERINFORMATION.
		  		gInit = true;
			}
			set();
		}
	}
	
	/**
	 * Reinitialize this class with the data from the system 
	 */
	public synchronized static void reload()
	{
		synchronized(LOCK_SERVERINFORMATION)
	  	{
	  		// The flag is cleared so that init() builds a new buffer instead of returning at once.
	  		gInit = false;
	  		init();
		}
	}
	
	/**
	 * Sets all Items from the Java-System into this Class
	 */
	private static void set()
	{
		String			 			key;

		//	Get System Information
		Properties systemProperties = System.getProperties();

		// Enumerate all elements
		Enumeration keys = systemProperties.keys();
		while (keys.hasMoreElements())
		{
			key = (String) keys.nextElement();
			// Keys are lowercased here, and put() also turns '/' into '.', so "java.version" is
			// stored as "java.version".
			put(key.toLowerCase(), systemProperties.getProperty(key));
		}

	}
	
	/**
	 * Sets all Items from the ServletContext into this Class
	 */
	public static void set(ServletContext context)
	{
		// A null context leaves the buffer unchanged.
		if (context == null) return;
		
		int position;
		char separator='/';
		String serverInfo = context.getServerInfo();

		//	Get Server Information
		position = (serverInfo == null) ? -1 : serverInfo.indexOf(separator);
		if (serverInfo != null && position != -1)
		{
			// Divide the serverinfo int fragments
			put("name", serverInfo.substring(0, position));
			put("version", serverInfo.substring(position+1));
		} else {
			// With no '/' the whole text becomes the name and any earlier "version" entry is kept.
			// A null server info is dropped by put().
			put("name", serverInfo);
		}
	}
	
	/**
	 * Puts the information (value) into the ServerInformation
	 * @param key Key
	 * @param value Value
	 */
	public static void put(String key, String value)
	{
		// Null keys and values are ignored without notice, because Hashtable accepts neither.
		if (key == null || value == null) return;
				
		// Same key form as get(): '/' becomes '.' and case is ignored, so "OS/Name" and "os.name"
		// address one entry.
		key = key.replace('/', '.').toLowerCase();
		// write item into database
		synchronized(gBuffer)
	  	{
	  		gBuffer.put(key, value);
		}
	}

	/**
	 * Gets the information (value) from the ServerInformation of the given key
	 *
	 * @param key Key
	 * @return Value; null==not found
	 */
	public static String get(String key)
	{
		// Must match the key form of put(). A null key throws NullPointerException here.
		key = key.replace('/', '.').toLowerCase();
		// return value
		String value = null;
		synchronized(gBuffer)
	  	{
	 		value = (String) gBuffer.get(key);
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
		synchronized(gBuffer)
	  	{
	 		// Copies the table only, so callers can change the result without touching the buffer.
	 		return (Hashtable) gBuffer.clone();
		}
	}

	/*
	 *	Get informatios about the JAVA-System
	 */
	/**
	 * get the Java Version Number in its Original String Format.
	 *
	 * @return Java Version of the System as String
	 */
	public final static String getJavaVersion()
	{
		return System.getProperty("java.version");
	}

	/**
	 * Get the Java Version as float you can easy compare whether
	 * the Installed Java on the Server mettle the const
	 *
	 * @return Java Version of the System as a short float 1.4f e.g.
	 * @return returns -1 if an error occoured
	 */
	public final static float getJavaVersionAsFloat()
	{
		String tmpVersion = getJavaVersion();
		// A version with no dot, e.g. "17", becomes "17." so the cut below always has a position.
		if (tmpVersion.indexOf('.') == -1)
	  		tmpVersion += '.'; // a version without a dot, e.g. "17"
		int positionPoint = tmpVersion.indexOf('.');

		// The second dot ends "major.minor", e.g. "1.8.0_292" gives "1.8" and "11.0.2" gives
		// "11.0".
		positionPoint = tmpVersion.indexOf('.', positionPoint + 1);
		// With only one dot the cut falls back to the first dot, e.g. "17." gives "17".
		if (positionPoint == -1)
	  		positionPoint = tmpVersion.indexOf('.');

		String numberStr = tmpVersion.substring(0, positionPoint);
		try
		{
			// Text that is not a number, e.g. "9-ea" cut to "9-ea", falls through to -1.
			return Float.parseFloat(numberStr);
		} catch (Exception e) {
			return -1f;
		}
	}

	/**
	 * Get the Java Vendor
	 *
	 * @return Java Vendor of the System
	 */
	public final static String getJavaVendor()
	{
		return System.getProperty("java.vendor");
	}

	/**
	 * Get the Java URL
	 *
	 * @return URL of e.g. "java.sun.com"
	 */
	public final static String getJavaVendorURL()
	{
		return System.getProperty("java.vendor.url");
	}

	/**
	 * Get the Java Home
	 *
	 * @return Java Home directory, e.g. "/usr/java/jdk1.3"
	 */
	public final static String getJavaHome()
	{
		return System.getProperty("java.home");
	}

	/**
	 * Get the Java VM Specification Version
	 *
	 * @return Java Virtual Machine Specification Version
	 */
	public final static String getJavaVMSpecificationVersion()
	{
		return System.getProperty("java.vm.specification.version");
	}

	/**
	 * Get the Java VM Specification Vendor
	 *
	 * @return Java Virtual Machine Specification vendor
	 */
	public final static String getJavaVMSpecificationVendor()
	{
		return System.getProperty("java.vm.specification.vendor");
	}

	/**
	 * Get the Java VM Specification Name
	 *
	 * @return Java Virtual Machine Specification name
	 */
	public final static String getJavaVMSpecificationName()
	{
		return System.getProperty("java.vm.specification.name");
	}

	/**
	 * Get the Java VM Version
	 *
	 * @return Java Virtual Machine Implementation Version
	 */
	public final static String getJavaVMVersion()
	{
		return System.getProperty("java.vm.version");
	}

	/**
	 * Get the Java VM Vendor
	 *
	 * @return Java Virtual Machine Implementation vendor
	 */
	public final static String getJavaVMVendor()
	{
		return System.getProperty("java.vm.vendor");
	}

	/**
	 * Get the Java VM name
	 *
	 * @return Java Virtual Machine Implementation name
	 */
	public final static String getJavaVMName()
	{
		return System.getProperty("java.vm.name");
	}


	/**
	 * Get the Java Specification Version
	 *
	 * @return Java Runtime Environment Specification Version
	 */
	public final static String getJavaSpecificationVersion()
	{
		return System.getProperty("java.specification.version");
	}

	/**
	 * Get the Java Specification Vendor
	 *
	 * @return Java Runtime Environment Specification vendor
	 */
	public final static String getJavaSpecificationVendor()
	{
		return System.getProperty("java.specification.vendor");
	}

	/**
	 * Java Specification Name
	 *
	 * @return Java Runtime Environment Specification name
	 */
	public final static String getJavaSpecificationName()
	{
		return System.getProperty("java.specification.name");
	}


	/**
	 * Get the Java Class Version
	 *
	 * @return Java Class Format Version Number
	 */
	public final static String getJavaClassVersion()
	{
		return System.getProperty("java.class.version");
	}


	/**
	 * Get the Java Class Path
	 *
	 * @return Java Class Path
	 */
	public final static String getJavaClassPath()
	{
		return System.getProperty("java.class.path");
	}


	/**
	 * Get the Java Library Path
	 *
	 * @return List of paths to search when loading libraries
	 */
	public final static String getJavaLibraryPath()
	{
		return System.getProperty("java.library.path");
	}


	/**
	 * Get the Java IO Tmp Dir
	 *
	 * @return Default temp file path
	 */
	public final static String getJavaIoTmpDir()
	{
		return System.getProperty("java.io.tmpdir");
	}


	/**
	 * Get the Java Compiler
	 *
	 * @return Name of JIT compiler to use
	 */
	public final static String getJavaCompiler()
	{
		return System.getProperty("java.compiler");
	}


	/**
	 * Get the Java Ext Dirs
	 *
	 * @return Path of extension directory or directories
	 */
	public final static String getJavaExtDirs()
	{
		return System.getProperty("java.ext.dirs");
	}


	/**
	 * Get the OS Name
	 *
	 * @return Operating System Name
	 */
	public final static String getOSName()
	{
		return System.getProperty("os.name");
	}

	/**
	 * Get the OS Architecture
	 *
	 * @return Operating System Architecture
	 */
	public final static String getOSArch()
	{
		return System.getProperty("os.arch");
	}

	/**
	 * Get the OS Version
	 *
	 * @return Operating System Version
	 */
	public final static String getOSVersion()
	{
		return System.getProperty("os.version");
	}


	/**
	 * Get the File Separator
	 *
	 * @return File separator ("/" on Unix)
	 */
	public final static String getFileSeparator()
	{
		return System.getProperty("file.separator");
	}


	/**
	 * Get the Path Separator
	 *
	 * @return Path separator (":" on Unix)
	 */
	public final static String getPathSeparator()
	{
		return System.getProperty("path.separator");
	}


	/**
	 * Get the Line Separator
	 *
	 * @return Line separator ("\n" on Unix)
	 */
	public final static String getLineSeparator()
	{
		return System.getProperty("line.separator");
	}

	/**
	 * Get the User Account Name
	 *
	 * @return User's account name
	 */
	public final static String getUserName()
	{
		return System.getProperty("user.name");
	}


	/**
	 * Get the User Home Directory
	 *
	 * @return User's home directory
	 */
	public final static String getUserHome()
	{
		return System.getProperty("user.home");
	}


	/**
	 * Get the Current User Directory
	 *
	 * @return User's current working directory
	 */
	public final static String getUserDir()
	{
		return System.getProperty("user.dir");
	}

}
