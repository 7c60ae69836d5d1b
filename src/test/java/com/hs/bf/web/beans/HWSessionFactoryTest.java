/*
 * Checks how HWSessionFactory picks its HWSession class: from an implClass entry in a props file
 * given through setPropPath, from a class name passed to newInstance, or by default.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The factory takes its implementation from a props file, or by name.
 */
public class HWSessionFactoryTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A factory set from a props file that names implClass and asks for raw data encoding. */
	private HWSessionFactory factory(String implClass) throws Exception {
		File props = folder.newFile();
		FileWriter out = new FileWriter(props);
		out.write("com.hs.bf.web.beans.HWSessionFactory.implClass=" + implClass + "\n");
		out.write("com.hs.bf.web.locale.rawDataEncoding=true\n");
		out.close();
		HWSessionFactory factory = new HWSessionFactory();
		factory.setPropPath(props.getPath());
		return factory;
	}

	@Test
	public void propsFileNamesTheImplementationAndEncoding() throws Exception {
		HWSessionFactory factory = factory("com.hs.bf.hwsa.HWSessionTCPImpl");
		// rawDataEncoding=true in the props file makes UTF-8 the factory's encoding.
		assertEquals("UTF-8", factory.getEncodingType());
		HWSession session = factory.newInstance();
		assertEquals("com.hs.bf.hwsa.HWSessionTCPImpl", session.getClass().getName());
		// newInstance without a name hands back the same session on a second call.
		assertSame(session, factory.newInstance());
	}

	@Test
	public void rawDataEncodingSetsTheEncodingOfTheJniSession() throws Exception {
		HWSessionFactory factory = factory("com.hs.bf.web.beans.HWSessionJNIImpl");
		assertEquals("UTF-8", ((HWSessionJNIImpl) factory.newInstance()).getEncodingType());
		// The JNI session takes the UTF-8 encoding whether its class comes from the props file or
		// from the name passed in.
		assertEquals("UTF-8", ((HWSessionJNIImpl) factory.newInstance("com.hs.bf.web.beans.HWSessionJNIImpl")).getEncodingType());
	}

	@Test
	public void defaultIsTcpAndNewInstanceTakesAName() {
		assertTrue(new HWSessionFactory().newInstance() instanceof com.hs.bf.hwsa.HWSessionTCPImpl);
		// Without a props file the default is the TCP session, and an unknown class name yields
		// null instead of an exception.
		assertNull(new HWSessionFactory().newInstance("no.such.Session"));
	}
}
