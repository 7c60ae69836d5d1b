package com.hs.frmwk.xml.dom;

import java.io.OutputStream;
import java.io.Writer;

/**
 * Writes Elements as an XML document.
 */
public interface Serializer {
	/**
	 * Whether the "&lt;?xml ...?&gt;" declaration is written; it is by default.
	 */
	public void setXMLDirectiveIncluded(boolean included);

	public void serialize(OutputStream out, Element elem);

	public void serialize(Writer out, Element elem);
}
