package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hnet.transport.HNetTransport;
import com.hs.frmwk.hrmi.BfStubBase;
import com.hs.frmwk.server.ServerConstants;

import java.net.ProtocolException;

/**
 * Client stub for HWService. Every method follows one pattern: open a transport, choose a command
 * id, add the inputs as named parameters, send them, and over TCP read an ack and then any output
 * parameters. The int returned is always getReceivedAckValue(), including after an exception or
 * when the connection is not via TCP.
 */
public class HWServiceStub
	extends BfStubBase
	implements HWService
{

	/**
	 * Sends the session, user and pipe name, and returns the ack value. There are no output
	 * parameters.
	 */
	public int testOleDBConnection (String sessionKey, String userID, String pipeName)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			// Throwing here goes to the catch below. handleException runs, releaseTransport still
			// runs, and the caller gets the current ack value.
			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				// A "commandId" attribute in TransportContext overrides the default id. Any
				// failure reading it, including a value that is not an Integer, is swallowed, and
				// the default below is used.
				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			// The default command id is used only when no override was found.
			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(60500);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("pipeName", new StringHolder (pipeName, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				// Only TCP connections read an ack. Otherwise nothing is received and the returned
				// value is whatever the ack value already holds.
				receiveAck();
			}
		}
		catch (Exception ex)
		{
			// Exceptions are not rethrown. The caller sees only the returned ack value.
			handleException (ex);
		}
		finally
		{
			// Always runs, including when createTransport or the validity check failed.
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Sends inputFile when it is a file, and receives the result into userRSFile on ack 0.
	 */
	public int oleDBStoredProcess (String sessionKey, String userID, String pipeName, HNetFile inputFile, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(60203);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("pipeName", new StringHolder (pipeName, true));
			}
			{
				// The 0/1 indicator always precedes the file, so the receiver knows whether file
				// data follows. A null inputFile throws here and is handled by the catch.
				transport.add("fileIndicator_inputFile", new IntHolder (inputFile.isFile () ? 1 : 0));

				if (inputFile.isFile ())
					transport.add("inputFile", inputFile);
			}
			transport.sendAll (true);

			// Reply order is ack, then headers, then output parameters. Reading them in any other
			// order would misread the stream.
			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				// Remove the sent parameters so the transport holds only the holders to be filled
				// by the reply.
				transport.clearParams ();

				// Output holders are registered only on ack 0. On any other ack they are left
				// unchanged, and receiveAll has nothing of theirs to fill.
				if (getReceivedAckValue() == 0)
				{
					transport.add ("outputFile", userRSFile);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Runs sqlStmt remotely. On ack 0 it fills recordsAffected and receives the record set into
	 * userRSFile.
	 */
	public int oleDBSqlProcess (String sessionKey, String userID, String sqlStmt, String pipeName, int recordSetType, String recordSetInfo, IntHolder recordsAffected, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(60200);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("sqlStmt", new StringHolder (sqlStmt, true));
			}
			{
				transport.add("pipeName", new StringHolder (pipeName, true));
			}
			{
				transport.add("recordSetType", new IntHolder (recordSetType));
			}
			{
				transport.add("recordSetInfo", new StringHolder (recordSetInfo, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				// recordsAffected and userRSFile are filled only when the ack is 0, and in this
				// order.
				if (getReceivedAckValue() == 0)
				{
					transport.add ("recordsAffected", recordsAffected);

				}
				if (getReceivedAckValue() == 0)
				{
					transport.add ("userRSFile", userRSFile);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * On ack 0, fills rlvntDataType and rlvntDataValue for the named global data and index.
	 */
	public int getGlobalRelevantDataValue (String sessionKey, String userID, String serverID, String gRlvntDataName, String index, IntHolder rlvntDataType, StringHolder rlvntDataValue)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(96248);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("serverID", new StringHolder (serverID, true));
			}
			{
				transport.add("gRlvntDataName", new StringHolder (gRlvntDataName, true));
			}
			{
				transport.add("index", new StringHolder (index, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				// rlvntDataType is registered before rlvntDataValue, and both only on ack 0. Keep
				// this order.
				if (getReceivedAckValue() == 0)
				{
					transport.add ("rlvntDataType", rlvntDataType);

				}
				if (getReceivedAckValue() == 0)
				{
					transport.add ("rlvntDataValue", rlvntDataValue);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Like getGlobalRelevantDataValue, but also scoped by procID and scope.
	 */
	public int getRelevantDataValue (String sessionKey, String userID, String serverID, int procID, String rlvntDataName, String index, String scope, IntHolder rlvntDataType, StringHolder rlvntDataValue)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(96242);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("serverID", new StringHolder (serverID, true));
			}
			{
				transport.add("procID", new IntHolder (procID));
			}
			{
				transport.add("rlvntDataName", new StringHolder (rlvntDataName, true));
			}
			{
				transport.add("index", new StringHolder (index, true));
			}
			{
				transport.add("scope", new StringHolder (scope, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				// Both out holders are registered only on ack 0. On any other ack the caller's
				// holders keep their previous contents.
				if (getReceivedAckValue() == 0)
				{
					transport.add ("rlvntDataType", rlvntDataType);

				}
				if (getReceivedAckValue() == 0)
				{
					transport.add ("rlvntDataValue", rlvntDataValue);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Fills existFileFlag on ack 0, then receives the file only if that flag is true.
	 */
	public int getRelevantDataFile (String sessionKey, String userID, String serverID, int processID, String rlvntDataName, String index, String scope, BooleanHolder existFileFlag, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		// These run before the try. A null userRSFile therefore throws straight to the caller,
		// before any transport exists, rather than going through handleException. They configure
		// how the incoming file is read, so they must be set before the receive.
		userRSFile.setFiveBytesForLength(false);
		userRSFile.setSkipSize(4);
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(96244);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("serverID", new StringHolder (serverID, true));
			}
			{
				transport.add("processID", new IntHolder (processID));
			}
			{
				transport.add("rlvntDataName", new StringHolder (rlvntDataName, true));
			}
			{
				transport.add("index", new StringHolder (index, true));
			}
			{
				transport.add("scope", new StringHolder (scope, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				if (getReceivedAckValue() == 0)
				{
					transport.add ("existFileFlag", existFileFlag);

				}

				// Receiving is done in two phases here. The first phase reads only existFileFlag,
				// so the second phase can decide whether a file follows. With a nonzero ack
				// nothing is registered, and the count check skips the receive.
				if (transport.getParamCount () > 0)
				{
					transport.receiveAll ();
				}

				// Drop existFileFlag before the second phase, so that phase fills only userRSFile.
				transport.clearParams ();

				// The && short-circuits, so existFileFlag is read only when the ack is 0, which is
				// the only case where the first receive filled it. The file is registered only
				// when the server reported that one exists.
				if ((getReceivedAckValue() == 0) && (existFileFlag.getValue ()))
				{
					transport.add ("userRSFile", userRSFile);

				}

				// When the flag is false or the ack is nonzero, nothing is registered and no file
				// data is read.
				if (transport.getParamCount () > 0)
				{
					transport.receiveAll ();
				}

				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	public int getGlobalRelevantDataFile (String sessionKey, String userID, String serverID, String gRlvntDataName, String index, BooleanHolder existFileFlag, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		// These run before the try, so a null userRSFile throws to the caller without reaching
		// handleException. They must be set before the file is received.
		userRSFile.setFiveBytesForLength(false);
		userRSFile.setSkipSize(4);
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(96250);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("serverID", new StringHolder (serverID, true));
			}
			{
				// The wire key here is "grlvntDataName" with a lowercase g, unlike the
				// "gRlvntDataName" key sent by getGlobalRelevantDataValue. Renaming the Java
				// parameter does not change it.
				transport.add("grlvntDataName", new StringHolder (gRlvntDataName, true));
			}
			{
				transport.add("index", new StringHolder (index, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				if (getReceivedAckValue() == 0)
				{
					transport.add ("existFileFlag", existFileFlag);

				}

				if (transport.getParamCount () > 0)
				{
					transport.receiveAll ();
				}

				transport.clearParams ();

				if ((getReceivedAckValue() == 0) && (existFileFlag.getValue ()))
				{
					transport.add ("userRSFile", userRSFile);

				}

				if (transport.getParamCount () > 0)
				{
					transport.receiveAll ();
				}

				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Receives the history into userRSFile when the ack is 0.
	 */
	public int getGlobalRelevantDataHistory (String sessionKey, String userID, String serverID, String rlvntDataName, String index, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(96252);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("serverID", new StringHolder (serverID, true));
			}
			{
				transport.add("rlvntDataName", new StringHolder (rlvntDataName, true));
			}
			{
				transport.add("index", new StringHolder (index, true));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				if (getReceivedAckValue() == 0)
				{
					// The history is received into userRSFile only on ack 0. Otherwise the file is
					// left unchanged.
					transport.add ("userRSFile", userRSFile);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}




	/**
	 * On ack 0, returns through checkOutUserID the user id sent back by the server.
	 */
	public int checkOutSystemIni (String sessionKey, String userID, String serverID, int mode, StringHolder checkOutUserID)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(55180);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("serverID", new StringHolder (serverID, true));
			}
			{
				transport.add("mode", new IntHolder (mode));
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				if (getReceivedAckValue() == 0)
				{
					// checkOutUserID is filled only when the ack is 0.
					transport.add ("checkOutUserID", checkOutUserID);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}




	public int errorLogProcess (String sessionKey, String userID, HNetFile queueErrorFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(40100);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				// The indicator is 1 only when queueErrorFile is a file, and only then is the file
				// itself added.
				transport.add("fileIndicator_queueErrorFile", new IntHolder (queueErrorFile.isFile () ? 1 : 0));

				if (queueErrorFile.isFile ())
					transport.add("queueErrorFile", queueErrorFile);
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				// Only the ack is read for this command. No output parameters follow.
				receiveAck();
			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	public int deleteQueueErrorLog (String sessionKey, String userID, HNetFile queueErrorFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(60501);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				// The same indicator-then-file layout as errorLogProcess. A null queueErrorFile
				// throws into the catch below.
				transport.add("fileIndicator_queueErrorFile", new IntHolder (queueErrorFile.isFile () ? 1 : 0));

				if (queueErrorFile.isFile ())
					transport.add("queueErrorFile", queueErrorFile);
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();
			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	public int updateServer (String sessionKey, String userID, HNetFile serversFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(55350);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				// The file is sent only when serversFile is a file. The indicator tells the
				// receiver which case applies.
				transport.add("fileIndicator_serversFile", new IntHolder (serversFile.isFile () ? 1 : 0));

				if (serversFile.isFile ())
					transport.add("serversFile", serversFile);
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();
			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	public int updateFolders (String sessionKey, String userID, HNetFile folderFile, HNetFile memberFile, HNetFile managerFile, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(55220);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				// All three indicators are added before any file, in the order folder, member,
				// manager. The files that exist then follow in that same order. Both orders are
				// part of what is sent.
				transport.add("fileIndicator_folderFile", new IntHolder (folderFile.isFile () ? 1 : 0));
				transport.add("fileIndicator_memberFile", new IntHolder (memberFile.isFile () ? 1 : 0));
				transport.add("fileIndicator_managerFile", new IntHolder (managerFile.isFile () ? 1 : 0));

				if (folderFile.isFile ())
					transport.add("folderFile", folderFile);
				if (memberFile.isFile ())
					transport.add("memberFile", memberFile);
				if (managerFile.isFile ())
					transport.add("managerFile", managerFile);
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				if (getReceivedAckValue() == 0)
				{
					// userRSFile is an output here, received only on ack 0. The other three files
					// are inputs.
					transport.add ("userRSFile", userRSFile);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	/**
	 * Sends userRSFile when it is a file. checkOutRSFile is filled only on ack 4030.
	 */
	public int checkOutGroups (String sessionKey, String userID, int mode, int type, String rsInfo, int userRSFileType, HNetFile userRSFile, HNetFile checkOutRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(55812);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				transport.add("mode", new IntHolder (mode));
			}
			{
				transport.add("type", new IntHolder (type));
			}
			{
				transport.add("rsInfo", new StringHolder (rsInfo, true));
			}
			{
				transport.add("userRSFileType", new IntHolder (userRSFileType));
			}
			{
				// The indicator is sent even when userRSFile is not a file. In that case the file
				// itself is omitted.
				transport.add("fileIndicator_userRSFile", new IntHolder (userRSFile.isFile () ? 1 : 0));

				if (userRSFile.isFile ())
					transport.add("userRSFile", userRSFile);
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				receiveAck();

				receiveHeaders();

				transport.clearParams ();

				// checkOutRSFile is received only for ack 4030, not for ack 0. For every other ack
				// nothing is registered before receiveAll.
				if (getReceivedAckValue() == 4030)
				{
					transport.add ("checkOutRSFile", checkOutRSFile);

				}

				transport.receiveAll();
				transport.getParamList ();

			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}

	public int updateMembers (String sessionKey, String userID, HNetFile userRSFile)
	{
		int result = 0;
		HNetTransport transport = null;
		try
		{
			transport = createTransport();

			if (!isValidTransport (transport, ServerConstants.VALID_SERVER_MARKS))
			{
				throw new ProtocolException("Invalid transport");
			}

			Integer tmpCmdID = null;
			try {

				tmpCmdID = (Integer) com.hs.frmwk.hnet.transport.TransportContext.getAttribute ("commandId");
			} catch (Exception e) {}

			if (null != tmpCmdID)
				transport.setCommandId (tmpCmdID.intValue());
			else

				transport.setCommandId(55270);

			{
				transport.add("sessionKey", new StringHolder (sessionKey, true));
			}
			{
				transport.add("userID", new StringHolder (userID, true));
			}
			{
				// The indicator always goes first. The file follows only when it is a file.
				transport.add("fileIndicator_userRSFile", new IntHolder (userRSFile.isFile () ? 1 : 0));

				if (userRSFile.isFile ())
					transport.add("userRSFile", userRSFile);
			}
			transport.sendAll (true);

			if (getConnectionSource ().isViaTcp ())
			{
				// Only the ack is read. This command has no output parameters.
				receiveAck();
			}
		}
		catch (Exception ex)
		{
			handleException (ex);
		}
		finally
		{
			releaseTransport();
		}
		return getReceivedAckValue();
	}
}
