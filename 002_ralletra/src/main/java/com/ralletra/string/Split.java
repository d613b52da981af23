package com.ralletra.string;

import java.lang.String;
import java.util.Vector;

/**
 * <p>Splits strings into arrays and vectors.</p>
 */

public final class Split {


    // ----------------------------------------------------------------------
    //
    //	Static Methods
    //
    // ----------------------------------------------------------------------
    // ------------------------------------------------------
    //	Split by string
    // ------------------------------------------------------
    /**
     * <p>
     * Splits the provided text into an array, separator string specified.
     * The separator is not included in the elements.
     * </p>
     * 
     * @param text
     *            the text to parse.
     * @param separator
     *            the whole string serves as separator.
     * @return String
     *             the array of elements, null if null String input.
     */
    public static final String[] toArrayByString(final String text, final String separator) {

        int count; 
        // Null pointer text string
        if(text == null) {
            return null;
        }

        // Empty separator
        if(separator == null) {
            // A null separator gives a one-element array holding text.
            return new String[]{text};
        }

        // ----------------------------------------
        //	STEP	-	Get number substrings
        // ----------------------------------------

        int offset 	= 0;
        int index;
        // This bounds the slots needed: at most length / separator.length() non-overlapping
        // matches, plus a start sentinel and the end mark. "a,b,c" with "," gives 5 / 1 + 2 = 7
        // slots.
        int length 	= text.length() / separator.length() + 2;

        // offsets[i] is where the separator before element i starts. Slot 0 is a virtual separator
        // at -separator.length(), so the first element starts at 0.
        int[] offsets = new int[length];
        // Initialize beginning and ending of
        // previous substring
        offsets[0] = -separator.length(); count = 0;
        // Find all substrings
        while((index = text.indexOf(separator,offset)) != -1) {
            offsets[++count] = index;
            // The search resumes past the matched separator, so matches do not overlap.
            offset = index + separator.length();
        }

        // Store ending of each substrings last
        offsets[++count] = text.length();

        // ----------------------------------------
        // STEP	-	Split to substrings
        // ----------------------------------------

        // Create substring array
        String[] elements = new String[count];

        // Fill substrings
        for(int i = 0; i < count; i++) {

            // Each element runs from just after one separator to the next. "a,b,c" gives offsets
            // -1, 1, 3, 5 and elements "a", "b", "c". Adjacent, leading or trailing separators
            // give empty elements.
            elements[i] = text.substring(offsets[i]+separator.length(), offsets[i+1]);

        }

        // Return substrings
        return elements;
    }

    /**
     * <p>
     * Where text could be any string and separator could be special character.
     * Splits the provided text into an array, separator chars specified.
     * The separator is not included in the elements.
     * </p>
     * 
     * @param text
     *            the text to parse.
     * @param separator
     *            chars serves as list of separators.
     * @return String
     *             the array of elements, null if null String input.
     */
    public static final String[] toArray(final String text, final String separator) {

        // Null pointer text string
        if(text == null) {
            return null;
        }

        // Empty separator
        if(separator == null || separator.length() == 0 || text.length() == 0) {
            // A null or empty separator, or empty text, gives a single element holding text.
            return new String[]{text};
        }

        // ----------------------------------------
        // STEP	-	Get number substrings
        // ----------------------------------------

        char[] charSeparator 	= separator.toCharArray();
        char[] charText 		= text.toCharArray();

        int size 				= charText.length + 1;

        // beginning[i] and ending[i] bound element i. Both arrays are sized for text.length() + 1
        // elements.
        int[] beginning = new int[size];
        int[] ending 	= new int[size];

        // index counts finished elements. A leading run of separator chars closes an empty first
        // element at 0 before the main loop.
        int index 		= 0;
        int diffIndex 	= 0;
        int indexOf		= 0;

        // Initialize beginning
        beginning[0] = 0;

        // Check first character of string for match

        if(Char.equals(charText[0], charSeparator)) {
            // First element is empty
            ending[0] = 0; index++;
            //Check for difference in string
            diffIndex = Char.indexOfDiff( charText, charSeparator, 1 );
            //If difference was not found return two empty elements
            if( diffIndex == -1 ) {
                return new String[] { "", "" };
            }
            //Initialize beginning for second part of separator set
            beginning[1] = diffIndex;
            //Initialize last indexOf to diff_index
            indexOf = diffIndex;
        }
        // Find other matches ending and beginning
        while((indexOf = Char.indexOf(charText, charSeparator, indexOf)) != -1) {
            // Save ending
            ending[index] = indexOf; index++;
            // Find next indexOf
            indexOf = Char.indexOfDiff(charText, charSeparator, indexOf);
            // If no other indexOf
            if(indexOf == -1) {
                // Initialize ending and beginning
                beginning[index] = ending[index] = charText.length;
                // The text ends in separator chars, so the last element is empty, with beginning
                // and ending both at the text length. The step below then counts it.
                break;
            }
            // Save beginning
            beginning[index] = indexOf;
        }

        // No further match
        if(indexOf == -1) {
            // Store ending for last element
            ending[index] = charText.length; index++;
        }

        // ----------------------------------------
        //	STEP	-	Split to substrings
        // ----------------------------------------

        // Create the substrings
        String[] elements = new String[index];

        // Fill the substrings
        for(int i = 0; i < index; i++) {
            // Get substring
            elements[i] = text.substring(beginning[i], ending[i]);
        }
        // Return the substrings
        return elements;
    }

