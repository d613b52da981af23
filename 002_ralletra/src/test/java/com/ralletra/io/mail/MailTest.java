/*
 * Sends and receives mail against a local mail server that is created before each test and closed
 * after it, so mailboxes never carry over between tests. Most tests place raw messages straight
 * into the mailbox with deliver and read them back through a client built by pop3(). The reads
 * check header parsing, unfolding, multipart splitting, line-end conversion, listing and deletion.
 * The last test calls the parameter parser directly.
 */
package com.ralletra.io.mail;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.MailServer;

class MailTest {

	MailServer server;

	@BeforeEach
	void start() throws Exception {
		server = new MailServer();
	}

	@AfterEach
	void stop() throws Exception {
		server.close();
	}

	/**
	 * Each call opens a new client on the same mailbox, so a fresh client shows the server's state
	 * after another client has changed it.
	 */
	POP3 pop3() {
		POP3 pop3 = new POP3();
		pop3.setServer("127.0.0.1");
		pop3.setPort(server.getPop3Port());
		pop3.setUser("bob");
		pop3.setPassword("secret");
		return pop3;
	}

	@Test
	void mailSentWithSmtpIsReceivedWithPop3() throws Exception {
		SMTP smtp = new SMTP();
		smtp.setServer("127.0.0.1");
		smtp.setPort(server.getSmtpPort());
		smtp.setFrom("alice@example.org");
		smtp.setTo("bob@example.org");
		// The body holds a line that is a single dot and a non-ASCII character; the expected text
		// shows both come back intact, with every line end turned into CRLF and a final CRLF
		// added.
		smtp.send("Hello", "Hi Bob,\nGrüße\n.\n1+1=2");

		POP3 pop3 = pop3();
		assertEquals(1, pop3.getListSize());
		pop3.receive(1);
		assertEquals("Hello", pop3.getSubject());
		// A bare address comes back from getFrom as name plus bracketed address, while
		// getFromAddress splits it into local part and domain.
		assertEquals("alice@example.org <alice@example.org>", pop3.getFrom());
		assertEquals("bob@example.org <bob@example.org>", pop3.getTo());
		assertEquals("alice", pop3.getFromAddress().getName());
		assertEquals("example.org", pop3.getFromAddress().getServer());
		assertEquals("text/plain", pop3.getContentType());
		assertEquals("Hi Bob,\r\nGrüße\r\n.\r\n1+1=2\r\n", pop3.getText());
		assertEquals("8bit", pop3.getHeader("Content-Transfer-Encoding"));
	}

	@Test
	void multipartThenPlainMail() throws Exception {
		server.deliver("bob", "From: alice@example.org\nTo: bob@example.org\nSubject: Files\n"
				+ "Content-Type: multipart/mixed; boundary=XYZ\n\n"
				+ "--XYZ\nContent-Type: text/plain; charset=UTF-8\n\nsee the file\n"
				+ "--XYZ\nContent-Type: application/pdf; name=\"report.pdf\"\nContent-Disposition: attachment; filename=a.pdf\n"
				+ "Content-Description: the report\nContent-Transfer-Encoding: base64\n\nJVBERi0x\n--XYZ--\n");
		// The body is UTF-8 bytes re-read as ISO-8859-1, so the server holds the raw bytes;
		// getText returning the accented word shows decoding follows the declared UTF-8 charset.
		server.deliver("bob", "From: alice@example.org\nSubject:\nContent-Type: text/plain; charset=UTF-8; format=flowed\n\n"
				+ new String("café\n".getBytes(java.nio.charset.StandardCharsets.UTF_8), java.nio.charset.StandardCharsets.ISO_8859_1));

		POP3 pop3 = pop3();
		pop3.receive(1);
		assertEquals("XYZ", pop3.getHeader("Boundary"));
		assertEquals(2, pop3.getContentPartSize());
		assertEquals("see the file\r\n\n", pop3.getText());
		ContentPart file = pop3.getContentPart(2);
		assertEquals("a.pdf", file.getFilename());
		// getFilename comes from the Content-Disposition header and getName from the Content-Type
		// name parameter, which is why the two values differ.
		assertEquals("report.pdf", file.getName());
		assertEquals("attachment", file.getDisposition());
		assertEquals("the report", file.getDescription());
		assertEquals("base64", file.getEncoding());
		assertEquals("JVBERi0x\r\n", file.getContent());

		pop3.receive(2);
		assertEquals("", pop3.getSubject());
		// -1 rather than 0 marks a message that is not multipart.
		assertEquals(-1, pop3.getContentPartSize());
		assertEquals("café\r\n", pop3.getText());
	}

	@Test
	void foldedBoundaryAndSenderWithDisplayName() throws Exception {
		// Subject and the boundary parameter sit on continuation lines that start with whitespace,
		// and the sender has a quoted display name containing a comma.
		server.deliver("bob", "From: \"Diaz, Laura\" <laura@example.org>\nSubject: Folded\n  subject\nContent-Type: multipart/mixed;\n"
				+ "\tboundary=simple-boundary-47\n\n--simple-boundary-47\nContent-Type: text/plain\n\none\n"
				+ "--simple-boundary-47\nContent-Type: text/plain\nContent-Disposition: attachment;\n filename=two.txt\n\ntwo\n"
				+ "--simple-boundary-47--\n");

		POP3 pop3 = pop3();
		pop3.receive(1);
		assertEquals("simple-boundary-47", pop3.getHeader("Boundary"));
		assertEquals("Folded subject", pop3.getSubject());
		assertEquals(2, pop3.getContentPartSize());
		assertEquals("two.txt", pop3.getContentPart(2).getFilename());
		assertEquals("laura", pop3.getFromAddress().getName());
		assertEquals("example.org", pop3.getFromAddress().getServer());
	}

	@Test
	void listAndDelete() throws Exception {
		server.deliver("bob", "Subject: one\n\n1\n");
		server.deliver("bob", "Subject: two\n\n22\n");
		// One size in bytes per message, in mailbox order.
		assertArrayEquals(new int[] { 19, 20 }, pop3().getList());

		POP3 pop3 = pop3();
		pop3.delete(1);
		// A second client sees only one message left, so the delete has reached the server
		// although the deleting client is still open.
		assertArrayEquals(new int[] { 20 }, pop3().getList());
		pop3.deleteOnReceive(true);
		// The remaining message is now number 1, and deleteOnReceive removes it as it is read,
		// leaving the mailbox empty.
		pop3.receive(1);
		assertEquals("two", pop3.getSubject());
		assertEquals(0, pop3().getListSize());
	}

	@Test
	void parseStringReadsQuotedAndPlainParameters() {
		assertEquals("XYZ", ParseString.getBoundary("multipart/mixed; boundary=XYZ"));
		assertEquals("X Y", ParseString.getBoundary("multipart/mixed; boundary=\"X Y\"; charset=a"));
		assertEquals("a.pdf", ParseString.getFilename("attachment; filename=a.pdf"));
		assertEquals("b c.pdf", ParseString.getFilename("attachment; filename=\"b c.pdf\""));
		assertNull(ParseString.getFilename("inline"));
	}
}
