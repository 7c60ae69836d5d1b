package com.hs.bf.hwsa;

import com.hs.frmwk.hnet.BooleanHolder;
import com.hs.frmwk.hnet.ByteHolder;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hnet.transport.HNetTransport;
import com.hs.frmwk.hnet.transport.TransportContext;
import com.hs.frmwk.hrmi.BfStubBase;
import com.hs.frmwk.server.ServerConstants;

import java.net.ProtocolException;

/**
 * Client-side stub for HWService. Each method opens a transport, sends its inputs, and over TCP
 * reads an ack, headers and any output parameters into the holders the caller passes. The method
 * returns the ack value, except checkOutLDAP.
 */
public class HWServiceStub extends BfStubBase implements HWService {

	
	/**
	 * Sends the session and user IDs with default command 10115. On a zero ack, the reply file is
	 * written into zipFile.
	 */
	public int getLicenseInfoXML (String sessionKey, String userID, HNetFile zipFile) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				// Any failure while reading the context attribute is swallowed, including a value
				// that is not an Integer, so ocId stays null and the default command id below is
				// used.
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			// A command id set in the TransportContext overrides this method's default id.
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10115);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.sendAll (true);

			// Replies are read only over TCP. Otherwise the call ends after sending, and only the
			// sent values reach the server.
			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				// Drops the sent parameters so that receiveAll fills only the holders registered
				// after this point.
				trans.clearParams ();

				// The download file is registered only on a zero ack, so on any other ack no file
				// is read.
				if (getReceivedAckValue () == 0) {
					trans.add ("downloadFile", zipFile);
				}

				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			// Every exception, including the invalid-transport check above, goes to
			// handleException, and the method still returns the ack value below.
			handleException (e);
		}
		finally {
			// The transport is released on every path, including after an exception.
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Same exchange as getLicenseInfoXML, with default command 10117.
	 */
	public int getUsedLicenseInfoXML (String sessionKey, String userID, HNetFile zipFile) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10117);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				if (getReceivedAckValue () == 0) {
					trans.add ("downloadFile", zipFile);
				}

				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Adds type and name to the request, with default command 10118. The reply file is read on a
	 * zero ack.
	 */
	public int getLicenseUserInfo (String sessionKey, String userID, String type, String name, HNetFile zipFile) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10118);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("type", new StringHolder (type, true));
			trans.add ("name", new StringHolder (name, true));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				if (getReceivedAckValue () == 0) {
					trans.add ("downloadFile", zipFile);
				}

				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Sends the folder request with default command 55161.
	 */
	public int checkOutFolder (String sessionKey, String userID, String serverID, int fileType, String rsInfo, int mode, int folderID, HNetFile zipFile) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (55161);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("serverID", new StringHolder (serverID, true));
			trans.add ("userRSFileType", new IntHolder (fileType));
			trans.add ("rsInfo", new StringHolder (rsInfo, true));
			trans.add ("mode", new IntHolder (mode));
			trans.add ("folderID", new IntHolder (folderID));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				// Unlike the other download methods, the result file is read only when the ack is
				// 4030, not 0.
				if (getReceivedAckValue () == 4030) {
					trans.add ("userRSFile", zipFile);
				}

				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Sends the add request with default command 55804 and returns the ack.
	 */
	public int addLicenseUser (String sessionKey, String userID, byte licType, String groupID, int addCount) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (55804);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("licType", new ByteHolder (licType));
			trans.add ("licenseGroupID", new StringHolder (groupID, true));
			trans.add ("addCount", new IntHolder (addCount));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				// This call has no output parameters, so only the ack is read.
				receiveAck ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Sends the delete request with default command 55806 and returns the ack.
	 */
	public int deleteLicenseUser (String sessionKey, String userID, byte licType, String groupID, int delCount) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (55806);
			}
			
			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("licType", new ByteHolder (licType));
			trans.add ("licenseGroupID", new StringHolder (groupID, true));
			trans.add ("delCount", new IntHolder (delCount));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				// As in addLicenseUser, only the ack is read back.
				receiveAck ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}

	/**
	 * Uploads licenseFile only if it exists, with default command 10119.
	 */
	public int addNewLicenseFile (String sessionKey, String userID, HNetFile licenseFile, IntHolder overRecordCountHolder) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10119);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			// The indicator is sent before the optional file, so the receiver knows whether a
			// licenseFile parameter follows. Both checks use the same isFile() result.
			trans.add ("fileIndicator_licenseFile", new IntHolder (licenseFile.isFile () ? 1 : 0));

			if (licenseFile.isFile ()) {
				trans.add ("licenseFile", licenseFile);
			}

			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				// overRecordCountHolder is filled from the reply whatever the ack value is.
				trans.add ("overRecordCount", overRecordCountHolder);
				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}

	/**
	 * Returns 4030 unless the received checkOutUserID equals userID, and 0 otherwise. The server's
	 * ack value is never returned, so callers cannot tell a failed call from a checkout by another
	 * user.
	 */
	public int checkOutLDAP (String sessionKey, String userID, String serverID, int mode, StringHolder strHolder) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}
			
			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (55816);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("serverID", new StringHolder (serverID, true));
			trans.add ("mode", new IntHolder (mode));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				// strHolder receives the ID of the user holding the checkout, and the comparison
				// below uses it.
				trans.add ("checkOutUserID", strHolder);
				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}
		
		// checked out by another user
		if (!userID.equals (strHolder.getValue ())) {
			result = 4030;
		}

		return result;
	}

	/**
	 * Sends the client's current version with default command 10129. On a zero ack, it reads the
	 * new version, count, paths and files.
	 */
	public int getAllWebFiles (int currentVersion, IntHolder newVersionHolder, IntHolder fileCountHolder, HNetMarshalArrayList relativePaths, HNetFileArrayList downloadFiles) {

		int result = 0;
		// Ties the length of relativePaths to the value received under "fileCount". That count is
		// registered before the list below, so it arrives first.
		relativePaths.setItemCountValueKey ("fileCount");

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10129);
			}

			trans.add ("currentVersion", new IntHolder (currentVersion));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				// Every output holder is registered only on a zero ack. On any other ack
				// receiveAll has nothing to fill, and the holders keep their prior values.
				if (getReceivedAckValue () == 0) {
					trans.add ("newVersion", newVersionHolder);
				}

				if (getReceivedAckValue () == 0) {
					trans.add ("fileCount", fileCountHolder);
				}

				if (getReceivedAckValue () == 0) {
					trans.add ("relativePaths", relativePaths);
				}
				
				if (getReceivedAckValue () == 0) {
					trans.add ("downloadFiles", downloadFiles);
				}
				
				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}

	/**
	 * Default command 55702. The history record set is written into zipFile on a zero ack.
	 */
	public int getDMDocumentHistory (String sessionKey, String userID, String serverID, String dmServerID, String dmDocumentID, String version, int recordSetType, String recordSetInfo, HNetFile zipFile) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (55702);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("serverID", new StringHolder (serverID, true));
			trans.add ("dmServerID", new StringHolder (dmServerID, true));
			trans.add ("dmDocumentID", new StringHolder (dmDocumentID, true));
			trans.add ("version", new StringHolder (version, true));
			trans.add ("recordSetType", new IntHolder (recordSetType));
			trans.add ("recordSetInfo", new StringHolder (recordSetInfo, true));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();
	
				if (getReceivedAckValue () == 0) {
					trans.add ("userRSFile", zipFile);
				}
	
				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
		
	/**
	 * Default command 96117.
	 */
	public int startInstance (String sessionKey, String userID, String serverID, String userDefineID, int idType, boolean requestWitem, int recordSetType, String recordSetInfo, HNetFile zipFile) {

		int result = 0;

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (96117);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("serverID", new StringHolder (serverID, true));
			trans.add ("userDefineID", new StringHolder (userDefineID, true));
			trans.add ("idType", new IntHolder (idType));
			trans.add ("requestWitem", new BooleanHolder (requestWitem, 4));
			trans.add ("recordSetType", new IntHolder (recordSetType));
			trans.add ("recordSetInfo", new StringHolder (recordSetInfo, true));
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				// The witem file is read only when the ack is 0 and the caller asked for it. The
				// same flag is sent to the server above, so both sides agree on whether the file
				// follows.
				if (getReceivedAckValue () == 0 && requestWitem) {
					trans.add ("witemRSFile", zipFile);
				}

				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Default command 10147.
	 */
	public int addWebFiles (String sessionKey, String userID, int fileCount, HNetMarshalArrayList relativePaths, HNetFileArrayList files) {

		int result = 0;
		// The list length is sent under "fileCount", using the caller's fileCount value.
		relativePaths.setItemCountValueKey ("fileCount");

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10147);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("fileCount", new IntHolder (fileCount));
			trans.add ("relativePaths", relativePaths);

			// 実在するファイルのみを転送する
			if (files.getExistingFileCount () > 0) {
				// Missing entries are removed from the caller's list before it is marshalled. The
				// list sent may therefore be shorter than fileCount.
				files.removeNonExistingFiles ();
				files.setItemCountMarshaled (true);
				trans.add ("files", files);
			}

			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				// No output parameters follow, so only the ack is read.
				receiveAck ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}

	/**
	 * Default command 10149.
	 */
	public int delWebFiles (String sessionKey, String userID, int fileCount, HNetMarshalArrayList relativePaths) {

		int result = 0;
		relativePaths.setItemCountValueKey ("fileCount");

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (10149);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("fileCount", new IntHolder (fileCount));
			trans.add ("relativePaths", relativePaths);
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				// Only the ack is read back. The paths are sent with their count under
				// "fileCount".
				receiveAck ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}

	/**
	 * Reads the reply in three separate receive passes: the count, then the paths, then the files.
	 * The files pass depends on the paths already having been read.
	 */
	public int getWebFiles (String sessionKey, String userID, int dirFileCount, HNetMarshalArrayList dirFileList, IntHolder fileCountHolder, HNetMarshalArrayList relativePaths, HNetFileArrayList downloadFiles) {

		int result = 0;
		// The directory list is sent with its item count marshalled inline. The relativePaths read
		// back takes its length from the received "fileCount".
		dirFileList.setItemCountMarshaled (true);
		relativePaths.setItemCountValueKey ("fileCount");

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				// Default command 10151.
				trans.setCommandId (10151);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("dirFileCount", new IntHolder (dirFileCount));
			trans.add ("dirFileList", dirFileList);
			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();

				if (getReceivedAckValue () == 0) {
					trans.add ("fileCount", fileCountHolder);
				}
				
				// receiveAll is skipped when no holder was registered, as on a non-zero ack, so
				// nothing is read for this pass.
				if (trans.getParamCount () > 0) {
					trans.receiveAll ();
				}
				
				// Clears the fileCount holder so the next pass reads only relativePaths.
				trans.clearParams ();

				if (getReceivedAckValue () == 0) {
					trans.add ("relativePaths", relativePaths);
				}
				
				if (trans.getParamCount () > 0) {
					trans.receiveAll ();
				}
				
				trans.clearParams ();

				if (getReceivedAckValue () == 0) {

					// Must stay after the relativePaths pass, because the check looks at the paths
					// just received. Files are read only if that list has items.
					if (HWUtil.isFileArrayItemExist (relativePaths)) {
						trans.add ("downloadFiles", downloadFiles);
					}
				}
				
				if (trans.getParamCount () > 0) {
					trans.receiveAll ();
				}
				
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}
	
	/**
	 * Default command 55884.
	 */
	public int updateBizCove (String sessionKey, String userID, String serverID, int fileNameCount, HNetMarshalArrayList coveFileNames, HNetFile coveRSFile, int fileCount, HNetFileArrayList coveFilePaths, StringHolder newIDHolder) {

		int result = 0;
		// The name list takes its count from "fileNameCount" and also marshals that count inline.
		coveFileNames.setItemCountValueKey ("fileNameCount");
		coveFileNames.setItemCountMarshaled (true);

		try {
			HNetTransport trans = createTransport();

			if (!isValidTransport(trans, ServerConstants.VALID_SERVER_MARKS)) {
				throw new ProtocolException ("Invalid transport");
			}

			Integer ocId = null;
			
			try { 
				ocId = (Integer) TransportContext.getAttribute ("commandId"); 
			}	
			catch (Exception e) {}
			
			if (null != ocId) {
				trans.setCommandId (ocId.intValue ());
			}
			else {
				trans.setCommandId (55884);
			}

			trans.add ("sessionKey", new StringHolder (sessionKey, true));
			trans.add ("userID", new StringHolder (userID, true));
			trans.add ("serverID", new StringHolder (serverID, true));
			trans.add ("fileNameCount", new IntHolder (fileNameCount));
			trans.add ("coveFileNames", coveFileNames);
			// The indicator tells the receiver whether coveRSFile follows, because the file is
			// added only when it exists.
			trans.add ("fileIndicator_coveRSFile", new IntHolder (coveRSFile.isFile () ? 1 : 0));
			trans.add ("fileCount", new IntHolder (fileCount));

			if (coveRSFile.isFile ()) {
				trans.add ("coveRSFile", coveRSFile);
			}

			// 実在するファイルのみを転送する
			if (coveFilePaths.getExistingFileCount () > 0) {
				coveFilePaths.removeNonExistingFiles ();
				coveFilePaths.setItemCountMarshaled (true);
				trans.add ("coveFilePaths", coveFilePaths);
			}

			trans.sendAll (true);

			if (getConnectionSource ().isViaTcp ()) {
				receiveAck ();
				receiveHeaders ();
				trans.clearParams ();
	
				if (getReceivedAckValue () == 0) {
					// newIDHolder is filled only on a zero ack. Otherwise it keeps its previous
					// value.
					trans.add ("newID", newIDHolder);
				}
	
				trans.receiveAll ();
				trans.getParamList ();
			}
		}
		catch (Exception e) {
			handleException (e);
		}
		finally {
			releaseTransport ();
		}

		return getReceivedAckValue ();
	}

}
