package com.hs.bf.web.beans;

import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * Each call below follows one pattern: it sets the encoding on Param, adds named parameters to an
 * input Vector in a fixed order, dispatches a named remote call and reads results from the output
 * Vector. A non-zero return code is thrown as HWException, and endProfiling is then skipped, so it
 * runs only on success.
 */
public class HWSessionJNIImpl implements HWSession {
	/**
	 * Nothing here assigns disp, so it must be set before any method is called; until then every
	 * call throws NullPointerException.
	 */
	protected Dispatcher disp = null;

	public void changePassword(String szLoginID, String szOldPassword, String szNewPassword)
			throws HWException {
		// Start Profling log
		startProfiling("changePassword");

		// List vectors
		Vector pInVector = new Vector();
		// Unlike the other methods here, this one dispatches through dispatch rather than
		// dispatch2.
		Vector pOutVector = new Vector();

		// Set string encoding type
		Param.setEncodingType(getEncodingType());

		// Add parameters to VECTOR obj
		pInVector.addElement(new Param("szLoginID", szLoginID));
		// The parameters reach the dispatcher under these names and in this order; keep both when
		// editing.
		pInVector.addElement(new Param("szOldPassword", szOldPassword));
		pInVector.addElement(new Param("szNewPassword", szNewPassword));
		// Callout method sending the VECTOR obj above
		int returnCode = disp.dispatch("BizChangePassword", Param.class, pInVector, pOutVector);
		// If not OK raise run-time error
		if (0 != returnCode) {
			// endProfiling below is not reached when this is thrown.
			throw new HWException(returnCode);
		}

		// End Profling log
		endProfiling("changePassword");
	}

	public InputStream getUserSigns(String sessionInfo, String szSignUserID)
			throws HWException {
		startProfiling("getUserSigns");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		// The encoding is set on Param as a whole, not on one instance, so it is set again on
		// every call before the parameters are built.
		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", sessionInfo));
		pIn.addElement(new Param("szSignUserID", szSignUserID));

		int returnCode = disp.dispatch2("BizGetUserSigns", Param.class, pIn, pOut);
		if (0 == returnCode) {
			if (0 < pOut.size()) {
				// Only the first output is read; any further outputs are ignored.
				p = (Param) pOut.elementAt(0);
			}
			endProfiling("getUserSigns");
			return new ByteArrayInputStream(p.getValue());
		} else {
			throw new HWException(returnCode);
		}
	}

