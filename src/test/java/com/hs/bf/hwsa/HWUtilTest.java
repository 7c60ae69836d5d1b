/*
 * Checks HWUtil's string encryption round trip and its file helpers: writing a string to a file,
 * copying into a folder that does not exist yet, moving, listing paths as XML, deleting, and
 * changing a file's extension.
 */
package com.hs.bf.hwsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.store.HNetFileStoreToFile;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Encryption through RijndaelAPI and the file helpers.
 */
public class HWUtilTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void encryptedStringDecryptsBack() {
		String encrypted = HWUtil.getEncryptString("secret-1");
		assertNotEquals("secret-1", encrypted);
		// An 8-character input encrypts to 48 characters, and the empty string comes back as the
		// empty string instead of being encrypted.
		assertEquals(48, encrypted.length());
		assertEquals("secret-1", HWUtil.getDecryptString(encrypted));
		assertEquals("", HWUtil.getEncryptString(""));
		// longer than one 16-byte block
		assertEquals("a password of 27 characters", HWUtil.getDecryptString(HWUtil.getEncryptString("a password of 27 characters")));
	}

	@Test
	public void filesAreCopiedMovedAndListed() throws Exception {
		String source = HWUtil.setStringToFile("<FILES/>");
		String copy = new File(folder.getRoot(), "sub" + File.separator + "copy.xml").getPath();
		// The target's parent folder "sub" does not exist yet, so copyFile has to create it for
		// the read that follows.
		HWUtil.copyFile(source, copy);
		assertEquals("<FILES/>", HWUtil.getStringFromFile(new File(copy)));
		String moved = new File(folder.getRoot(), "moved.xml").getPath();
		assertTrue(HWUtil.moveFile(copy, moved));
		assertFalse(HWUtil.isFileExist(copy));
		// A second move fails because its source is gone.
		assertFalse(HWUtil.moveFile(copy, moved));

		HNetFileArrayList files = new HNetFileArrayList(new HWServiceStub(), "fileCount");
		HWUtil.getFilePaths(new String(HWUtil.getFilePathsXML(new String[] { moved, copy }), "UTF-8"), files);
		// The copy no longer exists, so only the moved file is listed, and its path comes back
		// absolute.
		assertEquals(1, files.size());
		assertEquals(new File(moved).getAbsolutePath(), HWUtil.getFilePath((HNetFile) files.get(0)));
		HWUtil.deleteOneFile(source);
		assertFalse(HWUtil.isFileExist(source));

		// a file without an extension in a folder whose name has a dot
		File dotted = folder.newFolder("first.last");
		File plain = new File(dotted, "result");
		plain.createNewFile();
		HNetFile file = new HNetFile(new HNetFileStoreToFile(plain), true);
		// The dot in the folder name must not be taken for an extension; the test expects
		// "result.xml" inside that folder.
		HWUtil.changeExtName(file, "xml");
		assertEquals(new File(dotted, "result.xml").getAbsolutePath(), HWUtil.getFilePath(file));
	}
}
