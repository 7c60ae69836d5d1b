package com.hs.bf.hwsa;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Thin TCP client for the workflow server. Each method reads credentials, host and port out of the
 * session XML, opens a fresh connection source and turns a nonzero server return code into an
 * HWException carrying that code.
 */
public class HWSessionTCPImpl implements HWSession {
	/**
	 * Downloads an application definition with a fixed environment type and version 0 and returns
	 * the local path of the received file. Returns null, not an exception, when the session XML
	 * cannot be split into its parts.
	 */
	public String downloadAppDefinition(String sessionInfoXML, String processServerID, int applicationID, String xmlExtFileName)
			throws HWException {

		logger.debug("[HWSessionTCPImpl] downloadAppDefinition");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		StringBuffer isLocale = new StringBuffer();

		// HWException passes through unchanged so server codes reach the caller; any other
		// exception is logged and replaced by code 19851.
		try {
			// A session XML that fails this check stops here with code 19000, before any
			// connection is made.
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("downloadAppDefinition() processServerID=" + processServerID + ", appDefinitionID="
					+ applicationID + ", fileExtention=" + xmlExtFileName);

			// The locale flag is only read by this overload; its value is inverted when passed on
			// below.
			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum, isLocale,
					null) == false)
				return null;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			int returnCode = 0;
			int appDefinitionVersion = 0;
			// Fixed here; the Ex variant takes this value from the caller as approvalType instead.
			int environmentType = 79;

			// Empty holder that the server call fills; its path is the return value.
			HNetFile stringHolder = new HNetFile(true);
			returnCode = stubService.downloadApp(strUserName, strPassword, true,
					!HWUtil.getBooleanFromString(isLocale.toString()), processServerID, applicationID, environmentType,
					appDefinitionVersion, true, xmlExtFileName, stringHolder);

			logger.debug("downloadAppDefinition() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			return HWUtil.getFilePath(stringHolder);
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public String downloadAppDefinitionEx(String sessionInfoXML, String processServerID, int applicationID,
			char approvalType, int appDefinitionVersion, String xmlExtFileName) throws HWException {

		logger.debug("[HWSessionTCPImpl] downloadAppDefinitionEx");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		StringBuffer isLocale = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("downloadAppDefinitionEx() processServerID=" + processServerID + ", originalID=" + applicationID
					+ ", environmentType=" + approvalType + ", version=" + appDefinitionVersion + ", fileExtention="
					+ xmlExtFileName);

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum, isLocale,
					null) == false)
				return null;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			int returnCode = 0;
			HNetFile stringHolder = new HNetFile(true);

			returnCode = stubService.downloadApp(strUserName, strPassword, true,
					!HWUtil.getBooleanFromString(isLocale.toString()), 
					processServerID, applicationID,approvalType, appDefinitionVersion, true,
					xmlExtFileName, stringHolder);

