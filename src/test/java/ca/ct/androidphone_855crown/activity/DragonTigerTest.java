/*
 * Exercises dragon-tiger table D01, index 41, from end to end. It covers chip bets on the dragon,
 * tiger and tie areas, the result with its cards and won money, repeating a bet, the video line
 * and sound controls, the report and help pages, and leaving by table change, lobby button or back
 * key. Each test opens the table through open, which logs in and keeps the lobby in main. Bets are
 * placed only after betting finds a betting time with the chip panel shown. Expected values are
 * checked on the screen's views, in the shared app data and in the server's own reply from
 * serverBets.
 */
package ca.ct.androidphone_855crown.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import ca.ct.bean.DragonTigerTableInfo;
import ca.ct.tools.WebSiteUrl;
import cambodia.ct.phone_855crown.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.avplayer.avplayer.AvplayerNative;
import org.junit.Test;

public class DragonTigerTest extends AppTestBase {
	/**
	 * Frames of the three bet areas, passed both to bet and to chip.
	 */
	private static final int DRAGON = R.id.b_frameLayout_bet_dragon_bg, TIGER = R.id.b_frameLayout_bet_tiger_bg,
			TIE = R.id.b_frameLayout_bet_tie_bg;
	private MainActivity main;

	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	private DragonTigerTableInfo table() {
		// The app holds a single dragon-tiger bean, so no table index is needed here.
		return appData().getDragonTigerTableInfo();
	}

	/** The server's existing-bets reply for the round shown: Results=ok#balance#total#tiger#dragon#tie. */
	private String serverBets() {
		// Tbid is fixed at 41, while the shoe and play ids come from the bean, so the reply covers
		// the round the screen shows; mind the order, tiger before dragon.
		return appData().getHttpClient().sendPost(WebSiteUrl.LH_BET_MONEY_URL, "Usid=demo&GameType=4&Tbid=41&Xhid="
				+ table().getShoeId() + "&Blid=" + table().getPlayId() + "&Xh=1&AllTable=0");
	}

	private DragonTigerActivity open() {
		main = login("demo", "123456");
		DragonTigerActivity dt = openTable(main, R.id.m_imageview_luzi_d01, R.id.limit_btn_1, DragonTigerActivity.class);
		assertEquals(41, appData().getTableIndex());
		assertEquals("D01", text(dt, R.id.b_btn_table));
		return dt;
	}

	/** Waits for betting time with a few seconds left, the bet panel shown. */
	private void betting(DragonTigerActivity dt) {
		// Besides status 1 with at least 5 s left and an enabled OK button, the chip panel must be
		// visible, so the chip clicks that follow reach shown views.
		waitFor("betting time", () -> table().getGameStatus() == 1 && table().getTimer() >= 5
				&& dt.findViewById(R.id.b_btn_ok).isEnabled() && dt.findViewById(R.id.b_ll_chip).getVisibility() == View.VISIBLE, 25);
	}

	@Test
	public void chipsBetsOnEachAreaCancelConfirmAndThePoolAndLimitPanels() {
		DragonTigerActivity dt = open();
		betting(dt);
		// The limit button opens the pool panel; limittb and pooltb then switch between pool and
		// limit, one hidden while the other shows.
		click(dt, R.id.b_btn_limit);
		assertEquals(View.VISIBLE, dt.findViewById(R.id.b_ll_pool).getVisibility());
		click(dt, R.id.b_btn_limittb);
		assertEquals(View.VISIBLE, dt.findViewById(R.id.b_ll_limit).getVisibility());
		assertEquals(View.INVISIBLE, dt.findViewById(R.id.b_ll_pool).getVisibility());
		assertEquals("10 - 1000", text(dt, R.id.b_txt_limit_dragon));
		assertEquals("10 - 125", text(dt, R.id.b_txt_limit_tie));
		assertEquals("1000", text(dt, R.id.b_txt_limit_maxbet));
		click(dt, R.id.b_btn_pooltb);                    // the pool panel stays open while the pool changes
		assertEquals(View.VISIBLE, dt.findViewById(R.id.b_ll_pool).getVisibility());
		assertEquals(View.INVISIBLE, dt.findViewById(R.id.b_ll_limit).getVisibility());

		// The 50 chip clicked twice on dragon stacks to 100.
		click(dt, R.id.b_chip_50);
		bet(dt, DRAGON);
		bet(dt, DRAGON);
		assertEquals("100", chip(dt, DRAGON));
		click(dt, R.id.b_chip_1);
		bet(dt, TIGER);                                  // below the minimum 10: the minimum is bet
		bet(dt, TIGER);
		// The first 1-chip click is raised to the minimum 10, the second adds 1, giving 11.
		assertEquals("11", chip(dt, TIGER));
		click(dt, R.id.b_chip_max);
		bet(dt, TIE);                                    // capped at the tie maximum 1000 / 8
		assertEquals("125", chip(dt, TIE));
		click(dt, R.id.b_btn_cancel);
		// The concatenated chip texts are empty only when Cancel has cleared all three areas.
		waitFor("the chips to go", () -> (chip(dt, DRAGON) + chip(dt, TIGER) + chip(dt, TIE)).isEmpty(), 2);

		click(dt, R.id.b_chip_100);
		bet(dt, DRAGON);
		click(dt, R.id.b_chip_50);
		bet(dt, TIGER);
		click(dt, R.id.b_chip_10);
		bet(dt, TIE);
		click(dt, R.id.b_btn_ok);
		// 100 on dragon, 50 on tiger and 10 on tie total 160, so the balance becomes 10000 - 160 =
		// 9840, and the reply reads total 160, tiger 50, dragon 100, tie 10.
		waitFor("the bet to be taken", () -> "160".equals(text(dt, R.id.b_txt_bet)), 5);
		assertEquals("Results=ok#9840#160#50#100#10", serverBets());
		assertEquals(9840, appData().getBalance(), 0.001);
		assertEquals("9840", text(dt, R.id.b_txt_balance));
		click(dt, R.id.b_btn_cancel);                    // a confirmed bet stays
		waitFor("the confirmed chips", () -> "100".equals(chip(dt, DRAGON)) && "50".equals(chip(dt, TIGER))
				&& "10".equals(chip(dt, TIE)), 2);
		// The pool panel left open above is waited on until it shows this round's totals per area.
		waitFor("the pool", () -> "100".equals(text(dt, R.id.b_txt_pool_dragon)), 5);
		assertEquals("50", text(dt, R.id.b_txt_pool_tiger));
		assertEquals("10", text(dt, R.id.b_txt_pool_tie));
	}

