package com.ralletra.array.iterator;

/**
 * this class provides Iterators for arrays.
 */
public class Iterator
{
    /**
     * returns a ByteIterator for a given array.
     * 
     * @param array given array
     * @return ByteIterator
     */
    public static final ByteIterator iterator(final byte[] array)
    {
        // Every overload returns a new cursor at index 0 over the same array, which is not copied.
        // A null array throws NullPointerException here.
        return ( new ByteIterator(array) );
    }
    
    /**
    * returns a ByteIterator for a given array.
    * 
    * @param array given array
    * @param startPosition starting position
    * @return ByteIterator
    */
    public static final ByteIterator iterator(final byte[] array, final int startPosition)
    {
        // startPosition is passed on unchecked. With a 5-element array, 5 or more gives an
        // iterator whose hasNext() is false at once; -1 gives hasNext() true, and then next()
        // throws.
        return ( new ByteIterator(array, startPosition));
    }
    
    /**
    * returns a CharIterator for a given array.
    * 
    * @param array given array
    * @return CharIterator
    */
    public static final CharIterator iterator(final char[] array)
    {
        return ( new CharIterator(array) );
    }
    
    /**
    * returns a CharIterator for a given array.
    * 
    * @param array given array
    * @param startPosition starting position
    * @return CharIterator
    */
    public static final CharIterator iterator(final char[] array, final int startPosition)
    {
        return ( new CharIterator(array, startPosition));
    }
    
    /**
    * returns a DoubleIterator for a given array.
    * 
    * @param array given array
    * @return DoubleIterator
    */
    public static final DoubleIterator iterator(final double[] array)
    {
        return ( new DoubleIterator(array) );
    }
    
    /**
    * returns a DoubleIterator for a given array.
    * 
    * @param array given array
    * @param startPosition starting position
    * @return DoubleIterator
    */
    public static final DoubleIterator iterator(final double[] array, final int startPosition)
    {
        return ( new DoubleIterator(array, startPosition));
    }
    
    /**
    * returns a FloatIterator for a given array.
    * 
    * @param array given array
    * @return FloatIterator
    */
    public static final FloatIterator iterator(final float[] array)
    {
        return ( new FloatIterator(array) );
    }
    
    /**
    * returns a FloatIterator for a given array.
    * 
    * @param array given array
    * @param startPosition starting position
    * @return FloatIterator
    */
    public static final FloatIterator iterator(final float[] array, final int startPosition)
    {
        return ( new FloatIterator(array, startPosition));
    }
    
    /**
    * returns a IntIterator for a given array.
    * 
    * @param array given array
    * @return IntIterator
    */
    public static final IntIterator iterator(final int[] array)
    {
        // Two iterators made by these methods over one array advance independently, each with its
        // own index.
        return ( new IntIterator(array) );
    }
    
    /**
    * returns a IntIterator for a given array.
    * 
    * @param array given array
    * @param startPosition starting position
    * @return IntIterator
    */
    public static final IntIterator iterator(final int[] array, final int startPosition)
    {
        return ( new IntIterator(array, startPosition));
    }
    
    /**
    * returns a LongIterator for a given array.
    * 
    * @param array given array
    * @return LongIterator
    */
    public static final LongIterator iterator(final long[] array)
    {
        return ( new LongIterator(array) );
    }
    
    /**
    * returns a LongIterator for a given array.
    * 
    * @param array given array
    * @param startPosition starting position
    * @return LongIterator
    */
    public static final LongIterator iterator(final long[] array, final int startPosition)
    {
        return ( new LongIterator(array, startPosition));
    }
    
    /**
    * returns a ShortIterator for a given array.
    * 
    * @param array given array
    * @return ShortIterator
    */
    public static final ShortIterator iterator(final short[] array)
    {
        return ( new ShortIterator(array) );
    }
    
    /**
    * returns a ShortIterator for a given array.
    * 
    * @param array given array
    * @param startPosition starting position
    * @return ShortIterator
    */
    public static final ShortIterator iterator(final short[] array, final int startPosition)
    {
        return ( new ShortIterator(array, startPosition));
    }
    
    /**
    * returns a BooleanIterator for a given array.
    * 
    * @param array given array
    * @return BooleanIterator
    */
    public static final BooleanIterator iterator(final boolean[] array)
    {
        return ( new BooleanIterator(array) );
    }
    
    /**
    * returns a BooleanIterator for a given array.
    * 
    * @param array given array
    * @param startPosition starting position
    * @return BooleanIterator
    */
    public static final BooleanIterator iterator(final boolean[] array, final int startPosition)
    {
        return ( new BooleanIterator(array, startPosition));
    }
    
    /**
    * returns a ObjectIterator for a given array.
    * 
    * @param array given array
    * @return ObjectIterator
    */
    public static final ObjectIterator iterator(final Object[] array)
    {
        // Only the Object[] overloads return a java.util.Iterator, so only they fit where the
        // standard interface is expected. The primitive iterators return unboxed values but have
        // just hasNext() and next().
        return ( new ObjectIterator(array) );
    }
    
    /**
    * returns a ObjectIterator for a given array.
    * 
    * @param array given array
    * @param startPosition starting position
    * @return ObjectIterator
    */
    public static final ObjectIterator iterator(final Object[] array, final int startPosition)
    {
        // Works for any reference array, such as String[], since arrays are covariant. Elements
        // still come back as Object, and remove() always throws.
        return ( new ObjectIterator(array, startPosition));
    }
}
