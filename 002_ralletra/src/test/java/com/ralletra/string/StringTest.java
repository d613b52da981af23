/*
 * Checks the string helpers class by class: single-string operations, set operations on arrays,
 * splitting, cutting and trimming, random strings, n-gram similarity, typed checking and
 * byte-to-char conversion. String in this package is the library's own helper class, so Java
 * strings are written as java.lang.String throughout.
 */
package com.ralletra.string;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ralletra.exception.ParameterException;

class StringTest {

	@Test
	void stringHelpers() throws Exception {
		assertEquals("abab", String.repeat("ab", 2));
		assertEquals("cba", String.reverse("abc"));
		assertTrue(String.isBlank("  ") && String.isEmpty(null) && String.isDigit("123"));
		assertEquals("ell", Substring.mid("Hello", 1, 3));
		assertEquals("He", Substring.left("Hello", 2));
		assertEquals(2, Count.count("a-b-c", '-'));
		assertEquals(2, Count.countIgnoreCase("Ab ab", "AB"));
		assertEquals("x-y-z", Replace.replace("x.y.z", ".", "-"));
		// Matching ignores case, while unmatched characters keep their own case.
		assertEquals("a#c#", Replace.replaceIgnoreCase("aBcb", "b", "#"));
		assertEquals("ac", Remove.remove("abc", 'b'));
		assertEquals("a,b", Join.join(new java.lang.String[] { "a", "b" }, ","));
		StringOutputStream out = new StringOutputStream();
		out.write("hello world".getBytes());
		assertEquals("hello world", out.toString());
		// A lone high byte becomes one character at once rather than being held back as part of a
		// UTF-8 sequence.
		out.write((byte) 0xE4);
		assertEquals("hello worldä", out.toString());
		// The text collected before close must still be readable after it.
		out.close(); // as at the end of a try block
		assertEquals("hello worldä", out.toString());
		assertEquals("a%2Fb+c", Convert.URLEncode("a/b c"));
		assertEquals("a/b c", Convert.URLDecode("a%2Fb+c"));
		assertTrue(Contains.match("hello", "h*o"));
		assertEquals("ab", Contains.commonPrefix(new java.lang.String[] { "abc", "abd" }));
		// An empty array gives an empty prefix rather than an exception.
		assertEquals("", Contains.commonPrefix(new java.lang.String[0]));
	}

	@Test
	void arraysOfStringsKeepWhatTheyFind() {
		java.lang.String[] list = { "a", "b", "a", "c" };
		// The first occurrence is kept and the original order preserved.
		assertArrayEquals(new java.lang.String[] { "a", "b", "c" }, Remove.removeDuplicates(list));
		// The ignore-case form keeps the spelling met first: "a" over "A", "B" over "b".
		assertArrayEquals(new java.lang.String[] { "a", "B" }, Remove.removeDuplicatesIgnoreCase(new java.lang.String[] { "a", "B", "A", "b" }));
		// Results follow the first array's order; difference keeps every copy, so both "a" entries
		// remain.
		assertArrayEquals(new java.lang.String[] { "b", "c" }, Contains.intersection(list, new java.lang.String[] { "c", "b" }));
		assertArrayEquals(new java.lang.String[] { "a", "a" }, Contains.difference(list, new java.lang.String[] { "b", "c" }));
		assertArrayEquals(new java.lang.String[] { "A" }, Contains.intersectionIgnoreCase(new java.lang.String[] { "A", "x" }, new java.lang.String[] { "a" }));
		assertArrayEquals(new java.lang.String[] { "x" }, Contains.differenceIgnoreCase(new java.lang.String[] { "A", "x" }, new java.lang.String[] { "a" }));
		// The second array comes first, then the entries of the first that are not in it,
		// duplicates kept: c, d, then a, b, a.
		assertArrayEquals(new java.lang.String[] { "c", "d", "a", "b", "a" }, Join.union(list, new java.lang.String[] { "c", "d" }));
		assertArrayEquals(new java.lang.String[] { "a", "D" }, Join.unionIgnoreCase(new java.lang.String[] { "a" }, new java.lang.String[] { "A", "D" }));
	}

