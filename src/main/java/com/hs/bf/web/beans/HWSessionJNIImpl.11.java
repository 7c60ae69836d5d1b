package com.hs.bf.web.beans;

import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Vector;

/**
 * Every remote call follows one pattern: inputs go into a Vector of named Params, the named Biz
 * operation is dispatched, a non-zero result becomes an HWException, and outputs are read by
 * position from outParams.
 */
public class HWSessionJNIImpl implements HWSession
{

  /**
   * This is null until assigned. Every method below calls through it, so it must be set before any
   * of them runs.
   */
  protected Dispatcher disp = null;

  public InputStream getGlobalRelevantDataHistoryEx(String sessionInfo, byte[] filterXml,
      HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex,
      HWInteger totalPageCount, HWInteger totalItemCount) throws HWException
  {
    startProfiling( "getGlobalRelevantDataHistoryEx" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    // This is a static call on Param, so the encoding is shared by all Param use rather than held
    // per instance. Each method sets it again before building its parameters.
    Param.setEncodingType( this.getEncodingType() );

    // Input names and their order make up the request sent to the dispatcher. Changing either
    // changes what the server receives.
    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "filterXML", filterXml ) );
    inParams.addElement( new Param( "QueryHandle", queryHandle.getQueryHandle() ) );
    inParams.addElement( new Param( "ItemCountInPage", itemCountInPage ) );
    inParams.addElement( new Param( "RequestPageIndex", requestPageIndex ) );
    // The current page count is sent as an input, and on success the same holder is overwritten
    // with the server's figure.
    inParams.addElement( new Param( "TotalPageCount", totalPageCount.getValue() ) );

    int ret = disp.dispatch2( "BizGetGlobalRelevantDataHistoryEx",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      // Outputs are read by position: 0 is the query handle, 1 the total page count, 2 the total
      // item count and 3 the page payload. At least four entries are needed before any of them is
      // read.
      if ( outParams.size() > 3 )
      {
        // Only an empty handle is replaced by the one the server returns, so the first page
        // request starts a query and later pages pass that handle back. A non-empty handle is kept
        // as given.
        if ( "".equals( queryHandle.getQueryHandle() ) )
        {
          queryHandle.setQueryHandle( ((Param)outParams.elementAt( 0 )).getStringValue() );
        }

        totalPageCount.setValue( ((Param) outParams.elementAt( 1 )).getIntValue() );
        totalItemCount.setValue( ((Param) outParams.elementAt( 2 )).getIntValue() );

        param = (Param) outParams.elementAt( 3 );
      }
    }
    else
    {
      // A non-zero return code is carried in the exception, and no outputs are read.
      throw new HWException( ret );
    }

    endProfiling( "getGlobalRelevantDataHistoryEx" );

