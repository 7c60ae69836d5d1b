package com.hs.bf.web.beans;
import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.InputStream;
import java.rmi.RemoteException;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;

/**
 * SOAP client side of HWSession. Each method turns connection and transport failures into an
 * HWException with the same codes: 19301 for a malformed URL, 19302 for a service error, 19306 for
 * an Axis fault and 19303 for any other remote error.
 */
public final class HWSessionSOAPImpl implements HWSession
{

	// Log4j
	org.apache.log4j.Logger Log = org.apache.log4j.Logger.getLogger("bizflow.hwsa.jar");

	/**
	 * 	设置用户签名
	 *	@param sessionInfo 用户会话信息
	 *	@param username 用户签名的 XML 记录集，字节数组
	 *	@param signID 签名的 id
	 * 	@param signImageFilePath 签名图片文件路径
	 *
	 * */
	public void updateUserSigns(String sessionInfo, byte[] username, int signID, String signImageFilePath)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateUserSigns");
	        Call call = createWSCall("BizUpdateUserSigns");

			// 得到附件文件的 Data Handler
	        DataHandler inSignImage[] = getAttachmentsAsDataHandlers(new String[]{signImageFilePath});

	        // 向 call 注册 DataHandler 的类型映射
	        QName qnameDataHandler = new QName("http://www.handysoft.com", "DataHandler");
	        // Without this mapping Axis has no serializer for the DataHandler values inside the
	        // attachment arrays.
	        call.registerTypeMapping(DataHandler.class, qnameDataHandler,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);

