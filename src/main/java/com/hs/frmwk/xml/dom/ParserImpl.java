/*
 * Parses an XML stream with the JDK's DocumentBuilder and copies the DOM root recursively into an
 * ElementImpl tree, which getDocumentElement then returns. A parse failure is logged and leaves
 * the root null.
 */
package com.hs.frmwk.xml.dom;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parser over the JDK's DOM: the document is read with a DocumentBuilder and copied into
 * ElementImpls.
 */
public class ParserImpl implements Parser {
	static Logger logger = Logger.getLogger(ParserImpl.class);

	private Element documentElement = null;

	public void parse(InputStream input) {
		// The root is cleared first, so a failed parse never leaves the previous document's root
		// in place.
		documentElement = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			documentElement = toElement(factory.newDocumentBuilder().parse(input).getDocumentElement());
		} catch (Exception e) {
			logger.error("Cannot parse xml.", e);
		}
	}

	public Element getDocumentElement() {
		return documentElement;
	}

	private static Element toElement(org.w3c.dom.Element node) {
		Element elem = new ElementImpl(node.getTagName());
		NamedNodeMap attrs = node.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++)
			elem.setAttribute(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
		NodeList nodes = node.getChildNodes();
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
				elem.addChild(toElement((org.w3c.dom.Element) nodes.item(i)));
			else if (nodes.item(i).getNodeType() == Node.TEXT_NODE || nodes.item(i).getNodeType() == Node.CDATA_SECTION_NODE)
				text.append(nodes.item(i).getNodeValue());
		}
		// Text and CDATA pieces are joined, and comments and other node types are dropped. The
		// text is trimmed only when the element has child elements, so whitespace around those
		// children vanishes, while a text-only element such as <A> x </A> keeps " x ".
		elem.setText(elem.getChildCount() == 0 ? text.toString() : text.toString().trim());
		return elem;
	}
}
