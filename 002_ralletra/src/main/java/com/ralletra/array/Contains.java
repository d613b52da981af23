package com.ralletra.array;

/**
 * Static checks if an array contains elements like values or other arrays
 */
public final class Contains {

    /**
     * Checks if a value is part of the given array
     */
    public static final boolean value(final byte[] array, final byte value) {
        // Relies on indexOf returning -1 only when no element matches, so every overload shares
        // that sentinel.
        return indexOf(array, value) != -1;
    }

    /**
     * Checks if a value is part of the given array
     */
    public static final boolean value(final char[] array, final char value) {
        return indexOf(array, value) != -1;
    }

    /**
     * Checks if a value is part of the given array
     */
    public static final boolean value(final double[] array, final double value) {
        // Matching goes through == in indexOf, so a NaN value is never found and 0.0 is found in
        // an array holding -0.0.
        return indexOf(array, value) != -1;
    }

    /**
     * Checks if a value is part of the given array
     */
    public static final boolean value(final float[] array, final float value) {
        // As for double: NaN never matches and 0.0f matches -0.0f.
        return indexOf(array, value) != -1;
    }

    /**
     * Checks if a value is part of the given array
     */
    public static final boolean value(final int[] array, final int value) {
        return indexOf(array, value) != -1;
    }

    /**
     * Checks if a value is part of the given array
     */
    public static final boolean value(final long[] array, final long value) {
        return indexOf(array, value) != -1;
    }

    /**
     * Checks if a value is part of the given array
     */
    public static final boolean value(final Object[] array, final Object value) {
        // The value's equals decides; when the value is itself an array, only the very same array
        // instance is found.
        return indexOf(array, value) != -1;
    }

    /**
     * Checks if a value is part of the given array
     */
    public static final boolean value(final short[] array, final short value) {
        return indexOf(array, value) != -1;
    }

    /**
     * Checks if a value is part of the given array
     */
    public static final boolean value(final boolean[] array, final boolean value) {
        return indexOf(array, value) != -1;
    }

    /**
     * Checks if all values of one array are part of another array (not deep)
     */
    public static final boolean array(final byte[] arrayA, final byte[] arrayB) {
        // Each entry of arrayA only has to occur somewhere in arrayB, and counts are ignored, so
        // {1, 1} against {1} is true. An empty arrayA always gives true.
        for (final byte entry : arrayA) {
            if (!value(arrayB, entry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if all values of one array are part of another array (not deep)
     */
    public static final boolean array(final char[] arrayA, final char[] arrayB) {
        for (final char entry : arrayA) {
            if (!value(arrayB, entry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if all values of one array are part of another array (not deep)
     */
    public static final boolean array(final double[] arrayA, final double[] arrayB) {
        // Inherits the == rule of indexOf, so any NaN in arrayA makes the result false.
        for (final double entry : arrayA) {
            if (!value(arrayB, entry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if all values of one array are part of another array (not deep)
     */
    public static final boolean array(final float[] arrayA, final float[] arrayB) {
        for (final float entry : arrayA) {
            if (!value(arrayB, entry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if all values of one array are part of another array (not deep)
     */
    public static final boolean array(final int[] arrayA, final int[] arrayB) {
        for (final int entry : arrayA) {
            if (!value(arrayB, entry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if all values of one array are part of another array (not deep)
     */
    public static final boolean array(final long[] arrayA, final long[] arrayB) {
        for (final long entry : arrayA) {
            if (!value(arrayB, entry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if all values of one array are part of another array (not deep)
     */
    public static final boolean array(final Object[] arrayA, final Object[] arrayB) {
        // Null entries in arrayA are matched only by null entries in arrayB.
        for (final Object entry : arrayA) {
            if (!value(arrayB, entry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if all values of one array are part of another array (not deep)
     */
    public static final boolean array(final short[] arrayA, final short[] arrayB) {
        for (final short entry : arrayA) {
            if (!value(arrayB, entry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if all values of one array are part of another array (not deep)
     */
    public static final boolean array(final boolean[] arrayA, final boolean[] arrayB) {
        for (final boolean entry : arrayA) {
            if (!value(arrayB, entry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds the first appearance of a specific value and returns its index
     */
    public static final int indexOf(final byte[] array, final byte value) {
        // Reading the length of a null array throws NullPointerException, so every overload
        // requires a non-null array.
        final int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the first appearance of a specific value and returns its index
     */
    public static final int indexOf(final char[] array, final char value) {
        final int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the first appearance of a specific value and returns its index
     */
    public static final int indexOf(final double[] array, final double value) {
        final int length = array.length;
        for (int i = 0; i < length; i++) {
            // Plain == on doubles: NaN never equals itself and -0.0 == 0.0, unlike Arrays.equals
            // as used in Equals.
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the first appearance of a specific value and returns its index
     */
    public static final int indexOf(final float[] array, final float value) {
        final int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the first appearance of a specific value and returns its index
     */
    public static final int indexOf(final int[] array, final int value) {
        final int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the first appearance of a specific value and returns its index
     */
    public static final int indexOf(final long[] array, final long value) {
        final int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the first appearance of a specific value and returns its index
     */
    public static final int indexOf(final Object[] array, final Object value) {
        final int length = array.length;
        // Null is handled on its own so equals is never called on a null value; a null value
        // matches only null elements.
        if (value == null) {
            for (int i = 0; i < length; i++) {
                if (array[i] == null) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < length; i++) {
                // The searched value's equals decides the match, and it may be handed null
                // elements.
                if (value.equals(array[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Finds the first appearance of a specific value and returns its index
     */
    public static final int indexOf(final short[] array, final short value) {
        final int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the first appearance of a specific value and returns its index
     */
    public static final int indexOf(final boolean[] array, final boolean value) {
        final int length = array.length;
        for (int i = 0; i < length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the last appearance of a specific value and returns its index
     */
    public static final int lastIndexOf(final byte[] array, final byte value) {
        if (array.length == 0) {
            return -1;
        }
        // Walking down from the end makes the first hit the last occurrence; {4, 7, 4} searched
        // for 4 gives 2.
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the last appearance of a specific value and returns its index
     */
    public static final int lastIndexOf(final char[] array, final char value) {
        if (array.length == 0) {
            return -1;
        }
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the last appearance of a specific value and returns its index
     */
    public static final int lastIndexOf(final double[] array, final double value) {
        if (array.length == 0) {
            return -1;
        }
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the last appearance of a specific value and returns its index
     */
    public static final int lastIndexOf(final float[] array, final float value) {
        if (array.length == 0) {
            return -1;
        }
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the last appearance of a specific value and returns its index
     */
    public static final int lastIndexOf(final int[] array, final int value) {
        if (array.length == 0) {
            return -1;
        }
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the last appearance of a specific value and returns its index
     */
    public static final int lastIndexOf(final long[] array, final long value) {
        if (array.length == 0) {
            return -1;
        }
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the last appearance of a specific value and returns its index
     */
    public static final int lastIndexOf(final Object[] array, final Object value) {
        if (array.length == 0) {
            return -1;
        }
        for (int i = array.length - 1; i >= 0; i--) {
            // Same null rule as indexOf: null matches only null, otherwise the value's equals is
            // asked.
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the last appearance of a specific value and returns its index
     */
    public static final int lastIndexOf(final short[] array, final short value) {
        if (array.length == 0) {
            return -1;
        }
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the last appearance of a specific value and returns its index
     */
    public static final int lastIndexOf(final boolean[] array, final boolean value) {
        if (array.length == 0) {
            return -1;
        }
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

}
