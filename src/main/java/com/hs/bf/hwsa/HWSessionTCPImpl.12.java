package com.hs.bf.hwsa;
import com.hs.bf.hwsa.hnet.DualIDStrHolder;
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
 * HWSession over TCP. Every method follows the same steps: check the session XML, parse it into
 * the buffers, point a new stub at the session's host and port, call the server, and throw any
 * non-zero return code as an HWException carrying that code. If getSessionInfo returns false,
 * nothing is sent and the method returns with no error, or with null where a stream is returned.
 */
public class HWSessionTCPImpl implements HWSession {

	/******************************************************************************************************************/

	/**
	 * 更新缺席人資料異動到原服務中資料相關資料
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param userRS INPUT byte[] 異動後的人員資料基本資料
	 * @throws HWException
	 */
	public void updateAbsentInfo(String sessionInfoXML, byte[] userRS)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] updateAbsentInfo");

		// Out-parameters that HWUtil.getSessionInfo fills. They stay empty if it returns false.
		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			// A session string that fails isValid is rejected with 19000 before anything is logged
			// or sent.
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// The log text is built even when debug output is off, because the argument is
			// evaluated before the call.
			logger.debug(new StringBuffer().append("updateAbsentInfo() userRS=")
					.append(HWUtil.getStringFromBytes(userRS)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML,
					loginName, userName, password, serverHost, serverPort)) {

				// ==== 剖析修改人員資料資訊
				XMLResultSet userXRS = new XMLResultSetImpl();
				userXRS.parse(new ByteArrayInputStream(userRS));
				// The filter is applied after parsing, and the row count that follows counts only
				// rows that pass filter 4.
				userXRS.setFilter(4);
				int modifiedCount=userXRS.getRowCount();
				// Exactly one user row must remain. Zero rows or several rows both give 19000.
				if (modifiedCount != 1) {
					logger.error("modifiedCount != 1");
					throw new HWException(19000);
				}

				// ==== 判斷修改人員帳號的有效性
				String absentUserID=userXRS.getFieldValueAt(0, "ID");
				// A row without a valid ID is rejected before any connection is opened.
				if (HWUtil.isValid(absentUserID) == false) {
					logger.error("absentUserID is invalid!");
					throw new HWException(19000);
				}

				// ==== 創建STUB
				HWServiceStub stub = createHWServiceStub();
				// This switch is static, so it turns pooling off for every TcpConnectionSource in
				// the process, not just this stub. It is set again before every connection because
				// host and port come from each caller's session.
				TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
				stub.setConnectionSource(
						new TcpConnectionSource(
								serverHost.toString(),
								HWUtil.getIntFromString(serverPort.toString())));

				// ==== 設置XML到HNetFile中
				HNetFile userRSFile = HWUtil.setBytesToHNetFile(userRS);
				// One empty HNetFile fills all four unused slots of updateOrgs.
				HNetFile emptyFile = new HNetFile(true);
				HNetMarshalArrayList newIDList = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				// 只更新人員資料，其餘資料傳空檔
				int returnCode = stub.updateOrgs(loginName.toString(), userName.toString(),
						emptyFile, userRSFile,
						emptyFile, emptyFile, emptyFile,
						false, newIDList);
				logger.debug(new StringBuffer().append("updateAbsentInfo() returnCode=").append(returnCode).toString());

				// Deleted before the return code check, so the file is also released when the
				// server reports an error.
				HWUtil.deleteOneHNetFile(userRSFile); // 結束後刪除檔案byteArray

				// ==== 判斷執行結果
				if (returnCode != 0) {
					// The server's code becomes the exception code unchanged.
					throw new HWException(returnCode);
				}
			}
		}
		catch (HWException e) {
			// Rethrown unchanged so that 19000 and server return codes reach the caller instead of
			// being replaced by 19851 below.
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			// Any other failure, such as an XML parse error, an unreadable port or a socket error,
			// becomes 19851. The cause appears only in the log.
			throw new HWException(19851);
		}
	} // updateAbsentInfo()

	/**
	 * 修改組織相關資料
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param departmentRS INPUT byte[] 欲修改及新增部門資料
	 * @param userRS INPUT byte[] 欲修改及新增人員資料
	 * @param authGrpPrtcpRS INPUT byte[] 欲修改及新增群組隸屬資料
	 * @param licsGrpPrtcpRS INPUT byte[] 欲修改及新增成員隸屬資料
	 * @param manageMemberListRS INPUT byte[] 欲修改及新增管理員隸屬資料
	 * @throws HWException
	 */
	public void updateOrg(String sessionInfoXML, byte[] departmentRS, byte[] userRS, byte[] authGrpPrtcpRS,
			byte[] licsGrpPrtcpRS, byte[] manageMemberListRS) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateOrg");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("updateOrg() departmentRS=")
					.append(HWUtil.getStringFromBytes(departmentRS))
					.append(", userRS=").append(HWUtil.getStringFromBytes(userRS))
					.append(", authGrpPrtcpRS=").append(HWUtil.getStringFromBytes(authGrpPrtcpRS))
					.append(", licsGrpPrtcpRS=").append(HWUtil.getStringFromBytes(licsGrpPrtcpRS))
					.append(", manageMemberListRS=").append(HWUtil.getStringFromBytes(manageMemberListRS)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML,
					loginName, userName, password, serverHost, serverPort)) {

				// ==== 創建STUB
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
				stub.setConnectionSource(
						new TcpConnectionSource(
								serverHost.toString(),
								HWUtil.getIntFromString(serverPort.toString())));

				// ==== 設置XML到HNetFile中
				HNetFile departmentRSFile = HWUtil.setBytesToHNetFile(departmentRS);
				HNetFile userRSFile = HWUtil.setBytesToHNetFile(userRS);
				HNetFile authGrpPrtcpRSFile = HWUtil.setBytesToHNetFile(authGrpPrtcpRS);
				HNetFile licsGrpPrtcpRSFile = HWUtil.setBytesToHNetFile(licsGrpPrtcpRS);
				HNetFile manageMemberListRSFile = HWUtil.setBytesToHNetFile(manageMemberListRS);
				HNetMarshalArrayList newIDList = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				// Passes true here, while updateAbsentInfo and updateUserInfo pass false with only
				// the user file filled.
				int returnCode = stub.updateOrgs(loginName.toString(), userName.toString(),
						departmentRSFile, userRSFile,	authGrpPrtcpRSFile, licsGrpPrtcpRSFile,
						manageMemberListRSFile, true,	newIDList);
				logger.debug(new StringBuffer().append("updateOrg() returnCode=").append(returnCode).toString());

				// ==== 結束後刪除檔案byteArray
				HWUtil.deleteOneHNetFile(departmentRSFile);
				HWUtil.deleteOneHNetFile(userRSFile);
				HWUtil.deleteOneHNetFile(authGrpPrtcpRSFile);
				HWUtil.deleteOneHNetFile(licsGrpPrtcpRSFile);
				HWUtil.deleteOneHNetFile(manageMemberListRSFile);

				// ==== 判斷執行結果
				String newIDXML = "";
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
				else {
					// newIDList is filled by updateOrgs and is read only after a 0 return.
					newIDXML = HWUtil.getNewIDXML(newIDList);
					logger.debug(new StringBuffer().append("updateOrg() newIdXML=").append(newIDXML).toString());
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
	} // updateOrg

	/**
	 * 個人資料修改
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param userRS INPUT byte[] 修改的使用者XMLRecordset
	 * @throws HWException
	 */
	public void updateUserInfo(String sessionInfoXML, byte[] userRS) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateUserInfo");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("updateUserInfo() userRSXML=")
					.append(HWUtil.getStringFromBytes(userRS)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML, loginName, userName, password, serverHost, serverPort)) {

				// ==== 剖析修改人員資料資訊
				XMLResultSet userXRS = new XMLResultSetImpl();
				userXRS.parse(new ByteArrayInputStream(userRS));
				// No filter is set, so every parsed row counts toward the single-row rule.
				int rowCount = userXRS.getRowCount();
				if (rowCount != 1) {
					logger.error("rowCount != 1");
					// This method reports a bad row count or bad ID as 19994, not 19000.
					throw new HWException(19994);
				}

				// ==== 判斷修改人員帳號的有效性
				String updateUserID = userXRS.getFieldValueAt(0, "ID");
				// A user may change only their own record. The row ID must equal the userName
				// parsed from the session, otherwise 19994 is thrown.
				if (HWUtil.isValid(updateUserID) == false || updateUserID.equals(userName.toString()) == false) {
					logger.error("updateUserID is invalid!");
					throw new HWException(19994);
				}

				// ==== 創建STUB
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
				stub.setConnectionSource(
						new TcpConnectionSource(
								serverHost.toString(),
								HWUtil.getIntFromString(serverPort.toString())));

				// ==== 設置XML到HNetFile中
				HNetFile userRSFile = HWUtil.setBytesToHNetFile(userRS);
				HNetFile emptyFile = new HNetFile(true);
				HNetMarshalArrayList newIDList = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				// 只更新人員資料，其餘資料傳空檔
				int returnCode = stub.updateOrgs(loginName.toString(), userName.toString(),
						emptyFile, userRSFile,
						emptyFile, emptyFile, emptyFile,
						false, newIDList);
				logger.debug(new StringBuffer().append("updateUserInfo() returnCode=").append(returnCode).toString());

				HWUtil.deleteOneHNetFile(userRSFile); // 結束後刪除檔案byteArray

				// ==== 判斷執行結果
				if (returnCode != 0) {
					throw new HWException(returnCode);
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
	} // updateUserInfo()

	/**
	 * 更新職稱資料
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param jobTitleRS INPUT byte[] 欲修改及新增職稱資料
	 * @throws HWException
	 */
	public void updateJobTitles(String sessionInfoXML, byte[] jobTitleRS) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateJobTitles");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("updateJobTitles() jobTitleRS=").append(HWUtil.getStringFromBytes(jobTitleRS)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML, loginName, userName, password, serverHost, serverPort)) {

				// ==== 創建STUB
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
				stub.setConnectionSource(new TcpConnectionSource(serverHost.toString(), HWUtil.getIntFromString(serverPort.toString())));

				// ==== 設置XML到HNetFile中
				HNetFile jobTitleRSFile = HWUtil.setBytesToHNetFile(jobTitleRS);
				HNetMarshalArrayList newIDList = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				// The server fills newIDList. It is read only when the return code is 0.
				int returnCode = stub.updateJobTitle(loginName.toString(), userName.toString(), jobTitleRSFile, newIDList);
				logger.debug(new StringBuffer().append("updateJobTitles() returnCode=").append(returnCode).toString());

				// ==== 結束後刪除檔案byteArray
				HWUtil.deleteOneHNetFile(jobTitleRSFile);

				// ==== 判斷執行結果
				String newIDXML = "";
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
				else {
					newIDXML = HWUtil.getNewIDXML(newIDList);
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
	} // updateJobTitles

	/**
	 * 刪除職稱檢查
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param jobTitleID INPUT String 欲被刪除的職稱ID
	 * @throws HWException
	 */
	public void checkDeleteJobTitle(String sessionInfoXML, String jobTitleID) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkDeleteJobTitle");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("checkDeleteJobTitle() jobTitleID=").append(jobTitleID).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML, loginName, userName, password, serverHost, serverPort)) {
				// A null or invalid jobTitleID returns without contacting the server and without
				// an error.
				if (HWUtil.isValid(jobTitleID)) {
					// ==== 創建STUB
					HWServiceStub stub = createHWServiceStub();
					TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
					stub.setConnectionSource(new TcpConnectionSource(serverHost.toString(), HWUtil.getIntFromString(serverPort.toString())));
					int returnCode = stub.checkDeleteJobTitle(loginName.toString(), userName.toString(), jobTitleID);
					logger.debug(new StringBuffer().append("checkDeleteJobTitle() returnCode=").append(returnCode).toString());
					// ==== 判斷執行結果
					if (returnCode != 0) {
						throw new HWException(returnCode);
					}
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
	} // checkDeleteJobTitle

	/**
	 * 更新全球變數
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param variableRSXML INPUT byte[] 變數資訊 由XMLResultSet 所組合，有ARRAYSIZE 變數
	 * @param variableFileNames INPUT String[] 欲被更新的變數檔案名稱 含路徑名稱
	 * @return InputStream 變數值資訊 含變數所屬的主機IP與代理PID 更新資料的變數明細與變數的值 因XML資料內有多個變數和需改成檔案會比較恰當
	 * @throws HWException
	 */
    public InputStream updateGlobalRelevantData(String sessionInfoXML,
			byte[] variableRSXML, String[] variableFileNames)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] updateGlobalRelevantData");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("updateGlobalRelevantData() variableXML=")
					.append(HWUtil.getStringFromBytes(variableRSXML))
					.append(", variableFileNames=")
					.append(HWUtil.getPrintArray(variableFileNames)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML, loginName, userName, password, serverHost, serverPort)) {
				// ==== 創建STUB
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
				stub.setConnectionSource(
						new TcpConnectionSource(
								serverHost.toString(),
								HWUtil.getIntFromString(serverPort.toString())));

				XMLResultSet tmpXRS = new XMLResultSetImpl();
				// Here the filter is set before parsing, and the row count reflects only rows that
				// pass filter 14.
				tmpXRS.setFilter(14);
				tmpXRS.parse(new ByteArrayInputStream(variableRSXML));
				String serverID = null;
				int processID = 0;
				int rowCount = tmpXRS.getRowCount();
				// An empty filtered result returns null without a server call. Callers must handle
				// null here and at the session branch below.
				if (rowCount <= 0) {
					return null;
				}
				else {
					// ==== 設置XML到HNetFile中
					HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableRSXML);
					// SERVERID and PROCESSID come only from the first filtered row and apply to
					// the whole request.
					serverID = tmpXRS.getFieldValueAt(0, "SERVERID");
					// An unreadable PROCESSID falls back to 0 instead of failing. In
					// updateRelevantData the same parse error ends as 19851.
					try {
						processID = HWUtil.getIntFromString(tmpXRS.getFieldValueAt(0, "PROCESSID"));
					}
					catch (Exception ex) {
						processID = 0;
					}
					// The list is bound to the stub under the name variableFileCnt. Its size,
					// after getFilePaths fills it from variableFileNames, is sent as the file
					// count.
					HNetFileArrayList variableFileList = new HNetFileArrayList(stub, "variableFileCnt");
					HWUtil.getFilePaths(variableFileNames, variableFileList);

					// ==== 設置XML到HNetFile中
					HNetFile resultRSFile = new HNetFile(true);

					int returnCode = stub.updateGlobalRelevantData(loginName.toString(), userName.toString(),
							serverID, processID, variableFileList.size(),
							variableRSFile, variableFileList, resultRSFile);
					logger.debug(new StringBuffer().append("updateGlobalRelevantData() returnCode=").append(returnCode).toString());

					HWUtil.deleteOneHNetFile(variableRSFile);
					// ==== 判斷執行結果
					if (returnCode != 0 ) {
						throw new HWException(returnCode);
					}
					else {
                        // The whole result file is read into memory, and the caller gets it as a
                        // byte stream.
                        byte[] resultRSXML = HWUtil.getXMLBytesFromHNetFile(resultRSFile);
						ByteArrayInputStream bais = new ByteArrayInputStream(resultRSXML);
						// ==== 回傳資料
						return bais;
					}
				}
			}
			else {
				return null;
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	} // updateGlobalRelevantData()

	/**
	 * 更新服務執行環境資訊
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param variableRSXML INPUT byte[] 變數資訊 由XMLResultSet 所組合，有ARRAYSIZE 變數
	 * @param variableFileNames INPUT String[] 欲被更新的變數檔案名稱 含路徑名稱
	 * @throws HWException
	 */
    public void updateRelevantData(String sessionInfoXML,
			byte[] variableRSXML, String[] variableFileNames)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] updateRelevantData");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("updateRelevantData() variableXML=")
					.append(HWUtil.getStringFromBytes(variableRSXML))
					.append(", variableFileNames=")
					.append(HWUtil.getPrintArray(variableFileNames)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML, loginName, userName, password, serverHost, serverPort)) {
				// ==== 創建STUB
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
				stub.setConnectionSource(
						new TcpConnectionSource(serverHost.toString(),
								HWUtil.getIntFromString(serverPort.toString())));

				XMLResultSet tmpXRS = new XMLResultSetImpl();
				tmpXRS.parse(new ByteArrayInputStream(variableRSXML));
				tmpXRS.setFilter(14);
				String serverID = null;
				int processID = 0;
				// The row count comes from a separate parse of the same bytes with filter 14. The
				// SERVERID and PROCESSID reads below use row 0 of tmpXRS.
				int rowCount = HWUtil.getXRSRowCount(variableRSXML, 14);
				if (rowCount <= 0) {
					return;
				}
				else {
					// ==== 設置XML到HNetFile中
					HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableRSXML);
					serverID = tmpXRS.getFieldValueAt(0, "SERVERID");
					// An unreadable PROCESSID throws here and ends as 19851.
					processID = HWUtil.getIntFromString(tmpXRS.getFieldValueAt(0, "PROCESSID"));

					HNetFileArrayList variableFileCntList = new HNetFileArrayList(stub, "variableFileCnt");
					HWUtil.getFilePaths(variableFileNames, variableFileCntList);

					HNetMarshalArrayList updateResultList = new HNetMarshalArrayList(
						new DefaultHNetMarshalFactory(IntHolder.class));

					// 回傳特定錯誤碼時等待後重試
					int returnCode = 0;
					// Number of extra attempts allowed after the first call.
					int retryCnt = getRetryErrorCount();
					// Makes at most retryCnt + 1 calls and retries only while the server returns
					// 1001 or 6003. Any other code ends the loop. If the retries run out, the last
					// 1001 or 6003 is thrown below. For example, with retryCnt 2 there are up to 3
					// calls and up to 15 seconds of sleeping. If retryCnt is negative, no call is
					// made, returnCode stays 0 and the method returns normally.
					for (int i = 0; i <= retryCnt; i++) {
						returnCode = stub.updateRelevantData(loginName.toString(), userName.toString(),
								serverID, processID, variableFileCntList.size(),
								variableRSFile, variableFileCntList, updateResultList);
						logger.debug(new StringBuffer().append("updateRelevantData() returnCode=").append(returnCode).toString());
						if (returnCode != 1001 && returnCode != 6003) {
							break;
						}
						// The 5 second wait also follows the final attempt. An interrupt during
						// the sleep raises InterruptedException, which the generic catch below
						// turns into 19851.
						Thread.sleep(5000L);
					}
					// ==== 刪除HNetFile記憶體內容
					HWUtil.deleteOneHNetFile(variableRSFile);

					if (returnCode != 0 ) {
						throw new HWException(returnCode);
					}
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
	} // updateRelevantData()

	/**
	 * 更新SWSS(PROCESSCOMMENT)之節點註解
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param commentRSXML INPUT byte[] 節點註解XMLRecordset
	 * @throws HWException
	 */
	public void updateComment(String sessionInfoXML, byte[] commentRSXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateComment");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("updateComment() commentXML=")
					.append(HWUtil.getStringFromBytes(commentRSXML)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML, loginName, userName, password, serverHost, serverPort)) {
				// The full comment XML is wrapped before parsing, and every row is sent whatever
				// its flag.
				HNetFile commentRSFile = HWUtil.setBytesToHNetFile(commentRSXML);

				XMLResultSet tmpXRS = new XMLResultSetImpl();
				tmpXRS.parse(new ByteArrayInputStream(commentRSXML));
				// Row count and dirty flags below apply only to rows that pass filter 15.
				tmpXRS.setFilter(15);
				String serverID = null;
				int processID = 0;
				int workItemSeq = 0;
				boolean isUpdatable = false;
				int recordCount = tmpXRS.getRowCount();

				// Zero rows returns normally without any server call.
				if (recordCount > 0) {
					int loc = 0;
					// 找出第一筆新增、修改或刪除的資料
					for (int i = 0; i < recordCount; i++) {
						char flag = tmpXRS.getRowDirty(i);
						if (flag == 'A'
								|| flag == 'M'
								|| flag == 'D') {
							loc = i;
							isUpdatable = true;
							break;
						}
					}
					if (!isUpdatable) {
						logger.error("isUpdatable is false!");
						throw new HWException(19854);
					}
					// ==== 創建STUB
					HWServiceStub stub = createHWServiceStub();
					TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
					stub.setConnectionSource(
							new TcpConnectionSource(
									serverHost.toString(),
									HWUtil.getIntFromString(serverPort.toString())));

					serverID = tmpXRS.getFieldValueAt(loc, "SERVERID");
					processID = HWUtil.getIntFromString(tmpXRS.getFieldValueAt(loc, "PROCESSID"));
					workItemSeq = HWUtil.getIntFromString(tmpXRS.getFieldValueAt(loc, "WORKITEMSEQUENCE"));

					int returnCode = stub.modifyComment(loginName.toString(), userName.toString(),
							serverID, processID, workItemSeq, commentRSFile);
					logger.debug(new StringBuffer().append("updateComment() returnCode=").append(returnCode).toString());

					// Released before the return code check, so it is freed on server errors as
					// well.
					HWUtil.deleteOneHNetFile(commentRSFile);
					// ==== 若執行結果不是正常則回傳異常碼
					if (returnCode != 0) {
						throw new HWException(returnCode);
					}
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
	} // updateComment()

}
