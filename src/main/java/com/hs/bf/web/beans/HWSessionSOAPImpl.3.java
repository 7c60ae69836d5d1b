package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import org.apache.log4j.Logger;

/**
 * Implements HWSession by forwarding each call to the SOAP service and turning string replies into
 * in-memory streams. Every method maps failures the same way: MalformedURLException to 19301,
 * ServiceException to 19302, AxisFault to 19306 and any other RemoteException to 19303. Unchecked
 * exceptions are not caught and reach the caller unchanged, such as a NullPointerException from a
 * null argument or a null reply.
 */
public final class HWSessionSOAPImpl implements HWSession {

    Logger Log = Logger.getLogger ("bizflow.hwsa.jar");

    public InputStream getGroups (String sessionID, byte [] flt) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getGroups");
            // new String(byte[]) decodes with the platform default charset. Non-ASCII filter XML
            // only survives if the caller encoded it with that same charset. A null flt throws
            // NullPointerException.
            String flt_XML = new String (flt);

            String s = getWebServiceStub ().bizGetGroups (sessionID, flt_XML);

            // The reply is encoded with the platform default charset, so readers of the stream
            // must decode with the same one.
            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    /**
     * Nothing is returned, so any outcome other than success reaches the caller only as an
     * HWException.
     */
    public void checkDuplicateInHierarchy (String sessionID, int ouType, String ouName, String parentOuID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] checkDuplicateInHierarchy");

