package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.ByteArrayHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hnet.transport.HNetTransport;
import com.hs.frmwk.hnet.transport.TransportContext;
import com.hs.frmwk.hrmi.BfStubBase;
import com.hs.frmwk.server.ServerConstants;

import java.net.ProtocolException;

/*
 * Client stub for HWService: each call builds a transport, sends its parameters
 * and reads back the results the server returns for the received ack value.
 */
public class HWServiceStub extends BfStubBase implements HWService {

	/**
	 * Logs in and, on ack 0, 3108 or 3112, copies the received user and system INI files out of
	 * temporary HNetFiles once the transport is released. The ack value the server returned is the
	 * result.
	 */
	public int logIn(String serverIP, int serverPort, String loginID, String password, int mode, int recordSetType,
			String recordSetInfo, StringHolder sessionKey, StringHolder userID, HNetFile userRSFile) {
		int ack = 0;

		// Both INI files are temporary receive targets. They are deleted after their contents are
		// copied below, so callers never see them.
		HNetFile userINIFile = new HNetFile(true);
		HNetFile systemINIFile = new HNetFile(true);

		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			// A "commandId" attribute in the TransportContext overrides the default id. Any
			// exception while reading or casting it is swallowed, so a missing or non-Integer
			// attribute falls back to the default.
			Integer commandId = null;
			try {
				commandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
			}
			if (null != commandId) {
				transport.setCommandId(commandId);
			} else {
				transport.setCommandId(10100);
			}

			transport.add("serverIP", new StringHolder(serverIP, true));
			transport.add("serverPort", new IntHolder(serverPort));
			transport.add("loginID", new StringHolder(loginID, true));
			transport.add("password", new StringHolder(password, true));
			transport.add("mode", new IntHolder(mode));
			transport.add("recordSetType", new IntHolder(recordSetType));
			transport.add("recordSetInfo", new StringHolder(recordSetInfo, true));

			transport.sendAll(true);

			// Results are read only over TCP. Otherwise no ack is received here, and the method
			// returns whatever getReceivedAckValue already holds.
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				// The sent parameters are cleared so that receiveAll fills only the holders
				// registered below. The set of holders has to match what the server sends for the
				// received ack.
				transport.clearParams();

				// sessionKey is expected only on ack 0 or 3104. userID and the files are expected
				// on 0, 3108 or 3112, so on 3104 only the session key is read.
				if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3104)
					transport.add("sessionKey", sessionKey);

