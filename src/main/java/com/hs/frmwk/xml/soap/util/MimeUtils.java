/*
 * Splits a multipart byte stream into parts at a caller-supplied delimiter, writing each part's
 * body to a temporary file and keeping its header lines in a MimePart. parseMimeParts does the
 * work: it fills an 8192-byte buffer in reads of up to 4096 bytes and uses isPartOfDelim and
 * matchString to find the delimiter even when it straddles two reads. It reads each part's header
 * block with getHeadersList and parseHeader, and trims trailing CR LF pairs counted by
 * IsReturnString. getRPCMessageFromStream builds an RPCMessage from the resulting list, taking the
 * first part as the message and later parts that kept a data file as attachments. Debug logging
 * goes to a log4j Category created in the static initializer and is active only when that category
 * has debug enabled and a file named _DEBUG_MIMEUTIL exists in the working directory.
 */
package com.hs.frmwk.xml.soap.util;

import com.hs.frmwk.xml.soap.rpc.MimePart;
import com.hs.frmwk.xml.soap.rpc.RPCMessage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Category;

/**
 * Holds only static members; all parsing state lives in local variables of parseMimeParts, so
 * calls share nothing but the logger fields set at class initialisation.
 */
public class MimeUtils
{

    /**
     * Length of the CR LF CR LF sequence that ends a part's header block; parseMimeParts skips
     * that many bytes past the sequence to reach the body.
     */
    private static final int HEADER_BODY_DELIM_SIZE = 4;
    private static final String HEADER_BODY_DELIM = "\r\n\r\n";
    /**
     * log4j category created in the static initializer; parseMimeParts calls it without a null
     * check, so it relies on class initialisation having run.
     */
    static Category cat;
    /**
     * Cache for the class object, filled by the static initializer through loadClass.
     */
    static Class mimeUtilsClass;

    /**
     * Zeros nEndPos bytes starting at nStartPos, so nEndPos is a count, not an end index;
     * parseMimeParts passes 8192 - readCount so everything after the freshly read data is cleared.
     * A range that runs past byteBuf throws ArrayIndexOutOfBoundsException.
     */
    private static void BufferReset(byte byteBuf[], int nStartPos, int nEndPos)
    {
        int nCurPos = nStartPos;
        for(int nLoop = 0; nLoop < nEndPos; nLoop++)
        {
            byteBuf[nCurPos] = 0;
            nCurPos++;
        }

    }

    /**
     * Parses the stream with parseMimeParts and maps the list onto a new RPCMessage: element 0
     * supplies the message bytes, and each later element is attached only if it holds a data file.
     * An empty list yields an RPCMessage with nothing set.
     */
    public static RPCMessage getRPCMessageFromStream(BufferedInputStream bis, String strDelim)
    {
        RPCMessage msg = new RPCMessage();
        List mimeList = parseMimeParts(bis, strDelim);
        for(int i = 0; i != mimeList.size(); i++)
        {
            MimePart mp = (MimePart)mimeList.get(i);
            if(0 == i)
            {
                // getDataBytes is called before deleteFile on the same part, so the bytes are
                // taken before the delete call.
                msg.setMessage(mp.getDataBytes());
                mp.deleteFile();
                continue;
            }
            // A data file is set by parseMimeParts only for parts that had a Content-Type header;
            // parts without one are left out of the message.
            if(null != mp.getDataFile())
                msg.addAttach(mp);
        }

        return msg;
    }

