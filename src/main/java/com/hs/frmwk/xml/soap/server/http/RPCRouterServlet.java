/*
 * Routes SOAP RPC calls over HTTP. POST bodies, plain or MIME multipart, are handed to an
 * RPCRouter for parsing and processing, and its reply is serialized back to the client. GET either
 * serves a stored WSDL file or renders an HTML list of WSDL entries fetched through a back-end
 * session; isInsideDir keeps served files under the configured directory. The container calls init
 * before any request; it builds the configured Dispatcher, loads the properties into the three
 * connection fields and sets the SOAP message factory system property.
 */
package com.hs.frmwk.xml.soap.server.http;

import com.hs.bf.web.beans.HWException;
import com.hs.frmwk.xml.soap.rpc.RPCMessage;
import com.hs.frmwk.xml.soap.server.Dispatcher;
import com.hs.frmwk.xml.soap.server.RPCRouter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** <p>A simple servlet class to be invoked by a SOAP router</P> */
public class RPCRouterServlet extends HttpServlet {
  /**
   * Defaults that stay in effect when init fails before reading the properties file; otherwise
   * they are replaced by the com.hs.bf.web.* properties.
   */
  private String serverIP   = "127.0.0.1";
  private int    serverPort = 7201;
  private String passwd     = "1";

  public void init() {
    try {
      ServletContext ctx           = getServletContext();
      String         initClassName = getInitParameter("initClassName");
      String     xmlFlPropPath = getInitParameter("com.hs.frmwk.xml.soap.props.inPath");
      // The class named by the initClassName parameter must be a Dispatcher with a public no-arg
      // constructor; a missing parameter or a bad class lands in the catch at the end of init.
      Dispatcher m             = (Dispatcher)Class.forName(initClassName).newInstance();
      // Both paths are resolved against the web application root; the same properties file is
      // opened again below for the connection settings.
      m.initialize(ctx.getRealPath(xmlFlPropPath), ctx.getRealPath("/index.html"));

      java.util.Properties inProps = new java.util.Properties();
      // The stream is closed in the finally block, so the file handle is released even when load
      // throws.
      java.io.FileInputStream propIn = new java.io.FileInputStream(ctx.getRealPath(xmlFlPropPath));
      try {
        inProps.load(propIn);
      }
      finally {
        propIn.close();
      }
      serverIP = inProps.getProperty("com.hs.bf.web.serverIP", "127.0.0.1");
      // A non-numeric port throws NumberFormatException into the catch below; serverIP has already
      // been set, but passwd keeps its default.
      serverPort = Integer.parseInt(inProps.getProperty("com.hs.bf.web.serverPort", "7201"));
      passwd = inProps.getProperty("com.hs.bf.web.password", "1");
      System.out.println("serverIP="+serverIP+",serverPort="+serverPort);

      // Creates the JVM temp directory if absent, so later File.createTempFile calls have
      // somewhere to write.
      File tmpDir = new File(System.getProperty("java.io.tmpdir"));
      if ((!tmpDir.exists()) || (!tmpDir.isDirectory())) {
        tmpDir.mkdirs();
      }

      // Use the Axis SOAP message factory implementation.
      System.setProperty("javax.xml.soap.MessageFactory","org.apache.axis.soap.MessageFactoryImpl");
    }
    catch (Exception ex) {
      // Failures are only printed; init still returns normally and the servlet keeps serving
      // requests.
      ex.printStackTrace();
    }
  }

