/*
 * Checks that DES and XOR give a text back after a round trip, and that bad input to decryptBase64
 * ends in SecurityException.
 */
package com.ralletra.crypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.ralletra.exception.SecurityException;

class CryptTest {

	@Test
	void desFailsOnWrongPasswordAndBrokenBase64() throws Exception {
		String encrypted = new DES("right").encryptBase64("some secret text");
		assertEquals("some secret text", new DES("right").decryptBase64(encrypted));
		// A wrong password gives a different MD5-based key, so either the padding check or DES's
		// strict UTF-8 decoding must reject the result.
		assertThrows(SecurityException.class, () -> new DES("wrong").decryptBase64(encrypted));
		assertThrows(SecurityException.class, () -> new DES("right").decryptBase64("%%no base64%%"));
		// AAAA is well-formed Base64 that decodes to three bytes, which is not a whole 8-byte DES
		// block, so doFinal must fail.
		assertThrows(SecurityException.class, () -> new DES("right").decryptBase64("AAAA"));
		assertThrows(SecurityException.class, () -> new DES("right").decryptBase64("!!!!"));
	}

	@Test
	void xorFailsOnBrokenBase64() throws Exception {
		XOR xor = new XOR("key");
		assertEquals("Zz", xor.decryptBase64(xor.encryptBase64("Zz")));
		assertThrows(SecurityException.class, () -> xor.decryptBase64("%%no base64%%"));
		// The exclamation mark is outside the Base64 alphabet; XOR wraps the decoder's
		// IllegalArgumentException.
		assertThrows(SecurityException.class, () -> xor.decryptBase64("!!!!"));
	}
}
