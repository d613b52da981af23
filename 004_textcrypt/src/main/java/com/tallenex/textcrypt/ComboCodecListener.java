/*
 * Loads the codec picked in the window's combo box by reflection and installs it. The chosen name
 * selects a class in the codec package, and a new instance gets the window as its parent. The
 * window then stores that instance, and the instance's components replace the codec part of the
 * toolbar.
 */
package com.tallenex.textcrypt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class ComboCodecListener implements ActionListener
{

  private GUI gGUI;

// =========================================================================  //
// =                      CONSTRUCTOR & SELF-INIT                          = //
// =========================================================================  //

  public ComboCodecListener(final GUI pGUI)
  {
    gGUI = pGUI;
  } // EndOfFunction

// =========================================================================  //
// =                             GUI LISTENER                              = //
// =========================================================================  //

  public void actionPerformed(ActionEvent evt)
  {
    // The event is never read, so the window's constructor can call this with null. With an empty
    // combo box the selection is null and the lookup of codec.null fails into the dialog.
    gGUI.gCodecName = (String)gGUI.codecBox.getSelectedItem();
    try
    {
      // These classes land in the catch and show an error dialog: a class that is missing, one
      // without an accessible no-argument constructor, or one not implementing the codec
      // interface.
      final Class codecClass = Class.forName("codec." + gGUI.gCodecName);
      final CodecInterface codec = (CodecInterface)codecClass.newInstance();
      codec.setParent(gGUI);
      gGUI.gCodecObject = codec;
      gGUI.codecUpdate(codec.getChild());
    }
    catch(Exception e)
    {
      JOptionPane.showMessageDialog(null,"Codec unavailable\n" + e,"Error",JOptionPane.ERROR_MESSAGE);
    }
  } // EndOfFunction

} // EndOfClass
