package com.tallenex.textcrypt;

// =========================================================================  //
// =                              START CLASS                              = //
// =========================================================================  //

public class TextCrypt
{

  public static void main(String[] args)
  {
    new GUI();
  } // EndOfFunction

} // EndOfClass
