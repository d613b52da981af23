package com.ralletra.crypt;

/**
 * Caesar ciphers.
 */
public final class Caesar
{
    /**
     * Rotates every Latin letter by 13 places; twice gives the text back.
     *
     * @param aText text
     * @return String rotated text
     */
    public static final String rot13(String aText)
    {
        char[] tChars = aText.toCharArray();
        for (int i = 0; i < tChars.length; i++)
        {
            char c = tChars[i];
            if (c >= 'a' && c <= 'z')
            {
                tChars[i] = (char) ('a' + (c - 'a' + 13) % 26);
            }
            else if (c >= 'A' && c <= 'Z')
            {
                tChars[i] = (char) ('A' + (c - 'A' + 13) % 26);
            }
        }
        return new String(tChars);
    }
}
