package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.log4j.Logger;

/**
 * <p> HS Web Service Java Toolkit - HWSessionSOAPImpl Bean Class</p>
 */
public final class HWSessionSOAPImpl implements HWSession {
	/**
	 * These three static fields cache the Class objects for DataHandler and the Axis JAF
	 * serializer and deserializer factories. Each starts null, is filled the first time
	 * addNewLicenseFile needs it, and is reused by every later call.
	 */
	static Class class$javax$activation$DataHandler;
	static Class class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory;
	static Class class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory;
	/**
	 * log4j looks loggers up by name, so every class that asks for "bizflow.hwsa.jar" writes to
	 * this same logger and shares its level and appenders. Each method logs its own name at debug
	 * level on entry.
	 */
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can update SSO parameters. <BR>
	*/
	public void updateSSO(String sessionInfoXML, 
							String userId, 
							String userTicket,
							String domainName,
							String simpleReberlmName,
							String signature) throws HWException{
		// Every method here follows the same pattern. It forwards to the stub from
		// getWebServiceStub() and turns checked failures into HWException codes:
		// MalformedURLException becomes 19301, ServiceException 19302, AxisFault 19306, and any
		// other RemoteException 19303. Only the ServiceException and RemoteException branches log
		// the cause. The HWException is built from the code alone, so that log line is the only
		// record of the original exception.
		try{
			Log.debug("[HWSessionSOAPImpl] updateSSO");

			getWebServiceStub().bizUpdateSSO(sessionInfoXML, 
												userId, 
												userTicket, 
												domainName, 
												simpleReberlmName, 
												signature);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can get response groups from the system. <BR>
	*/
	public InputStream getResponseGroups(String sessionInfoXML, byte[] bGroups) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getResponseGroups");
			InputStream inputStream = null;
			// new String(byte[]) decodes with the platform default charset, and the reply is
			// encoded back with getBytes() in that same charset. Non-ASCII text survives only when
			// the bytes were produced and are read under that same default. A null bGroups throws
			// NullPointerException here, before any request is sent, and it is not converted to
			// HWException.
			String sGroups = new String(bGroups);

			String responseGroups = getWebServiceStub().bizGetResponseGroups(sessionInfoXML, sGroups);
			// toString() on a String returns the same string. If the service answers with null,
			// this line throws NullPointerException rather than HWException. The same holds in
			// every method that wraps a reply in a stream.
			inputStream = new ByteArrayInputStream(responseGroups.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can check out system configuration. <BR>
	*/
	public void checkOutSystemConfiguration(String sessionInfoXML, boolean lockStatus, HWString configFilePath) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] checkOutSystemConfiguration");
			// The remote checkout runs before setValue is reached. A null configFilePath therefore
			// still completes the call on the server, with lockStatus as sent, and only then fails
			// with NullPointerException, which loses the returned path.
			configFilePath.setValue(getWebServiceStub().bizCheckOutSystemConfiguration(sessionInfoXML, lockStatus));
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}
	
	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can check in system configuration. <BR>
	*/
	public void checkInSystemConfiguration(String sessionInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] checkInSystemConfiguration");
			getWebServiceStub().bizCheckInSystemConfiguration(sessionInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can resubmit Queue Error. <BR>
	*/
	public void resubmitQueueError(String sessionInfoXML,
	byte[] queueInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] resubmitQueueError");
			// Decoded with the platform default charset, as in getResponseGroups. A null array
			// stops the method before the request is sent.
			String squeueInfoXML = new String(queueInfoXML);

			getWebServiceStub().bizResubmitQueueError(sessionInfoXML,
				squeueInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can delete Queue Error. <BR>
	*/
	public void deleteQueueError(String sessionInfoXML,
	byte[] queueInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteQueueError");
			String squeueInfoXML = new String(queueInfoXML);

			getWebServiceStub().bizDeleteQueueError(sessionInfoXML,
				squeueInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can update servers. <BR>
	*/
	public void updateServers(String sessionInfoXML,
	byte[] serverInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] resubmitQueueError");
			String sserverInfoXML = new String(serverInfoXML);

			getWebServiceStub().bizUpdateServers(sessionInfoXML,
				sserverInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can add authority group <BR>
	*/
	public void addAuthorityGroup(String sessionInfoXML, String authorityType, byte[] groupInfoXML, byte[] participantXML, byte[] membersXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] addAuthorityGroup");
			// All three arrays are decoded before the remote call, so a null in any of them ends
			// the method with NullPointerException and nothing is sent.
			String sgroupInfoXML = new String(groupInfoXML);
			String sparticipantXML = new String(participantXML);
			String smembersXML = new String(membersXML);

			getWebServiceStub().bizAddAuthorityGroup(sessionInfoXML, 
				authorityType,
				sgroupInfoXML,
				sparticipantXML,
				smembersXML);

		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}

	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can modify authority group info. <BR>
	*/
	public void modifyAuthorityGroup(String sessionInfoXML, byte[] groupInfoXML, byte[] participantsXML, byte[] membersXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] modifyAuthorityGroup");
			String sgroupInfoXML = new String(groupInfoXML);
			String sparticipantsXML = new String(participantsXML);
			String smembersXML = new String(membersXML);

			getWebServiceStub().bizModifyAuthorityGroup(sessionInfoXML, 
				sgroupInfoXML, 
				sparticipantsXML,
				smembersXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can add project role info. <BR>
	*/
	public InputStream addProjectRole(String sessionInfoXML, 
		int projectRoleType, 
		byte[] projectRoleInfoXML, 
		byte[] participantsXML, 
		byte[] findInfoXML, 
		byte[] dataItemInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] addProjectRole");
			InputStream inputStream = null;
			// All four arrays are decoded up front, so a null in any one of them aborts before the
			// role is added on the server.
			String sprojectRoleInfoXML = new String(projectRoleInfoXML);
			String sparticipantsXML = new String(participantsXML);
			String sfindInfoXML = new String(findInfoXML);
			String sdataItemInfoXML = new String(dataItemInfoXML);

			String roleId = getWebServiceStub().bizAddProjectRole(sessionInfoXML,
				projectRoleType,
				sprojectRoleInfoXML,
				sparticipantsXML,
				sfindInfoXML,
				sdataItemInfoXML);

			// The new role id is handed back as a stream of its default-charset bytes, and callers
			// read it from there rather than getting a String.
			inputStream = new ByteArrayInputStream(roleId.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can modify project role info. <BR>
	*/
	public void modifyProjectRole(String sessionInfoXML, 
		byte[] modifyProjectRoleInfoXML, 
		byte[] targetProjectRoleInfoXML, 
		byte[] targetParticipantsInfoXML, 
		byte[] dataItemInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] modifyProjectRole");
			String smodifyProjectRoleInfoXML = new String(modifyProjectRoleInfoXML);
			String stargetProjectRoleInfoXML = new String(targetProjectRoleInfoXML);
			String stargetParticipantsInfoXML = new String(targetParticipantsInfoXML);
			String sdataItemInfoXML = new String(dataItemInfoXML);

			getWebServiceStub().bizModifyProjectRole(sessionInfoXML,
				smodifyProjectRoleInfoXML,
				stargetProjectRoleInfoXML,
				stargetParticipantsInfoXML,
				sdataItemInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can delete project role info. <BR>
	*/
	public void deleteProjectRole(String sessionInfoXML, byte[] projectRolesXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteProjectRole");
			String sprojectRolesXML = new String(projectRolesXML);

			getWebServiceStub().bizDeleteProjectRole(sessionInfoXML, sprojectRolesXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}

	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can get the dependency list. <BR>
	*/
	public InputStream getDependencyList(String sessionInfoXML, byte[] gettingDependencyListXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getDependencyList");
			InputStream inputStream = null;
			String sgettingDependencyListXML = new String(gettingDependencyListXML);

			String list = getWebServiceStub().bizGetDependencyList(sessionInfoXML, sgettingDependencyListXML);
			// The dependency list reply is returned as a stream of default-charset bytes. A null
			// reply fails here with NullPointerException.
			inputStream = new ByteArrayInputStream(list.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			e.getFaultCode();

			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can update folders. <BR>
	*/
	public InputStream updateFolders(String sessionInfoXML, byte[] groupsXML, byte[] findInfoXML, byte[] dataItemGroupInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateFolders");
			InputStream inputStream = null;
			String sgroupsXML = new String(groupsXML);
			String sfindInfoXML = new String(findInfoXML);
			String sdataItemGroupInfoXML = new String(dataItemGroupInfoXML);

			String folders = getWebServiceStub().bizUpdateFolders(sessionInfoXML,
				sgroupsXML,
				sfindInfoXML,
				sdataItemGroupInfoXML);

			inputStream = new ByteArrayInputStream(folders.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can update calendars. <BR>
	*/
	public void updateCalendars(String sessionInfoXML, byte[] calendarsInfoXML, byte[] findInfoXML, byte[] dataItemInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateCalendars");
			String scalendarsInfoXML = new String(calendarsInfoXML);
			String sfindInfoXML = new String(findInfoXML);
			String sdataItemInfoXML = new String(dataItemInfoXML);

			getWebServiceStub().bizUpdateCalendars(sessionInfoXML, 
				scalendarsInfoXML, 
				sfindInfoXML,
				sdataItemInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can check out groups. <BR>
	*/
	public InputStream checkOutGroups(String sessionInfoXML, String checkoutPath, byte[] findInfoXML, boolean isOnline) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] checkOutGroups");
			InputStream inputStream = null;
			String sfindInfoXML = new String(findInfoXML);

			String groups = getWebServiceStub().bizCheckOutGroups(sessionInfoXML,
				checkoutPath,
				sfindInfoXML,
				isOnline);

			// Only findInfoXML arrives as bytes. checkoutPath and isOnline are passed through
			// unchanged.
			inputStream = new ByteArrayInputStream(groups.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}


	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can check in groups. <BR>
	*/
	public void checkInGroups(String sessionInfoXML, String checkinPath, byte[] projectManagerHierarchyXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] checkInGroups");
			String sprojectManagerHierarchyXML = new String(projectManagerHierarchyXML);

			getWebServiceStub().bizCheckInGroups(sessionInfoXML, 
				checkinPath, 
				sprojectManagerHierarchyXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can update folder members. <BR>
	*/
	public void updateFolderMembers(String sessionInfoXML, byte[] updateFolderMembersInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateFolderMembers");
			String supdateFolderMembersInfoXML = new String(updateFolderMembersInfoXML);

			getWebServiceStub().bizUpdateFolderMembers(sessionInfoXML, supdateFolderMembersInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}

	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can get my license group informations. <BR>
	*/
	public InputStream getMyLicenseGroups(String sessionInfoXML, String defaultPath) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getMyLicenseGroups");
			InputStream inputStream = null;

			String groups = getWebServiceStub().bizGetMyLicenseGroups(sessionInfoXML, defaultPath);
			inputStream = new ByteArrayInputStream(groups.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can update user info. <BR>
	*/
	public void updateUserInfo(String sessionInfoXML, byte[] users) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateUserInfo");
			String susers = new String(users);

			getWebServiceStub().bizUpdateUserInfo(sessionInfoXML, susers);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can get license info xml. <BR>
	*/
	public InputStream getLicenseInfoXML(String sessionInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getLicenseInfoXML");
			InputStream inputStream = null;

			String information = getWebServiceStub().bizGetLicenseInfoXML(sessionInfoXML);
			inputStream = new ByteArrayInputStream(information.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can get license user info. <BR>
	*/
	public InputStream getLicenseUserInfo(String sessionInfoXML, String containGroups, String additionValue) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getLicenseUserInfo");
			InputStream inputStream = null;

			String informations = getWebServiceStub().bizGetLicenseUserInfo(sessionInfoXML, containGroups, additionValue);
			inputStream = new ByteArrayInputStream(informations.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* Not supported by the SOAP implementation; always returns null. <BR>
	*/
	public InputStream getLicenseInfoXMLEx(String sessionInfoXML, int option) throws HWException
	{
		return null;
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can check out folder. <BR>
	*/
	public InputStream checkOutFolder(String sessionInfoXML, boolean ignoreOwner, String location, int folderCount) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] checkOutFolder");
			InputStream inputStream = null;

			String folders = getWebServiceStub().bizCheckOutFolder(sessionInfoXML, 
					ignoreOwner,
					location,
					folderCount);

			inputStream = new ByteArrayInputStream(folders.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can check in folder. <BR>
	*/
	public void checkInFolder(String sessionInfoXML, String filePath, int folderCount) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] checkInFolder");

			getWebServiceStub().bizCheckInFolder(sessionInfoXML,
				filePath,
				folderCount);

		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can get manage members. <BR>
	*/
	public InputStream getManageMembers(String sessionInfoXML, byte[] projectRole) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getManageMembers");
			InputStream inputStream = null;
			String sprojectRole = new String(projectRole);

			String managements = getWebServiceStub().bizGetManageMembers(sessionInfoXML, sprojectRole);
			inputStream = new ByteArrayInputStream(managements.toString().getBytes());
			return inputStream;

		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can add a new license file, sent as an attachment. <BR>
	*/
	public void addNewLicenseFile(String sessionInfoXML, String licenseFilePath, HWInteger count) throws HWException {
		try
		{
			Log.debug("[HWSessionSOAPImpl] addNewLicenseFile");
			// This call is built by hand instead of through the stub because the license file
			// travels as a SOAP attachment. That needs the type mapping and attachment settings
			// set up below.
			Call call = createWSCall("BizAddNewLicenseFile");
			// The path is wrapped into a one-element array of DataHandlers. This array, not the
			// path string, is what is sent as the second argument.
			DataHandler attachments[] =
				getAttachmentsAsDataHandlers(new String[]{licenseFilePath});

			QName handlerQName = new QName("http://www.handysoft.com", "DataHandler");
			// Registers the JAF DataHandler serializer and deserializer factories for DataHandler
			// under handlerQName, so Axis can write the DataHandler values as attachments. This
			// must be done before invoke. Each cached Class field is resolved here the first time
			// it is still null.
			call.registerTypeMapping(
				(class$javax$activation$DataHandler == null)? 
					(class$javax$activation$DataHandler = class$("javax.activation.DataHandler")) 
					: class$javax$activation$DataHandler,
				handlerQName,
				(class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null)? 
					(class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory")) 
					: class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
				(class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null)? 
					(class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")) 
					: class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);

			// Two IN parameters are declared in the same order as the invoke arguments below. The
			// second one carries the attachment array.
			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("LicenseFilePath", XMLType.XSD_STRING, ParameterMode.IN);
			// With an int return type, Axis deserializes the reply into an Integer, and the cast
			// below relies on that.
			call.setReturnType(XMLType.XSD_INT);
			// Sends the attachments MIME-encapsulated, in the SOAP with Attachments style, rather
			// than as DIME.
			call.setProperty("attachment_encapsulation_format","axis.attachment.style.mime");

			// count is only updated after the remote call returns. On any fault it keeps its
			// previous value. A null count fails only after the license file has already been
			// sent.
			Integer obj = (Integer)call.invoke(new Object[]{sessionInfoXML,attachments});
			count.setValue(obj);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can modify process info. <BR>
	*/
	public void modifyProcessInfo(String sessionInfoXML, String processGroupPath, int processRank, byte[] processCode) throws HWException {
		try
		{
			Log.debug("[HWSessionSOAPImpl] modifyProcessInfo");
			// Decoded with the platform default charset before the call. processGroupPath and
			// processRank are passed through unchanged.
			String sprocessCode = new String(processCode);

			getWebServiceStub().bizModifyProcessInfo(sessionInfoXML,
				processGroupPath,
				processRank,
				sprocessCode);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can add license user. <BR>
	*/
	public void addLicenseUser(String sessionInfoXML, char exceptionYN, String userOrGroupname, int projectCode) throws HWException {
		try
		{
			Log.debug("[HWSessionSOAPImpl] addLicenseUser");

			getWebServiceStub().bizAddLicenseUser(sessionInfoXML,
				userOrGroupname,
				projectCode);

		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can delete license user. <BR>
	*/
	public void deleteLicenseUser(String sessionInfoXML, char exceptionYN, String userOrGroupname, int projectCode) throws HWException {
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteLicenseUser");

			getWebServiceStub().bizDeleteLicenseUser(sessionInfoXML,
				userOrGroupname,
				projectCode);
		}catch (java.net.MalformedURLException e){
			throw new HWException(19301);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(19302);
		}catch (AxisFault e){
			throw new HWException(19306);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(19303);
		}
	}
}
