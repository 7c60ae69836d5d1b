/*
 * Reads a binary, big-endian result set from a stream into one flat byte array and serves its
 * field values as strings. parse first reads a field count and one fixed 55-byte descriptor per
 * field, from which it works out each field's byte offset within a record. A 32-byte page header
 * then gives the record width and count. Each length-prefixed record is widened by
 * ExpandAndCopyByte so that every field sits at its computed offset, which lets getFieldValueAt
 * find a value by arithmetic alone. parse must run before the accessors, and setEncodingInfo must
 * be called before any read that should decode text with a chosen charset; many of the other
 * interface methods just return fixed values.
 */
package com.hs.bf.web.xmlrs;

import com.hs.bf.web.beans.HWException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.Vector;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.xml.sax.InputSource;

public class XMLRawResultSetImpl implements XMLResultSet,
		HttpSessionBindingListener {

	private static final int RS_SMALLINT = 5;
	private static final int RS_INTEGER = 4;
	private static final int RS_CHAR = 1;
	private static final int RS_VARCHAR = 12;
	private static final int RS_TIMESTAMP = 93;
	private static final int RS_FLOAT = 6;
	private static final int HW_FIELDNAME_LEN = 45;
	private static final int SIZE_INDICATOR = 4;
	private static final int SIZE_NULL = -1;

	private int m_fieldCount; // number of fields;
	private int m_recordCount; // number of records;
	private int m_totalPageCount;
	private int m_totalFieldLen;
	private int m_pageSize;
	private boolean m_truncated;

	private byte[] m_recordBuffer;
	private RawResultSetField[] m_fields;

	protected boolean isEncoding = false;
	protected String fromCharset = "";
	protected String toCharset = "";
	static {
		if (!XMLRecordProperties.dataLoaded())
			new XMLRecordProperties().init();
	}

	public XMLRawResultSetImpl() {
		super();
		this.m_fieldCount = 0;
		this.m_recordCount = 0;

		this.m_fields = null;
		this.m_recordBuffer = null;
	}

	public void merge(XMLResultSet source) {
	}

	public void merge(XMLResultSet source, int fieldIndex) {

	}

	public String getProperty(String name) {
		return "";
	}

	public void setProperty(String name, String value) {

	}

	public void setEncodingInfo(boolean isEncoding, String fromCharset,
			String toCharset) {
		this.isEncoding = isEncoding;
		this.fromCharset = fromCharset;
		this.toCharset = toCharset;
	}

	/**
	 * Reads len bytes as one big-endian number, e.g. 0x01 0x02 gives 258. Four bytes can overflow
	 * int and wrap, so 0xFF 0xFF 0xFF 0xFF gives -1, which is the SIZE_NULL marker and also what
	 * makes the negative-count check possible.
	 */
	private int makeNumber(byte[] barray, int offset, int len) {
		int value = 0;
		// big-endian: most significant byte first
		for (int i = offset; i < (len + offset); i++) {
			value = value * 256 + (0x00FF & barray[i]);
		}
		return value;
	}

	public void parse(InputSource source) throws HWException {

	}

	public void parse(Reader source) throws HWException {

	}

	public void parse(InputStream source) throws HWException {
		parse(source, null);
	}

	/**
	 * Stream layout: a 4-byte field count, one descriptor per field (45-byte name, 2-byte type,
	 * 2-byte length, 2-byte scale, 4-byte nullable), a 32-byte page header, then records that each
	 * carry a 4-byte length prefix.
	 */
	public void parse(InputStream source, String logicalTableName)
			throws HWException {

		final int MAXLEN_REC = (HW_FIELDNAME_LEN + 10);
		byte[] inBuffer = new byte[MAXLEN_REC];
		byte[] lineBuffer = null;
		try {
			int index = 0;
			// Starts at 1 because byte 0 of every record lies ahead of the first field. Each
			// field's offset points at its 1-byte indicator, which is followed by a 4-byte length
			// and then the data.
			int offset = 1;

			source.read(inBuffer, 0, 4);
			m_fieldCount = makeNumber(inBuffer, 0, 4);
			if (m_fieldCount < 0) {
				throw new HWException(18201);
			}

			Vector fields = new Vector();

			for (int i = 0; i < m_fieldCount; i++) {
				index = 0;
				if (source.read(inBuffer, 0, MAXLEN_REC) < 0) {
					throw new HWException(18201);
				}

				// The name is padded to 45 bytes, so it is trimmed and upper-cased;
				// getFieldValueAt(int, String) then compares names exactly.
				String fieldName = new String(inBuffer, index, HW_FIELDNAME_LEN,
						"UTF-8").trim().toUpperCase();
				index += HW_FIELDNAME_LEN;

				String origName;
				if (logicalTableName != null)
					origName = XMLRecordProperties.getLogicalFieldName(
							logicalTableName, fieldName);
				else
					origName = fieldName;

				// A name that has no logical mapping is wrapped in underscores, e.g. EMPNO becomes
				// _EMPNO_.
				if (origName == null) {
					origName = "_" + fieldName + "_";
				}

				int fieldType = makeNumber(inBuffer, index, 2);
				index = index + 2;
				int fieldLen = makeNumber(inBuffer, index, 2);
				index = index + 2;
				int fieldScale = makeNumber(inBuffer, index, 2);
				index = index + 2;
				int nullable = makeNumber(inBuffer, index, 4);

				fields.addElement(new RawResultSetField(i, origName, fieldType,
						fieldLen, fieldScale, nullable, offset));

				// each field: 1 indicator byte + 4 length bytes + data
				switch (fieldType) {
				// Example: starting at 1, an INTEGER field takes 9 bytes (1+4+4) and a VARCHAR of
				// length 20 takes 25, so the fields land at offsets 1 and 10 and the next one at
				// 35.
				case RS_SMALLINT:
					offset = offset + 2 + 1 + SIZE_INDICATOR;
					break;
				case RS_INTEGER:
					offset = offset + 4 + 1 + SIZE_INDICATOR;
					break;
				case RS_VARCHAR:
					offset = offset + fieldLen + 1 + SIZE_INDICATOR;
					break;
				default:
					offset = offset + fieldLen + 1 + SIZE_INDICATOR;
					break;
				}
			}

			m_fields = new RawResultSetField[fields.size()];
			fields.copyInto(m_fields);

			// page header: 8 skipped bytes followed by six 4-byte numbers
			source.read(inBuffer, 0, 32);
			index = 8;
			m_totalPageCount = makeNumber(inBuffer, index, 4);
			index = index + 4;
			m_pageSize = makeNumber(inBuffer, index, 4);
			index = index + 4;
            m_totalFieldLen = makeNumber(inBuffer, index, 4); /* total field length*/
            index = index + 4;
            m_recordCount = makeNumber(inBuffer, index, 4);
            index = index + 4;
            // The fifth header number is skipped, and a nonzero sixth number marks the result as
            // truncated.
            index = index + 4;
            if (makeNumber(inBuffer, index, 4) != 0) {
                m_truncated = true;
            }
            else
                m_truncated = false;
            if (m_totalPageCount > 1) {
            }

            // Rejects negative sizes and any total byte count beyond int range, e.g. 100000 bytes
            // times 30000 records is 3e9. This bound also keeps the cap in growRecordBuffer inside
            // int range.
            if (m_totalFieldLen < 0 || m_recordCount < 0
                    || (long) m_totalFieldLen * m_recordCount > Integer.MAX_VALUE) {
                throw new HWException(18201);
            }

            // Both buffers start with room for one record; with zero records they stay null and
            // the loop below does not run.
            if (m_recordCount > 0) {
				lineBuffer = new byte[m_totalFieldLen];
				m_recordBuffer = new byte[m_totalFieldLen];
            }

			int recordIndex = 0;
			while( recordIndex < m_recordCount )
			{
				// If the stream ends before a length prefix, m_recordCount shrinks to the records
				// already stored instead of failing.
				if (source.read(inBuffer, 0, 4) < 0) {
					m_recordCount = recordIndex;
					break;
				}
				
				int recLen = makeNumber(inBuffer, 0, 4);
				// read may return fewer bytes than asked, so this loops until recLen bytes are in
				// lineBuffer or the stream ends.
				for (int n = 0, r; n < recLen; n += r) {
					if ((r = source.read(lineBuffer, n, recLen - n)) < 0)
						break;
				}
				
				// An ArrayIndexOutOfBoundsException while widening keeps the records copied so far
				// and ends the read at that point.
				try{
					m_recordBuffer = growRecordBuffer(m_recordBuffer, recordIndex + 1);
					ExpandAndCopyByte(lineBuffer, m_recordBuffer, (recordIndex * m_totalFieldLen));
					recordIndex++;
				}catch(ArrayIndexOutOfBoundsException e)
				{
					m_recordCount = recordIndex;
					break;
				}
				

			}

		}

		catch (Exception e) {
			// Every other failure, including the HWExceptions thrown above, ends as HWException
			// 18201.
			throw new HWException(18201);
		}
	}

	/**
	 * Grows by doubling, capped at the full result size. Example: width 100 and 10 records; for
	 * record 3 the buffer holds 200 bytes, so it needs 300, takes max(400, 300) = 400, and the cap
	 * of 1000 does not apply.
	 */
	private byte[] growRecordBuffer(byte[] buffer, int records) {
		int required = m_totalFieldLen * records;
		if (buffer.length >= required) {
			return buffer;
		}
		long grown = Math.max((long) buffer.length * 2, required);
		int newLen = (int) Math.min(grown, (long) m_totalFieldLen * m_recordCount);
		byte[] newBuffer = new byte[newLen];
		System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
		return newBuffer;
	}

	/**
	 * Widens one received record into fixed-width form: fixed types are copied as they are, while
	 * each VARCHAR is padded out to its full declared length so that every field lands at its
	 * m_fieldOffset.
	 */
	private void ExpandAndCopyByte(byte[] srcBuffer, byte[] destBuffer,
			int start) {
		int intBufferLen = 0;

		int srcPosition = 1;
		int workPosition = 1;
		int right = 0;

		byte[] workBuffer = new byte[m_totalFieldLen];
		destBuffer[0] = srcBuffer[0];
		for (int c = 0; c < m_fieldCount; c++) {
			switch (m_fields[c].m_fieldType) {
			case RS_CHAR:
			case RS_TIMESTAMP:
			case RS_FLOAT:
				right = 5 + m_fields[c].m_fieldLen;
				System.arraycopy(srcBuffer, srcPosition, workBuffer, workPosition,
						right);
				workPosition += right;
				srcPosition += right;
				break;

			case RS_INTEGER:
				right = 9;
				System.arraycopy(srcBuffer, srcPosition, workBuffer, workPosition,
						right);
				workPosition += right;
				srcPosition += right;
				break;
			
			case RS_SMALLINT:
				right = 7;
				System.arraycopy(srcBuffer, srcPosition, workBuffer, workPosition,
						right);
				workPosition += right;
				srcPosition += right;
				break;

			case RS_VARCHAR:
				// source holds only the actual data; the work buffer reserves the full field length
				intBufferLen = makeNumber(srcBuffer, srcPosition + 1, 4);

				// A length of -1 marks null, so only the indicator and length bytes are copied.
				// Example: fieldLen 20 and length 3 copy 8 bytes, the source advances 8 and the
				// work position advances 25.
				if (SIZE_NULL == intBufferLen) {
					right = 5;
				} else {
					right = 5 + intBufferLen;
				}
				System.arraycopy(srcBuffer, srcPosition, workBuffer, workPosition,
						right);
				workPosition += m_fields[c].m_fieldLen + 5;
				srcPosition += right;
				break;

			// Unknown types copy nothing and leave both positions where they are.
			default:
				break;
			}
		}

		// Record n fills bytes n*m_totalFieldLen up to (n+1)*m_totalFieldLen, which is the address
		// getFieldValueAt computes.
		System.arraycopy(workBuffer, 0, destBuffer, start, m_totalFieldLen);
	}

	public int getRowCount() {
		return m_recordCount;
	}

	public int getFieldCount() {
		return m_fieldCount;
	}

	public String getFieldName(int idx) {
		return m_fields[idx].m_fieldName;
	}

	public String[] getFieldNames() {
		return null;
	}

	public int getFieldType(int idx) {
		return m_fields[idx].m_fieldType;
	}

	public int getFieldLen(int idx) {
		return m_fields[idx].m_fieldLen;
	}

	/**
	 * Finds the first field whose stored name matches exactly and throws RuntimeException if no
	 * field matches.
	 */
	public String getFieldValueAt(int i, String name) {
		String tempStr = "";
		int fieldIndex = -1;
		for (int idx = 0; idx < m_fieldCount; idx++) {
			if (m_fields[idx].m_fieldName.equals(name)) {
				fieldIndex = idx;
				break;
			}
		}
		if (-1 != fieldIndex)
			tempStr = getFieldValueAt(i, fieldIndex);
		else
			throw new RuntimeException("There is no such Column: " + "[" + name
					+ "]");

		return tempStr;
	}

	/**
	 * Indexes at or beyond the counts print a message and return an empty string. Otherwise the
	 * value starts 5 bytes past the field's offset within record i.
	 */
	public String getFieldValueAt(int i, int j) {
		String rtnData = "";
		if (i < m_recordCount) {
			if (j < m_fieldCount) {
				RawResultSetField theField = m_fields[j];
				int offset = m_totalFieldLen * i + theField.m_fieldOffset;
				int fieldDataLen = makeNumber(m_recordBuffer, offset + 1, 4);
				// A stored length of -1 means null and gives an empty string.
				if (SIZE_NULL != fieldDataLen) {
					offset = offset + 1 + 4;
					byte[] tempByte = null;
					switch (theField.m_fieldType) {
					case RS_CHAR:
					case RS_VARCHAR:
					case RS_FLOAT:
						tempByte = new byte[fieldDataLen];
						System.arraycopy(m_recordBuffer, offset, tempByte, 0,
								fieldDataLen);
						// With encoding on, the bytes are decoded with toCharset, falling back to
						// the platform default if that charset is unsupported.
						if(isEncoding){
			       		     try {
			       		        rtnData = new String(tempByte, toCharset);
			       		     } catch(UnsupportedEncodingException e) {
			       		        rtnData = new String(tempByte);
			       		     }
			       		}else{
			       			rtnData = new String(tempByte);
			       		}
						break;
					case RS_INTEGER:
						tempByte = new byte[4];
						System.arraycopy(m_recordBuffer, offset, tempByte, 0, 4);
						// Four bytes are read as a signed int through makeNumber's wraparound,
						// e.g. 0xFFFFFFFE gives -2.
						rtnData = Integer.toString(makeNumber(tempByte, 0, 4));
						break;
						case RS_SMALLINT:
							tempByte = new byte[2];
							System.arraycopy(m_recordBuffer, offset, tempByte, 0, 2);
							// Two bytes stay within 0..65535, so 0xFFFF reads as 65535.
							rtnData = Integer.toString(makeNumber(tempByte, 0, 2));
							break;
					// Uses the declared field length rather than the stored length, then trims
					// away the padding.
					case RS_TIMESTAMP:
						tempByte = new byte[theField.m_fieldLen];
						System.arraycopy(m_recordBuffer, offset, tempByte, 0,
								theField.m_fieldLen);
						rtnData = new String(tempByte).trim();
						break;
					default:
						break;
					}
				} else
					rtnData = "";
			} else
				System.out.println("Out of bound: " + "[" + j + "]");
		} else
			System.out.println("Out of bound: " + "[" + i + "]");

		return rtnData != null ? rtnData : "";

	}

	/**
	 * args[0] is the file to read; an optional args[1] is the logical table name used to map field
	 * names.
	 */
	public static void main(String[] args) {
		try {
			InputStream in = new FileInputStream(new File(args[0]));
			XMLRawResultSetImpl rawRS = new XMLRawResultSetImpl();
			if (args.length > 1) {
				rawRS.parse(in, args[1]);
			} else {
				rawRS.parse(in, null);
			}

			System.out.println("Column Information ");
			for (int i = 0; i < rawRS.getFieldCount(); i++) {
				System.out.println(rawRS.getFieldName(i));
			}

			for (int i = 0; i < rawRS.getRowCount(); i++) {
				for (int j = 0; j < rawRS.getFieldCount(); j++) {
					String value = rawRS.getFieldValueAt(i, j);
					if (value != null) {
						System.out.print("[" + value + "]");
					} else {
						System.out.print("[ null ]");
					}
				}
				System.out.println("");
			}
			in.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void serialize(OutputStream out) {

	}

	public void serialize(Writer out) {

	}

	public Object getExtraInfoAt(int recIdx, String fieldName) {
		return null;
	}

	public void setFieldValueAt(int i, String name, String s) {
	}

	public void setFieldValueAt(int i, int j, String name, String s) {
	}

	public void setFieldValuesAt(int i, String[] names, String[] values) {
	}

	public void setExtraInfoAt(int i, String name, Object o) {
	}

	public int add() {
		return 0;
	}

	public void remove(int index) {
	}

	public void remove(int position, boolean markDelete) {

	}

	public void removeDeleteMarkedItem() {

	}

	public void setFilter(int fieldIndex) {
	}

	public int getFilter() {
		return 0;
	}

	public char getRowDirty(int i) {
		return 'N';
	}

	public void setRowDirty(int i, char val) {
	}

	public char getFieldDirty(int i, String name) {
		return 'F';
	}

	public void setFieldDirty(int recIdx, String fieldName, char val) {
	}

	public void setFieldDirty(int recIdx, int fieldIndex, char val) {
	}

	public char getFieldDirty(int recIdx, int fieldIndex) {
		return 'F';
	}

	public void createResultSet(String tableName, String pk) {
	}

	public void addField(String name) {
	}

	public void addFields(String[] name) {
	}

	public void addField(XMLField field) {
	}

	public void addFields(XMLField[] field) {
	}

	public void removeField(String name) {
	}

	public void setFieldDataType(int i, char ch) {
	}

	public void setFieldDataType(String name, char ch) {
	}

	public char getFieldDataType(int i) {
		return 'F';
	}

	public char getFieldDataType(String name) {
		return 'P';
	}

	public String toString() {
		return null;
	}

	public byte[] toByteArray() {
		return null;
	}

	public Object getRowNode(int index) {
		return null;
	}

	public void setLookupField(String id_field) {
	}

	public String getLookupFieldName() {
		return null;
	}

	public int lookupField(String s1, String s2) {
		return -1;
	}

	public String getLookupFieldValueAt(String s1, String s2, String s3) {
		return null;
	}

	public String getFieldValueAt(String s1, String s2) {
		return null;
	}

	public int findFieldIndex(String fName) {
		return -1;
	}

	public void valueBound(HttpSessionBindingEvent evt) {
	}

	/**
	 * Frees the buffers when the object is removed from an HTTP session.
	 */
	public void valueUnbound(HttpSessionBindingEvent evt) {
		dispose();
	}

	public void dispose() {
		this.m_recordBuffer = null;
		this.m_fields = null;
		this.fromCharset = null;
		this.toCharset = null;

	}

	/**
	 * Holds one field as read from its descriptor; getFieldValueAt adds m_fieldOffset, the
	 * position of the field's indicator byte, to the start of a record.
	 */
	class RawResultSetField implements Serializable {

		public String m_fieldName;
		public int m_fieldType;
		public int m_fieldLen;

		public int m_nullable;

		private int m_index;
		public int m_fieldScale;

		public int m_fieldOffset;

		public RawResultSetField(int index, String fieldName, int fieldType,
				int fieldLen, int fieldScale, int nullable, int offset) {
			m_index = index;
			m_fieldName = fieldName;
			m_fieldType = fieldType;
			m_fieldLen = fieldLen;
			m_fieldScale = fieldScale;
			m_nullable = nullable;
			m_fieldOffset = offset;

		}
	}

	public int getMasterRecordIndex(int index) {
		return -1;
	}

}