            getWebServiceStub ().bizCheckDuplicateInHierarchy (sessionID, ouType, ouName, parentOuID);
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream checkOutOrg (String sessionID, boolean isTop, String ouID, HWInteger lockKey) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] checkOutOrg");

            // Starts as an empty string; the service fills in value with the org XML.
            javax.xml.rpc.holders.StringHolder ouInfoXML = new javax.xml.rpc.holders.StringHolder (new String ());
            // The lock key travels both ways: its current value is sent, and the value the service
            // returns replaces it.
            javax.xml.rpc.holders.IntHolder holdLockKey = new javax.xml.rpc.holders.IntHolder (lockKey.getValue ());

            getWebServiceStub ().bizCheckOutOrg (sessionID, isTop, ouID, ouInfoXML, holdLockKey);
            // The value is copied back only after the call succeeds; on any exception lockKey
            // keeps the value passed in.
            lockKey.setValue (holdLockKey.value);

            return new ByteArrayInputStream (ouInfoXML.value.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public void checkInOrg (String sessionID, String lockKey) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] checkInOrg");

            getWebServiceStub ().bizCheckInOrg (sessionID, lockKey);
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public Date getCurrentServerTime (String sessionID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getCurrentServerTime");

            String s = getWebServiceStub ().bizGetCurrentServerTime (sessionID);

            // A new SimpleDateFormat is created per call because instances are not thread-safe.
            // The reply is read as yyyy/MM/dd HH:mm:ss in the JVM's default time zone. Parsing is
            // lenient and stops at the end of the pattern, so trailing text is ignored.
            SimpleDateFormat watcher = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss");
            Date d = watcher.parse (s);

            return d; 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
        catch (ParseException e) {
            Log.error (e);
            throw new HWException (19302);
        }
    }

    public Date getCurrentServerTimeEx (String sessionID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getCurrentServerTimeEx");

            String s = getWebServiceStub ().bizGetCurrentServerTimeEx (sessionID);

            // Same format, time zone and leniency rules as getCurrentServerTime.
            SimpleDateFormat watcher = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss");
            Date d = watcher.parse (s);

            return d; 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
        catch (ParseException e) {
            Log.error (e);
            throw new HWException (19302);
        }
    }

    public InputStream getJobTitles (String sessionID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getJobTitles");

            String s = getWebServiceStub ().bizGetJobTitles (sessionID);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getServers (String sessionID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getServers");

            String userId = null;
            String s = getWebServiceStub ().bizGetServers (sessionID);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getQueueErrors (String sessionID, Date startTime, Date endTime) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getProcessDefinitions");

            String userId = null;
            SimpleDateFormat formatter;
            String sStartTime;
            String sEndTime;
            
            // Both bounds are formatted in the JVM's default time zone, and the text carries no
            // zone, so the server cannot tell which zone was meant. A null startTime or endTime
            // throws NullPointerException here.
            formatter = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss");
            sStartTime = new String (formatter.format (startTime));
            sEndTime = new String (formatter.format (endTime));

            String s = getWebServiceStub ().bizGetQueueErrors (sessionID, sStartTime, sEndTime);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getFolderMembers (String sessionID, String serverID, int folderID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getFolderMembers");

            String userId = null;
            String s = getWebServiceStub ().bizGetFolderMembers (sessionID, serverID, folderID);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getFolderMembers (String sessionID, byte [] flt) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getFolderMembers");

            String userId = null;
            // Same default-charset decoding as getGroups; a null flt throws NullPointerException.
            String flt_XML = new String (flt);

            String s = getWebServiceStub ().bizGetFolderMembersByFilter (sessionID, flt_XML);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public boolean checkUserPassword (String userId, String pwd) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] checkUserPassword");

            getWebServiceStub ().bizCheckUserPassword (userId, pwd);

            // Always true when reached. A rejected password arrives as an exception and becomes an
            // HWException, so this method never returns false.
            return true;
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getCalendars (String sessionID, Date startTime, Date endTime) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getCalendars");

            String userId = null;
            SimpleDateFormat formatter;
            String sStartTime;
            String sEndTime;
            
            // Same formatting as getQueueErrors: default time zone, no zone in the text, and null
            // bounds throw NullPointerException.
            formatter = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss");
            sStartTime = new String (formatter.format (startTime));
            sEndTime = new String (formatter.format (endTime));

            String s = getWebServiceStub ().bizGetCalendars (sessionID, sStartTime, sEndTime);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getMemberCalendars (String sessionID, String memberID, Date startTime, Date endTime) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getCalendars");

            String userId = null;
            SimpleDateFormat formatter;
            String sStartTime;
            String sEndTime;
            
            // Same formatting as getQueueErrors: default time zone, no zone in the text, and null
            // bounds throw NullPointerException.
            formatter = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss");
            sStartTime = new String (formatter.format (startTime));
            sEndTime = new String (formatter.format (endTime));

            String s = getWebServiceStub ().bizGetMemberCalendars (sessionID, memberID, sStartTime, sEndTime);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getCalendarHead (String sessionID, String calendarID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getCalendarHead");

            String userId = null;
            String s = getWebServiceStub ().bizGetCalendarHead (sessionID, calendarID);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public void deleteCalendar (String sessionID, String calendarID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] deleteCalendar");

            getWebServiceStub ().bizDeleteCalendar (sessionID, calendarID);
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public void copyCalendar (String sessionID, String sourceCalendarID, String targetUserID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] copyCalendar");

            getWebServiceStub ().bizCopyCalendar (sessionID, sourceCalendarID, targetUserID);
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getActivities (String sessionID, byte [] flt) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getActivities");

            // Same default-charset decoding as getGroups; a null flt throws NullPointerException.
            String flt_XML = new String (flt);

            String s = getWebServiceStub ().bizGetActivities (sessionID, flt_XML);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public int getAuthority (String sessionID, String objType, int objID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getAuthority");

            long l = getWebServiceStub ().bizGetAuthority (sessionID, objType, objID);

            // The cast keeps only the low 32 bits of the long, so values outside the int range
            // wrap; 4294967297 becomes 1.
            return (int) l;
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public String getAuthorities (String sessionID, String [] objType, String [] objID, int num) throws HWException {
        StringBuffer sb = null;
        StringBuffer sbID = null;
        String delimiter = ";";

        sb = new StringBuffer (1024);
        sbID = new StringBuffer (1024);

        // Each entry is followed by a ';', the last one included. With num 2, objType {"A","B"}
        // and objID {"7","9"}, the service receives "A;B;" and "7;9;" plus a count of 2. A num of
        // zero or less sends two empty strings. A num larger than either array throws
        // ArrayIndexOutOfBoundsException before any call is made.
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                sb.append (objType [i]);
                sb.append (delimiter);
                sbID.append (objID [i]);
                sbID.append (delimiter);
            }
        }

        try {
            Log.debug ("[HWSessionSOAPImpl] getAuthorities");

            Call c = createWSCall ("BizGetAuthorities");

            // The JAF serializer and deserializer factories are registered under this QName, so
            // the reply declared with setReturnType(QN_DH) is read as a DataHandler.
            QName QN_DH = new QName ("", "DataHandler");
            c.registerTypeMapping (
                                    DataHandler.class, 
                                    QN_DH, 
                                    JAFDataHandlerSerializerFactory.class, 
                                    JAFDataHandlerDeserializerFactory.class
                                    );

            // Parameters are bound by position, so this order must match the Object array passed
            // to invoke. The objType entries go out as FolderServerID and the objID entries as
            // FolderIDs.
            c.addParameter ("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("FolderServerID", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("FolderIDs", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("FolderIDCount", XMLType.XSD_INT, ParameterMode.IN);
            c.setReturnType (QN_DH);

            DataHandler dh =(DataHandler) c.invoke (new Object [] {sessionID, sb.toString (), sbID.toString (), new Integer (num)});

            // Only the DataHandler's name is returned, not its content.
            return dh.getName ();
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getWorkitemSigns (String sessionID, String serverID, int processID, int workitemID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getWorkitemSigns");

            String s = getWebServiceStub ().bizGetWorkitemSigns (sessionID, serverID, processID, workitemID);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getComments (String sessionID, byte [] flt) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getComments");

            String flt_XML = new String (flt);

            String s = getWebServiceStub ().bizGetComments (sessionID, flt_XML);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getRelevantDataCollection (String sessionID, byte [] flt) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getRelevantDataCollection");

            String flt_XML = new String (flt);

            String s = getWebServiceStub ().bizGetRelevantDataCollection (sessionID, flt_XML);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public String getRelevantDataFile (String sessionID, String serverID, int processID, String name, String index) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getRelevantDataFile");

            Call c = createWSCall ("BizGetRelevantDataFileWithScope");

            QName QN_DH = new QName ("", "DataHandler");
            c.registerTypeMapping (
                                    DataHandler.class, 
                                    QN_DH, 
                                    JAFDataHandlerSerializerFactory.class, 
                                    JAFDataHandlerDeserializerFactory.class
                                    );

            c.addParameter ("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("ProcessID", XMLType.XSD_LONG, ParameterMode.IN);
            c.addParameter ("Scope", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("Name", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("Index", XMLType.XSD_STRING, ParameterMode.IN);
            // OUT parameters are not part of the invoke arguments; their values come back through
            // getOutputParams.
            c.addParameter ("ExistFileFlag", XMLType.XSD_LONG, ParameterMode.OUT);
            c.addParameter ("DataFilePath", QN_DH, ParameterMode.OUT);
            c.setReturnType (XMLType.AXIS_VOID);

            // The arguments must follow the order of the six IN parameters declared above.
            // ProcessID is sent as its decimal text, so 42 becomes "42", although it is declared
            // as xsd:long. Scope is always "I".
            c.invoke (new Object [] {
                                    sessionID, 
                                    serverID, 
                                    String.valueOf (processID), 
                                    "I", 
                                    name, 
                                    index
                                    });

            // Output parameters can only be read after invoke returns, keyed by the names declared
            // with ParameterMode.OUT. QName(null, ...) stores an empty namespace, so these keys
            // match the names as declared.
            Map map = c. getOutputParams ();

            Long l_ExistFileFlag = (Long) map.get (new QName (null, "ExistFileFlag"));
            DataHandler dh = (DataHandler) map.get (new QName (null, "DataFilePath"));

            // A file name is returned only when the service reports ExistFileFlag as exactly 1. A
            // missing flag or any other value, including 0, gives null rather than an exception.
            if (null == l_ExistFileFlag || 1 != l_ExistFileFlag.intValue ()) {
                return null;
            }
            else {
                return dh.getName ();
            }
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

}
