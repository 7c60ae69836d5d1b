package com.hs.bf.web.beans;

import static org.junit.Assert.fail;

import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import standin.Rules;
import standin.WorkflowServer;

/**
 * Starts the workflow server stand-in on a free port; each test gets a session from
 * HWSessionFactory, as a caller of the library does, and signs in.
 */
public abstract class SessionTestBase {
	static WorkflowServer server;

	protected HWSession session;
	protected String sessionInfo;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new WorkflowServer(0).start();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.close();
	}

	@Before
	public void signIn() throws Exception {
		session = new HWSessionFactory().newInstance("com.hs.bf.hwsa.HWSessionTCPImpl");
		sessionInfo = session.logIn("127.0.0.1", server.getPort(), "admin", "secret", true);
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

	protected static void assertHeard(String operation) {
		synchronized (Rules.heard) {
			for (int i = 0; i < Rules.heard.size(); i++) {
				if (((String) Rules.heard.get(i)).startsWith(operation + " ") || Rules.heard.get(i).equals(operation))
					return;
			}
		}
		fail(operation + " did not reach the stand-in");
	}
}
