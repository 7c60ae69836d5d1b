/*
 * Marshals a boolean into a byte count chosen at construction. That count is reported as both the
 * byte length and the capacity, so setCapacity changes how many bytes are written and read.
 */
package com.hs.frmwk.hnet;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A boolean, sent as a big-endian 1 or 0 of the given byte size.
 */
public class BooleanHolder implements HNetMarshal {
	private boolean value = false;
	private int size = 4;

	public BooleanHolder(int size) {
		this.size = size;
	}

	public BooleanHolder(boolean value, int size) {
		this.value = value;
		this.size = size;
	}

	public boolean getValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	public int getByteLength() {
		return size;
	}

	public int getCapacity() {
		return size;
	}

	public void setCapacity(int capacity) {
		size = capacity;
	}

	public void marshal(OutputStream outputStream) {
		byte[] bytes = new byte[size];
		// True sets only the last byte, so with size 4 the wire carries 00 00 00 01; a size of 0
		// writes nothing.
		if (value && size > 0)
			bytes[size - 1] = 1;
		try {
			outputStream.write(bytes);
		} catch (IOException e) {
			throw new HNetException("Cannot write a boolean.", e);
		}
	}

	public void unmarshal(InputStream inputStream) {
		byte[] bytes = new byte[size];
		try {
			new DataInputStream(inputStream).readFully(bytes);
		} catch (IOException e) {
			throw new HNetException("Cannot read a boolean.", e);
		}
		value = false;
		// Any nonzero byte in any position reads as true, not only a 1 in the last byte.
		for (int i = 0; i < size; i++)
			value |= bytes[i] != 0;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
