package ca.ct.androidphone_855crown.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Context;
import android.content.pm.PackageInstaller;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import cambodia.ct.phone_855crown.R;
import gameserver.GameServer;

import java.net.URI;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

	@Test
	public void loginOpensTheLobbyWithTheBalance() {
		MainActivity main = login("demo", "123456");
		assertEquals(10000, appData().getBalance(), 0.001);
		assertEquals("USD", appData().getCurrency());
		waitFor("the balance", () -> "USD10000".equals(((TextView) main.findViewById(R.id.txt_lob_money)).getText().toString()), 5);
	}

	@Test
	public void loginSaysWhatIsMissingOrWrong() {
		LoginActivity login = startLogin();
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
		appData().setCookie("");
		LoginActivity second = startLogin();
		enter(second, "demo", "123456");
		waitFor("the already-logged-in message",
				() -> second.getString(R.string.user_already_login).equals(ShadowToast.getTextOfLatestToast()), 10);
	}

	@Test
	public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
		server.stop();
		GameServer.Settings settings = new GameServer.Settings();
		settings.version = 2;
		server = new GameServer(URI.create(System.getProperty("ct.server")).getPort(), settings);
		LoginActivity login = startLogin();
		boolean[] handedOver = new boolean[1];
		appData().getPackageManager().getPackageInstaller().registerSessionCallback(new PackageInstaller.SessionCallback() {
			public void onCreated(int sessionId) {
				handedOver[0] = true;
			}
			public void onBadgingChanged(int sessionId) {
			}
			public void onActiveChanged(int sessionId, boolean active) {
			}
			public void onProgressChanged(int sessionId, float progress) {
			}
			public void onFinished(int sessionId, boolean success) {
			}
		}, new Handler(Looper.getMainLooper()));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(appData().getApkUrl().endsWith("/download/app.apk"));
		NotificationUpdateActivity update = next(login, NotificationUpdateActivity.class);
		waitFor("the APK handed to the installer", () -> handedOver[0], 15);
		NotificationManager notifications = (NotificationManager) update.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(notifications).size());
	}
}
