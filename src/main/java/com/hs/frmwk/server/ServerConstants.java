package com.hs.frmwk.server;

/**
 * Constants shared with the workflow server.
 */
public class ServerConstants {
	/**
	 * Marks of the servers a client stub may talk to; the first is this protocol's.
	 */
	public static final String[] VALID_SERVER_MARKS = { "HNET1" };
}
