/*
 * Contract a codec class must meet so the window can load it: it hands over toolbar components and
 * receives the window that hosts it.
 */
package com.tallenex.textcrypt;

import javax.swing.JComponent;

// =========================================================================  //
// =                        INTERFACE TO THE CODEC                         = //
// =========================================================================  //

public interface CodecInterface
{
   public JComponent[] getChild();
   public void setParent(GUI parent);
   public String getAuthor();
   public String getVersion();
}
