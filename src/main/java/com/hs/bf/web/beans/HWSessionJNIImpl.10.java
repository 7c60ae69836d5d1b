package com.hs.bf.web.beans;

import com.hs.bf.web.xmlrs.SimpleXMLDataSet;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Vector;

/**
 * Each call follows the same pattern. It sets the encoding on Param for the whole class, builds a
 * Vector of named Params, and runs a named Biz operation through disp.dispatch2. Any nonzero code
 * becomes an HWException. Results are then read from the output Vector by position, so the element
 * order the server returns is part of the contract.
 */
public class HWSessionJNIImpl implements HWSession {

	/**
	 * Every method dereferences disp, so it must be set before the first call.
	 */
	protected Dispatcher disp = null;

	// cached Param class, resolved lazily through class$
	static Class class$com$hs$bf$web$beans$Param;

	/**
	 * @brief 设置备用服务器
	 * @param count [IN] 备用服务器的个数
	 * @param serverIP [IN] 服务器IP列表
	 * @param serverPort [IN] 服务器端口列表
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public void setAlternativeServer(int count, String[] serverIP,
			String[] serverPort) throws HWException {
		startProfiling("setAlternativeServer");

		Vector input = new Vector();
		Vector output = new Vector();

		StringBuffer strIPs = new StringBuffer(128);
		StringBuffer strPorts = new StringBuffer(128);

		// The loop length comes from serverIP, so serverPort needs at least as many entries. For
		// example, IPs {"hostA","hostB"} and ports {"80","81"} become "hostA;hostB;" and "80;81;",
		// each item followed by ";".
		for (int index = 0; index < serverIP.length; index++) {
			strIPs.append(serverIP[index]);
			strIPs.append(";");
			strPorts.append(serverPort[index]);
			strPorts.append(";");
		}

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("AvailableCount", count));
		// IPs and ports are paired only by position: the i-th IP goes with the i-th port. The
		// count argument is sent separately and is not checked against either array.
		input.addElement(new Param("ServerIPs", strIPs.toString()));
		input.addElement(new Param("ServerPorts", strPorts.toString()));

		// 执行
		int errno = disp.dispatch2("BizSetAlternativeServer",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param, input, output);

		// Any nonzero code from dispatch2 aborts the call and is passed into HWException
		// unchanged.
		if (0 != errno) {
			throw new HWException(errno);
		}
		endProfiling("setAlternativeServer");
	}

	/**
	 * @brief 更新客户属性模板列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param serverID [IN] 服务器标识
	 * @param szTemplateRSXML [IN] 属性模板列表 (Template)
	 * @param szDefinitionRSXML [IN] 属性模板定义信息 (Template.Definition)
	 * @param szEnumDataXML [IN] 枚举数据 (Enum)
	 * @param szManagersXML [IN] 模板的管理者 (AppPerson)
	 * @param szDataFiles [IN] 附件
	 * @param errnoEx [OUT] 错误编号
	 * @return 错误对象信息 as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream updateCustomAttributeTemplates(String sessionInfo,
			String serverID, byte[] szTemplateRSXML,
			byte[] szDefinitionRSXML, byte[] szEnumDataXML,
			byte[] szManagersXML, String[] szDataFiles,
			HWInteger errnoEx) throws HWException {
		startProfiling("updateCustomAttributeTemplates");

		Vector input = new Vector();
		Vector output = new Vector();
		Param errorInfo = null;
		// The attachment paths are turned into a dataset here and sent as its byte form under
		// DataFiles.
		SimpleXMLDataSet rs = this.toFilesXML(szDataFiles);

		// encoding
		Param.setEncodingType(getEncodingType());

		// Param
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		// ServerID tells the server which server the templates are updated on, alongside the
		// session.
		input.addElement(new Param("ServerID", serverID));
		input.addElement(new Param("szTemplateRSXML", szTemplateRSXML));
		input.addElement(new Param("szDefinitionRSXML", szDefinitionRSXML));
		input.addElement(new Param("EnumDataXML", szEnumDataXML));
		input.addElement(new Param("ManagersXML", szManagersXML));
		input.addElement(new Param("DataFiles", rs.toByteArray()));

		// 执行
		int errno = disp.dispatch2("BizUpdateCustomAttributeTemplates",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
						 input, output);
		// errnoEx is set before the error check. The caller therefore gets the code both when an
		// exception follows and when 4093 still returns data.
		errnoEx.setValue(errno);

		// 4093 时仍返回错误对象信息
		if (0 != errno && 4093 != errno) {
			throw new HWException(errno);
		}

		// 提取返回值
		if (0 < output.size()) {
			// The error-object information is the first output element.
			errorInfo = (Param) output.elementAt(0);
		}
		endProfiling("updateCustomAttributeTemplates");
		return new ByteArrayInputStream(errorInfo.getValue());
	}

	/**
	 * @brief 获取客户属性模板列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szFilterXML [IN] 过滤条件
	 * @return 模板 (Template) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getCustomAttributeTemplates(String sessionInfo, byte[] szFilterXML) throws HWException {
		startProfiling("getCustomAttributeTemplates");
		// This method only names the operation. Sending the session and filter bytes and reading
		// the result happen in the shared filter helper.
		InputStream is = getFilteredXMLInputStream("BizGetCustomAttributeTemplates", sessionInfo, szFilterXML);
		endProfiling("getCustomAttributeTemplates");
		return is;
	}

	/**
	 * @brief 获取属性模板的定义
	 * @param sessionInfo [IN] 用户登录信息
	 * @param serverID [IN] 服务器标识
	 * @param attributeID [IN] 模板ID
	 * @return 属性模板定义信息 (Template.Definition) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getCustomAttributeDefinition(String sessionInfo, String serverID, int attributeID) throws HWException {
		startProfiling("getCustomAttributeDefinition");

		Vector input = new Vector();
		Vector output = new Vector();
		Param definitionInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// Param
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ServerID", serverID));
		// The server expects the key TemplateID, although the Java argument is named attributeID.
		input.addElement(new Param("TemplateID", attributeID));

		// 执行
		int errno = disp.dispatch2("BizGetCustomAttributeDefinition",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		if (0 != errno) {
			throw new HWException(errno);
		}

		// 提取返回值
		if (0 < output.size()) {
			definitionInfo = (Param) output.elementAt(0);
		}
		endProfiling("getCustomAttributeDefinition");
		return new ByteArrayInputStream(definitionInfo.getValue());
	}

	/**
	 * @brief 获取客户属性的值
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szFilterXML [IN] 过虑条件 (xml) as byte[]
	 * @return 属性值 (xml) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getCustomAttributes(String sessionInfo, byte[] szFilterXML) throws HWException {
		startProfiling("getCustomAttributes");
		InputStream is = getFilteredXMLInputStream("BizGetCustomAttributes", sessionInfo, szFilterXML);
		endProfiling("getCustomAttributes");
		return is;
	}

	/**
	 * @brief 获取项目列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szFilterXML [IN] 过滤条件
	 * @return 项目列表 (RecordSet) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getProject(String sessionInfo, byte[] szFilterXML) throws HWException {
		startProfiling("getProject");
		InputStream is = getFilteredXMLInputStream("BizGetProject", sessionInfo, szFilterXML);
		endProfiling("getProjects");
		return is;
	}

	/**
	 * @brief 添加项目
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szProjectXML [IN] 添加的项目信息
	 * @param szMembersXML [IN] 项目的用户 (RecordSet)
	 * @param szManagersXML [IN] 项目的管理者 (AppPerson)
	 * @return as InputStream, 无返回数据时为 null
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream addProject(String sessionInfo, byte[] szProjectXML, byte[] szMembersXML, byte[] szManagersXML) throws HWException {
		startProfiling("addProject");

		Vector input = new Vector();
		Vector output = new Vector();

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		// The project, members and managers are sent as raw XML bytes in this fixed order.
		input.addElement(new Param("ProjectXML", szProjectXML));
		input.addElement(new Param("MembersXML", szMembersXML));
		input.addElement(new Param("ManagersXML", szManagersXML));

		// 执行
		int errno = disp.dispatch2("BizAddProject",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		if (0 == errno) {
			if (0 < output.size()) {
				// On success the first output element is returned as a stream. A successful call
				// with no output returns null, and any error throws.
				return new ByteArrayInputStream(((Param) output.elementAt(0))
						.getValue());
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("addProject");
		return null;
	}

	/**
	 * @brief 修改项目
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szProjectXML [IN] 修改的项目信息
	 * @param szManagersXML [IN] 修改后的项目的管理者
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public void modifyProject(String sessionInfo, byte[] szProjectXML, byte[] szManagersXML) throws HWException {
		startProfiling("modifyProject");

		Vector input = new Vector();
		Vector output = new Vector();

		Param errorInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ProjectXML", szProjectXML));
		// Only the project and managers are sent. Membership is not part of a modify request.
		input.addElement(new Param("ManagersXML", szManagersXML));

		// 执行
		int errno = disp.dispatch2("BizModifyProject",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		if (0 != errno) {
			throw new HWException(errno);
		}
		endProfiling("modifyProject");
	}

	/**
	 * @brief 删除项目
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szProjectRSXML [IN] 删除的项目列表 (RecordSet)
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public void deleteProject(String sessionInfo, byte[] szProjectRSXML) throws HWException {
		startProfiling("deleteProject");
		Vector input = new Vector();
		Vector output = new Vector();
		Param errorInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		// The project list goes under the same ProjectXML key that add and modify use.
		input.addElement(new Param("ProjectXML", szProjectRSXML));

		// 执行
		int errno = disp.dispatch2("BizDeleteProject",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		if (0 != errno) {
			throw new HWException(errno);
		}
		endProfiling("deleteProject");
	}

	/**
	 * @brief 获取项目角色
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szProjectRSXML [IN] 待获取项目角色的项目
	 * @return 角色信息 (Role)
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getProjectRole(String sessionInfo, byte[] szProjectRSXML) throws HWException {
		startProfiling("getProjectRole");
		InputStream is = getFilteredXMLInputStream("BizGetProjectRole", sessionInfo, szProjectRSXML);
		endProfiling("getProjectRole");
		return is;
	}

	/**
	 * @brief 从生产环境中导入项目对象
	 * @param sessionInfo [IN] 用户登录信息
	 * @param projectID [IN] 项目ID
	 * @param szObjectsXML [IN] 要导入的对象列表 (List)
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public void importObjectFromOperationalEnv(String sessionInfo, int projectID, byte[] szObjectsXML) throws HWException {
		startProfiling("importObjectFromOperationalEnv");
		Vector input = new Vector();
		Vector output = new Vector();

		Param errorInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		// Import and folder update send the project ID as an int under ProjectID, with the object
		// list under ObjectsXML.
		input.addElement(new Param("ProjectID", projectID));
		input.addElement(new Param("ObjectsXML", szObjectsXML));

		// 执行
		int errno = disp.dispatch2("BizImportObjectFromOperationalEnv",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		if (0 != errno) {
			throw new HWException(errno);
		}
		endProfiling("importObjectFromOperationalEnv");
	}

	/**
	 * @brief 更新项目的预发布目录
	 * @param sessionInfo [IN] 用户登录信息
	 * @param projectID [IN] 项目ID
	 * @param szObjectsXML [IN] 预发布目录和项目对象列表 (Folder)
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public void updateProjectPublicationFolder(String sessionInfo, int projectID, byte[] szObjectsXML) throws HWException {
		startProfiling("updateProjectPublicationFolder");
		Vector input = new Vector();
		Vector output = new Vector();

		Param errorInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ProjectID", projectID));
		input.addElement(new Param("ObjectsXML", szObjectsXML));

		// 执行
		int errno = disp.dispatch2("BizUpdateProjectPublicationFolder",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		if (0 != errno) {
			throw new HWException(errno);
		}
		endProfiling("updateProjectPublicationFolder");
	}

	/**
	 * @brief 检查项目中的对象对应的父对象是否已发布
	 * @param sessionInfo [IN] 用户登录信息
	 * @param projectID [IN] 工程ID号
	 * @param szObjectsXML [IN] 要检查的项目中的对象列表
	 * @return 检查后错误信息 (RecordSet) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream checkPublishConstraints(String sessionInfo, int projectID, byte[] szObjectsXML) throws HWException {
		startProfiling("checkPublishConstraints");
		Vector input = new Vector();
		Vector output = new Vector();

		Param errorInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		// These keys must match the server exactly. This operation expects szProjectID and
		// objectXML, unlike the ProjectID and ObjectsXML used by import and folder update, so the
		// names cannot be unified.
		input.addElement(new Param("szProjectID", projectID));
		input.addElement(new Param("objectXML", szObjectsXML));

		// 执行
		int errno = disp.dispatch2("BizCheckPublishConstraints",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		if (0 != errno) {
			throw new HWException(errno);
		}

		/*
		 * 提取返回值
		 */
		if (0 < output.size()) {
			errorInfo = (Param) output.elementAt(0);
		}
		endProfiling("checkPublishConstraints");
		return new ByteArrayInputStream(errorInfo.getValue());
	}

	/**
	 * @brief 发布对象
	 * @param sessionInfo [IN] 用户登录信息
	 * @param projectID [IN] 工程ID号
	 * @param szObjectsXML [IN] 要发布项目中的对象列表
	 * @return 错误对象信息 (RecordSet) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream publishObjects(String sessionInfo, int projectID, byte[] szObjectsXML) throws HWException {
		startProfiling("publishObjects");
		Vector input = new Vector();
		Vector output = new Vector();

		Param errorInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		// Publishing mixes the two naming styles: szProjectID for the project, but ObjectsXML for
		// the objects.
		input.addElement(new Param("szProjectID", projectID));
		input.addElement(new Param("ObjectsXML", szObjectsXML));

		// 执行
		int errno = disp.dispatch2("BizPublishObjects",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		// 4092 时仍返回错误对象信息
		if (0 != errno && 4092 != errno) {
			throw new HWException(errno);
		}

		/*
		 * 提取返回值
		 */
		if (0 < output.size()) {
			// With errno 0 or 4092, the first output element holds the error-object list that is
			// returned.
			errorInfo = (Param) output.elementAt(0);
		}
		endProfiling("publishObjects");
		return new ByteArrayInputStream(errorInfo.getValue());
	}

	/**
	 * @brief 获取全局相关数据列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szFilterXML [IN] 过滤条件
	 * @return 全局相关数据信息 as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getGlobalRelevantDataCollection(String sessionInfo, byte[] szFilterXML) throws HWException {
		startProfiling("getGlobalRelevantDataCollection");
		InputStream is = getFilteredXMLInputStream("BizGetGlobalRelevantDataCollection", sessionInfo, szFilterXML);
		endProfiling("getGlobalRelevantDataCollection");
		return is;
	}

	/**
	 * @brief 更新全局相关数据列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szRelevantDataRSXML [IN] 更新的相关数据列表
	 * @param szDataFiles [IN] 附件
	 * @return as InputStream, 无返回数据时为 null
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream updateGlobalRelevantData(String sessionInfo, byte[] szRelevantDataRSXML, String[] szDataFiles) throws HWException {
		startProfiling("updateGlobalRelevantData");
		Vector input = new Vector();
		Vector output = new Vector();
		SimpleXMLDataSet rsTmp = this.toFilesXML(szDataFiles);

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("RecordSetXML", szRelevantDataRSXML));
		input.addElement(new Param("SessionInfoXML", rsTmp.toByteArray()));

		// 执行
		int errno = disp.dispatch2("BizUpdateGlobalRelevantData",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		if (0 == errno) {
			/*
			 * 提取返回值
			 */
			if (0 < output.size()) {
				Param errorInfo = (Param) output.elementAt(0);
				// The first output element is returned as a stream, with the same rules as
				// addProject: no output gives null and an error throws.
				return new ByteArrayInputStream(errorInfo.getValue());
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("updateGlobalRelevantData");
		return null;
	}

	/**
	 * @brief 获取全局相关数据的值
	 * @param sessionInfo [IN] 用户登录信息
	 * @param serverId [IN] 服务器ID
	 * @param name [IN] 相关数据名称
	 * @param key [IN] 索引
	 * @param status [OUT] 返回值类型
	 * @return 相关数据的值
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public String getGlobalRelevantDataValue(String sessionInfo, String serverId, String name, String key, HWInteger status) throws HWException {
		startProfiling("getGlobalRelevantDataValue");
		Vector input = new Vector();
		Vector output = new Vector();
		Param szMainRelevantDataRSXML = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ServerID", serverId));
		input.addElement(new Param("Name", name));
		// The key argument goes under the name Index, which the server expects.
		input.addElement(new Param("Index", key));

		// 执行
		int errno = disp.dispatch2("BizGetGlobalRelevantDataValue",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		if (0 == errno) {
			/*
			 * 提取返回值
			 */
			if (0 < output.size()) {
				// Output layout: element 0 is the value type and element 1 the value itself. Both
				// are read only when the output is non-empty, and status receives the type.
				szMainRelevantDataRSXML = (Param) output.elementAt(1);
				status.setValue(((Param) output.elementAt(0)).getIntValue());
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("getGlobalRelevantDataValue");
		return szMainRelevantDataRSXML.getStringValue();
	}

	/**
	 * @brief 获取实例范围内相关数据的值
	 * @param sessionInfo [IN] 用户登录信息
	 * @param serverId [IN] 服务器ID
	 * @param processId [IN] 流程ID
	 * @param name [IN] 相关数据名称
	 * @param key [IN] 索引
	 * @param status [OUT] 返回值类型
	 * @return 相关数据的值
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public String getRelevantDataValue(String sessionInfo, String serverId, int processId, String name, String key, HWInteger status) throws HWException {
		startProfiling("getRelevantDataValue");
		Vector input = new Vector();
		Vector output = new Vector();
		Param szMainRelevantDataRSXML = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ServerID", serverId));
		// This overload differs from the scope version only by fixing Scope to "I". Both send the
		// same six keys in the same order to BizGetRelevantDataValueWithScope.
		input.addElement(new Param("ProcessID", processId));

		// 范围固定为实例 ("I")
		input.addElement(new Param("Scope", "I"));

		input.addElement(new Param("Name", name));
		input.addElement(new Param("Index", key));

		// 执行
		int errno = disp.dispatch2("BizGetRelevantDataValueWithScope",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		if (0 == errno) {
			/*
			 * 提取返回值
			 */
			if (0 < output.size()) {
				// The output layout is the same as for the global value: type in element 0, value
				// in element 1.
				szMainRelevantDataRSXML = (Param) output.elementAt(1);
				status.setValue(((Param) output.elementAt(0)).getIntValue());
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("getRelevantDataValue");
		return szMainRelevantDataRSXML.getStringValue();
	}

	/**
	 * @brief 获取相关数据的值
	 * @param sessionInfo [IN] 用户登录信息
	 * @param serverId [IN] 服务器ID
	 * @param processId [IN] 流程ID
	 * @param scope [IN] 相关数据范围
	 * @param name [IN] 相关数据名称
	 * @param index [IN] 索引
	 * @param status [OUT] 返回值类型
	 * @return 相关数据的值
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public String getRelevantDataValue(String sessionInfo, String serverId, int processId, String scope, String name, String index, HWInteger status) throws HWException {
		startProfiling("getRelevantDataValue");
		Vector input = new Vector();
		Vector output = new Vector();
		Param szMainRelevantDataRSXML = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ServerID", serverId));

		input.addElement(new Param("ProcessID", processId));
		// Scope is passed through unchecked. Passing "I" produces the same request as the overload
		// without a scope argument.
		input.addElement(new Param("Scope", scope));
		input.addElement(new Param("Name", name));
		input.addElement(new Param("Index", index));

		// 执行
		int errno = disp.dispatch2("BizGetRelevantDataValueWithScope",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		if (0 == errno) {
			/*
			 * 提取返回值
			 */
			if (0 < output.size()) {
				szMainRelevantDataRSXML = (Param) output.elementAt(1);
				status.setValue(((Param) output.elementAt(0)).getIntValue());
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("getRelevantDataValue");
		return szMainRelevantDataRSXML.getStringValue();
	}

	/**
	 * @brief 分页获取全局相关数据列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param filterXml [IN] 过滤条件
	 * @param handle [I/O] 查询句柄
	 * @param itemCount [IN] 每页记录数
	 * @param pageIndex [IN] 请求的页号
	 * @param totalPageCount [I/O] 总页数
	 * @param totalItemCount [OUT] 总记录数
	 * @return 记录数据 as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getGlobalRelevantDataCollectionEx(String sessionInfo, byte[] filterXml, HWQueryHandle handle, int itemCount, int pageIndex, HWInteger totalPageCount, HWInteger totalItemCount) throws HWException {
		startProfiling("getGlobalRelevantDataCollectionEx");

		Vector input = new Vector();
		Vector output = new Vector();
		Param recordSet = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// Param
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("filterXML", filterXml));
		// Paging protocol: the first page is requested with an empty handle. The server's handle
		// is stored only while the local one is still empty, so later pages reuse the handle from
		// the first call.
		input.addElement(new Param("QueryHandle", handle.getQueryHandle()));
		input.addElement(new Param("ItemCountInPage", itemCount));
		input.addElement(new Param("RequestPageIndex", pageIndex));
		// The current total page count is sent back as input, which is why totalPageCount is both
		// read and written.
		input.addElement(new Param("TotalPageCount", totalPageCount.getValue()));

		// 执行
		int errno = disp.dispatch2("BizGetGlobalRelevantDataCollectionEx",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		// 提取返回值
		if (0 == errno) {
			// At least four outputs are required: handle, total pages, total records and the
			// record set. With fewer, none of the out-parameters is touched.
			if (3 < output.size()) {
				// set handle
				if ("".equals(handle.getQueryHandle())) {
					// The handle is written once per query and is never replaced on later pages.
					handle.setQueryHandle(((Param) output.elementAt(0)).getStringValue());

				}
				// Page and record totals are refreshed on every successful page, not only the
				// first.
				totalPageCount.setValue(((Param) output.elementAt(1)).getIntValue());
				totalItemCount.setValue(((Param) output.elementAt(2)).getIntValue());
				recordSet = (Param) output.elementAt(3);
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("getGlobalRelevantDataCollectionEx");

		return new ByteArrayInputStream(recordSet.getValue());
	}

	/**
	 * @brief 分页获取全局相关数据列表 (文件形式)
	 * @param sessionInfo [IN] 用户登录信息
	 * @param szFilterXML [IN] 过滤条件
	 * @param ehd [I/O] 查询句柄
	 * @param lItemCount [IN] 每页记录数
	 * @param lPageIndex [IN] 请求的页号
	 * @param szRequestXml [IN] 是否请求XML
	 * @param pTotalPageCnt [I/O] 总页数
	 * @param pTotalRecordCnt [OUT] 总记录数
	 * @return 包含记录数据的文件
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public File getGlobalRelevantDataCollectionExFile(String sessionInfo, byte[] szFilterXML, HWQueryHandle ehd, int lItemCount, int lPageIndex, boolean szRequestXml, HWInteger pTotalPageCnt, HWInteger pTotalRecordCnt) throws HWException {
		startProfiling("getGlobalRelevantDataCollectionExFile");

		Vector input = new Vector();
		Vector output = new Vector();
		Param recordSet = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// Param
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("filterXML", szFilterXML));
		input.addElement(new Param("QueryHandle", ehd.getQueryHandle()));
		input.addElement(new Param("ItemCountInPage", lItemCount));
		input.addElement(new Param("RequestPageIndex", lPageIndex));
		// The boolean goes straight to the server as RequestXML. Its effect on the file content
		// depends on the server.
		input.addElement(new Param("RequestXML", szRequestXml));
		input.addElement(new Param("TotalPageCount", pTotalPageCnt.getValue()));

		// 执行
		int errno = disp.dispatch2("BizGetGlobalRelevantDataCollectionExFile",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		// 提取返回值
		if (0 == errno) {
			if (3 < output.size()) {
				// The handle is adopted under the same rule as the stream version: only while the
				// local handle is empty.
				if ("".equals(ehd.getQueryHandle())) {
					// set handle
					ehd.setQueryHandle(((Param) output.elementAt(0)).getStringValue());

				}
				pTotalPageCnt.setValue(((Param) output.elementAt(1)).getIntValue());
				pTotalRecordCnt.setValue(((Param) output.elementAt(2)).getIntValue());
				// Here element 3 carries a path string rather than record bytes.
				recordSet = ((Param) output.elementAt(3));
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("getGlobalRelevantDataCollectionExFile");
		// The returned File only wraps the path string. Nothing here checks that the file exists.
		return new File(recordSet.getStringValue());
	}

	/**
	 * @brief 获取全局相关数据文件
	 * @param sessionInfo [IN] 用户登录信息
	 * @param serverId [IN] 服务器ID
	 * @param name [IN] 相关数据名称
	 * @param key [IN] 索引
	 * @return 类型为1时返回结果, 否则为 null
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public String getGlobalRelevantDataFile(String sessionInfo, String serverId, String name, String key) throws HWException {
		startProfiling("getGlobalRelevantDataFile");
		Vector input = new Vector();
		Vector output = new Vector();
		Param szFilePath = null;
		String pCleanInfo = null;

		// encoding
		Param.setEncodingType(getEncodingType());

		// 参数
		input.addElement(new Param("SessionInfoXML", sessionInfo));
		input.addElement(new Param("ServerID", serverId));
		input.addElement(new Param("Name", name));
		input.addElement(new Param("Index", key));

		// 执行
		int errno = disp.dispatch2("BizGetGlobalRelevantDataFile",
				class$com$hs$bf$web$beans$Param == null
						? (class$com$hs$bf$web$beans$Param = class$("com.hs.bf.web.beans.Param"))
						: class$com$hs$bf$web$beans$Param,
								 input, output);

		if (0 == errno) {
			/*
			 * 提取返回值
			 */
			if (0 < output.size()) {
				// Only a type of 1 yields a result. Any other type, or an empty output, returns
				// null without an error.
				if (1 == ((Param) output.elementAt(0)).getIntValue()) {
					// This result is read with toString, unlike the other value reads, which use
					// getStringValue.
					pCleanInfo = ((Param) output.elementAt(1)).toString();
				}
			}
		} else {
			throw new HWException(errno);
		}
		endProfiling("getGlobalRelevantDataFile");
		return pCleanInfo;
	}

	/**
	 * @brief 获取历史全局相关数据列表
	 * @param sessionInfo [IN] 用户登录信息
	 * @param timeStamp [IN] 过滤条件
	 * @return 历史全局相关数据列表 (RecordSet) as InputStream
	 * @throws HWException 业务运行出错时抛出的异常
	 */
	public InputStream getGlobalRelevantDataHistory(String sessionInfo, byte[] timeStamp) throws HWException {
		startProfiling("getGlobalRelevantDataHistory");
		// The timestamp bytes travel in the filter slot of the shared helper, under the same key
		// as a filter XML.
		InputStream is = getFilteredXMLInputStream("BizGetGlobalRelevantDataHistory", sessionInfo, timeStamp);
		endProfiling("getGlobalRelevantDataHistory");
		return is;
	}
}
