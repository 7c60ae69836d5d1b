/*
 * Pairs a string ID with an int ID and moves them over an HNet stream as the string followed by
 * the int, with no length prefix. marshal and unmarshal must keep this same order, because the
 * reader tells the fields apart by position alone. The no-arg constructor starts from an empty
 * string and 0, ready for unmarshal to fill in.
 */
package com.hs.bf.hwsa.hnet;

import com.hs.frmwk.hnet.HNetMarshal;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;

import java.io.InputStream;
import java.io.OutputStream;

public class MixedIDHolder implements HNetMarshal {
	
	private StringHolder	idString;
	private IntHolder		idInt;
	public MixedIDHolder()
	{
		this("",0);
	}
	public MixedIDHolder(String id_string, int id_int) {
		idString = new StringHolder(id_string, 11, true);
		idInt = new IntHolder(id_int);
	}
	public void setStringID(String id_string) {
		idString.setValue(id_string);
	}
	public void setIntID(int id_int) {
		idInt.setValue(id_int);
	}
	public String getStringID() {
		return idString.getValue();
	}
	public int getIntID() {
		return idInt.getValue();
	}
	/* (non-Javadoc)
	 * @see com.hs.frmwk.hnet.HNetMarshal#getByteLength()
	 */
	public int getByteLength() {
		// Unlike the length-prefixed holders there is no extra 4 here, since marshal writes only
		// the two fields.
		return idString.getByteLength() + idInt.getByteLength();
	}
	/* (non-Javadoc)
	 * @see com.hs.frmwk.hnet.HNetMarshal#getCapacity()
	 */
	public int getCapacity() {
		// Fixed at -1 because setCapacity does nothing.
		return -1;
	}
	/* (non-Javadoc)
	 * @see com.hs.frmwk.hnet.HNetMarshal#marshal(java.io.OutputStream)
	 */
	public void marshal(OutputStream outputStream) {
		idString.marshal(outputStream);
		idInt.marshal(outputStream);
		
	}
	/* (non-Javadoc)
	 * @see com.hs.frmwk.hnet.HNetMarshal#setCapacity(int)
	 */
	public void setCapacity(int i_capacity) 
	{
	}
	/* (non-Javadoc)
	 * @see com.hs.frmwk.hnet.HNetMarshal#unmarshal(java.io.InputStream)
	 */
	public void unmarshal(InputStream inputStream) {
		idString.unmarshal(inputStream);
		idInt.unmarshal(inputStream);
		
	}
	public String toString() {
		
		return new StringBuffer(super.toString())
								.append(" [").append(idString.toString())
								.append(",").append(idInt.toString())			
								.append("]").toString();

	}
}
