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
}
