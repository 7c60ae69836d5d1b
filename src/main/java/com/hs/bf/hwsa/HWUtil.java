/*
 * Static helpers for the client side. They parse strings into numbers and booleans with fallback
 * defaults, copy, move and delete files, and read and write XML through the framework parser and
 * serializer as files, strings or byte arrays. The setXXXToFile and setXXXToHNetFile methods first
 * write in-memory data to a temp file from getClientTempFileName, which lives under
 * getClientCacheDir, and then wrap that file in an HNetFile. The query methods send a request over
 * TCP through the service stub and read the returned file as bytes. Most methods log failures and
 * return an empty or default value; only the query methods throw HWException.
 */
package com.hs.bf.hwsa;

import com.hs.bf.crypt.RijndaelAPI;
import com.hs.bf.hwsa.hnet.DualIDStrHolder;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWSessionInfo;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hnet.store.EmptyHNetFileStore;
import com.hs.frmwk.hnet.store.HNetFileStoreToFile;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import com.hs.frmwk.xml.dom.Element;
import com.hs.frmwk.xml.dom.ElementImpl;
import com.hs.frmwk.xml.dom.Parser;
import com.hs.frmwk.xml.dom.ParserImpl;
import com.hs.frmwk.xml.dom.Serializer;
import com.hs.frmwk.xml.dom.SerializerImpl;
import com.hs.frmwk.xml.dom.util.XPathUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilePermission;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.apache.log4j.Logger;

public class HWUtil {
	/**
	 * Shared by every method; most failures are logged here with an empty message plus the
	 * exception.
	 */
	static Logger logger = Logger.getLogger(HWUtil.class);

	/**
	 * Key material for getEncryptString and getDecryptString. Its bytes are copied into the start
	 * of a 32-byte array, so both directions must see the same constant for a round trip to work.
	 */
	private static final String KEY_STRING = "YOUR_KEY_STRING";

	public static int getIntFromString(String str) {
		return getIntFromString(str, 0);
	}

	/**
	 * Returns defVal for null, empty or unparsable text, including surrounding spaces (" 7") and
	 * out-of-range values such as "3000000000".
	 */
	public static int getIntFromString(String str, int defVal) {
		if (str == null || str.equals("")) return defVal;

		int nReturn = defVal;
		try {
			nReturn = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			; // ignore e;
		}

		return nReturn;
	}

	public static long getLongFromString(String str) {
		return getLongFromString(str, 0);
	}

	/**
	 * Same rules as the int version, with long range.
	 */
	public static long getLongFromString(String str, long defVal) {
		if (str == null || str.equals("")) return defVal;

		long lReturn = defVal;
		try {
			lReturn = Long.parseLong(str);
		} catch (NumberFormatException e) {
			; // ignore e;
		}

		return lReturn;
	}

	public static double getDoubleFromString(String str) {
		return getDoubleFromString(str, 0);
	}

	/**
	 * Double.parseDouble tolerates surrounding whitespace and accepts forms such as "1e3"
	 * (1000.0); anything else unparsable gives defVal.
	 */
	public static double getDoubleFromString(String str, double defVal) {
		if (str == null || str.equals("")) return defVal;

		double dReturn = defVal;
		try {
			dReturn = Double.parseDouble(str);
		} catch (NumberFormatException e) {
			; // ignore e;
		}

		return dReturn;
	}

	/**
	 * Case-insensitive; only "T", "Y" and "TRUE" count as true, so null, "yes" and "1" are all
	 * false.
	 */
	public static boolean getBooleanFromString(String str) {
		return (str != null
				&& (str.equalsIgnoreCase("T") || str.equalsIgnoreCase("Y") || str.equalsIgnoreCase("TRUE")));
	}

	/**
	 * Produces the "T"/"F" form that getBooleanFromString reads back as true/false.
	 */
	public static String getStringFromBoolean(boolean flag) {
		return (flag ? "T" : "F");
	}

	public static char getCharFromBoolean(boolean flag) {
		return (flag ? 'T' : 'F');
	}

	/**
	 * Returns the char 0 for null or empty input, otherwise the first character.
	 */
	public static char getCharFromString(String str) {
		return (!isValid(str) ? 0 : str.charAt(0));
	}

	public static String getStringFromBytes(byte[] value) {
		return getStringFromBytes(value, "utf-8");
	}

	/**
	 * Null or empty input gives ""; an unknown charset name is logged and the platform default
	 * charset is used instead.
	 */
	public static String getStringFromBytes(byte[] value, String charset) {
		if (value == null || value.length <= 0) return "";

		try {
			return new String(value, charset);
		} catch (Exception e) {
			logger.error("", e);
			return new String(value);
		}
	}

	public static byte[] getBytesFromString(String str) {
		return getBytesFromString(str, "utf-8");
	}

	/**
	 * Returns null rather than an empty array for null or empty input; an unknown charset falls
	 * back to the platform default.
	 */
	public static byte[] getBytesFromString(String str, String charset) {
		if (!isValid(str)) return null;

		try {
			return str.getBytes(charset);
		} catch (Exception e) {
			logger.error("", e);
			return str.getBytes();
		}
	}

