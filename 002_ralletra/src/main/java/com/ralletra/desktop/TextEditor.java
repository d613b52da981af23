/*
 * A Swing text editor window: a JTextArea in a scroll pane, with optional menu, tool and status
 * bars whose labels come from a key-to-label table. The setters only store flags; setVisible reads
 * them and rebuilds the whole window on each call, so configure first. Every menu item and tool
 * bar button reports to actionPerformed, which maps the clicked label back to its key and runs
 * that command. The document reports each change to updateStatus and each undoable edit to
 * undoableEditHappened, which groups whole-text replacements into one undo step.
 */
package com.ralletra.desktop;

import com.ralletra.io.file.Read;
import com.ralletra.io.file.Write;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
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
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoManager;

public class TextEditor extends JFrame implements ActionListener, DocumentListener, UndoableEditListener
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
	private JLabel gStatusFile;
	private JLabel gStatusCount;
	private UndoManager gUndo;
	/**
	 * Non-null only while replaceText runs; undoableEditHappened then collects edits here instead
	 * of in gUndo.
	 */
	private CompoundEdit gEdit;
	/**
	 * Last search text, shared by Find, Find Next and Find Previous and offered as the default in
	 * Replace; null after a cancelled Find dialog.
	 */
	private String gSearch;
	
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
		this.textbox.getDocument().addDocumentListener( this );
		this.textbox.getDocument().addUndoableEditListener( this );
		this.gUndo = new UndoManager();
		this.gStatusFile = new JLabel( "Filename" );
		this.gStatusCount = new JLabel( "Lines/Words/Characters" );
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
		// Keeps the previous content in gText; this bypasses replaceText, so the edits it causes
		// reach gUndo separately, not as one step.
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
		// The English defaults are rebuilt on every call and the given entries laid over them, so
		// keys missing from the argument fall back to the defaults; new labels appear only on the
		// next setVisible.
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
			// Keys and values must both be Strings, since getI18n casts them; item labels should
			// stay distinct, because actionPerformed finds the command by label.
			String key = (String)keys.nextElement();
			this.gI18n.put( key, I18n.get(key) );
		}
	}
	
	private String getI18n( String key )
	{
		return( (String)this.gI18n.get(key) );
	}
	
	public void setVisible( boolean isvisible )
	{
		// Clearing first keeps repeated setVisible calls from stacking duplicate bars.
		this.getContentPane().removeAll();
		this.setLayout( new BorderLayout() );
		 
		if( this.gIsAutoSize )
		{
			Dimension size = Desktop.getScreenSize();
			// Dividing by 1.6 gives, for example, 1200 by 675 on a 1920 by 1080 screen.
			size.width = (int)(size.width / 1.6);
			size.height = (int)(size.height / 1.6);
			
			this.setSize( size );
		}
		
		// Centring follows sizing because Desktop.center uses the window's current size.
		if( this.gIsAutoPosition )
		{
			Desktop.center( this );
		}
		
		// A read-only editor gets no menu, tool bar or status bar, only the text.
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
			// A fresh JMenuBar replaces the old one, so its new items need listeners on every
			// rebuild.
			for( int i = 0; i < menubar.getMenuCount(); i++ )
			{
				this.listen( menubar.getMenu(i).getMenuComponents() );
			}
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
			
			this.listen( toolbar_left.getComponents() );
			toolbar.add( toolbar_left, BorderLayout.WEST );
			
			this.getContentPane().add( toolbar, BorderLayout.NORTH );
		}
		
		if( this.gIsEditable && this.gIsStatusBar )
		{
			JPanel statusbar = new JPanel();
			statusbar.setLayout( new BorderLayout() );
			statusbar.setBorder( new BevelBorder(BevelBorder.LOWERED) );
			
			statusbar.add( this.gStatusFile, BorderLayout.CENTER );
			statusbar.add( this.gStatusCount, BorderLayout.EAST );
			
			this.getContentPane().add( statusbar, BorderLayout.SOUTH );
		}
		
		JScrollPane textpane = new JScrollPane();
		
		textpane.getViewport().add( this.textbox );

		// Loads the file only into an empty text area, so text set beforehand wins and a later
		// setVisible does not reload over edits.
		if( this.textbox.getText().length() == 0 && this.gFile != null && this.gFile.exists() )
		{
			StringBuffer buffer = new StringBuffer();
			try( BufferedReader in = new BufferedReader( new FileReader(this.gFile) ) ) {
				String line = null;
				while( (line=in.readLine()) != null )
				{
					// readLine drops line terminators, so every line, the last included, ends in a
					// single '\n' in the text area.
					buffer.append( line+'\n' );
				}
				this.textbox.setText( buffer.toString() );
			} catch( Exception ignore ) {
				JOptionPane.showMessageDialog( null, ignore.toString() );
			}
		}
		
		this.getContentPane().add( textpane, BorderLayout.CENTER );
		this.updateStatus();
		
		super.setVisible( isvisible );
	}
	
	/**
	 * Does what the menu item or tool bar button of the same label says.
	 * @param e - ActionEvent, its command is the label
	 */
	public void actionPerformed( ActionEvent e )
	{
		// Maps the clicked label back to its key; only keys with a dot after the first character,
		// items and not menus, are compared, and with no match key stays empty so no case runs.
		String key = "";
		Enumeration keys = this.gI18n.keys();
		while( keys.hasMoreElements() )
		{
			String name = (String)keys.nextElement();
			if( name.indexOf('.') > 0 && this.getI18n(name).equals(e.getActionCommand()) ) key = name;
		}
		
		try {
			switch( key )
			{
			case "file.new":
				this.gFile = null;
				// Goes through replaceText so one undo brings the old text back.
				this.replaceText( "" );
				break;
			case "file.open":
				JFileChooser open = new JFileChooser( this.gFile );
				if( open.showOpenDialog(this) != JFileChooser.APPROVE_OPTION ) break;
				this.gFile = open.getSelectedFile();
				this.replaceText( Read.readString(this.gFile) );
				break;
			// Without a current file, Save falls through into Save As to ask for one.
			case "file.save":
				if( this.gFile != null )
				{
					Write.writeString( this.gFile, this.textbox.getText() );
					break;
				}
			case "file.saveas":
				JFileChooser save = new JFileChooser( this.gFile );
				if( save.showSaveDialog(this) != JFileChooser.APPROVE_OPTION ) break;
				this.gFile = save.getSelectedFile();
				Write.writeString( this.gFile, this.textbox.getText() );
				this.updateStatus();
				break;
			case "file.quit":
				// Sends a closing event instead of disposing, so the frame's default close
				// operation decides what happens, exit in main.
				this.dispatchEvent( new WindowEvent(this, WindowEvent.WINDOW_CLOSING) );
				break;
			case "edit.undo":
				// canUndo guards against the exception undo throws when nothing is left to undo.
				if( this.gUndo.canUndo() ) this.gUndo.undo();
				break;
			case "edit.cut":
				this.textbox.cut();
				break;
			case "edit.copy":
				this.textbox.copy();
				break;
			case "edit.paste":
				this.textbox.paste();
				break;
			case "edit.select":
				this.textbox.selectAll();
				break;
			case "search.input":
				this.gSearch = JOptionPane.showInputDialog( this, this.getI18n(key), this.gSearch );
				// A cancelled dialog leaves gSearch null, which find treats as no search.
				this.find( 0, true );
				break;
			case "search.next":
				// Starting at the selection end skips the match already selected.
				this.find( this.textbox.getSelectionEnd(), true );
				break;
			case "search.previous":
				// One before the selection start skips the current match: with 10..13 selected,
				// lastIndexOf looks for starts at 9 or below, and a selection at 0 gives -1 and
				// finds nothing.
				this.find( this.textbox.getSelectionStart() - 1, false );
				break;
			case "search.replace":
				String find = JOptionPane.showInputDialog( this, this.getI18n(key), this.gSearch );
				// An empty or cancelled search skips the second dialog; String.replace swaps every
				// literal occurrence, and an empty replacement deletes them.
				String replace = ( find == null || find.length() == 0 ) ? null : JOptionPane.showInputDialog( this, find + " ->", "" );
				if( replace != null ) this.replaceText( this.textbox.getText().replace(find, replace) );
				break;
			case "search.line":
				String line = JOptionPane.showInputDialog( this, this.getI18n(key) );
				// Lines are entered 1-based, so input 3 moves to line index 2; a bad number or
				// out-of-range line throws into the catch below.
				if( line != null ) this.textbox.setCaretPosition( this.textbox.getLineStartOffset(Integer.parseInt(line.trim()) - 1) );
				break;
			case "option.font":
				Font font = this.textbox.getFont();
				Object family = JOptionPane.showInputDialog( this, this.getI18n(key), this.getTitle(), JOptionPane.QUESTION_MESSAGE, null,
						GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(), font.getFamily() );
				// Only the family changes; the current style and size are kept.
				if( family != null ) this.textbox.setFont( new Font((String)family, font.getStyle(), font.getSize()) );
				break;
			case "option.color":
				Color color = JColorChooser.showDialog( this, this.getI18n(key), this.textbox.getBackground() );
				if( color != null ) this.textbox.setBackground( color );
				break;
			case "option.text":
				Color text = JColorChooser.showDialog( this, this.getI18n(key), this.textbox.getForeground() );
				if( text != null ) this.textbox.setForeground( text );
				break;
			case "help.about":
				JOptionPane.showMessageDialog( this, this.getTitle(), this.getI18n(key), JOptionPane.INFORMATION_MESSAGE );
				break;
			}
		} catch( Exception ex ) {
			// Any failing command, including reads and writes from open and save, ends here as a
			// message dialog.
			JOptionPane.showMessageDialog( this, ex.toString() );
		}
	}
	
	/**
	 * Selects the next (or previous) match of the search text from <i>from</i>.
	 */
	private void find( int from, boolean forward )
	{
		if( this.gSearch == null || this.gSearch.length() == 0 ) return;
		
		String text = this.textbox.getText();
		int index = forward ? text.indexOf( this.gSearch, from ) : text.lastIndexOf( this.gSearch, from );
		if( index == -1 ) return;
		
		this.textbox.requestFocusInWindow();
		// The caret hides the selection while the text area lacks focus; forcing it visible shows
		// the match before focus arrives.
		this.textbox.getCaret().setSelectionVisible( true );
		this.textbox.select( index, index + this.gSearch.length() );
	}
	
	/**
	 * Replaces the whole text as one change to undo.
	 */
	private void replaceText( String text )
	{
		// gEdit must be set before setText so the removal and insertion go into it; ending and
		// adding it makes one undo restore the whole previous text, and clearing it sends later
		// typing straight to gUndo.
		this.gEdit = new CompoundEdit();
		this.textbox.setText( text );
		this.gEdit.end();
		this.gUndo.addEdit( this.gEdit );
		this.gEdit = null;
	}
	
	private void listen( Component[] components )
	{
		for( int i = 0; i < components.length; i++ )
		{
			// Separators and labels are skipped; only buttons get this frame as action listener.
			if( components[i] instanceof AbstractButton ) ((AbstractButton)components[i]).addActionListener( this );
		}
	}
	
	/**
	 * Shows the file name and the line, word and character counts.
	 */
	private void updateStatus()
	{
		String text = this.textbox.getText();
		// Words are runs of non-whitespace: '  a b\n c ' trims to 'a b\n c' and splits into 3;
		// empty text is checked first because splitting an empty string yields one element.
		String words = text.trim();
		
		this.gStatusFile.setText( this.gFile == null ? "" : this.gFile.getName() );
		// getLineCount is one more than the number of line breaks, so empty text shows 1 line; the
		// character count includes newlines.
		this.gStatusCount.setText( "Lines/Words/Characters: " + this.textbox.getLineCount() + "/" + (words.length() == 0 ? 0 : words.split("\\s+").length) + "/" + text.length() );
	}
	
	public void undoableEditHappened( UndoableEditEvent e )
	{
		// Edits arriving during replaceText join the compound edit; all others become separate
		// undo steps.
		if( this.gEdit != null ) this.gEdit.addEdit( e.getEdit() ); else this.gUndo.addEdit( e.getEdit() );
	}
	
	public void insertUpdate( DocumentEvent e )
	{
		// Every insertion, removal or attribute change refreshes the file name and counts.
		this.updateStatus();
	}
	
	public void removeUpdate( DocumentEvent e )
	{
		this.updateStatus();
	}
	
	public void changedUpdate( DocumentEvent e )
	{
		this.updateStatus();
	}
	
}
