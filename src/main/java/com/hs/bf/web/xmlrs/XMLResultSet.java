package com.hs.bf.web.xmlrs;

import com.hs.bf.web.beans.HWException;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.xml.sax.InputSource;

/**
 * A XMLResultSet interface.<BR>
 */
public interface XMLResultSet extends Serializable {
	public static final int		XML_PARSING_ERROR_CODE = 18201;
	/**
	 * Filter values are bit flags that combine with OR, one bit per row state.
	 */
	public static final int		FILTER_NORMAL = 1;
	public static final int		FILTER_ADDED = 2;
	public static final int		FILTER_MODIFIED = 4;
	public static final int		FILTER_DELETED = 8;
	/**
	 * FILTER_DEFAULT is 1|2|4, so deleted rows are left out.
	 */
	public static final int		FILTER_DEFAULT = 7;
	/**
	 * FILTER_DIRTYROWS is 2|4|8, covering every state except normal.
	 */
	public static final int		FILTER_DIRTYROWS = 14;
	/**
	 * FILTER_ALL is 1|2|4|8.
	 */
	public static final int		FILTER_ALL = 15;

	/**
	 * Row states are stored as these characters, not as the filter bits above.
	 */
	public static final char	ROW_DIRTY_NORMAL	= 'N';
	public static final char	ROW_DIRTY_ADDED		= 'A';
	public static final char	ROW_DIRTY_DELETED	= 'D';
	public static final char	ROW_DIRTY_MODIFIED	= 'M';

	/**
	 * Field dirty flags use their own characters, 'F' for unchanged and 'T' for modified.
	 */
	public static final char	FIELD_DIRTY_NORMAL	= 'F';
	public static final char	FIELD_DIRTY_MODIFIED= 'T';
	public static final char	DATA_TYPE_PCDATA	= 'P';
	public static final char	DATA_TYPE_PCDATA_WITH_CR= 'R';
	public static final char	DATA_TYPE_CDATA		= 'C';
	/**
	 * 'N' also means ROW_DIRTY_NORMAL, so a character alone does not tell which kind of flag it
	 * is.
	 */
	public static final char	DATA_TYPE_NUMBER	= 'N';

	/**
	 * These SAX feature URIs are passed as names to setProperty, with "true" or "false" as the
	 * value.
	 */
	public static final String	FEATURE_VALIDATION = "http://xml.org/sax/features/validation";
	public static final String	FEATURE_NAMESPACES = "http://xml.org/sax/features/namespaces";
	/**
	 * These two are Apache Xerces features, which other SAX parsers may not recognise.
	 */
	public static final String	FEATURE_SCHEMA = "http://apache.org/xml/features/validation/schema";
	public static final String	FEATURE_CONTINUE_AFTER_FATAL_ERROR = "http://apache.org/xml/features/continue-after-fatal-error";

	/**
	 * Every parse variant reports failures as HWException.
	 */
	void parse(InputSource is) throws HWException;
	void parse(Reader reader) throws HWException;
	void parse(InputStream is) throws HWException;
	void parse(InputStream is, String encoding) throws HWException;
	void serialize(OutputStream os);
	void serialize(Writer wr);

	/**
	* Return feature/properties.
	*/
	String getProperty(String name);

	/**
	* Set feature.
	* 
	* String	name	feature/properties name;such as XMLResultSet.FEATURE_VALIDATION
	* String	value	"true" or "false".
	*/
	void setProperty(String name, String value);

	/**
	* Return number of rows.
	*/
	int getRowCount();

	/**
	* Return number of fields of result-set.
	*/
	int getFieldCount();

	/**
	* Return field name.
	* 
	* index order start from 0.
	*/
	String getFieldName(int index);

	/**
	* Return field names.
	*/
	String [] getFieldNames();

	/**
	* Return field-value.
	* 
	* index order start from 0.
	*/
	String getFieldValueAt(int row, String field);

	/**
	* Return field-value.
	* 
	* index order start from 0.
	*/
	String getFieldValueAt(int row, int column);

	/**
	* Return field-value.
	*/
	String getFieldValueAt(String key, String field);

	/**
	* Return extra information.
	* 
	* index order start from 0.
	*/
	Object getExtraInfoAt(int row, String field);

