package com.ralletra.array;

/**
 * Static methods to generate the hash code of different arrays of multiple primitive data types and objects (not deep)
 */
public final class HashCode {

    /**
     * Generates the hash code of a byte array (not deep)
     */
    public static final int hashCode(final byte[] array) {
        // A plain sum: order does not matter, so {1, 2} and {2, 1} hash alike, and overflow wraps
        // silently.
        int hashCode = 0;
        for (final byte entry : array) {
            hashCode += entry;
        }
        return hashCode;
    }

    /**
     * Generates the hash code of a char array (not deep)
     */
    public static final int hashCode(final char[] array) {
        int hashCode = 0;
        for (final char entry : array) {
            hashCode += entry;
        }
        return hashCode;
    }

    /**
     * Generates the hash code of a double array (not deep)
     */
    public static final int hashCode(final double[] array) {
        int hashCode = 0;
        for (final double entry : array) {
            // Double.hashCode works on the bit pattern, matching how Arrays.equals compares
            // doubles in Equals.
            hashCode += Double.hashCode(entry);
        }
        return hashCode;
    }

    /**
     * Generates the hash code of a float array (not deep)
     */
    public static final int hashCode(final float[] array) {
        int hashCode = 0;
        for (final float entry : array) {
            hashCode += Float.hashCode(entry);
        }
        return hashCode;
    }

    /**
     * Generates the hash code of a int array (not deep)
     */
    public static final int hashCode(final int[] array) {
        int hashCode = 0;
        for (final int entry : array) {
            hashCode += entry;
        }
        return hashCode;
    }

    /**
     * Generates the hash code of a long array (not deep)
     */
    public static final int hashCode(final long[] array) {
        int hashCode = 0;
        for (final long entry : array) {
            // Compound assignment narrows the result to int, so each entry effectively adds only
            // its low 32 bits; 1L << 32 adds 0.
            hashCode += entry;
        }
        return hashCode;
    }

    /**
     * Generates the hash code of a short array (not deep)
     */
    public static final int hashCode(final short[] array) {
        int hashCode = 0;
        for (final short entry : array) {
            hashCode += entry;
        }
        return hashCode;
    }

    /**
     * Generates the hash code of a boolean array (not deep)
     */
    public static final int hashCode(final boolean[] array) {
        int hashCode = 0;
        for (final boolean entry : array) {
            // Only the number of true entries counts.
            if (entry) {
                hashCode++;
            }
        }
        return hashCode;
    }

    /**
     * Generates the hash code of an object array (not deep)
     */
    public static final int hashCode(final Object[] array) {
        int hashCode = 0;
        for (final Object entry : array) {
            // Null and nested Object[] entries add nothing; other arrays add their own hashCode.
            if (entry != null && !(entry instanceof Object[])) {
                hashCode += entry.hashCode();
            }
        }
        return hashCode;
    }

}
