package com.hs.bf.web.beans;

import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * Each call builds named input Params in a fixed order, passes them to disp under a Biz operation
 * name, and reads results from the output Vector by position. A nonzero code becomes an
 * HWException unless a method says otherwise. disp starts as null, so it must be set before any
 * call.
 */
public class HWSessionJNIImpl implements HWSession {

    protected Dispatcher disp = null;

    public InputStream checkOutGroups(String sessionInfoXML, String groupType, byte[] groupRS, boolean forceCheckOut)
            throws HWException {
        startProfiling("checkOutGroups");
        ByteArrayInputStream byteInput = null;
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param;

        // The encoding is set statically on Param, so every method sets it before building any
        // Param for its call.
        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParam.addElement(new Param("szGroupType", groupType));
        inParam.addElement(new Param("szGroupRS", groupRS));
        inParam.addElement(new Param("fForceCheckOut", forceCheckOut));

        errorCode = disp.dispatch2("BizCheckOutGroups", Param.class, inParam, outParam);
        // Output 0 is read before the error code is checked, so on a tolerated code the same
        // element feeds the returned stream.
        param = (Param) outParam.elementAt(0);
        // Code 4030 does not throw here, so the caller gets whatever output came back, just as
        // when the code is 0.
        if (0 != errorCode && 4030 != errorCode) {
            throw new HWException(errorCode);
        }
        byte[] ret = (byte[]) param.getValue();
        // A missing or empty result gives null instead of an empty stream, so callers must test
        // the return for null.
        if (null != ret && ret.length > 0) {
            byteInput = new ByteArrayInputStream(ret);
        }
        endProfiling("checkOutGroups");
        return byteInput;
    }

    /**
     * A nonzero code throws, and nothing is returned on success.
     */
    public void checkInGroups(String sessionInfoXML, String groupType, byte[] groupRS) throws HWException {
        startProfiling("checkInGroups");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParam.addElement(new Param("szGroupType", groupType));
        inParam.addElement(new Param("SeGroupRS", groupRS));
        errorCode = disp.dispatch2("BizCheckInGroups", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("checkInGroups");
    }

    /**
     * The folder member data set is sent under the name szFolderMembersRSXML, and only the result
     * code is checked.
     */
    public void updateFolderMembers(String sessionInfoXML, byte[] FolderMembersRS) throws HWException {
        startProfiling("updateFolderMembers");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParam.addElement(new Param("szFolderMembersRSXML", FolderMembersRS));
        errorCode = disp.dispatch2("BizUpdateFolderMembers", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("updateFolderMembers");
    }

    public InputStream getMyLicenseGroups(String sessionInfoXML, String userID) throws HWException {
        startProfiling("getMyLicenseGroups");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionInfoXML));
        inParam.addElement(new Param("UserID", userID));
        errorCode = disp.dispatch2("BizGetMyLicenseGroups", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        // The result is read only after a zero code, and the stream wraps output 0 directly, with
        // no empty check unlike checkOutGroups.
        param = (Param) outParam.elementAt(0);
        endProfiling("getMyLicenseGroups");
        return new ByteArrayInputStream((byte[]) param.getValue());
    }

    public void updateUserInfo(String sessionInfo, byte[] szUserRS) throws HWException {
        startProfiling("updateUserInfo");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionInfo));
        inParam.addElement(new Param("szUserRS", szUserRS));
        errorCode = disp.dispatch("BizUpdateUserInfo", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("updateUserInfo");
    }

