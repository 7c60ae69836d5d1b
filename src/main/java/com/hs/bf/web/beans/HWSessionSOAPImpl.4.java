package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.Map;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.log4j.Logger;

/**
 * This class implements HWSession by sending each operation as a SOAP request. Some methods build
 * an Axis Call by hand so they can declare attachment parameters, and the rest go through a
 * generated port stub. Every checked SOAP failure is converted into an HWException carrying a
 * numeric code.
 */
public final class HWSessionSOAPImpl implements HWSession {
    /**
     * Each of these Class references starts as null. On first use, the ternary expressions in the
     * methods fill it in, and later calls reuse the stored value instead of looking the class up
     * by name again.
     */
    static Class class$javax$activation$DataHandler;
    static Class class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory;
    static Class class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory;
    /**
     * This is an instance field, so each object looks up the same named logger. All log output
     * from this class goes to that one category.
     */
    Logger Log = Logger.getLogger("bizflow.hwsa.jar");

    /**
     * The implementation about <b>'getRelevantDataFile'</b>. <br>
     * Get the relevant data file.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       the server ID
     * @param processID      the process ID
     * @param scope          the scope of the relevant data file
     * @param name           the name of the relevant data file
     * @param index          the index of the relevant data file array
     * @return the output file path, or null if no file exists
     * @see {@link HWSession#getRelevantDataFile(String,String,int,String,String,String)}
     * @return String
     **/
    public String getRelevantDataFile(String sessionInfoXML, String serverID,
            int processID, String scope, String name, String index)
            throws HWException {
        Long existFileFlag;
        DataHandler dataFilePath = null;
        String outputFilePath = null;

        try {
            Log.debug("[HWSessionSOAPImpl] getRelevantDataFile");

            // The string passed here names the remote operation, and the parameter names declared
            // below must match what that operation expects.
            Call call = createWSCall("BizGetRelevantDataFileWithScope");

            // The namespace is empty. It must match the type name used for the DataHandler OUT
            // parameter a few lines down.
            QName qnamet = new QName("", "DataHandler");
            // Registers DataHandler under the empty-namespace type name used for the OUT
            // parameters below. The JAF serializer and deserializer factories let Axis turn those
            // returned attachments back into DataHandler objects, so the casts after the call
            // depend on this mapping.
            call
                    .registerTypeMapping(
                            class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler"))
                                    : class$javax$activation$DataHandler,
                            qnamet,
                            class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
                                    : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
                            class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
                                    : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);

            // Axis binds the values passed to invoke() by position, in the order the IN parameters
            // are added here. Reordering these lines without reordering the invoke array would
            // send each value under the wrong name.
            call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call
                    .addParameter("ProcessID", XMLType.XSD_LONG,
                            ParameterMode.IN);
            call.addParameter("Scope", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("Name", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("Index", XMLType.XSD_STRING, ParameterMode.IN);
            // The OUT parameters are read back from getOutputParams() by these exact local names.
            // The return type is void, so this is the only way results reach the caller.
            call.addParameter("ExistFileFlag", XMLType.XSD_LONG,
                    ParameterMode.OUT);
            call.addParameter("DataFilePath", qnamet, ParameterMode.OUT);
            // Declaring a void return type makes invoke() return no useful value here, so results
            // are taken from the output parameter map instead.
            call.setReturnType(XMLType.AXIS_VOID);

            // The process ID is passed as its decimal string form. For example, 42 is sent as
            // "42".
            call
                    .invoke(new Object[] { sessionInfoXML, serverID,
                            String.valueOf(processID), scope, name, index });

            // The output map only exists after invoke() returns normally. Reading it before the
            // call, or after a failed call, gives nothing useful.
            Map m = call.getOutputParams();

            // Lookups use an unqualified QName, so the local part must match the name given to
            // addParameter exactly. A mismatch yields null rather than an error.
            existFileFlag = (Long) m.get(new QName(null, "ExistFileFlag"));
            dataFilePath = (DataHandler) m.get(new QName(null, "DataFilePath"));
            // A file name is returned only when the flag is exactly 1. For example, a flag of 1
            // returns the attachment's name, while a flag of 0, any other value, or a missing flag
            // all leave the result null.
            if (null != existFileFlag && 1 == existFileFlag.intValue()) {
                outputFilePath = dataFilePath.getName();
            }

            // This returns null when no file exists, not an empty string, so callers need to check
            // for null.
            return outputFilePath;

        }
        catch (MalformedURLException mue) {
            // Every method maps failures to the same codes: 19301 for a malformed URL, 19302 for a
            // service setup failure, 19306 for an Axis fault and 19303 for other remote errors.
            // Callers may compare these codes, so a new method should keep this mapping.
            throw new HWException(19301);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(19302);
        }
        catch (AxisFault vf) {
            // AxisFault is a subclass of RemoteException, so this handler has to stay above the
            // RemoteException handler. Moving it below would make it unreachable, and the code
            // would not compile. Unlike the other failures, an AxisFault is rethrown as 19306
            // without being logged.
            throw new HWException(19306);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(19303);
        }
    }

    /**
     * The implementation about <b>'getAttachments'</b>. <br>
     * The implementation about <b>'getAttachments'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param xml            a metadata to get the attachments.
     * @return the input stream for the specified attachments
     * @see {@link HWSession#getAttachments(String,byte[])}
     * @return InputStream
     **/
    public InputStream getAttachments(String sessionInfoXML, byte[] xml)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getAttachments");

            HwSoapPortType port = getWebServiceStub();

            InputStream in = null;
            // The byte array is decoded with the platform default charset, so the caller's bytes
            // must be in that encoding. A null array throws NullPointerException here, and that
            // exception is not wrapped in HWException.
            String xmlStr = new String(xml);

            // The returned string is re-encoded with the platform default charset before being
            // exposed as a stream. Callers therefore read bytes in that charset, not in the
            // encoding declared inside the XML.
            String result = port.bizGetAttachments(sessionInfoXML, xmlStr);
            in = new ByteArrayInputStream(result.getBytes());

            return in;
        }
        catch (MalformedURLException mue) {
            throw new HWException(19301);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(19302);
        }
        catch (AxisFault vf) {
            throw new HWException(19306);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(19303);
        }
    }

