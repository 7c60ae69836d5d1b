package com.hs.bf.hwsa;

import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Date;

public class HWSessionTCPImpl implements HWSession {

	public Date getCurrentServerTimeEx(String sessionInfoXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getCurrentServerTimeEx");
		
		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			StringHolder serverTime = new StringHolder(true);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			HWServiceStub stub = this.createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(tcpip.toString(), HWUtil.getIntFromString(port.toString())));

			int returnCode = stub.getServerTime(userType.toString(), personID.toString(), serverTime);

			logger.debug("getCurrentServerTimeEx() returnCode=" + returnCode);
			logger.debug("getCurrentServerTime() serverTime=" + serverTime.getValue());

			if(returnCode != 0)
				throw new HWException(returnCode);
			else
				return HWUtil.getLocalDate(serverTime.getValue());
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getJobTitles(String sessionInfoXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getJobTitles");


		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			byte[] resultSet = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1035, "", "", false, "HWJobTitles");

			if(!HWUtil.isValid(resultSet)) {
				return null;
			}
			else {
				return new ByteArrayInputStream(resultSet);
			}
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getServers(String sessionInfoXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getServers");


		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			byte[] resultSet = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1036, "", "", false, "HWServers");

			if(!HWUtil.isValid(resultSet)) {
				return null;
			}
			else {
				return new ByteArrayInputStream(resultSet);
			}
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getExtServers(String sessionInfoXML,
			String serviceType) throws HWException {
		logger.debug("[HWSessionTCPImpl] getExtServers");


		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getExtServers() serviceType=" + serviceType);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			byte[] resultSet = null;

			if(serviceType.equals("EDMS"))
				resultSet = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1114, serviceType, "", false, "HWDMServers");
			else
				resultSet = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1114, serviceType, "", false, "HWEXTServers");

			if(!HWUtil.isValid(resultSet)) {
				return null;
			}

			XMLResultSet xrsExtServers = new XMLResultSetImpl();
			xrsExtServers.parse(new ByteArrayInputStream(resultSet));

			logger.debug("getExtServers() xrsExtServers=" + xrsExtServers.toString());

			int rowCount = xrsExtServers.getRowCount();
			for(int i=0;i<rowCount;i++) {
				// decrypt password
				xrsExtServers.setFieldValueAt(i, "PASSWORD", HWUtil.getDecryptString(xrsExtServers.getFieldValueAt(i, "PASSWORD")));
			}

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			BufferedOutputStream bos = new BufferedOutputStream(baos);
			xrsExtServers.serialize(bos);
			bos.close();
			return new ByteArrayInputStream(baos.toByteArray());

		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getQueueErrors(String sessionInfoXML, Date fromDate, Date toDate)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getQueueErrors");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer queueServerID = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();
		StringBuffer script = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getQueueErrors() fromDate=" + fromDate + ", toDate=" + toDate);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, queueServerID, tcpip, port)) return null;

			String strFromDate = HWUtil.getFormatedDateString(fromDate);
			String strToDate = HWUtil.getFormatedDateString(toDate);

			if(fromDate != null && toDate != null) {
				script.append(queueServerID).append('\u000b').append(strFromDate) .append('\u000b') .append(strToDate);
			} else if(fromDate != null) {
				script.append(queueServerID).append('\u000b').append(strFromDate) .append('\u000b') .append("9999/01/01 00:00:00");
			} else if(toDate != null) {
				script.append(queueServerID).append('\u000b').append("1900/01/01 00:00:00") .append('\u000b') .append(strToDate);
			} else {
				script.append(queueServerID).append('\u000b').append("1900/01/01 00:00:00") .append('\u000b') .append("9999/01/01 00:00:00");
			}

			logger.debug("getQueueErrors() script=" + script.toString());

			byte[] resultSetXML = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1040, script.toString(), "", false, "HWQueueErrors");

			logger.debug("getQueueErrors() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if(!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			return new ByteArrayInputStream(resultSetXML);
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getFolderMembers(String sessionInfoXML, String folderServerID,
			int folderID) throws HWException {
		logger.debug("[HWSessionTCPImpl] getFolderMembers");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer empSerID = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();
		StringBuffer script = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getFolderMembers() folderServerID=" + folderServerID + ", folderID=" + folderID);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, empSerID, tcpip, port)) return null;

			script.append(folderServerID).append('\u000b') .append(folderID) .append('\u000b') .append('%');

			logger.debug("getFolderMembers() script=" + script.toString());

			byte[] resultSetXML = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1042, script.toString(), "", false, "HWFolderMembers");

			logger.debug("getFolderMembers() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if(!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			return new ByteArrayInputStream(resultSetXML);
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getFolderMembers(String sessionInfoXML, byte[] filterXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getFolderMembersByFilter");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer empSerID = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if(filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getFolderMembers() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, empSerID, tcpip, port)) return null;

			byte[] resultSet = HWUtil.getQueryResultByFilter(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), 30, filterXML, 88, "HWFolderMembers");

			if(!HWUtil.isValid(resultSet)) {
				return null;
			}
			else {
				return new ByteArrayInputStream(resultSet);
			}
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public boolean checkUserPassword(String sessionInfoXML, String password)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] checkUserPassword");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if(!HWUtil.isValid(password)) {
				logger.error("password is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return false;

			HWServiceStub stub = this.createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(tcpip.toString(), HWUtil.getIntFromString(port.toString())));

			String strPassword = HWUtil.getEncryptString(password);
			int returnCode = stub.checkPassword(userType.toString(), personID.toString(), strPassword);

			logger.debug("checkUserPassword() returnCode=" + returnCode);

			if(returnCode != 0)
				throw new HWException(returnCode);
			else
				return (returnCode == 0);
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getCalendars(String sessionInfoXML, Date fromDate,
			Date toDate) throws HWException {
		logger.debug("[HWSessionTCPImpl] getCalendars");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();
		StringBuffer script = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getCalendars() fromDate=" + fromDate + ", toDate=" + toDate);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			String strFromDate = HWUtil.getFormatedDateString(fromDate);
			String strToDate = HWUtil.getFormatedDateString(toDate);

			if(fromDate != null && toDate != null) {
				script.append(strFromDate) .append('\u000b') .append(strToDate);
			} else if(fromDate != null) {
				script.append(strFromDate) .append('\u000b') .append("9999/01/01 00:00:00");
			} else if(toDate != null) {
				script.append("1900/01/01 00:00:00").append('\u000b') .append(strToDate);
			} else {
				script.append("1900/01/01 00:00:00").append('\u000b') .append("9999/01/01 00:00:00");
			}

			logger.debug("getCalendars() script=" + script.toString());

			byte[] resultSetXML = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1044, script.toString(), "", false, "HWCalendars");

			logger.debug("getCalendars() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if(!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			return new ByteArrayInputStream(resultSetXML);
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getMemberCalendars(String sessionInfoXML, String memberID,
			Date fromDate, Date toDate) throws HWException {
		logger.debug("[HWSessionTCPImpl] getMemberCalendars");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();
		StringBuffer script = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getMemberCalendars() memberID=" + memberID + ", fromDate=" + fromDate + ", toDate=" + toDate);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			String strFromDate = HWUtil.getFormatedDateString(fromDate);
			String strToDate = HWUtil.getFormatedDateString(toDate);

			if(fromDate != null && toDate != null) {
				script.append(memberID).append('\u000b').append(strFromDate) .append('\u000b') .append(strToDate);
			} else if(fromDate != null) {
				script.append(memberID).append('\u000b').append(strFromDate) .append('\u000b') .append("9999/01/01 00:00:00");
			} else if(toDate != null) {
				script.append(memberID).append('\u000b').append("1900/01/01 00:00:00").append('\u000b') .append(strToDate);
			} else {
				script.append(memberID).append('\u000b').append("1900/01/01 00:00:00").append('\u000b') .append("9999/01/01 00:00:00");
			}

			logger.debug("getMemberCalendars() script=" + script.toString());

			byte[] resultSet = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1156, script.toString(), "", false, "HWMemberCalendars");

			logger.debug("getMemberCalendars() resultSetXML=" + HWUtil.getStringFromBytes(resultSet));

			if(!HWUtil.isValid(resultSet)) {
				return null;
			}
			else {
				return new ByteArrayInputStream(resultSet);
			}
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getCalendarHead(String sessionInfoXML, String calName)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getCalendarHead");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getCalendarHead() memberID=" + calName);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			byte[] resultSetXML = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1158, calName, "", false, "HWCalHeads");

			logger.debug("getCalendarHead() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if(!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			return new ByteArrayInputStream(resultSetXML);
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}
}
