/*
 * Static helpers for byte and char streams: a chunked copy, reading a whole stream into one array,
 * and reading a single line from a byte stream. None of them closes the streams passed in.
 */
package com.ralletra.io.stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

public final class Stream {

	public static final void copy(InputStream pInputStream, OutputStream pOutputStream, int pBufferSize)
			throws IOException {
		int readCount = -1;
		byte[] bytes = new byte[pBufferSize];

		// Loops until read returns -1, then flushes the output.
		while ((readCount = pInputStream.read(bytes, 0, pBufferSize)) >= 0) {
			pOutputStream.write(bytes, 0, readCount);
		}

		pOutputStream.flush();
	}

	public static final void copy(InputStream pInputStream, OutputStream pOutputStream) throws IOException {
		// Uses a 1024-byte buffer.
		copy(pInputStream, pOutputStream, 1024);
	}

	public static final byte[] loadBytes(InputStream pInput) throws IOException {
		int count = 0;
		byte[] output = new byte[0];
		byte[] byteBuffer = new byte[4096];
		// Each chunk gets its own larger array; with full 4096-byte reads, 10000 bytes give arrays
		// of 4096, 8192 and 10000.
		while ((count = pInput.read(byteBuffer)) >= 0) {
			byte[] tempBuffer = new byte[output.length + count];
			System.arraycopy(output, 0, tempBuffer, 0, output.length);
			System.arraycopy(byteBuffer, 0, tempBuffer, output.length, count);
			output = tempBuffer;
		}
		return output;
	}

	/**
	 * Builds the result the same way as loadBytes; an empty reader yields "".
	 */
	public final static String loadString(java.io.Reader pInput) throws IOException {
		int count = 0;
		char[] output = new char[0];
		char[] charBuffer = new char[4096];

		while ((count = pInput.read(charBuffer)) >= 0) {
			char[] tempBuffer = new char[output.length + count];
			System.arraycopy(output, 0, tempBuffer, 0, output.length);
			System.arraycopy(charBuffer, 0, tempBuffer, output.length, count);

			output = tempBuffer;
		}

		return new String(output);
	}

	public static final String readLine(InputStream pBufferedInputStream) {
		StringBuffer stringBuffer = new StringBuffer();
		int lineInt;

		try {
			while ((lineInt = pBufferedInputStream.read()) != -1) {
				// Each byte becomes the char of the same value, so multi-byte encodings are not
				// decoded.
				if (lineInt == '\r' || lineInt == '\n') {
					break;
				}
				stringBuffer.append((char) lineInt);
			}
			// A last line without a terminator is still returned.
			if (lineInt == -1 && stringBuffer.length() == 0) {
				return null; // end of stream
			}
			// Reads one byte past a CR so that the LF of CRLF is dropped; the stream must support
			// mark, as a BufferedInputStream does.
			if (lineInt == '\r') {
				pBufferedInputStream.mark(1);
				if (pBufferedInputStream.read() != '\n') {
					pBufferedInputStream.reset(); // Zeilenende \r\n enfernen.
				}
			}
		} catch (IOException e) {
			// An I/O error gives null, like end of stream, and loses what was read.
			return null;
		}
		return stringBuffer.toString();
	}// ...readLine
}
