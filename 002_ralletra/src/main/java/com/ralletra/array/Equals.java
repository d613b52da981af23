package com.ralletra.array;

import java.util.Arrays;

/**
 * Static methods to compare different arrays of multiple primitive data types and objects
 */
public final class Equals {

    /**
     * Tells if two byte arrays are equal
     */
    public static final boolean equals(final byte[] arrayA, final byte[] arrayB) {
        // Arrays.equals is true when both are null, or when both have equal length and equal
        // elements in order; it is false when only one is null.
        return Arrays.equals(arrayA, arrayB);
    }

    /**
     * Tells if two char arrays are equal
     */
    public static final boolean equals(final char[] arrayA, final char[] arrayB) {
        return Arrays.equals(arrayA, arrayB);
    }

    /**
     * Tells if two double arrays are equal
     */
    public static final boolean equals(final double[] arrayA, final double[] arrayB) {
        // Arrays.equals compares doubles by bit pattern, so NaN equals NaN and 0.0 differs from
        // -0.0, unlike the == used in Contains.
        return Arrays.equals(arrayA, arrayB);
    }

    /**
     * Tells if two float arrays are equal
     */
    public static final boolean equals(final float[] arrayA, final float[] arrayB) {
        return Arrays.equals(arrayA, arrayB);
    }

    /**
     * Tells if two int arrays are equal
     */
    public static final boolean equals(final int[] arrayA, final int[] arrayB) {
        return Arrays.equals(arrayA, arrayB);
    }

    /**
     * Tells if two long arrays are equal
     */
    public static final boolean equals(final long[] arrayA, final long[] arrayB) {
        return Arrays.equals(arrayA, arrayB);
    }

    /**
     * Tells if two short arrays are equal
     */
    public static final boolean equals(final short[] arrayA, final short[] arrayB) {
        return Arrays.equals(arrayA, arrayB);
    }

    /**
     * Tells if two boolean arrays are equal
     */
    public static final boolean equals(final boolean[] arrayA, final boolean[] arrayB) {
        return Arrays.equals(arrayA, arrayB);
    }

    /**
     * Tells if two object arrays are equal; nested object and primitive arrays are compared by content
     */
    public static final boolean equals(final Object[] arrayA, final Object[] arrayB) {
        if (arrayA == null || arrayB == null) {
            // Both null gives true, one null gives false.
            return arrayA == arrayB; // as the primitive overloads
        }
        final int len = arrayA.length;
        if (len != arrayB.length) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            final Object vA = arrayA[i];
            final Object vB = arrayB[i];
            // Identity covers both the both-null case and the same-instance case, so only
            // differing references are checked further.
            if (vA != vB) {
                if (vA == null || vB == null) {
                    return false;
                }
                if (!vA.equals(vB)) {
                    // Reached when equals fails, which for arrays means different instances.
                    // Arrays of the same type are then compared by content, recursing for
                    // Object[], which also matches arrays such as String[]. Arrays of different
                    // types, such as int[] against long[], stay unequal.
                    if (!(vA instanceof Object[] && vB instanceof Object[] && equals((Object[]) vA, (Object[]) vB)) &&
                            !(vA instanceof byte[] && vB instanceof byte[] && equals((byte[]) vA, (byte[]) vB)) &&
                            !(vA instanceof boolean[] && vB instanceof boolean[] && equals((boolean[]) vA, (boolean[]) vB)) &&
                            !(vA instanceof char[] && vB instanceof char[] && equals((char[]) vA, (char[]) vB)) &&
                            !(vA instanceof short[] && vB instanceof short[] && equals((short[]) vA, (short[]) vB)) &&
                            !(vA instanceof double[] && vB instanceof double[] && equals((double[]) vA, (double[]) vB)) &&
                            !(vA instanceof float[] && vB instanceof float[] && equals((float[]) vA, (float[]) vB)) &&
                            !(vA instanceof int[] && vB instanceof int[] && equals((int[]) vA, (int[]) vB)) &&
                            !(vA instanceof long[] && vB instanceof long[] && equals((long[]) vA, (long[]) vB)))
                    {
                        return false;
                    }
                }
            }
        }
        return true;
    }

}
