package com.tallenex.jding;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Define table listener and show windows for details.
 * <p>
 */
public class TableListener 
extends DefaultTableModel
implements MouseListener
{
	
	/**
	 * Version id.
	 */
	private static final long serialVersionUID = 20051108;

	/**
	 * The window with the default model.
	 */
	private JFrame frame = null;
	
	/**
	 * Mouse-click point to open frame.
	 */
	private int x, y;
	
	/**
	 * The copy mass text area.
	 */
	private JEditorPane copy;
	
	/**
	 * The scroll view.
	 */
	private JScrollPane scroll;

	/**
	 * Flag, if a copy frame is open.
	 */
	private boolean isOpen = false;
	
	
	/**
	 * Go to readonly.
	 */
	public boolean isCellEditable(int row, int column)
	{
		// Cells are read only; a click only selects the cell and opens the copy window.
		return false;
	}
	
	//
	// Mouse actions.
	//
	
	/**
	 * Open copy window.
	 */
	private synchronized void open(final String pValue)
	{
		//
		// Lock on the shared table listener
		// within the critical code.
		//
		synchronized (GUI.getTableListener()) 
		{
			//
			// If the window is already open, do not open again.
			//
			if (isOpen)
				return;

			//
			// The copy fram.
			//
			if (frame == null)
			{
				// The frame is built once and reused; later calls only change the text and the
				// position.
				frame = new JFrame();
				frame.setUndecorated(true);
				frame.setSize(250, 150);
				// The listener is added to frame, pane and scroller, so a click anywhere in the
				// window reaches mouseClicked and closes it.
				frame.addMouseListener(GUI.getTableListener());
				
				//
				// The content.
				//
				copy = new JEditorPane();
				copy.setEditable(false);
				// HTML content lets the <br> breaks and the <b> marks render.
				copy.setContentType("text/html");
				copy.setBorder(BorderFactory.createEtchedBorder());
				copy.addMouseListener(GUI.getTableListener());
				
				//
				// scroller.
				//
				scroll = new JScrollPane(copy);
				scroll.addMouseListener(GUI.getTableListener());
				frame.getContentPane().add(scroll);
				
			}
			
			//
			// Show separators as new lines.
			//
			final String value = com.ralletra.string.Replace.replace(pValue, 
					                                                " | ", 
					                                                "<br>");
			
			//
			// Show the text.
			//
			copy.setText(value);
			// The caret goes to 0 so the view starts at the top of the text.
			copy.setCaretPosition(0);
			frame.setLocation(x, y);
			frame.setVisible(true);
			isOpen = true;
		}
		return;
	}

	/**
	 * Close copy window.
	 */
	private synchronized void close()
	{
		//
		// Lock on the shared table listener
		// within the critical code.
		//
		synchronized (GUI.getTableListener()) 
		{
			//
			// If the window is already closed, do not try.
			//
			if (!isOpen)
				return;

			//
			// Close window.
			//
			try
			{
				// Errors while hiding are ignored, and isOpen is cleared either way, so the next
				// click can open the window again.
				frame.setVisible(false);
			}
			catch(Exception e) {;}
			isOpen = false;
		}
		return;
	}
	
	/**
	 * Standard mouse click action on table.
	 */
	public void mouseClicked(final MouseEvent e)
	{
		//
		// If the copy window is open, close it.
		//
		if (isOpen)
		{
			// A click while the window is open only closes it; another click is needed to open a
			// cell.
			close();
			return;
		}
		
		//
		// Get the string of the cell.
		//
		if (e.getSource() instanceof JTable)
		{
			final JTable table = (JTable)e.getSource();
			final int row = table.getSelectedRow();
			final int col = table.getSelectedColumn();
			if (row == -1 || col == -1)
				return;
			// Cells hold strings; marked values keep their <html> markup, which the HTML pane
			// renders.
			final String value = (String)table.getValueAt(row, col);
			
			//
			// Open new window with read only text.
			//
			x = e.getX() + GUI.getPosition().x;
			y = e.getY() + GUI.getPosition().y;
			if (x > 50)
				x -= 50;
			else
				x = 0;
			
			// These fixed values replace the computed position, so the window always opens at 5,5.
			y = 5;
			x = 5;
			open(value);
		}
	}
	
	/**
	 * Not used.
	 */
	public void mousePressed(final MouseEvent e)
	{
	}

	/**
 	 * Save the selected string in the virtual copy and paste memory.
	 */
	public void mouseReleased(final MouseEvent e)
	{
		if (e.getSource() instanceof JEditorPane)
		{
			if (copy.isShowing())
			{
				//
				// Save the selected string.
				//
				if (copy.getSelectedText() != null)
				{
					// Text selected in the copy window goes to the system clipboard when the mouse
					// is released.
					final StringSelection content = new StringSelection(copy.getSelectedText());
					Toolkit.getDefaultToolkit().getSystemClipboard().setContents(content,
							                                                     null);
				}
			}
		}
	}
	
	/**
	 * Not used.
	 */
	public void mouseEntered(final MouseEvent e)
	{
	}

	/**
	 * Not used.
	 */
	public void mouseExited(final MouseEvent e)
	{
	}
}
