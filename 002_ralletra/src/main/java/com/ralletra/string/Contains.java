package com.ralletra.string;

import java.lang.String;

/**
 * String processing methods for lists, use string array as list.  
 * Simple text comparison for search and compare actions.
 *
 * @pattern: Utility class
 * @pattern: Search in array of strings
 * @pattern: ignore case
 * @pattern: match
 * @pattern: boolean, integer, array strings 
 * @pattern: static, final
 */
public final class Contains 
{

	/**
	 * Checks if the specified list contains the specified word.
	 *  
	 * @param aList  String[] List of strings to check for word.
	 * @param aWord  String Word
	 * @return boolean <code> true </ code>, if the list contains the given word, <code> false <code> otherwise.
	 */
	public final static boolean contains( String[] aList, String aWord )
	{
		// A null list throws in indexOf. A null word gives false.
		return indexOf( aList, aWord ) != -1;
	}//end of contains

    /**
     * Checks if the specified list contains the specified word.
     * The check may differ the case
     *
     * @param aList  String[] List of strings to check for word.
     * @param aWord  String Word
     * @return boolean <code> true </ code>, if the list contains the given word regardless of its case <code> false <code> otherwise.
     */
    public final static boolean containsIgnoreCase( String[] aList, String aWord )
    {
        // Same as contains but compares with equalsIgnoreCase.
        return indexOfIgnoreCase( aList, aWord ) != -1;
    }//end of containsIgnoreCaSe

    /**
     * Checks whether all the words contained in a list are contained in a list.
     *
     * @param aList        String[] List of strings to check for word.
     * @param aWords The list of words.
     * @return boolean <code> true </ code> if all words from words contained
     *    are included in the list, <code> false; </ code> Otherwise.
     */
    public final static boolean containsAll( String[] aList, String[] aWords )
    {
        // A null aWords throws NullPointerException. An empty aWords gives false, not the vacuous
        // true.
        int length = aWords.length;
        if ( length == 0 || aWords.length == 0 ) {
            return false;
        }
        for ( int i = 0 ; i < length ; i++ ) {
            // Each word is a linear scan of aList, so the cost is aList.length * aWords.length
            // comparisons.
            if ( !contains( aList, aWords[i] ) ) {
                return false;
            }
        }//end for()
        return true;
    }//end of containsAll

    /**
     * Checks whether all the words contained in a list are contained in a list.
     * The case of gross is not taken into account when the words are compared.
     *
     * @param aList  String[] List of strings to check for matching words.
     * @param aWords The list of words.
     * @return boolean <code> true </ code> if all words from words contained
     *    are included in the list, <code> false; </ code> Otherwise.
     */
    public final static boolean containsAllIgnoreCase( String[] aList, String[] aWords )
    {

        // An empty aWords gives false. A null aWords throws NullPointerException.
        int length = aWords.length;
        if ( length == 0 || aWords.length == 0 )
        {
            return false;
        }
        for ( int i = 0 ; i < length ; i++ ) {
            if ( !containsIgnoreCase( aList, aWords[i] ) ) {
                return false;
            }
        }
        return true;
    }//end of containsAllIgnoreCase

	/**
	 * Finds in a list of the first occurrence of the search word. 
	 * The list is searched from start to end.
	 * 
	 * @param String[] aList The list of strings in that the search word is searched for.
	 * @param aWord The word to search.
	 * @return int Index of the search word in the list, or <code>-1</code>, if the word could not be found in the list.
	 */
	public final static int indexOf( String[] aList, String aWord )
	{
		int length = aList.length;
		// A null word gives -1. Null entries in the list never match because equals(null) is
		// false.
		if ( length == 0 || aWord == null )
		{
			return -1;
		}
		for ( int i = 0 ; i < length ; i++ )
		{
			if ( aWord.equals( aList[i] ) )
			{
				return i;
			}
		}//end for()
		return -1;
	}//end of indexOf

