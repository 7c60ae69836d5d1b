/*
 * Checks small beans: HWSessionInfo attribute lookup, Param conversions, AuthorityChecker masks,
 * HWJavaScriptOption output, and HWException's source and message.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

/**
 * Session info, parameters, authorities, script options and errors.
 */
public class BeansTest {

	@Test
	public void sessionInfoGetsAndPutsAttributes() {
		HWSessionInfo info = new HWSessionInfo();
		info.setSessionInfo("<SESSIONINFO USERID=\"u1\" IP=\"127.0.0.1\"/>");
		// Lookup ignores case: "userid" finds USERID and "Port" finds PORT, and a key that was
		// never set gives null.
		assertEquals("u1", info.get("userid"));
		info.put("IP", "::1");
		info.put("PORT", "7201");
		assertEquals("::1", info.get("IP"));
		assertEquals("7201", info.get("Port"));
		assertNull(info.get("KEY"));
		info.setSessionInfo("<SESSIONINFO SERVERIP=\"10.0.0.1\" IP=\"127.0.0.1\"/>");
		// setSessionInfo replaces the earlier attributes, so IP is again the value from the new
		// XML, and the value put before is gone.
		assertEquals("127.0.0.1", info.get("IP"));
		info.put("IP", "::1");
		assertEquals("10.0.0.1", info.get("ServerIP"));
	}

	@Test
	public void paramConvertsItsValue() {
		assertEquals(-42, new Param("n", -42).getIntValue());
		// Text that is not a number converts to -1 instead of throwing, and a null string value
		// reads back as "".
		assertEquals(-1, new Param("s", "abc").getIntValue());
		assertTrue(new Param("b", true).getBooleanValue());
		assertEquals(new Date(0), new Param("d", new Date(0)).getDateValue());
		assertEquals("", new Param("s", (String) null).getStringValue());
	}

	@Test
	public void authorityNeedsEveryBitOfItsMask() {
		AuthorityChecker checker = new AuthorityChecker();
		// 0x300 (768) passes while 0x100 alone fails, so the item-create mask needs bits beyond
		// 0x100. An unknown authority fails even with -1, which has all bits set.
		assertTrue(checker.isAuthorized("AUTHORITY_ITEM_CREATE", 0x300));
		assertFalse(checker.isAuthorized("AUTHORITY_ITEM_CREATE", 0x100));
		assertFalse(checker.isAuthorized("NO_SUCH_AUTHORITY", -1));
		assertEquals("1", checker.getCheckAuthorityValue("AUTHORITY_ITEM_CREATE", "768"));
		assertNull(checker.getCheckAuthorityValue("NO_SUCH_AUTHORITY", "768"));
	}

	@Test
	public void javaScriptOptionPrintsOneVariable() {
		HWJavaScriptOption option = new HWJavaScriptOption();
		assertEquals("", option.printStatement());
		option.put(HWJavaScriptOption.OPT_WINDOW_OPEN, HWJavaScriptOption.VAL_SHOWMODALDIALOG);
		assertEquals("var _BizFlowJavaScriptOptions = {window_open: \"showmodaldialog\"};", option.printStatement());
	}

	@Test
	public void exceptionSourceFollowsItsNumber() {
		// The source depends on the number, and the message is the number as text.
		assertEquals("HWSO", new HWException(19851).getSource());
		assertEquals("BizFlow Server", new HWException(18201).getSource());
		assertEquals("18201", new HWException(18201).getMessage());
	}
}
