package com.hs.frmwk.xml.soap;

/**
 * Thrown by the router when a SOAP request cannot be dispatched.
 */
public class SoapException extends Exception {
	public SoapException(String message) {
		super(message);
	}
}
