package com.ralletra.array;

import java.io.File;

/**
 * Insertion-sort helpers that return sorted copies. The comparisons are strict, so every sort is
 * stable: equal elements keep their input order. Cost grows quadratically with length.
 */
public final class Sort {
    
    // Array Object
    
    /**
     * Sorts an Object-array in descending order with insertionsort algorithm
     * 
     * @param objects
     * @return descending sorted objects (a new array)
     */
    @SuppressWarnings("unchecked")
    public static final Object[] descending(Object[] objects) {
        // A null array is returned unchanged rather than rejected.
        if (objects == null)
            return objects;
        
        // Cloning first leaves the caller's array untouched. For objects the clone is shallow, so
        // the elements themselves are shared with the caller.
        objects= objects.clone();
        int n= objects.length;
        
        // Arrays of length 0 or 1 are already sorted and are returned as the copy.
        if (n > 1) {
            // Each pass sinks element i leftward while its neighbour orders before it. Elements
            // must be mutually Comparable or a ClassCastException is thrown, and a null element
            // makes compareTo throw.
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && ((Comparable)objects[j - 1]).compareTo(objects[j]) < 0; j--)
                    swap(objects, j, j - 1);
        }
        return objects;
    }
    
    /**
     * Sorts an Object-array in ascending order with insertionsort algorithm
     * 
     * @param objects
     * @return ascending sorted objects (a new array)
     */
    @SuppressWarnings("unchecked")
    public static final Object[] ascending(Object[] objects) {
        if (objects == null)
            return objects;
        
        objects= objects.clone();
        int n= objects.length;
        
        if (n > 1) {
            // This mirrors descending with the comparison flipped, so equal elements still never
            // swap.
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && ((Comparable)objects[j - 1]).compareTo(objects[j]) > 0; j--)
                    swap(objects, j, j - 1);
        }
        return objects;
    }
    
    // Array File
    
    /**
     * Sorts a File-array in descending order with insertionsort algorithm
     * 
     * @param files
     * @return descending sorted files (a new array)
     */
    public static final File[] descending(File[] files) {
        if (files == null)
            return files;
        
        files= files.clone();
        int n= files.length;
        
        if (n > 1) {
            // Files are ordered by their absolute path string using String.compareTo, which
            // compares chars case-sensitively on every platform. Relative paths resolve against
            // the current directory, so the order can change with it.
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && files[j - 1].getAbsolutePath().compareTo(files[j].getAbsolutePath()) < 0; j--)
                    swap(files, j, j - 1);
        }
        return files;
    }
    
    /**
     * Sorts a File-array in ascending order with insertionsort algorithm
     * 
     * @param files
     * @return ascending sorted files (a new array)
     */
    public static final File[] ascending(File[] files) {
        if (files == null)
            return files;
        
        files= files.clone();
        int n= files.length;
        
        if (n > 1) {
            // Each comparison rebuilds both absolute paths, so the path work grows with the number
            // of comparisons.
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && files[j - 1].getAbsolutePath().compareTo(files[j].getAbsolutePath()) > 0; j--)
                    swap(files, j, j - 1);
        }
        return files;
    }
    
    // Array long
    
    /**
     * Sorts a long-array in descending order with insertionsort algorithm
     * 
     * @param longs
     * @return descending sorted longs (a new array)
     */
    public static final long[] descending(long[] longs) {
        if (longs == null)
            return longs;
        
        longs= longs.clone();
        int n= longs.length;
        
        if (n > 1) {
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && longs[j - 1] < longs[j]; j--)
                    swap(longs, j, j - 1);
        }
        return longs;
    }
    
    /**
     * Sorts a long-array in ascending order with insertionsort algorithm
     * 
     * @param longs
     * @return ascending sorted longs (a new array)
     */
    public static final long[] ascending(long[] longs) {
        if (longs == null)
            return longs;
        
        longs= longs.clone();
        int n= longs.length;
        
        if (n > 1) {
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && longs[j - 1] > longs[j]; j--)
                    swap(longs, j, j - 1);
        }
        return longs;
    }
    
    // Array int
    
    /**
     * Sorts an int-array in descending order with insertionsort algorithm
     * 
     * @param ints
     * @return descending sorted ints (a new array)
     */
    public static final int[] descending(int[] ints) {
        if (ints == null)
            return ints;
        
        ints= ints.clone();
        int n= ints.length;
        
        if (n > 1) {
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && ints[j - 1] < ints[j]; j--)
                    swap(ints, j, j - 1);
        }
        return ints;
    }
    
    /**
     * Sorts an int-array in ascending order with insertionsort algorithm
     * 
     * @param ints
     * @return ascending sorted ints (a new array)
     */
    public static final int[] ascending(int[] ints) {
        if (ints == null)
            return ints;
        
        ints= ints.clone();
        int n= ints.length;
        
        if (n > 1) {
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && ints[j - 1] > ints[j]; j--)
                    swap(ints, j, j - 1);
        }
        return ints;
    }
    
    // Array short
    
    /**
     * Sorts an short-array in descending order with insertionsort algorithm
     * 
     * @param shorts
     * @return descending sorted shorts (a new array)
     */
    public static final short[] descending(short[] shorts) {
        if (shorts == null)
            return shorts;
        
        shorts= shorts.clone();
        int n= shorts.length;
        
        if (n > 1) {
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && shorts[j - 1] < shorts[j]; j--)
                    swap(shorts, j, j - 1);
        }
        return shorts;
    }
    
    /**
     * Sorts an short-array in ascending order with insertionsort algorithm
     * 
     * @param shorts
     * @return ascending sorted shorts (a new array)
     */
    public static final short[] ascending(short[] shorts) {
        if (shorts == null)
            return shorts;
        
        shorts= shorts.clone();
        int n= shorts.length;
        
        if (n > 1) {
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && shorts[j - 1] > shorts[j]; j--)
                    swap(shorts, j, j - 1);
        }
        return shorts;
    }
    
    // Array char

    /**
     * Sorts a char-array in descending order with insertionsort algorithm
     * 
     * @param chars
     * @return descending sorted chars (a new array)
     */
    public static final char[] descending(char[] chars) {
        if (chars == null)
            return chars;
        
        chars= chars.clone();
        int n= chars.length;
        
        if (n > 1) {
            // chars compare as unsigned UTF-16 code units, not by locale or code point. The two
            // halves of a surrogate pair are sorted independently and can end up separated.
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && chars[j - 1] < chars[j]; j--)
                    swap(chars, j, j - 1);
        }
        return chars;
    }
    
    /**
     * Sorts a char-array in ascending order with insertionsort algorithm
     * 
     * @param chars
     * @return ascending sorted chars (a new array)
     */
    public static final char[] ascending(char[] chars) {
        if (chars == null)
            return chars;
        
        chars= chars.clone();
        int n= chars.length;
        
        if (n > 1) {
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && chars[j - 1] > chars[j]; j--)
                    swap(chars, j, j - 1);
        }
        return chars;
    }
    
    // Array byte
    
    /**
     * Sorts a byte-array in descending order with insertionsort algorithm
     * 
     * @param bytes
     * @return descending sorted bytes (a new array)
     */
    public static final byte[] descending(byte[] bytes) {
        if (bytes == null)
            return bytes;
        
        bytes= bytes.clone();
        int n= bytes.length;
        
        if (n > 1) {
            // Bytes are signed, so (byte)0xFF is -1 and sorts below 0.
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && bytes[j - 1] < bytes[j]; j--)
                    swap(bytes, j, j - 1);
        }
        return bytes;
    }
    
    /**
     * Sorts a byte-array in ascending order with insertionsort algorithm
     * 
     * @param bytes
     * @return ascending sorted bytes (a new array)
     */
    public static final byte[] ascending(byte[] bytes) {
        if (bytes == null)
            return bytes;
        
        bytes= bytes.clone();
        int n= bytes.length;
        
        if (n > 1) {
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && bytes[j - 1] > bytes[j]; j--)
                    swap(bytes, j, j - 1);
        }
        return bytes;
    }
    
    // Array double
    
    /**
     * Sorts a double-array in descending order with insertionsort algorithm
     * 
     * @param doubles
     * @return descending sorted doubles (a new array)
     */
    public static final double[] descending(double[] doubles) {
        if (doubles == null)
            return doubles;
        
        doubles= doubles.clone();
        int n= doubles.length;
        
        if (n > 1) {
            // Every comparison involving NaN is false, so a NaN never moves and no element passes
            // it. The array ends up sorted only within the stretches between NaNs. -0.0 and 0.0
            // compare equal and keep their input order.
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && doubles[j - 1] < doubles[j]; j--)
                    swap(doubles, j, j - 1);
        }
        return doubles;
    }
    
    /**
     * Sorts a double-array in ascending order with insertionsort algorithm
     * 
     * @param doubles
     * @return ascending sorted doubles (a new array)
     */
    public static final double[] ascending(double[] doubles) {
        if (doubles == null)
            return doubles;
        
        doubles= doubles.clone();
        int n= doubles.length;
        
        if (n > 1) {
            // The NaN barrier and the ±0.0 tie described for descending apply here too.
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && doubles[j - 1] > doubles[j]; j--)
                    swap(doubles, j, j - 1);
        }
        return doubles;
    }
    
    // Array float
    
    /**
     * Sorts a float-array in descending order with insertionsort algorithm
     * 
     * @param floats
     * @return descending sorted floats (a new array)
     */
    public static final float[] descending(float[] floats) {
        if (floats == null)
            return floats;
        
        floats= floats.clone();
        int n= floats.length;
        
        if (n > 1) {
            // As with doubles, NaN blocks movement, and -0.0f ties with 0.0f.
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && floats[j - 1] < floats[j]; j--)
                    swap(floats, j, j - 1);
        }
        return floats;
    }
    
    /**
     * Sorts a float-array in ascending order with insertionsort algorithm
     * 
     * @param floats
     * @return ascending sorted floats (a new array)
     */
    public static final float[] ascending(float[] floats) {
        if (floats == null)
            return floats;
        
        floats= floats.clone();
        int n= floats.length;
        
        if (n > 1) {
            for (int i= 0; i < n; i++)
                for (int j= i; j > 0 && floats[j - 1] > floats[j]; j--)
                    swap(floats, j, j - 1);
        }
        return floats;
    }
    
    // Swap helpers
    
    public static final void swap(Object[] arr, int i0, int i1) {
        // The swap helpers modify the passed array in place and rely on the array's own bounds
        // check. An out-of-range index throws ArrayIndexOutOfBoundsException, and i0 == i1 leaves
        // the array unchanged.
        Object tmp= arr[i0];
        arr[i0]= arr[i1];
        arr[i1]= tmp;
    }
    
    public static final void swap(long[] arr, int i0, int i1) {
        long tmp= arr[i0];
        arr[i0]= arr[i1];
        arr[i1]= tmp;
    }
    
    public static final void swap(int[] arr, int i0, int i1) {
        int tmp= arr[i0];
        arr[i0]= arr[i1];
        arr[i1]= tmp;
    }
    
    public static final void swap(short[] arr, int i0, int i1) {
        short tmp= arr[i0];
        arr[i0]= arr[i1];
        arr[i1]= tmp;
    }
    
    public static final void swap(char[] arr, int i0, int i1) {
        char tmp= arr[i0];
        arr[i0]= arr[i1];
        arr[i1]= tmp;
    }
    
    public static final void swap(byte[] arr, int i0, int i1) {
        byte tmp= arr[i0];
        arr[i0]= arr[i1];
        arr[i1]= tmp;
    }
    
    public static final void swap(double[] arr, int i0, int i1) {
        double tmp= arr[i0];
        arr[i0]= arr[i1];
        arr[i1]= tmp;
    }
    
    public static final void swap(float[] arr, int i0, int i1) {
        float tmp= arr[i0];
        arr[i0]= arr[i1];
        arr[i1]= tmp;
    }
}
