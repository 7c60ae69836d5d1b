package com.hs.bf.web.beans;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Vector;

/**
 * Implements HWSession by sending each call to a Dispatcher as a named "Biz..." request. The
 * Params go in a fixed order, and any nonzero return code is thrown as an HWException carrying
 * that code.
 */
public class HWSessionJNIImpl implements HWSession
	{
	/**
	 * Must be assigned before any method is called, since every method dispatches through it.
	 */
	protected Dispatcher disp = null;

	public void forwardWorkitem(String sessionInfo, String srvID, int prcsID, int actvtySequence,
		int wrkitmSequence, String usrBsnunitID, String usrID) throws HWException
		{
		startProfiling("forwardWorkitem");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		// The encoding type is set on the Param class rather than on one instance, so it is set
		// again before each call builds its Params.
		Param.setEncodingType(getEncodingType());
		// The name strings and their order make up the request, so keep them as they are when
		// adding or moving parameters.
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ServerID", srvID));
		parms.addElement(new Param("ProcessID", prcsID));
		parms.addElement(new Param("ActivitySequence", actvtySequence));
		parms.addElement(new Param("WorkitemSequence", wrkitmSequence));
		parms.addElement(new Param("UserServerID", usrBsnunitID));
		parms.addElement(new Param("UserID", usrID));

		// A nonzero code ends the call here, before endProfiling runs.
		int retval = disp.dispatch2("BizForwardWorkitem", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("forwardWorkItem");
		return;
		}

	public InputStream getWorkitemResponses(String sessionInfo, String srvID, int prcsID,
		int wrkitmSequence) throws HWException
		{
		startProfiling("getWorkitemResponses");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ServerID", srvID));
		parms.addElement(new Param("ProcessID", prcsID));
		parms.addElement(new Param("WorkitemSequence", wrkitmSequence));

		int retval = disp.dispatch2("BizGetWorkitemResponses", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		Param result = null;
		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getWorkitemResponses");
		// The stream reads the bytes of the first result only; any further results are ignored.
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	public void checkOutWorkitem(String sessionInfo, String srvID, int prcsID, int wrkitmSequence,
		boolean forceCheckout, HWString outUser) throws HWException
		{
		startProfiling("checkOutWorkitem");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Param result = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ServerID", srvID));
		parms.addElement(new Param("ProcessID", prcsID));
		parms.addElement(new Param("WorkitemSequence", wrkitmSequence));
		parms.addElement(new Param("ForceCheckOut", forceCheckout));

		int retval = disp.dispatch2("BizCheckOutWorkitem", Param.class, parms, rslts);

		// the returned user is passed on even when the check-out fails
		if (0 < rslts.size())
			{
			result = (Param) rslts.elementAt(0);
			outUser.setValue(result.toString());
			}

		// This check comes after the result is read, so outUser is already set when the exception
		// is thrown.
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("checkOutWorkitem");
		return;
		}

	public void checkInWorkitem(String sessionInfo, String srvID, int prcsID, int wrkitmSequence)
		throws HWException
		{
		startProfiling("checkInWorkitem");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ServerID", srvID));
		parms.addElement(new Param("ProcessID", prcsID));
		parms.addElement(new Param("WorkitemSequence", wrkitmSequence));

		int retval = disp.dispatch2("BizCheckInWorkitem", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("chckInWorkitem");
		return;
		}

	public InputStream getWorkitemCheckOutUser(String sessionInfo, String srvID, int prcsID,
		int wrkitmSequence) throws HWException
		{
		startProfiling("getWorkitemCheckOutUser");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ServerID", srvID));
		parms.addElement(new Param("ProcessID", prcsID));
		parms.addElement(new Param("WorkitemSequence", wrkitmSequence));

		int retval = disp.dispatch2("BizGetWorkitemCheckOutUser", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		Param result = null;
		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getWorkitemCheckOutUser");
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	public void updateWorkitemStartDate(String sessionInfo, String srvID, int prcsID,
		int actvtySequence, int wrkitmSequence) throws HWException
		{
		startProfiling("updateWorkitemStartDate");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ServerID", srvID));
		parms.addElement(new Param("ProcessID", prcsID));
		parms.addElement(new Param("ActivitySequence", actvtySequence));
		parms.addElement(new Param("WorkitemSequence", wrkitmSequence));

		int retval = disp.dispatch2("BizUpdateWorkitemStartDate", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("updateWorkitemStartDate");
		return;
		}

	public InputStream getUsers(String sessionInfo, byte[] filterXML) throws HWException
		{
		startProfiling("getUsers");
		InputStream in = getFilteredXMLInputStream("BizGetUsers", sessionInfo, filterXML);
		endProfiling("getUsers");
		return in;
		}

	public InputStream getDepartments(String sessionInfo, byte[] filterXML) throws HWException
		{
		startProfiling("getDepartments");
		InputStream in = getFilteredXMLInputStream("BizGetDepartments", sessionInfo, filterXML);
		endProfiling("getDepartments");
		return in;
		}

	public InputStream getCheckOutList(String sessionInfo, byte[] filterXML) throws HWException
		{
		startProfiling("getCheckOutList");
		InputStream in = getFilteredXMLInputStream("BizGetCheckOutList", sessionInfo, filterXML);
		endProfiling("getCheckOutList");
		return in;
		}

	public InputStream getGroups(String sessionInfo, byte[] filterXML) throws HWException
		{
		startProfiling("getGroups");
		InputStream in = getFilteredXMLInputStream("BizGetGroups", sessionInfo, filterXML);
		endProfiling("getGroups");
		return in;
		}

	public void checkDuplicateInHierarchy(String sessionInfo, int checkType, String hierarchyID,
		String checkUser) throws HWException
		{
		startProfiling("checkDuplicateInHierarchy");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		// The name is passed exactly as spelled here, including the capital H in "CHeckType".
		parms.addElement(new Param("CHeckType", checkType));
		parms.addElement(new Param("HierarchyID", hierarchyID));
		parms.addElement(new Param("CheckUserID", checkUser));

		int retval = disp.dispatch2("BizCheckDuplicateInHierarchy", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("checkDupUserInHierarchy");
		}

	/**
	 * Returns the checked-out data as a stream. Returns null when the server sends back an empty
	 * payload, so callers must handle null.
	 */
	public InputStream checkOutOrg(String sessionInfo, boolean forceCheckout, String rootHierarchyID,
			HWInteger resultCode) throws HWException
		{
		startProfiling("checkOutOrg");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Param result = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("ForceCheckOut", forceCheckout));
		// The root hierarchy ID goes out under the name "departmentID", the same name checkInOrg
		// uses.
		parms.addElement(new Param("departmentID", rootHierarchyID));

		int retval = disp.dispatch2("BizCheckOutOrg", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		// A non-empty result list is read as two entries: the data at index 0 and an int result
		// code at index 1. resultCode is only set when results are present.
		if (0 < rslts.size())
			{
			result = (Param) rslts.elementAt(0);
			resultCode.setValue(((Param)rslts.elementAt(1)).getIntValue());
			}

		endProfiling("checkOutOrg");
		InputStream in = new ByteArrayInputStream(result.getValue());
		// For a fresh ByteArrayInputStream, available() is the full payload length. A zero-length
		// payload, for example, gives 0 and leads to null.
		if (in.available() > 0)
			return in;
		else
			return null;
		}

	public void checkInOrg(String sessionInfo, String rootHierarchyID) throws HWException
		{
		startProfiling("checkInOrg");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("departmentID", rootHierarchyID));

		int retval = disp.dispatch2("BizCheckInOrg", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("checkInOrg");
		}

	/**
	 * Returns null when the dispatcher reports success but sends back no result.
	 */
	public Date getCurrentServerTime(String sessionInfo) throws HWException
		{
		startProfiling("getCurrentServerTime");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Date resultDate = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));

		int retval = disp.dispatch2("BizGetCurrentServerTime", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		if (0 < rslts.size())
			{
			Param result = (Param) rslts.elementAt(0);
			resultDate = result.getDateValue();
			}

		endProfiling("getCurrentServerTime");
		return resultDate;
		}

	/**
	 * Same request shape as getCurrentServerTime, sent as the "Ex" variant. It also returns null
	 * when there is no result.
	 */
	public Date getCurrentServerTimeEx(String sessionInfo) throws HWException
		{
		startProfiling("getCurrentServerTimeEx");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Date resultDate = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));

		int retval = disp.dispatch2("BizGetCurrentServerTimeEx", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		if (0 < rslts.size())
			{
			Param result = (Param) rslts.elementAt(0);
			resultDate = result.getDateValue();
			}

		endProfiling("getCurrentServerTimeEx");
		return resultDate;
		}

	public InputStream getJobTitles(String sessionInfo) throws HWException
		{
		startProfiling("getJobTitles");
		InputStream in = getSimpleXMLInputStream("BizGetJobTitles", sessionInfo);
		endProfiling("getJobTitles");
		return in;
		}

	public InputStream getServers(String sessionInfo) throws HWException
		{
		startProfiling("getServers");
		InputStream in = getSimpleXMLInputStream("BizGetServers", sessionInfo);
		endProfiling("getServers");
		return in;
		}

	public InputStream getQueueErrors(String sessionInfo, Date fromDate, Date toDate)
		throws HWException
		{
		startProfiling("getQueueErrors");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("FromDate", fromDate));
		parms.addElement(new Param("ToDate", toDate));

		int retval = disp.dispatch2("BizGetQueueErrors", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		Param result = null;
		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getQueueErrors");
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	/**
	 * Looks members up by folder server and folder ID. The overload below takes a filter instead
	 * and sends a different request.
	 */
	public InputStream getFolderMembers(String sessionInfo, String srvName, int folID)
		throws HWException
		{
		startProfiling("getFolderMembers");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		// The srvName argument is sent as the folder's server ID.
		parms.addElement(new Param("FolderServerID", srvName));
		parms.addElement(new Param("FolderID", folID));

		int retval = disp.dispatch2("BizGetFolderMembers", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		Param result = null;
		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getFlderMembers");
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	/**
	 * Same profiling name as the overload above, so both show up under one entry.
	 */
	public InputStream getFolderMembers(String sessionInfo, byte[] filterXML) throws HWException
		{
		startProfiling("getFolderMembers");
		InputStream in = getFilteredXMLInputStream("BizGetFolderMembersByFilter", sessionInfo,
			filterXML);
		endProfiling("getFolderMembers");
		return in;
		}

	/**
	 * Returns true or throws. A wrong password surfaces as an HWException with the server's code,
	 * never as false.
	 */
	public boolean checkUserPassword(String sessionInfo, String pwd) throws HWException
		{
		startProfiling("checkUserPassword");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		boolean result = false;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("password", pwd));

		// This uses dispatch rather than dispatch2, unlike the other calls in this class.
		int retval = disp.dispatch("BizCheckUserPassword", Param.class, parms, rslts);
		if (retval == 0)
			result = true;

		if (retval != 0)
			throw new HWException(retval);

		endProfiling("checkUserPassword");
		return result;
		}

	public InputStream getCalendars(String sessionInfo, Date fromDate, Date toDate)
		throws HWException
		{
		startProfiling("getCalendars");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Param result = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("FromDate", fromDate));
		parms.addElement(new Param("ToDate", toDate));

		int retval = disp.dispatch2("BizGetCalendars", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getCalendars");
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	/**
	 * Same as getCalendars, narrowed to one member's calendar between fromDate and toDate.
	 */
	public InputStream getMemberCalendars(String sessionInfo, String calMemberID, Date fromDate,
		Date toDate) throws HWException
		{
		startProfiling("getMemberCalendars");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Param result = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("MemberID", calMemberID));
		parms.addElement(new Param("FromDate", fromDate));
		parms.addElement(new Param("ToDate", toDate));

		int retval = disp.dispatch2("BizGetMemberCalendars", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getCalendars");
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	public InputStream getCalendarHead(String sessionInfo, String calMemberID) throws HWException
		{
		startProfiling("getCalendarHead");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Param result = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("MemberID", calMemberID));

		int retval = disp.dispatch2("BizGetCalendarHead", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		if (0 < rslts.size())
			result = (Param) rslts.elementAt(0);

		endProfiling("getCalendarHead");
		InputStream in = new ByteArrayInputStream(result.getValue());
		return in;
		}

	public void deleteCalendar(String sessionInfo, String calMemberID) throws HWException
		{
		startProfiling("deleteCalendar");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("MemberID", calMemberID));

		int retval = disp.dispatch2("BizDeleteCalendar", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("deleteCalendars");
		}

	public void copyCalendar(String sessionInfo, String srcCalMemberID, String targetCalMemberID)
		throws HWException
		{
		startProfiling("copyCalendar");
		Vector parms = new Vector();
		Vector rslts = new Vector();

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("SourceMemberID", srcCalMemberID));
		parms.addElement(new Param("TargetMemberID", targetCalMemberID));

		int retval = disp.dispatch2("BizCopyCalendar", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		endProfiling("copyCalendars");
		}

	public InputStream getActivities(String sessionInfo, byte[] filterXML) throws HWException
		{
		startProfiling("getActivities");
		InputStream in = getFilteredXMLInputStream("BizGetActivities", sessionInfo, filterXML);
		endProfiling("getActivities");
		return in;
		}

	/**
	 * Reads the first result as an int without checking the list size, so a successful call is
	 * expected to return at least one result.
	 */
	public int getAuthority(String sessionInfo, String srvID, int id) throws HWException
		{
		startProfiling("getAuthority");
		Vector parms = new Vector();
		Vector rslts = new Vector();
		Param authority = null;

		Param.setEncodingType(getEncodingType());
		parms.addElement(new Param("SessionInfoXML", sessionInfo));
		parms.addElement(new Param("FolderServerID", srvID));
		parms.addElement(new Param("FolderID", id));

		int retval = disp.dispatch2("BizGetAuthority", Param.class, parms, rslts);
		if (retval != 0)
			throw new HWException(retval);

		authority = (Param) rslts.elementAt(0);
		endProfiling("getAuthority");
		return authority.getIntValue();
		}

	}
