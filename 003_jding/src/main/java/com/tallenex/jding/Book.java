package com.tallenex.jding;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener without any action.
 */
public class Book
    implements ActionListener
{
    public void actionPerformed(ActionEvent evt)
    {
    }
}