	@Test
	public void resultShowsCardsAndWonMoneyThenRepeatBetsAgain() throws Exception {
		restartServer(settings -> {                      // a result time long enough for the won-money request
			settings.nomore = 2;
			settings.result = 4;
		});
		DragonTigerActivity dt = open();
		click(dt, R.id.b_btn_vol);                       // muted, the winner still shows
		betting(dt);
		click(dt, R.id.b_chip_100);
		bet(dt, DRAGON);
		click(dt, R.id.b_btn_ok);
		waitFor("the bet to be taken", () -> "100".equals(text(dt, R.id.b_txt_bet)), 5);
		// The round key shoe-play is built now, while the bean still holds the round of the bet;
		// it finds that round's row in the report.
		String round = table().getShoeId() + "-" + table().getPlayId();

		waitFor("the won money", () -> !text(dt, R.id.b_txt_won).isEmpty(), 20);
		// Matches the report row for this round whose bet reads "Dragon 100", then takes the two
		// numbers after a word as the dragon and tiger points.
		Matcher cards = Pattern.compile("<td>" + round + "</td><td>Dragon 100</td><td>\\w+ (\\d+):(\\d+)</td>")
				.matcher(appData().getHttpClient().sendPost(WebSiteUrl.REPORT_URL, ""));
		assertTrue("the round in the report", cards.find());
		int dragon = Integer.parseInt(cards.group(1)), tiger = Integer.parseInt(cards.group(2));
		assertEquals(View.VISIBLE, dt.findViewById(R.id.b_poker_dragon).getVisibility());
		assertEquals(View.VISIBLE, dt.findViewById(R.id.b_poker_tiger).getVisibility());
		assertEquals("" + dragon, text(dt, R.id.b_dragon_point));
		assertEquals("" + tiger, text(dt, R.id.b_tiger_point));
		String winner = dragon > tiger ? "Dragon" : tiger > dragon ? "Tiger" : "Tie";
		assertEquals(winner + " Win", text(dt, R.id.b_txt_bpt_win));
		// back is what the 100 dragon bet returns: 200 on a dragon win, 0 on a tiger win, 50 on a
		// tie, so a tie shows "Lose 50" and a balance of 9900 + 50 = 9950.
		int back = dragon > tiger ? 200 : tiger > dragon ? 0 : 50;
		assertEquals(back > 100 ? "Win 100" : "Lose " + (100 - back), text(dt, R.id.b_txt_won));
		assertEquals(9900 + back, appData().getBalance(), 0.001);
		assertEquals("" + (9900 + back), text(dt, R.id.b_txt_balance));

		betting(dt);
		assertEquals("", chip(dt, DRAGON));
		click(dt, R.id.b_btn_repeat);
		assertEquals("100", chip(dt, DRAGON));
		click(dt, R.id.b_btn_ok);
		waitFor("the repeated bet", () -> "100".equals(text(dt, R.id.b_txt_bet)), 5);
		// The repeat costs another 100, so after a dragon win the server reports 9800 + 200 =
		// 10000 and a total of 100, all on dragon.
		assertEquals("Results=ok#" + (9800 + back) + "#100#0#100#0", serverBets());
	}

