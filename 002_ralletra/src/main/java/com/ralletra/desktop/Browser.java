package com.ralletra.desktop;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * Opens a URL in an outside browser chosen by operating system, falling back to the built-in HTML
 * viewer.
 */
public class Browser
{
	protected static final String[] BROWSERS = new String[] {
		"firefox",
		"mozilla",
		"opera",
		"konqueror",
		"safari",
	};

	private static String gsOSName;
	private static String gsOSVersion;
	
	private static final int UNIX	= 1;
	private static final int WINNT	= 2;

	private static int gsOS;
	
	static
	{
		Browser.init();
	}
	
	private static synchronized void init()
	{
		Browser.gsOSName = System.getProperty( "os.name" );
		
		// Any OS name containing "indows" counts as WINNT and all others count as UNIX, so the
		// default branch of open is never taken.
		if( Browser.gsOSName.indexOf("indows") != -1 ) {
			Browser.gsOS = Browser.WINNT;
		} else {
			Browser.gsOS = Browser.UNIX;
		}
		
		Browser.gsOSVersion = System.getProperty( "os.version" );
	}
	
	/**
	 * Creates a new browser instance. 
	 */
	public Browser()
	{
	}
	
	/**
	 * Creates a new browser instance and opens <i>url</i>.
	 * @param url - the URL to open.
	 * @throws Exception
	 */
	public Browser( URL url ) throws Exception
	{
		this.open( url );
	}

	/**
	 * Creates a new browser instance and opens <i>url</i>.
	 * @param url - the URL to open.
	 * @throws Exception
	 */
	public Browser( String url ) throws Exception
	{
		this.open( url );
	}
	
	/**
	 * Opens <i>url</i>.
	 * @param url - the URL to open.
	 * @throws Exception
	 */
	public void open( URL url ) throws Exception
	{
		this.open( url.toExternalForm() );
	}
	
	/**
	 * Opens <i>url</i>.
	 * @param url - the URL to open.
	 * @throws Exception
	 */
	public void open( String url ) throws Exception
	{
		switch( Browser.gsOS ) {
		case Browser.UNIX:
			this.openUnix( url );
            break;
		case Browser.WINNT:
			this.openWinNT( url );
            break;
		default:
			this.openInternal( url );
            break;
		}
	}
	
	/**
	 * Opens <i>url</i> by the default *nix browser.
	 * @param url
	 * @throws Exception
	 * @see Browser#BROWSERS
	 */
	private void openUnix( final String url ) throws Exception
	{
		String browser = this.getUnixBrowser();
		if( browser == null )
		{
			// Each name is tried in order through the PATH. start throws IOException when the
			// program cannot be run, and the first one that starts wins. Output is discarded so
			// the child never blocks on a full pipe.
			for( int i = 0; i < Browser.BROWSERS.length; i++ ) {
				try {
					new ProcessBuilder( Browser.BROWSERS[i], url ).redirectOutput( ProcessBuilder.Redirect.DISCARD ).redirectError( ProcessBuilder.Redirect.DISCARD ).start();
				} catch( IOException e ) {
					continue;
				}
				return;
			}
			this.openInternal( url );
		}
		else
		{
			try {
				new ProcessBuilder( browser, url ).redirectOutput( ProcessBuilder.Redirect.DISCARD ).redirectError( ProcessBuilder.Redirect.DISCARD ).start();
			} catch( IOException e ) {
				this.openInternal( url );
			}
		}
	}

	/**
	 * Finds the default *nix browser.
	 * @return path of the default browser.
	 */
	private String getUnixBrowser()
	{
		String path = "/usr/local/bin/";
		// Only this one directory is checked. A null result falls back to the PATH search.
		if( Browser.gsOSName.indexOf("BSD") != -1 ) {
			path = "/usr/X11R6/bin/";
		}
		for( int i = 0; i < Browser.BROWSERS.length; i++ )
		{
			File browser = new File( path + Browser.BROWSERS[i] );
			if( browser.exists() ) {
				return browser.getAbsolutePath();
			}
		}
		
		return null;
	}
	
	/**
	 * Opens <i>url</i> by the default Windows browser.
	 * @param url - the URL to open.
	 * @throws Exception
	 */
	private void openWinNT( final String url ) throws Exception
	{
		// rundll32 with url.dll,FileProtocolHandler hands the URL to the Windows default handler.
		String[] command = new String[] { "rundll32", "url.dll,FileProtocolHandler", url };
		try {
			Runtime.getRuntime().exec( command );
		} catch( IOException e ) {
			this.openInternal( url );
		}
	}
 
	/**
	 * Opens <i>url</i> by internal HTML viewer.
	 * @param url - the URL to open.
	 * @throws Exception
	 */
	public void openInternal( String url ) throws Exception
	{
		try {
			// Desktop must load before isSwing is called. isSwing reports false when no frame can
			// be created, for example when headless.
			Class.forName( "com.ralletra.desktop.Desktop" );
		} catch( Exception e ) {
			throw new Exception( "Browser.openInternal: Unable to open a browser\n" + e );
		}
		
		if( !Desktop.isSwing() )
		{
			throw new Exception( "Browser.openInternal: Unable to open a browser\n" +
								 "Swing in not available!" );
		}
		
		HTML html = new HTML( url );
		html.setAddress( true );
		html.setStatus( true );
		
		html.open();
	}	
	
}
