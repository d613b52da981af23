package com.tallenex.jding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The <code>Config</code> class handles the JDing configuration. 
 * <br>
 * Here are stored:<br>
 * - Show the GUI status (show/hide statusbar)<br>
 * - If the searched word is case sensitive or not<br>
 * - If the matched word should be marked<br>
 */
public class Config
{
	/** 
	 * Holds the location and filename of the properties file
	 * in the user directory.
	 */
    private static File gsFile;

    /** Holds if the <code>File</code> exists or not */
    private static boolean gsIsFile;

    /** The global <code>Properties</code> instance for all methods and classes */
    public static Properties gsProp;

    /**
     * Runs once at class load. The file is the user directory plus JDing/config.properties, and
     * whether it exists is checked only here, so gsIsFile is never updated afterwards.
     */
    static
    {
        gsFile = new File(com.ralletra.system.System.getUserDir() + File.separator + "JDing" + File.separator +  "config.properties");
        gsIsFile = gsFile.exists();
        
        initProperties();
    }

    private synchronized static void initProperties()
    {
        gsProp= new Properties();

        // Without a stored file the properties start empty, and every getter falls back to its
        // default of true.
        if (gsIsFile)
        {
            Config.load(gsFile);
        }
    }

    public static void load(File pFile)
    {
        // Read errors are ignored; gsProp then keeps whatever it already held.
        try
        {
            synchronized (gsProp)
            {
                FileInputStream in = new FileInputStream(Config.gsFile);
                try
                {
                    gsProp.load(in);
                }
                finally
                {
                    in.close();
                }
            }
        }
        catch (IOException ex)
        {
            // NO Problem
        }
    }

    public static void save(File pFile)
    {
        // If the file was missing at class load, the parent directories are created so that the
        // FileOutputStream can open the file.
        if (!gsIsFile)
        {
            File parent = gsFile.getParentFile();
            if (parent != null)
            {
                parent.mkdirs();
            }
        }
        else if (!gsFile.canWrite())
        {
            // An existing file that cannot be written is left alone and nothing is saved.
            return;
        }

        try
        {
            synchronized (gsProp)
            {
                FileOutputStream out = new FileOutputStream(gsFile);
                try
                {
                    gsProp.store(out, "(c) 2005-2007 by Example Works");
                }
                finally
                {
                    out.close();
                }
            }
        }
        catch (IOException ex)
        {
            // NO Problem
        }
    }

    public static boolean isStatus()
    {
        String show;

        synchronized (gsProp)
        {
            show = gsProp.getProperty("gui.status");
        }

        // Only the exact string "false" gives false. A missing value or any other value counts as
        // true. The normalised value is written back so that the next save stores a valid entry.
        if (show != null && show.equals("false"))
        {
            gsProp.put("gui.status", "false"); // Possible an invalid value

            return false;
        }

        gsProp.put("gui.status", "true"); // This create a valid entry in config

        return true;
    }

    public static void setStatus(boolean pShow)
    {
        // This only changes memory; the value is written on the next save.
        gsProp.put("gui.status", String.valueOf(pShow));
    }
    
    public static boolean isIgnoreCase()
    {
        String show;
        
        synchronized (gsProp)
        {
            show = gsProp.getProperty("search.case");
        }
        
        if (show != null && show.equals("false"))
        {
            gsProp.put("search.case", "false"); // Possible an invalid value            
            return false;
        }
        
        gsProp.put("search.case", "true"); // This create a valid entry in config       
        return true;
    }
    
    public static void setIgnoreCase(boolean pShow)
    {
        gsProp.put("search.case", String.valueOf(pShow));
        // Case handling is persisted at once, unlike the gui status.
        save(gsFile);
    }
    
    public static boolean isMarkHit()
    {
        String show;
        
        synchronized (gsProp)
        {
            show = gsProp.getProperty("search.mark");
        }
        
        if (show != null && show.equals("false"))
        {
            gsProp.put("search.mark", "false"); // Possible an invalid value           
            return false;
        }
        
        gsProp.put("search.mark", "true"); // This create a valid entry in config        
        return true;
    }
    
    public static void setMarkHit(boolean pShow)
    {
        gsProp.put("search.mark", String.valueOf(pShow));
        // Marking is persisted at once, like case handling.
        save(gsFile);
    }
}
