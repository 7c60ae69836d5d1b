/*
 * Carries three pairs of server ID and numeric ID (for an item, its project folder and its folder)
 * as one HNet record with a length prefix. marshal first writes an int with the payload length,
 * then the six fields in declaration order, each string followed by its int. unmarshal skips the
 * length and reads the fields back in that same order. A caller fills the holder through the
 * setters or the six-argument constructor before marshalling, or reads the getters after
 * unmarshalling.
 */
package com.hs.bf.hwsa.hnet;

import com.hs.frmwk.hnet.HNetMarshal;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;

import java.io.InputStream;
import java.io.OutputStream;

public class PrjObjHolder implements HNetMarshal {
	
	private StringHolder	svrID;
	private IntHolder		itemID;
	private StringHolder	prjFldrSvrID;
	private IntHolder		prjFldrID;
	private StringHolder	fldrSvrID;
	private IntHolder		fldrID;
	public PrjObjHolder()
	{
		this("",0,"",0,"",0);
	}
	/**
	 * Arguments come in wire order; a swapped pair would still marshal, but the peer would read
	 * the values into the wrong fields.
	 */
	public PrjObjHolder(String i_svrID, int i_itemID, String i_prjFldrSvrID, int i_prjFldrID, String i_fldrSvrID, int i_fldrID) {
		svrID = new StringHolder(i_svrID, 11, true);
		itemID = new IntHolder(i_itemID);
		prjFldrSvrID = new StringHolder(i_prjFldrSvrID, 11, true);
		prjFldrID = new IntHolder(i_prjFldrID);
		fldrSvrID = new StringHolder(i_fldrSvrID, 11, true);
		fldrID = new IntHolder(i_fldrID);
	}
	public void setSvrID(String i_svrID) {
		svrID.setValue(i_svrID);
	}
	public void setItemID(int i_itemID) {
		itemID.setValue(i_itemID);
	}
	public void setPrjFldrSvrID(String i_prjFldrSvrID) {
		prjFldrSvrID.setValue(i_prjFldrSvrID);
	}
	public void setPrjFldrID(int i_prjFldrID) {
		prjFldrID.setValue(i_prjFldrID);
	}
	public void setFldrSvrID(String i_fldrSvrID) {
		fldrSvrID.setValue(i_fldrSvrID);
	}
	public void setFldrID(int i_fldrID) {
		fldrID.setValue(i_fldrID);
	}
	public String getSvrID() {
		return svrID.getValue();
	}
	public int getItemID() {
		return itemID.getValue();
	}
	public String getPrjFldrSvrID() {
		return prjFldrSvrID.getValue();
	}
	public int getPrjFldrID() {
		return prjFldrID.getValue();
	}
	public String getFldrSvrID() {
		return fldrSvrID.getValue();
	}
	public int getFldrID() {
		return fldrID.getValue();
	}
	/* (non-Javadoc)
	 * @see com.hs.frmwk.hnet.HNetMarshal#getByteLength()
	 */
	public int getByteLength() {
		// The trailing 4 is for the length prefix, which marshal removes again before writing it,
		// so the prefix counts only the six fields.
		return svrID.getByteLength() + itemID.getByteLength() + prjFldrSvrID.getByteLength() + prjFldrID.getByteLength() + fldrSvrID.getByteLength() + fldrID.getByteLength() + 4;
	}
	/* (non-Javadoc)
	 * @see com.hs.frmwk.hnet.HNetMarshal#getCapacity()
	 */
	public int getCapacity() {
		return -1;
	}
	/* (non-Javadoc)
	 * @see com.hs.frmwk.hnet.HNetMarshal#marshal(java.io.OutputStream)
	 */
	public void marshal(OutputStream outputStream) {
		(new IntHolder(getByteLength() - 4)).marshal(outputStream);
		svrID.marshal(outputStream);
		itemID.marshal(outputStream);
		prjFldrSvrID.marshal(outputStream);
		prjFldrID.marshal(outputStream);
		fldrSvrID.marshal(outputStream);
		fldrID.marshal(outputStream);
		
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
		(new IntHolder()).unmarshal(inputStream);
		// The length prefix read above is thrown away; these six reads must match marshal's order
		// exactly, since nothing in the stream names a field.
		svrID.unmarshal(inputStream);
		itemID.unmarshal(inputStream);
		prjFldrSvrID.unmarshal(inputStream);
		prjFldrID.unmarshal(inputStream);
		fldrSvrID.unmarshal(inputStream);
		fldrID.unmarshal(inputStream);
		
	}
	public String toString() {
		
		return new StringBuffer(super.toString())
								.append(" [").append(svrID.toString())
								.append(",").append(itemID.toString())			
								.append(",").append(prjFldrSvrID.toString())			
								.append(",").append(prjFldrID.toString())			
								.append(",").append(fldrSvrID.toString())			
								.append(",").append(fldrID.toString())			
								.append("]").toString();

	}
}
