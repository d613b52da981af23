/*
 * Sends one mail message to gServer through a hand-run SMTP dialogue over a plain socket. send
 * first requires recipient, sender, subject and text, and rejects CR or LF in the recipient,
 * sender, subject and every header name and value. Only then does it open the socket and store its
 * streams in the inherited os and is fields that communicate is called after. The dialogue runs
 * greeting, HELO, RSET, MAIL FROM, RCPT TO and DATA, then the header lines, the body, a lone "."
 * and QUIT.
 */
package com.ralletra.io.mail;

import com.ralletra.exception.ParameterException;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;

public class SMTP extends Common {

	public static final int PORT = 25;

	public SMTP() {
		gPort = PORT;
	}

	/**
	 * Replaces the whole header table; later calls to setHeader(name, value) add to this same
	 * table.
	 */
	public void setHeader(Hashtable oHeader) {
		this.gHeader = oHeader;
	}

	/**
	 * gHeader must already be set, and Hashtable throws NullPointerException on a null name or
	 * value.
	 */
	public void setHeader(String sName, String sValue) {
		gHeader.put(sName, sValue);
	}

	public void send() throws IOException {
		sRt = "";

		// send(String, String) sets subject and text before arriving here.
		if (!this.checkParameter() || gSubject == null || gText == null) {
			throw new ParameterException("Send.action: Some Parameter are not set");
		}

		// A CR or LF in these values would start a new protocol or header line; the body text is
		// not checked.
		if (containsLineBreak(gTo) || containsLineBreak(gFrom) || containsLineBreak(gSubject)) {
			throw new ParameterException("Send.action: Parameter must not contain line breaks");
		}

		// All headers are checked before any connection is opened.
		Enumeration oCheckEnumeration = gHeader.keys();
		while (oCheckEnumeration.hasMoreElements()) {
			String sName = (String) oCheckEnumeration.nextElement();
			String sValue = (String) gHeader.get(sName);
			if (containsLineBreak(sName) || containsLineBreak(sValue)) {
				throw new ParameterException("Send.action: Header must not contain line breaks");
			}
		}

		Socket oSmtpSocket = null;

		try {
			oSmtpSocket = new Socket(gServer, gPort);

			os = new DataOutputStream(oSmtpSocket.getOutputStream());
			is = new BufferedReader(new InputStreamReader(oSmtpSocket.getInputStream()));
			// gTimeout is in seconds, so 30 becomes 30000 ms for each socket read.
			oSmtpSocket.setSoTimeout(gTimeout * 1000);

			// Initiate Dialog
			communicate(null, true, "220");
			communicate("HELO " + gServer, true, "250");
			communicate("RSET", true, "250");
			communicate("MAIL FROM: " + gFrom, true, "250");
			communicate("RCPT TO: " + gTo, true, "250");
			communicate("DATA", true, "354");

			Enumeration oHeaderEnumeration = gHeader.keys();
			while (oHeaderEnumeration.hasMoreElements()) {
				String sName = (String) oHeaderEnumeration.nextElement();
				String sValue = (String) gHeader.get(sName);
				communicate(sName + ": " + sValue, false, null);
			}

			communicate("To: " + gTo + " <" + gTo + ">", false, null);
			communicate("From: " + gFrom + " <" + gFrom + ">", false, null);
			if (gSubject != null) {
				communicate("Subject: " + gSubject, false, null);
			}

			communicate("Content-Type: " + gContentType + "; charset=\"" + gCharset + "\"", false, null);
			communicate("Mime-Version: 1.0", false, null);
			// The extra \n adds the empty line that separates the headers from the body.
			communicate("Content-Transfer-Encoding: 8bit\n", false, null);

			// Prepending \n lets the first line match too, and substring(1) drops it again:
			// ".x\ny" becomes "\n..x\ny" and then "..x\ny".
			if (gText != null) {
				// a line that starts with '.' gets one more, so a lone '.' does not end the data
				communicate(("\n" + gText).replace("\n.", "\n..").substring(1), false, null);
			}

			// A line holding only "." ends the DATA section.
			communicate(".", true, "250");
			communicate("QUIT", true, null);

		} catch (Exception e) {
			// Only the cause's text is kept in the message; the cause is not chained.
			throw new IOException("SMTP.send: Error while communication with " + gServer + "\n" + e);
		} finally {
			// Errors while closing are ignored so they cannot replace an earlier exception.
			try {
				if (is != null) {
					is.close();
				}

				if (os != null) {
					os.close();
				}

				if (oSmtpSocket != null) {
					oSmtpSocket.close();
				}
			} catch (Exception e) {
			}
		}
	}

	public void send(String sSubject, String sText) throws IOException {
		this.gSubject = sSubject;
		this.gText = sText;

		send();
	}

	/**
	 * null counts as containing no line break.
	 */
	private static boolean containsLineBreak(String pValue) {
		return pValue != null && (pValue.indexOf('\r') >= 0 || pValue.indexOf('\n') >= 0);
	}

	private boolean checkParameter() {
		if (gTo == null || gFrom == null) {
			return false;
		} else {
			return true;
		}
	}
}
