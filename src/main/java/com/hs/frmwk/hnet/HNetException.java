package com.hs.frmwk.hnet;

/**
 * An I/O failure while a value is marshalled or unmarshalled.
 */
public class HNetException extends RuntimeException {
	public HNetException(String message, Throwable cause) {
		super(message, cause);
	}
}
