/*
 * Marshals an int as four big-endian bytes through DataOutputStream and DataInputStream, so 1106
 * travels as 00 00 04 52. The byte length and capacity are fixed at four, and the other holders
 * and lists use this class for their lengths and counts.
 */
package com.hs.frmwk.hnet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An int, four bytes big-endian on the wire.
 */
public class IntHolder implements HNetMarshal {
	private int value = 0;

	public IntHolder() {
	}

	public IntHolder(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getByteLength() {
		return 4;
	}

	public int getCapacity() {
		return 4;
	}

	public void setCapacity(int capacity) {
	}

	public void marshal(OutputStream outputStream) {
		try {
			new DataOutputStream(outputStream).writeInt(value);
		} catch (IOException e) {
			throw new HNetException("Cannot write an int.", e);
		}
	}

	public void unmarshal(InputStream inputStream) {
		try {
			// readInt fails if fewer than four bytes remain, and that failure surfaces as an
			// HNetException.
			value = new DataInputStream(inputStream).readInt();
		} catch (IOException e) {
			throw new HNetException("Cannot read an int.", e);
		}
	}

	public String toString() {
		return String.valueOf(value);
	}
}
