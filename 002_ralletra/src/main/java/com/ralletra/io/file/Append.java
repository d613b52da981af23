package com.ralletra.io.file;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;

/**
 * Static helpers that append to a file; every call opens the file in append mode and creates it
 * when missing.
 */
public final class Append {
    //STATIC

    /**
     * Appends a <code>String</code> to a file.
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aContent  <code>String</code> to append
     */
    public final static void appendString(String aFile, String aContent)
            throws IOException {

        appendString(new java.io.File(aFile), aContent, File.STRING_BUFFER_SIZE);

    } // appendString(aFile, aContent)

    /**
     * Appends a <code>String</code> to a file.
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aContent  <code>String</code> to append
     * @param aCapacity file <code>BufferedWriter</code> capacity
     */
    public final static void appendString(String aFile, String aContent,
                                          int aCapacity) throws IOException {

        appendString(new java.io.File(aFile), aContent, aCapacity);

    } // appendString(aFile, aContent, aCapacity)

    /**
     * Appends a <code>String</code> to a file.
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aContent  <code>String</code> to append
     */
    public final static void appendString(java.io.File aFile, String aContent)
            throws IOException {

        appendString(aFile, aContent, File.STRING_BUFFER_SIZE);

    } // appendString(aFile, aContent)

    /**
     * Appends a <code>String</code> to a file.
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aContent  <code>String</code> to append
     * @param aCapacity file <code>BufferedWriter</code> capacity
     */
    public final static void appendString(java.io.File aFile, String aContent,
                                          int aCapacity) throws IOException {

        FileWriter tFileWriter                           = null;
        BufferedWriter tBufferedWriter                   = null;

        // Null content returns before the file is opened, so no empty file is created.
        if (aContent == null) {
            return;
        }

        try {

            // The true flag appends at the end instead of truncating; the text is written in the
            // platform default encoding.
            tFileWriter = new FileWriter(aFile, true);
            // A capacity of zero or less makes BufferedWriter throw IllegalArgumentException; the
            // FileWriter is then closed by the second branch of the finally block.
            tBufferedWriter = new BufferedWriter(tFileWriter, aCapacity);

            tBufferedWriter.write(aContent);

        } finally {

            // Closing the buffered writer flushes it and closes the FileWriter beneath; nulling
            // both keeps the next branch from closing a second time.
            if (tBufferedWriter != null) {

                tBufferedWriter.close();
                tBufferedWriter = null;
                tFileWriter = null;
            }

            if (tFileWriter != null) {

                tFileWriter.close();
            }
        }
    } // appendString(aFile, aContent, aCapacity)

    /**
     * Appends a <code>String</code> to a file.
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aContent  <code>String</code> to append
     * @param aEncoding file encoding
     */
    public final static void appendString(String aFile, String aContent,
                                          String aEncoding) throws IOException {

        appendString(new java.io.File(aFile), aContent,
                File.STRING_BUFFER_SIZE, aEncoding);

    } // appendString(aFile, aContent, aEncoding)

    /**
     * Appends a <code>String</code> to a file.
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aContent  <code>String</code> to append
     * @param aCapacity file <code>BufferedWriter</code> capacity
     * @param aEncoding file encoding
     */
    public final static void appendString(String aFile, String aContent,
                                          int aCapacity, String aEncoding) throws IOException {

        appendString(new java.io.File(aFile), aContent, aCapacity, aEncoding);

    } // appendString(aFile, aContent, aCapacity, aEncoding)

    /**
     * Appends a <code>String</code> to a file.
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aContent  <code>String</code> to append
     * @param aEncoding file encoding
     */
    public final static void appendString(java.io.File aFile, String aContent,
                                          String aEncoding) throws IOException {

        appendString(aFile, aContent,
                File.STRING_BUFFER_SIZE, aEncoding);

    } // appendString(aFile, aContent, aEncoding)

    /**
     * Appends a <code>String</code> to a file.
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aContent  <code>String</code> to append
     * @param aCapacity file <code>BufferedWriter</code> capacity
     * @param aEncoding file encoding
     */
    public final static void appendString(java.io.File aFile, String aContent,
                                          int aCapacity, String aEncoding) throws IOException {

        // Same null rule as the default-encoding variant: nothing is opened for null content.
        if (aContent == null) {
            return;
        }

        FileOutputStream tFileOutputStream       = null;
        OutputStreamWriter tOutputStreamWriter   = null;
        BufferedWriter tBufferedWriter           = null;

        try {

            tFileOutputStream = new FileOutputStream(aFile, true);
            // An unknown encoding name throws UnsupportedEncodingException here, after the file
            // has been opened and possibly created empty; only the FileOutputStream is then
            // closed.
            tOutputStreamWriter = new OutputStreamWriter(tFileOutputStream, aEncoding);
            tBufferedWriter = new BufferedWriter(tOutputStreamWriter, aCapacity);

            tBufferedWriter.write(aContent);

        } finally {

            // Each branch closes the outermost stream that was built and nulls the ones beneath,
            // so exactly one close happens whatever step failed.
            if (tBufferedWriter != null) {

                tBufferedWriter.close();
                tBufferedWriter = null;
                tOutputStreamWriter = null;
                tFileOutputStream = null;
            }

            if (tOutputStreamWriter != null) {

                tOutputStreamWriter.close();
                tOutputStreamWriter = null;
                tFileOutputStream = null;
            }

            if (tFileOutputStream != null) {

                tFileOutputStream.close();
            }
        }
    } // appendString(aFile, aContent, aCapacity, aEncoding)

