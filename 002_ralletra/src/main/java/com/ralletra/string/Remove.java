package com.ralletra.string;

import java.lang.String;

/**
 * <p>Removes characters, substrings and elements.</p>
 */

public final class Remove {


    // ----------------------------------------------------------------------
    //
    //	Static Methods
    //
    // ----------------------------------------------------------------------
    // ------------------------------------------------------------------
    //
    //	Remove string from string
    //
    // ------------------------------------------------------------------

    /**
     * <p>
     * Removes all occurrences of a substring from within the source string.
     * </p>
     * 
     * @param text
     *            string to be processed.
     * @param search
     *            string to be removed.
     * @return String
     *             value of original string replace all occurrences.
     */
    public static final String remove(final String text, final String search) {

        // Check for null pointer
        if(com.ralletra.string.String.isEmpty(text) || com.ralletra.string.String.isEmpty(search)) {
            return text;
        }

        // A max of -1 never counts down to zero, so every occurrence is removed.
        return Replace.replace(text,search,"",-1);
    }
    /**
     * <p>
     * Removes all occurrences of a character from within the source string.
     * </p>
     * 
     * @param text
     *            string to be processed.
     * @param delete
     *            char to be removed.
     * @return String
     *             value of original string replace all occurrences.
     */
    public static final String remove(final String text, final char delete) {

        // Check for null pointer
        if(com.ralletra.string.String.isEmpty(text) || text.indexOf(delete) == -1) {
            // When the char is absent, the same instance is returned and the copy is skipped.
            return text;
        }

        char[] chars = text.toCharArray();
        int pos = 0;
        // Compacts in place: pos never passes i, so each write lands on a slot already read.
        // "banana" without 'a' ends with pos 3 and gives "bnn".
        for(int i = 0; i < chars.length; i++) {
            
            if(chars[i] != delete) {
                chars[pos++] = chars[i];
            }
        }
        return new String(chars, 0, pos);
    }
    // ------------------------------------------------------------------
    //
    //	Remove elements from element set
    //
    // ------------------------------------------------------------------

    /**
     * <p>
     * Where remove is a set of elements to be found and removed from the string when the same elements
     * found in this element string and removed.
     * </p>
     * 
     * @param elements
     *            an elements removed to remove elements.
     * @param remove
     *             a list of elements to remove from the element's set.
     * @return String
     *             value on element to remove from the string.
     */
    public static final String[] removeAll(final String[] elements, final String[] remove) {

        int length = elements.length;
        if(length == 0 || remove.length == 0) {
            // An empty elements or remove array returns elements itself, not a copy.
            return elements;
        }

        // Total elements to remove
        int total = length;

        // Remove all elements
        String element;
        // The first pass counts survivors so tmp is sized exactly. Both passes must use the same
        // test, or tmp is too small or keeps null slots.
        for(int i = 0; i < length; i++) {
            element = elements[i];
            if(Contains.contains(remove, element)) {
                total--;
            }
        }

        // Create new element set
        String[] tmp = new String[total];

        for(int i = 0, j = 0; i < length; i++) {
            element = elements[i];
            if(!Contains.contains(remove, element)) {
                tmp[j++] = element;
            }
        }
        return tmp;
    }
    /**
     * <p>
     * Where elements is any set of two strings, is a set of elements to be removed, when the same string exists in this set
     * allow your deletion in string and not exists in set should be removed string.
     * </p>
     * 
     * @param elements
     *             a list of elements to identify contain strings into the string.
     * @param remove
     *             a remove element string in the string.
     * @return String
     *             search the remove element in the string elements when contains elements remove from the string.
     */
    public static final String[] removeAllIgnoreCase(final String[] elements, final String[] remove) {

        final int length = elements.length;
        
        if(length == 0 || remove.length == 0) {
            // An empty elements or remove array returns elements itself, not a copy.
            return elements;
        }

        // Total elements to remove
        int total = length;

        // Remove all elements
        String element;
        // The first pass counts survivors to size tmp. It must apply the same case-insensitive
        // test as the second pass.
        for(int i = 0; i < length; i++) {
            element = elements[i];
            if(Contains.containsIgnoreCase(remove, element)) {
                total--;
            }
        }

        // Create new element set
        final String[] tmp = new String[total];

        for(int i = 0, j = 0; i < length; i++) {
            element = elements[i];
            if(!Contains.containsIgnoreCase(remove, element)) {
                tmp[j++] = element;
            }
        }
        return tmp;
    }

