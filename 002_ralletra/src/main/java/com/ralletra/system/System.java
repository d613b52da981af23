package com.ralletra.system;

import com.ralletra.exception.SystemException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
<p>System Functions.</p>
*/
public final class System {

	/**
	isJar Flag
	*/
	private static boolean	gsIsJar;

	/**
	<p>Call init() on static Class Loading</p>
	*/
	static {
		// Runs once when the class is loaded, so isJar() reports the state at that moment for the
		// life of the class.
		init();
	}

	/**
	<p>Initialise the isJar flag</p>
	*/
	private final static synchronized void init() {
		gsIsJar		= checkJar();
	}

	/**
	<p>Check if this Class is in a JAR</p>
	@return		true, if Class is in a JAR.
	*/
	private final static boolean checkJar() {
		return isJar(System.class);
	}

	/**
	<p>Check if this Class is in a JAR</p>
	@return		true, if Class is in a JAR.
	*/
	public final static boolean isJar() {
		return gsIsJar;
	}

	/**
	<p>Check if Class is in a JAR</p>
	@param		pClass		Class
	@return		true, if Class is in a JAR.
	*/
	public final static boolean isJar(Class pClass) {
		// For a class in a JAR this URL has the form "jar:file:...!/com/ralletra/system/"; when it
		// is null, the result is false.
		URL wJarPath = pClass.getResource("");
		if (wJarPath == null) return false;
		String wJarPathStr = wJarPath.toExternalForm();
		return wJarPathStr.startsWith("jar:");
	}

  /**
	Set Codepage for Console.
	@return		String: name of Codepage
	@exception	SystemException if ioexception occurs
	@see		#setCodePage
	*/
	public final static String setCodePage() throws SystemException {
		String	wName;
		String	wOs	= java.lang.System.getProperty("os.name");
		// Any OS name starting with "Windows" gets cp850, every other OS latin1.
		if (wOs.startsWith("Windows")) {
			wName 	= "cp850";
		} else {
			wName 	= "latin1";
		}
		setCodePage(wName);
		return wName;
	}

  /**
	Set Codepage for Console.
	@param		pName		String: name of Codepage
	@exception	SystemException if ioexception occurs
	@see		#setCodePage
	*/
	public final static void setCodePage(String pName) throws SystemException {
		try {
			// stdout gets no auto-flush, stderr auto-flushes. An unknown charset name throws
			// UnsupportedEncodingException, an IOException, and ends as SystemException.
			java.lang.System.setOut(
				new PrintStream(
					new FileOutputStream(
						FileDescriptor.out), false, pName));
			java.lang.System.setErr(
				new PrintStream(
					new FileOutputStream(
						FileDescriptor.err), true, pName));

		} catch (IOException e) {
			throw new SystemException("Unable to set codepage\n" + e);
		}
	}

