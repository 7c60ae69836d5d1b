package com.hs.frmwk.hrmi;

import java.io.IOException;
import java.net.Socket;

/**
 * Opens sockets to the workflow server at one address.
 */
public class TcpConnectionSource {
	private static boolean socketPoolEnabled = false;

	private String host;
	private int port;

	public TcpConnectionSource(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/**
	 * Kept for the callers, which all turn pooling off: every transport opens its own socket.
	 */
	public static void setSocketPoolEnabled(boolean enabled) {
		socketPoolEnabled = enabled;
	}

	public boolean isViaTcp() {
		return true;
	}

	public Socket openSocket() throws IOException {
		return new Socket(host, port);
	}

	public String toString() {
		return host + ":" + port;
	}
}
