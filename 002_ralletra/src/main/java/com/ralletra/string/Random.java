package com.ralletra.string;

import java.lang.String;

import com.ralletra.exception.ParameterException;

/**
 * <p>Generates random strings.</p>
 */

public final class Random {


    //--------------------------------------------------------------------------
    //
    //  Static Methods
    //
    //--------------------------------------------------------------------------
    //-------------------------------------
    //  Random
    //-------------------------------------

    // ----------------------------------------------------------------
    //
    //	Random string by number of chars.
    //
    // ----------------------------------------------------------------

    /**
     * <p>
     * Where count of chars is a number of chars in it and start and end are the range of random into it.
     * Generate a random string of a specifies amount of characters 
     * </p>
     *
     * @param count
     *            number chars.
     * @param start
     *            first char of range string.
     * @param end
     *            last char of range string.
     * @return String
     *            char of string a specific amount of chars.
     * @throws ParameterException
     *            if count is less than 0.
     */
    public static final String random(int count, int start, int end) throws ParameterException {

        // Check if number of characters is zero
        if(count == 0) {
            return "";
        }

        // Check if number of characters is less than zero
        if(count < 0) {
            // The zero check runs first, so only strictly negative counts throw.
            throw new ParameterException("Invalid parameters: " + count + " is less than 0");
        }

        // Check if range is empty
        if(start == 0) {
            // A start of 0 selects the default lower bound 32.
            start = 32;
        }

        // Check if range end is empty
        if(end == 0) {
            end = 123;
        } else {
            // A caller's end is inclusive, and the increment makes it exclusive like the default
            // 123.
            end++;
        }

        // Create a string buffer
        StringBuffer	buffer = new StringBuffer( count );

        // Random range
        final int	range = end - start;

        // Append characters
        for(int i = 0; i < count; i++) {
            // Each char is start plus nextInt(range). With the defaults the range is 123 - 32 =
            // 91. With start 'a' (97) and end 'z' (122), end becomes 123 and the range is 26.
            buffer.append( (char)( com.ralletra.math.Random.nextInt( range ) + start ) );
        }

        // Return string
        return buffer.toString();
    }

    /**
     * <p>
     * Where count of chars is a number of chars in it.
     * Generate a random string of a specifies amount of characters in the default range.
     * </p>
     *
     * @param count
     *            number chars.
     * @return String
     *            char of string a specific amount of chars.
     * @throws ParameterException
     *            if count is less than 0.
     */
    public static final String random(final int count) throws ParameterException {

        // Passing 0 for both bounds selects the defaults 32 and 123.
        return random(count, 0, 0);
    }

    /**
     * <p>
     * Randomly generate a string by the total number of items passed by __count__ parameter,
     * taking each character from the given character table.
     * </p>
     * 
     * @param count
     *            number of chars to generate.
     * @param chars
     *            an array of char data type.
     * @return String
     *             strings random a size of chars.
     * @throws ParameterException
     *            if count is less than 0.
     */
    public static final String random(int count, final char chars[]) throws ParameterException {

        // Check if number of characters is zero
        if(count == 0) {
            return "";
        }

        // Check if number of characters is less than zero
        if(count < 0) {
            throw new ParameterException("Invalid parameters: " + count + " is less than 0");
        }

        StringBuffer	buffer = new StringBuffer(count);
        final int		size = chars.length;

        // Append characters
        for(int i = 0; i < count; i++) {
            // Chars are drawn from the table by index, so a char listed twice can be picked
            // through either index.
            buffer.append(chars[com.ralletra.math.Random.nextInt(size)]);
        }

        // Return string
        return buffer.toString();
    }

    //-------------------------------------
    //  Random Letter.
    //-------------------------------------
    /**
     * <p>
     * Generate random letter string.
     * </p>
     *
     * @param count
     *            number chars.
     * @return String
     *            value random letter. 
     * @throws ParameterException
     *            if count is less than 0.
     */
    public static final String randomLetter(int count) throws ParameterException {

        // Check if number of characters is zero
        if( count == 0 ) {
            return "";
        }

        // Check if number of characters is less than zero
        if( count < 0 ) {
            throw new ParameterException( "Invalid parameters: " + count + " is less than 0" );
        }

        StringBuffer	buffer	= new StringBuffer();
        // Random char
        char			random;

        // Append characters
        while( count-- != 0 ) {
            // Candidates are chars cast from nextInt(255). Non-letters are rejected and drawn
            // again.
            random = (char)com.ralletra.math.Random.nextInt( 255 );

            if( Character.isLetter( random ) ) {
                buffer.append( random );
            } else {
                // This undoes the loop's decrement so a rejected candidate does not use up one of
                // the count chars. The loop ends only after count letters are appended.
                count++;
            }
        }
        return buffer.toString();
    }

    //-------------------------------------
    //  Random Digit.
    //-------------------------------------
    /**
     * <p>
     * Characters are picked within the first 255 positions of the character table.
     * Generate a number of random digit characters.
     * </p>
     *
     * @param count
     *            number chars.
     * @return String
     *            value of Digit random string.
     * @throws ParameterException
     *            if count is less than 0.
     */
    public static final String randomDigit(int count) throws ParameterException {

        // Check if number of characters is zero
        if( count == 0 ) {
            return "";
        }

        // Check if number of characters is less than zero
        if( count < 0 ) {
            throw new ParameterException( "Invalid parameters: " + count + " is less than 0" );
        }

        StringBuffer	buffer	= new StringBuffer();
        // Random char
        char			random;

        // Append characters
        while( count-- != 0 ) {
            // Candidates are chars cast from nextInt(255). Only those Character.isDigit accepts
            // are kept.
            random = (char)com.ralletra.math.Random.nextInt( 255 );

            if( Character.isDigit( random ) ) {
                buffer.append( random );
            } else {
                // This undoes the loop's decrement so rejected candidates are retried until count
                // digits are appended.
                count++;
            }
        }
        return buffer.toString();
    }

    //-------------------------------------
    //  Random Letter and Digit.
    //-------------------------------------
    /**
     * <p>
     * Generate a random string and check if it is a digit or letter.
     * </p>
     *
     * @param count
     *            number chars.
     * @return String
     *            value of letterAndDigit.
     * @throws ParameterException
     *            if count is less than 0.
     */
    public static final String randomLetterAndDigit(int count) throws ParameterException {

        // Check if number of characters is zero
        if( count == 0 ) {
            return "";
        }

        // Check if number of characters is less than zero
        if( count < 0 ) {
            throw new ParameterException( "Invalid parameters: " + count + " is less than 0" );
        }

        StringBuffer	buffer	= new StringBuffer();
        // Random char
        char			random;

        // Append characters
        while( count-- != 0 ) {
            random = (char)com.ralletra.math.Random.nextInt( 255 );

            // Character.isLetterOrDigit accepts either kind, so fewer draws are rejected than in
            // randomLetter or randomDigit.
            if( Character.isLetterOrDigit( random ) ) {
                buffer.append( random );
            } else {
                // This undoes the loop's decrement so a rejected candidate does not count toward
                // the length.
                count++;
            }
        }

        // Return string
        return buffer.toString();
    }
}
