package com.ralletra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class WelcomeTest {

	@Test
	void printsVersionAndCopyright() throws Exception {
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "com.ralletra.Welcome").redirectErrorStream(true).start();
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
		assertEquals(0, process.waitFor());
		assertEquals("la-Lib v.20050101\n\n(c)2005 by Example Software\n\n", out);
	}
}
