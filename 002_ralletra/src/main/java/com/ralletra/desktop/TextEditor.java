package com.ralletra.desktop;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class TextEditor extends JFrame
{
	private static final String TITLE = "Demo Desk - TextEditor";
	
	private Hashtable gI18n;
	private boolean gIsEditable;
	private boolean gIsSavable;
	private boolean gIsMenuBar;
	private boolean gIsToolBar;
	private boolean gIsStatusBar;
	private boolean gIsAutoSize;
	private boolean gIsAutoPosition;
	private String gText;
	private File gFile;
	private JTextArea textbox;
	
	/**
	 * for testing...
	 * @param args - not used!
	 */
	public static void main( String[] args )
	{
		TextEditor textedit = new TextEditor( TextEditor.TITLE );
		
		textedit.setAutoSize( true );
		textedit.setAutoPosition( true );
		textedit.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		textedit.setVisible( true );
	}
	
	/**
	 * Init the TextEditor.
	 */
	private void init()
	{
		this.gIsEditable = true;
		this.gIsSavable = true;
		this.gIsMenuBar = true;
		this.gIsToolBar = true;
		this.gIsStatusBar = true;
		this.gIsAutoSize = false;
		this.gIsAutoPosition = false;
		this.gText = null;
		this.gFile = null;
		this.setI18n( null );
		
		this.textbox = new JTextArea();
		this.textbox.setEditable( this.gIsEditable );
	}
	
	public TextEditor()
	{
		this( TextEditor.TITLE );
	}
	
	public TextEditor( String title )
	{
		super( title );
		
		this.init();
	}
	
	/**
	 * Sets the text as editable or not
	 * @param editable - true or false
	 */
	public void setEditable( boolean editable )
	{
		this.gIsEditable = editable;
		this.textbox.setEditable( this.gIsEditable );
	}
	
	/**
	 * Returns true if the text is editable.
	 * @return true or false
	 */
	public boolean isEditable()
	{
		return( this.gIsEditable );
	}

	/**
	 * Enables/Disables the open and save function.
	 * @param saveable - true or false
	 */
	public void setSaveable( boolean saveable )
	{
		this.gIsSavable = saveable;
	}
	
	public boolean isSaveable()
	{
		return( this.gIsSavable );
	}
	
	/**
	 * Sets the menu bar visible or not.
	 * @param menubar - true or false
	 */
	public void setMenuBar( boolean menubar )
	{
		this.gIsMenuBar = menubar;
	}
	
	public boolean isMenuBar()
	{
		return( this.gIsMenuBar );
	}
	
	/**
	 * Sets the tool bar visible or not.
	 * @param toolbar - true or false
	 */
	public void setToolBar( boolean toolbar )
	{
		this.gIsToolBar = toolbar;
	}
	
	public boolean isToolBar()
	{
		return( this.gIsToolBar );
	}
	
	/**
	 * Sets the status bar visible or not.
	 * @param statusbar - true or false
	 */
	public void setStatuslBar( boolean statusbar )
	{
		this.gIsStatusBar = statusbar;
	}
	
	public boolean isStatusBar()
	{
		return( this.gIsStatusBar );
	}
	
	/**
	 * Auto-Size on visible.
	 * @param resize - true or false
	 */
	public void setAutoSize( boolean resize )
	{
		this.gIsAutoSize = resize;
	}
	
	public boolean isAutoSize()
	{
		return( this.gIsAutoSize );
	}
	
	/**
	 * Auto-Position on visible (center).
	 * @param center - true or false
	 */
	public void setAutoPosition( boolean center )
	{
		this.gIsAutoPosition = center;
	}
	
	public boolean isAutoPosition()
	{
		return( this.gIsAutoPosition );
	}
	
	/**
	 * Sets an new Text.
	 * @param text - Text
	 */
	public void setText( String text )
	{
		this.gText = this.textbox.getText();
		this.textbox.setText( text );
	}
	
	/**
	 * Returns the current text.
	 * @return Text
	 */
	public String getText()
	{
		return( this.textbox.getText() );
	}
	
	/**
	 * Sets the file for open/save.
	 * @param file
	 */
	public void setFile( File file )
	{
		this.gFile = file;
	}
	
	public void setI18n( Hashtable I18n )
	{
		this.gI18n = new Hashtable();
		
		this.gI18n.put( "file", "File" );
		this.gI18n.put( "file.new", "New" );
		this.gI18n.put( "file.open", "Open" );
		this.gI18n.put( "file.save", "Save" );
		this.gI18n.put( "file.saveas", "Save As..." );
		this.gI18n.put( "file.quit", "Quit" );
		
		this.gI18n.put( "edit", "Edit" );
		this.gI18n.put( "edit.undo", "Undo" );
		this.gI18n.put( "edit.cut", "Cut" );
		this.gI18n.put( "edit.copy", "Copy" );
		this.gI18n.put( "edit.paste", "Paste" );
		this.gI18n.put( "edit.select", "Select All" );
		
		this.gI18n.put( "search", "Search" );
		this.gI18n.put( "search.input", "Find..." );
		this.gI18n.put( "search.next", "Find Next" );
		this.gI18n.put( "search.previous", "Find Previous" );
		this.gI18n.put( "search.replace", "Replace" );
		this.gI18n.put( "search.line", "Jump To..." );
		
		this.gI18n.put( "option", "Option" );
		this.gI18n.put( "option.font", "Font..." );
		this.gI18n.put( "option.color", "Color..." );
		this.gI18n.put( "option.text", "Text..." );
		
		this.gI18n.put( "help", "Help" );
		this.gI18n.put( "help.homepage", "Homepage" );
		this.gI18n.put( "help.about", "About" );
		
		if( I18n == null ) return;
		
		Enumeration keys = I18n.keys();
		while( keys.hasMoreElements() )
		{
			String key = (String)keys.nextElement();
			this.gI18n.put( key, (String)I18n.get(key) );
		}
	}
	
	private String getI18n( String key )
	{
		return( (String)this.gI18n.get(key) );
	}
	
	public void setVisible( boolean isvisible )
	{
		this.getContentPane().removeAll();
		this.setLayout( new BorderLayout() );
		 
		if( this.gIsAutoSize )
		{
			Dimension size = Desktop.getScreenSize();
			size.width = (int)(size.width / 1.6);
			size.height = (int)(size.height / 1.6);
			
			this.setSize( size );
		}
		
		if( this.gIsAutoPosition )
		{
			Desktop.center( this );
		}
		
		if( this.gIsEditable && this.gIsMenuBar )
		{
			JMenu file, edit, search, option, help;
			JMenuItem fnew, fopen, fsave, fsaveas, fquit;
			fnew = new JMenuItem( this.getI18n("file.new") );
			file = new JMenu( this.getI18n("file") );
			file.add( fnew );
			
			if( this.gIsSavable )
			{
				fopen = new JMenuItem( this.getI18n("file.open") );
				fsave = new JMenuItem( this.getI18n("file.save") );
				fsaveas = new JMenuItem( this.getI18n("file.saveas") );
				
				file.add( fopen );
				file.add( fsave );
				file.add( fsaveas );
			}
			
			file.add( new JSeparator(SwingConstants.HORIZONTAL) );
			fquit = new JMenuItem( this.getI18n("file.quit") );
			file.add( fquit );

			JMenuItem eundo, ecut, ecopy, epaste, eselect;
			edit = new JMenu( this.getI18n("edit") );
			eundo = new JMenuItem( this.getI18n("edit.undo") );
			ecut = new JMenuItem( this.getI18n("edit.cut") );
			ecopy = new JMenuItem( this.getI18n("edit.copy") );
			epaste = new JMenuItem( this.getI18n("edit.paste") );
			eselect = new JMenuItem( this.getI18n("edit.select") );

			edit.add( eundo );
			edit.add( new JSeparator(SwingConstants.HORIZONTAL) );
			edit.add( ecut );
			edit.add( ecopy );
			edit.add( epaste );
			edit.add( new JSeparator(SwingConstants.HORIZONTAL) );
			edit.add( eselect );

			JMenuItem sinput, snext, sprevious, sreplace, sline;
			search = new JMenu( this.getI18n("search") );
			sinput = new JMenuItem( this.getI18n("search.input") );
			snext = new JMenuItem( this.getI18n("search.next") ); 
			sprevious = new JMenuItem( this.getI18n("search.previous") );
			sreplace = new JMenuItem( this.getI18n("search.replace") );
			sline = new JMenuItem( this.getI18n("search.line") );

			search.add( sinput );
			search.add( snext );
			search.add( sprevious );
			search.add( new JSeparator(SwingConstants.HORIZONTAL) );
			search.add( sreplace );
			search.add( new JSeparator(SwingConstants.HORIZONTAL) );
			search.add( sline );
			
			JMenuItem ofont, ocolor, otext;
			option = new JMenu( this.getI18n("option") );
			ofont = new JMenuItem( this.getI18n("option.font") );
			ocolor = new JMenuItem( this.getI18n("option.color") );
			otext = new JMenuItem( this.getI18n("option.text") );
			
			option.add( ofont );
			option.add( ocolor );
			option.add( otext );
			
			JMenuItem hhome, habout;
			help = new JMenu( this.getI18n("help") );
			hhome = new JMenuItem( this.getI18n("help.homepage") );
			habout = new JMenuItem( this.getI18n("help.about") );
			
			help.add( hhome );
			help.add( new JSeparator(SwingConstants.HORIZONTAL) );
			help.add( habout );
			
			JMenuBar menubar = new JMenuBar();
			
			menubar.add( file );
			menubar.add( edit );
			menubar.add( search );
			menubar.add( option );
			menubar.add( help );
			
			this.setJMenuBar( menubar );
		}
		
		if( this.gIsEditable && this.gIsToolBar )
		{
			JPanel toolbar = new JPanel( new BorderLayout() );
			toolbar.setBorder( new BevelBorder(BevelBorder.RAISED) );
			
			JPanel toolbar_left = new JPanel();
			
			toolbar_left.add( new JButton(this.getI18n("file.new")) );
			if( this.gIsSavable )
			{
				toolbar_left.add( new JButton(this.getI18n("file.open")) );
				toolbar_left.add( new JButton(this.getI18n("file.save")) );
			}
			toolbar_left.add( new JLabel(" ") );
			toolbar_left.add( new JButton(this.getI18n("search.input")) );
			toolbar_left.add( new JButton(this.getI18n("search.replace")) );
			
			toolbar.add( toolbar_left, BorderLayout.WEST );
			
			this.getContentPane().add( toolbar, BorderLayout.NORTH );
		}
		
		if( this.gIsEditable && this.gIsStatusBar )
		{
			JPanel statusbar = new JPanel();
			statusbar.setLayout( new BorderLayout() );
			statusbar.setBorder( new BevelBorder(BevelBorder.LOWERED) );
			
			statusbar.add( new JLabel("Filename"), BorderLayout.CENTER );
			statusbar.add( new JLabel("Lines/Words/Characters"), BorderLayout.EAST );
			
			this.getContentPane().add( statusbar, BorderLayout.SOUTH );
		}
		
		JScrollPane textpane = new JScrollPane();
		
		textpane.getViewport().add( this.textbox );

		if( this.textbox.getText().length() == 0 && this.gFile != null && this.gFile.exists() )
		{
			StringBuffer buffer = new StringBuffer();
			try( BufferedReader in = new BufferedReader( new FileReader(this.gFile) ) ) {
				String line = null;
				while( (line=in.readLine()) != null )
				{
					buffer.append( line+'\n' );
				}
				this.textbox.setText( buffer.toString() );
			} catch( Exception ignore ) {
				JOptionPane.showMessageDialog( null, ignore.toString() );
			}
		}
		
		this.getContentPane().add( textpane, BorderLayout.CENTER );
		
		super.setVisible( isvisible );
	}
	
}
