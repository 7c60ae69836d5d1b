package com.hs.bf.hwsa;

import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWInteger;
import com.hs.bf.web.beans.HWQueryHandle;
import com.hs.bf.web.beans.HWSession;
import com.hs.bf.web.beans.HWString;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

import org.apache.log4j.Logger;
import java.util.Date;
import com.hs.bf.web.xmlrs.XMLResultSet;
import com.hs.bf.web.xmlrs.XMLResultSetImpl;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.bf.hwsa.hnet.MixedIDHolder;
import com.hs.bf.web.beans.HWUser;
import com.hs.frmwk.xml.dom.Element;
import com.hs.frmwk.xml.dom.ElementImpl;
import com.hs.bf.hwsa.hnet.DualIDStrHolder;
import com.hs.bf.hwsa.hnet.PrjObjHolder;
import java.util.ArrayList;
import com.hs.frmwk.hnet.BooleanHolder;
import java.io.IOException;

/**
 * Client side of an HWSession over TCP. Every server call builds its own stub and connection
 * source. The login methods record the server address in fields only after the server accepts the
 * login. Later session calls read the address and port from the sessionIDXML they are given, not
 * from these fields.
 */
public class HWSessionTCPImpl implements HWSession {
  
  private static int retryCount = -1;
  
  static Logger logger;
  /**Used to get the collaborate server IP address*/
  private String bpmServerIP = "";
  /**Used to get the collaborate server port*/
  private int bpmServerPort = 0;
  static {
    logger = Logger.getLogger(com.hs.bf.hwsa.HWSessionTCPImpl.class);
  }
  
//------------------------------------------------------------------------------  
  /*** Create HWServiceStub object.
   * 
   * @return stub - The stub object.
   */
  private HWServiceStub createHWServiceStub() {
    // A new stub is made for each call, so stub settings never carry over from one request to the
    // next.
    HWServiceStub stub = new HWServiceStub();
    stub.setActionOnException(5);
    return stub;
  }
  
//------------------------------------------------------------------------------  
  /**
   * Login BPM Server<p>
   * 
   * @param bpmServerIP The collaborate server IP address.
   * @param bpmServerPort the collaborate server port. <p>
   * @param loginID Login User name.
   * @param password Login User password. <p>
   * @param isForce Login normally or Force login. <p>
   * @return String- The return value is sessionInfoXML.<p>
   * @exception HWException : errors invoking the method.
   */
  public String logIn(String bpmServerIP, int bpmServerPort, String loginID, String password, boolean isForce) throws HWException {
    // The license path goes into a throwaway holder, so callers of this overload never see it.
    return this.logIn(bpmServerIP, bpmServerPort, loginID, password, isForce, new HWString());
  }
  
  /**
   * Login BPM Server<p>
   * 
   * @param bpmServerIP The collaborate server IP address/ hostname. <p>
   * @param bpmServerPort the collaborate server port. <p>
   * @param loginID Login User name. <p>
   * @param password Login User password. <p>
   * @param isForce force login or not. <p>
   * @param licenseInfo return License info. <p>
   * @return String- return value is sessionInfoXML. <p>
   * @exception HWException errors invoking the method.
   */
  public String logIn(String bpmServerIP, int bpmServerPort, String loginID, String password, boolean isForce, HWString licenseInfo) throws HWException {
    
    logger.debug("[HWSessionTCPImpl] logIn"); 
    
    /**Check the method parameters*/
    if (!HWUtil.isValid(bpmServerIP)) {
      logger.error("serverIP is invalid!");
      throw new HWException(19000);
    }
    
    // Only zero is rejected. Negative values and values above 65535 reach the connection source
    // unchanged.
    if (bpmServerPort == 0) {
      logger.error("serverPort == 0");
      throw new HWException(19000);
    }
    
    if (!HWUtil.isValid(loginID)){
      logger.error("loginID is invalid!");
      throw new HWException(19000);
    }
    
    if (!HWUtil.isValid(password)){
      logger.error("password is invalid!");
      throw new HWException(19000);
    }
    
    //Validate the length of loginID and password
    if (loginID.length() > 100) {
      logger.error("loginID exceed the length limit!");
      throw new HWException(19053);
    }
    
    // Both limits are applied to the plain text before encryption. A loginID of 100 characters
    // passes and one of 101 fails with 19053. A password of 16 characters passes and one of 17
    // fails with 19036.
    if (password.length() > 16) {
      logger.error("password exceed the length limit!");
      throw new HWException(19036);
    }
    
    // The password is left out of the debug line. The login ID and server address are written to
    // it.
    logger.debug("logIn() serverIP=" + bpmServerIP + ", serverPort=" + bpmServerPort + ", loginID=" + loginID + ", forceLogin=" + isForce);
    
    /**Declare variables*/
    int returnValue;       //The return value
    // The server takes the force flag as an int rather than a boolean.
    int forceLogin = 0;    //Indicate login type, 0:login normal, 1:force login
    
    //The holder class
    StringHolder sessionIDXML;
    StringHolder sessionInfo; //XML format
    HNetFile resultSetXML;   //For the license info
    
    // Only the encrypted form is sent to the server. The same helper is used by encryptString.
    String passwordEncrypt;
    /**Get the pwd string*/
    passwordEncrypt = HWUtil.getEncryptString(password);
    
    /**Check the force login*/
    if (isForce) {
      forceLogin = 1;
    }
    
    /**Initialize variable*/
    sessionIDXML = new StringHolder(true);
    sessionInfo = new StringHolder(true);
    // The holders are created before the try so the result file can be read or deleted after the
    // call.
    resultSetXML = new HNetFile(true);
    
    try {      
      //Get hwServiceStub
      HWServiceStub hwServiceStub = this.createHWServiceStub();
      // This is set on the class, not on the new connection source, and it is repeated before
      // every connection source is created.
      TcpConnectionSource.setSocketPoolEnabled(false);
      hwServiceStub.setConnectionSource(new TcpConnectionSource( bpmServerIP, bpmServerPort));
      
      /**Adapter login*/
      returnValue = hwServiceStub.logIn(bpmServerIP, bpmServerPort, loginID, passwordEncrypt, forceLogin, 88, "HWUsers", sessionIDXML, sessionInfo, resultSetXML);
      logger.debug("logIn() returnCode=" + returnValue);           
      
      // Return code 0 means a clean login, so the license result file is not needed and is
      // deleted. Codes 3108 and 3112 still count as a successful login, but the license file is
      // kept and its path is handed to the caller. Any other code is thrown.
      if (returnValue == 0) {
        //Handle license info
        HWUtil.deleteOneHNetFile(resultSetXML);
      } else if (returnValue == 3108 || returnValue == 3112) {        
        //Get resultSetXML
        File xmlFile = HWUtil.getFile(resultSetXML);
        // A license code with no usable file is reported as the generic 19851 error and not as the
        // server code.
        if (xmlFile == null || !HWUtil.isValid(xmlFile.getAbsolutePath())){
          logger.error("Exception error occurred.");
          throw new HWException(19851);
        }
        //Return the file path
        licenseInfo.setValue(xmlFile.getAbsolutePath());
      } else {
        // The server return code is used directly as the HWException code.
        throw new HWException(returnValue);
      }
      
    } catch (HWException hwExe) {
      // HWException is rethrown unchanged so that validation and server codes are not replaced by
      // 19851 in the catch below.
      throw hwExe;
    } catch (Exception exe) {
      // Any other failure, such as a connection error, becomes 19851 and is logged with its cause.
      logger.error("Exception error occurred.", exe);
      throw new HWException(19851);
    }
    
    //Store the server address
    this.bpmServerIP = bpmServerIP;
    // These fields are only written after a successful call. A failed login leaves the previous
    // address and port in place.
    this.bpmServerPort = bpmServerPort;    
    
    //Return value
    return sessionIDXML.getValue();
  }
  
//------------------------------------------------------------------------------
  /**
   * Login BPM Server by Web Request<p>
   * 
   * @param bpmServerIP The collaborate server IP address. <p>
   * @param bpmServerPort the collaborate server port. <p>
   * @param httpRequestAddr the HttpServletRequest remote addr. <p>
   * @param loginID Login User name. <p>
   * @param password Login User password. <p>
   * @param isForce Login normally or Force login. <p>
   * @param licenseInfo return License info. <p>
   * @return String- return value is sessionInfoXML. <p>
   * @exception HWException errors invoking the method.
   */
  public String logInWeb(String bpmServerIP, int bpmServerPort, String httpRequestAddr, String loginID, String password, boolean isForce, HWString licenseInfo) throws HWException {
                       
    // This does the same as logIn but also requires the browser address and passes it to the
    // server.
    logger.debug("[HWSessionTCPImpl] logInWeb");

    /**Check the method parameters*/
    if (!HWUtil.isValid(bpmServerIP)) {
      logger.error("serverIP is invalid!");
      throw new HWException(19000);
    }
    
    if (bpmServerPort == 0) {
      logger.error("serverPort == 0");
      throw new HWException(19000);
    }
    
    // This address is required here but not in loginBySSO.
    if (!HWUtil.isValid(httpRequestAddr)) {
      logger.error("browserIP is invalid!");
      throw new HWException(19000);
    }

    if (!HWUtil.isValid(loginID)){
      logger.error("loginID is invalid!");
      throw new HWException(19000);
    }
    
    if (!HWUtil.isValid(password)){
      logger.error("password is invalid!");
      throw new HWException(19000);
    }

    //Validate the length of loginID and password
    if (loginID.length() > 100) {
      logger.error("loginID exceed the length limit!");
      throw new HWException(19053);
    }
    
    if (password.length() > 16) {
      logger.error("password exceed the length limit!");
      throw new HWException(19036);
    }
    
    logger.debug("logInWeb() serverIP=" + bpmServerIP + ", serverPort=" + bpmServerPort + ", browserIP=" + httpRequestAddr + ", loginID=" + loginID + ", forceLogin=" + isForce);

    /**Declare variables*/
    int returnValue;       //The return value
    int forceLogin = 0;    //Indicate login type, 0:login normal, 1:force login

    String passwordEncrypt;
    /**Get the pwd string*/
    passwordEncrypt = HWUtil.getEncryptString(password);
    
    /**Check the force login*/
    if (isForce) {
      forceLogin = 1;
    }
    
    /**Initialize variable*/
    StringHolder sessionIDXML = new StringHolder(true);           
    StringHolder sessionInfo = new StringHolder(true);
    HNetFile resultSetXML = new HNetFile(true);
    
    try {
      //Get hwServiceStub
      HWServiceStub hwServiceStub = this.createHWServiceStub();
      TcpConnectionSource.setSocketPoolEnabled(false);
      hwServiceStub.setConnectionSource(new TcpConnectionSource( bpmServerIP, bpmServerPort));
      
      /**Adapter loginWeb*/
      returnValue = hwServiceStub.loginWeb(bpmServerIP, bpmServerPort, httpRequestAddr, loginID, passwordEncrypt, forceLogin, 88, "HWUsers", sessionIDXML, sessionInfo, resultSetXML);
      logger.debug("logInWeb() returnCode=" + returnValue);           
      
      if (returnValue == 0) {
        //Handle license info
        HWUtil.deleteOneHNetFile(resultSetXML);
      } else if (returnValue == 3108 || returnValue == 3112) {
        //Get resultSetXML
        File xmlFile = HWUtil.getFile(resultSetXML);
        if (xmlFile == null || !HWUtil.isValid(xmlFile.getAbsolutePath())){
          logger.error("Exception error occurred.");
          throw new HWException(19851);
        }
        //Return the file path
        licenseInfo.setValue(xmlFile.getAbsolutePath());
      } else {
        throw new HWException(returnValue);
      }
      
    } catch (HWException hwe) {
      throw hwe;
    } catch (Exception exe) {
      logger.error("Exception error occurred.", exe);
      throw new HWException(19851);
    }
    
    //Store the server address
    this.bpmServerIP = bpmServerIP;
    this.bpmServerPort = bpmServerPort;    
    // The session XML is written to the debug log.
    logger.debug("logInWeb() sessionInfoXML=" + sessionIDXML.getValue());

    //Return value
    return sessionIDXML.getValue();
  }
  
//------------------------------------------------------------------------------  
  /**
   * Login BPM Server by web service<p>
   * 
   * @param bpmServerIP The collaborate server IP address.
   * @param bpmServerPort the collaborate server port.<p> 
   * @param loginID Login User name. <p>
   * @param password Login User password. <p>
   * @return String[] - The String[] array contains sessionIDXML and session info. <p>
   * @exception HWException : errors invoking the method.
   */
  public String[] logInByWebService(String bpmServerIP, int bpmServerPort, String loginID, String password) throws HWException{
                       
    // This login has no force option and no license file. It returns the session info together
    // with the ID.
    logger.debug("[HWSessionTCPImpl] logInByWebService");
    
    /**Check the method parameters*/
    if (!HWUtil.isValid(bpmServerIP)) {
      logger.error("serverIP is invalid!");
      throw new HWException(19000);
    }
    
    if (bpmServerPort == 0) {
      logger.error("serverPort == 0");
      throw new HWException(19000);
    }
    
    if (!HWUtil.isValid(loginID)){
      logger.error("loginID is invalid!");
      throw new HWException(19000);
    }
    
    if (!HWUtil.isValid(password)){
      logger.error("password is invalid!");
      throw new HWException(19000);
    }
    
    //Validate the length of loginID and password
    if (loginID.length() > 100)  {
      logger.error("loginID exceed the length limit!");
      throw new HWException(19053);
    }
    
    if (password.length() > 16) {
      logger.error("password exceed the length limit!");
      throw new HWException(19036);
    }
    
    logger.debug("logInByWebService() serverIP=" + bpmServerIP + ", serverPort=" + bpmServerPort + ", loginID=" + loginID);
    
    /**Declare variables*/
    int returnValue;              //The return value
    String passwordEncrypt;
    /**Get the pwd string*/
    passwordEncrypt = HWUtil.getEncryptString(password);
    
    /**Initialize variable*/
    StringHolder sessionIDXML = new StringHolder(true);
    StringHolder sessionInfo = new StringHolder(true);
    // Index 0 holds the sessionIDXML and index 1 holds the session info. Both are filled only on
    // success.
    String[] ret = new String[2];
    
    try {
      //Get hwServiceStub
      HWServiceStub hwServiceStub = this.createHWServiceStub();
      TcpConnectionSource.setSocketPoolEnabled(false);
      hwServiceStub.setConnectionSource(new TcpConnectionSource( bpmServerIP, bpmServerPort));
      
      /**Adapter login*/
      returnValue = hwServiceStub.loginByWebService(bpmServerIP, bpmServerPort, loginID, passwordEncrypt, sessionIDXML, sessionInfo);
      logger.debug("logInByWebService() returnCode=" + returnValue);           
      // This is the only login that also accepts 3103 as success. It returns the session ID and
      // session info without any license file.
      if (returnValue == 0 || returnValue == 3103) {
        ret[0] = sessionIDXML.getValue();
        ret[1] = sessionInfo.getValue();
        logger.debug("logInByWebService() ret=" + HWUtil.getPrintArray(ret));
      } else {
        throw new HWException(returnValue);
      }
           
    } catch (HWException hwe) {
      throw hwe;
    } catch (Exception exe) {
      logger.error("Exception error occurred.", exe);
      throw new HWException(19851);
    }
    
    //Store the server address
    this.bpmServerIP = bpmServerIP;
    this.bpmServerPort = bpmServerPort;    
    
    //Return result
    return ret;
    
  }
  
//------------------------------------------------------------------------------   
  /**
   * Logout BPM Server<p>
   * 
   * @param sessionIDXML The sessionIDXML to be passed from logIn interface. <p>
   * @return void <p>
   * @exception HWException : errors invoking the method.
   */
  public void logOut(String sessionIDXML) throws HWException {
    // The sessionIDXML is not validated before it is parsed. An invalid value is handled by the
    // silent return below.
    logger.debug("[HWSessionTCPImpl] logOut");
    
    /**Declare variables*/
    int returnValue;    //The return value
    java.lang.StringBuffer sessionID;
    java.lang.StringBuffer appID;
    java.lang.StringBuffer usrID;
    java.lang.StringBuffer bpmServerIP;
    java.lang.StringBuffer bpmServerPortStrBuff;
    
    /**Initialize variable*/
    sessionID = new java.lang.StringBuffer();
    appID = new java.lang.StringBuffer();
    usrID = new java.lang.StringBuffer();
    bpmServerIP = new java.lang.StringBuffer();
    bpmServerPortStrBuff = new java.lang.StringBuffer();
    
    try {
      /**Get sessionInfoXML info*/
      boolean isSuccess = HWUtil.getSessionInfo(sessionIDXML, sessionID, appID, usrID, bpmServerIP, bpmServerPortStrBuff);
      //For there is no result, we can not deal and return directly
      if (isSuccess == false) {
        // When the sessionIDXML cannot be parsed, logout returns quietly without contacting any
        // server and without an error.
        return;
      }
    
      /**Get the hwServiceStub*/
      HWServiceStub hwServiceStub = this.createHWServiceStub();
      TcpConnectionSource.setSocketPoolEnabled(false);
      
      // The port comes from the session string, so the session decides which server is called, not
      // the last login.
      int bpmServerPort = HWUtil.getIntFromString(bpmServerPortStrBuff.toString());
      hwServiceStub.setConnectionSource(new TcpConnectionSource(bpmServerIP.toString(), bpmServerPort));    
      /**Adapter logout*/
      returnValue = hwServiceStub.logOut (sessionID.toString(), appID.toString());
      logger.debug("logOut() returnCode=" + returnValue);    
      
      if (returnValue == 0){
        //nothing to do.
      } else {
        throw new HWException(returnValue);
      }

    } catch (HWException hwe) {
      throw hwe;
    } catch (Exception ex) {
      logger.error("Exception error occurred.", ex);
      throw new HWException(19851);
    }
    
  }
  
//------------------------------------------------------------------------------  
  /**
   * Login BPM Server by sso; the "KERBEROS" category is not supported.<p>
   * 
   * @param loginCategory Logon type: 1. SID ; 2. KERBEROS . <p>
   * @param SIDOrTokenStringBase64 the value of SID or Kerberos token. <p>
   * @param licenseInfo return License info. <p>
   * @return String return value is sessionInfoXML. <p>
   * @exception HWException errors invoking the method.
   */
  public String loginBySSO(String bpmServerIP, int bpmServerPort, String httpRequestAddr, String loginCategory, String SIDOrTokenStringBase64, boolean isForce, HWString licenseInfo) throws HWException {
    
    // The parameter checks sit inside the try, unlike the other logins, so the catch clauses also
    // see them.
    logger.debug("[HWSessionTCPImpl] loginBySSO");
    
    /**Declare variables*/
    int returnValue;       //The return value
    int forceLogin = 0;    //Indicate login type, 0:login normal, 1:force login

    /**Initialize variable*/
    StringHolder sessionIDXML = new StringHolder(true);
    StringHolder sessionInfo = new StringHolder(true);
    HNetFile resultSetXML = new HNetFile(true);       //For the license info
    
    try{
      /**Check the parameters*/
      if (HWUtil.isValid(loginCategory) && loginCategory.equals("KERBEROS")){
        throw new UnsupportedOperationException("loginBySSO() \"KERBEROS\" category");
      }
    
      // Unlike logInWeb, httpRequestAddr is not checked here. Validation runs inside the try, so
      // its HWException still leaves through the rethrow clause.
      if (!HWUtil.isValid(bpmServerIP)) {
        logger.error("serverIP is invalid!");
        throw new HWException(19000);
      }
    
      if (bpmServerPort == 0) {
        logger.error("serverPort == 0");
        throw new HWException(19000);
      }

      if (!HWUtil.isValid(SIDOrTokenStringBase64)){
        logger.error("SID is invalid!");
        throw new HWException(19000);
      }
      
      logger.debug("loginBySSO() serverIP=" + bpmServerIP + ", serverPort=" + bpmServerPort + ", browserIP=" + httpRequestAddr  + ", category=" + loginCategory + ", SID=" + SIDOrTokenStringBase64 + ", forceLogin=" + isForce);

      /**Check the force login*/
      if (isForce) {
        forceLogin = 1;
      }
      
      //Get the hwServiceStub
      HWServiceStub hwServiceStub = this.createHWServiceStub();
      TcpConnectionSource.setSocketPoolEnabled(false);
      hwServiceStub.setConnectionSource(new TcpConnectionSource( bpmServerIP, bpmServerPort));
      
      /**Adapter loginSSO*/
      returnValue = hwServiceStub.loginSSO(bpmServerIP, bpmServerPort, httpRequestAddr, loginCategory, SIDOrTokenStringBase64, forceLogin, 88, "HWUsers", sessionIDXML, sessionInfo, resultSetXML);
      logger.debug("loginBySSO() returnCode=" + returnValue);           
      
      if (returnValue == 0) {
        //Handle license info
        HWUtil.deleteOneHNetFile(resultSetXML);
      } else if (returnValue == 3108 || returnValue == 3112) {
        //Get resultSetXML
        File xmlFile = HWUtil.getFile(resultSetXML);
        if (xmlFile == null || !HWUtil.isValid(xmlFile.getAbsolutePath())){
          logger.error("Exception error occurred.");
          throw new HWException(19851);
        }
        //Return the file path
        licenseInfo.setValue(xmlFile.getAbsolutePath());
      } else {
        throw new HWException(returnValue);
      }
      
      //Store the server address
      this.bpmServerIP = bpmServerIP;
      this.bpmServerPort = bpmServerPort;    
      
    }catch (UnsupportedOperationException ue) {
      // UnsupportedOperationException is a RuntimeException. Without this clause the Exception
      // catch below would turn it into 19851.
      throw ue;
    } catch (HWException he) {
      throw he;
    } catch (Exception exe) {
      logger.error("Exception error occurred.", exe);
      throw new HWException(19851);
    }
        
    //Return value
    return sessionIDXML.getValue();
    
  }
  
//------------------------------------------------------------------------------  
  /**
   * Encrypt string<p>
   * 
   * @param stringValue Need do the encrypt work. <p>
   * @param encryptedStringHolder Encrypt  string. <p>
   * @return void <p>
   * @exception HWException : errors invoking the method.
   */
  public void encryptString(String stringValue, HWString encryptedStringHolder) throws HWException {
    // Unlike the login passwords, no length limit is applied here.
    logger.debug("[HWSessionTCPImpl] encryptString");
    
    /**Check the method parameters*/
    if (!HWUtil.isValid(stringValue)) {
      logger.error("oldString is invalid!");
      throw new HWException(19000);
    }
    
    // The holder receives the result, so a null holder is rejected before any work is done.
    if (encryptedStringHolder == null) {
      logger.error("newString == null");
      throw new HWException(19000);
    }
    
    //Do the encrypt
    encryptedStringHolder.setValue(HWUtil.getEncryptString(stringValue));
    
  }
  
//------------------------------------------------------------------------------
  /**
   * Get Surrogater <p>
   * 
   * @param sessionIDXML The sessionIDXML to be pass from logIn interface. <p>
   * @param usrID User's ID (maybe person or org). <p>
   * @return InputStream of the surrogaters set.<p>
   * @exception HWException : errors invoking the method.
   */
  public InputStream getSurrogaters(String sessionIDXML, String usrID) throws HWException {
                
    logger.debug("[HWSessionTCPImpl] getSurrogaters");
        
    /**Declare variables*/
    int returnValue;     //The return value
    java.lang.StringBuffer sessionID;
    java.lang.StringBuffer appID;
    java.lang.StringBuffer usrInfo;
    java.lang.StringBuffer bpmServerIP;
    java.lang.StringBuffer bpmServerPortStrBuff;
    
    /**Initialize variable*/
    sessionID = new java.lang.StringBuffer();
    appID = new java.lang.StringBuffer();
    usrInfo = new java.lang.StringBuffer();
    bpmServerIP = new java.lang.StringBuffer();
    bpmServerPortStrBuff = new java.lang.StringBuffer();
    // The result file is created before the parameter checks, so it exists even when validation
    // fails.
    HNetFile resultSetXML = new HNetFile(true);
    
    try {
      /**Check the parameters*/
      if (!HWUtil.isValid(sessionIDXML)) {
        logger.error("sessionInfoXML is invalid!");
        throw new HWException(19000);
      }
              
      logger.debug("getSurrogaters() usrID=" + usrID);
      
      /**Get sessionInfoXML info*/
      boolean isSuccess = HWUtil.getSessionInfo(sessionIDXML, sessionID, appID, usrInfo,bpmServerIP, bpmServerPortStrBuff);
      //For there is no result, we can not deal and return directly
      if (isSuccess == false) {
        // A sessionIDXML that cannot be parsed gives null rather than an exception, so callers
        // must check for null.
        return null;
      }
      
      /**Get the hwServiceStub*/
      HWServiceStub header = this.createHWServiceStub();
      TcpConnectionSource.setSocketPoolEnabled(false);
      
      int bpmServerPort = HWUtil.getIntFromString(bpmServerPortStrBuff.toString());
      header.setConnectionSource(new TcpConnectionSource(bpmServerIP.toString(), bpmServerPort));
      
      /**Adapter getSurrogaters*/
      returnValue = header.getSurrogaters(sessionID.toString(), appID.toString(), resultSetXML);
      logger.debug("getSurrogaters() returnCode=" + returnValue);    
      
      if (returnValue == 0){
        
        //Get result
        byte[] xmlBytes = HWUtil.getXMLBytesFromHNetFile(resultSetXML);
        // The whole result is read into memory before it is wrapped in a stream.
        InputStream xmlStream = new ByteArrayInputStream(xmlBytes);
        logger.debug("getSurrogaters() resultSetXML=" + HWUtil.getStringFromBytes(xmlBytes));
        return xmlStream;
        
      } else {
        throw new HWException(returnValue);
      }

     } catch (HWException hwe) {
      throw hwe;
    } catch (Exception ex) {
      logger.error("Exception error occurred.", ex);
      throw new HWException(19851);
    }
    
 
  }
  
//------------------------------------------------------------------------------ 
   
  /**
   * Start process<p>
   * 
   * @param sessionIDXML Use for Gateway server determine which process call maps to a process instance. Must pass a session info. <p>
   * @param processName Which process will be start. <p>
   * @param priority priority value. <p>
   * @param folderID which flow folder of this workitem will been posted, if posted to default folder, the value is ''. <p>
   * @param isPostWithNewDoc Do the workitem post with new doc or not.<p>
   * @param tobeCheckedInNativeDoc The native document be checked in or not. <p>
   * @param tobeClosedWinHandles Use for the api just a work flow sdk wrapper api, use this value to close also the attach window in web handle. <p>
   * @param contextByteArray formated context byte array for the post. The values content is base64 encoded.<p>
   * @param contextNameArray formated context name array for the post .<p>
   * @param attachMentValue attach byte array.<p>
   * @param attachMentName attach name array.<p>
   * @param processInstanceID the process instance ID holder. <p>
   * @return InputStream. <p>
   * @exception HWException : errors invoking the method.
   */
  public InputStream startProcess(String sessionIDXML, String processName, int priority, String folderID, boolean isPostWithNewDoc, boolean tobeCheckedInNativeDoc, int precedent, int criticality, String securityLevelID, byte[] contextByteArray, String[] contextNameArray, byte[] attachMentValue, String[] attachMentName, boolean tobeClosedWinHandles, HWInteger processInstanceID) throws HWException{
                             
    // This overload passes an empty activeInstanceVersionID and leaves everything else to the full
    // overload.
    return(this.startProcess(
      sessionIDXML,               /*sessionIDXML*/
      processName,                /*processName*/
      priority,                   /*priority*/
      folderID,                   /*which flow folder of this workitem will been posted*/
      isPostWithNewDoc,           /*isPostWithNewDoc*/
      tobeCheckedInNativeDoc,     /*tobeCheckedInNativeDoc*/
      precedent,                  /*precedent*/
      criticality,                /*criticality*/
      securityLevelID,            /*securityLevelID*/
      "",                         /*activeInstanceVersionID*/
      contextByteArray,           /*formated context byte array*/
      contextNameArray,           /*formated context name array*/
      attachMentValue,            /*attachMent*/
      attachMentName,             /*attach name*/
      tobeClosedWinHandles,       /*tobeClosedWinHandles*/
      processInstanceID           /*HWInteger:the process instance ID holder*/
     ));
  }
  
  /**
   * Start process<p>
   * 
   * @param sessionIDXML Use for Gateway server determine which process call maps to a process instance. Must pass a session info. <p>
   * @param processName Which process will be start. <p>
   * @param priority priority value. <p>
   * @param folderID which flow folder of this workitem will been posted, if posted to default folder, the value is ''. <p>
   * @param isPostWithNewDoc Do the workitem post with new doc or not.<p>
   * @param tobeCheckedInNativeDoc The native document be checked in or not. <p>
   * @param activeInstanceVersionID the active instance version ID. <p>
   * @param tobeClosedWinHandles Use for the api just a work flow sdk wrapper api, use this value to close also the attach window in web handle. <p>
   * @param contextByteArray formated context byte array for the post. The values content is base64 encoded.<p>
   * @param contextNameArray formated context name array for the post .<p>
   * @param attachMentValue attach byte array.<p>
   * @param attachMentName attach name array.<p>
   * @param processInstanceID the process instance ID holder. <p>
   * @return InputStream. <p>
   * @exception HWException : errors invoking the method.
   */
  public InputStream startProcess(String sessionIDXML, String processName, int priority, String folderID, boolean isPostWithNewDoc, boolean tobeCheckedInNativeDoc, int precedent, int criticality, String securityLevelID, String activeInstanceVersionID, byte[] contextByteArray, String[] contextNameArray, byte[] attachMentValue, String[] attachMentName, boolean tobeClosedWinHandles, HWInteger processInstanceID) throws HWException{
    
    logger.debug("[HWSessionTCPImpl] startProcess");
    // The argument order differs from this method's own order. securityLevelID moves ahead of
    // isPostWithNewDoc, and activeInstanceVersionID comes after the boolean flags.
    return(createProcessInstance(
        sessionIDXML,               /*sessionIDXML*/
        processName,                /*processName*/
        priority,                   /*priority*/
        folderID,
        securityLevelID,
        isPostWithNewDoc,
        tobeCheckedInNativeDoc,
        precedent,
        criticality,
        tobeClosedWinHandles,
        true,
        tobeClosedWinHandles,
        activeInstanceVersionID,
        contextByteArray,
        contextNameArray,
        attachMentValue,
        attachMentName,
        processInstanceID
       ));
    
}

//------------------------------------------------------------------------------  
  /**
   * Get workitems<p>
   * @param sessionIDXML The sessionIDXML to be pass from logIn interface. <p>
   * @param filterParams the filter sql. <p>
   * @return InputStream the stream byte[]. <p>
   * @exception HWException : errors invoking the method.
   */
  public InputStream getWorkitems(String sessionIDXML, byte[] filterParams) throws HWException{
                               
    logger.debug("[HWSessionTCPImpl] getWorkitems");
    /**Declare variables*/
    int returnValue;     //The return value
    
    java.lang.StringBuffer sessionID;
    java.lang.StringBuffer appID;
    java.lang.StringBuffer usrInfo;
    java.lang.StringBuffer bpmServerIP;
    java.lang.StringBuffer bpmServerPortStrBuff;
    
    HNetFile resultSetHNetFile = new HNetFile(true);
    
    byte[] xmlBytes;
    InputStream xmlStream;
    
    /**Initialize variable*/
    sessionID = new java.lang.StringBuffer();
    appID = new java.lang.StringBuffer();
    usrInfo = new java.lang.StringBuffer();
    bpmServerIP = new java.lang.StringBuffer();
    bpmServerPortStrBuff = new java.lang.StringBuffer();

    try {
      /**Check the parameters*/
      if (!HWUtil.isValid(sessionIDXML)) {
        logger.error("sessionInfoXML is invalid!");
        throw new HWException(19000);
      }
      
      logger.debug("getWorkitems() filterXML=" + HWUtil.getStringFromBytes(filterParams));
      
      /**Get sessionInfoXML info*/
      boolean isSuccess = HWUtil.getSessionInfo(sessionIDXML, sessionID, appID, usrInfo,bpmServerIP, bpmServerPortStrBuff);
      //For there is no result, we can not deal and return directly
      if (isSuccess == false) {
        // As in getSurrogaters, an unparsable session gives null rather than an exception.
        return null;
      }
      
      /**Get the hwServiceStub*/        
      HWServiceStub header = this.createHWServiceStub();
      TcpConnectionSource.setSocketPoolEnabled(false);
      
      int bpmServerPort = HWUtil.getIntFromString(bpmServerPortStrBuff.toString());
      header.setConnectionSource(new TcpConnectionSource(bpmServerIP.toString(), bpmServerPort));
      
      /**Adapter getWorkitems*/
      returnValue = header.getWorkitems(sessionID.toString(), appID.toString(), filterParams, 88, "HWWorkitems", resultSetHNetFile);
      logger.debug("getWorkitems() returnCode=" + returnValue);           
      
      if (returnValue == 0) {
        //Get result
        xmlBytes = HWUtil.getXMLBytesFromHNetFile(resultSetHNetFile);
        xmlStream = new ByteArrayInputStream(xmlBytes);
        return xmlStream;
      } else {
        throw new HWException(returnValue);
      }
           
    } catch (HWException hwe) {
      throw hwe;
    } catch (Exception ex) {
      logger.error("Exception error occurred.", ex);
      throw new HWException(19851);
    }
         	
  }
  
//------------------------------------------------------------------------------ 
  /**
   * Get workitems by web service<p>
   * 
   * @param sessionIDXML The sessionIDXML to be pass from logIn interface. <p>
   * @param filterParams the filter sql, the values maybe base64 decoded.<p>
   * @param pageQueryHandleHolder the temp table that save the query. <p>
   * @param itemCountOfPageToGet item count of page to get. <p>
   * @param getWhichPage which page to be get. <p>
   * @param totalCountHolder total count by query. <p>
   * @param totalPageHolder total count page by query. <p>
   * @return InputStream, the stream byte[]. <p>
   * @exception HWException : errors invoking the method.
   */
  public InputStream getWorkitemsEx(String sessionIDXML, byte[] filterParams, HWQueryHandle pageQueryHandleHolder, int itemCountOfPageToGet, int getWhichPage, HWInteger totalCountHolder, HWInteger totalPageHolder) throws HWException{
    
    logger.debug("[HWSessionTCPImpl] getWorkitemsEx");    
    /**Declare variables*/
    java.lang.StringBuffer sessionID;
    java.lang.StringBuffer appID;
    java.lang.StringBuffer usrInfo;
    java.lang.StringBuffer bpmServerIP;
    java.lang.StringBuffer bpmServerPortStrBuff;
    HNetFile resultSetXMLHNetFile;
    /**Initialize variable*/
    sessionID = new java.lang.StringBuffer();
    appID = new java.lang.StringBuffer();
    usrInfo = new java.lang.StringBuffer();
    bpmServerIP = new java.lang.StringBuffer();
    bpmServerPortStrBuff = new java.lang.StringBuffer();
    // The file is only created after validation and session parsing succeed.
    resultSetXMLHNetFile = null;
    
    try {
      /**Check the parameters*/
      if (!HWUtil.isValid(sessionIDXML)) {
        logger.error("sessionInfoXML is invalid!");
        throw new HWException(19000);
      }
      
      // totalCountHolder and totalPageHolder are not checked. A null holder raises
      // NullPointerException on success, and the generic catch turns it into 19851.
      if (pageQueryHandleHolder == null) {
        logger.error("queryHandle == null");
        throw new HWException(19000);
      }
       
      logger.debug("getWorkitemsEx() filterXML=" + HWUtil.getStringFromBytes(filterParams) + ", queryHandle=" + pageQueryHandleHolder.getQueryHandle() + ", itemCountInPage=" + itemCountOfPageToGet + ", requestPageIndex=" + getWhichPage);      
      
      /**Get sessionInfoXML info*/
      boolean isSuccess = HWUtil.getSessionInfo(sessionIDXML, sessionID, appID, usrInfo,bpmServerIP, bpmServerPortStrBuff);
      //For there is no result, we can not deal and return directly
      if (isSuccess == false) {
        // An unparsable session gives null, and the caller's holders are left untouched.
        return null;
      }
      
      /**Get the hwServiceStub*/        
      HWServiceStub header = this.createHWServiceStub();
      TcpConnectionSource.setSocketPoolEnabled(false);
      
      int bpmServerPort = HWUtil.getIntFromString(bpmServerPortStrBuff.toString());
      header.setConnectionSource(new TcpConnectionSource(bpmServerIP.toString(), bpmServerPort));
      
      /*Adapter getWorkitemsSetPaging*/
      int returnValue;       //The return value
      IntHolder requestPageIndex = new IntHolder();
      IntHolder totalCountByQuery = new IntHolder();
      IntHolder totalPageByQuery = new IntHolder();
      resultSetXMLHNetFile = new HNetFile(true);
      
      //If the queryhandle is valid, using it directly. Else, create the handle.
      if (!HWUtil.isValid(pageQueryHandleHolder.getQueryHandle())) {
        StringHolder pageQueryHandleHolderStringHolder = new StringHolder(true);
        returnValue = header.getWorkitemsSetPaginationByFilter(
                        		sessionID.toString(), appID.toString(),
                        		false, filterParams,
                        		itemCountOfPageToGet, 30,
                        		88, "HWWorkitems",
                        		pageQueryHandleHolderStringHolder,
                        		requestPageIndex, totalCountByQuery, totalPageByQuery,
                        		resultSetXMLHNetFile, null);
        // The handle is written before the return code is checked, so the caller's holder is
        // updated even when the call then fails.
        pageQueryHandleHolder.setQueryHandle(pageQueryHandleHolderStringHolder.getValue());
      } else {
        returnValue = header.svrSqlProcessGetPagination(sessionID.toString(), appID.toString(), 
                                            pageQueryHandleHolder.getQueryHandle(),
                                            getWhichPage, 30,
                                            requestPageIndex, totalCountByQuery, totalPageByQuery,
                                            resultSetXMLHNetFile);
      }
      logger.debug("getWorkitemsEx() returnCode=" + returnValue);           
      
      if (returnValue == 0) {
                
        //Get result
        byte[] xmlBytes = HWUtil.getXMLBytesFromHNetFile(resultSetXMLHNetFile);
        logger.debug("getWorkitemsEx() resultSetXML=" + HWUtil.getStringFromBytes(xmlBytes));
        
        //Get total count and page
        totalCountHolder.setValue(totalCountByQuery.getValue());
        totalPageHolder.setValue(totalPageByQuery.getValue());
                
        InputStream xmlStream = new ByteArrayInputStream(xmlBytes);
        return xmlStream;
        
      } else {
        throw new HWException(returnValue);
      }
           
    }  catch (HWException hwe) {
      throw hwe;
    } catch (Exception ex) {
      logger.error("Exception error occurred.", ex);
      throw new HWException(19851);
    }
    
  }
  
//------------------------------------------------------------------------------


    /**
     * <p>Queries workitems from the Workflow server, and returns the found workitems as an XML file.</p>
     * <p><code>queryHandle</code>：A unique identification for getting the same workitem(s) from the server.</p>
     * <ul>
     *     <li>If the queryHandle is unset in advance, a calling to this method will get the workitems with filter criteria and other settings of this call, save this query on the server and set the new handle into queryHandle.</li>
     *     <li>If the queryHandle has been set, a calling to this method will return the workitems at the specified page of the previously saved query on the server.</li>
     * </ul>
     * <p><code>requestXml</code>：Specifies whether to get the returned workitems with all attributes of themselves. </p>
     *
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param filterXml The filter criteria XML.
     * @param queryHandle The handle of the query.
     * @param itemCountInPage The count of the items in a page.
     * @param requestPageIndex The page index of the queried items.
     * @param requestXml Specifies whether to get the returned workitems with all attributes of themselves.
     * @param recordCount The count of the queried items.
     * @param pageCount The count of the page of the queried items.
     * @return A file containing the queried items in XML form.
     * @throws HWException If the request fails.
     */
    public File getWorkitemsExFile(String sessionInfoXml, byte[] filterXml,
            HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex,
            boolean requestXml, HWInteger recordCount, HWInteger pageCount) throws HWException {
        logger.debug("[HWSessionTCPImpl] getWorkitemsExFile");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (queryHandle == null) {
                logger.error("queryHandle == null");
                throw new HWException(19000);
            }
            String filterXmlStr = HWUtil.getStringFromBytes(filterXml);
            logger.debug("getWorkitemsExFile() filterXML=" + filterXmlStr
                    + ", queryHandle=" + queryHandle.getQueryHandle()
                    + ", itemCountInPage=" + itemCountInPage
                    + ", requestPageIndex=" + requestPageIndex
                    + ", requestXML=" + requestXml);

            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return null;
            }

            //
            // Gets workitem sets.
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int returnCode;

            IntHolder outFirst = new IntHolder();
            IntHolder outTotalProcessesy = new IntHolder();
            IntHolder outTotalPages = new IntHolder();
            HNetFile userRSFile = new HNetFile(true);

            int nPageNumber = 0;

            if (!HWUtil.isValid(queryHandle.getQueryHandle())) {

                StringHolder sh = new StringHolder(true);
                returnCode = stub.getWorkitemsSetPaginationByFilter(
                        serverId.toString(), version.toString(),
                        false, filterXml, itemCountInPage, 30,
                        (requestXml) ? 88 : 82,
                        "HWWorkitems", sh, outFirst, outTotalProcessesy,
                        outTotalPages, userRSFile, null);

                queryHandle.setQueryHandle(sh.getValue());
            } else {

                returnCode = stub.svrSqlProcessGetPagination(
                        serverId.toString(), version.toString(), queryHandle.getQueryHandle(),
                        requestPageIndex, 30, outFirst,
                        outTotalProcessesy, outTotalPages, userRSFile);
            }

            logger.debug("getWorkitemsExFile() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            recordCount.setValue(outTotalProcessesy.getValue());
            pageCount.setValue(outTotalPages.getValue());
            logger.debug("getWorkitemsExFile() userRSFile=" + userRSFile);

            return HWUtil.getFile(userRSFile);
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Forwards a workitem to another user of the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param workitemServerId The server ID of the workitem which is going to be forwarded.
     * @param processId The process ID of the workitem which is going to be forwarded.
     * @param activitySequence The activity sequence ID of the workitem which is going to be forwarded.
     * @param workitemSequence The workitem sequence ID of the workitem which is going to be forwarded.
     * @param userServerId The server ID of the target user.
     * @param newUserId The ID of the new target user.
     * @throws HWException If the request fails.
     */
    public void forwardWorkitem(String sessionInfoXml,
            String workitemServerId, int processId, int activitySequence,
            int workitemSequence, String userServerId, String newUserId) throws HWException {
        logger.debug("[HWSessionTCPImpl] forwardWorkitem");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("forwardWorkitem() " + "workitemServerID="
                    + workitemServerId + ", processID=" + processId
                    + ", activitySequence=" + activitySequence
                    + ", workitemSequence=" + workitemSequence
                    + ", userServerID=" + userServerId + ", newUserID="
                    + newUserId);

            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return;
            }

            //
            // Forwards workitem.
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);


            int returnCode = stub.reassignWitem(serverId.toString(),
                    version.toString(), workitemServerId,
                    processId, activitySequence, workitemSequence, newUserId);
            logger.debug("forwardWorkitem() returnCode=" + returnCode);
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Gets the routing data linked to a process from the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param responseServerId The response server ID.
     * @param processId The process ID.
     * @param groupId The group ID.
     * @return A routing data linked to a process.
     * @throws HWException If the request fails.
     */
    public InputStream getResponses(String sessionInfoXml,
            String responseServerId, int processId, int groupId) throws HWException {
        logger.debug("[HWSessionTCPImpl] getResponses");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer script = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("getResponses() responseServerID=" + responseServerId
                    + ", processID=" + processId + ", groupID=" + groupId);

            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return null;
            }

            //
            // Gets response set.
            //
            script.append(responseServerId).append('\u000b')
                    .append(processId).append('\u000b').append(
                    groupId);

            logger.debug("getResponses() script=" + script.toString());

            byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()),
                    serverId.toString(), version.toString(), "",
                    1026,
                    script.toString(), "", false, "HWResponses");

            logger.debug("getResponses() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

            return (HWUtil.isValid(resultSetXML)) ? new ByteArrayInputStream(resultSetXML) : null;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Gets the routing data linked to a workitem from the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param workItemServerId The server ID of the workitem.
     * @param processId The process ID of the workitem.
     * @param workitemSequence The workitem sequence ID of the workitem.
     * @return A routing data linked to a workitem.
     * @throws HWException If the request fails.
     */
    public InputStream getWorkitemResponses(String sessionInfoXml,
            String workItemServerId, int processId, int workitemSequence)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] getWorkitemResponses");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();
        StringBuffer script = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("getWorkitemResponses() workItemServerID="
                    + workItemServerId + ", processID=" + processId
                    + ", workitemSequence=" + workitemSequence);

            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return null;
            }

            //
            // Gets response set.
            //
            script.append(workItemServerId).append('\u000b')
                    .append(processId).append('\u000b').append(
                    workitemSequence);
            logger.debug("getWorkitemResponses() script=" + script.toString());

            byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()),
                    serverId.toString(), version.toString(), "",
                    1068, script.toString(), "",
                    false, "HWResponses");

            logger.debug("getWorkitemResponses() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

            return (HWUtil.isValid(resultSetXML)) ? new ByteArrayInputStream(resultSetXML) : null;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Checks out a workitem from the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param workitemServerId The server ID of the workitem which is going to be check out.
     * @param processId The process ID of the workitem which is going to be check out.
     * @param workitemSequence The workitem sequence ID of the workitem which is going to be check out.
     * @param forceCheckOut Yes/No: Forces to be checked out or not.
     * @param checkOutUser The user's ID of the workitem has been owned by.
     * @throws HWException If the request fails.
     */
    public void checkOutWorkitem(String sessionInfoXml,
            String workitemServerId, int processId, int workitemSequence,
            boolean forceCheckOut, HWString checkOutUser) throws HWException {
        logger.debug("[HWSessionTCPImpl] checkOutWorkitem");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (checkOutUser == null) {
                logger.error("checkOutUserID == null");
                throw new HWException(19000);
            }
            logger.debug("checkOutWorkitem() workitemServerID="
                    + workitemServerId + ", processID=" + processId
                    + ", workitemSequence=" + workitemSequence
                    + ", forceCheckOut=" + forceCheckOut);

            StringHolder sh = new StringHolder(true);
            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return;
            }

            //
            // Checks out workitem.
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int flag = (forceCheckOut) ? 70
                    : 79;
            int returnCode = stub.checkOutWitem(serverId.toString(),
                    version.toString(), workitemServerId, processId,
                    workitemSequence, flag, sh);
            logger.debug("checkOutWorkitem() returnCode=" + returnCode);

            checkOutUser.setValue(sh.getValue());

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Checks in a workitem to the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param workitemServerId The server ID of the workitem which is going to be check in.
     * @param processId The process ID of the workitem which is going to be check in.
     * @param workitemSequence The workitem sequence ID of the workitem which is going to be check in.
     * @throws HWException If the request fails.
     */
    public void checkInWorkitem(String sessionInfoXml,
            String workitemServerId, int processId, int workitemSequence)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] checkInWorkitem");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("checkInWorkitem() workitemServerID="
                    + workitemServerId + ", processID=" + processId
                    + ", workitemSequence=" + workitemSequence);

            StringHolder sh = new StringHolder(true);
            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return;
            }

            //
            // Checks in workitem.
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int returnCode = stub.checkOutWitem(serverId.toString(),
                    version.toString(), workitemServerId, processId,
                    workitemSequence, 73, sh);
            logger.debug("checkInWorkitem() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Gets the owner user of a workitem from the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param workitemServerId The server ID of the workitem.
     * @param processId The process ID of the workitem.
     * @param workitemSequence The workitem sequence ID of the workitem.
     * @return An XML of the owner user.
     * @throws HWException If the request fails.
     */
    public InputStream getWorkitemCheckOutUser(String sessionInfoXml,
            String workitemServerId, int processId, int workitemSequence)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] getWorkitemCheckOutUser");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("getWorkitemCheckOutUser() workitemServerID="
                    + workitemServerId + ", processID=" + processId
                    + ", workitemSequence=" + workitemSequence);

            HNetFile userRSFile = new HNetFile(true);
            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int returnCode = stub.getWorkitemCheckOutUser(serverId.toString(),
                    version.toString(), workitemServerId, processId,
                    workitemSequence, 88,
                    "HWCheckOutUsers", userRSFile);
            logger.debug("getWorkitemCheckOutUser() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            byte[] userRS = HWUtil.getXMLBytesFromHNetFile(userRSFile);

            logger.debug("getWorkitemCheckOutUser() resultSetXML=" + HWUtil.getStringFromBytes(userRS));

            return new ByteArrayInputStream(userRS);
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Updates the starting date of a workitem on the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param workitemServerId The server ID of the workitem on which an updating the starting date action is going to be taken.
     * @param processId The process ID of the workitem on which an updating the starting date action is going to be taken.
     * @param activitySequence The activity sequence ID of the workitem on which an updating the starting date action is going to be taken.
     * @param workitemSequence The workitem sequence ID of the workitem on which an updating the starting date action is going to be taken.
     * @throws HWException If the request fails.
     */
    public void updateWorkitemStartDate(String sessionInfoXml,
            String workitemServerId, int processId, int activitySequence,
            int workitemSequence) throws HWException {
        logger.debug("[HWSessionTCPImpl] updateWorkitemStartDate");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("updateWorkitemStartDate() workitemServerID="
                    + workitemServerId + ", processID=" + processId
                    + ", activitySequence=" + activitySequence
                    + ", workitemSequence=" + workitemSequence);

            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return;
            }

            //
            // Marks the workitem as started.
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);


            int returnCode = stub.setStartWitem(serverId.toString(),
                    version.toString(), workitemServerId, processId,
                    activitySequence, workitemSequence);
            logger.debug("updateWorkitemStartDate() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Checks out a group (department/organization) from the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param forceCheckOut Yes/No: Forces to be checked out or not.
     * @param departmentId The ID of a group (department/organization) which is going to be checked out.
     * @param reasonNumber Receives the non-zero return code of the check out.
     * @return The group XML, or null when the server returns 0.
     * @throws HWException If the request fails.
     */
    public InputStream checkOutOrg(String sessionInfoXml, boolean forceCheckOut,
            String departmentId, HWInteger reasonNumber) throws HWException {
        logger.debug("[HWSessionTCPImpl] checkOutOrg");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (reasonNumber == null) {
                logger.error("reasonNumber == null");
                throw new HWException(19000);
            }
            logger.debug("checkOutOrg() forceCheckOut=" + forceCheckOut
                    + ", departmentID=" + departmentId);

            HNetFile deptRSFile = new HNetFile(true);
            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return null;
            }

            //
            // Checks out department(organization).
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int returnCode;

            int revFlag = (forceCheckOut) ? 70
                    : 79;

            returnCode = stub.checkOutOrgs(serverId.toString(),
                    version.toString(), serverMachine.toString(), revFlag,
                    departmentId, 88,
                    "HWDepartments", deptRSFile);
            logger.debug("checkOutOrg() returnCode=" + returnCode);

            if (returnCode == 0) return null;
            reasonNumber.setValue(returnCode);

            byte[] deptRS = HWUtil.getXMLBytesFromHNetFile(deptRSFile);

            logger.debug("checkOutOrg() resultSetXML=" + HWUtil.getStringFromBytes(deptRS));

            return new ByteArrayInputStream(deptRS);
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Checks in a group (department/organization) to the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @param departmentId The ID of a group (department/organization) which is going to be checked in.
     * @throws HWException If the request fails.
     */
    public void checkInOrg(String sessionInfoXml, String departmentId)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] checkInOrg");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("checkInOrg() departmentID=" + departmentId);

            HNetFile deptRSFile = new HNetFile(true);
            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return;
            }

            //
            // Checks in department(organization).
            //
            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int returnCode = stub.checkOutOrgs(serverId.toString(),
                    version.toString(), serverMachine.toString(),
                    73, departmentId,
                    0, "", deptRSFile);
            logger.debug("checkInOrg() returnCode=" + returnCode);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return;
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * <p>Gets the current time of the Workflow server.</p>
     *
     * @param sessionInfoXml The session information XML of the Workflow server.
     * @return Current time of the server.
     * @throws HWException If the request fails.
     */
    public Date getCurrentServerTime(String sessionInfoXml)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] getCurrentServerTime");
        StringBuffer serverId = new StringBuffer();
        StringBuffer version = new StringBuffer();
        StringBuffer serverMachine = new StringBuffer();
        StringBuffer serverIP = new StringBuffer();
        StringBuffer serverPort = new StringBuffer();

        try {
            if (!HWUtil.isValid(sessionInfoXml)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            StringHolder outServerTime = new StringHolder(true);
            //
            // Gets session information from input SessionInfoXML.
            //
            if (!HWUtil.getSessionInfo(sessionInfoXml, serverId, version,
                    serverMachine, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub stub = createHWServiceStub();
            //
            // HNet
            //
            TcpConnectionSource.setSocketPoolEnabled(false);
            TcpConnectionSource conSrc = new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()));
            stub.setConnectionSource(conSrc);

            int returnCode = stub.getServerTime(serverId.toString(),
                    version.toString(), outServerTime);

            logger.debug("getCurrentServerTime() returnCode=" + returnCode);
            logger.debug("getCurrentServerTime() serverTime="
                    + outServerTime.getValue());

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            return HWUtil.getLocalDate(outServerTime.getValue());
        } catch (HWException e) {
            throw e;
        } catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }


	public Date getCurrentServerTimeEx(String sessionInfoXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getCurrentServerTimeEx");
		
		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			StringHolder serverTime = new StringHolder(true);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			HWServiceStub stub = this.createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(tcpip.toString(), HWUtil.getIntFromString(port.toString())));

			int returnCode = stub.getServerTime(userType.toString(), personID.toString(), serverTime);

			logger.debug("getCurrentServerTimeEx() returnCode=" + returnCode);
			logger.debug("getCurrentServerTime() serverTime=" + serverTime.getValue());

			if(returnCode != 0)
				throw new HWException(returnCode);
			else
				return HWUtil.getLocalDate(serverTime.getValue());
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getJobTitles(String sessionInfoXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getJobTitles");


		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			byte[] resultSet = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1035, "", "", false, "HWJobTitles");

			if(!HWUtil.isValid(resultSet)) {
				return null;
			}
			else {
				return new ByteArrayInputStream(resultSet);
			}
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getServers(String sessionInfoXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getServers");


		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			byte[] resultSet = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1036, "", "", false, "HWServers");

			if(!HWUtil.isValid(resultSet)) {
				return null;
			}
			else {
				return new ByteArrayInputStream(resultSet);
			}
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getExtServers(String sessionInfoXML,
			String serviceType) throws HWException {
		logger.debug("[HWSessionTCPImpl] getExtServers");


		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getExtServers() serviceType=" + serviceType);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			byte[] resultSet = null;

			if(serviceType.equals("EDMS"))
				resultSet = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1114, serviceType, "", false, "HWDMServers");
			else
				resultSet = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1114, serviceType, "", false, "HWEXTServers");

			if(!HWUtil.isValid(resultSet)) {
				return null;
			}

			XMLResultSet xrsExtServers = new XMLResultSetImpl();
			xrsExtServers.parse(new ByteArrayInputStream(resultSet));

			logger.debug("getExtServers() xrsExtServers=" + xrsExtServers.toString());

			int rowCount = xrsExtServers.getRowCount();
			for(int i=0;i<rowCount;i++) {
				// decrypt password
				xrsExtServers.setFieldValueAt(i, "PASSWORD", HWUtil.getDecryptString(xrsExtServers.getFieldValueAt(i, "PASSWORD")));
			}

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			BufferedOutputStream bos = new BufferedOutputStream(baos);
			xrsExtServers.serialize(bos);
			bos.close();
			return new ByteArrayInputStream(baos.toByteArray());

		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getQueueErrors(String sessionInfoXML, Date fromDate, Date toDate)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getQueueErrors");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer queueServerID = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();
		StringBuffer script = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getQueueErrors() fromDate=" + fromDate + ", toDate=" + toDate);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, queueServerID, tcpip, port)) return null;

			String strFromDate = HWUtil.getFormatedDateString(fromDate);
			String strToDate = HWUtil.getFormatedDateString(toDate);

			if(fromDate != null && toDate != null) {
				script.append(queueServerID).append('\u000b').append(strFromDate) .append('\u000b') .append(strToDate);
			} else if(fromDate != null) {
				script.append(queueServerID).append('\u000b').append(strFromDate) .append('\u000b') .append("9999/01/01 00:00:00");
			} else if(toDate != null) {
				script.append(queueServerID).append('\u000b').append("1900/01/01 00:00:00") .append('\u000b') .append(strToDate);
			} else {
				script.append(queueServerID).append('\u000b').append("1900/01/01 00:00:00") .append('\u000b') .append("9999/01/01 00:00:00");
			}

			logger.debug("getQueueErrors() script=" + script.toString());

			byte[] resultSetXML = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1040, script.toString(), "", false, "HWQueueErrors");

			logger.debug("getQueueErrors() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if(!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			return new ByteArrayInputStream(resultSetXML);
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getFolderMembers(String sessionInfoXML, String folderServerID,
			int folderID) throws HWException {
		logger.debug("[HWSessionTCPImpl] getFolderMembers");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer empSerID = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();
		StringBuffer script = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getFolderMembers() folderServerID=" + folderServerID + ", folderID=" + folderID);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, empSerID, tcpip, port)) return null;

			script.append(folderServerID).append('\u000b') .append(folderID) .append('\u000b') .append('%');

			logger.debug("getFolderMembers() script=" + script.toString());

			byte[] resultSetXML = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1042, script.toString(), "", false, "HWFolderMembers");

			logger.debug("getFolderMembers() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if(!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			return new ByteArrayInputStream(resultSetXML);
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getFolderMembers(String sessionInfoXML, byte[] filterXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getFolderMembersByFilter");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer empSerID = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if(filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getFolderMembers() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, empSerID, tcpip, port)) return null;

			byte[] resultSet = HWUtil.getQueryResultByFilter(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), 30, filterXML, 88, "HWFolderMembers");

			if(!HWUtil.isValid(resultSet)) {
				return null;
			}
			else {
				return new ByteArrayInputStream(resultSet);
			}
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public boolean checkUserPassword(String sessionInfoXML, String password)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] checkUserPassword");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if(!HWUtil.isValid(password)) {
				logger.error("password is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return false;

			HWServiceStub stub = this.createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(tcpip.toString(), HWUtil.getIntFromString(port.toString())));

			String strPassword = HWUtil.getEncryptString(password);
			int returnCode = stub.checkPassword(userType.toString(), personID.toString(), strPassword);

			logger.debug("checkUserPassword() returnCode=" + returnCode);

			if(returnCode != 0)
				throw new HWException(returnCode);
			else
				return (returnCode == 0);
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getCalendars(String sessionInfoXML, Date fromDate,
			Date toDate) throws HWException {
		logger.debug("[HWSessionTCPImpl] getCalendars");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();
		StringBuffer script = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getCalendars() fromDate=" + fromDate + ", toDate=" + toDate);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			String strFromDate = HWUtil.getFormatedDateString(fromDate);
			String strToDate = HWUtil.getFormatedDateString(toDate);

			if(fromDate != null && toDate != null) {
				script.append(strFromDate) .append('\u000b') .append(strToDate);
			} else if(fromDate != null) {
				script.append(strFromDate) .append('\u000b') .append("9999/01/01 00:00:00");
			} else if(toDate != null) {
				script.append("1900/01/01 00:00:00").append('\u000b') .append(strToDate);
			} else {
				script.append("1900/01/01 00:00:00").append('\u000b') .append("9999/01/01 00:00:00");
			}

			logger.debug("getCalendars() script=" + script.toString());

			byte[] resultSetXML = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1044, script.toString(), "", false, "HWCalendars");

			logger.debug("getCalendars() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if(!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			return new ByteArrayInputStream(resultSetXML);
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getMemberCalendars(String sessionInfoXML, String memberID,
			Date fromDate, Date toDate) throws HWException {
		logger.debug("[HWSessionTCPImpl] getMemberCalendars");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();
		StringBuffer script = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getMemberCalendars() memberID=" + memberID + ", fromDate=" + fromDate + ", toDate=" + toDate);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			String strFromDate = HWUtil.getFormatedDateString(fromDate);
			String strToDate = HWUtil.getFormatedDateString(toDate);

			if(fromDate != null && toDate != null) {
				script.append(memberID).append('\u000b').append(strFromDate) .append('\u000b') .append(strToDate);
			} else if(fromDate != null) {
				script.append(memberID).append('\u000b').append(strFromDate) .append('\u000b') .append("9999/01/01 00:00:00");
			} else if(toDate != null) {
				script.append(memberID).append('\u000b').append("1900/01/01 00:00:00").append('\u000b') .append(strToDate);
			} else {
				script.append(memberID).append('\u000b').append("1900/01/01 00:00:00").append('\u000b') .append("9999/01/01 00:00:00");
			}

			logger.debug("getMemberCalendars() script=" + script.toString());

			byte[] resultSet = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1156, script.toString(), "", false, "HWMemberCalendars");

			logger.debug("getMemberCalendars() resultSetXML=" + HWUtil.getStringFromBytes(resultSet));

			if(!HWUtil.isValid(resultSet)) {
				return null;
			}
			else {
				return new ByteArrayInputStream(resultSet);
			}
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	public InputStream getCalendarHead(String sessionInfoXML, String calName)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getCalendarHead");

		StringBuffer userType = new StringBuffer();
		StringBuffer personID = new StringBuffer();
		StringBuffer startDate = new StringBuffer();
		StringBuffer tcpip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if(!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getCalendarHead() memberID=" + calName);

			if (!HWUtil.getSessionInfo(sessionInfoXML, userType, personID, startDate, tcpip, port)) return null;

			byte[] resultSetXML = HWUtil.getQueryResult(tcpip.toString(), HWUtil.getIntFromString(port.toString()),
					userType.toString(), personID.toString(), "", 1158, calName, "", false, "HWCalHeads");

			logger.debug("getCalendarHead() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if(!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			return new ByteArrayInputStream(resultSetXML);
		} catch(HWException hwe) {
			throw hwe;
		} catch(Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	/**
	 * HWSession over TCP. Every call parses sessionInfoXML into credentials and a server address,
	 * builds a new HWServiceStub with its own TcpConnectionSource, and makes one stub call. Shared
	 * rules: an invalid argument throws HWException(19000); a non-zero stub return code is thrown as
	 * HWException with that same code; any other exception becomes 19851. If getSessionInfo returns
	 * false, a method returns null, or does nothing if it is void, without throwing.
	 */
	/**
	 *  Calendar 관련 메소드
	 */
	// 캘린더 수정
	public void updateCalendars ( String sessionInfoXML, byte[] calendarHeaderXML, 
		byte[] calendarsRSXML, byte[] memberCalendarsRSXML ) throws HWException
	{
		// All three byte arrays must be non-null. Each is written to its own HNetFile, and all
		// three files are sent to the server in the order header, calendars, member calendars.
		logger.debug("[HWSessionTCPImpl] updateCalendars");

		// These buffers are out-parameters that getSessionInfo fills from sessionInfoXML.
		// serverPort arrives as text and is converted with getIntFromString when the connection is
		// built.
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();

		try
		{
			/*
			 * 파라미터 체크
			 	- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 	- calendarHeaderXML 는  null 이면 안된다.
			 	- calendarsRSXML 는  null 이면 안된다.
			 	- memberCalendarsRSXML 는  null 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!" );
				throw new HWException ( 19000 );
			}
			if ( calendarHeaderXML == null )
			{
				logger.error ( "calendarHeaderXML == null" );
				throw new HWException ( 19000 );
			}
			if ( calendarsRSXML == null )
			{
				logger.error ( "calendarsRSXML == null" );
				throw new HWException ( 19000 );
			}
			if ( memberCalendarsRSXML == null )
			{
				logger.error ( "memberCalendarsRSXML == null" );
				throw new HWException ( 19000 );
			}
			logger.debug ( "updateCalendars() calendarHeaderXML=" +
						HWUtil.getStringFromBytes ( calendarHeaderXML ) +
						", calendarsRSXML=" +
						HWUtil.getStringFromBytes ( calendarsRSXML ) +
						", memberCalendarsRSXML=" +
						HWUtil.getStringFromBytes ( memberCalendarsRSXML ));
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();

				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				// setSocketPoolEnabled(false) above is a static call, so it applies to
				// TcpConnectionSource as a class and not only to this connection. Every method
				// here repeats it before building its own source.
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );							
							

				/*
				 * 4. calendarHeaderXML, calendarsRSXML, memberCalendarsRSXML로 부터
				 		* 	temp파일을 생성하고 
				 	* 각각의 HNetFile을 생성한다.
				 * 5. HWServiceStub의 updateCalendars 호출한다. 파라미터로는
				 	*	userID,  password,  calendarHeaderFile, calendarFile, memberCalFile순이다
				 */
				HNetFile calendarHeaderFile = HWUtil.setBytesToHNetFile ( calendarHeaderXML );
				// The order of these three files must match the parameter order of
				// hStub.updateCalendars. Swapping two of them sends the wrong data without any
				// error.
				HNetFile calendarFile = HWUtil.setBytesToHNetFile ( calendarsRSXML );
				HNetFile memberCalFile = HWUtil.setBytesToHNetFile ( memberCalendarsRSXML ) ;
				int nRetCode = hStub.updateCalendars( userID.toString(), 
											password.toString(), 
											calendarHeaderFile,
											calendarFile,
											memberCalFile ); 
				// Temp files are deleted before nRetCode is checked, so a non-zero server code
				// still removes them before the exception is thrown.
				logger.debug ( "updateCalendars() returnCode=" + nRetCode );
				/*
				 * 7. 생성한 모든 HNetFile 파일들을 삭제한다. 즉 HWUtil.deleteOneHNetFile
				 */
				HWUtil.deleteOneHNetFile(calendarHeaderFile);
				HWUtil.deleteOneHNetFile(calendarFile);
				HWUtil.deleteOneHNetFile(memberCalFile);
				/*
				 * 8. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
			}
		}
		catch ( HWException e )
		{
			// HWException is rethrown unchanged so that 19000 and server return codes reach the
			// caller as they are, instead of being replaced by 19851 in the generic handler below.
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			// Any other exception, such as a connection or file error, becomes the single code
			// 19851. The cause is only logged and is not attached to the thrown exception.
			throw new HWException ( 19851 );
		}
	}
	// 캘린더 삭제
	public void deleteCalendar ( String sessionInfoXML, 
		String memberID ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] deleteCalendar");

		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();

		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// memberID is not checked here and is passed to the server as given.
			logger.debug ( "deleteCalendar() memberID=" +
							memberID );
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();

				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );	

				/*
				 * 4.  HWServiceStub의 deleteCalendar 호출하다. 파라미터로는
				 	*	userID,  password,  memberID 이다
				 */
				int nRetCode = hStub.deleteCalendar( userID.toString(), 
											password.toString(), 
											memberID); 
				logger.debug ( "deleteCalendar() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
			}
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}
	// 캘린더 복사
	public void copyCalendar ( String sessionInfoXML, 
		String sourceMemberID, String targetMemberID ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] copyCalendar");

		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();

		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// Neither member ID is checked here. Both go to the server exactly as given.
			logger.debug ( "copyCalendar() sourceMemberID=" + sourceMemberID + 
							", targetMemberID=" + targetMemberID );
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();

				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );	

				/*
				 * 4.  HWServiceStub의 copyCalendar 호출하다. 파라미터로는
				 	*	userID,  password,  sourceMemberID, targetMemberID이다
				 */
				int nRetCode = hStub.copyCalendar( userID.toString(), 
											password.toString(), 
											sourceMemberID,
											targetMemberID); 
				logger.debug ( "copyCalendar() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
			}
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}

	public InputStream getWorkitemSigns ( 	String sessionInfoXML, 
					String workitemServerID,
					int	processID,
					int	workitemSequence	) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] getWorkitemSigns");

		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();

		StringBuffer scrpit = new StringBuffer();

		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			logger.debug ( "getWorkitemSigns() workitemServerID=" + workitemServerID 
					+ ", processID=" + processID 
					+ ", workitemSequence=" + workitemSequence);

			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				// 스크립트: workitemServerID + (char)11 + processID
				scrpit.append( workitemServerID );
					// Separator between the two script fields is char 11 (vertical tab). Example:
					// workitemServerID "S1" and processID 42 give the script "S1", then char 11,
					// then "42".
					scrpit.append( (char)11 );
				scrpit.append( processID );

				logger.debug ( "getWorkitemSigns() script=" + scrpit.toString() );

				// The returned resultSetXML is in memory, so the stream handed back needs no
				// connection or file to stay open.
				byte[] resultSetXML = HWUtil.getQueryResult( serverAddress.toString(), 
											HWUtil.getIntFromString ( serverPort.toString() ),
											userID.toString(), 
											password.toString(),
											"",
											1039, 
											scrpit.toString(), 
											"",
											false,
											"HWSigns");

				logger.debug ( "getWorkitemSigns() resultSetXML=" + HWUtil.getStringFromBytes ( resultSetXML ) );

				// 결과가 유효하지 않으면 null을 반환한다.
				if(HWUtil.isValid( resultSetXML ) == false )
					return null;

				// byte[] to InputStream
				return new ByteArrayInputStream ( resultSetXML );	

			}
			return null;
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}


	/**
	 *  프로세스 관련 메소드
	 */	
	// 프로세스 다운로드 - 일반 프로세스
	public String[] downloadProcess(
		String sessionInfoXML, String processServerID,
		int processID, int version ) throws HWException
	{
		return downloadProcess( sessionInfoXML, processServerID,
			processID, version, false );
	}
	// 프로세스 다운로드 - isArchive 값은 전달하지 않고 항상 false로 호출한다.
	public String[] downloadProcess( 
		String sessionInfoXML, String processServerID,
		int processID, int version, boolean isArchive ) throws HWException
	{
		return downloadProcess( sessionInfoXML, processServerID,
			processID, version, false, 0 );
	}
	// 프로세스 다운로드
	public String[] downloadProcess(
		String sessionInfoXML, String processServerID,
		int processID, int version, boolean isArchive, int nOption ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadProcess");

		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();

		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			logger.debug ( "downloadProcess() processServerID=" + processServerID + 
							", processID=" + processID +
							", processVersion=" + version +
							", isArchive=" + isArchive +
							", option=" + nOption );
			// 1. 임시파일 2개 생성
			HNetFile defFile = new HNetFile(true);
			// Both HNetFiles are built before getSessionInfo runs, so they exist even on the null
			// return path. On success their paths are returned to the caller, and this method
			// never deletes them.
			HNetFile zipFile = new HNetFile(true);

			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();

				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );	

				/*
				 * 4.  HWServiceStub의 downloadProcInstance 호출하다. 파라미터로는
				 	*	userID,  password,  processServerID, processID, isArchive, nOption, defFile, zipFile이다
				 */
				int nRetCode = hStub.downloadProcInstance ( userID.toString(), password.toString(),
								processServerID, processID, isArchive, nOption, defFile, zipFile);						
				logger.debug ( "downloadProcess() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );

				/*
				 * 9. 결과 화일의 path를 return한다.
				 */
				String [] path = new String[2];
				// Index 0 is always the definition file and index 1 the zip file. Callers rely on
				// this order.
				path[0] = HWUtil.getFilePath ( defFile );
				path[1] = HWUtil.getFilePath ( zipFile );
				return path;
			}
			return null;
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}
	// 프로세스 정의 다운로드 - 일반 프로세스 정의 다운로드
	public String[] downloadProcessDefinition( 
		String sessionInfoXML, String processDefServerID,
		int definitionID, int version ) throws HWException
	{
		// This overload always requests nOption 0. The version argument is passed on but ignored
		// further down.
		return downloadProcessDefinition( sessionInfoXML, processDefServerID, 
			definitionID, version, 0 );
	}
	// 프로세스 정의 다운로드
	public String[] downloadProcessDefinition( 
		String sessionInfoXML, String processDefServerID,
		int definitionID, int version, int nOption ) throws HWException
	{	
		logger.debug("[HWSessionTCPImpl] downloadProcessDefinition");
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();
		// version 인자는 쓰지 않고 항상 0으로 요청한다.
		int requestVersion = 0;
	
		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// The log shows requestVersion, the value actually sent, not the caller's version
			// argument.
			logger.debug ( "downloadProcessDefinition() procDefServerID=" + processDefServerID + 
							", definitionID=" + definitionID +
							", version=" + requestVersion +
							", option=" + nOption );
	
			// 1. 임시파일 2개 생성
			HNetFile defFile = new HNetFile(true);
			HNetFile zipFile = new HNetFile(true);
	
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{			
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();
	
				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );
	
				/*
				 * 4.  HWServiceStub의 downloadProcDef 호출하다. 파라미터로는
				 	*	userID,  password,  processDefServerID, definitionID, 환경타입(79), version, nOption, defFile, zipFile이다
				 */
				int nRetCode = hStub.downloadProcDef ( userID.toString(), password.toString(),
								processDefServerID, definitionID, 
									79, requestVersion, nOption,
									defFile, zipFile);
	
				logger.debug ( "downloadProcessDefinition() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
	
				/*
				 * 9. 결과 화일의 path를 return한다.
				 */
				String [] path = new String[2];
				path[0] = HWUtil.getFilePath ( defFile );
				path[1] = HWUtil.getFilePath ( zipFile );
				return path;
			}
			return null;
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}
	// 프로세스 정의 다운로드 - 환경 타입 지정
	public String[] downloadProcessDefinitionEx(
		String sessionInfoXML, String processDefServerID,
		int definitionID, char cImplement, int version, int nOption ) throws HWException
	{	
		logger.debug("[HWSessionTCPImpl] downloadProcessDefinitionEx");
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();
	
		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// Unlike downloadProcessDefinition, this method sends both the caller's version and
			// the environment type cImplement, instead of 0 and 79.
			logger.debug ( "downloadProcessDefinitionEx() procDefServerID=" + 
												processDefServerID + 
							", originalDefinitionID=" +
												definitionID +
							", environmentType=" +
												cImplement +
							", version=" + 
												version +
							", option=" + 
												nOption );
	
			// 1. 임시파일 2개 생성
			HNetFile defFile = new HNetFile(true); 
			HNetFile zipFile = new HNetFile(true);
	
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{			
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();
	
				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );
	
				/*
				 * 4.  HWServiceStub의 downloadProcDef 호출하다. 파라미터로는
				 	*	userID,  password,  processDefServerID, definitionID, cImplement, version, nOption, defFile, zipFile이다
				 */
				int nRetCode = hStub.downloadProcDef (userID.toString(), 
																							password.toString(),
																							processDefServerID,
																							definitionID, 
																							cImplement,
																							version, nOption,
																							defFile, zipFile);
								
	
				logger.debug ( "downloadProcessDefinitionEx() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
	
				/*
				 * 9. 결과 화일의 path를 return한다.
				 */
				String [] path = new String[2];
				path[0] = HWUtil.getFilePath ( defFile );
				path[1] = HWUtil.getFilePath ( zipFile );
				return path;
			}
			return null;
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}
	// 프로세스 체크아웃
	public String checkOutProcess( /* OutType=string */
						String sessionInfoXML, String processServerID,
						int processID, boolean isReadOnly ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] checkOutProcess");
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();
	
		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// isReadOnly is logged as forceCheckOut because true selects flag 70 and false selects
			// 79 in the call below.
			logger.debug ( "checkOutProcess() processServerID=" + processServerID + 
							", processID=" + processID +
							", forceCheckOut=" + isReadOnly );
	
			// 1. out타입변수(StringHolder) 선언하기
			StringHolder processSequence = new StringHolder(true);
	
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();
	
				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
				
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
				
				hStub.setConnectionSource( tcpConnSource );
	
				/* 
				 * 4. isReadOnly가 true이면 nChkOutFlag를 F  - chkOutFlagFORCE = 70;
				 *	false이면 nChkOutFlag를 O  - chkOutFlagNORMAL = 79; 값으로 setting한다.
				 * 5.  HWServiceStub의 checkOutProcInstance 호출하다. 파라미터로는
				 	*	userID,  password,  processServerName,  processName, nChkOutFlag,  
				 	*	processSequence를 out type으로 넘기면 된다.
				 */
				int nRetCode = hStub.checkOutProcInstance ( userID.toString(),
									password.toString(),  processServerID, 
									processID, isReadOnly ? 70 : 79, processSequence);									
	
				// On success the check-out result is the processSequence string that the stub
				// filled.
				logger.debug ( "checkOutProcess() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
				else	// processSequence값은 string이다.
					return processSequence.getValue( );
			}
			else
				return null;
	
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}
	// 프로세스 체크인
	public void checkInProcess(
						String sessionInfoXML, String processServerID,
						int processID ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] checkInProcess");
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();
	
		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
				- processID 는 0이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// Check-in is the only operation here that rejects a processID of 0. The other methods
			// pass it through to the server.
			if ( processID == 0 )
			{
				logger.error ( "processID == 0");
				throw new HWException ( 19000 );
			}
			logger.debug ( "checkInProcess() processServerID=" + processServerID + 
							", processID=" + processID );
	
			// 1. out타입변수(StringHolder) 선언하기
			StringHolder processSequence = new StringHolder(true);
	
			/*
			 * 1. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 2. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();
	
				/*
				 * 3. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );
	
				/* 
				 * 4. nChkOutFlag 를 chkOutFlagCHECKIN - UPLOAD(73)로 setting한다.
				 * 5.  HWServiceStub의 checkOutProcInstance 호출하다. 파라미터로는
				 	*	userID,  password,  processServerID,  processID, nChkOutFlag,
				 	*	processSequence 이다.
				 */
				int nRetCode = hStub.checkOutProcInstance ( userID.toString(), 
																		password.toString(),
																		processServerID,processID, 
																		73 , processSequence );
	
				logger.debug ( "checkInProcess() returnCode=" + nRetCode );
				/*
				 * 7. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
			}
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}
	// 프로세스 수정
	public InputStream modifyProcess( /*OutParam=InputStream*/
						String sessionInfoXML, String processServerID, int processID, 
						String processDefinitionFileName, String propertyFlowFileName, String routeFlowFileName, 
						byte[] idListXML ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] modifyProcess");
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();
	
		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
				- processDefinitionFile 는  존재해야 한다.
				- propertyFlowFile 는  존재해야 한다.
				- routeFlowFile 는  존재해야 한다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			// The three file checks run before any connection is made. The log labels graph,
			// totalFlow and modifiedFlow name the definition, property flow and route flow files
			// respectively.
			if ( !HWUtil.isFileExist( processDefinitionFileName ) )
			{
				logger.error ( "graphFilePath does not exist!(" + processDefinitionFileName + ")");
				throw new HWException ( 19000 );
			}
			if ( !HWUtil.isFileExist( propertyFlowFileName ) )
			{
				logger.error ( "totalFlowFilePath does not exist!(" + propertyFlowFileName + ")");
				throw new HWException ( 19000 );
			}
			if ( !HWUtil.isFileExist( routeFlowFileName ) )
			{
				logger.error ( "modifiedFlowFilePath does not exist!(" + routeFlowFileName + ")");
				throw new HWException ( 19000 );
			}
			logger.debug ( "modifyProcess() processServerID=" + processServerID + 
							", processID=" + processID +
							", graphFilePath=" + processDefinitionFileName +
							", totalFlowFilePath=" + propertyFlowFileName +
							", modifiedFlowFilePath=" + routeFlowFileName +
							", idListXML=" + HWUtil.getStringFromBytes ( idListXML ) );
	
			// 1. flow화일 path로부터 화일HNetfile 생성하기
			HNetFile propertyFlowFile = new HNetFile( propertyFlowFileName, true);
			HNetFile routeFlowFile = new HNetFile( routeFlowFileName, true);
			HNetFile processDefinitionFile = new HNetFile( processDefinitionFileName, true);

			// 2. out파일 (1개) 생성한다.
			HNetFile resultFile = new HNetFile(true);	
			/*
			 * 3. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort ) )
			{
				/*
				 * 4. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();
	
				/*
				 * 5. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );
				/*
				 * 6. 데이터 파일 목록(HNetFileArrayList)을 생성한다.
				 */
				String filePaths = "";
				HNetFileArrayList fileArraylist = new HNetFileArrayList(hStub, "mDataFileCnt");

				HWUtil.getFilePaths(filePaths, fileArraylist);
				/*
				 * 7.  HWServiceStub의 modifyProcInstance 호출하다. 파라미터로는
				 	*	userID,  password,  processServerID,  processID, flow화일 3개, idListXMLStr,  resultFile
				 	*	resultFile를 out type으로 넘기면 된다.
				 */
				int nRetCode = hStub.modifyProcInstance ( userID.toString(),
					password.toString(), processServerID,
							processID, propertyFlowFile, 
							processDefinitionFile, routeFlowFile , 
							HWUtil.getStringFromBytes ( idListXML ), "", fileArraylist.size(), fileArraylist, resultFile);
				
				logger.debug ( "modifyProcess() returnCode=" + nRetCode );
				/*
				 * 8. nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
				 */
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
					
				/*	
				 * 9. result 파일의 내용을 byte[]형태로 읽어서, 그byte[]형태의 내용을 
		 		 		* return한다.
				 */
				byte[] resultBytes = HWUtil.getXMLBytesFromHNetFile (resultFile);
				
				// byte[] to InputStream
				return new ByteArrayInputStream ( resultBytes );	
			}
			return null;
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}

	/**
	 *  액티비티 관련 메소드
	 */	
	// 액티비티 다운로드
	public String downloadActivity(
						String sessionInfoXML, String actDefServerID, 
						int processID, int sequence ) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadActivity");
		StringBuffer userID 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer locale				= new StringBuffer();
		StringBuffer serverAddress		= new StringBuffer();
		StringBuffer serverPort			= new StringBuffer();
		// This buffer is filled by the longer getSessionInfo overload. Its boolean value is
		// negated and passed as the check-out flag of downloadFileByType, so a true value
		// downloads the activity without checking it out.
		StringBuffer noCheckOut			= new StringBuffer();
	
		try
		{
			/*
			 * 파라미터 체크
				- sessionInfoXML 은  null 및 길이가 "" 이면 안된다.
			 */
			if ( !HWUtil.isValid ( sessionInfoXML ) )
			{
				logger.error ( "sessionInfoXML is invalid!");
				throw new HWException ( 19000 );
			}
			logger.debug ( "downloadActivity() actServerID=" + actDefServerID + 
							", processID=" + processID +
							", activitySequence=" + sequence );
	
			// 1. temp파일 생성하기.
			HNetFile zipFile = new HNetFile(true);
	
			/*
			 * 2. sessionInfoXML 로 부터 userID,  password, locale, serverAddress, serverPort 얻기
			 */
			if ( HWUtil.getSessionInfo ( sessionInfoXML, userID, password, 
							locale, serverAddress, serverPort, noCheckOut, null ) )
			{
				/*
				 * 3. HWServiceStub객체를 생성한다.
				 */
				HWServiceStub hStub = createHWServiceStub();
	
				/*
				 * 4. HWServiceStub 의 ConnectionSource Property값을 
				 * TcpConnectionSource 객체를 사용하여 초기화 하기
				 * 즉, hStub.setConnectionSource( tcpConnSource );
				 */
				TcpConnectionSource.setSocketPoolEnabled( false );
			
				TcpConnectionSource tcpConnSource = new TcpConnectionSource( serverAddress.toString(), 
										HWUtil.getIntFromString ( serverPort.toString() ) );
			
				hStub.setConnectionSource( tcpConnSource );
	
				/*
				 * 5.  HWServiceStub의 downloadFileByType 호출하다. 파라미터로는
				 	*	userID,  password,  nUpdateFlag, nCheckOutFlag
				 				*	nDownFileType, nServerID, processID
				 				*	sequence, szFilePath, resultFile이다
				 */
				int nRetCode = hStub.downloadFileByType(userID.toString(), 
								password.toString(), true, !HWUtil.getBooleanFromString ( noCheckOut.toString() ), 56, actDefServerID, processID, sequence, "", zipFile);
	
				logger.debug ( "downloadActivity() returnCode=" + nRetCode );
	
				/*
				 * 8.nRetCode을 검사하여 0이 아니면 그  값의 HWERR코드를 throw한다.
			 	*/
				if ( nRetCode != 0 )
					throw new HWException ( nRetCode );
	
				/*
				 * 9.결과 화일의 path를 return한다.
				 */
				String filePath = HWUtil.getFilePath ( zipFile );
				// Only the zip file path is returned. The file is left in place for the caller.
				return filePath;
			}
			return null;
		}
		catch ( HWException e )
		{
			throw e;
		}
		catch ( Exception e )
		{
			logger.error ( "Exception error occurred.", e );
			throw new HWException ( 19851 );
		}
	}




    public void restartActivity(String sessionInfoXML
        , String actServerID, int processID, int activitySequence) throws HWException {
        logger.debug("[HWSessionTCPImpl] restartActivity");

        StringBuffer osUserName = new StringBuffer();
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer backupPort = new StringBuffer();
                
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            logger.debug("restartActivity() actServerID=" + actServerID + ", processID=" + processID + ", activitySequence=" + activitySequence);
           
            boolean secureFlag = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                , odPassword, backupAddress, backupPort); 
                            
            if(!secureFlag)
                return;
                
            // create service stub            
            HWServiceStub hws = createHWServiceStub(); 
             
            // setConnectionSource
            TcpConnectionSource.setSocketPoolEnabled(false);    
            TcpConnectionSource ws = new TcpConnectionSource(backupAddress.toString()
                , HWUtil.getIntFromString(backupPort.toString()));   
            hws.setConnectionSource(ws);
            
            //call recreateWitem() of HWServiceStub.java  
            int returnCode = hws.recreateWitem(osUserName.toString(), odUserName.toString()
                , actServerID, processID, activitySequence);
            logger.debug("restartActivity() returnCode=" + returnCode);   
            
            //process returnCode
            if(returnCode != 0){
                throw new HWException(returnCode);
            }    
            
        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    private int getRetryErrorCount() {
        if( retryCount == -1) {
            try {
                String retry_error_count = System.getProperty("HWSA_RETRY_ERROR_1001");
                if(HWUtil.isValid(retry_error_count)) {
                    retryCount = HWUtil.getIntFromString(retry_error_count);
                    logger.debug("HWSA_RETRY_ERROR_1001 = " + retry_error_count);
                } else {
                    retryCount = 0;
                    logger.debug("HWSA_RETRY_ERROR_1001 is not set : Default value 0 will be used.");
                }
            } catch (Exception ex) {
                retryCount = 0;
                logger.debug("getRetryErrorCount Exception : HWSA_RETRY_ERROR_1001 will be used as 0.");
            }
        }
        return retryCount;
    }
            
    public void completeActivity(String sessionInfoXML
        , String actServerID, int processID, int activitySequence) throws HWException {
        
        this.completeActivity(sessionInfoXML, actServerID, processID, activitySequence
           , null, null);
    }
       
    public void completeActivity(String sessionInfoXML
        , String actServerID, int processID, int activitySequence
        , byte[] atchXML, String[] atchFiles) throws HWException {        
        
        logger.debug("[HWSessionTCPImpl] completeActivity");

        StringBuffer osUserName = new StringBuffer();
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer backupPort = new StringBuffer();
                
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
                            
            logger.debug("completeActivity() actServerID=" + actServerID 
                + ", processID=" + processID + ", activitySequence=" + activitySequence
                + ", attachXML=" + HWUtil.getStringFromBytes(atchXML)
                + ", attachFiles=" + HWUtil.getPrintArray(atchFiles));
                        
            boolean secureFlag  = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                , odPassword, backupAddress, backupPort); 
                            
            if(!secureFlag)
                return;
                
            // create service stub            
            HWServiceStub hws = createHWServiceStub(); 
             
            // setConnectionSource
            TcpConnectionSource.setSocketPoolEnabled(false);    
            TcpConnectionSource ws = 
                    new TcpConnectionSource(backupAddress.toString()
                    , HWUtil.getIntFromString(backupPort.toString()));   
            hws.setConnectionSource(ws);
            
            //call activityComplete() of HWServiceStub.java
            HNetFile attachFile = HWUtil.setBytesToHNetFile(atchXML);
            HNetMarshalArrayList dsAttachFiles = new HNetMarshalArrayList(
                    new DefaultHNetMarshalFactory(
                    IntHolder.class));
            if(atchXML != null) {
                XMLResultSet xmlrs = new XMLResultSetImpl();
                InputStream is = new ByteArrayInputStream(atchXML);

                xmlrs.parse(is);
                
                xmlrs.setFilter(14); 

                int nCount = xmlrs.getRowCount();
                for(int i = 0; i < nCount; i++) {
                    char dirtyFlag = xmlrs.getRowDirty(i);                
                    if(dirtyFlag == 'A' || dirtyFlag == 'M') {
                        String sMapID = xmlrs.getFieldValueAt(i, "MAPID");
                        if(HWUtil.isValid(sMapID)) {
                            int nMapID = HWUtil.getIntFromString(sMapID);
                            dsAttachFiles.add(new IntHolder(nMapID));
                        } else { // new attachment
                            xmlrs.setFieldValueAt(i, "MAPID", "0");
                            dsAttachFiles.add(new IntHolder(0));
                        }

                        if( HWUtil.getCharFromString(xmlrs.getFieldValueAt(i, "DMDOCRTYPE")) == 'O' ) {
                            dsAttachFiles.add(new IntHolder(0));
                        }
                    }
                }
            }
            HNetFileArrayList fileArray = new HNetFileArrayList(hws, "attachFileCount");
            HWUtil.getFilePaths(atchFiles, fileArray);
            
            // retry while the server returns 1001 or 6003
            int retry_count = getRetryErrorCount();
            int returnCode = 0;
            for ( int i = 0 ; i <= retry_count ; ++i ) {
                returnCode = hws.activityComplete(osUserName.toString(), odUserName.toString()
                    , actServerID, processID, activitySequence, 0, attachFile, fileArray.size()
                    , dsAttachFiles, fileArray);                                    
                logger.debug("completeActivity() returnCode=" + returnCode);   

                if ( returnCode != 1001 && returnCode != 6003) break;
                Thread.sleep(5000);
            }
            
            HWUtil.deleteOneHNetFile(attachFile); 
            
            //process returnCode
            if(returnCode != 0){
                throw new HWException(returnCode);
            }    
            
        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }        
   
    public void completeActivity(String sessionInfoXML
        , String actServerID, int processID, int activitySequence
        , String sqlParameters
        , byte[] commentXML, byte[] attachXML, String[] attachFilePaths
        , byte[] variablesXML, String[] variableFilePaths) throws HWException {        
        
        logger.debug("[HWSessionTCPImpl] completeActivity");

        StringBuffer osUserName = new StringBuffer();
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer backupPort = new StringBuffer();
        StringBuffer secureFlag = new StringBuffer();
                
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
                            
            logger.debug("completeActivity() processServerID=" + actServerID 
                + ", processID=" + processID + ", activitySequence=" + activitySequence
                + ", sqlParameters=" + sqlParameters
                + ", commentXML=" + HWUtil.getStringFromBytes(commentXML)
                + ", attachXML=" + HWUtil.getStringFromBytes(attachXML)
                + ", attachFilePaths=" + HWUtil.getPrintArray(attachFilePaths)
                + ", variablesXML=" + HWUtil.getStringFromBytes(variablesXML)
                + ", variableFilePaths=" + HWUtil.getPrintArray(variableFilePaths));                                        
            
            boolean bSecureFlag  = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                , odPassword, backupAddress, backupPort, secureFlag, null); 
                            
            if(!bSecureFlag)
                return;
                
            // create service stub            
            HWServiceStub hws = createHWServiceStub(); 
             
            // setConnectionSource
            TcpConnectionSource.setSocketPoolEnabled(false);    
            TcpConnectionSource ws = 
                    new TcpConnectionSource(backupAddress.toString()
                    , HWUtil.getIntFromString(backupPort.toString()));   
            hws.setConnectionSource(ws);
						
            //call completeActivityWS() of HWServiceStub.java            

            HNetFile commentFile = HWUtil.setBytesToHNetFile(commentXML);
            HNetFile attachFile = HWUtil.setBytesToHNetFile(attachXML);
            HNetFileArrayList fileArray = new HNetFileArrayList(hws, "attachFileCount");
            HWUtil.getFilePaths(attachFilePaths, fileArray);

            HNetMarshalArrayList dsAttachFiles = new HNetMarshalArrayList(
                    new DefaultHNetMarshalFactory(
                    IntHolder.class));
            if(attachXML != null) {
                XMLResultSet xmlrs = new XMLResultSetImpl();
                InputStream is = new ByteArrayInputStream(attachXML);

                xmlrs.parse(is);
                
                xmlrs.setFilter(14); 

                int nCount = xmlrs.getRowCount();
                for(int i = 0; i < nCount; i++) {
                    char dirtyFlag = xmlrs.getRowDirty(i);                
                    if(dirtyFlag == 'A' || dirtyFlag == 'M') {
                        String sMapID = xmlrs.getFieldValueAt(i, "MAPID");
                        if(HWUtil.isValid(sMapID)) {
                            int nMapID = HWUtil.getIntFromString(sMapID);
                            dsAttachFiles.add(new IntHolder(nMapID));
                        } else { // new attachment
                            xmlrs.setFieldValueAt(i, "MAPID", "0");
                            dsAttachFiles.add(new IntHolder(0));
                        }

                        if( HWUtil.getCharFromString(xmlrs.getFieldValueAt(i, "DMDOCRTYPE")) == 'O' ) {
                            dsAttachFiles.add(new IntHolder(0));
                        }
                    }
                }
            }
                                
            HNetFileArrayList appDataFiles = new HNetFileArrayList(hws, "appDataFileCnt");
            HWUtil.getFilePaths(variableFilePaths, appDataFiles);

            HNetFile varContext = HWUtil.setBytesToHNetFile(variablesXML);
            int returnCode = hws.completeActivityWS(osUserName.toString(), odUserName.toString()
                , true, (!HWUtil.getBooleanFromString(secureFlag.toString())), actServerID, processID, activitySequence
                , sqlParameters
                , commentFile, attachFile, fileArray.size(), dsAttachFiles, fileArray
                , varContext, appDataFiles.size(), appDataFiles
                );

            logger.debug("completeActivity() returnCode=" + returnCode);   
            HWUtil.deleteOneHNetFile(commentFile); 
            HWUtil.deleteOneHNetFile(attachFile); 
            HWUtil.deleteOneHNetFile(varContext); 
            
            //process returnCode            
            if(returnCode != 0){
                throw new HWException(returnCode);
            }    
            
        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }              
    
    public InputStream getAudits(String sessionInfoXML
        , String processServerID, int processID)
        throws HWException {
            
        return getAudits(sessionInfoXML, processServerID, processID, false);
    }
        
    public InputStream getAudits(String sessionInfoXML
        , String processServerID, int processID, boolean archiveFlag) 
        throws HWException {
    
        logger.debug("[HWSessionTCPImpl] getAudits");
        
        StringBuffer osUserName = new StringBuffer();
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer backupPort = new StringBuffer();
        StringBuffer filterXML = new StringBuffer();        
        
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            logger.debug("getAudits() processServerID=" + processServerID
                + ", processID=" + processID
                + ", isArchive=" + archiveFlag);
                
        	boolean secureFlag = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                        , odPassword, backupAddress, backupPort); 
        					
            if(!secureFlag)
                return null;
                
            filterXML.append(processServerID)
                     .append('\u000b')
                     .append(processID)
                     .append('\u000b')
                     .append(processServerID)
                     .append('\u000b')
                     .append(processID);
            
            logger.debug("getAudits() script=" + filterXML.toString());        
            byte[] ba = HWUtil.getQueryResult(backupAddress.toString()
                , HWUtil.getIntFromString(backupPort.toString())                   
                , osUserName.toString(), odUserName.toString(), processServerID, 0x0410
                , filterXML.toString(), "", archiveFlag, "HWAudits");    
    
            if(!HWUtil.isValid(ba))
                return null;

            return (InputStream) new ByteArrayInputStream(ba);
            
        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    public InputStream getProcesses(String sessionInfoXML, byte[] filterXML) throws HWException{

        logger.debug("[HWSessionTCPImpl] getProcesses");
        
        StringBuffer osUserName = new StringBuffer();
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer backupPort = new StringBuffer();
        StringBuffer moduleName = new StringBuffer();        
        
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            if(filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }
            
            logger.debug("getProcesses() filterXML=" + HWUtil.getStringFromBytes(filterXML));   
             
        	boolean secureFlag = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                        , odPassword, backupAddress, backupPort, null, moduleName); 
        					
            if(!secureFlag)
                return null;

            byte[] ba = HWUtil.getQueryResultByFilter(backupAddress.toString()
                , HWUtil.getIntFromString(backupPort.toString())            
                , osUserName.toString(), odUserName.toString(), 0x000A, filterXML
                , 0x58, "HWProcesses");
    
            logger.debug("getProcesses() resultSetXML=" + HWUtil.getStringFromBytes(ba));

            if(!HWUtil.isValid(ba))
                return null;

            return (InputStream) new ByteArrayInputStream(ba);

        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public InputStream getProcessesEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, HWInteger totalItemCount, HWInteger totalPageCount) throws HWException{
        logger.debug("[HWSessionTCPImpl] getProcessesEx");
        byte[] buffer = HWUtil.getBytesFromFile(getProcessesExFile(sessionInfoXML, filterXML, queryHandle, itemCountInPage, requestPageIndex, true, totalItemCount, totalPageCount));
        logger.debug("getProcessesEx() resultSetXML=" + HWUtil.getStringFromBytes(buffer));
        return (InputStream) new ByteArrayInputStream(buffer);
    }

    public File getProcessesExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXML, HWInteger totalItemCount, HWInteger totalPageCount) throws HWException{

        logger.debug("[HWSessionTCPImpl] getProcessesExFile");
        
        StringBuffer osUserName = new StringBuffer();   
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer moduleName = new StringBuffer();        
        StringBuffer backupPort = new StringBuffer();
        
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            if(filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }

            if(queryHandle == null) {
                logger.error("queryHandle == null");
                throw new HWException(19000);
            }
            
            logger.debug("getProcessesExFile() filterXML=" + HWUtil.getStringFromBytes(filterXML)
                + ", queryHandle=" + queryHandle.getQueryHandle()
                + ", itemCountInPage=" + itemCountInPage
                + ", requestPageIndex=" + requestPageIndex
                + ", requestXML=" + requestXML 
                );   
             
            boolean secureFlag = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                        , odPassword, backupAddress, backupPort, null, moduleName); 
                                            
            if(!secureFlag)
                return null;
                
            // create service stub            
            HWServiceStub hws = createHWServiceStub(); 
             
            // setConnectionSource
            TcpConnectionSource.setSocketPoolEnabled(false);    
            TcpConnectionSource ws = 
                    new TcpConnectionSource(backupAddress.toString()
                    , HWUtil.getIntFromString(backupPort.toString())); 
            hws.setConnectionSource(ws);

            //call the pagination query of HWServiceStub.java  
            IntHolder hTotalItemCount = new IntHolder();
            IntHolder hTotalPageCount = new IntHolder();
            IntHolder hRequestPageIndex = new IntHolder();
            HNetFile resultSetFile = new HNetFile(true);
            
            int nRequestType = 30;
            int returnCode;
            if ( !HWUtil.isValid(queryHandle.getQueryHandle()) ) {
                // no query handle yet: start a new paginated query
                StringHolder queryHandleHolder = new StringHolder(true);
                returnCode = hws.svrSqlProcessSetPaginationByFilter(
                        osUserName.toString(), odUserName.toString(), false,
                        0x000A, filterXML, itemCountInPage, 
                        nRequestType, requestXML ? 0x58 : 0x52, "HWProcesses",
                        queryHandleHolder, hRequestPageIndex, hTotalItemCount, hTotalPageCount, 
                        resultSetFile, null);
                queryHandle.setQueryHandle(queryHandleHolder.getValue());
            } else {
                returnCode = hws.svrSqlProcessGetPagination(osUserName.toString(), odUserName.toString(),
                        queryHandle.getQueryHandle(), requestPageIndex, nRequestType,
                        hRequestPageIndex, hTotalItemCount, hTotalPageCount, resultSetFile);
            }
                
            logger.debug("getProcessesExFile() returnCode=" + returnCode);   
            
            // process returnCode
            if(returnCode != 0){
                throw new HWException(returnCode);
            }                            
                            
            totalItemCount.setValue(hTotalItemCount.getValue());
            totalPageCount.setValue(hTotalPageCount.getValue());
                        
            return HWUtil.getFile(resultSetFile);

        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public int getTotalRecordCount(String sessionInfoXML, String functionName, byte[] filterXML) throws HWException{

        logger.debug("[HWSessionTCPImpl] getTotalRecordCount");
        
        StringBuffer osUserName = new StringBuffer();   
        StringBuffer odUserName = new StringBuffer();
        StringBuffer odPassword = new StringBuffer();
        StringBuffer backupAddress = new StringBuffer();
        StringBuffer moduleName = new StringBuffer();
        StringBuffer backupPort = new StringBuffer();
        IntHolder countHolder = new IntHolder();
        
        try {
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            if(!HWUtil.isValid(functionName)) {
                logger.error("functionName is invalid!");
                throw new HWException(19000);
            }

            if(filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }
            
            logger.debug("getTotalRecordCount() functionName=" + functionName
                + ", filterXML=" + HWUtil.getStringFromBytes(filterXML));
             
            boolean secureFlag = HWUtil.getSessionInfo(sessionInfoXML, osUserName, odUserName
                        , odPassword, backupAddress, backupPort, null, moduleName); 
                        
            if(!secureFlag)
                return 0;

            // create service stub            
            HWServiceStub hws = createHWServiceStub(); 
             
            // setConnectionSource
            TcpConnectionSource.setSocketPoolEnabled(false);    
            TcpConnectionSource ws = 
                    new TcpConnectionSource(backupAddress.toString()
                    , HWUtil.getIntFromString(backupPort.toString()));   
            hws.setConnectionSource(ws);
            
            //query only the record count for the requested function
            int returnCode;
            if ( functionName.equals("BizGetProcessesExFile") ) {
                returnCode = hws.svrSqlProcessSetPaginationByFilter(osUserName.toString(), odUserName.toString(),
                    true, 0x000A, filterXML, 0, 0, 0, "", null, null, null, null, null, countHolder);
            } else if ( functionName.equals("BizGetProcessDefinitionsExFile") ) {
                returnCode = hws.svrSqlProcessSetPaginationByFilter(osUserName.toString(), odUserName.toString(),
                    true, 0x0032, filterXML, 0, 0, 0, "", null, null, null, null, null, countHolder);
            } else if ( functionName.equals("BizGetGlobalRelevantDataCollectionExFile") ) {
                returnCode = hws.svrSqlProcessSetPaginationByFilter(osUserName.toString(), odUserName.toString(),
                    true, 0x0050, filterXML, 0, 0, 0, "", null, null, null, null, null, countHolder);
            } else if ( functionName.equals("BizGetGlobalRelevantDataHistoryExFile") ) {
                returnCode = hws.svrSqlProcessSetPaginationByFilter(osUserName.toString(), odUserName.toString(),
                    true, 0x005A, filterXML, 0, 0, 0, "", null, null, null, null, null, countHolder);
            } else if ( functionName.equals("BizGetWorkitemsExFile") ) {
                returnCode = hws.getWorkitemsSetPaginationByFilter(osUserName.toString(), odUserName.toString(),
                    true, filterXML, 0, 0, 0, "", null, null, null, null, null, countHolder);

            } else {
                logger.error("functionName = " + functionName);
                throw new HWException(19000);
            }

            logger.debug("getTotalRecordCount() returnCode=" + returnCode);   
            
            //process returnCode
            if(returnCode != 0){
                throw new HWException(returnCode);
            }                            
    
            return countHolder.getValue();
            
        }catch (HWException e) {
            throw e;                
        }catch(Exception e){
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
       	}
    }
    


	/**
	 * Hyper Work 服务会话端口实现类。
	 * 
	 */
    /**
     * 根据过滤条件获取文件夹信息。
     * <p>
     * 以嵌套方式获取HWFolders及其下的HWProcessDefinitions。
     * </p>
     * 
     * @param sessionInfoXML
     *            登录时返回的会话信息。
     * @param filterXML
     *            过滤条件。
     * @return 结果记录集（HWFolders）
     * @throws HWException
     *             服务端错误。
     */
    public InputStream getFolders(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        // Each public method follows the same order. It validates arguments, parses session info,
        // builds a fresh stub and connection source, and calls the server. A non-zero return code
        // becomes HWException, and otherwise the response file is converted into the result.
        // Session parsing happens after argument checks, so bad arguments fail before any server
        // is contacted.
        logger.debug("[HWSessionTCPImpl] getFolders");

        /* 设置默认返回值为：错误 */
        int nReturnCode = -1;

        /* 存放HW服务会话关键字 */
        StringBuffer szSessionKey = new StringBuffer();

        /* 存放HW服务会话令牌 */
        StringBuffer szSessionToken = new StringBuffer();

        /* 存放HW访问用户名(登录名) */
        StringBuffer szUserName = new StringBuffer();

        /* 存放HW服务IP */
        StringBuffer szServerHost = new StringBuffer();

        /* 存放HW服务端口 */
        StringBuffer szServerPort = new StringBuffer();

        /* 是否加密 */
        StringBuffer szEncrypt = new StringBuffer();
        
        try
        {
            /* 会话信息检查 */
            if (!HWUtil.isValid(sessionInfoXML))
            {
                // Only the session is validated in this method; filterXML is not checked for null
                // and is passed on as given. Session parsing here also extracts the encrypt value.
                // The third argument to procNestedXML is that value inverted, while
                // getProcessDefinitions passes a fixed true in the same position.
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            /* 只是日志记录作用 */
            logger.debug("getFolders() filterXML=" + HWUtil.getStringFromBytes(filterXML));

            /* 响应文件 */
            HNetFile fileResult = new HNetFile(true);

            /* 获得会话信息 */
            if (!HWUtil.getSessionInfo(sessionInfoXML, szSessionKey, szSessionToken, szUserName, szServerHost,
                    szServerPort, szEncrypt, null))
            {
                // If the session fields cannot be extracted, null is returned without contacting
                // the server. Callers must handle a null result as well as HWException.
                return null;
            }

            /* 连接HW服务器 */
            HWServiceStub stub = createHWServiceStub();

            /* 默认shut socket pool */
            TcpConnectionSource.setSocketPoolEnabled(false);

            /* 设置HW服务器 */
            TcpConnectionSource ms = new TcpConnectionSource(szServerHost.toString(), HWUtil
                    .getIntFromString(szServerPort.toString()));
            // The pool switch above is a static call on TcpConnectionSource, not on ms. It
            // therefore changes the setting for every user of that class in the process, and it is
            // made before the source is built. A new stub and connection source are created on
            // every call, and nothing is kept between calls.
            stub.setConnectionSource(ms);

            /* 调用服务方法 */
            nReturnCode = stub.procNestedXML(szSessionKey.toString(), szSessionToken.toString(), !HWUtil
                    .getBooleanFromString(szEncrypt.toString()),
                    40, filterXML,
                    88, "HWFolders", "HWProcessDefinitions", fileResult);

            /* 只是日志记录作用 */
            logger.debug("getFolders() returnCode=" + nReturnCode);

            /* 错误 */
            if (nReturnCode != 0)
            {
                /* 抛出异常 */
                throw new HWException(nReturnCode);
            }

            /* 根据响应文件，获取结果集XML */
            byte[] resultSetBytes = HWUtil.getXMLBytesFromHNetFile(fileResult);

            /* 返回结果集 */
            return new ByteArrayInputStream(resultSetBytes);
        }
        catch (HWException ee)
        {
            // This catch must stay ahead of the generic one. HWException is rethrown unchanged, so
            // the server's return code and the 19000/19853 argument codes reach the caller instead
            // of being collapsed into 19851. Any other exception is only logged with its cause and
            // then replaced by HWException(19851), which carries no cause.
            throw ee;
        }
        catch (Exception ee)
        {
            /* 只是日志记录作用 */
            logger.error("Exception error occurred.", ee);

            /* 抛出异常 */
            throw new HWException(19851);
        }
    }
    
    /**
     * 获取流程定义。
     * <p>
     * 以嵌套方式获取HWProcessDefinitions及其下的HWRelDataDefinitions。
     * </p>
     * 
     * @param sessionInfoXML
     *            登录时返回的会话信息。
     * @param filterXML
     *            过滤条件。
     * @return 结果记录集（HWProcessDefinitions）。
     * @throws HWException
     *             服务端错误。
     */
    public InputStream getProcessDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] getProcessDefinitions");

        /* 设置默认返回值为：错误 */
        int nReturnCode = -1;

        /* 存放HW服务会话关键字 */
        StringBuffer szSessionKey = new StringBuffer();

        /* 存放HW服务会话令牌 */
        StringBuffer szSessionToken = new StringBuffer();

        /* 存放HW访问用户名(登录名) */
        StringBuffer szUserName = new StringBuffer();

        /* 存放HW服务IP */
        StringBuffer szServerHost = new StringBuffer();

        /* 存放HW服务端口 */
        StringBuffer szServerPort = new StringBuffer();
        
        try
        {
            /* 会话信息检查 */
            if (!HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            /* 过滤条件判断 */
            if (filterXML == null)
            {
                logger.error("filterXML == null");
                // A null filter gets 19000 here, the same code as an invalid session. The other
                // methods use 19853 for a null filter.
                throw new HWException(19000);
            }

            /* 只是日志记录作用 */
            logger.debug("getProcessDefinitions() filterXML=" + HWUtil.getStringFromBytes(filterXML));

            /* 响应文件 */
            HNetFile fileResult = new HNetFile(true);

            /* 获得会话信息 */
            if (!HWUtil.getSessionInfo(sessionInfoXML, szSessionKey, szSessionToken, szUserName, szServerHost,
                    szServerPort))
            {
                // As in getFolders, an unparsable session gives null rather than an exception.
                return null;
            }

            /* 连接HW服务器 */
            HWServiceStub stub = createHWServiceStub();

            /* 默认shut socket pool */
            TcpConnectionSource.setSocketPoolEnabled(false);

            /* 设置HW服务器 */
            TcpConnectionSource ms = new TcpConnectionSource(szServerHost.toString(), HWUtil
                    .getIntFromString(szServerPort.toString()));
            stub.setConnectionSource(ms);

            /* 调用服务方法 */
            nReturnCode = stub.procNestedXML(szSessionKey.toString(), szSessionToken.toString(), true,
                    50, filterXML,
                    88, "HWProcessDefinitions", "HWRelDataDefinitions",
                    fileResult);

            /* 只是日志记录作用 */
            logger.debug("getProcessDefinitions() returnCode=" + nReturnCode);

            /* 错误 */
            if (nReturnCode != 0)
            {
                /* 抛出异常 */
                throw new HWException(nReturnCode);
            }

            /* 根据响应文件，获取结果集XML */
            byte[] resultSetBytes = HWUtil.getXMLBytesFromHNetFile(fileResult);

            /* 返回结果集 */
            return new ByteArrayInputStream(resultSetBytes);
        }
        catch (HWException ee)
        {
            throw ee;
        }
        catch (Exception ee)
        {
            /* 只是日志记录作用 */
            logger.error("Exception error occurred.", ee);

            /* 抛出异常 */
            throw new HWException(19851);
        }
    }
    
    /**
     * 分页获取流程定义；查询句柄为空时按过滤条件建立分页查询，否则按句柄获取指定页。
     */
    public InputStream getProcessDefinitionsEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle,
            int itemCountInPage, int requestPageIndex, HWInteger count, HWInteger pageBreakCount) throws HWException
    {
        // Both paged methods require non-null filterXML and queryHandle before anything else: a
        // missing filterXML gives 19853 and a missing queryHandle gives 19000. The holder must
        // exist even on the first call, because its inner handle decides the branch and receives
        // the new handle.
        logger.debug("[HWSessionTCPImpl] getProcessDefinitionsEx");

        /* 设置默认返回值为：错误 */
        int nReturnCode = -1;

        /* 存放HW服务会话关键字 */
        StringBuffer szSessionKey = new StringBuffer();

        /* 存放HW服务会话令牌 */
        StringBuffer szSessionToken = new StringBuffer();

        /* 存放HW访问用户名(登录名) */
        StringBuffer szUserName = new StringBuffer();

        /* 存放HW服务IP */
        StringBuffer szServerHost = new StringBuffer();

        /* 存放HW服务端口 */
        StringBuffer szServerPort = new StringBuffer();
        
        try
        {
            /* 会话信息检查 */
            if (!HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            /* 过滤条件判断 */
            if (filterXML == null)
            {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }

            /* 分页器句柄判断 */
            if (queryHandle == null)
            {
                logger.error("queryHandle == null");
                throw new HWException(19000);
            }

            /* 只是日志记录作用 */
            logger.debug("getProcessDefinitionsEx() filterXML=" + HWUtil.getStringFromBytes(filterXML) + ", queryHandle="
                    + queryHandle.getQueryHandle() + ", itemCountInPage=" + itemCountInPage + ", requestPageIndex="
                    + requestPageIndex);

            /* 获得会话信息 */
            if (!HWUtil.getSessionInfo(sessionInfoXML, szSessionKey, szSessionToken, szUserName, szServerHost,
                    szServerPort))
            {
                return null;
            }

            /* 连接HW服务器 */
            HWServiceStub stub = createHWServiceStub();

            /* 默认shut socket pool */
            TcpConnectionSource.setSocketPoolEnabled(false);

            /* 设置HW服务器 */
            TcpConnectionSource ms = new TcpConnectionSource(szServerHost.toString(), HWUtil
                    .getIntFromString(szServerPort.toString()));
            stub.setConnectionSource(ms);

            //需要返回的总记录数
            IntHolder nCountInDB = new IntHolder();
            // nCountInDB and nPages are copied into the caller's count and pageBreakCount only
            // after a zero return code.
            IntHolder nPages = new IntHolder();
            IntHolder rowCount = new IntHolder();

            /* hnetfile */
            HNetFile fileResult = new HNetFile(true);

            int nPageIndex = 0;

            // An invalid or empty inner handle starts a new paginated query from filterXML and
            // itemCountInPage, and requestPageIndex is not sent on this branch. A valid handle
            // fetches page requestPageIndex of the existing query and sends neither filterXML nor
            // itemCountInPage. filterXML must still be non-null to pass the check above.
            if(!HWUtil.isValid(queryHandle.getQueryHandle()))
            {
                /* 调用服务方法 */
                StringHolder querryHandler = new StringHolder(true);
            	// The 30 passed here is passed again to svrSqlProcessGetPagination when later
            	// pages are fetched by handle. If either call changes, keep the two values in
            	// step.
            	nReturnCode = stub.svrSqlProcessSetPaginationByFilter(szSessionKey.toString(), szSessionToken.toString(), false,
                		50, filterXML, itemCountInPage, 
                		30, 88,"HWProcessDefinitions",
                		querryHandler, rowCount, nCountInDB, nPages, fileResult, null);
            
                // The handle returned by the server is written into the caller's queryHandle
                // before the return code is checked. It is stored even when the call then throws.
                // Any later call with this object takes the page-fetch branch.
                queryHandle.setQueryHandle(querryHandler.getValue());
            }
            else
            {
                /* 调用服务方法 */
                nReturnCode = stub.svrSqlProcessGetPagination(szSessionKey.toString(), szSessionToken.toString(), 
                			queryHandle.getQueryHandle(), requestPageIndex, 30, rowCount, nCountInDB, 
                	        nPages, fileResult);
            }

            /* 只是日志记录作用 */
            logger.debug("getProcessDefinitionsEx() returnCode=" + nReturnCode);

            /* 错误 */
            if (nReturnCode != 0)
            {
                /* 抛出异常 */
                throw new HWException(nReturnCode);
            }

            /* 根据响应文件，获取结果集XML */
            byte[] resultSetBytes = HWUtil.getXMLBytesFromHNetFile(fileResult);
            
            // The caller's count and pageBreakCount are filled only after a zero return code;
            // after any failure they keep their previous values. A null holder fails here, after
            // the server call has already succeeded, and reaches the caller as HWException(19851).
            count.setValue(nCountInDB.getValue());
            pageBreakCount.setValue(nPages.getValue());
            /* 返回结果集 */
            return new ByteArrayInputStream(resultSetBytes);
        }
        catch (HWException ee)
        {
            throw ee;
        }
        catch (Exception ee)
        {
            /* 只是日志记录作用 */
            logger.error("Exception error occurred.", ee);

            /* 抛出异常 */
            throw new HWException(19851);
        }
    }
	    
    /**
     * 分页获取流程定义，结果以文件返回。
     */
    public File getProcessDefinitionsExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle,
            int itemCountInPage, int requestPageIndex, boolean isGetXML, HWInteger count, HWInteger pageBreakCount)
            throws HWException
    {
		// This follows the same flow as getProcessDefinitionsEx, but returns the response file
		// itself rather than an XML byte stream.
		logger.debug("[HWSessionTCPImpl] getProcessDefinitionsExFile");

		/* 设置默认返回值为：错误 */
		int nReturnCode = -1;
		
		/* 存放HW服务会话关键字 */
		StringBuffer szSessionKey = new StringBuffer();
		
		/* 存放HW服务会话令牌 */
		StringBuffer szSessionToken = new StringBuffer();
		
		/* 存放HW访问用户名(登录名) */
		StringBuffer szUserName = new StringBuffer();
		
		/* 存放HW服务IP */
		StringBuffer szServerHost = new StringBuffer();
		
		/* 存放HW服务端口 */
		StringBuffer szServerPort = new StringBuffer();

		try
		{
			/* 会话信息检查 */
			if (!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			/* 过滤条件判断 */
			if (filterXML == null)
			{
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			/* 分页器句柄判断 */
			if (queryHandle == null)
			{
				logger.error("queryHandle == null");
				throw new HWException(19000);
			}
			
			/* 只是日志记录作用 */
			logger.debug("getProcessDefinitionsExFile() filterXML=" + HWUtil.getStringFromBytes(filterXML) 
					+ ", queryHandle=" + queryHandle.getQueryHandle() 
					+ ", itemCountInPage=" + itemCountInPage 
					+ ", requestPageIndex=" + requestPageIndex 
					+ ", requestXML=" +isGetXML);
			
			/* 获得会话信息 */
			if (!HWUtil.getSessionInfo(sessionInfoXML, szSessionKey,
					szSessionToken, szUserName, szServerHost, szServerPort))
			{
				return null;
			}
			
			/* 连接HW服务器 */
			HWServiceStub stub = createHWServiceStub();

			/* 默认shut socket pool */
			TcpConnectionSource.setSocketPoolEnabled(false);

			/* 设置HW服务器 */
			TcpConnectionSource ms = new TcpConnectionSource(szServerHost
					.toString(), HWUtil.getIntFromString(szServerPort
					.toString()));
			stub.setConnectionSource(ms);

			/* 需要返回的总记录数 */
			IntHolder nCountInDB = new IntHolder();
			IntHolder nPages = new IntHolder();
			IntHolder rowCount = new IntHolder();
			
			/* hnetfile */
			HNetFile fileResult = new HNetFile(true);

			int nPageIndex = 0;

			// This is the same two-way branch as in getProcessDefinitionsEx. Only the create
			// branch honours isGetXML, passing 88 when it is true and 82 when it is false; the
			// page-fetch branch takes no such value.
			if(!HWUtil.isValid(queryHandle.getQueryHandle()))
			{
				/* 查询ID */
				StringHolder querryHandler = new StringHolder(true);
				
				/* 调用服务方法，按isGetXML选择结果类型 */
	            nReturnCode = stub.svrSqlProcessSetPaginationByFilter(szSessionKey.toString(), szSessionToken.toString(), false, 
						50, filterXML, itemCountInPage, 30,
						isGetXML ? 88 : 82,"HWProcessDefinitions", querryHandler, rowCount, nCountInDB, nPages,
						fileResult, null);
				
				// As in getProcessDefinitionsEx, the new handle is stored before the return code
				// is checked.
				queryHandle.setQueryHandle(querryHandler.getValue());
			}
			else
			{
				/* 按已有查询句柄获取指定页 */
                nReturnCode = stub.svrSqlProcessGetPagination(szSessionKey.toString(), szSessionToken.toString(), queryHandle.getQueryHandle(),
                        requestPageIndex, 30, rowCount, nCountInDB, nPages, fileResult);
            }
			
			/* 只是日志记录作用 */
			logger.debug("getProcessDefinitionsExFile() returnCode=" + nReturnCode);
			
			/* 错误 */
			if (nReturnCode != 0)
			{
				/* 抛出异常 */
				throw new HWException(nReturnCode);
			}
					
			/* 返回参数 */
			count.setValue(nCountInDB.getValue());
			// These holders are set only on success, as in getProcessDefinitionsEx. The result is
			// returned as the file from HWUtil.getFile, not as a byte stream.
			pageBreakCount.setValue(nPages.getValue());
			
			/* 返回结果集 */
			return HWUtil.getFile(fileResult);
		}
		catch (HWException ee)
		{
			throw ee;
		}
		catch (Exception ee)
		{
			/* 只是日志记录作用 */
			logger.error("Exception error occurred.", ee);
			
			/* 抛出异常 */
			throw new HWException(19851);
		}
    }
	    
    /**
     * 获取用户信息列表。
     * <p>
     * 该方法用于获取用户信息列表。
     * </p>
     * 
     * @param sessionInfoXML
     *            登录时返回的会话信息。
     * @param filterXML
     *            过滤条件。
     * @return 结果记录集（HWUsers）。
     * @throws HWException
     *             服务端错误。
     */
    public InputStream getUsers(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] getUsers");

        /* 设置默认返回值为：错误 */
        int nReturnCode = -1;

        /* 存放HW服务会话关键字 */
        StringBuffer szSessionKey = new StringBuffer();

        /* 存放HW服务会话令牌 */
        StringBuffer szSessionToken = new StringBuffer();

        /* 存放HW访问用户名(登录名) */
        StringBuffer szUserName = new StringBuffer();

        /* 存放HW服务IP */
        StringBuffer szServerHost = new StringBuffer();

        /* 存放HW服务端口 */
        StringBuffer szServerPort = new StringBuffer();
        
        try
        {
            /* 会话信息检查 */
            if (!HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            /* 过滤条件判断 */
            if (filterXML == null)
            {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }

            /* 只是日志记录作用 */
            logger.debug("getUsers() filterXML=" + HWUtil.getStringFromBytes(filterXML));

            /* 响应文件 */
            HNetFile fileResult = new HNetFile(true);

            /* 获得会话信息 */
            if (!HWUtil.getSessionInfo(sessionInfoXML, szSessionKey, szSessionToken, szUserName, szServerHost,
                    szServerPort))
            {
                return null;
            }

            /* 连接HW服务器 */
            HWServiceStub stub = createHWServiceStub();

            /* 默认shut socket pool */
            TcpConnectionSource.setSocketPoolEnabled(false);

            /* 设置HW服务器 */
            TcpConnectionSource ms = new TcpConnectionSource(szServerHost.toString(), HWUtil
                    .getIntFromString(szServerPort.toString()));
            // getUsers and getDepartments share getOrgInfo and differ only in the leading code (60
            // vs 70), the element name and the trailing 1 vs 2. Keep those three values in step
            // with each other.
            stub.setConnectionSource(ms);

            /* 调用服务方法 */
            nReturnCode = stub.getOrgInfo(szSessionKey.toString(), szSessionToken.toString(),
                    60, filterXML,
                    88, "HWUsers", 1,
                    fileResult);

            /* 只是日志记录作用 */
            logger.debug("getUsers() returnCode=" + nReturnCode);

            /* 错误 */
            if (nReturnCode != 0)
            {
                /* 抛出异常 */
                throw new HWException(nReturnCode);
            }

            /* 根据响应文件，获取结果集XML */
            byte[] resultSetBytes = HWUtil.getXMLBytesFromHNetFile(fileResult);

            /* 返回结果集 */
            return new ByteArrayInputStream(resultSetBytes);
        }
        catch (HWException ee)
        {
            throw ee;
        }
        catch (Exception ee)
        {
            /* 只是日志记录作用 */
            logger.error("Exception error occurred.", ee);

            /* 抛出异常 */
            throw new HWException(19851);
        }
    }
    
    /**
     * 获取部门信息列表。
     * <p>
     * 该方法用于获取部门信息列表。
     * </p>
     * 
     * @param sessionInfoXML
     *            登录时返回的会话信息。
     * @param filterXML
     *            过滤条件。
     * @return 结果记录集（HWDepartments）。
     * @throws HWException
     *             服务端错误。
     */
    public InputStream getDepartments(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] getDepartments");

        /* 设置默认返回值为：错误 */
        int nReturnCode = -1;

        /* 存放HW服务会话关键字 */
        StringBuffer szSessionKey = new StringBuffer();

        /* 存放HW服务会话令牌 */
        StringBuffer szSessionToken = new StringBuffer();

        /* 存放HW访问用户名(登录名) */
        StringBuffer szUserName = new StringBuffer();

        /* 存放HW服务IP */
        StringBuffer szServerHost = new StringBuffer();

        /* 存放HW服务端口 */
        StringBuffer szServerPort = new StringBuffer();
        
        try
        {
            /* 会话信息检查 */
            if (!HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            /* 过滤条件判断 */
            if (filterXML == null)
            {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }

            /* 只是日志记录作用 */
            logger.debug("getDepartments() filterXML=" + HWUtil.getStringFromBytes(filterXML));

            /* 响应文件 */
            HNetFile fileResult = new HNetFile(true);

            /* 获得会话信息 */
            if (!HWUtil.getSessionInfo(sessionInfoXML, szSessionKey, szSessionToken, szUserName, szServerHost,
                    szServerPort))
            {
                return null;
            }

            /* 连接HW服务器 */
            HWServiceStub stub = createHWServiceStub();

            /* 默认shut socket pool */
            TcpConnectionSource.setSocketPoolEnabled(false);

            /* 设置HW服务器 */
            TcpConnectionSource ms = new TcpConnectionSource(szServerHost.toString(), HWUtil
                    .getIntFromString(szServerPort.toString()));
            // This is the departments counterpart of getUsers: 70, "HWDepartments" and 2 instead
            // of 60, "HWUsers" and 1.
            stub.setConnectionSource(ms);

            /* 调用服务方法 */
            nReturnCode = stub.getOrgInfo(szSessionKey.toString(), szSessionToken.toString(),
            		70, filterXML,
                    88, "HWDepartments", 2,
                    fileResult);

            /* 只是日志记录作用 */
            logger.debug("getDepartments() returnCode=" + nReturnCode);

            /* 错误 */
            if (nReturnCode != 0)
            {
                /* 抛出异常 */
                throw new HWException(nReturnCode);
            }

            /* 根据响应文件，获取结果集XML */
            byte[] resultSetBytes = HWUtil.getXMLBytesFromHNetFile(fileResult);

            /* 返回结果集 */
            return new ByteArrayInputStream(resultSetBytes);
        }
        catch (HWException ee)
        {
            throw ee;
        }
        catch (Exception ee)
        {
            /* 只是日志记录作用 */
            logger.error("Exception error occurred.", ee);

            /* 抛出异常 */
            throw new HWException(19851);
        }
    }

    /**
     * 获取检出列表。
     * <p>
     * 该方法用于获取检出列表。
     * </p>
     * 
     * @param sessionInfoXML
     *            登录时返回的会话信息。
     * @param filterXML
     *            过滤条件。
     * @return 结果记录集（HWCheckOutUsers）；结果无效时返回null。
     * @throws HWException
     *             服务端错误。
     */
    public InputStream getCheckOutList(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] getCheckOutList");

        /* 存放HW服务会话关键字 */
        StringBuffer szSessionKey = new StringBuffer();

        /* 存放HW服务会话令牌 */
        StringBuffer szSessionToken = new StringBuffer();

        /* 存放HW访问用户名(登录名) */
        StringBuffer szUserName = new StringBuffer();

        /* 存放HW服务IP */
        StringBuffer szServerHost = new StringBuffer();

        /* 存放HW服务端口 */
        StringBuffer szServerPort = new StringBuffer();
        
        try
        {
            /* 会话信息检查 */
            if (!HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            /* 过滤条件判断 */
            if (filterXML == null)
            {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }

            /* 只是日志记录作用 */
            logger.debug("getCheckOutList() filterXML=" + HWUtil.getStringFromBytes(filterXML));

            /* 获得会话信息 */
            if (!HWUtil.getSessionInfo(sessionInfoXML, szSessionKey, szSessionToken, szUserName, szServerHost,
                    szServerPort))
            {
                // Null is returned here without contacting the server. The query below goes
                // through HWUtil.getQueryResultByFilter directly rather than through a stub, so no
                // return code is checked at this level.
                return null;
            }

            /* 利用过滤条件对服务端信息进行检索 */
            byte[] resultSetBytes = HWUtil.getQueryResultByFilter(szServerHost.toString(), HWUtil
                    .getIntFromString(szServerPort.toString()), szSessionKey.toString(), szSessionToken.toString(),
                    130, filterXML, 88, "HWCheckOutUsers");

            /* 只是日志记录作用 */
            logger.debug("getCheckOutList() resultSetXML=" + HWUtil.getStringFromBytes(resultSetBytes));

            /* 结果集无效 */
            if (!HWUtil.isValid(resultSetBytes))
            {
                // An invalid result set yields null, not an exception. This method therefore has
                // two null outcomes, here and on unparsable session info.
                return null;
            }

            /* 返回结果集 */
            return new ByteArrayInputStream(resultSetBytes);
        }
        catch (HWException ee)
        {
            throw ee;
        }
        catch (Exception ee)
        {
            /* 只是日志记录作用 */
            logger.error("Exception error occurred.", ee);

            /* 抛出异常 */
            throw new HWException(19851);
        }
    }

    /**
     * 检查是否可以删除指定对象。
     * <p>
     * 不可删除时抛出异常。
     * </p>
     * 
     * @param sessionInfoXML
     *            登录时返回的会话信息。
     * @param filterXML
     *            关键字列表过滤条件。
     * @throws HWException
     *             服务端错误。
     */
    public void isRemovable(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        // A removable object is signalled by a normal return. Any non-zero code from
        // checkCanBeDeleted becomes an HWException carrying that code.
        logger.debug("[HWSessionTCPImpl] isRemovable");

        /* 存放HW服务会话关键字 */
        StringBuffer szSessionKey = new StringBuffer();

        /* 存放HW服务会话令牌 */
        StringBuffer szSessionToken = new StringBuffer();

        /* 存放HW访问用户名(登录名) */
        StringBuffer szUserName = new StringBuffer();

        /* 存放HW服务IP */
        StringBuffer szServerHost = new StringBuffer();

        /* 存放HW服务端口 */
        StringBuffer szServerPort = new StringBuffer();

        try
        {
            /* 会话信息检查 */
            if (!HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            /* 过滤条件判断 */
            if (filterXML == null)
            {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }

            /* 只是日志记录作用 */
            logger.debug("isRemovable() filterXML=" + HWUtil.getStringFromBytes(filterXML));

            /* 返回值 */
            int nReturnCode = -1;

            /* 获得会话信息 */
            if (!HWUtil.getSessionInfo(sessionInfoXML, szSessionKey, szSessionToken, szUserName, szServerHost,
                    szServerPort))
            {
                // If the session info cannot be parsed, this returns normally without contacting
                // the server. That is the same outcome as a removable object, so the caller cannot
                // tell the two apart.
                return;
            }

            /* 连接HW服务器 */
            HWServiceStub stub = createHWServiceStub();

            /* 默认shut socket pool */
            TcpConnectionSource.setSocketPoolEnabled(false);

            /* 设置HW服务器 */
            TcpConnectionSource ms = new TcpConnectionSource(szServerHost.toString(), HWUtil
                    .getIntFromString(szServerPort.toString()));
            stub.setConnectionSource(ms);
            
            /* 调用服务方法 */
            nReturnCode = stub.checkCanBeDeleted(szSessionKey.toString(), szSessionToken.toString(), filterXML);

            /* 只是日志记录作用 */
            logger.debug("isRemovable() returnCode=" + nReturnCode);

            /* 错误 */
            if (nReturnCode != 0)
            {
                /* 抛出异常 */
                throw new HWException(nReturnCode);
            }
        }
        catch (HWException ee)
        {
            throw ee;
        }
        catch (Exception ee)
        {
            /* 只是日志记录作用 */
            logger.error("Exception error occurred.", ee);

            /* 抛出异常 */
            throw new HWException(19851);
        }
    }

    /**
     * 获取组信息。
     * <p>
     * 该方法用于获取组信息。
     * </p>
     * 
     * @param sessionInfoXML
     *            登录时返回的会话信息。
     * @param filterXML
     *            过滤条件。
     * @return 结果记录集。
     * @throws HWException
     *             服务端错误。
     */
    public InputStream getGroups(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] getGroups");

        /* 设置默认返回值为：错误 */
        int nReturnCode = -1;

        /* 存放HW服务会话关键字 */
        StringBuffer szSessionKey = new StringBuffer();

        /* 存放HW服务会话令牌 */
        StringBuffer szSessionToken = new StringBuffer();

        /* 存放HW访问用户名(登录名) */
        StringBuffer szUserName = new StringBuffer();

        /* 存放HW服务IP */
        StringBuffer szServerHost = new StringBuffer();

        /* 存放HW服务端口 */
        StringBuffer szServerPort = new StringBuffer();
        
        
        try
        {
            /* 会话信息检查 */
            if (!HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            /* 过滤条件判断 */
            if (filterXML == null)
            {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }

            /* 只是日志记录作用 */
            logger.debug("getGroups() filterXML=" + HWUtil.getStringFromBytes(filterXML));

            /* 响应文件 */
            HNetFile fileResult = new HNetFile(true);

            /* 获得会话信息 */
            if (!HWUtil.getSessionInfo(sessionInfoXML, szSessionKey, szSessionToken, szUserName, szServerHost,
                    szServerPort))
            {
                return null;
            }

            /* 连接HW服务器 */
            HWServiceStub stub = createHWServiceStub();

            /* 默认shut socket pool */
            TcpConnectionSource.setSocketPoolEnabled(false);

            /* 设置HW服务器 */
            TcpConnectionSource ms = new TcpConnectionSource(szServerHost.toString(), HWUtil
                    .getIntFromString(szServerPort.toString()));
            // getGroups takes no element name, unlike the other list calls; only the filter, 88
            // and the response file are sent.
            stub.setConnectionSource(ms);

            /* 调用服务方法 */
            nReturnCode = stub.getGroups(szSessionKey.toString(), szSessionToken.toString(), filterXML,
                    88, fileResult);

            /* 只是日志记录作用 */
            logger.debug("getGroups() returnCode=" + nReturnCode);

            /* 错误 */
            if (nReturnCode != 0)
            {
                /* 抛出异常 */
                throw new HWException(nReturnCode);
            }

            /* 根据响应文件，获取结果集XML */
            byte[] resultSetBytes = HWUtil.getXMLBytesFromHNetFile(fileResult);

            /* 返回结果集 */
            return new ByteArrayInputStream(resultSetBytes);
        }
        catch (HWException ee)
        {
            throw ee;
        }
        catch (Exception ee)
        {
            /* 只是日志记录作用 */
            logger.error("Exception error occurred.", ee);

            /* 抛出异常 */
            throw new HWException(19851);
        }
    }

    /**
     * 检查指定成员在指定层次结构中是否重复。
     * <p>
     * 有重复时抛出异常。
     * </p>
     * 
     * @param sessionInfoXML
     *            登录时返回的会话信息。
     * @param checkType
     *            检查类型。
     * @param hierarchyID
     *            指定要检查的层次的Hierarchy ID。
     * @param checkUserID
     *            待检查用户的关键字。
     * @throws HWException
     *             服务端错误。
     */
    public void checkDuplicateInHierarchy(String sessionInfoXML, int checkType, String hierarchyID, String checkUserID)
            throws HWException
    {
        // hierarchyID and checkUserID are not checked and are sent as given. A non-zero server
        // code, including the one for a duplicate, becomes HWException with that code.
        logger.debug("[HWSessionTCPImpl] checkDuplicateInHierarchy");

        /* 存放HW服务会话关键字 */
        StringBuffer szSessionKey = new StringBuffer();

        /* 存放HW服务会话令牌 */
        StringBuffer szSessionToken = new StringBuffer();

        /* 存放HW访问用户名(登录名) */
        StringBuffer szUserName = new StringBuffer();

        /* 存放HW服务IP */
        StringBuffer szServerHost = new StringBuffer();

        /* 存放HW服务端口 */
        StringBuffer szServerPort = new StringBuffer();

        try
        {
            /* 会话信息检查 */
            if (!HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            /* 只是日志记录作用 */
            logger.debug("checkDuplicateInHierarchy() checkType=" + checkType + ", hierarchyID=" + hierarchyID
                    + ", checkUserID=" + checkUserID);

            /* 返回值 */
            int nReturnCode = -1;

            /* 获得会话信息 */
            if (!HWUtil.getSessionInfo(sessionInfoXML, szSessionKey, szSessionToken, szUserName, szServerHost,
                    szServerPort))
            {
                // An unparsable session returns normally here, as in isRemovable, with no server
                // call. To the caller this looks the same as finding no duplicate.
                return;
            }

            /* 连接HW服务器 */
            HWServiceStub stub = createHWServiceStub();

            /* 默认shut socket pool */
            TcpConnectionSource.setSocketPoolEnabled(false);

            /* 设置HW服务器 */
            TcpConnectionSource ms = new TcpConnectionSource(szServerHost.toString(), HWUtil
                    .getIntFromString(szServerPort.toString()));
            stub.setConnectionSource(ms);

            /* 调用服务方法 */
            nReturnCode = stub.checkDuplicateInHierarchy(szSessionKey.toString(), szSessionToken.toString(),
                    checkType, hierarchyID, checkUserID);

            /* 只是日志记录作用 */
            logger.debug("checkDuplicateInHierarchy() returnCode=" + nReturnCode);

            /* 错误 */
            if (nReturnCode != 0)
            {
                /* 抛出异常 */
                throw new HWException(nReturnCode);
            }
        }
        catch (HWException ee)
        {
            throw ee;
        }
        catch (Exception ee)
        {
            /* 只是日志记录作用 */
            logger.error("Exception error occurred.", ee);

            /* 抛出异常 */
            throw new HWException(19851);
        }
    }


	/**
	 * Implements HWSession by calling the server over TCP. Each method validates sessionInfoXML and
	 * unpacks it into id, password, host and port. It then checks row counts and copies the byte
	 * payloads into HNetFiles. It calls a freshly built HWServiceStub, deletes the HNetFiles, and
	 * turns a nonzero return code into an HWException carrying that code.
	 */

    /**
     * Adds an authority group in licenseGroupID. It needs valid session info and at least one
     * authority-group or participant row. It does nothing when the session info cannot be read.
     */
    public void addAuthorityGroup(String sessionInfoXML, String licenseGroupID, byte[] authGroupRSXML, byte[] participantRSXML, byte[] folderRSXML) throws HWException {
        logger.debug("[HWSessionTCPImpl] addAuthorityGroup");
        
        // These buffers are out-parameters; getSessionInfo fills them from sessionInfoXML.
        StringBuffer  id         = new StringBuffer();
        StringBuffer  password   = new StringBuffer();
        StringBuffer  sessionParam  = new StringBuffer();
        StringBuffer  hostName = new StringBuffer();
        StringBuffer  port = new StringBuffer();

        try {
            
            // parameter check    
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            // This message is fully built before logger.debug is invoked. Every payload is turned
            // into a string even when debug output is off.
            logger.debug(new StringBuffer()
                .append("addAuthorityGroup() licenseGroupID=").append(licenseGroupID)
                .append(", authGroupRSXML=").append(HWUtil.getStringFromBytes(authGroupRSXML))
                .append(", participantRSXML=").append(HWUtil.getStringFromBytes(participantRSXML))
                .append(", folderRSXML=").append(HWUtil.getStringFromBytes(folderRSXML))
                .toString());

            // When getSessionInfo returns false, the whole body is skipped and the method returns
            // normally. The caller sees no error and nothing is sent to the server.
            if (HWUtil.getSessionInfo (sessionInfoXML, id, password, sessionParam, hostName, port)) {

            	int authGroupRowCount = HWUtil.getXRSRowCount(authGroupRSXML);
            	int participantRowCount = HWUtil.getXRSRowCount(participantRSXML);
            	HWUtil.getXRSRowCount(folderRSXML);
            	
                // This rejects only when both counts are zero or below. An empty authority-group
                // set passes as long as the participant set has rows, and the reverse.
                if (authGroupRowCount <= 0 && participantRowCount <= 0) {
                    logger.error("groupGroupRowCount = 0 and participantGroupRowCount = 0");
                    throw new HWException(19000);
                }
                	
                HNetFile authGroupFile = HWUtil.setBytesToHNetFile(authGroupRSXML);
                HNetFile participantFile = HWUtil.setBytesToHNetFile(participantRSXML);
                HNetFile folderFile = HWUtil.setBytesToHNetFile(folderRSXML);
                
                StringHolder authGroupID = new StringHolder(true);
                
                HWServiceStub hwServiceStub = createHWServiceStub();
                
                // This is called on the class, not on the new connection source, so it is a
                // class-level setting. It is set again before every connection.
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(port.toString())));
                
                // A return code of 0 means success. Any other value is thrown below as an
                // HWException with that same code.
                int returnCode = hwServiceStub.addAuthGroup(id.toString(), password.toString(),
                        licenseGroupID, authGroupFile, participantFile, folderFile, authGroupID);
                
                logger.debug(new StringBuffer().append("addAuthorityGroup() returnCode=").append(returnCode).toString());
                
                // The HNetFiles are deleted right after the server call and before the return code
                // is checked. A nonzero code therefore still leaves the files deleted.
                HWUtil.deleteOneHNetFile(authGroupFile);
                HWUtil.deleteOneHNetFile(participantFile);
                HWUtil.deleteOneHNetFile(folderFile);

                // error handling
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        }
        catch(HWException hwe) {
            throw hwe;
        }
        catch(Exception  e) {
            // Any other exception is logged with its stack trace and reported to the caller only
            // as 19851.
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    /**
     * Modifies exactly one authority group together with its participant and folder sets. It does
     * nothing when the session info cannot be read.
     */
    public void modifyAuthorityGroup(String sessionInfoXML, byte[] authGroupRSXML, byte[] participantRSXML, byte[] folderRSXML) throws HWException {
        logger.debug("[HWSessionTCPImpl] modifyAuthorityGroup");
        
        StringBuffer  id         = new StringBuffer();
        StringBuffer  password   = new StringBuffer();
        StringBuffer  sessionParam  = new StringBuffer();
        StringBuffer  hostName = new StringBuffer();
        StringBuffer  port = new StringBuffer();

        try {
            
            // parameter check    
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
                
            logger.debug(new StringBuffer()
                .append("modifyAuthorityGroup() authGroupRSXML=").append(HWUtil.getStringFromBytes(authGroupRSXML))
                .append(", participantRSXML=").append(HWUtil.getStringFromBytes(participantRSXML))
                .append(", folderRSXML=").append(HWUtil.getStringFromBytes(folderRSXML))
                .toString());

            if (HWUtil.getSessionInfo (sessionInfoXML, id, password, sessionParam, hostName, port)) {
            	
            	// Exactly one authority-group row is accepted. Zero rows and two or more rows both
            	// fail with 19000. Only the authority-group count is compared.
            	int authGroupRowCount = HWUtil.getXRSRowCount(authGroupRSXML, 14);
            	HWUtil.getXRSRowCount(participantRSXML, 14);
            	HWUtil.getXRSRowCount(folderRSXML, 14);
            	//XXX 지금은 그룹 1건만 수정된다.
            	if (authGroupRowCount != 1) {
            	    logger.error("groupGroupRowCount should be 1.");
					throw new HWException(19000);
            	}
            	
            	HNetFile authGroupFile = HWUtil.setBytesToHNetFile(authGroupRSXML);
            	HNetFile participantFile = HWUtil.setBytesToHNetFile(participantRSXML);
            	HNetFile folderFile = HWUtil.setBytesToHNetFile(folderRSXML);
            	
            	HWServiceStub hwServiceStub = createHWServiceStub();
            	
            	TcpConnectionSource.setSocketPoolEnabled(false);
            	hwServiceStub.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(port.toString())));
            	
            	int returnCode = hwServiceStub.modifyAuthGroup(id.toString(), password.toString(), authGroupFile, participantFile, folderFile);
                
                logger.debug(new StringBuffer().append("modifyAuthorityGroup() returnCode=").append(returnCode).toString());
                
                HWUtil.deleteOneHNetFile(authGroupFile);
                HWUtil.deleteOneHNetFile(participantFile);
                HWUtil.deleteOneHNetFile(folderFile);

                // error handling
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        }
        catch(HWException hwe) {
            throw hwe;
        }
        catch(Exception  e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }    

    /**
     * Returns the project-role result set for filterXML as a stream. It returns null when the
     * session info cannot be read.
     */
    public InputStream getProjectRole (String sessionInfoXML, byte[] filterXML) throws HWException {
        logger.debug("[HWSessionTCPImpl] getProjectRole");
        
        StringBuffer  id         = new StringBuffer();
        StringBuffer  password   = new StringBuffer();
        StringBuffer  sessionParam  = new StringBuffer();
        StringBuffer  hostName = new StringBuffer();
        StringBuffer  port = new StringBuffer();

        // rs receives the result set from the server call. Its contents are read back only when
        // the return code is 0.
        HNetFile rs = new HNetFile(true);
        
        try {
            
            // parameter check    
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            // A null filter fails with 19000 before any session parsing or connection.
            if (filterXML == null) {
                logger.error("filterXML == null");
				throw new HWException(19000);
            }
                
            logger.debug(new StringBuffer()
                .append("getProjectRole() filterXML=").append(HWUtil.getStringFromBytes(filterXML))
                .toString());
            
            // A false result from getSessionInfo yields null rather than an exception, so callers
            // must handle a null stream.
            if (!HWUtil.getSessionInfo (sessionInfoXML, id, password, sessionParam, hostName, port)) {
                return null;
            }
            
            HWServiceStub hwServiceStub = createHWServiceStub();
            
            TcpConnectionSource.setSocketPoolEnabled(false);
            hwServiceStub.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(port.toString())));
            
            String  domain    = "HWAuthorityGroups";
            int returnCode = hwServiceStub.getProjectRole(id.toString(), password.toString(),
                    filterXML, 88, domain, rs);                

            logger.debug(new StringBuffer().append("getProjectRole() returnCode=").append(returnCode).toString());
            // A nonzero code is thrown before rs is read, so a failed call never yields a stream.
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            
            // The result is copied into a byte array and wrapped. The returned stream holds no
            // connection or file handle, and closing it has no effect.
            byte[] rsXML = HWUtil.getXMLBytesFromHNetFile(rs);
            return new ByteArrayInputStream(rsXML);
        }
        catch(HWException hwe) {
            throw hwe;
        }
        catch(Exception  e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Adds project roles for projectID and returns the server's result set as a stream. It returns
     * null when the session info cannot be read.
     */
    public InputStream addProjectRole (String sessionInfoXML, int projectID, byte[] projectRoleRSXML, byte[] participantRSXML, byte[] folderMemberRSXML, byte[] folderManagerRSXML) throws HWException {
        logger.debug("[HWSessionTCPImpl] addProjectRole");
        
        StringBuffer  id         = new StringBuffer();
        StringBuffer  password   = new StringBuffer();
        StringBuffer  sessionParam  = new StringBuffer();
        StringBuffer  hostName = new StringBuffer();
        StringBuffer  port = new StringBuffer();

        try {
            
            // parameter check    
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
                
            logger.debug(new StringBuffer()
            		.append("addProjectRole() projectID=").append(projectID)
                    .append(", projectRoleRSXML=").append(HWUtil.getStringFromBytes(projectRoleRSXML))
                    .append(", participantRSXML=").append(HWUtil.getStringFromBytes(participantRSXML))
                    .append(", folderMemberRSXML=").append(HWUtil.getStringFromBytes(folderMemberRSXML))
                    .append(", folderManagerRSXML=").append(HWUtil.getStringFromBytes(folderManagerRSXML))
                    .toString());


            // Session info is read here before the row counts. An unusable session returns null
            // even when both row sets are empty.
            if (!HWUtil.getSessionInfo (sessionInfoXML, id, password, sessionParam, hostName, port)) {
                return null;
            }
            
            int projectRoleRowCount = HWUtil.getXRSRowCount(projectRoleRSXML);
            int participantRowCount = HWUtil.getXRSRowCount(participantRSXML);
            HWUtil.getXRSRowCount(folderMemberRSXML);
            HWUtil.getXRSRowCount(folderManagerRSXML);
            
            // This rejects only when both counts are zero or below. Either set may be empty on its
            // own.
            if (projectRoleRowCount <= 0 && participantRowCount <= 0) {
                logger.error("projectRoleRowCount = 0 and participantRowCount = 0");
                throw new HWException(19000);
            }
            
            HNetFile projectRoleFile = HWUtil.setBytesToHNetFile(projectRoleRSXML);
            HNetFile participantFile = HWUtil.setBytesToHNetFile(participantRSXML);
            HNetFile folderMemberFile = HWUtil.setBytesToHNetFile(folderMemberRSXML);
            HNetFile folderManagerFile = HWUtil.setBytesToHNetFile(folderManagerRSXML);
            // rs receives the server's result set. It is handed back as a stream only when the
            // return code is 0.
            HNetFile rs = new HNetFile(true);
            
            HWServiceStub hwServiceStub = createHWServiceStub();
            
            TcpConnectionSource.setSocketPoolEnabled(false);
            hwServiceStub.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(port.toString())));
            
            int returnCode = hwServiceStub.addProjectRole(id.toString(), password.toString(), projectID,
                    projectRoleFile, participantFile, folderMemberFile, folderManagerFile, rs);                

            logger.debug(new StringBuffer().append("addProjectRole() returnCode=").append(returnCode).toString());
            
            HWUtil.deleteOneHNetFile(projectRoleFile);
            HWUtil.deleteOneHNetFile(participantFile);
            HWUtil.deleteOneHNetFile(folderMemberFile);
            HWUtil.deleteOneHNetFile(folderManagerFile);

            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            
            byte[] rsXML = HWUtil.getXMLBytesFromHNetFile(rs);
            return new ByteArrayInputStream(rsXML);
        
        }
        catch(HWException hwe) {
            throw hwe;
        }
        catch(Exception  e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Modifies project roles with their participant, folder-member and folder-manager sets. It
     * does nothing when the session info cannot be read.
     */
    public void modifyProjectRole (String sessionInfoXML, byte[] projectRoleRSXML, byte[] participantRSXML, byte[] folderMemberRSXML, byte[] folderManagerRSXML) throws HWException {
        logger.debug("[HWSessionTCPImpl] modifyProjectRole");
        
        StringBuffer  id         = new StringBuffer();
        StringBuffer  password   = new StringBuffer();
        StringBuffer  sessionParam  = new StringBuffer();
        StringBuffer  hostName = new StringBuffer();
        StringBuffer  port = new StringBuffer();

        try {
            
            // parameter check    
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
                
            logger.debug(new StringBuffer()
            		.append("modifyProjectRole() projectRoleRSXML=").append(HWUtil.getStringFromBytes(projectRoleRSXML))
            		.append(", participantRSXML=").append(HWUtil.getStringFromBytes(participantRSXML))
            		.append(", folderMemberRSXML=").append(HWUtil.getStringFromBytes(folderMemberRSXML))
            		.append(", folderManagerRSXML=").append(HWUtil.getStringFromBytes(folderManagerRSXML))
                    .toString());

            if (HWUtil.getSessionInfo (sessionInfoXML, id, password, sessionParam, hostName, port)) {
            	
            	int projectRoleRowCount = HWUtil.getXRSRowCount(projectRoleRSXML);
                int participantRowCount = HWUtil.getXRSRowCount(participantRSXML, 14);
                HWUtil.getXRSRowCount(folderMemberRSXML);
                HWUtil.getXRSRowCount(folderManagerRSXML);
                
                // Either set may be empty on its own; the call fails with 19000 only when both
                // have no rows.
                if (projectRoleRowCount <= 0 && participantRowCount <= 0) {
                    logger.error("projectRoleRowCount = 0 and participantRowCount = 0");
                    throw new HWException(19000);
                }
                
                HNetFile projectRoleFile = HWUtil.setBytesToHNetFile(projectRoleRSXML);
                HNetFile participantFile = HWUtil.setBytesToHNetFile(participantRSXML);
                HNetFile folderMemberFile = HWUtil.setBytesToHNetFile(folderMemberRSXML);
                HNetFile folderManagerFile = HWUtil.setBytesToHNetFile(folderManagerRSXML);
            	
            	HWServiceStub hwServiceStub = createHWServiceStub();
            	
            	TcpConnectionSource.setSocketPoolEnabled(false);
            	hwServiceStub.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(port.toString())));
            	
            	int returnCode = hwServiceStub.modifyProjectRole(id.toString(), password.toString(),
            			projectRoleFile, participantFile, folderMemberFile, folderManagerFile);                
                
                logger.debug(new StringBuffer().append("modifyProjectRole() returnCode=").append(returnCode).toString());
                
                HWUtil.deleteOneHNetFile(projectRoleFile);
                HWUtil.deleteOneHNetFile(participantFile);
                HWUtil.deleteOneHNetFile(folderMemberFile);
                HWUtil.deleteOneHNetFile(folderManagerFile);

                // error handling
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        }
        catch(HWException hwe) {
            throw hwe;
        }
        catch(Exception  e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    } 
    
    /**
     * Deletes the project roles listed in projectRoleRSXML. It does nothing when the session info
     * cannot be read.
     */
    public void deleteProjectRole (String sessionInfoXML, byte[] projectRoleRSXML) throws HWException {
        logger.debug("[HWSessionTCPImpl] deleteProjectRole");
        
        StringBuffer  id         = new StringBuffer();
        StringBuffer  password   = new StringBuffer();
        StringBuffer  sessionParam  = new StringBuffer();
        StringBuffer  hostName = new StringBuffer();
        StringBuffer  port = new StringBuffer();

        try {
            
            // parameter check    
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
                
            logger.debug(new StringBuffer()
            		.append("deleteProjectRole() projectRoleRSXML=").append(HWUtil.getStringFromBytes(projectRoleRSXML))
            		.toString());

            if (HWUtil.getSessionInfo (sessionInfoXML, id, password, sessionParam, hostName, port)) {
            	
            	int projectRoleRowCount = HWUtil.getXRSRowCount(projectRoleRSXML, 14);

                // Deleting needs at least one project-role row. A set with no rows fails with
                // 19000 before any connection is made.
                if (projectRoleRowCount <= 0) {
                    logger.error("projectRoleRowCount = 0");
                    throw new HWException(19000);
                }
                
                HNetFile projectRoleFile = HWUtil.setBytesToHNetFile(projectRoleRSXML);
            	
            	HWServiceStub hwServiceStub = createHWServiceStub();
            	
            	TcpConnectionSource.setSocketPoolEnabled(false);
            	hwServiceStub.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(port.toString())));
            	
            	int returnCode = hwServiceStub.deleteProjectRole(id.toString(), password.toString(), projectRoleFile);                
                
                logger.debug(new StringBuffer().append("deleteProjectRole() returnCode=").append(returnCode).toString());
                
                HWUtil.deleteOneHNetFile(projectRoleFile);

                // error handling
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        }
        catch(HWException hwe) {
            throw hwe;
        }
        catch(Exception  e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    } 
    
    /**
     * Returns the dependency result set as a stream. It returns null when the session info cannot
     * be read or the result is not valid. Unlike the other methods, it makes no stub here; it
     * hands host, port and credentials to HWUtil.getQueryResultByFilter.
     */
    public InputStream getDependencyList (String sessionInfoXML, byte[] filterXML) throws HWException {
        logger.debug("[HWSessionTCPImpl] getDependencyList");
        
        StringBuffer  id         = new StringBuffer();
        StringBuffer  password   = new StringBuffer();
        StringBuffer  sessionParam  = new StringBuffer();
        StringBuffer  hostName = new StringBuffer();
        StringBuffer  port = new StringBuffer();
        
        try {
            
            // parameter check    
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            // A null filter is rejected with 19853 here, while getProjectRole uses 19000 for the
            // same case.
            if (filterXML == null) {
                logger.error("filterXML == null");
				throw new HWException(19853);
            }
            
            logger.debug(new StringBuffer()
            		.append("getDependencyList() filterXML=").append(HWUtil.getStringFromBytes(filterXML))
            		.toString());
                
            if (!HWUtil.getSessionInfo (sessionInfoXML, id, password, sessionParam, hostName, port)) {
                return null;
            }
            
            String  domain    = "HWDependencyItems";
            byte[] queryResultByFilter = HWUtil.getQueryResultByFilter(hostName.toString(), HWUtil.getIntFromString(port.toString()),
                    id.toString(), password.toString(), 120, filterXML, 88, domain);
            logger.debug(new StringBuffer().append("getDependencyList() resultSetXML=").append(HWUtil.getStringFromBytes(queryResultByFilter)).toString());
            
            // Null comes back both when the session info cannot be read and when the query result
            // fails HWUtil.isValid. Callers cannot tell these two cases apart from the return
            // value.
            if(!HWUtil.isValid(queryResultByFilter)) {
                return null;
            }
            
            return new ByteArrayInputStream(queryResultByFilter);
        }
        catch(HWException hwe) {
            throw hwe;
        }
        catch(Exception  e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Adds a group of the named type and returns the ID the server assigns. It returns null when
     * the session info cannot be read.
     */
    public String addGroup(String sessionInfoXML, String type, byte[] groupRSXML, byte[] participantRSXML) throws HWException {
        logger.debug("[HWSessionTCPImpl] addGroup");
        
        StringBuffer  id         = new StringBuffer();
        StringBuffer  password   = new StringBuffer();
        StringBuffer  sessionParam  = new StringBuffer();
        StringBuffer  hostName = new StringBuffer();
        StringBuffer  port = new StringBuffer();

        try {
            
            // parameter check    
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (!HWUtil.isValid(type)) {
                logger.error("type is invalid!");
                throw new HWException(19000);
            }
                
            logger.debug(new StringBuffer()
                .append("addGroup() type=").append(type)
                .append(", groupRSXML=").append(HWUtil.getStringFromBytes(groupRSXML))
                .append(", participantRSXML=").append(HWUtil.getStringFromBytes(participantRSXML))
                .toString());

            if (!HWUtil.getSessionInfo (sessionInfoXML, id, password, sessionParam, hostName, port)) {
                return null;
            }
            
            int groupRowCount = HWUtil.getXRSRowCount(groupRSXML);
            int participantRowCount = HWUtil.getXRSRowCount(participantRSXML);
            
            // Either set may be empty on its own; only two empty sets are rejected.
            if (groupRowCount <= 0 && participantRowCount <= 0) {
                logger.error("groupRowCount = 0 and participantRowCount = 0");
                throw new HWException(19000);
            }
            
            HNetFile groupFile = HWUtil.setBytesToHNetFile(groupRSXML);
            HNetFile participantFile = HWUtil.setBytesToHNetFile(participantRSXML);
            
            // Matching is exact and case-sensitive, so "usergroup" falls to the error branch with
            // 19000. Every accepted name sets a nonzero code; 0 survives only on the throwing
            // path. This method accepts three names; modifyGroup also accepts LICENSEGROUP.
            int gType = 0;
            
            if(type.equals("USERGROUP"))
                gType = 71;
            else if(type.equals("ROLEGROUP"))
                gType = 82;
            else if(type.equals("AUTHORITYGROUP"))
                gType = 65;
            else {
                logger.error(new StringBuffer().append("type = [").append(type).append("]").toString());
                throw new HWException(19000);
            }
            
            
            StringHolder groupID = new StringHolder(true);
            
            HWServiceStub hwServiceStub = createHWServiceStub();
            
            TcpConnectionSource.setSocketPoolEnabled(false);
            hwServiceStub.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(port.toString())));
            
            int returnCode = hwServiceStub.addGroup(id.toString(), password.toString(),
                    gType, groupFile, participantFile, groupID);
            
            logger.debug(new StringBuffer().append("addGroup() returnCode=").append(returnCode).toString());
            
            HWUtil.deleteOneHNetFile(groupFile);
            HWUtil.deleteOneHNetFile(participantFile);

            // error handling
            if (returnCode != 0) {
                throw new HWException(returnCode);
            }
            
            // groupID is filled by the server call and returned only after a zero return code.
            return groupID.getValue();
        }
        catch(HWException hwe) {
            throw hwe;
        }
        catch(Exception  e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }
    
    /**
     * Modifies a group of the named type. It does nothing when the session info cannot be read.
     */
    public void modifyGroup(String sessionInfoXML, String type, byte[] groupRSXML, byte[] participantRSXML) throws HWException {
        logger.debug("[HWSessionTCPImpl] modifyGroup");
        
        StringBuffer  id         = new StringBuffer();
        StringBuffer  password   = new StringBuffer();
        StringBuffer  sessionParam  = new StringBuffer();
        StringBuffer  hostName = new StringBuffer();
        StringBuffer  port = new StringBuffer();

        try {
            
            // parameter check    
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (!HWUtil.isValid(type)) {
                logger.error("type is invalid!");
                throw new HWException(19000);
            }
                
            logger.debug(new StringBuffer()
                .append("modifyGroup() type=").append(type)
                .append(", groupRSXML=").append(HWUtil.getStringFromBytes(groupRSXML))
                .append(", participantRSXML=").append(HWUtil.getStringFromBytes(participantRSXML))
                .toString());

            if (HWUtil.getSessionInfo (sessionInfoXML, id, password, sessionParam, hostName, port)) {
                
                int groupRowCount = HWUtil.getXRSRowCount(groupRSXML);
                int participantRowCount = HWUtil.getXRSRowCount(participantRSXML, 14);
                
                // Either set may be empty on its own; only two empty sets are rejected.
                if (groupRowCount <= 0 && participantRowCount <= 0) {
                    logger.error("groupRowCount = 0 and participantRowCount = 0");
                    throw new HWException(19000);
                }
                
                HNetFile groupFile = HWUtil.setBytesToHNetFile(groupRSXML);
                HNetFile participantFile = HWUtil.setBytesToHNetFile(participantRSXML);
                
                // This is the same mapping as in addGroup plus LICENSEGROUP. Any other name fails
                // with 19000 before any connection is made.
                int gType = 0;
                
                if(type.equals("USERGROUP"))
                    gType = 71;
                else if(type.equals("ROLEGROUP"))
                    gType = 82;
                else if(type.equals("AUTHORITYGROUP"))
                    gType = 65;
                else if(type.equals("LICENSEGROUP"))
                    gType = 76;
                else {
                    logger.error(new StringBuffer().append("type = [").append(type).append("]").toString());
                    throw new HWException(19000);
                }
                
                HWServiceStub hwServiceStub = createHWServiceStub();
                
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(port.toString())));
                
                int returnCode = hwServiceStub.modifyGroup(id.toString(), password.toString(),
                        gType, groupFile, participantFile);
                
                logger.debug(new StringBuffer().append("modifyGroup() returnCode=").append(returnCode).toString());
                
                HWUtil.deleteOneHNetFile(groupFile);
                HWUtil.deleteOneHNetFile(participantFile);
                
                // error handling
                if (returnCode != 0) {
                    throw new HWException(returnCode);
                }
            }
        }
        catch(HWException hwe) {
            throw hwe;
        }
        catch(Exception  e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }


	/**
	 * TCP implementation of HWSession. Every method checks sessionInfo first and fails with 19000 when
	 * it is invalid. Each call builds a fresh stub and connection source from the host and port found
	 * in sessionInfo. Errors always reach the caller as HWException.
	 */
  /**
   * Deletes the groups described by groupRSXML. groupType must be USERGROUP, ROLEGROUP or
   * AUTHORITYGROUP.
   */
  public void deleteGroup(String sessionInfo, String groupType, byte[] groupRSXML)
    throws HWException
  {
    logger.debug("[HWSessionTCPImpl] deleteGroup");

    StringBuffer serverName = new StringBuffer();
    StringBuffer accessToken = new StringBuffer();
    StringBuffer userLocale = new StringBuffer();
    StringBuffer hostName = new StringBuffer();
    StringBuffer port = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfo))
      {
        if (HWUtil.isValid(groupType))
        {
          int type = 0;
          logger.debug("deleteGroup() type=" + groupType + ", groupRSXML=" + HWUtil.getStringFromBytes(groupRSXML));

          // When the session info cannot be parsed, the method returns without error and nothing
          // is deleted.
          if (HWUtil.getSessionInfo(sessionInfo, serverName, accessToken, userLocale, hostName, port))
          {
            // The row count is checked before the HNetFile is built, so an empty group set fails
            // with 19000 before anything is created or sent.
            if (HWUtil.getXRSRowCount(groupRSXML, 14) <= 0) {
              logger.error("groupRowCount = 0");
              throw new HWException(19000);
            }

            HNetFile hnf = HWUtil.setBytesToHNetFile(groupRSXML);

            // Only these three type strings are accepted, and they must match exactly and
            // case-sensitively. Any other value fails with 19000 before any connection is opened.
            if (groupType.equals("USERGROUP")) {
              type = 71;
            }
            else if (groupType.equals("ROLEGROUP")) {
              type = 82;
            }
            else if (groupType.equals("AUTHORITYGROUP")) {
              type = 65;
            }
            else {
              logger.error("type = [" + groupType + "]");
              throw new HWException(19000);
            }
            HWServiceStub stub = createHWServiceStub();
            // This is a static setting on TcpConnectionSource. It is reset before every connection
            // source is built, so each call sets it again whatever other code set before.
            TcpConnectionSource.setSocketPoolEnabled(false);
            stub.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(port.toString())));
            int ret = stub.deleteGroup(serverName
              .toString(), accessToken
              .toString(), type, hnf);

            logger.debug("deleteGroup() returnCode=" + ret);
            // The temporary file is deleted before the return code is checked, so it is also
            // removed when the server reports an error.
            HWUtil.deleteOneHNetFile(hnf);

            // A non-zero server code is thrown as-is, so callers see the server's own error
            // number.
            if (ret != 0)
            {
              throw new HWException(ret);
            }
          }
        }
        else {
          logger.error("type is invalid!");
          throw new HWException(19000);
        }
      }
      else
      {
        logger.error("sessionInfoXML is invalid!");
        throw new HWException(19000);
      }
    }
    catch (HWException hwe) {
      throw hwe;
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }
  }

  /**
   * Returns the activity rows matching filterXML as an XML stream. A null filter fails with 19853,
   * but an empty array is passed on. The method returns null when the session info cannot be
   * parsed or the result is empty.
   */
  public InputStream getActivities(String sessionInfo, byte[] filterXML)
    throws HWException
  {
    logger.debug("[HWSessionTCPImpl] getActivities");

    StringBuffer serverName = new StringBuffer();
    StringBuffer accessToken = new StringBuffer();
    StringBuffer userLocale = new StringBuffer();
    StringBuffer hostName = new StringBuffer();
    StringBuffer port = new StringBuffer();

    byte[] resultSetXML = (byte[])null;

    InputStream resultSetInputStream = null;
    try {
      if (HWUtil.isValid(sessionInfo))
      {
        if (filterXML != null)
        {
          logger.debug("getActivities() filterXML=" + HWUtil.getStringFromBytes(filterXML));

          if (HWUtil.getSessionInfo(sessionInfo, serverName, accessToken, userLocale, hostName, port))
          {
            resultSetXML = HWUtil.getQueryResultByFilter(hostName.toString(), HWUtil.getIntFromString(port.toString()), serverName
              .toString(), accessToken.toString(), 140, filterXML, 88, "HWActivities");

            logger.debug("getActivities() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

            if (HWUtil.isValid(resultSetXML)) {
              resultSetInputStream = new ByteArrayInputStream(resultSetXML);
            }
          }
        } else {
          logger.error("filterXML == null");
          throw new HWException(19853);
        }
      }
      else {
        logger.error("sessionInfoXML is invalid!");
        throw new HWException(19000);
      }
    }
    catch (HWException hwe) {
      throw hwe;
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }

    return resultSetInputStream;
  }

  /**
   * Same contract as getActivities, for comments.
   */
  public InputStream getComments(String sessionInfo, byte[] filterXML)
    throws HWException
  {
    logger.debug("[HWSessionTCPImpl] getComments");

    StringBuffer serverName = new StringBuffer();
    StringBuffer accessToken = new StringBuffer();
    StringBuffer userLocale = new StringBuffer();
    StringBuffer hostName = new StringBuffer();
    StringBuffer port = new StringBuffer();

    byte[] resultSetXML = (byte[])null;

    InputStream resultSetInputStream = null;
    try {
      if (HWUtil.isValid(sessionInfo))
      {
        if (filterXML != null)
        {
          logger.debug("getComments() filterXML=" + HWUtil.getStringFromBytes(filterXML));

          if (HWUtil.getSessionInfo(sessionInfo, serverName, accessToken, userLocale, hostName, port))
          {
            resultSetXML = HWUtil.getQueryResultByFilter(hostName.toString(), HWUtil.getIntFromString(port.toString()), serverName
              .toString(), accessToken.toString(), 150, filterXML, 88, "HWComments");

            logger.debug("getComments() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

            if (HWUtil.isValid(resultSetXML)) {
              resultSetInputStream = new ByteArrayInputStream(resultSetXML);
            }
          }
        } else {
          logger.error("filterXML == null");
          throw new HWException(19853);
        }
      }
      else {
        logger.error("sessionInfoXML is invalid!");
        throw new HWException(19000);
      }
    }
    catch (HWException hwe) {
      throw hwe;
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }

    return resultSetInputStream;
  }

  public InputStream getGlobalRelevantDataCollectionEx(String sessionInfo, byte[] filterXML, HWQueryHandle queryHandle, int pageSize, int pageIndex, HWInteger rowCount, HWInteger pageCount)
    throws HWException
  {
    logger.debug("[HWSessionTCPImpl] getGlobalRelevantDataCollectionEx");
    // Always requests the isXRS form of the page. The file's bytes are read fully into memory
    // before the stream is built.
    File resultFile = getGlobalRelevantDataCollectionExFile(sessionInfo, filterXML, queryHandle, pageSize, pageIndex, true, rowCount, pageCount);
    byte[] resultSetXML = HWUtil.getBytesFromFile(resultFile);
    logger.debug("getGlobalRelevantDataCollectionEx() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

    // An empty or invalid page gives null, not an empty stream.
    if (HWUtil.isValid(resultSetXML)) {
      return new ByteArrayInputStream(resultSetXML);
    }
    return null;
  }

  /**
   * Runs or continues a paged query and returns the page as a file. queryHandle must be non-null
   * and is updated in place. sessionInfo and filterXML are checked like the other query methods.
   * Returns null without an exception when the session info cannot be parsed.
   */
  public File getGlobalRelevantDataCollectionExFile(String sessionInfo, byte[] filterXML, HWQueryHandle queryHandle, int pageSize, int pageIndex, boolean isXRS, HWInteger rowCount, HWInteger pageCount)
    throws HWException
  {
    logger.debug("[HWSessionTCPImpl] getGlobalRelevantDataCollectionExFile");

    StringBuffer serverName = new StringBuffer();
    StringBuffer accessToken = new StringBuffer();
    StringBuffer userLocale = new StringBuffer();
    StringBuffer hostName = new StringBuffer();
    StringBuffer port = new StringBuffer();

    File resultFile = (File)null;
    try {
      if (HWUtil.isValid(sessionInfo))
      {
        if (filterXML != null)
        {
          if (queryHandle != null)
          {
            logger.debug("getGlobalRelevantDataCollectionExFile() filterXML=" + HWUtil.getStringFromBytes(filterXML) + ", queryHandle=" + queryHandle.getQueryHandle() + ", itemCountInPage=" + pageSize + ", requestPageIndex=" + pageIndex + ", requestXML=" + isXRS);

            if (HWUtil.getSessionInfo(sessionInfo, serverName, accessToken, userLocale, hostName, port))
            {
              HWServiceStub stub = createHWServiceStub();
              TcpConnectionSource.setSocketPoolEnabled(false);
              stub.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(port.toString())));

              IntHolder recordNumberHolder = new IntHolder();
              IntHolder rowCountHolder = new IntHolder();
              IntHolder pageCountHolder = new IntHolder();
              HNetFile resultFileHNetFile = new HNetFile(true);

              int ret = 0;

              // No query handle yet: open a new paged query; otherwise fetch the requested page
              if (!HWUtil.isValid(queryHandle.getQueryHandle()))
              {
                StringHolder handleHolder = new StringHolder(true);

                // isXRS selects which of two option codes is sent when the query is opened; a
                // later page fetch does not send it.
                int option = isXRS ? 88 : 82;

                ret = stub.svrSqlProcessSetPaginationByFilter(serverName.toString(), accessToken
                  .toString(), false, 80, filterXML, pageSize, 30, option, "HWGRelData", handleHolder, recordNumberHolder, rowCountHolder, pageCountHolder, resultFileHNetFile, null);

                // The handle is stored before the return code is checked, so a failed open call
                // still overwrites the caller's handle with whatever the holder contains.
                queryHandle.setQueryHandle(handleHolder.getValue());
              }
              else {
                ret = stub.svrSqlProcessGetPagination(serverName.toString(), accessToken
                  .toString(), queryHandle.getQueryHandle(), pageIndex, 30, recordNumberHolder, rowCountHolder, pageCountHolder, resultFileHNetFile);
              }

              logger.debug("getGlobalRelevantDataCollectionExFile() returnCode=" + ret);

              if (ret != 0)
              {
                throw new HWException(ret);
              }
              // The counts are copied only after a zero return code, so rowCount and pageCount
              // must be non-null and keep their old values on failure.
              rowCount.setValue(rowCountHolder.getValue());
              pageCount.setValue(pageCountHolder.getValue());

              resultFile = HWUtil.getFile(resultFileHNetFile);
            }
          } else {
            logger.error("queryHandle == null");
            throw new HWException(19000);
          }
        } else {
          logger.error("filterXML == null");
          throw new HWException(19853);
        }
      }
      else {
        logger.error("sessionInfoXML is invalid!");
        throw new HWException(19000);
      }
    }
    catch (HWException hwe) {
      throw hwe;
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }

    return resultFile;
  }

  /**
   * Same contract as getActivities. Session info is read with the extended parser, which also
   * fills languageId.
   */
  public InputStream getDefinitionRelevantDataValueCollection(String sessionInfo, byte[] filterXML)
    throws HWException
  {
    logger.debug("[HWSessionTCPImpl] getDefinitionRelevantDataValueCollection");

    StringBuffer serverName = new StringBuffer();
    StringBuffer accessToken = new StringBuffer();
    StringBuffer userLocale = new StringBuffer();
    StringBuffer hostName = new StringBuffer();
    StringBuffer port = new StringBuffer();
    StringBuffer languageId = new StringBuffer();

    byte[] resultSetXML = (byte[])null;

    InputStream resultSetInputStream = null;
    try {
      if (HWUtil.isValid(sessionInfo))
      {
        if (filterXML != null)
        {
          logger.debug("getDefinitionRelevantDataValueCollection() filterXML=" + HWUtil.getStringFromBytes(filterXML));

          if (HWUtil.getSessionInfo(sessionInfo, serverName, accessToken, userLocale, hostName, port, null, languageId))
          {
            resultSetXML = HWUtil.getQueryResultByFilter(hostName.toString(), HWUtil.getIntFromString(port.toString()), serverName
              .toString(), accessToken.toString(), 270, filterXML, 88, "HWDRelData");

            logger.debug("getDefinitionRelevantDataValueCollection() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

            if (HWUtil.isValid(resultSetXML)) {
              resultSetInputStream = new ByteArrayInputStream(resultSetXML);
            }
          }
        } else {
          logger.error("filterXML == null");
          throw new HWException(19853);
        }
      }
      else {
        logger.error("sessionInfoXML is invalid!");
        throw new HWException(19000);
      }
    }
    catch (HWException hwe) {
      throw hwe;
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }

    return resultSetInputStream;
  }

  /**
   * Unpaged form of the global relevant-data query. It uses the same query type and result name as
   * the paged form in getGlobalRelevantDataCollectionExFile.
   */
  public InputStream getGlobalRelevantDataCollection(String sessionInfo, byte[] filterXML)
    throws HWException
  {
    logger.debug("[HWSessionTCPImpl] getGlobalRelevantDataCollection");

    StringBuffer serverName = new StringBuffer();
    StringBuffer accessToken = new StringBuffer();
    StringBuffer userLocale = new StringBuffer();
    StringBuffer hostName = new StringBuffer();
    StringBuffer port = new StringBuffer();
    StringBuffer languageId = new StringBuffer();

    byte[] resultSetXML = (byte[])null;

    InputStream resultSetInputStream = null;
    try
    {
      if (HWUtil.isValid(sessionInfo))
      {
        if (filterXML != null)
        {
          logger.debug("getGlobalRelevantDataCollection() filterXML=" + HWUtil.getStringFromBytes(filterXML));

          if (HWUtil.getSessionInfo(sessionInfo, serverName, accessToken, userLocale, hostName, port, null, languageId))
          {
            resultSetXML = HWUtil.getQueryResultByFilter(hostName.toString(), HWUtil.getIntFromString(port.toString()), serverName
              .toString(), accessToken.toString(), 80, filterXML, 88, "HWGRelData");

            logger.debug("getGlobalRelevantDataCollection() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

            if (HWUtil.isValid(resultSetXML)) {
              resultSetInputStream = new ByteArrayInputStream(resultSetXML);
            }
          }
        } else {
          logger.error("filterXML == null");
          throw new HWException(19853);
        }
      }
      else {
        logger.error("sessionInfoXML is invalid!");
        throw new HWException(19000);
      }
    }
    catch (HWException hwe) {
      throw hwe;
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }

    return resultSetInputStream;
  }

  /**
   * Same contract as getActivities, for relevant data.
   */
  public InputStream getRelevantDataCollection(String sessionInfo, byte[] filterXML)
    throws HWException
  {
    logger.debug("[HWSessionTCPImpl] getRelevantDataCollection");

    StringBuffer serverName = new StringBuffer();
    StringBuffer accessToken = new StringBuffer();
    StringBuffer userLocale = new StringBuffer();
    StringBuffer hostName = new StringBuffer();
    StringBuffer port = new StringBuffer();

    byte[] resultSetXML = (byte[])null;

    InputStream resultSetInputStream = null;
    try
    {
      if (HWUtil.isValid(sessionInfo))
      {
        if (filterXML != null)
        {
          logger.debug("getRelevantDataCollection() filterXML=" + HWUtil.getStringFromBytes(filterXML));

          if (HWUtil.getSessionInfo(sessionInfo, serverName, accessToken, userLocale, hostName, port))
          {
            resultSetXML = HWUtil.getQueryResultByFilter(hostName.toString(), HWUtil.getIntFromString(port.toString()), serverName
              .toString(), accessToken.toString(), 160, filterXML, 88, "HWRelData");

            logger.debug("getRelevantDataCollection() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

            if (HWUtil.isValid(resultSetXML)) {
              resultSetInputStream = new ByteArrayInputStream(resultSetXML);
            }
          }
        } else {
          logger.error("filterXML == null");
          throw new HWException(19853);
        }
      }
      else {
        logger.error("sessionInfoXML is invalid!");
        throw new HWException(19000);
      }
    }
    catch (HWException hwe) {
      throw hwe;
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }

    return resultSetInputStream;
  }

  /**
   * Same contract as getActivities, for attachments.
   */
  public InputStream getAttachments(String sessionInfo, byte[] filterXML)
    throws HWException
  {
    logger.debug("[HWSessionTCPImpl] getAttachments");

    StringBuffer serverName = new StringBuffer();
    StringBuffer accessToken = new StringBuffer();
    StringBuffer userLocale = new StringBuffer();
    StringBuffer hostName = new StringBuffer();
    StringBuffer port = new StringBuffer();

    byte[] resultSetXML = (byte[])null;

    InputStream resultSetInputStream = null;
    try
    {
      if (HWUtil.isValid(sessionInfo))
      {
        if (filterXML != null)
        {
          logger.debug("getAttachments() filterXML=" + HWUtil.getStringFromBytes(filterXML));

          if (HWUtil.getSessionInfo(sessionInfo, serverName, accessToken, userLocale, hostName, port))
          {
            resultSetXML = HWUtil.getQueryResultByFilter(hostName.toString(), HWUtil.getIntFromString(port.toString()), serverName
              .toString(), accessToken.toString(), 170, filterXML, 88, "HWAttachments");

            logger.debug("getAttachments() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

            if (HWUtil.isValid(resultSetXML)) {
              resultSetInputStream = new ByteArrayInputStream(resultSetXML);
            }
          }
        } else {
          logger.error("filterXML == null");
          throw new HWException(19853);
        }
      }
      else {
        logger.error("sessionInfoXML is invalid!");
        throw new HWException(19000);
      }
    }
    catch (HWException hwe) {
      throw hwe;
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }

    return resultSetInputStream;
  }

  /**
   * Same contract as getActivities, for participants.
   */
  public InputStream getParticipants(String sessionInfo, byte[] filterXML)
    throws HWException
  {
    logger.debug("[HWSessionTCPImpl] getParticipants");

    StringBuffer serverName = new StringBuffer();
    StringBuffer accessToken = new StringBuffer();
    StringBuffer userLocale = new StringBuffer();
    StringBuffer hostName = new StringBuffer();
    StringBuffer port = new StringBuffer();

    byte[] resultSetXML = (byte[])null;

    InputStream resultSetInputStream = null;
    try {
      if (HWUtil.isValid(sessionInfo))
      {
        if (filterXML != null)
        {
          logger.debug("getParticipants() filterXML=" + HWUtil.getStringFromBytes(filterXML));

          if (HWUtil.getSessionInfo(sessionInfo, serverName, accessToken, userLocale, hostName, port))
          {
            resultSetXML = HWUtil.getQueryResultByFilter(hostName.toString(), HWUtil.getIntFromString(port.toString()), serverName
              .toString(), accessToken.toString(), 110, filterXML, 88, "HWParticipants");

            logger.debug("getParticipants() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

            if (HWUtil.isValid(resultSetXML)) {
              resultSetInputStream = new ByteArrayInputStream(resultSetXML);
            }
          }
        } else {
          logger.error("filterXML == null");
          throw new HWException(19853);
        }
      }
      else {
        logger.error("sessionInfoXML is invalid!");
        throw new HWException(19000);
      }
    }
    catch (HWException hwe) {
      throw hwe;
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }

    return resultSetInputStream;
  }

  /**
   * Replaces the participants of one activity, identified by processServerID, processID and
   * activitySequence. Only sessionInfo is validated here; the other arguments go to the server
   * unchecked. When the session info cannot be parsed, the method returns without error.
   */
  public void setParticipants(String sessionInfo, String processServerID, int processID, int activitySequence, byte[] participantXML)
    throws HWException
  {
    logger.debug("[HWSessionTCPImpl] setParticipants");

    StringBuffer serverName = new StringBuffer();
    StringBuffer accessToken = new StringBuffer();
    StringBuffer userLocale = new StringBuffer();
    StringBuffer hostName = new StringBuffer();
    StringBuffer port = new StringBuffer();

    try
    {
      if (HWUtil.isValid(sessionInfo))
      {
        logger.debug("setParticipants() processServerID=" + processServerID + ", processID=" + processID + ", activitySequence=" + activitySequence + ", participantXML=" + HWUtil.getStringFromBytes(participantXML));

        if (HWUtil.getSessionInfo(sessionInfo, serverName, accessToken, userLocale, hostName, port))
        {
          HWServiceStub stub = createHWServiceStub();
          TcpConnectionSource.setSocketPoolEnabled(false);
          stub.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(port.toString())));

          HNetFile participantHNetFile = HWUtil.setBytesToHNetFile(participantXML);

          // The stub receives an empty list of IntHolder entries to fill.
          HNetMarshalArrayList errorSequenceList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class));

          int ret = stub.resetParticipant(serverName.toString(), accessToken
            .toString(), processServerID, processID, activitySequence, participantHNetFile, errorSequenceList);

          logger.debug("setParticipants() returnCode=" + ret);
          // The participant file is removed before the return code is checked, so it is also
          // removed when the server reports an error.
          HWUtil.deleteOneHNetFile(participantHNetFile);

          if (ret != 0)
          {
            throw new HWException(ret);
          }
        }
      }
      else
      {
        logger.error("sessionInfoXML is invalid!");
        throw new HWException(19000);
      }
    }
    catch (HWException hwe) {
      throw hwe;
    }
    catch (Exception e)
    {
      logger.error("Exception error occurred.", e);
      throw new HWException(19851);
    }
  }

  public void updateParticipants(String sessionInfo, String processServerID, int processID, int activitySequence, byte[] participantXML)
    throws HWException
  {
    // Delegates to the wider overload, passing the NUL character for both extra char arguments.
    updateParticipants(sessionInfo, processServerID, processID, activitySequence, '\000', '\000', participantXML);
  }

	/**
	 * Each operation reads credentials, session key and the notify host and port from the session XML,
	 * builds a fresh stub and TCP connection source, and makes one remote call. A nonzero return code
	 * becomes an HWException with that code. If the session info cannot be read, no call is made and
	 * the method returns null, 0 or nothing, without an error.
	 */
	public void updateParticipants(String sessionInfoXML, String processServerID, int processID, int activitySequence, char completeOption, char routeBackOption, byte participantXML[])
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] updateParticipants");
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				// 19000 marks a rejected argument before any server contact.
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("updateParticipants() processServerID=").append(processServerID).append(", processID=").append(processID).append(", activitySequence=").append(activitySequence).append(", completeOption=").append(completeOption).append(", routeBackOption=").append(routeBackOption).append(", participantXML=").append(HWUtil.getStringFromBytes(participantXML)).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userID, password, sessionKey, notifyHost, notifyPort);
			// When getSessionInfo fails, the method returns without contacting the server and
			// without reporting an error.
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				// This is a class-level switch, not a setting on one connection. It is set before
				// the connection source is built, so that source is created with pooling off.
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				HNetFile participantFile = HWUtil.setBytesToHNetFile(participantXML);
				int returnCode = stub.updateParticipant(userID.toString(), password.toString(), processServerID, processID, activitySequence, completeOption, routeBackOption, participantFile);
				logger.debug((new StringBuffer()).append("updateParticipants() returnCode=").append(returnCode).toString());
				// The temporary upload file is removed before the return code is checked, so a
				// nonzero code still deletes it.
				HWUtil.deleteOneHNetFile(participantFile);
				if(returnCode != 0)
					throw new HWException(returnCode);
			}
		}
		catch(HWException e)
		{
			// HWExceptions are rethrown unchanged so their codes are not replaced by the generic
			// 19851 below.
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			// Any other failure, including parse and I/O errors, becomes code 19851. The cause is
			// only in the log.
			throw new HWException(19851);
		}
	}

	public String downloadSign(String sessionInfoXML, String processServerID, int processID, int id)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadSign");
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		StringBuffer useOriginalName = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("downloadSign() processServerID=").append(processServerID).append(", processID=").append(processID).append(", id=").append(id).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userID, password, sessionKey, notifyHost, notifyPort, useOriginalName, null);
			String filePath = null;
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				HNetFile hnetFile = new HNetFile(true);
				// The file-naming flag is the negation of the session's useOriginalName value. An
				// empty file type is passed, unlike downloadAttachment, which forwards the
				// caller's type.
				int returnCode = stub.downloadFileByType(userID.toString(), password.toString(), true, !HWUtil.getBooleanFromString(useOriginalName.toString()), 60, processServerID, processID, id, "", hnetFile);
				logger.debug((new StringBuffer()).append("downloadSign() returnCode=").append(returnCode).toString());
				if(returnCode != 0)
					throw new HWException(returnCode);
				filePath = HWUtil.getFilePath(hnetFile);
			}
			return filePath;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public String downloadAttachment(String sessionInfoXML, String processServerID, int processID, int id, String fileType)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadAttachment");
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		StringBuffer useOriginalName = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("downloadAttachment() processServerID=").append(processServerID).append(", processID=").append(processID).append(", id=").append(id).append(", fileExtension=").append(fileType).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userID, password, sessionKey, notifyHost, notifyPort, useOriginalName, null);
			String filePath = null;
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				HNetFile hnetFile = new HNetFile(true);
				int returnCode = stub.downloadFileByType(userID.toString(), password.toString(), true, !HWUtil.getBooleanFromString(useOriginalName.toString()), 60, processServerID, processID, id, fileType, hnetFile);
				logger.debug((new StringBuffer()).append("downloadAttachment() returnCode=").append(returnCode).toString());
				if(returnCode != 0)
					throw new HWException(returnCode);
				filePath = HWUtil.getFilePath(hnetFile);
			}
			return filePath;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public int getAuthority(String sessionInfoXML, String folderServerID, int folderID)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] getAuthority");
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getAuthority() folderServerID=").append(folderServerID).append(", folderID=").append(folderID).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userID, password, sessionKey, notifyHost, notifyPort);
			int authority = 0;
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				IntHolder result = new IntHolder();
				// The authority value is read from the holder only after a zero return code.
				// Otherwise 0 is returned when no call was made.
				int returnCode = stub.getUserAuthInFolder(userID.toString(), password.toString(), folderServerID, folderID, result);
				logger.debug((new StringBuffer()).append("getAuthority() returnCode=").append(returnCode).toString());
				if(returnCode != 0)
					throw new HWException(returnCode);
				authority = result.getValue();
			}
			return authority;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public String getAuthorities(String sessionInfoXML, String folderServerIDs[], String folderIDs[], int folderIDCount)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] getAuthorities");
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			if(folderServerIDs == null)
			{
				logger.error("folderServerIDs == null");
				throw new HWException(19000);
			}
			if(folderIDs == null)
			{
				logger.error("folderIDs == null");
				throw new HWException(19000);
			}
			// Both arrays must hold exactly folderIDCount entries. A count of 0 with two empty
			// arrays passes and sends an empty folder list.
			if(folderServerIDs.length != folderIDCount || folderIDs.length != folderIDCount)
			{
				logger.error("folderIDCount is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getAuthorities() folderServerIDs=").append(HWUtil.getPrintIds(folderServerIDs)).append(", folderIDs=").append(HWUtil.getPrintIds(folderIDs)).append(", folderIDCount=").append(folderIDCount).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userID, password, sessionKey, notifyHost, notifyPort);
			String authorityXML = null;
			if(isSuccess)
			{
				HNetMarshalArrayList folderArray = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(MixedIDHolder.class));
				for(int i = 0; i < folderIDCount; i++)
					folderArray.add(new MixedIDHolder(folderServerIDs[i], HWUtil.getIntFromString(folderIDs[i])));

				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				HNetFile authorityFile = new HNetFile(true);
				int returnCode = stub.getMultipleUserAuthInFolder(userID.toString(), password.toString(), sessionKey.toString(), folderArray, authorityFile);
				logger.debug((new StringBuffer()).append("getAuthorities() returnCode=").append(returnCode).toString());
				if(returnCode != 0)
					throw new HWException(returnCode);
				// The value returned is the path of the received file, as given by getFilePath,
				// not the XML text itself.
				authorityXML = HWUtil.getFilePath(authorityFile);
			}
			return authorityXML;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream getUserSigns(String sessionInfoXML, String userID)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] getUserSigns");
		StringBuffer userIDBuf = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getUserSigns() signUserID=").append(userID).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userIDBuf, password, sessionKey, notifyHost, notifyPort);
			InputStream is = null;
			if(isSuccess)
			{
				byte queryXML[] = HWUtil.getQueryResult(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()), userIDBuf.toString(), password.toString(), "", 1081, userID, "", false, "HWUserSigns");
				logger.debug((new StringBuffer()).append("getUserSigns() resultSetXML=").append(HWUtil.getStringFromBytes(queryXML)).toString());
				// An invalid or empty query result yields a null stream, not an exception.
				if(HWUtil.isValid(queryXML))
					is = new ByteArrayInputStream(queryXML);
			}
			return is;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public String downloadUserSign(String sessionInfoXML, String userID, int signID, String extName)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadUserSign");
		StringBuffer userIDBuf = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		StringBuffer useOriginalName = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("downloadUserSign() signUserID=").append(userID).append(", signID=").append(signID).append(", extName=").append(extName).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userIDBuf, password, sessionKey, notifyHost, notifyPort, useOriginalName, null);
			String filePath = null;
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				HNetFile signFile = new HNetFile(true);
				int returnCode = stub.downloadUserSignFile(userIDBuf.toString(), password.toString(), true, !HWUtil.getBooleanFromString(useOriginalName.toString()), sessionKey.toString(), signID, extName, signFile);
				logger.debug((new StringBuffer()).append("downloadUserSign() returnCode=").append(returnCode).toString());
				if(returnCode != 0)
					throw new HWException(returnCode);
				filePath = HWUtil.getFilePath(signFile);
			}
			return filePath;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void updateUserSigns(String sessionInfoXML, byte userSignXML[], int signID, String signImageFilePath)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] updateUserSigns");
		StringBuffer userIDBuf = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("updateUserSigns() userSignXML=").append(HWUtil.getStringFromBytes(userSignXML)).append(", signID=").append(signID).append(", signImageFilePath=").append(signImageFilePath).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userIDBuf, password, sessionKey, notifyHost, notifyPort);
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				// 121 ('y') when the XML holds rows of the given row state, else 110 ('n')
				int insertFlag = 110;
				// 2, 4 and 8 select the row states counted for the insert, update and delete flags
				// respectively.
				if(HWUtil.getXRSRowCount(userSignXML, 2) > 0)
					insertFlag = 121;
				int updateFlag = 110;
				if(HWUtil.getXRSRowCount(userSignXML, 4) > 0)
					updateFlag = 121;
				int deleteFlag = 110;
				if(HWUtil.getXRSRowCount(userSignXML, 8) > 0)
					deleteFlag = 121;
				HNetFile userSignFile = HWUtil.setBytesToHNetFile(userSignXML);
				int returnCode = 0;
				// Dispatch on the row-state flags. Insert-only with an existing image file calls
				// add, and update-only with an existing image file calls modify. Any XML with no
				// insert and no update rows calls delete, whether or not it holds delete rows.
				// Every other mix, such as insert with a missing image file or insert plus update,
				// calls nothing, and returnCode stays 0, so that counts as success.
				if(insertFlag == 121 && updateFlag == 110 && deleteFlag == 110 && HWUtil.isFileExist(signImageFilePath))
				{
					HNetFile signFile = new HNetFile(new File(signImageFilePath), true);
					IntHolder retSignID = new IntHolder();
					returnCode = stub.addUserSignFile(userIDBuf.toString(), password.toString(), userSignFile, signFile, retSignID);
				} else
				if(insertFlag == 110 && updateFlag == 121 && deleteFlag == 110 && HWUtil.isFileExist(signImageFilePath))
				{
					HNetFile signFile = new HNetFile(new File(signImageFilePath), true);
					returnCode = stub.modifyUserSignFile(userIDBuf.toString(), password.toString(), sessionKey.toString(), signID, userSignFile, signFile);
				} else
				if(insertFlag == 110 && updateFlag == 110)
					returnCode = stub.deleteUserSignFile(userIDBuf.toString(), password.toString(), sessionKey.toString(), signID);
				logger.debug((new StringBuffer()).append("updateUserSigns() returnCode=").append(returnCode).toString());
				// The upload file is built for every branch and removed here, whichever call ran.
				HWUtil.deleteOneHNetFile(userSignFile);
				if(returnCode != 0)
					throw new HWException(returnCode);
			}
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public String downloadApplication(String sessionInfoXML, String processServerID, int processID, int workitemSequence, int workitemAppSequence, char mode, char downloadExtraFileYN, char returnMapInformationYN, boolean readOnly, boolean asNewVersion, String fileType, HWUser checkOutUserID)
		throws HWException
	{
		// The short form fills activitySequence, appDefinitionID, mapID and keepCompleteVersion
		// with 0.
		return downloadApplication(sessionInfoXML, processServerID, processID, 0, workitemSequence, workitemAppSequence, 0, 0, mode, downloadExtraFileYN, returnMapInformationYN, 0, readOnly, asNewVersion, fileType, checkOutUserID);
	}

	public String downloadApplication(String sessionInfoXML, String processServerID, int processID, int activitySequence, int workitemSequence, int workitemAppSequence,
			int appDefinitionID, int mapID, char mode, char downloadExtraFileYN, char returnMapInformationYN, int keepCompleteVersion, boolean readOnly, boolean asNewVersion,
			String fileType, HWUser checkOutUserID)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadApplication");
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer notifyHost = new StringBuffer();
		StringBuffer notifyPort = new StringBuffer();
		StringBuffer useOriginalName = new StringBuffer();
		try
		{
			if(!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// checkOutUserID must be non-null because it receives the check-out user.
			if(checkOutUserID == null)
			{
				logger.error("checkOutUserID == null");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("downloadApplication() processServerID=").append(processServerID).append(", processID=").append(processID).append(", activitySequence=").append(activitySequence).append(", workitemSequence=").append(workitemSequence).append(", workitemAppSequence=").append(workitemAppSequence).append(", appDefinitionID=").append(appDefinitionID).append(", mapID=").append(mapID).append(", state=").append(mode).append(", type=").append(downloadExtraFileYN).append(", initOption=").append(returnMapInformationYN).append(", completionCount=").append(keepCompleteVersion).append(", readOnly=").append(readOnly).append(", forceCheckOut=").append(asNewVersion).append(", fileExtension=").append(fileType).toString());
			boolean isSuccess = HWUtil.getSessionInfo(sessionInfoXML, userID, password, sessionKey, notifyHost, notifyPort, useOriginalName, null);
			String filePath = null;
			if(isSuccess)
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(notifyHost.toString(), HWUtil.getIntFromString(notifyPort.toString()));
				stub.setConnectionSource(connSource);
				String workItemFileType = fileType;
				// The server is asked for .bff when the caller wants .bff.xml. The .xml part is
				// looked up on disk afterwards by downloadApplicationEx.
				if(HWUtil.isValid(fileType) && fileType.equalsIgnoreCase(".bff.xml"))
					workItemFileType = ".bff";
				StringHolder checkOutUser = new StringHolder(true);
				HNetFile appFile = new HNetFile(true);
				// The check-out mode code is chosen only by asNewVersion. The file-naming flag
				// sent is the negation of the session's useOriginalName setting.
				int returnCode = stub.downloadWitemAppData(userID.toString(), password.toString(), true, !HWUtil.getBooleanFromString(useOriginalName.toString()), processServerID, processID, workitemSequence, workitemAppSequence, readOnly, !asNewVersion ? 79 : 70, workItemFileType, checkOutUser, appFile);
				logger.debug((new StringBuffer()).append("downloadApplication() returnCode=").append(returnCode).toString());
				if(returnCode != 0)
					throw new HWException(returnCode);
				// checkOutUserID is an output parameter. It is filled from the server's reply only
				// after a zero return code, so on failure it keeps its previous value.
				checkOutUserID.setUserID(checkOutUser.getValue());
				filePath = HWUtil.getFilePath(appFile);
			}
			return filePath;
		}
		catch(HWException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream downloadApplicationEx(String sessionInfoXML, String processServerID, int processID, int workitemSequence, int workitemAppSequence, char mode, char downloadExtraFileYN, char returnMapInformationYN,
			boolean readOnly, boolean asNewVersion, String fileType, HWUser checkOutUserID)
		throws HWException
	{
		// The short form fills activitySequence, appDefinitionID, mapID and keepCompleteVersion
		// with 0.
		return downloadApplicationEx(sessionInfoXML, processServerID, processID, 0, workitemSequence, workitemAppSequence, 0, 0, mode, downloadExtraFileYN, returnMapInformationYN, 0,
				readOnly, asNewVersion, fileType, checkOutUserID);
	}

	public InputStream downloadApplicationEx(String sessionInfoXML, String processServerID, int processID, int activitySequence, int workitemSequence, int workitemAppSequence,
			int appDefinitionID, int mapID, char mode, char downloadExtraFileYN, char returnMapInformationYN, int keepCompleteVersion, boolean readOnly, boolean asNewVersion,
			String fileType, HWUser checkOutUserID)
		throws HWException
	{
		logger.debug("[HWSessionTCPImpl] downloadApplicationEx");
		// Only the work item sequences, readOnly, asNewVersion, fileType and checkOutUserID reach
		// the download here. Mode and the two Y/N options are passed as '\0', and the other
		// arguments go to the short overload's defaults.
		String filePath = downloadApplication(sessionInfoXML, processServerID, processID, workitemSequence, workitemAppSequence, '\0', '\0', '\0', readOnly, asNewVersion, fileType, checkOutUserID);
		// A null or empty path, for example when the session info could not be read, yields a null
		// stream.
		if(!HWUtil.isValid(filePath))
			return null;
		Element root = new ElementImpl("FILES");
		// fileType is dereferenced without a null check. This method has no catch, so a null here
		// escapes as a NullPointerException rather than an HWException.
		if(!fileType.equalsIgnoreCase(".fom") && !fileType.equalsIgnoreCase(".bff.xml"))
		{
			Element fileNode = new ElementImpl("FILE");
			fileNode.setAttribute("PATH", filePath);
			root.addChild(fileNode);
		} else
		{
			Element fileNode = new ElementImpl("FILE");
			fileNode.setAttribute("PATH", filePath);
			root.addChild(fileNode);
			// Builds the companion file's path from the downloaded one with its extension removed.
			// A .fom download pairs with a .fmx file beside it. A .bff.xml request is fetched as
			// .bff (see downloadApplication), so it pairs with a .xml file beside it.
			String extraFilePath = (new StringBuffer()).append(HWUtil.getRemoveExtensionPath(filePath)).append(fileType.equalsIgnoreCase(".fom") ? ".fmx" : ".xml").toString();
			// The companion file is optional. The list then holds only the main file, which always
			// comes first.
			if(HWUtil.isFileExist(extraFilePath))
			{
				fileNode = new ElementImpl("FILE");
				fileNode.setAttribute("PATH", extraFilePath);
				root.addChild(fileNode);
			}
		}
		byte filePathXML[] = HWUtil.saveXMLBytes(root, false);
		logger.debug((new StringBuffer()).append("downloadApplicationEx() filePathXML=").append(HWUtil.getStringFromBytes(filePathXML)).toString());
		return new ByteArrayInputStream(filePathXML);
	}


	/**
	 * Thin TCP client for the workflow server. Each method reads credentials, host and port out of the
	 * session XML, opens a fresh connection source and turns a nonzero server return code into an
	 * HWException carrying that code.
	 */
	/**
	 * Downloads an application definition with a fixed environment type and version 0 and returns
	 * the local path of the received file. Returns null, not an exception, when the session XML
	 * cannot be split into its parts.
	 */
	public String downloadAppDefinition(String sessionInfoXML, String processServerID, int applicationID, String xmlExtFileName)
			throws HWException {

		logger.debug("[HWSessionTCPImpl] downloadAppDefinition");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		StringBuffer isLocale = new StringBuffer();

		// HWException passes through unchanged so server codes reach the caller; any other
		// exception is logged and replaced by code 19851.
		try {
			// A session XML that fails this check stops here with code 19000, before any
			// connection is made.
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("downloadAppDefinition() processServerID=" + processServerID + ", appDefinitionID="
					+ applicationID + ", fileExtention=" + xmlExtFileName);

			// The locale flag is only read by this overload; its value is inverted when passed on
			// below.
			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum, isLocale,
					null) == false)
				return null;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			int returnCode = 0;
			int appDefinitionVersion = 0;
			// Fixed here; the Ex variant takes this value from the caller as approvalType instead.
			int environmentType = 79;

			// Empty holder that the server call fills; its path is the return value.
			HNetFile stringHolder = new HNetFile(true);
			returnCode = stubService.downloadApp(strUserName, strPassword, true,
					!HWUtil.getBooleanFromString(isLocale.toString()), processServerID, applicationID, environmentType,
					appDefinitionVersion, true, xmlExtFileName, stringHolder);

			logger.debug("downloadAppDefinition() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			return HWUtil.getFilePath(stringHolder);
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public String downloadAppDefinitionEx(String sessionInfoXML, String processServerID, int applicationID,
			char approvalType, int appDefinitionVersion, String xmlExtFileName) throws HWException {

		logger.debug("[HWSessionTCPImpl] downloadAppDefinitionEx");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		StringBuffer isLocale = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("downloadAppDefinitionEx() processServerID=" + processServerID + ", originalID=" + applicationID
					+ ", environmentType=" + approvalType + ", version=" + appDefinitionVersion + ", fileExtention="
					+ xmlExtFileName);

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum, isLocale,
					null) == false)
				return null;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			int returnCode = 0;
			HNetFile stringHolder = new HNetFile(true);

			returnCode = stubService.downloadApp(strUserName, strPassword, true,
					!HWUtil.getBooleanFromString(isLocale.toString()), 
					processServerID, applicationID,approvalType, appDefinitionVersion, true,
					xmlExtFileName, stringHolder);

			logger.debug("downloadAppDefinitionEx() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			return HWUtil.getFilePath(stringHolder);
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public InputStream getFormWSDLData(String sessionInfoXML, String processServerID) throws HWException {
		logger.debug("[HWSessionTCPImpl] getFormWSDLData");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getFormWSDLData() processServerID=" + processServerID);

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return null;

			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());
			byte[] resultSetXML = HWUtil.getQueryResult(strHostName, nPortNum, userName.toString(),
					userPass.toString(), "", 1520, "", "", false,
					"HWFORMWSDLData");

			logger.debug("getFormWSDLData() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if (!HWUtil.isValid(resultSetXML))
				return null;

			return new ByteArrayInputStream(resultSetXML);
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

	}

	@Override
	public void updateFormWSDLData(String sessionInfoXML, byte[] recordSetXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateFormWSDLData");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("updateFormWSDLData() recordSetXML=" + HWUtil.getStringFromBytes(recordSetXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			int returnCode = 0;
			HNetFile formWsdlDataFile = HWUtil.setBytesToHNetFile(recordSetXML);
			returnCode = stubService.updateFormWSDLData(strUserName, strPassword, formWsdlDataFile);

			logger.debug("updateFormWSDLData() returnCode=" + returnCode);

			// The temporary file is removed before the return code is checked, so a nonzero code
			// still leaves no file behind.
			HWUtil.deleteOneHNetFile(formWsdlDataFile);

			if (returnCode != 0)
				throw new HWException(returnCode);

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Like getFormWSDLData but for a different query name and id; also returns null for an
	 * unreadable session or an invalid result.
	 */
	public InputStream getFormWebAppData(String sessionInfoXML, String processServerID) throws HWException {
		logger.debug("[HWSessionTCPImpl] getFormWebAppData");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getFormWebAppData() processServerID=" + processServerID);

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return null;

			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			byte[] resultSetXML = HWUtil.getQueryResult(strHostName, nPortNum, userName.toString(),
					userPass.toString(), "", 1522, "", "", false,
					"HWFORMWebAppData");

			if (!HWUtil.isValid(resultSetXML))
				return null;

			return new ByteArrayInputStream(resultSetXML);
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

	}

	@Override
	public String getWSDLListFormServer(String sessionInfoXML, String processServerID) throws HWException {
		logger.debug("[HWSessionTCPImpl] getWSDLListFormServer");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getWSDLListFormServer() processServerID=" + processServerID);

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return null;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			int returnCode = 0;
			HNetFile stringHolder = new HNetFile(true);
			returnCode = stubService.getWSDLListFormServer(strUserName, strPassword, processServerID, stringHolder);

			logger.debug("getWSDLListFormServer() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

			return HWUtil.getFilePath(stringHolder);
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

	}

	@Override
	public void completeWorkitem(String sessionInfoXML, String processServerID, int processID, int activitySequence,
			int workitemSequence, int responseID, int workItemStatus, int priority, byte[] applicationXML,
			String[] applicationFiles, byte[] uploadXML, String[] uploadFiles, String subProcessInfo, String signInfo,
			byte[] attachComment, String externalState, byte[] appDataXML, String[] appDataFiles) throws HWException {
		logger.debug("[HWSessionTCPImpl] completeWorkitem");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("completeWorkitem()" + " processServerID=" + processServerID + ", processID="
					+ processID + ", activitySequence=" + activitySequence + ", workitemSequence="
					+ workitemSequence + ", responseID=" + responseID + ", completed=" + workItemStatus + ", priority="
					+ priority + ", applicationXML=" + HWUtil.getStringFromBytes(applicationXML)
					+ ", applicationFiles=" + HWUtil.getPrintArray(applicationFiles) + ", attachXML="
					+ HWUtil.getStringFromBytes(uploadXML) + ", attachFiles=" + HWUtil.getPrintArray(uploadFiles)
					+ ", xmlSubProcInfoFile=" + subProcessInfo + ", signFilePath=" + signInfo + ", commentXML="
					+ HWUtil.getStringFromBytes(attachComment) + ", sqlParameters=" + externalState + ", variablesXML="
					+ HWUtil.getStringFromBytes(appDataXML) + ", variableFiles=" + HWUtil.getPrintArray(appDataFiles));

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			// Both lists are sent next to the file lists, so their order follows the row order of
			// the parsed XML.
			HNetMarshalArrayList applicationMapIDs = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(IntHolder.class));
			HNetMarshalArrayList attachMapIDs = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(IntHolder.class));

			XMLResultSet applicationResultSet;
			if (applicationXML != null) {
				applicationResultSet = new XMLResultSetImpl();
				applicationResultSet.parse(new ByteArrayInputStream(applicationXML));
				applicationResultSet.setFilter(14);

				int count = applicationResultSet.getRowCount();
				for (int i = 0; i < count; i++) {
					String mapID = applicationResultSet.getFieldValueAt(i, "MAPID");
					String types = applicationResultSet.getFieldValueAt(i, "TYPE");
					char type = HWUtil.getCharFromString(types);
					// Only rows whose MAPID is set and whose TYPE reads as F, D or B add an id;
					// all other rows are skipped.
					if (HWUtil.isValid(mapID) && HWUtil.isValid(types)
							&& (type == 'F' || type == 'D' || type == 'B')) {
						int nMapID = HWUtil.getIntFromString(mapID);
						applicationMapIDs.add(new IntHolder(nMapID));
					}
				}
			}

			if (uploadXML != null) {
				applicationResultSet = new XMLResultSetImpl();
				applicationResultSet.parse(new ByteArrayInputStream(uploadXML));
				applicationResultSet.setFilter(14);

				int count = applicationResultSet.getRowCount();
				for (int i = 0; i < count; i++) {
					// The row's dirty flag decides inclusion: only rows marked A or M add entries.
					String type = (new Character(applicationResultSet.getRowDirty(i))).toString();
					if (type.equals("A") || type.equals("M")) {
						String mapID = applicationResultSet.getFieldValueAt(i, "MAPID");
						if (HWUtil.isValid(mapID)) {
							int nMapID = HWUtil.getIntFromString(mapID);
							attachMapIDs.add(new IntHolder(nMapID));
						} else {
							applicationResultSet.setFieldValueAt(i, "MAPID", "0");
							attachMapIDs.add(new IntHolder(0));
						}

						char iOLocation = HWUtil
								.getCharFromString(applicationResultSet.getFieldValueAt(i, "DMDOCRTYPE"));
						// A row with DMDOCRTYPE O adds a second 0 after its own id, so this list
						// can be longer than the number of included rows.
						if (iOLocation == 'O') {
							attachMapIDs.add(new IntHolder(0));
						}
					}
				}
			}
			if (attachComment != null) {
				XMLResultSet commentResultSet = new XMLResultSetImpl();
				commentResultSet.parse(new ByteArrayInputStream(attachComment));
				commentResultSet.setFilter(14);

				commentResultSet.getRowCount();
			}

			// Each XML buffer becomes a temporary HNetFile; they are removed once the server call
			// loop ends.
			HNetFile applicationXMLFile = HWUtil.setBytesToHNetFile(applicationXML);
			HNetFile attachXMLFile = HWUtil.setBytesToHNetFile(uploadXML);
			HNetFile attachCommentXMLFile = HWUtil.setBytesToHNetFile(attachComment);
			HNetFile appDataXMLFile = HWUtil.setBytesToHNetFile(appDataXML);

			// A missing file is replaced by an empty HNetFile, so this argument is never null.
			HNetFile subProcessInfoFile;
			if (HWUtil.isFileExist(subProcessInfo))
				subProcessInfoFile = new HNetFile(subProcessInfo, true);
			else
				subProcessInfoFile = new HNetFile(true);

			HNetFile signInfoFile;
			if (HWUtil.isFileExist(signInfo))
				signInfoFile = new HNetFile(signInfo, true);
			else
				signInfoFile = new HNetFile(true);

			// The name string labels the count sent with the list; the size is also passed
			// explicitly in the call below.
			HNetFileArrayList applicationFileList = new HNetFileArrayList(stubService, "applicationFileCount");
			HWUtil.getFilePaths(applicationFiles, applicationFileList);

			HNetFileArrayList attachFileList = new HNetFileArrayList(stubService, "attachFileCount");
			HWUtil.getFilePaths(uploadFiles, attachFileList);

			HNetFileArrayList appDataFileList = new HNetFileArrayList(stubService, "appDataFileCount");
			HWUtil.getFilePaths(appDataFiles, appDataFileList);

			// map the caller's status to the server's work item status code
			int nWorkItemStatus = workItemStatus;
			// Worked values: 0 becomes 2, 1 stays 1, and 2 or more becomes 3. Negative values are
			// passed on unchanged.
			if (nWorkItemStatus == 0) {
				nWorkItemStatus = 2;
			} else if (nWorkItemStatus == 1) {
				nWorkItemStatus = 1;
			} else if (nWorkItemStatus >= 2) {
				nWorkItemStatus = 3;
			}

			int returnCode = 0;
			// At most getRetryErrorCount() + 1 calls; with a count of 2, up to three calls and up
			// to 15 seconds of sleep. A busy code on the last attempt still sleeps once, then
			// leaves the loop and is thrown below.
			for (int saveCount = 0; saveCount <= getRetryErrorCount(); saveCount++) {
				returnCode = stubService.witemCompleteAsync(strUserName, strPassword, processServerID, priority, false,
						processID, activitySequence, workitemSequence, responseID, nWorkItemStatus, applicationXMLFile,
						applicationFileList.size(), applicationMapIDs, applicationFileList, attachXMLFile,
						attachFileList.size(), attachMapIDs, attachFileList,
						subProcessInfoFile, signInfoFile, attachCommentXMLFile, externalState, appDataXMLFile,
						appDataFileList.size(), appDataFileList);

				logger.debug("completeWorkitem() returnCode=" + returnCode);
				// retry only while the server reports it is busy
				if (returnCode == 1001 || returnCode == 6003) {
					Thread.sleep(5000);
				} else {
					break;
				}
			}

			// Runs whatever the return code is, so the temporary files are removed before a
			// nonzero code is thrown.
			HWUtil.deleteOneHNetFile(applicationXMLFile);
			HWUtil.deleteOneHNetFile(attachXMLFile);
			HWUtil.deleteOneHNetFile(attachCommentXMLFile);
			HWUtil.deleteOneHNetFile(appDataXMLFile);

			if (returnCode != 0) {
				throw new HWException(returnCode);
			}

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

	}

	@Override
	public void recoverWorkitem(String sessionInfoXML, int processID, int activitySequence, int workitemSequence)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] recoverWorkitem");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("recoverWorkitem() processID=" + processID + ", workitemSequence=" + activitySequence
					+ ", workitemActSequence=" + workitemSequence);

			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strSessionID = sessionID.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			int returnCode = 0;
			// Argument order here is processID, workitemSequence, activitySequence; keep it in
			// step with the stub's signature when changing either side.
			returnCode = stubService.recoverWorkitem(strUserName, strPassword, strSessionID, processID,
					workitemSequence, activitySequence);

			logger.debug("recoverWorkitem() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	@Override
	public void recallWorkitem(String sessionInfoXML, String processServerID, int processID, int activitySequence,
			int workitemSequence) throws HWException {
		logger.debug("[HWSessionTCPImpl] recallWorkitem");

		StringBuffer userName = new StringBuffer();
		StringBuffer userPass = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNum = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("recallWorkitem() processServerID=" + processServerID + ", processID=" + processID
					+ ", activitySequence=" + activitySequence + ", workitemSequence=" + workitemSequence);

			// An unreadable session returns quietly instead of throwing, as in the other void
			// methods.
			if (HWUtil.getSessionInfo(sessionInfoXML, userName, userPass, sessionID, hostName, portNum) == false)
				return;

			String strUserName = userName.toString();
			String strPassword = userPass.toString();
			String strSessionID = sessionID.toString();
			String strHostName = hostName.toString();
			int nPortNum = HWUtil.getIntFromString(portNum.toString());

			HWServiceStub stubService = createHWServiceStub();

			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource conSource = new TcpConnectionSource(strHostName, nPortNum);
			stubService.setConnectionSource(conSource);

			int returnCode = 0;
			returnCode = stubService.recallWorkitem(strUserName, strPassword, strSessionID, processID, activitySequence,
					workitemSequence);

			logger.debug("recallWorkitem() returnCode=" + returnCode);

			if (returnCode != 0)
				throw new HWException(returnCode);

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}


	/**
	 *
	 * Main interface implementation of the BPM SDK for Java over TCP/IP.
	 */


    public void rejectWorkitem(String sessionInfoXML, String serverID, int processID, int activityID, int workitemID,
            byte[] queryApplication, String[] applicationIDs, byte[] attachApplication, String[] attachmentIDs,
            byte[] comment) throws HWException {
        logger.debug("[HWSessionTCPImpl] rejectWorkitem");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();
        StringBuffer readFromNode = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("rejectWorkitem() processServerID=" + serverID + ", processID=" + processID
                        + ", activitySequence=" + activityID + ", workitemSequence=" + workitemID + ", applicationXML="
                        + HWUtil.getStringFromBytes(queryApplication) + ", applicationFiles="
                        + HWUtil.getPrintArray(applicationIDs) + ", attachXML="
                        + HWUtil.getStringFromBytes(attachApplication) + ", attachFiles="
                        + HWUtil.getPrintArray(attachmentIDs) + ", commentXML=" + HWUtil.getStringFromBytes(comment));

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber,
                        readFromNode, null)) {

                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));

                    IntHolder indexIDUpdated = null;
                    HNetMarshalArrayList indexIDUpdatedList = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(
                            IntHolder.class));

                    IntHolder attachmentIDUpdated = null;
                    HNetMarshalArrayList attachmentIDUpdatedList = new HNetMarshalArrayList(
                            new DefaultHNetMarshalFactory(IntHolder.class));

                    //Build TAG:HWApplications
                    String tmpStr = "";
                    if (queryApplication != null) {

                        XMLResultSet rs = new XMLResultSetImpl();
                        rs.parse(new ByteArrayInputStream(queryApplication));
                        rs.setFilter(14);
                        int rowCount = rs.getRowCount();

                        for (int i = 0; i < rowCount; i++) {
                            String MAPID = rs.getFieldValueAt(i, "MAPID");
                            String TYPE = rs.getFieldValueAt(i, "TYPE");
                            char iType = HWUtil.getCharFromString(TYPE);
                            if (HWUtil.isValid(MAPID) && HWUtil.isValid(TYPE)
                                    && ((iType == 'F') || (iType == 'D') || (iType == 'B'))) {

                                int nMAPID = HWUtil.getIntFromString(MAPID);
                                indexIDUpdated = new IntHolder(nMAPID);
                                indexIDUpdatedList.add(indexIDUpdated);
                            }
                        }
                    }

                    //Build TAG:HWTaskAttachments
                    if (attachApplication != null) {
                        XMLResultSet rs = new XMLResultSetImpl();
                        rs.parse(new ByteArrayInputStream(attachApplication));
                        rs.setFilter(14);

                        int rowCount = rs.getRowCount();
                        for (int i = 0; i < rowCount; i++) {
                            tmpStr = new Character(rs.getRowDirty(i)).toString();
                            if (!tmpStr.equals("A") && !tmpStr.equals("M")) {
                                continue;
                            }

                            String MAPID = rs.getFieldValueAt(i, "MAPID");

                            if (HWUtil.isValid(MAPID)) {
                                int nMAPID = HWUtil.getIntFromString(MAPID);
                                attachmentIDUpdated = new IntHolder(nMAPID);
                                attachmentIDUpdatedList.add(attachmentIDUpdated);
                            }
                            else {
                                rs.setFieldValueAt(i, "MAPID", "0");
                                attachmentIDUpdated = new IntHolder(0);
                                attachmentIDUpdatedList.add(attachmentIDUpdated);
                            }

                            String DMDOCRTYPE = rs.getFieldValueAt(i, "DMDOCRTYPE");
                            char iDMTYPE = HWUtil.getCharFromString(DMDOCRTYPE);
                            if (iDMTYPE == 'O') {
                                // document type O gets an extra zero entry
                                attachmentIDUpdated = new IntHolder(0);
                                attachmentIDUpdatedList.add(attachmentIDUpdated);
                            }
                        }
                    }

                    //Build TAG:HWDataSet
                    if (comment != null) {
                        XMLResultSet rs = new XMLResultSetImpl();
                        rs.parse(new ByteArrayInputStream(comment));
                        rs.setFilter(14);
                        rs.getRowCount();
                    }

                    HNetFile m_applicationRS = HWUtil.setBytesToHNetFile(queryApplication);
                    HNetFile m_commentRS = HWUtil.setBytesToHNetFile(attachApplication);
                    HNetFile m_taskAttachmentsRS = HWUtil.setBytesToHNetFile(comment);

                    HNetFileArrayList applicationFileArrayList = new HNetFileArrayList(bpmServer, "applicationFileCount");
                    HWUtil.getFilePaths(applicationIDs, applicationFileArrayList);

                    HNetFileArrayList taskAttachmentFileArrayList = new HNetFileArrayList(bpmServer,
                            "attachFileCount");
                    HWUtil.getFilePaths(attachmentIDs, taskAttachmentFileArrayList);

                    int ret = bpmServer.rejectWorkitem(loginName.toString(), loginPassword.toString(), true,
                            !HWUtil.getBooleanFromString(readFromNode.toString()), serverID, processID, activityID,
                            workitemID, m_applicationRS, applicationFileArrayList.size(), indexIDUpdatedList,
                            applicationFileArrayList, m_commentRS, taskAttachmentFileArrayList.size(),
                            attachmentIDUpdatedList, taskAttachmentFileArrayList, m_taskAttachmentsRS);
                    logger.debug("rejectWorkitem() returnCode=" + ret);

                    //Delete HNetFile Instance
                    HWUtil.deleteOneHNetFile(m_applicationRS);
                    HWUtil.deleteOneHNetFile(m_commentRS);
                    HWUtil.deleteOneHNetFile(m_taskAttachmentsRS);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public void checkInApplication(String sessionInfoXML, String parameter1, int parameter2, int parameter3,
            int parameter4, int parameter5) throws HWException {
        logger.debug("[HWSessionTCPImpl] checkInApplication");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("checkInApplication() processServerID=" + parameter1 + ", processID=" + parameter2
                        + ", workitemSequence=" + parameter3 + ", workitemAppSequence=" + parameter4);

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {

                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));

                    StringHolder checkInFileIDHolder = new StringHolder(true);

                    int ret = bpmServer.checkOutWitemApp(loginName.toString(), loginPassword.toString(), parameter1,
                            parameter2, 0, parameter3, parameter4, parameter5, 'I', checkInFileIDHolder);
                    logger.debug("checkInApplication() returnCode=" + ret);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public InputStream getApplications(String sessionInfoXML, String parameter1, int parameter2, int parameter3,
            int parameter4) throws HWException {

        return getApplications(sessionInfoXML, parameter1, parameter2, parameter3, parameter4, false);
    }

    public InputStream getApplications(String sessionInfoXML, String parameter1, int parameter2, int parameter3,
            int parameter4, boolean isArchived) throws HWException {
        logger.debug("[HWSessionTCPImpl] getApplications");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();
        StringBuffer tmpBuf = new StringBuffer();
        byte[] retVal = null;

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("getApplications() appServerID=" + parameter1 + ", processID=" + parameter2
                        + ", activitySequence=" + parameter3 + ", workitemSequence=" + parameter4 + ", isArchive="
                        + isArchived);

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {

                    if (parameter4 != 0) {
                        if (isArchived) {
                            tmpBuf.append(parameter1);
                            tmpBuf.append((char)11);
                            tmpBuf.append(parameter2);
                            tmpBuf.append((char)11);
                            tmpBuf.append(parameter4);
                            logger.debug("getApplications() script=" + tmpBuf.toString());
                            retVal = HWUtil.getQueryResult(hostName.toString(), HWUtil.getIntFromString(portNumber
                                    .toString()), loginName.toString(), loginPassword.toString(), parameter1,
                                    1524, tmpBuf.toString(), "", isArchived,
                                    "HWApplications");
                        } else {
                            tmpBuf.append(parameter1);
                            tmpBuf.append((char)11);
                            tmpBuf.append(parameter2);
                            tmpBuf.append((char)11);
                            tmpBuf.append(parameter4);
                            tmpBuf.append((char)11);
                            tmpBuf.append(loginPassword);
                            logger.debug("getApplications() script=" + tmpBuf.toString());
                            retVal = HWUtil.getQueryResult(hostName.toString(), HWUtil.getIntFromString(portNumber
                                    .toString()), loginName.toString(), loginPassword.toString(), parameter1,
                                    1523, tmpBuf.toString(), "", isArchived,
                                    "HWApplications");

                        }
                    } else if (parameter3 != 0) {
                        tmpBuf.append(parameter1);
                        tmpBuf.append((char)11);
                        tmpBuf.append(parameter2);
                        tmpBuf.append((char)11);
                        tmpBuf.append(parameter3);
                        logger.debug("getApplications() script=" + tmpBuf.toString());
                        retVal = HWUtil.getQueryResult(hostName.toString(), HWUtil.getIntFromString(portNumber
                                .toString()), loginName.toString(), loginPassword.toString(), parameter1,
                                1038, tmpBuf.toString(), "", isArchived,
                                "HWApplications");

                    } else {
                        tmpBuf.append(parameter1);
                        tmpBuf.append((char)11);
                        tmpBuf.append(parameter2);
                        logger.debug("getApplications() script=" + tmpBuf.toString());
                        retVal = HWUtil.getQueryResult(hostName.toString(), HWUtil.getIntFromString(portNumber
                                .toString()), loginName.toString(), loginPassword.toString(), parameter1,
                                1070, tmpBuf.toString(), "", isArchived,
                                "HWApplications");
                    }
                    if (HWUtil.isValid(retVal)) {
                        return new ByteArrayInputStream(retVal);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }

        return null;
    }

    public void changeProcessState(String sessionInfoXML, String parameter1, int parameter2, char parameter3)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] changeProcessState");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("changeProcessState() processServerID=" + parameter1 + ", processID=" + parameter2
                        + ", processState=" + parameter3);

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {

                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));
                    int ret = bpmServer.setProcInstanceState(loginName.toString(), loginPassword.toString(), parameter1,
                            parameter2, parameter3);
                    logger.debug("changeProcessState() returnCode=" + ret);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public void changeProcessDefinitionState(String sessionInfoXML, String parameter1, int parameter2, char parameter3)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] changeProcessDefinitionState");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("changeProcessDefinitionState() processServerID=" + parameter1
                        + ", processDefinitionID=" + parameter2 + ", processState=" + parameter3);

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {
                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));
                    int ret = bpmServer.setProcDefPublicationState(loginName.toString(), loginPassword.toString(),
                            parameter1, parameter2, parameter3);
                    logger.debug("changeProcessDefinitionState() returnCode=" + ret);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public void modifyProcessInfo(String sessionInfoXML, String parameter1, int parameter2, byte[] parameter3)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] modifyProcessInfo");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("modifyProcessInfo() processServerID=" + parameter1 + ", processID=" + parameter2
                        + ", processRecordSet=" + HWUtil.getStringFromBytes(parameter3));

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {

                    HNetFile m_processRS = HWUtil.setBytesToHNetFile(parameter3);

                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));
                    int ret = bpmServer.modifyProcByRS(loginName.toString(), loginPassword.toString(), parameter1,
                            parameter2, m_processRS);
                    logger.debug("modifyProcessInfo() returnCode=" + ret);
                    HWUtil.deleteOneHNetFile(m_processRS);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public void modifyActivityInfo(String sessionInfoXML, String parameter1, int parameter2, byte[] parameter3)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] modifyActivityInfo");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("modifyActivityInfo() processServerID=" + parameter1 + ", processID=" + parameter2
                        + ", activityRecordSet=" + HWUtil.getStringFromBytes(parameter3));

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {
                    HNetFile m_activityRS = HWUtil.setBytesToHNetFile(parameter3);

                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));
                    int ret = bpmServer.modifyActByRS(loginName.toString(), loginPassword.toString(), parameter1,
                            parameter2, m_activityRS);
                    logger.debug("modifyActivityInfo() returnCode=" + ret);
                    HWUtil.deleteOneHNetFile(m_activityRS);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public void modifyWorkitemInfo(String sessionInfoXML, String parameter1, int parameter2, byte[] parameter3)
            throws HWException {
        logger.debug("[HWSessionTCPImpl] modifyWorkitemInfo");
        StringBuffer loginName = new StringBuffer();
        StringBuffer loginPassword = new StringBuffer();
        StringBuffer sessionToken = new StringBuffer();
        StringBuffer hostName = new StringBuffer();
        StringBuffer portNumber = new StringBuffer();

        try {
            if (HWUtil.isValid(sessionInfoXML)) {

                logger.debug("modifyWorkitemInfo() processServerID=" + parameter1 + ", processID=" + parameter2
                        + ", workitemXML=" + HWUtil.getStringFromBytes(parameter3));

                if (HWUtil.getSessionInfo(sessionInfoXML, loginName, loginPassword, sessionToken, hostName, portNumber)) {
                    HNetFile m_witemRS = HWUtil.setBytesToHNetFile(parameter3);

                    HWServiceStub bpmServer = createHWServiceStub();
                    TcpConnectionSource.setSocketPoolEnabled(false);
                    bpmServer.setConnectionSource(new TcpConnectionSource(hostName.toString(), HWUtil
                            .getIntFromString(portNumber.toString())));
                    int ret = bpmServer.modifyWitemByRS(loginName.toString(), loginPassword.toString(), parameter1,
                            parameter2, m_witemRS);
                    logger.debug("modifyWorkitemInfo() returnCode=" + ret);
                    HWUtil.deleteOneHNetFile(m_witemRS);

                    if (ret != 0) {
                        throw new HWException(ret);
                    }
                }
            }
            else {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    public void setAlternativeServer(int count, String[] serverIPs, String[] ports) throws HWException {
        logger.debug("[HWSessionTCPImpl] setAlternativeServer");

        try {
            if (serverIPs != null && serverIPs.length > 0) {
                if (ports != null && ports.length > 0) {
                    logger.debug("setAlternativeServer() availableCount=" + count + ", serverIPs="
                            + HWUtil.getPrintArray(serverIPs) + ", serverPorts=" + HWUtil.getPrintArray(ports));
                    // take the first entry with a valid address and a positive port
                    for (int i = 0; i < serverIPs.length; i++) {
                        int port = HWUtil.getIntFromString(ports[i]);
                        if (HWUtil.isValid(serverIPs[i]) && port > 0) {
                            bpmServerIP = serverIPs[i];
                            bpmServerPort = port;
                            return;
                        }
                    }
                }
                else {
                    logger.error("serverPorts is empty!");
                    throw new HWException(19000);
                }
            }
            else {
                logger.error("serverIPs is empty!");
                throw new HWException(19000);
            }
        }
        catch (HWException e) {
            throw e;
        }
        catch (Exception e) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }


	/**
	 * HWSession over TCP. Every method follows the same steps: check the session XML, parse it into
	 * the buffers, point a new stub at the session's host and port, call the server, and throw any
	 * non-zero return code as an HWException carrying that code. If getSessionInfo returns false,
	 * nothing is sent and the method returns with no error, or with null where a stream is returned.
	 */

	/******************************************************************************************************************/

	/**
	 * 更新缺席人資料異動到原服務中資料相關資料
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param userRS INPUT byte[] 異動後的人員資料基本資料
	 * @throws HWException
	 */
	public void updateAbsentInfo(String sessionInfoXML, byte[] userRS)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] updateAbsentInfo");

		// Out-parameters that HWUtil.getSessionInfo fills. They stay empty if it returns false.
		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			// A session string that fails isValid is rejected with 19000 before anything is logged
			// or sent.
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// The log text is built even when debug output is off, because the argument is
			// evaluated before the call.
			logger.debug(new StringBuffer().append("updateAbsentInfo() userRS=")
					.append(HWUtil.getStringFromBytes(userRS)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML,
					loginName, userName, password, serverHost, serverPort)) {

				// ==== 剖析修改人員資料資訊
				XMLResultSet userXRS = new XMLResultSetImpl();
				userXRS.parse(new ByteArrayInputStream(userRS));
				// The filter is applied after parsing, and the row count that follows counts only
				// rows that pass filter 4.
				userXRS.setFilter(4);
				int modifiedCount=userXRS.getRowCount();
				// Exactly one user row must remain. Zero rows or several rows both give 19000.
				if (modifiedCount != 1) {
					logger.error("modifiedCount != 1");
					throw new HWException(19000);
				}

				// ==== 判斷修改人員帳號的有效性
				String absentUserID=userXRS.getFieldValueAt(0, "ID");
				// A row without a valid ID is rejected before any connection is opened.
				if (HWUtil.isValid(absentUserID) == false) {
					logger.error("absentUserID is invalid!");
					throw new HWException(19000);
				}

				// ==== 創建STUB
				HWServiceStub stub = createHWServiceStub();
				// This switch is static, so it turns pooling off for every TcpConnectionSource in
				// the process, not just this stub. It is set again before every connection because
				// host and port come from each caller's session.
				TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
				stub.setConnectionSource(
						new TcpConnectionSource(
								serverHost.toString(),
								HWUtil.getIntFromString(serverPort.toString())));

				// ==== 設置XML到HNetFile中
				HNetFile userRSFile = HWUtil.setBytesToHNetFile(userRS);
				// One empty HNetFile fills all four unused slots of updateOrgs.
				HNetFile emptyFile = new HNetFile(true);
				HNetMarshalArrayList newIDList = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				// 只更新人員資料，其餘資料傳空檔
				int returnCode = stub.updateOrgs(loginName.toString(), userName.toString(),
						emptyFile, userRSFile,
						emptyFile, emptyFile, emptyFile,
						false, newIDList);
				logger.debug(new StringBuffer().append("updateAbsentInfo() returnCode=").append(returnCode).toString());

				// Deleted before the return code check, so the file is also released when the
				// server reports an error.
				HWUtil.deleteOneHNetFile(userRSFile); // 結束後刪除檔案byteArray

				// ==== 判斷執行結果
				if (returnCode != 0) {
					// The server's code becomes the exception code unchanged.
					throw new HWException(returnCode);
				}
			}
		}
		catch (HWException e) {
			// Rethrown unchanged so that 19000 and server return codes reach the caller instead of
			// being replaced by 19851 below.
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			// Any other failure, such as an XML parse error, an unreadable port or a socket error,
			// becomes 19851. The cause appears only in the log.
			throw new HWException(19851);
		}
	} // updateAbsentInfo()

	/**
	 * 修改組織相關資料
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param departmentRS INPUT byte[] 欲修改及新增部門資料
	 * @param userRS INPUT byte[] 欲修改及新增人員資料
	 * @param authGrpPrtcpRS INPUT byte[] 欲修改及新增群組隸屬資料
	 * @param licsGrpPrtcpRS INPUT byte[] 欲修改及新增成員隸屬資料
	 * @param manageMemberListRS INPUT byte[] 欲修改及新增管理員隸屬資料
	 * @throws HWException
	 */
	public void updateOrg(String sessionInfoXML, byte[] departmentRS, byte[] userRS, byte[] authGrpPrtcpRS,
			byte[] licsGrpPrtcpRS, byte[] manageMemberListRS) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateOrg");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("updateOrg() departmentRS=")
					.append(HWUtil.getStringFromBytes(departmentRS))
					.append(", userRS=").append(HWUtil.getStringFromBytes(userRS))
					.append(", authGrpPrtcpRS=").append(HWUtil.getStringFromBytes(authGrpPrtcpRS))
					.append(", licsGrpPrtcpRS=").append(HWUtil.getStringFromBytes(licsGrpPrtcpRS))
					.append(", manageMemberListRS=").append(HWUtil.getStringFromBytes(manageMemberListRS)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML,
					loginName, userName, password, serverHost, serverPort)) {

				// ==== 創建STUB
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
				stub.setConnectionSource(
						new TcpConnectionSource(
								serverHost.toString(),
								HWUtil.getIntFromString(serverPort.toString())));

				// ==== 設置XML到HNetFile中
				HNetFile departmentRSFile = HWUtil.setBytesToHNetFile(departmentRS);
				HNetFile userRSFile = HWUtil.setBytesToHNetFile(userRS);
				HNetFile authGrpPrtcpRSFile = HWUtil.setBytesToHNetFile(authGrpPrtcpRS);
				HNetFile licsGrpPrtcpRSFile = HWUtil.setBytesToHNetFile(licsGrpPrtcpRS);
				HNetFile manageMemberListRSFile = HWUtil.setBytesToHNetFile(manageMemberListRS);
				HNetMarshalArrayList newIDList = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				// Passes true here, while updateAbsentInfo and updateUserInfo pass false with only
				// the user file filled.
				int returnCode = stub.updateOrgs(loginName.toString(), userName.toString(),
						departmentRSFile, userRSFile,	authGrpPrtcpRSFile, licsGrpPrtcpRSFile,
						manageMemberListRSFile, true,	newIDList);
				logger.debug(new StringBuffer().append("updateOrg() returnCode=").append(returnCode).toString());

				// ==== 結束後刪除檔案byteArray
				HWUtil.deleteOneHNetFile(departmentRSFile);
				HWUtil.deleteOneHNetFile(userRSFile);
				HWUtil.deleteOneHNetFile(authGrpPrtcpRSFile);
				HWUtil.deleteOneHNetFile(licsGrpPrtcpRSFile);
				HWUtil.deleteOneHNetFile(manageMemberListRSFile);

				// ==== 判斷執行結果
				String newIDXML = "";
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
				else {
					// newIDList is filled by updateOrgs and is read only after a 0 return.
					newIDXML = HWUtil.getNewIDXML(newIDList);
					logger.debug(new StringBuffer().append("updateOrg() newIdXML=").append(newIDXML).toString());
				}
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	} // updateOrg

	/**
	 * 個人資料修改
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param userRS INPUT byte[] 修改的使用者XMLRecordset
	 * @throws HWException
	 */
	public void updateUserInfo(String sessionInfoXML, byte[] userRS) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateUserInfo");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("updateUserInfo() userRSXML=")
					.append(HWUtil.getStringFromBytes(userRS)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML, loginName, userName, password, serverHost, serverPort)) {

				// ==== 剖析修改人員資料資訊
				XMLResultSet userXRS = new XMLResultSetImpl();
				userXRS.parse(new ByteArrayInputStream(userRS));
				// No filter is set, so every parsed row counts toward the single-row rule.
				int rowCount = userXRS.getRowCount();
				if (rowCount != 1) {
					logger.error("rowCount != 1");
					// This method reports a bad row count or bad ID as 19994, not 19000.
					throw new HWException(19994);
				}

				// ==== 判斷修改人員帳號的有效性
				String updateUserID = userXRS.getFieldValueAt(0, "ID");
				// A user may change only their own record. The row ID must equal the userName
				// parsed from the session, otherwise 19994 is thrown.
				if (HWUtil.isValid(updateUserID) == false || updateUserID.equals(userName.toString()) == false) {
					logger.error("updateUserID is invalid!");
					throw new HWException(19994);
				}

				// ==== 創建STUB
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
				stub.setConnectionSource(
						new TcpConnectionSource(
								serverHost.toString(),
								HWUtil.getIntFromString(serverPort.toString())));

				// ==== 設置XML到HNetFile中
				HNetFile userRSFile = HWUtil.setBytesToHNetFile(userRS);
				HNetFile emptyFile = new HNetFile(true);
				HNetMarshalArrayList newIDList = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				// 只更新人員資料，其餘資料傳空檔
				int returnCode = stub.updateOrgs(loginName.toString(), userName.toString(),
						emptyFile, userRSFile,
						emptyFile, emptyFile, emptyFile,
						false, newIDList);
				logger.debug(new StringBuffer().append("updateUserInfo() returnCode=").append(returnCode).toString());

				HWUtil.deleteOneHNetFile(userRSFile); // 結束後刪除檔案byteArray

				// ==== 判斷執行結果
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	} // updateUserInfo()

	/**
	 * 更新職稱資料
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param jobTitleRS INPUT byte[] 欲修改及新增職稱資料
	 * @throws HWException
	 */
	public void updateJobTitles(String sessionInfoXML, byte[] jobTitleRS) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateJobTitles");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("updateJobTitles() jobTitleRS=").append(HWUtil.getStringFromBytes(jobTitleRS)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML, loginName, userName, password, serverHost, serverPort)) {

				// ==== 創建STUB
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
				stub.setConnectionSource(new TcpConnectionSource(serverHost.toString(), HWUtil.getIntFromString(serverPort.toString())));

				// ==== 設置XML到HNetFile中
				HNetFile jobTitleRSFile = HWUtil.setBytesToHNetFile(jobTitleRS);
				HNetMarshalArrayList newIDList = new HNetMarshalArrayList(
					new DefaultHNetMarshalFactory(DualIDStrHolder.class));

				// The server fills newIDList. It is read only when the return code is 0.
				int returnCode = stub.updateJobTitle(loginName.toString(), userName.toString(), jobTitleRSFile, newIDList);
				logger.debug(new StringBuffer().append("updateJobTitles() returnCode=").append(returnCode).toString());

				// ==== 結束後刪除檔案byteArray
				HWUtil.deleteOneHNetFile(jobTitleRSFile);

				// ==== 判斷執行結果
				String newIDXML = "";
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
				else {
					newIDXML = HWUtil.getNewIDXML(newIDList);
				}
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	} // updateJobTitles

	/**
	 * 刪除職稱檢查
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param jobTitleID INPUT String 欲被刪除的職稱ID
	 * @throws HWException
	 */
	public void checkDeleteJobTitle(String sessionInfoXML, String jobTitleID) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkDeleteJobTitle");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("checkDeleteJobTitle() jobTitleID=").append(jobTitleID).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML, loginName, userName, password, serverHost, serverPort)) {
				// A null or invalid jobTitleID returns without contacting the server and without
				// an error.
				if (HWUtil.isValid(jobTitleID)) {
					// ==== 創建STUB
					HWServiceStub stub = createHWServiceStub();
					TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
					stub.setConnectionSource(new TcpConnectionSource(serverHost.toString(), HWUtil.getIntFromString(serverPort.toString())));
					int returnCode = stub.checkDeleteJobTitle(loginName.toString(), userName.toString(), jobTitleID);
					logger.debug(new StringBuffer().append("checkDeleteJobTitle() returnCode=").append(returnCode).toString());
					// ==== 判斷執行結果
					if (returnCode != 0) {
						throw new HWException(returnCode);
					}
				}
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	} // checkDeleteJobTitle

	/**
	 * 更新全球變數
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param variableRSXML INPUT byte[] 變數資訊 由XMLResultSet 所組合，有ARRAYSIZE 變數
	 * @param variableFileNames INPUT String[] 欲被更新的變數檔案名稱 含路徑名稱
	 * @return InputStream 變數值資訊 含變數所屬的主機IP與代理PID 更新資料的變數明細與變數的值 因XML資料內有多個變數和需改成檔案會比較恰當
	 * @throws HWException
	 */
    public InputStream updateGlobalRelevantData(String sessionInfoXML,
			byte[] variableRSXML, String[] variableFileNames)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] updateGlobalRelevantData");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("updateGlobalRelevantData() variableXML=")
					.append(HWUtil.getStringFromBytes(variableRSXML))
					.append(", variableFileNames=")
					.append(HWUtil.getPrintArray(variableFileNames)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML, loginName, userName, password, serverHost, serverPort)) {
				// ==== 創建STUB
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
				stub.setConnectionSource(
						new TcpConnectionSource(
								serverHost.toString(),
								HWUtil.getIntFromString(serverPort.toString())));

				XMLResultSet tmpXRS = new XMLResultSetImpl();
				// Here the filter is set before parsing, and the row count reflects only rows that
				// pass filter 14.
				tmpXRS.setFilter(14);
				tmpXRS.parse(new ByteArrayInputStream(variableRSXML));
				String serverID = null;
				int processID = 0;
				int rowCount = tmpXRS.getRowCount();
				// An empty filtered result returns null without a server call. Callers must handle
				// null here and at the session branch below.
				if (rowCount <= 0) {
					return null;
				}
				else {
					// ==== 設置XML到HNetFile中
					HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableRSXML);
					// SERVERID and PROCESSID come only from the first filtered row and apply to
					// the whole request.
					serverID = tmpXRS.getFieldValueAt(0, "SERVERID");
					// An unreadable PROCESSID falls back to 0 instead of failing. In
					// updateRelevantData the same parse error ends as 19851.
					try {
						processID = HWUtil.getIntFromString(tmpXRS.getFieldValueAt(0, "PROCESSID"));
					}
					catch (Exception ex) {
						processID = 0;
					}
					// The list is bound to the stub under the name variableFileCnt. Its size,
					// after getFilePaths fills it from variableFileNames, is sent as the file
					// count.
					HNetFileArrayList variableFileList = new HNetFileArrayList(stub, "variableFileCnt");
					HWUtil.getFilePaths(variableFileNames, variableFileList);

					// ==== 設置XML到HNetFile中
					HNetFile resultRSFile = new HNetFile(true);

					int returnCode = stub.updateGlobalRelevantData(loginName.toString(), userName.toString(),
							serverID, processID, variableFileList.size(),
							variableRSFile, variableFileList, resultRSFile);
					logger.debug(new StringBuffer().append("updateGlobalRelevantData() returnCode=").append(returnCode).toString());

					HWUtil.deleteOneHNetFile(variableRSFile);
					// ==== 判斷執行結果
					if (returnCode != 0 ) {
						throw new HWException(returnCode);
					}
					else {
                        // The whole result file is read into memory, and the caller gets it as a
                        // byte stream.
                        byte[] resultRSXML = HWUtil.getXMLBytesFromHNetFile(resultRSFile);
						ByteArrayInputStream bais = new ByteArrayInputStream(resultRSXML);
						// ==== 回傳資料
						return bais;
					}
				}
			}
			else {
				return null;
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	} // updateGlobalRelevantData()

	/**
	 * 更新服務執行環境資訊
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param variableRSXML INPUT byte[] 變數資訊 由XMLResultSet 所組合，有ARRAYSIZE 變數
	 * @param variableFileNames INPUT String[] 欲被更新的變數檔案名稱 含路徑名稱
	 * @throws HWException
	 */
    public void updateRelevantData(String sessionInfoXML,
			byte[] variableRSXML, String[] variableFileNames)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] updateRelevantData");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("updateRelevantData() variableXML=")
					.append(HWUtil.getStringFromBytes(variableRSXML))
					.append(", variableFileNames=")
					.append(HWUtil.getPrintArray(variableFileNames)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML, loginName, userName, password, serverHost, serverPort)) {
				// ==== 創建STUB
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
				stub.setConnectionSource(
						new TcpConnectionSource(serverHost.toString(),
								HWUtil.getIntFromString(serverPort.toString())));

				XMLResultSet tmpXRS = new XMLResultSetImpl();
				tmpXRS.parse(new ByteArrayInputStream(variableRSXML));
				tmpXRS.setFilter(14);
				String serverID = null;
				int processID = 0;
				// The row count comes from a separate parse of the same bytes with filter 14. The
				// SERVERID and PROCESSID reads below use row 0 of tmpXRS.
				int rowCount = HWUtil.getXRSRowCount(variableRSXML, 14);
				if (rowCount <= 0) {
					return;
				}
				else {
					// ==== 設置XML到HNetFile中
					HNetFile variableRSFile = HWUtil.setBytesToHNetFile(variableRSXML);
					serverID = tmpXRS.getFieldValueAt(0, "SERVERID");
					// An unreadable PROCESSID throws here and ends as 19851.
					processID = HWUtil.getIntFromString(tmpXRS.getFieldValueAt(0, "PROCESSID"));

					HNetFileArrayList variableFileCntList = new HNetFileArrayList(stub, "variableFileCnt");
					HWUtil.getFilePaths(variableFileNames, variableFileCntList);

					HNetMarshalArrayList updateResultList = new HNetMarshalArrayList(
						new DefaultHNetMarshalFactory(IntHolder.class));

					// 回傳特定錯誤碼時等待後重試
					int returnCode = 0;
					// Number of extra attempts allowed after the first call.
					int retryCnt = getRetryErrorCount();
					// Makes at most retryCnt + 1 calls and retries only while the server returns
					// 1001 or 6003. Any other code ends the loop. If the retries run out, the last
					// 1001 or 6003 is thrown below. For example, with retryCnt 2 there are up to 3
					// calls and up to 15 seconds of sleeping. If retryCnt is negative, no call is
					// made, returnCode stays 0 and the method returns normally.
					for (int i = 0; i <= retryCnt; i++) {
						returnCode = stub.updateRelevantData(loginName.toString(), userName.toString(),
								serverID, processID, variableFileCntList.size(),
								variableRSFile, variableFileCntList, updateResultList);
						logger.debug(new StringBuffer().append("updateRelevantData() returnCode=").append(returnCode).toString());
						if (returnCode != 1001 && returnCode != 6003) {
							break;
						}
						// The 5 second wait also follows the final attempt. An interrupt during
						// the sleep raises InterruptedException, which the generic catch below
						// turns into 19851.
						Thread.sleep(5000L);
					}
					// ==== 刪除HNetFile記憶體內容
					HWUtil.deleteOneHNetFile(variableRSFile);

					if (returnCode != 0 ) {
						throw new HWException(returnCode);
					}
				}
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	} // updateRelevantData()

	/**
	 * 更新SWSS(PROCESSCOMMENT)之節點註解
	 *
	 * @param sessionInfoXML INPUT String 由登陸產生的會話資訊
	 * @param commentRSXML INPUT byte[] 節點註解XMLRecordset
	 * @throws HWException
	 */
	public void updateComment(String sessionInfoXML, byte[] commentRSXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateComment");

		StringBuffer loginName = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverHost = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();

		try {
			if (HWUtil.isValid(sessionInfoXML) == false) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("updateComment() commentXML=")
					.append(HWUtil.getStringFromBytes(commentRSXML)).toString());

			// ==== 解析會話資訊
			if (HWUtil.getSessionInfo(sessionInfoXML, loginName, userName, password, serverHost, serverPort)) {
				// The full comment XML is wrapped before parsing, and every row is sent whatever
				// its flag.
				HNetFile commentRSFile = HWUtil.setBytesToHNetFile(commentRSXML);

				XMLResultSet tmpXRS = new XMLResultSetImpl();
				tmpXRS.parse(new ByteArrayInputStream(commentRSXML));
				// Row count and dirty flags below apply only to rows that pass filter 15.
				tmpXRS.setFilter(15);
				String serverID = null;
				int processID = 0;
				int workItemSeq = 0;
				boolean isUpdatable = false;
				int recordCount = tmpXRS.getRowCount();

				// Zero rows returns normally without any server call.
				if (recordCount > 0) {
					int loc = 0;
					// 找出第一筆新增、修改或刪除的資料
					for (int i = 0; i < recordCount; i++) {
						char flag = tmpXRS.getRowDirty(i);
						if (flag == 'A'
								|| flag == 'M'
								|| flag == 'D') {
							loc = i;
							isUpdatable = true;
							break;
						}
					}
					if (!isUpdatable) {
						logger.error("isUpdatable is false!");
						throw new HWException(19854);
					}
					// ==== 創建STUB
					HWServiceStub stub = createHWServiceStub();
					TcpConnectionSource.setSocketPoolEnabled(false); // 因更換Server Connectd無意義的Pool
					stub.setConnectionSource(
							new TcpConnectionSource(
									serverHost.toString(),
									HWUtil.getIntFromString(serverPort.toString())));

					serverID = tmpXRS.getFieldValueAt(loc, "SERVERID");
					processID = HWUtil.getIntFromString(tmpXRS.getFieldValueAt(loc, "PROCESSID"));
					workItemSeq = HWUtil.getIntFromString(tmpXRS.getFieldValueAt(loc, "WORKITEMSEQUENCE"));

					int returnCode = stub.modifyComment(loginName.toString(), userName.toString(),
							serverID, processID, workItemSeq, commentRSFile);
					logger.debug(new StringBuffer().append("updateComment() returnCode=").append(returnCode).toString());

					// Released before the return code check, so it is freed on server errors as
					// well.
					HWUtil.deleteOneHNetFile(commentRSFile);
					// ==== 若執行結果不是正常則回傳異常碼
					if (returnCode != 0) {
						throw new HWException(returnCode);
					}
				}
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	} // updateComment()


	/**
	 * The HWSession implementation that uses TCP protocol.
	 */

    /**
     * BPM server IP
     */

    /**
     * BPM server port
     */

    /**
     * Updates attachments for the specified process and activity.
     *
     * @param sessionInfoXML  XML data containing session information.
     * @param attachXML       XML data describing attachment information.
     * @param attachFiles     The filenames of attachments being updated.
     * @param processServerID The ID of the process server running the process.
     * @param processID       The ID of the process.
     * @param activitySequence    The activity instance identifier(ActivitySeq).
     * @exception HWException If it fails.
     */
    public void updateAttachments(String sessionInfoXML, String processServerID, int processID, int activitySequence, byte[] attachXML, String[] attachFiles)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] updateAttachments");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        // These buffers are out parameters filled by getSessionInfo. notUsed takes the slot that
        // other methods read as the database name, and this method ignores it.
        StringBuffer notUsed        = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();
        StringBuffer isReadOnly     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            logger.debug("updateAttachments()" +
                    " processServerID=" + processServerID +
                    ", processID=" + processID +
                    ", activitySequence=" + activitySequence +
                    ", attachXML=" + HWUtil.getStringFromBytes(attachXML) +
                    ", attachFiles=" + HWUtil.getPrintArray(attachFiles));

            // If the session info cannot be read, the method returns quietly without contacting
            // the server and without raising an error.
            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, notUsed, serverIP, serverPort, isReadOnly, null)) {
                return;
            }

            HWServiceStub hw = createHWServiceStub();
            // This is a static switch on TcpConnectionSource, not a setting on this stub. It is
            // turned off before the connection source below is created, so that source is built
            // with pooling disabled.
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));

            // Retrieve the information from the XML resultset
            XMLResultSet xmlRS = new XMLResultSetImpl();
            xmlRS.parse(new ByteArrayInputStream(attachXML));

            xmlRS.setFilter(14);
            int attachCount = xmlRS.getRowCount();
            // A row count of -1 is treated as no rows, so the loop below runs zero times and an
            // empty mapIds list is sent.
            if(attachCount == -1) {
                attachCount = 0;
            }

            // Transform attachmentsXML to HNetFile
            HNetFile attachFilesXML = HWUtil.setBytesToHNetFile(attachXML);

            // Transform attachFiles to HNetFileArrayList
            HNetFileArrayList hNetAttachFiles = new HNetFileArrayList(hw, "attachFileCount");
            // The file count sent to the server is taken from this list's size after it is filled,
            // so the count and the list always agree.
            HWUtil.getFilePaths(attachFiles, hNetAttachFiles);

            HNetMarshalArrayList mapIds = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(IntHolder.class));    //hNet from attach.xml

            // Only rows marked 'A' or 'M' contribute map IDs, and rows with any other dirty flag
            // are skipped. The entries keep the row order of the result set.
            for(int i=0; i<attachCount; i++) {
                char rowDirty = xmlRS.getRowDirty(i);
                if(rowDirty == 'A' ||  rowDirty == 'M') {
                    String mapID = xmlRS.getFieldValueAt(i, "MAPID");
                    // A missing or invalid MAPID is sent as 0, so every 'A' or 'M' row adds at
                    // least one entry.
                    if(HWUtil.isValid(mapID)) {
                        int mapIdValue = HWUtil.getIntFromString(mapID);
                        mapIds.add(new IntHolder(mapIdValue));
                    }
                    else {
                        // This only changes the parsed result set. The file sent to the server was
                        // already built from the original attachXML bytes, so the server still
                        // sees the original MAPID value.
                        xmlRS.setFieldValueAt(i, "MAPID", "0");
                        mapIds.add(new IntHolder(0));
                    }

                    String dmDocRType = xmlRS.getFieldValueAt(i, "DMDOCRTYPE");
                    char dmRdocRType = HWUtil.getCharFromString(dmDocRType);

                    // A row of type 'O' adds a second 0 after its own map ID, so mapIds can hold
                    // more entries than there are 'A' or 'M' rows. For example, two added rows
                    // where one is type 'O' give three entries, in row order.
                    if(dmRdocRType == 'O') {
                        mapIds.add(new IntHolder(0)); // The mapID is 0
                    }
                }
            }

            int errCode;
            // The write-only flag is always true here. The latest-revision flag is the negation of
            // the session's read-only value, so a read-only session sends false.
            errCode = hw.updateAttachments( sessionToken.toString(),
                    userID.toString(),
                    true, // isCanWriteOnlyAttach
                    ! HWUtil.getBooleanFromString(isReadOnly.toString()), // isLatestRevision,
                    processServerID, processID, activitySequence,
                    attachFilesXML, hNetAttachFiles.size(),
                    mapIds, hNetAttachFiles);

            logger.debug("updateAttachments() returnCode=" + errCode);

            // The attachment XML file is deleted before the error check, so a nonzero return code
            // still removes it.
            HWUtil.deleteOneHNetFile(attachFilesXML);

            // A nonzero server code is raised with the same code, so the caller sees the server's
            // own error.
            if (errCode != 0) {
                throw new HWException(errCode);
            }
        }
        catch(HWException e) {
            // An HWException is rethrown unchanged so the server or validation code reaches the
            // caller. Without this catch, the generic handler below would replace every code with
            // 19851.
            throw e;
        }
        catch( Exception e ) {
            // Any other failure ends up here and is reported to the caller only as 19851, with the
            // cause kept in the log. This includes a NullPointerException from a null attachXML in
            // the ByteArrayInputStream constructor.
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Retrieves the set of custom attribute templates matching the filter.
     *
     * @param sessionInfoXML Session information transferred via HWSessionImpl
     * @param filterXML      Same as the parameter value in getCustomAttributeDefinitionByFilter()
     * @return InputStream Based on the "HWMDTemplates.dtd"
     * @exception HWException If it fails.
     */
    public InputStream getCustomAttributeTemplates(String sessionInfoXML, byte[] filterXML)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getCustomAttributeTemplates");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer notUsed        = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            // A null filter is rejected locally with the same code as an invalid session, before
            // any connection is made.
            if (filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(19000);
            }

            logger.debug("getCustomAttributeTemplates()" +
                    " filterXML=" + HWUtil.getStringFromBytes(filterXML));

            // A session info that cannot be read yields null rather than an exception, so callers
            // must handle a null stream as well as HWException.
            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, notUsed, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));

            // This is the same state value the other filter-based calls in this class send.
            int state = 88;
            // Retrieve the information from Server
            HNetFile resultXML = new HNetFile(true);
            int errCode = hw.getCustomAttributeTemplates(
                    sessionToken.toString(),
                    userID.toString(),
                    state,
                    "HWMDTemplates",
                    filterXML,
                    resultXML);

            logger.debug("getCustomAttributeTemplates() returnCode=" + errCode);

            // The result file is read only after a zero return code, so a failed call never
            // returns partial XML.
            if( errCode != 0 ){
                throw new HWException(errCode);
            }

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Updates the set of custom attribute templates.
     *
     * @param sessionInfoXML       Session information transferred via HWSessionImpl.
     * @param processServerID      The ID of the process server running the process.
     * @param templateXML          Structure described the custom attribute template.
     * @param definitionXML        Structure described the custom attribute definition.
     * @param listDefinitionXML    Structure described the custom attribute list definition.
     * @param managersXML          Structure described the custom attribute managers.
     * @param dataFileNames        Custom attribute data files.
     * @param returnCode           Return code.
     * @return InputStream Based on the "HWMDTemplates.dtd"
     * @exception HWException      If it fails.
     */
    public InputStream updateCustomAttributeTemplates(  String sessionInfoXML,
                                                        String processServerID,
                                                        byte[] templateXML,
                                                        byte[] definitionXML,
                                                        byte[] listDefinitionXML,
                                                        byte[] managersXML,
                                                        String[] dataFileNames,
                                                        HWInteger returnCode )
            throws HWException {

        logger.debug("[HWSessionTCPImpl] updateCustomAttributeTemplates");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer notUsed        = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            logger.debug("updateCustomAttributeTemplates()" +
                    " processServerID=" + processServerID +
                    ", templateXML=" + HWUtil.getStringFromBytes(templateXML) +
                    ", defintionXML=" + HWUtil.getStringFromBytes(definitionXML) +
                    ", listDefinitionXML=" + HWUtil.getStringFromBytes(listDefinitionXML) +
                    ", managersXML=" + HWUtil.getStringFromBytes(managersXML)  +
                    ", dataFileNames=" + HWUtil.getPrintArray(dataFileNames));

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, notUsed, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));


            // Transform the XML data to HNetFiles
            HNetFile templateXMLFile = HWUtil.setBytesToHNetFile(templateXML);
            HNetFile definitionXMLFile = HWUtil.setBytesToHNetFile(definitionXML);
            HNetFile listDefinitionXMLFile = HWUtil.setBytesToHNetFile(listDefinitionXML);
            HNetFile managersXMLFile = HWUtil.setBytesToHNetFile(managersXML);

            // Transform dataFiles to HNetFileArrayList
            HNetFileArrayList hNetDataFiles = new HNetFileArrayList(hw, "dataFileCount");
            HWUtil.getFilePaths(dataFileNames, hNetDataFiles);

            // Retrieve the information from Server
            HNetFile resultXML = new HNetFile(true);
            int errCode = hw.updateCustomAttributeTemplates(
                    sessionToken.toString(),
                    userID.toString(),
                    processServerID,
                    templateXMLFile,
                    definitionXMLFile,
                    listDefinitionXMLFile,
                    managersXMLFile,
                    hNetDataFiles.size(),
                    hNetDataFiles,
                    resultXML);

            logger.debug("updateCustomAttributeTemplates() returnCode=" + errCode);

            // The four temporary files are deleted before errCode is checked, so a rejected update
            // still removes them.
            HWUtil.deleteOneHNetFile(templateXMLFile);
            HWUtil.deleteOneHNetFile(definitionXMLFile);
            HWUtil.deleteOneHNetFile(listDefinitionXMLFile);
            HWUtil.deleteOneHNetFile(managersXMLFile);


            // 4093 is a non-error return code that is passed back to the caller
            if( errCode != 0 && errCode != 4093 ){
                throw new HWException(errCode);
            }

            // This is reached only when errCode is 0 or 4093, so the caller can tell the two
            // successful outcomes apart. On any thrown error returnCode is left untouched.
            returnCode.setValue(errCode);

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }


    /**
     * Retrieves the custom attribute definition data for the specified template ID.
     *
     * @param sessionInfoXML Session information transferred via HWSessionImpl
     * @param processServerID The ID of the process server
     * @param templateID     The applicable template ID
     * @return InputStream Based on the "HWMDItems.dtd"
     * @exception HWException If it fails.
     */
    public InputStream getCustomAttributeDefinition(String sessionInfoXML, String processServerID, int templateID)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getCustomAttributeDefinition");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer databaseName   = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            logger.debug("getCustomAttributeDefinition()" +
                    " processServerID=" + processServerID +
                    ", templateID=" + templateID);

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, databaseName, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));

            // Retrieve the information from Server
            HNetFile resultXML = new HNetFile(true);
            // Unlike the filter-based calls, this request forwards the database name taken from
            // the session info.
            int errCode = hw.getCustomAttributeDefinition(
                    sessionToken.toString(),
                    userID.toString(),
                    databaseName.toString(),
                    processServerID,
                    templateID,
                    "HWMDItems",
                    resultXML);

            logger.debug("getCustomAttributeDefinition() returnCode=" + errCode);

            if( errCode != 0 ){
                throw new HWException(errCode);
            }

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Retrieves the custom attribute definition data for the specified param[filterXML].
     *
     * @param sessionInfoXML Session information transferred via HWSessionImpl
     * @param filterXML The spss for custom attribute filter
     * @return InputStream Based on the "HWMDItems.dtd"
     * @exception HWException If it fails.
     */
    public InputStream getCustomAttributeDefinitionByFilter(String sessionInfoXML, byte[] filterXML)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getCustomAttributeDefinitionByFilter");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer databaseName   = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(19000);
            }

            logger.debug("getCustomAttributeDefinitionByFilter()" +
                    " filterXML=" + HWUtil.getStringFromBytes(filterXML));

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, databaseName, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
            int state = 88;
            // Retrieve the information from Server
            HNetFile resultXML = new HNetFile(true);
            int errCode = hw.getCustomAttributeDefinitionByFilter(
                    sessionToken.toString(),
                    userID.toString(),
                    state,
                    "HWMDItems",
                    filterXML,
                    resultXML);

            logger.debug("getCustomAttributeDefinitionByFilter() returnCode=" + errCode);

            if( errCode != 0 ){
                throw new HWException(errCode);
            }

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Retrieves the custom attribute data for the specified param[filterXML].
     *
     * @param sessionInfoXML   Session information transferred via HWSessionImpl
     * @param filterXML        The spss for custom attribute filter
     * @return InputStream    Based on the "HWMDataDefinitions.dtd"
     * @exception HWException If it fails.
     */
    public InputStream getCustomAttributes(String sessionInfoXML, byte[] filterXML)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getCustomAttributes");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken     = new StringBuffer();
        StringBuffer userID           = new StringBuffer();
        StringBuffer databaseName     = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (filterXML == null) {
                logger.error("filterXML  == null");
                throw new HWException(19000);
            }

            logger.debug("getCustomAttributes()" +
                    " filterXML=" + HWUtil.getStringFromBytes(filterXML));

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, databaseName, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
            int state = 88;
            // Retrieve the information from Server
            HNetFile resultXML = new HNetFile(true);
            int errCode = hw.getCustomAttributes(
                    sessionToken.toString(),
                    userID.toString(),
                    state,
                    "HWMDataDefinitions",
                    filterXML,
                    resultXML);

            logger.debug("getCustomAttributes() returnCode=" + errCode);

            if( errCode != 0 ){
                throw new HWException(errCode);
            }

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Retrieves values assigned to the Enum-type custom attributes of a process.
     *
     * @param sessionInfoXML   Session information transferred via HWSessionImpl
     * @param filterXML        xml that specifies the filter criteria of the process
     * @return InputStream     Based on the "HWEnumData.dtd"
     * @exception HWException  If it fails.
     */
    public InputStream getCustomAttributeEnumData(String sessionInfoXML, byte[] filterXML)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getCustomAttributeEnumData");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer notUsed        = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (filterXML == null) {
                logger.error("filterXML == null");
                throw new HWException(19000);
            }

            logger.debug("getCustomAttributeEnumData()" +
                    " filterXML=" + HWUtil.getStringFromBytes(filterXML));

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, notUsed, serverIP, serverPort)) {
                return null;
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
            int state = 88;
            // Retrieve the information from server
            HNetFile resultXML = new HNetFile(true);
            int errCode = hw.getCustomAttributeEnumData(
                    sessionToken.toString(),
                    userID.toString(),
                    state,
                    "HWEnumData",
                    filterXML,
                    resultXML);

            logger.debug("getCustomAttributeEnumData() returnCode=" + errCode);

            if (errCode != 0) {
                throw new HWException(errCode);
            }

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Retrieves the valid transition information of the specified process.
     *
     * @param sessionInfoXML  XML data containing session information.
     * @param processServerID The ID of the process server running the process.
     * @param processID       The ID of the process.
     * @return InputStream    This consists of retrieved data in the form of a resultset.
     * @exception HWException If it fails.
     */
    public InputStream getTransitions(String sessionInfoXML, String processServerID, int processID)
            throws HWException {
        // This overload always queries the live server, never the archive.
        return getTransitions(sessionInfoXML, processServerID, processID, false);
    }

    /**
     * Retrieves the valid transition information of the specified process.
     *
     * @param sessionInfoXML  XML data containing session information.
     * @param processServerID The ID of the process server running the process.
     * @param processID       The ID of the process.
     * @param isArchive       Whether to get the information from archive server.
     * @return InputStream    This consists of retrieved data in the form of a resultset,
     *                        or null if nothing was retrieved.
     * @exception HWException If it fails.
     */
    public InputStream getTransitions(String sessionInfoXML, String processServerID, int processID, boolean isArchive)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getTransitions");

        // Get the sessionToken, userID, and hostIP
        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer databaseName   = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();
        StringBuffer script         = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }

            logger.debug("getTransitions()" +
                    " procServerID=" + processServerID +
                    ", processID=" + processID +
                    ", isArchive=" + isArchive);

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, databaseName, serverIP, serverPort)) {
                return null;
            }

            // Query script: database name and process ID separated by a vertical tab
            script.append(databaseName).append((char)11).append(processID);
            logger.debug("getTransitions() script=" + script.toString());

            // With database name "db1" and processID 42, the script is "db1", then char 11, then
            // "42". The isArchive flag decides whether the archive server is queried.
            byte[] resultSetXML = HWUtil.getQueryResult( serverIP.toString(),
                    HWUtil.getIntFromString(serverPort.toString()),
                    sessionToken.toString(),
                    userID.toString(),
                    processServerID,
                    1067,
                    script.toString(),
                    "",
                    isArchive,
                    "HWTransitions");

            logger.debug("getTransitions() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

            // An empty or invalid result is returned as null rather than as an empty stream,
            // matching this method's documented contract.
            if (!HWUtil.isValid(resultSetXML)) {
                return null;
            }
            else {
                return new ByteArrayInputStream(resultSetXML);
            }

        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Retrieves the workitem count for the type specified by the parameter.
     *
     * @param sessionInfoXML     XML data containing session information.
     * @param workitemCountType  The type of the workitem count to be retrieved.
     * @return InputStream       This consists of retrieved data Based on HWWorkitemCount.dtd.
     * @exception HWException If it fails.
     */
    public InputStream getWorkitemCount(String sessionInfoXML, char workitemCountType)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] getWorkitemCount");

        StringBuffer sessionToken   = new StringBuffer();
        StringBuffer userID         = new StringBuffer();
        StringBuffer notUsed        = new StringBuffer(), serverIP = new StringBuffer();
        StringBuffer serverPort     = new StringBuffer();

        try {
            // Check parameters
            if (!HWUtil.isValid(sessionInfoXML)) {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("getWorkitemCount() workitemCountType=" + workitemCountType);

            if (!HWUtil.getSessionInfo( sessionInfoXML, sessionToken,
                    userID, notUsed, serverIP, serverPort)) {
                return null;
            }

            // This is the same state value sent by the other retrieval calls in this class.
            int state = 88;

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            hw.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));

            // Retrieve the information from Server
            HNetFile resultXML = new HNetFile(true);
            int errCode = hw.getWorkitemCount( sessionToken.toString(), userID.toString(),
                    workitemCountType, state,
                    "HWWorkitemCount",
                    resultXML);

            logger.debug("getWorkitemCount() returnCode=" + errCode);

            if( errCode != 0 ){
                throw new HWException(errCode);
            }

            // Processing the response.
            byte[] responseXML = HWUtil.getXMLBytesFromHNetFile(resultXML);
            return new ByteArrayInputStream(responseXML);
        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }

    /**
     * Changes the user's password.
     *
     * @param loginID         BPM server login ID.
     * @param oldPassword     The previous password.
     * @param newPassword     The new password.
     * @exception HWException If user specify invalid parameters.
     */
    public void changePassword(String loginID, String oldPassword, String newPassword)
            throws HWException {

        logger.debug("[HWSessionTCPImpl] changePassword");

        try {
            // Check parameters
            if (! HWUtil.isValid(loginID)) {
                logger.error("loginID is invalid!");
                throw new HWException(19000);
            }
            if (oldPassword == null) {
                logger.error("oldPassword == null");
                throw new HWException(19000);
            }
            if (newPassword == null) {
                logger.error("newPassword == null");
                throw new HWException(19000);
            }
            // The comparison is exact and case-sensitive. Identical passwords are rejected with
            // 19019 before any connection is opened.
            if (oldPassword.equals(newPassword)) {
                logger.error("oldPassword == newPassword");
                throw new HWException(19019);
            }

            HWServiceStub hw = createHWServiceStub();
            TcpConnectionSource.setSocketPoolEnabled(false);
            // This call has no session info, so it connects with the instance's server fields
            // instead of an address from a session.
            hw.setConnectionSource(new TcpConnectionSource(bpmServerIP, bpmServerPort));

            // Only the encrypted forms of both passwords are passed to the stub.
            String encOldPass = HWUtil.getEncryptString(oldPassword);
            String encNewPass = HWUtil.getEncryptString(newPassword);

            // Only the fact that encryption happened is logged, which keeps the password values
            // out of the log.
            logger.debug("changePassword() passwords encrypted");

            // Retrieve the information from Server
            int errCode = hw.changePassword(loginID, encOldPass, encNewPass);

            logger.debug("changePassword() returnCode=" + errCode);

            if (errCode != 0) {
                throw new HWException(errCode);
            }
        }
        catch(HWException e) {
            throw e;
        }
        catch( Exception e ) {
            logger.error("Exception error occurred.", e);
            throw new HWException(19851);
        }
    }


	/**
	 * TCP-backed HWSession. Every call follows the same pattern: it parses the session XML, builds a
	 * fresh service stub for that call, and reports failures as HWException codes. Bad arguments give
	 * 19000, a non-zero server return code is rethrown unchanged, and any other exception is logged
	 * and reported as 19851.
	 */
	
    /**
     * Does nothing and returns normally when getSessionInfo returns false. A non-zero code from
     * deleteProcDef is thrown as an HWException carrying that same code.
     */
    public void deleteProcessDefinition(String sessionInfoXML, String folderServerID, int folderID, int processDefinitionID) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] deleteProcessDefinition");
        
        // These buffers are out parameters for getSessionInfo; the stub call reads them only after
        // it has returned true.
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            logger.debug("deleteProcessDefinition() folderServerID=" + folderServerID
                +", folderID=" + folderID
                +", processDefinitionID=" + processDefinitionID);
            
            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {
                int nReturn = 0;
                HWServiceStub hwServiceStub = createHWServiceStub();
                // This is a static, class-wide switch on TcpConnectionSource, so it affects every
                // connection source in the JVM, not just this call. It is set before the source
                // below is built.
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                nReturn = hwServiceStub.deleteProcDef(mUserID.toString()
                    , mPassword.toString(), mSessionID.toString(), folderServerID, folderID, processDefinitionID);
                logger.debug("deleteProcessDefinition() returnCode=" + nReturn);
                
                if (0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
            }
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            // Any other exception is logged with its cause and reduced to the single code 19851,
            // so callers lose the original type.
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * Same as the four-argument form with isArchive fixed to true.
     */
    public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove) throws HWException
    {
        deleteProcess(sessionInfoXML, processID, forceRemove, true);
    }
    
    public void deleteProcess(String sessionInfoXML, int processID, boolean forceRemove,
        boolean isArchive) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] deleteProcess");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            logger.debug("deleteProcess() processID=" + processID
                +", forceRemove=" + forceRemove
                +", isArchive=" + isArchive);
            
            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {
                int nReturn = 0;
                HWServiceStub hwServiceStub = createHWServiceStub();
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                // deleteProcInstance takes isArchive before forceRemove, the reverse of this
                // method's parameter order, so keep the arguments paired by name.
                nReturn = hwServiceStub.deleteProcInstance(mUserID.toString(), mPassword.toString()
                    , mSessionID.toString(), processID, isArchive, forceRemove);
                logger.debug("deleteProcess() returnCode=" + nReturn);
                
                if (0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
            }
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * Returns null, not an empty stream, when getSessionInfo returns false or the query result
     * fails HWUtil.isValid. Callers must check for null.
     */
    public InputStream getAppDefinitions(String sessionInfoXML, byte[] filterXML) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] getAppDefinitions");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        byte[] GetAppDefsResultSetXML = null;
        InputStream GetAppDefsInputStream = null;
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            // A null filter gets its own code, 19853, distinct from the 19000 used for an invalid
            // session XML.
            if (null == filterXML)
            {
                logger.error("filterXML == null");
                throw new HWException(19853);
            }
            
            logger.debug("getAppDefinitions() filterXML=" + HWUtil.getStringFromBytes(filterXML));
            
            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {
                int nObjectType = 190;
                int nInfoLevel = 88;

                GetAppDefsResultSetXML = HWUtil.getQueryResultByFilter(mAppServerName.toString()
                    , HWUtil.getIntFromString(mAppServerPort.toString())
                    , mUserID.toString(), mPassword.toString(), nObjectType, filterXML, nInfoLevel
                    , "HWAppDefinitions");
                logger.debug("getAppDefinitions() resultSetXML=" + HWUtil.getStringFromBytes(GetAppDefsResultSetXML));

                // The result bytes are wrapped only when they pass HWUtil.isValid; otherwise the
                // stream stays null.
                if (true == HWUtil.isValid(GetAppDefsResultSetXML))
                {
                    GetAppDefsInputStream = new ByteArrayInputStream(GetAppDefsResultSetXML);
                }
            }
            
            return GetAppDefsInputStream;
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * Delegates with an empty meta file name; the four-argument form then decides, through
     * isFileExist, which meta HNetFile to send.
     */
    public int addAppDefinition(String sessionInfoXML, byte[] newAppDefXML, String appFilename) throws HWException
    {
        return addAppDefinition(sessionInfoXML, newAppDefXML, appFilename, "");
    }
    
    public int addAppDefinition(String sessionInfoXML, byte[] newAppDefXML, String appFilename, String metaFilename) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] addAppDefinition");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("addAppDefinition() appDefinitionXML=" + HWUtil.getStringFromBytes(newAppDefXML)
                +", applicationFilePath=" + appFilename
                +", metaFilePath=" + metaFilename);
            
            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {                
                int nReturn = 0;
                
                HWServiceStub hwServiceStub = createHWServiceStub();
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                
                // The XML bytes are wrapped in an HNetFile for transfer; that wrapper is removed
                // again after addApp returns.
                HNetFile newAppDefXMLFile = HWUtil.setBytesToHNetFile(newAppDefXML);
                
                HNetFile appFile = null;
                // When the named file does not exist, an empty HNetFile is sent in its place, so
                // addApp always receives three file arguments.
                if(true == HWUtil.isFileExist(appFilename))
                    appFile = new HNetFile(new File(appFilename),true);
                else
                    appFile = new HNetFile(true);

                HNetFile metaFile = null;
                if(true == HWUtil.isFileExist(metaFilename))
                    metaFile = new HNetFile(new File(metaFilename), true);
                else
                    metaFile = new HNetFile(true);
                
                IntHolder intHolder = new IntHolder();
                nReturn = hwServiceStub.addApp(mUserID.toString(), mPassword.toString()
                    , newAppDefXMLFile, appFile, metaFile, intHolder);
                logger.debug("addAppDefinition() returnCode=" + nReturn);
                
                // Deleted before the return code is checked, so a non-zero server code still
                // removes the wrapper file.
                HWUtil.deleteOneHNetFile(newAppDefXMLFile);

                if (0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
                
                // The server reports the new definition's ID through the IntHolder. That value is
                // read only after a zero return code.
                return intHolder.getValue();
            }
            
            // Reached only when getSessionInfo returns false; 0 is returned without contacting the
            // server.
            return 0;
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * Delegates with an empty meta file name, like the three-argument addAppDefinition.
     */
    public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefXML, String appFilename) throws HWException
    {
        return modifyAppDefinition(sessionInfoXML, appDefinitionID, appDefXML, appFilename, "");
    }
    
    public int modifyAppDefinition(String sessionInfoXML, int appDefinitionID, byte[] appDefXML
        , String appFilename, String metaFilename) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] modifyAppDefinition");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            logger.debug("modifyAppDefinition() appDefinitionID=" + appDefinitionID
                + ", appDefinitionXML=" + HWUtil.getStringFromBytes(appDefXML)
                + ", applicationFilePath=" + appFilename
                + ", metaFilePath=" + metaFilename);
            
            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {	   
                int nReturn = 0;
                HWServiceStub hwServiceStub = createHWServiceStub();
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                
                HNetFile appDefXMLFile = HWUtil.setBytesToHNetFile(appDefXML);
                
                HNetFile appFile = null;
                if(true == HWUtil.isFileExist(appFilename))
                    appFile = new HNetFile(new File(appFilename),true);
                else
                    appFile = new HNetFile(true);

                HNetFile metaFile = null;
                if(true == HWUtil.isFileExist(metaFilename))
                    metaFile = new HNetFile(new File(metaFilename), true);
                else
                    metaFile = new HNetFile(true);
                
                IntHolder intHolder = new IntHolder();
                // Unlike addApp, modifyApp is also passed the session ID.
                nReturn = hwServiceStub.modifyApp(mUserID.toString(), mPassword.toString()
                    , mSessionID.toString(), appDefinitionID, appDefXMLFile
                    , appFile, metaFile, intHolder);
                logger.debug("modifyAppDefinition() returnCode=" + nReturn);
                
                HWUtil.deleteOneHNetFile(appDefXMLFile);
                
                if (0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
                
                return intHolder.getValue();
            }
            
            return 0;
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * permanentlyRemove selects removeApp instead of deleteApp. Neither call receives the session
     * ID.
     */
    public void deleteAppDefinition(String sessionInfoXML, boolean permanentlyRemove, byte[] appDefXML) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] deleteAppDefinition");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            logger.debug("deleteAppDefinition() permanentlyRemove=" + permanentlyRemove
                + ", appDefinitionXML=" + HWUtil.getStringFromBytes(appDefXML));
            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {
                int nReturn = 0;
                HWServiceStub hwServiceStub = createHWServiceStub();
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                
                HNetFile appDefXMLFile = HWUtil.setBytesToHNetFile(appDefXML);
                
                if (true == permanentlyRemove)
                {
                    nReturn = hwServiceStub.removeApp(mUserID.toString(), mPassword.toString(), appDefXMLFile);
                }
                else
                {
                    nReturn = hwServiceStub.deleteApp(mUserID.toString(), mPassword.toString(), appDefXMLFile);
                }
                
                logger.debug("deleteAppDefinition() returnCode=" + nReturn);
                // Removed before the return code is checked, so an error code still cleans up the
                // wrapper file.
                HWUtil.deleteOneHNetFile(appDefXMLFile);
                
                if (0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
            }
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * The four ID strings are ';'-separated parallel lists, matched by index. For example, count 2
     * with servers "s1;s2", item IDs "5;7", folder servers "f1;f1" and folders "3;3" builds two
     * holders: (s1, 5, f1, 3) and (s2, 7, f1, 3).
     */
    public void moveAppDefinitions(String sessionInfoXML, String mode, String dstFolderServerID, int dstFolderID
        , String appServerIDs, String appDefItemIDs, String folderServerIDs, String folderIDs
        , int appDefItemIDCount) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] moveAppDefinitions");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            
            logger.debug("moveAppDefinitions() mode=" + mode
                + ", targetFolderServerID=" + dstFolderServerID + ", targetFolderID=" + dstFolderID
                + ", serverIDs=" + appServerIDs
                + ", appDefIDs=" + appDefItemIDs
                + ", folderServerIDs=" + folderServerIDs
                + ", folderIDs=" + folderIDs
                + ", appDefIDCount=" + appDefItemIDCount);

            if (true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort))
            {
                int nReturn = 0;
                
                // The source item list carries PrjObjHolder entries, and its marshal factory is
                // built for that class.
                HNetMarshalArrayList srcItemIDs = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(PrjObjHolder.class)); 
                
                ArrayList serverIDSInfo = HWUtil.tokenizeNames(appServerIDs, ";");
                ArrayList appDefItemIDsInfo = HWUtil.tokenizeNames(appDefItemIDs, ";");
                ArrayList folderServerIDsInfo = HWUtil.tokenizeNames(folderServerIDs, ";");
                ArrayList folderIDsInfo = HWUtil.tokenizeNames(folderIDs, ";");
                
                // Each list must hold exactly appDefItemIDCount tokens. Any mismatch throws 19000
                // before the server is contacted.
                if (appDefItemIDCount == serverIDSInfo.size()
                    && appDefItemIDCount == appDefItemIDsInfo.size()
                    && appDefItemIDCount == folderServerIDsInfo.size()
                    && appDefItemIDCount == folderIDsInfo.size())
                {
                    for (int i = 0; i < appDefItemIDCount; i ++)
                    {
                        String appServerID = (String)serverIDSInfo.get(i);
                        int appDefItemID = HWUtil.getIntFromString((String)appDefItemIDsInfo.get(i));
                        String folderServerID = (String)folderServerIDsInfo.get(i);
                        int folderID = HWUtil.getIntFromString((String)folderIDsInfo.get(i));
                        
                        // The third and fourth holder fields are always "" and 0 for these source
                        // items.
                        srcItemIDs.add(new PrjObjHolder(appServerID, appDefItemID, "", 0, folderServerID, folderID));
                    }
                }
                else
                {
                    logger.error("appDefIDCount is invalid!");
                    throw new HWException(19000);
                }
                
                if (appDefItemIDCount == srcItemIDs.size())
                {
                    // The mode comparison is exact and case-sensitive, so only "MOVE" or "COPY"
                    // reach the server. A null mode raises an exception that ends in the generic
                    // 19851 path.
                    if (true == mode.equals("MOVE") || true == mode.equals("COPY"))
                    {
                        HWServiceStub hwServiceStub = createHWServiceStub();
                        TcpConnectionSource.setSocketPoolEnabled(false);
                        hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                                HWUtil.getIntFromString(mAppServerPort.toString())));
                        
                        HNetMarshalArrayList resultInfo = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(PrjObjHolder.class)); 
                        
                        // move mode codes: 77 ('M') moves, 67 ('C') copies
                        if (true == mode.equals("MOVE"))
                        {
                            nReturn = hwServiceStub.moveApp(mUserID.toString(), mPassword.toString()
                                , 77
                                , dstFolderServerID, dstFolderID, srcItemIDs, resultInfo);
                        }
                        else if (true == mode.equals("COPY"))
                        {
                            nReturn = hwServiceStub.moveApp(mUserID.toString(), mPassword.toString()
                                , 67
                                , dstFolderServerID, dstFolderID, srcItemIDs, resultInfo);
                        }
                        
                        logger.debug("moveAppDefinitions() returnCode=" + nReturn);
                        
                        if (0 != nReturn)
                        {
                            throw new HWException(nReturn);
                        }
                    }
                    else
                    {
                        logger.error("mode != MOVE and COPY");
                        throw new HWException(19000);
                    }
                }
                else
                {
                    logger.error("appDefIDCount != itemIDs.size()");
                    throw new HWException(19000);
                }
            }
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
    
    /**
     * Returns the server's result XML as a stream, or null when getSessionInfo returns false.
     */
    public InputStream addProcessDefinition(String sessionInfoXML, String folderServerID, int folderID
        , String diagramFilePath, String defInfoFilePath) throws HWException
    {
        logger.debug("[HWSessionTCPImpl] addProcessDefinition");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        byte[] AddProcDefResultSetXML = null;
        InputStream AddProcDefInputStream = null;
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            // Both files are checked before the session XML is parsed, so a missing file fails
            // with 19000 without contacting the server.
            if (false == HWUtil.isFileExist(diagramFilePath))
            {
                logger.error("diagramFilePath not exist!");
                throw new HWException(19000);
            }
            if (false == HWUtil.isFileExist(defInfoFilePath))
            {
                logger.error("defInfoFilePath not exist!");
                throw new HWException(19000);
            }
            
            logger.debug("addProcessDefinition() folderServerID=" + folderServerID
                + ", folderID=" + folderID
                + ", diagramFilePath=" + diagramFilePath
                + ", defInfoFilePath=" + defInfoFilePath);
            
            if ((true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort)))
            {	    
                HWServiceStub hwServiceStub = createHWServiceStub();
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                
                HNetFile defXMLFile = new HNetFile(defInfoFilePath,true);
                HNetFile nFile = new HNetFile(diagramFilePath,true);
                // No data files are attached here. The list stays empty, so addProcDef receives a
                // count of 0 and an empty data-file ID string.
                HNetFileArrayList mDataFiles = new HNetFileArrayList(hwServiceStub, "mDataFileCnt");
                HNetFile mResultFile = new HNetFile(true);
                IntHolder processDefID = new IntHolder();
                HNetFile resultInfo = new HNetFile(true);

                int nReturn = hwServiceStub.addProcDef(mUserID.toString(), mPassword.toString(), mSessionID.toString()
                    , folderServerID, folderID, mResultFile, 88
                    , defXMLFile, nFile, "", mDataFiles.size(), mDataFiles, processDefID, resultInfo);
                logger.debug("addProcessDefinition() returnCode=" + nReturn);
                
                // resultInfo is read only after a zero return code; on a non-zero code nothing is
                // converted.
                if(0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
                
                AddProcDefResultSetXML = HWUtil.getXMLBytesFromHNetFile(resultInfo);
                AddProcDefInputStream = new ByteArrayInputStream(AddProcDefResultSetXML);
            }
            
            return AddProcDefInputStream;
        }
        catch(HWException hwException)
        {
            throw hwException;
        }
        catch(Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }
        
    /**
     * Variant of addProcessDefinition that also uploads data files. dataFileIDs and dataFilePaths
     * are passed on separately, as an ID list string and a file list.
     */
    public InputStream addProcessDefinitionEx(String sessionInfoXML, String folderServerID, int folderID
        , String diagramFilePath, String defInfoFilePath, String[] dataFileIDs, String[] dataFilePaths) throws HWException {
        logger.debug("[HWSessionTCPImpl] addProcessDefinitionEx");
        
        StringBuffer mUserID = new StringBuffer();
        StringBuffer mPassword = new StringBuffer();
        StringBuffer mSessionID = new StringBuffer();
        StringBuffer mAppServerName = new StringBuffer();
        StringBuffer mAppServerPort = new StringBuffer();
        
        byte[] AddProcDefResultSetXML = null;
        InputStream AddProcDefInputStream = null;
        
        try
        {
            /* check parameters */
            if (false == HWUtil.isValid(sessionInfoXML))
            {
                logger.error("sessionInfoXML is invalid!");
                throw new HWException(19000);
            }
            if (false == HWUtil.isFileExist(diagramFilePath))
            {
                logger.error("diagramFilePath not exist!");
                throw new HWException(19000);
            }
            if (false == HWUtil.isFileExist(defInfoFilePath))
            {
                logger.error("defInfoFilePath not exist!");
                throw new HWException(19000);
            }
            
            logger.debug("addProcessDefinitionEx() folderServerID=" + folderServerID
                + ", diagramFilePath=" + diagramFilePath
                + ", defInfoFilePath=" + defInfoFilePath
                + ", mDatafileIDs=" + HWUtil.getPrintArray(dataFileIDs)
                + ", mDatafilePaths=" + HWUtil.getPrintArray(dataFilePaths));
            
            if ((true == HWUtil.getSessionInfo(sessionInfoXML, mUserID, mPassword, mSessionID
                , mAppServerName, mAppServerPort)))
            {	    
                HWServiceStub hwServiceStub = createHWServiceStub();
                TcpConnectionSource.setSocketPoolEnabled(false);
                hwServiceStub.setConnectionSource(new TcpConnectionSource(mAppServerName.toString(),
                	HWUtil.getIntFromString(mAppServerPort.toString())));
                
                HNetFile diagramHNetFile = new HNetFile(diagramFilePath,true);
                HNetFile defInfoXMLFile = new HNetFile(defInfoFilePath,true);
                // The IDs are turned into a single string for the server, built by
                // HWUtil.getIDListXML.
                String strDataFileIDs = HWUtil.getIDListXML(dataFileIDs);
                HNetFileArrayList mDataFiles = new HNetFileArrayList(hwServiceStub, "mDataFileCnt");
                // Fills mDataFiles from the given paths before the call, so the size passed below
                // is taken after filling.
                HWUtil.getFilePaths(dataFilePaths, mDataFiles);
                HNetFile mResultFile = new HNetFile(true);
                HNetFile resultInfo = new HNetFile(true);
                IntHolder processDefID = new IntHolder();

                // The count argument comes from mDataFiles.size(), so it always matches the list
                // actually sent.
                int nReturn = hwServiceStub.addProcDef(mUserID.toString(), mPassword.toString(), mSessionID.toString()
                    , folderServerID, folderID, mResultFile, 88
                    , defInfoXMLFile, diagramHNetFile, strDataFileIDs, mDataFiles.size()
                    , mDataFiles, processDefID, resultInfo);
                logger.debug("addProcessDefinitionEx() returnCode=" + nReturn);
                
                if(0 != nReturn)
                {
                    throw new HWException(nReturn);
                }
                
                AddProcDefResultSetXML = HWUtil.getXMLBytesFromHNetFile(resultInfo);
                AddProcDefInputStream = new ByteArrayInputStream(AddProcDefResultSetXML);
            }
            
            return AddProcDefInputStream;
        }
        catch (HWException hwException)
        {
            throw hwException;
        }
        catch (Exception exception)
        {
            logger.error("Exception error occurred.", exception);
            throw new HWException(19851);
        }
    }


	/**
	 * @see com.hs.bf.web.beans.HWSession#getSystemFilePath(String,com.hs.bf.web.beans.HWString,com.hs.bf.web.beans.HWString)
	 */
	public void getSystemFilePath(String sessionInfo, HWString userIniFilePath,
			HWString systemIniFilePath) throws HWException {
		logger.debug("[HWSessionTCPImpl] getSystemFilePath");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			if (userIniFilePath == null) {
				logger.error("userIniFilePath == null");
				throw new HWException(19000);
			}

			if (systemIniFilePath == null) {
				logger.error("systemIniFilePath == null");
				throw new HWException(19000);
			}
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return;

			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			String userINIFilePath = HWUtil.getClientFileNameByType(5070, userID.toString(), 0, 0);
			String systemINIFilePath = HWUtil.getClientFileNameByType(5072, userID.toString(), 0, 0);
			
			if (!HWUtil.isFileExist(userINIFilePath)) { // download User INI File
				HNetFile userINIFile = new HNetFile(true);
				int returnCode = stub.downloadFileByType(loginName.toString(), userID.toString(), true, true, 5070, password.toString(), 0, 0, ".ini", userINIFile);
				logger.debug("getSystemFilePath() returnCode=" + returnCode);
				
				if (returnCode == 0) {
					HWUtil.NSCopyFile(5070, userID.toString(), HWUtil.getFilePath(userINIFile));
				}
				else if (returnCode == 6003) {
					HWUtil.createNewFile(userINIFilePath);
				}
				else {
					throw new HWException(returnCode);
				}
			}
			
			if (!HWUtil.isFileExist(systemINIFilePath)) { // download System INI File
				HNetFile systemINIFile = new HNetFile(true);
				int returnCode = stub.downloadFileByType(loginName.toString(), userID.toString(), true, true, 5072, password.toString(), 0, 0, ".ini", systemINIFile);
				logger.debug("getSystemFilePath() returnCode=" + returnCode);
				
				if (returnCode == 0) {
					HWUtil.NSCopyFile(5072, userID.toString(), HWUtil.getFilePath(systemINIFile));
				}
				else if (returnCode == 6003) {
					HWUtil.createNewFile(systemINIFilePath);
				}
				else {
					throw new HWException(returnCode);
				}
			}
			
			// set return parameters
			userIniFilePath.setValue(userINIFilePath);
			systemIniFilePath.setValue(systemINIFilePath);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getSystemFilePathEx(java.lang.String,com.hs.bf.web.beans.HWString, com.hs.bf.web.beans.HWString)
	 */
	public void getSystemFilePathEx(String userID, HWString userIniFilePath,
			HWString systemIniFilePath) throws HWException {
		logger.debug("[HWSessionTCPImpl] getSystemFilePathEx");
		
		try {
			logger.debug("getSystemFilePathEx() userID=" + userID);
			
			if (userIniFilePath == null) {
				logger.error("userIniFilePath == null");
				throw new HWException(19000);
			}

			if (systemIniFilePath == null) {
				logger.error("systemIniFilePath == null");
				throw new HWException(19000);
			}
			
			String userINIFilePath = HWUtil.getClientFileNameByType(5070, userID, 0, 0);
			String systemINIFilePath = HWUtil.getClientFileNameByType(5072, userID, 0, 0);
			
			// set return parameters
			userIniFilePath.setValue(userINIFilePath);
			systemIniFilePath.setValue(systemINIFilePath);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#downloadSystemIniFile(java.lang.String, int)
	 */
	public String downloadSystemIniFile(String serverIP, int portNum) throws HWException {
		logger.debug("[HWSessionTCPImpl] downloadSystemIniFile");
		
		try {
			logger.debug("downloadSystemIniFile() serverIP=" + serverIP + ", port=" + portNum);
			
			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP, portNum));
			
			// download System INI File
			HNetFile systemINIFile = new HNetFile(true);
			int returnCode = stub.downloadSystemIni(true, true, systemINIFile);
			logger.debug("downloadSystemIniFile() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
			
			return HWUtil.getFilePath(systemINIFile);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#uploadUserINIFile(java.lang.String)
	 */
	public void uploadUserINIFile(String sessionInfo) throws HWException {
		logger.debug("[HWSessionTCPImpl] uploadUserINIFile");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return;

			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			// upload User INI File
			String userINIFilePath = HWUtil.getClientFileNameByType(5070, userID.toString(), 0, 0);
			HNetFile userINIFile = new HNetFile(userINIFilePath, true);
			int returnCode = stub.uploadUserIniFile(loginName.toString(), userID.toString(), userINIFile);
			logger.debug("uploadUserINIFile() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#uploadSystemINIFile(java.lang.String)
	 */
	public void uploadSystemINIFile(String sessionInfo) throws HWException {
		logger.debug("[HWSessionTCPImpl] uploadSystemINIFile");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return;

			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			// upload System INI File
			String systemINIFilePath = HWUtil.getClientFileNameByType(5072, userID.toString(), 0, 0);
			HNetFile systemINIFile = new HNetFile(systemINIFilePath, true);
			int returnCode = stub.uploadSystemIniFile(loginName.toString(), userID.toString(), systemINIFile);
			logger.debug("uploadSystemINIFile() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getSubProcesses(java.lang.String, java.lang.String, java.lang.String, int, int)
	 */
	public InputStream getSubProcesses(String sessionInfo, String targetServerID, String parentServerID, int parentProcessID, int parentActivitySequence) throws HWException {
		return getSubProcesses(sessionInfo, targetServerID, parentServerID, parentProcessID, parentActivitySequence, false);
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getSubProcesses(java.lang.String, java.lang.String, java.lang.String, int, int, boolean)
	 */
	public InputStream getSubProcesses(String sessionInfo, String targetServerID, String parentServerID, int parentProcessID, int parentActivitySequence, boolean isArchive) throws HWException {
		logger.debug("[HWSessionTCPImpl] getSubProcesses");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		StringBuffer script = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("getSubProcesses() targetServerID=" + targetServerID + ", parentServerID=" + parentServerID
					+ ", parentProcessID=" + parentProcessID + ", parentActivitySequence=" + parentActivitySequence + 
					", isArchive=" + isArchive);
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return null;
			
			// set query script
			script.append(parentServerID + '\u000b' + parentProcessID + '\u000b' + parentActivitySequence);
			logger.debug("getSubProcesses() script=" + script.toString());
			
			// get Sub Process List result set data (XML format)
			byte[] resultSetXML = HWUtil.getQueryResult(serverIP.toString(), HWUtil.getIntFromString(portNum.toString()), loginName.toString(), userID.toString(), targetServerID, 1056, script.toString(), "", isArchive, "HWProcesses");
			logger.debug("getSubProcesses() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			
			if (!HWUtil.isValid(resultSetXML))
				return null;
			
			return new ByteArrayInputStream(resultSetXML);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#updatePublicKey(String,java.lang.String)
	 */
	public void updatePublicKey(String sessionInfo, String publicKey) throws HWException {
		logger.debug("[HWSessionTCPImpl] updatePublicKey");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("updatePublicKey() publicKey=" + publicKey);
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return;

			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			int returnCode;
			
			// update user's public key
			if (HWUtil.isValid(publicKey))
				returnCode = stub.updateSSO(loginName.toString(), userID.toString(), "", "PKI", "", "", publicKey);
			else
				returnCode = stub.updateSSO(loginName.toString(), userID.toString(), "", "PKI", "", "", "");
			
			logger.debug("updatePublicKey() publicKey=" + publicKey);
			logger.debug("updatePublicKey() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#updateNTSID(String,java.lang.String)
	 */
	public void updateNTSID(String sessionInfo, String ntSid) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateNTSID");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("updateNTSID() publicKey=" + ntSid);
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return;

			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			int returnCode;
			
			// update NTSID
			if (HWUtil.isValid(ntSid))
				returnCode = stub.updateSSO(loginName.toString(), userID.toString(), "", "NT", "", "", ntSid);
			else
				returnCode = stub.updateSSO(loginName.toString(), userID.toString(), "", "NT", "", "", "");
			
			logger.debug("updateNTSID() publicKey=" + ntSid);
			logger.debug("updateNTSID() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getReportQuery(java.lang.String, byte[])
	 */
	public InputStream getReportQuery(String sessionInfo, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getReportQuery");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			
			logger.debug("getReportQuery() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return null;
			
			// get Report result set data (XML format)
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(portNum.toString()), loginName.toString(), userID.toString(), 200, filterXML, 88, "HWReports");
			logger.debug("getReportQuery() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			
			if (!HWUtil.isValid(resultSetXML))
				return null;
			
			return new ByteArrayInputStream(resultSetXML);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getDMServerList(String sessionInfo)
	 */
	public InputStream getDMServerList(String sessionInfo) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMServerList");
		return getExtServers(sessionInfo, "EDMS");
	}

	/**
	 * @see com.hs.bf.web.beans.HWSession#getDMServer(java.lang.String, java.lang.String, int, java.lang.String, int, int)
	 */
	public InputStream getDMServer(String sessionInfo, String processServerID, int dmIDType, String dmServerID, int processID, int relevantDataSequence) throws HWException {
		return getDMServer(sessionInfo, processServerID, dmIDType, dmServerID, processID, relevantDataSequence, new HWString());
	}
	
	/**
	 * @see com.hs.bf.web.beans.HWSession#getDMServer(java.lang.String, java.lang.String, int, java.lang.String, int, int, com.hs.bf.web.beans.HWString)
	 */
	public InputStream getDMServer(String sessionInfo, String processServerID, int dmIDType, String dmServerID, int processID, int relevantDataSequence, HWString serverInfo) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMServer");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();		
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("getDMServer() processServerID=" + processServerID + ", dmIDType=" + dmIDType
					+ ", dmServerID=" + dmServerID + ", processID=" + processID + ", relevantDataSequence=" + relevantDataSequence);
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return null;
			
			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			// DATATYPE_ATTRIBUTE_LIST			
			StringHolder attributeString = new StringHolder(true);
			
			// DATATYPE_NETFILE
			HNetFile netfile = new HNetFile(true);
			
			int returnCode = stub.getDMServer(loginName.toString(), userID.toString(), processServerID, dmIDType, dmServerID, processID, relevantDataSequence, attributeString, netfile);
			logger.debug("getDMServer() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
			
			serverInfo.setValue(attributeString.getValue());
			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(netfile);
			return new ByteArrayInputStream(resultXML);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	/**
	 * @see com.hs.bf.web.beans.HWSession#updateDMServer(String,byte[])
	 */
	public void updateDMServer(String sessionInfo, byte[] serverData) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateDMServer");
		updateExtServers(sessionInfo, "EDMS", serverData);
	}
	
	/**
	 * @see com.hs.bf.web.beans.HWSession#getDMFolders(java.lang.String, byte[])
	 */
	public InputStream getDMFolders(String sessionInfo, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMFolders");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			
			logger.debug("getDMFolders() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return null;
			
			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			HNetFile netFile = new HNetFile(true);
			int returnCode = stub.getDMResultSetFileByFilter(loginName.toString(), userID.toString(), 210, filterXML, 88, "HWDMFolders", netFile);
			logger.debug("getDMFolders() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
			
			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(netFile);
			return new ByteArrayInputStream(resultXML);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	/**
	 * @see com.hs.bf.web.beans.HWSession#getDMDocumentLists(java.lang.String, byte[])
	 */
	public InputStream getDMDocumentLists(String sessionInfo, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMDocumentLists");
		StringBuffer loginName = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer portNum = new StringBuffer();
		
		try {
			if (!HWUtil.isValid(sessionInfo)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			if (filterXML == null) {
				logger.error("filterXML is invalid!");
				throw new HWException(19853);
			}
			
			logger.debug("getDMDocumentLists() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			
			// get session info
			if (!HWUtil.getSessionInfo(sessionInfo, loginName, userID, password, serverIP, portNum))
				return null;
			
			// create service stub
			HWServiceStub stub = createHWServiceStub();
			
			// socket pool disabled
			TcpConnectionSource.setSocketPoolEnabled(false);
			
			// set connection source
			stub.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(portNum.toString())));
			
			HNetFile netFile = new HNetFile(true);
			int returnCode = stub.getDMResultSetFileByFilter(loginName.toString(), userID.toString(), 250, filterXML, 88, "HWDMDocumentLists", netFile);
			logger.debug("getDMDocumentLists() returnCode=" + returnCode);
			
			if (returnCode != 0)
				throw new HWException(returnCode);
			
			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(netFile);
			return new ByteArrayInputStream(resultXML);
		}
		catch(HWException dwe) {
			throw dwe;
		}
		catch(Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}


	// DM (Document Management)
	public InputStream getDMProcDocHistory(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMProcDocHistory");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getDMProcDocHistory() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, domain, ipAddr, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			resultSetFile = new HNetFile(true);

			int ret = stub.getDMResultSetFileByFilter(sessionID.toString(), userID.toString(), 220, filterXML, 88, "HWDMProcDocumentHistory", resultSetFile);
			
			logger.debug("getDMProcDocHistory() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

			return new ByteArrayInputStream(resultSetXML);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public InputStream getDMProcDocumentLists(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMProcDocumentLists");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getDMProcDocumentLists() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, domain, ipAddr, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			resultSetFile = new HNetFile(true);

			int ret = stub.getDMResultSetFileByFilter(sessionID.toString(), userID.toString(), 230, filterXML, 88, "HWDMProcDocumentLists", resultSetFile);
			
			logger.debug("getDMProcDocumentLists() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

			return new ByteArrayInputStream(resultSetXML);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public InputStream getDMDocumentHistory(String sessionInfoXML, String exProcServerID, String exDMServerID, String dmDocumentID, String version) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMDocumentHistory");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("getDMDocumentHistory() processServerID=" + exProcServerID + ", dmServerID=" + exDMServerID + ", dmDocumentID=" + dmDocumentID + ", version=" + version);

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, domain, ipAddr, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			resultSetFile = new HNetFile(true);

			int ret = stub.getDMDocumentHistory(sessionID.toString(), userID.toString(), exProcServerID, exDMServerID, dmDocumentID, version, 88, "HWDMProcDocumentHistory", resultSetFile);
			
			logger.debug("getDMDocumentHistory() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

			return new ByteArrayInputStream(resultSetXML);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public String downloadDMDocument(String sessionInfoXML, String exProcServerID, String exDMServerID, String dmDocumentID, String version, String extName) throws HWException {
		logger.debug("[HWSessionTCPImpl] downloadDMDocument");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("downloadDMDocument() processServerID=" + exProcServerID + ", dmServerID=" + exDMServerID + ", dmDocumentID=" + dmDocumentID + ", version=" + version + ", extName=" + extName);

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, domain, ipAddr, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			resultSetFile = new HNetFile(true);

			int ret = stub.downloadDMDocument(sessionID.toString(), userID.toString(), exProcServerID, exDMServerID, dmDocumentID, version, extName, resultSetFile);
			
			logger.debug("downloadDMDocument() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}

			return HWUtil.getFilePath(resultSetFile);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public InputStream getDMDocKindLists(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getDMDocKindLists");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19000);
			}

			logger.debug("getDMDocKindLists() filterBytes=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, domain, ipAddr, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			resultSetFile = new HNetFile(true);

			int ret = stub.getDMResultSetFileByFilter(sessionID.toString(), userID.toString(), 240, filterXML, 88, "HWDMDocKindLists", resultSetFile);
			
			logger.debug("getDMDocKindLists() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

			return new ByteArrayInputStream(resultSetXML);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	// SSO (Single Sign On)
	public InputStream getSSOLists(String sessionInfoXML, char category) throws HWException {
		String categoryName = "";
		switch(category) {
		case 'N': 
			categoryName = "NT";
			break;
		case 'P':
			categoryName = "PKI";
			break;
		case 'D': 
			categoryName = "EDMS";
			break;
		}
		
		return getSSOLists(sessionInfoXML, categoryName);
	}
	
	public InputStream getSSOLists(String sessionInfoXML, String name) throws HWException {
		logger.debug("[HWSessionTCPImpl] getSSOLists");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("getSSOLists() category=" + name);

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, domain, ipAddr, port)) {
				return null;
			}

			byte[] result = null;
			int ret = 0;

			if (name.equals("SERVERDN")) {
				result = HWUtil.getQueryResult(ipAddr.toString(), HWUtil.getIntFromString(port.toString()), sessionID.toString(), userID.toString(), "", 1140, "", "", false, "HWSSOLists");
			}
			else if (name.equals("MASTER")) {
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

				resultSetFile = new HNetFile(true);

				ret = stub.getSSOList(sessionID.toString(), "MasterPass", name, 88, "HWSSOLists", resultSetFile);
				
				logger.debug("getSSOLists() returnCode=" + ret);

				result = HWUtil.getXMLBytesFromHNetFile(resultSetFile);
			}
			else {
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

				resultSetFile = new HNetFile(true);

				ret = stub.getSSOList(sessionID.toString(), userID.toString(), name, 88, "HWSSOLists", resultSetFile);
				
				logger.debug("getSSOLists() returnCode=" + ret);

				result = HWUtil.getXMLBytesFromHNetFile(resultSetFile);
			}

			if (!HWUtil.isValid(result)) {
				return null;
			}

			if (ret == 0 && name.equals("EDMS")) {
				XMLResultSet resultSet = new XMLResultSetImpl();
				resultSet.parse(new ByteArrayInputStream(result));
				int rowCount = resultSet.getRowCount();
				for (int r = 0; r < rowCount; r++) {
					resultSet.setFieldValueAt(r, "PASSWORD", HWUtil.getDecryptString(resultSet.getFieldValueAt(r, "PASSWORD")));
				}

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				BufferedOutputStream bos = new BufferedOutputStream(baos);
				resultSet.serialize(bos);
				bos.close();

				result = baos.toByteArray();
			}

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			return new ByteArrayInputStream(result);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void updateSSO(String sessionInfoXML, String category, String serverID, String id, String oldPwd, String newPwd) throws HWException{
		logger.debug("[HWSessionTCPImpl] updateSSO");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("updateSSO() category=" + category + ", exServerID=" + serverID + ", exMemberID=" + id + ", exOldPassword=****" + ", exNewPassword=****");

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, domain, ipAddr, port)) {
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

				String password = "";
				
				if (category.equals("EDMS")) {
					password = HWUtil.getEncryptString(oldPwd);
				}

				String newPassword = "";
				
				if (category.equals("EDMS") ||
					category.equals("SCRIPT") ||
					category.equals("MASTER")) {
					newPassword = HWUtil.getEncryptString(newPwd);
				}

				int ret = 0;
				if (category.equals("MASTER")) {
					ret = stub.updateSSO(sessionID.toString(), "MasterPass", serverID, category, id, password, newPassword);
				}
				else {
					ret = stub.updateSSO(sessionID.toString(), userID.toString(), serverID, category, id, password, newPassword);
				}
				
				logger.debug("updateSSO() category=" + category);
				logger.debug("updateSSO() returnCode=" + ret);

				if (ret != 0) {
					throw new HWException(ret);
				}
			}
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public void updateSSO(String sessionInfoXML, String serverID, String id, String oldPwd, String newPwd) throws HWException{
		updateSSO(sessionInfoXML, "EDMS", serverID, id, oldPwd, newPwd);
	}

	public String getScriptUser(String sessionInfoXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getScriptUser");

		HNetFile resultSetFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, domain, ipAddr, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			resultSetFile = new HNetFile(true);

			int ret = stub.getSSOList(sessionID.toString(), userID.toString(), "SCRIPT", 88, "HWSSOLists", resultSetFile);
			
			logger.debug("getScriptUser() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(resultSetFile);

			logger.debug("getSSOList() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			HWUtil.deleteOneHNetFile(resultSetFile);
			
			XMLResultSet resultSet = new XMLResultSetImpl();
			resultSet.parse(new ByteArrayInputStream(resultSetXML));

			int rowCount = resultSet.getRowCount();
			logger.debug("getSSOList() rowCount=" + rowCount);

			// the script user is the login id of the first row
			if (rowCount <= 0) {
				return null;
			}
			return resultSet.getFieldValueAt(0, "LOGINID");
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void updateScriptUser(String sessionInfoXML, String id, String newPwd) throws HWException{
		logger.debug("[HWSessionTCPImpl] updateScriptUser");
		updateSSO(sessionInfoXML, "SCRIPT", "PASSWD_ENC", id, "", newPwd);
		return;
	}
	
	public InputStream getResponseGroups(String sessionInfoXML, byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getResponseGroups");
		
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getResponseGroups() filterXML=" + HWUtil.getStringFromBytes(filterXML));

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, domain, ipAddr, port)) {
				return null;
			}
			
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(ipAddr.toString(), HWUtil.getIntFromString(port.toString()),
						sessionID.toString(), userID.toString(), 20, filterXML, 88, "HWResponseGroups");

			logger.debug("getResponseGroups() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if (!HWUtil.isValid(resultSetXML)) {
				return null;
			}

			return new ByteArrayInputStream(resultSetXML);
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public String getGlobalRelevantDataValue(String sessionInfoXML, String exEngineID, String relevantName, String relavantKey, HWInteger flag) throws HWException {
		logger.debug("[HWSessionTCPImpl] getGlobalRelevantDataValue");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer ipAddr = new StringBuffer();
		StringBuffer domain = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("getGlobalRelevantDataValue() processServerID=" + exEngineID + ", name=" + relevantName + ", index=" + relavantKey);

			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, domain, ipAddr, port)) {
				return null;
			}

			HWServiceStub stub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			stub.setConnectionSource(new TcpConnectionSource(ipAddr.toString(), HWUtil.getIntFromString(port.toString())));

			IntHolder index = new IntHolder();
			StringHolder value = new StringHolder(true);
			
			int ret = stub.getGlobalRelevantDataValue(sessionID.toString(), userID.toString(), exEngineID, relevantName, relavantKey, index, value);
			
			logger.debug("getGlobalRelevantDataValue() returnCode=" + ret);

			if (ret != 0) {
				throw new HWException(ret);
			}
			
			flag.setValue(index.getValue());
			return value.getValue();
		}
		catch (HWException e) {
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Every method parses the session info XML on each call and builds a new service stub connected to
	 * the server address found there. Nothing from one call is reused by the next.
	 */
	public String getRelevantDataValue(String sessionInfoXML, String processServerID, int processID,
			String scope, String name, HWInteger valueType) throws HWException {
		// Without an index, "I" is passed as the default index.
		return getRelevantDataValue(sessionInfoXML, processServerID, processID, String.valueOf('I'),
				scope, name, valueType);
	}

	public String getRelevantDataValue(String sessionInfoXML, String processServerID, int processID, 
			String scope, String name, String index, HWInteger valueType)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getRelevantDataValue");
		String result = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			// Invalid session info is rejected before anything is logged or any connection is
			// made.
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getRelevantDataValue() processServerID=").append(processServerID).append(", processID=").append(processID).append(", scope=").append(scope).append(", name=").append(name).append(", index=").append(index).toString());
			// When the session info cannot be read, nothing is sent and the method returns null
			// rather than throwing.
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				// This setter is called on the class, not on the stub, so it changes a shared
				// setting for every TcpConnectionSource. Each method sets it again before building
				// its own connection source.
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				IntHolder valueTypeHolder = new IntHolder();
				StringHolder dataValueHolder = new StringHolder(true);
				int returnCode = hwServiceStub.getRelevantDataValue(sessionID.toString(),
						userID.toString(), processServerID, processID, name, index, scope,
						valueTypeHolder, dataValueHolder);
				logger.debug((new StringBuffer()).append("getRelevantDataValue() returnCode=").append(returnCode).toString());
				if (returnCode != 0)
					throw new HWException(returnCode);
				// valueType is an out-parameter. It is filled only after a zero return code, and
				// if it is null the call ends as 19851 after the server has answered.
				valueType.setValue(valueTypeHolder.getValue());
				result = dataValueHolder.getValue();
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
		return result;
	}

	public String getRelevantDataFile(String sessionInfoXML, String processServerID, int processID, String scope, String name)
	throws HWException {
		// Same default index "I" as getRelevantDataValue.
		return getRelevantDataFile(sessionInfoXML, processServerID, processID, new Character('I').toString(), scope, name);
	}
	public String getRelevantDataFile(String sessionInfoXML, String processServerID, int processID,
			String scope, String name, String index) throws HWException {
		logger.debug("[HWSessionTCPImpl] getRelevantDataFile");
		String userRSFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getRelevantDataFile() processServerID=").append(processServerID).append(", processID=").append(processID).append(", scope=").append(scope).append(", name=").append(name).append(", index=").append(index).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				BooleanHolder isBinaryData = new BooleanHolder(4);
				HNetFile hNetFile = new HNetFile(true);
				// The stub takes name and index before scope, as in getRelevantDataValue.
				int returnCode = hwServiceStub.getRelevantDataFile(sessionID.toString(),
						userID.toString(), processServerID, processID, name, index, scope,
						isBinaryData, hNetFile);
				logger.debug((new StringBuffer()).append("getRelevantDataFile() returnCode=").append(returnCode).toString());
				if (returnCode != 0)
					throw new HWException(returnCode);
				// The result is the local path of the downloaded file, or null when no session
				// info was read.
				userRSFile = HWUtil.getFilePath(hNetFile);
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
		return userRSFile;
	}

	public String getGlobalRelevantDataFile(String sessionInfoXML, String processServerID,
			String scope, String name) throws HWException {
		logger.debug("[HWSessionTCPImpl] getGlobalRelevantDataFile");
		String userRSFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getGlobalRelevantDataFile() processServerID=").append(processServerID).append(", name=").append(scope).append(", index=").append(name).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				BooleanHolder isBinaryData = new BooleanHolder(4);
				HNetFile userRSHNetFile = new HNetFile(true);
				int returnCode = hwServiceStub.getGlobalRelevantDataFile(sessionID
						.toString(), userID.toString(), processServerID, scope, name,
						isBinaryData, userRSHNetFile);
				logger.debug((new StringBuffer()).append("getGlobalRelevantDataFile() returnCode=").append(returnCode).toString());
				if (returnCode != 0)
					throw new HWException(returnCode);
				logger.debug((new StringBuffer()).append("getGlobalRelevantDataFile() userRSFile=").append(userRSHNetFile).toString());
				userRSFile = HWUtil.getFilePath(userRSHNetFile);
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
		return userRSFile;
	}

	public InputStream getGlobalRelevantDataHistory(String sessionInfoXML, byte[] filterXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] getGlobalRelevantDataHistory");
		InputStream resultSetXML = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer appServerID = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// A null filter is rejected with its own code, 19853, separate from invalid session
			// info.
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			logger.debug((new StringBuffer()).append("getGlobalRelevantDataHistory() filterXML=").append(HWUtil.getStringFromBytes(filterXML)).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort, null, appServerID)) {
				// This query uses HWUtil's own connection to serverIP and serverPort instead of a
				// stub. No connection source is set up here.
				byte resultSetFile[] = HWUtil.getQueryResultByFilter(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString()),
						sessionID.toString(), userID.toString(), 90, filterXML,
						88, "HWGRelAudits");
				logger.debug((new StringBuffer()).append("getGlobalRelevantDataHistory() resultSetXML=").append(HWUtil.getStringFromBytes(resultSetFile)).toString());
				// An invalid or empty result gives a null stream, not an empty one.
				if (HWUtil.isValid(resultSetFile))
					resultSetXML = new ByteArrayInputStream(resultSetFile);
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
		return resultSetXML;
	}
	
	public InputStream getGlobalRelevantDataHistoryEx(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, HWInteger pageCount, HWInteger itemCount)
		throws HWException{
		logger.debug("[HWSessionTCPImpl] getGlobalRelevantDataHistoryEx");
		InputStream resultSetXML = null;
		
		// This delegates with requestXML set to true. The whole result file is then read into
		// memory.
		File tempFile =getGlobalRelevantDataHistoryExFile(sessionInfoXML,filterXML,queryHandle,itemCountInPage,requestPageIndex,true,pageCount,itemCount);
		byte [] resultSetFile=HWUtil.getBytesFromFile(tempFile);
		logger.debug((new StringBuffer()).append("getGlobalRelevantDataHistoryEx() resultSetXML=").append(HWUtil.getStringFromBytes(resultSetFile)).toString());
		if (HWUtil.isValid(resultSetFile))
			resultSetXML = new ByteArrayInputStream(resultSetFile);
		
		return resultSetXML;
	}
	
	public File getGlobalRelevantDataHistoryExFile(String sessionInfoXML, byte[] filterXML, HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXML, HWInteger pageCount, HWInteger itemCount)
		throws HWException{
		logger.debug("[HWSessionTCPImpl] getGlobalRelevantDataHistoryExFile");
		File tempFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			// A missing handle object reports the same 19000 as invalid session info.
			if(queryHandle==null){
				logger.error("queryHandle == null");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("getGlobalRelevantDataHistoryExFile() filterXML=").append(HWUtil.getStringFromBytes(filterXML))
				.append(", queryHandle=").append(queryHandle.getQueryHandle()).append(", itemCountInPage=").append(itemCountInPage).append(", requestPageIndex=").append(requestPageIndex)
				.append(", requestXML=").append(requestXML).toString());
			
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				 IntHolder itemCountHolder=new IntHolder();
				 IntHolder pageCountHolder=new IntHolder();
				 IntHolder itemTotalCountHolder=new IntHolder();
				 HNetFile outFile=new HNetFile(true);
				 int returnCode = 0;
				 // no query handle yet: start a new paginated query, otherwise fetch the requested page
				 if(!HWUtil.isValid(queryHandle.getQueryHandle())){
					 StringHolder queryHandleHolder=new StringHolder(true);
					 returnCode = hwServiceStub.svrSqlProcessSetPaginationByFilter(sessionID.toString(), 
						userID.toString(), false, 90, filterXML, itemCountInPage, 30, 
						requestXML?88:82, "HWGRelAudits", queryHandleHolder, 
						itemCountHolder, pageCountHolder, itemTotalCountHolder, outFile, null);
					 // The handle is written back into the caller's object before the return code
					 // is checked. The caller passes the same object in again to fetch later
					 // pages. On this first call requestPageIndex is not sent.
					 queryHandle.setQueryHandle(queryHandleHolder.getValue());
				 }
				 else{
					 returnCode = hwServiceStub.svrSqlProcessGetPagination(sessionID.toString(), 
						userID.toString(), queryHandle.getQueryHandle(), requestPageIndex, 30, 
						itemCountHolder, pageCountHolder, itemTotalCountHolder, outFile);
				 }
				logger.debug((new StringBuffer()).append("getGlobalRelevantDataHistoryExFile() returnCode=").append(returnCode).toString());
				if (returnCode != 0)
					throw new HWException(returnCode);
				// pageCount and itemCount are out-parameters. They must be non-null, or the result
				// is 19851 after the server call.
				pageCount.setValue(pageCountHolder.getValue());
				// itemCount receives the total count for the whole query, not the number of items
				// on this page. The per-page count in itemCountHolder is not passed back.
				itemCount.setValue(itemTotalCountHolder.getValue());	
				tempFile = HWUtil.getFile(outFile);
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
		return tempFile;
	}

	public String downloadMetaDataFile(String sessionInfoXML, String appServerID, String location,
			int id, int sequence, String fileSuffix) throws HWException {
		logger.debug("[HWSessionTCPImpl] downloadMetaDataFile");
		String downloadedFile = null;
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("downloadMetaDataFile() appServerID=").append(appServerID).append(", location=").append(location).append(", id=").append(id).append(", sequence=").append(sequence).append(", fileExtension=").append(fileSuffix).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				// map the metadata location to its file type
				int type = 0;
				switch (HWUtil.getCharFromString(location)) {
				case 'D':
					type = 32;
					break;
				case 'I':
					type = 66;
					break;
				case 'M':
					type = 5044;
					break;
				}
				HNetFile hNetFile = new HNetFile(true);
				int returnCode = hwServiceStub.downloadFileByType(sessionID.toString(),
						userID.toString(), true, true, type, appServerID, id, sequence,
						fileSuffix, hNetFile);
				logger.debug((new StringBuffer()).append("downloadMetaDataFile() returnCode=").append(returnCode).toString());
				if (returnCode != 0)
					throw new HWException(returnCode);
				downloadedFile = HWUtil.getFilePath(hNetFile);
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
		return downloadedFile;
	}

	public void checkOutSystemConfiguration(String sessionInfoXML, boolean force,
			HWString checkOutUserID) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkOutSystemConfiguration");
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// A null out-parameter is rejected before connecting, so it cannot turn into 19851
			// after the server has already acted.
			if (checkOutUserID == null) {
				logger.error("checkOutUserID == null");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("checkOutSystemConfiguration() forceCheckOut=").append(force).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				// The force flag only selects which of two codes is sent. Check-in uses a third
				// code on the same server call.
				int forceCheakOut = 70;
				if (!force)
					forceCheakOut = 79;
				StringHolder checkOutUserIDHolder = new StringHolder(true);
				int returnCode = hwServiceStub.checkOutSystemIni(sessionID.toString(), userID
						.toString(), sessionKey.toString(), forceCheakOut,
						checkOutUserIDHolder);
				logger.debug((new StringBuffer()).append("checkOutSystemConfiguration() returnCode=").append(returnCode).toString());
				if (returnCode == 0) {
					// The caller's checkOutUserID is set only when the server reports success. On
					// any failure it keeps its old value.
					checkOutUserID.setValue(checkOutUserIDHolder.getValue());
					logger.debug((new StringBuffer()).append("checkOutSystemConfiguration() checkOutUserID=").append(checkOutUserID.getValue()).toString());
				} else {
					throw new HWException(returnCode);
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void checkInSystemConfiguration(String sessionInfoXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkInSystemConfiguration");
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub HWServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				HWServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				StringHolder checkOutUserIDHolder = new StringHolder(true);
				// Check-in goes through the same checkOutSystemIni call as check-out, with its own
				// fixed code. The returned user ID is only logged and never passed back.
				int returnCode = HWServiceStub.checkOutSystemIni(sessionID.toString(), userID
						.toString(), sessionKey.toString(),
						73, checkOutUserIDHolder);
				logger.debug((new StringBuffer()).append("checkInSystemConfiguration() returnCode=").append(returnCode).toString());
				logger.debug((new StringBuffer()).append("checkInSystemConfiguration() checkOutUserID=").append(checkOutUserIDHolder.getValue()).toString());
				if (returnCode != 0)
					throw new HWException(returnCode);
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void resubmitQueueError(String sessionInfoXML, byte[] queueErrorXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] resubmitQueueError");
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug((new StringBuffer()).append("resubmitQueueError() queueErrorXML=").append(HWUtil.getStringFromBytes(queueErrorXML)).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				// Nothing is sent when the XML has no rows, so an empty error list is a silent
				// no-op.
				if (HWUtil.getXRSRowCount(queueErrorXML) > 0) {
					// The byte array is wrapped in an HNetFile so it can be sent. The same file is
					// removed after the call returns.
					HNetFile queueErrorLog = HWUtil.setBytesToHNetFile(queueErrorXML);
					int returnCode = hwServiceStub.errorLogProcess(sessionID.toString(),
							userID.toString(), queueErrorLog);
					logger.debug((new StringBuffer()).append("resubmitQueueError() returnCode=").append(returnCode).toString());
					// The temporary file is deleted before the return code is checked, so it is
					// removed on both success and failure codes.
					HWUtil.deleteOneHNetFile(queueErrorLog);
					if (returnCode != 0)
						throw new HWException(returnCode);
				}
			}
		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void deleteQueueError(String sessionInfoXML, byte[] deletedQueueErrorXML)
			throws HWException {
		logger.debug("[HWSessionTCPImpl] deleteQueueError");
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userID = new StringBuffer();
		StringBuffer sessionKey = new StringBuffer();
		StringBuffer serverIP = new StringBuffer();
		StringBuffer serverPort = new StringBuffer();
		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug(new StringBuffer().append("deleteQueueError() deletedQueueErrorXML=").append(HWUtil.getStringFromBytes(deletedQueueErrorXML)).toString());
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, userID, sessionKey,
					serverIP, serverPort)) {
				HWServiceStub hwServiceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwServiceStub.setConnectionSource(new TcpConnectionSource(serverIP
						.toString(), HWUtil.getIntFromString(serverPort.toString())));
				// This count uses the overload with an extra argument, unlike resubmitQueueError.
				// An XML with zero rows sends nothing.
				if (HWUtil
						.getXRSRowCount(
								deletedQueueErrorXML,
								8) > 0) {
					HNetFile deletedQueueErrorLog = HWUtil
							.setBytesToHNetFile(deletedQueueErrorXML);
					int returnCode = hwServiceStub
							.deleteQueueErrorLog(sessionID.toString(), userID.toString(), deletedQueueErrorLog);
					logger.debug((new StringBuffer()).append("deleteQueueError() returnCode=").append(returnCode).toString());
					HWUtil.deleteOneHNetFile(deletedQueueErrorLog);
					if (returnCode != 0)
						throw new HWException(returnCode);
				}
			}
		} catch (HWException he) {
			throw he;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}


	/**
	 * Each call parses sessionInfoXML into ID, token, extra, IP and port, then opens a fresh
	 * TcpConnectionSource with socket pooling switched off and calls the service stub. Bad input fails
	 * with HWException 19000. A non-success server return code is rethrown as HWException with that
	 * code. Any other exception is logged and becomes 19851.
	 */

	public void updateServers(String sessionInfoXML, byte serversXML[]) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateServers");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("updateServers() serversXML=" + HWUtil.getStringFromBytes(serversXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) {
				HWServiceStub serviceStub = createHWServiceStub();
				// This is a static setter called before each connection source is built, so it
				// applies beyond this one stub.
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip.toString(), HWUtil.getIntFromString(port.toString()));
				serviceStub.setConnectionSource(tcpcs);

				XMLResultSet xmlrs = new XMLResultSetImpl();
				xmlrs.parse(new ByteArrayInputStream(serversXML));
				xmlrs.setFilter(6);
				
				// encrypt every password that was changed
				int cnt = xmlrs.getRowCount();
				// Only rows whose PASSWORD field is flagged dirty ('T') go through
				// HWUtil.getEncryptString. Other rows keep the value they arrived with.
				for (int i = 0; i < cnt; i++) {
					char isDirty = xmlrs.getFieldDirty(i, "PASSWORD");
					if (isDirty == 'T') {
						String string_pw = HWUtil.getEncryptString(xmlrs.getFieldValueAt(i, "PASSWORD"));
						xmlrs.setFieldValueAt(i, "PASSWORD", string_pw);
					}
				}

				// This file is built from the record set that holds the encrypted passwords.
				HNetFile xml_file = HWUtil.setBytesToHNetFile(xmlrs.toByteArray());
				
				int rc = serviceStub.updateServer(sessionID.toString(), sessionToken.toString(), xml_file);
				logger.debug("updateServers() returnCode=" + rc);
				// The temp file is deleted before the return code is checked, so a non-zero code
				// still removes it. An exception from updateServer skips the delete.
				HWUtil.deleteOneHNetFile(xml_file);

				if (rc != 0) {
					throw new HWException(rc);
				}
			}
		} catch (HWException hwe) {
			// HWExceptions pass through unchanged so the server's return code reaches the caller;
			// only other exceptions are replaced by 19851.
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void updateExtServers(String sessionInfoXML, String type, byte extServersXML[]) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateExtServers");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("updateExtServers() serviceType=" + type + ", extServersXML=" + HWUtil.getStringFromBytes(extServersXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) {
				HWServiceStub serviceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip.toString(), HWUtil.getIntFromString(port.toString()));
				serviceStub.setConnectionSource(tcpcs);

				// This method sends extServersXML as given, with no password encryption step.
				HNetFile xml_file = HWUtil.setBytesToHNetFile(extServersXML);
				int rc = serviceStub.updateExtServers(sessionID.toString(), sessionToken.toString(), type, xml_file);
				logger.debug("updateExtServers() returnCode=" + rc);
				HWUtil.deleteOneHNetFile(xml_file);

				if (rc != 0) {
					throw new HWException(rc);
				}
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public int testExtServer(String sessionInfoXML, String type, String url, String ip, int port, String userID, String password) throws HWException {
		logger.debug("[HWSessionTCPImpl] testExtServer");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip1 = new StringBuffer();
		StringBuffer port1 = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("testExtServer() serverType=" + type + ", serverURI=" + url + ", serverIP=" + ip + ", serverPort=" + port + ", userId="
					+ userID + ", password=" + (password != null ? "******" : null));

			// either a URI or an IP with a port is needed
			if (!HWUtil.isValid(url) && (!HWUtil.isValid(ip) || !(port != 0))) {
				if (!HWUtil.isValid(url)) {
					logger.error("serverURI is invalid!");
					throw new HWException(19000);
				}
				if (!HWUtil.isValid(ip)) {
					logger.error("serverIP is invalid!");
					throw new HWException(19000);
				}
				if (!(port != 0)) {
					logger.error("serverPort == 0");
					throw new HWException(19000);
				}
			}

			// ip1 and port1 hold the session's own server address, separate from the ip and port
			// of the external server being tested.
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip1, port1)) {
				HWServiceStub serviceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip1.toString(), HWUtil.getIntFromString(port1.toString()));
				serviceStub.setConnectionSource(tcpcs);

				// rc reports whether the stub call itself worked. The holder carries the test
				// outcome, and that is what gets returned.
				IntHolder returnCode = new IntHolder();
				int rc = serviceStub.testExtServer(sessionID.toString(), sessionToken.toString(), type, url, ip, port, userID, password, returnCode);
				logger.debug("testExtServer() returnCode=" + rc);

				if (rc != 0) {
					throw new HWException(rc);
				}
				return returnCode.getValue();
			} else {
				// Returns 0 without contacting any server when the session info cannot be
				// extracted.
				return 0;
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream updateFolders(String sessionInfoXML, byte folderXML[], byte memberXML[], byte managerXML[]) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateFolders");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		// Stays null when the session info cannot be extracted, so callers must handle a null
		// stream.
		InputStream returnStream = null;

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("updateFolders() folderRSXML=" + HWUtil.getStringFromBytes(folderXML) + ", memberRSXML=" + HWUtil.getStringFromBytes(memberXML)
					+ ", managerRSXML=" + HWUtil.getStringFromBytes(managerXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) {
				HWServiceStub serviceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip.toString(), HWUtil.getIntFromString(port.toString()));
				serviceStub.setConnectionSource(tcpcs);

				HNetFile xml1 = HWUtil.setBytesToHNetFile(folderXML);
				HNetFile xml2 = HWUtil.setBytesToHNetFile(memberXML);
				HNetFile xml3 = HWUtil.setBytesToHNetFile(managerXML);
				HNetFile xml4 = new HNetFile(true);

				int rc = serviceStub.updateFolders(sessionID.toString(), sessionToken.toString(), xml1, xml2, xml3, xml4);
				logger.debug("updateFolders() returnCode=" + rc);

				if (rc != 0) {
					throw new HWException(rc);
				}

				// xml4 receives the server's result and must be read into bytes before it is
				// deleted below. The deletes run only after a 0 return code.
				byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(xml4);

				returnStream = new ByteArrayInputStream(resultSetXML);

				HWUtil.deleteOneHNetFile(xml1);
				HWUtil.deleteOneHNetFile(xml2);
				HWUtil.deleteOneHNetFile(xml3);
				HWUtil.deleteOneHNetFile(xml4);
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

		return returnStream;
	}

	public boolean pkiEnabled(String sessionInfoXML, String serverIP, int serverPort) throws HWException {
		logger.debug("[HWSessionTCPImpl] pkiEnabled");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer sessionIP = new StringBuffer();
		StringBuffer sessionPort = new StringBuffer();

		boolean isEnabled = false;
		try {
			// A valid sessionInfoXML overrides the serverIP and serverPort arguments with the
			// session's address. The boolean from getSessionInfo is ignored here, so the buffers'
			// contents are used as they are.
			if (HWUtil.isValid(sessionInfoXML)) {
				HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, sessionIP, sessionPort);
				serverIP = sessionIP.toString();
				serverPort = HWUtil.getIntFromString(sessionPort.toString());
			}

			logger.debug("pkiEnabled() serverIP=" + serverIP + ", serverPort=" + serverPort);

			// Port 0 counts as missing, whether it came from the argument or from the parsed
			// session port.
			if (!HWUtil.isValid(serverIP) || serverPort == 0) {
				logger.error("IP or Port is not exist");
				throw new HWException(19000);
			}

			HWServiceStub serviceStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource tcpcs = new TcpConnectionSource(serverIP, serverPort);
			serviceStub.setConnectionSource(tcpcs);

			BooleanHolder isPKIEnabled = new BooleanHolder(4);
			// The query is sent with an empty user ID.
			int rc = serviceStub.isFeatureEnabled("", "PKI", isPKIEnabled);
			logger.debug("pkiEnabled() returnCode=" + rc);

			if (rc == 0) {
				isEnabled = isPKIEnabled.getValue();
			} else {
				throw new HWException(rc);
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

		return isEnabled;
	}

	public boolean isFeatureEnabled(String sessionInfoXML, String serverIP, int serverPort, String userID, String LONFeature) throws HWException {
		logger.debug("[HWSessionTCPImpl] isFeatureEnabled");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer sessionIP = new StringBuffer();
		StringBuffer sessionPort = new StringBuffer();

		boolean isEnabled = false;
		try {
			// With a valid session, userID is replaced by the session token as well as the address
			// being replaced, so the userID argument is only used when no session XML is given.
			if (HWUtil.isValid(sessionInfoXML)) {
				HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, sessionIP, sessionPort);
				serverIP = sessionIP.toString();
				serverPort = HWUtil.getIntFromString(sessionPort.toString());
				userID = sessionToken.toString();
			}

			logger.debug("isFeatureEnabled() serverIP=" + serverIP + ", serverPort=" + serverPort + ", userID=" + userID + ", featureType=" + LONFeature);

			BooleanHolder isEnabledHolder = new BooleanHolder(4);

			if (!HWUtil.isValid(serverIP) || serverPort == 0) {
				logger.error("IP or Port is not exist");
				throw new HWException(19000);
			}

			HWServiceStub serviceStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);
			TcpConnectionSource tcpcs = new TcpConnectionSource(serverIP, serverPort);
			serviceStub.setConnectionSource(tcpcs);

			// The holder is filled only on a 0 return code. Otherwise it is discarded and the code
			// is thrown.
			int rc = serviceStub.isFeatureEnabled(userID, LONFeature, isEnabledHolder);
			
			logger.debug("isFeatureEnabled() returnCode=" + rc);

			if (rc == 0) {
				isEnabled = isEnabledHolder.getValue();
			} else {
				throw new HWException(rc);
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

		return isEnabled;
	}

	public InputStream checkOutGroups(String sessionInfoXML, String option, byte groupXML[], boolean isForce) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkOutGroups");

		InputStream returnStream = null;

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.isValid(option)) {
				logger.error("groupType is invalid!");
				throw new HWException(19000);
			}

			logger.debug("checkOutGroups() groupType=" + option + ", groupRSXML=" + HWUtil.getStringFromBytes(groupXML) + ", forceCheckOut=" + isForce);

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) {
				HWServiceStub serviceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip.toString(), HWUtil.getIntFromString(port.toString()));
				serviceStub.setConnectionSource(tcpcs);

				int type = 0;
				String type_string = "";
				// The option match is case-sensitive. Any other value leaves type at 0, which the
				// check below rejects with 19000 before any file is created.
				if (option.equals("USERGROUP")) {
					type = 71;
					type_string = "HWUserGroups";
				} else if (option.equals("ROLEGROUP")) {
					type = 82;
					type_string = "HWRoleGroups";
				} else if (option.equals("USERGROUPHIERARCHY")) {
					type = 72;
					type_string = "HWUserGroupHierarchies";
				}
				if (!(type != 0)) {
					logger.error("type == 0");
					throw new HWException(19000);
				}

				HNetFile xml_file = HWUtil.setBytesToHNetFile(groupXML);

				int direction;
				// isForce selects direction 70 and a normal check-out selects 79. The scope of 88
				// is shared with checkInGroups.
				if (isForce)
					direction = 70;
				else
					direction = 79;

				int scope = 88;

				HNetFile result_xml_file = new HNetFile(true);
				int rc = serviceStub.checkOutGroups(sessionID.toString(), sessionToken.toString(), direction, type, type_string, scope, xml_file,
						result_xml_file);
				logger.debug("checkOutGroups() returnCode=" + rc);

				HWUtil.deleteOneHNetFile(xml_file);

				// Unlike the other calls, success here is 4030, not 0. Any other code, 0 included,
				// throws and no result stream is built.
				if (rc != 4030) {
					throw new HWException(rc);
				}

				byte[] resultSetXML = HWUtil.getXMLBytesFromHNetFile(result_xml_file);

				returnStream = new ByteArrayInputStream(resultSetXML);
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}

		return returnStream;
	}

	public void checkInGroups(String sessionInfoXML, String option, byte groupXML[]) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkInGroups");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// Only check-in rejects a null groupXML up front. Check-out passes it straight to
			// HWUtil.setBytesToHNetFile.
			if (groupXML == null) {
				logger.error("groupRSXML == null");
				throw new HWException(19000);
			}

			if (!HWUtil.isValid(option)) {
				logger.error("groupType is invalid!");
				throw new HWException(19000);
			}

			logger.debug("checkInGroups() groupType=" + option + ", groupRSXML=" + HWUtil.getStringFromBytes(groupXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) {
				HWServiceStub serviceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip.toString(), HWUtil.getIntFromString(port.toString()));
				serviceStub.setConnectionSource(tcpcs);

				int type = 0;
				String type_string = null;

				if (option.equals("USERGROUP")) {
					type = 71;
					type_string = "HWUserGroups";
				} else if (option.equals("ROLEGROUP")) {
					type = 82;
					type_string = "HWRoleGroups";
				} else if (option.equals("USERGROUPHIERARCHY")) {
					type = 72;
					type_string = "HWUserGroupHierarchies";
				}

				if (!(type != 0)) {
					logger.error("type == 0");
					throw new HWException(19000);
				}

				HNetFile xml_file = HWUtil.setBytesToHNetFile(groupXML);

				int scope = 88;
				HNetFile result_xml_file = new HNetFile(true);

				// Check-in goes through the same checkOutGroups stub call with direction 73. Its
				// success code is 0, not the 4030 that checkOutGroups expects.
				int rc = serviceStub.checkOutGroups(sessionID.toString(), sessionToken.toString(), 73, type, type_string, scope, xml_file, result_xml_file);
				logger.debug("checkInGroups() returnCode=" + rc);

				HWUtil.deleteOneHNetFile(xml_file);

				if (rc != 0) {
					throw new HWException(rc);
				}
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void updateFolderMembers(String sessionInfoXML, byte folderMembersXML[]) throws HWException {
		logger.debug("[HWSessionTCPImpl] updateFolderMembers");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();

		try {
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("updateFolderMembers() folderMembersRSXML=" + HWUtil.getStringFromBytes(folderMembersXML));

			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) {
				HWServiceStub serviceStub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource tcpcs = new TcpConnectionSource(ip.toString(), HWUtil.getIntFromString(port.toString()));
				serviceStub.setConnectionSource(tcpcs);

				HNetFile xml_file = HWUtil.setBytesToHNetFile(folderMembersXML);

				int rc = serviceStub.updateMembers(sessionID.toString(), sessionToken.toString(), xml_file);
				logger.debug("updateFolderMembers() returnCode=" + rc);

				// Deleted before the return code is checked, so the temp file is removed on
				// failure codes too.
				HWUtil.deleteOneHNetFile(xml_file);

				if (rc != 0) {
					throw new HWException(rc);
				}
			}
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}
	
	public InputStream getMyLicenseGroups(String sessionInfoXML, String userID) throws HWException 
	{
		logger.debug("[HWSessionTCPImpl] getMyLicenseGroups");
		
		StringBuffer sessionID = new StringBuffer();
		StringBuffer sessionToken = new StringBuffer();
		StringBuffer sessionExtra = new StringBuffer();
		StringBuffer ip = new StringBuffer();
		StringBuffer port = new StringBuffer();
		StringBuffer script = new StringBuffer();

		try 
		{
			if (!HWUtil.isValid(sessionInfoXML)) 
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
	
			logger.debug("getMyLicenseGroups() userID=" + userID);
	
			if (HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionToken, sessionExtra, ip, port)) 
			{
				
				// userID is checked only after the session info has been extracted. With
				// unparsable session info the method returns null without checking it.
				if (!HWUtil.isValid(userID)) 
				{
					logger.error("userID is invalid!");
					throw new HWException(19000);
				}

				script.append(userID);

				logger.debug("getMyLicenseGroups() script=" + script.toString());

				// The query script is just the userID. A result that HWUtil.isValid rejects is
				// turned into a null return, not an exception.
				byte resultSetXML[] = HWUtil.getQueryResult(ip.toString(), HWUtil.getIntFromString(port.toString()), 
						sessionID.toString(), sessionToken.toString(), sessionExtra.toString(), 1123, 
						script.toString(), "", false, "HWLicenseGroups");
				
				logger.debug("getMyLicenseGroups() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

				if (!HWUtil.isValid(resultSetXML)) 
				{
					return null;
				} 
				else 
				{
					return new ByteArrayInputStream(resultSetXML);
				}
			}
			else
			{
				return null;
			}
		} 
		catch (HWException hwe) 
		{
			throw hwe;
		} 
		catch (Exception e) 
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Every method follows the same steps: validate arguments, parse the session string into address
	 * and credentials, point a new stub at a TCP connection source, make one remote call, and turn any
	 * nonzero return code into an HWException carrying that code. getLicenseInfoXMLEx skips the
	 * parsing step, and getManageMembers uses a direct query instead of a stub.
	 */

	/**
	 * 得到文档桥接服务器的授权信息（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @return 授权信息 InputStream 无法得到服务器信息时返回null，成功后返回的是XML格式的授权信息
	 * @throws HWException
	 */
	public InputStream getLicenseInfoXML(final String sessionInfoXML) throws HWException {
		// An invalid session string fails with 19000. A string that passes that check but that
		// getSessionInfo cannot parse makes this method return null without contacting the server.
		logger.debug("[HWSessionTCPImpl] getLicenseInfoXML");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		// These buffers start empty and getSessionInfo fills them as output parameters.
		// sessionUser is parsed but this method does not send it.
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return null;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			// setSocketPoolEnabled is a static call, so it changes a class-level setting rather
			// than this source alone. Every method sets it again before building its source.
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 得到授权信息
			HNetFile hnf = new HNetFile(true);
			int returnCode = hwss.getLicenseInfoXML(sessionID.toString(), sessionKey.toString(), hnf);
			// 检查返回码
			logger.debug("getLicenseInfoXML() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// The whole reply is copied into memory, so the returned stream holds no connection.
			byte[] xmlBytes = HWUtil.getXMLBytesFromHNetFile(hnf);
			InputStream is = new ByteArrayInputStream(xmlBytes);
			return is;
		} catch (HWException hwe) {
			// This handler comes first and rethrows unchanged, so validation codes (19000, 19853)
			// and server return codes reach the caller as they are. Without it, the generic
			// handler below would turn them all into 19851.
			throw hwe;
		} catch (Exception e) {
			// Any other failure becomes 19851, including errors from the stub, the connection or
			// the port parsing. The new HWException carries only the code, so the cause survives
			// only in this log entry.
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 得到文档桥接服务器的授权用户信息（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param type 查询授权用户的类型
	 * @param name 查询者名称
	 * @return 授权信息 InputStream 无法得到服务器信息时返回null，成功后返回的是XML格式的ResultSet
	 * @throws HWException
	 */
	public InputStream getLicenseUserInfo(final String sessionInfoXML, final String type, final String name) throws HWException {
		logger.debug("[HWSessionTCPImpl] getLicenseUserInfo");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 检查type
			if (!HWUtil.isValid(type)) {
				logger.error("type is invalid!");
				throw new HWException(19000);
			}
			// 检查name
			if (!HWUtil.isValid(name)) {
				logger.error("name is invalid!");
				throw new HWException(19000);
			}
			logger.debug("getLicenseUserInfo() type=" + type + ", name=" + name);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return null;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 得到授权信息
			HNetFile hnf = new HNetFile(true);
			int returnCode = hwss.getLicenseUserInfo(sessionID.toString(), sessionKey.toString(), type, name, hnf);
			// 检查返回码
			logger.debug("getLicenseUserInfo() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			byte[] xmlBytes = HWUtil.getXMLBytesFromHNetFile(hnf);
			InputStream is = new ByteArrayInputStream(xmlBytes);
			return is;
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 得到文档桥接服务器的授权信息（采用TCP方式）
	 * @param ip 文档桥接服务器的地址
	 * @param port 文档桥接服务器的端口号
	 * @return 授权信息 InputStream，XML格式的授权信息
	 * @throws HWException
	 */
	public InputStream getLicenseInfoXMLEx(final String ip, final int port) throws HWException {
		logger.debug("[HWSessionTCPImpl] getLicenseInfoXMLEx");
		logger.debug("getLicenseInfoXMLEx() serverIP=" + ip + ", serverPort=" + port);
		try {
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(ip, port));
			// 得到授权信息
			HNetFile hnf = new HNetFile(true);
			// No session string is involved here. The address comes straight from the arguments,
			// ip and port are not validated, and the session ID and key are sent empty.
			int returnCode = hwss.getLicenseInfoXML("", "", hnf);
			// 检查返回码
			logger.debug("getLicenseInfoXMLEx() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			byte[] xmlBytes = HWUtil.getXMLBytesFromHNetFile(hnf);
			InputStream is = new ByteArrayInputStream(xmlBytes);
			return is;
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 检出文件夹（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param forceCheckOut true：强制检出文件夹；false：正常检出文件夹
	 * @param folderServerID 文档服务器ID
	 * @param folderID 文件夹ID
	 * @return 若文件夹已被检出，返回值为检出者的CheckOutInfo，否则为null
	 * @throws HWException
	 */
	public InputStream checkOutFolder(final String sessionInfoXML, final boolean forceCheckOut, final String folderServerID, final int folderID) throws HWException {
		// checkOutFolder only reports on the folder's checkout state. It throws only when the
		// server returns a code other than 0 or 4030.
		logger.debug("[HWSessionTCPImpl] checkOutFolder");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug("checkOutFolder() forceCheckOut=" + forceCheckOut + ", folderServerID=" + folderServerID + ", folderID=" + folderID);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return null;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 检出文件夹
			HNetFile hnf = new HNetFile(true);
			// Command byte 'F' requests a forced checkout and 'O' a normal one. Check-in goes
			// through this same remote call with 'I'.
			int returnCode = hwss.checkOutFolder(sessionID.toString(), sessionKey.toString(), sessionUser.toString(), (byte) 'X', "HWCheckOutUsers", (byte) (forceCheckOut ? 'F' : 'O'), folderID, hnf);
			// 检查返回码
			logger.debug("checkOutFolder() returnCode=" + returnCode);
			if (returnCode == 0)
				return null;
			// Code 4030 is not treated as an error. It means the folder is already checked out,
			// and the CheckOutInfo XML in hnf is returned to the caller. Any other nonzero code is
			// thrown. Code 0 means the checkout went through, and the method returns null.
			if (returnCode != 4030)
				throw new HWException(returnCode);
			byte[] xmlBytes = HWUtil.getXMLBytesFromHNetFile(hnf);
			InputStream is = new ByteArrayInputStream(xmlBytes);
			return is;
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 检入文件夹（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param folderServerID 文档服务器ID
	 * @param folderID 文件夹ID
	 * @throws HWException
	 */
	public void checkInFolder(final String sessionInfoXML, final String folderServerID, final int folderID) throws HWException {
		// Like the other void methods, a session string that getSessionInfo cannot parse ends the
		// call quietly, with no exception and no server contact.
		logger.debug("[HWSessionTCPImpl] checkInFolder");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug("checkInFolder() folderServerID=" + folderServerID + ", folderID=" + folderID);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 检入文件夹
			HNetFile hnf = new HNetFile(true);
			// Check-in reuses the checkOutFolder remote call with command byte 'I'. The call
			// requires hnf, but its contents are never read afterwards.
			int returnCode = hwss.checkOutFolder(sessionID.toString(), sessionKey.toString(), sessionUser.toString(), (byte) 'X', "HWCheckOutUsers", (byte) 'I', folderID, hnf);
			// 检查返回码
			logger.debug("checkInFolder() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 用户授权（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param licType 授权类型
	 * @param licenseGroupID 授权组ID
	 * @param addUserCount 授权用户个数
	 * @throws HWException
	 */
	public void addLicenseUser(final String sessionInfoXML, final char licType, final String licenseGroupID, final int addUserCount) throws HWException {
		logger.debug("[HWSessionTCPImpl] addLicenseUser");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug("addLicenseUser() licType=" + licType + ", licenseGroupID=" + licenseGroupID + ", addUserCount=" + addUserCount);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 用户授权
			int returnCode = hwss.addLicenseUser(sessionID.toString(), sessionKey.toString(), (byte) licType, licenseGroupID, addUserCount);
			// 检查返回码
			logger.debug("addLicenseUser() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 删除用户授权（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param licType 授权类型
	 * @param licenseGroupID 授权组ID
	 * @param deleteUserCount 删除授权用户个数
	 * @throws HWException
	 */
	public void deleteLicenseUser(final String sessionInfoXML, char licType, final String licenseGroupID, final int deleteUserCount) throws HWException {
		logger.debug("[HWSessionTCPImpl] deleteLicenseUser");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug("deleteLicenseUser() licType=" + licType + ", licenseGroupID=" + licenseGroupID + ", deleteUserCount=" + deleteUserCount);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			// licType goes through the same low-8-bit narrowing as in addLicenseUser.
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 删除用户授权
			int returnCode = hwss.deleteLicenseUser(sessionID.toString(), sessionKey.toString(), (byte) licType, licenseGroupID, deleteUserCount);
			// 检查返回码
			logger.debug("deleteLicenseUser() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 根据过滤条件，得到附加了桥接服务器对文件夹管理权限的XMLBean（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param filterXML 过滤XMLBean，例如：
	 * <FnetFilter>
	 * <Filter columnName="CP_ID" type="string" operator="=" value="HWTestCPID" />
	 * </FnetFilter>
	 * @return 附加了文件夹管理权限的XML InputStream，无法得到服务器信息时返回null
	 * @throws HWException
	 */
	public InputStream getManageAuthority(final String sessionInfoXML, final byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getManageAuthority");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 检查filterXML
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			logger.debug("getManageAuthority() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return null;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 得到文件夹管理权限
			HNetFile hnf = new HNetFile(true);
			int returnCode = hwss.getManageAuthority(sessionID.toString(), sessionKey.toString(), sessionUser.toString(), filterXML, (byte) 'X', "HWFolders", hnf);
			// 检查返回码
			logger.debug("getManageAuthority() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			byte[] xmlBytes = HWUtil.getXMLBytesFromHNetFile(hnf);
			InputStream is = new ByteArrayInputStream(xmlBytes);
			return is;
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 根据过滤条件，得到文档桥接服务器管理者和组织机构管理员XMLBean（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param filterXML 过滤XMLBean，例如：
	 * <FnetFilter>
	 * <Filter columnName="CP_HWOrgParentID" type="string" operator="=" value="HWTestCPID" />
	 * </FnetFilter>
	 * @return 管理者的ResultSet XML InputStream，无法得到服务器信息或结果无效时返回null
	 * @throws HWException
	 */
	public InputStream getManageMembers(final String sessionInfoXML, final byte[] filterXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] getManageMembers");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 检查filterXML
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}
			logger.debug("getManageMembers() filterXML=" + HWUtil.getStringFromBytes(filterXML));
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return null;
			// 得到ResultSetXML
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString()), sessionID.toString(), sessionKey.toString(), 260, filterXML, (byte) 'X', "HWOrgManagers");
			// 检查ResultSetXML
			logger.debug("getManageMembers() resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));
			// The query runs through HWUtil with the parsed address instead of a stub, so the
			// socket-pool setting is not touched here. An invalid result set gives null rather
			// than an exception. Callers cannot tell this apart from a session string that failed
			// to parse.
			if (!HWUtil.isValid(resultSetXML))
				return null;
			InputStream is = new ByteArrayInputStream(resultSetXML);
			return is;
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 添加授权文件（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param licenseFilePath 文件的路径
	 * @param overRecordCount 返回更新记录个数
	 * @throws HWException
	 */
	public void addNewLicenseFile(final String sessionInfoXML, final String licenseFilePath, final HWInteger overRecordCount) throws HWException {
		logger.debug("[HWSessionTCPImpl] addNewLicenseFile");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 检查licenseFilePath
			if (!HWUtil.isFileExist(licenseFilePath)) {
				logger.error("licenseFilePath not exist!");
				throw new HWException(19000);
			}
			// 检查overRecordCount
			if (overRecordCount == null) {
				logger.error("overRecordCount == null");
				throw new HWException(19000);
			}
			logger.debug("addNewLicenseFile() licenseFilePath=" + licenseFilePath);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 添加授权文件
			HNetFile hnf = new HNetFile(new File(licenseFilePath), true);
			// The server fills intHolder. Its value is copied into overRecordCount only after
			// return code 0, so on any failure the caller's value stays as it was.
			IntHolder intHolder = new IntHolder();
			int returnCode = hwss.addNewLicenseFile(sessionID.toString(), sessionKey.toString(), hnf, intHolder);
			// 检查返回码
			logger.debug("addNewLicenseFile() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			// 得到返回值
			overRecordCount.setValue(intHolder.getValue());
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 检出LDAP服务器数据（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @param forceCheckOut true：强制检出；false：正常检出
	 * @param checkOutUserID 返回检出者ID
	 * @throws HWException
	 */
	public void checkOutLDAP(final String sessionInfoXML, final boolean forceCheckOut, final HWString checkOutUserID) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkOutLDAP");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 检查checkOutUserID
			if (checkOutUserID == null) {
				logger.error("checkOutUserID == null");
				throw new HWException(19000);
			}
			logger.debug("checkOutLDAP() forceCheckOut=" + forceCheckOut);
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 检出LDAP服务器数据
			byte ldapCommand = (byte) (forceCheckOut ? 'F' : 'O');
			StringHolder stringHolder = new StringHolder(true);
			int returnCode = hwss.checkOutLDAP(sessionID.toString(), sessionKey.toString(), sessionUser.toString(), ldapCommand, stringHolder);
			// 检查返回码
			logger.debug("checkOutLDAP() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
			checkOutUserID.setValue(stringHolder.getValue());
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * 检入LDAP服务器数据（采用TCP方式）
	 * @param sessionInfoXML 连接文档桥接服务器返回的SessionInfo
	 * @throws HWException
	 */
	public void checkInLDAP(final String sessionInfoXML) throws HWException {
		logger.debug("[HWSessionTCPImpl] checkInLDAP");
		// sessionInfos
		final StringBuffer sessionID = new StringBuffer();
		final StringBuffer sessionKey = new StringBuffer();
		final StringBuffer sessionUser = new StringBuffer();
		final StringBuffer serverIP = new StringBuffer();
		final StringBuffer serverPort = new StringBuffer();
		try {
			// 检查sessionInfoXML
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			// 得到服务器信息
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, sessionKey, sessionUser, serverIP, serverPort))
				return;
			// 得到HWServiceStub
			HWServiceStub hwss = createHWServiceStub();
			// 设置连接源
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwss.setConnectionSource(new TcpConnectionSource(serverIP.toString(), HWUtil.getIntFromString(serverPort.toString())));
			// 检入LDAP服务器数据
			StringHolder stringHolder = new StringHolder(true);
			// Check-in reuses checkOutLDAP with command byte 'I'. The call requires the holder,
			// and its value is then dropped.
			int returnCode = hwss.checkOutLDAP(sessionID.toString(), sessionKey.toString(), sessionUser.toString(), (byte) 'I', stringHolder);
			// 检查返回码
			logger.debug("checkInLDAP() returnCode=" + returnCode);
			if (returnCode != 0)
				throw new HWException(returnCode);
		} catch (HWException hwe) {
			throw hwe;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}


	/**
	 * Returns true only when dstFile resolves to a path strictly below baseDir. Both paths are
	 * made canonical first, so ".." segments and symbolic links are resolved before comparing.
	 */
	private static boolean isInsideBaseDir(String baseDir, String dstFile)
	        throws IOException
	{
		// The canonical form drops the trailing slash, so base never ends with a separator unless
		// it is a filesystem root.
		String base = new File(baseDir + '/').getCanonicalPath();
		String target = new File(dstFile).getCanonicalPath();
		// Comparing against base plus a separator stops a sibling directory from matching. With
		// base "/data/web", "/data/webx/a" fails because the prefix is "/data/web/". A root such
		// as "/" already ends with the separator, and every absolute path then passes.
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		// A target equal to base itself is rejected, so a relative path that is empty or resolves
		// to "." never copies onto the directory. With baseDir "/data/web", the relative path
		// "../etc/x" resolves to "/data/etc/x" and is refused.
		return target.startsWith(prefix) && !target.equals(base);
	}

	public void getAllWebFiles(String instanceServerHost,
	                           int instanceServerPort, String baseDir,
	                           int currentVersion, HWInteger newVersion)
	                           throws HWException
	{
		logger.debug("[HWSessionTCPImpl] getAllWebFiles");
		try
		{
			// A null holder is rejected with 19000 before any connection is made, because the new
			// version has nowhere to go.
			if (newVersion != null)
			{
				logger.debug("getAllWebFiles() serverIP=" + instanceServerHost
				        + ", serverPort=" + instanceServerPort
				        + ", absolutePath=" + baseDir + ", currentVersion="
				        + currentVersion);
				HWServiceStub hwStub = createHWServiceStub();
				// This is a static call, so the setting is not scoped to this stub; every method
				// here sets it before building its own connection source.
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(
				        instanceServerHost, instanceServerPort);
				hwStub.setConnectionSource(connSource);
				IntHolder newVersionIH = new IntHolder();
				IntHolder retFileCountIH = new IntHolder();
				HNetMarshalArrayList retRelativePathMA = new HNetMarshalArrayList(
				        new DefaultHNetMarshalFactory(
				                StringHolder.class,
				                new Object[]
				                {
				                    new Boolean(true)
				                }));
				HNetFileArrayList retFileFA = new HNetFileArrayList(
				        new DefaultHNetMarshalFactory(
				                HNetFile.class,
				                new Object[]
				                {
				                    new Integer(4)
				                }), "fileCount");
				int returnCode = hwStub.getAllWebFiles(currentVersion,
				        newVersionIH, retFileCountIH, retRelativePathMA, retFileFA);
				logger.debug("getAllWebFiles() returnCode=" + returnCode);
				if (returnCode == 0)
				{
					newVersion.setValue(newVersionIH.getValue());
					int retFileCount = retFileCountIH.getValue();
					// The server-reported count drives the loop. Both lists are indexed in
					// parallel, so path i is paired with file i.
					for (int i = 0; i < retFileCount; i++)
					{
						StringHolder relativePathSH = (StringHolder) retRelativePathMA
						        .get(i);
						HNetFile hnetFile = (HNetFile) retFileFA.get(i);
						// Entries with a missing or invalid path, or whose received file is not on
						// disk, are skipped without logging.
						if ((relativePathSH != null)
						        && (HWUtil.isValid(relativePathSH.getValue()))
						        && (hnetFile != null)
						        && (HWUtil.isFileExist(HWUtil
						                .getFilePath(hnetFile))))
						{
							String dstFile = baseDir
							        + '/'
							        + relativePathSH.getValue();
							// The relative path comes from the server, so it is checked before
							// copying. An escaping path is logged and skipped, and the remaining
							// files are still copied.
							if (isInsideBaseDir(baseDir, dstFile))
							{
								HWUtil.copyFile(HWUtil.getFilePath(hnetFile),
								        dstFile);
							}
							else
							{
								logger.error("getAllWebFiles() path outside baseDir: "
								        + relativePathSH.getValue());
							}
						}
					}
					HWUtil.getFilePathsXML(retRelativePathMA);
					HWUtil.getFilePathsXML(retFileFA);
				}
				else
				{
					throw new HWException(returnCode);
				}
			}
			else
			{
				logger.error("newVersion == null");
				throw new HWException(19000);
			}
		}
		catch (HWException e)
		{
			// Server return codes pass through unchanged; any other exception, including an
			// interrupted sleep, is logged and reported as 19851.
			throw e;
		}
		catch (Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream createProcessInstance(String sessionInfoXML,
	                                         String defServerID,
	                                         int definitionID, String processName,
	                                         String description, boolean urgent,
	                                         boolean usePassword,
	                                         int instanceFolderID,
	                                         int archiveFolderID,
	                                         boolean synchronous,
	                                         boolean isStartProcess,
	                                         boolean needWorkitem, String customID,
	                                         byte[] variableXML, String[] varDataFiles,
	                                         byte[] docFoldersXML,
	                                         String[] attachmentFiles,
	                                         HWInteger instanceID)
	                                         throws HWException
	{
		logger.debug("[HWSessionTCPImpl] createProcessInstance");
		StringBuffer userName = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer decKey = new StringBuffer();
		StringBuffer instanceHost = new StringBuffer();
		StringBuffer instancePort = new StringBuffer();
		StringBuffer encPassword = new StringBuffer();

		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			else if (HWUtil.getSessionInfo(sessionInfoXML, userName, sessionID, decKey,
			        instanceHost, instancePort, encPassword, null))
			{
				// Null names or descriptions pass; only over-length values (more than 100 or 255
				// characters) fail with 19026.
				if (((processName != null) && (processName.length() > 100))
				        || ((description != null) && (description.length() > 255)))
				{
					logger.error("processName or description is so long!");
					throw new HWException(19026);
				}
				// An asynchronous call without starting the process is refused with 19054. That
				// leaves two accepted combinations: any synchronous call, or asynchronous with
				// start.
				if (!synchronous && !isStartProcess)
				{
					logger.error("NOT supported option!");
					throw new HWException(19054);
				}
				logger.debug("createProcessInstance() defServerID=" + defServerID
				        + ", definitionID=" + definitionID + ", processName="
				        + processName + ", description=" + description + ", urgent="
				        + urgent + ", usePassword=" + usePassword + ", instanceFolderID="
				        + instanceFolderID + ", archiveFolderID=" + archiveFolderID
				        + ", synchronous=" + synchronous + ", isStartProcess="
				        + isStartProcess + ", needWorkitem=" + needWorkitem
				        + ", customID=" + customID + ", variableXML="
				        + HWUtil.getStringFromBytes(variableXML)
				        + ", variableFileNames="
				        + HWUtil.getPrintArray(varDataFiles) + ", attachmentXML="
				        + HWUtil.getStringFromBytes(docFoldersXML)
				        + ", attachmentFileNames="
				        + HWUtil.getPrintArray(attachmentFiles));

				HWServiceStub hwStub = createHWServiceStub();

				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(
				        instanceHost.toString(),
				        HWUtil.getIntFromString(instancePort.toString()));
				hwStub.setConnectionSource(connSource);

				int attachmentFileCount = HWUtil.getXRSRowCount(docFoldersXML);
				HNetFile attachmentFileInfo = HWUtil.setBytesToHNetFile(docFoldersXML);

				int variableFileCount = HWUtil.getXRSRowCount(variableXML);
				HNetFile variableFileInfo = HWUtil.setBytesToHNetFile(variableXML);

				HNetFileArrayList attachFiles = new HNetFileArrayList(hwStub, "attachFileCount");

				// One 0 entry is added per attachment file, so the size of foldersID always
				// matches attachFiles.size() when both are sent.
				HNetMarshalArrayList foldersID = new HNetMarshalArrayList(
				        new DefaultHNetMarshalFactory(IntHolder.class), true);

				// Files are collected only when docFoldersXML has rows. Otherwise attachFiles
				// stays empty and a count of 0 is sent.
				if (attachmentFileCount > 0)
				{
					HWUtil.getFilePaths(attachmentFiles, attachFiles);
					int fileCount = attachFiles.size();
					logger.debug("createProcessInstance() count=" + fileCount);
					for (int i = 0; i < fileCount; i++)
					{
						foldersID.add(new IntHolder(0));
					}
				}

				HNetFileArrayList appDataFiles = new HNetFileArrayList(hwStub, "appDataFileCnt");
				// Variable data files are sent only when variableXML has rows; otherwise an empty
				// list and a count of 0 go out.
				if (variableFileCount > 0)
				{
					HWUtil.getFilePaths(varDataFiles, appDataFiles);
				}

				int returnCode = 0;
				IntHolder ihInstanceID = new IntHolder();
				HNetFile resultSetXML = new HNetFile(true);
				// The bound is inclusive, so there are getRetryErrorCount() + 1 attempts. With a
				// count of 2 that is up to 3 calls and up to 15 seconds of sleep, because the
				// sleep also follows the last failed attempt.
				for (int i = 0; i <= getRetryErrorCount(); i++)
				{
					if (synchronous)
					{
						// The session's encPassword flag is passed inverted. resultSetXML and
						// ihInstanceID are reused across attempts, so only the last attempt's
						// output is kept.
						returnCode = hwStub.createInstance(userName.toString(),
						        sessionID.toString(), true,
						        !HWUtil.getBooleanFromString(encPassword.toString()),
						        decKey.toString(), defServerID, definitionID,
						        processName, HWUtil.getCharFromBoolean(urgent),
						        HWUtil.getCharFromBoolean(usePassword),
						        "",
						        0,
						        0,
						        0,
						        instanceFolderID, archiveFolderID,
						        sessionID.toString(),
						        description, customID,
						        0,
						        isStartProcess,
						        needWorkitem,
						        attachmentFileInfo,
						        attachFiles.size(),
						        foldersID, attachFiles, variableFileInfo,
						        appDataFiles.size(), appDataFiles,
						        88,
						        "HWWorkitems",
						        ihInstanceID, resultSetXML);
					}
					else if (isStartProcess)
					{
						returnCode = hwStub.createInstanceAsync(userName.toString(),
						        sessionID.toString(), true,
						        !HWUtil.getBooleanFromString(encPassword.toString()),
						        decKey.toString(), defServerID, definitionID,
						        processName, HWUtil.getCharFromBoolean(urgent),
						        HWUtil.getCharFromBoolean(usePassword),
						        "",
						        0,
						        0,
						        0,
						        instanceFolderID, archiveFolderID,
						        sessionID.toString(),
						        description, customID,
						        0,
						        attachmentFileInfo, attachFiles.size(),
						        foldersID, attachFiles, variableFileInfo,
						        appDataFiles.size(), appDataFiles);
					}
					logger.debug("createProcessInstance() returnCode=" + returnCode);
					// retry only on these two transient server errors
					if ((returnCode != 1001) &&
					        (returnCode != 6003))
					{
						break;
					}
					else
					{
						// When every attempt fails, returnCode still holds 1001 or 6003 and is
						// thrown below as HWException.
						Thread.sleep(5000L); //线程休眠5秒钟
					}
				}
				// These files are deleted whether the server succeeded or failed, but not when an
				// exception skips this point.
				HWUtil.deleteOneHNetFile(attachmentFileInfo);
				HWUtil.deleteOneHNetFile(variableFileInfo);
				// Synchronous without needWorkitem falls through to the final return null.
				// instanceID is filled only on the synchronous path, and only when non-null.
				if (returnCode == 0)
				{
					if (synchronous)
					{
						if (instanceID != null)
						{
							instanceID.setValue(ihInstanceID.getValue());
						}
						if (needWorkitem)
						{
							byte[] files = HWUtil.getXMLBytesFromHNetFile(resultSetXML);
							ByteArrayInputStream bais = new ByteArrayInputStream(files);
							logger.debug("createProcessInstance() resultSetXML="
							        + HWUtil.getStringFromBytes(files));
							return bais;
						}
					}
					else
					{
						return null;
					}
				}
				else
				{
					throw new HWException(returnCode);
				}
			}
			// Also reached when getSessionInfo returns false, in which case no server call is made
			// and no error is raised.
			return null;
		}
		catch (HWException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public InputStream startProcessInstance(String sessionInfoXML,
	                                        String procServerID, int processInstanceID,
	                                        boolean needWorkitem)
	                                        throws HWException
	{
		// The numeric ID is sent as a string tagged "PROCESSID".
		return startProcessInstance(sessionInfoXML, procServerID,
		        String.valueOf(processInstanceID), "PROCESSID", needWorkitem);
	}

	public InputStream startProcessInstance(String sessionInfoXML,
	                                        String procServerID, String userDefineID,
	                                        String idType, boolean needWorkitem)
	                                        throws HWException
	{
		logger.debug("[HWSessionTCPImpl] startProcessInstance");
		StringBuffer userName = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer decKey = new StringBuffer();
		StringBuffer instanceHost = new StringBuffer();
		StringBuffer instancePort = new StringBuffer();
		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug("startProcessInstance() procServerID=" + procServerID
			        + ", userDefineID=" + userDefineID + ", idType=" + idType
			        + ", needWorkitem=" + needWorkitem);
			if (HWUtil.getSessionInfo(sessionInfoXML, userName, sessionID, decKey,
			        instanceHost, instancePort))
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(
				        instanceHost.toString(),
				        HWUtil.getIntFromString(instancePort.toString()));
				stub.setConnectionSource(connSource);
				int internalID = 0;
				// Any idType other than "PROCESSID" selects 67. A null idType throws here and
				// surfaces as 19851.
				internalID = idType.equals("PROCESSID") ? 80 : 67;
				int returnCode = 0;
				HNetFile resultSetXML = new HNetFile(true);
				// Same inclusive retry bound and 5-second sleep as in createProcessInstance; only
				// 1001 and 6003 are retried.
				for (int i = 0; i <= getRetryErrorCount(); i++)
				{
					returnCode = stub.startInstance(userName.toString(), sessionID.toString(),
					        procServerID, userDefineID, internalID,
					        needWorkitem, 88,
					        "HWWorkitems", resultSetXML);
					logger.debug("startProcessInstance() returnCode=" + returnCode);
					// retry only on these two transient server errors
					if ((returnCode != 1001) &&
					        (returnCode != 6003))
					{
						break;
					}
					else
					{
						Thread.sleep(5000L); //线程休眠5秒钟
					}
				}
				if (returnCode == 0)
				{
					if (needWorkitem)
					{
						byte[] files = HWUtil.getXMLBytesFromHNetFile(resultSetXML);
						ByteArrayInputStream bais = new ByteArrayInputStream(files);
						return bais;
					}
				}
				else
				{
					throw new HWException(returnCode);
				}
			}
			// Returns null on success without needWorkitem, and when getSessionInfo fails.
			return null;
		}
		catch (HWException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void addWebFiles(String sessionInfoXML, String baseDir,
	                        String relativePathXML)
	                        throws HWException
	{
		logger.debug("[HWSessionTCPImpl] addWebFiles");
		StringBuffer userName = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer decKey = new StringBuffer();
		StringBuffer instanceHost = new StringBuffer();
		StringBuffer instancePort = new StringBuffer();
		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			else if (!HWUtil.isValid(relativePathXML))
			{
				logger.error("fileListXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug("addWebFiles() baseDir=" + baseDir
			        + ", fileListXML=" + relativePathXML);
			// When the session info cannot be read, the method returns without contacting the
			// server and without an error.
			if (HWUtil.getSessionInfo(sessionInfoXML, userName, sessionID, decKey,
			        instanceHost, instancePort))
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(
				        instanceHost.toString(),
				        HWUtil.getIntFromString(instancePort.toString()));
				stub.setConnectionSource(connSource);
				HNetFileArrayList retFileFA = new HNetFileArrayList(stub, "fileCount");
				HWUtil.getFilePaths(relativePathXML, retFileFA);
				HNetMarshalArrayList retRelativePathMA =
				        new HNetMarshalArrayList(new DefaultHNetMarshalFactory(
				                StringHolder.class,
				                new Object[]
				                {
				                    new Boolean(true)
				                }));
				// Each relative path is computed against baseDir and added in the same order as
				// retFileFA, so the two lists stay index-aligned for the server.
				int fileCount = retFileFA.size();
				for (int i = 0; i < fileCount; i++)
				{
					String extPath =
					        HWUtil.getRelativePath(baseDir,
					                HWUtil.getFilePath((HNetFile) retFileFA.get(i)));
					retRelativePathMA.add(new StringHolder(extPath, true));
				}
				// The count sent equals the list size; an empty list is still sent with a count of
				// 0.
				int retFileCount = retFileFA.size();
				int result = stub.addWebFiles(userName.toString(),
				        sessionID.toString(),
				        retFileCount, retRelativePathMA, retFileFA);
				logger.debug("addWebFiles() returnCode=" + result);
				if (result != 0)
				{
					throw new HWException(result);
				}
			}
		}
		catch (HWException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void delWebFiles(String sessionInfoXML, String baseDir,
	                        String fileListXML) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] delWebFiles");
		StringBuffer userName = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer decKey = new StringBuffer();
		StringBuffer instanceHost = new StringBuffer();
		StringBuffer instancePort = new StringBuffer();
		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			else if (!HWUtil.isValid(fileListXML))
			{
				logger.error("fileListXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug("delWebFiles() baseDir=" + baseDir + ", fileListXML="
			        + fileListXML);
			if (HWUtil.getSessionInfo(sessionInfoXML, userName, sessionID, decKey,
			        instanceHost, instancePort))
			{
				HWServiceStub stub = createHWServiceStub();

				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(
				        instanceHost.toString(),
				        HWUtil.getIntFromString(instancePort.toString()));
				stub.setConnectionSource(connSource);

				HNetMarshalArrayList retRelativePathMA = new HNetMarshalArrayList(
				        new DefaultHNetMarshalFactory(
				                StringHolder.class,
				                new Object[]
				                {
				                    new Boolean(true)
				                }));
				// Paths from fileListXML are made relative to baseDir; the count sent is the list
				// size, so an empty list still reaches the server.
				HWUtil.getRelativeFilePaths(fileListXML, baseDir, retRelativePathMA);
				int returnCode = stub.delWebFiles(userName.toString(),
				        sessionID.toString(),
				        retRelativePathMA.size(), retRelativePathMA);
				logger.debug("delWebFiles() returnCode=" + returnCode);
				if (returnCode != 0)
				{
					throw new HWException(returnCode);
				}
			}
		}
		catch (HWException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	public void getWebFiles(String sessionInfoXML, String baseDir,
	                        String fileListXML) throws HWException
	{
		logger.debug("[HWSessionTCPImpl] getWebFiles");
		StringBuffer userName = new StringBuffer();
		StringBuffer sessionID = new StringBuffer();
		StringBuffer decKey = new StringBuffer();
		StringBuffer instanceHost = new StringBuffer();
		StringBuffer instancePort = new StringBuffer();
		try
		{
			if (!HWUtil.isValid(sessionInfoXML))
			{
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			else if (!HWUtil.isValid(fileListXML))
			{
				logger.error("fileListXML is invalid!");
				throw new HWException(19000);
			}
			logger.debug("getWebFiles() baseDir=" + baseDir + ", fileListXML="
			        + fileListXML);
			if (HWUtil.getSessionInfo(sessionInfoXML, userName, sessionID, decKey,
			        instanceHost, instancePort))
			{
				HWServiceStub stub = createHWServiceStub();
				TcpConnectionSource.setSocketPoolEnabled(false);
				TcpConnectionSource connSource = new TcpConnectionSource(
				        instanceHost.toString(),
				        HWUtil.getIntFromString(instancePort.toString()));
				stub.setConnectionSource(connSource);
				HNetMarshalArrayList relativePathMA = new HNetMarshalArrayList(
				        new DefaultHNetMarshalFactory(
				                StringHolder.class,
				                new Object[]
				                {
				                    new Boolean(true)
				                }));
				// This list is the request. The server's answer arrives in the separate
				// retRelativePathMA and hnetFileFA lists below.
				HWUtil.getRelativeFilePaths(fileListXML, baseDir, relativePathMA);
				IntHolder retFileCountIH = new IntHolder();
				HNetMarshalArrayList retRelativePathMA = new HNetMarshalArrayList(
				        new DefaultHNetMarshalFactory(
				                StringHolder.class,
				                new Object[]
				                {
				                    new Boolean(true)
				                }));
				HNetFileArrayList hnetFileFA = new HNetFileArrayList(
				        new DefaultHNetMarshalFactory(
				                HNetFile.class,
				                new Object[]
				                {
				                    new Integer(4)
				                }), "fileCount");
				int returnCode = stub.getWebFiles(userName.toString(), sessionID.toString(),
				        relativePathMA.size(), relativePathMA,
				        retFileCountIH,
				        retRelativePathMA, hnetFileFA);
				logger.debug("getWebFiles() returnCode=" + returnCode);
				if (returnCode == 0)
				{
					int retFileCount = retFileCountIH.getValue();
					// The server count indexes the returned paths and files in parallel. Invalid
					// or missing entries are skipped as in getAllWebFiles.
					for (int i = 0; i < retFileCount; i++)
					{
						StringHolder relativePathSH = (StringHolder) retRelativePathMA.get(i);
						HNetFile hnetFile = (HNetFile) hnetFileFA.get(i);
						if ((relativePathSH != null)
						        && (HWUtil.isValid(relativePathSH.getValue()))
						        && (hnetFile != null)
						        && (HWUtil.isFileExist(HWUtil.getFilePath(hnetFile))))
						{
							String dstFile = baseDir + '/'
							        + relativePathSH.getValue();
							// Returned paths are checked against baseDir; escaping ones are logged
							// and skipped while the rest are still copied.
							if (isInsideBaseDir(baseDir, dstFile))
							{
								HWUtil.copyFile(HWUtil.getFilePath(hnetFile), dstFile);
							}
							else
							{
								logger.error("getWebFiles() path outside baseDir: "
								        + relativePathSH.getValue());
							}
						}
					}
					byte[] retRelativePathXML = HWUtil.getFilePathsXML(retRelativePathMA);
					byte[] retFileXML = HWUtil.getFilePathsXML(hnetFileFA);
					logger.debug("getWebFiles() retRelativePathXML="
					        + HWUtil.getStringFromBytes(retRelativePathXML));
					logger.debug("getWebFiles() retFileXML="
					        + HWUtil.getStringFromBytes(retFileXML));
				}
				else
				{
					throw new HWException(returnCode);
				}
			}
		}
		catch (HWException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Implements HWSession over TCP. Each call reads the credentials and address from the session
	 * info, builds a fresh stub, and turns any non-zero server return code into an HWException
	 * carrying that code. Any other exception becomes 19851.
	 */
	
	
	/**
	 * Returns the ID of the user holding the checkout. User groups, process definitions and all
	 * other types each go to a different stub call. Returns null without an error when the session
	 * info cannot be read.
	 */
	public String checkOutObject(String sessionInfo, String serverID,
			int objType, String objID, boolean isRecursiveCheckOut)	throws HWException {
		
		logger.debug("[HWSessionTCPImpl] checkOutObject");
		
		// These buffers are output parameters filled by getSessionInfo.
		StringBuffer userName 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer rpcSessionID 		= new StringBuffer();
		StringBuffer tcpIP				= new StringBuffer();
		StringBuffer tcpPort				= new StringBuffer();
		
		try {
	
			if(!HWUtil.isValid(sessionInfo)){
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("checkOutObject() "
					+ "objectServerID=" + serverID + ", objectType=" + objType + ", objectID="
					+ objID + ", forceCheckOut=" + isRecursiveCheckOut);
			
			boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfo, 
					userName, password, rpcSessionID, tcpIP, tcpPort);
			
			if(! getSessionInfoResult) {
				return null;
			}
			
			HWServiceStub hwStub = createHWServiceStub();
			
			// This call is made on the class, so it changes a process-wide setting rather than one
			// stub's. Every method switches pooling off before it builds its connection source.
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwStub.setConnectionSource(new TcpConnectionSource(tcpIP.toString(),
					HWUtil.getIntFromString(tcpPort.toString())));
			
			int returnCode = 0;
			int flag = -1;
			
			// user groups and user group hierarchies
			if (objType == 71 || objType == 72){
				
				// The recursive choice only selects the flag, 70 or 79, and the same mapping is
				// used in all three branches.
				if (isRecursiveCheckOut){
					flag = 70;
				} else {
					flag = 79;
				}
				
				String whereClause = (objType == 72) 
						? "HWUserGroupHierarchies" : "HWUserGroups";

				HNetFile resultXML = new HNetFile(true);
				
				returnCode = hwStub.checkOutUserGroup(
												userName.toString(),
												password.toString(),
												serverID,
												objID,
												objType,
												flag,
												88,
												whereClause,
												resultXML);

				logger.debug("checkOutObject() returnCode=" + returnCode);
				
				if (returnCode == 0) {
					
					// For user groups, the holder's ID is read from the CHECKOUTUSERID field of
					// the result XML instead of from a StringHolder.
					return HWUtil.getValueFromXMLHNetFile(resultXML, "CHECKOUTUSERID");
					
				} else {
					
					throw new HWException(returnCode);				
				}
				
			} else if (objType == 66 || objType == 49){

				// Process definitions send objID as an int, while the generic call below sends it
				// as the raw string.
				int procDefID = HWUtil.getIntFromString(objID);
				// The procedure ID comes from the type alone: 66 gives 79 and 49 gives 80.
				int procId = (objType == 66) ? 79 : 80;
				flag = (isRecursiveCheckOut ? 70 : 79);
				
				StringHolder checkoutUserId = new StringHolder(true);
				
				//
				// CALL METHOD : checkOutProcDef
				//
				returnCode = hwStub.checkOutProcDef(
													userName.toString(),
													password.toString(),
													serverID,
													procDefID,
													procId,
													flag,
													checkoutUserId);
				
				logger.debug("checkOutObject() returnCode=" + returnCode);
				
				if (returnCode == 0) {
					
					return checkoutUserId.getValue();
					
				} else {
					throw new HWException(returnCode);
				}
			}

			// Every type not handled above ends up here.
			flag = (isRecursiveCheckOut ? 70 : 79);			
			StringHolder checkoutUserId = new StringHolder(true);
			
			//
			// CALL METHOD : checkOutObject
			//
			returnCode = hwStub.checkOutObject(
												userName.toString(),
												password.toString(),
												serverID,
												objType,
												objID,
												flag,
												checkoutUserId);
			
			logger.debug("checkOutObject() returnCode=" + returnCode); 
			
			if (returnCode == 0) {
				
				return checkoutUserId.getValue();
				
			} else {
			
				throw new HWException(returnCode); 
			}
		} catch(HWException hwe){
			
			// HWException is rethrown unchanged so the server's return code is not replaced by the
			// generic 19851 below.
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
			
		}
	}

	
	/**
	 * Check-in calls the same checkOut stub methods, passing 73 where check-out passes the
	 * recursive flag. Returns silently when the session info cannot be read.
	 */
	public void checkInObject(String sessionInfo, String serverID, int objType, String objID) 
		throws HWException {
		
		logger.debug("[HWSessionTCPImpl] checkInObject");

		StringBuffer userName 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer rpcSessionID 		= new StringBuffer();
		StringBuffer tcpIP				= new StringBuffer();
		StringBuffer tcpPort				= new StringBuffer();
		
		try {
			if(!HWUtil.isValid(sessionInfo)){
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("checkInObject() objectServerID=" + serverID
					+ ", objectType=" + objType + ", objectID=" + objID);
		
			boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfo, 
					userName, password, rpcSessionID, tcpIP, tcpPort);
			
			if(getSessionInfoResult){
			
				HWServiceStub hwStub = createHWServiceStub();
				
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwStub.setConnectionSource(new TcpConnectionSource(tcpIP.toString(),
						HWUtil.getIntFromString(tcpPort.toString())));
				
				int returnCode = 0;
				
				
				// check-in is done by undoing the check-out (flag 73)
				if (objType == 71
						|| objType == 72) {
					HNetFile xml = new HNetFile(true);
					// An empty record set name and zero attributes are passed because the result
					// XML is not read on check-in.
					String xmlRecordSetName = "";
					int attr = 0;

					//
					// CALL METHOD : checkOutUserGroup.
					//
					returnCode = hwStub.checkOutUserGroup(
														userName.toString(),
														password.toString(),
														serverID,
														objID,
														objType,
														73,
														attr,
														xmlRecordSetName,
														xml);

				} else {
					StringHolder errMessage = new StringHolder(true);

					if (objType == 66
							|| objType == 49) {
						int procId = HWUtil.getIntFromString(objID);
						int cond = 0;
						if (objType == 66) {
							cond = 79;
						} else {
							cond = 80;
						}

						//
						// CALL METHOD : checkOutProcDef
						//
						returnCode = hwStub.checkOutProcDef(
															userName.toString(),
															password.toString(),
															serverID,
															procId,
															cond,
															73,
															errMessage);

					} else {
						//
						// CALL METHOD : checkOutObject
						//
						returnCode = hwStub.checkOutObject(
															userName.toString(),
															password.toString(),
															serverID,
															objType,
															objID,
															73,
															errMessage);
					}
				}
				
				logger.debug("checkInObject() returnCode=" + returnCode);
				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch(HWException hwe){
			
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
		}
	}

	
	/**
	 * Returns the ID of the updated cove list. Returns null when the session info cannot be read,
	 * or when the filtered document does not have exactly one row.
	 */
	public String updateCoveList(String sessionInfo, String serverID,
			byte[] coveListDoc, String baseDir, String[] fileList)	throws HWException {
		
		logger.debug("[HWSessionTCPImpl] updateCoveList");
		
		StringBuffer userName 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer rpcSessionID 		= new StringBuffer();
		StringBuffer tcpIP				= new StringBuffer();
		StringBuffer tcpPort				= new StringBuffer();
		
		try {
	
			if(!HWUtil.isValid(sessionInfo)){
				
				logger.error("sessionInfoXML is invalid!");
				
				throw new HWException(19000);
			}
	
			logger.debug("updateCoveList() "
					+ "objectServerID=" + serverID								
					+ ", coveListXML=" + HWUtil.getStringFromBytes(coveListDoc)									
					+ ", baseDir=" + baseDir									
					+ ", filePaths=" + HWUtil.getPrintArray(fileList));

			boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfo, 
					userName, password, rpcSessionID, tcpIP, tcpPort);

			if(! getSessionInfoResult) {
				return null;
			}

			XMLResultSet coveListXML = new XMLResultSetImpl();
			coveListXML.parse(new ByteArrayInputStream(coveListDoc));
			coveListXML.setFilter(14);
			// The row count is taken after filter 14, so only rows that pass the filter count
			// toward the single-row rule.
			int nSize = coveListXML.getRowCount();

			if(nSize != 1){
				return null;
			}
			
			// The dirty flag of that one row decides whether files are sent.
			char flg = coveListXML.getRowDirty(0);
			logger.debug("updateCoveList() dirtyFlag=" + flg);			
			
			HWServiceStub hwStub = createHWServiceStub();
			
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwStub.setConnectionSource(new TcpConnectionSource(tcpIP.toString(),
					HWUtil.getIntFromString(tcpPort.toString())));

			HNetFileArrayList fileListPaths = new HNetFileArrayList(hwStub, "fileCount");

			HWUtil.getFilePaths(fileList, fileListPaths);			
			logger.debug("updateCoveList() fileListPaths=" + fileListPaths);
			
			HNetMarshalArrayList fileListNames = new HNetMarshalArrayList(new DefaultHNetMarshalFactory(
									StringHolder.class,
									new Object[]{new Boolean(true)}
								));
			
			int cnt = fileListPaths.size();
			
			// Relative names are built before the 'D' check. A deleted cove list therefore still
			// sends its names but no file paths, and each count passed is the size of its own
			// list.
			for(int i=0; i<cnt; i++){
				HNetFile file = (HNetFile)fileListPaths.get(i);
				
				String filePath1 = HWUtil.getFilePath(file);
				String relativePath = HWUtil.getRelativePath(baseDir, filePath1);
				fileListNames.add(new StringHolder(relativePath, true));				
			}
			
			// a deleted cove list sends no files
			if(flg == 'D'){
				fileListPaths.clear();
			}
			
			logger.debug("updateCoveList() fileListNames=" + fileListNames);
			
			StringHolder coveListID = new StringHolder(true);
			
			HNetFile coveListDocFile = HWUtil.setBytesToHNetFile(coveListDoc);

			//
			// CALL METHOD : updateBizCove
			//
			int returnCode = hwStub.updateBizCove(
												userName.toString(),
												password.toString(),
												serverID,
												fileListNames.size(),
												fileListNames,
												coveListDocFile,
												fileListPaths.size(),
												fileListPaths,
												coveListID);
			
			logger.debug("updateCoveList() returnCode=" + returnCode);
			
			// The temporary document file is deleted whenever updateBizCove returns, before the
			// return code is checked.
			HWUtil.deleteOneHNetFile(coveListDocFile);
			
			if(returnCode == 0){
				
				return coveListID.getValue();
				
			} else {
				throw new HWException(returnCode);
			}
		} catch(HWException hwe){
			
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
		}
	}
		
	
	/**
	 * appServerName is parsed as session info. A null filter raises 19853, and an invalid or empty
	 * query result gives null.
	 */
	public InputStream getCoveList(String appServerName, byte[] filterXML) throws HWException {
		
		logger.debug("[HWSessionTCPImpl] getCoveList");
		
		StringBuffer strUserName 		= new StringBuffer();
		StringBuffer strPassword 		= new StringBuffer();
		StringBuffer strSessionID 		= new StringBuffer();
		StringBuffer strTcpIP			= new StringBuffer();
		StringBuffer strTcpPort			= new StringBuffer();
		
		try {

			if(!HWUtil.isValid(appServerName)){
				
				logger.error("sessionInfoXML is invalid!");
				
				throw new HWException(19000);
			}
			
			if(filterXML == null){
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getCoveList() filterXML="
					+ HWUtil.getStringFromBytes(filterXML));
		
			boolean getSessionInfoResult = HWUtil.getSessionInfo(appServerName, 
					strUserName, strPassword, strSessionID, strTcpIP, strTcpPort);
			
			if(! getSessionInfoResult) {
				return null;
			}
			
			byte[] resultSet = HWUtil.getQueryResultByFilter(
					strTcpIP.toString(),
					HWUtil.getIntFromString(strTcpPort.toString()), 
					strUserName.toString(), 
					strPassword.toString(),
					180,
					filterXML,
					88,
					"HWCoveLists");

			logger.debug("getCoveList() resultSetXML="
					+ HWUtil.getStringFromBytes(resultSet));
		
			if (HWUtil.isValid(resultSet)) {
				return new ByteArrayInputStream(resultSet);
			} else {
				return null;
			}
		} catch(HWException hwe){
			
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
		}
	}

	
	
	/**
	 * This is the only call here that passes rpcSessionID to the server. Returns silently when the
	 * session info cannot be read.
	 */
	public void updateSystemUser(String sessionInfo, byte[] systemDeptDoc)	throws HWException {
	
		logger.debug("[HWSessionTCPImpl] updateSystemUser");
		
		StringBuffer userName 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer rpcSessionID 		= new StringBuffer();
		StringBuffer tcpIP				= new StringBuffer();
		StringBuffer tcpPort				= new StringBuffer();
		
		try {
	
			if(!HWUtil.isValid(sessionInfo)){
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("updateSystemUser() systemUserXML="
					+ HWUtil.getStringFromBytes(systemDeptDoc));
		
			boolean getSessionInfoResult = HWUtil.getSessionInfo(sessionInfo, 
					userName, password, rpcSessionID, tcpIP, tcpPort);

			if(getSessionInfoResult){
				HWServiceStub hwStub = createHWServiceStub();
				
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwStub.setConnectionSource(new TcpConnectionSource(tcpIP.toString(),
						HWUtil.getIntFromString(tcpPort.toString())));
				
				HNetFile systemDeptDocFile = HWUtil.setBytesToHNetFile(systemDeptDoc);
				
				//
				// CALL METHOD : updateSystemUser
				//
				int returnCode = hwStub.updateSystemUser(
														userName.toString(),
														password.toString(),
														rpcSessionID.toString(),
														systemDeptDocFile);
				
				logger.debug("updateSystemUser() returnCode=" + returnCode);
				
				HWUtil.deleteOneHNetFile(systemDeptDocFile);

				if (returnCode != 0) {
					throw new HWException(returnCode);
				}
			}
		} catch(HWException hwe){
			
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
		}
	}
	
	/**
	 * The record set name of srcIDsXML decides which move call is made, and an unknown name raises
	 * 19000. An XML with no rows returns without contacting the server.
	 */
	public void moveObjects(String sessionInfoXML,	boolean isCut,
			byte[] srcIDsXML, String dstServerID, int dstID) throws HWException {
		
		logger.debug("[HWSessionTCPImpl] moveObjects");
		
		StringBuffer userName 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer rpcSessionID 		= new StringBuffer();
		StringBuffer tcpIP				= new StringBuffer();
		StringBuffer tcpPort				= new StringBuffer();
		
		try {
	
			int moveFlag = 0;
			int recordType = 0;
			boolean getSessionInfoResult;
			String recordName;

			if(!HWUtil.isValid(sessionInfoXML)){
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("moveObjects() moveFlag=" + isCut
					+ ", objectXML=" + HWUtil.getStringFromBytes(srcIDsXML)
					+ ", folderServerID=" + dstServerID
					+ ", folderID=" + dstID);
		
			getSessionInfoResult = HWUtil.getSessionInfo(sessionInfoXML, 
					userName, password, rpcSessionID, tcpIP, tcpPort);

			if(!getSessionInfoResult){
				return;
			}
			
			
			recordName = HWUtil.getRecordSetName(srcIDsXML);
			
			logger.debug("moveObjects() recordName=" + recordName);
			
			// 1: process instance, 2: process definition, 3: application, 4: global variable
			if(recordName.equalsIgnoreCase("HWPROCESS")){
				recordType = 1;
			} else if(recordName.equalsIgnoreCase("HWProcessDefinition")){
				recordType = 2;
			} else if(recordName.equalsIgnoreCase("HWAPPDEFINITION")){
				recordType = 3;
			} else if(recordName.equalsIgnoreCase("HWGRELDATUM")){
				recordType = 4;
			}
			
			if(recordType == 0){
				logger.error("recordType == 0");
				throw new HWException(19000);
			}
			
			XMLResultSet moveItemsXML = new XMLResultSetImpl();
			moveItemsXML.parse(new ByteArrayInputStream(srcIDsXML));
			
			int cnt = moveItemsXML.getRowCount();

			if(cnt > 0){
				int isRunningInstance = 0;
				boolean isFirst = true;
				String tempInt;
				
				HNetMarshalArrayList marshalList
						= new HNetMarshalArrayList(
								new DefaultHNetMarshalFactory(
												PrjObjHolder.class
											)
									);

				for(int i = 0; i < cnt ; i++){
					
					String fldrSrvrID = "";
					String fldrSrvrID2 = "";
					String prjFldrID = "";
					
					String objSrvrID = moveItemsXML.getFieldValueAt(i, "SERVERID");
					String objID = moveItemsXML.getFieldValueAt(i, "ID");

					if(recordType == 1){
						
						fldrSrvrID = objSrvrID;
						tempInt = moveItemsXML.getFieldValueAt(i, "STATE");
						
						// all instances must be either running (1) or archived (2)
						if(isFirst){
							isFirst = false;
							isRunningInstance = HWUtil.isRunningInstance(tempInt);
						} else if(isRunningInstance == 1
								|| isRunningInstance == 2){
							
							if(isRunningInstance != HWUtil.isRunningInstance(tempInt)){
								isRunningInstance = -1;
							}
						}
						
						// A first row whose state is neither running (1) nor archived (2) also
						// fails here.
						if(isRunningInstance == 1
								|| isRunningInstance == 2){
						
							// Archived instances are placed by their archive folder, running ones
							// by their live folder.
							if(isRunningInstance == 2){
								tempInt = moveItemsXML.getFieldValueAt(i, "ARCHIVEFOLDERID");
							} else {
								tempInt = moveItemsXML.getFieldValueAt(i, "FOLDERID");
							}
							
						} else {
							logger.error("isRunningInstance is invalid!");
							throw new HWException(19000);
						}
						
					} else if(recordType == 4){
						
						// If FOLDERSERVERID cannot be read for a global variable, the row is still
						// sent with an empty folder server ID.
						try{
							fldrSrvrID = moveItemsXML.getFieldValueAt(i, "FOLDERSERVERID");
						} catch(Exception gvexcp){}
						
						tempInt = moveItemsXML.getFieldValueAt(i, "FOLDERID");
						
					} else{
						// Only definitions and applications fill the second server ID and the
						// project folder. For types 1 and 4 those two fields stay empty.
						fldrSrvrID = moveItemsXML.getFieldValueAt(i, "FOLDERSERVERID");
						tempInt = moveItemsXML.getFieldValueAt(i, "FOLDERID");
						fldrSrvrID2 = moveItemsXML.getFieldValueAt(i, "FOLDERSERVERID");															
						prjFldrID = moveItemsXML.getFieldValueAt(i, "PROJECTFOLDERID");
					}

					marshalList.add(new PrjObjHolder(
							objSrvrID,
							HWUtil.getIntFromString(objID),
							fldrSrvrID2,
							HWUtil.getIntFromString(prjFldrID),
							fldrSrvrID,
							HWUtil.getIntFromString(tempInt)));
				}//end for
				
				HWServiceStub hwStub = createHWServiceStub();
				
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwStub.setConnectionSource(new TcpConnectionSource(tcpIP.toString(),
						HWUtil.getIntFromString(tcpPort.toString())));

				// For process instances, case 1 replaces this flag with 73 or 83 based on state,
				// so isCut has no effect on instances.
				if(isCut){
					moveFlag = 77;
		        } else {
		            moveFlag = 67;
		        }
				
				HNetMarshalArrayList errorList = new HNetMarshalArrayList(
						new DefaultHNetMarshalFactory(
								PrjObjHolder.class));

				int returnCode = 0;

				switch (recordType) {
				
				case 1:
					
					// isRunningInstance can only be 1 or 2 here, because any other value already
					// threw while the rows were read.
					if(isRunningInstance == 1) {
						moveFlag = 73;
					} else if(isRunningInstance == 2) {
						moveFlag = 83;
					}
					
					returnCode = hwStub.moveProcInstance(
															userName.toString(),
															password.toString(),
															moveFlag,
															dstServerID,
															dstID,
															marshalList,
															errorList);
					
					break;
					
				case 2:
				
					returnCode = hwStub.moveProcDef(
														userName.toString(),
														password.toString(),
														moveFlag,
														dstServerID,
														dstID,
														marshalList,
														errorList);
					
					break;
					
				case 3:
				
					returnCode = hwStub.moveApp(
												userName.toString(),
												password.toString(),
												moveFlag,
												dstServerID,
												dstID,
												marshalList,
												errorList);
					break;
				
				case 4:
				
					returnCode = hwStub.moveGlobalVariable(
															userName.toString(),
															password.toString(),
															moveFlag,
															dstServerID,
															dstID,
															marshalList,
															errorList);		
					
				default:
					break;
				}
				
				logger.debug("moveObjects() returnCode=" + returnCode);
				
				if(returnCode != 0){
					throw new HWException(returnCode);
				}
			} else {
				return;
			}
		} catch(HWException hwe){
			
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
		}
	}
	
	
	
	/**
	 * Returns the checkout-user XML for the object. The lock type is fixed at 79 and the record
	 * set name is fixed to "HWCheckOutUsers". Returns null when the session info cannot be read.
	 */
	public InputStream getParentCheckoutXML(String sessionInfo, String serverID, 
			String objID) throws HWException {
		
		logger.debug("[HWSessionTCPImpl] getParentCheckoutXML");
		
		StringBuffer userName 			= new StringBuffer();
		StringBuffer password 			= new StringBuffer();
		StringBuffer rpcSessionID 		= new StringBuffer();
		StringBuffer tcpIP				= new StringBuffer();
		StringBuffer tcpPort				= new StringBuffer();
		
		try {
	
			boolean getSessionInfoResult;
			int lockType = 79;
			if(!HWUtil.isValid(sessionInfo)){
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}
			
			logger.debug("getParentCheckoutXML() serverID=" + serverID
					+ ", deptID=" + objID);
		
			getSessionInfoResult = HWUtil.getSessionInfo(sessionInfo, 
					userName, password, rpcSessionID, tcpIP, tcpPort);

			if(! getSessionInfoResult) {
				return null;
			}

			HWServiceStub hwStub = createHWServiceStub();
			
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwStub.setConnectionSource(new TcpConnectionSource(tcpIP.toString(),
					HWUtil.getIntFromString(tcpPort.toString())));

			int attrs = 88;
			String objectName = "HWCheckOutUsers";
			HNetFile objectXML = new HNetFile(true);

			//
			// CALL METHOD : getParentCheckoutXML
			//
			int returnCode = hwStub.getParentCheckoutXML(
														userName.toString(),
														password.toString(),
														lockType,
														serverID,
														objID,
														attrs,
														objectName,
														objectXML);

			logger.debug("getParentCheckoutXML() returnCode=" + returnCode);
					
			if(returnCode == 0){
				
				// The server fills objectXML, and its bytes are copied into an in-memory stream
				// for the caller.
				byte[] checkoutXML = HWUtil.getXMLBytesFromHNetFile(objectXML);
				return new ByteArrayInputStream(checkoutXML);
			
			} else {
				throw new HWException(returnCode);
			}
		} catch(HWException hwe){
			
			throw hwe;
			
		} catch(Exception e){
			
			logger.error("Exception error occurred.", e);
			
			throw new HWException(19851);
		}
	}
	

	/**
	 * Client for the HWSession operations over TCP. Every method follows the same steps. It validates
	 * the input, reads the login from the session info XML, and builds a new service stub and
	 * connection source for that call. It then maps a nonzero service return code to an HWException
	 * carrying that code.
	 */

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#modifyProcessDefinition(java.lang.String, java.lang.String, int, int, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void modifyProcessDefinition(String sessionInfoXML,
			String folderServerID, int folderID, int processDefinitionID,
			String totalFlowFilePath, String graphFilePath,
			String modifiedFlowFilePath) throws HWException {

		// Checks run before any connection is made. Each failed check throws code 19000. If the
		// session info cannot be parsed, the method returns without calling the service and
		// without an error.
		logger.debug("[HWSessionTCPImpl] modifyProcessDefinition");

		// These are out-parameters that HWUtil.getSessionInfo fills from sessionInfoXML. They stay
		// empty if parsing fails.
		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// All three flow and graph files must exist locally. They are sent as file objects, so
			// a missing path is rejected here rather than at the service.
			if (!HWUtil.isFileExist(totalFlowFilePath)) {
				logger.error("totalFlowFilePath does not exist!("
						+ totalFlowFilePath + ")");
				throw new HWException(19000);
			}

			if (!HWUtil.isFileExist(graphFilePath)) {
				logger.error("graphFilePath does not exist!(" + graphFilePath
						+ ")");
				throw new HWException(19000);
			}

			if (!HWUtil.isFileExist(modifiedFlowFilePath)) {
				logger.error("modifiedFlowFilePath does not exist!("
						+ modifiedFlowFilePath + ")");
				throw new HWException(19000);
			}

			logger.debug("modifyProcessDefinition() folderServerID="
					+ folderServerID + ", folderID=" + folderID
					+ ", processDefinitionID=" + processDefinitionID
					+ ", totalFlowFilePath=" + totalFlowFilePath
					+ ", graphFilePath=" + graphFilePath
					+ ", modifiedFlowFilePath=" + modifiedFlowFilePath);

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				// The pool switch above is a static setting on TcpConnectionSource. It is applied
				// again on every call, before the connection source is built from the host and the
				// port text in the session info.
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// set parameters
				HNetFile graphFileObject = new HNetFile(graphFilePath, true);
				HNetFile totalFlowFileObject = new HNetFile(totalFlowFilePath,
						true);
				HNetFile modifiedFlowFileObject = new HNetFile(
						modifiedFlowFilePath, true);

				// This variant supplies no data file IDs. The list is still built the same way as
				// in modifyProcessDefinitionEx, so both variants reach the same service call.
				String datafileIDsXML = "";
				HNetFileArrayList dataFiles = new HNetFileArrayList(hwSvc,
						"mDataFileCnt");
				HWUtil.getFilePaths(datafileIDsXML, dataFiles);

				// The service fills this holder, but this method does not read it.
				IntHolder returnFolderObjectID = new IntHolder();

				// call service    
				int returnCode = hwSvc.modifyProcDef(user.toString(), password
						.toString(), serviceSessionKey.toString(),
						folderServerID, folderID, processDefinitionID,
						totalFlowFileObject, graphFileObject,
						modifiedFlowFileObject, datafileIDsXML, dataFiles
								.size(), dataFiles, returnFolderObjectID);

				logger.debug("modifyProcessDefinition() returnCode="
						+ returnCode);

				// get result
				if (returnCode != 0) {

					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			// Rethrown unchanged so that service return codes and the 19000 input error reach the
			// caller intact. Only other exceptions are folded into 19851.
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			// Every unexpected failure maps to 19851, including parse errors, I/O errors and
			// runtime exceptions. The cause survives only in this log entry.
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#modifyProcessDefinitionEx(java.lang.String, java.lang.String, int, int, java.lang.String, java.lang.String, java.lang.String, java.lang.String[], java.lang.String[])
	 */
	public void modifyProcessDefinitionEx(String sessionInfoXML,
			String folderServerID, int folderID, int processDefinitionID,
			String totalFlowFilePath, String graphFilePath,
			String modifiedFlowFilePath, String[] datafileIDs,
			String[] datafilePaths) throws HWException {

		// Same as modifyProcessDefinition, but it also sends caller-supplied data file IDs and
		// data file paths.
		logger.debug("[HWSessionTCPImpl] modifyProcessDefinitionEx");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check  
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (!HWUtil.isFileExist(totalFlowFilePath)) {
				logger.error("totalFlowFilePath does not exist!("
						+ totalFlowFilePath + ")");
				throw new HWException(19000);
			}

			if (!HWUtil.isFileExist(graphFilePath)) {
				logger.error("graphFilePath does not exist!(" + graphFilePath
						+ ")");
				throw new HWException(19000);
			}

			if (!HWUtil.isFileExist(modifiedFlowFilePath)) {
				logger.error("modifiedFlowFilePath does not exist!("
						+ modifiedFlowFilePath + ")");
				throw new HWException(19000);
			}

			logger.debug("modifyProcessDefinitionEx() folderServerID="
					+ folderServerID + ", folderID=" + folderID
					+ ", processDefinitionID=" + processDefinitionID
					+ ", totalFlowFilePath=" + totalFlowFilePath
					+ ", graphFilePath=" + graphFilePath
					+ ", modifiedFlowFilePath=" + modifiedFlowFilePath
					+ ", mDatafileIDs=" + HWUtil.getPrintArray(datafileIDs)
					+ ", mDatafilePaths="
					+ HWUtil.getPrintArray(datafilePaths));

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// set parameters
				HNetFile graphFileObject = new HNetFile(graphFilePath, true);
				HNetFile totalFlowFileObject = new HNetFile(totalFlowFilePath,
						true);
				HNetFile modifiedFlowFileObject = new HNetFile(
						modifiedFlowFilePath, true);

				// The IDs are sent as one XML string, and the paths are sent as file objects in
				// dataFiles. The two arrays are not checked against each other here. The count
				// passed to the service comes from dataFiles, not from datafileIDs.
				String datafileIDsXML = HWUtil.getIDListXML(datafileIDs);
				HNetFileArrayList dataFiles = new HNetFileArrayList(hwSvc,
						"mDataFileCnt");
				HWUtil.getFilePaths(datafilePaths, dataFiles);

				IntHolder returnFolderObjectID = new IntHolder();

				// call service    
				int returnCode = hwSvc.modifyProcDef(user.toString(), password
						.toString(), serviceSessionKey.toString(),
						folderServerID, folderID, processDefinitionID,
						totalFlowFileObject, graphFileObject,
						modifiedFlowFileObject, datafileIDsXML, dataFiles
								.size(), dataFiles, returnFolderObjectID);

				logger.debug("modifyProcessDefinitionEx() returnCode="
						+ returnCode);

				// get result
				if (returnCode != 0) {

					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#synchronizeLDAP(java.lang.String, java.lang.String, java.lang.String)
	 */
	public void synchronizeLDAP(String sessionInfoXML, String packageID,
			String dnPassword) throws HWException {

		// Only the session info is validated here. packageID and dnPassword are passed through as
		// given.
		logger.debug("[HWSessionTCPImpl] synchronizeLDAP");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// the password itself is never written to the log
			logger.debug("synchronizeLDAP() packageID=" + packageID
					+ ", dnPassword=****");

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// call service    
				int returnCode = hwSvc.synchronizeLDAP(user.toString(),
						password.toString(), serviceSessionKey.toString(),
						packageID, dnPassword);

				logger.debug("synchronizeLDAP() returnCode=" + returnCode);

				// get result
				if (returnCode != 0) {
					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#deleteLDAPSupportFiles(java.lang.String, java.lang.String)
	 */
	public void deleteLDAPSupportFiles(String sessionInfoXML, String packageID)
			throws HWException {

		// Only the session info is validated here. packageID is passed through as given.
		logger.debug("[HWSessionTCPImpl] deleteLDAPSupportFiles");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("deleteLDAPSupportFiles() packageID=" + packageID);

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// call service    
				int returnCode = hwSvc.deleteLDAPSupportFiles(user.toString(),
						password.toString(), serviceSessionKey.toString(),
						packageID);

				logger.debug("deleteLDAPSupportFiles() returnCode="
						+ returnCode);

				// get result
				if (returnCode != 0) {
					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#updateNewLicenseFile(java.lang.String, boolean, java.lang.String, com.hs.bf.web.beans.HWInteger)
	 */
	public void updateNewLicenseFile(String sessionInfoXML,
			boolean forceCheckout, String licenseFilePath, HWInteger outValue)
			throws HWException {

		// A missing license file is not an error here. Only the session info is validated before
		// connecting.
		logger.debug("[HWSessionTCPImpl] updateNewLicenseFile");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("updateNewLicenseFile() forceCheckout="
					+ forceCheckout + ", licenseFilePath=" + licenseFilePath);

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				HNetFile licenseFile = null;

				// If the path does not exist, a file object without a path is sent instead. The
				// service call is made either way.
				if (HWUtil.isFileExist(licenseFilePath)) {
					licenseFile = new HNetFile(new File(licenseFilePath), true);
				} else {
					licenseFile = new HNetFile(true);
				}

				IntHolder returnValue = new IntHolder();

				// call service    
				int returnCode = hwSvc.updateNewLicenseFile(user.toString(),
						password.toString(), serviceSessionKey.toString(),
						forceCheckout, licenseFile, returnValue);

				logger.debug("updateNewLicenseFile() returnCode=" + returnCode);

				// get result
				if (returnCode != 0) {
					// throw the exception
					throw new HWException(returnCode);
				}

				// outValue is written only when session info parses and the service returns 0. If
				// outValue is null, the NullPointerException occurs after the service has already
				// run, and it surfaces as 19851.
				outValue.setValue(returnValue.getValue());
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#getMaxRecordsetSize(java.lang.String)
	 */
	public int getMaxRecordsetSize(String sessionInfoXML) throws HWException {
		// Unlike the void methods, an unparsable session info yields 0 here rather than skipping
		// silently. Callers cannot tell that case apart from a real size of 0.
		logger.debug("[HWSessionTCPImpl] getMaxRecordsetSize");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// get parameters of login
			if (!HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {
				return 0;
			}

			// make a service stub for synchronous invocations
			HWServiceStub hwSvc = createHWServiceStub();

			// set connection source
			TcpConnectionSource.setSocketPoolEnabled(false);
			hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
					.toString(), HWUtil.getIntFromString(servicePort
					.toString())));

			// This call sends only the user and password. The service session key is read but not
			// passed.
			IntHolder returnValue = new IntHolder();

			// call service    
			int returnCode = hwSvc.getMaxRecordsetSize(user.toString(),
					password.toString(), returnValue);

			logger.debug("getMaxRecordsetSize() returnCode=" + returnCode);

			// get result
			if (returnCode != 0) {
				// throw the exception
				throw new HWException(returnCode);
			}

			return returnValue.getValue();

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#updateUserGroupHierarchy(java.lang.String, java.lang.String, byte[], byte[], byte[])
	 */
	public void updateUserGroupHierarchy(String sessionInfoXML,
			String serverID, byte[] userGroupHierachyRecordSetXML,
			byte[] authGroupPrtcpRecordSetXML, byte[] managerRecordSetXML)
			throws HWException {

		// The three record sets are not null-checked here, unlike in updateUserGroup. They are
		// logged and converted as given.
		logger.debug("[HWSessionTCPImpl] updateUserGroupHierarchy");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// The full record set contents are written to the debug log.
			logger.debug("updateUserGroupHierarchy() serverID=" + serverID
					+ ", userGroupHierarchyRecordSetXML="
					+ HWUtil.getStringFromBytes(userGroupHierachyRecordSetXML)
					+ ", authGroupPrtcpRecordSetXML="
					+ HWUtil.getStringFromBytes(authGroupPrtcpRecordSetXML)
					+ ", managerRecordSetXML="
					+ HWUtil.getStringFromBytes(managerRecordSetXML));

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// Each byte array is turned into a file object for transfer. These files are
				// removed after the call.
				HNetFile userGroupHierachyFile = HWUtil
						.setBytesToHNetFile(userGroupHierachyRecordSetXML);
				HNetFile authGroupPrtcpFile = HWUtil
						.setBytesToHNetFile(authGroupPrtcpRecordSetXML);
				HNetFile managerFile = HWUtil
						.setBytesToHNetFile(managerRecordSetXML);

				// call service    
				int returnCode = hwSvc.updateUserGroupHierarchy(user.toString(),
						password.toString(), serverID, userGroupHierachyFile,
						authGroupPrtcpFile, managerFile);

				logger.debug("updateUserGroupHierarchy() returnCode=" + returnCode);

				// The files are deleted before the return code is checked, so they are removed
				// when the service reports failure as well as on success.
				HWUtil.deleteOneHNetFile(userGroupHierachyFile);
				HWUtil.deleteOneHNetFile(authGroupPrtcpFile);
				HWUtil.deleteOneHNetFile(managerFile);

				// get result
				if (returnCode != 0) {

					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}

	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#copyUserGroupHierarchy(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void copyUserGroupHierarchy(String sessionInfoXML,
			String toFolderServerID, String targetUserGroupHierarchyID,
			String targetUserGroupHierarchyName) throws HWException {

		// Only the session info is validated. The target IDs and name are passed through as given.
		logger.debug("[HWSessionTCPImpl] copyUserGroupHierarchy");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// The log labels differ from the parameter names: serverID is toFolderServerID, and
			// the hierarchy ID and name are the target values.
			logger.debug("copyUserGroupHierarchy() serverID=" + toFolderServerID
					+ ", userGroupHierarchyID=" + targetUserGroupHierarchyID
					+ ", userGroupHierarchyName="
					+ targetUserGroupHierarchyName);

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// call service    
				int returnCode = hwSvc.copyUserGroupHierarchy(user.toString(),
						password.toString(), toFolderServerID,
						targetUserGroupHierarchyID, targetUserGroupHierarchyName);

				logger.debug("copyUserGroupHierarchy() returnCode="
						+ returnCode);

				// get result
				if (returnCode != 0) {

					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#updateUserGroup(java.lang.String, java.lang.String, byte[], byte[], byte[], byte[])
	 */
	public void updateUserGroup(String sessionInfoXML, String serverID,
			byte[] userGroupRecordSXML, byte[] userGroupPrtcpRecordSXML,
			byte[] authGroupPrtcpRecordSXML, byte[] managerRecordSetXML)
			throws HWException {
		// All four record sets are required. A null in any of them throws 19000 before logging or
		// conversion touches it.
		logger.debug("[HWSessionTCPImpl] updateUserGroup");

		StringBuffer user = new StringBuffer();
		StringBuffer password = new StringBuffer();
		StringBuffer serviceSessionKey = new StringBuffer();
		StringBuffer serviceHost = new StringBuffer();
		StringBuffer servicePort = new StringBuffer();

		try {

			// input check		
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (userGroupRecordSXML == null) {
				logger.error("userGroupRecordSetXML == null");
				throw new HWException(19000);
			}

			if (userGroupPrtcpRecordSXML == null) {
				logger.error("userGroupPrtcpRecordSetXML == null");
				throw new HWException(19000);
			}

			if (authGroupPrtcpRecordSXML == null) {
				logger.error("authGroupPrtcpRecordSetXML == null");
				throw new HWException(19000);
			}

			if (managerRecordSetXML == null) {
				logger.error("managerRecordSetXML == null");
				throw new HWException(19000);
			}

			// The full record set contents are written to the debug log. The null checks above
			// guarantee each array exists at this point.
			logger.debug("updateUserGroup() serverID=" + serverID
					+ ", userGroupRecordSetXML="
					+ HWUtil.getStringFromBytes(userGroupRecordSXML)
					+ ", userGroupPrtcpRecordSetXML="
					+ HWUtil.getStringFromBytes(userGroupPrtcpRecordSXML)
					+ ", authGroupPrtcpRecordSetXML="
					+ HWUtil.getStringFromBytes(authGroupPrtcpRecordSXML)
					+ ", managerRecordSetXML="
					+ HWUtil.getStringFromBytes(managerRecordSetXML));

			// get parameters of login
			if (HWUtil.getSessionInfo(sessionInfoXML, user, password,
					serviceSessionKey, serviceHost, servicePort)) {

				// make a service stub for synchronous invocations
				HWServiceStub hwSvc = createHWServiceStub();

				// set connection source
				TcpConnectionSource.setSocketPoolEnabled(false);
				hwSvc.setConnectionSource(new TcpConnectionSource(serviceHost
						.toString(), HWUtil.getIntFromString(servicePort
						.toString())));

				// Each record set is turned into a file object for transfer. The order matches the
				// updateUserGroup service parameters.
				HNetFile userGroupFile = HWUtil
						.setBytesToHNetFile(userGroupRecordSXML);
				HNetFile userGroupPrtcpFile = HWUtil
						.setBytesToHNetFile(userGroupPrtcpRecordSXML);
				HNetFile authGroupPrtcpFile = HWUtil
						.setBytesToHNetFile(authGroupPrtcpRecordSXML);
				HNetFile managerFile = HWUtil
						.setBytesToHNetFile(managerRecordSetXML);

				// call service    
				int returnCode = hwSvc.updateUserGroup(user.toString(),
						password.toString(), serverID, userGroupFile,
						userGroupPrtcpFile, authGroupPrtcpFile, managerFile);

				logger.debug("updateUserGroup() returnCode=" + returnCode);

				// The files are deleted before the return code is checked, so they are removed
				// when the service reports failure as well as on success.
				HWUtil.deleteOneHNetFile(userGroupFile);
				HWUtil.deleteOneHNetFile(userGroupPrtcpFile);
				HWUtil.deleteOneHNetFile(authGroupPrtcpFile);
				HWUtil.deleteOneHNetFile(managerFile);

				// get result
				if (returnCode != 0) {

					// throw the exception
					throw new HWException(returnCode);
				}
			}

		}
		catch (HWException hwEx) {
			throw hwEx;
		} catch (Exception ex) {
			logger.error("Exception error occurred.", ex);
			throw new HWException(19851);
		}
	}


	/**
	 * Each method checks its arguments, reads the user ID, password and server address from the
	 * session-info XML, builds a fresh stub and TCP connection source, and calls the matching service
	 * method. A zero return code counts as success and a non-zero code is thrown as HWException with
	 * that code. checkOutUserGroup and getTerminology do not follow all of this pattern.
	 */
	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#checkOutUserGroup(java.lang.String, java.lang.String, java.lang.String, java.lang.String, boolean, com.hs.bf.web.beans.HWInteger)
	 */
	public InputStream checkOutUserGroup (String hwSessionInfoXML, String folderLevel,
										  String userGroupTypeID, String userGroupType,
										  boolean checkOutStatus, HWInteger reasonNumber) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] checkOutUserGroup");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}
			// Checked before any network work because a non-zero server code is written into
			// reasonNumber.
			if (reasonNumber == null)
			{
				logger.error ("reasonNumber == null");
				throw new HWException (19000);
			}

			logger.debug ("checkOutUserGroup()"
					+ " serverID=" + folderLevel
					+ ", userGroupID=" + userGroupTypeID
					+ ", groupType=" + userGroupType
					+ ", forceCheckOut=" + checkOutStatus);

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				// A false result from getSessionInfo ends the call with null and no exception, so
				// the caller sees the same result as a zero return code below.
				return null;
			}
			
			InputStream inputStream = null;
			// Every initial value here is replaced before it is used. The branches below either
			// set the group fields or throw, and the remote call sets retcode.
			int retcode				= 20000;
			int userGroupIDType 	  = 71;
			String tableName		  = "HWUserGroups";
			int operation			  = 70;
			int attribute			  = 88;
			HWServiceStub hwService	  = null;

			// A null userGroupType throws a NullPointerException here. The generic catch turns it
			// into 19851, not the 19000 used for other bad input.
			if (userGroupType.equals ("USERGROUP"))
			{
				userGroupIDType = 71;
				tableName		= "HWUserGroups";
				// checkOutStatus true sends operation 70 and false sends 79. Both group types use
				// the same pair; they differ only in ID type (71 or 72) and table name.
				operation		= (checkOutStatus) ? 70 : 79;
			}
			else if (userGroupType.equals ("USERGROUPHIERARCHY"))
			{
				userGroupIDType = 72;
				tableName		= "HWUserGroupHierarchies";
				operation		= (checkOutStatus) ? 70 : 79;
			}
			else
			{
				logger.error ("groupType is invalid!");
				throw new HWException (19000);
			}

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			// The connection goes to the DNS name from the session info. ipAddress is only passed
			// on as an argument to some service calls, and never to checkOutUserGroup. Pooling was
			// switched off just above through a static call on TcpConnectionSource, so the setting
			// applies to the class, not only to this stub.
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			HNetFile userGroupRecordSetXML = new HNetFile (true);
			retcode = hwService.checkOutUserGroup (userID.toString(), password.toString(),
												   folderLevel, userGroupTypeID,
												   userGroupIDType, operation,
												   attribute, tableName,
												   userGroupRecordSetXML);

			logger.debug ("checkOutUserGroup() returnCode=" + retcode);
			// Unlike the other calls in this class, a zero code ends with null and no record set.
			// The record set, and the code in reasonNumber, come back only when the code is
			// non-zero.
			if (retcode == 0)
			{
				return null;
			}

			// a non-zero code is handed back through reasonNumber along with the record set
			reasonNumber.setValue (retcode);
			// reasonNumber is already set when this conversion runs, so if the conversion fails
			// the caller gets 19851 with reasonNumber still holding the server code.
			byte[] temp_bytes = HWUtil.getXMLBytesFromHNetFile (userGroupRecordSetXML);
			inputStream = new ByteArrayInputStream (temp_bytes);

			return inputStream;
		}
		catch (HWException ex)
		{
			// HWException is rethrown unchanged so the server's return code reaches the caller.
			// Any other exception is logged and replaced by 19851. Every method in this class
			// follows the same pattern.
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#checkInUserGroup(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void checkInUserGroup (String hwSessionInfoXML, String folderLevel,
								  String userGroupTypeID, String  userGroupType) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] checkInUserGroup");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}
			// No null check is made on folderLevel or userGroupTypeID; they go to the server as
			// given.
			logger.debug ("checkInUserGroup()"
					+ " serverID=" + folderLevel
					+ ", userGroupID=" + userGroupTypeID
					+ ", groupType=" + userGroupType);

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				// A false result from getSessionInfo returns without error, so no check-in is sent
				// and the caller is not told.
				return;
			}
			
			int retcode				= 20000;
			int userGroupIDType 	  = 71;
			String tableName		  = "";
			int operation			  = 73;
			int attribute			  = 0;
			HWServiceStub hwService	  = null;

			// A null userGroupType ends as 19851 through the generic catch, not as 19000.
			if (userGroupType.equals ("USERGROUP"))
			{
				// Both group types send operation 73; only the ID type, 71 or 72, differs.
				userGroupIDType = 71;
				operation		= 73;
			}
			else if (userGroupType.equals ("USERGROUPHIERARCHY"))
			{
				userGroupIDType = 72;
				operation		= 73;
			}
			else
			{
				logger.error ("groupType is invalid!");
				throw new HWException (19000);
			}

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			HNetFile userGroupRecordSetXML = new HNetFile (true);
			// Check-in uses the same remote checkOutUserGroup call as check-out. Only operation
			// 73, attribute 0 and the empty table name set it apart.
			retcode = hwService.checkOutUserGroup (userID.toString(), password.toString(),
												   folderLevel, userGroupTypeID,
												   userGroupIDType, operation,
												   attribute, tableName,
												   userGroupRecordSetXML);

			logger.debug ("checkInUserGroup() returnCode=" + retcode);
			if (retcode != 0)
			{
				throw new HWException (retcode);
			}
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#getTerminology(java.lang.String, int, java.lang.String, com.hs.bf.web.beans.HWString)
	 */
	public InputStream getTerminology (String transactionServerIP, int transactionServerPort,
									   String languageName, HWString locale) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] getTerminology");

		try
		{
			if (!HWUtil.isValid (transactionServerIP))
			{
				logger.error ("serverIP is invalid!");
				throw new HWException (19000);
			}
			// Only 0 is rejected; any other port value is passed to TcpConnectionSource as given.
			if (transactionServerPort == 0)
			{
				logger.error ("serverPort == 0");
				throw new HWException (19000);
			}
			if (locale == null)
			{
				logger.error ("locales == null");
				throw new HWException (19000);
			}
			logger.debug ("getTerminology()"
					+ " serverIP=" + transactionServerIP
					+ ", serverPort=" + transactionServerPort
					+ ", languageID=" + languageName);

			// inputStream is returned only after the zero-code branch sets it. Every other path
			// throws first.
			InputStream inputStream = null;
			HWServiceStub hwService	= null;
			int retcode 			= 20000;
			StringHolder locales		= new StringHolder (true);
			IntHolder   terminology = new IntHolder ();
			
			// get HW Service Stub
			hwService = createHWServiceStub();
			
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			// getTerminology reads no session info. It connects straight to the given server IP
			// and port and sends no user ID or password.
			hwService.setConnectionSource (new TcpConnectionSource (transactionServerIP, transactionServerPort));

			final boolean FIXED = true;
			HNetFileArrayList locales_list = new HNetFileArrayList (hwService, "fileCnt");
			// languageName is not checked before this call and goes to the server as given.
			retcode = hwService.downloadTerminology (FIXED, languageName, terminology, locales, locales_list);

			logger.debug ("getTerminology() returnCode=" + retcode);
			if (retcode == 0)
			{
				// locale is written only on success. On a non-zero code it keeps the value the
				// caller passed in.
				locale.setValue (locales.getValue());
				byte [] output_array = HWUtil.getFilePathsXML (locales_list);
				inputStream = new ByteArrayInputStream (output_array);
			}
			else
			{
				throw new HWException (retcode);
			}

			return inputStream;
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#setTerminology(java.lang.String, java.lang.String, byte[])
	 */
	public void setTerminology (String hwSessionInfoXML, String languageName,
								byte[] zippedTerminologyXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] setTerminology");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();
		HNetFile zipFile		  = null;

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}
			if (zippedTerminologyXML == null)
			{
				logger.error ("terminologyRecordSetXML == null");
				throw new HWException (19000);
			}
			logger.debug ("setTerminology()"
					+ " languageID=" + languageName
					+ ", terminologyRecordSetXML=" + HWUtil.getStringFromBytes (zippedTerminologyXML));

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return;
			}
			int retcode				= 20000;
			HWServiceStub hwService	= null;

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			zipFile = HWUtil.setBytesToHNetFile (zippedTerminologyXML);
			retcode = hwService.setTerminology (userID.toString(), password.toString(),
												ipAddress.toString(), languageName,
												zipFile);
			
			logger.debug ("setTerminology() returnCode=" + retcode);
			// The file is deleted before the code is checked, so it is removed after a failing
			// code as well as after success.
			HWUtil.deleteOneHNetFile (zipFile);
			if (retcode != 0)
			{
				throw new HWException (retcode);
			}
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#getSupportedEJBContainers(java.lang.String)
	 */
	public InputStream getSupportedEJBContainers (String hwSessionInfoXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] getSupportedEJBContainers");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return null;
			}
			InputStream inputStream = null;
			int retcode				= 20000;
			HWServiceStub hwService	= null;

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			HNetFile containerListXML = new HNetFile (true);
			retcode = hwService.getSupportedEJBContainers (userID.toString(), password.toString(),
														   ipAddress.toString(), containerListXML);
			logger.debug ("getSupportedEJBContainers() returnCode=" + retcode);
			if (retcode == 0)
			{
 				byte[] temp_bytes = HWUtil.getXMLBytesFromHNetFile (containerListXML);
 				inputStream = new ByteArrayInputStream (temp_bytes);
			}
			else
			{
				throw new HWException (retcode);
			}

			return inputStream;
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#getEJBMethods(java.lang.String, java.lang.String, java.lang.String)
	 */
	public InputStream getEJBMethods (String hwSessionInfoXML, String serviceID,
									  String jndiName) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] getEJBMethods");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}

			logger.debug ("getEJBMethods()"
					+ " serviceID=" + serviceID
					+ ", jndiName=" + jndiName);

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return null;
			}
			InputStream inputStream = null;
			int retcode				= 20000;
			HWServiceStub hwService	= null;

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			HNetFile ejbmethodXML = new HNetFile (true);
			retcode = hwService.getEJBMethods (userID.toString(), password.toString(), ipAddress.toString(),
											   serviceID, jndiName, ejbmethodXML);

			logger.debug ("getEJBMethods() returnCode=" + retcode);
			if (retcode == 0)
			{
				byte [] output_array = HWUtil.getXMLBytesFromHNetFile (ejbmethodXML);
				inputStream = new ByteArrayInputStream (output_array);
			}
			else
			{
				throw new HWException (retcode);
			}

			return inputStream;
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#isObjectPresent(java.lang.String, byte[])
	 */
	public boolean isObjectPresent (String hwSessionInfoXML, byte[] recordSetXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] isObjectPresent");
		
		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();
		
		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}
			if (recordSetXML == null)
			{
				logger.error ("filterXML == null");
				// A missing filter gets its own code, 19853, instead of the 19000 used for an
				// invalid session string.
				throw new HWException (19853);
			}
			logger.debug ("isObjectPresent() filterXML=" + HWUtil.getStringFromBytes (recordSetXML));

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				// A false here can mean the session info could not be read, not only that the
				// object is absent.
				return false;
			}

			int retcode   = 20000;
			boolean value = false;
			HWServiceStub hwService  = null;

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			BooleanHolder booleanResult = new BooleanHolder (4);
			retcode = hwService.checkObjectPresence (userID.toString(), password.toString(), recordSetXML, booleanResult);
			
			logger.debug ("isObjectPresent() returnCode=" + retcode);
			if (retcode == 0)
			{
				// The holder is read only on a zero code. A failing call throws rather than
				// returning false.
				value = booleanResult.getValue();
			}
			else
			{
				throw new HWException (retcode);
			}

			return value;
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#purgeFolder(java.lang.String, byte[])
	 */
	public void purgeFolder (String hwSessionInfoXML, byte[] recordSetXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] purgeFolder");
		
		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();
		
		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}
			if (recordSetXML == null)
			{
				logger.error ("filterXML == null");
				// A missing filter gets 19853, not the 19000 used for an invalid session string.
				throw new HWException (19853);
			}
			logger.debug ("purgeFolder() filterXML=" + HWUtil.getStringFromBytes (recordSetXML));

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return;
			}

			int retcode   = 20000;
			HWServiceStub hwService  = null;

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			retcode = hwService.purgeFolder (userID.toString(), password.toString(), ipAddress.toString(), recordSetXML);
			logger.debug ("purgeFolder() returnCode=" + retcode);
			if (retcode != 0)
			{
				throw new HWException (retcode);
			}
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
		
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#importObjectFromOperationalEnv(java.lang.String, int, byte[])
	 */
	public void importObjectFromOperationalEnv (String hwSessionInfoXML, int productionProjectID,
												byte[] importObjectsXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] importObjectFromOperationalEnv");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();
		HNetFile hNetFile		  = null;

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}

			logger.debug ("importObjectFromOperationalEnv()"
					+ " projectID=" + productionProjectID
					+ ", objectsXML=" + HWUtil.getStringFromBytes (importObjectsXML));

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return;
			}

			int retcode = 20000;
			HWServiceStub hwService = null;
			
			// get HW Service Stub
			hwService = createHWServiceStub();

			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			hNetFile = HWUtil.setBytesToHNetFile (importObjectsXML);
			retcode = hwService.importObjectFromOperationalEnv (userID.toString(), password.toString(),
																productionProjectID, hNetFile);
			
			logger.debug ("importObjectFromOperationalEnv() returnCode=" + retcode);
			// Deleted before the code is checked, so this runs on a failing code too.
			HWUtil.deleteOneHNetFile (hNetFile);
			if (retcode != 0)
			{
				throw new HWException (retcode);
			}
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}

	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#updateProjectPublicationFolder(java.lang.String, int, byte[])
	 */
	public void updateProjectPublicationFolder (String hwSessionInfoXML, int productionProjectID,
												byte[] projectPublicationFolderXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] updateProjectPublicationFolder");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();
		HNetFile hNetFile		  = null;

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}

			logger.debug ("updateProjectPublicationFolder()"
					+ " projectID=" + productionProjectID
					+ ", publicationFolderXML=" + HWUtil.getStringFromBytes (projectPublicationFolderXML));

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return;
			}

			int retcode = 20000;
			HWServiceStub hwService = null;
			
			// get HW Service Stub
			hwService = createHWServiceStub();

			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			hNetFile = HWUtil.setBytesToHNetFile (projectPublicationFolderXML);
			retcode = hwService.updateProjectPublicationFolder (userID.toString(), password.toString(),
																ipAddress.toString(), productionProjectID, hNetFile);
			
			logger.debug ("updateProjectPublicationFolder() returnCode=" + retcode);
			// Deleted before the code is checked, so this runs on a failing code too.
			HWUtil.deleteOneHNetFile (hNetFile);
			if (retcode != 0)
			{
				throw new HWException (retcode);
			}
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.hs.bf.web.beans.HWSession#checkPublishConstraints(java.lang.String, int, byte[])
	 */
	public InputStream checkPublishConstraints (String hwSessionInfoXML, int productionProjectID,
												byte[] recordSetXML) throws HWException
	{
		logger.debug ("[HWSessionTCPImpl] checkPublishConstraints");

		StringBuffer userID 	  = new StringBuffer ();
		StringBuffer password	  = new StringBuffer ();
		StringBuffer ipAddress	  = new StringBuffer ();
		StringBuffer dNSName	  = new StringBuffer ();
		StringBuffer port		  = new StringBuffer ();

		try
		{
			if (!HWUtil.isValid (hwSessionInfoXML))
			{
				logger.error ("sessionInfoXML is invalid!");
				throw new HWException (19000);
			}

			logger.debug ("checkPublishConstraints()"
					+ " projectID=" + productionProjectID
					+ ", objectListXML=" + HWUtil.getStringFromBytes (recordSetXML));

			// get SessionInfo XML
			if (!HWUtil.getSessionInfo (hwSessionInfoXML, userID, password, ipAddress, dNSName, port))
			{
				return null;
			}

			InputStream inputStream = null;
			int retcode 			= 20000;
 			HWServiceStub hwService	= null;

			// get HW Service Stub
			hwService = createHWServiceStub();
		
			// Set the connection source
			com.hs.frmwk.hrmi.TcpConnectionSource.setSocketPoolEnabled (false);
			hwService.setConnectionSource (new TcpConnectionSource (dNSName.toString(), HWUtil.getIntFromString (port.toString())));

			// The request bytes are sent as an HNetFile, and the result comes back in a separate
			// HNetFile that is read into memory.
			HNetFile importObjectsXML = HWUtil.setBytesToHNetFile (recordSetXML);
			HNetFile resultXML = new HNetFile (true);
			retcode = hwService.checkPublishConstraints (userID.toString(), password.toString(), ipAddress.toString(),
														 productionProjectID, importObjectsXML, resultXML);

			logger.debug ("checkPublishConstraints() returnCode=" + retcode);
			// The input file is deleted whatever the code is. resultXML is read only when the code
			// is zero.
			HWUtil.deleteOneHNetFile (importObjectsXML);
			if (retcode == 0)
			{
				byte [] output_array = HWUtil.getXMLBytesFromHNetFile (resultXML);
				inputStream = new ByteArrayInputStream (output_array);
			}
			else
			{
				throw new HWException (retcode);
			}

			return inputStream;
		}
		catch (HWException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			logger.error ("Exception error occurred.", ex);
			throw new HWException (19851);
		}
	}


	/**
	 * Adapter that turns each HWSession call into one HWServiceStub call over TCP. Every method
	 * follows the same order: validate the arguments, parse the session info, open a fresh connection
	 * source, make the call, check the return code and wrap the result. A failed parse of the session
	 * info returns null (or just returns, for void methods) rather than throwing.
	 */

	/**
	 * Publishes the objects in objectListXML to projectID and returns a stream over the result
	 * XML. Return codes 0 and 4092 count as success; any other code is thrown as an HWException
	 * carrying that code.
	 */
	public InputStream publishObjects(String sessionInfoXML, int projectID, byte[] objectListXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] publishObjects");

		// These buffers start empty and are out-parameters that HWUtil.getSessionInfo fills, so
		// they must exist before that call.
		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// Logs the whole request body at debug level, so large object lists produce large log
			// lines.
			logger.debug("publishObjects() " + "projectID=" + projectID + ", objectListXML=" + HWUtil.getStringFromBytes(objectListXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return null;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			// This setter is called on the class rather than on a connection source, so it runs
			// before the source is built.
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			// Set contents
			HNetFile netFile = HWUtil.setBytesToHNetFile(objectListXML);
			// Empty container that the stub call fills with the result XML.
			HNetFile netFileResult = new HNetFile(true);

			// SDK
			int retCode = sdkStub.publishObjects(sessionID.toString(), userName.toString(), userToken.toString(), projectID, netFile, netFileResult);
			// The temporary input file is deleted before the return code is checked, so a failing
			// code does not skip the cleanup.
			logger.debug("publishObjects() returnCode=" + retCode);

			// Delete HNetFile
			HWUtil.deleteOneHNetFile(netFile);

			// Check return code; 4092 is also accepted as success
			if (retCode != 0 && retCode != 4092)
				throw new HWException(retCode);

			// Read only after the return code has passed the check, because a failed call may
			// leave this file without XML.
			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(netFileResult);
			InputStream is = new ByteArrayInputStream(resultXML);

			return is;

		} catch (HWException e) {
			// Rethrown as is so that the server's return code, or a validation code, is not
			// replaced by 19851.
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			// Any other failure reaches the caller only as 19851; the cause is kept in the log
			// alone.
			throw new HWException(19851);
		}
	}

	/**
	 * Returns a stream over the folder XML. A null filterXML is rejected with 19853, not the 19000
	 * used for the session info.
	 */
	public InputStream getPublicationFolders(String sessionInfoXML, byte[] filterXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] getPublicationFolders");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// 2. filterXML
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getPublicationFolders() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return null;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			HNetFile netFile = new HNetFile(true);

			// Unlike getProject, this call also passes the user token.
			int retCode = sdkStub.getPublicationFolders(sessionID.toString(), userName.toString(), userToken.toString(), filterXML, 88, "HWFolders", netFile);
			logger.debug("getPublicationFolders() returnCode=" + retCode);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(netFile);
			InputStream is = new ByteArrayInputStream(resultXML);

			return is;

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Uses the getSessionInfo overload that also reads a client locale; its last out-parameter is
	 * passed as null.
	 */
	public InputStream getProject(String sessionInfoXML, byte[] filterXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] getProject");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();
		StringBuffer clientLocale = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// 2. filterXML
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getProject() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber, clientLocale, null))
				return null;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			HNetFile netFile = new HNetFile(true);

			// Takes the same 88 and "HWFolders" arguments as getPublicationFolders, but no user
			// token.
			int retCode = sdkStub.getProject(sessionID.toString(), userName.toString(), filterXML, 88, "HWFolders", netFile);
			logger.debug("getProject() returnCode=" + retCode);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(netFile);
			InputStream is = new ByteArrayInputStream(resultXML);

			return is;

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Creates a project. All three XML arrays are required, and each null is rejected with 19000.
	 * Returns a stream over the XML the server writes into file4.
	 */
	public InputStream addProject(String sessionInfoXML, byte[] projectXML, byte[] projectMembersXML, byte[] projectManagersXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] addProject");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// 2. projectXML
			if (projectXML == null) {
				logger.error("projectXML == null");
				throw new HWException(19000);
			}

			// 3. projectMembers
			if (projectMembersXML == null) {
				logger.error("membersXML == null");
				throw new HWException(19000);
			}

			// 4. projectManagers
			if (projectManagersXML == null) {
				logger.error("managersXML == null");
				throw new HWException(19000);
			}

			logger.debug("addProject() " + "projectXML=" + HWUtil.getStringFromBytes(projectXML) + ", membersXML=" + HWUtil.getStringFromBytes(projectMembersXML) + ", managersXML=" + HWUtil.getStringFromBytes(projectManagersXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return null;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			// Set contents
			HNetFile file1 = HWUtil.setBytesToHNetFile(projectXML);
			HNetFile file2 = HWUtil.setBytesToHNetFile(projectMembersXML);
			HNetFile file3 = HWUtil.setBytesToHNetFile(projectManagersXML);
			// Output container for the server's reply; the other three files carry the request.
			HNetFile file4 = new HNetFile(true);

			// SDK
			int retCode = sdkStub.addProject(sessionID.toString(), userName.toString(), file1, file2, file3, file4);
			logger.debug("addProject() returnCode=" + retCode);

			HNetFile result = null;

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

			// The bytes are copied into memory before file4 is deleted below, so the returned
			// stream does not depend on that file.
			byte[] resultXML = HWUtil.getXMLBytesFromHNetFile(file4);
			InputStream is = new ByteArrayInputStream(resultXML);

			// Delete HNetFiles
			HWUtil.deleteOneHNetFile(file1);
			HWUtil.deleteOneHNetFile(file2);
			HWUtil.deleteOneHNetFile(file3);
			HWUtil.deleteOneHNetFile(file4);

			return is;

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Sends the project and manager XML for modification. Nothing is returned; success is the
	 * absence of an exception.
	 */
	public void modifyProject(String sessionInfoXML, byte[] projectXML, byte[] projectManagersXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] modifyProject");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("modifyProject() " + "projectXML=" + HWUtil.getStringFromBytes(projectXML) + ", managersXML=" + HWUtil.getStringFromBytes(projectManagersXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			// Set contents
			HNetFile file1 = HWUtil.setBytesToHNetFile(projectXML);
			HNetFile file2 = HWUtil.setBytesToHNetFile(projectManagersXML);

			// SDK
			int retCode = sdkStub.modifyProject(sessionID.toString(), userName.toString(), file1, file2);
			logger.debug("modifyProject() returnCode=" + retCode);

			// Delete HNetFiles
			HWUtil.deleteOneHNetFile(file1);
			HWUtil.deleteOneHNetFile(file2);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Unlike the read methods, a null filterXML here is rejected with 19000 rather than 19853.
	 */
	public void deleteProject(String sessionInfoXML, byte[] filterXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] deleteProject");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			if (filterXML == null) {
				logger.error("projectXML == null");
				throw new HWException(19000);
			}

			logger.debug("deleteProject() " + "projectXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			// Set contents
			HNetFile file = HWUtil.setBytesToHNetFile(filterXML);

			// SDK
			int retCode = sdkStub.deleteProject(sessionID.toString(), userName.toString(), file);
			logger.debug("deleteProject() returnCode=" + retCode);

			// Delete HNetFile
			HWUtil.deleteOneHNetFile(file);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Returns the path of the file the server call wrote, not its content. The port check rejects
	 * only 0, and dn is not validated.
	 */
	public String getLDAPObjects(String sessionInfoXML, String ip, int port, String userID, String password, String dn) throws HWException {

		logger.debug("[HWSessionTCPImpl] getLDAPObjects");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// 2. ip
			if (!HWUtil.isValid(ip)) {
				logger.error("ip is invalid!");
				throw new HWException(19000);
			}

			// 3. port
			if (port == 0) {
				logger.error("port == 0");
				throw new HWException(19000);
			}

			// 4. userID
			if (!HWUtil.isValid(userID)) {
				logger.error("userID is invalid!");
				throw new HWException(19000);
			}

			// 5. password
			if (!HWUtil.isValid(password)) {
				logger.error("password is invalid!");
				throw new HWException(19000);
			}

			// The password is masked, while the ip, user ID and dn appear in plain text.
			logger.debug("getLDAPObjects() " + "ip=" + ip + ", port=" + port + ", userID=" + userID + ", password=****" + ", dn=" + dn);

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return null;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			HNetFile file = new HNetFile(true);

			// ip and port address the directory server and are separate from the host and port
			// taken from the session info.
			int retCode = sdkStub.getLDAPObjects(sessionID.toString(), userName.toString(), ip, port, userID, password, dn, file);
			logger.debug("getLDAPObjects() returnCode=" + retCode);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

			String filePath = HWUtil.getFilePath(file);

			return filePath;

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Unlike the other methods, this one builds no stub. It queries through
	 * HWUtil.getQueryResultByFilter with the session's host and port, and returns null when
	 * HWUtil.isValid rejects the result.
	 */
	public InputStream getLDAPImportHistory(String sessionInfoXML, byte[] filterXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] getLDAPImportHistory");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// 2. filterXML
			if (filterXML == null) {
				logger.error("filterXML == null");
				throw new HWException(19853);
			}

			logger.debug("getLDAPImportHistory() " + "filterXML=" + HWUtil.getStringFromBytes(filterXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return null;

			String className = "HWLDAPAudits";
			// This query has no return code to check. An invalid result is handled below by
			// returning null rather than by throwing.
			byte[] resultSetXML = HWUtil.getQueryResultByFilter(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()), sessionID.toString(), userName.toString(), 100, filterXML, 88, className);
			logger.debug("getLDAPImportHistory() " + "resultSetXML=" + HWUtil.getStringFromBytes(resultSetXML));

			if (!HWUtil.isValid(resultSetXML))
				return null;

			InputStream is = new ByteArrayInputStream(resultSetXML);

			return is;

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Downloads one import log by logID and returns the local path of the downloaded file. logID
	 * is passed through without a range check.
	 */
	public String downloadLDAPImportLogFile(String sessionInfoXML, int logID) throws HWException {

		logger.debug("[HWSessionTCPImpl] downloadLDAPImportLogFile");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			logger.debug("downloadLDAPImportLogFile() " + "logID=" + logID);

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return null;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			HNetFile file = new HNetFile(true);

			// logID and the user token are the only per-call values here; every other argument is
			// fixed.
			int retCode = sdkStub.downloadFileByType(sessionID.toString(), userName.toString(), true, true, 7060, userToken.toString(), logID, 0, "", file);
			logger.debug("downloadLDAPImportLogFile() returnCode=" + retCode);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

			String filePath = HWUtil.getFilePath(file);

			return filePath;

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

	/**
	 * Deletes the import history records listed in recordSetXML, which is required; null is
	 * rejected with 19000.
	 */
	public void deleteLDAPImportHistory(String sessionInfoXML, byte[] recordSetXML) throws HWException {

		logger.debug("[HWSessionTCPImpl] deleteLDAPImportHistory");

		StringBuffer sessionID = new StringBuffer();
		StringBuffer userName = new StringBuffer();
		StringBuffer userToken = new StringBuffer();
		StringBuffer hostName = new StringBuffer();
		StringBuffer portNumber = new StringBuffer();

		try {

			// Parameter check
			// 1. sessionInfoXMLCheck
			if (!HWUtil.isValid(sessionInfoXML)) {
				logger.error("sessionInfoXML is invalid!");
				throw new HWException(19000);
			}

			// 2. recordSetXML
			if (recordSetXML == null) {
				logger.error("recordSetXML == null");
				throw new HWException(19000);
			}

			logger.debug("deleteLDAPImportHistory() " + "recordSetXML=" + HWUtil.getStringFromBytes(recordSetXML));

			// Get session info from sessionInfoXML
			if (!HWUtil.getSessionInfo(sessionInfoXML, sessionID, userName, userToken, hostName, portNumber))
				return;

			// Create SDK stub and set stub
			HWServiceStub sdkStub = createHWServiceStub();
			TcpConnectionSource.setSocketPoolEnabled(false);

			// Create connection source
			TcpConnectionSource connectionSource = new TcpConnectionSource(hostName.toString(), HWUtil.getIntFromString(portNumber.toString()));
			sdkStub.setConnectionSource(connectionSource);

			// Set contents
			HNetFile file = HWUtil.setBytesToHNetFile(recordSetXML);

			// SDK
			int retCode = sdkStub.deleteLDAPImportHistory(sessionID.toString(), userName.toString(), file);
			// The temporary file is removed before the return code is checked.
			logger.debug("deleteLDAPImportHistory() returnCode=" + retCode);

			// Delete HNetFile
			HWUtil.deleteOneHNetFile(file);

			// Check return code
			if (retCode != 0)
				throw new HWException(retCode);

		} catch (HWException e) {
			throw e;
		} catch (Exception e) {
			logger.error("Exception error occurred.", e);
			throw new HWException(19851);
		}
	}

}
