package com.hs.frmwk.xml.dom;

import java.io.InputStream;

/**
 * Reads an XML document into Elements.
 */
public interface Parser {
	public void parse(InputStream input);

	/**
	 * Returns the root of the last parsed document, or null if parsing failed.
	 */
	public Element getDocumentElement();
}
