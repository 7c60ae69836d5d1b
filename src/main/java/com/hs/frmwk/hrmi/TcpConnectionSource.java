package com.hs.frmwk.hrmi;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Opens sockets to the workflow server at one address.
 */
public class TcpConnectionSource {
	/** Connect and read time-out, in milliseconds. */
	static final int TIMEOUT = 60000;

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
		Socket socket = new Socket();
		socket.connect(new InetSocketAddress(host, port), TIMEOUT);
		socket.setSoTimeout(TIMEOUT);
		return socket;
	}

	public String toString() {
		return host + ":" + port;
	}
}
