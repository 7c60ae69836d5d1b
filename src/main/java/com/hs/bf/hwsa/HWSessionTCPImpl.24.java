package com.hs.bf.hwsa;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWSession;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Adapter that turns each HWSession call into one HWServiceStub call over TCP. Every method
 * follows the same order: validate the arguments, parse the session info, open a fresh connection
 * source, make the call, check the return code and wrap the result. A failed parse of the session
 * info returns null (or just returns, for void methods) rather than throwing.
 */
public class HWSessionTCPImpl implements HWSession {

	/**
	 * Publishes the objects in objectListXML to projectID and returns a stream over the result
	 * XML. Return codes 0 and 4092 count as success; any other code is thrown as an HWException
	 * carrying that code.
	 */
	public InputStream publishObjects(String sessionInfoXML, int projectID, byte[] objectListXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] publishObjects");

		// These buffers start empty and are out-parameters that HWUtil.getSessionInfo fills, so
		// they must exist before that call.
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// Logs the whole request body at debug level, so large object lists produce large log
			// lines.
			logger.debug("publishObjects() " + "projectID=" + projectID + ", objectListXML=" + HWUtil.getStringFromBytes(objectListXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return null;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			// This setter is called on the class rather than on a connection source, so it runs
			// before the source is built.
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			// Set contents
			HNetFile netFile = HWUtil.setBytesToHNetFile(objectListXML);
			// Empty container that the stub call fills with the result XML.
			HNetFile netFileResult = new HNetFile(true);

			// SDK
			int retCode = sdkStub.publishObjects(sessionID.toString(), userName.toString(), userToken.toString(), projectID, netFile, netFileResult);
			// The temporary input file is deleted before the return code is checked, so a failing
			// code does not skip the cleanup.
			logger.debug("publishObjects() returnCode=" + retCode);

			// Delete HNetFile
			HWUtil.deleteOneHNetFile(netFile);

			// Check return code; 4092 is also accepted as success
			if (retCode != 0 && retCode != 4092)
				throw new HWException(retCode);

			// Read only after the return code has passed the check, because a failed call may
			// leave this file without XML.
			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(netFileResult);
			InputStream is = new ByteArrayInputStream(resultXML);

			return is;

		} catch (HWException e) {
			// Rethrown as is so that the server's return code, or a validation code, is not
			// replaced by 19851.
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			// Any other failure reaches the caller only as 19851; the cause is kept in the log
			// alone.
			throw new HWException(19851);
		}
	}

	/**
	 * Returns a stream over the folder XML. A null filterXML is rejected with 19853, not the 19000
	 * used for the session info.
	 */
	public InputStream getPublicationFolders(String sessionInfoXML, byte[] filterXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] getPublicationFolders");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// 2. filterXML
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getPublicationFolders() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return null;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			HNetFile netFile = new HNetFile(true);

			// Unlike getProject, this call also passes the user token.
			int retCode = sdkStub.getPublicationFolders(sessionID.toString(), userName.toString(), userToken.toString(), filterXML, 88, "HWFolders", netFile);
			logger.debug("getPublicationFolders() returnCode=" + retCode);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(netFile);
			InputStream is = new ByteArrayInputStream(resultXML);

