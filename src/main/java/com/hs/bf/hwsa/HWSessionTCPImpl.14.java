package com.hs.bf.hwsa;
import com.hs.bf.hwsa.hnet.PrjObjHolder;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWSession;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * TCP-backed HWSession. Every call follows the same pattern: it parses the session XML, builds a
 * fresh service stub for that call, and reports failures as HWException codes. Bad arguments give
 * 19000, a non-zero server return code is rethrown unchanged, and any other exception is logged
 * and reported as 19851.
 */
public class HWSessionTCPImpl implements HWSession {
	
    /**
     * Does nothing and returns normally when getSessionInfo returns false. A non-zero code from
     * deleteProcDef is thrown as an HWException carrying that same code.
     */
    public void deleteProcessDefinition(String sessionInfoXML, String folderServerID, int folderID, int processDefinitionID) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] deleteProcessDefinition");
        
        // These buffers are out parameters for getSessionInfo; the stub call reads them only after
        // it has returned true.
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            logger.debug("deleteProcessDefinition() folderServerID=" + folderServerID
                +", folderID=" + folderID
                +", processDefinitionID=" + processDefinitionID);
            
            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {
                int nReturn = 0;
                HWServiceStub hwServiceStub = createHWServiceStub();
                // This is a static, class-wide switch on TcpConnectionSource, so it affects every
                // connection source in the JVM, not just this call. It is set before the source
                // below is built.
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                nReturn = hwServiceStub.deleteProcDef(mUserID.toString()
                    , mPassword.toString(), mSessionID.toString(), folderServerID, folderID, processDefinitionID);
                logger.debug("deleteProcessDefinition() returnCode=" + nReturn);
                
                if (0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
            }
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            // Any other exception is logged with its cause and reduced to the single code 19851,
            // so callers lose the original type.
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * Same as the four-argument form with isArchive fixed to true.
     */
    public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove) throws HWException
    {
        deleteProcess(sessionInfoXML, processID, forceRemove, true);
    }
    
    public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove,
        boolean isArchive) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] deleteProcess");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            logger.debug("deleteProcess() processID=" + processID
                +", forceRemove=" + forceRemove
                +", isArchive=" + isArchive);
            
            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {
                int nReturn = 0;
                HWServiceStub hwServiceStub = createHWServiceStub();
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                // deleteProcInstance takes isArchive before forceRemove, the reverse of this
                // method's parameter order, so keep the arguments paired by name.
                nReturn = hwServiceStub.deleteProcInstance(mUserID.toString(), mPassword.toString()
                    , mSessionID.toString(), processID, isArchive, forceRemove);
                logger.debug("deleteProcess() returnCode=" + nReturn);
                
                if (0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
            }
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * Returns null, not an empty stream, when getSessionInfo returns false or the query result
     * fails HWUtil.isValid. Callers must check for null.
     */
    public InputStream getAppDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] getAppDefinitions");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        byte[] GetAppDefsResultSetXML = null;
        InputStream GetAppDefsInputStream = null;
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            // A null filter gets its own code, 19853, distinct from the 19000 used for an invalid
            // session XML.
            if (null == filterXML)
            {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }
            
            logger.debug("getAppDefinitions() filterXML=" + HWUtil.getStringFromBytes(filterXML));
            
            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {
                int nObjectType = 190;
                int nInfoLevel = 88;

                GetAppDefsResultSetXML = HWUtil.getQueryResultByFilter(mAppServerName.toString()
                    , HWUtil.getIntFromString(mAppServerPort.toString())
                    , mUserID.toString(), mPassword.toString(), nObjectType, filterXML, nInfoLevel
                    , "HWAppDefinitions");
                logger.debug("getAppDefinitions() resultSetXML=" + HWUtil.getStringFromBytes(GetAppDefsResultSetXML));

                // The result bytes are wrapped only when they pass HWUtil.isValid; otherwise the
                // stream stays null.
                if (true == HWUtil.isValid(GetAppDefsResultSetXML))
                {
                    GetAppDefsInputStream = new ByteArrayInputStream(GetAppDefsResultSetXML);
                }
            }
            
            return GetAppDefsInputStream;
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * Delegates with an empty meta file name; the four-argument form then decides, through
     * isFileExist, which meta HNetFile to send.
     */
    public int addAppDefinition(String sessionInfoXML, byte[] newAppDefXML, String appFilename) throws HWException
    {
        return addAppDefinition(sessionInfoXML, newAppDefXML, appFilename, "");
    }
    
    public int addAppDefinition(String sessionInfoXML, byte[] newAppDefXML, String appFilename, String metaFilename) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] addAppDefinition");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("addAppDefinition() appDefinitionXML=" + HWUtil.getStringFromBytes(newAppDefXML)
                +", applicationFilePath=" + appFilename
                +", metaFilePath=" + metaFilename);
            
            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {                
                int nReturn = 0;
                
                HWServiceStub hwServiceStub = createHWServiceStub();
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                
                // The XML bytes are wrapped in an HNetFile for transfer; that wrapper is removed
                // again after addApp returns.
                HNetFile newAppDefXMLFile = HWUtil.setBytesToHNetFile(newAppDefXML);
                
                HNetFile appFile = null;
                // When the named file does not exist, an empty HNetFile is sent in its place, so
                // addApp always receives three file arguments.
                if(true == HWUtil.isFileExist(appFilename))
                    appFile = new HNetFile(new File(appFilename),true);
                else
                    appFile = new HNetFile(true);

                HNetFile metaFile = null;
                if(true == HWUtil.isFileExist(metaFilename))
                    metaFile = new HNetFile(new File(metaFilename), true);
                else
                    metaFile = new HNetFile(true);
                
                IntHolder intHolder = new IntHolder();
                nReturn = hwServiceStub.addApp(mUserID.toString(), mPassword.toString()
                    , newAppDefXMLFile, appFile, metaFile, intHolder);
                logger.debug("addAppDefinition() returnCode=" + nReturn);
                
                // Deleted before the return code is checked, so a non-zero server code still
                // removes the wrapper file.
                HWUtil.deleteOneHNetFile(newAppDefXMLFile);

                if (0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
                
                // The server reports the new definition's ID through the IntHolder. That value is
                // read only after a zero return code.
                return intHolder.getValue();
            }
            
            // Reached only when getSessionInfo returns false; 0 is returned without contacting the
            // server.
            return 0;
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * Delegates with an empty meta file name, like the three-argument addAppDefinition.
     */
    public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefXML, String appFilename) throws HWException
    {
        return modifyAppDefinition(sessionInfoXML, appDefinitionID, appDefXML, appFilename, "");
    }
    
    public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefXML
        , String appFilename, String metaFilename) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] modifyAppDefinition");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("modifyAppDefinition() appDefinitionID=" + appDefinitionID
                + ", appDefinitionXML=" + HWUtil.getStringFromBytes(appDefXML)
                + ", applicationFilePath=" + appFilename
                + ", metaFilePath=" + metaFilename);
            
            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {	   
                int nReturn = 0;
                HWServiceStub hwServiceStub = createHWServiceStub();
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                
                HNetFile appDefXMLFile = HWUtil.setBytesToHNetFile(appDefXML);
                
                HNetFile appFile = null;
                if(true == HWUtil.isFileExist(appFilename))
                    appFile = new HNetFile(new File(appFilename),true);
                else
                    appFile = new HNetFile(true);

                HNetFile metaFile = null;
                if(true == HWUtil.isFileExist(metaFilename))
                    metaFile = new HNetFile(new File(metaFilename), true);
                else
                    metaFile = new HNetFile(true);
                
                IntHolder intHolder = new IntHolder();
                // Unlike addApp, modifyApp is also passed the session ID.
                nReturn = hwServiceStub.modifyApp(mUserID.toString(), mPassword.toString()
                    , mSessionID.toString(), appDefinitionID, appDefXMLFile
                    , appFile, metaFile, intHolder);
                logger.debug("modifyAppDefinition() returnCode=" + nReturn);
                
                HWUtil.deleteOneHNetFile(appDefXMLFile);
                
                if (0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
                
                return intHolder.getValue();
            }
            
            return 0;
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * permanentlyRemove selects removeApp instead of deleteApp. Neither call receives the session
     * ID.
     */
    public void deleteAppDefinition(String sessionInfoXML, boolean permanentlyRemove, byte[] appDefXML) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] deleteAppDefinition");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            logger.debug("deleteAppDefinition() permanentlyRemove=" + permanentlyRemove
                + ", appDefinitionXML=" + HWUtil.getStringFromBytes(appDefXML));
            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {
                int nReturn = 0;
                HWServiceStub hwServiceStub = createHWServiceStub();
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                
                HNetFile appDefXMLFile = HWUtil.setBytesToHNetFile(appDefXML);
                
                if (true == permanentlyRemove)
                {
                    nReturn = hwServiceStub.removeApp(mUserID.toString(), mPassword.toString(), appDefXMLFile);
                }
                else
                {
                    nReturn = hwServiceStub.deleteApp(mUserID.toString(), mPassword.toString(), appDefXMLFile);
                }
                
                logger.debug("deleteAppDefinition() returnCode=" + nReturn);
                // Removed before the return code is checked, so an error code still cleans up the
                // wrapper file.
                HWUtil.deleteOneHNetFile(appDefXMLFile);
                
                if (0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
            }
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * The four ID strings are ';'-separated parallel lists, matched by index. For example, count 2
     * with servers "s1;s2", item IDs "5;7", folder servers "f1;f1" and folders "3;3" builds two
     * holders: (s1, 5, f1, 3) and (s2, 7, f1, 3).
     */
    public void moveAppDefinitions(String sessionInfoXML, String mode, String dstFolderServerID, int dstFolderID
        , String appServerIDs, String appDefItemIDs, String folderServerIDs, String folderIDs
        , int appDefItemIDCount) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] moveAppDefinitions");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            logger.debug("moveAppDefinitions() mode=" + mode
                + ", targetFolderServerID=" + dstFolderServerID + ", targetFolderID=" + dstFolderID
                + ", serverIDs=" + appServerIDs
                + ", appDefIDs=" + appDefItemIDs
                + ", folderServerIDs=" + folderServerIDs
                + ", folderIDs=" + folderIDs
                + ", appDefIDCount=" + appDefItemIDCount);

            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {
                int nReturn = 0;
                
                // The source item list carries PrjObjHolder entries, and its marshal factory is
                // built for that class.
                HNetMarshalArrayList srcItemIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(PrjObjHolder.class)); 
                
                ArrayList serverIDSInfo = HWUtil.tokenizeNames(appServerIDs, ";");
                ArrayList appDefItemIDsInfo = HWUtil.tokenizeNames(appDefItemIDs, ";");
                ArrayList folderServerIDsInfo = HWUtil.tokenizeNames(folderServerIDs, ";");
                ArrayList folderIDsInfo = HWUtil.tokenizeNames(folderIDs, ";");
                
                // Each list must hold exactly appDefItemIDCount tokens. Any mismatch throws 19000
                // before the server is contacted.
                if (appDefItemIDCount == serverIDSInfo.size()
                    && appDefItemIDCount == appDefItemIDsInfo.size()
                    && appDefItemIDCount == folderServerIDsInfo.size()
                    && appDefItemIDCount == folderIDsInfo.size())
                {
                    for (int i = 0; i < appDefItemIDCount; i ++)
                    {
                        String appServerID = (String)serverIDSInfo.get(i);
                        int appDefItemID = HWUtil.getIntFromString((String)appDefItemIDsInfo.get(i));
                        String folderServerID = (String)folderServerIDsInfo.get(i);
                        int folderID = HWUtil.getIntFromString((String)folderIDsInfo.get(i));
                        
                        // The third and fourth holder fields are always "" and 0 for these source
                        // items.
                        srcItemIDs.add(new PrjObjHolder(appServerID, appDefItemID, "", 0, folderServerID, folderID));
                    }
                }
                else
                {
                    logger.error("appDefIDCount is invalid!");
                    throw new HWException(19000);
                }
                
                if (appDefItemIDCount == srcItemIDs.size())
                {
                    // The mode comparison is exact and case-sensitive, so only "MOVE" or "COPY"
                    // reach the server. A null mode raises an exception that ends in the generic
                    // 19851 path.
                    if (true == mode.equals("MOVE") || true == mode.equals("COPY"))
                    {
                        HWServiceStub hwServiceStub = createHWServiceStub();
                        TcpConnectionSource.setSocketPoolEnabled(false);
                        hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                                HWUtil.getIntFromString(mAppServerPort.toString())));
                        
                        HNetMarshalArrayList resultInfo = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(PrjObjHolder.class)); 
                        
                        // move mode codes: 77 ('M') moves, 67 ('C') copies
                        if (true == mode.equals("MOVE"))
                        {
                            nReturn = hwServiceStub.moveApp(mUserID.toString(), mPassword.toString()
                                , 77
                                , dstFolderServerID, dstFolderID, srcItemIDs, resultInfo);
                        }
                        else if (true == mode.equals("COPY"))
                        {
                            nReturn = hwServiceStub.moveApp(mUserID.toString(), mPassword.toString()
                                , 67
                                , dstFolderServerID, dstFolderID, srcItemIDs, resultInfo);
                        }
                        
                        logger.debug("moveAppDefinitions() returnCode=" + nReturn);
                        
                        if (0 != nReturn)
                        {
                            throw new HWException(nReturn);
                        }
                    }
                    else
                    {
                        logger.error("mode != MOVE and COPY");
                        throw new HWException(19000);
                    }
                }
                else
                {
                    logger.error("appDefIDCount != itemIDs.size()");
                    throw new HWException(19000);
                }
            }
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * Returns the server's result XML as a stream, or null when getSessionInfo returns false.
     */
    public InputStream addProcessDefinition(String sessionInfoXML, String folderServerID, int folderID
        , String diagramFilePath, String defInfoFilePath) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] addProcessDefinition");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        byte[] AddProcDefResultSetXML = null;
        InputStream AddProcDefInputStream = null;
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            // Both files are checked before the session XML is parsed, so a missing file fails
            // with 19000 without contacting the server.
            if (false == HWUtil.isFileExist(diagramFilePath))
            {
                logger.error("diagramFilePath not exist!");
                throw new HWException(19000);
            }
            if (false == HWUtil.isFileExist(defInfoFilePath))
            {
                logger.error("defInfoFilePath not exist!");
                throw new HWException(19000);
            }
            
            logger.debug("addProcessDefinition() folderServerID=" + folderServerID
                + ", folderID=" + folderID
                + ", diagramFilePath=" + diagramFilePath
                + ", defInfoFilePath=" + defInfoFilePath);
            
            if ((true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort)))
            {	    
                HWServiceStub hwServiceStub = createHWServiceStub();
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                
                HNetFile defXMLFile = new HNetFile(defInfoFilePath,true);
                HNetFile nFile = new HNetFile(diagramFilePath,true);
                // No data files are attached here. The list stays empty, so addProcDef receives a
                // count of 0 and an empty data-file ID string.
                HNetFileArrayList mDataFiles = new HNetFileArrayList(hwServiceStub, "mDataFileCnt");
                HNetFile mResultFile = new HNetFile(true);
                IntHolder processDefID = new IntHolder();
                HNetFile resultInfo = new HNetFile(true);

                int nReturn = hwServiceStub.addProcDef(mUserID.toString(), mPassword.toString(), mSessionID.toString()
                    , folderServerID, folderID, mResultFile, 88
                    , defXMLFile, nFile, "", mDataFiles.size(), mDataFiles, processDefID, resultInfo);
                logger.debug("addProcessDefinition() returnCode=" + nReturn);
                
                // resultInfo is read only after a zero return code; on a non-zero code nothing is
                // converted.
                if(0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
                
                AddProcDefResultSetXML = HWUtil.getXMLBytesFromHNetFile(resultInfo);
                AddProcDefInputStream = new ByteArrayInputStream(AddProcDefResultSetXML);
            }
            
            return AddProcDefInputStream;
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
        
    /**
     * Variant of addProcessDefinition that also uploads data files. dataFileIDs and dataFilePaths
     * are passed on separately, as an ID list string and a file list.
     */
    public InputStream addProcessDefinitionEx(String sessionInfoXML, String folderServerID, int folderID
        , String diagramFilePath, String defInfoFilePath, String[] dataFileIDs, String[] dataFilePaths) throws HWException {
        logger.debug("[HWSessionTCPImpl] addProcessDefinitionEx");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        byte[] AddProcDefResultSetXML = null;
        InputStream AddProcDefInputStream = null;
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (false == HWUtil.isFileExist(diagramFilePath))
            {
                logger.error("diagramFilePath not exist!");
                throw new HWException(19000);
            }
            if (false == HWUtil.isFileExist(defInfoFilePath))
            {
                logger.error("defInfoFilePath not exist!");
                throw new HWException(19000);
            }
            
            logger.debug("addProcessDefinitionEx() folderServerID=" + folderServerID
                + ", diagramFilePath=" + diagramFilePath
                + ", defInfoFilePath=" + defInfoFilePath
                + ", mDatafileIDs=" + HWUtil.getPrintArray(dataFileIDs)
                + ", mDatafilePaths=" + HWUtil.getPrintArray(dataFilePaths));
            
            if ((true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort)))
            {	    
                HWServiceStub hwServiceStub = createHWServiceStub();
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                
                HNetFile diagramHNetFile = new HNetFile(diagramFilePath,true);
                HNetFile defInfoXMLFile = new HNetFile(defInfoFilePath,true);
                // The IDs are turned into a single string for the server, built by
                // HWUtil.getIDListXML.
                String strDataFileIDs = HWUtil.getIDListXML(dataFileIDs);
                HNetFileArrayList mDataFiles = new HNetFileArrayList(hwServiceStub, "mDataFileCnt");
                // Fills mDataFiles from the given paths before the call, so the size passed below
                // is taken after filling.
                HWUtil.getFilePaths(dataFilePaths, mDataFiles);
                HNetFile mResultFile = new HNetFile(true);
                HNetFile resultInfo = new HNetFile(true);
                IntHolder processDefID = new IntHolder();

                // The count argument comes from mDataFiles.size(), so it always matches the list
                // actually sent.
                int nReturn = hwServiceStub.addProcDef(mUserID.toString(), mPassword.toString(), mSessionID.toString()
                    , folderServerID, folderID, mResultFile, 88
                    , defInfoXMLFile, diagramHNetFile, strDataFileIDs, mDataFiles.size()
                    , mDataFiles, processDefID, resultInfo);
                logger.debug("addProcessDefinitionEx() returnCode=" + nReturn);
                
                if(0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
                
                AddProcDefResultSetXML = HWUtil.getXMLBytesFromHNetFile(resultInfo);
                AddProcDefInputStream = new ByteArrayInputStream(AddProcDefResultSetXML);
            }
            
            return AddProcDefInputStream;
        }
        catch (HWException hwException)
        {
            throw hwException;
        }
        catch (Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
}
