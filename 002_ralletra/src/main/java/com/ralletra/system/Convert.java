package com.ralletra.system;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
<p>Converts objects into strings (names, types) and vice versa.</p>
<p>Converts objects in byte arrays and vice versa.</p>
*/
public final class Convert {

    /**
	<p>Converts an object into its simple class name. Uses class.getName().</p>
	@param		pObject		Object to describe
	@return					String with object name, or null if object is null
	*/
    public final static String objectToName(Object pObject) {
		String	wStr	= objectToString(pObject);
		if (wStr == null)  {
			return null;
		}
		// Without a '.', lastIndexOf gives -1 and the whole name is kept; a nested class "a.B$C"
		// gives "B$C".
		return wStr.substring(wStr.lastIndexOf('.') + 1);
    }

    /**
	<p>Converts an object into string. Uses class.getName().</p>
	@param		pObject		Object to describe
	@return					String with object definition, or null if object is null
	*/
    public final static String objectToString(Object pObject) {
        if (pObject != null) {
			return pObject.getClass().getName();
        }
        return null;
    }

	/**
	<p>Converts a String into Object. Uses class.newInstance().</p>
	@param		pObject		String with object definition
	@return					Object, or null if instantiation fails
	*/
    public final static Object stringToObject(String pObject) {
        try {
	        if (pObject != null) {
	            // Needs an accessible no-argument constructor. Any Exception, including an unknown
	            // class, gives null, but Errors such as ExceptionInInitializerError propagate.
	            return (Class.forName(pObject)).newInstance();
	        }
        } catch (Exception e) {
        	return null;
        }
        return null;
    }

	/**
	<p>Print the stacktrace of the exception into String.</p>
	@param		pException	Exception to print stacktrace
	@return					String with exception stacktrace
	*/
    public final static String exceptionToString(Exception pException) {
		StringWriter wStringWriter	= new StringWriter();
		// printStackTrace also writes every "Caused by" chain into the text.
		pException.printStackTrace(new PrintWriter(wStringWriter));
		return wStringWriter.getBuffer().toString();
   	}

	/**
	<p>Converts an object into byte array.</p>
	@param		pObject		Object
	@return					byte array
	@exception	IOException	if serialization goes wrong
	*/
    public final static byte[] objectToByteArray(Object pObject) throws IOException {
		byte[]	wByteArray	= null;
		ByteArrayOutputStream wByteArrayOutputStream	= new ByteArrayOutputStream();
		ObjectOutputStream wObjectOutputStream			= new ObjectOutputStream(wByteArrayOutputStream);
		wObjectOutputStream.writeObject(pObject);
		// ObjectOutputStream buffers block data; without the flush, toByteArray could miss the
		// tail of the object.
		wObjectOutputStream.flush();
		wByteArray	= wByteArrayOutputStream.toByteArray();
		wByteArrayOutputStream.close();
		wObjectOutputStream.close();
		return wByteArray;
	}

	/**
	<p>Converts an byte array into an object.</p>
	@param		pByteArray	byte array
	@return					Object
	@exception	IOException	if input stream goes wrong
	@exception	ClassNotFoundException	if object class not found
	*/
    public final static Object byteArrayToObject(byte[] pByteArray) throws IOException, ClassNotFoundException {
    	Object wObject	= null;
		ByteArrayInputStream wByteArrayInputStream = new ByteArrayInputStream(pByteArray);
		// The constructor reads the stream header, so an empty array throws EOFException; a null
		// array throws NullPointerException.
		ObjectInputStream wObjectInputStream = new ObjectInputStream(wByteArrayInputStream);
		// Only the first object in the array is read; any further bytes are ignored.
		wObject = wObjectInputStream.readObject();
		wObjectInputStream.close();
		wByteArrayInputStream.close();
		return wObject;
	}
}
