package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.ByteArrayHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hnet.transport.HNetTransport;
import com.hs.frmwk.hnet.transport.TransportContext;
import com.hs.frmwk.hrmi.BfStubBase;
import com.hs.frmwk.server.ServerConstants;

/**
 * Client stub for HWService. Every call follows one sequence: get a transport, check it, pick the
 * command id, add named parameters, send, then over TCP read the ack and any results back. The
 * parameter key strings, not the Java parameter names, are what travels, so a key must not be
 * renamed on one side only.
 */
public class HWServiceStub extends BfStubBase implements HWService{
	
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
	
}
