package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.log4j.Logger;

/**
 * SOAP implementation of HWSession. Every method maps failures the same way: a
 * MalformedURLException becomes HWException 19301, a ServiceException 19302, an AxisFault 19306
 * and any other RemoteException 19303. Only the ServiceException and plain RemoteException cases
 * are logged. Runtime exceptions such as NullPointerException or ClassCastException are not caught
 * and reach the caller unchanged.
 */
public final class HWSessionSOAPImpl implements HWSession {
    /** BF web client Log Client Configuration */
    Logger Log = Logger.getLogger("bizflow.hwsa.jar");

    /* Cached classes for the Axis DataHandler type mapping */
    static Class class$javax$activation$DataHandler;
    static Class class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory;
    static Class class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory;
    
    /**
     * Get list of folders, subforms of request folder M10(DM)
     * @param	sessionInfoXML Originator Info.
     * @param	recordSetXML request recordset XML.
     */
    public InputStream getDMFolders(String sessionInfoXML, byte[] recordSetXML) throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] getDMFolders");
	        
			// A stub is obtained on every call rather than kept in a field. Stub setup and the
			// remote call are the only places in this try block that raise the checked exceptions
			// caught below.
			HwSoapPortType proxy = null;
			
			Object objRet = null;
			// new String(byte[]) decodes with the platform default charset, so the recordset bytes
			// must be in that charset. A null array throws NullPointerException here, which is not
			// turned into an HWException.
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			String strRet = proxy.bizGetDMFolders(sessionInfoXML, rs);
			
			// The reply is re-encoded with the platform default charset, and readers of the stream
			// must decode it with the same one. A null reply fails here with NullPointerException.
			// The stream is held fully in memory, so closing it releases no connection.
			ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
			
			return bais;
    	} catch (MalformedURLException e) {
        	throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
    }
    
    /**
     * Get list of documents in request DMDocument M10(DM)
     * @param sessionInfoXML
     * @param recordSetXML
     */
    public InputStream getDMDocumentLists(String sessionInfoXML, byte[] recordSetXML) throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] getDMDocumentLists");
	        
			HwSoapPortType proxy = null;
			
			Object objRet = null;
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			String strRet = proxy.bizGetDMDocumentList(sessionInfoXML, rs);
			
			ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
			
			return bais;
    	} catch (MalformedURLException e) {
        	throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
    }
    
    /**
     * Get history of procdoc referencing dm documents 
     * M30(Proc)
     * @param	sessionInfoXML Originator Info.
     * @param	recordSetXML request recordset XML.
     */
    public InputStream getDMProcDocHistory(String sessionInfoXML, byte[] recordSetXML) throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] getDMProcDocHistory");
	        
			HwSoapPortType proxy = null;			
			Object objRet = null;
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			String strRet = proxy.bizGetDMProcDocHistory(sessionInfoXML, rs);			
			ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
			
			return bais;
    	} catch (MalformedURLException e) {
        	throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
    }
    
    /**
     * Get list of procdoc referencing dm documents 
     * M30(Proc)
     * @param	sessionInfoXML Originator Info.
     * @param	recordSetXML request recordset XML.
     */
    public InputStream getDMProcDocumentLists(String sessionInfoXML, byte[] recordSetXML) throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] getDMProcDocumentLists");
	        
			HwSoapPortType proxy = null;
			
			Object objRet = null;
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			String strRet = proxy.bizGetDMProcDocumentLists(sessionInfoXML, rs);
			
			ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
			
			return bais;
    	} catch (MalformedURLException e) {
        	throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
    }
    
    /**
     * Get html with history of request DMDocument M10(DM)
     * @param sessionInfoXML
     * @param serverId
     * @param dmServerId
     * @param dmDocumentId
     * @param version
     */
    public InputStream getDMDocumentHistory(String sessionInfoXML, String serverId,
            String dmServerId, String dmDocumentId, String version) throws HWException {
                // The IDs and version are passed through as strings with no byte decoding. The
                // reply text is converted the same way as in getDMFolders.
                try {
                    Log.debug("[HWSessionSOAPImpl] getDMDocumentHistory");
                    
                    HwSoapPortType proxy = null;
                    
                    Object tmp = null;
                   
                    proxy = getWebServiceStub();
                    
                    String strRet = proxy.bizGetDMDocumentHistory(sessionInfoXML, serverId, dmServerId, dmDocumentId, version);
                    
                    ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
                    
                    return bais;
                } catch (MalformedURLException e) {
                    throw new HWException(19301);
                } catch (ServiceException e) {
                    Log.error(e);
                    throw new HWException(19302);
                } catch (AxisFault e) {
                    throw new HWException(19306);
                } catch (java.rmi.RemoteException e) {
                    Log.error(e);
                    throw new HWException(19303);
                }
    }
    
    /**
     * Add application definition in BF system.
     * @param	sessionInfoXML Originator info.
	 * @param	recordSetXML recordSetXML of application definition.	
	 * @param	applicationFilePath path of application file to be transfered.
     */	
    public int addAppDefinition(String sessionInfoXML,
            byte[] recordSetXML, String applicationFilePath)
                throws HWException {
    	// Passes null as the meta file path, so the call still sends a MetaFilePath parameter
    	// built from a one-element array holding null.
    	return addAppDefinition(sessionInfoXML, recordSetXML, applicationFilePath, null);
    }
    
    /**
     * Add application definition in BF system.
     * @param	sessionInfoXML Originator info.
     * @param	recordSetXML recordSetXML of application definition.
     * @param	applicationFilePaths path of application file to be transfered.
     * @param	metaFilePath path of application binary file to be transfered.
     */
    public int addAppDefinition(String sessionInfoXML,
    		byte[] recordSetXML, String applicationFilePaths, String metaFilePath)
    throws HWException {
    	try {
    		Log.debug("[HWSessionSOAPImpl] addAppDefinition");
    		
    		Call call = createWSCall("BizAddAppDefinition");
    		// Each path is wrapped in a one-element array, so each SOAP_ARRAY parameter carries
    		// exactly one attachment.
    		DataHandler dataHandler[] = getAttachmentsAsDataHandlers(
    				new String[] { applicationFilePaths });
    		DataHandler dataHandler2[] = getAttachmentsAsDataHandlers(
    				new String[] { metaFilePath });
    		
    		// Uploads register DataHandler under this namespaced QName, while the download methods
    		// use an empty namespace. A change to either has to keep the mapping and its use in
    		// the same method in step.
    		QName QNAME_DATAHANDLER = new QName("http://www.handysoft.com", "DataHandler");
    		
    		// Each cached Class field is filled on first use and reused afterwards. The fields are
    		// static and unsynchronized, so concurrent first calls may both assign them. This
    		// registration ties DataHandler to the JAF attachment serializer and deserializer
    		// under the QName above. That is what lets the DataHandler arrays in the invoke call
    		// travel as attachments.
    		call.registerTypeMapping(
    				class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$(
    						"javax.activation.DataHandler")) : class$javax$activation$DataHandler,
							QNAME_DATAHANDLER,
							class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$(
							"org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
							class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$(
							"org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")): class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
    		
            // The names, XML types and order of these parameters must line up with the array
            // passed to invoke below. An entry added or dropped here without the same change there
            // shifts every later argument.
            call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("RecordSetXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ApplicationFilePath", XMLType.SOAP_ARRAY, ParameterMode.IN);
            call.addParameter("MetaFilePath", XMLType.SOAP_ARRAY, ParameterMode.IN);
            
            // setup return type
            call.setReturnType(XMLType.XSD_INT);
            // Requests MIME encapsulation for the attachments sent with this call.
            call.setProperty("attachment_encapsulation_format",
                    "axis.attachment.style.mime");
    		
    		Object ret = call.invoke(new Object[]{
                                    sessionInfoXML, (new String(recordSetXML)), dataHandler, dataHandler2 });
    		
    		// The reply must be an Integer. Any other type throws ClassCastException and a null
    		// reply throws NullPointerException, and neither is wrapped in HWException.
    		return ((Integer)ret).intValue();
    		
    	} catch (MalformedURLException e) {
    		throw new HWException(19301);
    	} catch (ServiceException e) {
    		Log.error(e);
    		throw new HWException(19302);
    	} catch (AxisFault e) {
    		throw new HWException(19306);
    	} catch (java.rmi.RemoteException e) {
    		Log.error(e);
    		throw new HWException(19303);
    	}
    }
    
    /**
     * Modify application definition in BF system.
     * @param	sessionInfoXML Originator info.
     * @param	intAppID BizFlow App ID of a filed application definition to be modified.
     * @param	recordSetXML recordSetXML of application definition.	
     * @param	applicationFilePath path of application file to be transfered.
     */
    public int modifyAppDefinition(String sessionInfoXML, int intAppID,
			byte[] recordSetXML, String applicationFilePath)
	throws HWException {
    	// Passes null as the meta file path, the same as the three-argument addAppDefinition.
    	return modifyAppDefinition(sessionInfoXML, intAppID, recordSetXML, applicationFilePath, null);
    }
    
    /**
     * Modify application definition in BF system.
     * @param	sessionInfoXML Originator info.
     * @param	intAppID BizFlow App ID of a filed application definition to be modified.
     * @param	recordSetXML recordSetXML of application definition.	
     * @param	applicationFilePaths path of application file to be transfered.
     * @param	metaFilePath path of application binary file to be transfered.
     */
    public int modifyAppDefinition(String sessionInfoXML, int intAppID,
    		byte[] recordSetXML, String applicationFilePaths, String metaFilePath)
    throws HWException {
    	try {
    		Log.debug("[HWSessionSOAPImpl] modifyAppDefinition");
    		
    		Call call = createWSCall("BizModifyAppDefinition");
    		DataHandler dataHandler[] = getAttachmentsAsDataHandlers(
    				new String[] { applicationFilePaths });
    		DataHandler dataHandler2[] = getAttachmentsAsDataHandlers(
    				new String[] { metaFilePath });
    		
    		QName QNAME_DATAHANDLER = new QName("http://www.handysoft.com", "DataHandler");
    		
    		// Same DataHandler registration as addAppDefinition, with the same namespaced QName.
    		call.registerTypeMapping(
    				class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$(
    						"javax.activation.DataHandler")) : class$javax$activation$DataHandler,
							QNAME_DATAHANDLER,
							class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$(
							"org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
							class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$(
							"org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
    		
            // The order must match the invoke array below, where the application ID sits second
            // between the session and the recordset text.
            call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ApplicationID", XMLType.XSD_LONG, ParameterMode.IN);
            call.addParameter("RecordSetXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ApplicationFilePath", XMLType.SOAP_ARRAY, ParameterMode.IN);
            call.addParameter("MetaFilePath", XMLType.SOAP_ARRAY, ParameterMode.IN);
            // setup return type
            call.setReturnType(XMLType.XSD_INT);
                call.setProperty("attachment_encapsulation_format",
                        "axis.attachment.style.mime");
    		
    		// The argument order follows the addParameter calls above: session, application ID,
    		// recordset text, application file attachments, then meta file attachments.
    		Object ret = call.invoke(new Object[]{
                                    sessionInfoXML, new Integer(intAppID), (new String(recordSetXML)), dataHandler, dataHandler2 });
    		
    		return ((Integer)ret).intValue();
    		
    	} catch (MalformedURLException e) {
    		throw new HWException(19301);
    	} catch (ServiceException e) {
    		Log.error(e);
    		throw new HWException(19302);
    	} catch (AxisFault e) {
    		throw new HWException(19306);
    	} catch (java.rmi.RemoteException e) {
    		Log.error(e);
    		throw new HWException(19303);
    	}
    }
    
    /** 
     * Delete application definition in BF system.
     * @param	sessionInfoXML Originator info.
     * @param	isTitle title flag passed to the server.
     * @param	recordSet of definition.
     */
    public void deleteAppDefinition(String sessionInfoXML, boolean isTitle,
            byte[] recordSetXML) throws HWException{
    	try {
			Log.debug("[HWSessionSOAPImpl] deleteAppDefinition");
	        
			HwSoapPortType proxy = null;
			
			// The recordset bytes are decoded with the platform default charset, and a null array
			// throws an uncaught NullPointerException.
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			proxy.bizDeleteAppDefinition(sessionInfoXML, isTitle, rs);
			
			return;
    	} catch (MalformedURLException e) {
        	throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
    }
    
    /**
     * Download application definition in BF system.
     * @param	sessionInfoXML Originator info.
     * @param	serverId Original BF server ID.
     * @param	intAppID A number of app ID of a definition to be downloaded.
     * @param fileExtension definition file이 저장될 디렉터리 경로명의 끝에 붙을 확장자명.
     * @return name of the downloaded attachment.
     */	
    public String downloadAppDefinition(String sessionInfoXML, String serverId,
            int intAppID, String fileExtension) throws HWException {
    	try {
    		Log.debug("[HWSessionSOAPImpl] downloadAppDefinition");
    		
    		Call call = createWSCall("BizDownloadAppDefinition");
    		// Uses an empty-namespace QName, unlike the upload methods. The same QName is set as
    		// the return type below, so the reply is read back through the registered deserializer
    		// as a DataHandler. The registration and the return type must use one QName object or
    		// equal names.
    		QName QNAME_DATAHANDLER = new QName("", "DataHandler");
    		
    		call.registerTypeMapping(
    				class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$(
    						"javax.activation.DataHandler")) : class$javax$activation$DataHandler,
							QNAME_DATAHANDLER,
							class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$(
							"org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
							class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$(
							"org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")): class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
    		
            // ID is declared XSD_INT, which matches the Integer boxed from intAppID in the invoke
            // call.
            call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ID", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);
            // setup return type
            call.setReturnType(QNAME_DATAHANDLER);
    		
    		Object ret = call.invoke(new Object[]{sessionInfoXML, serverId, new Integer(intAppID), fileExtension});
    		
    		// Only the attachment's name is returned, not its content. A reply that is not a
    		// DataHandler throws ClassCastException, and a null reply throws NullPointerException;
    		// neither is caught.
    		return ( (DataHandler)ret).getName();
    		
    	} catch (MalformedURLException e) {
    		throw new HWException(19301);
    	} catch (ServiceException e) {
    		Log.error(e);
    		throw new HWException(19302);
    	} catch (AxisFault e) {
    		throw new HWException(19306);
    	} catch (java.rmi.RemoteException e) {
    		Log.error(e);
    		throw new HWException(19303);
    	}
    }
    
    /**
     * Download application definition in BF system.
     * @param	sessionInfoXML Originator info.
     * @param	serverId Original BF server ID.
     * @param	originalId A number of original ID of a definition to be downloaded.
     * @param environmentType environment type of the definition.
     * @param version version of the definition.
     * @param fileExtension definition file이 저장될 디렉터리 경로명의 끝에 붙을 확장자명.
     * @return name of the downloaded attachment.
     */	
    public String downloadAppDefinitionEx(String sessionInfoXML, String serverId,
    		int originalId, char environmentType, int version, String fileExtension) throws HWException {
    	try {
    		Log.debug("[HWSessionSOAPImpl] downloadAppDefinitionEx");
    		
    		Call call = createWSCall("BizDownloadAppDefinitionEx");
    		// Same empty-namespace QName as downloadAppDefinition, and it is shared by the type
    		// mapping and the return type.
    		QName QNAME_DATAHANDLER = new QName("", "DataHandler");
    		
    		call.registerTypeMapping(
    				class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$(
    						"javax.activation.DataHandler")) : class$javax$activation$DataHandler,
							QNAME_DATAHANDLER,
							class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$(
							"org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
							class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$(
							"org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")): class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
    		
            call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            // OriginalID and Version are declared XSD_INT, matching the Integers built from
            // originalId and version.
            call.addParameter("OriginalID", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("EnvironmentType", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("Version", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);

            // setup return type
            call.setReturnType(QNAME_DATAHANDLER);
    		
    		// environmentType is sent as a one-character XSD string, so 'x' goes out as "x". The
    		// two ints are boxed to match the XSD_INT parameters declared above.
    		Object ret = call.invoke(new Object[]{sessionInfoXML, serverId, new Integer(originalId), Character.toString(environmentType), new Integer(version), fileExtension});
    		
    		return ( (DataHandler)ret).getName();
    		
    	} catch (MalformedURLException e) {
    		throw new HWException(19301);
    	} catch (ServiceException e) {
    		Log.error(e);
    		throw new HWException(19302);
    	} catch (AxisFault e) {
    		throw new HWException(19306);
    	} catch (java.rmi.RemoteException e) {
    		Log.error(e);
    		throw new HWException(19303);
    	}
    }
    
    public String getWSDLListFormServer(String sessionInfoXML, String serverId) throws HWException {
    	return null;
    }
	
    /**
     * Download DMDocument in BF system
     * @param sessionInfoXML Originator info.
     * @param serverId Original BF server ID.
     * @param dmServerId Original DM server ID.
     * @param dmDocumentId DMDocument ID.
     * @param version version of document.
     * @param fileExtension DMDocument file이 저장될 디렉터리 경로명의 끝에 붙을 확장자명.
     * @return name of the downloaded attachment.
     */	
    public String downloadDMDocument(String sessionInfoXML, String serverId,
            String dmServerId, String dmDocumentId, String version, String fileExtension) throws HWException {
    	try {
    		Log.debug("[HWSessionSOAPImpl] downloadDMDocument");
    		
    		Call call = createWSCall("BizDownloadDMDocumentMIME");
    		// The DataHandler mapping and return type share this empty-namespace QName, as in the
    		// other download methods.
    		QName QNAME_DATAHANDLER = new QName("", "DataHandler");
    		
    		// Registers the JAF serializer pair so the reply attachment can be read as a
    		// DataHandler.
    		call.registerTypeMapping(
					class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler,
							QNAME_DATAHANDLER,
							class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$(
							"org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
							class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$(
							"org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")): class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
    		
            call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("DMServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("DMDocumentID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("Version", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);
            // setup return type 
            call.setReturnType(QNAME_DATAHANDLER); 
    		
    		// All identifiers, including the version, go out as strings, matching the XSD_STRING
    		// parameters declared above.
    		Object ret = call.invoke(new Object[]{sessionInfoXML, serverId, dmServerId, dmDocumentId, version, fileExtension});
    		
    		return ( (DataHandler)ret).getName();
    		
    	} catch (MalformedURLException e) {
    		throw new HWException(19301);
    	} catch (ServiceException e) {
    		Log.error(e);
    		throw new HWException(19302);
    	} catch (AxisFault e) {
    		throw new HWException(19306);
    	} catch (java.rmi.RemoteException e) {
    		Log.error(e);
    		throw new HWException(19303);
    	}
    }
    
    /**
     * Update DM server in BF system
     * @param sessionInfoXML Originator info.
     * @param recordSetXML recordSetXML of dm.
     */
    public void updateDMServer(String sessionInfoXML, byte[] recordSetXML) throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] updateDMServer");
	        
			HwSoapPortType proxy = null;
			
			// The recordset bytes are decoded with the platform default charset before the call. A
			// null array fails here, before any remote work happens.
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			proxy.bizUpdateDMServer(sessionInfoXML, rs);
			
			return;
    	} catch (MalformedURLException e) {
        	throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
    }
    
    /**
     * Move application definitions between BF servers.
     * @param	sessionInfoXML Originator info.
     * @param	srcServerId Original BF server ID.
     * @param	destServerId Destination BF server ID.
     * @param	intAppID App ID to be transfered.
     * @param	newAppTitle New App title in destination server.
     * @param	filter filter list of properties in destination to be overwritten with.
     * @param	data data list in destination.
     * @param	members members of array.
     * @param	options option flags.
     */
    public void moveAppDefinitions(String sessionInfoXML, String srcServerId,
    		String destServerId, int intAppID, String newAppTitle,
    		String filter, String data, String members, int options) throws HWException {
    	try {
    		Log.debug("[HWSessionSOAPImpl] moveAppDefinitions");
    		
    		HwSoapPortType proxy = null;
    		
    		proxy = getWebServiceStub();
    		
    		// All arguments, including the options flags, go to the server unchanged. No
    		// validation or defaulting happens on this side.
    		proxy.bizMoveAppDefinitions(sessionInfoXML, srcServerId, destServerId, intAppID, newAppTitle, filter, data, members, options);
    		
    		return;
    	} catch (MalformedURLException e) {
            throw new HWException(19301);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(19302);
        } catch (AxisFault e) {
            throw new HWException(19306);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(19303);
        }
    }
    
    /**
     * Get list of document kinds M10(DM) 
     * @param sessionInfoXML
     * @param recordSetXML
     */
    public InputStream getDMDocKindLists(String sessionInfoXML, byte[] recordSetXML) throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] getDMDocKindLists");
			
			HwSoapPortType proxy = null;
			
			Object tmp = null;
			// The recordset bytes are decoded with the platform default charset, and the reply is
			// re-encoded with the same charset further down.
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			String strRet = proxy.bizGetDMDocKindLists(sessionInfoXML, rs);
			
			ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
			
			return bais;
    	} catch (MalformedURLException e) {
        	throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
    }
    
    /**
     * List of items in SSO table M10(DM) 
     * @param	sessionInfoXML Originator Info.
     * @param	proxyType proxy type.
     */
    public InputStream getSSOLists(String sessionInfoXML, char proxyType)
	throws HWException {
    	// The char becomes a one-character string, and the String overload does the work. Both
    	// overloads therefore reach the same server operation, with 'x' sent as "x".
    	return getSSOLists(sessionInfoXML, String.valueOf(proxyType));
    }
    
    /**
     * List of items in SSO table M30(Proc) 
     * @param	sessionInfoXML Originator Info.
     * @param	procDocHandlerId proc document handler ID.
     */
    public InputStream getSSOLists(String sessionInfoXML, String procDocHandlerId) 
    throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] getSSOLists");
			
			HwSoapPortType proxy = null;
			
			Object tmp = null;
			
			proxy = getWebServiceStub();
			
			// procDocHandlerId is sent as given. A null value goes to the server and is not
			// rejected locally.
			String strRet = proxy.bizGetSSOLists(sessionInfoXML, procDocHandlerId);
			
			ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
			
			return bais;
    	} catch (MalformedURLException e) {
        	throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
    }
    
    /**
     * Update an item in SSO table; the proxy type sent is always "EDMS".
     * @param	sessionInfoXML Originator Info.
     * @param	key SSO key.
     * @param	user user name.
     * @param	password password.
     * @param	userInfo user info.
     */
    public void updateSSO(String sessionInfoXML, String key,
    		String user, String password, String userInfo) 
    throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] updateSSO");
			
			HwSoapPortType proxy = null;
			
			proxy = getWebServiceStub();
			
			// The key, user, password and user info are passed through unchanged and are never
			// logged here. Only the method name reaches the debug log.
			proxy.bizUpdateSSO(sessionInfoXML, "EDMS", key, user, password, userInfo);
			
			return;
    	} catch (MalformedURLException e) {
        	throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (AxisFault e) {
			throw new HWException(19306);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
    }
}
