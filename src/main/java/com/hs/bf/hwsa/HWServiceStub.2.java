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

/**
 * Client stub for HWService. Every call follows one pattern: open a transport, reject it unless
 * isValidTransport accepts it against ServerConstants.VALID_SERVER_MARKS, pick a command id, add
 * named request params, send, and read the ack only over TCP. The result is always
 * getReceivedAckValue() from the base class, never a local variable.
 */
public class HWServiceStub extends BfStubBase implements HWService {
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

}
