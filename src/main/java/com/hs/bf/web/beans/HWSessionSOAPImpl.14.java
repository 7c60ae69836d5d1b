package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.log4j.Logger;

public final class HWSessionSOAPImpl implements HWSession
{
Logger Log = Logger.getLogger("bizflow.hwsa.jar");
	static Class class$javax$activation$DataHandler;
	static Class class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory;
	static Class class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory;
	
	public File getGlobalRelevantDataHistoryExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXML, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException
	{
		File localFile = null;
		try
		{
			Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataHistoryExFile");
			Call localCall = createWSCall("BizGetGlobalRelevantDataHistoryExFile");
			QName localQName = new QName("", "DataHandler");
			localCall.registerTypeMapping(class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler, localQName, class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory, class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
			localCall.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("filterXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("QueryHandle", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.INOUT);
			localCall.addParameter("ItemCountInPage", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("RequestPageIndex", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("RequestXML", org.apache.axis.encoding.XMLType.XSD_BOOLEAN, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("TotalPageCount", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.OUT);
			localCall.addParameter("CurrentRecordCount", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.OUT);
			localCall.addParameter("ResultXMLFile", localQName, javax.xml.rpc.ParameterMode.OUT);
			localCall.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			localCall.invoke(new Object[]{sessionInfoXML, new String(filterXML), queryHandle.getQueryHandle(), new Integer(itemCountInPage), new Integer(requestPageIndex), new Boolean(requestXML)});
		
			Map localMap = localCall.getOutputParams();
		
			queryHandle.setQueryHandle((String)localMap.get(new QName(null, "QueryHandle")));
		
			totalPageCount.setValue((Integer)localMap.get(new QName(null, "TotalPageCount")));
			currentRecordCount.setValue((Integer)localMap.get(new QName(null, "CurrentRecordCount")));
		
			DataHandler localDataHandler = (DataHandler)localMap.get(new QName(null, "ResultXMLFile"));
			localFile = new File(localDataHandler.getName());
			return localFile;
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
	}

	public InputStream getExtServers(String sessionInfoXML, String serverType) throws HWException
	{
		InputStream localInputStream = null;
		
		try
		{
			Log.debug("[HWSessionSOAPImpl] getExtServers");
			HwSoapPortType localHwSoapPortType = getWebServiceStub();
			Object localObject = null;
			String localString1 = localHwSoapPortType.bizGetExtServers(sessionInfoXML, serverType);
			localInputStream = new ByteArrayInputStream(localString1.toString().getBytes());
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
		
		return localInputStream;
	}
	
	public void updateExtServers(String sessionInfoXML, String serverType, byte[] extServersXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateExtServers");
			String fd = new String(extServersXML);
			HwSoapPortType localHwSoapPortType = getWebServiceStub();
			localHwSoapPortType.bizUpdateExtServers(sessionInfoXML, serverType, fd);
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
	}
	
	public InputStream getCustomAttributeEnumData(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		InputStream localInputStream = null;
		
		try{
			Log.debug("[HWSessionSOAPImpl] getCustomAttributeEnumData");
			String fd = new String(filterXML);
			HwSoapPortType localHwSoapPortType = getWebServiceStub();
			String localString1 = localHwSoapPortType.bizGetCustomAttributeEnumData(sessionInfoXML, fd);
			localInputStream = new ByteArrayInputStream(localString1.toString().getBytes());
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
		
		return localInputStream;
	}
	
	public int testExtServer(String sessionInfoXML, String serverType, String serverName, String serverIP, int serverPort, String loginID, String password) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] testExtServer");
			HwSoapPortType localHwSoapPortType = getWebServiceStub();
			long localLong = localHwSoapPortType.bizTestExtServer(sessionInfoXML, serverType, serverName, serverIP, serverPort, loginID, password);
			return (int)localLong;
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
	}
	
	public String getLDAPObjects(String sessionInfoXML, String serverIP, int serverPort, String loginID, String passwd, String dn) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getLDAPObjects");
			Call localCall = createWSCall("BizGetLDAPObjects");
			QName localQName = new QName("", "DataHandler");
			localCall.registerTypeMapping(class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler, localQName, class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory, class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
			localCall.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("ServerIP", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("ServerPort", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("LoginID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("Passwd", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("DN", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			localCall.setReturnType(localQName);
			DataHandler localDataHandler = (DataHandler)localCall.invoke(new Object[]{sessionInfoXML, serverIP, new Integer(serverPort), loginID, passwd, dn});
			return localDataHandler.getName();
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
	}
	
	public int getTotalRecordCount(String sessionInfoXML, String listType, byte[] filterXML) throws HWException
	{
		try{
			Log.debug("[HWSessionSOAPImpl] getTotalRecordCount");
			String fd = new String(filterXML);
			HwSoapPortType localHwSoapPortType = getWebServiceStub();
			long localLong = localHwSoapPortType.bizGetTotalRecordCount(sessionInfoXML, listType, fd);
			return (int)localLong;
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
	}
	
	public String downloadSystemIniFile(String sessionInfoXML, int fileType) throws HWException
	{
		String fileName = "";
		return fileName;
	}
		
	public int getMaxRecordsetSize(String sessionInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getMaxRecordsetSize");
			HwSoapPortType localHwSoapPortType = getWebServiceStub();
			long localLong = localHwSoapPortType.bizGetMaxRecordsetSize(sessionInfoXML);
			return (int)localLong;
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
	}
	
	public InputStream getPublicationFolders(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		InputStream localInputStream = null;
		
		try{
			Log.debug("[HWSessionSOAPImpl] getPublicationFolders");
			String fd = new String(filterXML);
			HwSoapPortType localHwSoapPortType = getWebServiceStub();
			String localString1 = localHwSoapPortType.bizGetPublicationFolders(sessionInfoXML, fd);
			localInputStream = new ByteArrayInputStream(localString1.toString().getBytes());
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
		
		return localInputStream;
	}
	
	public String downloadLDAPImportLogFile(String sessionInfoXML, int logID) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] downloadLDAPLogFile");
			Call localCall = createWSCall("BizDownloadLDAPImportLogFile");
			QName localQName = new QName("", "DataHandler");
			localCall.registerTypeMapping(class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler, localQName, class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory, class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
			localCall.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("LogID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			localCall.setReturnType(localQName);
			DataHandler localDataHandler = (DataHandler)localCall.invoke(new Object[]{sessionInfoXML, new Integer(logID)});
			return localDataHandler.getName();
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
	}
	
	public void deleteLDAPImportHistory(String sessionInfoXML, byte[] historyXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteLDAPImportHistory");
			String fd = new String(historyXML);
			HwSoapPortType localHwSoapPortType = getWebServiceStub();
			localHwSoapPortType.bizDeleteLDAPImportHistory(sessionInfoXML, fd);
			return;
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
	}
	
	public InputStream getLDAPImportHistory(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		InputStream localInputStream = null;
		
		try{
			Log.debug("[HWSessionSOAPImpl] getLDAPImportHistory");
			String fd = new String(filterXML);
			HwSoapPortType localHwSoapPortType = getWebServiceStub();
			String localString1 = localHwSoapPortType.bizGetLDAPImportHistory(sessionInfoXML, fd);
			localInputStream = new ByteArrayInputStream(localString1.toString().getBytes());
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
		
		return localInputStream;
	}
	
	public void changeProcessDefinitionState(String sessionInfoXML, String serverID, int processDefinitionID, char state) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] changeProcessDefinitionState");
			HwSoapPortType localHwSoapPortType = getWebServiceStub();
			localHwSoapPortType.bizChangeProcessDefinitionState(sessionInfoXML, serverID, processDefinitionID, String.valueOf(state));
			return;
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
	}
	
	public String downloadMetaDataFile(String sessionInfoXML, String serverID, String location, int id, int sequence, String fileExtension) throws HWException
	{
		try{
			Log.debug("[HWSessionSOAPImpl] downloadMetaDataFile");
			Call localCall = createWSCall("BizDownloadMetaDataFile");
			QName localQName = new QName("", "DataHandler");
			localCall.registerTypeMapping(class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) : class$javax$activation$DataHandler, localQName, class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory, class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
			localCall.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("serverID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("location", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("id", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("sequence", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			localCall.addParameter("fileExtension", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			localCall.setReturnType(localQName);
			DataHandler localDataHandler = (DataHandler)localCall.invoke(new Object[]{sessionInfoXML, serverID, location, new Integer(id), new Integer(sequence), fileExtension});
			return localDataHandler.getName();
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
	}
	
	public InputStream getManageAuthority(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		InputStream localInputStream = null;
		
		try{
			Log.debug("[HWSessionSOAPImpl] getManageAuthority");
			String fd = new String(filterXML);
			HwSoapPortType localHwSoapPortType = getWebServiceStub();
			String localString1 = localHwSoapPortType.bizGetManageAuthority(sessionInfoXML, fd);
			localInputStream = new ByteArrayInputStream(localString1.toString().getBytes());
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
		
		return localInputStream;
	}
	
	public InputStream getFormWSDLData(String sessionInfoXML, String formID) throws HWException
	{
		InputStream formWSDLData = null;
		return formWSDLData;
	}
	
	public InputStream getFormWebAppData(String sessionInfoXML, String formID) throws HWException
	{
		InputStream formWebAppData = null;
		return formWebAppData;
	}
	
	public void updateFormWSDLData(String sessionInfoXML, byte[] wsdlXML) throws HWException
	{
	}
	
	public InputStream getCustomAttributeDefinitionByFilter(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		InputStream localInputStream = null;
		
		try{
			Log.debug("[HWSessionSOAPImpl] getCustomAttributeDefinitionByFilter");
			String fd = new String(filterXML);
			HwSoapPortType localHwSoapPortType = getWebServiceStub();
			String localString1 = localHwSoapPortType.bizGetCustomAttributeDefinitionByFilter(sessionInfoXML, fd);
			localInputStream = new ByteArrayInputStream(localString1.toString().getBytes());
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
		
		return localInputStream;
	}
	
	public InputStream getDefinitionRelevantDataValueCollection(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		InputStream localInputStream = null;
		
		try{
			Log.debug("[HWSessionSOAPImpl] getDefinitionRelevantDataValueCollection");
			String fd = new String(filterXML);
			HwSoapPortType localHwSoapPortType = getWebServiceStub();
			String localString1 = localHwSoapPortType.bizGetDefinitionRelevantDataValueCollection(sessionInfoXML, fd);
			localInputStream = new ByteArrayInputStream(localString1.toString().getBytes());
		}
		catch (java.net.MalformedURLException localMalformedURLException)
		{
			throw new HWException(19301);
		}
		catch (ServiceException localServiceException)
		{
			Log.error(localServiceException);
			throw new HWException(19302);
		}
		catch (org.apache.axis.AxisFault localAxisFault)
		{
			throw new HWException(19306);
		}
		catch (RemoteException localRemoteException)
		{
			Log.error(localRemoteException);
			throw new HWException(19303);
		}
		
		return localInputStream;
	}
	
	static Class class$(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException localClassNotFoundException)
		{
			throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
		}
	}
}