	/**
	* Set field value.
	* 
	* index order start from 0.
	*/
	void setFieldValueAt(int row, String field, String value);

	/**
	* Set field value.
	* 
	* row, field numbers start from 0.
	*/
	void setFieldValueAt(int row, int field, String value, String type);

	/**
	* Set field values.
	*/
	void setFieldValuesAt(int row, String [] fieldNames, String [] values);

	/**
	* Set extra information.
	* 
	* index order start from 0.
	*/
	void setExtraInfoAt(int row, String field, Object value);

	/**
	* Add a row to an end.
	*/
	int add();

	/**
	* Remove a row from current dataset.
	*/
	void remove(int row);

	/**
	* Remove a row from current dataset.
	*/
	void remove(int row, boolean doActualRemove);

	/**
	* Remove delete-marked item.
	*/
	void removeDeleteMarkedItem();

	/**
	* Set filter
	*/
	void setFilter(int filter);

	/**
	* Return filter
	*/
	int getFilter();

	/**
	* Return dirty status of a row.
	*/
	char getRowDirty(int row);

	/**
	* Set dirty status of a row.
	*/
	void setRowDirty(int row, char dirty);

	/**
	* Return dirty status of a field in a row.
	*/
	char getFieldDirty(int row, String field);

	/**
	* Return dirty status of a field in a row.
	*/
	char getFieldDirty(int row, int field);

	/**
	* Set dirty status of a field in a row.
	*/
	void setFieldDirty(int row, String field, char dirty);

	/**
	* Set dirty status of a field in a row.
	*/
	void setFieldDirty(int row, int field, char dirty);

	/**
	* Return a node of the implementation.
	*/
	Object getRowNode(int row);

	/**
	* Merge contents of 'src' into current.
	*/
	void merge(XMLResultSet src, int filter);

	/**
	* Merge contents of 'src' into current.
	*/
	void merge(XMLResultSet src);

	/**
	* Create an empty result-set.
	*/
	void createResultSet(String rootName, String recordName);

	/**
	* Add field into current result-set.
	*/
	void addField(String name);

	/**
	* Add fields into current result-set.
	*/
	void addFields(String [] name);

	/**
	* Add field into current result-set.
	*/
	void addField(XMLField field);

	/**
	* Add fields into current result-set.
	*/
	void addFields(XMLField [] field);

	/**
	* Remove field from current result-set.
	*/
	void removeField(String name);

	/**
	* Set data type of field; one of the DATA_TYPE_ constants.
	*/
	void setFieldDataType(int fieldIndex, char dataType);
	/**
	 * This is the same as the index form, addressed by field name; dataType is one of the
	 * DATA_TYPE_ constants.
	 */
	void setFieldDataType(String fieldName, char dataType);
	char getFieldDataType(int fieldIndex);
	char getFieldDataType(String fieldName);

	/**
	* Return String form of XMLResultSet..
	*/
	String toString();

	/**
	* Return byte[] form of XMLResultSet..
	*/
	byte[] toByteArray();

	/**
	* Set field name to use for lookupField.
	*/
	void setLookupField(String fieldName);

	/**
	* Return lookup-field name
	*/
	String getLookupFieldName();

	/**
	* Lookup row index which the value exists in fieldName.
	*
	* @fieldName field name to be compared
	* @value value
	* @return index number
	*/
	int lookupField(String fieldName, String value);

	/**
	* Lookup field-value corresponded by using the value .This works almost the same as lookupField.
	*
	* @fieldName field name to be compared
	* @value value
	* @targetFieldName targetField name corresponded with fieldName
	* @return field-value
	*/
	String getLookupFieldValueAt(String fieldName, String value, String targetFieldName);

	/**
	*	Set encoding information.
	*/
	public void setEncodingInfo(boolean requiredEncoding, String encoding, String encodingXSDClassName);

	/**
	* Return a master record index of specified detail record index.
	*/
	public int getMasterRecordIndex(int recordIndex);

	/**
	 * Find 0-based field index corresponded by specified field name.
	 * @param fieldName field name
	 * @return 0-based field index
	 */
	public int findFieldIndex(String fieldName);
}