			return is;

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Uses the getSessionInfo overload that also reads a client locale; its last out-parameter is
	 * passed as null.
	 */
	public InputStream getProject(String sessionInfoXML, byte[] filterXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] getProject");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();
		StringBuffer clientLocale = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// 2. filterXML
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getProject() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber, clientLocale, null))
				return null;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			HNetFile netFile = new HNetFile(true);

			// Takes the same 88 and "HWFolders" arguments as getPublicationFolders, but no user
			// token.
			int retCode = sdkStub.getProject(sessionID.toString(), userName.toString(), filterXML, 88, "HWFolders", netFile);
			logger.debug("getProject() returnCode=" + retCode);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(netFile);
			InputStream is = new ByteArrayInputStream(resultXML);

			return is;

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Creates a project. All three XML arrays are required, and each null is rejected with 19000.
	 * Returns a stream over the XML the server writes into file4.
	 */
	public InputStream addProject(String sessionInfoXML, byte[] projectXML, byte[] projectMembersXML, byte[] projectManagersXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] addProject");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// 2. projectXML
			if (projectXML == null) {
				logger.error("projectXML == null");
				throw new HWException(19000);
			}

			// 3. projectMembers
			if (projectMembersXML == null) {
				logger.error("membersXML == null");
				throw new HWException(19000);
			}

			// 4. projectManagers
			if (projectManagersXML == null) {
				logger.error("managersXML == null");
				throw new HWException(19000);
			}

			logger.debug("addProject() " + "projectXML=" + HWUtil.getStringFromBytes(projectXML) + ", membersXML=" + HWUtil.getStringFromBytes(projectMembersXML) + ", managersXML=" + HWUtil.getStringFromBytes(projectManagersXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return null;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			// Set contents
			HNetFile file1 = HWUtil.setBytesToHNetFile(projectXML);
			HNetFile file2 = HWUtil.setBytesToHNetFile(projectMembersXML);
			HNetFile file3 = HWUtil.setBytesToHNetFile(projectManagersXML);
			// Output container for the server's reply; the other three files carry the request.
			HNetFile file4 = new HNetFile(true);

			// SDK
			int retCode = sdkStub.addProject(sessionID.toString(), userName.toString(), file1, file2, file3, file4);
			logger.debug("addProject() returnCode=" + retCode);

			HNetFile result = null;

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

			// The bytes are copied into memory before file4 is deleted below, so the returned
			// stream does not depend on that file.
			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(file4);
			InputStream is = new ByteArrayInputStream(resultXML);

			// Delete HNetFiles
			HWUtil.deleteOneHNetFile(file1);
			HWUtil.deleteOneHNetFile(file2);
			HWUtil.deleteOneHNetFile(file3);
			HWUtil.deleteOneHNetFile(file4);

			return is;

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Sends the project and manager XML for modification. Nothing is returned; success is the
	 * absence of an exception.
	 */
	public void modifyProject(String sessionInfoXML, byte[] projectXML, byte[] projectManagersXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] modifyProject");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("modifyProject() " + "projectXML=" + HWUtil.getStringFromBytes(projectXML) + ", managersXML=" + HWUtil.getStringFromBytes(projectManagersXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			// Set contents
			HNetFile file1 = HWUtil.setBytesToHNetFile(projectXML);
			HNetFile file2 = HWUtil.setBytesToHNetFile(projectManagersXML);

			// SDK
			int retCode = sdkStub.modifyProject(sessionID.toString(), userName.toString(), file1, file2);
			logger.debug("modifyProject() returnCode=" + retCode);

			// Delete HNetFiles
			HWUtil.deleteOneHNetFile(file1);
			HWUtil.deleteOneHNetFile(file2);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Unlike the read methods, a null filterXML here is rejected with 19000 rather than 19853.
	 */
	public void deleteProject(String sessionInfoXML, byte[] filterXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] deleteProject");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("projectXML == null");
				throw new HWException(19000);
			}

			logger.debug("deleteProject() " + "projectXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			// Set contents
			HNetFile file = HWUtil.setBytesToHNetFile(filterXML);

			// SDK
			int retCode = sdkStub.deleteProject(sessionID.toString(), userName.toString(), file);
			logger.debug("deleteProject() returnCode=" + retCode);

			// Delete HNetFile
			HWUtil.deleteOneHNetFile(file);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Returns the path of the file the server call wrote, not its content. The port check rejects
	 * only 0, and dn is not validated.
	 */
	public String getLDAPObjects(String sessionInfoXML, String ip, int port, String userID, String password, String dn) throws HWException {

		logger.debug("[HWSessionTCPImpl] getLDAPObjects");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// 2. ip
			if (!HWUtil.isValid(ip)) {
				logger.error("ip is invalid!");
				throw new HWException(19000);
			}

			// 3. port
			if (port == 0) {
				logger.error("port == 0");
				throw new HWException(19000);
			}

			// 4. userID
			if (!HWUtil.isValid(userID)) {
				logger.error("userID is invalid!");
				throw new HWException(19000);
			}

			// 5. password
			if (!HWUtil.isValid(password)) {
				logger.error("password is invalid!");
				throw new HWException(19000);
			}

			// The password is masked, while the ip, user ID and dn appear in plain text.
			logger.debug("getLDAPObjects() " + "ip=" + ip + ", port=" + port + ", userID=" + userID + ", password=****" + ", dn=" + dn);

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return null;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			HNetFile file = new HNetFile(true);

			// ip and port address the directory server and are separate from the host and port
			// taken from the session info.
			int retCode = sdkStub.getLDAPObjects(sessionID.toString(), userName.toString(), ip, port, userID, password, dn, file);
			logger.debug("getLDAPObjects() returnCode=" + retCode);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

			String filePath = HWUtil.getFilePath(file);

			return filePath;

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Unlike the other methods, this one builds no stub. It queries through
	 * HWUtil.getQueryResultByFilter with the session's host and port, and returns null when
	 * HWUtil.isValid rejects the result.
	 */
	public InputStream getLDAPImportHistory(String sessionInfoXML, byte[] filterXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] getLDAPImportHistory");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// 2. filterXML
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getLDAPImportHistory() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return null;

			String className = "HWLDAPAudits";
			// This query has no return code to check. An invalid result is handled below by
			// returning null rather than by throwing.
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()), sessionID.toString(), userName.toString(), 100, filterXML, 88, className);
			logger.debug("getLDAPImportHistory() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if (!HWUtil.isValid(resultSetXML))
				return null;

			InputStream is = new ByteArrayInputStream(resultSetXML);

			return is;

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Downloads one import log by logID and returns the local path of the downloaded file. logID
	 * is passed through without a range check.
	 */
	public String downloadLDAPImportLogFile(String sessionInfoXML, int logID) throws HWException {

		logger.debug("[HWSessionTCPImpl] downloadLDAPImportLogFile");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("downloadLDAPImportLogFile() " + "logID=" + logID);

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return null;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			HNetFile file = new HNetFile(true);

			// logID and the user token are the only per-call values here; every other argument is
			// fixed.
			int retCode = sdkStub.downloadFileByType(sessionID.toString(), userName.toString(), true, true, 7060, userToken.toString(), logID, 0, "", file);
			logger.debug("downloadLDAPImportLogFile() returnCode=" + retCode);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

			String filePath = HWUtil.getFilePath(file);

			return filePath;

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Deletes the import history records listed in recordSetXML, which is required; null is
	 * rejected with 19000.
	 */
	public void deleteLDAPImportHistory(String sessionInfoXML, byte[] recordSetXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] deleteLDAPImportHistory");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// 2. recordSetXML
			if (recordSetXML == null) {
				logger.error("recordSetXML == null");
				throw new HWException(19000);
			}

			logger.debug("deleteLDAPImportHistory() " + "recordSetXML=" + HWUtil.getStringFromBytes(recordSetXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			// Set contents
			HNetFile file = HWUtil.setBytesToHNetFile(recordSetXML);

			// SDK
			int retCode = sdkStub.deleteLDAPImportHistory(sessionID.toString(), userName.toString(), file);
			// The temporary file is removed before the return code is checked.
			logger.debug("deleteLDAPImportHistory() returnCode=" + retCode);

			// Delete HNetFile
			HWUtil.deleteOneHNetFile(file);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

}
