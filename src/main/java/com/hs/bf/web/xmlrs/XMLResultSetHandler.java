package com.hs.bf.web.xmlrs;

import java.util.Map;

/**
 * Receives the events of an XMLResultSetReader: one result set, its rows and their fields.
 */
public interface XMLResultSetHandler {
	public void startResultSet(String name, String recordName);

	public void startRow();

	/**
	 * @param fields field name to field value of the row
	 */
	public void endRow(Map fields);

	public void endResultSet();

	public void error(Exception ex);
}
