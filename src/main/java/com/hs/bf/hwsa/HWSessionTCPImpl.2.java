package com.hs.bf.hwsa;

import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWInteger;
import com.hs.bf.web.beans.HWQueryHandle;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.beans.HWString;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Date;

public class HWSessionTCPImpl implements HWSession {

    /**
     * <p>Queries workitems from the Workflow server, and returns the found workitems as an XML file.</p>
     * <p><code>queryHandle</code>：A unique identification for getting the same workitem(s) from the server.</p>
     * <ul>
     *     <li>If the queryHandle is unset in advance, a calling to this method will get the workitems with filter criteria and other settings of this call, save this query on the server and set the new handle into queryHandle.</li>
     *     <li>If the queryHandle has been set, a calling to this method will return the workitems at the specified page of the previously saved query on the server.</li>
     * </ul>
     * <p><code>requestXml</code>：Specifies whether to get the returned workitems with all attributes of themselves. </p>
     *
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param filterXml The filter criteria XML.
     * @param queryHandle The handle of the query.
     * @param itemCountInPage The count of the items in a page.
     * @param requestPageIndex The page index of the queried items.
     * @param requestXml Specifies whether to get the returned workitems with all attributes of themselves.
     * @param recordCount The count of the queried items.
     * @param pageCount The count of the page of the queried items.
     * @return A file containing the queried items in XML form.
     * @throws HWException If the request fails.
     */
    public File getWorkitemsExFile(String sessionInfoXml, byte[] filterXml,
            HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex,
            boolean requestXml, HWInteger recordCount, HWInteger pageCount) throws HWException {
        logger.debug("[HWSessionTCPImpl] getWorkitemsExFile");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (queryHandle == null) {
                logger.error("queryHandle == null");
                throw new HWException(19000);
            }
            String filterXmlStr = HWUtil.getStringFromBytes(filterXml);
            logger.debug("getWorkitemsExFile() filterXML=" + filterXmlStr
                    + ", queryHandle=" + queryHandle.getQueryHandle()
                    + ", itemCountInPage=" + itemCountInPage
                    + ", requestPageIndex=" + requestPageIndex
                    + ", requestXML=" + requestXml);

            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return null;
            }

            //
            // Gets workitem sets.
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int returnCode;

            IntHolder outFirst = new IntHolder();
            IntHolder outTotalProcessesy = new IntHolder();
            IntHolder outTotalPages = new IntHolder();
            HNetFile userRSFile = new HNetFile(true);

            int nPageNumber = 0;

            if (!HWUtil.isValid(queryHandle.getQueryHandle())) {

                StringHolder sh = new StringHolder(true);
                returnCode = stub.getWorkitemsSetPaginationByFilter(
                        serverId.toString(), version.toString(),
                        false, filterXml, itemCountInPage, 30,
                        (requestXml) ? 88 : 82,
                        "HWWorkitems", sh, outFirst, outTotalProcessesy,
                        outTotalPages, userRSFile, null);

                queryHandle.setQueryHandle(sh.getValue());
            } else {

                returnCode = stub.svrSqlProcessGetPagination(
                        serverId.toString(), version.toString(), queryHandle.getQueryHandle(),
                        requestPageIndex, 30, outFirst,
                        outTotalProcessesy, outTotalPages, userRSFile);
            }

            logger.debug("getWorkitemsExFile() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            recordCount.setValue(outTotalProcessesy.getValue());
            pageCount.setValue(outTotalPages.getValue());
            logger.debug("getWorkitemsExFile() userRSFile=" + userRSFile);

            return HWUtil.getFile(userRSFile);
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Forwards a workitem to another user of the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param workitemServerId The server ID of the workitem which is going to be forwarded.
     * @param processId The process ID of the workitem which is going to be forwarded.
     * @param activitySequence The activity sequence ID of the workitem which is going to be forwarded.
     * @param workitemSequence The workitem sequence ID of the workitem which is going to be forwarded.
     * @param userServerId The server ID of the target user.
     * @param newUserId The ID of the new target user.
     * @throws HWException If the request fails.
     */
    public void forwardWorkitem(String sessionInfoXml,
            String workitemServerId, int processId, int activitySequence,
            int workitemSequence, String userServerId, String newUserId) throws HWException {
        logger.debug("[HWSessionTCPImpl] forwardWorkitem");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("forwardWorkitem() " + "workitemServerID="
                    + workitemServerId + ", processID=" + processId
                    + ", activitySequence=" + activitySequence
                    + ", workitemSequence=" + workitemSequence
                    + ", userServerID=" + userServerId + ", newUserID="
                    + newUserId);

            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return;
            }

            //
            // Forwards workitem.
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);


