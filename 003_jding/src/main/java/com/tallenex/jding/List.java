package com.tallenex.jding;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * The <code>List</code> holds all informations about the dictionaries in the
 * dictionary directory.
 * <br>
 * They are:<br>
 * - Filename<br>
 * - Selected index in the main <i>Combobox</i><br>
 * - charset<br>
 */
public class List
{
    private static File[]       gsFiles;
    
    private static String[]     gsNames;
    
    private static String[]     gsCharsets;

    private static Properties   gsProperties;
    
    /** Index from the dictionary that is used */
    private static int          gsIndex = 0;

    /**
     * Runs once at class load. charset.properties maps a dictionary file name, extension included,
     * to its charset. It is read relative to the working directory, and any failure leaves the map
     * empty.
     */
    static
    {
        gsProperties = new Properties();

        try
        {
            FileInputStream in = new FileInputStream("dictionary" + File.separator +
                                                     "charset.properties");
            try
            {
                gsProperties.load(in);
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception ex)
        {
        }

        getList();
    }

    /**
     * Set the files, names and charsets of the dictionaries from the JDing 
     * <i>dictionary</i> directory.
     * @see ListFilter
     */
    private static void getList()
    {
        // Only entries accepted by ListFilter are listed.
        gsFiles = com.ralletra.io.file.List.getList("dictionary", new ListFilter());

        // A null or empty listing gives zero-length arrays, never null. size() is then 0 and every
        // getter returns null.
        if (gsFiles == null || gsFiles.length == 0)
        {
            gsFiles = new File[0];
            gsNames = new String[0];
            gsCharsets = new String[0];
            return;
        }

        gsNames = new String[gsFiles.length];
        gsCharsets = new String[gsFiles.length];

        for (int i = 0; i < gsFiles.length; i++)
        {
            String name = gsFiles[i].getName();
            // Only the last extension is dropped: "de-en.txt" gives "de-en" and "a.b.txt" gives
            // "a.b". Names without a dot stay as they are.
            int idx = name.lastIndexOf('.');

            if (idx != -1)
            {
                name = name.substring(0, idx);
            }

            gsNames[i] = name;
            // The charset is looked up by the full file name, not the shortened display name.
            String charset = gsProperties.getProperty(gsFiles[i].getName());
            
            if (charset == null) {
            	// Dictionaries without an entry default to ISO-8859-1.
            	charset = "ISO-8859-1";
            }

            gsCharsets[i] = charset;
        }
    }

    /**
     * The size (length) from the avaible dictionaries.
     * @return the size of the array from all dictionaries.
     */
    public static int size()
    {
        return gsNames.length;
    }

    /**
     * The name of the dictionary at the given index.
     * @param pIndex the index of the <code>JComboBox</code>.
     * @return the name of the dictionary or null.
     */
    public static String getName(int pIndex)
    {
        // Any index outside the list gives null, including a gsIndex set out of range.
        if (pIndex >= 0 && pIndex < gsNames.length)
        {
            return gsNames[pIndex];
        }

        return null;
    }

    /**
     * The name of the dictionary which is selected in the
     * <i>select</i> <code>JComboBox</code>.
     * @return the name of the selected dictionary.
     */
    public static String getName()
    {
        return getName(gsIndex);
    }

    /**
     * Get the file of the dictionary.
     * @param pIndex index from the selected combobox item.
     * @return the file of the dictionary or null.
     */
    public static File getFile(int pIndex)
    {
        if (pIndex >= 0 && pIndex < gsFiles.length)
        {
            return gsFiles[pIndex];
        }

        return null;
    }

    /**
     * The file (dictionary) which is selected in the
     * <i>select</i> <code>JComboBox</code>.
     * @return the file of the selected dictionary.
     */
    public static File getFile()
    {
        return getFile(gsIndex);
    }

    public static String getCharset(int pIndex)
    {
        // gsFiles and gsCharsets always have the same length, so this bound also covers
        // gsCharsets.
        if (pIndex >= 0 && pIndex < gsFiles.length)
        {
            return gsCharsets[pIndex];
        }

        return null;
    }

    public static String getCharset()
    {
        return getCharset(gsIndex);
    }

    /**
     *  Return the index of the selected dicitonary/file, which means that
     * the index of the <code>JCombobox</code> is returned.
     * @return the current selected index.
     */
    public static int getIndex()
    {
        return gsIndex;
    }

    /**
     * Sets the index of the dictionary/file that is selected in the <i>select</i>
     * <code>JComboBox</code>.
     * @param pIndex the selected index from the <i>select</i> JComboBox.
     */
    protected static void setIndex(int pIndex)
    {
        // No range check is done here; the getters return null for an index outside the list.
        gsIndex = pIndex;
    }
}
