package com.hs.bf.web.xmlrs;

import com.hs.bf.web.beans.HWException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpSessionBindingEvent;

import org.apache.log4j.Logger;
import org.apache.log4j.Priority;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

public class XMLResultSetImpl implements XMLResultSet, java.io.Externalizable, org.xml.sax.ContentHandler, org.xml.sax.ErrorHandler, javax.servlet.http.HttpSessionBindingListener {

	static Logger logger = Logger.getLogger(XMLResultSetImpl.class); 
	
	static final String DEFAULT_PARSER_NAME = "org.apache.xerces.parsers.SAXParser";
	
    /**
     * error messages
     */
	static final String EX_CANNOT_PARSE_XML = "Cannot parse xml.";
	static final String EX_INVALID_FIELD_INDEX = "Invalid field index.";
    static final String EX_INVALID_ROW_INDEX = "Invalid row index.";
	static final String EX_INVALID_FIELD_NAME = "Invalid field name.";
	static final String EX_NO_FIELDS = "There is no field.";
	static final String EX_FIELD_ALREADY_EXISTS = "The field already exists.";
	static final String EX_CANNOT_SERIALIZE = "Cannot serialize to xml file.";
	static final String EX_CANNOT_MERGE_SCHEMA = "Cannot merge the recordsets having different schemas.";

    /**
     * tags' name of XML document
     */
    static final String RS_ROOT = "HWRECORDSET";
	static final String RS_BODY = "HWRECBODY";
	static final String RS_DIRTY = "DIRTY";
	static final String RS_NAME = "NAME";
	static final String RS_ROW = "RECORD";
	
	static final String TAG_OPEN = "<";
	static final String TAG_CLOSE = ">";
	static final String EQUAL = "=";
	static final String QUOTE = "\"";
	static final String SPACE = " ";
	static final String SLASH = "/";
	
    /**
     * maximum number of the fields. memory blocks to hold the field names are pre alloated.
     */
	static final int MAX_COLUMNS = 1000;
	
    /**
     * memory blocks to hold the recordset which is read as a stream is pre alloated.
     */
	static final int MAX_BUFFER_SIZE = 4096;

	protected String encoding = "UTF-8";
	protected String xmlDir = TAG_OPEN + "?xml version=\"1.0\" encoding=\"" + encoding + "\"?" + TAG_CLOSE;

	/*
	 * xml document: <RS_ROOT RS_NAME='name' RS_ROW='recordName'> <RS_BODY>
	 * <RECORD>fieldValue ... fieldValue</RECORD> ... </RS_BODY> </HWRECORDSET>
	 */
	protected String name = null; // document name
	protected String recordName = null; // record tag name

    /**
     * Table gets the index by the field name.
     */
    protected String[] fieldNames = null;
	protected char[] fieldTypes = null;
	protected HashMap fieldNameTable = null;
	
	protected List records = null;
	protected ArrayList filteredRecordIndices = null;
	protected int recordCount = 0;
	protected int filteredRecordCount = 0;
	protected int fieldCount = 0;

	/**
	 * Bit mask of visible record states: 1 unchanged (any flag other than A, M or D), 2 added 'A',
	 * 4 modified 'M', 8 deleted 'D'. 7 = 1|2|4 shows everything except deleted records.
	 */
	protected int filter = 7;

	/**
	 * Public row indices refer to the filtered view. findCurRecord turns one into a real index
	 * into records, kept here, and sets curRecord.
	 */
	protected int curRealRecordIndex = -1;
	protected Record curRecord = null;

	// SAX parse state

	boolean recordNameFound = false;
	boolean fieldNamesSearching = false;
	boolean allFieldNamesFound = false;
	boolean recordTagStarted = false;
	int fieldIndex = 0;
	
	// temp variables for parse performance. don't use it at other functions
	StringBuffer chBuffer = null; // for characters()
	char curFieldDirty = 'F'; // set on the 'startElement'
	boolean existsPCDATAWithCR = false;

	
	/**
	 * Key:Field Value, Value: Row Index of the Field Value
	 */
	protected HashMap fieldRowIndexTable = null;
	
	protected String lookupFieldName = null;
	
	// set when a lookup field is set.
	protected boolean resetLoopupFieldName = false;
	

    public XMLResultSetImpl() {
    	super();
    	
        if (!XMLRecordProperties.dataLoaded()) {
        	(new XMLRecordProperties()).init();
        }
    }

    /**
     * writes the XMLRecordSet as XML to the object stream.
     */
    public void writeExternal(ObjectOutput out) throws IOException {
		// No length prefix is written; readExternal consumes bytes until read returns -1.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
		
		serialize(bos);
		bos.flush();
		
		out.write(bos.toByteArray());
	}

    /**
     * reads the XMLRecordSet written by writeExternal.
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Reads in 4096-byte chunks. Empty input leaves the set as it is, because parse, and with
		// it initialize, never runs. Parse failures are rethrown as IOException.
		byte[] buffer = new byte[MAX_BUFFER_SIZE];
		ByteArrayOutputStream bos = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
		int size = 0;
		
		size = in.read(buffer);
		while (-1 != size) {
			bos.write(buffer, 0, size);
			size = in.read(buffer);
		}
		
		if (0 < bos.size()) {
			try {
				parse(new ByteArrayInputStream(bos.toByteArray()));
			} catch (Exception e) {
				e.printStackTrace();
				throw new IOException(e.toString());
			}
		}
    }

    public void merge(XMLResultSet rs) {
        merge(rs, true);
    }


	/**
	 * 
	 * @param rs XMLResultSet
	 * @param createIndex Create filtered record Index.
	 */
	public void merge(XMLResultSet rs, boolean createIndex) {
		if (!(rs instanceof XMLResultSetImpl)) 
			throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);
		
		XMLResultSetImpl srs = (XMLResultSetImpl)rs;
		boolean sameSchema = false;
		
