package com.hs.frmwk.xml.soap.util;

import static org.junit.Assert.assertEquals;

import com.hs.frmwk.xml.soap.rpc.MimePart;
import com.hs.frmwk.xml.soap.rpc.RPCMessage;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.util.List;

import org.junit.Test;

/**
 * X5: a multipart message splits into its parts; the first becomes the message.
 */
public class MimeUtilsTest {

	@Test
	public void multipartSplitsIntoMessageAndAttachments() throws Exception {
		BufferedInputStream in = new BufferedInputStream(new FileInputStream("samples/message.mime"));
		RPCMessage msg = MimeUtils.getRPCMessageFromStream(in, "--MIMEBoundary");
		in.close();
		assertEquals("<Envelope>body</Envelope>", msg.getMessageString().trim());
		assertEquals(1, msg.getAttachCount());
		MimePart part = msg.getAttach(0);
		assertEquals("<file1>", part.getHeader("Content-ID"));
		assertEquals("attached file bytes", part.getDataString().trim());
		part.deleteFile();
	}

	@Test
	public void partsKeepTheirHeaders() throws Exception {
		BufferedInputStream in = new BufferedInputStream(new FileInputStream("samples/message.mime"));
		List parts = MimeUtils.parseMimeParts(in, "--MIMEBoundary");
		in.close();
		assertEquals(2, parts.size());
		assertEquals("text/xml", ((MimePart) parts.get(0)).getHeader("Content-Type"));
	}
}
