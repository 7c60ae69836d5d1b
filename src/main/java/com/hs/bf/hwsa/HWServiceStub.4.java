package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hnet.transport.HNetTransport;
import com.hs.frmwk.hnet.transport.TransportContext;
import com.hs.frmwk.hrmi.BfStubBase;
import com.hs.frmwk.server.ServerConstants;

import java.net.ProtocolException;

/**
 * Client stub for HWService. Every method follows the same sequence on a fresh transport: validate
 * it, set the command id, add named request parameters, send, and over TCP read the
 * acknowledgement. Methods with out parameters then read the headers and fill the caller's
 * holders. Each method returns getReceivedAckValue(), also after an exception has gone to
 * handleException, and the transport is always released before that return.
 */
public class HWServiceStub extends BfStubBase implements HWService {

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
}