    /**
     * Appends a <code>Object</code> to a file.
     *
     * <br><br> The class must implement the serializable interface
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aObject   <code>Object</code> to append
     */
    public final static void appendObject(String aFile, Object aObject)
            throws IOException {

        appendObject(aFile, aObject, File.OBJECT_BUFFER_SIZE);

    } // appendObject(aFile, aObject)

    /**
     * Appends a <code>Object</code> to a file.
     *
     * <br><br> The class must implement the serializable interface
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aObject   <code>Object</code> to append
     * @param aCapacity file <code>BufferedOutputStream</code> capacity
     */
    public final static void appendObject(String aFile, Object aObject,
                                          int aCapacity) throws IOException {

        FileOutputStream tFileOutputStream                     = null;
        BufferedOutputStream tBufferedOutputStream             = null;
        ObjectOutputStream tObjectOutputStream                 = null;

        try {

            // create/open file; a file that holds objects already has the stream header
            final boolean tHasHeader = new java.io.File(aFile).length() > 0;
            // The length check above must run before this open, because opening in append mode
            // creates an empty file and would hide that none existed.
            tFileOutputStream = new FileOutputStream(aFile, true);
            tBufferedOutputStream = new BufferedOutputStream(tFileOutputStream, aCapacity);
            // An empty file gets a normal stream header. A non-empty file is assumed to start with
            // one already, so the header is replaced by reset(), which writes only a reset marker.
            // One ObjectInputStream reading from the start then sees a single header and can read
            // every appended object in turn. A non-empty file holding other data gives a stream
            // that cannot be read.
            tObjectOutputStream = !tHasHeader ? new ObjectOutputStream(tBufferedOutputStream)
                    : new ObjectOutputStream(tBufferedOutputStream) {

                        protected void writeStreamHeader() throws IOException {

                            reset();
                        }
                    };

            // write object to file
            tObjectOutputStream.writeObject(aObject);

        } finally {

            // Closing the object stream flushes the buffer into the file; the later branches only
            // run when construction stopped part way.
            if (tObjectOutputStream != null) {

                tObjectOutputStream.close();
                tObjectOutputStream = null;
                tBufferedOutputStream = null;
                tFileOutputStream = null;
            }

            if (tBufferedOutputStream != null) {

                tBufferedOutputStream.close();
                tBufferedOutputStream = null;
                tFileOutputStream = null;
            }

            if (tFileOutputStream != null) {

                tFileOutputStream.close();
            }
        }
    } // appendObject(aFile,aObject,aCapacity)

    /**
     * Appends bytes to a file.
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aContent  bytes to append
     */
    public final static void appendBytes(String aFile, byte[] aContent)
            throws IOException {

        // Null content is ignored silently here; the four-argument variants would throw on it when
        // reading its length.
        if (aContent == null) {

            return;
        }

        appendBytes(new java.io.File(aFile), aContent, 0, aContent.length);

    } // appendBytes(aFile, aContent)

    /**
     * Appends bytes to a file.
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aContent  bytes to append
     */
    public final static void appendBytes(java.io.File aFile, byte[] aContent)
            throws IOException {

        if (aContent == null) {
            return;
        }

        appendBytes(aFile, aContent, 0, aContent.length);

    } // appendBytes(aFile, aContent)

    /**
     * Appends bytes to a file.
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aContent  bytes to append
     * @param aOffset   start offset in the aContent byte array
     * @param aLength   effective byte array length
     */
    public final static void appendBytes(String aFile, byte[] aContent,
                                         int aOffset, int aLength) throws IOException {

        appendBytes(new java.io.File(aFile), aContent, aOffset, aLength);

    } // appendBytes(aFile, aContent, aLength)

    /**
     * Appends bytes to a file.
     *
     * <br><br>If the file doesn't exist, a new one will be created.
     *
     * @param aFile     file to append to
     * @param aContent  bytes to append
     * @param aOffset   start offset in the aContent byte array
     * @param aLength   effective byte array length
     */
    public final static void appendBytes(java.io.File aFile, byte[] aContent,
                                         int aOffset, int aLength) throws IOException {

        // Only a negative length is rejected here.
        if (aLength < 0) {

            throw new IOException("File size is negative!");
        }

        // A length running past the array end is clipped: offset 10 and length 100 on a 50-byte
        // array write 40 bytes.
        if (aOffset + aLength > aContent.length) {

            aLength = aContent.length - aOffset;
        }

        FileOutputStream tFileOutputStream        = null;

        try {

            // The file is opened, and created, even when the clipped length is zero.
            tFileOutputStream = new FileOutputStream(aFile, true);

            tFileOutputStream.write(aContent, aOffset, aLength);

        } finally {

            if (tFileOutputStream != null) {

                tFileOutputStream.close();
            }
        }
    } // appendBytes(aFile, aContent, aLength)

} // Append
