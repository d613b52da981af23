package com.ralletra.io.upload;

import com.ralletra.string.Convert;

import java.io.IOException;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

final class External {
	/*INTERN*/
	public static final Object LOCK_UPLOAD = new Object();
	/*constant*/
	protected final static String PATH	= ".";
	protected final static int SIZE		= 100; /*KB*/
	protected final static int COUNT	= 5;
	/**Get "Content-Type" out of given String (from "Content-Type: <Type>")*/
	protected static final String getContentType(final String def) {
		// Trimming drops leading spaces and the trailing CRLF; 14 is the length of "Content-Type:
		// ".
		if ((def != null) && def.trim().startsWith("Content-Type: ")) {
			return def.trim().substring(14);
		}
		return null;
	}
	/**Get "Name" out of given String (from "<...>; name=\"<NAME>\""*/
	protected static final String getName(final String def) {
		if (def == null) return null;
		int index1, index2;
		if ((index1 = def.lastIndexOf("; name=\"")) == -1) return null;
		// 8 is the length of "; name=\"", so index1 lands on the first character of the value.
		index1+=8;
		index2 = def.indexOf('\"', index1);
		return def.substring(index1, index2);
	}
	/**Get "Filename" out of given String (from "<...>filename=\"<FILENAME>\"")*/
	protected static final String getFilename(final String def) {
         int index, index2 = 0;
         if ((def == null) || ((index2 = def.lastIndexOf("filename=\"")) == -1)) return null;
         index2+=10;
         if ((index = def.indexOf('\"', index2)) == -1) return null;
         // Backslashes become slashes so only the part after the last separator is kept, e.g.
         // "C:\dir\a.txt" gives "a.txt".
         final String filename = Convert.URLDecode(def.substring(index2, index)).replace('\\','/');
         if ((index = filename.lastIndexOf('/')) != -1) return filename.substring(index + 1);
         return filename;
    }
	/*getting*/
	/**get File-Object from Filename*/
	protected static final java.io.File getFile(final String def) {
		return new java.io.File(getFilename(def));
	}

	/**Cut CRLF|LF-Character-Sequence of InputStream*/
	protected static final boolean removeLineBreak(final ServletInputStream is) throws IOException {
		try {
			// When the first byte is not '-', exactly two bytes are consumed, e.g. CR LF; "--"
			// marks the closing boundary.
			if ((is.read() == '-') && (is.read() == '-')) return true;
			is.read();
			return false;
		} catch (Exception e) {
			throw new IOException("External(Upload).removeLineBreak: Error while Reading InputStream\n" + e);
		}
	}

	/**Get the multipart boundary string from the content-type header.*/
	protected static final String getBoundary(final HttpServletRequest req) {
		final String contentType = req.getContentType();
		if (contentType == null) return null;
		String boundary = null;
		// Everything after the last "boundary=" is the boundary.
		final int bindex = contentType.lastIndexOf("boundary=");
		// 9 is the length of "boundary=", so "multipart/form-data; boundary=xyz" yields "xyz".
		if (bindex != -1) boundary = contentType.substring(bindex + 9);
		return boundary;
	}
}
/*EOF*/
