package com.hs.bf.hwsa;

import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWInteger;
import com.hs.bf.web.beans.HWQueryHandle;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.beans.HWString;
import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

/**
 * Every method parses the session info XML on each call and builds a new service stub connected to
 * the server address found there. Nothing from one call is reused by the next.
 */
public class HWSessionTCPImpl implements HWSession {
	public String getRelevantDataValue(String sessionInfoXML, String processServerID, int processID,
			String scope, String name, HWInteger valueType) throws HWException {
		// Without an index, "I" is passed as the default index.
		return getRelevantDataValue(sessionInfoXML, processServerID, processID, String.valueOf('I'),
				scope, name, valueType);
	}

	public String getRelevantDataValue(String sessionInfoXML, String processServerID, int processID, 
			String scope, String name, String index, HWInteger valueType)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getRelevantDataValue");
		String result = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			// Invalid session info is rejected before anything is logged or any connection is
			// made.
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getRelevantDataValue() processServerID=").append(processServerID).append(", processID=").append(processID).append(", scope=").append(scope).append(", name=").append(name).append(", index=").append(index).toString());
			// When the session info cannot be read, nothing is sent and the method returns null
			// rather than throwing.
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				// This setter is called on the class, not on the stub, so it changes a shared
				// setting for every TcpConnectionSource. Each method sets it again before building
				// its own connection source.
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				IntHolder valueTypeHolder = new IntHolder();
				StringHolder dataValueHolder = new StringHolder(true);
				int returnCode = hwServiceStub.getRelevantDataValue(sessionID.toString(),
						userID.toString(), processServerID, processID, scope, name, index,
						valueTypeHolder, dataValueHolder);
				logger.debug((new StringBuffer()).append("getRelevantDataValue() returnCode=").append(returnCode).toString());
				if (returnCode != 0)
					throw new HWException(returnCode);
				// valueType is an out-parameter. It is filled only after a zero return code, and
				// if it is null the call ends as 19851 after the server has answered.
				valueType.setValue(valueTypeHolder.getValue());
				result = dataValueHolder.getValue();
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
		return result;
	}

	public String getRelevantDataFile(String sessionInfoXML, String processServerID, int processID, String scope, String name)
	throws HWException {
		// Same default index "I" as getRelevantDataValue.
		return getRelevantDataFile(sessionInfoXML, processServerID, processID, new Character('I').toString(), scope, name);
	}
	public String getRelevantDataFile(String sessionInfoXML, String processServerID, int processID,
			String scope, String name, String index) throws HWException {
		logger.debug("[HWSessionTCPImpl] getRelevantDataFile");
		String userRSFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getRelevantDataFile() processServerID=").append(processServerID).append(", processID=").append(processID).append(", scope=").append(scope).append(", name=").append(name).append(", index=").append(index).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				BooleanHolder isBinaryData = new BooleanHolder(4);
				HNetFile hNetFile = new HNetFile(true);
				// The stub here takes name and index before scope. getRelevantDataValue passes
				// scope first, so keep each call's order matching its stub.
				int returnCode = hwServiceStub.getRelevantDataFile(sessionID.toString(),
						userID.toString(), processServerID, processID, name, index, scope,
						isBinaryData, hNetFile);
				logger.debug((new StringBuffer()).append("getRelevantDataFile() returnCode=").append(returnCode).toString());
				if (returnCode != 0)
					throw new HWException(returnCode);
				// The result is the local path of the downloaded file, or null when no session
				// info was read.
				userRSFile = HWUtil.getFilePath(hNetFile);
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
		return userRSFile;
	}

	public String getGlobalRelevantDataFile(String sessionInfoXML, String processServerID,
			String scope, String name) throws HWException {
		logger.debug("[HWSessionTCPImpl] getGlobalRelevantDataFile");
		String userRSFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getGlobalRelevantDataFile() processServerID=").append(processServerID).append(", name=").append(scope).append(", index=").append(name).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				BooleanHolder isBinaryData = new BooleanHolder(4);
				HNetFile userRSHNetFile = new HNetFile(true);
				int returnCode = hwServiceStub.getGlobalRelevantDataFile(sessionID
						.toString(), userID.toString(), processServerID, scope, name,
						isBinaryData, userRSHNetFile);
				logger.debug((new StringBuffer()).append("getGlobalRelevantDataFile() returnCode=").append(returnCode).toString());
				if (returnCode != 0)
					throw new HWException(returnCode);
				logger.debug((new StringBuffer()).append("getGlobalRelevantDataFile() userRSFile=").append(userRSHNetFile).toString());
				userRSFile = HWUtil.getFilePath(userRSHNetFile);
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
		return userRSFile;
	}

	public InputStream getGlobalRelevantDataHistory(String sessionInfoXML, byte[] filterXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getGlobalRelevantDataHistory");
		InputStream resultSetXML = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer appServerID = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// A null filter is rejected with its own code, 19853, separate from invalid session
			// info.
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			logger.debug((new StringBuffer()).append("getGlobalRelevantDataHistory() filterXML=").append(HWUtil.getStringFromBytes(filterXML)).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort, null, appServerID)) {
				// This query uses HWUtil's own connection to serverIP and serverPort instead of a
				// stub. No connection source is set up here.
				byte resultSetFile[] = HWUtil.getQueryResultByFilter(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString()),
						sessionID.toString(), userID.toString(), 90, filterXML,
						88, "HWGRelAudits");
				logger.debug((new StringBuffer()).append("getGlobalRelevantDataHistory() resultSetXML=").append(HWUtil.getStringFromBytes(resultSetFile)).toString());
				// An invalid or empty result gives a null stream, not an empty one.
				if (HWUtil.isValid(resultSetFile))
					resultSetXML = new ByteArrayInputStream(resultSetFile);
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
		return resultSetXML;
	}
	
	public InputStream getGlobalRelevantDataHistoryEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, HWInteger pageCount, HWInteger itemCount)
		throws HWException{
		logger.debug("[HWSessionTCPImpl] getGlobalRelevantDataHistoryEx");
		InputStream resultSetXML = null;
		
		// This delegates with requestXML set to true. The whole result file is then read into
		// memory.
		File tempFile =getGlobalRelevantDataHistoryExFile(sessionInfoXML,filterXML,queryHandle,itemCountInPage,requestPageIndex,true,pageCount,itemCount);
		byte [] resultSetFile=HWUtil.getBytesFromFile(tempFile);
		logger.debug((new StringBuffer()).append("getGlobalRelevantDataHistoryEx() resultSetXML=").append(HWUtil.getStringFromBytes(resultSetFile)).toString());
		if (HWUtil.isValid(resultSetFile))
			resultSetXML = new ByteArrayInputStream(resultSetFile);
		
		return resultSetXML;
	}
	
	public File getGlobalRelevantDataHistoryExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXML, HWInteger pageCount, HWInteger itemCount)
		throws HWException{
		logger.debug("[HWSessionTCPImpl] getGlobalRelevantDataHistoryExFile");
		File tempFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			// A missing handle object reports the same 19000 as invalid session info.
			if(queryHandle==null){
				logger.error("queryHandle == null");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getGlobalRelevantDataHistoryExFile() filterXML=").append(HWUtil.getStringFromBytes(filterXML))
				.append(", queryHandle=").append(queryHandle.getQueryHandle()).append(", itemCountInPage=").append(itemCountInPage).append(", requestPageIndex=").append(requestPageIndex)
				.append(", requestXML=").append(requestXML).toString());
			
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				 IntHolder itemCountHolder=new IntHolder();
				 IntHolder pageCountHolder=new IntHolder();
				 IntHolder itemTotalCountHolder=new IntHolder();
				 HNetFile outFile=new HNetFile(true);
				 int returnCode = 0;
				 // no query handle yet: start a new paginated query, otherwise fetch the requested page
				 if(!HWUtil.isValid(queryHandle.getQueryHandle())){
					 StringHolder queryHandleHolder=new StringHolder(true);
					 returnCode = hwServiceStub.svrSqlProcessSetPaginationByFilter(sessionID.toString(), 
						userID.toString(), false, 90, filterXML, itemCountInPage, 30, 
						requestXML?88:82, "HWGRelAudits", queryHandleHolder, 
						itemCountHolder, pageCountHolder, itemTotalCountHolder, outFile, null);
					 // The handle is written back into the caller's object before the return code
					 // is checked. The caller passes the same object in again to fetch later
					 // pages. On this first call requestPageIndex is not sent.
					 queryHandle.setQueryHandle(queryHandleHolder.getValue());
				 }
				 else{
					 returnCode = hwServiceStub.svrSqlProcessGetPagination(sessionID.toString(), 
						userID.toString(), queryHandle.getQueryHandle(), requestPageIndex, 30, 
						itemCountHolder, pageCountHolder, itemTotalCountHolder, outFile);
				 }
				logger.debug((new StringBuffer()).append("getGlobalRelevantDataHistoryExFile() returnCode=").append(returnCode).toString());
				if (returnCode != 0)
					throw new HWException(returnCode);
				// pageCount and itemCount are out-parameters. They must be non-null, or the result
				// is 19851 after the server call.
				pageCount.setValue(pageCountHolder.getValue());
				// itemCount receives the total count for the whole query, not the number of items
				// on this page. The per-page count in itemCountHolder is not passed back.
				itemCount.setValue(itemTotalCountHolder.getValue());	
				tempFile = HWUtil.getFile(outFile);
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
		return tempFile;
	}

	public String downloadMetaDataFile(String sessionInfoXML, String appServerID, String location,
			int id, int sequence, String fileSuffix) throws HWException {
		logger.debug("[HWSessionTCPImpl] downloadMetaDataFile");
		String downloadedFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("downloadMetaDataFile() appServerID=").append(appServerID).append(", location=").append(location).append(", id=").append(id).append(", sequence=").append(sequence).append(", fileExtension=").append(fileSuffix).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				// map the metadata location to its file type
				int type = 0;
				switch (HWUtil.getCharFromString(location)) {
				case 'D':
					type = 32;
					break;
				case 'I':
					type = 66;
					break;
				case 'M':
					type = 5044;
					break;
				}
				HNetFile hNetFile = new HNetFile(true);
				int returnCode = hwServiceStub.downloadFileByType(sessionID.toString(),
						userID.toString(), true, true, type, appServerID, id, sequence,
						fileSuffix, hNetFile);
				logger.debug((new StringBuffer()).append("downloadMetaDataFile() returnCode=").append(returnCode).toString());
				if (returnCode != 0)
					throw new HWException(returnCode);
				downloadedFile = HWUtil.getFilePath(hNetFile);
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
		return downloadedFile;
	}

	public void checkOutSystemConfiguration(String sessionInfoXML, boolean force,
			HWString checkOutUserID) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkOutSystemConfiguration");
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// A null out-parameter is rejected before connecting, so it cannot turn into 19851
			// after the server has already acted.
			if (checkOutUserID == null) {
				logger.error("checkOutUserID == null");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("checkOutSystemConfiguration() forceCheckOut=").append(force).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				// The force flag only selects which of two codes is sent. Check-in uses a third
				// code on the same server call.
				int forceCheakOut = 70;
				if (!force)
					forceCheakOut = 79;
				StringHolder checkOutUserIDHolder = new StringHolder(true);
				int returnCode = hwServiceStub.checkOutSystemIni(sessionID.toString(), userID
						.toString(), sessionKey.toString(), forceCheakOut,
						checkOutUserIDHolder);
				logger.debug((new StringBuffer()).append("checkOutSystemConfiguration() returnCode=").append(returnCode).toString());
				if (returnCode == 0) {
					// The caller's checkOutUserID is set only when the server reports success. On
					// any failure it keeps its old value.
					checkOutUserID.setValue(checkOutUserIDHolder.getValue());
					logger.debug((new StringBuffer()).append("checkOutSystemConfiguration() checkOutUserID=").append(checkOutUserID.getValue()).toString());
				} else {
					throw new HWException(returnCode);
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void checkInSystemConfiguration(String sessionInfoXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkInSystemConfiguration");
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub HWServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				HWServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				StringHolder checkOutUserIDHolder = new StringHolder(true);
				// Check-in goes through the same checkOutSystemIni call as check-out, with its own
				// fixed code. The returned user ID is only logged and never passed back.
				int returnCode = HWServiceStub.checkOutSystemIni(sessionID.toString(), userID
						.toString(), sessionKey.toString(),
						73, checkOutUserIDHolder);
				logger.debug((new StringBuffer()).append("checkInSystemConfiguration() returnCode=").append(returnCode).toString());
				logger.debug((new StringBuffer()).append("checkInSystemConfiguration() checkOutUserID=").append(checkOutUserIDHolder.getValue()).toString());
				if (returnCode != 0)
					throw new HWException(returnCode);
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void resubmitQueueError(String sessionInfoXML, byte[] queueErrorXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] resubmitQueueError");
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("resubmitQueueError() queueErrorXML=").append(HWUtil.getStringFromBytes(queueErrorXML)).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				// Nothing is sent when the XML has no rows, so an empty error list is a silent
				// no-op.
				if (HWUtil.getXRSRowCount(queueErrorXML) > 0) {
					// The byte array is wrapped in an HNetFile so it can be sent. The same file is
					// removed after the call returns.
					HNetFile queueErrorLog = HWUtil.setBytesToHNetFile(queueErrorXML);
					int returnCode = hwServiceStub.errorLogProcess(sessionID.toString(),
							userID.toString(), queueErrorLog);
					logger.debug((new StringBuffer()).append("resubmitQueueError() returnCode=").append(returnCode).toString());
					// The temporary file is deleted before the return code is checked, so it is
					// removed on both success and failure codes.
					HWUtil.deleteOneHNetFile(queueErrorLog);
					if (returnCode != 0)
						throw new HWException(returnCode);
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void deleteQueueError(String sessionInfoXML, byte[] deletedQueueErrorXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] deleteQueueError");
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("deleteQueueError() deletedQueueErrorXML=").append(HWUtil.getStringFromBytes(deletedQueueErrorXML)).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				// This count uses the overload with an extra argument, unlike resubmitQueueError.
				// An XML with zero rows sends nothing.
				if (HWUtil
						.getXRSRowCount(
								deletedQueueErrorXML,
								8) > 0) {
					HNetFile deletedQueueErrorLog = HWUtil
							.setBytesToHNetFile(deletedQueueErrorXML);
					int returnCode = hwServiceStub
							.deleteQueueErrorLog(sessionID.toString(), userID.toString(), deletedQueueErrorLog);
					logger.debug((new StringBuffer()).append("deleteQueueError() returnCode=").append(returnCode).toString());
					HWUtil.deleteOneHNetFile(deletedQueueErrorLog);
					if (returnCode != 0)
						throw new HWException(returnCode);
				}
			}
		} catch (HWException he) {
			throw he;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

}
