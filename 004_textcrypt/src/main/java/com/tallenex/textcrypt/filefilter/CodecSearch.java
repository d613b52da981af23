/*
 * Filter for the codec scan: it accepts only regular files whose name ends in .class. The match is
 * case-sensitive, so a file ending in .CLASS is skipped.
 */
package com.tallenex.textcrypt.filefilter;

import com.ralletra.io.filter.FileFilterInterface;

import java.io.File;

// =========================================================================  //
// =                             SEARCH FOR CODECS                         = //
// =========================================================================  //
    
public class CodecSearch implements FileFilterInterface
{

 public  boolean accept(File file)
 {
    return file.isFile() && file.getName().endsWith(".class");
 } // EndOfFunction
 
} // EndOfClass
