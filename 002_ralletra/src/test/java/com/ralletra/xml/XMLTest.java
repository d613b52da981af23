/*
 * Tests for the XML wrapper and its helpers. They cover lookups by dotted path, XPath and id;
 * edits; appending sub-documents; declared encodings; where external DTDs and entities are
 * allowed; serialising to indented text and HTML; and the Check.isXML test. Each test builds its
 * own document from a string, mostly the shared CONFIG, so no state passes between tests.
 */
package com.ralletra.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.XMLConstants;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.NodeList;

import com.ralletra.exception.XMLException;
import com.ralletra.xml.transformer.XSLSource;
import com.ralletra.xml.xpath.XPath;

class XMLTest {

	/**
	 * There are two db elements: "main" has a type, name and port, while "spare" has only a name.
	 * Lookups by position, by attribute and by id can therefore tell them apart.
	 */
	static final String CONFIG = "<config><db id='main' type='pg'><name>test</name><port>5432</port></db>"
			+ "<db id='spare'><name>other</name></db></config>";

	@Test
	void parseAndGetValues() throws Exception {
		XML xml = new XML(CONFIG);
		// The dotted path resolves to the first db's name, so the second db needs the explicit
		// XPath index below.
		assertEquals("test", xml.get("db.name"));
		assertEquals("other", xml.getNodeValue("/config/db[2]/name"));
		assertEquals("pg", xml.getAttribute("db", "type"));
		assertEquals("5432", xml.getFirstLineNodeValue("//port"));
		// A path that matches nothing yields null rather than an exception.
		assertNull(xml.get("db.missing"));
	}

	@Test
	void declaredEncodingDoesNotGarbleText() throws Exception {
		String latin = "<?xml version='1.0' encoding='ISO-8859-1'?><a>Müller</a>";
		// The umlaut has to survive when the declaration names a non-UTF-8 encoding.
		assertEquals("Müller", new XML(latin).getNodeValue("/a"));
		XML xml = new XML("<a/>");
		// The stylesheet declares the same single-byte encoding and writes plain text, so the
		// result string must keep the German characters unchanged.
		xml.transform(new XSLSource(XSLSource.NOID, "<?xml version='1.0' encoding='ISO-8859-1'?>"
				+ "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
				+ "<xsl:output method='text'/><xsl:template match='/'>Grüße</xsl:template></xsl:stylesheet>"));
		assertEquals("Grüße", xml.getResultString());
	}

	@Test
	void externalDTDsAndEntitiesOnlyWhereAnAttributeAllowsThem(@TempDir Path dir) throws Exception {
		Path dtd = Files.writeString(dir.resolve("a.dtd"), "<!ENTITY who 'world'>");
		String doc = "<!DOCTYPE a SYSTEM '" + dtd.toUri() + "'><a>&who;</a>";
		// By default, a DTD loaded through a file URI makes parsing fail with XMLException.
		assertThrows(XMLException.class, () -> new XML(doc));
		XMLParameter fileDTD = new XMLParameter();
		// Allowing the "file" protocol for external DTDs lets the same document parse, and the
		// entity resolves to "world".
		fileDTD.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "file");
		assertEquals("world", new XML(doc, fileDTD).getNodeValue("/a"));
		Path text = Files.writeString(dir.resolve("a.txt"), "secret");
		String entity = "<!DOCTYPE a [<!ENTITY who SYSTEM '" + text.toUri() + "'>]><a>&who;</a>";
		// An external entity in the internal subset is refused by both serialisers. This line
		// accepts any exception, while the HTML form must throw XMLException.
		assertThrows(Exception.class, () -> new XMLToString().parse(entity));
		assertThrows(XMLException.class, () -> new XMLToHTML().parse(entity));
		assertEquals(XMLParameter.JAVAX, new XMLParameter(XMLParameter.JAVAX).getParser());
		// A parser code that is not known, here 42, falls back to AUTO.
		assertEquals(XMLParameter.AUTO, new XMLParameter(42).getParser());
		// An internal entity is expanded. The regex strips the XML declaration and the whitespace
		// after it before comparing.
		assertEquals("<a>x</a>", new XML("<!DOCTYPE a [<!ENTITY who 'x'>]><a>&who;</a>").toString().replaceAll("<\\?xml.*?>\\s*", ""));
	}

	@Test
	void editById() throws Exception {
		XML xml = new XML(CONFIG);
		xml.setText("main", "renamed");
		xml.setAttributeById("spare", "type", "my");
		// Visibility is stored as text, so getVisible returns the string "false".
		xml.setVisible("spare", false);
		assertEquals("renamed", xml.getText("main"));
		assertEquals("my", xml.getAttributeById("spare", "type"));
		assertEquals("false", xml.getVisible("spare"));
		assertEquals("db", xml.getElementById("spare").getTagName());
		assertNull(xml.getNodeById("none"));
	}

	@Test
	void appendAndInsert() throws Exception {
		XML xml = new XML(CONFIG);
		XML part = new XML("<part><user>me</user></part>");
		// The same part is used twice. Appending it under a new "login" element and inserting it
		// into the element with id "spare" both place its user child there.
		xml.append("login", part);
		xml.insert("spare", part);
		assertEquals("me", xml.getNodeValue("/config/login/user"));
		assertEquals("me", xml.getNodeValue("//db[@id='spare']/user"));
	}

	@Test
	void xpathSelectsNodes() throws Exception {
		XML xml = new XML(CONFIG);
		NodeList names = XPath.selectNodeList(xml.getDocument(), "//name");
		assertEquals(2, names.getLength());
		// A relative path given against the document is expected to reach the db whose name is
		// "other".
		assertEquals("spare", Common.getAttribute(XPath.selectSingleNode(xml.getDocument(), "db[name='other']"), "id"));
		assertEquals(2, xml.getNodes("//db").getLength());
		// getNodes returns null, not an empty list, when nothing matches.
		assertNull(xml.getNodes("//none"));
	}

	@Test
	void xmlToStringIndentsTheTree() throws Exception {
		// The root starts one tab in, and each deeper level adds a tab. Text goes on its own line.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n\t<a x=\"1\">\n\t\t<b>\n\t\t\ttext\n\t\t</b>\n\t</a>\n",
				new XMLToString().parse("<a x='1'><b>text</b></a>"));
		// Quotes, ampersands and less-than signs in attributes are escaped, and CDATA content
		// comes out as escaped text.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n\t<a x=\"&quot;1&quot; &amp; &lt;2\">\n\t\tR&amp;D &lt;3\n\t</a>\n",
				new XMLToString().parse("<a x='\"1\" &amp; &lt;2'><![CDATA[R&D <3]]></a>"));
	}

	@Test
	void xmlToHtmlColoursTheBackground() throws Exception {
		String html = new XMLToHTML().parse("<a x='1'>text</a>");
		assertTrue(html.startsWith("<html><head><title>la-Lib XMLToHTML</title></head><body bgcolor=\"yellow\">"), html);
		assertTrue(html.contains("text") && html.endsWith("</body></html>"), html);
	}

	@Test
	void checkIsXML() {
		assertTrue(Check.isXML("<?xml version='1.0'?><a/>", true));
		assertFalse(Check.isXML("<?xml version='1.0'?><a>", true));
		// Without the flag, an unclosed element still passes as long as the XML declaration is
		// present. Text without a declaration fails, as the next line shows.
		assertTrue(Check.isXML("<?xml version='1.0'?><a>"));
		assertFalse(Check.isXML("<a/>"));
	}
}
