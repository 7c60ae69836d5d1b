/*
 * Dispatcher that forwards SOAP RPC messages to a native engine through JNI. The static block
 * loads the native library once per JVM, guarded by a system property, and sets soapInitialized to
 * false. dispatch calls initialize() first, then passes the message bytes to processSoapRequest,
 * together with attachment file paths and Content-ID headers when there are attachments. The
 * native call writes either a response body into a ByteArrayOutputStream or a response file path
 * into a StringBuffer, and the returned RPCMessage carries whichever was produced. soapInitialized
 * is static, so every instance shares one initialization state.
 */
package com.hs.bf.xml.soap;

import com.hs.frmwk.xml.soap.rpc.MimePart;
import com.hs.frmwk.xml.soap.rpc.RPCMessage;
import com.hs.frmwk.xml.soap.server.DispatchException;
import com.hs.frmwk.xml.soap.server.Dispatcher;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.apache.log4j.Category;

/**
 * SoapBridge
 * Soap engine 을 종속시키기 위한 Bridging Class
 * 
 */
public class SoapBridge implements Dispatcher
{
	// Const
	public static final String LIB_LOADED_KEY = "com.hs.bf.xml.soap.SoapBridge.libraryLoaded";
	public static final String LOADED_TRUE = "true";

	/**
	 * Used only for debug logging of request and response content.
	 */
	static Category cat = Category.getInstance(SoapBridge.class.getName());

    /* JNI native methods */
    public native int    addWSDLToDictionary(String wsdlXMLFile, String wsdlName);
    public native int    deleteWSDLFromDictionary(String wsdlXMLFile, String wsdlName);
    public native int    modifyWSDLInDictionary(String wsdlXMLFile, String wsdlName);
    public native int	 initSOAPService();
    public native int	 initSOAPServiceWithProperty(String propFile, String runLevel);
    /**
     * Output comes back through the last arguments: baos receives a response body and responseFile
     * a response file path. The callers treat a return of 0 as success and a non-empty path as a
     * file response.
     */
    public native int    processSoapRequest(
        byte[] 				requestString,
        int 				byteSize,
        String[] 			attachFileNames,
        String[] 			attchIds,
        int 				nAttachSize,
        ByteArrayOutputStream baos, 
        boolean[] 			isFileResponse,
        StringBuffer		responseFile
    );

    // Mark library as loaded
	static
	{
		// Load failures are only printed, so the class still loads, and any native method later
		// throws UnsatisfiedLinkError when it is called.
		try
		{
			// Loads the engine once per JVM and sets the system property. These literals must stay
			// equal to LIB_LOADED_KEY and LOADED_TRUE.
			if ("true".equals (System.getProperty ("com.hs.bf.xml.soap.SoapBridge.libraryLoaded")) == false) 
			{
				com.hs.bf.web.beans.LibUtil.loadLibrary("hwsbrdg");
				System.setProperty ("com.hs.bf.xml.soap.SoapBridge.libraryLoaded", "true");
			}
		}
		catch (UnsatisfiedLinkError ule)
		{
	    System.out.println("Failed to load HWSBRDG library......");
	    System.out.println(ule.toString());
		}
		catch (Exception e)
		{
			System.out.println("Failed to load HWSBRDG library......");
			System.out.println(e.toString());
		}
	    // A plain assignment ahead of the declaration is legal, and because the declaration below
	    // has no initializer, the false is kept.
	    soapInitialized = false;
	} 
	
	/**
	 * soapInitialized 
	 */
	private static boolean soapInitialized;

	/**
	 * addWSDL
	 * @param wsdlName
	 * @param wsdlFile
	 * @return
	 */
    public int addWSDL(String wsdlName, String wsdlFile)
    {
		// Returns 0 without calling native code until initialize has succeeded. The native method
		// takes the file before the name, the reverse of this method's parameters.
		int     	ret = 0;
		if (soapInitialized)
		{
			ret = addWSDLToDictionary(wsdlFile, wsdlName);
			if (ret == 0)
			{		
				soapInitialized=true;
			}
		}
		return ret;
    }

	/**
	 * deleteWSDL
	 * @param wsdlName
	 * @param wsdlFile
	 * @return
	 */
    public int deleteWSDL(String wsdlName, String wsdlFile)
    {
		int    	 ret = 0;
		if (soapInitialized)
		{
			ret = deleteWSDLFromDictionary(wsdlFile, wsdlName);
			if (ret == 0) soapInitialized=true;
		}
		return ret;
    }

	/**
	 * modifyWSDL
	 * @param wsdlName
	 * @param wsdlFile
	 * @return
	 */
    public int modifyWSDL(String wsdlName, String wsdlFile)
    {
		int    	 ret = 0;
		if (soapInitialized)
		{
			ret = modifyWSDLInDictionary(wsdlFile, wsdlName);
			if (ret == 0) soapInitialized=true;
		}
		return ret;
    }

	/**
	 * initialize
	 */
	public void initialize() throws DispatchException
	{
		// The static block sets soapInitialized to false, so this native init runs until it
		// first succeeds.
		if (!soapInitialized)
		{
			int ret = initSOAPService();
			if (0 != ret)
			{
				throw new DispatchException("Cannot load WSDL.");
			}
			soapInitialized=true;
		}
	}

