package com.ralletra.io.file;

import java.io.IOException;

/**
 * Take care for hassles with all kind of file handling
 */
public final class File {

    /**
     * Default read/write byte buffer size
     */
    public static int FILE_BUFFER_SIZE = 32768; // 2^15

    /**
     * Default String buffer size
     */
    public static int STRING_BUFFER_SIZE = 32768;

    /**
     * Default Object buffer size
     */
    public static int OBJECT_BUFFER_SIZE = 32768;

    /**
     * Calculate the absolute path.
     *
     * @param aRelative     relative path
     * @param aCurrentDir   base path
     * @return absolute path
     */
    public final static String absolutePath(String aRelative,
                                            String aCurrentDir) {

        // A null relative path yields the base path itself. An empty one throws
        // StringIndexOutOfBoundsException at charAt(0).
        if (aRelative == null) {
            return aCurrentDir;

        } else if (aRelative.charAt(0) == '.') { //rel path name begins with . (dot)

            // if path begins with .. (dot,dot)
            if (aRelative.startsWith("..")) {

                // Only the two dots are cut, so the separator after them stays: "../x" against
                // "/a/b" gives "/a" + "/x" = "/a/x".
                return parentPath(aCurrentDir) + aRelative.substring(2, aRelative.length());

            } else { // path name begins with one dot, which is dropped

                // "./x" against "/a/b" gives "/a/b" + "/x"; the remainder is appended without
                // adding a separator.
                return aCurrentDir + aRelative.substring(1, aRelative.length());
            }

            // if not absolute path name
        } else if (aRelative.charAt(0) != '/' && aRelative.charAt(0) != '\\' && aRelative.indexOf(":") == -1) {

            // A leading slash or backslash, or any colon as in a drive letter, marks the path as
            // absolute; everything else is joined with the platform separator.
            return aCurrentDir + java.io.File.separator + aRelative;

        } else {//absolute path name

            return aRelative;
        }
    } // absolutePath()

    /**
     * Get parent path.
     *
     * If no parent path is given, this method will return a 'void'
     * (not null) String. If the parent path is '/' or '\', that what you
     * will get.
     *
     * @param aPath path name
     * @return parent path
     */
    public final static String parentPath(String aPath) {

        if (aPath == null || aPath.equals("")) {

            return "";
        }

        int nEndIndex = aPath.length() - 1;
        char cEndChar = aPath.charAt(nEndIndex);

        // strip trailing separators
        while (cEndChar == '/' || cEndChar == '\\') {

            // Trailing separators are stripped first, so "/a/b/" becomes "/a/b" and then yields
            // "/a".
            aPath = aPath.substring(0, nEndIndex);

            // The path held only separators, such as "/" or "//", so that separator is returned as
            // the root.
            if (--nEndIndex < 0) {

                // indicate the top root
                return String.valueOf(cEndChar);
            }

            cEndChar = aPath.charAt(nEndIndex);
        }

        // A forward slash wins; backslashes are searched only when the path has no forward slash.
        int nLastIndex = aPath.lastIndexOf('/');

        if (nLastIndex == -1) {

            nLastIndex = aPath.lastIndexOf('\\');
        }

        if (nLastIndex != -1) {

            aPath = aPath.substring(0, nLastIndex);
        }

        return aPath;

    } // parentPath()

    /**
     * Calculate the canonical working directory
     *
     * @param aPath base path
     * @return canonical working directory
     */
    public final static String getPath(String aPath) {

        java.io.File tDir = new java.io.File(aPath);

        // Returns null both for a path that is not an existing directory and when canonicalisation
        // fails.
        if (!tDir.isDirectory()) { // path directory must exist.
            return null;
        }

        String sPath = null;

        try {

            sPath = tDir.getCanonicalPath();

        } catch (Exception e) {

            sPath = null;
        }

        return sPath;
    } // getPath()

