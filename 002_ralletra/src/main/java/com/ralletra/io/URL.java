package com.ralletra.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URLConnection;

/**
 * Resolves file names against one base URL string; every call opens a fresh connection and nothing
 * is cached.
 */
public class URL {

    private String gPath = null;

    /**
     * Create a URL reader.
     *
     * A search for a file will use this URL as base plus the
     * supplied file name.
     *
     * @param aURL search base
     */
    public URL(java.net.URL aURL) {

        this(aURL.toString());
    }

    /**
     * Create a URL reader.
     *
     * A search for a file will use this String as base plus the
     * supplied file name.
     *
     * @param aString search base
     */
    public URL(String aString) {

        // URL as base directory, always ending with '/'
        gPath = aString;
        // The trailing slash makes every name resolve as a child: base "a/b" becomes "a/b/", so
        // "x.txt" gives "a/b/x.txt".
        if (!gPath.endsWith("/")) {
            gPath += '/';
        }
    } // URL()

    /**
     * Test if the file exists.
     *
     * Connections are closed at the end of the method.
     *
     * @param aName filename to check
     * @return true if file exists
     */
    public boolean exists(String aName) {

        // Existence means the stream could be opened; the finally block closes it again after the
        // return value is already fixed.
        InputStream tIs = null;

        try {

            tIs = getInputStream(aName);

            return true;

        } catch (IOException tException) {

            // Any IOException counts as missing, including the null name rejected in
            // getConnection().
            return false;

        } finally {

            if (null != tIs) {

                try {

                    tIs.close();

                } catch (IOException tException) { // cannot handle anything
                }
            }
        }
    } // exists()

    /**
     * Get the base path for the later search.
     *
     * @return base path
     */
    public String getBasePath() {

        return gPath;
    }

    /**
     * Get the last modified attribute of the file.
     *
     * @param aName filename
     * @return modification date in milliseconds since the epoch
     * @throws IOException cannot connect to the file
     */
    public long getLastModified(String aName) throws IOException {

        URLConnection tCon = getConnection(aName);
        // Asking for the modification time makes the connection connect, which can open its input
        // stream; that stream is closed just below.
        long tTimeLong = tCon.getLastModified();
        try {

            tCon.getInputStream().close(); // connecting opened it
        } catch (IOException e) {

            // nothing was opened
        }

        // file: connections may report no modification time, ask the file system instead
        if (0L == tTimeLong) {

            // The class is compared by name, so the internal JDK class need not be imported; other
            // protocols keep 0 as the result.
            if (tCon.getClass().getName().equals("sun.net.www.protocol.file.FileURLConnection")) {

                tTimeLong = new File(tCon.getURL().getFile()).lastModified();
            }
        }

        return tTimeLong;
    } // getLastModified()

    /**
     * Open a URL as input stream.
     *
     * @param aName file name
     * @return the stream
     */
    public InputStream getInputStream(String aName) throws IOException {

        URLConnection tCon = getConnection(aName);

        tCon.setDoInput(true);

        return tCon.getInputStream();
    } // getInputStream()

    /**
     * Open a URL as output stream.
     *
     * @param aName file name
     * @return the stream
     */
    public OutputStream getOutputStream(String aName) throws IOException {

        URLConnection tCon = getConnection(aName);

        tCon.setDoOutput(true);

        return tCon.getOutputStream();
    } // getOutputStream()

    /**
     * Get the complete search path.
     *
     * @return search path
     */
    @Override
    public String toString() {

        return getBasePath();
    } // toString()

    /**
     * Get a new connection to a file.
     *
     * @param aName name of the file.
     * @return connection
     */
    private URLConnection getConnection(String aName) throws IOException {

        // Throwing IOException rather than NullPointerException lets exists() report false for a
        // null name.
        if (null == aName) {

            throw new IOException("cannot search for null name");
        }

        try {

            // Plain string concatenation: the name is not escaped, so it must already be valid URL
            // syntax relative to the base.
            return (new java.net.URL(gPath + aName)).openConnection();

        } catch (MalformedURLException eMURL) {

            throw new IOException("bad relative path: " + aName);
        }
    } // getConnection()

} // URL
