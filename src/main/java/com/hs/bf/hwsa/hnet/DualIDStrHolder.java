/*
 * Holds two string IDs and moves them over an HNet byte stream as one record with a length prefix.
 * marshal writes an int holding the payload length, then the old ID, then the new ID. unmarshal
 * reads the same three values in that order and discards the length. The setters and getters pass
 * straight through to the two StringHolder fields, which keep their values across calls.
 */
package com.hs.bf.hwsa.hnet;

import com.hs.frmwk.hnet.HNetMarshal;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;

import java.io.InputStream;
import java.io.OutputStream;

public class DualIDStrHolder implements HNetMarshal {
	
	private StringHolder	oldID;
	private StringHolder	newID;
	public DualIDStrHolder()
	{
		this("","");
	}
	public DualIDStrHolder(String i_oldID, String i_newID) {
		oldID = new StringHolder(i_oldID, 10, true);
		newID = new StringHolder(i_newID, 10, true);
	}
	public void setOldID(String i_oldID)
	{
		oldID.setValue(i_oldID);
	}
	public void setNewID(String i_newID)
	{
		newID.setValue(i_newID);
	}
	public String getOldID()
	{
		return oldID.getValue();
	}
	public String getNewID()
	{
		return newID.getValue();
	}
	/* (non-Javadoc)
	 * @see com.hs.frmwk.hnet.HNetMarshal#getByteLength()
	 */
	public int getByteLength() {
		// The 4 covers the int prefix that marshal writes ahead of the IDs; marshal subtracts it
		// again, so the prefix counts only the two IDs.
		return oldID.getByteLength() + newID.getByteLength() + 4;
	}
	/* (non-Javadoc)
	 * @see com.hs.frmwk.hnet.HNetMarshal#getCapacity()
	 */
	public int getCapacity() {
		// Fixed at -1, and setCapacity ignores its argument, so this value never changes.
		return -1;
	}
	/* (non-Javadoc)
	 * @see com.hs.frmwk.hnet.HNetMarshal#marshal(java.io.OutputStream)
	 */
	public void marshal(OutputStream outputStream) {
		(new IntHolder(getByteLength() - 4)).marshal(outputStream);
 
		oldID.marshal(outputStream);
		newID.marshal(outputStream);
		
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
		// Skips the length prefix, then reads the IDs in the order marshal writes them.
		(new IntHolder()).unmarshal(inputStream);
		oldID.unmarshal(inputStream);
		newID.unmarshal(inputStream);
		
	}
	public String toString() {
		
		return new StringBuffer(super.toString())
								.append(" [").append(oldID.toString())
								.append(",").append(newID.toString())			
								.append("]").toString();

	}
}
