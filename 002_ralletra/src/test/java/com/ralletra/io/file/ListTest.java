/*
 * Builds two top-level files and one file in a subfolder under a temporary folder, then checks
 * that List keeps exactly what each filter accepts and that the recursive file listing also
 * reaches the nested file.
 */
package com.ralletra.io.file;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ralletra.io.filter.AllDirectories;
import com.ralletra.io.filter.AllFiles;

class ListTest {

	@TempDir
	Path dir;

	@Test
	void getListKeepsExactlyWhatTheFilterAccepts() throws Exception {
		Files.writeString(dir.resolve("a.txt"), "a");
		Files.writeString(dir.resolve("b.txt"), "b");
		Files.createDirectory(dir.resolve("sub"));
		Files.writeString(dir.resolve("sub/c.txt"), "c");

		assertArrayEquals(new String[] { "a.txt", "b.txt" }, names(List.getList(dir.toString(), new AllFiles())));
		assertArrayEquals(new String[] { "sub" }, names(List.getList(dir.toString(), new AllDirectories())));
		assertArrayEquals(new String[] { "a.txt", "b.txt", "c.txt" }, names(List.getFiles(dir.toString(), true)));
	}

	/**
	 * Bare names, sorted, so the checks ignore the temporary path and the listing order.
	 */
	private static String[] names(File[] files) {
		return Arrays.stream(files).map(File::getName).sorted().toArray(String[]::new);
	}
}
