package com.hs.bf.hwsa;

/**
 * Stub class: sends user, template, workitem, process and organisation
 * requests over a transport and reads back the acknowledgement value.
 */
public class HWServiceStub extends com.hs.frmwk.hrmi.BfStubBase implements com.hs.bf.hwsa.HWService {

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
}
