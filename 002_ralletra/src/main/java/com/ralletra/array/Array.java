/*
 * Character-class tests on char arrays, plus line-based loading and saving of String arrays to
 * files. load reads line by line, trims each line, skips blank ones and grows its result through
 * Add.value; save writes each string followed by a newline. Both take an optional encoding, where
 * null means the platform default charset, and rewrap failures as FileException.
 */
package com.ralletra.array;

import com.ralletra.exception.FileException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public final class Array {
  public static final int NOT_FOUND_INDEX = -1;

  public Array() {
    super();
  }

  /**
   * Returns false for null or an empty array, so true means at least one character and every one a
   * digit under Character.isDigit.
   */
  public static boolean isDigit(char[] s) {
    if (s == null || s.length == 0) {
      return false;
    }
    for (char element : s) {
      if (!Character.isDigit(element)) {
        return false;
      }
    }
    return true;
  }

  public static boolean isLetter(char[] s) {
    if (s == null || s.length == 0) {
      return false;
    }
    for (char element : s) {
      if (!Character.isLetter(element)) {
        return false;
      }
    }
    return true;
  }

  public static boolean isLetterOrDigit(char[] s) {
    if (s == null || s.length == 0) {
      return false;
    }
    for (char element : s) {
      if (!Character.isLetterOrDigit(element)) {
        return false;
      }
    }
    return true;
  }

  public static String[] load(File file) throws FileException {
    return load(file, null);
  }

  public static String[] load(File file, String encoding) throws FileException {
    String[] result = new String[0];
    BufferedReader bufferedReader = null;
    try {
      String s;
      if (encoding == null) {
        bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
      } else {
        bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
      }
      while ((s = bufferedReader.readLine()) != null) {
        s = s.trim();
        if (s.length() != 0) {
          // Each kept line copies the whole result again, so loading n lines costs quadratic
          // copying; String.class makes the returned array a String[] so the cast holds.
          result = (String[]) Add.value(String.class, result, s);
        }
      }
    } catch (Exception ex) {
      // Any exception, including an unknown encoding name or a missing file, is rewrapped with its
      // text in the message, and the lines read so far are discarded.
      throw new FileException("Array.load: Unable to load array" + '\n' + ex);
    } finally {
      try {
        if (bufferedReader != null) {
          bufferedReader.close();
        }
      } catch (Exception ex) {
      }
    }
    return result;
  }

  public static void save(File file, String[] value) throws FileException {
    save(file, value, null);
  }

  public static void save(File file, String[] value, String encoding) throws FileException {
    BufferedWriter bufferedWriter = null;
    // Read before the try, so a null value throws NullPointerException directly instead of
    // FileException.
    int valueSize = value.length;

    try {
      if (encoding == null) {
        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
      } else {
        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), encoding));
      }
      for (int i = 0; i < valueSize; i++) {
        bufferedWriter.write(value[i] + '\n');
      }
      bufferedWriter.flush(); // an error while flushing is an error of the save
    } catch (Exception ex) {
      throw new FileException("Array.save: Unable to save array" + '\n' + ex);
    } finally {
      try {
        if (bufferedWriter != null) {
          bufferedWriter.close();
        }
      } catch (Exception ex) {
      }
    }
  }
}
