package com.ralletra.desktop;

import java.awt.Image;
import java.awt.Point;
import java.awt.image.PixelGrabber;

/**
 * Reads single pixels of an image, caching the last value until the position changes.
 */
public class Pixel
{
	private Image gImage;
	private boolean gIsRead;
	private int gColor, gX, gY;
	
	/**
	 * Creates a new Pixel instance.
	 * @param image {@link Image}
	 */
	public Pixel( Image image )
	{
		this.gImage = image;
		this.gIsRead = false;
		this.gX = this.gY = 0;
	}
	
	/**
	 * Gets the pixel on current position from {@link #gImage}.
	 * @return {@link Color} integer. -1 on error.
	 */
	public int get()
	{
		/* Do not read image twice */
		if( gIsRead )
		{
			return( this.gColor );
		}
		
		/* Create a new pixel buffer */
		int[] buffer = new int[1];
		
		/* Create a new pixel grabber */
		PixelGrabber grabber = new PixelGrabber( this.gImage, this.gX, this.gY, 1, 1, buffer, 0, 1 );
		
		/* Grab the pixel from image */
		try {
			if( !grabber.grabPixels() ) return( -1 ); /* failed or aborted */
		} catch( InterruptedException e1 ) {
			// After one interrupt the grab is retried once. A second interrupt sets the flag again
			// and gives -1.
			try {
				if( !grabber.grabPixels() ) return( -1 );
			} catch( InterruptedException e2 ) {
				Thread.currentThread().interrupt(); /* keep the interrupt for the caller */
				return( -1 );
			}
		}

		// Only a successful read is cached, so after a failure the next get grabs again.
		this.gIsRead = true;
		this.gColor = buffer[0];
		
		return( this.gColor );
	}
	
	/**
	 * Gets the pixel on position x,y from {@link #gImage}.
	 * @param xy
	 * @return {@link Color} integer.
	 * @see {@link #get()}.
	 */
	public int get( Point xy )
	{
		this.setPosition( xy.x, xy.y );
		return( this.get() );
	}
	
	/**
	 * Gets the pixel on position x0,y0 from {@link #gImage}.
	 * @param x0
	 * @param y0
	 * @return {@link Color} integer.
	 * @see {@link #get()}.
	 */
	public int get( int x0, int y0 )
	{
		this.setPosition( x0, y0 );
		return( this.get() );
	}
	
	/**
	 * Sets the pixel buffer position.
	 * @param xy
	 */
	public void setPosition( Point xy )
	{
		this.gX = xy.x;
		this.gY = xy.y;
		this.gIsRead = false;
	}
	
	/**
	 * Sets the pixel buffer position.
	 * @param x0
	 * @param y0
	 */
	public void setPosition( int x0, int y0 )
	{
		this.gX = x0;
		this.gY = y0;
		this.gIsRead = false;
	}
	
}
