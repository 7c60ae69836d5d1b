/*
 * Runs HWSession calls from each functional group, such as workitems, processes, definitions,
 * relevant data, organisation, forms, calendars, servers, settings, queue errors and licences,
 * against the session and server that SessionTestBase provides. List calls go through rows, which
 * returns an XMLResultSet whose row counts and field values are checked. Update calls are checked
 * with assertHeard, and with the TCP implementation also by reading the text of the last entry in
 * Rules.heard. Expected values follow from the rows the server holds for each filter.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.hs.bf.web.xmlrs.XMLResultSet;

import java.io.File;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Rules;

/**
 * Each group's list calls bring back the matching rows of stubs/data, and its update
 * calls reach the stand-in and return without error.
 */
public class SessionGroupsTest extends SessionTestBase {
	/**
	 * Gives the process, definition and form calls real files to send; the folder is removed after
	 * each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void workitems() throws Exception {
		XMLResultSet rs = rows(session.getWorkitems(sessionInfo, filter("HWWorkitems", "STATE", "=", "I")));
		assertEquals(2, rs.getRowCount());
		assertEquals("Review order", rs.getFieldValueAt(0, "NAME"));

		// The paged call fills the handle, pages and records holders: with 10 rows per page and
		// page 1 asked for, two matching rows make one page and a record count of 2.
		HWQueryHandle handle = new HWQueryHandle();
		HWInteger pages = new HWInteger();
		HWInteger records = new HWInteger();
		rs = rows(session.getWorkitemsEx(sessionInfo, filter("HWWorkitems", "STATE", "=", "I"), handle, 10, 1, pages, records));
		assertEquals(2, rs.getRowCount());
		assertEquals(1, pages.getValue());
		assertEquals(2, records.getValue());
		// the next call of the query by its handle
		rs = rows(session.getWorkitemsEx(sessionInfo, filter("HWWorkitems", "STATE", "=", "I"), handle, 10, 1, pages, records));
		assertEquals(2, rs.getRowCount());
		assertEquals(2, records.getValue());
		// A fresh handle starts a new query, and the file variant's result is read through rows
		// the same way.
		rs = rows(session.getWorkitemsExFile(sessionInfo, filter("HWWorkitems", "STATE", "=", "C"), new HWQueryHandle(), 10, 1, true, pages,
				records));
		assertEquals("Approve invoice", rs.getFieldValueAt(0, "NAME"));

		// The user holding the check-out comes back through the HWString holder.
		HWString checkOutUser = new HWString();
		session.checkOutWorkitem(sessionInfo, "0000001001", 101, 1, false, checkOutUser);
		assertEquals("admin", checkOutUser.getValue());
		session.checkInWorkitem(sessionInfo, "0000001001", 101, 1);
		session.forwardWorkitem(sessionInfo, "0000001001", 101, 2, 1, "0000001001", "0000000102");
		session.recallWorkitem(sessionInfo, "0000001001", 101, 2, 1);
		// Calls without an assert pass as long as they return without throwing.
		session.getSurrogaters(sessionInfo, "0000000101");
		// Record sets holding only the set and record names, with an empty body, are passed where
		// there are no applications, attachments or comments.
		byte[] applications = "<HWRECORDSET NAME=\"HWApplications\" RECORD=\"HWApplication\"><HWRECBODY/></HWRECORDSET>".getBytes();
		byte[] attachments = "<HWRECORDSET NAME=\"HWAttachments\" RECORD=\"HWAttachment\"><HWRECBODY/></HWRECORDSET>".getBytes();
		byte[] comments = "<HWRECORDSET NAME=\"HWComments\" RECORD=\"HWComment\"><HWRECBODY/></HWRECORDSET>".getBytes();
		session.completeWorkitem(sessionInfo, "0000001001", 101, 2, 1, 0, 0, 0, applications, new String[0], attachments, new String[0], "",
				"", comments, "", applications, new String[0]);
		// After completeWorkitem, the test expects the server to have heard a reassignWitem
		// request.
		assertHeard("reassignWitem");
		// recordSet takes the record set name, the record name, a one-character flag and
		// alternating field names and values.
		session.rejectWorkitem(sessionInfo, "0000001001", 101, 2, 1, applications, new String[0], recordSet("HWAttachments", "HWAttachment",
				'A', new String[] { "MAPID", "7", "DMDOCRTYPE", "O" }), new String[0], comments);
		assertHeard("rejectWorkitem");
		// Only with the TCP implementation does the test read the last entry of Rules.heard to
		// check the arguments that were sent.
		if (implementation.endsWith("TCPImpl")) {
			// a row of type O sends a second map id of 0
			String sent = String.valueOf(Rules.heard.get(Rules.heard.size() - 1));
			assertTrue(sent, sent.contains(" attachIDList=[7, 0] "));
		}
	}

	@Test
	public void processesAndActivities() throws Exception {
		XMLResultSet rs = rows(session.getProcesses(sessionInfo, filter("HWProcesses", "NAME", "=", "Order")));
		assertEquals(2, rs.getRowCount());
		HWQueryHandle handle = new HWQueryHandle();
		HWInteger records = new HWInteger();
		HWInteger pages = new HWInteger();
		rs = rows(session.getProcessesEx(sessionInfo, filter("HWProcesses", "STATE", "=", "C"), handle, 10, 1, pages, records));
		assertEquals("102", rs.getFieldValueAt(0, "PROCESSID"));
		rs = rows(session.getActivities(sessionInfo, filter("HWActivities", "PROCESSID", "=", "101")));
		assertEquals(2, rs.getRowCount());

		// One empty temporary file is used for all three paths that modifyProcess sends.
		File flow = folder.newFile("flow.xml");
		assertNotNull(session.modifyProcess(sessionInfo, "0000001001", 101, flow.getPath(), flow.getPath(), flow.getPath(),
				"<IDLIST/>".getBytes()));
		session.changeProcessState(sessionInfo, "0000001001", 101, 'S');
		session.completeActivity(sessionInfo, "0000001001", 101, 2);
		// an attachment whose row changed but whose file did not
		session.completeActivity(sessionInfo, "0000001001", 101, 2, "", new byte[0], recordSet("HWAttachments", "HWAttachment", 'M',
				new String[] { "MAPID", "7", "DMDOCRTYPE", "N" }), new String[0], new byte[0], new String[0]);
		// A changed row of type N sends its map id 7 among the attachment file IDs, while the file
		// count stays 0 because no file goes with it.
		if (implementation.endsWith("TCPImpl")) {
			String sent = String.valueOf(Rules.heard.get(Rules.heard.size() - 1));
			assertTrue(sent, sent.contains(" attachFileCount=0 attachFileIDs=[7] "));
		}
		session.restartActivity(sessionInfo, "0000001001", 101, 2);
		session.getAudits(sessionInfo, "0000001001", 101);
		session.updateParticipants(sessionInfo, "0000001001", 101, 2, recordSet("HWParticipants", "HWParticipant", 'A', new String[] {
				"ID", "0000000102" }));
		rs = rows(session.startProcessInstance(sessionInfo, "0000001001", 101, true));
		assertEquals(1, rs.getRowCount());
		assertEquals("101", rs.getFieldValueAt(0, "PROCESSID"));
		// After deleteProcess, the test expects a deleteProcInstance request to have been heard.
		session.deleteProcess(sessionInfo, 103, false);
		assertHeard("deleteProcInstance");
	}

	@Test
	public void processDefinitions() throws Exception {
		XMLResultSet rs = rows(session.getProcessDefinitions(sessionInfo, filter("HWProcessDefinitions", "NAME", "=", "Invoice")));
		assertEquals(2, rs.getRowCount());
		HWQueryHandle handle = new HWQueryHandle();
		HWInteger records = new HWInteger();
		HWInteger pages = new HWInteger();
		rs = rows(session.getProcessDefinitionsExFile(sessionInfo, filter("HWProcessDefinitions", "STATE", "=", "I"), handle, 10, 1, true, pages, records));
		assertEquals("13", rs.getFieldValueAt(0, "ID"));

		File diagram = folder.newFile("diagram.xml");
		// One temporary file is used for every path these calls send, with one application id "1"
		// paired with one file.
		session.addProcessDefinitionEx(sessionInfo, "0000001001", 1, diagram.getPath(), diagram.getPath(), new String[] { "1" },
				new String[] { diagram.getPath() });
		session.modifyProcessDefinitionEx(sessionInfo, "0000001001", 1, 11, diagram.getPath(), diagram.getPath(), diagram.getPath(),
				new String[] { "1" }, new String[] { diagram.getPath() });
		session.changeProcessDefinitionState(sessionInfo, "0000001001", 12, 'I');
		// downloadProcessDefinition returns local paths, and the first two must name files that
		// exist.
		String[] files = session.downloadProcessDefinition(sessionInfo, "0000001001", 11, 1);
		assertTrue(new File(files[0]).isFile() && new File(files[1]).isFile());
		session.deleteProcessDefinition(sessionInfo, "0000001001", 1, 13);
		assertHeard("deleteProcDef");
	}

	@Test
	public void relevantData() throws Exception {
		XMLResultSet rs = rows(session.getRelevantDataCollection(sessionInfo, filter("HWRelData", "PROCESSID", "=", "101")));
		assertEquals(2, rs.getRowCount());
		rs = rows(session.getGlobalRelevantDataCollection(sessionInfo, filter("HWGRelData", "NAME", "=", "region")));
		assertEquals("EU", rs.getFieldValueAt(0, "VALUE"));
		HWInteger pages = new HWInteger();
		rs = rows(session.getGlobalRelevantDataCollectionEx(sessionInfo, filter("HWGRelData", "STATE", "=", "A"), new HWQueryHandle(), 10, 1,
				pages, new HWInteger()));
		assertEquals(2, rs.getRowCount());
		HWInteger type = new HWInteger();
		// The value of the relevant datum "amount" comes back as text, and its type comes back
		// through the HWInteger holder as the character N.
		assertEquals("1200", session.getRelevantDataValue(sessionInfo, "0000001001", 101, "amount", "1", type));
		assertEquals('N', type.getValue());

		session.updateRelevantData(sessionInfo, recordSet("HWRelData", "HWRelDatum", 'M', new String[] { "SERVERID", "0000001001",
				"PROCESSID", "101", "NAME", "amount", "VALUE", "1300", "VALUETYPE", "N" }), new String[0]);
		// The update of the relevant datum is expected to reach the server as an
		// updateRelevantData request.
		assertHeard("updateRelevantData");
	}

	@Test
	public void attachmentsAndComments() throws Exception {
		XMLResultSet rs = rows(session.getAttachments(sessionInfo, filter("HWAttachments", "PROCESSID", "=", "102")));
		assertEquals("invoice.pdf", rs.getFieldValueAt(0, "NAME"));
		rs = rows(session.getComments(sessionInfo, filter("HWComments", "CREATOR", "=", "0000000101")));
		assertEquals("Looks good", rs.getFieldValueAt(0, "CONTENTS"));
		// downloadAttachment returns a local path, which must be an existing file.
		assertTrue(new File(session.downloadAttachment(sessionInfo, "0000001001", 101, 1, "G")).isFile());

		session.updateComment(sessionInfo, recordSet("HWComments", "HWComment", 'A', new String[] { "SERVERID", "0000001001",
				"PROCESSID", "101", "WORKITEMSEQUENCE", "1", "CONTENTS", "Done" }));
		// updateComment is expected to reach the server as a modifyComment request.
		assertHeard("modifyComment");
	}

	@Test
	public void organisation() throws Exception {
		XMLResultSet rs = rows(session.getUsers(sessionInfo, filter("HWUsers", "LOGINID", "=", "kim")));
		assertEquals("Kim", rs.getFieldValueAt(0, "NAME"));
		// LIKE with a trailing % matches department names that begin with Fin.
		rs = rows(session.getDepartments(sessionInfo, filter("HWDepartments", "NAME", "LIKE", "Fin%")));
		assertEquals("0000000202", rs.getFieldValueAt(0, "ID"));
		rs = rows(session.getJobTitles(sessionInfo));
		assertEquals(2, rs.getRowCount());
		rs = rows(session.getGroups(sessionInfo, filter("HWUserGroups", "NAME", "=", "Approvers")));
		assertEquals("0000000302", rs.getFieldValueAt(0, "ID"));

		session.updateJobTitles(sessionInfo, recordSet("HWJobTitles", "HWJobTitle", 'A', new String[] { "ID", "0000000403", "NAME",
				"Director", "DISPORDER", "3" }));
		session.checkDeleteJobTitle(sessionInfo, "0000000402");
		// Only the job-title update is asserted as heard; checkDeleteJobTitle just has to return.
		assertHeard("updateJobTitle");
	}

	@Test
	public void authorities() throws Exception {
		XMLResultSet rs = rows(session.getManageAuthority(sessionInfo, filter("HWFolders", "TYPE", "=", "D")));
		assertEquals("Processes", rs.getFieldValueAt(0, "NAME"));
		session.getAuthority(sessionInfo, "0000001001", 1);
		// getAuthorities returns the path of a file holding the result, which must exist.
		assertTrue(new File(session.getAuthorities(sessionInfo, new String[] { "0000001001" }, new String[] { "1" }, 1)).isFile());
		assertHeard("getUserAuthInFolder");
	}

	@Test
	public void foldersAndObjects() throws Exception {
		// IN takes its values here as one string that is already quoted, and the folder types D
		// and A both match.
		XMLResultSet rs = rows(session.getFolders(sessionInfo, filter("HWFolders", "TYPE", "IN", "'D','A'")));
		assertEquals(2, rs.getRowCount());

		session.checkOutFolder(sessionInfo, false, "0000001001", 1);
		session.checkInFolder(sessionInfo, "0000001001", 1);
		session.checkInObject(sessionInfo, "0000001001", 1, "1");
		// Only the folder check-out is asserted as heard; the check-ins just have to return.
		assertHeard("checkOutFolder");
	}

	@Test
	public void applicationsFormsAndCoveLists() throws Exception {
		XMLResultSet rs = rows(session.getAppDefinitions(sessionInfo, filter("HWAppDefinitions", "ID", "=", "22")));
		assertEquals("Invoice form", rs.getFieldValueAt(0, "NAME"));
		rs = rows(session.getCoveList(sessionInfo, filter("HWCOVELIST", "TYPE", "=", "E")));
		assertEquals(2, rs.getRowCount());
		File form = folder.newFile("form.html");
		// The same one-row definition is used both to add an application definition and to modify
		// definition 23.
		byte[] definition = recordSet("HWAppDefinitions", "HWAPPDEFINITION", 'A', new String[] { "ID", "23", "NAME", "Order form" });
		session.addAppDefinition(sessionInfo, definition, form.getPath());
		session.modifyAppDefinition(sessionInfo, 23, definition, form.getPath());
		// downloadApplication returns a path, which must be an existing file.
		assertTrue(new File(session.downloadApplication(sessionInfo, "0000001001", 101, 1, 1, 'R', 'N', 'N', true, false, "html", new HWUser()))
				.isFile());
		session.getFormWSDLData(sessionInfo, "0000001001");
		session.getSupportedEJBContainers(sessionInfo);
		session.updateFormWSDLData(sessionInfo, recordSet("HWFORMWSDLData", "HWFORMWSDLDatum", 'A', new String[] { "ID", "1", "NAME",
				"hwSoap", "PATH", "hwSoap.wsdl" }));
		assertHeard("updateFormWSDLData");
	}

	@Test
	public void calendars() throws Exception {
		// The range runs from the epoch to the current time and brings back two calendars.
		Date from = new Date(0);
		Date to = new Date();
		XMLResultSet rs = rows(session.getCalendars(sessionInfo, from, to));
		assertEquals(2, rs.getRowCount());
		assertEquals("Korea", rs.getFieldValueAt(1, "NAME"));
		session.copyCalendar(sessionInfo, "0000000501", "0000000502");
		session.deleteCalendar(sessionInfo, "0000000502");
		assertHeard("copyCalendar");
	}

	@Test
	public void projectsAndRoles() throws Exception {
		XMLResultSet rs = rows(session.getProject(sessionInfo, filter("HWFolders", "TYPE", "=", "P")));
		assertEquals("Project X", rs.getFieldValueAt(0, "NAME"));
		session.deleteProject(sessionInfo, filter("HWFolders", "ID", "=", "3"));
		assertHeard("deleteProject");
	}

	@Test
	public void serversAndDm() throws Exception {
		XMLResultSet rs = rows(session.getServers(sessionInfo));
		assertEquals("Main", rs.getFieldValueAt(0, "NAME"));
		session.getExtServers(sessionInfo, "E");
		session.getDMServerList(sessionInfo);
		XMLResultSet servers = new com.hs.bf.web.xmlrs.XMLResultSetImpl();
		servers.createResultSet("HWServers", "HWServer");
		// The result of add gives setFieldValuesAt the row to fill with the three fields.
		servers.setFieldValuesAt(servers.add(), new String[] { "ID", "NAME", "PASSWORD" }, new String[] { "0000001002", "Backup", "secret" });
		session.updateServers(sessionInfo, servers.toByteArray());
		assertHeard("updateServer");
		if (implementation.endsWith("TCPImpl")) {
			// the password reaches the server encrypted
			String sent = String.valueOf(Rules.heard.get(Rules.heard.size() - 1));
			// The text after the last '=' of the heard entry is read as the path of the file the
			// request sent. That file must hold the encrypted password and not the plain one.
			sent = com.hs.bf.hwsa.HWUtil.getStringFromFile(new File(sent.substring(sent.lastIndexOf('=') + 1)));
			assertTrue(sent, sent.contains(">" + com.hs.bf.hwsa.HWUtil.getEncryptString("secret") + "<") && !sent.contains(">secret<"));
		}
	}

	@Test
	public void systemSettings() throws Exception {
		HWString user = new HWString();
		session.checkOutSystemConfiguration(sessionInfo, false, user);
		assertEquals("admin", user.getValue());
		session.checkInSystemConfiguration(sessionInfo);
		assertTrue(session.getMaxRecordsetSize(sessionInfo) >= 0);
		assertEquals(2, session.getTotalRecordCount(sessionInfo, "BizGetWorkitemsExFile", filter("HWWorkitems", "STATE", "=", "I")));
		// a call of a new session that it builds itself
		assertNotNull(newSession().getTerminology("127.0.0.1", port, "en", new HWString()));
		session.updateCustomAttributeTemplates(sessionInfo, "0000001001", sessionInfo.getBytes(), "<TEMPLATE/>".getBytes(),
				"<DEFINITION/>".getBytes(), "<MEMBERS/>".getBytes(), new String[0], new HWInteger());
		assertEquals("scriptuser", session.getScriptUser(sessionInfo));
		session.uploadUserINIFile(sessionInfo);
		session.getReportQuery(sessionInfo, filter("HWReports", "ID", "=", "1"));
		// Of the settings calls, only the system configuration check-out is asserted as heard.
		assertHeard("checkOutSystemIni");
	}

	@Test
	public void queueErrorsAndLdap() throws Exception {
		XMLResultSet rs = rows(session.getQueueErrors(sessionInfo, new Date(0), new Date()));
		assertEquals(2, rs.getRowCount());
		HWString user = new HWString();
		session.checkOutLDAP(sessionInfo, false, user);
		assertEquals("admin", user.getValue());
		session.checkInLDAP(sessionInfo);
		session.resubmitQueueError(sessionInfo, recordSet("HWQueueErrors", "HWQueueError", 'M', new String[] { "ID", "1", "SERVERID",
				"0000001001", "ERRORCODE", "1106", "DESCRIPTION", "" }));
		rs = rows(session.getLDAPImportHistory(sessionInfo, filter("HWLDAPAudits", "EVENT", "=", "Sync")));
		assertEquals("2", rs.getFieldValueAt(0, "ID"));
		// Only the LDAP check-out is asserted as heard; the resubmit and the history query just
		// have to succeed.
		assertHeard("checkOutLDAP");
	}

	@Test
	public void licencesAreRefused() throws Exception {
		// Each licence call must throw an HWException with a non-zero number, and fail runs only
		// if the call returns.
		try {
			session.getLicenseInfoXML(sessionInfo);
			fail("a licence was granted");
		} catch (HWException e) {
			assertTrue(e.getNumber() != 0);
		}
		try {
			session.getMyLicenseGroups(sessionInfo, "0000000101");
			fail("a licence was granted");
		} catch (HWException e) {
			assertTrue(e.getNumber() != 0);
		}
		try {
			session.addLicenseUser(sessionInfo, 'N', "0000000601", 1);
			fail("a licence was granted");
		} catch (HWException e) {
			assertTrue(e.getNumber() != 0);
		}
		// addLicenseUser is refused, yet the test expects its request to have reached the server.
		assertHeard("addLicenseUser");
	}
}
