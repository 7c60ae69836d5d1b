package com.hs.bf.hwsa;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWInteger;
import com.hs.bf.web.beans.HWSession;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.File;

/**
 * Client for the HWSession operations over TCP. Every method follows the same steps. It validates
 * the input, reads the login from the session info XML, and builds a new service stub and
 * connection source for that call. It then maps a nonzero service return code to an HWException
 * carrying that code.
 */
public class HWSessionTCPImpl implements HWSession {

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#modifyProcessDefinition(java.lang.String, java.lang.String, int, int, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void modifyProcessDefinition(String sessionInfoXML,
			String folderServerID, int folderID, int processDefinitionID,
			String totalFlowFilePath, String graphFilePath,
			String modifiedFlowFilePath) throws HWException {

		// Checks run before any connection is made. Each failed check throws code 19000. If the
		// session info cannot be parsed, the method returns without calling the service and
		// without an error.
		logger.debug("[HWSessionTCPImpl] modifyProcessDefinition");

		// These are out-parameters that HWUtil.getSessionInfo fills from sessionInfoXML. They stay
		// empty if parsing fails.
		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// All three flow and graph files must exist locally. They are sent as file objects, so
			// a missing path is rejected here rather than at the service.
			if (!HWUtil.isFileExist(totalFlowFilePath)) {
				logger.error("totalFlowFilePath does not exist!("
						+ totalFlowFilePath + ")");
				throw new HWException(19000);
			}

			if (!HWUtil.isFileExist(graphFilePath)) {
				logger.error("graphFilePath does not exist!(" + graphFilePath
						+ ")");
				throw new HWException(19000);
			}

			if (!HWUtil.isFileExist(modifiedFlowFilePath)) {
				logger.error("modifiedFlowFilePath does not exist!("
						+ modifiedFlowFilePath + ")");
				throw new HWException(19000);
			}

			logger.debug("modifyProcessDefinition() folderServerID="
					+ folderServerID + ", folderID=" + folderID
					+ ", processDefinitionID=" + processDefinitionID
					+ ", totalFlowFilePath=" + totalFlowFilePath
					+ ", graphFilePath=" + graphFilePath
					+ ", modifiedFlowFilePath=" + modifiedFlowFilePath);

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				// The pool switch above is a static setting on TcpConnectionSource. It is applied
				// again on every call, before the connection source is built from the host and the
				// port text in the session info.
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// set parameters
				HNetFile graphFileObject = new HNetFile(graphFilePath, true);
				HNetFile totalFlowFileObject = new HNetFile(totalFlowFilePath,
						true);
				HNetFile modifiedFlowFileObject = new HNetFile(
						modifiedFlowFilePath, true);

				// This variant supplies no data file IDs. The list is still built the same way as
				// in modifyProcessDefinitionEx, so both variants reach the same service call.
				String datafileIDsXML = "";
				HNetFileArrayList dataFiles = new HNetFileArrayList(hwSvc,
						"mDataFileCnt");
				HWUtil.getFilePaths(datafileIDsXML, dataFiles);

				// The service fills this holder, but this method does not read it.
				IntHolder returnFolderObjectID = new IntHolder();

				// call service    
				int returnCode = hwSvc.modifyProcDef(user.toString(), password
						.toString(), serviceSessionKey.toString(),
						folderServerID, folderID, processDefinitionID,
						totalFlowFileObject, graphFileObject,
						modifiedFlowFileObject, datafileIDsXML, dataFiles
								.size(), dataFiles, returnFolderObjectID);

				logger.debug("modifyProcessDefinition() returnCode="
						+ returnCode);

				// get result
				if (returnCode != 0) {

					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			// Rethrown unchanged so that service return codes and the 19000 input error reach the
			// caller intact. Only other exceptions are folded into 19851.
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			// Every unexpected failure maps to 19851, including parse errors, I/O errors and
			// runtime exceptions. The cause survives only in this log entry.
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#modifyProcessDefinitionEx(java.lang.String, java.lang.String, int, int, java.lang.String, java.lang.String, java.lang.String, java.lang.String[], java.lang.String[])
	 */
	public void modifyProcessDefinitionEx(String sessionInfoXML,
			String folderServerID, int folderID, int processDefinitionID,
			String totalFlowFilePath, String graphFilePath,
			String modifiedFlowFilePath, String[] datafileIDs,
			String[] datafilePaths) throws HWException {

		// Same as modifyProcessDefinition, but it also sends caller-supplied data file IDs and
		// data file paths.
		logger.debug("[HWSessionTCPImpl] modifyProcessDefinitionEx");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check  
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.isFileExist(totalFlowFilePath)) {
				logger.error("totalFlowFilePath does not exist!("
						+ totalFlowFilePath + ")");
				throw new HWException(19000);
			}

			if (!HWUtil.isFileExist(graphFilePath)) {
				logger.error("graphFilePath does not exist!(" + graphFilePath
						+ ")");
				throw new HWException(19000);
			}

			if (!HWUtil.isFileExist(modifiedFlowFilePath)) {
				logger.error("modifiedFlowFilePath does not exist!("
						+ modifiedFlowFilePath + ")");
				throw new HWException(19000);
			}

			logger.debug("modifyProcessDefinitionEx() folderServerID="
					+ folderServerID + ", folderID=" + folderID
					+ ", processDefinitionID=" + processDefinitionID
					+ ", totalFlowFilePath=" + totalFlowFilePath
					+ ", graphFilePath=" + graphFilePath
					+ ", modifiedFlowFilePath=" + modifiedFlowFilePath
					+ ", mDatafileIDs=" + HWUtil.getPrintArray(datafileIDs)
					+ ", mDatafilePaths="
					+ HWUtil.getPrintArray(datafilePaths));

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// set parameters
				HNetFile graphFileObject = new HNetFile(graphFilePath, true);
				HNetFile totalFlowFileObject = new HNetFile(totalFlowFilePath,
						true);
				HNetFile modifiedFlowFileObject = new HNetFile(
						modifiedFlowFilePath, true);

				// The IDs are sent as one XML string, and the paths are sent as file objects in
				// dataFiles. The two arrays are not checked against each other here. The count
				// passed to the service comes from dataFiles, not from datafileIDs.
				String datafileIDsXML = HWUtil.getIDListXML(datafileIDs);
				HNetFileArrayList dataFiles = new HNetFileArrayList(hwSvc,
						"mDataFileCnt");
				HWUtil.getFilePaths(datafilePaths, dataFiles);

				IntHolder returnFolderObjectID = new IntHolder();

				// call service    
				int returnCode = hwSvc.modifyProcDef(user.toString(), password
						.toString(), serviceSessionKey.toString(),
						folderServerID, folderID, processDefinitionID,
						totalFlowFileObject, graphFileObject,
						modifiedFlowFileObject, datafileIDsXML, dataFiles
								.size(), dataFiles, returnFolderObjectID);

				logger.debug("modifyProcessDefinitionEx() returnCode="
						+ returnCode);

				// get result
				if (returnCode != 0) {

					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#synchronizeLDAP(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void synchronizeLDAP(String sessionInfoXML, String packageID,
			String dnPassword) throws HWException {

		// Only the session info is validated here. packageID and dnPassword are passed through as
		// given.
		logger.debug("[HWSessionTCPImpl] synchronizeLDAP");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// the password itself is never written to the log
			logger.debug("synchronizeLDAP() packageID=" + packageID
					+ ", dnPassword=****");

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// call service    
				int returnCode = hwSvc.synchronizeLDAP(user.toString(),
						password.toString(), serviceSessionKey.toString(),
						packageID, dnPassword);

				logger.debug("synchronizeLDAP() returnCode=" + returnCode);

				// get result
				if (returnCode != 0) {
					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#deleteLDAPSupportFiles(java.lang.String, java.lang.String)
	 */
	public void deleteLDAPSupportFiles(String sessionInfoXML, String packageID)
			throws HWException {

		// Only the session info is validated here. packageID is passed through as given.
		logger.debug("[HWSessionTCPImpl] deleteLDAPSupportFiles");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("deleteLDAPSupportFiles() packageID=" + packageID);

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// call service    
				int returnCode = hwSvc.deleteLDAPSupportFiles(user.toString(),
						password.toString(), serviceSessionKey.toString(),
						packageID);

				logger.debug("deleteLDAPSupportFiles() returnCode="
						+ returnCode);

				// get result
				if (returnCode != 0) {
					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#updateNewLicenseFile(java.lang.String, boolean, java.lang.String, com.hs.bf.web.beans.HWInteger)
	 */
	public void updateNewLicenseFile(String sessionInfoXML,
			boolean forceCheckout, String licenseFilePath, HWInteger outValue)
			throws HWException {

		// A missing license file is not an error here. Only the session info is validated before
		// connecting.
		logger.debug("[HWSessionTCPImpl] updateNewLicenseFile");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("updateNewLicenseFile() forceCheckout="
					+ forceCheckout + ", licenseFilePath=" + licenseFilePath);

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				HNetFile licenseFile = null;

				// If the path does not exist, a file object without a path is sent instead. The
				// service call is made either way.
				if (HWUtil.isFileExist(licenseFilePath)) {
					licenseFile = new HNetFile(new File(licenseFilePath), true);
				} else {
					licenseFile = new HNetFile(true);
				}

				IntHolder returnValue = new IntHolder();

				// call service    
				int returnCode = hwSvc.updateNewLicenseFile(user.toString(),
						password.toString(), serviceSessionKey.toString(),
						forceCheckout, licenseFile, returnValue);

				logger.debug("updateNewLicenseFile() returnCode=" + returnCode);

				// get result
				if (returnCode != 0) {
					// throw the exception
					throw new HWException(returnCode);
				}

				// outValue is written only when session info parses and the service returns 0. If
				// outValue is null, the NullPointerException occurs after the service has already
				// run, and it surfaces as 19851.
				outValue.setValue(returnValue.getValue());
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#getMaxRecordsetSize(java.lang.String)
	 */
	public int getMaxRecordsetSize(String sessionInfoXML) throws HWException {
		// Unlike the void methods, an unparsable session info yields 0 here rather than skipping
		// silently. Callers cannot tell that case apart from a real size of 0.
		logger.debug("[HWSessionTCPImpl] getMaxRecordsetSize");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// get parameters of login
			if (!HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {
				return 0;
			}

			// make a service stub for synchronous invocations
			HWServiceStub hwSvc = createHWServiceStub();

			// set connection source
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
					.toString(), HWUtil.getIntFromString(servicePort
					.toString())));

			// This call sends only the user and password. The service session key is read but not
			// passed.
			IntHolder returnValue = new IntHolder();

			// call service    
			int returnCode = hwSvc.getMaxRecordsetSize(user.toString(),
					password.toString(), returnValue);

			logger.debug("getMaxRecordsetSize() returnCode=" + returnCode);

			// get result
			if (returnCode != 0) {
				// throw the exception
				throw new HWException(returnCode);
			}

			return returnValue.getValue();

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#updateUserGroupHierarchy(java.lang.String, java.lang.String, byte[], byte[], byte[])
	 */
	public void updateUserGroupHierarchy(String sessionInfoXML,
			String serverID, byte[] userGroupHierachyRecordSetXML,
			byte[] authGroupPrtcpRecordSetXML, byte[] managerRecordSetXML)
			throws HWException {

		// The three record sets are not null-checked here, unlike in updateUserGroup. They are
		// logged and converted as given.
		logger.debug("[HWSessionTCPImpl] updateUserGroupHierarchy");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// The full record set contents are written to the debug log.
			logger.debug("updateUserGroupHierarchy() serverID=" + serverID
					+ ", userGroupHierarchyRecordSetXML="
					+ HWUtil.getStringFromBytes(userGroupHierachyRecordSetXML)
					+ ", authGroupPrtcpRecordSetXML="
					+ HWUtil.getStringFromBytes(authGroupPrtcpRecordSetXML)
					+ ", managerRecordSetXML="
					+ HWUtil.getStringFromBytes(managerRecordSetXML));

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// Each byte array is turned into a file object for transfer. These files are
				// removed after the call.
				HNetFile userGroupHierachyFile = HWUtil
						.setBytesToHNetFile(userGroupHierachyRecordSetXML);
				HNetFile authGroupPrtcpFile = HWUtil
						.setBytesToHNetFile(authGroupPrtcpRecordSetXML);
				HNetFile managerFile = HWUtil
						.setBytesToHNetFile(managerRecordSetXML);

				// call service    
				int returnCode = hwSvc.updateUserGroupHierarchy(user.toString(),
						password.toString(), serverID, userGroupHierachyFile,
						authGroupPrtcpFile, managerFile);

				logger.debug("updateUserGroupHierarchy() returnCode=" + returnCode);

				// The files are deleted before the return code is checked, so they are removed
				// when the service reports failure as well as on success.
				HWUtil.deleteOneHNetFile(userGroupHierachyFile);
				HWUtil.deleteOneHNetFile(authGroupPrtcpFile);
				HWUtil.deleteOneHNetFile(managerFile);

				// get result
				if (returnCode != 0) {

					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}

	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#copyUserGroupHierarchy(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void copyUserGroupHierarchy(String sessionInfoXML,
			String toFolderServerID, String targetUserGroupHierarchyID,
			String targetUserGroupHierarchyName) throws HWException {

		// Only the session info is validated. The target IDs and name are passed through as given.
		logger.debug("[HWSessionTCPImpl] copyUserGroupHierarchy");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// The log labels differ from the parameter names: serverID is toFolderServerID, and
			// the hierarchy ID and name are the target values.
			logger.debug("copyUserGroupHierarchy() serverID=" + toFolderServerID
					+ ", userGroupHierarchyID=" + targetUserGroupHierarchyID
					+ ", userGroupHierarchyName="
					+ targetUserGroupHierarchyName);

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// call service    
				int returnCode = hwSvc.copyUserGroupHierarchy(user.toString(),
						password.toString(), toFolderServerID,
						targetUserGroupHierarchyID, targetUserGroupHierarchyName);

				logger.debug("copyUserGroupHierarchy() returnCode="
						+ returnCode);

				// get result
				if (returnCode != 0) {

					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#updateUserGroup(java.lang.String, java.lang.String, byte[], byte[], byte[], byte[])
	 */
	public void updateUserGroup(String sessionInfoXML, String serverID,
			byte[] userGroupRecordSXML, byte[] userGroupPrtcpRecordSXML,
			byte[] authGroupPrtcpRecordSXML, byte[] managerRecordSetXML)
			throws HWException {
		// All four record sets are required. A null in any of them throws 19000 before logging or
		// conversion touches it.
		logger.debug("[HWSessionTCPImpl] updateUserGroup");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (userGroupRecordSXML == null) {
				logger.error("userGroupRecordSetXML == null");
				throw new HWException(19000);
			}

			if (userGroupPrtcpRecordSXML == null) {
				logger.error("userGroupPrtcpRecordSetXML == null");
				throw new HWException(19000);
			}

			if (authGroupPrtcpRecordSXML == null) {
				logger.error("authGroupPrtcpRecordSetXML == null");
				throw new HWException(19000);
			}

			if (managerRecordSetXML == null) {
				logger.error("managerRecordSetXML == null");
				throw new HWException(19000);
			}

			// The full record set contents are written to the debug log. The null checks above
			// guarantee each array exists at this point.
			logger.debug("updateUserGroup() serverID=" + serverID
					+ ", userGroupRecordSetXML="
					+ HWUtil.getStringFromBytes(userGroupRecordSXML)
					+ ", userGroupPrtcpRecordSetXML="
					+ HWUtil.getStringFromBytes(userGroupPrtcpRecordSXML)
					+ ", authGroupPrtcpRecordSetXML="
					+ HWUtil.getStringFromBytes(authGroupPrtcpRecordSXML)
					+ ", managerRecordSetXML="
					+ HWUtil.getStringFromBytes(managerRecordSetXML));

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// Each record set is turned into a file object for transfer. The order matches the
				// updateUserGroup service parameters.
				HNetFile userGroupFile = HWUtil
						.setBytesToHNetFile(userGroupRecordSXML);
				HNetFile userGroupPrtcpFile = HWUtil
						.setBytesToHNetFile(userGroupPrtcpRecordSXML);
				HNetFile authGroupPrtcpFile = HWUtil
						.setBytesToHNetFile(authGroupPrtcpRecordSXML);
				HNetFile managerFile = HWUtil
						.setBytesToHNetFile(managerRecordSetXML);

				// call service    
				int returnCode = hwSvc.updateUserGroup(user.toString(),
						password.toString(), serverID, userGroupFile,
						userGroupPrtcpFile, authGroupPrtcpFile, managerFile);

				logger.debug("updateUserGroup() returnCode=" + returnCode);

				// The files are deleted before the return code is checked, so they are removed
				// when the service reports failure as well as on success.
				HWUtil.deleteOneHNetFile(userGroupFile);
				HWUtil.deleteOneHNetFile(userGroupPrtcpFile);
				HWUtil.deleteOneHNetFile(authGroupPrtcpFile);
				HWUtil.deleteOneHNetFile(managerFile);

				// get result
				if (returnCode != 0) {

					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

}
