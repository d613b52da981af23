package com.tallenex.jding;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * Find and show the search result.
 * <p>
 */
public class SearchListener 
implements ActionListener, 
           Runnable 
{
	
	//
	// Attribute.
	//
	private int gCount;
	
	/**
	 * The word to be searched.
	 */
	private String gWord;
	
	//
	// Constructors.
	//
	
	/**
	 * Do not search this instance of the listener.
	 */
	public SearchListener()
	{
		// This instance only serves as the button listener; each search runs on a new instance
		// that holds its own word.
		gWord = null;
	}
	
	/**
	 * 
	 * @param pWord The word to be searched.
	 */
	public SearchListener(final String pWord)
	{
		gWord = pWord;
	}
	
	//
	// Methods.
	//
	
	/**
	 * Search the current input.
	 */
	public void actionPerformed(final ActionEvent e)
	{
		// search() reads the word before the input is cleared, so clearing does not change the
		// running search.
		search(GUI.getInput());
		GUI.setInput();
	}
	
	/**
	 * Search the input. 
	 * 
	 * @param pWord The word to be searched.
	 * <p>
	 */
	public static void search(final String pWord)
	{
		//
		// If no word is given, do not search.
		//
		if (pWord == null ||
			pWord.trim().length() == 0 ||
			pWord.indexOf("::") != -1)
		{
			// A word with "::" would match the separator of the dictionary lines, so it is refused
			// like an empty word.
			GUI.setStatusResult(JDing.getString("search.result.none"));
			return;
		}

		//
		// Show the table.
		//
		GUI.setTable();
		
		//
		// Thread with the search word.
		//
		GUI.setStatusResult(JDing.getString("search.process"));
		// Each search has its own thread and instance, so gCount belongs to one search only.
		final Thread search = new Thread(new SearchListener(pWord));
		search.start();
	}
	
	/**
	 * Search thread.
	 * <p>
	 */
	private void searchThread()
	{
		//
		// Initialize. 
		//
		FileInputStream    fis = null;
		InputStreamReader  isr = null;
		BufferedReader     br  = null;
		// The flags are read once, so a menu toggle during a search only applies to the next
		// search.
		final boolean      isIgnoreCase = Config.isIgnoreCase();
		final boolean      isMarkHit = Config.isMarkHit();
		
		String            line;
		long              start;
		long              stop;
		int               idx;

		//
		// Reset the previous result.
		//
		removeContent();
		
		//
		// Start the stop watch and try to read the file.
		//
		start = System.currentTimeMillis();
		try
		{
			fis = new FileInputStream(List.getFile());
			isr = new InputStreamReader(fis, List.getCharset());
			br  = new BufferedReader(isr);

			//
			// Read all lines.
			//
			while ((line = br.readLine()) != null)
			{
				//
				// Ignore empty lines and comments.
				//
				if (line.length() == 0 || line.charAt(0) == '#')
					continue;
				
				//
				// Search the string in the line.
				//
				if (isIgnoreCase)
					idx = com.ralletra.string.Contains.indexOfIgnoreCase(line, gWord);
				else
					idx = line.indexOf(gWord);
				
				// A line counts once however often the word occurs; a match without a separator is
				// dropped in addContent and not counted.
				if (idx != -1)
					addContent(line, isMarkHit);
			}
		}
		catch(Exception e)
		{
			// On a read error the status shows the exception and no count; the finally block still
			// closes the readers.
			GUI.setStatusResult(e);
			System.err.println(e);
			return;
		}
		finally
		{
			try
			{
				// Errors while closing are ignored so they cannot replace the result.
				if (br != null)
					br.close();
				if (isr != null)
					isr.close();
				if (fis != null)
					fis.close();
			}
			catch(Exception e) {;}
		}

		//
		// Stop the stop watch.
		//
		stop = System.currentTimeMillis();
		
		//
		// Set the last line with informations to the user. 
		//
		GUI.setStatusResult(gCount + " " + 
				            JDing.getString("search.result.in") + " " + 
				            (int)(stop-start) + " ms");
	}
	
	/**
	 * Remove the current tablecontent.
	 * <p>
	 */
	private void removeContent()
	{
	    // Removing row 0 until none is left empties the model; the count restarts with the table.
	    while (GUI.getModel().getRowCount() > 0)
	    	GUI.getModel().removeRow(0);
		gCount = 0;
	}
	
	/**
	 * Add the line to the content.
	 * 
	 * @param pLine The line with a ' :: ' separator.
	 * <p>
	 */
	private void addContent(String  pLine,
			                boolean pMarked)
	{
		final String[] splits;
		// The separator is four characters, so the right side starts at sep+4: "a :: b" gives sep
		// 1 and the right side "b".
		int    sep = pLine.indexOf(" :: ");
		
		//
		// Stop if the string could not be split.
		//
		if (sep == -1)
		{
			return;
		}
		
		//
		// Mark words.
		//
		if (pMarked)
		{
			final String   replace = "<b>" + gWord + "</b>";
			
			//
			// Split the line, then mark each side, so a mark never breaks the separator.
			//
			final String left = com.ralletra.string.Replace.replaceIgnoreCase(pLine.substring(0, sep), gWord, replace);
			final String right = com.ralletra.string.Replace.replaceIgnoreCase(pLine.substring(sep+4), gWord, replace);
			// The <html> wrapper makes the table render the <b> mark as bold.
			splits = new String[] {("<html>"+left+"</html>"), ("<html>"+right+"</html>")};
		}
		else
		{
			//
			// Split the line.
			//
			final String left = pLine.substring(0, sep);
			final String right = pLine.substring(sep+4);
			splits = new String[] {left, right};
		}
	    
		GUI.getModel().addRow(splits);
		++gCount;
	}

	//
	// Working thread.
	//
	public void run() 
	{
		//
		// One search at a time fills the shared table.
		//
		synchronized (SearchListener.class)
		{
			// The class lock covers the whole read and fill, so a second search waits until this
			// one is finished.
			searchThread();
		}
		
		//
		// Show the search result.
		//
		if (!BookListener.isShown())
			BookListener.switchView();
	}
}
