package com.ralletra.system;

import java.awt.Image;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * <p>provide method for e.g. loading an Image both from
 * JAR and from a regular Java system. </p>
 * <p>To use this provide the class to load the file </p>
 * <p>Inside a JAR, resources are loaded relative to the classpath root;
 * otherwise they are loaded from the file system.</p>
 */
public class DynamicLoader {
 
    private Class gClass;
    private boolean gIsJar;

    /**
     * Class Constructor
     */
    public DynamicLoader(Class pClass) {
        gClass		= pClass;
        // The JAR check runs once here; later calls reuse the stored flag.
        gIsJar		= System.isJar(gClass);
    }

    /**
     * Class Constructor
     */
    public DynamicLoader(Object pObject) {
        // A null object throws NullPointerException.
        gClass		= pObject.getClass();
        gIsJar		= System.isJar(gClass);
    }

    /**
     * <p>Test for running as JAR</p>
     * @return	returns true for JAR, false for regular java
     */
    public boolean isJar() {
        return gIsJar;
    }

    /**
     * Load an image using pathnames as they would be written for
     * the files (without JAR specific parts.)
     *
     * @param pPathName - file path within package
     * @return return the image or null
     */
    public Image loadImage(String pPathName) {
    	ImageIcon wIcon	= loadImageIcon(pPathName);
    	if (wIcon == null) {
    		return null;
    	}
        return wIcon.getImage();
    }

    /**
     * Load an image icon using pathnames as they would be written for
     * the files (without JAR specific parts.)
     *
     * @param pPathName - file path within package
     * @return return the image icon or null
     */
    public ImageIcon loadImageIcon(String pPathName) {
        URL wFile = null;
        if (gIsJar) {
            // The leading "/" resolves the path from the classpath root instead of gClass's
            // package: "img/a.png" is looked up as "/img/a.png".
            wFile	= gClass.getResource("/" + pPathName);
            if (wFile == null) {
                return null;
            }
            return new ImageIcon(wFile);
        }
        // A constructor never returns null, so outside a JAR a missing file still gives an
        // ImageIcon, just one without image data; the path is resolved by the file system against
        // the working directory.
        return new ImageIcon(pPathName);
    }

    /**
     * Load a resource using pathnames as they would be written for
     * the files (without JAR specific parts.)
     *
     * @param pPathName - file path within package
     * @return return the InputStream or null
     */
    public InputStream loadResource(String pPathName) {
        if (gIsJar) {
            // getResourceAsStream returns null when the resource is not found.
            return gClass.getResourceAsStream("/" + pPathName);
        }
        try {
            // The caller owns the returned stream and must close it.
            return new FileInputStream(pPathName);
        } catch (Exception e) {
            return null;
        }
    }
}
