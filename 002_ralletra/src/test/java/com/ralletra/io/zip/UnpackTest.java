/*
 * Builds zip archives in a temporary folder and checks that Unpack.all recreates folders and
 * nested files under the target. It also checks that an entry whose path leads out of the target
 * is refused with an IOException, and that in both cases the archive file is left closed.
 */
package com.ralletra.io.zip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UnpackTest {

	@TempDir
	Path dir;

	/**
	 * Arguments come in pairs of entry name and text; a null text writes an empty entry, used here
	 * for a folder name ending in a slash.
	 */
	Path zip(String... namesAndTexts) throws IOException {
		Path zip = dir.resolve("test.zip");
		try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip))) {
			for (int i = 0; i < namesAndTexts.length; i += 2) {
				out.putNextEntry(new ZipEntry(namesAndTexts[i]));
				if (namesAndTexts[i + 1] != null) ((OutputStream) out).write(namesAndTexts[i + 1].getBytes());
			}
		}
		return zip;
	}

	@Test
	void unpacksFilesAndFolders() throws Exception {
		Path zip = zip("empty/", null, "a/b/c.txt", "content", "top.txt", "top");
		Path target = dir.resolve("out");
		Unpack.all(zip.toFile(), target.toFile());
		assertTrue(Files.isDirectory(target.resolve("empty")));
		assertEquals("content", Files.readString(target.resolve("a/b/c.txt")));
		assertEquals("top", Files.readString(target.resolve("top.txt")));
		// Checking open descriptors after the call shows the archive is closed on success as well
		// as on failure.
		assertFalse(isOpen(zip));
	}

	/** Whether this process holds the file open, after /proc/self/fd (Linux). */
	static boolean isOpen(Path file) throws IOException {
		try (java.util.stream.Stream<Path> fds = Files.list(Path.of("/proc/self/fd"))) {
			return fds.anyMatch(fd -> {
				try {
					return Files.readSymbolicLink(fd).equals(file);
				} catch (IOException e) {
					return false; // closed in the meantime
				}
			});
		}
	}

	@Test
	void refusesAnEntryOutsideTheTarget() throws Exception {
		Path zip = zip("../evil.txt", "x");
		assertThrows(IOException.class, () -> Unpack.all(zip.toFile(), dir.resolve("out").toFile()));
		// The parent of the target is checked so that any file written before the exception would
		// be caught.
		assertFalse(Files.exists(dir.resolve("evil.txt")));
		assertFalse(isOpen(zip));
	}
}
