/*
 * Walks a float array forward; callers must check hasNext before each next, since the cursor only
 * grows and a read past the end throws ArrayIndexOutOfBoundsException.
 */
package com.ralletra.array.iterator;

/**
 * An Iterator especially for Float[].
 */
public final class FloatIterator
{
    private final float[] array;
    private final int length;
    private int index = 0;
    
    public FloatIterator (final float[] array)
    {
        this.array = array;
        this.length = array.length;
    }
    
    public FloatIterator (final float[] array, int startIndex)
    {
        this.array = array;
        this.index = startIndex;
        this.length = array.length;
    }
    
    public final boolean hasNext()
    {
        return ( index < length);
    }
    
    public final float next()
    {
        return (array[index++]);
    }
}
