package com.hs.frmwk.xml.soap.server;

/**
 * Thrown by a Dispatcher that cannot initialize or process a message.
 */
public class DispatchException extends Exception {
	public DispatchException(String message) {
		super(message);
	}
}
