/*
 * Starts a main class in a new JVM with the test's own java executable and class path, waits for
 * it to end, and keeps the exit code and the combined output.
 */
package com.ralletra;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a main class in its own JVM, as its users start it, for tests.
 */
public final class Run {

	public final int exitCode;
	public final String output;

	private Run(int exitCode, String output) {
		this.exitCode = exitCode;
		this.output = output;
	}

	public static Run main(String mainClass, String... args) throws Exception {
		List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), mainClass));
		command.addAll(Arrays.asList(args));
		// stderr is merged into stdout. Reading the whole stream before waitFor keeps the child
		// from blocking on a full pipe.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return new Run(process.waitFor(), output);
	}
}
