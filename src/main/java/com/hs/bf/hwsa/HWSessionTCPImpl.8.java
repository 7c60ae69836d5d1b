package com.hs.bf.hwsa;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWInteger;
import com.hs.bf.web.beans.HWQueryHandle;
import com.hs.bf.web.beans.HWSession;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

/**
 * TCP implementation of HWSession. Every method checks sessionInfo first and fails with 19000 when
 * it is invalid. Each call builds a fresh stub and connection source from the host and port found
 * in sessionInfo. Errors always reach the caller as HWException.
 */
public class HWSessionTCPImpl
  implements HWSession
{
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
}
