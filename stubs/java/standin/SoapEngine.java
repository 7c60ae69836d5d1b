/*
 * Stand-in, not product code: the SOAP engine (native library hwsbrdg) these machines lack.
 * stubs/native/hwsbrdg.c forwards each native method of com.hs.bf.xml.soap.SoapBridge here. It
 * reads the SOAP envelope, answers through Rules and writes an RPC-style SOAP reply: the return
 * value first, then the holders that the workflow port declares for the call (or, for a call the
 * client builds itself, the outputs of that kind of call); files (downloads, ...ExFile record
 * sets) come back as MIME attachments in a file.
 * It keeps the dictionary of the WSDLs it serves.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapEngine {
	static final String ENVELOPE_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
	/** The namespace of the workflow operations. */
	public static final String SERVICE_NS = "urn:hwSoap";
	static final String BOUNDARY = "MIME_boundary_F84482F7-4B3D-4087-82FC-AAA5AB4488A6";

	/** WSDL name to WSDL file: the services this engine serves besides the workflow operations. */
	static final Map dictionary = new LinkedHashMap();

	public static synchronized int addWSDLToDictionary(String file, String name) {
		Rules.print("soap", "addWSDL", map("name", name, "file", file));
		if (dictionary.containsKey(name))
			return 1;
		dictionary.put(name, file);
		return 0;
	}

	public static synchronized int deleteWSDLFromDictionary(String file, String name) {
		Rules.print("soap", "deleteWSDL", map("name", name, "file", file));
		return dictionary.remove(name) == null ? 1 : 0;
	}

	public static synchronized int modifyWSDLInDictionary(String file, String name) {
		Rules.print("soap", "modifyWSDL", map("name", name, "file", file));
		if (!dictionary.containsKey(name))
			return 1;
		dictionary.put(name, file);
		return 0;
	}

	public static int initSOAPService() {
		return 0;
	}

	public static int initSOAPServiceWithProperty(String propFile, String runLevel) {
		Rules.print("soap", "init", map("propFile", propFile, "runLevel", runLevel));
		return 0;
	}

	/**
	 * Answers one SOAP request into out, or into a file named in responseFile. Returns 0; an
	 * unreadable request gives -1.
	 */
	public static int processSoapRequest(byte[] request, int size, String[] attachFileNames, String[] attachIds, int attachCount,
			ByteArrayOutputStream out, boolean[] isFileResponse, StringBuffer responseFile) throws Exception {
		Element call;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(request, 0, size)).getDocumentElement();
			call = firstChild(firstChild(envelope, "Body"), null);
		} catch (Exception e) {
			System.out.println("[soap] unreadable request: " + e);
			return -1;
		}
		String service = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
		String operation = call.getLocalName();
		Map inputs = new LinkedHashMap();
		for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element)
				inputs.put(n.getLocalName(), value((Element) n));
		}
		for (int i = 0; i < attachCount; i++)
			inputs.put(attachIds[i], com.hs.bf.hwsa.HWUtil.getBytesFromFile(new File(attachFileNames[i])));
		String rule = ruleName(operation);
		Rules.print("soap", rule, inputs);

		Map attachments = new LinkedHashMap();
		String reply;
		if (!served(service)) {
			reply = fault("Client", "Service " + service + " is not available.");
		} else if (Rules.ack(rule, inputs) != 0) {
			reply = fault("Server", String.valueOf(Rules.ack(rule, inputs)));
		} else {
			byte[] recordSet = Rules.recordSet(rule, inputs);
			String xml = recordSet == null ? "" : new String(recordSet, "UTF-8");
			byte[] content = Rules.content(rule, inputs, recordSet);
			StringBuffer body = new StringBuffer();
			Method port = portMethod(operation);
			// the return value comes first
			Class returns = returnType(operation);
			String answer = Rules.answer(rule, inputs);
			if (answer != null)
				body.append(element("return", "string", answer));
			else if (port == null && (rule.startsWith("download") || rule.equals("getAuthorities") || rule.equals("getLDAPObjects")))
				body.append(attach("return", content, attachments));
			else if (returns == String.class)
				body.append(element("return", "string", rule.startsWith("checkOut") && recordSet == null ? Rules.user(inputs) : xml));
			else if (returns == long.class || returns == int.class)
				body.append(element("return", returns.getName(), String.valueOf(Rules.rowCount(recordSet))));
			else if (returns == boolean.class)
				body.append(element("return", "boolean", String.valueOf(Rules.rowCount(recordSet) > 0)));
			if (port != null) {
				// the holders of the port's call, filled
				java.lang.reflect.Parameter[] params = port.getParameters();
				for (int i = 0; i < params.length; i++) {
					if (!params[i].getType().getName().startsWith("javax.xml.rpc.holders."))
						continue;
					String name = params[i].getName();
					String lower = name.toLowerCase();
					String value = Rules.output(rule, inputs, name, recordSet);
					if (value == null && (lower.indexOf("result") >= 0 || lower.equals("object")))
						value = xml;
					else if (value == null)
						value = inputs.get(name) == null ? "" : String.valueOf(inputs.get(name));
					body.append(element(name, params[i].getType().getName().endsWith("IntHolder") ? "int" : "string", value));
				}
			} else {
				// the outputs of that kind of call
				if (inputs.get("QueryHandle") != null)
					body.append(element("QueryHandle", "string", Rules.output(rule, inputs, "QueryHandle", recordSet)));
				if (operation.endsWith("ExFileMIME") || operation.endsWith("ExFile")) {
					body.append(element("TotalPageCount", "int", Rules.count("TotalPageCount", recordSet)));
					body.append(element("CurrentRecordCount", "int", Rules.count("CurrentRecordCount", recordSet)));
					body.append(attach("ResultXMLFile", content, attachments));
				}
				if (rule.startsWith("startProcess") || rule.startsWith("createProcess"))
					body.append(element("ProcessID", "int", Rules.output(rule, inputs, "ProcessID", recordSet)));
				if (rule.startsWith("startProcess") || rule.startsWith("createProcess") || rule.startsWith("globalUpdate"))
					body.append(element("ResultXML", "string", xml));
				if (rule.startsWith("downloadProcess")) {
					body.append(attach("XMLFilePath", content, attachments));
					body.append(attach("FlowFilePath", content, attachments));
				}
				if (rule.startsWith("downloadApplication")) {
					body.append(attachArray("FilePath", content, attachments));
					body.append(element("CheckOutUserID", "string", Rules.user(inputs)));
				}
				if (rule.startsWith("getSystemFilePath")) {
					body.append(attach("UserIniFilePath", Rules.ini("UserIniFilePath", inputs).getBytes("UTF-8"), attachments));
					body.append(attach("SystemIniFilePath", Rules.ini("SystemIniFilePath", inputs).getBytes("UTF-8"), attachments));
				}
				if (rule.equals("getTerminology")) {
					body.append(element("Locales", "string", Rules.output(rule, inputs, "Locales", recordSet)));
					body.append(attachArray("FileList", content, attachments));
				}
				if (rule.equals("getGlobalRelevantDataFile") || rule.endsWith("FileWithScope")) {
					body.append(element("ExistFileFlag", "long", Rules.output(rule, inputs, "ExistFileFlag", recordSet)));
					body.append(attach("DataFilePath", content, attachments));
				}
			}
			reply = envelope("<ns1:" + operation + "Response xmlns:ns1=\"" + service + "\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
					+ body + "</ns1:" + operation + "Response>");
		}
		if (attachments.isEmpty()) {
			out.write(reply.getBytes("UTF-8"));
			return 0;
		}
		ByteArrayOutputStream mime = new ByteArrayOutputStream();
		mime.write(("MIME-Version: 1.0\r\nContent-Type: Multipart/Related; boundary=" + BOUNDARY + "; type=text/xml; start=\"<envelope>\"\r\n"
				+ "Content-Description: " + operation + "\r\n\r\n--" + BOUNDARY + "\r\nContent-Type: text/xml; charset=UTF-8\r\nContent-ID: <envelope>\r\n\r\n")
				.getBytes("UTF-8"));
		mime.write(reply.getBytes("UTF-8"));
		for (Iterator it = attachments.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			mime.write(("\r\n--" + BOUNDARY + "\r\nContent-Type: application/octet-stream\r\nContent-ID: <" + e.getKey() + ">\r\n\r\n").getBytes("UTF-8"));
			mime.write((byte[]) e.getValue());
		}
		mime.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		// the router sends a MIME reply on from its first 512 bytes: pad a short one after the end
		while (mime.size() < 512)
			mime.write(' ');
		isFileResponse[0] = true;
		responseFile.append(Rules.tempFile("_soapengine", mime.toByteArray()).getAbsolutePath());
		return 0;
	}

	/** An output element whose value is an attachment of the reply. */
	static String attach(String name, byte[] content, Map attachments) {
		String id = name.toLowerCase() + attachments.size();
		attachments.put(id, content);
		return "<" + name + " href=\"cid:" + id + "\"/>";
	}

	/** An output element whose value is an array of one attachment of the reply. */
	static String attachArray(String name, byte[] content, Map attachments) {
		return "<" + name + " xsi:type=\"soapenc:Array\" soapenc:arrayType=\"ns2:DataHandler[1]\" xmlns:ns2=\"HWSOAP\""
				+ " xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\">" + attach("item", content, attachments) + "</" + name + ">";
	}

	/**
	 * The workflow port's method for an operation (its return type and holders tell the reply), or
	 * null for the calls that the client builds itself.
	 */
	static Method portMethod(String operation) {
		try {
			Method[] methods = Class.forName("com.handysoft.www.action.wsdl.HwSoapPortType").getMethods();
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getName().equalsIgnoreCase(operation))
					return methods[i];
			}
		} catch (ClassNotFoundException e) {
			// no port on the class path
		}
		return null;
	}

	/**
	 * The type a call returns: its port method's, or for a call the client builds itself, a string
	 * or int by the lists below; null for others.
	 */
	static Class returnType(String operation) {
		Method port = portMethod(operation);
		if (port != null)
			return port.getReturnType();
		String rule = "," + ruleName(operation) + ",";
		return STRING_RETURNS.indexOf(rule) >= 0 ? String.class : INT_RETURNS.indexOf(rule) >= 0 ? int.class : null;
	}

	/** What the calls that the client builds itself return, besides files. */
	static final String STRING_RETURNS = ",addProcessDefinition,addProcessDefinitionEx,modifyProcess,updateCoveList,updateCustomAttributeTemplates,";
	static final String INT_RETURNS = ",addAppDefinition,modifyAppDefinition,updateNewLicenseFile,";

	/**
	 * The workflow operations are always served; another service urn:NAME only while NAME is in
	 * the dictionary.
	 */
	static synchronized boolean served(String namespace) {
		return namespace.equals(SERVICE_NS) || !namespace.startsWith("urn:") || dictionary.containsKey(namespace.substring(4));
	}

	/** BizGetWorkitems becomes getWorkitems, the name the rules use. */
	static String ruleName(String operation) {
		String name = operation.startsWith("Biz") ? operation.substring(3) : operation;
		return name.length() == 0 ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
	}

	static Object value(Element e) {
		// an encoded value may stand apart as a multiRef that the element points to
		if (e.getAttribute("href").startsWith("#")) {
			for (Node n = e.getParentNode().getParentNode().getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element && e.getAttribute("href").substring(1).equals(((Element) n).getAttribute("id")))
					return value((Element) n);
			}
		}
		String type = e.getAttributeNS(XSI_NS, "type");
		String text = e.getTextContent();
		if (type.endsWith("base64Binary"))
			return java.util.Base64.getMimeDecoder().decode(text);
		return text;
	}

	static Element firstChild(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName())))
				return (Element) n;
		}
		throw new IllegalArgumentException("no " + localName + " in " + parent.getLocalName());
	}

	static String element(String name, String type, String value) {
		return "<" + name + " xsi:type=\"xsd:" + type + "\">" + Rules.escape(value) + "</" + name + ">";
	}

	static String fault(String code, String text) {
		return envelope("<soapenv:Fault><faultcode>soapenv:" + code + "</faultcode><faultstring>" + Rules.escape(text)
				+ "</faultstring></soapenv:Fault>");
	}

	static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + ENVELOPE_NS
				+ "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"" + XSI_NS + "\"><soapenv:Body>" + body
				+ "</soapenv:Body></soapenv:Envelope>";
	}

	static Map map(String k1, Object v1, String k2, Object v2) {
		Map m = new LinkedHashMap();
		m.put(k1, v1);
		m.put(k2, v2);
		return m;
	}
}