	@Test
	public void videoLineChoicePlayStopAndMute() {
		DragonTigerActivity dt = open();
		// isReleaseVideo together with a player status of 0 is what the test waits on for an open
		// video.
		waitFor("the video to open", () -> appData().isReleaseVideo() && AvplayerNative.AvplayStatus() == 0, 10);
		click(dt, R.id.b_btn_line);
		assertEquals(View.VISIBLE, dt.findViewById(R.id.b_ll_video_select).getVisibility());
		click(dt, R.id.b_btn_line3);
		assertEquals(View.INVISIBLE, dt.findViewById(R.id.b_ll_video_select).getVisibility());
		assertEquals(3, appData().getiCurrentBavetLine());
		assertTrue(appData().getsCurrentBavetLine().endsWith("/live3"));
		assertEquals(R.drawable.line_hover, shadowOf(dt.findViewById(R.id.b_btn_line3).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.line_bg, shadowOf(dt.findViewById(R.id.b_btn_line1).getBackground()).getCreatedFromResId());
		waitFor("the video on line 3", () -> appData().isReleaseVideo() && AvplayerNative.AvplayStatus() == 0, 10);

		// The reload button toggles: while playing, a click stops the video (status 1, paused,
		// play icon), and the next click plays it again with the stop icon.
		click(dt, R.id.b_btn_video_reload);              // stop
		assertEquals(1, AvplayerNative.AvplayStatus());
		assertTrue(appData().isVideoPause());
		assertEquals(R.drawable.play_video, shadowOf(dt.findViewById(R.id.b_btn_video_reload).getBackground()).getCreatedFromResId());
		click(dt, R.id.b_btn_video_reload);              // play
		waitFor("the video to play again", () -> AvplayerNative.AvplayStatus() == 0, 10);
		assertFalse(appData().isVideoPause());
		assertEquals(R.drawable.stop_video, shadowOf(dt.findViewById(R.id.b_btn_video_reload).getBackground()).getCreatedFromResId());

		// Muting sets the background volume to 0, and unmuting sets it back to 50.
		click(dt, R.id.b_btn_vol);
		assertTrue(appData().isB_Mute());
		assertEquals(0, appData().getBackgroudVolume());
		assertEquals(R.drawable.baccarat_sound_close, shadowOf(dt.findViewById(R.id.b_btn_vol).getBackground()).getCreatedFromResId());
		click(dt, R.id.b_btn_vol);
		assertFalse(appData().isB_Mute());
		assertEquals(50, appData().getBackgroudVolume());
	}

	@Test
	public void reportAndHelpOpenTheirPages() {
		DragonTigerActivity dt = open();
		click(dt, R.id.b_btn_report);
		// Report and help both open ReportActivity and differ only in the URL loaded into its web
		// view.
		WebView report = next(dt, ReportActivity.class).findViewById(R.id.web_report);
		assertEquals(WebSiteUrl.REPORT_URL, shadowOf(report).getLastLoadedUrl());
		click(dt, R.id.b_btn_help);
		WebView help = next(dt, ReportActivity.class).findViewById(R.id.web_report);
		assertEquals(WebSiteUrl.RULES_URL_CREDIT, shadowOf(help).getLastLoadedUrl());
	}

	@Test
	public void changingTableOpensTheNewTableFromTheLobby() {
		DragonTigerActivity dt = open();
		click(dt, R.id.b_btn_table);
		assertEquals(View.VISIBLE, dt.findViewById(R.id.b_ll_select_table).getVisibility());
		click(dt, R.id.b_btn_table41);                   // the table shown: nothing to change
		assertEquals(View.INVISIBLE, dt.findViewById(R.id.b_ll_select_table).getVisibility());
		assertFalse(appData().isbChangeTable());
		click(dt, R.id.b_btn_table);
		// Table 21 needs another activity, so the screen finishes with RESULT_OK and leaves the
		// change, flag and index 21, in the app data; the lobby then opens RouletteActivity at
		// limit index 1.
		click(dt, R.id.b_btn_table21);
		waitFor("the table screen to close", dt::isFinishing, 5);
		assertEquals(Activity.RESULT_OK, shadowOf(dt).getResultCode());
		assertTrue(appData().isbChangeTable());
		assertEquals(21, appData().getiChangeTableIndex());
		returnResult(dt, main);
		next(main, RouletteActivity.class);
		assertEquals(21, appData().getTableIndex());
		assertEquals(1, appData().getRouletteTableInfo21().getLimitIndex());
	}

	@Test
	public void lobbyButtonAndBackKeyReturnToTheLobby() {
		DragonTigerActivity dt = open();
		click(dt, R.id.b_btn_back);
		waitFor("the table screen to close", dt::isFinishing, 5);
		assertEquals(Activity.RESULT_OK, shadowOf(dt).getResultCode());
		assertTrue(appData().isOpenLimitActivity());
		returnResult(dt, main);
		// Leaving by the lobby button records no table change.
		assertFalse(appData().isbChangeTable());

		// The table is opened again with limit 2, and this time the back key, pressed once the
		// video is open, also finishes with RESULT_OK.
		DragonTigerActivity again = openTable(main, R.id.m_imageview_luzi_d01, R.id.limit_btn_2, DragonTigerActivity.class);
		waitFor("the video to open", () -> appData().isReleaseVideo() && AvplayerNative.AvplayStatus() == 0, 10);
		again.onBackPressed();
		waitFor("the way back to the lobby", again::isFinishing, 10);
		assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
	}
}
