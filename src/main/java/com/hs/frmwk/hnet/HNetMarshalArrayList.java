/*
 * Marshals a list of mixed item types: the item count if enabled, then for each item its class
 * name as a StringHolder followed by its own bytes. itemAt wraps items that are not HNetMarshal as
 * StringHolders of their text on the fly, so they come back as StringHolders. unmarshal reads the
 * count, then each item's class name, and makes the item in one of three ways. It uses the factory
 * when one is set, otherwise a StringHolder when the name says so, otherwise the named class built
 * with no arguments.
 */
package com.hs.frmwk.hnet;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A list of HNetMarshal items, sent as the item count and then each item's class name and bytes.
 * A String item travels as a StringHolder. Received items are made by the factory, or from their
 * class name when there is none.
 */
public class HNetMarshalArrayList extends ArrayList implements HNetMarshal {
	private DefaultHNetMarshalFactory factory;
	private boolean withByteSize = false;
	private boolean itemCountMarshaled = true;
	private String itemCountValueKey = null;

	public HNetMarshalArrayList(DefaultHNetMarshalFactory factory) {
		this.factory = factory;
	}

	public HNetMarshalArrayList(DefaultHNetMarshalFactory factory, boolean withByteSize) {
		this.factory = factory;
		this.withByteSize = withByteSize;
	}

	/**
	 * Names the request value that carries the item count.
	 */
	public void setItemCountValueKey(String key) {
		itemCountValueKey = key;
	}

	public void setItemCountMarshaled(boolean marshaled) {
		itemCountMarshaled = marshaled;
	}

	public void setWithByteSize(boolean withByteSize) {
		this.withByteSize = withByteSize;
	}

	private HNetMarshal itemAt(int index) {
		Object item = get(index);
		// The wrapper is built on each call and not stored, so the list still holds the original
		// object.
		return item instanceof HNetMarshal ? (HNetMarshal) item : new StringHolder(String.valueOf(item), true);
	}

	public int getByteLength() {
		int length = 4;
		// Each item costs its class-name string (4 bytes plus the UTF-8 length of the name) plus
		// its own byte length, on top of four bytes for the count.
		for (int i = 0; i < size(); i++)
			length += new StringHolder(itemAt(i).getClass().getName(), true).getByteLength() + itemAt(i).getByteLength();
		return length;
	}

	public int getCapacity() {
		return size();
	}

	public void setCapacity(int capacity) {
		ensureCapacity(capacity);
	}

	public void marshal(OutputStream outputStream) {
		if (itemCountMarshaled)
			new IntHolder(size()).marshal(outputStream);
		for (int i = 0; i < size(); i++) {
			HNetMarshal item = itemAt(i);
			new StringHolder(item.getClass().getName(), true).marshal(outputStream);
			item.marshal(outputStream);
		}
	}

	public void unmarshal(InputStream inputStream) {
		clear();
		IntHolder count = new IntHolder();
		count.unmarshal(inputStream);
		for (int i = 0; i < count.getValue(); i++) {
			StringHolder className = new StringHolder(true);
			className.unmarshal(inputStream);
			HNetMarshal item;
			// When a factory is set, it makes every item, whatever class name was sent.
			if (factory != null)
				item = factory.createMarshal();
			else if (StringHolder.class.getName().equals(className.getValue()))
				item = new StringHolder(true);
			else
				item = new DefaultHNetMarshalFactory(classOf(className.getValue())).createMarshal();
			item.unmarshal(inputStream);
			add(item);
		}
	}

	static Class classOf(String name) {
		try {
			// A class name that cannot be found becomes an HNetException.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new HNetException("Unknown item class " + name, e);
		}
	}
}
