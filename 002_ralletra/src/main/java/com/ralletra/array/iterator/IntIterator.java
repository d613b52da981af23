/*
 * Iterates an int array forward; next returns array[index] and then increments index, so for array
 * {7, 9} two calls give 7 then 9, after which hasNext is false.
 */
package com.ralletra.array.iterator;

/**
 * An Iterator especially for Int[].
 */
public final class IntIterator
{
    private final int[] array;
    private final int length;
    private int index = 0;
    
    public IntIterator (final int[] array)
    {
        this.array = array;
        this.length = array.length;
    }
    
    public IntIterator (final int[] array, int startIndex)
    {
        this.array = array;
        this.index = startIndex;
        this.length = array.length;
    }
    
    public final boolean hasNext()
    {
        return ( index < length);
    }
    
    public final int next()
    {
        return (array[index++]);
    }
}