            int returnCode = stub.reassignWitem(serverId.toString(),
                    version.toString(), workitemServerId,
                    processId, activitySequence, workitemSequence, newUserId);
            logger.debug("forwardWorkitem() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Gets the routing data linked to a process from the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param responseServerId The response server ID.
     * @param processId The process ID.
     * @param groupId The group ID.
     * @return A routing data linked to a process.
     * @throws HWException If the request fails.
     */
    public InputStream getResponses(String sessionInfoXml,
            String responseServerId, int processId, int groupId) throws HWException {
        logger.debug("[HWSessionTCPImpl] getResponses");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer script = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("getResponses() responseServerID=" + responseServerId
                    + ", processID=" + processId + ", groupID=" + groupId);

            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return null;
            }

            //
            // Gets response set.
            //
            script.append(responseServerId).append('\u000b')
                    .append(processId).append('\u000b').append(
                    groupId);

            logger.debug("getResponses() script=" + script.toString());

            byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()),
                    serverId.toString(), version.toString(), "",
                    1026,
                    script.toString(), "", false, "HWResponses");

            logger.debug("getResponses() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

            return (HWUtil.isValid(resultSetXML)) ? new ByteArrayInputStream(resultSetXML) : null;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Gets the routing data linked to a workitem from the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param workItemServerId The server ID of the workitem.
     * @param processId The process ID of the workitem.
     * @param workitemSequence The workitem sequence ID of the workitem.
     * @return A routing data linked to a workitem.
     * @throws HWException If the request fails.
     */
    public InputStream getWorkitemResponses(String sessionInfoXml,
            String workItemServerId, int processId, int workitemSequence)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] getWorkitemResponses");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer script = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("getWorkitemResponses() workItemServerID="
                    + workItemServerId + ", processID=" + processId
                    + ", workitemSequence=" + workitemSequence);

            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return null;
            }

            //
            // Gets response set.
            //
            script.append(workItemServerId).append('\u000b')
                    .append(processId).append('\u000b').append(
                    workitemSequence);
            logger.debug("getWorkitemResponses() script=" + script.toString());

            byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()),
                    serverId.toString(), version.toString(), "",
                    1068, script.toString(), "",
                    false, "HWResponses");

            logger.debug("getWorkitemResponses() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

            return (HWUtil.isValid(resultSetXML)) ? new ByteArrayInputStream(resultSetXML) : null;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Checks out a workitem from the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param workitemServerId The server ID of the workitem which is going to be check out.
     * @param processId The process ID of the workitem which is going to be check out.
     * @param workitemSequence The workitem sequence ID of the workitem which is going to be check out.
     * @param forceCheckOut Yes/No: Forces to be checked out or not.
     * @param checkOutUser The user's ID of the workitem has been owned by.
     * @throws HWException If the request fails.
     */
    public void checkOutWorkitem(String sessionInfoXml,
            String workitemServerId, int processId, int workitemSequence,
            boolean forceCheckOut, HWString checkOutUser) throws HWException {
        logger.debug("[HWSessionTCPImpl] checkOutWorkitem");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (checkOutUser == null) {
                logger.error("checkOutUserID == null");
                throw new HWException(19000);
            }
            logger.debug("checkOutWorkitem() workitemServerID="
                    + workitemServerId + ", processID=" + processId
                    + ", workitemSequence=" + workitemSequence
                    + ", forceCheckOut=" + forceCheckOut);

            StringHolder sh = new StringHolder(true);
            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return;
            }

            //
            // Checks out workitem.
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int flag = (forceCheckOut) ? 70
                    : 79;
            int returnCode = stub.checkOutWitem(serverId.toString(),
                    version.toString(), workitemServerId, processId,
                    workitemSequence, flag, sh);
            logger.debug("checkOutWorkitem() returnCode=" + returnCode);

            checkOutUser.setValue(sh.getValue());

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Checks in a workitem to the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param workitemServerId The server ID of the workitem which is going to be check in.
     * @param processId The process ID of the workitem which is going to be check in.
     * @param workitemSequence The workitem sequence ID of the workitem which is going to be check in.
     * @throws HWException If the request fails.
     */
    public void checkInWorkitem(String sessionInfoXml,
            String workitemServerId, int processId, int workitemSequence)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] checkInWorkitem");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("checkInWorkitem() workitemServerID="
                    + workitemServerId + ", processID=" + processId
                    + ", workitemSequence=" + workitemSequence);

            StringHolder sh = new StringHolder(true);
            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return;
            }

            //
            // Checks in workitem.
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int returnCode = stub.checkOutWitem(serverId.toString(),
                    version.toString(), workitemServerId, processId,
                    workitemSequence, 73, sh);
            logger.debug("checkInWorkitem() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Gets the owner user of a workitem from the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param workitemServerId The server ID of the workitem.
     * @param processId The process ID of the workitem.
     * @param workitemSequence The workitem sequence ID of the workitem.
     * @return An XML of the owner user.
     * @throws HWException If the request fails.
     */
    public InputStream getWorkitemCheckOutUser(String sessionInfoXml,
            String workitemServerId, int processId, int workitemSequence)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] getWorkitemCheckOutUser");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("getWorkitemCheckOutUser() workitemServerID="
                    + workitemServerId + ", processID=" + processId
                    + ", workitemSequence=" + workitemSequence);

            HNetFile userRSFile = new HNetFile(true);
            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int returnCode = stub.getWorkitemCheckOutUser(serverId.toString(),
                    version.toString(), workitemServerId, processId,
                    workitemSequence, 88,
                    "HWCheckOutUsers", userRSFile);
            logger.debug("getWorkitemCheckOutUser() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            byte[] userRS = HWUtil.getXMLBytesFromHNetFile(userRSFile);

            logger.debug("getWorkitemCheckOutUser() resultSetXML=" + HWUtil.getStringFromBytes(userRS));

            return new ByteArrayInputStream(userRS);
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Updates the starting date of a workitem on the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param workitemServerId The server ID of the workitem on which an updating the starting date action is going to be taken.
     * @param processId The process ID of the workitem on which an updating the starting date action is going to be taken.
     * @param activitySequence The activity sequence ID of the workitem on which an updating the starting date action is going to be taken.
     * @param workitemSequence The workitem sequence ID of the workitem on which an updating the starting date action is going to be taken.
     * @throws HWException If the request fails.
     */
    public void updateWorkitemStartDate(String sessionInfoXml,
            String workitemServerId, int processId, int activitySequence,
            int workitemSequence) throws HWException {
        logger.debug("[HWSessionTCPImpl] updateWorkitemStartDate");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("updateWorkitemStartDate() workitemServerID="
                    + workitemServerId + ", processID=" + processId
                    + ", activitySequence=" + activitySequence
                    + ", workitemSequence=" + workitemSequence);

            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return;
            }

            //
            // Marks the workitem as started.
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);


            int returnCode = stub.setStartWitem(serverId.toString(),
                    version.toString(), workitemServerId, processId,
                    activitySequence, workitemSequence);
            logger.debug("updateWorkitemStartDate() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Checks out a group (department/organization) from the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param forceCheckOut Yes/No: Forces to be checked out or not.
     * @param departmentId The ID of a group (department/organization) which is going to be checked out.
     * @param reasonNumber Receives the non-zero return code of the check out.
     * @return The group XML, or null when the server returns 0.
     * @throws HWException If the request fails.
     */
    public InputStream checkOutOrg(String sessionInfoXml, boolean forceCheckOut,
            String departmentId, HWInteger reasonNumber) throws HWException {
        logger.debug("[HWSessionTCPImpl] checkOutOrg");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (reasonNumber == null) {
                logger.error("reasonNumber == null");
                throw new HWException(19000);
            }
            logger.debug("checkOutOrg() forceCheckOut=" + forceCheckOut
                    + ", departmentID=" + departmentId);

            HNetFile deptRSFile = new HNetFile(true);
            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return null;
            }

            //
            // Checks out department(organization).
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int returnCode;

            int revFlag = (forceCheckOut) ? 70
                    : 79;

            returnCode = stub.checkOutOrgs(serverId.toString(),
                    version.toString(), serverMachine.toString(), revFlag,
                    departmentId, 88,
                    "HWDepartments", deptRSFile);
            logger.debug("checkOutOrg() returnCode=" + returnCode);

            if (returnCode == 0) return null;
            reasonNumber.setValue(returnCode);

            byte[] deptRS = HWUtil.getXMLBytesFromHNetFile(deptRSFile);

            logger.debug("checkOutOrg() resultSetXML=" + HWUtil.getStringFromBytes(deptRS));

            return new ByteArrayInputStream(deptRS);
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Checks in a group (department/organization) to the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param departmentId The ID of a group (department/organization) which is going to be checked in.
     * @throws HWException If the request fails.
     */
    public void checkInOrg(String sessionInfoXml, String departmentId)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] checkInOrg");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("checkInOrg() departmentID=" + departmentId);

            HNetFile deptRSFile = new HNetFile(true);
            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return;
            }

            //
            // Checks in department(organization).
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int returnCode = stub.checkOutOrgs(serverId.toString(),
                    version.toString(), serverMachine.toString(),
                    73, departmentId,
                    0, "", deptRSFile);
            logger.debug("checkInOrg() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Gets the current time of the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @return Current time of the server.
     * @throws HWException If the request fails.
     */
    public Date getCurrentServerTime(String sessionInfoXml)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] getCurrentServerTime");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            StringHolder outServerTime = new StringHolder(true);
            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int returnCode = stub.getServerTime(serverId.toString(),
                    version.toString(), outServerTime);

            logger.debug("getCurrentServerTime() returnCode=" + returnCode);
            logger.debug("getCurrentServerTime() serverTime="
                    + outServerTime.getValue());

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return HWUtil.getLocalDate(outServerTime.getValue());
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
}
