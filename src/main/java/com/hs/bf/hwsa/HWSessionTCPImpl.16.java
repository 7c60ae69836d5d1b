package com.hs.bf.hwsa;

import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWInteger;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class HWSessionTCPImpl implements HWSession {

	// DM (Document Management)
	public InputStream getDMProcDocHistory(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMProcDocHistory");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getDMProcDocHistory() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, ipAddr, domain, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			resultSetFile = new HNetFile(true);

			int ret = stub.getDMResultSetFileByFilter(sessionID.toString(), userID.toString(), 220, filterXML, 88, "HWDMProcDocumentHistory", resultSetFile);
			
			logger.debug("getDMProcDocHistory() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

			return new ByteArrayInputStream(resultSetXML);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public InputStream getDMProcDocumentLists(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMProcDocumentLists");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getDMProcDocumentLists() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, ipAddr, domain, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			resultSetFile = new HNetFile(true);

			int ret = stub.getDMResultSetFileByFilter(sessionID.toString(), userID.toString(), 230, filterXML, 88, "HWDMProcDocumentLists", resultSetFile);
			
			logger.debug("getDMProcDocumentLists() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

			return new ByteArrayInputStream(resultSetXML);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public InputStream getDMDocumentHistory(String sessionInfoXML, String exProcServerID, String exDMServerID, String dmDocumentID, String version) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMDocumentHistory");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getDMDocumentHistory() processServerID=" + exProcServerID + ", dmServerID=" + exDMServerID + ", dmDocumentID=" + dmDocumentID + ", version=" + version);

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, ipAddr, domain, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			resultSetFile = new HNetFile(true);

			int ret = stub.getDMDocumentHistory(sessionID.toString(), userID.toString(), exProcServerID, exDMServerID, dmDocumentID, version, 88, "HWDMProcDocumentHistory", resultSetFile);
			
			logger.debug("getDMDocumentHistory() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

			return new ByteArrayInputStream(resultSetXML);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public String downloadDMDocument(String sessionInfoXML, String exProcServerID, String exDMServerID, String dmDocumentID, String version, String extName) throws HWException {
		logger.debug("[HWSessionTCPImpl] downloadDMDocument");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("downloadDMDocument() processServerID=" + exProcServerID + ", dmServerID=" + exDMServerID + ", dmDocumentID=" + dmDocumentID + ", version=" + version + ", extName=" + extName);

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, ipAddr, domain, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			resultSetFile = new HNetFile(true);

			int ret = stub.downloadDMDocument(sessionID.toString(), userID.toString(), exProcServerID, exDMServerID, dmDocumentID, version, extName, resultSetFile);
			
			logger.debug("downloadDMDocument() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}

			return HWUtil.getFilePath(resultSetFile);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public InputStream getDMDocKindLists(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMDocKindLists");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19000);
			}

			logger.debug("getDMDocKindLists() filterBytes=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, ipAddr, domain, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			resultSetFile = new HNetFile(true);

			int ret = stub.getDMResultSetFileByFilter(sessionID.toString(), userID.toString(), 240, filterXML, 88, "HWDMDocKindLists", resultSetFile);
			
			logger.debug("getDMDocKindLists() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

			return new ByteArrayInputStream(resultSetXML);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	// SSO (Single Sign On)
	public InputStream getSSOLists(String sessionInfoXML, char category) throws HWException {
		String categoryName = "";
		switch(category) {
		case 'N': 
			categoryName = "NT";
			break;
		case 'P':
			categoryName = "PKI";
			break;
		case 'D': 
			categoryName = "EDMS";
			break;
		}
		
		return getSSOLists(sessionInfoXML, categoryName);
	}
	
	public InputStream getSSOLists(String sessionInfoXML, String name) throws HWException {
		logger.debug("[HWSessionTCPImpl] getSSOLists");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("getSSOLists() category=" + name);

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, ipAddr, domain, port)) {
				return null;
			}

			byte[] result = null;
			int ret = 0;

			if (name.equals("SERVERDN")) {
				result = HWUtil.getQueryResult(ipAddr.toString(), HWUtil.getIntFromString(port.toString()), sessionID.toString(), userID.toString(), "", 1140, "", "", false, "HWSSOLists");
			}
			else if (name.equals("MASTER")) {
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

				resultSetFile = new HNetFile(true);

				ret = stub.getSSOList(sessionID.toString(), "MasterPass", name, 88, "HWSSOLists", resultSetFile);
				
				logger.debug("getSSOLists() returnCode=" + ret);

				result = HWUtil.getXMLBytesFromHNetFile(resultSetFile);
			}
			else {
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

				resultSetFile = new HNetFile(true);

				ret = stub.getSSOList(sessionID.toString(), userID.toString(), name, 88, "HWSSOLists", resultSetFile);
				
				logger.debug("getSSOLists() returnCode=" + ret);

				result = HWUtil.getXMLBytesFromHNetFile(resultSetFile);
			}

			if (!HWUtil.isValid(result)) {
				return null;
			}

			if (ret == 0 && name.equals("EDMS")) {
				XMLResultSet resultSet = new XMLResultSetImpl();
				resultSet.parse(new ByteArrayInputStream(result));
				int rowCount = resultSet.getRowCount();
				for (int r = 0; r < rowCount; r++) {
					resultSet.setFieldValueAt(r, "PASSWORD", HWUtil.getDecryptString(resultSet.getFieldValueAt(r, "PASSWORD")));
				}

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				BufferedOutputStream bos = new BufferedOutputStream(baos);
				resultSet.serialize(bos);
				bos.close();

				result = baos.toByteArray();
			}

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			return new ByteArrayInputStream(result);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void updateSSO(String sessionInfoXML, String category, String serverID, String id, String oldPwd, String newPwd) throws HWException{
		logger.debug("[HWSessionTCPImpl] updateSSO");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("updateSSO() category=" + category + ", exServerID=" + serverID + ", exMemberID=" + id + ", exOldPassword=****" + ", exNewPassword=****");

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, ipAddr, domain, port)) {
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

				String password = "";
				
				if (category.equals("EDMS")) {
					password = HWUtil.getEncryptString(oldPwd);
				}

				String newPassword = "";
				
				if (category.equals("EDMS") ||
					category.equals("SCRIPT") ||
					category.equals("MASTER")) {
					newPassword = HWUtil.getEncryptString(newPwd);
				}

				int ret = 0;
				if (category.equals("MASTER")) {
					ret = stub.updateSSO(sessionID.toString(), "MasterPass", serverID, category, id, password, newPassword);
				}
				else {
					ret = stub.updateSSO(sessionID.toString(), userID.toString(), serverID, category, id, password, newPassword);
				}
				
				logger.debug("updateSSO() category=" + category);
				logger.debug("updateSSO() returnCode=" + ret);

				if (ret != 0) {
					throw new HWException(ret);
				}
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public void updateSSO(String sessionInfoXML, String serverID, String id, String oldPwd, String newPwd) throws HWException{
		updateSSO(sessionInfoXML, "EDMS", serverID, id, oldPwd, newPwd);
	}

	public String getScriptUser(String sessionInfoXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getScriptUser");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, ipAddr, domain, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			resultSetFile = new HNetFile(true);

			int ret = stub.getSSOList(sessionID.toString(), userID.toString(), "SCRIPT", 88, "HWSSOLists", resultSetFile);
			
			logger.debug("getScriptUser() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

			logger.debug("getSSOList() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			HWUtil.deleteOneHNetFile(resultSetFile);
			
			XMLResultSet resultSet = new XMLResultSetImpl();
			resultSet.parse(new ByteArrayInputStream(resultSetXML));

			int rowCount = resultSet.getRowCount();
			logger.debug("getSSOList() rowCount=" + rowCount);

			// the script user is the login id of the first row
			if (rowCount <= 0) {
				return null;
			}
			return resultSet.getFieldValueAt(0, "LOGINID");
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void updateScriptUser(String sessionInfoXML, String id, String newPwd) throws HWException{
		logger.debug("[HWSessionTCPImpl] updateScriptUser");
		updateSSO(sessionInfoXML, "SCRIPT", "PASSWD_ENC", id, "", newPwd);
		return;
	}
	
	public InputStream getResponseGroups(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getResponseGroups");
		
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getResponseGroups() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, ipAddr, domain, port)) {
				return null;
			}
			
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(ipAddr.toString(), HWUtil.getIntFromString(port.toString()),
						sessionID.toString(), userID.toString(), 20, filterXML, 88, "HWResponseGroups");

			logger.debug("getResponseGroups() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if (!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			return new ByteArrayInputStream(resultSetXML);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public String getGlobalRelevantDataValue(String sessionInfoXML, String exEngineID, String relevantName, String relavantKey, HWInteger flag) throws HWException {
		logger.debug("[HWSessionTCPImpl] getGlobalRelevantDataValue");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("getGlobalRelevantDataValue() processServerID=" + exEngineID + ", name=" + relevantName + ", index=" + relavantKey);

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, ipAddr, domain, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			IntHolder index = new IntHolder();
			StringHolder value = new StringHolder(true);
			
			int ret = stub.getGlobalRelevantDataValue(sessionID.toString(), userID.toString(), exEngineID, relevantName, relavantKey, index, value);
			
			logger.debug("getGlobalRelevantDataValue() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			flag.setValue(index.getValue());
			return value.getValue();
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
}
