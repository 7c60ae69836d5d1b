package com.hs.bf.hwsa;

import com.hs.bf.web.beans.HWException;
import com.hs.bf.web.beans.HWInteger;
import com.hs.bf.web.beans.HWQueryHandle;
import com.hs.bf.web.beans.HWSession;
import com.hs.frmwk.hnet.HNetFile;
import com.hs.frmwk.hnet.IntHolder;
import com.hs.frmwk.hnet.StringHolder;
import com.hs.frmwk.hrmi.TcpConnectionSource;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;

/**
 * Hyper Work 服务会话端口实现类。
 * 
 */
public class HWSessionTCPImpl implements HWSession
{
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

}
