package com.ralletra.io.zip.filter;

/**
 * this filter class isn't neccessary in the classpath
 * but there's always a filter at hand for some purpose
 *
 */
public class All implements ZipFilterInterface {

    /**
     * returns always true
     *
     * @param name the name of the file that is intended to part of the zip file
     * @return always true
     */
    public boolean accept(String name) {
        // Accepts every name, so with this filter every entry is included.
        return true;
    }

}
