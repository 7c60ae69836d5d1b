package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.log4j.Logger;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * class HWSessionSOAPImpl Implementation of the HWSession over SOAP web services
 */
public final class HWSessionSOAPImpl implements HWSession {

	/**
	 * The logger is looked up by name, so every instance of this class shares the logger named
	 * here.
	 */
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");

	//------------------------------------ User/Group APIs ---------------------------------------------
	

	/** refer to the interface description */
	public void updateUserGroupHierarchy(
	                          String pSessionInfo, 
	                          String pContext,
	                          byte[] pHierarchyInfo, 
	                          byte[] pGroupInfo, 
	                          byte[] pUserInfo) throws HWException {
		
		String hierarchyinfo = "";
		String groupinfo = "";
		String userinfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] updateUserGroupHierarchy");
			
			// The byte arrays are decoded with the platform default charset, so callers must
			// encode them the same way. A null array throws NullPointerException, which none of
			// the catch clauses below handles, so it reaches the caller unwrapped.
			hierarchyinfo = new String(pHierarchyInfo);
			groupinfo = new String(pGroupInfo);
			userinfo = new String(pUserInfo);
			
			getWebServiceStub().bizUpdateUserGroupHierarchy(
										pSessionInfo, 
										pContext, 
										hierarchyinfo, 
										groupinfo, 
										userinfo);
		} catch (MalformedURLException e) {
			// A MalformedURLException while building the stub becomes 19301 without logging. A
			// ServiceException becomes 19302 and is logged first.
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			// AxisFault extends RemoteException, so this clause must stay ahead of the
			// RemoteException clause. Placed after it, it would be an unreachable catch and would
			// not compile. Server faults map to 19306 and are not logged here.
			throw new HWException(19306);			
		} catch (RemoteException e) {
			// Any other RemoteException is logged and mapped to 19303. Every method in this class
			// uses the same four-way mapping: 19301 for a bad URL, 19302 for a service setup
			// failure, 19306 for a SOAP fault and 19303 for other remote errors.
			Log.error(e);
			throw new HWException(19303);
		}		
	}
	
	/** refer to the interface description */
	public void copyUserGroupHierarchy(
								String pSessionInfo, 
								String pSource,
								String pTarget, 
								String pAdditonaInfo) throws HWException {		
		// This is a straight pass-through to the stub. It returns nothing and reports failure only
		// through HWException.
		try {
			Log.debug("[HWSessionSOAPImpl] copyUserGroupHierarchy");
			
			getWebServiceStub().bizCopyUserGroupHierarchy(
									pSessionInfo, 
									pSource, 
									pTarget, 
									pAdditonaInfo);
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}
	
	/** refer to the interface description */
	public void updateUserGroup(
	                 String pSessionInfo, 
	                 String pContext,
	                 byte[] pGroupInfo, 
	                 byte[] pMemberList, 
	                 byte[] pRelatedUserGrp, 
	                 byte[] pRelatedRole) throws HWException {
		
		String groupinfo = "";
		String memberlist ="";
		String relatedusergrp = "";
		String relatedrole = "";
		try {
			Log.debug("[HWSessionSOAPImpl] updateUserGroup");
			
			groupinfo = new String(pGroupInfo);
			memberlist = new String(pMemberList);
			relatedusergrp = new String(pRelatedUserGrp);
			relatedrole = new String(pRelatedRole);
			
			getWebServiceStub().bizUpdateUserGroup(
									pSessionInfo, 
									pContext, 
									groupinfo, 
									memberlist, 
									relatedusergrp, 
									relatedrole);
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}
	
	/** refer to the interface description */
	public InputStream checkOutUserGroup(
			String pSessionInfo, 
			String pContext, 
			String pNameList,
			String pAdditionalInfo, 
			boolean pVerFlag,
			HWInteger pRevision) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] checkOutUserGroup");
			
			// The revision is both input and output. The caller's value is sent to the server and
			// replaced by the server's value once the call returns.
			IntHolder revision = new IntHolder(pRevision.getValue());
			StringHolder info = new StringHolder(new String());
			
			getWebServiceStub().bizCheckOutUserGroup(
									pSessionInfo, 
									pContext, 
									pNameList, 
									pAdditionalInfo,
									pVerFlag, 
									info, 
									revision);
			// The revision is written back only after a successful call. If the call throws,
			// pRevision keeps the value the caller passed in.
			pRevision.setValue(revision.value);
			// The returned text is re-encoded with the platform default charset. Readers of the
			// stream must decode it the same way.
			InputStream is = (InputStream) new ByteArrayInputStream(info.value.getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
		
	}

	/** refer to the interface description */
	public void checkInUserGroup(
	                 String pSessionInfo, 
	                 String pContext, 
	                 String pNameList,
	                 String pAdditionalInfo) throws HWException {

		try {
			Log.debug("[HWSessionSOAPImpl] checkInUserGroup");
			
			getWebServiceStub().bizCheckInUserGroup(
									pSessionInfo, 
									pContext, 
									pNameList, 
									pAdditionalInfo);
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	//------------------------------------ System/User Definition APIs ---------------------------------------------
	/** refer to the interface description */
	public InputStream getTerminology(
			                    String pServerIP, 
			                    int pServerPort, 
			                    String pLangId, 
			                    HWString pLocaleList ) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] getTerminology");
			
			// parameter declaration
			Call call = createWSCall("BizGetTerminology");
			// dataHandler registration
			QName qn = new QName("HWSOAP", "DataHandler");
			// The DataHandler type mapping has to be registered on this Call before invoke, so
			// Axis can deserialize the FileList attachments.
			call.registerTypeMapping(javax.activation.DataHandler.class,
					qn,
					org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory.class,
					org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory.class);
			
			call.addParameter("ServerIP",   XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ServerPort", XMLType.XSD_INT,    javax.xml.rpc.ParameterMode.IN);
			call.addParameter("LanguageID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("Locales", XMLType.XSD_STRING,   ParameterMode.OUT);
			call.addParameter("FileList", XMLType.SOAP_ARRAY,  ParameterMode.OUT);
			call.setReturnType(XMLType.AXIS_VOID);
			
			// Only the three IN parameters are passed, in the order they were declared. Values for
			// the OUT parameters are not passed here; they come back through getOutputParams.
			call.invoke( new Object[] {pServerIP, new Integer(pServerPort), pLangId} );
			Map outputList = call.getOutputParams();	
			// Output values are looked up by the same local names given to addParameter above.
			// Renaming one side without the other gives null.
			String locale = (String)outputList.get(new QName(null, "Locales"));
			pLocaleList.setValue(locale);
			
			Object a = outputList.get(new QName(null, "FileList"));
			
			// The server must return FileList as an array of DataHandler. Any other type fails
			// this cast with a ClassCastException, which is not caught here.
			javax.activation.DataHandler[] file = (javax.activation.DataHandler[])a;
			
			// Only the attachment names are kept, not their contents. Two attachments named a and
			// b give <FILES><FILE PATH="a"/><FILE PATH="b"/></FILES>, the same FILE/PATH shape
			// that getFilePaths reads.
			StringBuffer xmlString = new StringBuffer("<FILES>");
			for (int nIdx = 0 ; nIdx < file.length ; nIdx++) {		
				
				xmlString.append("<FILE PATH=\"" + file[nIdx].getName() + "\"" + "/>");
			}
			xmlString.append("</FILES>");			
			InputStream is = (InputStream) new ByteArrayInputStream(xmlString.toString().getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/** refer to the interface description */
	public void setTerminology(
	                 String pSessionInfo, 
	                 String pLocaleList, 
	                 byte[] pFileList) throws HWException {
		
		String filelist = "";
		try {
			Log.debug("[HWSessionSOAPImpl] setTerminology");
			
			filelist = new String(pFileList);
			
			getWebServiceStub().bizSetTerminology(
									pSessionInfo, 
									pLocaleList, 
									filelist);			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}	
	}

	/** refer to the interface description */
	public void deleteLDAPSupportFiles(
	                            String pSessionInfo, 
	                            String pLDAPsvrName) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] deleteLDAPSupportFiles");
			
			getWebServiceStub().bizDeleteLDAPSupportFiles(
									pSessionInfo,
									pLDAPsvrName);			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}	
	}

	/** refer to the interface description */
	public InputStream getSupportedEJBContainers(String pSessionInfo) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] getSupportedEJBContainers");
			
			// A null result from the stub throws NullPointerException at getBytes and is not
			// wrapped in HWException.
			String supportedEJBContainer = 
				getWebServiceStub().bizGetSupportedEJBContainers(pSessionInfo);
			
			InputStream is = (InputStream) new ByteArrayInputStream(supportedEJBContainer.getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}		
	}

	/** refer to the interface description */
	public InputStream getEJBMethods(
	                        String pSessionInfo,
	                        String ejbVendor, 
	                        String pContainerName) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] getEJBMethods");
			
			String ejbMethods = 
				getWebServiceStub().bizGetEJBMethods(
									pSessionInfo,
									ejbVendor,
									pContainerName);
			
			InputStream is = (InputStream) new ByteArrayInputStream(ejbMethods.getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	//------------------------------------ System/Role Information APIs ---------------------------------------------
	/** refer to the interface description */
	public void purgeFolder(
	                 String pSessionInfo, 
	                 byte[] pLPDInfo) throws HWException {
		
		String LPDInfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] purgeFolder");
			
			LPDInfo = new String(pLPDInfo);

			getWebServiceStub().bizPurgeFolder(
									pSessionInfo,
									LPDInfo);			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}	
	}


	//------------------------------------ User Information APIs ----------------------------------------------------
	/** refer to the interface description */
	public void modifyActivityInfo(
	                     String pSessionInfo, 
	                     String pWorkFlowId, 
	                     int ActivityId, 
	                     byte[] pAdditionalInfo) throws HWException {
		
		String additionalInfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] modifyActivityInfo");
			
			additionalInfo = new String(pAdditionalInfo);
			
			getWebServiceStub().bizModifyActivityInfo(
									pSessionInfo, 
									pWorkFlowId, 
									ActivityId, 
									additionalInfo);			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}	
	}

	/** refer to the interface description */
	public void modifyWorkitemInfo(
	                     String pSessionInfo, 
	                     String pWorkFlowId, 
	                     int pPosSeq, 
	                     byte[] pAdditionalInfo) throws HWException {
		
		String additionalInfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] modifyWorkitemInfo");
			
			additionalInfo = new String(pAdditionalInfo);
			
			getWebServiceStub().bizModifyWorkitemInfo(
									pSessionInfo, 
									pWorkFlowId, 
									pPosSeq, 
									additionalInfo);			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}	
	}

	//------------------------------------ Work Flow Manipulation APIs ----------------------------------------------
	/**
	 * refer to the interface description
	 * not implemented in SOAP mode
	 */
	public void setAlternativeServer(
			int hostGroupID,
			String[] hostName,
			String[] port) throws HWException {
		// intentionally empty: alternative servers are not supported here
	}

	/**
	 *  Converts an array of file paths into an array of javax.activation.DataHandler
	 *  to be sent as SOAP attachments. Files that cannot be read are skipped.
	 *  */
	private DataHandler[] getAttachmentsAsDataHandlers(String[] attachments)
	{
		LinkedList retval = new LinkedList();
		DataHandler[] retvalAsArray = new DataHandler[0];
		
		// A null or empty input gives a zero-length array, never null. This lets the result go
		// straight into the SOAP call.
		if (null == attachments || attachments.length == 0)
		{
		    return retvalAsArray;
		}
		
		for (int i = 0; i < attachments.length; ++i)
		{
		    Log.debug("//// File to attach:'"+attachments[i]+"'");
		    File f = new File(attachments[i]);
		    // Missing paths, directories and unreadable files are dropped and only logged. The
		    // result can therefore be shorter than the input, and no error reaches the caller.
		    if (!f.exists() || !f.isFile() || !f.canRead())
		    {
		        Log.debug("File '"+attachments[i]+"' cannot be accessed!!!!!");
		        continue;
		    }
		    
		    String fname = null;
		    try
		    {
		        // Relative paths are resolved against the process working directory. Each
		        // attachment is then identified by its canonical path.
		        fname = f.getAbsoluteFile().getCanonicalPath();
		        Log.debug("fname: "+fname);
		    }
		    catch(java.io.IOException failure)
		    {
		        System.err.println("Couldn't get file \""+fname+"\" skipping...");
		        continue;
		    }
		    
		    // Surviving files keep their input order. Each handler reads its file when the
		    // attachment is serialized, not here.
		    retval.add(new DataHandler(new FileDataSource(fname)));
		}
		
		if (!retval.isEmpty())
		{
		    // Passing a typed array to toArray is what makes the cast to DataHandler[] valid. A
		    // plain toArray() would return Object[].
		    retvalAsArray = (DataHandler[])retval.toArray(new DataHandler[retval.size()]);
		}
		
		return retvalAsArray;
	}
	
	/** xml string to file path array */
	private String[] getFilePaths(String xmlInfo) throws SAXException, IOException 
	{
		try{
	      // parsing the xmlInfo
	 	  DOMParser parser = new DOMParser();		  
	      // The XML string is encoded with the platform default charset before parsing. Parse
	      // errors surface as SAXException.
	      parser.parse(new InputSource(new ByteArrayInputStream(xmlInfo.getBytes())));
	      Document doc = parser.getDocument();
	      Element rootElement = doc.getDocumentElement();
	      ArrayList vct = new ArrayList();
	      // getElementsByTagName searches all descendants of the root, not only its direct
	      // children. FILE elements at any depth are collected in document order.
	      NodeList attachedFiles = rootElement.getElementsByTagName("FILE");
	      for (int i = 0; i < attachedFiles.getLength(); i++) 
	      {
			Element attached = (Element)attachedFiles.item(i);
			// A FILE element without a PATH attribute still adds an entry, because DOM
			// getAttribute returns an empty string rather than null.
			vct.add(attached.getAttribute("PATH"));
	      }
	      
	      return (String[]) vct.toArray(new String[vct.size()]);
		}catch(IOException e){
			throw e;
		}
	}

	/**
	 * This returns the server's string unchanged. Unlike most methods here, it does not wrap the
	 * result in a stream.
	 */
	public String getScriptUser(String pSessionInfo) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] BizGetScriptUser");
			String userInfo = getWebServiceStub().bizGetScriptUser(pSessionInfo);
			return userInfo;
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}		
	}
	
	
	public void updateScriptUser(String pSessionInfo, String userId, String passwd)
	throws HWException {
	
		try {
			Log.debug("[HWSessionSOAPImpl] updateScriptUser");		
			getWebServiceStub().bizUpdateScriptUser(pSessionInfo, userId, passwd);		
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	} 
	
	
	//------------------------------------ Attribute APIs -----------------------------------------------------------
	/** refer to the interface description */
	public InputStream updateCustomAttributeTemplates(
	                                       String pSessionId, 
	                                       String pContext, 
	                                       byte[] pSessionInfo, 
	                                       byte[] pCustomAttrTemplate, 
	                                       byte[] pDefinition, 
	                                       byte[] pMembersInfo, 
	                                       String[] pFileList, 
	                                       HWInteger pCustomAttrTemplateId) throws HWException {

		String sessionInfo = "";
		String customAttrTemplate = "";
		String definition = "";
		String membersInfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] updateCustomAttributeTemplates");
			
			// parameter declaration
			Call call = createWSCall("BizUpdateCustomAttributeTemplates");
			
			// Attachments are resolved before the call is built. Unreadable files are silently
			// left out of DataFiles, and none at all gives an empty array.
			javax.activation.DataHandler[] DataFiles = getAttachmentsAsDataHandlers(pFileList);
			
			// dataHandler registration
			QName qn = new QName("http://soap.example","DataHandler");
			// The DataHandler type mapping must be registered before invoke, or Axis cannot
			// serialize the DataFiles array.
			call.registerTypeMapping(javax.activation.DataHandler.class,
					qn,
					org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory.class,
					org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory.class);
			
			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("CustomAttributeTemplatesXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("DefinitionXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("FldrMemberListXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("DataFiles",  XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.setReturnType(XMLType.XSD_STRING);
			// Attachments go out as MIME parts. This property must be set before invoke to take
			// effect.
			call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME); // send attachments as MIME
			
			// These conversions use the platform default charset. A null array throws
			// NullPointerException, which escapes the catch clauses below.
			sessionInfo = new String(pSessionInfo);
			customAttrTemplate = new String(pCustomAttrTemplate);
			definition = new String(pDefinition);
			membersInfo = new String(pMembersInfo);
			
			Object retVal = call.invoke( 
					new Object[] {pSessionId, 
							      sessionInfo, 
								  customAttrTemplate, 
								  definition, 
								  membersInfo,
								  DataFiles} );
			
			// The call's return type is declared as an XSD string, so the result is cast directly
			// to String.
			String strRetVal = (String)retVal;
			InputStream is = (InputStream) new ByteArrayInputStream(strRetVal.getBytes());
			return is;			
	      
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/** refer to the interface description */
	public InputStream getCustomAttributeTemplates(
	                                    String pContextInfo, 
	                                    byte[] pFolderInfo) throws HWException {
		
		String folderInfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] getCustomAttributeTemplates");
			
			folderInfo = new String(pFolderInfo);
			
			String customAttributeTemplates = 
				getWebServiceStub().bizGetCustomAttributeTemplates( 
						pContextInfo, 
						folderInfo);
			
			InputStream is = (InputStream) new ByteArrayInputStream(customAttributeTemplates.toString().getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}	
	}

	/** refer to the interface description */
	public InputStream getCustomAttributeDefinition(
	                                     String pSessionInfo, 
	                                     String pTemplateId, 
	                                     int pPropertyId) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] getCustomAttributeDefinition");
			
			String customAttributeDefinition = 
				getWebServiceStub().bizGetCustomAttributeDefinition(
						pSessionInfo, 
						pTemplateId, 
						pPropertyId);
			
			InputStream is = (InputStream) new ByteArrayInputStream(customAttributeDefinition.toString().getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/** refer to the interface description */
	public InputStream getCustomAttributes(
	                            String pContextInfo, 
	                            byte[] pMemberList) throws HWException {
		
		String memberList = "";
		try {
			Log.debug("[HWSessionSOAPImpl] getCustomAttributes");
			
			memberList = new String(pMemberList);
			String customAttributes =
				getWebServiceStub().bizGetCustomAttributes(
						pContextInfo, 
						memberList);
			
			InputStream is = (InputStream) new ByteArrayInputStream(customAttributes.toString().getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}	
	}

	/** refer to the interface description */
	public InputStream getProject(String pSessionInfo, byte[] pOptionInfo)
			throws HWException {
		
		String optionInfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] getProject");
			
			optionInfo = new String(pOptionInfo);
			String projectInfo =
				getWebServiceStub().bizGetProject(
						pSessionInfo,
						optionInfo);
			
			InputStream is = (InputStream) new ByteArrayInputStream(projectInfo.toString().getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}	
	}

	/** refer to the interface description */
	public void modifyProject(
	                String pSessionInfo, 
	                byte[] Name, 
	                byte[] options) throws HWException {
		
		String name = "";
		String option = "";
		try {
			Log.debug("[HWSessionSOAPImpl] modifyProject");
			
			name = new String(Name);
			option = new String(options);
			
			getWebServiceStub().bizModifyProject(
									pSessionInfo,
									name,
									option);			
		} catch (MalformedURLException e) {
			throw new HWException(19301);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(19302);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(19306);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(19303);
		}	
	}



}
