/*
 * Runs the lobby screen that lists ten game tables, keeps each table's countdown, road drawing and
 * win counts current, and opens a table once the player picks a limit. Three background threads
 * poll only while AppData's table index is 0: one fetches table info and the announcement every 6
 * s and posts SHOW_LUZI, one fetches countdowns every second and seeds the local counters, and one
 * lowers those counters every second and posts SHOW_TIMER. Every view update runs on the main
 * thread through the Handler. Picking a table goes through LimitActivity, a status request and
 * then the table activity; stopMainThread halts polling while a table is open, and
 * onActivityResult restarts it on return.
 */
package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ca.ct.bean.AppData;
import ca.ct.tools.WebSiteUrl;
import ca.ct.bean.BaccaratTableInfo;
import ca.ct.bean.DragonTigerTableInfo;
import ca.ct.bean.RouletteTableInfo;
import ca.ct.control.HomeWatcher;

import cambodia.ct.phone_855crown.R;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Lobby activity whose run flags, countdown counters and road strings are written by the polling
 * threads and by the main thread alike, so a change to any of them must keep both sides in mind.
 */
public class MainActivity extends Activity {
	/**
	 * Request codes for startActivityForResult. onActivityResult switches on them, and the literal
	 * 4 that gotoTableById uses for tables 11 and 12 is handled together with BACCARAT_ACTIVITY.
	 */
	private static final int LIMIT_ACTIVITY = 1;
	private static final int BACCARAT_ACTIVITY = 2;
	private static final int TIPS_ACTIVITY = 3;

	/**
	 * Application object, cast in onCreate; it holds the login cookie, the per-table info objects,
	 * the HTTP client, the error count and the selected table index that every thread checks.
	 */
	private AppData appData;
	private HomeWatcher mHomeWatcher;
	/**
	 * Created in onActivityResult before a table status request or a logout and dismissed by the
	 * handler when that work ends; gotoTableById and GOTABLE_ERROR expect it to exist.
	 */
	private ProgressDialog mProgressDialog;
	/**
	 * Set by the home-key listener so that clearAllThread also toggles the video release flag
	 * before it exits.
	 */
	private boolean bHome = false;

	/**
	 * Raw pixel size of the display, read once in onCreate and used only for the aspect ratio
	 * passed to AppData.
	 */
	private int deviceScreenWidth;
	private int deviceScreenHigh;

	private DisplayMetrics metrics;

	private HorizontalScrollView m_scrollView;

	private FrameLayout frameLayout_Luzi_B01;
	private FrameLayout frameLayout_Luzi_B02;
	private FrameLayout frameLayout_Luzi_B03;
	private FrameLayout frameLayout_Luzi_B05;
	private FrameLayout frameLayout_Luzi_B06;

	private FrameLayout frameLayout_Luzi_IB01;
	private FrameLayout frameLayout_Luzi_IB02;

	private FrameLayout frameLayout_Luzi_D01;

	private FrameLayout frameLayout_Luzi_R01;
	private FrameLayout frameLayout_Luzi_R02;

	private Bitmap bitmap_bjl_luzi_background;

	private ImageButton btn_left;
	private ImageButton btn_right;

	private TextView text_Name;
	private TextView text_BanlacName;
	private TextView text_UserName;
	private TextView text_Balance;

	private TextView text_Timer_B01;
	private TextView text_Timer_B02;
	private TextView text_Timer_B03;
	private TextView text_Timer_B05;
	private TextView text_Timer_B06;
	private TextView text_Timer_IB01;
	private TextView text_Timer_IB02;
	private TextView text_Timer_D01;
	private TextView text_Timer_R01;
	private TextView text_Timer_R02;

	/**
	 * Road geometry in dp. initLuziSize overwrites each value with its density-scaled pixel size
	 * before anything is drawn, so these starting values matter only if drawing happened before
	 * that call.
	 */
	private int luziXSpace = 19;
	private int luziYSpace = 18;

	private int luziX = 1;
	private int luziY = 1;

	private int picWidth = 16;
	private int picHeight = 16;

	private int shuffleX = 59;
	private int shuffleY = 89;

	private int lp_luziX = 30;
	private int lp_luziY = 30;
	private int lp_luziTop = 30;
	private int lp_luziLeft = 30;

	/**
	 * Per-table countdowns in seconds. updateTableTimer seeds a counter from the server only when
	 * it has reached 0, showTableTimer lowers it, showTimer displays it and stopMainThread zeroes
	 * it.
	 */
	private int iTimer_B01;
	private int iTimer_B02;
	private int iTimer_B03;
	private int iTimer_B05;
	private int iTimer_B06;
	private int iTimer_IB01;
	private int iTimer_IB02;
	private int iTimer_D01;
	private int iTimer_R01;
	private int iTimer_R02;

	/**
	 * Last road string drawn for each table. showLuzi redraws a table only when its current string
	 * differs from this one, and stopMainThread sets all of them to empty so the next pass redraws
	 * every table.
	 */
	private String strLuzi_B01;
	private String strLuzi_B02;
	private String strLuzi_B03;
	private String strLuzi_B05;
	private String strLuzi_B06;
	private String strLuzi_IB01;
	private String strLuzi_IB02;
	private String strLuzi_D01;
	private String strLuzi_R01;
	private String strLuzi_R02;

	private boolean bVideo = false;

	private Thread threadVideo = null;

	/**
	 * Each poller has a thread, its Runnable and a run flag. The loop reads the flag once per
	 * pass, so clearing it ends the thread after its current sleep. The Runnable field also serves
	 * as the running marker that onActivityResult checks for null before it restarts a poller.
	 */
	private Thread thread_tableinfo = null;
	private boolean b_thread_tableinfo = false;
	private updateTableInfo update_table_info = null;

	private Thread thread_table_timer = null;
	private boolean b_thread_table_timer = false;
	private updateTableTimer update_table_timer = null;

	private Thread thread_show_table_timer = null;
	private boolean b_thread_show_table_timer = false;
	private showTableTimer update_show_table_timer = null;

	/**
	 * Column scrolled to by the arrow buttons; ButtonClick keeps it within 0..tableTotal-1, that
	 * is 0..9.
	 */
	private int tableTotal = 10;
	private int tableCurrent = 0;
	/**
	 * Display density read in onCreate; all dp sizes in this class are multiplied by it and
	 * rounded to whole pixels.
	 */
	private float density = 1;

	/**
	 * Message codes for the handler. Background threads post only these codes, and the handler
	 * turns them into view work on the main thread.
	 */
	public static final int SHOW_TIMER = 0;
	public static final int SHOW_LUZI = 1;
	public static final int SHOW_EXIT = 2;
	public static final int GOTABLE_ERROR = 3;
	public static final int GOTABLE = 5;
	public static final int SHOW_NETWORK_ERROR = 6;
	public static final int SHOW_VIDEO_DELAY = 7;
	public static final int USER_LOGOUT = 8;

	
	static {
         // Runs once when the class loads. If the native library cannot be found,
         // System.loadLibrary throws UnsatisfiedLinkError and the activity class cannot be
         // initialized.
         System.loadLibrary("avplayer"); 
	}
	 
