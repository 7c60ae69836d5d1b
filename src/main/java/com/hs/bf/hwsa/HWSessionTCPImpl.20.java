package com.hs.bf.hwsa;
import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWInteger;
import com.hs.bf.web.beans.HWSession;
import com.hs.frmwk.hnet.DefaultHNetMarshalFactory;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.HNetFileArrayList;
import com.hs.frmwk.hnet.HNetMarshalArrayList;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class HWSessionTCPImpl implements HWSession
{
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
}
