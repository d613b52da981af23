package com.ralletra.string;

import java.lang.String;

/**
 * <p>Cuts strings to a maximum length.</p>
 */

public final class Cut {
    //--------------------------------------------------------------------------
    //
    //  Constants
    //
    //--------------------------------------------------------------------------

    /** <p>Default mark appended to a cut string: {@code MARK}.</p> */
    public static final String MARK 	= "...";

    //--------------------------------------------------------------------------
    //
    //  Static Methods
    //
    //--------------------------------------------------------------------------

    // ----------------------------------------------------------------------
    /**
     * <p>
     * Where text any could be any string.
     * Cut string length for a specific length.
     * </p>
     *
     * @param text
     *            original string.
     * @param maxLength
     *            constant int define with static no more than 2147483647
     *            maximum integer value that can be assigned to a variable of type int.
     * @return String
     *             value of substring.
     */
    public static final String length(final String text, final int maxLength) {

        if(text == null) {
            return null;
        }

        // Text no longer than maxLength is returned as the same instance.
        return (text.length() > maxLength) ? text.substring(0, maxLength):text;
    }
    /**
     * <p>
     * Where text and mark could be any string.
     * Cut the original string for the maximum length of characters.
     * Note that if the maximum length is not longer than the mark, method length
     * without mark will be used.
     * </p>
     *
     * @param text
     *            original string.
     * @param maxLength
     *            constant int define with static no more than 2147483647,
     *            maximum integer value that can be assigned to a variable of type int.
     * @param mark
     *            add mark at end of substring.
     * @return a status length.
     */
    public static final String length(final String text, final int maxLength, String mark) {

        // The mark counts toward maxLength. "abcdefgh" with 6 and "..." gives "abc...", six chars
        // in all.
        if(text == null) {
            return null;
        }

        // A null mark falls back to MARK, so the length check below always has a mark to measure.
        if(mark == null) {
            mark = MARK;
        }
        
        // Mark does not fit, cut without it
        if(maxLength <= mark.length()) {
            // Cutting without the mark keeps up to maxLength chars of text, with no mark appended.
            return length(text, maxLength);
        }

        // Append MARK and cut length
        return (text.length() > maxLength)? text.substring(0, maxLength - mark.length()) + mark:text;
    }
}
