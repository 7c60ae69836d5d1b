package com.hs.bf.web.beans;

import java.io.Serializable;

/**
 * Holds a String that a session call returns through its argument.
 */
public class HWString implements Serializable {
	private String value = null;

	public HWString() {
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String toString() {
		return value;
	}
}