    /**
     * Check the directory is existed or not.
     * If the directory does not exist, then try to create it.
     *
     * @param aDir directory
     * @return check result
     */
    public final static boolean checkPath(java.io.File aDir) {

        if (!aDir.exists()) {

            if (aDir.canWrite()) {

                return false;

            } else {

                // create directory
                return aDir.mkdirs();
            }
        }

        return true;
    } // checkPath()

    /**
     * Check the directory is existed or not.
     * If the directory does not exist, then try to create it.
     *
     * @param aPath directory path
     * @return check result
     */
    public final static boolean checkPath(String aPath) {

        return checkPath(new java.io.File(aPath));
    } // checkPath()

    /**
     * Delete all files in the path.
     *
     * @param aPath directory path
     * @return check result
     */
    public final static boolean cleanDir(String aPath) {

        java.io.File tDir = new java.io.File(aPath);

        if (tDir.exists()) {

            if (!tDir.canWrite()) {

                return false;
            }

            // Only direct entries are deleted, and a non-empty subdirectory fails to delete.
            // Delete results are ignored, so true means the listing worked, not that the directory
            // is now empty.
            java.io.File[] fs = tDir.listFiles();

            if (fs == null) { // a file or an unreadable dir

                return false;
            }

            for (int i = 0; i < fs.length; i++) {

                fs[i].delete();
            }

            return true;

        } else {

            // A missing directory is created instead, together with its parents.
            return tDir.mkdirs();
        }
    } // cleanDir()

    /**
     * Check the existence of a "xml" file, that is accessible.
     *
     * The method by default creates a new xml file with the root block
     * in it.
     *
     * @param aFile a file
     * @param aRootString string containing the root node
     * @return check result
     */
    public final static boolean checkXMLFile(java.io.File aFile, String aRootString) {

        boolean bRet = true; // presume we are able to create the root node

        // An existing file counts as valid without its content being read.
        if (!aFile.exists()) { // not exists -> try to set new file

            java.io.File tParent = aFile.getAbsoluteFile().getParentFile();

            if (!tParent.canWrite()) { // nope cannot create anything

                return false;
            }

            // should we create a root?
            if (aRootString == null) {

                // Without a root name, the new file is created empty.
                aRootString = "";

            } else {

                aRootString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" +
                    aRootString +
                    ">\n" +
                    "\t<!-- generated by la-Lib -->\n" +
                    "</" +
                    aRootString +
                    ">";
            }

            try {
                // write the new file
                Write.writeString(aFile, aRootString);

            } catch (Exception eFile) {

                // Any exception while writing, not just IOException, is reported as false.
                bRet = false;
            }
        }

        return bRet;

    } // checkXMLFile()

    /**
     * Calculate the file size.
     *
     * @param aPath file path
     * @return file size
     */
    public final static long getFileSize(String aPath) {

        return new java.io.File(aPath).length();
    } // getFileSize()

    /**
     * Calculate the file size.
     *
     * @param aFile file
     * @return file size
     */
    public final static long getFileSize(java.io.File aFile) {

        return aFile.length();
    } // getFileSize()

    /**
     * Check the canonical path name of two file is same or not.
     *
     * @param aFilePath1 file
     * @param aFilePath2 file
     * @return check result
     */
    public final static boolean equals(String aFilePath1, String aFilePath2) {

        return equals(new java.io.File(aFilePath1), new java.io.File(aFilePath2));
    } // equals

    /**
     * Check the canonical path name of two file is same or not.
     *
     * @param aFile1 file
     * @param aFile2 file
     * @return check result
     */
    public final static boolean equals(java.io.File aFile1, java.io.File aFile2) {

        java.io.File tCanonicalFile1;
        java.io.File tCanonicalFile2;

        try {
            tCanonicalFile1 = aFile1.getCanonicalFile();
            tCanonicalFile2 = aFile2.getCanonicalFile();

        } catch (IOException eIO) {

            return false;
        }

        // Canonical files resolve "." and ".." segments and symbolic links, so two spellings of
        // one file compare equal; a path that cannot be resolved is never equal.
        return tCanonicalFile1.equals(tCanonicalFile2);
    } // equals()

} // File