  /**
	<p>Check if String is a Class</p>
	@param		pClassName	Classname
	@return		true, if Class is valid
	*/
	public final static boolean isClass(String pClassName) {
		try {
			// forName also runs the class's static initialisers. A null name throws
			// NullPointerException and returns false, but Errors such as NoClassDefFoundError are
			// not caught.
			Class.forName(pClassName);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

  /**
	<p>Get System Bytecode Version</p>
	@return		Bytecode version as String
	*/
	public final static String getBytecodeVersion() {
		String wVersion	= java.lang.System.getProperty("java.class.version");
		// "-1" stands for a missing property, so callers always get a non-null string.
		if (wVersion == null) wVersion = "-1";
		return wVersion;
	}

  /**
	<p>Compares two Objects with equals</p>
	@param		pObject1	Object 1
	@param		pObject2	Object 2
	@return		true equal, false none equal
	*/
	public final static boolean equals(Object pObject1, Object pObject2) {
		if (pObject1 == null && pObject2 == null) return true;
		if (pObject1 != null) {
			return pObject1.equals(pObject2);
		} else {
			// pObject2 is non-null here, so the result is pObject2.equals(null).
			return pObject2.equals(pObject1);
		}
	}

	/**
	<p>Clone Objects through serialization</p>
	@param		pObject	Serializable Object
	@return		Clone Object
	@exception	NotSerializableException if not Serializable.
	*/
	public final static Object cloneViaSerialization(Serializable pObject) throws Exception {
		ByteArrayOutputStream wByteArrayOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream wObjectOutputStream			 = new ObjectOutputStream(wByteArrayOutputStream);
		// Write the object out to a byte array
		wObjectOutputStream.writeObject(pObject);
		// Closing flushes the buffered data; reading toByteArray before this could yield an
		// incomplete stream.
		wObjectOutputStream.close();
		// Make an input stream from the byte array and read a copy of the object back in.
		ObjectInputStream wObjectInputStream = new ObjectInputStream(new ByteArrayInputStream(wByteArrayOutputStream.toByteArray()));
		// The copy is deep for the whole serialised graph; transient fields come back with default
		// values.
		Object wObject = wObjectInputStream.readObject();
		wObjectInputStream.close();
		return wObject;
	}

	/**
	<p>Load Java Class from Jar File, or by name when no Jar path is given.</p>
	@param		pJarPath	path to Jar file
	@param		pClassName	Class with package
	@return		Class loaded.
	*/
	public final static Class loadClass(String pJarPath, String pClassName) throws ClassNotFoundException	{
		try {
			if (pJarPath == null) {
				return Class.forName(pClassName);
			} else {
				// Create a new file URL (for class loader) from the JAR location
				pJarPath = "jar:" + new File(pJarPath).toURI() + "!/";
				URL[] wUrls = { new URL(pJarPath) };
				// Each call builds its own class loader, so loading the same name twice gives two
				// distinct Class objects.
				return new URLClassLoader(wUrls).loadClass(pClassName);
			}
		} catch (MalformedURLException wException)	{
			throw new ClassNotFoundException("Bad jar path: " + pJarPath, wException);
		}
	}

	/**
	<p>Copy data from a input stream through a pipe.</p>
	@param		pInputStream	java.io.InputStream
	@param		pOutputStream	java.io.OutputStream
	@param		pLength			int buffer length
	@exception	IOException if input stream or output stream goes wrong
	*/
	public final static void copyPipe(InputStream pInputStream, OutputStream pOutputStream, int pLength)
		throws IOException {
		int wReadBytes		= -1;
		// The loop ends only when read returns -1. Neither stream is closed; the caller owns both.
		byte[] wByteBuf	= new byte[pLength];
		// allocate memory for buffer
		while ((wReadBytes = pInputStream.read(wByteBuf, 0, pLength)) >= 0) {
			// reads bytes into buffer
			pOutputStream.write(wByteBuf, 0, wReadBytes);
			// writes bytes to out
		}
		// The flush makes sure buffered output streams pass on the last chunk.
		pOutputStream.flush();
	}

	/**
	<p>Copy data from a input stream through a pipe.</p>
	@param		pInputStream	java.io.InputStream
	@param		pOutputStream	java.io.OutputStream
	@exception	IOException if input stream or output stream goes wrong
	*/
	public final static void copyPipe(InputStream pInputStream, OutputStream pOutputStream) throws IOException {
		// Uses a 1024-byte buffer.
		copyPipe(pInputStream, pOutputStream,1024);
	}

	/**
	<p>Return the current frames eliminating this method</p>
	@return		StackTraceElement[]
	*/
	public final static StackTraceElement[] getStackTrace() {
		try {
			// Throwing captures the current stack; element 0 is this method and is dropped, so 5
			// frames become 4.
			throw new Exception();
		} catch (Exception e) {
			StackTraceElement[] wStackTraceElement = e.getStackTrace();
			if (wStackTraceElement.length > 1) {
				StackTraceElement[] wNewStackTraceElement = new StackTraceElement[wStackTraceElement.length-1];
				java.lang.System.arraycopy(wStackTraceElement,1,wNewStackTraceElement,0,wStackTraceElement.length-1);
				return wNewStackTraceElement;
			} else {
				return wStackTraceElement;
			}
		}
	}

	/**
	<p>Get Memmory Actual Vm Mem</p>
	@return		Memmory long
	*/
	public final static long getTotalMemory() {
		return Runtime.getRuntime().totalMemory();
	}

	/**
	<p>Get Memmory Actual Free Mem</p>
	@return		Memmory long
	*/
	public final static long getFreeMemory() {
		return Runtime.getRuntime().freeMemory();
	}

	/**
	<p>Get Memmory Actual Used Mem</p>
	@return		Memmory long
	*/
	public final static long getUsedMemory() {
		// Total and free come from two separate reads, so the difference is only a snapshot.
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}

	/**
	<p>Get the User Directory: Properties: user.dir</p>
	@return		User Directory as String.
	@see		#getUserDirFile
	@see		#getWorkingDir()
	*/
    public final static String getUserDir() {
		return java.lang.System.getProperty("user.dir");
	}

	/**
	<p>Get the User Directory: Properties: user.dir</p>
	@return		User Directory as File.
	@see		#getUserDir
	@see		#getWorkingDir()
	*/
  	public final static File getUserDirFile() {
		return new File(java.lang.System.getProperty("user.dir"));
	}

	/**
	<p>Get the Working Directory: Class: getResource("")</p>
	@return		Working Directory as String.
	@see		#getUserDirFile
	*/
	public final static String getWorkingDir() {
		String wPath;
		String wResult;
		URL wUrl = System.class.getResource("");
		if (wUrl != null) {
			// getPath keeps URL escapes such as %20 for spaces.
			wPath	= wUrl.getPath();
			// 20 is the length of "com/ralletra/system/": "/x/classes/com/ralletra/system/"
			// becomes "/x/classes/".
			wResult= wPath.substring(0, wPath.length() - 20); // "com/ralletra/system/"
		} else {
			wUrl = System.class.getResource("/META-INF/MANIFEST.MF");
			if (wUrl == null) return null;
			wPath	= wUrl.getPath();
			if (wPath == null) return null;
			// 21 is the length of "/META-INF/MANIFEST.MF": "file:/x/a.jar!/META-INF/MANIFEST.MF"
			// becomes "file:/x/a.jar!".
			wResult = wPath.substring(0, wPath.length() - 21);
			if (wResult.startsWith("file:")) {
				// Drops "file:" and the JAR name: "file:/x/a.jar!" gives "/x".
				wPath = wResult.substring(5);
				int wPos = wPath.lastIndexOf('/');
				wResult	= wPath.substring(0, wPos);
			}
		}
		return wResult;
	}
}
