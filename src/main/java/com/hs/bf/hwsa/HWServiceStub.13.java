package com.hs.bf.hwsa;
import com.hs.frmwk.hnet.ByteArrayHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hnet.transport.HNetTransport;
import com.hs.frmwk.hnet.transport.TransportContext;
import com.hs.frmwk.hrmi.BfStubBase;
import com.hs.frmwk.server.ServerConstants;

import java.net.ProtocolException;

/**
 * Client-side stub of HWService. Every method follows the same exchange. It creates and checks a
 * transport, picks the command id, adds named parameters and sends them. On TCP it then reads the
 * server's acknowledgement and, for queries, a returned file. The int each method returns is that
 * acknowledgement value, read after the transport is released. The local retVal's initial 0 is
 * always overwritten.
 */
public class HWServiceStub extends BfStubBase implements HWService {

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