				if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112)
					transport.add("userID", userID);

				// Besides the ack test, userINI is read only when isReceiveFile accepts the
				// received protocol bytes with argument 2.
				if ((getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112)
						&& HWUtil.isReceiveFile(getReceivedProtocolBytes(), 2))// 에러가 아닐경우에만 파일을 받는다.
					transport.add("userINI", userINIFile);

				if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112)
					transport.add("systemINI", systemINIFile);

				if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112)
					transport.add("userRSFile", userRSFile);

				transport.receiveAll();
				transport.getParamList();
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			releaseTransport();
		}

		// This uses the same ack test that registered the INI holders, so the copy runs only when
		// they were part of the receive. It comes after releaseTransport and relies on userID
		// having been filled by receiveAll.
		if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112) {
			String userINIPath = HWUtil.getFilePath(userINIFile);
			String systemINIPath = HWUtil.getFilePath(systemINIFile);

			// The temporary file is copied first and deleted afterwards. Swapping the two would
			// copy a file that no longer exists.
			HWUtil.NSCopyFile(5070, userID.getValue(), userINIPath);
			HWUtil.deleteOneHNetFile(userINIFile);

			HWUtil.NSCopyFile(5072, userID.getValue(), systemINIPath);
			HWUtil.deleteOneHNetFile(systemINIFile);
		}

		return getReceivedAckValue();
	}

	/**
	 * Creates a process instance. Optional RS files and file lists are sent only when present.
	 * procID is read back on ack 0, and witemRSFile is read back only when execute was requested.
	 */
	public int createInstance(String sessionKey, String userID, boolean executableForAll, boolean queryMode,
			String serverID, String defServerID, int procDefID, String procName, int urgent, int passwdFlag,
			String parentServerID, int parentProcID, int parentActSeq, int parentActType, int instanceFolderID,
			int archiveFolderID, String creatorID, String description, String altKey, int startActSeq,
			boolean startFlag, boolean execute, HNetFile attachRSFile, int attachFileCnt,
			HNetMarshalArrayList attachFileIDs, HNetFileArrayList attachFileNames, HNetFile relevantDataRSFile,
			int appDataFileCnt, HNetFileArrayList appDataFileNames, int recordSetType, String recordSetInfo,
			IntHolder procID, HNetFile witemRSFile) {
		int ack = 0;
		// This ties the marshaled item count of attachFileIDs to the "attachFileCount" parameter
		// added below.
		attachFileIDs.setItemCountValueKey("attachFileCount");

		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer commandId = null;
			try {
				commandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
			}
			if (null != commandId) {
				transport.setCommandId(commandId);
			} else {
				transport.setCommandId(96100);
			}

			transport.add("sessionKey", new StringHolder(sessionKey, true));
			transport.add("userID", new StringHolder(userID, true));
			transport.add("serverID", new StringHolder(serverID, true));
			transport.add("defServerID", new StringHolder(defServerID, true));
			transport.add("procDefID", new IntHolder(procDefID));
			transport.add("procName", new StringHolder(procName, true));
			transport.add("urgent", new IntHolder(urgent));
			transport.add("passwdFlag", new IntHolder(passwdFlag));
			transport.add("parentServerID", new StringHolder(parentServerID, true));
			transport.add("parentProcID", new IntHolder(parentProcID));
			transport.add("parentActSeq", new IntHolder(parentActSeq));
			transport.add("parentActType", new IntHolder(parentActType));
			transport.add("instFolderID", new IntHolder(instanceFolderID));
			transport.add("archiveFolderID", new IntHolder(archiveFolderID));
			transport.add("creatorID", new StringHolder(creatorID, true));
			transport.add("description", new StringHolder(description, true));
			transport.add("altKey", new StringHolder(altKey, true));
			transport.add("startActSeq", new IntHolder(startActSeq));
			transport.add("startFlag", new BooleanHolder(startFlag, 4));
			transport.add("execute", new BooleanHolder(execute, 4));
			// Each fileIndicator is 1 exactly when the matching RS file is appended further down.
			// The indicator and the append must use the same isFile test.
			transport.add("fileIndicator_attachRSFile", new IntHolder(attachRSFile.isFile() ? 1 : 0));
			transport.add("attachFileCount", new IntHolder(attachFileCnt));
			transport.add("attachFileIDs", attachFileIDs);
			transport.add("fileIndicator_relevantDataRSFile", new IntHolder(relevantDataRSFile.isFile() ? 1 : 0));
			transport.add("appDataFileCnt", new IntHolder(appDataFileCnt));
			transport.add("recordSetType", new IntHolder(recordSetType));
			transport.add("recordSetInfo", new StringHolder(recordSetInfo, true));

			if (attachRSFile.isFile()) {
				transport.add("attachRSFile", attachRSFile);
			}
			// A list is sent only if at least one of its files exists. Files that do not exist are
			// pruned first, and the item count is marshaled with the list so the receiver knows
			// how many follow. For example, 3 names with 2 existing files are sent as a list of 2.
			if (attachFileNames.getExistingFileCount() > 0) {
				attachFileNames.removeNonExistingFiles();
				attachFileNames.setItemCountMarshaled(true);
				transport.add("attachFileNames", attachFileNames);
			}
			if (relevantDataRSFile.isFile()) {
				transport.add("relevantDataRSFile", relevantDataRSFile);
			}
			if (appDataFileNames.getExistingFileCount() > 0) {
				appDataFileNames.removeNonExistingFiles();
				appDataFileNames.setItemCountMarshaled(true);
				transport.add("appDataFileNames", appDataFileNames);
			}

			transport.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				transport.clearParams();

				if (getReceivedAckValue() == 0)
					transport.add("procID", procID);

				// witemRSFile is registered only when execute was true, so a non-executing create
				// never reads a work item file.
				if (getReceivedAckValue() == 0 && execute)
					transport.add("witemRSFile", witemRSFile);

				transport.receiveAll();
				transport.getParamList();
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			releaseTransport();
		}

		return getReceivedAckValue();
	}

	/**
	 * Web-service login. sessionKey and userID are read back only on ack 0 or 3103, and no files
	 * are exchanged.
	 */
	public int loginByWebService(String addr, int port, String id, String pwd, StringHolder sessionKey,
			StringHolder userID) {
		int ack = 0;

		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer commandId = null;
			try {
				commandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
			}
			if (null != commandId) {
				transport.setCommandId(commandId);
			} else {
				transport.setCommandId(10114);
			}

			transport.add("serverIP", new StringHolder(addr, true));
			transport.add("serverPort", new IntHolder(port));
			transport.add("loginID", new StringHolder(id, true));
			transport.add("password", new StringHolder(pwd, true));

			transport.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				transport.clearParams();

				if (getReceivedAckValue() == 0
						|| getReceivedAckValue() == 3103)
					transport.add("sessionKey", sessionKey);

				if (getReceivedAckValue() == 0
						|| getReceivedAckValue() == 3103)
					transport.add("userID", userID);

				transport.receiveAll();
				transport.getParamList();
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			releaseTransport();
		}

		return getReceivedAckValue();
	}

	/**
	 * SSO login. It sends browserIP, SSOCategory and publicKey instead of credentials. The ack
	 * handling and the INI copy follow logIn: sessionKey on 0 or 3104, user data and files on 0,
	 * 3108 or 3112.
	 */
	public int loginSSO(String serverIP, int serverPort, String browserIP, String ssoCategory, 
        String publicKey, int mode, int recordSetType, String recordSetInfo, StringHolder sessionKey, 
        StringHolder userID, HNetFile userRSFile) {
        int ack = 0;

        HNetFile userINIFile = new HNetFile(true);
        HNetFile systemINIFile = new HNetFile(true);

        HNetTransport transport = null;
        try {
            transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
                throw new ProtocolException("Invalid transport");

            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId);
            } else {
                transport.setCommandId(10133);
            }

            transport.add("serverIP", new StringHolder(serverIP, true));
            transport.add("serverPort", new IntHolder(serverPort));
            transport.add("browserIP", new StringHolder(browserIP, true));
            transport.add("SSOCategory", new StringHolder(ssoCategory, true));
            transport.add("publicKey", new StringHolder(publicKey, true));
            transport.add("mode", new IntHolder(mode));
            transport.add("recordSetInfo", new StringHolder(recordSetInfo, true));

            transport.sendAll(true);

            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                transport.clearParams();

                if (getReceivedAckValue() == 0
                        || getReceivedAckValue() == 3104)
                    transport.add("sessionKey", sessionKey);

                if (getReceivedAckValue() == 0
                        || getReceivedAckValue() == 3108
                        || getReceivedAckValue() == 3112)
                    transport.add("userID", userID);

                if ((getReceivedAckValue() == 0
                        || getReceivedAckValue() == 3108
                        || getReceivedAckValue() == 3112)
                        && HWUtil.isReceiveFile(getReceivedProtocolBytes(), 2))// 에러가 아닐경우에만 파일을 받는다.
                    transport.add("userINI", userINIFile);

                // systemINI and userRSFile are not gated by isReceiveFile. Only userINI depends on
                // it.
                if ((getReceivedAckValue() == 0
                        || getReceivedAckValue() == 3108
                        || getReceivedAckValue() == 3112))
                    transport.add("systemINI", systemINIFile);

                if ((getReceivedAckValue() == 0
                        || getReceivedAckValue() == 3108
                        || getReceivedAckValue() == 3112))
                    transport.add("userRSFile", userRSFile);

                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        if ((getReceivedAckValue() == 0
                || getReceivedAckValue() == 3108
                || getReceivedAckValue() == 3112)) {
            String userINIPath = HWUtil.getFilePath(userINIFile);
            String systemINIPath = HWUtil.getFilePath(systemINIFile);

            HWUtil.NSCopyFile(5070, userID.getValue(), userINIPath);
            HWUtil.deleteOneHNetFile(userINIFile);

            HWUtil.NSCopyFile(5072, userID.getValue(), systemINIPath);
            HWUtil.deleteOneHNetFile(systemINIFile);
        }
        return getReceivedAckValue();
    }

	/**
	 * Web login with browserIP. It follows logIn but receives only the user INI file, so only that
	 * file is copied and deleted afterwards.
	 */
	public int loginWeb(String serverIP, int serverPort, String browserIP, String loginUserID, String password, int mode, int recordSetType, String recordSetInfo, StringHolder sessionKey,
			StringHolder userID, HNetFile userRSFile) {
		int ack = 0;

		HNetFile userINIFile = new HNetFile(true);

		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer commandId = null;
			try {
				commandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
			}
			if (null != commandId) {
				transport.setCommandId(commandId);
			} else {
				transport.setCommandId(10131);
			}

			transport.add("serverIP", new StringHolder(serverIP, true));
			transport.add("serverPort", new IntHolder(serverPort));
			transport.add("browserIP", new StringHolder(browserIP, true));
			transport.add("loginID", new StringHolder(loginUserID, true));
			transport.add("password", new StringHolder(password, true));
			transport.add("mode", new IntHolder(mode));
			transport.add("recordSetType", new IntHolder(recordSetType));
			transport.add("recordSetInfo", new StringHolder(recordSetInfo, true));

			transport.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				transport.clearParams();

				if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3104)
					transport.add("sessionKey", sessionKey);

				if (getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112)
					transport.add("userID", userID);

				if ((getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112)
						&& HWUtil.isReceiveFile(getReceivedProtocolBytes(), 2))// 에러가 아닐경우에만 파일을 받는다.
					transport.add("userINI", userINIFile);

				if ((getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112))
					transport.add("userRSFile", userRSFile);

				transport.receiveAll();
				transport.getParamList();
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			releaseTransport();
		}

		// This uses the same ack test that registered userINI, so the copy runs only when that
		// holder was part of the receive.
		if ((getReceivedAckValue() == 0 || getReceivedAckValue() == 3108 || getReceivedAckValue() == 3112)) {
			String userINIPath = HWUtil.getFilePath(userINIFile);

			HWUtil.NSCopyFile(5070, userID.getValue(), userINIPath);
			HWUtil.deleteOneHNetFile(userINIFile);
		}

		return getReceivedAckValue();
	}

	/**
	 * Runs the server SQL identified by sqlID. recordsAffected and the result RS file are filled
	 * only on ack 0, and other acks leave both untouched.
	 */
	public int svrSqlProcess(String sessionKey, String userID, String serverID, int sqlID, String userParams, String columnInfo, int recordSetType, String recordSetInfo, boolean isArchive,
			IntHolder recordsAffected, HNetFile userRSFile) {
		int ack = 0;
		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer commandId = null;
			try {
				commandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
			}
			if (null != commandId) {
				transport.setCommandId(commandId);
			} else {
				transport.setCommandId(60752);
			}

			transport.add("sessionKey", new StringHolder(sessionKey, true));
			transport.add("userID", new StringHolder(userID, true));
			transport.add("serverID", new StringHolder(serverID, true));
			transport.add("sqlID", new IntHolder(sqlID));
			transport.add("userParams", new StringHolder(userParams, true));
			transport.add("columnInfo", new StringHolder(columnInfo, true));
			transport.add("recordSetType", new IntHolder(recordSetType));
			transport.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			transport.add("isArchive", new BooleanHolder(isArchive, 4));
			transport.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				transport.clearParams();

				if (getReceivedAckValue() == 0)
					transport.add("recordsAffected", recordsAffected);

				if (getReceivedAckValue() == 0)
					transport.add("userRSFile", userRSFile);

				transport.receiveAll();
				transport.getParamList();
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Like svrSqlProcess, but the query is selected by filterKind and the filterXML bytes. Results
	 * are read only on ack 0.
	 */
	public int svrSqlProcessByFilter(String sessionKey, String userID, int filterKind, byte[] filterXML, int recordSetType, String recordSetInfo, IntHolder recordsAffected, HNetFile userRSFile) {
		int ack = 0;

		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer commandId = null;
			try {
				commandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
			}
			if (null != commandId) {
				transport.setCommandId(commandId);
			} else {
				transport.setCommandId(60754);
			}

			transport.add("sessionKey", new StringHolder(sessionKey, true));
			transport.add("userID", new StringHolder(userID, true));
			transport.add("filterKind", new IntHolder(filterKind));
			transport.add("filterXML", new ByteArrayHolder(filterXML,true));
			transport.add("recordSetType", new IntHolder(recordSetType));
			transport.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			transport.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				transport.clearParams();

				if (getReceivedAckValue() == 0)
					transport.add("recordsAffected", recordsAffected);

				if (getReceivedAckValue() == 0)
					transport.add("userRSFile", userRSFile);

				transport.receiveAll();
				transport.getParamList();
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Fetches one page of an existing paginated result identified by fileHandle. All four outputs
	 * are filled only on ack 0.
	 */
	public int svrSqlProcessGetPagination(String sessionKey, String userID, String fileHandle, int requestPageNo, int timeout, IntHolder currentPageCnt, IntHolder totalPageCnt,
			IntHolder currentPageRecordCnt, HNetFile userRSFile) {

		int ack = 0;
		// The "archive" flag sent with a page request is always false here.
		boolean isArchive = false;

		HNetTransport transport = null;

		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer commandId = null;
			try {
				commandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
			}
			if (null != commandId) {
				transport.setCommandId(commandId);
			} else {
				transport.setCommandId(60714);
			}

			transport.add("sessionKey", new StringHolder(sessionKey, true));
			transport.add("userID", new StringHolder(userID, true));
			transport.add("fileHandle", new StringHolder(fileHandle, true));
			transport.add("requestPageNo", new IntHolder(requestPageNo));
			transport.add("timeOut", new IntHolder(timeout));
			transport.add("archive", new BooleanHolder(isArchive, 4));

			transport.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				transport.clearParams();

				if (getReceivedAckValue() == 0)
					transport.add("currentPageCnt", currentPageCnt);

				if (getReceivedAckValue() == 0)
					transport.add("totalPageCnt", totalPageCnt);

				if (getReceivedAckValue() == 0)
					transport.add("currentPageRecordCnt", currentPageRecordCnt);

				if (getReceivedAckValue() == 0)
					transport.add("userRSFile", userRSFile);

				transport.receiveAll();
				transport.getParamList();
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			releaseTransport();
		}

		return getReceivedAckValue();
	}
	/**
	 * Sets up a filtered pagination. With forTotalCount true, only the filter is sent and only
	 * totalRecordCount comes back. With false, page settings are sent and the handle, page counts
	 * and first page come back.
	 */
	public int svrSqlProcessSetPaginationByFilter(String sessionKey, String userID, boolean forTotalCount, int filterKind, byte[] filterXML, int pageSize, int timeout, int recordSetType,
			String recordSetInfo, StringHolder fileHandle, IntHolder currentPageCnt, IntHolder totalPageCnt, IntHolder currentPageRecordCnt, HNetFile userRSFile,
			IntHolder totalRecordCount) {

		int ack = 0;

		HNetTransport transport = null;

		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer commandId = null;
			try {
				commandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {
			}
			if (null != commandId) {
				transport.setCommandId(commandId);
			} else {
				transport.setCommandId(60712);
			}

			transport.add("sessionKey", new StringHolder(sessionKey, true));
			transport.add("userID", new StringHolder(userID, true));
			transport.add("forTotalCount", new BooleanHolder(forTotalCount, 4));
			transport.add("filterKind", new IntHolder(filterKind));
			transport.add("filterXML", new ByteArrayHolder(filterXML,true));

			// Page settings are omitted when only a total count is requested. The receive side
			// below must use the same forTotalCount split, or receiveAll will read the wrong
			// fields.
			if(false == forTotalCount)
				transport.add("pageSize", new IntHolder(pageSize));

			if(false == forTotalCount)
				transport.add("timeout", new IntHolder(timeout));

			if(false == forTotalCount)
				transport.add("recordSetType", new IntHolder(recordSetType));

			if(false == forTotalCount)
				transport.add("recordSetInfo", new StringHolder(recordSetInfo, true));

			transport.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				transport.clearParams();

				// fileHandle is the value to pass later to svrSqlProcessGetPagination.
				if (false == forTotalCount && getReceivedAckValue() == 0)
					transport.add("fileHandle", fileHandle);

				if (false == forTotalCount && getReceivedAckValue() == 0)
					transport.add("currentPageCnt", currentPageCnt);

				if (false == forTotalCount && getReceivedAckValue() == 0)
					transport.add("totalPageCnt", totalPageCnt);

				if (false == forTotalCount && getReceivedAckValue() == 0)
					transport.add("currentPageRecordCnt", currentPageRecordCnt);

				if (false == forTotalCount && getReceivedAckValue() == 0)
					transport.add("userRSFile", userRSFile);

				// totalRecordCount is the only output in count mode. Every other holder keeps its
				// prior value.
				if (true == forTotalCount && getReceivedAckValue() == 0)
					transport.add("totalRecordCount", totalRecordCount);

				transport.receiveAll();
				transport.getParamList();
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			releaseTransport();
		}

		return getReceivedAckValue();
	}
}
