package com.ralletra.io.file;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;

/**
 * File write helpers.
 */
public final class Write {

    // string write	
	///////////////////////////////////
	
	/**
	 * int bufferSize = STRING_BUFFER_SIZE<br>
	 * String path
	 */
    public final static void writeString(String path, String data) throws IOException {
    	writeString(new java.io.File(path), data, File.STRING_BUFFER_SIZE);
    }
    
    /**
     * String path<br>
     * int bufferSize
     */
    public final static void writeString(String path, String data, int bufferSize) throws IOException {
    	writeString(new java.io.File(path), data, bufferSize);
    }

	/**
	 * int bufferSize = STRING_BUFFER_SIZE<br>
	 * File file
	 */
    public final static void writeString(java.io.File file, String data) throws IOException {
    	writeString(file, data, File.STRING_BUFFER_SIZE);
    }

    /**
     * File file <br>
     * int bufferSize
     */
   public final static void writeString(java.io.File file, String data, int bufferSize) throws IOException {
        // This overload opens through FileWriter, which uses the platform default charset. The
        // charset overloads fix the encoding.
        FileWriter writer = null;
        BufferedWriter bufferedWriter = null;

        // Null data returns before the file is opened, so an existing file is left as is. An empty
        // string truncates it.
        if (null == data) {
            return;
        }
        
        try {
            writer = new FileWriter(file, false);
            bufferedWriter = new BufferedWriter(writer, bufferSize);
            bufferedWriter.write(data);
        } finally {
        	// Closing the BufferedWriter flushes and closes the wrapped writer, so writer is
        	// cleared to avoid a second close. The writer is closed directly only when the wrapper
        	// was never built.
        	if (null != bufferedWriter) {
        		bufferedWriter.close();
	            writer = null;
        	}
        	
        	if (null != writer) {
	            writer.close();
        	}
        }
    }
    	
	/**
	 * writes data to string file path with the given charset
	 * <br>
	 * <b>buffer settings:</b> use default buffer size
	 */
    public final static void writeString(String path, String data, String charset) throws IOException {
    	writeString(new java.io.File(path), data, File.STRING_BUFFER_SIZE, charset);
    }
    
	/**
	 * writes data to string file path with the given charset
	 * <br>
	 * <b>buffer settings:</b> set custom buffer size
	 */
    public final static void writeString(String path, String data, int bufferSize, String charset) throws IOException {
    	writeString(new java.io.File(path), data, bufferSize, charset);
    }
    
	/**
	 * writes data to file with the given charset
	 * <br>
	 * <b>buffer settings:</b> use default buffer size
	 */
    public final static void writeString(java.io.File file, String data, String charset) throws IOException {
    	writeString(file, data, File.STRING_BUFFER_SIZE, charset);
    }
    
	/**
     * writes data to file with the given charset
     * <br>
     * <b>buffer settings:</b>
     * set custom buffer size
     */
    public final static void writeString(final java.io.File file, String data, int bufferSize, String charset) throws IOException {
        FileOutputStream fileOutputStream = null;
    	OutputStreamWriter outputStreamWriter = null;
    	BufferedWriter bufferedWriter = null;
        
        if (null == data) {
            return;
        }
        
        try {
            fileOutputStream = new FileOutputStream(file, false);
            // An unknown charset name throws here after the file was already truncated. The
            // finally then closes only the bare stream.
            outputStreamWriter = new OutputStreamWriter(fileOutputStream, charset);
            bufferedWriter = new BufferedWriter(outputStreamWriter, bufferSize);
            bufferedWriter.write(data);
        } finally {
        	// Only the outermost layer that was built is closed, because it closes the layers
        	// beneath it. Each inner reference is cleared so nothing is closed twice.
        	if (null != bufferedWriter) {
        		bufferedWriter.close();
	            outputStreamWriter = null;
	            fileOutputStream = null;
        	}
            
            if (null != outputStreamWriter) {
	            outputStreamWriter.close();
	            fileOutputStream = null;
    		}
            
            if (null != fileOutputStream) {
            	fileOutputStream.close();
    		}
        }
    }

	// object write
	///////////////////////////////////
	
	/**
	 * set default buffer size
	 */
    public final static void writeObject(String path, Object object) throws IOException {
    	writeObject(path, object, File.OBJECT_BUFFER_SIZE);
	}

    /**
     * set custom buffer size
     */
    public final static void writeObject(String path, Object object, int bufferSize) throws IOException {
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        
        try {
            // A null object is not rejected and is written as a null reference.
            fileOutputStream = new FileOutputStream(path, false);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream, bufferSize);
            objectOutputStream = new ObjectOutputStream(bufferedOutputStream);
            // The object and everything it references must be Serializable, otherwise this throws
            // after the file was truncated.
            objectOutputStream.writeObject(object);
        } finally {
        	if (null != objectOutputStream) {
        		// Closing the object stream flushes the buffered bytes through to the file.
        		objectOutputStream.close();
	            bufferedOutputStream = null;
	            fileOutputStream = null;
        	}
            
            if (null != bufferedOutputStream) {
	            bufferedOutputStream.close();
	            fileOutputStream = null;
            }
            
            if (null != fileOutputStream) {
            	fileOutputStream.close();
            }
        } // finally
    }
        
	// byte write
	///////////////////////////////////
    
	/**
     * writes the whole byte array
     */
    public final static void writeBytes(String fileName, byte[] data) throws IOException {
    	// A null array returns before the file is opened.
    	if (null == data) {
    		return;
    	}
    	writeBytes(new java.io.File(fileName), data, 0, data.length);
    }
    
	/**
     * writes the whole byte array
     */
    public final static void writeBytes(java.io.File file, byte[] data) throws IOException {
    	if (null == data) {
    		return;
    	}
    	writeBytes(file, data, 0, data.length);
    }
    
	/**
	 * writes fileSize bytes starting at offset
	 */
    public final static void writeBytes(String fileName, byte[] data, int offset, int fileSize) throws IOException {
    	java.io.File file = new java.io.File(fileName);
    	writeBytes(file, data, offset, fileSize);
    }
    
	/**
     * writes fileSize bytes starting at offset; the size is cut at the end of data
     */
    public final static void writeBytes(java.io.File file, byte[] data, int offset, int fileSize) throws IOException {
        FileOutputStream fileOutputStream = null;

        // A negative size is rejected before the file is opened, so nothing is truncated.
        if (fileSize < 0)
        	throw new IOException("File size is negative!");
  
        // The size is clamped to the end of data, e.g. length 10, offset 4, fileSize 8 gives 6
        // bytes. An offset beyond the length leaves a negative size, so write throws after the
        // file was opened.
        if (offset + fileSize > data.length)
        	fileSize = data.length - offset;
        
        try {
            fileOutputStream = new FileOutputStream(file, false);
			fileOutputStream.write(data, offset, fileSize);
        } finally {
			if (null != fileOutputStream) {
				fileOutputStream.close();
			}
        }
    }
}
