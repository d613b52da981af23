/*
 * A label that paints an image behind a window's contents: it sits in the lowest layer of the
 * layered pane, and the content pane is made non-opaque so the image shows through. Each repaint
 * fills an optional colour over the host component's size, then draws the image once, tiled along
 * X, Y or both, or stretched to the host's size, with an optional offset. Full tiling is the
 * default; setMethod, setXY and setColor change later repaints.
 */
package com.ralletra.desktop;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

public class Background extends JLabel
{
	private static final long serialVersionUID = 20051020L;
	
	/* Tile-Methods */
	public static final int NONE	= -1;
	/**
	 * Painting modes held in gMethod; setMethod accepts any value from NONE to RESIZE inclusive.
	 */
	public static final int X		= 1;
	public static final int Y		= 2;
	public static final int BOTH	= 3;
	public static final int RESIZE	= 4;
	
	private ImageIcon gImage;
	private Component gComponent;
	private int gMethod;
	private Color gColor;
	private int gX, gY;
	
	public Background( Component component, ImageIcon image )
	{
		this.gImage = image;
		this.gComponent = component;
		// A fixed 5000 by 5000 area, so the label covers any host up to that size whatever the
		// host's bounds.
		this.setBounds( 0, 0, 5000, 5000 );
		this.gMethod = BOTH;
		this.gColor = null;
		this.gX = 0;
		this.gY = 0;
   	}
   
	public void paintComponent( Graphics g )
	{
		int width = this.gImage.getIconWidth();
		int height = this.gImage.getIconHeight();
		int awidth = this.gComponent.getWidth();
		int aheight = this.gComponent.getHeight();
		int x = 0;
		int y = 0;
		
		/* Draw the background color */
		if( this.gColor != null )
		{
			g.setColor( this.gColor );
			g.fillRect( 0, 0, awidth, aheight );
		}
		
		/* Image is not loaded (or error?) */
		if( width < 1 || height < 1 )
		{
			// An ImageIcon whose image has not loaded or failed reports a size below 1, so only
			// the colour fill is left.
			return;
		}
   	   	
   	   	/* Fully Tiled */
   	   	if( this.gMethod == BOTH )
   	   	{
   	   		// Tiles run one step past the host's edge so partial rows and columns are covered;
   	   		// with height 64 and aheight 300, rows start at 0, 64, ..., 320.
   	   		for( y = 0; y < aheight+height; y = y + height )
   	   		{
	   	   		for( x = 0; x < awidth + width; x = x + width )
	   	   	   	{
	   	   			this.gImage.paintIcon( this, g, x , y );
	       	   	}
	   	   	}
	   		return;
	   	}
   	   	   	   	   	
   	   	/* Do not process image */
   	   	if( this.gMethod == NONE )
   	   	{
   	   		this.gImage.paintIcon( this, g, this.gX, this.gY );
   	   		return;
   	   	}
   	   	
   	   	/* Scale image to frame size */
   	   	if( this.gMethod == RESIZE )
   	   	{
   	   		Graphics2D g2 = (Graphics2D) g;
   	   		double wscale = (double)awidth / (double)width;
   	   		double hscale = (double)aheight / (double)height;

   	   		// Scaling comes before drawing, so the offset is scaled too: an 800-wide host and a
   	   		// 200-wide image give wscale 4.0, and gX 10 lands at 40.
   	   		g2.scale( wscale, hscale );
   	   		
   	   		this.gImage.paintIcon( this, g2, this.gX, this.gY );
   	   		return;
   	   	}
   	   	
   	   	/* Tiled only in X-Axle */
   	   	if( this.gMethod == X )
   	   	{
   	   		for( x = 0; x < awidth + width; x = x + width )
   	   	   	{
   	   	   		this.gImage.paintIcon( this, g, x + this.gX, 0 + this.gY );
   	       	}
   	   		return;
   	   	}
   	   	
   	   	/* Tiled only in Y-Axle */
   	   	if( this.gMethod == Y )
   	   	{
   	   		for( y = 0; y < aheight + height; y = y + height )
	   	   	{
   	   			this.gImage.paintIcon( this, g, 0 + this.gX, y + this.gY );
       	   	}
   	   		return;
   	   	}
	}
   
   	public Dimension getPreferredSize()
   	{
   		return new Dimension( super.getSize() );
   	}
   
   	public Dimension getMinimumSize()
   	{
   		return this.getPreferredSize();
   	}
	   
   	public void setMethod( int method )
   	{
   		if( method < NONE || method > RESIZE )
   		{
   			return;
   		}
   		
   		this.gMethod = method;
   	}
   	
   	public void setXY( Dimension xy )
   	{
   		this.gX = xy.width;
   		this.gY = xy.height;
   	}
   	
   	public void setColor( Color color )
   	{
   		this.gColor = color;
   	}
   	
   	/**
   	 * The host must be a RootPaneContainer whose content pane is a JPanel, or the casts throw;
   	 * layer Integer.MIN_VALUE puts the label beneath every other layer.
   	 */
   	public void paint()
   	{
   		((RootPaneContainer)this.gComponent).getLayeredPane().add( this, new Integer(Integer.MIN_VALUE) );
   		((JPanel)((RootPaneContainer)this.gComponent).getContentPane()).setOpaque( false );
   	}
   
	public static final void setBackground( RootPaneContainer root, Component component )
   	{
   		root.getLayeredPane().add( component, new Integer(Integer.MIN_VALUE) );
   		((JPanel)root.getContentPane()).setOpaque( false );
   	}
   
   	public static final void setBackground( RootPaneContainer root, ImageIcon image )
   	{
   		// The root must also be a Component, since the new Background measures it when painting.
   		root.getLayeredPane().add( new Background((Component)root, image), new Integer(Integer.MIN_VALUE) );
   		((JPanel)root.getContentPane()).setOpaque( false );
   	}
	   
}
