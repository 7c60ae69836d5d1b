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
		assertEquals("application/octet-stream", part.getHeader("Content-Type"));
		assertEquals("attached file bytes", part.getDataString().trim());
		part.deleteFile();
	}

	@Test
	public void emptyPartHasNoBytes() throws Exception {
		String mime = "--b\r\nContent-Type: text/xml\r\n\r\n<e/>\r\n--b\r\nContent-Type: text/plain\r\nContent-ID: <empty>\r\n\r\n"
				+ "\r\n--b\r\nContent-Type: text/plain\r\n\r\nlast\r\n--b--\r\n";
		List parts = MimeUtils.parseMimeParts(new BufferedInputStream(new java.io.ByteArrayInputStream(mime.getBytes("UTF-8"))), "--b");
		assertEquals(3, parts.size());
		assertEquals("", ((MimePart) parts.get(1)).getDataString());
		assertEquals("last", ((MimePart) parts.get(2)).getDataString());
	}
}
