package com.hs.bf.web.beans;

import java.io.Serializable;

/**
 * Holds an int that a session call returns through its argument.
 */
public class HWInteger implements Serializable {
	private int value = 0;

	public HWInteger() {
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
