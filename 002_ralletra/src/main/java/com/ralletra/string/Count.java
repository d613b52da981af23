package com.ralletra.string;

import java.lang.String;

/**
 * <p>Counts occurrences of characters and substrings.</p>
 */

public final class Count {


    /**
     * <p>
     * Where text could be any string and subText could be any string.
     * Count number of times that subText appear in text.
     *
     * @param text
     *            a original string.
     * @param subText
     *            a substring to search into original string.
     * @return int
     *             value of subtext matching for original string.
     */
    public static final int count(final String text, final String subText) {
        int	count = 0;

        // Matches do not overlap, because the search resumes after the end of each match. Counting
        // "aa" in "aaaa" gives 2, not 3.
        for(int i = 0, j = 0; (j = text.indexOf(subText, i)) != -1; i = j + subText.length()) {
            count++;
        }

        return count;
    }

    /**
     * <p>
     *  Count occurrences of a character, case sensitive.
     * </p>
     *
     * @param text
     *            given a String with a specific character to count.
     * @param searchFor
     *            search for a char into the String.
     * @return int
     *             value of chars.
     */
    public static final int count(final String text, final char searchFor) {
        final int length = text.length();
        // Number of chars found
        int	count = 0;

        for(int i = 0; i < length; i++) {
            if(text.charAt(i) == searchFor) {
                count++;
            }
        }
        return count;
    }
    /**
     * <p>
     * Where string is any string and searchFor could by any character in the String to count.
     * Count number of character ignore case sensitive.
     * </p>
     * 
     * @param text
     *            given a String with a specific character to count insiede String.
     * @param searchFor
     *            search for a character without case sensitive.
     * @return int
     *             number of character ignore case sensitive.
     */
    public static final int countIgnoreCase(final String text, final char searchFor) {
        
        // Both sides are lowered before the case-sensitive count. String.toLowerCase() uses the
        // default locale.
        final String lowerCase = text.toLowerCase( );
        final char charCase = Char.toLowerCase( searchFor );

        return count(lowerCase, charCase);
    }
    /**
     * <p>
     * Where text could be any string and subText could be any string.
     * Count number of times subText appear inside the text, ignoring case.
     * </p>
     * 
     * @param text
     *            a original String.
     * @param subText
     *            a value of subText.
     * @return int
     *             value of subText.
     */
    public static final int countIgnoreCase(final String text, final String subText) {
        int	count = 0;

        // Uses the same non-overlapping scan as count(String, String), but matches are found
        // regardless of case.
        for(int i = 0, j = 0; (j = Contains.indexOfIgnoreCase(text, subText, i)) != -1; i = j + subText.length()) {
            count++;
        }

        return count;
    }
}
