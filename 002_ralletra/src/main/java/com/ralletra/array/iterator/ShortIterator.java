/*
 * Reads a short array forward as primitives; null is the caller's concern, since a null array
 * throws NullPointerException in the constructor when its length is read.
 */
package com.ralletra.array.iterator;

/**
 * An Iterator especially for Short[].
 */
public final class ShortIterator
{
    private final short[] array;
    private final int length;
    private int index = 0;
    
    public ShortIterator (final short[] array)
    {
        this.array = array;
        this.length = array.length;
    }
    
    public ShortIterator (final short[] array, int startIndex)
    {
        this.array = array;
        this.index = startIndex;
        this.length = array.length;
    }
    
    public final boolean hasNext()
    {
        return ( index < length);
    }
    
    public final short next()
    {
        return (array[index++]);
    }
}
