package com.hs.bf.hwsa;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWInteger;
import com.hs.bf.web.beans.HWQueryHandle;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

public class HWSessionTCPImpl implements HWSession {

    private static int retryCount = -1;

    public void restartActivity(String sessionInfoXML
        , String actServerID, int processID, int activitySequence) throws HWException {
        logger.debug("[HWSessionTCPImpl] restartActivity");

        StringBuffer osUserName = new StringBuffer();
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer backupPort = new StringBuffer();
                
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            logger.debug("restartActivity() actServerID=" + actServerID + ", processID=" + processID + ", activitySequence=" + activitySequence);
           
            boolean secureFlag = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                , odPassword, backupAddress, backupPort); 
                            
            if(!secureFlag)
                return;
                
            // create service stub            
            HWServiceStub hws = createHWServiceStub(); 
             
            // setConnectionSource
            TcpConnectionSource.setSocketPoolEnabled(false);    
            TcpConnectionSource ws = new TcpConnectionSource(backupAddress.toString()
                , HWUtil.getIntFromString(backupPort.toString()));   
            hws.setConnectionSource(ws);
            
            //call recreateWitem() of HWServiceStub.java  
            int returnCode = hws.recreateWitem(osUserName.toString(), odUserName.toString()
                , actServerID, processID, activitySequence);
            logger.debug("restartActivity() returnCode=" + returnCode);   
            
            //process returnCode
            if(returnCode != 0){
                throw new HWException(returnCode);
            }    
            
        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    private int getRetryErrorCount() {
        if( retryCount == -1) {
            try {
                String retry_error_count = System.getProperty("HWSA_RETRY_ERROR_1001");
                if(HWUtil.isValid(retry_error_count)) {
                    retryCount = HWUtil.getIntFromString(retry_error_count);
                    logger.debug("HWSA_RETRY_ERROR_1001 = " + retry_error_count);
                } else {
                    retryCount = 0;
                    logger.debug("HWSA_RETRY_ERROR_1001 is not set : Default value 0 will be used.");
                }
            } catch (Exception ex) {
                retryCount = 0;
                logger.debug("getRetryErrorCount Exception : HWSA_RETRY_ERROR_1001 will be used as 0.");
            }
        }
        return retryCount;
    }
            
    public void completeActivity(String sessionInfoXML
        , String actServerID, int processID, int activitySequence) throws HWException {
        
        this.completeActivity(sessionInfoXML, actServerID, processID, activitySequence
           , null, null);
    }
       
    public void completeActivity(String sessionInfoXML
        , String actServerID, int processID, int activitySequence
        , byte[] atchXML, String[] atchFiles) throws HWException {        
        
        logger.debug("[HWSessionTCPImpl] completeActivity");

        StringBuffer osUserName = new StringBuffer();
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer backupPort = new StringBuffer();
                
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
                            
            logger.debug("completeActivity() actServerID=" + actServerID 
                + ", processID=" + processID + ", activitySequence=" + activitySequence
                + ", attachXML=" + HWUtil.getStringFromBytes(atchXML)
                + ", attachFiles=" + HWUtil.getPrintArray(atchFiles));
                        
            boolean secureFlag  = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                , odPassword, backupAddress, backupPort); 
                            
            if(!secureFlag)
                return;
                
            // create service stub            
            HWServiceStub hws = createHWServiceStub(); 
             
            // setConnectionSource
            TcpConnectionSource.setSocketPoolEnabled(false);    
            TcpConnectionSource ws = 
                    new TcpConnectionSource(backupAddress.toString()
                    , HWUtil.getIntFromString(backupPort.toString()));   
            hws.setConnectionSource(ws);
            