    /**
     * Returns the position of the first occurrence of any of the search string or <code>-1</code> if the string couldn't be found.
     *
     * @param aInput String
     * @param aSearchString String
     * @return int Position
     *
     */
    public static final int indexOfIgnoreCase(String aInput, String aSearchString)
    {
        // Starts the search at index 0.
        return indexOfIgnoreCase(aInput, aSearchString, 0);
    }//end of indexOfIgnoreCase

    /**
     * Returns the position of the first occurrence of any of the search string or <code>-1</code> if the string couldn't be found.
     *
     * @param aInput String
     * @param aSearchString String
     * @param aIndex int
     * @return int Position
     *
     */
    public static final int indexOfIgnoreCase(String aInput, String aSearchString, int aIndex)
    {
        //Number of characters
        String bSearch = aSearchString.toLowerCase();
        // sLength is one past the last start position that still fits, e.g. "abcd" searching "cd"
        // gives 3 (starts 0..2). When the search is longer than the input, the loop never runs and
        // the result is -1.
        int length = bSearch.length();
        int sLength = (aInput.length()-length)+1;
        int k;
        //Search
        for(int i=aIndex;i<sLength;i++){
            for ( k = 0; k < length; k++ ) {
                // Only the input char is lowercased here. The search string was lowercased once up
                // front.
                char bTemp = Character.toLowerCase(aInput.charAt(i+k));
                if ( bSearch.charAt( k ) != bTemp )
                    break;
            }
            // k reaches length only when every char matched. An empty search string therefore
            // returns aIndex.
            if ( k == length ) {
                return i;
            }
        }
        return -1;
    }//end of indexOfIgnoreCase

    /**
     * Finds in a list of the first occurrence of the search word. The list is searched from start to end.
     * The case does not matter compared to the words.
     *
     * @param aList  String[] The list of strings in that the search word is searched for.
     * @param aWord  The word to search.
     * @return int Index of the search word in the list, or <code>-1</code>, if the word could not be found in the list.
     */
    public final static int indexOfIgnoreCase( String[] aList, String aWord )
    {
        int length = aList.length;
        if ( length == 0 || aWord == null ) {
            return -1;
        }
        for ( int i = 0; i < length; i++ ) {
            // equalsIgnoreCase returns false for null entries, so they never match.
            if ( aWord.equalsIgnoreCase( aList[i] ) )
                return i;
        }//end for
        return -1;
    }//end of indexOfIgnoreCase

    /**
     * Finds in a list of the last occurrence of the search word. The list is searched from end to start.
     *
     * @param aList  String[] The list of strings in that the search word is searched for.
     * @param aWord  The word to search.
     * @return int Index of the search word in the list, or <code>-1</code>, if the word could not be found in the list.
     */
    public final static int lastIndexOf( String[] aList, String aWord )
    {
        int length = aList.length;
        if ( length == 0 || aWord == null )
            return -1;
        for ( int i = length - 1; i >= 0; i-- ) {
            if ( aWord.equals( aList[i] ) )
                return i;
        }//end for()
        return -1;
    }//end of lastIndexOf

    /**
     * Finds in a list of the last occurrence of the search word. The list is searched from end to start.
     * The case does not matter compared to the words.
     *
     * @param aList  String[] The list of strings in that the search word is searched for.
     * @param aWord  The word to search.
     * @return int Index of the search word in the list, or <code>-1</code>, if the word could not be found in the list.
     */
    public final static int lastIndexOfIgnoreCase( String[] aList, String aWord )
    {
        int length = aList.length;
        if ( length == 0 || aWord == null )
            return -1;
        for ( int i = length - 1; i >= 0; i-- ) {
            if ( aWord.equalsIgnoreCase( aList[i] ) )
                return i;
        }//end for()
        return -1;
    }//end of lastIndexOfIgnoreCase

