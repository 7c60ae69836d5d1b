package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.log4j.Logger;

/** HWSession interface implementation.
 *	@see HWSession
 */
public final class HWSessionSOAPImpl implements com.hs.bf.web.beans.HWSession {

	/**
	 * Every remote method in this class maps failures the same way. MalformedURLException becomes
	 * 19301, ServiceException becomes 19302 (logged), AxisFault becomes 19306, and any other
	 * RemoteException becomes 19303 (logged). AxisFault extends RemoteException, so its catch must
	 * stay ahead of the RemoteException catch or the class will not compile. Runtime exceptions,
	 * such as a NullPointerException from a null byte array argument, are not caught and reach the
	 * caller unwrapped.
	 */
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");
	/**
	 * These Class objects are shared by all calls. Each stays null until the first call that
	 * registers the DataHandler mapping resolves it through class$, and is reused after that.
	 */
	static Class class$javax$activation$DataHandler;
	static Class class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory;
	static Class class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory;
													
	public void uploadSystemINIFile(String DefinitionXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] uploadSystemINIFile");
			HwSoapPortType binding = getWebServiceStub();
			binding.bizUploadSystemINIFile(DefinitionXML);
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * This builds a dynamic Call instead of using the stub so the files can go out as attachments.
	 * RecordSetXML is decoded with the platform default charset.
	 */
	public void updateRelevantData(String SessionInfoXML,
								   byte[] RecordSetXML,
								   String[] FilesXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateRelevantData");
			
			Call call = createWSCall("BizUpdateRelevantData");
			
			// send the FilesXML files as attachments
			DataHandler[] handlers = getAttachmentsAsDataHandlers(FilesXML);					
			// The DataHandler mapping must be registered on this Call before invoke, or the
			// handlers array cannot be serialized.
			QName tp = new QName("http://www.handysoft.com", "DataHandler");
			call.registerTypeMapping(class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler,
			tp,						
				class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
			: class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory, class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
			: class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
			

			// Parameter names and invoke array positions must line up: sessionInfoXML,
			// RecordSetXML, FilesXML.
			call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
							ParameterMode.IN);
			call.addParameter("RecordSetXML", XMLType.XSD_STRING,
							ParameterMode.IN);
			
			call.addParameter("FilesXML", XMLType.SOAP_ARRAY, ParameterMode.IN);			
			
			call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			// Attachments are sent as MIME parts rather than DIME.
			call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);
			call.invoke(new Object[] { SessionInfoXML,
									   new String(RecordSetXML),
									   handlers }); 			
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}

	}	

	public void updateComment(String SessionInfoXML,
							  byte[] CommentXML) throws HWException {
		try {			
			Log.debug("[HWSessionSOAPImpl] updateComment");
			HwSoapPortType binding = getWebServiceStub();
			// CommentXML is turned into a string with the platform default charset, so the bytes
			// must be in that encoding.
			binding.bizUpdateComment(SessionInfoXML, new String(CommentXML));
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * Same as the six-argument overload with IsLoadRelevantData set to false.
	 */
	public java.io.InputStream getSubProcesses(String SessionInfoXML, String ServerID,
											   String SelectQuery, int ProcessID,
											   int ActivityDefinitionID) throws HWException {
		return getSubProcesses(SessionInfoXML, ServerID, SelectQuery, ProcessID, ActivityDefinitionID, false);
	}

	public java.io.InputStream getSubProcesses(String SessionInfoXML, String ServerID,
											   String SelectQuery, int ProcessID,
											   int ActivityDefinitionID, boolean IsLoadRelevantData) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getSubProcesses");
			
			StringBuffer sbReturnXML = null;

			HwSoapPortType binding = getWebServiceStub();

			String val = binding.bizGetSubProcesses(SessionInfoXML, ServerID,
													SelectQuery, ProcessID,
													ActivityDefinitionID, IsLoadRelevantData);
			// A null reply from the stub throws NullPointerException here, outside the HWException
			// mapping.
			sbReturnXML = new StringBuffer(val);						
			// The reply is re-encoded with the platform default charset, so readers of the stream
			// must decode with the same charset.
			return new ByteArrayInputStream(sbReturnXML.toString().getBytes());
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	public void updatePublicKey(String SessionInfoXML,
								String PublicKey) throws HWException {
		try {							
			Log.debug("[HWSessionSOAPImpl] updatePublicKey");
			HwSoapPortType binding = getWebServiceStub();
			binding.bizUpdatePublicKey(SessionInfoXML, PublicKey);						
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	public void updateNTSID(String SessionInfoXML,
							String NTSID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateNTSID");
			HwSoapPortType binding = getWebServiceStub();
			binding.bizUpdateNTSID(SessionInfoXML, NTSID);
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * Returns the string the server sends back for the new group. Both byte arrays are decoded
	 * with the platform default charset.
	 */
	public String addGroup(String SessionInfoXML, String ServerID,
						   byte[] GroupXML, byte[] UserXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] addGroup");
			HwSoapPortType binding = getWebServiceStub();

			return binding.bizAddGroup(SessionInfoXML, ServerID,
							 new String(GroupXML), new String(UserXML));

		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	public void modifyGroup(String SessionInfoXML, String ServerID,
							byte[] GroupXML, byte[] UserXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] modifyGroup");
			HwSoapPortType binding = getWebServiceStub();
			binding.bizModifyGroup(SessionInfoXML, ServerID, new String(GroupXML),
							 new String(UserXML));

		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}

	}

	public void deleteGroup(String SessionInfoXML, String ServerID,
							byte[] GroupXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] deleteGroup");
			HwSoapPortType binding = getWebServiceStub();

			binding.bizDeleteGroups(SessionInfoXML, ServerID, new String(GroupXML));

		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}

	}

	/**
	 * The result comes back through EncryptString. If EncryptString is null, the
	 * NullPointerException is thrown only after the remote call has already been made.
	 */
	public void encryptString(String InputString, HWString EncryptString) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] encryptString");
			HwSoapPortType binding = getWebServiceStub();
			EncryptString.setValue(binding.bizEncryptString(InputString));

		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * Uses a dynamic Call because the reply carries two OUT parameters: the checkout user ID and
	 * the downloaded files as DataHandlers. Returns a FILES XML stream listing the file names.
	 */
	public java.io.InputStream downloadApplicationEx(String SessionInfoXML,
													 String ServerID,
													 int ProcessID,
													 int ActivitySequence,
													 int WorkitemSequence,
													 int WorkitemAppSequence,	 
													 int AppDefinitionID,
													 int MapID,												 													
													 char State,
													 char Type,
													 char InitOption,
													 int CompletionCount,

													 boolean ReadOnly,
													 boolean ForceCheckOut,
													 String FileExtension,
													 HWUser UserID) throws HWException {
														 
		try {
			Log.debug("[HWSessionSOAPImpl] downloadApplicationEx");
			Call call = createWSCall("BizDownloadApplicationEx");

			QName tp = new QName("HWSOAP", "DataHandler");
			call.registerTypeMapping(class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler,
			tp,						
				class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
			: class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory, class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
			: class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
		
			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING,	ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT,	ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("WorkitemSequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("WorkitemAppSequence",XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("AppDefinitionID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("MapID", XMLType.XSD_INT, ParameterMode.IN);
			// State, Type and InitOption travel as one-character strings, built with
			// String.valueOf in the invoke array.
			call.addParameter("State", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("Type", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("InitOption", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("CompletionCount", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ReadOnly", XMLType.XSD_BOOLEAN, ParameterMode.IN);
			call.addParameter("ForceCheckOut", XMLType.XSD_BOOLEAN,	ParameterMode.IN);
			call.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);
			// OUT parameters take no slot in the invoke array; they are read back by name from
			// getOutputParams after the call.
			call.addParameter("CheckOutUserID", XMLType.XSD_STRING,	ParameterMode.OUT);
			call.addParameter("FilePath", XMLType.SOAP_ARRAY, ParameterMode.OUT); 
			call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			// ActivitySequence, AppDefinitionID, MapID and CompletionCount are always sent as 0
			call.invoke(new Object[] { SessionInfoXML, ServerID, new Integer(ProcessID), new Integer(0), new Integer(WorkitemSequence), new Integer(WorkitemAppSequence),  new Integer(0), new Integer(0), String.valueOf(State), String.valueOf(Type), String.valueOf(InitOption), new Integer(0), new Boolean(ReadOnly), 
				new Boolean(ForceCheckOut), FileExtension });
			Map map = call.getOutputParams();
			// The keys are unqualified QNames and must match the names given to addParameter
			// above.
			UserID.setUserID((java.lang.String) map.get(new QName(null, "CheckOutUserID")));
			DataHandler[] handlers = (DataHandler[]) map.get(new QName(null,"FilePath"));
			
			// Example: handlers named a.doc and b.txt give <FILES><FILE PATH="a.doc"/><FILE
			// PATH="b.txt"/></FILES>, and an empty array gives <FILES></FILES>. If the reply has
			// no FilePath value, handlers is null and the loop throws NullPointerException.
			StringBuffer fileXML = new StringBuffer("<FILES>");
			for (int i = 0; i < handlers.length; i++) {
				fileXML.append("<FILE PATH=\"").append(handlers[i].getName()).append("\"/>");
			}
			fileXML.append("</FILES>");

			return new java.io.ByteArrayInputStream(fileXML.toString().getBytes());
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * Passes 0 for ActivitySequence, AppDefinitionID, MapID and CompletionCount. The full overload
	 * sends those four as 0 anyway, so both overloads put the same values on the wire.
	 */
	public java.io.InputStream downloadApplicationEx(String SessionInfoXML,
													 String ServerID,
													 int ProcessID,
													 int WorkitemSequence,
													 int WorkitemAppSequence,
													 
													 char State,
													 char Type,
													 char InitOption,
													 boolean ReadOnly,
													 boolean ForceCheckOut,
													 String FileExtension,
													 HWUser UserID) throws HWException {
		return downloadApplicationEx(SessionInfoXML, ServerID, ProcessID, 0,
									 WorkitemSequence, WorkitemAppSequence,
									 0, 0, State,Type, InitOption, 0,
									 ReadOnly, ForceCheckOut, FileExtension, UserID);
	}

	public void recoverWorkitem(String SessionInfoXML, int ProcessID,
								int ActivitySequence,
								int WorkitemSequence) throws
			HWException {
		try {						
			Log.debug("[HWSessionSOAPImpl] recoverWorkitem");
			HwSoapPortType binding = getWebServiceStub();
			binding.bizRecoverWorkitem(SessionInfoXML,
					ProcessID, ActivitySequence, WorkitemSequence);
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	public void recallWorkitem(String SessionInfoXML, String ServerID,
							   int ProcessID, int ActivitySequence,
							   int WorkitemSequence) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] recallWorkitem");
			HwSoapPortType binding = getWebServiceStub();
			binding.bizRecallWorkitem(SessionInfoXML,
					ServerID, ProcessID, ActivitySequence, WorkitemSequence);
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * Sends the application files and the attached files as two separate attachment arrays.
	 * ApplicationXML, AttachXML and CommentXML must be non-null and are decoded with the platform
	 * default charset.
	 */
	public void rejectWorkitem(String SessionInfoXML,
							   String ServerID, int ProcessID,
							   
							   int ActivitySequence,
							   int WorkitemSequence,
							   
							   byte[] ApplicationXML,
							   String[] ApplicationFiles,
							   
							   byte[] AttachXML,
							   String[] AttachFiles,
							   
							   byte[] CommentXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] rejectWorkitem");
			Call call = createWSCall("BizRejectWorkitem");
			
			DataHandler[] dhApplicationFiles = getAttachmentsAsDataHandlers(ApplicationFiles);					
			DataHandler[] dhAttachFiles = getAttachmentsAsDataHandlers(AttachFiles);						
									
			// The DataHandler mapping must be registered before invoke so both handler arrays can
			// be serialized.
			QName tp = new QName("http://www.handysoft.com", "DataHandler");
			call.registerTypeMapping(class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler,
			tp,						
				class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
			: class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory, class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
			: class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
			
			
			// The ten parameters declared here must match the ten positions of the invoke array,
			// in the same order.
			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT,	ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN); 
			call.addParameter("WorkitemSequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ApplicationXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ApplicationFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.addParameter("AttachXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("AttachFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.addParameter("CommentXML", XMLType.XSD_STRING, ParameterMode.IN);
			
			call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);
			call.invoke(new Object[] { SessionInfoXML, ServerID, new Integer(ProcessID), new Integer(ActivitySequence), new Integer(WorkitemSequence), new String(ApplicationXML),
			dhApplicationFiles, new String(AttachXML), dhAttachFiles, new String(CommentXML) });
		
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	public boolean pkiEnabled(String SessionInfoXML, String ServerID,
							  int ProcessID) throws HWException {
		try {						  
			Log.debug("[HWSessionSOAPImpl] pkiEnabled");							  
			HwSoapPortType binding = getWebServiceStub();

			// Returns the server's answer directly; no value is cached between calls.
			boolean enabled = binding.bizPKIEnabled(SessionInfoXML, ServerID, ProcessID);
			return enabled;	
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	public boolean isFeatureEnabled(String SessionInfoXML, String ServerID, int ProcessID, java.lang.String Product, java.lang.String Feature) throws HWException {
		try {			
			Log.debug("[HWSessionSOAPImpl] pkiEnabled");								
			
			HwSoapPortType binding = getWebServiceStub();
			boolean enabled = binding.bizIsFeatureEnabled(SessionInfoXML, ServerID, ProcessID, Product, Feature);
			return enabled;	
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * Sends the query XML as a string and wraps the reply string in a stream. A null reply throws
	 * NullPointerException rather than HWException.
	 */
	public java.io.InputStream getReportQuery(String SessionInfoXML, byte[] ReportQueryXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getReportQuery");
			StringBuffer sbReturnXML = null;
			HwSoapPortType binding = getWebServiceStub();
			String str = binding.bizGetReportQuery(SessionInfoXML, new String (ReportQueryXML));
		
			sbReturnXML = new StringBuffer(str);			
			return new ByteArrayInputStream(sbReturnXML.toString().getBytes());
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * Wraps the server list reply in a stream encoded with the platform default charset.
	 */
	public InputStream getDMServerList(String SessionInfoXML) throws HWException {		
		try {
			Log.debug("[HWSessionSOAPImpl] getProcessDefinitions");
			StringBuffer sbReturnXML = null;
			HwSoapPortType binding = getWebServiceStub();
			String val = binding.bizGetDMServerList(SessionInfoXML);			
			sbReturnXML = new StringBuffer(val);
			return new ByteArrayInputStream(sbReturnXML.toString().getBytes());
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * Passes a fresh HWString, so the URL the server returns is discarded.
	 */
	public java.io.InputStream getDMServer(String SessionInfoXML,
										   String ServerID,
										   int ProcessID,
										   String Reserved,
										   int DMServerIndex,
										   int DMDocumentIndex) throws HWException {

		return getDMServer(SessionInfoXML, ServerID, ProcessID, Reserved, DMServerIndex, DMDocumentIndex, new HWString());
	}

	public java.io.InputStream getDMServer(String SessionInfoXML,
										   String ServerID,
										   int ProcessID,
										   String Reserved,
										   int DMServerIndex,
										   int DMDocumentIndex,
										   HWString URL) throws HWException {
		try {

			Log.debug("[HWSessionSOAPImpl] getDMServer");

			// URL works as an in/out value: its current value is sent, and the server's value is
			// copied back into it after the call.
			javax.xml.rpc.holders.StringHolder uRl = new javax.xml.rpc.holders.StringHolder(URL.getValue());
			// Starts as an empty string so the holder has a value before the server fills it.
			javax.xml.rpc.holders.StringHolder outDMServer = new javax.xml.rpc.holders.StringHolder(new String()) ;
			
			HwSoapPortType binding = getWebServiceStub();
			binding.bizGetDMServer(SessionInfoXML,
						   ServerID,
						   ProcessID,
						   Reserved,
						   DMServerIndex,
						   DMDocumentIndex,
						   uRl,
						   outDMServer);
			// The copy back happens only when the call succeeds; on any failure URL keeps its
			// original value.
			URL.setValue(uRl.value);
			return new ByteArrayInputStream(outDMServer.value.toString().getBytes()); 			
			
		} catch (java.net.MalformedURLException e) {
			throw new HWException(19301);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(19303);
		}

	}
}
