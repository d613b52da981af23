package com.ralletra.io.file;

/**
 * Make directories(s).
 */
public final class Mkdir {
    /**
     * Make this path
     *
     * @param aPath path
     * @return true if path and sub path were created
     */
    public final static boolean mkdirs(String aPath) {
        // mkdirs returns false when the directory already exists, so false does not always mean
        // failure.
        return (new java.io.File(aPath)).mkdirs();

    } // mkdirs()

    /**
     * Make this path
     *
     * @param aPath path
     * @return true if path and sub path were created
     */
    public final static boolean mkdirs(java.io.File aPath) {
        return aPath.mkdirs();

    } // mkdirs()

    /**
     * Make the last item of the path
     *
     * @param aPath path
     * @return true if last sub path was created
     */
    public final static boolean mkdir(String aPath) {
        // mkdir creates only the last element and fails when the parent is missing.
        return (new java.io.File(aPath)).mkdir();

    } // mkdir()

    /**
     * Make the last item of the path
     *
     * @param aPath path
     * @return true if last sub path was created
     */
    public final static boolean mkdir(java.io.File aPath) {
        return aPath.mkdir();

    } // mkdir()

} // Mkdir
