package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.transport.HNetTransport;
import com.hs.frmwk.hnet.transport.TransportContext;
import com.hs.frmwk.hrmi.BfStubBase;
import com.hs.frmwk.server.ServerConstants;

import java.net.ProtocolException;

/**
 * Client stub for HWService. Every method follows one sequence: create and check a transport, pick
 * a command id, add the named parameters, and send them. On TCP it then reads the ack and, for
 * methods with out values, the reply parameters. The int returned is always the received ack
 * value, read after the transport is released, so it is returned even when an exception was passed
 * to handleException.
 */
public class HWServiceStub extends BfStubBase implements com.hs.bf.hwsa.HWService {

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
}
