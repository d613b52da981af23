/*
 * Filters an array down to the elements that also appear in a second "keep" array, and returns
 * them in a new array in their original order. There is one overload per primitive type and one
 * for objects. Each overload makes two passes over the source. The first pass counts the survivors
 * with Contains.value so the result can be allocated at its exact size, and the second copies
 * them. The source array is only read, never written.
 */
package com.ralletra.array;

public class Retain {
    
    /**
     * 
     * @param bytes
     * @param bytesToKeep
     * @return Retained array
     */
    public static final byte[] retain(byte[] bytes, byte[] bytesToKeep) {
        // Starts from the full length and subtracts one for every element that the keep array does
        // not contain. For example, bytes {3,1,3,2} with keep {3,2} gives 4 - 1 = 3. A null source
        // throws NullPointerException here on .length.
        int nToKeep= bytes.length;
        
        for (int i= 0, nb= bytes.length; i < nb; i++) {
            if (!Contains.value(bytesToKeep, bytes[i]))
                nToKeep-= 1;
        }
        
        // Exact-size allocation: an empty source, or one with no matches, yields a zero-length
        // array rather than null.
        byte new_bytes[]= new byte[nToKeep];
        int j= 0;
        
        // Repeats the same Contains.value test as the counting pass, so exactly nToKeep elements
        // are written and j finishes at nToKeep. Each occurrence is tested on its own, so
        // duplicates in the source all survive: the example above yields {3,3,2}.
        for (int i= 0, nb= bytes.length; i < nb; i++) {
            if (Contains.value(bytesToKeep, bytes[i]))
                new_bytes[j++]= bytes[i];
        }
        return new_bytes;
    }
    /**
     * 
     * @param chars
     * @param charsToKeep
     * @return Retained array
     */
    public static final char[] retain(char[] chars, char[] charsToKeep) {
        // Same count-then-copy scheme as the byte overload, so the result keeps the source's char
        // order.
        int nToKeep= chars.length;
        
        for (int i= 0, nc= chars.length; i < nc; i++) {
            if (!Contains.value(charsToKeep, chars[i]))
                nToKeep-= 1;
        }
        
        char new_chars[]= new char[nToKeep];
        int j= 0;
        
        for (int i= 0, nc= chars.length; i < nc; i++) {
            if (Contains.value(charsToKeep, chars[i]))
                new_chars[j++]= chars[i];
        }
        return new_chars;
    }
    /**
     * 
     * @param doubles
     * @param doublesToKeep
     * @return Retained array
     */
    public static final double[] retain(double[] doubles, double[] doublesToKeep) {
        int nToKeep= doubles.length;
        
        // Whether a double counts as kept depends only on Contains.value for doubles; this loop
        // adds no tolerance or special case of its own.
        for (int i= 0, nd= doubles.length; i < nd; i++) {
            if (!Contains.value(doublesToKeep, doubles[i]))
                nToKeep-= 1;
        }
        
        double new_doubles[]= new double[nToKeep];
        int j= 0;
        
        for (int i= 0, nd= doubles.length; i < nd; i++) {
            if (Contains.value(doublesToKeep, doubles[i]))
                new_doubles[j++]= doubles[i];
        }
        return new_doubles;
    }
    /**
     * 
     * @param floats
     * @param floatsToKeep
     * @return Retained array
     */
    public static final float[] retain(float[] floats, float[] floatsToKeep) {
        int nToKeep= floats.length;
        
        // Like the double overload, membership of floats is decided entirely by Contains.value.
        for (int i= 0, nf= floats.length; i < nf; i++) {
            if (!Contains.value(floatsToKeep, floats[i]))
                nToKeep-= 1;
        }
        
        float new_floats[]= new float[nToKeep];
        int j= 0;
        
        for (int i= 0, nf= floats.length; i < nf; i++) {
            if (Contains.value(floatsToKeep, floats[i]))
                new_floats[j++]= floats[i];
        }
        return new_floats;
    }
    /**
     * 
     * @param ints
     * @param intsToKeep
     * @return Retained array
     */
    public static final int[] retain(int[] ints, int[] intsToKeep) {
        int nToKeep= ints.length;
        
        for (int i= 0, ni= ints.length; i < ni; i++) {
            if (!Contains.value(intsToKeep, ints[i]))
                nToKeep-= 1;
        }
        
        int new_ints[]= new int[nToKeep];
        int j= 0;
        
        // Duplicates in intsToKeep have no effect on the result size, because each source element
        // is tested once and either kept or dropped. For example, ints {5,5} with keep {5,5,5}
        // gives {5,5}.
        for (int i= 0, ni= ints.length; i < ni; i++) {
            if (Contains.value(intsToKeep, ints[i]))
                new_ints[j++]= ints[i];
        }
        return new_ints;
    }
    /**
     * 
     * @param longs
     * @param longsToKeep
     * @return Retained array
     */
    public static final long[] retain(long[] longs, long[] longsToKeep) {
        int nToKeep= longs.length;
        
        for (int i= 0, nl= longs.length; i < nl; i++) {
            if (!Contains.value(longsToKeep, longs[i]))
                nToKeep-= 1;
        }
        
        long new_longs[]= new long[nToKeep];
        int j= 0;
        
        for (int i= 0, nl= longs.length; i < nl; i++) {
            if (Contains.value(longsToKeep, longs[i]))
                new_longs[j++]= longs[i];
        }
        return new_longs;
    }
    /**
     * 
     * @param shorts
     * @param shortsToKeep
     * @return Retained array
     */
    public static final short[] retain(short[] shorts, short[] shortsToKeep) {
        int nToKeep= shorts.length;
        
        for (int i= 0, ns= shorts.length; i < ns; i++) {
            if (!Contains.value(shortsToKeep, shorts[i]))
                nToKeep-= 1;
        }
        
        short new_shorts[]= new short[nToKeep];
        int j= 0;
        
        for (int i= 0, ns= shorts.length; i < ns; i++) {
            if (Contains.value(shortsToKeep, shorts[i]))
                new_shorts[j++]= shorts[i];
        }
        return new_shorts;
    }
    /**
     * 
     * @param booleans
     * @param booleansToKeep
     * @return Retained array
     */
    public static final boolean[] retain(boolean[] booleans, boolean[] booleansToKeep) {
        // With booleans, the result contains only the values true or false that Contains.value
        // finds in booleansToKeep, repeated as often as they occur in the source.
        int nToKeep= booleans.length;
        
        for (int i= 0, n= booleans.length; i < n; i++) {
            if (!Contains.value(booleansToKeep, booleans[i]))
                nToKeep-= 1;
        }
        
        boolean new_booleans[]= new boolean[nToKeep];
        int j= 0;
        
        for (int i= 0, n= booleans.length; i < n; i++) {
            if (Contains.value(booleansToKeep, booleans[i]))
                new_booleans[j++]= booleans[i];
        }
        return new_booleans;
    }
    /**
     * 
     * @param cls
     * @param objects
     * @param objectsToKeep
     * @return Retained array
     */
    public static final Object[] retain(Class cls, Object[] objects, Object[] objectsToKeep) {
        // Same counting pass as the primitive overloads, using Contains.value on the object
        // arrays.
        int nToKeep= objects.length;
        
        for (int i= 0, n= objects.length; i < n; i++) {
            if (!Contains.value(objectsToKeep, objects[i]))
                nToKeep-= 1;
        }
        
        // Array.newInstance gives the result the runtime type cls[], so a caller can cast it to,
        // for example, String[]. If cls is a primitive type, newInstance returns a primitive array
        // and this cast throws ClassCastException.
        Object new_objects[]= (Object[]) java.lang.reflect.Array.newInstance(cls, nToKeep);
        int j= 0;
        
        for (int i= 0, n= objects.length; i < n; i++) {
            // If a kept element is not assignable to cls, the store into new_objects throws
            // ArrayStoreException. cls must therefore be a supertype of every kept element.
            if (Contains.value(objectsToKeep, objects[i]))
                new_objects[j++]= objects[i];
        }
        return new_objects;
    }
}