    // Returns true if the data ending at endPoint ends with a leading part of the delimiter.
    public static boolean isPartOfDelim(byte buffer[], int endPoint, String delim)
    {
        // Only proper prefixes are tried, from 1 up to delimSize - 1 bytes (at most endPoint when
        // fewer bytes exist), shortest first, and the first match returns true; a complete
        // delimiter is left to matchString. Example with delim "--AB" and data ending "x--A":
        // length 1 compares "A" with "-", length 2 compares "-A" with "--", and length 3 matches
        // "--A".
        boolean rc = false;
        int delimSize = delim.length();
        if(endPoint >= delimSize)
        {
            // With at least delimSize bytes before endPoint, the last delimSize - 1 of them are
            // copied into backweb and each candidate prefix is compared against the tail of that
            // copy.
            byte compDelim[] = delim.getBytes();
            // For a one-character delimiter backweb is empty and the loop exits at once, so the
            // result is false.
            byte backweb[] = new byte[delimSize - 1];
            System.arraycopy(buffer, (endPoint - delimSize) + 1, backweb, 0, delimSize - 1);
            int i = 0;
            do
            {
                if(i >= delimSize - 1)
                    break;
                boolean isComp = true;
                // backweb index delimSize - 2 - i + j walks the last i + 1 bytes in order; setting
                // j to i + 1 ends the inner loop at the first mismatch.
                for(int j = 0; j < i + 1; j++)
                    if(backweb[(delimSize - i) + j - 2] != compDelim[j])
                    {
                        isComp = false;
                        j = i + 1;
                    }

                if(isComp)
                {
                    rc = isComp;
                    break;
                }
                i++;
            } while(true);
        } else
        {
            // Fewer bytes than the delimiter lie before endPoint, so prefixes of up to endPoint
            // bytes are compared directly in buffer; endPoint 0 gives false.
            byte compDelim[] = delim.getBytes();
            int i = 0;
            do
            {
                if(i >= endPoint)
                    break;
                boolean isComp = true;
                for(int j = 0; j < i + 1; j++)
                    if(buffer[(endPoint - i) + j - 1] != compDelim[j])
                    {
                        isComp = false;
                        break;
                    }

                if(isComp)
                {
                    rc = isComp;
                    break;
                }
                i++;
            } while(true);
        }
        return rc;
    }

    /**
     * Widens each byte of s, encoded in the platform default charset, to an int; bytes above 127
     * come out negative because Java bytes are signed and the widening sign-extends.
     */
    public static int[] getStringBytes(String s)
    {
        byte bBuf[] = s.getBytes();
        int limit = bBuf.length;
        int intBuf[] = new int[limit];
        for(int i = 0; i != limit; i++)
            intBuf[i] = bBuf[i];

        return intBuf;
    }

    /**
     * Reads one header block: characters before the first letter are skipped, then lines are
     * collected until the first blank line or the end of the stream. Each byte becomes the char
     * with the same value, so no charset decoding happens. Example: "\r\nContent-Type:
     * text/xml\r\n\r\n" yields the single entry "Content-Type: text/xml".
     */
    public static List getHeadersList(ByteArrayInputStream bis)
    {
        List headerList = new ArrayList();
        int linecnt = 0;
        boolean isMimeHeader;
        try
        {
            for(isMimeHeader = false; !isMimeHeader;)
            {
                int cc = bis.read();
                // Input that ends before any letter returns an empty list.
                if(-1 == cc)
                    return headerList;
                char c = (char)cc;
                if(Character.isLetter(c))
                {
                    String line;
                    // readLine returns an empty string, never null, at the end of input, so the
                    // end of the stream also stops this loop through the blank-line test.
                    for(line = readLine(bis); null != line; line = readLine(bis))
                    {
                        if(line.trim().equals(""))
                            break;
                        // The letter that ended the skip has already been consumed from the
                        // stream, so it is put back in front of the first line only.
                        if(0 == linecnt)
                        {
                            StringBuffer sb = new StringBuffer(line.length() + 1);
                            sb.append(c);
                            sb.append(line);
                            headerList.add(sb.toString());
                        } else
                        {
                            headerList.add(line);
                        }
                        linecnt++;
                    }
                    // Once one block has been read the outer loop stops; only the first header
                    // block in the stream is returned.
                    isMimeHeader = true;
                }
            }

        }
        catch(Exception e)
        {
            // On any exception the stack trace is printed and the lines gathered so far are
            // returned.
            e.printStackTrace();
        }
        return headerList;
    }

    /**
     * Collects characters up to the first CR or LF, then reads and discards one more byte, which
     * matches a CR LF pair; after a lone CR or LF the first byte of the next line is lost. The
     * terminator is not part of the result, and at end of input the text gathered so far is
     * returned, possibly empty.
     */
    private static String readLine(ByteArrayInputStream bis)
        throws Exception
    {
        StringBuffer sb = new StringBuffer(128);
        int cc = bis.read();
        if(-1 != cc)
        {
            for(char c = (char)cc; !isDelimChar(c); c = (char)cc)
            {
                sb.append(c);
                cc = bis.read();
                if(-1 == cc)
                    break;
            }

        }
        if(-1 != cc)
            bis.read();
        return sb.toString();
    }

    private static boolean isDelimChar(char c)
    {
        if(c == '\r' || c == '\n')
            return true;
        else
            return false;
    }

