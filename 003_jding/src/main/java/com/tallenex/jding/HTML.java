package com.tallenex.jding;

import com.ralletra.desktop.Loader;
import com.ralletra.exception.NetException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JEditorPane;

/**
 * The <code>HTML</code> class sets HTML pages to the <code>JEditorPane</code>.
 * <br>
 * There are two ways implemented to set pages to the <code>JEditorPane</code>. The 
 * first loads an url and sets it to the <code>JEditorPane</code>; if the url
 * couldn´t be loaded a <code>NetException</code> is thrown.
 * <br>
 * The secound loads a HTML file from the internal HTML directory from JDing and sets it. 
 * If this file is missed too, a internal workaround from the class <code>HTML</code> is 
 * performed.
 */
public class HTML
{
    /** The url to load the online page */
    private static final String ONLINE  = "http://vendor.example/software/internal/donation.jsp";
    
    /** The name of the local html file */
    private static final String OFFLINE = "donation.html";

    /** The instance of the editorpane */
    private JEditorPane         html;

    /** The online status */
    private static boolean      gsOnline;

    static
    {
        init();
    }

    /**
     * The constructor <code>HTML</code> loads internally the offline page.
     */
    public HTML()
    {
        // This uses the editor pane owned by GUI, so a GUI must be built before any HTML instance.
        html = GUI.getHTML();

        setOfflinePage(OFFLINE);
    }

    /**
     * Set the URL for the <code>JEditorPane</code>.
     * @param pURL the URL of the page.
     */
    public HTML(String pURL)
            throws NetException
    {
        html = GUI.getHTML();

        try
        {
            // Load failures reach the caller as a NetException that carries the original exception
            // text.
            html.setPage(pURL);
        }
        catch (java.io.IOException ex)
        {
            throw new NetException("HTML.HTML: Unable to load the given URL\n" + ex);
        }
    }

    /**
     * Sets <code>gsOnline</code> to false.
     */
    private static synchronized void init()
    {
        gsOnline = false;
    }

    private void setOnlinePage(String pURL)
    {
        try
        {
            html.setPage(pURL);
        }
        catch (java.io.IOException ex)
        {
            HTML.setText();
        }
    }

    private void setOfflinePage(String pFile)
    {
        // The path
        if (Loader.isJar())
        {
            // Resources inside a jar always use '/', while files on disk use the platform
            // separator.
            pFile = "html/" + pFile;
        }
        else
        {
            pFile = "html" + File.separator + pFile;
        }

        InputStream is   = Loader.loadResource(pFile);
        
        if (is == null) 
        {
            // A missing resource shows the built-in page instead.
            HTML.setText();
            return;
        }

        BufferedInputStream bis = new BufferedInputStream(is);

        StringBuffer buf = new StringBuffer();
        int          chr;

        try
        {
            while ((chr = bis.read()) != -1)
            {
                // Each byte becomes the char of the same value, so the file is read as ISO-8859-1;
                // multi-byte characters come out as several characters.
                buf.append((char) chr);
            }

            html.setText(buf.toString());
        }
        catch (IOException ex)
        {
            HTML.setText();
        }
        finally
        {
            // Errors while closing are ignored; the page is already set at this point.
            try
            {
                if (bis != null)
                {
                    bis.close();
                }

                if (is != null)
                {
                    is.close();
                }
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * If the local file could not be loaded from the directory or the jar
     * archive, this workaround shows up in the html site.
     */
    protected static void setText()
    {
        String str = "<html><body>";
        str += "<h1><center>JDing</center></h1>";
        str += "<b>Version " + JDing.VERSION + "</b>";
        str += "<br><br><br>";
        str += "<i>" + JDing.COPYRIGHT + "</i>";

        GUI.getHTML().setText(str);
    }
}