	/**
	 * Copies in 4096-byte chunks until end of stream; neither stream is flushed or closed here, so
	 * the caller owns both.
	 */
	public static void copyStream(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[4096];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	/**
	 * Creates the target's parent directories as needed. Failures are only logged, so a caller
	 * that needs to know the outcome must check the target itself, as moveFile does.
	 */
	public static void copyFile(String source, String target) {
		if (!isValid(source) || !isValid(target)) {
			logger.error("File path is invalid!(" + source + ", " + target + ")");
			return;
		}

		File sourceFile = new File(source);
		if (!sourceFile.exists()) {
			logger.error("NOT exist source file : " + source);
			return;
		}
		if (!sourceFile.isFile()) {
			logger.error(source + "is NOT file!");
			return;
		}

		InputStream input = null;
		OutputStream output = null;
		try {
			input = new BufferedInputStream(new FileInputStream(source));
			// The parent is taken up to the last File.separator; a target without one makes
			// substring throw, and the catch below logs it without copying.
			String targetDir = target.substring(0, target.lastIndexOf(File.separator));
			File dir = new File(targetDir);
			if (!dir.exists() && !dir.mkdirs()) {
				FilePermission perm = new FilePermission(dir.toString(), "write");
				perm.getActions();
			}
			// If the directory could not be created, opening this stream throws and the copy is
			// logged as failed.
			output = new BufferedOutputStream(new FileOutputStream(target));
			copyStream(input, output);
			output.flush();
		} catch (Exception e) {
			logger.error("", e);
		} finally {
			// Either stream may still be null when opening failed; the resulting exception on
			// close is swallowed.
			try {
				input.close();
			} catch (Exception e) {
				; // ignore e;
			}
			try {
				output.close();
			} catch (Exception e) {
				; // ignore e;
			}
		}
	}

	/**
	 * A missing file is a no-op, and a failed delete is not reported to the caller.
	 */
	public static void deleteOneFile(String source) {
		if (!isValid(source)) {
			logger.error("File path is invalid!(" + source + ")");
			return;
		}

		try {
			File file = new File(source);
			if (file.exists() && !file.delete()) {
				FilePermission perm = new FilePermission(source, "delete");
				perm.getActions();
			}
		} catch (Exception e) {
			logger.error("", e);
		}
	}

	/**
	 * Tries a rename first. When that fails, it falls back to copy-then-delete, and the source is
	 * removed only after the copy checks out, so a failed copy leaves the source in place.
	 */
	public static boolean moveFile(String source, String target) {
		if (!isValid(source) || !isValid(target)) {
			logger.error("File path is invalid!(" + source + ", " + target + ")");
			return false;
		}

		try {
			File oldFile = new File(source);
			if (!oldFile.exists()) {
				logger.error("NOT exist source file : " + oldFile);
				return false;
			}
			File newFile = new File(target);
			if (!oldFile.renameTo(newFile)) {
				copyFile(source, target);
				// The only check is size: a 1024-byte source with a 1024-byte target counts as
				// success and the source is deleted; any other size returns false and keeps the
				// source.
				if (!newFile.isFile() || newFile.length() != oldFile.length()) return false;
				deleteOneFile(source);
			}
			return true;
		} catch (Exception e) {
			logger.error("", e);
		}

		return false;
	}

	/**
	 * Deletes depth-first because File.delete does not remove a non-empty directory. Individual
	 * delete failures are ignored, so a parent whose child survived also stays.
	 */
	public static void deleteAll(File parent) {
		if (parent == null || !parent.exists()) return;
		if (parent.isFile()) {
			parent.delete();
			return;
		}
		// listFiles gives null on an I/O error, hence the null guard in the loop condition.
		File[] files = parent.listFiles();
		logger.debug("parent=" + parent + ", files.length=" + (files == null ? 0 : files.length));
		for (int i = 0; files != null && i < files.length; i++) {
			File f = files[i];
			logger.debug("f=" + f);
			if (f.isFile()) {
				f.delete();
			} else if (f.isDirectory()) {
				deleteAll(f);
			}
		}
		parent.delete();
		logger.debug("deleteAll() end");
	}

	/**
	 * Creates every missing level of the path; a failure is not reported.
	 */
	public static void makeDir(String fullPath) {
		if (!isValid(fullPath)) return;

		File dir = new File(fullPath);
		if (!dir.exists() && !dir.mkdirs()) {
			FilePermission perm = new FilePermission(dir.toString(), "write");
			perm.getActions();
		}
	}

	/**
	 * Only null and "" are invalid; a string of spaces counts as valid.
	 */
	public static boolean isValid(String str) {
		return (str != null && !str.equals(""));
	}

	public static boolean isValid(byte[] bytes) {
		return (bytes != null && bytes.length > 0);
	}

	/**
	 * Splits on the literal delimiter, not a regex. Empty tokens between delimiters are kept, but
	 * no trailing empty token is added. Example: "a,,b," with "," gives ["a", "", "b"], because
	 * after "b" start equals the length.
	 */
	public static ArrayList tokenizeNames(String src, String delim) {
		ArrayList list = new ArrayList();
		if (src == null || src.equals("") || delim == null || delim.equals("")) return list;

		int start = 0;
		int end = 0;
		int delimLen = delim.length();
		int srcLen = src.length();

		while ((end = src.indexOf(delim, start)) != -1) {
			String partial = src.substring(start, end);
			start = end + delimLen;
			list.add(partial);
		}

		if (start < srcLen) list.add(src.substring(start, srcLen));

		return list;
	}

	/**
	 * Each non-null item is followed by the delimiter, including the last one, so ["a","b"] with
	 * ";" gives "a;b;"; tokenizeNames reads that back as ["a","b"]. Items must be Strings or the
	 * cast throws.
	 */
	public static String mergeNames(ArrayList list, String delim) {
		if (list == null || delim == null || delim.equals("")) return "";

		StringBuffer buf = new StringBuffer();

		for (int i = 0, len = list.size(); i < len; i++) {
			String item = (String) list.get(i);
			if (item != null) {
				buf.append(item);
				buf.append(delim);
			}
		}

		return buf.toString();
	}

	/**
	 * Formats an array as "[a, b]", with the trailing ", " removed; null or empty input gives
	 * "[]", and null elements print as "null".
	 */
	public static String getPrintIds(String[] items) {
		StringBuffer sb = new StringBuffer();
		sb.append("[");

		for (int i = 0; items != null && i < items.length; i++) {
			sb.append(items[i] + ", ");
		}
		if (items != null && items.length > 0) sb.delete(sb.length() - 2, sb.length());
		sb.append("]");

		return sb.toString();
	}

	public static String getPrintArray(String[] items) {
		return getPrintIds(items);
	}

	/**
	 * Replaces literal, non-overlapping matches from left to right. Example: ("aaa","aa","b")
	 * appends "" and "b", moves start to 2, finds no further match, and appends "a", giving "ba".
	 * Trivial or no-match cases return src itself.
	 */
	public static String replaceString(String src, String oldString, String newString) {
		if (src == null || src.equals("") || oldString == null || oldString.equals("") || newString == null
				|| oldString.equals(newString)) return src;

		int start = 0;
		int end = 0;
		int oldStringLen = oldString.length();

		if ((end = src.indexOf(oldString)) == -1) return src;

		StringBuffer buf = new StringBuffer();
		do {
			buf.append(src.substring(start, end));
			buf.append(newString);
			start = end + oldStringLen;
			end = src.indexOf(oldString, start);
		} while (end != -1);

		buf.append(src.substring(start));

		return buf.toString();
	}

	/**
	 * Splits only on the platform separator, so on Windows "a/b.txt" comes back whole.
	 */
	public static String getFileName(String path) {
		String fileName = path;
		int sep = path.lastIndexOf(File.separator);
		if (sep != -1) fileName = path.substring(sep + 1);

		return fileName;
	}

	/**
	 * The result includes the dot: "report.tar.gz" gives ".gz". A dot in a directory name also
	 * counts, so "dir.v2/file" gives ".v2/file".
	 */
	public static String getFileExtName(String path) {
		int extsep = path.lastIndexOf(".");
		if (extsep == -1) return "";

		String extName = path.substring(extsep);
		return extName;
	}

	/**
	 * Cuts at the last dot only when it follows the last separator. On "/" systems, "/a/c.txt"
	 * gives "/a/c", while "/a.b/c" is returned unchanged.
	 */
	public static String getRemoveExtensionPath(String path) {
		int extsep = path.lastIndexOf(".");
		if (extsep == -1 || extsep < path.lastIndexOf(File.separator)) return path;
		String newPath = path.substring(0, extsep);

		return newPath;
	}

	/**
	 * Matches baseDir anywhere in absPath, not only as a prefix, and keeps what follows it. Base
	 * "/data" with "/data/x/y" gives "/x/y", keeping the leading separator. If baseDir is not
	 * found, absPath is returned as is.
	 */
	public static String getRelativePath(String baseDir, String absPath) {
		if (!isValid(baseDir)) return absPath;
		int sep = absPath.indexOf(baseDir);
		String relativePath = absPath;
		if (sep != -1) relativePath = absPath.substring(sep + baseDir.length());

		return relativePath;
	}

	public static boolean isFileExist(String path) {
		if (!isValid(path)) return false;

		File f = new File(path);

		return (f != null && f.exists());
	}

	/**
	 * Returns the root element, or null on any open or parse error; the close in finally may hit a
	 * null stream, which is ignored.
	 */
	public static Element readXMLFile(String path) {
		InputStream input = null;
		Parser parser = null;

		try {
			input = new BufferedInputStream(new FileInputStream(path));
			parser = new ParserImpl();
			parser.parse(input);
			return parser.getDocumentElement();
		} catch (Exception e) {
			logger.error("", e);
		} finally {
			try {
				input.close();
			} catch (Exception e) {
				; // ignore e;
			}
		}

		return null;
	}

	/**
	 * Returns false only when opening or serializing throws; errors on close are ignored.
	 */
	public static boolean saveXMLFile(String path, Element ele) {
		OutputStream output = null;
		try {
			output = new BufferedOutputStream(new FileOutputStream(path));
			Serializer serial = new SerializerImpl();
			serial.serialize(output, ele);
		} catch (Exception e) {
			logger.error("", e);
			return false;
		} finally {
			try {
				output.close();
			} catch (Exception e) {
				; // ignore e;
			}
		}

		return true;
	}

	/**
	 * The string is encoded as UTF-8 before parsing. Null or empty xml yields null bytes,
	 * ByteArrayInputStream throws, and the method returns null.
	 */
	public static Element readXMLString(String xml) {
		InputStream input = null;
		Parser parser = null;

		try {
			input = new BufferedInputStream(new ByteArrayInputStream(getBytesFromString(xml)));
			parser = new ParserImpl();
			parser.parse(input);
			return parser.getDocumentElement();
		} catch (Exception e) {
			logger.error("", e);
		} finally {
			try {
				input.close();
			} catch (Exception e) {
				; // ignore e;
			}
		}

		return null;
	}

	/**
	 * bos.close() in finally flushes the buffered bytes into baos. It has to run before baos is
	 * decoded below, or part of the serialized text would be missing. Returns "" when
	 * serialization fails.
	 */
	public static String saveXMLString(Element ele, boolean isXMLDirectiveIncluded) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		BufferedOutputStream bos = new BufferedOutputStream(baos);
		try {
			Serializer serial = new SerializerImpl();
			serial.setXMLDirectiveIncluded(isXMLDirectiveIncluded);
			serial.serialize(bos, ele);
		} catch (Exception e) {
			logger.error("", e);
			return "";
		} finally {
			try {
				bos.close();
			} catch (Exception e) {
				; // ignore e;
			}
		}
		String s = "";
		try {
			s = baos.toString("utf-8");
		} catch (Exception e) {
			logger.error("", e);
			s = baos.toString();
		} finally {
			try {
				baos.close();
			} catch (Exception e) {
				; // ignore e;
			}
		}

		return s;
	}

