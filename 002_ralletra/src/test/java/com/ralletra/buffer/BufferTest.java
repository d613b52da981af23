/*
 * Checks the buffer package: FIFO order and its empty case, PropExt's typed getters and copy
 * constructors, and Sort and VectorUnique on vectors.
 */
package com.ralletra.buffer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class BufferTest {

	@Test
	void fifoGivesTheOldestFirst() {
		FIFO fifo = new FIFO();
		fifo.put("a");
		fifo.put("b");
		assertEquals(2, fifo.size());
		assertEquals("a", fifo.get());
		assertEquals("b", fifo.get());
		// Once the FIFO is empty, get returns null instead of throwing.
		assertNull(fifo.get());
	}

	@Test
	void propExtCopiesAndTypesItsValues() {
		Properties source = new Properties();
		source.setProperty("port", "8080");
		source.setProperty("ratio", "0.5");
		PropExt copy = new PropExt(source);
		assertEquals(8080, copy.getInteger("port"));
		assertEquals(0.5, copy.getDouble("ratio"));
		// A missing key is expected to give -1 from getInteger.
		assertEquals(-1, copy.getInteger("missing"));
		// A PropExt copied from another PropExt keeps the value readable as the string 8080.
		assertEquals("8080", new PropExt(copy).getString("port"));
	}

	@Test
	void sortAndVectorUnique() {
		Vector<Object> vector = new Vector<>(java.util.List.of("b", "c", "a"));
		assertEquals(java.util.List.of("a", "b", "c"), Sort.ascending(vector));
		assertEquals(java.util.List.of("c", "b", "a"), Sort.descending(vector));
		VectorUnique unique = new VectorUnique();
		assertTrue(unique.add("x"));
		assertFalse(unique.add("x"));
		// null is refused. Duplicates are dropped by addAll and by add at an index alike, so the
		// order of first insertion, x then y, remains.
		assertFalse(unique.add(null));
		assertEquals(1, unique.size());
		unique.addAll(java.util.List.of("x", "y", "y"));
		unique.add(0, "y");
		assertEquals(java.util.List.of("x", "y"), unique);
		assertEquals(java.util.List.of("x", "y"), Sort.ascending(unique));
	}
}
