/*
 * Static desktop helpers: a probe that builds a JFrame to tell whether Swing works, the screen
 * size, and centring a component on screen.
 */
package com.ralletra.desktop;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class Desktop
{

	/**
	 * Returns true if Swing is available.
	 * @return boolean - true or false.
	 */
	public static final boolean isSwing()
	{
		try {
			new JFrame();
		} catch( Exception ignore ) {
			return( false );
		}
		
		return( true );
	}
	
	public static final Dimension getScreenSize()
	{
		return Toolkit.getDefaultToolkit().getScreenSize();
	}
	
	public static void center( Component component )
	{
		Dimension screen = Desktop.getScreenSize();
		// A 1920 by 1080 screen and an 800 by 600 window put the top-left corner at (560, 240).
		component.setLocation((screen.width - component.getSize().width)/2, (screen.height - component.getSize().height)/2);
	}
	
}
