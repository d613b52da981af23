/*
 * Tests Whois against a local server and its own table of servers per top-level domain, the
 * internet check, and JavaScript compression and loading by path.
 */
package com.ralletra.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ralletra.exception.ParameterException;

import stubs.WhoisServer;

class NetTest {

	@Test
	void whoisAsksTheServerThatIsSet() throws Exception {
		try (WhoisServer server = new WhoisServer()) {
			Whois whois = new Whois();
			// Automatic choice is turned off so the server set below is used rather than one from
			// the table.
			whois.setAutoServer(false);
			whois.setAddress("shop.example.com");
			whois.setServer("127.0.0.1"); // keeps the parsed address
			whois.setPort(server.getPort());
			assertEquals("com", whois.getTopLevelDomain());
			assertEquals("example", whois.getSecondLevelDomain());
			assertTrue(whois.isRegistered());
			assertTrue(whois.getResult().contains("registrant's handle: SHOP-1"));
			assertEquals("1.0", whois.getVersion());

			// A name with an underscore gives an error and no version; the next address must start
			// afresh with the error cleared.
			whois.setAddress("bad_name.example");
			assertFalse(whois.isRegistered());
			assertTrue(whois.isError());
			assertNull(whois.getVersion());

			whois.setAddress("free.example.net"); // a new look-up after the failed one
			assertFalse(whois.isRegistered());
			assertFalse(whois.isError());
			assertTrue(whois.getResult().contains("No match for \"free.example.net\""));
		}
	}

	@Test
	void whoisFindsTheServerOfTheDomain() {
		Whois whois = new Whois();
		whois.setAddress("example.aero");
		assertEquals("whois.aero", whois.getServer());
		// With no entry in the table, the server found before stays in place.
		whois.setAddress("example.unknown"); // no server of its own
		assertEquals("whois.aero", whois.getServer());
		Whois address = new Whois();
		address.setAddress("192.0.2.1");
		// A numeric address is refused only when the result is asked for.
		assertThrows(ParameterException.class, address::getResult);
		assertTrue(Whois.getListAsVector().contains("aero"));
	}

	@Test
	void noInternetHere() {
		assertFalse(NetInformation.isInternet(1000));
		// 1000 yields false here, while 10 is refused as a parameter.
		assertThrows(ParameterException.class, () -> NetInformation.isInternet(10));
	}

	@Test
	void javaScriptIsCompressedAndKeyedByItsPath(@TempDir Path dir) throws Exception {
		// Newlines after a semicolon or an opening brace are dropped and others kept, and a
		// comment opener inside quotes is left alone.
		assertEquals("var s = '/*';var t = 1;", JavaScript.compress("var s = '/*';\nvar t = 1;\n"));
		assertEquals("if (a) {b();}\nelse\nc();", JavaScript.compress("if (a) {\nb();\n}\nelse\nc();\n"));
		Files.createDirectory(dir.resolve("lib"));
		Files.writeString(dir.resolve("lib/a.js"), "// a comment\nfunction a() {\n\treturn 1; /* one */\n}\n"
				+ "/* block\n comment */\nvar url = \"http://x\"; // c\n");
		JavaScript scripts = new JavaScript(dir.toString());
		// Whole-line and block comments are removed, but the line comment after the quoted URL
		// stays.
		assertEquals("function a() {return 1; }\nvar url = \"http://x\"; // c", scripts.get("lib/a.js"));
		// A leading slash and a missing .js extension find the same script.
		assertEquals(scripts.get("lib/a.js"), scripts.get("/lib/a"));
		assertNull(scripts.get("b.js"));
	}
}
