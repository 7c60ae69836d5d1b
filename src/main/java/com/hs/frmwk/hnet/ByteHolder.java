/*
 * Marshals a single byte, with the byte length and capacity fixed at one; setCapacity has no
 * effect.
 */
package com.hs.frmwk.hnet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One byte.
 */
public class ByteHolder implements HNetMarshal {
	private byte value = 0;

	public ByteHolder() {
	}

	public ByteHolder(byte value) {
		this.value = value;
	}

	public int getByteLength() {
		return 1;
	}

	public int getCapacity() {
		return 1;
	}

	public void setCapacity(int capacity) {
	}

	public void marshal(OutputStream outputStream) {
		try {
			outputStream.write(value);
		} catch (IOException e) {
			throw new HNetException("Cannot write a byte.", e);
		}
	}

	public void unmarshal(InputStream inputStream) {
		try {
			int b = inputStream.read();
			// read returns -1 at the end of the stream; that case becomes an HNetException instead
			// of being stored as a byte.
			if (b < 0)
				throw new IOException("end of stream");
			value = (byte) b;
		} catch (IOException e) {
			throw new HNetException("Cannot read a byte.", e);
		}
	}

	public String toString() {
		// Shows the byte as a char, so a value of 65 prints as A.
		return String.valueOf((char) value);
	}
}
