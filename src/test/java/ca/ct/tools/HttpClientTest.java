package ca.ct.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gameserver.GameServer;

import org.junit.Test;

/** The session cookie and the "netError" answer that every screen relies on. */
public class HttpClientTest {

	@Test
	public void sessionCookieIsKeptAndSentWithEveryPost() throws Exception {
		// Port 0 lets the system pick a free port; the server reads its users from a path relative
		// to the working directory.
		GameServer server = new GameServer(0, new GameServer.Settings());
		try {
			String base = "http://127.0.0.1:" + server.port() + "/cbv855/";
			HttpClient client = new HttpClient(base + "index.jsp", "");
			assertTrue(client.connect("POST"));
			client.getBodyString("UTF-8");
			assertTrue(client.getSessionId().matches("JSESSIONID=\\w+;"));
			assertEquals("LoginOK", client.sendPost(base + "ipad/ipadVerify.jsp", "language=0&sUserId=demo&sUserPassword=123456"));
			assertTrue(client.sendPost(base + "select_Timer.jsp", "").startsWith("Results=ok^"));
			// A new client has no cookie, so it gets a fresh session with no user.
			assertEquals("Results=no", new HttpClient(base, "").sendPost(base + "select_Timer.jsp", ""));
			assertEquals("netError", client.sendPost(base + "missing.jsp", ""));
		} finally {
			server.stop();
		}
	}

	@Test
	public void unreachableServerGivesNetError() throws Exception {
		GameServer server = new GameServer(0, new GameServer.Settings());
		int port = server.port();
		server.stop();
		HttpClient client = new HttpClient("http://127.0.0.1:" + port + "/cbv855/index.jsp", "");
		assertEquals(false, client.connect("POST"));
		assertEquals("netError", client.sendPost("http://127.0.0.1:" + port + "/cbv855/select_Timer.jsp", ""));
	}
}