    /**
     * Returns the position of the last occurrence of the search string or <code>-1</code> if the string could not be found.
     *
     * @param aInput String
     * @param aSearchString String
     * @param aIndex int
     * @return int Position
     *
     */
    public static final int lastIndexOfIgnoreCase(String aInput, String aSearchString, int aIndex)
    {
        //Number of characters
        String bSearch = aSearchString.toLowerCase();
        int length = bSearch.length();
        // sLength is the last start position that still fits, e.g. "abcd" searching "cd" gives 2.
        // aIndex is the lowest position tried, not the starting point.
        int sLength = aInput.length()-length;
        int k;
        //Find from right to left
        for(int i=sLength;i>=aIndex;i--){
            for ( k = 0; k < length; k++ ) {
                char bTemp = Character.toLowerCase(aInput.charAt(i+k));
                if ( bSearch.charAt( k ) != bTemp )
                    break;
            }
            if ( k == length ) {

                return i;
            }
        }
        return -1;
    }//end of lastIndexOfIgnoreCase

    /**
     * Returns the position of the last occurrence of the search string
     * or <code>-1</code> if the string could not be found.
     *
     * @param aString String
     * @param aSearch String
     * @return int Position
     *
     */
    public static final int lastIndexOfIgnoreCase(String aString, String aSearch) {
        return lastIndexOfIgnoreCase(aString, aSearch, 0);
    }//end of lastIndexOfIgnoreCase

	/**
	 * Compares the word begins with the specified string from the specified position. 
	 * This comparison is case insensitive. 
	 * 
	 * @param aString The string to be checked.
	 * @param aStart The word to start with.
	 * @param aIndex index in the string with which it is compared.
	 * @return boolean <code>true</code>, if the word in the specified position starts with the specified string, <code>false<code> otherwise.
	 */
	public static final boolean startsWithIgnoreCase( String aString, String aStart, int aIndex )
	{
		// Length
		String bStart = aStart.toLowerCase();
		int length = bStart.length();
		// Untersuchen
		if ( ( aIndex + length ) > aString.length() )
		{
			return false;
		}
		// Check
		int j = 0;
		for ( int i = aIndex ; j < length ; j++, i++ )
		{
			char bTemp = Character.toLowerCase( aString.charAt( i ) );
			if ( bStart.charAt( j ) != bTemp )
			{
				return false;
			}
		}//end for
		return true;
	}//end of startsWithIgnoreCase

	/**
	 * Compares the word begins with the specified string from the specified position. 
	 * This comparison is case insensitive. 
	 * 
	 * @param aString The string to be checked.
	 * @param aStart The word to start with.
	 * @return boolean <code>true</code>, if the word in the specified position starts with the specified string, <code>false<code> otherwise.
	 */
	public static final boolean startsWithIgnoreCase( String aString, String aStart )
	{
		return startsWithIgnoreCase( aString, aStart, 0 );
	}//end of startsWithIgnoreCase
	
    /**
     * Compares whether the word ends with the specified string.
     * This comparison is case insensitive.
     *
     * @param aString The string to be checked.
     * @param aEnding The word to end with.
     * @return boolean <code>true</code>, if the word ends with the specified string, <code>false<code> otherwise.
     */
    public static final boolean endsWithIgnoreCase( String aString, String aEnding )
    {
        // Length
        String bEnding = aEnding.toLowerCase();
        int length = bEnding.length();
        int i = 0;
        // Check
        i = aString.length() - length;
        //"Wort"<"eieWort"
        if ( i < 0 )
        {
            return false;
        }

        int j = 0;
        for ( ; j < length ; j++, i++ ) {
            char bTemp = Character.toLowerCase( aString.charAt( i ) );
            if ( bEnding.charAt( j ) != bTemp ) {
                return false;
            }
        }
        return true;
    }//end of endsWithIgnoreCase

    /**
     * Match a word in terms of the wildcards for any sequence (*) and
     * a single character (?).
     *
     * @param aWord String word
     * @param aPattern String pattern.
     * @return boolean <code>true</code>, when the pattern matches the word, <code>false</code> otherwise.
     */
    public final static boolean match( String aWord, String aPattern ) {
    	return match(aWord,aPattern,0,0);
    }//end of match

