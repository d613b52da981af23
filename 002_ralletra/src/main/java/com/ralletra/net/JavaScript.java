package com.ralletra.net;

import com.ralletra.exception.ParameterException;
import com.ralletra.io.file.List;
import com.ralletra.io.file.Read;
import com.ralletra.io.filter.FileFilterInterface;
import com.ralletra.string.Count;
import com.ralletra.string.Remove;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Hashtable;

/**
 * Loads the JavaScript files of a directory and keeps them compressed, keyed by their relative path without ".js".
 */
public class JavaScript
{
  /**
   * Keys keep the file-system separator returned by getAbsolutePath, and values hold compressed
   * script text.
   */
  private Hashtable gScripts = new Hashtable();

  public JavaScript(String pDirectory)
  {
    final File[] cScrs = List.getList(pDirectory, new ScriptFilter(), true);

    if(cScrs == null)
    {
      throw new ParameterException("JavaScript: Unable to get scripts in this directory");
    }

    // Prefix length plus one for the separator. For example, "/web" gives 5, so "/web/lib/a.js"
    // maps to key "lib/a" once the last three characters ".js" are cut off.
    final int cLen = new File(pDirectory).getAbsolutePath().length()+1;

    for(int i = 0;i < cScrs.length;i++)
    {
      try
      {
        gScripts.put(
            cScrs[i].getAbsolutePath().substring(cLen, cScrs[i].getAbsolutePath().length()-3),
            compress(Read.readString(cScrs[i])));
      }
      catch(IOException pEx)
      {
        // A single unreadable file aborts the whole constructor.
        throw new RuntimeException("JavaScript: Unable to read script\n"+pEx);
      }
    }
  }

  public String get(String pScript)
  {
    // Names shorter than four characters return null without any lookup.
    if(pScript == null || pScript.length() < 4)
    {
      return null;
    }

    if(pScript.endsWith(".js"))
    {
      pScript = pScript.substring(0, pScript.length()-3);
    }

    // Only one leading '/' is removed, so "/lib/a.js" finds key "lib/a".
    if(pScript.charAt(0) == '/')
    {
      pScript = pScript.substring(1);
    }

    return (String)gScripts.get(pScript);
  }

  /**
   * Compress and removes comments in the Script (could be use for any file, too) for removing the comments this
   * code will not destroy the rigth syntax of the Script.
   *
   * @param pScript the Script as a string
   * @return compressed  and removed comments in the Script
   */
  public static final String compress(final String pScript)
  {
    // Lines are joined without separators unless a branch below adds '\n'.
    final StringBuffer cNew = new StringBuffer(pScript.length());
    final StringReader cReader = new StringReader(pScript);
    final BufferedReader cBuff = new BufferedReader(cReader);
    String cLine;
    int cPos;
    int cPos2;
    boolean cBlock = false;

    try
    {
      while((cLine = cBuff.readLine()) != null)
      {
        cLine = Remove.remove(cLine, '\n');
        cLine = Remove.remove(cLine, '\r');
        cLine = Remove.remove(cLine, '\t');
        cLine = cLine.trim();

        if(cBlock)
        {
          if((cPos2 = cLine.indexOf("*/")) != -1)
          {
            if(cPos2+2 < cLine.length())
            {
              cNew.append(cLine.substring(cPos2+2));
            }
            cBlock = false;
          }
        }
        else
        {
          if((cPos = cLine.indexOf("/*")) != -1)
          {
            /*
             * There is a problem when a RegEx is used with "/*" in the line -> skip
             */
            if(cPos != 0 && (cLine.charAt(cPos-1) == '\'' || cLine.charAt(cPos-1) == '"'))
            {
              cNew.append(cLine);
              continue;
            }

            if(cPos > 0)
            {
              cNew.append(cLine.substring(0, cPos));
            }

            if((cPos2 = cLine.indexOf("*/")) == -1)
            {
              cBlock = true;
            }
            else
            {
              if(cPos2+2 < cLine.length())
              {
                cNew.append(cLine.substring(cPos2+2));
              }
            }
          }
          else if((cPos2 = cLine.indexOf("//")) != -1)
          {
            final String cTmp = cLine.substring(0, cPos2);

            /*
             * There is a problem when a RegEx is used with "//" in the line -> skip:
             * We check the part before "//" for an open string with ' and " (delimiters for a string in JS/PHP)
             * If there are open ' and not closed in the part before "//" we do nothing.
             *
             * Example for this problem:
             * var cRGX = new String(pTest.replace(/\\|%|_/g, "\\$0"));
             */
            final int cOpenSingle = Count.count(cTmp, '\'')%2;
            final int cOpenDouble = Count.count(cTmp, '"')%2;
            if(cOpenSingle != 0 || cOpenDouble != 0)
            {
              cNew.append(cLine);
            }
            else
            {
              // The trailing "//" comment is dropped, and the line is joined to the next one with
              // no break.
              cNew.append(cTmp);
            }
          }
          else if(cLine.endsWith("}"))
          {
            // The break after '}' stops the following statement from running into the brace when
            // no ';' separates them.
            cNew.append(cLine+'\n');
          }
          else
          {
            // a line that ends in no ';' or '{', like "else", keeps its line break
            cNew.append(cLine.length() == 0 || cLine.endsWith(";") || cLine.endsWith("{") ? cLine : cLine + '\n');
          }
        }
      }
    }
    catch(IOException pEx)
    {
      throw new RuntimeException("JavaScript.compress: Error while reading Script\n"+pEx);
    }

    return cNew.toString();
  }

  class ScriptFilter implements FileFilterInterface
  {
    public boolean accept(File pFile)
    {
      return pFile.getName().endsWith(".js");
    }
  }

}
