/*
 * Builds and holds a filter as an XML element tree: a FILTER root whose RECORD attribute holds the
 * filter name, and KEY children that each carry a NAME, OPERATOR and VALUE. A nested filter is
 * stored as the child element of one KEY, which is how addSubFilter, getSubFilter and
 * removeSubFilter find it. Java serialization writes the tree as XML bytes in writeExternal and
 * rebuilds it in readExternal. When the object is removed from an HTTP session, valueUnbound drops
 * all its state, so it must not be used after that.
 */
package com.hs.bf.web.beans;

import com.hs.frmwk.xml.dom.Element;
import com.hs.frmwk.xml.dom.ElementImpl;
import com.hs.frmwk.xml.dom.Parser;
import com.hs.frmwk.xml.dom.ParserImpl;
import com.hs.frmwk.xml.dom.Serializer;
import com.hs.frmwk.xml.dom.SerializerImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.log4j.Logger;

public class HWFilter implements Externalizable, HttpSessionBindingListener {
	/**
	 * Same caching as in the other beans: hwFilterClass has no initializer, so the Class stored
	 * while initializing logger survives.
	 */
	static Logger logger = Logger.getLogger((HWFilter.hwFilterClass == null) ? (HWFilter.hwFilterClass = loadClass("com.hs.bf.web.beans.HWFilter")) : HWFilter.hwFilterClass);

	/**
	 * Serves only as an initial buffer size and read chunk; it does not cap how much data is read
	 * or written.
	 */
	private static final int MAX_BUFFER_SIZE = 4096;

	private static final String eFilter = "FILTER";
	private static final String eKey = "KEY";

	private static final String aRecord = "RECORD";
	private static final String aName = "NAME";
	private static final String aOperator = "OPERATOR";
	private static final String aValue = "VALUE";


	private byte[] filterData = null;

	/**
	 * Transient because only the XML bytes are written out. parentName and encoding are transient
	 * too, so after deserialization they hold the no-arg constructor's values ("" and UTF-8).
	 */
	private transient Element rootElem = null;

	private transient String parentName = null;
	private transient String encoding = "UTF-8";

	public HWFilter() {
		rootElem = new ElementImpl(eFilter);
		parentName = "";
	}



	/**
	 * A null elem gives an empty FILTER root; otherwise the filter holds elem's cloneElement(true)
	 * result rather than elem itself.
	 */
	public HWFilter(Element elem) {
		if (elem != null)
			rootElem = elem.cloneElement(true);
		else
			rootElem = new ElementImpl(eFilter);
		parentName = "";
	}



	public HWFilter(String parentKeyName) {
		rootElem = new ElementImpl(eFilter);
		parentName = parentKeyName;
	}



	/**
	 * Unlike readExternal, this keeps whatever name the parsed root element has in data.
	 */
	public HWFilter(byte[] data) {
		Parser parser = new ParserImpl();
		parser.parse(new ByteArrayInputStream(data));
		rootElem = parser.getDocumentElement();
		parentName = "";
	}



	public void writeExternal(ObjectOutput out) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
		Serializer s = new SerializerImpl();
		s.serialize(baos, rootElem);
		baos.flush();
		filterData = baos.toByteArray();
		out.write(filterData);