	/**
	 * Match a word in terms of the wildcards for any sequence (*) and
	 * a single character (?).
	 * 
	 * @param aWord String word
	 * @param aPattern String pattern.
	 * @param sPos word position, starts first with 0.
	 * @param pPos Pattern position, starting first with 0.
	 * @return boolean <code>true</code>, when the pattern matches the word, <code>false</code> otherwise.
	 */
	public final static boolean match( String aWord, String aPattern, int sPos, int pPos ) {        
        //Length
        int length = aPattern.length();
        // Matching is case-sensitive. Recursion is entered only at '*', with sPos and pPos as the
        // resume points.
        int wLength = aWord.length();
        //Check
        boolean escape = false;
        // The loop consumes the word one char at a time. Leftover pattern is handled after the
        // loop.
        while(true) {
            // word is out of value
            if(sPos >= wLength) {break;}
            // pattern is out of value, but the word is not
            if(pPos >= length) {return false;}
            char patternChar = aPattern.charAt(pPos);
            // After a backslash, the next pattern char is compared literally, so "\\*" matches
            // only "*". A trailing backslash with word left gives false.
            if(escape == true)
            {
                escape = false;
            }
            else if(patternChar == '\\')
            {   // Skip escape character
                // The backslash consumes no word char.
                pPos += 1;
                escape = true;
                continue;
            } 
            else if(patternChar == '?')
            {   // Any single character
                // '?' consumes exactly one word char.
                sPos+=1;
                pPos+=1;
                continue;
            }
            else if(patternChar == '*')
            {
                char lookAhead = (char)0;
                if((pPos+1) < length) {lookAhead = aPattern.charAt(pPos+1); }
                // Runs of stars collapse to one, so "a***b" behaves like "a*b" and avoids
                // redundant recursion.
                if(lookAhead == '*') {pPos+=1; continue;} //*** = *
                //Try the rest of the pattern on every remaining part of the word
                pPos++;
                // Tries the longest skip first by starting at the word's end. Each further star
                // multiplies the number of attempts.
                for(int i = aWord.length(); i >= sPos; i--) { //"12": i=2,1,0
                    if(match(aWord, aPattern, i, pPos) == true) return true;
                }
                return false;
            }//end of if *
            //Check if both characters are euqal
            if(patternChar != (aWord.charAt(sPos)))
            {
                return false;
            } else {
                sPos+=1; pPos+=1;
            }
        }//end while
        // Once the word is used up, only trailing stars may remain, e.g. ("ab","ab**") is true and
        // ("ab","ab?") is false.
        while(true) { // Skip all now following *s
            if(pPos >= length) break;
            if(aPattern.charAt(pPos) != '*') break;
            pPos++;
        }
        //If there is no other character to be checked then everything is good.
        return (pPos >= length);
    }//end of match

    /**
     * Counts how many times the substring appears in the larger String.
     *
     * @param aString Input string
     * @param aSub A substring to count in the string
     * @return The number of occurrences, 0 if either String is empty 
     * 			or if there are no matches.
     */
    public static final int countMatches(String aString, String aSub)
    {
        // Fully qualified because the import of java.lang.String shadows the same-named class in
        // this package.
        if(com.ralletra.string.String.isEmpty(aString) || com.ralletra.string.String.isEmpty(aSub))
        {
            return 0;
        }
        int count = 0;
        // Advancing by the substring length counts non-overlapping matches, e.g. "aaaa" with "aa"
        // counts 2, not 3.
        for(int i = 0; (i = aString.indexOf(aSub, i)) != -1; i += aSub.length())
        {
            count++;
        }
        return count;
    }//end of countMatches
   
    //----------------------------------------------------------------------------------------------
    // AMOUNTS BASIC
    //----------------------------------------------------------------------------------------------
    
