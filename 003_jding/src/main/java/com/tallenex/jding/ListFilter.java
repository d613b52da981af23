package com.tallenex.jding;

import com.ralletra.io.filter.FileFilterInterface;

import java.io.File;

/**
 * The <code>ListFilter</code> implements the <code>FileFilterInterface</code> to search in 
 * the <i>dictionary</i> directory of JDing for database files.
 * <br>
 * It accepts files that are no directories, no properties files and not hidden.
 */
public class ListFilter
    implements FileFilterInterface
{
    public boolean accept(File pFile)
    {
        // The leading-dot test also excludes dot files on platforms where isHidden looks only at a
        // file attribute, such as Windows.
        if (pFile.isDirectory() || 
            pFile.getName().endsWith(".properties") || 
            pFile.isHidden() || 
            pFile.getName().charAt(0) == '.') 
        {
            return false;    
        }

        return true;
    }
}
