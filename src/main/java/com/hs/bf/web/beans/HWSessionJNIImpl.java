/*
 * Exposes the workflow server's functions to Java through one Dispatcher. Most methods follow the
 * same steps: they put their arguments into a Vector of named Param objects, call dispatch or
 * dispatch2 with a server function name such as "BizLogin", that Vector and an empty output
 * Vector, and then read the results from the output Vector by position. A return code of 0 means
 * success; any other code becomes an HWException carrying that code, except where a method lets
 * specific codes through. Results come back as strings, ints, booleans, Dates, Files built from a
 * returned path, or ByteArrayInputStreams over a returned byte array, and some methods also write
 * into holder objects the caller passes in. Before building its parameters, each method hands the
 * encoding stored in this instance to Param through a static call. When debug logging is on, log
 * lines mark the start of a call and its elapsed time, both measured from one shared timestamp
 * field.
 */
package com.hs.bf.web.beans;

import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Vector;

import org.apache.log4j.Logger;
import java.util.Date;

public class HWSessionJNIImpl implements HWSession {

	/**
	 * Class-wide log4j logger. Profiling lines and the parameter dump in rejectWorkitem are only
	 * produced when its debug level is enabled, so with debug off those calls cost only the level
	 * check.
	 */
	static Logger logger = Logger.getLogger(HWSessionJNIImpl.class);

	/**
	 * Encoding name handed to Param before each dispatch. It stays null until setEncodingType is
	 * called, and null is then passed on unchanged to Param.setEncodingType.
	 */
	private String strEncode = null;

	/**
	 * The one Dispatcher used by every remote call of this instance. It is created in the
	 * constructor and this class never reassigns it.
	 */
	protected Dispatcher disp = null;

	/**
	 * Start time in milliseconds, written by startProfiling and read by endProfiling. One field
	 * serves all methods, so a nested start overwrites it: getProcesses starts, then
	 * getFilteredXMLInputStream starts again, and getProcesses' END line measures from the inner
	 * start.
	 */
	long t;

	/**
	 * Creates the Dispatcher up front so no method needs a null check. No server address is given
	 * here; the login calls send ServerIP and ServerPort themselves as parameters.
	 */
	public HWSessionJNIImpl() {
		disp = new Dispatcher();
	}

	/**
	 * Logs "JNI_<name> START" and stores the current time, but only when debug is enabled. With
	 * debug off, t keeps whatever value it had before.
	 */
	void startProfiling(String s) {
		if (logger.isDebugEnabled()) {
			logger.debug("JNI_" + s + " START");
			t = System.currentTimeMillis();
		}
	}

	/**
	 * Logs the milliseconds since the latest startProfiling. For example, a START at time 1000 and
	 * this call at 1250 log "JNI_logIn END 250". Methods that throw on a nonzero code leave before
	 * they reach this call, so a failed call logs a START with no matching END.
	 */
	void endProfiling(String s) {
		if (logger.isDebugEnabled()) {
			logger.debug("JNI_" + s + " END " + (System.currentTimeMillis() - t));
		}
	}

	/**
	 * Takes effect from the next remote call on, because every method reads the value through
	 * getEncodingType just before it builds its Params.
	 */
	public void setEncodingType(String strEncode) {
		this.strEncode = strEncode;
	}

	public String getEncodingType() {
		return strEncode;
	}

	/**
	 * Sends only a "path" parameter and reads nothing back. The return code is the only result.
	 */
	public void setSALogPath(String path) throws HWException {
		startProfiling("setSALogPath");

		int res = 0;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		// Param's encoding is set through a static call, so it must happen before the Params below
		// are created. Most methods in this class repeat this as their first step.
		Param.setEncodingType(getEncodingType());
		in.addElement(new Param("path", path));

		// dispatch2 fills the output Vector and returns a status. This method ignores the output
		// and checks only the status.
		res = disp.dispatch2("BizSetSALogPath", Param.class, in, out);

		if (0 != res) {
			throw new HWException(res);
		}

		endProfiling("setSALogPath");
	}

	/**
	 * Convenience form that passes a new HWString. Any existing-session info that the full logIn
	 * stores for codes 3108 or 3112 is therefore lost to the caller, who only gets the exception.
	 */
	public String logIn(String ip, int port, String usrID, String pwd,
			boolean isFors) throws HWException {
		return logIn(ip, port, usrID, pwd, isFors, new HWString());
	}

	public String logIn(String ip, int port, String usrID, String pwd,
			boolean isFors, HWString oldSessionInfo) throws HWException {
		startProfiling("logIn");

		int res = 0;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		// Starts as the empty string, so a successful login that returns no output gives the
		// caller "" rather than null.
		String strSessionInfoXML = "";

		Param.setEncodingType(getEncodingType());
		// No session info is sent, only the server address and credentials. The session info XML
		// comes back as the first output.
		in.addElement(new Param("ServerIP", ip));
		in.addElement(new Param("ServerPort", port));
		in.addElement(new Param("UserID", usrID));
		in.addElement(new Param("Password", pwd));
		in.addElement(new Param("ForceLogin", isFors));

		// Login uses dispatch rather than dispatch2. checkUserPassword, changePassword, updateSSO,
		// updateScriptUser, updateUserInfo, synchronizeLDAP, testExtServer and getLDAPObjects do
		// the same.
		res = disp.dispatch("BizLogin", Param.class, in, out);

		// Codes 3108 and 3112 hand back the session info of an existing login
		if ((3108 == res || 3112 == res)
				&& 0 < out.size()) {
			oldSessionInfo.setValue(((Param) out.elementAt(0)).getNormalStringValue());
		}

		// For 3108 or 3112 the holder was filled just above, and the code still reaches the throw
		// below. The caller therefore gets both the earlier session info in oldSessionInfo and an
		// HWException carrying that code.
		if (0 == res) {
			if (0 < out.size()) {
				strSessionInfoXML = ((Param) out.elementAt(0)).getNormalStringValue();
			}

			endProfiling("logIn");
			return strSessionInfoXML;

		} else {
			throw new HWException(res);
		}
	}

	/**
	 * Same steps as logIn, with one extra BrowserIP parameter sent between ServerPort and UserID,
	 * and the server function BizLoginWeb.
	 */
	public String logInWeb(String ip, int port, String browserIp, String usrID,
			String pwd, boolean isFors, HWString oldSessionInfo) throws HWException {
		startProfiling("logInWeb");

		int res = 0;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		// Empty-string default as in logIn, so success with no output returns "".
		String strSessionInfoXML = "";

		Param.setEncodingType(getEncodingType());
		in.addElement(new Param("ServerIP", ip));
		in.addElement(new Param("ServerPort", port));
		in.addElement(new Param("BrowserIP", browserIp));
		in.addElement(new Param("UserID", usrID));
		in.addElement(new Param("Password", pwd));
		in.addElement(new Param("ForceLogin", isFors));

		res = disp.dispatch("BizLoginWeb", Param.class, in, out);

		// Codes 3108 and 3112 hand back the session info of an existing login
		if ((3108 == res || 3112 == res)
				&& 0 < out.size()) {
			// As in logIn, the holder is filled for 3108 or 3112, and then those codes still throw
			// below.
			oldSessionInfo.setValue(((Param) out.elementAt(0)).getNormalStringValue());
		}

		if (0 == res) {
			if (0 < out.size()) {
				strSessionInfoXML = ((Param) out.elementAt(0)).getNormalStringValue();
			}

			endProfiling("logInWeb");
			return strSessionInfoXML;

		} else {
			throw new HWException(res);
		}
	}

	/**
	 * Returns a two-element array taken from the first two outputs. If fewer than two outputs come
	 * back, both entries stay null. No ForceLogin flag is sent and no code gets special handling,
	 * so every nonzero code throws.
	 */
	public String[] logInByWebService(String ip, int port, String usrID, String pwd)
			throws HWException {
		startProfiling("logInByWebService");

		int res = 0;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		String[] rsInfo = new String[2];

		Param.setEncodingType(getEncodingType());
		in.addElement(new Param("ServerIP", ip));
		in.addElement(new Param("ServerPort", port));
		in.addElement(new Param("UserID", usrID));
		in.addElement(new Param("Password", pwd));

		res = disp.dispatch("BizLoginByWebService", Param.class, in, out);

		if (0 == res) {
			// Both entries are read only when at least two outputs exist. A single output leaves
			// both slots null rather than filling only the first.
			if (1 < out.size()) {
				rsInfo[0] = ((Param) out.elementAt(0)).getNormalStringValue();
				rsInfo[1] = ((Param) out.elementAt(1)).getNormalStringValue();
			}

			endProfiling("logInByWebService");

			return rsInfo;
		} else {
			throw new HWException(res);
		}
	}

	/**
	 * Sends the session info XML so the server can end that session. Nothing is read back.
	 */
	public void logOut(String szSessionInfoXML) throws HWException {
		startProfiling("logOut");

		int res = 0;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		Param.setEncodingType(getEncodingType());
		in.addElement(new Param("SessionInfoXML", szSessionInfoXML));

		res = disp.dispatch2("BizLogout", Param.class, in, out);

		if (0 != res) {
			throw new HWException(res);
		}

		endProfiling("logOut");
	}

	/**
	 * Unlike logIn and logInWeb, codes 3108 and 3112 do not throw here. The holder gets the
	 * existing session info and the method returns normally with an empty string.
	 */
	public String loginBySSO(String serverIp, int serverPort,
			String browserIp, String category, String securityId, boolean forceLogin,
			HWString hwOldSessionInfo) throws HWException {
		startProfiling("loginBySSO");

		int res;

		// Stays "" for 3108, 3112, and a success with no output. Only code 0 with at least one
		// output returns real session info.
		String sessionInfo = "";

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		// The SSO credentials are a category and a security ID plus the browser address. No user
		// ID or password is sent.
		Param.setEncodingType(getEncodingType());

		in.addElement(new Param("serverIP", serverIp));
		in.addElement(new Param("serverPort", serverPort));
		in.addElement(new Param("BrowserIP", browserIp));
		in.addElement(new Param("Category", category));
		in.addElement(new Param("SecurityID", securityId));
		in.addElement(new Param("forceLogin", forceLogin));

		res = disp.dispatch2("BizLoginBySSO", Param.class, in, out);

		// Codes 3108 and 3112 hand back the session info of an existing login
		if (3108 == res || 3112 == res) {
			// Reached only for 3108 or 3112. The output is copied into the caller's holder, and
			// sessionInfo stays empty for the return.
			if (0 < out.size()) {
				hwOldSessionInfo.setValue(((Param) out.elementAt(0))
						.getNormalStringValue());
			}
		} else if (0 == res) {
			if (0 < out.size()) {
				sessionInfo = ((Param) out.elementAt(0)).getNormalStringValue();
			}
		} else {
			// Every code other than 0, 3108 and 3112 ends the call with an exception. Profiling is
			// not closed on this path.
			throw new HWException(res);
		}

		endProfiling("loginBySSO");

		return sessionInfo;
	}

	/**
	 * Non-paged process query. The shared filtered-XML helper sends the session and filter bytes
	 * and wraps the first output's bytes as the stream.
	 */
	public InputStream getProcesses(String szSessionInfoXML,
			byte[] szFilterXMLBytes) throws HWException {
		startProfiling("getProcesses");

		InputStream r = getFilteredXMLInputStream("BizGetProcesses", szSessionInfoXML,
				szFilterXMLBytes);

		endProfiling("getProcesses");
		return r;
	}

	/**
	 * Paged query. The handle, page size, requested page and the last known page count go in. The
	 * server's handle, page count, item count and page data come back at output positions 0 to 3.
	 */
	public InputStream getProcessesEx(String sessionInfo, byte[] filterXMLBytes,
			HWQueryHandle queryHandle, int itemCountInPage, int pageIndex,
			HWInteger refPageCount, HWInteger refItemCount) throws HWException {
		startProfiling("getProcessesEx");

		int res;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		Param p = null;

		Param.setEncodingType(getEncodingType());

		in.addElement(new Param("SessionInfoXML", sessionInfo));
		in.addElement(new Param("filterXML", filterXMLBytes));
		// The handle is sent as currently held. It is only replaced below when it is the empty
		// string, so a handle obtained for page 1 is reused when the caller asks for later pages.
		in.addElement(new Param("QueryHandle", queryHandle.getQueryHandle()));
		in.addElement(new Param("ItemCountInPage", itemCountInPage));
		in.addElement(new Param("RequestPageIndex", pageIndex));
		// refPageCount is both input and output. Its current value is sent here and then
		// overwritten with the server's count.
		in.addElement(new Param("TotalPageCount", refPageCount.getValue()));

		res = disp.dispatch2("BizGetProcessesEx", Param.class, in, out);

		if (0 == res) {
			// All four outputs are read only when more than three came back. With fewer, both
			// holders keep their previous values and the handle is unchanged.
			if (3 < out.size()) {
				// Only an empty handle is replaced. A first call with handle "" stores the
				// server's handle string; a second call with that handle keeps it and only updates
				// the counts.
				if ("".equals(queryHandle.getQueryHandle())) {
					queryHandle.setQueryHandle(((Param) out.elementAt(0)).getStringValue());
				}
				refPageCount.setValue(((Param) out.elementAt(1)).getIntValue());
				refItemCount.setValue(((Param) out.elementAt(2)).getIntValue());
				p = (Param) out.elementAt(3);
			}

			endProfiling("getProcessEx");
			// The page data is the raw byte value of output 3, wrapped without copying or parsing.
			return new ByteArrayInputStream(p.getValue());
		} else {
			throw new HWException(res);
		}
	}

	/**
	 * Same paged exchange as getProcessesEx plus a RequestXML flag from bReturnFileName. The
	 * fourth output is read as a path string and returned as a File; nothing is opened or checked
	 * on disk.
	 */
	public File getProcessesExFile(String sessionInfo, byte[] filterXMLBytes,
			HWQueryHandle queryHandle, int itemCountInPage, int pageIndex,
			boolean bReturnFileName, HWInteger refPageCount, HWInteger refItemCount)
			throws HWException {
		startProfiling("getProcessesExFile");

		int res;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		Param p = null;

		Param.setEncodingType(getEncodingType());

		in.addElement(new Param("SessionInfoXML", sessionInfo));
		in.addElement(new Param("filterXML", filterXMLBytes));
		in.addElement(new Param("QueryHandle", queryHandle.getQueryHandle()));
		in.addElement(new Param("ItemCountInPage", itemCountInPage));
		in.addElement(new Param("RequestPageIndex", pageIndex));
		// bReturnFileName is sent under the name "RequestXML". The server decides what the
		// returned path points to.
		in.addElement(new Param("RequestXML", bReturnFileName));
		in.addElement(new Param("TotalPageCount", refPageCount.getValue()));

		res = disp.dispatch2("BizGetProcessesExFile", Param.class, in, out);

		if (0 == res) {
			if (3 < out.size()) {
				if ("".equals(queryHandle.getQueryHandle())) {
					queryHandle.setQueryHandle(((Param) out.elementAt(0)).getStringValue());
				}
				refPageCount.setValue(((Param) out.elementAt(1)).getIntValue());
				refItemCount.setValue(((Param) out.elementAt(2)).getIntValue());
				p = (Param) out.elementAt(3);
			}

			endProfiling("getProcessesExFile");
			// new File only wraps the path string, so a path that does not exist still gives a
			// File object.
			return new File(p.getStringValue());
		} else {
			throw new HWException(res);
		}
	}

	/**
	 * Sends the session and a user ID under "szUsrID", and wraps the first output's bytes as the
	 * result.
	 */
	public InputStream getSurrogaters(String sessionInfo, String userID)
			throws HWException {
		startProfiling("getSurrogaters");

		int res;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		Param p = null;

		Param.setEncodingType(getEncodingType());

		in.addElement(new Param("SessionInfoXML", sessionInfo));
		in.addElement(new Param("szUsrID", userID));

		res = disp.dispatch2("BizGetSurrogaters", Param.class, in, out);

		if (0 == res) {
			if (0 < out.size()) {
				p = (Param) out.elementAt(0);
			}

			endProfiling("getSurrogaters");
			return new ByteArrayInputStream(p.getValue());
		} else {
			throw new HWException(res);
		}
	}

	/**
	 * Folder list through the shared filtered-XML helper; the server function is BizGetFolders.
	 */
	public InputStream getFolders(String szSessionInfoXML, byte[] szFilterXMLBytes)
			throws HWException {
		startProfiling("getFolders");

		InputStream r = getFilteredXMLInputStream("BizGetFolders", szSessionInfoXML,
				szFilterXMLBytes);

		endProfiling("getFolders");
		return r;
	}

	/**
	 * Process definition list through the shared filtered-XML helper.
	 */
	public InputStream getProcessDefinitions(String szSessionInfoXML,
			byte[] szFilterXMLBytes) throws HWException {
		startProfiling("getProcessDefinitions");
		InputStream r = getFilteredXMLInputStream("BizGetProcessDefinitions",
				szSessionInfoXML, szFilterXMLBytes);
		endProfiling("getProcessDefinitions");
		return r;
	}

	/**
	 * Same paged protocol as getProcessesEx, aimed at BizGetProcessDefinitionsEx. The holders and
	 * the handle follow the same update rules.
	 */
	public InputStream getProcessDefinitionsEx(String sessionInfo,
			byte[] filterXMLBytes, HWQueryHandle queryHandle, int itemCountInPage,
			int pageIndex, HWInteger refPageCount, HWInteger refItemCount)
			throws HWException {
		startProfiling("getProcessDefinitionsEx");

		int res;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		Param p = null;

		Param.setEncodingType(getEncodingType());

		in.addElement(new Param("SessionInfoXML", sessionInfo));
		in.addElement(new Param("filterXML", filterXMLBytes));
		in.addElement(new Param("QueryHandle", queryHandle.getQueryHandle()));
		in.addElement(new Param("ItemCountInPage", itemCountInPage));
		in.addElement(new Param("RequestPageIndex", pageIndex));
		in.addElement(new Param("TotalPageCount", refPageCount.getValue()));

		res = disp.dispatch2("BizGetProcessDefinitionsEx", Param.class, in, out);

		if (0 == res) {
			if (3 < out.size()) {
				// As with processes, only an empty handle is replaced by the server's handle from
				// output 0.
				if ("".equals(queryHandle.getQueryHandle())) {
					queryHandle.setQueryHandle(((Param) out.elementAt(0)).getStringValue());
				}
				refPageCount.setValue(((Param) out.elementAt(1)).getIntValue());
				refItemCount.setValue(((Param) out.elementAt(2)).getIntValue());
				p = (Param) out.elementAt(3);
			}

			endProfiling("getProcessDefinitionsEx");
			return new ByteArrayInputStream(p.getValue());
		} else {
			throw new HWException(res);
		}
	}

	/**
	 * File form of the paged definition query. Output 3 is a path string turned into a File.
	 */
	public File getProcessDefinitionsExFile(String sessionInfo,
			byte[] filterXMLBytes, HWQueryHandle queryHandle, int itemCountInPage,
			int pageIndex, boolean bReturnFileName, HWInteger refPageCount,
			HWInteger refItemCount) throws HWException {
		startProfiling("getProcessDefinitionsExFile");

		int res;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		Param p = null;

		Param.setEncodingType(getEncodingType());

		in.addElement(new Param("SessionInfoXML", sessionInfo));
		in.addElement(new Param("filterXML", filterXMLBytes));
		in.addElement(new Param("QueryHandle", queryHandle.getQueryHandle()));
		in.addElement(new Param("ItemCountInPage", itemCountInPage));
		in.addElement(new Param("RequestPageIndex", pageIndex));
		// The same boolean, named bReturnFileName here, travels as "RequestXML", as in the other
		// ...ExFile methods.
		in.addElement(new Param("RequestXML", bReturnFileName));
		in.addElement(new Param("TotalPageCount", refPageCount.getValue()));

		res = disp.dispatch2("BizGetProcessDefinitionsExFile", Param.class, in, out);

		if (0 == res) {
			if (3 < out.size()) {
				if ("".equals(queryHandle.getQueryHandle())) {
					queryHandle.setQueryHandle(((Param) out.elementAt(0)).getStringValue());
				}
				refPageCount.setValue(((Param) out.elementAt(1)).getIntValue());
				refItemCount.setValue(((Param) out.elementAt(2)).getIntValue());
				p = (Param) out.elementAt(3);
			}

			endProfiling("getProcessDefinitionsExFile");
			return new File(p.getStringValue());
		} else {
			throw new HWException(res);
		}
	}

	/**
	 * Overload without an alternative process key. It passes null for that key, so the server
	 * receives a null AlternativeKey parameter.
	 */
	public InputStream startProcess(String szSessionInfoXML, String szDefServerID,
			int nDefID, String szProcessName, boolean bUrgent, boolean bUsePassword,
			int nIFId, int nAFId, String szDescription, byte[] szVariableXMLBytes,
			String[] szVariableFileNameArr, byte[] szAttachListXMLBytes,
			String[] szAttachFileNameArr, boolean needWorkitem, HWInteger refProcessId)
			throws HWException {
		return startProcess(szSessionInfoXML, szDefServerID, nDefID, szProcessName,
				bUrgent, bUsePassword, nIFId, nAFId, szDescription, null,
				szVariableXMLBytes, szVariableFileNameArr, szAttachListXMLBytes,
				szAttachFileNameArr, needWorkitem, refProcessId);
	}

	/**
	 * Starts a process from a definition. Variable and attachment file name arrays are turned into
	 * FILES path lists; the new process ID goes into refProcessId and the work item data, if asked
	 * for, comes back as a stream.
	 */
	public InputStream startProcess(String sessionInfo, String defServerId,
			int defId, String processName, boolean bUrgent, boolean bUsePassword,
			int nIFId, int nAFId, String szDescription, String alternativeProcessKey,
			byte[] szVariableXMLBytes, String[] szVariableFileNameArr,
			byte[] szAttachListXMLBytes, String[] szAttachFileNameArr,
			boolean needWorkitem, HWInteger refProcessId) throws HWException {
		startProfiling("startProcess");

		int res;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		Param p = null;

		// The file lists are built before any Param is created. A null or empty array yields an
		// empty data set whose bytes are still sent.
		SimpleXMLDataSet variableDS = toFilesXML(szVariableFileNameArr);
		SimpleXMLDataSet attachDS = toFilesXML(szAttachFileNameArr);

		Param.setEncodingType(getEncodingType());

		in.addElement(new Param("SessionInfoXML", sessionInfo));
		in.addElement(new Param("DefServerID", defServerId));
		in.addElement(new Param("DefinitionID", defId));
		in.addElement(new Param("ProcessName", processName));
		in.addElement(new Param("Urgent", bUrgent));
		in.addElement(new Param("UsePassword", bUsePassword));
		in.addElement(new Param("InstanceFolderID", nIFId));
		in.addElement(new Param("ArchiveFolderID", nAFId));
		in.addElement(new Param("Description", szDescription));
		// alternativeProcessKey is passed as given, null included, under the name
		// "AlternativeKey".
		in.addElement(new Param("AlternativeKey", alternativeProcessKey));

		// Variable XML bytes and their file list travel as a pair, as do the attachment XML and
		// its file list below.
		in.addElement(new Param("VariableXML", szVariableXMLBytes));
		in.addElement(new Param("VariableFileNames", variableDS.toByteArray()));
		in.addElement(new Param("AttachXML", szAttachListXMLBytes));
		in.addElement(new Param("AttachFileNames", attachDS.toByteArray()));

		in.addElement(new Param("NeedWorkitem", needWorkitem));

		res = disp.dispatch2("BizStartProcessEx", Param.class, in, out);

		// Output 0 is the new process ID and output 1 the work item data. Both are read only when
		// at least two outputs came back.
		if (0 == res) {
			if (1 < out.size()) {
				refProcessId.setValue(((Param) out.elementAt(0)).getIntValue());
				p = (Param) out.elementAt(1);
			}
			endProfiling("startProcess");
			// The stream is returned only when the caller asked for the work item. Otherwise null
			// is returned even if output 1 held data.
			if (needWorkitem) {
				return new ByteArrayInputStream(p.getValue());
			} else {
				return null;
			}
		} else {
			throw new HWException(res);
		}
	}

	/**
	 * Non-paged work item list through the shared filtered-XML helper.
	 */
	public InputStream getWorkitems(String szSessionInfoXML, byte[] szFilterXMLBytes)
			throws HWException {
		startProfiling("getWorkitems");

		InputStream r = getFilteredXMLInputStream("BizGetWorkitems", szSessionInfoXML,
				szFilterXMLBytes);

		endProfiling("getWorkitems");
		return r;
	}

	/**
	 * Paged work item query with the same four-output layout (handle, page count, item count,
	 * data) as the other ...Ex methods.
	 */
	public InputStream getWorkitemsEx(String sessionInfo, byte[] filterXMLBytes,
			HWQueryHandle queryHandle, int itemCountInPage, int pageIndex,
			HWInteger refPageCount, HWInteger refItemCount) throws HWException {
		startProfiling("getWorkitemsEx");

		int res;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		Param p = null;

		Param.setEncodingType(getEncodingType());

		in.addElement(new Param("SessionInfoXML", sessionInfo));
		in.addElement(new Param("filterXML", filterXMLBytes));
		in.addElement(new Param("QueryHandle", queryHandle.getQueryHandle()));
		in.addElement(new Param("ItemCountInPage", itemCountInPage));
		in.addElement(new Param("RequestPageIndex", pageIndex));
		in.addElement(new Param("TotalPageCount", refPageCount.getValue()));

		res = disp.dispatch2("BizGetWorkitemsEx", Param.class, in, out);

		if (0 == res) {
			if (3 < out.size()) {
				// The first page sets the handle; later pages keep it, so the server sees the same
				// handle throughout one paged run.
				if ("".equals(queryHandle.getQueryHandle())) {
					queryHandle.setQueryHandle(((Param) out.elementAt(0)).getStringValue());
				}
				refPageCount.setValue(((Param) out.elementAt(1)).getIntValue());
				refItemCount.setValue(((Param) out.elementAt(2)).getIntValue());
				p = (Param) out.elementAt(3);
			}

			endProfiling("getWorkitemsEx");
			return new ByteArrayInputStream(p.getValue());
		} else {
			throw new HWException(res);
		}
	}

