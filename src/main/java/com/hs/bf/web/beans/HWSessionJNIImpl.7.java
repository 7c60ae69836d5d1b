package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * Client side of the HWSession operations. Each method packs its arguments into named Param
 * objects and hands them to the Dispatcher under a fixed operation name. It turns any non-zero
 * status into an HWException carrying that code, and reads results from the Param objects in the
 * receive vector.
 */
public class HWSessionJNIImpl implements HWSession {

	/**
	 * Every method dispatches through this field without checking it, so it has to be assigned
	 * before any call is made.
	 */
	protected Dispatcher disp = null;

	/**
	 * Holds the Param class once it has been looked up, so later calls reuse it instead of
	 * resolving it by name each time.
	 */
	static Class class$com$hs$bf$web$beans$Param;

public String getWSDLListFormServer(String sessionInfo, String processServerId) throws HWException {
	startProfiling("getWSDLListFormServer");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Object result = null;

	// The encoding type is set on the Param class, not on one instance, so it is in place before
	// the Params for this call are built. Every method here sets it again from getEncodingType()
	// before adding anything to the send vector.
	Param.setEncodingType(getEncodingType());
	// The names given to each Param are sent exactly as written, including the sz prefixes and
	// mixed casing such as ServerID and version. They are not derived from the Java parameter
	// names.
	pSend.addElement(new Param("SessionInfoXML",     sessionInfo));
	pSend.addElement(new Param("szProcessServerID",  processServerId));

	// A status of 0 means success. Any other value is passed unchanged into the HWException below.
	int iRet = disp.dispatch2("BizGetWSDLListFormServer", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);

	if ( 0 == iRet )
	{
		// Only the first received Param is read, and its text form is the return value.
		Param param = (Param)pRecv.elementAt(0);
		endProfiling("BizGetWSDLListFormServer");
		return param.toString();
	}
	throw new HWException(iRet);
}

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

	int iRet = disp.dispatch2("BizDownloadDMDocument", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);

	if ( 0 == iRet )
	{
		Param param = (Param)pRecv.elementAt(0);
		endProfiling("downloadDMDocument");
		return param.toString();
	}
	throw new HWException(iRet);
}

public void updateDMServer(String sessionInfo, byte[] recordSetXml) throws HWException {
	startProfiling("updateDMServer");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("RecordSetXML",   recordSetXml));

	int iRet = disp.dispatch2("BizUpdateDMServer", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);
	// On failure the exception leaves before endProfiling, so profiling is only closed for calls
	// that succeed; the same holds in every method here.
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("updateDMServer");
}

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
	// targetFolderId and appDefIdCount go as int values, while the ID lists go as single strings.
	pSend.addElement(new Param("targetFolderID",       targetFolderId));
	pSend.addElement(new Param("serverIDs",            serverIds));
	pSend.addElement(new Param("appDefIDs",            appDefIds));
	pSend.addElement(new Param("folderServerIDs",      folderServerIds));
	pSend.addElement(new Param("folderIDs",            folderIds));
	pSend.addElement(new Param("appDefIDCount",        appDefIdCount));

	int iRet = disp.dispatch2("BizMoveAppDefinitions", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("moveAppDefinitions");
}

public InputStream getDMDocKindLists(String sessionInfo, byte[] filterXml) throws HWException {
	startProfiling("getDMDocKindLists");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("szfilterXML",    filterXml));

	int iRet = disp.dispatch2("BizGetDMDocKindLists", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);

	if ( 0 == iRet )
	{
		if (0 < pRecv.size())
		{
			param = (Param)pRecv.elementAt(0);
		}
		endProfiling("getDMDocKindLists");
		// The raw bytes of the first received Param are wrapped as they are; no decoding happens
		// here.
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
	// For example 'N' becomes "NT". A lowercase 'n' matches no case and is sent as the empty
	// category.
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
	// The String overload starts profiling again under the same name and is the one that ends it,
	// so this overload never calls endProfiling itself.
	return getSSOLists(sessionInfo, category);
}

public InputStream getSSOLists(String sessionInfo, String category) throws HWException {
	startProfiling("getSSOLists");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("category",       category));

	int iRet = disp.dispatch2("BizGetSSOLists", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);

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

public void updateSSO(String sessionInfo, String exServerId, String exMemberId, String exOldPassword, String exNewPassword) throws HWException {
	startProfiling("updateSSO");
	// Fixes the category to "EDMS", the same name that code 'D' maps to in getSSOLists. The called
	// overload starts profiling again and ends it.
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

	int iRet = disp.dispatch("BizUpdateSSO", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, vSend, vRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("updateSSO");
}

public String getScriptUser(String sessionInfo) throws HWException {
	startProfiling("getScriptUser");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));

	int iRet = disp.dispatch2("BizGetScriptUser", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);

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

	int iRet = disp.dispatch("BizUpdateScriptUser", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, vSend, vRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("updateScriptUser");
}

