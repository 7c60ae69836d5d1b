package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.log4j.Logger;

/**
 * The implementation of HWSession interface based on SOAP interface.
 */
public final class HWSessionSOAPImpl implements HWSession {
	
	/**
	 * Instance logger under a fixed category. Every method logs its own name at debug level on
	 * entry, and logs errors only for ServiceException and plain RemoteException.
	 */
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");

	/**
	 * Fetches an attachment through a hand-built Axis Call and returns only the name of the
	 * returned DataHandler. The content is not read here.
	 */
	public String downloadAttachment(String sessionInfoXML,
			String serverID, int processID, int id, String extName)
			throws HWException {
		
		try {
			
			Log.debug("[HWSessionSOAPImpl] downloadAttachment");
			
			Call call = createWSCall("BizDownloadAttachment");
			QName qn = new QName( "", "DataHandler");

			// DataHandler type mapping; the classes are looked up once and cached
			call.registerTypeMapping(
				(class$javax$activation$DataHandler == null) ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler, qn,
				(class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
				(class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
			
			call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ServerID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ProcessID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("FileExtension", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			// The return type must use the same QName as the mapping above, or the DataHandler
			// reply has no deserializer.
			call.setReturnType(qn);

			// Axis binds values by position, so the order must match the addParameter calls above.
			// The ints are boxed to Integer to match XSD_INT.
			Object parameters[] = {sessionInfoXML, serverID, new Integer(processID), new Integer(id), extName};

			// If the reply carries no value, the cast still succeeds and dh.getName() throws
			// NullPointerException, which bypasses the HWException mapping.
			DataHandler dh = (DataHandler) call.invoke(parameters);

			return dh.getName();
			
		} catch (MalformedURLException e) {
			// Each failure kind maps to its own HWException code, and only the code is passed on,
			// so callers tell failures apart by code alone.
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			// AxisFault extends RemoteException, so this catch must stay ahead of the
			// RemoteException one, or the compiler rejects it as unreachable. Axis faults map to
			// 19306 without logging, and only other remote errors reach 19303. All methods here
			// use the same mapping.
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(19303);
		}
	}
	
	/**
	 * Same flow as downloadAttachment, but without a file extension parameter.
	 */
	public String downloadSign(String sessionInfoXML,
			String serverID, int processID, int id)
			throws HWException {
		try {
			
			Log.debug("[HWSessionSOAPImpl] downloadSign");
			
			Call call = createWSCall("BizDownloadSign");
			QName qn = new QName( "", "DataHandler");

			call.registerTypeMapping(
					(class$javax$activation$DataHandler == null) ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler, qn,
					(class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
					(class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
			
			call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ServerID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ProcessID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.setReturnType(qn);

			Object parameters[] = {sessionInfoXML, serverID, new Integer(processID), new Integer(id)};

			DataHandler dh = (DataHandler) call.invoke(parameters);

			return dh.getName();
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(19303);
		}
	}
	
	/**
	 * Completes a workitem by sending its values, XML documents and files in one call with MIME
	 * attachments. Nothing comes back, and failures arrive only as HWException.
	 */
	public void completeWorkitem(
			String sessionInfoXML,
			String serverID, 
			int processID, 
			int siSequence, 
			int wbSequence, 
			int setAction, 
			int tmNormal, 
			int tmViolation,
			byte[] xmlApplications, 
			String[] applications, 
			byte[] xmlAttachments, 
			String[] attachments, 
			String xmlSubprocessInfo, 
			String signature, 
			byte[] xmlNotes, 
			String userVariable, 
			byte[] xmlVariables, 
			String[] messages)
			throws HWException {
		
		try {
			
			Log.debug("[HWSessionSOAPImpl] completeWorkitem");
			
			Call call = createWSCall("BizCompleteWorkitem");
			
			// File name arrays become DataHandler arrays for the parameters declared as SOAP_ARRAY
			// below.
			DataHandler [] dhApplications = getAttachmentsAsDataHandlers(applications);
			DataHandler [] dhAttachments = getAttachmentsAsDataHandlers(attachments);
			// Single values are wrapped in one-element arrays because XMLSubProcInfoFile and
			// SignFilePath are declared SOAP_ARRAY like the multi-file parameters.
			DataHandler [] dhSubprocessInfo = getAttachmentsAsDataHandlers(new String[] {xmlSubprocessInfo});
			DataHandler [] dhSignature = getAttachmentsAsDataHandlers(new String[] {signature});
			DataHandler [] dhMessages = getAttachmentsAsDataHandlers(messages);

			// This QName has a namespace, unlike the download methods. Since the return is void,
			// it only governs the DataHandler arrays being sent.
			QName qn = new QName( "http://www.handysoft.com", "DataHandler");
			call.registerTypeMapping(
				(class$javax$activation$DataHandler == null) ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler, qn,
				(class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
				(class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);		
			
			call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ServerID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ProcessID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ActivitySequence", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("WorkitemSequence", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ResponseID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("Completed", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("Priority", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ApplicationXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ApplicationFiles", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("AttachXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("AttachFiles", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("XMLSubProcInfoFile", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("SignFilePath", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("CommentXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			// SQLParameters is base64, so userVariable goes as the bytes from getBytes(), not as a
			// string.
			call.addParameter("SQLParameters", org.apache.axis.encoding.XMLType.XSD_BASE64, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("VariablesXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("VariableFileNames", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
				
			call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			
			// send the attachments MIME-encapsulated
			call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");
			
			// These 18 values follow the order of the 18 addParameter calls. The byte arrays are
			// decoded with the platform default charset. xmlApplications, xmlAttachments,
			// xmlNotes, xmlVariables and userVariable must be non-null, or a NullPointerException
			// is thrown before anything is sent.
			Object parameters[] = {sessionInfoXML, serverID, new Integer(processID), new Integer(siSequence), new Integer(wbSequence),
					new Integer(setAction), new Integer(tmNormal), new Integer(tmViolation), 
					new String(xmlApplications), dhApplications, 
					new String(xmlAttachments), dhAttachments,
					dhSubprocessInfo, dhSignature,
					new String(xmlNotes), userVariable.getBytes(), new String (xmlVariables), dhMessages};
					
			call.invoke(parameters);

			return;
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(19303);
		}
	}

	/**
	 * Class caches filled on first use through class$ by whichever method registers the
	 * DataHandler mapping, then reused. Being static, they are shared by all instances.
	 */
	static Class class$javax$activation$DataHandler;
	static Class class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory;
	static Class class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory;

	public InputStream getApplications(String sessionInfoXML, String serverID,
			int processID, int siSequence, int type) throws HWException {
		// onlySet defaults to false.
		return getApplications(sessionInfoXML, serverID, processID, siSequence, type, false);
	}
	
	public InputStream getApplications(String sessionInfoXML, String serverID,
			int processID, int siSequence, int type, boolean onlySet)
		throws HWException {
	
		InputStream result = null;
	
		try {
			
			Log.debug("[HWSessionSOAPImpl] getApplications");
			
			Object xmlDoc = null;
			
			// A fresh stub is obtained on every call, and none is kept between calls.
			HwSoapPortType stub = getWebServiceStub();
			
			String strDoc = stub.bizGetApplications(sessionInfoXML, serverID, processID, siSequence, type, onlySet);
			
			// The whole reply is held in memory. It is encoded with the platform default charset,
			// so readers of the stream must decode with the same one. A null reply throws
			// NullPointerException outside the HWException mapping, and the same holds for the
			// other stream-returning methods.
			result = new ByteArrayInputStream(strDoc.toString().getBytes());
	
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(19303);
		}
		
	    return(result);
	}
	
	public void changeProcessState(String sessionInfoXML, String serverID, int processID, char newState)
		throws HWException {
		try {
			
			Log.debug("[HWSessionSOAPImpl] changeProcessState");
			
			HwSoapPortType stub = getWebServiceStub();
			
			// The char travels as a one-character string, as folder does in getWorkitemCount.
			stub.bizChangeProcessState(sessionInfoXML, serverID, processID, String.valueOf(newState));
	
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(19303);
		}
	}
	
	public InputStream getTransitions(String sessionInfoXML, String serverID, int siSequence)
		throws HWException {
		// appendNote defaults to false.
		return getTransitions(sessionInfoXML, serverID, siSequence, false);
	}
	
	public InputStream getTransitions(String sessionInfoXML, String serverID, int siSequence, boolean appendNote)
		throws HWException {
		
		InputStream result = null;
		
		try {
			
			Log.debug("[HWSessionSOAPImpl] getTransitions");
			
			Object xmlDoc = null;
			
			HwSoapPortType stub = getWebServiceStub();
			
			String strDoc = stub.bizGetTransitions(sessionInfoXML, serverID, siSequence, appendNote);
	
			result = new ByteArrayInputStream(strDoc.toString().getBytes());
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(19303);
		}
		
		return(result);	
	}
	
	public InputStream getWorkitemCount(String sessionInfoXML, char folder)
		throws HWException {
		
		InputStream result = null;
		
		try {
			
			Log.debug("[HWSessionSOAPImpl] getWorkitemCount");
			
			Object xmlDoc = null;
			
			HwSoapPortType stub = getWebServiceStub();
			
			String strDoc = stub.bizGetWorkitemCount(sessionInfoXML, String.valueOf(folder));
	
			result = new ByteArrayInputStream(strDoc.toString().getBytes());
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(19303);
		}
		
		return(result);
	}
	
	public InputStream getResponses(String sessionInfoXML, String serverID, int siSequence, int wbSequence)
		throws HWException {
		
		InputStream result = null;
		
		try {
			
			Log.debug("[HWSessionSOAPImpl] getResponses");
			
			Object xmlDoc = null;
			
			HwSoapPortType stub = getWebServiceStub();
			
			String strDoc = stub.bizGetResponses(sessionInfoXML, serverID, siSequence, wbSequence);
			
			result = new ByteArrayInputStream(strDoc.toString().getBytes());
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(19303);
		}
		
		return(result);
	}
	
	public void updateOrg(String sessionInfoXML, byte[] xmlCompanies, byte[] xmlDeptGroups, 
			byte[] xmlPersons, byte[] xmlRoleGroups, byte[] xmlRoles)
		throws HWException {
		try {
			
			Log.debug("[HWSessionSOAPImpl] updateOrg");
			 
			// xmlCompanies has no null check and is required. The other documents may be null and
			// are passed on as null.
			String strCompanies = new String(xmlCompanies);
			String strDeptGroups = (xmlDeptGroups == null) ? null : new String(xmlDeptGroups);
			String strPersons = (xmlPersons == null) ? null : new String(xmlPersons);
			String strRoleGroups = (xmlRoleGroups == null) ? null : new String(xmlRoleGroups);
			String strRoles = (xmlRoles == null) ? null : new String(xmlRoles);
	
		    HwSoapPortType stub = getWebServiceStub();
			
			stub.bizUpdateOrg(sessionInfoXML, 
				strCompanies, strDeptGroups, 
				strPersons, strRoleGroups, strRoles);
		
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(19303);
		}
	}
	public void updateJobTitles(String sessionInfoXML, byte[] xmlTitles) throws HWException {
		try {
			
			Log.debug("[HWSessionSOAPImpl] updateJobTitles");
			
			// xmlTitles must be non-null.
			String strTitles = new String(xmlTitles);
			
			HwSoapPortType stub = getWebServiceStub();
			
			stub.bizUpdateJobTitles(sessionInfoXML, strTitles);
		
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(19303);
		}
	}
	
	public void checkDeleteJobTitle(String sessionInfoXML, String jobTitle) throws HWException {
		try {

			Log.debug("[HWSessionSOAPImpl] checkDeleteJobTitle");
			
			HwSoapPortType stub = getWebServiceStub();

			stub.bizCheckDeleteJobTitle(sessionInfoXML, jobTitle);

		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	public void changePassword(String sessionInfoXML, String userID, String newPwd)
		throws HWException {
		try {
			
			// Only the method name is logged, never userID or newPwd.
			Log.debug("[HWSessionSOAPImpl] changePassword");
			
			HwSoapPortType stub = getWebServiceStub();
			
			stub.bizChangePassword(sessionInfoXML, userID, newPwd);
	
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(19303);
		}
	}
	
	public InputStream getUserSigns(String sessionInfoXML, String userId) throws HWException {
		
		InputStream result = null;
		
		try {
			
			Log.debug("[HWSessionSOAPImpl] getUserSigns");
			
			HwSoapPortType stub = getWebServiceStub();
			
			String strDoc = stub.bizGetUserSigns(sessionInfoXML, userId);
	
			result = new ByteArrayInputStream(strDoc.toString().getBytes());
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(19303);
		}
		
		return(result);	
	}
	
	/**
	 * Same flow as downloadAttachment, keyed by the signing user and sign id instead of process
	 * and attachment id.
	 */
	public String downloadUserSign(String sessionInfoXML, String signUserID, int signId, String extName) throws HWException {

		try {
			
			Log.debug("[HWSessionSOAPImpl] downloadUserSign");
			
			Call call = createWSCall("BizDownloadUserSign");
			QName qn = new QName( "", "DataHandler");
			call.registerTypeMapping(
				(class$javax$activation$DataHandler == null) ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler, qn,
				(class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
				(class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);		
	
			call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("SignUserID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("SignID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ExtName", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.setReturnType(qn);
	
			Object parameters[] = {sessionInfoXML, signUserID, new Integer(signId), extName};
			DataHandler dh = (DataHandler) call.invoke(parameters);
				
			return dh.getName();
	
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(19303);
		}
	}
}