	/**
	 * File form of the paged work item query. Output 3 is turned into a File without checking it.
	 */
	public File getWorkitemsExFile(String sessionInfo, byte[] filterXMLBytes,
			HWQueryHandle queryHandle, int itemCountInPage, int pageIndex,
			boolean bReturnFileName, HWInteger refPageCount, HWInteger refItemCount)
			throws HWException {
		startProfiling("getWorkitemsExFile");

		int res;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		Param p = null;

		Param.setEncodingType(getEncodingType());

		in.addElement(new Param("SessionInfoXML", sessionInfo));
		in.addElement(new Param("filterXML", filterXMLBytes));
		in.addElement(new Param("QueryHandle", queryHandle.getQueryHandle()));
		in.addElement(new Param("ItemCountInPage", itemCountInPage));
		in.addElement(new Param("RequestPageIndex", pageIndex));
		// Same RequestXML flag as the other ...ExFile queries, taken from bReturnFileName.
		in.addElement(new Param("RequestXML", bReturnFileName));
		in.addElement(new Param("TotalPageCount", refPageCount.getValue()));

		res = disp.dispatch2("BizGetWorkitemsExFile", Param.class, in, out);

		if (0 == res) {
			if (3 < out.size()) {
				if ("".equals(queryHandle.getQueryHandle())) {
					queryHandle.setQueryHandle(((Param) out.elementAt(0)).getStringValue());
				}
				refPageCount.setValue(((Param) out.elementAt(1)).getIntValue());
				refItemCount.setValue(((Param) out.elementAt(2)).getIntValue());
				p = (Param) out.elementAt(3);
			}

			endProfiling("getWorkitemsExFile");
			return new File(p.getStringValue());
		} else {
			throw new HWException(res);
		}
	}



