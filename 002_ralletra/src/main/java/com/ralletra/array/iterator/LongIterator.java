/*
 * Steps through a long array forward without boxing; there is no reset, so a new pass needs a new
 * iterator, optionally with a start index.
 */
package com.ralletra.array.iterator;

/**
 * An Iterator especially for Long[].
 */
public final class LongIterator
{
    private final long[] array;
    private final int length;
    private int index = 0;
    
    public LongIterator (final long[] array)
    {
        this.array = array;
        this.length = array.length;
    }
    
    public LongIterator (final long[] array, int startIndex)
    {
        this.array = array;
        this.index = startIndex;
        this.length = array.length;
    }
    
    public final boolean hasNext()
    {
        return ( index < length);
    }
    
    public final long next()
    {
        return (array[index++]);
    }
}
