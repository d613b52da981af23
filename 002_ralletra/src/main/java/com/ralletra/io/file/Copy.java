package com.ralletra.io.file;

import com.ralletra.io.stream.Stream;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File copy operations.
 *
 * The copy operations write over existing files without asking the operator,
 * except the <i>copySafe</i> variants.
 */
public final class Copy {

    /**
     * Copies a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of copy operation
     */
    public final static boolean copy(String aSource, String aTarget) {
        return copy(new java.io.File(aSource), new java.io.File(aTarget),
                File.FILE_BUFFER_SIZE, true);
    } // copy(aSource, aTarget)

    /**
     * Copies a file within a file system but does not overwrite an existing file.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of copy operation
     */
    public final static boolean copySafe(String aSource, String aTarget) {
        return copy(new java.io.File(aSource), new java.io.File(aTarget),
                File.FILE_BUFFER_SIZE, false);
    } // copySafe(aSource, aTarget)

    /**
     * Copies a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @param aBufferSize The buffer size.
     * @return state of copy operation
     */
    public final static boolean copy(String aSource, String aTarget, int aBufferSize) {
        return copy(new java.io.File(aSource), new java.io.File(aTarget), aBufferSize, true);
    } // copy(aSource, aTarget, aBufferSize)

    /**
     * Copies a file within a file system but does not overwrite an existing file.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @param aBufferSize The buffer size.
     * @return state of copy operation
     */
    public final static boolean copySafe(String aSource, String aTarget, int aBufferSize) {
        return copy(new java.io.File(aSource), new java.io.File(aTarget), aBufferSize, false);
    } // copySafe(aSource, aTarget, aBufferSize)

    /**
     * Copies a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of copy operation
     */
    public final static boolean copy(java.io.File aSource, java.io.File aTarget) {
        return copy(aSource, aTarget, File.FILE_BUFFER_SIZE, true);
    } // copy(aSource, aTarget)

    /**
     * Copies a file within a file system but does not overwrite an existing file.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of copy operation
     */
    public final static boolean copySafe(java.io.File aSource, java.io.File aTarget) {
        return copy(aSource, aTarget, File.FILE_BUFFER_SIZE, false);
    } // copySafe(aSource, aTarget)

    /**
     * Copies a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @param aBufferSize The buffer size.
     * @return state of copy operation
     */
    public final static boolean copy(java.io.File aSource, java.io.File aTarget, int aBufferSize) {
        return copy(aSource, aTarget, aBufferSize, true);
    } // copy(aSource, aTarget, aBufferSize)

    /**
     * Copies a file within a file system but does not overwrite an existing file.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @param aBufferSize The buffer size.
     * @return state of copy operation
     */
    public final static boolean copySafe(java.io.File aSource, java.io.File aTarget, int aBufferSize) {
        return copy(aSource, aTarget, aBufferSize, false);
    } // copySafe(aSource, aTarget, aBufferSize)

    /**
     * Copies a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @param aBufferSize The buffer size.
     * @param aOverWrite Should we overwrite the target?
     * @return state of copy operation
     */
    public final static boolean copy(String aSource, String aTarget, int aBufferSize,
                                     boolean aOverWrite) {

        return copy(new java.io.File(aSource), new java.io.File(aTarget), aBufferSize, aOverWrite);
    } // copy(aSource, aTarget, aBufferSize, aOverWrite)

    /**
     * Copies a file within a file system.
     *
     * The files exists test is executed only for aborting the copy operation
     * in case the overwrite flag is <i>false</i>.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @param aBufferSize The buffer size.
     * @param aOverWrite Should we overwrite the target?
     * @return state of copy operation
     */
    public final static boolean copy(java.io.File aSource, java.io.File aTarget, int aBufferSize,
                                     boolean aOverWrite) {

        // Missing sources and directories return false before the target is touched.
        if (!aSource.exists()) {
            return false;
        }

        if (!aSource.isFile()) {
            return false;
        }

        // if source is a file, target can also be a dir
        if (aTarget.isDirectory()) {

            // A directory target receives the source's name: source "a/x.txt" copied to directory
            // "b" becomes "b/x.txt".
            aTarget = new java.io.File(aTarget.getPath() + java.io.File.separator + aSource.getName());
        }

        if (!aOverWrite) {

            if (aTarget.exists()) {

                return false;
            }

        } else {

            if (aTarget.exists()) {

                // must check for the same file
                try {

                    // Copying a file onto itself must be caught here, because opening the target
                    // for output would truncate the source before it is read. The same file is
                    // reported as copied.
                    if (aSource.getCanonicalFile().equals(aTarget.getCanonicalFile())) {

                        return true;
                    }

                } catch (IOException eIO) {

                    // If the canonical paths cannot be resolved, the copy is refused rather than
                    // risk that truncation.
                    return false;
                }
            }
        }

        return copyFile(aSource, aTarget, aBufferSize);

    } // copy(aSource, aTarget, aBufferSize, aOverWrite)

