package com.hs.bf.web.beans;

import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * Each operation follows the same pattern. It builds an ordered list of named Param inputs, runs
 * dispatch2 with a Biz operation name, turns a non-zero result code into HWException, and reads
 * results from the output list by position.
 */
public class HWSessionJNIImpl implements HWSession {

  /**
   * Starts as null, so every operation here needs a dispatcher to be set first; dispatch2 on a
   * null field throws NullPointerException.
   */
  protected Dispatcher disp = null;
  /**
   * Cache for the Param Class handed to every dispatch2 call. It stays null until the first
   * dispatch fills it.
   */
  static Class class$com$hs$bf$web$beans$Param;

  /**
   * Download the application from the server
   *
   * @param sessionInfo
   * @param serverId
   * @param processId
   * @param relDataSeq
   * @param activitySeq
   * @param postOper
   * @param suspendResumeCancel
   * @param proxyOnBehalfOn
   * @param withFile
   * @param withAttachment
   * @param useEncryption
   * @param user
   * @return an inputstream of the application contents
   * @throws HWException
   */
  @Override
  public InputStream downloadApplicationEx(String sessionInfo,
          String serverId,
          int processId,
          int relDataSeq,
          int activitySeq,
          char postOper,
          char suspendResumeCancel,
          char proxyOnBehalfOn,
          boolean withFile,
          boolean withAttachment,
          String useEncryption,
          HWUser user) throws HWException {
    startProfiling("downloadApplicationEx");
    // Delegates to the wider overload, passing zero as its fourth, seventh, eighth and twelfth
    // arguments. The remaining values are forwarded in their original order.
    return downloadApplicationEx(sessionInfo,
            serverId,
            processId,
            0,
            relDataSeq,
            activitySeq,
            0,
            0,
            postOper,
            suspendResumeCancel,
            proxyOnBehalfOn,
            0,
            withFile,
            withAttachment,
            useEncryption,
            user);
  }

