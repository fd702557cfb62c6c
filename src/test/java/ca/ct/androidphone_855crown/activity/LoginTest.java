package ca.ct.androidphone_855crown.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;

import cambodia.ct.phone_855crown.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

	@Test
	public void loginOpensTheLobbyWithTheBalance() {
		MainActivity main = login("demo", "123456");
		// The account starts at 10000 USD, which the lobby shows as one string with no space.
		assertEquals(10000, appData().getBalance(), 0.001);
		assertEquals("USD", appData().getCurrency());
		waitFor("the balance", () -> "USD10000".equals(text(main, R.id.txt_lob_money)), 5);
	}

	@Test
	public void loginSaysWhatIsMissingOrWrong() {
		LoginActivity login = startLogin();
		// An empty name or password is reported at once, without a wait, while the wrong password
		// is known only after the server answers, and in no case is an activity started.
		enter(login, "", "123456");
		assertEquals(login.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
		enter(login, "demo", "");
		assertEquals(login.getString(R.string.please_input_password), ShadowToast.getTextOfLatestToast());
		enter(login, "demo", "wrong");
		waitFor("the wrong password message",
				() -> login.getString(R.string.username_password_error).equals(ShadowToast.getTextOfLatestToast()), 10);
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void aUserLoggedInElsewhereIsRefused() {
		login("demo", "123456");
		// Clearing the cookie makes the app look logged out while the server still holds the first
		// login, so a second login for the same user is refused.
		appData().setCookie("");
		LoginActivity second = startLogin();
		enter(second, "demo", "123456");
		waitFor("the already-logged-in message",
				() -> second.getString(R.string.user_already_login).equals(ShadowToast.getTextOfLatestToast()), 10);
	}

	@Test
	public void repliesWithoutTheirMarkersEndTheVersionCheckAndTheLogin() throws Exception {
		// The running server is stopped and another bound to the port of the ct.server property,
		// so the app reaches it without change.
		server.stop();                                   // a server that answers every page with the same line
		HttpServer other = HttpServer.create(new InetSocketAddress(URI.create(System.getProperty("ct.server")).getPort()), 0);
		other.createContext("/", exchange -> {
			// Every page gets the same "LoginOK#x" reply, and the expected toast is date_error
			// followed by 3.
			byte[] body = "LoginOK#x".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		other.start();
		try {
			LoginActivity login = startLogin();
			enter(login, "demo", "123456");
			waitFor("the data error", () -> (login.getString(R.string.date_error) + 3).equals(ShadowToast.getTextOfLatestToast()), 10);
		} finally {
			other.stop(0);
		}
	}

	@Test
	public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
		// With server version 2 the app offers an update in a dialog as soon as it starts.
		restartServer(settings -> settings.version = 2);
		LoginActivity login = startLogin();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(appData().getApkUrl().endsWith("/download/app.apk"));
		NotificationUpdateActivity update = next(login, NotificationUpdateActivity.class);
		Intent[] status = new Intent[1];
		// The installer's answer is the activity started from the application context; status is a
		// one-element array so the lambda can store the intent for the asserts after it.
		waitFor("the APK handed to the installer, which answers the update screen",
				() -> (status[0] = shadowOf(appData()).getNextStartedActivity()) != null, 15);
		assertEquals(NotificationUpdateActivity.class.getName(), status[0].getComponent().getClassName());
		assertEquals("ca.ct.androidphone_855crown.INSTALL_STATUS", status[0].getAction());
		NotificationManager notifications = (NotificationManager) update.getSystemService(Context.NOTIFICATION_SERVICE);
		// No notification is left once the APK has been handed over.
		assertEquals(0, shadowOf(notifications).size());
	}
}
