package com.ralletra.io.stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

public final class Stream {

	public static final void copy(InputStream pInputStream, OutputStream pOutputStream, int pBufferSize)
			throws IOException {
		int gReadCount = -1;
		byte[] gByte = new byte[pBufferSize];

		while ((gReadCount = pInputStream.read(gByte, 0, pBufferSize)) >= 0) {
			pOutputStream.write(gByte, 0, gReadCount);
		}

		pOutputStream.flush();
	}

	public static final void copy(InputStream pInputStream, OutputStream pOutputStream) throws IOException {
		copy(pInputStream, pOutputStream, 1024);
	}

	public static final byte[] loadBytes(InputStream pInput) throws IOException {
		int gCount = 0;
		byte[] gOutput = new byte[0];
		byte[] gByteBuffer = new byte[4096];
		while ((gCount = pInput.read(gByteBuffer)) >= 0) {
			byte[] gTempBuffer = new byte[gOutput.length + gCount];
			System.arraycopy(gOutput, 0, gTempBuffer, 0, gOutput.length);
			System.arraycopy(gByteBuffer, 0, gTempBuffer, gOutput.length, gCount);
			gOutput = gTempBuffer;
		}
		return gOutput;
	}

	public final static String loadString(java.io.Reader pInput) throws IOException {
		int gCount = 0;
		char[] gOutput = new char[0];
		char[] gCharBuffer = new char[4096];

		while ((gCount = pInput.read(gCharBuffer)) >= 0) {
			char[] gTempBuffer = new char[gOutput.length + gCount];
			System.arraycopy(gOutput, 0, gTempBuffer, 0, gOutput.length);
			System.arraycopy(gCharBuffer, 0, gTempBuffer, gOutput.length, gCount);

			gOutput = gTempBuffer;
		}

		return new String(gOutput);
	}

	public static final String readLine(InputStream pBufferedInputStream) {
		StringBuffer gStringBuffer = new StringBuffer();
		int LineInt;

		try {
			while ((LineInt = pBufferedInputStream.read()) != -1) {
				if (LineInt == '\r' || LineInt == '\n') {
					break;
				}
				gStringBuffer.append((char) LineInt);
			}
			if (LineInt == -1 && gStringBuffer.length() == 0) {
				return null; // end of stream
			}
			if (LineInt == '\r') {
				pBufferedInputStream.mark(1);
				if (pBufferedInputStream.read() != '\n') {
					pBufferedInputStream.reset(); // Zeilenende \r\n enfernen.
				}
			}
		} catch (IOException e) {
			return null;
		}
		return gStringBuffer.toString();
	}// ...readLine
}
