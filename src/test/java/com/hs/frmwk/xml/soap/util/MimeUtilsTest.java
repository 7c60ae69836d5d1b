/*
 * Parses multipart bytes with MimeUtils, from a sample file and from inline text, and checks how
 * they split: the first part becomes the message and the rest become attachments with their
 * headers and data. It also serializes multipart replies held in an RPCMessage, once from memory
 * and once from a file, into a stream and a response. A proxy standing in for HttpServletResponse
 * records the content type that serialize sets. A reply lacking its Content-Description header
 * must make serialize throw IOException.
 */
package com.hs.frmwk.xml.soap.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.frmwk.xml.soap.rpc.MimePart;
import com.hs.frmwk.xml.soap.rpc.RPCMessage;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/**
 * A multipart message splits into its parts; the first becomes the message.
 */
public class MimeUtilsTest {

	@Test
	public void multipartSplitsIntoMessageAndAttachments() throws Exception {
		BufferedInputStream in = new BufferedInputStream(new FileInputStream("samples/message.mime"));
		// The boundary is passed with its leading dashes, as it appears in the body.
		RPCMessage msg = MimeUtils.getRPCMessageFromStream(in, "--MIMEBoundary");
		in.close();
		assertEquals("<Envelope>body</Envelope>", msg.getMessageString().trim());
		// Only the parts after the first count as attachments: one here.
		assertEquals(1, msg.getAttachCount());
		MimePart part = msg.getAttach(0);
		assertEquals("<file1>", part.getHeader("Content-ID"));
		assertEquals("application/octet-stream", part.getHeader("Content-Type"));
		assertEquals("attached file bytes", part.getDataString().trim());
		part.deleteFile();
	}

	@Test
	public void emptyPartHasNoBytes() throws Exception {
		// Three parts; the middle one has nothing between its blank header line and the next
		// boundary.
		String mime = "--b\r\nContent-Type: text/xml\r\n\r\n<e/>\r\n--b\r\nContent-Type: text/plain\r\nContent-ID: <empty>\r\n\r\n"
				+ "\r\n--b\r\nContent-Type: text/plain\r\n\r\nlast\r\n--b--\r\n";
		List parts = MimeUtils.parseMimeParts(new BufferedInputStream(new java.io.ByteArrayInputStream(mime.getBytes("UTF-8"))), "--b");
		assertEquals(3, parts.size());
		// The line break before a boundary is not counted as data, so the middle part is empty,
		// not a line break.
		assertEquals("", ((MimePart) parts.get(1)).getDataString());
		assertEquals("last", ((MimePart) parts.get(2)).getDataString());
	}

	@Test
	public void shortMultipartReplyIsWrittenFromMemoryAndFromAFile() throws Exception {
		String boundary = "MIME_boundary_F84482F7-4B3D-4087-82FC-AAA5AB4488A6";
		String reply = "MIME-Version: 1.0\r\nContent-Type: Multipart/Related; boundary=" + boundary + "; type=text/xml; start=\"<e>\"\r\n"
				+ "Content-Description: BizLogin\r\n\r\n--" + boundary + "\r\nContent-Type: text/xml\r\n\r\n<e/>\r\n--" + boundary + "--\r\n";
		final String[] type = new String[1];
		// The proxy keeps only the argument of setContentType and returns null from every call.
		HttpServletResponse res = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {HttpServletResponse.class},
				(proxy, method, args) -> {
					if (method.getName().equals("setContentType"))
						type[0] = (String) args[0];
					return null;
				});
		RPCMessage msg = new RPCMessage();
		msg.setMessage(reply.getBytes("UTF-8"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		msg.serialize(out, res);
		assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("<e/>"));
		// The header is rebuilt from the reply's own: Multipart/Related becomes lower case,
		// type=text/xml gets quotes, and the boundary and start are kept.
		assertEquals("multipart/related; boundary=" + boundary + "; type=\"text/xml\"; start=\"<e>\"", type[0]);

		File file = File.createTempFile("_reply", ".mime");
		// The same reply is written to a temporary file and served with setMessageFile; the file
		// is deleted once serialize returns.
		Files.write(file.toPath(), reply.getBytes("UTF-8"));
		msg = new RPCMessage();
		msg.setMessageFile(file);
		out.reset();
		msg.serialize(out, res);
		file.delete();
		assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("<e/>"));

		// a reply without its Content-Description header cannot be written, and the caller hears of it
		msg = new RPCMessage();
		// Only the header's name changes; the rest of the reply is as before.
		msg.setMessage(reply.replace("Content-Description", "Content-Title").getBytes("UTF-8"));
		try {
			msg.serialize(new ByteArrayOutputStream(), res);
			// The fail message tells a normal return apart from the IOException the catch expects.
			fail("serialize returned");
		} catch (IOException expected) {
		}
	}
}
