package com.hs.bf.hwsa;

import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.beans.HWString;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class HWSessionTCPImpl implements HWSession {

	/**
	 * @see com.hs.bf.web.beans.HWSession#getSystemFilePath(String,com.hs.bf.web.beans.HWString,com.hs.bf.web.beans.HWString)
	 */
	public void getSystemFilePath(String sessionInfo, HWString userIniFilePath,
			HWString systemIniFilePath) throws HWException {
		logger.debug("[HWSessionTCPImpl] getSystemFilePath");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			if (userIniFilePath == null) {
				logger.error("userIniFilePath == null");
				throw new HWException(19000);
			}

			if (systemIniFilePath == null) {
				logger.error("systemIniFilePath == null");
				throw new HWException(19000);
			}
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return;

			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			String userINIFilePath = HWUtil.getClientFileNameByType(5070, userID.toString(), 0, 0);
			String systemINIFilePath = HWUtil.getClientFileNameByType(5072, userID.toString(), 0, 0);
			
			if (!HWUtil.isFileExist(userINIFilePath)) { // download User INI File
				HNetFile userINIFile = new HNetFile(true);
				int returnCode = stub.downloadFileByType(loginName.toString(), userID.toString(), true, true, 5070, password.toString(), 0, 0, ".ini", userINIFile);
				logger.debug("getSystemFilePath() returnCode=" + returnCode);
				
				if (returnCode == 0) {
					HWUtil.NSCopyFile(5070, userID.toString(), HWUtil.getFilePath(userINIFile));
				}
				else if (returnCode == 6003) {
					HWUtil.createNewFile(userINIFilePath);
				}
				else {
					throw new HWException(returnCode);
				}
			}
			
			if (!HWUtil.isFileExist(systemINIFilePath)) { // download System INI File
				HNetFile systemINIFile = new HNetFile(true);
				int returnCode = stub.downloadFileByType(loginName.toString(), userID.toString(), true, true, 5072, password.toString(), 0, 0, ".ini", systemINIFile);
				logger.debug("getSystemFilePath() returnCode=" + returnCode);
				
				if (returnCode == 0) {
					HWUtil.NSCopyFile(5072, userID.toString(), HWUtil.getFilePath(systemINIFile));
				}
				else if (returnCode == 6003) {
					HWUtil.createNewFile(systemINIFilePath);
				}
				else {
					throw new HWException(returnCode);
				}
			}
			
			// set return parameters
			userIniFilePath.setValue(userINIFilePath);
			systemIniFilePath.setValue(systemINIFilePath);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getSystemFilePathEx(java.lang.String,com.hs.bf.web.beans.HWString, com.hs.bf.web.beans.HWString)
	 */
	public void getSystemFilePathEx(String userID, HWString userIniFilePath,
			HWString systemIniFilePath) throws HWException {
		logger.debug("[HWSessionTCPImpl] getSystemFilePathEx");
		
		try {
			logger.debug("getSystemFilePathEx() userID=" + userID);
			
			if (userIniFilePath == null) {
				logger.error("userIniFilePath == null");
				throw new HWException(19000);
			}

			if (systemIniFilePath == null) {
				logger.error("systemIniFilePath == null");
				throw new HWException(19000);
			}
			
			String userINIFilePath = HWUtil.getClientFileNameByType(5070, userID, 0, 0);
			String systemINIFilePath = HWUtil.getClientFileNameByType(5072, userID, 0, 0);
			
			// set return parameters
			userIniFilePath.setValue(userINIFilePath);
			systemIniFilePath.setValue(systemINIFilePath);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#downloadSystemIniFile(java.lang.String, int)
	 */
	public String downloadSystemIniFile(String serverIP, int portNum) throws HWException {
		logger.debug("[HWSessionTCPImpl] downloadSystemIniFile");
		
		try {
			logger.debug("downloadSystemIniFile() serverIP=" + serverIP + ", port=" + portNum);
			
			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP, portNum));
			
			// download System INI File
			HNetFile systemINIFile = new HNetFile(true);
			int returnCode = stub.downloadSystemIni(true, true, systemINIFile);
			logger.debug("downloadSystemIniFile() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
			
			return HWUtil.getFilePath(systemINIFile);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#uploadUserINIFile(java.lang.String)
	 */
	public void uploadUserINIFile(String sessionInfo) throws HWException {
		logger.debug("[HWSessionTCPImpl] uploadUserINIFile");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return;

			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			// upload User INI File
			String userINIFilePath = HWUtil.getClientFileNameByType(5070, userID.toString(), 0, 0);
			HNetFile userINIFile = new HNetFile(userINIFilePath, true);
			int returnCode = stub.uploadUserIniFile(loginName.toString(), userID.toString(), userINIFile);
			logger.debug("uploadUserINIFile() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#uploadSystemINIFile(java.lang.String)
	 */
	public void uploadSystemINIFile(String sessionInfo) throws HWException {
		logger.debug("[HWSessionTCPImpl] uploadSystemINIFile");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return;

			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			// upload System INI File
			String systemINIFilePath = HWUtil.getClientFileNameByType(5072, userID.toString(), 0, 0);
			HNetFile systemINIFile = new HNetFile(systemINIFilePath, true);
			int returnCode = stub.uploadSystemIniFile(loginName.toString(), userID.toString(), systemINIFile);
			logger.debug("uploadSystemINIFile() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getSubProcesses(java.lang.String, java.lang.String, java.lang.String, int, int)
	 */
	public InputStream getSubProcesses(String sessionInfo, String targetServerID, String parentServerID, int parentProcessID, int parentActivitySequence) throws HWException {
		return getSubProcesses(sessionInfo, targetServerID, parentServerID, parentProcessID, parentActivitySequence, false);
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getSubProcesses(java.lang.String, java.lang.String, java.lang.String, int, int, boolean)
	 */
	public InputStream getSubProcesses(String sessionInfo, String targetServerID, String parentServerID, int parentProcessID, int parentActivitySequence, boolean isArchive) throws HWException {
		logger.debug("[HWSessionTCPImpl] getSubProcesses");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		StringBuffer script = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("getSubProcesses() targetServerID=" + targetServerID + ", parentServerID=" + parentServerID
					+ ", parentProcessID=" + parentProcessID + ", parentActivitySequence=" + parentActivitySequence + 
					", isArchive=" + isArchive);
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return null;
			
			// set query script
			script.append(parentServerID + '\u000b' + parentProcessID + '\u000b' + parentActivitySequence);
			logger.debug("getSubProcesses() script=" + script.toString());
			
			// get Sub Process List result set data (XML format)
			byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(), HWUtil.getIntFromString(portNum.toString()), loginName.toString(), userID.toString(), targetServerID, 1056, script.toString(), "", isArchive, "HWProcesses");
			logger.debug("getSubProcesses() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			
			if (!HWUtil.isValid(resultSetXML))
				return null;
			
			return new ByteArrayInputStream(resultSetXML);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#updatePublicKey(String,java.lang.String)
	 */
	public void updatePublicKey(String sessionInfo, String publicKey) throws HWException {
		logger.debug("[HWSessionTCPImpl] updatePublicKey");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("updatePublicKey() publicKey=" + publicKey);
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return;

			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			int returnCode;
			
			// update user's public key
			if (HWUtil.isValid(publicKey))
				returnCode = stub.updateSSO(loginName.toString(), userID.toString(), "", "PKI", "", "", publicKey);
			else
				returnCode = stub.updateSSO(loginName.toString(), userID.toString(), "", "PKI", "", "", "");
			
			logger.debug("updatePublicKey() publicKey=" + publicKey);
			logger.debug("updatePublicKey() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#updateNTSID(String,java.lang.String)
	 */
	public void updateNTSID(String sessionInfo, String ntSid) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateNTSID");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("updateNTSID() publicKey=" + ntSid);
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return;

			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			int returnCode;
			
			// update NTSID
			if (HWUtil.isValid(ntSid))
				returnCode = stub.updateSSO(loginName.toString(), userID.toString(), "", "NT", "", "", ntSid);
			else
				returnCode = stub.updateSSO(loginName.toString(), userID.toString(), "", "NT", "", "", "");
			
			logger.debug("updateNTSID() publicKey=" + ntSid);
			logger.debug("updateNTSID() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getReportQuery(java.lang.String, byte[])
	 */
	public InputStream getReportQuery(String sessionInfo, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getReportQuery");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			
			logger.debug("getReportQuery() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return null;
			
			// get Report result set data (XML format)
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(portNum.toString()), loginName.toString(), userID.toString(), 200, filterXML, 88, "HWReports");
			logger.debug("getReportQuery() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			
			if (!HWUtil.isValid(resultSetXML))
				return null;
			
			return new ByteArrayInputStream(resultSetXML);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getDMServerList(String sessionInfo)
	 */
	public InputStream getDMServerList(String sessionInfo) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMServerList");
		return getExtServers(sessionInfo, "EDMS");
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getDMServer(java.lang.String, java.lang.String, int, java.lang.String, int, int)
	 */
	public InputStream getDMServer(String sessionInfo, String processServerID, int dmIDType, String dmServerID, int processID, int relevantDataSequence) throws HWException {
		return getDMServer(sessionInfo, processServerID, dmIDType, dmServerID, processID, relevantDataSequence, new HWString());
	}
	
	/**
	 * @see com.hs.bf.web.beans.HWSession#getDMServer(java.lang.String, java.lang.String, int, java.lang.String, int, int, com.hs.bf.web.beans.HWString)
	 */
	public InputStream getDMServer(String sessionInfo, String processServerID, int dmIDType, String dmServerID, int processID, int relevantDataSequence, HWString serverInfo) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMServer");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();		
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("getDMServer() processServerID=" + processServerID + ", dmIDType=" + dmIDType
					+ ", dmServerID=" + dmServerID + ", processID=" + processID + ", relevantDataSequence=" + relevantDataSequence);
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return null;
			
			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			// DATATYPE_ATTRIBUTE_LIST			
			StringHolder attributeString = new StringHolder(true);
			
			// DATATYPE_NETFILE
			HNetFile netfile = new HNetFile(true);
			
			int returnCode = stub.getDMServer(loginName.toString(), userID.toString(), processServerID, dmIDType, dmServerID, processID, relevantDataSequence, attributeString, netfile);
			logger.debug("getDMServer() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
			
			serverInfo.setValue(attributeString.getValue());
			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(netfile);
			return new ByteArrayInputStream(resultXML);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	/**
	 * @see com.hs.bf.web.beans.HWSession#updateDMServer(String,byte[])
	 */
	public void updateDMServer(String sessionInfo, byte[] serverData) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateDMServer");
		updateExtServers(sessionInfo, "EDMS", serverData);
	}
	
	/**
	 * @see com.hs.bf.web.beans.HWSession#getDMFolders(java.lang.String, byte[])
	 */
	public InputStream getDMFolders(String sessionInfo, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMFolders");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			
			logger.debug("getDMFolders() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return null;
			
			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			HNetFile netFile = new HNetFile(true);
			int returnCode = stub.getDMResultSetFileByFilter(loginName.toString(), userID.toString(), 210, filterXML, 88, "HWDMFolders", netFile);
			logger.debug("getDMFolders() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
			
			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(netFile);
			return new ByteArrayInputStream(resultXML);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	/**
	 * @see com.hs.bf.web.beans.HWSession#getDMDocumentLists(java.lang.String, byte[])
	 */
	public InputStream getDMDocumentLists(String sessionInfo, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMDocumentLists");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			if (filterXML == null) {
				logger.error("filterXML is invalid!");
				throw new HWException(19853);
			}
			
			logger.debug("getDMDocumentLists() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return null;
			
			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			HNetFile netFile = new HNetFile(true);
			int returnCode = stub.getDMResultSetFileByFilter(loginName.toString(), userID.toString(), 250, filterXML, 88, "HWDMDocumentLists", netFile);
			logger.debug("getDMDocumentLists() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
			
			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(netFile);
			return new ByteArrayInputStream(resultXML);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
}
