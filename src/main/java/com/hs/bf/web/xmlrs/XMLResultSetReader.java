/*
 * Parses an XML result set with a SAX parser and replays it as calls on an XMLResultSetHandler:
 * start of the set, a start and an end for each row with a map of field values, end of the set,
 * and errors. The reader is its own content and error handler, so parse state lives in fields that
 * initialize() clears before each parse. setXMLResultSetHandler must be called before parsing.
 * Elements before HWRECORDSET are ignored; after it, the element named by its RECORD attribute
 * opens a row, and every other element except HWRECBODY is a field.
 */
package com.hs.bf.web.xmlrs;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class XMLResultSetReader implements ContentHandler,
		ErrorHandler, HttpSessionBindingListener {

	/**
	 * Instantiated by reflection in parse, so it must implement XMLReader and accept the Apache
	 * feature names set there; otherwise the exception is printed and no callbacks happen.
	 */
	static final String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";

	static final String EX_CANNOT_PARSE_XML = "Cannot parse xml.";
	static final String EX_INVALID_FIELD_NAME = "Invalid field name.";

	/**
	 * Every callback uses this without a null check, so it must be set before parse.
	 */
	XMLResultSetHandler handler = null;

	private String encoding = "UTF-8";

	private String name = null;
	private String recordName = null;
	private boolean recordNameFound = false;
	/**
	 * Set by the first record element and kept until initialize, so characters() stores text only
	 * from that point on.
	 */
	private boolean recordTagStarted = false;
	private Map fields = null;
	private String fieldName = null;
	private StringBuffer chBuffer = null;

	public XMLResultSetReader() {
	}

	public void initialize() {
		name = null;
		recordName = null;
		recordNameFound = false;
		recordTagStarted = false;
		fields = null;
		fieldName = null;
		chBuffer = null;
	}

	public void setXMLResultSetHandler(XMLResultSetHandler aHandler) {
		handler = aHandler;
	}

	public void parse(InputSource inputSource) {
		initialize();

		// Failures are printed to standard error and not rethrown; a caller sees syntax problems
		// only through handler.error.
		try {
			// to get instance of the parser which implements the interface
			XMLReader saxParser = (XMLReader) Class.forName(
					DEFAULT_PARSER_NAME).newInstance();
			// to set handler in parser
			saxParser.setContentHandler(this);
			saxParser.setErrorHandler(this);

			saxParser.setFeature(
					"http://xml.org/sax/features/validation", false);
			// Namespace support makes the parser fill localName, which startElement and endElement
			// compare against.
			saxParser.setFeature(
					"http://xml.org/sax/features/namespaces", true);
			saxParser.setFeature(
					"http://apache.org/xml/features/validation/schema", false);

			// do not resolve external entities or load external DTDs
			saxParser.setFeature(
					"http://xml.org/sax/features/external-general-entities", false);
			saxParser.setFeature(
					"http://xml.org/sax/features/external-parameter-entities", false);
			saxParser.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			saxParser.parse(inputSource);
		} catch (SAXParseException ex) {
			ex.printStackTrace(System.err);
		} catch (SAXException ex) {
			// When a SAXException wraps another exception, the wrapped one is printed because it
			// holds the underlying stack.
			if (null != ex.getException())
				ex.getException().printStackTrace(System.err);
			else
				ex.printStackTrace(System.err);
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
		}
	}

	public void parse(Reader reader) {
		parse(new InputSource(reader));
	}

	public void parse(InputStream inputStream) {
		parse(new InputSource(inputStream));
	}

	public void parse(InputStream inputStream, String encoding) {
		try {
			this.encoding = encoding;
			// An unknown encoding name fails here and surfaces as a RuntimeException with a fixed
			// message, because parse(InputSource) throws nothing itself.
			Reader reader = new InputStreamReader(inputStream, this.encoding);
			parse(new InputSource(reader));
		} catch (Exception ex) {
			throw new RuntimeException(EX_CANNOT_PARSE_XML);
		}
	}

	public void startDocument() {
	}

	public void processingInstruction(String target, String data) {
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attrs) {
		if (!recordNameFound) {
			if ("HWRECORDSET".equals(localName)) {
				name = attrs.getValue("NAME");
				recordName = attrs.getValue("RECORD");
				recordNameFound = true;

				handler.startResultSet(name, recordName);
			}
		} else {
			if ("HWRECBODY".equals(localName))
				;
			else if (localName.equals(recordName)) {
				recordTagStarted = true;
				// Each row gets a fresh map, so a handler may keep the map passed to endRow.
				fields = new HashMap();
				handler.startRow();
			} else {
				fieldName = localName;
				// The buffer is reused and emptied at each field start, so text from earlier
				// fields or whitespace between elements does not carry into this value.
				if (null == chBuffer)
					chBuffer = new StringBuffer();
				else
					chBuffer.delete(0, chBuffer.length());
			}
		}
	}

	public void characters(char[] ch, int start, int length) {
		if (recordTagStarted && null != chBuffer) {
			chBuffer.append(ch, start, length);
		}
	}

	public void ignorableWhitespace(char[] ch, int start, int length) {
	}

	public void endElement(String namespaceURI, String localName, String qName) {
		if (!recordNameFound)
			;
		else if ("HWRECORDSET".equals(localName)) {
			handler.endResultSet();
		} else if ("HWRECBODY".equals(localName))
			;
		else if (localName.equals(recordName)) {
			handler.endRow(fields);
		} else {
			// A repeated field name in one row keeps the last value: <A>1</A><A>2</A> gives A=2.
			fields.put(fieldName, chBuffer.toString());
		}
	}

	public void endDocument() {
	}

	public void startPrefixMapping(String prefix, String uri) {
	}

	public void endPrefixMapping(String prefix) {
	}

	public void setDocumentLocator(Locator locator) {
	}

	public void skippedEntity(String name) {
	}

	/**
	 * Errors, fatal errors and warnings are passed on without throwing, so this handler itself
	 * never stops the parser.
	 */
	public void error(SAXParseException exception) {
		handler.error(exception);
	}

	public void fatalError(SAXParseException exception) {
		handler.error(exception);
	}

	public void warning(SAXParseException exception) {
		handler.error(exception);
	}

	/**
	 * Drops all references; a later parse would pass callbacks to a null handler.
	 */
	public void dispose() {
		handler = null;
		encoding = null;

		name = null;
		recordName = null;
		fields = null;
		fieldName = null;
		chBuffer = null;
	}

	public void valueBound(HttpSessionBindingEvent event) {
	}

	public void valueUnbound(HttpSessionBindingEvent event) {
		dispose();
	}
}