	        // 添加参数
	        call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("XMLRecordSet",	org.apache.axis.encoding.XMLType.XSD_STRING,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("SignID"		,	org.apache.axis.encoding.XMLType.XSD_INT	,	javax.xml.rpc.ParameterMode.IN);
	        // The image file goes as a one-element array of DataHandlers, so its type is
	        // SOAP_ARRAY, not a string.
	        call.addParameter("SignImageFilePath",org.apache.axis.encoding.XMLType.SOAP_ARRAY,	javax.xml.rpc.ParameterMode.IN);

	        call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

	        // The DataHandler arrays travel as MIME attachments, not inline in the SOAP body.
	        call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

	        // Axis binds these values by position, so their order must match the addParameter
	        // calls above. The bytes of username are decoded with the platform default charset, so
	        // the server sees text only when both sides agree on it.
	        call.invoke(new Object[]{sessionInfo, new String(username), new Integer(signID), inSignImage});

		}
		catch (java.net.MalformedURLException ex)
		{
			// The URL error is rethrown without logging, while 19302 and 19303 log the cause
			// first.
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(19302);
		}
	    catch (AxisFault ex)
	    {
	    	// AxisFault is a subclass of RemoteException, so its catch has to stay above the
	    	// RemoteException catch, or that catch would make it unreachable. A fault from the
	    	// service becomes 19306 and is not logged.
	    	throw new HWException(19306);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * 	删除流程定义。
	 *	@param sessionInfo 用户会话信息
	 *	@param folderServerID 文件夹服务器
	 *	@param folderID 文件夹 ID 
	 * 	@param processDefinitionID - 所要删除的流程定义的ID
	 **/
	public void deleteProcessDefinition(String sessionInfo, String folderServerID, int folderID, int processDefinitionID)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteProcessDefinition");
			// Thin call through the generated stub. Only the exception mapping is added here.
			getWebServiceStub().bizDeleteProcessDefinition(sessionInfo,folderServerID, folderID, processDefinitionID);
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(19302);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(19306);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(19303);
		}
	}
	
	public void deleteProcess(String sessionInfo, int processID, boolean isIgnoreUserID)
		throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteProcess");
			// This overload always sends false for the procedure-protect flag. Use the
			// four-argument version to override it.
			getWebServiceStub().bizDeleteProcess(sessionInfo, processID, isIgnoreUserID, false);
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(19302);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(19306);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	public void deleteProcess(String sessionInfo, int processID, boolean isIgnoreUserID, boolean isIgnoreProcProtect)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteProcess");
			getWebServiceStub().bizDeleteProcess(sessionInfo, processID, isIgnoreUserID, isIgnoreProcProtect);
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(19302);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(19306);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 * 	获得应用程序的流程定义。
	 *	@param sessionInfo 用户会话信息
	 *	@param processDefinitionFilePath 流程定义信息，字节数组
	 */
	public InputStream getAppDefinitions(String sessionInfo, byte[] processDefinitionFilePath)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getAppDefinitions");

			byte[]  result = null;
			
			String processDefinitionFilePathS = new String(processDefinitionFilePath);
			String retVal = getWebServiceStub().bizGetAppDefinitions(sessionInfo, processDefinitionFilePathS);
			// A null reply from the stub throws NullPointerException, which none of the catches
			// turn into an HWException. The reply is encoded back to bytes with the platform
			// default charset.
			return new java.io.ByteArrayInputStream(retVal.toString().getBytes());
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(19302);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(19306);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);			
			throw new HWException(19303);
		}
	}

	/**
	 * 	在一个应用服务器上，添加一个新的流程定义
	 *	@param sessionInfo 用户会话信息
	 *	@param folderServerID 文件夹服务器 ID
	 *	@param folderID 文件夹 ID 
	 * 	@param diagramFile - 流程定义格式的图形文件
	 * 	@param defFile - 流程定义信息文件
	 */
	public InputStream addProcessDefinition(String sessionInfo, String folderServerID, int folderID, String diagramFile, String defFile)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] addProcessDefinition");
	        Call call = createWSCall("BizAddProcessDefinition");

			// 得到附件文件的 Data Handler
	        DataHandler[] inDiagramFile		   = getAttachmentsAsDataHandlers(new String[]{diagramFile});
	        DataHandler[] inDefFile				   = getAttachmentsAsDataHandlers(new String[]{defFile});

	        // 向 call 注册 DataHandler 的类型映射
	        QName qnameDataHandler = new QName("http://www.handysoft.com", "DataHandler");
	        call.registerTypeMapping(DataHandler.class, qnameDataHandler,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);

	        // 添加参数
	        call.addParameter("sessionInfoXML",		org.apache.axis.encoding.XMLType.XSD_STRING,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("FolderServerID",		org.apache.axis.encoding.XMLType.XSD_STRING,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("FolderID",			org.apache.axis.encoding.XMLType.XSD_INT,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("DiagramFile",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("DefInfoFile",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);

			call.setReturnType(org.apache.axis.encoding.XMLType.XSD_STRING);

	        call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

	        String retVal = (String)call.invoke(new Object[]{sessionInfo, folderServerID, new Integer(folderID),
	        		inDiagramFile, inDefFile});
			// The string reply is handed back as a stream of its default-charset bytes.
			return new java.io.ByteArrayInputStream(retVal.getBytes());
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(19302);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(19306);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(19303);
		}
	}
    /***
     * 	在一个应用服务器上，添加一个新的流程定义，并附带流程定义对应的数据文件。
	 *	@param sessionInfo 用户会话信息
	 *	@param folderServerID 文件夹服务器 ID
	 *	@param folderID 文件夹 ID 
	 *	@param diagramFile - 流程定义格式的图形文件
	 *	@param defFile - 流程定义信息文件
	 *	@param defIDLst - 流程定义对应的数据文件编号
	 *	@param mDataFilePaths - 流程定义对应的数据文件
     */
	public InputStream addProcessDefinitionEx(String sessionInfo, String folderServerID, int folderID, String diagramFile, String defFile, String[] defIDLst, String[] mDataFilePaths)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] addProcessDefinitionEx");
	        Call call = createWSCall("BizAddProcessDefinitionEx");
	        
	        SimpleXMLDataSet xmlRs = new SimpleXMLDataSet();
	        xmlRs.setName("IDList");
	        // The set is always named IDList. When defIDLst is null it is sent with no rows, and
	        // null entries are skipped. For ["a", null, "b"] there are two ID rows, so the row
	        // count can be smaller than the number of entries in mDataFilePaths.
	        if(null != defIDLst){
		        xmlRs.setRowName("ID");
		        for(int i =0;i<defIDLst.length;i++){
		        		if(defIDLst[i] != null)
		        		  xmlRs.setText(xmlRs.add(), defIDLst[i]);
		        }
	        }

			// 得到附件文件的 Data Handler
	        DataHandler[] inDiagramFile		   = getAttachmentsAsDataHandlers(new String[]{diagramFile});
	        DataHandler[] inDefFile				   = getAttachmentsAsDataHandlers(new String[]{defFile});
	        // Every data file path becomes one DataHandler in a single array, in the order given.
	        DataHandler[] DataFile				   = getAttachmentsAsDataHandlers(mDataFilePaths);
	        
	        // 向 call 注册 DataHandler 的类型映射
	        QName qnameDataHandler = new QName("http://www.handysoft.com", "DataHandler");
	        call.registerTypeMapping(DataHandler.class, qnameDataHandler,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);

	        // 添加参数
	        call.addParameter("sessionInfoXML",		org.apache.axis.encoding.XMLType.XSD_STRING,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("FolderServerID",		org.apache.axis.encoding.XMLType.XSD_STRING,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("FolderID",			org.apache.axis.encoding.XMLType.XSD_INT,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("DiagramFile",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("DefInfoFile",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("mDataFileIDs",		org.apache.axis.encoding.XMLType.XSD_STRING,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("mDataFilePaths",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);


			call.setReturnType(org.apache.axis.encoding.XMLType.XSD_STRING);

	        call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

	        // Seven values for the seven parameters above, in the same order. xmlRs fills the
	        // mDataFileIDs slot.
	        String retVal = (String)call.invoke(new Object[]{sessionInfo, folderServerID, new Integer(folderID),
	        		inDiagramFile, inDefFile,xmlRs,DataFile});
			return new java.io.ByteArrayInputStream(retVal.getBytes());
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(19302);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(19306);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(19303);
		}
	}
	
	/**
	 * 以已存在的流程模板ID修改流程模型
	 * @param sessionInfo
	 * @param folderServerID
	 * @param folderID
	 * @param processDefID
	 * @param totalFlowFilePath
	 * @param graphFilePath
	 * @param modifiedFlowFilePath
	 * @param defIDLst
	 * @param mDataFilePaths
	 * @throws HWException
	 */
	public void modifyProcessDefinitionEx(String sessionInfo, String folderServerID, int folderID,
			int processDefID, String totalFlowFilePath, String graphFilePath,
			String modifiedFlowFilePath, String[] defIDLst, String[] mDataFilePaths)
			throws HWException {
		try
		{
			Log.debug("[HWSessionSOAPImpl] modifyProcessDefinitionEx");
	        Call call = createWSCall("BizModifyProcessDefinitionEx");
	        
	        SimpleXMLDataSet xmlRs = new SimpleXMLDataSet();
	        xmlRs.setName("IDList");
	        // Same ID list rule as in addProcessDefinitionEx: null entries are dropped, so the IDs
	        // and the data files may no longer line up one to one.
	        if(null != defIDLst){
		        xmlRs.setRowName("ID");
		        for(int i =0;i<defIDLst.length;i++){
		        		if(defIDLst[i] != null)
		        		  xmlRs.setText(xmlRs.add(), defIDLst[i]);
		        }
	        }

			// 得到附件文件的 Data Handler
	        DataHandler[] inTotalFlowFilePath		 = getAttachmentsAsDataHandlers(new String[]{totalFlowFilePath});  
	        DataHandler[] inGraphFilePathFile		 = getAttachmentsAsDataHandlers(new String[]{graphFilePath}); 
	        // Each of the three flow files is wrapped in its own one-element array, so each one is
	        // sent as a separate attachment parameter.
	        DataHandler[] inModifiedFlowFilePathFile = getAttachmentsAsDataHandlers(new String[]{modifiedFlowFilePath});
	        
	        DataHandler[] DataFile				   = getAttachmentsAsDataHandlers(mDataFilePaths);
	        

	        // 向 call 注册 DataHandler 的类型映射
	        QName qnameDataHandler = new QName("http://www.handysoft.com", "DataHandler");
	        call.registerTypeMapping(DataHandler.class, qnameDataHandler,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);

	        // 添加参数
	        call.addParameter("sessionInfoXML",		org.apache.axis.encoding.XMLType.XSD_STRING,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("FolderServerID",		org.apache.axis.encoding.XMLType.XSD_STRING,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("FolderID",			org.apache.axis.encoding.XMLType.XSD_INT,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("ProcessDefinitionID",		org.apache.axis.encoding.XMLType.XSD_INT,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("TotalFlowFilePath",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("GraphFilePath",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("ModifiedFlowFilePath",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("mDataFileIDs",		org.apache.axis.encoding.XMLType.XSD_STRING,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("mDataFilePaths",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);



			call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

	        call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

	        // Nine values for nine declared parameters, matched by position. Reordering either
	        // list swaps what the server receives.
	        call.invoke(new Object[]{sessionInfo, folderServerID, new Integer(folderID),
	        		new Integer(processDefID),inTotalFlowFilePath,inGraphFilePathFile,inModifiedFlowFilePathFile,xmlRs,DataFile});
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(19302);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(19306);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 *	更新缺席信息
	 *	@param sessionInfo 用户会话信息
	 *	@param absentInfo 缺席信息的 XML recordset，字节数组
	 */
	public void updateAbsentInfo(String sessionInfo, byte[] absentInfo) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateAbsentInfo");
			// The absent info bytes are decoded with the platform default charset before they are
			// sent as a string.
			String emailTemplateS = new String(absentInfo);
			getWebServiceStub().bizUpdateAbsentInfo(sessionInfo, emailTemplateS);
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(19302);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(19306);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(19303);
		}
	}

	/**
	 *	获得与系统和用户相关的配置文件的路径
	 *	@param sessionInfo 用户会话信息
	 * 	@param userIniFilePath - 用户配置文件路径
	 * 	@param systemIniFilePath - 系统配置文件路径
	 */
	public void getSystemFilePath(String sessionInfo, HWString userIniFilePath, HWString systemIniFilePath)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getSystemFilePath");
	        Call call = createWSCall("BizGetSystemFilePath");

	        // 向 call 注册 DataHandler 的类型映射
	        QName qnameDataHandler = new QName("", "DataHandler");
	        // Here the DataHandler type has an empty namespace, not the one used by the upload
	        // methods, and the two OUT parameters below are declared with this exact name.
	        call.registerTypeMapping(DataHandler.class, qnameDataHandler,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);

	        // 添加参数
	        call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("UserIniFilePath",	qnameDataHandler,	javax.xml.rpc.ParameterMode.OUT);
	        call.addParameter("SystemIniFilePath",	qnameDataHandler,	javax.xml.rpc.ParameterMode.OUT);

	        call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

	        // Only the IN parameter is passed. The OUT values come back through getOutputParams,
	        // not through the return value.
	        call.invoke(new Object[]{sessionInfo});

	        // 得到返回值
	        java.util.Map retVals = call.getOutputParams();

            // A QName built with a null namespace has an empty namespace, so these keys match the
            // unqualified output names. If an output is missing, the get returns null and the
            // getName call below throws NullPointerException.
            DataHandler dh = (DataHandler)retVals.get(new QName(null, "UserIniFilePath"));
            DataHandler dh2 = (DataHandler)retVals.get(new QName(null, "SystemIniFilePath"));
            // What the caller receives is the name carried by each returned DataHandler, not the
            // contents of the file.
            userIniFilePath.setValue(dh.getName());
            systemIniFilePath.setValue(dh2.getName());
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(19302);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(19306);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(19303);
		}
	}
	/**
	 * 
	 *	获得与系统和用户相关的配置文件的路径
	 *	@param sessionInfo 用户 ID
	 * 	@param userIniFilePath - 用户配置文件路径
	 * 	@param systemIniFilePath - 系统配置文件路径
	 * 
	 */
	public void getSystemFilePathEx(String sessionInfo, HWString userIniFilePath, HWString systemIniFilePath)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getSystemFilePathEx");
	        Call call = createWSCall("BizGetSystemFilePathEx");

	        // 向 call 注册 DataHandler 的类型映射
	        QName qnameDataHandler = new QName("", "DataHandler");
	        call.registerTypeMapping(DataHandler.class, qnameDataHandler,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);

	        // 添加参数
	        call.addParameter("UserID", org.apache.axis.encoding.XMLType.XSD_STRING,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("UserIniFilePath",	qnameDataHandler,	javax.xml.rpc.ParameterMode.OUT);
	        call.addParameter("SystemIniFilePath",	qnameDataHandler,	javax.xml.rpc.ParameterMode.OUT);

	        call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

	        // The sessionInfo argument is what gets sent under the UserID parameter, as the
	        // method's own doc describes.
	        call.invoke(new Object[]{sessionInfo});

	        // 得到返回值
	        java.util.Map retVals = call.getOutputParams();

            // Same lookup as in getSystemFilePath: a missing output gives a null handler, and
            // reading its name throws NullPointerException.
            DataHandler dh = (DataHandler)retVals.get(new QName(null, "UserIniFilePath"));
            DataHandler dh2 = (DataHandler)retVals.get(new QName(null, "SystemIniFilePath"));
            userIniFilePath.setValue(dh.getName());
            systemIniFilePath.setValue(dh2.getName());
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(19302);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(19306);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(19303);
		}
	}
	/**
	 * 上传用户配置文件
	 *	@param sessionInfo 用户会话信息
	 */

	public void uploadUserINIFile(String sessionInfo) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] uploadUserINIFile");
			getWebServiceStub().bizUploadUserINIFile(sessionInfo);
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(19301);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(19302);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(19306);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(19303);
		}
	}


}