    public InputStream getLicenseInfoXML(String sessionInfo) throws HWException {
        startProfiling("getLicenseInfoXML");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionInfo));
        errorCode = disp.dispatch2("BizGetLicenseInfoXML", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        param = (Param) outParam.elementAt(0);
        endProfiling("getLicenseInfoXML");
        return new ByteArrayInputStream((byte[]) param.getValue());
    }

    public InputStream getLicenseUserInfo(String sessionXML, String type, String sName) throws HWException {
        startProfiling("getLicenseUserInfo");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("Type", type));
        inParam.addElement(new Param("Name", sName));
        errorCode = disp.dispatch2("BizGetLicenseUserInfo", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        param = (Param) outParam.elementAt(0);
        endProfiling("getLicenseUserInfo");
        return new ByteArrayInputStream((byte[]) param.getValue());
    }

    /**
     * This call sends a server address and port instead of session XML.
     */
    public InputStream getLicenseInfoXMLEx(String serverIP, int portNo) throws HWException {
        startProfiling("getLicenseInfoXMLEx");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("serverIP", serverIP));
        inParam.addElement(new Param("portNo", portNo));
        errorCode = disp.dispatch2("BizGetLicenseInfoXMLEx", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        param = (Param) outParam.elementAt(0);
        endProfiling("getLicenseInfoXMLEx");
        return new ByteArrayInputStream((byte[]) param.getValue());
    }

    public InputStream checkOutFolder(String sessionXML, boolean forceCheckOut, String folderServerID, int folderID)
            throws HWException {
        startProfiling("checkOutFolder");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param = null;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("ForceCheckOut", forceCheckOut));
        inParam.addElement(new Param("FolderServerID", folderServerID));
        inParam.addElement(new Param("FolderID", folderID));

        errorCode = disp.dispatch2("BizCheckOutFolder", Param.class, inParam, outParam);

        // A stream comes back only when the code is 4030 and at least one output was supplied. A
        // code of 0 leaves param null, so the method returns null.
        if (errorCode != 0) {
            if (errorCode == 4030) {
                if (0 < outParam.size()) {
                    param = (Param) outParam.elementAt(0);
                }
            } else {
                throw new HWException(errorCode);
            }
        }
        endProfiling("checkOutFolder");
        // Null here means no folder data was returned, not an error.
        if (param == null) {
            return null;
        }
        return new ByteArrayInputStream((byte[]) param.getValue());
    }

    /**
     * A nonzero code throws; no output is read.
     */
    public void checkInFolder(String sessionXML, String folderServerID, int folderID) throws HWException {
        startProfiling("checkInFolder");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("FolderServerID", folderServerID));
        inParam.addElement(new Param("FolderID", folderID));

        errorCode = disp.dispatch2("BizCheckInFolder", Param.class, inParam, outParam);

        if (errorCode != 0) {
            throw new HWException(errorCode);
        }
        endProfiling("checkInFolder");
    }

    public InputStream getManageMembers(String sessionXML, byte[] memberInfoRS) throws HWException {
        startProfiling("getManageMembers");
        // The operation name, session and member data set go to a shared helper that produces the
        // stream.
        InputStream memberInfo = getFilteredXMLInputStream("BizGetManageMembers", sessionXML, memberInfoRS);
        endProfiling("getManageMembers");
        return memberInfo;
    }

    public void addNewLicenseFile(String sessionXML, String LicenseFilePath, HWInteger paraIntUserCount)
            throws HWException {
        startProfiling("addNewLicenseFile");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param = null;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("LicenseFilePath", LicenseFilePath));

        errorCode = disp.dispatch2("BizAddNewLicenseFile", Param.class, inParam, outParam);
        if (0 == errorCode) {
            // The user count is set only when an output is present; with none, the holder keeps
            // its previous value.
            if (0 < outParam.size()) {
                paraIntUserCount.setValue(((Param) outParam.elementAt(0)).getIntValue());
            }
        } else {
            throw new HWException(errorCode);
        }
        endProfiling("addNewLicenseFile");
    }

    public void modifyProcessInfo(String sessionXML, String processServerID, int processID, byte[] procRS)
            throws HWException {
        startProfiling("modifyProcessInfo");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("processServerID", processServerID));
        inParam.addElement(new Param("processID", processID));
        inParam.addElement(new Param("szProcRS", procRS));
        errorCode = disp.dispatch2("BizModifyProcessInfo", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("modifyProcessInfo");
    }

    /**
     * licenseType goes out as a char Param next to the group ID and count.
     */
    public void addLicenseUser(String sessionXML, char licenseType, String licenseGroupID, int licenseCount)
            throws HWException {
        startProfiling("addLicenseUser");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("licenseType", licenseType));
        inParam.addElement(new Param("licenseGroupID", licenseGroupID));
        inParam.addElement(new Param("licenseCount", licenseCount));
        errorCode = disp.dispatch2("BizAddLicenseUser", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("addLicenseUser");
    }

    /**
     * The parameters match addLicenseUser and differ only in the operation name.
     */
    public void deleteLicenseUser(String sessionXML, char licenseType, String licenseGroupID, int licenseCount)
            throws HWException {
        startProfiling("deleteLicenseUser");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("licenseType", licenseType));
        inParam.addElement(new Param("licenseGroupID", licenseGroupID));
        inParam.addElement(new Param("licenseCount", licenseCount));
        errorCode = disp.dispatch2("BizDeleteLicenseUser", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("deleteLicenseUser");
    }

    /**
     * Any output is returned through the HWString holder, converted with toString.
     */
    public void checkOutLDAP(String sessionXML, boolean forceCheckOut, HWString string) throws HWException {
        startProfiling("checkOutLDAP");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param = null;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("ForceCheckOut", forceCheckOut));
        errorCode = disp.dispatch2("BizCheckOutLDAP", Param.class, inParam, outParam);
        // The holder is filled before the error check, so the caller's HWString may carry the
        // returned text even when the method then throws.
        if (0 < outParam.size()) {
            string.setValue(((Param) outParam.elementAt(0)).toString());
        }
        if (0 == errorCode) {
        } else {
            throw new HWException(errorCode);
        }
        endProfiling("checkOutLDAP");
    }

    public void checkInLDAP(String sessionXML) throws HWException {
        startProfiling("checkInLDAP");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        errorCode = disp.dispatch2("BizCheckInLDAP", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("checkInLDAP");
    }

    /**
     * On success, output 0 gives the version written back through paraCurrentVersion.
     */
    public void getAllWebFiles(String serverIP, int portNo, String absolutePath, int currentVersion,
            HWInteger paraCurrentVersion) throws HWException {
        startProfiling("getAllWebFiles");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param param = null;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("serverIP", serverIP));
        inParam.addElement(new Param("portNo", portNo));
        inParam.addElement(new Param("absolutePath", absolutePath));
        inParam.addElement(new Param("currentVersion", currentVersion));
        errorCode = disp.dispatch2("BizGetAllWebFiles", Param.class, inParam, outParam);
        if (0 == errorCode) {
            param = (Param) outParam.elementAt(0);
            // A version that getIntValue cannot parse is reported as 0, not as an error.
            try {
                paraCurrentVersion.setValue(param.getIntValue());
            } catch (NumberFormatException e1) {
                paraCurrentVersion.setValue(0);
            }
        } else {
            throw new HWException(errorCode);
        }
        endProfiling("getAllWebFiles");
    }

    /**
     * The base directory and the file list XML are passed through unchanged.
     */
    public void addWebFiles(String sessionXML, String baseDir, String fileListXML) throws HWException {
        startProfiling("addWebFiles");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("BaseDir", baseDir));
        inParam.addElement(new Param("FileListXML", fileListXML));
        errorCode = disp.dispatch2("BizAddWebFiles", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("addWebFiles");
    }

    /**
     * Same parameters as addWebFiles under a different operation.
     */
    public void delWebFiles(String sessionXML, String baseDir, String fileListXML) throws HWException {
        startProfiling("delWebFiles");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("BaseDir", baseDir));
        inParam.addElement(new Param("FileListXML", fileListXML));
        errorCode = disp.dispatch2("BizDelWebFiles", Param.class, inParam, outParam);
        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("delWebFiles");
    }

    /**
     * Same parameters as addWebFiles, and no output is read.
     */
    public void getWebFiles(String sessionXML, String baseDir, String fileListXML) throws HWException {
        startProfiling("getWebFiles");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("BaseDir", baseDir));
        inParam.addElement(new Param("FileListXML", fileListXML));
        errorCode = disp.dispatch2("BizGetWebFiles", Param.class, inParam, outParam);

        if (0 != errorCode) {
            throw new HWException(errorCode);
        }
        endProfiling("getWebFiles");
    }

    /**
     * Both file name arrays pass through toFilesXML before any Param is built.
     */
    public InputStream createProcessInstance(String sessionXML, String defServerID, int definitionID, String processName,
            String description, boolean isUrgent, boolean usePassword, int instanceFolderID, int archiveFolderID,
            boolean isSynchronous, boolean isStartProcess, boolean needWorkitem, String customID, byte[] varXML,
            String[] varFileNames, byte[] attachXML, String[] attachFileNames, HWInteger processID) throws HWException {
        startProfiling("createProcessInstance");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param returnParam = null;
        SimpleXMLDataSet varInfo;
        SimpleXMLDataSet attachInfo;

        // File name arrays are turned into data sets first, and their byte form goes out as
        // VariableFileNames and AttachFileNames next to the raw XML.
        varInfo = toFilesXML(varFileNames);
        attachInfo = toFilesXML(attachFileNames);

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("DefServerID", defServerID));
        inParam.addElement(new Param("DefinitionID", definitionID));
        inParam.addElement(new Param("ProcessName", processName));
        inParam.addElement(new Param("Description", description));
        inParam.addElement(new Param("Urgent", isUrgent));
        inParam.addElement(new Param("UsePassword", usePassword));
        inParam.addElement(new Param("InstanceFolderID", instanceFolderID));
        inParam.addElement(new Param("ArchiveFolderID", archiveFolderID));
        inParam.addElement(new Param("IsSynchronous", isSynchronous));
        inParam.addElement(new Param("IsStartProcess", isStartProcess));
        inParam.addElement(new Param("NeedWorkitem", needWorkitem));
        inParam.addElement(new Param("CustomID", customID));
        inParam.addElement(new Param("VariableXML", varXML));
        inParam.addElement(new Param("VariableFileNames", varInfo.toByteArray()));
        inParam.addElement(new Param("AttachXML", attachXML));
        inParam.addElement(new Param("AttachFileNames", attachInfo.toByteArray()));
        errorCode = disp.dispatch2("BizCreateProcessInstance", Param.class, inParam, outParam);
        if (0 == errorCode) {
            // Output 0 holds the process ID and output 1 the workitem data. Both are read only
            // when two or more outputs came back, and otherwise processID keeps its previous
            // value.
            if (1 < outParam.size()) {
                processID.setValue(((Param) outParam.elementAt(0)).getIntValue());
                returnParam = (Param) outParam.elementAt(1);
            }
        } else {
            throw new HWException(errorCode);
        }
        endProfiling("createProcessInstance");
        // The stream is built only when a workitem was requested; otherwise null is returned,
        // whatever output 1 holds.
        return needWorkitem ? new ByteArrayInputStream((byte[]) returnParam.getValue()) : null;
    }

    public InputStream startProcessInstance(String sessionXML, String processServerID, int userDefineID,
            boolean needWorkitem) throws HWException {
        startProfiling("startProcessInstance");
        // The numeric ID is sent as its decimal string with id type "PROCESSID"; for example, 42
        // goes out as "42".
        return startProcessInstance(sessionXML, processServerID, String.valueOf(userDefineID), "PROCESSID", needWorkitem);
    }

    /**
     * idType tells the dispatcher how to read userDefineID; the int overload always passes
     * "PROCESSID".
     */
    public InputStream startProcessInstance(String sessionXML, String processServerID, String userDefineID, String idType, boolean needWorkitem)
            throws HWException {
        startProfiling("startProcessInstance");
        int errorCode = 0;
        Vector inParam = new Vector();
        Vector outParam = new Vector();
        Param returnParam = null;

        Param.setEncodingType(getEncodingType());
        inParam.addElement(new Param("SessionInfoXML", sessionXML));
        inParam.addElement(new Param("processServerID", processServerID));
        inParam.addElement(new Param("userDefineID", userDefineID));
        inParam.addElement(new Param("IDType", idType));
        inParam.addElement(new Param("NeedWorkitem", needWorkitem));
        errorCode = disp.dispatch2("BizStartProcessInstance", Param.class, inParam, outParam);
        if (0 == errorCode) {
            // Output 0 is read only when present; the workitem stream below relies on it when
            // needWorkitem is true.
            if (0 < outParam.size()) {
                returnParam = (Param) outParam.elementAt(0);
            }
        } else {
            throw new HWException(errorCode);
        }
        endProfiling("startProcessInstance");
        return needWorkitem ? new ByteArrayInputStream((byte[]) returnParam.getValue()) : null;
    }

}