	/**
	 * Forwards a work item to another user. The target is given by its business unit ID (sent as
	 * "UserServerID") and user ID, and the item by server, process, activity and work item
	 * sequence.
	 */
	public void forwardWorkitem(String sessionInfo, String srvID, int prcsID, int actvtySequence,
		int wrkitmSequence, String usrBsnunitID, String usrID) throws HWException
		{
		startProfiling("forwardWorkitem");
		// Raw Vectors without type parameters are used from here on. Their elements are still
		// Params and are cast when read.
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ServerID", srvID));
		parms.addElement(new Param("ProcessID", prcsID));
		parms.addElement(new Param("ActivitySequence", actvtySequence));
		parms.addElement(new Param("WorkitemSequence", wrkitmSequence));
		parms.addElement(new Param("UserServerID", usrBsnunitID));
		parms.addElement(new Param("UserID", usrID));

		// Only the return code matters; nothing is read from the results Vector.
		int retval = disp.dispatch2("BizForwardWorkitem", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("forwardWorkItem");
		return;
		}

	/**
	 * Work item responses are looked up by server, process and work item sequence only; no
	 * activity sequence is sent.
	 */
	public InputStream getWorkitemResponses(String sessionInfo, String srvID, int prcsID,
		int wrkitmSequence) throws HWException
		{
		startProfiling("getWorkitemResponses");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ServerID", srvID));
		parms.addElement(new Param("ProcessID", prcsID));
		parms.addElement(new Param("WorkitemSequence", wrkitmSequence));

		int retval = disp.dispatch2("BizGetWorkitemResponses", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		Param result = null;
		// With no output, result stays null before the stream is built below.
		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getWorkitemResponses");
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	/**
	 * Checks out a work item. With forceCheckout set, the ForceCheckOut parameter asks the server
	 * to take the item even if someone holds it. The user text that comes back is copied into
	 * outUser.
	 */
	public void checkOutWorkitem(String sessionInfo, String srvID, int prcsID, int wrkitmSequence,
		boolean forceCheckout, HWString outUser) throws HWException
		{
		startProfiling("checkOutWorkitem");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Param result = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ServerID", srvID));
		parms.addElement(new Param("ProcessID", prcsID));
		parms.addElement(new Param("WorkitemSequence", wrkitmSequence));
		parms.addElement(new Param("ForceCheckOut", forceCheckout));

		// The return code is saved but not checked until after the output has been copied, which
		// is what lets outUser be filled on failure too.
		int retval = disp.dispatch2("BizCheckOutWorkitem", Param.class, parms, rslts);

		// the returned user is passed on even when the check-out fails
		if (0 < rslts.size())
			{
			// The user text is taken with Param.toString(). Only the first output is read.
			result = (Param) rslts.elementAt(0);
			outUser.setValue(result.toString());
			}

		if (retval != 0)
			throw new HWException(retval);

		endProfiling("checkOutWorkitem");
		return;
		}

	/**
	 * Check-in counterpart of checkOutWorkitem, with the same four identifying parameters. Nothing
	 * is read back.
	 */
	public void checkInWorkitem(String sessionInfo, String srvID, int prcsID, int wrkitmSequence)
		throws HWException
		{
		startProfiling("checkInWorkitem");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ServerID", srvID));
		parms.addElement(new Param("ProcessID", prcsID));
		parms.addElement(new Param("WorkitemSequence", wrkitmSequence));

		int retval = disp.dispatch2("BizCheckInWorkitem", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("chckInWorkitem");
		return;
		}

	/**
	 * Returns the check-out user data as a stream over the first output's bytes rather than as
	 * text.
	 */
	public InputStream getWorkitemCheckOutUser(String sessionInfo, String srvID, int prcsID,
		int wrkitmSequence) throws HWException
		{
		startProfiling("getWorkitemCheckOutUser");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ServerID", srvID));
		parms.addElement(new Param("ProcessID", prcsID));
		parms.addElement(new Param("WorkitemSequence", wrkitmSequence));

		int retval = disp.dispatch2("BizGetWorkitemCheckOutUser", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		Param result = null;
		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getWorkitemCheckOutUser");
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	/**
	 * Sends server, process, activity and work item sequence so the server updates that item's
	 * start date. Nothing is read back.
	 */
	public void updateWorkitemStartDate(String sessionInfo, String srvID, int prcsID,
		int actvtySequence, int wrkitmSequence) throws HWException
		{
		startProfiling("updateWorkitemStartDate");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ServerID", srvID));
		parms.addElement(new Param("ProcessID", prcsID));
		parms.addElement(new Param("ActivitySequence", actvtySequence));
		parms.addElement(new Param("WorkitemSequence", wrkitmSequence));

		int retval = disp.dispatch2("BizUpdateWorkitemStartDate", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("updateWorkitemStartDate");
		return;
		}

	/**
	 * User list through the shared filtered-XML helper.
	 */
	public InputStream getUsers(String sessionInfo, byte[] filterXML) throws HWException
		{
		startProfiling("getUsers");
		InputStream in = getFilteredXMLInputStream("BizGetUsers", sessionInfo, filterXML);
		endProfiling("getUsers");
		return in;
		}

	/**
	 * Department list through the shared filtered-XML helper.
	 */
	public InputStream getDepartments(String sessionInfo, byte[] filterXML) throws HWException
		{
		startProfiling("getDepartments");
		InputStream in = getFilteredXMLInputStream("BizGetDepartments", sessionInfo, filterXML);
		endProfiling("getDepartments");
		return in;
		}

	/**
	 * Check-out list through the shared filtered-XML helper.
	 */
	public InputStream getCheckOutList(String sessionInfo, byte[] filterXML) throws HWException
		{
		startProfiling("getCheckOutList");
		InputStream in = getFilteredXMLInputStream("BizGetCheckOutList", sessionInfo, filterXML);
		endProfiling("getCheckOutList");
		return in;
		}

	/**
	 * Group list through the shared filtered-XML helper.
	 */
	public InputStream getGroups(String sessionInfo, byte[] filterXML) throws HWException
		{
		startProfiling("getGroups");
		InputStream in = getFilteredXMLInputStream("BizGetGroups", sessionInfo, filterXML);
		endProfiling("getGroups");
		return in;
		}

	/**
	 * Reports its outcome only through the return code: 0 returns normally and any other code
	 * throws. checkType, hierarchyID and checkUser are sent unchanged.
	 */
	public void checkDuplicateInHierarchy(String sessionInfo, int checkType, String hierarchyID,
		String checkUser) throws HWException
		{
		startProfiling("checkDuplicateInHierarchy");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("CHeckType", checkType));
		parms.addElement(new Param("HierarchyID", hierarchyID));
		parms.addElement(new Param("CheckUserID", checkUser));

		int retval = disp.dispatch2("BizCheckDuplicateInHierarchy", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("checkDupUserInHierarchy");
		}

	/**
	 * Checks out the organization under a root hierarchy ID, which is sent as "departmentID".
	 * Output 0 holds the data and output 1 an int that goes into resultCode. A zero-length result
	 * is returned as null, not as an empty stream.
	 */
	public InputStream checkOutOrg(String sessionInfo, boolean forceCheckout, String rootHierarchyID,
			HWInteger resultCode) throws HWException
		{
		startProfiling("checkOutOrg");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Param result = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ForceCheckOut", forceCheckout));
		parms.addElement(new Param("departmentID", rootHierarchyID));

		int retval = disp.dispatch2("BizCheckOutOrg", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		// Both outputs are read once any output exists. The int code comes from the second output.
		if (0 < rslts.size())
			{
			result = (Param) rslts.elementAt(0);
			resultCode.setValue(((Param)rslts.elementAt(1)).getIntValue());
			}

		endProfiling("checkOutOrg");
		ByteArrayInputStream in = new ByteArrayInputStream(result.getValue());
		// available() on a ByteArrayInputStream is the number of bytes left, so a 0-byte value
		// returns null and any non-empty value returns the stream.
		if (in.available() > 0)
			return in;
		else
			return null;
		}

	/**
	 * Check-in counterpart of checkOutOrg, keyed by the same root ID sent as "departmentID".
	 */
	public void checkInOrg(String sessionInfo, String rootHierarchyID) throws HWException
		{
		startProfiling("checkInOrg");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("departmentID", rootHierarchyID));

		int retval = disp.dispatch2("BizCheckInOrg", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("checkInOrg");
		}

	/**
	 * Returns the first output as a Date, or null when the call succeeds with no output.
	 */
	public Date getCurrentServerTime(String sessionInfo) throws HWException
		{
		startProfiling("getCurrentServerTime");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Date resultDate = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));

		int retval = disp.dispatch2("BizGetCurrentServerTime", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		if (0 < rslts.size())
			{
			Param result = (Param) rslts.elementAt(0);
			// The Date conversion is done by Param.getDateValue; this method does no parsing
			// itself.
			resultDate = result.getDateValue();
			}

		endProfiling("getCurrentServerTime");
		return resultDate;
		}

	/**
	 * Same shape as getCurrentServerTime, aimed at BizGetCurrentServerTimeEx; it also returns null
	 * when there is no output.
	 */
	public Date getCurrentServerTimeEx(String sessionInfo) throws HWException
		{
		startProfiling("getCurrentServerTimeEx");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Date resultDate = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));

		int retval = disp.dispatch2("BizGetCurrentServerTimeEx", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		if (0 < rslts.size())
			{
			Param result = (Param) rslts.elementAt(0);
			resultDate = result.getDateValue();
			}

		endProfiling("getCurrentServerTimeEx");
		return resultDate;
		}

	public InputStream getJobTitles(String sessionInfo) throws HWException
		{
		startProfiling("getJobTitles");
		// Only the session is sent; the shared simple helper returns the first output as a stream.
		InputStream in = getSimpleXMLInputStream("BizGetJobTitles", sessionInfo);
		endProfiling("getJobTitles");
		return in;
		}

	public InputStream getServers(String sessionInfo) throws HWException
		{
		startProfiling("getServers");
		// Server list through the session-only helper.
		InputStream in = getSimpleXMLInputStream("BizGetServers", sessionInfo);
		endProfiling("getServers");
		return in;
		}

	/**
	 * Queue errors in a date range. The two Date objects go straight into Params named FromDate
	 * and ToDate.
	 */
	public InputStream getQueueErrors(String sessionInfo, Date fromDate, Date toDate)
		throws HWException
		{
		startProfiling("getQueueErrors");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("FromDate", fromDate));
		parms.addElement(new Param("ToDate", toDate));

		int retval = disp.dispatch2("BizGetQueueErrors", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		Param result = null;
		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getQueueErrors");
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	/**
	 * Folder members for one folder, given by the folder server ID (passed as srvName) and folder
	 * ID.
	 */
	public InputStream getFolderMembers(String sessionInfo, String srvName, int folID)
		throws HWException
		{
		startProfiling("getFolderMembers");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("FolderServerID", srvName));
		parms.addElement(new Param("FolderID", folID));

		int retval = disp.dispatch2("BizGetFolderMembers", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		Param result = null;
		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getFlderMembers");
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	/**
	 * Filter-based overload. It goes through the shared helper with a different server function,
	 * BizGetFolderMembersByFilter, from the ID-based form.
	 */
	public InputStream getFolderMembers(String sessionInfo, byte[] filterXML) throws HWException
		{
		startProfiling("getFolderMembers");
		InputStream in = getFilteredXMLInputStream("BizGetFolderMembersByFilter", sessionInfo,
			filterXML);
		endProfiling("getFolderMembers");
		return in;
		}

	/**
	 * Verifies the password for the current session.
	 */
	public boolean checkUserPassword(String sessionInfo, String pwd) throws HWException
		{
		startProfiling("checkUserPassword");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		boolean result = false;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("password", pwd));

		int retval = disp.dispatch("BizCheckUserPassword", Param.class, parms, rslts);
		// The result is true only when the code is 0, and any other code throws just after. The
		// method therefore returns true or throws; it never returns false.
		if (retval == 0)
			result = true;

		if (retval != 0)
			throw new HWException(retval);

		endProfiling("checkUserPassword");
		return result;
		}

	/**
	 * Calendars within a date range, returned as a stream over the first output.
	 */
	public InputStream getCalendars(String sessionInfo, Date fromDate, Date toDate)
		throws HWException
		{
		startProfiling("getCalendars");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Param result = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("FromDate", fromDate));
		parms.addElement(new Param("ToDate", toDate));

		int retval = disp.dispatch2("BizGetCalendars", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getCalendars");
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	/**
	 * Calendars of one member within a date range. The member ID is sent as "MemberID" along with
	 * the two dates.
	 */
	public InputStream getMemberCalendars(String sessionInfo, String calMemberID, Date fromDate,
		Date toDate) throws HWException
		{
		startProfiling("getMemberCalendars");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Param result = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("MemberID", calMemberID));
		parms.addElement(new Param("FromDate", fromDate));
		parms.addElement(new Param("ToDate", toDate));

		int retval = disp.dispatch2("BizGetMemberCalendars", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getCalendars");
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	/**
	 * Calendar header for one member; no dates are sent.
	 */
	public InputStream getCalendarHead(String sessionInfo, String calMemberID) throws HWException
		{
		startProfiling("getCalendarHead");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Param result = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("MemberID", calMemberID));

		int retval = disp.dispatch2("BizGetCalendarHead", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getCalendarHead");
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	/**
	 * Deletes the calendar of the given member. Nothing is read back.
	 */
	public void deleteCalendar(String sessionInfo, String calMemberID) throws HWException
		{
		startProfiling("deleteCalendar");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("MemberID", calMemberID));

		int retval = disp.dispatch2("BizDeleteCalendar", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("deleteCalendars");
		}

	/**
	 * Copies one member's calendar to another. Source and target IDs travel as SourceMemberID and
	 * TargetMemberID.
	 */
	public void copyCalendar(String sessionInfo, String srcCalMemberID, String targetCalMemberID)
		throws HWException
		{
		startProfiling("copyCalendar");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("SourceMemberID", srcCalMemberID));
		parms.addElement(new Param("TargetMemberID", targetCalMemberID));

		int retval = disp.dispatch2("BizCopyCalendar", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("copyCalendars");
		}

	/**
	 * Activity list through the shared filtered-XML helper.
	 */
	public InputStream getActivities(String sessionInfo, byte[] filterXML) throws HWException
		{
		startProfiling("getActivities");
		InputStream in = getFilteredXMLInputStream("BizGetActivities", sessionInfo, filterXML);
		endProfiling("getActivities");
		return in;
		}

	/**
	 * Authority value for one folder, given by folder server ID and folder ID, returned as the int
	 * of the first output.
	 */
	public int getAuthority(String sessionInfo, String srvID, int id) throws HWException
		{
		startProfiling("getAuthority");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Param authority = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("FolderServerID", srvID));
		parms.addElement(new Param("FolderID", id));

		int retval = disp.dispatch2("BizGetAuthority", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		authority = (Param) rslts.elementAt(0);
		endProfiling("getAuthority");
		return authority.getIntValue();
		}



    /* -----------------------------------------
     * Attributes
     * ----------------------------------------- */




    /**
     * 根据Folder ID得到相应的Authority信息
     */
    public String getAuthorities(String userSessionInfoXML,
                                 String[] folderServerIDs, String[] folderIDs, int count)
        throws HWException {
        // Joins the first count entries of both arrays into strings with ";" after each item. For
        // example, server IDs {"S1","S2"} and folder IDs {"10","20"} with count 2 give "S1;S2;"
        // and "10;20;". A count of 0 or less sends two empty strings.
        startProfiling("getAuthorities");
        Vector inputs = new Vector(), outputs = new Vector(); // I/O Params
        Param rabj = null;
        StringBuffer mFolderServerIDs = new StringBuffer(1024);
        StringBuffer mFolderIDs = new StringBuffer(1024);
        // Convert the arrays to single string
        // each item are seprated by ';'
        if (count > 0) {
            int i = 0;
            // The do-while runs its body once before testing, which is why it sits inside the
            // count > 0 check. Both arrays must hold at least count entries.
            do {
                mFolderServerIDs.append(folderServerIDs[i]);
                mFolderServerIDs.append(";");
                mFolderIDs.append(folderIDs[i]);
                mFolderIDs.append(";");
            } while (++i < count);
        }
        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("FolderServerIDs", mFolderServerIDs.toString()));
        inputs.addElement(new Param("FolderIDs", mFolderIDs.toString()));
        // count is sent separately, so the server gets the item count without splitting the joined
        // strings to find it.
        inputs.addElement(new Param("count", count));
        int ec = disp.dispatch2("BizGetAuthorities",Param.class, inputs, outputs);
        if (0 == ec) {
            // The authority data is the first output read as a string, not a stream.
            rabj = (Param) outputs.elementAt(0);
            endProfiling("getAuthorities");
            return rabj.getStringValue();
        } else {
            throw new HWException(ec);
        }
    }


    /**
     * 得到文件夹中的所有图章信息
     */
    public InputStream getWorkitemSigns(String userSessionInfoXML,
                                        String folderOfDocumentServerID, int workflowInstanceID, int workitemSequence)
        throws HWException {
        // Signs of one work item, chosen by folder server, process and work item sequence. The
        // first output's bytes become the stream.
        startProfiling("getWorkitemSigns");
        Vector inputs = new Vector(), outputs = new Vector(); // I/O Params
        int ec;
        Param rabj = null;
        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("WorkitemSequence", workitemSequence));
        ec = disp.dispatch2("BizGetWorkitemSigns", Param.class, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                rabj = (Param) outputs.elementAt(0);
            }
            endProfiling("getWorkitemSigns");
            return new ByteArrayInputStream(rabj.getValue());
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 得到流程实例级comment，活动实例级comment等各种级别comment信息
     */
    public InputStream getComments(String userSessionInfoXML,
                                   byte[] filterXML)
        throws HWException {
        // Comment records through the shared filtered-XML helper.
        startProfiling("getComments");
        InputStream is = getFilteredXMLInputStream("BizGetComments",
                                                   userSessionInfoXML,
                                                   filterXML);
        endProfiling("getcomments");
        return is;
    }

    /**
     * 取得所有相关数据的集合
     */
    public InputStream getRelevantDataCollection(String userSessionInfoXML,
                                                 byte[] filterXML)
        throws HWException {
        // Relevant data records through the shared filtered-XML helper.
        startProfiling("getRelevantDataCollection");
        InputStream is = getFilteredXMLInputStream(
            "BizGetRelevantDataCollection", userSessionInfoXML, filterXML);
        endProfiling("getRelevantDataCollection");
        return is;
    }

    /**
     * 返回指定相关数据的具体信息
     */
    public String getRelevantDataFile(String userSessionInfoXML,
                                      String folderOfDocumentServerID, int workflowInstanceID,
                                      String relevantDataName, String filters)
        throws HWException {
        // This overload fixes the scope to "I". The six-argument overload below sends the caller's
        // scope to the same server function.
        startProfiling("getRelevantDataFile");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec; // error code
        String result = null;

        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("Scope", "I"));
        inputs.addElement(new Param("Name", relevantDataName));
        inputs.addElement(new Param("Index", filters));
        ec = disp.dispatch2("BizGetRelevantDataFileWithScope", Param.class, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                // Output 0 is a status. Only a status of 1 makes output 1's text the result; any
                // other status, or no output at all, returns null.
                if (1 == ((Param) outputs.elementAt(0)).getIntValue()) {
                    result = ((Param) outputs.elementAt(1)).toString();
                } else {
                    result = null;
                }
            }
            endProfiling("getRelevantDataFile");
            return result;
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 返回指定相关数据的具体信息
     */
    public String getRelevantDataFile(String userSessionInfoXML,
                                      String folderOfDocumentServerID,
                                      int workflowInstanceID, String scope,
                                      String relevantDataName, String filters)
        throws HWException {
        // Same as the overload above, except that the scope comes from the caller instead of the
        // fixed "I".
        startProfiling("getRelevantDataFile");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec; // error code
        String result = null;

        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("Scope", scope));
        inputs.addElement(new Param("Name", relevantDataName));
        inputs.addElement(new Param("Index", filters));
        ec = disp.dispatch2("BizGetRelevantDataFileWithScope",Param.class, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                // Same status rule as above: only status 1 returns output 1's text.
                if (1 == ((Param) outputs.elementAt(0)).getIntValue()) {
                    result = ((Param) outputs.elementAt(1)).toString();
                } else {
                    result = null;
                }
            }
            endProfiling("getRelevantDataFile");
            return result;
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 获取附件列表
     */
    public InputStream getAttachments(String userSessionInfoXML,
                                      byte[] filterXML)
        throws HWException {
        // Attachment list through the shared filtered-XML helper.
        startProfiling("getAttachments");
        InputStream is = getFilteredXMLInputStream("BizGetAttachments",
                                                   userSessionInfoXML,
                                                   filterXML);
        endProfiling("getAttachments");
        return is;
    }

    /**
     * 获取流程信息，但不锁定流程
     */
    public String[] downloadProcess(String userSessionInfoXML,
                                    String folderOfDocumentServerID, int workflowInstanceID, int takeOption)
        throws HWException {
        // Fills in false for workitemHasAllDataFile and 0 for dataFileOption, then calls the full
        // form.
        startProfiling("downloadProcess");
        return downloadProcess(userSessionInfoXML, folderOfDocumentServerID,
                               workflowInstanceID, takeOption, false, 0);
    }

    /**
     * 获取流程信息和流程实例数据，但不锁定流程实例
     */
    public String[] downloadProcess(String userSessionInfoXML,
                                    String folderOfDocumentServerID, int workflowInstanceID, int takeOption,
                                    boolean workitemHasAllDataFile)
        throws HWException {
        // Fills in 0 for dataFileOption and calls the full form.
        startProfiling("downloadProcess");
        return downloadProcess(userSessionInfoXML, folderOfDocumentServerID,
                               workflowInstanceID, takeOption,
                               workitemHasAllDataFile, 0);
    }

    /**
     * 获取流程信息和流程实例数据，但不锁定流程实例
     */
    public String[] downloadProcess(String userSessionInfoXML,
                                    String folderOfDocumentServerID, int workflowInstanceID,
                                    int takeOption, boolean workitemHasAllDataFile,
                                    int dataFileOption) throws HWException {
        // Returns the first two outputs as strings, or two nulls when fewer than two came back.
        startProfiling("downloadProcess");
        String[] rabj = new String[2];
        Vector inputs = new Vector(), outputs = new Vector();
        int ec; // error code
        Param paramTmp;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        // takeOption is sent as "Version", workitemHasAllDataFile as "isArchive" and
        // dataFileOption as "Option". The server reads them only by these names.
        inputs.addElement(new Param("Version", takeOption));
        inputs.addElement(new Param("isArchive", workitemHasAllDataFile));
        inputs.addElement(new Param("Option", dataFileOption));
        ec = disp.dispatch2("BizDownloadProcess", Param.class, inputs, outputs);
        if (0 == ec) {
            if (1 < outputs.size()) {
                paramTmp = (Param) outputs.elementAt(0);
                rabj[0] = paramTmp.toString();
                paramTmp = (Param) outputs.elementAt(1);
                rabj[1] = paramTmp.toString();
            }
            endProfiling("downloadProcess");
            return rabj;
        } else {
            throw new HWException(ec);
        }
    }


    /**
     * 下载流程定义,同时锁定流程定义本身
     */
    public String[] downloadProcessDefinition(String userSessionInfoXML,
                                              String folderOfDocumentServerID, int workflowDefinitionID, int takeOption)
        throws HWException {
        // Fills in 0 for dataFileOption and calls the full form.
        startProfiling("downloadProcessDefinition");
        return downloadProcessDefinition(userSessionInfoXML,
                                         folderOfDocumentServerID,
                                         workflowDefinitionID, takeOption,
                                         0);
    }

    /**
     * 取XPDL文件和JPD文件
     */
    public String[] downloadProcessDefinition(String userSessionInfoXML,
                                              String folderOfDocumentServerID, int workflowDefinitionID,
                                              int takeOption, int dataFileOption)
        throws HWException {
        // Same two-string result as downloadProcess, for a definition ID instead of a process ID.
        startProfiling("downloadProcessDefinition");
        String[] rabj = new String[2];
        Vector inputs = new Vector(), outputs = new Vector();
        int ec; // error code
        Param paramTmp;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("DefinitionID", workflowDefinitionID));
        inputs.addElement(new Param("Version", takeOption));
        inputs.addElement(new Param("Option", dataFileOption));
        ec = disp.dispatch2("BizDownloadProcessDefinition", Param.class, inputs, outputs);
        if (0 == ec) {
            if (1 < outputs.size()) {
                paramTmp = (Param) outputs.elementAt(0);
                rabj[0] = paramTmp.toString();
                paramTmp = (Param) outputs.elementAt(1);
                rabj[1] = paramTmp.toString();
            }
            endProfiling("downloadProcessDefinition");
            return rabj;
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 下载流程定义,data文件是有选择性的
     */
    public String[] downloadProcessDefinitionEx(String sessionInfo,
                                                String serverID, int wfDefinitionID, char environmentType, int takeOption,
                                                int mDataFileOption) throws HWException {
        // Adds an environment type char to the definition download. The result is two strings, or
        // two nulls with fewer than two outputs.
        startProfiling("downloadProcessDefinitionEx");
        String[] result = new String[2];
        Vector inputs = new Vector();
        Vector outputs = new Vector();
        int ec;
        Param rabj1;
        Param rabj2;

        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", sessionInfo));
        inputs.addElement(new Param("ServerID", serverID));
        inputs.addElement(new Param("DefinitionID", wfDefinitionID));
        // The char is passed through the Param constructor as a char, unlike downloadApplication,
        // which turns its chars into strings first.
        inputs.addElement(new Param("EnvironmentType", environmentType));
        inputs.addElement(new Param("Version", takeOption));
        inputs.addElement(new Param("Option", mDataFileOption));
        ec = disp.dispatch2("BizDownloadProcessDefinitionEx", Param.class, inputs,
                            outputs);
        if (0 == ec) {
            if (1 < outputs.size()) {
                rabj1 = (Param) outputs.elementAt(0);
                rabj2 = (Param) outputs.elementAt(1);
                result[0] = rabj1.toString();
                result[1] = rabj2.toString();
            }
            endProfiling("downloadProcessDefinitionEx");
            return result;
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * CheckOut流程实例到流程服务器
     */
    public String checkOutProcess(String userSessionInfoXML,
                                  String folderOfDocumentServerID, int workflowInstanceID,
                                  boolean specifiedServer)
        throws HWException {
        // Returns the first output as text. The specifiedServer argument is sent under the name
        // ForceCheckOut.
        startProfiling("checkOutProcess");
        Vector inputs = new Vector(), outputs = new Vector();
        Param paramTmp = null;
        int ec;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("ForceCheckOut", specifiedServer));
        ec = disp.dispatch2("BizCheckOutProcess", Param.class, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                paramTmp = (Param) outputs.elementAt(0);
            }
            endProfiling("checkOutProcess");
            return paramTmp.toString();
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * CheckIn流程到流程服务器
     */
    public void checkInProcess(String userSessionInfoXML,
                               String folderOfDocumentServerID, int workflowInstanceID)
        throws HWException {
        // Check-in counterpart of checkOutProcess. It ends profiling only on code 0; other codes
        // throw.
        startProfiling("checkInProcess");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        ec = disp.dispatch2("BizCheckInProcess", Param.class, inputs, outputs);
        if (0 == ec) {
            endProfiling("checkInProcess");
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 修改流程实例
     */
    public InputStream modifyProcess(String userSessionInfoXML,
                                     String folderOfDocumentServerID, int workflowInstanceID,
                                     String graph, String totalFlow, String modifyFlow, byte[] modifyGraph)
        throws HWException {
        // Sends three file paths as strings and modifyGraph as bytes under "ProcessIDListXML". The
        // first output's bytes are returned as a stream.
        startProfiling("modifyProcess");
        Vector inputs = new Vector(), outputs = new Vector();
        Param paramTmp = null;
        int ec;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("GraphFilePath", graph));
        inputs.addElement(new Param("TotalFlowFilePath", totalFlow));
        inputs.addElement(new Param("ModifiedFlowFilepath", modifyFlow));
        inputs.addElement(new Param("ProcessIDListXML", modifyGraph));
        ec = disp.dispatch2("BizModifyProcess", Param.class, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                paramTmp = (Param) outputs.elementAt(0);
            }
            endProfiling("modifyProcess");
            return new ByteArrayInputStream(paramTmp.getValue());
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 修改流程定义
     */
    public void modifyProcessDefinition(String userSessionInfoXML,
                                        String folderOfDocumentServerID, int folderID,
                                        int workflowDefinitionID, String fullPathXpdl,
                                        String fullPathContent, String modifyXpdl)
        throws HWException {
        // Sends fullPathXpdl as TotalFlowFilePath, fullPathContent as GraphFilePath and modifyXpdl
        // as ModifiedFlowFilepath. Nothing is read back.
        startProfiling("modifyProcessDefinition");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("FolderID", folderID));
        inputs.addElement(new Param("ProcessDefinitionID",
                                    workflowDefinitionID));
        inputs.addElement(new Param("TotalFlowFilePath", fullPathXpdl));
        inputs.addElement(new Param("GraphFilePath", fullPathContent));
        inputs.addElement(new Param("ModifiedFlowFilepath", modifyXpdl));

        ec = disp.dispatch2("BizModifyProcessDefinition", Param.class, inputs, outputs);
        if (0 == ec) {
            endProfiling("modifyProcessDefinition");
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 修改流程定义，同时传递数据文件ID列表和数据文件路径列表
     */
    public void modifyProcessDefinitionEx(String userSessionInfoXML,
                                          String folderOfDocumentServerID, int folderID,
                                          int workflowDefinitionID, String fullPathXpdl,
                                          String fullPathContent, String modifyXpdl, String[] mDataFileIDs, String[] mDataFilePaths)
        throws HWException {
        // Like modifyProcessDefinition, but it also sends an ID list and a file path list built
        // here as XML data sets.
        startProfiling("modifyProcessDefinition");
        Vector vInputs = new Vector();
        Vector vOutputs = new Vector();
        int ec;

        SimpleXMLDataSet IDList=new SimpleXMLDataSet();
        IDList.setName("IDList");
        // With a null ID array, IDList keeps its name but no row name or rows, and its bytes are
        // still sent.
        if (null!=mDataFileIDs)
        {
            IDList.setRowName("ID");
            for (int i = 0;i<mDataFileIDs.length;i++)
            {
                // Null entries are skipped. IDs {"7", null, "9"} give two ID rows, 7 and 9.
                if (mDataFileIDs[i] != null) {
                    IDList.setText(IDList.add(), mDataFileIDs[i]);
                }
            }
        }
        // Paths go through toFilesXML as in the other file-carrying calls. Null entries are
        // dropped there too.
        SimpleXMLDataSet filePathlist = toFilesXML(mDataFilePaths);

        Param.setEncodingType(getEncodingType());

        // prepare input param array
        vInputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        vInputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        vInputs.addElement(new Param("FolderID", folderID));
        vInputs.addElement(new Param("ProcessDefinitionID",
                                     workflowDefinitionID));
        vInputs.addElement(new Param("TotalFlowFilePath", fullPathXpdl));
        vInputs.addElement(new Param("GraphFilePath", fullPathContent));
        vInputs.addElement(new Param("ModifiedFlowFilepath", modifyXpdl));
        vInputs.addElement(new Param("mDataFileIDs", IDList.toByteArray()));
        vInputs.addElement(new Param("mDataFilePaths", filePathlist.toByteArray()));

        // Same server function as modifyProcessDefinition. The two list parameters are the only
        // extra inputs.
        ec = disp.dispatch2("BizModifyProcessDefinition",
        		Param.class, vInputs, vOutputs);
        if (0 == ec) {
            endProfiling("modifyProcessDefinition");
        } else {
            throw new HWException(ec);
        }
    }



    /**
     * 得到流程实例审批和流转信息，但不锁定流程实例
     */
    public InputStream getAudits(String userSessionInfoXML,
                                 String folderOfDocumentServerID, int workflowInstanceID)
        throws HWException {

        // Fills in false for isArchive and calls the full form.
        startProfiling("getAudits");
        return getAudits(userSessionInfoXML, folderOfDocumentServerID,
                         workflowInstanceID, false);
    }

    /**
     * 得到流程实例审批和流转信息
     */
    public InputStream getAudits(String userSessionInfoXML,
                                 String folderOfDocumentServerID, int workflowInstanceID,
                                 boolean isArchive) throws HWException {
        // Audit records of one process; the isArchive flag is sent as given. The first output's
        // bytes become the stream.
        startProfiling("getAudits");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec;
        Param paramTmp = null;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("isArchive", isArchive));
        ec = disp.dispatch2("BizGetAudits", Param.class, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                paramTmp = (Param) outputs.elementAt(0);
            }
            endProfiling("getAudits");
            return new ByteArrayInputStream(paramTmp.getValue());
        } else {
            throw new HWException(ec);
        }

    }

    /**
     * 取默认执行人
     */
    public InputStream getParticipants(String userSessionInfoXML,
                                       byte[] filterXML)
        throws HWException {
        // Participant list through the shared filtered-XML helper.
        startProfiling("getParticipants");
        InputStream isTmp = getFilteredXMLInputStream("BizGetParticipants",
                                                      userSessionInfoXML,
                                                      filterXML);
        endProfiling("getParticipants");
        return isTmp;
    }

    /**
     * 设定参与者
     */
    public void setParticipants(String sessionInfo, String folderServerID,
                                int workflowInstanceID, int activityInstanceSequence, byte[] mParticipant1)
        throws HWException {
        // Sets the participants of one activity from the participant XML bytes. Nothing is read
        // back.
        startProfiling("setParticipants");
        Vector inputs = new Vector(), outputs = new Vector(); // I/O Params
        int ec;
        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", sessionInfo));
        inputs.addElement(new Param("ServerID", folderServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("ActivitySequence",
                                    activityInstanceSequence));
        inputs.addElement(new Param("ParticipantXML", mParticipant1));
        ec = disp.dispatch2("BizSetParticipants", Param.class, inputs, outputs);
        if (0 == ec) {
            endProfiling("steParticipants");
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * Calls the full form with '0' for both the complete option and the route-back option.
     */
    public void updateParticipants(String sessionInfo,
                                   String folderServerID, int workflowInstanceID,
                                   int activityInstanceSequence, byte[] mParticipant1)
        throws HWException {
        startProfiling("updateParticipants");

        updateParticipants(sessionInfo, folderServerID, workflowInstanceID,
                           activityInstanceSequence, '0', '0',
                           mParticipant1);

    }

    /**
     * Update the participants of an activity instance.
     * @param sessionInfo
     * @param folderServerID
     * @param workflowInstanceID
     * @param activityInstanceSequence
     * @param completeOption
     * @param routeBackOption
     * @param paticipantXML
     * @throws HWException
     */
    public void updateParticipants(String sessionInfo,
                                   String folderServerID, int workflowInstanceID,
                                   int activityInstanceSequence, char completeOption,
                                   char routeBackOption, byte[] paticipantXML)
        throws HWException {
        // The two char options are passed as chars, and the participant XML bytes as given.
        startProfiling("updateParticipants");
        Vector inputs = new Vector(), outputs = new Vector(); // I/O Params
        int ec;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", sessionInfo));
        inputs.addElement(new Param("ServerID", folderServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("ActivitySequence",
                                    activityInstanceSequence));
        inputs.addElement(new Param("CompleteOption", completeOption));
        inputs.addElement(new Param("RouteBackOption", routeBackOption));
        inputs.addElement(new Param("ParticipantXML", paticipantXML));

        ec = disp.dispatch2("BizUpdateParticipants", Param.class, inputs, outputs);

        if (0 == ec) {
            endProfiling("updateParticipants");
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * Download an activity of a process
     */
    public String downloadActivity(String userSessionInfoXML,
                                   String folderOfDocumentServerID, int workflowInstanceID,
                                   int activityInstanceSequence)
        throws HWException {
        // Downloads one activity and returns the first output as text.
        startProfiling("downloadActivity");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec;
        Param paramTmp = null;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("ActivitySequence",
                                    activityInstanceSequence));
        ec = disp.dispatch2("BizDownloadActivity", Param.class, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                paramTmp = (Param) outputs.elementAt(0);
            }
            endProfiling("downloadActivity");
            return paramTmp.toString();
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * Restart an activity of a process.
     */
    public void restartActivity(String userSessionInfoXML,
                                String folderOfDocumentServerID, int workflowInstanceID,
                                int activityInstanceSequence)
        throws HWException {
        // Restarts one activity, given by server, process and activity sequence. Nothing is read
        // back.
        startProfiling("restartActivity");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("ActivitySequence",
                                    activityInstanceSequence));
        ec = disp.dispatch2("BizRestartActivity", Param.class, inputs, outputs);
        if (0 == ec) {
            endProfiling("restartActivity");
        } else {
            throw new HWException(ec);
        }
    }




	/**
	 * Completes an activity without attachments. The null byte[] local is passed for both
	 * AttachXML and AttachFiles, so the server receives null for each.
	 */
	public void completeActivity(final String sessionInfoXML,
			final String serverId, final int processId, final int activitySequence)
			throws HWException {
		startProfiling("completeActivity");
		final Vector params = new Vector();
		final Vector res = new Vector();
		final byte[] attachXML = null;

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		params.addElement(new Param("ProcessID", processId));
		params.addElement(new Param("ActivitySequence", activitySequence));
		params.addElement(new Param("AttachXML", attachXML));
		params.addElement(new Param("AttachFiles", attachXML));

		final int returnValue = this.disp
				.dispatch2(
						"BizCompleteActivity",
						Param.class, params,
						res);
		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("completeActivity");
	}

	/**
	 * Completes an activity with attachments. fileNames goes through toFilesXML and is sent as
	 * AttachFiles, next to the attachment XML bytes.
	 */
	public void completeActivity(final String sessionInfoXML,
			final String serverId, final int processId, final int activitySequence,
			final byte[] attachXML, final String[] fileNames)
			throws HWException {
		startProfiling("completeActivity");
		final Vector params = new Vector();
		final Vector res = new Vector();
		final SimpleXMLDataSet file = this.toFilesXML(fileNames);

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		params.addElement(new Param("ProcessID", processId));
		params.addElement(new Param("ActivitySequence", activitySequence));
		params.addElement(new Param("AttachXML", attachXML));
		params.addElement(new Param("AttachFiles", file.toByteArray()));

		final int returnValue = this.disp
				.dispatch2(
						"BizCompleteActivity",
						Param.class, params,
						res);
		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("completeActivity");
	}

	/**
	 * Completes an activity through BizCompleteActivityWS. Beyond the attachments it sends SQL
	 * parameters, comment XML, variable XML and a second FILES list for the variable files.
	 */
	public void completeActivity(final String sessionInfoXML,
			final String serverId, final int processId, final int activitySequence,
			final String dbParameters, final byte[] commentsXML,
			final byte[] attachXML, final String[] attachFileNames,
			final byte[] variableXML, final String[] variableFileNames)
			throws HWException {
		startProfiling("completeActivity");
		final Vector params = new Vector();
		final Vector res = new Vector();
		final SimpleXMLDataSet attachFiles = this.toFilesXML(attachFileNames);
		// Each file array gets its own data set, so attachment and variable paths never mix.
		final SimpleXMLDataSet variableFiles = this
				.toFilesXML(variableFileNames);

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		params.addElement(new Param("ProcessID", processId));
		params.addElement(new Param("ActivitySequence", activitySequence));
		params.addElement(new Param("SQLParameters", dbParameters));
		params.addElement(new Param("CommentXML", commentsXML));
		params.addElement(new Param("AttachXML", attachXML));
		params.addElement(new Param("AttachFiles", attachFiles.toByteArray()));
		params.addElement(new Param("VariablesXML", variableXML));
		params.addElement(new Param("VariableFileNames", variableFiles
				.toByteArray()));

		final int returnValue = this.disp
				.dispatch2(
						"BizCompleteActivityWS",
						Param.class, params,
						res);
		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("completeActivity");
	}

	/**
	 * Replaces the attachments of an activity without completing it. Its parameter names after the
	 * session are lower-case ("serverID", "attachFiles") and are sent as written.
	 */
	public void updateAttachments(final String sessionInfoXML,
			final String serverId, final int processId, final int activitySequence,
			final byte[] attachXML, final String[] fileNames)
			throws HWException {
		startProfiling("updateAttachments");
		final Vector params = new Vector();
		final Vector res = new Vector();
		final SimpleXMLDataSet file = this.toFilesXML(fileNames);

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("serverID", serverId));
		params.addElement(new Param("processID", processId));
		params.addElement(new Param("activitySequence", activitySequence));
		params.addElement(new Param("attachXML", attachXML));
		params.addElement(new Param("attachFiles", file.toByteArray()));

		final int returnValue = this.disp
				.dispatch2(
						"BizUpdateAttachments",
						Param.class, params,
						res);
		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("updateAttachments");
	}

	/**
	 * Downloads an application for a work item and returns the first output as text. The user ID
	 * from the second output goes into user.
	 */
	public String downloadApplication(String sessionInfoXML, String serverId,
			int processId, int activitySequence, int workitemSequence, int workitemAppSequence,
			int appDefinitionId, int mapId, char state, char type, char initOption,
			int completionCount, boolean readOnly, boolean forceCheckOut,
			String fileExtension, HWUser user) throws HWException {
		startProfiling("downloadApplication");

		final Vector params = new Vector();
		final Vector res = new Vector();
		Param p = null;
		// these values are always sent as 0, whatever the caller passes
		final int defaultActivitySequence = 0;
		final int defaultAppDefinitionId = 0;
		final int defaultMapId = 0;
		final int defaultCompletionCount = 0;

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		params.addElement(new Param("ProcessID", processId));
		params.addElement(new Param("ActivitySequence", defaultActivitySequence));
		params.addElement(new Param("WorkitemSequence", workitemSequence));
		params.addElement(new Param("WorkitemAppSequence", workitemAppSequence));
		params.addElement(new Param("AppDefinitionID", defaultAppDefinitionId));
		params.addElement(new Param("MapID", defaultMapId));
		// The char options are sent as one-character strings by adding "", so 'A' travels as "A".
		params.addElement(new Param("State", state + ""));
		params.addElement(new Param("Type", type + ""));
		params.addElement(new Param("InitOption", initOption + ""));
		params.addElement(new Param("CompletionCount", defaultCompletionCount));
		params.addElement(new Param("ReadOnly", readOnly));
		params.addElement(new Param("ForceCheckOut", forceCheckOut));
		params.addElement(new Param("FileExtension", fileExtension));

		final int returnValue = this.disp.dispatch2("BizDownloadApplication", Param.class, params, res);

		if (0 == returnValue) {
			// Output 1 is copied into user and output 0 becomes the return value. Both are read
			// only when at least two outputs exist.
			if (1 < res.size()) {
				user.setUserID(((Param) res.elementAt(1))
						.toString());
				p = (Param) res.elementAt(0);
			}
			endProfiling("downloadApplication");
			return p.toString();
		} else {
			throw new HWException(returnValue);
		}

	}

	/**
	 * Calls the full form with 0 for activity sequence, app definition ID, map ID and completion
	 * count.
	 */
	public String downloadApplication(String sessionInfoXML, String serverId,
			int processId, int workitemSequence, int workitemAppSequence,
			char state, char type, char initOption,
			boolean readOnly, boolean forceCheckOut, String fileExtension,
			HWUser user) throws HWException {
		startProfiling("downloadApplication");
		return this.downloadApplication(sessionInfoXML, serverId, processId, 0,
				workitemSequence, workitemAppSequence, 0, 0,
				state, type, initOption, 0,
				readOnly, forceCheckOut, fileExtension, user);
	}

	/**
	 * Checks an application back in, given by process, work item, work item application sequence
	 * and map ID.
	 */
	public void checkInApplication(String sessionInfoXML, String serverId,
			int processId, int workitemSequence, int workitemAppSequence, int mapId)
			throws HWException {
		startProfiling("checkInApplication");
		final Vector params = new Vector();
		final Vector res = new Vector();

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		params.addElement(new Param("ProcessID", processId));
		params.addElement(new Param("WorkitemSequence", workitemSequence));
		params.addElement(new Param("WorkitemAppSequence", workitemAppSequence));
		params.addElement(new Param("MapID", mapId));

		final int returnValue = this.disp
				.dispatch2(
						"BizCheckInApplication",
						Param.class, params,
						res);
		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("checkInApplication");
	}

	/**
	 * Downloads one attachment and returns the first output as text. fileExtension is sent along
	 * with it.
	 */
	public String downloadAttachment(String sessionInfoXML, String serverId,
			int processId, int attachmentId, String fileExtension)
			throws HWException {
		startProfiling("downloadAttachment");
		final Vector params = new Vector();
		final Vector res = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		params.addElement(new Param("ProcessID", processId));
		params.addElement(new Param("ID", attachmentId));
		params.addElement(new Param("FileExtension", fileExtension));

		final int returnValue = this.disp
				.dispatch2(
						"BizDownloadAttachment",
						Param.class, params,
						res);

		if (0 == returnValue) {
			if (0 < res.size()) {
				p = (Param) res.elementAt(0);
			}
		} else {
			throw new HWException(returnValue);
		}
		endProfiling("downloadAttachment");
		return p.toString();
	}

	/**
	 * Downloads one sign and returns the first output as text.
	 */
	public String downloadSign(String sessionInfoXML, String serverId,
			int processId, int signId) throws HWException {
		startProfiling("downloadSign");
		final Vector params = new Vector();
		final Vector res = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		params.addElement(new Param("ProcessID", processId));
		params.addElement(new Param("ID", signId));

		final int returnValue = this.disp
				.dispatch2(
						"BizDownloadSign",
						Param.class, params,
						res);

		if (0 == returnValue) {
			if (0 < res.size()) {
				p = (Param) res.elementAt(0);
			}
		} else {
			throw new HWException(returnValue);
		}
		endProfiling("downloadSign");
		return p.toString();
	}

	/**
	 * Completes a work item. It sends the response ID, completion and priority values plus
	 * application, attachment, variable, comment, sign and sub-process data. Three file arrays
	 * become separate FILES lists.
	 */
	public void completeWorkitem(final String sessionInfoXML,
			final String serverId, final int processId, final int activitySequence,
			final int workitemSequence, final int responseId,
			final int completed,
			final int priority,
			final byte[] applicationXML,
			final String[] applicationDataFiles, final byte[] attachmentData,
			final String[] attachmentDataFiles, final String subProcessData,
			final String signData, final byte[] commentsData,
			final String sqlParameters, final byte[] userVariableData,
			final String[] userVariableDataFiles) throws HWException {
		startProfiling("completeWorkitem");
		final Vector params = new Vector();
		final Vector res = new Vector();
		final SimpleXMLDataSet dataFiles = this
				.toFilesXML(applicationDataFiles);
		final SimpleXMLDataSet attachFiles = this.toFilesXML(attachmentDataFiles);
		final SimpleXMLDataSet variableFiles = this
				.toFilesXML(userVariableDataFiles);

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		params.addElement(new Param("ProcessID", processId));
		params.addElement(new Param("ActivitySequence", activitySequence));
		params.addElement(new Param("WorkitemSequence", workitemSequence));
		// responseId, completed and priority are sent as ints exactly as passed.
		params.addElement(new Param("ResponseID", responseId));
		params.addElement(new Param("Completed", completed));
		params.addElement(new Param("Priority", priority));
		params.addElement(new Param("ApplicationXML", applicationXML));
		params.addElement(new Param("ApplicationFiles", dataFiles.toByteArray()));
		params.addElement(new Param("AttachXML", attachmentData));
		params
				.addElement(new Param("AttachFiles", attachFiles.toByteArray()));
		// The sub-process info and sign data are sent as path strings, not bytes.
		params.addElement(new Param("XMLSubProcInfoFile", subProcessData));
		params.addElement(new Param("SignFilePath", signData));
		params.addElement(new Param("CommentXML", commentsData));
		params.addElement(new Param("SQLParameters", sqlParameters));
		params.addElement(new Param("VariablesXML", userVariableData));
		params.addElement(new Param("VariableFileNames", variableFiles
				.toByteArray()));

		if (logger.isDebugEnabled()) {
			for (int i = 0, l = params.size(); i != l; i++) {
				final Param p = ((Param) params.elementAt(i));
			}
		}
		// BizCompleteWorkitem is the only call; nothing is read from res.
		final int returnValue = this.disp
				.dispatch2(
						"BizCompleteWorkitem",
						Param.class, params,
						res);

		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("completeWorkitem");
	}

	/**
	 * Fills in false for isArchive and calls the full form.
	 */
	public InputStream getApplications(String sessionInfoXML,
			String serverId, int processId, int activitySequence, int workitemSequence)
			throws HWException {
		startProfiling("getApplications");
		return getApplications(sessionInfoXML, serverId, processId, activitySequence, workitemSequence, false);
	}

	/**
	 * Applications of a work item, with the archive flag sent as given. The first output's bytes
	 * become the stream.
	 */
	public InputStream getApplications(String sessionInfoXML,
			String serverId, int processId, int activitySequence, int workitemSequence, boolean isArchive)
			throws HWException {
		startProfiling("getApplications");
		final Vector params = new Vector();
		final Vector res = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		params.addElement(new Param("ProcessID", processId));
		params.addElement(new Param("ActivitySequence", activitySequence));
		params.addElement(new Param("WorkitemSequence", workitemSequence));
		params.addElement(new Param("isArchive", isArchive));

		final int returnValue = this.disp
				.dispatch2(
						"BizGetApplications",
						Param.class, params,
						res);

		if (0 == returnValue) {
			if (0 < res.size()) {
				p = (Param) res.elementAt(0);
			}
		} else {
			throw new HWException(returnValue);
		}
		endProfiling("getApplications");
		return new ByteArrayInputStream(p.getValue());
	}

	/**
	 * Work item counts of the kind given by countType. The char is passed as a char, and the first
	 * output's bytes become the stream.
	 */
	public InputStream getWorkitemCount(String sessionInfoXML, char countType)
			throws HWException {
		startProfiling("getWorkitemCount");
		final Vector params = new Vector();
		final Vector res = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("WorkitemCountType", countType));

		final int returnValue = this.disp
				.dispatch2(
						"BizGetWorkitemCount",
						Param.class, params,
						res);

		if (0 == returnValue) {
			if (0 < res.size()) {
				p = (Param) res.elementAt(0);
			}
		} else {
			throw new HWException(returnValue);
		}
		endProfiling("getWorkitemCount");
		return new ByteArrayInputStream(p.getValue());
	}

	/**
	 * Sets the process state. The char is sent as a one-character string under "ProcessState".
	 */
	public void changeProcessState(String sessionInfoXML, String serverId,
			int processId, char processState) throws HWException {
		startProfiling("changeProcessState");
		final Vector params = new Vector();
		final Vector res = new Vector();

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		params.addElement(new Param("ProcessID", processId));
		params.addElement(new Param("ProcessState", processState + ""));

		final int returnValue = this.disp
				.dispatch2(
						"BizChangeProcessState",
						Param.class, params,
						res);

		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("changeProcessState");
	}

	/**
	 * Fills in false for isArchive and calls the full form.
	 */
	public InputStream getTransitions(String sessionInfoXML,
			String serverId, int processId) throws HWException {
		startProfiling("getTransitions");
		return this.getTransitions(sessionInfoXML, serverId, processId, false);
	}	
	/**
	 * Transitions of one process, with the archive flag sent as given. The first output's bytes
	 * become the stream.
	 */
	public InputStream getTransitions(String sessionInfoXML,
			String serverId, int processId, boolean isArchive) throws HWException {
		startProfiling("getTransitions");
		final Vector params = new Vector();
		final Vector res = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		params.addElement(new Param("ProcessID", processId));
		params.addElement(new Param("isArchive", isArchive));

		final int returnValue = this.disp.dispatch2("BizGetTransitions", Param.class, params, res);

		if (0 == returnValue) {
			if (0 < res.size()) {
				p = (Param) res.elementAt(0);
			}
		} else {
			throw new HWException(returnValue);
		}
		endProfiling("getTransitions");
		return new ByteArrayInputStream(p.getValue());
	}

	/**
	 * Responses of one process for a group ID. The process ID is sent as "processID" with a
	 * lower-case first letter.
	 */
	public InputStream getResponses(String sessionInfoXML, String serverId,
			int processId, int groupId) throws HWException {
		startProfiling("getResponses");
		final Vector params = new Vector();
		final Vector res = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		params.addElement(new Param("processID", processId));
		params.addElement(new Param("GroupID", groupId));

		final int returnValue = this.disp
				.dispatch2(
						"BizGetResponses",
						Param.class, params,
						res);

		if (0 == returnValue) {
			if (0 < res.size()) {
				p = (Param) res.elementAt(0);
			}
		} else {
			throw new HWException(returnValue);
		}
		endProfiling("getResponses");
		return new ByteArrayInputStream(p.getValue());
	}

	/**
	 * Shared helper for calls whose only input is the session. callName chooses the server
	 * function, for example "BizGetServers" from getServers.
	 */
	protected InputStream getSimpleXMLInputStream(final String callName,
			String sessionInfoXML) throws HWException {
		startProfiling("getSimpleXMLInputStream");
		final Vector params = new Vector();
		final Vector res = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));

		final int returnValue = this.disp
				.dispatch2(
						callName,
						Param.class, params,
						res);

		// On success the first output, if any, holds the XML bytes returned below.
		if (0 == returnValue) {
			if (0 < res.size()) {
				p = (Param) res.elementAt(0);
			}
		} else {
			throw new HWException(returnValue);
		}
		endProfiling("getSimpleXMLInputStream");
		return new ByteArrayInputStream(p.getValue());
	}

	/**
	 * Shared helper for session-plus-filter lookups, used by many list methods, which add their
	 * own profiling markers around it. callName chooses the server function.
	 */
	protected InputStream getFilteredXMLInputStream(final String callName,
			String sessionInfoXML, byte[] filterXML) throws HWException {
		startProfiling("getFilteredXMLInputStream");
		final Vector params = new Vector();
		final Vector res = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		// The filter always goes under the name "filterXML". Methods whose server function wants
		// "szfilterXML" build their Params themselves instead.
		params.addElement(new Param("filterXML", filterXML));

		final int returnValue = this.disp
				.dispatch2(
						callName,
						Param.class, params,
						res);

		if (0 == returnValue) {
			if (0 < res.size()) {
				p = (Param) res.elementAt(0);
			}
		} else {
			throw new HWException(returnValue);
		}
		endProfiling("getFilteredXMLInputStream");
		return new ByteArrayInputStream(p.getValue());
	}

	/**
	 * Sends five organization record sets (departments, users, roles, user groups, user-department
	 * links) under their "sz..." names in one call.
	 */
	public void updateOrg(String sessionInfoXML, byte[] departmentInfo,
			byte[] userInfo, byte[] roleInfo, byte[] userGroupInfo,
			byte[] userDepartmentInfo) throws HWException {
		startProfiling("updateOrg");
		final Vector params = new Vector();
		final Vector res = new Vector();

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("szDepartmentRS", departmentInfo));
		params.addElement(new Param("szUserRS", userInfo));
		params.addElement(new Param("szAuthGrpPrtcpRS", roleInfo));
		params.addElement(new Param("szLicsGrpPrtcpRS", userGroupInfo));
		params.addElement(new Param("szMngMemberListRS", userDepartmentInfo));

		final int returnValue = this.disp
				.dispatch2(
						"BizUpdateOrg",
						Param.class, params,
						res);

		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("updateOrg");
	}

	/**
	 * Sends the job title record set bytes as szJobTitleRS. Nothing is read back.
	 */
	public void updateJobTitles(String sessionInfoXML, byte[] jobTitleInfo)
			throws HWException {
		startProfiling("updateJobTitles");
		final Vector params = new Vector();
		final Vector res = new Vector();

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("szJobTitleRS", jobTitleInfo));

		final int returnValue = this.disp
				.dispatch2(
						"BizUpdateJobTitles",
						Param.class, params,
						res);

		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("updateJobTitles");
	}

	/**
	 * Success or failure reported only through the code: 0 returns normally and anything else
	 * throws.
	 */
	public void checkDeleteJobTitle(String sessionInfoXML, String jobTitleId)
			throws HWException {
		startProfiling("checkDeleteJobTitle");
		final Vector params = new Vector();
		final Vector res = new Vector();

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("szJobTitleID", jobTitleId));

		final int returnValue = this.disp
				.dispatch2(
						"BizCheckDeleteJobTitle",
						Param.class, params,
						res);

		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("checkDeleteJobTitle");
	}



	public void changePassword(String szLoginID, String szOldPassword, String szNewPassword)
			throws HWException {
		// Start Profling log
		startProfiling("changePassword");

		// List vectors
		Vector pInVector = new Vector();
		// No session is sent. The account is named by szLoginID and checked against szOldPassword.
		Vector pOutVector = new Vector();

		// Set string encoding type
		Param.setEncodingType(getEncodingType());

		// Add parameters to VECTOR obj
		pInVector.addElement(new Param("szLoginID", szLoginID));
		pInVector.addElement(new Param("szOldPassword", szOldPassword));
		pInVector.addElement(new Param("szNewPassword", szNewPassword));
		// Callout method sending the VECTOR obj above
		int returnCode = disp.dispatch("BizChangePassword", Param.class, pInVector, pOutVector);
		// If not OK raise run-time error
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}

		// End Profling log
		endProfiling("changePassword");
	}

	/**
	 * Signs of a user, chosen by szSignUserID. The first output's bytes become the stream.
	 */
	public InputStream getUserSigns(String sessionInfo, String szSignUserID)
			throws HWException {
		startProfiling("getUserSigns");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", sessionInfo));
		pIn.addElement(new Param("szSignUserID", szSignUserID));

		int returnCode = disp.dispatch2("BizGetUserSigns", Param.class, pIn, pOut);
		if (0 == returnCode) {
			if (0 < pOut.size()) {
				p = (Param) pOut.elementAt(0);
			}
			endProfiling("getUserSigns");
			return new ByteArrayInputStream(p.getValue());
		} else {
			throw new HWException(returnCode);
		}
	}

	/**
	 * Downloads one user sign by user ID and sign ID, with the file extension sent as szExtName.
	 * The first output is returned as text.
	 */
	public String downloadUserSign(String szSessionInfoXML, String szSignUserID,
			int lSignID, String szExtName) throws HWException {
		startProfiling("downloadUserSign");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szSignUserID", szSignUserID));
		pIn.addElement(new Param("lSignID", lSignID));
		pIn.addElement(new Param("szExtName", szExtName));

		int returnCode = disp.dispatch2("BizDownloadUserSign", Param.class, pIn, pOut);
		if (0 == returnCode) {
			if (0 < pOut.size()) {
				p = (Param) pOut.elementAt(0);
			}
			endProfiling("downloadUserSign");
			return p.toString();
		} else {
			throw new HWException(returnCode);
		}
	}

	/**
	 * Updates a user's signs from a record set, with one sign ID and an image file path. Nothing
	 * is read back.
	 */
	public void updateUserSigns(String szSessionInfoXML, byte[] szXMLRecordSet,
			int lSignID, String szSignImageFilePath) throws HWException {
		startProfiling("updateUserSigns");
		Vector pIn = new Vector();
		Vector pOut = new Vector();

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szXMLRecordSet", szXMLRecordSet));
		pIn.addElement(new Param("lSignID", lSignID));
		pIn.addElement(new Param("szSignImageFilePath", szSignImageFilePath));

		int returnCode = disp.dispatch2("BizUpdateUserSigns", Param.class, pIn, pOut);
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("updateUserSigns");
	}

	/**
	 * Deletes a definition identified by folder server, folder and definition ID.
	 */
	public void deleteProcessDefinition(String szSessionInfoXML, String szFolderServerID,
			int lFolderID, int lProcessDefinitionID) throws HWException {
		startProfiling("deleteProcessDefinition");
		Vector pIn = new Vector();
		Vector pOut = new Vector();

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szFolderServerID", szFolderServerID));
		pIn.addElement(new Param("lFolderID", lFolderID));
		pIn.addElement(new Param("lProcessDefinitionID", lProcessDefinitionID));

		int returnCode = disp.dispatch2("BizDeleteProcessDefinition", Param.class, pIn,
				pOut);
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("deleteProcessDefinition");
	}

	/**
	 * Fills in false for isArchive and calls the full form.
	 */
	public void deleteProcess(String szSessionInfoXML, int lProcessID, boolean ForceRemove)
			throws HWException {
		startProfiling("deleteProcess");
		deleteProcess(szSessionInfoXML, lProcessID, ForceRemove, false);
	}

	/**
	 * Deletes a process by process ID. No server ID is sent, only the force and archive flags.
	 */
	public void deleteProcess(String szSessionInfoXML, int lProcessID,
			boolean ForceRemove, boolean isArchive) throws HWException {
		startProfiling("deleteProcess");
		Vector pIn = new Vector();
		Vector pOut = new Vector();

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("lProcessID", lProcessID));
		pIn.addElement(new Param("ForceRemove", ForceRemove));
		pIn.addElement(new Param("isArchive", isArchive));

		int returnCode = disp.dispatch2("BizDeleteProcess", Param.class, pIn, pOut);
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("deleteProcess");
	}

	/**
	 * Sends the filter as "szfilterXML", so it cannot use getFilteredXMLInputStream, which sends
	 * "filterXML".
	 */
	public InputStream getAppDefinitions(String szSessionInfoXML, byte[] szfilterXML)
			throws HWException {
		startProfiling("getAppDefinitions");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szfilterXML", szfilterXML));

		int returnCode = disp.dispatch2("BizGetAppDefinitions", Param.class, pIn, pOut);
		if (0 == returnCode) {
			if (0 < pOut.size()) {
				p = (Param) pOut.elementAt(0);
			}
			endProfiling("getAppDefinitions");
			return new ByteArrayInputStream(p.getValue());
		} else {
			throw new HWException(returnCode);
		}
	}

	/**
	 * Adds a definition from a diagram file and a definition info file. Data file IDs and paths
	 * travel as two XML lists built here; the first output's bytes are returned.
	 */
	public InputStream addProcessDefinitionEx(String szSessionInfoXML,
			String szFolderServerID, int lFolderID, String szDiagramFile,
			String szDefInfoFile, String[] mDataFileIDs, String[] mDataFilePaths)
			throws HWException {
		startProfiling("addProcessDefinitionEx");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;
		SimpleXMLDataSet mDataFileIDsXML = new SimpleXMLDataSet();
		mDataFileIDsXML.setName("IDList");
		// A null ID array leaves the IDList data set with no row name or rows; null entries inside
		// a non-null array are skipped.
		if (null != mDataFileIDs) {
			mDataFileIDsXML.setRowName("ID");
			for(int i=0;i<mDataFileIDs.length;i++){
				if(mDataFileIDs[i] != null){
					mDataFileIDsXML.setText(mDataFileIDsXML.add(), mDataFileIDs[i]);
				}
			}	
		}
		SimpleXMLDataSet mDataFilePathsXML = this.toFilesXML(mDataFilePaths);

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szFolderServerID", szFolderServerID));
		pIn.addElement(new Param("lFolderID", lFolderID));
		pIn.addElement(new Param("szDiagramFile", szDiagramFile));
		pIn.addElement(new Param("szDefInfoFile", szDefInfoFile));
		pIn.addElement(new Param("mDataFileIDs", mDataFileIDsXML.toByteArray()));
		pIn.addElement(new Param("mDataFilePaths", mDataFilePathsXML.toByteArray()));

		int returnCode = disp.dispatch2("BizAddProcessDefinitionEx", Param.class, pIn,
				pOut);
		if (0 == returnCode) {
			if (0 < pOut.size()) {
				p = (Param) pOut.elementAt(0);
			}
			endProfiling("addProcessDefinitionEx");
			return new ByteArrayInputStream(p.getValue());
		} else {
			throw new HWException(returnCode);
		}
	}

	/**
	 * Same as addProcessDefinitionEx without the two data file lists.
	 */
	public InputStream addProcessDefinition(String szSessionInfoXML,
			String szFolderServerID, int lFolderID, String szDiagramFile,
			String szDefInfoFile) throws HWException {
		startProfiling("addProcessDefinition");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szFolderServerID", szFolderServerID));
		pIn.addElement(new Param("lFolderID", lFolderID));
		pIn.addElement(new Param("szDiagramFile", szDiagramFile));
		pIn.addElement(new Param("szDefInfoFile", szDefInfoFile));

		int returnCode = disp.dispatch2("BizAddProcessDefinition", Param.class, pIn, pOut);
		if (0 == returnCode) {
			if (0 < pOut.size()) {
				p = (Param) pOut.elementAt(0);
			}
			endProfiling("addProcessDefinition");
			return new ByteArrayInputStream(p.getValue());
		} else {
			throw new HWException(returnCode);
		}
	}

	/**
	 * Sends a user record set as szUserRS. Nothing is read back.
	 */
	public void updateAbsentInfo(String szSessionInfoXML, byte[] szUserRS)
			throws HWException {
		startProfiling("updateAbsentInfo");
		Vector pIn = new Vector();
		Vector pOut = new Vector();

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szUserRS", szUserRS));

		int returnCode = disp.dispatch2("BizUpdateAbsentInfo", Param.class, pIn, pOut);
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("updateAbsentInfo");
	}

	/**
	 * The first two outputs go into mainServerFF and subServerFF in that order. With fewer than
	 * two outputs neither holder is touched.
	 */
	public void getSystemFilePath(String sessionInfoXML, HWString mainServerFF,
			HWString subServerFF) throws HWException {
		startProfiling("getSystemFilePath");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", sessionInfoXML));

		int returnCode = disp.dispatch2("BizGetSystemFilePath", Param.class, pIn, pOut);
		if (0 == returnCode) {
			if (1 < pOut.size()) {
				p = (Param) pOut.elementAt(0);
				mainServerFF.setValue(p.toString());
				p = (Param) pOut.elementAt(1);
				subServerFF.setValue(p.toString());
			}
			endProfiling("getSystemFilePath");
		} else {
			throw new HWException(returnCode);
		}
	}

	/**
	 * Same as getSystemFilePath, but identified by a user ID instead of session info.
	 */
	public void getSystemFilePathEx(String userID, HWString mainServerFF,
			HWString subServerFF) throws HWException {
		startProfiling("getSystemFilePathEx");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("UserID", userID));

		int returnCode = disp.dispatch2("BizGetSystemFilePathEx", Param.class, pIn, pOut);
		if (0 == returnCode) {
			if (1 < pOut.size()) {
				p = (Param) pOut.elementAt(0);
				mainServerFF.setValue(p.toString());
				p = (Param) pOut.elementAt(1);
				subServerFF.setValue(p.toString());
			}
			endProfiling("getSystemFilePathEx");
		} else {
			throw new HWException(returnCode);
		}
	}

	/**
	 * Sends only the session. The server does the upload work and nothing is read back.
	 */
	public void uploadUserINIFile(String szSessionInfoXML) throws HWException {
		startProfiling("uploadUserINIFile");
		Vector pIn = new Vector();
		Vector pOut = new Vector();

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));

		int returnCode = disp.dispatch2("BizUploadUserINIFile", Param.class, pIn, pOut);
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("uploadUserINIFile");
	}

	/**
	 * Same as uploadUserINIFile, aimed at BizUploadSystemINIFile.
	 */
	public void uploadSystemINIFile(String szSessionInfoXML) throws HWException {
		startProfiling("uploadSystemINIFile");
		Vector pIn = new Vector();
		Vector pOut = new Vector();

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));

		int returnCode = disp.dispatch2("BizUploadSystemINIFile", Param.class, pIn, pOut);
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("uploadSystemINIFile");
	}

	/**
	 * Updates relevant data from a record set plus a data file list built by toFilesXML. Nothing
	 * is read back.
	 */
	public void updateRelevantData(String szSessionInfoXML, byte[] szXMLRecordSet,
			String[] mDataFilePaths) throws HWException {
		startProfiling("updateRelevantData");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		SimpleXMLDataSet mDataFilePathsXML;

		mDataFilePathsXML = this.toFilesXML(mDataFilePaths);

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("RecordSetXML", szXMLRecordSet));
		pIn.addElement(new Param("SessionInfoXML", mDataFilePathsXML.toByteArray()));

		int returnCode = disp.dispatch2("BizUpdateRelevantData", Param.class, pIn, pOut);

		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("updateRelevantData");
	}

	/**
	 * Sends a comment record set as RecordSetXML. Nothing is read back.
	 */
	public void updateComment(String szSessionInfoXML, byte[] szXMLRecordSet)
			throws HWException {
		startProfiling("updateComment");
		Vector pIn = new Vector();
		Vector pOut = new Vector();

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("RecordSetXML", szXMLRecordSet));

		int returnCode = disp.dispatch2("BizUpdateComment", Param.class, pIn, pOut);
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("updateComment");
	}

	/**
	 * Fills in false for isArchive and calls the full form.
	 */
	public InputStream getSubProcesses(String szSessionInfoXML,
			String szTargetServerID, String szParentServerID, int lParentProcessID,
			int ParentActivitySequence) throws HWException {
		startProfiling("getSubProcesses");
		return getSubProcesses(szSessionInfoXML, szTargetServerID, szParentServerID,
				lParentProcessID, ParentActivitySequence, false);
	}

	/**
	 * Sub-processes of a parent process and activity, looked up on szTargetServerID. The first
	 * output's bytes become the stream.
	 */
	public InputStream getSubProcesses(String szSessionInfoXML,
			String szTargetServerID, String szParentServerID, int lParentProcessID,
			int ParentActivitySequence, boolean isArchive) throws HWException {
		startProfiling("getSubProcesses");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("TargetServerID", szTargetServerID));
		pIn.addElement(new Param("ParentServerID", szParentServerID));
		pIn.addElement(new Param("ParentProcessID", lParentProcessID));
		pIn.addElement(new Param("ParentActivitySequence", ParentActivitySequence));
		pIn.addElement(new Param("isArchive", isArchive));

		int returnCode = disp.dispatch2("BizGetSubProcesses", Param.class, pIn, pOut);
		if (0 == returnCode) {
			if (0 < pOut.size()) {
				p = (Param) pOut.elementAt(0);
			}
			endProfiling("getSubProcesses");
			return new ByteArrayInputStream(p.getValue());
		} else {
			throw new HWException(returnCode);
		}
	}

	/**
	 * Creates a group of type szType from a group record set and its members. The user set is sent
	 * as "participantRS". The first output is returned as text.
	 */
	public String addGroup(String szSessionInfoXML, String szType,
			byte[] szGroupRS, byte[] szUserRS) throws HWException {
		startProfiling("addGroup");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szType", szType));
		pIn.addElement(new Param("szGroupRS", szGroupRS));
		pIn.addElement(new Param("participantRS", szUserRS));

		int returnCode = disp.dispatch2("BizAddGroup", Param.class, pIn, pOut);
		if (0 == returnCode) {
			if (0 < pOut.size()) {
				p = (Param) pOut.elementAt(0);
			}
			endProfiling("addGroup");
			return p.toString();
		} else {
			throw new HWException(returnCode);
		}
	}

	/**
	 * Modifies a group with the same three inputs as addGroup. Nothing is read back.
	 */
	public void modifyGroup(String szSessionInfoXML, String szType,
			byte[] szGroupRS, byte[] szUserRS) throws HWException {
		startProfiling("modifyGroup");
		Vector pIn = new Vector();
		Vector pOut = new Vector();

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szType", szType));
		pIn.addElement(new Param("szGroupRS", szGroupRS));
		pIn.addElement(new Param("participantRS", szUserRS));

		int returnCode = disp.dispatch2("BizModifyGroup", Param.class, pIn, pOut);
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("modifyGroup");
	}

	/**
	 * Deletes the groups in szGroupRS through BizDeleteGroups. Nothing is read back.
	 */
	public void deleteGroup(String szSessionInfoXML, String szType, byte[] szGroupRS)
			throws HWException {
		startProfiling("deleteGroup");
		Vector pIn = new Vector();
		Vector pOut = new Vector();

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szType", szType));
		pIn.addElement(new Param("szGroupRS", szGroupRS));
		int returnCode = disp.dispatch2("BizDeleteGroups", Param.class, pIn, pOut);
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("deleteGroup");
	}

	/**
	 * No session is sent. The encrypted text is returned only through szNew, which stays unchanged
	 * when no output comes back.
	 */
	public void encryptString(String szOld, HWString szNew) throws HWException {
		startProfiling("encryptString");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("szOld", szOld));

		int returnCode = disp.dispatch2("BizEncryptString", Param.class, pIn, pOut);
		if (0 == returnCode) {
			if (0 < pOut.size()) {
				p = (Param) pOut.elementAt(0);
				szNew.setValue(p.toString());
			}
			endProfiling("encryptString");
		} else {
			throw new HWException(returnCode);
		}
	}