		//* To save the memory size.
		filterData = null;
	}



	public void readExternal(ObjectInput in)
			throws IOException, ClassNotFoundException {
		// Data is read until the end of this object's data. If no bytes are read,
		// rootElem stays as the no-arg constructor set it.
		filterData = new byte[MAX_BUFFER_SIZE];
		ByteArrayOutputStream buf = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
		int n;
		while (-1 != (n = in.read(filterData)))
			buf.write(filterData, 0, n);
		filterData = buf.toByteArray();
		if (0 != filterData.length) {
			Parser parser = new ParserImpl();
			parser.parse(new ByteArrayInputStream(filterData));
			rootElem = parser.getDocumentElement();
			// Renamed so that the root is FILTER whatever name the stored XML used.
			rootElem.setName(eFilter);

			//* To save the memory size.
			filterData = null;
		}
	}

	public void setName(String name) {
		rootElem.setAttribute(aRecord, name);
	}

	public String getName() {
		return rootElem.getAttribute(aRecord);
	}

	/**
	 * Each call appends a new KEY, so the same name can appear more than once; existing entries
	 * are never merged or replaced.
	 */
	public void addFilter(String name, String oper, String value) {
		Element filterItem = new ElementImpl(eKey);
		filterItem.setAttribute(aName, name);
		filterItem.setAttribute(aOperator, oper);
		filterItem.setAttribute(aValue, value);
		rootElem.addChild(filterItem);
	}



	public void addFilter(String name, String oper, String[] values) {
		addFilter(name, oper, toValueSet(values));
	}



	public void addFilter(String name, String oper, List values) {
		addFilter(name, oper, toValueSet(values));
	}



	/**
	 * Quotes each element's toString and joins them with commas, so [a, b, c] becomes 'a','b','c'.
	 * A null or empty list gives "".
	 */
	private String toValueSet(List elements) {
		if ((null == elements) || (0 == elements.size()))
			return ("");

		int nLength = elements.size();
		StringBuffer sber = new StringBuffer(nLength * 12);

		sber.append("'").append(elements.get(0).toString());

		for (int i = 1; i < nLength; i++)
			sber.append("','").append(elements.get(i).toString());
		sber.append("'");

		return sber.toString();
	}



	/**
	 * Same format as the List version, using each array entry directly; a null entry appends the
	 * text null.
	 */
	private String toValueSet(String[] elements) {
		if ((null == elements) || (0 == elements.length))
			return ("");

		int nLength = elements.length;
		StringBuffer sber = new StringBuffer(nLength * 12);

		sber.append("'").append(elements[0]);

		for (int i = 1; i < nLength; i++)
			sber.append("','").append(elements[i]);
		sber.append("'");

		return sber.toString();
	}



	public void addFilter(Element filterItem) {
		rootElem.addChild(filterItem);
	}



	public int getFilterItemCount() {
		return rootElem.getChildCount();
	}



	/**
	 * index counts every child of the root, so it lines up with getFilterItemCount and
	 * removeFilter.
	 */
	public String getFilterItemName(int index) {
		return rootElem.childAt(index).getAttribute(aName);
	}



	public String getFilterItemOperator(int index) {
		return rootElem.childAt(index).getAttribute(aOperator);
	}



	public String getFilterItemValue(int index) {
		return rootElem.childAt(index).getAttribute(aValue);
	}



	/**
	 * Returns null when the KEY at index has no child element. Otherwise it wraps that first child
	 * through the Element constructor, which stores a cloneElement(true) result.
	 */
	public HWFilter getSubFilter(int index) {
		HWFilter filter = null;
		Element keyElement = rootElem.childAt(index);
		if (keyElement != null) {
			Element filterElement = keyElement.getFirstChild();
			if (filterElement != null)
				filter = new HWFilter(filterElement);
		}
		return filter;
	}



	public void removeFilter(int index) {
		rootElem.removeChildAt(index);
	}



	public void removeAllFilters() {
		rootElem.removeAllChildren();
	}



	public void setParentKeyName(String parentKey) {
		parentName = parentKey;
	}



	public String getParentKeyName() {
		return parentName;
	}




	public Element getFilterElement() {
		return rootElem;
	}

	/**
	 * Scans from the last KEY to the first and attaches filter's root to the first NAME that
	 * matches case-insensitively, so with duplicate names the last one is used. If nothing
	 * matches, the tree is unchanged.
	 */
	public void addSubFilter(String parentKey, HWFilter filter) {
		Element keyItem = null;
		for (int i = rootElem.getChildCount() - 1; i > -1; i--) {
			keyItem = rootElem.childAt(i);
			if (parentKey.equalsIgnoreCase(keyItem.getAttribute(aName))) {
				keyItem.addChild(filter.getFilterElement());
				break;
			}
		}
	}



	/**
	 * Uses the same last-match search as addSubFilter and removes every child of that KEY.
	 */
	public void removeSubFilter(String parentKey) {
		Element keyItem = null;
		for (int i = rootElem.getChildCount() - 1; i > -1; i--) {
			keyItem = rootElem.childAt(i);
			if (parentKey.equalsIgnoreCase(keyItem.getAttribute(aName))) {
				keyItem.removeAllChildren();
				break;
			}
		}
	}

	public void serialize(Writer out) {
			Serializer s = new SerializerImpl();
			s.serialize(out, rootElem);
	}



	/**
	 * Uses the encoding field, which is UTF-8 unless dispose has cleared it. Any exception is
	 * swallowed, so the caller gets no error.
	 */
	public void serialize(OutputStream out) {
		try {
			serialize(new OutputStreamWriter(out, encoding));
		} catch (Exception ex) {
		}
	}

	public String toString() {
		StringWriter writer = new StringWriter(1024);
		this.serialize(writer);
		return (writer.toString());
	}

	public byte[] toByteArray() {
		ByteArrayOutputStream output = new ByteArrayOutputStream(1024);
		this.serialize(output);
		return (output.toByteArray());
	}


	/**
	 * Overloads rather than overrides Object.equals(Object), so collections and calls typed as
	 * Object use identity. The comparison itself is Element.equals on the two roots.
	 */
	public boolean equals(HWFilter filter) {
		if (null == filter) {
			return (false);
		}
		return (rootElem.equals(filter.getFilterElement()));
	}


	/**
	 * Empties the current root before replacing it, so anyone still holding the old element from
	 * getFilterElement sees it emptied. It then takes newer's parent key name and a
	 * cloneElement(true) copy of its tree.
	 */
	public void copy(HWFilter newer) {
		this.parentName = newer.getParentKeyName();
		this.rootElem.removeAllChildren();
		this.rootElem = newer.getFilterElement().cloneElement(true);
	}



	/**
	 * Sample run: builds an HWFolder filter, nests an HWProcessDefinition filter under its
	 * MappingInfo key and prints the XML.
	 */
	public static void main(String[] argv) {
		try {
			HWFilter f2 = new HWFilter();

			f2.setName("HWFolder");
			f2.addFilter("ServerID", "=", "0000001001");
			f2.addFilter("Type", "=", "D");
			f2.addFilter("ColumnsInfo", "=", "ProcID;Name;FolderID");
			f2.addFilter("MappingInfo", "=", "FldrID;");
			HWFilter f = new HWFilter("MappingInfo");
			f.setName("HWProcessDefinition");
			f.addFilter("MappingInfo", "=", "FldrID;");
			f.addFilter("ColumnsInfo", "=", "Name;Version");
			f2.addSubFilter("MappingInfo", f);

			System.out.println(f2.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void valueBound(HttpSessionBindingEvent event) {
	}



	public void valueUnbound(HttpSessionBindingEvent event) {
		dispose();
	}

	/**
	 * Afterwards any method that touches rootElem throws NullPointerException, so the filter
	 * cannot be reused.
	 */
	public void dispose()
	{
		this.filterData = null;
		this.rootElem 	= null;
		this.parentName = null;
		this.encoding	= null;
	}


	static Class hwFilterClass;
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

}
