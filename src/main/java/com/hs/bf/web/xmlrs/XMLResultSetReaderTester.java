/*
 * Command-line check that parses the XML file named by args[0] with XMLResultSetReader and prints
 * each handler callback to standard output. The tester registers itself as the handler, so the
 * reader's callbacks land in the methods below.
 */
package com.hs.bf.web.xmlrs;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

public class XMLResultSetReaderTester implements XMLResultSetHandler {

	/**
	 * Not reset between parses; the first row prints as Row #0.
	 */
	private int rowIndex = 0;

	public XMLResultSetReaderTester() {
	}

	public void readXMLResultSet(InputStream in) {
		XMLResultSetReader xmlResultSetReader = new XMLResultSetReader();
		xmlResultSetReader.setXMLResultSetHandler(this);
		xmlResultSetReader.parse(in);
	}

	public void startResultSet(String name, String recordName) {
		System.out.println("startResultSet... Name: " + name + ", Record: "
				+ recordName);
	}

	public void startRow() {
		System.out.println("Row #" + (rowIndex++));
	}

	public void endRow(Map fields) {
		// Field order follows the HashMap built by the reader, not the order in the document.
		Iterator fieldIter = fields.keySet().iterator();
		for (; fieldIter.hasNext();) {
			String fieldName = (String) fieldIter.next();
			String fieldValue = (String) fields.get(fieldName);

			System.out
					.println(fieldName + "={" + fieldValue + "}");
		}
	}

	public void endResultSet() {
		System.out.println("endResultSet...");
	}

	public void error(Exception ex) {
		ex.printStackTrace();
	}

	public static void main(String[] args) throws Exception {
		XMLResultSetReaderTester testRunner = new XMLResultSetReaderTester();
		testRunner.readXMLResultSet(new FileInputStream(args[0]));
	}
}
