package com.hs.frmwk.hrmi;

import com.hs.frmwk.hnet.ByteArrayHolder;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.transport.HNetTransport;

import java.net.ConnectException;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * Base of the client stubs: opens the transport of a call, reads the server's ack and headers,
 * and turns a failed exchange into an error ack.
 */
public class BfStubBase {
	static Logger logger = Logger.getLogger(BfStubBase.class);

	/** HWError.HW_NET_NOT_RESPOND: the server could not be reached. */
	static final int NET_NOT_RESPOND = 1106;
	/** HWError.HW_NET_RECV_ABORTED: the exchange broke off. */
	static final int NET_RECV_ABORTED = 1101;

	private TcpConnectionSource connectionSource = null;
	private HNetTransport transport = null;
	private int receivedAckValue = 0;
	private byte[] receivedProtocolBytes = null;
	private int actionOnException = 0;

	public void setConnectionSource(TcpConnectionSource connectionSource) {
		this.connectionSource = connectionSource;
	}

	public TcpConnectionSource getConnectionSource() {
		return connectionSource;
	}

	public void setActionOnException(int action) {
		actionOnException = action;
	}

	/**
	 * Opens a transport for one call; the ack of the previous call is forgotten.
	 */
	protected HNetTransport createTransport() throws Exception {
		receivedAckValue = 0;
		receivedProtocolBytes = null;
		transport = new HNetTransport(connectionSource.openSocket());
		return transport;
	}

	protected boolean isValidTransport(HNetTransport transport, String[] validServerMarks) {
		return transport != null && Arrays.asList(validServerMarks).contains(transport.getServerMark());
	}

	protected void receiveAck() {
		IntHolder ack = new IntHolder();
		ack.unmarshal(transport.getInputStream());
		receivedAckValue = ack.getValue();
	}

	protected void receiveHeaders() {
		ByteArrayHolder headers = new ByteArrayHolder(true);
		headers.unmarshal(transport.getInputStream());
		receivedProtocolBytes = headers.getValue();
	}

	public int getReceivedAckValue() {
		return receivedAckValue;
	}

	public byte[] getReceivedProtocolBytes() {
		return receivedProtocolBytes;
	}

	/**
	 * Logs the failure and sets the error ack that the call returns.
	 */
	protected void handleException(Exception e) {
		logger.error("HNet call to " + connectionSource + " failed", e);
		receivedAckValue = (e instanceof ConnectException) ? NET_NOT_RESPOND : NET_RECV_ABORTED;
	}

	protected void releaseTransport() {
		if (transport != null)
			transport.close();
		transport = null;
	}
}
