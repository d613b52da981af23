package com.ralletra.io.file;

import com.ralletra.buffer.FIFO;
import com.ralletra.io.filter.AllDirectories;
import com.ralletra.io.filter.AllFiles;
import com.ralletra.io.filter.FileFilterInterface;

/**
 * File and directory list retrieving.
 */
public final class List {
    // STATIC

    /**
     * Get a files and directories list.
     *
     * @param aDir DIR
     * @return files and directories array
     */
    public final static java.io.File[] getList(String aDir) {
        // Returns null when aDir is not a directory or cannot be read; the order of entries is not
        // specified.
        return (new java.io.File(aDir)).listFiles();
    } // getList()

    /**
     * Get a files and directories list.
     *
     * @param aDir DIR
     * @param aRecursive do directory recursive list
     * @return files and directories array
     */
    public final static java.io.File[] getList(String aDir, boolean aRecursive) {
        java.io.File[] fromDir = getList(aDir);
        if (aRecursive && fromDir != null) {

            // length is fixed at the start, so entries appended by a recursive call are not
            // visited again; that call has already expanded them.
            for (int i = 0, length = fromDir.length; i < length; i++) {
                if (fromDir[i].isDirectory()) {
                    java.io.File[] tmpDirs = getList(fromDir[i].getAbsolutePath(), true);
                    // An unreadable subdirectory gives null and adds nothing.
                    if (tmpDirs != null && tmpDirs.length != 0) {
                        // Each subtree is appended after the current array, so top-level entries
                        // come first and deeper entries follow in visiting order.
                        java.io.File[] newList = new java.io.File[fromDir.length + tmpDirs.length];
                        System.arraycopy(fromDir, 0, newList, 0, fromDir.length);
                        System.arraycopy(tmpDirs, 0, newList, fromDir.length, tmpDirs.length);
                        fromDir = newList;
                    }
                }
            }
            return fromDir;
        }
        return fromDir;
    } // getList()

    /**
     * Get a file and directory list.
     *
     * @param aDir DIR
     * @param aFilter file filter
     * @return a List of File and Directory
     */
    public final static java.io.File[] getList(final String aDir, final FileFilterInterface aFilter) {
        return getList(aDir, aFilter, false);
    } // getList()

    /**
     * Get a file and directory list.
     *
     * @param aDir DIR
     * @param aFilter file filter
     * @param aRecursive do directory recursive list
     * @return a List of File and Directory
     */
    public final static java.io.File[] getList(final String aDir, final FileFilterInterface aFilter, final boolean aRecursive) {

        java.io.File[] fromDir = getList(aDir, aRecursive);

        // Without a filter the result is null, not the unfiltered listing.
        if (fromDir != null && aFilter != null) {

            FIFO tFIFO = new FIFO();

            for (int i = 0; i < fromDir.length; i++) {
                if (aFilter.accept(fromDir[i])) {
                    tFIFO.put(fromDir[i]);
                }
            }

            // The accepted entries are copied into an array sized to their exact count.
            int tFIFOSize = tFIFO.size();
            java.io.File[] tFileArray = new java.io.File[tFIFOSize];

            for (int i = 0; i < tFIFOSize; i++) {
                tFileArray[i] = (java.io.File) tFIFO.get();
            }

            return tFileArray;
        }
        return null;
    } // getList()

    /**
     * Get an array of only files.
     * This method does not work recursive.
     *
     * @param aPath path
     * @return files array
     */
    public final static java.io.File[] getFiles(final String aPath) {

        return getList(aPath, new AllFiles());
    } // getFiles()

    /**
     * Get an array of only files.
     *
     * @param aPath path
     * @param aRecursive do directory recursive list
     * @return files array
     */
    public final static java.io.File[] getFiles(final String aPath, final boolean aRecursive) {

        return getList(aPath, new AllFiles(), aRecursive);
    } // getFiles()

    /**
     * Get an array of only directories
     * This method does not work recursive.
     *
     * @param aPath path
     * @return directories array
     */
    public final static java.io.File[] getDirectories(final String aPath) {

        return getList(aPath, new AllDirectories());
    } // getDirectories()

    /**
     * Get an array of only directories.
     *
     * @param aPath path
     * @param aRecursive do directory recursive list
     * @return directories array
     */
    public final static java.io.File[] getDirectories(final String aPath, final boolean aRecursive) {

        return getList(aPath, new AllDirectories(), aRecursive);
    } // getDirectories()

} // List
