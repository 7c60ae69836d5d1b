package com.hs.bf.web.beans;

import com.handysoft.www.action.wsdl.HwSoapPortType;
import com.handysoft.www.action.wsdl.HwSoapService;
import com.handysoft.www.action.wsdl.HwSoapServiceLocator;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.log4j.Logger;

//*****************************************************************
/**
*
* Description
*
*    BizFlow session object that talks to the server through web services.
*
**/
//*****************************************************************
public final class HWSessionSOAPImpl implements HWSession{

	/**
	 * All instances share one logger name, so debug lines from every session appear under it.
	 */
	Logger Log = Logger.getLogger("bizflow.hwsa.jar");
////////////////////////////////////////////////////////////////////
//	Constant values.
////////////////////////////////////////////////////////////////////

	static final int HW_ERROR_SOAP_MALFORMED_URL 				= 19301;
	/**
	 * Error codes carried by HWException; each catch block below picks one by the kind of failure.
	 */
	static final int HW_ERROR_SOAP_SERVICE_EXCEPTION 			= 19302;
	static final int HW_ERROR_SOAP_REMOTE_EXCEPTION				= 19303;
	static final int HW_ERROR_SOAP_XML_PARSING_EXCEPTION		= 19304;
	static final int HW_ERROR_SOAP_FILE_NOT_FOUND_EXCEPTION		= 19305;
	static final int HW_ERROR_SOAP_AXIS_EXCEPTION				= 19306;

////////////////////////////////////////////////////////////////////
//	Member variables
////////////////////////////////////////////////////////////////////
	HwSoapService m_hwsoapService;
	HwSoapPortType m_hwsoap; 
	String m_soapURL;
     
    Properties m_prop = new Properties();