    /**
     * <p>
     * Splits the text at each occurrence of the separator character; empty elements are skipped.
     * </p>
     * 
     * @param text
     *            the text to parse.
     * @param separator
     *            the char serving as separator.
     * @return String
     *             the array of non-empty elements.
     */
    public static final String[] toArray(final String text, final char separator) {

        // Null text throws NullPointerException inside Count.count.
        int	count, index = 0;

        // Get the number of separators
        count = Count.count( text, separator ) + 1;

        // Create a tokens array
        String	tokens[] = new String[count];

        // Length of text
        int 	length = text.length();
        // Index of substring
        int 	offset = 0;


        // ----------------------------------------
        //	STEP 	-	Add elements to array
        // ----------------------------------------

        for(int i = 0; i < length; i++) {
            // Check if character match
            if(text.charAt(i) == separator) {
                // Check for empty string
                if(offset == i) {
                    // Empty tokens are skipped. count starts at separators + 1 and loses one per
                    // skip, ending as the real token count.
                    count--;
                } else {
                    tokens[index++] = text.substring(offset, i);
                }

                offset = i + 1;
            }
        }

        // Check for last token
        if(offset != length) {
            tokens[index++] = text.substring(offset);
        } else {
            // A trailing separator, or empty text, leaves no last token.
            count--;
        }

        // ----------------------------------------
        //  STEP    -   Return
        // ----------------------------------------

        // Check if array need resize
        if(tokens.length != count) {
            // Trims the array when empty tokens were skipped. "a,,b," gives count 4 - 2 = 2 and
            // ["a", "b"].
            String result[] = new String[count];
            System.arraycopy(tokens, 0, result, 0, count);
            return result;
        }

        // Return tokens
        return tokens;
    }
    // ------------------------------------------------------
    //	Split to vector
    // ------------------------------------------------------

    /**
     * <p>
     * Splits the provided text into a Vector, separator string specified. 
     * The separator is not included in the elements.
     * </p>
     * 
     * @param text
     *            the text to parse.
     * @param separator
     *            the whole string serves as separator.
     * @return {@code Vector}
     *             vector of elements, null if null String input.
     */
    public static final Vector  toVectorByString(final String text, final String separator) {

        int count ;

        // Null pointer text string
        if(text == null) {
            return null;
        }

        // Empty separator
        if(separator == null) {
            // Unlike toArrayByString, a null separator gives an empty Vector, not one holding
            // text.
            return new Vector();
        }

        // ----------------------------------------
        //	STEP	-	Get number substrings
        // ----------------------------------------

        int offset 	= 0;
        int index;
        // This uses the same bound as toArrayByString: length / separator.length() matches plus a
        // start sentinel and the end mark.
        int length 	= text.length() / separator.length() + 2;

        int[] offsets = new int[length];
        // Initialize beginning and ending of previous substring
        offsets[0] = -separator.length(); count = 0;

        // Find all substrings
        while((index = text.indexOf(separator,offset)) != -1) {
            offsets[++count] = index;
            offset = index + separator.length();
        }

        // Store ending of each substrings last
        offsets[++count] = text.length();

        // ----------------------------------------
        // STEP	-	Split to substrings
        // ----------------------------------------

        // Create substring array
        Vector	elements = new Vector(count);

        // Fill substrings
        for(int i = 0; i < count; i++) {
            // Each element runs from just after one separator to the next, and adjacent separators
            // give empty elements.
            elements.add(text.substring(offsets[i]+separator.length(), offsets[i+1]));
        }
        // Return substrings
        return elements;
    }

