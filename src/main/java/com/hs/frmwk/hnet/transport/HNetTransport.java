package com.hs.frmwk.hnet.transport;

import com.hs.frmwk.hnet.ByteArrayHolder;
import com.hs.frmwk.hnet.HNetMarshal;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * One exchange with the workflow server over a socket.
 * <p>
 * On connect the server sends its mark (a string). A request is the command id, the number of
 * values, and for each value its name, its class name, its byte length and its bytes. The server
 * answers with an ack (an int) and headers (length-prefixed protocol bytes). receiveAll then sends
 * the names and class names of the values the caller waits for, and the server answers with
 * values laid out as in a request; each fills the value added under its name, and the others are
 * skipped. Ints and lengths are four bytes big-endian.
 */
public class HNetTransport {
	private Socket socket;
	private InputStream in;
	private OutputStream out;
	private String serverMark;
	private int commandId = 0;
	private List names = new ArrayList();
	private HNetMarshalArrayList params = new HNetMarshalArrayList(null);

	public HNetTransport(Socket socket) throws IOException {
		this.socket = socket;
		in = new BufferedInputStream(socket.getInputStream());
		out = new BufferedOutputStream(socket.getOutputStream());
		StringHolder mark = new StringHolder(true);
		mark.unmarshal(in);
		serverMark = mark.getValue();
	}

	public String getServerMark() {
		return serverMark;
	}

	public InputStream getInputStream() {
		return in;
	}

	public void setCommandId(int commandId) {
		this.commandId = commandId;
	}

	public void add(String name, HNetMarshal value) {
		names.add(name);
		params.add(value);
	}

	public void clearParams() {
		names.clear();
		params.clear();
	}

	public HNetMarshalArrayList getParamList() {
		return params;
	}

	public int getParamCount() {
		return params.size();
	}

	/**
	 * Sends the command id and every value added so far.
	 */
	public void sendAll(boolean flush) throws IOException {
		new IntHolder(commandId).marshal(out);
		writeValues(out, names, params);
		if (flush)
			out.flush();
	}

	/**
	 * Asks for the values added since the last clearParams and fills them from the answer.
	 */
	public void receiveAll() throws IOException {
		new IntHolder(names.size()).marshal(out);
		for (int i = 0; i < names.size(); i++) {
			new StringHolder((String) names.get(i), true).marshal(out);
			new StringHolder(params.get(i).getClass().getName(), true).marshal(out);
		}
		out.flush();

		IntHolder count = new IntHolder();
		count.unmarshal(in);
		for (int i = 0; i < count.getValue(); i++) {
			String[] head = readHead(in);
			byte[] bytes = readBytes(in);
			int index = names.indexOf(head[0]);
			if (index >= 0)
				((HNetMarshal) params.get(index)).unmarshal(new ByteArrayInputStream(bytes));
		}
	}

	/**
	 * Writes the count of values, then each value's name, class name and length-prefixed bytes.
	 */
	public static void writeValues(OutputStream out, List names, List values) {
		new IntHolder(values.size()).marshal(out);
		for (int i = 0; i < values.size(); i++) {
			HNetMarshal value = (HNetMarshal) values.get(i);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			value.marshal(bytes);
			new StringHolder((String) names.get(i), true).marshal(out);
			new StringHolder(value.getClass().getName(), true).marshal(out);
			new ByteArrayHolder(bytes.toByteArray(), true).marshal(out);
		}
	}

	/**
	 * Reads the name and class name that stand before a value.
	 */
	public static String[] readHead(InputStream in) {
		StringHolder name = new StringHolder(true);
		name.unmarshal(in);
		StringHolder className = new StringHolder(true);
		className.unmarshal(in);
		return new String[] { name.getValue(), className.getValue() };
	}

	/**
	 * Reads the length-prefixed bytes of a value.
	 */
	public static byte[] readBytes(InputStream in) {
		ByteArrayHolder bytes = new ByteArrayHolder(true);
		bytes.unmarshal(in);
		return bytes.getValue();
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
