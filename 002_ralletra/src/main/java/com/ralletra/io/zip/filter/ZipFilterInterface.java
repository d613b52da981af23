package com.ralletra.io.zip.filter;

/**
 * an optional interface that can be used to determine
 * which file to load and which file not so
 *
 */
public interface ZipFilterInterface {

    /**
     * returns true if the name in the zip file is intended to be part of it
     * @param name the name of the file that is intended to part of the zip file
     * @return true if the given file name should be part of the zip file
     */
    public boolean accept(String name);

}