  /**
   * A query string ending in ".wsdl" serves a file, getWSDLList=y renders the list, and everything
   * else falls through to the closing "use POST" page, including a ".wsdl" query when neither
   * directory is configured.
   */
  public void doGet(HttpServletRequest req, HttpServletResponse res)
    throws ServletException, IOException {
    String queryStr = req.getQueryString();
    if (queryStr != null) {
      ServletContext ctx = getServletContext();
      if (queryStr.endsWith(".wsdl")) {
        // System properties take precedence over init parameters with the same names.
        String wsdlBase = System.getProperty("wsdlFilePath");
        String soapBin = System.getProperty("SOAPBinDir");
        if (null == wsdlBase) {
          wsdlBase = getInitParameter("wsdlFilePath");
        }
        if (null == soapBin) {
          soapBin = getInitParameter("SOAPBinDir");
        }
        if (null != wsdlBase) {
          // wsdlBase is a path inside the web application, mapped through getRealPath; for
          // example, base "/wsdl" and query "a.wsdl" give "/wsdl/a.wsdl" under the context root.
          String wsdlPath= wsdlBase+File.separator+queryStr;
          String realWsdlPath = ctx.getRealPath(wsdlPath);
          String realWsdlBase = ctx.getRealPath(wsdlBase);

          // getRealPath returns null when the container cannot map a path to a file; the
          // containment check rejects queries such as "../x.wsdl" whose canonical path leaves the
          // base.
          if (realWsdlPath != null && realWsdlBase != null
              && isInsideDir(new File(realWsdlBase), new File(realWsdlPath))
              && new File(realWsdlPath).exists()) {
            FileInputStream fis = new FileInputStream(realWsdlPath);
            // The buffer is sized from available(); the bytes are decoded as UTF-8 and sent with a
            // matching charset.
            byte[] buf = new byte[fis.available()];
            fis.read(buf);
            String strWsdl = new String(buf, "UTF-8");
            fis.close();
            res.setContentType("text/xml;charset=UTF-8");
            res.getWriter().print(strWsdl);
          }
          else {
            res.setContentType("text/html");
            PrintWriter out = res.getWriter();
            out.println("<html><head><title>WebService RPC Routerr</title></head>");
            out.println("<body><h1>WebService RPC Router</h1>");
            out.println("<p>The WSDL is not available.");
            out.println("</p></body></html>");
          }
          // Returning here keeps the fallback GET page from being appended after the WSDL or the
          // error page.
          return;
        }
        else if (null != soapBin) {
          // Unlike wsdlBase, SOAPBinDir is used directly as a file-system path; for example,
          // "/opt/s" and "a.wsdl" give "/opt/s/soapdat/a.wsdl".
          String wsdlPath= soapBin+File.separator+"soapdat"+File.separator+queryStr;
          
          if (isInsideDir(new File(soapBin+File.separator+"soapdat"), new File(wsdlPath))
              && new File(wsdlPath).exists()) {
            FileInputStream fis = new FileInputStream(wsdlPath);
            byte[] buf = new byte[fis.available()];
            fis.read(buf);
            String strWsdl = new String(buf, "UTF-8");
            fis.close();
            res.setContentType("text/xml;charset=UTF-8");
            res.getWriter().print(strWsdl);
          }
          else {
            res.setContentType("text/html");
            PrintWriter out = res.getWriter();
            out.println("<html><head><title> RPC Routerr</title></head>");
            out.println("<body><h1> RPC Router</h1>");
            out.println("<p>The WSDL is not available.");
            out.println("</p></body></html>");
          }
          return;
        }
      }
      else if ("y".equals(req.getParameter("getWSDLList"))) {
        try {
          String loginID = req.getParameter("loginID");
          String password = req.getParameter("password");
          String ipAddress = req.getParameter("serverIP");
          String ipPort = req.getParameter("serverPort");
  
          res.setContentType("text/html");
          // serverIP, loginID and password are checked in that order; the first one that is
          // missing or empty produces an HTML prompt and ends the request.
          if (("".equals(ipAddress)) || (null == ipAddress)) {
            res.setContentType("text/html");
            PrintWriter out = res.getWriter();
            out.println("<html><head><title>SOAP RPC Router</title></head>");
            out.println("<body><h1>SOAP RPC Router</h1>");
            out.println("<p>Please submit a serverIP .");
            out.println("</p></body></html>");
            return;
          }
          if (("".equals(loginID)) || (null == loginID)) {
            res.setContentType("text/html");
            PrintWriter out = res.getWriter();
            out.println("<html><head><title>SOAP RPC Router</title></head>");
            out.println("<body><h1>SOAP RPC Router</h1>");
            out.println("<p>Please submit a loginID .");
            out.println("</p></body></html>");
            return;
          }
          if (("".equals(password)) || (null == password)) {
            res.setContentType("text/html");
            PrintWriter out = res.getWriter();
            out.println("<html><head><title>SOAP RPC Router</title></head>");
            out.println("<body><h1>SOAP RPC Router</h1>");
            out.println("<p>Please submit a password .");
            out.println("</p></body></html>");
            return;
          }
  
          // A missing or empty port becomes 7201; a non-numeric one makes parseInt throw, and the
          // generic catch sends the request on to the fallback page.
          if (("".equals(ipPort)) || (null == ipPort)) {
            ipPort = "7201"; //Default port for the HW Server
          }
          com.hs.bf.web.beans.HWSession hwSession = null;
  
          hwSession = new com.hs.bf.web.beans.HWSessionFactory()
              .newInstance();
          // logIn's return value is the session id that the list query below passes back.
          StringBuffer sessionID = new StringBuffer( hwSession.logIn(ipAddress,
                                                  Integer.parseInt(ipPort),
                                                  loginID, password, true));
          //We want to get a "E" typeWSDL list only
          com.hs.bf.web.beans.HWFilter hwfil = new com.hs.bf.web.beans.HWFilter();
          // Only HWCOVELIST rows whose TYPE equals "E" are requested.
          hwfil.setName("HWCOVELIST");
          hwfil.addFilter("TYPE", "=", "E");
          InputStream inputStream = hwSession.getCoveList(sessionID.toString(), hwfil.toByteArray());
          com.hs.bf.web.xmlrs.XMLResultSet wsdlRs = new com.hs.bf.web.xmlrs.XMLResultSetImpl();
          // Use the ID from HWCOVELIST as the primary key
          wsdlRs.setLookupField("ID");
          wsdlRs.parse(inputStream);
          inputStream.close();
          // Each result row becomes one table row holding its NAME and ID fields.
          int loop = wsdlRs.getRowCount();
          PrintWriter out = res.getWriter();
          out.println("<html><head><title>Registered WSDL List</title>");
          out.println("<style>");
          out.println("<!--");
          out.println("BODY {font-family: Arial, Helvetica}");
          out.println("TH{background-color:ffffcc}");
          out.println("-->");
          out.println("</style>");
          out.println("</head>");
          out.println("<body><h1>WSDL List</h1>");
          out.println("<table cellpadding=0 cellsapcing=0 border=0>");
          out.println("<tr><th width=30%>Name </th><th align=left>&nbsp;&nbsp;ID</th></tr>");
          String name;
          String id;
          for (int i = 0; i < loop; i++) {
            name =  wsdlRs.getFieldValueAt(i,"NAME");
            id =  wsdlRs.getFieldValueAt(i,"ID");
            out.println("<tr>");
            out.println(new StringBuffer("<td>").append(name).append("</td>").toString());
            out.println(new StringBuffer("<td align=left>&nbsp;&nbsp;").append(id).append("</td>").toString());
            out.println("</tr>");
          }
          out.println("</table>");
          out.println("</body></html>");
          return;
        }
        catch (HWException hwe) {
          // Login or listing failures reported as HWException get a specific error page; any other
          // exception is only logged and falls through to the generic page.
          hwe.printStackTrace(System.err);
          res.setContentType("text/html");
          PrintWriter out = res.getWriter();
          out.println("<html><head><title>SOAP RPC Router</title></head>");
          out.println("<body><h1>SOAP RPC Router</h1>");
          out.println("<p>Unable to retrieve the WSDL list.");
          out.println("</p></body></html>");
          return;
        }
        catch (Exception ex) {
          ex.printStackTrace(System.err);
        }
      }
    }
    // Shown when there is no query string, the query matches no branch, no WSDL directory is
    // configured, or the list branch failed with a non-HWException.
    res.setContentType("text/html");
    PrintWriter out = res.getWriter();
    out.println("<html><head><title>SOAP RPC Router</title></head>");
    out.println("<body><h1>SOAP RPC Router</h1>");
    out.println("<p>Sorry, I don't speak via HTTP GET- you have to use");
    out.println("HTTP POST to talk to me.</p></body></html>");
  } // doGet

