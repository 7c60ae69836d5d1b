package com.hs.bf.web.beans;

import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * Every method follows the same pattern. It builds an ordered Vector of named Params, calls
 * disp.dispatch2 with a business call name, and turns a nonzero return into an HWException. Any
 * output is read from element 0 of the result Vector.
 */
public class HWSessionJNIImpl implements HWSession {

	protected Dispatcher disp = null;
	/**
	 * Cached Class object for Param, passed to every dispatch2 call. It is null until the first
	 * call, which fills it from class$("com.hs.bf.web.beans.Param"); later calls reuse the stored
	 * value.
	 */
	static Class class$com$hs$bf$web$beans$Param;

	public void completeActivity(final String sessionInfoXML,
			final String serverId, final int processId, final int activitySequence)
			throws HWException {
		startProfiling("completeActivity");
		// Vector keeps insertion order, so the order of the addElement calls is the order in which
		// the parameters reach dispatch2.
		final Vector params = new Vector();
		final Vector res = new Vector();
		// With no attachments, both AttachXML and AttachFiles are sent as null under the same call
		// name, BizCompleteActivity, that the overload with attachments uses.
		final byte[] attachXML = null;

		// The encoding type is set through Param, not on one instance, so every method sets it
		// again from this session's getEncodingType() before building its Params.
		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		params.addElement(new Param("ProcessID", processId));
		params.addElement(new Param("ActivitySequence", activitySequence));
		params.addElement(new Param("AttachXML", attachXML));
		params.addElement(new Param("AttachFiles", attachXML));

		// dispatch2 returns 0 on success, and any other value is thrown as an HWException carrying
		// that code. This overload reads nothing from res.
		final int returnValue = this.disp
				.dispatch2(
						"BizCompleteActivity",
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
						res);
		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("completeActivity");
	}

