/*
 * Writes an Element tree as XML to a stream or a writer. Each call copies the tree into a fresh
 * JDK Document and runs an identity Transformer in UTF-8, including the XML declaration unless it
 * was switched off. Any failure is rethrown as a RuntimeException that wraps the cause.
 */
package com.hs.frmwk.xml.dom;

import java.io.OutputStream;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Serializer over the JDK's DOM: the Elements are copied into a Document and written, in UTF-8,
 * by a Transformer.
 */
public class SerializerImpl implements Serializer {
	private boolean xmlDirectiveIncluded = true;

	public void setXMLDirectiveIncluded(boolean included) {
		xmlDirectiveIncluded = included;
	}

	public void serialize(OutputStream out, Element elem) {
		write(new StreamResult(out), elem);
	}

	public void serialize(Writer out, Element elem) {
		write(new StreamResult(out), elem);
	}

	private void write(Result result, Element elem) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			doc.setXmlStandalone(true);
			doc.appendChild(toNode(doc, elem));
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			// OMIT_XML_DECLARATION takes "yes" or "no", so the included flag is inverted here.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, xmlDirectiveIncluded ? "no" : "yes");
			transformer.transform(new DOMSource(doc), result);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static org.w3c.dom.Element toNode(Document doc, Element elem) {
		org.w3c.dom.Element node = doc.createElement(elem.getName());
		String[] names = elem.getAttributeNames();
		for (int i = 0; i < names.length; i++)
			node.setAttribute(names[i], elem.getAttribute(names[i]));
		// An empty text adds no text node, so a childless element without text prints as an empty
		// tag. The text is always placed before all children, so text that sat between children in
		// a parsed document comes out ahead of them.
		if (elem.getText().length() > 0)
			node.appendChild(doc.createTextNode(elem.getText()));
		for (int i = 0; i < elem.getChildCount(); i++)
			node.appendChild(toNode(doc, elem.childAt(i)));
		return node;
	}
}
