package com.hs.bf.web.xmlrs;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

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

/**
 * Simple XML dataset class.
 * 
 */
public class SimpleXMLDataSet implements
		ContentHandler, // SAX2 ContentHandler
		ErrorHandler, // SAX2 ErrorHandler
		Serializable, HttpSessionBindingListener {


	public static void main(String[] args) {

		try {
			
			SimpleXMLDataSet ds = new SimpleXMLDataSet();

			ds.parse(new FileInputStream(args[0]));

			System.out.println(ds.toString());

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	/**
	 * Default parser name. We use the apache xerces SAX2 parser by default.
	 */
	final static String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";

	/**
	 * Exception message
	 */
	final static String EX_CANNOT_PARSE_XML = "Cannot parse xml.";

	/**
	 * A string constant that represents a '<' character
	 */
	final static String TAG_OPEN = "<";

	/**
	 * A string constant that represents a '>' character
	 */
	final static String TAG_CLOSE = ">";

	/**
	 * A string constant that represents a '=' character
	 */
	final static String EQUAL = "=";

	/**
	 * A string constant that represents a '"' character
	 */
	final static String QUOTE = "\"";

	/**
	 * A string constant that represents a ' ' character
	 */
	final static String SPACE = " ";

	/**
	 * A string constant that represents a '/' character
	 */
	final static String SLASH = "/";

	protected String encoding = "UTF-8";

	protected String xmlDir = "<?xml version=\"1.0\" encoding=\"" + encoding
			+ "\"?>";

	/**
	 * The name of the roow tag.
	 */
	protected String name = "SimpleXMLDataSet";

	/**
	 * The name of each item tag.
	 */
	protected String rowName = null;

	/**
	 * The row/item vector.
	 */
	protected Vector rows = null;

	/**
	 * The row/item count.
	 */
	protected int rowCount = 0;

	/**
	 * The field value hashtable of this record.
	 */

	protected Hashtable attrTable = null;

	protected boolean rootFound = false;

	class RowItem implements Serializable {

		/**
		 * The attribut table of this item.
		 */
		Hashtable attrTable = null;

		/**
		 * The text value of this item.
		 */
		String text = null;

		public RowItem() {

		}

		public void setAttribute(String key, String value) {

			if (null == attrTable) {

				attrTable = new Hashtable();

			}

			attrTable.remove(key);

			attrTable.put(key, value);

		}

		public String getAttribute(String key) {

			if (null == attrTable)
				return null;

			return (String) attrTable.get(key);

		}

		public void setText(String value) {

			text = value;

		}

		public String getText() {

			return text;

		}

		public void dispose() {

			attrTable = null;

			text = null;

		}

	}

	public SimpleXMLDataSet() {

	}

	/**
	 * Construct an xml dataset object with name and rowName.
	 * 
	 * @param name
	 *            the outside most tag name.
	 * @param rowName
	 *            the inside tag for each item in the dataset.
	 */
	public SimpleXMLDataSet(String name, String rowName) {

		this.name = name;

		this.rowName = rowName;

	}

	/**
	 * Returns the encoding this dataset uses.
	 * 
	 * @return a teml encoding name.
	 */
	public String getEncoding() {

		return encoding;

	}

	/**
	 * Set the xml dataset name.
	 * 
	 * @param name
	 *            the xml dataset name.
	 */
	public void setName(String name) {

		this.name = name;

	}

	/**
	 * Get the xml dataset name.
	 * 
	 * @return the xml dataset name.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Set the row name.
	 * 
	 * @param name
	 *            the name for each of the row in the xml dataset.
	 */
	public void setRowName(String name) {

		this.rowName = name;

	}

	/**
	 * Get the row name.
	 * 
	 * @return the row name.
	 */
	public String getRowName() {
		return rowName;
	}

	/**
	 * Get the row count.
	 * 
	 * @return the de facto row count.
	 */
	public int getRowCount() {

		return null == rows ? 0 : rows.size();

	}

	/**
	 * Add a row to the dataset.
	 * 
	 * @return the row position of the dataset.
	 */
	public int add() {

		if (null == rows) {

			rows = new Vector();
		}

		rows.addElement(new RowItem());

		rowCount++;

		return rowCount - 1;

	}

	/**
	 * Remove a row from the dataset.
	 * 
	 * @param index
	 *            the row position.
	 */
	public void remove(int index) {

		if ((index < 0) || (index >= rowCount)) {

			throw new IllegalArgumentException("Invliad row index: " + index);

		}

		rows.removeElementAt(index);

		rowCount--;

	}

	/**
	 * Set the root node's attribute. Supposedly the first row in the xml data
	 * set will be a root node such as:
	 * <ds hostname='sys.hostname' version='1.0'>. This method
	 * will set the root node's attribute value.
	 * 
	 * @param key
	 *            the attribute name.
	 * @param value
	 *            the attribute value.
	 */
	public void setAttribute(String key, String value) {

		if (null == attrTable) {

			attrTable = new Hashtable();

		}

		attrTable.remove(key);

		attrTable.put(key, value);

	}

	/**
	 * Get the currently specified root node's previously set attribute value.
	 * 
	 * @param key
	 *            the attribute name.
	 * @return the previously set attribute value.
	 */
	public String getAttribute(String key) {

		if (null == attrTable)
			return null;

		return (String) attrTable.get(key);

	}

	/**
	 * Set the specified item's attribute value.
	 * 
	 * @param rowIndex
	 *            of the specified record of the dataset.
	 * @param key
	 *            name of the attribute.
	 * @param value
	 *            the attribute value.
	 */
	public void setAttribute(int rowIndex, String key, String value) {

		((RowItem) rows.elementAt(rowIndex)).setAttribute(key, value);

	}

	/**
	 * Get the attribute value for the specified name in the specified item.
	 * 
	 * @param rowIndex
	 *            of the specified item.
	 * @param key
	 *            attribute name.
	 * @return the previously set attribute value of the key.
	 */
	public String getAttribute(int rowIndex, String key) {

		return ((RowItem) rows.elementAt(rowIndex)).getAttribute(key);

	}

	/**
	 * Set text inside the specified row/item in the dataset.
	 * 
	 * @param rowIndex
	 *            of the specified row.
	 * @param text
	 *            the textual content.
	 */
	public void setText(int rowIndex, String text) {

		if ((rowIndex < 0) || (rowIndex >= rowCount)) {
			throw new IllegalArgumentException("Invliad row index: "
					+ rowIndex);
		}

		((RowItem) rows.elementAt(rowIndex)).setText(text);

	}

	/**
	 * Get the previously set text inside the specified row/item in the dataset.
	 * 
	 * @param rowIndex
	 *            of the specified row.
	 * @return the previously set text.
	 */
	public String getText(int rowIndex) {

		if ((rowIndex < 0) || (rowIndex >= rowCount)) {
			throw new IllegalArgumentException("Invliad row index: "
					+ rowIndex);
		}

		return ((RowItem) rows.elementAt(rowIndex)).getText();

	}

	/**
	 * Parse the nput source and build the dataset.
	 * 
	 * @param source
	 *            the inputsource to get the data to parse from.
	 */
	public void parse(InputSource source) {

		try {

			XMLReader parser = (XMLReader) Class.forName(DEFAULT_PARSER_NAME)
					.newInstance();

			parser.setContentHandler(this);

			parser.setErrorHandler(this);

			parser.setFeature("http://xml.org/sax/features/validation", false);
			parser.setFeature("http://xml.org/sax/features/namespaces", true);
			parser.setFeature("http://apache.org/xml/features/validation/schema", false);

			// do not resolve external entities or load external DTDs
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			rootFound = false;

			parser.parse(source);

		} catch (SAXParseException spe) {

			spe.printStackTrace(System.err);

			throw (RuntimeException) new RuntimeException(EX_CANNOT_PARSE_XML).initCause(spe);

		} catch (SAXException se) {

			if (se.getException() != null)
				se.getException().printStackTrace(System.err);

			else
				se.printStackTrace(System.err);

			throw (RuntimeException) new RuntimeException(EX_CANNOT_PARSE_XML).initCause(se);

		} catch (Exception e) {

			e.printStackTrace(System.err);

			throw (RuntimeException) new RuntimeException(EX_CANNOT_PARSE_XML).initCause(e);
		}

	}

	/**
	 * Parse the nput source and build the dataset.
	 * 
	 * @param source
	 *            reader for input source.
	 */
	public void parse(Reader source) {

		parse(new InputSource(source));

	}

	/**
	 * Parse the nput source and build the dataset.
	 * 
	 * @param source
	 *            the inputsource to get the data to parse from.
	 */
	public void parse(InputStream source) {

		parse(source, encoding);

	}

	/**
	 * Parse the nput source and build the dataset.
	 * 
	 * @param source
	 *            the inputsource to get the data to parse from.
	 * @param enc
	 *            the encoding
	 */
	public void parse(InputStream source, String enc) {

		try {

			Reader reader = null;

			this.encoding = enc;

			xmlDir = "<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>";

			reader = new InputStreamReader(source, encoding);

			parse(new InputSource(reader));

		} catch (Exception e) {

			throw new RuntimeException(EX_CANNOT_PARSE_XML);

		}

	}

	/**
	 * Serialize the dataset, write the xml into the stream.
	 * 
	 * @param out
	 *            the stream to write the xml to.
	 */
	public void serialize(OutputStream out) throws IOException {

		try {

			serialize(new OutputStreamWriter(out, encoding));

		} catch (Exception e) {

			e.printStackTrace();

			throw (IOException) new IOException(e.toString()).initCause(e);

		}

	}

	/**
	 * Serialize the dataset, write the xml into the writer.
	 * 
	 * @param out
	 *            the writer to write the xml to.
	 */
	public void serialize(Writer out) throws IOException {

		try {
			
			out.write(xmlDir);

			// now write the attributes of root
			out.write(TAG_OPEN);

			out.write(name);

			if (null != attrTable) {

				for (Enumeration keys = attrTable.keys(); keys
						.hasMoreElements();) {

					String key = (String) keys.nextElement();

					out.write(SPACE);

					out.write(key);

					out.write(EQUAL);

					out.write(QUOTE);

					out.write(encodeXMLString((String) attrTable.get(key)));

					out.write(QUOTE);

				}
			}

			out.write(TAG_CLOSE);

			for (int i = 0; i < rowCount; i++) {

				RowItem item = (RowItem) rows.elementAt(i);

				// now write the attributes of each item
				out.write(TAG_OPEN);

				out.write(rowName);

				if (null != item.attrTable) {

					for (Enumeration keys = item.attrTable.keys(); keys
							.hasMoreElements();) {

						String key = (String) keys.nextElement();

						out.write(SPACE);

						out.write(key);

						out.write(EQUAL);

						out.write(QUOTE);

						out.write(encodeXMLString(item.getAttribute(key)));

						out.write(QUOTE);

					}
				}

				String text = item.getText();

				if (null == text) {

					out.write(SLASH);

					out.write(TAG_CLOSE);

				} else {

					out.write(TAG_CLOSE);

					out.write(encodeXMLString(text));

					out.write(TAG_OPEN);

					out.write(SLASH);

					out.write(rowName);

					out.write(TAG_CLOSE);

				}

			}

			out.write(TAG_OPEN);

			out.write(SLASH);

			out.write(name);

			out.write(TAG_CLOSE);

			out.flush();

		} catch (Exception e) {

			e.printStackTrace();

			throw (IOException) new IOException(e.toString()).initCause(e);

		}

	}

	/**
	 * Convert the result set to xml document.
	 * 
	 * @return a xml version of the current DataSet.
	 */
	public String toString() {

		StringWriter s = new StringWriter(1024);
		try {
			serialize(s);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return s.toString();

	}

	/**
	 * Convert the result set to byte array.
	 * 
	 * @return a xml version byte array.
	 */
	public byte[] toByteArray() {
		ByteArrayOutputStream s = new ByteArrayOutputStream(1024);
		try {
			serialize(s);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return s.toByteArray();

	}

	/**
	 * Encode string to a xml string. Other chars do not get encoded.
	 * 
	 * @param originString
	 *            the xml segment.
	 */
	protected String encodeXMLString(String originString) {

		StringBuffer strBuff = new StringBuffer(originString.length());

		int len = originString.length();

		for (int i = 0; i < len; i++) {

			char ch = originString.charAt(i);

			switch (ch) {

			case '<':

				strBuff.append("&lt;");

				break;

			case '>':

				strBuff.append("&gt;");

				break;

			case '&':

				strBuff.append("&amp;");

				break;

			case '"':

				strBuff.append("&quot;");

				break;

			default:

				strBuff.append(ch);

			}

		}

		return strBuff.toString();

	}

	public void dispose() {

		encoding = null;
		xmlDir = null;
		name = null;

		rowName = null;

		rows = null;

		attrTable = null;

	}

	public void valueBound(HttpSessionBindingEvent event) {

	}

	public void valueUnbound(HttpSessionBindingEvent event) {
	
		dispose();
	
	}

	public void startDocument() {

	}

	public void processingInstruction(String target, String data) {

	}

	public void startElement(String namespaceURI, String localName,
			String rawName, Attributes attrs) {

		// the first tag
		if (!rootFound) {

			setName(rawName);

			rootFound = true;

			int attrLen = attrs.getLength();

			for (int i = 0; i != attrLen; i++) {

				setAttribute(attrs.getQName(i), attrs.getValue(i));

			}

		} else {

			if (null == rowName)
				rowName = rawName;

			if (rawName.equals(rowName)) {

				int recordIndex = add();

				int attrLen = attrs.getLength();

				for (int i = 0; i != attrLen; i++) {

					setAttribute(recordIndex, attrs.getQName(i), attrs
							.getValue(i));

				}

			}

		}

	}

	public void characters(char[] ch, int start, int length) {

	}

	public void ignorableWhitespace(char[] ch, int start, int length) {

	}

	public void endElement(String namespaceURI, String localName, String rawName) {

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

	// error handler
	public void error(SAXParseException exception) {

	}

	public void fatalError(SAXParseException exception) {

	}

	public void warning(SAXParseException exception) {

	}

}
