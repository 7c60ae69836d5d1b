package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;

import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

/**
 * SOAP-backed HWSession. Plain calls go through the stub from getWebServiceStub; calls that upload
 * files build a dynamic Axis Call instead, so the files can travel as MIME DataHandler
 * attachments. Every transport failure becomes an HWException code: 19301 malformed URL, 19302
 * ServiceException, 19306 AxisFault, 19303 other RemoteException.
 */
public final class HWSessionSOAPImpl implements HWSession {
    /**
     * One Logger per instance, but all instances share the category name, so its configuration
     * covers every session.
     */
    Logger Log = Logger.getLogger("bizflow.hwsa.jar");
    /**
     * Endpoint for createWSCall; it is parsed with new URL on every dynamic call, and a malformed
     * value surfaces as HWException 19301.
     */
    String m_soapURL;

    /**
     * Writes the service reply into outLDAPXML; on any failure outLDAPXML is left unchanged.
     */
    public void checkOutLDAP(String inSessionInfoXML, boolean inForceCheckout, HWString outLDAPXML) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkOutLDAP");
            HwSoapPortType ws = getWebServiceStub();
            String result = ws.bizCheckOutLDAP(inSessionInfoXML, inForceCheckout);
            outLDAPXML.setValue(result);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            // AxisFault extends RemoteException, so this catch must stay above the RemoteException
            // one or it cannot compile. Faults are mapped to 19306 without being logged; only
            // ServiceException and RemoteException are logged.
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    public void checkInLDAP(String inSessionInfoXML) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInLDAP");
            HwSoapPortType ws = getWebServiceStub();
            ws.bizCheckInLDAP(inSessionInfoXML);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * Always throws the unchecked UnsupportedOperationException, which callers catching only
     * HWException will not intercept.
     */
    public void getAllWebFiles(String inSessionInfoXML, int inServerID, String inBasePath, int inUserID,
            HWInteger outPID) throws HWException {
        throw new UnsupportedOperationException("getAllWebFiles");
    }

