package com.hs.bf.hwsa;
import com.hs.bf.web.beans.HWException;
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
import java.io.InputStream;

/**
 *
 * Main interface implementation of the BPM SDK for Java over TCP/IP.
 */

public class HWSessionTCPImpl implements HWSession {

    private String bpmServerIP = "";
    private int bpmServerPort = 0;
    static Class class$com$hs$frmwk$hnet$IntHolder;

    public void rejectWorkitem(String sessionInfoXML, String serverID, int processID, int activityID, int workitemID,
            byte[] queryApplication, String[] applicationIDs, byte[] attachApplication, String[] attachmentIDs,
            byte[] comment) throws HWException {
        logger.debug("[HWSessionTCPImpl] rejectWorkitem");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();
        StringBuffer readFromNode = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("rejectWorkitem() processServerID=" + serverID + ", processID=" + processID
                        + ", activitySequence=" + activityID + ", workitemSequence=" + workitemID + ", applicationXML="
                        + HWUtil.getStringFromBytes(queryApplication) + ", applicationFiles="
                        + HWUtil.getPrintArray(applicationIDs) + ", attachXML="
                        + HWUtil.getStringFromBytes(attachApplication) + ", attachFiles="
                        + HWUtil.getPrintArray(attachmentIDs) + ", commentXML=" + HWUtil.getStringFromBytes(comment));

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber,
                        readFromNode, null)) {

                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));

                    IntHolder indexIDUpdated = null;
                    HNetMarshalArrayList indexIDUpdatedList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(
                            class$com$hs$frmwk$hnet$IntHolder == null
                                    ? (class$com$hs$frmwk$hnet$IntHolder = class$("com.hs.frmwk.hnet.IntHolder"))
                                    : class$com$hs$frmwk$hnet$IntHolder));

                    IntHolder attachmentIDUpdated = null;
                    HNetMarshalArrayList attachmentIDUpdatedList = new HNetMarshalArrayList(
                            new DefaultHNetMarshalFactory(class$com$hs$frmwk$hnet$IntHolder == null
                                    ? (class$com$hs$frmwk$hnet$IntHolder = class$("com.hs.frmwk.hnet.IntHolder"))
                                    : class$com$hs$frmwk$hnet$IntHolder));

                    //Build TAG:HWApplications
                    String tmpStr = "";
                    if (queryApplication != null) {

                        XMLResultSet rs = new XMLResultSetImpl();
                        rs.parse(new ByteArrayInputStream(queryApplication));
                        rs.setFilter(14);
                        int rowCount = rs.getRowCount();

                        for (int i = 0; i < rowCount; i++) {
                            String MAPID = rs.getFieldValueAt(i, "MAPID");
                            String TYPE = rs.getFieldValueAt(i, "TYPE");
                            char iType = HWUtil.getCharFromString(TYPE);
                            if (HWUtil.isValid(MAPID) && HWUtil.isValid(TYPE)
                                    && ((iType == 'F') || (iType == 'D') || (iType == 'B'))) {

                                int nMAPID = HWUtil.getIntFromString(MAPID);
                                indexIDUpdated = new IntHolder(nMAPID);
                                indexIDUpdatedList.add(indexIDUpdated);
                            }
                        }
                    }

                    //Build TAG:HWTaskAttachments
                    if (attachApplication != null) {
                        XMLResultSet rs = new XMLResultSetImpl();
                        rs.parse(new ByteArrayInputStream(attachApplication));
                        rs.setFilter(14);

                        int rowCount = rs.getRowCount();
                        for (int i = 0; i < rowCount; i++) {
                            tmpStr = new Character(rs.getRowDirty(i)).toString();
                            if (!tmpStr.equals("A") && !tmpStr.equals("M")) {
                                continue;
                            }

                            String MAPID = rs.getFieldValueAt(i, "MAPID");

                            if (HWUtil.isValid(MAPID)) {
                                int nMAPID = HWUtil.getIntFromString(MAPID);
                                attachmentIDUpdated = new IntHolder(nMAPID);
                                attachmentIDUpdatedList.add(attachmentIDUpdated);
                            }
                            else {
                                rs.setFieldValueAt(i, "MAPID", "0");
                                attachmentIDUpdated = new IntHolder(0);
                                attachmentIDUpdatedList.add(attachmentIDUpdated);
                            }

                            String DMDOCRTYPE = rs.getFieldValueAt(i, "DMDOCRTYPE");
                            int nDMTYPE = HWUtil.getIntFromString(DMDOCRTYPE);
                            if (nDMTYPE == 79) {
                                // document type 79 gets an extra zero entry
                                attachmentIDUpdated = new IntHolder(0);
                                attachmentIDUpdatedList.add(attachmentIDUpdated);
                            }
                        }
                    }

                    //Build TAG:HWDataSet
                    if (comment != null) {
                        XMLResultSet rs = new XMLResultSetImpl();
                        rs.parse(new ByteArrayInputStream(comment));
                        rs.setFilter(14);
                        rs.getRowCount();
                    }

                    HNetFile m_applicationRS = HWUtil.setBytesToHNetFile(queryApplication);
                    HNetFile m_commentRS = HWUtil.setBytesToHNetFile(attachApplication);
                    HNetFile m_taskAttachmentsRS = HWUtil.setBytesToHNetFile(comment);

                    HNetFileArrayList applicationFileArrayList = new HNetFileArrayList(bpmServer, "applicationFileCount");
                    HWUtil.getFilePaths(applicationIDs, applicationFileArrayList);

                    HNetFileArrayList taskAttachmentFileArrayList = new HNetFileArrayList(bpmServer,
                            "attachFileCount");
                    HWUtil.getFilePaths(attachmentIDs, taskAttachmentFileArrayList);

                    int ret = bpmServer.rejectWorkitem(loginName.toString(), loginPassword.toString(), true,
                            !HWUtil.getBooleanFromString(readFromNode.toString()), serverID, processID, activityID,
                            workitemID, m_applicationRS, applicationFileArrayList.size(), indexIDUpdatedList,
                            applicationFileArrayList, m_commentRS, taskAttachmentFileArrayList.size(),
                            attachmentIDUpdatedList, taskAttachmentFileArrayList, m_taskAttachmentsRS);
                    logger.debug("rejectWorkitem() returnCode=" + ret);

                    //Delete HNetFile Instance
                    HWUtil.deleteOneHNetFile(m_applicationRS);
                    HWUtil.deleteOneHNetFile(m_commentRS);
                    HWUtil.deleteOneHNetFile(m_taskAttachmentsRS);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public void checkInApplication(String sessionInfoXML, String parameter1, int parameter2, int parameter3,
            int parameter4, int parameter5) throws HWException {
        logger.debug("[HWSessionTCPImpl] checkInApplication");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("checkInApplication() processServerID=" + parameter1 + ", processID=" + parameter2
                        + ", workitemSequence=" + parameter3 + ", workitemAppSequence=" + parameter4);

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {

                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));

                    StringHolder checkInFileIDHolder = new StringHolder(true);

                    int ret = bpmServer.checkOutWitemApp(loginName.toString(), loginPassword.toString(), parameter1,
                            parameter2, 0, parameter3, parameter4, parameter5, 'I', checkInFileIDHolder);
                    logger.debug("checkInApplication() returnCode=" + ret);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public InputStream getApplications(String sessionInfoXML, String parameter1, int parameter2, int parameter3,
            int parameter4) throws HWException {

        return getApplications(sessionInfoXML, parameter1, parameter2, parameter3, parameter4, false);
    }

    public InputStream getApplications(String sessionInfoXML, String parameter1, int parameter2, int parameter3,
            int parameter4, boolean isArchived) throws HWException {
        logger.debug("[HWSessionTCPImpl] getApplications");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();
        StringBuffer tmpBuf = new StringBuffer();
        byte[] retVal = null;

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("getApplications() appServerID=" + parameter1 + ", processID=" + parameter2
                        + ", activitySequence=" + parameter3 + ", workitemSequence=" + parameter4 + ", isArchive="
                        + isArchived);

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {

                    if (parameter4 != 0) {
                        if (isArchived) {
                            tmpBuf.append(parameter1);
                            tmpBuf.append((char)11);
                            tmpBuf.append(parameter2);
                            tmpBuf.append((char)11);
                            tmpBuf.append(parameter4);
                            logger.debug("getApplications() script=" + tmpBuf.toString());
                            retVal = HWUtil.getQueryResult(hostName.toString(), HWUtil.getIntFromString(portNumber
                                    .toString()), loginName.toString(), loginPassword.toString(), parameter1,
                                    1524, tmpBuf.toString(), "", isArchived,
                                    "HWApplications");
                        } else {
                            tmpBuf.append(parameter1);
                            tmpBuf.append((char)11);
                            tmpBuf.append(parameter2);
                            tmpBuf.append((char)11);
                            tmpBuf.append(parameter4);
                            tmpBuf.append((char)11);
                            tmpBuf.append(loginPassword);
                            logger.debug("getApplications() script=" + tmpBuf.toString());
                            retVal = HWUtil.getQueryResult(hostName.toString(), HWUtil.getIntFromString(portNumber
                                    .toString()), loginName.toString(), loginPassword.toString(), parameter1,
                                    1523, tmpBuf.toString(), "", isArchived,
                                    "HWApplications");

                        }
                    } else if (parameter3 != 0) {
                        tmpBuf.append(parameter1);
                        tmpBuf.append((char)11);
                        tmpBuf.append(parameter2);
                        tmpBuf.append((char)11);
                        tmpBuf.append(parameter3);
                        logger.debug("getApplications() script=" + tmpBuf.toString());
                        retVal = HWUtil.getQueryResult(hostName.toString(), HWUtil.getIntFromString(portNumber
                                .toString()), loginName.toString(), loginPassword.toString(), parameter1,
                                1038, tmpBuf.toString(), "", isArchived,
                                "HWApplications");

                    } else {
                        tmpBuf.append(parameter1);
                        tmpBuf.append((char)11);
                        tmpBuf.append(parameter2);
                        logger.debug("getApplications() script=" + tmpBuf.toString());
                        retVal = HWUtil.getQueryResult(hostName.toString(), HWUtil.getIntFromString(portNumber
                                .toString()), loginName.toString(), loginPassword.toString(), parameter1,
                                1070, tmpBuf.toString(), "", isArchived,
                                "HWApplications");
                    }
                    if (HWUtil.isValid(retVal)) {
                        return new ByteArrayInputStream(retVal);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }

        return null;
    }

    public void changeProcessState(String sessionInfoXML, String parameter1, int parameter2, char parameter3)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] changeProcessState");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("changeProcessState() processServerID=" + parameter1 + ", processID=" + parameter2
                        + ", processState=" + parameter3);

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {

                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));
                    int ret = bpmServer.setProcInstanceState(loginName.toString(), loginPassword.toString(), parameter1,
                            parameter2, parameter3);
                    logger.debug("changeProcessState() returnCode=" + ret);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public void changeProcessDefinitionState(String sessionInfoXML, String parameter1, int parameter2, char parameter3)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] changeProcessDefinitionState");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("changeProcessDefinitionState() processServerID=" + parameter1
                        + ", processDefinitionID=" + parameter2 + ", processState=" + parameter3);

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {
                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));
                    int ret = bpmServer.setProcDefPublicationState(loginName.toString(), loginPassword.toString(),
                            parameter1, parameter2, parameter3);
                    logger.debug("changeProcessDefinitionState() returnCode=" + ret);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public void modifyProcessInfo(String sessionInfoXML, String parameter1, int parameter2, byte[] parameter3)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] modifyProcessInfo");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("modifyProcessInfo() processServerID=" + parameter1 + ", processID=" + parameter2
                        + ", processRecordSet=" + HWUtil.getStringFromBytes(parameter3));

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {

                    HNetFile m_processRS = HWUtil.setBytesToHNetFile(parameter3);

                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));
                    int ret = bpmServer.modifyProcByRS(loginName.toString(), loginPassword.toString(), parameter1,
                            parameter2, m_processRS);
                    logger.debug("modifyProcessInfo() returnCode=" + ret);
                    HWUtil.deleteOneHNetFile(m_processRS);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public void modifyActivityInfo(String sessionInfoXML, String parameter1, int parameter2, byte[] parameter3)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] modifyActivityInfo");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("modifyActivityInfo() processServerID=" + parameter1 + ", processID=" + parameter2
                        + ", activityRecordSet=" + HWUtil.getStringFromBytes(parameter3));

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {
                    HNetFile m_activityRS = HWUtil.setBytesToHNetFile(parameter3);

                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));
                    int ret = bpmServer.modifyActByRS(loginName.toString(), loginPassword.toString(), parameter1,
                            parameter2, m_activityRS);
                    logger.debug("modifyActivityInfo() returnCode=" + ret);
                    HWUtil.deleteOneHNetFile(m_activityRS);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public void modifyWorkitemInfo(String sessionInfoXML, String parameter1, int parameter2, byte[] parameter3)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] modifyWorkitemInfo");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("modifyWorkitemInfo() processServerID=" + parameter1 + ", processID=" + parameter2
                        + ", workitemXML=" + HWUtil.getStringFromBytes(parameter3));

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {
                    HNetFile m_witemRS = HWUtil.setBytesToHNetFile(parameter3);

                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));
                    int ret = bpmServer.modifyWitemByRS(loginName.toString(), loginPassword.toString(), parameter1,
                            parameter2, m_witemRS);
                    logger.debug("modifyWorkitemInfo() returnCode=" + ret);
                    HWUtil.deleteOneHNetFile(m_witemRS);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public void setAlternativeServer(int count, String[] serverIPs, String[] ports) throws HWException {
        logger.debug("[HWSessionTCPImpl] setAlternativeServer");

        try {
            if (serverIPs != null && serverIPs.length > 0) {
                if (ports != null && ports.length > 0) {
                    logger.debug("setAlternativeServer() availableCount=" + count + ", serverIPs="
                            + HWUtil.getPrintArray(serverIPs) + ", serverPorts=" + HWUtil.getPrintArray(ports));
                    // take the first entry with a valid address and a positive port
                    for (int i = 0; i < serverIPs.length; i++) {
                        int port = HWUtil.getIntFromString(ports[i]);
                        if (HWUtil.isValid(serverIPs[i]) && port > 0) {
                            bpmServerIP = serverIPs[i];
                            bpmServerPort = port;
                            return;
                        }
                    }
                }
                else {
                    logger.error("serverPorts is empty!");
                    throw new HWException(19000);
                }
            }
            else {
                logger.error("serverIPs is empty!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

}