			logger.debug("downloadAppDefinitionEx() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			return HWUtil.getFilePath(stringHolder);
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public InputStream getFormWSDLData(String sessionInfoXML, String processServerID) throws HWException {
		logger.debug("[HWSessionTCPImpl] getFormWSDLData");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getFormWSDLData() processServerID=" + processServerID);

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return null;

			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());
			byte[] resultSetXML = HWUtil.getQueryResult(strHostName, nPortNum, userName.toString(),
					userPass.toString(), "", 1520, "", "", false,
					"HWFORMWSDLData");

			logger.debug("getFormWSDLData() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if (!HWUtil.isValid(resultSetXML))
				return null;

			return new ByteArrayInputStream(resultSetXML);
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

	}

	@Override
	public void updateFormWSDLData(String sessionInfoXML, byte[] recordSetXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateFormWSDLData");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("updateFormWSDLData() recordSetXML=" + HWUtil.getStringFromBytes(recordSetXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			int returnCode = 0;
			HNetFile formWsdlDataFile = HWUtil.setBytesToHNetFile(recordSetXML);
			returnCode = stubService.updateFormWSDLData(strUserName, strPassword, formWsdlDataFile);

			logger.debug("updateFormWSDLData() returnCode=" + returnCode);

			// The temporary file is removed before the return code is checked, so a nonzero code
			// still leaves no file behind.
			HWUtil.deleteOneHNetFile(formWsdlDataFile);

			if (returnCode != 0)
				throw new HWException(returnCode);

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Like getFormWSDLData but for a different query name and id; also returns null for an
	 * unreadable session or an invalid result.
	 */
	public InputStream getFormWebAppData(String sessionInfoXML, String processServerID) throws HWException {
		logger.debug("[HWSessionTCPImpl] getFormWebAppData");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getFormWebAppData() processServerID=" + processServerID);

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return null;

			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			byte[] resultSetXML = HWUtil.getQueryResult(strHostName, nPortNum, userName.toString(),
					userPass.toString(), "", 1522, "", "", false,
					"HWFORMWebAppData");

			if (!HWUtil.isValid(resultSetXML))
				return null;

			return new ByteArrayInputStream(resultSetXML);
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

	}

	@Override
	public String getWSDLListFormServer(String sessionInfoXML, String processServerID) throws HWException {
		logger.debug("[HWSessionTCPImpl] getWSDLListFormServer");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getWSDLListFormServer() processServerID=" + processServerID);

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return null;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			int returnCode = 0;
			HNetFile stringHolder = new HNetFile(true);
			returnCode = stubService.getWSDLListFormServer(strUserName, strPassword, processServerID, stringHolder);

			logger.debug("getWSDLListFormServer() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			return HWUtil.getFilePath(stringHolder);
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

	}

	@Override
	public void completeWorkitem(String sessionInfoXML, String processServerID, int processID, int activitySequence,
			int workitemSequence, int responseID, int workItemStatus, int priority, byte[] applicationXML,
			String[] applicationFiles, byte[] uploadXML, String[] uploadFiles, String subProcessInfo, String signInfo,
			byte[] attachComment, String externalState, byte[] appDataXML, String[] appDataFiles) throws HWException {
		logger.debug("[HWSessionTCPImpl] completeWorkitem");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("completeWorkitem()" + " processServerID=" + processServerID + ", processID="
					+ processID + ", activitySequence=" + activitySequence + ", workitemSequence="
					+ workitemSequence + ", responseID=" + responseID + ", completed=" + workItemStatus + ", priority="
					+ priority + ", applicationXML=" + HWUtil.getStringFromBytes(applicationXML)
					+ ", applicationFiles=" + HWUtil.getPrintArray(applicationFiles) + ", attachXML="
					+ HWUtil.getStringFromBytes(uploadXML) + ", attachFiles=" + HWUtil.getPrintArray(uploadFiles)
					+ ", xmlSubProcInfoFile=" + subProcessInfo + ", signFilePath=" + signInfo + ", commentXML="
					+ HWUtil.getStringFromBytes(attachComment) + ", sqlParameters=" + externalState + ", variablesXML="
					+ HWUtil.getStringFromBytes(appDataXML) + ", variableFiles=" + HWUtil.getPrintArray(appDataFiles));

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			// Both lists are sent next to the file lists, so their order follows the row order of
			// the parsed XML.
			HNetMarshalArrayList applicationMapIDs = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(IntHolder.class));
			HNetMarshalArrayList attachMapIDs = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(IntHolder.class));

			XMLResultSet applicationResultSet;
			if (applicationXML != null) {
				applicationResultSet = new XMLResultSetImpl();
				applicationResultSet.parse(new ByteArrayInputStream(applicationXML));
				applicationResultSet.setFilter(14);

				int count = applicationResultSet.getRowCount();
				for (int i = 0; i < count; i++) {
					String mapID = applicationResultSet.getFieldValueAt(i, "MAPID");
					String types = applicationResultSet.getFieldValueAt(i, "TYPE");
					char type = HWUtil.getCharFromString(types);
					// Only rows whose MAPID is set and whose TYPE reads as F, D or B add an id;
					// all other rows are skipped.
					if (HWUtil.isValid(mapID) && HWUtil.isValid(types)
							&& (type == 'F' || type == 'D' || type == 'B')) {
						int nMapID = HWUtil.getIntFromString(mapID);
						applicationMapIDs.add(new IntHolder(nMapID));
					}
				}
			}

			if (uploadXML != null) {
				applicationResultSet = new XMLResultSetImpl();
				applicationResultSet.parse(new ByteArrayInputStream(uploadXML));
				applicationResultSet.setFilter(14);

				int count = applicationResultSet.getRowCount();
				for (int i = 0; i < count; i++) {
					// The row's dirty flag decides inclusion: only rows marked A or M add entries.
					String type = (new Character(applicationResultSet.getRowDirty(i))).toString();
					if (type.equals("A") || type.equals("M")) {
						String mapID = applicationResultSet.getFieldValueAt(i, "MAPID");
						if (HWUtil.isValid(mapID)) {
							int nMapID = HWUtil.getIntFromString(mapID);
							attachMapIDs.add(new IntHolder(nMapID));
						} else {
							applicationResultSet.setFieldValueAt(i, "MAPID", "0");
							attachMapIDs.add(new IntHolder(0));
						}

						char iOLocation = HWUtil
								.getCharFromString(applicationResultSet.getFieldValueAt(i, "DMDOCRTYPE"));
						// A row with DMDOCRTYPE O adds a second 0 after its own id, so this list
						// can be longer than the number of included rows.
						if (iOLocation == 'O') {
							attachMapIDs.add(new IntHolder(0));
						}
					}
				}
			}
			if (attachComment != null) {
				XMLResultSet commentResultSet = new XMLResultSetImpl();
				commentResultSet.parse(new ByteArrayInputStream(attachComment));
				commentResultSet.setFilter(14);

				commentResultSet.getRowCount();
			}

			// Each XML buffer becomes a temporary HNetFile; they are removed once the server call
			// loop ends.
			HNetFile applicationXMLFile = HWUtil.setBytesToHNetFile(applicationXML);
			HNetFile attachXMLFile = HWUtil.setBytesToHNetFile(uploadXML);
			HNetFile attachCommentXMLFile = HWUtil.setBytesToHNetFile(attachComment);
			HNetFile appDataXMLFile = HWUtil.setBytesToHNetFile(appDataXML);

			// A missing file is replaced by an empty HNetFile, so this argument is never null.
			HNetFile subProcessInfoFile;
			if (HWUtil.isFileExist(subProcessInfo))
				subProcessInfoFile = new HNetFile(subProcessInfo, true);
			else
				subProcessInfoFile = new HNetFile(true);

			HNetFile signInfoFile;
			if (HWUtil.isFileExist(signInfo))
				signInfoFile = new HNetFile(signInfo, true);
			else
				signInfoFile = new HNetFile(true);

			// The name string labels the count sent with the list; the size is also passed
			// explicitly in the call below.
			HNetFileArrayList applicationFileList = new HNetFileArrayList(stubService, "applicationFileCount");
			HWUtil.getFilePaths(applicationFiles, applicationFileList);

			HNetFileArrayList attachFileList = new HNetFileArrayList(stubService, "attachFileCount");
			HWUtil.getFilePaths(uploadFiles, attachFileList);

			HNetFileArrayList appDataFileList = new HNetFileArrayList(stubService, "appDataFileCount");
			HWUtil.getFilePaths(appDataFiles, appDataFileList);

			// map the caller's status to the server's work item status code
			int nWorkItemStatus = workItemStatus;
			// Worked values: 0 becomes 2, 1 stays 1, and 2 or more becomes 3. Negative values are
			// passed on unchanged.
			if (nWorkItemStatus == 0) {
				nWorkItemStatus = 2;
			} else if (nWorkItemStatus == 1) {
				nWorkItemStatus = 1;
			} else if (nWorkItemStatus >= 2) {
				nWorkItemStatus = 3;
			}

			int returnCode = 0;
			// At most getRetryErrorCount() + 1 calls; with a count of 2, up to three calls and up
			// to 15 seconds of sleep. A busy code on the last attempt still sleeps once, then
			// leaves the loop and is thrown below.
			for (int saveCount = 0; saveCount <= getRetryErrorCount(); saveCount++) {
				returnCode = stubService.witemCompleteAsync(strUserName, strPassword, processServerID, priority, false,
						processID, activitySequence, workitemSequence, responseID, nWorkItemStatus, applicationXMLFile,
						applicationFileList.size(), applicationMapIDs, applicationFileList, attachXMLFile,
						attachFileList.size(), attachMapIDs, attachFileList,
						subProcessInfoFile, signInfoFile, attachCommentXMLFile, externalState, appDataXMLFile,
						appDataFileList.size(), appDataFileList);

				logger.debug("completeWorkitem() returnCode=" + returnCode);
				// retry only while the server reports it is busy
				if (returnCode == 1001 || returnCode == 6003) {
					Thread.sleep(5000);
				} else {
					break;
				}
			}

			// Runs whatever the return code is, so the temporary files are removed before a
			// nonzero code is thrown.
			HWUtil.deleteOneHNetFile(applicationXMLFile);
			HWUtil.deleteOneHNetFile(attachXMLFile);
			HWUtil.deleteOneHNetFile(attachCommentXMLFile);
			HWUtil.deleteOneHNetFile(appDataXMLFile);

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

	}

	@Override
	public void recoverWorkitem(String sessionInfoXML, int processID, int activitySequence, int workitemSequence)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] recoverWorkitem");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("recoverWorkitem() processID=" + processID + ", workitemSequence=" + activitySequence
					+ ", workitemActSequence=" + workitemSequence);

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strSessionID = sessionID.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			int returnCode = 0;
			// Argument order here is processID, workitemSequence, activitySequence; keep it in
			// step with the stub's signature when changing either side.
			returnCode = stubService.recoverWorkitem(strUserName, strPassword, strSessionID, processID,
					workitemSequence, activitySequence);

			logger.debug("recoverWorkitem() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public void recallWorkitem(String sessionInfoXML, String processServerID, int processID, int activitySequence,
			int workitemSequence) throws HWException {
		logger.debug("[HWSessionTCPImpl] recallWorkitem");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("recallWorkitem() processServerID=" + processServerID + ", processID=" + processID
					+ ", activitySequence=" + activitySequence + ", workitemSequence=" + workitemSequence);

			// An unreadable session returns quietly instead of throwing, as in the other void
			// methods.
			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strSessionID = sessionID.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			int returnCode = 0;
			returnCode = stubService.recallWorkitem(strUserName, strPassword, strSessionID, processID, activitySequence,
					workitemSequence);

			logger.debug("recallWorkitem() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

}
