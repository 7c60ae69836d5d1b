/*
 * Signs in through each HWSession implementation that SessionTestBase supplies, then drives the
 * sign-in variants and session calls against the workflow server it starts. The session,
 * sessionInfo and port fields are set by SessionTestBase.signIn before each test, so every call
 * here reuses that signed-in session. Results are checked where a value comes back, and
 * assertHeard confirms that calls with no useful return reached the server. An empty user id must
 * be refused with a nonzero HWException number.
 */
package com.hs.bf.web.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Sign-in and the session.
 */
public class SignInTest extends SessionTestBase {

	@Test
	public void signInCallsAndSessionSettings() throws Exception {
		HWSessionInfo info = new HWSessionInfo();
		// sessionInfo is the string logIn returned; HWSessionInfo parses it so its fields can be
		// read by key.
		info.setSessionInfo(sessionInfo);
		assertEquals("admin", info.get("USERID"));
		assertEquals(String.valueOf(port), info.get("PORT"));

		assertNotNull(session.logInWeb("127.0.0.1", port, "127.0.0.1", "admin", "secret", false, new HWString()));
		assertNotNull(session.loginBySSO("127.0.0.1", port, "127.0.0.1", "NT", "dG9rZW4=", false, new HWString()));
		String[] web = session.logInByWebService("127.0.0.1", port, "admin", "secret");
		assertTrue(web.length > 0);

		HWString encrypted = new HWString();
		session.encryptString("secret", encrypted);
		// Encryption is checked by a round trip through HWUtil's decryption rather than against
		// fixed bytes.
		assertEquals("secret", com.hs.bf.hwsa.HWUtil.getDecryptString(encrypted.getValue()));
		java.util.TimeZone zone = java.util.TimeZone.getDefault();
		// The default zone is changed for the call and restored in finally, so later tests in the
		// same JVM keep the original zone.
		java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Seoul"));
		try {
			// getTime is epoch milliseconds, so the result must land within one minute of the
			// local clock whatever the default zone is.
			assertTrue(Math.abs(session.getCurrentServerTime(sessionInfo).getTime() - System.currentTimeMillis()) < 60000);
		} finally {
			java.util.TimeZone.setDefault(zone);
		}
		// These results are not asserted; each call only has to return without throwing.
		session.isFeatureEnabled(sessionInfo, "127.0.0.1", port, "admin", "LON");
		session.pkiEnabled(sessionInfo, "127.0.0.1", port);
		session.checkUserPassword(sessionInfo, "secret");
		session.updatePublicKey(sessionInfo, "key");
		session.updateSSO(sessionInfo, "0000001001", "admin", "old", "new");
		session.changePassword("admin", "secret", "secret2");
		session.logOut(sessionInfo);
		// assertHeard passes if any recorded operation equals the name or starts with the name and
		// a space.
		assertHeard("updateSSO");
		assertHeard("logOut");
	}

	@Test
	public void emptyUserIdIsRefused() throws Exception {
		try {
			session.logIn("127.0.0.1", port, "", "secret", true);
			fail();
		} catch (HWException e) {
			assertTrue(e.getNumber() != 0);
		}
	}
}