	/**
	 * Full download form: unlike downloadApplication, every argument is sent as given. The result
	 * is a stream over output 0's bytes rather than text.
	 */
	public InputStream downloadApplicationEx(String szSessionInfoXML, String szServerID,
			int lProcessID, int lActivitySequence, int lWorkitemSequence,
			int lWorkitemAppSequence, int lAppDefinitionID, int lMapID, char nState,
			char nType, char nInitOption, int nCompletionCount, boolean ReadOnly,
			boolean ForceCheckOut, String fileExtension, HWUser user) throws HWException {

		startProfiling("downloadApplicationEx");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("ServerID", szServerID));
		pIn.addElement(new Param("ProcessID", lProcessID));
		pIn.addElement(new Param("ActivitySequence", lActivitySequence));
		pIn.addElement(new Param("WorkitemSequence", lWorkitemSequence));
		pIn.addElement(new Param("WorkitemAppSequence", lWorkitemAppSequence));
		pIn.addElement(new Param("AppDefinitionID", lAppDefinitionID));
		pIn.addElement(new Param("MapID", lMapID));
		// Char options become one-character strings, as in downloadApplication.
		pIn.addElement(new Param("State", "" + nState));
		pIn.addElement(new Param("Type", "" + nType));
		pIn.addElement(new Param("InitOption", "" + nInitOption));
		pIn.addElement(new Param("CompletionCount", nCompletionCount));
		pIn.addElement(new Param("ReadOnly", ReadOnly));
		pIn.addElement(new Param("ForceCheckOut", ForceCheckOut));
		pIn.addElement(new Param("FileExtension", fileExtension));

