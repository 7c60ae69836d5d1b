package com.hs.bf.hwsa;

import com.hs.bf.hwsa.hnet.MixedIDHolder;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.beans.HWUser;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import com.hs.frmwk.xml.dom.Element;
import com.hs.frmwk.xml.dom.ElementImpl;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

/**
 * Each operation reads credentials, session key and the notify host and port from the session XML,
 * builds a fresh stub and TCP connection source, and makes one remote call. A nonzero return code
 * becomes an HWException with that code. If the session info cannot be read, no call is made and
 * the method returns null, 0 or nothing, without an error.
 */
public class HWSessionTCPImpl
	implements HWSession
{
	public void updateParticipants(String sessionInfoXML, String processServerID, int processID, int activitySequence, char completeOption, char routeBackOption, byte participantXML[])
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] updateParticipants");
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				// 19000 marks a rejected argument before any server contact.
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("updateParticipants() processServerID=").append(processServerID).append(", processID=").append(processID).append(", activitySequence=").append(activitySequence).append(", completeOption=").append(completeOption).append(", routeBackOption=").append(routeBackOption).append(", participantXML=").append(HWUtil.getStringFromBytes(participantXML)).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userID, password, sessionKey, notifyHost, notifyPort);
			// When getSessionInfo fails, the method returns without contacting the server and
			// without reporting an error.
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				// This is a class-level switch, not a setting on one connection. It is set before
				// the connection source is built, so that source is created with pooling off.
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				HNetFile participantFile = HWUtil.setBytesToHNetFile(participantXML);
				int returnCode = stub.updateParticipant(userID.toString(), password.toString(), processServerID, processID, activitySequence, completeOption, routeBackOption, participantFile);
				logger.debug((new StringBuffer()).append("updateParticipants() returnCode=").append(returnCode).toString());
				// The temporary upload file is removed before the return code is checked, so a
				// nonzero code still deletes it.
				HWUtil.deleteOneHNetFile(participantFile);
				if(returnCode != 0)
					throw new HWException(returnCode);
			}
		}
		catch(HWException e)
		{
			// HWExceptions are rethrown unchanged so their codes are not replaced by the generic
			// 19851 below.
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			// Any other failure, including parse and I/O errors, becomes code 19851. The cause is
			// only in the log.
			throw new HWException(19851);
		}
	}

	public String downloadSign(String sessionInfoXML, String processServerID, int processID, int id)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadSign");
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		StringBuffer useOriginalName = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("downloadSign() processServerID=").append(processServerID).append(", processID=").append(processID).append(", id=").append(id).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userID, password, sessionKey, notifyHost, notifyPort, useOriginalName, null);
			String filePath = null;
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				HNetFile hnetFile = new HNetFile(true);
				// The file-naming flag is the negation of the session's useOriginalName value. An
				// empty file type is passed, unlike downloadAttachment, which forwards the
				// caller's type.
				int returnCode = stub.downloadFileByType(userID.toString(), password.toString(), true, !HWUtil.getBooleanFromString(useOriginalName.toString()), 60, processServerID, processID, id, "", hnetFile);
				logger.debug((new StringBuffer()).append("downloadSign() returnCode=").append(returnCode).toString());
				if(returnCode != 0)
					throw new HWException(returnCode);
				filePath = HWUtil.getFilePath(hnetFile);
			}
			return filePath;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public String downloadAttachment(String sessionInfoXML, String processServerID, int processID, int id, String fileType)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadAttachment");
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		StringBuffer useOriginalName = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("downloadAttachment() processServerID=").append(processServerID).append(", processID=").append(processID).append(", id=").append(id).append(", fileExtension=").append(fileType).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userID, password, sessionKey, notifyHost, notifyPort, useOriginalName, null);
			String filePath = null;
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				HNetFile hnetFile = new HNetFile(true);
				int returnCode = stub.downloadFileByType(userID.toString(), password.toString(), true, !HWUtil.getBooleanFromString(useOriginalName.toString()), 60, processServerID, processID, id, fileType, hnetFile);
				logger.debug((new StringBuffer()).append("downloadAttachment() returnCode=").append(returnCode).toString());
				if(returnCode != 0)
					throw new HWException(returnCode);
				filePath = HWUtil.getFilePath(hnetFile);
			}
			return filePath;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public int getAuthority(String sessionInfoXML, String folderServerID, int folderID)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] getAuthority");
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getAuthority() folderServerID=").append(folderServerID).append(", folderID=").append(folderID).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userID, password, sessionKey, notifyHost, notifyPort);
			int authority = 0;
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				IntHolder result = new IntHolder();
				// The authority value is read from the holder only after a zero return code.
				// Otherwise 0 is returned when no call was made.
				int returnCode = stub.getUserAuthInFolder(userID.toString(), password.toString(), folderServerID, folderID, result);
				logger.debug((new StringBuffer()).append("getAuthority() returnCode=").append(returnCode).toString());
				if(returnCode != 0)
					throw new HWException(returnCode);
				authority = result.getValue();
			}
			return authority;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public String getAuthorities(String sessionInfoXML, String folderServerIDs[], String folderIDs[], int folderIDCount)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] getAuthorities");
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			if(folderServerIDs == null)
			{
				logger.error("folderServerIDs == null");
				throw new HWException(19000);
			}
			if(folderIDs == null)
			{
				logger.error("folderIDs == null");
				throw new HWException(19000);
			}
			// Both arrays must hold exactly folderIDCount entries. A count of 0 with two empty
			// arrays passes and sends an empty folder list.
			if(folderServerIDs.length != folderIDCount || folderIDs.length != folderIDCount)
			{
				logger.error("folderIDCount is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getAuthorities() folderServerIDs=").append(HWUtil.getPrintIds(folderServerIDs)).append(", folderIDs=").append(HWUtil.getPrintIds(folderIDs)).append(", folderIDCount=").append(folderIDCount).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userID, password, sessionKey, notifyHost, notifyPort);
			String authorityXML = null;
			if(isSuccess)
			{
				HNetMarshalArrayList folderArray = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(MixedIDHolder.class));
				for(int i = 0; i < folderIDCount; i++)
					folderArray.add(new MixedIDHolder(folderServerIDs[i], HWUtil.getIntFromString(folderIDs[i])));

				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				HNetFile authorityFile = new HNetFile(true);
				int returnCode = stub.getMultipleUserAuthInFolder(userID.toString(), password.toString(), sessionKey.toString(), folderArray, authorityFile);
				logger.debug((new StringBuffer()).append("getAuthorities() returnCode=").append(returnCode).toString());
				if(returnCode != 0)
					throw new HWException(returnCode);
				// The value returned is the path of the received file, as given by getFilePath,
				// not the XML text itself.
				authorityXML = HWUtil.getFilePath(authorityFile);
			}
			return authorityXML;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream getUserSigns(String sessionInfoXML, String userID)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] getUserSigns");
		StringBuffer userIDBuf = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getUserSigns() signUserID=").append(userID).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userIDBuf, password, sessionKey, notifyHost, notifyPort);
			InputStream is = null;
			if(isSuccess)
			{
				byte queryXML[] = HWUtil.getQueryResult(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()), userIDBuf.toString(), password.toString(), "", 1081, userID, "", false, "HWUserSigns");
				logger.debug((new StringBuffer()).append("getUserSigns() resultSetXML=").append(HWUtil.getStringFromBytes(queryXML)).toString());
				// An invalid or empty query result yields a null stream, not an exception.
				if(HWUtil.isValid(queryXML))
					is = new ByteArrayInputStream(queryXML);
			}
			return is;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public String downloadUserSign(String sessionInfoXML, String userID, int signID, String extName)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadUserSign");
		StringBuffer userIDBuf = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		StringBuffer useOriginalName = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("downloadUserSign() signUserID=").append(userID).append(", signID=").append(signID).append(", extName=").append(extName).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userIDBuf, password, sessionKey, notifyHost, notifyPort, useOriginalName, null);
			String filePath = null;
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				HNetFile signFile = new HNetFile(true);
				int returnCode = stub.downloadUserSignFile(userIDBuf.toString(), password.toString(), true, !HWUtil.getBooleanFromString(useOriginalName.toString()), sessionKey.toString(), signID, extName, signFile);
				logger.debug((new StringBuffer()).append("downloadUserSign() returnCode=").append(returnCode).toString());
				if(returnCode != 0)
					throw new HWException(returnCode);
				filePath = HWUtil.getFilePath(signFile);
			}
			return filePath;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void updateUserSigns(String sessionInfoXML, byte userSignXML[], int signID, String signImageFilePath)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] updateUserSigns");
		StringBuffer userIDBuf = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("updateUserSigns() userSignXML=").append(HWUtil.getStringFromBytes(userSignXML)).append(", signID=").append(signID).append(", signImageFilePath=").append(signImageFilePath).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userIDBuf, password, sessionKey, notifyHost, notifyPort);
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				// 121 ('y') when the XML holds rows of the given row state, else 110 ('n')
				int insertFlag = 110;
				// 2, 4 and 8 select the row states counted for the insert, update and delete flags
				// respectively.
				if(HWUtil.getXRSRowCount(userSignXML, 2) > 0)
					insertFlag = 121;
				int updateFlag = 110;
				if(HWUtil.getXRSRowCount(userSignXML, 4) > 0)
					updateFlag = 121;
				int deleteFlag = 110;
				if(HWUtil.getXRSRowCount(userSignXML, 8) > 0)
					deleteFlag = 121;
				HNetFile userSignFile = HWUtil.setBytesToHNetFile(userSignXML);
				int returnCode = 0;
				// Dispatch on the row-state flags. Insert-only with an existing image file calls
				// add, and update-only with an existing image file calls modify. Any XML with no
				// insert and no update rows calls delete, whether or not it holds delete rows.
				// Every other mix, such as insert with a missing image file or insert plus update,
				// calls nothing, and returnCode stays 0, so that counts as success.
				if(insertFlag == 121 && updateFlag == 110 && deleteFlag == 110 && HWUtil.isFileExist(signImageFilePath))
				{
					HNetFile signFile = new HNetFile(new File(signImageFilePath), true);
					IntHolder retSignID = new IntHolder();
					returnCode = stub.addUserSignFile(userIDBuf.toString(), password.toString(), userSignFile, signFile, retSignID);
				} else
				if(insertFlag == 110 && updateFlag == 121 && deleteFlag == 110 && HWUtil.isFileExist(signImageFilePath))
				{
					HNetFile signFile = new HNetFile(new File(signImageFilePath), true);
					returnCode = stub.modifyUserSignFile(userIDBuf.toString(), password.toString(), sessionKey.toString(), signID, userSignFile, signFile);
				} else
				if(insertFlag == 110 && updateFlag == 110)
					returnCode = stub.deleteUserSignFile(userIDBuf.toString(), password.toString(), sessionKey.toString(), signID);
				logger.debug((new StringBuffer()).append("updateUserSigns() returnCode=").append(returnCode).toString());
				// The upload file is built for every branch and removed here, whichever call ran.
				HWUtil.deleteOneHNetFile(userSignFile);
				if(returnCode != 0)
					throw new HWException(returnCode);
			}
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public String downloadApplication(String sessionInfoXML, String processServerID, int processID, int workitemSequence, int workitemAppSequence, char mode, char downloadExtraFileYN, char returnMapInformationYN, boolean readOnly, boolean asNewVersion, String fileType, HWUser checkOutUserID)
		throws HWException
	{
		// The short form fills activitySequence, appDefinitionID, mapID and keepCompleteVersion
		// with 0.
		return downloadApplication(sessionInfoXML, processServerID, processID, 0, workitemSequence, workitemAppSequence, 0, 0, mode, downloadExtraFileYN, returnMapInformationYN, 0, readOnly, asNewVersion, fileType, checkOutUserID);
	}

	public String downloadApplication(String sessionInfoXML, String processServerID, int processID, int activitySequence, int workitemSequence, int workitemAppSequence,
			int appDefinitionID, int mapID, char mode, char downloadExtraFileYN, char returnMapInformationYN, int keepCompleteVersion, boolean readOnly, boolean asNewVersion,
			String fileType, HWUser checkOutUserID)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadApplication");
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		StringBuffer useOriginalName = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// checkOutUserID must be non-null because it receives the check-out user.
			if(checkOutUserID == null)
			{
				logger.error("checkOutUserID == null");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("downloadApplication() processServerID=").append(processServerID).append(", processID=").append(processID).append(", activitySequence=").append(activitySequence).append(", workitemSequence=").append(workitemSequence).append(", workitemAppSequence=").append(workitemAppSequence).append(", appDefinitionID=").append(appDefinitionID).append(", mapID=").append(mapID).append(", state=").append(mode).append(", type=").append(downloadExtraFileYN).append(", initOption=").append(returnMapInformationYN).append(", completionCount=").append(keepCompleteVersion).append(", readOnly=").append(readOnly).append(", forceCheckOut=").append(asNewVersion).append(", fileExtension=").append(fileType).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userID, password, sessionKey, notifyHost, notifyPort, useOriginalName, null);
			String filePath = null;
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				String workItemFileType = fileType;
				// The server is asked for .bff when the caller wants .bff.xml. The .xml part is
				// looked up on disk afterwards by downloadApplicationEx.
				if(HWUtil.isValid(fileType) && fileType.equalsIgnoreCase(".bff.xml"))
					workItemFileType = ".bff";
				StringHolder checkOutUser = new StringHolder(true);
				HNetFile appFile = new HNetFile(true);
				// The check-out mode code is chosen only by asNewVersion. The file-naming flag
				// sent is the negation of the session's useOriginalName setting.
				int returnCode = stub.downloadWitemAppData(userID.toString(), password.toString(), true, !HWUtil.getBooleanFromString(useOriginalName.toString()), processServerID, processID, workitemSequence, workitemAppSequence, readOnly, !asNewVersion ? 79 : 70, workItemFileType, checkOutUser, appFile);
				logger.debug((new StringBuffer()).append("downloadApplication() returnCode=").append(returnCode).toString());
				if(returnCode != 0)
					throw new HWException(returnCode);
				// checkOutUserID is an output parameter. It is filled from the server's reply only
				// after a zero return code, so on failure it keeps its previous value.
				checkOutUserID.setUserID(checkOutUser.getValue());
				filePath = HWUtil.getFilePath(appFile);
			}
			return filePath;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream downloadApplicationEx(String sessionInfoXML, String processServerID, int processID, int workitemSequence, int workitemAppSequence, char mode, char downloadExtraFileYN, char returnMapInformationYN,
			boolean readOnly, boolean asNewVersion, String fileType, HWUser checkOutUserID)
		throws HWException
	{
		// The short form fills activitySequence, appDefinitionID, mapID and keepCompleteVersion
		// with 0.
		return downloadApplicationEx(sessionInfoXML, processServerID, processID, 0, workitemSequence, workitemAppSequence, 0, 0, mode, downloadExtraFileYN, returnMapInformationYN, 0,
				readOnly, asNewVersion, fileType, checkOutUserID);
	}

	public InputStream downloadApplicationEx(String sessionInfoXML, String processServerID, int processID, int activitySequence, int workitemSequence, int workitemAppSequence,
			int appDefinitionID, int mapID, char mode, char downloadExtraFileYN, char returnMapInformationYN, int keepCompleteVersion, boolean readOnly, boolean asNewVersion,
			String fileType, HWUser checkOutUserID)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadApplicationEx");
		// Only the work item sequences, readOnly, asNewVersion, fileType and checkOutUserID reach
		// the download here. Mode and the two Y/N options are passed as '\0', and the other
		// arguments go to the short overload's defaults.
		String filePath = downloadApplication(sessionInfoXML, processServerID, processID, workitemSequence, workitemAppSequence, '\0', '\0', '\0', readOnly, asNewVersion, fileType, checkOutUserID);
		// A null or empty path, for example when the session info could not be read, yields a null
		// stream.
		if(!HWUtil.isValid(filePath))
			return null;
		Element root = new ElementImpl("FILES");
		// fileType is dereferenced without a null check. This method has no catch, so a null here
		// escapes as a NullPointerException rather than an HWException.
		if(!fileType.equalsIgnoreCase(".fom") && !fileType.equalsIgnoreCase(".bff.xml"))
		{
			Element fileNode = new ElementImpl("FILE");
			fileNode.setAttribute("PATH", filePath);
			root.addChild(fileNode);
		} else
		{
			Element fileNode = new ElementImpl("FILE");
			fileNode.setAttribute("PATH", filePath);
			root.addChild(fileNode);
			// Builds the companion file's path from the downloaded one with its extension removed.
			// A .fom download pairs with a .fmx file beside it. A .bff.xml request is fetched as
			// .bff (see downloadApplication), so it pairs with a .xml file beside it.
			String extraFilePath = (new StringBuffer()).append(HWUtil.getRemoveExtensionPath(filePath)).append(fileType.equalsIgnoreCase(".fom") ? ".fmx" : ".xml").toString();
			// The companion file is optional. The list then holds only the main file, which always
			// comes first.
			if(HWUtil.isFileExist(extraFilePath))
			{
				fileNode = new ElementImpl("FILE");
				fileNode.setAttribute("PATH", extraFilePath);
				root.addChild(fileNode);
			}
		}
		byte filePathXML[] = HWUtil.saveXMLBytes(root, false);
		logger.debug((new StringBuffer()).append("downloadApplicationEx() filePathXML=").append(HWUtil.getStringFromBytes(filePathXML)).toString());
		return new ByteArrayInputStream(filePathXML);
	}

}
