/*
 * Handles clicks on the application's menu items: each item's name selects the action. The name
 * prefix ("file", "prop" or "help") picks a handler, and the handler compares the full name. File
 * items reset the view through GUI or end the program. Property items flip a Config flag and
 * relabel the item. Help items open a web page or build an about window.
 */
package com.tallenex.jding;

import com.ralletra.desktop.Browser;
import com.ralletra.desktop.Desktop;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Define the menu's action.
 * <p>
 */
public class MenuListener 
implements ActionListener 
{

	/**
	 * Listen to the menu.
	 * <p>
	 */
	public void actionPerformed(final ActionEvent e)
	{
		//
		// Get the event source.
		// Stop if null.
		//
		final JMenuItem s = (JMenuItem)e.getSource();
		// A source without an item stops here, before the name is read.
		if (s == null)
			return;
		
		//
		// Get the name so that we can identify each menu
		// in each menu group (file, property, help).
		// Stop if none.
		//
		if (s.getName().length() == 0)
			return;
		
		//
		// The source with a valid name was found.
		//
		// Compare the name and call the correct menu.
		//
		if (s.getName().startsWith("file"))
		{
			// A name such as "fileQuit" starts with "file" and goes to actionFile, which then
			// matches it exactly; names matching no prefix are ignored.
			actionFile(s);
		}
		else if (s.getName().startsWith("prop"))
		{
			actionProp(s);
		}
		else if (s.getName().startsWith("help"))
		{
			actionHelp(s);
		}
	}
	
	private void actionFile(final JMenuItem pSource)
	{
		final String menu = pSource.getName();
		// Any file name other than fileNew or fileQuit does nothing.
		if (menu.equals("fileNew"))
		{
			GUI.setHTML();
			return;
		}
		else if (menu.equals("fileQuit"))
			System.exit(0);
	}
	
	private void actionProp(final JMenuItem pSource)
	{
		final String menu = pSource.getName();
		if (menu.equals("propIgnoreCase"))
		{
			// The label always names the opposite of the new state. If ignore case was on, it is
			// switched off and the label shows the "ignore" text, so the next click turns it back
			// on.
			if (Config.isIgnoreCase())
			{
				Config.setIgnoreCase(false);
				pSource.setText(JDing.getString("menu.properties.case.ignore"));
			}
			else
			{
				Config.setIgnoreCase(true);
				pSource.setText(JDing.getString("menu.properties.case.exact"));
			}
			return;
		}
		else if (menu.equals("propMarkHit"))
		{
			// Same toggle pattern as ignore case: the flag flips and the label shows the next
			// choice.
			if (Config.isMarkHit())
			{
				Config.setMarkHit(false);
				pSource.setText(JDing.getString("menu.properties.mark.hit"));
			}
			else
			{
				Config.setMarkHit(true);
				pSource.setText(JDing.getString("menu.properties.mark.not"));
			}
		}
	}
	
	private void actionHelp(final JMenuItem pSource)
	{
		final String menu = pSource.getName();
		if (menu.equals("helpDonation"))
		{
			final Browser b = new Browser();
			try 
			{
				// Any failure to open the page is caught and shown as an error dialog, so the menu
				// action never throws.
				b.open("http://donation.example");
			} 
			catch (Exception e) 
			{
				JOptionPane.showMessageDialog(null,
						                      JDing.getString("error.web"),
						                      JDing.getString("error.title"),
						                      JOptionPane.ERROR_MESSAGE);
			}
		}
		else if (menu.equals("helpFAQ"))
		{
			
		}
		else if (menu.equals("helpWeb"))
		{
			final Browser b = new Browser();
			try 
			{
				b.open("http://software.example/jding");
			} 
			catch (Exception e) 
			{
				JOptionPane.showMessageDialog(null,
						                      JDing.getString("error.web"),
						                      JDing.getString("error.title"),
						                      JOptionPane.ERROR_MESSAGE);
			}
		}
		else if (menu.equals("helpAbout"))
		{
			final JFrame about = new JFrame(JDing.getString("menu.help.about"));
			
			// Disposing on close frees only this window; each click on the about item builds a new
			// frame.
			about.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			about.setResizable(false);
			about.setAlwaysOnTop(true);
					
			//
			// Create the grid and the content.
			//
			final JPanel panel = new JPanel(new GridLayout(5,2));
			final JButton close;
			final JLabel title;
			
			// The 5x2 grid fills row by row: a blank cell and the title, then version, web and
			// mail pairs, and a blank cell beside the close button. Ten cells fill it exactly.
			panel.add(new JLabel(""));
			title = new JLabel("JDing");
			title.setFont(new Font(null, Font.BOLD, 20));
			panel.add(title);
			panel.add(new JLabel(JDing.getString("about.version") + ":"));
			panel.add(new JLabel("1.2"));
			panel.add(new JLabel(JDing.getString("about.web") + ":"));
			panel.add(new JLabel("http://software.example/jding"));
			panel.add(new JLabel(JDing.getString("about.mail") + ":"));
			panel.add(new JLabel("software@vendor.example"));
			panel.add(new JLabel(""));

			close = new JButton(JDing.getString("about.close"));
			close.addActionListener(new ActionListener()
			{
				public void actionPerformed(final ActionEvent e)
				{
					// The button closes only the about frame it belongs to.
					about.dispose();
					return;
				}
			});
			panel.add(close);
			
			//
			// Add the panel to the about window.
			//
			about.getContentPane().add(panel);
			about.setSize(500, 150);
			Desktop.center(about);
			about.setVisible(true);
		}
	}
}
