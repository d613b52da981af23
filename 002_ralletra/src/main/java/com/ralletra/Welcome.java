package com.ralletra;

import com.ralletra.exception.SystemException;

/**
 * Welcome
 */
public class Welcome {
  private static final String INFO_DATE = "20050101";
  private static final String AUTHOR = "Example Software";

  public Welcome() {
  }

  public static void main(String[] args) {
    try {
      // A SystemException from setting the code page is swallowed, so the banner prints either
      // way.
      com.ralletra.system.System.setCodePage();
    }
    catch (SystemException ex) {
    }
    System.out.println("la-Lib v." + INFO_DATE + "\n");
    // The year shown is the first four characters of INFO_DATE.
    System.out.println("(c)" + INFO_DATE.substring(0, 4) + " by " + AUTHOR + '\n');
  }
}
