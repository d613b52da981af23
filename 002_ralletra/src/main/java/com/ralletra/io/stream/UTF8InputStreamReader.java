package com.ralletra.io.stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Decodes UTF-8 by hand and hands out 4-byte sequences as two surrogate chars; malformed input
 * throws IOException.
 */
public class UTF8InputStreamReader extends Reader {

	private static final int BUFFER_SIZE = 8192;

	/**
	 * Internal buffer to temporarily store data read from the underlying input
	 * stream.
	 */
	private byte gBuffer[];

	/**
	 * Position of the next byte to read from the buffer.
	 */
	private int gIndex = 0;

	/**
	 * Number of valid bytes in the buffer; 0 after EOF.
	 */
	private int gLength = 0;

	/**
	 * The input stream this reader is associated with.
	 */
	private InputStream gInputStream;

	/**
	 * 0 normally, 1 means that there is a pending char, 2 that gExtraHigh comes before it.
	 */
	private int gIsExtra = 0;
	private char gExtraChar = 0;
	private char gExtraHigh = 0;

	/**
	 * Create an InputStreamReader for the given InputStream. The default buffer
	 * size is used.
	 * 
	 * @see java.io.InputStreamReader#InputStreamReader(InputStream)
	 */
	public UTF8InputStreamReader(InputStream pInputStream) {
		this(pInputStream, BUFFER_SIZE);
	}

	/**
	 * Create an InputStreamReader for the given InputStream. The given buffer
	 * size is used. The encoding is set to UTF8.
	 */
	public UTF8InputStreamReader(InputStream pInputStream, int pBufferSize) {
		gInputStream = pInputStream;
		gBuffer = new byte[pBufferSize];
	}

	/**
	 * Returns the name of the character encoding being used by this stream.
	 * 
	 * @return The String "UTF8"
	 */
	public String getEncoding() {
		return "UTF8";
	}

	void checkOpen() throws IOException {
		if (gInputStream == null)
			throw new IOException("Stream closed");
	}

	/**
	 * Read a byte from the input.
	 */
	private int morebyte() throws IOException {
		// Returns 0..255, or -1 at end of stream; gLength is set to 0 then, so a later call tries
		// the stream again.
		if (gIndex < gLength) {
			return 0xff & gBuffer[gIndex++];
		}
		// Refill buffer
		gIndex = 0;
		gLength = gInputStream.read(gBuffer);
		if (gLength > 0) {
			return 0xff & gBuffer[gIndex++];
		} else {
			gLength = 0; // EOF
			return -1;
		}
	}

	/** Invalid UTF8 byte sequences. */
	private void generateException() throws IOException {
		throw new IOException();
	}

	private int translate() throws IOException {
		if (gIsExtra > 0) {
			// With 2 pending, gExtraHigh comes out first, then gExtraChar.
			return --gIsExtra > 0 ? gExtraHigh : gExtraChar;
		}
		int c1, c2, c3, w;
		w = morebyte();
		if (w < 0)
			return w;

		// see if it is one byte ASCII of the form 0xxxxxxx
		if (0 == (w & 0x80)) {
			return w;
		}
		// Lead bytes 0x80..0xBF (8..11) are continuation bytes and fall to default.
		switch (w >> 4) {
		// Example: C3 A9 gives (0x03 << 6) | 0x29 = 0xE9.
		case 12:
		case 13:
			// two byte INT of the form 110xxxxx 10xxxxxx
			c1 = morebyte();
			if (c1 < 0)
				generateException();
			// check if it has the proper 10 on the front
			if ((c1 & 0xc0) != 0x80)
				generateException();
			// join the 5 low bits of w and the 6 low bits of c1
			return ((w & 0x1f) << 6) | (c1 & 0x3f);
		case 14:
			// three byte INT of the form 1110xxxx 10xxxxxx 10xxxxxx
			c1 = morebyte();
			if (c1 < 0)
				generateException();
			c2 = morebyte();
			if (c2 < 0)
				generateException();
			// check if it has the proper 10 on the front of c1 & c2
			if (((c1 & 0xc0) != 0x80) || ((c2 & 0xc0) != 0x80))
				generateException();
			// join the 4 low bits of w
			// with the 6 low bits of c1
			// with the 6 low bits of c2
			return ((w & 0xf) << 12) | ((c1 & 0x3f) << 6) | (c2 & 0x3f);
		case 15:
			// four byte INT of the form 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
			c1 = morebyte();
			if (c1 < 0)
				generateException();
			c2 = morebyte();
			if (c2 < 0)
				generateException();
			c3 = morebyte();
			if (c3 < 0)
				generateException();
			if (((c1 & 0xc0) != 0x80) || ((c2 & 0xc0) != 0x80) || ((c3 & 0xc0) != 0x80))
				generateException();

			// split the code point into a surrogate pair; the low one is kept pending
			w = ((w & 7) << 18) | ((c1 & 0x3f) << 12) | ((c2 & 0x3f) << 6) | (c3 & 0x3f);
			// Example: U+1F600 gives 0xF600 above 0x10000; 0xF600 / 1024 = 61 gives high 0xD83D,
			// returned now, and 0xF600 % 1024 = 0x200 gives low 0xDE00, kept pending.
			gIsExtra = 1;
			gExtraChar = (char) ((w - Character.MIN_SUPPLEMENTARY_CODE_POINT) % 1024 + Character.MIN_LOW_SURROGATE);
			return (char) ((w - Character.MIN_SUPPLEMENTARY_CODE_POINT) / 1024 + Character.MIN_HIGH_SURROGATE);

		default:
			throw new IOException();
		}
	}

