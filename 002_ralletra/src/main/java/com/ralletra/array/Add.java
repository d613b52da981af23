/*
 * Builds new arrays that hold extra elements, for each primitive type and for Object arrays,
 * without writing to any input array. value appends one element or inserts it at offset, array
 * appends or splices in a whole second array, and valueUnique appends only when no equal element
 * is already present. Each result that grows is a new array of exact size filled by
 * System.arraycopy, so each such call copies the whole input. The Object overloads create their
 * result by reflection from a given component type, so a caller can cast it back to a typed array
 * such as String[].
 */
package com.ralletra.array;

/**
 * Add
 */
public final class Add {
  public Add() {
    super();
  }

  /**
   * Appends element after the last slot: the result is one longer and its first length slots come
   * from value. An empty value gives a one-element array, and a null value throws
   * NullPointerException when its length is read.
   */
  public static final byte[] value(byte[] value, byte element) {
    int length = value.length;
    byte[] result = new byte[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  /**
   * Inserts element at offset and moves value[offset..] one slot right. offset must lie between 0
   * and value.length inclusive, otherwise System.arraycopy or the store throws
   * IndexOutOfBoundsException. Example: value {1,2,3}, element 9, offset 1 copies {1}, stores 9 at
   * index 1, then copies {2,3} to index 2, giving {1,9,2,3}.
   */
  public static final byte[] value(byte[] value, byte element, int offset) {
    int length = value.length;
    byte[] result = new byte[length + 1];
    System.arraycopy(value, 0, result, 0, offset);
    result[offset] = element;
    // When offset equals length the element lands at the end and no tail is left to move, so the
    // copy is skipped and the result matches the two-argument append.
    if (offset < length) {
      // The tail starts at offset in the source but at offset + 1 in the result, so the slot just
      // written is not overwritten.
      System.arraycopy(value, offset, result, offset + 1, length - offset);
    }
    return result;
  }

  public static final char[] value(char[] value, char element) {
    int length = value.length;
    char[] result = new char[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  public static final char[] value(char[] value, char element, int offset) {
    int length = value.length;
    char[] result = new char[length + 1];
    System.arraycopy(value, 0, result, 0, offset);
    result[offset] = element;
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + 1, length - offset);
    }
    return result;
  }

  /**
   * Primitive entries are copied as stored, so a NaN or negative zero already in value keeps its
   * exact bits in the result.
   */
  public static final double[] value(double[] value, double element) {
    int length = value.length;
    double[] result = new double[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  public static final double[] value(double[] value, double element, int offset) {
    int length = value.length;
    double[] result = new double[length + 1];
    System.arraycopy(value, 0, result, 0, offset);
    result[offset] = element;
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + 1, length - offset);
    }
    return result;
  }

  public static final float[] value(float[] value, float element) {
    int length = value.length;
    float[] result = new float[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  public static final float[] value(float[] value, float element, int offset) {
    int length = value.length;
    float[] result = new float[length + 1];
    System.arraycopy(value, 0, result, 0, offset);
    result[offset] = element;
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + 1, length - offset);
    }
    return result;
  }

  public static final int[] value(int[] value, int element) {
    int length = value.length;
    int[] result = new int[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  public static final int[] value(int[] value, int element, int offset) {
    int length = value.length;
    int[] result = new int[length + 1];
    System.arraycopy(value, 0, result, 0, offset);
    result[offset] = element;
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + 1, length - offset);
    }
    return result;
  }

  public static final long[] value(long[] value, long element) {
    int length = value.length;
    long[] result = new long[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  public static final long[] value(long[] value, long element, int offset) {
    int length = value.length;
    long[] result = new long[length + 1];
    System.arraycopy(value, 0, result, 0, offset);
    result[offset] = element;
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + 1, length - offset);
    }
    return result;
  }

  public static final short[] value(short[] value, short element) {
    int length = value.length;
    short[] result = new short[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  public static final short[] value(short[] value, short element, int offset) {
    int length = value.length;
    short[] result = new short[length + 1];
    System.arraycopy(value, 0, result, 0, offset);
    result[offset] = element;
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + 1, length - offset);
    }
    return result;
  }

  public static final boolean[] value(boolean[] value, boolean element) {
    int length = value.length;
    boolean[] result = new boolean[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  public static final boolean[] value(boolean[] value, boolean element, int offset) {
    int length = value.length;
    boolean[] result = new boolean[length + 1];
    System.arraycopy(value, 0, result, 0, offset);
    result[offset] = element;
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + 1, length - offset);
    }
    return result;
  }

  /**
   * type is the component class of the result, not the array class: String.class yields a
   * String[], so the caller's cast succeeds. If element is not an instance of type the store
   * throws ArrayStoreException; a primitive class such as int.class makes the cast to Object[]
   * fail with ClassCastException.
   */
  public static final Object[] value(Class type, Object[] value, Object element) {
    int length = value.length;
    // Array.newInstance is used because the component class is known only at run time; the new
    // slots start as null before being filled.
    Object[] result = (Object[]) java.lang.reflect.Array.newInstance(type, length + 1);
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  /**
   * Same 0 to value.length range for offset as the primitive inserts; a null element is simply
   * stored, since no method is called on it.
   */
  public static final Object[] value(Class type, Object[] value, Object element, int offset) {
    int length = value.length;
    Object[] result = (Object[]) java.lang.reflect.Array.newInstance(type, length + 1);
    System.arraycopy(value, 0, result, 0, offset);
    result[offset] = element;
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + 1, length - offset);
    }
    return result;
  }

  /**
   * Concatenates value then element into a result whose length is the sum of both; an empty
   * element just yields a copy of value.
   */
  public static final byte[] array(byte[] value, byte[] element) {
    int length = value.length;
    int elementLength = element.length;
    byte[] result = new byte[length + elementLength];
    System.arraycopy(value, 0, result, 0, length);
    System.arraycopy(element, 0, result, length, elementLength);
    return result;
  }

  /**
   * Splices all of element into value at offset. Example: value {1,2,3}, element {8,9}, offset 1
   * copies {1}, writes 8 and 9 at indexes 1 and 2, then moves {2,3} to index 1 + 2 = 3, giving
   * {1,8,9,2,3}.
   */
  public static final byte[] array(byte[] value, byte[] element, int offset) {
    int length = value.length;
    int elementLength = element.length;
    byte[] result = new byte[length + elementLength];
    System.arraycopy(value, 0, result, 0, offset);
    System.arraycopy(element, 0, result, offset, elementLength);
    // The tail moves right by elementLength rather than by one, so it starts just after the
    // spliced block; at offset equal to length nothing remains to move.
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + elementLength, length - offset);
    }
    return result;
  }

  public static final char[] array(char[] value, char[] element) {
    int length = value.length;
    int elementLength = element.length;
    char[] result = new char[length + elementLength];
    System.arraycopy(value, 0, result, 0, length);
    System.arraycopy(element, 0, result, length, elementLength);
    return result;
  }

  public static final char[] array(char[] value, char[] element, int offset) {
    int length = value.length;
    int elementLength = element.length;
    char[] result = new char[length + elementLength];
    System.arraycopy(value, 0, result, 0, offset);
    System.arraycopy(element, 0, result, offset, elementLength);
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + elementLength, length - offset);
    }
    return result;
  }

  public static final double[] array(double[] value, double[] element) {
    int length = value.length;
    int elementLength = element.length;
    double[] result = new double[length + elementLength];
    System.arraycopy(value, 0, result, 0, length);
    System.arraycopy(element, 0, result, length, elementLength);
    return result;
  }

  public static final double[] array(double[] value, double[] element, int offset) {
    int length = value.length;
    int elementLength = element.length;
    double[] result = new double[length + elementLength];
    System.arraycopy(value, 0, result, 0, offset);
    System.arraycopy(element, 0, result, offset, elementLength);
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + elementLength, length - offset);
    }
    return result;
  }

  public static final float[] array(float[] value, float[] element) {
    int length = value.length;
    int elementLength = element.length;
    float[] result = new float[length + elementLength];
    System.arraycopy(value, 0, result, 0, length);
    System.arraycopy(element, 0, result, length, elementLength);
    return result;
  }

  public static final float[] array(float[] value, float[] element, int offset) {
    int length = value.length;
    int elementLength = element.length;
    float[] result = new float[length + elementLength];
    System.arraycopy(value, 0, result, 0, offset);
    System.arraycopy(element, 0, result, offset, elementLength);
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + elementLength, length - offset);
    }
    return result;
  }

  public static final int[] array(int[] value, int[] element) {
    int length = value.length;
    int elementLength = element.length;
    int[] result = new int[length + elementLength];
    System.arraycopy(value, 0, result, 0, length);
    System.arraycopy(element, 0, result, length, elementLength);
    return result;
  }

  public static final int[] array(int[] value, int[] element, int offset) {
    int length = value.length;
    int elementLength = element.length;
    int[] result = new int[length + elementLength];
    System.arraycopy(value, 0, result, 0, offset);
    System.arraycopy(element, 0, result, offset, elementLength);
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + elementLength, length - offset);
    }
    return result;
  }

  public static final long[] array(long[] value, long[] element) {
    int length = value.length;
    int elementLength = element.length;
    long[] result = new long[length + elementLength];
    System.arraycopy(value, 0, result, 0, length);
    System.arraycopy(element, 0, result, length, elementLength);
    return result;
  }

  public static final long[] array(long[] value, long[] element, int offset) {
    int length = value.length;
    int elementLength = element.length;
    long[] result = new long[length + elementLength];
    System.arraycopy(value, 0, result, 0, offset);
    System.arraycopy(element, 0, result, offset, elementLength);
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + elementLength, length - offset);
    }
    return result;
  }

  public static final short[] array(short[] value, short[] element) {
    int length = value.length;
    int elementLength = element.length;
    short[] result = new short[length + elementLength];
    System.arraycopy(value, 0, result, 0, length);
    System.arraycopy(element, 0, result, length, elementLength);
    return result;
  }

  public static final short[] array(short[] value, short[] element, int offset) {
    int length = value.length;
    int elementLength = element.length;
    short[] result = new short[length + elementLength];
    System.arraycopy(value, 0, result, 0, offset);
    System.arraycopy(element, 0, result, offset, elementLength);
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + elementLength, length - offset);
    }
    return result;
  }

  public static final boolean[] array(boolean[] value, boolean[] element) {
    int length = value.length;
    int elementLength = element.length;
    boolean[] result = new boolean[length + elementLength];
    System.arraycopy(value, 0, result, 0, length);
    System.arraycopy(element, 0, result, length, elementLength);
    return result;
  }

  public static final boolean[] array(boolean[] value, boolean[] element, int offset) {
    int length = value.length;
    int elementLength = element.length;
    boolean[] result = new boolean[length + elementLength];
    System.arraycopy(value, 0, result, 0, offset);
    System.arraycopy(element, 0, result, offset, elementLength);
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + elementLength, length - offset);
    }
    return result;
  }

  /**
   * The result is typed by type, so value and element may be different Object array classes as
   * long as every entry is an instance of type; otherwise System.arraycopy throws
   * ArrayStoreException.
   */
  public static final Object[] array(Class type, Object[] value, Object[] element) {
    int length = value.length;
    int elementLength = element.length;
    Object[] result = (Object[]) java.lang.reflect.Array.newInstance(type, length + elementLength);
    System.arraycopy(value, 0, result, 0, length);
    System.arraycopy(element, 0, result, length, elementLength);
    return result;
  }

  /**
   * Object splice at offset, with the result's runtime class taken from type rather than from
   * value or element.
   */
  public static final Object[] array(Class type, Object[] value, Object[] element, int offset) {
    int length = value.length;
    int elementLength = element.length;
    Object[] result = (Object[]) java.lang.reflect.Array.newInstance(type, length + elementLength);
    System.arraycopy(value, 0, result, 0, offset);
    System.arraycopy(element, 0, result, offset, elementLength);
    if (offset < length) {
      System.arraycopy(value, offset, result, offset + elementLength, length - offset);
    }
    return result;
  }

  /**
   * Appends element only when no entry of value equals it. If one does, the same array object is
   * returned, not a copy, so later writes through the result also change value. Duplicates already
   * present in value are left as they are.
   */
  public static final byte[] valueUnique(byte[] value, byte element) {
    int elementIndex;
    int length = value.length;
    for (elementIndex = 0; elementIndex < length; elementIndex++) {
      // Linear scan that stops at the first match, so a found element costs no allocation.
      if (element == value[elementIndex]) {
        return value;
      }
    }
    byte[] result = new byte[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  public static final char[] valueUnique(char[] value, char element) {
    int elementIndex;
    int length = value.length;
    for (elementIndex = 0; elementIndex < length; elementIndex++) {
      if (element == value[elementIndex]) {
        return value;
      }
    }
    char[] result = new char[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  /**
   * Comparison uses ==, so NaN never matches and is appended on every call, while 0.0 and -0.0
   * count as equal and the second is not added.
   */
  public static final double[] valueUnique(double[] value, double element) {
    int elementIndex;
    int length = value.length;
    for (elementIndex = 0; elementIndex < length; elementIndex++) {
      if (element == value[elementIndex]) {
        return value;
      }
    }
    double[] result = new double[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  /**
   * As with double, == makes NaN always appended and treats 0.0f and -0.0f as the same element.
   */
  public static final float[] valueUnique(float[] value, float element) {
    int elementIndex;
    int length = value.length;
    for (elementIndex = 0; elementIndex < length; elementIndex++) {
      if (element == value[elementIndex]) {
        return value;
      }
    }
    float[] result = new float[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  public static final int[] valueUnique(int[] value, int element) {
    int elementIndex;
    int length = value.length;
    for (elementIndex = 0; elementIndex < length; elementIndex++) {
      if (element == value[elementIndex]) {
        return value;
      }
    }
    int[] result = new int[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  public static final long[] valueUnique(long[] value, long element) {
    int elementIndex;
    int length = value.length;
    for (elementIndex = 0; elementIndex < length; elementIndex++) {
      if (element == value[elementIndex]) {
        return value;
      }
    }
    long[] result = new long[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  public static final short[] valueUnique(short[] value, short element) {
    int elementIndex;
    int length = value.length;
    for (elementIndex = 0; elementIndex < length; elementIndex++) {
      if (element == value[elementIndex]) {
        return value;
      }
    }
    short[] result = new short[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  /**
   * Built from an empty array by this method alone, the result holds at most two entries, one true
   * and one false.
   */
  public static final boolean[] valueUnique(boolean[] value, boolean element) {
    int elementIndex;
    int length = value.length;
    for (elementIndex = 0; elementIndex < length; elementIndex++) {
      if (element == value[elementIndex]) {
        return value;
      }
    }
    boolean[] result = new boolean[length + 1];
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }

  /**
   * Equality here is element.equals, not ==, so distinct but equal objects count as present. A
   * null element throws NullPointerException at the first comparison when value is non-empty; with
   * an empty value it is appended instead.
   */
  public static final Object[] valueUnique(Class type, Object[] value, Object element) {
    int elementIndex;
    int length = value.length;
    for (elementIndex = 0; elementIndex < length; elementIndex++) {
      if (element.equals(value[elementIndex])) {
        return value;
      }
    }
    // Reached only when no equal entry was found; the result is typed by type as in the other
    // Object methods.
    Object[] result = (Object[]) java.lang.reflect.Array.newInstance(type, length + 1);
    System.arraycopy(value, 0, result, 0, length);
    result[length] = element;
    return result;
  }
}