public InputStream getResponseGroups(String sessionInfo, byte[] filterXml) throws HWException {
	startProfiling("getResponseGroups");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("szfilterXML",    filterXml));

	int iRet = disp.dispatch2("BizGetResponseGroups", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);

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
	startProfiling("checkOutSystemConfiguration");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();
	Object result = null;

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("ForceCheckOut",  forceCheckOut));

	int iRet = disp.dispatch2("BizCheckOutSystemConfiguration", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);

	// The result is copied before the status is checked, and only when at least one Param came
	// back. With none, checkOutResult keeps whatever value it held before the call.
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

public void checkInSystemConfiguration(String sessionInfo) throws HWException {
	startProfiling("checkInSystemConfiguration");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));

	int iRet = disp.dispatch2("BizCheckInSystemConfiguration", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("chckInSystemConfiguration");
}

public void resubmitQueueError(String sessionInfo, byte[] recordSetXml) throws HWException {
	startProfiling("resubmitQueueError");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("RecordSetXML",   recordSetXml));

	int iRet = disp.dispatch2("BizResubmitQueueError", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("resubmitQueueError");
}

public void deleteQueueError(String sessionInfo, byte[] recordSetXml) throws HWException {
	startProfiling("deleteQueueError");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("RecordSetXML",   recordSetXml));

	int iRet = disp.dispatch2("BizDeleteQueueError", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("deleteQueueError");
}

public void updateServers(String sessionInfo, byte[] serversRsXml) throws HWException {
	startProfiling("updateServers");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML", sessionInfo));
	pSend.addElement(new Param("szServersRS",    serversRsXml));

	int iRet = disp.dispatch2("BizUpdateServers", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("updateServers");
}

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

	int iRet = disp.dispatch2("BizAddAuthorityGroup", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("addAuthorityGroup");
}

public void modifyAuthorityGroup(String sessionInfo, byte[] authGroupRsXml, byte[] participantRsXml, byte[] folderRsXml) throws HWException {
	startProfiling("modifyAuthorityGroup");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML",     sessionInfo));
	pSend.addElement(new Param("szAuthGroupRSXML",   authGroupRsXml));
	pSend.addElement(new Param("szParticipantRSXML", participantRsXml));
	pSend.addElement(new Param("szFolderRSXML",      folderRsXml));

	int iRet = disp.dispatch2("BizModifyAuthorityGroup", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);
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

	int iRet = disp.dispatch2("BizAddProjectRole", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);

	if ( 0 == iRet )
	{
		if (0 < pRecv.size())
		{
			param = (Param)pRecv.elementAt(0);
		}
		byte[] value = param.getValue();
		// A zero-length array is handled like a null one, so the caller gets null rather than an
		// empty stream.
		if (null != value && value.length > 0)
		{
			stream = new ByteArrayInputStream(value);
		}
		endProfiling("addProjectRole");
		return stream;
	}
	throw new HWException(iRet);
}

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

	int iRet = disp.dispatch2("BizModifyProjectRole", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("modifyProjectRole");
}

public void deleteProjectRole(String sessionInfo, byte[] projectRoleRsXml) throws HWException {
	startProfiling("deleteProjectRole");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML",     sessionInfo));
	pSend.addElement(new Param("szProjectRoleRSXML", projectRoleRsXml));

	int iRet = disp.dispatch2("BizDeleteProjectRole", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("deleteProjectRole");
}

public InputStream getDependencyList(String sessionInfo, byte[] filterXml) throws HWException {
	startProfiling("getDependencyList");
	// Building and sending the request is left to getFilteredXMLInputStream. This method only
	// supplies the operation name and wraps the call in profiling.
	InputStream filteredXmlStream = getFilteredXMLInputStream("BizGetDependencyList", sessionInfo, filterXml);
	endProfiling("getDependencyList");
	return filteredXmlStream;
}

/**
 * Returns null when the server sends back no data.
 */
public InputStream updateFolders(String sessionInfo, byte[] folderRsXml, byte[] memberRsXml, byte[] managerRsXml) throws HWException {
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

	int iRet = disp.dispatch2("BizUpdateFolders", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);

	if ( 0 == iRet )
	{
		if (0 < pRecv.size())
		{
			param = (Param)pRecv.elementAt(0);
		}
		byte[] value = param.getValue();
		// A zero-length array is handled like a null one, so the caller gets null rather than an
		// empty stream.
		if (null != value && value.length > 0)
		{
			stream = new ByteArrayInputStream(value);
		}
		endProfiling("updateFolders");
		return stream;
	}
	throw new HWException(iRet);
}

public void updateCalendars(String sessionInfo, byte[] calHeadXml, byte[] calendarsRsXml, byte[] memberCalendarRsXml) throws HWException {
	startProfiling("updateCalendars");
	Vector pSend = new Vector();
	Vector pRecv = new Vector();

	Param.setEncodingType(getEncodingType());
	pSend.addElement(new Param("SessionInfoXML",        sessionInfo));
	pSend.addElement(new Param("CalHeadXML",            calHeadXml));
	pSend.addElement(new Param("szCalendarsRSXML",      calendarsRsXml));
	pSend.addElement(new Param("szMemberCalendarRSXML", memberCalendarRsXml));

	int iRet = disp.dispatch2("BizUpdateCalendars", class$com$hs$bf$web$beans$Param == null ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, pSend, pRecv);
	if ( 0 != iRet )
	{
		throw new HWException(iRet);
	}
	endProfiling("updateCalendars");
}
}
