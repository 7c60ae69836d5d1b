package com.hs.frmwk.hnet;

import com.hs.frmwk.hnet.store.HNetFileStore;
import com.hs.frmwk.hnet.store.HNetFileStoreToFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A file that travels as its bytes, with a four-byte length before them (-1 when there is no
 * file). A received file lands in the file of its store, or in a new temporary file when the store
 * has none.
 */
public class HNetFile implements HNetMarshal {
	static final Charset UTF8 = Charset.forName("UTF-8");

	private HNetFileStore fileStore = null;
	private boolean temporary = true;
	private boolean fiveBytesForLength = true;
	private int skipSize = 0;

	public HNetFile(boolean temporary) {
		this.temporary = temporary;
	}

	/**
	 * A temporary receive target whose senders put lengthSize bytes before the content (4 or 5).
	 */
	public HNetFile(int lengthSize) {
		this.fiveBytesForLength = lengthSize == 5;
	}

	public HNetFile(HNetFileStore fileStore, boolean temporary) {
		this.fileStore = fileStore;
		this.temporary = temporary;
	}

	public HNetFile(File file, boolean temporary) {
		this(new HNetFileStoreToFile(file), temporary);
	}

	public HNetFile(String path, boolean temporary) {
		this(new File(path), temporary);
	}

	public HNetFileStore getFileStore() {
		return fileStore;
	}

	public void setFileStore(HNetFileStore fileStore) {
		this.fileStore = fileStore;
	}

	/**
	 * True when the store holds an existing file.
	 */
	public boolean isFile() {
		return getFile() != null && getFile().isFile();
	}

	/**
	 * Kept for the callers; this wire format always sends four length bytes.
	 */
	public void setFiveBytesForLength(boolean fiveBytesForLength) {
		this.fiveBytesForLength = fiveBytesForLength;
	}

	/**
	 * Kept for the callers; this wire format sends no bytes ahead of the content.
	 */
	public void setSkipSize(int skipSize) {
		this.skipSize = skipSize;
	}

	private File getFile() {
		return fileStore == null ? null : (File) fileStore.getStorage();
	}

	public int getByteLength() {
		return 4 + (isFile() ? (int) getFile().length() : 0);
	}

	public int getCapacity() {
		return -1;
	}

	public void setCapacity(int capacity) {
	}

	public void marshal(OutputStream outputStream) {
		if (!isFile()) {
			new IntHolder(-1).marshal(outputStream);
			return;
		}
		new IntHolder((int) getFile().length()).marshal(outputStream);
		try {
			InputStream in = new FileInputStream(getFile());
			try {
				copy(in, outputStream, getFile().length());
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new HNetException("Cannot send file " + getFile(), e);
		}
	}

	public void unmarshal(InputStream inputStream) {
		IntHolder length = new IntHolder();
		length.unmarshal(inputStream);
		if (length.getValue() < 0)
			return;
		try {
			if (getFile() == null)
				fileStore = new HNetFileStoreToFile(File.createTempFile("_hnet", ".tmp"));
			OutputStream out = new FileOutputStream(getFile());
			try {
				copy(inputStream, out, length.getValue());
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new HNetException("Cannot receive file " + getFile(), e);
		}
	}

	private static void copy(InputStream in, OutputStream out, long count) throws IOException {
		byte[] buffer = new byte[8192];
		while (count > 0) {
			int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
			if (n < 0)
				throw new IOException("end of stream");
			out.write(buffer, 0, n);
			count -= n;
		}
	}

	public String toString() {
		return isFile() ? getFile().getPath() + " (" + getFile().length() + " bytes)" : "no file";
	}
}
