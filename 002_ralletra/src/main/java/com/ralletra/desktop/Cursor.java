package com.ralletra.desktop;

import java.awt.Component;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.RootPaneContainer;

/**
 * For a RootPaneContainer the cursor is set on the content pane, so it applies over the content
 * area. Any other component gets the cursor set directly.
 */
public class Cursor
{
	private Component gComponent;
	private java.awt.Cursor gCursor;
	
	/**
	 * Creates a new Cursor instance.
	 * @param component - Component
	 * @param image - Custom Cursor
	 */
	public Cursor( Component component, Image image )
	{
		this.gComponent = component;
		// The hotspot (0,0) is the image's top left pixel. The toolkit may scale the image to a
		// cursor size it supports.
		this.gCursor = Toolkit.getDefaultToolkit().createCustomCursor( image, new Point(0,0), "Cursor" );
	}
	
	/**
	 * Sets the custom cursor.
	 */
	public void set()
	{
		if( this.gComponent instanceof RootPaneContainer )
		{
			((RootPaneContainer)this.gComponent).getContentPane().setCursor( this.gCursor );
		}
		else
		{
			this.gComponent.setCursor( this.gCursor );
		}
	}
	
	/**
	 * Sets the default cursor.
	 */
	public void setDefault()
	{
		if( this.gComponent instanceof RootPaneContainer )
		{
			((RootPaneContainer)this.gComponent).getContentPane().setCursor( java.awt.Cursor.getDefaultCursor() );
		}
		else
		{
			this.gComponent.setCursor( java.awt.Cursor.getDefaultCursor() );
		}
	}
	
	/**
	 * Sets the cursor to <i>cursor</i>.
	 * @param cursor - {@link java.awt.Cursor}
	 */
	public void set( java.awt.Cursor cursor )
	{
		if( this.gComponent instanceof RootPaneContainer )
		{
			((RootPaneContainer)this.gComponent).getContentPane().setCursor( cursor );
		}
		else
		{
			this.gComponent.setCursor( cursor );
		}
	}
	
	/**
	 * Sets the cursor to the predefined cursor type <i>cursor</i>.
	 * @param cursor - predefined {@link java.awt.Cursor} type
	 */
	public void set( int cursor )
	{
		// The argument must be one of the java.awt.Cursor type constants, otherwise
		// getPredefinedCursor throws IllegalArgumentException.
		if( this.gComponent instanceof RootPaneContainer )
		{
			((RootPaneContainer)this.gComponent).getContentPane().setCursor( java.awt.Cursor.getPredefinedCursor(cursor) );
		}
		else
		{
			this.gComponent.setCursor( java.awt.Cursor.getPredefinedCursor(cursor) );
		}
	}
	
	/**
	 * Returns the custom cursor.
	 * @return {@link java.awt.Cursor}
	 */
	public java.awt.Cursor get()
	{
		// This returns the custom cursor even when another cursor is showing. Use getCurrent for
		// the active one.
		return( this.gCursor );
	}
	
	/**
	 * Returns the current cursor.
	 * @return {@link java.awt.Cursor}
	 */
	public java.awt.Cursor getCurrent()
	{
		if( this.gComponent instanceof RootPaneContainer )
		{
			return( ((RootPaneContainer)this.gComponent).getContentPane().getCursor() );
		}
		else
		{
			return( this.gComponent.getCursor() );
		}
		
	}
	
}