	/**
	 * The bytes are parsed as given, with no charset conversion; null input or a parse error
	 * returns null.
	 */
	public static Element readXMLBytes(byte[] value) {
		InputStream input = null;
		Parser parser = null;

		try {
			input = new BufferedInputStream(new ByteArrayInputStream(value));
			parser = new ParserImpl();
			parser.parse(input);
			return parser.getDocumentElement();
		} catch (Exception e) {
			logger.error("", e);
		} finally {
			try {
				input.close();
			} catch (Exception e) {
				; // ignore e;
			}
		}

		return null;
	}

	/**
	 * Returns an empty array, never null, when serialization throws.
	 */
	public static byte[] saveXMLBytes(Element ele, boolean isXMLDirectiveIncluded) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		BufferedOutputStream bos = new BufferedOutputStream(baos);
		byte[] bytes = null;
		try {
			Serializer serial = new SerializerImpl();
			serial.setXMLDirectiveIncluded(isXMLDirectiveIncluded);
			serial.serialize(bos, ele);
			bytes = baos.toByteArray();
		} catch (Exception e) {
			logger.error("", e);
			return new byte[0];
		} finally {
			try {
				bos.close();
			} catch (Exception e) {
				; // ignore e;
			}
			try {
				baos.close();
			} catch (Exception e) {
				; // ignore e;
			}
		}

