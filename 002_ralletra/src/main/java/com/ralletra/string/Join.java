package com.ralletra.string;

import java.lang.String;

/**
 * Joins an array of strings into a string.
 */

public final class Join {

    // ----------------------------------------------------------------
    //
    //	Static Methods
    //
    // ----------------------------------------------------------------
    // ------------------------------------------------------------
    //
    //	Join elements without blank space.
    //
    // ------------------------------------------------------------

    /**
     * <p>
     * Where elements is an array of arrays of string data type.
     * Joins the array elements without blank space or special character.
     * </p>
     * 
     * @param elements
     *            an array of strings to join.
     * @return String
     *             join a list of strings without blank space or special character.
     */
    public static final String join( final String[] elements ) {

        int	length = elements.length;

        // Check for empty arrays
        if( length == 0 ) {
            return "";
        }

        // Create a string buffer
        StringBuffer	buffer = new StringBuffer();

        // Join elements
        for( int i = 0; i < length; i++ ) {
            // StringBuffer.append writes a null element as "null".
            buffer.append( elements[i] );
        }

        // Return string
        return buffer.toString();
    }

    // ------------------------------------------------------------
    //
    //	Join elements delimited with a delimiter.
    //
    // ------------------------------------------------------------

    /**
     * <p>
     * Where elements could be any array and delimiter could be any value of string.
     * Joins the array elements delimited with the delimiter.
     * </p>
     *
     * @param elements
     *            an array of strings to join.
     * @param delimiter
     *            define a separator into a string.
     * @return String
     *             value with join array strings delimited with separator.
     */
    public static final String join( final String[] elements, final String delimiter ) {

        int	length = elements.length;

        // Check for empty arrays
        if( length == 0 ) {
            return "";
        }

        // Create string buffer
        StringBuffer	buffer = new StringBuffer( elements[0].length() + length * ( delimiter.length() + 2 ) );

        // Append first element
        buffer.append( elements[0] );

        // Join delimited elements
        for( int i = 1; i < length; i++ ) {
            // The delimiter goes before every element except the first, so n elements get n - 1
            // delimiters.
            buffer.append( delimiter );
            buffer.append( elements[i] );
        }

        // Return string
        return buffer.toString();
    }

    // ------------------------------------------------------------
    //
    //	Join elements without duplication
    //
    // ------------------------------------------------------------

    /**
     * <p>
     * Where elements is an array of arrays of string.
     * Joins two arrays into another array; elements of the larger array that are
     * already contained in the smaller array are not repeated.
     * </p>
     *
     * @param elements
     *            an array of strings to join.
     * @param toJoin
     *            an array of strings to search.
     * @return String
     *             value with join array strings no elements repeats.
     */
    public static final String[] union( String[] elements, String[] toJoin ) {

        int				i, j;
        int				a = 0, b = 0;
        
        final int 		elementsLength = elements.length;
        final int 		toJoinLength = toJoin.length;

        // Check for empty arrays
        if( elementsLength == 0 || toJoinLength == 0 ) {
            return new String[]{};
        }

        // Order by length
        if( toJoinLength < elementsLength ) {
        	
            // The shorter array becomes elements and is copied whole, and the longer one is
            // filtered against it. With equal lengths the arguments keep their order, so output
            // order depends on lengths, not on argument position.
            String[] temp = elements;
            
            a = toJoinLength;
            b = elementsLength;
            
            elements = toJoin;
            toJoin = temp;
            
        } else {
            a = elementsLength;
            b = toJoinLength;
        }

        // Create buffer
        String[] 		list 	= new String[a + b];
        
        // list holds up to a + b entries. Only the first j are filled, and only those are
        // returned.
        String 			element = null;
        
        // Copy first element set in list
        System.arraycopy( elements, 0, list, 0, a );
        
        // j - Elements in list
        j = a;

        // Add elements from second element set
        for( i = 0; i < b; i++ ) {
            // Add element
            element = toJoin[i];

            // Candidates are checked against the shorter set only, so duplicates inside either
            // array survive. ["a","b"] and ["b","c","d"] give ["a","b","c","d"], with the shorter
            // array's elements first.
            if( !Contains.contains( elements, element ) ) {
                list[j++] = element;
            }
        }

        // Return union element set
        return java.util.Arrays.copyOfRange( list, 0, j );
    }

    /**
     * <p>
     * Where elements is an array of arrays of string to join inside another array string ignore case sensitive.
     * </p>
     * 
     * @param elements
     *            an array of strings to join.
     * @param toJoin
     *            an array of strings to search.
     * @return String
     *             join array strings no elements repeats ignore case sensitive.
     */
    public static final String[] unionIgnoreCase( String[] elements, String[] toJoin ) {

        int				i, j;
        int				a = 0, b = 0;
        final int 		elementsLength = elements.length;
        final int 		toJoinLength = toJoin.length;

        // Check for empty arrays
        if( elementsLength == 0 || toJoinLength == 0 ) {
            return new String[]{};
        }

        // Order by length
        if( toJoinLength < elementsLength ) {
        	
            // This uses the same swap as union, so the shorter array is copied whole and leads the
            // result.
            final String[] temp = elements;
            
            a = toJoinLength;
            b = elementsLength;
            
            elements = toJoin;
            toJoin = temp;
            
        } else {
            a = elementsLength;
            b = toJoinLength;
        }

        // Create buffer
        String[] 		list 	= new String[a + b];
        
        // Copy first element set in list
        System.arraycopy( elements, 0, list, 0,  a);

        // j - Elements in list
        j = a;

        // Add elements from second element set
        for( i = 0; i < b; i ++ ) {
            // Add element
            final String element = toJoin[i];

            // The match ignores case. The spelling kept is the one already in the shorter array,
            // so ["A"] and ["a","b"] give ["A","b"].
            if( !Contains.containsIgnoreCase( elements, element )) {
                list[j++] = element;
            }
        }

        // Return union element set
        return java.util.Arrays.copyOfRange( list, 0, j );
    }
}
