/*
 * Keeps HNetFiles in a list and sends only those whose store holds an existing file: first an
 * optional count, then each such file in list order. Reading always starts with a count and adds
 * that many files. Each file is made by the factory when one was given, or as a temporary HNetFile
 * otherwise, and lands in the file its store names or in a new temporary file.
 */
package com.hs.frmwk.hnet;

import com.hs.frmwk.hrmi.BfStubBase;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A list of HNetFiles, sent as the count of existing files and then each of them.
 */
public class HNetFileArrayList extends ArrayList implements HNetMarshal {
	private BfStubBase stub;
	private DefaultHNetMarshalFactory factory;
	private String itemCountValueKey;
	private boolean itemCountMarshaled = true;

	/**
	 * @param itemCountValueKey names the request value that carries the file count
	 */
	public HNetFileArrayList(BfStubBase stub, String itemCountValueKey) {
		this.stub = stub;
		this.itemCountValueKey = itemCountValueKey;
	}

	/**
	 * A list whose received files the factory makes.
	 */
	public HNetFileArrayList(DefaultHNetMarshalFactory factory, String itemCountValueKey) {
		this.factory = factory;
		this.itemCountValueKey = itemCountValueKey;
	}

	public int getExistingFileCount() {
		int count = 0;
		for (int i = 0; i < size(); i++) {
			// Items that are not HNetFiles are skipped, so this count matches the number of files
			// that marshal writes after it.
			if (get(i) instanceof HNetFile && ((HNetFile) get(i)).isFile())
				count++;
		}
		return count;
	}

	public void removeNonExistingFiles() {
		// Walking from the end keeps the indices of the items not yet visited valid while items
		// are removed.
		for (int i = size() - 1; i >= 0; i--) {
			if (!(get(i) instanceof HNetFile) || !((HNetFile) get(i)).isFile())
				remove(i);
		}
	}

	public void setItemCountMarshaled(boolean marshaled) {
		itemCountMarshaled = marshaled;
	}

	public int getByteLength() {
		// Four bytes for the count, plus each existing file's own length prefix and content; two
		// existing files of 100 and 0 bytes give 4 + 104 + 4 = 112.
		int length = 4;
		for (int i = 0; i < size(); i++) {
			if (((HNetFile) get(i)).isFile())
				length += ((HNetFile) get(i)).getByteLength();
		}
		return length;
	}

	public int getCapacity() {
		return size();
	}

	public void setCapacity(int capacity) {
		ensureCapacity(capacity);
	}

	public void marshal(OutputStream outputStream) {
		if (itemCountMarshaled)
			new IntHolder(getExistingFileCount()).marshal(outputStream);
		for (int i = 0; i < size(); i++) {
			if (((HNetFile) get(i)).isFile())
				((HNetFile) get(i)).marshal(outputStream);
		}
	}

	public void unmarshal(InputStream inputStream) {
		// Earlier contents are dropped, so afterwards the list holds only the received files.
		clear();
		IntHolder count = new IntHolder();
		count.unmarshal(inputStream);
		for (int i = 0; i < count.getValue(); i++) {
			HNetFile file = factory != null ? (HNetFile) factory.createMarshal() : new HNetFile(true);
			file.unmarshal(inputStream);
			add(file);
		}
	}
}
