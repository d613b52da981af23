package com.tallenex.jding;

import com.ralletra.exception.NetException;

import javax.swing.JOptionPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Follow the links of the start page.
 * <p>
 */
public class HTMLListener 
implements HyperlinkListener 
{

	/**
	 * Load an activated link into the pane.
	 */
	public void hyperlinkUpdate(final HyperlinkEvent e)
	{
		if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED)
			return;
		
		try
		{
			new HTML(e.getURL().toExternalForm());
		}
		catch (NetException ex)
		{
			JOptionPane.showMessageDialog(null,
					                      JDing.getString("error.web"),
					                      JDing.getString("error.title"),
					                      JOptionPane.ERROR_MESSAGE);
		}
	}
}
