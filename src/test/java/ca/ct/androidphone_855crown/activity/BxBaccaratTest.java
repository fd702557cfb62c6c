/*
 * Drives the Bx baccarat table screen through Robolectric against a running game server, and
 * checks that the screen's views, the shared app data and the server's own replies agree. Each
 * test logs in and opens IB01 through openIB01, which also keeps the lobby activity in main for
 * tests that later hand a result back to it. Every bet waits in waitForBetting first, so it falls
 * inside a betting time with seconds left. The Bx tests call withBxTime before opening the table.
 * They then copy the server's random generator to learn which side the Bx bet will be offered on.
 */
package ca.ct.androidphone_855crown.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import ca.ct.bean.BaccaratTableInfo;
import ca.ct.tools.WebSiteUrl;
import cambodia.ct.phone_855crown.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Random;

import org.junit.Test;

public class BxBaccaratTest extends AppTestBase {

	/**
	 * Looks the bean up by the app's current table index, so after an in-place table change it
	 * follows the new table; the cast holds only while a baccarat table is shown.
	 */
	private BaccaratTableInfo table() {
		return (BaccaratTableInfo) appData().getTableInfoById(appData().getTableIndex());
	}

	/**
	 * Lobby activity from the last login, kept so that a finishing table screen can return its
	 * result to it.
	 */
	private MainActivity main;

	/** Logs in and opens IB01 with the first limit. */
	private BxBaccaratActivity openIB01() {
		main = login("demo", "123456");
		return openTable(main, R.id.m_imageview_luzi_ib01, R.id.limit_btn_1, BxBaccaratActivity.class);
	}

	/** Waits for a betting time with at least 4 s left, as the screen knows it. */
	private void waitForBetting(BxBaccaratActivity screen) {
		// Status, timer and the enabled OK button must all hold at once: the first two come from
		// the shared bean, while the button shows that the screen itself has caught up; the last
		// argument bounds the wait.
		waitFor("a betting time", () -> table().getGameStatus() == 1 && table().getTimer() >= 4
				&& screen.findViewById(R.id.b_btn_ok).isEnabled(), 20);
	}

	/** Bets the chip on the area through the screen's views and waits for the server's answer. */
	private void bet(BxBaccaratActivity screen, int chip, int area, String shown) {
		// Chip first, then the area through the base class's two-argument bet, then OK; shown is
		// the expected text of the bet total, not the chip's value.
		screen.findViewById(chip).performClick();
		bet(screen, area);
		screen.findViewById(R.id.b_btn_ok).performClick();
		waitFor("the bet", () -> shown.equals(text(screen, R.id.b_txt_bet)), 10);
	}

	/** The side (1 banker, 2 player) the stand-in will offer for the Bx bet when this betting time ends. */
	private int offeredSide() throws Exception {
		// Reaches into the server object by reflection: its tables map is keyed by the same index
		// the app uses, and each table object holds a Random in its field rnd.
		Object table = ((Map<?, ?>) field(server, "tables")).get(appData().getTableIndex());
		// Serialising the Random and reading it back gives a copy in the same state, so the copy
		// draws the same next value without advancing the server's own generator, which would
		// shift what it offers.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(field(table, "rnd"));
		Random copy = (Random) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// nextInt(2) gives 0 or 1, so the result is 1 for banker or 2 for player.
		return 1 + copy.nextInt(2);
	}

	/**
	 * The stand-in again with 8 s of no more bets (4 s of Bx bet time, then 4 s with the Bx bet closed) and 4 s of
	 * result, time for the screen's third look at the result, when it asks for the won money.
	 */
	private void withBxTime() throws Exception {
		// Called before openIB01 logs in, so the login and the table both run under these
		// settings.
		restartServer(settings -> {
			settings.nomore = 8;
			settings.result = 4;
		});
	}

	/**
	 * getDeclaredField sees only fields declared on the owner's own class, not inherited ones, and
	 * throws NoSuchFieldException when the name is absent.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** What the server holds for this round, by the Bx table's existing-bets reply. */
	private String[] serverBets() {
		BaccaratTableInfo t = table();
		// Posts the table, shoe and play ids to the Bx existing-bets page and splits the reply on
		// '#'; the bets placed here show index 3 is player, 4 banker, 10 banker Bx and 12 player
		// Bx.
		return appData().getHttpClient().sendPost(WebSiteUrl.BJL_BX_BET_MONEY_URL, "Usid=demo&GameType=7&Tbid="
				+ t.getTableId() + "&Xhid=" + t.getShoeId() + "&Blid=" + t.getPlayId() + "&Xh=1&AllTable=0").split("#");
	}

