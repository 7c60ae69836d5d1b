/*
 * Stand-in, not product code: the workflow server these machines lack. It listens on 127.0.0.1
 * (port from the first argument or the setting workflow.port, default 7201), reads HNet frames
 * with the project's own com.hs.frmwk.hnet classes and answers through Rules.
 */
package standin;

import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.ByteArrayHolder;
import com.hs.frmwk.hnet.ByteHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshal;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hnet.store.HNetFileStoreToFile;
import com.hs.frmwk.hnet.transport.HNetTransport;
import com.hs.frmwk.server.ServerConstants;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class WorkflowServer {
	private final ServerSocket serverSocket;
	private final Properties commands = new Properties();

	/**
	 * Binds 127.0.0.1:port; port 0 takes a free one.
	 */
	public WorkflowServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		FileInputStream in = new FileInputStream(new File(Rules.dataDir(), "commands.properties"));
		commands.load(in);
		in.close();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	/** Accepts connections on a daemon thread, one thread a connection. */
	public WorkflowServer start() {
		Thread accept = new Thread(new Runnable() {
			public void run() {
				while (!serverSocket.isClosed()) {
					try {
						final Socket socket = serverSocket.accept();
						Thread t = new Thread(new Runnable() {
							public void run() {
								handle(socket);
							}
						});
						t.setDaemon(true);
						t.start();
					} catch (IOException e) {
						// closed
					}
				}
			}
		});
		accept.setDaemon(true);
		accept.start();
		return this;
	}

	public void close() throws IOException {
		serverSocket.close();
	}

	void handle(Socket socket) {
		try {
			InputStream in = new BufferedInputStream(socket.getInputStream());
			OutputStream out = new BufferedOutputStream(socket.getOutputStream());
			new StringHolder(ServerConstants.VALID_SERVER_MARKS[0], true).marshal(out);
			out.flush();

			IntHolder commandId = new IntHolder();
			commandId.unmarshal(in);
			Map inputs = new LinkedHashMap();
			IntHolder count = new IntHolder();
			count.unmarshal(in);
			for (int i = 0; i < count.getValue(); i++) {
				String[] head = HNetTransport.readHead(in);
				inputs.put(head[0], value(decode(head[0], head[1], HNetTransport.readBytes(in))));
			}
			String operation = commands.getProperty(String.valueOf(commandId.getValue()), "command" + commandId.getValue());
			Rules.print("workflow", operation, inputs);

			int ack = Rules.ack(operation, inputs);
			new IntHolder(ack).marshal(out);
			new ByteArrayHolder(null, true).marshal(out);
			out.flush();

			// The caller may now ask for its output values, in one round or more, or hang up.
			byte[] recordSet = Rules.recordSet(operation, inputs);
			while (true) {
				IntHolder wanted = new IntHolder();
				try {
					wanted.unmarshal(in);
				} catch (RuntimeException eof) {
					return;
				}
				List names = new ArrayList();
				List values = new ArrayList();
				for (int i = 0; i < wanted.getValue(); i++) {
					String[] head = HNetTransport.readHead(in);
					HNetMarshal answer = ack == 0 ? answer(operation, inputs, head[0], head[1], recordSet) : null;
					if (answer != null) {
						names.add(head[0]);
						values.add(answer);
					}
				}
				HNetTransport.writeValues(out, names, values);
				out.flush();
			}
		} catch (Exception e) {
			System.out.println("[workflow] request failed: " + e);
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// closed
			}
		}
	}

	/**
	 * The value of one output the caller waits for, or null to leave it as it is.
	 */
	static HNetMarshal answer(String operation, Map inputs, String name, String className, byte[] recordSet) throws IOException {
		if (className.endsWith(".HNetFile") || className.endsWith(".HNetFileArrayList")) {
			byte[] content = name.toLowerCase().endsWith("ini") ? Rules.ini(name, inputs).getBytes("UTF-8") : Rules.content(operation, inputs,
					recordSet);
			if (content == null)
				return null;
			HNetFile file = new HNetFile(new HNetFileStoreToFile(Rules.tempFile("_workflow", content)), true);
			if (className.endsWith(".HNetFile"))
				return file;
			HNetFileArrayList files = new HNetFileArrayList((com.hs.frmwk.hrmi.BfStubBase) null, name);
			files.add(file);
			return files;
		}
		String value = Rules.output(operation, inputs, name, recordSet);
		if (value == null)
			return null;
		if (className.endsWith(".StringHolder"))
			return new StringHolder(value, true);
		if (className.endsWith(".IntHolder"))
			return new IntHolder(Integer.parseInt(value));
		if (className.endsWith(".BooleanHolder"))
			return new BooleanHolder(value.equals("1"), 4);
		return null;
	}

	/**
	 * Reads one value with the project's class of that name.
	 */
	static HNetMarshal decode(String name, String className, byte[] bytes) throws Exception {
		HNetMarshal value;
		if (className.endsWith(".StringHolder"))
			value = new StringHolder(true);
		else if (className.endsWith(".ByteArrayHolder"))
			value = new ByteArrayHolder(true);
		else if (className.endsWith(".BooleanHolder"))
			value = new BooleanHolder(bytes.length);
		else if (className.endsWith(".ByteHolder"))
			value = new ByteHolder();
		else if (className.endsWith(".HNetFile"))
			value = new HNetFile(true);
		else if (className.endsWith(".HNetMarshalArrayList"))
			value = new HNetMarshalArrayList(null);
		else if (className.endsWith(".HNetFileArrayList"))
			value = new HNetFileArrayList((com.hs.frmwk.hrmi.BfStubBase) null, name);
		else
			value = (HNetMarshal) Class.forName(className).newInstance();
		value.unmarshal(new ByteArrayInputStream(bytes));
		return value;
	}

	/** The plain Java value of a received holder, for the rules. */
	static Object value(HNetMarshal holder) {
		if (holder instanceof StringHolder)
			return ((StringHolder) holder).getValue();
		if (holder instanceof IntHolder)
			return new Integer(((IntHolder) holder).getValue());
		if (holder instanceof BooleanHolder)
			return Boolean.valueOf(((BooleanHolder) holder).getValue());
		if (holder instanceof ByteArrayHolder)
			return ((ByteArrayHolder) holder).getValue();
		if (holder instanceof HNetFile)
			return ((HNetFile) holder).isFile() ? (File) ((HNetFile) holder).getFileStore().getStorage() : null;
		return holder.toString();
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("workflow.port", "7201"));
		WorkflowServer server = new WorkflowServer(port).start();
		System.out.println("[workflow] stand-in listening on 127.0.0.1:" + server.getPort());
		Thread.currentThread().join();
	}
}