	/**
	 * Main-thread dispatcher for the message codes. Neither the polling threads nor the exit timer
	 * touch views directly; they post here instead.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_VIDEO_DELAY:
				VideoDelay(true);
				break;
			case SHOW_TIMER:
				showTimer();
				break;
			case SHOW_LUZI:
				showLuzi();
				break;
			case SHOW_EXIT:
				// Resets the shared session state (error count, limit-init flag and cookie) before
				// finishing, so that AppData carries no stale login into the next session.
				appData.setError(0);
				appData.setbInitLimit(false);
				appData.setCookie("");
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
				finish();
				break;
			case GOTABLE:
				// getTableStatus posts this only after it has parsed the status reply into the
				// selected table's info object.
				gotoTableById(appData.getTableIndex());
				break;
			case GOTABLE_ERROR:
				// getTableStatus has already reset the table index to 0 before posting this. The
				// limit screen is unlocked so the player can choose again.
				showToast("go to table error");
				mProgressDialog.dismiss();
				appData.setOpenLimitActivity(true);
				if (appData.isbChangeTable()) { // the lobby's threads stopped when the first table opened
					appData.setbChangeTable(false);
					onActivityResult(BACCARAT_ACTIVITY, Activity.RESULT_OK, null);
				}
				break;
			case SHOW_NETWORK_ERROR:
				// Both this case and USER_LOGOUT go through NetWorkError, which shows the message
				// and closes the lobby after a delay.
				NetWorkError(MainActivity.this.getResources().getString(
						R.string.please_check_network));
				break;
			case USER_LOGOUT:
				NetWorkError(MainActivity.this.getResources().getString(
						R.string.user_logout));
				break;
			}
		}
	};

	/**
	 * Runs on a new thread each time. It asks the server for the selected table's status, parses
	 * the reply into that table's info object and posts GOTABLE. The two switches group the ids
	 * differently: 13 and 14 use the second status URL with the plain baccarat parser, while 11
	 * and 12 use the same URL with the other parser.
	 */
	Runnable getTableStatus = new Runnable() {
		public void run() {
			String params = "Many=0&Muti=0&GameType=11&Tbid="
					+ appData.getTableIndex() + "&Usid="
					+ appData.getUserName();
			String strRes;
			String webUrl = "";
			// A table id outside these cases keeps the empty URL.
			switch (appData.getTableIndex()) {
			case 1:
			case 2:
			case 3:
				webUrl = WebSiteUrl.BJL_TABLE_STATUS_URL;
				break;
			case 11:
			case 12:
			case 13:
			case 14:
				webUrl = WebSiteUrl.BJL_BX_TABLE_STATUS_URL;
				break;
			case 21:
			case 22:
				webUrl = WebSiteUrl.LP_TABLE_STATUS_URL;
				break;
			case 41:
				webUrl = WebSiteUrl.LH_TABLE_STATUS_URL;
				break;
			}
			strRes = appData.getHttpClient().sendPost(webUrl, params);
			// The reply must begin with Results=ok. The netError reply that the pollers check for
			// also fails this test and leads to GOTABLE_ERROR.
			if (!strRes.startsWith("Results=ok")) {
				appData.setTableIndex(0);
				handler.sendEmptyMessage(GOTABLE_ERROR);
			} else {
				switch (appData.getTableIndex()) {
				case 1:
				case 2:
				case 3:
				case 13:
				case 14:
					appData.splitBaccaratStatus(
							strRes,
							((BaccaratTableInfo) appData
									.getTableInfoById(appData.getTableIndex())));
					break;
				case 11:
				case 12:
					appData.splitIBaccaratStatus(
							strRes,
							((BaccaratTableInfo) appData
									.getTableInfoById(appData.getTableIndex())));
					break;
				case 21:
				case 22:
					appData.splitRouletteStatus(
							strRes,
							((RouletteTableInfo) appData
									.getTableInfoById(appData.getTableIndex())));
					break;
				case 41:
					appData.splitDragonTigerStatus(
							strRes,
							((DragonTigerTableInfo) appData
									.getTableInfoById(appData.getTableIndex())));
					break;
				}
				handler.sendEmptyMessage(GOTABLE);
			}
		}
	};

