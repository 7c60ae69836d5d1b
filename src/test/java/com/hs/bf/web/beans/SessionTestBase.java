package com.hs.bf.web.beans;

import static org.junit.Assert.fail;

import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

import standin.Rules;
import standin.WorkflowServer;

/**
 * Runs each test on every HWSession implementation: TCP against the workflow server stand-in,
 * SOAP through the router web app (embedded Jetty) and its engine stand-in, JNI through the
 * native client stand-in. Each test gets its
 * session from HWSessionFactory, as a caller of the library does, and signs in.
 */
@RunWith(Parameterized.class)
public abstract class SessionTestBase {
	public static WorkflowServer server;
	public static Server jetty;
	public static String router;

	@Parameters(name = "{0}")
	public static Collection implementations() {
		return Arrays.asList(new Object[][] { { "com.hs.bf.hwsa.HWSessionTCPImpl" }, { "com.hs.bf.web.beans.HWSessionSOAPImpl" },
				{ "com.hs.bf.web.beans.HWSessionJNIImpl" } });
	}

	@Parameter
	public String implementation;

	protected HWSession session;
	protected String sessionInfo;
	protected int port;

	@BeforeClass
	public static void startServers() throws Exception {
		server = new WorkflowServer(0).start();
		jetty = new Server(0);
		WebAppContext app = new WebAppContext("src/main/webapp", "/");
		app.setParentLoaderPriority(true);
		jetty.setHandler(app);
		jetty.start();
		router = "http://127.0.0.1:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort() + "/servlet/rpcrouter";
	}

	@AfterClass
	public static void stopServers() throws Exception {
		jetty.stop();
		server.close();
	}

	@Before
	public void signIn() throws Exception {
		session = newSession();
		port = server.getPort();
		sessionInfo = session.logIn("127.0.0.1", port, "admin", "secret", true);
	}

	protected HWSession newSession() {
		HWSession s = new HWSessionFactory().newInstance(implementation);
		if (s instanceof HWSessionSOAPImpl)
			((HWSessionSOAPImpl) s).m_soapURL = router;
		return s;
	}

	protected static byte[] filter(String record, String name, String operator, String value) {
		HWFilter filter = new HWFilter();
		filter.setName(record);
		filter.addFilter(name, operator, value);
		return filter.toByteArray();
	}

	/**
	 * A one-row record set, the row marked with dirty; fields are name, value pairs.
	 */
	protected static byte[] recordSet(String name, String record, char dirty, String[] fields) {
		StringBuffer xml = new StringBuffer("<HWRECORDSET NAME=\"" + name + "\" RECORD=\"" + record + "\"><HWRECBODY><" + record
				+ " DIRTY=\"" + dirty + "\">");
		for (int i = 0; i < fields.length; i += 2)
			xml.append('<').append(fields[i]).append('>').append(fields[i + 1]).append("</").append(fields[i]).append('>');
		return xml.append("</").append(record).append("></HWRECBODY></HWRECORDSET>").toString().getBytes();
	}

	protected static XMLResultSet rows(InputStream in) throws Exception {
		XMLResultSet rs = new XMLResultSetImpl();
		rs.parse(in);
		in.close();
		return rs;
	}

	protected static XMLResultSet rows(File file) throws Exception {
		return rows(new FileInputStream(file));
	}

	/**
	 * The call reached a stand-in: one of the operation names, as the TCP and SOAP hosts name it.
	 */
	protected static void assertHeard(String operations) {
		String[] names = operations.split("\\|");
		synchronized (Rules.heard) {
			for (int i = 0; i < Rules.heard.size(); i++) {
				for (int n = 0; n < names.length; n++) {
					if (((String) Rules.heard.get(i)).equals(names[n]) || ((String) Rules.heard.get(i)).startsWith(names[n] + " "))
						return;
				}
			}
		}
		fail(operations + " did not reach the stand-in");
	}
}
