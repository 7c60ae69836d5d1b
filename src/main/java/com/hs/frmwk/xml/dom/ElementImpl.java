/*
 * Holds one XML element in memory: its name, its attributes in the order first set, its text and
 * an ordered list of children. ParserImpl builds trees of these, and SerializerImpl writes them
 * out through the Element interface. Searches by tag name walk the tree depth-first, and cloning
 * always copies attributes and text, and copies the whole subtree only when asked. Equality
 * compares names, text, attributes and children recursively.
 */
package com.hs.frmwk.xml.dom;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Element kept in memory: a name, attributes in the order they were set, text and child elements.
 */
public class ElementImpl implements Element {
	private String name;
	/**
	 * LinkedHashMap keeps attributes in the order they were first put, so getAttributeNames and
	 * the serialized output follow that order. Setting an existing name again replaces its value
	 * without moving it.
	 */
	private Map attributes = new LinkedHashMap();
	private List children = new ArrayList();
	private String text = "";

	public ElementImpl(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns null if the attribute is not set.
	 */
	public String getAttribute(String name) {
		return (String) attributes.get(name);
	}

	public void setAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public String[] getAttributeNames() {
		return (String[]) attributes.keySet().toArray(new String[attributes.size()]);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public Element[] getElementsByTagName(String name) {
		List found = new ArrayList();
		collect(name, found);
		return (Element[]) found.toArray(new Element[found.size()]);
	}

	/**
	 * The search is depth-first and pre-order: a match is added before its own descendants, so for
	 * A holding B, which holds another B, a search for B yields the outer B and then the inner
	 * one. The element the search starts from is never matched itself. Every child must be an
	 * ElementImpl, because each one is cast before its name is read.
	 */
	private void collect(String name, List found) {
		for (int i = 0; i < children.size(); i++) {
			ElementImpl child = (ElementImpl) children.get(i);
			if (name.equals(child.name))
				found.add(child);
			child.collect(name, found);
		}
	}

	public void addChild(Element child) {
		children.add(child);
	}

	public int getChildCount() {
		return children.size();
	}

	public Element childAt(int index) {
		if (index < 0 || index >= children.size())
			return null;
		return (Element) children.get(index);
	}

	public Element getFirstChild() {
		return childAt(0);
	}

	/**
	 * Unlike childAt, an index out of range here throws the list's IndexOutOfBoundsException.
	 */
	public void removeChildAt(int index) {
		children.remove(index);
	}

	public void removeAllChildren() {
		children.clear();
	}

	public Element cloneElement(boolean deep) {
		ElementImpl copy = new ElementImpl(name);
		copy.attributes.putAll(attributes);
		copy.text = text;
		if (deep) {
			for (int i = 0; i < children.size(); i++)
				copy.addChild(childAt(i).cloneElement(true));
		}
		return copy;
	}

	/**
	 * Two elements are equal when their names, attributes and children are.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof ElementImpl))
			return false;
		ElementImpl other = (ElementImpl) obj;
		return name.equals(other.name) && text.equals(other.text) && attributes.equals(other.attributes) && children.equals(other.children);
	}

	public int hashCode() {
		// Only name and attributes go into the hash, so elements that equals accepts, which also
		// compares text and children, always hash alike.
		return name.hashCode() * 31 + attributes.hashCode();
	}
}
