package com.ralletra.array;

import java.lang.reflect.Array;

/**
 * Removes multiple of one array from another array based on a value or another array (not deep) or an index or range
 */
public final class Remove {

    /**
     * Removes a value from a byte array and returns the resulting array
     */
    public static final byte[] value(final byte[] array, final byte value) {
        // Only the first occurrence is removed; {3, 5, 3} without 3 gives {5, 3}.
        final int index = Contains.indexOf(array, value);
        if (index != -1) {
            return range(array, index, index + 1);
        }
        // When the value is missing, the same array instance is returned, not a copy.
        return array;
    }


    /**
     * Removes a value from a char array and returns the resulting array
     */
    public static final char[] value(final char[] array, final char value) {
        final int index = Contains.indexOf(array, value);
        if (index != -1) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes a value from a double array and returns the resulting array
     */
    public static final double[] value(final double[] array, final double value) {
        // Matching follows Contains.indexOf, so a NaN is never removed.
        final int index = Contains.indexOf(array, value);
        if (index != -1) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes a value from a float array and returns the resulting array
     */
    public static final float[] value(final float[] array, final float value) {
        final int index = Contains.indexOf(array, value);
        if (index != -1) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes a value from an int array and returns the resulting array
     */
    public static final int[] value(final int[] array, final int value) {
        final int index = Contains.indexOf(array, value);
        if (index != -1) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes a value from a long array and returns the resulting array
     */
    public static final long[] value(final long[] array, final long value) {
        final int index = Contains.indexOf(array, value);
        if (index != -1) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes a value from a short array and returns the resulting array
     */
    public static final short[] value(final short[] array, final short value) {
        final int index = Contains.indexOf(array, value);
        if (index != -1) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes a value from a boolean array and returns the resulting array
     */
    public static final boolean[] value(final boolean[] array, final boolean value) {
        final int index = Contains.indexOf(array, value);
        if (index != -1) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes a value from an Object[] array and returns the resulting array
     */
    public static final Object[] value(final Class clazz, final Object[] array, final Object value) {
        // Equality follows Contains.indexOf: the value's equals decides, and null matches only
        // null.
        final int index = Contains.indexOf(array, value);
        if (index != -1) {
            // clazz becomes the component type of the new array and must be a reference type that
            // can hold every kept element.
            return range(clazz, array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes the content of one byte array from another (not deep)
     */
    public static final byte[] array(final byte[] arrayA, final byte[] arrayB) {
        // The first pass sizes the result. Thanks to the break, each entry of arrayA that matches
        // any entry of arrayB is counted once, however often it occurs in arrayB.
        int newLength = arrayA.length;
        for (final byte entryA : arrayA) {
            for (final byte entryB : arrayB) {
                if (entryA == entryB) {
                    newLength--;
                    break;
                }
            }
        }
        // Every occurrence is removed, not only the first: {1, 2, 1, 3} without {1} gives length 4
        // - 2 = 2 and the result {2, 3}.
        final byte[] resultArray = new byte[newLength];
        int m = 0;
        // The second pass must use the same match test as the first, or m runs past newLength or
        // leaves default values at the end.
        for (int i = 0, length = arrayA.length; i < length; i++) {
            final byte entryA = arrayA[i];
            boolean match = false;
            for (final byte entryB : arrayB) {
                if (entryA == entryB) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                resultArray[m] = entryA;
                m++;
            }
        }
        // A new array is returned even when nothing was removed, so an empty arrayB yields a copy
        // of arrayA.
        return resultArray;
    }

    /**
     * Removes the content of one char array from another (not deep)
     */
    public static final char[] array(final char[] arrayA, final char[] arrayB) {
        int newLength = arrayA.length;
        for (final char entryA : arrayA) {
            for (final char entryB : arrayB) {
                if (entryA == entryB) {
                    newLength--;
                    break;
                }
            }
        }
        final char[] resultArray = new char[newLength];
        int m = 0;
        for (int i = 0, length = arrayA.length; i < length; i++) {
            final char entryA = arrayA[i];
            boolean match = false;
            for (final char entryB : arrayB) {
                if (entryA == entryB) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                resultArray[m] = entryA;
                m++;
            }
        }
        return resultArray;
    }

    /**
     * Removes the content of one double array from another (not deep)
     */
    public static final double[] array(final double[] arrayA, final double[] arrayB) {
        int newLength = arrayA.length;
        for (final double entryA : arrayA) {
            for (final double entryB : arrayB) {
                // == on doubles: a NaN in arrayA is never removed, and 0.0 in arrayB removes -0.0.
                if (entryA == entryB) {
                    newLength--;
                    break;
                }
            }
        }
        final double[] resultArray = new double[newLength];
        int m = 0;
        for (int i = 0, length = arrayA.length; i < length; i++) {
            final double entryA = arrayA[i];
            boolean match = false;
            for (final double entryB : arrayB) {
                if (entryA == entryB) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                resultArray[m] = entryA;
                m++;
            }
        }
        return resultArray;
    }

    /**
     * Removes the content of one float array from another (not deep)
     */
    public static final float[] array(final float[] arrayA, final float[] arrayB) {
        int newLength = arrayA.length;
        for (final float entryA : arrayA) {
            for (final float entryB : arrayB) {
                // Same float rules as Contains: NaN is kept, and 0.0f removes -0.0f.
                if (entryA == entryB) {
                    newLength--;
                    break;
                }
            }
        }
        final float[] resultArray = new float[newLength];
        int m = 0;
        for (int i = 0, length = arrayA.length; i < length; i++) {
            final float entryA = arrayA[i];
            boolean match = false;
            for (final float entryB : arrayB) {
                if (entryA == entryB) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                resultArray[m] = entryA;
                m++;
            }
        }
        return resultArray;
    }

    /**
     * Removes the content of one int array from another (not deep)
     */
    public static final int[] array(final int[] arrayA, final int[] arrayB) {
        int newLength = arrayA.length;
        for (final int entryA : arrayA) {
            for (final int entryB : arrayB) {
                if (entryA == entryB) {
                    newLength--;
                    break;
                }
            }
        }
        final int[] resultArray = new int[newLength];
        int m = 0;
        for (int i = 0, length = arrayA.length; i < length; i++) {
            final int entryA = arrayA[i];
            boolean match = false;
            for (final int entryB : arrayB) {
                if (entryA == entryB) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                resultArray[m] = entryA;
                m++;
            }
        }
        return resultArray;
    }

    /**
     * Removes the content of one long array from another (not deep)
     */
    public static final long[] array(final long[] arrayA, final long[] arrayB) {
        int newLength = arrayA.length;
        for (final long entryA : arrayA) {
            for (final long entryB : arrayB) {
                if (entryA == entryB) {
                    newLength--;
                    break;
                }
            }
        }
        final long[] resultArray = new long[newLength];
        int m = 0;
        for (int i = 0, length = arrayA.length; i < length; i++) {
            final long entryA = arrayA[i];
            boolean match = false;
            for (final long entryB : arrayB) {
                if (entryA == entryB) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                resultArray[m] = entryA;
                m++;
            }
        }
        return resultArray;
    }

    /**
     * Removes the content of one short array from another (not deep)
     */
    public static final short[] array(final short[] arrayA, final short[] arrayB) {
        int newLength = arrayA.length;
        for (final short entryA : arrayA) {
            for (final short entryB : arrayB) {
                if (entryA == entryB) {
                    newLength--;
                    break;
                }
            }
        }
        final short[] resultArray = new short[newLength];
        int m = 0;
        for (int i = 0, length = arrayA.length; i < length; i++) {
            final short entryA = arrayA[i];
            boolean match = false;
            for (final short entryB : arrayB) {
                if (entryA == entryB) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                resultArray[m] = entryA;
                m++;
            }
        }
        return resultArray;
    }

    /**
     * Removes the content of one boolean array from another (not deep)
     */
    public static final boolean[] array(final boolean[] arrayA, final boolean[] arrayB) {
        int newLength = arrayA.length;
        for (final boolean entryA : arrayA) {
            for (final boolean entryB : arrayB) {
                // With booleans, an arrayB holding both true and false removes every entry and
                // gives length 0.
                if (entryA == entryB) {
                    newLength--;
                    break;
                }
            }
        }
        final boolean[] resultArray = new boolean[newLength];
        int m = 0;
        for (int i = 0, length = arrayA.length; i < length; i++) {
            final boolean entryA = arrayA[i];
            boolean match = false;
            for (final boolean entryB : arrayB) {
                if (entryA == entryB) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                resultArray[m] = entryA;
                m++;
            }
        }
        return resultArray;
    }

    /**
     * Removes the content of one Object[] array from another (not deep, compared by equals)
     */
    public static final Object[] array(final Class clazz, final Object[] arrayA, final Object[] arrayB) {
        int newLength = arrayA.length;
        for (final Object entryA : arrayA) {
            // Counting uses the same Contains.value test as the copy loop below, so equals must
            // give the same answer both times or the result size is off.
            if (Contains.value(arrayB, entryA)) {
                newLength--;
            }
        }
        // Array.newInstance with a primitive class returns a primitive array and the cast fails. A
        // clazz that cannot hold the kept entries makes the store throw ArrayStoreException.
        final Object[] resultArray = (Object[]) Array.newInstance(clazz, newLength);
        int m = 0;
        for (int i = 0, length = arrayA.length; i < length; i++) {
            final Object entryA = arrayA[i];
            // Kept entries stay in the order of arrayA.
            if (!Contains.value(arrayB, entryA)) {
                resultArray[m] = entryA;
                m++;
            }
        }
        return resultArray;
    }

    /**
     * Removes a range of values from a byte array defined by a starting and ending index (exclusive) and returns the resulting smaller array
     */
    public static final byte[] range(final byte[] array, final int start, final int end) {
        // Expects 0 <= start <= end <= length; start is removed, end is kept. For example, length
        // 5 with start 1 and end 3 gives length 3, holding elements 0, 3 and 4.
        final int length = array.length;
        final byte[] newArray = new byte[length - (end - start)];
        int i;
        // Elements before start keep their index.
        for (i = 0; i < start; i++) {
            newArray[i] = array[i];
        }
        // Elements from end onward shift left by end - start.
        for (int k = end, m = start; k < length; k++, m++) {
            newArray[m] = array[k];
        }
        // Always a fresh array; start == end gives a full copy.
        return newArray;
    }

    /**
     * Removes a range of values from a char array defined by a starting and ending index (exclusive) and returns the resulting smaller array
     */
    public static final char[] range(final char[] array, final int start, final int end) {
        final int length = array.length;
        final char[] newArray = new char[length - (end - start)];
        int i;
        for (i = 0; i < start; i++) {
            newArray[i] = array[i];
        }
        for (int k = end, m = start; k < length; k++, m++) {
            newArray[m] = array[k];
        }
        return newArray;
    }

    /**
     * Removes a range of values from a double array defined by a starting and ending index (exclusive) and returns the resulting smaller array
     */
    public static final double[] range(final double[] array, final int start, final int end) {
        final int length = array.length;
        final double[] newArray = new double[length - (end - start)];
        int i;
        for (i = 0; i < start; i++) {
            newArray[i] = array[i];
        }
        for (int k = end, m = start; k < length; k++, m++) {
            newArray[m] = array[k];
        }
        return newArray;
    }

    /**
     * Removes a range of values from a float array defined by a starting and ending index (exclusive) and returns the resulting smaller array
     */
    public static final float[] range(final float[] array, final int start, final int end) {
        final int length = array.length;
        final float[] newArray = new float[length - (end - start)];
        int i;
        for (i = 0; i < start; i++) {
            newArray[i] = array[i];
        }
        for (int k = end, m = start; k < length; k++, m++) {
            newArray[m] = array[k];
        }
        return newArray;
    }

    /**
     * Removes a range of values from an int array defined by a starting and ending index (exclusive) and returns the resulting smaller array
     */
    public static final int[] range(final int[] array, final int start, final int end) {
        final int length = array.length;
        final int[] newArray = new int[length - (end - start)];
        int i;
        for (i = 0; i < start; i++) {
            newArray[i] = array[i];
        }
        for (int k = end, m = start; k < length; k++, m++) {
            newArray[m] = array[k];
        }
        return newArray;
    }

    /**
     * Removes a range of values from a long array defined by a starting and ending index (exclusive) and returns the resulting smaller array
     */
    public static final long[] range(final long[] array, final int start, final int end) {
        final int length = array.length;
        final long[] newArray = new long[length - (end - start)];
        int i;
        for (i = 0; i < start; i++) {
            newArray[i] = array[i];
        }
        for (int k = end, m = start; k < length; k++, m++) {
            newArray[m] = array[k];
        }
        return newArray;
    }

    /**
     * Removes a range of values from a short array defined by a starting and ending index (exclusive) and returns the resulting smaller array
     */
    public static final short[] range(final short[] array, final int start, final int end) {
        final int length = array.length;
        final short[] newArray = new short[length - (end - start)];
        int i;
        for (i = 0; i < start; i++) {
            newArray[i] = array[i];
        }
        for (int k = end, m = start; k < length; k++, m++) {
            newArray[m] = array[k];
        }
        return newArray;
    }

    /**
     * Removes a range of values from a boolean array defined by a starting and ending index (exclusive) and returns the resulting smaller array
     */
    public static final boolean[] range(final boolean[] array, final int start, final int end) {
        final int length = array.length;
        final boolean[] newArray = new boolean[length - (end - start)];
        int i;
        for (i = 0; i < start; i++) {
            newArray[i] = array[i];
        }
        for (int k = end, m = start; k < length; k++, m++) {
            newArray[m] = array[k];
        }
        return newArray;
    }

    /**
     * Removes a range of values from an Object[] array defined by a starting and ending index (exclusive) and returns the resulting smaller array
     */
    public static final Object[] range(final Class clazz, final Object[] array, final int start, final int end) {
        final int length = array.length;
        // clazz sets the runtime component type and must be a reference type, because a primitive
        // class makes the cast fail.
        final Object[] newArray = (Object[]) Array.newInstance(clazz, length - (end - start));
        int i;
        for (i = 0; i < start; i++) {
            newArray[i] = array[i];
        }
        for (int k = end, m = start; k < length; k++, m++) {
            newArray[m] = array[k];
        }
        return newArray;
    }

    /**
     * Removes the value at the given index from given array (an index of -1 or beyond the end leaves the array unchanged)
     */
    public static final byte[] index(final byte[] array, final int index) {
        // -1 is accepted so that an indexOf miss passes straight through unchanged; any other
        // negative index reaches range.
        if (index != -1 && index < array.length) {
            return range(array, index, index + 1);
        }
        // Indices at or past the end give back the same instance, not a copy.
        return array;
    }

    /**
     * Removes the value at the given index from given array (an index of -1 or beyond the end leaves the array unchanged)
     */
    public static final char[] index(final char[] array, final int index) {
        if (index != -1 && index < array.length) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes the value at the given index from given array (an index of -1 or beyond the end leaves the array unchanged)
     */
    public static final double[] index(final double[] array, final int index) {
        if (index != -1 && index < array.length) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes the value at the given index from given array (an index of -1 or beyond the end leaves the array unchanged)
     */
    public static final float[] index(final float[] array, final int index) {
        if (index != -1 && index < array.length) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes the value at the given index from given array (an index of -1 or beyond the end leaves the array unchanged)
     */
    public static final int[] index(final int[] array, final int index) {
        if (index != -1 && index < array.length) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes the value at the given index from given array (an index of -1 or beyond the end leaves the array unchanged)
     */
    public static final long[] index(final long[] array, final int index) {
        if (index != -1 && index < array.length) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes the value at the given index from given array (an index of -1 or beyond the end leaves the array unchanged)
     */
    public static final short[] index(final short[] array, final int index) {
        if (index != -1 && index < array.length) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes the value at the given index from given array (an index of -1 or beyond the end leaves the array unchanged)
     */
    public static final boolean[] index(final boolean[] array, final int index) {
        if (index != -1 && index < array.length) {
            return range(array, index, index + 1);
        }
        return array;
    }

    /**
     * Removes the value at the given index from given array (an index of -1 or beyond the end leaves the array unchanged)
     */
    public static final Object[] index(final Class clazz, final Object[] array, final int index) {
        // Same rule as the primitive overloads; clazz is used only when an element is removed.
        if (index != -1 && index < array.length) {
            return range(clazz, array, index, index + 1);
        }
        return array;
    }

}
