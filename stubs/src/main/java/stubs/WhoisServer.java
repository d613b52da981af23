package stubs;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN: a whois server on loopback for the com.ralletra.net.Whois tests (the port-43 protocol:
 * one line with the name in, the record out, then close). It answers from its own registry file,
 * whois-registry.txt beside this class: the record, "No match for ..." for a name it doesn't hold,
 * "Error for ..." for a query that is no domain name. Each answer starts with its version line.
 */
public class WhoisServer implements Closeable {

	private final Map<String, String> records = new HashMap<>();
	private final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());

	public WhoisServer() throws IOException {
		try (BufferedReader registry = new BufferedReader(new InputStreamReader(
				WhoisServer.class.getResourceAsStream("whois-registry.txt"), StandardCharsets.UTF_8))) {
			StringBuilder record = new StringBuilder();
			for (String line; (line = registry.readLine()) != null;) {
				if (line.isEmpty()) add(record);
				else if (!line.startsWith("#")) record.append(line).append('\n');
			}
			add(record);
		}
		Thread thread = new Thread(this::serve);
		thread.setDaemon(true);
		thread.start();
	}

	private void add(StringBuilder record) {
		String text = record.toString();
		if (text.startsWith("domain:")) records.put(text.substring(7, text.indexOf('\n')).trim().toLowerCase(), text);
		record.setLength(0);
	}

	public int getPort() {
		return server.getLocalPort();
	}

	private void serve() {
		while (!server.isClosed()) {
			try (Socket socket = server.accept()) {
				String query = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
				query = query == null ? "" : query.trim().toLowerCase();
				PrintWriter out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
				out.print("% whois stand-in\r\n% Version 1.0\r\n\r\n");
				if (!query.matches("[a-z0-9-]+(\\.[a-z0-9-]+)+")) {
					out.print("Error for \"" + query + "\".\r\n");
				} else if (records.containsKey(query)) {
					out.print(records.get(query).replace("\n", "\r\n"));
				} else {
					out.print("No match for \"" + query + "\".\r\n");
				}
				out.flush();
			} catch (IOException e) {
				// connection closed
			}
		}
	}

	@Override
	public void close() throws IOException {
		server.close();
	}
}
