/*
 * Checks the lobby after login. It covers the per-table countdowns, roads and result counts, the
 * limit screen in front of a roulette table, the report page and a link on it, and logging out
 * through the exit dialog. Each test logs in anew and drives the lobby and the screens it starts
 * through their view ids.
 */
package ca.ct.androidphone_855crown.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import ca.ct.tools.WebSiteUrl;
import cambodia.ct.phone_855crown.R;

import org.junit.Test;

public class LobbyTest extends AppTestBase {

	@Test
	public void lobbyShowsTimersRoadsAndCounts() {
		MainActivity main = login("demo", "123456");
		// The countdown must tick first; then, with one result in all, exactly one of the banker,
		// player and tie counts is 1.
		waitFor("a countdown", () -> Integer.parseInt(text(main, R.id.m_timer_b01)) > 0, 10);
		waitFor("table B01's first result", () -> "1".equals(text(main, R.id.m_count_b01_all)), 20);
		int banker = Integer.parseInt(text(main, R.id.m_count_b01_banker));
		int player = Integer.parseInt(text(main, R.id.m_count_b01_player));
		int tie = Integer.parseInt(text(main, R.id.m_count_b01_tie));
		assertEquals(1, banker + player + tie);
		assertTrue(((ViewGroup) main.findViewById(R.id.m_frameLayout_luzi_b01)).getChildCount() > 0);
		waitFor("the roulette road", () -> ((ViewGroup) main.findViewById(R.id.m_frameLayout_luzi_r02)).getChildCount() > 0, 5);
	}

	@Test
	public void limitScreenCancelsOrOpensTheRouletteTable() {
		MainActivity main = login("demo", "123456");
		// Cancelling the limit screen returns RESULT_CANCELED and leaves the lobby ready to open a
		// limit screen again.
		main.findViewById(R.id.m_imageview_luzi_r01).performClick();
		LimitActivity limit = next(main, LimitActivity.class);
		limit.findViewById(R.id.limit_btn_cancel).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(limit).getResultCode());
		returnResult(limit, main);
		assertTrue(appData().isOpenLimitActivity());

		// R01 with limit button 2 gives table index 21 and limit index 2; the back key later
		// finishes the roulette screen with RESULT_OK.
		RouletteActivity roulette = openTable(main, R.id.m_imageview_luzi_r01, R.id.limit_btn_2, RouletteActivity.class);
		assertEquals(21, appData().getTableIndex());
		assertEquals(2, appData().getRouletteTableInfo21().getLimitIndex());
		waitFor("the roulette road", () -> ((ViewGroup) roulette.findViewById(R.id.lp_frameLayout_luzi)).getChildCount() > 0, 20);
		roulette.onBackPressed();
		waitFor("the way back to the lobby", roulette::isFinishing, 10);
		assertEquals(Activity.RESULT_OK, shadowOf(roulette).getResultCode());
		assertTrue(appData().isOpenLimitActivity());
	}

	@Test
	public void reportShowsTheReportPageWithTheSession() {
		MainActivity main = login("demo", "123456");
		main.findViewById(R.id.imgBtn_lob_report).performClick();
		ReportActivity report = next(main, ReportActivity.class);
		WebView web = report.findViewById(R.id.web_report);
		assertEquals(WebSiteUrl.REPORT_URL, shadowOf(web).getLastLoadedUrl());
		// Calls the web view client as if a link had been clicked, and expects the view to load
		// that link itself.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, WebSiteUrl.RULES_URL); // a link on the page
		waitFor("the linked page", () -> WebSiteUrl.RULES_URL.equals(shadowOf(web).getLastLoadedUrl()), 5);
	}

	@Test
	public void exitDialogLogsOut() {
		MainActivity main = login("demo", "123456");
		main.findViewById(R.id.imgBtn_lob_logout).performClick();
		TipsActivity tips = next(main, TipsActivity.class);
		// Exit finishes the lobby and clears the cookie; the countdown page then answers
		// "Results=no", so the session is over on the server too.
		clickText(tips, "Exit");
		returnResult(tips, main);
		waitFor("the lobby to close", main::isFinishing, 10);
		assertEquals("", appData().getCookie());
		assertEquals("Results=no", appData().getHttpClient().sendPost(WebSiteUrl.COUNTDOWN_URL, ""));
	}
}
