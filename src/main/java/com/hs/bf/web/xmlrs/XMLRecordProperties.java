package com.hs.bf.web.xmlrs;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *	A XMLRecordProperties class loads record/field info from  properties file(properties.dat).
 */
public class XMLRecordProperties {
	private final static String			COMMENT = ";";
	private final static String			LEFT_BRACKET = "[";
	private final static String			RIGHT_BRACKET = "]";
	private final static String			COLON = ":";
	private final static String			DOT = ".";
	private final static String			TABLE = "table:";
	private final static String			RECORD = "record:";
	private final static String			END_FIELD = "__END_FIELD__";

	private static boolean				dataLoaded = false;				// XMLRecordProperties is loaded or not?
	private final static Map			records = new HashMap(80);		// K:SECTION_NAME + "." + RECORD_NAME, V:XMLField []
	private final static Map			fieldNameMap = new HashMap(1200);	// K:SECTION_NAME + "." + Physical Name, V:logical field name
	
	/**
	 * Returns the flag to identify that XMLRecordProperties is data loaded or not.
	 * @return a loadDataFlag as a boolean value
	 */
	public static boolean dataLoaded() {
		return dataLoaded;
	}

	/**
	 * Initialize XMLRecordProperties
	 */
	public void init() {
		// After one successful load, every later call on any instance returns here, because the
		// flag and both maps are static.
		if (dataLoaded)
			return;

		try {
			// getResourceAsStream resolves "properties.dat" against the package of the runtime
			// class. If the resource is missing, load fails and dataLoaded stays false, so a later
			// init tries again.
			load(this.getClass().getResourceAsStream("properties.dat"));
			dataLoaded = true;
		} catch (Exception e) {
			System.out.println("XMLRecordProperties class has failed to load(properties.dat).");
			System.out.println(e.toString());
		}
	}

