/*
 * Checks the array package's static helpers on small int, String and Object arrays, its iterator,
 * and saving and loading string arrays as lines of a file. The expected values set the rules:
 * lookups compare with equals, and removal ranges end before their upper index.
 */
package com.ralletra.array;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ralletra.array.iterator.Iterator;
import com.ralletra.array.iterator.ObjectIterator;
import com.ralletra.exception.FileException;

class ArrayTest {

	@Test
	void addRemoveRetainAndSort() {
		int[] values = Add.value(new int[] { 3, 1 }, 2);
		assertArrayEquals(new int[] { 3, 1, 2 }, values);
		// Later lines reuse values and expect {3, 1, 2}, so these calls must not change it;
		// valueUnique adds nothing, because 1 is already there.
		assertArrayEquals(new int[] { 3, 1, 2 }, Add.valueUnique(values, 1));
		// Drops position 1, which holds the value 1.
		assertArrayEquals(new int[] { 3, 2 }, Remove.index(values, 1));
		// Keeps the values of the first array that also occur in the second, in the first array's
		// order; 3 is dropped and 9 ignored.
		assertArrayEquals(new int[] { 1, 2 }, Retain.retain(values, new int[] { 1, 2, 9 }));
		assertArrayEquals(new int[] { 1, 2, 3 }, Sort.ascending(values));
		assertArrayEquals(new Object[] { "c", "b", "a" }, Sort.descending(new Object[] { "a", "c", "b" }));
		assertArrayEquals(new String[] { "a", "b", "c" }, Add.array(String.class, new String[] { "a" }, new String[] { "b", "c" }));
		// Removes from index 1 up to but not including 3, which leaves only a.
		assertArrayEquals(new String[] { "a" }, Remove.range(String.class, new String[] { "a", "b", "c" }, 1, 3));
	}

	@Test
	void containsEqualsHashCodeAndClone() {
		String[] words = { "x", "y", "x" };
		assertTrue(Contains.value(words, "y"));
		// new String makes a separate object, so indexOf and lastIndexOf must compare with equals;
		// x is at 0 and at 2.
		assertEquals(0, Contains.indexOf(words, new String("x")));
		assertEquals(2, Contains.lastIndexOf(words, new String("x")));
		assertEquals(-1, Contains.lastIndexOf(words, "z"));
		// The clone is another array object with equal elements and the same hash code.
		String[] copy = (String[]) Clone.clone(words);
		assertNotSame(words, copy);
		assertTrue(Equals.equals(words, copy));
		assertEquals(HashCode.hashCode(words), HashCode.hashCode(copy));
		assertFalse(Equals.equals(new int[] { 1 }, new int[] { 2 }));
	}

	@Test
	void iteratorWalksAnyObjectArray() {
		ObjectIterator iterator = Iterator.iterator(new String[] { "x", "y" });
		assertEquals("x", iterator.next());
		assertEquals("y", iterator.next());
		assertFalse(iterator.hasNext());
		// The second argument is the start index, so the iterator begins at y.
		assertEquals("y", Iterator.iterator(new String[] { "x", "y" }, 1).next());
	}

	@Test
	void arraySavesAndLoadsLines(@TempDir Path dir) throws Exception {
		java.io.File file = dir.resolve("lines.txt").toFile();
		Array.save(file, new String[] { "one", "zwei", "drei" });
		assertArrayEquals(new String[] { "one", "zwei", "drei" }, Array.load(file));
		// An empty array must come back as an empty array.
		Array.save(file, new String[0]);
		assertArrayEquals(new String[0], Array.load(file));
		// On Linux, /dev/full fails every write with no space left, so save must report that as a
		// FileException.
		assertThrows(FileException.class, () -> Array.save(new java.io.File("/dev/full"), new String[] { "no room" }));
		assertTrue(Array.isDigit("123".toCharArray()));
	}
}
