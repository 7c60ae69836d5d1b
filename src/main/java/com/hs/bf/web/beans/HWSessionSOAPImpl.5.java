package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.log4j.Logger;

/*
 * HWSession implementation that calls the web service for audits, participants,
 * activities, attachments and applications, and turns service failures into
 * HWException.
 */
public final class HWSessionSOAPImpl implements HWSession {

	/** log4j logger */
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");

	/** Cached classes for the DataHandler type mapping, loaded on first use. */
	static Class class$javax$activation$DataHandler;
	static Class class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory;
	static Class class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory;

	/**
	 * Fetches the audit XML for a workitem from the service and wraps it in an in-memory stream.
	 */
	public InputStream getAudits(String sessionID, String serverID, int workitemID, boolean bSQL) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getAudits");

			InputStream is = null;

			HwSoapPortType webService = getWebServiceStub();

			// The XML reply is returned as bytes in the platform default charset, so readers must
			// decode it the same way. A null reply throws NullPointerException, which is not
			// caught.
			String strXML = webService.bizGetAudits(sessionID, serverID, workitemID, bSQL);

			is = new ByteArrayInputStream(strXML.toString().getBytes());

			return is;
		} catch (MalformedURLException ex) {
			// URL failures map to 19301 and are not logged. Service setup failures (19302) and
			// other remote failures (19303) are logged before being rethrown.
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			// AxisFault is a subclass of RemoteException, so this catch has to stay ahead of the
			// RemoteException one or it will not compile. Faults reported by the service end here
			// as 19306 and are not logged.
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}

	}

	/**
	 * Sends participant XML to the service and returns the service's XML reply as a stream.
	 */
	public InputStream getParticipants(String sessionID, byte[] source) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getParticipants");

			InputStream is = null;

			HwSoapPortType webService = getWebServiceStub();

			String strParticipantsXML = null;
			// source is decoded with the platform default charset. A null source throws
			// NullPointerException before the service is called.
			strParticipantsXML = new String(source);

			String strXML = webService.bizGetParticipants(sessionID, strParticipantsXML);

			is = new ByteArrayInputStream(strXML.toString().getBytes());

			return is;
		} catch (MalformedURLException ex) {
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}

	}

	/**
	 * Stores participants for one activity of a workitem. Nothing is returned.
	 */
	public void setParticipants(String sessionID, String serverID, int workitemID,
								int actSequence, byte[] source) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] setParticipants");

			HwSoapPortType webService = getWebServiceStub();

			String strParticipantsXML = null;
			strParticipantsXML = new String(source);

			webService.bizSetParticipants(sessionID, serverID, workitemID, actSequence, strParticipantsXML);

		} catch (MalformedURLException ex) {
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}

	}

	public void updateParticipants(String sessionID, String serverID, int workitemID,
								int actSequence, byte[] source) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateParticipants");

			HwSoapPortType webService = getWebServiceStub();

			String strParticipantsXML = null;
			strParticipantsXML = new String(source);

			// This overload sends (char)0 for both activity state and activity type. The
			// seven-argument overload lets the caller choose them.
			webService.bizUpdateParticipants(sessionID, serverID, workitemID, actSequence, (char)0, (char)0, strParticipantsXML);

		} catch (MalformedURLException ex) {
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}

	}

	/**
	 * Same as the other updateParticipants, but the caller supplies the activity state and type.
	 */
	public void updateParticipants(String sessionID, String serverID, int workitemID,
								int actSequence, char actState, char actType, byte[] source) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateParticipants");

			HwSoapPortType webService = getWebServiceStub();

			String strParticipantsXML = null;
			strParticipantsXML = new String(source);

			webService.bizUpdateParticipants(sessionID, serverID, workitemID, actSequence, actState, actType, strParticipantsXML);

		} catch (MalformedURLException ex) {
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}

	}

	/**
	 * The raw Call lets the DataHandler reply type be registered for this operation. The generated
	 * stub is not used here.
	 */
	public String downloadActivity(String sessionID, String serverID, int workitemID, int actSequence) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] downloadActivity");

			String fileName = null;

			Call call = createWSCall("BizDownloadActivity");

			QName qname = new QName("", "DataHandler");
			call.registerTypeMapping((class$javax$activation$DataHandler == null) ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler, qname,
					(class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
					(class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory
			);

			// Values go to invoke by position, so this parameter order must match the order of the
			// Object array passed to invoke. Reordering one list without the other sends values
			// under the wrong names.
			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);

    		// The reply is read with the same QName that was registered for DataHandler above.
    		// This call uses an empty namespace, while the other calls use different ones, so
    		// change both lines together.
    		call.setReturnType(qname);
			DataHandler dh = (DataHandler)call.invoke(new Object[] {sessionID, serverID, new Integer(workitemID), new Integer(actSequence)});
	        // Only the DataHandler's name is returned, as the file name. A null reply throws
	        // NullPointerException here, and none of the catches below handle it.
	        fileName = dh.getName();

			return fileName;

		} catch (MalformedURLException ex) {
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}

	}

	public void restartActivity(String sessionID, String serverID, int workitemID, int actSequence) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] restartActivity");

			HwSoapPortType webService = getWebServiceStub();

			webService.bizRestartActivity(sessionID, serverID, workitemID, actSequence);

		} catch (MalformedURLException ex) {
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * Completes an activity and sends field data, a comment, attachment info, attachment files,
	 * variable XML and variable files in one MIME call.
	 */
	public void completeActivity(String sessionID, String serverID, int workitemID, int actSequence, String strFieldXML, byte[] commentXML, byte[] attachInfo, String[] attachmentFileNames, byte[] variableSetXML, String[] variableFileNames)
		throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] completeActivity");

			Call call = createWSCall("BizCompleteActivityWS");

			// Both file lists are turned into DataHandlers before the call is set up. They are
			// passed as the AttachFiles and VariableFileNames arrays.
			DataHandler[] attachmentsDH = getAttachmentsAsDataHandlers(attachmentFileNames);
			DataHandler[] variableFilesDH = getAttachmentsAsDataHandlers(variableFileNames);

			QName qname = new QName("http://www.vendor.example", "DataHandler");
			call.registerTypeMapping((class$javax$activation$DataHandler == null) ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler, qname,
					(class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
					(class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory
			);

			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);
			// SQLParameters is declared as base64, so it is given the raw bytes of strFieldXML
			// rather than the string.
			call.addParameter("SQLParameters", XMLType.XSD_BASE64, ParameterMode.IN);
			call.addParameter("CommentXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("AttachXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("AttachFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.addParameter("VariablesXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("VariableFileNames", XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

			// Attachments are sent as MIME parts rather than DIME. The property must be set before
			// invoke.
			call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

			String strAttachInfo = "";
			if (null != attachInfo)
				strAttachInfo = new String(attachInfo);

			// A null attachInfo has already become an empty string. strFieldXML, commentXML and
			// variableSetXML are not checked, so null in any of them throws NullPointerException
			// before anything is sent. All string and byte conversions use the platform default
			// charset.
			call.invoke(new Object[]
						{sessionID, serverID, String.valueOf(workitemID), String.valueOf(actSequence), strFieldXML.getBytes(), new String(commentXML),
						strAttachInfo, attachmentsDH, new String(variableSetXML), variableFilesDH});

		} catch (MalformedURLException ex) {
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * Completes an activity and sends only attachment info and files, through a different
	 * operation than the ten-argument overload.
	 */
	public void completeActivity(String sessionID,	String serverID, int workitemID, int actSequence,
							byte[] attachInfo, String[] attachmentFileNames) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] completeActivity");

			Call call = createWSCall("BizCompleteActivity");

			DataHandler[] attachmentsDH = getAttachmentsAsDataHandlers(attachmentFileNames);

			QName qname = new QName("http://www.vendor.example", "DataHandler");
			call.registerTypeMapping((class$javax$activation$DataHandler == null) ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler, qname,
					(class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
					(class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory
			);

			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("AttachXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("AttachFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.setReturnType(XMLType.AXIS_VOID);

			call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

			String strAttachInfo = "";
			if (null != attachInfo)
				strAttachInfo = new String(attachInfo);

			call.invoke(new Object[]
						{sessionID, serverID, String.valueOf(workitemID), String.valueOf(actSequence), strAttachInfo,
						attachmentsDH});

		} catch (MalformedURLException ex) {
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * Has the same shape and parameters as the six-argument completeActivity, but calls
	 * BizUpdateAttachments. Unlike the other calls, the first parameter name here starts with a
	 * capital S.
	 */
	public void updateAttachments(String sessionID,	String serverID, int workitemID, int actSequence,
							byte[] attachInfo, String[] attachmentFileNames) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateAttachments");

			Call call = createWSCall("BizUpdateAttachments");

			DataHandler[] attachmentsDH = getAttachmentsAsDataHandlers(attachmentFileNames);

			QName qname = new QName("http://www.vendor.example", "DataHandler");
			call.registerTypeMapping((class$javax$activation$DataHandler == null) ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler, qname,
					(class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
					(class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory
			);

			call.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("AttachXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("AttachFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.setReturnType(XMLType.AXIS_VOID);

			call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

			String strAttachInfo = "";
			if (null != attachInfo)
				strAttachInfo = new String(attachInfo);

			call.invoke(new Object[]
						{sessionID, serverID, String.valueOf(workitemID), String.valueOf(actSequence), strAttachInfo,
						attachmentsDH});

		} catch (MalformedURLException ex) {
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}

	}

	/**
	 * Returns the service's answer as is. A null objectInfo throws NullPointerException before the
	 * call.
	 */
	public boolean isObjectPresent(String sessionID,	byte[] objectInfo) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] isObjectPresent");

			HwSoapPortType webService = getWebServiceStub();

			String strObjectInfoXML = null;
			strObjectInfoXML = new String(objectInfo);

			boolean result = webService.bizIsObjectPresent(sessionID, strObjectInfoXML);

			return result;
		} catch (MalformedURLException ex) {
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}

	}

	public void completeActivity(String sessionID,	String serverID, int workitemID, int actSequence)
		throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] completeActivity");

			HwSoapPortType webService = getWebServiceStub();

			// Unlike the overloads that build a Call, this one uses the generated stub and sends
			// null for both trailing arguments.
			webService.bizCompleteActivity(sessionID, serverID, workitemID, actSequence, null, null);

		} catch (MalformedURLException ex) {
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	public String downloadApplication(String sessionID, String serverID, int workitemID,
									  int workitemAppID, int appSequence, char state, char type, char initOption,
									  boolean readOnly, boolean consultCheckingRule, String extension, HWUser user) throws HWException
	{
		// This delegates with 0 for activity sequence, definition id, map id and app state. The
		// full overload sends 0 in those slots whatever it is given, so the result is the same.
		return downloadApplication(sessionID, serverID, workitemID, 0,
					workitemAppID, appSequence, 0, 0, state, type, initOption, 0, readOnly, consultCheckingRule, extension, user);
	}


	/**
	 * Downloads an application file and reports its checkout user through user. The returned value
	 * is the name of the first DataHandler in FilePath.
	 */
	public String downloadApplication(String sessionID, String serverID, int workitemID, int actSequence,
									  int workitemAppID, int appSequence, int appDefID, int appMapID,
									  char state, char type, char initOption, int iAppState,
									  boolean readOnly, boolean consultCheckingRule, String extension, HWUser user) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] downloadApplication");

			String fileName = null;

			Call call = createWSCall("BizDownloadApplicationEx");

			QName qname = new QName("HWSOAP", "DataHandler");
			call.registerTypeMapping((class$javax$activation$DataHandler == null) ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler, qname,
					(class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
					(class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null) ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory
			);


			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("WorkitemSequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("WorkitemAppSequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("AppDefinitionID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("MapID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("State", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("Type", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("InitOption", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("CompletionCount", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ReadOnly", XMLType.XSD_BOOLEAN, ParameterMode.IN);
			call.addParameter("ForceCheckOut", XMLType.XSD_BOOLEAN, ParameterMode.IN);
			call.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);
			// FilePath and CheckOutUserID are OUT only. They are absent from the invoke array and
			// are read back through getOutputParams.
			call.addParameter("FilePath", qname, ParameterMode.OUT);
			call.addParameter("CheckOutUserID", XMLType.XSD_STRING, ParameterMode.OUT);

    		call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
    		// activity sequence, definition id, map id and completion count are always sent as 0
    		call.invoke(new Object[] {sessionID, serverID, new Integer(workitemID), new Integer(0),
							  new Integer(workitemAppID), new Integer(appSequence), new Integer(0), new Integer(0),
							  String.valueOf(state), String.valueOf(type), String.valueOf(initOption), new Integer(0),
							  new Boolean(readOnly), new Boolean(consultCheckingRule), extension});

    		// OUT values are keyed by QName with no namespace, under the names declared as OUT
    		// above.
    		Map map = call.getOutputParams();
    		// user must not be null. Its ID is set before the file path is read, so if the path
    		// lookup fails, the user ID has already been changed.
    		user.setUserID((String)map.get(new QName(null, "CheckOutUserID")));
    		// FilePath comes back as an array and only the first element is used. A null or empty
    		// array throws an unchecked exception that is not caught here.
    		DataHandler[] dhs = (DataHandler[])map.get(new QName(null, "FilePath"));
	        fileName = dhs[0].getName();

			return fileName;
		} catch (MalformedURLException ex) {
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * Checks an application back in for one activity of a workitem through the generated stub.
	 */
	public void checkInApplication(String sessionID, String serverID, int workitemID, int actSequence,
								   int workitemAppID, int appSequence) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkInApplication");

			HwSoapPortType webService = getWebServiceStub();

			webService.bizCheckInApplication(sessionID, serverID, workitemID, actSequence,
									 workitemAppID, appSequence);

		} catch (MalformedURLException ex) {
			throw new HWException(19301);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (AxisFault ex) {
			throw new HWException(19306);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}
}
