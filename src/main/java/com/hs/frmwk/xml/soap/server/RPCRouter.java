package com.hs.frmwk.xml.soap.server;

import com.hs.frmwk.xml.soap.SoapException;
import com.hs.frmwk.xml.soap.rpc.RPCMessage;
import com.hs.frmwk.xml.soap.util.MimeUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

public class RPCRouter {
	private static String	defaultDispatcherClassName = "com.hs.bf.xml.soap.SoapBridge";
	/**
	 * This is shared by all routers. If the class cannot be loaded it stays null, and every
	 * dispatcher call then fails with "Cannot initialize dispatcher.".
	 */
	private static Class	dispatcherClazz = null;

	private File		message = null;
	private int			messageSize = 0;
	private boolean		isMultiPart = false;
	private RPCMessage	rpcMessage = null;
	private Dispatcher	dispatcher = null;

	static {
		try {
			dispatcherClazz = Class.forName(defaultDispatcherClassName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void setDefaultDispatcherClassName(String s) {
		// If loading fails, the name still changes while dispatcherClazz keeps the previous class.
		// Routers that already built a dispatcher keep using it.
		defaultDispatcherClassName = s;
		try {
			dispatcherClazz = Class.forName(defaultDispatcherClassName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	* Returns the fully qualifid className of dispatcher.
	*
	* @return the fully qualifid className of dispatcher
	*/
	public String getDefaultDispatcherClassName() {
		return defaultDispatcherClassName;
	}

	/**
	* Parse message data.
	*
	* @param	message				A stream contains message data
	* @param	theContentLength	Int value of content-length
	*/
	public void parseData(BufferedInputStream message, int theContentLength) {
		messageSize = theContentLength;
		isMultiPart = false;
		rpcMessage = null;

		try {
			// theContentLength only sizes the initial buffer, and the stream is always read to its
			// end. The +1 keeps a length of -1 at capacity 0.
			ByteArrayOutputStream os = new ByteArrayOutputStream(theContentLength + 1);
			byte [] byteBuffer = new byte[4096];
			int bufSize = message.read(byteBuffer, 0, 4096);
			// read returns -1 at end of stream, which ends the loop.
			while (bufSize > 0) {
				os.write(byteBuffer, 0, bufSize);
				bufSize = message.read(byteBuffer, 0, 4096);
			}
			rpcMessage = new RPCMessage();
			rpcMessage.setMessage(os.toByteArray());
			os.close();
		} catch (Exception e) {
			// Errors are only printed. If rpcMessage is still null, process throws.
			e.printStackTrace();
		}
	}

	/**
	* Parse message data from a file.
	*
	* @param	messageFile			A message data file
	* @param	theContentLength	Int value of content-length
	*/
	public void parseDataFile(File messageFile, int theContentLength) {
		try {
			FileInputStream fis = new FileInputStream(messageFile);
			BufferedInputStream message = new BufferedInputStream(fis);
			// parseData does not close its stream, so both streams are closed here.
			parseData(message, theContentLength);
			message.close();
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	* Parse MIME data.
	*
	* @param	messageFile			A MIME data file
	* @param	theContentLength	Int value of content-length
	* @param	boundaryString		MIME boundary
	*/
	public void parseMimeDataFile(File messageFile, int theContentLength, String boundaryString) {
		this.message = messageFile;
		this.messageSize = theContentLength;
		isMultiPart = true;

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(this.message);
			BufferedInputStream message = new BufferedInputStream(fis);
			rpcMessage = MimeUtils.getRPCMessageFromStream(message, boundaryString);
			message.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	* Parse MIME data.
	*
	* @param	message				A stream contains MIME data
	* @param	theContentLength	Int value of content-length
	* @param	boundaryString		MIME boundary
	*/
	public void parseMimeDataFile(BufferedInputStream message, int theContentLength, String boundaryString) {
		// The caller keeps ownership of the stream; it is not closed here.
		this.messageSize = theContentLength;
		isMultiPart = true;

		try {
			rpcMessage = MimeUtils.getRPCMessageFromStream(message, boundaryString);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	* Do dispatch
	*
	* @return RPCMessage returned by the dispatcher
	*/
	public RPCMessage process() throws SoapException {
		RPCMessage outMessage = null;

		try {
			// The dispatcher is created on first use and reused for every later call on this
			// router.
			if (null == dispatcher)
				dispatcher = (Dispatcher)dispatcherClazz.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A missing message also lands in the else branch and gets the same text as a missing
		// dispatcher.
		if (null != dispatcher && null != rpcMessage) {
			try {
				outMessage = dispatcher.dispatch(rpcMessage);
			} catch (DispatchException e) {
				// Only the message text of DispatchException is carried over.
				throw new SoapException(e.getMessage());
			}
		} else {
			throw new SoapException("Cannot initialize dispatcher.");
		}

		return outMessage;
	}

	/**
	 * Add wsdl to web-services.
	 * @param autoStartUrl	URL
	 * @param wsdlName		wsdl to be added
	 */
	public int addWSDL(String autoStartUrl, String wsdlName) throws SoapException {
		int retNum = 0;

		try {
			if (null == dispatcher)
				dispatcher = (Dispatcher)dispatcherClazz.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null == dispatcher)
			throw new SoapException("Cannot initialize dispatcher.");
		else
			retNum = dispatcher.addWSDL(autoStartUrl, wsdlName);

		return retNum;
	}

	/**
	 * Delete wsdl from web-services.
	 * @param autoStartUrl	URL
	 * @param wsdlName		wsdl to be deleted
	 */
	public int deleteWSDL(String autoStartUrl, String wsdlName) throws SoapException {
		int retNum = 0;

		try {
			if (null == dispatcher)
				dispatcher = (Dispatcher)dispatcherClazz.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null == dispatcher)
			throw new SoapException("Cannot initialize dispatcher.");
		else
			retNum = dispatcher.deleteWSDL(autoStartUrl, wsdlName);

		return retNum;
	}

	/**
	 * Modify wsdl of web-services.
	 * @param autoStartUrl	URL
	 * @param wsdlName		wsdl to be modified
	 */
	public int modifyWSDL(String autoStartUrl, String wsdlName) throws SoapException {
		int retNum = 0;

		try {
			if (null == dispatcher)
				dispatcher = (Dispatcher)dispatcherClazz.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null == dispatcher)
			throw new SoapException("Cannot initialize dispatcher.");
		else
			retNum = dispatcher.modifyWSDL(autoStartUrl, wsdlName);

		return retNum;
	}

	/**
	* Returns the rpcMessage
	*/
	public RPCMessage getRPCMessage() {
		return rpcMessage;
	}

}
