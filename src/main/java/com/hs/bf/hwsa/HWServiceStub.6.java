package com.hs.bf.hwsa;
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
 * Invocation stub for the HWService interface.
 */
public class HWServiceStub extends BfStubBase implements HWService {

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
	
}