		int returnCode = disp.dispatch2("BizDownloadApplicationEx", Param.class, pIn,
				pOut);
		if (0 == returnCode) {
			// The second output holds the user ID, the first the application data
			if (1 < pOut.size()) {
				p = (Param) pOut.elementAt(1);
				user.setUserID(p.toString());
				p = (Param) pOut.elementAt(0);
			}
			endProfiling("downloadApplicationEx");
			return new ByteArrayInputStream(p.getValue());
		} else {
			throw new HWException(returnCode);
		}
	}


  /**
   * Download the application from the server
   *
   * @param sessionInfo
   * @param serverId
   * @param processId
   * @param relDataSeq
   * @param activitySeq
   * @param postOper
   * @param suspendResumeCancel
   * @param proxyOnBehalfOn
   * @param withFile
   * @param withAttachment
   * @param useEncryption
   * @param user
   * @return an inputstream of the application contents
   * @throws HWException
   */
  @Override
  public InputStream downloadApplicationEx(String sessionInfo,
          String serverId,
          int processId,
          int relDataSeq,
          int activitySeq,
          char postOper,
          char suspendResumeCancel,
          char proxyOnBehalfOn,
          boolean withFile,
          boolean withAttachment,
          String useEncryption,
          HWUser user) throws HWException {
    startProfiling("downloadApplicationEx");
    // Fills the full form by position: 0 for activity sequence, relDataSeq as work item sequence,
    // activitySeq as work item app sequence, 0 for app ID and map ID, postOper,
    // suspendResumeCancel and proxyOnBehalfOn as the three chars, 0 for completion count, withFile
    // and withAttachment as ReadOnly and ForceCheckOut, and useEncryption as the file extension.
    return downloadApplicationEx(sessionInfo,
            serverId,
            processId,
            0,
            relDataSeq,
            activitySeq,
            0,
            0,
            postOper,
            suspendResumeCancel,
            proxyOnBehalfOn,
            0,
            withFile,
            withAttachment,
            useEncryption,
            user);
  }

  /**
   * Recover a workitem
   *
   * @param sessionInfo
   * @param processId
   * @param workitemSeq
   * @param workitemActSeq
   * @throws HWException
   */
  @Override
  public void recoverWorkitem(String sessionInfo,
          int processId,
          int workitemSeq,
          int workitemActSeq) throws HWException {
    // Recovers a work item by process, work item sequence and a work item act sequence. No server
    // ID is sent.
    startProfiling("recoverWorkitem");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ProcessID", processId));
    inparam.addElement(new Param("WorkitemSequence", workitemSeq));
    inparam.addElement(new Param("WorkitemActSequence", workitemActSeq));

    retval = disp.dispatch2("BizRecoverWorkitem",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    endProfiling("recoverWorkitem");
  }

  /**
   * recall the workitem
   *
   * @param sessionInfo
   * @param serverId
   * @param processId
   * @param actSeq
   * @param workitemSeq
   * @throws HWException
   */
  @Override
  public void recallWorkitem(String sessionInfo,
          String serverId,
          int processId,
          int actSeq,
          int workitemSeq) throws HWException {
    // Recalls a work item given by server, process, activity and work item sequence. Nothing is
    // read back.
    startProfiling("recallWorkitem");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerID", serverId));
    inparam.addElement(new Param("ProcessID", processId));
    inparam.addElement(new Param("ActivitySequence", actSeq));
    inparam.addElement(new Param("WorkitemSequence", workitemSeq));

    retval = disp.dispatch2("BizRecallWorkitem",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    endProfiling("recallWorkitem");
  }

  /**
   * reject a workitem
   *
   * @param sessionInfo
   * @param serverId
   * @param processId
   * @param activitySequence
   * @param workitemSequence
   * @param applicationXml
   * @param applicationFiles
   * @param attachXml
   * @param AttachFiles
   * @param commentXml
   * @throws HWException
   */
  @Override
  public void rejectWorkitem(String sessionInfo,
          String serverId,
          int processId,
          int activitySequence,
          int workitemSequence,
          byte[] applicationXml,
          String[] applicationFiles,
          byte[] attachXml,
          String[] AttachFiles,
          byte[] commentXml) throws HWException {
    // Rejects a work item. Application and attachment file arrays become two FILES lists, sent
    // with the application, attachment and comment XML bytes.
    startProfiling("rejectWorkitem");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    SimpleXMLDataSet appFiles = toFilesXML(applicationFiles);
    SimpleXMLDataSet atachFiles = toFilesXML(AttachFiles);

    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerID", serverId));
    inparam.addElement(new Param("ProcessID", processId));
    inparam.addElement(new Param("ActivitySequence", activitySequence));
    inparam.addElement(new Param("WorkitemSequence", workitemSequence));
    inparam.addElement(new Param("ApplicationXML", applicationXml));
    inparam.addElement(new Param("ApplicationFiles", appFiles.toByteArray()));

    inparam.addElement(new Param("AttachXML", attachXml));
    inparam.addElement(new Param("AttachFiles", atachFiles.toByteArray()));

    inparam.addElement(new Param("CommentXML", commentXml));

    // With debug enabled, each input's name and getStringValue() are logged before dispatch,
    // byte[] inputs included, apart from the masked session entry.
    if (logger.isDebugEnabled()) {
      logger.debug("Call BizRejectWorkitem");
      for (int i = 0; i < inparam.size(); i++) {
        Param p = (Param) (inparam.elementAt(i));
        // the session information is not written to the log
        if ("SessionInfoXML".equals(p.getName())) {
          logger.debug("Parameter: " + p.getName() + "=****");
        } else {
          logger.debug("Parameter: " + p.getName() + "=" + p.getStringValue());
        }
      }
    }

    retval = disp.dispatch2("BizRejectWorkitem",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    endProfiling("rejectWorkitem");
  }

  /**
   * Check if PKI is enabled on the BizFlow server
   *
   * @param sessionInfo
   * @param serverIp
   * @param serverPort
   * @return Bizflow server PKI status
   * @throws HWException
   */
  @Override
  public boolean pkiEnabled(String sessionInfo,
          String serverIp,
          int serverPort) throws HWException {
    // Sends the server IP and port with the session, and returns the first output as a boolean.
    startProfiling("pkiEnabled");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerIP", serverIp));
    inparam.addElement(new Param("serverPort", serverPort));

    retval = disp.dispatch2("BizPKIEnabled",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("pkiEnabled");
    return outParam.getBooleanValue();
  }

  /**
   * check if the specified feature is enabled
   *
   * @param sessionInfo XML encoded string containing the session information
   * @param serverIp IP address of the server
   * @param serverPort port of the server
   * @param userId the user requiring the feature
   * @param featureType the feature to check
   * @return true if the feature is enabled
   * @throws HWException
   */
  @Override
  public boolean isFeatureEnabled(String sessionInfo,
          String serverIp,
          int serverPort,
          String userId,
          String featureType) throws HWException {
    // Asks whether featureType is enabled for userId on the given server, and returns the first
    // output as a boolean.
    startProfiling("isFeatureEnabled");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerIP", serverIp));
    inparam.addElement(new Param("serverPort", serverPort));
    inparam.addElement(new Param("userID", userId));
    inparam.addElement(new Param("featureType", featureType));

    retval = disp.dispatch2("BizIsFeatureEnabled",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("isFeatureEnabled");
    return outParam.getBooleanValue();
  }

  /**
   * update the public key
   *
   * @param sessionInfo
   * @param publicKey
   * @throws HWException
   */
  @Override
  public void updatePublicKey(String sessionInfo,
          String publicKey) throws HWException {
    // Sends the key text as szPublicKey. Nothing is read back.
    startProfiling("updatePublicKey");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("szPublicKey", publicKey));

    retval = disp.dispatch2("BizUpdatePublicKey",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    endProfiling("updatePublicKey");
  }

  /**
   * Update the NT security information
   *
   * @param sessionInfo
   * @param publicKey
   * @throws HWException
   */
  @Override
  public void updateNTSID(String sessionInfo, String publicKey) throws HWException {
    // Sends its second argument under "szPublicKey", the same name updatePublicKey uses. Only the
    // server function differs.
    startProfiling("updateNTSID");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("szPublicKey", publicKey));

    retval = disp.dispatch2("BizUpdateNTSID",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    endProfiling("updateNTSID");
  }

  /**
   * get report query
   *
   * @param sessionInfo
   * @param filterXml
   * @return report query in inputstream
   * @throws HWException
   */
  @Override
  public InputStream getReportQuery(String sessionInfo,
          byte[] filterXml) throws HWException {
    // The filter goes as "szfilterXML", so this builds its own Params instead of using the shared
    // helper.
    startProfiling("getReportQuery");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("szfilterXML", filterXml));

    retval = disp.dispatch2("BizGetReportQuery",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("getReportQuery");
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get the DM server list
   *
   * @param sessionInfo
   * @return DM server list in inputstream
   * @throws HWException
   */
  @Override
  public InputStream getDMServerList(String sessionInfo) throws HWException {
    // Sends only the session; the first output's bytes become the stream.
    startProfiling("getDMServerList");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));

    retval = disp.dispatch2("BizGetDMServerList",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }

    endProfiling("getDMServerList");
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get the document management server properties of a folder, document, or a
   * process type that uses the folder or document
   *
   * @param sessionInfo
   * @param serverId
   * @param idType
   * @param serverDmId
   * @param processId
   * @param relDataSeq
   * @return document management server information
   * @throws HWException
   */
  @Override
  public InputStream getDMServer(String sessionInfo,
          String serverId,
          int idType,
          String serverDmId,
          int processId,
          int relDataSeq) throws HWException {
    // Passes a new HWString, so the extra info from the full form is discarded.
    startProfiling("getDMServer");
    return getDMServer(sessionInfo,
            serverId,
            idType,
            serverDmId,
            processId,
            relDataSeq,
            new HWString());
  }

  /**
   * get the document management server properties of a folder, document, or a
   * process type that uses the folder or document
   *
   * @param sessionInfo
   * @param serverId
   * @param idType
   * @param serverDmId
   * @param processId
   * @param relDataSeq
   * @param extraInfo
   * @return document management server information
   * @throws HWException
   */
  @Override
  public InputStream getDMServer(String sessionInfo,
          String serverId,
          int idType,
          String serverDmId,
          int processId,
          int relDataSeq,
          HWString extraInfo) throws HWException {
    // Output 0 goes into extraInfo as text and output 1 becomes the returned stream.
    startProfiling("getDMServer");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerID", serverId));
    inparam.addElement(new Param("DMIDType", idType));
    inparam.addElement(new Param("DMServerID", serverDmId));
    inparam.addElement(new Param("ProcessID", processId));
    inparam.addElement(new Param("RelevantDataSequence", relDataSeq));

    retval = disp.dispatch2("BizGetDMServer",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      Param pars = (Param) outparam.elementAt(0);
      extraInfo.setValue(pars.toString());
      outParam = (Param) outparam.elementAt(1);
    }
    endProfiling("getDMServer");
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get the DM folder information
   *
   * @param sessionInfo
   * @param filterXml
   * @return DM folder information
   * @throws HWException
   */
  @Override
  public InputStream getDMFolders(String sessionInfo,
          byte[] filterXml) throws HWException {
    // The filter goes as "szfilterXML"; the first output's bytes become the stream.
    startProfiling("getDMFolders");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("szfilterXML", filterXml));

    retval = disp.dispatch2("BizGetDMFolders",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("getDMFolders");
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get DMDocumentLists
   *
   * @param sessionInfo
   * @param filterXml
   * @return DM document list result
   * @throws HWException
   */
  @Override
  public InputStream getDMDocumentLists(String sessionInfo,
          byte[] filterXml) throws HWException {
    // Same "szfilterXML" filter handling as getDMFolders, aimed at BizGetDMDocumentLists.
    startProfiling("getDMDocumentLists");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("szfilterXML", filterXml));

    retval = disp.dispatch2("BizGetDMDocumentLists",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("getDMDocumentLists");
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get document history
   *
   * @param sessionInfo
   * @param filterXml
   * @return document history result
   * @throws HWException
   */
  @Override
  public InputStream getDMProcDocHistory(String sessionInfo,
          byte[] filterXml) throws HWException {
    // Same filter handling, aimed at BizGetDMProcDocHistory.
    startProfiling("getDMProcDocHistory");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("szfilterXML", filterXml));

    retval = disp.dispatch2("BizGetDMProcDocHistory",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("getDMProcDocHistory");
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get the document attached info with the process data sequence
   *
   * @param sessionInfo
   * @param filterXml
   * @return document attach info with the process data sequence in inputstream
   * @throws HWException
   */
  @Override
  public InputStream getDMProcDocumentLists(String sessionInfo,
          byte[] filterXml) throws HWException {
    // Same filter handling, aimed at BizGetDMProcDocumentLists.
    startProfiling("getDMProcDocumentLists");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("szfilterXML", filterXml));

    retval = disp.dispatch2("BizGetDMProcDocumentLists",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("getDMProcDocumentLists");
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get document history
   *
   * @param sessionInfo
   * @param serverId
   * @param serverDmId
   * @param dmDocId
   * @param version
   * @return document history result
   * @throws HWException
   */
  @Override
  public InputStream getDMDocumentHistory(String sessionInfo,
          String serverId,
          String serverDmId,
          String dmDocId,
          String version) throws HWException {
    // History of one document, given by server, document server, document ID and version. The
    // first output's bytes become the stream.
    startProfiling("getDMDocumentHistory");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerID", serverId));
    inparam.addElement(new Param("DMServerID", serverDmId));
    inparam.addElement(new Param("DMDocumentID", dmDocId));
    inparam.addElement(new Param("version", version));

    retval = disp.dispatch2("BizGetDMDocumentHistory",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }

    endProfiling("getDMDocumentHistory");
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * add application definition
   *
   * @param sessionInfo
   * @param recordSetXml
   * @param applicationFilePath
   * @return application ID
   * @throws HWException
   */
  @Override
  public int addAppDefinition(String sessionInfo,
          byte[] recordSetXml,
          String applicationFilePath) throws HWException {
    // Passes null for metaFilePath and calls the full form.
    startProfiling("addAppDefinition");
    return addAppDefinition(sessionInfo, recordSetXml, applicationFilePath, null);
  }

  /**
   * add application definition
   *
   * @param sessionInfo
   * @param recordSetXml
   * @param applicationFilePath
   * @param metaFilePath
   * @return application ID
   * @throws HWException
   */
  @Override
  public int addAppDefinition(String sessionInfo,
          byte[] recordSetXml,
          String applicationFilePath,
          String metaFilePath) throws HWException {
    startProfiling("addAppDefinition");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    // Stays 0 when the call succeeds without output, so 0 is returned in that case.
    int appId = 0;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("szXMLRecordSet", recordSetXml));
    inparam.addElement(new Param("szApplicationFilePath", applicationFilePath));
    // metaFilePath is sent even when null.
    inparam.addElement(new Param("szMetaFilePath", metaFilePath));

    retval = disp.dispatch2("BizAddAppDefinition",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
      appId = outParam.getIntValue();
    }

    endProfiling("addAppDefinition");
    return appId;
  }

  /**
   * modify application definition
   *
   * @param sessionInfo
   * @param applicationDefinitionId
   * @param recordSetXml
   * @param applicationFilePath
   * @return application ID
   * @throws HWException
   */
  @Override
  public int modifyAppDefinition(String sessionInfo,
          int applicationDefinitionId,
          byte[] recordSetXml,
          String applicationFilePath) throws HWException {
    // Passes null for metaFilePath and calls the full form.
    startProfiling("modifyAppDefinition");
    return modifyAppDefinition(sessionInfo, applicationDefinitionId, recordSetXml, applicationFilePath, null);
  }

  /**
   * modify application definition
   *
   * @param sessionInfo
   * @param applicationDefinitionId
   * @param recordSetXml
   * @param applicationFilePath
   * @param metaFilePath
   * @return application ID
   * @throws HWException
   */
  @Override
  public int modifyAppDefinition(String sessionInfo,
          int applicationDefinitionId,
          byte[] recordSetXml,
          String applicationFilePath,
          String metaFilePath) throws HWException {
    startProfiling("modifyAppDefinition");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    // Returns the first output as an int, or 0 when there is none.
    int appId = 0;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("appDefinitionID", applicationDefinitionId));
    inparam.addElement(new Param("szXMLRecordSet", recordSetXml));
    inparam.addElement(new Param("szApplicationFilePath", applicationFilePath));
    inparam.addElement(new Param("szMetaFilePath", metaFilePath));

    retval = disp.dispatch2("BizModifyAppDefinition",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
      appId = outParam.getIntValue();
    }
    endProfiling("modifyAppDefinition");
    return appId;
  }

  /**
   * delete application definition
   *
   * @param sessionInfo
   * @param fPermanentlyReomve
   * @param appDefinitionXml
   * @throws HWException
   */
  @Override
  public void deleteAppDefinition(String sessionInfo,
          boolean fPermanentlyReomve,
          byte[] appDefinitionXml) throws HWException {
    // Deletes the definitions listed in the XML. The flag is sent under the correctly spelled name
    // "fPermanentlyRemove".
    startProfiling("deleteAppDefinition");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("fPermanentlyRemove", fPermanentlyReomve));
    inparam.addElement(new Param("appDefinitionXML", appDefinitionXml));

    retval = disp.dispatch2("BizDeleteAppDefinition",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    endProfiling("deleteAppDefinition");
  }

  /**
   * download application definition
   *
   * @param sessionInfo
   * @param serverId
   * @param applicationDefinitionId
   * @param fileExtention
   * @return application download path
   * @throws HWException
   */
  @Override
  public String downloadAppDefinition(String sessionInfo,
          String serverId,
          int applicationDefinitionId,
          String fileExtention) throws HWException {
    // Returns the first output as text; the requested file extension is sent as "fileExtention".
    startProfiling("downloadAppDefinition");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerID", serverId));
    inparam.addElement(new Param("appDefinitionID", applicationDefinitionId));
    inparam.addElement(new Param("fileExtention", fileExtention));

    retval = disp.dispatch2("BizDownloadAppDefinition",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    outParam = (Param) outparam.elementAt(0);
    endProfiling("downloadAppDefinition");
    return outParam.toString();
  }

  /**
   * download application definition
   *
   * @param sessionInfo
   * @param serverId
   * @param originalId
   * @param environmentType
   * @param version
   * @param fileExtention
   * @return application download path
   * @throws HWException
   */
  @Override
  public String downloadAppDefinitionEx(String sessionInfo,
          String serverId,
          int originalId,
          char environmentType,
          int version,
          String fileExtention) throws HWException {
    // Like downloadAppDefinition, but keyed by originalId with an environment type and version.
    startProfiling("downloadAppDefinitionEx");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerID", serverId));
    inparam.addElement(new Param("originalId", originalId));
    inparam.addElement(new Param("environmentType", environmentType));
    inparam.addElement(new Param("version", version));
    inparam.addElement(new Param("fileExtention", fileExtention));

    retval = disp.dispatch2("BizDownloadAppDefinitionEx",
            Param.class, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    outParam = (Param) outparam.elementAt(0);
    endProfiling("downloadAppDefinitionEx");
    return outParam.toString();
  }




/**
 * Returns the first output as text for the given process server.
 */
public String getWSDLListFormServer(String sessionInfo, String processServerId) throws HWException {
	startProfiling("getWSDLListFormServer");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Object result = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML",     sessionInfo));
	pSend.addElement(new Param("szProcessServerID",  processServerId));

	int iRet = disp.dispatch2("BizGetWSDLListFormServer", Param.class, pSend, pRecv);

	if ( 0 == iRet )
	{
		Param param = (Param)pRecv.elementAt(0);
		endProfiling("BizGetWSDLListFormServer");
		return param.toString();
	}
	throw new HWException(iRet);
}

/**
 * Downloads one document by document server, document ID and version. The first output is returned
 * as text.
 */
public String downloadDMDocument(String sessionInfo, String serverId, String dmServerId, String dmDocumentId, String version, String extName) throws HWException {
	startProfiling("downloadDMDocument");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Object result = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("ServerID",       serverId));
	pSend.addElement(new Param("DMServerID",     dmServerId));
	pSend.addElement(new Param("DMDocumentID",   dmDocumentId));
	pSend.addElement(new Param("version",        version));
	pSend.addElement(new Param("extName",        extName));

	int iRet = disp.dispatch2("BizDownloadDMDocument", Param.class, pSend, pRecv);

	if ( 0 == iRet )
	{
		Param param = (Param)pRecv.elementAt(0);
		endProfiling("downloadDMDocument");
		return param.toString();
	}
	throw new HWException(iRet);
}

/**
 * Sends a record set as RecordSetXML. Nothing is read back.
 */
public void updateDMServer(String sessionInfo, byte[] recordSetXml) throws HWException {
	startProfiling("updateDMServer");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("RecordSetXML",   recordSetXml));

	int iRet = disp.dispatch2("BizUpdateDMServer", Param.class, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("updateDMServer");
}

/**
 * Takes IDs already joined into strings by the caller, so no joining happens here, unlike
 * getAuthorities. appDefIdCount is sent alongside them.
 */
public void moveAppDefinitions(String sessionInfo, String mode, String targetFolderServerId, int targetFolderId,
							   String serverIds, String appDefIds, String folderServerIds, String folderIds,
							   int appDefIdCount) throws HWException {
	startProfiling("moveAppDefinitions");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML",       sessionInfo));
	pSend.addElement(new Param("mode",                 mode));
	pSend.addElement(new Param("targetFolderServerID", targetFolderServerId));
	pSend.addElement(new Param("targetFolderID",       targetFolderId));
	pSend.addElement(new Param("serverIDs",            serverIds));
	pSend.addElement(new Param("appDefIDs",            appDefIds));
	pSend.addElement(new Param("folderServerIDs",      folderServerIds));
	pSend.addElement(new Param("folderIDs",            folderIds));
	pSend.addElement(new Param("appDefIDCount",        appDefIdCount));

	int iRet = disp.dispatch2("BizMoveAppDefinitions", Param.class, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("moveAppDefinitions");
}

/**
 * The filter goes as "szfilterXML"; the first output's bytes become the stream.
 */
public InputStream getDMDocKindLists(String sessionInfo, byte[] filterXml) throws HWException {
	startProfiling("getDMDocKindLists");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("szfilterXML",    filterXml));

	int iRet = disp.dispatch2("BizGetDMDocKindLists", Param.class, pSend, pRecv);

	if ( 0 == iRet )
	{
		if (0 < pRecv.size())
		{
			param = (Param)pRecv.elementAt(0);
		}
		endProfiling("getDMDocKindLists");
		return new ByteArrayInputStream(param.getValue());
	}
	throw new HWException(iRet);
}

/**
 * Maps the category code ('D', 'N', 'P') to its category name; any other code gives an empty name.
 */
public InputStream getSSOLists(String sessionInfo, char categoryCode) throws HWException {
	startProfiling("getSSOLists");
	String category = "";
	switch (categoryCode) {
		case 'D':
			category = "EDMS";
			break;
		case 'N':
			category = "NT";
			break;
		case 'P':
			category = "PKI";
			break;
		default:
			break;
	}
	// A code outside 'D', 'N' and 'P', for example 'X', leaves category as "", and that empty
	// string is what the String overload sends.
	return getSSOLists(sessionInfo, category);
}

/**
 * Sends the category text unchanged. The first output's bytes become the stream.
 */
public InputStream getSSOLists(String sessionInfo, String category) throws HWException {
	startProfiling("getSSOLists");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("category",       category));

	int iRet = disp.dispatch2("BizGetSSOLists", Param.class, pSend, pRecv);

	if ( 0 == iRet )
	{
		if (0 < pRecv.size())
		{
			param = (Param)pRecv.elementAt(0);
		}
		endProfiling("getSSOLists");
		return new ByteArrayInputStream(param.getValue());
	}
	throw new HWException(iRet);
}

/**
 * Fixes the category to "EDMS", the same text getSSOLists maps from 'D'.
 */
public void updateSSO(String sessionInfo, String exServerId, String exMemberId, String exOldPassword, String exNewPassword) throws HWException {
	startProfiling("updateSSO");
	updateSSO(sessionInfo, "EDMS", exServerId, exMemberId, exOldPassword, exNewPassword);
}

public void updateSSO(String sessionInfo, String category, String exServerId, String exMemberId, String exOldPassword, String exNewPassword) throws HWException {
	startProfiling("updateSSO");
	Vector vSend = new Vector();
	Vector vRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	vSend.addElement(new Param("SessionInfoXML", sessionInfo));
	vSend.addElement(new Param("category",       category));
	vSend.addElement(new Param("exServerID",     exServerId));
	vSend.addElement(new Param("exMemberID",     exMemberId));
	vSend.addElement(new Param("exOldPassword",  exOldPassword));
	vSend.addElement(new Param("exNewPassword",  exNewPassword));

	// Uses dispatch rather than dispatch2 and sends old and new passwords together.
	int iRet = disp.dispatch("BizUpdateSSO", Param.class, vSend, vRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("updateSSO");
}

/**
 * Returns the first output as text for the current session.
 */
public String getScriptUser(String sessionInfo) throws HWException {
	startProfiling("getScriptUser");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));

	int iRet = disp.dispatch2("BizGetScriptUser", Param.class, pSend, pRecv);

	if ( 0 == iRet )
	{
		if (0 < pRecv.size())
		{
			param = (Param)pRecv.elementAt(0);
		}
		endProfiling("BizGetScriptUser");
		return param.toString();
	}
	throw new HWException(iRet);
}

public void updateScriptUser(String sessionInfo, String scriptUser, String password) throws HWException {
	startProfiling("updateScriptUser");
	Vector vSend = new Vector();
	Vector vRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	vSend.addElement(new Param("SessionInfoXML", sessionInfo));
	vSend.addElement(new Param("ScriptUser",     scriptUser));
	vSend.addElement(new Param("Password",       password));

	// Script user and password go through dispatch, as the other credential updates do.
	int iRet = disp.dispatch("BizUpdateScriptUser", Param.class, vSend, vRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("updateScriptUser");
}

/**
 * The filter goes as "szfilterXML"; the first output's bytes become the stream.
 */
public InputStream getResponseGroups(String sessionInfo, byte[] filterXml) throws HWException {
	startProfiling("getResponseGroups");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("szfilterXML",    filterXml));

	int iRet = disp.dispatch2("BizGetResponseGroups", Param.class, pSend, pRecv);

	if ( 0 == iRet )
	{
		if (0 < pRecv.size())
		{
			param = (Param)pRecv.elementAt(0);
		}
		endProfiling("getResponseGroups");
		return new ByteArrayInputStream(param.getValue());
	}
	throw new HWException(iRet);
}

/**
 * The returned value is stored in checkOutResult even when the call fails.
 */
public void checkOutSystemConfiguration(String sessionInfo, boolean forceCheckOut, HWString checkOutResult) throws HWException {
	// The result holder is filled before the return code is checked.
	startProfiling("checkOutSystemConfiguration");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Object result = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("ForceCheckOut",  forceCheckOut));

	int iRet = disp.dispatch2("BizCheckOutSystemConfiguration", Param.class, pSend, pRecv);

	if (0 < pRecv.size())
	{
		checkOutResult.setValue(((Param)pRecv.elementAt(0)).toString());
	}
	if ( 0 == iRet )
	{
		endProfiling("checkOutSystemConfiguration");
		return;
	}
	throw new HWException(iRet);
}

/**
 * Check-in counterpart of checkOutSystemConfiguration; only the session is sent.
 */
public void checkInSystemConfiguration(String sessionInfo) throws HWException {
	startProfiling("checkInSystemConfiguration");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));

	int iRet = disp.dispatch2("BizCheckInSystemConfiguration", Param.class, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("chckInSystemConfiguration");
}

/**
 * Sends the selected queue errors as RecordSetXML. Nothing is read back.
 */
public void resubmitQueueError(String sessionInfo, byte[] recordSetXml) throws HWException {
	startProfiling("resubmitQueueError");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("RecordSetXML",   recordSetXml));

	int iRet = disp.dispatch2("BizResubmitQueueError", Param.class, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("resubmitQueueError");
}

/**
 * Same input as resubmitQueueError, aimed at BizDeleteQueueError.
 */
public void deleteQueueError(String sessionInfo, byte[] recordSetXml) throws HWException {
	startProfiling("deleteQueueError");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("RecordSetXML",   recordSetXml));

	int iRet = disp.dispatch2("BizDeleteQueueError", Param.class, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("deleteQueueError");
}

/**
 * Sends the server record set as szServersRS. Nothing is read back.
 */
public void updateServers(String sessionInfo, byte[] serversRsXml) throws HWException {
	startProfiling("updateServers");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("szServersRS",    serversRsXml));

	int iRet = disp.dispatch2("BizUpdateServers", Param.class, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("updateServers");
}

/**
 * Creates an authority group under a license group from three record sets (group, participants,
 * folders).
 */
public void addAuthorityGroup(String sessionInfo, String licenseGroupId, byte[] authGroupRsXml, byte[] participantRsXml, byte[] folderRsXml) throws HWException {
	startProfiling("addAuthorityGroup");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML",     sessionInfo));
	pSend.addElement(new Param("szLicenseGroupID",   licenseGroupId));
	pSend.addElement(new Param("szAuthGroupRSXML",   authGroupRsXml));
	pSend.addElement(new Param("szParticipantRSXML", participantRsXml));
	pSend.addElement(new Param("szFolderRSXML",      folderRsXml));

	int iRet = disp.dispatch2("BizAddAuthorityGroup", Param.class, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("addAuthorityGroup");
}

/**
 * Same record sets as addAuthorityGroup, without the license group ID.
 */
public void modifyAuthorityGroup(String sessionInfo, byte[] authGroupRsXml, byte[] participantRsXml, byte[] folderRsXml) throws HWException {
	startProfiling("modifyAuthorityGroup");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML",     sessionInfo));
	pSend.addElement(new Param("szAuthGroupRSXML",   authGroupRsXml));
	pSend.addElement(new Param("szParticipantRSXML", participantRsXml));
	pSend.addElement(new Param("szFolderRSXML",      folderRsXml));

	int iRet = disp.dispatch2("BizModifyAuthorityGroup", Param.class, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("modifyAuthorityGroup");
}

/**
 * Returns null when the server sends back no data.
 */
public InputStream addProjectRole(String sessionInfo, int projectId, byte[] projectRoleRsXml, byte[] participantRsXml, byte[] folderMemberRsXml, byte[] folderAdminRsXml) throws HWException {
	// The project ID is an int but is sent under the name "szProjectID".
	startProfiling("addProjectRole");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Param param = null;
	ByteArrayInputStream stream = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML",       sessionInfo));
	pSend.addElement(new Param("szProjectID",          projectId));
	pSend.addElement(new Param("szProjectRoleRSXML",   projectRoleRsXml));
	pSend.addElement(new Param("szParticipantRSXML",   participantRsXml));
	pSend.addElement(new Param("szFolderMemberRSXML",  folderMemberRsXml));
	pSend.addElement(new Param("szFolderAdminRSXML",   folderAdminRsXml));

	int iRet = disp.dispatch2("BizAddProjectRole", Param.class, pSend, pRecv);

	if ( 0 == iRet )
	{
		if (0 < pRecv.size())
		{
			param = (Param)pRecv.elementAt(0);
		}
		// Null and zero-length values both give null: a 0-byte array returns null, while a 1-byte
		// array returns a 1-byte stream.
		byte[] value = param.getValue();
		if (null != value && value.length > 0)
		{
			stream = new ByteArrayInputStream(value);
		}
		endProfiling("addProjectRole");
		return stream;
	}
	throw new HWException(iRet);
}

/**
 * Same record sets as addProjectRole, without the project ID. Nothing is read back.
 */
public void modifyProjectRole(String sessionInfo, byte[] projectRoleRsXml, byte[] participantRsXml, byte[] folderMemberRsXml, byte[] folderAdminRsXml) throws HWException {
	startProfiling("modifyProjectRole");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML",      sessionInfo));
	pSend.addElement(new Param("szProjectRoleRSXML",  projectRoleRsXml));
	pSend.addElement(new Param("szParticipantRSXML",  participantRsXml));
	pSend.addElement(new Param("szFolderMemberRSXML", folderMemberRsXml));
	pSend.addElement(new Param("szFolderAdminRSXML",  folderAdminRsXml));

	int iRet = disp.dispatch2("BizModifyProjectRole", Param.class, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("modifyProjectRole");
}

/**
 * Deletes the roles listed in the record set. Nothing is read back.
 */
public void deleteProjectRole(String sessionInfo, byte[] projectRoleRsXml) throws HWException {
	startProfiling("deleteProjectRole");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML",     sessionInfo));
	pSend.addElement(new Param("szProjectRoleRSXML", projectRoleRsXml));

	int iRet = disp.dispatch2("BizDeleteProjectRole", Param.class, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("deleteProjectRole");
}

/**
 * Dependency list through the shared filtered-XML helper.
 */
public InputStream getDependencyList(String sessionInfo, byte[] filterXml) throws HWException {
	startProfiling("getDependencyList");
	InputStream filteredXmlStream = getFilteredXMLInputStream("BizGetDependencyList", sessionInfo, filterXml);
	endProfiling("getDependencyList");
	return filteredXmlStream;
}

/**
 * Returns null when the server sends back no data.
 */
public InputStream updateFolders(String sessionInfo, byte[] folderRsXml, byte[] memberRsXml, byte[] managerRsXml) throws HWException {
	// Sends folder, member and manager record sets together in one call.
	startProfiling("updateFolders");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Param param = null;
	ByteArrayInputStream stream = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML",  sessionInfo));
	pSend.addElement(new Param("szFolderRSXML",   folderRsXml));
	pSend.addElement(new Param("szMemberRSXML",   memberRsXml));
	pSend.addElement(new Param("szManagerRSXML",  managerRsXml));

	int iRet = disp.dispatch2("BizUpdateFolders", Param.class, pSend, pRecv);

	if ( 0 == iRet )
	{
		if (0 < pRecv.size())
		{
			param = (Param)pRecv.elementAt(0);
		}
		// Same empty-value rule as addProjectRole: null or empty bytes return null.
		byte[] value = param.getValue();
		if (null != value && value.length > 0)
		{
			stream = new ByteArrayInputStream(value);
		}
		endProfiling("updateFolders");
		return stream;
	}
	throw new HWException(iRet);
}

/**
 * Sends calendar head XML plus calendar and member-calendar record sets. Nothing is read back.
 */
public void updateCalendars(String sessionInfo, byte[] calHeadXml, byte[] calendarsRsXml, byte[] memberCalendarRsXml) throws HWException {
	startProfiling("updateCalendars");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML",        sessionInfo));
	pSend.addElement(new Param("CalHeadXML",            calHeadXml));
	pSend.addElement(new Param("szCalendarsRSXML",      calendarsRsXml));
	pSend.addElement(new Param("szMemberCalendarRSXML", memberCalendarRsXml));

	int iRet = disp.dispatch2("BizUpdateCalendars", Param.class, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("updateCalendars");
}



    /**
     * Code 4030 is let through like 0. The first output is still turned into a stream, and null or
     * empty bytes give null.
     */
    public InputStream checkOutGroups(String sessionInfoXML, String groupType, byte[] groupRS, boolean forceCheckOut)
            throws HWException {
        startProfiling("checkOutGroups");
        ByteArrayInputStream byteInput = null;
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParam.addElement(new Param("szGroupType", groupType));
        inParam.addElement(new Param("szGroupRS", groupRS));
        inParam.addElement(new Param("fForceCheckOut", forceCheckOut));

        errorCode = disp.dispatch2("BizCheckOutGroups", Param.class, inParam, outParam);
        // The output is taken before the code check, so both 0 and 4030 use the same value below.
        param = (0 < outParam.size()) ? (Param) outParam.elementAt(0) : null;
        if (0 != errorCode && 4030 != errorCode) {
            throw new HWException(errorCode);
        }
        byte[] ret = (byte[]) param.getValue();
        if (null != ret && ret.length > 0) {
            byteInput = new ByteArrayInputStream(ret);
        }
        endProfiling("checkOutGroups");
        return byteInput;
    }

    /**
     * Check-in counterpart of checkOutGroups. The group set goes under the name "SeGroupRS".
     */
    public void checkInGroups(String sessionInfoXML, String groupType, byte[] groupRS) throws HWException {
        startProfiling("checkInGroups");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParam.addElement(new Param("szGroupType", groupType));
        inParam.addElement(new Param("SeGroupRS", groupRS));
        errorCode = disp.dispatch2("BizCheckInGroups", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("checkInGroups");
    }

    /**
     * Sends a folder member record set. Nothing is read back.
     */
    public void updateFolderMembers(String sessionInfoXML, byte[] FolderMembersRS) throws HWException {
        startProfiling("updateFolderMembers");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParam.addElement(new Param("szFolderMembersRSXML", FolderMembersRS));
        errorCode = disp.dispatch2("BizUpdateFolderMembers", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("updateFolderMembers");
    }

    /**
     * License groups of userID. The first output's bytes become the stream without a size check.
     */
    public InputStream getMyLicenseGroups(String sessionInfoXML, String userID) throws HWException {
        startProfiling("getMyLicenseGroups");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParam.addElement(new Param("UserID", userID));
        errorCode = disp.dispatch2("BizGetMyLicenseGroups", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        param = (Param) outParam.elementAt(0);
        endProfiling("getMyLicenseGroups");
        return new ByteArrayInputStream((byte[]) param.getValue());
    }

    /**
     * Uses dispatch rather than dispatch2 and sends a user record set.
     */
    public void updateUserInfo(String sessionInfo, byte[] szUserRS) throws HWException {
        startProfiling("updateUserInfo");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionInfo));
        inParam.addElement(new Param("szUserRS", szUserRS));
        errorCode = disp.dispatch("BizUpdateUserInfo", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("updateUserInfo");
    }

    /**
     * Sends only the session; output 0's bytes are returned as a stream.
     */
    public InputStream getLicenseInfoXML(String sessionInfo) throws HWException {
        startProfiling("getLicenseInfoXML");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionInfo));
        errorCode = disp.dispatch2("BizGetLicenseInfoXML", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        param = (Param) outParam.elementAt(0);
        endProfiling("getLicenseInfoXML");
        return new ByteArrayInputStream((byte[]) param.getValue());
    }

    /**
     * License user info chosen by a type string and a name.
     */
    public InputStream getLicenseUserInfo(String sessionXML, String type, String sName) throws HWException {
        startProfiling("getLicenseUserInfo");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("Type", type));
        inParam.addElement(new Param("Name", sName));
        errorCode = disp.dispatch2("BizGetLicenseUserInfo", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        param = (Param) outParam.elementAt(0);
        endProfiling("getLicenseUserInfo");
        return new ByteArrayInputStream((byte[]) param.getValue());
    }

    /**
     * No session is sent. The license info is fetched by server IP and port.
     */
    public InputStream getLicenseInfoXMLEx(String serverIP, int portNo) throws HWException {
        startProfiling("getLicenseInfoXMLEx");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("serverIP", serverIP));
        inParam.addElement(new Param("portNo", portNo));
        errorCode = disp.dispatch2("BizGetLicenseInfoXMLEx", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        param = (Param) outParam.elementAt(0);
        endProfiling("getLicenseInfoXMLEx");
        return new ByteArrayInputStream((byte[]) param.getValue());
    }

    /**
     * Checks out one folder, given by folder server ID and folder ID.
     */
    public InputStream checkOutFolder(String sessionXML, boolean forceCheckOut, String folderServerID, int folderID)
            throws HWException {
        startProfiling("checkOutFolder");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param = null;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("ForceCheckOut", forceCheckOut));
        inParam.addElement(new Param("FolderServerID", folderServerID));
        inParam.addElement(new Param("FolderID", folderID));

        errorCode = disp.dispatch2("BizCheckOutFolder", Param.class, inParam, outParam);

        // Only code 4030 reads output 0. On code 0 nothing is read, so a 0 result returns null
        // while 4030 returns the server's data as a stream.
        if (errorCode != 0) {
            if (errorCode == 4030) {
                if (0 < outParam.size()) {
                    param = (Param) outParam.elementAt(0);
                }
            } else {
                throw new HWException(errorCode);
            }
        }
        endProfiling("checkOutFolder");
        if (param == null) {
            return null;
        }
        return new ByteArrayInputStream((byte[]) param.getValue());
    }

    /**
     * Check-in counterpart of checkOutFolder, with the same folder server ID and folder ID.
     */
    public void checkInFolder(String sessionXML, String folderServerID, int folderID) throws HWException {
        startProfiling("checkInFolder");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("FolderServerID", folderServerID));
        inParam.addElement(new Param("FolderID", folderID));

        errorCode = disp.dispatch2("BizCheckInFolder", Param.class, inParam, outParam);

        if (errorCode != 0) {
            throw new HWException(errorCode);
        }
        endProfiling("checkInFolder");
    }

    /**
     * Managed members through the shared filtered-XML helper; memberInfoRS is sent as the filter.
     */
    public InputStream getManageMembers(String sessionXML, byte[] memberInfoRS) throws HWException {
        startProfiling("getManageMembers");
        InputStream memberInfo = getFilteredXMLInputStream("BizGetManageMembers", sessionXML, memberInfoRS);
        endProfiling("getManageMembers");
        return memberInfo;
    }

    /**
     * On success the first output, if present, is written into paraIntUserCount as an int.
     */
    public void addNewLicenseFile(String sessionXML, String LicenseFilePath, HWInteger paraIntUserCount)
            throws HWException {
        startProfiling("addNewLicenseFile");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param = null;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("LicenseFilePath", LicenseFilePath));

        errorCode = disp.dispatch2("BizAddNewLicenseFile", Param.class, inParam, outParam);
        if (0 == errorCode) {
            if (0 < outParam.size()) {
                paraIntUserCount.setValue(((Param) outParam.elementAt(0)).getIntValue());
            }
        } else {
            throw new HWException(errorCode);
        }
        endProfiling("addNewLicenseFile");
    }

    /**
     * Sends a process record set for the given process server and ID.
     */
    public void modifyProcessInfo(String sessionXML, String processServerID, int processID, byte[] procRS)
            throws HWException {
        startProfiling("modifyProcessInfo");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("processServerID", processServerID));
        inParam.addElement(new Param("processID", processID));
        inParam.addElement(new Param("szProcRS", procRS));
        errorCode = disp.dispatch2("BizModifyProcessInfo", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("modifyProcessInfo");
    }

    /**
     * Sends the license type as a char with a group ID and count. Nothing is read back.
     */
    public void addLicenseUser(String sessionXML, char licenseType, String licenseGroupID, int licenseCount)
            throws HWException {
        startProfiling("addLicenseUser");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("licenseType", licenseType));
        inParam.addElement(new Param("licenseGroupID", licenseGroupID));
        inParam.addElement(new Param("licenseCount", licenseCount));
        errorCode = disp.dispatch2("BizAddLicenseUser", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("addLicenseUser");
    }

    /**
     * Same inputs as addLicenseUser, aimed at BizDeleteLicenseUser.
     */
    public void deleteLicenseUser(String sessionXML, char licenseType, String licenseGroupID, int licenseCount)
            throws HWException {
        startProfiling("deleteLicenseUser");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("licenseType", licenseType));
        inParam.addElement(new Param("licenseGroupID", licenseGroupID));
        inParam.addElement(new Param("licenseCount", licenseCount));
        errorCode = disp.dispatch2("BizDeleteLicenseUser", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("deleteLicenseUser");
    }

    /**
     * The output text goes into the holder before the code is checked, so it is set on failure
     * too.
     */
    public void checkOutLDAP(String sessionXML, boolean forceCheckOut, HWString string) throws HWException {
        startProfiling("checkOutLDAP");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param = null;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("ForceCheckOut", forceCheckOut));
        errorCode = disp.dispatch2("BizCheckOutLDAP", Param.class, inParam, outParam);
        if (0 < outParam.size()) {
            string.setValue(((Param) outParam.elementAt(0)).toString());
        }
        // Success falls through to endProfiling; any other code throws.
        if (0 == errorCode) {
        } else {
            throw new HWException(errorCode);
        }
        endProfiling("checkOutLDAP");
    }

    /**
     * Check-in counterpart of checkOutLDAP; only the session is sent.
     */
    public void checkInLDAP(String sessionXML) throws HWException {
        startProfiling("checkInLDAP");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        errorCode = disp.dispatch2("BizCheckInLDAP", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("checkInLDAP");
    }

    /**
     * No session is sent. The client's current version goes in and the server's version comes back
     * in paraCurrentVersion.
     */
    public void getAllWebFiles(String serverIP, int portNo, String absolutePath, int currentVersion,
            HWInteger paraCurrentVersion) throws HWException {
        startProfiling("getAllWebFiles");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param = null;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("serverIP", serverIP));
        inParam.addElement(new Param("portNo", portNo));
        inParam.addElement(new Param("absolutePath", absolutePath));
        inParam.addElement(new Param("currentVersion", currentVersion));
        errorCode = disp.dispatch2("BizGetAllWebFiles", Param.class, inParam, outParam);
        if (0 == errorCode) {
            param = (Param) outParam.elementAt(0);
            // If the output cannot be read as a number, the NumberFormatException is caught and
            // the version is set to 0.
            try {
                paraCurrentVersion.setValue(param.getIntValue());
            } catch (NumberFormatException e1) {
                paraCurrentVersion.setValue(0);
            }
        } else {
            throw new HWException(errorCode);
        }
        endProfiling("getAllWebFiles");
    }

    /**
     * Sends a base directory and a file list XML string. Nothing is read back.
     */
    public void addWebFiles(String sessionXML, String baseDir, String fileListXML) throws HWException {
        startProfiling("addWebFiles");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("BaseDir", baseDir));
        inParam.addElement(new Param("FileListXML", fileListXML));
        errorCode = disp.dispatch2("BizAddWebFiles", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("addWebFiles");
    }

    /**
     * Same inputs as addWebFiles, aimed at BizDelWebFiles.
     */
    public void delWebFiles(String sessionXML, String baseDir, String fileListXML) throws HWException {
        startProfiling("delWebFiles");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("BaseDir", baseDir));
        inParam.addElement(new Param("FileListXML", fileListXML));
        errorCode = disp.dispatch2("BizDelWebFiles", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("delWebFiles");
    }

    /**
     * Same inputs as addWebFiles, aimed at BizGetWebFiles. Nothing is read back.
     */
    public void getWebFiles(String sessionXML, String baseDir, String fileListXML) throws HWException {
        startProfiling("getWebFiles");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("BaseDir", baseDir));
        inParam.addElement(new Param("FileListXML", fileListXML));
        errorCode = disp.dispatch2("BizGetWebFiles", Param.class, inParam, outParam);

        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("getWebFiles");
    }

    /**
     * Creates a process instance. It has the same inputs as startProcess plus IsSynchronous,
     * IsStartProcess and CustomID flags; the ID goes into processID and the work item is returned
     * only when requested.
     */
    public InputStream createProcessInstance(String sessionXML, String defServerID, int definitionID, String processName,
            String description, boolean isUrgent, boolean usePassword, int instanceFolderID, int archiveFolderID,
            boolean isSynchronous, boolean isStartProcess, boolean needWorkitem, String customID, byte[] varXML,
            String[] varFileNames, byte[] attachXML, String[] attachFileNames, HWInteger processID) throws HWException {
        startProfiling("createProcessInstance");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param returnParam = null;
        SimpleXMLDataSet varInfo;
        SimpleXMLDataSet attachInfo;

        varInfo = toFilesXML(varFileNames);
        attachInfo = toFilesXML(attachFileNames);

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("DefServerID", defServerID));
        inParam.addElement(new Param("DefinitionID", definitionID));
        inParam.addElement(new Param("ProcessName", processName));
        inParam.addElement(new Param("Description", description));
        inParam.addElement(new Param("Urgent", isUrgent));
        inParam.addElement(new Param("UsePassword", usePassword));
        inParam.addElement(new Param("InstanceFolderID", instanceFolderID));
        inParam.addElement(new Param("ArchiveFolderID", archiveFolderID));
        inParam.addElement(new Param("IsSynchronous", isSynchronous));
        inParam.addElement(new Param("IsStartProcess", isStartProcess));
        inParam.addElement(new Param("NeedWorkitem", needWorkitem));
        inParam.addElement(new Param("CustomID", customID));
        inParam.addElement(new Param("VariableXML", varXML));
        inParam.addElement(new Param("VariableFileNames", varInfo.toByteArray()));
        inParam.addElement(new Param("AttachXML", attachXML));
        inParam.addElement(new Param("AttachFileNames", attachInfo.toByteArray()));
        errorCode = disp.dispatch2("BizCreateProcessInstance", Param.class, inParam, outParam);
        if (0 == errorCode) {
            // Output 0 is the process ID and output 1 the work item data, read only when at least
            // two outputs came back.
            if (1 < outParam.size()) {
                processID.setValue(((Param) outParam.elementAt(0)).getIntValue());
                returnParam = (Param) outParam.elementAt(1);
            }
        } else {
            throw new HWException(errorCode);
        }
        endProfiling("createProcessInstance");
        // With needWorkitem false this returns null even when output 1 held data.
        return needWorkitem ? new ByteArrayInputStream((byte[]) returnParam.getValue()) : null;
    }

    public InputStream startProcessInstance(String sessionXML, String processServerID, int userDefineID,
            boolean needWorkitem) throws HWException {
        startProfiling("startProcessInstance");
        // Converts the int to text and sets the ID type "PROCESSID": 42 is sent as userDefineID
        // "42" with IDType "PROCESSID".
        return startProcessInstance(sessionXML, processServerID, String.valueOf(userDefineID), "PROCESSID", needWorkitem);
    }

    /**
     * Starts an existing instance found by userDefineID and idType. The work item data is returned
     * only when needWorkitem is set.
     */
    public InputStream startProcessInstance(String sessionXML, String processServerID, String userDefineID, String idType, boolean needWorkitem)
            throws HWException {
        startProfiling("startProcessInstance");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param returnParam = null;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("processServerID", processServerID));
        inParam.addElement(new Param("userDefineID", userDefineID));
        inParam.addElement(new Param("IDType", idType));
        inParam.addElement(new Param("NeedWorkitem", needWorkitem));
        errorCode = disp.dispatch2("BizStartProcessInstance", Param.class, inParam, outParam);
        if (0 == errorCode) {
            if (0 < outParam.size()) {
                returnParam = (Param) outParam.elementAt(0);
            }
        } else {
            throw new HWException(errorCode);
        }
        endProfiling("startProcessInstance");
        return needWorkitem ? new ByteArrayInputStream((byte[]) returnParam.getValue()) : null;
    }


/**
 * Updates a list for one server from its XML, a base directory and a FILES path list. The first
 * output is returned as text.
 */
public String updateCoveList(String securityInformationXML, String serverIDStr, byte[] coveListXML, String baseDirectory, String[] filePaths) throws HWException {
	startProfiling("updateCoveList");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();
	Param param = null;

	SimpleXMLDataSet filesXML = this.toFilesXML(filePaths);

	Param.setEncodingType(getEncodingType());

	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
	objAryParams.addElement(new Param("ServerID", serverIDStr));
	objAryParams.addElement(new Param("coveListXML", coveListXML));
	objAryParams.addElement(new Param("baseDir", baseDirectory));
	objAryParams.addElement(new Param("FilePaths", filesXML.toByteArray()));
	int r = disp.dispatch2("BizUpdateCoveList", Param.class, objAryParams, objAryResults);

	if (0 != r) {
      throw new HWException(r);
	}
	param = (Param)objAryResults.elementAt(0);
  	endProfiling("updateCoveList");
	return param.toString();
}

/**
 * Checks out an object; fails only when the server returns an error and no result.
 */
public String checkOutObject(String securityInformationXML, String serverIDStr, int ulType, String id, boolean forceCheckout) throws HWException {
  	// The object kind is sent as an int under "ulType" with its ID and the force flag.
  	startProfiling("checkOutObject");
  	Vector objAryParams = new Vector();
  	Vector objAryResults = new Vector();
  	Param param = null;
  
	Param.setEncodingType(getEncodingType());
    objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
    objAryParams.addElement(new Param("ServerID", serverIDStr));
    objAryParams.addElement(new Param("ulType", ulType));
    objAryParams.addElement(new Param("objectID", id));
    objAryParams.addElement(new Param("ForceCheckOut", forceCheckout));
  
    int r = disp.dispatch2("BizCheckOutObject", Param.class, objAryParams, objAryResults);
  
  	param = (Param)objAryResults.elementAt(0);
  
  	// A nonzero code with a non-empty first output, for example code 5 with text "abc", returns
  	// "abc" instead of throwing.
  	if((0 != r) && ("".equals(param.toString()))) {
      throw new HWException(r);
  	}
  	endProfiling("checkOutObject");
  	return param.toString();
}

/**
 * Checks in an object; a nonzero dispatch result throws an HWException.
 */
public void checkInObject(String securityInformationXML, String serverIDStr, int ulType, String id) throws HWException {
  	startProfiling("checkInObject");
  	Vector objAryParams = new Vector();
  	Vector objAryResults = new Vector();
  
	Param.setEncodingType(getEncodingType());
    objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
    objAryParams.addElement(new Param("ServerID", serverIDStr));
    objAryParams.addElement(new Param("ulType", ulType));
    objAryParams.addElement(new Param("objectID", id));
  
    // A nonzero return code of this dispatch is thrown as an HWException.
    int r = disp.dispatch2("BizCheckInObject", Param.class, objAryParams, objAryResults);
    if (0 != r) {
      throw new HWException(r);
    }

  	endProfiling("checkInObject");
}

/**
 * serverID is passed in the helper's session slot, so it is sent under "SessionInfoXML" along with
 * the record set as filterXML.
 */
public InputStream getCoveList(String serverID, byte[] getCoveListRecordSetXML) throws HWException {
  	startProfiling("getCoveList");
	InputStream inputStream = getFilteredXMLInputStream("BizGetCoveList", serverID, getCoveListRecordSetXML);
  	endProfiling("getCoveList");
	return inputStream;
}

/**
 * Success or failure reported only through the code: 0 returns normally and anything else throws.
 */
public void isRemovable(String securityInformationXML, byte[] filterXML) throws HWException {
	startProfiling("isRemovable");
  	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
   	objAryParams.addElement(new Param("filterXML", filterXML));

	int r = disp.dispatch2("BizIsRemovable",Param.class, objAryParams, objAryResults);
	if (0 != r) {
      throw new HWException(r);
  	}
  	endProfiling("isRemovable");
}

/**
 * Sends a user record set as UserRS. Nothing is read back.
 */
public void updateSystemUser(String securityInformationXML, byte[] userRecordSetXML) throws HWException {
  	startProfiling("updateSystemUser");
  	Vector objAryParams = new Vector();
  	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
  	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("UserRS", userRecordSetXML));

  	int r = disp.dispatch2("BizUpdateSystemUser", Param.class, objAryParams, objAryResults);
  	if (0 != r) {
      throw new HWException(r);
  	}
  	endProfiling("updateSystemUser");
}

/**
 * With move true the server is asked to move the objects; the flag, the objects XML and the target
 * folder are sent.
 */
public void moveObjects(String securityInformationXML, boolean move, byte[] objectsXML, String folderServerID, int folderID) throws HWException {
	startProfiling("moveObjects");
  	Vector objAryParams = new Vector();
  	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
  	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("Move", move));
  	objAryParams.addElement(new Param("ObjectXML", objectsXML));
  	objAryParams.addElement(new Param("FolderServerID", folderServerID));
  	objAryParams.addElement(new Param("FolderID", folderID));

  	int r = disp.dispatch2("BizMoveObjects", Param.class, objAryParams, objAryResults);
  	if (0 != r) {
      throw new HWException(r);
  	}
  	endProfiling("moveObjects");
}

/**
 * Returns the first output's bytes for the given server and department ID.
 */
public InputStream getParentCheckoutXML(String securityInformationXML, String serverID, String deptID) throws HWException {
  	startProfiling("getParentCheckoutXML");
  	Vector objAryParams = new Vector();
  	Vector objAryResults = new Vector();
  	Param param = null;

	Param.setEncodingType(getEncodingType());
  	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("ServerID", serverID));
  	objAryParams.addElement(new Param("DeptID", deptID));

  	int r = disp.dispatch2("BizGetParentCheckoutXML", Param.class, objAryParams, objAryResults);
  	if (0 != r) {
      throw new HWException(r);
  	}
	if (0 < objAryResults.size()) {
		param = (Param)objAryResults.elementAt(0);
	}
  	endProfiling("getParentCheckoutXML");
	return new ByteArrayInputStream(param.getValue());
}

/**
 * Synchronize LDAP user with LDAP server.
 */
public void synchronizeLDAP(String securityInformationXML, String packageID, String dnPassword) throws HWException {
  	// Uses dispatch rather than dispatch2 and sends the package ID with a DN password.
  	startProfiling("synchronizeLDAP");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
	objAryParams.addElement(new Param("PackageID", packageID));
	objAryParams.addElement(new Param("DNPassword", dnPassword));

	int r = disp.dispatch("BizSynchronizeLDAP", Param.class, objAryParams, objAryResults);
	if (r != 0) {
      throw new HWException(r);
	}
  	endProfiling("synchronizeLDAP");
}

/**
 * Update license.
 */
public void updateNewLicenseFile(String securityInformationXML, boolean forceCheckout, String licenseXML, HWInteger timeStamp) throws HWException {
  	// licenseXML is sent under "LicenseFilePath", and the first output is written into timeStamp
  	// as an int.
  	startProfiling("updateNewLicenseFile");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
  	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
	objAryParams.addElement(new Param("ForceCheckout", forceCheckout));
  	objAryParams.addElement(new Param("LicenseFilePath", licenseXML));

	int r = disp.dispatch2("BizUpdateNewLicenseFile", Param.class, objAryParams, objAryResults);
	if (0 != r) {
      throw new HWException(r);
	}
	if (0 < objAryResults.size() ) {
		param = (Param)objAryResults.elementAt(0);
		timeStamp.setValue(param.getIntValue());
  	}
  	endProfiling("updateNewLicenseFile");
}

/**
 * Update Group Hierarchy Administration Hierarchy.
 */
public void updateUserGroupHierarchy(String securityInformationXML, String clientServerID, byte[] hierarchyXML, byte[] authGroupsXML, byte[] managersXML) throws HWException {
  	// Sends three record sets for the hierarchy on clientServerID. Nothing is read back.
  	startProfiling("updateUserGroupHierarchy");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("ServerID", clientServerID));
  	objAryParams.addElement(new Param("UserGroupHierarchyRecordSetXML", hierarchyXML));
  	objAryParams.addElement(new Param("AuthGroupPrtcpRecordSetXML", authGroupsXML));
  	objAryParams.addElement(new Param("ManagerRecordSetXML", managersXML));

	int r = disp.dispatch2("BizUpdateUserGroupHierarchy", Param.class, objAryParams, objAryResults);
	if (0 != r) {
      throw new HWException(r);
	}
  	endProfiling("updateUserGroupHierarchy");
}

/**
 * Copy Group Hierarchy Administration hierarchy.
 */
public void copyUserGroupHierarchy(String securityInformationXML, String clientServerID, String templateID, String clientPackageID) throws HWException {
  	// templateID is sent as UserGroupHierarchyID and clientPackageID as UserGroupHierarchyName.
  	startProfiling("copyUserGroupHierarchy");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("ServerID", clientServerID));
  	objAryParams.addElement(new Param("UserGroupHierarchyID", templateID));
  	objAryParams.addElement(new Param("UserGroupHierarchyName", clientPackageID));

	int r = disp.dispatch2("BizCopyUserGroupHierarchy", Param.class, objAryParams, objAryResults);
	if (0 != r) {
      throw new HWException(r);
	}
  	endProfiling("copyUserGroupHierarchy");
}

