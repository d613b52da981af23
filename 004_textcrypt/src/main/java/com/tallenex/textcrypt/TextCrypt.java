/*
 * Starts the program by building GUI on the Swing event dispatch thread.
 */
package com.tallenex.textcrypt;

import javax.swing.SwingUtilities;

// =========================================================================  //
// =                              START CLASS                              = //
// =========================================================================  //

public class TextCrypt
{

  public static void main(String[] args)
  {
    // Swing components belong on that thread; invokeLater queues the construction and main returns
    // at once.
    SwingUtilities.invokeLater(
      new Runnable()
      {
        public void run()
        {
          new GUI();
        } // EndOfFunction
      }
    );
  } // EndOfFunction

} // EndOfClass
