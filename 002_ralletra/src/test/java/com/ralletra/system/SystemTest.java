/*
 * Checks the system helpers: class lookup by name, the working folder when running from class
 * folders rather than a jar, loading a class from a jar built at run time, object serialization
 * and creation by class name, a timed wait, resource loading, and the debug timer, memory meter
 * and checkpoint list.
 */
package com.ralletra.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ralletra.debug.CheckPoint;
import com.ralletra.debug.Memory;
import com.ralletra.debug.Timer;

class SystemTest {

	@Test
	void systemFindsClassesAndItsFolder(@TempDir Path dir) throws Exception {
		assertTrue(System.isClass("java.lang.String"));
		assertFalse(System.isClass("no.such.Class"));
		assertFalse(System.isJar());
		// Outside a jar the working folder contains this package's class folder; the path is shown
		// on failure.
		assertTrue(new java.io.File(System.getWorkingDir(), "com/ralletra/system").isDirectory(), System.getWorkingDir());

		Path jar = dir.resolve("own.jar"); // a jar holding a copy of this library's FIFO class
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
			out.putNextEntry(new JarEntry("com/ralletra/buffer/FIFO.class"));
			// The bytes come from the running classpath, so the jar holds the same class the test
			// itself uses.
			out.write(com.ralletra.buffer.FIFO.class.getResourceAsStream("/com/ralletra/buffer/FIFO.class").readAllBytes());
		}
		assertEquals("com.ralletra.buffer.FIFO", System.loadClass(jar.toString(), "com.ralletra.buffer.FIFO").getName());
		// A null jar path loads through the normal class loader.
		assertEquals(String.class, System.loadClass(null, "java.lang.String"));
	}

	@Test
	void convertObjects() throws Exception {
		ArrayList<String> list = new ArrayList<>(java.util.List.of("a"));
		assertEquals(list, Convert.byteArrayToObject(Convert.objectToByteArray(list)));
		assertEquals(new ArrayList<>(), Convert.stringToObject("java.util.ArrayList"));
		// An unknown class name gives null instead of an exception.
		assertNull(Convert.stringToObject("no.such.Class"));
		assertTrue(Convert.exceptionToString(new Exception("boom")).contains("boom"));
	}

	@Test
	void threadWaitsAndDynamicLoaderReadsFiles(@TempDir Path dir) throws Exception {
		Object lock = new Object();
		long start = java.lang.System.currentTimeMillis();
		// Thread here is this package's class, which is why the debug test spells out
		// java.lang.Thread; at least 70 ms in total shows the 50 ms wait really blocks before the
		// 20 ms sleep.
		Thread.wait(lock, 50);
		Thread.sleep(20);
		assertTrue(java.lang.System.currentTimeMillis() - start >= 70);
		Path file = Files.writeString(dir.resolve("r.txt"), "resource");
		DynamicLoader loader = new DynamicLoader(SystemTest.class);
		assertFalse(loader.isJar());
		// An absolute file path is loaded as a resource.
		assertEquals("resource", new String(loader.loadResource(file.toString()).readAllBytes()));
	}

	@Test
	void debugHelpersMeasure() throws Exception {
		Timer timer = new Timer();
		timer.start();
		java.lang.Thread.sleep(30);
		timer.stop();
		assertTrue(timer.getTime() >= 30);
		Memory memory = new Memory();
		memory.start();
		memory.stop();
		// After start and stop the meter reports FINISH.
		assertEquals(Memory.FINISH, memory.getState());
		CheckPoint check = new CheckPoint(this);
		check.add("one", "first");
		check.add("two");
		assertEquals(2, check.size());
		// The class name comes from the object passed to the constructor.
		assertEquals(SystemTest.class.getName(), check.getClassName());
		assertTrue(check.get().contains("one"));
	}
}
