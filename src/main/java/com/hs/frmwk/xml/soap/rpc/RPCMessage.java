/*
 * Holds a SOAP message body, either as a byte array or as a file, plus a list of MimePart
 * attachments, and streams the body into a servlet response. serialize first calls isMultiPart to
 * look for the MIME-Version marker near the start. A multipart body has its leading headers
 * rewritten into a multipart/related content type, which is set on the response before any bytes
 * go out; any other body is sent as text/xml. In isMultiPart, serialize and deleteFile the byte
 * array is preferred over the file when both are set. A file named _DEBUG_SOAP in the working
 * directory enables path logging and makes deleteFile keep everything.
 */
package com.hs.frmwk.xml.soap.rpc;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Category;

public class RPCMessage {
    static Category cat;
    /**
     * When non-null this is used instead of messageFile.
     */
    private byte message[];
    private File messageFile;
    private ArrayList attaches;
    /**
     * Kept equal to the list size by the add and remove methods; printFilePath and deleteFile use
     * it as the loop bound.
     */
    private int attachCount;
    /**
     * Overwritten on every isMultiPart call.
     */
    private boolean bIsMultiPartResponse;

    private String sMimeVersion;
    private String sContentType;
    private String sContentDesc;

    public RPCMessage() {
        message = null;
        messageFile = null;
        attaches = null;
        attachCount = 0;
        bIsMultiPartResponse = false;
        sMimeVersion = null;
        sContentType = null;
        sContentDesc = null;
    }

    public void setMessage(byte abytes[]) {
        message = abytes;
    }

    public byte[] getMessage() {
        return message;
    }

    /**
     * Uses the platform default charset and throws if no message bytes were set.
     */
    public String getMessageString() {
        return new String(message);
    }

    public int getMessageSize() {
        return message.length;
    }

    public void setMessageFile(File file) {
        messageFile = file;
    }

    public int getAttachCount() {
        return attachCount;
    }

    /**
     * The first call creates the list.
     */
    public void addAttach(MimePart mimepart) {
        if (null == attaches) {
            attaches = new ArrayList();
        }
        attaches.add(mimepart);
        attachCount++;
    }

    /**
     * Later attachments shift down by one, so indices held by callers change; an out-of-range
     * index throws before the count is decremented.
     */
    public void removeAttach(int i) {
        if (null != attaches) {
            attaches.remove(i);
            attachCount--;
        }
    }

    public void removeAllAttaches() {
        if (null != attaches) {
            attaches.clear();
            attachCount = 0;
        }
    }

    /**
     * Returns null only if no attachment was ever added; once the list exists, a bad index throws
     * from the list.
     */
    public MimePart getAttach(int i) {
        MimePart mimepart = null;
        if (null != attaches) {
            mimepart = (MimePart) attaches.get(i);
        }
        return mimepart;
    }

