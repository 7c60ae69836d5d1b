/*
 * Reads sample files and inline XML through each record set reader and checks what comes back.
 * XMLResultSetImpl is covered most: field lookup by name, row dirty marks, properties, copying,
 * edits with a lookup field, column removal, an empty body and the default filter. The BF, FWS and
 * raw readers and SimpleXMLDataSet each get a read test, and the BF reader also a write-then-read
 * round trip. XMLResultSetReader is checked by collecting, in order, what it hands to its handler.
 */
package com.hs.bf.web.xmlrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The record set readers on the files under samples/.
 */
public class XMLResultSetTest {

	@Test
	public void xmlResultSetReadsRowsAndFieldsByName() throws Exception {
		XMLResultSetImpl rs = new XMLResultSetImpl();
		rs.parse(new FileInputStream("samples/workitems.xml"));
		assertEquals(2, rs.getRowCount());
		// Row indexes start at 0, so row 1 is the second of the file's two rows.
		assertEquals("Approve & sign", rs.getFieldValueAt(1, "NAME"));
		// getRowDirty returns the row's DIRTY mark as a char.
		assertEquals('M', rs.getRowDirty(1));
		assertEquals("HWWorkitem", rs.getProperty("RECORD"));
		// the copy keeps the rows
		assertEquals("102", rs.cloneXRS().getFieldValueAt(1, "PROCESSID"));
	}

	@Test
	public void editedRowsKeepTheirColumnsAndLookups() throws Exception {
		XMLResultSetImpl rs = new XMLResultSetImpl();
		rs.parse(new FileInputStream("samples/workitems.xml"));
		// With PROCESSID set as the lookup field, lookups see edited values: after row 0 becomes
		// 201, searching for 101 gives -1 and searching for 201 gives 0.
		rs.setLookupField("PROCESSID");
		rs.setFieldValueAt(0, "PROCESSID", "201");
		assertEquals(-1, rs.lookupField("PROCESSID", "101"));
		assertEquals(0, rs.lookupField("PROCESSID", "201"));
		// Removing one column leaves the other fields readable by name in every row.
		rs.removeField("WORKITEMSEQUENCE");
		assertEquals("Review order", rs.getFieldValueAt(0, "NAME"));
		assertEquals("C", rs.getFieldValueAt(1, "STATE"));
	}

	@Test
	public void emptyRecordSetTakesItsFieldsFromProperties() throws Exception {
		XMLResultSetImpl rs = new XMLResultSetImpl();
		// HWRECBODY holds no rows, so the field names can only come from the record's properties;
		// field 0 is ID.
		rs.parse(new StringReader("<HWRECORDSET NAME=\"HWJobTitles\" RECORD=\"HWJobTitle\"><HWRECBODY/></HWRECORDSET>"));
		assertEquals(0, rs.getRowCount());
		assertEquals("ID", rs.getFieldName(0));
		// Physical names map to logical ones per record set: orgprocdefid in HWProcessDefinitions
		// reads as ORGPROCESSDEFINITIONID.
		assertEquals("ORGPROCESSDEFINITIONID", XMLRecordProperties.getLogicalFieldName("HWProcessDefinitions", "orgprocdefid"));
	}

	@Test
	public void deletedRowsAreHiddenByTheDefaultFilter() throws Exception {
		XMLResultSetImpl rs = new XMLResultSetImpl();
		rs.parse(new StringReader("<HWRECORDSET NAME=\"A\" RECORD=\"R\"><HWRECBODY><R><ID>1</ID></R><R DIRTY=\"D\"><ID>2</ID></R></HWRECBODY></HWRECORDSET>"));
		// The second row is marked DIRTY="D", and the default filter leaves it out, so only 1 of 2
		// rows counts.
		assertEquals(1, rs.getRowCount());
		// After setFilter(15) the marked row is counted as well, giving 2.
		rs.setFilter(15);
		assertEquals(2, rs.getRowCount());
	}

