/*
 * Length-prefixed byte array: marshal writes an IntHolder length and then the bytes, and unmarshal
 * reads the length and then exactly that many bytes. StringHolder builds its UTF-8 strings on this
 * class. A null array and an empty one differ on the wire, as -1 and 0.
 */
package com.hs.frmwk.hnet;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bytes with a four-byte length before them; a null array is sent as length -1.
 */
public class ByteArrayHolder implements HNetMarshal {
	private byte[] value = null;
	private boolean variableLength = true;

	public ByteArrayHolder(boolean variableLength) {
		this.variableLength = variableLength;
	}

	/**
	 * @param variableLength kept for the callers; every array is sent with its length
	 */
	public ByteArrayHolder(byte[] value, boolean variableLength) {
		this.value = value;
		this.variableLength = variableLength;
	}

	public byte[] getValue() {
		return value;
	}

	public void setValue(byte[] value) {
		this.value = value;
	}

	public int getByteLength() {
		// Counts the four length bytes too, so a 10-byte array gives 14 and null gives 4.
		return 4 + (value == null ? 0 : value.length);
	}

	public int getCapacity() {
		return value == null ? 0 : value.length;
	}

	/**
	 * Does nothing, because the length always comes from the array itself.
	 */
	public void setCapacity(int capacity) {
	}

	public void marshal(OutputStream outputStream) {
		new IntHolder(value == null ? -1 : value.length).marshal(outputStream);
		try {
			if (value != null)
				outputStream.write(value);
		} catch (IOException e) {
			throw new HNetException("Cannot write bytes.", e);
		}
	}

	public void unmarshal(InputStream inputStream) {
		IntHolder length = new IntHolder();
		length.unmarshal(inputStream);
		// A negative length, such as the -1 that marshal writes for null, restores null without
		// reading further bytes.
		if (length.getValue() < 0) {
			value = null;
			return;
		}
		value = new byte[length.getValue()];
		try {
			// readFully keeps reading until the array is full and raises an HNetException if the
			// stream ends first.
			new DataInputStream(inputStream).readFully(value);
		} catch (IOException e) {
			throw new HNetException("Cannot read bytes.", e);
		}
	}

	public String toString() {
		return value == null ? "null" : new String(value, HNetFile.UTF8);
	}
}
