package com.ralletra.io.file;

/**
 * Delete a file.
 */
public final class Delete {
    /**
     * Delete this file
     *
     * @param aFile file
     * @return true if the file was deleted
     */
    public final static boolean delete(java.io.File aFile) {
        return aFile.delete();

    } // delete()

} // Delete
