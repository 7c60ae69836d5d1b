package com.hs.frmwk.hnet;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A value that travels in an HNet frame. marshal and unmarshal read and write the same layout;
 * stream errors surface as HNetException.
 */
public interface HNetMarshal {
	/**
	 * The number of bytes marshal writes.
	 */
	public int getByteLength();

	public int getCapacity();

	public void setCapacity(int capacity);

	public void marshal(OutputStream outputStream);

	public void unmarshal(InputStream inputStream);
}