/**
 * Update Group definition in corresponding Group Hierarchy.
 */
public void updateUserGroup(String securityInformationXML, String clientServerID, byte[] groupXML, byte[] parentGroupsXML, byte[] authGroupsXML, byte[] managersXML) throws HWException {
  	// Sends four record sets describing one group and its links. Nothing is read back.
  	startProfiling("updateUserGroup");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("ServerID", clientServerID));
  	objAryParams.addElement(new Param("UserGroupRecordSetXML", groupXML));
  	objAryParams.addElement(new Param("UserGroupPrtcpRecordSetXML", parentGroupsXML));
  	objAryParams.addElement(new Param("AuthGroupPrtcpRecordSetXML", authGroupsXML));
  	objAryParams.addElement(new Param("ManagerRecordSetXML", managersXML));

	int r = disp.dispatch2("BizUpdateUserGroup", Param.class, objAryParams, objAryResults);
	if (0 != r) {
      throw new HWException(r);
	}
  	endProfiling("updateUserGroup");
}

/**
 * Check out UserGroup as part of hierarchy.
 */
public InputStream checkOutUserGroup(String securityInformationXML, String clientServerID, String clientGroupID, String groupAttribute, boolean forceCheckout, HWInteger dateStamp) throws HWException {
  	// Output 0 holds the data and output 1 an int written into dateStamp. An empty result returns
  	// null, as in checkOutOrg.
  	startProfiling("checkOutUserGroup");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("ServerID", clientServerID));
  	objAryParams.addElement(new Param("UserGroupID", clientGroupID));
  	objAryParams.addElement(new Param("GroupType", groupAttribute));
	objAryParams.addElement(new Param("ForceCheckOut", forceCheckout));

	int r = disp.dispatch2("BizCheckOutUserGroup", Param.class, objAryParams, objAryResults);
	if (0 != r) {
      throw new HWException(r);
	}
	if (0 < objAryResults.size()) {
		param = (Param)objAryResults.elementAt(0);
		dateStamp.setValue(((Param)objAryResults.elementAt(1)).getIntValue());
	}
  	endProfiling("checkOutUserGroup");
	ByteArrayInputStream returnValue = new ByteArrayInputStream(param.getValue());

	if (returnValue.available() > 0) {
		return returnValue;
	} 
	else {
		return null;
	}
}

