/*
 * Builds and owns the main window: a text area for the user's text, and a toolbar. The toolbar's
 * left part belongs to the current codec and its right end holds the codec combo box. Construction
 * builds the frame, then runs the combo listener once by hand, so the first listed codec loads
 * before any user choice. The listener writes the codec name and object back into the protected
 * fields, and codecs read and replace the text through setText and getText.
 */
package com.tallenex.textcrypt;

import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JToolBar;

// =========================================================================  //
// =                              MAIN CLASS                               = //
// =========================================================================  //

public class GUI
{

   protected JComboBox codecBox;
   protected String    gCodecName;
   /**
    * Set by the combo listener only after a codec loads. If a later choice fails, the name field
    * holds the new choice while this still holds the previous codec.
    */
   protected CodecInterface gCodecObject;
   private   JTextArea gText;
   private   JToolBar  gToolbar;

// =========================================================================  //
// =                      CONSTRUCTOR & SELF-INIT                          = //
// =========================================================================  //

  public GUI()
  {
    createGUI();
    // The listener ignores its event, so null is passed. This loads whatever item the combo box
    // selects by default.
    new ComboCodecListener(this).actionPerformed(null);
  } // EndOfFunction

// =========================================================================  //
// =                           MAIN USER INTERFACE                         = //
// =========================================================================  //

   private void createGUI()
   {
      JFrame frame = new JFrame("TextCrypt");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      try
      {
        // The icon is first looked up on the classpath. If the resource is absent, getResource
        // yields null and the ImageIcon constructor throws, so the fallback reads the file from
        // the working directory.
        frame.setIconImage(new ImageIcon(GUI.class.getResource("/TextCrypt.png")).getImage());
      }
      catch(Exception e)
      {
        frame.setIconImage(Toolkit.getDefaultToolkit().getImage("TextCrypt.png"));
      } // EndOfTryBlock
      JLabel credit = new JLabel("TextCrypt (c) 2005-2007 by Example Software");
      credit.setFont(new Font(null,Font.PLAIN,10));
      gText          = new JTextArea();
      JScrollPane scroll = new JScrollPane(gText,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      // Lists the codec names found on disk. If none are found the box is empty, and the initial
      // load reports the codec as unavailable.
      codecBox       = new JComboBox(Search.getCodecs());
      codecBox.addActionListener(new ComboCodecListener(this));

      gToolbar       = new JToolBar();
      gToolbar.add(new JLabel("Working..."));
      gToolbar.add(new JSeparator(JSeparator.VERTICAL));
      gToolbar.add(codecBox);
      frame.getContentPane().add(gToolbar, "North");
      frame.getContentPane().add(credit, "South");
      frame.getContentPane().add(scroll, "Center");
      frame.setSize(400,300);
      frame.setVisible(true);
      gText.requestFocus();
   } // EndOfFunction

// =========================================================================  //
// =                            UPDATE USER INTERFACE                      = //
// =========================================================================  //

   public void codecUpdate(JComponent[] pCodecComponent)
   {
      // Clears everything, including the combo box. The box is re-added last so it stays rightmost
      // after the codec's own components.
      gToolbar.removeAll();
      if(pCodecComponent.length>0)
      {
         for(int i=0; i<pCodecComponent.length; i++)
         {
            gToolbar.add(pCodecComponent[i]);
         } // EndFor
      } // EndIf
      gToolbar.add(new JSeparator(JSeparator.VERTICAL));
      gToolbar.add(codecBox);
      // Called so the swapped components show in the toolbar.
      gToolbar.updateUI();
   } // EndOfFunction

// =========================================================================  //
// =                   THESE ARE THE OFFICIAL WRITE/READ FUNCTIONS!        = //
// =========================================================================  //

   public void setText(String pText)
   {
      // Codecs use this pair to read and replace the whole contents of the text area.
      gText.setText(pText);
   } // EndOfFunction

   public String getText()
   {
      return gText.getText();
   } // EndOfFunction

   public String getCodecName()
   {
      return gCodecName;
   } // EndOfFunction

   public CodecInterface getCodecObject()
   {
      return gCodecObject;
   } // EndOfFunction

} // EndOfClass
