package com.hs.bf.web.beans;

import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * Every call here follows one pattern: start profiling, set the encoding, add named Params in a
 * fixed order, dispatch a named operation, throw HWException carrying any nonzero return code,
 * read results by position, then end profiling. The name strings and their order are what reaches
 * the dispatcher, so renaming or reordering them changes the request.
 */
public class HWSessionJNIImpl implements HWSession {
protected Dispatcher disp = null;
/**
 * Holds the Param class once it has been looked up; each dispatch site fills it on first use and
 * reuses it afterwards.
 */
static Class class$com$hs$bf$web$beans$Param;

/**
 * Sends the cove list together with the given file paths, which are wrapped as an XML data set.
 * Returns the first result as text.
 */
public String updateCoveList(String securityInformationXML, String serverIDStr, byte[] coveListXML, String baseDirectory, String[] filePaths) throws HWException {
	startProfiling("updateCoveList");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();
	Param param = null;

	// The file paths are converted before any Param is built, so that step does not depend on the
	// encoding set below.
	SimpleXMLDataSet filesXML = this.toFilesXML(filePaths);

	// The encoding is set through a static method on Param, so it applies to the class as a whole
	// rather than to any one Param. It is set before the Params below are constructed.
	Param.setEncodingType(getEncodingType());

	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
	objAryParams.addElement(new Param("ServerID", serverIDStr));
	objAryParams.addElement(new Param("coveListXML", coveListXML));
	objAryParams.addElement(new Param("baseDir", baseDirectory));
	// The paths travel as the byte form of the data set, not as separate strings.
	objAryParams.addElement(new Param("FilePaths", filesXML.toByteArray()));
	// The Param class is passed alongside the vectors; it is resolved once here and cached in the
	// static field.
	int r = disp.dispatch2("BizUpdateCoveList", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);

	if (0 != r) {
		throw new HWException(r);
	}
	// Only the first result is used, and it is read after a nonzero code has already raised an
	// exception.
	param = (Param)objAryResults.elementAt(0);
  	endProfiling("updateCoveList");
	return param.toString();
}

/**
 * Checks out an object; fails only when the server returns an error and no result.
 */
public String checkOutObject(String securityInformationXML, String serverIDStr, int ulType, String id, boolean forceCheckout) throws HWException {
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
  
    // The return code is kept but not checked until after the result has been read.
    int r = disp.dispatch2("BizCheckOutObject", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
  
  	// The result is read before r is tested, so element 0 must be present even when the dispatch
  	// returns an error code, since elementAt throws on an empty vector.
  	param = (Param)objAryResults.elementAt(0);
  
  	// Both conditions are required: a nonzero code together with a non-empty result still returns
  	// that result. For example, r = 5 with result "abc" returns "abc", while r = 5 with result ""
  	// throws HWException(5).
  	if((0 != r) && ("".equals(param.toString()))) {
		throw new HWException(r);
  	}
  	endProfiling("checkOutObject");
  	return param.toString();
}

/**
 * Checks in an object; the dispatch result is not checked.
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
  
    // The return code of this dispatch is discarded, so this method throws no HWException based on
    // it.
    disp.dispatch2("BizCheckInObject", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);

  	endProfiling("checkInObject");
}

public InputStream getCoveList(String serverID, byte[] getCoveListRecordSetXML) throws HWException {
  	startProfiling("getCoveList");
	// All of the request building is handled by the shared helper; this method only adds profiling
	// around it.
	InputStream inputStream = getFilteredXMLInputStream("BizGetCoveList", serverID, getCoveListRecordSetXML);
  	endProfiling("getCoveList");
	return inputStream;
}

/**
 * Returns nothing. The outcome is reported only by whether an HWException is thrown.
 */
public void isRemovable(String securityInformationXML, byte[] filterXML) throws HWException {
	startProfiling("isRemovable");
  	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
   	objAryParams.addElement(new Param("filterXML", filterXML));

	int r = disp.dispatch2("BizIsRemovable",(class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
	if (0 != r) {
		throw new HWException(r);
  	}
  	endProfiling("isRemovable");
}

public void updateSystemUser(String securityInformationXML, byte[] userRecordSetXML) throws HWException {
  	startProfiling("updateSystemUser");
  	Vector objAryParams = new Vector();
  	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
  	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("UserRS", userRecordSetXML));

  	int r = disp.dispatch2("BizUpdateSystemUser", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
  	if (0 != r) {
		throw new HWException(r);
  	}
  	endProfiling("updateSystemUser");
}

/**
 * The move flag is passed to the server as "Move"; this method sends it unchanged and does not act
 * on it.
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

  	int r = disp.dispatch2("BizMoveObjects", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
  	if (0 != r) {
		throw new HWException(r);
  	}
  	endProfiling("moveObjects");
}

public InputStream getParentCheckoutXML(String securityInformationXML, String serverID, String deptID) throws HWException {
  	startProfiling("getParentCheckoutXML");
  	Vector objAryParams = new Vector();
  	Vector objAryResults = new Vector();
  	Param param = null;

	Param.setEncodingType(getEncodingType());
  	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("ServerID", serverID));
  	objAryParams.addElement(new Param("DeptID", deptID));

  	int r = disp.dispatch2("BizGetParentCheckoutXML", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
  	if (0 != r) {
		throw new HWException(r);
  	}
	// The first result, if one is present, carries the XML bytes that are returned as a stream.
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
  	startProfiling("synchronizeLDAP");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
	objAryParams.addElement(new Param("PackageID", packageID));
	objAryParams.addElement(new Param("DNPassword", dnPassword));

	// This method calls dispatch, whereas the other methods in this class call dispatch2.
	int r = disp.dispatch("BizSynchronizeLDAP", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
	if (r != 0) {
		throw new HWException(r);
	}
  	endProfiling("synchronizeLDAP");
}

/**
 * Update license.
 */
public void updateNewLicenseFile(String securityInformationXML, boolean forceCheckout, String licenseXML, HWInteger timeStamp) throws HWException {
  	startProfiling("updateNewLicenseFile");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
  	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
	// The parameter licenseXML is sent under the name "LicenseFilePath".
	objAryParams.addElement(new Param("ForceCheckout", forceCheckout));
  	objAryParams.addElement(new Param("LicenseFilePath", licenseXML));

	int r = disp.dispatch2("BizUpdateNewLicenseFile", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
	if (0 != r) {
		throw new HWException(r);
	}
	// timeStamp is written only when the server returns a result. Otherwise it keeps the value the
	// caller passed in.
	if (0 < objAryResults.size() ) {
		param = (Param)objAryResults.elementAt(0);
		// The first result is read as an int and copied into the caller's holder.
		timeStamp.setValue(param.getIntValue());
  	}
  	endProfiling("updateNewLicenseFile");
}

/**
 * Update Group Hierarchy Administration Hierarchy.
 */
public void updateUserGroupHierarchy(String securityInformationXML, String clientServerID, byte[] hierarchyXML, byte[] authGroupsXML, byte[] managersXML) throws HWException {
  	startProfiling("updateUserGroupHierarchy");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("ServerID", clientServerID));
  	objAryParams.addElement(new Param("UserGroupHierarchyRecordSetXML", hierarchyXML));
  	objAryParams.addElement(new Param("AuthGroupPrtcpRecordSetXML", authGroupsXML));
  	objAryParams.addElement(new Param("ManagerRecordSetXML", managersXML));

	int r = disp.dispatch2("BizUpdateUserGroupHierarchy", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
	if (0 != r) {
		throw new HWException(r);
	}
  	endProfiling("updateUserGroupHierarchy");
}

/**
 * Copy Group Hierarchy Administration hierarchy.
 */
public void copyUserGroupHierarchy(String securityInformationXML, String clientServerID, String templateID, String clientPackageID) throws HWException {
  	startProfiling("copyUserGroupHierarchy");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("ServerID", clientServerID));
  	objAryParams.addElement(new Param("UserGroupHierarchyID", templateID));
  	// clientPackageID is sent under the name "UserGroupHierarchyName", and templateID is sent as
  	// the hierarchy ID.
  	objAryParams.addElement(new Param("UserGroupHierarchyName", clientPackageID));

	int r = disp.dispatch2("BizCopyUserGroupHierarchy", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
	if (0 != r) {
		throw new HWException(r);
	}
  	endProfiling("copyUserGroupHierarchy");
}

/**
 * Update Group definition in corresponding Group Hierarchy.
 */
public void updateUserGroup(String securityInformationXML, String clientServerID, byte[] groupXML, byte[] parentGroupsXML, byte[] authGroupsXML, byte[] managersXML) throws HWException {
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

	int r = disp.dispatch2("BizUpdateUserGroup", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
	if (0 != r) {
		throw new HWException(r);
	}
  	endProfiling("updateUserGroup");
}

/**
 * Check out UserGroup as part of hierarchy.
 */
public InputStream checkOutUserGroup(String securityInformationXML, String clientServerID, String clientGroupID, String groupAttribute, boolean forceCheckout, HWInteger dateStamp) throws HWException {
  	startProfiling("checkOutUserGroup");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("ServerID", clientServerID));
  	objAryParams.addElement(new Param("UserGroupID", clientGroupID));
  	objAryParams.addElement(new Param("GroupType", groupAttribute));
	// ForceCheckOut is sent with the same Param name that checkOutObject uses.
	objAryParams.addElement(new Param("ForceCheckOut", forceCheckout));

	int r = disp.dispatch2("BizCheckOutUserGroup", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
	if (0 != r) {
		throw new HWException(r);
	}
	// When results are present there must be at least two: element 0 holds the group data and
	// element 1 holds the date stamp.
	if (0 < objAryResults.size()) {
		param = (Param)objAryResults.elementAt(0);
		// The date stamp is copied into the caller's holder only in this branch, so it is left
		// unchanged when there are no results.
		dateStamp.setValue(((Param)objAryResults.elementAt(1)).getIntValue());
	}
  	endProfiling("checkOutUserGroup");
	ByteArrayInputStream returnValue = new ByteArrayInputStream(param.getValue());

	// An empty result is reported as null rather than as an empty stream. For example, a result of
	// 0 bytes returns null, and a result of 120 bytes returns a stream of 120 bytes.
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
  	startProfiling("checkInUserGroup");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	objAryParams.addElement(new Param("ServerID", clientServerID));
  	objAryParams.addElement(new Param("UserGroupID", clientGroupID));
  	objAryParams.addElement(new Param("GroupType", userGroupAttribute));

	int r = disp.dispatch2("BizCheckInUserGroup", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
	if (0 != r) {
		throw new HWException(r);
	}
  	endProfiling("checkInUserGroup");
}

public InputStream getTerminology(String TermServerName, int TermServerPortNumber, String TermServerVersionNumber, HWString strTerminology) throws HWException {
  	startProfiling("getTerminology");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	// The terminology server's name, port and version are sent as "ServerIP", "ServerPort" and
	// "LanguageID". No session XML is sent with this call.
	objAryParams.addElement(new Param("ServerIP", TermServerName));
	objAryParams.addElement(new Param("ServerPort", TermServerPortNumber));
	objAryParams.addElement(new Param("LanguageID", TermServerVersionNumber));

   	int r = disp.dispatch2("BizGetTerminology", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);

	if (0 != r) {
		throw new HWException(r);
	}
	// The results are read by position: element 0 is the terminology text placed in
	// strTerminology, and element 1 carries the bytes returned as a stream.
	if (0 < objAryResults.size()) {
		strTerminology.setValue(((Param)objAryResults.elementAt(0)).toString());
		param = (Param)objAryResults.elementAt(1);
	}
  	endProfiling("getTerminology");
	return new ByteArrayInputStream(param.getValue());
}

public void setTerminology(String securityInformationXML, String languageID, byte[] RecordSetXML) throws HWException {
  	startProfiling("setTerminology");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
	objAryParams.addElement(new Param("LanguageID", languageID));
	objAryParams.addElement(new Param("RecordSetXML", RecordSetXML));

	int r = disp.dispatch2("BizSetTerminology", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
	if (0 != r) {
		throw new HWException(r);
	}
  	// The profiling label passed here differs from the one used in startProfiling above.
  	endProfiling("setTerminologyt");
}

	/**
	 * Delete LDAP support files associated with specified LDAP user/group.
	 */
	 public void deleteLDAPSupportFiles(String securityInformationXML, String packageID) throws HWException {
      	 startProfiling("deleteLDAPSupportFiles");
        Vector objAryParams = new Vector();
        Vector objAryResults = new Vector();

		Param.setEncodingType(getEncodingType());
        objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
        objAryParams.addElement(new Param("PackageID", packageID));

        int r = disp.dispatch2("BizDeleteLDAPSupportFiles", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
        if (0 != r) {
            throw new HWException(r);
        }
      	endProfiling("deleteLDAPSupportFiles");
    }
	/**
	 * Get list of EJB containers supported by the server.
	 */
	public InputStream getSupportedEJBContainers(String securityInformationXML) throws HWException {
  		startProfiling("getSupportedEJBContainers");
		Vector objAryParams = new Vector();
		Vector objAryResults = new Vector();
		Param param = null;

		Param.setEncodingType(getEncodingType());
		objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));

		int r = disp.dispatch2("BizGetSupportedEJBContainers", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
		if (0 != r) {
			throw new HWException(r);
		}
		// The first result carries the container list, which is returned as a byte stream.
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
  		startProfiling("getEJBMethods");
		Vector objAryParams = new Vector();
		Vector objAryResults = new Vector();
		Param param = null;

		Param.setEncodingType(getEncodingType());
		objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
		// The container server ID and name are sent as "ServiceID" and "JNDIName".
		objAryParams.addElement(new Param("ServiceID", containerServerID));
		objAryParams.addElement(new Param("JNDIName", containerServerName));

		int r = disp.dispatch2("BizGetEJBMethods", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
		if (0 != r) {
			throw new HWException(r);
		}
		if (0 < objAryResults.size()) {
			param = (Param)objAryResults.elementAt(0);
  		}
  		endProfiling("getEJBMethods");
		return new ByteArrayInputStream(param.getValue());
	}

public boolean isObjectPresent(String securityInformationXML, byte[] filterXML) throws HWException {
  	startProfiling("isObjectPresent");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
	objAryParams.addElement(new Param("filterXML", filterXML));

	int r = disp.dispatch2("BizIsObjectPresent", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
	if (0 != r) {
		throw new HWException(r);
  	}
	// Only the first result is consulted, and its boolean value is returned.
	if (0 < objAryResults.size()) {
		param = (Param)objAryResults.elementAt(0);
  	}
  	endProfiling("isObjectPresent");
	return param.getBooleanValue();
}

public void purgeFolder(String securityInformationXML, byte[] filterXML) throws HWException {
  	startProfiling("purgeFolder");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();
	Param param = null;

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
	objAryParams.addElement(new Param("filterXML", filterXML));

	int r = disp.dispatch2("BizPurgeFolder", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
	if (0 != r) {
		throw new HWException(r);
  	}
	// The first result is read into param, but it is not returned.
	if (0 < objAryResults.size()) {
		param = (Param)objAryResults.elementAt(0);
  	}
  	endProfiling("purgeFolder");
}

public void modifyActivityInfo(String securityInformationXML, String workflowServerID, int workflowID, byte[] activityInfoRecordSetXML) throws HWException {
  	startProfiling("modifyActivityInfo");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	// The workflow server and ID are sent as "processServerID" and "processID", and the record set
  	// is sent as "szProcRS".
  	objAryParams.addElement(new Param("processServerID", workflowServerID));
  	objAryParams.addElement(new Param("processID", workflowID));
  	objAryParams.addElement(new Param("szProcRS", activityInfoRecordSetXML));

  	int r = disp.dispatch2("BizModifyActivityInfo", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
  	if (0 != r) {
	 	throw new HWException(r);
  	}
  	endProfiling("modifyActivityInfo");
}

public void modifyWorkitemInfo(String securityInformationXML, String workflowServerID, int workflowID, byte[] workitemInfoRecordSetXML) throws HWException {
  	startProfiling("modifyWorkitemInfo");
	Vector objAryParams = new Vector();
	Vector objAryResults = new Vector();

	Param.setEncodingType(getEncodingType());
  	objAryParams.addElement(new Param("SessionInfoXML", securityInformationXML));
  	// The Param names here are the same as those used by modifyActivityInfo; only the operation
  	// name passed to dispatch2 differs.
  	objAryParams.addElement(new Param("processServerID", workflowServerID));
  	objAryParams.addElement(new Param("processID", workflowID));
  	objAryParams.addElement(new Param("szProcRS", workitemInfoRecordSetXML));

  	int r = disp.dispatch2("BizModifyWorkitemInfo", (class$com$hs$bf$web$beans$Param==null) ? (class$com$hs$bf$web$beans$Param=class$("com.hs.bf.web.beans.Param")) : class$com$hs$bf$web$beans$Param, objAryParams, objAryResults);
  	if (0 != r) {
		throw new HWException(r);
  	}
  	endProfiling("modifyWorkitemInfo");
}
}
