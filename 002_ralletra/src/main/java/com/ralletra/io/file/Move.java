package com.ralletra.io.file;

import java.io.IOException;

/**
 * File move operations.
 *
 * The file move operations write over existing files without asking the operator,
 * except the <i>moveSafe</i> variants.
 */
public final class Move {

    /**
     * Move a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of move operation
     */
    public final static boolean move(String aSource, String aTarget) {
        return move(new java.io.File(aSource), new java.io.File(aTarget), true);
    } // move(aSource, aTarget)

    /**
     * Move a file within a file system but does not overwrite an existing file.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of move operation
     */
    public final static boolean moveSafe(String aSource, String aTarget) {
        return move(new java.io.File(aSource), new java.io.File(aTarget), false);
    } // moveSafe(aSource, aTarget)

    /**
     * Move a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of move operation
     */
    public final static boolean move(java.io.File aSource, java.io.File aTarget) {
        return move(aSource, aTarget, true);
    } // move(aSource, aTarget)

    /**
     * Move a file within a file system but does not overwrite an existing file.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of move operation
     */
    public final static boolean moveSafe(java.io.File aSource, java.io.File aTarget) {
        return move(aSource, aTarget, false);
    } // moveSafe(aSource, aTarget)

    /**
     * Move a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @param aOverWrite Should we overwrite the target?
     * @return state of move operation
     */
    public final static boolean move(String aSource, String aTarget,
                                     boolean aOverWrite) {

        return move(new java.io.File(aSource), new java.io.File(aTarget), aOverWrite);
    } // move(aSource, aTarget, aOverWrite)

    /**
     * Move a file within a file system.
     *
     * The files exists test is executed only for aborting the move operation
     * in case the overwrite flag is <i>false</i>.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @param aOverWrite Should we overwrite the target?
     * @return state of move operation
     */
    public final static boolean move(java.io.File aSource, java.io.File aTarget,
                                     boolean aOverWrite) {

        // As in Copy.copy, only existing regular files are moved.
        if (!aSource.exists()) {
            return false;
        }

        if (!aSource.isFile()) {
            return false;
        }

        // if source is a file, target can also be a dir
        if (aTarget.isDirectory()) {

            // A directory target receives the source's file name.
            aTarget = new java.io.File(aTarget.getPath() + java.io.File.separator
                + aSource.getName());
        }

        if (!aOverWrite) {

            if (aTarget.exists()) {

                return false;
            }

        } else {

            if (aTarget.exists()) {

                // must check for the same file
                try {

                    // The same-file check must stay before the delete below; otherwise the source
                    // itself would be deleted when both names point to it.
                    if (aSource.getCanonicalFile()
                        .equals(aTarget.getCanonicalFile())) {

                        return true;
                    }

                    // The existing target is removed first because renameTo may refuse to replace
                    // a file on some platforms. The result of delete is ignored; a failure shows
                    // up as false from renameTo.
                    aTarget.delete();

                } catch (IOException eIO) {

                    return false;
                }
            }
        }

        // must be a valid rename operation
        return aSource.renameTo(aTarget);
    } // move(aSource, aTarget, aOverWrite)

    /**
     * Move a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of move operation
     */
    public final static boolean moveFile(String aSource, String aTarget) {

        // No existence or overwrite checks; the result is whatever renameTo reports.
        return new java.io.File(aSource).renameTo(new java.io.File(aTarget));
    } // moveFile(aSource, aTarget)

    /**
     * Move a file within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of move operation
     */
    public final static boolean moveFile(java.io.File aSource, java.io.File aTarget) {

        return aSource.renameTo(aTarget);
    } // moveFile(aSource, aTarget)

    /**
     * Move a folder within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of move operation
     */
    public final static boolean moveDir(String aSource, String aTarget) {

        return moveDir(new java.io.File(aSource), new java.io.File(aTarget));
    } // moveDir(aSource, aTarget)

    /**
     * Move a folder within a file system.
     *
     * @param aSource The source.
     * @param aTarget The target.
     * @return state of move operation
     */
    public final static boolean moveDir(java.io.File aSource, java.io.File aTarget) {

        // Directory moves rely on a single renameTo, which can fail, for example across file
        // systems, and then returns false without copying anything.
        if (!aSource.exists()) {
            return false;
        }

        if (!aSource.isDirectory()) {
            return false;
        }

        // An existing target is never merged into: the result is true only when it is the source
        // itself, and false otherwise.
        if (aTarget.exists()) {

            // must check for the same file
            try {

                if (!aSource.getCanonicalFile()
                    .equals(aTarget.getCanonicalFile())) {

                    return false;
                }

                return true;

            } catch (IOException eIO) {

                return false;
            }
        }

        // must be a valid rename operation
        return aSource.renameTo(aTarget);
    }
}
