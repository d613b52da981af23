/*
 * Contract for add-on modules, with the same component and parent methods as codecs but no author
 * or version queries.
 */
package com.tallenex.textcrypt;

import javax.swing.JComponent;

// =========================================================================   //
// =                     INTERFACE TO THE PLUGIN MODULES                    = //
// =========================================================================   //

public interface PluginInterface
{

   public JComponent[] getChild();
   public void setParent(GUI parent);

} // EndOfClass
