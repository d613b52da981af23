package com.ralletra.desktop;

import java.awt.Image;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import javax.swing.ImageIcon;

public class Loader
{
	static boolean gsIsJar;
	
	static 
	{
		Loader.init();
	}
	
	private static final synchronized void init()
	{
		Loader.gsIsJar = Loader.checkJar();
	}
	
	private static final boolean checkJar()
	{
		// The class's own resource URL starts with "jar:" when the class is loaded from a jar.
		// This is decided once, when the class loads.
		URL url = Loader.class.getResource( "" );
		
		if( url == null ) return( false );
		
		return( url.toExternalForm().startsWith("jar:") );
	}
	
	/**
	 * Returns true if the jar file is used.
	 * @return - false if the exploded version of the file is used.
	 */
	public static final boolean isJar()
	{
		return( Loader.gsIsJar );
	}
	
	/**
	 * Loads a java.awt.Image from an given URL.
	 * @param url - an valid image file
	 * @return - Image or null
	 */
	public static final Image loadImage( String url )
	{
		ImageIcon image = Loader.loadImageIcon( url );
		
		if( image == null ) return( null );
		
		return( image.getImage() );
	}
	
	/**
	 * Loads a javax.swing.ImageIcon from an given URL.
	 * @param url - an valid image file
	 * @return - ImageIcon or null
	 */
	public static final ImageIcon loadImageIcon( String url )
	{
		if( Loader.gsIsJar )
		{
			// In a jar, the path is resolved from the classpath root through the leading '/'.
			// Otherwise the same string is a file path relative to the working directory. Paths
			// must therefore be relative and given without a leading slash.
			URL file = Loader.class.getResource( '/' + url );
			
			if( file == null ) return( null );
			
			return( new ImageIcon(file) );
		}
		
		if( !new File(url).isFile() ) return( null );
		
		return( new ImageIcon(url) );
	}
	
	/**
	 * Loads an given resource file.
	 * @param resource - the path to the resource file (from the base (root!) directory)
	 * @return java.io.InputStream or null
	 */
	public static final InputStream loadResource( String resource )
	{
		if( Loader.gsIsJar ) {
			return( Loader.class.getResourceAsStream('/' + resource) );
		} else {
			try {
				// A missing or unreadable file gives null instead of an exception. The caller
				// closes the stream.
				return( new FileInputStream(resource) );
			} catch( Exception ignore ) {
			}
		}
		
		return( null );
	}
	
}