		try {
			// Names compare case-insensitively. A null name on the source throws
			// NullPointerException, which is reported as a schema mismatch; a null on this side
			// just compares unequal.
			sameSchema = (true == srs.name.equalsIgnoreCase(name) && true == srs.recordName.equalsIgnoreCase(recordName));
		} catch (NullPointerException e) {
			throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);
		}

        if (!sameSchema)
            throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);

        // Maps each field of this set to the source's index for the same name, or -1. Example:
        // this set has [ID, NAME, AGE] and the source has [NAME, ID], giving [1, 0, -1]; AGE then
        // keeps the empty default. Source-only fields are dropped.
        int[] sourceFieldNameToTargetFieldMap = new int[fieldCount];
        Record newRecord = null;
        Record oldRecord = null;
        Integer fieldIndex = null;
		
        for (int c = 0;  c != fieldCount; ++c) {
        	fieldIndex = (Integer)srs.fieldNameTable.get(fieldNames[c]);
        	if (null != fieldIndex)
        	    sourceFieldNameToTargetFieldMap[c] = fieldIndex.intValue();
        	else
        	    sourceFieldNameToTargetFieldMap[c] = -1;
        }

        // Every source record is appended, deleted ones included. Each field is a new object, but
        // the value strings are shared.
        for (int r = 0; r != srs.recordCount; ++r) {
        	newRecord = new Record();
			
        	oldRecord = (Record)srs.records.get(r);
        	newRecord.dirty = oldRecord.dirty;
        	newRecord.fields = new Field[fieldCount];
        	
        	for (int c = 0;  c != fieldCount; ++c) {
        		newRecord.fields[c] = new Field(); 
        		if (-1 != sourceFieldNameToTargetFieldMap[c]) {
        		    newRecord.fields[c].dirty = oldRecord.fields[sourceFieldNameToTargetFieldMap[c]].dirty;
        		    newRecord.fields[c].value = oldRecord.fields[sourceFieldNameToTargetFieldMap[c]].value;
                }
			}
        		
			records.add(newRecord);
			++recordCount;
		}
        
        // With createIndex false the filtered view is stale until something rebuilds it, for
        // example setFilter, and row-indexed access before that is undefined.
        if (createIndex)
        	buildFilteredRecordIndices();
	}

    /**
     * The filter argument selects source records and does not change this.filter. Example: 6
     * copies only added and modified records.
     */
    public void merge(XMLResultSet rs, int filter) {
        if (!(rs instanceof XMLResultSetImpl))
            throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);

        XMLResultSetImpl srs = (XMLResultSetImpl)rs;
        boolean sameSchema = false;
        
        try {
            sameSchema = (true == srs.name.equalsIgnoreCase(name) && true == srs.recordName.equalsIgnoreCase(recordName));
        } catch (NullPointerException e) {
        	throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);
        }

        if (!sameSchema)
            throw new RuntimeException(EX_CANNOT_MERGE_SCHEMA);

        int[] sourceFieldNameToTargetFieldMap = new int[fieldCount];
        Record newRecord = null;
        Record oldRecord = null;
        Integer fieldIndex = null;

        for (int c = 0;  c != fieldCount; ++c) {
            fieldIndex = (Integer)srs.fieldNameTable.get(fieldNames[c]);
            if (null != fieldIndex)
                sourceFieldNameToTargetFieldMap[c] = fieldIndex.intValue();
            else
                sourceFieldNameToTargetFieldMap[c] = -1;
        }

        for (int r = 0; r != srs.recordCount; ++r) {
            oldRecord = (Record)srs.records.get(r);
            char dirty = oldRecord.dirty;
            int recordFilter;
            switch (dirty) {
	            case 'A': recordFilter = 2; break;
	            case 'M': recordFilter = 4; break;
	            case 'D': recordFilter = 8; break;
	            default: recordFilter = 1;
	        }
            if (recordFilter != (recordFilter & filter))
            	continue;
		
        	newRecord = new Record();
        	newRecord.dirty = dirty;
        	newRecord.fields = new Field[fieldCount];

        	for (int c = 0;  c != fieldCount; ++c) {
        		newRecord.fields[c] = new Field(); 
        		if (-1 != sourceFieldNameToTargetFieldMap[c]) {
        		    newRecord.fields[c].dirty = oldRecord.fields[sourceFieldNameToTargetFieldMap[c]].dirty;
        		    newRecord.fields[c].value = oldRecord.fields[sourceFieldNameToTargetFieldMap[c]].value;
                }
			}

			records.add(newRecord);
			++recordCount;
		}

        buildFilteredRecordIndices();
    }

	// no-op
	public void setEncodingInfo(boolean useCDataSection, String xmlEncoding, String encodingOption) {
	}
	
	/**
	 * set a fieldName for the value look - up.
	 * 
	 */
	public void setLookupField(String fieldName) {
		// A null fieldName turns lookups off. An unknown name is printed and swallowed, leaving
		// the table empty and lookups off.
		try { 
			// init
			if (null != fieldRowIndexTable) {
				fieldRowIndexTable.clear();
			}
			else {
				fieldRowIndexTable = new HashMap();
			}
			
			resetLoopupFieldName = false;
			
			// set
			lookupFieldName = fieldName;
			if (null != lookupFieldName) {
				if (null != fieldNameTable)
					findFieldIndex(lookupFieldName); // unknown names throw
				resetLoopupFieldName = true; // sign of setting lookup field
				resetFieldRowIndexTable(fieldName);
			}
		} catch(Exception e) {
			lookupFieldName = null;
			resetLoopupFieldName = false;
			e.printStackTrace();			
		}
	}
	
	public String getLookupFieldName() {
		return lookupFieldName;
	}
	
    /**
     * reset a HashMap<key,row index>. 
     * The key is the lookup field value and row index is the row index of the lookup field value.
     * @param fieldName Field Name to search
     */ 
    protected void resetFieldRowIndexTable(String fieldName) {
		// Keys map to filtered row indices. With duplicate values, the later row overwrites the
		// earlier one.
		try {
			if (resetLoopupFieldName) {
				int filteredRecordIndex = 0;
				if (0 < recordCount) {  
					int fieldIndex=-1;
					if ( null !=lookupFieldName)
						fieldIndex = ((Integer)fieldNameTable.get(lookupFieldName)).intValue(); // by table
						
					Record record;
					for (int i = 0; i < recordCount; ++i) {
						record = (Record)records.get(i);
						if (!isFilteredRecord(record))
							continue;
						if (null != lookupFieldName)
							setFieldRowIndexTable(record.fields[fieldIndex].value, filteredRecordIndex);
						++filteredRecordIndex;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();			
		}
    }
	
	/**
	 * gets the row index of a field value for the fast look up.
	 * @param fieldName field to look up. only the lookup field is acceptable.
	 * @param fieldValue target field value
	 * 
	 * @return int row index of the value, or -1 if it is not found.
	 */
	public int lookupField(String fieldName, String fieldValue) {
		int rowIndex = -1;
		Integer index = null;
		
		// Only the current lookup field is answered; any other name gives -1.
		if (fieldName.equals(lookupFieldName)) {
			index = (Integer)fieldRowIndexTable.get(fieldValue);
			
			if (null != index)
				rowIndex = index.intValue();
		} 
		
		return rowIndex;
	}
	
	/**
	 * @param fieldValue lookup field value; empty values are keyed as "#" + rowIndex
	 * @param rowIndex row index of the value
	 */
	protected void setFieldRowIndexTable(String fieldValue, int rowIndex) {
		try { 
			// Because of this keying, looking up "" or null never finds a row.
			if ((null == fieldValue)||("".equals(fieldValue))) {
				fieldRowIndexTable.put("#" + rowIndex, new Integer(rowIndex));
			}
			else
				fieldRowIndexTable.put(fieldValue, new Integer(rowIndex));
		} catch(Exception e) {
			e.printStackTrace();			
		}
	}
	
	/**
	 * @param rowIndex row index of the lookup field value
	 * @param newFieldValue new lookup field value
	 */
	protected void resetFieldRowIndexKey(int rowIndex, String newFieldValue) {
		try {
			String oldFieldValue = getFieldValueAt(rowIndex, lookupFieldName);
			if (fieldRowIndexTable.containsKey(oldFieldValue)) {
				fieldRowIndexTable.remove(oldFieldValue);
			}
			fieldRowIndexTable.put(newFieldValue, new Integer(rowIndex));
		} catch(Exception e) {
			e.printStackTrace();			
		}
	}
	
	
    /**
     * parses a XML record that is read from a source(a file or OutputStream)
     * @param source XML record (format: XMLResultSet)
     * @exception HWException
     */
    public void parse(InputSource source) throws HWException {
		// Clears fields, records, filter (back to 7) and SAX state, so parse replaces the content
		// rather than adding to it.
		initialize(); // clean all the containers for a new file

		// parse: XML record to memory according to SAX method
		try {
			// Set up a XML parser
			XMLReader parser = (XMLReader)Class.forName(DEFAULT_PARSER_NAME).newInstance();
			parser.setContentHandler(this);
			parser.setErrorHandler(this);
			parser.setFeature("http://xml.org/sax/features/validation", false);
			// Namespace processing stays on because the handler matches tags by localName, which
			// SAX fills only when namespaces are enabled.
			parser.setFeature("http://xml.org/sax/features/namespaces", true);
			
			// no external entities or DTDs are loaded
			parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			
			// the next 2 features are for xerces parser only.
			parser.setFeature("http://apache.org/xml/features/validation/schema", false);
			// Parsing goes on after malformed content. fatalError only logs, so partial data may
			// be kept without an exception.
			parser.setFeature("http://apache.org/xml/features/continue-after-fatal-error", true);
			
			parser.parse(source); // Parse the XMLRecord
		} catch (Exception e) {
			System.err.println("XMLResultSet Parsing error:" + e.getMessage() );
			// Tries to dump the failed input to the log. reset() works only on streams that
			// support mark, such as the ByteArrayInputStream from readExternal. The stream is
			// closed afterwards.
			if (logger.isEnabledFor(Priority.WARN)) {
				try { 
					InputStream is = source.getByteStream();
					if (null != is) {
						is.reset();
						byte[] buffer = new byte[is.available()];
						is.read(buffer);
						String xml_xrs =  new String(buffer);
						logger.error("XMLResultSet Parsing error:" + e.getMessage() + "\n"+xml_xrs);
						is.close();
					}
					else {
						Reader reader = source.getCharacterStream();
						if (null != reader) {
							try {
								reader.reset();
								char[] buffer = new char[128];
								StringBuffer buff = new StringBuffer(512);
								
								int num = -1; 
								do {
									num = reader.read(buffer);
									if (num>-1) 
										buff.append(buffer, 0, num);
									} while(num>-1);
								
								logger.error("XMLResultSet Parsing error:" + e.getMessage() + "\n" + buff.toString());
								reader.close();
							} catch (Exception e2) {
								logger.error("XMLResultSet Parsing error:" + e.getMessage() );
							}
						}
					}
				} catch(Exception e3) {
				    e3.printStackTrace(System.err);
				}
			}
			// Every parse failure surfaces as this same HWException code.
			throw new HWException(18201);
		}

		try { 
			// Must run after all records are loaded, because the DIRTY flags read from the XML
			// decide which rows are visible.
			buildFilteredRecordIndices(); // should be called here to reflect dirty flag.

			// An empty document yields no field names, so the schema is taken from
			// XMLRecordProperties using the parsed name and recordName.
			if (0 == recordCount) {
				// when there is no record to read, only get the fields and the structure of a table
				XMLField[] fields = XMLRecordProperties.getFields(name, recordName);
				if (null != fields) 
					addFields(fields);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

    /**
     * parses a XML record that is read from a Reader object.
     * @param reader XML record
     * @exception HWException
     */
    public void parse(Reader reader) throws HWException {
		parse(new InputSource(reader)); // parse an XML file
	}

    /**
     * parses a XML record that is read from a InputStream Object.
     * @param is InputStream for a XML Data.
     * @exception HWException
     */
	public void parse(InputStream is) throws HWException {
		parse(new InputSource(is)); // parse an XML file
	}
	
	/**
	 * parses a XML record that is read from a InputStream Object. The
	 * inputStream is decoded with the given encoding.
	 * @param is InputStream for a XML Data.
	 * @param encoding_ encoding of the InputStream
	 * @exception HWException
	 */
	public void parse(InputStream is, String encoding_) throws HWException {
		try {
			String encoding2 = null;
			encoding = encoding_;
			// The stream is decoded with the given charset, and the parser then ignores the
			// encoding in the XML declaration. An unsupported charset gives HWException.
			Reader reader = new InputStreamReader(is, encoding);
			parse(new InputSource(reader)); // parse XML file
		} catch (Exception e) {
			throw new HWException(18201);
		}
	}

    /**
     * serializes the XMLRecords according to the filter mode. The Entities(&,<,>)
     * of the values are escaped.
     * @param os OutputStream where the XML Data will be written.
     */
    public void serialize(OutputStream os) {
		// Any failure here, including an unsupported encoding or a serialization error, is
		// rethrown as a RuntimeException.
		try {
			Writer out = new OutputStreamWriter(os, encoding);
			serialize(out);
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
    /**
     * serializes the XMLRecords according to the filter mode. The Entities(&,<,>)
     * of the values are escaped.
     * @param out Writer object where the XML binary Data will be written.
     */
	public void serialize(Writer out) {
		// Writes only records visible under the filter. Name, record name and field names are
		// written as they are; only values are escaped. Null and "" both become self-closing tags,
		// so a null value reads back as "".
		Record record = null;
		Field field = null;

		try {
			// write: xml declaration
			out.write(xmlDir);

			// write: body start
			out.write(TAG_OPEN);
			out.write(RS_ROOT); // "HWRECORDSET"
			out.write(SPACE);
			out.write(RS_NAME); // "NAME"
			out.write(EQUAL);
			out.write(QUOTE);
			out.write(name);
			out.write(QUOTE);

			out.write(SPACE);
			out.write(RS_ROW);
			out.write(EQUAL);
			out.write(QUOTE);
			out.write(recordName);
			out.write(QUOTE);

			out.write(TAG_CLOSE);

			out.write(TAG_OPEN + RS_BODY); // RS_BODY = "HWRECBODY"
			out.write(TAG_CLOSE);

			for (int i = 0; i < recordCount; ++i) {
				record = (Record)records.get(i); 
				if (!isFilteredRecord(record)) 
					continue;
				
				out.write(TAG_OPEN);
				out.write(recordName);

				if ('N' != record.dirty) {
					out.write(SPACE);
					out.write(RS_DIRTY); // "DIRTY"
					out.write(EQUAL);
					out.write(QUOTE);
					out.write(record.dirty);
					out.write(QUOTE);
				}
				out.write(TAG_CLOSE);

				for (int j = 0; j < fieldCount; ++j) {
					field = record.fields[j];
					out.write(TAG_OPEN);
					out.write(fieldNames[j]);
					if ('T' == field.dirty) {
						out.write(SPACE);
						out.write(RS_DIRTY);
						out.write(EQUAL);
						out.write(QUOTE);
						out.write(field.dirty);
						out.write(QUOTE);
					}

					if ((null == field.value) || ("".equals(field.value))) {
						out.write(SLASH);
						out.write(TAG_CLOSE);
					}
					else {
						out.write(TAG_CLOSE);
						// Once any field has type 'R', line breaks in every field are written as
						// character references. initialize does not clear this flag.
						if (existsPCDATAWithCR)
							out.write(encodeXMLStringWithCR(field.value));
						else
							out.write(encodeXMLString(field.value));
						
						out.write(TAG_OPEN);
						out.write(SLASH);
						out.write(fieldNames[j]);
						out.write(TAG_CLOSE);
					}
				}

				out.write(TAG_OPEN);
				out.write(SLASH);
				out.write(recordName);
				out.write(TAG_CLOSE);
			}
			out.write(TAG_OPEN);
			out.write(SLASH);
			out.write(RS_BODY);
			out.write(TAG_CLOSE);

			out.write(TAG_OPEN);
			out.write(SLASH);
			out.write(RS_ROOT);
			out.write(TAG_CLOSE);
			out.flush();
		} catch(Exception e) {
    	throw new RuntimeException(EX_CANNOT_SERIALIZE);
		}
	}
	
	/**
	 * gets the number of the current records.
	 * @return recordCount Number of the records
	 */
	public int getRowCount() {
		// This counts visible rows, not all records.
		return filteredRecordCount;
	}
	
	public int getFieldCount() {
		return fieldCount;
	}
	
	public String getFieldName(int index) {
		return fieldNames[index];
	}

	public String[] getFieldNames() {
		// The internal array is returned, so changes made by the caller change this set.
		return fieldNames;
	}

	public int findFieldIndex(String fieldName) {
		Integer index = (Integer)fieldNameTable.get(fieldName);
		if (null == index) 
			throw new RuntimeException("No such field: "+fieldName);

		return index.intValue();
	}

	public String getFieldValueAt(int rowIndex, String fieldName) {
		Integer index = (Integer)fieldNameTable.get(fieldName);
		if (null == index) 
			throw new RuntimeException("No such field: "+fieldName); 

		return getFieldValueAt(rowIndex, index.intValue());
	}

    public String getFieldValueAt(int rowIndex, int fieldIndex) {
    	findCurRecord(rowIndex);
    	return curRecord.fields[fieldIndex].value;
	}

	/**
	 * Returns null when no lookup field is set, the value is absent, or an error occurs (printed).
	 */
	public String getFieldValueAt(String fieldValue, String targetFieldName) {
		String targetFieldValue = null;
		int rowIndex = -1;
		try {
			if (null != lookupFieldName) {
				rowIndex = lookupField(lookupFieldName, fieldValue);
				if (-1 == rowIndex) {
					targetFieldValue = null;
				}
				else {
					targetFieldValue = getFieldValueAt(rowIndex, targetFieldName);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();			
		}
		
		
		return targetFieldValue;
	}

	public Object getExtraInfoAt(int rowIndex, String name) {
		findCurRecord(rowIndex);
		return curRecord.getExtraInfo(name);
	}
	
	public String getLookupFieldValueAt(String fieldName, String fieldValue, String targetFieldName) {
		String targetFieldValue = null;
		int rowIndex = -1;
		try {
			if ((null != lookupFieldName)&&(lookupFieldName.equals(fieldName))) {
				rowIndex = lookupField(fieldName, fieldValue);
				if (-1 == rowIndex) {
					targetFieldValue = null;
				}
				else {
					targetFieldValue = getFieldValueAt(rowIndex, targetFieldName);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();			
		}
		
		
		return targetFieldValue;
	}

	public void setFieldValueAt(int rowIndex, String fieldName, String fieldValue) {
		setFieldValueAt(rowIndex, fieldName, fieldValue, false);
	}
	
	public void setFieldValueAt(int rowIndex, String fieldName, String fieldValue, boolean doNotUpdateUnchangedValue) {
		Integer index = (Integer)fieldNameTable.get(fieldName);
		if (null == index) 
			throw new RuntimeException("No such field: "+fieldName);

		setFieldValueAt(rowIndex, index.intValue(), fieldValue, fieldName, doNotUpdateUnchangedValue);
	}


    public void setFieldValueAt(int rowIndex, int fieldIndex, String fieldValue, String fieldName) {
		setFieldValueAt(rowIndex, fieldIndex, fieldValue, fieldName, false);
    }
    
    /**
     * Field dirty becomes 'T' only when a non-null value differs from the current one; a null
     * value is stored without marking. A record flagged 'N' becomes 'M'. If bit 4 is missing from
     * the filter, the record then leaves the view and the rows after it shift down by one.
     */
    public void setFieldValueAt(int rowIndex, int fieldIndex, String fieldValue, String fieldName, boolean doNotUpdateUnchangedValue) {
		findCurRecord(rowIndex);
		Field curField = curRecord.fields[fieldIndex];
		
		// With the flag set, an equal value returns before any dirty flag is touched.
		if (doNotUpdateUnchangedValue)
			if ((null != fieldValue)&&(fieldValue.equals(curField.value))) 
				return;

		if ((null != fieldValue)&&(!fieldValue.equals(curField.value))) {
			curField.dirty = 'T'; // set dirty only if the value changes
		}
		if ((null != lookupFieldName)&&(lookupFieldName.equals(fieldName))&&(null != fieldRowIndexTable)
				&&(new Integer(rowIndex).equals(fieldRowIndexTable.get(curField.value))))
			fieldRowIndexTable.remove(curField.value);
		curField.value = fieldValue;
		if (curRecord.dirty == 'N') {
			curRecord.dirty = 'M';
			if (4 != (filter & 4))
				buildFilteredRecordIndices(); // modified records are not in the filter; entire search is required
			else { // if modified records are in the filter, buildFilteredRecordIndices is not required.
				if ((null != lookupFieldName)&&(lookupFieldName.equals(fieldName))) {
					resetFieldRowIndexKey(rowIndex, fieldValue);
				}
			}
		} 
		else {
			if ((null != lookupFieldName)&&(lookupFieldName.equals(fieldName))) {
				resetFieldRowIndexKey(rowIndex, fieldValue);
			}
		}
	}

	public void setFieldValuesAt(int rowIndex, String[] fieldNames, String[] fieldValues) {
		int num = fieldNames.length;
		for (int i=0; i != num; ++i)
			setFieldValueAt(rowIndex, fieldNames[i], fieldValues[i]);
	}


	public void setExtraInfoAt(int rowIndex, String name, Object value) {
		findCurRecord(rowIndex);
		curRecord.setExtraInfo(name, value);
	}
	
	/**
	 * The new record has 'A' and empty-string fields and is appended last. It is the last visible
	 * row only when bit 2 is in the filter.
	 */
	public int add() {
		Record newRecord = new Record();
		newRecord.dirty = 'A';
		newRecord.fields = new Field[fieldCount];

		for (int i = 0; i < fieldCount; ++i) {
			newRecord.fields[i] = new Field();
		}

		records.add(newRecord);
		++recordCount;

		buildFilteredRecordIndices();
		return filteredRecordCount - 1;
	}

	/**
	 * Added records were never persisted, so they are dropped outright. 'N' and 'M' records are
	 * only marked 'D' and stay in records; 'D' records are left as they are. With the default
	 * filter, marked rows disappear from the view.
	 */
	public void remove(int rowIndex) {
		findCurRecord(rowIndex);

		switch (curRecord.dirty) {
		case 'A':
			records.remove(curRealRecordIndex);
			--recordCount;
			break;
		case 'N':
		case 'M':
			curRecord.dirty = 'D';
			break;
		}
		buildFilteredRecordIndices();
	}

    /**
     * With bRealRemove the record is dropped whatever its flag.
     */
    public void remove(int rowIndex, boolean bRealRemove) {
        if (false == bRealRemove) {
            remove(rowIndex);
        }
        else {
            findCurRecord(rowIndex);
            records.remove(curRealRecordIndex);
            --recordCount;
            buildFilteredRecordIndices();
        }
    }
    
    /**
     * Delete marked item that mark as RECORD_DELETE('D')
     */
    public void removeDeleteMarkedItem() {
        // Real indices are collected in ascending order and removed from the highest down, so
        // earlier removals do not shift pending ones. Example: marks at 1 and 4 remove 4 first,
        // then 1.
        int[] deleteMarked = new int[records.size()];
        int deleteMarkedCnt = 0;
        Record record = null;
        for (int i=0;i<records.size();i++) {
        	record = (Record)records.get(i);
        	if ('D' == record.dirty) {
        	    deleteMarked[deleteMarkedCnt++] = i;
        	}
        }
        
        for (int i=deleteMarkedCnt-1;0<=i;i--) {
        	records.remove(deleteMarked[i]);
        	--recordCount;
        }
        
        if (0 < deleteMarkedCnt) { 
            buildFilteredRecordIndices();
        }
    }
	
    /**
     * returns the record indices marked as RECORD_DELETE('D'), or null if there is none.
     */
    public int[] getDeleteMarkedIndex() {
        // These are real indices into records, not filtered row indices.
        int[] deleteMarked = new int[records.size()];
        int deleteMarkedCnt = 0;
        Record record = null;
        for (int i=0;i<records.size();i++) {
        	record = (Record)records.get(i);
        	if ('D' == record.dirty) {
        	    deleteMarked[deleteMarkedCnt++] = i;
        	}
        }
        
        if (0 < deleteMarkedCnt) { 
            int[] ret = new int[deleteMarkedCnt];
            System.arraycopy(deleteMarked, 0, ret, 0, deleteMarkedCnt);
        	return ret;
        }
        else
	        return null;
    }
    
	public void setFilter(int filter) {
		this.filter = filter;
		buildFilteredRecordIndices();
	}

	public int getFilter() {
		return filter;
	}

	// curRecord will be set here.
	public char getRowDirty(int rowIndex) {
		findCurRecord(rowIndex);
		return curRecord.dirty;
	}

	/**
	 * Rebuilds only when the new flag falls outside the filter. A visible record that stays
	 * visible does not change any row index.
	 */
	public void setRowDirty(int rowIndex, char dirty) {
		findCurRecord(rowIndex);

		curRecord.dirty = dirty;

		// rebuild filter if needed
		int filterNeeded;
		switch (dirty) {
		case 'A':
			filterNeeded = 2; 
			break;
		case 'M':
			filterNeeded = 4; 
			break;
		case 'D':
			filterNeeded = 8; 
			break;
		default: 
			filterNeeded = 1;
		}

		if (filterNeeded != (filterNeeded & filter)) {
			buildFilteredRecordIndices();
		}
	}

	// returns the dirty flag of the field
	public char getFieldDirty(int rowIndex, String fieldName) {
		// An unknown field name throws NullPointerException here.
		return getFieldDirty(rowIndex, ((Integer)fieldNameTable.get(fieldName)).intValue());
	}

	public char getFieldDirty(int rowIndex, int fieldIndex) {
		findCurRecord(rowIndex);
		return curRecord.fields[fieldIndex].dirty;
	}

	public void setFieldDirty(int rowIndex, String fieldName, char dirty) {
		setFieldDirty(rowIndex, ((Integer)fieldNameTable.get(fieldName)).intValue(), dirty);
	}

	public void setFieldDirty(int rowIndex, int fieldIndex, char dirty) {
		findCurRecord(rowIndex);
		curRecord.fields[fieldIndex].dirty = dirty;
	}

	public Object getRowNode(int rowIndex) {
	    return null;
	}

	/*
	 * Methods to fill the containers
	 */
	/**
	 * create a resultset which has the information of a table in the XMLRecordProperties 
	 */	
	public void createResultSet(String name, String recordName) {
		initialize(); // clean all the containers

		// set the structure of a table
		XMLField[] fields = XMLRecordProperties.getFields(name, recordName);
		if (null != fields) 
			addFields(fields);

		// set the XML document's name and record name
		this.name = name;
		this.recordName = recordName;
	}

	public String getProperty(String key) {
		// Unknown keys return ""; known keys can return null.
		String strProperty = "";

		if (RS_NAME.equals(key)) { // "NAME"
			strProperty = name;
		}
		else if (RS_ROW.equals(key)) { // RS_ROW = "RECORD"
			strProperty = recordName;
		}

		return strProperty;
	}

	public void setProperty(String key, String strProperty) {
		if (RS_NAME.equals(key)) { // RS_NAME = "NAME"
			name = strProperty;
		}
		else if (RS_ROW.equals(key)) { // RS_ROW = "RECORD"
			recordName = strProperty;
		}
	}

	// add a field
	public void addField(String fieldName) {
		// A duplicate name is ignored. Records already present are not extended with the new
		// column, so add fields before records exist.
		if (null != fieldNameTable.get(fieldName))
            return;

        // fieldTypes is null only when no field exists yet (the state after initialize), so
        // nothing is copied. The arrays grow by one slot per field.
        if (null == fieldTypes || fieldTypes.length == fieldCount) {
            String strOld[] = new String[fieldCount + 1];
            if (null != fieldTypes)
                System.arraycopy(fieldNames, 0, strOld, 0, fieldCount);
            fieldNames = null;
            fieldNames = strOld;

            char cOld[] = new char[fieldCount + 1];
            if (null != fieldTypes)
                System.arraycopy(fieldTypes, 0, cOld, 0, fieldCount);
            fieldTypes = null;
            fieldTypes = cOld;
		}
        fieldNames[fieldCount] = fieldName;
        fieldNameTable.put(fieldName, new Integer(fieldCount));
        fieldTypes[fieldCount] = 'P';
        ++fieldCount;
    }

    public void addField(XMLField field) { 
        if (null != fieldNameTable.get(field.getName()))
        	return;

        if (null == fieldTypes || fieldTypes.length == fieldCount) {
            String strOld[] = new String[fieldCount + 1];
            if (null != fieldTypes)
                System.arraycopy(fieldNames, 0, strOld, 0, fieldCount);
            fieldNames = null;
            fieldNames = strOld;

            char cOld[] = new char[fieldCount + 1];
            if (null != fieldTypes)
                System.arraycopy(fieldTypes, 0, cOld, 0, fieldCount);
            fieldTypes = null;
            fieldTypes = cOld;
        }
        fieldNames[fieldCount] = field.getName();
        fieldNameTable.put(field.getName(), new Integer(fieldCount));
        fieldTypes[fieldCount] = field.getType();
        ++fieldCount;
	}

	// add a group of fields
	public void addFields(String[] fields) {
		int fieldsNum = fields.length;
		for (int i=0; i!=fieldsNum; ++i)
			addField(fields[i]);
	}


    public void addFields(XMLField[] fields) {
        int fieldsNum = fields.length;
        for (int i=0; i!=fieldsNum; ++i)
            addField(fields[i]);
    }

    public void removeField(String fieldName) {
		Integer index = (Integer)fieldNameTable.get(fieldName);

        if (null == index)
            return;

		int idx = index.intValue();
		String newstrs[] = new String[fieldCount - 1];
        char newcs[] = new char[fieldCount - 1];

		if (0 == idx) { // if the field to remove is located fieldNames front.
			System.arraycopy(fieldNames, 1, newstrs, 0, fieldCount - 1);
            System.arraycopy(fieldTypes, 1, newcs, 0, fieldCount - 1);
            
		} else if (idx == fieldCount - 1) { // if the field to remove is located fieldNames end.
			System.arraycopy(fieldNames, 0, newstrs, 0, fieldCount - 1);
            System.arraycopy(fieldTypes, 0, newcs, 0, fieldCount - 1);
		} else { // if the field to remove is located a medium.
			System.arraycopy(fieldNames, 0, newstrs, 0, idx);
			System.arraycopy(fieldNames, idx + 1, newstrs, idx, fieldCount - idx - 1);

            System.arraycopy(fieldTypes, 0, newcs, 0, idx);
            System.arraycopy(fieldTypes, idx + 1, newcs, idx, fieldCount - idx - 1);
		}

		for (int r = 0; r < recordCount; ++r) {
			Record rec = (Record)records.get(r);
			if (null != rec.fields && idx < rec.fields.length) {
				Field newfs[] = new Field[rec.fields.length - 1];
				System.arraycopy(rec.fields, 0, newfs, 0, idx);
				System.arraycopy(rec.fields, idx + 1, newfs, idx, rec.fields.length - idx - 1);
				rec.fields = newfs;
			}
		}
        
		--fieldCount;

		fieldNames = null;
		fieldNames = newstrs;
        
        fieldTypes = null;
        fieldTypes = newcs;
        
		// Indices after the removed field shift down by one, so the whole table is rebuilt.
		// Example: removing B from [A, B, C] moves C from 2 to 1.
		fieldNameTable.clear();

		for (int i = 0; i < fieldCount; ++i)
			fieldNameTable.put(fieldNames[i], new Integer(i));
		
	}

	/**
	 * Type 'R' switches serialize to CR/LF escaping for all fields.
	 */
	public void setFieldDataType(int fieldIndex, char dataType) {
		fieldTypes[fieldIndex] = dataType;
		if ('R' == dataType)
			existsPCDATAWithCR = true;
	}

    public void setFieldDataType(String fieldName, char dataType) {
        setFieldDataType(((Integer)fieldNameTable.get(fieldName)).intValue(), dataType);
    }

    public char getFieldDataType(int fieldIndex) {
        return fieldTypes[fieldIndex];
    }

    public char getFieldDataType(String fieldName) {
		Integer index = (Integer)fieldNameTable.get(fieldName);
		if (null == index) 
			throw new RuntimeException("No such field: "+fieldName);

        return getFieldDataType(index.intValue());
    }
    
    /**
     * Returns the full XML, or "" if serialization fails.
     */
    public String toString() {
    	String returnString = "";
    	try {
    		StringWriter writer = new StringWriter(MAX_BUFFER_SIZE);
    		this.serialize(writer);
    		returnString = writer.toString();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return returnString;
    }

	/**
	 * serializes the result set to XML bytes.
	 *
	 */
    public byte[] toByteArray() {
    	byte[] returnBytes = null;
    	ByteArrayOutputStream baos;
    	try {
    		baos = new ByteArrayOutputStream(MAX_BUFFER_SIZE);
    		this.serialize(baos);
    		returnBytes = baos.toByteArray();
    		baos.close();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return returnBytes;
    }
    
    /**
	 * for SAX parser: Document handler methods
	 */
	public void startDocument() {
	}

	public void processingInstruction(String target, String data) {
	}

	/**
	 * SAX callback that builds the set in one pass. Elements before the root tag are ignored.
	 * Field names are learned from the child tags of the first record only. Later records are
	 * mapped by position through fieldIndex, and their tag names are never checked.
	 */
	public void startElement(String namespaceURI, String localName, String rawName, Attributes atts) {
		String attributeValue;
		if (!recordNameFound) { 	// find a recordName
			if (localName.equals(RS_ROOT)) { 	
				// get the name and recordName attributes 
				name = atts.getValue(RS_NAME);
				recordName = atts.getValue(RS_ROW);
				
				recordNameFound = true;
			}
			return;
		}

		// reached at the first sub tag
		if (localName.equals(RS_BODY)) { 
			return;
		}
		
		// the string which is in the field tag is read in this method.
		if (fieldNamesSearching) { 
			// 1st record is read.
			fieldNameTable.put(localName, new Integer(fieldCount));
			fieldNames[fieldCount] = localName;
			++fieldCount;
		}

		if (!allFieldNamesFound && localName.equals(recordName)) { // start of reading 1st record		
			fieldNamesSearching = true;
		}

		if (localName.equals(recordName)) { // starts reading a new record
			recordTagStarted = true;

			// For the first record fieldCount is still 0, so fields stay null and setFieldValue
			// allocates MAX_COLUMNS slots. Those slots are trimmed to fieldCount after the record
			// ends.
			if (0 != fieldCount) 
				curRecord = new Record(fieldCount);
			else 
				curRecord = new Record();

			// get the attribute of the tag
			attributeValue = atts.getValue(RS_DIRTY); // "DIRTY"
			// Only the first character counts, so "MODIFIED" gives 'M'. Unknown letters give 'N',
			// and a missing attribute keeps the Record default 'N'.
			if (null != attributeValue&&attributeValue.length()>0) {
				switch (attributeValue.charAt(0)) {
				case 'A': 	
					curRecord.dirty = 'A'; 	
					break;
				case 'M': 	
					curRecord.dirty = 'M';
					break;
				case 'D': 	
					curRecord.dirty = 'D';
					break;
				default: 			
					curRecord.dirty = 'N';
				}					
			}
			fieldIndex = 0;
		} else { // start to read a field
			curFieldDirty = 'F';

			// get the attributes of the field tag
			attributeValue = atts.getValue(RS_DIRTY); // "DIRTY"
			if (null != attributeValue&&attributeValue.length()>0) {
				switch (attributeValue.charAt(0)) {
				case 'T': 	
					curFieldDirty = 'T'; 	
					break;
				}
			}
	
			// One buffer is reused for every field. characters() may deliver one element's text in
			// several chunks, so text is appended until the end tag.
			if (null == chBuffer)
			    chBuffer = new StringBuffer();
			else
				chBuffer.delete(0, chBuffer.length());
		}
	}

	public void characters(char ch[], int start, int length) {
		// started reading a record and 
		// the field value is reached.
		if (recordTagStarted && (fieldIndex < fieldCount)) {
			// all the chars are stored in a field
			// in the chBuffer and then the field is created with the chBuffer.
			chBuffer.append(ch, start, length);
		}
	}

	public void ignorableWhitespace(char ch[], int start, int length) {}// white spaces are ignored.

	public void endElement(String namespaceURI, String localName, String rawName) {
		// This is the end of the first record: fieldNames shrinks to the real count and every type
		// defaults to 'P'. Field types are never read from the XML.
		if (fieldNamesSearching && localName.equals(recordName)) { // end of reading 1st record
			allFieldNamesFound = true;
			fieldNamesSearching = false; //stopFieldNamesSearching()

			String[] strs = new String[fieldCount];
			System.arraycopy(fieldNames, 0, strs, 0, fieldCount);
			fieldNames = strs;

			// store the types of the fields
			fieldTypes = new char[fieldCount];
			for (int i=0; i!=fieldCount; ++i)
				fieldTypes[i] = 'P'; // default type is PCDATA
		}

		if (localName.equals(RS_ROOT)) // end of xml doc
			return;

		if (localName.equals(RS_BODY)) 
			return;

		if (localName.equals(recordName)) {	// end of reading one record
			recordTagStarted = false;
			// The record copy shares the Field objects of the parsed record.
			records.add(new Record(curRecord));
			++recordCount;
			curRecord = null;
			
			// the field array of the first record is trimmed to fieldCount.
			if (recordCount > 0) {
				Field[] fields = new Field[fieldCount];
				Record r = (Record)records.get(0);
				System.arraycopy(r.fields, 0, fields, 0, fieldCount);
				r.fields = null;
				r.fields = fields;
			}
			
		} else if (recordTagStarted && fieldIndex < fieldCount) { 
			// started reading a record, and
			// field end tag is reached
			curRecord.setFieldValue(fieldIndex++, chBuffer.toString(), curFieldDirty);
		}
	}

	public void endDocument() {
	}

	public void startPrefixMapping(String prefix, String uri) {
	}

	public void endPrefixMapping(String prefix) {
	}

	public void setDocumentLocator(Locator locator) {
	}


	public void skippedEntity(String name) {
	}

	/**
	 * Errors only log and do not stop parsing.
	 */
	public void error(SAXParseException e) {
		System.err.println("XMLResultSet Parsing error : " + e.getMessage()); 
		logger.error(e.getMessage());
	}
	
    public void fatalError(SAXParseException e) {
        System.err.println("XMLResultSet Parsing error : " + e.getMessage());
        logger.error(e.getMessage());
    }

	public void warning(SAXParseException e) {}

	// Filtering
    protected boolean isFilteredRecord(Record record) {
        int recordFilter;
        switch (record.dirty) {
        case 'A':
            recordFilter = 2;
            break;
        case 'M':
            recordFilter = 4;
            break;
        case 'D':
            recordFilter = 8;
            break;
        default:
            recordFilter = 1;
        }

        return (recordFilter == (recordFilter & filter));
        
    }
    
	/**
	 * Rebuilds the filtered view and also the lookup table, so the lookup row indices always match
	 * the new view. filteredRecordCount is used as the key before it is incremented, so each
	 * stored index equals the record's position in filteredRecordIndices.
	 */
	protected void buildFilteredRecordIndices() {
        Record record;
        int fieldIndex=-1;
		
        
		if (null == filteredRecordIndices)
			filteredRecordIndices = new ArrayList(recordCount);
		else
			filteredRecordIndices.clear();
		filteredRecordCount = 0;
		
		// for lookup
		if (null == fieldRowIndexTable) {
			fieldRowIndexTable = new HashMap();
		}
		else {
			fieldRowIndexTable.clear();
		}
		
		try {
			if (0 < recordCount) { 
				if ( null !=lookupFieldName)
					fieldIndex = ((Integer)fieldNameTable.get(lookupFieldName)).intValue();
				
				for (int i = 0; i < recordCount; ++i) { 
					record = (Record)records.get(i);
					if (!isFilteredRecord(record))
						continue;
					if (null != lookupFieldName)
						setFieldRowIndexTable(record.fields[fieldIndex].value, filteredRecordCount);
					filteredRecordIndices.add(new Integer(i));
					++filteredRecordCount;
				}
			}
		} catch (Exception e) {
		    e.printStackTrace(System.err);
			throw new RuntimeException(e);
		}
	}


    /**
     * rowIndex is a filtered index. An out-of-range index is wrapped in RuntimeException. As a
     * side effect, curRecord and curRealRecordIndex are set, which remove relies on.
     */
    protected void findCurRecord(int rowIndex) {
		try {
			curRealRecordIndex = ((Integer)filteredRecordIndices.get(rowIndex)).intValue();
			curRecord = (Record)records.get(curRealRecordIndex);
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

    /**
     * clean frame objects 
     */
    protected void initialize() {
		// name, recordName, lookupFieldName and existsPCDATAWithCR are kept across initialize.
		encoding = "UTF-8";

		fieldNames = null;
		fieldNames = new String[MAX_COLUMNS];
		fieldTypes = null;

		if (null != fieldNameTable)
			fieldNameTable.clear();
		else
			fieldNameTable = new HashMap();

		if (null != records)
			records.clear();
		else
			records = new ArrayList();
		if (null != filteredRecordIndices) 
			filteredRecordIndices.clear();
		else
			filteredRecordIndices = new ArrayList();
		if (null != fieldRowIndexTable) 
			fieldRowIndexTable.clear();
			
		recordCount = 0;
		filteredRecordCount = 0;
		fieldCount = 0;

		filter = 7; // unchanged, inserted and modified records

		curRealRecordIndex = -1;
		curRecord = null;

        recordNameFound = false;
		fieldNamesSearching = false;
		allFieldNamesFound = false;
		recordTagStarted = false;
		
        fieldIndex = 0;
	}
    
    /**
     * Only &, < and > are escaped, which is enough for element content; quotes need no escaping
     * there.
     */
    protected String encodeXMLString(String sencode) {
        StringBuffer sencoded = new StringBuffer(sencode.length());
        char c;

        int slen = sencode.length();
        for (int i=0; i<slen; i++) {
            c = sencode.charAt(i);
            switch (c) {
                case '&':
                    sencoded.append("&amp;");
                    break;
                case '<':
                    sencoded.append("&lt;");
                    break;
                case '>':
                    sencoded.append("&gt;");
                    break;
                default:
                    sencoded.append(c);
            }
        }
        return sencoded.toString();
    }

    protected String encodeXMLStringWithCR(String sencode) {
        StringBuffer sencoded = new StringBuffer(sencode.length());
        char c;

        int slen = sencode.length();
        for (int i=0; i<slen; i++) {
            c = sencode.charAt(i);
            switch (c) {
                case '&':
                    sencoded.append("&amp;");
                    break;
                case '<':
                    sencoded.append("&lt;");
                    break;
                case '>':
                    sencoded.append("&gt;");
                    break;
                // A parser normalizes literal line breaks, but not character references, so CR and
                // LF survive a round trip.
                case 0x0a: // line feed
                    sencoded.append("&#x0a;");
                    break;
                case 0x0d: // carriage return
                    sencoded.append("&#x0d;");
                    break;
                default:
                    sencoded.append((char)c);
            }
        }
        return sencoded.toString();
    }

    /**
     * After this the object cannot be used. It runs when the set is unbound from a session.
     */
    public void dispose() {
		encoding = null;
		xmlDir = null;
		name = null;
		recordName = null;
		fieldNames = null;
		fieldTypes = null;
		fieldNameTable = null;
		records = null;
		filteredRecordIndices = null;
		chBuffer = null; // for characters()
		
		fieldRowIndexTable = null;
		lookupFieldName = null;
		curRecord = null;

	}

	public void valueBound(HttpSessionBindingEvent arg0) {
	}

	public void valueUnbound(HttpSessionBindingEvent arg0) {
		dispose();
	}

	/**
	 * Turns a filtered row index into a real index into records.
	 */
	public int getMasterRecordIndex(int idx) {
		try {
			return ((Integer)filteredRecordIndices.get(idx)).intValue();
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

    /**
     * Copies by serializing and reparsing. Only visible records are copied; extraInfo is lost,
     * types reset to 'P', nulls become "" and the filter returns to 7.
     */
    public XMLResultSetImpl cloneXRS() {
        XMLResultSetImpl rs = new XMLResultSetImpl();
        try {
            rs.parse(new StringReader(this.toString()));
        } catch (HWException n) {
            throw new RuntimeException(n); // should never be
        }
        return rs;
    }

    class Record implements Serializable {
        Field[] fields = null;
        char dirty = 'N';
        /**
         * Kept only in memory; it is written neither to the XML nor by Java serialization.
         */
        transient HashMap extraInfo = null;

        public Record() {
		}

		public Record(int numberOfFields) {
			fields = new Field[numberOfFields];
		}

		public Record(Record rec) {
			fields = new Field[rec.fields.length];
			dirty = rec.dirty;

			System.arraycopy(rec.fields, 0, fields, 0, fields.length);
		}

		/**
		 * Only the first parsed record reaches this without an array; it gets MAX_COLUMNS slots,
		 * which are trimmed later.
		 */
		public void setFieldValue(int index, String value, char dirty) {
			if (null == fields)
				fields = new Field[MAX_COLUMNS];

			fields[index] = new Field();
			fields[index].value = value;
			fields[index].dirty = dirty;
		}

		public void setExtraInfo(String name, Object info) {
			if (null == extraInfo)
				extraInfo = new HashMap();

			extraInfo.put(name, info);
		}

		public Object getExtraInfo(String name) {
			if (null == extraInfo) 
				return null;
			return extraInfo.get(name);
		}

        /**
         * @return textual format of the record fields.
         */
		public String toString() {
			StringBuffer strbuff = new StringBuffer(512);

			for (int i = 0; i < fields.length; ++i) {
				strbuff.append(fields[i].value);

				if (i < fields.length-1) 
					strbuff.append('\t'); // not at the end
			}
			strbuff.append('\n'); // newline; end of the record.

			return strbuff.toString();
		}
        
        public void dispose() {
            fields = null;
            extraInfo = null;
        }
    }

    class Field implements Serializable {
		String value = "";
		char dirty = 'F';
	}
    
}
