package com.hs.frmwk.xml.dom;

/**
 * An XML element with attributes and child elements.
 */
public interface Element {
	public String getName();

	public void setName(String name);

	public String getAttribute(String name);

	public void setAttribute(String name, String value);

	public String[] getAttributeNames();

	/**
	 * The text the element holds, "" if none.
	 */
	public String getText();

	public void setText(String text);

	/**
	 * The descendants with that name, in document order.
	 */
	public Element[] getElementsByTagName(String name);

	public void addChild(Element child);

	public int getChildCount();

	/**
	 * Returns the child at index, or null if there is none.
	 */
	public Element childAt(int index);

	public Element getFirstChild();

	public void removeChildAt(int index);

	public void removeAllChildren();

	/**
	 * With deep set the children are cloned as well.
	 */
	public Element cloneElement(boolean deep);
}
