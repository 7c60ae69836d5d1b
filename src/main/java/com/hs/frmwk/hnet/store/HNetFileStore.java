package com.hs.frmwk.hnet.store;

/**
 * Where the content of an HNetFile lives.
 */
public interface HNetFileStore {
	/**
	 * The java.io.File that holds the content, or null if there is none.
	 */
	public Object getStorage();
}