	@Test
	public void betsConfirmsAndCancelsOnTheBankerArea() {
		BxBaccaratActivity screen = openIB01();
		waitForBetting(screen);
		// A confirmed 100 chip takes the balance from 10000 to 9900 in both the app data and the
		// screen text, and the server holds 100 at the banker index.
		bet(screen, R.id.b_chip_100, R.id.b_imageview_banker, "100");
		assertEquals(9900, appData().getBalance(), 0.001);
		assertEquals("9900", text(screen, R.id.b_txt_balance));
		assertEquals("100", chip(screen, R.id.b_frameLayout_bet_banker_bg));
		assertEquals("100", serverBets()[4]);

		// a pending chip is taken back by Cancel; the Player Bx area takes no chip
		bet(screen, R.id.b_imageview_banker);
		// The 100 chip chosen earlier still applies, so a second banker click stacks 100 + 100 =
		// 200 on the area, still unconfirmed.
		assertEquals("200", chip(screen, R.id.b_frameLayout_bet_banker_bg));
		bet(screen, R.id.b_imageview_pbx);
		screen.findViewById(R.id.b_btn_cancel).performClick();
		// Cancel removes only the unconfirmed 100, leaving the confirmed 100; the server still
		// holds 100 on banker and 0 on player Bx.
		waitFor("the chip taken back", () -> "100".equals(chip(screen, R.id.b_frameLayout_bet_banker_bg)), 5);
		assertEquals("", chip(screen, R.id.b_frameLayout_bet_pbx_bg));
		assertEquals("100", serverBets()[4]);
		assertEquals("0", serverBets()[12]);
	}

	@Test
	public void bxBetIsAcceptedAndShownOnItsArea() throws Exception {
		withBxTime();
		BxBaccaratActivity screen = openIB01();
		waitForBetting(screen);
		// Read while betting is still open. The main bet then goes on the side about to be
		// offered, and after it the Bx bet screen is expected to start.
		boolean banker = offeredSide() == 1;
		bet(screen, R.id.b_chip_100, banker ? R.id.b_imageview_banker : R.id.b_imageview_player, "100");
		BxBetActivity bx = next(screen, BxBetActivity.class);
		// The started Bx screen must be the very object held in the static WebSiteUrl.BxBetClass.
		assertSame(bx, WebSiteUrl.BxBetClass);
		assertEquals((banker ? "Banker" : "Player") + " Bx bet", text(bx, R.id.bx_txt_side));
		// Seekbar progress 1 gives twice the pay number, rounded: with a pay number of 2.5 the
		// amount is 5, so the bet total reads 105 and the balance 9895.
		int amount = Math.round(2 * Float.parseFloat(table().getBxPayNum()));
		((SeekBar) bx.findViewById(R.id.bx_seekbar_amount)).setProgress(1);
		assertEquals("" + amount, text(bx, R.id.bx_txt_amount));
		bx.findViewById(R.id.bx_btn_ok).performClick();
		// The Bx screen finishes with RESULT_OK once its bet is taken; the chip then shows on that
		// side's Bx area.
		waitFor("the Bx bet", bx::isFinishing, 10);
		assertEquals(Activity.RESULT_OK, shadowOf(bx).getResultCode());
		int area = banker ? R.id.b_frameLayout_bet_bbx_bg : R.id.b_frameLayout_bet_pbx_bg;
		waitFor("the Bx chip", () -> ("" + amount).equals(chip(screen, area)), 5);
		assertEquals("" + (100 + amount), text(screen, R.id.b_txt_bet));
		// The app's balance has already fallen by the Bx amount, while the screen text is waited
		// for because it may update later.
		assertEquals(9900 - amount, appData().getBalance(), 0.001);
		waitFor("the balance", () -> ("" + (9900 - amount)).equals(text(screen, R.id.b_txt_balance)), 5);
		assertEquals("" + amount, serverBets()[banker ? 10 : 12]);
	}