            //call activityComplete() of HWServiceStub.java
            HNetFile attachFile = HWUtil.setBytesToHNetFile(atchXML);
            HNetMarshalArrayList dsAttachFiles = new HNetMarshalArrayList(
                    new DefaultHNetMarshalFactory(
                    class$com$hs$frmwk$hnet$IntHolder == null ? (class$com$hs$frmwk$hnet$IntHolder = class$("com.hs.frmwk.hnet.IntHolder")) : class$com$hs$frmwk$hnet$IntHolder));
            if(atchXML != null) {
                XMLResultSet xmlrs = new XMLResultSetImpl();
                InputStream is = new ByteArrayInputStream(atchXML);

                xmlrs.parse(is);
                
                xmlrs.setFilter(14); 

                int nCount = xmlrs.getRowCount();
                for(int i = 0; i < nCount; i++) {
                    char dirtyFlag = xmlrs.getRowDirty(i);                
                    if(dirtyFlag == 'A' || dirtyFlag == 'M') {
                        String sMapID = xmlrs.getFieldValueAt(i, "MAPID");
                        if(HWUtil.isValid(sMapID)) {
                            int nMapID = HWUtil.getIntFromString(sMapID);
                            dsAttachFiles.add(new IntHolder(nMapID));
                        } else { // new attachment
                            xmlrs.setFieldValueAt(i, "MAPID", "0");
                            dsAttachFiles.add(new IntHolder(0));
                        }

                        if( HWUtil.getCharFromString(xmlrs.getFieldValueAt(i, "DMDOCRTYPE")) == 'O' ) {
                            dsAttachFiles.add(new IntHolder(0));
                        }
                    }
                }
            }
            HNetFileArrayList fileArray = new HNetFileArrayList(hws, "attachFileCount");
            HWUtil.getFilePaths(atchFiles, fileArray);
            
            // retry while the server returns 1001 or 6003
            int retry_count = getRetryErrorCount();
            int returnCode = 0;
            for ( int i = 0 ; i <= retry_count ; ++i ) {
                returnCode = hws.activityComplete(osUserName.toString(), odUserName.toString()
                    , actServerID, processID, activitySequence, 0, attachFile, fileArray.size()
                    , dsAttachFiles, fileArray);                                    
                logger.debug("completeActivity() returnCode=" + returnCode);   

                if ( returnCode != 1001 && returnCode != 6003) break;
                Thread.sleep(5000);
            }
            
            HWUtil.deleteOneHNetFile(attachFile); 
            