    /**
     * The implementation about <b>'downloadProcess'</b>. <br>
     * The implementation about <b>'downloadProcess'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       the server ID.
     * @param processID      the process ID.
     * @param version        the version.
     * @return the output file paths array[2]
     * @see {@link HWSession#downloadProcess(String,String,int,int)}
     * @return String[]
     **/
    public String[] downloadProcess(String sessionInfoXML, String serverID,
            int processID, int version) throws HWException {
        // Delegates with isArchive set to false. The five-argument overload then adds option 0, so
        // all three overloads end in the same remote call.
        return downloadProcess(sessionInfoXML, serverID, processID, version,
                false);
    }

    /**
     * The implementation about <b>'downloadProcess'</b>. <br>
     * The implementation about <b>'downloadProcess'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       the server ID.
     * @param processID      the process ID.
     * @param version        the version.
     * @param isArchive      the boolean value to download archive data or not.
     * @return the output file paths array[2]
     * @see {@link HWSession#downloadProcess(String,String,int,int,boolean)}
     * @return String[]
     **/
    public String[] downloadProcess(String sessionInfoXML, String serverID,
            int processID, int version, boolean isArchive) throws HWException {
        // Delegates with option 0, so callers that don't pass an option get the same request as an
        // explicit 0.
        return downloadProcess(sessionInfoXML, serverID, processID, version,
                isArchive, 0);
    }

