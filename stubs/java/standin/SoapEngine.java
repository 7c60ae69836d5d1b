/*
 * Stand-in, not product code: the SOAP engine (native library hwsbrdg) these machines lack.
 * stubs/native/hwsbrdg.c forwards each native method of com.hs.bf.xml.soap.SoapBridge here. It
 * reads the SOAP envelope, answers through Rules and writes an RPC-style SOAP reply; a call whose
 * operation ends in "File" or "FileMIME" gets its record set back as a MIME attachment in a file.
 * It keeps the dictionary of the WSDLs it serves.
 */
package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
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

	public static synchronized int addWSDLToDictionary(String name, String file) {
		Rules.print("soap", "addWSDL", map("name", name, "file", file));
		if (dictionary.containsKey(name))
			return 1;
		dictionary.put(name, file);
		return 0;
	}

	public static synchronized int deleteWSDLFromDictionary(String name, String file) {
		Rules.print("soap", "deleteWSDL", map("name", name, "file", file));
		return dictionary.remove(name) == null ? 1 : 0;
	}

	public static synchronized int modifyWSDLInDictionary(String name, String file) {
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
			inputs.put(attachIds[i], read(new File(attachFileNames[i])));
		String rule = ruleName(operation);
		Rules.print("soap", rule, inputs);

		String reply;
		byte[] attachment = null;
		if (!service.equals(SERVICE_NS) && !served(service)) {
			reply = fault("Client", "Service " + service + " is not available.");
		} else if (Rules.ack(rule, inputs) != 0) {
			reply = fault("Server", String.valueOf(Rules.ack(rule, inputs)));
		} else {
			StringBuffer body = new StringBuffer();
			byte[] recordSet = Rules.recordSet(inputs);
			if (Rules.isSignIn(rule))
				body.append(element("return", "string", Rules.sessionInfo(inputs)));
			else if (recordSet != null && (operation.endsWith("File") || operation.endsWith("FileMIME"))) {
				body.append("<return href=\"cid:recordset\"/>");
				attachment = recordSet;
			} else if (recordSet != null)
				body.append(element("return", "string", new String(recordSet, "UTF-8")));
			for (Iterator it = inputs.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				String name = (String) e.getKey();
				String lower = name.toLowerCase();
				boolean count = lower.indexOf("count") >= 0 || lower.indexOf("cnt") >= 0;
				if (lower.indexOf("page") >= 0 && count)
					body.append(element(name, "int", recordSet == null ? "0" : "1"));
				else if (count)
					body.append(element(name, "int", String.valueOf(Rules.rowCount(recordSet))));
				else if (e.getValue() instanceof String)
					body.append(element(name, "string", (String) e.getValue()));
			}
			reply = envelope("<ns1:" + operation + "Response xmlns:ns1=\"" + service + "\" soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
					+ body + "</ns1:" + operation + "Response>");
		}
		if (attachment == null) {
			out.write(reply.getBytes("UTF-8"));
			return 0;
		}
		ByteArrayOutputStream mime = new ByteArrayOutputStream();
		mime.write(("MIME-Version: 1.0\r\nContent-Type: Multipart/Related; boundary=" + BOUNDARY + "; type=text/xml; start=\"<envelope>\"\r\n"
				+ "Content-Description: " + operation + "\r\n\r\n--" + BOUNDARY + "\r\nContent-Type: text/xml; charset=UTF-8\r\nContent-ID: <envelope>\r\n\r\n")
				.getBytes("UTF-8"));
		mime.write(reply.getBytes("UTF-8"));
		mime.write(("\r\n--" + BOUNDARY + "\r\nContent-Type: application/octet-stream\r\nContent-ID: <recordset>\r\n\r\n").getBytes("UTF-8"));
		mime.write(attachment);
		mime.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		// the router sends a MIME reply on from its first 512 bytes: pad a short one after the end
		while (mime.size() < 512)
			mime.write(' ');
		File file = File.createTempFile("_soapengine", ".mime");
		OutputStream fileOut = new FileOutputStream(file);
		mime.writeTo(fileOut);
		fileOut.close();
		isFileResponse[0] = true;
		responseFile.append(file.getAbsolutePath());
		return 0;
	}

	static synchronized boolean served(String namespace) {
		return namespace.startsWith("urn:") && dictionary.containsKey(namespace.substring(4));
	}

	/** BizGetWorkitems becomes getWorkitems, the name the rules use. */
	static String ruleName(String operation) {
		String name = operation.startsWith("Biz") ? operation.substring(3) : operation;
		return name.length() == 0 ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
	}

	static Object value(Element e) {
		String type = e.getAttributeNS(XSI_NS, "type");
		String text = e.getTextContent();
		if (type.endsWith("base64Binary"))
			return java.util.Base64.getMimeDecoder().decode(text);
		return text;
	}

	static byte[] read(File file) throws Exception {
		byte[] bytes = new byte[(int) file.length()];
		FileInputStream in = new FileInputStream(file);
		int n = 0;
		while (n < bytes.length)
			n += in.read(bytes, n, bytes.length - n);
		in.close();
		return bytes;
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
