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
import java.rmi.RemoteException;
import org.apache.axis.AxisFault;
import org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory;
import org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.hs.bf.web.xmlrs.SimpleXMLDataSet;
import org.xml.sax.SAXException;
import java.util.ArrayList;
import java.util.LinkedList;
import javax.activation.FileDataSource;
import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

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
	    // The key is this class's full name plus ".urlTarget", i.e.
	    // "com.hs.bf.web.beans.HWSessionSOAPImpl.urlTarget". If the key is absent the URL
	    // is null, new URL throws MalformedURLException, and callers report
	    // HW_ERROR_SOAP_MALFORMED_URL.
	    m_soapURL = m_prop.getProperty(this.getClass().getName()+".urlTarget");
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
            // The mapping lets the ResultXMLFile output be
            // read as a DataHandler attachment.
            call.registerTypeMapping(DataHandler.class,
                                     qnameDataHandler,
                                     JAFDataHandlerSerializerFactory.class,
                                     JAFDataHandlerDeserializerFactory.class);
            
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
            call.registerTypeMapping(DataHandler.class,
                                     qnameDataHandler,
                                     JAFDataHandlerSerializerFactory.class,
                                     JAFDataHandlerDeserializerFactory.class);
            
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

	// SOAP-backed session operations for starting processes and handling workitems, users,
	// departments and check-outs.

  /**
   * All operations in this class log through this one shared logger name, at debug on entry and at
   * error for service and remote failures.
   */
  
