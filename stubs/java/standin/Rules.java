/*
 * Stand-in, not product code: the one rule set of the hosts these machines lack (the workflow
 * server, the SOAP engine and the native client library). Each stand-in names the operation and
 * its inputs; the answers come from here.
 */
package standin;

import com.hs.bf.web.beans.HWFilter;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Rules {
	/** HWError.HW_INVALID_LICENSE_KEY: no licence is ever granted. */
	public static final int LICENCE_REFUSED = 1297;
	/** HWError.HW_NO_SUCH_USER: an empty user id. */
	public static final int NO_SUCH_USER = 3102;
	public static final String SERVER_ID = "0000001001";

	/** The lines the stand-ins printed, in order. */
	public static final List heard = java.util.Collections.synchronizedList(new ArrayList());

	/** The folder of the record sets. */
	public static File dataDir() {
		return new File("stubs/data");
	}

	/**
	 * Prints the request as one line: the host, the operation and its inputs.
	 */
	public static void print(String host, String operation, Map inputs) {
		StringBuffer line = new StringBuffer(operation);
		for (Iterator it = inputs.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			line.append(' ').append(e.getKey()).append('=').append(text(e.getValue()));
		}
		heard.add(line.toString());
		System.out.println("[" + host + "] " + line);
	}

	static String text(Object value) {
		if (value instanceof byte[])
			return utf8((byte[]) value);
		if (value instanceof File)
			return ((File) value).getPath();
		return String.valueOf(value);
	}

	public static boolean isLicence(String operation) {
		return operation.toLowerCase().indexOf("license") >= 0 || operation.toLowerCase().indexOf("licence") >= 0;
	}

	public static boolean isSignIn(String operation) {
		return operation.toLowerCase().startsWith("login");
	}

	/**
	 * The answer code: licence calls are refused, a sign-in with an empty user id is refused, all
	 * else succeeds.
	 */
	public static int ack(String operation, Map inputs) {
		if (isLicence(operation))
			return LICENCE_REFUSED;
		if (isSignIn(operation) && user(inputs).trim().length() == 0)
			return NO_SUCH_USER;
		return 0;
	}

	/** An input by its name, whatever the case of the name. */
	static Object get(Map inputs, String name) {
		for (Iterator it = inputs.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			if (name.equalsIgnoreCase((String) e.getKey()))
				return e.getValue();
		}
		return null;
	}

	/** The user a call names; a single sign-on names its user by its token. */
	public static String user(Map inputs) {
		String[] keys = { "loginID", "userID", "publicKey", "ssoToken", "SecurityID" };
		for (int i = 0; i < keys.length; i++) {
			if (get(inputs, keys[i]) != null)
				return text(get(inputs, keys[i]));
		}
		return "";
	}

	/**
	 * Session info of a sign-in, built from its inputs: the user, the server and a key derived
	 * from both.
	 */
	public static String sessionInfo(Map inputs) {
		String user = user(inputs);
		String ip = get(inputs, "serverIP") == null ? "127.0.0.1" : text(get(inputs, "serverIP"));
		String port = get(inputs, "serverPort") == null ? "7201" : text(get(inputs, "serverPort"));
		String key = Integer.toHexString((user + "@" + ip + ":" + port).hashCode());
		return "<SESSIONINFO KEY=\"" + key + "\" USERID=\"" + escape(user) + "\" SERVERID=\"" + SERVER_ID + "\" IP=\"" + ip
				+ "\" PORT=\"" + port + "\"/>";
	}

	/**
	 * The text a call hands back whatever the data: the session info of a sign-in, the host's
	 * clock, an encrypted string; null for other calls.
	 */
	public static String answer(String operation, Map inputs) {
		if (isSignIn(operation))
			return sessionInfo(inputs);
		if (operation.startsWith("getCurrentServerTime"))
			return serverTime();
		if (operation.equals("encryptString"))
			return encrypted(inputs);
		return null;
	}

	/** A temporary file that holds content, gone when the JVM ends. */
	public static File tempFile(String prefix, byte[] content) throws java.io.IOException {
		File file = File.createTempFile(prefix, ".tmp");
		file.deleteOnExit();
		java.io.OutputStream out = new java.io.FileOutputStream(file);
		out.write(content);
		out.close();
		return file;
	}

	/** The host's clock, as the server time calls give it. */
	public static String serverTime() {
		return new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date());
	}

	/**
	 * What an encryptString call hands back: its first text input, encrypted as the client
	 * library does.
	 */
	public static String encrypted(Map inputs) {
		for (Iterator it = inputs.values().iterator(); it.hasNext();) {
			Object value = it.next();
			if (value instanceof String)
				return com.hs.bf.hwsa.HWUtil.getEncryptString((String) value);
		}
		return "";
	}

	/**
	 * The filter among the inputs, or null.
	 */
	public static HWFilter filter(Map inputs) {
		for (Iterator it = inputs.values().iterator(); it.hasNext();) {
			Object value = it.next();
			String xml = value instanceof byte[] ? utf8((byte[]) value) : String.valueOf(value);
			if (xml.indexOf("<FILTER") >= 0) {
				HWFilter filter = new HWFilter(xml.getBytes());
				if (filter.getFilterElement() != null)
					return filter;
			}
		}
		return null;
	}

	/**
	 * The record set a call asks for: the file stubs/data/RECORD.xml of the filter's record (or of
	 * the input recordSetInfo, or HWXxx for an operation getXxx), with the rows that match the
	 * filter's conditions. Null when the call names no record set that is there.
	 */
	public static byte[] recordSet(String operation, Map inputs) {
		HWFilter filter = filter(inputs);
		String name = filter != null ? filter.getName() : null;
		if (name == null || name.length() == 0)
			name = get(inputs, "recordSetInfo") == null ? null : text(get(inputs, "recordSetInfo"));
		if (name == null && operation.startsWith("get"))
			name = "HW" + operation.substring(3);
		if (name == null || !new File(dataDir(), name + ".xml").isFile())
			return null;
		try {
			XMLResultSetImpl rs = new XMLResultSetImpl();
			rs.parse(new FileInputStream(new File(dataDir(), name + ".xml")));
			List rows = new ArrayList();
			for (int r = 0; r < rs.getRowCount(); r++) {
				if (matches(rs, r, filter))
					rows.add(new Integer(r));
			}
			StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?><HWRECORDSET NAME=\"" + rs.getProperty("NAME")
					+ "\" RECORD=\"" + rs.getProperty("RECORD") + "\"><HWRECBODY>");
			for (int i = 0; i < rows.size(); i++) {
				int r = ((Integer) rows.get(i)).intValue();
				xml.append('<').append(rs.getProperty("RECORD")).append('>');
				for (int f = 0; f < rs.getFieldCount(); f++) {
					String field = rs.getFieldName(f);
					xml.append('<').append(field).append('>').append(escape(rs.getFieldValueAt(r, f))).append("</").append(field).append('>');
				}
				xml.append("</").append(rs.getProperty("RECORD")).append('>');
			}
			xml.append("</HWRECBODY></HWRECORDSET>");
			return xml.toString().getBytes("UTF-8");
		} catch (Exception e) {
			throw new RuntimeException("Cannot read the record set " + name, e);
		}
	}

	/** The number of rows of a record set that recordSet made. */
	public static int rowCount(byte[] recordSet) {
		if (recordSet == null)
			return 0;
		String xml = utf8(recordSet);
		int record = xml.indexOf("RECORD=\"");
		String tag = "<" + xml.substring(record + 8, xml.indexOf('"', record + 8)) + ">";
		int count = 0;
		for (int i = xml.indexOf(tag); i >= 0; i = xml.indexOf(tag, i + 1))
			count++;
		return count;
	}

	/**
	 * A count output of a call by its name: 1 page when there are rows, the number of rows for the
	 * other counts (and the rows affected); null for other names.
	 */
	public static String count(String name, byte[] recordSet) {
		String lower = name.toLowerCase();
		boolean count = lower.indexOf("count") >= 0 || lower.indexOf("cnt") >= 0;
		if (lower.indexOf("page") >= 0 && count)
			return recordSet == null ? "0" : "1";
		return count || lower.indexOf("affected") >= 0 ? String.valueOf(rowCount(recordSet)) : null;
	}

	/**
	 * A row matches when every condition on one of its fields holds. Operators: =, !=, <>, <, >,
	 * <=, >=, IN ('a','b'), LIKE (% for any text). Conditions on other names, or with other
	 * operators, do not select rows.
	 */
	static boolean matches(XMLResultSetImpl rs, int row, HWFilter filter) {
		if (filter == null)
			return true;
		for (int i = 0; i < filter.getFilterItemCount(); i++) {
			String field = null;
			for (int f = 0; f < rs.getFieldCount(); f++) {
				if (rs.getFieldName(f).equalsIgnoreCase(filter.getFilterItemName(i)))
					field = rs.getFieldName(f);
			}
			if (field == null)
				continue;
			String value = rs.getFieldValueAt(row, field);
			String op = String.valueOf(filter.getFilterItemOperator(i)).trim().toUpperCase();
			String wanted = String.valueOf(filter.getFilterItemValue(i));
			int cmp = compare(value, wanted);
			boolean ok;
			if (op.equals("="))
				ok = cmp == 0;
			else if (op.equals("!=") || op.equals("<>"))
				ok = cmp != 0;
			else if (op.equals("<"))
				ok = cmp < 0;
			else if (op.equals(">"))
				ok = cmp > 0;
			else if (op.equals("<="))
				ok = cmp <= 0;
			else if (op.equals(">="))
				ok = cmp >= 0;
			else if (op.equals("IN"))
				ok = ("," + wanted.replaceAll("'", "").replaceAll(" ", "") + ",").indexOf("," + value + ",") >= 0;
			else if (op.equals("LIKE"))
				ok = value.matches(("\\Q" + wanted + "\\E").replaceAll("%", "\\\\E.*\\\\Q"));
			else
				ok = true;
			if (!ok)
				return false;
		}
		return true;
	}

	static int compare(String a, String b) {
		try {
			return Long.valueOf(a.trim()).compareTo(Long.valueOf(b.trim()));
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}

	static String escape(String s) {
		return s.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\"", "&quot;");
	}

	static String utf8(byte[] bytes) {
		try {
			return new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