    // The payload bytes of the fourth output are wrapped in a stream.
    return new ByteArrayInputStream( param.getValue() );
  }

  public File getGlobalRelevantDataHistoryExFile(String sessionInfo, byte[] filterXml,
      HWQueryHandle queryHandle, int itemCountInPage, int requestPageIndex, boolean requestXml,
      HWInteger totalPageCount, HWInteger totalItemCount) throws HWException
  {
    startProfiling( "getGlobalRelevantDataHistoryExFile" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    // The inputs match the stream variant, with RequestXML added before TotalPageCount.
    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "filterXML", filterXml ) );
    inParams.addElement( new Param( "QueryHandle", queryHandle.getQueryHandle() ) );
    inParams.addElement( new Param( "ItemCountInPage", itemCountInPage ) );
    inParams.addElement( new Param( "RequestPageIndex", requestPageIndex ) );
    // This input is sent only by the file variant. The stream variant has no matching flag.
    inParams.addElement( new Param( "RequestXML", requestXml ) );
    inParams.addElement( new Param( "TotalPageCount", totalPageCount.getValue() ) );

    int ret = disp.dispatch2( "BizGetGlobalRelevantDataHistoryExFile",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      if ( outParams.size() > 3 )
      {
        if ( "".equals( queryHandle.getQueryHandle() ) )
        {
          // The paging outputs are laid out as in getGlobalRelevantDataHistoryEx. The payload in
          // slot 3 is read as a string and not as bytes.
          queryHandle.setQueryHandle( ((Param)outParams.elementAt( 0 )).getStringValue() );
        }

        totalPageCount.setValue( ((Param) outParams.elementAt( 1 )).getIntValue() );
        totalItemCount.setValue( ((Param) outParams.elementAt( 2 )).getIntValue() );
        param = (Param) outParams.elementAt( 3 );
      }
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getGlobalRelevantDataHistoryExFile" );

    // The server's string output is used as a file path. No check is made here that the file
    // exists.
    return new File( param.getStringValue() );
  }

  public InputStream getExtServers(String sessionInfo, String serviceType) throws HWException
  {
    startProfiling( "getExtServers" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "serviceType", serviceType ) );

    int ret = disp.dispatch2( "BizGetExtServers",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      if ( outParams.size() > 0 )
      {
        // The server list comes back as raw bytes in the first output.
        param = (Param) outParams.elementAt( 0 );
      }
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getExtServers" );

    return new ByteArrayInputStream( param.getValue() );
  }

  public void updateExtServers(String sessionInfo, String serviceType, byte[] recordSetXml)
      throws HWException
  {
    startProfiling( "updateExtServers" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "serviceType", serviceType ) );
    inParams.addElement( new Param( "RecordSetXML", recordSetXml ) );

    int ret = disp.dispatch2( "BizUpdateExtServers",
        Param.class, inParams, outParams );
    // No outputs are read. Success is signalled only by a zero return code.
    if ( ret != 0 )
    {
      throw new HWException( ret );
    }

    endProfiling( "updateExtServers" );
  }

  public InputStream getCustomAttributeEnumData(String sessionInfo, byte[] filterXml) throws HWException
  {
    startProfiling( "getCustomAttributeEnumData" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "filterXML", filterXml ) );

    int ret = disp.dispatch2( "BizGetCustomAttributeEnumData",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      if ( outParams.size() > 0 )
      {
        // The enum data comes back as raw bytes in the first output.
        param = (Param) outParams.elementAt( 0 );
      }
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "GetCustomAttributeEnumData" );

    return new ByteArrayInputStream( param.getValue() );
  }
  
  public int testExtServer(String sessionInfo, String type, String uri, String ip, int port,
      String userId, String password) throws HWException
  {
    startProfiling( "testExtServer" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    // All seven inputs are passed as given, and the port is sent as an int.
    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "type", type ) );
    inParams.addElement( new Param( "uri", uri ) );
    inParams.addElement( new Param( "ip", ip ) );
    inParams.addElement( new Param( "port", port ) );
    inParams.addElement( new Param( "userID", userId ) );
    inParams.addElement( new Param( "password", password ) );

    // This uses dispatch and not dispatch2, as getLDAPObjects does. The rest of this class uses
    // dispatch2.
    int ret = disp.dispatch( "BizTestExtServer",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      // On success, at least one output is expected. Element 0 is read without a size check.
      param = (Param) outParams.elementAt( 0 );
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "testExtServer" );

    // The result is the integer value of the first output.
    return param.getIntValue();
  }

  public String getLDAPObjects(String sessionInfo, String ldapServerIp, int ldapServerPort,
      String pasid, String password, String nodeDN) throws HWException
  {
    startProfiling( "getLDAPObjects" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    // The LDAP server address, login and DN are passed through as given.
    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "ServerIP", ldapServerIp ) );
    inParams.addElement( new Param( "ServerPort", ldapServerPort ) );
    inParams.addElement( new Param( "LoginID", pasid ) );
    inParams.addElement( new Param( "Passwd", password ) );
    inParams.addElement( new Param( "DN", nodeDN ) );

    int ret = disp.dispatch( "BizGetLDAPObjects",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      if ( outParams.size() > 0 )
      {
        param = (Param) outParams.elementAt( 0 );
      }
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getLDAPObjects" );

    // Unlike the other string results here, this returns the Param's toString() form and not
    // getStringValue().
    return param.toString();
  }

  public int getTotalRecordCount(String sessionInfo, String functionName, byte[] filterXml)
      throws HWException
  {
    startProfiling( "getTotalRecordCount" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    // FunctionName chooses what the server counts, and filterXML narrows it.
    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "FunctionName", functionName ) );
    inParams.addElement( new Param( "filterXML", filterXml ) );

    int ret = disp.dispatch2( "BizGetTotalRecordCount",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      // On success, the count is taken from the first output without a size check.
      param = (Param) outParams.elementAt( 0 );
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getTotalRecordCount" );

    return param.getIntValue();
  }

  public String downloadSystemIniFile(String ip, int port) throws HWException
  {
    startProfiling( "downloadSystemIniFile" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    // This stays "" when the call succeeds but returns no output.
    String ret = "";

    Param.setEncodingType( this.getEncodingType() );

    // Only the server address and port are sent. No SessionInfoXML goes with this call.
    inParams.addElement( new Param( "ServerIP", ip ) );
    inParams.addElement( new Param( "ServerPort", port ) );

    int errCode = disp.dispatch2( "BizDownloadSystemIniFile",
        Param.class, inParams, outParams );
    if ( errCode == 0 )
    {
      if ( outParams.size() > 0 )
      {
        ret = ( (Param) outParams.elementAt( 0 ) ).getStringValue();
      }
    }
    else
    {
      throw new HWException( errCode );
    }

    endProfiling( "downloadSystemIniFile" );

    return ret;
  }

  public int getMaxRecordsetSize(String sessionInfo) throws HWException
  {
    startProfiling( "getMaxRecordsetSize" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );

    int ret = disp.dispatch2( "BizGetMaxRecordsetSize",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      // As in getTotalRecordCount, the first output is expected on success.
      param = (Param) outParams.elementAt( 0 );
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getMaxRecordsetSize" );

    return param.getIntValue();
  }

  public InputStream getPublicationFolders(String sessionInfo, byte[] filterXml) throws HWException
  {
    startProfiling( "getPublicationFolders" );
    // Building the parameters and dispatching are left to the shared helper, and only the Biz
    // operation name differs between these filter-based getters.
    InputStream xml = getFilteredXMLInputStream("BizGetPublicationFolders", sessionInfo, filterXml);
    endProfiling( "getPublicationFolders" );
    return xml;
  }

  public String downloadLDAPImportLogFile(String sessionInfo, int logId) throws HWException
  {
    startProfiling( "downloadLDAPImportLogFile" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "LogID", logId ) );

    int ret = disp.dispatch2( "BizDownloadLDAPImportLogFile",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      // The first output is expected on success, and its toString() form is returned.
      param = (Param) outParams.elementAt( 0 );
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "downloadLDAPImportLogFile" );

    return param.toString();
  }

  public void deleteLDAPImportHistory(String sessionInfo, byte[] recordSetXml) throws HWException
  {
    startProfiling( "deleteLDAPImportHistory" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "RecordSetXML", recordSetXml ) );

    int ret = disp.dispatch2( "BizDeleteLDAPImportHistory",
        Param.class, inParams, outParams );
    // No outputs are read. Success is signalled only by a zero return code.
    if ( ret != 0 )
    {
      throw new HWException( ret );
    }

    endProfiling( "deleteLDAPImportHistory" );
  }

  public InputStream getLDAPImportHistory(String sessionInfo, byte[] filterXml) throws HWException
  {
    startProfiling( "getLDAPImportHistory" );
    InputStream xml = getFilteredXMLInputStream("BizGetLDAPImportHistory", sessionInfo, filterXml);
    endProfiling( "getLDAPImportHistory" );
    return xml;
  }

  public void changeProcessDefinitionState(String sessionInfo, String serverId,
      int processDefinitionId, char publicationState) throws HWException
  {
    startProfiling( "changeProcessDefinitionState" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "ServerID", serverId ) );
    inParams.addElement( new Param( "ProcessDefinitionID", processDefinitionId ) );
    // The char is sent as a one-character string. For example, 'P' becomes "P".
    inParams.addElement( new Param( "PublicationState", publicationState + "" ) );

    int ret = disp.dispatch2( "BizChangeProcessDefinitionState",
        Param.class, inParams, outParams );
    // No outputs are read. Success is signalled only by a zero return code.
    if ( ret != 0 )
    {
      throw new HWException( ret );
    }

    endProfiling( "changeProcessDefinitionState" );
  }

  public String downloadMetaDataFile(String sessionInfo, String serverID, String location, int id,
      int sequence, String extension) throws HWException
  {
    startProfiling( "downloadMetaDataFile" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    // These six inputs identify the file to fetch. The extension is sent as fileExtension.
    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "serverID", serverID ) );
    inParams.addElement( new Param( "location", location ) );
    inParams.addElement( new Param( "id", id ) );
    inParams.addElement( new Param( "sequence", sequence ) );
    inParams.addElement( new Param( "fileExtension", extension ) );

    int ret = disp.dispatch2( "BizDownloadMetaDataFile",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      // The first output is expected on success, and its toString() form is returned.
      param = (Param) outParams.elementAt( 0 );
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "downloadMetaDataFile" );

    return param.toString();
  }

  public InputStream getManageAuthority(String sessionInfo, byte[] filterXml) throws HWException
  {
    startProfiling( "getManageAuthority" );
    InputStream xml = getFilteredXMLInputStream("BizGetManageAuthority", sessionInfo, filterXml);
    endProfiling( "getManageAuthority" );
    return xml;
  }

  public InputStream getFormWSDLData(String sessionInfo, String serverId) throws HWException
  {
    startProfiling( "getFormWSDLData" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "ServerID", serverId ) );

    int ret = disp.dispatch2( "BizGetFormWSDLData",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      if ( outParams.size() > 0 )
      {
        // The WSDL data comes back as raw bytes in the first output.
        param = (Param) outParams.elementAt( 0 );
      }
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getFormWSDLData" );

    return new ByteArrayInputStream( param.getValue() );
  }

  public InputStream getFormWebAppData(String sessionInfo, String serverId) throws HWException
  {
    startProfiling( "getFormWebAppData" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param param = null;

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "ServerID", serverId ) );

    int ret = disp.dispatch2( "BizGetFormWebAppData",
        Param.class, inParams, outParams );
    if ( ret == 0 )
    {
      if ( outParams.size() > 0 )
      {
        // The web application data comes back as raw bytes in the first output.
        param = (Param) outParams.elementAt( 0 );
      }
    }
    else
    {
      throw new HWException( ret );
    }

    endProfiling( "getFormWebAppData" );

    return new ByteArrayInputStream( param.getValue() );
  }

  public void updateFormWSDLData(String sessionInfo, byte[] recordSetXml) throws HWException
  {
    startProfiling( "updateFormWSDLData" );

    Vector inParams = new Vector();
    Vector outParams = new Vector();

    Param.setEncodingType( this.getEncodingType() );

    inParams.addElement( new Param( "SessionInfoXML", sessionInfo ) );
    inParams.addElement( new Param( "RecordSetXML", recordSetXml ) );

    int ret = disp.dispatch2( "BizUpdateFormWSDLData",
        Param.class, inParams, outParams );
    // No outputs are read. Success is signalled only by a zero return code.
    if ( ret != 0 )
    {
      throw new HWException( ret );
    }

    endProfiling( "updateFormWSDLData" );
  }

  public InputStream getCustomAttributeDefinitionByFilter(String sessionInfo, byte[] filterXml)
      throws HWException
  {
    startProfiling( "getCustomAttributeDefinitionByFilter" );
    InputStream xml = getFilteredXMLInputStream("BizGetCustomAttributeDefinitionByFilter", sessionInfo, filterXml);
    endProfiling( "getCustomAttributeDefinitionByFilter" );
    return xml;
  }

  public InputStream getDefinitionRelevantDataValueCollection(String sessionInfo, byte[] filterXml)
      throws HWException
  {
    startProfiling( "getDefinitionRelevantDataValueCollection" );
    InputStream xml = getFilteredXMLInputStream("BizGetDefinitionRelevantDataValueCollection", sessionInfo, filterXml);
    endProfiling( "getDefinitionRelevantDataValueCollection" );
    return xml;
  }
  
  /**
   * Builds a FILES dataset with one FILE row per non-null path, each holding a PATH attribute. For
   * example, {"a", null, "b"} gives two rows. A null or empty array gives an empty, unnamed
   * dataset.
   */
  private SimpleXMLDataSet toFilesXML(String[] files)
  {
    SimpleXMLDataSet ds = new SimpleXMLDataSet();
    if (null != files && files.length>0)
    {
      ds.setName("FILES");
      if (null != files[0] || !"".equals(files[0]))
      {
        ds.setRowName("FILE");
        for (int i=0; i<files.length; i++)
        {
          // Null entries are skipped without a row, so the row count can be smaller than the array
          // length.
          if (files[i] != null)
            ds.setAttribute(ds.add(), "PATH", files[i]);
        }
      }
    }
    return ds;
  } 
}