  /**
   * Decides between MIME and plain parsing from the Content-Type header or, failing that, from
   * header text at the start of the body; it then processes the request and writes the reply.
   */
  public void doPost(HttpServletRequest req, HttpServletResponse res)
      throws ServletException, IOException {
    String soapAction = req.getHeader("SOAPAction");
    if (null != soapAction) {
      // Quotes are removed so that a quoted "urn:dummyRequest" matches as well.
      soapAction = soapAction.replaceAll("\"", "");
    }

    // The dummy action is answered with an empty response body.
    if ((null != soapAction) && soapAction.equals("urn:dummyRequest")) {
      // Dummy request: nothing to process.
      return;
    }

    String strContentType = req.getHeader("Content-Type");
    // Matching "ultipart/" accepts both "multipart/" and "Multipart/".
    boolean toMimeFile = (-1 != strContentType.indexOf("ultipart/")
                        ? true : false);
    // Example: for multipart/related; boundary="abc"; type=text/xml, the text after "boundary=" is
    // cut at ';' to "abc" in quotes, the quotes are stripped and strBndry becomes "--abc".
    int idx = strContentType.indexOf("boundary=");
    StringBuffer strBndry = new StringBuffer("--");
    String strBndryTmp = strContentType.substring(idx+9);
    idx = strBndryTmp.indexOf(';');
    if (idx != -1 ) strBndryTmp = strBndryTmp.substring(0,idx);

    if (toMimeFile && (strBndryTmp.charAt(0) == '\"') && strBndryTmp.charAt(strBndryTmp.length()-1) == '\"'){
      strBndryTmp = strBndryTmp.substring(1,strBndryTmp.length()-1);
    }

    strBndry.append(strBndryTmp.trim());

    // getIntHeader returns -1 when the header is absent; the value is passed to the router
    // unchanged.
    int contentLen = req.getIntHeader("Content-Length");
    RPCRouter dRouter = new RPCRouter();
    javax.servlet.ServletInputStream istm = req.getInputStream();
    if (toMimeFile) {
      BufferedInputStream bStm = new BufferedInputStream(istm);
      int bytesSkipped = 0;
      int curChar = 0;
      while ( (curChar = bStm.read()) != '-' && curChar != -1) bytesSkipped++;
      dRouter.parseMimeDataFile(bStm, contentLen, strBndry.toString());
    }
    else {
      BufferedInputStream bis = new BufferedInputStream(istm);
      try {
        // Peeks one byte and rewinds; a body starting with 'M' is treated as carrying its own
        // header text before the parts.
        bis.mark(1);
        int curChar = bis.read();
        bis.reset();
        if ('M' == (char)curChar) {
          // The returned Multipart Content type may be reset here...
          StringWriter sw = new StringWriter(4096);
          curChar = -1;
          // Copies header text into sw until two dashes in a row; mark(2) after each copied
          // character lets reset return the stream to the start of that "--", so parsing resumes
          // at the first boundary. A lone '-' is copied together with the character after it.
          while ( (curChar = bis.read()) != -1) {
            if (curChar == '-') {
              // check if the end of boundary like this: ---------------
              curChar = bis.read();
              if (curChar == '-') {
                bis.reset();
                break;
              }
              sw.write('-');
              sw.write(curChar);
              bis.mark(2);
            } else {
              sw.write(curChar);
              bis.mark(2);
            }
          }
          // Example: captured text "Content-Type: multipart/related; boundary=xyz" followed by a
          // line break yields strBndry "--xyz" once the remainder is trimmed.
          String strMimeContentType = sw.toString();
          // Peeks up to 10 bytes and rewinds, leaving the stream at the boundary.
          bis.mark(10);
          byte bb[] = new byte[10];
          bis.read(bb,0,10);
          bis.reset();

          boolean isMultipart = (-1 != strMimeContentType.indexOf("ultipart/")
                                   ? true : false);
          idx = strMimeContentType.indexOf("boundary=");
          strBndryTmp = strMimeContentType.substring(idx+9);
          idx = strBndryTmp.indexOf(';');
          if (idx != -1 ) strBndryTmp = strBndryTmp.substring(0,idx);
          strBndryTmp = strBndryTmp.trim();

          strBndry = new StringBuffer("--");
          if (isMultipart && (strBndryTmp.charAt(0) == '\"') && strBndryTmp.charAt(strBndryTmp.length()-1) == '\"'){
            strBndryTmp = strBndryTmp.substring(1,strBndryTmp.length()-1);
          }
          strBndry.append(strBndryTmp);

          // Without a multipart type, parseData reads from the current position, after the header
          // text that was consumed.
          if ( isMultipart ) {
            toMimeFile = true;
          }
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
        // Read failures while scanning the header are rethrown as a ServletException.
        throw new ServletException("Unable to read the MIME header", ex);
      }

      if (toMimeFile) {
        dRouter.parseMimeDataFile( bis, contentLen, strBndry.toString() );
        bis.close();
      }
      else {
        dRouter.parseData( bis, contentLen );
        bis.close();
      }
    }

    RPCMessage rpcMsg = null;
    try {
      // A thrown exception becomes a SOAP Server fault envelope; a null result becomes an empty
      // Envelope, so rpcMsg is non-null from here on.
      rpcMsg = dRouter.process();
    }
    catch (Exception e) {
      e.printStackTrace();
      rpcMsg = new RPCMessage();
      rpcMsg.setMessage("<?xml version='1.0' ?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body><SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode><faultstring>Server Error</faultstring></SOAP-ENV:Fault></SOAP-ENV:Body></SOAP-ENV:Envelope>".getBytes());
    }
    if (null == rpcMsg) {
      rpcMsg = new RPCMessage();
      rpcMsg.setMessage("<?xml version='1.0' ?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"/>".getBytes());
    }

    try {
      try {
        ServletOutputStream stmOut = res.getOutputStream();
        // serialize receives both the output stream and the response object.
        rpcMsg.serialize(stmOut, res);

        stmOut.close();
      }
      finally {
        // Runs even when serialization fails, deleting the temporary files of the parsed request
        // and of the reply; failures are only logged, because the response may already be
        // committed.
        RPCMessage inMsg = dRouter.getRPCMessage();
        if (inMsg != null) {
          inMsg.printFilePath();
          inMsg.deleteFile();
        }

        rpcMsg.printFilePath();
        rpcMsg.deleteFile();
      }
    }
    catch (Exception ie) {
      ie.printStackTrace();
    }
  } // doPost

  /**
   * Canonical paths resolve ".." and symbolic links. The appended separator stops "/a/wsdl" from
   * accepting "/a/wsdl2/x", and the base directory itself does not count as inside.
   */
  private static boolean isInsideDir(File baseDir, File target) throws IOException {
    String basePath = baseDir.getCanonicalPath();
    if (!basePath.endsWith(File.separator)) {
      basePath = basePath + File.separator;
    }
    return target.getCanonicalPath().startsWith(basePath);
  }

  /**
   * Copies the stream into a new _hwrpc*.tmp file. When the first createTempFile fails, it creates
   * the temp directory and tries once more; it returns null if that also fails, or a partly
   * written file if copying fails.
   */
  private File saveServletInputStream(InputStream istm) {
    File flSaveMsg = null;
    try {
      try {
        flSaveMsg = File.createTempFile("_hwrpc", ".tmp");
      }
      catch (Exception x) {
      }

      if (null == flSaveMsg) {
        File tmpDir = new File(System.getProperty("java.io.tmpdir"));
        if ((!tmpDir.exists()) || (!tmpDir.isDirectory())) {
          tmpDir.mkdirs();
        }
        flSaveMsg = File.createTempFile("_hwrpc", ".tmp");
      }

      FileOutputStream fos = new FileOutputStream(flSaveMsg);
      BufferedOutputStream bfo = new BufferedOutputStream(fos);

      byte[] buf = new byte[4096];
      int len = istm.read(buf, 0, buf.length);
      // Copying stops at the first read that returns zero or fewer bytes, which marks the end of
      // the stream.
      while (len > 0) {
        bfo.write(buf, 0, len);
        len = istm.read(buf, 0, buf.length);
      }
      bfo.close();
      fos.close();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return flSaveMsg;
  }
}