	/**
	 * One listener class serves every clickable view. Each table has up to four views (picture,
	 * road frame, road image and row layout), and all of them open the limit screen for that
	 * table's id. The class holds no state, so any instance can handle any id.
	 */
	class ButtonClick implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imgBtn_lob_report:
				showContentActivity(0);
				break;
			case R.id.imgBtn_lob_logout:
				exitApp();
				break;
			case R.id.btn_lobby_left:
				// Moves one column left and clamps at 0. It then scrolls by 361 dp per column
				// converted to pixels; with density 2 and tableCurrent 3, the target x is
				// round(3*361*2) = 2166.
				if (tableCurrent >= 1) {
					tableCurrent -= 1;
				} else {
					tableCurrent = 0;
				}
				m_scrollView.smoothScrollTo(
						Math.round(tableCurrent * 361 * density),
						0);
				break;
			case R.id.m_imageview_b01:
			case R.id.m_frameLayout_luzi_b01:
			case R.id.m_imageview_luzi_b01:
			case R.id.m_ll_table_1:
				showLimitView(1);
				break;
			case R.id.m_imageview_b02:
			case R.id.m_frameLayout_luzi_b02:
			case R.id.m_imageview_luzi_b02:
				showLimitView(2);
				break;
			case R.id.m_ll_table_2:
				showLimitView(2);
				break;
			case R.id.m_imageview_b03:
			case R.id.m_frameLayout_luzi_b03:
			case R.id.m_imageview_luzi_b03:
			case R.id.m_ll_table_3:
				showLimitView(3);
				break;
			case R.id.m_imageview_b05:
			case R.id.m_frameLayout_luzi_b05:
			case R.id.m_imageview_luzi_b05:
			case R.id.m_ll_table_13:
				showLimitView(13);
				break;
			case R.id.m_imageview_b06:
			case R.id.m_frameLayout_luzi_b06:
			case R.id.m_imageview_luzi_b06:
			case R.id.m_ll_table_14:
				showLimitView(14);
				break;
			case R.id.m_imageview_ib01:
			case R.id.m_frameLayout_luzi_ib01:
			case R.id.m_imageview_luzi_ib01:
			case R.id.m_ll_table_11:
				showLimitView(11);
				break;
			case R.id.m_imageview_ib02:
			case R.id.m_frameLayout_luzi_ib02:
			case R.id.m_imageview_luzi_ib02:
			case R.id.m_ll_table_12:
				showLimitView(12);
				break;
			case R.id.m_imageview_d01:
			case R.id.m_frameLayout_luzi_d01:
			case R.id.m_imageview_luzi_d01:
			case R.id.m_ll_table_41:
				showLimitView(41);
				break;
			case R.id.m_imageview_r01:
			case R.id.m_frameLayout_luzi_r01:
			case R.id.m_imageview_luzi_r01:
			case R.id.m_ll_table_21:
				showLimitView(21);
				break;
			case R.id.m_imageview_r02:
			case R.id.m_frameLayout_luzi_r02:
			case R.id.m_imageview_luzi_r02:
			case R.id.m_ll_table_22:
				showLimitView(22);
				break;
			case R.id.btn_lobby_right:
				// Moves one column right and clamps at tableTotal-1 = 9. At column 9 a press keeps
				// the value at 9 and scrolls to the same place again.
				if ((tableTotal - 1) > tableCurrent) {
					tableCurrent += 1;
				} else {
					tableCurrent = tableTotal - 1;
				}
				m_scrollView.smoothScrollTo(
						Math.round(tableCurrent * 361 * density),
						0);
				break;
			}

		}
	}

	@Override
	public void onBackPressed() {
		exitApp();
	}

	/**
	 * The result comes back under TIPS_ACTIVITY. A RESULT_OK there shows the progress dialog and
	 * calls clearAllThread.
	 */
	public void exitApp() {
		try {
			Intent intent = new Intent();
			intent.setClass(this, TipsActivity.class);
			startActivityForResult(intent, TIPS_ACTIVITY);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts the dp geometry to pixels and must run after density is set. At density 1.5:
	 * luziXSpace = round(28.5) = 29, picWidth = 24, shuffleX = round(88.5) = 89. lp_luziTop and
	 * lp_luziLeft become 5 dp here, not their starting value of 30.
	 */
	public void initLuziSize() {
		luziXSpace = Math.round(19 * density);
		luziYSpace = Math.round(18 * density);

		luziX = Math.round(1 * density);
		luziY = Math.round(1 * density);

		picWidth = Math.round(16 * density);
		picHeight = Math.round(16 * density);

		shuffleX = Math.round(59 * density);
		shuffleY = Math.round(89 * density);

		lp_luziX = Math.round(30 * density);
		lp_luziY = Math.round(30 * density);

		lp_luziTop = Math.round(5 * density);
		lp_luziLeft = Math.round(5 * density);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	/**
	 * Order matters here. Density is read before initLuziSize, the views are bound before
	 * initTableData draws into them, and appData is assigned before the pollers start because they
	 * read it on their first pass.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Keeps the screen on for as long as the lobby window is showing.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lobby);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		deviceScreenWidth = metrics.widthPixels;
		deviceScreenHigh = metrics.heightPixels;
		density = metrics.density;
		initLuziSize();
		initHomeWatcher();

		text_UserName = (TextView) findViewById(R.id.txt_lob_user);
		text_UserName.setText(this.getResources().getString(R.string.user_name)
				+ " : ");
		text_BanlacName = (TextView) findViewById(R.id.txt_lob_money_name);
		text_BanlacName.setText(this.getResources().getString(R.string.balance)
				+ " : ");
		text_Name = (TextView) findViewById(R.id.txt_lob_user_txt);
		text_Balance = (TextView) findViewById(R.id.txt_lob_money);

		m_scrollView = (HorizontalScrollView) findViewById(R.id.m_scrollView);
		text_Timer_B01 = (TextView) findViewById(R.id.m_timer_b01);
		frameLayout_Luzi_B01 = (FrameLayout) findViewById(R.id.m_frameLayout_luzi_b01);

		text_Timer_B02 = (TextView) findViewById(R.id.m_timer_b02);
		frameLayout_Luzi_B02 = (FrameLayout) findViewById(R.id.m_frameLayout_luzi_b02);

		text_Timer_B03 = (TextView) findViewById(R.id.m_timer_b03);
		frameLayout_Luzi_B03 = (FrameLayout) findViewById(R.id.m_frameLayout_luzi_b03);

		text_Timer_B05 = (TextView) findViewById(R.id.m_timer_b05);
		frameLayout_Luzi_B05 = (FrameLayout) findViewById(R.id.m_frameLayout_luzi_b05);

		text_Timer_B06 = (TextView) findViewById(R.id.m_timer_b06);
		frameLayout_Luzi_B06 = (FrameLayout) findViewById(R.id.m_frameLayout_luzi_b06);

		text_Timer_IB01 = (TextView) findViewById(R.id.m_timer_ib01);
		frameLayout_Luzi_IB01 = (FrameLayout) findViewById(R.id.m_frameLayout_luzi_ib01);

		text_Timer_IB02 = (TextView) findViewById(R.id.m_timer_ib02);
		frameLayout_Luzi_IB02 = (FrameLayout) findViewById(R.id.m_frameLayout_luzi_ib02);

		text_Timer_D01 = (TextView) findViewById(R.id.m_timer_d01);
		frameLayout_Luzi_D01 = (FrameLayout) findViewById(R.id.m_frameLayout_luzi_d01);

		text_Timer_R01 = (TextView) findViewById(R.id.m_timer_r01);
		frameLayout_Luzi_R01 = (FrameLayout) findViewById(R.id.m_frameLayout_luzi_r01);

		text_Timer_R02 = (TextView) findViewById(R.id.m_timer_r02);
		frameLayout_Luzi_R02 = (FrameLayout) findViewById(R.id.m_frameLayout_luzi_r02);

		btn_left = (ImageButton) findViewById(R.id.btn_lobby_left);
		btn_right = (ImageButton) findViewById(R.id.btn_lobby_right);

		btn_left.setOnClickListener(new ButtonClick());
		btn_right.setOnClickListener(new ButtonClick());

		findViewById(R.id.m_imageview_b01).setOnClickListener(
				new ButtonClick());
		findViewById(R.id.m_imageview_b02).setOnClickListener(
				new ButtonClick());
		findViewById(R.id.m_imageview_b03).setOnClickListener(
				new ButtonClick());
		findViewById(R.id.m_imageview_b05).setOnClickListener(
				new ButtonClick());
		findViewById(R.id.m_imageview_b06).setOnClickListener(
				new ButtonClick());
		findViewById(R.id.m_imageview_ib01).setOnClickListener(
				new ButtonClick());
		findViewById(R.id.m_imageview_ib02).setOnClickListener(
				new ButtonClick());
		findViewById(R.id.m_imageview_d01).setOnClickListener(
				new ButtonClick());
		findViewById(R.id.m_imageview_r01).setOnClickListener(
				new ButtonClick());
		findViewById(R.id.m_imageview_r02).setOnClickListener(
				new ButtonClick());

		frameLayout_Luzi_B01.setOnClickListener(new ButtonClick());
		frameLayout_Luzi_B02.setOnClickListener(new ButtonClick());
		frameLayout_Luzi_B03.setOnClickListener(new ButtonClick());
		frameLayout_Luzi_B05.setOnClickListener(new ButtonClick());
		frameLayout_Luzi_B06.setOnClickListener(new ButtonClick());
		frameLayout_Luzi_IB01.setOnClickListener(new ButtonClick());
		frameLayout_Luzi_IB02.setOnClickListener(new ButtonClick());
		frameLayout_Luzi_D01.setOnClickListener(new ButtonClick());
		frameLayout_Luzi_R01.setOnClickListener(new ButtonClick());
		frameLayout_Luzi_R02.setOnClickListener(new ButtonClick());

		findViewById(R.id.m_ll_table_1).setOnClickListener(new ButtonClick());
		findViewById(R.id.m_ll_table_2).setOnClickListener(new ButtonClick());
		findViewById(R.id.m_ll_table_3).setOnClickListener(new ButtonClick());
		findViewById(R.id.m_ll_table_11).setOnClickListener(new ButtonClick());
		findViewById(R.id.m_ll_table_12).setOnClickListener(new ButtonClick());
		findViewById(R.id.m_ll_table_13).setOnClickListener(new ButtonClick());
		findViewById(R.id.m_ll_table_14).setOnClickListener(new ButtonClick());
		findViewById(R.id.m_ll_table_41).setOnClickListener(new ButtonClick());
		findViewById(R.id.m_ll_table_21).setOnClickListener(new ButtonClick());
		findViewById(R.id.m_ll_table_22).setOnClickListener(new ButtonClick());

		findViewById(R.id.imgBtn_lob_report).setOnClickListener(
				new ButtonClick());
		findViewById(R.id.imgBtn_lob_logout).setOnClickListener(
				new ButtonClick());

		// First assignment of appData; none of the code above this line may use it.
		appData = (AppData) getApplication();

		appData.setDensity(density);
		appData.setDeviceScreenHigh(deviceScreenHigh);

		// Unlocks showLimitView so that the first table tap opens the limit screen.
		appData.setOpenLimitActivity(true);
		text_Name.setText(appData.getUserName());
		// The #.## pattern keeps at most two decimals and drops trailing zeros, so 10.0 shows as
		// 10 and 1234.567 shows as 1234.57.
		text_Balance.setText(appData.getCurrency()
				+ new DecimalFormat("#.##").format((appData.getBalance())));



		// Seeds the counters and roads from whatever AppData already holds, before the first poll
		// arrives.
		initTableData();

		update_table_info = new updateTableInfo();
		thread_tableinfo = new Thread(update_table_info);
		b_thread_tableinfo = true;
		thread_tableinfo.start();

		update_table_timer = new updateTableTimer();
		thread_table_timer = new Thread(update_table_timer);
		b_thread_table_timer = true;
		thread_table_timer.start();

		update_show_table_timer = new showTableTimer();
		thread_show_table_timer = new Thread(update_show_table_timer);
		b_thread_show_table_timer = true;
		thread_show_table_timer.start();
		
		// Lets updateTableTimer post USER_LOGOUT once more when the server next replies
		// Results=no.
		bLogout = false;
		
		ImageView luziImg1 = (ImageView) findViewById(R.id.m_imageview_luzi_b01);
		ImageView luziImg2 = (ImageView) findViewById(R.id.m_imageview_luzi_b02);
		ImageView luziImg3 = (ImageView) findViewById(R.id.m_imageview_luzi_b03);
		ImageView luziImg5 = (ImageView) findViewById(R.id.m_imageview_luzi_b05);
		ImageView luziImg6 = (ImageView) findViewById(R.id.m_imageview_luzi_b06);
		ImageView luziImg7 = (ImageView) findViewById(R.id.m_imageview_luzi_ib01);
		ImageView luziImg8 = (ImageView) findViewById(R.id.m_imageview_luzi_ib02);
		ImageView luziImg9 = (ImageView) findViewById(R.id.m_imageview_luzi_d01);
		ImageView luziImg10 = (ImageView) findViewById(R.id.m_imageview_luzi_r01);
		ImageView luziImg11 = (ImageView) findViewById(R.id.m_imageview_luzi_r02);
		// Decodes one background bitmap and sets it on the road image views listed below, so they
		// all share the same Bitmap instance.
		bitmap_bjl_luzi_background = appData.getDrawLuzi().readBitMap(this,
				R.drawable.lobbyluzibg);

		luziImg1.setOnClickListener(new ButtonClick());
		luziImg2.setOnClickListener(new ButtonClick());
		luziImg3.setOnClickListener(new ButtonClick());
		luziImg5.setOnClickListener(new ButtonClick());
		luziImg6.setOnClickListener(new ButtonClick());
		luziImg7.setOnClickListener(new ButtonClick());
		luziImg8.setOnClickListener(new ButtonClick());
		luziImg9.setOnClickListener(new ButtonClick());
		luziImg10.setOnClickListener(new ButtonClick());
		luziImg11.setOnClickListener(new ButtonClick());
		
		luziImg1.setImageBitmap(bitmap_bjl_luzi_background);
		luziImg2.setImageBitmap(bitmap_bjl_luzi_background);
		luziImg3.setImageBitmap(bitmap_bjl_luzi_background);
		luziImg5.setImageBitmap(bitmap_bjl_luzi_background);
		luziImg6.setImageBitmap(bitmap_bjl_luzi_background);
		luziImg7.setImageBitmap(bitmap_bjl_luzi_background);
		luziImg8.setImageBitmap(bitmap_bjl_luzi_background);
		luziImg9.setImageBitmap(bitmap_bjl_luzi_background);
		
		// Width divided by height in pixels; a 1920x1080 display gives about 1.78.
		double aspectRatio = ((double) deviceScreenWidth) / ((double) deviceScreenHigh);
		appData.setWindows_scaletype(aspectRatio);
	}

	@Override
	protected void onDestroy() {
		bitmap_bjl_luzi_background = null;
		metrics = null;
		stopMainThread();
		if (mHomeWatcher != null) {
			mHomeWatcher.stopWatch();
			mHomeWatcher = null;
		}
		super.onDestroy();
	}

	/**
	 * On a home press, marks bHome and logs out through clearAllThread. It then stops and drops
	 * the watcher, so only the first press has an effect.
	 */
	public void initHomeWatcher() {
		mHomeWatcher = new HomeWatcher(this);
		mHomeWatcher
				.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
					@Override
					public void onHomePressed() {
						bHome = true;
						clearAllThread();
						if (mHomeWatcher != null) {
							mHomeWatcher.stopWatch();
							mHomeWatcher = null;
						}
					}

					@Override
					public void onHomeLongPressed() {

					}
				});
		mHomeWatcher.startWatch();
	}

	/**
	 * Copies each table's stored countdown into the local counters and draws the roads. It is
	 * called on create and on return from a table; in the return case stopMainThread has already
	 * emptied the road strings, so every road is redrawn.
	 */
	public void initTableData() {

		iTimer_B01 = appData.getBaccaratTableInfo1().getTimer();
		iTimer_B02 = appData.getBaccaratTableInfo2().getTimer();
		iTimer_B03 = appData.getBaccaratTableInfo3().getTimer();
		iTimer_B05 = appData.getBaccaratTableInfo13().getTimer();
		iTimer_B06 = appData.getBaccaratTableInfo14().getTimer();

		iTimer_IB01 = appData.getBaccaratTableInfo11().getTimer();
		iTimer_IB02 = appData.getBaccaratTableInfo12().getTimer();

		iTimer_D01 = appData.getDragonTigerTableInfo().getTimer();

		iTimer_R01 = appData.getRouletteTableInfo21().getTimer();
		iTimer_R02 = appData.getRouletteTableInfo22().getTimer();

		showLuzi();
	}

	@SuppressLint("ShowToast")
	public void showToast(String strMessage) {
		// Shown centred on the screen; the handler uses it on the GOTABLE_ERROR path.
		Toast toast = Toast.makeText(getApplicationContext(), strMessage, 3000);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Pending exit timer. NetWorkError replaces it, and its task cancels it after running once.
	 */
	private Timer mTimerError;

	// After a network error, logs out and closes the lobby once the delay has passed.
	private void setTimerTask() {
		// The first run comes after 5500 ms. The period is 1,000,000 ms, but the task cancels the
		// timer on that first run, so it never repeats.
		mTimerError.schedule(new TimerTask() {
			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				// Clears the same session and video state as the error branch of onActivityResult.
				// It then posts SHOW_EXIT so that finish runs on the main thread instead of the
				// timer thread.
				if (mHomeWatcher != null) {
					mHomeWatcher.stopWatch();
					mHomeWatcher = null;
				}
				appData.setCookie("");
				bVideo = false;
				threadVideo = null;
				appData.setbInitVideo(false);
				appData.getSaveBitmap().clear();
				if (!appData.isVideoPause())
					appData.setReleaseVideo(false);
				handler.sendEmptyMessage(SHOW_EXIT);
				mTimerError.cancel();
			}
		}, 5500, 1000000);
	}

	/**
	 * Stores the index in AppData before starting ReportActivity; the report button passes 0.
	 */
	public void showContentActivity(int index){
		appData.setUrlIndex(index);
		Intent intent = new Intent(this,ReportActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Always clears the release-video flag in AppData, whatever value bDelay has.
	 */
	public void VideoDelay(boolean bDelay) {
		appData.setReleaseVideo(false);
	}

	/**
	 * Shows the message for 3000 ms through the drawing helper, then arms the exit timer. The
	 * lobby closes about 5.5 s after the latest call.
	 */
	public void NetWorkError(String message) {
		appData.getDrawLuzi().showToast(message, MainActivity.this, 3000);
		if (mTimerError != null) // a second error within 5 s: the first timer's task would cancel this one
			mTimerError.cancel();
		mTimerError = new Timer();
		setTimerTask();
	}

	/**
	 * Uses appData's table index rather than its own parameter. It starts the table activity
	 * first, then calls stopMainThread, which stops polling and resets the counters and roads so
	 * the lobby redraws fully on return. The zoom transition must directly follow startActivity to
	 * apply. The dialog shown by onActivityResult is dismissed last.
	 */
	public void gotoTableById(int tableid) {

		appData.setVideoPause(false);
		appData.setbInitVideo(false);
		bVideo = true;

		Intent intent = new Intent();
		intent.setClass(this, getTableActivity(appData.getTableIndex()));
		int requestCode = BACCARAT_ACTIVITY;
		// Tables 11 and 12 get request code 4; all others get 2. onActivityResult treats both
		// codes the same way.
		switch (appData.getTableIndex()) {
		case 11:
		case 12:
			requestCode = 4;
			break;

		}

		startActivityForResult(intent, requestCode);
		stopMainThread();
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
		mProgressDialog.dismiss();
	}

	/**
	 * Maps a table id to its table activity class: 1–3, 13 and 14 to one class, 11–12 to another,
	 * 21–22 to roulette and 41 to dragon tiger. Any other id returns null.
	 */
	public Class<?> getTableActivity(int tableid) {
		Class<?> activityClass = null;
		switch (tableid) {
		case 1:
		case 2:
		case 3:
		case 13:
		case 14:
			activityClass = BaccaratActivity.class;
			break;
		case 11:
		case 12:
			activityClass = BxBaccaratActivity.class;
			break;
		case 21:
		case 22:
			activityClass = RouletteActivity.class;
			break;
		case 41:
			activityClass = DragonTigerActivity.class;
			break;
		}
		return activityClass;
	}

	// Redraws the road of every table whose result string changed; status 8 is shuffling, table status 2 is closed.
	public void showLuzi() {

		// The stored string is updated before the frame is checked. A null frame layout returns
		// from the whole method, which skips the later tables and both overlay passes.
		if (!appData.getBaccaratTableInfo1().getLuzi().equals(strLuzi_B01)
				&& appData.getBaccaratTableInfo1().getGameStatus() != 8) {
			strLuzi_B01 = appData.getBaccaratTableInfo1().getLuzi();
			if (frameLayout_Luzi_B01 == null)
				return;
			appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_B01);
			// A reply that holds the text "null" or an empty string clears the road without
			// drawing anything.
			if (!"null".equals(strLuzi_B01) && !"".equals(strLuzi_B01)
					&& strLuzi_B01 != null) {
				appData.getDrawLuzi().show_Bjl_Luzi(strLuzi_B01,
						frameLayout_Luzi_B01, MainActivity.this, luziX, luziY,
						7, luziXSpace, luziYSpace, picWidth, picHeight);
				// setBankerPlayerCount fills the counts on the table info object, and
				// showBaccaratCount reads them back, so these two calls must stay in this order.
				appData.getDrawLuzi().setBankerPlayerCount(strLuzi_B01,
						appData.getBaccaratTableInfo1());
				showBaccaratCount(
						R.id.m_count_b01_banker,
						R.id.m_count_b01_player,
						R.id.m_count_b01_tie,
						R.id.m_count_b01_all,
						appData.getBaccaratTableInfo1());
			}
		}
		if (!appData.getBaccaratTableInfo2().getLuzi().equals(strLuzi_B02)
				&& appData.getBaccaratTableInfo2().getGameStatus() != 8) {
			strLuzi_B02 = appData.getBaccaratTableInfo2().getLuzi();
			if (frameLayout_Luzi_B02 == null)
				return;
			appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_B02);
			if (!"null".equals(strLuzi_B02) && !"".equals(strLuzi_B02)
					&& strLuzi_B02 != null) {
				appData.getDrawLuzi().show_Bjl_Luzi(strLuzi_B02,
						frameLayout_Luzi_B02, MainActivity.this, luziX, luziY,
						7, luziXSpace, luziYSpace, picWidth, picHeight);
				appData.getDrawLuzi().setBankerPlayerCount(strLuzi_B02,
						appData.getBaccaratTableInfo2());
				showBaccaratCount(
						R.id.m_count_b02_banker,
						R.id.m_count_b02_player,
						R.id.m_count_b02_tie,
						R.id.m_count_b02_all,
						appData.getBaccaratTableInfo2());
			}
		}
		if (!appData.getBaccaratTableInfo3().getLuzi().equals(strLuzi_B03)
				&& appData.getBaccaratTableInfo3().getGameStatus() != 8) {
			strLuzi_B03 = appData.getBaccaratTableInfo3().getLuzi();

			if (frameLayout_Luzi_B03 == null)
				return;
			appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_B03);
			if (!"null".equals(strLuzi_B03) && !"".equals(strLuzi_B03)
					&& strLuzi_B03 != null) {
				appData.getDrawLuzi().show_Bjl_Luzi(strLuzi_B03,
						frameLayout_Luzi_B03, MainActivity.this, luziX, luziY,
						7, luziXSpace, luziYSpace, picWidth, picHeight);
				appData.getDrawLuzi().setBankerPlayerCount(strLuzi_B03,
						appData.getBaccaratTableInfo3());
				showBaccaratCount(
						R.id.m_count_b03_banker,
						R.id.m_count_b03_player,
						R.id.m_count_b03_tie,
						R.id.m_count_b03_all,
						appData.getBaccaratTableInfo3());
			}

		}
		if (!appData.getBaccaratTableInfo13().getLuzi().equals(strLuzi_B05)
				&& appData.getBaccaratTableInfo13().getGameStatus() != 8) {
			strLuzi_B05 = appData.getBaccaratTableInfo13().getLuzi();

			if (frameLayout_Luzi_B05 == null)
				return;
			appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_B05);
			if (!"null".equals(strLuzi_B05) && !"".equals(strLuzi_B05)
					&& strLuzi_B05 != null) {
				appData.getDrawLuzi().show_Bjl_Luzi(strLuzi_B05,
						frameLayout_Luzi_B05, MainActivity.this, luziX, luziY,
						7, luziXSpace, luziYSpace, picWidth, picHeight);
				appData.getDrawLuzi().setBankerPlayerCount(strLuzi_B05,
						appData.getBaccaratTableInfo13());
				showBaccaratCount(
						R.id.m_count_b05_banker,
						R.id.m_count_b05_player,
						R.id.m_count_b05_tie,
						R.id.m_count_b05_all,
						appData.getBaccaratTableInfo13());
			}

		}
		if (!appData.getBaccaratTableInfo14().getLuzi().equals(strLuzi_B06)
				&& appData.getBaccaratTableInfo14().getGameStatus() != 8) {
			strLuzi_B06 = appData.getBaccaratTableInfo14().getLuzi();

			if (frameLayout_Luzi_B06 == null)
				return;
			appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_B06);
			if (!"null".equals(strLuzi_B06) && !"".equals(strLuzi_B06)
					&& strLuzi_B06 != null) {
				appData.getDrawLuzi().show_Bjl_Luzi(strLuzi_B06,
						frameLayout_Luzi_B06, MainActivity.this, luziX, luziY,
						7, luziXSpace, luziYSpace, picWidth, picHeight);
				appData.getDrawLuzi().setBankerPlayerCount(strLuzi_B06,
						appData.getBaccaratTableInfo14());
				showBaccaratCount(
						R.id.m_count_b06_banker,
						R.id.m_count_b06_player,
						R.id.m_count_b06_tie,
						R.id.m_count_b06_all,
						appData.getBaccaratTableInfo14());
			}
		}

		if (!appData.getBaccaratTableInfo11().getLuzi().equals(strLuzi_IB01)
				&& appData.getBaccaratTableInfo11().getGameStatus() != 8) {
			strLuzi_IB01 = appData.getBaccaratTableInfo11().getLuzi();

			if (frameLayout_Luzi_IB01 == null)
				return;
			appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_IB01);
			if (!"null".equals(strLuzi_IB01) && !"".equals(strLuzi_IB01)
					&& strLuzi_IB01 != null) {
				appData.getDrawLuzi().show_Bjl_Luzi(strLuzi_IB01,
						frameLayout_Luzi_IB01, MainActivity.this, luziX, luziY,
						7, luziXSpace, luziYSpace, picWidth, picHeight);
				appData.getDrawLuzi().setBankerPlayerCount(strLuzi_IB01,
						appData.getBaccaratTableInfo11());
				showBaccaratCount(
						R.id.m_count_ib01_banker,
						R.id.m_count_ib01_player,
						R.id.m_count_ib01_tie,
						R.id.m_count_ib01_all,
						appData.getBaccaratTableInfo11());
			}

		}
		if (!appData.getBaccaratTableInfo12().getLuzi().equals(strLuzi_IB02)
				&& appData.getBaccaratTableInfo12().getGameStatus() != 8) {
			strLuzi_IB02 = appData.getBaccaratTableInfo12().getLuzi();

			if (frameLayout_Luzi_IB02 == null)
				return;
			appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_IB02);
			if (!"null".equals(strLuzi_IB02) && !"".equals(strLuzi_IB02)
					&& strLuzi_IB02 != null) {
				appData.getDrawLuzi().show_Bjl_Luzi(strLuzi_IB02,
						frameLayout_Luzi_IB02, MainActivity.this, luziX, luziY,
						7, luziXSpace, luziYSpace, picWidth, picHeight);
				appData.getDrawLuzi().setBankerPlayerCount(strLuzi_IB02,
						appData.getBaccaratTableInfo12());
				showBaccaratCount(
						R.id.m_count_ib02_banker,
						R.id.m_count_ib02_player,
						R.id.m_count_ib02_tie,
						R.id.m_count_ib02_all,
						appData.getBaccaratTableInfo12());
			}

		}


		if (!appData.getDragonTigerTableInfo().getLuzi().equals(strLuzi_D01)
				&& appData.getDragonTigerTableInfo().getGameStatus() != 8) {
			strLuzi_D01 = appData.getDragonTigerTableInfo().getLuzi();

			if (frameLayout_Luzi_D01 == null)
				return;
			appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_D01);
			if (!"null".equals(strLuzi_D01) && !"".equals(strLuzi_D01)
					&& strLuzi_D01 != null) {
				// Dragon tiger uses its own drawing and counting calls, but the count must still
				// be computed before showDragonTigerCount reads it.
				appData.getDrawLuzi().show_LH_Luzi(strLuzi_D01,
						frameLayout_Luzi_D01, MainActivity.this, luziX, luziY,
						7, luziXSpace, luziYSpace, picWidth, picHeight);
				appData.getDrawLuzi().setDragonTigerCount(strLuzi_D01,
						appData.getDragonTigerTableInfo());
				showDragonTigerCount(
						R.id.m_count_d01_dragon,
						R.id.m_count_d01_tiger,
						R.id.m_count_d01_tie,
						R.id.m_count_d01_all,
						appData.getDragonTigerTableInfo());
			}

		}

		if (!appData.getRouletteTableInfo21().getLuzi().equals(strLuzi_R01)
				&& appData.getRouletteTableInfo21().getGameStatus() != 8) {
			strLuzi_R01 = appData.getRouletteTableInfo21().getLuzi();

			if (frameLayout_Luzi_R01 == null)
				return;
			appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_R01);
			if (!"null".equals(strLuzi_R01) && !"".equals(strLuzi_R01)
					&& strLuzi_R01 != null) {

				// Roulette roads use the lp_ geometry and have no win counts to show.
				appData.getDrawLuzi().show_LP_DaTing_Luzi(strLuzi_R01,
						frameLayout_Luzi_R01, MainActivity.this, lp_luziX,
						lp_luziY, lp_luziTop, lp_luziLeft);
			}

		}
		if (!appData.getRouletteTableInfo22().getLuzi().equals(strLuzi_R02)
				&& appData.getRouletteTableInfo22().getGameStatus() != 8) {
			strLuzi_R02 = appData.getRouletteTableInfo22().getLuzi();

			if (frameLayout_Luzi_R02 == null)
				return;
			appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_R02);
			if (!"null".equals(strLuzi_R02) && !"".equals(strLuzi_R02)
					&& strLuzi_R02 != null) {

				appData.getDrawLuzi().show_LP_DaTing_Luzi(strLuzi_R02,
						frameLayout_Luzi_R02, MainActivity.this, lp_luziX,
						lp_luziY, lp_luziTop, lp_luziLeft);
			}

		}

		// The overlays run after every road has been drawn, and each overlay clears its frame
		// first, so a shuffling or closed table shows only its label. A table that is both
		// shuffling and closed ends with the close label, because that pass runs last.
		if (appData.getBaccaratTableInfo1().getGameStatus() == 8) {
			showShuffleView(frameLayout_Luzi_B01);
		}
		if (appData.getBaccaratTableInfo2().getGameStatus() == 8) {
			showShuffleView(frameLayout_Luzi_B02);
		}
		if (appData.getBaccaratTableInfo3().getGameStatus() == 8) {
			showShuffleView(frameLayout_Luzi_B03);
		}
		if (appData.getBaccaratTableInfo13().getGameStatus() == 8) {
			showShuffleView(frameLayout_Luzi_B05);
		}
		if (appData.getBaccaratTableInfo14().getGameStatus() == 8) {
			showShuffleView(frameLayout_Luzi_B06);
		}
		if (appData.getBaccaratTableInfo11().getGameStatus() == 8) {
			showShuffleView(frameLayout_Luzi_IB01);
		}
		if (appData.getBaccaratTableInfo12().getGameStatus() == 8) {
			showShuffleView(frameLayout_Luzi_IB02);
		}
		if (appData.getDragonTigerTableInfo().getGameStatus() == 8) {
			showShuffleView(frameLayout_Luzi_D01);
		}
		if (appData.getRouletteTableInfo21().getGameStatus() == 8) {
			showShuffleView(frameLayout_Luzi_R01);
		}
		if (appData.getRouletteTableInfo22().getGameStatus() == 8) {
			showShuffleView(frameLayout_Luzi_R02);
		}

		if (appData.getBaccaratTableInfo1().getTableStatus() == 2) {
			showCloseView(frameLayout_Luzi_B01);
		}
		if (appData.getBaccaratTableInfo2().getTableStatus() == 2) {
			showCloseView(frameLayout_Luzi_B02);
		}
		if (appData.getBaccaratTableInfo3().getTableStatus() == 2) {
			showCloseView(frameLayout_Luzi_B03);
		}
		if (appData.getBaccaratTableInfo13().getTableStatus() == 2) {
			showCloseView(frameLayout_Luzi_B05);
		}
		if (appData.getBaccaratTableInfo14().getTableStatus() == 2) {
			showCloseView(frameLayout_Luzi_B06);
		}
		if (appData.getBaccaratTableInfo11().getTableStatus() == 2) {
			showCloseView(frameLayout_Luzi_IB01);
		}
		if (appData.getBaccaratTableInfo12().getTableStatus() == 2) {
			showCloseView(frameLayout_Luzi_IB02);
		}
		if (appData.getDragonTigerTableInfo().getTableStatus() == 2) {
			showCloseView(frameLayout_Luzi_D01);
		}
		if (appData.getRouletteTableInfo21().getTableStatus() == 2) {
			showCloseView(frameLayout_Luzi_R01);
		}
		if (appData.getRouletteTableInfo22().getTableStatus() == 2) {
			showCloseView(frameLayout_Luzi_R02);
		}

	}

	/**
	 * Clears the frame and draws the shuffling label using 40 dp and 79 dp converted to pixels; at
	 * density 2 these are 80 and 158.
	 */
	public void showShuffleView(FrameLayout frameLayout) {
		appData.getDrawLuzi().removeLuziById(frameLayout);
		int iTop = Math.round(40 * density);
		appData.getDrawLuzi().showShuffleView(frameLayout, MainActivity.this,
				iTop, Math.round(79 * density),
				getResources().getString(R.string.shuffling));

	}

	/**
	 * Uses the same drawing call as showShuffleView, with the close text instead.
	 */
	public void showCloseView(FrameLayout frameLayout) {
		appData.getDrawLuzi().removeLuziById(frameLayout);
		int iTop = Math.round(40 * density);
		appData.getDrawLuzi().showShuffleView(frameLayout, MainActivity.this,
				iTop, Math.round(79 * density),
				getResources().getString(R.string.close));

	}

	/**
	 * Looks up the four labels on every call and shows the counts that setBankerPlayerCount has
	 * just stored on the table info object.
	 */
	public void showBaccaratCount(int r_Banker, int r_Player, int r_Tie,
			int r_All, BaccaratTableInfo baccaratTableInfo) {
		TextView text_All = (TextView) findViewById(r_All);
		TextView text_Banker = (TextView) findViewById(r_Banker);
		TextView text_Player = (TextView) findViewById(r_Player);
		TextView text_Tie = (TextView) findViewById(r_Tie);

		text_All.setText(baccaratTableInfo.getiAll() + "");
		text_Banker.setText(baccaratTableInfo.getiBanker() + "");
		text_Player.setText(baccaratTableInfo.getiPlayer() + "");
		text_Tie.setText(baccaratTableInfo.getiTie() + "");

	}

	/**
	 * Same as showBaccaratCount, but reads the dragon, tiger and tie counts set by
	 * setDragonTigerCount.
	 */
	public void showDragonTigerCount(int r_Dragon, int r_Tiger, int r_Tie,
			int r_All, DragonTigerTableInfo dragonTigerTableInfo) {
		TextView text_All = (TextView) findViewById(r_All);
		TextView text_Drgon = (TextView) findViewById(r_Dragon);
		TextView text_Tiger = (TextView) findViewById(r_Tiger);
		TextView text_Tie = (TextView) findViewById(r_Tie);

		text_All.setText(dragonTigerTableInfo.getiAll() + "");
		text_Drgon.setText(dragonTigerTableInfo.getiDragon() + "");
		text_Tiger.setText(dragonTigerTableInfo.getiTiger() + "");
		text_Tie.setText(dragonTigerTableInfo.getiTie() + "");

	}

	/**
	 * For each table, the first test writes the counter whenever the label does not show 0, and
	 * the second writes it when the label shows 0 and the counter is positive. In effect each
	 * label ends equal to its counter: label 6 with counter 5 becomes 5, label 1 with counter 0
	 * becomes 0, and label 0 with counter 3 becomes 3.
	 */
	public void showTimer() {
		if (!text_Timer_B01.getText().equals("0")) {
			text_Timer_B01.setText(iTimer_B01 + "");
		}
		if (text_Timer_B01.getText().equals("0") && iTimer_B01 > 0) {
			text_Timer_B01.setText(iTimer_B01 + "");
		}
		if (!text_Timer_B02.getText().equals("0")) {
			text_Timer_B02.setText(iTimer_B02 + "");
		}
		if (text_Timer_B02.getText().equals("0") && iTimer_B02 > 0) {
			text_Timer_B02.setText(iTimer_B02 + "");
		}
		if (!text_Timer_B03.getText().equals("0")) {
			text_Timer_B03.setText(iTimer_B03 + "");
		}
		if (text_Timer_B03.getText().equals("0") && iTimer_B03 > 0) {
			text_Timer_B03.setText(iTimer_B03 + "");
		}
		if (!text_Timer_B05.getText().equals("0")) {
			text_Timer_B05.setText(iTimer_B05 + "");
		}
		if (text_Timer_B05.getText().equals("0") && iTimer_B05 > 0) {
			text_Timer_B05.setText(iTimer_B05 + "");
		}
		if (!text_Timer_B06.getText().equals("0")) {
			text_Timer_B06.setText(iTimer_B06 + "");
		}
		if (text_Timer_B06.getText().equals("0") && iTimer_B06 > 0) {
			text_Timer_B06.setText(iTimer_B06 + "");
		}

		if (!text_Timer_IB01.getText().equals("0")) {
			text_Timer_IB01.setText(iTimer_IB01 + "");
		}
		if (text_Timer_IB01.getText().equals("0") && iTimer_IB01 > 0) {
			text_Timer_IB01.setText(iTimer_IB01 + "");
		}

		if (!text_Timer_IB02.getText().equals("0")) {
			text_Timer_IB02.setText(iTimer_IB02 + "");
		}
		if (text_Timer_IB02.getText().equals("0") && iTimer_IB02 > 0) {
			text_Timer_IB02.setText(iTimer_IB02 + "");
		}

		if (!text_Timer_D01.getText().equals("0")) {
			text_Timer_D01.setText(iTimer_D01 + "");
		}
		if (text_Timer_D01.getText().equals("0") && iTimer_D01 > 0) {
			text_Timer_D01.setText(iTimer_D01 + "");
		}

		if (!text_Timer_R01.getText().equals("0")) {
			text_Timer_R01.setText(iTimer_R01 + "");
		}
		if (text_Timer_R01.getText().equals("0") && iTimer_R01 > 0) {
			text_Timer_R01.setText(iTimer_R01 + "");
		}

		if (!text_Timer_R02.getText().equals("0")) {
			text_Timer_R02.setText(iTimer_R02 + "");
		}
		if (text_Timer_R02.getText().equals("0") && iTimer_R02 > 0) {
			text_Timer_R02.setText(iTimer_R02 + "");
		}
	}

	/**
	 * Polls the countdown URL once a second while no table is open. A netError reply raises the
	 * shared error count; Results=no posts USER_LOGOUT once and keeps looping; any other reply is
	 * parsed by splitTimer and resets the count to 0.
	 */
	public class updateTableTimer implements Runnable {
		int iErrorCount = 0;
		String strRes = "";
		@Override
		public void run() {
			while (b_thread_table_timer) {
				if (appData.getTableIndex() == 0) {
					// Ten failed passes raise the count to 10, and on the eleventh pass this test
					// posts SHOW_NETWORK_ERROR. It then bumps the count to 11 so the test cannot
					// fire again, and the thread ends.
					if (appData.getError() == 10) {
						appData.setError(appData.getError() + 1);
						handler.sendEmptyMessage(SHOW_NETWORK_ERROR);
						return;
					}
					strRes = appData.getHttpClient().sendPost(
							WebSiteUrl.COUNTDOWN_URL, "");
					if (strRes.equals("netError")) {
						appData.setError(appData.getError() + 1);
					} else if (strRes.equals("Results=no")) {
						if (!bLogout)
						{
							bLogout = true;
							handler.sendEmptyMessage(USER_LOGOUT);
						}
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						continue;
					} else {
						appData.splitTimer(strRes);
						if (appData.getError() > 0)
							appData.setError(0);
					}
					// A counter is reseeded only once it has reached 0, so a running countdown is
					// never overwritten; a counter at 12 ignores a server value of 15 until it
					// reaches 0. After a netError, the counters are reseeded from the last parsed
					// values.
					if (iTimer_B01 == 0)
						iTimer_B01 = appData.getBaccaratTableInfo1()
								.getTimer();
					if (iTimer_B02 == 0)
						iTimer_B02 = appData.getBaccaratTableInfo2()
								.getTimer();
					if (iTimer_B03 == 0)
						iTimer_B03 = appData.getBaccaratTableInfo3()
								.getTimer();
					if (iTimer_B05 == 0)
						iTimer_B05 = appData.getBaccaratTableInfo13()
								.getTimer();
					if (iTimer_B06 == 0)
						iTimer_B06 = appData.getBaccaratTableInfo14()
								.getTimer();
					if (iTimer_IB01 == 0)
						iTimer_IB01 = appData.getBaccaratTableInfo11()
								.getTimer();
					if (iTimer_IB02 == 0)
						iTimer_IB02 = appData.getBaccaratTableInfo12()
								.getTimer();
					if (iTimer_D01 == 0)
						iTimer_D01 = appData.getDragonTigerTableInfo().getTimer();
					if (iTimer_R01 == 0)
						iTimer_R01 = appData.getRouletteTableInfo21().getTimer();
					if (iTimer_R02 == 0)
						iTimer_R02 = appData.getRouletteTableInfo22().getTimer();
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Guards USER_LOGOUT so that it is posted only once after onCreate; updateTableTimer sets it
	 * on the polling thread.
	 */
	private boolean bLogout;

	/**
	 * Lowers every positive counter once a second and posts SHOW_TIMER. A counter stays at 0 until
	 * updateTableTimer reseeds it, so a label showing 0 means it is waiting for the next server
	 * value.
	 */
	public class showTableTimer implements Runnable {

		@Override
		public void run() {

			while (b_thread_show_table_timer) {
				if (appData.getTableIndex() == 0) {
					if (iTimer_B01 > 0) {
						iTimer_B01--;
					}
					if (iTimer_B02 > 0) {
						iTimer_B02--;
					}
					if (iTimer_B03 > 0) {
						iTimer_B03--;
					}
					if (iTimer_B05 > 0) {
						iTimer_B05--;
					}
					if (iTimer_B06 > 0) {
						iTimer_B06--;
					}
					if (iTimer_IB01 > 0) {
						iTimer_IB01--;
					}
					if (iTimer_IB02 > 0) {
						iTimer_IB02--;
					}
					if (iTimer_D01 > 0) {
						iTimer_D01--;
					}
					if (iTimer_R01 > 0) {
						iTimer_R01--;
					}
					if (iTimer_R02 > 0) {
						iTimer_R02--;
					}
					handler.sendEmptyMessage(SHOW_TIMER);
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public class updateTableInfo implements Runnable {
		/**
		 * Built once, when the Runnable is created; each restart in onActivityResult creates a new
		 * instance with the current user name.
		 */
		String params = "GameType=11&lng=0&Usid=" + appData.getUserName();
		String strRes = "";

		@Override
		public void run() {
			while (b_thread_tableinfo) {
				if (appData.getTableIndex() == 0) {

					strRes = appData.getHttpClient().sendPost(
							WebSiteUrl.TABLEINFO_URL,
							params);

					// On netError the previously parsed table info stays in place, and SHOW_LUZI
					// is still posted, so the overlays are refreshed from the old data.
					if (!strRes.equals("netError")) {

						appData.splitTableInfo(strRes);

					}
					strRes = appData.getHttpClient().sendPost(
							WebSiteUrl.ANNOUNCEMENT_URL,
							params);
					if (!strRes.equals("netError")) {
						// Keeps the second field of a pipe-separated reply: "x|hello" gives
						// "hello". A reply with no pipe leaves the announcement unchanged.
						String[] ann = strRes.split("\\|");
						if (ann.length > 1)
							appData.setAnnouncement(ann[1]);
					}
					handler.sendEmptyMessage(SHOW_LUZI);
				}
				try {
					Thread.sleep(6000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public class releaseVideo implements Runnable {

		@Override
		public void run() {
		}
	}

	public class updateVideo implements Runnable {

		boolean bInit = false;
		int iOpenFile = -1;
		boolean bVideoInit = true;
		long lOldTime = 0;
		long lNowTime = 0;
		int timeElapse = 0;
		int iSeek = 0;
		int iDelayCount = 0;

		int bmp_Width = 0;
		int bmp_High = 0;
		boolean bSeek = false;

		public void run() {
			
		}
	}

	/**
	 * isOpenLimitActivity acts as a one-shot latch. The first tap clears it, so quick taps on
	 * several tables open only one limit screen. onCreate, a cancelled limit screen and
	 * GOTABLE_ERROR set it back to true. The tapped id reaches LimitActivity only through appData,
	 * because the intent carries no extras.
	 */
	public void showLimitView(int table) {
		if (appData.isOpenLimitActivity()) {
			appData.setOpenLimitActivity(false);
			appData.setClickButtonIndex(table);
			Intent intent = new Intent();
			intent.setClass(this, LimitActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivityForResult(intent, LIMIT_ACTIVITY);
		}
	}

	/**
	 * Clears the run flags and drops the references; the threads are not interrupted, so each one
	 * ends after its current sleep (up to 6 s for the table info poller). It also resets the
	 * counters, road strings and labels, which means it must run on the main thread.
	 */
	public void stopMainThread() {
		b_thread_tableinfo = false;
		thread_tableinfo = null;
		update_table_info = null;

		b_thread_table_timer = false;
		update_table_timer = null;
		thread_table_timer = null;

		b_thread_show_table_timer = false;
		update_show_table_timer = null;
		thread_show_table_timer = null;

		iTimer_B01 = 0;
		iTimer_B02 = 0;
		iTimer_B03 = 0;
		iTimer_B05 = 0;
		iTimer_B06 = 0;
		iTimer_IB01 = 0;
		iTimer_IB02 = 0;
		iTimer_D01 = 0;
		iTimer_R01 = 0;
		iTimer_R02 = 0;

		strLuzi_B06 = "";
		strLuzi_B05 = "";
		strLuzi_B03 = "";
		strLuzi_B02 = "";
		strLuzi_B01 = "";

		strLuzi_IB01 = "";
		strLuzi_IB02 = "";

		strLuzi_D01 = "";
		strLuzi_R01 = "";
		strLuzi_R02 = "";

		text_Timer_B01.setText("0");
		text_Timer_D01.setText("0");
		text_Timer_B02.setText("0");
		text_Timer_B03.setText("0");
		text_Timer_B05.setText("0");
		text_Timer_B06.setText("0");

		text_Timer_IB01.setText("0");
		text_Timer_IB02.setText("0");

		text_Timer_D01.setText("0");
		text_Timer_R01.setText("0");
		text_Timer_R02.setText("0");

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case LIMIT_ACTIVITY:
			// Shows a dialog that cannot be cancelled until getTableStatus posts GOTABLE or
			// GOTABLE_ERROR.
			if (resultCode == Activity.RESULT_OK) {
				mProgressDialog = ProgressDialog.show(MainActivity.this,
						getResources().getString(R.string.please_wait),
						getResources().getString(R.string.loding), true, false);
				switch (appData.getTableIndex()) {
				case 21:
				case 22:
				case 41:
					new Thread(getTableStatus).start();
					break;
					
				case 1:
				case 2:
				case 3:
				case 11:
				case 12:
				case 13:
				case 14:
					new Thread(getTableStatus).start();
				}
			} else if (resultCode == Activity.RESULT_CANCELED) {
				appData.setOpenLimitActivity(true);
			}
			break;
		case BACCARAT_ACTIVITY:
		case 4:
			if (resultCode == Activity.RESULT_OK) {
				// An error count of 10 or more clears the session and exits, the same way the
				// network-error timer task does.
				if (appData.getError() >= 10) {
					if (mHomeWatcher != null) {
						mHomeWatcher.stopWatch();
						mHomeWatcher = null;
					}
					appData.setCookie("");
					bVideo = false;
					threadVideo = null;
					appData.setbInitVideo(false);
					appData.getSaveBitmap().clear();
					if (!appData.isVideoPause())
						appData.setReleaseVideo(false);
					handler.sendEmptyMessage(SHOW_EXIT);

				} else if (appData.isbChangeTable()
						&& appData.getiChangeTableIndex() > 0) {
					appData.getTableInfoById(appData.getiChangeTableIndex())
							.setLimitIndex(1);
					appData.setTableIndex(appData.getiChangeTableIndex());
					new Thread(getTableStatus).start();
				} else {

					bVideo = false;
					threadVideo = null;
					// Restarts only the pollers whose Runnable field is null, that is, those that
					// stopMainThread or clearAllThread had stopped.
					if (update_table_info == null) {
						update_table_info = new updateTableInfo();
						thread_tableinfo = new Thread(update_table_info);
						b_thread_tableinfo = true;
						thread_tableinfo.start();
					}

					if (update_table_timer == null) {
						update_table_timer = new updateTableTimer();
						thread_table_timer = new Thread(update_table_timer);
						b_thread_table_timer = true;
						thread_table_timer.start();
					}

					if (update_show_table_timer == null) {
						update_show_table_timer = new showTableTimer();
						thread_show_table_timer = new Thread(
								update_show_table_timer);
						b_thread_show_table_timer = true;
						thread_show_table_timer.start();
					}

					// The pollers skip their work until the index is 0. initTableData then reseeds
					// the counters that stopMainThread zeroed and redraws every road.
					appData.setTableIndex(0);
					initTableData();
					if (!appData.isVideoPause())
						appData.setReleaseVideo(false);

					text_Balance
							.setText(new DecimalFormat("#.##").format((appData
									.getBalance())));
				}
			}
			break;
		case TIPS_ACTIVITY:
			// The player confirmed exit. clearAllThread ends by posting SHOW_EXIT, which dismisses
			// this dialog and finishes the activity.
			if (resultCode == Activity.RESULT_OK) {
				mProgressDialog = ProgressDialog.show(MainActivity.this,
						getResources().getString(R.string.please_wait),
						getResources().getString(R.string.loding), true, false);
				if (mHomeWatcher != null) {
					mHomeWatcher.stopWatch();
					mHomeWatcher = null;
				}
				clearAllThread();
			}
			break;
		}
	}

	/**
	 * Runs on a new thread because the logout post blocks. It stops the pollers, logs out and
	 * clears the cookie. After a home press with video not paused, it waits 1 s and sets the
	 * release flag to false and then to true before posting SHOW_EXIT; every path ends by posting
	 * SHOW_EXIT.
	 */
	public void clearAllThread() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				b_thread_tableinfo = false;
				thread_tableinfo = null;
				update_table_info = null;

				b_thread_table_timer = false;
				update_table_timer = null;
				thread_table_timer = null;

				b_thread_show_table_timer = false;
				update_show_table_timer = null;
				thread_show_table_timer = null;

				appData.getHttpClient().sendPost(
						WebSiteUrl.LOGOUT_URL,
						"logout=out");
				appData.setCookie("");
				if (bHome) {
					if (!appData.isVideoPause()) {
						try {
							bVideo = false;
							threadVideo = null;
							Thread.sleep(1000);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
						appData.setReleaseVideo(false);
						appData.setReleaseVideo(true);
					}
					handler.sendEmptyMessage(SHOW_EXIT);
				} else
					handler.sendEmptyMessage(SHOW_EXIT);
			}
		}).start();
	}


}