/**
 * CheckIn UserGroup definition into corresponding Group Hierarchy.
 */
public void checkInUserGroup(String securityInformationXML, String clientServerID, String clientGroupID, String userGroupAttribute) throws HWException {
  	// Check-in counterpart of checkOutUserGroup, with the same server, group and type.
  	startProfiling("checkInUserGroup");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("ServerID", clientServerID));
  	objAryParams.addElement(new Param("UserGroupID", clientGroupID));
  	objAryParams.addElement(new Param("GroupType", userGroupAttribute));

	int r = disp.dispatch2("BizCheckInUserGroup", Param.class, objAryParams, objAryResults);
	if (0 != r) {
      throw new HWException(r);
	}
  	endProfiling("checkInUserGroup");
}

/**
 * No session is sent; the terms are fetched by server address and language ID. Output 0's text
 * goes into strTerminology and output 1 becomes the stream.
 */
public InputStream getTerminology(String TermServerName, int TermServerPortNumber, String TermServerVersionNumber, HWString strTerminology) throws HWException {
  	startProfiling("getTerminology");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("ServerIP", TermServerName));
	objAryParams.addElement(new Param("ServerPort", TermServerPortNumber));
	objAryParams.addElement(new Param("LanguageID", TermServerVersionNumber));

   	int r = disp.dispatch2("BizGetTerminology", Param.class, objAryParams, objAryResults);

	if (0 != r) {
      throw new HWException(r);
	}
	if (0 < objAryResults.size()) {
		strTerminology.setValue(((Param)objAryResults.elementAt(0)).toString());
		param = (Param)objAryResults.elementAt(1);
	}
  	endProfiling("getTerminology");
	return new ByteArrayInputStream(param.getValue());
}

/**
 * Sends the language ID and a record set. Nothing is read back.
 */
public void setTerminology(String securityInformationXML, String languageID, byte[] RecordSetXML) throws HWException {
  	startProfiling("setTerminology");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
	objAryParams.addElement(new Param("LanguageID", languageID));
	objAryParams.addElement(new Param("RecordSetXML", RecordSetXML));

	int r = disp.dispatch2("BizSetTerminology", Param.class, objAryParams, objAryResults);
	if (0 != r) {
      throw new HWException(r);
	}
  	endProfiling("setTerminologyt");
}

	/**
	 * Delete LDAP support files associated with specified LDAP user/group.
	 */
	 public void deleteLDAPSupportFiles(String securityInformationXML, String packageID) throws HWException {
      	 // Sends the package ID for the server to delete its files. Nothing is read back.
      	 startProfiling("deleteLDAPSupportFiles");
        Vector objAryParams = new Vector();
        Vector objAryResults = new Vector();

		Param.setEncodingType(getEncodingType());
        objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
        objAryParams.addElement(new Param("PackageID", packageID));

        int r = disp.dispatch2("BizDeleteLDAPSupportFiles", Param.class, objAryParams, objAryResults);
        if (0 != r) {
            throw new HWException(r);
        }
      	endProfiling("deleteLDAPSupportFiles");
    }
	/**
	 * Get list of EJB containers supported by the server.
	 */
	public InputStream getSupportedEJBContainers(String securityInformationXML) throws HWException {
  		// Sends only the session; the first output's bytes become the stream.
  		startProfiling("getSupportedEJBContainers");
		Vector objAryParams = new Vector();
		Vector objAryResults = new Vector();
		Param param = null;

		Param.setEncodingType(getEncodingType());
		objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));

		int r = disp.dispatch2("BizGetSupportedEJBContainers", Param.class, objAryParams, objAryResults);
		if (0 != r) {
			throw new HWException(r);
		}
		if (0 < objAryResults.size()) {
			param = (Param)objAryResults.elementAt(0);
  		}
  		endProfiling("getSupportedEJBContainers");
		return new ByteArrayInputStream(param.getValue());
	}

	/**
	 * Get list of EJB methods for the given service and JNDI name.
	 */
	public InputStream getEJBMethods(String securityInformationXML, String containerServerID, String containerServerName) throws HWException {
  		// Sends the container server ID as "ServiceID" and its name as "JNDIName".
  		startProfiling("getEJBMethods");
		Vector objAryParams = new Vector();
		Vector objAryResults = new Vector();
		Param param = null;

		Param.setEncodingType(getEncodingType());
		objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
		objAryParams.addElement(new Param("ServiceID", containerServerID));
		objAryParams.addElement(new Param("JNDIName", containerServerName));

		int r = disp.dispatch2("BizGetEJBMethods", Param.class, objAryParams, objAryResults);
		if (0 != r) {
			throw new HWException(r);
		}
		if (0 < objAryResults.size()) {
			param = (Param)objAryResults.elementAt(0);
  		}
  		endProfiling("getEJBMethods");
		return new ByteArrayInputStream(param.getValue());
	}

/**
 * Returns the first output as a boolean for the filter given.
 */
public boolean isObjectPresent(String securityInformationXML, byte[] filterXML) throws HWException {
  	startProfiling("isObjectPresent");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
	objAryParams.addElement(new Param("filterXML", filterXML));

	int r = disp.dispatch2("BizIsObjectPresent", Param.class, objAryParams, objAryResults);
	if (0 != r) {
      throw new HWException(r);
  	}
	if (0 < objAryResults.size()) {
		param = (Param)objAryResults.elementAt(0);
  	}
  	endProfiling("isObjectPresent");
	return param.getBooleanValue();
}

/**
 * Only the return code decides the outcome; the method returns nothing.
 */
public void purgeFolder(String securityInformationXML, byte[] filterXML) throws HWException {
  	startProfiling("purgeFolder");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
	objAryParams.addElement(new Param("filterXML", filterXML));

	int r = disp.dispatch2("BizPurgeFolder", Param.class, objAryParams, objAryResults);
	if (0 != r) {
      throw new HWException(r);
  	}
	if (0 < objAryResults.size()) {
		param = (Param)objAryResults.elementAt(0);
  	}
  	endProfiling("purgeFolder");
}

/**
 * Uses the same parameter names as modifyProcessInfo, aimed at BizModifyActivityInfo.
 */
public void modifyActivityInfo(String securityInformationXML, String workflowServerID, int workflowID, byte[] activityInfoRecordSetXML) throws HWException {
  	startProfiling("modifyActivityInfo");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("processServerID", workflowServerID));
  	objAryParams.addElement(new Param("processID", workflowID));
  	objAryParams.addElement(new Param("szProcRS", activityInfoRecordSetXML));

  	int r = disp.dispatch2("BizModifyActivityInfo", Param.class, objAryParams, objAryResults);
  	if (0 != r) {
	 	throw new HWException(r);
  	}
  	endProfiling("modifyActivityInfo");
}

/**
 * Uses the same parameter names as modifyProcessInfo, aimed at BizModifyWorkitemInfo.
 */
