/*
 * Holds one MIME part: a table of headers plus a body that lives either in a file or in a byte
 * array. Whether setDataFile was called decides where the body goes. A writer calls
 * getOutputStream, writes, then closeOutputStream, and dataFile must be in the same state for both
 * calls. getInputStream, getDataBytes and serializeContent read the file when one is set and the
 * bytes otherwise. size is kept apart from the data; it is what serializeContent uses to decide
 * how many bytes to copy.
 */
package com.hs.frmwk.xml.soap.rpc;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Hashtable;

public class MimePart 
{
	/**
	 * Created on the first setHeader; as a Hashtable it rejects null keys and values with a
	 * NullPointerException.
	 */
	private Hashtable headers = null;
	/**
	 * Only toString reads this, and nothing shown assigns it, so toString prints the file path
	 * rather than the body.
	 */
	private boolean saveToFile = true;
	private File dataFile = null;
	private byte[] dataBytes = null;
	private FileOutputStream dataFileOut = null;
	private ByteArrayOutputStream dataBytesOut = null;
	/**
	 * Not derived from the data; callers must set it before serializeContent or nothing is copied.
	 */
	private int size = 0;

	public MimePart() {
	}

    public void setHeader(String key, String value) {
		if ( null == headers )
			headers = new Hashtable();
		headers.put(key, value);
	}

	public String getHeader(String key) {
		String header = null;
		try {
		// Before any setHeader the table is null; the resulting exception is swallowed and null
		// returned.
		header = (String) headers.get(key);
		}catch(Exception ex){;}
		return  header;
	}

	public void setSize(int pSize) {
		size = pSize;
	}

	public int getSize() {
        return size;
	}

	public void setDataFile(File file) {
		dataFile = file;
	}

	public File getDataFile() {
        return dataFile;
	}

	/**
	 * With neither a file nor bytes set, the ByteArrayInputStream constructor throws, the error is
	 * printed and null returned.
	 */
	public InputStream getInputStream() {
		InputStream in = null;
		try {
			if ( null != dataFile )
				in = new FileInputStream(dataFile);
			else
				in = new ByteArrayInputStream(dataBytes);
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return in;
	}

	/**
	 * Opening the file truncates it. Each call replaces the held stream, so only the last one is
	 * closed or captured by closeOutputStream.
	 */
	public OutputStream getOutputStream() {
		OutputStream out = null;
		try{
			if ( null != dataFile )
			{
				dataFileOut = new FileOutputStream(dataFile);
				out = dataFileOut;
			}else
			{
				dataBytesOut = new ByteArrayOutputStream();
				out = dataBytesOut;
			}
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		 return out;
	}

	public void closeOutputStream() {
		try{
			if ( null != dataFile )
			{
				dataFileOut.close();
				dataFileOut = null;
			}else
			{
			    // Only here do in-memory writes become visible to getDataBytes and getInputStream.
			    dataBytes = dataBytesOut.toByteArray();
				dataBytesOut.close();
				dataBytesOut = null;
			}
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public byte[] getDataBytes()
 	{
        byte[] data = null;
        
		// The file, when set, takes precedence over in-memory bytes. The file is reread in full on every call
		// and is not cached.
		if ( null == dataFile ) return dataBytes;
            
		FileInputStream fi = null;
		BufferedInputStream i = null;
		ByteArrayOutputStream o = null;
		try {
			fi = new FileInputStream(dataFile);
			i = new BufferedInputStream(fi);
			o = new ByteArrayOutputStream(4*1024);
			int b = 0;
			// Copies byte by byte through the buffered stream. On any error the method returns
			// null, and closing i also closes fi.
			while ( -1 != (b=i.read()) )
				o.write(b);
			data= o.toByteArray();
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}finally
		{
			try {
				if ( null != i ) i.close();
				if ( null != o ) o.close();
			}catch(Exception exx){;}
		}
		return data;
	}

	public String getDataString()
	{
		// Decodes with the platform default charset; a null byte array makes the constructor
		// throw.
		return new String(getDataBytes());
	}

	public void serializeContent(OutputStream out)
	{
		InputStream in = null;
		BufferedInputStream i = null;
		try {
			int BUF_SIZE = 4*1024;
			// Splits size into 4096-byte chunks. For size 10000: writeCount = 2 and writeLen =
			// 1808, so writeCount becomes 3 and two full chunks plus 1808 bytes are written. For
			// size 8192 the last chunk becomes 4096. For size 0 the loop is skipped and the final
			// read asks for 0 bytes.
			int writeCount = (size/BUF_SIZE);
			int writeLen = size % BUF_SIZE;
			if ( 0 != writeLen ) writeCount++;
			else if ( 0 != size ) writeLen = BUF_SIZE; // last chunk is a full buffer
			in = getInputStream();
			i = new BufferedInputStream(in);
			byte[] buf = new byte[BUF_SIZE];
			// The byte count written is capped by size and by what read actually returns.
			for( int x=0; x<(writeCount-1); x++)
			{
				int readed = readFully(i,buf,BUF_SIZE);
				out.write(buf,0,readed);
				out.flush();
			}
			int lastRead = readFully(i,buf,writeLen);
			out.write(buf,0,lastRead);
			out.flush();
		}catch(Exception ex)
		{
			// Errors are printed and not rethrown, so a caller cannot tell a partial copy from a
			// full one. The caller's out is left open.
			ex.printStackTrace();
		}finally
		{
			try {
				if ( null != i ) i.close();
				if ( null != in ) in.close();
			}catch(Exception exx){;}
		}
	}

	/**
	 * Repeats read until len bytes are in buf or the stream ends. It returns fewer than len only
	 * at end of stream, and 0 when len is 0.
	 */
	private int readFully(InputStream in, byte[] buf, int len) throws IOException
	{
		int total = 0;
		while ( total < len )
		{
			int n = in.read(buf, total, len - total);
			if ( -1 == n ) break;
			total += n;
		}
		return total;
	}

	public void deleteFile() 
	{
		if(null != dataFile  ) 
		{
			// With the file reference cleared, later reads fall back to the in-memory bytes.
			dataFile.delete();
			dataFile = null;
		}
	}

	public String toString() {
		StringWriter sw = null;
		PrintWriter ps = null;
		String s = null;
        try {
			sw = new StringWriter();
			ps = new PrintWriter(sw);
			// An empty enumeration lets a part without headers print just the blank separator
			// line. Header order follows Hashtable enumeration and is not insertion order.
			Enumeration headerKeys = (null != headers) ? headers.keys() : new Hashtable().keys();
			while ( headerKeys.hasMoreElements() )
			{
				String key = (String) headerKeys.nextElement();
				ps.print(key); ps.print(": ");
				ps.println((String)headers.get(key));
			}
			ps.println("");
			
			if ( saveToFile ) 
			{
				if (null != dataFile )
					ps.println("[MIME DATA] "+dataFile.getAbsolutePath());
				else
					ps.println("[MIME DATA] file is null!!");
			}
			else
					ps.println(getDataString());
			s = sw.toString();
			ps.close();
			sw.close();
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return s;
    }
}