	private void load(InputStream _inputStream) throws Exception {
		List fieldList = new ArrayList();
		BufferedReader br = null;
		String line = null;
		String sectionName = null;
		String recordName = null;
		XMLField field = null;

		try {
			// InputStreamReader is built without a charset, so the file is decoded with the
			// platform default.
			br = new BufferedReader(new InputStreamReader(_inputStream));

			for (line = br.readLine(); line != null; ) {
				// Only lines seen by this outer loop are trimmed. Record and field lines are
				// parsed exactly as read, so a leading blank keeps them from matching.
				line = line.trim();
				if (line.startsWith(COMMENT) || line.length() == 0) {
					line = br.readLine();
					continue;
				}

				sectionName = getSectionName(line);
				if (null == sectionName) {
					line = br.readLine();
					continue;
				}

				for (line = br.readLine(); line != null; ) {
					recordName = getRecordName(line);
					if (null != recordName)
						break;
					else
						line = br.readLine();
				}
				if (null != recordName) {
					// Field lines are read up to the first one getField rejects. That line stays
					// in 'line', and the outer loop, which has no step of its own, examines it
					// again as a possible section header.
					for (fieldList = new ArrayList(), line = br.readLine(); line != null; ) {
						field = getField(line);
						if (null == field)
							break;
						fieldList.add(field);
						// The key holds only the section and the physical name. If two records in
						// one section share a physical name, the logical name read last wins.
						fieldNameMap.put(sectionName.toUpperCase() + DOT + field.getPhysicalName().toUpperCase(), field.getName());
						line = br.readLine();
					}
				}

				XMLField [] fields = new XMLField[fieldList.size()];
				fieldList.toArray(fields);
				// Both parts are upper-cased here and in getFields, so lookups ignore case. A
				// later record with the same section and name replaces the earlier array.
				if (null != recordName)
					records.put(sectionName.toUpperCase() + DOT + recordName.toUpperCase(), fields);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (br != null) br.close();
			if (_inputStream != null) _inputStream.close();
		}
	}

	private String getSectionName(String _line) throws Exception {
		if (_line.startsWith(LEFT_BRACKET)) {
			int endIndex = _line.indexOf(RIGHT_BRACKET);
			// endIndex > 1 rejects "[]", so a name has at least one character; "[HWJobTitles]"
			// gives "HWJobTitles".
			if (endIndex > 1)
				return _line.substring(1, endIndex);
		}

		return null;
	}

	private String getRecordName(String _line) throws Exception {
		if (_line.startsWith(RECORD)) {
			int endIndex = _line.indexOf(COLON);
			// The first colon of "record:" is at index 6, so the name is the rest of the line:
			// "record:HWJobTitle" gives "HWJobTitle", and trailing blanks are kept.
			if (endIndex > 1)
				return _line.substring(endIndex + 1);
		}

		return null;
	}

	/**
	 * Parses a colon-separated field line; a trailing length part is read for types 'T' and 'S'.
	 */
	private XMLField getField(String _line) throws Exception {
		// A section, table or record header ends the field list of the current record.
		if (_line.startsWith(LEFT_BRACKET) || _line.startsWith(TABLE) || _line.startsWith(RECORD))
			return null;
		int colon1 = _line.indexOf(COLON);
		int colon2 = _line.indexOf(COLON, colon1 + 1);
		int colon3 = _line.indexOf(COLON, colon2 + 1);
		if (colon1 > 1 && colon2 > colon1) {
			// The layout is part:part:type[:length], and the type is the first character after the
			// second colon. colon1 > 1 requires at least two characters before the first colon. If
			// nothing follows the second colon, charAt throws and the whole load fails.
			char fieldType = _line.substring(colon2 + 1).charAt(0);
			int fieldLength = 0;
			// "A:B:T:20" yields length 20. For types other than 'T' and 'S' the fourth part is
			// ignored and the length stays 0. A non-numeric length throws NumberFormatException
			// and aborts the load.
			if (colon3 > colon2 && (fieldType == 'T' || fieldType == 'S'))
				fieldLength = Integer.parseInt(_line.substring(colon3 + 1).trim());

			return new XMLField(_line.substring(0, colon1)
				, _line.substring(colon1 + 1, colon2)
				, fieldType
				, fieldLength
				);
		}
		
		return null;
	}

	/**
	 *  A XMLField [] loaded from properties.dat will returned to caller corresponded to tableName and physicalRecordName.
	 *  @param tableName	A logical table name
	 *  @param physicalRecordName A physical record name
	 *  @return XMLField [] corresponded to tableName and physicalRecordName
	 */
	public static XMLField [] getFields(String tableName, String physicalRecordName) {
		return (XMLField [])records.get(tableName.toUpperCase() + DOT + physicalRecordName.toUpperCase());
	}

	/**
	 *  Returns a logical field name corresponded to tableName and physicalFieldName.
	 *  @param tableName	A logical table name
	 *  @param physicalFieldName A physical field name
	 *  @return A logical field name corresponded to tableName and physicalFieldName<BR>
	 *			null if not found
	 */
	public static String getLogicalFieldName(String tableName, String physicalFieldName) {
		return (String)fieldNameMap.get(tableName.toUpperCase() + DOT + physicalFieldName.toUpperCase());
	}

	/**
	 * Command line utility.<BR>
	 * Just test purpose.
	 */
	public static void main(String [] args) throws Exception {
		new XMLRecordProperties().init();
		System.out.println(XMLRecordProperties.getLogicalFieldName("HWProcessDefinitions", "ORGPROCDEFID"));
		System.out.println(XMLRecordProperties.getLogicalFieldName("HWProcessDefinitions", "svrID"));

		new XMLResultSetImpl();
		XMLField [] fields = XMLRecordProperties.getFields("HWJobTitles", "HWJobTitle");
		for (int i = 0; i < fields.length; i++)
			System.out.println(fields[i].toString());
	}
}
