/*
 * Starts the application and serves its UI text and images. At class load it reads the resource
 * bundle and exits the program if the bundle is missing. getString looks up localized strings and
 * returns null for absent keys. main builds the window and then its start page on the Swing event
 * thread.
 */
package com.tallenex.jding;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * The main class of JDing that starts the application. With the <code>JDing</code>
 * class are all constants for the UI defined.
 */
public class JDing
{
    public static final String NAME          = "JDing";
    public static final String VERSION       = "1.2";
    public static final String COPYRIGHT     = "(c) 2005-2007 by Example Works";

    public static final String PREFIX_MENU    = "menu.";
    public static final String PREFIX_ERROR   = "error.";
    public static final String PREFIX_ABOUT   = "about.";
    public static final String PREFIX_SEARCH  = "search.";

    public static final String SUFFIX_LABEL   = ".label";
    public static final String SUFFIX_TOOLTIP = ".tooltip";
    public static final String SUFFIX_IMAGE   = ".image";

    public static final String SUFFIX_FILE    = ".file";
    
    protected static ResourceBundle resources;

    static
    {
        try
        {
            resources = ResourceBundle.getBundle("resources.JDing",
                                                 Locale.getDefault());            
        }
        catch (MissingResourceException mre)
        {
            // With no bundle, every later getString call would fail, so the program exits with
            // status 1.
            System.err.println("resources/JDing.properties not found");
            System.exit(1);
        }
    }
    
    protected static String getString(String pKey)
    {
        String str;

        try
        {
            str = resources.getString(pKey);
        }
        catch (MissingResourceException mre)
        {
            // A missing key is not fatal, so callers such as the menu labels must cope with a null
            // label.
            str = null;
        }

        return str;
    }
    
    public static ImageIcon getImageIcon(String path, String description)
    {
        // The path is resolved relative to this class's package unless it starts with a slash.
        URL imgURL = JDing.class.getResource(path);

        if (imgURL != null)
        {
            return new ImageIcon(imgURL, description);
        }
        else
        {
            System.err.println("Couldn't find file: " + path);

            return null;
        }
    }
    
    public static void main(String[] args)
    {
        SwingUtilities.invokeLater(
            new Runnable()
            {
                public void run()
                {
                    // GUI must come first, because the HTML constructor fetches the editor pane
                    // through GUI.getHTML, which relies on the instance stored by the GUI
                    // constructor.
                    new GUI();
                    new HTML();
                }
            }
        );
    }
}
