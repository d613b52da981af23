package com.ralletra.string;

import java.lang.String;

/**
 * <p>Replaces characters and substrings.</p>
 */

public final class Replace {

    // ----------------------------------------------------------------------
    //
    //	Static Methods
    //
    // ----------------------------------------------------------------------

    // ------------------------------------------------------
    //  Replace By String
    // ------------------------------------------------------
    /**
     * <p>
     * Replaces all occurrences of a substring within a string with another substring.
     * Where text any could be any string and search could be any string and replacement
     * could be any string.
     * </p>
     * 
     * @param text
     *            non-null string where value of text is the original text.
     * @param search
     *            string where value of search is a search for text in the original string.
     * @param replacement
     *            replacement is the replacement string.
     * @return original string where condition check positive word replaced by another same word.
     */
    public static final String replace(final String text, final String search, final String replacement) {

        // Any null argument returns text unchanged, so null text yields null.
        if(text == null || search == null || replacement == null) {
            return text;
        } 

        int index;
        int offset 		= 0;
        int searchLength;

        if((index = text.indexOf(search, offset)) != -1) {

            searchLength 	= search.length();
            
            int length 		= text.length();
            
            // The capacity is a first guess, and the buffer grows as more replacements are
            // appended.
            StringBuffer buffer = new StringBuffer(length + replacement.length());

            do {
                // Copies the gap between the end of the previous match and this match, then the
                // replacement.
                buffer.append(text.substring(offset, index));
                buffer.append(replacement);
                // Matches do not overlap because the next search starts after this one. "aaa" with
                // "aa" replaced by "b" gives "ba".
                offset = index + searchLength;
            } while((index = text.indexOf(search, offset)) != -1);

            // Only a non-empty tail is left to copy after the last match.
            if(offset < length) {
                buffer.append(text.substring(offset, length));
            }

            return buffer.toString();
        }

        // With no match, the same instance is returned.
        return text;
    }

    /**
     * <p>
     * Replaces all occurrences of a substring within a string with another string, ignoring case.
     * Where text any could be any string and search could be any string and replacement
     * could be any string.
     * </p>
     *
     * @param text
     *            original string value.
     * @param search
     *            a search for text inside the original string.
     * @param replacement
     *            replacement a string that is a new new that will replace search.
     * @return String
     *             result of original text after search delete and replace with new string.
     */
    public static final String replaceIgnoreCase(final String text, final String search, final String replacement) {

        if(text == null || search == null || replacement == null) {
            return text;
        } 

        int index;
        int offset 		= 0;
        int searchLength;

        // Matches are found case-insensitively, but the replacement is inserted as given. Each
        // match is taken to span search.length() chars of text.
        if((index = Contains.indexOfIgnoreCase(text, search, offset)) != -1) {

            searchLength 	= search.length();
            
            int length 		= text.length();
            
            StringBuffer buffer = new StringBuffer(length + replacement.length());

            do {
                buffer.append(text.substring(offset, index));
                buffer.append(replacement);
                // The next search starts after this match, so matches do not overlap.
                offset = index + searchLength;
            } while((index = Contains.indexOfIgnoreCase(text, search, offset)) != -1);

            if(offset < length) {
                buffer.append(text.substring(offset, length));
            }

            return buffer.toString();
        }

        return text;
    }

    // ------------------------------------------------------
    //  Replace By Char
    // ------------------------------------------------------
    /**
     * <p>
     * Replaces all occurrences of a character within a string with another character.
     * </p>
     * 
     * @param text
     *            non-null string.
     * @param search
     *            a search char contained within the text should be replaced!
     * @param replacement
     *            char that will replace the search.
     * @return String
     *             result of original text after search replacement.
     */
    public static final String replace(final String text, final char search, final char replacement) {

        if(text == null) {
            return null;
        } 

        // Works on a copy, so a new String is returned even when no char matched.
        final char[] charText = text.toCharArray();

        final int 	length = charText.length;


        for(int i = 0; i < length; i++) {
            if(charText[i] == search) {
                charText[i] = replacement;
            }
        }

        return new String(charText);
    }

