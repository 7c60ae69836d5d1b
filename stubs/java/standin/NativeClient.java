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
		String xml = recordSet == null ? "" : new String(recordSet, "UTF-8");
		String value = Rules.answer(rule, inputs);
		if (value == null && (rule.equals("getTotalRecordCount") || rule.equals("getMaxRecordsetSize")))
			value = String.valueOf(Rules.rowCount(recordSet));
		else if (value == null && rule.startsWith("checkOut") && recordSet == null)
			value = Rules.user(inputs);
		else if (value == null)
			value = xml;
		boolean file = rule.endsWith("File") || rule.endsWith("FileWithScope") || rule.startsWith("download")
				|| rule.startsWith("getSystemFilePath");

		if (paged(inputs)) {
			add(accept, "QueryHandle", "H" + Integer.toHexString(xml.hashCode()));
			add(accept, "TotalPageCount", Rules.count("TotalPageCount", recordSet));
			add(accept, "TotalItemCount", Rules.count("TotalItemCount", recordSet));
			add(accept, "Result", file ? path(value) : value);
		} else if (INT_FIRST.indexOf("," + rule + ",") >= 0) {
			add(accept, "Status", "1");
			add(accept, "Result", file ? path(value) : value);
		} else if (rule.equals("loginByWebService")) {
			add(accept, "SessionInfo", value);
			add(accept, "Message", "");
		} else if (rule.startsWith("checkOutOrg") || rule.startsWith("checkOutUserGroup")) {
			add(accept, "Result", value);
			add(accept, "Revision", "1");
		} else if (rule.startsWith("downloadApplication")) {
			add(accept, "FilePath", path(value));
			add(accept, "CheckOutUserID", Rules.user(inputs));
		} else if (rule.startsWith("downloadProcess") || rule.startsWith("getSystemFilePath") || rule.equals("getDMServer")
				|| rule.equals("getTerminology")) {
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
