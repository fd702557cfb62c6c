/*
 * Robolectric tests of the baccarat table screen against a GameServer whose results last 8 s. Each
 * test logs in as demo, opens table B01 with the first limit and waits on the app's state and its
 * views. It also checks the screen against the server's own replies, posted through the app's
 * HttpClient with the same session cookie. Round ids come from the screen's label and are posted
 * back to read the bet and won amounts. The tests cover chips and pools, the result and won money,
 * repeating a bet, changing tables, video lines and volume, and going back to the lobby.
 */
package ca.ct.androidphone_855crown.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ca.ct.tools.WebSiteUrl;
import cambodia.ct.phone_855crown.R;

import gameserver.GameServer;

import org.avplayer.avplayer.AvplayerNative;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BaccaratTest extends AppTestBase {

	/**
	 * The screen asks for the won money at its third status poll of a result and blinks the result
	 * 11 times 0.5 s apart from its first; 2 s results end before either (and the blinking then meets
	 * the next round's empty result), so the results here last 8 s.
	 */
	@Override
	protected void configure(GameServer.Settings settings) {
		// The other phases keep the base's values: bet 6, nomore 3 and shuffle 1.
		settings.result = 8;
	}

	private static boolean shown(Activity screen, int id) {
		// Both INVISIBLE and GONE count as not shown.
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private String post(String url, String params) {
		// Going through the app's client makes the post carry the session cookie that the login
		// stored.
		return appData().getHttpClient().sendPost(url, params);
	}

	/** Table 1's round as "Xhid=..&Blid=..", from the screen's shoe-play label. */
	private static String round(Activity screen) {
		// The label holds two parts joined by '-'; for example "3-17" gives
		// "Tbid=1&Xhid=3&Blid=17".
		String[] id = text(screen, R.id.b_txt_playid).split("-");
		return "Tbid=1&Xhid=" + id[0] + "&Blid=" + id[1];
	}

	private BaccaratActivity openB01() {
		return openTable(login("demo", "123456"), R.id.m_imageview_luzi_b01, R.id.limit_btn_1, BaccaratActivity.class);
	}

	/** Waits for a betting time of table 1 with at least 5 s left, that the screen has opened. */
	private void waitForBetting(BaccaratActivity table) {
		// Status 1 together with at least 5 s left leaves room for the test's clicks within the
		// round, and the enabled OK button and visible chip panel show that the screen itself has
		// opened betting; 30 allows up to 90 s.
		waitFor("betting", () -> appData().getBaccaratTableInfo1().getGameStatus() == 1
				&& appData().getBaccaratTableInfo1().getTimer() >= 5 && table.findViewById(R.id.b_btn_ok).isEnabled()
				&& shown(table, R.id.b_ll_chip), 30);
	}

	@Test
	public void chipsBetsOnEveryAreaConfirmCancelAndPanels() {
		BaccaratActivity table = openB01();
		waitForBetting(table);
		// The limit button opens the panels on the pool tab, the tabs switch between the pool and
		// limit views, and a second click on the limit button closes both.
		table.findViewById(R.id.b_btn_limit).performClick();
		assertTrue(shown(table, R.id.b_ll_pool));
		table.findViewById(R.id.b_btn_limittb).performClick();
		assertTrue(shown(table, R.id.b_ll_limit) && !shown(table, R.id.b_ll_pool));
		// The limits that the first limit button chose.
		assertEquals("10 - 1000", text(table, R.id.b_txt_limit_banker));
		assertEquals("10 - 100", text(table, R.id.b_txt_limit_ppair));
		assertEquals("10 - 125", text(table, R.id.b_txt_limit_tie));
		assertEquals("10 - 500", text(table, R.id.b_txt_limit_small));
		assertEquals("1000", text(table, R.id.b_txt_limit_maxbet));
		table.findViewById(R.id.b_btn_limit).performClick();
		assertTrue(!shown(table, R.id.b_ll_pool) && !shown(table, R.id.b_ll_limit));
		table.findViewById(R.id.b_btn_pooltb).performClick();
		assertTrue(shown(table, R.id.b_ll_pool) && !shown(table, R.id.b_ll_limit));

		// With chip 50 selected, every one of the seven areas shows 50 after one click.
		table.findViewById(R.id.b_chip_50).performClick();
		int[] areas = {R.id.b_frameLayout_bet_banker_bg, R.id.b_frameLayout_bet_player_bg, R.id.b_frameLayout_bet_tie_bg,
				R.id.b_frameLayout_bet_bankerpair_bg, R.id.b_frameLayout_bet_playerpair_bg, R.id.b_frameLayout_bet_big_bg,
				R.id.b_frameLayout_bet_small_bg};
		for (int area : areas) {
			bet(table, area);
			assertEquals("50", chip(table, area));
		}
		// Chips add up within an area: 50 plus 10 shows 60 on the banker.
		table.findViewById(R.id.b_chip_10).performClick();
		bet(table, R.id.b_frameLayout_bet_banker_bg);
		assertEquals("60", chip(table, R.id.b_frameLayout_bet_banker_bg));

		table.findViewById(R.id.b_btn_ok).performClick();
		// Confirming sends seven times 50 plus 10, which is 360.
		waitFor("the bet", () -> "360".equals(text(table, R.id.b_txt_bet)), 5);
		// Kept for the bet-money post at the end, which must name this round.
		String round = round(table);
		// 9640 plus the 360 bet gives 10000.
		assertEquals(9640, appData().getBalance(), 0.001);
		assertEquals("9640", text(table, R.id.b_txt_balance));

		// unconfirmed chips go; the confirmed ones stay
		bet(table, R.id.b_frameLayout_bet_player_bg);
		assertEquals("60", chip(table, R.id.b_frameLayout_bet_player_bg));
		table.findViewById(R.id.b_btn_cancel).performClick();
		waitFor("the confirmed chip", () -> "50".equals(chip(table, R.id.b_frameLayout_bet_player_bg)), 5);
		assertEquals("60", chip(table, R.id.b_frameLayout_bet_banker_bg));

		// The pool totals come from the server, so the banker's 60 shows up only after a poll.
		waitFor("the pool", () -> "60".equals(text(table, R.id.b_txt_pool_banker)), 5);
		assertEquals("50", text(table, R.id.b_txt_pool_small));
		assertEquals("360", text(table, R.id.b_txt_pool_minbet));
		assertEquals("200000", text(table, R.id.b_txt_pool_maxbet));
		// After the balance 9640 and the total 360 come the seven area amounts; the single 60 is
		// the banker's 50 plus 10.
		assertEquals("Results=ok#9640#360#50#60#50#50#50#50#50", post(WebSiteUrl.BJL_BET_MONEY_URL, round));
	}

	/**
	 * Sums baccarat points of the given card fields: 0 means no card, (v-1)%13+1 folds 1 to 52
	 * onto ranks 1 to 13, and ranks of 10 and above count 0. For example 23 gives rank 10 and
	 * counts 0, while 7 and 35 give 7 and 9, so 16 and a point of 6.
	 */
	private static int point(String[] s, int... fields) {
		int sum = 0;
		for (int f : fields) {
			int rank = (Integer.parseInt(s[f]) - 1) % 13 + 1;
			sum += Integer.parseInt(s[f]) == 0 || rank >= 10 ? 0 : rank;
		}
		return sum % 10;
	}

	@Test
	public void resultWonMoneyAndRepeat() {
		BaccaratActivity table = openB01();
		table.findViewById(R.id.b_btn_vol).performClick(); // muted, the winner still shows
		waitForBetting(table);
		table.findViewById(R.id.b_chip_50).performClick();
		bet(table, R.id.b_frameLayout_bet_banker_bg);
		table.findViewById(R.id.b_btn_ok).performClick();
		// A single 50 on the banker, confirmed, shows a bet of 50.
		waitFor("the bet", () -> "50".equals(text(table, R.id.b_txt_bet)), 5);
		// Kept for the won-money post below, which must name the round that was bet.
		String round = round(table);

		String[][] state = new String[1][];
		// Polls the status reply, split on '^', until its field 2 reads 5 and the screen shows
		// each side's second card; the last reply is kept in state.
		waitFor("the cards", () -> "5".equals((state[0] = post(WebSiteUrl.BJL_TABLE_STATUS_URL, "Tbid=1").split("\\^"))[2])
				&& shown(table, R.id.b_poker_player2) && shown(table, R.id.b_poker_banker2), 20);
		String[] s = state[0];
		// A third card shows exactly when its field is not "0": fields 8 to 10 are the player's,
		// 11 to 13 the banker's.
		assertEquals(!"0".equals(s[10]), shown(table, R.id.b_poker_player3));
		assertEquals(!"0".equals(s[13]), shown(table, R.id.b_poker_banker3));
		assertEquals("" + point(s, 8, 9, 10), text(table, R.id.b_player_point));
		assertEquals("" + point(s, 11, 12, 13), text(table, R.id.b_banker_point));
		// The first digit of field 14 picks the label: 1 Banker, 2 Player, 3 Tie.
		String winner = new String[] {"", "Banker", "Player", "Tie"}[s[14].charAt(0) - '0'];
		waitFor("the winner", () -> (winner + " Win").equals(text(table, R.id.b_txt_bpt_win)), 5);

		waitFor("the won money", () -> !text(table, R.id.b_txt_won).isEmpty(), 10);
		// In the '#'-split reply, field 1 is the new balance and field 2 the amount won.
		String[] won = post(WebSiteUrl.BJL_WON_MONEY_URL, round).split("#");
		// "-50" shows as "Lose 50", "0" as "Result 0 " with its trailing space, and any other
		// amount, such as "50", as "Win 50".
		String expected = won[2].startsWith("-") ? "Lose " + won[2].substring(1) : "0".equals(won[2]) ? "Result 0 " : "Win " + won[2];
		assertEquals(expected, text(table, R.id.b_txt_won));
		assertEquals(Double.parseDouble(won[1]), appData().getBalance(), 0.001);
		waitFor("the balance", () -> won[1].equals(text(table, R.id.b_txt_balance)), 3);

		waitForBetting(table);
		table.findViewById(R.id.b_btn_repeat).performClick();
		assertEquals("50", chip(table, R.id.b_frameLayout_bet_banker_bg));
		table.findViewById(R.id.b_btn_ok).performClick();
		waitFor("the repeated bet", () -> "50".equals(text(table, R.id.b_txt_bet)), 5);
		// The repeated 50 comes off the balance that the won-money reply reported.
		double balance = Double.parseDouble(won[1]) - 50;
		assertEquals(balance, appData().getBalance(), 0.001);
		// The round is read again because it is a new one; the reply must show 50 in total and one
		// area holding 50.
		assertTrue(post(WebSiteUrl.BJL_BET_MONEY_URL, round(table)).matches("Results=ok#[0-9.]+#50#0#50#0#0#0#0#0"));
	}

	@Test
	public void changeTableHandsTheNewTableToTheLobby() {
		MainActivity main = login("demo", "123456");
		BaccaratActivity table = openTable(main, R.id.m_imageview_luzi_b01, R.id.limit_btn_1, BaccaratActivity.class);
		// A shoe id above 0 shows that table 1's state has been loaded.
		waitFor("the table's state", () -> appData().getBaccaratTableInfo1().getShoeId() > 0, 10);
		// B02 opens in this screen
		assertEquals(0, appData().getBaccaratTableInfo2().getShoeId());
		// The table button opens the selector; choosing table 2 switches the index and the label
		// within this same screen.
		table.findViewById(R.id.b_btn_table).performClick();
		table.findViewById(R.id.b_btn_table2).performClick();
		assertEquals(2, appData().getTableIndex());
		assertEquals("B02", text(table, R.id.b_btn_table));
		// The dialog shown while table 2 loads must close before its state is read.
		waitFor("table 2's state", () -> !ShadowDialog.getLatestDialog().isShowing(), 10);
		assertTrue(appData().getBaccaratTableInfo2().getShoeId() > 0);
		assertTrue(!table.isFinishing());

		// IB01 is another screen's: this one hands it to the lobby
		table.findViewById(R.id.b_btn_table).performClick();
		assertTrue(shown(table, R.id.b_ll_select_table));
		// Choosing table 11 closes the selector and ends this screen with RESULT_OK, leaving the
		// change flag and index 11 in AppData for the lobby.
		table.findViewById(R.id.b_btn_table11).performClick();
		assertTrue(!shown(table, R.id.b_ll_select_table));
		waitFor("the table to close", table::isFinishing, 10);
		assertEquals(Activity.RESULT_OK, shadowOf(table).getResultCode());
		assertTrue(appData().isbChangeTable());
		assertEquals(11, appData().getiChangeTableIndex());
		// Given the result, the lobby starts table 11's screen directly, keeping limit index 1 and
		// setting table index 11.
		returnResult(table, main);
		BxBaccaratActivity bx = next(main, BxBaccaratActivity.class);
		assertEquals(11, appData().getTableIndex());
		assertEquals(1, appData().getBaccaratTableInfo11().getLimitIndex());
		assertTrue(!bx.isFinishing());
	}

	@Test
	public void videoLineMuteAndBackToTheLobby() {
		MainActivity main = login("demo", "123456");
		BaccaratActivity table = openTable(main, R.id.m_imageview_luzi_b01, R.id.limit_btn_1, BaccaratActivity.class);
		// AvplayStatus reports the player's state; the line is switched only after the video first
		// plays.
		waitFor("the video", () -> AvplayerNative.AvplayStatus() == AvplayerNative.STATUS_PLAYING, 10);
		table.findViewById(R.id.b_btn_line).performClick();
		assertTrue(shown(table, R.id.b_ll_video_select));
		table.findViewById(R.id.b_btn_line3).performClick();
		assertTrue(!shown(table, R.id.b_ll_video_select));
		assertEquals(3, appData().getiCurrentBavetLine());
		assertTrue(appData().getsCurrentBavetLine().endsWith("/live3"));
		assertEquals(R.drawable.line_hover, shadowOf(table.findViewById(R.id.b_btn_line3).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.line_bg, shadowOf(table.findViewById(R.id.b_btn_line1).getBackground()).getCreatedFromResId());
		// The player must be released and playing again on the new line.
		waitFor("the video on line 3", () -> appData().isReleaseVideo() && AvplayerNative.AvplayStatus() == AvplayerNative.STATUS_PLAYING, 10);

		View video = table.findViewById(R.id.b_btn_video_reload);
		// The reload button toggles the video; its background shows the next action, so play_video
		// appears while stopped and stop_video while playing.
		video.performClick();
		waitFor("the video to stop", () -> AvplayerNative.AvplayStatus() == AvplayerNative.STATUS_FAILED, 5);
		assertEquals(R.drawable.play_video, shadowOf(video.getBackground()).getCreatedFromResId());
		video.performClick();
		waitFor("the video to play", () -> AvplayerNative.AvplayStatus() == AvplayerNative.STATUS_PLAYING, 5);
		assertEquals(R.drawable.stop_video, shadowOf(video.getBackground()).getCreatedFromResId());

		// Muting sets the front volume to 0 and starts a service named PLAY_CHANGE_VOLUME; other
		// started services are skipped on the way to it.
		table.findViewById(R.id.b_btn_vol).performClick();
		assertTrue(appData().isB_Mute());
		assertEquals(0, appData().getFrontVolume());
		Intent volume;
		while ((volume = shadowOf(table).getNextStartedService()) != null && !"PLAY_CHANGE_VOLUME".equals(volume.getStringExtra("name"))) {
		}
		// The default of -1 fails the check if the volume extra is absent.
		assertEquals(0, volume.getIntExtra("volume", -1));
		// Unmuting restores the background volume of 50.
		table.findViewById(R.id.b_btn_vol).performClick();
		assertTrue(!appData().isB_Mute());
		assertEquals(50, appData().getBackgroudVolume());

		// Back ends the screen with RESULT_OK; once that result reaches the lobby, the table index
		// is 0 and the limit screen is flagged to open.
		table.findViewById(R.id.b_btn_back).performClick();
		waitFor("the way back to the lobby", table::isFinishing, 10);
		assertEquals(Activity.RESULT_OK, shadowOf(table).getResultCode());
		returnResult(table, main);
		assertEquals(0, appData().getTableIndex());
		assertTrue(appData().isOpenLimitActivity());
	}
}
