package com.ralletra.string;

import java.io.OutputStream;
import java.io.Serializable;

/**
<p>To append to StringBuffer.</p>
*/
public class StringOutputStream extends OutputStream implements Serializable {

	/**
	<p>Version UID for Serializable.</p>
	**/
	private static final long serialVersionUID	= 20050815L;

	/**
	<p>String Buffer to write.</p>
	**/
	protected StringBuffer	buf		= null;

	/**
	<p>Construct Object and init buffer.</p>
	**/
	public StringOutputStream() {
		// The buffer is created once and never replaced, so text written before close() stays
		// readable.
		buf		= new StringBuffer();
	}

	/**
	<p>Convert this object into a String.</p>
	@return		String
	**/
	@Override
	public java.lang.String toString() {
		return buf.toString();
	}

	/**
	<p>Closing keeps the StringBuffer, so its text can still be read.</p>
	**/
	@Override
	public void close() {
	}

	/**
	<p>Overrides OutputStream Method write(byte[])</p>
	**/
	@Override
	public void write(byte[] pByte) {
		buf.append(Char.toCharArray(pByte));
	}

	/**
	<p>Overrides OutputStream Method write(byte[], int, int)</p>
	@exception	IndexOutOfBoundsException
	**/
	@Override
	public void write(byte[] pByte, int pOffset, int pLen) {

		// A null pByte throws NullPointerException here; the bounds are checked before any byte is
		// appended.
		if ((pOffset < 0) || (pLen < 0) || ((pOffset + pLen) > pByte.length)) {
		 	throw new IndexOutOfBoundsException("StringOutputStream.write: Parameters out of bounds.");
		}

		byte[] wByte	= new byte[pLen];

		// The slice is copied out first, so bytes outside pOffset..pOffset+pLen are never
		// converted.
		for (int i=0; i < pLen; i++) {
			wByte[i] = pByte[pOffset];
			pOffset++;
		}
		buf.append(Char.toCharArray(wByte));
	}

	/**
	<p>Overrides OutputStream Method write(int)</p>
	**/
	@Override
	public void write(int pInt) {
		buf.append((char) (pInt & 0xFF));
	}
}