    /**
     * Reads 512 bytes at a time into one buffer at a running offset and decides on the first read
     * that brings the total to at least the marker's length. Only bytes read so far are searched,
     * so for in-memory bytes the marker must lie within the first 512. An empty or shorter body
     * gives false, as does any exception, for example when neither bytes nor file are set.
     */
    public boolean isMultiPart() {
        try {
            if (null != this.message) {
                ByteArrayInputStream in = new ByteArrayInputStream(this.message);
                int markerLength = "MIME-Version: 1.0".getBytes().length;
                byte buffer[] = new byte[4 * 1024];
                int total = 0;
                int count;
                do {
                    count = in.read(buffer, total, 512);
                    if (count > 0) {
                        total += count;
                        if (total >= markerLength) {
                            // Decodes the whole 4 KB buffer; the unread tail is zero bytes and
                            // cannot match the marker.
                            String head = new String(buffer);
                            if (head.indexOf("MIME-Version: 1.0") == -1) {
                                bIsMultiPartResponse = false;
                            } else {
                                bIsMultiPartResponse = true;
                            }
                            return bIsMultiPartResponse;
                        }
                    }
                } while (count > 0);
                in.close();
            } else {
                byte buffer[] = null;
                FileInputStream fileinputstream = new FileInputStream(messageFile);
                BufferedInputStream bufferedinputstream = new BufferedInputStream(fileinputstream);
                buffer = new byte[4 * 1024];
                int total = 0;

                int count;
                do {
                    count = bufferedinputstream.read(buffer, total, 512);
                    if (count > 0) {
                        total += count;
                        if (total >= "MIME-Version: 1.0".getBytes().length) {
                            String head = new String(buffer);
                            if (head.indexOf("MIME-Version: 1.0") == -1) {
                                bIsMultiPartResponse = false;
                            } else {
                                bIsMultiPartResponse = true;
                            }
                            bufferedinputstream.close();
                            fileinputstream.close();
                            return bIsMultiPartResponse;
                        }
                    }
                } while (count > 0);
                bufferedinputstream.close();
                fileinputstream.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        bIsMultiPartResponse = false;
        return bIsMultiPartResponse;
    }

    /**
     * Sets the response content type before any body bytes are written. Any exception here is
     * thrown to the caller as an IOException; what was written before it stays written.
     */
    public void serialize(OutputStream out, HttpServletResponse httpResponse) throws IOException {
        try {
            // Re-sniffs on every call, so the flag reflects the current bytes or file.
            bIsMultiPartResponse = isMultiPart();
            if (null == messageFile) {
                ByteArrayInputStream in = new ByteArrayInputStream(message);

                if (bIsMultiPartResponse == true) {
                    byte buffer[] = new byte[8 * 1024];
                    int offset = 0;
                    boolean bFirst = true;
                    int count;
                    do {
                        // Each read asks for 512 bytes at offset, so a short first read is
                        // appended to rather than overwritten.
                        count = in.read(buffer, offset, 512);
                        if (count > 0) {
                            if (bFirst == true) {
                                // Nothing is written until a single read returns 512 bytes or
                                // reaches the end of the message. The header rewrite below parses
                                // the bytes of that first read.
                                if (count < 512 && in.available() > 0)
                                    offset += count;
                                else {
                                    //----------------------------HTTP SOAP HEADER-----------------------------
                                    String temp = new String(buffer, 0, offset + count);

                                    // The first block must contain, in order, the MIME-Version
                                    // marker, Content-Type before Content-Description,
                                    // "Multipart", "boundary=", "type=", "; start=" and the
                                    // boundary delimiter. A missing one makes indexOf return -1
                                    // and substring throw.
                                    String mimeVersionHeader = temp.substring(0, temp.indexOf("MIME-Version: 1.0") + "MIME-Version: 1.0".length()).trim();
                                    // Takes the text from Content-Type up to Content-Description.
                                    // Content-Type must come first, or substring throws because
                                    // begin would exceed end.
                                    String contentType = temp.substring(temp.indexOf("Content-Type"), temp.indexOf("Content-Description")).trim();
                                    // Skips the header name and the two characters after it, the
                                    // colon and space in "Content-Type: ".
                                    String beforeType = contentType.substring(contentType.indexOf("Content-Type") + "Content-Type".length() + 2);
                                    String soapEnvelopeType = beforeType.substring(0, beforeType.indexOf("Multipart"));
                                    String afterType = beforeType.substring(beforeType.indexOf("boundary="));
                                    // Keeps whatever precedes "Multipart", swaps it for
                                    // multipart/related and keeps everything from boundary= on.
                                    // Then the value of the first type= up to "; start=" is
                                    // replaced by "text/xml" in quotes. Example:
                                    // Multipart/Related; boundary=B; type="x"; start="<r>" becomes
                                    // multipart/related; boundary=B; type="text/xml"; start="<r>".
                                    String newContentType = soapEnvelopeType + "multipart/related; " + afterType;
                                    String newContentType0 = newContentType.substring(0, newContentType.indexOf("type=") + "type=".length());
                                    String newContentType1 = newContentType.substring(newContentType.indexOf("; start="));
                                    String newContentType2 = newContentType0 + "\"text/xml\"" + newContentType1;
                                    contentType = newContentType2;
                                    // Everything from the delimiter to the end of the first
                                    // block is kept as the start of the body.
                                    String description = temp.substring(temp.indexOf("--MIME_boundary_F84482F7-4B3D-4087-82FC-AAA5AB4488A6"));

                                    // The rewritten headers, with names prefixed HW_, go into the
                                    // body ahead of the first block's text from the delimiter on;
                                    // bytes before the delimiter are dropped.
                                    String soapResponseString = "HW_MIME-Version: 1.0\r\n" + "HW_Content-Type: " + contentType + "\r\n\r\n"
                                            + description;
                                    //----------------------------HTTP SOAP HEADER-----------------------------

                                    httpResponse.setContentType(contentType);

                                    bFirst = false;
                                    // Reset so every later read fills the buffer from its start
                                    // and is written as read.
                                    offset = 0;
                                    out.write(soapResponseString.getBytes(), 0, soapResponseString.getBytes().length);
                                    out.flush();
                                }
                            } else {
                                // Blocks after the first are passed through unchanged.
                                out.write(buffer, 0, count);
                                out.flush();
                            }
                        }
                    } while (count > 0);
                } else {
//	 HTTP Header설정.
                    byte buffer[] = new byte[4 * 1024];
                    // A body without the marker is sent as-is in 4 KB reads under text/xml.
                    httpResponse.setContentType("text/xml");
                    int count = in.read(buffer, 0, 4 * 1024);
                    for (; count > 0; count = in.read(buffer, 0, 4 * 1024)) {
                        out.write(buffer, 0, count);
                        out.flush();
                    }
                }
                in.close();
            } else {
                // Mirrors the in-memory path, reading from the file instead; the finally block
                // closes both streams even when header parsing throws.
                FileInputStream fileinputstream = new FileInputStream(messageFile);
                BufferedInputStream bufferedinputstream = new BufferedInputStream(fileinputstream);
                try {
                if (bIsMultiPartResponse == true) {
                    byte buffer[] = new byte[8192];
                    int offset = 0;
                    boolean readFirst = true;
                    do {
                        int preReadCount = 512;
                        int readCount = bufferedinputstream.read(buffer, offset, preReadCount);
                        if (readCount > 0) {
                            if (readFirst == true) {
                                // A buffered file read can return fewer than 512 bytes while more
                                // data remains, so those bytes accumulate until a full read or the
                                // end of the file.
                                if (readCount < preReadCount && bufferedinputstream.available() > 0) {
                                    offset += readCount;
                                } else {
//----------------------------HTTP SOAP HEADER-----------------------------
                                    String temp = new String(buffer, 0, offset + readCount);
                                    String mimeVersionHeader = temp.substring(0, temp.indexOf("MIME-Version: 1.0") + "MIME-Version: 1.0".length()).trim();
                                    String contentType = temp.substring(temp.indexOf("Content-Type"), temp.indexOf("Content-Description"))
                                            .trim();
                                    String beforeType = contentType.substring(contentType.indexOf("Content-Type") + "Content-Type".length() + 2);
                                    String soapEnvelopeType = beforeType.substring(0, beforeType.indexOf("Multipart"));
                                    String afterType = beforeType.substring(beforeType.indexOf("boundary="));

                                    String newContentType = soapEnvelopeType + "multipart/related; " + afterType;
                                    String newContentType0 = newContentType.substring(0, newContentType.indexOf("type=") + "type=".length());
                                    String newContentType1 = newContentType.substring(newContentType.indexOf("; start="));
                                    String newContentType2 = newContentType0 + "\"text/xml\"" + newContentType1;
                                    contentType = newContentType2;
                                    String description = temp.substring(temp.indexOf("--MIME_boundary_F84482F7-4B3D-4087-82FC-AAA5AB4488A6"));

                                    String soapResponseString = "HW_MIME-Version: 1.0\r\n" + "HW_Content-Type: " + contentType + "\r\n\r\n"
                                            + description;
//----------------------------HTTP SOAP HEADER-----------------------------

                                    httpResponse.setContentType(contentType);
                                    readFirst = false;
                                    offset = 0;
                                    out.write(soapResponseString.getBytes(), 0, soapResponseString.getBytes().length);
                                    out.flush();
                                }
                            } else {
                                out.write(buffer, 0, readCount);
                                out.flush();
                            }
                        }
                        // Ends the loop at end of file; a zero or negative count also ends it.
                        if (readCount <= 0)
                            break;
                    } while (true);
                } else {
//	 HTTP Header설정.
                    byte buffer[] = new byte[4 * 1024];
                    httpResponse.setContentType("text/xml");
                    int count = bufferedinputstream.read(buffer, 0, 4 * 1024);
                    for (; count > 0; count = bufferedinputstream.read(buffer, 0, 4 * 1024)) {
                        out.write(buffer, 0, count);
                        out.flush();
                    }
                }
                } finally {
                    bufferedinputstream.close();
                    fileinputstream.close();
                }
            }
        } catch (Exception exception) {
            throw new IOException("Unable to write the message", exception);
        }
    }

    private boolean checkDebugState() {
        // A relative path, so it is resolved against the process working directory on every call.
        File file = new File("_DEBUG_SOAP");
        if (file.exists())
            return true;
        else
            return false;
    }

    public void printFilePath() {
        // Debug level is checked first, so the file lookup is skipped when debug logging is off.
        if (cat.isDebugEnabled() && checkDebugState()) {
            if (null != messageFile)
                cat.debug("message File : " + messageFile.getAbsolutePath());
            if (null != attaches) {
                for (int i = 0; i < attachCount; i++) {
                    MimePart mimepart = (MimePart) attaches.get(i);
                    File file = mimepart.getDataFile();
                    if (null != file) {
                        cat.debug("mimeFile : " + file.getAbsolutePath());
                    }
                }
            }
        }
    }

    public void deleteFile() {
        // With the marker file present nothing is deleted and no fields are cleared, so the files
        // stay on disk.
        if (checkDebugState())
            return;
        if (null != attaches) {
            MimePart mimepart;
            for (int i = 0; i != attachCount; i++) {
                mimepart = (MimePart) attaches.get(i);
                File file = mimepart.getDataFile();
                if (null != file) {
                    try {
                        // The result of delete is ignored, and the MimePart objects still hold the
                        // paths of the removed files.
                        file.delete();
                    } catch (Exception exception) {
                    }
                }
            }
            attaches.clear();
            attachCount = 0;
            // The message bytes are cleared only when an attachment list exists.
            message = null;
        }
        if (null != messageFile) {
            messageFile.delete();
            messageFile = null;
        }
    }

    static {
        // Runs at class load, so cat is ready before printFilePath can be called.
        cat = Category.getInstance(RPCMessage.class.getName());
    }
}
