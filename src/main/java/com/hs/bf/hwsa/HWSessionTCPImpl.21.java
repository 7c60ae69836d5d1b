package com.hs.bf.hwsa;

import com.hs.bf.hwsa.hnet.PrjObjHolder;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Implements HWSession over TCP. Each call reads the credentials and address from the session
 * info, builds a fresh stub, and turns any non-zero server return code into an HWException
 * carrying that code. Any other exception becomes 19851.
 */
public class HWSessionTCPImpl implements HWSession{
	
	
	/**
	 * Returns the ID of the user holding the checkout. User groups, process definitions and all
	 * other types each go to a different stub call. Returns null without an error when the session
	 * info cannot be read.
	 */
	public String checkOutObject(String sessionInfo, String serverID,
			int objType, String objID, boolean isRecursiveCheckOut)	throws HWException {
		
		logger.debug("[HWSessionTCPImpl] checkOutObject");
		
		// These buffers are output parameters filled by getSessionInfo.
		StringBuffer userName 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer rpcSessionID 		= new StringBuffer();
		StringBuffer tcpIP				= new StringBuffer();
		StringBuffer tcpPort				= new StringBuffer();
		
		try {
	
			if(!HWUtil.isValid(sessionInfo)){
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("checkOutObject() "
					+ "objectServerID=" + serverID + ", objectType=" + objType + ", objectID="
					+ objID + ", forceCheckOut=" + isRecursiveCheckOut);
			
			boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfo, 
					userName, password, rpcSessionID, tcpIP, tcpPort);
			
			if(! getSessionInfoResult) {
				return null;
			}
			
			HWServiceStub hwStub = createHWServiceStub();
			
			// This call is made on the class, so it changes a process-wide setting rather than one
			// stub's. Every method switches pooling off before it builds its connection source.
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwStub.setConnectionSource(new TcpConnectionSource(tcpIP.toString(),
					HWUtil.getIntFromString(tcpPort.toString())));
			
			int returnCode = 0;
			int flag = -1;
			
			// user groups and user group hierarchies
			if (objType == 71 || objType == 72){
				
				// The recursive choice only selects the flag, 70 or 79, and the same mapping is
				// used in all three branches.
				if (isRecursiveCheckOut){
					flag = 70;
				} else {
					flag = 79;
				}
				
				String whereClause = (objType == 72) 
						? "HWUserGroupHierarchies" : "HWUserGroups";

				HNetFile resultXML = new HNetFile(true);
				
				returnCode = hwStub.checkOutUserGroup(
												userName.toString(),
												password.toString(),
												serverID,
												objID,
												objType,
												flag,
												88,
												whereClause,
												resultXML);

				logger.debug("checkOutObject() returnCode=" + returnCode);
				
				if (returnCode == 0) {
					
					// For user groups, the holder's ID is read from the CHECKOUTUSERID field of
					// the result XML instead of from a StringHolder.
					return HWUtil.getValueFromXMLHNetFile(resultXML, "CHECKOUTUSERID");
					
				} else {
					
					throw new HWException(returnCode);				
				}
				
			} else if (objType == 66 || objType == 49){

				// Process definitions send objID as an int, while the generic call below sends it
				// as the raw string.
				int procDefID = HWUtil.getIntFromString(objID);
				// The procedure ID comes from the type alone: 66 gives 79 and 49 gives 80.
				int procId = (objType == 66) ? 79 : 80;
				flag = (isRecursiveCheckOut ? 70 : 79);
				
				StringHolder checkoutUserId = new StringHolder(true);
				
				//
				// CALL METHOD : checkOutProcDef
				//
				returnCode = hwStub.checkOutProcDef(
													userName.toString(),
													password.toString(),
													serverID,
													procDefID,
													procId,
													flag,
													checkoutUserId);
				
				logger.debug("checkOutObject() returnCode=" + returnCode);
				
				if (returnCode == 0) {
					
					return checkoutUserId.getValue();
					
				} else {
					throw new HWException(returnCode);
				}
			}

			// Every type not handled above ends up here.
			flag = (isRecursiveCheckOut ? 70 : 79);			
			StringHolder checkoutUserId = new StringHolder(true);
			
			//
			// CALL METHOD : checkOutObject
			//
			returnCode = hwStub.checkOutObject(
												userName.toString(),
												password.toString(),
												serverID,
												objType,
												objID,
												flag,
												checkoutUserId);
			
			logger.debug("checkOutObject() returnCode=" + returnCode); 
			
			if (returnCode == 0) {
				
				return checkoutUserId.getValue();
				
			} else {
			
				throw new HWException(returnCode); 
			}
		} catch(HWException hwe){
			
			// HWException is rethrown unchanged so the server's return code is not replaced by the
			// generic 19851 below.
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
			
		}
	}

	
	/**
	 * Check-in calls the same checkOut stub methods, passing 73 where check-out passes the
	 * recursive flag. Returns silently when the session info cannot be read.
	 */
	public void checkInObject(String sessionInfo, String serverID, int objType, String objID) 
		throws HWException {
		
		logger.debug("[HWSessionTCPImpl] checkInObject");

		StringBuffer userName 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer rpcSessionID 		= new StringBuffer();
		StringBuffer tcpIP				= new StringBuffer();
		StringBuffer tcpPort				= new StringBuffer();
		
		try {
			if(!HWUtil.isValid(sessionInfo)){
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("checkInObject() objectServerID=" + serverID
					+ ", objectType=" + objType + ", objectID=" + objID);
		
			boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfo, 
					userName, password, rpcSessionID, tcpIP, tcpPort);
			
			if(getSessionInfoResult){
			
				HWServiceStub hwStub = createHWServiceStub();
				
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwStub.setConnectionSource(new TcpConnectionSource(tcpIP.toString(),
						HWUtil.getIntFromString(tcpPort.toString())));
				
				int returnCode = 0;
				
				
				// check-in is done by undoing the check-out (flag 73)
				if (objType == 71
						|| objType == 72) {
					HNetFile xml = new HNetFile(true);
					// An empty record set name and zero attributes are passed because the result
					// XML is not read on check-in.
					String xmlRecordSetName = "";
					int attr = 0;

					//
					// CALL METHOD : checkOutUserGroup.
					//
					returnCode = hwStub.checkOutUserGroup(
														userName.toString(),
														password.toString(),
														serverID,
														objID,
														objType,
														73,
														attr,
														xmlRecordSetName,
														xml);

				} else {
					StringHolder errMessage = new StringHolder(true);

					if (objType == 66
							|| objType == 49) {
						int procId = HWUtil.getIntFromString(objID);
						int cond = 0;
						if (objType == 66) {
							cond = 79;
						} else {
							cond = 80;
						}

						//
						// CALL METHOD : checkOutProcDef
						//
						returnCode = hwStub.checkOutProcDef(
															userName.toString(),
															password.toString(),
															serverID,
															procId,
															cond,
															73,
															errMessage);

					} else {
						//
						// CALL METHOD : checkOutObject
						//
						returnCode = hwStub.checkOutObject(
															userName.toString(),
															password.toString(),
															serverID,
															objType,
															objID,
															73,
															errMessage);
					}
				}
				
				logger.debug("checkInObject() returnCode=" + returnCode);
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch(HWException hwe){
			
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
		}
	}

	
	/**
	 * Returns the ID of the updated cove list. Returns null when the session info cannot be read,
	 * or when the filtered document does not have exactly one row.
	 */
	public String updateCoveList(String sessionInfo, String serverID,
			byte[] coveListDoc, String baseDir, String[] fileList)	throws HWException {
		
		logger.debug("[HWSessionTCPImpl] updateCoveList");
		
		StringBuffer userName 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer rpcSessionID 		= new StringBuffer();
		StringBuffer tcpIP				= new StringBuffer();
		StringBuffer tcpPort				= new StringBuffer();
		
		try {
	
			if(!HWUtil.isValid(sessionInfo)){
				
				logger.error("sessionInfoXML is invalid!");
				
				throw new HWException(19000);
			}
	
			logger.debug("updateCoveList() "
					+ "objectServerID=" + serverID								
					+ ", coveListXML=" + HWUtil.getStringFromBytes(coveListDoc)									
					+ ", baseDir=" + baseDir									
					+ ", filePaths=" + HWUtil.getPrintArray(fileList));

			boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfo, 
					userName, password, rpcSessionID, tcpIP, tcpPort);

			if(! getSessionInfoResult) {
				return null;
			}

			XMLResultSet coveListXML = new XMLResultSetImpl();
			coveListXML.parse(new ByteArrayInputStream(coveListDoc));
			coveListXML.setFilter(14);
			// The row count is taken after filter 14, so only rows that pass the filter count
			// toward the single-row rule.
			int nSize = coveListXML.getRowCount();

			if(nSize != 1){
				return null;
			}
			
			// The dirty flag of that one row decides whether files are sent.
			char flg = coveListXML.getRowDirty(0);
			logger.debug("updateCoveList() dirtyFlag=" + flg);			
			
			HWServiceStub hwStub = createHWServiceStub();
			
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwStub.setConnectionSource(new TcpConnectionSource(tcpIP.toString(),
					HWUtil.getIntFromString(tcpPort.toString())));

			HNetFileArrayList fileListPaths = new HNetFileArrayList(hwStub, "fileCount");

			HWUtil.getFilePaths(fileList, fileListPaths);			
			logger.debug("updateCoveList() fileListPaths=" + fileListPaths);
			
			HNetMarshalArrayList fileListNames = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(
									StringHolder.class,
									new Object[]{new Boolean(true)}
								));
			
			int cnt = fileListPaths.size();
			
			// Relative names are built before the 'D' check. A deleted cove list therefore still
			// sends its names but no file paths, and each count passed is the size of its own
			// list.
			for(int i=0; i<cnt; i++){
				HNetFile file = (HNetFile)fileListPaths.get(i);
				
				String filePath1 = HWUtil.getFilePath(file);
				String relativePath = HWUtil.getRelativePath(baseDir, filePath1);
				fileListNames.add(new StringHolder(relativePath, true));				
			}
			
			// a deleted cove list sends no files
			if(flg == 'D'){
				fileListPaths.clear();
			}
			
			logger.debug("updateCoveList() fileListNames=" + fileListNames);
			
			StringHolder coveListID = new StringHolder(true);
			
			HNetFile coveListDocFile = HWUtil.setBytesToHNetFile(coveListDoc);

			//
			// CALL METHOD : updateBizCove
			//
			int returnCode = hwStub.updateBizCove(
												userName.toString(),
												password.toString(),
												serverID,
												fileListNames.size(),
												fileListNames,
												coveListDocFile,
												fileListPaths.size(),
												fileListPaths,
												coveListID);
			
			logger.debug("updateCoveList() returnCode=" + returnCode);
			
			// The temporary document file is deleted whenever updateBizCove returns, before the
			// return code is checked.
			HWUtil.deleteOneHNetFile(coveListDocFile);
			
			if(returnCode == 0){
				
				return coveListID.getValue();
				
			} else {
				throw new HWException(returnCode);
			}
		} catch(HWException hwe){
			
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
		}
	}
		
	
	/**
	 * appServerName is parsed as session info. A null filter raises 19853, and an invalid or empty
	 * query result gives null.
	 */
	public InputStream getCoveList(String appServerName, byte[] filterXML) throws HWException {
		
		logger.debug("[HWSessionTCPImpl] getCoveList");
		
		StringBuffer strUserName 		= new StringBuffer();
		StringBuffer strPassword 		= new StringBuffer();
		StringBuffer strSessionID 		= new StringBuffer();
		StringBuffer strTcpIP			= new StringBuffer();
		StringBuffer strTcpPort			= new StringBuffer();
		
		try {

			if(!HWUtil.isValid(appServerName)){
				
				logger.error("sessionInfoXML is invalid!");
				
				throw new HWException(19000);
			}
			
			if(filterXML == null){
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getCoveList() filterXML="
					+ HWUtil.getStringFromBytes(filterXML));
		
			boolean getSessionInfoResult = HWUtil.getSessionInfo(appServerName, 
					strUserName, strPassword, strSessionID, strTcpIP, strTcpPort);
			
			if(! getSessionInfoResult) {
				return null;
			}
			
			byte[] resultSet = HWUtil.getQueryResultByFilter(
					strTcpIP.toString(),
					HWUtil.getIntFromString(strTcpPort.toString()), 
					strUserName.toString(), 
					strPassword.toString(),
					180,
					filterXML,
					88,
					"HWCoveLists");

			logger.debug("getCoveList() resultSetXML="
					+ HWUtil.getStringFromBytes(resultSet));
		
			if (HWUtil.isValid(resultSet)) {
				return new ByteArrayInputStream(resultSet);
			} else {
				return null;
			}
		} catch(HWException hwe){
			
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
		}
	}

	
	
