package com.hs.bf.hwsa;

import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWInteger;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * The HWSession implementation that uses TCP protocol.
 */
public class HWSessionTCPImpl implements HWSession {

    /**
     * BPM server IP
     */
    private String bpmServerIP = "";

    /**
     * BPM server port
     */
    private int bpmServerPort = 0;

    /**
     * Updates attachments for the specified process and activity.
     *
     * @param sessionInfoXML  XML data containing session information.
     * @param attachXML       XML data describing attachment information.
     * @param attachFiles     The filenames of attachments being updated.
     * @param processServerID The ID of the process server running the process.
     * @param processID       The ID of the process.
     * @param activitySequence    The activity instance identifier(ActivitySeq).
     * @exception HWException If it fails.
     */
    public void updateAttachments(String sessionInfoXML, String processServerID, int processID, int activitySequence, byte[] attachXML, String[] attachFiles)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] updateAttachments");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        // These buffers are out parameters filled by getSessionInfo. notUsed takes the slot that
        // other methods read as the database name, and this method ignores it.
        StringBuffer notUsed        = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();
        StringBuffer isReadOnly     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            logger.debug("updateAttachments()" +
                    " processServerID=" + processServerID +
                    ", processID=" + processID +
                    ", activitySequence=" + activitySequence +
                    ", attachXML=" + HWUtil.getStringFromBytes(attachXML) +
                    ", attachFiles=" + HWUtil.getPrintArray(attachFiles));

            // If the session info cannot be read, the method returns quietly without contacting
            // the server and without raising an error.
            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, notUsed, serverIP, serverPort, isReadOnly, null)) {
                return;
            }

            HWServiceStub hw = createHWServiceStub();
            // This is a static switch on TcpConnectionSource, not a setting on this stub. It is
            // turned off before the connection source below is created, so that source is built
            // with pooling disabled.
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));

            // Retrieve the information from the XML resultset
            XMLResultSet xmlRS = new XMLResultSetImpl();
            xmlRS.parse(new ByteArrayInputStream(attachXML));

            xmlRS.setFilter(14);
            int attachCount = xmlRS.getRowCount();
            // A row count of -1 is treated as no rows, so the loop below runs zero times and an
            // empty mapIds list is sent.
            if(attachCount == -1) {
                attachCount = 0;
            }

            // Transform attachmentsXML to HNetFile
            HNetFile attachFilesXML = HWUtil.setBytesToHNetFile(attachXML);

            // Transform attachFiles to HNetFileArrayList
            HNetFileArrayList hNetAttachFiles = new HNetFileArrayList(hw, "attachFileCount");
            // The file count sent to the server is taken from this list's size after it is filled,
            // so the count and the list always agree.
            HWUtil.getFilePaths(attachFiles, hNetAttachFiles);

            // The factory needs the IntHolder Class object. It is looked up by name on first use
            // and cached in the static field at the end of this class, so later calls reuse it.
            HNetMarshalArrayList mapIds = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(class$com$hs$frmwk$hnet$IntHolder == null?(class$com$hs$frmwk$hnet$IntHolder = class$("com.hs.frmwk.hnet.IntHolder")):class$com$hs$frmwk$hnet$IntHolder));    //hNet from attach.xml

            // Only rows marked 'A' or 'M' contribute map IDs, and rows with any other dirty flag
            // are skipped. The entries keep the row order of the result set.
            for(int i=0; i<attachCount; i++) {
                char rowDirty = xmlRS.getRowDirty(i);
                if(rowDirty == 'A' ||  rowDirty == 'M') {
                    String mapID = xmlRS.getFieldValueAt(i, "MAPID");
                    // A missing or invalid MAPID is sent as 0, so every 'A' or 'M' row adds at
                    // least one entry.
                    if(HWUtil.isValid(mapID)) {
                        int mapIdValue = HWUtil.getIntFromString(mapID);
                        mapIds.add(new IntHolder(mapIdValue));
                    }
                    else {
                        // This only changes the parsed result set. The file sent to the server was
                        // already built from the original attachXML bytes, so the server still
                        // sees the original MAPID value.
                        xmlRS.setFieldValueAt(i, "MAPID", "0");
                        mapIds.add(new IntHolder(0));
                    }

                    String dmDocRType = xmlRS.getFieldValueAt(i, "DMDOCRTYPE");
                    char dmRdocRType = HWUtil.getCharFromString(dmDocRType);

                    // A row of type 'O' adds a second 0 after its own map ID, so mapIds can hold
                    // more entries than there are 'A' or 'M' rows. For example, two added rows
                    // where one is type 'O' give three entries, in row order.
                    if(dmRdocRType == 'O') {
                        mapIds.add(new IntHolder(0)); // The mapID is 0
                    }
                }
            }

            int errCode;
            // The write-only flag is always true here. The latest-revision flag is the negation of
            // the session's read-only value, so a read-only session sends false.
            errCode = hw.updateAttachments( sessionToken.toString(),
                    userID.toString(),
                    true, // isCanWriteOnlyAttach
                    ! HWUtil.getBooleanFromString(isReadOnly.toString()), // isLatestRevision,
                    processServerID, processID, activitySequence,
                    attachFilesXML, hNetAttachFiles.size(),
                    mapIds, hNetAttachFiles);

            logger.debug("updateAttachments() returnCode=" + errCode);

            // The attachment XML file is deleted before the error check, so a nonzero return code
            // still removes it.
            HWUtil.deleteOneHNetFile(attachFilesXML);

            // A nonzero server code is raised with the same code, so the caller sees the server's
            // own error.
            if (errCode != 0) {
                throw new HWException(errCode);
            }
        }
        catch(HWException e) {
            // An HWException is rethrown unchanged so the server or validation code reaches the
            // caller. Without this catch, the generic handler below would replace every code with
            // 19851.
            throw e;
        }
        catch( Exception e ) {
            // Any other failure ends up here and is reported to the caller only as 19851, with the
            // cause kept in the log. This includes a NullPointerException from a null attachXML in
            // the ByteArrayInputStream constructor.
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Retrieves the set of custom attribute templates matching the filter.
     *
     * @param sessionInfoXML Session information transferred via HWSessionImpl
     * @param filterXML      Same as the parameter value in getCustomAttributeDefinitionByFilter()
     * @return InputStream Based on the "HWMDTemplates.dtd"
     * @exception HWException If it fails.
     */
    public InputStream getCustomAttributeTemplates(String sessionInfoXML, byte[] filterXML)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getCustomAttributeTemplates");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer notUsed        = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            // A null filter is rejected locally with the same code as an invalid session, before
            // any connection is made.
            if (filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(19000);
            }

            logger.debug("getCustomAttributeTemplates()" +
                    " filterXML=" + HWUtil.getStringFromBytes(filterXML));

            // A session info that cannot be read yields null rather than an exception, so callers
            // must handle a null stream as well as HWException.
            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, notUsed, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));

            // This is the same state value the other filter-based calls in this class send.
            int state = 88;
            // Retrieve the information from Server
            HNetFile resultXML = new HNetFile(true);
            int errCode = hw.getCustomAttributeTemplates(
                    sessionToken.toString(),
                    userID.toString(),
                    state,
                    "HWMDTemplates",
                    filterXML,
                    resultXML);

            logger.debug("getCustomAttributeTemplates() returnCode=" + errCode);

            // The result file is read only after a zero return code, so a failed call never
            // returns partial XML.
            if( errCode != 0 ){
                throw new HWException(errCode);
            }

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Updates the set of custom attribute templates.
     *
     * @param sessionInfoXML       Session information transferred via HWSessionImpl.
     * @param processServerID      The ID of the process server running the process.
     * @param templateXML          Structure described the custom attribute template.
     * @param definitionXML        Structure described the custom attribute definition.
     * @param listDefinitionXML    Structure described the custom attribute list definition.
     * @param managersXML          Structure described the custom attribute managers.
     * @param dataFileNames        Custom attribute data files.
     * @param returnCode           Return code.
     * @return InputStream Based on the "HWMDTemplates.dtd"
     * @exception HWException      If it fails.
     */
    public InputStream updateCustomAttributeTemplates(  String sessionInfoXML,
                                                        String processServerID,
                                                        byte[] templateXML,
                                                        byte[] definitionXML,
                                                        byte[] listDefinitionXML,
                                                        byte[] managersXML,
                                                        String[] dataFileNames,
                                                        HWInteger returnCode )
            throws HWException {

        logger.debug("[HWSessionTCPImpl] updateCustomAttributeTemplates");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer notUsed        = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            logger.debug("updateCustomAttributeTemplates()" +
                    " processServerID=" + processServerID +
                    ", templateXML=" + HWUtil.getStringFromBytes(templateXML) +
                    ", defintionXML=" + HWUtil.getStringFromBytes(definitionXML) +
                    ", listDefinitionXML=" + HWUtil.getStringFromBytes(listDefinitionXML) +
                    ", managersXML=" + HWUtil.getStringFromBytes(managersXML)  +
                    ", dataFileNames=" + HWUtil.getPrintArray(dataFileNames));

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, notUsed, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));


            // Transform the XML data to HNetFiles
            HNetFile templateXMLFile = HWUtil.setBytesToHNetFile(templateXML);
            HNetFile definitionXMLFile = HWUtil.setBytesToHNetFile(definitionXML);
            HNetFile listDefinitionXMLFile = HWUtil.setBytesToHNetFile(listDefinitionXML);
            HNetFile managersXMLFile = HWUtil.setBytesToHNetFile(managersXML);

            // Transform dataFiles to HNetFileArrayList
            HNetFileArrayList hNetDataFiles = new HNetFileArrayList(hw, "dataFileCount");
            HWUtil.getFilePaths(dataFileNames, hNetDataFiles);

            // Retrieve the information from Server
            HNetFile resultXML = new HNetFile(true);
            int errCode = hw.updateCustomAttributeTemplates(
                    sessionToken.toString(),
                    userID.toString(),
                    processServerID,
                    templateXMLFile,
                    definitionXMLFile,
                    listDefinitionXMLFile,
                    managersXMLFile,
                    hNetDataFiles.size(),
                    hNetDataFiles,
                    resultXML);

            logger.debug("updateCustomAttributeTemplates() returnCode=" + errCode);

            // The four temporary files are deleted before errCode is checked, so a rejected update
            // still removes them.
            HWUtil.deleteOneHNetFile(templateXMLFile);
            HWUtil.deleteOneHNetFile(definitionXMLFile);
            HWUtil.deleteOneHNetFile(listDefinitionXMLFile);
            HWUtil.deleteOneHNetFile(managersXMLFile);


            // 4093 is a non-error return code that is passed back to the caller
            if( errCode != 0 && errCode != 4093 ){
                throw new HWException(errCode);
            }

            // This is reached only when errCode is 0 or 4093, so the caller can tell the two
            // successful outcomes apart. On any thrown error returnCode is left untouched.
            returnCode.setValue(errCode);

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }


    /**
     * Retrieves the custom attribute definition data for the specified template ID.
     *
     * @param sessionInfoXML Session information transferred via HWSessionImpl
     * @param processServerID The ID of the process server
     * @param templateID     The applicable template ID
     * @return InputStream Based on the "HWMDItems.dtd"
     * @exception HWException If it fails.
     */
    public InputStream getCustomAttributeDefinition(String sessionInfoXML, String processServerID, int templateID)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getCustomAttributeDefinition");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer databaseName   = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            logger.debug("getCustomAttributeDefinition()" +
                    " processServerID=" + processServerID +
                    ", templateID=" + templateID);

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, databaseName, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));

            // Retrieve the information from Server
            HNetFile resultXML = new HNetFile(true);
            // Unlike the filter-based calls, this request forwards the database name taken from
            // the session info.
            int errCode = hw.getCustomAttributeDefinition(
                    sessionToken.toString(),
                    userID.toString(),
                    databaseName.toString(),
                    processServerID,
                    templateID,
                    "HWMDItems",
                    resultXML);

            logger.debug("getCustomAttributeDefinition() returnCode=" + errCode);

            if( errCode != 0 ){
                throw new HWException(errCode);
            }

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Retrieves the custom attribute definition data for the specified param[filterXML].
     *
     * @param sessionInfoXML Session information transferred via HWSessionImpl
     * @param filterXML The spss for custom attribute filter
     * @return InputStream Based on the "HWMDItems.dtd"
     * @exception HWException If it fails.
     */
    public InputStream getCustomAttributeDefinitionByFilter(String sessionInfoXML, byte[] filterXML)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getCustomAttributeDefinitionByFilter");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer databaseName   = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(19000);
            }

            logger.debug("getCustomAttributeDefinitionByFilter()" +
                    " filterXML=" + HWUtil.getStringFromBytes(filterXML));

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, databaseName, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
            int state = 88;
            // Retrieve the information from Server
            HNetFile resultXML = new HNetFile(true);
            int errCode = hw.getCustomAttributeDefinitionByFilter(
                    sessionToken.toString(),
                    userID.toString(),
                    state,
                    "HWMDItems",
                    filterXML,
                    resultXML);

            logger.debug("getCustomAttributeDefinitionByFilter() returnCode=" + errCode);

            if( errCode != 0 ){
                throw new HWException(errCode);
            }

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Retrieves the custom attribute data for the specified param[filterXML].
     *
     * @param sessionInfoXML   Session information transferred via HWSessionImpl
     * @param filterXML        The spss for custom attribute filter
     * @return InputStream    Based on the "HWMDataDefinitions.dtd"
     * @exception HWException If it fails.
     */
    public InputStream getCustomAttributes(String sessionInfoXML, byte[] filterXML)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getCustomAttributes");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken     = new StringBuffer();
        StringBuffer userID           = new StringBuffer();
        StringBuffer databaseName     = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (filterXML == null) {
                logger.error("filterXML  == null");
                throw new HWException(19000);
            }

            logger.debug("getCustomAttributes()" +
                    " filterXML=" + HWUtil.getStringFromBytes(filterXML));

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, databaseName, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
            int state = 88;
            // Retrieve the information from Server
            HNetFile resultXML = new HNetFile(true);
            int errCode = hw.getCustomAttributes(
                    sessionToken.toString(),
                    userID.toString(),
                    state,
                    "HWMDataDefinitions",
                    filterXML,
                    resultXML);

            logger.debug("getCustomAttributes() returnCode=" + errCode);

            if( errCode != 0 ){
                throw new HWException(errCode);
            }

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Retrieves values assigned to the Enum-type custom attributes of a process.
     *
     * @param sessionInfoXML   Session information transferred via HWSessionImpl
     * @param filterXML        xml that specifies the filter criteria of the process
     * @return InputStream     Based on the "HWEnumData.dtd"
     * @exception HWException  If it fails.
     */
    public InputStream getCustomAttributeEnumData(String sessionInfoXML, byte[] filterXML)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getCustomAttributeEnumData");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer notUsed        = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(19000);
            }

            logger.debug("getCustomAttributeEnumData()" +
                    " filterXML=" + HWUtil.getStringFromBytes(filterXML));

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, notUsed, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
            int state = 88;
            // Retrieve the information from server
            HNetFile resultXML = new HNetFile(true);
            int errCode = hw.getCustomAttributeEnumData(
                    sessionToken.toString(),
                    userID.toString(),
                    state,
                    "HWEnumData",
                    filterXML,
                    resultXML);

            logger.debug("getCustomAttributeEnumData() returnCode=" + errCode);

            if (errCode != 0) {
                throw new HWException(errCode);
            }

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Retrieves the valid transition information of the specified process.
     *
     * @param sessionInfoXML  XML data containing session information.
     * @param processServerID The ID of the process server running the process.
     * @param processID       The ID of the process.
     * @return InputStream    This consists of retrieved data in the form of a resultset.
     * @exception HWException If it fails.
     */
    public InputStream getTransitions(String sessionInfoXML, String processServerID, int processID)
            throws HWException {
        // This overload always queries the live server, never the archive.
        return getTransitions(sessionInfoXML, processServerID, processID, false);
    }

    /**
     * Retrieves the valid transition information of the specified process.
     *
     * @param sessionInfoXML  XML data containing session information.
     * @param processServerID The ID of the process server running the process.
     * @param processID       The ID of the process.
     * @param isArchive       Whether to get the information from archive server.
     * @return InputStream    This consists of retrieved data in the form of a resultset,
     *                        or null if nothing was retrieved.
     * @exception HWException If it fails.
     */
    public InputStream getTransitions(String sessionInfoXML, String processServerID, int processID, boolean isArchive)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getTransitions");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer databaseName   = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();
        StringBuffer script         = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            logger.debug("getTransitions()" +
                    " procServerID=" + processServerID +
                    ", processID=" + processID +
                    ", isArchive=" + isArchive);

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, databaseName, serverIP, serverPort)) {
                return null;
            }

            // Query script: database name and process ID separated by a vertical tab
            script.append(databaseName).append((char)11).append(processID);
            logger.debug("getTransitions() script=" + script.toString());

            // With database name "db1" and processID 42, the script is "db1", then char 11, then
            // "42". The isArchive flag decides whether the archive server is queried.
            byte[] resultSetXML = HWUtil.getQueryResult( serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()),
                    sessionToken.toString(),
                    userID.toString(),
                    processServerID,
                    1067,
                    script.toString(),
                    "",
                    isArchive,
                    "HWTransitions");

            logger.debug("getTransitions() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

            // An empty or invalid result is returned as null rather than as an empty stream,
            // matching this method's documented contract.
            if (!HWUtil.isValid(resultSetXML)) {
                return null;
            }
            else {
                return new ByteArrayInputStream(resultSetXML);
            }

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Retrieves the workitem count for the type specified by the parameter.
     *
     * @param sessionInfoXML     XML data containing session information.
     * @param workitemCountType  The type of the workitem count to be retrieved.
     * @return InputStream       This consists of retrieved data Based on HWWorkitemCount.dtd.
     * @exception HWException If it fails.
     */
    public InputStream getWorkitemCount(String sessionInfoXML, char workitemCountType)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getWorkitemCount");

        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer notUsed        = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("getWorkitemCount() workitemCountType=" + workitemCountType);

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, notUsed, serverIP, serverPort)) {
                return null;
            }

            // This is the same state value sent by the other retrieval calls in this class.
            int state = 88;

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));

            // Retrieve the information from Server
            HNetFile resultXML = new HNetFile(true);
            int errCode = hw.getWorkitemCount( sessionToken.toString(), userID.toString(),
                    workitemCountType, state,
                    "HWWorkitemCount",
                    resultXML);

            logger.debug("getWorkitemCount() returnCode=" + errCode);

            if( errCode != 0 ){
                throw new HWException(errCode);
            }

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);
        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Changes the user's password.
     *
     * @param loginID         BPM server login ID.
     * @param oldPassword     The previous password.
     * @param newPassword     The new password.
     * @exception HWException If user specify invalid parameters.
     */
    public void changePassword(String loginID, String oldPassword, String newPassword)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] changePassword");

        try {
            // Check parameters
            if (! HWUtil.isValid(loginID)) {
                logger.error("loginID is invalid!");
                throw new HWException(19000);
            }
            if (oldPassword == null) {
                logger.error("oldPassword == null");
                throw new HWException(19000);
            }
            if (newPassword == null) {
                logger.error("newPassword == null");
                throw new HWException(19000);
            }
            // The comparison is exact and case-sensitive. Identical passwords are rejected with
            // 19019 before any connection is opened.
            if (oldPassword.equals(newPassword)) {
                logger.error("oldPassword == newPassword");
                throw new HWException(19019);
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            // This call has no session info, so it connects with the instance's server fields
            // instead of an address from a session.
            hw.setConnectionSource(new TcpConnectionSource(bpmServerIP, bpmServerPort));

            // Only the encrypted forms of both passwords are passed to the stub.
            String encOldPass = HWUtil.getEncryptString(oldPassword);
            String encNewPass = HWUtil.getEncryptString(newPassword);

            // Only the fact that encryption happened is logged, which keeps the password values
            // out of the log.
            logger.debug("changePassword() passwords encrypted");

            // Retrieve the information from Server
            int errCode = hw.changePassword(loginID, encOldPass, encNewPass);

            logger.debug("changePassword() returnCode=" + errCode);

            if (errCode != 0) {
                throw new HWException(errCode);
            }
        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

	// Cached Class object of IntHolder
	static Class class$com$hs$frmwk$hnet$IntHolder;

}