	/**
	 * Runs only while uninitialized, so once either initialize has succeeded, the property file
	 * and level given here are not applied.
	 */
	public void initialize(String propertyFileName, String propertyLevel) throws DispatchException
	{
		if (!soapInitialized)
		{
			int ret = initSOAPServiceWithProperty(propertyFileName, propertyLevel);
			if (0 != ret)
			{
				throw new DispatchException("Cannot load WSDL.");
			}
			soapInitialized=true;
		}
	}

	/**
	 * dispatch
	 * @param requestMessage
	 * @return RPCMessage
	 */
	public RPCMessage dispatch(RPCMessage requestMessage) throws DispatchException
	{
		// Every dispatch checks initialization; after the first success this is only a flag test,
		// and a failed init throws DispatchException before the message is used.
		this.initialize();

		RPCMessage response;
		
		// A message with no attachments takes the single-part path.
		if (0 == requestMessage.getAttachCount())
			response = processData(requestMessage);
		else
			response = processMultiPartsData(requestMessage);

		return response;
	}

	/**
	 * processData
	 * @param requestMessage
	 * @return
	 * @throws DispatchException
	 */
	private RPCMessage processData(RPCMessage requestMessage)
		throws DispatchException
	{
		// Stays null and is returned as null when the native call returns nonzero or any exception
		// is thrown, because exceptions here are printed rather than rethrown.
		RPCMessage 				 responseMessage = null;
		
		try {
			byte[] 					 requestData = requestMessage.getMessage();
			int 					 dataSize = requestMessage.getMessageSize();
			// Starts with 4096 bytes of capacity and grows as the native code writes.
			ByteArrayOutputStream 	 os = new ByteArrayOutputStream(0x1000);
			boolean responseFileExists[] 	= new boolean[1];
			StringBuffer responseFile 		= new StringBuffer();
			
			responseFileExists[0] = false;

			// Decodes the whole byte array with the platform default charset, not just the first
			// dataSize bytes.
			if (cat.isDebugEnabled()) cat.debug("Request : " + new String (requestData));

			int ret = processSoapRequest(requestData, 
											    dataSize, 
											    null, 
											    null, 
											    0, 
											    os, 
											    responseFileExists, 
												responseFile
										    );
	
			if (0 == ret)
			{
				responseMessage = new RPCMessage();

				if (responseFile.length() != 0)
				{
					responseMessage.setMessageFile(new File(responseFile.toString()));
					if (cat.isDebugEnabled()) cat.debug("Response : " + responseFile.toString());
				} 
				else 
				{
					byte[] responseData = os.toByteArray();
					File resF = new File(responseFile.toString());
					responseMessage.setMessage(responseData);
					os.close();
					if (cat.isDebugEnabled()) cat.debug("Response : " + new String (responseData));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseMessage;
	}

	/**
	 * processMultiPartsData
	 * @param requestMessage
	 * @return
	 * @throws DispatchException
	 */
	private RPCMessage processMultiPartsData(RPCMessage requestMessage)
		throws DispatchException
	{
		// Unlike processData, this method wraps exceptions in a DispatchException and rethrows
		// them; null is still returned for a nonzero native result.
		RPCMessage 				 responseMessage = null;
		
		try {
			byte[] 					 requestData = requestMessage.getMessage();
			int 					 dataSize = requestMessage.getMessageSize();
			ByteArrayOutputStream 	 os = new ByteArrayOutputStream(0x1000);
			boolean responseFileExists[] 	= new boolean[1];
			StringBuffer responseFile 		= new StringBuffer();
			
			responseFileExists[0] = false;

			int attchSize = requestMessage.getAttachCount();

			String[] attachFileNames 	= new String[attchSize];
			String[] attachFileIds		= new String[attchSize];
			Thread    mTh = Thread.currentThread();
			
			// Fills parallel arrays: entry i holds the absolute path of attachment i's data file
			// and its Content-ID header, so for two attachments both arrays have length 2.
			for (int i=0; i!=attchSize; i++)
			{
				MimePart mp = requestMessage.getAttach((int)i);
				attachFileNames[i] = mp.getDataFile().getAbsolutePath();
				attachFileIds[i] = mp.getHeader("Content-ID");
			}
			
			String attachFilesStrList = "{";
			String attachIdsStrList = "{";
			for (int i=0; i!=attchSize; i++)
			{
				attachFilesStrList += "\"" + attachFileNames[i] + "\"";
				attachIdsStrList += "\"" + attachFileIds[i]     + "\"";
				if ( i != attchSize-1)
				{
					attachFilesStrList += ", ";
					attachIdsStrList += ", ";
				}
			}
			attachFilesStrList += "}";
			attachIdsStrList += "}";

			int ret = processSoapRequest(requestData, 
											    dataSize, 
											    attachFileNames, 
											    attachFileIds, 
											    attchSize, 
											    os, 
											    responseFileExists, 
												responseFile
										    );
	
			if (cat.isDebugEnabled()) cat.debug("Request : " + new String (requestData));
			if (0 == ret)
			{
				responseMessage = new RPCMessage();

				if (responseFile.length() != 0)
				{
					responseMessage.setMessageFile(new File(responseFile.toString()));
					if (cat.isDebugEnabled()) cat.debug("Response : " + responseFile.toString());
				} 
				else 
				{
					// Closing a ByteArrayOutputStream has no effect, so toByteArray in the debug
					// line below still returns the body.
					responseMessage.setMessage(os.toByteArray());
					os.close();
					if (cat.isDebugEnabled()) cat.debug("Response : " + new String (os.toByteArray()));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new DispatchException(e.toString());
		}
		return responseMessage;
	}

}
