package com.hs.frmwk.hnet.store;

/**
 * A store without content: the HNetFile it backs is sent as "no file".
 */
public class EmptyHNetFileStore implements HNetFileStore {
	public Object getStorage() {
		return null;
	}
}
