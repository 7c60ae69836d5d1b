package com.hs.bf.hwsa;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Each call parses sessionInfoXML into ID, token, extra, IP and port, then opens a fresh
 * TcpConnectionSource with socket pooling switched off and calls the service stub. Bad input fails
 * with HWException 19000. A non-success server return code is rethrown as HWException with that
 * code. Any other exception is logged and becomes 19851.
 */
public class HWSessionTCPImpl implements HWSession {

	public void updateServers(String sessionInfoXML, byte serversXML[]) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateServers");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("updateServers() serversXML=" + HWUtil.getStringFromBytes(serversXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) {
				HWServiceStub serviceStub = createHWServiceStub();
				// This is a static setter called before each connection source is built, so it
				// applies beyond this one stub.
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip.toString(), HWUtil.getIntFromString(port.toString()));
				serviceStub.setConnectionSource(tcpcs);

				XMLResultSet xmlrs = new XMLResultSetImpl();
				xmlrs.parse(new ByteArrayInputStream(serversXML));
				xmlrs.setFilter(6);
				
				// encrypt every password that was changed
				int cnt = xmlrs.getRowCount();
				// Only rows whose PASSWORD field is flagged dirty ('T') go through
				// HWUtil.getEncryptString. Other rows keep the value they arrived with.
				for (int i = 0; i < cnt; i++) {
					char isDirty = xmlrs.getFieldDirty(i, "PASSWORD");
					if (isDirty == 'T') {
						String string_pw = HWUtil.getEncryptString(xmlrs.getFieldValueAt(i, "PASSWORD"));
						xmlrs.setFieldValueAt(i, "PASSWORD", string_pw);
					}
				}

				// This file is built from the serversXML bytes passed in by the caller.
				HNetFile xml_file = HWUtil.setBytesToHNetFile(serversXML);
				
				int rc = serviceStub.updateServer(sessionID.toString(), sessionToken.toString(), xml_file);
				logger.debug("updateServers() returnCode=" + rc);
				// The temp file is deleted before the return code is checked, so a non-zero code
				// still removes it. An exception from updateServer skips the delete.
				HWUtil.deleteOneHNetFile(xml_file);

				if (rc != 0) {
					throw new HWException(rc);
				}
			}
		} catch (HWException hwe) {
			// HWExceptions pass through unchanged so the server's return code reaches the caller;
			// only other exceptions are replaced by 19851.
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void updateExtServers(String sessionInfoXML, String type, byte extServersXML[]) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateExtServers");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("updateExtServers() serviceType=" + type + ", extServersXML=" + HWUtil.getStringFromBytes(extServersXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) {
				HWServiceStub serviceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip.toString(), HWUtil.getIntFromString(port.toString()));
				serviceStub.setConnectionSource(tcpcs);

				// This method sends extServersXML as given, with no password encryption step.
				HNetFile xml_file = HWUtil.setBytesToHNetFile(extServersXML);
				int rc = serviceStub.updateExtServers(sessionID.toString(), sessionToken.toString(), type, xml_file);
				logger.debug("updateExtServers() returnCode=" + rc);
				HWUtil.deleteOneHNetFile(xml_file);

				if (rc != 0) {
					throw new HWException(rc);
				}
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public int testExtServer(String sessionInfoXML, String type, String url, String ip, int port, String userID, String password) throws HWException {
		logger.debug("[HWSessionTCPImpl] testExtServer");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip1 = new StringBuffer();
		StringBuffer port1 = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("testExtServer() serverType=" + type + ", serverURI=" + url + ", serverIP=" + ip + ", serverPort=" + port + ", userId="
					+ userID + ", password=" + (password != null ? "******" : null));

			// either a URI or an IP with a port is needed
			if (!HWUtil.isValid(url) && (!HWUtil.isValid(ip) || !(port != 0))) {
				if (!HWUtil.isValid(url)) {
					logger.error("serverURI is invalid!");
					throw new HWException(19000);
				}
				if (!HWUtil.isValid(ip)) {
					logger.error("serverIP is invalid!");
					throw new HWException(19000);
				}
				if (!(port != 0)) {
					logger.error("serverPort == 0");
					throw new HWException(19000);
				}
			}

			// ip1 and port1 hold the session's own server address, separate from the ip and port
			// of the external server being tested.
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip1, port1)) {
				HWServiceStub serviceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip1.toString(), HWUtil.getIntFromString(port1.toString()));
				serviceStub.setConnectionSource(tcpcs);

				// rc reports whether the stub call itself worked. The holder carries the test
				// outcome, and that is what gets returned.
				IntHolder returnCode = new IntHolder();
				int rc = serviceStub.testExtServer(sessionID.toString(), sessionToken.toString(), type, url, ip, port, userID, password, returnCode);
				logger.debug("testExtServer() returnCode=" + rc);

				if (rc != 0) {
					throw new HWException(rc);
				}
				return returnCode.getValue();
			} else {
				// Returns 0 without contacting any server when the session info cannot be
				// extracted.
				return 0;
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream updateFolders(String sessionInfoXML, byte folderXML[], byte memberXML[], byte managerXML[]) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateFolders");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		// Stays null when the session info cannot be extracted, so callers must handle a null
		// stream.
		InputStream returnStream = null;

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("updateFolders() folderRSXML=" + HWUtil.getStringFromBytes(folderXML) + ", memberRSXML=" + HWUtil.getStringFromBytes(memberXML)
					+ ", managerRSXML=" + HWUtil.getStringFromBytes(managerXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) {
				HWServiceStub serviceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip.toString(), HWUtil.getIntFromString(port.toString()));
				serviceStub.setConnectionSource(tcpcs);

				HNetFile xml1 = HWUtil.setBytesToHNetFile(folderXML);
				HNetFile xml2 = HWUtil.setBytesToHNetFile(memberXML);
				HNetFile xml3 = HWUtil.setBytesToHNetFile(managerXML);
				HNetFile xml4 = new HNetFile(true);

				int rc = serviceStub.updateFolders(sessionID.toString(), sessionToken.toString(), xml1, xml2, xml3, xml4);
				logger.debug("updateFolders() returnCode=" + rc);

				if (rc != 0) {
					throw new HWException(rc);
				}

				// xml4 receives the server's result and must be read into bytes before it is
				// deleted below. The deletes run only after a 0 return code.
				byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(xml4);

				returnStream = new ByteArrayInputStream(resultSetXML);

				HWUtil.deleteOneHNetFile(xml1);
				HWUtil.deleteOneHNetFile(xml2);
				HWUtil.deleteOneHNetFile(xml3);
				HWUtil.deleteOneHNetFile(xml4);
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

		return returnStream;
	}

	public boolean pkiEnabled(String sessionInfoXML, String serverIP, int serverPort) throws HWException {
		logger.debug("[HWSessionTCPImpl] pkiEnabled");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer sessionIP = new StringBuffer();
		StringBuffer sessionPort = new StringBuffer();

		boolean isEnabled = false;
		try {
			// A valid sessionInfoXML overrides the serverIP and serverPort arguments with the
			// session's address. The boolean from getSessionInfo is ignored here, so the buffers'
			// contents are used as they are.
			if (HWUtil.isValid(sessionInfoXML)) {
				HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, sessionIP, sessionPort);
				serverIP = sessionIP.toString();
				serverPort = HWUtil.getIntFromString(sessionPort.toString());
			}

			logger.debug("pkiEnabled() serverIP=" + serverIP + ", serverPort=" + serverPort);

			// Port 0 counts as missing, whether it came from the argument or from the parsed
			// session port.
			if (!HWUtil.isValid(serverIP) || serverPort == 0) {
				logger.error("IP or Port is not exist");
				throw new HWException(19000);
			}

			HWServiceStub serviceStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource tcpcs = new TcpConnectionSource(serverIP, serverPort);
			serviceStub.setConnectionSource(tcpcs);

			BooleanHolder isPKIEnabled = new BooleanHolder(4);
			// The query is sent with an empty user ID.
			int rc = serviceStub.isFeatureEnabled("", "PKI", isPKIEnabled);
			logger.debug("pkiEnabled() returnCode=" + rc);

			if (rc == 0) {
				isEnabled = isPKIEnabled.getValue();
			} else {
				throw new HWException(rc);
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

		return isEnabled;
	}

	public boolean isFeatureEnabled(String sessionInfoXML, String serverIP, int serverPort, String userID, String LONFeature) throws HWException {
		logger.debug("[HWSessionTCPImpl] isFeatureEnabled");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer sessionIP = new StringBuffer();
		StringBuffer sessionPort = new StringBuffer();

		boolean isEnabled = false;
		try {
			// With a valid session, userID is replaced by the session token as well as the address
			// being replaced, so the userID argument is only used when no session XML is given.
			if (HWUtil.isValid(sessionInfoXML)) {
				HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, sessionIP, sessionPort);
				serverIP = sessionIP.toString();
				serverPort = HWUtil.getIntFromString(sessionPort.toString());
				userID = sessionToken.toString();
			}

			logger.debug("isFeatureEnabled() serverIP=" + serverIP + ", serverPort=" + serverPort + ", userID=" + userID + ", featureType=" + LONFeature);

			BooleanHolder isEnabledHolder = new BooleanHolder(4);

			if (!HWUtil.isValid(serverIP) || serverPort == 0) {
				logger.error("IP or Port is not exist");
				throw new HWException(19000);
			}

			HWServiceStub serviceStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource tcpcs = new TcpConnectionSource(serverIP, serverPort);
			serviceStub.setConnectionSource(tcpcs);

			// The holder is filled only on a 0 return code. Otherwise it is discarded and the code
			// is thrown.
			int rc = serviceStub.isFeatureEnabled(userID, LONFeature, isEnabledHolder);
			
			logger.debug("isFeatureEnabled() returnCode=" + rc);

			if (rc == 0) {
				isEnabled = isEnabledHolder.getValue();
			} else {
				throw new HWException(rc);
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

		return isEnabled;
	}

	public InputStream checkOutGroups(String sessionInfoXML, String option, byte groupXML[], boolean isForce) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkOutGroups");

		InputStream returnStream = null;

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.isValid(option)) {
				logger.error("groupType is invalid!");
				throw new HWException(19000);
			}

			logger.debug("checkOutGroups() groupType=" + option + ", groupRSXML=" + HWUtil.getStringFromBytes(groupXML) + ", forceCheckOut=" + isForce);

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) {
				HWServiceStub serviceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip.toString(), HWUtil.getIntFromString(port.toString()));
				serviceStub.setConnectionSource(tcpcs);

				int type = 0;
				String type_string = "";
				// The option match is case-sensitive. Any other value leaves type at 0, which the
				// check below rejects with 19000 before any file is created.
				if (option.equals("USERGROUP")) {
					type = 71;
					type_string = "HWUserGroups";
				} else if (option.equals("ROLEGROUP")) {
					type = 82;
					type_string = "HWRoleGroups";
				} else if (option.equals("USERGROUPHIERARCHY")) {
					type = 72;
					type_string = "HWUserGroupHierarchies";
				}
				if (!(type != 0)) {
					logger.error("type == 0");
					throw new HWException(19000);
				}

				HNetFile xml_file = HWUtil.setBytesToHNetFile(groupXML);

				int direction;
				// isForce selects direction 70 and a normal check-out selects 79. The scope of 88
				// is shared with checkInGroups.
				if (isForce)
					direction = 70;
				else
					direction = 79;

				int scope = 88;

				HNetFile result_xml_file = new HNetFile(true);
				int rc = serviceStub.checkOutGroups(sessionID.toString(), sessionToken.toString(), direction, type, type_string, scope, xml_file,
						result_xml_file);
				logger.debug("checkOutGroups() returnCode=" + rc);

				HWUtil.deleteOneHNetFile(xml_file);

				// Unlike the other calls, success here is 4030, not 0. Any other code, 0 included,
				// throws and no result stream is built.
				if (rc != 4030) {
					throw new HWException(rc);
				}

				byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(result_xml_file);

				returnStream = new ByteArrayInputStream(resultSetXML);
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

		return returnStream;
	}

	public void checkInGroups(String sessionInfoXML, String option, byte groupXML[]) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkInGroups");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// Only check-in rejects a null groupXML up front. Check-out passes it straight to
			// HWUtil.setBytesToHNetFile.
			if (groupXML == null) {
				logger.error("groupRSXML == null");
				throw new HWException(19000);
			}

			if (!HWUtil.isValid(option)) {
				logger.error("groupType is invalid!");
				throw new HWException(19000);
			}

			logger.debug("checkInGroups() groupType=" + option + ", groupRSXML=" + HWUtil.getStringFromBytes(groupXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) {
				HWServiceStub serviceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip.toString(), HWUtil.getIntFromString(port.toString()));
				serviceStub.setConnectionSource(tcpcs);

				int type = 0;
				String type_string = null;

				if (option.equals("USERGROUP")) {
					type = 71;
					type_string = "HWUserGroups";
				} else if (option.equals("ROLEGROUP")) {
					type = 82;
					type_string = "HWRoleGroups";
				} else if (option.equals("USERGROUPHIERARCHY")) {
					type = 72;
					type_string = "HWUserGroupHierarchies";
				}

				if (!(type != 0)) {
					logger.error("type == 0");
					throw new HWException(19000);
				}

				HNetFile xml_file = HWUtil.setBytesToHNetFile(groupXML);

				int scope = 88;
				HNetFile result_xml_file = new HNetFile(true);

				// Check-in goes through the same checkOutGroups stub call with direction 73. Its
				// success code is 0, not the 4030 that checkOutGroups expects.
				int rc = serviceStub.checkOutGroups(sessionID.toString(), sessionToken.toString(), 73, type, type_string, scope, xml_file, result_xml_file);
				logger.debug("checkInGroups() returnCode=" + rc);

				HWUtil.deleteOneHNetFile(xml_file);

				if (rc != 0) {
					throw new HWException(rc);
				}
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void updateFolderMembers(String sessionInfoXML, byte folderMembersXML[]) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateFolderMembers");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("updateFolderMembers() folderMembersRSXML=" + HWUtil.getStringFromBytes(folderMembersXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) {
				HWServiceStub serviceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip.toString(), HWUtil.getIntFromString(port.toString()));
				serviceStub.setConnectionSource(tcpcs);

				HNetFile xml_file = HWUtil.setBytesToHNetFile(folderMembersXML);

				int rc = serviceStub.updateMembers(sessionID.toString(), sessionToken.toString(), xml_file);
				logger.debug("updateFolderMembers() returnCode=" + rc);

				// Deleted before the return code is checked, so the temp file is removed on
				// failure codes too.
				HWUtil.deleteOneHNetFile(xml_file);

				if (rc != 0) {
					throw new HWException(rc);
				}
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public InputStream getMyLicenseGroups(String sessionInfoXML, String userID) throws HWException 
	{
		logger.debug("[HWSessionTCPImpl] getMyLicenseGroups");
		
		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();
		StringBuffer script = new StringBuffer();

		try 
		{
			if (!HWUtil.isValid(sessionInfoXML)) 
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
	
			logger.debug("getMyLicenseGroups() userID=" + userID);
	
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) 
			{
				
				// userID is checked only after the session info has been extracted. With
				// unparsable session info the method returns null without checking it.
				if (!HWUtil.isValid(userID)) 
				{
					logger.error("userID is invalid!");
					throw new HWException(19000);
				}

				script.append(userID);

				logger.debug("getMyLicenseGroups() script=" + script.toString());

				// The query script is just the userID. A result that HWUtil.isValid rejects is
				// turned into a null return, not an exception.
				byte resultSetXML[] = HWUtil.getQueryResult(ip.toString(), HWUtil.getIntFromString(port.toString()), 
						sessionID.toString(), sessionToken.toString(), sessionExtra.toString(), 1123, 
						script.toString(), "", false, "HWLicenseGroups");
				
				logger.debug("getMyLicenseGroups() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

				if (!HWUtil.isValid(resultSetXML)) 
				{
					return null;
				} 
				else 
				{
					return new ByteArrayInputStream(resultSetXML);
				}
			}
			else
			{
				return null;
			}
		} 
		catch (HWException hwe) 
		{
			throw hwe;
		} 
		catch (Exception e) 
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
}