    /**
     * Returns the set of intersection of two sets.
     *
     * @param aList String[]
     * @param aWords String[]
     * @return String[] Schnittmenge, else empty array.
     *
     */
    public final static String[] intersection( String[] aList, String[] aWords )
    {
        // Check
        int length = aList.length;
        // If either array is empty the result is empty. A null array throws NullPointerException.
        if(length == 0 || aWords.length == 0) { 
            return new String[0];
        }
        // Calculate intersection
        int count = 0;
        // Sized for the case where every entry matches, then trimmed to count. Order and
        // duplicates follow aList, e.g. ["a","a"] with ["a"] gives ["a","a"].
        String[] bOutput = new String[length];
        for ( int i = 0; i < length; i++ ) {
            String bWord = aList[i];
            if ( contains( aWords, bWord ) ) {
                bOutput[count++] = bWord;
            }
        }//end for()
        //Copy to output array
        return java.util.Arrays.copyOfRange( bOutput, 0, count );
    }//end of intersection

    /**
     * Returns the set of intersection of two sets.
     * The gross-small letter of this does not matter.
     *
     * @param aList String[]
     * @param aWords String[]
     * @return String[] Schittenmenge, else empty array.
     *
     */
    public final static String[] intersectionIgnoreCase( String[] aList, String[] aWords )
    {
        // Check
        int length = aList.length;
        if(length == 0 || aWords.length == 0) { 
            return new String[0];
        }
        // Calculate intersection
        int count = 0;
        // Same sizing and trimming as intersection. Kept entries keep their original case from
        // aList.
        String[] bOutput = new String[length];
        for ( int i = 0; i < length; i++ ) {
            String bWord = aList[i];
            if ( containsIgnoreCase( aWords, bWord ) ) {
                bOutput[count++] = bWord;
            }
        }//end for()
        //Copy to output array
        return java.util.Arrays.copyOfRange( bOutput, 0, count );
    }//end of intersectionIgnoreCase

    /**
     * Calculate the differences between two Strings  
     * If the fist string has leading equal characters, to compare with the second string,
     * its will be ignored!<br>
     * 
     * For example:<br><p>
     * {@code
     * String frs = "buffalo";
     * String sec = "bufferfly";
     * String diff = Contains.difference(frs, sec); => "erfly"}
     * </p>
     * 
     * @param aFirst The fist string.
     * @param aSecond The second string
     * @return String A string that is displayed as the maximum number of characters from 
     * 			 the second string.
     */
    public static String difference(String aFirst, String aSecond)
    {
        // A null input returns the other input unchanged.
        if(aFirst == null)
        {
            return aSecond;
        }
        if(aSecond == null)
        {
            return aFirst;
        }
        // ("buffalo","bufferfly") first differs at index 4, so the result is "erfly". When aSecond
        // is a prefix of aFirst, the result is "".
        int position = indexOfDifference(aFirst, aSecond);
        if(position == -1)
        {
            return "";
        }
        else
        {
            return aSecond.substring(position);
        }
    }//end of difference

    /**
     * Search the position where the two given strings begin to differ. 
     * If the first string has leading equal characters,
     * which must be compared with the second character string,
     * these are ignored.
     * 
     * @param aFirst String with characters.
     * @param aSecond String with characters to compare.
     * @return int Null based popsition of the character where the difference position started
     * 				 or -1 when no difference found.
     */
    public final static int indexOfDifference(String aFirst, String aSecond) {
        // Reference equality catches the same object and both null. Equal but distinct strings
        // pass the loop and also return -1.
        if(aFirst == aSecond)
        {
            return -1;
        }
        if(aFirst == null || aSecond == null)
        {
            return 0;
        }
        int i;
        for(i = 0; i < aFirst.length() && i < aSecond.length(); i++)
        {
            if(aFirst.charAt(i) != aSecond.charAt(i))
            {
                break;
            }
        }//end for()

        // When one string is a prefix of the other, the shorter length is returned, e.g.
        // ("ab","abc") gives 2.
        if(i < aSecond.length() || i < aFirst.length())
        {
            return i;
        }
        else
        {
            return -1;
        }
    }//end of indexOfDifference
    
