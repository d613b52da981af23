package stubs;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN: a small SMTP and POP3 server on loopback for the com.ralletra.io.mail tests.
 * GreenMail, the served mail server, does not answer commands that end in a bare LF, as SMTP.java
 * sends them. SMTP: HELO, EHLO, RSET, MAIL FROM, RCPT TO, DATA, QUIT; POP3: USER, PASS, LIST,
 * RETR, DELE, QUIT. Mails are kept in memory, with CRLF line ends, in the mailbox of each
 * recipient's local part (the POP3 user); any password is taken.
 */
public class MailServer implements Closeable {

	private final Map<String, List<byte[]>> boxes = new ConcurrentHashMap<>();
	private final ServerSocket smtp = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
	private final ServerSocket pop3 = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());

	public MailServer() throws IOException {
		serve(smtp, true);
		serve(pop3, false);
	}

	public int getSmtpPort() {
		return smtp.getLocalPort();
	}

	public int getPop3Port() {
		return pop3.getLocalPort();
	}

	/** Delivers a mail (header, empty line, body) into the mailbox of the user. */
	public void deliver(String user, String mail) {
		box(user).add(mail.replace("\r\n", "\n").replace("\n", "\r\n").getBytes(StandardCharsets.ISO_8859_1));
	}

	private List<byte[]> box(String user) {
		return boxes.computeIfAbsent(user, name -> Collections.synchronizedList(new ArrayList<>()));
	}

	private void serve(ServerSocket server, boolean isSmtp) {
		Thread thread = new Thread(() -> {
			while (!server.isClosed()) {
				try (Socket socket = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
					OutputStream out = socket.getOutputStream();
					if (isSmtp) smtp(in, out); else pop3(in, out);
				} catch (IOException e) {
					// connection closed
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	private static void send(OutputStream out, String line) throws IOException {
		out.write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
		out.flush();
	}

	private static String address(String argument) {
		String address = argument.substring(argument.indexOf(':') + 1).trim().replace("<", "").replace(">", "");
		return address.indexOf('@') == -1 ? address : address.substring(0, address.indexOf('@'));
	}

	private void smtp(BufferedReader in, OutputStream out) throws IOException {
		List<String> recipients = new ArrayList<>();
		send(out, "220 localhost SMTP stand-in ready");
		for (String line; (line = in.readLine()) != null;) {
			String command = line.toUpperCase();
			// MAIL FROM is taken without checking the sender and keeps recipients already given in
			// this stub, whereas SMTP starts a new transaction with MAIL and clears them.
			if (command.startsWith("HELO") || command.startsWith("EHLO") || command.startsWith("MAIL FROM:")) {
				send(out, "250 OK");
			} else if (command.startsWith("RSET")) {
				recipients.clear();
				send(out, "250 OK");
			} else if (command.startsWith("RCPT TO:")) {
				recipients.add(address(line));
				send(out, "250 OK");
			} else if (command.equals("DATA") && !recipients.isEmpty()) {
				send(out, "354 End data with <CR><LF>.<CR><LF>");
				ByteArrayOutputStream mail = new ByteArrayOutputStream();
				for (String data; (data = in.readLine()) != null && !data.equals(".");) {
					mail.write(((data.startsWith("..") ? data.substring(1) : data) + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
				}
				for (String user : recipients) box(user).add(mail.toByteArray());
				recipients.clear();
				send(out, "250 OK: queued");
			} else if (command.startsWith("QUIT")) {
				send(out, "221 Bye");
				return;
			} else {
				send(out, "500 Command not recognized");
			}
		}
	}

	private void pop3(BufferedReader in, OutputStream out) throws IOException {
		String user = null;
		List<byte[]> mails = null;
		TreeSet<Integer> deleted = new TreeSet<>();
		send(out, "+OK POP3 stand-in ready");
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			String command = words[0].toUpperCase();
			int number = -1;
			try {
				number = words.length > 1 ? Integer.parseInt(words[1]) : -1;
			} catch (NumberFormatException e) {
				// no message number
			}
			boolean exists = mails != null && number >= 1 && number <= mails.size() && !deleted.contains(number);
			if (command.equals("USER") && words.length > 1) {
				user = words[1];
				send(out, "+OK");
			} else if (command.equals("PASS") && user != null) {
				mails = new ArrayList<>(box(user));
				send(out, "+OK maildrop ready");
			} else if (command.equals("LIST") && mails != null) {
				int count = 0, octets = 0;
				StringBuilder list = new StringBuilder();
				for (int i = 1; i <= mails.size(); i++) {
					if (deleted.contains(i)) continue;
					count++;
					octets += mails.get(i - 1).length;
					list.append(i).append(' ').append(mails.get(i - 1).length).append("\r\n");
				}
				send(out, "+OK " + count + " messages (" + octets + " octets)\r\n" + list + ".");
			} else if (command.equals("RETR") && exists) {
				byte[] mail = mails.get(number - 1);
				send(out, "+OK " + mail.length + " octets");
				String text = new String(mail, StandardCharsets.ISO_8859_1);
				out.write(text.replace("\r\n.", "\r\n..").getBytes(StandardCharsets.ISO_8859_1));
				send(out, (text.endsWith("\r\n") ? "" : "\r\n") + ".");
			} else if (command.equals("DELE") && exists) {
				deleted.add(number);
				send(out, "+OK message " + number + " deleted");
			} else if (command.equals("QUIT")) {
				if (mails != null) {
					for (int number2 : deleted.descendingSet()) box(user).remove(mails.get(number2 - 1));
				}
				send(out, "+OK Bye");
				return;
			} else {
				send(out, "-ERR " + command);
			}
		}
	}

	@Override
	public void close() throws IOException {
		smtp.close();
		pop3.close();
	}
}
