/*
 * Talks over HTTP to the router web app running in embedded Jetty, next to the workflow server;
 * both are started once per class through SessionTestBase's static methods. get appends a query to
 * the router URL, post sends a body with a content type and an optional SOAPAction, and read takes
 * the whole reply as UTF-8. envelope wraps an operation and its parameters in a SOAP body in the
 * urn:hwSoap namespace, and workitemsFilter supplies the parameters of the work item queries. The
 * tests cover the WSDL pages, engine replies and faults, MIME attachments, WSDL registration
 * through SoapBridge and the dummy request.
 */
package com.hs.frmwk.xml.soap.server.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.bf.web.beans.HWFilter;
import com.hs.bf.web.beans.SessionTestBase;
import com.hs.bf.xml.soap.SoapBridge;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Rules;
import standin.WorkflowServer;

/**
 * The router web app (src/main/webapp) in embedded Jetty, with the workflow server and
 * SOAP engine stand-ins.
 */
public class RPCRouterServletTest {
	static WorkflowServer workflow;
	static String router;

	@BeforeClass
	public static void start() throws Exception {
		// SessionTestBase.startServers sets its static fields, so workflow and router are copied
		// from them only after it returns.
		SessionTestBase.startServers();
		workflow = SessionTestBase.server;
		router = SessionTestBase.router;
	}

	@AfterClass
	public static void stop() throws Exception {
		SessionTestBase.stopServers();
	}

	static String get(String query) throws Exception {
		// The query is appended directly to the router URL, so it must begin with "?" or be empty.
		return read((HttpURLConnection) new URL(router + query).openConnection());
	}

	static HttpURLConnection post(String contentType, String soapAction, byte[] body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(router).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", contentType);
		// With null no SOAPAction header is sent; one test sends the quoted empty value instead.
		if (soapAction != null)
			c.setRequestProperty("SOAPAction", soapAction);
		OutputStream out = c.getOutputStream();
		out.write(body);
		out.close();
		return c;
	}

	static String read(HttpURLConnection c) throws Exception {
		InputStream in = c.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The stream is copied one byte at a time until read returns -1, then decoded as UTF-8.
		for (int b = in.read(); b >= 0; b = in.read())
			bytes.write(b);
		return bytes.toString("UTF-8");
	}

