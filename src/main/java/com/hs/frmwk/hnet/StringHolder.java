package com.hs.frmwk.hnet;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A String, sent as its UTF-8 bytes with a four-byte length before them (-1 for null).
 */
public class StringHolder implements HNetMarshal {
	private String value = null;
	private int capacity = -1;
	private boolean variableLength = true;

	public StringHolder(boolean variableLength) {
		this.variableLength = variableLength;
	}

	public StringHolder(String value, boolean variableLength) {
		this.value = value;
		this.variableLength = variableLength;
	}

	/**
	 * @param capacity the longest value the receiver expects; a longer one is still sent whole
	 */
	public StringHolder(String value, int capacity, boolean variableLength) {
		this.value = value;
		this.capacity = capacity;
		this.variableLength = variableLength;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getByteLength() {
		return 4 + (value == null ? 0 : value.getBytes(HNetFile.UTF8).length);
	}

	public int getCapacity() {
		return capacity;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public void marshal(OutputStream outputStream) {
		new ByteArrayHolder(value == null ? null : value.getBytes(HNetFile.UTF8), true).marshal(outputStream);
	}

	public void unmarshal(InputStream inputStream) {
		ByteArrayHolder bytes = new ByteArrayHolder(true);
		bytes.unmarshal(inputStream);
		value = bytes.getValue() == null ? null : new String(bytes.getValue(), HNetFile.UTF8);
	}

	public String toString() {
		return value;
	}
}