	@Test
	public void bxTimeEndClosesTheBxBetAndTheResultShowsTheWonMoney() throws Exception {
		withBxTime();
		BxBaccaratActivity screen = openIB01();
		screen.findViewById(R.id.b_btn_vol).performClick(); // muted, the winner still shows
		waitForBetting(screen);
		boolean banker = offeredSide() == 1;
		bet(screen, R.id.b_chip_100, banker ? R.id.b_imageview_banker : R.id.b_imageview_player, "100");
		// The play id is kept now, because by the time the won money is asked for, the bean may
		// already hold a later round.
		long play = table().getPlayId();
		BxBetActivity bx = next(screen, BxBetActivity.class);
		// With no Bx bet placed, the Bx screen closes by itself when the Bx time ends, with
		// RESULT_CANCELED, and the table is then in status 2.
		waitFor("the end of the Bx time", bx::isFinishing, 10);
		assertEquals(2, table().getGameStatus());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(bx).getResultCode());
		waitFor("the won money", () -> !text(screen, R.id.b_txt_won).isEmpty(), 15);
		// The first character of the result picks the winner text: '1' Banker Win, '2' Player Win,
		// '3' Tie; index 0 stays empty.
		String winner = new String[] {"", "Banker Win", "Player Win", "Tie"}[table().getResult().charAt(0) - '0'];
		waitFor("the winner", () -> winner.equals(text(screen, R.id.b_txt_bpt_win)), 5);
		// Asks the won-money page directly with the kept play id: field 1 of the reply is the new
		// balance and field 2 the signed amount won.
		String[] won = appData().getHttpClient().sendPost(WebSiteUrl.BJL_WON_MONEY_URL,
				"Usid=demo&Tbid=11&Xhid=1&Blid=" + play).split("#");
		double money = Double.parseDouble(won[2]);
		// An amount of -100 shows as "Lose 100", 95 as "Win 95", and zero as "Result 0 " with its
		// trailing space.
		assertEquals(money > 0 ? "Win " + won[2] : money < 0 ? "Lose " + won[2].substring(1) : "Result 0 ",
				text(screen, R.id.b_txt_won));
		assertEquals(Double.parseDouble(won[1]), appData().getBalance(), 0.001);
		// The amount is net of the returned stake: -100 gives 9900 + 100 - 100 = 9900, and 95
		// gives 10095.
		assertEquals(9900 + 100 + money, appData().getBalance(), 0.001);
		waitFor("the balance", () -> won[1].equals(text(screen, R.id.b_txt_balance)), 5);
	}

	@Test
	public void changesToIB02InPlaceThenToB01ThroughTheLobby() {
		BxBaccaratActivity screen = openIB01();
		screen.findViewById(R.id.b_btn_table).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.b_ll_select_table).getVisibility());
		// Table 12 is chosen in place: the panel hides, the index becomes 12 and the button reads
		// IB02, with no new activity started.
		screen.findViewById(R.id.b_btn_table12).performClick();
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.b_ll_select_table).getVisibility());
		assertEquals(12, appData().getTableIndex());
		assertEquals("IB02", text(screen, R.id.b_btn_table));
		// Betting waits until the screen's tableFlag clears, which the wait's label ties to table
		// 12's state arriving.
		waitFor("table 12's state", () -> !screen.tableFlag, 10);
		waitForBetting(screen);
		bet(screen, R.id.b_chip_50, R.id.b_imageview_player, "50");
		assertEquals("50", serverBets()[3]);

		screen.findViewById(R.id.b_btn_table).performClick();
		// Table 1 needs another activity, so this screen finishes with RESULT_OK and the lobby
		// opens a BaccaratActivity with table 1 at limit index 1.
		screen.findViewById(R.id.b_btn_table1).performClick();
		waitFor("the table screen to close", screen::isFinishing, 10);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// The finished screen's result is handed to the lobby explicitly before the lobby's next
		// started activity is read.
		returnResult(screen, main);
		next(main, BaccaratActivity.class);
		assertEquals(1, appData().getTableIndex());
		assertEquals(1, table().getLimitIndex());
	}

	@Test
	public void backButtonReturnsToTheLobby() {
		BxBaccaratActivity screen = openIB01();
		screen.findViewById(R.id.b_btn_back).performClick();
		// The back button disables itself at once, before the screen has finished.
		assertFalse(screen.findViewById(R.id.b_btn_back).isEnabled());
		waitFor("the table screen to close", screen::isFinishing, 10);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// Going back leaves isOpenLimitActivity set, and once the lobby gets the result, it starts
		// nothing new and stays open.
		assertTrue(appData().isOpenLimitActivity());
		returnResult(screen, main);
		assertNull(shadowOf(main).peekNextStartedActivity());
		assertFalse(main.isFinishing());
	}
}
