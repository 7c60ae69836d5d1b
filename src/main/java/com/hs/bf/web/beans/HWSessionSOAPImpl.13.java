package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;

/**
 * <p>Title: HW Server Agent</p>
 * <p>Description: HW Server Agent SOAP Bindings</p>
 */
public final class HWSessionSOAPImpl implements HWSession {
	
	/**
	 * The logger is looked up by a shared category string rather than by this class, so its output
	 * goes wherever that category is configured.
	 */
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");


 /**
  * 添加项目
  * @param clientInfo
  *    调用者信息
  * @param ProjectInfos
  *    项目信息
  * @param ImportData
  *    导入数据
  * @param RelevantDatas
  *    关联数据信息
  * @return
  *    服务器返回的结果
  */
 public InputStream addProject(String clientInfo,
			byte[] ProjectInfos, byte[] ImportData,  byte[] RelevantDatas) throws HWException
 {
	 // Every method maps the same four checked exceptions to fixed codes: MalformedURLException to
	 // 19301, ServiceException to 19302, AxisFault to 19306 and any other RemoteException to
	 // 19303. Only the code is passed on, and only the 19302 and 19303 cases are logged.
	 try {
		 Log.debug("[HWSessionSOAPImpl] addProject");
		 
		// new String(byte[]) here and getBytes() on the reply both use the platform default
		// charset. Non-ASCII content comes through unchanged only when both sides agree on that
		// charset. A null array throws NullPointerException before any remote call.
		String sProjectInfos = new String(ProjectInfos);
		String sImportData = new String(ImportData);
		String sRelevantDatas = new String(RelevantDatas);
		 
		 String strRet =  getWebServiceStub().bizAddProject(clientInfo, sProjectInfos,
				 	 sImportData, sRelevantDatas);
		 // A null reply makes toString() throw NullPointerException. That exception is unchecked,
		 // so it passes through the catches below instead of becoming an HWException.
		 return new ByteArrayInputStream(strRet.toString().getBytes());		

	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	}
 }
 
 /**
  * 删除项目
  */
 public void deleteProject(String clientInfo, byte[] UserID)
 throws HWException {
	 
	 try {
		 Log.debug("[HWSessionSOAPImpl] modifyProject");
		 
		String UserID0 = new String(UserID);
		getWebServiceStub().bizDeleteProject(clientInfo, UserID0);
		return;
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	}
 }  
 
 
 