	/**
	 * This is the only call here that passes rpcSessionID to the server. Returns silently when the
	 * session info cannot be read.
	 */
	public void updateSystemUser(String sessionInfo, byte[] systemDeptDoc)	throws HWException {
	
		logger.debug("[HWSessionTCPImpl] updateSystemUser");
		
		StringBuffer userName 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer rpcSessionID 		= new StringBuffer();
		StringBuffer tcpIP				= new StringBuffer();
		StringBuffer tcpPort				= new StringBuffer();
		
		try {
	
			if(!HWUtil.isValid(sessionInfo)){
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("updateSystemUser() systemUserXML="
					+ HWUtil.getStringFromBytes(systemDeptDoc));
		
			boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfo, 
					userName, password, rpcSessionID, tcpIP, tcpPort);

			if(getSessionInfoResult){
				HWServiceStub hwStub = createHWServiceStub();
				
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwStub.setConnectionSource(new TcpConnectionSource(tcpIP.toString(),
						HWUtil.getIntFromString(tcpPort.toString())));
				
				HNetFile systemDeptDocFile = HWUtil.setBytesToHNetFile(systemDeptDoc);
				
				//
				// CALL METHOD : updateSystemUser
				//
				int returnCode = hwStub.updateSystemUser(
														userName.toString(),
														password.toString(),
														rpcSessionID.toString(),
														systemDeptDocFile);
				
				logger.debug("updateSystemUser() returnCode=" + returnCode);
				
				HWUtil.deleteOneHNetFile(systemDeptDocFile);

				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch(HWException hwe){
			
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
		}
	}
	
	/**
	 * The record set name of srcIDsXML decides which move call is made, and an unknown name raises
	 * 19000. An XML with no rows returns without contacting the server.
	 */
	public void moveObjects(String sessionInfoXML,	boolean isCut,
			byte[] srcIDsXML, String dstServerID, int dstID) throws HWException {
		
		logger.debug("[HWSessionTCPImpl] moveObjects");
		
		StringBuffer userName 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer rpcSessionID 		= new StringBuffer();
		StringBuffer tcpIP				= new StringBuffer();
		StringBuffer tcpPort				= new StringBuffer();
		
		try {
	
			int moveFlag = 0;
			int recordType = 0;
			boolean getSessionInfoResult;
			String recordName;

			if(!HWUtil.isValid(sessionInfoXML)){
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("moveObjects() moveFlag=" + isCut
					+ ", objectXML=" + HWUtil.getStringFromBytes(srcIDsXML)
					+ ", folderServerID=" + dstServerID
					+ ", folderID=" + dstID);
		
			getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, 
					userName, password, rpcSessionID, tcpIP, tcpPort);

			if(!getSessionInfoResult){
				return;
			}
			
			
			recordName = HWUtil.getRecordSetName(srcIDsXML);
			
			logger.debug("moveObjects() recordName=" + recordName);
			
			// 1: process instance, 2: process definition, 3: application, 4: global variable
			if(recordName.equalsIgnoreCase("HWPROCESS")){
				recordType = 1;
			} else if(recordName.equalsIgnoreCase("HWProcessDefinition")){
				recordType = 2;
			} else if(recordName.equalsIgnoreCase("HWAPPDEFINITION")){
				recordType = 3;
			} else if(recordName.equalsIgnoreCase("HWGRELDATUM")){
				recordType = 4;
			}
			
			if(recordType == 0){
				logger.error("recordType == 0");
				throw new HWException(19000);
			}
			
			XMLResultSet moveItemsXML = new XMLResultSetImpl();
			moveItemsXML.parse(new ByteArrayInputStream(srcIDsXML));
			
			int cnt = moveItemsXML.getRowCount();

			if(cnt > 0){
				int isRunningInstance = 0;
				boolean isFirst = true;
				String tempInt;
				
				HNetMarshalArrayList marshalList
						= new HNetMarshalArrayList(
								new DefaultHNetMarshalFactory(
												PrjObjHolder.class
											)
									);

				for(int i = 0; i < cnt ; i++){
					
					String fldrSrvrID = "";
					String fldrSrvrID2 = "";
					String prjFldrID = "";
					
					String objSrvrID = moveItemsXML.getFieldValueAt(i, "SERVERID");
					String objID = moveItemsXML.getFieldValueAt(i, "ID");

					if(recordType == 1){
						
						fldrSrvrID = objSrvrID;
						tempInt = moveItemsXML.getFieldValueAt(i, "STATE");
						
						// all instances must be either running (1) or archived (2)
						if(isFirst){
							isFirst = false;
							isRunningInstance = HWUtil.isRunningInstance(tempInt);
						} else if(isRunningInstance == 1
								|| isRunningInstance == 2){
							
							if(isRunningInstance != HWUtil.isRunningInstance(tempInt)){
								isRunningInstance = -1;
							}
						}
						
						// A first row whose state is neither running (1) nor archived (2) also
						// fails here.
						if(isRunningInstance == 1
								|| isRunningInstance == 2){
						
							// Archived instances are placed by their archive folder, running ones
							// by their live folder.
							if(isRunningInstance == 2){
								tempInt = moveItemsXML.getFieldValueAt(i, "ARCHIVEFOLDERID");
							} else {
								tempInt = moveItemsXML.getFieldValueAt(i, "FOLDERID");
							}
							
						} else {
							logger.error("isRunningInstance is invalid!");
							throw new HWException(19000);
						}
						
					} else if(recordType == 4){
						
						// If FOLDERSERVERID cannot be read for a global variable, the row is still
						// sent with an empty folder server ID.
						try{
							fldrSrvrID = moveItemsXML.getFieldValueAt(i, "FOLDERSERVERID");
						} catch(Exception gvexcp){}
						
						tempInt = moveItemsXML.getFieldValueAt(i, "FOLDERID");
						
					} else{
						// Only definitions and applications fill the second server ID and the
						// project folder. For types 1 and 4 those two fields stay empty.
						fldrSrvrID = moveItemsXML.getFieldValueAt(i, "FOLDERSERVERID");
						tempInt = moveItemsXML.getFieldValueAt(i, "FOLDERID");
						fldrSrvrID2 = moveItemsXML.getFieldValueAt(i, "FOLDERSERVERID");															
						prjFldrID = moveItemsXML.getFieldValueAt(i, "PROJECTFOLDERID");
					}

					marshalList.add(new PrjObjHolder(
							objSrvrID,
							HWUtil.getIntFromString(objID),
							fldrSrvrID2,
							HWUtil.getIntFromString(prjFldrID),
							fldrSrvrID,
							HWUtil.getIntFromString(tempInt)));
				}//end for
				
				HWServiceStub hwStub = createHWServiceStub();
				
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwStub.setConnectionSource(new TcpConnectionSource(tcpIP.toString(),
						HWUtil.getIntFromString(tcpPort.toString())));

				// For process instances, case 1 replaces this flag with 73 or 83 based on state,
				// so isCut has no effect on instances.
				if(isCut){
					moveFlag = 77;
		        } else {
		            moveFlag = 67;
		        }
				
				HNetMarshalArrayList errorList = new HNetMarshalArrayList(
						new DefaultHNetMarshalFactory(
								PrjObjHolder.class));

				int returnCode = 0;

				switch (recordType) {
				
				case 1:
					
					// isRunningInstance can only be 1 or 2 here, because any other value already
					// threw while the rows were read.
					if(isRunningInstance == 1) {
						moveFlag = 73;
					} else if(isRunningInstance == 2) {
						moveFlag = 83;
					}
					
					returnCode = hwStub.moveProcInstance(
															userName.toString(),
															password.toString(),
															moveFlag,
															dstServerID,
															dstID,
															marshalList,
															errorList);
					
					break;
					
				case 2:
				
					returnCode = hwStub.moveProcDef(
														userName.toString(),
														password.toString(),
														moveFlag,
														dstServerID,
														dstID,
														marshalList,
														errorList);
					
					break;
					
				case 3:
				
					returnCode = hwStub.moveApp(
												userName.toString(),
												password.toString(),
												moveFlag,
												dstServerID,
												dstID,
												marshalList,
												errorList);
					break;
				
				case 4:
				
					returnCode = hwStub.moveGlobalVariable(
															userName.toString(),
															password.toString(),
															moveFlag,
															dstServerID,
															dstID,
															marshalList,
															errorList);		
					
				default:
					break;
				}
				
				logger.debug("moveObjects() returnCode=" + returnCode);
				
				if(returnCode != 0){
					throw new HWException(returnCode);
				}
			} else {
				return;
			}
		} catch(HWException hwe){
			
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
		}
	}
	
	
	
	/**
	 * Returns the checkout-user XML for the object. The lock type is fixed at 79 and the record
	 * set name is fixed to "HWCheckOutUsers". Returns null when the session info cannot be read.
	 */
	public InputStream getParentCheckoutXML(String sessionInfo, String serverID, 
			String objID) throws HWException {
		
		logger.debug("[HWSessionTCPImpl] getParentCheckoutXML");
		
		StringBuffer userName 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer rpcSessionID 		= new StringBuffer();
		StringBuffer tcpIP				= new StringBuffer();
		StringBuffer tcpPort				= new StringBuffer();
		
		try {
	
			boolean getSessionInfoResult;
			int lockType = 79;
			if(!HWUtil.isValid(sessionInfo)){
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("getParentCheckoutXML() serverID=" + serverID
					+ ", deptID=" + objID);
		
			getSessionInfoResult = HWUtil.getSessionInfo(sessionInfo, 
					userName, password, rpcSessionID, tcpIP, tcpPort);

			if(! getSessionInfoResult) {
				return null;
			}

			HWServiceStub hwStub = createHWServiceStub();
			
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwStub.setConnectionSource(new TcpConnectionSource(tcpIP.toString(),
					HWUtil.getIntFromString(tcpPort.toString())));

			int attrs = 88;
			String objectName = "HWCheckOutUsers";
			HNetFile objectXML = new HNetFile(true);

			//
			// CALL METHOD : getParentCheckoutXML
			//
			int returnCode = hwStub.getParentCheckoutXML(
														userName.toString(),
														password.toString(),
														lockType,
														serverID,
														objID,
														attrs,
														objectName,
														objectXML);

			logger.debug("getParentCheckoutXML() returnCode=" + returnCode);
					
			if(returnCode == 0){
				
				// The server fills objectXML, and its bytes are copied into an in-memory stream
				// for the caller.
				byte[] checkoutXML = HWUtil.getXMLBytesFromHNetFile(objectXML);
				return new ByteArrayInputStream(checkoutXML);
			
			} else {
				throw new HWException(returnCode);
			}
		} catch(HWException hwe){
			
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
		}
	}
	
}
