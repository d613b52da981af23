package com.ralletra.string;

import java.util.ArrayList;
import java.util.List;

/**
<p>Compares two strings with tolerance N-Gram algorithm.</p>
*/
public class ToleranceCompare {

	/**
	N-Gram size.
	*/
	private int	gNGramSize;

	/**
	<p>initialise ToleranceCompare.</p>
	@param		pNGramSize	int with N-Gram size.
	*/
	public ToleranceCompare(int pNGramSize) {
		gNGramSize		= pNGramSize;
	}

	/**
	<p>Get NGrams for string.</p>
	@param		s	string to build N-Grams of.
	@return			N-Grams as List.
	*/
	public List getNGramList(java.lang.String s) {
		// Grams come from the cleaned text, so "A-b" and "ab" give the same list; a null string
		// throws NullPointerException.
		s						= correctCharacters(s);
		int wStringLength		= s.length();
		List wNGrams			= new ArrayList();
		java.lang.String wNGram	= null;
		// A string shorter than the gram size gives no grams; "abcd" with size 2 gives ab, bc, cd.
		for (int i=0; i <= wStringLength-gNGramSize; i++) {
			wNGram	= s.substring(i, i+gNGramSize);
			wNGrams.add(wNGram);
		}
		return wNGrams;
	}

	/**
	<p>Get Similarity.</p>
	@param		sl1		string 1
	@param		sl2		string 2
	@return				similarity of string1 to string2
	*/
	public double getSimilarity(java.lang.String sl1, java.lang.String sl2) {
		List wNGrams1			= getNGramList(sl1);
		List wNGrams2			= getNGramList(sl2);
		int wCount				= wNGrams1.size() + wNGrams2.size();
		if (wCount == 0) {
			// both too short for an N-Gram
			return correctCharacters(sl1).equals(correctCharacters(sl2)) ? 1.0 : 0.0;
		}
		// Example with size 2: "night" has ni, ig, gh, ht and "nacht" has na, ac, ch, ht; one
		// shared gram gives 2*1/8 = 0.25.
		List wFullList			= new ArrayList();
		for (int i = 0; i < wNGrams1.size(); i++) {
			// an N-Gram of string 2 is shared once only
			if (wNGrams2.remove(wNGrams1.get(i))) {
				wFullList.add(wNGrams1.get(i));
			}
		}
		// twice the shared N-Grams divided by the sum of both N-Gram counts
		return 2.0 * wFullList.size() / wCount;
	}

	/**
	<p>Lowercases the string and removes all characters that are not letters or digits.</p>
	@param		pString		string to correct characters of.
	@return					replaced chars string.
	*/
	private java.lang.String correctCharacters(java.lang.String pString){
		// toLowerCase() uses the default locale, so results can differ between locales.
		pString		= pString.toLowerCase();
		int wCount	= pString.length() - 1;
		if (wCount == -1) {
			return "";
		}
		// Walks backwards so deleting a char never shifts the indices still to be checked.
		for (int i = wCount; i >= 0; i--) {
			if (!Character.isLetterOrDigit(pString.charAt(i))) {
				pString	= Remove.deleteCharAt(pString,i);
			}
		}
		return pString;
	}
}