/*============================================================================================================
  Process Operations
 ============================================================================================================*/
  /**
   * Start a new process with the given name and parameters.
   */
  public InputStream startProcess(String sessionInfo, String defServerID, int defID, 
      String procName, boolean isUrgent, boolean isUsePassword, int instanceFolderID, int archiveFolderID, 
      String description, String alternativeKey,
      byte[] variableBytes, String[] variableFileNames, 
      byte[] attachBytes, String[] attachFileNames, 
      boolean needWorkitemResultPerStep, HWInteger processID) throws HWException 
  {
    Log.debug("[HWSessionSOAPImpl] startProcess");
    DataHandler[] variableDataHandlers, attachDataHandlers;
    
    try {
      Call call   = createWSCall("BizStartProcessEx");

      // Setup attachments
      variableDataHandlers = getAttachmentsAsDataHandlers(variableFileNames);
      attachDataHandlers   = getAttachmentsAsDataHandlers(attachFileNames);

      // Registers the JAF serializers so the DataHandler arrays in params are sent as attachments
      // instead of being serialized as ordinary beans.
      QName natgDataHandler = new QName("http://www.handysoft.com", "DataHandler");
      call.registerTypeMapping(DataHandler.class, natgDataHandler,
                               JAFDataHandlerSerializerFactory.class,
                               JAFDataHandlerDeserializerFactory.class);

      // The IN parameters must be declared in exactly the order of the params array below, since
      // Axis matches them by position. The two OUT parameters get no slot in that array and are
      // read back through getOutputParams().
      call.addParameter("sessionInfoXML"    , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("DefServerID"       , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("DefinitionID"      , XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("ProcessName"       , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("Urgent"            , XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("UsePassword"       , XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("InstanceFolderID"  , XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("ArchiveFolderID"   , XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("Description"        , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("AlternativeKey"    , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("NeedWorkitem"      , XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("VariableXML"       , XMLType.XSD_STRING, ParameterMode.IN);
      // This slot carries the DataHandler array built from variableFileNames, not the names
      // themselves; AttachFileNames works the same way.
      call.addParameter("VariableFileNames" , XMLType.SOAP_ARRAY, ParameterMode.IN);
      call.addParameter("AttachXML"         , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("AttachFileNames"   , XMLType.SOAP_ARRAY, ParameterMode.IN);
      call.addParameter("ProcessID"         , XMLType.XSD_INT,    ParameterMode.OUT);
      call.addParameter("ResultXML"         , XMLType.XSD_STRING, ParameterMode.OUT);
      call.setReturnType(XMLType.AXIS_VOID);
      // Sends the attachments MIME-encapsulated rather than as DIME.
      call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

      // A null byte array is sent as an empty string. Both conversions use the platform default
      // charset, so caller and server must agree on it.
      String variableString = "";
      if (null != variableBytes)
        variableString = new String(variableBytes);
      String attachString = "";
      if (null != attachBytes)
        attachString = new String(attachBytes);
      // Numbers and booleans are passed as strings even though they are declared XSD_INT and
      // XSD_BOOLEAN; for example defID 42 goes out as "42" and isUrgent as "true". The 15 values
      // line up one-to-one with the 15 IN parameters above.
      Object[] params = { sessionInfo, defServerID, String.valueOf(defID), procName, 
                          String.valueOf(isUrgent), String.valueOf(isUsePassword), String.valueOf(instanceFolderID), String.valueOf(archiveFolderID), description, alternativeKey,
                          String.valueOf(needWorkitemResultPerStep),
                          variableString, variableDataHandlers, attachString, attachDataHandlers };      
      call.invoke(params);
      
      Map outputParams = call.getOutputParams();

      // QName(null, name) equals QName("", name), so these keys match the unqualified names given
      // to addParameter. Renaming a parameter there means changing it here too.
      Integer OutprocID = (Integer) outputParams.get(new QName(null, "ProcessID"));
      String OutResultXML = (String) outputParams.get(new QName(null, "ResultXML"));
      // If the server returns no ProcessID, the caller's processID is left unchanged.
      if(null != OutprocID)
        processID.setValue(OutprocID);
      
      // ResultXML must be present in the output; a null here throws NullPointerException, which
      // none of the catches handle. The stream is built with the default charset.
      return new ByteArrayInputStream(OutResultXML.getBytes());
    } catch (MalformedURLException e) {
      // URL problems map to 19301 and are not logged; ServiceException is logged and maps to
      // 19302. Every SOAP operation below uses the same four codes.
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      // AxisFault is a subclass of RemoteException, so this catch must stay ahead of the
      // RemoteException one; the other way round the compiler rejects it as unreachable. Faults
      // map to 19306 without logging; other remote errors are logged and map to 19303.
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
  }
  
  /**
   * Start a new process with the given name and parameters.
   */
  public InputStream startProcess(String sessionInfo, String defServerID, int defID, 
      String procName, boolean isUrgent, boolean isUsePassword, int instanceFolderID, int archiveFolderID, String description,
      byte[] variableBytes, String[] variableFileNames, 
      byte[] attachBytes, String[] attachFileNames, 
      boolean needWorkitemResultPerStep, HWInteger processID) throws HWException 
  {
    Log.debug("[HWSessionSOAPImpl] startProcess");
    DataHandler[] variableDataHandlers, attachDataHandlers;

    try {
       
      // Same operation as the overload above, minus AlternativeKey, so there are 14 IN parameters
      // and 14 params values.
      Call call   = createWSCall("BizStartProcessEx");

      // Setup attachments
      variableDataHandlers = getAttachmentsAsDataHandlers(variableFileNames);
      attachDataHandlers   = getAttachmentsAsDataHandlers(attachFileNames);

      QName natgDataHandler = new QName("http://www.handysoft.com", "DataHandler");
      call.registerTypeMapping(DataHandler.class, natgDataHandler,
                               JAFDataHandlerSerializerFactory.class,
                               JAFDataHandlerDeserializerFactory.class);

      call.addParameter("sessionInfoXML"    , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("DefServerID"       , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("DefinitionID"      , XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("ProcessName"       , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("Urgent"            , XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("UsePassword"       , XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("InstanceFolderID"  , XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("ArchiveFolderID"   , XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("Description"        , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("NeedWorkitem"      , XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("VariableXML"       , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("VariableFileNames" , XMLType.SOAP_ARRAY, ParameterMode.IN);
      call.addParameter("AttachXML"         , XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("AttachFileNames"   , XMLType.SOAP_ARRAY, ParameterMode.IN);
      call.addParameter("ProcessID"         , XMLType.XSD_INT,    ParameterMode.OUT);
      call.addParameter("ResultXML"         , XMLType.XSD_STRING, ParameterMode.OUT);
      call.setReturnType(XMLType.AXIS_VOID);
      call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

      String variableString = "";
      if (null != variableBytes)
        variableString = new String(variableBytes);
      String attachString = "";
      if (null != attachBytes)
        attachString = new String(attachBytes);
      // Same order as the declarations above, with no AlternativeKey between Description and
      // NeedWorkitem.
      Object[] params = { sessionInfo, defServerID, String.valueOf(defID), procName, 
                          String.valueOf(isUrgent), String.valueOf(isUsePassword), String.valueOf(instanceFolderID), String.valueOf(archiveFolderID), description,
                          String.valueOf(needWorkitemResultPerStep),
                          variableString, variableDataHandlers, attachString, attachDataHandlers };      
      call.invoke(params);
      
      Map outputParams = call.getOutputParams();

      Integer OutprocID = (Integer) outputParams.get(new QName(null, "ProcessID"));
      String OutResultXML = (String) outputParams.get(new QName(null, "ResultXML"));      
      if(null != OutprocID)
        processID.setValue(OutprocID);
      
      return new ByteArrayInputStream(OutResultXML.getBytes());
      
    } catch (MalformedURLException e) {
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
  }

/*============================================================================================================
 Workitem Operations
============================================================================================================*/

  /**
   * Get workitems for the given session that match the filter.
   */
  public InputStream getWorkitems(String sessionInfo, byte[] filterBytes) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getWorkitems");
    try {
      // filterBytes must not be null; new String(null) throws NullPointerException, which escapes
      // all the catches. getUsers, getDepartments and getCheckOutList have the same rule.
      String filterString = new String(filterBytes);
  
      String result       = getWebServiceStub().bizGetWorkitems(sessionInfo, filterString);
      
      return new ByteArrayInputStream(result.toString().getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
  }
  
  /**
   * Get one page of workitems for the given session that match the filter.
   */
  public InputStream getWorkitemsEx(String sessionInfo, byte[] filterBytes, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex,
      HWInteger totalPageCount, HWInteger totalRecordCount) throws HWException {
    
    Log.debug("[HWSessionSOAPImpl] getWorkitemsEx");
    
    try {
      String filterString = new String(filterBytes);

      // The holders are seeded with the caller's current values so the query handle travels in
      // both directions. The counts and the result start from their existing values or an empty
      // string.
      StringHolder queryHandleHolder = new StringHolder(queryHandle.getQueryHandle());
      IntHolder totalPageCountHolder = new IntHolder(totalPageCount.getValue());
      IntHolder totalRecordCountHolder = new IntHolder(totalRecordCount.getValue()); 
      StringHolder resultXMLHolder = new StringHolder(new String());
  
      getWebServiceStub().bizGetWorkitemsEx(sessionInfo, filterString, queryHandleHolder, itemCountInPage, requestPageIndex, totalPageCountHolder, totalRecordCountHolder, resultXMLHolder);

      // These values are copied back only after the call returns normally; on any exception the
      // caller's queryHandle and counts stay unchanged.
      queryHandle.setQueryHandle(queryHandleHolder.value);
      totalPageCount.setValue(totalPageCountHolder.value);
      totalRecordCount.setValue(totalRecordCountHolder.value);
        
      return new ByteArrayInputStream(resultXMLHolder.value.getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
    
  }

  /**
   * Get one page of workitems for the given session as a result file sent as a MIME attachment.
   */
  public File getWorkitemsExFile(String sessionInfo, byte[] filterBytes, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXml,
      HWInteger totalPageCount, HWInteger totalRecordCount) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getWorkitemsExFile");
      
    try {
      Call call   = createWSCall("BizGetWorkitemsExFileMIME");
      
      // This type name uses the empty namespace, unlike the one in startProcess. It also types the
      // ResultXMLFile OUT parameter, so both uses must keep the same QName.
      QName natgDataHandler = new QName("", "DataHandler");
      call.registerTypeMapping(DataHandler.class, natgDataHandler,
                               JAFDataHandlerSerializerFactory.class,
                               JAFDataHandlerDeserializerFactory.class);

      call.addParameter("sessionInfoXML"         ,XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("filterXML"              ,XMLType.XSD_STRING, ParameterMode.IN);
      call.addParameter("QueryHandle"            ,XMLType.XSD_STRING, ParameterMode.INOUT);
      call.addParameter("ItemCountInPage"        ,XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("RequestPageIndex"       ,XMLType.XSD_INT   , ParameterMode.IN);
      call.addParameter("RequestXML"             ,XMLType.XSD_BOOLEAN, ParameterMode.IN);
      call.addParameter("TotalPageCount"         ,XMLType.XSD_INT   , ParameterMode.OUT);
      call.addParameter("CurrentRecordCount"     ,XMLType.XSD_INT   , ParameterMode.OUT);
      call.addParameter("ResultXMLFile"          ,natgDataHandler   , ParameterMode.OUT);
      
      call.setReturnType(XMLType.AXIS_VOID);
      
      // The array carries the IN parameters and the INOUT QueryHandle, but none of the OUT ones.
      // Unlike startProcess, the ints and the boolean go out boxed rather than as strings.
      Object[] params = { sessionInfo, new String(filterBytes), queryHandle.getQueryHandle(), new Integer(itemCountInPage), new Integer(requestPageIndex), new Boolean(requestXml)}; 
      call.invoke(params);
      
      Map outputParams = call.getOutputParams();
      
      queryHandle.setQueryHandle((String)outputParams.get(new QName(null,"QueryHandle")));
      totalPageCount.setValue((Integer)outputParams.get(new QName(null,"TotalPageCount")));
      // The server's CurrentRecordCount is what ends up in totalRecordCount.
      totalRecordCount.setValue((Integer)outputParams.get(new QName(null,"CurrentRecordCount")));
      DataHandler dh = (DataHandler)outputParams.get(new QName(null,"ResultXMLFile")); 
      // Returns null when the response carries no attachment. Otherwise the File is only built
      // from the DataHandler's name; no content is copied here.
      if(null == dh)
        return null;
      else
        return new File(dh.getName());
    } catch (MalformedURLException e) {
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
  }
    
  /**
   * Reassign the workitem located at the given position to another user.
   */
  public void forwardWorkitem(String sessionInfo, String procID, int activityID, int workitemID, int targetUserID, 
      String option, String comment) throws HWException {
    Log.debug("[HWSessionSOAPImpl] forwardWorkitem");
    try {
      getWebServiceStub().bizForwardWorkitem(sessionInfo, procID, activityID, workitemID, targetUserID, option, comment);
    } catch (MalformedURLException e) {
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
  }

  /**
   * Gets the workitem responses for the workitem at the given position.
   */
  public InputStream getWorkitemResponses(String sessionInfo, String procID, int activityID, int workitemID) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getWorkitemResponses");
    try {
      String result = getWebServiceStub().bizGetWorkitemResponses(sessionInfo, procID, activityID, workitemID);
      
      return new ByteArrayInputStream(result.toString().getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
  }

  /**
   * Check out a workitem and store the returned check-out authorization in workitemCheckOutAuth.
   * boolean forceCheckOutIfUserAbsent : whether to check out when the target user is absent.
   */
  public void checkOutWorkitem(String sessionInfo, String oidWI,  int fromUserID, int changeUserID, boolean forceCheckOutIfUserAbsent, HWString workitemCheckOutAuth) throws HWException {
    Log.debug("[HWSessionSOAPImpl] checkOutWorkitem");

    try {
      // workitemCheckOutAuth is set only when the check-out call succeeds; on failure it keeps its
      // previous value.
      workitemCheckOutAuth.setValue(getWebServiceStub().bizCheckOutWorkitem(sessionInfo, oidWI, fromUserID, changeUserID, forceCheckOutIfUserAbsent));    
    } catch (MalformedURLException e) {
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
  }

  /**
   * Check in a checked-out workitem.
   */
  public void checkInWorkitem(String sessionInfo, String oidWI,  int fromUserID, int changeUserID) throws HWException {
    Log.debug("[HWSessionSOAPImpl] checkInWorkitem");
    
    try {
      getWebServiceStub().bizCheckInWorkitem(sessionInfo, oidWI, fromUserID, changeUserID);    
    } catch (MalformedURLException e) {
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
  }
  
  /**
   * Get the checkout user of target workitem.
   */
  public InputStream getWorkitemCheckOutUser(String sessionInfo, String oidWI,  int fromUserID, int changeUserID) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getWorkitemCheckOutUser");
  
    try {
      String result = getWebServiceStub().bizGetWorkitemCheckOutUser(sessionInfo, oidWI, fromUserID, changeUserID);    
      return new ByteArrayInputStream(result.toString().getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
  }
  
  /**
   * Passes startDate through as an int, unchanged, for the workitem identified by oidWI, and uses
   * the same exception mapping as the other operations.
   */
  public void updateWorkitemStartDate(String sessionInfo, String oidWI,  int fromUserID, int changeUserID, int startDate) throws HWException {
    Log.debug("[HWSessionSOAPImpl] updateWorkitemStartDate");
  
    try {
      getWebServiceStub().bizUpdateWorkitemStartDate(sessionInfo, oidWI, fromUserID, changeUserID, startDate);    
    } catch (MalformedURLException e) {
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
  }

/*============================================================================================================
  Other  Operations
 ============================================================================================================*/

  /**
   * Get information about users in the organization.
   */
  public InputStream getUsers(String sessionInfo, byte[] filterBytes) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getUsers");
    try {
      String filterString = new String(filterBytes);
  
      String result       = getWebServiceStub().bizGetUsers(sessionInfo, filterString);
      
      return new ByteArrayInputStream(result.toString().getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
  }
  
  /**
   * Get information about departments in the organization.
   */
  public InputStream getDepartments(String sessionInfo, byte[] filterBytes) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getDepartments");
    try {
      String filterString = new String(filterBytes);
  
      String result       = getWebServiceStub().bizGetDepartments(sessionInfo, filterString);
      
      return new ByteArrayInputStream(result.toString().getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
  }
  
  /**
   * Get the list about all checked-out items in the organization.
   */
  public InputStream getCheckOutList(String sessionInfo, byte[] filterBytes) throws HWException {
    Log.debug("[HWSessionSOAPImpl] getCheckOutList");
    try {
      String result = null;
      String filterString = new String(filterBytes);
      
      result = getWebServiceStub().bizGetCheckOutList(sessionInfo, filterString);
      
      return new ByteArrayInputStream(result.toString().getBytes());
    } catch (MalformedURLException e) {
      throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    } catch (ServiceException se) {
      Log.error(se);
      throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    } catch (AxisFault af) {
      throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    } catch (RemoteException re) {
      Log.error(re);
      throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    }
  }

	/**
	 * Implements HWSession by forwarding each call to the SOAP service and turning string replies into
	 * in-memory streams. Every method maps failures the same way: MalformedURLException to 19301,
	 * ServiceException to 19302, AxisFault to 19306 and any other RemoteException to 19303. Unchecked
	 * exceptions are not caught and reach the caller unchanged, such as a NullPointerException from a
	 * null argument or a null reply.
	 */


    public InputStream getGroups (String sessionID, byte [] flt) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getGroups");
            // new String(byte[]) decodes with the platform default charset. Non-ASCII filter XML
            // only survives if the caller encoded it with that same charset. A null flt throws
            // NullPointerException.
            String flt_XML = new String (flt);

            String s = getWebServiceStub ().bizGetGroups (sessionID, flt_XML);

            // The reply is encoded with the platform default charset, so readers of the stream
            // must decode with the same one.
            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    /**
     * Nothing is returned, so any outcome other than success reaches the caller only as an
     * HWException.
     */
    public void checkDuplicateInHierarchy (String sessionID, int ouType, String ouName, String parentOuID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] checkDuplicateInHierarchy");

            getWebServiceStub ().bizCheckDuplicateInHierarchy (sessionID, ouType, ouName, parentOuID);
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream checkOutOrg (String sessionID, boolean isTop, String ouID, HWInteger lockKey) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] checkOutOrg");

            // Starts as an empty string; the service fills in value with the org XML.
            javax.xml.rpc.holders.StringHolder ouInfoXML = new javax.xml.rpc.holders.StringHolder (new String ());
            // The lock key travels both ways: its current value is sent, and the value the service
            // returns replaces it.
            javax.xml.rpc.holders.IntHolder holdLockKey = new javax.xml.rpc.holders.IntHolder (lockKey.getValue ());

            getWebServiceStub ().bizCheckOutOrg (sessionID, isTop, ouID, ouInfoXML, holdLockKey);
            // The value is copied back only after the call succeeds; on any exception lockKey
            // keeps the value passed in.
            lockKey.setValue (holdLockKey.value);

            return new ByteArrayInputStream (ouInfoXML.value.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public void checkInOrg (String sessionID, String lockKey) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] checkInOrg");

            getWebServiceStub ().bizCheckInOrg (sessionID, lockKey);
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public Date getCurrentServerTime (String sessionID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getCurrentServerTime");

            String s = getWebServiceStub ().bizGetCurrentServerTime (sessionID);

            // A new SimpleDateFormat is created per call because instances are not thread-safe.
            // The reply is read as yyyy/MM/dd HH:mm:ss in the JVM's default time zone. Parsing is
            // lenient and stops at the end of the pattern, so trailing text is ignored.
            SimpleDateFormat watcher = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss");
            Date d = watcher.parse (s);

            return d; 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
        catch (ParseException e) {
            Log.error (e);
            throw new HWException (19302);
        }
    }

    public Date getCurrentServerTimeEx (String sessionID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getCurrentServerTimeEx");

            String s = getWebServiceStub ().bizGetCurrentServerTimeEx (sessionID);

            // Same format, time zone and leniency rules as getCurrentServerTime.
            SimpleDateFormat watcher = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss");
            Date d = watcher.parse (s);

            return d; 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
        catch (ParseException e) {
            Log.error (e);
            throw new HWException (19302);
        }
    }

    public InputStream getJobTitles (String sessionID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getJobTitles");

            String s = getWebServiceStub ().bizGetJobTitles (sessionID);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getServers (String sessionID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getServers");

            String userId = null;
            String s = getWebServiceStub ().bizGetServers (sessionID);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getQueueErrors (String sessionID, Date startTime, Date endTime) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getProcessDefinitions");

            String userId = null;
            SimpleDateFormat formatter;
            String sStartTime;
            String sEndTime;
            
            // Both bounds are formatted in the JVM's default time zone, and the text carries no
            // zone, so the server cannot tell which zone was meant. A null startTime or endTime
            // throws NullPointerException here.
            formatter = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss");
            sStartTime = new String (formatter.format (startTime));
            sEndTime = new String (formatter.format (endTime));

            String s = getWebServiceStub ().bizGetQueueErrors (sessionID, sStartTime, sEndTime);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getFolderMembers (String sessionID, String serverID, int folderID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getFolderMembers");

            String userId = null;
            String s = getWebServiceStub ().bizGetFolderMembers (sessionID, serverID, folderID);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getFolderMembers (String sessionID, byte [] flt) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getFolderMembers");

            String userId = null;
            // Same default-charset decoding as getGroups; a null flt throws NullPointerException.
            String flt_XML = new String (flt);

            String s = getWebServiceStub ().bizGetFolderMembersByFilter (sessionID, flt_XML);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public boolean checkUserPassword (String userId, String pwd) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] checkUserPassword");

            getWebServiceStub ().bizCheckUserPassword (userId, pwd);

            // Always true when reached. A rejected password arrives as an exception and becomes an
            // HWException, so this method never returns false.
            return true;
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getCalendars (String sessionID, Date startTime, Date endTime) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getCalendars");

            String userId = null;
            SimpleDateFormat formatter;
            String sStartTime;
            String sEndTime;
            
            // Same formatting as getQueueErrors: default time zone, no zone in the text, and null
            // bounds throw NullPointerException.
            formatter = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss");
            sStartTime = new String (formatter.format (startTime));
            sEndTime = new String (formatter.format (endTime));

            String s = getWebServiceStub ().bizGetCalendars (sessionID, sStartTime, sEndTime);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getMemberCalendars (String sessionID, String memberID, Date startTime, Date endTime) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getCalendars");

            String userId = null;
            SimpleDateFormat formatter;
            String sStartTime;
            String sEndTime;
            
            // Same formatting as getQueueErrors: default time zone, no zone in the text, and null
            // bounds throw NullPointerException.
            formatter = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss");
            sStartTime = new String (formatter.format (startTime));
            sEndTime = new String (formatter.format (endTime));

            String s = getWebServiceStub ().bizGetMemberCalendars (sessionID, memberID, sStartTime, sEndTime);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getCalendarHead (String sessionID, String calendarID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getCalendarHead");

            String userId = null;
            String s = getWebServiceStub ().bizGetCalendarHead (sessionID, calendarID);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public void deleteCalendar (String sessionID, String calendarID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] deleteCalendar");

            getWebServiceStub ().bizDeleteCalendar (sessionID, calendarID);
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public void copyCalendar (String sessionID, String sourceCalendarID, String targetUserID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] copyCalendar");

            getWebServiceStub ().bizCopyCalendar (sessionID, sourceCalendarID, targetUserID);
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getActivities (String sessionID, byte [] flt) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getActivities");

            // Same default-charset decoding as getGroups; a null flt throws NullPointerException.
            String flt_XML = new String (flt);

            String s = getWebServiceStub ().bizGetActivities (sessionID, flt_XML);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public int getAuthority (String sessionID, String objType, int objID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getAuthority");

            long l = getWebServiceStub ().bizGetAuthority (sessionID, objType, objID);

            // The cast keeps only the low 32 bits of the long, so values outside the int range
            // wrap; 4294967297 becomes 1.
            return (int) l;
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public String getAuthorities (String sessionID, String [] objType, String [] objID, int num) throws HWException {
        StringBuffer sb = null;
        StringBuffer sbID = null;
        String delimiter = ";";

        sb = new StringBuffer (1024);
        sbID = new StringBuffer (1024);

        // Each entry is followed by a ';', the last one included. With num 2, objType {"A","B"}
        // and objID {"7","9"}, the service receives "A;B;" and "7;9;" plus a count of 2. A num of
        // zero or less sends two empty strings. A num larger than either array throws
        // ArrayIndexOutOfBoundsException before any call is made.
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                sb.append (objType [i]);
                sb.append (delimiter);
                sbID.append (objID [i]);
                sbID.append (delimiter);
            }
        }

        try {
            Log.debug ("[HWSessionSOAPImpl] getAuthorities");

            Call c = createWSCall ("BizGetAuthorities");

            // The JAF serializer and deserializer factories are registered under this QName, so
            // the reply declared with setReturnType(QN_DH) is read as a DataHandler.
            QName QN_DH = new QName ("", "DataHandler");
            c.registerTypeMapping (
                                    DataHandler.class, 
                                    QN_DH, 
                                    JAFDataHandlerSerializerFactory.class, 
                                    JAFDataHandlerDeserializerFactory.class
                                    );

            // Parameters are bound by position, so this order must match the Object array passed
            // to invoke. The objType entries go out as FolderServerID and the objID entries as
            // FolderIDs.
            c.addParameter ("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("FolderServerID", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("FolderIDs", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("FolderIDCount", XMLType.XSD_INT, ParameterMode.IN);
            c.setReturnType (QN_DH);

            DataHandler dh =(DataHandler) c.invoke (new Object [] {sessionID, sb.toString (), sbID.toString (), new Integer (num)});

            // Only the DataHandler's name is returned, not its content.
            return dh.getName ();
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getWorkitemSigns (String sessionID, String serverID, int processID, int workitemID) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getWorkitemSigns");

            String s = getWebServiceStub ().bizGetWorkitemSigns (sessionID, serverID, processID, workitemID);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getComments (String sessionID, byte [] flt) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getComments");

            String flt_XML = new String (flt);

            String s = getWebServiceStub ().bizGetComments (sessionID, flt_XML);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public InputStream getRelevantDataCollection (String sessionID, byte [] flt) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getRelevantDataCollection");

            String flt_XML = new String (flt);

            String s = getWebServiceStub ().bizGetRelevantDataCollection (sessionID, flt_XML);

            return new ByteArrayInputStream (s.toString ().getBytes ()); 
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }

    public String getRelevantDataFile (String sessionID, String serverID, int processID, String name, String index) throws HWException {
        try {
            Log.debug ("[HWSessionSOAPImpl] getRelevantDataFile");

            Call c = createWSCall ("BizGetRelevantDataFileWithScope");

            QName QN_DH = new QName ("", "DataHandler");
            c.registerTypeMapping (
                                    DataHandler.class, 
                                    QN_DH, 
                                    JAFDataHandlerSerializerFactory.class, 
                                    JAFDataHandlerDeserializerFactory.class
                                    );

            c.addParameter ("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("ProcessID", XMLType.XSD_LONG, ParameterMode.IN);
            c.addParameter ("Scope", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("Name", XMLType.XSD_STRING, ParameterMode.IN);
            c.addParameter ("Index", XMLType.XSD_STRING, ParameterMode.IN);
            // OUT parameters are not part of the invoke arguments; their values come back through
            // getOutputParams.
            c.addParameter ("ExistFileFlag", XMLType.XSD_LONG, ParameterMode.OUT);
            c.addParameter ("DataFilePath", QN_DH, ParameterMode.OUT);
            c.setReturnType (XMLType.AXIS_VOID);

            // The arguments must follow the order of the six IN parameters declared above.
            // ProcessID is sent as its decimal text, so 42 becomes "42", although it is declared
            // as xsd:long. Scope is always "I".
            c.invoke (new Object [] {
                                    sessionID, 
                                    serverID, 
                                    String.valueOf (processID), 
                                    "I", 
                                    name, 
                                    index
                                    });

            // Output parameters can only be read after invoke returns, keyed by the names declared
            // with ParameterMode.OUT. QName(null, ...) stores an empty namespace, so these keys
            // match the names as declared.
            Map map = c. getOutputParams ();

            Long l_ExistFileFlag = (Long) map.get (new QName (null, "ExistFileFlag"));
            DataHandler dh = (DataHandler) map.get (new QName (null, "DataFilePath"));

            // A file name is returned only when the service reports ExistFileFlag as exactly 1. A
            // missing flag or any other value, including 0, gives null rather than an exception.
            if (null == l_ExistFileFlag || 1 != l_ExistFileFlag.intValue ()) {
                return null;
            }
            else {
                return dh.getName ();
            }
        }
        catch (MalformedURLException e) {
            throw new HWException (19301);
        }
        catch (ServiceException e) {
            Log.error (e);
            throw new HWException (19302);
        }
        catch (AxisFault e) {
            throw new HWException (19306);
        }
        catch (RemoteException e) {
            Log.error (e);
            throw new HWException (19303);
        }
    }


	/**
	 * This class implements HWSession by sending each operation as a SOAP request. Some methods build
	 * an Axis Call by hand so they can declare attachment parameters, and the rest go through a
	 * generated port stub. Every checked SOAP failure is converted into an HWException carrying a
	 * numeric code.
	 */
    /**
     * This is an instance field, so each object looks up the same named logger. All log output
     * from this class goes to that one category.
     */

    /**
     * The implementation about <b>'getRelevantDataFile'</b>. <br>
     * Get the relevant data file.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       the server ID
     * @param processID      the process ID
     * @param scope          the scope of the relevant data file
     * @param name           the name of the relevant data file
     * @param index          the index of the relevant data file array
     * @return the output file path, or null if no file exists
     * @see {@link HWSession#getRelevantDataFile(String,String,int,String,String,String)}
     * @return String
     **/
    public String getRelevantDataFile(String sessionInfoXML, String serverID,
            int processID, String scope, String name, String index)
            throws HWException {
        Long existFileFlag;
        DataHandler dataFilePath = null;
        String outputFilePath = null;

        try {
            Log.debug("[HWSessionSOAPImpl] getRelevantDataFile");

            // The string passed here names the remote operation, and the parameter names declared
            // below must match what that operation expects.
            Call call = createWSCall("BizGetRelevantDataFileWithScope");

            // The namespace is empty. It must match the type name used for the DataHandler OUT
            // parameter a few lines down.
            QName qnamet = new QName("", "DataHandler");
            // Registers DataHandler under the empty-namespace type name used for the OUT
            // parameters below. The JAF serializer and deserializer factories let Axis turn those
            // returned attachments back into DataHandler objects, so the casts after the call
            // depend on this mapping.
            call
                    .registerTypeMapping(
                            DataHandler.class,
                            qnamet,
                            JAFDataHandlerSerializerFactory.class,
                            JAFDataHandlerDeserializerFactory.class);

            // Axis binds the values passed to invoke() by position, in the order the IN parameters
            // are added here. Reordering these lines without reordering the invoke array would
            // send each value under the wrong name.
            call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call
                    .addParameter("ProcessID", XMLType.XSD_LONG,
                            ParameterMode.IN);
            call.addParameter("Scope", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("Name", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("Index", XMLType.XSD_STRING, ParameterMode.IN);
            // The OUT parameters are read back from getOutputParams() by these exact local names.
            // The return type is void, so this is the only way results reach the caller.
            call.addParameter("ExistFileFlag", XMLType.XSD_LONG,
                    ParameterMode.OUT);
            call.addParameter("DataFilePath", qnamet, ParameterMode.OUT);
            // Declaring a void return type makes invoke() return no useful value here, so results
            // are taken from the output parameter map instead.
            call.setReturnType(XMLType.AXIS_VOID);

            // The process ID is passed as its decimal string form. For example, 42 is sent as
            // "42".
            call
                    .invoke(new Object[] { sessionInfoXML, serverID,
                            String.valueOf(processID), scope, name, index });

            // The output map only exists after invoke() returns normally. Reading it before the
            // call, or after a failed call, gives nothing useful.
            Map m = call.getOutputParams();

            // Lookups use an unqualified QName, so the local part must match the name given to
            // addParameter exactly. A mismatch yields null rather than an error.
            existFileFlag = (Long) m.get(new QName(null, "ExistFileFlag"));
            dataFilePath = (DataHandler) m.get(new QName(null, "DataFilePath"));
            // A file name is returned only when the flag is exactly 1. For example, a flag of 1
            // returns the attachment's name, while a flag of 0, any other value, or a missing flag
            // all leave the result null.
            if (null != existFileFlag && 1 == existFileFlag.intValue()) {
                outputFilePath = dataFilePath.getName();
            }

            // This returns null when no file exists, not an empty string, so callers need to check
            // for null.
            return outputFilePath;

        }
        catch (MalformedURLException mue) {
            // Every method maps failures to the same codes: 19301 for a malformed URL, 19302 for a
            // service setup failure, 19306 for an Axis fault and 19303 for other remote errors.
            // Callers may compare these codes, so a new method should keep this mapping.
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        }
        catch (AxisFault vf) {
            // AxisFault is a subclass of RemoteException, so this handler has to stay above the
            // RemoteException handler. Moving it below would make it unreachable, and the code
            // would not compile. Unlike the other failures, an AxisFault is rethrown as 19306
            // without being logged.
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * The implementation about <b>'getAttachments'</b>. <br>
     * The implementation about <b>'getAttachments'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param xml            a metadata to get the attachments.
     * @return the input stream for the specified attachments
     * @see {@link HWSession#getAttachments(String,byte[])}
     * @return InputStream
     **/
    public InputStream getAttachments(String sessionInfoXML, byte[] xml)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getAttachments");

            HwSoapPortType port = getWebServiceStub();

            InputStream in = null;
            // The byte array is decoded with the platform default charset, so the caller's bytes
            // must be in that encoding. A null array throws NullPointerException here, and that
            // exception is not wrapped in HWException.
            String xmlStr = new String(xml);

            // The returned string is re-encoded with the platform default charset before being
            // exposed as a stream. Callers therefore read bytes in that charset, not in the
            // encoding declared inside the XML.
            String result = port.bizGetAttachments(sessionInfoXML, xmlStr);
            in = new ByteArrayInputStream(result.getBytes());

            return in;
        }
        catch (MalformedURLException mue) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        }
        catch (AxisFault vf) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * The implementation about <b>'downloadProcess'</b>. <br>
     * The implementation about <b>'downloadProcess'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       the server ID.
     * @param processID      the process ID.
     * @param version        the version.
     * @return the output file paths array[2]
     * @see {@link HWSession#downloadProcess(String,String,int,int)}
     * @return String[]
     **/
    public String[] downloadProcess(String sessionInfoXML, String serverID,
            int processID, int version) throws HWException {
        // Delegates with isArchive set to false. The five-argument overload then adds option 0, so
        // all three overloads end in the same remote call.
        return downloadProcess(sessionInfoXML, serverID, processID, version,
                false);
    }

    /**
     * The implementation about <b>'downloadProcess'</b>. <br>
     * The implementation about <b>'downloadProcess'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       the server ID.
     * @param processID      the process ID.
     * @param version        the version.
     * @param isArchive      the boolean value to download archive data or not.
     * @return the output file paths array[2]
     * @see {@link HWSession#downloadProcess(String,String,int,int,boolean)}
     * @return String[]
     **/
    public String[] downloadProcess(String sessionInfoXML, String serverID,
            int processID, int version, boolean isArchive) throws HWException {
        // Delegates with option 0, so callers that don't pass an option get the same request as an
        // explicit 0.
        return downloadProcess(sessionInfoXML, serverID, processID, version,
                isArchive, 0);
    }

    /**
     * The implementation about <b>'downloadProcess'</b>. <br>
     * The implementation about <b>'downloadProcess'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       the server ID.
     * @param processID      the process ID.
     * @param version        the version.
     * @param isArchive      the boolean value to download archive data or not.
     * @param option         the option.
     * @return the output file paths array[2]
     * @see {@link HWSession#downloadProcess(String,String,int,int,boolean,int)}
     * @return String[]
     **/
    public String[] downloadProcess(String sessionInfoXML, String serverID,
            int processID, int version, boolean isArchive, int option)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] downloadProcess");

            Call call = createWSCall("BizDownloadProcess");

            DataHandler xmlFilePath = null;
            DataHandler flowFilePath = null;

            String[] arr = null;

            // The empty-namespace type name must match the one used for the two OUT attachment
            // parameters.
            QName qnamet = new QName("", "DataHandler");
            call
                    .registerTypeMapping(
                            DataHandler.class,
                            qnamet,
                            JAFDataHandlerSerializerFactory.class,
                            JAFDataHandlerDeserializerFactory.class);

            call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call
                    .addParameter("ProcessID", XMLType.XSD_INT,
                            ParameterMode.IN);
            call.addParameter("Version", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("IsArchive", XMLType.XSD_BOOLEAN,
                    ParameterMode.IN);
            call
                    .addParameter("Option", XMLType.XSD_INT,
                            ParameterMode.IN);
            call.addParameter("XMLFilePath", qnamet, ParameterMode.OUT);
            call.addParameter("FlowFilePath", qnamet, ParameterMode.OUT);
            call.setReturnType(XMLType.AXIS_VOID);

            // The order of these six values must follow the six IN parameters declared above. The
            // primitives are boxed because invoke() takes an Object array, and Integer and Boolean
            // match the XSD_INT and XSD_BOOLEAN declarations.
            call.invoke(new Object[] { sessionInfoXML, serverID,
                    new Integer(processID), new Integer(version),
                    new Boolean(isArchive), new Integer(option) });

            Map m = call.getOutputParams();
            // The two OUT attachments are fetched by name, so their order in the map does not
            // matter. Their order in the returned array does matter, though.
            xmlFilePath = (DataHandler) m.get(new QName(null, "XMLFilePath"));
            flowFilePath = (DataHandler) m.get(new QName(null, "FlowFilePath"));

            // The result always has two entries. Index 0 is the XML file name and index 1 is the
            // flow file name, and callers depend on this order.
            arr = new String[2];
            arr[0] = xmlFilePath.getName();
            arr[1] = flowFilePath.getName();

            return arr;
        }
        catch (MalformedURLException mue) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        }
        catch (AxisFault vf) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * The implementation about <b>'downloadProcessDefinition'</b>. <br>
     * The implementation about <b>'downloadProcessDefinition'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       the server ID.
     * @param definitionID   the process definition ID.
     * @param version        the version.
     * @return the output file paths array[2]
     * @see {@link HWSession#downloadProcessDefinition(String,String,int,int)}
     * @return String[]
     **/
    public String[] downloadProcessDefinition(String sessionInfoXML,
            String serverID, int definitionID, int version) throws HWException {
        // Delegates with option 0, matching the defaulting used by the downloadProcess overloads.
        return downloadProcessDefinition(sessionInfoXML, serverID,
                definitionID, version, 0);
    }

    /**
     * The implementation about <b>'downloadProcessDefinition'</b>. <br>
     * The implementation about <b>'downloadProcessDefinition'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       the server ID.
     * @param definitionID   the process definition ID.
     * @param version        the version.
     * @param option         the option.
     * @return the output file paths array[2]
     * @see {@link HWSession#downloadProcessDefinition(String,String,int,int,int)}
     * @return String[]
     **/
    public String[] downloadProcessDefinition(String sessionInfoXML,
            String serverID, int definitionID, int version, int option)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] downloadProcessDefinition");

            Call call = createWSCall("BizDownloadProcessDefinition");

            DataHandler xmlFilePath = null;
            DataHandler flowFilePath = null;

            String[] arr = null;

            QName qnamet = new QName("", "DataHandler");
            call
                    .registerTypeMapping(
                            DataHandler.class,
                            qnamet,
                            JAFDataHandlerSerializerFactory.class,
                            JAFDataHandlerDeserializerFactory.class);

            call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("DefinitionID", XMLType.XSD_INT,
                    ParameterMode.IN);
            call
                    .addParameter("Version", XMLType.XSD_INT,
                            ParameterMode.IN);
            call.addParameter("Option", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("XMLFilePath", qnamet, ParameterMode.OUT);
            call.addParameter("FlowFilePath", qnamet, ParameterMode.OUT);
            call.setReturnType(XMLType.AXIS_VOID);

            // The five values follow the five IN parameters declared above, in the same order.
            call
                    .invoke(new Object[] { sessionInfoXML, serverID,
                            new Integer(definitionID), new Integer(version),
                            new Integer(option) });

            Map m = call.getOutputParams();
            xmlFilePath = (DataHandler) m.get(new QName(null, "XMLFilePath"));
            flowFilePath = (DataHandler) m.get(new QName(null, "FlowFilePath"));

            arr = new String[2];
            arr[0] = xmlFilePath.getName();
            arr[1] = flowFilePath.getName();

            return arr;
        }
        catch (MalformedURLException mue) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        }
        catch (AxisFault vf) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * The implementation about <b>'downloadProcessDefinitionEx'</b>. <br>
     * The implementation about <b>'downloadProcessDefinitionEx'</b> action.
     *
     * @param sessionInfoXML  a session information XML string
     * @param serverID        the server ID.
     * @param originalID      the original process definition ID.
     * @param environmentType the environment type
     * @param version         the version.
     * @param option          the option.
     * @return the output file paths array[2]
     * @see {@link HWSession#downloadProcessDefinitionEx(String,String,int,char,int,int)}
     * @return String[]
     **/
    public String[] downloadProcessDefinitionEx(String sessionInfoXML,
            String serverID, int originalID, char environmentType, int version,
            int option) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] downloadProcessDefinitionEx");

            Call call = createWSCall("BizDownloadProcessDefinitionEx");

            DataHandler xmlFilePath = null;
            DataHandler flowFilePath = null;
            String[] arr;

            QName qnamet = new QName("", "DataHandler");
            call
                    .registerTypeMapping(
                            DataHandler.class,
                            qnamet,
                            JAFDataHandlerSerializerFactory.class,
                            JAFDataHandlerDeserializerFactory.class);

            call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("OriginalID", XMLType.XSD_INT, ParameterMode.IN);
            // The environment type is declared as a string on the wire, not a char.
            call.addParameter("EnvironmentType", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call
                    .addParameter("Version", XMLType.XSD_INT,
                            ParameterMode.IN);
            call.addParameter("Option", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("XMLFilePath", qnamet, ParameterMode.OUT);
            call.addParameter("FlowFilePath", qnamet, ParameterMode.OUT);
            call.setReturnType(XMLType.AXIS_VOID);

            // The char is sent as a one-character string to match the XSD_STRING declaration. For
            // example, 'A' is sent as "A".
            call.invoke(new Object[] { sessionInfoXML, serverID,
                    new Integer(originalID), Character.toString(environmentType),
                    new Integer(version), new Integer(option) });

            Map m = call.getOutputParams();
            xmlFilePath = (DataHandler) m.get(new QName(null, "XMLFilePath"));
            flowFilePath = (DataHandler) m.get(new QName(null, "FlowFilePath"));

            arr = new String[2];
            arr[0] = xmlFilePath.getName();
            arr[1] = flowFilePath.getName();

            return arr;
        }
        catch (MalformedURLException mue) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        }
        catch (AxisFault vf) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * The implementation about <b>'checkOutProcess'</b>. <br>
     * The implementation about <b>'checkOutProcess'</b> action.
     *
     * @param sessionInfoXML a session information XML string.
     * @param serverID       a server ID.
     * @param processID      a process ID.
     * @param isRetrieve     the retrieve flag passed to the server.
     * @return the result string returned by the server
     * @see {@link HWSession#checkOutProcess(String,String,int,boolean)}
     * @return String
     **/
    public String checkOutProcess(String sessionInfoXML, String serverID,
            int processID, boolean isRetrieve) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkOutProcess");

            HwSoapPortType port = getWebServiceStub();
            // The result string from the server is returned unchanged. An empty or null reply
            // reaches the caller as is.
            String retVal = port.bizCheckOutProcess(sessionInfoXML, serverID,
                    processID, isRetrieve);

            return retVal;
        }
        catch (MalformedURLException mue) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        }
        catch (AxisFault vf) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * The implementation about <b>'checkInProcess'</b>. <br>
     * The implementation about <b>'checkInProcess'</b> action.
     *
     * @param sessionInfoXML a session information XML string.
     * @param serverID       a server ID.
     * @param processID      a process ID.
     * @see {@link HWSession#checkInProcess(String,String,int)}
     **/
    public void checkInProcess(String sessionInfoXML, String serverID,
            int processID) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInProcess");

            HwSoapPortType port = getWebServiceStub();
            // Nothing is returned, so success means only that no exception was thrown.
            port.bizCheckInProcess(sessionInfoXML, serverID, processID);
        }
        catch (MalformedURLException mue) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        }
        catch (AxisFault vf) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * The implementation about <b>'modifyProcess'</b>. <br>
     * The implementation about <b>'modifyProcess'</b> action.
     *
     * @param sessionInfoXML     a session information XML string
     * @param serverID           a server ID.
     * @param processID          a process ID.
     * @param totalLeftFilePath  the first file to attach.
     * @param newGraphFilePath   the second file to attach.
     * @param modifiedFilePath   the third file to attach.
     * @param modifiedChildArray the process ID list XML
     * @return the input stream of the result string
     * @see {@link HWSession#modifyProcess(String, String, int, String, String, String, byte[])}
     * @return InputStream
     **/
    public InputStream modifyProcess(String sessionInfoXML, String serverID,
            int processID, String totalLeftFilePath, String newGraphFilePath,
            String modifiedFilePath, byte[] modifiedChildArray)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] modifyProcess");

            Call call = createWSCall("BizModifyProcess");

            String result;

            InputStream in = null;

            // Each file path is wrapped in a one-element array, because the matching parameters
            // are declared as SOAP arrays.
            DataHandler[] totalLeftFile = getAttachmentsAsDataHandlers(new String[] { totalLeftFilePath });
            DataHandler[] newGraphFile = getAttachmentsAsDataHandlers(new String[] { newGraphFilePath });
            DataHandler[] modifiedFile = getAttachmentsAsDataHandlers(new String[] { modifiedFilePath });

            // The modify calls register DataHandler under a namespaced type name, unlike the
            // download calls, which use an empty namespace. The type name given here is the one
            // used on the wire for the attachment arrays.
            QName qnamet = new QName("http://www.handysoft.com", "DataHandler");
            call
                    .registerTypeMapping(
                            DataHandler.class,
                            qnamet,
                            JAFDataHandlerSerializerFactory.class,
                            JAFDataHandlerDeserializerFactory.class);

            call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("GraphFilePath", XMLType.SOAP_ARRAY,
                    ParameterMode.IN);
            call.addParameter("TotalFlowFilePath", XMLType.SOAP_ARRAY,
                    ParameterMode.IN);
            call.addParameter("ModifiedFlowFilePath", XMLType.SOAP_ARRAY,
                    ParameterMode.IN);
            call.addParameter("ProcessIDListXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.setReturnType(XMLType.XSD_STRING);

            // Attachments are sent in MIME format, so the three DataHandler arrays travel as MIME
            // parts of the request.
            call
                    .setProperty(
                            Call.ATTACHMENT_ENCAPSULATION_FORMAT,
                            Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

            result = (String) call.invoke((new Object[] { sessionInfoXML,
                    serverID, new Integer(processID), totalLeftFile,
                    newGraphFile, modifiedFile,
                    new String(modifiedChildArray) }));

            in = new ByteArrayInputStream(result.getBytes());
            return in;
        }
        catch (MalformedURLException mue) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        }
        catch (AxisFault vf) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * The implementation about <b>'modifyProcessDefinition'</b>. <br>
     * The implementation about <b>'modifyProcessDefinition'</b> action.
     *
     * @param sessionInfoXML     a session information XML string
     * @param serverID           a folder server ID.
     * @param originalFolderID   a folder ID.
     * @param originalID         a process definition ID.
     * @param totalLeftFilePath  the total flow file path.
     * @param newGraphFilePath   the graph file path.
     * @param modifiedFilePath   the modified flow file path.
     * @see {@link HWSession#modifyProcessDefinition(String, String, int, int, String, String, String)}
     **/
    public void modifyProcessDefinition(String sessionInfoXML,
            String serverID, int originalFolderID, int originalID,
            String totalLeftFilePath, String newGraphFilePath,
            String modifiedFilePath) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] modifyProcessDefinition");

            Call call = createWSCall("BizModifyProcessDefinition");

            // Each path becomes a one-element DataHandler array to match the SOAP_ARRAY parameters
            // declared below.
            DataHandler[] totalLeftFile = getAttachmentsAsDataHandlers(new String[] { totalLeftFilePath });
            DataHandler[] newGraphFile = getAttachmentsAsDataHandlers(new String[] { newGraphFilePath });
            DataHandler[] modifiedFile = getAttachmentsAsDataHandlers(new String[] { modifiedFilePath });

            // Uses the same namespaced DataHandler type name as modifyProcess, so both modify
            // calls encode their attachments alike.
            QName qnamet = new QName("http://www.handysoft.com", "DataHandler");
            call
                    .registerTypeMapping(
                            DataHandler.class,
                            qnamet,
                            JAFDataHandlerSerializerFactory.class,
                            JAFDataHandlerDeserializerFactory.class);

            call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("FolderServerID", XMLType.XSD_STRING,
                    ParameterMode.IN);
            call.addParameter("FolderID", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("ProcessDefinitionID", XMLType.XSD_INT,
                    ParameterMode.IN);
            call.addParameter("TotalFlowFilePath", XMLType.SOAP_ARRAY,
                    ParameterMode.IN);
            call.addParameter("GraphFilePath", XMLType.SOAP_ARRAY,
                    ParameterMode.IN);
            call.addParameter("ModifiedFlowFilePath", XMLType.SOAP_ARRAY,
                    ParameterMode.IN);
            call.setReturnType(XMLType.AXIS_VOID);

            call
                    .setProperty(
                            Call.ATTACHMENT_ENCAPSULATION_FORMAT,
                            Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

            // Values follow the declared IN order: session, folder server, folder ID, definition
            // ID, then the total, graph and modified flow attachments. Nothing is read back, since
            // the return type is void and no OUT parameters are declared.
            call.invoke(new Object[] { sessionInfoXML, serverID,
                    new Integer(originalFolderID), new Integer(originalID),
                    totalLeftFile, newGraphFile, modifiedFile });
        }
        catch (MalformedURLException mue) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        }
        catch (AxisFault vf) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * The implementation about <b>'getAudits'</b>. <br>
     * The implementation about <b>'getAudits'</b> action.
     *
     * @param sessionInfoXML a session information XML string
     * @param serverID       a server ID.
     * @param processID      a process ID.
     * @return the input stream of audit list string
     * @see {@link HWSession#getAudits(String, String, int)}
     * @return InputStream
     **/
    public InputStream getAudits(String sessionInfoXML, String serverID,
            int processID) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getAudits");

            HwSoapPortType port = getWebServiceStub();

            InputStream in = null;
            String auditList = null;

            // The fourth argument is always false in this method. Callers cannot choose it through
            // this interface.
            auditList = port.bizGetAudits(sessionInfoXML, serverID, processID,
                    false);

            in = new ByteArrayInputStream(auditList.getBytes());

            return in;
        }
        catch (MalformedURLException mue) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        }
        catch (ServiceException sx) {
            Log.error(sx);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        }
        catch (AxisFault vf) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        }
        catch (RemoteException rx) {
            Log.error(rx);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

	/*
	 * HWSession implementation that calls the web service for audits, participants,
	 * activities, attachments and applications, and turns service failures into
	 * HWException.
	 */

	/** log4j logger */

	/**
	 * Fetches the audit XML for a workitem from the service and wraps it in an in-memory stream.
	 */
	public InputStream getAudits(String sessionID, String serverID, int workitemID, boolean bSQL) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getAudits");

			InputStream is = null;

			HwSoapPortType webService = getWebServiceStub();

			// The XML reply is returned as bytes in the platform default charset, so readers must
			// decode it the same way. A null reply throws NullPointerException, which is not
			// caught.
			String strXML = webService.bizGetAudits(sessionID, serverID, workitemID, bSQL);

			is = new ByteArrayInputStream(strXML.toString().getBytes());

			return is;
		} catch (MalformedURLException ex) {
			// URL failures map to 19301 and are not logged. Service setup failures (19302) and
			// other remote failures (19303) are logged before being rethrown.
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			// AxisFault is a subclass of RemoteException, so this catch has to stay ahead of the
			// RemoteException one or it will not compile. Faults reported by the service end here
			// as 19306 and are not logged.
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	/**
	 * Sends participant XML to the service and returns the service's XML reply as a stream.
	 */
	public InputStream getParticipants(String sessionID, byte[] source) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getParticipants");

			InputStream is = null;

			HwSoapPortType webService = getWebServiceStub();

			String strParticipantsXML = null;
			// source is decoded with the platform default charset. A null source throws
			// NullPointerException before the service is called.
			strParticipantsXML = new String(source);

			String strXML = webService.bizGetParticipants(sessionID, strParticipantsXML);

			is = new ByteArrayInputStream(strXML.toString().getBytes());

			return is;
		} catch (MalformedURLException ex) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	/**
	 * Stores participants for one activity of a workitem. Nothing is returned.
	 */
	public void setParticipants(String sessionID, String serverID, int workitemID,
								int actSequence, byte[] source) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] setParticipants");

			HwSoapPortType webService = getWebServiceStub();

			String strParticipantsXML = null;
			strParticipantsXML = new String(source);

			webService.bizSetParticipants(sessionID, serverID, workitemID, actSequence, strParticipantsXML);

		} catch (MalformedURLException ex) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	public void updateParticipants(String sessionID, String serverID, int workitemID,
								int actSequence, byte[] source) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateParticipants");

			HwSoapPortType webService = getWebServiceStub();

			String strParticipantsXML = null;
			strParticipantsXML = new String(source);

			// This overload sends (char)0 for both activity state and activity type. The
			// seven-argument overload lets the caller choose them.
			webService.bizUpdateParticipants(sessionID, serverID, workitemID, actSequence, (char)0, (char)0, strParticipantsXML);

		} catch (MalformedURLException ex) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	/**
	 * Same as the other updateParticipants, but the caller supplies the activity state and type.
	 */
	public void updateParticipants(String sessionID, String serverID, int workitemID,
								int actSequence, char actState, char actType, byte[] source) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateParticipants");

			HwSoapPortType webService = getWebServiceStub();

			String strParticipantsXML = null;
			strParticipantsXML = new String(source);

			webService.bizUpdateParticipants(sessionID, serverID, workitemID, actSequence, actState, actType, strParticipantsXML);

		} catch (MalformedURLException ex) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	/**
	 * The raw Call lets the DataHandler reply type be registered for this operation. The generated
	 * stub is not used here.
	 */
	public String downloadActivity(String sessionID, String serverID, int workitemID, int actSequence) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] downloadActivity");

			String fileName = null;

			Call call = createWSCall("BizDownloadActivity");

			QName qname = new QName("", "DataHandler");
			call.registerTypeMapping(DataHandler.class, qname,
					JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class
			);

			// Values go to invoke by position, so this parameter order must match the order of the
			// Object array passed to invoke. Reordering one list without the other sends values
			// under the wrong names.
			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);

    		// The reply is read with the same QName that was registered for DataHandler above.
    		// This call uses an empty namespace, while the other calls use different ones, so
    		// change both lines together.
    		call.setReturnType(qname);
			DataHandler dh = (DataHandler)call.invoke(new Object[] {sessionID, serverID, new Integer(workitemID), new Integer(actSequence)});
	        // Only the DataHandler's name is returned, as the file name. A null reply throws
	        // NullPointerException here, and none of the catches below handle it.
	        fileName = dh.getName();

			return fileName;

		} catch (MalformedURLException ex) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	public void restartActivity(String sessionID, String serverID, int workitemID, int actSequence) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] restartActivity");

			HwSoapPortType webService = getWebServiceStub();

			webService.bizRestartActivity(sessionID, serverID, workitemID, actSequence);

		} catch (MalformedURLException ex) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * Completes an activity and sends field data, a comment, attachment info, attachment files,
	 * variable XML and variable files in one MIME call.
	 */
	public void completeActivity(String sessionID, String serverID, int workitemID, int actSequence, String strFieldXML, byte[] commentXML, byte[] attachInfo, String[] attachmentFileNames, byte[] variableSetXML, String[] variableFileNames)
		throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] completeActivity");

			Call call = createWSCall("BizCompleteActivityWS");

			// Both file lists are turned into DataHandlers before the call is set up. They are
			// passed as the AttachFiles and VariableFileNames arrays.
			DataHandler[] attachmentsDH = getAttachmentsAsDataHandlers(attachmentFileNames);
			DataHandler[] variableFilesDH = getAttachmentsAsDataHandlers(variableFileNames);

			QName qname = new QName("http://www.vendor.example", "DataHandler");
			call.registerTypeMapping(DataHandler.class, qname,
					JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class
			);

			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);
			// SQLParameters is declared as base64, so it is given the raw bytes of strFieldXML
			// rather than the string.
			call.addParameter("SQLParameters", XMLType.XSD_BASE64, ParameterMode.IN);
			call.addParameter("CommentXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("AttachXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("AttachFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.addParameter("VariablesXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("VariableFileNames", XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

			// Attachments are sent as MIME parts rather than DIME. The property must be set before
			// invoke.
			call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

			String strAttachInfo = "";
			if (null != attachInfo)
				strAttachInfo = new String(attachInfo);

			// A null attachInfo has already become an empty string. strFieldXML, commentXML and
			// variableSetXML are not checked, so null in any of them throws NullPointerException
			// before anything is sent. All string and byte conversions use the platform default
			// charset.
			call.invoke(new Object[]
						{sessionID, serverID, String.valueOf(workitemID), String.valueOf(actSequence), strFieldXML.getBytes(), new String(commentXML),
						strAttachInfo, attachmentsDH, new String(variableSetXML), variableFilesDH});

		} catch (MalformedURLException ex) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * Completes an activity and sends only attachment info and files, through a different
	 * operation than the ten-argument overload.
	 */
	public void completeActivity(String sessionID,	String serverID, int workitemID, int actSequence,
							byte[] attachInfo, String[] attachmentFileNames) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] completeActivity");

			Call call = createWSCall("BizCompleteActivity");

			DataHandler[] attachmentsDH = getAttachmentsAsDataHandlers(attachmentFileNames);

			QName qname = new QName("http://www.vendor.example", "DataHandler");
			call.registerTypeMapping(DataHandler.class, qname,
					JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class
			);

			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("AttachXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("AttachFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.setReturnType(XMLType.AXIS_VOID);

			call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

			String strAttachInfo = "";
			if (null != attachInfo)
				strAttachInfo = new String(attachInfo);

			call.invoke(new Object[]
						{sessionID, serverID, String.valueOf(workitemID), String.valueOf(actSequence), strAttachInfo,
						attachmentsDH});

		} catch (MalformedURLException ex) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * Has the same shape and parameters as the six-argument completeActivity, but calls
	 * BizUpdateAttachments. Unlike the other calls, the first parameter name here starts with a
	 * capital S.
	 */
	public void updateAttachments(String sessionID,	String serverID, int workitemID, int actSequence,
							byte[] attachInfo, String[] attachmentFileNames) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateAttachments");

			Call call = createWSCall("BizUpdateAttachments");

			DataHandler[] attachmentsDH = getAttachmentsAsDataHandlers(attachmentFileNames);

			QName qname = new QName("http://www.vendor.example", "DataHandler");
			call.registerTypeMapping(DataHandler.class, qname,
					JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class
			);

			call.addParameter("SessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("AttachXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("AttachFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.setReturnType(XMLType.AXIS_VOID);

			call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

			String strAttachInfo = "";
			if (null != attachInfo)
				strAttachInfo = new String(attachInfo);

			call.invoke(new Object[]
						{sessionID, serverID, String.valueOf(workitemID), String.valueOf(actSequence), strAttachInfo,
						attachmentsDH});

		} catch (MalformedURLException ex) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	/**
	 * Returns the service's answer as is. A null objectInfo throws NullPointerException before the
	 * call.
	 */
	public boolean isObjectPresent(String sessionID,	byte[] objectInfo) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] isObjectPresent");

			HwSoapPortType webService = getWebServiceStub();

			String strObjectInfoXML = null;
			strObjectInfoXML = new String(objectInfo);

			boolean result = webService.bizIsObjectPresent(sessionID, strObjectInfoXML);

			return result;
		} catch (MalformedURLException ex) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	public void completeActivity(String sessionID,	String serverID, int workitemID, int actSequence)
		throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] completeActivity");

			HwSoapPortType webService = getWebServiceStub();

			// Unlike the overloads that build a Call, this one uses the generated stub and sends
			// null for both trailing arguments.
			webService.bizCompleteActivity(sessionID, serverID, workitemID, actSequence, null, null);

		} catch (MalformedURLException ex) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	public String downloadApplication(String sessionID, String serverID, int workitemID,
									  int workitemAppID, int appSequence, char state, char type, char initOption,
									  boolean readOnly, boolean consultCheckingRule, String extension, HWUser user) throws HWException
	{
		// This delegates with 0 for activity sequence, definition id, map id and app state. The
		// full overload sends 0 in those slots whatever it is given, so the result is the same.
		return downloadApplication(sessionID, serverID, workitemID, 0,
					workitemAppID, appSequence, 0, 0, state, type, initOption, 0, readOnly, consultCheckingRule, extension, user);
	}


	/**
	 * Downloads an application file and reports its checkout user through user. The returned value
	 * is the name of the first DataHandler in FilePath.
	 */
	public String downloadApplication(String sessionID, String serverID, int workitemID, int actSequence,
									  int workitemAppID, int appSequence, int appDefID, int appMapID,
									  char state, char type, char initOption, int iAppState,
									  boolean readOnly, boolean consultCheckingRule, String extension, HWUser user) throws HWException
	{
		try {
			Log.debug("[HWSessionSOAPImpl] downloadApplication");

			String fileName = null;

			Call call = createWSCall("BizDownloadApplicationEx");

			QName qname = new QName("HWSOAP", "DataHandler");
			call.registerTypeMapping(DataHandler.class, qname,
					JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class
			);


			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("WorkitemSequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("WorkitemAppSequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("AppDefinitionID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("MapID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("State", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("Type", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("InitOption", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("CompletionCount", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ReadOnly", XMLType.XSD_BOOLEAN, ParameterMode.IN);
			call.addParameter("ForceCheckOut", XMLType.XSD_BOOLEAN, ParameterMode.IN);
			call.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);
			// FilePath and CheckOutUserID are OUT only. They are absent from the invoke array and
			// are read back through getOutputParams.
			call.addParameter("FilePath", qname, ParameterMode.OUT);
			call.addParameter("CheckOutUserID", XMLType.XSD_STRING, ParameterMode.OUT);

    		call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
    		// activity sequence, definition id, map id and completion count are always sent as 0
    		call.invoke(new Object[] {sessionID, serverID, new Integer(workitemID), new Integer(0),
							  new Integer(workitemAppID), new Integer(appSequence), new Integer(0), new Integer(0),
							  String.valueOf(state), String.valueOf(type), String.valueOf(initOption), new Integer(0),
							  new Boolean(readOnly), new Boolean(consultCheckingRule), extension});

    		// OUT values are keyed by QName with no namespace, under the names declared as OUT
    		// above.
    		Map map = call.getOutputParams();
    		// user must not be null. Its ID is set before the file path is read, so if the path
    		// lookup fails, the user ID has already been changed.
    		user.setUserID((String)map.get(new QName(null, "CheckOutUserID")));
    		// FilePath comes back as an array and only the first element is used. A null or empty
    		// array throws an unchecked exception that is not caught here.
    		DataHandler[] dhs = (DataHandler[])map.get(new QName(null, "FilePath"));
	        fileName = dhs[0].getName();

			return fileName;
		} catch (MalformedURLException ex) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * Checks an application back in for one activity of a workitem through the generated stub.
	 */
	public void checkInApplication(String sessionID, String serverID, int workitemID, int actSequence,
								   int workitemAppID, int appSequence) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] checkInApplication");

			HwSoapPortType webService = getWebServiceStub();

			webService.bizCheckInApplication(sessionID, serverID, workitemID, actSequence,
									 workitemAppID, appSequence);

		} catch (MalformedURLException ex) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault ex) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * The implementation of HWSession interface based on SOAP interface.
	 */
	
	/**
	 * Instance logger under a fixed category. Every method logs its own name at debug level on
	 * entry, and logs errors only for ServiceException and plain RemoteException.
	 */

	/**
	 * Fetches an attachment through a hand-built Axis Call and returns only the name of the
	 * returned DataHandler. The content is not read here.
	 */
	public String downloadAttachment(String sessionInfoXML,
			String serverID, int processID, int id, String extName)
			throws HWException {
		
		try {
			
			Log.debug("[HWSessionSOAPImpl] downloadAttachment");
			
			Call call = createWSCall("BizDownloadAttachment");
			QName qn = new QName( "", "DataHandler");

			// DataHandler type mapping
			call.registerTypeMapping(
				DataHandler.class, qn,
				JAFDataHandlerSerializerFactory.class,
				JAFDataHandlerDeserializerFactory.class);
			
			call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ServerID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ProcessID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("FileExtension", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			// The return type must use the same QName as the mapping above, or the DataHandler
			// reply has no deserializer.
			call.setReturnType(qn);

			// Axis binds values by position, so the order must match the addParameter calls above.
			// The ints are boxed to Integer to match XSD_INT.
			Object parameters[] = {sessionInfoXML, serverID, new Integer(processID), new Integer(id), extName};

			// If the reply carries no value, the cast still succeeds and dh.getName() throws
			// NullPointerException, which bypasses the HWException mapping.
			DataHandler dh = (DataHandler) call.invoke(parameters);

			return dh.getName();
			
		} catch (MalformedURLException e) {
			// Each failure kind maps to its own HWException code, and only the code is passed on,
			// so callers tell failures apart by code alone.
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			// AxisFault extends RemoteException, so this catch must stay ahead of the
			// RemoteException one, or the compiler rejects it as unreachable. Axis faults map to
			// 19306 without logging, and only other remote errors reach 19303. All methods here
			// use the same mapping.
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * Same flow as downloadAttachment, but without a file extension parameter.
	 */
	public String downloadSign(String sessionInfoXML,
			String serverID, int processID, int id)
			throws HWException {
		try {
			
			Log.debug("[HWSessionSOAPImpl] downloadSign");
			
			Call call = createWSCall("BizDownloadSign");
			QName qn = new QName( "", "DataHandler");

			call.registerTypeMapping(
					DataHandler.class, qn,
					JAFDataHandlerSerializerFactory.class,
					JAFDataHandlerDeserializerFactory.class);
			
			call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ServerID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ProcessID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.setReturnType(qn);

			Object parameters[] = {sessionInfoXML, serverID, new Integer(processID), new Integer(id)};

			DataHandler dh = (DataHandler) call.invoke(parameters);

			return dh.getName();
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * Completes a workitem by sending its values, XML documents and files in one call with MIME
	 * attachments. Nothing comes back, and failures arrive only as HWException.
	 */
	public void completeWorkitem(
			String sessionInfoXML,
			String serverID, 
			int processID, 
			int siSequence, 
			int wbSequence, 
			int setAction, 
			int tmNormal, 
			int tmViolation,
			byte[] xmlApplications, 
			String[] applications, 
			byte[] xmlAttachments, 
			String[] attachments, 
			String xmlSubprocessInfo, 
			String signature, 
			byte[] xmlNotes, 
			String userVariable, 
			byte[] xmlVariables, 
			String[] messages)
			throws HWException {
		
		try {
			
			Log.debug("[HWSessionSOAPImpl] completeWorkitem");
			
			Call call = createWSCall("BizCompleteWorkitem");
			
			// File name arrays become DataHandler arrays for the parameters declared as SOAP_ARRAY
			// below.
			DataHandler [] dhApplications = getAttachmentsAsDataHandlers(applications);
			DataHandler [] dhAttachments = getAttachmentsAsDataHandlers(attachments);
			// Single values are wrapped in one-element arrays because XMLSubProcInfoFile and
			// SignFilePath are declared SOAP_ARRAY like the multi-file parameters.
			DataHandler [] dhSubprocessInfo = getAttachmentsAsDataHandlers(new String[] {xmlSubprocessInfo});
			DataHandler [] dhSignature = getAttachmentsAsDataHandlers(new String[] {signature});
			DataHandler [] dhMessages = getAttachmentsAsDataHandlers(messages);

			// This QName has a namespace, unlike the download methods. Since the return is void,
			// it only governs the DataHandler arrays being sent.
			QName qn = new QName( "http://www.handysoft.com", "DataHandler");
			call.registerTypeMapping(
				DataHandler.class, qn,
				JAFDataHandlerSerializerFactory.class,
				JAFDataHandlerDeserializerFactory.class);		
			
			call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ServerID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ProcessID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ActivitySequence", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("WorkitemSequence", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ResponseID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("Completed", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("Priority", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ApplicationXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ApplicationFiles", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("AttachXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("AttachFiles", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("XMLSubProcInfoFile", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("SignFilePath", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("CommentXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			// SQLParameters is base64, so userVariable goes as the bytes from getBytes(), not as a
			// string.
			call.addParameter("SQLParameters", org.apache.axis.encoding.XMLType.XSD_BASE64, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("VariablesXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("VariableFileNames", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
				
			call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			
			// send the attachments MIME-encapsulated
			call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");
			
			// These 18 values follow the order of the 18 addParameter calls. The byte arrays are
			// decoded with the platform default charset. xmlApplications, xmlAttachments,
			// xmlNotes, xmlVariables and userVariable must be non-null, or a NullPointerException
			// is thrown before anything is sent.
			Object parameters[] = {sessionInfoXML, serverID, new Integer(processID), new Integer(siSequence), new Integer(wbSequence),
					new Integer(setAction), new Integer(tmNormal), new Integer(tmViolation), 
					new String(xmlApplications), dhApplications, 
					new String(xmlAttachments), dhAttachments,
					dhSubprocessInfo, dhSignature,
					new String(xmlNotes), userVariable.getBytes(), new String (xmlVariables), dhMessages};
					
			call.invoke(parameters);

			return;
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	public InputStream getApplications(String sessionInfoXML, String serverID,
			int processID, int siSequence, int type) throws HWException {
		// onlySet defaults to false.
		return getApplications(sessionInfoXML, serverID, processID, siSequence, type, false);
	}
	
	public InputStream getApplications(String sessionInfoXML, String serverID,
			int processID, int siSequence, int type, boolean onlySet)
		throws HWException {
	
		InputStream result = null;
	
		try {
			
			Log.debug("[HWSessionSOAPImpl] getApplications");
			
			Object xmlDoc = null;
			
			// A fresh stub is obtained on every call, and none is kept between calls.
			HwSoapPortType stub = getWebServiceStub();
			
			String strDoc = stub.bizGetApplications(sessionInfoXML, serverID, processID, siSequence, type, onlySet);
			
			// The whole reply is held in memory. It is encoded with the platform default charset,
			// so readers of the stream must decode with the same one. A null reply throws
			// NullPointerException outside the HWException mapping, and the same holds for the
			// other stream-returning methods.
			result = new ByteArrayInputStream(strDoc.toString().getBytes());
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
	    return(result);
	}
	
	public void changeProcessState(String sessionInfoXML, String serverID, int processID, char newState)
		throws HWException {
		try {
			
			Log.debug("[HWSessionSOAPImpl] changeProcessState");
			
			HwSoapPortType stub = getWebServiceStub();
			
			// The char travels as a one-character string, as folder does in getWorkitemCount.
			stub.bizChangeProcessState(sessionInfoXML, serverID, processID, String.valueOf(newState));
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	public InputStream getTransitions(String sessionInfoXML, String serverID, int siSequence)
		throws HWException {
		// appendNote defaults to false.
		return getTransitions(sessionInfoXML, serverID, siSequence, false);
	}
	
	public InputStream getTransitions(String sessionInfoXML, String serverID, int siSequence, boolean appendNote)
		throws HWException {
		
		InputStream result = null;
		
		try {
			
			Log.debug("[HWSessionSOAPImpl] getTransitions");
			
			Object xmlDoc = null;
			
			HwSoapPortType stub = getWebServiceStub();
			
			String strDoc = stub.bizGetTransitions(sessionInfoXML, serverID, siSequence, appendNote);
	
			result = new ByteArrayInputStream(strDoc.toString().getBytes());
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
		return(result);	
	}
	
	public InputStream getWorkitemCount(String sessionInfoXML, char folder)
		throws HWException {
		
		InputStream result = null;
		
		try {
			
			Log.debug("[HWSessionSOAPImpl] getWorkitemCount");
			
			Object xmlDoc = null;
			
			HwSoapPortType stub = getWebServiceStub();
			
			String strDoc = stub.bizGetWorkitemCount(sessionInfoXML, String.valueOf(folder));
	
			result = new ByteArrayInputStream(strDoc.toString().getBytes());
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
		return(result);
	}
	
	public InputStream getResponses(String sessionInfoXML, String serverID, int siSequence, int wbSequence)
		throws HWException {
		
		InputStream result = null;
		
		try {
			
			Log.debug("[HWSessionSOAPImpl] getResponses");
			
			Object xmlDoc = null;
			
			HwSoapPortType stub = getWebServiceStub();
			
			String strDoc = stub.bizGetResponses(sessionInfoXML, serverID, siSequence, wbSequence);
			
			result = new ByteArrayInputStream(strDoc.toString().getBytes());
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
		return(result);
	}
	
	public void updateOrg(String sessionInfoXML, byte[] xmlCompanies, byte[] xmlDeptGroups, 
			byte[] xmlPersons, byte[] xmlRoleGroups, byte[] xmlRoles)
		throws HWException {
		try {
			
			Log.debug("[HWSessionSOAPImpl] updateOrg");
			 
			// xmlCompanies has no null check and is required. The other documents may be null and
			// are passed on as null.
			String strCompanies = new String(xmlCompanies);
			String strDeptGroups = (xmlDeptGroups == null) ? null : new String(xmlDeptGroups);
			String strPersons = (xmlPersons == null) ? null : new String(xmlPersons);
			String strRoleGroups = (xmlRoleGroups == null) ? null : new String(xmlRoleGroups);
			String strRoles = (xmlRoles == null) ? null : new String(xmlRoles);
	
		    HwSoapPortType stub = getWebServiceStub();
			
			stub.bizUpdateOrg(sessionInfoXML, 
				strCompanies, strDeptGroups, 
				strPersons, strRoleGroups, strRoles);
		
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	public void updateJobTitles(String sessionInfoXML, byte[] xmlTitles) throws HWException {
		try {
			
			Log.debug("[HWSessionSOAPImpl] updateJobTitles");
			
			// xmlTitles must be non-null.
			String strTitles = new String(xmlTitles);
			
			HwSoapPortType stub = getWebServiceStub();
			
			stub.bizUpdateJobTitles(sessionInfoXML, strTitles);
		
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	public void checkDeleteJobTitle(String sessionInfoXML, String jobTitle) throws HWException {
		try {

			Log.debug("[HWSessionSOAPImpl] checkDeleteJobTitle");
			
			HwSoapPortType stub = getWebServiceStub();

			stub.bizCheckDeleteJobTitle(sessionInfoXML, jobTitle);

		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	public void changePassword(String sessionInfoXML, String userID, String newPwd)
		throws HWException {
		try {
			
			// Only the method name is logged, never userID or newPwd.
			Log.debug("[HWSessionSOAPImpl] changePassword");
			
			HwSoapPortType stub = getWebServiceStub();
			
			stub.bizChangePassword(sessionInfoXML, userID, newPwd);
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	public InputStream getUserSigns(String sessionInfoXML, String userId) throws HWException {
		
		InputStream result = null;
		
		try {
			
			Log.debug("[HWSessionSOAPImpl] getUserSigns");
			
			HwSoapPortType stub = getWebServiceStub();
			
			String strDoc = stub.bizGetUserSigns(sessionInfoXML, userId);
	
			result = new ByteArrayInputStream(strDoc.toString().getBytes());
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
		return(result);	
	}
	
	/**
	 * Same flow as downloadAttachment, keyed by the signing user and sign id instead of process
	 * and attachment id.
	 */
	public String downloadUserSign(String sessionInfoXML, String signUserID, int signId, String extName) throws HWException {

		try {
			
			Log.debug("[HWSessionSOAPImpl] downloadUserSign");
			
			Call call = createWSCall("BizDownloadUserSign");
			QName qn = new QName( "", "DataHandler");
			call.registerTypeMapping(
				DataHandler.class, qn,
				JAFDataHandlerSerializerFactory.class,
				JAFDataHandlerDeserializerFactory.class);		
	
			call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("SignUserID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("SignID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ExtName", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.setReturnType(qn);
	
			Object parameters[] = {sessionInfoXML, signUserID, new Integer(signId), extName};
			DataHandler dh = (DataHandler) call.invoke(parameters);
				
			return dh.getName();
	
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e); 
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * SOAP client side of HWSession. Each method turns connection and transport failures into an
	 * HWException with the same codes: 19301 for a malformed URL, 19302 for a service error, 19306 for
	 * an Axis fault and 19303 for any other remote error.
	 */

	// Log4j

	/**
	 * 	设置用户签名
	 *	@param sessionInfo 用户会话信息
	 *	@param username 用户签名的 XML 记录集，字节数组
	 *	@param signID 签名的 id
	 * 	@param signImageFilePath 签名图片文件路径
	 *
	 * */
	public void updateUserSigns(String sessionInfo, byte[] username, int signID, String signImageFilePath)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateUserSigns");
	        Call call = createWSCall("BizUpdateUserSigns");

			// 得到附件文件的 Data Handler
	        DataHandler inSignImage[] = getAttachmentsAsDataHandlers(new String[]{signImageFilePath});

	        // 向 call 注册 DataHandler 的类型映射
	        QName qnameDataHandler = new QName("http://www.handysoft.com", "DataHandler");
	        // Without this mapping Axis has no serializer for the DataHandler values inside the
	        // attachment arrays.
	        call.registerTypeMapping(DataHandler.class, qnameDataHandler,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);

	        // 添加参数
	        call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("XMLRecordSet",	org.apache.axis.encoding.XMLType.XSD_STRING,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("SignID"		,	org.apache.axis.encoding.XMLType.XSD_INT	,	javax.xml.rpc.ParameterMode.IN);
	        // The image file goes as a one-element array of DataHandlers, so its type is
	        // SOAP_ARRAY, not a string.
	        call.addParameter("SignImageFilePath",org.apache.axis.encoding.XMLType.SOAP_ARRAY,	javax.xml.rpc.ParameterMode.IN);

	        call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

	        // The DataHandler arrays travel as MIME attachments, not inline in the SOAP body.
	        call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

	        // Axis binds these values by position, so their order must match the addParameter
	        // calls above. The bytes of username are decoded with the platform default charset, so
	        // the server sees text only when both sides agree on it.
	        call.invoke(new Object[]{sessionInfo, new String(username), new Integer(signID), inSignImage});

		}
		catch (java.net.MalformedURLException ex)
		{
			// The URL error is rethrown without logging, while 19302 and 19303 log the cause
			// first.
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
	    catch (AxisFault ex)
	    {
	    	// AxisFault is a subclass of RemoteException, so its catch has to stay above the
	    	// RemoteException catch, or that catch would make it unreachable. A fault from the
	    	// service becomes 19306 and is not logged.
	    	throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * 	删除流程定义。
	 *	@param sessionInfo 用户会话信息
	 *	@param folderServerID 文件夹服务器
	 *	@param folderID 文件夹 ID 
	 * 	@param processDefinitionID - 所要删除的流程定义的ID
	 **/
	public void deleteProcessDefinition(String sessionInfo, String folderServerID, int folderID, int processDefinitionID)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteProcessDefinition");
			// Thin call through the generated stub. Only the exception mapping is added here.
			getWebServiceStub().bizDeleteProcessDefinition(sessionInfo,folderServerID, folderID, processDefinitionID);
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	public void deleteProcess(String sessionInfo, int processID, boolean isIgnoreUserID)
		throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteProcess");
			// This overload always sends false for the procedure-protect flag. Use the
			// four-argument version to override it.
			getWebServiceStub().bizDeleteProcess(sessionInfo, processID, isIgnoreUserID, false);
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	public void deleteProcess(String sessionInfo, int processID, boolean isIgnoreUserID, boolean isIgnoreProcProtect)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteProcess");
			getWebServiceStub().bizDeleteProcess(sessionInfo, processID, isIgnoreUserID, isIgnoreProcProtect);
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * 	获得应用程序的流程定义。
	 *	@param sessionInfo 用户会话信息
	 *	@param processDefinitionFilePath 流程定义信息，字节数组
	 */
	public InputStream getAppDefinitions(String sessionInfo, byte[] processDefinitionFilePath)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getAppDefinitions");

			byte[]  result = null;
			
			String processDefinitionFilePathS = new String(processDefinitionFilePath);
			String retVal = getWebServiceStub().bizGetAppDefinitions(sessionInfo, processDefinitionFilePathS);
			// A null reply from the stub throws NullPointerException, which none of the catches
			// turn into an HWException. The reply is encoded back to bytes with the platform
			// default charset.
			return new java.io.ByteArrayInputStream(retVal.toString().getBytes());
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);			
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * 	在一个应用服务器上，添加一个新的流程定义
	 *	@param sessionInfo 用户会话信息
	 *	@param folderServerID 文件夹服务器 ID
	 *	@param folderID 文件夹 ID 
	 * 	@param diagramFile - 流程定义格式的图形文件
	 * 	@param defFile - 流程定义信息文件
	 */
	public InputStream addProcessDefinition(String sessionInfo, String folderServerID, int folderID, String diagramFile, String defFile)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] addProcessDefinition");
	        Call call = createWSCall("BizAddProcessDefinition");

			// 得到附件文件的 Data Handler
	        DataHandler[] inDiagramFile		   = getAttachmentsAsDataHandlers(new String[]{diagramFile});
	        DataHandler[] inDefFile				   = getAttachmentsAsDataHandlers(new String[]{defFile});

	        // 向 call 注册 DataHandler 的类型映射
	        QName qnameDataHandler = new QName("http://www.handysoft.com", "DataHandler");
	        call.registerTypeMapping(DataHandler.class, qnameDataHandler,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);

	        // 添加参数
	        call.addParameter("sessionInfoXML",		org.apache.axis.encoding.XMLType.XSD_STRING,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("FolderServerID",		org.apache.axis.encoding.XMLType.XSD_STRING,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("FolderID",			org.apache.axis.encoding.XMLType.XSD_INT,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("DiagramFile",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("DefInfoFile",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);

			call.setReturnType(org.apache.axis.encoding.XMLType.XSD_STRING);

	        call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

	        String retVal = (String)call.invoke(new Object[]{sessionInfo, folderServerID, new Integer(folderID),
	        		inDiagramFile, inDefFile});
			// The string reply is handed back as a stream of its default-charset bytes.
			return new java.io.ByteArrayInputStream(retVal.getBytes());
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
    /***
     * 	在一个应用服务器上，添加一个新的流程定义，并附带流程定义对应的数据文件。
	 *	@param sessionInfo 用户会话信息
	 *	@param folderServerID 文件夹服务器 ID
	 *	@param folderID 文件夹 ID 
	 *	@param diagramFile - 流程定义格式的图形文件
	 *	@param defFile - 流程定义信息文件
	 *	@param defIDLst - 流程定义对应的数据文件编号
	 *	@param mDataFilePaths - 流程定义对应的数据文件
     */
	public InputStream addProcessDefinitionEx(String sessionInfo, String folderServerID, int folderID, String diagramFile, String defFile, String[] defIDLst, String[] mDataFilePaths)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] addProcessDefinitionEx");
	        Call call = createWSCall("BizAddProcessDefinitionEx");
	        
	        SimpleXMLDataSet xmlRs = new SimpleXMLDataSet();
	        xmlRs.setName("IDList");
	        // The set is always named IDList. When defIDLst is null it is sent with no rows, and
	        // null entries are skipped. For ["a", null, "b"] there are two ID rows, so the row
	        // count can be smaller than the number of entries in mDataFilePaths.
	        if(null != defIDLst){
		        xmlRs.setRowName("ID");
		        for(int i =0;i<defIDLst.length;i++){
		        		if(defIDLst[i] != null)
		        		  xmlRs.setText(xmlRs.add(), defIDLst[i]);
		        }
	        }

			// 得到附件文件的 Data Handler
	        DataHandler[] inDiagramFile		   = getAttachmentsAsDataHandlers(new String[]{diagramFile});
	        DataHandler[] inDefFile				   = getAttachmentsAsDataHandlers(new String[]{defFile});
	        // Every data file path becomes one DataHandler in a single array, in the order given.
	        DataHandler[] DataFile				   = getAttachmentsAsDataHandlers(mDataFilePaths);
	        
	        // 向 call 注册 DataHandler 的类型映射
	        QName qnameDataHandler = new QName("http://www.handysoft.com", "DataHandler");
	        call.registerTypeMapping(DataHandler.class, qnameDataHandler,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);

	        // 添加参数
	        call.addParameter("sessionInfoXML",		org.apache.axis.encoding.XMLType.XSD_STRING,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("FolderServerID",		org.apache.axis.encoding.XMLType.XSD_STRING,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("FolderID",			org.apache.axis.encoding.XMLType.XSD_INT,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("DiagramFile",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("DefInfoFile",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("mDataFileIDs",		org.apache.axis.encoding.XMLType.XSD_STRING,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("mDataFilePaths",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);


			call.setReturnType(org.apache.axis.encoding.XMLType.XSD_STRING);

	        call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

	        // Seven values for the seven parameters above, in the same order. xmlRs, as XML text,
	        // fills the mDataFileIDs slot.
	        String retVal = (String)call.invoke(new Object[]{sessionInfo, folderServerID, new Integer(folderID),
	        		inDiagramFile, inDefFile,xmlRs.toString(),DataFile});
			return new java.io.ByteArrayInputStream(retVal.getBytes());
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	 * 以已存在的流程模板ID修改流程模型
	 * @param sessionInfo
	 * @param folderServerID
	 * @param folderID
	 * @param processDefID
	 * @param totalFlowFilePath
	 * @param graphFilePath
	 * @param modifiedFlowFilePath
	 * @param defIDLst
	 * @param mDataFilePaths
	 * @throws HWException
	 */
	public void modifyProcessDefinitionEx(String sessionInfo, String folderServerID, int folderID,
			int processDefID, String totalFlowFilePath, String graphFilePath,
			String modifiedFlowFilePath, String[] defIDLst, String[] mDataFilePaths)
			throws HWException {
		try
		{
			Log.debug("[HWSessionSOAPImpl] modifyProcessDefinitionEx");
	        Call call = createWSCall("BizModifyProcessDefinitionEx");
	        
	        SimpleXMLDataSet xmlRs = new SimpleXMLDataSet();
	        xmlRs.setName("IDList");
	        // Same ID list rule as in addProcessDefinitionEx: null entries are dropped, so the IDs
	        // and the data files may no longer line up one to one.
	        if(null != defIDLst){
		        xmlRs.setRowName("ID");
		        for(int i =0;i<defIDLst.length;i++){
		        		if(defIDLst[i] != null)
		        		  xmlRs.setText(xmlRs.add(), defIDLst[i]);
		        }
	        }

			// 得到附件文件的 Data Handler
	        DataHandler[] inTotalFlowFilePath		 = getAttachmentsAsDataHandlers(new String[]{totalFlowFilePath});  
	        DataHandler[] inGraphFilePathFile		 = getAttachmentsAsDataHandlers(new String[]{graphFilePath}); 
	        // Each of the three flow files is wrapped in its own one-element array, so each one is
	        // sent as a separate attachment parameter.
	        DataHandler[] inModifiedFlowFilePathFile = getAttachmentsAsDataHandlers(new String[]{modifiedFlowFilePath});
	        
	        DataHandler[] DataFile				   = getAttachmentsAsDataHandlers(mDataFilePaths);
	        

	        // 向 call 注册 DataHandler 的类型映射
	        QName qnameDataHandler = new QName("http://www.handysoft.com", "DataHandler");
	        call.registerTypeMapping(DataHandler.class, qnameDataHandler,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);

	        // 添加参数
	        call.addParameter("sessionInfoXML",		org.apache.axis.encoding.XMLType.XSD_STRING,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("FolderServerID",		org.apache.axis.encoding.XMLType.XSD_STRING,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("FolderID",			org.apache.axis.encoding.XMLType.XSD_INT,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("ProcessDefinitionID",		org.apache.axis.encoding.XMLType.XSD_INT,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("TotalFlowFilePath",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("GraphFilePath",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("ModifiedFlowFilePath",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("mDataFileIDs",		org.apache.axis.encoding.XMLType.XSD_STRING,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("mDataFilePaths",		org.apache.axis.encoding.XMLType.SOAP_ARRAY,javax.xml.rpc.ParameterMode.IN);



			call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

	        call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);

	        // Nine values for nine declared parameters, matched by position. Reordering either
	        // list swaps what the server receives.
	        call.invoke(new Object[]{sessionInfo, folderServerID, new Integer(folderID),
	        		new Integer(processDefID),inTotalFlowFilePath,inGraphFilePathFile,inModifiedFlowFilePathFile,xmlRs.toString(),DataFile});
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 *	更新缺席信息
	 *	@param sessionInfo 用户会话信息
	 *	@param absentInfo 缺席信息的 XML recordset，字节数组
	 */
	public void updateAbsentInfo(String sessionInfo, byte[] absentInfo) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateAbsentInfo");
			// The absent info bytes are decoded with the platform default charset before they are
			// sent as a string.
			String emailTemplateS = new String(absentInfo);
			getWebServiceStub().bizUpdateAbsentInfo(sessionInfo, emailTemplateS);
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 *	获得与系统和用户相关的配置文件的路径
	 *	@param sessionInfo 用户会话信息
	 * 	@param userIniFilePath - 用户配置文件路径
	 * 	@param systemIniFilePath - 系统配置文件路径
	 */
	public void getSystemFilePath(String sessionInfo, HWString userIniFilePath, HWString systemIniFilePath)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getSystemFilePath");
	        Call call = createWSCall("BizGetSystemFilePath");

	        // 向 call 注册 DataHandler 的类型映射
	        QName qnameDataHandler = new QName("", "DataHandler");
	        // Here the DataHandler type has an empty namespace, not the one used by the upload
	        // methods, and the two OUT parameters below are declared with this exact name.
	        call.registerTypeMapping(DataHandler.class, qnameDataHandler,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);

	        // 添加参数
	        call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("UserIniFilePath",	qnameDataHandler,	javax.xml.rpc.ParameterMode.OUT);
	        call.addParameter("SystemIniFilePath",	qnameDataHandler,	javax.xml.rpc.ParameterMode.OUT);

	        call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

	        // Only the IN parameter is passed. The OUT values come back through getOutputParams,
	        // not through the return value.
	        call.invoke(new Object[]{sessionInfo});

	        // 得到返回值
	        java.util.Map retVals = call.getOutputParams();

            // A QName built with a null namespace has an empty namespace, so these keys match the
            // unqualified output names. If an output is missing, the get returns null and the
            // getName call below throws NullPointerException.
            DataHandler dh = (DataHandler)retVals.get(new QName(null, "UserIniFilePath"));
            DataHandler dh2 = (DataHandler)retVals.get(new QName(null, "SystemIniFilePath"));
            // What the caller receives is the name carried by each returned DataHandler, not the
            // contents of the file.
            userIniFilePath.setValue(dh.getName());
            systemIniFilePath.setValue(dh2.getName());
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	/**
	 * 
	 *	获得与系统和用户相关的配置文件的路径
	 *	@param sessionInfo 用户 ID
	 * 	@param userIniFilePath - 用户配置文件路径
	 * 	@param systemIniFilePath - 系统配置文件路径
	 * 
	 */
	public void getSystemFilePathEx(String sessionInfo, HWString userIniFilePath, HWString systemIniFilePath)
	throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getSystemFilePathEx");
	        Call call = createWSCall("BizGetSystemFilePathEx");

	        // 向 call 注册 DataHandler 的类型映射
	        QName qnameDataHandler = new QName("", "DataHandler");
	        call.registerTypeMapping(DataHandler.class, qnameDataHandler,
	                JAFDataHandlerSerializerFactory.class,
	                JAFDataHandlerDeserializerFactory.class);

	        // 添加参数
	        call.addParameter("UserID", org.apache.axis.encoding.XMLType.XSD_STRING,	javax.xml.rpc.ParameterMode.IN);
	        call.addParameter("UserIniFilePath",	qnameDataHandler,	javax.xml.rpc.ParameterMode.OUT);
	        call.addParameter("SystemIniFilePath",	qnameDataHandler,	javax.xml.rpc.ParameterMode.OUT);

	        call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

	        // The sessionInfo argument is what gets sent under the UserID parameter, as the
	        // method's own doc describes.
	        call.invoke(new Object[]{sessionInfo});

	        // 得到返回值
	        java.util.Map retVals = call.getOutputParams();

            // Same lookup as in getSystemFilePath: a missing output gives a null handler, and
            // reading its name throws NullPointerException.
            DataHandler dh = (DataHandler)retVals.get(new QName(null, "UserIniFilePath"));
            DataHandler dh2 = (DataHandler)retVals.get(new QName(null, "SystemIniFilePath"));
            userIniFilePath.setValue(dh.getName());
            systemIniFilePath.setValue(dh2.getName());
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	/**
	 * 上传用户配置文件
	 *	@param sessionInfo 用户会话信息
	 */

	public void uploadUserINIFile(String sessionInfo) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] uploadUserINIFile");
			getWebServiceStub().bizUploadUserINIFile(sessionInfo);
		}
		catch (java.net.MalformedURLException ex)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (javax.xml.rpc.ServiceException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
	    catch (AxisFault ex)
	    {
	    	throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	    }
		catch (RemoteException ex)
		{
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}



	/** HWSession interface implementation.
	 *	@see HWSession
	 */

	/**
	 * Every remote method in this class maps failures the same way. MalformedURLException becomes
	 * 19301, ServiceException becomes 19302 (logged), AxisFault becomes 19306, and any other
	 * RemoteException becomes 19303 (logged). AxisFault extends RemoteException, so its catch must
	 * stay ahead of the RemoteException catch or the class will not compile. Runtime exceptions,
	 * such as a NullPointerException from a null byte array argument, are not caught and reach the
	 * caller unwrapped.
	 */
													
	public void uploadSystemINIFile(String DefinitionXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] uploadSystemINIFile");
			HwSoapPortType binding = getWebServiceStub();
			binding.bizUploadSystemINIFile(DefinitionXML);
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * This builds a dynamic Call instead of using the stub so the files can go out as attachments.
	 * RecordSetXML is decoded with the platform default charset.
	 */
	public void updateRelevantData(String SessionInfoXML,
								   byte[] RecordSetXML,
								   String[] FilesXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateRelevantData");
			
			Call call = createWSCall("BizUpdateRelevantData");
			
			// send the FilesXML files as attachments
			DataHandler[] handlers = getAttachmentsAsDataHandlers(FilesXML);					
			// The DataHandler mapping must be registered on this Call before invoke, or the
			// handlers array cannot be serialized.
			QName tp = new QName("http://www.handysoft.com", "DataHandler");
			call.registerTypeMapping(DataHandler.class,
			tp,						
				JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
			

			// Parameter names and invoke array positions must line up: sessionInfoXML,
			// RecordSetXML, FilesXML.
			call.addParameter("sessionInfoXML", XMLType.XSD_STRING,
							ParameterMode.IN);
			call.addParameter("RecordSetXML", XMLType.XSD_STRING,
							ParameterMode.IN);
			
			call.addParameter("FilesXML", XMLType.SOAP_ARRAY, ParameterMode.IN);			
			
			call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			// Attachments are sent as MIME parts rather than DIME.
			call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);
			call.invoke(new Object[] { SessionInfoXML,
									   new String(RecordSetXML),
									   handlers }); 			
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}	

	public void updateComment(String SessionInfoXML,
							  byte[] CommentXML) throws HWException {
		try {			
			Log.debug("[HWSessionSOAPImpl] updateComment");
			HwSoapPortType binding = getWebServiceStub();
			// CommentXML is turned into a string with the platform default charset, so the bytes
			// must be in that encoding.
			binding.bizUpdateComment(SessionInfoXML, new String(CommentXML));
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * Same as the six-argument overload with IsLoadRelevantData set to false.
	 */
	public java.io.InputStream getSubProcesses(String SessionInfoXML, String ServerID,
											   String SelectQuery, int ProcessID,
											   int ActivityDefinitionID) throws HWException {
		return getSubProcesses(SessionInfoXML, ServerID, SelectQuery, ProcessID, ActivityDefinitionID, false);
	}

	public java.io.InputStream getSubProcesses(String SessionInfoXML, String ServerID,
											   String SelectQuery, int ProcessID,
											   int ActivityDefinitionID, boolean IsLoadRelevantData) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getSubProcesses");
			
			StringBuffer sbReturnXML = null;

			HwSoapPortType binding = getWebServiceStub();

			String val = binding.bizGetSubProcesses(SessionInfoXML, ServerID,
													SelectQuery, ProcessID,
													ActivityDefinitionID, IsLoadRelevantData);
			// A null reply from the stub throws NullPointerException here, outside the HWException
			// mapping.
			sbReturnXML = new StringBuffer(val);						
			// The reply is re-encoded with the platform default charset, so readers of the stream
			// must decode with the same charset.
			return new ByteArrayInputStream(sbReturnXML.toString().getBytes());
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	public void updatePublicKey(String SessionInfoXML,
								String PublicKey) throws HWException {
		try {							
			Log.debug("[HWSessionSOAPImpl] updatePublicKey");
			HwSoapPortType binding = getWebServiceStub();
			binding.bizUpdatePublicKey(SessionInfoXML, PublicKey);						
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	public void updateNTSID(String SessionInfoXML,
							String NTSID) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] updateNTSID");
			HwSoapPortType binding = getWebServiceStub();
			binding.bizUpdateNTSID(SessionInfoXML, NTSID);
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * Returns the string the server sends back for the new group. Both byte arrays are decoded
	 * with the platform default charset.
	 */
	public String addGroup(String SessionInfoXML, String ServerID,
						   byte[] GroupXML, byte[] UserXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] addGroup");
			HwSoapPortType binding = getWebServiceStub();

			return binding.bizAddGroup(SessionInfoXML, ServerID,
							 new String(GroupXML), new String(UserXML));

		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	public void modifyGroup(String SessionInfoXML, String ServerID,
							byte[] GroupXML, byte[] UserXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] modifyGroup");
			HwSoapPortType binding = getWebServiceStub();
			binding.bizModifyGroup(SessionInfoXML, ServerID, new String(GroupXML),
							 new String(UserXML));

		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	public void deleteGroup(String SessionInfoXML, String ServerID,
							byte[] GroupXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] deleteGroup");
			HwSoapPortType binding = getWebServiceStub();

			binding.bizDeleteGroups(SessionInfoXML, ServerID, new String(GroupXML));

		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	/**
	 * The result comes back through EncryptString. If EncryptString is null, the
	 * NullPointerException is thrown only after the remote call has already been made.
	 */
	public void encryptString(String InputString, HWString EncryptString) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] encryptString");
			HwSoapPortType binding = getWebServiceStub();
			EncryptString.setValue(binding.bizEncryptString(InputString));

		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * Uses a dynamic Call because the reply carries two OUT parameters: the checkout user ID and
	 * the downloaded files as DataHandlers. Returns a FILES XML stream listing the file names.
	 */
	public java.io.InputStream downloadApplicationEx(String SessionInfoXML,
													 String ServerID,
													 int ProcessID,
													 int ActivitySequence,
													 int WorkitemSequence,
													 int WorkitemAppSequence,	 
													 int AppDefinitionID,
													 int MapID,												 													
													 char State,
													 char Type,
													 char InitOption,
													 int CompletionCount,

													 boolean ReadOnly,
													 boolean ForceCheckOut,
													 String FileExtension,
													 HWUser UserID) throws HWException {
														 
		try {
			Log.debug("[HWSessionSOAPImpl] downloadApplicationEx");
			Call call = createWSCall("BizDownloadApplicationEx");

			QName tp = new QName("HWSOAP", "DataHandler");
			call.registerTypeMapping(DataHandler.class,
			tp,						
				JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
		
			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING,	ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT,	ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("WorkitemSequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("WorkitemAppSequence",XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("AppDefinitionID", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("MapID", XMLType.XSD_INT, ParameterMode.IN);
			// State, Type and InitOption travel as one-character strings, built with
			// String.valueOf in the invoke array.
			call.addParameter("State", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("Type", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("InitOption", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("CompletionCount", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ReadOnly", XMLType.XSD_BOOLEAN, ParameterMode.IN);
			call.addParameter("ForceCheckOut", XMLType.XSD_BOOLEAN,	ParameterMode.IN);
			call.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);
			// OUT parameters take no slot in the invoke array; they are read back by name from
			// getOutputParams after the call.
			call.addParameter("CheckOutUserID", XMLType.XSD_STRING,	ParameterMode.OUT);
			call.addParameter("FilePath", XMLType.SOAP_ARRAY, ParameterMode.OUT); 
			call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			// ActivitySequence, AppDefinitionID, MapID and CompletionCount are always sent as 0
			call.invoke(new Object[] { SessionInfoXML, ServerID, new Integer(ProcessID), new Integer(0), new Integer(WorkitemSequence), new Integer(WorkitemAppSequence),  new Integer(0), new Integer(0), String.valueOf(State), String.valueOf(Type), String.valueOf(InitOption), new Integer(0), new Boolean(ReadOnly), 
				new Boolean(ForceCheckOut), FileExtension });
			Map map = call.getOutputParams();
			// The keys are unqualified QNames and must match the names given to addParameter
			// above.
			UserID.setUserID((java.lang.String) map.get(new QName(null, "CheckOutUserID")));
			DataHandler[] handlers = (DataHandler[]) map.get(new QName(null,"FilePath"));
			
			// Example: handlers named a.doc and b.txt give <FILES><FILE PATH="a.doc"/><FILE
			// PATH="b.txt"/></FILES>, and an empty array gives <FILES></FILES>. If the reply has
			// no FilePath value, handlers is null and the loop throws NullPointerException.
			StringBuffer fileXML = new StringBuffer("<FILES>");
			for (int i = 0; i < handlers.length; i++) {
				fileXML.append("<FILE PATH=\"").append(handlers[i].getName()).append("\"/>");
			}
			fileXML.append("</FILES>");

			return new java.io.ByteArrayInputStream(fileXML.toString().getBytes());
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * Passes 0 for ActivitySequence, AppDefinitionID, MapID and CompletionCount. The full overload
	 * sends those four as 0 anyway, so both overloads put the same values on the wire.
	 */
	public java.io.InputStream downloadApplicationEx(String SessionInfoXML,
													 String ServerID,
													 int ProcessID,
													 int WorkitemSequence,
													 int WorkitemAppSequence,
													 
													 char State,
													 char Type,
													 char InitOption,
													 boolean ReadOnly,
													 boolean ForceCheckOut,
													 String FileExtension,
													 HWUser UserID) throws HWException {
		return downloadApplicationEx(SessionInfoXML, ServerID, ProcessID, 0,
									 WorkitemSequence, WorkitemAppSequence,
									 0, 0, State,Type, InitOption, 0,
									 ReadOnly, ForceCheckOut, FileExtension, UserID);
	}

	public void recoverWorkitem(String SessionInfoXML, int ProcessID,
								int ActivitySequence,
								int WorkitemSequence) throws
			HWException {
		try {						
			Log.debug("[HWSessionSOAPImpl] recoverWorkitem");
			HwSoapPortType binding = getWebServiceStub();
			binding.bizRecoverWorkitem(SessionInfoXML,
					ProcessID, ActivitySequence, WorkitemSequence);
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	public void recallWorkitem(String SessionInfoXML, String ServerID,
							   int ProcessID, int ActivitySequence,
							   int WorkitemSequence) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] recallWorkitem");
			HwSoapPortType binding = getWebServiceStub();
			binding.bizRecallWorkitem(SessionInfoXML,
					ServerID, ProcessID, ActivitySequence, WorkitemSequence);
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * Sends the application files and the attached files as two separate attachment arrays.
	 * ApplicationXML, AttachXML and CommentXML must be non-null and are decoded with the platform
	 * default charset.
	 */
	public void rejectWorkitem(String SessionInfoXML,
							   String ServerID, int ProcessID,
							   
							   int ActivitySequence,
							   int WorkitemSequence,
							   
							   byte[] ApplicationXML,
							   String[] ApplicationFiles,
							   
							   byte[] AttachXML,
							   String[] AttachFiles,
							   
							   byte[] CommentXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] rejectWorkitem");
			Call call = createWSCall("BizRejectWorkitem");
			
			DataHandler[] dhApplicationFiles = getAttachmentsAsDataHandlers(ApplicationFiles);					
			DataHandler[] dhAttachFiles = getAttachmentsAsDataHandlers(AttachFiles);						
									
			// The DataHandler mapping must be registered before invoke so both handler arrays can
			// be serialized.
			QName tp = new QName("http://www.handysoft.com", "DataHandler");
			call.registerTypeMapping(DataHandler.class,
			tp,						
				JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
			
			
			// The ten parameters declared here must match the ten positions of the invoke array,
			// in the same order.
			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ProcessID", XMLType.XSD_INT,	ParameterMode.IN);
			call.addParameter("ActivitySequence", XMLType.XSD_INT, ParameterMode.IN); 
			call.addParameter("WorkitemSequence", XMLType.XSD_INT, ParameterMode.IN);
			call.addParameter("ApplicationXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("ApplicationFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.addParameter("AttachXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("AttachFiles", XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.addParameter("CommentXML", XMLType.XSD_STRING, ParameterMode.IN);
			
			call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME);
			call.invoke(new Object[] { SessionInfoXML, ServerID, new Integer(ProcessID), new Integer(ActivitySequence), new Integer(WorkitemSequence), new String(ApplicationXML),
			dhApplicationFiles, new String(AttachXML), dhAttachFiles, new String(CommentXML) });
		
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	public boolean pkiEnabled(String SessionInfoXML, String ServerID,
							  int ProcessID) throws HWException {
		try {						  
			Log.debug("[HWSessionSOAPImpl] pkiEnabled");							  
			HwSoapPortType binding = getWebServiceStub();

			// Returns the server's answer directly; no value is cached between calls.
			boolean enabled = binding.bizPKIEnabled(SessionInfoXML, ServerID, ProcessID);
			return enabled;	
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	public boolean isFeatureEnabled(String SessionInfoXML, String ServerID, int ProcessID, java.lang.String Product, java.lang.String Feature) throws HWException {
		try {			
			Log.debug("[HWSessionSOAPImpl] pkiEnabled");								
			
			HwSoapPortType binding = getWebServiceStub();
			boolean enabled = binding.bizIsFeatureEnabled(SessionInfoXML, ServerID, ProcessID, Product, Feature);
			return enabled;	
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * Sends the query XML as a string and wraps the reply string in a stream. A null reply throws
	 * NullPointerException rather than HWException.
	 */
	public java.io.InputStream getReportQuery(String SessionInfoXML, byte[] ReportQueryXML) throws HWException {
		try {
			Log.debug("[HWSessionSOAPImpl] getReportQuery");
			StringBuffer sbReturnXML = null;
			HwSoapPortType binding = getWebServiceStub();
			String str = binding.bizGetReportQuery(SessionInfoXML, new String (ReportQueryXML));
		
			sbReturnXML = new StringBuffer(str);			
			return new ByteArrayInputStream(sbReturnXML.toString().getBytes());
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * Wraps the server list reply in a stream encoded with the platform default charset.
	 */
	public InputStream getDMServerList(String SessionInfoXML) throws HWException {		
		try {
			Log.debug("[HWSessionSOAPImpl] getProcessDefinitions");
			StringBuffer sbReturnXML = null;
			HwSoapPortType binding = getWebServiceStub();
			String val = binding.bizGetDMServerList(SessionInfoXML);			
			sbReturnXML = new StringBuffer(val);
			return new ByteArrayInputStream(sbReturnXML.toString().getBytes());
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * Passes a fresh HWString, so the URL the server returns is discarded.
	 */
	public java.io.InputStream getDMServer(String SessionInfoXML,
										   String ServerID,
										   int ProcessID,
										   String Reserved,
										   int DMServerIndex,
										   int DMDocumentIndex) throws HWException {

		return getDMServer(SessionInfoXML, ServerID, ProcessID, Reserved, DMServerIndex, DMDocumentIndex, new HWString());
	}

	public java.io.InputStream getDMServer(String SessionInfoXML,
										   String ServerID,
										   int ProcessID,
										   String Reserved,
										   int DMServerIndex,
										   int DMDocumentIndex,
										   HWString URL) throws HWException {
		try {

			Log.debug("[HWSessionSOAPImpl] getDMServer");

			// URL works as an in/out value: its current value is sent, and the server's value is
			// copied back into it after the call.
			javax.xml.rpc.holders.StringHolder uRl = new javax.xml.rpc.holders.StringHolder(URL.getValue());
			// Starts as an empty string so the holder has a value before the server fills it.
			javax.xml.rpc.holders.StringHolder outDMServer = new javax.xml.rpc.holders.StringHolder(new String()) ;
			
			HwSoapPortType binding = getWebServiceStub();
			binding.bizGetDMServer(SessionInfoXML,
						   ServerID,
						   ProcessID,
						   Reserved,
						   DMServerIndex,
						   DMDocumentIndex,
						   uRl,
						   outDMServer);
			// The copy back happens only when the call succeeds; on any failure URL keeps its
			// original value.
			URL.setValue(uRl.value);
			return new ByteArrayInputStream(outDMServer.value.toString().getBytes()); 			
			
		} catch (java.net.MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (javax.xml.rpc.ServiceException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault f) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException ex) {
			Log.error(ex);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	/**
	 * SOAP implementation of HWSession. Every method maps failures the same way: a
	 * MalformedURLException becomes HWException 19301, a ServiceException 19302, an AxisFault 19306
	 * and any other RemoteException 19303. Only the ServiceException and plain RemoteException cases
	 * are logged. Runtime exceptions such as NullPointerException or ClassCastException are not caught
	 * and reach the caller unchanged.
	 */
    /** BF web client Log Client Configuration */

    /**
     * Get list of folders, subforms of request folder M10(DM)
     * @param	sessionInfoXML Originator Info.
     * @param	recordSetXML request recordset XML.
     */
    public InputStream getDMFolders(String sessionInfoXML, byte[] recordSetXML) throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] getDMFolders");
	        
			// A stub is obtained on every call rather than kept in a field. Stub setup and the
			// remote call are the only places in this try block that raise the checked exceptions
			// caught below.
			HwSoapPortType proxy = null;
			
			Object objRet = null;
			// new String(byte[]) decodes with the platform default charset, so the recordset bytes
			// must be in that charset. A null array throws NullPointerException here, which is not
			// turned into an HWException.
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			String strRet = proxy.bizGetDMFolders(sessionInfoXML, rs);
			
			// The reply is re-encoded with the platform default charset, and readers of the stream
			// must decode it with the same one. A null reply fails here with NullPointerException.
			// The stream is held fully in memory, so closing it releases no connection.
			ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
			
			return bais;
    	} catch (MalformedURLException e) {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
    }
    
    /**
     * Get list of documents in request DMDocument M10(DM)
     * @param sessionInfoXML
     * @param recordSetXML
     */
    public InputStream getDMDocumentLists(String sessionInfoXML, byte[] recordSetXML) throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] getDMDocumentLists");
	        
			HwSoapPortType proxy = null;
			
			Object objRet = null;
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			String strRet = proxy.bizGetDMDocumentList(sessionInfoXML, rs);
			
			ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
			
			return bais;
    	} catch (MalformedURLException e) {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
    }
    
    /**
     * Get history of procdoc referencing dm documents 
     * M30(Proc)
     * @param	sessionInfoXML Originator Info.
     * @param	recordSetXML request recordset XML.
     */
    public InputStream getDMProcDocHistory(String sessionInfoXML, byte[] recordSetXML) throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] getDMProcDocHistory");
	        
			HwSoapPortType proxy = null;			
			Object objRet = null;
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			String strRet = proxy.bizGetDMProcDocHistory(sessionInfoXML, rs);			
			ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
			
			return bais;
    	} catch (MalformedURLException e) {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
    }
    
    /**
     * Get list of procdoc referencing dm documents 
     * M30(Proc)
     * @param	sessionInfoXML Originator Info.
     * @param	recordSetXML request recordset XML.
     */
    public InputStream getDMProcDocumentLists(String sessionInfoXML, byte[] recordSetXML) throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] getDMProcDocumentLists");
	        
			HwSoapPortType proxy = null;
			
			Object objRet = null;
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			String strRet = proxy.bizGetDMProcDocumentLists(sessionInfoXML, rs);
			
			ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
			
			return bais;
    	} catch (MalformedURLException e) {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
    }
    
    /**
     * Get html with history of request DMDocument M10(DM)
     * @param sessionInfoXML
     * @param serverId
     * @param dmServerId
     * @param dmDocumentId
     * @param version
     */
    public InputStream getDMDocumentHistory(String sessionInfoXML, String serverId,
            String dmServerId, String dmDocumentId, String version) throws HWException {
                // The IDs and version are passed through as strings with no byte decoding. The
                // reply text is converted the same way as in getDMFolders.
                try {
                    Log.debug("[HWSessionSOAPImpl] getDMDocumentHistory");
                    
                    HwSoapPortType proxy = null;
                    
                    Object tmp = null;
                   
                    proxy = getWebServiceStub();
                    
                    String strRet = proxy.bizGetDMDocumentHistory(sessionInfoXML, serverId, dmServerId, dmDocumentId, version);
                    
                    ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
                    
                    return bais;
                } catch (MalformedURLException e) {
                    throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
                } catch (ServiceException e) {
                    Log.error(e);
                    throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
                } catch (AxisFault e) {
                    throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
                } catch (java.rmi.RemoteException e) {
                    Log.error(e);
                    throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
                }
    }
    
    /**
     * Add application definition in BF system.
     * @param	sessionInfoXML Originator info.
	 * @param	recordSetXML recordSetXML of application definition.	
	 * @param	applicationFilePath path of application file to be transfered.
     */	
    public int addAppDefinition(String sessionInfoXML,
            byte[] recordSetXML, String applicationFilePath)
                throws HWException {
    	// Passes null as the meta file path, so the call sends an empty MetaFilePath array.
    	return addAppDefinition(sessionInfoXML, recordSetXML, applicationFilePath, null);
    }
    
    /**
     * Add application definition in BF system.
     * @param	sessionInfoXML Originator info.
     * @param	recordSetXML recordSetXML of application definition.
     * @param	applicationFilePaths path of application file to be transfered.
     * @param	metaFilePath path of application binary file to be transfered.
     */
    public int addAppDefinition(String sessionInfoXML,
    		byte[] recordSetXML, String applicationFilePaths, String metaFilePath)
    throws HWException {
    	try {
    		Log.debug("[HWSessionSOAPImpl] addAppDefinition");
    		
    		Call call = createWSCall("BizAddAppDefinition");
    		// Each path is wrapped in a one-element array, so each SOAP_ARRAY parameter carries
    		// exactly one attachment.
    		DataHandler dataHandler[] = getAttachmentsAsDataHandlers(
    				new String[] { applicationFilePaths });
    		DataHandler dataHandler2[] = getAttachmentsAsDataHandlers(
    				new String[] { metaFilePath });
    		
    		// Uploads register DataHandler under this namespaced QName, while the download methods
    		// use an empty namespace. A change to either has to keep the mapping and its use in
    		// the same method in step.
    		QName QNAME_DATAHANDLER = new QName("http://www.handysoft.com", "DataHandler");
    		
    		// This registration ties DataHandler to the JAF attachment serializer and deserializer
    		// under the QName above. That is what lets the DataHandler arrays in the invoke call
    		// travel as attachments.
    		call.registerTypeMapping(
    				DataHandler.class,
							QNAME_DATAHANDLER,
							JAFDataHandlerSerializerFactory.class,
							JAFDataHandlerDeserializerFactory.class);
    		
            // The names, XML types and order of these parameters must line up with the array
            // passed to invoke below. An entry added or dropped here without the same change there
            // shifts every later argument.
            call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("RecordSetXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ApplicationFilePath", XMLType.SOAP_ARRAY, ParameterMode.IN);
            call.addParameter("MetaFilePath", XMLType.SOAP_ARRAY, ParameterMode.IN);
            
            // setup return type
            call.setReturnType(XMLType.XSD_INT);
            // Requests MIME encapsulation for the attachments sent with this call.
            call.setProperty("attachment_encapsulation_format",
                    "axis.attachment.style.mime");
    		
    		Object ret = call.invoke(new Object[]{
                                    sessionInfoXML, (new String(recordSetXML)), dataHandler, dataHandler2 });
    		
    		// The reply must be an Integer. Any other type throws ClassCastException and a null
    		// reply throws NullPointerException, and neither is wrapped in HWException.
    		return ((Integer)ret).intValue();
    		
    	} catch (MalformedURLException e) {
    		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    	} catch (ServiceException e) {
    		Log.error(e);
    		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    	} catch (AxisFault e) {
    		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    	} catch (java.rmi.RemoteException e) {
    		Log.error(e);
    		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    	}
    }
    
    /**
     * Modify application definition in BF system.
     * @param	sessionInfoXML Originator info.
     * @param	intAppID BizFlow App ID of a filed application definition to be modified.
     * @param	recordSetXML recordSetXML of application definition.	
     * @param	applicationFilePath path of application file to be transfered.
     */
    public int modifyAppDefinition(String sessionInfoXML, int intAppID,
			byte[] recordSetXML, String applicationFilePath)
	throws HWException {
    	// Passes null as the meta file path, the same as the three-argument addAppDefinition.
    	return modifyAppDefinition(sessionInfoXML, intAppID, recordSetXML, applicationFilePath, null);
    }
    
    /**
     * Modify application definition in BF system.
     * @param	sessionInfoXML Originator info.
     * @param	intAppID BizFlow App ID of a filed application definition to be modified.
     * @param	recordSetXML recordSetXML of application definition.	
     * @param	applicationFilePaths path of application file to be transfered.
     * @param	metaFilePath path of application binary file to be transfered.
     */
    public int modifyAppDefinition(String sessionInfoXML, int intAppID,
    		byte[] recordSetXML, String applicationFilePaths, String metaFilePath)
    throws HWException {
    	try {
    		Log.debug("[HWSessionSOAPImpl] modifyAppDefinition");
    		
    		Call call = createWSCall("BizModifyAppDefinition");
    		DataHandler dataHandler[] = getAttachmentsAsDataHandlers(
    				new String[] { applicationFilePaths });
    		DataHandler dataHandler2[] = getAttachmentsAsDataHandlers(
    				new String[] { metaFilePath });
    		
    		QName QNAME_DATAHANDLER = new QName("http://www.handysoft.com", "DataHandler");
    		
    		// Same DataHandler registration as addAppDefinition, with the same namespaced QName.
    		call.registerTypeMapping(
    				DataHandler.class,
							QNAME_DATAHANDLER,
							JAFDataHandlerSerializerFactory.class,
							JAFDataHandlerDeserializerFactory.class);
    		
            // The order must match the invoke array below, where the application ID sits second
            // between the session and the recordset text.
            call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ApplicationID", XMLType.XSD_LONG, ParameterMode.IN);
            call.addParameter("RecordSetXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ApplicationFilePath", XMLType.SOAP_ARRAY, ParameterMode.IN);
            call.addParameter("MetaFilePath", XMLType.SOAP_ARRAY, ParameterMode.IN);
            // setup return type
            call.setReturnType(XMLType.XSD_INT);
                call.setProperty("attachment_encapsulation_format",
                        "axis.attachment.style.mime");
    		
    		// The argument order follows the addParameter calls above: session, application ID,
    		// recordset text, application file attachments, then meta file attachments.
    		Object ret = call.invoke(new Object[]{
                                    sessionInfoXML, new Integer(intAppID), (new String(recordSetXML)), dataHandler, dataHandler2 });
    		
    		return ((Integer)ret).intValue();
    		
    	} catch (MalformedURLException e) {
    		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    	} catch (ServiceException e) {
    		Log.error(e);
    		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    	} catch (AxisFault e) {
    		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    	} catch (java.rmi.RemoteException e) {
    		Log.error(e);
    		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    	}
    }
    
    /** 
     * Delete application definition in BF system.
     * @param	sessionInfoXML Originator info.
     * @param	isTitle title flag passed to the server.
     * @param	recordSet of definition.
     */
    public void deleteAppDefinition(String sessionInfoXML, boolean isTitle,
            byte[] recordSetXML) throws HWException{
    	try {
			Log.debug("[HWSessionSOAPImpl] deleteAppDefinition");
	        
			HwSoapPortType proxy = null;
			
			// The recordset bytes are decoded with the platform default charset, and a null array
			// throws an uncaught NullPointerException.
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			proxy.bizDeleteAppDefinition(sessionInfoXML, isTitle, rs);
			
			return;
    	} catch (MalformedURLException e) {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
    }
    
    /**
     * Download application definition in BF system.
     * @param	sessionInfoXML Originator info.
     * @param	serverId Original BF server ID.
     * @param	intAppID A number of app ID of a definition to be downloaded.
     * @param fileExtension definition file이 저장될 디렉터리 경로명의 끝에 붙을 확장자명.
     * @return name of the downloaded attachment.
     */	
    public String downloadAppDefinition(String sessionInfoXML, String serverId,
            int intAppID, String fileExtension) throws HWException {
    	try {
    		Log.debug("[HWSessionSOAPImpl] downloadAppDefinition");
    		
    		Call call = createWSCall("BizDownloadAppDefinition");
    		// Uses an empty-namespace QName, unlike the upload methods. The same QName is set as
    		// the return type below, so the reply is read back through the registered deserializer
    		// as a DataHandler. The registration and the return type must use one QName object or
    		// equal names.
    		QName QNAME_DATAHANDLER = new QName("", "DataHandler");
    		
    		call.registerTypeMapping(
    				DataHandler.class,
							QNAME_DATAHANDLER,
							JAFDataHandlerSerializerFactory.class,
							JAFDataHandlerDeserializerFactory.class);
    		
            // ID is declared XSD_INT, which matches the Integer boxed from intAppID in the invoke
            // call.
            call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ID", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);
            // setup return type
            call.setReturnType(QNAME_DATAHANDLER);
    		
    		Object ret = call.invoke(new Object[]{sessionInfoXML, serverId, new Integer(intAppID), fileExtension});
    		
    		// Only the attachment's name is returned, not its content. A reply that is not a
    		// DataHandler throws ClassCastException, and a null reply throws NullPointerException;
    		// neither is caught.
    		return ( (DataHandler)ret).getName();
    		
    	} catch (MalformedURLException e) {
    		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    	} catch (ServiceException e) {
    		Log.error(e);
    		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    	} catch (AxisFault e) {
    		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    	} catch (java.rmi.RemoteException e) {
    		Log.error(e);
    		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    	}
    }
    
    /**
     * Download application definition in BF system.
     * @param	sessionInfoXML Originator info.
     * @param	serverId Original BF server ID.
     * @param	originalId A number of original ID of a definition to be downloaded.
     * @param environmentType environment type of the definition.
     * @param version version of the definition.
     * @param fileExtension definition file이 저장될 디렉터리 경로명의 끝에 붙을 확장자명.
     * @return name of the downloaded attachment.
     */	
    public String downloadAppDefinitionEx(String sessionInfoXML, String serverId,
    		int originalId, char environmentType, int version, String fileExtension) throws HWException {
    	try {
    		Log.debug("[HWSessionSOAPImpl] downloadAppDefinitionEx");
    		
    		Call call = createWSCall("BizDownloadAppDefinitionEx");
    		// Same empty-namespace QName as downloadAppDefinition, and it is shared by the type
    		// mapping and the return type.
    		QName QNAME_DATAHANDLER = new QName("", "DataHandler");
    		
    		call.registerTypeMapping(
    				DataHandler.class,
							QNAME_DATAHANDLER,
							JAFDataHandlerSerializerFactory.class,
							JAFDataHandlerDeserializerFactory.class);
    		
            call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            // OriginalID and Version are declared XSD_INT, matching the Integers built from
            // originalId and version.
            call.addParameter("OriginalID", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("EnvironmentType", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("Version", XMLType.XSD_INT, ParameterMode.IN);
            call.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);

            // setup return type
            call.setReturnType(QNAME_DATAHANDLER);
    		
    		// environmentType is sent as a one-character XSD string, so 'x' goes out as "x". The
    		// two ints are boxed to match the XSD_INT parameters declared above.
    		Object ret = call.invoke(new Object[]{sessionInfoXML, serverId, new Integer(originalId), Character.toString(environmentType), new Integer(version), fileExtension});
    		
    		return ( (DataHandler)ret).getName();
    		
    	} catch (MalformedURLException e) {
    		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    	} catch (ServiceException e) {
    		Log.error(e);
    		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    	} catch (AxisFault e) {
    		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    	} catch (java.rmi.RemoteException e) {
    		Log.error(e);
    		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    	}
    }
    
    public String getWSDLListFormServer(String sessionInfoXML, String serverId) throws HWException {
    	return null;
    }
	
    /**
     * Download DMDocument in BF system
     * @param sessionInfoXML Originator info.
     * @param serverId Original BF server ID.
     * @param dmServerId Original DM server ID.
     * @param dmDocumentId DMDocument ID.
     * @param version version of document.
     * @param fileExtension DMDocument file이 저장될 디렉터리 경로명의 끝에 붙을 확장자명.
     * @return name of the downloaded attachment.
     */	
    public String downloadDMDocument(String sessionInfoXML, String serverId,
            String dmServerId, String dmDocumentId, String version, String fileExtension) throws HWException {
    	try {
    		Log.debug("[HWSessionSOAPImpl] downloadDMDocument");
    		
    		Call call = createWSCall("BizDownloadDMDocumentMIME");
    		// The DataHandler mapping and return type share this empty-namespace QName, as in the
    		// other download methods.
    		QName QNAME_DATAHANDLER = new QName("", "DataHandler");
    		
    		// Registers the JAF serializer pair so the reply attachment can be read as a
    		// DataHandler.
    		call.registerTypeMapping(
					DataHandler.class,
							QNAME_DATAHANDLER,
							JAFDataHandlerSerializerFactory.class,
							JAFDataHandlerDeserializerFactory.class);
    		
            call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("DMServerID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("DMDocumentID", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("Version", XMLType.XSD_STRING, ParameterMode.IN);
            call.addParameter("FileExtension", XMLType.XSD_STRING, ParameterMode.IN);
            // setup return type 
            call.setReturnType(QNAME_DATAHANDLER); 
    		
    		// All identifiers, including the version, go out as strings, matching the XSD_STRING
    		// parameters declared above.
    		Object ret = call.invoke(new Object[]{sessionInfoXML, serverId, dmServerId, dmDocumentId, version, fileExtension});
    		
    		return ( (DataHandler)ret).getName();
    		
    	} catch (MalformedURLException e) {
    		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
    	} catch (ServiceException e) {
    		Log.error(e);
    		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
    	} catch (AxisFault e) {
    		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
    	} catch (java.rmi.RemoteException e) {
    		Log.error(e);
    		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
    	}
    }
    
    /**
     * Update DM server in BF system
     * @param sessionInfoXML Originator info.
     * @param recordSetXML recordSetXML of dm.
     */
    public void updateDMServer(String sessionInfoXML, byte[] recordSetXML) throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] updateDMServer");
	        
			HwSoapPortType proxy = null;
			
			// The recordset bytes are decoded with the platform default charset before the call. A
			// null array fails here, before any remote work happens.
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			proxy.bizUpdateDMServer(sessionInfoXML, rs);
			
			return;
    	} catch (MalformedURLException e) {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
    }
    
    /**
     * Move application definitions between BF servers.
     * @param	sessionInfoXML Originator info.
     * @param	srcServerId Original BF server ID.
     * @param	destServerId Destination BF server ID.
     * @param	intAppID App ID to be transfered.
     * @param	newAppTitle New App title in destination server.
     * @param	filter filter list of properties in destination to be overwritten with.
     * @param	data data list in destination.
     * @param	members members of array.
     * @param	options option flags.
     */
    public void moveAppDefinitions(String sessionInfoXML, String srcServerId,
    		String destServerId, int intAppID, String newAppTitle,
    		String filter, String data, String members, int options) throws HWException {
    	try {
    		Log.debug("[HWSessionSOAPImpl] moveAppDefinitions");
    		
    		HwSoapPortType proxy = null;
    		
    		proxy = getWebServiceStub();
    		
    		// All arguments, including the options flags, go to the server unchanged. No
    		// validation or defaulting happens on this side.
    		proxy.bizMoveAppDefinitions(sessionInfoXML, srcServerId, destServerId, intAppID, newAppTitle, filter, data, members, options);
    		
    		return;
    	} catch (MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (AxisFault e) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }
    
    /**
     * Get list of document kinds M10(DM) 
     * @param sessionInfoXML
     * @param recordSetXML
     */
    public InputStream getDMDocKindLists(String sessionInfoXML, byte[] recordSetXML) throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] getDMDocKindLists");
			
			HwSoapPortType proxy = null;
			
			Object tmp = null;
			// The recordset bytes are decoded with the platform default charset, and the reply is
			// re-encoded with the same charset further down.
			String rs = new String(recordSetXML);
			
			proxy = getWebServiceStub();
			
			String strRet = proxy.bizGetDMDocKindLists(sessionInfoXML, rs);
			
			ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
			
			return bais;
    	} catch (MalformedURLException e) {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
    }
    
    /**
     * List of items in SSO table M10(DM) 
     * @param	sessionInfoXML Originator Info.
     * @param	proxyType proxy type.
     */
    public InputStream getSSOLists(String sessionInfoXML, char proxyType)
	throws HWException {
    	// The char becomes a one-character string, and the String overload does the work. Both
    	// overloads therefore reach the same server operation, with 'x' sent as "x".
    	return getSSOLists(sessionInfoXML, String.valueOf(proxyType));
    }
    
    /**
     * List of items in SSO table M30(Proc) 
     * @param	sessionInfoXML Originator Info.
     * @param	procDocHandlerId proc document handler ID.
     */
    public InputStream getSSOLists(String sessionInfoXML, String procDocHandlerId) 
    throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] getSSOLists");
			
			HwSoapPortType proxy = null;
			
			Object tmp = null;
			
			proxy = getWebServiceStub();
			
			// procDocHandlerId is sent as given. A null value goes to the server and is not
			// rejected locally.
			String strRet = proxy.bizGetSSOLists(sessionInfoXML, procDocHandlerId);
			
			ByteArrayInputStream bais = new ByteArrayInputStream(strRet.toString().getBytes());
			
			return bais;
    	} catch (MalformedURLException e) {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
    }
    
    /**
     * Update an item in SSO table; the proxy type sent is always "EDMS".
     * @param	sessionInfoXML Originator Info.
     * @param	key SSO key.
     * @param	user user name.
     * @param	password password.
     * @param	userInfo user info.
     */
    public void updateSSO(String sessionInfoXML, String key,
    		String user, String password, String userInfo) 
    throws HWException {
    	try {
			Log.debug("[HWSessionSOAPImpl] updateSSO");
			
			HwSoapPortType proxy = null;
			
			proxy = getWebServiceStub();
			
			// The key, user, password and user info are passed through unchanged and are never
			// logged here. Only the method name reaches the debug log.
			proxy.bizUpdateSSO(sessionInfoXML, "EDMS", key, user, password, userInfo);
			
			return;
    	} catch (MalformedURLException e) {
        	throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (java.rmi.RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
    }

	/**
	 * <p> HS Web Service Java Toolkit - HWSessionSOAPImpl Bean Class</p>
	 */
	/**
	 * log4j looks loggers up by name, so every class that asks for "bizflow.hwsa.jar" writes to
	 * this same logger and shares its level and appenders. Each method logs its own name at debug
	 * level on entry.
	 */

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can update SSO parameters. <BR>
	*/
	public void updateSSO(String sessionInfoXML, 
							String userId, 
							String userTicket,
							String domainName,
							String simpleReberlmName,
							String signature) throws HWException{
		// Every method here follows the same pattern. It forwards to the stub from
		// getWebServiceStub() and turns checked failures into HWException codes:
		// MalformedURLException becomes 19301, ServiceException 19302, AxisFault 19306, and any
		// other RemoteException 19303. Only the ServiceException and RemoteException branches log
		// the cause. The HWException is built from the code alone, so that log line is the only
		// record of the original exception.
		try{
			Log.debug("[HWSessionSOAPImpl] updateSSO");

			getWebServiceStub().bizUpdateSSO(sessionInfoXML, 
												userId, 
												userTicket, 
												domainName, 
												simpleReberlmName, 
												signature);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can get response groups from the system. <BR>
	*/
	public InputStream getResponseGroups(String sessionInfoXML, byte[] bGroups) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getResponseGroups");
			InputStream inputStream = null;
			// new String(byte[]) decodes with the platform default charset, and the reply is
			// encoded back with getBytes() in that same charset. Non-ASCII text survives only when
			// the bytes were produced and are read under that same default. A null bGroups throws
			// NullPointerException here, before any request is sent, and it is not converted to
			// HWException.
			String sGroups = new String(bGroups);

			String responseGroups = getWebServiceStub().bizGetResponseGroups(sessionInfoXML, sGroups);
			// toString() on a String returns the same string. If the service answers with null,
			// this line throws NullPointerException rather than HWException. The same holds in
			// every method that wraps a reply in a stream.
			inputStream = new ByteArrayInputStream(responseGroups.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can check out system configuration. <BR>
	*/
	public void checkOutSystemConfiguration(String sessionInfoXML, boolean lockStatus, HWString configFilePath) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] checkOutSystemConfiguration");
			// The remote checkout runs before setValue is reached. A null configFilePath therefore
			// still completes the call on the server, with lockStatus as sent, and only then fails
			// with NullPointerException, which loses the returned path.
			configFilePath.setValue(getWebServiceStub().bizCheckOutSystemConfiguration(sessionInfoXML, lockStatus));
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can check in system configuration. <BR>
	*/
	public void checkInSystemConfiguration(String sessionInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] checkInSystemConfiguration");
			getWebServiceStub().bizCheckInSystemConfiguration(sessionInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can resubmit Queue Error. <BR>
	*/
	public void resubmitQueueError(String sessionInfoXML,
	byte[] queueInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] resubmitQueueError");
			// Decoded with the platform default charset, as in getResponseGroups. A null array
			// stops the method before the request is sent.
			String squeueInfoXML = new String(queueInfoXML);

			getWebServiceStub().bizResubmitQueueError(sessionInfoXML,
				squeueInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can delete Queue Error. <BR>
	*/
	public void deleteQueueError(String sessionInfoXML,
	byte[] queueInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteQueueError");
			String squeueInfoXML = new String(queueInfoXML);

			getWebServiceStub().bizDeleteQueueError(sessionInfoXML,
				squeueInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can update servers. <BR>
	*/
	public void updateServers(String sessionInfoXML,
	byte[] serverInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] resubmitQueueError");
			String sserverInfoXML = new String(serverInfoXML);

			getWebServiceStub().bizUpdateServers(sessionInfoXML,
				sserverInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can add authority group <BR>
	*/
	public void addAuthorityGroup(String sessionInfoXML, String authorityType, byte[] groupInfoXML, byte[] participantXML, byte[] membersXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] addAuthorityGroup");
			// All three arrays are decoded before the remote call, so a null in any of them ends
			// the method with NullPointerException and nothing is sent.
			String sgroupInfoXML = new String(groupInfoXML);
			String sparticipantXML = new String(participantXML);
			String smembersXML = new String(membersXML);

			getWebServiceStub().bizAddAuthorityGroup(sessionInfoXML, 
				authorityType,
				sgroupInfoXML,
				sparticipantXML,
				smembersXML);

		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can modify authority group info. <BR>
	*/
	public void modifyAuthorityGroup(String sessionInfoXML, byte[] groupInfoXML, byte[] participantsXML, byte[] membersXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] modifyAuthorityGroup");
			String sgroupInfoXML = new String(groupInfoXML);
			String sparticipantsXML = new String(participantsXML);
			String smembersXML = new String(membersXML);

			getWebServiceStub().bizModifyAuthorityGroup(sessionInfoXML, 
				sgroupInfoXML, 
				sparticipantsXML,
				smembersXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can add project role info. <BR>
	*/
	public InputStream addProjectRole(String sessionInfoXML, 
		int projectRoleType, 
		byte[] projectRoleInfoXML, 
		byte[] participantsXML, 
		byte[] findInfoXML, 
		byte[] dataItemInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] addProjectRole");
			InputStream inputStream = null;
			// All four arrays are decoded up front, so a null in any one of them aborts before the
			// role is added on the server.
			String sprojectRoleInfoXML = new String(projectRoleInfoXML);
			String sparticipantsXML = new String(participantsXML);
			String sfindInfoXML = new String(findInfoXML);
			String sdataItemInfoXML = new String(dataItemInfoXML);

			String roleId = getWebServiceStub().bizAddProjectRole(sessionInfoXML,
				projectRoleType,
				sprojectRoleInfoXML,
				sparticipantsXML,
				sfindInfoXML,
				sdataItemInfoXML);

			// The new role id is handed back as a stream of its default-charset bytes, and callers
			// read it from there rather than getting a String.
			inputStream = new ByteArrayInputStream(roleId.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can modify project role info. <BR>
	*/
	public void modifyProjectRole(String sessionInfoXML, 
		byte[] modifyProjectRoleInfoXML, 
		byte[] targetProjectRoleInfoXML, 
		byte[] targetParticipantsInfoXML, 
		byte[] dataItemInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] modifyProjectRole");
			String smodifyProjectRoleInfoXML = new String(modifyProjectRoleInfoXML);
			String stargetProjectRoleInfoXML = new String(targetProjectRoleInfoXML);
			String stargetParticipantsInfoXML = new String(targetParticipantsInfoXML);
			String sdataItemInfoXML = new String(dataItemInfoXML);

			getWebServiceStub().bizModifyProjectRole(sessionInfoXML,
				smodifyProjectRoleInfoXML,
				stargetProjectRoleInfoXML,
				stargetParticipantsInfoXML,
				sdataItemInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can delete project role info. <BR>
	*/
	public void deleteProjectRole(String sessionInfoXML, byte[] projectRolesXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteProjectRole");
			String sprojectRolesXML = new String(projectRolesXML);

			getWebServiceStub().bizDeleteProjectRole(sessionInfoXML, sprojectRolesXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can get the dependency list. <BR>
	*/
	public InputStream getDependencyList(String sessionInfoXML, byte[] gettingDependencyListXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getDependencyList");
			InputStream inputStream = null;
			String sgettingDependencyListXML = new String(gettingDependencyListXML);

			String list = getWebServiceStub().bizGetDependencyList(sessionInfoXML, sgettingDependencyListXML);
			// The dependency list reply is returned as a stream of default-charset bytes. A null
			// reply fails here with NullPointerException.
			inputStream = new ByteArrayInputStream(list.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			e.getFaultCode();

			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can update folders. <BR>
	*/
	public InputStream updateFolders(String sessionInfoXML, byte[] groupsXML, byte[] findInfoXML, byte[] dataItemGroupInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateFolders");
			InputStream inputStream = null;
			String sgroupsXML = new String(groupsXML);
			String sfindInfoXML = new String(findInfoXML);
			String sdataItemGroupInfoXML = new String(dataItemGroupInfoXML);

			String folders = getWebServiceStub().bizUpdateFolders(sessionInfoXML,
				sgroupsXML,
				sfindInfoXML,
				sdataItemGroupInfoXML);

			inputStream = new ByteArrayInputStream(folders.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can update calendars. <BR>
	*/
	public void updateCalendars(String sessionInfoXML, byte[] calendarsInfoXML, byte[] findInfoXML, byte[] dataItemInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateCalendars");
			String scalendarsInfoXML = new String(calendarsInfoXML);
			String sfindInfoXML = new String(findInfoXML);
			String sdataItemInfoXML = new String(dataItemInfoXML);

			getWebServiceStub().bizUpdateCalendars(sessionInfoXML, 
				scalendarsInfoXML, 
				sfindInfoXML,
				sdataItemInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can check out groups. <BR>
	*/
	public InputStream checkOutGroups(String sessionInfoXML, String checkoutPath, byte[] findInfoXML, boolean isOnline) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] checkOutGroups");
			InputStream inputStream = null;
			String sfindInfoXML = new String(findInfoXML);

			String groups = getWebServiceStub().bizCheckOutGroups(sessionInfoXML,
				checkoutPath,
				sfindInfoXML,
				isOnline);

			// Only findInfoXML arrives as bytes. checkoutPath and isOnline are passed through
			// unchanged.
			inputStream = new ByteArrayInputStream(groups.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}


	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can check in groups. <BR>
	*/
	public void checkInGroups(String sessionInfoXML, String checkinPath, byte[] projectManagerHierarchyXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] checkInGroups");
			String sprojectManagerHierarchyXML = new String(projectManagerHierarchyXML);

			getWebServiceStub().bizCheckInGroups(sessionInfoXML, 
				checkinPath, 
				sprojectManagerHierarchyXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can update folder members. <BR>
	*/
	public void updateFolderMembers(String sessionInfoXML, byte[] updateFolderMembersInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateFolderMembers");
			String supdateFolderMembersInfoXML = new String(updateFolderMembersInfoXML);

			getWebServiceStub().bizUpdateFolderMembers(sessionInfoXML, supdateFolderMembersInfoXML);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}

	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can get my license group informations. <BR>
	*/
	public InputStream getMyLicenseGroups(String sessionInfoXML, String defaultPath) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getMyLicenseGroups");
			InputStream inputStream = null;

			String groups = getWebServiceStub().bizGetMyLicenseGroups(sessionInfoXML, defaultPath);
			inputStream = new ByteArrayInputStream(groups.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can update user info. <BR>
	*/
	public void updateUserInfo(String sessionInfoXML, byte[] users) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateUserInfo");
			String susers = new String(users);

			getWebServiceStub().bizUpdateUserInfo(sessionInfoXML, susers);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can get license info xml. <BR>
	*/
	public InputStream getLicenseInfoXML(String sessionInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getLicenseInfoXML");
			InputStream inputStream = null;

			String information = getWebServiceStub().bizGetLicenseInfoXML(sessionInfoXML);
			inputStream = new ByteArrayInputStream(information.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can get license user info. <BR>
	*/
	public InputStream getLicenseUserInfo(String sessionInfoXML, String containGroups, String additionValue) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getLicenseUserInfo");
			InputStream inputStream = null;

			String informations = getWebServiceStub().bizGetLicenseUserInfo(sessionInfoXML, containGroups, additionValue);
			inputStream = new ByteArrayInputStream(informations.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* Not supported by the SOAP implementation; always returns null. <BR>
	*/
	public InputStream getLicenseInfoXMLEx(String sessionInfoXML, int option) throws HWException
	{
		return null;
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can check out folder. <BR>
	*/
	public InputStream checkOutFolder(String sessionInfoXML, boolean ignoreOwner, String location, int folderCount) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] checkOutFolder");
			InputStream inputStream = null;

			String folders = getWebServiceStub().bizCheckOutFolder(sessionInfoXML, 
					ignoreOwner,
					location,
					folderCount);

			inputStream = new ByteArrayInputStream(folders.toString().getBytes());
			return inputStream;
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can check in folder. <BR>
	*/
	public void checkInFolder(String sessionInfoXML, String filePath, int folderCount) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] checkInFolder");

			getWebServiceStub().bizCheckInFolder(sessionInfoXML,
				filePath,
				folderCount);

		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can get manage members. <BR>
	*/
	public InputStream getManageMembers(String sessionInfoXML, byte[] projectRole) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getManageMembers");
			InputStream inputStream = null;
			String sprojectRole = new String(projectRole);

			String managements = getWebServiceStub().bizGetManageMembers(sessionInfoXML, sprojectRole);
			inputStream = new ByteArrayInputStream(managements.toString().getBytes());
			return inputStream;

		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can add a new license file, sent as an attachment. <BR>
	*/
	public void addNewLicenseFile(String sessionInfoXML, String licenseFilePath, HWInteger count) throws HWException {
		try
		{
			Log.debug("[HWSessionSOAPImpl] addNewLicenseFile");
			// This call is built by hand instead of through the stub because the license file
			// travels as a SOAP attachment. That needs the type mapping and attachment settings
			// set up below.
			Call call = createWSCall("BizAddNewLicenseFile");
			// The path is wrapped into a one-element array of DataHandlers. This array, not the
			// path string, is what is sent as the second argument.
			DataHandler attachments[] =
				getAttachmentsAsDataHandlers(new String[]{licenseFilePath});

			QName handlerQName = new QName("http://www.handysoft.com", "DataHandler");
			// Registers the JAF DataHandler serializer and deserializer factories for DataHandler
			// under handlerQName, so Axis can write the DataHandler values as attachments. This
			// must be done before invoke.
			call.registerTypeMapping(
				DataHandler.class,
				handlerQName,
				JAFDataHandlerSerializerFactory.class,
				JAFDataHandlerDeserializerFactory.class);

			// Two IN parameters are declared in the same order as the invoke arguments below. The
			// second one carries the attachment array.
			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("LicenseFilePath", XMLType.XSD_STRING, ParameterMode.IN);
			// With an int return type, Axis deserializes the reply into an Integer, and the cast
			// below relies on that.
			call.setReturnType(XMLType.XSD_INT);
			// Sends the attachments MIME-encapsulated, in the SOAP with Attachments style, rather
			// than as DIME.
			call.setProperty("attachment_encapsulation_format","axis.attachment.style.mime");

			// count is only updated after the remote call returns. On any fault it keeps its
			// previous value. A null count fails only after the license file has already been
			// sent.
			Integer obj = (Integer)call.invoke(new Object[]{sessionInfoXML,attachments});
			count.setValue(obj);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can modify process info. <BR>
	*/
	public void modifyProcessInfo(String sessionInfoXML, String processGroupPath, int processRank, byte[] processCode) throws HWException {
		try
		{
			Log.debug("[HWSessionSOAPImpl] modifyProcessInfo");
			// Decoded with the platform default charset before the call. processGroupPath and
			// processRank are passed through unchanged.
			String sprocessCode = new String(processCode);

			getWebServiceStub().bizModifyProcessInfo(sessionInfoXML,
				processGroupPath,
				processRank,
				sprocessCode);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can add license user. <BR>
	*/
	public void addLicenseUser(String sessionInfoXML, char exceptionYN, String userOrGroupname, int projectCode) throws HWException {
		try
		{
			Log.debug("[HWSessionSOAPImpl] addLicenseUser");

			getWebServiceStub().bizAddLicenseUser(sessionInfoXML,
				userOrGroupname,
				projectCode);

		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	* This is a webservice implemented method. <BR>
	* Using this method, client can delete license user. <BR>
	*/
	public void deleteLicenseUser(String sessionInfoXML, char exceptionYN, String userOrGroupname, int projectCode) throws HWException {
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteLicenseUser");

			getWebServiceStub().bizDeleteLicenseUser(sessionInfoXML,
				userOrGroupname,
				projectCode);
		}catch (java.net.MalformedURLException e){
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}catch (ServiceException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}catch (AxisFault e){
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}catch (java.rmi.RemoteException e){
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/**
	 * SOAP-backed HWSession. Plain calls go through the stub from getWebServiceStub; calls that upload
	 * files build a dynamic Axis Call instead, so the files can travel as MIME DataHandler
	 * attachments. Every transport failure becomes an HWException code: 19301 malformed URL, 19302
	 * ServiceException, 19306 AxisFault, 19303 other RemoteException.
	 */
    /**
     * One Logger per instance, but all instances share the category name, so its configuration
     * covers every session.
     */
    /**
     * Endpoint for createWSCall; it is parsed with new URL on every dynamic call, and a malformed
     * value surfaces as HWException 19301.
     */

    /**
     * Writes the service reply into outLDAPXML; on any failure outLDAPXML is left unchanged.
     */
    public void checkOutLDAP(String inSessionInfoXML, boolean inForceCheckout, HWString outLDAPXML) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkOutLDAP");
            HwSoapPortType ws = getWebServiceStub();
            String result = ws.bizCheckOutLDAP(inSessionInfoXML, inForceCheckout);
            outLDAPXML.setValue(result);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            // AxisFault extends RemoteException, so this catch must stay above the RemoteException
            // one or it cannot compile. Faults are mapped to 19306 without being logged; only
            // ServiceException and RemoteException are logged.
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    public void checkInLDAP(String inSessionInfoXML) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInLDAP");
            HwSoapPortType ws = getWebServiceStub();
            ws.bizCheckInLDAP(inSessionInfoXML);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * Always throws the unchecked UnsupportedOperationException, which callers catching only
     * HWException will not intercept.
     */
    public void getAllWebFiles(String inSessionInfoXML, int inServerID, String inBasePath, int inUserID,
            HWInteger outPID) throws HWException {
        throw new UnsupportedOperationException("getAllWebFiles");
    }

    /**
     * Uploads the listed files as attachments, so it uses a dynamic Call rather than the stub.
     */
    public void addWebFiles(String inSessionInfoXML, String inBasePath, String inFileList) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] addWebFiles");

            org.apache.axis.client.Call call = createWSCall("BizAddWebFiles");

            String[] filePaths = getFilePaths(inFileList);
            DataHandler[] dataHandlers = getAttachmentsAsDataHandlers(filePaths);

            QName qn = new QName("http://www.handysoft.com", "DataHandler");
            // The DataHandler mapping must be registered before invoke, or Axis cannot serialize
            // the attachment array.
            call.registerTypeMapping(DataHandler.class, qn, JAFDataHandlerSerializerFactory.class,
                    JAFDataHandlerDeserializerFactory.class);

            call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,
                    javax.xml.rpc.ParameterMode.IN);
            call.addParameter("BasePath", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("FileList", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
            call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

            // send attachments in MIME format
            call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

            // Arguments bind by position to the addParameter order above: session XML, base path,
            // then the attachment array.
            call.invoke(new Object[] { inSessionInfoXML, inBasePath, dataHandlers });

            // No return value
            return;
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        } catch (SAXException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_XML_PARSING_EXCEPTION);
        } catch (IOException e) {
            // RemoteException and MalformedURLException both extend IOException, so their catches
            // must stay above this one. Otherwise they would be reported as 19305.
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_FILE_NOT_FOUND_EXCEPTION);
        }
    }

    public void delWebFiles(String inSessionInfoXML, String inBasePath, String inFileList) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] delWebFiles");

            HwSoapPortType ws = getWebServiceStub();
            ws.bizDelWebFiles(inSessionInfoXML, inBasePath, inFileList);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * Always throws the unchecked UnsupportedOperationException, not HWException.
     */
    public void getWebFiles(String inSessionInfoXML, String inBasePath, String inFileList) throws HWException {
        throw new UnsupportedOperationException("getWebFiles");
    }

    /**
     * Builds a new Service and Call each time, so nothing registered on one call leaks into
     * another. The operation name is qualified with the same namespace used for the DataHandler
     * type.
     */
    private org.apache.axis.client.Call createWSCall(String method)
            throws javax.xml.rpc.ServiceException, java.net.MalformedURLException {
        org.apache.axis.client.Service serv = new org.apache.axis.client.Service();
        org.apache.axis.client.Call call = (org.apache.axis.client.Call) serv.createCall();
        call.setTargetEndpointAddress(new URL(m_soapURL));
        call.setOperationName(new QName("http://www.handysoft.com", method));

        return call;
    }

    /**
     * Uses a dynamic Call because attachments are sent. ProcessID is INOUT and ResultXML is OUT,
     * so the reply comes back through getOutputParams, not through the return value.
     */
    public InputStream createProcessInstance(String inSessionInfoXML, String inDefServerID, int inDefinitionID,
            String inProcessName, String inDescription, boolean inUrgent, boolean inUsePassword, int inInstanceFolderID,
            int inArchiveFolderID, boolean inIsSynchronous, boolean inIsStartProcess, boolean inNeedWorkitem,
            String inCustomID, byte[] inParamBytes, String[] inPreAttachList, byte[] inPostAttachChangeBytes,
            String[] inAttachList, HWInteger outProcessID) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] createProcessInstance");

            org.apache.axis.client.Call call = createWSCall("BizCreateProcessInstance");

            // Every attachment path is wrapped as a DataHandler before the call is built, so a
            // failure here occurs before anything is sent.
            DataHandler[] preAttachList = getAttachmentsAsDataHandlers(inPreAttachList);
            DataHandler[] attachList = getAttachmentsAsDataHandlers(inAttachList);
            Log.debug("attachFiles's size is " + attachList.length);

            QName qn = new QName("http://www.handysoft.com", "DataHandler");
            call.registerTypeMapping(DataHandler.class, qn, JAFDataHandlerSerializerFactory.class,
                    JAFDataHandlerDeserializerFactory.class);

            call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,
                    javax.xml.rpc.ParameterMode.IN);
            call.addParameter("DefServerID", org.apache.axis.encoding.XMLType.XSD_STRING,
                    javax.xml.rpc.ParameterMode.IN);
            call.addParameter("DefinitionID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("ProcessName", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("Description", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("Urgent", org.apache.axis.encoding.XMLType.XSD_BOOLEAN, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("UsePassword", org.apache.axis.encoding.XMLType.XSD_BOOLEAN, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("InstanceFolderID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("ArchiveFolderID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("IsSynchronous", org.apache.axis.encoding.XMLType.XSD_BOOLEAN, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("IsStartProcess", org.apache.axis.encoding.XMLType.XSD_BOOLEAN,
                    javax.xml.rpc.ParameterMode.IN);
            call.addParameter("NeedWorkitem", org.apache.axis.encoding.XMLType.XSD_BOOLEAN, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("CustomID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("AttachXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            // SOAP_ARRAY carries the DataHandler[] as MIME attachments under the mapping
            // registered above.
            call.addParameter("AttachFileNames", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("ProcessID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.INOUT);
            call.addParameter("ResultXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.OUT);
            call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);

            // send attachments in MIME format
            call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

            // When a byte array is null, the matching string stays empty instead of null. Bytes
            // are decoded with the platform default charset.
            String preAttachXMLChange = "";
            String postAttachXMLChange = "";
            if (null != inParamBytes)
                preAttachXMLChange = new String(inParamBytes);
            if (null != inPostAttachChangeBytes)
                postAttachXMLChange = new String(inPostAttachChangeBytes);

            // Values bind by position to the IN and INOUT parameters declared above; the OUT
            // parameter ResultXML takes no slot. Ints and booleans are sent as their
            // String.valueOf text, for example 42 as "42" and true as "true". The INOUT ProcessID
            // is seeded from outProcessID.toString().
            call.invoke(new Object[] { inSessionInfoXML, inDefServerID, String.valueOf(inDefinitionID), inProcessName,
                    inDescription, String.valueOf(inUrgent), String.valueOf(inUsePassword),
                    String.valueOf(inInstanceFolderID), String.valueOf(inArchiveFolderID), String.valueOf(inIsSynchronous),
                    String.valueOf(inIsStartProcess), String.valueOf(inNeedWorkitem), inCustomID, postAttachXMLChange,
                    attachList, outProcessID.toString() });
            // No return value; results come back as output parameters

            Map outParams = call.getOutputParams();
            // Output parameters are keyed by an unqualified QName, so the lookups use a null
            // namespace with the declared local names.
            Integer newProcessID = (Integer) outParams.get(new QName(null, "ProcessID"));
            String resultXML = (String) outParams.get(new QName(null, "ResultXML"));

            // If the server returns no ProcessID, outProcessID keeps the value it was sent with.
            if (null != newProcessID)
                outProcessID.setValue(newProcessID);

            // Re-encoded with the platform default charset. Readers of the stream must decode with
            // the same charset.
            return new ByteArrayInputStream(resultXML.getBytes());
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * Starts a process by numeric ID. It calls the same five-argument stub method as the path
     * overload, but puts the ID in the third slot and the literal "PROCESSID" in the fourth, where
     * the other overload sends the default server ID and the process path.
     */
    public InputStream startProcessInstance(String inSessionInfoXML, String inServerID, int inProcessID,
            boolean inIsSynchronous) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] startProcessInstance");

            HwSoapPortType ws = getWebServiceStub();
            String resultXML = ws.bizStartProcessInstance(inSessionInfoXML, inServerID, Integer.toString(inProcessID),
                "PROCESSID", inIsSynchronous);

            // Bytes use the platform default charset.
            return new ByteArrayInputStream(resultXML.toString().getBytes());
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * Path-based form: the default server ID and process path fill the slots that the ID form uses
     * for the ID and "PROCESSID".
     */
    public InputStream startProcessInstance(String inSessionInfoXML, String inServerID, String inDefaultServerID,
            String inProcessPath, boolean inIsSynchronous) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] startProcessInstance");

            HwSoapPortType ws = getWebServiceStub();
            String resultXML = ws.bizStartProcessInstance(inSessionInfoXML, inServerID, inDefaultServerID, inProcessPath,
                inIsSynchronous);

            return new ByteArrayInputStream(resultXML.toString().getBytes());
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * Sends the cove list XML plus file attachments in one dynamic call and returns the XML string
     * the server replies with.
     */
    public String updateCoveList(String inSessionInfoXML, String inServerID, byte[] inCoveListBytes, String inBasePath,
            String[] inFileList) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] updateCoveList");

            org.apache.axis.client.Call call = createWSCall("BizUpdateCoveList");

            DataHandler[] dataHandlers = getAttachmentsAsDataHandlers(inFileList);

            QName qn = new QName("http://www.handysoft.com", "DataHandler");
            call.registerTypeMapping(DataHandler.class, qn, JAFDataHandlerSerializerFactory.class,
                    JAFDataHandlerDeserializerFactory.class);

            call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,
                    javax.xml.rpc.ParameterMode.IN);
            call.addParameter("ServerID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("CoveListXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("BasePath", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
            call.addParameter("FileList", org.apache.axis.encoding.XMLType.SOAP_ARRAY, javax.xml.rpc.ParameterMode.IN);
            call.setReturnType(org.apache.axis.encoding.XMLType.XSD_STRING);

            // send attachments in MIME format
            call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

            // Argument order must match the addParameter order above. The cove list bytes are
            // decoded with the platform default charset.
            String resultXML = (String) call.invoke(new Object[] { inSessionInfoXML, inServerID,
                    new String(inCoveListBytes), inBasePath, dataHandlers });

            return resultXML;
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * The object ID is sent as its decimal text, for example 7 as "7".
     */
    public String checkOutObject(String inSessionInfoXML, String inServerID, int inObjectID, String inFullPath,
            boolean inForceCheckout) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkOutObject");

            HwSoapPortType ws = getWebServiceStub();
            String objectXML = ws.bizCheckOutObject(inSessionInfoXML, inServerID, String.valueOf(inObjectID), inFullPath,
                inForceCheckout);

            return objectXML;
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    public void checkInObject(String inSessionInfoXML, String inServerID, int inObjectID, String inObjectXML)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] checkInObject");

            HwSoapPortType ws = getWebServiceStub();
            ws.bizCheckInObject(inSessionInfoXML, inServerID, String.valueOf(inObjectID), inObjectXML, false);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * The input bytes are decoded, and the reply re-encoded, with the platform default charset, so
     * a round trip is only consistent within one JVM default.
     */
    public InputStream getCoveList(String inSessionInfoXML, byte[] inCoveListBytes) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getCoveList");

            String resultXML = null;
            String coveListXML = new String(inCoveListBytes);

            HwSoapPortType ws = getWebServiceStub();
            resultXML = ws.bizGetCoveList(inSessionInfoXML, coveListXML);

            return new ByteArrayInputStream(resultXML.toString().getBytes());
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * Returns nothing. Any refusal from the server can only reach the caller as an HWException.
     */
    public void isRemovable(String inSessionInfoXML, byte[] inObjectBytes) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] isRemovable");

            String objectXML = new String(inObjectBytes);

            HwSoapPortType ws = getWebServiceStub();
            ws.bizIsRemovable(inSessionInfoXML, objectXML);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * The user XML bytes are decoded with the platform default charset before sending.
     */
    public void updateSystemUser(String inSessionInfoXML, byte[] inBizUserBytes) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] updateSystemUser");

            String bizUserXML = new String(inBizUserBytes);

            HwSoapPortType ws = getWebServiceStub();
            ws.bizUpdateSystemUser(inSessionInfoXML, bizUserXML);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * Web API for BizMoveObjects
     */
    public void moveObjects(String inSessionInfoXML, boolean inIsRecursive, byte[] inSourceObjectXMLBytes, String inFullPath,
            int inTargetObjectID) throws HWException {
        // inTargetObjectID is passed as an int, unlike other methods here that convert IDs to
        // strings.
        try {
            Log.debug("[HWSessionSOAPImpl] moveObjects");

            String sourceObjectXML = new String(inSourceObjectXMLBytes);

            HwSoapPortType ws = getWebServiceStub();
            ws.bizMoveObjects(inSessionInfoXML, inIsRecursive, sourceObjectXML, inFullPath, inTargetObjectID);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * Bytes of the reply use the platform default charset.
     */
    public InputStream getParentCheckoutXML(String inSessionInfoXML, String inServerID, String inChildCheckoutID)
            throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] getParentCheckoutXML");

            String resultXML = null;

            HwSoapPortType ws = getWebServiceStub();
            resultXML = ws.bizGetParentCheckoutXML(inSessionInfoXML, inServerID, inChildCheckoutID);

            return new ByteArrayInputStream(resultXML.toString().getBytes());
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    public void synchronizeLDAP(String inSessionInfoXML, String inRootOU, String inLogOutput) throws HWException {
        try {
            Log.debug("[HWSessionSOAPImpl] synchronizeLDAP");

            HwSoapPortType ws = getWebServiceStub();
            ws.bizSynchronizeLDAP(inSessionInfoXML, inRootOU, inLogOutput);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

    /**
     * Web API for updating a license file.
     */
    public void updateNewLicenseFile(String inSessionInfoXML, boolean inForceApply, String inLicensePath,
            HWInteger outResult) throws HWException {
        // The single license file is uploaded as a one-element attachment array, because the
        // service parameter is declared as SOAP_ARRAY.
        try {
            Log.debug("[HWSessionSOAPImpl] updateNewLicenseFile");

            org.apache.axis.client.Call call = createWSCall("BizUpdateNewLicenseFile");

            // to pass a file to server, it must be transformed to the array
            // object.
            String[] filePaths = new String[1];
            filePaths[0] = inLicensePath;
            DataHandler[] dataHandlers = getAttachmentsAsDataHandlers(filePaths);

            QName qn = new QName("http://www.handysoft.com", "DataHandler");
            call.registerTypeMapping(DataHandler.class, qn, JAFDataHandlerSerializerFactory.class,
                    JAFDataHandlerDeserializerFactory.class);

            call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING,
                    javax.xml.rpc.ParameterMode.IN);
            // The parameter name on the wire is ForceCheckout; it carries inForceApply.
            call.addParameter("ForceCheckout", org.apache.axis.encoding.XMLType.XSD_BOOLEAN,
                    javax.xml.rpc.ParameterMode.IN);
            call.addParameter("LicenseFilePath", org.apache.axis.encoding.XMLType.SOAP_ARRAY,
                    javax.xml.rpc.ParameterMode.IN);
            call.setReturnType(org.apache.axis.encoding.XMLType.XSD_INT);

            // send attachments in MIME format
            call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");

            // Arguments bind in declared order: session, boxed flag, attachments. The XSD_INT
            // return arrives as an Integer.
            Integer result = (Integer) call.invoke(new Object[] { inSessionInfoXML, new Boolean(inForceApply),
                    dataHandlers });

            outResult.setValue(result);
        } catch (java.net.MalformedURLException e) {
            throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
        } catch (javax.xml.rpc.ServiceException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
        } catch (org.apache.axis.AxisFault ex) {
            throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
        } catch (java.rmi.RemoteException e) {
            Log.error(e);
            throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
        }
    }

	/**
	 * class HWSessionSOAPImpl Implementation of the HWSession over SOAP web services
	 */

	/**
	 * The logger is looked up by name, so every instance of this class shares the logger named
	 * here.
	 */

	//------------------------------------ User/Group APIs ---------------------------------------------
	

	/** refer to the interface description */
	public void updateUserGroupHierarchy(
	                          String pSessionInfo, 
	                          String pContext,
	                          byte[] pHierarchyInfo, 
	                          byte[] pGroupInfo, 
	                          byte[] pUserInfo) throws HWException {
		
		String hierarchyinfo = "";
		String groupinfo = "";
		String userinfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] updateUserGroupHierarchy");
			
			// The byte arrays are decoded with the platform default charset, so callers must
			// encode them the same way. A null array throws NullPointerException, which none of
			// the catch clauses below handles, so it reaches the caller unwrapped.
			hierarchyinfo = new String(pHierarchyInfo);
			groupinfo = new String(pGroupInfo);
			userinfo = new String(pUserInfo);
			
			getWebServiceStub().bizUpdateUserGroupHierarchy(
										pSessionInfo, 
										pContext, 
										hierarchyinfo, 
										groupinfo, 
										userinfo);
		} catch (MalformedURLException e) {
			// A MalformedURLException while building the stub becomes 19301 without logging. A
			// ServiceException becomes 19302 and is logged first.
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			// AxisFault extends RemoteException, so this clause must stay ahead of the
			// RemoteException clause. Placed after it, it would be an unreachable catch and would
			// not compile. Server faults map to 19306 and are not logged here.
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);			
		} catch (RemoteException e) {
			// Any other RemoteException is logged and mapped to 19303. Every method in this class
			// uses the same four-way mapping: 19301 for a bad URL, 19302 for a service setup
			// failure, 19306 for a SOAP fault and 19303 for other remote errors.
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}		
	}
	
	/** refer to the interface description */
	public void copyUserGroupHierarchy(
								String pSessionInfo, 
								String pSource,
								String pTarget, 
								String pAdditonaInfo) throws HWException {		
		// This is a straight pass-through to the stub. It returns nothing and reports failure only
		// through HWException.
		try {
			Log.debug("[HWSessionSOAPImpl] copyUserGroupHierarchy");
			
			getWebServiceStub().bizCopyUserGroupHierarchy(
									pSessionInfo, 
									pSource, 
									pTarget, 
									pAdditonaInfo);
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/** refer to the interface description */
	public void updateUserGroup(
	                 String pSessionInfo, 
	                 String pContext,
	                 byte[] pGroupInfo, 
	                 byte[] pMemberList, 
	                 byte[] pRelatedUserGrp, 
	                 byte[] pRelatedRole) throws HWException {
		
		String groupinfo = "";
		String memberlist ="";
		String relatedusergrp = "";
		String relatedrole = "";
		try {
			Log.debug("[HWSessionSOAPImpl] updateUserGroup");
			
			groupinfo = new String(pGroupInfo);
			memberlist = new String(pMemberList);
			relatedusergrp = new String(pRelatedUserGrp);
			relatedrole = new String(pRelatedRole);
			
			getWebServiceStub().bizUpdateUserGroup(
									pSessionInfo, 
									pContext, 
									groupinfo, 
									memberlist, 
									relatedusergrp, 
									relatedrole);
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	/** refer to the interface description */
	public InputStream checkOutUserGroup(
			String pSessionInfo, 
			String pContext, 
			String pNameList,
			String pAdditionalInfo, 
			boolean pVerFlag,
			HWInteger pRevision) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] checkOutUserGroup");
			
			// The revision is both input and output. The caller's value is sent to the server and
			// replaced by the server's value once the call returns.
			IntHolder revision = new IntHolder(pRevision.getValue());
			StringHolder info = new StringHolder(new String());
			
			getWebServiceStub().bizCheckOutUserGroup(
									pSessionInfo, 
									pContext, 
									pNameList, 
									pAdditionalInfo,
									pVerFlag, 
									info, 
									revision);
			// The revision is written back only after a successful call. If the call throws,
			// pRevision keeps the value the caller passed in.
			pRevision.setValue(revision.value);
			// The returned text is re-encoded with the platform default charset. Readers of the
			// stream must decode it the same way.
			InputStream is = (InputStream) new ByteArrayInputStream(info.value.getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
	}

	/** refer to the interface description */
	public void checkInUserGroup(
	                 String pSessionInfo, 
	                 String pContext, 
	                 String pNameList,
	                 String pAdditionalInfo) throws HWException {

		try {
			Log.debug("[HWSessionSOAPImpl] checkInUserGroup");
			
			getWebServiceStub().bizCheckInUserGroup(
									pSessionInfo, 
									pContext, 
									pNameList, 
									pAdditionalInfo);
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	//------------------------------------ System/User Definition APIs ---------------------------------------------
	/** refer to the interface description */
	public InputStream getTerminology(
			                    String pServerIP, 
			                    int pServerPort, 
			                    String pLangId, 
			                    HWString pLocaleList ) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] getTerminology");
			
			// parameter declaration
			Call call = createWSCall("BizGetTerminology");
			// dataHandler registration
			QName qn = new QName("HWSOAP", "DataHandler");
			// The DataHandler type mapping has to be registered on this Call before invoke, so
			// Axis can deserialize the FileList attachments.
			call.registerTypeMapping(javax.activation.DataHandler.class,
					qn,
					org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory.class,
					org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory.class);
			
			call.addParameter("ServerIP",   XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ServerPort", XMLType.XSD_INT,    javax.xml.rpc.ParameterMode.IN);
			call.addParameter("LanguageID", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("Locales", XMLType.XSD_STRING,   ParameterMode.OUT);
			call.addParameter("FileList", XMLType.SOAP_ARRAY,  ParameterMode.OUT);
			call.setReturnType(XMLType.AXIS_VOID);
			
			// Only the three IN parameters are passed, in the order they were declared. Values for
			// the OUT parameters are not passed here; they come back through getOutputParams.
			call.invoke( new Object[] {pServerIP, new Integer(pServerPort), pLangId} );
			Map outputList = call.getOutputParams();	
			// Output values are looked up by the same local names given to addParameter above.
			// Renaming one side without the other gives null.
			String locale = (String)outputList.get(new QName(null, "Locales"));
			pLocaleList.setValue(locale);
			
			Object a = outputList.get(new QName(null, "FileList"));
			
			// The server must return FileList as an array of DataHandler. Any other type fails
			// this cast with a ClassCastException, which is not caught here.
			javax.activation.DataHandler[] file = (javax.activation.DataHandler[])a;
			
			// Only the attachment names are kept, not their contents. Two attachments named a and
			// b give <FILES><FILE PATH="a"/><FILE PATH="b"/></FILES>, the same FILE/PATH shape
			// that getFilePaths reads.
			StringBuffer xmlString = new StringBuffer("<FILES>");
			for (int nIdx = 0 ; nIdx < file.length ; nIdx++) {		
				
				xmlString.append("<FILE PATH=\"" + file[nIdx].getName() + "\"" + "/>");
			}
			xmlString.append("</FILES>");			
			InputStream is = (InputStream) new ByteArrayInputStream(xmlString.toString().getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/** refer to the interface description */
	public void setTerminology(
	                 String pSessionInfo, 
	                 String pLocaleList, 
	                 byte[] pFileList) throws HWException {
		
		String filelist = "";
		try {
			Log.debug("[HWSessionSOAPImpl] setTerminology");
			
			filelist = new String(pFileList);
			
			getWebServiceStub().bizSetTerminology(
									pSessionInfo, 
									pLocaleList, 
									filelist);			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

	/** refer to the interface description */
	public void deleteLDAPSupportFiles(
	                            String pSessionInfo, 
	                            String pLDAPsvrName) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] deleteLDAPSupportFiles");
			
			getWebServiceStub().bizDeleteLDAPSupportFiles(
									pSessionInfo,
									pLDAPsvrName);			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

	/** refer to the interface description */
	public InputStream getSupportedEJBContainers(String pSessionInfo) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] getSupportedEJBContainers");
			
			// A null result from the stub throws NullPointerException at getBytes and is not
			// wrapped in HWException.
			String supportedEJBContainer = 
				getWebServiceStub().bizGetSupportedEJBContainers(pSessionInfo);
			
			InputStream is = (InputStream) new ByteArrayInputStream(supportedEJBContainer.getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}		
	}

	/** refer to the interface description */
	public InputStream getEJBMethods(
	                        String pSessionInfo,
	                        String ejbVendor, 
	                        String pContainerName) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] getEJBMethods");
			
			String ejbMethods = 
				getWebServiceStub().bizGetEJBMethods(
									pSessionInfo,
									ejbVendor,
									pContainerName);
			
			InputStream is = (InputStream) new ByteArrayInputStream(ejbMethods.getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	//------------------------------------ System/Role Information APIs ---------------------------------------------
	/** refer to the interface description */
	public void purgeFolder(
	                 String pSessionInfo, 
	                 byte[] pLPDInfo) throws HWException {
		
		String LPDInfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] purgeFolder");
			
			LPDInfo = new String(pLPDInfo);

			getWebServiceStub().bizPurgeFolder(
									pSessionInfo,
									LPDInfo);			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}


	//------------------------------------ User Information APIs ----------------------------------------------------
	/** refer to the interface description */
	public void modifyActivityInfo(
	                     String pSessionInfo, 
	                     String pWorkFlowId, 
	                     int ActivityId, 
	                     byte[] pAdditionalInfo) throws HWException {
		
		String additionalInfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] modifyActivityInfo");
			
			additionalInfo = new String(pAdditionalInfo);
			
			getWebServiceStub().bizModifyActivityInfo(
									pSessionInfo, 
									pWorkFlowId, 
									ActivityId, 
									additionalInfo);			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

	/** refer to the interface description */
	public void modifyWorkitemInfo(
	                     String pSessionInfo, 
	                     String pWorkFlowId, 
	                     int pPosSeq, 
	                     byte[] pAdditionalInfo) throws HWException {
		
		String additionalInfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] modifyWorkitemInfo");
			
			additionalInfo = new String(pAdditionalInfo);
			
			getWebServiceStub().bizModifyWorkitemInfo(
									pSessionInfo, 
									pWorkFlowId, 
									pPosSeq, 
									additionalInfo);			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

	//------------------------------------ Work Flow Manipulation APIs ----------------------------------------------
	/**
	 * refer to the interface description
	 * not implemented in SOAP mode
	 */
	public void setAlternativeServer(
			int hostGroupID,
			String[] hostName,
			String[] port) throws HWException {
		// intentionally empty: alternative servers are not supported here
	}

	/**
	 *  Converts an array of file paths into an array of javax.activation.DataHandler
	 *  to be sent as SOAP attachments. Files that cannot be read are skipped.
	 *  */
	private DataHandler[] getAttachmentsAsDataHandlers(String[] attachments)
	{
		LinkedList retval = new LinkedList();
		DataHandler[] retvalAsArray = new DataHandler[0];
		
		// A null or empty input gives a zero-length array, never null. This lets the result go
		// straight into the SOAP call.
		if (null == attachments || attachments.length == 0)
		{
		    return retvalAsArray;
		}
		
		for (int i = 0; i < attachments.length; ++i)
		{
		    Log.debug("//// File to attach:'"+attachments[i]+"'");
		    File f = null == attachments[i] ? null : new File(attachments[i]);
		    // Null or missing paths, directories and unreadable files are dropped and only logged.
		    // The result can therefore be shorter than the input, and no error reaches the caller.
		    if (null == f || !f.exists() || !f.isFile() || !f.canRead())
		    {
		        Log.debug("File '"+attachments[i]+"' cannot be accessed!!!!!");
		        continue;
		    }
		    
		    String fname = null;
		    try
		    {
		        // Relative paths are resolved against the process working directory. Each
		        // attachment is then identified by its canonical path.
		        fname = f.getAbsoluteFile().getCanonicalPath();
		        Log.debug("fname: "+fname);
		    }
		    catch(java.io.IOException failure)
		    {
		        System.err.println("Couldn't get file \""+fname+"\" skipping...");
		        continue;
		    }
		    
		    // Surviving files keep their input order. Each handler reads its file when the
		    // attachment is serialized, not here.
		    retval.add(new DataHandler(new FileDataSource(fname)));
		}
		
		if (!retval.isEmpty())
		{
		    // Passing a typed array to toArray is what makes the cast to DataHandler[] valid. A
		    // plain toArray() would return Object[].
		    retvalAsArray = (DataHandler[])retval.toArray(new DataHandler[retval.size()]);
		}
		
		return retvalAsArray;
	}
	
	/** xml string to file path array */
	private String[] getFilePaths(String xmlInfo) throws SAXException, IOException 
	{
		try{
	      // parsing the xmlInfo
	 	  DOMParser parser = new DOMParser();		  
	      // The XML string is encoded with the platform default charset before parsing. Parse
	      // errors surface as SAXException.
	      parser.parse(new InputSource(new ByteArrayInputStream(xmlInfo.getBytes())));
	      Document doc = parser.getDocument();
	      Element rootElement = doc.getDocumentElement();
	      ArrayList vct = new ArrayList();
	      // getElementsByTagName searches all descendants of the root, not only its direct
	      // children. FILE elements at any depth are collected in document order.
	      NodeList attachedFiles = rootElement.getElementsByTagName("FILE");
	      for (int i = 0; i < attachedFiles.getLength(); i++) 
	      {
			Element attached = (Element)attachedFiles.item(i);
			// A FILE element without a PATH attribute still adds an entry, because DOM
			// getAttribute returns an empty string rather than null.
			vct.add(attached.getAttribute("PATH"));
	      }
	      
	      return (String[]) vct.toArray(new String[vct.size()]);
		}catch(IOException e){
			throw e;
		}
	}

	/**
	 * This returns the server's string unchanged. Unlike most methods here, it does not wrap the
	 * result in a stream.
	 */
	public String getScriptUser(String pSessionInfo) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] BizGetScriptUser");
			String userInfo = getWebServiceStub().bizGetScriptUser(pSessionInfo);
			return userInfo;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}		
	}
	
	
	public void updateScriptUser(String pSessionInfo, String userId, String passwd)
	throws HWException {
	
		try {
			Log.debug("[HWSessionSOAPImpl] updateScriptUser");		
			getWebServiceStub().bizUpdateScriptUser(pSessionInfo, userId, passwd);		
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	} 
	
	
	//------------------------------------ Attribute APIs -----------------------------------------------------------
	/** refer to the interface description */
	public InputStream updateCustomAttributeTemplates(
	                                       String pSessionId, 
	                                       String pContext, 
	                                       byte[] pSessionInfo, 
	                                       byte[] pCustomAttrTemplate, 
	                                       byte[] pDefinition, 
	                                       byte[] pMembersInfo, 
	                                       String[] pFileList, 
	                                       HWInteger pCustomAttrTemplateId) throws HWException {

		String sessionInfo = "";
		String customAttrTemplate = "";
		String definition = "";
		String membersInfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] updateCustomAttributeTemplates");
			
			// parameter declaration
			Call call = createWSCall("BizUpdateCustomAttributeTemplates");
			
			// Attachments are resolved before the call is built. Unreadable files are silently
			// left out of DataFiles, and none at all gives an empty array.
			javax.activation.DataHandler[] DataFiles = getAttachmentsAsDataHandlers(pFileList);
			
			// dataHandler registration
			QName qn = new QName("http://soap.example","DataHandler");
			// The DataHandler type mapping must be registered before invoke, or Axis cannot
			// serialize the DataFiles array.
			call.registerTypeMapping(javax.activation.DataHandler.class,
					qn,
					org.apache.axis.encoding.ser.JAFDataHandlerSerializerFactory.class,
					org.apache.axis.encoding.ser.JAFDataHandlerDeserializerFactory.class);
			
			call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("CustomAttributeTemplatesXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("DefinitionXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("FldrMemberListXML", XMLType.XSD_STRING, ParameterMode.IN);
			call.addParameter("DataFiles",  XMLType.SOAP_ARRAY, ParameterMode.IN);
			call.setReturnType(XMLType.XSD_STRING);
			// Attachments go out as MIME parts. This property must be set before invoke to take
			// effect.
			call.setProperty(Call.ATTACHMENT_ENCAPSULATION_FORMAT, Call.ATTACHMENT_ENCAPSULATION_FORMAT_MIME); // send attachments as MIME
			
			// These conversions use the platform default charset. A null array throws
			// NullPointerException, which escapes the catch clauses below.
			sessionInfo = new String(pSessionInfo);
			customAttrTemplate = new String(pCustomAttrTemplate);
			definition = new String(pDefinition);
			membersInfo = new String(pMembersInfo);
			
			Object retVal = call.invoke( 
					new Object[] {sessionInfo, 
								  customAttrTemplate, 
								  definition, 
								  membersInfo,
								  DataFiles} );
			
			// The call's return type is declared as an XSD string, so the result is cast directly
			// to String.
			String strRetVal = (String)retVal;
			InputStream is = (InputStream) new ByteArrayInputStream(strRetVal.getBytes());
			return is;			
	      
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/** refer to the interface description */
	public InputStream getCustomAttributeTemplates(
	                                    String pContextInfo, 
	                                    byte[] pFolderInfo) throws HWException {
		
		String folderInfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] getCustomAttributeTemplates");
			
			folderInfo = new String(pFolderInfo);
			
			String customAttributeTemplates = 
				getWebServiceStub().bizGetCustomAttributeTemplates( 
						pContextInfo, 
						folderInfo);
			
			InputStream is = (InputStream) new ByteArrayInputStream(customAttributeTemplates.toString().getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

	/** refer to the interface description */
	public InputStream getCustomAttributeDefinition(
	                                     String pSessionInfo, 
	                                     String pTemplateId, 
	                                     int pPropertyId) throws HWException {
		
		try {
			Log.debug("[HWSessionSOAPImpl] getCustomAttributeDefinition");
			
			String customAttributeDefinition = 
				getWebServiceStub().bizGetCustomAttributeDefinition(
						pSessionInfo, 
						pTemplateId, 
						pPropertyId);
			
			InputStream is = (InputStream) new ByteArrayInputStream(customAttributeDefinition.toString().getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	/** refer to the interface description */
	public InputStream getCustomAttributes(
	                            String pContextInfo, 
	                            byte[] pMemberList) throws HWException {
		
		String memberList = "";
		try {
			Log.debug("[HWSessionSOAPImpl] getCustomAttributes");
			
			memberList = new String(pMemberList);
			String customAttributes =
				getWebServiceStub().bizGetCustomAttributes(
						pContextInfo, 
						memberList);
			
			InputStream is = (InputStream) new ByteArrayInputStream(customAttributes.toString().getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

	/** refer to the interface description */
	public InputStream getProject(String pSessionInfo, byte[] pOptionInfo)
			throws HWException {
		
		String optionInfo = "";
		try {
			Log.debug("[HWSessionSOAPImpl] getProject");
			
			optionInfo = new String(pOptionInfo);
			String projectInfo =
				getWebServiceStub().bizGetProject(
						pSessionInfo,
						optionInfo);
			
			InputStream is = (InputStream) new ByteArrayInputStream(projectInfo.toString().getBytes());
			return is;
			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}

	/** refer to the interface description */
	public void modifyProject(
	                String pSessionInfo, 
	                byte[] Name, 
	                byte[] options) throws HWException {
		
		String name = "";
		String option = "";
		try {
			Log.debug("[HWSessionSOAPImpl] modifyProject");
			
			name = new String(Name);
			option = new String(options);
			
			getWebServiceStub().bizModifyProject(
									pSessionInfo,
									name,
									option);			
		} catch (MalformedURLException e) {
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		} catch (ServiceException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		} catch (org.apache.axis.AxisFault e) {
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		} catch (RemoteException e) {
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}	
	}




	/**
	 * <p>Title: HW Server Agent</p>
	 * <p>Description: HW Server Agent SOAP Bindings</p>
	 */
	
	/**
	 * The logger is looked up by a shared category string rather than by this class, so its output
	 * goes wherever that category is configured.
	 */


 /**
  * 添加项目
  * @param clientInfo
  *    调用者信息
  * @param ProjectInfos
  *    项目信息
  * @param ImportData
  *    导入数据
  * @param RelevantDatas
  *    关联数据信息
  * @return
  *    服务器返回的结果
  */
 public InputStream addProject(String clientInfo,
			byte[] ProjectInfos, byte[] ImportData,  byte[] RelevantDatas) throws HWException
 {
	 // Every method maps the same four checked exceptions to fixed codes: MalformedURLException to
	 // 19301, ServiceException to 19302, AxisFault to 19306 and any other RemoteException to
	 // 19303. Only the code is passed on, and only the 19302 and 19303 cases are logged.
	 try {
		 Log.debug("[HWSessionSOAPImpl] addProject");
		 
		// new String(byte[]) here and getBytes() on the reply both use the platform default
		// charset. Non-ASCII content comes through unchanged only when both sides agree on that
		// charset. A null array throws NullPointerException before any remote call.
		String sProjectInfos = new String(ProjectInfos);
		String sImportData = new String(ImportData);
		String sRelevantDatas = new String(RelevantDatas);
		 
		 String strRet =  getWebServiceStub().bizAddProject(clientInfo, sProjectInfos,
				 	 sImportData, sRelevantDatas);
		 // A null reply makes toString() throw NullPointerException. That exception is unchecked,
		 // so it passes through the catches below instead of becoming an HWException.
		 return new ByteArrayInputStream(strRet.toString().getBytes());		

	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}
 }
 
 /**
  * 删除项目
  */
 public void deleteProject(String clientInfo, byte[] UserID)
 throws HWException {
	 
	 try {
		 Log.debug("[HWSessionSOAPImpl] modifyProject");
		 
		String UserID0 = new String(UserID);
		getWebServiceStub().bizDeleteProject(clientInfo, UserID0);
		return;
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}
 }  
 
 
 
 /**
  * 从业务环境中导入项目或对象
  * @param sessionInfoXML
  *     调用者信息
  * @param objectID
  *     对象ID
  * @param Condition
  *    条件定义
  */
 public void importObjectFromOperationalEnv(String sessionInfoXML, 
			int objectID, byte[] Condition) throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] importObjectFromOperationalEnv");
		 
		 String sCondition = new String(Condition);

		 getWebServiceStub().bizImportObjectFromOperationalEnv(sessionInfoXML, objectID, sCondition);

		 return;
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	} 
 }  
 
 
 
 /**
  * 更新项目发布文件夹
  * @param sessionInfoXML
  *     调用者信息
  * @param ProjectID
  *     项目ID
  * @param Condition
  *    条件定义
  */
 public void updateProjectPublicationFolder(String sessionInfoXML,
					int ProjectID,byte[] Condition) 
					throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] updateProjectPublicationFolder");
		 
		String sCondition = new String(Condition);

		getWebServiceStub().bizUpdateProjectPublicationFolder(sessionInfoXML, ProjectID, sCondition);

		return;
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	} 
 }
 
  /**
  * 检查发布约束
  * @param sessionInfoXML
  *     调用者信息
  * @param ProjectID
  *     项目ID
  * @param Condition
  *    条件定义
  * @return
  *    服务器返回的结果
  */
 public InputStream checkPublishConstraints(String sessionInfoXML,
					int ProjectID,byte[] Condition) 
					throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] checkPublishConstraints");
		 
		String sCondition = new String(Condition);

		String strRet = getWebServiceStub().bizCheckPublishConstraints(sessionInfoXML, ProjectID, sCondition);

		return new ByteArrayInputStream(strRet.toString().getBytes());
		
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	} 
 }

 /**
  * 发布指定的对象信息
  * @param sessionInfoXML
  *     调用者信息
  * @param ProjectID
  *     项目ID
  * @param PublishRequestInfo
  *    发布请求信息
  * @return
  *    服务器返回的结果
  */
 public InputStream publishObjects(String sessionInfoXML,
			int ProjectID,byte[] PublishRequestInfo) throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] publishObjects");
		 
		String sPublishRequestInfo = new String(PublishRequestInfo);

		String strRet = getWebServiceStub().bizPublishObjects(sessionInfoXML, ProjectID, sPublishRequestInfo);

		return new ByteArrayInputStream(strRet.toString().getBytes());
		
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	} 
 }  

 
 
 /**
  * 获取服务器上所有的关联数据
  * @param sessionInfoXML
  *     调用者信息
  * @param Condition
  *    查询条件
  * @return
  *    服务器返回的结果
  */
 public InputStream getGlobalRelevantDataCollection(String sessionInfoXML,
			byte[] Condition) throws HWException{
	try {
		 Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataCollection");
		
		String sCondition = new String(Condition);

		String strRet = getWebServiceStub().bizGetGlobalRelevantDataCollection(sessionInfoXML, sCondition);

		return new ByteArrayInputStream(strRet.toString().getBytes());
		 
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}
 
 }
 
 /**
  * 更新所有的关联数据
  * @param sessionInfoXML
  *     调用者信息
  * @param RelevantDatas
  *    关联数据信息
  * @param dataFileList
  *    作为附件发送的数据文件
  * @return
  *    服务器返回的结果，没有结果时为null
  */
 public InputStream updateGlobalRelevantData(String sessionInfoXML,
				byte[] RelevantDatas,String[] dataFileList) throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] updateGlobalRelevantData");
		 
		final Call call = this.createWSCall("BizGlobalUpdateRelevantData");
		
		// 获取IO数据附件参数
		final DataHandler[] ioData = getAttachmentsAsDataHandlers(dataFileList);
		
		final QName qName = new QName("http://www.vendor.example", "DataHandler");
		// Registers the JAF serializer and deserializer so the DataHandler array in ioData can be
		// sent as attachments.
		call.registerTypeMapping(DataHandler.class, qName,
						JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
		
		call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
		call.addParameter("RecordSetXML", XMLType.XSD_STRING, ParameterMode.IN);
		call.addParameter("FilesXML", XMLType.SOAP_ARRAY, ParameterMode.IN);
		call.addParameter("ResultXML", XMLType.XSD_STRING, ParameterMode.OUT);
		// With a void return type, every result has to be read from the output-parameter map.
		call.setReturnType(XMLType.AXIS_VOID);
		
		// Attachments are sent as MIME parts.
		call.setProperty("attachment_encapsulation_format", "axis.attachment.style.mime");
		
		// The array holds only the three IN parameters, in the order they were added. ResultXML is
		// OUT and comes back through getOutputParams.
		call.invoke(new Object[] {sessionInfoXML, new String(RelevantDatas), ioData});
		
		final Map outputMap = call.getOutputParams();
		// Output values are looked up by QName equality, so this name must carry the same
		// namespace the response uses. The code relies on that namespace being empty.
		final String sResultData = (String)outputMap.get(new QName(null, "ResultXML"));
		// A response without ResultXML yields null rather than an empty stream.
		if (null == sResultData) {
			return null;
		}
		else {
			return new ByteArrayInputStream(sResultData.toString().getBytes());
		}
		
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	} 
 }

 
 /**
  * 获取全局关联数据的值
  * @param sessionInfoXML
  *     调用者信息
  * @param groupName
  *    关联数据的GroupName
  * @param key
  *    关联数据的键
  * @param columns
  *    要获取的列
  * @param RecordCount
  *	   记录个数，由服务器返回的值更新
  * @return
  *    关联数据的值
  */
 public String getGlobalRelevantDataValue(String sessionInfoXML,
				String groupName,String key, String columns, 
				HWInteger RecordCount) throws HWException
 {
	
	try {
		 Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataValue");

		 // The holder starts with the caller's count and the stub may overwrite it. Copying
		 // rc.value back afterwards is how RecordCount receives the server's figure, so
		 // RecordCount must not be null.
		 IntHolder rc = new IntHolder(RecordCount.getValue());
		 // dkv starts as "", so "" is returned if the stub leaves it unchanged.
		 StringHolder dkv = new StringHolder("");

		 this.getWebServiceStub().bizGetGlobalRelevantDataValue(sessionInfoXML, 
				 	groupName, key, columns, rc, dkv);

		 RecordCount.setValue(rc.value);
		 return dkv.value;
		 
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}

 }

 /**
  * 获取当前项目的关联数据，查询范围为"I"
  * @param sessionInfoXML
  *     调用者信息
  * @param groupName
  *    关联数据的GroupName
  * @param projectID
  *    项目ID
  * @param key
  *    关联数据的键
  * @param columns
  *    要获取的列
  * @param RecordCount
  *	   记录个数，由服务器返回的值更新
  * @return
  *    关联数据的值
  */
 public String getRelevantDataValue(String sessionInfoXML,
				String groupName, int projectID, 
				String key, String columns, 
				HWInteger RecordCount) throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] getRelevantDataValue");

		 IntHolder rc = new IntHolder(RecordCount.getValue());
		 StringHolder dkv = new StringHolder("");

		 // This calls the same remote operation as the scoped overload below, with the scope fixed
		 // to "I".
		 this.getWebServiceStub().bizGetRelevantDataValueWithScope(sessionInfoXML, 
				 	groupName, projectID, "I", key, columns, rc, dkv);

		 RecordCount.setValue(rc.value);
		 return dkv.value;
		 
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}

 }

 /**
  * 按指定范围获取当前项目的关联数据
  * @param sessionInfoXML
  *     调用者信息
  * @param groupName
  *    关联数据的GroupName
  * @param projectID
  *    项目ID
  * @param scope
  *    查询范围
  * @param key
  *    关联数据的键
  * @param columns
  *    要获取的列
  * @param RecordCount
  *	   记录个数，由服务器返回的值更新
  * @return
  *    关联数据的值
  */
 public String getRelevantDataValue(String sessionInfoXML,
				String groupName, int projectID, String scope,
				String key, String columns,
						HWInteger RecordCount) throws HWException
 {
	try {
		 Log.debug("[HWSessionSOAPImpl] getRelevantDataValue");
		 
		IntHolder rc = new IntHolder(RecordCount.getValue());
		StringHolder dkv = new StringHolder("");

		this.getWebServiceStub().bizGetRelevantDataValueWithScope(sessionInfoXML, 
					 	groupName, projectID, scope, key, columns, rc, dkv);

		RecordCount.setValue(rc.value);
		return dkv.value;
		 
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}
 }
 
  /**
  * 获取当前项目中的角色列表
  * @param sessionInfoXML
  *      调用者信息
  * @param Condition
  * 	 查询条件
  * @return
  *    服务器返回的结果
  */
 public InputStream getProjectRole(String sessionInfoXML,
	  byte[] Condition) throws HWException
 {
	 try {
		 Log.debug("[HWSessionSOAPImpl] getProjectRole");

		 InputStream rptObjectInfo = null;
		
		 String sCondition = new String(Condition);
		 String strRet = this.getWebServiceStub().bizGetProjectRole(sessionInfoXML, 
				 	sCondition);
	
		 return new ByteArrayInputStream(strRet.toString().getBytes());
		
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}
 }
 
 
 /**
  * Paged query. queryHandle, totalPageCount and currentRecordCount are seeded into holders and
  * overwritten with the server's values after the call, so none of them may be null.
  */
 public InputStream getGlobalRelevantDataCollectionEx(String sessionInfoXML, byte[] Condition, HWQueryHandle queryHandle, int pageSize, int pageIndex, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException {
	 try {
		 Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataCollectionEx");
		 
		 String sCondition = new String(Condition);
		 
		 // After the call, the handle value from the server replaces the caller's in queryHandle.
		 StringHolder qh = new StringHolder(queryHandle.getQueryHandle());
		 IntHolder tpCount = new IntHolder(totalPageCount.getValue());
		 IntHolder icount = new IntHolder(currentRecordCount.getValue());
		 StringHolder object = new StringHolder(new String());
		
		 this.getWebServiceStub().bizGetGlobalRelevantDataCollectionEx(sessionInfoXML, sCondition, qh, pageSize, pageIndex, tpCount, icount, object);
		
		 queryHandle.setQueryHandle(qh.value);
		 totalPageCount.setValue(tpCount.value);
		 currentRecordCount.setValue(icount.value);
		 // object starts as an empty string, so a holder the stub leaves unchanged yields an empty
		 // stream rather than null.
		 return new ByteArrayInputStream(object.value.getBytes());

	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}
 }
 
/**
 * Paged query whose page arrives as a DataHandler attachment instead of an XML string. The handle
 * and both counts are updated from the output map.
 */
public File getGlobalRelevantDataCollectionExFile(String sessionInfoXML, byte[] Condition, HWQueryHandle queryHandle, int pageSize, int pageIndex, boolean needRtnBuffer, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException {
	
	try {
		Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataCollectionExFile");
		 
		final Call call = this.createWSCall("BizGetGlobalRelevantDataCollectionExFile");
		
		// This mapping uses an empty namespace, unlike the one in updateGlobalRelevantData. The
		// same qName is the declared type of ResultXMLFile, so both uses must stay in step.
		final QName qName = new QName("", "DataHandler");
		call.registerTypeMapping(DataHandler.class, qName,
						JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
		
		call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
		call.addParameter("filterXML", XMLType.XSD_STRING, ParameterMode.IN);
		// QueryHandle is INOUT, so it is sent as the third invoke argument and also read back from
		// the output map.
		call.addParameter("QueryHandle", XMLType.XSD_STRING, ParameterMode.INOUT);
		call.addParameter("ItemCountInPage", XMLType.XSD_INT, ParameterMode.IN);
		call.addParameter("RequestPageIndex", XMLType.XSD_INT, ParameterMode.IN);
		call.addParameter("RequestXML", XMLType.XSD_BOOLEAN, ParameterMode.IN);
		call.addParameter("TotalPageCount", XMLType.XSD_INT, ParameterMode.OUT);
		call.addParameter("CurrentRecordCount", XMLType.XSD_INT, ParameterMode.OUT);
		call.addParameter("ResultXMLFile", qName, ParameterMode.OUT);
		call.setReturnType(XMLType.AXIS_VOID);
		
		// Only IN and INOUT values go in this array, in the order they were added: six entries for
		// the six non-OUT parameters. The ints and the boolean are boxed to match their declared
		// XSD types.
		call.invoke(new Object[] {sessionInfoXML, new String(Condition), queryHandle.getQueryHandle(), new Integer(pageSize), new Integer(pageIndex), new Boolean(needRtnBuffer)});
		
		final Map outputMap = call.getOutputParams();
		
		queryHandle.setQueryHandle((String)outputMap.get(new QName(null, "QueryHandle")));
		// The XSD_INT outputs are cast to Integer. Changing their declared type means changing
		// these casts.
		totalPageCount.setValue((Integer)outputMap.get(new QName(null, "TotalPageCount")));
		currentRecordCount.setValue((Integer)outputMap.get(new QName(null, "CurrentRecordCount")));
		
		final DataHandler dataHandler = (DataHandler)outputMap.get(new QName(null, "ResultXMLFile"));
		
		// The returned File is built from the attachment's DataHandler name. A response without
		// ResultXMLFile leaves dataHandler null and throws NullPointerException here.
		return new File(dataHandler.getName());
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}
	
}

 /**
  * Returns the attachment's name when the server reports the file exists, otherwise null.
  */
 public String getGlobalRelevantDataFile(String sessionInfoXML, String groupName, String key, String columns) throws HWException {
	 	try {
		 Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataFile");
		 
		final Call call = this.createWSCall("BizGetGlobalRelevantDataFile");
		
		final QName qName = new QName("", "DataHandler");
		call.registerTypeMapping(DataHandler.class, qName,
						JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
		
		call.addParameter("sessionInfoXML", XMLType.XSD_STRING, ParameterMode.IN);
		call.addParameter("ServerID", XMLType.XSD_STRING, ParameterMode.IN);
		call.addParameter("Name", XMLType.XSD_STRING, ParameterMode.IN);
		call.addParameter("Index", XMLType.XSD_STRING, ParameterMode.IN);
		// ExistFileFlag is declared XSD_LONG, which is why its output is cast to Long below. The
		// declaration and the cast must change together.
		call.addParameter("ExistFileFlag", XMLType.XSD_LONG, ParameterMode.OUT);
		call.addParameter("DataFilePath", qName, ParameterMode.OUT);
		call.setReturnType(XMLType.AXIS_VOID);
		
		call.invoke(new Object[] {sessionInfoXML, groupName, key, columns});
		
		final Map outputMap = call.getOutputParams();
		
		final Long fileExistFlag = (Long)outputMap.get(new QName(null, "ExistFileFlag"));
		
		final DataHandler dataHandler = (DataHandler)outputMap.get(new QName(null, "DataFilePath"));
		// A name is returned only when the flag is exactly 1. A missing flag or any other value
		// yields null, and dataHandler is then never dereferenced.
		if ((null == fileExistFlag) || (1 != fileExistFlag.intValue())) {
			return null;
		}
		else {
			return dataHandler.getName();
		}
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}
	
}
 
public InputStream getGlobalRelevantDataHistory(String sessionInfoXML, byte[] Condition) throws HWException {
	 try {
		 Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataHistory");
		 
		 String sCondition = new String(Condition);

		 String strRet = this.getWebServiceStub().bizGetGlobalRelevantDataHistory(sessionInfoXML, sCondition);

		 return new ByteArrayInputStream(strRet.toString().getBytes());
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}
}
	
/**
 * Same paging contract as getGlobalRelevantDataCollectionEx, applied to the history query. The
 * three holder-backed arguments are overwritten after the call.
 */
public InputStream getGlobalRelevantDataHistoryEx(String sessionInfoXML, byte[] Condition, HWQueryHandle queryHandle, int pageSize, int pageIndex, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException {
	 try {
		 Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataHistoryEx");
		 
		 StringHolder qh = new StringHolder(queryHandle.getQueryHandle());
		 IntHolder tpCount = new IntHolder(totalPageCount.getValue());
		 IntHolder icount = new IntHolder(currentRecordCount.getValue());
		 StringHolder object = new StringHolder(new String());
		 
		 this.getWebServiceStub().bizGetGlobalRelevantDataHistoryEx(sessionInfoXML, new String(Condition), qh, pageSize, pageIndex, tpCount, icount, object);
	    
		 queryHandle.setQueryHandle(qh.value);
		 totalPageCount.setValue(tpCount.value);
		 currentRecordCount.setValue(icount.value);
		 return new ByteArrayInputStream(object.value.getBytes());
	}
	catch (MalformedURLException e) {
		throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
	}
	catch (ServiceException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
	}
	catch (AxisFault af) {
		throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
	}
	catch (RemoteException e) {
		Log.error(e);
		throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
	}
}


	
	public File getGlobalRelevantDataHistoryExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXML, HWInteger totalPageCount, HWInteger currentRecordCount) throws HWException
	{
		File file = null;
		try
		{
			Log.debug("[HWSessionSOAPImpl] getGlobalRelevantDataHistoryExFile");
			Call call = createWSCall("BizGetGlobalRelevantDataHistoryExFile");
			QName qname = new QName("", "DataHandler");
			call.registerTypeMapping(DataHandler.class, qname, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
			call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("filterXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("QueryHandle", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.INOUT);
			call.addParameter("ItemCountInPage", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("RequestPageIndex", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("RequestXML", org.apache.axis.encoding.XMLType.XSD_BOOLEAN, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("TotalPageCount", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.OUT);
			call.addParameter("CurrentRecordCount", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.OUT);
			call.addParameter("ResultXMLFile", qname, javax.xml.rpc.ParameterMode.OUT);
			call.setReturnType(org.apache.axis.encoding.XMLType.AXIS_VOID);
			call.invoke(new Object[]{sessionInfoXML, new String(filterXML), queryHandle.getQueryHandle(), new Integer(itemCountInPage), new Integer(requestPageIndex), new Boolean(requestXML)});
		
			Map outputs = call.getOutputParams();
		
			queryHandle.setQueryHandle((String)outputs.get(new QName(null, "QueryHandle")));
		
			totalPageCount.setValue((Integer)outputs.get(new QName(null, "TotalPageCount")));
			currentRecordCount.setValue((Integer)outputs.get(new QName(null, "CurrentRecordCount")));
		
			DataHandler dataHandler = (DataHandler)outputs.get(new QName(null, "ResultXMLFile"));
			file = new File(dataHandler.getName());
			return file;
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}

	public InputStream getExtServers(String sessionInfoXML, String serverType) throws HWException
	{
		InputStream inputStream = null;
		
		try
		{
			Log.debug("[HWSessionSOAPImpl] getExtServers");
			HwSoapPortType binding = getWebServiceStub();
			String result = binding.bizGetExtServers(sessionInfoXML, serverType);
			inputStream = new ByteArrayInputStream(result.toString().getBytes());
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
		return inputStream;
	}
	
	public void updateExtServers(String sessionInfoXML, String serverType, byte[] extServersXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] updateExtServers");
			String fd = new String(extServersXML);
			HwSoapPortType binding = getWebServiceStub();
			binding.bizUpdateExtServers(sessionInfoXML, serverType, fd);
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	public InputStream getCustomAttributeEnumData(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		InputStream inputStream = null;
		
		try{
			Log.debug("[HWSessionSOAPImpl] getCustomAttributeEnumData");
			String fd = new String(filterXML);
			HwSoapPortType binding = getWebServiceStub();
			String result = binding.bizGetCustomAttributeEnumData(sessionInfoXML, fd);
			inputStream = new ByteArrayInputStream(result.toString().getBytes());
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
		return inputStream;
	}
	
	public int testExtServer(String sessionInfoXML, String serverType, String serverName, String serverIP, int serverPort, String loginID, String password) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] testExtServer");
			HwSoapPortType binding = getWebServiceStub();
			long result = binding.bizTestExtServer(sessionInfoXML, serverType, serverName, serverIP, serverPort, loginID, password);
			return (int)result;
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	public String getLDAPObjects(String sessionInfoXML, String serverIP, int serverPort, String loginID, String passwd, String dn) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getLDAPObjects");
			Call call = createWSCall("BizGetLDAPObjects");
			QName qname = new QName("", "DataHandler");
			call.registerTypeMapping(DataHandler.class, qname, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
			call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ServerIP", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("ServerPort", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("LoginID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("Passwd", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("DN", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.setReturnType(qname);
			DataHandler dataHandler = (DataHandler)call.invoke(new Object[]{sessionInfoXML, serverIP, new Integer(serverPort), loginID, passwd, dn});
			return dataHandler.getName();
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	public int getTotalRecordCount(String sessionInfoXML, String listType, byte[] filterXML) throws HWException
	{
		try{
			Log.debug("[HWSessionSOAPImpl] getTotalRecordCount");
			String fd = new String(filterXML);
			HwSoapPortType binding = getWebServiceStub();
			long result = binding.bizGetTotalRecordCount(sessionInfoXML, listType, fd);
			return (int)result;
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	public String downloadSystemIniFile(String sessionInfoXML, int fileType) throws HWException
	{
		String fileName = "";
		return fileName;
	}
		
	public int getMaxRecordsetSize(String sessionInfoXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] getMaxRecordsetSize");
			HwSoapPortType binding = getWebServiceStub();
			long result = binding.bizGetMaxRecordsetSize(sessionInfoXML);
			return (int)result;
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	public InputStream getPublicationFolders(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		InputStream inputStream = null;
		
		try{
			Log.debug("[HWSessionSOAPImpl] getPublicationFolders");
			String fd = new String(filterXML);
			HwSoapPortType binding = getWebServiceStub();
			String result = binding.bizGetPublicationFolders(sessionInfoXML, fd);
			inputStream = new ByteArrayInputStream(result.toString().getBytes());
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
		return inputStream;
	}
	
	public String downloadLDAPImportLogFile(String sessionInfoXML, int logID) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] downloadLDAPLogFile");
			Call call = createWSCall("BizDownloadLDAPImportLogFile");
			QName qname = new QName("", "DataHandler");
			call.registerTypeMapping(DataHandler.class, qname, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
			call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("LogID", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.setReturnType(qname);
			DataHandler dataHandler = (DataHandler)call.invoke(new Object[]{sessionInfoXML, new Integer(logID)});
			return dataHandler.getName();
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	public void deleteLDAPImportHistory(String sessionInfoXML, byte[] historyXML) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] deleteLDAPImportHistory");
			String fd = new String(historyXML);
			HwSoapPortType binding = getWebServiceStub();
			binding.bizDeleteLDAPImportHistory(sessionInfoXML, fd);
			return;
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	public InputStream getLDAPImportHistory(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		InputStream inputStream = null;
		
		try{
			Log.debug("[HWSessionSOAPImpl] getLDAPImportHistory");
			String fd = new String(filterXML);
			HwSoapPortType binding = getWebServiceStub();
			String result = binding.bizGetLDAPImportHistory(sessionInfoXML, fd);
			inputStream = new ByteArrayInputStream(result.toString().getBytes());
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
		return inputStream;
	}
	
	public void changeProcessDefinitionState(String sessionInfoXML, String serverID, int processDefinitionID, char state) throws HWException
	{
		try
		{
			Log.debug("[HWSessionSOAPImpl] changeProcessDefinitionState");
			HwSoapPortType binding = getWebServiceStub();
			binding.bizChangeProcessDefinitionState(sessionInfoXML, serverID, processDefinitionID, String.valueOf(state));
			return;
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	public String downloadMetaDataFile(String sessionInfoXML, String serverID, String location, int id, int sequence, String fileExtension) throws HWException
	{
		try{
			Log.debug("[HWSessionSOAPImpl] downloadMetaDataFile");
			Call call = createWSCall("BizDownloadMetaDataFile");
			QName qname = new QName("", "DataHandler");
			call.registerTypeMapping(DataHandler.class, qname, JAFDataHandlerSerializerFactory.class, JAFDataHandlerDeserializerFactory.class);
			call.addParameter("sessionInfoXML", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("serverID", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("location", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("id", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("sequence", org.apache.axis.encoding.XMLType.XSD_INT, javax.xml.rpc.ParameterMode.IN);
			call.addParameter("fileExtension", org.apache.axis.encoding.XMLType.XSD_STRING, javax.xml.rpc.ParameterMode.IN);
			call.setReturnType(qname);
			DataHandler dataHandler = (DataHandler)call.invoke(new Object[]{sessionInfoXML, serverID, location, new Integer(id), new Integer(sequence), fileExtension});
			return dataHandler.getName();
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
	}
	
	public InputStream getManageAuthority(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		InputStream inputStream = null;
		
		try{
			Log.debug("[HWSessionSOAPImpl] getManageAuthority");
			String fd = new String(filterXML);
			HwSoapPortType binding = getWebServiceStub();
			String result = binding.bizGetManageAuthority(sessionInfoXML, fd);
			inputStream = new ByteArrayInputStream(result.toString().getBytes());
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
		return inputStream;
	}
	
	public InputStream getFormWSDLData(String sessionInfoXML, String formID) throws HWException
	{
		InputStream formWSDLData = null;
		return formWSDLData;
	}
	
	public InputStream getFormWebAppData(String sessionInfoXML, String formID) throws HWException
	{
		InputStream formWebAppData = null;
		return formWebAppData;
	}
	
	public void updateFormWSDLData(String sessionInfoXML, byte[] wsdlXML) throws HWException
	{
	}
	
	public InputStream getCustomAttributeDefinitionByFilter(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		InputStream inputStream = null;
		
		try{
			Log.debug("[HWSessionSOAPImpl] getCustomAttributeDefinitionByFilter");
			String fd = new String(filterXML);
			HwSoapPortType binding = getWebServiceStub();
			String result = binding.bizGetCustomAttributeDefinitionByFilter(sessionInfoXML, fd);
			inputStream = new ByteArrayInputStream(result.toString().getBytes());
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
		return inputStream;
	}
	
	public InputStream getDefinitionRelevantDataValueCollection(String sessionInfoXML, byte[] filterXML) throws HWException
	{
		InputStream inputStream = null;
		
		try{
			Log.debug("[HWSessionSOAPImpl] getDefinitionRelevantDataValueCollection");
			String fd = new String(filterXML);
			HwSoapPortType binding = getWebServiceStub();
			String result = binding.bizGetDefinitionRelevantDataValueCollection(sessionInfoXML, fd);
			inputStream = new ByteArrayInputStream(result.toString().getBytes());
		}
		catch (java.net.MalformedURLException e)
		{
			throw new HWException(HW_ERROR_SOAP_MALFORMED_URL);
		}
		catch (ServiceException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_SERVICE_EXCEPTION);
		}
		catch (org.apache.axis.AxisFault e)
		{
			throw new HWException(HW_ERROR_SOAP_AXIS_EXCEPTION);
		}
		catch (RemoteException e)
		{
			Log.error(e);
			throw new HWException(HW_ERROR_SOAP_REMOTE_EXCEPTION);
		}
		
		return inputStream;
	}

}
