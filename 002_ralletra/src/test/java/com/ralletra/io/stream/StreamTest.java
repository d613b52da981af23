/*
 * Checks the stream helpers on in-memory UTF-8 input: line reading across all three line-end
 * forms, copying with a tiny buffer, loading whole streams and readers, and decoding and line
 * reading in the UTF-8 reader.
 */
package com.ralletra.io.stream;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class StreamTest {

	static InputStream in(String text) {
		return new BufferedInputStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	void readLineSplitsOnEachLineEnd() {
		// CRLF must count as one line end and a lone CR as another, giving four lines and then
		// null.
		InputStream in = in("ab\ncd\r\nef\rgh");
		assertEquals("ab", Stream.readLine(in));
		assertEquals("cd", Stream.readLine(in));
		assertEquals("ef", Stream.readLine(in));
		assertEquals("gh", Stream.readLine(in));
		assertNull(Stream.readLine(in));
		InputStream empty = in("\n\nx\n");
		assertEquals("", Stream.readLine(empty));
		assertEquals("", Stream.readLine(empty));
		assertEquals("x", Stream.readLine(empty));
		assertNull(Stream.readLine(empty));
	}

	@Test
	void copyAndLoad() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A 2-byte buffer forces several read and write rounds; the copied bytes must still match
		// exactly.
		Stream.copy(in("Grüße"), out, 2);
		assertArrayEquals("Grüße".getBytes(StandardCharsets.UTF_8), out.toByteArray());
		assertArrayEquals("Grüße".getBytes(StandardCharsets.UTF_8), Stream.loadBytes(in("Grüße")));
		assertEquals("x".repeat(5000), Stream.loadString(new StringReader("x".repeat(5000))));
	}

	@Test
	void utf8ReaderDecodesAndReadsLines() throws Exception {
		// The buffer of 4 is shorter than the first line, and the last character lies outside the
		// Basic Multilingual Plane, so it arrives as a surrogate pair of two chars.
		UTF8InputStreamReader reader = new UTF8InputStreamReader(in("Grüße €\r\nzwei\n𝄞"), 4);
		assertEquals("Grüße €", reader.readLine());
		assertEquals("zwei", reader.readLine());
		char[] chars = new char[4];
		assertEquals(2, reader.read(chars, 0, 4));
		assertEquals("𝄞", new String(chars, 0, 2));
		assertEquals(-1, reader.read());
		reader.close();
	}
}