            //process returnCode
            if(returnCode != 0){
                throw new HWException(returnCode);
            }    
            
        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }        
   
    public void completeActivity(String sessionInfoXML
        , String actServerID, int processID, int activitySequence
        , String sqlParameters
        , byte[] commentXML, byte[] attachXML, String[] attachFilePaths
        , byte[] variablesXML, String[] variableFilePaths) throws HWException {        
        
        logger.debug("[HWSessionTCPImpl] completeActivity");

        StringBuffer osUserName = new StringBuffer();
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer backupPort = new StringBuffer();
        StringBuffer secureFlag = new StringBuffer();
                
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
                            
            logger.debug("completeActivity() processServerID=" + actServerID 
                + ", processID=" + processID + ", activitySequence=" + activitySequence
                + ", sqlParameters=" + sqlParameters
                + ", commentXML=" + HWUtil.getStringFromBytes(commentXML)
                + ", attachXML=" + HWUtil.getStringFromBytes(attachXML)
                + ", attachFilePaths=" + HWUtil.getPrintArray(attachFilePaths)
                + ", variablesXML=" + HWUtil.getStringFromBytes(variablesXML)
                + ", variableFilePaths=" + HWUtil.getPrintArray(variableFilePaths));                                        
            
            boolean bSecureFlag  = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                , odPassword, backupAddress, backupPort, secureFlag, null); 
                            
            if(!bSecureFlag)
                return;
                
            // create service stub            
            HWServiceStub hws = createHWServiceStub(); 
             
            // setConnectionSource
            TcpConnectionSource.setSocketPoolEnabled(false);    
            TcpConnectionSource ws = 
                    new TcpConnectionSource(backupAddress.toString()
                    , HWUtil.getIntFromString(backupPort.toString()));   
            hws.setConnectionSource(ws);
						
            //call completeActivityWS() of HWServiceStub.java            

            HNetFile commentFile = HWUtil.setBytesToHNetFile(commentXML);
            HNetFile attachFile = HWUtil.setBytesToHNetFile(attachXML);
            HNetFileArrayList fileArray = new HNetFileArrayList(hws, "attachFileCount");
            HWUtil.getFilePaths(attachFilePaths, fileArray);

            HNetMarshalArrayList dsAttachFiles = new HNetMarshalArrayList(
                    new DefaultHNetMarshalFactory(
                    class$com$hs$frmwk$hnet$IntHolder == null ? (class$com$hs$frmwk$hnet$IntHolder = class$("com.hs.frmwk.hnet.IntHolder")) : class$com$hs$frmwk$hnet$IntHolder));
            if(attachXML != null) {
                XMLResultSet xmlrs = new XMLResultSetImpl();
                InputStream is = new ByteArrayInputStream(attachXML);

                xmlrs.parse(is);
                
                xmlrs.setFilter(14); 

                int nCount = xmlrs.getRowCount();
                for(int i = 0; i < nCount; i++) {
                    char dirtyFlag = xmlrs.getRowDirty(i);                
                    if(dirtyFlag == 'A' || dirtyFlag == 'M') {
                        String sMapID = xmlrs.getFieldValueAt(i, "MAPID");
                        if(HWUtil.isValid(sMapID)) {
                            int nMapID = HWUtil.getIntFromString(sMapID);
                            dsAttachFiles.add(new IntHolder(nMapID));
                        } else { // new attachment
                            xmlrs.setFieldValueAt(i, "MAPID", "0");
                            dsAttachFiles.add(new IntHolder(0));
                        }

                        if( HWUtil.getCharFromString(xmlrs.getFieldValueAt(i, "DMDOCRTYPE")) == 'O' ) {
                            dsAttachFiles.add(new IntHolder(0));
                        }
                    }
                }
            }
                                
            HNetFileArrayList appDataFiles = new HNetFileArrayList(hws, "appDataFileCnt");
            HWUtil.getFilePaths(variableFilePaths, appDataFiles);

            HNetFile varContext = HWUtil.setBytesToHNetFile(variablesXML);
            int returnCode = hws.completeActivityWS(osUserName.toString(), odUserName.toString()
                , true, (!HWUtil.getBooleanFromString(secureFlag.toString())), actServerID, processID, activitySequence
                , sqlParameters
                , commentFile, attachFile, dsAttachFiles.size(), dsAttachFiles, fileArray
                , varContext, appDataFiles.size(), appDataFiles
                );

            logger.debug("completeActivity() returnCode=" + returnCode);   
            HWUtil.deleteOneHNetFile(commentFile); 
            HWUtil.deleteOneHNetFile(attachFile); 
            HWUtil.deleteOneHNetFile(varContext); 
            
            //process returnCode            
            if(returnCode != 0){
                throw new HWException(returnCode);
            }    
            
        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }              
    
    public InputStream getAudits(String sessionInfoXML
        , String processServerID, int processID)
        throws HWException {
            
        return getAudits(sessionInfoXML, processServerID, processID, false);
    }
        
    public InputStream getAudits(String sessionInfoXML
        , String processServerID, int processID, boolean archiveFlag) 
        throws HWException {
    
        logger.debug("[HWSessionTCPImpl] getAudits");
        
        StringBuffer osUserName = new StringBuffer();
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer backupPort = new StringBuffer();
        StringBuffer filterXML = new StringBuffer();        
        
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            logger.debug("getAudits() processServerID=" + processServerID
                + ", processID=" + processID
                + ", isArchive=" + archiveFlag);
                
        	boolean secureFlag = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                        , odPassword, backupAddress, backupPort); 
        					
            if(!secureFlag)
                return null;
                
            filterXML.append(processServerID)
                     .append('\u000b')
                     .append(processID)
                     .append('\u000b')
                     .append(processServerID)
                     .append('\u000b')
                     .append(processID);
            
            logger.debug("getAudits() script=" + filterXML.toString());        
            byte[] ba = HWUtil.getQueryResult(backupAddress.toString()
                , HWUtil.getIntFromString(backupPort.toString())                   
                , osUserName.toString(), odUserName.toString(), processServerID, 0x0410
                , filterXML.toString(), "", archiveFlag, "HWAudits");    
    
            if(!HWUtil.isValid(ba))
                return null;

            return (InputStream) new ByteArrayInputStream(ba);
            
        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    public InputStream getProcesses(String sessionInfoXML, byte[] filterXML) throws HWException{

        logger.debug("[HWSessionTCPImpl] getProcesses");
        
        StringBuffer osUserName = new StringBuffer();
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer backupPort = new StringBuffer();
        StringBuffer moduleName = new StringBuffer();        
        
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            if(filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }
            
            logger.debug("getProcesses() filterXML=" + HWUtil.getStringFromBytes(filterXML));   
             
        	boolean secureFlag = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                        , odPassword, backupAddress, backupPort, null, moduleName); 
        					
            if(!secureFlag)
                return null;

            byte[] ba = HWUtil.getQueryResultByFilter(backupAddress.toString()
                , HWUtil.getIntFromString(backupPort.toString())            
                , osUserName.toString(), odUserName.toString(), 0x000A, filterXML
                , 0x58, "HWProcesses");
    
            logger.debug("getProcesses() resultSetXML=" + HWUtil.getStringFromBytes(ba));

            if(!HWUtil.isValid(ba))
                return null;

            return (InputStream) new ByteArrayInputStream(ba);

        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public InputStream getProcessesEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, HWInteger totalItemCount, HWInteger totalPageCount) throws HWException{
        logger.debug("[HWSessionTCPImpl] getProcessesEx");
        byte[] buffer = HWUtil.getBytesFromFile(getProcessesExFile(sessionInfoXML, filterXML, queryHandle, itemCountInPage, requestPageIndex, true, totalItemCount, totalPageCount));
        logger.debug("getProcessesEx() resultSetXML=" + HWUtil.getStringFromBytes(buffer));
        return (InputStream) new ByteArrayInputStream(buffer);
    }

    public File getProcessesExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXML, HWInteger totalItemCount, HWInteger totalPageCount) throws HWException{

        logger.debug("[HWSessionTCPImpl] getProcessesExFile");
        
        StringBuffer osUserName = new StringBuffer();   
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer moduleName = new StringBuffer();        
        StringBuffer backupPort = new StringBuffer();
        
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            if(filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }

            if(queryHandle == null) {
                logger.error("queryHandle == null");
                throw new HWException(19000);
            }
            
            logger.debug("getProcessesExFile() filterXML=" + HWUtil.getStringFromBytes(filterXML)
                + ", queryHandle=" + queryHandle.getQueryHandle()
                + ", itemCountInPage=" + itemCountInPage
                + ", requestPageIndex=" + requestPageIndex
                + ", requestXML=" + requestXML 
                );   
             
            boolean secureFlag = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                        , odPassword, backupAddress, backupPort, null, moduleName); 
                                            
            if(!secureFlag)
                return null;
                
            // create service stub            
            HWServiceStub hws = createHWServiceStub(); 
             
            // setConnectionSource
            TcpConnectionSource.setSocketPoolEnabled(false);    
            TcpConnectionSource ws = 
                    new TcpConnectionSource(backupAddress.toString()
                    , HWUtil.getIntFromString(backupPort.toString())); 
            hws.setConnectionSource(ws);

            //call the pagination query of HWServiceStub.java  
            IntHolder hTotalItemCount = new IntHolder();
            IntHolder hTotalPageCount = new IntHolder();
            IntHolder hRequestPageIndex = new IntHolder();
            HNetFile resultSetFile = new HNetFile(true);
            
            int nRequestType = 30;
            int returnCode;
            if ( !HWUtil.isValid(queryHandle.getQueryHandle()) ) {
                // no query handle yet: start a new paginated query
                StringHolder queryHandleHolder = new StringHolder(true);
                returnCode = hws.svrSqlProcessSetPaginationByFilter(
                        osUserName.toString(), odUserName.toString(), false,
                        0x000A, filterXML, itemCountInPage, 
                        nRequestType, requestXML ? 0x58 : 0x52, "HWProcesses",
                        queryHandleHolder, hRequestPageIndex, hTotalItemCount, hTotalPageCount, 
                        resultSetFile, null);
                queryHandle.setQueryHandle(queryHandleHolder.getValue());
            } else {
                returnCode = hws.svrSqlProcessGetPagination(osUserName.toString(), odUserName.toString(),
                        queryHandle.getQueryHandle(), requestPageIndex, nRequestType,
                        hRequestPageIndex, hTotalItemCount, hTotalPageCount, resultSetFile);
            }
                
            logger.debug("getProcessesExFile() returnCode=" + returnCode);   
            
            // process returnCode
            if(returnCode != 0){
                throw new HWException(returnCode);
            }                            
                            
            totalItemCount.setValue(hTotalItemCount.getValue());
            totalPageCount.setValue(hTotalPageCount.getValue());
                        
            return HWUtil.getFile(resultSetFile);

        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public int getTotalRecordCount(String sessionInfoXML, String functionName, byte[] filterXML) throws HWException{

        logger.debug("[HWSessionTCPImpl] getTotalRecordCount");
        
        StringBuffer osUserName = new StringBuffer();   
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer moduleName = new StringBuffer();
        StringBuffer backupPort = new StringBuffer();
        IntHolder countHolder = new IntHolder();
        
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            if(!HWUtil.isValid(functionName)) {
                logger.error("functionName is invalid!");
                throw new HWException(19000);
            }

            if(filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }
            
            logger.debug("getTotalRecordCount() functionName=" + functionName
                + ", filterXML=" + HWUtil.getStringFromBytes(filterXML));
             
            boolean secureFlag = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                        , odPassword, backupAddress, backupPort, null, moduleName); 
                        
            if(!secureFlag)
                return 0;

            // create service stub            
            HWServiceStub hws = createHWServiceStub(); 
             
            // setConnectionSource
            TcpConnectionSource.setSocketPoolEnabled(false);    
            TcpConnectionSource ws = 
                    new TcpConnectionSource(backupAddress.toString()
                    , HWUtil.getIntFromString(backupPort.toString()));   
            hws.setConnectionSource(ws);
            
            //query only the record count for the requested function
            int returnCode;
            if ( functionName.equals("BizGetProcessesExFile") ) {
                returnCode = hws.svrSqlProcessSetPaginationByFilter(osUserName.toString(), odUserName.toString(),
                    true, 0x000A, filterXML, 0, 0, 0, "", null, null, null, null, null, countHolder);
            } else if ( functionName.equals("BizGetProcessDefinitionsExFile") ) {
                returnCode = hws.svrSqlProcessSetPaginationByFilter(osUserName.toString(), odUserName.toString(),
                    true, 0x0032, filterXML, 0, 0, 0, "", null, null, null, null, null, countHolder);
            } else if ( functionName.equals("BizGetGlobalRelevantDataCollectionExFile") ) {
                returnCode = hws.svrSqlProcessSetPaginationByFilter(osUserName.toString(), odUserName.toString(),
                    true, 0x0050, filterXML, 0, 0, 0, "", null, null, null, null, null, countHolder);
            } else if ( functionName.equals("BizGetGlobalRelevantDataHistoryExFile") ) {
                returnCode = hws.svrSqlProcessSetPaginationByFilter(osUserName.toString(), odUserName.toString(),
                    true, 0x005A, filterXML, 0, 0, 0, "", null, null, null, null, null, countHolder);
            } else if ( functionName.equals("BizGetWorkitemsExFile") ) {
                returnCode = hws.getWorkitemsSetPaginationByFilter(osUserName.toString(), odUserName.toString(),
                    true, filterXML, 0, 0, 0, "", null, null, null, null, null, countHolder);

            } else {
                logger.error("functionName = " + functionName);
                throw new HWException(19000);
            }

            logger.debug("getTotalRecordCount() returnCode=" + returnCode);   
            
            //process returnCode
            if(returnCode != 0){
                throw new HWException(returnCode);
            }                            
    
            return countHolder.getValue();
            
        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
       	}
    }
    
    static Class class$com$hs$frmwk$hnet$IntHolder;

}
