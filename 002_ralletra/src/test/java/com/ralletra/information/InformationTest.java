/*
 * Tests ServerInformation's key store and its view of system properties, the Java version read as
 * a float, and SystemInformation reading an XML config file. The config test writes a file, loads
 * it, queries elements by path and attribute, and adds a value. It then breaks the file to check
 * that a failed reload keeps the values loaded before.
 */
package com.ralletra.information;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ralletra.exception.SystemException;

class InformationTest {

	@Test
	void serverInformationKeepsKeysAndSystemProperties() {
		ServerInformation.put("MyKey", "v");
		assertEquals("v", ServerInformation.get("MyKey"));
		// Keys are looked up without regard to case.
		assertEquals("v", ServerInformation.get("mykey"));
		// A slash in the key stands for the dot in a system property name.
		assertEquals(System.getProperty("os.name"), ServerInformation.get("os/name"));
	}

	@Test
	void javaVersionAsFloat() {
		String version = System.getProperty("java.version");
		try {
			System.setProperty("java.version", "17");
			assertEquals(17f, ServerInformation.getJavaVersionAsFloat());
			System.setProperty("java.version", "17.0.15");
			assertEquals(17f, ServerInformation.getJavaVersionAsFloat());
			System.setProperty("java.version", "1.4.2_19");
			// Old 1.x versions keep major and minor, giving 1.4, while newer ones give only the
			// first number, 17.
			assertEquals(1.4f, ServerInformation.getJavaVersionAsFloat());
		} finally {
			System.setProperty("java.version", version);
		}
	}

	@Test
	void systemInformationLooksUpTheConfigFile(@TempDir Path dir) throws Exception {
		Path config = Files.writeString(dir.resolve("config.xml"),
				"<config><Database type='PostgreSQL'><Name>shop</Name><Port>5432</Port></Database></config>");
		new SystemInformation(config.toFile());
		assertEquals("shop", SystemInformation.get("Database/Name"));
		// Element names in a path may be joined with a slash or a dot.
		assertEquals("5432", SystemInformation.get("Database.Port"));
		assertEquals("PostgreSQL", SystemInformation.getAttribute("Database", "type"));
		assertNull(SystemInformation.get("Database/User"));
		SystemInformation.put("Database/User", "me");
		assertEquals("me", SystemInformation.get("Database.User"));
		Files.writeString(config, "<config>"); // broken while it is edited
		// A file that fails to parse makes reload throw, and the values loaded earlier stay
		// readable.
		assertThrows(SystemException.class, SystemInformation::reload);
		assertEquals("shop", SystemInformation.get("Database/Name"));
	}
}
