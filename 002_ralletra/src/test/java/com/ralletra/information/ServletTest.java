package com.ralletra.information;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ralletra.information.http.ClientInformation;
import com.ralletra.io.upload.Upload;

/**
 * Upload and the request information inside a servlet container (embedded Jetty) on loopback.
 */
class ServletTest {

	static Server server;
	static String base;
	static volatile String destination;
	static final byte[] DATA = "line one\r\n\u0000\u00ff binary\r\n--not the boundary\r\nend".getBytes(StandardCharsets.ISO_8859_1);
	static final String NOTE = "a" + "ü".repeat(100); // an ü of two bytes across the end of a 128-byte read

	/** Calls the project's classes and answers what they found, a line "key=value" each. */
	public static class ProjectServlet extends HttpServlet {
		@Override
		protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
			Map<String, Object> found = new LinkedHashMap<>();
			try {
				if (request.getPathInfo().equals("/upload")) {
					Upload upload = new Upload(request, destination, 10, 2);
					upload.fetch();
					com.ralletra.io.upload.File file = upload.getFile("file");
					found.put("title", upload.getParameter("title"));
					found.put("note", upload.getParameter("note"));
					found.put("client", file.getClientFilename());
					found.put("size", file.getSize());
					found.put("type", file.getType());
					found.put("temp", file.getServerFile().exists());
					if (destination == null) found.put("delete", file.delete() && !file.getServerFile().exists());
				} else {
					ClientInformation client = new ClientInformation(request);
					found.put("agent", client.get("User-Agent"));
					found.put("browser", client.getBrowser() + " " + client.getBrowserVersion());
					found.put("os", client.getOS());
					found.put("locale", client.getLocale());
					found.put("vary", client.getVary());
					found.put("ifrange", client.getIfRange());
					com.ralletra.information.http.ServerInformation server = new com.ralletra.information.http.ServerInformation(request);
					found.put("url", server.getURL());
					found.put("port", server.getServerPort());
					ServerInformation.set(getServletContext());
					found.put("name", ServerInformation.get("name"));
					found.put("version", ServerInformation.get("version"));
				}
			} catch (Exception e) {
				found.put("error", e);
			}
			StringBuilder body = new StringBuilder();
			found.forEach((key, value) -> body.append(key).append('=').append(value).append('\n'));
			response.setContentType("text/plain; charset=UTF-8");
			response.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	@BeforeAll
	static void start() throws Exception {
		server = new Server(new java.net.InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new ProjectServlet()), "/*");
		server.setHandler(context);
		server.start();
		base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	static Map<String, String> call(HttpURLConnection connection) throws IOException {
		Map<String, String> found = new LinkedHashMap<>();
		for (String line : new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
			found.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
		}
		return found;
	}

	static Map<String, String> upload() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(base + "/upload").openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=----b0undary");
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(("------b0undary\r\nContent-Disposition: form-data; name=\"title\"\r\n\r\nMy report\r\n"
				+ "------b0undary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"C:\\docs\\data.bin\"\r\n"
				+ "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		body.write(DATA);
		body.write(("\r\n------b0undary\r\nContent-Disposition: form-data; name=\"note\"\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		body.write(NOTE.getBytes(StandardCharsets.UTF_8));
		body.write("\r\n------b0undary--\r\n".getBytes(StandardCharsets.ISO_8859_1));
		try (OutputStream out = connection.getOutputStream()) {
			body.writeTo(out);
		}
		return call(connection);
	}

	@Test
	void uploadedFileArrivesInTheDestination(@TempDir Path dir) throws Exception {
		destination = dir.toString();
		Map<String, String> found = upload();
		assertEquals("My report", found.get("title"), found.toString());
		assertEquals(NOTE, found.get("note"));
		assertEquals("data.bin", found.get("client"));
		assertEquals(String.valueOf(DATA.length), found.get("size"));
		assertEquals("application/octet-stream", found.get("type"));
		assertEquals("false", found.get("temp")); // moved
		assertArrayEquals(DATA, Files.readAllBytes(dir.resolve("data.bin")));
	}

	@Test
	void uploadedFileWithoutDestinationIsDeletedFromTheTempFolder() throws Exception {
		destination = null;
		Map<String, String> found = upload();
		assertEquals("true", found.get("temp"), found.toString());
		assertEquals("true", found.get("delete"));
	}

	@Test
	void clientAndServerInformationFromTheRequest() throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(base + "/info?x=1").openConnection();
		connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; rv:109.0) Gecko/20100101 Firefox/115.0");
		connection.setRequestProperty("Accept-Language", "de-CH,de;q=0.9,en;q=0.8");
		connection.setRequestProperty("Vary", "Accept");
		connection.setRequestProperty("If-Range", "\"e1\"");
		Map<String, String> found = call(connection);
		assertFalse(found.containsKey("error"), found.toString());
		assertEquals("Mozilla/5.0 (Windows NT 10.0; rv:109.0) Gecko/20100101 Firefox/115.0", found.get("agent"));
		assertEquals("Mozilla Firefox 115", found.get("browser"));
		assertEquals("Microsoft Windows", found.get("os"));
		assertEquals("de_CH", found.get("locale"));
		assertEquals("Accept", found.get("vary"));
		assertEquals("\"e1\"", found.get("ifrange"));
		assertEquals(base + "/info", found.get("url"));
		assertEquals(base.substring(base.lastIndexOf(':') + 1), found.get("port"));
		assertEquals("jetty", found.get("name"));
		assertEquals(org.eclipse.jetty.util.Jetty.VERSION, found.get("version"));
	}
}
