package com.ralletra.io.zip;

import com.ralletra.io.stream.Stream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * encapsulates the static method for unpacking
 */
public class Unpack {

    /**
     * unpacks all the files of a zip file to the directory destination.
     *
     * @param zip the file storage to unpack
     * @param destination the destination directory where the files of the zip file will be unpacked to.
     *                    If this parameter is null the zip file will be unpacked in the actual directory.
     * @throws IOException unpacking was not successful
     */
    public static void all(File zip, File destination) throws IOException {
        ZipFile zipFile = new ZipFile(zip);
        Enumeration enumeration = zipFile.entries();
        InputStream inputStream;
        OutputStream outputStream;
        File realFile, directory;

        // every entry must stay inside this directory
        String basePath = (destination != null ? destination : new File(".")).getCanonicalPath();
        // Appending the separator makes the prefix test match whole path segments, so for base
        // "/data/out" a sibling such as "/data/outX" does not pass.
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        
        try {
            while(enumeration.hasMoreElements()) {
                ZipEntry entry = (ZipEntry)enumeration.nextElement();
            
                // if the given destination parameter is null then all the files will be unpacked in the current directory
                if(destination!= null){
                    realFile = new File(destination, entry.getName());
                }else{
                    realFile = new File(entry.getName());
                }

                // Canonical paths resolve ".." and symbolic links, so an entry like "../x" is
                // rejected before anything is written for it.
                String realPath = realFile.getCanonicalPath();
                // The base itself is allowed, e.g. an entry "./" that resolves to the destination
                // directory.
                if(!realPath.equals(basePath) && !realPath.startsWith(basePrefix)) {
                    throw new IOException("Entry is outside of the target directory: " + entry.getName());
                }
            
                // if it is a directory we must create it in the file system otherwise it must contain a file -
                // latter we create the appropriate directories and unpack the file
                if(entry.isDirectory()){
                    // mkdirs returns false when the directory already exists, so that case is
                    // accepted and only a missing directory fails.
                    if(!realFile.mkdirs()) {
                        if(!realFile.isDirectory()) {
                            throw new IOException("Error creating directory: " +realFile);
                        }
                    }
                
                }else{
                    // A null parent means the file goes straight into the current directory, so
                    // nothing needs creating.
                    directory = realFile.getParentFile();
                    if(directory != null && !directory.exists()) {
                        if(!directory.mkdirs()) {
                            if(!realFile.isDirectory()) {
                                throw new IOException("Error creating directory: " +directory);
                            }
                        }
                    }

                    // use of encapsulated static class for copy the stream
                    inputStream = zipFile.getInputStream(entry);
                    // Nested finally blocks close the output first and then the entry stream, even
                    // when the copy throws.
                    try {
                        outputStream = new BufferedOutputStream(new FileOutputStream(realFile),8196);
                        try {
                            Stream.copy(inputStream,outputStream,8196);
                        } finally {
                            outputStream.close();
                        }
                    } finally {
                        inputStream.close();
                    }
                }
            }
        } finally {
            zipFile.close(); // on success and on error
        }
        
    }

}