    /**
     * <p>
     * Replaces all occurrences of a character with another character, ignoring case.
     * </p>
     * 
     * @param text
     *            non-null string.
     * @param search
     *            a search char contained within the text should be replaced ignore case
     *            sensitive.
     * @param replacement
     *            char that will replace the search.
     * @return String
     *             result of original text after search replacement ignore case sensitive.
     */
    public static final String replaceIgnoreCase(final String text, final char search, final char replacement) {

        if(text == null) {
            return null;
        } 

        // Create indexed character array
        final char[] charTextOriginal = text.toCharArray();

        final char[] charTextLower = text.toLowerCase().toCharArray();

        final char[] charTextUpper = text.toUpperCase().toCharArray();

        final int length = charTextOriginal.length;


        for(int i = 0; i < length; i++) {
            // A position matches when search equals its original, lowercase or uppercase form, so
            // 'a' replaces both "a" and "A". "Ab" with 'a' replaced by 'x' gives "xb".
            if((charTextOriginal[i] == search) || (charTextLower[i] == search) || (charTextUpper[i] == search)) {
                charTextOriginal[i] = replacement;
            }
        }

        return new String(charTextOriginal);
    }
    /**
     * <p>
     * Replaces a String with another String inside a larger String, for the first maximum number of values of the search String.
     * </p>
     * 
     * @param text
     *            text to search and replace in, may be null.
     * @param search
     *            the String to search for, may be null.
     * @param replacement
     *            string to search replace with.
     * @param max
     *            maximum number of values to replace, or -1 if no maximum.
     * @return String
     *             the text with any replacements processed, null if null String input.
     */
    public static final String replace(final String text, final String search, final String replacement, int max) {

        // A max of 0 means no replacement. A negative max never counts down to zero, so it sets no
        // limit.
        if(text == null || com.ralletra.string.String.isEmpty(search) || replacement == null || max == 0) {
            return text;
        }

        int start 			= 0;
        int end 			= 0;
        int searchStart;
        int searchLength 	= search.length();

        StringBuffer result = new StringBuffer(text.length());

        while((searchStart = text.indexOf(search, start)) != -1) {

            end = searchStart;

            result.append(text.substring(start, end)).append(replacement);

            start = end + searchLength;

            // Stops after max replacements. "aaa" with "a" replaced by "b" and max 2 gives "bba".
            if(--max == 0) {
                break;
            }
        }

        // Appends the text after the last replaced match, or the whole text when nothing matched.
        result.append(text.substring(start));

        return result.toString();
    }
    /**
     * <p>
     * Replaces a search string value with a replacement string value ignore case sensitive, maximum times.
     * </p>
     * 
     * @param text
     *            original text in processing.
     * @param search
     *            search for text in the original string.
     * @param replacement
     *            replacement a text value will replace the search.
     * @param max
     *            maximum number of times the text should be replaced.
     * @return String
     *             Original string value replaced by another string replacement x times.
     */
    public static final String replaceIgnoreCase(final String text, final String search, final String replacement, int max) {

        // A max of 0 returns text unchanged. A negative max never counts down to zero, so it sets
        // no limit.
        if(text == null || com.ralletra.string.String.isEmpty(search) || replacement == null || max == 0) {
            return text;
        }

        int start 			= 0;
        int end 			= 0;
        int searchStart;
        int searchLength 	= search.length();

        StringBuffer result = new StringBuffer(text.length());

        while((searchStart = Contains.indexOfIgnoreCase(text, search, start)) != -1) {

            end = searchStart;

            result.append(text.substring(start, end)).append(replacement);

            start = end + searchLength;

            // Stops after max case-insensitive replacements. The rest of text is copied unchanged
            // below.
            if(--max == 0) {
                break;
            }
        }
        result.append(text.substring(start));

        return result.toString();
    }
    /**
     * <p>
     * Replaces the first search string occurrence with the replacement value.
     * </p>
     * 
     * @param text
     *            string in process.
     * @param search
     *            replaced the value of search contain in the text string.
     * @param replacement
     *            a string to replace the search if contain in the text string.
     * @return String
     *             result text processing after the search string replaced by the replacement string, null if null String input.
     */
    public static final String replaceFirst(final String text, final String search, final String replacement) {

        if(text == null || search == null || replacement == null) {
            return text;
        }

        int	index;

        // Check if search has an index
        if((index = text.indexOf(search)) == -1) {
            return text;
        }

        // Only the first match is replaced. "a-b-c" with "-" replaced by "+" gives "a+b-c".
        return text.substring(0, index) + replacement + text.substring(index + search.length());
    }
    /**
     * <p>
     * Replaces the first  character occurrence with the new character.
     * </p>
     * 
     * @param text
     *            string in to search for char and replaced.
     * @param search
     *            char to be replaced.
     * @param replacement
     *            replacement new char to replace search.
     * @return String
     *             resulted text processing after the search char replaced by the new character.
     *             Where text is a original char sequence into the string.
     */
    public static final String replaceFirst(final String text, final char search, final char replacement) {

        if(text == null) {
            return null;
        } 

        // Find first occurrence
        final char[] charText = text.toCharArray();

        // Stops at the first match. text is copied either way, so a new String is always returned.
        for(int i = 0; i < charText.length; i++) {
            if(charText[i] == search) {
                charText[i] = replacement;
                break;
            }
        }
        return new String(charText);
    }

    /**
     * <p>
     * Replaces the last occurrence of a String within another String.
     * </p>
     * 
     * @param text
     *            a String to search in, may be null.
     * @param search
     *            a String to search for, may be null.
     * @param replacement
     *            string will be replaced if contains.
     * @return String
     *             the text with any replacements processed.
     */
    public static final String replaceLast(final String text, final String search, final String replacement) {

        if(text == null || search == null || replacement == null) {
            return text;
        }

        int	index;

        if((index = text.lastIndexOf(search)) == -1) {
            return text;
        }

        // lastIndexOf finds the rightmost match. "a-b-c" with "-" replaced by "+" gives "a-b+c".
        return text.substring(0, index) + replacement + text.substring(index + search.length());
    }

    /**
     * <p>
     * Replaces the last char occurrence with the new char.
     * </p>
     * 
     * @param text
     *            string in process of search char contains.
     * @param search
     *            char into text to replace.
     * @param replacement
     *            new char replace search char.
     * @return String
     *             resulted text processing after the search char replaced by the new char.
     *             Where text is a original char sequence into the string.
     */
    public static final String replaceLast(final String text, final char search, final char replacement) {

        if(text == null) {
            return null;
        } 

        // Find last occurrence
        final char[] charText = text.toCharArray();
        // Scans from the end so only the last matching char is replaced.
        for(int i = charText.length-1; i >= 0; i--) {
            if(charText[i] == search) {
                charText[i] = replacement;
                break;
            }
        }
        return new String(charText);
    }
}