  /**
   * Recover a workitem
   *
   * @param sessionInfo
   * @param processId
   * @param workitemSeq
   * @param workitemActSeq
   * @throws HWException
   */
  @Override
  public void recoverWorkitem(String sessionInfo,
          int processId,
          int workitemSeq,
          int workitemActSeq) throws HWException {
    startProfiling("recoverWorkitem");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    // The encoding is set through a static call on Param, so it applies at class level rather than
    // to one instance. Every operation sets it again before building its parameters.
    Param.setEncodingType(getEncodingType());
    // Parameter names are passed to the dispatcher exactly as written, including their mixed
    // casing and prefixes, so they must not be renamed.
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ProcessID", processId));
    inparam.addElement(new Param("WorkitemSequence", workitemSeq));
    inparam.addElement(new Param("WorkitemActSequence", workitemActSeq));

    // The Param class is looked up by name through class$ on the first dispatch, stored in the
    // static field and reused afterwards. Every dispatch in this class passes it the same way.
    retval = disp.dispatch2("BizRecoverWorkitem",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    // The result code from dispatch2 becomes the exception's code. When it is thrown, endProfiling
    // is not reached for this call.
    if (0 != retval) {
      throw new HWException(retval);
    }
    endProfiling("recoverWorkitem");
  }

  /**
   * recall the workitem
   *
   * @param sessionInfo
   * @param serverId
   * @param processId
   * @param actSeq
   * @param workitemSeq
   * @throws HWException
   */
  @Override
  public void recallWorkitem(String sessionInfo,
          String serverId,
          int processId,
          int actSeq,
          int workitemSeq) throws HWException {
    startProfiling("recallWorkitem");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerID", serverId));
    inparam.addElement(new Param("ProcessID", processId));
    inparam.addElement(new Param("ActivitySequence", actSeq));
    inparam.addElement(new Param("WorkitemSequence", workitemSeq));

    retval = disp.dispatch2("BizRecallWorkitem",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    endProfiling("recallWorkitem");
  }

  /**
   * reject a workitem
   *
   * @param sessionInfo
   * @param serverId
   * @param processId
   * @param activitySequence
   * @param workitemSequence
   * @param applicationXml
   * @param applicationFiles
   * @param attachXml
   * @param AttachFiles
   * @param commentXml
   * @throws HWException
   */
  @Override
  public void rejectWorkitem(String sessionInfo,
          String serverId,
          int processId,
          int activitySequence,
          int workitemSequence,
          byte[] applicationXml,
          String[] applicationFiles,
          byte[] attachXml,
          String[] AttachFiles,
          byte[] commentXml) throws HWException {
    startProfiling("rejectWorkitem");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    // Both file-name arrays are converted to XML datasets before any parameter is added. They are
    // then sent as byte arrays next to their matching XML parameter.
    SimpleXMLDataSet appFiles = toFilesXML(applicationFiles);
    SimpleXMLDataSet atachFiles = toFilesXML(AttachFiles);

    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerID", serverId));
    inparam.addElement(new Param("ProcessID", processId));
    inparam.addElement(new Param("ActivitySequence", activitySequence));
    inparam.addElement(new Param("WorkitemSequence", workitemSequence));
    inparam.addElement(new Param("ApplicationXML", applicationXml));
    // The dataset serialized to bytes is sent right after the application XML; the attachment pair
    // follows in the same shape.
    inparam.addElement(new Param("ApplicationFiles", appFiles.toByteArray()));

    inparam.addElement(new Param("AttachXML", attachXml));
    inparam.addElement(new Param("AttachFiles", atachFiles.toByteArray()));

    inparam.addElement(new Param("CommentXML", commentXml));

    // The whole parameter list is logged only when debug output is enabled. Values other than the
    // session information, including the XML byte parameters, are written through getStringValue.
    if (logger.isDebugEnabled()) {
      logger.debug("Call BizRejectWorkitem");
      for (int i = 0; i < inparam.size(); i++) {
        Param p = (Param) (inparam.elementAt(i));
        // the session information is not written to the log
        if ("SessionInfoXML".equals(p.getName())) {
          logger.debug("Parameter: " + p.getName() + "=****");
        } else {
          logger.debug("Parameter: " + p.getName() + "=" + p.getStringValue());
        }
      }
    }

    // The dispatch runs only after logging, so the logged list matches what is sent.
    retval = disp.dispatch2("BizRejectWorkitem",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    endProfiling("rejectWorkitem");
  }

  /**
   * Check if PKI is enabled on the BizFlow server
   *
   * @param sessionInfo
   * @param serverIp
   * @param serverPort
   * @return Bizflow server PKI status
   * @throws HWException
   */
  @Override
  public boolean pkiEnabled(String sessionInfo,
          String serverIp,
          int serverPort) throws HWException {
    startProfiling("pkiEnabled");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerIP", serverIp));
    // The port goes in as an int parameter under the lower-case name "serverPort".
    inparam.addElement(new Param("serverPort", serverPort));

    retval = disp.dispatch2("BizPKIEnabled",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    // The first output parameter carries the result, which is read as a boolean.
    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("pkiEnabled");
    return outParam.getBooleanValue();
  }

  /**
   * check if the specified feature is enabled
   *
   * @param sessionInfo XML encoded string containing the session information
   * @param serverIp IP address of the server
   * @param serverPort port of the server
   * @param userId the user requiring the feature
   * @param featureType the feature to check
   * @return true if the feature is enabled
   * @throws HWException
   */
  @Override
  public boolean isFeatureEnabled(String sessionInfo,
          String serverIp,
          int serverPort,
          String userId,
          String featureType) throws HWException {
    startProfiling("isFeatureEnabled");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerIP", serverIp));
    inparam.addElement(new Param("serverPort", serverPort));
    // The user id and feature type follow the server address, in the order the dispatcher receives
    // them.
    inparam.addElement(new Param("userID", userId));
    inparam.addElement(new Param("featureType", featureType));

    retval = disp.dispatch2("BizIsFeatureEnabled",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    // As with the PKI check, only the first output parameter is read, as a boolean.
    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("isFeatureEnabled");
    return outParam.getBooleanValue();
  }

  /**
   * update the public key
   *
   * @param sessionInfo
   * @param publicKey
   * @throws HWException
   */
  @Override
  public void updatePublicKey(String sessionInfo,
          String publicKey) throws HWException {
    startProfiling("updatePublicKey");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    // The key string goes under the name "szPublicKey".
    inparam.addElement(new Param("szPublicKey", publicKey));

    retval = disp.dispatch2("BizUpdatePublicKey",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    endProfiling("updatePublicKey");
  }

  /**
   * Update the NT security information
   *
   * @param sessionInfo
   * @param publicKey
   * @throws HWException
   */
  @Override
  public void updateNTSID(String sessionInfo, String publicKey) throws HWException {
    startProfiling("updateNTSID");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    // The value passed as publicKey is sent under the name "szPublicKey", the same name
    // updatePublicKey uses.
    inparam.addElement(new Param("szPublicKey", publicKey));

    retval = disp.dispatch2("BizUpdateNTSID",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    endProfiling("updateNTSID");
  }

  /**
   * get report query
   *
   * @param sessionInfo
   * @param filterXml
   * @return report query in inputstream
   * @throws HWException
   */
  @Override
  public InputStream getReportQuery(String sessionInfo,
          byte[] filterXml) throws HWException {
    startProfiling("getReportQuery");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    // The filter bytes go in unchanged under "szfilterXML"; the DM folder and document queries
    // below use the same name.
    inparam.addElement(new Param("szfilterXML", filterXml));

    retval = disp.dispatch2("BizGetReportQuery",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("getReportQuery");
    // The first output parameter's bytes are wrapped in an in-memory stream, so nothing stays open
    // on the server side.
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get the DM server list
   *
   * @param sessionInfo
   * @return DM server list in inputstream
   * @throws HWException
   */
  @Override
  public InputStream getDMServerList(String sessionInfo) throws HWException {
    startProfiling("getDMServerList");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));

    retval = disp.dispatch2("BizGetDMServerList",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }

    endProfiling("getDMServerList");
    // The server list comes back as the bytes of the first output parameter.
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get the document management server properties of a folder, document, or a
   * process type that uses the folder or document
   *
   * @param sessionInfo
   * @param serverId
   * @param idType
   * @param serverDmId
   * @param processId
   * @param relDataSeq
   * @return document management server information
   * @throws HWException
   */
  @Override
  public InputStream getDMServer(String sessionInfo,
          String serverId,
          int idType,
          String serverDmId,
          int processId,
          int relDataSeq) throws HWException {
    startProfiling("getDMServer");
    // A fresh HWString receives the extra information in the wider overload and is then dropped,
    // so callers of this form get only the stream.
    return getDMServer(sessionInfo,
            serverId,
            idType,
            serverDmId,
            processId,
            relDataSeq,
            new HWString());
  }

  /**
   * get the document management server properties of a folder, document, or a
   * process type that uses the folder or document
   *
   * @param sessionInfo
   * @param serverId
   * @param idType
   * @param serverDmId
   * @param processId
   * @param relDataSeq
   * @param extraInfo
   * @return document management server information
   * @throws HWException
   */
  @Override
  public InputStream getDMServer(String sessionInfo,
          String serverId,
          int idType,
          String serverDmId,
          int processId,
          int relDataSeq,
          HWString extraInfo) throws HWException {
    startProfiling("getDMServer");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerID", serverId));
    // The id type and DM server id are sent together; the process id and relevant data sequence
    // follow them.
    inparam.addElement(new Param("DMIDType", idType));
    inparam.addElement(new Param("DMServerID", serverDmId));
    inparam.addElement(new Param("ProcessID", processId));
    inparam.addElement(new Param("RelevantDataSequence", relDataSeq));

    retval = disp.dispatch2("BizGetDMServer",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      Param pars = (Param) outparam.elementAt(0);
      // The server returns two output parameters here, in order: the first is extra text copied
      // into extraInfo, the second is the byte payload returned as the stream. Reading index 1
      // needs both to be present.
      extraInfo.setValue(pars.toString());
      outParam = (Param) outparam.elementAt(1);
    }
    endProfiling("getDMServer");
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get the DM folder information
   *
   * @param sessionInfo
   * @param filterXml
   * @return DM folder information
   * @throws HWException
   */
  @Override
  public InputStream getDMFolders(String sessionInfo,
          byte[] filterXml) throws HWException {
    startProfiling("getDMFolders");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("szfilterXML", filterXml));

    retval = disp.dispatch2("BizGetDMFolders",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("getDMFolders");
    // The folder result is the raw bytes of the first output parameter.
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get DMDocumentLists
   *
   * @param sessionInfo
   * @param filterXml
   * @return DM document list result
   * @throws HWException
   */
  @Override
  public InputStream getDMDocumentLists(String sessionInfo,
          byte[] filterXml) throws HWException {
    startProfiling("getDMDocumentLists");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("szfilterXML", filterXml));

    retval = disp.dispatch2("BizGetDMDocumentLists",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("getDMDocumentLists");
    // The document list result is the raw bytes of the first output parameter.
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get document history
   *
   * @param sessionInfo
   * @param filterXml
   * @return document history result
   * @throws HWException
   */
  @Override
  public InputStream getDMProcDocHistory(String sessionInfo,
          byte[] filterXml) throws HWException {
    startProfiling("getDMProcDocHistory");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("szfilterXML", filterXml));

    retval = disp.dispatch2("BizGetDMProcDocHistory",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("getDMProcDocHistory");
    // The history result is the raw bytes of the first output parameter.
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get the document attached info with the process data sequence
   *
   * @param sessionInfo
   * @param filterXml
   * @return document attach info with the process data sequence in inputstream
   * @throws HWException
   */
  @Override
  public InputStream getDMProcDocumentLists(String sessionInfo,
          byte[] filterXml) throws HWException {
    startProfiling("getDMProcDocumentLists");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("szfilterXML", filterXml));

    retval = disp.dispatch2("BizGetDMProcDocumentLists",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }
    endProfiling("getDMProcDocumentLists");
    // The attachment list result is the raw bytes of the first output parameter.
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * get document history
   *
   * @param sessionInfo
   * @param serverId
   * @param serverDmId
   * @param dmDocId
   * @param version
   * @return document history result
   * @throws HWException
   */
  @Override
  public InputStream getDMDocumentHistory(String sessionInfo,
          String serverId,
          String serverDmId,
          String dmDocId,
          String version) throws HWException {
    startProfiling("getDMDocumentHistory");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerID", serverId));
    inparam.addElement(new Param("DMServerID", serverDmId));
    inparam.addElement(new Param("DMDocumentID", dmDocId));
    // The version is sent as a string, unlike the int version passed to downloadAppDefinitionEx.
    inparam.addElement(new Param("version", version));

    retval = disp.dispatch2("BizGetDMDocumentHistory",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }

    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
    }

    endProfiling("getDMDocumentHistory");
    // The history result is the raw bytes of the first output parameter.
    return new ByteArrayInputStream(outParam.getValue());
  }

  /**
   * add application definition
   *
   * @param sessionInfo
   * @param recordSetXml
   * @param applicationFilePath
   * @return application ID
   * @throws HWException
   */
  @Override
  public int addAppDefinition(String sessionInfo,
          byte[] recordSetXml,
          String applicationFilePath) throws HWException {
    startProfiling("addAppDefinition");
    // Passes null as the meta file path, which the wider overload sends as szMetaFilePath.
    return addAppDefinition(sessionInfo, recordSetXml, applicationFilePath, null);
  }

  /**
   * add application definition
   *
   * @param sessionInfo
   * @param recordSetXml
   * @param applicationFilePath
   * @param metaFilePath
   * @return application ID
   * @throws HWException
   */
  @Override
  public int addAppDefinition(String sessionInfo,
          byte[] recordSetXml,
          String applicationFilePath,
          String metaFilePath) throws HWException {
    startProfiling("addAppDefinition");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    // Stays zero when the server returns no output parameter, so zero is what callers see in that
    // case.
    int appId = 0;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    // The record set bytes, the application file path and the meta file path are sent in this
    // order.
    inparam.addElement(new Param("szXMLRecordSet", recordSetXml));
    inparam.addElement(new Param("szApplicationFilePath", applicationFilePath));
    inparam.addElement(new Param("szMetaFilePath", metaFilePath));

    retval = disp.dispatch2("BizAddAppDefinition",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
      // The new application id is the int value of the first output parameter.
      appId = outParam.getIntValue();
    }

    endProfiling("addAppDefinition");
    return appId;
  }

  /**
   * modify application definition
   *
   * @param sessionInfo
   * @param applicationDefinitionId
   * @param recordSetXml
   * @param applicationFilePath
   * @return application ID
   * @throws HWException
   */
  @Override
  public int modifyAppDefinition(String sessionInfo,
          int applicationDefinitionId,
          byte[] recordSetXml,
          String applicationFilePath) throws HWException {
    startProfiling("modifyAppDefinition");
    // Passes null as the meta file path, which the wider overload sends as szMetaFilePath.
    return modifyAppDefinition(sessionInfo, applicationDefinitionId, recordSetXml, applicationFilePath, null);
  }

  /**
   * modify application definition
   *
   * @param sessionInfo
   * @param applicationDefinitionId
   * @param recordSetXml
   * @param applicationFilePath
   * @param metaFilePath
   * @return application ID
   * @throws HWException
   */
  @Override
  public int modifyAppDefinition(String sessionInfo,
          int applicationDefinitionId,
          byte[] recordSetXml,
          String applicationFilePath,
          String metaFilePath) throws HWException {
    startProfiling("modifyAppDefinition");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    // Stays zero when the server returns no output parameter.
    int appId = 0;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("appDefinitionID", applicationDefinitionId));
    // The definition id precedes the record set, and both file paths follow it.
    inparam.addElement(new Param("szXMLRecordSet", recordSetXml));
    inparam.addElement(new Param("szApplicationFilePath", applicationFilePath));
    inparam.addElement(new Param("szMetaFilePath", metaFilePath));

    retval = disp.dispatch2("BizModifyAppDefinition",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    if (0 < outparam.size()) {
      outParam = (Param) outparam.elementAt(0);
      // The returned id is the int value of the first output parameter.
      appId = outParam.getIntValue();
    }
    endProfiling("modifyAppDefinition");
    return appId;
  }

  /**
   * delete application definition
   *
   * @param sessionInfo
   * @param fPermanentlyReomve
   * @param appDefinitionXml
   * @throws HWException
   */
  @Override
  public void deleteAppDefinition(String sessionInfo,
          boolean fPermanentlyReomve,
          byte[] appDefinitionXml) throws HWException {
    startProfiling("deleteAppDefinition");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    // The flag is sent as a boolean parameter under the name "fPermanentlyRemove".
    inparam.addElement(new Param("fPermanentlyRemove", fPermanentlyReomve));
    inparam.addElement(new Param("appDefinitionXML", appDefinitionXml));

    retval = disp.dispatch2("BizDeleteAppDefinition",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    endProfiling("deleteAppDefinition");
  }

  /**
   * download application definition
   *
   * @param sessionInfo
   * @param serverId
   * @param applicationDefinitionId
   * @param fileExtention
   * @return application download path
   * @throws HWException
   */
  @Override
  public String downloadAppDefinition(String sessionInfo,
          String serverId,
          int applicationDefinitionId,
          String fileExtention) throws HWException {
    startProfiling("downloadAppDefinition");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerID", serverId));
    // The definition id is sent as an int under "appDefinitionID", and the file extension is
    // passed as given.
    inparam.addElement(new Param("appDefinitionID", applicationDefinitionId));
    inparam.addElement(new Param("fileExtention", fileExtention));

    retval = disp.dispatch2("BizDownloadAppDefinition",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    // There is no size check before this read. If the output list is empty, elementAt throws
    // ArrayIndexOutOfBoundsException rather than HWException.
    outParam = (Param) outparam.elementAt(0);
    endProfiling("downloadAppDefinition");
    // The download path is the string form of the first output parameter.
    return outParam.toString();
  }

  /**
   * download application definition
   *
   * @param sessionInfo
   * @param serverId
   * @param originalId
   * @param environmentType
   * @param version
   * @param fileExtention
   * @return application download path
   * @throws HWException
   */
  @Override
  public String downloadAppDefinitionEx(String sessionInfo,
          String serverId,
          int originalId,
          char environmentType,
          int version,
          String fileExtention) throws HWException {
    startProfiling("downloadAppDefinitionEx");
    int retval;
    Vector inparam = new Vector();
    Vector outparam = new Vector();
    Param outParam = null;
    Param.setEncodingType(getEncodingType());
    inparam.addElement(new Param("SessionInfoXML", sessionInfo));
    inparam.addElement(new Param("ServerID", serverId));
    inparam.addElement(new Param("originalId", originalId));
    // The environment type is sent as a char parameter, and the version follows as an int.
    inparam.addElement(new Param("environmentType", environmentType));
    inparam.addElement(new Param("version", version));
    inparam.addElement(new Param("fileExtention", fileExtention));

    retval = disp.dispatch2("BizDownloadAppDefinitionEx",
            (class$com$hs$bf$web$beans$Param == null)
            ? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
            : class$com$hs$bf$web$beans$Param, inparam, outparam);
    if (0 != retval) {
      throw new HWException(retval);
    }
    // There is no size check before this read. If the output list is empty, elementAt throws
    // ArrayIndexOutOfBoundsException.
    outParam = (Param) outparam.elementAt(0);
    endProfiling("downloadAppDefinitionEx");
    // The download path is the string form of the first output parameter.
    return outParam.toString();
  }

}
