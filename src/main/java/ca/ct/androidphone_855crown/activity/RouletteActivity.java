/*
 * Shows one roulette table live, with no betting. onCreate draws the table from AppData's cached
 * info and starts updateStatus. That worker polls the status once a second, reloads the road when
 * a new play starts and once more when the result shows, and posts SHOW_STATUS so the UI thread
 * redraws from the shared RouletteTableInfo. Failures raise AppData's shared error count, and at 3
 * the handler toasts and leaves. Leaving goes through beforeBackMain, which refreshes the lobby's
 * table info and timers on another thread before backToMain sets the result and closes. bStatus is
 * the worker's stop flag, and bBack blocks a second leave.
 */
package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import ca.ct.bean.AppData;
import ca.ct.bean.RouletteTableInfo;
import ca.ct.service.impl.DrawLuziBean;
import ca.ct.tools.WebSiteUrl;

import cambodia.ct.phone_855crown.R;

import java.text.DecimalFormat;

/**
 * Roulette table (21, 22): status, countdown, result number and road of the table. No betting.
 */
public class RouletteActivity extends Activity implements View.OnClickListener {
	private static final int BACKTOMAIN = 1;
	private static final int BACKTOMAIN_ERROR = 2;
	private static final int SHOW_STATUS = 3;
	private static final int SHOW_NETWORK_ERROR = 16;
	private static final int CLOSEACTIVITY = 19;
	private static final int USER_LOGOUT = 20;

	private TextView text_Table;
	private TextView text_Name;
	private TextView text_Balance;
	private TextView text_PlayId;
	private TextView text_ServerTimer;
	private TextView text_Timer;
	private TextView text_Status;
	private TextView text_Result;
	private FrameLayout frameLayout_Luzi;
	private Button btn_lobby;
	private ProgressDialog mProgressDialog;

	private AppData appData;
	private RouletteTableInfo tableInfo;

	private Thread threadStatus = null;
	private boolean bStatus = false;
	private boolean bLogout = false;
	private boolean bBack = false;