    /**
     * Copies a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of copy operation
     */
    public final static boolean copyFile(String aSource, String aTarget) {
        return copyFile(new java.io.File(aSource), new java.io.File(aTarget),
                File.FILE_BUFFER_SIZE);
    } // copyFile(aSource, aTarget)

    /**
     * Copies a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of copy operation
     */
    public final static boolean copyFile(java.io.File aSource, java.io.File aTarget) {
        return copyFile(aSource, aTarget, File.FILE_BUFFER_SIZE);
    } // copyFile(aSource, aTarget)

    /**
     * Copies a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @param aBufferSize The buffer size.
     * @return state of copy operation
     */
    public final static boolean copyFile(String aSource, String aTarget,
                                         int aBufferSize) {
        return copyFile(new java.io.File(aSource), new java.io.File(aTarget), aBufferSize);
    } // copyFile(aSource, aTarget, aBufferSize)

    /**
     * Copies a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @param aBufferSize The buffer size.
     * @return state of copy operation
     */
    public final static boolean copyFile(java.io.File aSource, java.io.File aTarget, int aBufferSize) {

        // Performs no existence, overwrite or same-file checks; the public copyFile overloads
        // overwrite freely.
        FileInputStream tIn = null;
        FileOutputStream tOut = null;

        boolean bRet = false;

        try {
            tIn = new FileInputStream(aSource);
            // Opening the output truncates an existing target at once, so a failed copy leaves it
            // partial or empty.
            tOut = new FileOutputStream(aTarget);

            Stream.copy(tIn, tOut, aBufferSize);

            bRet = true;

        } catch (IOException eIO) {

            // Every IOException, including one from Stream.copy, ends as false; the cause is not
            // kept.
            bRet = false;

        } finally {

            // Close failures are ignored and do not change a result that is already true.
            if (tOut != null) {

                try {
                    tOut.close();

                } catch (IOException eIO) {
                }
            }

            if (tIn != null) {

                try {
                    tIn.close();

                } catch (IOException eIO) {
                }
            }
        }

        return bRet;
    } // copyFile(aSource, aTarget, aBufferSize)

    /**
     * Copies a dir and all its content, dir and files, within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of copy operation
     */
    public final static boolean copyDir(String aSource, String aTarget) {
        return copyDir(new java.io.File(aSource), new java.io.File(aTarget));
    } // copyDir(aSource, aTarget)

    /**
     * Copies a dir and all its content, dir and files, within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of copy operation
     */
    public final static boolean copyDir(java.io.File aSource, java.io.File aTarget) {

        // A source that is not a directory, including a missing one, goes to copyFile, which
        // returns false when it cannot be opened.
        if (aSource.isDirectory()) {

            // if directory not exists, create it
            if (!aTarget.exists()) {

                // mkdir creates only the last level, so the target's parent must exist. Its result
                // is ignored; a failure shows up when the first entry is copied.
                aTarget.mkdir();
            }

            // list all the directory contents
            String files[] = aSource.list();

            if (files == null) {
                // list() returns null on an I/O error.
                return false; // unreadable
            }

            for (int i = 0; i < files.length; i++) {

                // construct the src and dest file structure
                java.io.File tSrc = new java.io.File(aSource, files[i]);
                java.io.File tDest = new java.io.File(aTarget, files[i]);

                //recursive copy
                if (!copyDir(tSrc, tDest)) {
                    // The first failure stops the walk; entries copied so far stay in place.
                    return false;
                }
            }

        } else {
            // if file, then copy it
            return copyFile(aSource, aTarget);
        }

        return true;
    } // copyDir(aSource, aTarget)
}
