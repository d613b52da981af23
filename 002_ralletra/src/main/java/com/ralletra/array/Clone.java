/*
 * Null-tolerant array copying: each overload returns null for null, otherwise the array's own
 * clone, a new array of the same length and type.
 */
package com.ralletra.array;

/**
 * Clone
 */
public final class Clone {
  public Clone() {
    super();
  }

  /**
   * For Object arrays the copy is shallow: the new array holds the same element references, so
   * changes to an element object show through both.
   */
  public static final Object[] clone(Object[] value) {
    return value == null ? null : value.clone();
  }

  public static final long[] clone(long[] value) {
    return value == null ? null : value.clone();
  }

  public static final int[] clone(int[] value) {
    return value == null ? null : value.clone();
  }

  public static final short[] clone(short[] value) {
    return value == null ? null : value.clone();
  }

  public static final char[] clone(char[] value) {
    return value == null ? null : value.clone();
  }

  public static final byte[] clone(byte[] value) {
    return value == null ? null : value.clone();
  }

  public static final double[] clone(double[] value) {
    return value == null ? null : value.clone();
  }

  public static final float[] clone(float[] value) {
    return value == null ? null : value.clone();
  }

  public static final boolean[] clone(boolean[] value) {
    return value == null ? null : value.clone();
  }
}