    /**
     * The implementation about <b>'downloadProcess'</b>. <br>
     * The implementation about <b>'downloadProcess'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       the server ID.
     * @param processID      the process ID.
     * @param version        the version.
     * @param isArchive      the boolean value to download archive data or not.
     * @param option         the option.
     * @return the output file paths array[2]
     * @see {@link HWSession#downloadProcess(String,String,int,int,boolean,int)}
     * @return String[]
     **/
    public String[] downloadProcess(String sessionInfoXML, String serverID,
            int processID, int version, boolean isArchive, int option)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] downloadProcess");

            Call call = createWSCall("BizDownloadProcess");

            DataHandler xmlFilePath = null;
            DataHandler flowFilePath = null;

            String[] arr = null;

            // The empty-namespace type name must match the one used for the two OUT attachment
            // parameters.
            QName qnamet = new QName("", "DataHandler");
            call
                    .registerTypeMapping(
                            class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler"))
                                    : class$javax$activation$DataHandler,
                            qnamet,
                            class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
                                    : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
                            class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
                                    : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);

            call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call
                    .addParameter("ProcessID", XMLType.XSD_INT,
                            ParameterMode.IN);
            call.addParameter("Version", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("IsArchive", XMLType.XSD_BOOLEAN,
                    ParameterMode.IN);
            call
                    .addParameter("Option", XMLType.XSD_INT,
                            ParameterMode.IN);
            call.addParameter("XMLFilePath", qnamet, ParameterMode.OUT);
            call.addParameter("FlowFilePath", qnamet, ParameterMode.OUT);
            call.setReturnType(XMLType.AXIS_VOID);

            // The order of these six values must follow the six IN parameters declared above. The
            // primitives are boxed because invoke() takes an Object array, and Integer and Boolean
            // match the XSD_INT and XSD_BOOLEAN declarations.
            call.invoke(new Object[] { sessionInfoXML, serverID,
                    new Integer(processID), new Integer(version),
                    new Boolean(isArchive), new Integer(option) });

            Map m = call.getOutputParams();
            // The two OUT attachments are fetched by name, so their order in the map does not
            // matter. Their order in the returned array does matter, though.
            xmlFilePath = (DataHandler) m.get(new QName(null, "XMLFilePath"));
            flowFilePath = (DataHandler) m.get(new QName(null, "FlowFilePath"));

            // The result always has two entries. Index 0 is the XML file name and index 1 is the
            // flow file name, and callers depend on this order.
            arr = new String[2];
            arr[0] = xmlFilePath.getName();
            arr[1] = flowFilePath.getName();

            return arr;
        }
        catch (MalformedURLException mue) {
            throw new HWException(19301);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(19302);
        }
        catch (AxisFault vf) {
            throw new HWException(19306);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(19303);
        }
    }

    /**
     * The implementation about <b>'downloadProcessDefinition'</b>. <br>
     * The implementation about <b>'downloadProcessDefinition'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       the server ID.
     * @param definitionID   the process definition ID.
     * @param version        the version.
     * @return the output file paths array[2]
     * @see {@link HWSession#downloadProcessDefinition(String,String,int,int)}
     * @return String[]
     **/
    public String[] downloadProcessDefinition(String sessionInfoXML,
            String serverID, int definitionID, int version) throws HWException {
        // Delegates with option 0, matching the defaulting used by the downloadProcess overloads.
        return downloadProcessDefinition(sessionInfoXML, serverID,
                definitionID, version, 0);
    }

    /**
     * The implementation about <b>'downloadProcessDefinition'</b>. <br>
     * The implementation about <b>'downloadProcessDefinition'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       the server ID.
     * @param definitionID   the process definition ID.
     * @param version        the version.
     * @param option         the option.
     * @return the output file paths array[2]
     * @see {@link HWSession#downloadProcessDefinition(String,String,int,int,int)}
     * @return String[]
     **/
    public String[] downloadProcessDefinition(String sessionInfoXML,
            String serverID, int definitionID, int version, int option)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] downloadProcessDefinition");

            Call call = createWSCall("BizDownloadProcessDefinition");

            DataHandler xmlFilePath = null;
            DataHandler flowFilePath = null;

            String[] arr = null;

            QName qnamet = new QName("", "DataHandler");
            call
                    .registerTypeMapping(
                            class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler"))
                                    : class$javax$activation$DataHandler,
                            qnamet,
                            class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
                                    : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
                            class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
                                    : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);

            call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("DefinitionID", XMLType.XSD_INT,
                    ParameterMode.IN);
            call
                    .addParameter("Version", XMLType.XSD_INT,
                            ParameterMode.IN);
            call.addParameter("Option", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("XMLFilePath", qnamet, ParameterMode.OUT);
            call.addParameter("FlowFilePath", qnamet, ParameterMode.OUT);
            call.setReturnType(XMLType.AXIS_VOID);

            // The five values follow the five IN parameters declared above, in the same order.
            call
                    .invoke(new Object[] { sessionInfoXML, serverID,
                            new Integer(definitionID), new Integer(version),
                            new Integer(option) });

            Map m = call.getOutputParams();
            xmlFilePath = (DataHandler) m.get(new QName(null, "XMLFilePath"));
            flowFilePath = (DataHandler) m.get(new QName(null, "FlowFilePath"));

            arr = new String[2];
            arr[0] = xmlFilePath.getName();
            arr[1] = flowFilePath.getName();

            return arr;
        }
        catch (MalformedURLException mue) {
            throw new HWException(19301);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(19302);
        }
        catch (AxisFault vf) {
            throw new HWException(19306);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(19303);
        }
    }

    /**
     * The implementation about <b>'downloadProcessDefinitionEx'</b>. <br>
     * The implementation about <b>'downloadProcessDefinitionEx'</b> action.
     *
     * @param sessionInfoXML  a session information XML string
     * @param serverID        the server ID.
     * @param originalID      the original process definition ID.
     * @param environmentType the environment type
     * @param version         the version.
     * @param option          the option.
     * @return the output file paths array[2]
     * @see {@link HWSession#downloadProcessDefinitionEx(String,String,int,char,int,int)}
     * @return String[]
     **/
    public String[] downloadProcessDefinitionEx(String sessionInfoXML,
            String serverID, int originalID, char environmentType, int version,
            int option) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] downloadProcessDefinitionEx");

            Call call = createWSCall("BizDownloadProcessDefinitionEx");

            DataHandler xmlFilePath = null;
            DataHandler flowFilePath = null;
            String[] arr;

            QName qnamet = new QName("", "DataHandler");
            call
                    .registerTypeMapping(
                            class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler"))
                                    : class$javax$activation$DataHandler,
                            qnamet,
                            class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
                                    : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
                            class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
                                    : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);

            call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("OriginalID", XMLType.XSD_INT, ParameterMode.IN);
            // The environment type is declared as a string on the wire, not a char.
            call.addParameter("EnvironmentType", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call
                    .addParameter("Version", XMLType.XSD_INT,
                            ParameterMode.IN);
            call.addParameter("Option", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("XMLFilePath", qnamet, ParameterMode.OUT);
            call.addParameter("FlowFilePath", qnamet, ParameterMode.OUT);
            call.setReturnType(XMLType.AXIS_VOID);

            // The char is sent as a one-character string to match the XSD_STRING declaration. For
            // example, 'A' is sent as "A".
            call.invoke(new Object[] { sessionInfoXML, serverID,
                    new Integer(originalID), Character.toString(environmentType),
                    new Integer(version), new Integer(option) });

            Map m = call.getOutputParams();
            xmlFilePath = (DataHandler) m.get(new QName(null, "XMLFilePath"));
            flowFilePath = (DataHandler) m.get(new QName(null, "FlowFilePath"));

            arr = new String[2];
            arr[0] = xmlFilePath.getName();
            arr[1] = flowFilePath.getName();

            return arr;
        }
        catch (MalformedURLException mue) {
            throw new HWException(19301);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(19302);
        }
        catch (AxisFault vf) {
            throw new HWException(19306);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(19303);
        }
    }

    /**
     * The implementation about <b>'checkOutProcess'</b>. <br>
     * The implementation about <b>'checkOutProcess'</b> action.
     *
     * @param sessionInfoXML a session information XML string.
     * @param serverID       a server ID.
     * @param processID      a process ID.
     * @param isRetrieve     the retrieve flag passed to the server.
     * @return the result string returned by the server
     * @see {@link HWSession#checkOutProcess(String,String,int,boolean)}
     * @return String
     **/
    public String checkOutProcess(String sessionInfoXML, String serverID,
            int processID, boolean isRetrieve) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkOutProcess");

            HwSoapPortType port = getWebServiceStub();
            // The result string from the server is returned unchanged. An empty or null reply
            // reaches the caller as is.
            String retVal = port.bizCheckOutProcess(sessionInfoXML, serverID,
                    processID, isRetrieve);

            return retVal;
        }
        catch (MalformedURLException mue) {
            throw new HWException(19301);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(19302);
        }
        catch (AxisFault vf) {
            throw new HWException(19306);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(19303);
        }
    }

    /**
     * The implementation about <b>'checkInProcess'</b>. <br>
     * The implementation about <b>'checkInProcess'</b> action.
     *
     * @param sessionInfoXML a session information XML string.
     * @param serverID       a server ID.
     * @param processID      a process ID.
     * @see {@link HWSession#checkInProcess(String,String,int)}
     **/
    public void checkInProcess(String sessionInfoXML, String serverID,
            int processID) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInProcess");

            HwSoapPortType port = getWebServiceStub();
            // Nothing is returned, so success means only that no exception was thrown.
            port.bizCheckInProcess(sessionInfoXML, serverID, processID);
        }
        catch (MalformedURLException mue) {
            throw new HWException(19301);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(19302);
        }
        catch (AxisFault vf) {
            throw new HWException(19306);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(19303);
        }
    }

    /**
     * The implementation about <b>'modifyProcess'</b>. <br>
     * The implementation about <b>'modifyProcess'</b> action.
     *
     * @param sessionInfoXML     a session information XML string
     * @param serverID           a server ID.
     * @param processID          a process ID.
     * @param totalLeftFilePath  the first file to attach.
     * @param newGraphFilePath   the second file to attach.
     * @param modifiedFilePath   the third file to attach.
     * @param modifiedChildArray the process ID list XML
     * @return the input stream of the result string
     * @see {@link HWSession#modifyProcess(String, String, int, String, String, String, byte[])}
     * @return InputStream
     **/
    public InputStream modifyProcess(String sessionInfoXML, String serverID,
            int processID, String totalLeftFilePath, String newGraphFilePath,
            String modifiedFilePath, byte[] modifiedChildArray)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] modifyProcess");

            Call call = createWSCall("BizModifyProcess");

            String result;

            InputStream in = null;

            // Each file path is wrapped in a one-element array, because the matching parameters
            // are declared as SOAP arrays.
            DataHandler[] totalLeftFile = getAttachmentsAsDataHandlers(new String[] { totalLeftFilePath });
            DataHandler[] newGraphFile = getAttachmentsAsDataHandlers(new String[] { newGraphFilePath });
            DataHandler[] modifiedFile = getAttachmentsAsDataHandlers(new String[] { modifiedFilePath });

            // The modify calls register DataHandler under a namespaced type name, unlike the
            // download calls, which use an empty namespace. The type name given here is the one
            // used on the wire for the attachment arrays.
            QName qnamet = new QName("http://www.handysoft.com", "DataHandler");
            call
                    .registerTypeMapping(
                            class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler"))
                                    : class$javax$activation$DataHandler,
                            qnamet,
                            class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
                                    : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
                            class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
                                    : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);

            call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("GraphFilePath", XMLType.SOAP_ARRAY,
                    ParameterMode.IN);
            call.addParameter("TotalFlowFilePath", XMLType.SOAP_ARRAY,
                    ParameterMode.IN);
            call.addParameter("ModifiedFlowFilePath", XMLType.SOAP_ARRAY,
                    ParameterMode.IN);
            call.addParameter("ProcessIDListXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.setReturnType(XMLType.AXIS_VOID);

            // Attachments are sent in MIME format, so the three DataHandler arrays travel as MIME
            // parts of the request.
            call
                    .setProperty(
                            Call.ATTACHMENT_ENCAPSULATION_FORMAT,
                            Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

            result = (String) call.invoke((new Object[] { sessionInfoXML,
                    serverID, new Integer(processID), totalLeftFile,
                    newGraphFile, modifiedFile,
                    new String(modifiedChildArray) }));

            in = new ByteArrayInputStream(result.getBytes());
            return in;
        }
        catch (MalformedURLException mue) {
            throw new HWException(19301);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(19302);
        }
        catch (AxisFault vf) {
            throw new HWException(19306);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(19303);
        }
    }

    /**
     * The implementation about <b>'modifyProcessDefinition'</b>. <br>
     * The implementation about <b>'modifyProcessDefinition'</b> action.
     *
     * @param sessionInfoXML     a session information XML string
     * @param serverID           a folder server ID.
     * @param originalFolderID   a folder ID.
     * @param originalID         a process definition ID.
     * @param totalLeftFilePath  the total flow file path.
     * @param newGraphFilePath   the graph file path.
     * @param modifiedFilePath   the modified flow file path.
     * @see {@link HWSession#modifyProcessDefinition(String, String, int, int, String, String, String)}
     **/
    public void modifyProcessDefinition(String sessionInfoXML,
            String serverID, int originalFolderID, int originalID,
            String totalLeftFilePath, String newGraphFilePath,
            String modifiedFilePath) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] modifyProcessDefinition");

            Call call = createWSCall("BizModifyProcessDefinition");

            // Each path becomes a one-element DataHandler array to match the SOAP_ARRAY parameters
            // declared below.
            DataHandler[] totalLeftFile = getAttachmentsAsDataHandlers(new String[] { totalLeftFilePath });
            DataHandler[] newGraphFile = getAttachmentsAsDataHandlers(new String[] { newGraphFilePath });
            DataHandler[] modifiedFile = getAttachmentsAsDataHandlers(new String[] { modifiedFilePath });

            // Uses the same namespaced DataHandler type name as modifyProcess, so both modify
            // calls encode their attachments alike.
            QName qnamet = new QName("http://www.handysoft.com", "DataHandler");
            call
                    .registerTypeMapping(
                            class$javax$activation$DataHandler == null ? (class$javax$activation$DataHandler = class$("javax.activation.DataHandler"))
                                    : class$javax$activation$DataHandler,
                            qnamet,
                            class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory"))
                                    : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
                            class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory == null ? (class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory"))
                                    : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);

            call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("FolderServerID", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("FolderID", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("ProcessDefinitionID", XMLType.XSD_INT,
                    ParameterMode.IN);
            call.addParameter("TotalFlowFilePath", XMLType.SOAP_ARRAY,
                    ParameterMode.IN);
            call.addParameter("GraphFilePath", XMLType.SOAP_ARRAY,
                    ParameterMode.IN);
            call.addParameter("ModifiedFlowFilePath", XMLType.SOAP_ARRAY,
                    ParameterMode.IN);
            call.setReturnType(XMLType.AXIS_VOID);

            call
                    .setProperty(
                            Call.ATTACHMENT_ENCAPSULATION_FORMAT,
                            Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

            // Values follow the declared IN order: session, folder server, folder ID, definition
            // ID, then the total, graph and modified flow attachments. Nothing is read back, since
            // the return type is void and no OUT parameters are declared.
            call.invoke(new Object[] { sessionInfoXML, serverID,
                    new Integer(originalFolderID), new Integer(originalID),
                    totalLeftFile, newGraphFile, modifiedFile });
        }
        catch (MalformedURLException mue) {
            throw new HWException(19301);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(19302);
        }
        catch (AxisFault vf) {
            throw new HWException(19306);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(19303);
        }
    }

    /**
     * The implementation about <b>'getAudits'</b>. <br>
     * The implementation about <b>'getAudits'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       a server ID.
     * @param processID      a process ID.
     * @return the input stream of audit list string
     * @see {@link HWSession#getAudits(String, String, int)}
     * @return InputStream
     **/
    public InputStream getAudits(String sessionInfoXML, String serverID,
            int processID) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getAudits");

            HwSoapPortType port = getWebServiceStub();

            InputStream in = null;
            String auditList = null;

            // The fourth argument is always false in this method. Callers cannot choose it through
            // this interface.
            auditList = port.bizGetAudits(sessionInfoXML, serverID, processID,
                    false);

            in = new ByteArrayInputStream(auditList.getBytes());

            return in;
        }
        catch (MalformedURLException mue) {
            throw new HWException(19301);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(19302);
        }
        catch (AxisFault vf) {
            throw new HWException(19306);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(19303);
        }
    }
}