	@Test
	public void bfRecordSetReadsFieldsAndRecords() throws Exception {
		XMLResultSetBFImpl rs = new XMLResultSetBFImpl();
		rs.parse(new FileInputStream("samples/bfrecordset.xml"));
		assertEquals(2, rs.getRowCount());
		assertEquals("Lee", rs.getFieldValueAt(1, "NAME"));
	}

	@Test
	public void bfRecordSetWritesQuotesItReadsBack() throws Exception {
		XMLResultSetBFImpl rs = new XMLResultSetBFImpl();
		// The val attribute holds escaped quotes and an ampersand; toByteArray must escape them
		// again so the second parse gets back the same text.
		rs.parse(new StringReader("<bf:recordset xmlns:bf=\"http://www.vendor.example/bizflow\" name=\"HWUsers\"><bf:fields count=\"1\">"
				+ "<bf:field id=\"NAME\" type=\"string\"/></bf:fields><bf:recs count=\"1\"><bf:rec><bf:fld id=\"NAME\" val=\"&quot;Kim&quot; &amp; Lee\"/>"
				+ "</bf:rec></bf:recs></bf:recordset>"));
		XMLResultSetBFImpl back = new XMLResultSetBFImpl();
		back.parse(new ByteArrayInputStream(rs.toByteArray()));
		assertEquals("\"Kim\" & Lee", back.getFieldValueAt(0, "NAME"));
	}

	@Test
	public void fwsRecordSetReadsItsOwnRoot() throws Exception {
		// The FWS reader is told the record set and record names up front.
		XMLResultSetFWSImpl rs = new XMLResultSetFWSImpl("HWDepartments", "HWDepartment");
		rs.parse(new FileInputStream("samples/fws.xml"));
		assertEquals(2, rs.getRowCount());
		assertEquals("Finance", rs.getFieldValueAt(1, "NAME"));
	}

	@Test
	public void rawRecordSetMapsPhysicalToLogicalNames() throws Exception {
		XMLRawResultSetImpl rs = new XMLRawResultSetImpl();
		// The record set name given to parse selects the mapping from the file's physical column
		// names to logical ones.
		rs.parse(new FileInputStream("samples/users.raw"), "HWUsers");
		assertEquals(2, rs.getRowCount());
		assertEquals("ID", rs.getFieldName(0));
		assertEquals("Lee", rs.getFieldValueAt(1, "NAME"));
		// Fields can also be read by column index: column 2 of row 1 is 9.
		assertEquals("9", rs.getFieldValueAt(1, 2));
	}

	@Test
	public void simpleDataSetReadsRowAttributes() throws Exception {
		SimpleXMLDataSet ds = new SimpleXMLDataSet();
		ds.parse(new FileInputStream("samples/dataset.xml"));
		assertEquals("SERVERS", ds.getName());
		assertEquals(2, ds.getRowCount());
		assertEquals("7202", ds.getAttribute(1, "PORT"));
	}

	@Test
	public void readerHandsRowsToItsHandler() throws Exception {
		final List rows = new ArrayList();
		XMLResultSetReader reader = new XMLResultSetReader();
		// The handler adds the set and record names at the start and each row's NAME at its end;
		// errors are added too, so a failure would show in the compared string.
		reader.setXMLResultSetHandler(new XMLResultSetHandler() {
			public void startResultSet(String name, String recordName) {
				rows.add(name + "/" + recordName);
			}
			public void startRow() {
			}
			public void endRow(Map fields) {
				rows.add(fields.get("NAME"));
			}
			public void endResultSet() {
			}
			public void error(Exception ex) {
				rows.add(ex);
			}
		});
		reader.parse(new FileInputStream("samples/workitems.xml"));
		assertEquals("[HWWorkitems/HWWorkitem, Review order, Approve & sign]", rows.toString());
	}
}
