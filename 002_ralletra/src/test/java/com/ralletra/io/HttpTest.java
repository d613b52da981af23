/*
 * Serves one UTF-8 text under /docs/ with a fixed Last-Modified header, and answers every other
 * path there with 404 and no body. Both tests share the base URL set up once for the class and
 * read the same resource through different helpers.
 */
package com.ralletra.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ralletra.exception.FileException;
import com.ralletra.io.http.HTTP;
import com.sun.net.httpserver.HttpServer;

/**
 * io.URL and io.http.HTTP against the JDK's HTTP server on loopback.
 */
class HttpTest {

	static HttpServer server;
	static String base;

	@BeforeAll
	static void start() throws Exception {
		// Port 0 lets the system pick a free port, which is read back into base after start.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/docs/", exchange -> {
			byte[] body = "Grüße\nline two".getBytes(StandardCharsets.UTF_8);
			boolean found = exchange.getRequestURI().getPath().equals("/docs/hello.txt");
			exchange.getResponseHeaders().add("Last-Modified", "Tue, 15 Nov 1994 08:12:31 GMT");
			// A length of -1 sends no body, which the 404 answer needs.
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			if (found) exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/docs";
	}

	@AfterAll
	static void stop() {
		server.stop(0);
	}

	@Test
	void httpReadsTheWholeResource() throws Exception {
		// HTTP.read returns the text with a newline after each line, including the last one, which
		// the served body lacks. A 404 surfaces as a FileException.
		assertEquals("Grüße\nline two\n", HTTP.read(new java.net.URL(base + "/hello.txt")));
		assertThrows(FileException.class, () -> HTTP.read(new java.net.URL(base + "/missing.txt")));
	}

	@Test
	void urlFindsFilesBelowItsBase() throws Exception {
		URL url = new URL(base);
		// The base path gets a trailing slash so that names like hello.txt resolve below it.
		assertEquals(base + "/", url.getBasePath());
		assertTrue(url.exists("hello.txt"));
		assertFalse(url.exists("missing.txt"));
		// The expected value is the instant in the Last-Modified header, in milliseconds since the
		// epoch.
		assertEquals(784887151000L, url.getLastModified("hello.txt"));
		assertEquals("Grüße\nline two", new String(url.getInputStream("hello.txt").readAllBytes(), StandardCharsets.UTF_8));
	}
}
