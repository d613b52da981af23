/*
 * Walks an Object array forward through the raw java.util.Iterator interface, so it fits anywhere
 * a standard iterator is expected; elements are returned as stored, including null.
 */
package com.ralletra.array.iterator;

/**
 * An Iterator especially for Object[].
 */
public final class ObjectIterator implements java.util.Iterator 
{
    private final Object[] array;
    private final int length;
    private int index = 0;
    
    public ObjectIterator (final Object[] array)
    {
        this.array = array;
        this.length = array.length;
    }
    
    public ObjectIterator (final Object[] array, int startIndex)
    {
        this.array = array;
        this.index = startIndex;
        this.length = array.length;
    }
    
    public final boolean hasNext()
    {
        return ( index < length);
    }
    
    public final Object next()
    {
        return (array[index++]);
    }
    
    public void remove()
    {
        // remove always throws, so any loop that calls it on this iterator fails.
        throw new UnsupportedOperationException("Array iterators do not support removal of objects");
    }
}
