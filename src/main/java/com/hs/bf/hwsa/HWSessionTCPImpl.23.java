package com.hs.bf.hwsa;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWInteger;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.beans.HWString;
import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Each method checks its arguments, reads the user ID, password and server address from the
 * session-info XML, builds a fresh stub and TCP connection source, and calls the matching service
 * method. A zero return code counts as success and a non-zero code is thrown as HWException with
 * that code. checkOutUserGroup and getTerminology do not follow all of this pattern.
 */
public class HWSessionTCPImpl implements HWSession
{
	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#checkOutUserGroup(java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean, com.hs.bf.web.beans.HWInteger)
	 */
	public InputStream checkOutUserGroup (String hwSessionInfoXML, String folderLevel,
										  String userGroupTypeID, String userGroupType,
										  boolean checkOutStatus, HWInteger reasonNumber) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] checkOutUserGroup");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}
			// Checked before any network work because a non-zero server code is written into
			// reasonNumber.
			if (reasonNumber == null)
			{
				logger.error ("reasonNumber == null");
				throw new HWException (19000);
			}

			logger.debug ("checkOutUserGroup()"
					+ " serverID=" + folderLevel
					+ ", userGroupID=" + userGroupTypeID
					+ ", groupType=" + userGroupType
					+ ", forceCheckOut=" + checkOutStatus);

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				// A false result from getSessionInfo ends the call with null and no exception, so
				// the caller sees the same result as a zero return code below.
				return null;
			}
			
			InputStream inputStream = null;
			// Every initial value here is replaced before it is used. The branches below either
			// set the group fields or throw, and the remote call sets retcode.
			int retcode				= 20000;
			int userGroupIDType 	  = 71;
			String tableName		  = "HWUserGroups";
			int operation			  = 70;
			int attribute			  = 88;
			HWServiceStub hwService	  = null;

			// A null userGroupType throws a NullPointerException here. The generic catch turns it
			// into 19851, not the 19000 used for other bad input.
			if (userGroupType.equals ("USERGROUP"))
			{
				userGroupIDType = 71;
				tableName		= "HWUserGroups";
				// checkOutStatus true sends operation 70 and false sends 79. Both group types use
				// the same pair; they differ only in ID type (71 or 72) and table name.
				operation		= (checkOutStatus) ? 70 : 79;
			}
			else if (userGroupType.equals ("USERGROUPHIERARCHY"))
			{
				userGroupIDType = 72;
				tableName		= "HWUserGroupHierarchies";
				operation		= (checkOutStatus) ? 70 : 79;
			}
			else
			{
				logger.error ("groupType is invalid!");
				throw new HWException (19000);
			}

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			// The connection goes to the DNS name from the session info. ipAddress is only passed
			// on as an argument to some service calls, and never to checkOutUserGroup. Pooling was
			// switched off just above through a static call on TcpConnectionSource, so the setting
			// applies to the class, not only to this stub.
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			HNetFile userGroupRecordSetXML = new HNetFile (true);
			retcode = hwService.checkOutUserGroup (userID.toString(), password.toString(),
												   folderLevel, userGroupTypeID,
												   userGroupIDType, operation,
												   attribute, tableName,
												   userGroupRecordSetXML);

			logger.debug ("checkOutUserGroup() returnCode=" + retcode);
			// Unlike the other calls in this class, a zero code ends with null and no record set.
			// The record set, and the code in reasonNumber, come back only when the code is
			// non-zero.
			if (retcode == 0)
			{
				return null;
			}

			// a non-zero code is handed back through reasonNumber along with the record set
			reasonNumber.setValue (retcode);
			// reasonNumber is already set when this conversion runs, so if the conversion fails
			// the caller gets 19851 with reasonNumber still holding the server code.
			byte[] temp_bytes = HWUtil.getXMLBytesFromHNetFile (userGroupRecordSetXML);
			inputStream = new ByteArrayInputStream (temp_bytes);

			return inputStream;
		}
		catch (HWException ex)
		{
			// HWException is rethrown unchanged so the server's return code reaches the caller.
			// Any other exception is logged and replaced by 19851. Every method in this class
			// follows the same pattern.
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#checkInUserGroup(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void checkInUserGroup (String hwSessionInfoXML, String folderLevel,
								  String userGroupTypeID, String  userGroupType) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] checkInUserGroup");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}
			// No null check is made on folderLevel or userGroupTypeID; they go to the server as
			// given.
			logger.debug ("checkInUserGroup()"
					+ " serverID=" + folderLevel
					+ ", userGroupID=" + userGroupTypeID
					+ ", groupType=" + userGroupType);

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				// A false result from getSessionInfo returns without error, so no check-in is sent
				// and the caller is not told.
				return;
			}
			
			int retcode				= 20000;
			int userGroupIDType 	  = 71;
			String tableName		  = "";
			int operation			  = 73;
			int attribute			  = 0;
			HWServiceStub hwService	  = null;

			// A null userGroupType ends as 19851 through the generic catch, not as 19000.
			if (userGroupType.equals ("USERGROUP"))
			{
				// Both group types send operation 73; only the ID type, 71 or 72, differs.
				userGroupIDType = 71;
				operation		= 73;
			}
			else if (userGroupType.equals ("USERGROUPHIERARCHY"))
			{
				userGroupIDType = 72;
				operation		= 73;
			}
			else
			{
				logger.error ("groupType is invalid!");
				throw new HWException (19000);
			}

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			HNetFile userGroupRecordSetXML = new HNetFile (true);
			// Check-in uses the same remote checkOutUserGroup call as check-out. Only operation
			// 73, attribute 0 and the empty table name set it apart.
			retcode = hwService.checkOutUserGroup (userID.toString(), password.toString(),
												   folderLevel, userGroupTypeID,
												   userGroupIDType, operation,
												   attribute, tableName,
												   userGroupRecordSetXML);

			logger.debug ("checkInUserGroup() returnCode=" + retcode);
			if (retcode != 0)
			{
				throw new HWException (retcode);
			}
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#getTerminology(java.lang.String, int, java.lang.String, com.hs.bf.web.beans.HWString)
	 */
	public InputStream getTerminology (String transactionServerIP, int transactionServerPort,
									   String languageName, HWString locale) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] getTerminology");

		try
		{
			if (!HWUtil.isValid (transactionServerIP))
			{
				logger.error ("serverIP is invalid!");
				throw new HWException (19000);
			}
			// Only 0 is rejected; any other port value is passed to TcpConnectionSource as given.
			if (transactionServerPort == 0)
			{
				logger.error ("serverPort == 0");
				throw new HWException (19000);
			}
			if (locale == null)
			{
				logger.error ("locales == null");
				throw new HWException (19000);
			}
			logger.debug ("getTerminology()"
					+ " serverIP=" + transactionServerIP
					+ ", serverPort=" + transactionServerPort
					+ ", languageID=" + languageName);

			// inputStream is returned only after the zero-code branch sets it. Every other path
			// throws first.
			InputStream inputStream = null;
			HWServiceStub hwService	= null;
			int retcode 			= 20000;
			StringHolder locales		= new StringHolder (true);
			IntHolder   terminology = new IntHolder ();
			
			// get HW Service Stub
			hwService = createHWServiceStub();
			
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			// getTerminology reads no session info. It connects straight to the given server IP
			// and port and sends no user ID or password.
			hwService.setConnectionSource (new TcpConnectionSource (transactionServerIP, transactionServerPort));

			final boolean FIXED = true;
			HNetFileArrayList locales_list = new HNetFileArrayList (hwService, "fileCnt");
			// languageName is not checked before this call and goes to the server as given.
			retcode = hwService.downloadTerminology (FIXED, languageName, terminology, locales, locales_list);

			logger.debug ("getTerminology() returnCode=" + retcode);
			if (retcode == 0)
			{
				// locale is written only on success. On a non-zero code it keeps the value the
				// caller passed in.
				locale.setValue (locales.getValue());
				byte [] output_array = HWUtil.getFilePathsXML (locales_list);
				inputStream = new ByteArrayInputStream (output_array);
			}
			else
			{
				throw new HWException (retcode);
			}

			return inputStream;
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#setTerminology(java.lang.String, java.lang.String, byte[])
	 */
	public void setTerminology (String hwSessionInfoXML, String languageName,
								byte[] zippedTerminologyXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] setTerminology");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();
		HNetFile zipFile		  = null;

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}
			if (zippedTerminologyXML == null)
			{
				logger.error ("terminologyRecordSetXML == null");
				throw new HWException (19000);
			}
			logger.debug ("setTerminology()"
					+ " languageID=" + languageName
					+ ", terminologyRecordSetXML=" + HWUtil.getStringFromBytes (zippedTerminologyXML));

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return;
			}
			int retcode				= 20000;
			HWServiceStub hwService	= null;

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			zipFile = HWUtil.setBytesToHNetFile (zippedTerminologyXML);
			retcode = hwService.setTerminology (userID.toString(), password.toString(),
												ipAddress.toString(), languageName,
												zipFile);
			
			logger.debug ("setTerminology() returnCode=" + retcode);
			// The file is deleted before the code is checked, so it is removed after a failing
			// code as well as after success.
			HWUtil.deleteOneHNetFile (zipFile);
			if (retcode != 0)
			{
				throw new HWException (retcode);
			}
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#getSupportedEJBContainers(java.lang.String)
	 */
	public InputStream getSupportedEJBContainers (String hwSessionInfoXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] getSupportedEJBContainers");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return null;
			}
			InputStream inputStream = null;
			int retcode				= 20000;
			HWServiceStub hwService	= null;

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			HNetFile containerListXML = new HNetFile (true);
			retcode = hwService.getSupportedEJBContainers (userID.toString(), password.toString(),
														   ipAddress.toString(), containerListXML);
			logger.debug ("getSupportedEJBContainers() returnCode=" + retcode);
			if (retcode == 0)
			{
 				byte[] temp_bytes = HWUtil.getXMLBytesFromHNetFile (containerListXML);
 				inputStream = new ByteArrayInputStream (temp_bytes);
			}
			else
			{
				throw new HWException (retcode);
			}

			return inputStream;
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#getEJBMethods(java.lang.String, java.lang.String, java.lang.String)
	 */
	public InputStream getEJBMethods (String hwSessionInfoXML, String serviceID,
									  String jndiName) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] getEJBMethods");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}

			logger.debug ("getEJBMethods()"
					+ " serviceID=" + serviceID
					+ ", jndiName=" + jndiName);

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return null;
			}
			InputStream inputStream = null;
			int retcode				= 20000;
			HWServiceStub hwService	= null;

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			HNetFile ejbmethodXML = new HNetFile (true);
			retcode = hwService.getEJBMethods (userID.toString(), password.toString(), ipAddress.toString(),
											   serviceID, jndiName, ejbmethodXML);

			logger.debug ("getEJBMethods() returnCode=" + retcode);
			if (retcode == 0)
			{
				byte [] output_array = HWUtil.getXMLBytesFromHNetFile (ejbmethodXML);
				inputStream = new ByteArrayInputStream (output_array);
			}
			else
			{
				throw new HWException (retcode);
			}

			return inputStream;
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#isObjectPresent(java.lang.String, byte[])
	 */
	public boolean isObjectPresent (String hwSessionInfoXML, byte[] recordSetXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] isObjectPresent");
		
		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();
		
		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}
			if (recordSetXML == null)
			{
				logger.error ("filterXML == null");
				// A missing filter gets its own code, 19853, instead of the 19000 used for an
				// invalid session string.
				throw new HWException (19853);
			}
			logger.debug ("isObjectPresent() filterXML=" + HWUtil.getStringFromBytes (recordSetXML));

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				// A false here can mean the session info could not be read, not only that the
				// object is absent.
				return false;
			}

			int retcode   = 20000;
			boolean value = false;
			HWServiceStub hwService  = null;

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			BooleanHolder booleanResult = new BooleanHolder (4);
			retcode = hwService.checkObjectPresence (userID.toString(), password.toString(), recordSetXML, booleanResult);
			
			logger.debug ("isObjectPresent() returnCode=" + retcode);
			if (retcode == 0)
			{
				// The holder is read only on a zero code. A failing call throws rather than
				// returning false.
				value = booleanResult.getValue();
			}
			else
			{
				throw new HWException (retcode);
			}

			return value;
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#purgeFolder(java.lang.String, byte[])
	 */
	public void purgeFolder (String hwSessionInfoXML, byte[] recordSetXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] purgeFolder");
		
		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();
		
		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}
			if (recordSetXML == null)
			{
				logger.error ("filterXML == null");
				// A missing filter gets 19853, not the 19000 used for an invalid session string.
				throw new HWException (19853);
			}
			logger.debug ("purgeFolder() filterXML=" + HWUtil.getStringFromBytes (recordSetXML));

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return;
			}

			int retcode   = 20000;
			HWServiceStub hwService  = null;

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			retcode = hwService.purgeFolder (userID.toString(), password.toString(), ipAddress.toString(), recordSetXML);
			logger.debug ("purgeFolder() returnCode=" + retcode);
			if (retcode != 0)
			{
				throw new HWException (retcode);
			}
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
		
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#importObjectFromOperationalEnv(java.lang.String, int, byte[])
	 */
	public void importObjectFromOperationalEnv (String hwSessionInfoXML, int productionProjectID,
												byte[] importObjectsXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] importObjectFromOperationalEnv");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();
		HNetFile hNetFile		  = null;

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}

			logger.debug ("importObjectFromOperationalEnv()"
					+ " projectID=" + productionProjectID
					+ ", objectsXML=" + HWUtil.getStringFromBytes (importObjectsXML));

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return;
			}

			int retcode = 20000;
			HWServiceStub hwService = null;
			
			// get HW Service Stub
			hwService = createHWServiceStub();

			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			hNetFile = HWUtil.setBytesToHNetFile (importObjectsXML);
			retcode = hwService.importObjectFromOperationalEnv (userID.toString(), password.toString(),
																productionProjectID, hNetFile);
			
			logger.debug ("importObjectFromOperationalEnv() returnCode=" + retcode);
			// Deleted before the code is checked, so this runs on a failing code too.
			HWUtil.deleteOneHNetFile (hNetFile);
			if (retcode != 0)
			{
				throw new HWException (retcode);
			}
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#updateProjectPublicationFolder(java.lang.String, int, byte[])
	 */
	public void updateProjectPublicationFolder (String hwSessionInfoXML, int productionProjectID,
												byte[] projectPublicationFolderXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] updateProjectPublicationFolder");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();
		HNetFile hNetFile		  = null;

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}

			logger.debug ("updateProjectPublicationFolder()"
					+ " projectID=" + productionProjectID
					+ ", publicationFolderXML=" + HWUtil.getStringFromBytes (projectPublicationFolderXML));

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return;
			}

			int retcode = 20000;
			HWServiceStub hwService = null;
			
			// get HW Service Stub
			hwService = createHWServiceStub();

			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			hNetFile = HWUtil.setBytesToHNetFile (projectPublicationFolderXML);
			retcode = hwService.updateProjectPublicationFolder (userID.toString(), password.toString(),
																ipAddress.toString(), productionProjectID, hNetFile);
			
			logger.debug ("updateProjectPublicationFolder() returnCode=" + retcode);
			// Deleted before the code is checked, so this runs on a failing code too.
			HWUtil.deleteOneHNetFile (hNetFile);
			if (retcode != 0)
			{
				throw new HWException (retcode);
			}
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#checkPublishConstraints(java.lang.String, int, byte[])
	 */
	public InputStream checkPublishConstraints (String hwSessionInfoXML, int productionProjectID,
												byte[] recordSetXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] checkPublishConstraints");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}

			logger.debug ("checkPublishConstraints()"
					+ " projectID=" + productionProjectID
					+ ", objectListXML=" + HWUtil.getStringFromBytes (recordSetXML));

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return null;
			}

			InputStream inputStream = null;
			int retcode 			= 20000;
 			HWServiceStub hwService	= null;

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			// The request bytes are sent as an HNetFile, and the result comes back in a separate
			// HNetFile that is read into memory.
			HNetFile importObjectsXML = HWUtil.setBytesToHNetFile (recordSetXML);
			HNetFile resultXML = new HNetFile (true);
			retcode = hwService.checkPublishConstraints (userID.toString(), password.toString(), ipAddress.toString(),
														 productionProjectID, importObjectsXML, resultXML);

			logger.debug ("checkPublishConstraints() returnCode=" + retcode);
			// The input file is deleted whatever the code is. resultXML is read only when the code
			// is zero.
			HWUtil.deleteOneHNetFile (importObjectsXML);
			if (retcode == 0)
			{
				byte [] output_array = HWUtil.getXMLBytesFromHNetFile (resultXML);
				inputStream = new ByteArrayInputStream (output_array);
			}
			else
			{
				throw new HWException (retcode);
			}

			return inputStream;
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}

}
