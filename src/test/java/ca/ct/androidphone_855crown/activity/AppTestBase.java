/*
 * Base for the Robolectric tests: before each test a GameServer is started with fixed phase
 * lengths and seed, and after each test the open screens' loop flags are cleared and the server
 * stops. The helpers build on each other: login runs startLogin, enter and next, and openTable
 * chains next, a limit click and returnResult. Every activity that the helpers build is recorded,
 * so the teardown can reach it. Tests let time pass only through waitFor, which idles the main
 * looper.
 */
package ca.ct.androidphone_855crown.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import ca.ct.bean.AppData;
import ca.ct.service.impl.DrawLuziBean;
import cambodia.ct.phone_855crown.R;
import gameserver.GameServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the game-server stand-in on the port that the ct.server setting names (pom.xml), with short
 * rounds, and drives the app's screens as the host would: each started activity is created from the
 * intent that its caller started, and each result is handed back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public abstract class AppTestBase {
	/**
	 * Replaced by each restartServer call and stopped in stopServer; tests read it to reach the
	 * running server.
	 */
	protected GameServer server;
	/**
	 * Every activity built by startLogin or next, in order; stopServer walks this list.
	 */
	private final List<Activity> screens = new ArrayList<>();

	@Before
	public void startServer() throws Exception {
		// An empty change leaves the defaults set in restartServer and whatever configure sets.
		restartServer(settings -> {
		});
	}

	/** Starts the stand-in, stopping the one that runs, with the tests' short rounds as the change given leaves them. */
	protected void restartServer(Consumer<GameServer.Settings> change) throws IOException {
		// The new server takes the same port from ct.server, so the old one is stopped before it
		// starts.
		if (server != null) {
			server.stop();
		}
		GameServer.Settings settings = new GameServer.Settings();
		settings.bet = 6;
		settings.nomore = 3;
		settings.result = 2;
		settings.shuffle = 1;
		settings.seed = 855;
		// configure runs before change, so a single test's change overrides its class's configure;
		// BaccaratTest's result of 8 could still be altered per test.
		configure(settings);
		change.accept(settings);
		// Only the port of the ct.server URL is used; the server is built from the finished
		// settings.
		server = new GameServer(URI.create(System.getProperty("ct.server")).getPort(), settings);
	}

	/** Lets a test class change the stand-in's settings (for example longer phases) before it starts. */
	protected void configure(GameServer.Settings settings) {
	}

	/** Ends the loops of the screens that the test left open, as leaving them would, then the server. */
	@After
	public void stopServer() throws Exception {
		// getDeclaredFields sees only the screen's own class, and only primitive boolean fields
		// whose names are exactly in LOOPS are set to false.
		for (Activity screen : screens) {
			for (Field field : screen.getClass().getDeclaredFields()) {
				if (field.getType() == boolean.class && LOOPS.contains(field.getName())) {
					field.setAccessible(true);
					field.setBoolean(screen, false);
				}
			}
		}
		server.stop();
	}

	private static final List<String> LOOPS = Arrays.asList("bStatus", "b_status", "bTimer", "bTwinkling",
			"b_thread_tableinfo", "b_thread_table_timer", "b_thread_show_table_timer");

	/**
	 * The cast holds only while the test application is an AppData.
	 */
	protected AppData appData() {
		return (AppData) org.robolectric.RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper, with its clock, until the condition holds; fails after three times the seconds given. */
	protected static void waitFor(String what, BooleanSupplier condition, int seconds) {
		// The deadline is wall-clock time: 15 seconds allows 45000 ms.
		long end = System.currentTimeMillis() + seconds * 3000L;
		while (true) {
			// idleFor moves the looper's clock on 50 ms and runs the tasks that fall due, so
			// posted and delayed handlers fire before the condition is checked.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				// The real-time pause gives other threads, such as network replies, time to make
				// progress between looper steps.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The launcher screen, created by the host, once its version check has ended. */
	protected LoginActivity startLogin() {
		// setup takes the activity through create, start and resume.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		screens.add(login);
		// Reads the first dialog ever shown, so a dialog must already be up after setup.
		waitFor("the version check", () -> !ShadowDialog.getShownDialogs().get(0).isShowing(), 15);
		return login;
	}

	/** The screen that the activity started last, created from its intent. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T next(Activity from, Class<T> type) {
		Intent[] started = new Intent[1];
		// The one-element array only lets the lambda store what it peeks; peeking leaves the
		// intent queued.
		waitFor(type.getSimpleName() + " to start", () -> (started[0] = shadowOf(from).peekNextStartedActivity()) != null, 15);
		// Taking the intent off the queue means the next call to next sees the following start.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the started intent hands its extras to the new screen.
		T screen = Robolectric.buildActivity(type, intent).setup().get();
		screens.add(screen);
		return screen;
	}

	/** Hands the screen's result back to the screen that started it for a result. */
	protected static void returnResult(Activity from, Activity to) {
		// Removes the request that the caller made for a result, then delivers from's result code
		// and data to to's onActivityResult; to must have such a request pending.
		Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
		shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	/** Logs in from the launcher screen and returns the lobby. */
	protected MainActivity login(String user, String password) {
		LoginActivity login = startLogin();
		enter(login, user, password);
		return next(login, MainActivity.class);
	}

	protected static void enter(LoginActivity login, String user, String password) {
		EditText name = login.findViewById(R.id.name);
		name.setText(user);
		((EditText) login.findViewById(R.id.password)).setText(password);
		shadowOf(login).setCurrentFocus(name);
		login.findViewById(R.id.btn_Login).performClick();
	}

	/** Clicks a table in the lobby, chooses the limit on the limit screen and returns the table's screen. */
	protected <T extends Activity> T openTable(MainActivity main, int tableView, int limitButton, Class<T> type) {
		// The table click starts the limit screen; its button sets a result; handing that result
		// back makes the lobby start the table's screen, which is the next start taken.
		main.findViewById(tableView).performClick();
		LimitActivity limit = next(main, LimitActivity.class);
		limit.findViewById(limitButton).performClick();
		returnResult(limit, main);
		return next(main, type);
	}

	/** Clicks the view that shows the text, as a person would. */
	protected static void clickText(Activity screen, String text) {
		ArrayList<View> found = new ArrayList<>();
		screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// The text must match exactly one view; the text doubles as the failure message.
		assertEquals(text, 1, found.size());
		found.get(0).performClick();
	}

	protected static String text(Activity screen, int id) {
		// The view with that id must be a TextView.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The amount on the chip that DrawLuzi drew in a bet area, "" when there is none. */
	protected static String chip(Activity screen, int area) {
		ViewGroup frame = screen.findViewById(area);
		// Only direct children of the frame are searched; the first TextView carrying the tag
		// wins.
		for (int i = 0; i < frame.getChildCount(); i++) {
			View v = frame.getChildAt(i);
			if (v instanceof TextView && DrawLuziBean.LUZI_TAG.equals(v.getTag())) {
				return ((TextView) v).getText().toString();
			}
		}
		return "";
	}

	/** Clicks the bet area that holds the chip frame (its android:onClick). */
	protected static void bet(Activity screen, int area) {
		((View) screen.findViewById(area).getParent()).performClick();
	}
}
