package com.tallenex.jding;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The <code>BookListener</code> class handles the actions from the
 * <code>JButton</code> <i>book</i> in the tool bar.
 * <br>
 * It hides/shows the gui.<br>
 */
public class BookListener
    implements ActionListener
{
	/** determine if the gui is shown or not */
    private static boolean gsIsShown;

    /**
     * The contructor of the <code>BookListener</code>
     * It set the <code>gsIsShown</code> to true.
     */
    public BookListener()
    {
        // The flag is static, so every new instance resets it to true; the frame starts in its
        // full view.
        gsIsShown = true;
    }

    /**
     * It calls the <code>switchView</code> method to change the 
     * gui status over mouse click.
     * @param evt The <code>ActionEvent</code> of <i>book</i>.
     */
    public void actionPerformed(ActionEvent evt)
    {
        BookListener.switchView();
    }
    
    /**
     * Change the visible status of the gui.
     */
    public static void switchView()
    {        
        // The flag is flipped before the call so that GUI.setVisible gets the new state and
        // isShown reports it.
        gsIsShown = !gsIsShown;
        GUI.setVisible(gsIsShown);
    }
    
    /**
     * Get the <i>status</i> of the book, it means if
     * gui is visible or not.
     * @return Return true if the gui is visible.
     */
    public static boolean isShown()
    {
        return gsIsShown;
    }
}