 /**
  * 从业务环境中导入项目或对象
  * @param sessionInfoXML
  *     调用者信息
  * @param objectID
  *     对象ID
  * @param Condition
  *    条件定义
  */
 public void importObjectFromOperationalEnv(String sessionInfoXML, 
			int objectID, byte[] Condition) throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] importObjectFromOperationalEnv");
		 
		 String sCondition = new String(Condition);

		 getWebServiceStub().bizImportObjectFromOperationalEnv(sessionInfoXML, objectID, sCondition);

		 return;
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	} 
 }  
 
 
 
 /**
  * 更新项目发布文件夹
  * @param sessionInfoXML
  *     调用者信息
  * @param ProjectID
  *     项目ID
  * @param Condition
  *    条件定义
  */
 public void updateProjectPublicationFolder(String sessionInfoXML,
					int ProjectID,byte[] Condition) 
					throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] updateProjectPublicationFolder");
		 
		String sCondition = new String(Condition);

		getWebServiceStub().bizUpdateProjectPublicationFolder(sessionInfoXML, ProjectID, sCondition);

		return;
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	} 
 }
 
  /**
  * 检查发布约束
  * @param sessionInfoXML
  *     调用者信息
  * @param ProjectID
  *     项目ID
  * @param Condition
  *    条件定义
  * @return
  *    服务器返回的结果
  */
 public InputStream checkPublishConstraints(String sessionInfoXML,
					int ProjectID,byte[] Condition) 
					throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] checkPublishConstraints");
		 
		String sCondition = new String(Condition);

		String strRet = getWebServiceStub().bizCheckPublishConstraints(sessionInfoXML, ProjectID, sCondition);

		return new ByteArrayInputStream(strRet.toString().getBytes());
		
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	} 
 }

 /**
  * 发布指定的对象信息
  * @param sessionInfoXML
  *     调用者信息
  * @param ProjectID
  *     项目ID
  * @param PublishRequestInfo
  *    发布请求信息
  * @return
  *    服务器返回的结果
  */
 public InputStream publishObjects(String sessionInfoXML,
			int ProjectID,byte[] PublishRequestInfo) throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] publishObjects");
		 
		String sPublishRequestInfo = new String(PublishRequestInfo);

		String strRet = getWebServiceStub().bizPublishObjects(sessionInfoXML, ProjectID, sPublishRequestInfo);

		return new ByteArrayInputStream(strRet.toString().getBytes());
		
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	} 
 }  

 
 
 /**
  * 获取服务器上所有的关联数据
  * @param sessionInfoXML
  *     调用者信息
  * @param Condition
  *    查询条件
  * @return
  *    服务器返回的结果
  */
 public InputStream getGlobalRelevantDataCollection(String sessionInfoXML,
			byte[] Condition) throws HWException{
	try {
		 Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataCollection");
		
		String sCondition = new String(Condition);

		String strRet = getWebServiceStub().bizGetGlobalRelevantDataCollection(sessionInfoXML, sCondition);

		return new ByteArrayInputStream(strRet.toString().getBytes());
		 
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	}
 
 }
 
 /**
  * 更新所有的关联数据
  * @param sessionInfoXML
  *     调用者信息
  * @param RelevantDatas
  *    关联数据信息
  * @param dataFileList
  *    作为附件发送的数据文件
  * @return
  *    服务器返回的结果，没有结果时为null
  */
 public InputStream updateGlobalRelevantData(String sessionInfoXML,
				byte[] RelevantDatas,String[] dataFileList) throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] updateGlobalRelevantData");
		 
		final Call call = this.createWSCall("BizGlobalUpdateRelevantData");
		
		// 获取IO数据附件参数
		final DataHandler[] ioData = getAttachmentsAsDataHandlers(dataFileList);
		
		final QName qName = new QName("http://www.vendor.example", "DataHandler");
		// Registers the JAF serializer and deserializer so the DataHandler array in ioData can be
		// sent as attachments.
		call.registerTypeMapping(DataHandler.class, qName,
						JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
		
		call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
		call.addParameter("RecordSetXML", XMLType.XSD_STRING, ParameterMode.IN);
		call.addParameter("FilesXML", XMLType.SOAP_ARRAY, ParameterMode.IN);
		call.addParameter("ResultXML", XMLType.XSD_STRING, ParameterMode.OUT);
		// With a void return type, every result has to be read from the output-parameter map.
		call.setReturnType(XMLType.AXIS_VOID);
		
		// Attachments are sent as MIME parts.
		call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");
		
		// The array holds only the three IN parameters, in the order they were added. ResultXML is
		// OUT and comes back through getOutputParams.
		call.invoke(new Object[] {sessionInfoXML, new String(RelevantDatas), ioData});
		
		final Map outputMap = call.getOutputParams();
		// Output values are looked up by QName equality, so this name must carry the same
		// namespace the response uses. The code relies on that namespace being empty.
		final String sResultData = (String)outputMap.get(new QName(null, "ResultXML"));
		// A response without ResultXML yields null rather than an empty stream.
		if (null == sResultData) {
			return null;
		}
		else {
			return new ByteArrayInputStream(sResultData.toString().getBytes());
		}
		
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	} 
 }

 
 /**
  * 获取全局关联数据的值
  * @param sessionInfoXML
  *     调用者信息
  * @param groupName
  *    关联数据的GroupName
  * @param key
  *    关联数据的键
  * @param columns
  *    要获取的列
  * @param RecordCount
  *	   记录个数，由服务器返回的值更新
  * @return
  *    关联数据的值
  */
 public String getGlobalRelevantDataValue(String sessionInfoXML,
				String groupName,String key, String columns, 
				HWInteger RecordCount) throws HWException
 {
	
	try {
		 Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataValue");

		 // The holder starts with the caller's count and the stub may overwrite it. Copying
		 // rc.value back afterwards is how RecordCount receives the server's figure, so
		 // RecordCount must not be null.
		 IntHolder rc = new IntHolder(RecordCount.getValue());
		 // dkv starts as "", so "" is returned if the stub leaves it unchanged.
		 StringHolder dkv = new StringHolder("");

		 this.getWebServiceStub().bizGetGlobalRelevantDataValue(sessionInfoXML, 
				 	groupName, key, columns, rc, dkv);

		 RecordCount.setValue(rc.value);
		 return dkv.value;
		 
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	}

 }

 /**
  * 获取当前项目的关联数据，查询范围为"I"
  * @param sessionInfoXML
  *     调用者信息
  * @param groupName
  *    关联数据的GroupName
  * @param projectID
  *    项目ID
  * @param key
  *    关联数据的键
  * @param columns
  *    要获取的列
  * @param RecordCount
  *	   记录个数，由服务器返回的值更新
  * @return
  *    关联数据的值
  */
 public String getRelevantDataValue(String sessionInfoXML,
				String groupName, int projectID, 
				String key, String columns, 
				HWInteger RecordCount) throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] getRelevantDataValue");

		 IntHolder rc = new IntHolder(RecordCount.getValue());
		 StringHolder dkv = new StringHolder("");

		 // This calls the same remote operation as the scoped overload below, with the scope fixed
		 // to "I".
		 this.getWebServiceStub().bizGetRelevantDataValueWithScope(sessionInfoXML, 
				 	groupName, projectID, "I", key, columns, rc, dkv);

		 RecordCount.setValue(rc.value);
		 return dkv.value;
		 
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	}

 }

 /**
  * 按指定范围获取当前项目的关联数据
  * @param sessionInfoXML
  *     调用者信息
  * @param groupName
  *    关联数据的GroupName
  * @param projectID
  *    项目ID
  * @param scope
  *    查询范围
  * @param key
  *    关联数据的键
  * @param columns
  *    要获取的列
  * @param RecordCount
  *	   记录个数，由服务器返回的值更新
  * @return
  *    关联数据的值
  */
 public String getRelevantDataValue(String sessionInfoXML,
				String groupName, int projectID, String scope,
				String key, String columns,
						HWInteger RecordCount) throws HWException
 {
	try {
		 Log.debug("[HWSessionSOAPImpl] getRelevantDataValue");
		 
		IntHolder rc = new IntHolder(RecordCount.getValue());
		StringHolder dkv = new StringHolder("");

		this.getWebServiceStub().bizGetRelevantDataValueWithScope(sessionInfoXML, 
					 	groupName, projectID, scope, key, columns, rc, dkv);

		RecordCount.setValue(rc.value);
		return dkv.value;
		 
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	}
 }
 
  /**
  * 获取当前项目中的角色列表
  * @param sessionInfoXML
  *      调用者信息
  * @param Condition
  * 	 查询条件
  * @return
  *    服务器返回的结果
  */
 public InputStream getProjectRole(String sessionInfoXML,
	  byte[] Condition) throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] getProjectRole");

		 InputStream rptObjectInfo = null;
		
		 String sCondition = new String(Condition);
		 String strRet = this.getWebServiceStub().bizGetProjectRole(sessionInfoXML, 
				 	sCondition);
	
		 return new ByteArrayInputStream(strRet.toString().getBytes());
		
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	}
 }
 
 
 /**
  * Paged query. queryHandle, totalPageCount and currentRecordCount are seeded into holders and
  * overwritten with the server's values after the call, so none of them may be null.
  */
 public InputStream getGlobalRelevantDataCollectionEx(String sessionInfoXML, byte[] Condition, HWQueryHandle queryHandle, int pageSize, int pageIndex, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException {
	 try {
		 Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataCollectionEx");
		 
		 String sCondition = new String(Condition);
		 
		 // After the call, the handle value from the server replaces the caller's in queryHandle.
		 StringHolder qh = new StringHolder(queryHandle.getQueryHandle());
		 IntHolder tpCount = new IntHolder(totalPageCount.getValue());
		 IntHolder icount = new IntHolder(currentRecordCount.getValue());
		 StringHolder object = new StringHolder(new String());
		
		 this.getWebServiceStub().bizGetGlobalRelevantDataCollectionEx(sessionInfoXML, sCondition, qh, pageSize, pageIndex, tpCount, icount, object);
		
		 queryHandle.setQueryHandle(qh.value);
		 totalPageCount.setValue(tpCount.value);
		 currentRecordCount.setValue(icount.value);
		 // object starts as an empty string, so a holder the stub leaves unchanged yields an empty
		 // stream rather than null.
		 return new ByteArrayInputStream(object.value.getBytes());

	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	}
 }
 
/**
 * Paged query whose page arrives as a DataHandler attachment instead of an XML string. The handle
 * and both counts are updated from the output map.
 */
public File getGlobalRelevantDataCollectionExFile(String sessionInfoXML, byte[] Condition, HWQueryHandle queryHandle, int pageSize, int pageIndex, boolean needRtnBuffer, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException {
	
	try {
		Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataCollectionExFile");
		 
		final Call call = this.createWSCall("BizGetGlobalRelevantDataCollectionExFile");
		
		// This mapping uses an empty namespace, unlike the one in updateGlobalRelevantData. The
		// same qName is the declared type of ResultXMLFile, so both uses must stay in step.
		final QName qName = new QName("", "DataHandler");
		call.registerTypeMapping(DataHandler.class, qName,
						JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
		
		call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
		call.addParameter("filterXML", XMLType.XSD_STRING, ParameterMode.IN);
		// QueryHandle is INOUT, so it is sent as the third invoke argument and also read back from
		// the output map.
		call.addParameter("QueryHandle", XMLType.XSD_STRING, ParameterMode.INOUT);
		call.addParameter("ItemCountInPage", XMLType.XSD_INT, ParameterMode.IN);
		call.addParameter("RequestPageIndex", XMLType.XSD_INT, ParameterMode.IN);
		call.addParameter("RequestXML", XMLType.XSD_BOOLEAN, ParameterMode.IN);
		call.addParameter("TotalPageCount", XMLType.XSD_INT, ParameterMode.OUT);
		call.addParameter("CurrentRecordCount", XMLType.XSD_INT, ParameterMode.OUT);
		call.addParameter("ResultXMLFile", qName, ParameterMode.OUT);
		call.setReturnType(XMLType.AXIS_VOID);
		
		// Only IN and INOUT values go in this array, in the order they were added: six entries for
		// the six non-OUT parameters. The ints and the boolean are boxed to match their declared
		// XSD types.
		call.invoke(new Object[] {sessionInfoXML, new String(Condition), queryHandle.getQueryHandle(), new Integer(pageSize), new Integer(pageIndex), new Boolean(needRtnBuffer)});
		
		final Map outputMap = call.getOutputParams();
		
		queryHandle.setQueryHandle((String)outputMap.get(new QName(null, "QueryHandle")));
		// The XSD_INT outputs are cast to Integer. Changing their declared type means changing
		// these casts.
		totalPageCount.setValue((Integer)outputMap.get(new QName(null, "TotalPageCount")));
		currentRecordCount.setValue((Integer)outputMap.get(new QName(null, "CurrentRecordCount")));
		
		final DataHandler dataHandler = (DataHandler)outputMap.get(new QName(null, "ResultXMLFile"));
		
		// The returned File is built from the attachment's DataHandler name. A response without
		// ResultXMLFile leaves dataHandler null and throws NullPointerException here.
		return new File(dataHandler.getName());
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	}
	
}

 /**
  * Returns the attachment's name when the server reports the file exists, otherwise null.
  */
 public String getGlobalRelevantDataFile(String sessionInfoXML, String groupName, String key, String columns) throws HWException {
	 	try {
		 Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataFile");
		 
		final Call call = this.createWSCall("BizGetGlobalRelevantDataFile");
		
		final QName qName = new QName("", "DataHandler");
		call.registerTypeMapping(DataHandler.class, qName,
						JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
		
		call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
		call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
		call.addParameter("Name", XMLType.XSD_STRING, ParameterMode.IN);
		call.addParameter("Index", XMLType.XSD_STRING, ParameterMode.IN);
		// ExistFileFlag is declared XSD_LONG, which is why its output is cast to Long below. The
		// declaration and the cast must change together.
		call.addParameter("ExistFileFlag", XMLType.XSD_LONG, ParameterMode.OUT);
		call.addParameter("DataFilePath", qName, ParameterMode.OUT);
		call.setReturnType(XMLType.AXIS_VOID);
		
		call.invoke(new Object[] {sessionInfoXML, groupName, key, columns});
		
		final Map outputMap = call.getOutputParams();
		
		final Long fileExistFlag = (Long)outputMap.get(new QName(null, "ExistFileFlag"));
		
		final DataHandler dataHandler = (DataHandler)outputMap.get(new QName(null, "DataFilePath"));
		// A name is returned only when the flag is exactly 1. A missing flag or any other value
		// yields null, and dataHandler is then never dereferenced.
		if ((null == fileExistFlag) || (1 != fileExistFlag.intValue())) {
			return null;
		}
		else {
			return dataHandler.getName();
		}
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	}
	
}
 
public InputStream getGlobalRelevantDataHistory(String sessionInfoXML, byte[] Condition) throws HWException {
	 try {
		 Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataHistory");
		 
		 String sCondition = new String(Condition);

		 String strRet = this.getWebServiceStub().bizGetGlobalRelevantDataHistory(sessionInfoXML, sCondition);

		 return new ByteArrayInputStream(strRet.toString().getBytes());
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	}
}
	
/**
 * Same paging contract as getGlobalRelevantDataCollectionEx, applied to the history query. The
 * three holder-backed arguments are overwritten after the call.
 */
public InputStream getGlobalRelevantDataHistoryEx(String sessionInfoXML, byte[] Condition, HWQueryHandle queryHandle, int pageSize, int pageIndex, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException {
	 try {
		 Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataHistoryEx");
		 
		 StringHolder qh = new StringHolder(queryHandle.getQueryHandle());
		 IntHolder tpCount = new IntHolder(totalPageCount.getValue());
		 IntHolder icount = new IntHolder(currentRecordCount.getValue());
		 StringHolder object = new StringHolder(new String());
		 
		 this.getWebServiceStub().bizGetGlobalRelevantDataHistoryEx(sessionInfoXML, new String(Condition), qh, pageSize, pageIndex, tpCount, icount, object);
	    
		 queryHandle.setQueryHandle(qh.value);
		 totalPageCount.setValue(tpCount.value);
		 currentRecordCount.setValue(icount.value);
		 return new ByteArrayInputStream(object.value.getBytes());
	}
	catch (MalformedURLException e) {
		throw new HWException(19301);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(19302);
	}
	catch (AxisFault af) {
		throw new HWException(19306);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(19303);
	}
}

}