    /**
     * <p>
     * Where text could be any string and separator could be special character.
     * Splits the provided text into a vector, separator chars specified.
     * The separator is not included in the elements.
     * </p>
     * 
     * @param text
     *            the text to parse.
     * @param separator
     *            the chars serves as list of separators.
     * @return {@code Vector}
     *             the array of elements, null if null String input.
     */
    public static final Vector toVector(final String text, final String separator) {

        // Null pointer text string
        if(text == null) {
            return null;
        }

        // Empty separator
        if(separator == null || separator.length() == 0 || text.length() == 0) {

            // A null or empty separator, or empty text, gives a single element holding text.
            Vector elements = new Vector(1);
            elements.add(text);

            // Return the single vector
            return elements;
        }

        // ----------------------------------------
        // STEP	-	Get number substrings
        // ----------------------------------------

        char[] charSeparator 	= separator.toCharArray();
        char[] charText 		= text.toCharArray();

        int size 				= charText.length + 1;

        int[] beginning = new int[size];
        int[] ending 	= new int[size];

        int index 		= 0;
        int diffIndex 	= 0;
        int indexOf		= 0;

        // Initialize beginning		
        beginning[0] = 0;

        // Check first character of string for match
        if(Char.equals( charText[0], charSeparator)) {
            // First element is empty
            ending[0] = 0; index++;
            //Check for difference in string
            diffIndex = Char.indexOfDiff( charText, charSeparator, 1 );
            //If difference was not found return two empty elements
            if( diffIndex == -1 ) {
                Vector elements = new Vector(2);
                // Add empty string to vector
                elements.add("");
                // Add empty string to the vector
                elements.add("");
                // Return vector
                return elements;
            }
            //Initialize beginning for second part of separator set
            beginning[1] = diffIndex;
            //Initialize last indexOf to diff_index
            indexOf = diffIndex;
        }
        // Find other matches ending and beginning
        while((indexOf = Char.indexOf(charText, charSeparator, indexOf)) != -1) {
            // Save ending
            ending[index] = indexOf; index++;
            // Find next indexOf
            indexOf = Char.indexOfDiff(charText, charSeparator, indexOf);
            // If no other indexOf
            if(indexOf == -1) {
                // Initialize ending and beginning
                beginning[index] = ending[index] = charText.length;
                // The text ends in separator chars, so the last element is empty, and the step
                // below counts it.
                break;
            }
            // Save beginning
            beginning[index] = indexOf;
        }

        // No further match
        if(indexOf == -1) {
            // Store ending for last elements
            ending[index] = charText.length; index++;
        }

        // ----------------------------------------
        //	STEP	-	Split to substrings
        // ----------------------------------------

        // Create the substrings
        Vector	elements = new Vector(index);

        // Fill the substrings
        for(int i = 0; i < index; i++) {
            elements.add(text.substring(beginning[i], ending[i]));
        }
        // Return the substrings
        return elements;
    }

    /**
     * <p>
     * Splits the text at each occurrence of the separator character;
     * empty elements are kept as empty strings.
     * </p>
     * 
     * @param text
     *            the text to parse.
     * @param separator
     *            the char serving as separator.
     * @return {@code Vector}
     *             vector of elements.
     */
    public static final Vector toVector(final String text, final char separator) {

        // Get the number of separators
        int count = Count.count(text, separator)+1;

        // Create a tokens array
        Vector elements = new Vector(count);

        // Length of text
        int length = text.length();

        // Index of substring
        int offset = 0;

        // Substring index
        int index = 0;

        // ----------------------------------------
        // STEP	-	Add the elements to vector
        // ----------------------------------------

        for(int i = 0; i < length; i++) {

            // Check if character match
            if(text.charAt(i) == separator) {

                // Check for empty string
                if(offset == i) {
                    // Empty tokens are kept here, unlike in toArray(String, char), so the vector
                    // always has separators + 1 elements.
                    elements.add(index++, "");
                } else {
                    elements.add(index++, text.substring(offset, i));
                }
                // Offset 
                offset = i+1;
            }
        }
        // Check for last token
        if(offset != length) {

            elements.add(index++, text.substring(offset));

        } else {

            // A trailing separator, or empty text, adds a final empty element. "a,,b," gives ["a",
            // "", "b", ""], and "" gives [""].
            elements.add(index++, "");

        }
        return elements;
    }
}
