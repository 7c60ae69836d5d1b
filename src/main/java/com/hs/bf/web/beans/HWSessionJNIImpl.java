package com.hs.bf.web.beans;

import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Client for the Biz* operations run through a Dispatcher. Each call packs named Params into an
 * input Vector and reads results from the output Vector by position. Any nonzero result code is
 * thrown as an HWException carrying that code.
 */
public class HWSessionJNIImpl implements HWSession {

	static Logger logger = Logger.getLogger(HWSessionJNIImpl.class);

	private String strEncode = null;

	protected Dispatcher disp = null;

	/**
	 * Start time written by the most recent startProfiling. It is set only while debug logging is
	 * on, and every call on this instance shares it.
	 */
	long t;

	public HWSessionJNIImpl() {
		disp = new Dispatcher();
	}

	/**
	 * Logs a START line and records the time only at debug level. A call that throws never reaches
	 * endProfiling, so failed calls log no END line.
	 */
	void startProfiling(String s) {
		if (logger.isDebugEnabled()) {
			logger.debug("JNI_" + s + " START");
			t = System.currentTimeMillis();
		}
	}

	/**
	 * Logs the elapsed milliseconds since the last startProfiling. The value only means something
	 * if the matching startProfiling ran with debug on.
	 */
	void endProfiling(String s) {
		if (logger.isDebugEnabled()) {
			logger.debug("JNI_" + s + " END " + (System.currentTimeMillis() - t));
		}
	}

	public void setEncodingType(String strEncode) {
		this.strEncode = strEncode;
	}

	public String getEncodingType() {
		return strEncode;
	}

	public void setSALogPath(String path) throws HWException {
		startProfiling("setSALogPath");

		int res = 0;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		// The encoding is set on the Param class, not on one Param, and before any Param of this
		// call is built. Every method here repeats it for that reason.
		Param.setEncodingType(getEncodingType());
		in.addElement(new Param("path", path));

		res = disp.dispatch2("BizSetSALogPath", Param.class, in, out);

		if (0 != res) {
			throw new HWException(res);
		}

		endProfiling("setSALogPath");
	}

	public String logIn(String ip, int port, String usrID, String pwd,
			boolean isFors) throws HWException {
		// The HWString is a throwaway, so a caller of this overload cannot see the existing
		// session's info when 3108 or 3112 is thrown.
		return logIn(ip, port, usrID, pwd, isFors, new HWString());
	}

