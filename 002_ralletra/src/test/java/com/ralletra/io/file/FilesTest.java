/*
 * Tests the file helpers on a JUnit temporary folder: writing, appending, reading, copying,
 * moving, deleting and listing files, the ThreadSafe and Buffer access classes, and path
 * resolution in File. The buffer checks show the order of steps. Buffer.write keeps content in
 * memory and Buffer.read returns it at once, while the file on disk changes only when
 * Buffer.writeAll runs.
 */
package com.ralletra.io.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilesTest {

	@TempDir
	Path dir;

	@Test
	void writeAppendReadCopyMoveAndDelete() throws Exception {
		java.io.File a = dir.resolve("a.txt").toFile();
		Write.writeString(a, "one\n");
		Append.appendString(a, "two\n");
		Append.appendBytes(a, "3".getBytes());
		assertEquals("one\ntwo\n3", Read.readString(a));
		String objects = dir.resolve("o.bin").toString();
		// Both appended objects are read back in order through a single ObjectInputStream, so the
		// second append must not add a second stream header that the reader would reject.
		Append.appendObject(objects, "first");
		Append.appendObject(objects, "second");
		try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.FileInputStream(objects))) {
			assertEquals("first", in.readObject());
			assertEquals("second", in.readObject());
		}
		assertTrue(Delete.delete(new java.io.File(objects)));

		assertTrue(Mkdir.mkdirs(dir.resolve("x/y").toString()));
		java.io.File copy = dir.resolve("x/y/b.txt").toFile();
		assertTrue(Copy.copy(a, copy));
		// copySafe refuses an existing target and returns false.
		assertFalse(Copy.copySafe(a, copy)); // no overwrite
		assertTrue(Copy.copyDir(dir.resolve("x").toFile(), dir.resolve("z").toFile()));
		assertEquals("one\ntwo\n3", Read.readString(dir.resolve("z/y/b.txt").toFile()));

		java.io.File moved = dir.resolve("c.txt").toFile();
		assertTrue(Move.move(a, moved));
		assertFalse(a.exists());
		assertTrue(Delete.delete(moved));
		assertFalse(moved.exists());
		// The recursive listing counts files only, after a.txt was moved away and c.txt deleted.
		assertEquals(2, List.getFiles(dir.toString(), true).length); // x/y/b.txt and z/y/b.txt
	}

	@Test
	void threadSafeAndBufferedAccess() throws Exception {
		java.io.File file = dir.resolve("t.txt").toFile();
		ThreadSafe.write(file, "Grüße");
		assertEquals("Grüße", ThreadSafe.read(file));
		assertTrue(ThreadSafe.exists(file));

		assertEquals("Grüße", Buffer.read(file));
		Buffer.write(file, "buffered");
		assertEquals("buffered", Buffer.read(file));
		assertEquals("Grüße", ThreadSafe.read(file)); // not yet on disk
		Buffer.writeAll();
		assertEquals("buffered", ThreadSafe.read(file));
		assertTrue(ThreadSafe.delete(file));

		// checkXMLFile is expected to create a missing file with the given root element. The
		// process id keeps the name unique within the working directory.
		java.io.File bare = new java.io.File("FilesTest-" + ProcessHandle.current().pid() + ".xml"); // in the working directory
		try {
			assertTrue(File.checkXMLFile(bare, "root"));
			assertTrue(bare.delete());
			assertTrue(ThreadSafe.checkXMLFile(bare, "root"));
			assertTrue(ThreadSafe.read(bare).contains("<root>"));
		} finally {
			bare.delete();
		}
	}

	@Test
	void absolutePathResolvesRelativeNames() {
		// An absolute path is kept as it is, and a relative one is joined to the base with the
		// platform separator. Leading ./ and ../ are resolved against the base, a drive-letter
		// path counts as absolute, and null yields the base itself.
		assertEquals("/etc/x", File.absolutePath("/etc/x", "/home"));
		assertEquals("/home" + java.io.File.separator + "docs/x", File.absolutePath("docs/x", "/home"));
		assertEquals("/home/x", File.absolutePath("./x", "/home"));
		assertEquals("/home/x", File.absolutePath("../x", "/home/me"));
		assertEquals("C:\\x", File.absolutePath("C:\\x", "/home"));
		assertEquals("/home", File.absolutePath(null, "/home"));
		// parentPath ignores a trailing slash before taking the parent.
		assertEquals("/home", File.parentPath("/home/me/"));
	}
}
