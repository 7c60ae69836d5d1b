package com.hs.frmwk.hnet.store;

import java.io.File;

/**
 * Content kept in a file on disk.
 */
public class HNetFileStoreToFile implements HNetFileStore {
	private File file;

	public HNetFileStoreToFile(File file) {
		this.file = file;
	}

	public Object getStorage() {
		return file;
	}
}
