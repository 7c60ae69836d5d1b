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
 * Client-side stub for HWService. Every method follows one pattern: choose a command id, add the
 * inputs by name, send, and over TCP read the ack and then the outputs into the caller's holders
 * and files. The int each method returns is the ack from getReceivedAckValue(), not a local
 * result.
 */
public class HWServiceStub extends BfStubBase implements HWService {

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

}