    /**
     * Returns the difference set of two sets.
     *
     * @param aList String[]
     * @param aWords String[]
     * @return String[] Differential set, otherwise empty array.
     *
     */
    public final static String[] difference( String[] aList, String[] aWords )
    {
        // Check
        int length = aList.length;
        // An empty aWords gives an empty array here, not a copy of aList.
        if(length == 0 || aWords.length == 0) { 
            return new String[0];
        }
        // Calculate unequal set
        int count = 0;
        // Keeps the aList entries not found in aWords, in aList order and with duplicates.
        String[] bOutput = new String[length];
        for ( int i = 0; i < length; i++ ) {
            String bWord = aList[i];
            if ( !contains( aWords, bWord ) ) {
                bOutput[count++] = bWord;
            }
        }//end for
        //Copy to output array
        return java.util.Arrays.copyOfRange( bOutput, 0, count );
    }//end of difference

    /**
     * Returns the difference set of two sets.
     * The gross-small letter of this does not matter.
     *
     * @param aList String[]
     * @param aWords String[]
     * @return String[] Differential set, otherwise empty array.
     *
     */
    public final static String[] differenceIgnoreCase( String[] aList, String[] aWords )
    {
        // Check
        int length = aList.length;
        if(length == 0 || aWords.length == 0) { 
            return new String[0];
        }
        // Calculate unequal set
        int count = 0;
        // Same as difference, compared with equalsIgnoreCase. Kept entries keep their case.
        String[] bOutput = new String[length];
        for ( int i = 0; i < length; i++ ) {
            String bWord = aList[i];
            if ( !containsIgnoreCase( aWords, bWord ) ) {
                bOutput[count++] = bWord;
            }
        }//end for
        //Copy to output array
        return java.util.Arrays.copyOfRange( bOutput, 0, count );
    }//end of differenceIgnoreCase

	/**
     * Returns <tt>true</ tt> if both sets of words contain the same words,
     * Is independent of the sequence of words.
     * 
     * @param aList String[]
     * @param aWords The words to compare.
     * @return boolean <tt> true </ tt>, if both lists contain the same words, <tt> false </ tt>
     *    otherwise.
     */
    public final static boolean sameSet( String[] aList, String[] aWords ) {
        //Check
        if ( aList.length == 0 || aWords.length == 0 ) {
            // Either side empty gives false, even when both are empty. Duplicates are not counted,
            // so ["a","a"] and ["a"] are the same set.
            return false;
        }
        //Check
        return containsAll( aList, aWords ) && containsAll(  aWords, aList );
    }//end of sameSet

    /**
    * Returns <tt>true</ tt> if both sets of words contain the same words,
    * Is independent of the sequence of words. The gross-miniscule of the two sets will be ignored.
    * 
    * @param aList String[]
    * @param aWords The words to compare.
    * @return boolean <tt> true </ tt>, if both sets contain the same words, 
    * 			<tt> false </ tt> otherwise.
    */
    public final static boolean sameSetIgnoreCase( String[] aList, String[] aWords ) {
        //Check
        if ( aList.length == 0 || aWords.length == 0 ) {
            return false;
        }
        //Bring everything to unified large
        String[] wList = new String[ aList.length ];
        for ( int i = 0 ; i < wList.length ; i++ )
        {
            // Uppercased copies let the case-sensitive containsAll do the comparison. Null entries
            // throw NullPointerException.
            wList[i] = aList[i].toUpperCase();
        }
        String[] wWords = new String[ aWords.length ];
        for ( int i = 0 ; i < wWords.length ; i++ )
        {
            wWords[i] = aWords[i].toUpperCase();
        }
        //Check
        return containsAll( wList, wWords ) && containsAll( wWords, wList );
    }//end of sameSetIgnoreCase
    
