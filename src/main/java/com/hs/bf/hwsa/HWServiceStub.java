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
import com.hs.frmwk.hnet.ByteHolder;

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

	/**
	 * Client stub for HWService. Every call follows one pattern: open a transport, reject it unless
	 * isValidTransport accepts it against ServerConstants.VALID_SERVER_MARKS, pick a command id, add
	 * named request params, send, and read the ack only over TCP. The result is always
	 * getReceivedAckValue() from the base class, never a local variable.
	 */
	/**
	 * Starts a process instance. The request carries file indicators and counts alongside the
	 * optional files, so the receiver learns from the indicator whether a file follows.
	 */
	public int createInstanceAsync(String sessionKey, String lastLoginUserID, boolean intoGlobalEntity, boolean isSubProc, String serverID, String defaultServerID, int processDefID, String processName, int processPriority, int processPwd, String parentServerID, int parentProcessID, int parentActivitySeq, int parentActivityType, int folderID, int archiveFolderID, String creatorID, String description, String externalNumber, int startActivitySeq, HNetFile relevantFilesFile, int attachFileCount, HNetMarshalArrayList attachmentIDList, HNetFileArrayList attachmentFiles, HNetFile appDataFile, int appDataFileCount, HNetFileArrayList appDataItemFiles) {
		int ackValue = 0;
		// Ties the ID list's item count to the "attachFileCount" param added below. Renaming that
		// param without changing this key breaks the link.
		attachmentIDList.setItemCountValueKey("attachFileCount");
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			// a command id from the transport context overrides the default one
			Integer commandId = null;
			// Any failure reading the context attribute is swallowed and the default id is used.
			// This includes a non-Integer value, whose cast fails inside this try.
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(96101);
			}

			hNetTransport.add("sessionKey", new StringHolder(sessionKey, true));
			hNetTransport.add("userID", new StringHolder(lastLoginUserID, true));
			hNetTransport.add("serverID", new StringHolder(serverID, true));
			hNetTransport.add("defServerID", new StringHolder(defaultServerID, true));
			hNetTransport.add("procDefID", new IntHolder(processDefID));
			hNetTransport.add("procName", new StringHolder(processName, true));
			hNetTransport.add("urgent", new IntHolder(processPriority));
			hNetTransport.add("passwdFlag", new IntHolder(processPwd));
			hNetTransport.add("parentServerID", new StringHolder(parentServerID, true));
			hNetTransport.add("parentProcID", new IntHolder(parentProcessID));
			hNetTransport.add("parentActSeq", new IntHolder(parentActivitySeq));
			hNetTransport.add("parentActType", new IntHolder(parentActivityType));
			hNetTransport.add("instFolderID", new IntHolder(folderID));
			hNetTransport.add("archiveFolderID", new IntHolder(archiveFolderID));
			hNetTransport.add("creatorID", new StringHolder(creatorID, true));
			hNetTransport.add("description", new StringHolder(description, true));
			hNetTransport.add("altKey", new StringHolder(externalNumber, true));
			hNetTransport.add("startActSeq", new IntHolder(startActivitySeq));
			// The indicator must agree with the isFile() check that decides whether "attachRSFile"
			// is added. For example, a missing file sends 0 and no file, while an existing one
			// sends 1 plus the file.
			hNetTransport.add("fileIndicator_attachRSFile", new IntHolder(relevantFilesFile.isFile() ? 1 : 0));
			hNetTransport.add("attachFileCount", new IntHolder(attachFileCount));
			hNetTransport.add("attachFileIDs", attachmentIDList);

			hNetTransport.add("fileIndicator_relevantDataRSFile", new IntHolder(appDataFile.isFile() ? 1 : 0));
			hNetTransport.add("appDataFileCnt", new IntHolder(appDataFileCount));
			if(relevantFilesFile.isFile()) {
				hNetTransport.add("attachRSFile", relevantFilesFile);
			}
			// The list is sent only when at least one of its files exists. Entries for missing
			// files are dropped first, so the marshaled item count matches the files actually
			// sent. When none exist, "attachFileNames" is omitted entirely, while
			// "attachFileCount" is still sent as the caller passed it.
			if(attachmentFiles.getExistingFileCount() > 0) {
				attachmentFiles.removeNonExistingFiles();
				attachmentFiles.setItemCountMarshaled(true);
				hNetTransport.add("attachFileNames", attachmentFiles);
			}
			if(appDataFile.isFile()) {
				hNetTransport.add("relevantDataRSFile", appDataFile);
			}
			// Same rule as the attachment list: only existing files are sent, with their count,
			// and the param is left out when there are none.
			if(appDataItemFiles.getExistingFileCount() > 0) {
				appDataItemFiles.removeNonExistingFiles();
				appDataItemFiles.setItemCountMarshaled(true);
				hNetTransport.add("appDataFileNames", appDataItemFiles);
			}

			// The ack is read only over TCP. On other connection sources the return value is
			// whatever the base class holds, and no reply params are read.
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();
			}
		} catch(Exception ex) {
			// Every failure, including the invalid-transport ProtocolException, goes to
			// handleException rather than propagating. The transport is released on every path.
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}

	/**
	 * Asks the server to check a process definition. The errorItemsFile is sent only if it exists,
	 * and its indicator reports 1 or 0 to match.
	 */
	public int checkConsistencyOfProcDef(String sessionKey, String lastLoginUserID, String defaultServerID, HNetFile errorItemsFile) {
		int ackValue = 0;
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			Integer commandId = null;
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(96150);
			}

			hNetTransport.add("sessionKey", new StringHolder(sessionKey, true));
			hNetTransport.add("userID", new StringHolder(lastLoginUserID, true));
			hNetTransport.add("serverID", new StringHolder(defaultServerID, true));
			hNetTransport.add("fileIndicator_listFile", new IntHolder(errorItemsFile.isFile() ? 1 : 0));
			if(errorItemsFile.isFile()) {
				hNetTransport.add("listFile", errorItemsFile);
			}
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();
			}
		} catch(Exception ex) {
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}

	/**
	 * Queries whether a feature is enabled. The answer arrives in useHolder, which is filled only
	 * over TCP and only on a zero ack.
	 */
	public int isFeatureEnabled(String userID, String featureType, BooleanHolder useHolder) {
		int ackValue = 0;
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			Integer commandId = null;
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(55370);
			}

			hNetTransport.add("userID", new StringHolder(userID, true));
			hNetTransport.add("featureType", new StringHolder(featureType, true));
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();

				// Reply params are cleared and re-registered by name before receiveAll. A holder
				// registered here is what receiveAll fills, so on a non-zero ack nothing is read
				// into useHolder and it keeps its prior value.
				this.receiveHeaders();
				hNetTransport.clearParams();
				if(this.getReceivedAckValue() == 0) {
					hNetTransport.add("use", useHolder);
				}
				hNetTransport.receiveAll();
				hNetTransport.getParamList();
			}
		} catch(Exception ex) {
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}

	/**
	 * Queries whether an object is published. publishedHolder is filled under the same TCP and
	 * zero-ack conditions as isFeatureEnabled.
	 */
	public int isObjectPublished(int objectType, int objectID, String objectName, BooleanHolder publishedHolder) {
		int ackValue = 0;
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			Integer commandId = null;
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(55371);
			}

			hNetTransport.add("objectType", new IntHolder(objectType));
			hNetTransport.add("objectID", new IntHolder(objectID));
			hNetTransport.add("objectName", new StringHolder(objectName, true));
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();

				this.receiveHeaders();
				hNetTransport.clearParams();
				if(this.getReceivedAckValue() == 0) {
					hNetTransport.add("published", publishedHolder);
				}
				hNetTransport.receiveAll();
				hNetTransport.getParamList();
			}
		} catch(Exception ex) {
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}

	/**
	 * Uploads a user INI file. The file is attached only if it exists, and the indicator still
	 * goes out as 0 when it does not.
	 */
	public int uploadUserIniFile(String sessionKey, String lastLoginUserID, HNetFile inFile) {
		int ackValue = 0;
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			Integer commandId = null;
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(55281);
			}

			hNetTransport.add("sessionKey", new StringHolder(sessionKey, true));
			hNetTransport.add("userID", new StringHolder(lastLoginUserID, true));
			hNetTransport.add("fileIndicator_userINIFile", new IntHolder(inFile.isFile() ? 1 : 0));
			if(inFile.isFile()) {
				hNetTransport.add("userINIFile", inFile);
			}
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();
			}
		} catch(Exception ex) {
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}

	/**
	 * Fetches auth info for several folders. The reply is written into multipleUserAuthListFile on
	 * a zero ack over TCP.
	 */
	public int getMultipleUserAuthInFolder(String sessionKey, String lastLoginUserID, String defaultServerID, HNetMarshalArrayList folderIDList, HNetFile multipleUserAuthListFile) {
		int ackValue = 0;
		// Set before the list is added so the folder IDs are marshaled with their byte size. This
		// also changes the caller's list object.
		folderIDList.setWithByteSize(true);
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			Integer commandId = null;
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(55228);
			}

			hNetTransport.add("sessionKey", new StringHolder(sessionKey, true));
			hNetTransport.add("userID", new StringHolder(lastLoginUserID, true));
			hNetTransport.add("serverID", new StringHolder(defaultServerID, true));
			hNetTransport.add("folderIDs", folderIDList);
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();

				this.receiveHeaders();
				hNetTransport.clearParams();
				if(this.getReceivedAckValue() == 0) {
					hNetTransport.add("authXmlFile", multipleUserAuthListFile);
				}
				hNetTransport.receiveAll();
				hNetTransport.getParamList();
			}
		} catch(Exception ex) {
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}

	/**
	 * Fetches surrogates into surrogatesFile under param "userRSFile". The file is filled only on
	 * a zero ack over TCP.
	 */
	public int getSurrogaters(String sessionKey, String lastLoginUserID, HNetFile surrogatesFile) {
		int ackValue = 0;
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			Integer commandId = null;
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(0xed4e);
			}

			hNetTransport.add("sessionKey", new StringHolder(sessionKey, true));
			hNetTransport.add("userID", new StringHolder(lastLoginUserID, true));
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();

				this.receiveHeaders();
				hNetTransport.clearParams();
				if(this.getReceivedAckValue() == 0) {
					hNetTransport.add("userRSFile", surrogatesFile);
				}
				hNetTransport.receiveAll();
				hNetTransport.getParamList();
			}
		} catch(Exception ex) {
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}

	/**
	 * Fetches work items matching filterXML. The result file is registered as "userRSFile" and
	 * filled only on a zero ack over TCP.
	 */
	public int getWorkitems(String sessionKey, String lastLoginUserID, byte[] xmlBuffer, int recordSetType, String recordSetInfo, HNetFile workItemsFile) {
		int ackValue = 0;
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			Integer commandId = null;
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(55402);
			}

			hNetTransport.add("sessionKey", new StringHolder(sessionKey, true));
			hNetTransport.add("userID", new StringHolder(lastLoginUserID, true));
			hNetTransport.add("filterXML", new ByteArrayHolder(xmlBuffer, true));
			hNetTransport.add("recordSetType", new IntHolder(recordSetType));
			hNetTransport.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();

				this.receiveHeaders();
				hNetTransport.clearParams();
				if(this.getReceivedAckValue() == 0) {
					hNetTransport.add("userRSFile", workItemsFile);
				}
				hNetTransport.receiveAll();
				hNetTransport.getParamList();
			}
		} catch(Exception ex) {
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}

	/**
	 * Paged work item query. forTotalCount switches both what is sent and what is read back.
	 */
	public int getWorkitemsSetPaginationByFilter(String sessionKey, String lastLoginUserID, boolean forTotalCount, byte[] xmlBuffer, int itemCountInPage, int waitTime, int recordSetType, String recordSetInfo, StringHolder queryHandleHolder, 
		IntHolder currentPageCountHolder, IntHolder totalPageCountHolder, IntHolder currentRecordCountHolder, HNetFile workItemsFile, IntHolder totalRecordCountHolder) {
		int ackValue = 0;
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			Integer commandId = null;
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(55605);
			}

			hNetTransport.add("sessionKey", new StringHolder(sessionKey, true));
			hNetTransport.add("userID", new StringHolder(lastLoginUserID, true));
			// forTotalCount is always sent, because the receiver needs it to know which of the
			// following params are present.
			hNetTransport.add("forTotalCount", new BooleanHolder(forTotalCount, 4));
			hNetTransport.add("filterXML", new ByteArrayHolder(xmlBuffer, true));
			// In count-only mode these four params are omitted. The request then holds just
			// sessionKey, userID, forTotalCount and filterXML.
			if (!forTotalCount) hNetTransport.add("itemCountInPage", new IntHolder(itemCountInPage));
			if (!forTotalCount) hNetTransport.add("waitTime", new IntHolder(waitTime));
			if (!forTotalCount) hNetTransport.add("recordSetType", new IntHolder(recordSetType));
			if (!forTotalCount) hNetTransport.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();

				this.receiveHeaders();
				hNetTransport.clearParams();
				// The registered holders mirror the request mode. A page request fills
				// queryHandle, the page and record counts, and the result file. A count-only
				// request fills only totalRecordCountHolder. On a non-zero ack no holder is
				// filled.
				if (!forTotalCount && this.getReceivedAckValue() == 0) {
					hNetTransport.add("queryHandle", queryHandleHolder);
				}
				if (!forTotalCount && this.getReceivedAckValue() == 0) {
					hNetTransport.add("currentPageCount", currentPageCountHolder);
				}
				if (!forTotalCount && this.getReceivedAckValue() == 0) {
					hNetTransport.add("totalPageCount", totalPageCountHolder);
				}
				if (!forTotalCount && this.getReceivedAckValue() == 0) {
					hNetTransport.add("currentRecordCount", currentRecordCountHolder);
				}
				if (!forTotalCount && this.getReceivedAckValue() == 0) {
					hNetTransport.add("userRSFile", workItemsFile);
				}
				if (forTotalCount && this.getReceivedAckValue() == 0) {
					hNetTransport.add("totalRecordCount", totalRecordCountHolder);
				}
				hNetTransport.receiveAll();
				hNetTransport.getParamList();
			}
		} catch(Exception ex) {
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}

	/**
	 * Reassigns a work item, identified by server, process, activity and thread sequence, to
	 * newUserID. Only the ack comes back.
	 */
	public int reassignWitem(String sessionKey, String lastLoginUserID, String serverID, int processID, int activitySeq, int threadSeq, String newUserID) {
		int ackValue = 0;
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			Integer commandId = null;
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(96163);
			}

			hNetTransport.add("sessionKey", new StringHolder(sessionKey, true));
			hNetTransport.add("userID", new StringHolder(lastLoginUserID, true));
			hNetTransport.add("workItemServeID", new StringHolder(serverID, true));
			hNetTransport.add("processID", new IntHolder(processID));
			hNetTransport.add("activitySequence", new IntHolder(activitySeq));
			hNetTransport.add("workitemSequence", new IntHolder(threadSeq));
			hNetTransport.add("newUserID", new StringHolder(newUserID, true));
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();
			}
		} catch(Exception ex) {
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}

	/**
	 * Checks out a work item. On a zero ack over TCP, checkOutUserIDHolder receives
	 * "checkOutUserID".
	 */
	public int checkOutWitem(String sessionKey, String lastLoginUserID, String serverID, int processID, int threadSeq, int userType, StringHolder checkOutUserIDHolder) {
		int ackValue = 0;
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			Integer commandId = null;
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(96191);
			}

			hNetTransport.add("sessionKey", new StringHolder(sessionKey, true));
			hNetTransport.add("userID", new StringHolder(lastLoginUserID, true));
			hNetTransport.add("workItemServeID", new StringHolder(serverID, true));
			hNetTransport.add("processID", new IntHolder(processID));
			hNetTransport.add("workitemSequence", new IntHolder(threadSeq));
			hNetTransport.add("userType", new IntHolder(userType));
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();

				this.receiveHeaders();
				hNetTransport.clearParams();
				if(this.getReceivedAckValue() == 0) {
					hNetTransport.add("checkOutUserID", checkOutUserIDHolder);
				}
				hNetTransport.receiveAll();
				hNetTransport.getParamList();
			}
		} catch(Exception ex) {
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}

	/**
	 * Reads who has a work item checked out, into checkOutUserInfoFile, on a zero ack over TCP.
	 */
	public int getWorkitemCheckOutUser(String sessionKey, String lastLoginUserID, String serverID, int processID, int threadSeq, int recordSetType, String recordSetInfo, HNetFile checkOutUserInfoFile) {
		int ackValue = 0;
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			Integer commandId = null;
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(96194);
			}

			hNetTransport.add("sessionKey", new StringHolder(sessionKey, true));
			hNetTransport.add("userID", new StringHolder(lastLoginUserID, true));
			hNetTransport.add("workItemServeID", new StringHolder(serverID, true));
			hNetTransport.add("processID", new IntHolder(processID));
			hNetTransport.add("workitemSequence", new IntHolder(threadSeq));
			hNetTransport.add("recordSetType", new IntHolder(recordSetType));
			hNetTransport.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();

				this.receiveHeaders();
				hNetTransport.clearParams();
				if(this.getReceivedAckValue() == 0) {
					hNetTransport.add("userRSFile", checkOutUserInfoFile);
				}
				hNetTransport.receiveAll();
				hNetTransport.getParamList();
			}
		} catch(Exception ex) {
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}

	/**
	 * Marks a work item as started. The request carries the same identifying fields as
	 * reassignWitem, minus the new user, and only the ack comes back.
	 */
	public int setStartWitem(String sessionKey, String lastLoginUserID, String serverID, int processID, int activitySeq, int threadSeq) {
		int ackValue = 0;
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			Integer commandId = null;
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(96164);
			}

			hNetTransport.add("sessionKey", new StringHolder(sessionKey, true));
			hNetTransport.add("userID", new StringHolder(lastLoginUserID, true));
			hNetTransport.add("workItemServeID", new StringHolder(serverID, true));
			hNetTransport.add("processID", new IntHolder(processID));
			hNetTransport.add("activitySequence", new IntHolder(activitySeq));
			hNetTransport.add("workitemSequence", new IntHolder(threadSeq));
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();
			}
		} catch(Exception ex) {
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}

	/**
	 * Checks out organisations for a department. rsFile is registered as "userRSFile" for the
	 * reply.
	 */
	public int checkOutOrgs(String sessionKey, String lastLoginUserID, String defaultServerID, int forceOption, String departmentID, int recordSetType, String recordSetInfo, HNetFile rsFile) {
		int ackValue = 0;
		HNetTransport hNetTransport = null;
		try {
			hNetTransport = this.createTransport();
			if(!this.isValidTransport(hNetTransport, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException("Invalid transport");
			}
			Integer commandId = null;
			try {
				commandId = (Integer)TransportContext.getAttribute("commandId");
			} catch(Exception ex) {
			}
			if(null != commandId) {
				hNetTransport.setCommandId(commandId);
			} else {
				hNetTransport.setCommandId(55170);
			}

			hNetTransport.add("sessionKey", new StringHolder(sessionKey, true));
			hNetTransport.add("userID", new StringHolder(lastLoginUserID, true));
			hNetTransport.add("serverID", new StringHolder(defaultServerID, true));
			hNetTransport.add("forceOption", new IntHolder(forceOption));
			hNetTransport.add("departmentID", new StringHolder(departmentID, true));
			hNetTransport.add("recordSetType", new IntHolder(recordSetType));
			hNetTransport.add("recordSetInfo", new StringHolder(recordSetInfo, true));
			hNetTransport.sendAll(true);

			if(this.getConnectionSource().isViaTcp()) {
				this.receiveAck();

				this.receiveHeaders();
				hNetTransport.clearParams();
				if(this.getReceivedAckValue() != 0) {
					hNetTransport.add("userRSFile", rsFile);
				}
				hNetTransport.receiveAll();
				hNetTransport.getParamList();
			}
		} catch(Exception ex) {
			this.handleException(ex);
		} finally {
			this.releaseTransport();
		}
		return this.getReceivedAckValue();
	}


	/**
	 * Client stub for HWService. Every method follows one sequence: create and check the transport,
	 * pick a command id, add the request parameters by key, send, then over TCP read the ack, headers
	 * and any response values, and always release the transport. Each method returns
	 * getReceivedAckValue(), and 0 is the only value for which response holders are filled.
	 */

	public int getServerTime(String sessionKey, String userId,
			StringHolder serverTime) {
		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer newcommandId = null;

			try {
				// An Integer "commandId" in the TransportContext overrides this method's default
				// id. A missing attribute, a non-Integer value or any lookup error is swallowed
				// here, so the default below is used.
				newcommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {

			}

			if (null != newcommandId) {
				transport.setCommandId(newcommandId);
			} else {
				transport.setCommandId(55300);
			}

			transport.add("sessionKey", new StringHolder(sessionKey, true));
			transport.add("userID", new StringHolder(userId, true));
			// The reply is read only when the connection is via TCP. Otherwise serverTime is left
			// exactly as the caller passed it.
			transport.sendAll(true);
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				// The request parameters are cleared so that only response slots are registered
				// before receiveAll. If this step is dropped, the sent parameters would also be
				// treated as expected replies.
				transport.clearParams();
				// The output slot is registered only for ack 0. For any other ack, receiveAll runs
				// with no slots and serverTime keeps its incoming value.
				if (getReceivedAckValue() == 0)
					transport.add("serverTime", serverTime);
				transport.receiveAll();
				transport.getParamList();
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			// This runs on every path, including failed validation and exceptions during send or
			// receive.
			releaseTransport();
		}

		return getReceivedAckValue();
	}
	
	public int checkPassword(String sessionKey, String userId, String encryptedPassword) {
        HNetTransport transport = null;
        try {
            transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer newcommandId = null;
            try {
                newcommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != newcommandId) {
                transport.setCommandId(newcommandId);
            } else {
                transport.setCommandId(10103);
            }
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userId, true));
            transport.add("encryptedPassword", new StringHolder(encryptedPassword, true));
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    
    public int downloadProcInstance(String sessionKey, String userId, String processServerId,
            int processId, boolean isArchive, int option, HNetFile xmlFile, HNetFile flowFile) {
        HNetTransport transport = null;
        // These settings are made before the transport exists, so they are in place when
        // receiveAll fills flowFile. xmlFile keeps its default settings.
        flowFile.setFiveBytesForLength(false);
        flowFile.setSkipSize(4);
        try {
            transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer newcommandId = null;
            try {
                newcommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != newcommandId) {
                transport.setCommandId(newcommandId);
            } else {
                transport.setCommandId(96111);
            }
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userId, true));
            transport.add("processServerID", new StringHolder(processServerId, true));
            transport.add("processID", new IntHolder(processId));
            transport.add("isArchive", new BooleanHolder(isArchive, 4));
            transport.add("option", new IntHolder(option));
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                transport.clearParams();
                if (getReceivedAckValue() == 0) {
                    transport.add("xmlFile", xmlFile);
                }
                if (getReceivedAckValue() == 0) {
                    transport.add("flowFile", flowFile);
                }
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        // This runs after the finally block, so both files are renamed even when an exception
        // occurred or the ack was non-zero.
        HWUtil.changeExtName(xmlFile, ".wdl");
        HWUtil.changeExtName(flowFile, ".wgf");
        return getReceivedAckValue();
    }
    
    public int downloadProcDef(String sessionKey, String userId, String processDefServerId,
            int origDefinitionId, int enviromentType, int version, int option, HNetFile xmlFile, HNetFile flowFile) {
        HNetTransport transport = null;
        // This is the same flowFile setup as downloadProcInstance. It must happen before
        // receiveAll.
        flowFile.setFiveBytesForLength(false);
        flowFile.setSkipSize(4);
        try {
            transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer newcommandId = null;
            try {
                newcommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != newcommandId) {
                transport.setCommandId(newcommandId);
            } else {
                transport.setCommandId(96145);
            }
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userId, true));
            transport.add("processDefServerID", new StringHolder(processDefServerId, true));
            transport.add("orignDefinitionID", new IntHolder(origDefinitionId));
            transport.add("enviromentType", new IntHolder(enviromentType));
            transport.add("version", new IntHolder(version));
	        transport.add("option", new IntHolder(option));
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                transport.clearParams();
                if (getReceivedAckValue() == 0) {
                    transport.add("xmlFile", xmlFile);
                }
                if (getReceivedAckValue() == 0) {
                    transport.add("flowFile", flowFile);
                }
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        // Both files are renamed on every path, whatever the ack was.
        HWUtil.changeExtName(xmlFile, ".wdl");
        HWUtil.changeExtName(flowFile, ".wgf");
        return getReceivedAckValue();
    }
    
    public int checkOutProcInstance(String sessionKey, String userId, String processServerId,
            int processId, int userType, StringHolder checkOutUserId) {
        HNetTransport transport = null;
        try {
            transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer newcommandId = null;
            try {
                newcommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != newcommandId) {
                transport.setCommandId(newcommandId);
            } else {
                transport.setCommandId(96192);
            }
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userId, true));
            transport.add("processServerID", new StringHolder(processServerId, true));
            transport.add("processID", new IntHolder(processId));
            transport.add("userType", new IntHolder(userType));
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                transport.clearParams();
                // Unlike the other methods, this slot is registered without checking the ack, so
                // checkOutUserId can be filled even when the ack is non-zero.
                transport.add("checkOutUserID", checkOutUserId);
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
    
	public int modifyProcInstance(String sessionKey, String userId, String processServerId,
            int processId, HNetFile totalFlowFile, HNetFile graphFile, HNetFile modifiedFlowFile, 
            String processIdListXml, String fileIdXml, int mDataFileCount, HNetFileArrayList mDataFiles,
            HNetFile errResultXmlFile) {
        HNetTransport transport = null;
        try {
            transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer newcommandId = null;
            try {
                newcommandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != newcommandId) {
                transport.setCommandId(newcommandId);
            } else {
                transport.setCommandId(96107);
            }
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userId, true));
            transport.add("processServerID", new StringHolder(processServerId, true));
            transport.add("processID", new IntHolder(processId));
            // Each indicator tells the server whether the matching file parameter follows. A flag
            // and its conditional add below must use the same isFile() test, or the server's view
            // and the sent parameters will disagree.
            transport.add("fileIndicator_totalFlowFile", new IntHolder(totalFlowFile.isFile() ? 1 : 0));
            transport.add("fileIndicator_graphFile", new IntHolder(graphFile.isFile() ? 1 : 0));
            transport.add("fileIndicator_modifiedFlowFile", new IntHolder(modifiedFlowFile.isFile() ? 1 : 0));
            transport.add("processIDListXML", new StringHolder(processIdListXml, true));
            transport.add("fileIDXML", new StringHolder(fileIdXml, true));
            transport.add("mDataFileCnt", new IntHolder(mDataFileCount));
            if(totalFlowFile.isFile()) {
                transport.add("totalFlowFile", totalFlowFile);
            }
            if(graphFile.isFile()) {
                transport.add("graphFile", graphFile);
            }
            if(modifiedFlowFile.isFile()) {
                transport.add("modifiedFlowFile", modifiedFlowFile);
            }
            // Both counts must be positive before the list is sent. Files that do not exist are
            // removed first so that the marshaled item count matches the files actually written.
            if(mDataFileCount > 0 && mDataFiles.getExistingFileCount() > 0) {
                mDataFiles.removeNonExistingFiles();
                mDataFiles.setItemCountMarshaled(true);
                transport.add("mDataFiles", mDataFiles);
            }
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                transport.clearParams();
                // The error-result slot is registered for every ack, not only for 0.
                transport.add("errResultXMLFile", errResultXmlFile);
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
	
	public int downloadFileByType(String sessionKey, String strId, boolean param3,
			boolean param4, int paramValue, String value,
			int param1Value, int fileType, String fileExtension, HNetFile userRsFile) {
		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer newcommandId = null;

			try {
				newcommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {

			}

			if (null != newcommandId) {
				transport.setCommandId(newcommandId);
			} else {
				transport.setCommandId(55100);
			}

			transport.add("sessionKey", new StringHolder(sessionKey, true));
			transport.add("userID", new StringHolder(strId, true));
			// The wire keys differ from the Java parameter names. The server sees only the key
			// strings, so renaming a parameter is harmless, but changing a key string changes the
			// request.
			transport.add("type", new IntHolder(paramValue));
			transport.add("param", new StringHolder(value, true));
			transport.add("param1", new IntHolder(param1Value));
			transport.add("param2", new IntHolder(fileType));
			transport.sendAll(true);
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				transport.clearParams();
				if (getReceivedAckValue() == 0)
					transport.add("userRSFile", userRsFile);
				transport.receiveAll();
				transport.getParamList();
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			releaseTransport();
		}

		// The extension is changed only when HWUtil.isValid accepts fileExtension. This runs after
		// the finally block, whatever the ack was.
		if (HWUtil.isValid(fileExtension)) {
			HWUtil.changeExtName(userRsFile, fileExtension);
		}

		return getReceivedAckValue();
	}

	public int downloadSystemIni(boolean param2,
			boolean param3, HNetFile iniFile) {
		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer newcommandId = null;

			try {
				newcommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {

			}

			if (null != newcommandId) {
				transport.setCommandId(newcommandId);
			} else {
				transport.setCommandId(55103);
			}
			// No parameters are added, so the request consists of the command id alone.
			transport.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				transport.clearParams();

				if (getReceivedAckValue() == 0)
					transport.add("userRSFile", iniFile);
				transport.receiveAll();
				transport.getParamList();
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			releaseTransport();
		}

		// The file gets ".ini" on every path, including a failed request.
		HWUtil.changeExtName(iniFile, ".ini");

		return getReceivedAckValue();
	}

	public int recreateWitem(String sessionKey, String userId,
			String processServerId, int processId, int itemId) {
		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer newcommandId = null;

			try {
				newcommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {

			}

			if (null != newcommandId) {
				transport.setCommandId(newcommandId);
			} else {
				transport.setCommandId(96165);
			}

			transport.add("sessionKey", new StringHolder(sessionKey, true));
			transport.add("userID", new StringHolder(userId, true));
			// processServerId and itemId go out under "actServerID" and "actSequence". Only the
			// key strings matter to the server.
			transport.add("actServerID", new StringHolder(processServerId, true));
			transport.add("processID", new IntHolder(processId));
			transport.add("actSequence", new IntHolder(itemId));
			transport.sendAll(true);
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			releaseTransport();
		}

		return getReceivedAckValue();
	}

	public int activityComplete(String sessionKey, String userId,
			String processServerId, int processId, int itemId, int type,
			HNetFile rsFile, int attachCount, HNetMarshalArrayList attachIds, HNetFileArrayList attachFiles) {
		HNetTransport transport = null;

		// The ID list is tied to the "attachFileCount" key, which is also sent explicitly as
		// attachCount below.
		attachIds.setItemCountValueKey("attachFileCount");

		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer newcommandId = null;

			try {
				newcommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {

			}

			if (null != newcommandId) {
				transport.setCommandId(newcommandId);
			} else {
				transport.setCommandId(96200);
			}

			transport.add("sessionKey", new StringHolder(sessionKey, true));
			transport.add("userID", new StringHolder(userId, true));
			transport.add("actServerID", new StringHolder(processServerId, true));
			transport.add("processID", new IntHolder(processId));
			transport.add("actSequence", new IntHolder(itemId));
			transport.add("response", new IntHolder(type));
			// The indicator must agree with the conditional add of attachRSFile further down.
			transport.add("fileIndicator_attachRSFile", new IntHolder((rsFile
					.isFile() ? 1 : 0)));
			transport.add("attachFileCount", new IntHolder(attachCount));
			transport.add("attachFileIDs", attachIds);
			if (rsFile.isFile()) {
				transport.add("attachRSFile", rsFile);
			}
			// Unlike modifyProcInstance, attachCount is not checked here. Only the number of
			// existing files decides whether the list is sent, and missing files are dropped
			// before the count is marshaled.
			if (attachFiles.getExistingFileCount() > 0) {
				attachFiles.removeNonExistingFiles();
				attachFiles.setItemCountMarshaled(true);
				transport.add("attachFiles", attachFiles);
			}
			transport.sendAll(true);
			if (getConnectionSource().isViaTcp()) {
				// Only the ack is read, with no headers or response parameters.
				receiveAck();
			}
		} catch (Exception e) {
			handleException(e);
		} finally {
			releaseTransport();
		}

		return getReceivedAckValue();
	}

	public int getManageAuthority(String sessionKey, String strId,
			String serverId, byte[] authId, int authType, String folderId,
			HNetFile rsFile) {
		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer newcommandId = null;

			try {
				newcommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {

			}

			if (null != newcommandId) {
				transport.setCommandId(newcommandId);
			} else {
				transport.setCommandId(55229);
			}

			transport.add("sessionKey", new StringHolder(sessionKey, true));
			transport.add("userID", new StringHolder(strId, true));
			transport.add("serverID", new StringHolder(serverId, true));
			// The byte array and the identifiers are sent under "filterXML", "recordSetType" and
			// "recordSetInfo". The server reads those keys, not the Java names.
			transport.add("filterXML", new ByteArrayHolder(authId, true));
			transport.add("recordSetType", new IntHolder(authType));
			transport.add("recordSetInfo", new StringHolder(folderId, true));
			transport.sendAll(true);
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				transport.clearParams();
				if (getReceivedAckValue() == 0)
					transport.add("userRSFile", rsFile);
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

	public int getFolders(String sessionKey, String strId, byte[] folderId,
			int folderType, String mode, HNetFile folderRsFile) {
		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer newcommandId = null;

			try {
				newcommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {

			}

			if (null != newcommandId) {
				transport.setCommandId(newcommandId);
			} else {
				transport.setCommandId(55880);
			}

			transport.add("sessionKey", new StringHolder(sessionKey, true));
			transport.add("userID", new StringHolder(strId, true));
			// folderId travels as "filterXML" and mode as "recordSetInfo". These are the same keys
			// getManageAuthority uses.
			transport.add("filterXML", new ByteArrayHolder(folderId, true));
			transport.add("recordSetType", new IntHolder(folderType));
			transport.add("recordSetInfo", new StringHolder(mode, true));
			transport.sendAll(true);
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				transport.clearParams();
				if (getReceivedAckValue() == 0)
					transport.add("userRSFile", folderRsFile);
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

	public int procNestedXML(String sessionKey, String strId, boolean type,
			int filterKind, byte[] filterXml, int parentRecordSetType, String mode,
			String childRecordSetInfo, HNetFile userRsFile) {
		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer newcommandId = null;
			try {
				newcommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {

			}

			if (null != newcommandId) {
				transport.setCommandId(newcommandId);
			} else {
				transport.setCommandId(55910);
			}

			transport.add("sessionKey", new StringHolder(sessionKey, true));
			transport.add("userID", new StringHolder(strId, true));
			transport.add("filterKind", new IntHolder(filterKind));
			transport.add("filterXML", new ByteArrayHolder(filterXml, true));
			transport.add("parentRecordSetType", new IntHolder(parentRecordSetType));
			// mode is sent as "parentRecordSetInfo".
			transport.add("parentRecordSetInfo", new StringHolder(mode, true));
			transport.add("childRecordSetInfo", new StringHolder(childRecordSetInfo, true));
			transport.sendAll(true);
			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				transport.clearParams();
				if (getReceivedAckValue() == 0)
					transport.add("userRSFile", userRsFile);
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

	public int addAuthGroup(String sessionKey, String userId,
			String templateGroupId, HNetFile agroupRsFile,
			HNetFile aprtcpRsFile, HNetFile afolderRsFile, StringHolder groupId) {
		HNetTransport transport = null;
		try {
			transport = createTransport();
			if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
				throw new ProtocolException("Invalid transport");

			Integer newcommandId = null;

			try {
				newcommandId = (Integer) TransportContext.getAttribute("commandId");
			} catch (Exception e) {

			}

			if (null != newcommandId) {
				transport.setCommandId(newcommandId);
			} else {
				transport.setCommandId(55808);
			}

			transport.add("sessionKey", new StringHolder(sessionKey, true));
			transport.add("userID", new StringHolder(userId, true));
			// templateGroupId is sent under the "licenseGroupID" key.
			transport.add("licenseGroupID", new StringHolder(templateGroupId, true));
			// The three indicators must stay in step with the three conditional file adds that
			// follow, in the same isFile() terms.
			transport.add("fileIndicator_groupRSFile", new IntHolder(agroupRsFile
					.isFile() ? 1 : 0));
			transport.add("fileIndicator_prtcpRSFile", new IntHolder(aprtcpRsFile
					.isFile() ? 1 : 0));
			transport.add("fileIndicator_folderRSFile", new IntHolder(afolderRsFile
					.isFile() ? 1 : 0));
			if (agroupRsFile.isFile()) {
				transport.add("groupRSFile", agroupRsFile);
			}
			if (aprtcpRsFile.isFile()) {
				transport.add("prtcpRSFile", aprtcpRsFile);
			}
			if (afolderRsFile.isFile()) {
				transport.add("folderRSFile", afolderRsFile);
			}
			transport.sendAll(true);

			if (getConnectionSource().isViaTcp()) {
				receiveAck();
				receiveHeaders();
				transport.clearParams();
				// groupId is filled only for ack 0 over TCP. Otherwise it keeps the caller's
				// value.
				if (getReceivedAckValue() == 0)
					transport.add("groupID", groupId);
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
	 * Client stub for HWService. Every method follows the same sequence on a fresh transport: validate
	 * it, set the command id, add named request parameters, send, and over TCP read the
	 * acknowledgement. Methods with out parameters then read the headers and fill the caller's
	 * holders. Each method returns getReceivedAckValue(), also after an exception has gone to
	 * handleException, and the transport is always released before that return.
	 */

	public int modifyAuthGroup(String sessionKey, String userID, HNetFile groupRSFile, HNetFile prtcpRSFile, HNetFile folderRSFile) {
        int result = 0;
        // The do/while(false) gives the non-TCP path a break target. The break leaves the try, the
        // finally still releases the transport, and control reaches the return below.
        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	// Any failure here, including an attribute that is not an Integer, is
                	// swallowed and leaves method_id null, so the fixed default below is used.
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                // A commandId set in the TransportContext overrides this method's default id for
                // this call.
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(55810);
                }
                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(userID, true));
                // Each fileIndicator is 1 exactly when the matching file is added below. Both use
                // the same isFile() check and must stay in step. A null file argument throws here,
                // inside the try, and goes to handleException.
                var_hnetCnct.add("fileIndicator_groupRSFile", new IntHolder(groupRSFile.isFile() ? 1 : 0));
                var_hnetCnct.add("fileIndicator_prtcpRSFile", new IntHolder(prtcpRSFile.isFile() ? 1 : 0));
                var_hnetCnct.add("fileIndicator_folderRSFile", new IntHolder(folderRSFile.isFile() ? 1 : 0));

                // A file that is not a file is left out entirely, and only its 0 indicator is
                // sent.
                if (groupRSFile.isFile())
                    var_hnetCnct.add("groupRSFile", groupRSFile);
                if (prtcpRSFile.isFile())
                    var_hnetCnct.add("prtcpRSFile", prtcpRSFile);

                if (folderRSFile.isFile())
                    var_hnetCnct.add("folderRSFile", folderRSFile);

                var_hnetCnct.sendAll(true);

                // the acknowledgement is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        // Without TCP, no acknowledgement is read in this call, so the value returned is whatever
        // the base class holds.
        return getReceivedAckValue();
    }

    /**
     * Sends only the command id; no request parameters are added and nothing beyond the
     * acknowledgement is read.
     */
    public int getDependencyListMember() {
        int result = 0;
        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(55810);
                }
                var_hnetCnct.sendAll(true);
                
                // the acknowledgement is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        return getReceivedAckValue();
    }

    
    /**
     * On acknowledgement 0, the server's groupID is read into the caller's holder. On any other
     * value the holder is not registered, so receiveAll leaves it as passed.
     */
    public int addGroup(String sessionKey, String userID, int groupType, HNetFile groupRSFile, HNetFile prtcpRSFile, StringHolder groupID) {
        int result = 0;
        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(55250);
                }
                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(userID, true));
                var_hnetCnct.add("type", new IntHolder(groupType));
                var_hnetCnct.add("fileIndicator_groupRSFile", new IntHolder(groupRSFile.isFile() ? 1 : 0));
                var_hnetCnct.add("fileIndicator_prtcpRSFile", new IntHolder(prtcpRSFile.isFile() ? 1 : 0));

                if (groupRSFile.isFile())
                    var_hnetCnct.add("groupRSFile", groupRSFile);
                if (prtcpRSFile.isFile())
                    var_hnetCnct.add("prtcpRSFile", prtcpRSFile);

                var_hnetCnct.sendAll(true);
                
                // the reply is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
                receiveHeaders();
                // Drops the request parameters so the list holds only the out parameters that
                // receiveAll should fill.
                var_hnetCnct.clearParams();
                //--out, inout param
                if (getReceivedAckValue() == 0)
                    var_hnetCnct.add("groupID", groupID);

                // The out holder must be registered before this call, since receiveAll fills what
                // the list holds at this point.
                var_hnetCnct.receiveAll();
                var_hnetCnct.getParamList();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        return getReceivedAckValue();
    }

    
    /**
     * Same request layout as addGroup under a different default command id, with no out parameter;
     * only the acknowledgement is read.
     */
    public int modifyGroup(String sessionKey, String userID, int groupType, HNetFile groupRSFile, HNetFile prtcpRSFile) {
        int result = 0;
        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(55251);
                }
                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(userID, true));
                var_hnetCnct.add("type", new IntHolder(groupType));
                var_hnetCnct.add("fileIndicator_groupRSFile", new IntHolder(groupRSFile.isFile() ? 1 : 0));
                var_hnetCnct.add("fileIndicator_prtcpRSFile", new IntHolder(prtcpRSFile.isFile() ? 1 : 0));

                if (groupRSFile.isFile())
                    var_hnetCnct.add("groupRSFile", groupRSFile);
                if (prtcpRSFile.isFile())
                    var_hnetCnct.add("prtcpRSFile", prtcpRSFile);

                var_hnetCnct.sendAll(true);
                
                // the acknowledgement is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        return getReceivedAckValue();
    }

    
    /**
     * Sends one optional group file; only the acknowledgement is read.
     */
    public int deleteGroup(String sessionKey, String userID, int groupType, HNetFile groupRSFile) {
        int result = 0;
        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(55252);
                }
                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(userID, true));
                var_hnetCnct.add("type", new IntHolder(groupType));
                var_hnetCnct.add("fileIndicator_groupRSFile", new IntHolder(groupRSFile.isFile() ? 1 : 0));

                if (groupRSFile.isFile())
                    var_hnetCnct.add("groupRSFile", groupRSFile);

                var_hnetCnct.sendAll(true);
                // the acknowledgement is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 
                receiveAck();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        return getReceivedAckValue();
    }

    
    /**
     * Sends the task position (server id, process id, activity sequence) with four fixed values
     * and an optional user file. On acknowledgement 0, prtcpSeqArray is filled from the
     * "prtcpSeqs" reply parameter.
     */
    public int resetParticipant(String sessionKey, String serviceUserID, String taskInstanceID, int processInstanceID, int activitySequence, HNetFile userRSFile, HNetMarshalArrayList prtcpSeqArray) {
        int result = 0;

        // These fixed values go out as their own parameters. The server sees only the keys they
        // are added under, so renaming the locals changes nothing on the wire.
        boolean TRUE_VALUE = true;
        int ZERO_VALUE = 0;
        int ZERO_VALUE2 = 0;
        boolean TRUE_VALUE2 = true;

        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(96230);
                }
                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(serviceUserID, true));
                // taskInstanceID travels under the key "serverID".
                var_hnetCnct.add("serverID", new StringHolder(taskInstanceID, true));
                var_hnetCnct.add("procID", new IntHolder(processInstanceID));
                var_hnetCnct.add("actSeq", new IntHolder(activitySequence));
                var_hnetCnct.add("TRUE_VALUE1", new BooleanHolder(TRUE_VALUE, 4));
                var_hnetCnct.add("ZERO_VALUE1", new IntHolder(ZERO_VALUE));
                var_hnetCnct.add("ZERO_VALUE2", new IntHolder(ZERO_VALUE2));
                var_hnetCnct.add("TRUE_VALUE2", new BooleanHolder(TRUE_VALUE2, 4));

                // The indicator tells whether "userRSFile" follows; keep it consistent with the
                // isFile() check below.
                var_hnetCnct.add("fileIndicator_userRSFile", new IntHolder(userRSFile.isFile() ? 1 : 0));
                if (userRSFile.isFile())
                    var_hnetCnct.add("userRSFile", userRSFile);

                var_hnetCnct.sendAll(true);
                
                // the reply is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
                receiveHeaders();
                var_hnetCnct.clearParams();

                // prtcpSeqArray is only filled when the acknowledgement is 0. On other values it
                // stays as the caller passed it.
                if (getReceivedAckValue() == 0)
                    var_hnetCnct.add("prtcpSeqs", prtcpSeqArray);
                var_hnetCnct.receiveAll();
                var_hnetCnct.getParamList();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        return getReceivedAckValue();
    }

    
    /**
     * Sends the task position with two fixed false values and an optional user file.
     * executeStrategyType goes out as "completeOption" and assignRuleType as "routeBackOption".
     * Only the acknowledgement is read.
     */
    public int updateParticipant(String sessionKey, String serviceUserID, String taskInstanceID, int processInstanceID, int activitySequence, int executeStrategyType, int assignRuleType, HNetFile userRSFile) {
        int result = 0;

        boolean FALSE_VALUE1 = false;
        boolean FALSE_VALUE2 = false;

        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(96230);
                }
                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(serviceUserID, true));
                var_hnetCnct.add("serverID", new StringHolder(taskInstanceID, true));
                // The process id goes under the key "processID" here, while resetParticipant uses
                // "procID".
                var_hnetCnct.add("processID", new IntHolder(processInstanceID));
                var_hnetCnct.add("actSeq", new IntHolder(activitySequence));
                var_hnetCnct.add("FALSE_VALUE1", new BooleanHolder(FALSE_VALUE1, 4));
                var_hnetCnct.add("completeOption", new IntHolder(executeStrategyType));
                var_hnetCnct.add("routeBackOption", new IntHolder(assignRuleType));
                var_hnetCnct.add("FALSE_VALUE2", new BooleanHolder(FALSE_VALUE2, 4));

                var_hnetCnct.add("fileIndicator_userRSFile", new IntHolder(userRSFile.isFile() ? 1 : 0));
                if (userRSFile.isFile())
                    var_hnetCnct.add("userRSFile", userRSFile);

                var_hnetCnct.sendAll(true);
                
                // the acknowledgement is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        return getReceivedAckValue();
    }

    
    /**
     * On acknowledgement 0, the server's authority value is read into the caller's IntHolder.
     */
    public int getUserAuthInFolder(String sessionKey, String userID, String folderServerID, int folderID, IntHolder authority) {
        int result = 0;
        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(55227);
                }
                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(userID, true));
                var_hnetCnct.add("folderServerID", new StringHolder(folderServerID, true));
                var_hnetCnct.add("folderID", new IntHolder(folderID));

                var_hnetCnct.sendAll(true);
                
                // the reply is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
                receiveHeaders();
                var_hnetCnct.clearParams();
                if (getReceivedAckValue() == 0)
                    var_hnetCnct.add("authority", authority);
                var_hnetCnct.receiveAll();
                var_hnetCnct.getParamList();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        return getReceivedAckValue();
    }

    
    /**
     * Only sessionKey, userID, signServerID and signID are sent. fileExtension is applied to the
     * received file locally after the transfer. On acknowledgement 0 the file arrives under the
     * key "downloadFile".
     */
    public int downloadUserSignFile(String sessionKey, String userID, boolean bulkLoadYN, boolean readOnly, String signServerID, int signID, String fileExtension, HNetFile hnetFile) {
        int result = 0;

        // Sets how the incoming file's length is read, before any transfer, so receiveAll uses it.
        // This runs outside the try, so a null hnetFile throws to the caller instead of reaching
        // handleException.
        hnetFile.setFiveBytesForLength(false);
        hnetFile.setSkipSize(4);

        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(55293);
                }
                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(userID, true));

                var_hnetCnct.add("signServerID", new StringHolder(signServerID, true));
                var_hnetCnct.add("signID", new IntHolder(signID));

                var_hnetCnct.sendAll(true);
                
                // the reply is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
                receiveHeaders();
                var_hnetCnct.clearParams();
                
                //--out, inout param
                if (getReceivedAckValue() == 0)
                    var_hnetCnct.add("downloadFile", hnetFile);
                var_hnetCnct.receiveAll();
                var_hnetCnct.getParamList();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        // Runs after the transport is released, whatever the acknowledgement or transport path.
        // The file name is only changed when HWUtil.isValid accepts the extension.
        if (HWUtil.isValid(fileExtension)) HWUtil.changeExtName(hnetFile, fileExtension);
        return getReceivedAckValue();
    }
    
    /**
     * rsInfo is sent under the "userRSFile" keys. On acknowledgement 0, the server's new sign id
     * is read into the caller's signID holder.
     */
    public int addUserSignFile(String sessionKey, String userID, HNetFile rsInfo, HNetFile signFile, IntHolder signID) {
        int result = 0;

        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(55290);
                }
                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(userID, true));
                // Both indicators are added before either file; each file follows only when its
                // indicator is 1.
                var_hnetCnct.add("fileIndicator_userRSFile", new IntHolder(rsInfo.isFile() ? 1 : 0));
                var_hnetCnct.add("fileIndicator_signFile", new IntHolder(signFile.isFile() ? 1 : 0));

                if (rsInfo.isFile()) var_hnetCnct.add("userRSFile", rsInfo);
                if (signFile.isFile()) var_hnetCnct.add("signFile", signFile);

                var_hnetCnct.sendAll(true);
                
                // the reply is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
                receiveHeaders();
                var_hnetCnct.clearParams();

                //--out, inout param
                if (getReceivedAckValue() == 0)
                    var_hnetCnct.add("signID", signID);
                var_hnetCnct.receiveAll();
                var_hnetCnct.getParamList();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        return getReceivedAckValue();
    }
    
    /**
     * Same file layout as addUserSignFile plus the serverID and signID of the sign to change. Only
     * the acknowledgement is read.
     */
    public int modifyUserSignFile(String sessionKey, String userId, String serverId, int signId, HNetFile rsFile, HNetFile signFile) {
        int result = 0;
        
        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(55291);
                }
                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(userId, true));
                var_hnetCnct.add("serverID", new StringHolder(serverId, true));
                var_hnetCnct.add("signID", new IntHolder(signId));
                var_hnetCnct.add("fileIndicator_userRSFile", new IntHolder(rsFile.isFile() ? 1 : 0));
                var_hnetCnct.add("fileIndicator_signFile", new IntHolder(signFile.isFile() ? 1 : 0));

                if (rsFile.isFile()) var_hnetCnct.add("userRSFile", rsFile);
                if (signFile.isFile()) var_hnetCnct.add("signFile", signFile);

                var_hnetCnct.sendAll(true);
                
                // the acknowledgement is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        return getReceivedAckValue();
    }    

    /**
     * Identifies the sign by signServerID and signID; only the acknowledgement is read.
     */
    public int deleteUserSignFile(String sessionKey, String userID, String signServerID, int signID) {
        int result = 0;
        
        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(55292);
                }
                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(userID, true));
                var_hnetCnct.add("signServerID", new StringHolder(signServerID, true));
                var_hnetCnct.add("signID", new IntHolder(signID));

                var_hnetCnct.sendAll(true);
                
                // the acknowledgement is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        return getReceivedAckValue();
    }    

    /**
     * The value sent as "readOnly" is the ReadOnly parameter; bulkLoadYN and the lowercase
     * readOnly are not sent. On acknowledgement 0, both the check-out user id and the file are
     * read. fileExtension is applied locally afterwards.
     */
    public int downloadWitemAppData(String sessionKey, String serviceUserID, boolean bulkLoadYN, boolean readOnly, String taskInstanceID, int processInstanceID, int workitemID, int checkoutSeq, boolean ReadOnly, int checkOutMode, String fileExtension, StringHolder checkOutUserID, HNetFile hnetFile) {
        int result = 0;
        // Same length settings as the other downloads, applied before the transfer and outside the
        // try.
        hnetFile.setFiveBytesForLength(false);
        hnetFile.setSkipSize(4);
        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(55102);
                }

                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(serviceUserID, true));

                var_hnetCnct.add("serverID", new StringHolder(taskInstanceID, true));
                var_hnetCnct.add("procID", new IntHolder(processInstanceID));
                var_hnetCnct.add("witemSeq", new IntHolder(workitemID));
                // checkoutSeq goes under the key "witemAppSeq", and workitemID under "witemSeq".
                var_hnetCnct.add("witemAppSeq", new IntHolder(checkoutSeq));
                var_hnetCnct.add("readOnly", new BooleanHolder(ReadOnly, 4));
                var_hnetCnct.add("checkOutMode", new IntHolder(checkOutMode));

                var_hnetCnct.sendAll(true);
                
                // the reply is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
                receiveHeaders();
                var_hnetCnct.clearParams();

                //--out, inout param
                if (getReceivedAckValue() == 0)
                    var_hnetCnct.add("checkOutUserID", checkOutUserID);

                // Both outputs depend on the same acknowledgement. checkOutUserID is registered
                // before downloadFile; keep both checks the same so neither output is read without
                // the other.
                if (getReceivedAckValue() == 0)
                    var_hnetCnct.add("downloadFile", hnetFile);

                var_hnetCnct.receiveAll();
                var_hnetCnct.getParamList();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        // Applied whether or not the download succeeded, once the transport has been released.
        if (HWUtil.isValid(fileExtension)) HWUtil.changeExtName(hnetFile, fileExtension);
        return getReceivedAckValue();
    }

    /**
     * fileExtension is both sent to the server as "extName" and applied to the received file
     * locally afterwards. extendedServerID goes under "processServerID" and appCategory under
     * "environmentType".
     */
    public int downloadApp(String sessionKey, String serviceUserID, boolean bulkLoadYN, boolean readOnly, String extendedServerID, int originAppID, int appCategory, int appVersion, boolean authenticationYN, String fileExtension, HNetFile hnetFile) {
        int result = 0;

        // The length settings must be in place before receiveAll reads the file. A null hnetFile
        // throws here, outside the try.
        hnetFile.setFiveBytesForLength(false);
        hnetFile.setSkipSize(4);

        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(55101);
                }
                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(serviceUserID, true));

                var_hnetCnct.add("processServerID", new StringHolder(extendedServerID, true));
                var_hnetCnct.add("originAppID", new IntHolder(originAppID));
                var_hnetCnct.add("environmentType", new IntHolder(appCategory));
                var_hnetCnct.add("version", new IntHolder(appVersion));
                var_hnetCnct.add("authCheck", new BooleanHolder(authenticationYN, 4));
                var_hnetCnct.add("extName", new StringHolder(fileExtension, true));

                var_hnetCnct.sendAll(true);
                
                // the reply is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
                receiveHeaders();
                var_hnetCnct.clearParams();

                //--out, inout param
                if (getReceivedAckValue() == 0)
                    var_hnetCnct.add("downloadFile", hnetFile);


                var_hnetCnct.receiveAll();
                var_hnetCnct.getParamList();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        // Runs even when the acknowledgement is nonzero or no reply was read.
        if (HWUtil.isValid(fileExtension)) HWUtil.changeExtName(hnetFile,fileExtension);
        return getReceivedAckValue();
    }
   
    /**
     * On acknowledgement 0, the reply file is read into hnetFile under the key "userRSFile".
     * Unlike the download methods, no length settings are applied to hnetFile here.
     */
    public int getWSDLListFormServer(String sessionKey, String serviceUserID, String extendedServerID, HNetFile hnetFile) {
        int result = 0;
        do {
            try {
                HNetTransport var_hnetCnct = null;
                var_hnetCnct = createTransport();
                if (!isValidTransport(var_hnetCnct, ServerConstants.VALID_SERVER_MARKS))
                    throw new ProtocolException("Invalid transport");

                Integer method_id = null;
                try {
                	method_id = (Integer)TransportContext.getAttribute("commandId");	
                }catch(Exception ie) {
                	//ignore
                }
                if(null != method_id) {
                	var_hnetCnct.setCommandId(method_id);	
                } else {
                	var_hnetCnct.setCommandId(55834);
                }
                var_hnetCnct.add("sessionKey", new StringHolder(sessionKey, true));
                var_hnetCnct.add("userID", new StringHolder(serviceUserID, true));
                var_hnetCnct.add("serverID", new StringHolder(extendedServerID, true));

                var_hnetCnct.sendAll(true);
                
                // the reply is only read over TCP
                if(!getConnectionSource().isViaTcp())
                	break; 

                receiveAck();
                receiveHeaders();
                var_hnetCnct.clearParams();

                //--out, inout param
	            if(getReceivedAckValue( )==0)
	                var_hnetCnct.add("userRSFile", hnetFile);                
                var_hnetCnct.receiveAll();
                var_hnetCnct.getParamList();
            }
            catch (Exception e) {
                handleException(e);
            } finally {
                releaseTransport();
            }
        } while (false);
        return getReceivedAckValue();
    }

	/**
	 * Stub class: sends user, template, workitem, process and organisation
	 * requests over a transport and reads back the acknowledgement value.
	 */

    /**
     * Sends a template record set and a data record set for one user. Every method in this stub
     * follows the same pattern. The request is built and sent, an ack is read when the connection
     * is TCP, and the transport is always released. The result is whatever getReceivedAckValue()
     * returns afterwards, even when the body failed and the failure went to handleException.
     */
    public int updateUserCustomAttributeTemplate(String sessionKey, String userID, String serverID, String processServerID, com.hs.frmwk.hnet.HNetFile mTmpltRSFile, com.hs.frmwk.hnet.HNetFile mDataRSFile) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            // A rejected transport becomes a ProtocolException, so it takes the same
            // handleException and releaseTransport path as a failed send or receive.
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                // A commandId already placed in the TransportContext overrides this method's
                // default. Any failure of the lookup is swallowed and leaves cid null, so the
                // default below is used instead. That includes a stored value that is not an
                // Integer, which fails the cast.
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            // Default command id, used only when the context supplies none.
            int aCommandId = 55848;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            hnetTransport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            hnetTransport.add("processServerID", new com.hs.frmwk.hnet.StringHolder(processServerID, true));
            // Both indicators are always added, even for an absent file, so the request always
            // carries both keys. A null file argument fails here with a NullPointerException,
            // which reaches handleException.
            int fIndicatormTmpltRSFile = (mTmpltRSFile.isFile()) ? 1 : 0;
            // The key is spelled mtTmpltRSFile while the parameter is mTmpltRSFile. The key string
            // is what goes on the wire, so keep its spelling when editing.
            hnetTransport.add("fileIndicator_mtTmpltRSFile", new com.hs.frmwk.hnet.IntHolder(fIndicatormTmpltRSFile));
            int fIndicatormDataRSFile = (mDataRSFile.isFile()) ? 1 : 0;
            hnetTransport.add("fileIndicator_mDataRSFile", new com.hs.frmwk.hnet.IntHolder(fIndicatormDataRSFile));
            // A file payload is added only when isFile() is true. In that case its indicator above
            // is 1.
            if (mTmpltRSFile.isFile()) {
                hnetTransport.add("mtTmpltRSFile", mTmpltRSFile);
            }
            if (mDataRSFile.isFile()) {
                hnetTransport.add("mDataRSFile", mDataRSFile);
            }
            hnetTransport.sendAll(true);
            // Only a TCP connection reads an ack here. On any other connection source nothing is
            // read, and the return value is whatever getReceivedAckValue() already holds.
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            // Runs on every path, including the ProtocolException thrown for an invalid transport.
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Requests user custom attribute templates, selected by recordSetType, recordSetInfo and
     * filterXML. The resulting record set is written into userRSFile. Over TCP the reply is read
     * in two stages: first the ack and headers, then the payload.
     */
    public int getUserCustomAttributeTemplates(String sessionKey, String userID, String serverID, String processServerID, int recordSetType, String recordSetInfo, byte[] filterXML, com.hs.frmwk.hnet.HNetFile userRSFile) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 55850;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            hnetTransport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            hnetTransport.add("processServerID", new com.hs.frmwk.hnet.StringHolder(processServerID, true));
            hnetTransport.add("recordSetType", new com.hs.frmwk.hnet.IntHolder(recordSetType));
            hnetTransport.add("recordSetInfo", new com.hs.frmwk.hnet.StringHolder(recordSetInfo, true));
            hnetTransport.add("filterXML", new com.hs.frmwk.hnet.ByteArrayHolder(filterXML, true));
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                // The ack must be read before the parameter list is cleared and refilled, because
                // its value decides whether an output field is registered at all.
                receiveAck();
                receiveHeaders();
                // Empties the list that held the request fields, so the list used by receiveAll
                // holds only the output registered below.
                hnetTransport.clearParams();
                // Only an ack of 0 registers userRSFile to receive data. For any other ack,
                // receiveAll runs with an empty list and userRSFile is not passed to the
                // transport.
                if (getReceivedAckValue() == ((int) 0)) {
                    hnetTransport.add("userRSFile", userRSFile);
                }
                hnetTransport.receiveAll();
                com.hs.frmwk.hnet.HNetMarshalArrayList list = hnetTransport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Fetches the custom attribute definition for the template chosen by tmpID into userRSFile.
     * The ack-then-payload read works as in getUserCustomAttributeTemplates. The file receives
     * data only when the ack is 0.
     */
    public int getUserCustomAttributeDefinition(String sessionKey, String userID, String serverID, String processServerID, int tmpID, com.hs.frmwk.hnet.HNetFile userRSFile) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 55852;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            hnetTransport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            hnetTransport.add("processServerID", new com.hs.frmwk.hnet.StringHolder(processServerID, true));
            hnetTransport.add("tmpID", new com.hs.frmwk.hnet.IntHolder(tmpID));
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                hnetTransport.clearParams();
                if (getReceivedAckValue() == ((int) 0)) {
                    hnetTransport.add("userRSFile", userRSFile);
                }
                hnetTransport.receiveAll();
                com.hs.frmwk.hnet.HNetMarshalArrayList list = hnetTransport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Fetches user custom attribute values, filtered by recordSetType, recordSetInfo and
     * filterXML, into userRSFile. The request carries the same fields as
     * getUserCustomAttributeTemplates, and the reply is read the same way.
     */
    public int getUserCustomAttributes(String sessionKey, String userID, String serverID, String processServerID, int recordSetType, String recordSetInfo, byte[] filterXML, com.hs.frmwk.hnet.HNetFile userRSFile) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 55850;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            hnetTransport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            hnetTransport.add("processServerID", new com.hs.frmwk.hnet.StringHolder(processServerID, true));
            hnetTransport.add("recordSetType", new com.hs.frmwk.hnet.IntHolder(recordSetType));
            hnetTransport.add("recordSetInfo", new com.hs.frmwk.hnet.StringHolder(recordSetInfo, true));
            hnetTransport.add("filterXML", new com.hs.frmwk.hnet.ByteArrayHolder(filterXML, true));
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                hnetTransport.clearParams();
                // With a nonzero ack, userRSFile is never registered and is not passed to the
                // transport.
                if (getReceivedAckValue() == ((int) 0)) {
                    hnetTransport.add("userRSFile", userRSFile);
                }
                hnetTransport.receiveAll();
                com.hs.frmwk.hnet.HNetMarshalArrayList list = hnetTransport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Asks the server to recover one workitem, addressed by processID, actSeq and witemSeq. Only
     * the ack comes back.
     */
    public int recoverWorkitem(String sessionKey, String userID, String serverId, int processID, int actSeq, int witemSeq) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 96167;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            // The serverId argument goes out under the key serverID, and processID goes out under
            // procID. The keys, not the parameter names, are what the request carries.
            hnetTransport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverId, true));
            hnetTransport.add("procID", new com.hs.frmwk.hnet.IntHolder(processID));
            hnetTransport.add("actSeq", new com.hs.frmwk.hnet.IntHolder(actSeq));
            hnetTransport.add("witemSeq", new com.hs.frmwk.hnet.IntHolder(witemSeq));
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Asks the server to recall one workitem, addressed by procID, actSeq and witemSeq. Only the
     * ack comes back.
     */
    public int recallWorkitem(String sessionKey, String userID, String serverID, int procID, int actSeq, int witemSeq) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 96170;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            hnetTransport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            hnetTransport.add("procID", new com.hs.frmwk.hnet.IntHolder(procID));
            hnetTransport.add("actSeq", new com.hs.frmwk.hnet.IntHolder(actSeq));
            hnetTransport.add("witemSeq", new com.hs.frmwk.hnet.IntHolder(witemSeq));
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Checks out one workitem application, addressed by processID, actSeq, witemSeq and
     * witemAppSeq together with mapID and mode. checkOutUserID is an output holder filled from the
     * reply.
     */
    public int checkOutWitemApp(String sessionKey, String userID, String serverID, int processID, int actSeq, int witemSeq, int witemAppSeq, int mapID, int mode, com.hs.frmwk.hnet.StringHolder checkOutUserID) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 96190;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            hnetTransport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            hnetTransport.add("processID", new com.hs.frmwk.hnet.IntHolder(processID));
            hnetTransport.add("actSeq", new com.hs.frmwk.hnet.IntHolder(actSeq));
            hnetTransport.add("witemSeq", new com.hs.frmwk.hnet.IntHolder(witemSeq));
            hnetTransport.add("witemAppSeq", new com.hs.frmwk.hnet.IntHolder(witemAppSeq));
            hnetTransport.add("mapID", new com.hs.frmwk.hnet.IntHolder(mapID));
            hnetTransport.add("mode", new com.hs.frmwk.hnet.IntHolder(mode));
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                hnetTransport.clearParams();
                // checkOutUserID is registered for receiving only when the ack is 0. On any other
                // ack it is not passed to the transport and keeps whatever the caller put in it.
                if (getReceivedAckValue() == ((int) 0)) {
                    hnetTransport.add("checkOutUserID", checkOutUserID);
                }
                hnetTransport.receiveAll();
                com.hs.frmwk.hnet.HNetMarshalArrayList list = hnetTransport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Sends a new processState for the process instance processID. Only the ack comes back, and
     * only over TCP.
     */
    public int setProcInstanceState(String sessionKey, String userID, String serverID, int processID, int processState) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 96109;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            hnetTransport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            hnetTransport.add("processID", new com.hs.frmwk.hnet.IntHolder(processID));
            hnetTransport.add("processState", new com.hs.frmwk.hnet.IntHolder(processState));
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Sends a new publication state for the process definition procDefID. Only the ack comes back,
     * and only over TCP.
     */
    public int setProcDefPublicationState(String sessionKey, String userID, String serverID, int procDefID, int newPublicationState) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 96152;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            hnetTransport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            hnetTransport.add("procDefID", new com.hs.frmwk.hnet.IntHolder(procDefID));
            hnetTransport.add("newPublicationState", new com.hs.frmwk.hnet.IntHolder(newPublicationState));
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Modifies process procID from a record set file. When procRSFile is not a file, the request
     * carries only the 0 indicator and no payload.
     */
    public int modifyProcByRS(String sessionKey, String userID, String serverID, int procID, com.hs.frmwk.hnet.HNetFile procRSFile) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 96115;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            hnetTransport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            hnetTransport.add("procID", new com.hs.frmwk.hnet.IntHolder(procID));
            int fIndicatorprocRSFile = (procRSFile.isFile()) ? 1 : 0;
            hnetTransport.add("fileIndicator_procRSFile", new com.hs.frmwk.hnet.IntHolder(fIndicatorprocRSFile));
            // The payload follows its indicator in the request. Adding it when isFile() is false
            // would contradict the 0 indicator already sent.
            if (procRSFile.isFile()) {
                hnetTransport.add("procRSFile", procRSFile);
            }
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Modifies activities of process processID from actRSFile. The file is sent only when isFile()
     * is true, and its 0/1 indicator is sent either way.
     */
    public int modifyActByRS(String sessionKey, String userID, String serverID, int processID, com.hs.frmwk.hnet.HNetFile actRSFile) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 96201;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            hnetTransport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            hnetTransport.add("processID", new com.hs.frmwk.hnet.IntHolder(processID));
            int fIndicatoractRSFile = (actRSFile.isFile()) ? 1 : 0;
            hnetTransport.add("fileIndicator_actRSFile", new com.hs.frmwk.hnet.IntHolder(fIndicatoractRSFile));
            if (actRSFile.isFile()) {
                hnetTransport.add("actRSFile", actRSFile);
            }
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Modifies workitems of process processID from witemRSFile. The file is sent only when
     * isFile() is true, and its 0/1 indicator is sent either way.
     */
    public int modifyWitemByRS(String sessionKey, String userID, String serverID, int processID, com.hs.frmwk.hnet.HNetFile witemRSFile) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 96168;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            hnetTransport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            hnetTransport.add("processID", new com.hs.frmwk.hnet.IntHolder(processID));
            int fIndicatorwitemRSFile = (witemRSFile.isFile()) ? 1 : 0;
            hnetTransport.add("fileIndicator_witemRSFile", new com.hs.frmwk.hnet.IntHolder(fIndicatorwitemRSFile));
            if (witemRSFile.isFile()) {
                hnetTransport.add("witemRSFile", witemRSFile);
            }
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Sends up to five organisation record sets in one request. All five indicators and
     * checkOutUser are added before any file field. The files then follow in the fixed order
     * depts, users, auth, lics, manager. dualIDStrList is the output list and receives data only
     * when the ack is 0.
     */
    public int updateOrgs(String sessionKey, String userID, com.hs.frmwk.hnet.HNetFile deptsRSFile, com.hs.frmwk.hnet.HNetFile usersRSFile, com.hs.frmwk.hnet.HNetFile authRSFile, com.hs.frmwk.hnet.HNetFile licsRSFile, com.hs.frmwk.hnet.HNetFile managerRSFile, boolean checkOutUser, com.hs.frmwk.hnet.HNetMarshalArrayList dualIDStrList) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 55240;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            // Each of the five arguments must be non-null, since isFile() is called on all of them
            // before anything is sent.
            int fIndicatordeptsRSFile = (deptsRSFile.isFile()) ? 1 : 0;
            hnetTransport.add("fileIndicator_deptsRSFile", new com.hs.frmwk.hnet.IntHolder(fIndicatordeptsRSFile));
            int fIndicatorusersRSFile = (usersRSFile.isFile()) ? 1 : 0;
            hnetTransport.add("fileIndicator_usersRSFile", new com.hs.frmwk.hnet.IntHolder(fIndicatorusersRSFile));
            int fIndicatorauthRSFile = (authRSFile.isFile()) ? 1 : 0;
            hnetTransport.add("fileIndicator_authRSFile", new com.hs.frmwk.hnet.IntHolder(fIndicatorauthRSFile));
            int fIndicatorlicsRSFile = (licsRSFile.isFile()) ? 1 : 0;
            hnetTransport.add("fileIndicator_licsRSFile", new com.hs.frmwk.hnet.IntHolder(fIndicatorlicsRSFile));
            int fIndicatormanagerRSFile = (managerRSFile.isFile()) ? 1 : 0;
            hnetTransport.add("fileIndicator_managerRSFile", new com.hs.frmwk.hnet.IntHolder(fIndicatormanagerRSFile));
            hnetTransport.add("checkOutUser", new com.hs.frmwk.hnet.BooleanHolder(checkOutUser, 4));
            // Any subset of the five files may go out. For an absent one, the request holds only
            // its 0 indicator.
            if (deptsRSFile.isFile()) {
                hnetTransport.add("deptsRSFile", deptsRSFile);
            }
            if (usersRSFile.isFile()) {
                hnetTransport.add("usersRSFile", usersRSFile);
            }
            if (authRSFile.isFile()) {
                hnetTransport.add("authRSFile", authRSFile);
            }
            if (licsRSFile.isFile()) {
                hnetTransport.add("licsRSFile", licsRSFile);
            }
            if (managerRSFile.isFile()) {
                hnetTransport.add("managerRSFile", managerRSFile);
            }
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                hnetTransport.clearParams();
                // With a nonzero ack, dualIDStrList is not registered and is not passed to the
                // transport.
                if (getReceivedAckValue() == ((int) 0)) {
                    hnetTransport.add("dualIDStrList", dualIDStrList);
                }
                hnetTransport.receiveAll();
                com.hs.frmwk.hnet.HNetMarshalArrayList list = hnetTransport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Updates job titles from deptsRSFile. dualIDStrList is the output list, registered for
     * receiving only when the ack is 0. With no file, only the 0 indicator is sent.
     */
    public int updateJobTitle(String sessionKey, String userID, com.hs.frmwk.hnet.HNetFile deptsRSFile, com.hs.frmwk.hnet.HNetMarshalArrayList dualIDStrList) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 55260;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            int fIndicatordeptsRSFile = (deptsRSFile.isFile()) ? 1 : 0;
            hnetTransport.add("fileIndicator_deptsRSFile", new com.hs.frmwk.hnet.IntHolder(fIndicatordeptsRSFile));
            if (deptsRSFile.isFile()) {
                hnetTransport.add("deptsRSFile", deptsRSFile);
            }
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                hnetTransport.clearParams();
                if (getReceivedAckValue() == ((int) 0)) {
                    hnetTransport.add("dualIDStrList", dualIDStrList);
                }
                hnetTransport.receiveAll();
                com.hs.frmwk.hnet.HNetMarshalArrayList list = hnetTransport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

    /**
     * Sends a single jobTitleID. The outcome is the ack value alone, and nothing else is read
     * back.
     */
    public int checkDeleteJobTitle(String sessionKey, String userID, String jobTitleID) {
        int retVal = ((int) 0);
        try {
            com.hs.frmwk.hnet.transport.HNetTransport hnetTransport = createTransport();
            if (!isValidTransport(hnetTransport, com.hs.frmwk.server.ServerConstants.VALID_SERVER_MARKS)) {
                throw new java.net.ProtocolException("Invalid transport");
            }
            Integer cid = null;
            try {
                cid = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            int aCommandId = 55261;
            if (null != cid) {
                hnetTransport.setCommandId(cid);
            } else {
                hnetTransport.setCommandId(aCommandId);
            }
            hnetTransport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            hnetTransport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            hnetTransport.add("jobTitleID", new com.hs.frmwk.hnet.StringHolder(jobTitleID, true));
            hnetTransport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        return getReceivedAckValue();
    }

	/*
	 * Invocation stub for the HWService interface.
	 */

	/**
	 * Sends the global relevant data for a process and, when the server acks with 0 over TCP,
	 * reads a file back into encRSFile. Returns the ack value.
	 */
	public int updateGlobalRelevantData(String sessionID, 
		    String userID, 
		    String processServerID, 
		    int processID, 
		    int variableFileCount, 
		    HNetFile variableRSFile, 
            HNetFileArrayList alvariableRSFiles, 
			HNetFile encRSFile) {

	  int nReturnValue        = 0;
	  // The list's item count is marshaled together with its items.
	  alvariableRSFiles.setItemCountMarshaled(true);
	  // These settings are made before any I/O so they are in place when receiveAll fills
	  // encRSFile. They apply only to this output file.
	  encRSFile.setFiveBytesForLength(false);
	  encRSFile.setSkipSize(4);

	  try {

		  HNetTransport transport = createTransport();
	    // Checked before any parameter is added. The ProtocolException is caught below, so the
	    // caller gets a return value rather than this exception.
	    if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
		      throw new ProtocolException("Invalid transport");
	    }
        // A "commandId" attribute in TransportContext overrides the fixed command id. Any
        // exception while reading it leaves the variable null, so the default below is used. That
        // covers a missing attribute and a value that is not an Integer.
        Integer nCommandId = null;
        try {
          nCommandId = (Integer) (TransportContext.getAttribute("commandId"));
        } catch (Exception e) {
          // no op. attribute not found
        }
        if(null != nCommandId) {

          transport.setCommandId(nCommandId);
        } else {

          // Default command id for this call. Each method has its own default. The context
          // override applies to whichever stub method runs, so one attribute redirects every call
          // made while it is set.
          transport.setCommandId(96246);
        }

	    //input parameters
	    transport.add("sessionKey",       new StringHolder(sessionID, true));
	    transport.add("userID",           new StringHolder(userID, true));
	    transport.add("serverID",         new StringHolder(processServerID, true));
	    transport.add("procID",           new IntHolder(processID));
	    transport.add("valiableFileCnt",  new IntHolder(variableFileCount));
	    // The 1/0 indicator is always sent, but the file itself only when isFile() is true. The
	    // receiver can then tell whether a file follows.
	    transport.add("fileIndicator_variableRSFile",      variableRSFile.isFile() ? new IntHolder(1) : new IntHolder(0));
	    if (variableRSFile.isFile()) {
          transport.add("variableRSFile", variableRSFile);
	    }
        // The list is sent only if at least one file exists. Missing entries are stripped first.
        // An empty or all-missing list is not sent at all. The caller's list object is modified in
        // place.
        if(alvariableRSFiles.getExistingFileCount() > 0) {
          alvariableRSFiles.removeNonExistingFiles();
          alvariableRSFiles.setItemCountMarshaled(true);
          transport.add("variableFileList", alvariableRSFiles);
        }
	    // Everything is registered before this single send. Parameters added after it are not part
	    // of the request.
	    transport.sendAll(true);

	    // Only a TCP connection reads an ack and any reply. On other connections nothing is
	    // received in this call.
	    if (getConnectionSource().isViaTcp()) {
	    	// receive ack
	    	receiveAck();


	    	receiveHeaders();
	    	// Drops the input parameters that were just sent, so the add that follows registers
	    	// only the output for receiveAll to fill. Keep the order: receiveHeaders, clearParams,
	    	// add, receiveAll.
	    	transport.clearParams();
            if (getReceivedAckValue() == 0) {

	    		// encRSFile is registered only on ack 0. On any other ack, receiveAll runs with
	    		// nothing registered and encRSFile is left as the caller passed it.
	    		transport.add("userRSFile", encRSFile);
	    	}


	    	// receive parameters
	    	transport.receiveAll();

	    	// get parameters
	    	transport.getParamList();
	    }
	  } catch (Exception e) {
	    	// All failures, including the transport check and I/O errors, go to handleException.
	    	// After that, execution continues to the return.
	    	handleException(e);
	  } finally {

		  // Runs on success and on failure, so the transport is released exactly once per call.
		  releaseTransport();
	  }
      // The result is the received ack value. nReturnValue plays no part in it.
      return getReceivedAckValue();
	}
	/**
	 * Sends relevant data for a process. When the ack is 0 over TCP, it reads the
	 * "relevantDataSeq" list back into al1. Returns the ack value.
	 */
	public int updateRelevantData(String sessionID, 
		    String userID, 
		    String processServerID, 
		    int processID, 
		    int variableFileCount, 
		    HNetFile variableRSFile, 
            HNetFileArrayList alvariableRSFiles, 
			HNetMarshalArrayList al1) {

	  int nReturnValue        = 0;
	  alvariableRSFiles.setItemCountMarshaled(true);
	  // Names the parameter that holds al1's item count. It matches the "variableFileCnt" key
	  // added below. Keep the two in step if either is renamed.
	  al1.setItemCountValueKey("variableFileCnt");

	  try {

		  HNetTransport transport = createTransport();
	    if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
		      throw new ProtocolException("Invalid transport");
	    }
        Integer nCommandId = null;
        try {
          nCommandId = (Integer) (TransportContext.getAttribute("commandId"));
        } catch (Exception e) {
          // no op. attribute not found
        }
        if(null != nCommandId) {

          transport.setCommandId(nCommandId);
        } else {

          transport.setCommandId(96240);
        }

	    //input parameters
	    transport.add("sessionKey",       new StringHolder(sessionID, true));
	    transport.add("userID",           new StringHolder(userID, true));
	    transport.add("serverID",         new StringHolder(processServerID, true));
	    // Key spellings differ between commands, for example "processID" here and "procID" in
	    // other methods. Each key is sent exactly as written.
	    transport.add("processID",           new IntHolder(processID));
	    transport.add("variableFileCnt",  new IntHolder(variableFileCount));
	    transport.add("fileIndicator_variableRSFile",      variableRSFile.isFile() ? new IntHolder(1) : new IntHolder(0));
	    if (variableRSFile.isFile()) {
          transport.add("variableRSFile", variableRSFile);
	    }
        if(alvariableRSFiles.getExistingFileCount() > 0) {
          alvariableRSFiles.removeNonExistingFiles();
          alvariableRSFiles.setItemCountMarshaled(true);
          transport.add("variableFileList", alvariableRSFiles);
        }
	    transport.sendAll(true);

	    if (getConnectionSource().isViaTcp()) {
	    	// receive ack
	    	receiveAck();


	    	receiveHeaders();
	    	transport.clearParams();
            if (getReceivedAckValue() == 0) {

	    		// al1 is filled only on ack 0. Otherwise it keeps whatever the caller put in it.
	    		transport.add("relevantDataSeq", al1);
	    	}


	    	// receive parameters
	    	transport.receiveAll();

	    	// get parameters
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
	 * Send-only call. The file travels under the key "userRSFile". Over TCP the ack value is
	 * returned, and no reply parameters are read.
	 */
	public int updateFormWSDLData(String sessionID, 
		    String userID, 
			HNetFile formWSDLRSFile) {

	  int nReturnValue        = 0;

	  try {

		  HNetTransport transport = createTransport();
	    if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
		      throw new ProtocolException("Invalid transport");
	    }
        Integer nCommandId = null;
        try {
          nCommandId = (Integer) (TransportContext.getAttribute("commandId"));
        } catch (Exception e) {
          // no op. attribute not found
        }
        if(null != nCommandId) {

          transport.setCommandId(nCommandId);
        } else {

          transport.setCommandId(55934);
        }

	    //input parameters
	    transport.add("sessionKey",       new StringHolder(sessionID, true));
	    transport.add("userID",           new StringHolder(userID, true));
	    transport.add("fileIndicator_userRSFile",      formWSDLRSFile.isFile() ? new IntHolder(1) : new IntHolder(0));
	    if (formWSDLRSFile.isFile()) {
          transport.add("userRSFile", formWSDLRSFile);
	    }
	    transport.sendAll(true);

	    if (getConnectionSource().isViaTcp()) {
	    	// receive ack
	    	receiveAck();
	    }
	  } catch (Exception e) {
	    	handleException(e);
	  } finally {

		  releaseTransport();
	  }
      return getReceivedAckValue();
	}
	/**
	 * Sends a comment file for one work item. The indicator is always sent, and the file only if
	 * it exists. Returns the ack value.
	 */
	public int modifyComment(String sessionID, 
		    String userID, 
		    String processServerID, 
		    int processID, 
		    int witemSeq, 
	HNetFile commentRSFile) {
	  int nReturnValue        = 0;

	  try {

		  HNetTransport transport = createTransport();
	    if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
		      throw new ProtocolException("Invalid transport");
	    }
        Integer nCommandId = null;
        try {
          nCommandId = (Integer) (TransportContext.getAttribute("commandId"));
        } catch (Exception e) {
          // no op. attribute not found
        }
        if(null != nCommandId) {

          transport.setCommandId(nCommandId);
        } else {

          transport.setCommandId(96220);
        }

	    //input parameters
	    transport.add("sessionKey",       new StringHolder(sessionID, true));
	    transport.add("userID",           new StringHolder(userID, true));
	    transport.add("serverID",         new StringHolder(processServerID, true));
	    transport.add("processID",           new IntHolder(processID));
	    transport.add("witemSeq",           new IntHolder(witemSeq));
	    transport.add("fileIndicator_commentRSFile",      commentRSFile.isFile() ? new IntHolder(1) : new IntHolder(0));
	    if (commentRSFile.isFile()) {
          transport.add("commentRSFile", commentRSFile);
	    }
	    transport.sendAll(true);

	    if (getConnectionSource().isViaTcp()) {
	    	// receive ack
	    	receiveAck();
	    }
	  } catch (Exception e) {
	    	handleException(e);
	  } finally {

		  releaseTransport();
	  }
      return getReceivedAckValue();
	}
	/**
	 * Reports an activity completed by another system. Scalar values, a single file and an
	 * optional file list are sent. No reply parameters are read.
	 */
	public int activityCompleteByOtherSystem(String sessionID, 
		    String userID, 
		    String serverID, 
		    int providerID, 
		    String callbackID, 
		    HNetFile rlvntDataFileCnt, 
            HNetFileArrayList alrlvntDataFileNames, 
		    String rlvntFileDataName, 
		    int rlvntDataCnt, 
		    String rlvntDataName, 
		    String rlvntDataValue) {

	  int nReturnValue        = 0;

	  try {

		  HNetTransport transport = createTransport();
	    if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
		      throw new ProtocolException("Invalid transport");
	    }
        Integer nCommandId = null;
        try {
          nCommandId = (Integer) (TransportContext.getAttribute("commandId"));
        } catch (Exception e) {
          // no op. attribute not found
        }
        if(null != nCommandId) {

          transport.setCommandId(nCommandId);
        } else {

          transport.setCommandId(96260);
        }

	    //input parameters
	    transport.add("sessionKey",       new StringHolder(sessionID, true));
	    transport.add("userID",           new StringHolder(userID, true));
	    transport.add("serverID",         new StringHolder(serverID, true));
	    transport.add("providerID",           new IntHolder(providerID));
	    transport.add("callbackID",           new StringHolder(callbackID, true));
	    transport.add("fileIndicator_rlvntDataFileCnt",    rlvntDataFileCnt.isFile() ? new IntHolder(1) : new IntHolder(0));
	    transport.add("rlvntFileDataName",  new StringHolder(rlvntFileDataName, true));
	    transport.add("rlvntDataCnt",        new IntHolder(rlvntDataCnt));
	    transport.add("rlvntDataName", new StringHolder(rlvntDataName, true));
	    transport.add("rlvntDataValue", new StringHolder(rlvntDataValue, true));


	    // The file goes after all the scalar values. Its indicator was already added with them.
	    if (rlvntDataFileCnt.isFile()) {


          transport.add("rlvntDataFileCnt", rlvntDataFileCnt);
        }
        // Same rule as the other lists: sent only if at least one file exists, with missing
        // entries removed first.
        if(alrlvntDataFileNames.getExistingFileCount() > 0) {
          alrlvntDataFileNames.removeNonExistingFiles();
          alrlvntDataFileNames.setItemCountMarshaled(true);
          transport.add("rlvntDataFileNames", alrlvntDataFileNames);
        }
	    transport.sendAll(true);

	    if (getConnectionSource().isViaTcp()) {
	    	// receive ack
	    	receiveAck();
	    }
	  } catch (Exception e) {
	    	handleException(e);
	  } finally {

		  releaseTransport();
	  }
      return getReceivedAckValue();
	}
	/**
	 * Send-only completion carrying string data. No files are sent and only the ack is read.
	 */
	public int activityCompleteByEAI(String sessionID, 
		    String userID, 
		    String serverID, 
		    int providerID, 
		    String callbackID, 
		    String responseData) {
	  int nReturnValue        = 0;

	  try {

		  HNetTransport transport = createTransport();
	    if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
		      throw new ProtocolException("Invalid transport");
	    }
        Integer nCommandId = null;
        try {
          nCommandId = (Integer) (TransportContext.getAttribute("commandId"));
        } catch (Exception e) {
          // no op. attribute not found
        }
        if(null != nCommandId) {

          transport.setCommandId(nCommandId);
        } else {

          transport.setCommandId(96262);
        }

	    //input parameters
	    transport.add("sessionKey",       new StringHolder(sessionID, true));
	    transport.add("userID",           new StringHolder(userID, true));
	    transport.add("serverID",         new StringHolder(serverID, true));
	    transport.add("providerID",           new IntHolder(providerID));
	    transport.add("callbackID",           new StringHolder(callbackID, true));
	    transport.add("responseData",           new StringHolder(responseData, true));
	    transport.sendAll(true);

	    if (getConnectionSource().isViaTcp()) {
	    	// receive ack
	    	receiveAck();
	    }
	  } catch (Exception e) {
	    	handleException(e);
	  } finally {

		  releaseTransport();
	  }
      return getReceivedAckValue();
	}
	/**
	 * Completes an activity. Scalars and indicators go first, then files and lists in a fixed
	 * order. No reply parameters are read.
	 */
	public int completeActivityWS(String sessionID, 
		    String userID, 
		    boolean isDelegate, 
		    boolean asUser, 
		    String processServerID, 
		    int processID, 
		    int actSeq, 
		    String SqlStmts, 
		    HNetFile CommentRSFile, 
		    HNetFile attachRSFile, 
		    int attachFileCount, 
		    HNetMarshalArrayList al0, 
            HNetFileArrayList alattachFiles, 
		    HNetFile relevantDataRSFile, 
		    int appDataFileCnt, 
            HNetFileArrayList alappDataFiles) {

	  int nReturnValue        = 0;
	  alattachFiles.setItemCountMarshaled(true);
	  alappDataFiles.setItemCountMarshaled(true);
	  // Ties al0's item count to the "attachFileCount" parameter added below. Renaming one without
	  // the other breaks the link.
	  al0.setItemCountValueKey("attachFileCount");

	  try {

		  HNetTransport transport = createTransport();
	    if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
		      throw new ProtocolException("Invalid transport");
	    }
        Integer nCommandId = null;
        try {
          nCommandId = (Integer) (TransportContext.getAttribute("commandId"));
        } catch (Exception e) {
          // no op. attribute not found
        }
        if(null != nCommandId) {

          transport.setCommandId(nCommandId);
        } else {

          transport.setCommandId(96202);
        }

	    //input parameters
	    transport.add("sessionKey",       new StringHolder(sessionID, true));
	    transport.add("userID",           new StringHolder(userID, true));
	    transport.add("serverID",         new StringHolder(processServerID, true));
	    transport.add("procID",           new IntHolder(processID));
	    transport.add("actSeq",          new IntHolder(actSeq));
	    transport.add("sqlStmts", new StringHolder(SqlStmts, true));
	    transport.add("fileIndicator_commentRSFile",    CommentRSFile.isFile() ? new IntHolder(1) : new IntHolder(0));
	    transport.add("fileIndicator_attachRSFile",    attachRSFile.isFile() ? new IntHolder(1) : new IntHolder(0));
	    transport.add("attachFileCount", new IntHolder(attachFileCount));
	    // al0 is always added, even when attachFileCount is 0. The file lists below are added only
	    // when they have existing files.
	    transport.add("attachFileIDs", al0);
	    transport.add("fileIndicator_relevantDataRSFile",    relevantDataRSFile.isFile() ? new IntHolder(1) : new IntHolder(0));
	    transport.add("appDataFileCnt", new IntHolder(appDataFileCnt));
	    // Each file is added only when its indicator above was sent as 1.
	    if (CommentRSFile.isFile()) {
          transport.add("commentRSFile", CommentRSFile);
	    }
	    if (attachRSFile.isFile()) {
          transport.add("attachRSFile", attachRSFile);
	    }
        if(alattachFiles.getExistingFileCount() > 0) {
          alattachFiles.removeNonExistingFiles();
          alattachFiles.setItemCountMarshaled(true);
          transport.add("attachFiles", alattachFiles);
        }
	    if (relevantDataRSFile.isFile()) {
          transport.add("relevantDataRSFile", relevantDataRSFile);
	    }
        if(alappDataFiles.getExistingFileCount() > 0) {
          alappDataFiles.removeNonExistingFiles();
          alappDataFiles.setItemCountMarshaled(true);
          transport.add("appDataFiles", alappDataFiles);
        }
	    transport.sendAll(true);

	    if (getConnectionSource().isViaTcp()) {
	    	// receive ack
	    	receiveAck();
	    }
	  } catch (Exception e) {
	    	handleException(e);
	  } finally {

		  releaseTransport();
	  }
      return getReceivedAckValue();
	}
	/**
	 * Updates an activity's attachments. It sends the attachment IDs in al0 and any existing
	 * attachment files. Returns the ack value.
	 */
	public int updateAttachments(String sessionID, 
		    String userID, 
		    boolean isDelegate, 
		    boolean asUser, 
		    String processServerID, 
		    int processID, 
		    int actSeq, 
		    HNetFile attachRSFile, 
		    int attachFileCount, 
		    HNetMarshalArrayList al0, 
            HNetFileArrayList alattachFileList) {

	  int nReturnValue        = 0;
	  al0.setItemCountValueKey("attachFileCount");

	  try {

		  HNetTransport transport = createTransport();
	    if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
		      throw new ProtocolException("Invalid transport");
	    }
        Integer nCommandId = null;
        try {
          nCommandId = (Integer) (TransportContext.getAttribute("commandId"));
        } catch (Exception e) {
          // no op. attribute not found
        }
        if(null != nCommandId) {

          transport.setCommandId(nCommandId);
        } else {

          transport.setCommandId(96210);
        }

	    //input parameters
	    transport.add("sessionKey",       new StringHolder(sessionID, true));
	    transport.add("userID",           new StringHolder(userID, true));
	    transport.add("serverID",         new StringHolder(processServerID, true));
	    transport.add("processID",           new IntHolder(processID));
	    transport.add("actSeq",          new IntHolder(actSeq));
	    transport.add("fileIndicator_attachRSFile",    attachRSFile.isFile() ? new IntHolder(1) : new IntHolder(0));
	    transport.add("attachFileCount", new IntHolder(attachFileCount));
	    transport.add("attachFileIDs", al0);
	    if (attachRSFile.isFile()) {
          transport.add("attachRSFile", attachRSFile);
	    }
        if(alattachFileList.getExistingFileCount() > 0) {
          alattachFileList.removeNonExistingFiles();
          alattachFileList.setItemCountMarshaled(true);
          transport.add("attachFileList", alattachFileList);
        }
	    transport.sendAll(true);

	    if (getConnectionSource().isViaTcp()) {
	    	// receive ack
	    	receiveAck();
	    }
	  } catch (Exception e) {
	    	handleException(e);
	  } finally {

		  releaseTransport();
	  }
      return getReceivedAckValue();
	}
	/**
	 * Sends template, definition and manager files plus a data file list. Over TCP it then reads
	 * userRSFile back for the accepted ack values.
	 */
	public int updateCustomAttributeTemplates(String sessionID, 
		    String userID, 
		    String processServerID, 
		    HNetFile templtRSFile, 
		    HNetFile itemDfRSFile, 
		    HNetFile listDfRSFile, 
		    HNetFile managersRSFile, 
		    int dataFileCnt, 
            HNetFileArrayList aldataFileList, 
		    HNetFile userRSFile) {

	  int nReturnValue        = 0;

	  try {

		  HNetTransport transport = createTransport();
	    if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
		      throw new ProtocolException("Invalid transport");
	    }
        Integer nCommandId = null;
        try {
          nCommandId = (Integer) (TransportContext.getAttribute("commandId"));
        } catch (Exception e) {
          // no op. attribute not found
        }
        if(null != nCommandId) {

          transport.setCommandId(nCommandId);
        } else {

          transport.setCommandId(55856);
        }

	    //input parameters
	    transport.add("sessionKey",       new StringHolder(sessionID, true));
	    transport.add("userID",           new StringHolder(userID, true));
	    transport.add("ProcessServerID",           new StringHolder(processServerID, true));
	    transport.add("fileIndicator_templtRSFile",  templtRSFile.isFile() ? new IntHolder(1) : new IntHolder(0));
	    transport.add("fileIndicator_itemDfRSFile",  itemDfRSFile.isFile() ? new IntHolder(1) : new IntHolder(0));
	    transport.add("fileIndicator_listDfRSFile",   listDfRSFile.isFile() ? new IntHolder(1) : new IntHolder(0));
	    transport.add("fileIndicator_managersRSFile", managersRSFile.isFile() ? new IntHolder(1) : new IntHolder(0));
	    // dataFileCnt is sent as given. It is not derived from aldataFileList, which may lose
	    // entries when missing files are removed.
	    transport.add("dataFileCnt", new IntHolder(dataFileCnt));
	    if (templtRSFile.isFile()) {
          transport.add("templtRSFile", templtRSFile);
	    }
	    if (itemDfRSFile.isFile()) {


          transport.add("itemDfRSFile", itemDfRSFile);
	    }
	    if (listDfRSFile.isFile()) {


          transport.add("listDfRSFile", listDfRSFile);
	    }
	    if (managersRSFile.isFile()) {


		          transport.add("managersRSFile", managersRSFile);
      }
      if(aldataFileList.getExistingFileCount() > 0) {
		  aldataFileList.removeNonExistingFiles();
		  aldataFileList.setItemCountMarshaled(true);
		  transport.add("dataFileList", aldataFileList);
      }
      transport.sendAll(true);

      if (getConnectionSource().isViaTcp()) {
          // receive ack
          receiveAck();


          receiveHeaders();
          transport.clearParams();
          // userRSFile is read back on ack 0 and also on ack 4093. Any other ack leaves it
          // untouched.
          if (getReceivedAckValue() == 0 ||
		          getReceivedAckValue() == 4093) {

		          transport.add("userRSFile", userRSFile);

      }

      // receive parameters
      transport.receiveAll();

      // get parameters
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
	 * Requests templates matching recordSetType, recordSetInfo and a byte filter. On ack 0 over
	 * TCP, the result is read into userRSFile.
	 */
	public int getCustomAttributeTemplates(String sessionID, 
		    String userID, 
		    int recordSetType, 
		    String recordSetInfo, 
			byte[] abyReturnFilter, 
			HNetFile userRSFile) {

	  int nReturnValue        = 0;

	  try {

		  HNetTransport transport = createTransport();
	    if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
		      throw new ProtocolException("Invalid transport");
	    }
        Integer nCommandId = null;
        try {
          nCommandId = (Integer) (TransportContext.getAttribute("commandId"));
        } catch (Exception e) {
          // no op. attribute not found
        }
        if(null != nCommandId) {

          transport.setCommandId(nCommandId);
        } else {

          transport.setCommandId(55858);
        }

	    //input parameters
	    transport.add("sessionKey",       new StringHolder(sessionID, true));
	    transport.add("userID",           new StringHolder(userID, true));
	    transport.add("recordSetType",           new IntHolder(recordSetType));
	    transport.add("recordSetInfo", new StringHolder(recordSetInfo, true));
	    // The filter bytes are sent under the key "filterXML".
	    transport.add("filterXML", new ByteArrayHolder(abyReturnFilter, true));
	    transport.sendAll(true);

	    if (getConnectionSource().isViaTcp()) {
	    	// receive ack
	    	receiveAck();


	    	receiveHeaders();
	    	transport.clearParams();
            if (getReceivedAckValue() == 0) {

	    		transport.add("userRSFile", userRSFile);
	    	}


	    	// receive parameters
	    	transport.receiveAll();

	    	// get parameters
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
	 * Requests a template definition by templateID. On ack 0 over TCP, the result is read into
	 * userRSFile.
	 */
	public int getCustomAttributeDefinition(String sessionID, 
		    String userID, 
		    String cinfoID, 
		    String processServerID, 
		    int templateID, 
            String recordSetInfo, 
			HNetFile userRSFile) {

	  int nReturnValue        = 0;

	  try {

		  HNetTransport transport = createTransport();
	    if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
		      throw new ProtocolException("Invalid transport");
	    }
        Integer nCommandId = null;
        try {
          nCommandId = (Integer) (TransportContext.getAttribute("commandId"));
        } catch (Exception e) {
          // no op. attribute not found
        }
        if(null != nCommandId) {

          transport.setCommandId(nCommandId);
        } else {

          transport.setCommandId(55860);
        }

	    //input parameters
	    transport.add("sessionKey",       new StringHolder(sessionID, true));
	    transport.add("userID",           new StringHolder(userID, true));
	    transport.add("processServerID",           new StringHolder(processServerID, true));
	    transport.add("templateID",           new IntHolder(templateID));
	    transport.add("recordSetInfo",           new StringHolder(recordSetInfo, true));
	    transport.sendAll(true);

	    if (getConnectionSource().isViaTcp()) {
	    	// receive ack
	    	receiveAck();


	    	receiveHeaders();
	    	transport.clearParams();
            if (getReceivedAckValue() == 0) {

	    		transport.add("userRSFile", userRSFile);
	    	}


	    	// receive parameters
	    	transport.receiveAll();

	    	// get parameters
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
	 * Same request shape as getCustomAttributeTemplates but under a different command id. On ack 0
	 * the result is read into userRSFile.
	 */
	public int getCustomAttributeDefinitionByFilter(String sessionID, 
		    String userID, 
		    int recordSetType, 
		    String recordSetInfo, 
			byte[] abyReturnFilter, 
			HNetFile userRSFile) {

	  int nReturnValue        = 0;

	  try {

		  HNetTransport transport = createTransport();
	    if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
		      throw new ProtocolException("Invalid transport");
	    }
        Integer nCommandId = null;
        try {
          nCommandId = (Integer) (TransportContext.getAttribute("commandId"));
        } catch (Exception e) {
          // no op. attribute not found
        }
        if(null != nCommandId) {

          transport.setCommandId(nCommandId);
        } else {

          transport.setCommandId(55861);
        }

	    //input parameters
	    transport.add("sessionKey",       new StringHolder(sessionID, true));
	    transport.add("userID",           new StringHolder(userID, true));
	    transport.add("recordSetType",           new IntHolder(recordSetType));
	    transport.add("recordSetInfo", new StringHolder(recordSetInfo, true));
	    transport.add("filterXML", new ByteArrayHolder(abyReturnFilter, true));
	    transport.sendAll(true);

	    if (getConnectionSource().isViaTcp()) {
	    	// receive ack
	    	receiveAck();


	    	receiveHeaders();
	    	transport.clearParams();
            if (getReceivedAckValue() == 0) {

	    		transport.add("userRSFile", userRSFile);
	    	}


	    	// receive parameters
	    	transport.receiveAll();

	    	// get parameters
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
	 * Copies a template under a new name. On ack 0 over TCP, the new template id is written into
	 * newTmplID.
	 */
	public int copyCustomAttributeTemplate(String sessionID,
		    String userID,
		    String cinfoID,
		    String processServerID,
		    int tmpID,
		    String tmplName,
		    int forderID,
			IntHolder newTmplID) {

	  int nReturnValue        = 0;

	  try {

		  HNetTransport transport = createTransport();
	    if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
		      throw new ProtocolException("Invalid transport");
	    }
        Integer nCommandId = null;
        try {
          nCommandId = (Integer) (TransportContext.getAttribute("commandId"));
        } catch (Exception e) {
          // no op. attribute not found
        }
        if(null != nCommandId) {

          transport.setCommandId(nCommandId);
        } else {

          transport.setCommandId(55862);
        }

	    //input parameters
	    transport.add("sessionKey",       new StringHolder(sessionID, true));
	    transport.add("userID",           new StringHolder(userID, true));
	    // cinfoID travels under the key "serverID". processServerID has its own key.
	    transport.add("serverID",           new StringHolder(cinfoID, true));
	    transport.add("processServerID",           new StringHolder(processServerID, true));
	    transport.add("tmpID",           new IntHolder(tmpID));
	    transport.add("tmplName", new StringHolder(tmplName, true));
	    transport.add("forderID",           new IntHolder(forderID));
	    transport.sendAll(true);

	    if (getConnectionSource().isViaTcp()) {
	    	// receive ack
	    	receiveAck();


	    	receiveHeaders();
	    	transport.clearParams();
            if (getReceivedAckValue() == 0) {

	    		// newTmplID is filled by receiveAll only on ack 0. On any other ack it keeps the
	    		// caller's value.
	    		transport.add("newTmplID", newTmplID);
	    	}


	    	// receive parameters
	    	transport.receiveAll();

	    	// get parameters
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
	 * Client-side stub for HWService. Every method follows one pattern: choose a command id, add the
	 * inputs by name, send, and over TCP read the ack and then the outputs into the caller's holders
	 * and files. The int each method returns is the ack from getReceivedAckValue(), not a local
	 * result.
	 */

  /**
   * Sends the filter and record set description. On a zero ack over TCP the result is received
   * into userRSFile.
   */
  public int getCustomAttributes(
      String sessionKey,
      String userID,
      int recordSetType,
      String recordSetInfo,
      byte[] filterXML,
      HNetFile userRSFile) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      // The check runs before any parameter is added. When it fails, a ProtocolException is thrown
      // and nothing is sent.
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      // The context attribute overrides the fixed command id below. Any failure here is swallowed
      // and leaves commandIdObject null, so the method falls back to its own id. That includes a
      // ClassCastException when the attribute is not an Integer.
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(55864);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      transport.add("recordSetType", new IntHolder(recordSetType));
      transport.add("recordSetInfo", new StringHolder(recordSetInfo, true));
      transport.add("filterXML", new ByteArrayHolder(filterXML, true));
      transport.sendAll(true);
      // Ack, headers and outputs are read only over TCP. On any other connection the method stops
      // after sending, and no receiveAck() runs in this call before the ack is returned.
      if (getConnectionSource().isViaTcp()) {
        receiveAck();
        receiveHeaders();
        // The request params are cleared first, so receiveAll() fills only the output objects
        // registered next.
        transport.clearParams();
        // userRSFile is bound only on a zero ack. On any other ack it is not registered and is
        // left as the caller passed it, though receiveAll() is still called.
        if (getReceivedAckValue() == 0)
          transport.add("userRSFile", userRSFile);
        transport.receiveAll();
        transport.getParamList();
      }
    } catch (Exception e) {
      // Exceptions end here instead of leaving this method, unless handleException rethrows. That
      // covers the ProtocolException above and failures while sending or receiving.
      handleException(e);
    } finally {
      // This runs on success and on every failure path, including an invalid transport. So
      // releaseTransport() is called exactly once per call.
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  /**
   * Same exchange as getCustomAttributes under its own command id. Only userRSFile is bound, and
   * only on a zero ack.
   */
  public int getCustomAttributeEnumData(
      String sessionKey,
      String userID,
      int recordSetType,
      String recordSetInfo,
      byte[] filterXML,
      HNetFile userRSFile) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(55865);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      transport.add("recordSetType", new IntHolder(recordSetType));
      transport.add("recordSetInfo", new StringHolder(recordSetInfo, true));
      transport.add("filterXML", new ByteArrayHolder(filterXML, true));
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        receiveAck();
        receiveHeaders();
        transport.clearParams();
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
   * The returned int is the ack, not a count. The only output bound is userRSFile, and only on a
   * zero ack.
   */
  public int getWorkitemCount(
      String sessionKey,
      String userID,
      int getType,
      int recordSetType,
      String recordSetInfo,
      HNetFile userRSFile) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(55400);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      transport.add("getType", new IntHolder(getType));
      transport.add("recordSetType", new IntHolder(recordSetType));
      transport.add("recordSetInfo", new StringHolder(recordSetInfo, true));
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        receiveAck();
        receiveHeaders();
        transport.clearParams();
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

  public int changePassword(String loginID, String oldPasswd, String newPasswd) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(10110);
      transport.add("loginID", new StringHolder(loginID, true));
      transport.add("oldPasswd", new StringHolder(oldPasswd, true));
      transport.add("newPasswd", new StringHolder(newPasswd, true));
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        // Only the ack is read for this command. No headers are received and no output params are
        // bound.
        receiveAck();
      }
    } catch (Exception e) {
      handleException(e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  /**
   * Sends identifiers only and reads back just the ack.
   */
  public int deleteProcDef(
      String sessionKey, String userID, String serverID, String folderServerID, int folderID, int procDefID) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(96142);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      transport.add("serverID", new StringHolder(serverID, true));
      transport.add("folderServerID", new StringHolder(folderServerID, true));
      transport.add("forderID", new IntHolder(folderID));
      transport.add("procDefID", new IntHolder(procDefID));
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        // Only the ack is read for this command. There are no output params.
        receiveAck();
      }
    } catch (Exception e) {
      handleException(e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  /**
   * Both flags travel as BooleanHolder values. Only the ack is read back.
   */
  public int deleteProcInstance(
      String sessionKey,
      String userID,
      String serverID,
      int processID,
      boolean isArchive,
      boolean forceDelFlag) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(96105);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      transport.add("serverID", new StringHolder(serverID, true));
      transport.add("processID", new IntHolder(processID));
      transport.add("isArchive", new BooleanHolder(isArchive, 4));
      transport.add("forceDelFlag", new BooleanHolder(forceDelFlag, 4));
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        // Only the ack is read for this command. There are no output params.
        receiveAck();
      }
    } catch (Exception e) {
      handleException(e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  /**
   * listFile may be absent; its indicator tells which case was sent. userRSFile is filled only on
   * a zero ack.
   */
  public int checkConsistencyOfProcDef(
      String sessionKey, String userID, String serverID, HNetFile listFile, HNetFile userRSFile) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(96150);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      transport.add("serverID", new StringHolder(serverID, true));
      // The indicator is sent in every case: 1 when listFile exists, 0 otherwise. The file itself
      // is added only in the first case. A null listFile throws NullPointerException here, which
      // goes to handleException.
      transport.add("fileIndicator_listFile", new IntHolder(listFile.isFile() ? 1 : 0));
      if (listFile.isFile()) transport.add("listFile", listFile);
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        receiveAck();
        receiveHeaders();
        transport.clearParams();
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
   * Each of the three files is optional and announced by its own indicator. newAppID is filled
   * only on a zero ack.
   */
  public int addApp(
      String sessionKey,
      String userID,
      HNetFile appDefRSFile,
      HNetFile applicationFile,
      HNetFile metaDataFile,
      IntHolder newAppID) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(55200);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      // All indicators are added first, then only the files that exist. Example: if only
      // metaDataFile exists, the params are the three indicators 0, 0, 1 followed by metaDataFile
      // alone. A null file argument throws NullPointerException here.
      transport.add("fileIndicator_appDefRSFile", new IntHolder(appDefRSFile.isFile() ? 1 : 0));
      transport.add(
          "fileIndicator_applicationFile", new IntHolder(applicationFile.isFile() ? 1 : 0));
      transport.add("fileIndicator_metaDataFile", new IntHolder(metaDataFile.isFile() ? 1 : 0));
      if (appDefRSFile.isFile()) transport.add("appDefRSFile", appDefRSFile);
      if (applicationFile.isFile()) transport.add("applicationFile", applicationFile);
      if (metaDataFile.isFile()) transport.add("metaDataFile", metaDataFile);
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        receiveAck();
        receiveHeaders();
        transport.clearParams();
        // newAppID is filled only when the ack is zero; otherwise the holder is not registered.
        if (getReceivedAckValue() == 0) transport.add("newAppID", newAppID);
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
   * Same file handling as addApp, plus serverID and appDefinitionID. newAppID is filled only on a
   * zero ack.
   */
  public int modifyApp(
      String sessionKey,
      String userID,
      String serverID,
      int appDefinitionID,
      HNetFile appDefRSFile,
      HNetFile applicationFile,
      HNetFile metaDataFile,
      IntHolder newAppID) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(55201);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      transport.add("serverID", new StringHolder(serverID, true));
      transport.add("appDefinitionID", new IntHolder(appDefinitionID));
      transport.add("fileIndicator_appDefRSFile", new IntHolder(appDefRSFile.isFile() ? 1 : 0));
      transport.add(
          "fileIndicator_applicationFile", new IntHolder(applicationFile.isFile() ? 1 : 0));
      transport.add("fileIndicator_metaDataFile", new IntHolder(metaDataFile.isFile() ? 1 : 0));
      if (appDefRSFile.isFile()) transport.add("appDefRSFile", appDefRSFile);
      if (applicationFile.isFile()) transport.add("applicationFile", applicationFile);
      if (metaDataFile.isFile()) transport.add("metaDataFile", metaDataFile);
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        receiveAck();
        receiveHeaders();
        transport.clearParams();
        if (getReceivedAckValue() == 0) transport.add("newAppID", newAppID);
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
   * appDefRSFile is optional and announced by its indicator. Only the ack is read back.
   */
  public int removeApp(String sessionKey, String userID, HNetFile appDefRSFile) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(55203);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      transport.add("fileIndicator_appDefRSFile", new IntHolder(appDefRSFile.isFile() ? 1 : 0));
      if (appDefRSFile.isFile()) transport.add("appDefRSFile", appDefRSFile);
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        // Only the ack is read for this command. The app definition record set is sent but nothing
        // comes back besides the ack.
        receiveAck();
      }
    } catch (Exception e) {
      handleException(e);
    } finally {
      releaseTransport();
    }
    return getReceivedAckValue();
  }

  /**
   * itemIDs is sent as given. successItemIDs is filled only on a zero ack.
   */
  public int moveApp(
      String sessionKey,
      String userID,
      int mode,
      String fldrSvrID,
      int folderID,
      HNetMarshalArrayList itemIDs,
      HNetMarshalArrayList successItemIDs) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(55204);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      transport.add("mode", new IntHolder(mode));
      transport.add("fldrSvrID", new StringHolder(fldrSvrID, true));
      transport.add("folderID", new IntHolder(folderID));
      transport.add("itemIDs", itemIDs);
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        receiveAck();
        receiveHeaders();
        transport.clearParams();
        // Unlike the other move methods, moveApp binds successItemIDs only on a zero ack.
        if (getReceivedAckValue() == 0)
          transport.add("successItemIDs", successItemIDs);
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
   * itemIDs is sent as given. successItemIDs is filled on ack 0 or 5904.
   */
  public int moveGlobalVariable(
      String sessionKey,
      String userID,
      int mode,
      String fldrSvrID,
      int folderID,
      HNetMarshalArrayList itemIDs,
      HNetMarshalArrayList successItemIDs) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(96254);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      transport.add("mode", new IntHolder(mode));
      transport.add("fldrSvrID", new StringHolder(fldrSvrID, true));
      transport.add("folderID", new IntHolder(folderID));
      transport.add("itemIDs", itemIDs);
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        receiveAck();
        receiveHeaders();
        transport.clearParams();
        // the server also returns the moved items on partial success (5904)
        if (getReceivedAckValue() == 0
            || getReceivedAckValue() == 5904)
          transport.add("successItemIDs", successItemIDs);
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
   * Same exchange as moveGlobalVariable under its own command id.
   */
  public int moveProcDef(
      String sessionKey,
      String userID,
      int mode,
      String fldrSvrID,
      int folderID,
      HNetMarshalArrayList itemIDs,
      HNetMarshalArrayList successItemIDs) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(96147);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      transport.add("mode", new IntHolder(mode));
      transport.add("fldrSvrID", new StringHolder(fldrSvrID, true));
      transport.add("folderID", new IntHolder(folderID));
      transport.add("itemIDs", itemIDs);
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        receiveAck();
        receiveHeaders();
        transport.clearParams();
        // As in moveGlobalVariable, successItemIDs is bound on ack 5904 as well as on zero.
        if (getReceivedAckValue() == 0
            || getReceivedAckValue() == 5904)
          transport.add("successItemIDs", successItemIDs);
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
   * Same exchange as moveGlobalVariable under its own command id.
   */
  public int moveProcInstance(
      String sessionKey,
      String userID,
      int mode,
      String fldrSvrID,
      int folderID,
      HNetMarshalArrayList itemIDs,
      HNetMarshalArrayList successItemIDs) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(96113);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      transport.add("mode", new IntHolder(mode));
      transport.add("fldrSvrID", new StringHolder(fldrSvrID, true));
      transport.add("folderID", new IntHolder(folderID));
      transport.add("itemIDs", itemIDs);
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        receiveAck();
        receiveHeaders();
        transport.clearParams();
        // As in moveGlobalVariable, successItemIDs is bound on ack 5904 as well as on zero.
        if (getReceivedAckValue() == 0
            || getReceivedAckValue() == 5904)
          transport.add("successItemIDs", successItemIDs);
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
   * Sends up to three optional single files, each with an indicator, plus a list of metadata
   * files. On a zero ack, procDefID and xmlRSFile are filled.
   */
  public int addProcDef(
      String sessionKey,
      String userID,
      String serverID,
      String folderServerID,
      int folderID,
      HNetFile relevantRSFile,
      int recordSetType,
      HNetFile xmlFile,
      HNetFile flowFile,
      String fileIDXML,
      int mDataFileCnt,
      HNetFileArrayList mDataFiles,
      IntHolder procDefID,
      HNetFile xmlRSFile) {
    int ackValue = 0;
    try {
      HNetTransport transport = createTransport();
      if (isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS) == false)
        throw new ProtocolException("Invalid transport");
      Integer commandIdObject = null;
      try {
        commandIdObject =
            (Integer) TransportContext.getAttribute("commandId");
      } catch (Exception e) {
      }
      if (null != commandIdObject) transport.setCommandId(commandIdObject.intValue());
      else transport.setCommandId(96140);
      transport.add("sessionKey", new StringHolder(sessionKey, true));
      transport.add("userID", new StringHolder(userID, true));
      transport.add("serverID", new StringHolder(serverID, true));
      transport.add("folderServerID", new StringHolder(folderServerID, true));
      transport.add("folderID", new IntHolder(folderID));
      transport.add("fileIndicator_relevantRSFile", new IntHolder(relevantRSFile.isFile() ? 1 : 0));
      transport.add("recordSetType", new IntHolder(recordSetType));
      transport.add("fileIndicator_xmlFile", new IntHolder(xmlFile.isFile() ? 1 : 0));
      transport.add("fileIndicator_flowFile", new IntHolder(flowFile.isFile() ? 1 : 0));
      // The key is fileIdXML while the parameter is fileIDXML; the key is kept as it stands.
      transport.add("fileIdXML", new StringHolder(fileIDXML, true));
      transport.add("mDataFileCnt", new IntHolder(mDataFileCnt));
      if (relevantRSFile.isFile()) transport.add("relevantRSFile", relevantRSFile);
      if (xmlFile.isFile()) transport.add("xmlFile", xmlFile);
      if (flowFile.isFile()) transport.add("flowFile", flowFile);
      // Only existing metadata files are sent, and when none exist the list is not added at all.
      // mDataFileCnt above is sent as the caller passed it and is not recomputed here. Example:
      // three entries of which one exists gives a one-item list marshaled with its item count,
      // while mDataFileCnt still carries the caller's value.
      if (mDataFiles.getExistingFileCount() > 0) {
        mDataFiles.removeNonExistingFiles();
        mDataFiles.setItemCountMarshaled(true);
        transport.add("mDataFiles", mDataFiles);
      }
      transport.sendAll(true);
      if (getConnectionSource().isViaTcp()) {
        receiveAck();
        receiveHeaders();
        transport.clearParams();
        // Both outputs are bound only on a zero ack. On any other ack neither procDefID nor
        // xmlRSFile is filled.
        if (getReceivedAckValue() == 0) transport.add("procDefID", procDefID);
        if (getReceivedAckValue() == 0) transport.add("xmlRSFile", xmlRSFile);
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
	 * Client stub for HWService. Every method runs the same sequence: create and check a transport,
	 * choose a command ID, add named parameters in a fixed order, send, and over TCP read the ack plus
	 * any output values. Exceptions never reach the caller. They go to handleException, the transport
	 * is always released, and the method returns getReceivedAckValue().
	 */

/**
 * Sends three strings, default command 0xDA4A. The strings in strParamName are the names sent on
 * the wire. "userID" and "loginID" differ in case from the Java arguments, so renaming either one
 * changes the request.
 */
public int updateKerberosPreferenc(String sessionKey, String userId, String loginId)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        // The ProtocolException is caught by this method's own catch block. An invalid transport
        // therefore reaches handleException, nothing is sent, and the caller still gets
        // getReceivedAckValue().
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		// A "commandId" attribute in the TransportContext overrides the default ID below. Any
		// failure reading it is swallowed and leaves valueObj null, so the default is used. This
		// includes a value that is not an Integer.
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xDA4A);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "loginID";
		transport.add(strParamName, new StringHolder(loginId, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        // Only TCP connections wait for the ack. On other connections the method reads nothing
        // back from the server.
        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		// Runs on every path, including after handleException, so the transport is released even
		// when validation or sending fails.
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends seven string parameters, default command 0xD9F9. Only the ack is read back.
 */
public int updateSSO(String sessionKey, String userId, String svcSvrId, String ssoCategory, String loginId, String oldLoginInfo, String newLoginInfo)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9F9);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "svcSvrID";
		transport.add(strParamName, new StringHolder(svcSvrId, true));

		strParamName = "SSOCategory";
		transport.add(strParamName, new StringHolder(ssoCategory, true));

		strParamName = "loginID";
		transport.add(strParamName, new StringHolder(loginId, true));

		strParamName = "oldLoginInfo";
		transport.add(strParamName, new StringHolder(oldLoginInfo, true));

		strParamName = "newLoginInfo";
		transport.add(strParamName, new StringHolder(newLoginInfo, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends the user's result-set file, if present, under default command 0xD9B0.
 */
public int updateExtServers(String sessionKey, String userId, String svcType, HNetFile userRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9B0);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "svcType";
		transport.add(strParamName, new StringHolder(svcType, true));

		// The indicator is sent on every call so the receiver knows whether a file follows. The
		// file itself is added only when isFile() is true. A null userRSFile throws here, before
		// sendAll, so nothing is sent.
		strParamName = "fileIndicator_userRSfile";
		transport.add(strParamName, new IntHolder((userRSFile.isFile()?1:0)));

		if (userRSFile.isFile())
		{
			strParamName = "userRSfile";
			transport.add(strParamName, userRSFile);
		}

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Besides the ack, the server's answer comes back through testResult, and only over TCP.
 */
public int testExtServer(String sessionKey, String userId, String serverType, String serverUri, String serverIp, int serverPort, String serverUserID, String serverPassword, IntHolder testResult)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9B1);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "serverType";
		transport.add(strParamName, new StringHolder(serverType, true));

		strParamName = "serverURI";
		transport.add(strParamName, new StringHolder(serverUri, true));

		strParamName = "serverIP";
		transport.add(strParamName, new StringHolder(serverIp, true));

		strParamName = "serverPort";
		transport.add(strParamName, new IntHolder(serverPort));

		strParamName = "serverUserID";
		transport.add(strParamName, new StringHolder(serverUserID, true));

		strParamName = "serverPassword";
		transport.add(strParamName, new StringHolder(serverPassword, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();

            // Get response headers
            receiveHeaders();

    		// Clearing the sent parameters leaves the transport holding only the output holders
    		// registered next, which receiveAll fills from the response.
    		transport.clearParams();

    		strParamName = "testResult";
    		// testResult is registered whatever the ack value, unlike the file outputs in the
    		// other methods. Over non-TCP connections this method never touches it.
    		transport.add(strParamName, testResult);

    		transport.receiveAll(); // Read all data from the socket stream

    		transport.getParamList();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * filterXML goes out as raw bytes through ByteArrayHolder. The result set comes back in
 * userRSFile.
 */
public int getDMResultSetFileByFilter(String sessionKey, String userId, int filterKind, byte[] filterXML, int recordSetType, String recordSetInfo, HNetFile userRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9AF);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "filterKind";
		transport.add(strParamName, new IntHolder(filterKind));

		strParamName = "filterXML";
		transport.add(strParamName, new ByteArrayHolder(filterXML, true));

		strParamName = "recordSetType";
		transport.add(strParamName, new IntHolder(recordSetType));

		strParamName = "recordSetInfo";
		transport.add(strParamName, new StringHolder(recordSetInfo, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();

            // Get response headers
            receiveHeaders();

    		transport.clearParams();

			// userRSFile is registered as an output only when the ack is 0. On a non-zero ack,
			// receiveAll has no file to fill.
			if(getReceivedAckValue() == 0)
			{
    			strParamName = "userRSFile";
    			transport.add(strParamName, userRSFile);
			}

    		transport.receiveAll(); // Read all data from the socket stream

    		transport.getParamList();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Downloads a document into userRSFile, then adjusts the file's extension from extName.
 */
public int downloadDMDocument(String sessionKey, String userId, String serverId, String dmServerId, String dmDocumentId, String version, String extName, HNetFile userRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9A7);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "serverID";
		transport.add(strParamName, new StringHolder(serverId, true));

		strParamName = "dmServerID";
		transport.add(strParamName, new StringHolder(dmServerId, true));

		strParamName = "dmDocumentID";
		transport.add(strParamName, new StringHolder(dmDocumentId, true));

		strParamName = "version";
		transport.add(strParamName, new StringHolder(version, true));

		strParamName = "extName";
		transport.add(strParamName, new StringHolder(extName, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();

            // Get response headers
            receiveHeaders();

    		transport.clearParams();

			// Same rule as the other file downloads: the file is registered only on a zero ack.
			if(getReceivedAckValue() == 0)
			{
    			strParamName = "userRSFile";
    			transport.add(strParamName, userRSFile);
			}

    		transport.receiveAll(); // Read all data from the socket stream

    		transport.getParamList();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}
    // This runs after the finally block, outside the try. It applies to userRSFile even when the
    // call threw, the ack was non-zero or nothing was received.
    if( HWUtil.isValid( extName ) )
	{
		HWUtil.changeExtName( userRSFile, extName );
	}

	return getReceivedAckValue();
}

/**
 * The SSO list comes back in userRSFile, default command 0xD9FA. The parameter name is
 * "SSOCategory", matching updateSSO.
 */
public int getSSOList(String sessionKey, String userId, String SSOCategory, int recordSetType, String recordSetInfo, HNetFile userRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9FA);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "SSOCategory";
		transport.add(strParamName, new StringHolder(SSOCategory, true));

		strParamName = "recordSetType";
		transport.add(strParamName, new IntHolder(recordSetType));

		strParamName = "recordSetInfo";
		transport.add(strParamName, new StringHolder(recordSetInfo, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();

            // Get response headers
            receiveHeaders();

    		transport.clearParams();

			if(getReceivedAckValue() == 0)
			{
    			strParamName = "userRSFile";
    			transport.add(strParamName, userRSFile);
			}

    		transport.receiveAll(); // Read all data from the socket stream

    		transport.getParamList();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Uploads the system INI file, when present, under default command 0xD7F0.
 */
public int uploadSystemIniFile(String sessionKey, String userId, HNetFile systemINIFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD7F0);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		// The indicator is always sent; the file follows only when isFile() is true. A null
		// systemINIFile throws before anything is sent.
		strParamName = "fileIndicator_systemINIFile";
		transport.add(strParamName, new IntHolder((systemINIFile.isFile()?1:0)));

		if (systemINIFile.isFile())
		{
			strParamName = "systemINIFile";
			transport.add(strParamName, systemINIFile);
		}

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends publicKey as a plain string parameter, default command 0xD80E. Only the ack is read back.
 */
public int updatePublicKey(String sessionKey, String userId, String publicKey)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD80E);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "publicKey";
		transport.add(strParamName, new StringHolder(publicKey, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Returns two outputs, retDMServerID and userRSFile, filled only over TCP and only on a zero ack.
 */
public int getDMServer(String sessionKey, String userId, String serverId, int dmIDType, String dmServerID, int processID, int rlvntDataSeq, StringHolder retDMServerID, HNetFile userRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9AE);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "serverID";
		transport.add(strParamName, new StringHolder(serverId, true));

		strParamName = "dmIDType";
		transport.add(strParamName, new IntHolder(dmIDType));

		strParamName = "dmServerID";
		transport.add(strParamName, new StringHolder(dmServerID, true));

		strParamName = "processID";
		transport.add(strParamName, new IntHolder(processID));

		strParamName = "rlvntDataSeq";
		transport.add(strParamName, new IntHolder(rlvntDataSeq));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();

            // Get response headers
            receiveHeaders();

    		transport.clearParams();

			// Both outputs share the zero-ack condition. retDMServerID is registered before
			// userRSFile, so a non-zero ack leaves both unfilled.
			if(getReceivedAckValue() == 0)
			{
    			strParamName = "retDMServerID";
    			transport.add(strParamName, retDMServerID);
			}
			if(getReceivedAckValue() == 0)
			{
    			strParamName = "userRSFile";
    			transport.add(strParamName, userRSFile);
			}

    		transport.receiveAll(); // Read all data from the socket stream

    		transport.getParamList();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends userRSFile, if present, for tableName under default command 0xEAC6.
 */
public int recordSetProcess(String sessionKey, String userId, String tableName, HNetFile userRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xEAC6);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "tableName";
		transport.add(strParamName, new StringHolder(tableName, true));

		// This name has a capital F ("userRSFile"), whereas updateExtServers sends
		// "fileIndicator_userRSfile". Each name goes on the wire as written, so the two are not
		// interchangeable.
		strParamName = "fileIndicator_userRSFile";
		transport.add(strParamName, new IntHolder((userRSFile.isFile()?1:0)));

		if (userRSFile.isFile())
		{
			strParamName = "userRSFile";
			transport.add(strParamName, userRSFile);
		}

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends up to three calendar files, default command 0xDA13. Any of them may be absent.
 */
public int updateCalendars(String sessionKey, String userId, HNetFile calHeadRSFile, HNetFile calRSFile, HNetFile memCalRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xDA13);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		// All three indicators go out before any file, in the same order as the files below. Each
		// file is added only when its indicator is 1. For example, if only calRSFile exists, the
		// indicators are 0, 1, 0 and only calRSFile follows.
		strParamName = "fileIndicator_calHeadRSFile";
		transport.add(strParamName, new IntHolder((calHeadRSFile.isFile()?1:0)));

		strParamName = "fileIndicator_calRSFile";
		transport.add(strParamName, new IntHolder((calRSFile.isFile()?1:0)));

		strParamName = "fileIndicator_memCalRSFile";
		transport.add(strParamName, new IntHolder((memCalRSFile.isFile()?1:0)));

		if (calHeadRSFile.isFile())
		{
			strParamName = "calHeadRSFile";
			transport.add(strParamName, calHeadRSFile);
		}

		if (calRSFile.isFile())
		{
			strParamName = "calRSFile";
			transport.add(strParamName, calRSFile);
		}

		if (memCalRSFile.isFile())
		{
			strParamName = "memCalRSFile";
			transport.add(strParamName, memCalRSFile);
		}

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends memberID, default command 0xDA14. Only the ack is read back.
 */
public int deleteCalendar(String sessionKey, String userId, String memberID)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xDA14);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "memberID";
		transport.add(strParamName, new StringHolder(memberID, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends source and target member IDs, default command 0xDA15. Only the ack is read back.
 */
public int copyCalendar(String sessionKey, String userId, String sourceMemberID, String targetMemberID)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xDA15);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "sourceMemberID";
		transport.add(strParamName, new StringHolder(sourceMemberID, true));

		strParamName = "targetMemberID";
		transport.add(strParamName, new StringHolder(targetMemberID, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Completes an activity with optional comment, attachment, relevant-data and app-data files,
 * default command 0x17947. The flags and counts are all sent first, then the files in the order
 * below.
 */
public int multiActivityCompleteByWT(String sessionKey, String userId, String serverId, int procId, int actSeq, HNetFile commentRSFile, HNetFile attachRSFile, int attachFileCount, HNetFileArrayList attachFileNames, HNetFile relevantDataRSFile, int appDataFileCnt, HNetFileArrayList appDataFileNames)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0x17947);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "serverID";
		transport.add(strParamName, new StringHolder(serverId, true));

		// The wire names here are "ProcID" and "ActSeq". multiSetDeadMarkActByWT sends "procID"
		// and "actSeq", so each method's spelling must stay as it is.
		strParamName = "ProcID";
		transport.add(strParamName, new IntHolder(procId));

		strParamName = "ActSeq";
		transport.add(strParamName, new IntHolder(actSeq));

		strParamName = "fileIndicator_commentRSFile";
		transport.add(strParamName, new IntHolder((commentRSFile.isFile()?1:0)));

		strParamName = "fileIndicator_attachRSFile";
		transport.add(strParamName, new IntHolder((attachRSFile.isFile()?1:0)));

		// attachFileCount and appDataFileCnt are sent exactly as the caller passed them. They are
		// not recomputed from the lists after removeNonExistingFiles.
		strParamName = "attachFileCount";
		transport.add(strParamName, new IntHolder(attachFileCount));

		strParamName = "fileIndicator_relevantDataRSFile";
		transport.add(strParamName, new IntHolder((relevantDataRSFile.isFile()?1:0)));

		strParamName = "appDataFileCnt";
		transport.add(strParamName, new IntHolder(appDataFileCnt));

		if (commentRSFile.isFile())
		{
			strParamName = "commentRSFile";
			transport.add(strParamName, commentRSFile);
		}

		if (attachRSFile.isFile())
		{
			strParamName = "attachRSFile";
			transport.add(strParamName, attachRSFile);
		}

		// A list is sent only when it holds at least one existing file. Its non-existing entries
		// are then removed from the caller's own list object. When no file exists, the list is
		// left unchanged and its parameter is omitted entirely.
		if (attachFileNames.getExistingFileCount() > 0)
		{
			attachFileNames.removeNonExistingFiles();
			attachFileNames.setItemCountMarshaled(true); // Number of files should be passed before file contents
			transport.add("attachFileNames", attachFileNames);
		}

		if (relevantDataRSFile.isFile())
		{
			strParamName = "relevantDataRSFile";
			transport.add(strParamName, relevantDataRSFile);
		}

		// Same rule as attachFileNames. This list is added after relevantDataRSFile, which keeps
		// the file order the receiver reads.
		if (appDataFileNames.getExistingFileCount() > 0)
		{
			appDataFileNames.removeNonExistingFiles();
			appDataFileNames.setItemCountMarshaled(true); // Number of files should be passed before file contents
			transport.add("appDataFileNames", appDataFileNames);
		}

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends server, process and activity identifiers, default command 0x17948. Only the ack is read
 * back.
 */
public int multiSetDeadMarkActByWT(String sessionKey, String userId, String serverId, int procID, int actSeq)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0x17948);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "serverID";
		transport.add(strParamName, new StringHolder(serverId, true));

		strParamName = "procID";
		transport.add(strParamName, new IntHolder(procID));

		strParamName = "actSeq";
		transport.add(strParamName, new IntHolder(actSeq));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}


	/**
	 * Client stub for HWService. Every method follows one pattern: open a transport, choose a command
	 * id, add the inputs as named parameters, send them, and over TCP read an ack and then any output
	 * parameters. The int returned is always getReceivedAckValue(), including after an exception or
	 * when the connection is not via TCP.
	 */

	/**
	 * Sends the session, user and pipe name, and returns the ack value. There are no output
	 * parameters.
	 */
	public int testOleDBConnection (String sessionKey, String userID, String pipeName)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			// Throwing here goes to the catch below. handleException runs, releaseTransport still
			// runs, and the caller gets the current ack value.
			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				// A "commandId" attribute in TransportContext overrides the default id. Any
				// failure reading it, including a value that is not an Integer, is swallowed, and
				// the default below is used.
				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			// The default command id is used only when no override was found.
			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(60500);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("pipeName", new StringHolder (pipeName, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				// Only TCP connections read an ack. Otherwise nothing is received and the returned
				// value is whatever the ack value already holds.
				receiveAck();
			}
		}
		catch (Exception ex)
		{
			// Exceptions are not rethrown. The caller sees only the returned ack value.
			handleException (ex);
		}
		finally
		{
			// Always runs, including when createTransport or the validity check failed.
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Sends inputFile when it is a file, and receives the result into userRSFile on ack 0.
	 */
	public int oleDBStoredProcess (String sessionKey, String userID, String pipeName, HNetFile inputFile, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(60203);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("pipeName", new StringHolder (pipeName, true));
			}
			{
				// The 0/1 indicator always precedes the file, so the receiver knows whether file
				// data follows. A null inputFile throws here and is handled by the catch.
				transport.add("fileIndicator_inputFile", new IntHolder (inputFile.isFile () ? 1 : 0));

				if (inputFile.isFile ())
					transport.add("inputFile", inputFile);
			}
			transport.sendAll (true);

			// Reply order is ack, then headers, then output parameters. Reading them in any other
			// order would misread the stream.
			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				// Remove the sent parameters so the transport holds only the holders to be filled
				// by the reply.
				transport.clearParams ();

				// Output holders are registered only on ack 0. On any other ack they are left
				// unchanged, and receiveAll has nothing of theirs to fill.
				if (getReceivedAckValue() == 0)
				{
					transport.add ("outputFile", userRSFile);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Runs sqlStmt remotely. On ack 0 it fills recordsAffected and receives the record set into
	 * userRSFile.
	 */
	public int oleDBSqlProcess (String sessionKey, String userID, String sqlStmt, String pipeName, int recordSetType, String recordSetInfo, IntHolder recordsAffected, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(60200);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("sqlStmt", new StringHolder (sqlStmt, true));
			}
			{
				transport.add("pipeName", new StringHolder (pipeName, true));
			}
			{
				transport.add("recordSetType", new IntHolder (recordSetType));
			}
			{
				transport.add("recordSetInfo", new StringHolder (recordSetInfo, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				// recordsAffected and userRSFile are filled only when the ack is 0, and in this
				// order.
				if (getReceivedAckValue() == 0)
				{
					transport.add ("recordsAffected", recordsAffected);

				}
				if (getReceivedAckValue() == 0)
				{
					transport.add ("userRSFile", userRSFile);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * On ack 0, fills rlvntDataType and rlvntDataValue for the named global data and index.
	 */
	public int getGlobalRelevantDataValue (String sessionKey, String userID, String serverID, String gRlvntDataName, String index, IntHolder rlvntDataType, StringHolder rlvntDataValue)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(96248);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("serverID", new StringHolder (serverID, true));
			}
			{
				transport.add("gRlvntDataName", new StringHolder (gRlvntDataName, true));
			}
			{
				transport.add("index", new StringHolder (index, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				// rlvntDataType is registered before rlvntDataValue, and both only on ack 0. Keep
				// this order.
				if (getReceivedAckValue() == 0)
				{
					transport.add ("rlvntDataType", rlvntDataType);

				}
				if (getReceivedAckValue() == 0)
				{
					transport.add ("rlvntDataValue", rlvntDataValue);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Like getGlobalRelevantDataValue, but also scoped by procID and scope.
	 */
	public int getRelevantDataValue (String sessionKey, String userID, String serverID, int procID, String rlvntDataName, String index, String scope, IntHolder rlvntDataType, StringHolder rlvntDataValue)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(96242);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("serverID", new StringHolder (serverID, true));
			}
			{
				transport.add("procID", new IntHolder (procID));
			}
			{
				transport.add("rlvntDataName", new StringHolder (rlvntDataName, true));
			}
			{
				transport.add("index", new StringHolder (index, true));
			}
			{
				transport.add("scope", new StringHolder (scope, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				// Both out holders are registered only on ack 0. On any other ack the caller's
				// holders keep their previous contents.
				if (getReceivedAckValue() == 0)
				{
					transport.add ("rlvntDataType", rlvntDataType);

				}
				if (getReceivedAckValue() == 0)
				{
					transport.add ("rlvntDataValue", rlvntDataValue);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Fills existFileFlag on ack 0, then receives the file only if that flag is true.
	 */
	public int getRelevantDataFile (String sessionKey, String userID, String serverID, int processID, String rlvntDataName, String index, String scope, BooleanHolder existFileFlag, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		// These run before the try. A null userRSFile therefore throws straight to the caller,
		// before any transport exists, rather than going through handleException. They configure
		// how the incoming file is read, so they must be set before the receive.
		userRSFile.setFiveBytesForLength(false);
		userRSFile.setSkipSize(4);
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(96244);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("serverID", new StringHolder (serverID, true));
			}
			{
				transport.add("processID", new IntHolder (processID));
			}
			{
				transport.add("rlvntDataName", new StringHolder (rlvntDataName, true));
			}
			{
				transport.add("index", new StringHolder (index, true));
			}
			{
				transport.add("scope", new StringHolder (scope, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				if (getReceivedAckValue() == 0)
				{
					transport.add ("existFileFlag", existFileFlag);

				}

				// Receiving is done in two phases here. The first phase reads only existFileFlag,
				// so the second phase can decide whether a file follows. With a nonzero ack
				// nothing is registered, and the count check skips the receive.
				if (transport.getParamCount () > 0)
				{
					transport.receiveAll ();
				}

				// Drop existFileFlag before the second phase, so that phase fills only userRSFile.
				transport.clearParams ();

				// The && short-circuits, so existFileFlag is read only when the ack is 0, which is
				// the only case where the first receive filled it. The file is registered only
				// when the server reported that one exists.
				if ((getReceivedAckValue() == 0) && (existFileFlag.getValue ()))
				{
					transport.add ("userRSFile", userRSFile);

				}

				// When the flag is false or the ack is nonzero, nothing is registered and no file
				// data is read.
				if (transport.getParamCount () > 0)
				{
					transport.receiveAll ();
				}

				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	public int getGlobalRelevantDataFile (String sessionKey, String userID, String serverID, String gRlvntDataName, String index, BooleanHolder existFileFlag, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		// These run before the try, so a null userRSFile throws to the caller without reaching
		// handleException. They must be set before the file is received.
		userRSFile.setFiveBytesForLength(false);
		userRSFile.setSkipSize(4);
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(96250);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("serverID", new StringHolder (serverID, true));
			}
			{
				// The wire key here is "grlvntDataName" with a lowercase g, unlike the
				// "gRlvntDataName" key sent by getGlobalRelevantDataValue. Renaming the Java
				// parameter does not change it.
				transport.add("grlvntDataName", new StringHolder (gRlvntDataName, true));
			}
			{
				transport.add("index", new StringHolder (index, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				if (getReceivedAckValue() == 0)
				{
					transport.add ("existFileFlag", existFileFlag);

				}

				if (transport.getParamCount () > 0)
				{
					transport.receiveAll ();
				}

				transport.clearParams ();

				if ((getReceivedAckValue() == 0) && (existFileFlag.getValue ()))
				{
					transport.add ("userRSFile", userRSFile);

				}

				if (transport.getParamCount () > 0)
				{
					transport.receiveAll ();
				}

				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Receives the history into userRSFile when the ack is 0.
	 */
	public int getGlobalRelevantDataHistory (String sessionKey, String userID, String serverID, String rlvntDataName, String index, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(96252);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("serverID", new StringHolder (serverID, true));
			}
			{
				transport.add("rlvntDataName", new StringHolder (rlvntDataName, true));
			}
			{
				transport.add("index", new StringHolder (index, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				if (getReceivedAckValue() == 0)
				{
					// The history is received into userRSFile only on ack 0. Otherwise the file is
					// left unchanged.
					transport.add ("userRSFile", userRSFile);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}




	/**
	 * On ack 0, returns through checkOutUserID the user id sent back by the server.
	 */
	public int checkOutSystemIni (String sessionKey, String userID, String serverID, int mode, StringHolder checkOutUserID)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(55180);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("serverID", new StringHolder (serverID, true));
			}
			{
				transport.add("mode", new IntHolder (mode));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				if (getReceivedAckValue() == 0)
				{
					// checkOutUserID is filled only when the ack is 0.
					transport.add ("checkOutUserID", checkOutUserID);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}




	public int errorLogProcess (String sessionKey, String userID, HNetFile queueErrorFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(40100);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				// The indicator is 1 only when queueErrorFile is a file, and only then is the file
				// itself added.
				transport.add("fileIndicator_queueErrorFile", new IntHolder (queueErrorFile.isFile () ? 1 : 0));

				if (queueErrorFile.isFile ())
					transport.add("queueErrorFile", queueErrorFile);
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				// Only the ack is read for this command. No output parameters follow.
				receiveAck();
			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	public int deleteQueueErrorLog (String sessionKey, String userID, HNetFile queueErrorFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(60501);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				// The same indicator-then-file layout as errorLogProcess. A null queueErrorFile
				// throws into the catch below.
				transport.add("fileIndicator_queueErrorFile", new IntHolder (queueErrorFile.isFile () ? 1 : 0));

				if (queueErrorFile.isFile ())
					transport.add("queueErrorFile", queueErrorFile);
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();
			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	public int updateServer (String sessionKey, String userID, HNetFile serversFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(55350);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				// The file is sent only when serversFile is a file. The indicator tells the
				// receiver which case applies.
				transport.add("fileIndicator_serversFile", new IntHolder (serversFile.isFile () ? 1 : 0));

				if (serversFile.isFile ())
					transport.add("serversFile", serversFile);
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();
			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	public int updateFolders (String sessionKey, String userID, HNetFile folderFile, HNetFile memberFile, HNetFile managerFile, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(55220);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				// All three indicators are added before any file, in the order folder, member,
				// manager. The files that exist then follow in that same order. Both orders are
				// part of what is sent.
				transport.add("fileIndicator_folderFile", new IntHolder (folderFile.isFile () ? 1 : 0));
				transport.add("fileIndicator_memberFile", new IntHolder (memberFile.isFile () ? 1 : 0));
				transport.add("fileIndicator_managerFile", new IntHolder (managerFile.isFile () ? 1 : 0));

				if (folderFile.isFile ())
					transport.add("folderFile", folderFile);
				if (memberFile.isFile ())
					transport.add("memberFile", memberFile);
				if (managerFile.isFile ())
					transport.add("managerFile", managerFile);
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				if (getReceivedAckValue() == 0)
				{
					// userRSFile is an output here, received only on ack 0. The other three files
					// are inputs.
					transport.add ("userRSFile", userRSFile);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Sends userRSFile when it is a file. checkOutRSFile is filled only on ack 4030.
	 */
	public int checkOutGroups (String sessionKey, String userID, int mode, int type, String rsInfo, int userRSFileType, HNetFile userRSFile, HNetFile checkOutRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(55812);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("mode", new IntHolder (mode));
			}
			{
				transport.add("type", new IntHolder (type));
			}
			{
				transport.add("rsInfo", new StringHolder (rsInfo, true));
			}
			{
				transport.add("userRSFileType", new IntHolder (userRSFileType));
			}
			{
				// The indicator is sent even when userRSFile is not a file. In that case the file
				// itself is omitted.
				transport.add("fileIndicator_userRSFile", new IntHolder (userRSFile.isFile () ? 1 : 0));

				if (userRSFile.isFile ())
					transport.add("userRSFile", userRSFile);
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				// checkOutRSFile is received only for ack 4030, not for ack 0. For every other ack
				// nothing is registered before receiveAll.
				if (getReceivedAckValue() == 4030)
				{
					transport.add ("checkOutRSFile", checkOutRSFile);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	public int updateMembers (String sessionKey, String userID, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(55270);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				// The indicator always goes first. The file follows only when it is a file.
				transport.add("fileIndicator_userRSFile", new IntHolder (userRSFile.isFile () ? 1 : 0));

				if (userRSFile.isFile ())
					transport.add("userRSFile", userRSFile);
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				// Only the ack is read. This command has no output parameters.
				receiveAck();
			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Client-side stub for HWService. Each method opens a transport, sends its inputs, and over TCP
	 * reads an ack, headers and any output parameters into the holders the caller passes. The method
	 * returns the ack value, except checkOutLDAP.
	 */

	
	/**
	 * Sends the session and user IDs with default command 10115. On a zero ack, the reply file is
	 * written into zipFile.
	 */
	public int getLicenseInfoXML (String sessionKey, String userID, HNetFile zipFile) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				// Any failure while reading the context attribute is swallowed, including a value
				// that is not an Integer, so ocId stays null and the default command id below is
				// used.
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			// A command id set in the TransportContext overrides this method's default id.
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10115);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.sendAll (true);

			// Replies are read only over TCP. Otherwise the call ends after sending, and only the
			// sent values reach the server.
			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				// Drops the sent parameters so that receiveAll fills only the holders registered
				// after this point.
				trans.clearParams ();

				// The download file is registered only on a zero ack, so on any other ack no file
				// is read.
				if (getReceivedAckValue () == 0) {
					trans.add ("downloadFile", zipFile);
				}

				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			// Every exception, including the invalid-transport check above, goes to
			// handleException, and the method still returns the ack value below.
			handleException (e);
		}
		finally {
			// The transport is released on every path, including after an exception.
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Same exchange as getLicenseInfoXML, with default command 10117.
	 */
	public int getUsedLicenseInfoXML (String sessionKey, String userID, HNetFile zipFile) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10117);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				if (getReceivedAckValue () == 0) {
					trans.add ("downloadFile", zipFile);
				}

				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Adds type and name to the request, with default command 10118. The reply file is read on a
	 * zero ack.
	 */
	public int getLicenseUserInfo (String sessionKey, String userID, String type, String name, HNetFile zipFile) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10118);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("type", new StringHolder (type, true));
			trans.add ("name", new StringHolder (name, true));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				if (getReceivedAckValue () == 0) {
					trans.add ("downloadFile", zipFile);
				}

				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Sends the folder request with default command 55161.
	 */
	public int checkOutFolder (String sessionKey, String userID, String serverID, int fileType, String rsInfo, int mode, int folderID, HNetFile zipFile) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (55161);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("serverID", new StringHolder (serverID, true));
			trans.add ("userRSFileType", new IntHolder (fileType));
			trans.add ("rsInfo", new StringHolder (rsInfo, true));
			trans.add ("mode", new IntHolder (mode));
			trans.add ("folderID", new IntHolder (folderID));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				// Unlike the other download methods, the result file is read only when the ack is
				// 4030, not 0.
				if (getReceivedAckValue () == 4030) {
					trans.add ("userRSFile", zipFile);
				}

				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Sends the add request with default command 55804 and returns the ack.
	 */
	public int addLicenseUser (String sessionKey, String userID, byte licType, String groupID, int addCount) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (55804);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("licType", new ByteHolder (licType));
			trans.add ("licenseGroupID", new StringHolder (groupID, true));
			trans.add ("addCount", new IntHolder (addCount));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				// This call has no output parameters, so only the ack is read.
				receiveAck ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Sends the delete request with default command 55806 and returns the ack.
	 */
	public int deleteLicenseUser (String sessionKey, String userID, byte licType, String groupID, int delCount) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (55806);
			}
			
			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("licType", new ByteHolder (licType));
			trans.add ("licenseGroupID", new StringHolder (groupID, true));
			trans.add ("delCount", new IntHolder (delCount));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				// As in addLicenseUser, only the ack is read back.
				receiveAck ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}

	/**
	 * Uploads licenseFile only if it exists, with default command 10119.
	 */
	public int addNewLicenseFile (String sessionKey, String userID, HNetFile licenseFile, IntHolder overRecordCountHolder) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10119);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			// The indicator is sent before the optional file, so the receiver knows whether a
			// licenseFile parameter follows. Both checks use the same isFile() result.
			trans.add ("fileIndicator_licenseFile", new IntHolder (licenseFile.isFile () ? 1 : 0));

			if (licenseFile.isFile ()) {
				trans.add ("licenseFile", licenseFile);
			}

			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				// overRecordCountHolder is filled from the reply whatever the ack value is.
				trans.add ("overRecordCount", overRecordCountHolder);
				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}

	/**
	 * Returns 4030 unless the received checkOutUserID equals userID, and 0 otherwise. The server's
	 * ack value is never returned, so callers cannot tell a failed call from a checkout by another
	 * user.
	 */
	public int checkOutLDAP (String sessionKey, String userID, String serverID, int mode, StringHolder strHolder) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (55816);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("serverID", new StringHolder (serverID, true));
			trans.add ("mode", new IntHolder (mode));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				// strHolder receives the ID of the user holding the checkout, and the comparison
				// below uses it.
				trans.add ("checkOutUserID", strHolder);
				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}
		
		// checked out by another user
		if (!userID.equals (strHolder.getValue ())) {
			result = 4030;
		}

		return result;
	}

	/**
	 * Sends the client's current version with default command 10129. On a zero ack, it reads the
	 * new version, count, paths and files.
	 */
	public int getAllWebFiles (int currentVersion, IntHolder newVersionHolder, IntHolder fileCountHolder, HNetMarshalArrayList relativePaths, HNetFileArrayList downloadFiles) {

		int result = 0;
		// Ties the length of relativePaths to the value received under "fileCount". That count is
		// registered before the list below, so it arrives first.
		relativePaths.setItemCountValueKey ("fileCount");

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10129);
			}

			trans.add ("currentVersion", new IntHolder (currentVersion));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				// Every output holder is registered only on a zero ack. On any other ack
				// receiveAll has nothing to fill, and the holders keep their prior values.
				if (getReceivedAckValue () == 0) {
					trans.add ("newVersion", newVersionHolder);
				}

				if (getReceivedAckValue () == 0) {
					trans.add ("fileCount", fileCountHolder);
				}

				if (getReceivedAckValue () == 0) {
					trans.add ("relativePaths", relativePaths);
				}
				
				if (getReceivedAckValue () == 0) {
					trans.add ("downloadFiles", downloadFiles);
				}
				
				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}

	/**
	 * Default command 55702. The history record set is written into zipFile on a zero ack.
	 */
	public int getDMDocumentHistory (String sessionKey, String userID, String serverID, String dmServerID, String dmDocumentID, String version, int recordSetType, String recordSetInfo, HNetFile zipFile) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (55702);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("serverID", new StringHolder (serverID, true));
			trans.add ("dmServerID", new StringHolder (dmServerID, true));
			trans.add ("dmDocumentID", new StringHolder (dmDocumentID, true));
			trans.add ("version", new StringHolder (version, true));
			trans.add ("recordSetType", new IntHolder (recordSetType));
			trans.add ("recordSetInfo", new StringHolder (recordSetInfo, true));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();
	
				if (getReceivedAckValue () == 0) {
					trans.add ("userRSFile", zipFile);
				}
	
				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
		
	/**
	 * Default command 96117.
	 */
	public int startInstance (String sessionKey, String userID, String serverID, String userDefineID, int idType, boolean requestWitem, int recordSetType, String recordSetInfo, HNetFile zipFile) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (96117);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("serverID", new StringHolder (serverID, true));
			trans.add ("userDefineID", new StringHolder (userDefineID, true));
			trans.add ("idType", new IntHolder (idType));
			trans.add ("requestWitem", new BooleanHolder (requestWitem, 4));
			trans.add ("recordSetType", new IntHolder (recordSetType));
			trans.add ("recordSetInfo", new StringHolder (recordSetInfo, true));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				// The witem file is read only when the ack is 0 and the caller asked for it. The
				// same flag is sent to the server above, so both sides agree on whether the file
				// follows.
				if (getReceivedAckValue () == 0 && requestWitem) {
					trans.add ("witemRSFile", zipFile);
				}

				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Default command 10147.
	 */
	public int addWebFiles (String sessionKey, String userID, int fileCount, HNetMarshalArrayList relativePaths, HNetFileArrayList files) {

		int result = 0;
		// The list length is sent under "fileCount", using the caller's fileCount value.
		relativePaths.setItemCountValueKey ("fileCount");

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10147);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("fileCount", new IntHolder (fileCount));
			trans.add ("relativePaths", relativePaths);

			// 実在するファイルのみを転送する
			if (files.getExistingFileCount () > 0) {
				// Missing entries are removed from the caller's list before it is marshalled. The
				// list sent may therefore be shorter than fileCount.
				files.removeNonExistingFiles ();
				files.setItemCountMarshaled (true);
				trans.add ("files", files);
			}

			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				// No output parameters follow, so only the ack is read.
				receiveAck ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}

	/**
	 * Default command 10149.
	 */
	public int delWebFiles (String sessionKey, String userID, int fileCount, HNetMarshalArrayList relativePaths) {

		int result = 0;
		relativePaths.setItemCountValueKey ("fileCount");

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10149);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("fileCount", new IntHolder (fileCount));
			trans.add ("relativePaths", relativePaths);
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				// Only the ack is read back. The paths are sent with their count under
				// "fileCount".
				receiveAck ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}

	/**
	 * Reads the reply in three separate receive passes: the count, then the paths, then the files.
	 * The files pass depends on the paths already having been read.
	 */
	public int getWebFiles (String sessionKey, String userID, int dirFileCount, HNetMarshalArrayList dirFileList, IntHolder fileCountHolder, HNetMarshalArrayList relativePaths, HNetFileArrayList downloadFiles) {

		int result = 0;
		// The directory list is sent with its item count marshalled inline. The relativePaths read
		// back takes its length from the received "fileCount".
		dirFileList.setItemCountMarshaled (true);
		relativePaths.setItemCountValueKey ("fileCount");

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				// Default command 10151.
				trans.setCommandId (10151);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("dirFileCount", new IntHolder (dirFileCount));
			trans.add ("dirFileList", dirFileList);
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				if (getReceivedAckValue () == 0) {
					trans.add ("fileCount", fileCountHolder);
				}
				
				// receiveAll is skipped when no holder was registered, as on a non-zero ack, so
				// nothing is read for this pass.
				if (trans.getParamCount () > 0) {
					trans.receiveAll ();
				}
				
				// Clears the fileCount holder so the next pass reads only relativePaths.
				trans.clearParams ();

				if (getReceivedAckValue () == 0) {
					trans.add ("relativePaths", relativePaths);
				}
				
				if (trans.getParamCount () > 0) {
					trans.receiveAll ();
				}
				
				trans.clearParams ();

				if (getReceivedAckValue () == 0) {

					// Must stay after the relativePaths pass, because the check looks at the paths
					// just received. Files are read only if that list has items.
					if (HWUtil.isFileArrayItemExist (relativePaths)) {
						trans.add ("downloadFiles", downloadFiles);
					}
				}
				
				if (trans.getParamCount () > 0) {
					trans.receiveAll ();
				}
				
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Default command 55884.
	 */
	public int updateBizCove (String sessionKey, String userID, String serverID, int fileNameCount, HNetMarshalArrayList coveFileNames, HNetFile coveRSFile, int fileCount, HNetFileArrayList coveFilePaths, StringHolder newIDHolder) {

		int result = 0;
		// The name list takes its count from "fileNameCount" and also marshals that count inline.
		coveFileNames.setItemCountValueKey ("fileNameCount");
		coveFileNames.setItemCountMarshaled (true);

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (55884);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("serverID", new StringHolder (serverID, true));
			trans.add ("fileNameCount", new IntHolder (fileNameCount));
			trans.add ("coveFileNames", coveFileNames);
			// The indicator tells the receiver whether coveRSFile follows, because the file is
			// added only when it exists.
			trans.add ("fileIndicator_coveRSFile", new IntHolder (coveRSFile.isFile () ? 1 : 0));
			trans.add ("fileCount", new IntHolder (fileCount));

			if (coveRSFile.isFile ()) {
				trans.add ("coveRSFile", coveRSFile);
			}

			// 実在するファイルのみを転送する
			if (coveFilePaths.getExistingFileCount () > 0) {
				coveFilePaths.removeNonExistingFiles ();
				coveFilePaths.setItemCountMarshaled (true);
				trans.add ("coveFilePaths", coveFilePaths);
			}

			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();
	
				if (getReceivedAckValue () == 0) {
					// newIDHolder is filled only on a zero ack. Otherwise it keeps its previous
					// value.
					trans.add ("newID", newIDHolder);
				}
	
				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}


	/**
	 * Client stub for HWService. Every method follows one sequence: create and check a transport, pick
	 * a command id, add the named parameters, and send them. On TCP it then reads the ack and, for
	 * methods with out values, the reply parameters. The int returned is always the received ack
	 * value, read after the transport is released, so it is returned even when an exception was passed
	 * to handleException.
	 */

    /**
     * Requests a checkout of one object. On ack 0 over TCP, checkOutUserID is filled from the
     * reply. The method returns the ack value.
     */
    public int checkOutObject(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int objectType, java.lang.String objectID, int checkOutMode, com.hs.frmwk.hnet.StringHolder checkOutUserID) {
        // ----- initialize return/holder/out parameters
        int RetValCheckOutObject = 0;
        // ----- call the implementation
        try {
            final HNetTransport transport = createTransport();
            // The transport is checked against VALID_SERVER_MARKS before any parameter is added. A
            // failed check throws ProtocolException, which goes to handleException like any other
            // failure.
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                // Any failure to read the context attribute is swallowed, including a
                // ClassCastException when the value is not an Integer, and the fixed default id
                // below is used instead.
                commandId = (Integer)TransportContext.getAttribute("commandId");
            }
            catch (Exception e) { }

            if (null != commandId) {
                transport.setCommandId(commandId);
            } else {
                // Default command id for this method, used only when the context carries no
                // commandId.
                transport.setCommandId(55886);
            }
            transport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            transport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            transport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            transport.add("objectType", new com.hs.frmwk.hnet.IntHolder(objectType));
            transport.add("objectID", new com.hs.frmwk.hnet.StringHolder(objectID, true));
            transport.add("checkOutMode", new com.hs.frmwk.hnet.IntHolder(checkOutMode));
            transport.sendAll(true);
            // Only TCP connections read an ack and reply here. On other connections nothing is
            // received in this call, and the returned value is whatever getReceivedAckValue
            // reports without a receiveAck.
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                // Clears the parameters added for sending, so the receive step fills only the out
                // holders registered after this line.
                transport.clearParams();
                // The out holder is registered only when the ack is 0. On any other ack nothing is
                // bound for reception, and checkOutUserID keeps whatever the caller put in it.
                if(getReceivedAckValue() == 0) transport.add("checkOutUserID", checkOutUserID);
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            // Runs on both success and failure, so the transport is released even when sending or
            // receiving threw.
            releaseTransport();
        }
        // This runs after the finally block, so it is reached on both the success path and the
        // exception path.
        RetValCheckOutObject = getReceivedAckValue();
        // ----- return
        return RetValCheckOutObject;
    }

    /**
     * Completes a workitem and uploads its optional files. Only the ack is awaited, so the return
     * value is the ack and no argument is filled in.
     */
    public int witemCompleteAsync(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int priority, boolean authCheck, int processID, int actSeq, int WitemSeq, int response, int completed, com.hs.frmwk.hnet.HNetFile applicationRSFile, int applicationFileCount, com.hs.frmwk.hnet.HNetMarshalArrayList appIDList, com.hs.frmwk.hnet.HNetFileArrayList applicationFileList, com.hs.frmwk.hnet.HNetFile attachRSFile, int attachFileCount, com.hs.frmwk.hnet.HNetMarshalArrayList attachIDList, com.hs.frmwk.hnet.HNetFileArrayList attachFileList, com.hs.frmwk.hnet.HNetFile subProcFile, com.hs.frmwk.hnet.HNetFile repSignFile, com.hs.frmwk.hnet.HNetFile commentRSFile, java.lang.String sqlStmts, com.hs.frmwk.hnet.HNetFile variableRSFile, int appDataFileCount, com.hs.frmwk.hnet.HNetFileArrayList appDataFileList) {
        // ----- initialize return/holder/out parameters
        int RetValWitemCompleteAsync = 0;
        // ----- call the implementation
        appIDList.setWithByteSize(true);
        attachIDList.setWithByteSize(true);
        try {
            final HNetTransport transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer)TransportContext.getAttribute("commandId");
            }
            catch (Exception e) { }

            if (null != commandId) {
                transport.setCommandId(commandId);
            } else {
                transport.setCommandId(96161);
            }
            transport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            transport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            transport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            transport.add("priority", new com.hs.frmwk.hnet.IntHolder(priority));
            transport.add("authCheck", new com.hs.frmwk.hnet.BooleanHolder(authCheck, 4));
            transport.add("processID", new com.hs.frmwk.hnet.IntHolder(processID));
            transport.add("actSeq", new com.hs.frmwk.hnet.IntHolder(actSeq));
            // The wire name is "witemSeq", not the parameter name WitemSeq. The name string is
            // what the receiver matches.
            transport.add("witemSeq", new com.hs.frmwk.hnet.IntHolder(WitemSeq));
            transport.add("response", new com.hs.frmwk.hnet.IntHolder(response));
            transport.add("completed", new com.hs.frmwk.hnet.IntHolder(completed));
            // Each fileIndicator_ value and its matching payload below use the same isFile() test,
            // so the indicator is 1 exactly when that file is added. Keep the two in step when
            // adding or removing a file parameter.
            transport.add("fileIndicator_applicationRSFile", new com.hs.frmwk.hnet.IntHolder((applicationRSFile.isFile()) ? 1 : 0 ));
            transport.add("applicationFileCount", new com.hs.frmwk.hnet.IntHolder(applicationFileCount));
            transport.add("appIDList", appIDList);
            transport.add("fileIndicator_attachRSFile", new com.hs.frmwk.hnet.IntHolder((attachRSFile.isFile()) ? 1 : 0 ));
            transport.add("attachFileCount", new com.hs.frmwk.hnet.IntHolder(attachFileCount));
            transport.add("attachIDList", attachIDList);
            transport.add("fileIndicator_subProcFile", new com.hs.frmwk.hnet.IntHolder((subProcFile.isFile()) ? 1 : 0 ));
            transport.add("fileIndicator_repSignFile", new com.hs.frmwk.hnet.IntHolder((repSignFile.isFile()) ? 1 : 0 ));
            transport.add("fileIndicator_commentRSFile", new com.hs.frmwk.hnet.IntHolder((commentRSFile.isFile()) ? 1 : 0 ));
            transport.add("sqlStmts", new com.hs.frmwk.hnet.StringHolder(sqlStmts, true));
            transport.add("fileIndicator_variableRSFile", new com.hs.frmwk.hnet.IntHolder((variableRSFile.isFile()) ? 1 : 0 ));
            // Sent under the name "appDataFileCnt", which differs from the parameter name.
            transport.add("appDataFileCnt", new com.hs.frmwk.hnet.IntHolder(appDataFileCount));
            // File payloads come after all scalar and indicator parameters. A file that is not
            // present is left out rather than sent empty.
            if(applicationRSFile.isFile()) transport.add("applicationRSFile", applicationRSFile);
            // A list is sent only when it holds at least one existing file. removeNonExistingFiles
            // prunes the caller's list in place, so afterwards it can be shorter than
            // applicationFileCount, which was already added with the caller's value.
            if(applicationFileList.getExistingFileCount() > 0) {
                applicationFileList.removeNonExistingFiles();
                applicationFileList.setItemCountMarshaled(true);
                transport.add("applicationFileList", applicationFileList);
            }
            if(attachRSFile.isFile()) transport.add("attachRSFile", attachRSFile);
            if(attachFileList.getExistingFileCount() > 0) {
                attachFileList.removeNonExistingFiles();
                attachFileList.setItemCountMarshaled(true);
                transport.add("attachFileList", attachFileList);
            }
            if(subProcFile.isFile()) {
                transport.add("subProcFile", subProcFile);
            }
            if(repSignFile.isFile()) {
                transport.add("repSignFile", repSignFile);
            }
            if(commentRSFile.isFile()) {
                transport.add("commentRSFile", commentRSFile);
            }
            if(variableRSFile.isFile()) transport.add("variableRSFile", variableRSFile);
            if(appDataFileList.getExistingFileCount() > 0) {
                appDataFileList.removeNonExistingFiles();
                appDataFileList.setItemCountMarshaled(true);
                transport.add("appDataFileList", appDataFileList);
            }
            transport.sendAll(true);
            // This call waits only for the ack; no reply parameters are read.
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        RetValWitemCompleteAsync = getReceivedAckValue();
        // ----- return
        return RetValWitemCompleteAsync;
    }

    /**
     * Rejects a workitem and uploads its optional application, attachment and comment files. Only
     * the ack is awaited and returned.
     */
    public int rejectWorkitem(java.lang.String sessionKey, java.lang.String userID, boolean determineLocalized, boolean authCheck, java.lang.String serverID, int processID, int actSeq, int WitemSeq, com.hs.frmwk.hnet.HNetFile applicationRSFile, int applicationFileCount, com.hs.frmwk.hnet.HNetMarshalArrayList appIDList, com.hs.frmwk.hnet.HNetFileArrayList applicationFileList, com.hs.frmwk.hnet.HNetFile attachRSFile, int attachFileCount, com.hs.frmwk.hnet.HNetMarshalArrayList attachIDList, com.hs.frmwk.hnet.HNetFileArrayList attachFileList, com.hs.frmwk.hnet.HNetFile commentRSFile) {
        // ----- initialize return/holder/out parameters
        int RetValRejectWorkitem = 0;
        // ----- call the implementation
        try {
            final HNetTransport transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer)TransportContext.getAttribute("commandId");
            }
            catch (Exception e) { }

            if (null != commandId) {
                transport.setCommandId(commandId);
            } else {
                transport.setCommandId(96172);
            }
            transport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            transport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            transport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            transport.add("processID", new com.hs.frmwk.hnet.IntHolder(processID));
            transport.add("actSeq", new com.hs.frmwk.hnet.IntHolder(actSeq));
            transport.add("witemSeq", new com.hs.frmwk.hnet.IntHolder(WitemSeq));
            transport.add("fileIndicator_applicationRSFile", new com.hs.frmwk.hnet.IntHolder((applicationRSFile.isFile()) ? 1 : 0 ));
            transport.add("applicationFileCount", new com.hs.frmwk.hnet.IntHolder(applicationFileCount));
            transport.add("appIDList", appIDList);
            transport.add("fileIndicator_attachRSFile", new com.hs.frmwk.hnet.IntHolder((attachRSFile.isFile()) ? 1 : 0 ));
            transport.add("attachFileCount", new com.hs.frmwk.hnet.IntHolder(attachFileCount));
            transport.add("attachIDList", attachIDList);
            transport.add("fileIndicator_commentRSFile", new com.hs.frmwk.hnet.IntHolder((commentRSFile.isFile()) ? 1 : 0 ));
            if(applicationRSFile.isFile()) transport.add("applicationRSFile", applicationRSFile);
            if(applicationFileList.getExistingFileCount() > 0) {
                applicationFileList.removeNonExistingFiles();
                applicationFileList.setItemCountMarshaled(true);
                transport.add("applicationFileList", applicationFileList);
            }
            if(attachRSFile.isFile()) transport.add("attachRSFile", attachRSFile);
            if(attachFileList.getExistingFileCount() > 0) {
                attachFileList.removeNonExistingFiles();
                attachFileList.setItemCountMarshaled(true);
                transport.add("attachFileList", attachFileList);
            }
            if(commentRSFile.isFile()) transport.add("commentRSFile", commentRSFile);
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        RetValRejectWorkitem = getReceivedAckValue();
        // ----- return
        return RetValRejectWorkitem;
    }

    /**
     * The indicator is always sent. The definition file itself is sent only when appDefRSFile is a
     * file.
     */
    public int deleteApp(java.lang.String sessionKey, java.lang.String userID, com.hs.frmwk.hnet.HNetFile appDefRSFile) {
        // ----- initialize return/holder/out parameters
        int RetValDeleteApp = 0;
        // ----- call the implementation
        try {
            final HNetTransport transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer)TransportContext.getAttribute("commandId");
            }
            catch (Exception e) { }

            if (null != commandId) {
                transport.setCommandId(commandId);
            } else {
                transport.setCommandId(55202);
            }
            transport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            transport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            transport.add("fileIndicator_appDefRSFile", new com.hs.frmwk.hnet.IntHolder((appDefRSFile.isFile()) ? 1 : 0 ));
            if(appDefRSFile.isFile()) transport.add("appDefRSFile", appDefRSFile);
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        RetValDeleteApp = getReceivedAckValue();
        // ----- return
        return RetValDeleteApp;
    }

    /**
     * Sends the filter as a byte array; the result is the ack value only.
     */
    public int checkCanBeDeleted(java.lang.String sessionKey, java.lang.String userID, byte[] filterXML) {
        // ----- initialize return/holder/out parameters
        int RetValCheckCanBeDeleted = 0;
        // ----- call the implementation
        try {
            final HNetTransport transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer)TransportContext.getAttribute("commandId");
            }
            catch (Exception e) { }

            if (null != commandId) {
                transport.setCommandId(commandId);
            } else {
                transport.setCommandId(55342);
            }
            transport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            transport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            transport.add("filterXML", new com.hs.frmwk.hnet.ByteArrayHolder(filterXML, true));
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        RetValCheckCanBeDeleted = getReceivedAckValue();
        // ----- return
        return RetValCheckCanBeDeleted;
    }

    /**
     * The user file is optional. The indicator tells the receiver whether it follows.
     */
    public int updateSystemUser(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, com.hs.frmwk.hnet.HNetFile sUserRSFile) {
        // ----- initialize return/holder/out parameters
        int RetValUpdateSystemUser = 0;
        // ----- call the implementation
        try {
            final HNetTransport transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer)TransportContext.getAttribute("commandId");
            }
            catch (Exception e) { }

            if (null != commandId) {
                transport.setCommandId(commandId);
            } else {
                transport.setCommandId(55888);
            }
            transport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            transport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            transport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            // Both the indicator and the payload name start with a capital S, unlike the parameter
            // name.
            transport.add("fileIndicator_SUserRSFile", new com.hs.frmwk.hnet.IntHolder((sUserRSFile.isFile()) ? 1 : 0 ));
            if(sUserRSFile.isFile()) transport.add("SUserRSFile", sUserRSFile);
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        RetValUpdateSystemUser = getReceivedAckValue();
        // ----- return
        return RetValUpdateSystemUser;
    }

    /**
     * On ack 0 over TCP, userRSFile receives the reply payload. On any other ack it is not
     * registered and receives nothing.
     */
    public int getParentCheckoutXML(java.lang.String sessionKey, java.lang.String userID, int checkoutType, java.lang.String serverID, java.lang.String id, int procDefEnvironment, java.lang.String procInstOID, com.hs.frmwk.hnet.HNetFile userRSFile) {
        // ----- initialize return/holder/out parameters
        int RetValGetParentCheckoutXML = 0;
        // ----- call the implementation
        try {
            final HNetTransport transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer)TransportContext.getAttribute("commandId");
            }
            catch (Exception e) { }

            if (null != commandId) {
                transport.setCommandId(commandId);
            } else {
                transport.setCommandId(55890);
            }
            transport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            transport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            // Several values go out under wire names that differ from the Java names: checkoutType
            // as "type", id as "memberID", procDefEnvironment as "recordSetType" and procInstOID
            // as "recordSetInfo". The receiver matches on these strings.
            transport.add("type", new com.hs.frmwk.hnet.IntHolder(checkoutType));
            transport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            transport.add("memberID", new com.hs.frmwk.hnet.StringHolder(id, true));
            transport.add("recordSetType", new com.hs.frmwk.hnet.IntHolder(procDefEnvironment));
            transport.add("recordSetInfo", new com.hs.frmwk.hnet.StringHolder(procInstOID, true));
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                transport.clearParams();
                if(getReceivedAckValue() == 0) transport.add("userRSFile", userRSFile);
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        RetValGetParentCheckoutXML = getReceivedAckValue();
        // ----- return
        return RetValGetParentCheckoutXML;
    }

    /**
     * Same exchange as checkOutObject but keyed by procDefID and environmentType. checkOutUserID
     * is filled only on ack 0 over TCP.
     */
    public int checkOutProcDef(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, int procDefID, int environmentType, int mode, com.hs.frmwk.hnet.StringHolder checkOutUserID) {
        // ----- initialize return/holder/out parameters
        int RetValCheckOutProcDef = 0;
        // ----- call the implementation
        try {
            final HNetTransport transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer)TransportContext.getAttribute("commandId");
            }
            catch (Exception e) { }

            if (null != commandId) {
                transport.setCommandId(commandId);
            } else {
                transport.setCommandId(96193);
            }
            transport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            transport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            transport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            transport.add("procDefID", new com.hs.frmwk.hnet.IntHolder(procDefID));
            transport.add("environmentType", new com.hs.frmwk.hnet.IntHolder(environmentType));
            transport.add("mode", new com.hs.frmwk.hnet.IntHolder(mode));
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                transport.clearParams();
                if(getReceivedAckValue() == 0) transport.add("checkOutUserID", checkOutUserID);
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        RetValCheckOutProcDef = getReceivedAckValue();
        // ----- return
        return RetValCheckOutProcDef;
    }

    /**
     * Uploads a modified process definition with optional XML, flow and data files.
     * newProcessDefinitionID is filled only on ack 0 over TCP and otherwise keeps the caller's
     * value.
     */
    public int modifyProcDef(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, java.lang.String folderServerID, int folderID, int procDefID, com.hs.frmwk.hnet.HNetFile xmlFile, com.hs.frmwk.hnet.HNetFile flowFile, com.hs.frmwk.hnet.HNetFile modXMLFile, java.lang.String fileIDXML, int mDataFileCnt, com.hs.frmwk.hnet.HNetFileArrayList mDataFiles_entries, com.hs.frmwk.hnet.IntHolder newProcessDefinitionID) {
        // ----- initialize return/holder/out parameters
        int RetValModifyProcDef = 0;
        // ----- call the implementation
        try {
            final HNetTransport transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer)TransportContext.getAttribute("commandId");
            }
            catch (Exception e) { }

            if (null != commandId) {
                transport.setCommandId(commandId);
            } else {
                transport.setCommandId(96143);
            }
            transport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            transport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            transport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            transport.add("folderServerID", new com.hs.frmwk.hnet.StringHolder(folderServerID, true));
            transport.add("folderID", new com.hs.frmwk.hnet.IntHolder(folderID));
            transport.add("procDefID", new com.hs.frmwk.hnet.IntHolder(procDefID));
            transport.add("fileIndicator_xmlFile", new com.hs.frmwk.hnet.IntHolder((xmlFile.isFile()) ? 1 : 0 ));
            transport.add("fileIndicator_flowFile", new com.hs.frmwk.hnet.IntHolder((flowFile.isFile()) ? 1 : 0 ));
            transport.add("fileIndicator_modXMLFile", new com.hs.frmwk.hnet.IntHolder((modXMLFile.isFile()) ? 1 : 0 ));
            transport.add("fileIDXML", new com.hs.frmwk.hnet.StringHolder(fileIDXML, true));
            transport.add("mDataFileCnt", new com.hs.frmwk.hnet.IntHolder(mDataFileCnt));
            if(xmlFile.isFile()) transport.add("xmlFile", xmlFile);
            if(flowFile.isFile()) transport.add("flowFile", flowFile);
            if(modXMLFile.isFile()) transport.add("modXMLFile", modXMLFile);
            // mDataFiles is sent only when the caller's count is positive and the list still has
            // at least one existing file. If either is zero the "mDataFiles" parameter is omitted,
            // while "mDataFileCnt" is still sent.
            if(mDataFileCnt > 0) {
                if(mDataFiles_entries.getExistingFileCount() > 0) {
                    mDataFiles_entries.removeNonExistingFiles();
                    mDataFiles_entries.setItemCountMarshaled(true);
                    transport.add("mDataFiles", mDataFiles_entries);
                }
            }
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                transport.clearParams();
                if(getReceivedAckValue() == 0) transport.add("newProcessDefinitionID", newProcessDefinitionID);
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        RetValModifyProcDef = getReceivedAckValue();
        // ----- return
        return RetValModifyProcDef;
    }

    /**
     * Reads organisation data into userRSFile and keeps the version the server returns through
     * HWUtil, so the next call with the same mode sends it back.
     */
    public int getOrgInfo(java.lang.String sessionKey, java.lang.String userID, int orgFilterKind, byte[] orgFilter, int recordSetType, java.lang.String recordSetInfo, int mode, com.hs.frmwk.hnet.HNetFile userRSFile) {
        // ----- initialize return/holder/out parameters
        int RetValGetOrgInfo = 0;
        // ----- call the implementation
        int version = 0;
        IntHolder newVersion = new IntHolder();
        // The local copy of mode is used for both the version lookup and the version store below.
        int modeVal = mode;
        // The version sent to the server is looked up from both mode and recordSetType, but the
        // version stored after a successful reply is keyed by mode alone.
        int versionVal = HWUtil.getOrgVersion(modeVal, recordSetType);

        // for filter kind 70 the received file has no five-byte length and four bytes are skipped
        if (orgFilterKind == 70) {
            // These settings change the caller's userRSFile object and stay in effect after the
            // call returns.
            userRSFile.setFiveBytesForLength(false);
            userRSFile.setSkipSize(4);
        }

        try {
            final HNetTransport transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer)TransportContext.getAttribute("commandId");
            }
            catch (Exception e) { }

            if (null != commandId) {
                transport.setCommandId(commandId);
            } else {
                transport.setCommandId(55894);
            }
            transport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            transport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            transport.add("filterKind", new com.hs.frmwk.hnet.IntHolder(orgFilterKind));
            transport.add("filterXML", new com.hs.frmwk.hnet.ByteArrayHolder(orgFilter, true));
            transport.add("recordSetType", new com.hs.frmwk.hnet.IntHolder(recordSetType));
            transport.add("recordSetInfo", new com.hs.frmwk.hnet.StringHolder(recordSetInfo, true));
            // mode goes out under the name "flag".
            transport.add("flag", new com.hs.frmwk.hnet.IntHolder(mode));
            transport.add("version", new com.hs.frmwk.hnet.IntHolder(versionVal));

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();
                transport.clearParams();
                // Both out values are bound only when the ack is 0. The order of the two adds is
                // the order in which they are registered for receiveAll.
                if(getReceivedAckValue() == 0) transport.add("newVersion", newVersion);
                if(getReceivedAckValue() == 0) transport.add("userRSFile", userRSFile);
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        RetValGetOrgInfo = getReceivedAckValue();
        // ----- handle return/holder/out parameters
        if( RetValGetOrgInfo == 0 ) {
            version = newVersion.getValue();
            HWUtil.setOrgVersion(modeVal, version);
        }
        // ----- return
        return RetValGetOrgInfo;
    }

    /**
     * Sends only identifiers; the result is the ack value.
     */
    public int deleteLDAPSupportFiles(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, java.lang.String packageID) {
        // ----- initialize return/holder/out parameters
        int RetValDeleteLDAPSupportFiles = 0;
        // ----- call the implementation
        try {
            final HNetTransport transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer)TransportContext.getAttribute("commandId");
            }
            catch (Exception e) { }

            if (null != commandId) {
                transport.setCommandId(commandId);
            } else {
                transport.setCommandId(55902);
            }
            transport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            transport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            transport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            transport.add("packageID", new com.hs.frmwk.hnet.StringHolder(packageID, true));
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        RetValDeleteLDAPSupportFiles = getReceivedAckValue();
        // ----- return
        return RetValDeleteLDAPSupportFiles;
    }

    /**
     * dnPassword is sent as a string parameter like the others; the result is the ack value.
     */
    public int synchronizeLDAP(java.lang.String sessionKey, java.lang.String userID, java.lang.String serverID, java.lang.String packageID, java.lang.String dnPassword) {
        // ----- initialize return/holder/out parameters
        int RetValSynchronizeLDAP = 0;
        // ----- call the implementation
        try {
            final HNetTransport transport = createTransport();
            if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer)TransportContext.getAttribute("commandId");
            }
            catch (Exception e) { }

            if (null != commandId) {
                transport.setCommandId(commandId);
            } else {
                transport.setCommandId(55900);
            }
            transport.add("sessionKey", new com.hs.frmwk.hnet.StringHolder(sessionKey, true));
            transport.add("userID", new com.hs.frmwk.hnet.StringHolder(userID, true));
            transport.add("serverID", new com.hs.frmwk.hnet.StringHolder(serverID, true));
            transport.add("packageID", new com.hs.frmwk.hnet.StringHolder(packageID, true));
            transport.add("dnPassword", new com.hs.frmwk.hnet.StringHolder(dnPassword, true));
            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            releaseTransport();
        }
        RetValSynchronizeLDAP = getReceivedAckValue();
        // ----- return
        return RetValSynchronizeLDAP;
    }

	/**
	 * Client stub for HWService. Every call follows one sequence: get a transport, check it, pick the
	 * command id, add named parameters, send, then over TCP read the ack and any results back. The
	 * parameter key strings, not the Java parameter names, are what travels, so a key must not be
	 * renamed on one side only.
	 */
	
	public int updateNewLicenseFile(String sessionKey,
									String userID,
									String serverID,
									boolean forceReplace,
									HNetFile licenseFile,
									IntHolder numOfOverLicenses){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				// A commandId attribute in TransportContext overrides the method's default id. If
				// reading or casting it throws, the exception is swallowed and the default id is
				// used.
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55898);
				}
				
				transport.add("sessionKey", new StringHolder(sessionKey,true));
				transport.add("userID", new StringHolder(userID,true));
				transport.add("serverID", new StringHolder(serverID,true));
				transport.add("forceCheckout", new BooleanHolder(forceReplace, 4));
				// The indicator is always sent, and the file follows only when it is 1, so the
				// receiver can tell whether a file part comes next. A null licenseFile throws
				// here; the exception goes to handleException and the transport is still released.
				transport.add("fileIndicator_licenseFile",new IntHolder(licenseFile.isFile()?1:0));
				if ( licenseFile.isFile() )  {
					transport.add("licenseFile",licenseFile);
				}
				
				
				transport.sendAll(true);
				
				// Only TCP connections read anything back. Otherwise nothing is received after
				// sendAll, and output holders such as numOfOverLicenses stay as the caller passed
				// them.
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
					receiveHeaders();
					// The sent parameters are cleared first, so receiveAll fills only the holders
					// added below. numOfOverLicenses is registered whatever the ack is.
					transport.clearParams();
					transport.add("overRecordCount",numOfOverLicenses);
					transport.receiveAll();
					transport.getParamList();
				}
			} else {
				// This is thrown inside the try, so it also goes through handleException, and
				// releaseTransport still runs.
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			// This runs on every path, including a failed send, so each call gives its transport
			// back.
			releaseTransport();
		}
		
		// The result is always the stored ack value, never the local ret.
		return getReceivedAckValue();
	}
	
	/**
	 * Fills rsFile with the user result set, but only when the ack is 0.
	 */
	public int getDBAliases(String sessionKey,
							String userID,
							HNetFile rsFile){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55904);
				}
				
				transport.add("sessionKey", new StringHolder(sessionKey,true));
				transport.add("userID", new StringHolder(userID,true));
				
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
					receiveHeaders();
					transport.clearParams();
					// The output file is registered only on a zero ack. On any other ack
					// receiveAll expects no file and rsFile stays as passed.
					if (getReceivedAckValue() == 0) {
						transport.add("userRSFile",rsFile);
					}
					transport.receiveAll();
					transport.getParamList();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}
	
	/**
	 * Reads the maximum record-set size into maxRecordsetSize. The holder is filled only over TCP
	 * and only when the ack is 0.
	 */
	public int getMaxRecordsetSize(String sessionKey,
						   		   String userID,
								   IntHolder maxRecordsetSize){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55908);
				}
				
				transport.add("sessionKey", new StringHolder(sessionKey,true));
				transport.add("userID", new StringHolder(userID,true));
				
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
					receiveHeaders();
					transport.clearParams();
					if (getReceivedAckValue() == 0) {
						transport.add("maxRecordsetSize",maxRecordsetSize);
					}
					transport.receiveAll();
					transport.getParamList();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}
	
	/**
	 * Sends up to three result-set files. Only the ack is read back.
	 */
	public int updateUserGroupHierarchy(String sessionKey,
										String userID,
										String groupHierarchyID,
										HNetFile userGroupHierarchyRSFile,
										HNetFile userGroupHierarchyProjectRSFile,
										HNetFile userGroupHierarchyManagerRSFile){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55255);
				}
				
				transport.add("sessionKey", new StringHolder(sessionKey,true));
				transport.add("userID", new StringHolder(userID,true));
				// groupHierarchyID travels under the key serverID.
				transport.add("serverID", new StringHolder(groupHierarchyID,true));
				// All three indicators are sent before any file. Each file is added only when its
				// indicator is 1, and the files keep the same order as the indicators.
				transport.add("fileIndicator_userGroupHierarchyRSFile",new IntHolder(userGroupHierarchyRSFile.isFile()?1:0));
				transport.add("fileIndicator_authGroupPrtcpRSFile",new IntHolder(userGroupHierarchyProjectRSFile.isFile()?1:0));
				transport.add("fileIndicator_managerRSFile",new IntHolder(userGroupHierarchyManagerRSFile.isFile()?1:0));
				
				if ( userGroupHierarchyRSFile.isFile() )  {
					transport.add("userGroupHierarchyRSFile", userGroupHierarchyRSFile);
				}
				
				if ( userGroupHierarchyProjectRSFile.isFile() )  {
					// The project file travels under the authGroupPrtcpRSFile key.
					transport.add("authGroupPrtcpRSFile", userGroupHierarchyProjectRSFile);
				}
				
				if ( userGroupHierarchyManagerRSFile.isFile() )  {
					transport.add("managerRSFile", userGroupHierarchyManagerRSFile);
				}
				
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}
	
	/**
	 * Copies a hierarchy node. The node id travels as memberID and the new name as memberName.
	 */
	public int copyUserGroupHierarchy(String sessionKey,
									  String userID,
									  String groupHierarchyID,
									  String sourceGroupNodeID,
									  String newUserGroupHierarchyName){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55256);
				}
				
				transport.add("sessionKey", new StringHolder(sessionKey,true));
				transport.add("userID", new StringHolder(userID,true));
				transport.add("serverID", new StringHolder(groupHierarchyID,true));
				transport.add("memberID", new StringHolder(sourceGroupNodeID,true));
				transport.add("memberName", new StringHolder(newUserGroupHierarchyName,true));
				
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}
	
	/**
	 * Same layout as updateUserGroupHierarchy, with a fourth file and its indicator.
	 */
	public int updateUserGroup(String usn,
							   String password,
							   String groupHierarchyID,
							   HNetFile userGroupDSFile,
							   HNetFile userGroupPrtcpDSFile,
							   HNetFile authGroupPrtcpDSFile,
							   HNetFile managerDSFile){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55257);
				}
				
				// usn travels under sessionKey and password under userID. These keys are part of
				// the request layout.
				transport.add("sessionKey", new StringHolder(usn,true));
				transport.add("userID", new StringHolder(password,true));
				transport.add("serverID", new StringHolder(groupHierarchyID,true));
				transport.add("fileIndicator_userGroupRSFile",new IntHolder(userGroupDSFile.isFile()?1:0));
				transport.add("fileIndicator_userGroupPrtcpRSFile",new IntHolder(userGroupPrtcpDSFile.isFile()?1:0));
				transport.add("fileIndicator_authGroupPrtcpRSFile",new IntHolder(authGroupPrtcpDSFile.isFile()?1:0));
				transport.add("fileIndicator_managerRSFile",new IntHolder(managerDSFile.isFile()?1:0));
				
				if ( userGroupDSFile.isFile() )  {
					transport.add("userGroupRSFile", userGroupDSFile);
				}
				
				if ( userGroupPrtcpDSFile.isFile() )  {
					transport.add("userGroupPrtcpRSFile", userGroupPrtcpDSFile);
				}
				
				if ( authGroupPrtcpDSFile.isFile() )  {
					transport.add("authGroupPrtcpRSFile", authGroupPrtcpDSFile);
				}
				
				if ( managerDSFile.isFile() )  {
					transport.add("managerRSFile", managerDSFile);
				}
				
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}
	
	/**
	 * The output file depends on both the ack and checkOutMode; see the rule below.
	 */
	public int checkOutUserGroup(String sessionKey,
								 String userID,
								 String groupHierarchyID,
								 String userGroupID,
								 int checkOutNodeType,
								 int mustCheckOut,
								 int isRS,
								 String inpStaticXML,
								 HNetFile userRSFile){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55258);
				}
				
				transport.add("sessionKey", new StringHolder(sessionKey,true));
				transport.add("userID", new StringHolder(userID,true));
				transport.add("serverID", new StringHolder(groupHierarchyID,true));
				transport.add("checkOutNodeID", new StringHolder(userGroupID,true));
				// checkOutNodeType, mustCheckOut and isRS are sent unchanged as integers.
				transport.add("groupType", new IntHolder(checkOutNodeType));
				transport.add("checkOutMode", new IntHolder(mustCheckOut));
				transport.add("userRSFileType", new IntHolder(isRS));
				transport.add("objectInfo", new StringHolder(inpStaticXML, true));

				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
					receiveHeaders();
					transport.clearParams();
					// In check-out mode 73 the file is returned only on a failed ack, otherwise only on success
					if ((getReceivedAckValue() != 0 && mustCheckOut==73) ||
						(getReceivedAckValue() == 0 && mustCheckOut!=73)) {
						transport.add("userRSFile",userRSFile);
					}
					transport.receiveAll();
					transport.getParamList();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}
	
	/**
	 * userGroupHierarchyRSFile is registered on every ack, so receiveAll tries to fill it even
	 * when the call failed.
	 */
	public int getGroups(String sessionKey,
						 String userID,
						 byte[] inpStaticXML,
						 int readMode,
						 HNetFile userGroupHierarchyRSFile){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55254);
				}
				
				transport.add("sessionKey", new StringHolder(sessionKey,true));
				transport.add("userID", new StringHolder(userID,true));
				// The filter is sent as raw bytes, not as a string.
				transport.add("filterXML", new ByteArrayHolder(inpStaticXML, true));
				transport.add("recordSetType", new IntHolder(readMode));
				
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
					receiveHeaders();
					transport.clearParams();
					transport.add("userRSFile",userGroupHierarchyRSFile);
					transport.receiveAll();
					transport.getParamList();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}
	
	/**
	 * Only the ack comes back. Its value is the whole answer to the duplicate check.
	 */
	public int checkDuplicateInHierarchy(String sessionKey,
										 String userID,
										 int checkMode,
										 String groupHierarchyID,
										 String checkParam) {
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55253);
				}
				
				transport.add("sessionKey", new StringHolder(sessionKey,true));
				transport.add("userID", new StringHolder(userID,true));
				transport.add("checkType", new IntHolder(checkMode));
				transport.add("hierarchyID", new StringHolder(groupHierarchyID,true));
				transport.add("checkParam", new StringHolder(checkParam, true));
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}
	
	/**
	 * Sends no session key or user id, only languageID. On a zero ack it fills termFileCount, lang
	 * and allAlgorithms.
	 */
	public int downloadTerminology(boolean is64bit, 
								   String languageID,
								   IntHolder termFileCount,
								   StringHolder lang, 
								   HNetFileArrayList allAlgorithms) {
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55818);
				}
								
				transport.add("languageID", new StringHolder(languageID,true));
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
					receiveHeaders();
					transport.clearParams();
					// The three results are registered in the order fileCnt, locales,
					// downloadFiles. On a nonzero ack none is registered and all three holders
					// stay as passed.
					if ( getReceivedAckValue() == 0 ) {
						transport.add("fileCnt", termFileCount);
					}
					if ( getReceivedAckValue() == 0 ) {
						transport.add("locales", lang);
					}
					if ( getReceivedAckValue() == 0 ) {
						transport.add("downloadFiles", allAlgorithms);
					}

					transport.receiveAll();
					transport.getParamList();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}	
	
	/**
	 * Sends the terminology file only when it is a file, announced by its indicator. terminologyID
	 * is not sent.
	 */
	public int setTerminology(String sessionKey,
							  String userID,
							  String terminologyID,
							  String language,
							  HNetFile terminologyRSFile){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55820);
				}
				
				transport.add("sessionKey", new StringHolder(sessionKey,true));
				transport.add("userID", new StringHolder(userID,true));
				transport.add("langID", new StringHolder(language,true));
				transport.add("fileIndicator_userRSFile",new IntHolder(terminologyRSFile.isFile()?1:0));
				if ( terminologyRSFile.isFile() )  {
					transport.add("userRSFile", terminologyRSFile);
				}
				
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}
	
	
	/**
	 * containersXMLFile is registered on every ack. Only the session key and user id are sent.
	 */
	public int getSupportedEJBContainers(String sessionKey,
								  		 String userID,
								  		 String targetDomain,
								  		 HNetFile xmlFile){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55840);
				}
				
				transport.add("sessionKey", new StringHolder(sessionKey,true));
				transport.add("userID", new StringHolder(userID,true));
				
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
					receiveHeaders();
					transport.clearParams();
					transport.add("containersXMLFile",xmlFile);
					transport.receiveAll();
					transport.getParamList();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	} 
	
	public int getEJBMethods(String sessionKey,
					  		 String userID,
					  		 String targetDomain,
					  		 String EJBName,
					  		 String targetVersion,
					  		 HNetFile xmlFile){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55846);
				}
				
				transport.add("sessionKey", new StringHolder(sessionKey,true));
				transport.add("userID", new StringHolder(userID,true));
				// EJBName travels as serviceID and targetVersion as jndiName.
				transport.add("serviceID", new StringHolder(EJBName,true));
				transport.add("jndiName", new StringHolder(targetVersion,true));
				
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
					receiveHeaders();
					transport.clearParams();
					transport.add("methodsXMLFile",xmlFile);
					transport.receiveAll();
					transport.getParamList();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	} 
	
	
	/**
	 * out receives the exists flag whatever the ack is, but only over TCP.
	 */
	public int checkObjectPresence(String usn,
								   String password,
								   byte[] inpXML,
								   BooleanHolder out){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55825);
				}
				
				transport.add("sessionKey", new StringHolder(usn,true));
				transport.add("userID", new StringHolder(password,true));
				transport.add("filterXML", new ByteArrayHolder(inpXML, true));
				
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
					receiveHeaders();
					transport.clearParams();
					transport.add("exists",out);
					transport.receiveAll();
					transport.getParamList();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}
	
	/**
	 * The RDF XML goes as bytes under filterXML, together with serverID. Only the ack comes back.
	 */
	public int purgeFolder(String inp_sessionKey,
						   String inp_userID,
						   String inp_serverID,
						   byte[] inp_RDFXML){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(96119);
				}
				
				transport.add("sessionKey", new StringHolder(inp_sessionKey,true));
				transport.add("userID", new StringHolder(inp_userID,true));
				transport.add("serverID", new StringHolder(inp_serverID,true));
				transport.add("filterXML", new ByteArrayHolder(inp_RDFXML,true));
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}
	
	/**
	 * The call carries no real input, so only the fixed DummyData string goes out under
	 * DUMMY_DATA.
	 */
	public int checkShutdownProcess(){
		int ret = 0;
		String temp = "DummyData";
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(10130);
				}
				
				transport.add("DUMMY_DATA", new StringHolder(temp, true));
				
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}
	
	/**
	 * fileSize is sent under the projectID key as an integer.
	 */
	public int updateProjectPublicationFolder(String sessionKey,
										      String userID,
										      String serverID,
											  int fileSize,
										      HNetFile publicationFolderXMLFile){
		int ret = 0;
		try {
			HNetTransport transport = createTransport();
			if(isValidTransport(
				transport,
				ServerConstants.VALID_SERVER_MARKS)) {
				Integer commandID = null;
				try{
					commandID = (Integer)TransportContext.getAttribute("commandId");
				}catch(Exception e){}
				
				
				if(null != commandID){
					transport.setCommandId(commandID.intValue());
				} else {
					transport.setCommandId(55866);
				}
				
				transport.add("sessionKey", new StringHolder(sessionKey,true));
				transport.add("userID", new StringHolder(userID,true));
				transport.add("projectID", new IntHolder(fileSize));
				// The indicator comes before the file and is 0 when publicationFolderXMLFile is
				// not a file. In that case no file part is added.
				transport.add("fileIndicator_publicationFolderXMLFile",new IntHolder(publicationFolderXMLFile.isFile()?1:0));
				if ( publicationFolderXMLFile.isFile() )  {
					transport.add("publicationFolderXMLFile",publicationFolderXMLFile);
				}
				
				transport.sendAll(true);
				
				if(getConnectionSource().isViaTcp()) {
					receiveAck();
				}
			} else {
				throw new java.net.ProtocolException("Invalid transport");
			}
		}catch(Exception e) {
			handleException(e);
		}finally{
			releaseTransport();
		}
		
		return getReceivedAckValue();
	}
	

	/**
	 * Client-side stub of HWService. Every method follows the same exchange. It creates and checks a
	 * transport, picks the command id, adds named parameters and sends them. On TCP it then reads the
	 * server's acknowledgement and, for queries, a returned file. The int each method returns is that
	 * acknowledgement value, read after the transport is released. The local retVal's initial 0 is
	 * always overwritten.
	 */

    public int checkPublishConstraints(String sessionKey, String userID, String publicationGroupID, int prjID,
            HNetFile fileHandle_objectListXMLFile, HNetFile fileHandle_userRSFile) {
        int retVal = 0;
        try {
            // Initialize
            HNetTransport transport = createTransport();
            // The transport must carry one of the server marks in
            // ServerConstants.VALID_SERVER_MARKS. Otherwise nothing is sent and the failure goes
            // through handleException.
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                // A commandId set in TransportContext takes precedence over this method's default.
                // Any failure while reading it, including a value that is not an Integer, is
                // swallowed, and the default below is used instead.
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                // Default command id for this operation, used only when the context supplies none.
                // Each method in this stub has its own.
                transport.setCommandId(55877);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("projectID", new IntHolder(prjID));
            // The indicator is added before the file itself and tells the server whether an
            // objectListXMLFile part follows: 1 with the file, 0 without it. Both isFile() checks
            // must agree, or the server would read the parameter sequence wrongly. A null handle
            // throws here and ends up in handleException.
            transport.add("fileIndicator_objectListXMLFile", new IntHolder(fileHandle_objectListXMLFile.isFile() ? 1
                                                                                                               : 0));
            if (fileHandle_objectListXMLFile.isFile()) {
                transport.add("objectListXMLFile", fileHandle_objectListXMLFile);
            }

            transport.sendAll(true);
            // Only TCP connections read a reply. On other connection sources receiveAck is never
            // called in this method, yet the return value still comes from getReceivedAckValue().
            if (getConnectionSource().isViaTcp()) {
                // The acknowledgement must be read before the headers. Both must come before
                // clearParams, because the ack value decides which handle is registered for
                // receiving.
                receiveAck();
                receiveHeaders();

                // Reset transport, in order to start new receiving procedure.
                transport.clearParams();
                // Add parameters
                if (getReceivedAckValue() == 0) {
                    // The userRSFile handle is registered to receive the result only when the ack
                    // is 0. With any other status no file is expected.
                    transport.add("userRSFile", fileHandle_userRSFile);
                }
                transport.receiveAll();
                // The returned list is not kept. The result reaches the caller through the
                // registered file handle and the ack value.
                transport.getParamList();
            }
        } catch (Exception e) {
            // Exceptions, including the ProtocolException above, are handed to handleException.
            // After it returns, the method still goes on to read and return the ack value.
            this.handleException(e);
        } finally {
            // Runs on every path, including a failure before anything was sent.
            this.releaseTransport();
        }

        // Read after the finally block, so it is the last acknowledgement held even when an
        // exception occurred.
        retVal = this.getReceivedAckValue();
        return retVal;
    }

    /**
     * Same exchange as checkPublishConstraints under its own default command id. The only
     * difference is which ack values still bring back userRSFile.
     */
    public int publishObjects(String sessionKey, String userID, String publicationGroupID, int prjID,
            HNetFile fileHandle_objectListXMLFile, HNetFile fileHandle_userRSFile) {
        int retVal = 0;
        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(55878);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("projectID", new IntHolder(prjID));
            transport.add("fileIndicator_objectListXMLFile", new IntHolder(fileHandle_objectListXMLFile.isFile() ? 1
                                                                                                               : 0));
            if (fileHandle_objectListXMLFile.isFile()) {
                transport.add("objectListXMLFile", fileHandle_objectListXMLFile);
            }

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();

                // Reset transport, in order to start new receiving procedure.
                transport.clearParams();
                // Add parameters
                if (getReceivedAckValue() == 0
                        || getReceivedAckValue() == 4092) {
                    // An acknowledgement of 4092 is treated like 0 here: the server still sends
                    // userRSFile back. For any other nonzero value no file is registered and
                    // receiveAll runs with an empty list.
                    transport.add("userRSFile", fileHandle_userRSFile);
                }
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }

        retVal = this.getReceivedAckValue();
        return retVal;
    }

    /**
     * Query command: it sends filter data and, on ack 0 over TCP, receives the result into
     * fileHandle_userRSFile.
     */
    public int getPublicationFolders(String sessionKey, String userID, String publicationGroupID,
            byte[] recordMetaInfo, int bufSize, String fileName, HNetFile fileHandle_userRSFile) {
        int retVal = 0;
        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(55879);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            // The wire names differ from the Java parameter names. publicationGroupID goes out as
            // serverID, recordMetaInfo as filterXML, bufSize as recordSetType and fileName as
            // recordSetInfo. The server reads the wire names, so renaming the Java parameters has
            // no effect on the protocol, but renaming these strings does.
            transport.add("serverID", new StringHolder(publicationGroupID, true));
            transport.add("filterXML", new ByteArrayHolder(recordMetaInfo, true));
            transport.add("recordSetType", new IntHolder(bufSize));
            transport.add("recordSetInfo", new StringHolder(fileName, true));

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();

                // Reset transport, in order to start new receiving procedure.
                transport.clearParams();
                // Add parameters
                if (getReceivedAckValue() == 0) {
                    transport.add("userRSFile", fileHandle_userRSFile);
                }
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }

        retVal = this.getReceivedAckValue();
        return retVal;
    }

    /**
     * Same query shape as getPublicationFolders, without serverID and with its own default command
     * id.
     */
    public int getProjectRole(String sessionKey, String userID, byte[] recordMetaInfo, int bufSize, String fileName,
            HNetFile fileHandle_userRSFile) {
        int retVal = 0;
        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(55922);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("filterXML", new ByteArrayHolder(recordMetaInfo, true));
            transport.add("recordSetType", new IntHolder(bufSize));
            transport.add("recordSetInfo", new StringHolder(fileName, true));

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();

                // Reset transport, in order to start new receiving procedure.
                transport.clearParams();
                // Add parameters
                if (getReceivedAckValue() == 0) {
                    transport.add("userRSFile", fileHandle_userRSFile);
                }
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }

        retVal = this.getReceivedAckValue();
        return retVal;
    }

    /**
     * Sends up to four input files, each announced by an indicator. On ack 0 over TCP it receives
     * userRSFile back.
     */
    public int addProjectRole(String sessionKey, String userID, int prjID, HNetFile fileHandle_projectRoleRSFile,
            HNetFile fileHandle_prtcpRSFile, HNetFile fileHandle_folderMemberRSFile,
            HNetFile fileHandle_folderManagerRSFile, HNetFile fileHandle_userRSFile) {
        int retVal = 0;
        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(55924);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("projectID", new IntHolder(prjID));
            // All indicators are sent first, in a fixed order, and then the files that are
            // present, in that same order. A handle that is not a file is skipped, and its
            // indicator of 0 is what tells the server.
            transport.add("fileIndicator_projectRoleRSFile",
                    new IntHolder(fileHandle_projectRoleRSFile.isFile() ? 1
                                                                        : 0));
            transport.add("fileIndicator_prtcpRSFile", new IntHolder(fileHandle_prtcpRSFile.isFile() ? 1
                                                                                                     : 0));
            transport.add("fileIndicator_folderMemberRSFile",
                    new IntHolder(fileHandle_folderMemberRSFile.isFile() ? 1
                                                                         : 0));
            transport.add("fileIndicator_folderManagerRSFile",
                    new IntHolder(fileHandle_folderManagerRSFile.isFile() ? 1
                                                                          : 0));
            if (fileHandle_projectRoleRSFile.isFile()) {
                transport.add("projectRoleRSFile", fileHandle_projectRoleRSFile);
            }
            if (fileHandle_prtcpRSFile.isFile()) {
                transport.add("prtcpRSFile", fileHandle_prtcpRSFile);
            }
            if (fileHandle_folderMemberRSFile.isFile()) {
                transport.add("folderMemberRSFile", fileHandle_folderMemberRSFile);
            }
            if (fileHandle_folderManagerRSFile.isFile()) {
                transport.add("folderManagerRSFile", fileHandle_folderManagerRSFile);
            }

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();

                // Reset transport, in order to start new receiving procedure.
                transport.clearParams();
                // Add parameters
                if (getReceivedAckValue() == 0) {
                    transport.add("userRSFile", fileHandle_userRSFile);
                }
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }

        retVal = this.getReceivedAckValue();
        return retVal;
    }

    /**
     * Update command: on TCP only the acknowledgement is read. There are no headers and no result
     * file, so nothing is cleared or received.
     */
    public int modifyProjectRole(String sessionKey, String userID, HNetFile fileHandle_projectRoleRSFile,
            HNetFile fileHandle_prtcpRSFile, HNetFile fileHandle_folderMemberRSFile,
            HNetFile fileHandle_folderManagerRSFile) {
        int retVal = 0;
        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(55926);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("fileIndicator_projectRoleRSFile",
                    new IntHolder(fileHandle_projectRoleRSFile.isFile() ? 1
                                                                        : 0));
            transport.add("fileIndicator_prtcpRSFile", new IntHolder(fileHandle_prtcpRSFile.isFile() ? 1
                                                                                                     : 0));
            transport.add("fileIndicator_folderMemberRSFile",
                    new IntHolder(fileHandle_folderMemberRSFile.isFile() ? 1
                                                                         : 0));
            transport.add("fileIndicator_folderManagerRSFile",
                    new IntHolder(fileHandle_folderManagerRSFile.isFile() ? 1
                                                                          : 0));
            if (fileHandle_projectRoleRSFile.isFile()) {
                transport.add("projectRoleRSFile", fileHandle_projectRoleRSFile);
            }
            if (fileHandle_prtcpRSFile.isFile()) {
                transport.add("prtcpRSFile", fileHandle_prtcpRSFile);
            }
            if (fileHandle_folderMemberRSFile.isFile()) {
                transport.add("folderMemberRSFile", fileHandle_folderMemberRSFile);
            }
            if (fileHandle_folderManagerRSFile.isFile()) {
                transport.add("folderManagerRSFile", fileHandle_folderManagerRSFile);
            }

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                // No receiveHeaders or receiveAll follow. The ack alone is the reply for this
                // command.
                receiveAck();

            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }

        retVal = this.getReceivedAckValue();
        return retVal;
    }

    /**
     * Ack-only command with a single optional input file.
     */
    public int deleteProjectRole(String sessionKey, String userID, HNetFile fileHandle_projectRoleRSFile) {
        int retVal = 0;
        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(55928);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("fileIndicator_projectRoleRSFile",
                    new IntHolder(fileHandle_projectRoleRSFile.isFile() ? 1
                                                                        : 0));
            if (fileHandle_projectRoleRSFile.isFile()) {
                transport.add("projectRoleRSFile", fileHandle_projectRoleRSFile);
            }

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();

            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }

        retVal = this.getReceivedAckValue();
        return retVal;
    }

    /**
     * Same query shape as getProjectRole under its own default command id.
     */
    public int getProject(String sessionKey, String userID, byte[] recordMetaInfo, int bufSize, String fileName,
            HNetFile fileHandle_userRSFile) {
        int retVal = 0;
        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(55914);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("filterXML", new ByteArrayHolder(recordMetaInfo, true));
            transport.add("recordSetType", new IntHolder(bufSize));
            transport.add("recordSetInfo", new StringHolder(fileName, true));

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();

                // Reset transport, in order to start new receiving procedure.
                transport.clearParams();
                // Add parameters
                if (getReceivedAckValue() == 0) {
                    transport.add("userRSFile", fileHandle_userRSFile);
                }
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }

        retVal = this.getReceivedAckValue();
        return retVal;
    }

    /**
     * Sends up to three input files, each announced by an indicator. On ack 0 over TCP it receives
     * userRSFile back.
     */
    public int addProject(String sessionKey, String userID, HNetFile fileHandle_projectFile,
            HNetFile fileHandle_memberFile, HNetFile fileHandle_managerFile, HNetFile fileHandle_userRSFile) {
        int retVal = 0;
        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(55916);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("fileIndicator_projectFile", new IntHolder(fileHandle_projectFile.isFile() ? 1
                                                                                                    : 0));
            transport.add("fileIndicator_memberFile", new IntHolder(fileHandle_memberFile.isFile() ? 1
                                                                                                  : 0));
            transport.add("fileIndicator_managerFile", new IntHolder(fileHandle_managerFile.isFile() ? 1
                                                                                                    : 0));
            if (fileHandle_projectFile.isFile()) {
                transport.add("projectFile", fileHandle_projectFile);
            }
            if (fileHandle_memberFile.isFile()) {
                transport.add("memberFile", fileHandle_memberFile);
            }
            if (fileHandle_managerFile.isFile()) {
                transport.add("managerFile", fileHandle_managerFile);
            }

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();

                // Reset transport, in order to start new receiving procedure.
                transport.clearParams();
                // Add parameters
                if (getReceivedAckValue() == 0) {
                    transport.add("userRSFile", fileHandle_userRSFile);
                }
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }

        retVal = this.getReceivedAckValue();
        return retVal;
    }

    /**
     * Ack-only update. Only the project and manager files are sent, each announced by its
     * indicator.
     */
    public int modifyProject(String sessionKey, String userID, HNetFile fileHandle_projectFile,
            HNetFile fileHandle_managerFile) {
        int retVal = 0;
        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(55918);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("fileIndicator_projectFile", new IntHolder(fileHandle_projectFile.isFile() ? 1
                                                                                                    : 0));
            transport.add("fileIndicator_managerFile", new IntHolder(fileHandle_managerFile.isFile() ? 1
                                                                                                    : 0));
            if (fileHandle_projectFile.isFile()) {
                transport.add("projectFile", fileHandle_projectFile);
            }
            if (fileHandle_managerFile.isFile()) {
                transport.add("managerFile", fileHandle_managerFile);
            }

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();

            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }

        retVal = this.getReceivedAckValue();
        return retVal;
    }

    /**
     * Ack-only command with a single optional input file.
     */
    public int deleteProject(String sessionKey, String userID, HNetFile fileHandle_projectFile) {
        int retVal = 0;
        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(55920);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("fileIndicator_projectFile", new IntHolder(fileHandle_projectFile.isFile() ? 1
                                                                                                    : 0));
            if (fileHandle_projectFile.isFile()) {
                transport.add("projectFile", fileHandle_projectFile);
            }

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();

            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }

        retVal = this.getReceivedAckValue();
        return retVal;
    }

    /**
     * Ack-only command. projectID is sent ahead of the optional objectFile.
     */
    public int importObjectFromOperationalEnv(String sessionKey, String userID, int prjID,
            HNetFile fileHandle_objectFile) {
        int retVal = 0;
        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(55932);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("projectID", new IntHolder(prjID));
            transport.add("fileIndicator_objectFile", new IntHolder(fileHandle_objectFile.isFile() ? 1
                                                                                                  : 0));
            if (fileHandle_objectFile.isFile()) {
                transport.add("objectFile", fileHandle_objectFile);
            }

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();

            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }

        retVal = this.getReceivedAckValue();
        return retVal;
    }

    /**
     * All connection values are sent as plain named parameters. The result comes back into
     * fileHandle_xmlFile, and only on ack 0 over TCP.
     */
    public int getLDAPObjects(String sessionKey, String userID, String ldapIP, int ldapPort, String loginID,
            String passwd, String dn, HNetFile fileHandle_xmlFile) {
        int retVal = 0;

        // setFiveBytesForLength(false) and setSkipSize(4) change how this handle frames the file
        // it receives. They are set before the transport exists so that they are already in force
        // when receiveAll fills the handle.
        fileHandle_xmlFile.setFiveBytesForLength(false);
        fileHandle_xmlFile.setSkipSize(4);

        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(55906);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("ldapIP", new StringHolder(ldapIP, true));
            transport.add("ldapPort", new IntHolder(ldapPort));
            transport.add("loginID", new StringHolder(loginID, true));
            transport.add("passwd", new StringHolder(passwd, true));
            transport.add("dn", new StringHolder(dn, true));

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();
                receiveHeaders();

                // Reset transport, in order to start new receiving procedure.
                transport.clearParams();
                // Add parameters
                if (getReceivedAckValue() == 0) {
                    // Registered only on ack 0. Otherwise receiveAll has nothing to fill and the
                    // file name is left unchanged below.
                    transport.add("xmlFile", fileHandle_xmlFile);
                }
                transport.receiveAll();
                transport.getParamList();
            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }
        retVal = this.getReceivedAckValue();
        if (retVal == 0) {
            // The extension is changed only when the acknowledgement is 0. A failed or refused
            // call leaves the file name as the caller gave it.
            HWUtil.changeExtName(fileHandle_xmlFile, ".xml");
        }
        return retVal;
    }

    /**
     * Ack-only command with a single optional input file.
     */
    public int deleteLDAPImportHistory(String sessionKey, String userID, HNetFile fileHandle_ldapImportHistoryRSFile) {
        int retVal = 0;
        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(55430);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("fileIndicator_ldapImportHistoryRSFile",
                    new IntHolder(fileHandle_ldapImportHistoryRSFile.isFile() ? 1
                                                                              : 0));
            if (fileHandle_ldapImportHistoryRSFile.isFile()) {
                transport.add("ldapImportHistoryRSFile", fileHandle_ldapImportHistoryRSFile);
            }

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();

            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }

        retVal = this.getReceivedAckValue();
        return retVal;
    }

    /**
     * Sends the user's saved client file, if it exists, along with the logout. Only the
     * acknowledgement is read back.
     */
    public int logOut(String sessionKey, String userID) {
        int retVal = 0;
        // The existence check is done once, before any transport work. A file created or removed
        // afterwards does not change what is announced to the server.
        String clientUserSavedIdFile = HWUtil.getClientFileNameByType(5070, userID, 0, 0);
        int isUserIniFileExist = HWUtil.isFileExist(clientUserSavedIdFile) ? 1
                                                                           : 0;
        // The handle is built even when the file is missing. It is only added to the transport
        // under the two checks below.
        HNetFile fileHandle_userINIFile = new HNetFile(clientUserSavedIdFile, true);
        try {
            // Initialize
            HNetTransport transport = createTransport();
            if (!this.isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS)) {
                throw new ProtocolException("Invalid transport");
            }
            Integer commandId = null;
            try {
                commandId = (Integer) TransportContext.getAttribute("commandId");
            } catch (Exception e) {
            }
            if (null != commandId) {
                transport.setCommandId(commandId.intValue());
            } else {
                transport.setCommandId(10101);
            }
            // Add parameters.
            transport.add("sessionKey", new StringHolder(sessionKey, true));
            transport.add("userID", new StringHolder(userID, true));
            transport.add("isUserIniFileExist", new IntHolder(isUserIniFileExist));
            // The server always gets isUserIniFileExist. fileIndicator_userINIFile is added only
            // when it is 1, and the file only when both checks pass. Example: file missing gives
            // isUserIniFileExist=0 and nothing more. File present and isFile() true gives 1,
            // indicator 1, and the file.
            if (isUserIniFileExist == 1) {
                transport.add("fileIndicator_userINIFile", new IntHolder(fileHandle_userINIFile.isFile() ? 1
                                                                                                        : 0));
            }
            if (isUserIniFileExist == 1 && fileHandle_userINIFile.isFile()) {
                transport.add("userINIFile", fileHandle_userINIFile);
            }

            transport.sendAll(true);
            if (getConnectionSource().isViaTcp()) {
                receiveAck();

            }
        } catch (Exception e) {
            this.handleException(e);
        } finally {
            this.releaseTransport();
        }

        retVal = this.getReceivedAckValue();
        return retVal;
    }
}