	//	Cached classes for the DataHandler type mapping.
	static Class class$javax$activation$DataHandler;
	/**
	 * Filled on first use by the two file methods and shared by all instances; null until then.
	 */
	static Class class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory;
	static Class class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory;

////////////////////////////////////////////////////////////////////
//	Constructors
////////////////////////////////////////////////////////////////////
	/// <summary>
	/// Constructor
	/// </summary>
	public HWSessionSOAPImpl() throws HWException{
	    InputStream is;
	    try {
			is = Thread.currentThread().getContextClassLoader().getResourceAsStream("bf.properties");
			this.m_prop.load(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

////////////////////////////////////////////////////////////////////
//	Methods
////////////////////////////////////////////////////////////////////
    private HwSoapPortType getWebServiceStub() throws MalformedURLException, ServiceException {
		try
		{
			//	Gets soap stub.
			if(null == m_hwsoap) {
			    m_hwsoapService = new HwSoapServiceLocator();
			    // The key is this class's full name plus ".urlTarget", i.e.
			    // "com.hs.bf.web.beans.HWSessionSOAPImpl.urlTarget". If the key is absent the URL
			    // is null, new URL throws MalformedURLException, and callers report
			    // HW_ERROR_SOAP_MALFORMED_URL.
			    m_soapURL = m_prop.getProperty(this.getClass().getName()+".urlTarget");
			    m_hwsoap = m_hwsoapService.gethwSoapPort(new URL(m_soapURL));
			}
		}
		catch(MalformedURLException mue)
		{
		    throw mue;
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    throw se;
		}
		return m_hwsoap;
	}	

	/**
	 * @see com.hs.bf.web.beans.HWSession#logIn(java.lang.String, int, java.lang.String, java.lang.String, boolean)
	 */
	public String logIn(String userId, int nHandyID, String password,
			String pszHostIP, boolean waitSync) throws HWException {
		try
		{
		    Log.debug("[HWSessionSOAPImpl] logIn");

			//	Gets soap stub and invokes bizLogin().
			HwSoapPortType port = getWebServiceStub();
			String sessionInfo = port.bizLogin(userId, nHandyID, password, pszHostIP, waitSync);
			
			// A null reply from the server throws NullPointerException here, which none of the
			// catch blocks turns into HWException.
			return sessionInfo.toString();
		}
		catch(MalformedURLException mue)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    Log.error(se);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch(org.apache.axis.AxisFault af)
		{
			// AxisFault is a RemoteException, so its catch has to come before the RemoteException
			// one. Faults map to HW_ERROR_SOAP_AXIS_EXCEPTION, other remote failures to
			// HW_ERROR_SOAP_REMOTE_EXCEPTION.
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch(java.rmi.RemoteException re)
		{
		    Log.error(re);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#logIn(java.lang.String, int, java.lang.String, java.lang.String, boolean, com.hs.bf.web.beans.HWString)
	 */
	public String logIn(String userId, int nHandyID, String password,
			String pszHostIP, boolean waitSync, HWString startDataSourceID) throws HWException {
		try
		{
		    Log.debug("[HWSessionSOAPImpl] logIn");

			//	Gets soap stub and invokes bizLogin().
			HwSoapPortType port = getWebServiceStub();
			String sessionInfo = port.bizLogin(userId, nHandyID, password, pszHostIP, waitSync);
			
			return sessionInfo.toString();
		}
		catch(MalformedURLException mue)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    Log.error(se);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch(org.apache.axis.AxisFault af)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch(java.rmi.RemoteException re)
		{
		    Log.error(re);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * @see com.hs.bf.web.beans.HWSession#logInWeb(java.lang.String, int, java.lang.String, java.lang.String, java.lang.String, boolean, com.hs.bf.web.beans.HWString)
	 */
	public String logInWeb(String userId, int nHandyID, String password,
			String pszHostIP, String webSessionId, boolean waitSync, 
			HWString startDataSourceID) throws HWException {
		try
		{
		    Log.debug("[HWSessionSOAPImpl] logInWeb");

			//	Gets soap stub and invokes bizLoginWeb().
			HwSoapPortType port = getWebServiceStub();
			String sessionInfo = port.bizLoginWeb(userId, nHandyID, password, pszHostIP, webSessionId, waitSync);
			
			return sessionInfo.toString();
		}
		catch(MalformedURLException mue)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    Log.error(se);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch(org.apache.axis.AxisFault af)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch(java.rmi.RemoteException re)
		{
		    Log.error(re);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#logInByWebService(java.lang.String, int, java.lang.String, java.lang.String)
	 */
	public String[] logInByWebService(String userId, int nHandyID,
			String password, String pszHostIP) throws HWException {
		try
		{
		    Log.debug("[HWSessionSOAPImpl] logInByWebService");

			//	Gets soap stub and invokes bizLoginByWebService().
			HwSoapPortType port = getWebServiceStub();
			StringHolder pszSessionInfo = new StringHolder();
			StringHolder pszMessage     = new StringHolder();
		
			// Index 0 receives the session info and index 1 the server message, both taken from
			// the holders the call fills.
			String[] retStr = new String[2];
			
			// The two holders are output only; their values are read after the call returns.
			port.bizLoginByWebService(userId, nHandyID, password, pszHostIP, pszSessionInfo, pszMessage);
			retStr[0] = pszSessionInfo.value;
			retStr[1] = pszMessage.value;
				
			return retStr;
		}
		catch(MalformedURLException mue)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    Log.error(se);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch(org.apache.axis.AxisFault af)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch(java.rmi.RemoteException re)
		{
		    Log.error(re);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#logOut(java.lang.String)
	 */
	public void logOut(String sessionInfo) throws HWException {
		try
		{
		    Log.debug("[HWSessionSOAPImpl] logOut");

			//	Gets soap stub and invokes bizLogout().
			HwSoapPortType port = getWebServiceStub();
            port.bizLogout(sessionInfo);
		}
		catch(MalformedURLException mue)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    Log.error(se);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch(org.apache.axis.AxisFault af)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch(java.rmi.RemoteException re)
		{
		    Log.error(re);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

    public String loginBySSO(String userId, int nHandyID, String ssoToken,
            String pszHostIP, String pszWebSessionID, boolean waitSync, HWString startDataSourceID)
            throws HWException {
        try
        {
            Log.debug("[HWSessionSOAPImpl] loginBySSO");

            //	Gets soap stub and invokes bizLoginBySSO().
            HwSoapPortType port = getWebServiceStub();
            
            String sessionInfo = port.bizLoginBySSO(userId,
                    nHandyID,
                    ssoToken,
                    pszHostIP,
                    pszWebSessionID,
                    waitSync);
            
            return sessionInfo.toString();
        }
        catch(MalformedURLException mue)
        {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }
        catch(javax.xml.rpc.ServiceException se)
        {
            Log.error(se);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        }
        catch(org.apache.axis.AxisFault af)
        {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        }
        catch(java.rmi.RemoteException re)
        {
            Log.error(re);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }
    
	/**
	 * @see com.hs.bf.web.beans.HWSession#getProcesses(java.lang.String, byte[])
	 */
	public InputStream getProcesses(String sessionInfo, byte[] filterXML) throws HWException {	
		try
		{
		    Log.debug("[HWSessionSOAPImpl] getProcesses");

			//	Gets soap stub and invokes bizGetProcesses().
			HwSoapPortType port = getWebServiceStub();
			// The filter bytes are decoded with the platform default charset and the reply is
			// encoded with the same default, so callers must build filterXML in that charset. A
			// null filterXML throws NullPointerException, which is not turned into HWException.
			String str = new String(filterXML);
			String processInfoXML = port.bizGetProcesses(sessionInfo,str);
			
			// The reply is encoded with the platform default charset before being wrapped as a
			// stream.
			return new ByteArrayInputStream(processInfoXML.toString().getBytes());
		}
		catch(MalformedURLException mue)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    Log.error(se);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch(org.apache.axis.AxisFault af)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch(java.rmi.RemoteException re)
		{
		    Log.error(re);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getProcessesEx(java.lang.String, byte[], com.hs.bf.web.beans.HWQueryHandle, int, int, com.hs.bf.web.beans.HWInteger, com.hs.bf.web.beans.HWInteger)
	 */
	public InputStream getProcessesEx(String sessionInfo, byte[] filterXML,
			HWQueryHandle queryHandle, int nItemCountInPage,
			int nRequestPageIndex, HWInteger totalPageCount,
			HWInteger currentRecordCount) throws HWException {
		try
		{
            Log.debug("[HWSessionSOAPImpl] getProcessesEx");

			//	Gets soap stub and invokes bizGetProcessesEx().
			HwSoapPortType port = getWebServiceStub();
			String str = new String(filterXML);
			
			// Each holder is seeded with the caller's current value because these are INOUT
			// parameters. The holder named sessionInfoXML carries the query handle, not the
			// session info.
			StringHolder sessionInfoXML = new StringHolder(queryHandle.getQueryHandle());
			IntHolder totalPageCountXML = new IntHolder(totalPageCount.getValue());
			IntHolder currentRecordCountXML = new IntHolder(currentRecordCount.getValue());
			StringHolder resultXML = new StringHolder(new String());
			
			port.bizGetProcessesEx(
					sessionInfo,
					str,
					sessionInfoXML,
					nItemCountInPage,
					nRequestPageIndex,
					totalPageCountXML,
					currentRecordCountXML,
					resultXML);
			
			// Values are copied back only after the call returns, so an exception leaves the
			// caller's handle and counters unchanged.
			queryHandle.setQueryHandle(sessionInfoXML.value);
			totalPageCount.setValue(totalPageCountXML.value);
			currentRecordCount.setValue(currentRecordCountXML.value);
			
			// The result string is encoded with the platform default charset, matching how the
			// filter was decoded.
			return new ByteArrayInputStream(resultXML.value.getBytes());
		}
		catch(MalformedURLException mue)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    Log.error(se);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch(org.apache.axis.AxisFault af)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch(java.rmi.RemoteException re)
		{
		    Log.error(re);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getProcessesExFile(java.lang.String, byte[], com.hs.bf.web.beans.HWQueryHandle, int, int, boolean, com.hs.bf.web.beans.HWInteger, com.hs.bf.web.beans.HWInteger)
	 */
	public File getProcessesExFile(String sessionInfo, byte[] filterXML,
			HWQueryHandle queryHandle, int nItemCountInPage,
			int nRequestPageIndex, boolean bRequestXML,
			HWInteger totalPageCount, HWInteger currentRecordCount)
			throws HWException {
		try
		{
            Log.debug("[HWSessionSOAPImpl] getProcessesExFile");
            // The operation name and the parameter list below must stay in step, since names
            // double as lookup keys for the outputs.
            Call call = createWSCall("BizGetProcessesExFileMIME");
            QName qnameDataHandler = new QName("", "DataHandler");
            // Each Class is looked up by name on first use and kept in a static field, so later
            // calls and other instances reuse it. The mapping lets the ResultXMLFile output be
            // read as a DataHandler attachment.
            call.registerTypeMapping(class$javax$activation$DataHandler==null ? class$javax$activation$DataHandler = class$("javax.activation.DataHandler") : class$javax$activation$DataHandler,
                                     qnameDataHandler,
                                     class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory==null ? class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory") : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
                                     class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory==null ? class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")  : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
            
            call.addParameter("sessionInfoXML",XMLType.XSD_STRING,ParameterMode.IN);
            call.addParameter("filterXML",XMLType.XSD_STRING,ParameterMode.IN);
            // INOUT: the caller's handle is sent, and the value the server returns replaces it
            // after the call.
            call.addParameter("QueryHandle",XMLType.XSD_STRING,ParameterMode.INOUT);
            call.addParameter("ItemCountInPage",XMLType.XSD_INT,ParameterMode.IN);
            call.addParameter("RequestPageIndex",XMLType.XSD_INT,ParameterMode.IN);
            call.addParameter("RequestXML",XMLType.XSD_BOOLEAN,ParameterMode.IN);
            call.addParameter("TotalPageCount",XMLType.XSD_INT,ParameterMode.OUT);
            call.addParameter("CurrentRecordCount",XMLType.XSD_INT,ParameterMode.OUT);
            call.addParameter("ResultXMLFile",qnameDataHandler,ParameterMode.OUT);
            
            // The operation returns nothing in its body; every result arrives through the output
            // parameters read below.
            call.setReturnType(XMLType.AXIS_VOID);
            // Only the IN and INOUT values are passed, in the order they were added: session,
            // filter, query handle, page size, page index, request flag. OUT parameters take no
            // slot here, so adding or reordering a parameter means changing this array to match.
            call.invoke(new Object[]{sessionInfo, 
                                     new String(filterXML), 
                                     queryHandle.getQueryHandle(), 
                                     Integer.valueOf(nItemCountInPage),
                                     Integer.valueOf(nRequestPageIndex),
                                     Boolean.valueOf(bRequestXML)});
            
            Map retMap = call.getOutputParams();
                        
            // Output values are keyed by a QName with no namespace and the exact local name given
            // to addParameter, so the names here must stay identical to those above.
            queryHandle.setQueryHandle((String) retMap.get(new QName(null, "QueryHandle")));
            totalPageCount.setValue((Integer) retMap.get(new QName(null, "TotalPageCount")));           
            currentRecordCount.setValue((Integer) retMap.get(new QName(null, "CurrentRecordCount")));
            DataHandler dh = (DataHandler) retMap.get(new QName(null, "ResultXMLFile"));
            
            // Only the name reported by the data handler is used; the caller receives a File for
            // that path, not the data handler itself.
            File resultFile = new File(dh.getName());
            
            return resultFile;
		}
		catch(MalformedURLException mue)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    Log.error(se);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch(org.apache.axis.AxisFault af)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch(java.rmi.RemoteException re)
		{
		    Log.error(re);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}		
	}
	
	/**
	 * @see com.hs.bf.web.beans.HWSession#getSurrogaters(java.lang.String, java.lang.String)
	 */
	public InputStream getSurrogaters(String sessionInfo, String filterXML)
			throws HWException {
		
		try
		{
		    Log.debug("[HWSessionSOAPImpl] getSurrogaters");

			//	Gets soap stub and invokes bizGetSurrogaters().
			HwSoapPortType port = getWebServiceStub();
			String str = port.bizGetSurrogaters(sessionInfo, filterXML);
			
			//	Processes outputs for return.		
			return new ByteArrayInputStream(str.toString().getBytes());
		}
		catch(MalformedURLException mue)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    Log.error(se);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch(org.apache.axis.AxisFault af)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch(java.rmi.RemoteException re)
		{
		    Log.error(re);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}		
	}
	
	/**
	 * @see com.hs.bf.web.beans.HWSession#getFolders(java.lang.String, byte[])
	 */
	public InputStream getFolders(String sessionInfo, byte[] baFilterXML)
			throws HWException {
		try
		{
		    Log.debug("[HWSessionSOAPImpl] getFolders");

			//	Gets soap stub and invokes bizGetFolders().
			HwSoapPortType port = getWebServiceStub();
			String strXML = new String(baFilterXML);
			String str = port.bizGetFolders(sessionInfo, strXML);
			
			//	Processes outputs for return.			
			return new ByteArrayInputStream(str.toString().getBytes());
		}
		catch(MalformedURLException mue)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    Log.error(se);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch(org.apache.axis.AxisFault af)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch(java.rmi.RemoteException re)
		{
		    Log.error(re);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}		
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getProcessDefinitions(java.lang.String, byte[])
	 */
	public InputStream getProcessDefinitions(String sessionInfo,
			byte[] filterXML) throws HWException {
		try
		{
		    Log.debug("[HWSessionSOAPImpl] getProcessDefinitions");

			//	Gets soap stub and invokes bizGetProcessDefinitions().
			HwSoapPortType port = getWebServiceStub();
			String strXML = new String(filterXML);
			String str = port.bizGetProcessDefinitions(sessionInfo, strXML);
			
			//	Processes outputs for return.			
			return new ByteArrayInputStream(str.toString().getBytes());
		}
		catch(MalformedURLException mue)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    Log.error(se);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch(org.apache.axis.AxisFault af)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch(java.rmi.RemoteException re)
		{
		    Log.error(re);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getProcessDefinitionsEx(java.lang.String, byte[], com.hs.bf.web.beans.HWQueryHandle, int, int, com.hs.bf.web.beans.HWInteger, com.hs.bf.web.beans.HWInteger)
	 */
	public InputStream getProcessDefinitionsEx(String sessionInfo,
			byte[] filterXML, HWQueryHandle queryHandle,
			int nItemCountInPage, int nRequestPageIndex,
			HWInteger totalPageCount, HWInteger currentRecordCount)
			throws HWException {
		try
		{
		    Log.debug("[HWSessionSOAPImpl] getProcessDefinitionsEx");

			//	Gets soap stub and invokes bizGetProcessDefinitionsEx().
			HwSoapPortType port = getWebServiceStub();
			String str = new String(filterXML);
			
			// Seeded for INOUT as in getProcessesEx; the handle and counters are copied back only
			// after a successful call.
			StringHolder sessionInfoXML = new StringHolder(queryHandle.getQueryHandle());
			IntHolder totalPageCountXML = new IntHolder(totalPageCount.getValue());
			IntHolder currentRecordCountXML = new IntHolder(currentRecordCount.getValue());
			StringHolder resultXML = new StringHolder(new String());
			
			port.bizGetProcessDefinitionsEx(
					sessionInfo,
					str,
					sessionInfoXML,
					nItemCountInPage,
					nRequestPageIndex,
					totalPageCountXML,
					currentRecordCountXML,
					resultXML);
			
			// Copying back after the call means a failure leaves the caller's handle and counters
			// as they were.
			queryHandle.setQueryHandle(sessionInfoXML.value);
			totalPageCount.setValue(totalPageCountXML.value);
			currentRecordCount.setValue(currentRecordCountXML.value);
			
			return new ByteArrayInputStream(resultXML.value.getBytes());
		}
		catch(MalformedURLException mue)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    Log.error(se);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch(org.apache.axis.AxisFault af)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch(java.rmi.RemoteException re)
		{
		    Log.error(re);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}		
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getProcessDefinitionsExFile(java.lang.String, byte[], com.hs.bf.web.beans.HWQueryHandle, int, int, boolean, com.hs.bf.web.beans.HWInteger, com.hs.bf.web.beans.HWInteger)
	 */
	public File getProcessDefinitionsExFile(String sessionInfo,
			byte[] filterXML, HWQueryHandle queryHandle,
			int nItemCountInPage, int nRequestPageIndex,
			boolean bRequestXML, HWInteger totalPageCount,
			HWInteger currentRecordCount) throws HWException {	
		
		try
		{
		    Log.debug("[HWSessionSOAPImpl] getProcessDefinitionsExFile");

			java.io.File resultFile=null;
			// Same call layout as getProcessesExFile; parameter names and the order of the invoke
			// arguments must match each other.
			Call call = createWSCall("BizGetProcessDefinitionsExFileMIME");
			QName qnameDataHandler = new QName("", "DataHandler");
            call.registerTypeMapping(class$javax$activation$DataHandler==null ? class$javax$activation$DataHandler = class$("javax.activation.DataHandler") : class$javax$activation$DataHandler,
                                     qnameDataHandler,
                                     class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory==null ? class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory") : class$org$apache$axis$encoding$ser$JAFDataHandlerSerializerFactory,
                                     class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory==null ? class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory = class$("org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory")  : class$org$apache$axis$encoding$ser$JAFDataHandlerDeserializerFactory);
            
            call.addParameter("sessionInfoXML",XMLType.XSD_STRING,ParameterMode.IN);
            call.addParameter("filterXML",XMLType.XSD_STRING,ParameterMode.IN);
            call.addParameter("QueryHandle",XMLType.XSD_STRING,ParameterMode.INOUT);
            call.addParameter("ItemCountInPage",XMLType.XSD_INT,ParameterMode.IN);
            call.addParameter("RequestPageIndex",XMLType.XSD_INT,ParameterMode.IN);
            call.addParameter("RequestXML",XMLType.XSD_BOOLEAN,ParameterMode.IN);
            call.addParameter("TotalPageCount",XMLType.XSD_INT,ParameterMode.OUT);
            call.addParameter("CurrentRecordCount",XMLType.XSD_INT,ParameterMode.OUT);
            call.addParameter("ResultXMLFile",qnameDataHandler,ParameterMode.OUT);
            
            call.setReturnType(XMLType.AXIS_VOID);
            // Arguments follow the IN and INOUT parameters in the order they were added; OUT
            // parameters take no slot.
            call.invoke(new Object[]{sessionInfo,
                                     new String(filterXML),
                                     queryHandle.getQueryHandle(),
                                     Integer.valueOf(nItemCountInPage),
                                     Integer.valueOf(nRequestPageIndex),
                                     Boolean.valueOf(bRequestXML)});
              
            Map retMap = call.getOutputParams();

            // Keys are QNames with no namespace and the same local names given to addParameter.
            queryHandle.setQueryHandle((String) retMap.get(new QName(null, "QueryHandle")));
            totalPageCount.setValue((Integer) retMap.get(new QName(null, "TotalPageCount")));           
            currentRecordCount.setValue((Integer) retMap.get(new QName(null, "CurrentRecordCount")));
            DataHandler dh = (DataHandler) retMap.get(new QName(null, "ResultXMLFile"));

            // Only the name reported by the data handler is used to build the returned File.
            File tmpFile = new File(dh.getName());
            resultFile = tmpFile;

			return resultFile;
		}
		catch(MalformedURLException mue)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch(javax.xml.rpc.ServiceException se)
		{
		    Log.error(se);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch(org.apache.axis.AxisFault af)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch(java.rmi.RemoteException re)
		{
		    Log.error(re);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
}