    /**
     * Splits a header line at its first ':' (char code 58): the name is everything before it and
     * the value starts two characters later, skipping the colon and whatever single character
     * follows. Example: "Content-ID: <a>" gives {"Content-ID", "<a>"}, while "Content-ID:<a>"
     * gives value "a>". A line with no colon returns null; a colon as the last character makes
     * substring throw StringIndexOutOfBoundsException.
     */
    public static String[] parseHeader(String s)
    {
        String rc[] = null;
        int nIndexOfColon = s.indexOf(58);
        if(-1 != nIndexOfColon)
        {
            rc = new String[2];
            rc[0] = s.substring(0, nIndexOfColon);
            rc[1] = s.substring(nIndexOfColon + 2);
        }
        return rc;
    }

    /**
     * Searches left to right for the bytes of compString (platform default charset) in
     * [startPoint, endPoint); a match must lie wholly before endPoint, and the first start
     * position is returned, or -1. Example: buffer "ab--XY" with compString "--XY" and startPoint
     * 0 returns 2 for endPoint 6 but -1 for endPoint 5.
     */
    public static int matchString(byte buffer[], int startPoint, int endPoint, String compString)
    {
        int index = -1;
        byte compByte[] = compString.getBytes();
        for(int i = startPoint; i < endPoint; i++)
        {
            int cnt = 0;
            int j = i;
            for(; cnt < compByte.length && j < endPoint && buffer[j] == compByte[cnt]; cnt++)
                j++;

            if(cnt == compByte.length)
            {
                index = i;
                break;
            }
        }

        return index;
    }

    // Counts the CRLF bytes directly before endPoint, at most two pairs.
    public static int IsReturnString(byte buffer[], int endPoint)
    {
        int returnStrCount = 0;
        int retcnt_t = 0;
        // Steps back two bytes at a time while the pair before i is CR (13) then LF (10); i >= 2
        // keeps the reads inside the array. Example: "x\r\n\r\n\r\n" ending at endPoint counts 6
        // before the cap below.
        for(int i = endPoint; i >= 2 && buffer[i - 1] == 10 && buffer[i - 2] == 13; retcnt_t += 2)
            i -= 2;

        if(retcnt_t > 4)
            retcnt_t = 4;
        returnStrCount = retcnt_t;
        return returnStrCount;
    }

