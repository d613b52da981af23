/*
 * Runs Welcome as its own program and expects exit code 0 and exactly the banner text, blank lines
 * included.
 */
package com.ralletra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class WelcomeTest {

	@Test
	void printsVersionAndCopyright() throws Exception {
		Run run = Run.main("com.ralletra.Welcome");
		assertEquals(0, run.exitCode);
		assertEquals("la-Lib v.20050101\n\n(c)2005 by Example Software\n\n", run.output);
	}
}
