/*
 * Reads a char array forward as primitives; the cursor starts at zero or at startIndex.
 */
package com.ralletra.array.iterator;

/**
 * An Iterator especially for Char[].
 */
public final class CharIterator
{
    private final char[] array;
    private final int length;
    private int index = 0;
    
    public CharIterator (final char[] array)
    {
        this.array = array;
        this.length = array.length;
    }
    
    public CharIterator (final char[] array, int startIndex)
    {
        this.array = array;
        // startIndex is unchecked: for length 4, a start of 4 ends iteration at once, while -1
        // passes hasNext and makes next throw.
        this.index = startIndex;
        this.length = array.length;
    }
    
    public final boolean hasNext()
    {
        return ( index < length);
    }
    
    public final char next()
    {
        return (array[index++]);
    }
}
