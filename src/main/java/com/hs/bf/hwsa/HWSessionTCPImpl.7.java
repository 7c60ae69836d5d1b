package com.hs.bf.hwsa;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWSession;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Implements HWSession by calling the server over TCP. Each method validates sessionInfoXML and
 * unpacks it into id, password, host and port. It then checks row counts and copies the byte
 * payloads into HNetFiles. It calls a freshly built HWServiceStub, deletes the HNetFiles, and
 * turns a nonzero return code into an HWException carrying that code.
 */
public class HWSessionTCPImpl implements HWSession {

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

}