    /**
     * Copies the rest of the stream into a new temp file (prefix _hwmime, suffix .tmp, default
     * temp directory) in 4096-byte chunks and returns it; bis is not closed, and the caller owns
     * the file and its deletion.
     */
    public static File getBodyPart(BufferedInputStream bis)
        throws IOException
    {
        byte buf[] = new byte[4096];
        File fileTmp = File.createTempFile("_hwmime", ".tmp");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fileTmp));
        int len;
        while((len = bis.read(buf, 0, 4096)) != -1) 
            bos.write(buf, 0, len);
        bos.close();
        return fileTmp;
    }

    /**
     * The relative path resolves against the process working directory, so creating that file
     * there switches on the detailed logging; parseMimeParts only checks when debug is already
     * enabled for the category.
     */
    private static boolean checkDebugState()
    {
        File debugChk = new File("_DEBUG_MIMEUTIL");
        return debugChk.exists();
    }

    /**
     * Streams bis through a buffer and cuts it at each occurrence of delim. Each pass either reads
     * up to 4096 new bytes behind the bytes carried over from the last pass or, when more than
     * 4096 are carried, works on those alone, then searches for delim from startIndex. A part
     * opens with a new temp file and its header block; chunks without the delimiter are appended
     * to that file, and when it is found the last bytes are written, the file closed and a
     * MimePart built. Parts without headers are dropped.
     */
    public static List parseMimeParts(BufferedInputStream bis, String delim)
    {
        boolean fDebug = false;
        if(cat.isDebugEnabled())
            fDebug = checkDebugState();
        if(fDebug)
            cat.debug("parseMimeParts() START");
        // Two 4096-byte halves: the front holds bytes carried past the last delimiter, new reads
        // go behind them, and delimSize bytes stay free at the end for the lookahead read.
        byte buffer[] = new byte[8192];
        int delimSize = delim.length();
        // On entry to a pass, the number of bytes already at the front of buffer; inside a pass,
        // where the data not yet written begins.
        int startIndex = 0;
        // End of the valid data in buffer for the current pass.
        int readCount = 0;
        int check = 0;
        List mimeParts = new ArrayList();
        // null means no part is open; otherwise the open part's body is being written to it
        // through bos.
        File mimeTmpFile = null;
        BufferedOutputStream bos = null;
        // Header lines of the open part, read when the part was opened and turned into MimePart
        // headers when it ends.
        List vHeader = null;
        // True until the first chunk has been checked for a delimiter at offset 0; only that chunk
        // may skip one there.
        boolean fFirst = true;
        if(fDebug)
            cat.debug((new StringBuffer()).append("delim string :").append(delim).toString());
        if(fDebug)
            cat.debug((new StringBuffer()).append("delim size :").append(delimSize).toString());
        try
        {
            if(fDebug)
                cat.debug("try start");
            do
            {
                if(fDebug)
                    cat.debug("while start");
                int index = -1;
                if(fDebug)
                    cat.debug((new StringBuffer()).append("startIndex :").append(startIndex).toString());
                if(fDebug)
                    cat.debug("Max Buffer Len :4096");
                // The length min(4096, 8192 - delimSize - startIndex) keeps readCount at most 8192
                // - delimSize, so the lookahead read of delimSize bytes still fits. Example:
                // delimSize 20 and startIndex 4090 allow 4082 bytes.
                if(startIndex <= 4096)
                {
                    if(fDebug)
                        cat.debug("startIndex <= MAX_BUFFER_LEN");
                    readCount = startIndex;
                    int cnt = bis.read(buffer, startIndex, Math.min(4096, 8192 - delimSize - startIndex));
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("readCnt :").append(readCount).toString());
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("bis.read :").append(cnt).toString());
                    // At end of stream with nothing carried over, the open temp file, if any, is
                    // closed and deleted and parsing stops, so data after the last delimiter never
                    // becomes a part; with carried bytes the pass still runs on them.
                    if(cnt == -1)
                    {
                        if(fDebug)
                            cat.debug("bis.read == -1");
                        if(startIndex <= 0)
                        {
                            if(fDebug)
                                cat.debug("startIndex <= 0");
                            if(fDebug && mimeTmpFile != null)
                                cat.debug((new StringBuffer()).append("file [").append(mimeTmpFile.getAbsolutePath()).append("] delete and break").toString());
                            if(mimeTmpFile != null)
                            {
                                if(bos != null)
                                    bos.close();
                                mimeTmpFile.delete();
                            }
                            break;
                        }
                        if(fDebug)
                            cat.debug("startIndex > 0");
                        readCount = startIndex;
                        if(fDebug)
                            cat.debug((new StringBuffer()).append("readCnt = startIndex :").append(startIndex).toString());
                    } else
                    {
                        if(fDebug)
                            cat.debug("bis.read >= 0 && memory reset");
                        readCount += cnt;
                        // Bytes past readCount from earlier passes are cleared so they read as
                        // zero.
                        BufferReset(buffer, readCount, 8192 - readCount);
                        if(fDebug)
                            cat.debug((new StringBuffer()).append("after readCnt :").append(readCount).toString());
                    }
                } else
                {
                    // More than 4096 bytes are carried over: nothing is read and this pass works
                    // on the carried bytes only.
                    if(fDebug)
                        cat.debug("startIndex > MAX_BUFFER_LEN");
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("readCnt :").append(check).toString());
                    readCount = startIndex;
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("after readCnt :").append(readCount).toString());
                }
                if(fDebug)
                    cat.debug((new StringBuffer()).append("before startIndex :").append(startIndex).toString());
                // The carried bytes already begin at offset 0, so the search and the writes below
                // start there unless a leading delimiter or a header block moves startIndex.
                startIndex = 0;
                if(fDebug)
                    cat.debug("after startIndex :0");
                // The two branches below run the same steps: skip a delimiter at offset 0 on the
                // first chunk, handle a delimiter split at the chunk end, and search for delim;
                // only the smaller one must handle an empty buffer.
                if(readCount >= 0 + 4096)
                {
                    if(fDebug)
                        cat.debug("readCnt >= MAX_BUFFER_LEN");
                    if(fFirst)
                    {
                        if(fDebug)
                            cat.debug("First");
                        // Only an exact match at offset 0 of the first chunk counts as the opening
                        // delimiter; it is skipped so the search below begins after it.
                        String comp = new String(buffer, 0, delimSize);
                        if(fDebug)
                            cat.debug((new StringBuffer()).append("comp : [").append(comp).append("]").toString());
                        if(comp.equals(delim))
                        {
                            if(fDebug)
                                cat.debug("comp equals delim");
                            if(fDebug)
                                cat.debug((new StringBuffer()).append("startIndex :").append(startIndex).toString());
                            if(fDebug)
                                cat.debug((new StringBuffer()).append("delimSize :").append(delimSize).toString());
                            startIndex += delimSize;
                            if(fDebug)
                                cat.debug((new StringBuffer()).append("after startIndex(delimSize+) :").append(startIndex).toString());
                        }
                        if(fDebug)
                            cat.debug("before reset First");
                        fFirst = false;
                        if(fDebug)
                            cat.debug("First: false");
                    }
                    if(fDebug)
                        cat.debug("before isPartOfDelim()");
                    // When the chunk ends in a leading piece of delim, the delimiter may continue
                    // in the stream: the stream is marked, up to delimSize more bytes are read
                    // behind readCount and the search runs again. If it still fails, reset rolls
                    // the stream back and readCount drops those bytes, so they are read again next
                    // pass. Example: delim "--AB" and a chunk ending "--" reads "AB" and finds the
                    // delimiter across the join.
                    if(isPartOfDelim(buffer, readCount, delim))
                    {
                        if(fDebug)
                            cat.debug("isPartOfDelim: true");
                        // The mark's read limit equals the most bytes read before reset, so the
                        // reset stays valid.
                        bis.mark(delimSize);
                        int oneMoreReadCnt = bis.read(buffer, readCount, delimSize);
                        if(fDebug)
                            cat.debug((new StringBuffer()).append("oneMoreReadCnt :").append(oneMoreReadCnt).toString());
                        if(oneMoreReadCnt != -1)
                        {
                            if(fDebug)
                                cat.debug("oneMoreReadCnt != -1");
                            readCount += oneMoreReadCnt;
                            if(fDebug)
                                cat.debug((new StringBuffer()).append("readCnt(oneMoreReadCnt+) :").append(readCount).toString());
                        } else
                        {
                            if(fDebug)
                                cat.debug("oneMoreReadCnt = -1");
                            // At end of stream no bytes were added, so the rollback below
                            // subtracts zero.
                            oneMoreReadCnt = 0;
                            if(fDebug)
                                cat.debug("oneMoreReadCnt reset: 0");
                        }
                        index = matchString(buffer, startIndex, readCount, delim);
                        if(index == -1)
                        {
                            if(fDebug)
                                cat.debug("not found(index == -1)");
                            bis.reset();
                            readCount -= oneMoreReadCnt;
                            if(fDebug)
                                cat.debug((new StringBuffer()).append("readCnt(reset) :").append(readCount).toString());
                        }
                        if(fDebug)
                            cat.debug("check partofdelim ok");
                    } else
                    {
                        if(fDebug)
                            cat.debug("isPartOfDelim: false");
                        index = matchString(buffer, startIndex, readCount, delim);
                        if(fDebug)
                            cat.debug((new StringBuffer()).append("index :").append(index).toString());
                    }
                } else
                {
                    // No bytes are buffered for this pass: any open part file is closed and
                    // deleted and parsing stops.
                    if(readCount <= 0)
                    {
                        if(fDebug)
                            cat.debug("readCnt :0");
                        if(fDebug && mimeTmpFile != null)
                            cat.debug((new StringBuffer()).append("delete temp file [").append(mimeTmpFile.getAbsolutePath()).append("]").toString());
                        if(mimeTmpFile != null)
                        {
                            if(bos != null)
                                bos.close();
                            mimeTmpFile.delete();
                        }
                        if(fDebug)
                            cat.debug("break");
                        break;
                    }
                    if(fDebug)
                        cat.debug("readCnt < MAX_BUFFER_LEN");
                    if(fFirst)
                    {
                        if(fDebug)
                            cat.debug("First");
                        String comp = new String(buffer, 0, delimSize);
                        if(fDebug)
                            cat.debug((new StringBuffer()).append("comp :[").append(comp).append("]").toString());
                        if(comp.equals(delim))
                        {
                            if(fDebug)
                                cat.debug("comp equals delim");
                            if(fDebug)
                                cat.debug((new StringBuffer()).append("startIndex :").append(startIndex).toString());
                            if(fDebug)
                                cat.debug((new StringBuffer()).append("delimSize :").append(delimSize).toString());
                            startIndex += delimSize;
                            if(fDebug)
                                cat.debug((new StringBuffer()).append("after startIndex(delimSize+) :").append(startIndex).toString());
                        }
                        if(fDebug)
                            cat.debug("before reset fFirst");
                        fFirst = false;
                        if(fDebug)
                            cat.debug("fFirst : false");
                    }
                    if(fDebug)
                        cat.debug("Before isPartOfDelim");
                    // Same split-delimiter lookahead as in the branch above.
                    if(isPartOfDelim(buffer, readCount, delim))
                    {
                        if(fDebug)
                            cat.debug("isPartOfDelim: true");
                        bis.mark(delimSize);
                        int oneMoreReadCnt = bis.read(buffer, readCount, delimSize);
                        if(fDebug)
                            cat.debug((new StringBuffer()).append("oneMoreReadCnt :").append(oneMoreReadCnt).toString());
                        if(oneMoreReadCnt != -1)
                        {
                            if(fDebug)
                                cat.debug("oneMoreReadCnt != -1");
                            readCount += oneMoreReadCnt;
                            if(fDebug)
                                cat.debug((new StringBuffer()).append("readCnt(oneMoreReadCnt+) :").append(readCount).toString());
                        } else
                        {
                            if(fDebug)
                                cat.debug("oneMoreReadCnt = -1");
                            oneMoreReadCnt = 0;
                            if(fDebug)
                                cat.debug("oneMoreReadCnt reset: 0");
                        }
                        index = matchString(buffer, startIndex, readCount, delim);
                        if(index == -1)
                        {
                            if(fDebug)
                                cat.debug("not found(index == -1)");
                            bis.reset();
                            readCount -= oneMoreReadCnt;
                            if(fDebug)
                                cat.debug((new StringBuffer()).append("readCnt(reset) :").append(readCount).toString());
                        }
                        if(fDebug)
                            cat.debug("check partofdelim ok");
                    } else
                    {
                        if(fDebug)
                            cat.debug("before matchString");
                        index = matchString(buffer, startIndex, readCount, delim);
                    }
                    if(fDebug)
                    {
                        cat.debug((new StringBuffer()).append("result index :").append(index).toString());
                        if(index == -1)
                        {
                            String comp = new String(buffer, 0, readCount);
                            cat.debug((new StringBuffer()).append("'").append(comp).append("'").toString());
                        }
                    }
                }
                if(mimeTmpFile == null)
                {
                    // Start of a new part: open its temp file and read its headers.
                    if(fDebug)
                        cat.debug("mimeTmpFile == null");
                    mimeTmpFile = File.createTempFile("_hwmime", ".tmp");
                    bos = new BufferedOutputStream(new FileOutputStream(mimeTmpFile));
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("temp file path : [").append(mimeTmpFile.getAbsolutePath()).append("]").toString());
                    // The header stream starts at startIndex and getHeadersList stops at the first
                    // blank line, so a part's headers are read only from the chunk in which the
                    // part begins.
                    ByteArrayInputStream bis_headers = null;
                    int indexOfHeader = -1;
                    if(index == -1)
                    {
                        if(fDebug)
                            cat.debug("index == -1");
                        bis_headers = new ByteArrayInputStream(buffer, startIndex, readCount);
                        // Without a delimiter in the chunk the header/body separator is searched
                        // up to readCount.
                        indexOfHeader = matchString(buffer, startIndex, readCount, "\r\n\r\n");
                    } else
                    {
                        if(fDebug)
                            cat.debug("index != -1");
                        bis_headers = new ByteArrayInputStream(buffer, startIndex, index);
                        // With a delimiter found, the separator search stops at it, so a blank
                        // line belonging to a later part is not taken for this one.
                        indexOfHeader = matchString(buffer, startIndex, index, "\r\n\r\n");
                    }
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("localStartIndex :").append(indexOfHeader).toString());
                    // When the separator is found the body starts right after its 4 bytes; if not,
                    // startIndex stays at the header start and those bytes are written as body.
                    if(indexOfHeader != -1)
                    {
                        if(fDebug)
                            cat.debug("localStartIndex != -1");
                        startIndex = indexOfHeader + 4;
                        if(fDebug)
                            cat.debug((new StringBuffer()).append("startIndex(localStartIndex + HEADER_BODY_DELIM_SIZE) :").append(startIndex).toString());
                    }
                    if(fDebug)
                        cat.debug("before getHeadersList()");
                    vHeader = getHeadersList(bis_headers);
                    bis_headers.close();
                }
                if(fDebug)
                    cat.debug("mimeTmpFile is not null");
                // Still no delimiter: the split-delimiter lookahead runs once more before the
                // chunk is written out as body data.
                if(index == -1)
                {
                    if(fDebug)
                        cat.debug("index == -1 => Check data chunk");
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("startIndex :").append(startIndex).toString());
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("readCnt :").append(readCount).toString());
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("readCnt - startIndex :").append(readCount - startIndex).toString());
                    if(isPartOfDelim(buffer, readCount, delim))
                    {
                        if(fDebug)
                            cat.debug("isPartOfDelim");
                        bis.mark(delimSize);
                        int oneMoreReadCnt = bis.read(buffer, readCount, delimSize);
                        if(fDebug)
                            cat.debug((new StringBuffer()).append("oneMoreReadCnt :").append(oneMoreReadCnt).toString());
                        if(oneMoreReadCnt != -1)
                        {
                            if(fDebug)
                                cat.debug("oneMoreReadCnt != -1");
                            readCount += oneMoreReadCnt;
                            if(fDebug)
                                cat.debug((new StringBuffer()).append("readCnt :").append(readCount).toString());
                        } else
                        {
                            if(fDebug)
                                cat.debug("oneMoreReadCnt == -1");
                            oneMoreReadCnt = 0;
                            if(fDebug)
                                cat.debug("oneMoreReadCnt : 0");
                        }
                        index = matchString(buffer, startIndex, readCount, delim);
                        if(fDebug)
                            cat.debug((new StringBuffer()).append("index :").append(index).toString());
                        if(index == -1)
                        {
                            if(fDebug)
                                cat.debug("index == -1");
                            bis.reset();
                            readCount -= oneMoreReadCnt;
                            if(fDebug)
                                cat.debug((new StringBuffer()).append("readCnt :").append(readCount).toString());
                        }
                    }
                    if(fDebug)
                        cat.debug("check isPartOfDelim OK");
                }
                // The delimiter was found at index, so the open part ends here.
                if(index != -1)
                {
                    if(fDebug)
                        cat.debug("index != -1");
                    int retcnt = 0;
                    if(fDebug)
                        cat.debug("returnCount : 0");
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("index :").append(index).toString());
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("startIndex :").append(startIndex).toString());
                    // When index equals startIndex the body is empty and nothing is trimmed.
                    if(index > startIndex)
                    {
                        if(fDebug)
                            cat.debug("index > startIndex");
                        // Up to two CRLF pairs just before the delimiter belong to the delimiter
                        // line and are left out of the file, but never more than the body holds.
                        // Example: a body "abc\r\n" followed by the delimiter writes 3 bytes.
                        retcnt = Math.min(IsReturnString(buffer, index), index - startIndex);
                        if(fDebug)
                            cat.debug((new StringBuffer()).append("returnCount :").append(retcnt).toString());
                    }
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("bos.write size=> (index - startIndex - returnCount):").append((index - startIndex) - retcnt).toString());
                    // Writes the body up to the delimiter minus the trimmed line breaks; closing
                    // the stream completes the part's file.
                    bos.write(buffer, startIndex, (index - startIndex) - retcnt);
                    bos.close();
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("arraycopy start pointer (index + delimSize):").append(index + delimSize).toString());
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("arraycopy size length (MAX_BUFFER_LEN * 2 - delimSize - index):").append(8192 - delimSize - index).toString());
                    // Move the data after the delimiter to the front of the buffer.
                    System.arraycopy(buffer, index + delimSize, buffer, 0, 8192 - delimSize - index);
                    // readCount - delimSize - index is the number of valid bytes that followed the
                    // delimiter, now at the front of buffer. Example: readCount 5000, index 1000
                    // and delimSize 20 carry 3980 bytes, so the next pass reads behind them; more
                    // than 4096 carried bytes would be processed without a new read.
                    readCount = startIndex = check = readCount - delimSize - index;
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("readCnt = startIndex (readCnt - delimSize - index) :").append(readCount).toString());
                    MimePart mp = new MimePart();
                    int headerSize = vHeader.size();
                    boolean saveToFile = false;
                    int fTypeHeader = 0;
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("headerCount:").append(headerSize).toString());
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("saveToFile: ").append(saveToFile).toString());
                    // Only parts with at least one header line reach the list.
                    if(headerSize > 0)
                    {
                        if(fDebug)
                            cat.debug("headerCount > 0");
                        for(int loop = 0; loop != headerSize; loop++)
                        {
                            if(fDebug)
                                cat.debug("for start");
                            String headerValue = (String)vHeader.get(loop);
                            String h[] = parseHeader(headerValue);
                            if(fDebug)
                                cat.debug((new StringBuffer()).append("header [").append(headerValue).append("]").toString());
                            if(null != h)
                            {
                                // Content-Type and Content-ID names are matched ignoring case and
                                // stored in that spelling; other names keep the case they arrived
                                // in, and lines without a colon are skipped.
                                if("Content-Type".equalsIgnoreCase(h[0]))
                                {
                                    fTypeHeader = 1;
                                    h[0] = "Content-Type";
                                } else
                                if("Content-ID".equalsIgnoreCase(h[0]))
                                    h[0] = "Content-ID";
                                mp.setHeader(h[0], h[1]);
                            }
                        }

                        if(fDebug)
                            cat.debug("before saveToFile");
                        // A Content-Type header is what keeps the temp file: it becomes the part's
                        // data file and the caller becomes responsible for deleting it.
                        if(0 != fTypeHeader)
                        {
                            if(fDebug)
                                cat.debug("saveTofile : true");
                            mp.setDataFile(mimeTmpFile);
                        }
                        if(fDebug)
                            cat.debug("befreo mimePart add");
                        mimeParts.add(mp);
                    }
                    if(fDebug)
                        cat.debug("check Header OK");
                    // Otherwise the body file is deleted, so a part with headers but no
                    // Content-Type is listed without data.
                    if(0 == fTypeHeader)
                        mimeTmpFile.delete();
                    // Clearing mimeTmpFile makes the next pass open a new part with its own temp
                    // file and headers.
                    mimeTmpFile = null;
                } else
                {
                    if(fDebug)
                        cat.debug("index == -1");
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("write index :").append(startIndex).toString());
                    if(fDebug)
                        cat.debug((new StringBuffer()).append("write size :").append(readCount - startIndex).toString());
                    // No delimiter in this chunk: all of its unwritten bytes go to the open part's
                    // file, and with startIndex 0 the next read fills the buffer from the front.
                    bos.write(buffer, startIndex, readCount - startIndex);
                    check = startIndex = 0;
                    if(fDebug)
                    {
                        String comp = new String(buffer, startIndex, check - startIndex);
                        cat.debug((new StringBuffer()).append("'").append(comp).append("'").toString());
                    }
                }
                if(fDebug)
                    cat.debug("while end");
            } while(true);
            if(fDebug)
                cat.debug("try end");
        }
        catch(Exception e)
        {
            // Any exception, from the stream, the temp file or a header line, ends parsing: the
            // open part's file is closed and deleted, and parts already in the list keep their
            // files.
            e.printStackTrace();
            if(mimeTmpFile != null)
            {
                try
                {
                    if(bos != null)
                        bos.close();
                }
                catch(IOException ioe) { }
                mimeTmpFile.delete();
            }
        }
        if(fDebug)
            cat.debug("parseMimeParts END");
        return mimeParts;
    }

    /**
     * Command-line check: args[0] names a file to parse and args[1] is the delimiter; prints the
     * part count, each part's data file path or, when it has none, its data string, and the
     * elapsed milliseconds. Missing arguments or an unreadable file end in a printed stack trace.
     */
    public static void main(String args[])
    {
        try
        {
            long t1 = System.currentTimeMillis();
            File f = new File(args[0]);
            FileInputStream fis = new FileInputStream(f);
            BufferedInputStream bis = new BufferedInputStream(fis);
            List mimeList = parseMimeParts(bis, args[1]);
            bis.close();
            fis.close();
            System.out.println((new StringBuffer()).append("mime count => ").append(mimeList.size()).toString());
            for(int i = 0; i != mimeList.size(); i++)
            {
                MimePart mp = (MimePart)mimeList.get(i);
                if(null != mp.getDataFile())
                    System.out.println((new StringBuffer()).append("MimePart: ").append(mp.getDataFile().getAbsolutePath()).toString());
                else
                    System.out.println((new StringBuffer()).append("MimePart: ").append(mp.getDataString()).toString());
            }

            long t2 = System.currentTimeMillis();
            System.out.println((new StringBuffer()).append("t2 - t1 = ").append(t2 - t1).toString());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a class by name with Class.forName, turning the checked ClassNotFoundException into
     * an unchecked NoClassDefFoundError with the same message, so callers such as the static
     * initializer need not catch it.
     */
    static Class loadClass(String clazzName)
    {
        try
        {
            return Class.forName(clazzName);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Runs once at class initialisation, before any static method of this class executes, and
     * creates the log4j Category named after this class.
     */
    static 
    {
        // The conditional reuses mimeUtilsClass when it is already set and otherwise loads the
        // class by name and stores it there.
        Class tempClassType = mimeUtilsClass != null ? mimeUtilsClass : (mimeUtilsClass = loadClass("com.hs.frmwk.xml.soap.util.MimeUtils"));
        cat = Category.getInstance(tempClassType.getName());
    }
}
