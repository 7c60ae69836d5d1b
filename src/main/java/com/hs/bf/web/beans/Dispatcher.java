/*
 * Loads the native hwsa library once per JVM and forwards calls (a URI, a callback class and two
 * parameter vectors) to the native dispatch method. dispatch2 wraps that call with debug logging
 * of the input vector before and the accept vector after, so callers that want tracing go through
 * it. Loading happens in the static block when the class is first initialized. A failure there is
 * only printed, so the class still loads, and calling dispatch without the library then throws
 * UnsatisfiedLinkError.
 */
package com.hs.bf.web.beans;

import java.io.Serializable;
import java.util.Vector;

import org.apache.log4j.Logger;

public class Dispatcher implements Serializable {
	/**
	 * Looks up the Class through loadClass and caches it in dispatcherClass. That field has no
	 * initializer, so the value set here is not reset when its declaration is reached later.
	 */
	static Logger logger = Logger.getLogger((Dispatcher.dispatcherClass == null) ? (Dispatcher.dispatcherClass = loadClass("com.hs.bf.web.beans.Dispatcher")) : Dispatcher.dispatcherClass);


	public static final String LIB_LOADED_KEY = "com.hs.bf.web.beans.Dispatcher.libraryLoaded";
	public static final String LOADED_TRUE = "true";

	static {

		try {
			// The flag is a system property and so is JVM-wide: another copy of this class in a
			// different class loader finds it set and skips loading.
			if (!LOADED_TRUE.equals(System.getProperty(LIB_LOADED_KEY))) {

				// When this property is "true", the library is not loaded, yet the flag below is
				// still set.
				if (!"true".equalsIgnoreCase(System.getProperty("bizflow.hwsa.webservice"))) {
					LibUtil.loadLibrary("hwsa");
				}
				// Reached only if loading did not throw, so after a failure the flag stays unset
				// and a copy of this class initialized later tries again.
				System.setProperty(LIB_LOADED_KEY, LOADED_TRUE);
			}
		} catch (UnsatisfiedLinkError ex) {
			System.out.println("Failed to load HWSA Library......");
			System.out.println(ex.toString());
			System.out.println("");
			System.out.println("There are three configurations to check for correcting the 'UnsatisfiedLinkError: dispatch' error.");
			System.out.println("");
			System.out.println("1) Make sure that you do not have another copy of 'hwjsp.jar' under other web application than bizflow. The second copy will cause this error.");
			System.out.println("");
			System.out.println("2) Path to hwsoap directory in environment variable 'LD_LIBRARY_PATH', 'LIBPATH' or 'PATH' depending on the OS type.");
			System.out.println("");
			System.out.println("	AIX: Add the path to libhwsa.a to environment variable LIBPATH");
			System.out.println("	HP-UX: Add the path to libhwsa.sl to environment variable LD_LIBRARY_PATH");
			System.out.println("	Solaris: Add the path to libhwsa.so to environment variable LD_LIBRARY_PATH");
			System.out.println("	Windows: Add the path to hwsa.dll to environment variable PATH");
			System.out.println("");
			System.out.println("3) Two SOAPBINDIR paths in ~bizflow/WEB-INF/web.xml and check if the following setting in ~tomcat/webapps/bizflow/WEB-INF/web.xml has the correct setting:");
			System.out.println("	Example for UNIX: ");
			System.out.println("	...");
			System.out.println("	<param-name>com.hs.bf.xml.soap.SOAPBinDir</param-name>");
			System.out.println("	<param-value>/export/home/bizflow/bin/hwsoap</param-value>");
			System.out.println("	...");
			System.out.println("	<param-name>SOAPBinDir</param-name>");
			System.out.println("	<param-value>/export/home/bizflow/bin/hwsoap</param-value>");
			System.out.println("	...");

			System.out.println("	Example for Windows: ");
			System.out.println("	...");
			System.out.println("	<param-name>com.hs.bf.xml.soap.SOAPBinDir</param-name>");
			System.out.println("	<param-value>c:\\Program Files\\BizFlowServer\\bin</param-value>");
			System.out.println("	...");
			System.out.println("	<param-name>SOAPBinDir</param-name>");
			System.out.println("	<param-value>c:\\Program Files\\BizFlowServer\\bin</param-value>");
			System.out.println("	...");

		} catch (Exception ex) {
			System.out.println("Failed to load HWSA Library......");
			System.out.println(ex.toString());
		}
	}


	public native int dispatch (String uri, Class cb, Vector param, Vector accept);


	/**
	 * Returns the native result unchanged. With debug logging off, the only extra work is one
	 * isDebugEnabled check on each side of the call.
	 */
	public int dispatch2(String uri, Class cb, Vector param, Vector accept) {
		int hr;
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuffer().append("Call Dispatch_").append(uri).append("()").toString());
			StringBuffer sb = new StringBuffer(1024);
				sb.append(uri).append("\n").append(toStringParams("INPUT PARAMETER", param));
			logger.debug(sb.toString());
		}


		hr = dispatch(uri, cb, param, accept);

		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuffer().append("Done Dispatch_").append(uri).append("()").toString());
			StringBuffer sb = new StringBuffer(1024);
				sb.append(uri).append("\n").append(toStringParams("OUTPUT", accept));
			logger.debug(sb.toString());
		}

		return (hr);
	}



	/**
	 * Elements of v must be Param objects or the cast fails; null elements are skipped. A null
	 * vector gives "<title> is none" instead of the name=value lines.
	 */
	private String toStringParams(String title, Vector v) {
		StringBuffer sb;
		String buff;
		Param p;

		buff = null;
		if (null != v) {
			sb = new StringBuffer(1024);

			sb.append(title).append("\r\n");
			for (int i = 0; i < v.size(); ++i) {
				p = (Param)v.get(i);
				if (null != p) {
					sb.append(p.getName()).append("=").append(p.getStringValue()).append("\r\n");
				}
			}
			buff = sb.toString();
		}
		else {
			buff = new StringBuffer().append(title).append(" is none").toString();
		}

		return (buff);
	}

	static Class dispatcherClass;
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException ex) {
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

}
