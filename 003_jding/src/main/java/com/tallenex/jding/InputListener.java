package com.tallenex.jding;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Search the input when Enter is pressed in the search field.
 * <p>
 */
public class InputListener 
extends KeyAdapter 
{

	/**
	 * Search the current input, as the search button does.
	 */
	public void keyPressed(final KeyEvent e)
	{
		if (e.getKeyCode() != KeyEvent.VK_ENTER)
			return;
		
		SearchListener.search(GUI.getInput());
		GUI.setInput();
	}
}
