package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.ByteArrayHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hnet.transport.HNetTransport;
import com.hs.frmwk.hnet.transport.TransportContext;
import com.hs.frmwk.hrmi.BfStubBase;
import com.hs.frmwk.server.ServerConstants;

import java.net.ProtocolException;

/**
 * Client stub for HWService. Every method runs the same sequence: create and check a transport,
 * choose a command ID, add named parameters in a fixed order, send, and over TCP read the ack plus
 * any output values. Exceptions never reach the caller. They go to handleException, the transport
 * is always released, and the method returns getReceivedAckValue().
 */
public class HWServiceStub extends BfStubBase implements HWService
{

/**
 * Sends three strings, default command 0xDA4A. The strings in strParamName are the names sent on
 * the wire. "userID" and "loginID" differ in case from the Java arguments, so renaming either one
 * changes the request.
 */
public int updateKerberosPreferenc(String sessionKey, String userId, String loginId)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        // The ProtocolException is caught by this method's own catch block. An invalid transport
        // therefore reaches handleException, nothing is sent, and the caller still gets
        // getReceivedAckValue().
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		// A "commandId" attribute in the TransportContext overrides the default ID below. Any
		// failure reading it is swallowed and leaves valueObj null, so the default is used. This
		// includes a value that is not an Integer.
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xDA4A);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "loginID";
		transport.add(strParamName, new StringHolder(loginId, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        // Only TCP connections wait for the ack. On other connections the method reads nothing
        // back from the server.
        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		// Runs on every path, including after handleException, so the transport is released even
		// when validation or sending fails.
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends seven string parameters, default command 0xD9F9. Only the ack is read back.
 */
public int updateSSO(String sessionKey, String userId, String svcSvrId, String ssoCategory, String loginId, String oldLoginInfo, String newLoginInfo)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9F9);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "svcSvrID";
		transport.add(strParamName, new StringHolder(svcSvrId, true));

		strParamName = "SSOCategory";
		transport.add(strParamName, new StringHolder(ssoCategory, true));

		strParamName = "loginID";
		transport.add(strParamName, new StringHolder(loginId, true));

		strParamName = "oldLoginInfo";
		transport.add(strParamName, new StringHolder(oldLoginInfo, true));

		strParamName = "newLoginInfo";
		transport.add(strParamName, new StringHolder(newLoginInfo, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends the user's result-set file, if present, under default command 0xD9B0.
 */
public int updateExtServers(String sessionKey, String userId, String svcType, HNetFile userRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9B0);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "svcType";
		transport.add(strParamName, new StringHolder(svcType, true));

		// The indicator is sent on every call so the receiver knows whether a file follows. The
		// file itself is added only when isFile() is true. A null userRSFile throws here, before
		// sendAll, so nothing is sent.
		strParamName = "fileIndicator_userRSfile";
		transport.add(strParamName, new IntHolder((userRSFile.isFile()?1:0)));

		if (userRSFile.isFile())
		{
			strParamName = "userRSfile";
			transport.add(strParamName, userRSFile);
		}

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Besides the ack, the server's answer comes back through testResult, and only over TCP.
 */
public int testExtServer(String sessionKey, String userId, String serverType, String serverUri, String serverIp, int serverPort, String serverUserID, String serverPassword, IntHolder testResult)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9B1);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "serverType";
		transport.add(strParamName, new StringHolder(serverType, true));

		strParamName = "serverURI";
		transport.add(strParamName, new StringHolder(serverUri, true));

		strParamName = "serverIP";
		transport.add(strParamName, new StringHolder(serverIp, true));

		strParamName = "serverPort";
		transport.add(strParamName, new IntHolder(serverPort));

		strParamName = "serverUserID";
		transport.add(strParamName, new StringHolder(serverUserID, true));

		strParamName = "serverPassword";
		transport.add(strParamName, new StringHolder(serverPassword, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();

            // Get response headers
            receiveHeaders();

    		// Clearing the sent parameters leaves the transport holding only the output holders
    		// registered next, which receiveAll fills from the response.
    		transport.clearParams();

    		strParamName = "testResult";
    		// testResult is registered whatever the ack value, unlike the file outputs in the
    		// other methods. Over non-TCP connections this method never touches it.
    		transport.add(strParamName, testResult);

    		transport.receiveAll(); // Read all data from the socket stream

    		transport.getParamList();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * filterXML goes out as raw bytes through ByteArrayHolder. The result set comes back in
 * userRSFile.
 */
public int getDMResultSetFileByFilter(String sessionKey, String userId, int filterKind, byte[] filterXML, int recordSetType, String recordSetInfo, HNetFile userRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9AF);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "filterKind";
		transport.add(strParamName, new IntHolder(filterKind));

		strParamName = "filterXML";
		transport.add(strParamName, new ByteArrayHolder(filterXML, true));

		strParamName = "recordSetType";
		transport.add(strParamName, new IntHolder(recordSetType));

		strParamName = "recordSetInfo";
		transport.add(strParamName, new StringHolder(recordSetInfo, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();

            // Get response headers
            receiveHeaders();

    		transport.clearParams();

			// userRSFile is registered as an output only when the ack is 0. On a non-zero ack,
			// receiveAll has no file to fill.
			if(getReceivedAckValue() == 0)
			{
    			strParamName = "userRSFile";
    			transport.add(strParamName, userRSFile);
			}

    		transport.receiveAll(); // Read all data from the socket stream

    		transport.getParamList();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Downloads a document into userRSFile, then adjusts the file's extension from extName.
 */
public int downloadDMDocument(String sessionKey, String userId, String serverId, String dmServerId, String dmDocumentId, String version, String extName, HNetFile userRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9A7);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "serverID";
		transport.add(strParamName, new StringHolder(serverId, true));

		strParamName = "dmServerID";
		transport.add(strParamName, new StringHolder(dmServerId, true));

		strParamName = "dmDocumentID";
		transport.add(strParamName, new StringHolder(dmDocumentId, true));

		strParamName = "version";
		transport.add(strParamName, new StringHolder(version, true));

		strParamName = "extName";
		transport.add(strParamName, new StringHolder(extName, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();

            // Get response headers
            receiveHeaders();

    		transport.clearParams();

			// Same rule as the other file downloads: the file is registered only on a zero ack.
			if(getReceivedAckValue() == 0)
			{
    			strParamName = "userRSFile";
    			transport.add(strParamName, userRSFile);
			}

    		transport.receiveAll(); // Read all data from the socket stream

    		transport.getParamList();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}
    // This runs after the finally block, outside the try. It applies to userRSFile even when the
    // call threw, the ack was non-zero or nothing was received.
    if( HWUtil.isValid( extName ) )
	{
		HWUtil.changeExtName( userRSFile, extName );
	}

	return getReceivedAckValue();
}

/**
 * The SSO list comes back in userRSFile, default command 0xD9FA. The parameter name is
 * "SSOCategory", matching updateSSO.
 */
public int getSSOList(String sessionKey, String userId, String SSOCategory, int recordSetType, String recordSetInfo, HNetFile userRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9FA);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "SSOCategory";
		transport.add(strParamName, new StringHolder(SSOCategory, true));

		strParamName = "recordSetType";
		transport.add(strParamName, new IntHolder(recordSetType));

		strParamName = "recordSetInfo";
		transport.add(strParamName, new StringHolder(recordSetInfo, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();

            // Get response headers
            receiveHeaders();

    		transport.clearParams();

			if(getReceivedAckValue() == 0)
			{
    			strParamName = "userRSFile";
    			transport.add(strParamName, userRSFile);
			}

    		transport.receiveAll(); // Read all data from the socket stream

    		transport.getParamList();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Uploads the system INI file, when present, under default command 0xD7F0.
 */
public int uploadSystemIniFile(String sessionKey, String userId, HNetFile systemINIFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD7F0);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		// The indicator is always sent; the file follows only when isFile() is true. A null
		// systemINIFile throws before anything is sent.
		strParamName = "fileIndicator_systemINIFile";
		transport.add(strParamName, new IntHolder((systemINIFile.isFile()?1:0)));

		if (systemINIFile.isFile())
		{
			strParamName = "systemINIFile";
			transport.add(strParamName, systemINIFile);
		}

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends publicKey as a plain string parameter, default command 0xD80E. Only the ack is read back.
 */
public int updatePublicKey(String sessionKey, String userId, String publicKey)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD80E);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "publicKey";
		transport.add(strParamName, new StringHolder(publicKey, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Returns two outputs, retDMServerID and userRSFile, filled only over TCP and only on a zero ack.
 */
public int getDMServer(String sessionKey, String userId, String serverId, int dmIDType, String dmServerID, int processID, int rlvntDataSeq, StringHolder retDMServerID, HNetFile userRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xD9AE);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "serverID";
		transport.add(strParamName, new StringHolder(serverId, true));

		strParamName = "dmIDType";
		transport.add(strParamName, new IntHolder(dmIDType));

		strParamName = "dmServerID";
		transport.add(strParamName, new StringHolder(dmServerID, true));

		strParamName = "processID";
		transport.add(strParamName, new IntHolder(processID));

		strParamName = "rlvntDataSeq";
		transport.add(strParamName, new IntHolder(rlvntDataSeq));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();

            // Get response headers
            receiveHeaders();

    		transport.clearParams();

			// Both outputs share the zero-ack condition. retDMServerID is registered before
			// userRSFile, so a non-zero ack leaves both unfilled.
			if(getReceivedAckValue() == 0)
			{
    			strParamName = "retDMServerID";
    			transport.add(strParamName, retDMServerID);
			}
			if(getReceivedAckValue() == 0)
			{
    			strParamName = "userRSFile";
    			transport.add(strParamName, userRSFile);
			}

    		transport.receiveAll(); // Read all data from the socket stream

    		transport.getParamList();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends userRSFile, if present, for tableName under default command 0xEAC6.
 */
public int recordSetProcess(String sessionKey, String userId, String tableName, HNetFile userRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xEAC6);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "tableName";
		transport.add(strParamName, new StringHolder(tableName, true));

		// This name has a capital F ("userRSFile"), whereas updateExtServers sends
		// "fileIndicator_userRSfile". Each name goes on the wire as written, so the two are not
		// interchangeable.
		strParamName = "fileIndicator_userRSFile";
		transport.add(strParamName, new IntHolder((userRSFile.isFile()?1:0)));

		if (userRSFile.isFile())
		{
			strParamName = "userRSFile";
			transport.add(strParamName, userRSFile);
		}

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends up to three calendar files, default command 0xDA13. Any of them may be absent.
 */
public int updateCalendars(String sessionKey, String userId, HNetFile calHeadRSFile, HNetFile calRSFile, HNetFile memCalRSFile)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xDA13);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		// All three indicators go out before any file, in the same order as the files below. Each
		// file is added only when its indicator is 1. For example, if only calRSFile exists, the
		// indicators are 0, 1, 0 and only calRSFile follows.
		strParamName = "fileIndicator_calHeadRSFile";
		transport.add(strParamName, new IntHolder((calHeadRSFile.isFile()?1:0)));

		strParamName = "fileIndicator_calRSFile";
		transport.add(strParamName, new IntHolder((calRSFile.isFile()?1:0)));

		strParamName = "fileIndicator_memCalRSFile";
		transport.add(strParamName, new IntHolder((memCalRSFile.isFile()?1:0)));

		if (calHeadRSFile.isFile())
		{
			strParamName = "calHeadRSFile";
			transport.add(strParamName, calHeadRSFile);
		}

		if (calRSFile.isFile())
		{
			strParamName = "calRSFile";
			transport.add(strParamName, calRSFile);
		}

		if (memCalRSFile.isFile())
		{
			strParamName = "memCalRSFile";
			transport.add(strParamName, memCalRSFile);
		}

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends memberID, default command 0xDA14. Only the ack is read back.
 */
public int deleteCalendar(String sessionKey, String userId, String memberID)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xDA14);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "memberID";
		transport.add(strParamName, new StringHolder(memberID, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends source and target member IDs, default command 0xDA15. Only the ack is read back.
 */
public int copyCalendar(String sessionKey, String userId, String sourceMemberID, String targetMemberID)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0xDA15);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "sourceMemberID";
		transport.add(strParamName, new StringHolder(sourceMemberID, true));

		strParamName = "targetMemberID";
		transport.add(strParamName, new StringHolder(targetMemberID, true));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Completes an activity with optional comment, attachment, relevant-data and app-data files,
 * default command 0x17947. The flags and counts are all sent first, then the files in the order
 * below.
 */
public int multiActivityCompleteByWT(String sessionKey, String userId, String serverId, int procId, int actSeq, HNetFile commentRSFile, HNetFile attachRSFile, int attachFileCount, HNetFileArrayList attachFileNames, HNetFile relevantDataRSFile, int appDataFileCnt, HNetFileArrayList appDataFileNames)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0x17947);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "serverID";
		transport.add(strParamName, new StringHolder(serverId, true));

		// The wire names here are "ProcID" and "ActSeq". multiSetDeadMarkActByWT sends "procID"
		// and "actSeq", so each method's spelling must stay as it is.
		strParamName = "ProcID";
		transport.add(strParamName, new IntHolder(procId));

		strParamName = "ActSeq";
		transport.add(strParamName, new IntHolder(actSeq));

		strParamName = "fileIndicator_commentRSFile";
		transport.add(strParamName, new IntHolder((commentRSFile.isFile()?1:0)));

		strParamName = "fileIndicator_attachRSFile";
		transport.add(strParamName, new IntHolder((attachRSFile.isFile()?1:0)));

		// attachFileCount and appDataFileCnt are sent exactly as the caller passed them. They are
		// not recomputed from the lists after removeNonExistingFiles.
		strParamName = "attachFileCount";
		transport.add(strParamName, new IntHolder(attachFileCount));

		strParamName = "fileIndicator_relevantDataRSFile";
		transport.add(strParamName, new IntHolder((relevantDataRSFile.isFile()?1:0)));

		strParamName = "appDataFileCnt";
		transport.add(strParamName, new IntHolder(appDataFileCnt));

		if (commentRSFile.isFile())
		{
			strParamName = "commentRSFile";
			transport.add(strParamName, commentRSFile);
		}

		if (attachRSFile.isFile())
		{
			strParamName = "attachRSFile";
			transport.add(strParamName, attachRSFile);
		}

		// A list is sent only when it holds at least one existing file. Its non-existing entries
		// are then removed from the caller's own list object. When no file exists, the list is
		// left unchanged and its parameter is omitted entirely.
		if (attachFileNames.getExistingFileCount() > 0)
		{
			attachFileNames.removeNonExistingFiles();
			attachFileNames.setItemCountMarshaled(true); // Number of files should be passed before file contents
			transport.add("attachFileNames", attachFileNames);
		}

		if (relevantDataRSFile.isFile())
		{
			strParamName = "relevantDataRSFile";
			transport.add(strParamName, relevantDataRSFile);
		}

		// Same rule as attachFileNames. This list is added after relevantDataRSFile, which keeps
		// the file order the receiver reads.
		if (appDataFileNames.getExistingFileCount() > 0)
		{
			appDataFileNames.removeNonExistingFiles();
			appDataFileNames.setItemCountMarshaled(true); // Number of files should be passed before file contents
			transport.add("appDataFileNames", appDataFileNames);
		}

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

/**
 * Sends server, process and activity identifiers, default command 0x17948. Only the ack is read
 * back.
 */
public int multiSetDeadMarkActByWT(String sessionKey, String userId, String serverId, int procID, int actSeq)
{
    int ackValue = 0;

    String strParamName = "";
	try
	{
        // Create transport object
		HNetTransport transport = createTransport();
        if (!isValidTransport(transport, ServerConstants.VALID_SERVER_MARKS))
        {
            throw new ProtocolException("Invalid transport");
        }

		// Set command ID to the transport
		Integer valueObj = null;
		try { valueObj = (Integer)TransportContext.getAttribute("commandId"); }
		catch (Exception exc) { }
        if (null != valueObj)
		{
			transport.setCommandId(valueObj.intValue());
		}
		else
		{
			transport.setCommandId(0x17948);
		}

		// Add parameters to the transport

		strParamName = "sessionKey";
		transport.add(strParamName, new StringHolder(sessionKey, true));

		strParamName = "userID";
		transport.add(strParamName, new StringHolder(userId, true));

		strParamName = "serverID";
		transport.add(strParamName, new StringHolder(serverId, true));

		strParamName = "procID";
		transport.add(strParamName, new IntHolder(procID));

		strParamName = "actSeq";
		transport.add(strParamName, new IntHolder(actSeq));

		// Send parameters and file over TCP or UDP
		transport.sendAll(true);

        if (getConnectionSource().isViaTcp())
        {
            // Receive ack and return value
    		receiveAck();
        }
		
	}
	catch (Exception ex)
	{
		handleException(ex);
	}
	finally
	{
		releaseTransport();
	}

	return getReceivedAckValue();
}

}
