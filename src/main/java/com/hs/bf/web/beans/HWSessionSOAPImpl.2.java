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

// SOAP-backed session operations for starting processes and handling workitems, users,
// departments and check-outs.
public final class HWSessionSOAPImpl implements HWSession {

  /**
   * All operations in this class log through this one shared logger name, at debug on entry and at
   * error for service and remote failures.
   */
  Logger Log = Logger.getLogger("bizflow.hwsa.jar");
  
/*============================================================================================================
  Process Operations
 ============================================================================================================*/
  /**
   * Start a new process with the given name and parameters.
   */
  public InputStream startProcess(String sessionInfo, String defServerID, int defID, 
      String procName, boolean isUrgent, boolean isUsePassword, int instanceFolderID, int archiveFolderID, 
      String description, String alternativeKey,
      byte[] variableBytes, String[] variableFileNames, 
      byte[] attachBytes, String[] attachFileNames, 
      boolean needWorkitemResultPerStep, HWInteger processID) throws HWException 
  {
    Log.debug("[HWSessionSOAPImpl] startProcess");
    DataHandler[] variableDataHandlers, attachDataHandlers;
    
    try {
      Call call   = createWSCall("BizStartProcessEx");

      // Setup attachments
      variableDataHandlers = getAttachmentsAsDataHandlers(variableFileNames);
      attachDataHandlers   = getAttachmentsAsDataHandlers(attachFileNames);

      // Registers the JAF serializers so the DataHandler arrays in params are sent as attachments
      // instead of being serialized as ordinary beans.
      QName natgDataHandler = new QName("http://www.handysoft.com", "DataHandler");
      call.registerTypeMapping(DataHandler.class, natgDataHandler,
                               JAFDataHandlerSerializerFactory.class,
                               JAFDataHandlerDeserializerFactory.class);

      // The IN parameters must be declared in exactly the order of the params array below, since
      // Axis matches them by position. The two OUT parameters get no slot in that array and are
      // read back through getOutputParams().
      call.addParameter("sessionInfoXML"    , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("DefServerID"       , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("DefinitionID"      , XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("ProcessName"       , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("Urgent"            , XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("UsePassword"       , XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("InstanceFolderID"  , XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("ArchiveFolderID"   , XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("Description"        , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("AlternativeKey"    , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("NeedWorkitem"      , XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("VariableXML"       , XMLType.XSD_STRING, ParameterMode.IN);
      // This slot carries the DataHandler array built from variableFileNames, not the names
      // themselves; AttachFileNames works the same way.
      call.addParameter("VariableFileNames" , XMLType.SOAP_ARRAY, ParameterMode.IN);
      call.addParameter("AttachXML"         , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("AttachFileNames"   , XMLType.SOAP_ARRAY, ParameterMode.IN);
      call.addParameter("ProcessID"         , XMLType.XSD_INT,    ParameterMode.OUT);
      call.addParameter("ResultXML"         , XMLType.XSD_STRING, ParameterMode.OUT);
      call.setReturnType(XMLType.AXIS_VOID);
      // Sends the attachments MIME-encapsulated rather than as DIME.
      call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

      // A null byte array is sent as an empty string. Both conversions use the platform default
      // charset, so caller and server must agree on it.
      String variableString = "";
      if (null != variableBytes)
        variableString = new String(variableBytes);
      String attachString = "";
      if (null != attachBytes)
        attachString = new String(attachBytes);
      // Numbers and booleans are passed as strings even though they are declared XSD_INT and
      // XSD_BOOLEAN; for example defID 42 goes out as "42" and isUrgent as "true". The 15 values
      // line up one-to-one with the 15 IN parameters above.
      Object[] params = { sessionInfo, defServerID, String.valueOf(defID), procName, 
                          String.valueOf(isUrgent), String.valueOf(isUsePassword), String.valueOf(instanceFolderID), String.valueOf(archiveFolderID), description, alternativeKey,
                          String.valueOf(needWorkitemResultPerStep),
                          variableString, variableDataHandlers, attachString, attachDataHandlers };      
      call.invoke(params);
      
      Map outputParams = call.getOutputParams();

      // QName(null, name) equals QName("", name), so these keys match the unqualified names given
      // to addParameter. Renaming a parameter there means changing it here too.
      Integer OutprocID = (Integer) outputParams.get(new QName(null, "ProcessID"));
      String OutResultXML = (String) outputParams.get(new QName(null, "ResultXML"));
      // If the server returns no ProcessID, the caller's processID is left unchanged.
      if(null != OutprocID)
        processID.setValue(OutprocID);
      
      // ResultXML must be present in the output; a null here throws NullPointerException, which
      // none of the catches handle. The stream is built with the default charset.
      return new ByteArrayInputStream(OutResultXML.getBytes());
    } catch (MalformedURLException e) {
      // URL problems map to 19301 and are not logged; ServiceException is logged and maps to
      // 19302. Every SOAP operation below uses the same four codes.
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      // AxisFault is a subclass of RemoteException, so this catch must stay ahead of the
      // RemoteException one; the other way round the compiler rejects it as unreachable. Faults
      // map to 19306 without logging; other remote errors are logged and map to 19303.
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
  }
  
  /**
   * Start a new process with the given name and parameters.
   */
  public InputStream startProcess(String sessionInfo, String defServerID, int defID, 
      String procName, boolean isUrgent, boolean isUsePassword, int instanceFolderID, int archiveFolderID, String description,
      byte[] variableBytes, String[] variableFileNames, 
      byte[] attachBytes, String[] attachFileNames, 
      boolean needWorkitemResultPerStep, HWInteger processID) throws HWException 
  {
    Log.debug("[HWSessionSOAPImpl] startProcess");
    DataHandler[] variableDataHandlers, attachDataHandlers;

    try {
       
      // Same operation as the overload above, minus AlternativeKey, so there are 14 IN parameters
      // and 14 params values.
      Call call   = createWSCall("BizStartProcessEx");

      // Setup attachments
      variableDataHandlers = getAttachmentsAsDataHandlers(variableFileNames);
      attachDataHandlers   = getAttachmentsAsDataHandlers(attachFileNames);

      QName natgDataHandler = new QName("http://www.handysoft.com", "DataHandler");
      call.registerTypeMapping(DataHandler.class, natgDataHandler,
                               JAFDataHandlerSerializerFactory.class,
                               JAFDataHandlerDeserializerFactory.class);

      call.addParameter("sessionInfoXML"    , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("DefServerID"       , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("DefinitionID"      , XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("ProcessName"       , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("Urgent"            , XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("UsePassword"       , XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("InstanceFolderID"  , XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("ArchiveFolderID"   , XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("Description"        , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("NeedWorkitem"      , XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("VariableXML"       , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("VariableFileNames" , XMLType.SOAP_ARRAY, ParameterMode.IN);
      call.addParameter("AttachXML"         , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("AttachFileNames"   , XMLType.SOAP_ARRAY, ParameterMode.IN);
      call.addParameter("ProcessID"         , XMLType.XSD_INT,    ParameterMode.OUT);
      call.addParameter("ResultXML"         , XMLType.XSD_STRING, ParameterMode.OUT);
      call.setReturnType(XMLType.AXIS_VOID);
      call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

      String variableString = "";
      if (null != variableBytes)
        variableString = new String(variableBytes);
      String attachString = "";
      if (null != attachBytes)
        attachString = new String(attachBytes);
      // Same order as the declarations above, with no AlternativeKey between Description and
      // NeedWorkitem.
      Object[] params = { sessionInfo, defServerID, String.valueOf(defID), procName, 
                          String.valueOf(isUrgent), String.valueOf(isUsePassword), String.valueOf(instanceFolderID), String.valueOf(archiveFolderID), description,
                          String.valueOf(needWorkitemResultPerStep),
                          variableString, variableDataHandlers, attachString, attachDataHandlers };      
      call.invoke(params);
      
      Map outputParams = call.getOutputParams();

      Integer OutprocID = (Integer) outputParams.get(new QName(null, "ProcessID"));
      String OutResultXML = (String) outputParams.get(new QName(null, "ResultXML"));      
      if(null != OutprocID)
        processID.setValue(OutprocID);
      
      return new ByteArrayInputStream(OutResultXML.getBytes());
      
    } catch (MalformedURLException e) {
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
  }

/*============================================================================================================
 Workitem Operations
============================================================================================================*/

  /**
   * Get workitems for the given session that match the filter.
   */
  public InputStream getWorkitems(String sessionInfo, byte[] filterBytes) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getWorkitems");
    try {
      // filterBytes must not be null; new String(null) throws NullPointerException, which escapes
      // all the catches. getUsers, getDepartments and getCheckOutList have the same rule.
      String filterString = new String(filterBytes);
  
      String result       = getWebServiceStub().bizGetWorkitems(sessionInfo, filterString);
      
      return new ByteArrayInputStream(result.toString().getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
  }
  
  /**
   * Get one page of workitems for the given session that match the filter.
   */
  public InputStream getWorkitemsEx(String sessionInfo, byte[] filterBytes, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex,
      HWInteger totalPageCount, HWInteger totalRecordCount) throws HWException {
    
    Log.debug("[HWSessionSOAPImpl] getWorkitemsEx");
    
    try {
      String filterString = new String(filterBytes);

      // The holders are seeded with the caller's current values so the query handle travels in
      // both directions. The counts and the result start from their existing values or an empty
      // string.
      StringHolder queryHandleHolder = new StringHolder(queryHandle.getQueryHandle());
      IntHolder totalPageCountHolder = new IntHolder(totalPageCount.getValue());
      IntHolder totalRecordCountHolder = new IntHolder(totalRecordCount.getValue()); 
      StringHolder resultXMLHolder = new StringHolder(new String());
  
      getWebServiceStub().bizGetWorkitemsEx(sessionInfo, filterString, queryHandleHolder, itemCountInPage, requestPageIndex, totalPageCountHolder, totalRecordCountHolder, resultXMLHolder);

      // These values are copied back only after the call returns normally; on any exception the
      // caller's queryHandle and counts stay unchanged.
      queryHandle.setQueryHandle(queryHandleHolder.value);
      totalPageCount.setValue(totalPageCountHolder.value);
      totalRecordCount.setValue(totalRecordCountHolder.value);
        
      return new ByteArrayInputStream(resultXMLHolder.value.getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
    
  }

  /**
   * Get one page of workitems for the given session as a result file sent as a MIME attachment.
   */
  public File getWorkitemsExFile(String sessionInfo, byte[] filterBytes, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXml,
      HWInteger totalPageCount, HWInteger totalRecordCount) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getWorkitemsExFile");
      
    try {
      Call call   = createWSCall("BizGetWorkitemsExFileMIME");
      
      // This type name uses the empty namespace, unlike the one in startProcess. It also types the
      // ResultXMLFile OUT parameter, so both uses must keep the same QName.
      QName natgDataHandler = new QName("", "DataHandler");
      call.registerTypeMapping(DataHandler.class, natgDataHandler,
                               JAFDataHandlerSerializerFactory.class,
                               JAFDataHandlerDeserializerFactory.class);

      call.addParameter("sessionInfoXML"         ,XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("filterXML"              ,XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("QueryHandle"            ,XMLType.XSD_STRING, ParameterMode.INOUT);
      call.addParameter("ItemCountInPage"        ,XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("RequestPageIndex"       ,XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("RequestXML"             ,XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("TotalPageCount"         ,XMLType.XSD_INT   , ParameterMode.OUT);
      call.addParameter("CurrentRecordCount"     ,XMLType.XSD_INT   , ParameterMode.OUT);
      call.addParameter("ResultXMLFile"          ,natgDataHandler   , ParameterMode.OUT);
      
      call.setReturnType(XMLType.AXIS_VOID);
      
      // The array carries the IN parameters and the INOUT QueryHandle, but none of the OUT ones.
      // Unlike startProcess, the ints and the boolean go out boxed rather than as strings.
      Object[] params = { sessionInfo, new String(filterBytes), queryHandle.getQueryHandle(), new Integer(itemCountInPage), new Integer(requestPageIndex), new Boolean(requestXml)}; 
      call.invoke(params);
      
      Map outputParams = call.getOutputParams();
      
      queryHandle.setQueryHandle((String)outputParams.get(new QName(null,"QueryHandle")));
      totalPageCount.setValue((Integer)outputParams.get(new QName(null,"TotalPageCount")));
      // The server's CurrentRecordCount is what ends up in totalRecordCount.
      totalRecordCount.setValue((Integer)outputParams.get(new QName(null,"CurrentRecordCount")));
      DataHandler dh = (DataHandler)outputParams.get(new QName(null,"ResultXMLFile")); 
      // Returns null when the response carries no attachment. Otherwise the File is only built
      // from the DataHandler's name; no content is copied here.
      if(null == dh)
        return null;
      else
        return new File(dh.getName());
    } catch (MalformedURLException e) {
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
  }
    
  /**
   * Reassign the workitem located at the given position to another user.
   */
  public void forwardWorkitem(String sessionInfo, String procID, int activityID, int workitemID, int targetUserID, 
      String option, String comment) throws HWException {
    Log.debug("[HWSessionSOAPImpl] forwardWorkitem");
    try {
      getWebServiceStub().bizForwardWorkitem(sessionInfo, procID, activityID, workitemID, targetUserID, option, comment);
    } catch (MalformedURLException e) {
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
  }

  /**
   * Gets the workitem responses for the workitem at the given position.
   */
  public InputStream getWorkitemResponses(String sessionInfo, String procID, int activityID, int workitemID) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getWorkitemResponses");
    try {
      String result = getWebServiceStub().bizGetWorkitemResponses(sessionInfo, procID, activityID, workitemID);
      
      return new ByteArrayInputStream(result.toString().getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
  }

  /**
   * Check out a workitem and store the returned check-out authorization in workitemCheckOutAuth.
   * boolean forceCheckOutIfUserAbsent : whether to check out when the target user is absent.
   */
  public void checkOutWorkitem(String sessionInfo, String oidWI,  int fromUserID, int changeUserID, boolean forceCheckOutIfUserAbsent, HWString workitemCheckOutAuth) throws HWException {
    Log.debug("[HWSessionSOAPImpl] checkOutWorkitem");

    try {
      // workitemCheckOutAuth is set only when the check-out call succeeds; on failure it keeps its
      // previous value.
      workitemCheckOutAuth.setValue(getWebServiceStub().bizCheckOutWorkitem(sessionInfo, oidWI, fromUserID, changeUserID, forceCheckOutIfUserAbsent));    
    } catch (MalformedURLException e) {
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
  }

  /**
   * Check in a checked-out workitem.
   */
  public void checkInWorkitem(String sessionInfo, String oidWI,  int fromUserID, int changeUserID) throws HWException {
    Log.debug("[HWSessionSOAPImpl] checkInWorkitem");
    
    try {
      getWebServiceStub().bizCheckInWorkitem(sessionInfo, oidWI, fromUserID, changeUserID);    
    } catch (MalformedURLException e) {
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
  }
  
  /**
   * Get the checkout user of target workitem.
   */
  public InputStream getWorkitemCheckOutUser(String sessionInfo, String oidWI,  int fromUserID, int changeUserID) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getWorkitemCheckOutUser");
  
    try {
      String result = getWebServiceStub().bizGetWorkitemCheckOutUser(sessionInfo, oidWI, fromUserID, changeUserID);    
      return new ByteArrayInputStream(result.toString().getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
  }
  
  /**
   * Passes startDate through as an int, unchanged, for the workitem identified by oidWI, and uses
   * the same exception mapping as the other operations.
   */
  public void updateWorkitemStartDate(String sessionInfo, String oidWI,  int fromUserID, int changeUserID, int startDate) throws HWException {
    Log.debug("[HWSessionSOAPImpl] updateWorkitemStartDate");
  
    try {
      getWebServiceStub().bizUpdateWorkitemStartDate(sessionInfo, oidWI, fromUserID, changeUserID, startDate);    
    } catch (MalformedURLException e) {
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
  }

/*============================================================================================================
  Other  Operations
 ============================================================================================================*/

  /**
   * Get information about users in the organization.
   */
  public InputStream getUsers(String sessionInfo, byte[] filterBytes) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getUsers");
    try {
      String filterString = new String(filterBytes);
  
      String result       = getWebServiceStub().bizGetUsers(sessionInfo, filterString);
      
      return new ByteArrayInputStream(result.toString().getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
  }
  
  /**
   * Get information about departments in the organization.
   */
  public InputStream getDepartments(String sessionInfo, byte[] filterBytes) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getDepartments");
    try {
      String filterString = new String(filterBytes);
  
      String result       = getWebServiceStub().bizGetDepartments(sessionInfo, filterString);
      
      return new ByteArrayInputStream(result.toString().getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
  }
  
  /**
   * Get the list about all checked-out items in the organization.
   */
  public InputStream getCheckOutList(String sessionInfo, byte[] filterBytes) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getCheckOutList");
    try {
      String result = null;
      String filterString = new String(filterBytes);
      
      result = getWebServiceStub().bizGetCheckOutList(sessionInfo, filterString);
      
      return new ByteArrayInputStream(result.toString().getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(19301);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(19302);
    } catch (AxisFault af) {
      throw new HWException(19306);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(19303);
    }
  }
}