    /**
     * Uploads the listed files as attachments, so it uses a dynamic Call rather than the stub.
     */
    public void addWebFiles(String inSessionInfoXML, String inBasePath, String inFileList) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] addWebFiles");

            org.apache.axis.client.Call call = createWSCall("BizAddWebFiles");

            String[] filePaths = getFilePaths(inFileList);
            DataHandler[] dataHandlers = getAttachmentsAsDataHandlers(filePaths);

            QName qn = new QName("http://www.handysoft.com", "DataHandler");
            // The DataHandler mapping must be registered before invoke, or Axis cannot serialize
            // the attachment array.
            call.registerTypeMapping(DataHandler.class, qn, JAFDataHandlerSerializerFactory.class,
                    JAFDataHandlerDeserializerFactory.class);

            call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,
                    javax.xml.rpc.ParameterMode.IN);
            call.addParameter("BasePath", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("FileList", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
            call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

            // send attachments in MIME format
            call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

            // Arguments bind by position to the addParameter order above: session XML, base path,
            // then the attachment array.
            call.invoke(new Object[] { inSessionInfoXML, inBasePath, dataHandlers });

            // No return value
            return;
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        } catch (SAXException e) {
            Log.error(e);
            throw new HWException(19304);
        } catch (IOException e) {
            // RemoteException and MalformedURLException both extend IOException, so their catches
            // must stay above this one. Otherwise they would be reported as 19305.
            Log.error(e);
            throw new HWException(19305);
        }
    }

    public void delWebFiles(String inSessionInfoXML, String inBasePath, String inFileList) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] delWebFiles");

            HwSoapPortType ws = getWebServiceStub();
            ws.bizDelWebFiles(inSessionInfoXML, inBasePath, inFileList);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * Always throws the unchecked UnsupportedOperationException, not HWException.
     */
    public void getWebFiles(String inSessionInfoXML, String inBasePath, String inFileList) throws HWException {
        throw new UnsupportedOperationException("getWebFiles");
    }

    /**
     * Builds a new Service and Call each time, so nothing registered on one call leaks into
     * another. The operation name is qualified with the same namespace used for the DataHandler
     * type.
     */
    private org.apache.axis.client.Call createWSCall(String method)
            throws javax.xml.rpc.ServiceException, java.net.MalformedURLException {
        org.apache.axis.client.Service serv = new org.apache.axis.client.Service();
        org.apache.axis.client.Call call = (org.apache.axis.client.Call) serv.createCall();
        call.setTargetEndpointAddress(new URL(m_soapURL));
        call.setOperationName(new QName("http://www.handysoft.com", method));

        return call;
    }

    /**
     * Uses a dynamic Call because attachments are sent. ProcessID is INOUT and ResultXML is OUT,
     * so the reply comes back through getOutputParams, not through the return value.
     */
    public InputStream createProcessInstance(String inSessionInfoXML, String inDefServerID, int inDefinitionID,
            String inProcessName, String inDescription, boolean inUrgent, boolean inUsePassword, int inInstanceFolderID,
            int inArchiveFolderID, boolean inIsSynchronous, boolean inIsStartProcess, boolean inNeedWorkitem,
            String inCustomID, byte[] inParamBytes, String[] inPreAttachList, byte[] inPostAttachChangeBytes,
            String[] inAttachList, HWInteger outProcessID) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] createProcessInstance");

            org.apache.axis.client.Call call = createWSCall("BizCreateProcessInstance");

            // Every attachment path is wrapped as a DataHandler before the call is built, so a
            // failure here occurs before anything is sent.
            DataHandler[] preAttachList = getAttachmentsAsDataHandlers(inPreAttachList);
            DataHandler[] attachList = getAttachmentsAsDataHandlers(inAttachList);
            Log.debug("attachFiles's size is " + attachList.length);

            QName qn = new QName("http://www.handysoft.com", "DataHandler");
            call.registerTypeMapping(DataHandler.class, qn, JAFDataHandlerSerializerFactory.class,
                    JAFDataHandlerDeserializerFactory.class);

            call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,
                    javax.xml.rpc.ParameterMode.IN);
            call.addParameter("DefServerID", org.apache.axis.encoding.XMLType.XSD_STRING,
                    javax.xml.rpc.ParameterMode.IN);
            call.addParameter("DefinitionID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("ProcessName", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("Description", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("Urgent", org.apache.axis.encoding.XMLType.XSD_BOOLEAN, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("UsePassword", org.apache.axis.encoding.XMLType.XSD_BOOLEAN, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("InstanceFolderID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("ArchiveFolderID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("IsSynchronous", org.apache.axis.encoding.XMLType.XSD_BOOLEAN, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("IsStartProcess", org.apache.axis.encoding.XMLType.XSD_BOOLEAN,
                    javax.xml.rpc.ParameterMode.IN);
            call.addParameter("NeedWorkitem", org.apache.axis.encoding.XMLType.XSD_BOOLEAN, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("CustomID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("AttachXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            // SOAP_ARRAY carries the DataHandler[] as MIME attachments under the mapping
            // registered above.
            call.addParameter("AttachFileNames", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("ProcessID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.INOUT);
            call.addParameter("ResultXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.OUT);
            call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

            // send attachments in MIME format
            call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

            // When a byte array is null, the matching string stays empty instead of null. Bytes
            // are decoded with the platform default charset.
            String preAttachXMLChange = "";
            String postAttachXMLChange = "";
            if (null != inParamBytes)
                preAttachXMLChange = new String(inParamBytes);
            if (null != inPostAttachChangeBytes)
                postAttachXMLChange = new String(inPostAttachChangeBytes);

            // Values bind by position to the IN and INOUT parameters declared above; the OUT
            // parameter ResultXML takes no slot. Ints and booleans are sent as their
            // String.valueOf text, for example 42 as "42" and true as "true". The INOUT ProcessID
            // is seeded from outProcessID.toString().
            call.invoke(new Object[] { inSessionInfoXML, inDefServerID, String.valueOf(inDefinitionID), inProcessName,
                    inDescription, String.valueOf(inUrgent), String.valueOf(inUsePassword),
                    String.valueOf(inInstanceFolderID), String.valueOf(inArchiveFolderID), String.valueOf(inIsSynchronous),
                    String.valueOf(inIsStartProcess), String.valueOf(inNeedWorkitem), inCustomID, postAttachXMLChange,
                    attachList, outProcessID.toString() });
            // No return value; results come back as output parameters

            Map outParams = call.getOutputParams();
            // Output parameters are keyed by an unqualified QName, so the lookups use a null
            // namespace with the declared local names.
            Integer newProcessID = (Integer) outParams.get(new QName(null, "ProcessID"));
            String resultXML = (String) outParams.get(new QName(null, "ResultXML"));

            // If the server returns no ProcessID, outProcessID keeps the value it was sent with.
            if (null != newProcessID)
                outProcessID.setValue(newProcessID);

            // Re-encoded with the platform default charset. Readers of the stream must decode with
            // the same charset.
            return new ByteArrayInputStream(resultXML.getBytes());
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * Starts a process by numeric ID. It calls the same five-argument stub method as the path
     * overload, but puts the ID in the third slot and the literal "PROCESSID" in the fourth, where
     * the other overload sends the default server ID and the process path.
     */
    public InputStream startProcessInstance(String inSessionInfoXML, String inServerID, int inProcessID,
            boolean inIsSynchronous) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] startProcessInstance");

            HwSoapPortType ws = getWebServiceStub();
            String resultXML = ws.bizStartProcessInstance(inSessionInfoXML, inServerID, Integer.toString(inProcessID),
                "PROCESSID", inIsSynchronous);

            // Bytes use the platform default charset.
            return new ByteArrayInputStream(resultXML.toString().getBytes());
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * Path-based form: the default server ID and process path fill the slots that the ID form uses
     * for the ID and "PROCESSID".
     */
    public InputStream startProcessInstance(String inSessionInfoXML, String inServerID, String inDefaultServerID,
            String inProcessPath, boolean inIsSynchronous) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] startProcessInstance");

            HwSoapPortType ws = getWebServiceStub();
            String resultXML = ws.bizStartProcessInstance(inSessionInfoXML, inServerID, inDefaultServerID, inProcessPath,
                inIsSynchronous);

            return new ByteArrayInputStream(resultXML.toString().getBytes());
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * Sends the cove list XML plus file attachments in one dynamic call and returns the XML string
     * the server replies with.
     */
    public String updateCoveList(String inSessionInfoXML, String inServerID, byte[] inCoveListBytes, String inBasePath,
            String[] inFileList) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] updateCoveList");

            org.apache.axis.client.Call call = createWSCall("BizUpdateCoveList");

            DataHandler[] dataHandlers = getAttachmentsAsDataHandlers(inFileList);

            QName qn = new QName("http://www.handysoft.com", "DataHandler");
            call.registerTypeMapping(DataHandler.class, qn, JAFDataHandlerSerializerFactory.class,
                    JAFDataHandlerDeserializerFactory.class);

            call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,
                    javax.xml.rpc.ParameterMode.IN);
            call.addParameter("ServerID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("CoveListXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("BasePath", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("FileList", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
            call.setReturnType(org.apache.axis.encoding.XMLType.XSD_STRING);

            // send attachments in MIME format
            call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

            // Argument order must match the addParameter order above. The cove list bytes are
            // decoded with the platform default charset.
            String resultXML = (String) call.invoke(new Object[] { inSessionInfoXML, inServerID,
                    new String(inCoveListBytes), inBasePath, dataHandlers });

            return resultXML;
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * The object ID is sent as its decimal text, for example 7 as "7".
     */
    public String checkOutObject(String inSessionInfoXML, String inServerID, int inObjectID, String inFullPath,
            boolean inForceCheckout) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkOutObject");

            HwSoapPortType ws = getWebServiceStub();
            String objectXML = ws.bizCheckOutObject(inSessionInfoXML, inServerID, String.valueOf(inObjectID), inFullPath,
                inForceCheckout);

            return objectXML;
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    public void checkInObject(String inSessionInfoXML, String inServerID, int inObjectID, String inObjectXML)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInObject");

            HwSoapPortType ws = getWebServiceStub();
            ws.bizCheckInObject(inSessionInfoXML, inServerID, String.valueOf(inObjectID), inObjectXML, false);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * The input bytes are decoded, and the reply re-encoded, with the platform default charset, so
     * a round trip is only consistent within one JVM default.
     */
    public InputStream getCoveList(String inSessionInfoXML, byte[] inCoveListBytes) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getCoveList");

            String resultXML = null;
            String coveListXML = new String(inCoveListBytes);

            HwSoapPortType ws = getWebServiceStub();
            resultXML = ws.bizGetCoveList(inSessionInfoXML, coveListXML);

            return new ByteArrayInputStream(resultXML.toString().getBytes());
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * Returns nothing. Any refusal from the server can only reach the caller as an HWException.
     */
    public void isRemovable(String inSessionInfoXML, byte[] inObjectBytes) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] isRemovable");

            String objectXML = new String(inObjectBytes);

            HwSoapPortType ws = getWebServiceStub();
            ws.bizIsRemovable(inSessionInfoXML, objectXML);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * The user XML bytes are decoded with the platform default charset before sending.
     */
    public void updateSystemUser(String inSessionInfoXML, byte[] inBizUserBytes) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] updateSystemUser");

            String bizUserXML = new String(inBizUserBytes);

            HwSoapPortType ws = getWebServiceStub();
            ws.bizUpdateSystemUser(inSessionInfoXML, bizUserXML);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * Web API for BizMoveObjects
     */
    public void moveObjects(String inSessionInfoXML, boolean inIsRecursive, byte[] inSourceObjectXMLBytes, String inFullPath,
            int inTargetObjectID) throws HWException {
        // inTargetObjectID is passed as an int, unlike other methods here that convert IDs to
        // strings.
        try {
            Log.debug("[HWSessionSOAPImpl] moveObjects");

            String sourceObjectXML = new String(inSourceObjectXMLBytes);

            HwSoapPortType ws = getWebServiceStub();
            ws.bizMoveObjects(inSessionInfoXML, inIsRecursive, sourceObjectXML, inFullPath, inTargetObjectID);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * Bytes of the reply use the platform default charset.
     */
    public InputStream getParentCheckoutXML(String inSessionInfoXML, String inServerID, String inChildCheckoutID)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getParentCheckoutXML");

            String resultXML = null;

            HwSoapPortType ws = getWebServiceStub();
            resultXML = ws.bizGetParentCheckoutXML(inSessionInfoXML, inServerID, inChildCheckoutID);

            return new ByteArrayInputStream(resultXML.toString().getBytes());
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    public void synchronizeLDAP(String inSessionInfoXML, String inRootOU, String inLogOutput) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] synchronizeLDAP");

            HwSoapPortType ws = getWebServiceStub();
            ws.bizSynchronizeLDAP(inSessionInfoXML, inRootOU, inLogOutput);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }

    /**
     * Web API for updating a license file.
     */
    public void updateNewLicenseFile(String inSessionInfoXML, boolean inForceApply, String inLicensePath,
            HWInteger outResult) throws HWException {
        // The single license file is uploaded as a one-element attachment array, because the
        // service parameter is declared as SOAP_ARRAY.
        try {
            Log.debug("[HWSessionSOAPImpl] updateNewLicenseFile");

            org.apache.axis.client.Call call = createWSCall("BizUpdateNewLicenseFile");

            // to pass a file to server, it must be transformed to the array
            // object.
            String[] filePaths = new String[1];
            filePaths[0] = inLicensePath;
            DataHandler[] dataHandlers = getAttachmentsAsDataHandlers(filePaths);

            QName qn = new QName("http://www.handysoft.com", "DataHandler");
            call.registerTypeMapping(DataHandler.class, qn, JAFDataHandlerSerializerFactory.class,
                    JAFDataHandlerDeserializerFactory.class);

            call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,
                    javax.xml.rpc.ParameterMode.IN);
            // The parameter name on the wire is ForceCheckout; it carries inForceApply.
            call.addParameter("ForceCheckout", org.apache.axis.encoding.XMLType.XSD_BOOLEAN,
                    javax.xml.rpc.ParameterMode.IN);
            call.addParameter("LicenseFilePath", org.apache.axis.encoding.XMLType.SOAP_ARRAY,
                    javax.xml.rpc.ParameterMode.IN);
            call.setReturnType(org.apache.axis.encoding.XMLType.XSD_INT);

            // send attachments in MIME format
            call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

            // Arguments bind in declared order: session, boxed flag, attachments. The XSD_INT
            // return arrives as an Integer.
            Integer result = (Integer) call.invoke(new Object[] { inSessionInfoXML, new Boolean(inForceApply),
                    dataHandlers });

            outResult.setValue(result);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(19301);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }
}