	public String logIn(String ip, int port, String usrID, String pwd,
			boolean isFors, HWString oldSessionInfo) throws HWException {
		startProfiling("logIn");

		int res = 0;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		String strSessionInfoXML = "";

		Param.setEncodingType(getEncodingType());
		in.addElement(new Param("ServerIP", ip));
		in.addElement(new Param("ServerPort", port));
		in.addElement(new Param("UserID", usrID));
		in.addElement(new Param("Password", pwd));
		in.addElement(new Param("ForceLogin", isFors));

		res = disp.dispatch("BizLogin", Param.class, in, out);

		// Codes 3108 and 3112 hand back the session info of an existing login
		if ((3108 == res || 3112 == res)
				&& 0 < out.size()) {
			oldSessionInfo.setValue(((Param) out.elementAt(0)).getNormalStringValue());
		}

		// Codes 3108 and 3112 still go to the throw below. A caller gets the existing session from
		// oldSessionInfo after catching the HWException.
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

	public String logInWeb(String ip, int port, String browserIp, String usrID,
			String pwd, boolean isFors, HWString oldSessionInfo) throws HWException {
		startProfiling("logInWeb");

		int res = 0;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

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
			oldSessionInfo.setValue(((Param) out.elementAt(0)).getNormalStringValue());
		}

		// Codes 3108 and 3112 fill oldSessionInfo above and then throw here, the same as logIn.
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

	public String[] logInByWebService(String ip, int port, String usrID, String pwd)
			throws HWException {
		startProfiling("logInByWebService");

		int res = 0;

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

		// Both slots stay null unless the call succeeds with at least two outputs.
		String[] rsInfo = new String[2];

		Param.setEncodingType(getEncodingType());
		in.addElement(new Param("ServerIP", ip));
		in.addElement(new Param("ServerPort", port));
		in.addElement(new Param("UserID", usrID));
		in.addElement(new Param("Password", pwd));

		res = disp.dispatch("BizLoginByWebService", Param.class, in, out);

		if (0 == res) {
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
	 * Ends the session described by the given session XML. It returns nothing on success and
	 * throws on any nonzero code.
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

	public String loginBySSO(String serverIp, int serverPort,
			String browserIp, String category, String securityId, boolean forceLogin,
			HWString hwOldSessionInfo) throws HWException {
		startProfiling("loginBySSO");

		int res;

		String sessionInfo = "";

		Vector<Param> in = new Vector<Param>();
		Vector<Param> out = new Vector<Param>();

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
			// Unlike logIn and logInWeb, codes 3108 and 3112 do not throw here. The method returns
			// "" and the existing session is only available through hwOldSessionInfo.
			if (0 < out.size()) {
				hwOldSessionInfo.setValue(((Param) out.elementAt(0))
						.getNormalStringValue());
			}
		} else if (0 == res) {
			if (0 < out.size()) {
				sessionInfo = ((Param) out.elementAt(0)).getNormalStringValue();
			}
		} else {
			throw new HWException(res);
		}

		endProfiling("loginBySSO");

		return sessionInfo;
	}

	/**
	 * Unpaged query. The operation name, session and filter bytes are handed to
	 * getFilteredXMLInputStream, and its stream is returned as is.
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
	 * Paged query. On success the output is read by position: 0 is the query handle, 1 the page
	 * count, 2 the item count, 3 the result bytes. Fewer than four outputs leave the reference
	 * arguments unchanged.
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
		in.addElement(new Param("QueryHandle", queryHandle.getQueryHandle()));
		in.addElement(new Param("ItemCountInPage", itemCountInPage));
		in.addElement(new Param("RequestPageIndex", pageIndex));
		// The caller's current page count is sent in as well as written back below, so
		// refPageCount works in both directions.
		in.addElement(new Param("TotalPageCount", refPageCount.getValue()));

		res = disp.dispatch2("BizGetProcessesEx", Param.class, in, out);

		if (0 == res) {
			if (3 < out.size()) {
				// The handle is only taken from the output when the caller passed "". A non-empty
				// handle from an earlier page is kept as it is across later requests.
				if ("".equals(queryHandle.getQueryHandle())) {
					queryHandle.setQueryHandle(((Param) out.elementAt(0)).getStringValue());
				}
				refPageCount.setValue(((Param) out.elementAt(1)).getIntValue());
				refItemCount.setValue(((Param) out.elementAt(2)).getIntValue());
				p = (Param) out.elementAt(3);
			}

			endProfiling("getProcessEx");
			return new ByteArrayInputStream(p.getValue());
		} else {
			throw new HWException(res);
		}
	}

	/**
	 * Same output layout as getProcessesEx, except element 3 is read as a string and returned as a
	 * File path. bReturnFileName goes out under the key "RequestXML".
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
			return new File(p.getStringValue());
		} else {
			throw new HWException(res);
		}
	}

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

	public InputStream getFolders(String szSessionInfoXML, byte[] szFilterXMLBytes)
			throws HWException {
		startProfiling("getFolders");

		InputStream r = getFilteredXMLInputStream("BizGetFolders", szSessionInfoXML,
				szFilterXMLBytes);

		endProfiling("getFolders");
		return r;
	}

	public InputStream getProcessDefinitions(String szSessionInfoXML,
			byte[] szFilterXMLBytes) throws HWException {
		startProfiling("getProcessDefinitions");
		InputStream r = getFilteredXMLInputStream("BizGetProcessDefinitions",
				szSessionInfoXML, szFilterXMLBytes);
		endProfiling("getProcessDefinitions");
		return r;
	}

	/**
	 * Same request and output layout as getProcessesEx, run through BizGetProcessDefinitionsEx.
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
	 * Same request and output layout as getProcessesExFile, run through
	 * BizGetProcessDefinitionsExFile.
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

	public InputStream startProcess(String szSessionInfoXML, String szDefServerID,
			int nDefID, String szProcessName, boolean bUrgent, boolean bUsePassword,
			int nIFId, int nAFId, String szDescription, byte[] szVariableXMLBytes,
			String[] szVariableFileNameArr, byte[] szAttachListXMLBytes,
			String[] szAttachFileNameArr, boolean needWorkitem, HWInteger refProcessId)
			throws HWException {
		// This overload sends a null AlternativeKey. All other arguments pass through unchanged.
		return startProcess(szSessionInfoXML, szDefServerID, nDefID, szProcessName,
				bUrgent, bUsePassword, nIFId, nAFId, szDescription, null,
				szVariableXMLBytes, szVariableFileNameArr, szAttachListXMLBytes,
				szAttachFileNameArr, needWorkitem, refProcessId);
	}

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

		// The file name arrays are turned into data sets first, then sent below as the serialized
		// bytes of those data sets.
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
		in.addElement(new Param("AlternativeKey", alternativeProcessKey));

		in.addElement(new Param("VariableXML", szVariableXMLBytes));
		in.addElement(new Param("VariableFileNames", variableDS.toByteArray()));
		in.addElement(new Param("AttachXML", szAttachListXMLBytes));
		in.addElement(new Param("AttachFileNames", attachDS.toByteArray()));

		in.addElement(new Param("NeedWorkitem", needWorkitem));

		res = disp.dispatch2("BizStartProcessEx", Param.class, in, out);

		if (0 == res) {
			if (1 < out.size()) {
				// Output 0 is the new process id and output 1 the workitem bytes. refProcessId is
				// left unchanged unless both are present.
				refProcessId.setValue(((Param) out.elementAt(0)).getIntValue());
				p = (Param) out.elementAt(1);
			}
			endProfiling("startProcess");
			// Without needWorkitem the result is null even on success, so callers must check for
			// null before reading.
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
	 * Unpaged workitem query, passed to getFilteredXMLInputStream with BizGetWorkitems.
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
	 * Same request and output layout as getProcessesEx, run through BizGetWorkitemsEx. Pass "" as
	 * the handle for a first page and reuse the returned handle for later pages.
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
	 * Same request and output layout as getProcessesExFile, run through BizGetWorkitemsExFile.
	 * Element 3 is returned as a File path.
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

}
