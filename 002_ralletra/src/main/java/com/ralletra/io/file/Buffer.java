package com.ralletra.io.file;

import com.ralletra.exception.FileException;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Set up a file buffer.
 *
 * This facilitates many file read and write processes at once. All read
 * files are buffered and a later change may overwrite the old value. In
 * a special case you can decide that the change is also written to disk.
 *
 * Disk access is delegated to the <code>ThreadSafe</code>-class.
 */
public class Buffer {

    /**
     * All access to the shared table goes through this lock. It is public, and monitors are
     * reentrant, so a caller can hold it around several buffer calls to make them one step.
     */
    public static final Object LOCK_BUFFER = new Object();
    /**
     * Maps java.io.File keys to file contents. Keys compare by File.equals on the path as given,
     * so two spellings of one path are buffered separately.
     */
    private static Hashtable gsFileContainer;
    private static boolean gsInit = false;

    static {

        init();
    }

    /**
     * Implicit constructor.
     *
     * Initialization takes place in a static context.
     */
    public Buffer() {

        if (!gsInit) {
            init();
        }
    } // Buffer()

    /**
     * Initialize the internal file buffer.
     */
    private static synchronized void init() {

        // Keeps the static block and the constructors from creating a second table.
        if (gsInit) {
            return;
        }

        synchronized (LOCK_BUFFER) {

            gsFileContainer = new Hashtable();

            gsInit = true;
        }
    } // init()

    /**
     * Reload the internal file buffer.
     *
     * The method should only be used in case of emergency, because it will peacefully
     * ignore all files still waiting to be written to disk.
     */
    public static synchronized void reload() {

        synchronized (LOCK_BUFFER) {

            // Clearing the flag forces init() to replace the table, which drops all buffered
            // content, unwritten changes included.
            gsInit = false;
            init();
        }
    } // reload()

    /**
     * Gets a buffered file back.
     *
     * If we cannot read the file from our internal buffer, we will
     * get it from disk and record it into the buffer for next time.
     *
     * @param aFile location of the file
     * @return file contents
     * @exception FileException cannot read from disk
     */
    public static String read(java.io.File aFile) throws FileException {

        String sContent;

        synchronized (LOCK_BUFFER) {

            // The disk read happens outside the lock, so a slow read does not block other buffer
            // users.
            sContent = (String) gsFileContainer.get(aFile);
        }

        if (sContent == null) {

            // buffer miss -> read from disk
            sContent = ThreadSafe.read(aFile);

            synchronized (LOCK_BUFFER) {

                // content buffered by a write in the meantime is newer than the disk
                String sBuffered = (String) gsFileContainer.putIfAbsent(aFile, sContent);
                if (sBuffered != null) {

                    sContent = sBuffered;
                }
            }
        }

        return sContent;
    } // read()

    /**
     * Writes an object to the file buffer.
     *
     * The file can be written to disk if needed.
     *
     * NOTE: We can have the string content differently to the one on the disk. However
     * all read from buffer operations to the file between the put(..) and write()
     * will rely on the in-memory version of the file.
     *
     * @param aFile location of the file
     * @param aContent file contents
     * @param aForce force write to disk
     * @exception FileException cannot write to disk
     */
    public static void write(java.io.File aFile, String aContent, boolean aForce) throws FileException {

        // buffer the file
        synchronized (LOCK_BUFFER) {

            // The buffer is updated before any disk write, so readers see the new content even
            // when the disk write later fails.
            gsFileContainer.put(aFile, aContent);
        }

        if (aForce) {
            // now write that for sure to disk
            ThreadSafe.write(aFile, aContent);
        }
    } // write()

    /**
     * Write through object for compatibility to the real write method.
     *
     * The content is only buffered, not written to disk.
     *
     * @param aFile location of the file
     * @param aContent file contents
     * @exception FileException cannot write to disk
     */
    public static void write(java.io.File aFile, String aContent) throws FileException {

        write(aFile, aContent, false);
    } // write()

    /**
     * Writes buffered file content to disk.
     *
     * Note that the file must exist in the hashtable.
     *
     * @param aFile location of the file
     * @exception FileException cannot write to disk
     */
    public static void write(java.io.File aFile) throws FileException {

        synchronized (LOCK_BUFFER) {

            String sContent = (String) gsFileContainer.get(aFile);

            // Holding the lock during the disk write keeps the buffered content from changing
            // while it is written; content for an unbuffered file is null and is passed on as is.
            ThreadSafe.write(aFile, sContent);
        }
    } // write()

    /**
     * Write all files in the buffer to the disk.
     *
     * @exception FileException cannot write to disk
     */
    public static void writeAll() throws FileException {

        synchronized (LOCK_BUFFER) {

            Enumeration tKeys = gsFileContainer.keys();

            while (tKeys.hasMoreElements()) {

                // write(File) takes LOCK_BUFFER again, which is allowed because the monitor is
                // reentrant. The first failure stops the loop and leaves the remaining files
                // unwritten.
                write((java.io.File) tKeys.nextElement());
            }
        }
    } // writeAll()

    /**
     * Return number of buffered files
     *
     * @return number of buffered files
     */
    public static int size() {

        int tSize;

        synchronized (LOCK_BUFFER) {

            tSize = gsFileContainer.size();
        }

        return tSize;
    } // size()

    /**
     * Removes the file from the buffer.
     *
     * @param aFile location of the file
     */
    public static void remove(java.io.File aFile) {

        synchronized (LOCK_BUFFER) {

            gsFileContainer.remove(aFile);
        }
    } // remove()

    /**
     * Clears the buffer.
     *
     * Be careful using this method. No check for missing writes will
     * be done prior removal.
     */
    public static void clear() {

        synchronized (LOCK_BUFFER) {

            gsFileContainer.clear();
        }
    } // clear()

    /**
     * Returns a check result.
     *
     * @param aFile location of the file
     * @return true if the file exists in the buffer
     */
    public static boolean isFile(java.io.File aFile) {

        boolean bRet;

        synchronized (LOCK_BUFFER) {

            // Reports only buffered content; existence on disk is not checked.
            bRet = gsFileContainer.get(aFile) != null;
        }

        return bRet;
    } // isFile()

} // Buffer