		return bytes;
	}

	/**
	 * True only when a new file was created; an existing file, an invalid path or an I/O error
	 * such as a missing parent directory give false.
	 */
	public static boolean createNewFile(String filePath) {
		if (!isValid(filePath)) { return false; }

		boolean created = false;
		File newFile = null;
		try {
			newFile = new File(filePath);
			created = newFile.createNewFile();
			newFile = null;
		} catch (Exception e) {
			created = false;
		}

		return created;
	}

	/**
	 * Copies sourcePath into the cache path for this type and key. With no source, it makes the
	 * directory and an empty file there instead. The 0, 0 arguments are not read by
	 * getClientFileNameByType.
	 */
	public static void NSCopyFile(int fileType, String clientKey, String sourcePath) {
		String targetPath = HWUtil.getClientFileNameByType(fileType, clientKey, 0, 0);
		logger.debug("NSCopyFile() newPath=" + targetPath);
		if (HWUtil.isValid(sourcePath)) {
			HWUtil.copyFile(sourcePath, targetPath);
		} else {
			HWUtil.makeClientDirByType(fileType, null);
			HWUtil.createNewFile(targetPath);
		}
	}

	public static void makeClientDirByType(int fileType, String clientPath) {
		HWUtil.makeDir(HWUtil.getClientDirNameByType(fileType, clientPath));
	}

	/**
	 * Only types 5070 and 5072 produce "<cache dir>/dat"; every other type gives "". clientPath is
	 * not used. Calling getClientCacheDir also creates the cache directory.
	 */
	public static String getClientDirNameByType(int fileType, String clientPath) {
		StringBuffer sb = new StringBuffer();
		String table = "";

		String storePath = getClientCacheDir();
		switch (fileType) {
			case 5070:
			case 5072:
				sb.append(storePath);
				sb.append(File.separator);
				sb.append("dat");
				break;
			default:
				break;
		}

		return sb.toString();
	}

	/**
	 * With a backslash separator, a fixed subfolder is appended under java.io.tmpdir after a
	 * trailing "\" is ensured; elsewhere tmpdir itself is used. The directory is created on every
	 * call.
	 */
	public static String getClientCacheDir() {
		StringBuffer sb = new StringBuffer();
		if (File.separator.equals("\\")) {
			sb.append(System.getProperty("java.io.tmpdir"));
			if (!sb.toString().endsWith("\\")) sb.append("\\");
			sb.append("BizFlow");
		} else {
			sb.append(System.getProperty("java.io.tmpdir"));
		}

		HWUtil.makeDir(sb.toString());

		return sb.toString();
	}

	/**
	 * Type 5070 gives "<dat dir>/<clientPath>.ini" and 5072 gives "<dat dir>/s<clientPath>.ini";
	 * for example key "k1" with 5072 gives ".../dat/sk1.ini". Other types give "", and userID and
	 * isDelete are ignored.
	 */
	public static String getClientFileNameByType(int fileType, String clientPath, int userID, int isDelete) {
		StringBuffer sb = new StringBuffer();
		String dirName = HWUtil.getClientDirNameByType(fileType, clientPath);
		switch (fileType) {
			case 5070:
				sb.append(dirName);
				sb.append(File.separator);
				sb.append(clientPath);
				sb.append(".ini");
				break;
			case 5072:
				sb.append(dirName);
				sb.append(File.separator);
				sb.append("s");
				sb.append(clientPath);
				sb.append(".ini");
				break;
			default:
				break;
		}
		
		return sb.toString();
	}

	/**
	 * Uses File.createTempFile, so the returned path names a new empty file with a unique name
	 * that the caller then writes over. An empty prefix becomes "_hwcsut", and an empty extension
	 * leaves the name without a suffix.
	 */
	public static String getClientTempFileName(String prefix, String extension) {
		StringBuffer sb = new StringBuffer();
		
		String tranFn = getClientTempPath();
		File tranDir = new File(tranFn);
		
		File tranFile = null;
		try {
			if (tranDir != null && tranDir.isDirectory()) {
				// Falls back to the system temp directory when the cache path is not a directory.
				tranFile = File.createTempFile((!isValid(prefix) ? "_hwcsut" : prefix), extension, tranDir);
			} else {
				tranFile = File.createTempFile((!isValid(prefix) ? "_hwcsut" : prefix), extension, null);
			}
		} catch (Exception e) {
			// Reached when createTempFile throws, for example when the prefix is shorter than
			// three characters. This fallback path is neither unique nor created.
			sb.append("." + File.separator + (!isValid(prefix) ? "_hwcsut" : prefix) + "." + extension);
			return sb.toString();
		}
		if (tranFile == null) {
			sb.append("." + File.separator + (!isValid(prefix) ? "_hwcsut" : prefix) + "." + extension);
			return sb.toString();
		}
		try {
			sb.append(tranFile.getCanonicalPath());
		} catch (Exception e) {
			sb.append(tranFile.getAbsolutePath());
		}
		
		return sb.toString();
	}

	public static String getClientTempPath() {
		return HWUtil.getClientCacheDir();
	}

	/**
	 * Writes each byte as a three-digit unsigned decimal, so {0x0A, (byte)0xFF} gives "010255" and
	 * the output is three times the input length.
	 */
	public static String bytesToDigits(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		NumberFormat nf = new DecimalFormat("000");
		for (int i = 0; bytes != null && i < bytes.length; i++) {
			sb.append(nf.format(bytes[i] & 0xff));
		}
		return sb.toString();
	}

	/**
	 * Reverses bytesToDigits three characters at a time. A length that is not a multiple of three
	 * makes charAt throw. A non-numeric group parses to 0, and values above 255 wrap when cast:
	 * "256" becomes 0.
	 */
	public static byte[] digitsToBytes(String digits) {
		if (digits == null || digits.length() <= 0) { return null; }
		byte[] bytes = new byte[digits.length() / 3];

		StringBuffer sb = new StringBuffer();
		for (int i = 0; digits != null && i < digits.length(); i += 3) {
			sb.append(digits.charAt(i)).append(digits.charAt(i + 1)).append(digits.charAt(i + 2));
			int val = getIntFromString(sb.toString());
			bytes[i / 3] = (byte) val;
			sb.delete(0, 3);
		}

		return bytes;
	}

	/**
	 * Takes the platform-charset bytes, zero-pads them to whole 16-byte blocks, encrypts them with
	 * RijndaelAPI at key size 128, and renders the result with bytesToDigits. "hello" (5 bytes)
	 * pads to 16 bytes and yields 48 digits.
	 */
	public static String getEncryptString(String decryptedString) {
		if (!isValid(decryptedString)) return "";

		// 128 / 4 gives a 32-byte array; the key string's bytes fill its start and the rest stays
		// zero.
		byte[] keys = new byte[128 / 4];

		System.arraycopy(KEY_STRING.getBytes(), 0, keys, 0, KEY_STRING
				.getBytes().length);

		// Rounds up to a multiple of 16: 5 gives 16, 16 stays 16, 17 gives 32.
		byte[] plainBytes = new byte[(decryptedString.getBytes().length + 15) / 16 * 16];
		byte[] resultBytes = new byte[plainBytes.length];

		System.arraycopy(decryptedString.getBytes(), 0, plainBytes, 0, decryptedString.getBytes().length);

		RijndaelAPI api = new RijndaelAPI();
		api.makeKey(0, 128, keys);
		// The length argument is in bits, hence the times 8.
		api.blockEncrypt(plainBytes, plainBytes.length * 8, resultBytes);

		String encryptedString = "";
		try {
			encryptedString = bytesToDigits(resultBytes);
		} catch (Exception e) {
			return decryptedString;
		}

		if (!isValid(encryptedString)) return "";

		return encryptedString;
	}

	/**
	 * Digits go back to bytes, the whole buffer is decrypted, and trim() removes the zero padding,
	 * since NUL is at or below U+0020. It also removes any leading or trailing whitespace of the
	 * original, so "  a " comes back as "a".
	 */
	public static String getDecryptString(String encryptedString) {
		if (!isValid(encryptedString)) return "";

		byte[] keys = new byte[128 / 4];

		System.arraycopy(KEY_STRING.getBytes(), 0, keys, 0, KEY_STRING
				.getBytes().length);

		RijndaelAPI api = new RijndaelAPI();
		api.makeKey(1, 128, keys);

		byte[] digitsBytes = null;
		try {
			digitsBytes = digitsToBytes(encryptedString);
		} catch (Exception e) {
			// When digitsToBytes throws, for example on a length not divisible by three, the input
			// is returned unchanged.
			return encryptedString;
		}
		
		if (digitsBytes == null || digitsBytes.length <= 0) { return ""; }

		byte[] resultBytes = new byte[digitsBytes.length];
		api.blockDecrypt(digitsBytes, resultBytes.length * 8, resultBytes);

		return new String(resultBytes).trim();
	}

	/**
	 * Formats in the JVM's local zone, but getLocalDate parses the same pattern as GMT. A round
	 * trip therefore shifts by the local offset unless the JVM runs in GMT.
	 */
	public static String getFormatedDateString(Date date) {
		if (date == null) return "";

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		return sdf.format(date);
	}

	/**
	 * Reads the backing file as UTF-8 text without deleting it. The storage must be a File or the
	 * cast throws.
	 */
	public static String getXMLFromHNetFile(HNetFile file) {
		if (file == null) return "";
		if (file.getFileStore() == null) return "";

		return getStringFromFile((File) file.getFileStore().getStorage());
	}

	public static byte[] getXMLBytesFromHNetFile(HNetFile file) {
		return getXMLBytesFromHNetFile(file, true);
	}

	/**
	 * Reads the bytes first and only then optionally deletes the backing file; the one-argument
	 * form always deletes. A read error gives null from getBytesFromFile.
	 */
	public static byte[] getXMLBytesFromHNetFile(HNetFile file, boolean delete) {
		if (file == null) return new byte[0];
		if (file.getFileStore() == null) return new byte[0];
		byte[] bytes = getBytesFromFile((File) file.getFileStore().getStorage());
		if (delete) {
			HWUtil.deleteOneHNetFile(file);
		}

		return bytes;
	}

	/**
	 * The text is the file parsed and re-serialized with an XML directive, not the raw file
	 * content.
	 */
	public static String getXMLFromFile(File fp) {
		if (fp == null) return "";
		return saveXMLString(readXMLFile(fp.getAbsolutePath()), true);
	}

	/**
	 * The buffer is pre-sized to the file length. A read error is logged, and whatever was copied
	 * so far, possibly nothing, is still decoded and returned.
	 */
	public static String getStringFromFile(File fp) {
		if (fp == null) return "";

		InputStream input = null;
		OutputStream output = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream((int) fp.length());
		try {
			input = new BufferedInputStream(new FileInputStream(fp.getAbsolutePath()));
			output = new BufferedOutputStream(baos);
			copyStream(input, output);
			output.flush();
		} catch (Exception e) {
			logger.error("", e);
		} finally {
			try {
				input.close();
			} catch (Exception e) {
				; // ignore e;
			}
			try {
				output.close();
			} catch (Exception e) {
				; // ignore e;
			}
		}
		String s = "";
		try {
			s = baos.toString("utf-8");
		} catch (Exception e) {
			logger.error("", e);
			s = baos.toString();
		} finally {
			try {
				baos.close();
			} catch (Exception e) {
				; // ignore e;
			}
		}

		return s;
	}

	/**
	 * Unlike getStringFromFile, a read error returns null; a null file gives an empty array.
	 * Reading baos after close is fine because closing a ByteArrayOutputStream has no effect.
	 */
	public static byte[] getBytesFromFile(File fp) {
		if (fp == null) return new byte[0];

		InputStream input = null;
		OutputStream output = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream((int) fp.length());
		try {
			input = new BufferedInputStream(new FileInputStream(fp.getAbsolutePath()));
			output = new BufferedOutputStream(baos);
			copyStream(input, output);
			output.flush();
		} catch (Exception e) {
			logger.error("", e);
			return null;
		} finally {
			try {
				input.close();
			} catch (Exception e) {
				; // ignore e;
			}
			try {
				output.close();
			} catch (Exception e) {
				; // ignore e;
			}
			try {
				baos.close();
			} catch (Exception e) {
				; // ignore e;
			}
		}

		return baos.toByteArray();
	}

	/**
	 * The XML is parsed and re-serialized into a temp file, which is then wrapped. Empty input, or
	 * no file at the returned path, gives an HNetFile over an EmptyHNetFileStore rather than null.
	 */
	public static HNetFile setXMLToHNetFile(byte[] value) {
		if (!isValid(value)) { return new HNetFile(new EmptyHNetFileStore(), true); }

		String tmpFile = setXMLToFile(value);
		if (!isFileExist(tmpFile)) { return new HNetFile(new EmptyHNetFileStore(), true); }

		return new HNetFile(new File(tmpFile), true);
	}

	public static HNetFile setXMLToHNetFile(String xml) {
		if (!isValid(xml)) { return new HNetFile(new EmptyHNetFileStore(), true); }

		String tmpFile = setXMLToFile(xml);
		if (!isFileExist(tmpFile)) { return new HNetFile(new EmptyHNetFileStore(), true); }

		return new HNetFile(new File(tmpFile), true);
	}

	/**
	 * Like the XML variant, but the bytes are written without parsing.
	 */
	public static HNetFile setBytesToHNetFile(byte[] value) {
		if (!isValid(value)) { return new HNetFile(new EmptyHNetFileStore(), true); }

		String tmpFile = setBytesToFile(value);
		if (!isFileExist(tmpFile)) { return new HNetFile(new EmptyHNetFileStore(), true); }

		return new HNetFile(new File(tmpFile), true);
	}

	/**
	 * The storage must be a File; a missing store or storage is a no-op.
	 */
	public static void deleteOneHNetFile(HNetFile file) {
		if (file == null) return;

		if (file.getFileStore() == null) return;

		File fp = (File) file.getFileStore().getStorage();
		if (fp == null) return;

		HWUtil.deleteOneFile(fp.getAbsolutePath());
	}

	/**
	 * Returns "" when there is no store or no backing file.
	 */
	public static String getFilePath(HNetFile file) {
		if (file == null) return "";
		if (file.getFileStore() == null) return "";

		File fp = (File) file.getFileStore().getStorage();
		if (fp == null) return "";

		return fp.getAbsolutePath();
	}

	public static File getFile(HNetFile file) {
		if (file == null) return null;
		if (file.getFileStore() == null) return null;

		return (File) file.getFileStore().getStorage();
	}

	/**
	 * Empty input still yields the path of a new empty temp file via setStringToFile. A failed
	 * save returns "", so callers check existence, as setXMLToHNetFile does.
	 */
	public static String setXMLToFile(String xml) {
		if (!isValid(xml)) {
			return setStringToFile("");
		}

		String tmpFile = getClientTempFileName("_hwsautil1", "");
		boolean saved = saveXMLFile(tmpFile, readXMLString(xml));
		if (!saved) { return ""; }

		return tmpFile;
	}

	public static String setXMLToFile(byte[] value) {
		if (!isValid(value)) {
			return setStringToFile("");
		}

		String tmpFile = getClientTempFileName("_hwsautil1", "");
		boolean saved = saveXMLFile(tmpFile, readXMLBytes(value));
		if (!saved) { return ""; }

		return tmpFile;
	}

	/**
	 * A write error is only logged, and the temp path is still returned.
	 */
	public static String setBytesToFile(byte[] value) {
		if (!isValid(value)) {
			return setStringToFile("");
		}

		String tmpFile = getClientTempFileName("_hwsautil1", "");
		InputStream input = null;
		OutputStream output = null;
		try {
			input = new BufferedInputStream(new ByteArrayInputStream(value));
			output = new BufferedOutputStream(new FileOutputStream(tmpFile));
			copyStream(input, output);
			output.flush();
		} catch (Exception e) {
			logger.error("", e);
		} finally {
			try {
				input.close();
			} catch (Exception e) {
				; // ignore e;
			}
			try {
				output.close();
			} catch (Exception e) {
				; // ignore e;
			}
		}

		return tmpFile;
	}

	/**
	 * FileWriter uses the platform default charset, unlike the UTF-8 used by the XML string
	 * helpers. Returns "" if writing fails.
	 */
	public static String setStringToFile(String value) {
		if (!isValid(value)) {
			value = "";
		}

		String tmpFile = getClientTempFileName("_hwsautil1", "");

		PrintWriter out = null;
		try {
			out = new PrintWriter(new BufferedWriter(new FileWriter(tmpFile)));
			out.print(value);
			out.close();
		} catch (Exception e) {
			logger.error("", e);
			return "";
		}

		return tmpFile;
	}

	/**
	 * Swaps the backing file's extension, adding the dot if missing, and repoints the store only
	 * after a successful move. A temp name with no dot, such as "/t/_hwsautil1123" with "xml",
	 * becomes "/t/_hwsautil1123.xml".
	 */
	public static void changeExtName(HNetFile file, String ext) {
		String fn = HWUtil.getFilePath(file);
		if (!ext.startsWith(".")) ext = "." + ext;
		String newFn = HWUtil.getRemoveExtensionPath(fn) + ext;
		boolean moved = moveFile(fn, newFn);
		if (moved) {
			file.setFileStore(new HNetFileStoreToFile(new File(newFn)));
		}
	}

	/**
	 * Parses as GMT; empty or unparsable input returns the current time rather than null.
	 */
	public static Date getLocalDate(String dateString) {
		if (!isValid(dateString)) return new Date();

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
			return sdf.parse(dateString);
		} catch (Exception e) {
			logger.error("", e);
		}

		return new Date();
	}

	public static boolean getSessionInfo(String sessionKey, StringBuffer key, StringBuffer userId, StringBuffer serverId, StringBuffer ip, StringBuffer port) {
		return getSessionInfo(sessionKey, key, userId, serverId, ip, port, null, null);
	}

	/**
	 * Appends the session fields parsed from sessionKey to the caller's buffers, so they should
	 * start empty. Returns false only for an empty key or a null required buffer; compress and
	 * encoding are optional.
	 */
	public static boolean getSessionInfo(String sessionKey, StringBuffer key, StringBuffer userId, StringBuffer serverId, StringBuffer ip, StringBuffer port,
			StringBuffer compress, StringBuffer encoding) {
		boolean getted = false;

		if (!isValid(sessionKey)) return getted;
		if (key == null || userId == null || serverId == null || ip == null || port == null) return getted;

		HWSessionInfo info = new HWSessionInfo();
		info.setSessionInfo(sessionKey);
		key.append(info.get("KEY"));
		userId.append(info.get("USERID"));
		serverId.append(info.get("SERVERID"));
		ip.append(info.get("IP"));
		port.append(info.get("PORT"));
		if (compress != null)
			compress.append(info.get("RCOMPRESS"));
		if (encoding != null)
			encoding.append(info.get("ENCODING"));
		getted = true;

		return getted;
	}

	public static int getOrgVersion(int orgID, int currentVersion) {
		return 0;
	}

	public static boolean setOrgVersion(int orgID, int currentVersion) {
		return true;
	}

	/**
	 * Each call builds a fresh connection to ip:port, with socket pooling switched off on the
	 * class beforehand. A nonzero return code is thrown as HWException carrying that code; any
	 * other exception becomes HWException(19851). The result file is read and then deleted.
	 */
	public static byte[] getQueryResult(String ip, int port, String userID, String passwordHash, String queryString, int timeOut, String params, String runScriptName,
			boolean needResultSetMetaData, String dbAlias) throws HWException {
		try {
			HWServiceStub stub = new HWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ip, port));
			IntHolder returnCode = new IntHolder();
			HNetFile result = new HNetFile(true);
			int returnCodeResult = stub.svrSqlProcess(userID, passwordHash, queryString, timeOut, params, runScriptName, 88, dbAlias, needResultSetMetaData,
					returnCode, result);

			logger.debug("getQueryResult() returnCode=" + returnCodeResult);
			if (returnCodeResult != 0)
				throw new HWException(returnCodeResult);

			return getXMLBytesFromHNetFile(result);
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Same connection, error and result handling as getQueryResult, sending filter data instead of
	 * a query string.
	 */
	public static byte[] getQueryResultByFilter(String ip, int port, String userID, String passwordHash, int timeOut, byte[] filterData, int callOption, String dbAlias)
			throws HWException {
		try {
			HWServiceStub stub = new HWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ip, port));
			IntHolder returnCode = new IntHolder();
			HNetFile result = new HNetFile(true);
			int returnCodeResult = stub.svrSqlProcessByFilter(userID, passwordHash, timeOut, filterData, callOption, dbAlias, returnCode, result);

			logger.debug("getQueryResultByFilter() returnCode=" + returnCodeResult);
			if (returnCodeResult != 0)
				throw new HWException(returnCodeResult);

			return getXMLBytesFromHNetFile(result);
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public static void getFilePaths(String fileInfo, HNetFileArrayList fileArray) {
		if (!isValid(fileInfo)) return;

		Element doc = readXMLString(fileInfo);
		Element[] eles = XPathUtil.selectElements(doc, "/FILES/FILE");
		for (int i = 0; eles != null && i < eles.length; i++) {
			Element file = eles[i];
			if (file == null) continue;

			String fn = file.getAttribute("PATH");
			if (isFileExist(fn)) {
				fileArray.add(new HNetFile(fn, true));
			}
		}
	}

	/**
	 * Same existence filter, taking plain paths from an array.
	 */
	public static void getFilePaths(String[] fileInfo, HNetFileArrayList fileArray) {
		if (fileInfo == null || fileInfo.length <= 0) return;

		int count = fileInfo.length;
		for (int i = 0; i < count; i++) {
			String fp = fileInfo[i];
			if (isFileExist(fp)) {
				fileArray.add(new HNetFile(fp, true));
			}
		}
	}

	/**
	 * Unlike getFilePaths, nothing is checked for existence; each path is made relative to baseDir
	 * and added as a StringHolder.
	 */
	public static void getRelativeFilePaths(String fileInfo, String baseDir, HNetMarshalArrayList fileArray) {
		if (!isValid(fileInfo)) return;

		Element doc = readXMLString(fileInfo);
		Element[] eles = XPathUtil.selectElements(doc, "/FILES/FILE");
		for (int i = 0; eles != null && i < eles.length; i++) {
			Element file = eles[i];
			if (file == null) continue;

			String fp = file.getAttribute("PATH");
			logger.debug("getRelativeFilePaths() filePath=" + fp);
			fp = getRelativePath(baseDir, fp);
			logger.debug("getRelativeFilePaths() relativeFilePath=" + fp);
			fileArray.add(new StringHolder(fp, true));
		}
	}

	/**
	 * This variant checks existence and adds a plain String, not a StringHolder.
	 * getFilePathsXML(HNetMarshalArrayList) only reads StringHolder items, so it passes over these
	 * entries.
	 */
	public static void getRelativeFilePaths(String[] fileInfo, String baseDir, HNetMarshalArrayList fileArray) {
		if (fileInfo == null || fileInfo.length <= 0) return;

		int count = fileInfo.length;
		for (int i = 0; i < count; i++) {
			String fp = fileInfo[i];
			if (isFileExist(fp)) {
				fp = getRelativePath(baseDir, fp);
				fileArray.add(fp);
			}
		}
	}

	/**
	 * Writes a FILES root with one FILE PATH element per HNetFile whose backing file exists,
	 * without an XML directive.
	 */
	public static byte[] getFilePathsXML(HNetFileArrayList fileArray) {
		if (fileArray == null) return new byte[0];

		int count = fileArray.size();
		Element docEle = new ElementImpl("FILES");
		for (int i = 0; i < count; i++) {
			Object item = fileArray.get(i);
			if (item != null && item instanceof HNetFile) {
				String path = HWUtil.getFilePath((HNetFile) item);
				if (HWUtil.isFileExist(path)) {
					Element fileEle = new ElementImpl("FILE");
					fileEle.setAttribute("PATH", path);
					docEle.addChild(fileEle);
				}
			}
		}

		return saveXMLBytes(docEle, false);
	}

	public static byte[] getFilePathsXML(String[] fileInfo) {
		if (fileInfo == null) return new byte[0];

		Element docEle = new ElementImpl("FILES");
		for (int i = 0; i < fileInfo.length; i++) {
			String fp = fileInfo[i];
			if (isFileExist(fp)) {
				Element fileEle = new ElementImpl("FILE");
				fileEle.setAttribute("PATH", fp);
				docEle.addChild(fileEle);
			}
		}

		return saveXMLBytes(docEle, false);
	}

	/**
	 * Only StringHolder items count; a relative path is kept only if it resolves from the working
	 * directory.
	 */
	public static byte[] getFilePathsXML(HNetMarshalArrayList fileArray) {
		if (fileArray == null) return new byte[0];

		int count = fileArray.size();
		Element docEle = new ElementImpl("FILES");
		for (int i = 0; i < count; i++) {
			Object item = fileArray.get(i);
			if (item != null && item instanceof StringHolder) {
				StringHolder filePath = (StringHolder) item;
				if (filePath != null && isFileExist(filePath.getValue())) {
					Element fileEle = new ElementImpl("FILE");
					fileEle.setAttribute("PATH", filePath.getValue());
					docEle.addChild(fileEle);
				}
			}
		}

		return saveXMLBytes(docEle, false);
	}

	/**
	 * Empty and null ids are skipped. The root tag is "IDList", unlike the "IDLIST" used by
	 * getNewIDXML.
	 */
	public static String getIDListXML(String[] ids) {
		if (ids == null) return "";

		Element idListEle = new ElementImpl("IDList");
		for (int i = 0; i < ids.length; i++) {
			String id = ids[i];
			if (!isValid(id)) continue;
			Element idEle = new ElementImpl("ID");
			idEle.setText(id);
			idListEle.addChild(idEle);
		}

		return saveXMLString(idListEle, false);
	}

	public static int getXRSRowCount(byte[] rs) {
		return getXRSRowCount(rs, 0);
	}

	/**
	 * Returns -1 for null input or a parse error, which keeps it distinct from an empty result of
	 * 0 rows. The filter is applied only when positive.
	 */
	public static int getXRSRowCount(byte[] rs, int filter) {
		if (rs == null) return -1;
		try {
			XMLResultSet xrs = new XMLResultSetImpl();
			xrs.parse(new ByteArrayInputStream(rs));
			if (filter > 0) xrs.setFilter(filter);
			return xrs.getRowCount();
		} catch (Exception e) {
			logger.error("", e);
		}

		return -1;
	}

	/**
	 * Reads the RECORD attribute of the root element; unparsable bytes give "".
	 */
	public static String getRecordSetName(byte[] info) {
		if (!isValid(info)) return "";
		Element doc = readXMLBytes(info);
		logger.debug("getRecordSetName() doc=" + doc);
		if (doc != null) {
			return doc.getAttribute("RECORD");
		}

		return "";
	}

	/**
	 * Writes one ID element with OLD and NEW attributes per DualIDStrHolder and skips other items.
	 * If none match, an empty IDLIST element is still returned.
	 */
	public static String getNewIDXML(HNetMarshalArrayList list) {
		if (list == null) return "";
		int count = list.size();
		if (count <= 0) return "";
		Element idListEle = new ElementImpl("IDLIST");
		for (int i = 0; i < count; i++) {
			Object item = list.get(i);
			if (item != null && item instanceof DualIDStrHolder) {
				DualIDStrHolder id = (DualIDStrHolder) item;
				Element idEle = new ElementImpl("ID");
				idEle.setAttribute("OLD", id.getOldID());
				idEle.setAttribute("NEW", id.getNewID());
				idListEle.addChild(idEle);
			}
		}

		return saveXMLString(idListEle, false);
	}
	
	/**
	 * Returns 0 for an empty id, 1 when the first character is one of N, R, S, J, E, V or D
	 * (case-sensitive), and 2 otherwise; "R12" gives 1, "r12" gives 2.
	 */
	public static int isRunningInstance(String instanceID) {
		int runningType = 0;
		if (!isValid(instanceID)) return runningType;
		
		char firstC = HWUtil.getCharFromString(instanceID);
		if (firstC == 'N' || firstC == 'R' || firstC == 'S'
				|| firstC == 'J' || firstC == 'E' || firstC == 'V' || firstC == 'D') {
			runningType = 1;
		} else {
			runningType = 2;
		}
		
		return runningType;
	}
	
	/**
	 * file must not be null; only the store is checked.
	 */
	public static String getValueFromXMLHNetFile(HNetFile file, String key) {
		if (file.getFileStore() == null) return "";
		return getValueFromXMLFile((File) file.getFileStore().getStorage(), key);
	}
	
	/**
	 * Returns the text of the first element named key anywhere in the document. A missing,
	 * non-regular or unparsable file, or no match, gives "".
	 */
	public static String getValueFromXMLFile(File fp, String key) {
		if (fp == null || !fp.isFile()) return "";
		if (!isValid(key)) return "";
		Element doc = readXMLFile(fp.getAbsolutePath());
		if (doc == null) return "";
		Element[] eles = doc.getElementsByTagName(key);
		if (eles != null && 0 < eles.length) {
			return eles[0].getText();
		}
		return "";
	}
	
	/**
	 * Every item must be a StringHolder or the cast throws. Returns false at the first null or
	 * empty value; an empty list gives true.
	 */
	public static boolean isFileArrayItemExist(HNetMarshalArrayList bodyElement) {
		int cnt = bodyElement.size();
		for (int i = 0; i < cnt; i++) {
			String str = ((StringHolder) bodyElement.get(i)).getValue();
			if (!isValid(str)) return false;
		}
		return true;
	}

	/**
	 * One flag byte per file type index. A null array or an index past its end means receive;
	 * otherwise only 'Y' does. With bytes "YN", type 1 gives false and type 5 gives true.
	 */
	public static boolean isReceiveFile(byte[] abOption, int fileType) {
		if (abOption == null) return true;
		if (fileType >= abOption.length) return true;
		return ((char) abOption[fileType] == 'Y');
	}
}
