/*
 * Immutable record of one field definition, holding its logical name, physical name, one-character
 * type code and length; toString puts them back in colon-separated order.
 */
package com.hs.bf.web.xmlrs;

/**
 * One field of a record as properties.dat defines it: "LOGICAL:PHYSICAL:type[:length]".
 */
public class XMLField {
	private String name;
	private String physicalName;
	private char type;
	private int length;

	public XMLField(String name, String physicalName, char type, int length) {
		this.name = name;
		this.physicalName = physicalName;
		this.type = type;
		this.length = length;
	}

	public String getName() {
		return name;
	}

	public String getPhysicalName() {
		return physicalName;
	}

	public char getType() {
		return type;
	}

	public String toString() {
		return name + ":" + physicalName + ":" + type + ":" + length;
	}
}
