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
 * Client stub for HWService. Every method follows one sequence: create and check the transport,
 * pick a command id, add the request parameters by key, send, then over TCP read the ack, headers
 * and any response values, and always release the transport. Each method returns
 * getReceivedAckValue(), and 0 is the only value for which response holders are filled.
 */
public class HWServiceStub extends BfStubBase implements HWService {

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
}