    /**
     * Returns the common prefix of all words in the list.
     * 
     * Example:<br><p>
     * words = [flower, fly, floor]
     * commonPrefix(words) = "fl"
     * !words = [dog, rain, sun]
     * commonPrefix(words) = ""
     * words = [language, theory]
     * commonPrefix(words) = ""</p>
     *
     * @param aList input list of words container
     * @return String common prefix or {@code ""} if nothing found
     *
     */
    public static final String commonPrefix(String[] aList) {
        //Check
        if ( aList.length == 0 ) {
            return "";
        }
        //Check
        if ( aList.length == 1 ) {
            // A single word is its own prefix and is returned whole.
            return aList[0];
        }
        //Check if input word has enough letters
        String inputWord = aList[0];
        //First input word has min length
        int minInputWordLength = inputWord.length();
        // The shortest length bounds i, so charAt in the loop below stays in range.
        for ( int i = 1 ; i < aList.length ; i++ ) {
            if ( aList[i].length() < minInputWordLength ) {
                minInputWordLength = aList[i].length();
            }
        }//end for

        //For each letter of the word to check if all words have the same letter
        for ( int i = 0 ; i < minInputWordLength ; i++ ) {
            //First letter from input word
            char firstLetter = inputWord.charAt( i );
            //Split to all other
            for ( int j = 1 ; j < aList.length ; j++ ) {
                //Letter of other word
                char anotherLetter = aList[j].charAt( i );
                //Check equal
                if ( anotherLetter != firstLetter ) {
                    //Check first
                    if(i==0){return "";}
                    //Copy to output 
                    return inputWord.substring(0,i);
                }
            }
        }
        //All words has the same first string
        return inputWord.substring(0,minInputWordLength);
    }//end of commonPrefix
    
    /**
     * Returns the common prefix of all words in the list.
     * The case of the characters is ignored when comparing (compares in lowercase).
     * 
     * Example:<br><p>
     * words = [flower, fly, floor]
     * commonPrefixIgnoreCase(words) = "fl"
     * !words = [Flower, Fly, Floor]
     * commonPrefixIgnoreCase(words) = "Fl"
     * !words = [drag, rain, sun]
     * commonPrefixIgnoreCase(words) = ""</p>
     *
     * @param aList String[] Word form
     * @return String common prefix.
     *
     */
    public final static String commonPrefixIgnoreCase(String[] aList) {
        //Check
        if ( aList.length == 0 )
            return "";
        //Check
        if ( aList.length == 1 )
            return aList[0];
        //Check if input word has enough letters
        String inputWord = aList[0];
        //First input word has min length
        int minInputWordLength = inputWord.length();
        // Same shortest-length bound as in commonPrefix.
        for ( int i = 1 ; i < aList.length ; i++ ) {
            if ( aList[i].length() < minInputWordLength ) {
                minInputWordLength = aList[i].length();
            }
        }//end for()  
        //For each letter of the word to check if all words have the same letter
        for ( int i = 0 ; i < minInputWordLength ; i++ ) {
            //First letter from input word
            char firstLetter = inputWord.charAt( i );
            // Only the first word's char is lowercased up front. The other char is lowercased only
            // when the raw chars differ. The result keeps the first word's case, e.g. [Flower,
            // fly] gives "Fl".
            firstLetter = Character.toLowerCase( firstLetter );
            //Split to all other
            for ( int j = 1 ; j < aList.length ; j++ ) {
                //Letter of other word
                char anotherLetter = aList[j].charAt( i );
                //Check equal
                if ( anotherLetter != firstLetter ) {
                    //Convert to lowercase
                    anotherLetter = Character.toLowerCase( anotherLetter );
                    //Check convert
                    if ( anotherLetter != firstLetter ) {
                        // A mismatch at position 0 gives "", which substring(0,0) would also give.
                        if(i==0){return "";}
                        //Copy to output 
                        return inputWord.substring(0,i);
                    }
                }
            }
        }
        //All words has the same first string
        return inputWord.substring(0,minInputWordLength);
    }//end of commonPrefixIgnoreCase
	
}//end of class Contains
