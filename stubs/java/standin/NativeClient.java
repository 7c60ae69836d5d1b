/*
 * Stand-in, not product code: the native client library (hwsa) these machines lack.
 * stubs/native/hwsa.c forwards com.hs.bf.web.beans.Dispatcher.dispatch here. It reads the Param
 * vector by name, answers through Rules and appends the output Params in the order
 * HWSessionJNIImpl reads them; a file result is written to a temporary file whose path is handed
 * back.
 */
package standin;

import com.hs.bf.web.beans.Param;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class NativeClient {
	/** The calls whose first output is an int (a status, id or flag) and second the value. */
	static final String INT_FIRST = ",startProcessEx,createProcessInstance,getRelevantDataFileWithScope,getGlobalRelevantDataFile,"
			+ "getGlobalRelevantDataValue,getRelevantDataValueWithScope,";

	public static int dispatch(String uri, Class cb, Vector param, Vector accept) throws Exception {
		String rule = SoapEngine.ruleName(uri);
		Map inputs = new LinkedHashMap();
		for (int i = 0; i < param.size(); i++) {
			Param p = (Param) param.elementAt(i);
			inputs.put(p.getName(), p.getType() == java.io.InputStream.class ? (Object) p.getValue() : p.getStringValue());
		}
		Rules.print("hwsa", rule, inputs);
		int ack = Rules.ack(rule, inputs);
		if (ack != 0)
			return ack;

		byte[] recordSet = Rules.recordSet(rule, inputs);
		String value = Rules.answer(rule, inputs);
		Class returns = SoapEngine.returnType(uri);
		byte[] content = Rules.content(rule, inputs, recordSet);
		if (value == null && (returns == int.class || returns == long.class))
			value = String.valueOf(Rules.rowCount(recordSet));
		else if (value == null && returns == boolean.class)
			value = String.valueOf(Rules.rowCount(recordSet) > 0);
		else if (value == null && rule.startsWith("checkOut") && recordSet == null)
			value = Rules.user(inputs);
		else if (value == null)
			value = content == null ? "" : new String(content, "UTF-8");
		boolean file = Rules.isFile(rule) && !rule.equals("getTerminology");

		if (paged(inputs)) {
			add(accept, "QueryHandle", Rules.output(rule, inputs, "QueryHandle", recordSet));
			add(accept, "TotalPageCount", Rules.count("TotalPageCount", recordSet));
			add(accept, "TotalItemCount", Rules.count("TotalItemCount", recordSet));
			add(accept, "Result", file ? path(value) : value);
		} else if (INT_FIRST.indexOf("," + rule + ",") >= 0) {
			String first = rule.startsWith("start") || rule.startsWith("create") ? "ProcessID" : file ? "ExistFileFlag" : "ValueType";
			add(accept, first, Rules.output(rule, inputs, first, recordSet));
			add(accept, "Result", file ? path(value) : value);
		} else if (rule.equals("loginByWebService")) {
			add(accept, "SessionInfo", value);
			add(accept, "Message", Rules.output(rule, inputs, "Message", recordSet));
		} else if (rule.startsWith("checkOutOrg") || rule.startsWith("checkOutUserGroup")) {
			add(accept, "Result", value);
			// the reason code of the check-out, which the TCP host hands back as its ack
			add(accept, "Revision", String.valueOf(ack));
		} else if (rule.startsWith("getCurrentServerTime")) {
			add(accept, "ServerTime", Rules.output(rule, inputs, "ServerTime", recordSet));
		} else if (rule.startsWith("downloadApplication")) {
			add(accept, "FilePath", path(value));
			add(accept, "CheckOutUserID", Rules.user(inputs));
		} else if (rule.startsWith("getSystemFilePath")) {
			add(accept, "UserIniFilePath", path(Rules.ini("UserIniFilePath", inputs)));
			add(accept, "SystemIniFilePath", path(Rules.ini("SystemIniFilePath", inputs)));
		} else if (rule.equals("getTerminology")) {
			add(accept, "Locales", Rules.output(rule, inputs, "Locales", recordSet));
			add(accept, "Result", value);
		} else if (rule.startsWith("downloadProcess") || rule.equals("getDMServer")) {
			add(accept, "First", file ? path(value) : value);
			add(accept, "Second", file ? path(value) : value);
		} else {
			add(accept, "Result", file ? path(value) : value);
		}
		return 0;
	}

	/** A paged query: it names the page it wants. */
	static boolean paged(Map inputs) {
		return Rules.get(inputs, "RequestPageIndex") != null || Rules.get(inputs, "pageIndex") != null;
	}

	static void add(Vector accept, String name, String value) {
		Param p = new Param();
		p.setName(name);
		p.setValue(value);
		accept.addElement(p);
	}

	static String path(String content) throws Exception {
		return Rules.tempFile("_hwsa", content.getBytes("UTF-8")).getAbsolutePath();
	}
}
