/*
 * Scans directories for compiled class files and turns them into bare class names. Codec names for
 * the combo box come back sorted; add-on names are not sorted. Both methods return an empty Vector
 * instead of null when a listing yields null.
 */
package com.tallenex.textcrypt;

import com.tallenex.textcrypt.filefilter.AddonSearch;
import com.tallenex.textcrypt.filefilter.CodecSearch;
import com.ralletra.array.Sort;
import com.ralletra.io.file.List;
import com.ralletra.string.Substring;

import java.io.File;
import java.util.Vector;

// =========================================================================  //
// =                        SEARCH FOR BINARIES                            = // 
// =========================================================================  //

public class Search
{

   public static Vector getCodecs()
   {
      File[] file      = null;
      Vector codecList = new Vector();
      file = List.getList("codec",new CodecSearch());
      // Looks in codec under the working directory first, and falls back to bin/codec only when
      // that listing gives null.
      if(file==null) { file = List.getList("bin/codec",new CodecSearch()); }
      if(file==null)
      {
         return codecList;
      } // EndIf
      file     = Sort.ascending(file);
      for(int i=0; i<file.length; i++)
      {
         String tmp = file[i].getName();
         // The filter guarantees the .class suffix, so indexOf never returns -1 here. Foo.class
         // gives Foo, the simple name that the combo listener prefixes with codec.
         codecList.add(Substring.left(tmp,tmp.indexOf(".class")));
      } // EndFor
      return codecList;
   } // EndOfFunction

// =========================================================================  //
// =                          SEARCH FOR PLUGINS                           = // 
// =========================================================================  //
   
   public static Vector getPlugins()
   {
      // Add-ons are searched only in addon, with no fallback directory and no sorting.
      File[] file      = List.getList("addon",new AddonSearch());
      Vector pluginList = new Vector();
      if(file==null)
      {
         return pluginList;
      } // EndIf
      for(int i=0; i<file.length; i++)
      {
         String tmp = file[i].getName();
         pluginList.add(Substring.left(tmp,tmp.indexOf(".class")));
      } // EndFor
      return pluginList;
   } // EndOfFunction

} // EndOfClass
