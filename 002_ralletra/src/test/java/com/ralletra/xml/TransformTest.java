/*
 * Runs XSLT transformations through the Transform command, started by Run.main, which returns the
 * exit code and output. They also run through the XML class with string, DOM and file results.
 * Before each test the input XML and the stylesheet are written to a fresh temporary folder. The
 * stylesheet prints a greet parameter, then each item after a comma. Later tests cover extension
 * functions from the library's xsl package and the stylesheet cache that XML.reload flushes.
 */
package com.ralletra.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ralletra.Run;
import com.ralletra.xml.transformer.XSLSource;

class TransformTest {

	static final String XSL = "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
			+ "<xsl:output method='text'/><xsl:param name='greet' select=\"'Hello'\"/>"
			+ "<xsl:template match='/'><xsl:value-of select='$greet'/>"
			+ "<xsl:for-each select='list/item'>,<xsl:value-of select='.'/></xsl:for-each></xsl:template>"
			+ "</xsl:stylesheet>";

	@TempDir
	Path dir;
	String xml, xsl;

	@BeforeEach
	void files() throws Exception {
		xml = Files.writeString(dir.resolve("in.xml"), "<list><item>Müller</item><item>b</item></list>").toString();
		xsl = Files.writeString(dir.resolve("in.xsl"), XSL).toString();
	}

	@Test
	void commandWritesToStdoutAndAppliesParameters() throws Exception {
		Run run = Run.main("com.ralletra.xml.Transform", xml, xsl);
		// The output is the failure message, so an error from the command shows up.
		assertEquals(0, run.exitCode, run.output);
		// On standard output the command adds a newline after the result, while the file written
		// in the next test has none.
		assertEquals("Hello,Müller,b\n", run.output);
		// A trailing name=value argument sets the stylesheet parameter, replacing its default.
		assertEquals("Hi,Müller,b\n", Run.main("com.ralletra.xml.Transform", xml, xsl, "greet=Hi").output);
		Path dtd = Files.writeString(dir.resolve("who.dtd"), "<!ENTITY who 'Müller'>"); // a local DTD of the user's
		// The expected name shows the external DTD, given by file URI, is read and its entity
		// expanded.
		assertEquals("Hello,Müller", Transform.transform("<!DOCTYPE list SYSTEM '" + dtd.toUri() + "'><list><item>&who;</item></list>", XSL));
	}

	@Test
	void commandWritesTheOutFile() throws Exception {
		Path out = dir.resolve("out.txt");
		// A third plain argument is taken as the output file, with the parameter after it.
		Run run = Run.main("com.ralletra.xml.Transform", xml, xsl, out.toString(), "greet=Hi");
		assertEquals(0, run.exitCode, run.output);
		assertEquals("Hi,Müller,b", Files.readString(out, StandardCharsets.UTF_8));
	}

	@Test
	void commandWithoutStylesheetShowsUsage() throws Exception {
		Run run = Run.main("com.ralletra.xml.Transform", xml);
		// Without a stylesheet the command ends with code 1 and prints the usage text.
		assertEquals(1, run.exitCode);
		assertTrue(run.output.contains("Usage: Transform xml.file xsl.file"), run.output);
	}

	@Test
	void stylesheetCallsTheXslFunctions() throws Exception {
		XML document = new XML("<list><item>a</item><item>b</item></list>");
		document.transform(new XSLSource(XSLSource.NOID, "<xsl:stylesheet version='1.0'"
				+ " xmlns:xsl='http://www.w3.org/1999/XSL/Transform'"
				+ " xmlns:ch='xalan://com.ralletra.xsl.Character' xmlns:counter='xalan://com.ralletra.xsl.Counter'"
				+ " xmlns:i18n='xalan://com.ralletra.xsl.I18n'>"
				+ "<xsl:output method='text'/><xsl:template match='/'><xsl:value-of select=\"i18n:date('20200315', 'de_DE')\"/><xsl:text> </xsl:text>"
				+ "<xsl:variable name='c' select='counter:new()'/>"
				+ "<xsl:for-each select='list/item'><xsl:value-of select='counter:getInc($c)'/>"
				+ "<xsl:value-of select='ch:write(45)'/><xsl:value-of select='.'/><xsl:value-of select='ch:space()'/>"
				+ "</xsl:for-each></xsl:template></xsl:stylesheet>"));
		// The de_DE date gives day, month and two-digit year; the counter made once by new()
		// counts up per item from 1, and write and space add the separators.
		assertEquals("15.03.20 1-a 2-b ", document.getResultString());
	}

	@Test
	void resultAsDocumentAndFileWithOutputParameters() throws Exception {
		XML document = new XML("<list><item>ü</item></list>");
		// With DOM as result type the result is read back as a Document.
		document.setResultType(XMLInterface.DOM);
		document.setXSLParameter("greet", "Hi");
		document.transform(new XSLSource(XSLSource.NOID, "<xsl:stylesheet version='1.0'"
				+ " xmlns:xsl='http://www.w3.org/1999/XSL/Transform'><xsl:param name='greet'/>"
				+ "<xsl:template match='/'><out><xsl:value-of select='$greet'/></out></xsl:template></xsl:stylesheet>"));
		assertEquals("Hi", document.getResultDocument().getDocumentElement().getTextContent());

		document.setResultType(XMLInterface.FILE);
		// The output encoding decides the bytes of the file, so it is read back as ISO-8859-1;
		// greet still holds Hi from the earlier call.
		document.setOutputParameter("encoding", "ISO-8859-1");
		document.transform(new java.io.File(xsl));
		Path out = dir.resolve("out.txt");
		document.getResultFile(out.toFile());
		assertEquals("Hi,ü", Files.readString(out, StandardCharsets.ISO_8859_1));
	}

	@Test
	void cachedStylesheetIsFlushedByReload() throws Exception {
		XML document = new XML("<list/>");
		document.transform(new java.io.File(xsl));
		Files.writeString(Path.of(xsl), XSL.replace("'Hello'", "'Bye'"));
		document.transform(new java.io.File(xsl));
		// The edited stylesheet is not seen; the cached one is used until XML.reload flushes it.
		assertEquals("Hello", document.getResultString());
		XML.reload();
		document.transform(new java.io.File(xsl));
		assertEquals("Bye", document.getResultString());
	}
}
