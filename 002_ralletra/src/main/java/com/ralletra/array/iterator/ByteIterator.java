/*
 * Steps through a byte array one element per next call, starting at zero or at a given index; the
 * array is held by reference, so later writes to it are seen.
 */
package com.ralletra.array.iterator;

/**
 * An Iterator especially for Byte[].
 */
public final class ByteIterator
{
    private final byte[] array;
    private final int length;
    private int index = 0;
    
    public ByteIterator (final byte[] array)
    {
        this.array = array;
        this.length = array.length;
    }
    
    public ByteIterator (final byte[] array, int startIndex)
    {
        this.array = array;
        this.index = startIndex;
        this.length = array.length;
    }
    
    public final boolean hasNext()
    {
        return ( index < length);
    }
    
    public final byte next()
    {
        return (array[index++]);
    }
}
