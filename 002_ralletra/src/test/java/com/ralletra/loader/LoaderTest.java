/*
 * Compiles small classes at run time into folders outside the test's classpath, then checks
 * CommonClassLoader's own lookup, its parent and platform lookup, and separate class copies per
 * loader across a reload, plus JarClassLoader. Further tests cover External for commands, errors
 * and timeouts, and Internal and Reflection for calls by name.
 */
package com.ralletra.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ralletra.exception.ExecutionException;
import com.ralletra.execute.External;
import com.ralletra.execute.Internal;
import com.ralletra.execute.Reflection;

class LoaderTest {

	@TempDir
	Path dir;

	/** Compiles one class plug.Name into its own folder, outside the test's classpath. */
	Path compile(String name, String body, Path classpath) throws Exception {
		// Each source goes under a plug folder so its path matches the package; classes go to a
		// folder named after the class.
		Path source = Files.createDirectories(dir.resolve(name + "-src/plug")).resolve(name + ".java");
		Files.writeString(source, "package plug; public class " + name + " " + body);
		Path out = Files.createDirectories(dir.resolve(name));
		String cp = classpath == null ? "." : classpath.toString();
		// A nonzero compiler result fails the test here; with no classpath given, "." is used.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", cp, "-d", out.toString(), source.toString()));
		return out;
	}

	@Test
	void commonClassLoaderLoadsFromItsFolderAndAsksItsParent() throws Exception {
		Path base = compile("Base", "{ public String hello() { return \"base\"; } }", null);
		Path child = compile("Child", "extends Base { public String hello() { return \"child of \" + super.hello(); } }", base);
		// The null parent keeps the test's own classpath out of this loader, so plug.Base can come
		// only from its folder.
		ClassLoader parent = new URLClassLoader(new URL[] { base.toUri().toURL() }, null);

		CommonClassLoader loader = new CommonClassLoader(child.toString(), parent);
		Object object = loader.loadClass("plug.Child").getDeclaredConstructor().newInstance();
		assertEquals("child of base", Reflection.invoke(object, "hello"));
		// Child's folder holds no Base class, so Base must be defined by the parent.
		assertSame(parent, loader.loadClass("plug.Base").getClassLoader());
		assertSame(String.class, loader.loadClass("java.lang.String"));
		assertThrows(ClassNotFoundException.class, () -> loader.loadClass("plug.Missing"));
	}

	@Test
	void eachCommonClassLoaderKeepsItsOwnClassesThroughAReload() throws Exception {
		// Both versions compile into a folder named Hello, so the first is moved away before the
		// second is built.
		Path one = Files.move(compile("Hello", "{ public String toString() { return \"one\"; } }", null), dir.resolve("one"));
		Path two = compile("Hello", "{ public String toString() { return \"two\"; } }", null);
		CommonClassLoader first = new CommonClassLoader(one.toString());
		assertEquals("one", first.loadClass("plug.Hello").getDeclaredConstructor().newInstance().toString());
		assertEquals("two", new CommonClassLoader(two.toString()).loadClass("plug.Hello").getDeclaredConstructor().newInstance().toString());
		CommonClassLoader.reload();
		// After reload the existing loader still yields its first version.
		assertEquals("one", first.loadClass("plug.Hello").getDeclaredConstructor().newInstance().toString());
	}

	@Test
	void jarClassLoaderLoadsFromAJar() throws Exception {
		Path classes = compile("Hello", "{ public String toString() { return \"hello from the jar\"; } }", null);
		Path jar = dir.resolve("hello.jar");
		try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
			out.putNextEntry(new JarEntry("plug/Hello.class"));
			out.write(Files.readAllBytes(classes.resolve("plug/Hello.class")));
		}
		assertEquals("hello from the jar", new JarClassLoader(jar.toString()).loadClass("plug.Hello").getDeclaredConstructor().newInstance().toString());
	}

	@Test
	void externalProcessesGiveAllTheirOutput() throws Exception {
		// Repeated fifty times so that lost or partial output from any single run fails the test.
		for (int i = 0; i < 50; i++) {
			External external = new External();
			external.execute("echo hello " + i);
			assertEquals("hello " + i + "\n", external.getOutputString());
			assertEquals(0, external.getExitValue());
		}
		External failing = new External();
		failing.execute("ls /no/such/folder");
		assertTrue(failing.isError());
		assertTrue(failing.getErrorString().length() > 0);
		// A program that cannot start throws, while one that starts and fails only sets the error
		// state.
		assertThrows(ExecutionException.class, () -> new External().execute("no-such-program-here"));
		External slow = new External();
		// The timeout runs out before the sleep ends, and execute returns with the run marked
		// interrupted.
		slow.setTimeout(1);
		slow.execute("sleep 5");
		assertTrue(slow.isInterrupted());
	}

	@Test
	void internalAndReflectionCallMethodsByName() throws Exception {
		// The string names class, method and empty parentheses; argument types and values go
		// separately, as in the next call.
		assertEquals(0, Internal.execute("java.util.ArrayList.size()"));
		assertEquals("abc", Internal.execute("java.lang.StringBuilder.append()", new Class[] { String.class },
				new Object[] { "abc" }).toString());
		assertThrows(ExecutionException.class, () -> Internal.execute("no.such.Class.run()"));
		assertEquals("ABC", Reflection.invoke("abc", "toUpperCase"));
		assertEquals("abcd", Reflection.invoke("abc", "concat", new Object[] { "d" }));
		// The boxed Integer must still match charAt's int parameter.
		assertEquals('b', Reflection.invoke("abc", "charAt", new Object[] { 1 }));
	}
}
