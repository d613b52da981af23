package com.ralletra.desktop;

import com.ralletra.exception.NetException;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * The internal HTML viewer, used by the Browser when no browser program is found.
 */
public class HTML implements HyperlinkListener, ActionListener
{
	private boolean gIsAddress;
	private boolean gIsStatus;
	private JEditorPane page;
	private JTextField address;
	private JLabel status;
	
	/**
	 * Creates a viewer with the page of <i>url</i>.
	 * @param url - the URL to show.
	 * @throws NetException - the page could not be loaded.
	 */
	public HTML( String url ) throws NetException
	{
		this.page = new JEditorPane();
		this.page.setEditable( false );
		this.page.addHyperlinkListener( this );
		this.address = new JTextField( url );
		this.address.addActionListener( this );
		this.status = new JLabel( url );
		this.load( url );
	}
	
	/**
	 * Shows the address field.
	 * @param address - true to show it.
	 */
	public void setAddress( boolean address )
	{
		this.gIsAddress = address;
	}
	
	/**
	 * Shows the status line.
	 * @param status - true to show it.
	 */
	public void setStatus( boolean status )
	{
		this.gIsStatus = status;
	}
	
	/**
	 * Opens the viewer window.
	 */
	public void open()
	{
		JFrame frame = new JFrame( this.address.getText() );
		
		frame.setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE );
		if( this.gIsAddress ) frame.getContentPane().add( this.address, BorderLayout.NORTH );
		frame.getContentPane().add( new JScrollPane(this.page), BorderLayout.CENTER );
		if( this.gIsStatus ) frame.getContentPane().add( this.status, BorderLayout.SOUTH );
		frame.setSize( 640, 480 );
		Desktop.center( frame );
		frame.setVisible( true );
	}
	
	/**
	 * Follows an activated link and shows the link under the mouse in the status line.
	 */
	public void hyperlinkUpdate( HyperlinkEvent e )
	{
		if( e.getEventType() == HyperlinkEvent.EventType.ACTIVATED ) {
			this.show( e.getURL().toExternalForm() );
		} else if( e.getEventType() == HyperlinkEvent.EventType.ENTERED ) {
			this.status.setText( e.getURL().toExternalForm() );
		} else {
			this.status.setText( this.address.getText() );
		}
	}
	
	/**
	 * Loads the address typed into the address field.
	 */
	public void actionPerformed( ActionEvent e )
	{
		this.show( this.address.getText() );
	}
	
	private void show( String url )
	{
		try {
			this.load( url );
		} catch( NetException ex ) {
			this.status.setText( ex.getMessage() );
		}
	}
	
	private void load( String url ) throws NetException
	{
		try {
			this.page.setPage( url );
		} catch( Exception e ) {
			throw new NetException( "HTML.load: Unable to load the page\n" + e );
		}
		this.address.setText( url );
		this.status.setText( url );
	}
}
