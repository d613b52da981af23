/*
 * Checks the math helpers: base-2 and base-10 logarithms, greatest common divisor, the ranges of
 * both random sources, and hex and binary conversion.
 */
package com.ralletra.math;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MathTest {

	@Test
	void mathAndRandom() {
		assertEquals(3.0, Math.log2(8), 1e-9);
		assertEquals(2.0, Math.log10(100), 1e-9);
		assertEquals(6, Math.gcd(18, 24));
		for (int i = 0; i < 100; i++) {
			int value = Random.nextInt(10);
			assertTrue(value >= 0 && value < 10);
			double secure = new SecureRandom().nextDouble();
			assertTrue(secure >= 0 && secure < 1);
		}
	}

	@Test
	void convertHexAndBinary() {
		assertEquals("616263", Convert.stringToHex("abc"));
		assertEquals("abcä", Convert.hexToString("616263E4"));
		// Binary form is eight digits in two's complement, so -128 starts with a 1 and converts
		// back to -128.
		assertEquals("10000000", Convert.byteToBinary((byte) -128));
		assertEquals(-128, Convert.binaryToByte(Convert.byteToBinary((byte) -128)));
		assertEquals(5, Convert.binaryToByte("101"));
		assertEquals(-1, Convert.binaryToInteger(Convert.integerToBinary(-1)));
		assertEquals(Integer.MIN_VALUE, Convert.binaryToInteger(Convert.integerToBinary(Integer.MIN_VALUE)));
		// A digit other than 0 or 1 yields -1 rather than an exception.
		assertEquals(-1, Convert.binaryToByte("102"));
	}
}