	public void completeActivity(final String sessionInfoXML,
			final String serverId, final int processId, final int activitySequence,
			final byte[] attachXML, final String[] fileNames)
			throws HWException {
		startProfiling("completeActivity");
		final Vector params = new Vector();
		final Vector res = new Vector();
		// Each file name in the array becomes part of an XML data set, and that set is sent as
		// bytes under AttachFiles.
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
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
						res);
		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("completeActivity");
	}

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

		// This overload uses a different call, BizCompleteActivityWS, because it also carries SQL
		// parameters, comments and variables. The two completeActivity calls are not
		// interchangeable.
		final int returnValue = this.disp
				.dispatch2(
						"BizCompleteActivityWS",
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
						res);
		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("completeActivity");
	}

	/**
	 * Replaces the attachment data of one activity with the given XML and file list without
	 * completing the activity.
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
		// These names start in lower case ("serverID", "processID", "activitySequence",
		// "attachXML", "attachFiles"), unlike the same values in completeActivity. Keep the
		// spelling and case exactly as written, since the name string is what is sent.
		params.addElement(new Param("serverID", serverId));
		params.addElement(new Param("processID", processId));
		params.addElement(new Param("activitySequence", activitySequence));
		params.addElement(new Param("attachXML", attachXML));
		params.addElement(new Param("attachFiles", file.toByteArray()));

		final int returnValue = this.disp
				.dispatch2(
						"BizUpdateAttachments",
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
						res);
		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("updateAttachments");
	}

	/**
	 * Returns the first result as a string and stores the user id from the second result on user.
	 * activitySequence, appDefinitionId, mapId and completionCount are accepted but not sent.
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
		// A char is sent as a one-character string, so 'R' goes out as "R". getWorkitemCount
		// passes its char directly instead, which picks a different Param constructor.
		params.addElement(new Param("State", state + ""));
		params.addElement(new Param("Type", type + ""));
		params.addElement(new Param("InitOption", initOption + ""));
		params.addElement(new Param("CompletionCount", defaultCompletionCount));
		params.addElement(new Param("ReadOnly", readOnly));
		params.addElement(new Param("ForceCheckOut", forceCheckOut));
		params.addElement(new Param("FileExtension", fileExtension));

		final int returnValue = this.disp.dispatch2("BizDownloadApplication", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, params, res);

		if (0 == returnValue) {
			// Element 0 of res holds the result returned to the caller, and element 1 holds the
			// user id, which is copied into user. Both are read only when at least two results
			// come back.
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
	 * The values left out of this signature go to the longer overload as 0; the longer one sends 0
	 * for them anyway. Profiling starts here and again in the callee, and only the callee ends it.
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
	 * Unlike downloadApplication, mapId is sent here as passed.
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
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
						res);
		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("checkInApplication");
	}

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
		// The attachment id goes under the generic name "ID"; downloadSign uses the same name for
		// signId.
		params.addElement(new Param("ID", attachmentId));
		params.addElement(new Param("FileExtension", fileExtension));

		final int returnValue = this.disp
				.dispatch2(
						"BizDownloadAttachment",
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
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
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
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
		// The three file-name arrays are each turned into their own XML data set. Their bytes go
		// under ApplicationFiles, AttachFiles and VariableFileNames.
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
		params.addElement(new Param("ResponseID", responseId));
		params.addElement(new Param("Completed", completed));
		params.addElement(new Param("Priority", priority));
		params.addElement(new Param("ApplicationXML", applicationXML));
		params.addElement(new Param("ApplicationFiles", dataFiles.toByteArray()));
		params.addElement(new Param("AttachXML", attachmentData));
		params
				.addElement(new Param("AttachFiles", attachFiles.toByteArray()));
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
		final int returnValue = this.disp
				.dispatch2(
						"BizCompleteWorkitem",
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
						res);

		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("completeWorkitem");
	}

	/**
	 * Delegates with isArchive false. Profiling starts here and again in the six-argument
	 * overload, which alone ends it.
	 */
	public InputStream getApplications(String sessionInfoXML,
			String serverId, int processId, int activitySequence, int workitemSequence)
			throws HWException {
		startProfiling("getApplications");
		return getApplications(sessionInfoXML, serverId, processId, activitySequence, workitemSequence, false);
	}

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
		// The archive flag is sent as a boolean Param under the lower-case name "isArchive".
		params.addElement(new Param("isArchive", isArchive));

		final int returnValue = this.disp
				.dispatch2(
						"BizGetApplications",
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
						res);

		if (0 == returnValue) {
			if (0 < res.size()) {
				p = (Param) res.elementAt(0);
			}
		} else {
			throw new HWException(returnValue);
		}
		endProfiling("getApplications");
		// The first result's byte value is handed back as an in-memory stream.
		return new ByteArrayInputStream(p.getValue());
	}

	public InputStream getWorkitemCount(String sessionInfoXML, char countType)
			throws HWException {
		startProfiling("getWorkitemCount");
		final Vector params = new Vector();
		final Vector res = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		// countType is passed as a char, not turned into a string as State and Type are in
		// downloadApplication.
		params.addElement(new Param("WorkitemCountType", countType));

		final int returnValue = this.disp
				.dispatch2(
						"BizGetWorkitemCount",
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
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
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
						res);

		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("changeProcessState");
	}

	/**
	 * Delegates with isArchive false. Profiling starts here and again in the callee, which alone
	 * ends it.
	 */
	public InputStream getTransitions(String sessionInfoXML,
			String serverId, int processId) throws HWException {
		startProfiling("getTransitions");
		return this.getTransitions(sessionInfoXML, serverId, processId, false);
	}	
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

		final int returnValue = this.disp.dispatch2("BizGetTransitions", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, params, res);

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

	public InputStream getResponses(String sessionInfoXML, String serverId,
			int processId, int groupId) throws HWException {
		startProfiling("getResponses");
		final Vector params = new Vector();
		final Vector res = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("ServerID", serverId));
		// "processID" is lower case here while "ServerID" and "GroupID" are not; the name strings
		// are sent as written.
		params.addElement(new Param("processID", processId));
		params.addElement(new Param("GroupID", groupId));

		final int returnValue = this.disp
				.dispatch2(
						"BizGetResponses",
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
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
	 * Shared helper for calls whose only input is the session info. callName selects the server
	 * call, and the first result's bytes are returned as a stream.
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
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
						res);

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
	 * Same as getSimpleXMLInputStream, with the filter sent as bytes under "filterXML" after the
	 * session info.
	 */
	protected InputStream getFilteredXMLInputStream(final String callName,
			String sessionInfoXML, byte[] filterXML) throws HWException {
		startProfiling("getFilteredXMLInputStream");
		final Vector params = new Vector();
		final Vector res = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		params.addElement(new Param("SessionInfoXML", sessionInfoXML));
		params.addElement(new Param("filterXML", filterXML));

		final int returnValue = this.disp
				.dispatch2(
						callName,
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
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
	 * Each record set goes under a fixed server-side name, and the pairing is not by matching
	 * words. roleInfo is sent as szAuthGrpPrtcpRS, userGroupInfo as szLicsGrpPrtcpRS and
	 * userDepartmentInfo as szMngMemberListRS, so keep each argument with its name.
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
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
						res);

		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("updateOrg");
	}

	/**
	 * Sends the whole job title record set as bytes under szJobTitleRS.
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
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
						res);

		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("updateJobTitles");
	}

	/**
	 * Nothing is read back. Returning normally means the call gave 0, and any other code is thrown
	 * as an HWException.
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
						class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
								: class$com$hs$bf$web$beans$Param, params,
						res);

		if (0 != returnValue) {
			throw new HWException(returnValue);
		}
		endProfiling("checkDeleteJobTitle");
	}

}
