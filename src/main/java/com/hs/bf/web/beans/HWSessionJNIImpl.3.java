package com.hs.bf.web.beans;

import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * Client side of HWSession backed by a Dispatcher. Each method builds a Vector of named Params,
 * sends it under a "Biz..." operation name through disp.dispatch2, and reads the results from the
 * outputs Vector. An error code of 0 means success. Any other code is thrown as an HWException
 * carrying that code, so endProfiling runs only on the success path.
 */
public class HWSessionJNIImpl implements HWSession {

    /* -----------------------------------------
     * Attributes
     * ----------------------------------------- */
    protected Dispatcher disp = null;

    // cached Class object of Param, resolved lazily through class$
    static Class class$com$hs$bf$web$beans$Param;



    /**
     * 根据Folder ID得到相应的Authority信息
     */
    public String getAuthorities(String userSessionInfoXML,
                                 String[] folderServerIDs, String[] folderIDs, int count)
        throws HWException {
        startProfiling("getAuthorities");
        Vector inputs = new Vector(), outputs = new Vector(); // I/O Params
        Param rabj = null;
        StringBuffer mFolderServerIDs = new StringBuffer(1024);
        StringBuffer mFolderIDs = new StringBuffer(1024);
        // Convert the arrays to single string
        // each item are seprated by ';'
        if (count > 0) {
            // The do-while is entered only when count > 0, and it reads index 0 through count-1 of
            // both arrays, so count must not exceed either array's length. Each item is followed
            // by ';', so the trailing separator is kept: {"A","B"} and {"1","2"} with count 2
            // become "A;B;" and "1;2;". With count 0 both strings are empty, and only the first
            // count items are sent.
            int i = 0;
            do {
                // StringBuffer.append(String) writes a null element as the four characters "null",
                // so a null array entry is sent as that text.
                mFolderServerIDs.append(folderServerIDs[i]);
                mFolderServerIDs.append(";");
                mFolderIDs.append(folderIDs[i]);
                mFolderIDs.append(";");
            } while (++i < count);
        }
        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("FolderServerIDs", mFolderServerIDs.toString()));
        inputs.addElement(new Param("FolderIDs", mFolderIDs.toString()));
        // The count is sent alongside the joined strings and is not derived from them.
        inputs.addElement(new Param("count", count));
        // Param's Class object is looked up once and kept in the static field; later calls reuse
        // the cached value.
        int ec = disp.dispatch2("BizGetAuthorities",class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            // On success the authorities are read as the string value of the first output.
            rabj = (Param) outputs.elementAt(0);
            endProfiling("getAuthorities");
            return rabj.getStringValue();
        } else {
            throw new HWException(ec);
        }
    }


    /**
     * 得到文件夹中的所有图章信息
     */
    public InputStream getWorkitemSigns(String userSessionInfoXML,
                                        String folderOfDocumentServerID, int workflowInstanceID, int workitemSequence)
        throws HWException {
        startProfiling("getWorkitemSigns");
        Vector inputs = new Vector(), outputs = new Vector(); // I/O Params
        int ec;
        Param rabj = null;
        // prepare input param array
        Param.setEncodingType(getEncodingType());
        // Input names and their order follow what the BizGetWorkitemSigns operation receives. The
        // workflow instance ID is sent as "ProcessID".
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("WorkitemSequence", workitemSequence));
        ec = disp.dispatch2("BizGetWorkitemSigns", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                rabj = (Param) outputs.elementAt(0);
            }
            endProfiling("getWorkitemSigns");
            // The signs come back as the raw bytes of the first output, wrapped in an in-memory
            // stream.
            return new ByteArrayInputStream(rabj.getValue());
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 得到流程实例级comment，活动实例级comment等各种级别comment信息
     */
    public InputStream getComments(String userSessionInfoXML,
                                   byte[] filterXML)
        throws HWException {
        startProfiling("getComments");
        // Filter-based queries go through the shared getFilteredXMLInputStream helper with their
        // operation name, the session XML and the filter bytes.
        InputStream is = getFilteredXMLInputStream("BizGetComments",
                                                   userSessionInfoXML,
                                                   filterXML);
        endProfiling("getcomments");
        return is;
    }

    /**
     * 取得所有相关数据的集合
     */
    public InputStream getRelevantDataCollection(String userSessionInfoXML,
                                                 byte[] filterXML)
        throws HWException {
        startProfiling("getRelevantDataCollection");
        // Same shared filtered-query path, under the BizGetRelevantDataCollection operation.
        InputStream is = getFilteredXMLInputStream(
            "BizGetRelevantDataCollection", userSessionInfoXML, filterXML);
        endProfiling("getRelevantDataCollection");
        return is;
    }

    /**
     * 返回指定相关数据的具体信息
     */
    public String getRelevantDataFile(String userSessionInfoXML,
                                      String folderOfDocumentServerID, int workflowInstanceID,
                                      String relevantDataName, String filters)
        throws HWException {
        startProfiling("getRelevantDataFile");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec; // error code
        String result = null;

        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        // This overload always uses scope "I". The six-argument overload sends the caller's scope
        // to the same BizGetRelevantDataFileWithScope operation.
        inputs.addElement(new Param("Scope", "I"));
        inputs.addElement(new Param("Name", relevantDataName));
        // The filters argument travels under the input name "Index".
        inputs.addElement(new Param("Index", filters));
        ec = disp.dispatch2("BizGetRelevantDataFileWithScope", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                // The first output is a flag. Only when it equals 1 is the second output's text
                // returned; any other flag value gives null. If no outputs come back at all, the
                // initial null is returned.
                if (1 == ((Param) outputs.elementAt(0)).getIntValue()) {
                    result = ((Param) outputs.elementAt(1)).toString();
                } else {
                    result = null;
                }
            }
            endProfiling("getRelevantDataFile");
            return result;
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 返回指定相关数据的具体信息
     */
    public String getRelevantDataFile(String userSessionInfoXML,
                                      String folderOfDocumentServerID,
                                      int workflowInstanceID, String scope,
                                      String relevantDataName, String filters)
        throws HWException {
        startProfiling("getRelevantDataFile");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec; // error code
        String result = null;

        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("Scope", scope));
        inputs.addElement(new Param("Name", relevantDataName));
        inputs.addElement(new Param("Index", filters));
        ec = disp.dispatch2("BizGetRelevantDataFileWithScope",class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                if (1 == ((Param) outputs.elementAt(0)).getIntValue()) {
                    result = ((Param) outputs.elementAt(1)).toString();
                } else {
                    result = null;
                }
            }
            endProfiling("getRelevantDataFile");
            return result;
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 获取附件列表
     */
    public InputStream getAttachments(String userSessionInfoXML,
                                      byte[] filterXML)
        throws HWException {
        startProfiling("getAttachments");
        // Same shared filtered-query path, under the BizGetAttachments operation.
        InputStream is = getFilteredXMLInputStream("BizGetAttachments",
                                                   userSessionInfoXML,
                                                   filterXML);
        endProfiling("getAttachments");
        return is;
    }

    /**
     * 获取流程信息，但不锁定流程
     */
    public String[] downloadProcess(String userSessionInfoXML,
                                    String folderOfDocumentServerID, int workflowInstanceID, int takeOption)
        throws HWException {
        startProfiling("downloadProcess");
        // Delegates with workitemHasAllDataFile false and dataFileOption 0.
        return downloadProcess(userSessionInfoXML, folderOfDocumentServerID,
                               workflowInstanceID, takeOption, false, 0);
    }

    /**
     * 获取流程信息和流程实例数据，但不锁定流程实例
     */
    public String[] downloadProcess(String userSessionInfoXML,
                                    String folderOfDocumentServerID, int workflowInstanceID, int takeOption,
                                    boolean workitemHasAllDataFile)
        throws HWException {
        startProfiling("downloadProcess");
        // Delegates with dataFileOption 0.
        return downloadProcess(userSessionInfoXML, folderOfDocumentServerID,
                               workflowInstanceID, takeOption,
                               workitemHasAllDataFile, 0);
    }

    /**
     * 获取流程信息和流程实例数据，但不锁定流程实例
     */
    public String[] downloadProcess(String userSessionInfoXML,
                                    String folderOfDocumentServerID, int workflowInstanceID,
                                    int takeOption, boolean workitemHasAllDataFile,
                                    int dataFileOption) throws HWException {
        startProfiling("downloadProcess");
        String[] rabj = new String[2];
        Vector inputs = new Vector(), outputs = new Vector();
        int ec; // error code
        Param paramTmp;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        // takeOption travels as "Version", workitemHasAllDataFile as "isArchive" and
        // dataFileOption as "Option". The shorter overloads pass false and 0 for the last two.
        inputs.addElement(new Param("Version", takeOption));
        inputs.addElement(new Param("isArchive", workitemHasAllDataFile));
        inputs.addElement(new Param("Option", dataFileOption));
        ec = disp.dispatch2("BizDownloadProcess", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            // Both strings are filled only when at least two outputs come back. Otherwise the
            // caller gets a two-element array of nulls rather than an exception.
            if (1 < outputs.size()) {
                paramTmp = (Param) outputs.elementAt(0);
                rabj[0] = paramTmp.toString();
                paramTmp = (Param) outputs.elementAt(1);
                rabj[1] = paramTmp.toString();
            }
            endProfiling("downloadProcess");
            return rabj;
        } else {
            throw new HWException(ec);
        }
    }


    /**
     * 下载流程定义,同时锁定流程定义本身
     */
    public String[] downloadProcessDefinition(String userSessionInfoXML,
                                              String folderOfDocumentServerID, int workflowDefinitionID, int takeOption)
        throws HWException {
        startProfiling("downloadProcessDefinition");
        // Delegates with dataFileOption 0 to the five-argument overload.
        return downloadProcessDefinition(userSessionInfoXML,
                                         folderOfDocumentServerID,
                                         workflowDefinitionID, takeOption,
                                         0);
    }

    /**
     * 取XPDL文件和JPD文件
     */
    public String[] downloadProcessDefinition(String userSessionInfoXML,
                                              String folderOfDocumentServerID, int workflowDefinitionID,
                                              int takeOption, int dataFileOption)
        throws HWException {
        startProfiling("downloadProcessDefinition");
        String[] rabj = new String[2];
        Vector inputs = new Vector(), outputs = new Vector();
        int ec; // error code
        Param paramTmp;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("DefinitionID", workflowDefinitionID));
        inputs.addElement(new Param("Version", takeOption));
        inputs.addElement(new Param("Option", dataFileOption));
        ec = disp.dispatch2("BizDownloadProcessDefinition", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            // As in downloadProcess, the result holds two nulls unless at least two outputs were
            // returned.
            if (1 < outputs.size()) {
                paramTmp = (Param) outputs.elementAt(0);
                rabj[0] = paramTmp.toString();
                paramTmp = (Param) outputs.elementAt(1);
                rabj[1] = paramTmp.toString();
            }
            endProfiling("downloadProcessDefinition");
            return rabj;
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 下载流程定义,data文件是有选择性的
     */
    public String[] downloadProcessDefinitionEx(String sessionInfo,
                                                String serverID, int wfDefinitionID, char environmentType, int takeOption,
                                                int mDataFileOption) throws HWException {
        startProfiling("downloadProcessDefinitionEx");
        String[] result = new String[2];
        Vector inputs = new Vector();
        Vector outputs = new Vector();
        int ec;
        Param rabj1;
        Param rabj2;

        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", sessionInfo));
        inputs.addElement(new Param("ServerID", serverID));
        inputs.addElement(new Param("DefinitionID", wfDefinitionID));
        // environmentType is sent as a char Param, unlike the other options, which are ints.
        inputs.addElement(new Param("EnvironmentType", environmentType));
        inputs.addElement(new Param("Version", takeOption));
        inputs.addElement(new Param("Option", mDataFileOption));
        ec = disp.dispatch2("BizDownloadProcessDefinitionEx", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs,
                            outputs);
        if (0 == ec) {
            // The result stays two nulls unless at least two outputs come back.
            if (1 < outputs.size()) {
                rabj1 = (Param) outputs.elementAt(0);
                rabj2 = (Param) outputs.elementAt(1);
                result[0] = rabj1.toString();
                result[1] = rabj2.toString();
            }
            endProfiling("downloadProcessDefinitionEx");
            return result;
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * CheckOut流程实例到流程服务器
     */
    public String checkOutProcess(String userSessionInfoXML,
                                  String folderOfDocumentServerID, int workflowInstanceID,
                                  boolean specifiedServer)
        throws HWException {
        startProfiling("checkOutProcess");
        Vector inputs = new Vector(), outputs = new Vector();
        Param paramTmp = null;
        int ec;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        // The specifiedServer flag travels under the input name "ForceCheckOut".
        inputs.addElement(new Param("ForceCheckOut", specifiedServer));
        ec = disp.dispatch2("BizCheckOutProcess", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                paramTmp = (Param) outputs.elementAt(0);
            }
            endProfiling("checkOutProcess");
            // The checked-out result is the text of the first output.
            return paramTmp.toString();
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * CheckIn流程到流程服务器
     */
    public void checkInProcess(String userSessionInfoXML,
                               String folderOfDocumentServerID, int workflowInstanceID)
        throws HWException {
        startProfiling("checkInProcess");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        // Check-in reads no outputs. Success is signalled only by a zero error code.
        ec = disp.dispatch2("BizCheckInProcess", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            endProfiling("checkInProcess");
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 修改流程实例
     */
    public InputStream modifyProcess(String userSessionInfoXML,
                                     String folderOfDocumentServerID, int workflowInstanceID,
                                     String graph, String totalFlow, String modifyFlow, byte[] modifyGraph)
        throws HWException {
        startProfiling("modifyProcess");
        Vector inputs = new Vector(), outputs = new Vector();
        Param paramTmp = null;
        int ec;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("GraphFilePath", graph));
        inputs.addElement(new Param("TotalFlowFilePath", totalFlow));
        inputs.addElement(new Param("ModifiedFlowFilepath", modifyFlow));
        // The modifyGraph bytes travel under the input name "ProcessIDListXML".
        inputs.addElement(new Param("ProcessIDListXML", modifyGraph));
        ec = disp.dispatch2("BizModifyProcess", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                paramTmp = (Param) outputs.elementAt(0);
            }
            endProfiling("modifyProcess");
            // The first output's raw bytes are returned as an in-memory stream.
            return new ByteArrayInputStream(paramTmp.getValue());
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 修改流程定义
     */
    public void modifyProcessDefinition(String userSessionInfoXML,
                                        String folderOfDocumentServerID, int folderID,
                                        int workflowDefinitionID, String fullPathXpdl,
                                        String fullPathContent, String modifyXpdl)
        throws HWException {
        startProfiling("modifyProcessDefinition");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("FolderID", folderID));
        inputs.addElement(new Param("ProcessDefinitionID",
                                    workflowDefinitionID));
        // fullPathXpdl is sent as "TotalFlowFilePath" and fullPathContent as "GraphFilePath". The
        // Ex variant below keeps the same mapping.
        inputs.addElement(new Param("TotalFlowFilePath", fullPathXpdl));
        inputs.addElement(new Param("GraphFilePath", fullPathContent));
        inputs.addElement(new Param("ModifiedFlowFilepath", modifyXpdl));

        ec = disp.dispatch2("BizModifyProcessDefinition", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            endProfiling("modifyProcessDefinition");
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * 修改流程定义，同时传递数据文件ID列表和数据文件路径列表
     */
    public void modifyProcessDefinitionEx(String userSessionInfoXML,
                                          String folderOfDocumentServerID, int folderID,
                                          int workflowDefinitionID, String fullPathXpdl,
                                          String fullPathContent, String modifyXpdl, String[] mDataFileIDs, String[] mDataFilePaths)
        throws HWException {
        startProfiling("modifyProcessDefinition");
        Vector vInputs = new Vector();
        Vector vOutputs = new Vector();
        int ec;

        // Builds an "IDList" data set with one "ID" row per non-null entry, so {"3", null, "7"}
        // yields two rows. When the array itself is null the named set is still built and sent,
        // with no rows and no row name set.
        SimpleXMLDataSet IDList=new SimpleXMLDataSet();
        IDList.setName("IDList");
        if (null!=mDataFileIDs)
        {
            IDList.setRowName("ID");
            for (int i = 0;i<mDataFileIDs.length;i++)
            {
                if (mDataFileIDs[i] != null) {
                    IDList.setText(IDList.add(), mDataFileIDs[i]);
                }
            }
        }
        // The data file paths go through toFilesXML and are sent as that data set's bytes under
        // "mDataFilePaths".
        SimpleXMLDataSet filePathlist = toFilesXML(mDataFilePaths);

        Param.setEncodingType(getEncodingType());

        // prepare input param array
        vInputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        vInputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        vInputs.addElement(new Param("FolderID", folderID));
        vInputs.addElement(new Param("ProcessDefinitionID",
                                     workflowDefinitionID));
        vInputs.addElement(new Param("TotalFlowFilePath", fullPathXpdl));
        vInputs.addElement(new Param("GraphFilePath", fullPathContent));
        vInputs.addElement(new Param("ModifiedFlowFilepath", modifyXpdl));
        // Both lists are serialised to byte arrays before being added as inputs.
        vInputs.addElement(new Param("mDataFileIDs", IDList.toByteArray()));
        vInputs.addElement(new Param("mDataFilePaths", filePathlist.toByteArray()));

        // Uses the same operation name as modifyProcessDefinition. This call differs only by the
        // two extra inputs "mDataFileIDs" and "mDataFilePaths".
        ec = disp.dispatch2("BizModifyProcessDefinition",
        		class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, vInputs, vOutputs);
        if (0 == ec) {
            endProfiling("modifyProcessDefinition");
        } else {
            throw new HWException(ec);
        }
    }



    /**
     * 得到流程实例审批和流转信息，但不锁定流程实例
     */
    public InputStream getAudits(String userSessionInfoXML,
                                 String folderOfDocumentServerID, int workflowInstanceID)
        throws HWException {

        startProfiling("getAudits");
        // Delegates with isArchive false.
        return getAudits(userSessionInfoXML, folderOfDocumentServerID,
                         workflowInstanceID, false);
    }

    /**
     * 得到流程实例审批和流转信息
     */
    public InputStream getAudits(String userSessionInfoXML,
                                 String folderOfDocumentServerID, int workflowInstanceID,
                                 boolean isArchive) throws HWException {
        startProfiling("getAudits");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec;
        Param paramTmp = null;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        // isArchive is forwarded unchanged as a boolean Param.
        inputs.addElement(new Param("isArchive", isArchive));
        ec = disp.dispatch2("BizGetAudits", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                paramTmp = (Param) outputs.elementAt(0);
            }
            endProfiling("getAudits");
            // The audit data is the first output's byte value, returned as an in-memory stream.
            return new ByteArrayInputStream(paramTmp.getValue());
        } else {
            throw new HWException(ec);
        }

    }

    /**
     * 取默认执行人
     */
    public InputStream getParticipants(String userSessionInfoXML,
                                       byte[] filterXML)
        throws HWException {
        startProfiling("getParticipants");
        // Same shared filtered-query path, under the BizGetParticipants operation.
        InputStream isTmp = getFilteredXMLInputStream("BizGetParticipants",
                                                      userSessionInfoXML,
                                                      filterXML);
        endProfiling("getParticipants");
        return isTmp;
    }

    /**
     * 设定参与者
     */
    public void setParticipants(String sessionInfo, String folderServerID,
                                int workflowInstanceID, int activityInstanceSequence, byte[] mParticipant1)
        throws HWException {
        startProfiling("setParticipants");
        Vector inputs = new Vector(), outputs = new Vector(); // I/O Params
        int ec;
        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", sessionInfo));
        inputs.addElement(new Param("ServerID", folderServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("ActivitySequence",
                                    activityInstanceSequence));
        // The participant XML is sent as raw bytes under "ParticipantXML".
        inputs.addElement(new Param("ParticipantXML", mParticipant1));
        ec = disp.dispatch2("BizSetParticipants", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            endProfiling("steParticipants");
        } else {
            throw new HWException(ec);
        }
    }

    public void updateParticipants(String sessionInfo,
                                   String folderServerID, int workflowInstanceID,
                                   int activityInstanceSequence, byte[] mParticipant1)
        throws HWException {
        startProfiling("updateParticipants");

        // Delegates with '0' for both completeOption and routeBackOption.
        updateParticipants(sessionInfo, folderServerID, workflowInstanceID,
                           activityInstanceSequence, '0', '0',
                           mParticipant1);

    }

    /**
     * Update the participants of an activity instance.
     * @param sessionInfo
     * @param folderServerID
     * @param workflowInstanceID
     * @param activityInstanceSequence
     * @param completeOption
     * @param routeBackOption
     * @param paticipantXML
     * @throws HWException
     */
    public void updateParticipants(String sessionInfo,
                                   String folderServerID, int workflowInstanceID,
                                   int activityInstanceSequence, char completeOption,
                                   char routeBackOption, byte[] paticipantXML)
        throws HWException {
        startProfiling("updateParticipants");
        Vector inputs = new Vector(), outputs = new Vector(); // I/O Params
        int ec;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", sessionInfo));
        inputs.addElement(new Param("ServerID", folderServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("ActivitySequence",
                                    activityInstanceSequence));
        // Both options are sent as single-character Params.
        inputs.addElement(new Param("CompleteOption", completeOption));
        inputs.addElement(new Param("RouteBackOption", routeBackOption));
        inputs.addElement(new Param("ParticipantXML", paticipantXML));

        ec = disp.dispatch2("BizUpdateParticipants", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);

        if (0 == ec) {
            endProfiling("updateParticipants");
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * Download an activity of a process
     */
    public String downloadActivity(String userSessionInfoXML,
                                   String folderOfDocumentServerID, int workflowInstanceID,
                                   int activityInstanceSequence)
        throws HWException {
        startProfiling("downloadActivity");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec;
        Param paramTmp = null;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("ActivitySequence",
                                    activityInstanceSequence));
        ec = disp.dispatch2("BizDownloadActivity", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            if (0 < outputs.size()) {
                paramTmp = (Param) outputs.elementAt(0);
            }
            endProfiling("downloadActivity");
            // The downloaded activity is returned as the text of the first output.
            return paramTmp.toString();
        } else {
            throw new HWException(ec);
        }
    }

    /**
     * Restart an activity of a process.
     */
    public void restartActivity(String userSessionInfoXML,
                                String folderOfDocumentServerID, int workflowInstanceID,
                                int activityInstanceSequence)
        throws HWException {
        startProfiling("restartActivity");
        Vector inputs = new Vector(), outputs = new Vector();
        int ec;

        // prepare input param array
        Param.setEncodingType(getEncodingType());
        inputs.addElement(new Param("SessionInfoXML", userSessionInfoXML));
        inputs.addElement(new Param("ServerID", folderOfDocumentServerID));
        inputs.addElement(new Param("ProcessID", workflowInstanceID));
        inputs.addElement(new Param("ActivitySequence",
                                    activityInstanceSequence));
        // This call returns nothing on success. Any output the dispatcher adds is ignored.
        ec = disp.dispatch2("BizRestartActivity", class$com$hs$bf$web$beans$Param==null?(class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param")):class$com$hs$bf$web$beans$Param, inputs, outputs);
        if (0 == ec) {
            endProfiling("restartActivity");
        } else {
            throw new HWException(ec);
        }
    }


}