	@Test
	void splitSeparatesEachElement() {
		assertArrayEquals(new java.lang.String[] { "a", "b" }, Split.toArray("a,b", ","));
		// Each separator character counts on its own and empty pieces are dropped, so "a, b,c" by
		// ", " gives three elements.
		assertArrayEquals(new java.lang.String[] { "a", "b", "c" }, Split.toArray("a, b,c", ", "));
		assertArrayEquals(new java.lang.String[] { "x", "y" }, Split.toArray("x-y", '-'));
		assertEquals(3, Split.toVector("1;2;3", ";").size());
	}

	@Test
	void cutTrimAndDelete() {
		// The suffix counts toward the limit: 10 minus 3 leaves 7 characters, "Hello W", then
		// "...".
		assertEquals("Hello W...", Cut.length("Hello World", 10, "..."));
		assertEquals("Hello", Cut.length("Hello", 10, "..."));
		assertEquals("ac", Remove.deleteCharAt("abc", 1));
		// A string made only of trim characters becomes empty on every side.
		assertEquals("", Trim.trimBoth("xxx", "x"));
		assertEquals("", Trim.trimLeft("xxx", "x"));
		assertEquals("", Trim.trimRight("xxx", "x"));
		assertEquals("a", Trim.trimBoth("xax", "x"));
		// trimLeft stops at the first other character and leaves the right end alone.
		assertEquals("ax", Trim.trimLeft("xax", "x"));
	}

	@Test
	void randomStringsHaveTheirLengthAndKind() throws Exception {
		for (int i = 0; i < 20; i++) {
			java.lang.String letters = Random.randomLetter(5);
			assertEquals(5, letters.length());
			// The drawn string is the failure message, so a bad draw can be seen.
			assertTrue(letters.chars().allMatch(Character::isLetter), letters);
			assertTrue(Random.randomDigit(4).matches("\\d{4}"));
			assertEquals(6, Random.randomLetterAndDigit(6).length());
		}
		assertThrows(ParameterException.class, () -> Random.randomLetter(-1));
	}

	@Test
	void toleranceCompareRatesNGrams() {
		assertEquals(1.0, new ToleranceCompare(2).getSimilarity("abc", "abc"));
		// Comparison ignores case.
		assertEquals(1.0, new ToleranceCompare(3).getSimilarity("Hello", "hello"));
		assertEquals(1.0, new ToleranceCompare(3).getSimilarity("hello world", "hello world"));
		// With n of 2, "abc" has ab and bc, "abd" has ab and bd; one shared gram of two gives 0.5.
		assertEquals(0.5, new ToleranceCompare(2).getSimilarity("abc", "abd"));
		assertEquals(0.5, new ToleranceCompare(2).getSimilarity("aaaa", "aa")); // "aa" thrice against once
		assertEquals(1.0, new ToleranceCompare(3).getSimilarity("ok", "OK")); // too short for an N-Gram
	}

	@Test
	void stringTypeChecksTheString() {
		assertEquals("abc", new StringType("abc", StringType.STRING).toString());
		assertEquals("42", new StringType("42", StringType.INTEGER).toString());
		new StringType("true", StringType.BOOLEAN);
		new StringType("x", StringType.CHARACTER);
		new StringType("1.5", StringType.DOUBLE);
		assertThrows(ParameterException.class, () -> new StringType("abc", StringType.INTEGER));
		// 300 lies outside the byte range of -128 to 127.
		assertThrows(ParameterException.class, () -> new StringType("300", StringType.BYTE));
		assertThrows(ParameterException.class, () -> new StringType("xy", StringType.CHARACTER));
		assertFalse(new StringType("1", StringType.LONG).checkString("1", 99));
	}

	@Test
	void bytesBecomeCharsWithoutSign() {
		// Bytes are taken as unsigned, so 0xE4 becomes char 228 rather than a negative value.
		assertArrayEquals(new char[] { 'ä', 'A' }, Char.toCharArray(new byte[] { (byte) 0xE4, 0x41 }));
	}
}
