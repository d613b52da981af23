package com.tallenex.jding;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Find the selected dictionary and set the headline.
 * <p>
 */
public class SelectListener 
implements ActionListener 
{

	/**
	 * If the selected dictionary is error, ex. no '-'.
	 */
	private static boolean gsError = false;
	
	//
	// Methods.
	//
	
	/**
	 * Set the selected dictionary.
	 */
	public void actionPerformed(final ActionEvent e)
	{
		//
		// Set the dictionary.
		//
		setDictionary();
		
		//
		// Set the input.
		//
		GUI.setInput();
	}	
	
	/**
	 * If the dictionary selection failed.
	 * 
	 * @return Boolean.
	 */
	public static boolean isError()
	{
		// True when the last setDictionary did not find exactly two languages split at '-'.
		return gsError;
	}
	
	/**
	 * Set the dictionary file.
	 * <p>
	 */
	public static void setDictionary()
	{
		//
		// Remove all rows.
		//
	    while (GUI.getModel().getRowCount() > 0)
	    	GUI.getModel().removeRow(0);

	    //
	    // Set the index of the dictionary.
	    //
	    List.setIndex(GUI.getSelect().getSelectedIndex());
	    
	    //
		// Get the languages from the selected item.
		//
		String[] splits = 
			com.ralletra.string.Split.toArray((String)GUI.getSelect().getSelectedItem(),
					                         '-');
		
		//
		// Reset the number of columns.
		//
		GUI.getModel().setColumnCount(0);
		
		//
		// Error, if not two languages.
		//
		if (splits.length != 2)
		{
			// The columns are already cleared, so on error the table has no headlines and the
			// status file is left as it was.
			gsError = true;
			return;
		}
		
		//
		// Set new headlines (languages).
		//
		gsError = false;
		// The two languages become the left and right columns, in the order of the two sides of a
		// dictionary line.
		GUI.getModel().addColumn(splits[0]);
		GUI.getModel().addColumn(splits[1]);
		
		//
		// Show the dictionary file.
		//
		GUI.setStatusFile(List.getFile());
	} 
}
