/*
 * Builds an HWFilter that holds a sub-filter, and checks that its XML text, its byte-array round
 * trip and Java serialization all keep the tree.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * A filter is built, nested, printed and read back.
 */
public class HWFilterTest {

	private static HWFilter nested() {
		HWFilter f = new HWFilter();
		f.setName("HWFolder");
		f.addFilter("ServerID", "=", "0000001001");
		f.addFilter("State", "IN", new String[] {"I", "C"});
		f.addFilter("MappingInfo", "=", "FldrID;");
		HWFilter sub = new HWFilter("MappingInfo");
		sub.setName("HWProcessDefinition");
		sub.addFilter("ColumnsInfo", "=", "Name;Version");
		// The sub-filter is registered as "mappinginfo" although the item is "MappingInfo", and
		// the tests find it at item index 2, so the match ignores case.
		f.addSubFilter("mappinginfo", sub);
		return f;
	}

	@Test
	public void nestedFilterPrintsAndParsesBack() {
		HWFilter f = nested();
		String xml = f.toString();
		// An IN operator given an array prints the values quoted and joined by commas.
		assertTrue(xml, xml.contains("<KEY NAME=\"State\" OPERATOR=\"IN\" VALUE=\"'I','C'\"/>"));
		HWFilter back = new HWFilter(f.toByteArray());
		assertTrue(back.equals(f));
		assertEquals("HWFolder", back.getName());
		assertEquals("Name;Version", back.getSubFilter(2).getFilterItemValue(0));
		// Index 0, the ServerID item, has no sub-filter.
		assertNull(back.getSubFilter(0));
	}

	@Test
	public void javaSerializationKeepsTheTree() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(nested());
		out.close();
		HWFilter back = (HWFilter) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertTrue(back.equals(nested()));
		// Removing by the item's name detaches the sub-filter from index 2.
		back.removeSubFilter("MappingInfo");
		assertNull(back.getSubFilter(2));
	}

	@Test
	public void javaSerializationKeepsALongFilter() throws Exception {
		HWFilter f = nested();
		for (int i = 0; i < 100; i++)
			f.addFilter("Name" + i, "=", "Value " + i);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(f);
		// The object written after the filter checks that reading the long filter consumes exactly
		// its own bytes and leaves the stream at the next object.
		out.writeObject("next");
		out.close();
		ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		assertTrue(((HWFilter) in.readObject()).equals(f));
		assertEquals("next", in.readObject());
	}
}