	/**
	 * Read a single character.
	 * 
	 * @return The character read, or -1 if the end of the stream has been
	 *         reached
	 * 
	 * @exception IOException
	 *                If an I/O error occurs
	 */
	public int read() throws IOException {
		synchronized (lock) {
			return translate();
		}
	}

	public int read(char pCbuf[], int pOff, int pLen) throws IOException {
		int c;
		int count = 0;
		// A negative endIndex catches int overflow of pOff + pLen.
		int endIndex = pOff + pLen;

		/* Check the parameter */
		if (pLen < 0 || pOff < 0 || pCbuf.length < pOff || endIndex < 0 || pCbuf.length < endIndex) {
			throw new IndexOutOfBoundsException();
		}

		/* Start of the Read */
		synchronized (lock) {
			checkOpen();

			if (pLen == 0) {
				return 0;
			}

			// Stops early at end of stream; a pending low surrogate fills the next slot or the
			// next call.
			for (; pLen > 0; --pLen) {
				c = translate();
				if (c < 0) {
					break;
				}

				pCbuf[pOff++] = (char) c;
				++count;
			}

			// -1 only when nothing at all was read.
			return count == 0 ? -1 : count;
		}
	}

	/**
	 * Read a line of text. A line is considered to be terminated by any one of
	 * a line feed ('\n'), a carriage return ('\r'), or a carriage return
	 * followed immediately by a linefeed.
	 * 
	 * @return A String containing the contents of the line, not including any
	 *         line-termination characters, or null if the end of the stream has
	 *         been reached
	 * 
	 * @see java.io.LineNumberReader#LineNumberReader
	 * 
	 * @exception IOException
	 *                If an I/O error occurs
	 */
	public String readLine() throws IOException {
		StringBuffer lineBuffer = null;
		synchronized (lock) {
			checkOpen();

			readloop: while (true) {
				int c1 = translate();
				if (c1 < 0)
					return lineBuffer == null ? null : lineBuffer.toString();
				else if (c1 == '\n')
					break readloop;
				else if (c1 == '\r') {
					// One char is read ahead to eat the LF of CRLF; any other char is put back as
					// pending.
					int c2 = translate();
					if ((c2 != '\n') && (c2 >= 0)) {
						// c2 was the high half of a 4-byte sequence and translate already queued
						// its low half, so 2 replays high then low.
						if (gIsExtra > 0) {
							gIsExtra = 2; // c2 is the first half of a pair, its second half waits
							gExtraHigh = (char) c2;
						} else {
							gIsExtra = 1;
							gExtraChar = (char) c2;
						}
					}
					break readloop;
				} else {
					if (lineBuffer == null)
						lineBuffer = new StringBuffer(80); // if first char
					// in line
					lineBuffer.append((char) c1);
				}
			}
		}
		// An empty line gives ""; end of stream with no chars gives null above.
		return lineBuffer == null ? "" : lineBuffer.toString();
	}

	public boolean ready() throws IOException {
		synchronized (lock) {
			checkOpen();
			try {
				// A pending char counts as ready without touching the stream.
				return (((gIsExtra > 0) || (gLength > gIndex)) || (gInputStream.available() > 0));
			} catch (IOException e) {
				return false;
			}
		}
	}

	/**
	 * Close the stream. Once the stream has been closed, further read(),
	 * ready(), mark(), or reset() invocations will throw an IOException.
	 * Closing a previously closed stream has no effect.
	 * 
	 * @exception IOException
	 *                If an I/O error occurs
	 */
	public void close() throws IOException {
		synchronized (lock) {
			if (gInputStream == null)
				return;
			gInputStream.close();
			// Null marks the reader closed for checkOpen, and a second close returns early.
			gInputStream = null;
			gBuffer = null;
		}
	}
}
