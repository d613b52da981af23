/*
 * Filter for the add-on scan: it accepts only regular files whose name ends in .class, so
 * directories and other files stay out of the plugin list.
 */
package com.tallenex.textcrypt.filefilter;

import com.ralletra.io.filter.FileFilterInterface;

import java.io.File;

// =========================================================================  //
// =                       SEARCH FOR PLUGIN MODULES                       = //
// =========================================================================  //
  
public class AddonSearch implements FileFilterInterface
{

 public  boolean accept(File file)
 {
    return file.isFile() && file.getName().endsWith(".class");
 } // EndOfFunction
 
} // EndOfClass