	static String envelope(String operation, String params) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soapenv:Body><ns1:"
				+ operation + " xmlns:ns1=\"urn:hwSoap\">" + params + "</ns1:" + operation + "></soapenv:Body></soapenv:Envelope>";
	}

	static String workitemsFilter() {
		HWFilter filter = new HWFilter();
		filter.setName("HWWorkitems");
		filter.addFilter("PROCESSID", "=", "102");
		// The filter is serialized by HWFilter and sent base64 encoded as an xsd:base64Binary
		// parameter, selecting work items with PROCESSID 102; sessionInfo is just the letter s.
		return "<sessionInfo xsi:type=\"xsd:string\">s</sessionInfo><filter xsi:type=\"xsd:base64Binary\">"
				+ Base64.getEncoder().encodeToString(filter.toByteArray()) + "</filter>";
	}

	@Test
	public void wsdlIsServedFromItsFolderOnly() throws Exception {
		assertTrue(get("?hwSoap.wsdl").contains("<portType name=\"hwSoapPortType\">"));
		assertTrue(get("?nothing.wsdl").contains("The WSDL is not available."));
		File outside = new File("src/main/webapp/WEB-INF/outside.wsdl");
		// The file exists one folder above the WSDL folder, so the ../ request must fail because
		// it is outside that folder, not because the file is missing; finally deletes it.
		outside.createNewFile();
		try {
			assertTrue(get("?../WEB-INF/outside.wsdl").contains("The WSDL is not available."));
		} finally {
			outside.delete();
		}
	}

	@Test
	public void registeredWsdlListComesFromTheWorkflowServer() throws Exception {
		// The workflow server listens on a free port chosen at start, so the port is read from it.
		String page = get("?getWSDLList=y&serverIP=127.0.0.1&serverPort=" + workflow.getPort() + "&loginID=admin&password=secret");
		// The list must name orderService and must not contain newsCove.
		assertTrue(page, page.contains("<td align=left>&nbsp;&nbsp;orderService</td>") && !page.contains("newsCove"));
		// With no password the page asks for one.
		assertTrue(get("?getWSDLList=y&serverIP=127.0.0.1&loginID=admin").contains("Please submit a password ."));
	}

	@Test
	public void soapCallsAreAnsweredByTheEngine() throws Exception {
		String login = read(post("text/xml; charset=utf-8", "\"\"", envelope("BizLogin",
				"<serverIP xsi:type=\"xsd:string\">127.0.0.1</serverIP><serverPort xsi:type=\"xsd:int\">7201</serverPort>"
						+ "<loginID xsi:type=\"xsd:string\">admin</loginID><password xsi:type=\"xsd:string\">secret</password>").getBytes("UTF-8")));
		// The session info is returned as escaped text inside the reply, so its quotes appear as
		// &quot;.
		assertTrue(login, login.contains("BizLoginResponse") && login.contains("USERID=&quot;admin&quot;"));
		String rows = read(post("text/xml", null, envelope("BizGetWorkitems", workitemsFilter()).getBytes("UTF-8")));
		// Rows also come back escaped; the PROCESSID 102 filter keeps Approve invoice and drops
		// Review order.
		assertTrue(rows, rows.contains("&lt;NAME&gt;Approve invoice&lt;/NAME&gt;") && !rows.contains("Review order"));
		String refused = read(post("text/xml", null, envelope("BizGetLicenseInfoXML", "").getBytes("UTF-8")));
		// The refused operation comes back as a SOAP fault whose faultstring is the numeric code.
		assertTrue(refused, refused.contains("<faultstring>1297</faultstring>"));
		String unanswered = read(post("text/xml", null, "not an envelope".getBytes("UTF-8")));
		// Even a body that is no envelope gets a SOAP envelope in reply.
		assertTrue(unanswered, unanswered.contains("xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\""));
	}

	@Test
	public void attachmentsReachTheEngineAndFileRepliesComeBackAsMime() throws Exception {
		String boundary = "part-boundary";
		// The first part carries the envelope, and the second is an attachment with Content-ID
		// <upload>.
		String body = "--" + boundary + "\r\nContent-Type: text/xml\r\nContent-ID: <envelope>\r\n\r\n"
				+ envelope("BizGetWorkitemsExFileMIME", workitemsFilter()) + "\r\n--" + boundary
				+ "\r\nContent-Type: application/octet-stream\r\nContent-ID: <upload>\r\n\r\nattached bytes\r\n--" + boundary + "--\r\n";
		HttpURLConnection c = post("multipart/related; type=\"text/xml\"; boundary=\"" + boundary + "\"", null, body.getBytes("UTF-8"));
		String reply = read(c);
		// A file result is sent back as multipart/related, with a boundary starting MIME_boundary_
		// and the envelope pointing to the file part by a cid: href.
		assertTrue(c.getContentType(), c.getContentType().startsWith("multipart/related; boundary=MIME_boundary_"));
		assertTrue(reply, reply.contains("<ResultXMLFile href=\"cid:") && reply.contains("<NAME>Approve invoice</NAME>"));
		// The server records the attachment as its Content-ID, an equals sign and its text.
		assertTrue(Rules.heard.toString(), String.valueOf(Rules.heard).contains("<upload>=attached bytes"));

		// a body that starts with its own MIME headers
		String headed = "MIME-Version: 1.0\r\nContent-Type: multipart/related; boundary=" + boundary + "\r\n\r\n" + body;
		// The request header says text/xml, so the boundary can only be found in the headers at
		// the start of the body.
		reply = read(post("text/xml", null, headed.getBytes("UTF-8")));
		assertTrue(reply, reply.contains("<NAME>Approve invoice</NAME>"));
	}

	@Test
	public void wsdlDictionaryChangesWhatTheEngineServes() throws Exception {
		// Only the namespace changes, to urn:orderService, which is not served until it is
		// registered.
		String call = envelope("PlaceOrder", "<item xsi:type=\"xsd:string\">book</item>").replace("urn:hwSoap", "urn:orderService");
		assertTrue(read(post("text/xml", null, call.getBytes("UTF-8"))).contains("Service urn:orderService is not available."));
		SoapBridge bridge = new SoapBridge();
		// addWSDL returns 0 on first registration and 1 for the same name again.
		assertEquals(0, bridge.addWSDL("orderService", "wsdl/orderService.wsdl"));
		assertEquals(1, bridge.addWSDL("orderService", "wsdl/orderService.wsdl"));
		assertTrue(read(post("text/xml", null, call.getBytes("UTF-8"))).contains("PlaceOrderResponse"));
		// modifyWSDL returns 0 while the service is registered and 1 once deleteWSDL has removed
		// it, after which calls are refused again.
		assertEquals(0, bridge.modifyWSDL("orderService", "wsdl/orderService2.wsdl"));
		assertEquals(0, bridge.deleteWSDL("orderService", "wsdl/orderService2.wsdl"));
		assertEquals(1, bridge.modifyWSDL("orderService", "wsdl/orderService2.wsdl"));
		assertTrue(read(post("text/xml", null, call.getBytes("UTF-8"))).contains("Service urn:orderService is not available."));
	}

	@Test
	public void dummyRequestAndPlainGetGiveTheirPages() throws Exception {
		// An empty POST with SOAPAction urn:dummyRequest gets status 200 and an empty body.
		HttpURLConnection c = post("text/xml", "urn:dummyRequest", new byte[0]);
		assertEquals(200, c.getResponseCode());
		assertEquals("", read(c));
		// A GET with no query returns the page that asks for POST.
		assertTrue(get("").contains("HTTP POST to talk to me."));
	}
}
