package com.ralletra.io.file;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * File read helpers.
 */
public final class Read {
    //STATIC

    /**
     * Reads a file into a <code>String</code>.
     *
     * @param aFile file to read
     * @return file contents
     */
    public final static String readString(java.io.File aFile) throws IOException {

        BufferedReader tBufferedReader = new BufferedReader(new FileReader(aFile), File.STRING_BUFFER_SIZE);
        StringBuffer tContent = new StringBuffer();
        char[] tChars = new char[File.STRING_BUFFER_SIZE];

        try {

            for (int tRead; (tRead = tBufferedReader.read(tChars)) != -1;) {

                tContent.append(tChars, 0, tRead);
            }
        } finally {

            tBufferedReader.close();
        }
        return tContent.toString();
    } // readString(aFile)

} // Read