    // ------------------------------------------------------------------
    //
    //	Remove duplicates
    //
    // ------------------------------------------------------------------
    /**
     * <p>
     * Removes all duplicates elements in the list.
     * Only the first occurrence of each element is kept.
     * </p>
     * 
     * @param elements
     *            a text array of strings.
     * @return String
     *             value with the elements removed from the duplicated elements.
     */
    public static final String[] removeDuplicates(final String[] elements) {

        final int length = elements.length;

        if(length == 0) {
            return elements;
        }
        int		total 		= 0;
        // element fills front to back. The slots past total stay null while later values are
        // checked against it.
        final String[] element 	= new String[length];

        for(int i = 0; i < length; i++) {

            final String value = elements[i];

            // A value is kept only if no equal value was kept before, so the first occurrence wins
            // and input order is preserved.
            if(!Contains.contains(element, value)) {
                element[total++] = value;
            }
        }
        return java.util.Arrays.copyOfRange( element, 0, total );
    }

    /**
     * <p>
     * Removes all duplicates elements in the list ignore case sensitive.
     * Only the first occurrence of each element is kept.
     * </p>
     * 
     * @param elements
     *            a text array of strings.
     * @return String
     *             value of text string removed elements duplicated.
     */
    public static final String[] removeDuplicatesIgnoreCase(final String[] elements) {

        final int length = elements.length;

        if(length == 0) {
            return elements;
        }
        int		total 			= 0;
        final String[] element 	= new String[length];

        for(int i = 0; i < length; i++) {

            final String value = elements[i];

            // The first spelling wins, so ["A","a","b"] gives ["A","b"].
            if(!Contains.containsIgnoreCase(element, value)) {

                element[total++] = value;
            }
        }
        return java.util.Arrays.copyOfRange( element, 0, total );
    }

    // ------------------------------------------------------------------
    //
    //	Delete char at specific index
    //
    // ------------------------------------------------------------------
    /**
     * <p>
     * The character at the index position is removed from the string.
     * An invalid index throws a StringIndexOutOfBoundsException.
     * </p>
     * 
     * @param text
     *            original non-null CharSequence.
     * @param index
     *            index to be removed.
     * @return String
     *             value of a current string, the character is removed.
     */
    public static final String deleteCharAt(final String text, final int index) {

        final int length = text.length();
        // Empty text has no valid index, so it throws as well.
        if((length == 0) || (index < 0) || (index >= length)) {
            throw new StringIndexOutOfBoundsException(index);
        }

        char[] value = text.toCharArray();

        // The chars after index shift one place left over it. "abcd" with index 1 copies 2 chars
        // and gives "acd".
        System.arraycopy(value, index+1, value, index, length-index-1);

        // The last slot still holds a stale copy, and length - 1 leaves it out.
        return new String(value, 0, length-1);
    }


    /**
     * <p>
     * Removes all occurrences of the given character from a String.
     * </p>
     * 
     * @param text
     *            a String to remove characters from, may be null.
     * @param c
     *            the character we wish to remove.
     * @return String
     *             This will return a String without the given character. 
     */
    public static final String deleteChar(final String text, final char c) {

        if(com.ralletra.string.String.isEmpty(text)) {
            return text;
        }

        final int length = text.length();

        char chars[] = new char[length];

        // Result 
        int result = 0;

        for(int i = 0; i < length; i++) {

            if(c != text.charAt(i)) {

                chars[result++] = text.charAt(i);

            }
        }

        // The same instance comes back when no char was removed.
        return (result == length) ? text : new String(chars, 0, result);

    }
    /**
     * <p>
     * Removes all whitespace from a String.
     * </p>
     * 
     * @param text
     *            a String to remove whitespace from, may be null.
     * @return String
     *             This will return a String without any whitespace.
     */
    public static final String deleteWhitespace(final String text) {


        if(com.ralletra.string.String.isEmpty(text)) {
            return text;
        }

        final int length = text.length();

        char chars[] = new char[length];

        // Result 
        int result = 0;

        for(int i = 0; i < length; i++) {

            // The test uses Character.isWhitespace, which does not count non-breaking spaces.
            if(!Character.isWhitespace(text.charAt(i))) {

                chars[result++] = text.charAt(i);

            }
        }

        // The same instance comes back when the text held no whitespace.
        return (result == length) ? text : new String(chars, 0, result);
    }


}
