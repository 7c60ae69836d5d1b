/*
 * Calls HWServiceStub over a real TCP socket against a local workflow server that is started once
 * for the class. The tests check a filtered query's result file, a refused licence command, and
 * the code returned when nothing listens on the port.
 */
package com.hs.bf.hwsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.hs.bf.web.beans.HWFilter;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.WorkflowServer;

/**
 * HWServiceStub over a real socket, against the workflow server stand-in.
 */
public class HWServiceStubTest {
	static WorkflowServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system choose a free port, and getPort reports that port to each stub.
		server = new WorkflowServer(0).start();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.close();
	}

	static HWServiceStub stub(int port) {
		HWServiceStub stub = new HWServiceStub();
		stub.setConnectionSource(new TcpConnectionSource("127.0.0.1", port));
		return stub;
	}

	@Test
	public void queryByFilterBringsBackTheMatchingRowsAsAFile() throws Exception {
		HWFilter filter = new HWFilter();
		filter.setName("HWWorkitems");
		filter.addFilter("STATE", "=", "I");
		filter.addFilter("PROCESSID", ">", "101");
		IntHolder affected = new IntHolder();
		HNetFile file = new HNetFile(true);
		// The asserts expect ack 0 and one affected row, whose PROCESSID, read from the returned
		// file as an XML result set, is 103.
		int ack = stub(server.getPort()).svrSqlProcessByFilter("key", "0000000101", 30, filter.toByteArray(), 88, "HWWorkitems", affected, file);
		assertEquals(0, ack);
		assertEquals(1, affected.getValue());
		XMLResultSetImpl rs = new XMLResultSetImpl();
		rs.parse(new ByteArrayInputStream(HWUtil.getXMLBytesFromHNetFile(file)));
		assertEquals(1, rs.getRowCount());
		assertEquals("103", rs.getFieldValueAt(0, "PROCESSID"));
	}

	@Test
	public void licenceCommandIsRefused() {
		HNetFile file = new HNetFile(true);
		assertEquals(1297, stub(server.getPort()).getLicenseInfoXML("key", "0000000101", file));
		// A refused command must not leave a result file behind.
		assertFalse(file.isFile());
	}

	@Test(timeout = 10000)
	public void serverThatIsNotListeningGivesTheStubsError() throws Exception {
		// Binding port 0 and then closing the socket yields a port that nothing listens on. The
		// timeout keeps a hanging connect from stalling the run.
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		assertEquals(1106, stub(port).svrSqlProcessByFilter("key", "u", 30, new byte[0], 88, "HWWorkitems", new IntHolder(), new HNetFile(true)));
	}
}
