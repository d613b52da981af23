package com.ralletra.string;

/**
 * String processing methods for char and byte array types.
 *
 * @pattern Utility class
 * @pattern static, final
 */
public final class Char
{

    /**
     * Transform an char array in to byte array.
     *
     * @param aInput The char array.
     * @return byte array.
     */
    public final static byte[] toByteArray(char[] aInput){
        // Null input gives null rather than an empty array.
        if(aInput == null){return null;}
        int length = aInput.length;
        //Create a new byte array
        byte[] bOutput = new byte[length];
        //for each character copy it to byte
        for(int i=0;i<length;i++){
            // Keeps only the low 8 bits of each char, so chars above 0xFF lose their high byte,
            // e.g. 0x141 becomes 0x41. This is not a charset encoding.
            bOutput[i]=(byte)aInput[i];
        }
        return bOutput;
    }//end of toByteArray

    /**
     * Transform byte array in to char array.
     *
     * @param aInput byte array.
     * @return char array.
     */
    public final static char[] toCharArray(byte[] aInput){
        if(aInput == null){return null;}
        int length = aInput.length;
        //Create a new char array
        char[] bOutput = new char[length];
        //for each byte copy it to char
        for(int i=0;i<length;i++){
            bOutput[i]=(char)(aInput[i] & 0xFF);
        }
        return bOutput;
    }//end of toCharArray

    /**
     * Checks whether the character char is one of the other characters contained in the char array
     * @param aSign char Single character
     * @param aList char[] characters list
     * @return true, if the character is contained in the list
     *         , false otherwise.
     */
    public final static boolean equals(char aSign, char[] aList)
    {
        // Linear scan. An empty list gives false and a null list throws NullPointerException.
        for(char bChar : aList) {if(aSign == bChar){return true;}}
        return false;
    }//end of equals
    
    /**
    * Finds in an input char array the first occurrence of a character from the Char array list,
    * beginning at the beginning of the analyzes character array.
    * 
    * @param aInput input char[] 
    * @param aSearch search list char[]
    * @return int The index of the first character
    *             occurrence position, or -1, if any of the characters could not be found in the char array.
    */
    public final static int indexOf( char[] aInput, char[] aSearch) 
    { 
        // A null aInput or aSearch throws NullPointerException. An empty aInput gives -1.
        for(int bIndex=0;bIndex<aInput.length;bIndex++){ 
            if(equals(aInput[bIndex],aSearch)){return bIndex;}
        }
        return -1; 
    }//end of indexOf

    /**
    * Finds in a char input array the first occurrence of a character from a searched char array list.
    * The search begins at the searched index. 
    * The index gives a position from which the search should begins.
    * 
    * @param aInput Massive char array to search.
    * @param aSearch Character list as a char array to search.
    * @param aIndex The position for the start of the search.
    * @return int The index of the first character to search, 
    *             or -1 if the character could not be found.
    */
    public final static int indexOf( char[] aInput, char[] aSearch, int aIndex) 
    { 
        // aIndex at or past the end gives -1. A negative aIndex throws
        // ArrayIndexOutOfBoundsException.
        for(int bIndex=aIndex;bIndex<aInput.length;bIndex++){ 
            if(equals(aInput[bIndex],aSearch)){return bIndex;}
        }
        return -1; 
    }//end of indexOf
    
    /**
    * Finds in an input char array the first occurrence of a character not in the char array list,
    * beginning at the beginning of the analyzes character array.
    * @param aInput Massive char array to search.
    * @param aSearch char array Character list
    * @return int The index of the first character
    *             occurrence position, or -1, if the character could not be found.
    */
    public final static int indexOfDiff( char[] aInput, char[] aSearch) 
    { 
        for(int bIndex=0;bIndex<aInput.length;bIndex++){ 
            // With an empty aSearch every char differs, so a non-empty input gives 0.
            if(!equals(aInput[bIndex],aSearch)){return bIndex;}
        }
        return -1; 
    }//end of indexOfDiff( aInputm, aSearch)

    /**
    * Finds in a char input array the first occurrence of a character that is not searched from a
    * list of characters in a char array.
    * The search begins at the searched index. The index indicates a position from
    * which search should begin.
    * @param aInput Massive char array to search.
    * @param aSearch char array list of characters.
    * @param aIndex The position for the start of the search.
    * @return The index of the first character to search
    *              for, or -1, if the character could not be found.
    */
    public final static int indexOfDiff( char[] aInput, char[] aSearch, int aIndex) 
    { 
        for(int bIndex=aIndex;bIndex<aInput.length;bIndex++){ 
            // Same as indexOfDiff from 0, but starting at aIndex. A negative aIndex throws.
            if(!equals(aInput[bIndex],aSearch)){return bIndex;}
        }
        return -1; 
    }//end of indexOfDiff( aInputm, aSearch, aIndex)
    
    /**
     * Returns a character array with the same number of digits as the original character array,
     * in which each input character is converted into a capital letter and placed at the same
     * position as in the input array.
     *
     * @param aInput char array input array char[] 
     * @return char array capital letter char[]
     */
    public final static char[] toUpperCase(char[] aInput){
        //Number of characters from input array
        int length = aInput.length;
        //Create a char array with the length of the input
        char[] bUpper = new char[(length)];
        //Each sign from the original set of signs is written capital
        for(int i=0;i<length;i++){bUpper[i]=Character.toUpperCase(aInput[i]);}
        // Character.toUpperCase maps one char to one char, so the output length always equals the
        // input length, unlike String.toUpperCase ("ß" becomes "SS"). A null array throws
        // NullPointerException.
        return bUpper;
    }//end of toUpperCase

    /**
     * Returns a character array with the same number of digits as the original char array,
     * in which each input character is converted into a lowercase character and placed at the same
     * position as in the input array.
     *
     * @param aInput char[] input array char[]
     * @return char[] lowercase char[]
     */
    public final static char[] toLowerCase(char[] aInput){
        //Number of characters from input array
        int length = aInput.length;
        //Create a char array with the length of the input
        char[] bLower = new char[(length)];
        //Each sign from the original set of signs is written in lowercase
        for(int i=0;i<length;i++){bLower[i]=Character.toLowerCase(aInput[i]);}
        // One char in, one char out, so the output length equals the input length. A null array
        // throws NullPointerException.
        return bLower;
    }//end of toLowerCase

    /**
     * Converts the specified <em>character</em> in uppercase.
     *
     * @param aInput char character
     * @return char uppercase character
     *
     */
    public final static char toUpperCase(char aInput){
        return Character.toUpperCase(aInput);
    }//end of toUpperCase

    /**
     * Converts the specified <em>character</em> into lowercase.
     *
     * @param aInput char sign
     * @return char character in lower case
     *
     */
    public final static char toLowerCase(char aInput){
        return Character.toLowerCase(aInput);
    }//end of toLowerCase
}
