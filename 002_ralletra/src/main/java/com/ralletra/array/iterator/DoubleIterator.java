/*
 * Walks a double array forward, one unboxed value per next call, from index zero or a chosen
 * start.
 */
package com.ralletra.array.iterator;

/**
 * An Iterator especially for Double[].
 */
public final class DoubleIterator
{
    private final double[] array;
    private final int length;
    private int index = 0;
    
    public DoubleIterator (final double[] array)
    {
        this.array = array;
        this.length = array.length;
    }
    
    public DoubleIterator (final double[] array, int startIndex)
    {
        this.array = array;
        this.index = startIndex;
        this.length = array.length;
    }
    
    public final boolean hasNext()
    {
        return ( index < length);
    }
    
    public final double next()
    {
        // Calling next once hasNext is false reads past the end and throws
        // ArrayIndexOutOfBoundsException.
        return (array[index++]);
    }
}
