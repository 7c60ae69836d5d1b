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

	/** The paged queries answered so far (their inputs), by the handles they were answered with. */
	static final Map queries = java.util.Collections.synchronizedMap(new java.util.HashMap());

	/** The folder of the record sets. */
	public static File dataDir() {
		return new File("stubs/data");
	}

	/**
	 * Prints the request as one line: the host, the operation and its inputs.
	 */
	public static void print(String host, String operation, Map inputs) {
		String line = request(operation, inputs);
		heard.add(line);
		System.out.println("[" + host + "] " + line);
	}

	/** The request as one line: the operation and its inputs. */
	static String request(String operation, Map inputs) {
		StringBuffer line = new StringBuffer(operation);
		for (Iterator it = inputs.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			line.append(' ').append(e.getKey()).append('=').append(text(e.getValue()));
		}
		return line.toString();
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
	 * The answer code: licence calls (and calls for a licence record set) are refused, a sign-in
	 * with an empty user id is refused, all else succeeds.
	 */
	public static int ack(String operation, Map inputs) {
		if (isLicence(operation) || isLicence(String.valueOf(recordSetName(operation, inputs))))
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

	/** The first of the named inputs that is there, as text; "" when none is. */
	static String first(Map inputs, String[] names) {
		for (int i = 0; i < names.length; i++) {
			if (get(inputs, names[i]) != null)
				return text(get(inputs, names[i]));
		}
		return "";
	}

	/** The USERID of session info. */
	static final java.util.regex.Pattern SESSION_USER = java.util.regex.Pattern.compile("<SESSIONINFO [^>]*USERID=\"([^\"]*)\"");

	/**
	 * The user a call names; a single sign-on names its user by its token. A call that names no
	 * user acts for the USERID of its session info.
	 */
	public static String user(Map inputs) {
		String user = first(inputs, new String[] { "loginID", "userID", "publicKey", "ssoToken", "SecurityID" });
		for (Iterator it = inputs.values().iterator(); user.length() == 0 && it.hasNext();) {
			java.util.regex.Matcher m = SESSION_USER.matcher(text(it.next()));
			if (m.find())
				user = m.group(1);
		}
		return user;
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
	 * clock, an encrypted string, the script user (the LOGINID of the SCRIPT row of
	 * stubs/data/HWSSOLists.xml); null for other calls.
	 */
	public static String answer(String operation, Map inputs) {
		if (isSignIn(operation))
			return sessionInfo(inputs);
		if (operation.startsWith("getCurrentServerTime"))
			return serverTime(java.util.TimeZone.getDefault());
		if (operation.equals("encryptString"))
			return encrypted(inputs);
		if (operation.equals("getScriptUser")) {
			XMLResultSetImpl rs = data("HWSSOLists");
			for (int r = 0; r < rs.getRowCount(); r++) {
				if (rs.getFieldValueAt(r, "NAME").equals("SCRIPT"))
					return rs.getFieldValueAt(r, "LOGINID");
			}
			return "";
		}
		return null;
	}

	/**
	 * A call whose result is a file: a download, a ...File record set, the authorities of
	 * folders, LDAP objects, the terminology.
	 */
	public static boolean isFile(String operation) {
		return operation.startsWith("download") || operation.matches(".*File(MIME|WithScope)?")
				|| ",getAuthorities,getMultipleUserAuthInFolder,getLDAPObjects,getTerminology,".indexOf("," + operation + ",") >= 0;
	}

	/**
	 * The content of a file a call hands back: its record set, or the value of the relevant data
	 * it names; else, for a call whose result is a file, the request as print shows it. Null for
	 * other calls.
	 */
	public static byte[] content(String operation, Map inputs, byte[] recordSet) throws UnsupportedEncodingException {
		if (recordSet != null)
			return recordSet;
		String data = output(operation, inputs, "Value", recordSet);
		if (data == null && !isFile(operation))
			return null;
		return (data != null ? data : request(operation, inputs)).getBytes("UTF-8");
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

	/** The host's clock, as the server time calls give it, in a zone. */
	public static String serverTime(java.util.TimeZone zone) {
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		format.setTimeZone(zone);
		return format.format(new java.util.Date());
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
	 * The value of a named output of a call that its record set does not hold, computed from the
	 * call's inputs and stubs/data: counts, the session and user of a sign-in, the user a
	 * check-out is granted to, the host's clock, the caller's locale, the handle of a paged query,
	 * the id of a new process, the value and type of relevant data and whether what the call asks
	 * for is there. Null where neither decides it.
	 */
	public static String output(String operation, Map inputs, String name, byte[] recordSet) {
		String lower = name.toLowerCase();
		boolean relevant = operation.indexOf("RelevantData") >= 0;
		String[] datum = relevant ? relevantData(operation, inputs) : null;
		if (count(name, recordSet) != null)
			return count(name, recordSet);
		if (isSignIn(operation) && (lower.equals("sessionkey") || lower.equals("sessioninfo")))
			return sessionInfo(inputs);
		if (isSignIn(operation) && (lower.equals("userid") || lower.equals("message")) || lower.startsWith("checkout") && lower.endsWith("userid"))
			return user(inputs);
		// the HNet and native clients read the clock as GMT
		if (lower.equals("servertime"))
			return serverTime(java.util.TimeZone.getTimeZone("GMT"));
		if (lower.equals("locales"))
			return first(inputs, new String[] { "languageID" });
		if (lower.endsWith("handle"))
			return queryHandle(inputs);
		if ((lower.equals("processid") || lower.equals("procid")) && (operation.startsWith("create") || operation.startsWith("start")))
			return processID(inputs);
		if (lower.startsWith("exist"))
			return (relevant ? datum != null : rowCount(recordSet) > 0) ? "1" : "0";
		if (datum != null && lower.endsWith("type"))
			return datum[1];
		if (datum != null && lower.endsWith("value"))
			return datum[0];
		return null;
	}

	/**
	 * The relevant data a call names, as its value and type: the row of stubs/data/HWRelData.xml
	 * with the call's process id and name (of HWGRelData.xml with its name, for global relevant
	 * data). The type is the character code of VALUETYPE, 0 where the data has none. Null when
	 * there is no such row.
	 */
	static String[] relevantData(String operation, Map inputs) {
		boolean global = operation.indexOf("Global") >= 0;
		String process = first(inputs, new String[] { "procID", "processID" });
		String name = first(inputs, new String[] { "rlvntDataName", "gRlvntDataName", "name" });
		XMLResultSetImpl rs = data(global ? "HWGRelData" : "HWRelData");
		for (int r = 0; r < rs.getRowCount(); r++) {
			if (rs.getFieldValueAt(r, "NAME").equals(name) && (global || rs.getFieldValueAt(r, "PROCESSID").equals(process))) {
				String type = global ? "" : rs.getFieldValueAt(r, "VALUETYPE");
				return new String[] { rs.getFieldValueAt(r, "VALUE"), String.valueOf(type.length() == 0 ? 0 : (int) type.charAt(0)) };
			}
		}
		return null;
	}

	/**
	 * The id of the process a create or start call makes: the ProcessID (or id of a process
	 * started by its id; arg2 on the SOAP port) it passes when that is one, else one past the
	 * highest of stubs/data/HWProcesses.xml.
	 */
	static String processID(Map inputs) {
		String passed = first(inputs, new String[] { "ProcessID", "userDefineID", "arg2" });
		if (passed.matches("[1-9][0-9]*"))
			return passed;
		XMLResultSetImpl rs = data("HWProcesses");
		int highest = 0;
		for (int r = 0; r < rs.getRowCount(); r++)
			highest = Math.max(highest, Integer.parseInt(rs.getFieldValueAt(r, "PROCESSID")));
		return String.valueOf(highest + 1);
	}

	/** The handle a call passes for a paged query; "" when it passes none. */
	static String handle(Map inputs) {
		return first(inputs, new String[] { "queryHandle", "fileHandle" });
	}

	/**
	 * The handle of a paged query, which names it: a later page asked for by that handle alone
	 * gets the rows of the same query.
	 */
	static synchronized String queryHandle(Map inputs) {
		if (filter(inputs) == null && queries.containsKey(handle(inputs)))
			return handle(inputs);
		String handle = "Q" + (queries.size() + 1);
		queries.put(handle, inputs);
		return handle;
	}

	/**
	 * The INI file a call hands back: the user's, or the system's with the server of
	 * stubs/data/HWServers.xml.
	 */
	public static String ini(String name, Map inputs) {
		if (name.toLowerCase().indexOf("system") < 0)
			return "[USER]\nUSERID=" + user(inputs) + "\n";
		XMLResultSetImpl rs = data("HWServers");
		StringBuffer ini = new StringBuffer("[SYSTEM]\n");
		for (int f = 0; f < rs.getFieldCount(); f++)
			ini.append(rs.getFieldName(f)).append('=').append(rs.getFieldValueAt(0, f)).append('\n');
		return ini.toString();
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
	 * filter's conditions; a start call without a filter gets the work items of the process it
	 * starts. Null when the call names no record set that is there.
	 */
	public static byte[] recordSet(String operation, Map inputs) {
		if (filter(inputs) == null && queries.containsKey(handle(inputs)))
			inputs = (Map) queries.get(handle(inputs));
		HWFilter filter = filter(inputs);
		if (filter == null && operation.startsWith("start")) {
			filter = new HWFilter();
			filter.addFilter("PROCESSID", "=", processID(inputs));
		}
		String name = recordSetName(operation, inputs);
		if (name == null || !new File(dataDir(), name + ".xml").isFile())
			return null;
		try {
			XMLResultSetImpl rs = data(name);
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
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/** The name of the record set a call asks for (see recordSet), or null. */
	static String recordSetName(String operation, Map inputs) {
		HWFilter filter = filter(inputs);
		String name = filter != null ? filter.getName() : null;
		if (name == null || name.length() == 0)
			name = get(inputs, "recordSetInfo") == null ? null : text(get(inputs, "recordSetInfo"));
		if (name == null && operation.startsWith("get"))
			name = "HW" + operation.substring(3);
		if (name == null && operation.startsWith("start"))
			name = "HWWorkitems";
		return name;
	}

	/** The record set of the file stubs/data/NAME.xml. */
	static XMLResultSetImpl data(String name) {
		try {
			XMLResultSetImpl rs = new XMLResultSetImpl();
			rs.parse(new FileInputStream(new File(dataDir(), name + ".xml")));
			return rs;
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
	 * other counts (records, items, and the rows affected); null for other names.
	 */
	public static String count(String name, byte[] recordSet) {
		String lower = name.toLowerCase();
		boolean count = lower.indexOf("count") >= 0 || lower.indexOf("cnt") >= 0;
		if (lower.indexOf("page") >= 0 && count && lower.indexOf("record") < 0)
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
