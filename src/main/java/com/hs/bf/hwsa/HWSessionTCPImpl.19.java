package com.hs.bf.hwsa;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWInteger;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.beans.HWString;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

/**
 * Every method follows the same steps: validate arguments, parse the session string into address
 * and credentials, point a new stub at a TCP connection source, make one remote call, and turn any
 * nonzero return code into an HWException carrying that code. getLicenseInfoXMLEx skips the
 * parsing step, and getManageMembers uses a direct query instead of a stub.
 */
public class HWSessionTCPImpl implements HWSession {

	/**
	 * 得到文档桥接服务器的授权信息（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @return 授权信息 InputStream 无法得到服务器信息时返回null，成功后返回的是XML格式的授权信息
	 * @throws HWException
	 */
	public InputStream getLicenseInfoXML(final String sessionInfoXML) throws HWException {
		// An invalid session string fails with 19000. A string that passes that check but that
		// getSessionInfo cannot parse makes this method return null without contacting the server.
		logger.debug("[HWSessionTCPImpl] getLicenseInfoXML");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		// These buffers start empty and getSessionInfo fills them as output parameters.
		// sessionUser is parsed but this method does not send it.
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return null;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			// setSocketPoolEnabled is a static call, so it changes a class-level setting rather
			// than this source alone. Every method sets it again before building its source.
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 得到授权信息
			HNetFile hnf = new HNetFile(true);
			int returnCode = hwss.getLicenseInfoXML(sessionID.toString(), sessionKey.toString(), hnf);
			// 检查返回码
			logger.debug("getLicenseInfoXML() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// The whole reply is copied into memory, so the returned stream holds no connection.
			byte[] xmlBytes = HWUtil.getXMLBytesFromHNetFile(hnf);
			InputStream is = new ByteArrayInputStream(xmlBytes);
			return is;
		} catch (HWException hwe) {
			// This handler comes first and rethrows unchanged, so validation codes (19000, 19853)
			// and server return codes reach the caller as they are. Without it, the generic
			// handler below would turn them all into 19851.
			throw hwe;
		} catch (Exception e) {
			// Any other failure becomes 19851, including errors from the stub, the connection or
			// the port parsing. The new HWException carries only the code, so the cause survives
			// only in this log entry.
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 得到文档桥接服务器的授权用户信息（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param type 查询授权用户的类型
	 * @param name 查询者名称
	 * @return 授权信息 InputStream 无法得到服务器信息时返回null，成功后返回的是XML格式的ResultSet
	 * @throws HWException
	 */
	public InputStream getLicenseUserInfo(final String sessionInfoXML, final String type, final String name) throws HWException {
		logger.debug("[HWSessionTCPImpl] getLicenseUserInfo");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 检查type
			if (!HWUtil.isValid(type)) {
				logger.error("type is invalid!");
				throw new HWException(19000);
			}
			// 检查name
			if (!HWUtil.isValid(name)) {
				logger.error("name is invalid!");
				throw new HWException(19000);
			}
			logger.debug("getLicenseUserInfo() type=" + type + ", name=" + name);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return null;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 得到授权信息
			HNetFile hnf = new HNetFile(true);
			int returnCode = hwss.getLicenseUserInfo(sessionID.toString(), sessionKey.toString(), type, name, hnf);
			// 检查返回码
			logger.debug("getLicenseUserInfo() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			byte[] xmlBytes = HWUtil.getXMLBytesFromHNetFile(hnf);
			InputStream is = new ByteArrayInputStream(xmlBytes);
			return is;
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 得到文档桥接服务器的授权信息（采用TCP方式）
	 * @param ip 文档桥接服务器的地址
	 * @param port 文档桥接服务器的端口号
	 * @return 授权信息 InputStream，XML格式的授权信息
	 * @throws HWException
	 */
	public InputStream getLicenseInfoXMLEx(final String ip, final int port) throws HWException {
		logger.debug("[HWSessionTCPImpl] getLicenseInfoXMLEx");
		logger.debug("getLicenseInfoXMLEx() serverIP=" + ip + ", serverPort=" + port);
		try {
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(ip, port));
			// 得到授权信息
			HNetFile hnf = new HNetFile(true);
			// No session string is involved here. The address comes straight from the arguments,
			// ip and port are not validated, and the session ID and key are sent empty.
			int returnCode = hwss.getLicenseInfoXML("", "", hnf);
			// 检查返回码
			logger.debug("getLicenseInfoXMLEx() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			byte[] xmlBytes = HWUtil.getXMLBytesFromHNetFile(hnf);
			InputStream is = new ByteArrayInputStream(xmlBytes);
			return is;
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 检出文件夹（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param forceCheckOut true：强制检出文件夹；false：正常检出文件夹
	 * @param folderServerID 文档服务器ID
	 * @param folderID 文件夹ID
	 * @return 若文件夹已被检出，返回值为检出者的CheckOutInfo，否则为null
	 * @throws HWException
	 */
	public InputStream checkOutFolder(final String sessionInfoXML, final boolean forceCheckOut, final String folderServerID, final int folderID) throws HWException {
		// checkOutFolder only reports on the folder's checkout state. It throws only when the
		// server returns a code other than 0 or 4030.
		logger.debug("[HWSessionTCPImpl] checkOutFolder");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug("checkOutFolder() forceCheckOut=" + forceCheckOut + ", folderServerID=" + folderServerID + ", folderID=" + folderID);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return null;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 检出文件夹
			HNetFile hnf = new HNetFile(true);
			// Command byte 'F' requests a forced checkout and 'O' a normal one. Check-in goes
			// through this same remote call with 'I'.
			int returnCode = hwss.checkOutFolder(sessionID.toString(), sessionKey.toString(), sessionUser.toString(), (byte) 'X', "HWCheckOutUsers", (byte) (forceCheckOut ? 'F' : 'O'), folderID, hnf);
			// 检查返回码
			logger.debug("checkOutFolder() returnCode=" + returnCode);
			if (returnCode == 0)
				return null;
			// Code 4030 is not treated as an error. It means the folder is already checked out,
			// and the CheckOutInfo XML in hnf is returned to the caller. Any other nonzero code is
			// thrown. Code 0 means the checkout went through, and the method returns null.
			if (returnCode != 4030)
				throw new HWException(returnCode);
			byte[] xmlBytes = HWUtil.getXMLBytesFromHNetFile(hnf);
			InputStream is = new ByteArrayInputStream(xmlBytes);
			return is;
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 检入文件夹（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param folderServerID 文档服务器ID
	 * @param folderID 文件夹ID
	 * @throws HWException
	 */
	public void checkInFolder(final String sessionInfoXML, final String folderServerID, final int folderID) throws HWException {
		// Like the other void methods, a session string that getSessionInfo cannot parse ends the
		// call quietly, with no exception and no server contact.
		logger.debug("[HWSessionTCPImpl] checkInFolder");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug("checkInFolder() folderServerID=" + folderServerID + ", folderID=" + folderID);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 检入文件夹
			HNetFile hnf = new HNetFile(true);
			// Check-in reuses the checkOutFolder remote call with command byte 'I'. The call
			// requires hnf, but its contents are never read afterwards.
			int returnCode = hwss.checkOutFolder(sessionID.toString(), sessionKey.toString(), sessionUser.toString(), (byte) 'X', "HWCheckOutUsers", (byte) 'I', folderID, hnf);
			// 检查返回码
			logger.debug("checkInFolder() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 用户授权（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param licType 授权类型
	 * @param licenseGroupID 授权组ID
	 * @param addUserCount 授权用户个数
	 * @throws HWException
	 */
	public void addLicenseUser(final String sessionInfoXML, final char licType, final String licenseGroupID, final int addUserCount) throws HWException {
		logger.debug("[HWSessionTCPImpl] addLicenseUser");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug("addLicenseUser() licType=" + licType + ", licenseGroupID=" + licenseGroupID + ", addUserCount=" + addUserCount);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 用户授权
			int returnCode = hwss.addLicenseUser(sessionID.toString(), sessionKey.toString(), (byte) licType, licenseGroupID, addUserCount);
			// 检查返回码
			logger.debug("addLicenseUser() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 删除用户授权（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param licType 授权类型
	 * @param licenseGroupID 授权组ID
	 * @param deleteUserCount 删除授权用户个数
	 * @throws HWException
	 */
	public void deleteLicenseUser(final String sessionInfoXML, char licType, final String licenseGroupID, final int deleteUserCount) throws HWException {
		logger.debug("[HWSessionTCPImpl] deleteLicenseUser");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug("deleteLicenseUser() licType=" + licType + ", licenseGroupID=" + licenseGroupID + ", deleteUserCount=" + deleteUserCount);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			// licType goes through the same low-8-bit narrowing as in addLicenseUser.
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 删除用户授权
			int returnCode = hwss.deleteLicenseUser(sessionID.toString(), sessionKey.toString(), (byte) licType, licenseGroupID, deleteUserCount);
			// 检查返回码
			logger.debug("deleteLicenseUser() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 根据过滤条件，得到附加了桥接服务器对文件夹管理权限的XMLBean（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param filterXML 过滤XMLBean，例如：
	 * <FnetFilter>
	 * <Filter columnName="CP_ID" type="string" operator="=" value="HWTestCPID" />
	 * </FnetFilter>
	 * @return 附加了文件夹管理权限的XML InputStream，无法得到服务器信息时返回null
	 * @throws HWException
	 */
	public InputStream getManageAuthority(final String sessionInfoXML, final byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getManageAuthority");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 检查filterXML
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			logger.debug("getManageAuthority() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return null;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 得到文件夹管理权限
			HNetFile hnf = new HNetFile(true);
			int returnCode = hwss.getManageAuthority(sessionID.toString(), sessionKey.toString(), sessionUser.toString(), filterXML, (byte) 'X', "HWFolders", hnf);
			// 检查返回码
			logger.debug("getManageAuthority() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			byte[] xmlBytes = HWUtil.getXMLBytesFromHNetFile(hnf);
			InputStream is = new ByteArrayInputStream(xmlBytes);
			return is;
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 根据过滤条件，得到文档桥接服务器管理者和组织机构管理员XMLBean（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param filterXML 过滤XMLBean，例如：
	 * <FnetFilter>
	 * <Filter columnName="CP_HWOrgParentID" type="string" operator="=" value="HWTestCPID" />
	 * </FnetFilter>
	 * @return 管理者的ResultSet XML InputStream，无法得到服务器信息或结果无效时返回null
	 * @throws HWException
	 */
	public InputStream getManageMembers(final String sessionInfoXML, final byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getManageMembers");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 检查filterXML
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			logger.debug("getManageMembers() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return null;
			// 得到ResultSetXML
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), sessionID.toString(), sessionKey.toString(), 260, filterXML, (byte) 'X', "HWOrgManagers");
			// 检查ResultSetXML
			logger.debug("getManageMembers() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			// The query runs through HWUtil with the parsed address instead of a stub, so the
			// socket-pool setting is not touched here. An invalid result set gives null rather
			// than an exception. Callers cannot tell this apart from a session string that failed
			// to parse.
			if (!HWUtil.isValid(resultSetXML))
				return null;
			InputStream is = new ByteArrayInputStream(resultSetXML);
			return is;
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 添加授权文件（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param licenseFilePath 文件的路径
	 * @param overRecordCount 返回更新记录个数
	 * @throws HWException
	 */
	public void addNewLicenseFile(final String sessionInfoXML, final String licenseFilePath, final HWInteger overRecordCount) throws HWException {
		logger.debug("[HWSessionTCPImpl] addNewLicenseFile");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 检查licenseFilePath
			if (!HWUtil.isFileExist(licenseFilePath)) {
				logger.error("licenseFilePath not exist!");
				throw new HWException(19000);
			}
			// 检查overRecordCount
			if (overRecordCount == null) {
				logger.error("overRecordCount == null");
				throw new HWException(19000);
			}
			logger.debug("addNewLicenseFile() licenseFilePath=" + licenseFilePath);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 添加授权文件
			HNetFile hnf = new HNetFile(new File(licenseFilePath), true);
			// The server fills intHolder. Its value is copied into overRecordCount only after
			// return code 0, so on any failure the caller's value stays as it was.
			IntHolder intHolder = new IntHolder();
			int returnCode = hwss.addNewLicenseFile(sessionID.toString(), sessionKey.toString(), hnf, intHolder);
			// 检查返回码
			logger.debug("addNewLicenseFile() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// 得到返回值
			overRecordCount.setValue(intHolder.getValue());
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 检出LDAP服务器数据（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param forceCheckOut true：强制检出；false：正常检出
	 * @param checkOutUserID 返回检出者ID
	 * @throws HWException
	 */
	public void checkOutLDAP(final String sessionInfoXML, final boolean forceCheckOut, final HWString checkOutUserID) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkOutLDAP");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 检查checkOutUserID
			if (checkOutUserID == null) {
				logger.error("checkOutUserID == null");
				throw new HWException(19000);
			}
			logger.debug("checkOutLDAP() forceCheckOut=" + forceCheckOut);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 检出LDAP服务器数据
			byte ldapCommand = (byte) (forceCheckOut ? 'F' : 'O');
			StringHolder stringHolder = new StringHolder(true);
			int returnCode = hwss.checkOutLDAP(sessionID.toString(), sessionKey.toString(), sessionUser.toString(), ldapCommand, stringHolder);
			// 检查返回码
			logger.debug("checkOutLDAP() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			checkOutUserID.setValue(stringHolder.getValue());
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 检入LDAP服务器数据（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @throws HWException
	 */
	public void checkInLDAP(final String sessionInfoXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkInLDAP");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 检入LDAP服务器数据
			StringHolder stringHolder = new StringHolder(true);
			// Check-in reuses checkOutLDAP with command byte 'I'. The call requires the holder,
			// and its value is then dropped.
			int returnCode = hwss.checkOutLDAP(sessionID.toString(), sessionKey.toString(), sessionUser.toString(), (byte) 'I', stringHolder);
			// 检查返回码
			logger.debug("checkInLDAP() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

}