	public String downloadUserSign(String szSessionInfoXML, String szSignUserID,
			int lSignID, String szExtName) throws HWException {
		startProfiling("downloadUserSign");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szSignUserID", szSignUserID));
		// The int ID goes in as its own Param next to the string values.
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

	public void updateUserSigns(String szSessionInfoXML, byte[] szXMLRecordSet,
			int lSignID, String szSignImageFilePath) throws HWException {
		startProfiling("updateUserSigns");
		Vector pIn = new Vector();
		Vector pOut = new Vector();

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		// The record set goes in as a raw byte array, not as a String.
		pIn.addElement(new Param("szXMLRecordSet", szXMLRecordSet));
		pIn.addElement(new Param("lSignID", lSignID));
		pIn.addElement(new Param("szSignImageFilePath", szSignImageFilePath));

		int returnCode = disp.dispatch2("BizUpdateUserSigns", Param.class, pIn, pOut);
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("updateUserSigns");
	}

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

	public void deleteProcess(String szSessionInfoXML, int lProcessID, boolean ForceRemove)
			throws HWException {
		startProfiling("deleteProcess");
		// Delegates with isArchive false, so the remote call always gets all four parameters.
		deleteProcess(szSessionInfoXML, lProcessID, ForceRemove, false);
	}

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

	public InputStream addProcessDefinitionEx(String szSessionInfoXML,
			String szFolderServerID, int lFolderID, String szDiagramFile,
			String szDefInfoFile, String[] mDataFileIDs, String[] mDataFilePaths)
			throws HWException {
		startProfiling("addProcessDefinitionEx");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;
		// The ID list is sent as an XML data set named IDList, with one ID row per entry.
		SimpleXMLDataSet mDataFileIDsXML = new SimpleXMLDataSet();
		mDataFileIDsXML.setName("IDList");
		// When mDataFileIDs is null, no row name is set and an empty IDList is still sent.
		if (null != mDataFileIDs) {
			mDataFileIDsXML.setRowName("ID");
			for(int i=0;i<mDataFileIDs.length;i++){
				// Null entries are skipped, so the list can have fewer rows than the array has
				// elements. For example, {"a", null, "b"} gives two rows.
				if(mDataFileIDs[i] != null){
					// add() creates a new row, and its text is set to the ID.
					mDataFileIDsXML.setText(mDataFileIDsXML.add(), mDataFileIDs[i]);
				}
			}	
		}
		// The file paths go through the same conversion that updateRelevantData uses.
		SimpleXMLDataSet mDataFilePathsXML = this.toFilesXML(mDataFilePaths);

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szFolderServerID", szFolderServerID));
		pIn.addElement(new Param("lFolderID", lFolderID));
		pIn.addElement(new Param("szDiagramFile", szDiagramFile));
		pIn.addElement(new Param("szDefInfoFile", szDefInfoFile));
		// Both lists are sent as serialized XML bytes rather than as arrays.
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

	public void updateAbsentInfo(String szSessionInfoXML, byte[] szUserRS)
			throws HWException {
		startProfiling("updateAbsentInfo");
		Vector pIn = new Vector();
		Vector pOut = new Vector();

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		// The user record set goes in as a raw byte array.
		pIn.addElement(new Param("szUserRS", szUserRS));

		int returnCode = disp.dispatch2("BizUpdateAbsentInfo", Param.class, pIn, pOut);
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("updateAbsentInfo");
	}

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
			// Both holders are set only when at least two outputs come back. With fewer, no error
			// is raised and the holders keep whatever values they had.
			if (1 < pOut.size()) {
				// The first output is the main server path and the second the sub server path.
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

	public void getSystemFilePathEx(String userID, HWString mainServerFF,
			HWString subServerFF) throws HWException {
		startProfiling("getSystemFilePathEx");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		// This variant is keyed by user ID instead of session info XML.
		pIn.addElement(new Param("UserID", userID));

		int returnCode = disp.dispatch2("BizGetSystemFilePathEx", Param.class, pIn, pOut);
		if (0 == returnCode) {
			// As in getSystemFilePath, fewer than two outputs leave both holders unchanged.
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

	public InputStream getSubProcesses(String szSessionInfoXML,
			String szTargetServerID, String szParentServerID, int lParentProcessID,
			int ParentActivitySequence) throws HWException {
		startProfiling("getSubProcesses");
		// Delegates with isArchive false.
		return getSubProcesses(szSessionInfoXML, szTargetServerID, szParentServerID,
				lParentProcessID, ParentActivitySequence, false);
	}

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
		// szUserRS is sent under the name participantRS.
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

	public void modifyGroup(String szSessionInfoXML, String szType,
			byte[] szGroupRS, byte[] szUserRS) throws HWException {
		startProfiling("modifyGroup");
		Vector pIn = new Vector();
		Vector pOut = new Vector();

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szType", szType));
		pIn.addElement(new Param("szGroupRS", szGroupRS));
		// As in addGroup, the user record set is sent as participantRS.
		pIn.addElement(new Param("participantRS", szUserRS));

		int returnCode = disp.dispatch2("BizModifyGroup", Param.class, pIn, pOut);
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("modifyGroup");
	}

	public void deleteGroup(String szSessionInfoXML, String szType, byte[] szGroupRS)
			throws HWException {
		startProfiling("deleteGroup");
		Vector pIn = new Vector();
		Vector pOut = new Vector();

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("SessionInfoXML", szSessionInfoXML));
		pIn.addElement(new Param("szType", szType));
		pIn.addElement(new Param("szGroupRS", szGroupRS));
		// The remote call name is BizDeleteGroups, in the plural, although the method is
		// deleteGroup.
		int returnCode = disp.dispatch2("BizDeleteGroups", Param.class, pIn, pOut);
		if (0 != returnCode) {
			throw new HWException(returnCode);
		}
		endProfiling("deleteGroup");
	}

	public void encryptString(String szOld, HWString szNew) throws HWException {
		startProfiling("encryptString");
		Vector pIn = new Vector();
		Vector pOut = new Vector();
		Param p = null;

		Param.setEncodingType(getEncodingType());
		pIn.addElement(new Param("szOld", szOld));

		int returnCode = disp.dispatch2("BizEncryptString", Param.class, pIn, pOut);
		if (0 == returnCode) {
			// szNew is set only when an output comes back; otherwise it keeps its old value and no
			// error is raised.
			if (0 < pOut.size()) {
				p = (Param) pOut.elementAt(0);
				szNew.setValue(p.toString());
			}
			endProfiling("encryptString");
		} else {
			throw new HWException(returnCode);
		}
	}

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
		// The char arguments go in as one-character strings. For example, nState 'A' is sent as
		// "A".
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
				// p is reused, so the user ID at index 1 is read first and the application data at
				// index 0 last; p then holds the data returned below.
				p = (Param) pOut.elementAt(1);
				// The caller's HWUser is updated in place as a second result of this call.
				user.setUserID(p.toString());
				p = (Param) pOut.elementAt(0);
			}
			endProfiling("downloadApplicationEx");
			return new ByteArrayInputStream(p.getValue());
		} else {
			throw new HWException(returnCode);
		}
	}
}
