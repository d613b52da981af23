/*
 * Reads a boolean array forward without boxing: hasNext checks the cursor against the length taken
 * at construction, and next returns the current element and then moves the cursor on.
 */
package com.ralletra.array.iterator;

/**
 * An Iterator especially for Boolean[].
 */
public final class BooleanIterator
{
    private final boolean[] array;
    private final int length;
    private int index = 0;
    
    public BooleanIterator (final boolean[] array)
    {
        this.array = array;
        this.length = array.length;
    }
    
    public BooleanIterator (final boolean[] array, int startIndex)
    {
        this.array = array;
        this.index = startIndex;
        this.length = array.length;
    }
    
    public final boolean hasNext()
    {
        return ( index < length);
    }
    
    public final boolean next()
    {
        return (array[index++]);
    }
}