	/**
	 * The road text last drawn, or "shuffle" while the shuffle view is up; comparing against it
	 * means the road is redrawn only when it changes.
	 */
	private String strLuzi = "";
	/**
	 * The shoe and play last seen by the worker, used to spot a new play.
	 */
	private long shoeId;
	private long playId;
	/**
	 * Set once this play's road has been reloaded after its result.
	 */
	private boolean bUpdateLuzi = false;
	private float density = 1;
	/**
	 * Size of a road cell: 30 dp, converted to pixels in onCreate.
	 */
	private int luziX = 30, luziY = 30;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case BACKTOMAIN:
				backToMain();
				break;
			case BACKTOMAIN_ERROR:
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
				appData.getDrawLuzi().showToast(getResources().getString(R.string.please_check_network),
						RouletteActivity.this, 3000);
				backToMain();
				break;
			case SHOW_STATUS:
				initTableData();
				break;
			case SHOW_NETWORK_ERROR:
				appData.getDrawLuzi().showToast(getResources().getString(R.string.please_check_network),
						RouletteActivity.this, 3000);
				backToMain();
				break;
			case USER_LOGOUT:
				appData.getDrawLuzi().showToast(getResources().getString(R.string.user_logout),
						RouletteActivity.this, 3000);
				backToMain();
				break;
			case CLOSEACTIVITY:
				// backToMain posts this message instead of finishing directly, so the finish runs
				// after the current message has been handled.
				RouletteActivity.this.finish();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on while the table is watched.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_roulette);

		density = getResources().getDisplayMetrics().density;
		luziX = Math.round(30 * density);
		luziY = Math.round(30 * density);

		text_Table = (TextView) findViewById(R.id.lp_txt_table);
		text_Name = (TextView) findViewById(R.id.lp_txt_username);
		text_Balance = (TextView) findViewById(R.id.lp_txt_balance);
		text_PlayId = (TextView) findViewById(R.id.lp_txt_playid);
		text_ServerTimer = (TextView) findViewById(R.id.lp_servertime);
		text_Timer = (TextView) findViewById(R.id.lp_txt_timer);
		text_Status = (TextView) findViewById(R.id.lp_txt_status);
		text_Result = (TextView) findViewById(R.id.lp_txt_result);
		frameLayout_Luzi = (FrameLayout) findViewById(R.id.lp_frameLayout_luzi);
		btn_lobby = (Button) findViewById(R.id.lp_btn_back);
		btn_lobby.setOnClickListener(this);

		appData = (AppData) getApplication();
		// Clears any pending change-table request when this table opens.
		appData.setbChangeTable(false);
		appData.setiChangeTableIndex(0);

		tableInfo = (RouletteTableInfo) appData.getTableInfoById(appData.getTableIndex());
		shoeId = tableInfo.getShoeId();
		playId = tableInfo.getPlayId();

		// Any table other than 22 is labelled R01.
		text_Table.setText(appData.getTableIndex() == 22 ? "R02" : "R01");
		text_Name.setText(appData.getUserName());
		updateBalance();
		// The first draw uses the info cached in AppData, before the first poll answers.
		initTableData();

		bStatus = true;
		threadStatus = new Thread(new updateStatus());
		threadStatus.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lp_btn_back:
			beforeBackMain();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		beforeBackMain();
	}

	@Override
	protected void onDestroy() {
		// The worker stops at its next check of bStatus; it is not interrupted, so it may first
		// finish a pending request or its sleep.
		bStatus = false;
		threadStatus = null;
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		super.onDestroy();
	}

	public void initTableData() {
		// While shuffling (game status 8), showShuffleView takes the road's place, so the road is
		// not drawn here.
		if (tableInfo.getGameStatus() != 8) {
			showLuzi();
		}
		text_ServerTimer.setText(tableInfo.getServerTime());
		text_PlayId.setText(tableInfo.getShoeId() + "-" + tableInfo.getPlayId());

		// A closed table (table status 2) shows as closed, with no game details.
		if (tableInfo.getTableStatus() == 2) {
			text_Status.setText(getResources().getString(R.string.close));
			text_Timer.setText("0");
			text_Result.setText("");
			return;
		}
		switch (tableInfo.getGameStatus()) {
		case 1:
			text_Status.setText(getResources().getString(R.string.lp_betting));
			text_Timer.setText("" + tableInfo.getTimer());
			text_Result.setText("");
			break;
		case 2:
			text_Status.setText(getResources().getString(R.string.lp_no_more_bets));
			text_Timer.setText("0");
			text_Result.setText("");
			break;
		case 5:
			text_Status.setText(getResources().getString(R.string.result));
			text_Timer.setText("0");
			showResult(tableInfo.getResult());
			break;
		case 8:
			text_Status.setText(getResources().getString(R.string.shuffling));
			text_Timer.setText("0");
			text_Result.setText("");
			showShuffleView();
			break;
		// Any other game status leaves the texts as they were.
		default:
			break;
		}
	}

	// the result number in its colour: 0 green, the red numbers red, the others black
	public void showResult(String result) {
		// Null and "-1" both mean there is no result yet.
		if (result == null || "-1".equals(result)) {
			text_Result.setText("");
			return;
		}
		int number = -1;
		try {
			number = Integer.parseInt(result);
		} catch (NumberFormatException e) {
		}
		// A non-numeric result stays at -1 and gets a black background.
		if (number == 0) {
			text_Result.setBackgroundColor(Color.rgb(0, 128, 0));
		} else if (DrawLuziBean.isLpRed(number)) {
			text_Result.setBackgroundColor(Color.RED);
		} else {
			text_Result.setBackgroundColor(Color.BLACK);
		}
		text_Result.setText(result);
	}

	public void showLuzi() {
		String luzi = tableInfo.getLuzi();
		// Redraws only when the text has changed; the text "null" or an empty road clears the old
		// road without drawing a new one.
		if (luzi != null && !luzi.equals(strLuzi)) {
			strLuzi = luzi;
			appData.getDrawLuzi().removeLuziById(frameLayout_Luzi);
			if (!"null".equals(strLuzi) && !"".equals(strLuzi)) {
				appData.getDrawLuzi().show_LP_Luzi(strLuzi, frameLayout_Luzi, RouletteActivity.this,
						luziX, luziY);
			}
		}
	}

	public void showShuffleView() {
		// Drawn once per shuffle; because strLuzi becomes "shuffle", the next real road always
		// differs and is redrawn.
		if (!"shuffle".equals(strLuzi)) {
			strLuzi = "shuffle";
			appData.getDrawLuzi().removeLuziById(frameLayout_Luzi);
			appData.getDrawLuzi().showShuffleView(frameLayout_Luzi, RouletteActivity.this,
					Math.round(200 * density), Math.round(180 * density),
					getResources().getString(R.string.shuffling));
		}
	}

	public void updateBalance() {
		// Shows up to two decimals with no trailing zeros: 12.5 gives "12.5" and 12.0 gives "12".
		DecimalFormat decimalFormat = new DecimalFormat("#.##");
		text_Balance.setText(appData.getCurrency() + decimalFormat.format(appData.getBalance()));
	}

	// refreshes the lobby's table info and timers, then goes back to the lobby
	public void beforeBackMain() {
		// bBack is never cleared, so further taps or Back presses are ignored while the refresh
		// runs.
		if (bBack) {
			return;
		}
		bBack = true;
		btn_lobby.setEnabled(false);
		// Stops the status poller before the lobby refresh starts.
		bStatus = false;
		mProgressDialog = ProgressDialog.show(this, getResources().getString(R.string.please_wait),
				getResources().getString(R.string.loding), true, false);
		new Thread(new Runnable() {
			public void run() {
				String params = "GameType=11&lng=0&Usid=" + appData.getUserName();
				String strRes = appData.getHttpClient().sendPost(WebSiteUrl.TABLEINFO_URL, params);
				if (strRes.equals("netError")) {
					handler.sendEmptyMessage(BACKTOMAIN_ERROR);
				} else {
					String[] info = strRes.split("\\^");
					// A reply with fewer than 32 '^' fields is treated as bad.
					if (info.length < 32) {
						handler.sendEmptyMessage(BACKTOMAIN_ERROR);
					} else {
						// Loads the lobby's table info first and then the timers; any failure
						// still leaves, but only after the network toast.
						appData.splitTableInfo(strRes);
						strRes = appData.getHttpClient().sendPost(WebSiteUrl.COUNTDOWN_URL, "");
						if (strRes.equals("netError")) {
							handler.sendEmptyMessage(BACKTOMAIN_ERROR);
						} else {
							appData.splitTimer(strRes);
							handler.sendEmptyMessage(BACKTOMAIN);
						}
					}
				}
			}
		}).start();
	}

	public void backToMain() {
		bStatus = false;
		threadStatus = null;
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		Uri data = Uri.parse("ok");
		Intent result = new Intent(null, data);
		this.setResult(RESULT_OK, result);
		appData.setOpenLimitActivity(true);
		handler.sendEmptyMessage(CLOSEACTIVITY);
	}

	// gets the table's road; false on a network error
	private boolean updateLuzi() {
		String params = "GameType=11&Usid=" + appData.getUserName() + "&Muti=0" + "&Tbid="
				+ tableInfo.getTableId();
		String strRes = appData.getHttpClient().sendPost(WebSiteUrl.LP_LUZI_URL, params);
		// Uses the same error rules as the status poll and returns false.
		if (strRes.equals("netError") || strRes.startsWith("<!DOCTYPE html PUBLIC")) {
			return false;
		}
		// The road is the second '|' field; a reply with no '|' keeps the old road and still
		// counts as a success.
		String[] resDetail = strRes.split("\\|");
		if (resDetail.length > 1) {
			tableInfo.setLuzi(resDetail[1]);
		}
		return true;
	}

	public class updateStatus implements Runnable {
		/**
		 * Built once when the worker is created, from the table that is current at that moment.
		 */
		String paramsStatus = "Many=0&Muti=0&GameType=11" + "&Tbid=" + appData.getTableIndex()
				+ "&Usid=" + appData.getUserName();
		String strRes = "";

		@Override
		public void run() {
			// The first road load; a failure counts toward the error limit but does not stop the
			// polling.
			if (!updateLuzi()) {
				appData.setError(appData.getError() + 1);
			}
			while (bStatus) {
				// The count lives in AppData and any fully good poll resets it to 0, so failures
				// in a row from this loop end the screen at 3.
				if (appData.getError() == 3) {
					handler.sendEmptyMessage(SHOW_NETWORK_ERROR);
					break;
				}
				strRes = appData.getHttpClient().sendPost(WebSiteUrl.LP_TABLE_STATUS_URL, paramsStatus);
				// Checks again after the blocking request, so a reply that arrives after leaving
				// is dropped.
				if (!bStatus) {
					break;
				}
				if (strRes.equals("netError") || strRes.startsWith("<!DOCTYPE html PUBLIC")) {
					appData.setError(appData.getError() + 1);
				} else if (strRes.equals("Results=no")) {
					// Logout is reported once, and the worker then stops.
					if (!bLogout) {
						bLogout = true;
						handler.sendEmptyMessage(USER_LOGOUT);
					}
					break;
				} else {
					// splitRouletteStatus ignores a malformed ok-reply, which leaves the table
					// unchanged, and this loop still counts it as a success.
					appData.splitRouletteStatus(strRes, tableInfo);
					boolean bOk = true;
					if (shoeId != tableInfo.getShoeId() || playId != tableInfo.getPlayId()) {
						// a new play (or shoe): its road
						shoeId = tableInfo.getShoeId();
						playId = tableInfo.getPlayId();
						bUpdateLuzi = false;
						bOk = updateLuzi();
					}
					// Gives two road loads per play: for example, when play 5 reaches status 5 the
					// road reloads once, and when play 6 appears the ids change, the flag clears
					// and the road reloads again.
					if (bOk && tableInfo.getGameStatus() == 5 && !bUpdateLuzi) {
						// the road with this play's result, once
						bUpdateLuzi = true;
						bOk = updateLuzi();
					}
					// Posted even when a road load failed, so the status still shows.
					handler.sendEmptyMessage(SHOW_STATUS);
					if (!bOk) {
						appData.setError(appData.getError() + 1);
					} else if (appData.getError() != 0) {
						appData.setError(0);
					}
				}
				try {
					// One poll per second, plus the time the request takes.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