public void modifyWorkitemInfo(String securityInformationXML, String workflowServerID, int workflowID, byte[] workitemInfoRecordSetXML) throws HWException {
  	startProfiling("modifyWorkitemInfo");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
  	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("processServerID", workflowServerID));
  	objAryParams.addElement(new Param("processID", workflowID));
  	objAryParams.addElement(new Param("szProcRS", workitemInfoRecordSetXML));

  	int r = disp.dispatch2("BizModifyWorkitemInfo", Param.class, objAryParams, objAryResults);
  	if (0 != r) {
      throw new HWException(r);
  	}
  	endProfiling("modifyWorkitemInfo");
}



	/**
	 * @brief 设置备用服务器
	 * @param count [IN] 备用服务器的个数
	 * @param serverIP [IN] 服务器IP列表
	 * @param serverPort [IN] 服务器端口列表
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public void setAlternativeServer(int count, String[] serverIP,
			String[] serverPort) throws HWException {
		// No session is sent. The loop runs over serverIP.length, not count: IPs {"a","b"} with
		// ports {"1","2"} send "a;b;" and "1;2;", while count goes separately as AvailableCount.
		startProfiling("setAlternativeServer");

		Vector input = new Vector();
		Vector output = new Vector();

		StringBuffer strIPs = new StringBuffer(128);
		StringBuffer strPorts = new StringBuffer(128);

		for (int index = 0; index < serverIP.length; index++) {
			strIPs.append(serverIP[index]);
			strIPs.append(";");
			strPorts.append(serverPort[index]);
			strPorts.append(";");
		}

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("AvailableCount", count));
		input.addElement(new Param("ServerIPs", strIPs.toString()));
		input.addElement(new Param("ServerPorts", strPorts.toString()));

		// 执行
		int errno = disp.dispatch2("BizSetAlternativeServer",
				Param.class, input, output);

		if (0 != errno) {
			throw new HWException(errno);
		}
		endProfiling("setAlternativeServer");
	}

	/**
	 * @brief 更新客户属性模板列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param serverID [IN] 服务器标识
	 * @param szTemplateRSXML [IN] 属性模板列表 (Template)
	 * @param szDefinitionRSXML [IN] 属性模板定义信息 (Template.Definition)
	 * @param szEnumDataXML [IN] 枚举数据 (Enum)
	 * @param szManagersXML [IN] 模板的管理者 (AppPerson)
	 * @param szDataFiles [IN] 附件
	 * @param errnoEx [OUT] 错误编号
	 * @return 错误对象信息 as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream updateCustomAttributeTemplates(String sessionInfo,
			String serverID, byte[] szTemplateRSXML,
			byte[] szDefinitionRSXML, byte[] szEnumDataXML,
			byte[] szManagersXML, String[] szDataFiles,
			HWInteger errnoEx) throws HWException {
		startProfiling("updateCustomAttributeTemplates");

		Vector input = new Vector();
		Vector output = new Vector();
		Param errorInfo = null;
		SimpleXMLDataSet rs = this.toFilesXML(szDataFiles);

		// encoding
		Param.setEncodingType(getEncodingType());

		// Param
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ServerID", serverID));
		input.addElement(new Param("szTemplateRSXML", szTemplateRSXML));
		input.addElement(new Param("szDefinitionRSXML", szDefinitionRSXML));
		input.addElement(new Param("EnumDataXML", szEnumDataXML));
		input.addElement(new Param("ManagersXML", szManagersXML));
		input.addElement(new Param("DataFiles", rs.toByteArray()));

		// 执行
		int errno = disp.dispatch2("BizUpdateCustomAttributeTemplates",
				Param.class,
						 input, output);
		// The raw code is stored before any check, so the caller sees it on success, on 4093, and
		// on any code that then throws.
		errnoEx.setValue(errno);

		// 4093 时仍返回错误对象信息
		if (0 != errno && 4093 != errno) {
			throw new HWException(errno);
		}

		// 提取返回值
		if (0 < output.size()) {
			// The first output holds the error details returned to the caller as a stream.
			errorInfo = (Param) output.elementAt(0);
		}
		endProfiling("updateCustomAttributeTemplates");
		return new ByteArrayInputStream(errorInfo.getValue());
	}

	/**
	 * @brief 获取客户属性模板列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szFilterXML [IN] 过滤条件
	 * @return 模板 (Template) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getCustomAttributeTemplates(String sessionInfo, byte[] szFilterXML) throws HWException {
		// Template list through the shared filtered-XML helper.
		startProfiling("getCustomAttributeTemplates");
		InputStream is = getFilteredXMLInputStream("BizGetCustomAttributeTemplates", sessionInfo, szFilterXML);
		endProfiling("getCustomAttributeTemplates");
		return is;
	}

	/**
	 * @brief 获取属性模板的定义
	 * @param sessionInfo [IN] 用户登录信息
	 * @param serverID [IN] 服务器标识
	 * @param attributeID [IN] 模板ID
	 * @return 属性模板定义信息 (Template.Definition) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getCustomAttributeDefinition(String sessionInfo, String serverID, int attributeID) throws HWException {
		// Definition of one template, chosen by server and template ID (sent as "TemplateID").
		startProfiling("getCustomAttributeDefinition");

		Vector input = new Vector();
		Vector output = new Vector();
		Param definitionInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// Param
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ServerID", serverID));
		input.addElement(new Param("TemplateID", attributeID));

		// 执行
		int errno = disp.dispatch2("BizGetCustomAttributeDefinition",
				Param.class,
								 input, output);

		if (0 != errno) {
			throw new HWException(errno);
		}

		// 提取返回值
		if (0 < output.size()) {
			definitionInfo = (Param) output.elementAt(0);
		}
		endProfiling("getCustomAttributeDefinition");
		return new ByteArrayInputStream(definitionInfo.getValue());
	}

	/**
	 * @brief 获取客户属性的值
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szFilterXML [IN] 过虑条件 (xml) as byte[]
	 * @return 属性值 (xml) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getCustomAttributes(String sessionInfo, byte[] szFilterXML) throws HWException {
		// Attribute values through the shared filtered-XML helper.
		startProfiling("getCustomAttributes");
		InputStream is = getFilteredXMLInputStream("BizGetCustomAttributes", sessionInfo, szFilterXML);
		endProfiling("getCustomAttributes");
		return is;
	}

	/**
	 * @brief 获取项目列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szFilterXML [IN] 过滤条件
	 * @return 项目列表 (RecordSet) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getProject(String sessionInfo, byte[] szFilterXML) throws HWException {
		// Project list through the shared filtered-XML helper.
		startProfiling("getProject");
		InputStream is = getFilteredXMLInputStream("BizGetProject", sessionInfo, szFilterXML);
		endProfiling("getProjects");
		return is;
	}

	/**
	 * @brief 添加项目
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szProjectXML [IN] 添加的项目信息
	 * @param szMembersXML [IN] 项目的用户 (RecordSet)
	 * @param szManagersXML [IN] 项目的管理者 (AppPerson)
	 * @return as InputStream, 无返回数据时为 null
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream addProject(String sessionInfo, byte[] szProjectXML, byte[] szMembersXML, byte[] szManagersXML) throws HWException {
		startProfiling("addProject");

		Vector input = new Vector();
		Vector output = new Vector();

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ProjectXML", szProjectXML));
		input.addElement(new Param("MembersXML", szMembersXML));
		input.addElement(new Param("ManagersXML", szManagersXML));

		// 执行
		int errno = disp.dispatch2("BizAddProject",
				Param.class,
								 input, output);

		if (0 == errno) {
			// Returning from inside this branch skips the endProfiling below. That call is reached
			// only on success with no output, where null is returned.
			if (0 < output.size()) {
				return new ByteArrayInputStream(((Param) output.elementAt(0))
						.getValue());
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("addProject");
		return null;
	}

	/**
	 * @brief 修改项目
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szProjectXML [IN] 修改的项目信息
	 * @param szManagersXML [IN] 修改后的项目的管理者
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public void modifyProject(String sessionInfo, byte[] szProjectXML, byte[] szManagersXML) throws HWException {
		// Sends the project XML and managers XML. Only the return code matters.
		startProfiling("modifyProject");

		Vector input = new Vector();
		Vector output = new Vector();

		Param errorInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ProjectXML", szProjectXML));
		input.addElement(new Param("ManagersXML", szManagersXML));

		// 执行
		int errno = disp.dispatch2("BizModifyProject",
				Param.class,
								 input, output);

		if (0 != errno) {
			throw new HWException(errno);
		}
		endProfiling("modifyProject");
	}

	/**
	 * @brief 删除项目
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szProjectRSXML [IN] 删除的项目列表 (RecordSet)
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public void deleteProject(String sessionInfo, byte[] szProjectRSXML) throws HWException {
		// The project record set is sent under "ProjectXML", the name addProject uses for a single
		// project.
		startProfiling("deleteProject");
		Vector input = new Vector();
		Vector output = new Vector();
		Param errorInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ProjectXML", szProjectRSXML));

		// 执行
		int errno = disp.dispatch2("BizDeleteProject",
				Param.class,
								 input, output);

		if (0 != errno) {
			throw new HWException(errno);
		}
		endProfiling("deleteProject");
	}

	/**
	 * @brief 获取项目角色
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szProjectRSXML [IN] 待获取项目角色的项目
	 * @return 角色信息 (Role)
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getProjectRole(String sessionInfo, byte[] szProjectRSXML) throws HWException {
		// Project roles through the shared filtered-XML helper, with the project set as the
		// filter.
		startProfiling("getProjectRole");
		InputStream is = getFilteredXMLInputStream("BizGetProjectRole", sessionInfo, szProjectRSXML);
		endProfiling("getProjectRole");
		return is;
	}

	/**
	 * @brief 从生产环境中导入项目对象
	 * @param sessionInfo [IN] 用户登录信息
	 * @param projectID [IN] 项目ID
	 * @param szObjectsXML [IN] 要导入的对象列表 (List)
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public void importObjectFromOperationalEnv(String sessionInfo, int projectID, byte[] szObjectsXML) throws HWException {
		// Sends the project ID with the object list. Nothing is read back.
		startProfiling("importObjectFromOperationalEnv");
		Vector input = new Vector();
		Vector output = new Vector();

		Param errorInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ProjectID", projectID));
		input.addElement(new Param("ObjectsXML", szObjectsXML));

		// 执行
		int errno = disp.dispatch2("BizImportObjectFromOperationalEnv",
				Param.class,
								 input, output);

		if (0 != errno) {
			throw new HWException(errno);
		}
		endProfiling("importObjectFromOperationalEnv");
	}

	/**
	 * @brief 更新项目的预发布目录
	 * @param sessionInfo [IN] 用户登录信息
	 * @param projectID [IN] 项目ID
	 * @param szObjectsXML [IN] 预发布目录和项目对象列表 (Folder)
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public void updateProjectPublicationFolder(String sessionInfo, int projectID, byte[] szObjectsXML) throws HWException {
		// Same inputs as importObjectFromOperationalEnv, aimed at
		// BizUpdateProjectPublicationFolder.
		startProfiling("updateProjectPublicationFolder");
		Vector input = new Vector();
		Vector output = new Vector();

		Param errorInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ProjectID", projectID));
		input.addElement(new Param("ObjectsXML", szObjectsXML));

		// 执行
		int errno = disp.dispatch2("BizUpdateProjectPublicationFolder",
				Param.class,
								 input, output);

		if (0 != errno) {
			throw new HWException(errno);
		}
		endProfiling("updateProjectPublicationFolder");
	}

	/**
	 * @brief 检查项目中的对象对应的父对象是否已发布
	 * @param sessionInfo [IN] 用户登录信息
	 * @param projectID [IN] 工程ID号
	 * @param szObjectsXML [IN] 要检查的项目中的对象列表
	 * @return 检查后错误信息 (RecordSet) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream checkPublishConstraints(String sessionInfo, int projectID, byte[] szObjectsXML) throws HWException {
		startProfiling("checkPublishConstraints");
		Vector input = new Vector();
		Vector output = new Vector();

		Param errorInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		// The project ID goes under "szProjectID" and the objects under lower-case "objectXML".
		input.addElement(new Param("szProjectID", projectID));
		input.addElement(new Param("objectXML", szObjectsXML));

		// 执行
		int errno = disp.dispatch2("BizCheckPublishConstraints",
				Param.class,
								 input, output);

		if (0 != errno) {
			throw new HWException(errno);
		}

		/*
		 * 提取返回值
		 */
		if (0 < output.size()) {
			errorInfo = (Param) output.elementAt(0);
		}
		endProfiling("checkPublishConstraints");
		return new ByteArrayInputStream(errorInfo.getValue());
	}

	/**
	 * @brief 发布对象
	 * @param sessionInfo [IN] 用户登录信息
	 * @param projectID [IN] 工程ID号
	 * @param szObjectsXML [IN] 要发布项目中的对象列表
	 * @return 错误对象信息 (RecordSet) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream publishObjects(String sessionInfo, int projectID, byte[] szObjectsXML) throws HWException {
		startProfiling("publishObjects");
		Vector input = new Vector();
		Vector output = new Vector();

		Param errorInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("szProjectID", projectID));
		// The objects go under "ObjectsXML" here, unlike checkPublishConstraints, which uses
		// "objectXML".
		input.addElement(new Param("ObjectsXML", szObjectsXML));

		// 执行
		int errno = disp.dispatch2("BizPublishObjects",
				Param.class,
								 input, output);

		// 4092 时仍返回错误对象信息
		if (0 != errno && 4092 != errno) {
			throw new HWException(errno);
		}

		/*
		 * 提取返回值
		 */
		if (0 < output.size()) {
			errorInfo = (Param) output.elementAt(0);
		}
		endProfiling("publishObjects");
		return new ByteArrayInputStream(errorInfo.getValue());
	}

	/**
	 * @brief 获取全局相关数据列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szFilterXML [IN] 过滤条件
	 * @return 全局相关数据信息 as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getGlobalRelevantDataCollection(String sessionInfo, byte[] szFilterXML) throws HWException {
		// Global relevant data through the shared filtered-XML helper.
		startProfiling("getGlobalRelevantDataCollection");
		InputStream is = getFilteredXMLInputStream("BizGetGlobalRelevantDataCollection", sessionInfo, szFilterXML);
		endProfiling("getGlobalRelevantDataCollection");
		return is;
	}

	/**
	 * @brief 更新全局相关数据列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szRelevantDataRSXML [IN] 更新的相关数据列表
	 * @param szDataFiles [IN] 附件
	 * @return as InputStream, 无返回数据时为 null
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream updateGlobalRelevantData(String sessionInfo, byte[] szRelevantDataRSXML, String[] szDataFiles) throws HWException {
		startProfiling("updateGlobalRelevantData");
		Vector input = new Vector();
		Vector output = new Vector();
		SimpleXMLDataSet rsTmp = this.toFilesXML(szDataFiles);

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("RecordSetXML", szRelevantDataRSXML));
		input.addElement(new Param("SessionInfoXML", rsTmp.toByteArray()));

		// 执行
		int errno = disp.dispatch2("BizUpdateGlobalRelevantData",
				Param.class,
								 input, output);

		if (0 == errno) {
			/*
			 * 提取返回值
			 */
			if (0 < output.size()) {
				// As in addProject, returning here skips endProfiling. null is returned only on
				// success with no output.
				Param errorInfo = (Param) output.elementAt(0);
				return new ByteArrayInputStream(errorInfo.getValue());
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("updateGlobalRelevantData");
		return null;
	}

	/**
	 * @brief 获取全局相关数据的值
	 * @param sessionInfo [IN] 用户登录信息
	 * @param serverId [IN] 服务器ID
	 * @param name [IN] 相关数据名称
	 * @param key [IN] 索引
	 * @param status [OUT] 返回值类型
	 * @return 相关数据的值
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public String getGlobalRelevantDataValue(String sessionInfo, String serverId, String name, String key, HWInteger status) throws HWException {
		startProfiling("getGlobalRelevantDataValue");
		Vector input = new Vector();
		Vector output = new Vector();
		Param szMainRelevantDataRSXML = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ServerID", serverId));
		input.addElement(new Param("Name", name));
		input.addElement(new Param("Index", key));

		// 执行
		int errno = disp.dispatch2("BizGetGlobalRelevantDataValue",
				Param.class,
								 input, output);

		if (0 == errno) {
			/*
			 * 提取返回值
			 */
			if (0 < output.size()) {
				// Output 1 is the value, returned through getStringValue, and output 0 is a status
				// written into status as an int.
				szMainRelevantDataRSXML = (Param) output.elementAt(1);
				status.setValue(((Param) output.elementAt(0)).getIntValue());
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("getGlobalRelevantDataValue");
		return szMainRelevantDataRSXML.getStringValue();
	}

	/**
	 * @brief 获取实例范围内相关数据的值
	 * @param sessionInfo [IN] 用户登录信息
	 * @param serverId [IN] 服务器ID
	 * @param processId [IN] 流程ID
	 * @param name [IN] 相关数据名称
	 * @param key [IN] 索引
	 * @param status [OUT] 返回值类型
	 * @return 相关数据的值
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public String getRelevantDataValue(String sessionInfo, String serverId, int processId, String name, String key, HWInteger status) throws HWException {
		// Instance-scope lookup. The scope is fixed, and output 0 and output 1 are read as in
		// getGlobalRelevantDataValue.
		startProfiling("getRelevantDataValue");
		Vector input = new Vector();
		Vector output = new Vector();
		Param szMainRelevantDataRSXML = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ServerID", serverId));
		input.addElement(new Param("ProcessID", processId));

		// 范围固定为实例 ("I")
		input.addElement(new Param("Scope", "I"));

		input.addElement(new Param("Name", name));
		input.addElement(new Param("Index", key));

		// 执行
		int errno = disp.dispatch2("BizGetRelevantDataValueWithScope",
				Param.class,
								 input, output);

		if (0 == errno) {
			/*
			 * 提取返回值
			 */
			if (0 < output.size()) {
				// Same split as the global lookup: the value from output 1, the status from output
				// 0.
				szMainRelevantDataRSXML = (Param) output.elementAt(1);
				status.setValue(((Param) output.elementAt(0)).getIntValue());
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("getRelevantDataValue");
		return szMainRelevantDataRSXML.getStringValue();
	}

	/**
	 * @brief 获取相关数据的值
	 * @param sessionInfo [IN] 用户登录信息
	 * @param serverId [IN] 服务器ID
	 * @param processId [IN] 流程ID
	 * @param scope [IN] 相关数据范围
	 * @param name [IN] 相关数据名称
	 * @param index [IN] 索引
	 * @param status [OUT] 返回值类型
	 * @return 相关数据的值
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public String getRelevantDataValue(String sessionInfo, String serverId, int processId, String scope, String name, String index, HWInteger status) throws HWException {
		// Same as the instance-scope overload, but the caller picks the scope and the key is named
		// index.
		startProfiling("getRelevantDataValue");
		Vector input = new Vector();
		Vector output = new Vector();
		Param szMainRelevantDataRSXML = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ServerID", serverId));

		input.addElement(new Param("ProcessID", processId));
		// The scope string goes through unchanged, so "I" here behaves like the other overload.
		input.addElement(new Param("Scope", scope));
		input.addElement(new Param("Name", name));
		input.addElement(new Param("Index", index));

		// 执行
		int errno = disp.dispatch2("BizGetRelevantDataValueWithScope",
				Param.class,
								 input, output);

		if (0 == errno) {
			/*
			 * 提取返回值
			 */
			if (0 < output.size()) {
				szMainRelevantDataRSXML = (Param) output.elementAt(1);
				status.setValue(((Param) output.elementAt(0)).getIntValue());
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("getRelevantDataValue");
		return szMainRelevantDataRSXML.getStringValue();
	}

	/**
	 * @brief 分页获取全局相关数据列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param filterXml [IN] 过滤条件
	 * @param handle [I/O] 查询句柄
	 * @param itemCount [IN] 每页记录数
	 * @param pageIndex [IN] 请求的页号
	 * @param totalPageCount [I/O] 总页数
	 * @param totalItemCount [OUT] 总记录数
	 * @return 记录数据 as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getGlobalRelevantDataCollectionEx(String sessionInfo, byte[] filterXml, HWQueryHandle handle, int itemCount, int pageIndex, HWInteger totalPageCount, HWInteger totalItemCount) throws HWException {
		// Paged global relevant data with the usual four outputs: handle, page count, item count
		// and records.
		startProfiling("getGlobalRelevantDataCollectionEx");

		Vector input = new Vector();
		Vector output = new Vector();
		Param recordSet = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// Param
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("filterXML", filterXml));
		input.addElement(new Param("QueryHandle", handle.getQueryHandle()));
		input.addElement(new Param("ItemCountInPage", itemCount));
		input.addElement(new Param("RequestPageIndex", pageIndex));
		input.addElement(new Param("TotalPageCount", totalPageCount.getValue()));

		// 执行
		int errno = disp.dispatch2("BizGetGlobalRelevantDataCollectionEx",
				Param.class,
								 input, output);

		// 提取返回值
		if (0 == errno) {
			if (3 < output.size()) {
				// set handle
				if ("".equals(handle.getQueryHandle())) {
					handle.setQueryHandle(((Param) output.elementAt(0)).getStringValue());

				}
				totalPageCount.setValue(((Param) output.elementAt(1)).getIntValue());
				totalItemCount.setValue(((Param) output.elementAt(2)).getIntValue());
				recordSet = (Param) output.elementAt(3);
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("getGlobalRelevantDataCollectionEx");

		return new ByteArrayInputStream(recordSet.getValue());
	}

	/**
	 * @brief 分页获取全局相关数据列表 (文件形式)
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szFilterXML [IN] 过滤条件
	 * @param ehd [I/O] 查询句柄
	 * @param lItemCount [IN] 每页记录数
	 * @param lPageIndex [IN] 请求的页号
	 * @param szRequestXml [IN] 是否请求XML
	 * @param pTotalPageCnt [I/O] 总页数
	 * @param pTotalRecordCnt [OUT] 总记录数
	 * @return 包含记录数据的文件
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public File getGlobalRelevantDataCollectionExFile(String sessionInfo, byte[] szFilterXML, HWQueryHandle ehd, int lItemCount, int lPageIndex, boolean szRequestXml, HWInteger pTotalPageCnt, HWInteger pTotalRecordCnt) throws HWException {
		// File form of the paged global query. Output 3 is a path string turned into a File.
		startProfiling("getGlobalRelevantDataCollectionExFile");

		Vector input = new Vector();
		Vector output = new Vector();
		Param recordSet = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// Param
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("filterXML", szFilterXML));
		input.addElement(new Param("QueryHandle", ehd.getQueryHandle()));
		input.addElement(new Param("ItemCountInPage", lItemCount));
		input.addElement(new Param("RequestPageIndex", lPageIndex));
		input.addElement(new Param("RequestXML", szRequestXml));
		input.addElement(new Param("TotalPageCount", pTotalPageCnt.getValue()));

		// 执行
		int errno = disp.dispatch2("BizGetGlobalRelevantDataCollectionExFile",
				Param.class,
								 input, output);

		// 提取返回值
		if (0 == errno) {
			if (3 < output.size()) {
				// Only an empty handle is replaced, as in the stream form.
				if ("".equals(ehd.getQueryHandle())) {
					// set handle
					ehd.setQueryHandle(((Param) output.elementAt(0)).getStringValue());

				}
				pTotalPageCnt.setValue(((Param) output.elementAt(1)).getIntValue());
				pTotalRecordCnt.setValue(((Param) output.elementAt(2)).getIntValue());
				recordSet = ((Param) output.elementAt(3));
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("getGlobalRelevantDataCollectionExFile");
		return new File(recordSet.getStringValue());
	}

	/**
	 * @brief 获取全局相关数据文件
	 * @param sessionInfo [IN] 用户登录信息
	 * @param serverId [IN] 服务器ID
	 * @param name [IN] 相关数据名称
	 * @param key [IN] 索引
	 * @return 类型为1时返回结果, 否则为 null
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public String getGlobalRelevantDataFile(String sessionInfo, String serverId, String name, String key) throws HWException {
		// Returns output 1's text only when output 0's status is 1; otherwise the result stays
		// null.
		startProfiling("getGlobalRelevantDataFile");
		Vector input = new Vector();
		Vector output = new Vector();
		Param szFilePath = null;
		String pCleanInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ServerID", serverId));
		input.addElement(new Param("Name", name));
		input.addElement(new Param("Index", key));

		// 执行
		int errno = disp.dispatch2("BizGetGlobalRelevantDataFile",
				Param.class,
								 input, output);

		if (0 == errno) {
			/*
			 * 提取返回值
			 */
			if (0 < output.size()) {
				if (1 == ((Param) output.elementAt(0)).getIntValue()) {
					pCleanInfo = ((Param) output.elementAt(1)).toString();
				}
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("getGlobalRelevantDataFile");
		return pCleanInfo;
	}

	/**
	 * @brief 获取历史全局相关数据列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param timeStamp [IN] 过滤条件
	 * @return 历史全局相关数据列表 (RecordSet) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getGlobalRelevantDataHistory(String sessionInfo, byte[] timeStamp) throws HWException {
		// The timeStamp bytes are passed as the filter to the shared helper.
		startProfiling("getGlobalRelevantDataHistory");
		InputStream is = getFilteredXMLInputStream("BizGetGlobalRelevantDataHistory", sessionInfo, timeStamp);
		endProfiling("getGlobalRelevantDataHistory");
		return is;
	}



  /**
   * Paged history query with the four-output layout used by the other ...Ex methods.
   */
  public InputStream getGlobalRelevantDataHistoryEx(String sessionInfo, byte[] filterXml,
      HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex,
      HWInteger totalPageCount, HWInteger totalItemCount) throws HWException
  {
    startProfiling( "getGlobalRelevantDataHistoryEx" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "filterXML", filterXml ) );
    inParams.addElement( new Param( "QueryHandle", queryHandle.getQueryHandle() ) );
    inParams.addElement( new Param( "ItemCountInPage", itemCountInPage ) );
    inParams.addElement( new Param( "RequestPageIndex", requestPageIndex ) );
    inParams.addElement( new Param( "TotalPageCount", totalPageCount.getValue() ) );

    int ret = disp.dispatch2( "BizGetGlobalRelevantDataHistoryEx",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      if ( outParams.size() > 3 )
      {
        // The server's handle from output 0 is kept only when the caller's handle was empty.
        if ( "".equals( queryHandle.getQueryHandle() ) )
        {
          queryHandle.setQueryHandle( ((Param)outParams.elementAt( 0 )).getStringValue() );
        }

        totalPageCount.setValue( ((Param) outParams.elementAt( 1 )).getIntValue() );
        totalItemCount.setValue( ((Param) outParams.elementAt( 2 )).getIntValue() );

        param = (Param) outParams.elementAt( 3 );
      }
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getGlobalRelevantDataHistoryEx" );

    return new ByteArrayInputStream( param.getValue() );
  }

  /**
   * File form of the paged history query. Output 3's text becomes a File.
   */
  public File getGlobalRelevantDataHistoryExFile(String sessionInfo, byte[] filterXml,
      HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXml,
      HWInteger totalPageCount, HWInteger totalItemCount) throws HWException
  {
    startProfiling( "getGlobalRelevantDataHistoryExFile" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "filterXML", filterXml ) );
    inParams.addElement( new Param( "QueryHandle", queryHandle.getQueryHandle() ) );
    inParams.addElement( new Param( "ItemCountInPage", itemCountInPage ) );
    inParams.addElement( new Param( "RequestPageIndex", requestPageIndex ) );
    inParams.addElement( new Param( "RequestXML", requestXml ) );
    inParams.addElement( new Param( "TotalPageCount", totalPageCount.getValue() ) );

    int ret = disp.dispatch2( "BizGetGlobalRelevantDataHistoryExFile",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      if ( outParams.size() > 3 )
      {
        if ( "".equals( queryHandle.getQueryHandle() ) )
        {
          queryHandle.setQueryHandle( ((Param)outParams.elementAt( 0 )).getStringValue() );
        }

        totalPageCount.setValue( ((Param) outParams.elementAt( 1 )).getIntValue() );
        totalItemCount.setValue( ((Param) outParams.elementAt( 2 )).getIntValue() );
        param = (Param) outParams.elementAt( 3 );
      }
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getGlobalRelevantDataHistoryExFile" );

    return new File( param.getStringValue() );
  }

  /**
   * Sends the service type and returns the first output's bytes.
   */
  public InputStream getExtServers(String sessionInfo, String serviceType) throws HWException
  {
    startProfiling( "getExtServers" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "serviceType", serviceType ) );

    int ret = disp.dispatch2( "BizGetExtServers",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      if ( outParams.size() > 0 )
      {
        param = (Param) outParams.elementAt( 0 );
      }
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getExtServers" );

    return new ByteArrayInputStream( param.getValue() );
  }

  /**
   * Sends the service type and a record set. Nothing is read back.
   */
  public void updateExtServers(String sessionInfo, String serviceType, byte[] recordSetXml)
      throws HWException
  {
    startProfiling( "updateExtServers" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "serviceType", serviceType ) );
    inParams.addElement( new Param( "RecordSetXML", recordSetXml ) );

    int ret = disp.dispatch2( "BizUpdateExtServers",
        Param.class, inParams, outParams );
    if ( ret != 0 )
    {
      throw new HWException( ret );
    }

    endProfiling( "updateExtServers" );
  }

  /**
   * The filter is sent as "filterXML" in its own Vector rather than through the shared helper.
   */
  public InputStream getCustomAttributeEnumData(String sessionInfo, byte[] filterXml) throws HWException
  {
    startProfiling( "getCustomAttributeEnumData" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "filterXML", filterXml ) );

    int ret = disp.dispatch2( "BizGetCustomAttributeEnumData",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      if ( outParams.size() > 0 )
      {
        param = (Param) outParams.elementAt( 0 );
      }
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "GetCustomAttributeEnumData" );

    return new ByteArrayInputStream( param.getValue() );
  }
  
  /**
   * Uses dispatch and returns the first output as an int for the server details sent.
   */
  public int testExtServer(String sessionInfo, String type, String uri, String ip, int port,
      String userId, String password) throws HWException
  {
    startProfiling( "testExtServer" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "type", type ) );
    inParams.addElement( new Param( "uri", uri ) );
    inParams.addElement( new Param( "ip", ip ) );
    inParams.addElement( new Param( "port", port ) );
    inParams.addElement( new Param( "userID", userId ) );
    inParams.addElement( new Param( "password", password ) );

    int ret = disp.dispatch( "BizTestExtServer",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      param = (Param) outParams.elementAt( 0 );
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "testExtServer" );

    return param.getIntValue();
  }

  /**
   * pasid is sent as "LoginID" and the DN as "DN". The first output is returned as text.
   */
  public String getLDAPObjects(String sessionInfo, String ldapServerIp, int ldapServerPort,
      String pasid, String password, String nodeDN) throws HWException
  {
    startProfiling( "getLDAPObjects" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "ServerIP", ldapServerIp ) );
    inParams.addElement( new Param( "ServerPort", ldapServerPort ) );
    inParams.addElement( new Param( "LoginID", pasid ) );
    inParams.addElement( new Param( "Passwd", password ) );
    inParams.addElement( new Param( "DN", nodeDN ) );

    int ret = disp.dispatch( "BizGetLDAPObjects",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      if ( outParams.size() > 0 )
      {
        param = (Param) outParams.elementAt( 0 );
      }
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getLDAPObjects" );

    return param.toString();
  }

  /**
   * The server function to count for travels as FunctionName next to the filter. The first output
   * is read as an int.
   */
  public int getTotalRecordCount(String sessionInfo, String functionName, byte[] filterXml)
      throws HWException
  {
    startProfiling( "getTotalRecordCount" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "FunctionName", functionName ) );
    inParams.addElement( new Param( "filterXML", filterXml ) );

    int ret = disp.dispatch2( "BizGetTotalRecordCount",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      param = (Param) outParams.elementAt( 0 );
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getTotalRecordCount" );

    return param.getIntValue();
  }

  /**
   * No session is sent. Returns "" when the call succeeds without output.
   */
  public String downloadSystemIniFile(String ip, int port) throws HWException
  {
    startProfiling( "downloadSystemIniFile" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    String ret = "";

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "ServerIP", ip ) );
    inParams.addElement( new Param( "ServerPort", port ) );

    int errCode = disp.dispatch2( "BizDownloadSystemIniFile",
        Param.class, inParams, outParams );
    if ( errCode == 0 )
    {
      if ( outParams.size() > 0 )
      {
        ret = ( (Param) outParams.elementAt( 0 ) ).getStringValue();
      }
    }
    else
    {
      throw new HWException( errCode );
    }

    endProfiling( "downloadSystemIniFile" );

    return ret;
  }

  /**
   * Returns the first output as an int.
   */
  public int getMaxRecordsetSize(String sessionInfo) throws HWException
  {
    startProfiling( "getMaxRecordsetSize" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );

    int ret = disp.dispatch2( "BizGetMaxRecordsetSize",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      param = (Param) outParams.elementAt( 0 );
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getMaxRecordsetSize" );

    return param.getIntValue();
  }

  /**
   * Publication folders through the shared filtered-XML helper.
   */
  public InputStream getPublicationFolders(String sessionInfo, byte[] filterXml) throws HWException
  {
    startProfiling( "getPublicationFolders" );
    InputStream xml = getFilteredXMLInputStream("BizGetPublicationFolders", sessionInfo, filterXml);
    endProfiling( "getPublicationFolders" );
    return xml;
  }

  /**
   * Downloads one log by its int ID and returns the first output as text.
   */
  public String downloadLDAPImportLogFile(String sessionInfo, int logId) throws HWException
  {
    startProfiling( "downloadLDAPImportLogFile" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "LogID", logId ) );

    int ret = disp.dispatch2( "BizDownloadLDAPImportLogFile",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      param = (Param) outParams.elementAt( 0 );
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "downloadLDAPImportLogFile" );

    return param.toString();
  }

  /**
   * Sends the entries to delete as RecordSetXML. Nothing is read back.
   */
  public void deleteLDAPImportHistory(String sessionInfo, byte[] recordSetXml) throws HWException
  {
    startProfiling( "deleteLDAPImportHistory" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "RecordSetXML", recordSetXml ) );

    int ret = disp.dispatch2( "BizDeleteLDAPImportHistory",
        Param.class, inParams, outParams );
    if ( ret != 0 )
    {
      throw new HWException( ret );
    }

    endProfiling( "deleteLDAPImportHistory" );
  }

  /**
   * Import history through the shared filtered-XML helper.
   */
  public InputStream getLDAPImportHistory(String sessionInfo, byte[] filterXml) throws HWException
  {
    startProfiling( "getLDAPImportHistory" );
    InputStream xml = getFilteredXMLInputStream("BizGetLDAPImportHistory", sessionInfo, filterXml);
    endProfiling( "getLDAPImportHistory" );
    return xml;
  }

  /**
   * The state char is sent as a one-character string, as in changeProcessState.
   */
  public void changeProcessDefinitionState(String sessionInfo, String serverId,
      int processDefinitionId, char publicationState) throws HWException
  {
    startProfiling( "changeProcessDefinitionState" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "ServerID", serverId ) );
    inParams.addElement( new Param( "ProcessDefinitionID", processDefinitionId ) );
    inParams.addElement( new Param( "PublicationState", publicationState + "" ) );

    int ret = disp.dispatch2( "BizChangeProcessDefinitionState",
        Param.class, inParams, outParams );
    if ( ret != 0 )
    {
      throw new HWException( ret );
    }

    endProfiling( "changeProcessDefinitionState" );
  }

  /**
   * Returns the first output as text. The extension goes as "fileExtension" with a location, ID
   * and sequence.
   */
  public String downloadMetaDataFile(String sessionInfo, String serverID, String location, int id,
      int sequence, String extension) throws HWException
  {
    startProfiling( "downloadMetaDataFile" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "serverID", serverID ) );
    inParams.addElement( new Param( "location", location ) );
    inParams.addElement( new Param( "id", id ) );
    inParams.addElement( new Param( "sequence", sequence ) );
    inParams.addElement( new Param( "fileExtension", extension ) );

    int ret = disp.dispatch2( "BizDownloadMetaDataFile",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      param = (Param) outParams.elementAt( 0 );
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "downloadMetaDataFile" );

    return param.toString();
  }

  /**
   * Management authority through the shared filtered-XML helper.
   */
  public InputStream getManageAuthority(String sessionInfo, byte[] filterXml) throws HWException
  {
    startProfiling( "getManageAuthority" );
    InputStream xml = getFilteredXMLInputStream("BizGetManageAuthority", sessionInfo, filterXml);
    endProfiling( "getManageAuthority" );
    return xml;
  }

  /**
   * Returns the first output's bytes for the given server.
   */
  public InputStream getFormWSDLData(String sessionInfo, String serverId) throws HWException
  {
    startProfiling( "getFormWSDLData" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "ServerID", serverId ) );

    int ret = disp.dispatch2( "BizGetFormWSDLData",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      if ( outParams.size() > 0 )
      {
        param = (Param) outParams.elementAt( 0 );
      }
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getFormWSDLData" );

    return new ByteArrayInputStream( param.getValue() );
  }

  /**
   * Same shape as getFormWSDLData, aimed at BizGetFormWebAppData.
   */
  public InputStream getFormWebAppData(String sessionInfo, String serverId) throws HWException
  {
    startProfiling( "getFormWebAppData" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "ServerID", serverId ) );

    int ret = disp.dispatch2( "BizGetFormWebAppData",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      if ( outParams.size() > 0 )
      {
        param = (Param) outParams.elementAt( 0 );
      }
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getFormWebAppData" );

    return new ByteArrayInputStream( param.getValue() );
  }

  /**
   * Sends a record set as RecordSetXML. Nothing is read back.
   */
  public void updateFormWSDLData(String sessionInfo, byte[] recordSetXml) throws HWException
  {
    startProfiling( "updateFormWSDLData" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "RecordSetXML", recordSetXml ) );

    int ret = disp.dispatch2( "BizUpdateFormWSDLData",
        Param.class, inParams, outParams );
    if ( ret != 0 )
    {
      throw new HWException( ret );
    }

    endProfiling( "updateFormWSDLData" );
  }

  /**
   * Definitions by filter through the shared filtered-XML helper.
   */
  public InputStream getCustomAttributeDefinitionByFilter(String sessionInfo, byte[] filterXml)
      throws HWException
  {
    startProfiling( "getCustomAttributeDefinitionByFilter" );
    InputStream xml = getFilteredXMLInputStream("BizGetCustomAttributeDefinitionByFilter", sessionInfo, filterXml);
    endProfiling( "getCustomAttributeDefinitionByFilter" );
    return xml;
  }

  /**
   * Definition values by filter through the shared filtered-XML helper.
   */
  public InputStream getDefinitionRelevantDataValueCollection(String sessionInfo, byte[] filterXml)
      throws HWException
  {
    startProfiling( "getDefinitionRelevantDataValueCollection" );
    InputStream xml = getFilteredXMLInputStream("BizGetDefinitionRelevantDataValueCollection", sessionInfo, filterXml);
    endProfiling( "getDefinitionRelevantDataValueCollection" );
    return xml;
  }
  
  /**
   * Builds a FILES data set with one FILE row per non-null path, the path stored in a PATH
   * attribute. {"/a.txt", null, "/b.txt"} gives two rows, and a null or empty array returns a data
   * set with no name set.
   */
  private SimpleXMLDataSet toFilesXML(String[] files)
  {
    SimpleXMLDataSet ds = new SimpleXMLDataSet();
    if (null != files && files.length>0)
    {
      ds.setName("FILES");
      if (null != files[0] || !"".equals(files[0]))
      {
        ds.setRowName("FILE");
        for (int i=0; i<files.length; i++)
        {
          // Null entries are skipped, so the row count can be smaller than the array length.
          if (files[i] != null)
            ds.setAttribute(ds.add(), "PATH", files[i]);
        }
      }
    }
    return ds;
  } 
}
