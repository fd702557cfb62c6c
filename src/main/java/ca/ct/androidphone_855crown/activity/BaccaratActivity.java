/*
 * Runs one live baccarat table screen. A status thread polls the server about once a second, and
 * through the handler initTableData moves the screen between the phases that game status codes 1,
 * 2, 5 and 8 select. A timer thread counts down and another thread plays the native video stream.
 * Taps on bet areas add the chosen chip to per-area totals clamped by the table's BaccaratLimit;
 * Bet posts the pending amounts on a worker thread and takes the totals the server confirms.
 * Worker threads write shared fields and send message codes, and leaving clears their loop flags
 * before closing after 500 ms.
 */
package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ca.ct.bean.AppData;
import ca.ct.bean.BaccaratLimit;
import ca.ct.bean.BaccaratTableInfo;
import ca.ct.control.HomeWatcher;
import ca.ct.service.BackgroudMuzicService;
import ca.ct.service.FrontMuzicService;
import ca.ct.tools.WebSiteUrl;

import cambodia.ct.phone_855crown.R;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.avplayer.avplayer.AvplayerNative;
import org.avplayer.avplayer.video.AndroidVideoWindowImpl;

/**
 * Table screen for baccarat: chip selection, bets on seven areas, limit and pool panels, table
 * switching and live video with line selection. Each bet area keeps three totals: a running total
 * that is drawn on screen, a pending "_Sure" amount, and an "_ed" amount that the clamping logic
 * measures against.
 */
public class BaccaratActivity extends Activity implements View.OnClickListener 

{
	/** 视频画面 */
	private GLSurfaceView view;
	/**
	 * Video output for the GLSurfaceView; updateVideo hands it to the native player with
	 * AvplaySetWindowHandle, and beforeBackMain sets its render mark to 0 before leaving.
	 * recycle_bmp drops the reference, so nothing may use it after CLOSEACTIVITY.
	 */
	private AndroidVideoWindowImpl m_window;
	// 表格信息
	/** 保存 数字球台的数据参数 */
	// 取得桌面信息
	//获得游戏桌台信息
	private BaccaratTableInfo tableInfo = null;

	/**
	 * Started by initHomeWatcher in onCreate; each exit path stops it and sets it to null, and the
	 * null check there keeps a second exit from stopping it twice.
	 */
	private HomeWatcher mHomeWatcher;

	/**
	 * Timer behind NetWorkError; its one task calls backToMain 5000 ms after the latest network
	 * error message.
	 */
	private Timer mTimerError;

	/**
	 * Message codes for handler.handleMessage. Worker threads post these instead of touching
	 * views; each value must stay distinct, because the switch picks its branch by value.
	 */
	private final static int SHOWBITMAP = 0;
	private final static int BACKTOMAIN = 1;
	private final static int BACKTOMAIN_ERROR = 2;
	private final static int SHOWTIMER = 3;
	private final static int SHOW_BANKER_CHIP = 4;
	private final static int SHOW_PLAYER_CHIP = 5;
	private final static int SHOW_BANKERPAIR_CHIP = 6;
	private final static int SHOW_PLAYERPAIR_CHIP = 7;
	private final static int SHOW_TIE_CHIP = 8;
	private final static int SHOW_SMALL_CHIP = 10;
	private final static int SHOW_BIG_CHIP = 9;
	private final static int SHOW_BET_SUCCESS = 11;
	private final static int SHOW_WON_MONEY = 12;
	private final static int INIT_BET_MONEY = 13;
	private final static int SHOW_TWINKLING = 15;
	private final static int SHOW_NETWORK_ERROR = 16;
	private final static int SHOW_VIDEO_DELAY = 17;
	private final static int SHOW_VIDEO_PAUSE = 18;
	private final static int CLOSEACTIVITY = 19;
	private final static int USER_LOGOUT = 20;
	private final static int OPEN_VIDEO_FAIL = 21;
	private final static int BET_BUTTON_ENABLE = 22;
	private final static int SHOW_PLAYER_WIN = 23;
	private final static int SHOW_BANKER_WIN = 24;
	private final static int SHOW_TIE_WIN = 25;
	private final static int TABLE_COMPLENT = 26;
	private final static int SHOW_VEDIO_BG = 27;
	private final static int HIDE_VEDIO_BG = 28;

	/**
	 * btn_Ok is disabled while a Bet request runs and enabled again by BET_BUTTON_ENABLE;
	 * initTableData enables all three when betting opens and disables them when it closes.
	 */
	private Button btn_Cancel, btn_ChipMax, btn_Ok;
	private Button btn_Pool, btn_Limit, btn_lobby, btn_help, btn_Repeat,
			btn_Report, btn_Video, btn_Mute;
	private Button btn_bet;
	private Button btn_pool_limit;

	/**
	 * btn_line opens the video line panel, btn_line1 to btn_line4 choose a line through
	 * selectLine, and btn_table opens the table list whose buttons lead to ChangeTable or
	 * ChangeDiffentTable in onClick.
	 */
	private Button btn_line, btn_line1, btn_line2, btn_line3, btn_line4,
			btn_table, btn_table1, btn_table2, btn_table3, btn_table5,
			btn_table6, btn_table11, btn_table12, btn_table21, btn_table22;

	private Button btn_table41;

	/**
	 * Highlight images over the seven bet areas; showTwinkling inverts the winning ones on each
	 * SHOW_TWINKLING, and hideBetBg and stopTwinkling hide them again.
	 */
	private ImageView image_Small, image_PlayerPair, image_Player, image_Tie,
			image_Banker, image_BankerPair, image_Big;
	/**
	 * Road statistics texts, written by setLiziBanker from the tableInfo counts while the road
	 * panel is visible.
	 */
	private TextView text_Big_Total, text_Small_Total, text_PlayerPair_Total,
			text_Player_Total, text_Banker_Total, text_BankerPair_Total,
			text_Tie_Total;

	/**
	 * Chip buttons; a click and a focus change both set betChipMessage to the button's value, and
	 * ChipMax to the limit's overall maximum.
	 */
	private Button btn_Chip10k, btn_Chip5k, btn_Chip1k, btn_Chip100, btn_Chip10,
			btn_Chip5, btn_Chip1, btn_Chip500, btn_Chip50, btn_Chip100k,
			btn_Chip50k, btn_Chip500k, btn_Chip1000k;
	/**
	 * One instance serves all fourteen chip buttons; recycle_bmp sets it to null.
	 */
	private ChipFocusListener chipFocusListener;
	/**
	 * Chip value for the current tap: each bet method copies betChipMessage here and may raise it
	 * to the area's minimum before adding it, so betChipMessage keeps the player's choice
	 * unchanged.
	 */
	private int betChip = 0;

	/** 数字球台的文本框 */
	/** 各赔率球台 文本框 */
	private TextView text_Bet, text_Win, text_PlayId,
			text_Balance, text_Name, text_Timer, text_ServerTimer,
			text_Pool_PlayerPair, text_Pool_Player, text_Pool_BankerPair,
			text_Pool_Banker, text_Pool_Small, text_Pool_Big, text_Pool_Tie,
			text_Pool_MinBet, text_Pool_MaxBet;

	/**
	 * Filled by setLimitText when the limit panel is opened.
	 */
	private TextView text_Limit_PlayerPair, text_Limit_Player,
			text_Limit_BankerPair, text_Limit_Banker, text_Limit_Small,
			text_Limit_Big, text_Limit_Tie, text_Limit_MinBet,
			text_Limit_MaxBet;

	/**
	 * Result line under the cards; SHOW_WON_MONEY writes it in red, white or green, and hidePoker
	 * clears it.
	 */
	private TextView text_WonMoney;
	/** 牌点数 */
	private TextView text_Banker_Point, text_Player_Point;

	/** 保存 定义 桌台红限的参数 */
	// 限額
	private BaccaratLimit baccaratLimit = null;
	/**
	 * Panels toggled by onClick, showBet, HideBet and closeAllLL; ll_pk holds the cards and
	 * ll_select_table the table list.
	 */
	private LinearLayout ll_bet, ll_limit, ll_Pool, ll_Bottombtn,
			ll_Otherbtn, ll_TimerLayout, ll_chip, ll_pk, ll_luzi,
			ll_select_table;

	/**
	 * Set false just before the native open and true after it either succeeds or fails;
	 * beforeBackMain does nothing while it is false, so the back key has no effect until an open
	 * attempt has finished.
	 */
	private boolean bOpenVideo;

	/**
	 * Scrolled by setChipScroll so the chip matching the table minimum is in view.
	 */
	private HorizontalScrollView chipScrollView;

	/**
	 * Screen density read in onCreate; initTableChipSize and the rotated third-card bitmaps in
	 * showPoker scale by it.
	 */
	private float density = 1.00f;
	/**
	 * Holds the bitmap last loaded by zilu; each new image replaces the previous reference.
	 */
	private Bitmap bitmap_bjl_table_luzi;
	private DisplayMetrics metrics;

	/**
	 * Slide animation last loaded by doResult, showBet or the table button; each caller loads a
	 * fresh one before starting it.
	 */
	private Animation animation;
	// 動畫
	private TranslateAnimation mShowAction;
	/**
	 * Built in onCreate from onGestureListener; onTouchEvent feeds it the touches that reach the
	 * activity.
	 */
	private GestureDetector gestureDetector;

	// luzi起点X坐标
	// 路子x軸，y軸，x軸間隔
	private int luziXSpace = 19; // spacing of the road pattern pictures
	/**
	 * These road sizes, like the chip geometry below, start as unscaled values that
	 * initTableChipSize multiplies by density and rounds; with density 1.5, luziXSpace becomes
	 * Math.round(28.5) = 29 and luziYSpace 27.
	 */
	private int luziYSpace = 18;
	private int luziX = 1; // starting position of the road pattern
	private int luziY = 1;
	// 图片宽高
	// 計算bitmap尺寸
	private int picWidth = 18; // size of a road pattern picture
	private int picHeight = 18;
	private int shuffleX = 59; // position of the shuffle text
	private int shuffleY = 89;
	// banker下注筹码显示位置
	private int chipX_Banker = 25;
	/**
	 * The Banker chip geometry is passed to showChip for the Banker, Player and Tie areas alike.
	 */
	private int chipY_Banker = 33;
	private int chipWidth_Banker = 48;
	private int chipHeight_Banker = 32;
	// banker下注筹码文字显示位置
	private int chipTxtX_Banker = 20;
	private int chipTxtY_Banker = 63;
	private int chipTxtWidth_Banker = 55;
	private int chipTxtHeight_Banker = 20;
	// playerPair下注筹码显示位置
	private int chipX_PlayerPair = 20;
	/**
	 * The PlayerPair geometry is also used for the BankerPair area.
	 */
	private int chipY_PlayerPair = 10;
	private int chipWidth_PlayerPair = 32;
	private int chipHeight_PlayerPair = 24;
	// playerPair下注筹码文字显示位置
	private int chipTxtX_PlayerPair = 20;
	private int chipTxtY_PlayerPair = 35;
	private int chipTxtWidth_PlayerPair = 55;
	private int chipTxtHeight_PlayerPair = 20;
	// playerBig下注筹码显示位置
	private int chipX_Big = 25;
	/**
	 * The Big geometry is also used for the Small area.
	 */
	private int chipY_Big = 12;
	private int chipWidth_Big = 32;
	private int chipHeight_Big = 24;
	// playerBig下注筹码文字显示位置
	private int chipTxtX_Big = 10;
	private int chipTxtY_Big = 34;
	private int chipTxtWidth_Big = 55;
	private int chipTxtHeight_Big = 20;

	private Bitmap bmp_bet_font_bg;

	/** 取状态,水份钱等 URL */
	private String webUrlStatus;
	/**
	 * Road string last drawn; showLuzi redraws only when tableInfo's road differs from it, and it
	 * starts empty so the first non-empty road gets drawn.
	 */
	private String strLuzi = "";

	/**
	 * Road URL for the current table, read by updateStatus when a round ends; onCreate and
	 * ChangeTable choose it by table index.
	 */
	private String webUrlLuzi;
	/**
	 * Read by getBetInfo to fetch the bets already placed in the current round.
	 */
	private String webUrlBetMoney;
	/**
	 * Endpoint that Bet posts the pending amounts to.
	 */
	private String webUrlBet;

	/**
	 * Thread running updateTimer; clearAllThread sets it to null, and ChangeTable refuses a switch
	 * while it is null.
	 */
	private Thread threadTimer = null;
	//监听是否运行倒计时
	private boolean bTimer = false;
	/**
	 * The Runnable behind threadTimer; ChangeTable replaces it with a new one after joining the
	 * old thread.
	 */
	private updateTimer thread_timer;
	/**
	 * Thread running updateStatus; ChangeTable joins it before starting a new one, so the old
	 * table's loop has ended before the new table's loop starts.
	 */
	private Thread threadStatus = null;
	//监听是否查询游戏状态
	private boolean bStatus = false;
	/**
	 * The Runnable behind threadStatus; it carries its table's request parameters.
	 */
	private updateStatus thread_status;
	// 玩法圓形提示Twinkling
	private Thread threadTwinkling = null;
	//监听是否闪烁，唯一投注
	private boolean bTwinkling = false;

	/**
	 * Runnable of the blink thread; startTwinkling creates it, and stopTwinkling and recycle_bmp
	 * drop it.
	 */
	private updateTwinkling update_Twinkling;
	/**
	 * Set true by the first initTableData call, which fills the user name and balance texts on
	 * that pass; later passes skip both blocks guarded by it.
	 */
	private boolean bIniLimit = false;

	//倒计时
	private int iTimer = 0;

	// 显示计时器状态
	//监听是否显示倒计时
	private boolean bShowTimer = false;

	private ProgressDialog mProgressDialog = null;

	//监听游戏状态延时(为了避免延迟)
	private int iDelayFlag = 0;

	//状态
	private volatile boolean bBet = false;
	/**
	 * Field 2 of the '#'-separated won-money reply; a leading '-' marks a loss. SHOW_WON_MONEY
	 * reads it on the UI thread and sets it to "0" after showing a non-zero result.
	 */
	private String wonMoney = "";

	/**
	 * Sum of the seven pool amounts last seen; initTableData rewrites the pool texts when a new
	 * sum differs from it.
	 */
	private int totalPool = 0;

	//monitor gameId
	private boolean bUpdateGameId = false;
	/**
	 * Round identifiers last seen by updateStatus; a change in either marks a new round, sets
	 * bUpdateGameId false and resets iDelayFlag.
	 */
	private long shoeId = 0;
	private long playId = 0;

	/**
	 * Chip value last chosen by the player (OnClickChip methods, setChipScroll); it starts at 1 and
	 * is copied into betChip on every tap before the limit rules adjust it.
	 */
	private int betChipMessage = 1;

	// 桌子下注信息
	//注码
	// 投注金額
	/*monitor bet money*/
	//小注
	private int bet_Money_Small = 0;
	//闲对子
	private int bet_Money_PlayerPair = 0;
	//闲
	private int bet_Money_Player = 0;
	//和
	private int bet_Money_Tie = 0;
	//庄
	private int bet_Money_Banker = 0;
	//大注
	private int bet_Money_Big = 0;
	//庄对子
	private int bet_Money_BankerPair = 0;

	/**
	 * Three sets are kept per bet area: the working totals above, the _Sure amounts, and the _ed
	 * amounts. clearNoSureBetChip zeroes the _Sure set and copies the _ed set back into the
	 * working totals.
	 */
	//眼前注码
	// 已經確定的投注
	private int bet_Money_Small_Sure = 0;
	private int bet_Money_PlayerPair_Sure = 0;
	private int bet_Money_Player_Sure = 0;
	private int bet_Money_Tie_Sure = 0;
	private int bet_Money_Banker_Sure = 0;
	private int bet_Money_Big_Sure = 0;
	private int bet_Money_BankerPair_Sure = 0;

	/*monitor edit bet money*/
	//已下注码
	// 已經投注的金額
	//小注
	private int bet_Money_Small_ed = 0;
	//闲对子
	private int bet_Money_PlayerPair_ed = 0;
	//闲
	private int bet_Money_Player_ed = 0;
	//和
	private int bet_Money_Tie_ed = 0;
	//庄
	private int bet_Money_Banker_ed = 0;
	//大注
	private int bet_Money_Big_ed = 0;
	//庄对子
	private int bet_Money_BankerPair_ed = 0;

	// 记录重复点击钱
	//重复上次注码
	private int bet_Money_Small_Repeat = 0;
	/**
	 * Confirmed totals from the last accepted Bet reply, kept across rounds for Repeat;
	 * clearAllThread zeroes them when leaving, while initData leaves them as they are.
	 */
	private int bet_Money_PlayerPair_Repeat = 0;
	private int bet_Money_Player_Repeat = 0;
	private int bet_Money_Tie_Repeat = 0;
	private int bet_Money_Banker_Repeat = 0;
	private int bet_Money_Big_Repeat = 0;
	private int bet_Money_BankerPair_Repeat = 0;

	/**
	 * Total confirmed stake of the round, from '#' field 2 of a bet or bet-money reply;
	 * SHOW_WON_MONEY shows a win or loss only when it is above 0, then sets it to 0.
	 */
	private int betMoney = 0;

	// 棋牌bitmap
	// 百家乐牌图
	private Bitmap bmp_poker_banker1;
	private Bitmap bmp_poker_banker2;
	private Bitmap bmp_poker_banker3;
	private Bitmap bmp_poker_player1;
	private Bitmap bmp_poker_player2;
	private Bitmap bmp_poker_player3;

	/** 牌面显示 */
	private ImageView pokerView_Banker1, pokerView_Banker2, pokerView_Banker3,
			pokerView_Player1, pokerView_Player2, pokerView_Player3;

	// 一桌
	private LinearLayout ll_video_line;

	/**
	 * Cover over the video; stopVideo posts SHOW_VEDIO_BG to show it, and the video thread and
	 * paseVideo post HIDE_VEDIO_BG to hide it.
	 */
	private FrameLayout videoBgFrameLayout;
	/** 眼睛背景 FrameLayout */
	private FrameLayout frameLayout_poker_banker, frameLayout_poker_player;
	//FrameLayout图层
	private FrameLayout frameLayout_banker, frameLayout_bankerpair,
			frameLayout_tie;
	private FrameLayout frameLayout_playerpair, frameLayout_player;
	/**
	 * Road frames; showLuzi draws into all three and clearLuzi empties them.
	 */
	private FrameLayout frameLayout_Luzi, frameLayout_Luzi_h,
			frameLayout_Luzi_z;
	private FrameLayout frameLayout_big, frameLayout_small;

	private boolean bVideo;

	/** 保存 全局变量 */
	// Data
	private AppData appData;

	/**
	 * Set when a Results=no reply arrives so USER_LOGOUT is posted once; onCreate and ChangeTable
	 * clear it.
	 */
	private boolean bLogout;

	/**
	 * true while the video is meant to play; OnClickVideo flips it and pauses or restarts the
	 * stream, and videoPause and VideoDelay set it false.
	 */
	private boolean b_Pause = true;

	/**
	 * Loop flag of updateVideoStatus; set after the monitor thread starts and cleared by
	 * paseVideo, clearAllThread or the monitor itself.
	 */
	private boolean b_status;

	/**
	 * Horizontal road view that fling gestures, showBet and HideBet slide in and out.
	 */
	private HorizontalScrollView b_luzi_scrollview;

	// picture of poker
	// 牌
	private int[] pokerArray = {0,
			R.drawable.pk_1, R.drawable.pk_2, R.drawable.pk_3, R.drawable.pk_4,
			R.drawable.pk_5, R.drawable.pk_6, R.drawable.pk_7, R.drawable.pk_8,
			R.drawable.pk_9, R.drawable.pk_10, R.drawable.pk_11,
			R.drawable.pk_12, R.drawable.pk_13, R.drawable.pk_14,
			R.drawable.pk_15, R.drawable.pk_16, R.drawable.pk_17,
			R.drawable.pk_18, R.drawable.pk_19, R.drawable.pk_20,
			R.drawable.pk_21, R.drawable.pk_22, R.drawable.pk_23,
			R.drawable.pk_24, R.drawable.pk_25, R.drawable.pk_26,
			R.drawable.pk_27, R.drawable.pk_28, R.drawable.pk_29,
			R.drawable.pk_30, R.drawable.pk_31, R.drawable.pk_32,
			R.drawable.pk_33, R.drawable.pk_34, R.drawable.pk_35,
			R.drawable.pk_36, R.drawable.pk_37, R.drawable.pk_38,
			R.drawable.pk_39, R.drawable.pk_40, R.drawable.pk_41,
			R.drawable.pk_42, R.drawable.pk_43, R.drawable.pk_44,
			R.drawable.pk_45, R.drawable.pk_46, R.drawable.pk_47,
			R.drawable.pk_48, R.drawable.pk_49, R.drawable.pk_50,
			R.drawable.pk_51, R.drawable.pk_52 };
	/**
	 * Off while onCreate's first setChipScroll moves focus onto a chip, so that focus change plays
	 * no chip sound; the posted Runnable turns it on right after.
	 */
	private boolean b_showChipVoice = false;

	/**
	 * Background music service, used to start it, change its volume and close it.
	 */
	private ComponentName component;

	/**
	 * Foreground sound service, passed to each startFrontMuzicService call.
	 */
	private ComponentName componentFront;

	private boolean b_ClickVideo = true;
	/**
	 * true from initData until a Bet reply is accepted; Repeat does nothing while it is false, so
	 * repeating is possible only before the round's first confirmed bet.
	 */
	private boolean b_Repeat = false;
	/**
	 * Mute state copied from appData in onCreate; each sound call checks it, and OnClickVoice
	 * flips it.
	 */
	private boolean b_Mute = false;

	/**
	 * Game type sent by getBetInfo: 11 for tables 1–3, 21, 22 and 41, and 7 for tables 11–14; the
	 * other requests in this class send 11 as a fixed value.
	 */
	private int gameType = 0;

	/**
	 * Thread running updateVideo; startVideo starts one only while this is null, and stopVideo and
	 * clearAllThread set it to null so the next start can run.
	 */
	private Thread threadVideo = null;
	/**
	 * clearAllThread closes the native player only when this is true; paseVideo sets it back to
	 * false.
	 */
	boolean m_res_video = false;// video display result flag, no video

	private Thread thread_video_status = null;// video display the current
												// status flag bit

	final int RIGHT = 0;
	final int LEFT = 1;
	// a fling to the right passes 0 (RIGHT), to the left 1 (LEFT)
	private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
		// The sign of the horizontal distance from the first to the last touch picks the
		// direction; a fling with no horizontal movement changes nothing, and the event counts as
		// handled either way.
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			float x = e2.getX() - e1.getX();
			if (x > 0) {
				doResult(RIGHT);
			} else if (x < 0) {
				doResult(LEFT);
			}
			return true;
		}
	};
	/**
	 * true when the next status-1 pass should open a new betting round; initTableData clears it on
	 * that pass and sets it again when status 2 or 5 closes betting.
	 */
	private boolean bInitBetDate = true;
	/**
	 * Lets status 8 clear the road once; cleared on that pass and set again when betting opens or
	 * closes.
	 */
	private boolean bShiff = true;
	/**
	 * Created with no Looper argument, so it handles messages on the thread that builds the
	 * activity. Other threads should send message codes here rather than touch the views
	 * themselves.
	 * The lint warning suppressed here is about a non-static Handler keeping the Activity
	 * reachable while messages are still queued.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// Runs on the thread that built the activity, so the branches here may touch views that
		// the worker threads must leave alone.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOWBITMAP:
				// show the card images
				showImage();
				break;
			case BACKTOMAIN:
				backToMain();
				break;
			// Posted by beforeBackMain when a table-info or timer request fails; unlike
			// SHOW_NETWORK_ERROR it first dismisses the wait dialog beforeBackMain opened.
			case BACKTOMAIN_ERROR: // network error
				if (mProgressDialog != null)
					mProgressDialog.dismiss();
				backToMain();
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError(getResources().getString(
						R.string.please_check_network));
				break;
			case SHOWTIMER:
				// display countdown
				showTimer();
				break;
			// Redraws one area's chip from its working total; worker threads set the total before
			// posting, and the handler reads whatever value the field holds when the message runs.
			case SHOW_BANKER_CHIP: // show bet chip
				appData.getDrawLuzi().showChip(bet_Money_Banker,
						frameLayout_banker, BaccaratActivity.this,
						chipX_Banker, chipY_Banker, chipWidth_Banker,
						chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker,
						chipTxtWidth_Banker, chipTxtHeight_Banker);
				break;
			// Player uses the Banker geometry.
			case SHOW_PLAYER_CHIP:
				appData.getDrawLuzi().showChip(bet_Money_Player,
						frameLayout_player, BaccaratActivity.this,
						chipX_Banker, chipY_Banker, chipWidth_Banker,
						chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker,
						chipTxtWidth_Banker, chipTxtHeight_Banker);
				break;
			case SHOW_BANKERPAIR_CHIP:
				appData.getDrawLuzi().showChip(bet_Money_BankerPair,
						frameLayout_bankerpair, BaccaratActivity.this,
						chipX_PlayerPair, chipY_PlayerPair, chipWidth_PlayerPair,
						chipHeight_PlayerPair, chipTxtX_PlayerPair, chipTxtY_PlayerPair,
						chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair);
				break;
			case SHOW_PLAYERPAIR_CHIP:
				appData.getDrawLuzi().showChip(bet_Money_PlayerPair,
						frameLayout_playerpair, BaccaratActivity.this, chipX_PlayerPair,
						chipY_PlayerPair, chipWidth_PlayerPair,
						chipHeight_PlayerPair, chipTxtX_PlayerPair, chipTxtY_PlayerPair,
						chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair);
				break;
			// Tie uses the Banker geometry as well.
			case SHOW_TIE_CHIP:
				appData.getDrawLuzi().showChip(bet_Money_Tie, frameLayout_tie,
						BaccaratActivity.this, chipX_Banker, chipY_Banker,
						chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker,
						chipTxtY_Banker, chipTxtWidth_Banker,
						chipTxtHeight_Banker);
				break;
			case SHOW_BIG_CHIP:
				appData.getDrawLuzi().showChip(bet_Money_Big, frameLayout_big,
						BaccaratActivity.this, chipX_Big, chipY_Big,
						chipWidth_Big, chipHeight_Big, chipTxtX_Big,
						chipTxtY_Big, chipTxtWidth_Big, chipTxtHeight_Big);
				break;
			case SHOW_SMALL_CHIP:
				appData.getDrawLuzi().showChip(bet_Money_Small,
						frameLayout_small, BaccaratActivity.this, chipX_Big,
						chipY_Big, chipWidth_Big, chipHeight_Big, chipTxtX_Big,
						chipTxtY_Big, chipTxtWidth_Big, chipTxtHeight_Big);
				break;
			// The toast is the success string followed by betMoney, so a confirmed total of 150
			// appends 150; the Bet text and balance are refreshed after it.
			case SHOW_BET_SUCCESS://bet succeeded
				appData.getDrawLuzi().showToast(getResources().getString(R.string.bet_succeed)+betMoney,
						BaccaratActivity.this, 2000);
				text_Bet.setText(""+betMoney);
				updateBalance();
				break;
			// Posted by updateStatus after a round's won-money reply. Example: wonMoney "-50"
			// shows the lose string and 50 in red, "120" shows Win 120 in green with sound index 7
			// unless muted, and "0" shows the result string with 0 in white.
			case SHOW_WON_MONEY:
				// A win or loss is shown only for a round with a confirmed stake; otherwise the
				// neutral line is made visible.
				if (0 < betMoney) {
					if (wonMoney.startsWith("-")) {
						text_WonMoney.setTextColor(Color.RED);
						String Smoney = wonMoney.replace("-", "");
						text_WonMoney.setText(getResources().getString(
								R.string.lose)
								+ Smoney);
					} else {
						if (wonMoney.equals("0")) {
							text_WonMoney.setTextColor(Color.WHITE);
							text_WonMoney.setText(getResources().getString(
									R.string.result)
									+ " 0 ");
							// This break leaves the switch before the balance update and the
							// resets below, so betMoney keeps its value on a zero result.
							break;
						} else {
							text_WonMoney.setTextColor(Color.GREEN);
							text_WonMoney.setText("Win " + wonMoney);
							if (!b_Mute) {
								appData.getDrawLuzi()
										.startFrontMuzicService("PLAY_RESULTS",
												7, componentFront,
												BaccaratActivity.this,
												appData.getFrontVolume());
							}
						}
					}
					// The balance was already stored from the won-money reply by updateStatus;
					// this call refreshes its text.
					updateBalance();// update the players balance
					// After this reset, a repeated SHOW_WON_MONEY in the same round takes the
					// betMoney 0 branch.
					wonMoney = "0";
					betMoney = 0;
				} else {
					text_WonMoney.setVisibility(View.VISIBLE);
					text_WonMoney.setTextColor(Color.WHITE);
					text_WonMoney.setText(getResources().getString(
							R.string.result)
							+ " 0 ");
				}
				break;
			// Posted by getBetInfo after it reads the round's stored total from the server.
			case INIT_BET_MONEY:
				text_Bet.setText(""+betMoney);
				break;
			case SHOW_TWINKLING:
				showTwinkling();
				break;
			case SHOW_NETWORK_ERROR:
				backToMain();
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError(getResources().getString(
						R.string.please_check_network));
				break;
			case SHOW_VIDEO_DELAY:// video delays, prompts
				VideoDelay();
				break;
			case SHOW_VIDEO_PAUSE:
				appData.getDrawLuzi().showToast(getResources().getString(R.string.video_delay),
						BaccaratActivity.this, 5000);
				videoPause();
				break;
			// Reached 500 ms after a closeActivity thread starts; drops bitmap and view references
			// and then finishes.
			case CLOSEACTIVITY:
				recycle_bmp();
				finish();
				break;
			// Posted once per Results=no, guarded by bLogout; it leaves like a network error but
			// with the logout text.
			case USER_LOGOUT:
				backToMain();
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError(getResources().getString(R.string.user_logout));
				break;
			// Posted by updateVideo when the open fails and by updateVideoStatus after two bad
			// status checks.
			case OPEN_VIDEO_FAIL:
				// video open failed
				videoOpenFail();
				break;
			// Posted by the Bet thread after both failure and success, once bBet is cleared.
			case BET_BUTTON_ENABLE:
				btn_Ok.setEnabled(true);
				break;
			// Posted by playResult from the status thread; the text colour tells the three winners
			// apart.
			case SHOW_PLAYER_WIN:
				text_Win.setText(getResources().getString(R.string.player)
						+ " " + getResources().getString(R.string.win));
				text_Win.setTextColor(getResources().getColor(R.color.bule));
				break;
			case SHOW_BANKER_WIN:
				text_Win.setText(getResources().getString(R.string.banker)
						+ " " + getResources().getString(R.string.win));
				text_Win.setTextColor(getResources().getColor(R.color.red));
				break;
			case SHOW_TIE_WIN:
				text_Win.setText(getResources().getString(R.string.tie) + " "
						+ getResources().getString(R.string.win));
				text_Win.setTextColor(getResources().getColor(R.color.green));
				break;
			// Posted by updateStatus on each good reply while tableFlag is set, so the dialog from
			// ChangeTable closes after the new table's first reply.
			case TABLE_COMPLENT:
				mProgressDialog.dismiss();
				tableFlag = false;
				break;
			case SHOW_VEDIO_BG:
				// show the video background
				videoBgFrameLayout.setVisibility(View.VISIBLE);
				break;
			case HIDE_VEDIO_BG:
				// hide the video background
				videoBgFrameLayout.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};
	//是否监控投注
	public boolean tableFlag = false;
	public SeekBar.OnSeekBarChangeListener seekBarMuzic = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Keeps the screen on for as long as this window is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The layout is inflated before super.onCreate; all findViewById calls below depend on it.
		setContentView(R.layout.activity_baccarat);
		super.onCreate(savedInstanceState);
		// Display metrics give density, which initTableChipSize below needs before any chip is
		// drawn.
		metrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		density = metrics.density;

		// A home key press ends the whole session through exitApp.
		initHomeWatcher();

		// 菜单展开 移动位置动画
		mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		// mShowAction slides a panel down from one own-height above into place in 500 ms; showBet,
		// the road panel and the line panel reuse it.
		mShowAction.setDuration(500);
		// Must follow the density read above; it replaces every default size with a scaled one.
		initTableChipSize();

		text_Timer = (TextView) findViewById(R.id.b_txt_timer);
		ll_TimerLayout = (LinearLayout) findViewById(R.id.b_ll_timer_bg);
		ll_Otherbtn = (LinearLayout) findViewById(R.id.b_ll_otherbtn);
		ll_Bottombtn = (LinearLayout) findViewById(R.id.b_ll_bottombtn);
		ll_Pool = (LinearLayout) findViewById(R.id.b_ll_pool);
		ll_limit = (LinearLayout) findViewById(R.id.b_ll_limit);
		ll_luzi = (LinearLayout) findViewById(R.id.b_ll_luzi);
		ll_bet = (LinearLayout) findViewById(R.id.b_ll_bet);
		ll_chip = (LinearLayout) findViewById(R.id.b_ll_chip);
		ll_pk = (LinearLayout) findViewById(R.id.b_ll_pk);
		LinearLayout ll_table_and_luzi = (LinearLayout) findViewById(R.id.b_ll_table_luzi);
		// Tapping the table area toggles the road statistics panel in onClick, during status 1.
		ll_table_and_luzi.setOnClickListener(this);
		ll_video_line = (LinearLayout) findViewById(R.id.b_ll_video_select);
		b_luzi_scrollview = (HorizontalScrollView) findViewById(R.id.b_scrollView_luzi_h);

		ll_select_table = (LinearLayout) findViewById(R.id.b_ll_select_table);

		btn_line = (Button) findViewById(R.id.b_btn_line);
		btn_line.setOnClickListener(this);
		btn_line1 = (Button) findViewById(R.id.b_btn_line1);
		btn_line1.setOnClickListener(this);
		btn_line2 = (Button) findViewById(R.id.b_btn_line2);
		btn_line2.setOnClickListener(this);
		btn_line3 = (Button) findViewById(R.id.b_btn_line3);
		btn_line3.setOnClickListener(this);
		btn_line4 = (Button) findViewById(R.id.b_btn_line4);
		btn_line4.setOnClickListener(this);

		btn_table = (Button) findViewById(R.id.b_btn_table);
		btn_table1 = (Button) findViewById(R.id.b_btn_table1);
		btn_table2 = (Button) findViewById(R.id.b_btn_table2);
		btn_table3 = (Button) findViewById(R.id.b_btn_table3);
		btn_table5 = (Button) findViewById(R.id.b_btn_table5);
		btn_table6 = (Button) findViewById(R.id.b_btn_table6);

		btn_table11 = (Button) findViewById(R.id.b_btn_table11);
		btn_table12 = (Button) findViewById(R.id.b_btn_table12);
		btn_table41 = (Button) findViewById(R.id.b_btn_table41);

		btn_table21 = (Button) findViewById(R.id.b_btn_table21);
		btn_table22 = (Button) findViewById(R.id.b_btn_table22);

		btn_table.setOnClickListener(this);
		btn_table1.setOnClickListener(this);
		btn_table2.setOnClickListener(this);
		btn_table3.setOnClickListener(this);
		btn_table5.setOnClickListener(this);
		btn_table6.setOnClickListener(this);
		btn_table11.setOnClickListener(this);
		btn_table12.setOnClickListener(this);
		btn_table41.setOnClickListener(this);
		btn_table21.setOnClickListener(this);
		btn_table22.setOnClickListener(this);

		text_Name = (TextView) findViewById(R.id.b_txt_username);
		text_Balance = (TextView) findViewById(R.id.b_txt_balance);
		text_Bet = (TextView) findViewById(R.id.b_txt_bet);
		text_PlayId = (TextView) findViewById(R.id.b_txt_playid);
		text_Pool_Banker = (TextView) findViewById(R.id.b_txt_pool_banker);
		text_Pool_Player = (TextView) findViewById(R.id.b_txt_pool_player);
		text_Pool_BankerPair = (TextView) findViewById(R.id.b_txt_pool_bpair);
		text_Pool_PlayerPair = (TextView) findViewById(R.id.b_txt_pool_ppair);
		text_Pool_Tie = (TextView) findViewById(R.id.b_txt_pool_tie);
		text_Pool_Small = (TextView) findViewById(R.id.b_txt_pool_small);
		text_Pool_Big = (TextView) findViewById(R.id.b_txt_pool_big);
		text_Pool_MinBet = (TextView) findViewById(R.id.b_txt_pool_minbet);
		text_Pool_MaxBet = (TextView) findViewById(R.id.b_txt_pool_maxbet);
		text_Limit_Banker = (TextView) findViewById(R.id.b_txt_limit_banker);
		text_Limit_Player = (TextView) findViewById(R.id.b_txt_limit_player);
		text_Limit_BankerPair = (TextView) findViewById(R.id.b_txt_limit_bpair);
		text_Limit_PlayerPair = (TextView) findViewById(R.id.b_txt_limit_ppair);
		text_Limit_Tie = (TextView) findViewById(R.id.b_txt_limit_tie);
		text_Limit_Small = (TextView) findViewById(R.id.b_txt_limit_small);
		text_Limit_Big = (TextView) findViewById(R.id.b_txt_limit_big);
		text_Limit_MinBet = (TextView) findViewById(R.id.b_txt_limit_minbet);
		text_Limit_MaxBet = (TextView) findViewById(R.id.b_txt_limit_maxbet);
		text_Banker_Total = (TextView) findViewById(R.id.b_txt_luzi_banker);
		text_Player_Total = (TextView) findViewById(R.id.b_txt_luzi_player);
		text_PlayerPair_Total = (TextView) findViewById(R.id.b_txt_luzi_ppair);
		text_BankerPair_Total = (TextView) findViewById(R.id.b_txt_luzi_bpair);
		text_Tie_Total = (TextView) findViewById(R.id.b_txt_luzi_tie);
		text_Small_Total = (TextView) findViewById(R.id.b_txt_luzi_small);
		text_Big_Total = (TextView) findViewById(R.id.b_txt_luzi_big);
		btn_Pool = (Button) findViewById(R.id.b_btn_pooltb);
		btn_Limit = (Button) findViewById(R.id.b_btn_limittb);
		btn_Mute = (Button) findViewById(R.id.b_btn_vol);
		btn_help = (Button) findViewById(R.id.b_btn_help);
		btn_bet = (Button) findViewById(R.id.b_btn_bet);
		btn_pool_limit = (Button) findViewById(R.id.b_btn_limit);
		btn_Report = (Button) findViewById(R.id.b_btn_report);
		btn_lobby = (Button) findViewById(R.id.b_btn_back);
		btn_Mute.setOnClickListener(this);
		btn_help.setOnClickListener(this);
		btn_bet.setOnClickListener(this);
		btn_pool_limit.setOnClickListener(this);
		btn_Report.setOnClickListener(this);
		btn_lobby.setOnClickListener(this);
		btn_Pool.setOnClickListener(this);
		btn_Limit.setOnClickListener(this);

		btn_Ok = (Button) findViewById(R.id.b_btn_ok);
		btn_Cancel = (Button) findViewById(R.id.b_btn_cancel);
		btn_Repeat = (Button) findViewById(R.id.b_btn_repeat);
		btn_Ok.setOnClickListener(this);
		btn_Cancel.setOnClickListener(this);
		btn_Repeat.setOnClickListener(this);

		btn_Chip1 = (Button) findViewById(R.id.b_chip_1);
		btn_Chip5 = (Button) findViewById(R.id.b_chip_5);
		btn_Chip10 = (Button) findViewById(R.id.b_chip_10);
		btn_Chip50 = (Button) findViewById(R.id.b_chip_50);
		btn_Chip100 = (Button) findViewById(R.id.b_chip_100);
		btn_Chip500 = (Button) findViewById(R.id.b_chip_500);
		btn_Chip1k = (Button) findViewById(R.id.b_chip_1k);
		btn_Chip5k = (Button) findViewById(R.id.b_chip_5k);
		btn_Chip10k = (Button) findViewById(R.id.b_chip_10k);
		btn_Chip50k = (Button) findViewById(R.id.b_chip_50k);
		btn_Chip100k = (Button) findViewById(R.id.b_chip_100k);
		btn_Chip500k = (Button) findViewById(R.id.b_chip_500k);
		btn_Chip1000k = (Button) findViewById(R.id.b_chip_1000k);
		btn_ChipMax = (Button) findViewById(R.id.b_chip_max);
		ImageButton btnRCursor = (ImageButton) findViewById(R.id.b_right);
		btnRCursor.setOnClickListener(this);
		ImageButton btnLCursor = (ImageButton) findViewById(R.id.b_left);
		btnLCursor.setOnClickListener(this);

		// Chips react to focus as well as to clicks, so setChipScroll's requestFocus also sets
		// betChipMessage.
		chipFocusListener = new ChipFocusListener();
		btn_Chip1.setOnFocusChangeListener(chipFocusListener);
		btn_Chip5.setOnFocusChangeListener(chipFocusListener);
		btn_Chip10.setOnFocusChangeListener(chipFocusListener);
		btn_Chip50.setOnFocusChangeListener(chipFocusListener);
		btn_Chip100.setOnFocusChangeListener(chipFocusListener);
		btn_Chip500.setOnFocusChangeListener(chipFocusListener);
		btn_Chip1k.setOnFocusChangeListener(chipFocusListener);
		btn_Chip5k.setOnFocusChangeListener(chipFocusListener);
		btn_Chip10k.setOnFocusChangeListener(chipFocusListener);
		btn_Chip50k.setOnFocusChangeListener(chipFocusListener);
		btn_Chip100k.setOnFocusChangeListener(chipFocusListener);
		btn_Chip1000k.setOnFocusChangeListener(chipFocusListener);
		btn_Chip500k.setOnFocusChangeListener(chipFocusListener);
		btn_ChipMax.setOnFocusChangeListener(chipFocusListener);

		chipScrollView = (HorizontalScrollView) findViewById(R.id.b_scrollView_chip);

		btn_Chip1.setOnClickListener(this);
		btn_Chip5.setOnClickListener(this);
		btn_Chip10.setOnClickListener(this);
		btn_Chip50.setOnClickListener(this);
		btn_Chip100.setOnClickListener(this);
		btn_Chip500.setOnClickListener(this);
		btn_Chip1k.setOnClickListener(this);
		btn_Chip5k.setOnClickListener(this);
		btn_Chip10k.setOnClickListener(this);
		btn_Chip50k.setOnClickListener(this);
		btn_Chip100k.setOnClickListener(this);
		btn_Chip1000k.setOnClickListener(this);
		btn_Chip500k.setOnClickListener(this);
		btn_ChipMax.setOnClickListener(this);

		image_Small = (ImageView) findViewById(R.id.b_imageview_small);
		image_PlayerPair = (ImageView) findViewById(R.id.b_imageview_playerpair);
		image_Player = (ImageView) findViewById(R.id.b_imageview_player);
		image_Tie = (ImageView) findViewById(R.id.b_imageview_tie);
		image_Banker = (ImageView) findViewById(R.id.b_imageview_banker);
		image_Big = (ImageView) findViewById(R.id.b_imageview_big);
		image_BankerPair = (ImageView) findViewById(R.id.b_imageview_bankerpair);

		frameLayout_small = (FrameLayout) findViewById(R.id.b_frameLayout_bet_small_bg);
		frameLayout_playerpair = (FrameLayout) findViewById(R.id.b_frameLayout_bet_playerpair_bg);
		frameLayout_tie = (FrameLayout) findViewById(R.id.b_frameLayout_bet_tie_bg);
		frameLayout_player = (FrameLayout) findViewById(R.id.b_frameLayout_bet_player_bg);
		frameLayout_banker = (FrameLayout) findViewById(R.id.b_frameLayout_bet_banker_bg);
		frameLayout_big = (FrameLayout) findViewById(R.id.b_frameLayout_bet_big_bg);
		frameLayout_bankerpair = (FrameLayout) findViewById(R.id.b_frameLayout_bet_bankerpair_bg);

		videoBgFrameLayout = (FrameLayout) findViewById(R.id.b_frame_video_bg);

		text_ServerTimer = (TextView) findViewById(R.id.b_servertime);

		// appData is the Application object shared with other screens; the change-table flags are
		// reset here so a previous switch request does not carry over.
		appData = (AppData) this.getApplication();
		appData.setbChangeTable(false);
		appData.setiChangeTableIndex(0);

		view = (GLSurfaceView) findViewById(R.id.b_imageView_video);

		view.setZOrderOnTop(false);

		// The render window is built before any video thread starts, since updateVideo passes it
		// to the native player.
		m_window = new AndroidVideoWindowImpl(view, null);
		m_window.init();
		m_window.setWindows_scaletype(appData.getWindows_scaletype() + 0.1f);

		frameLayout_Luzi = (FrameLayout) findViewById(R.id.b_frameLayout_luzi);
		frameLayout_Luzi_h = (FrameLayout) findViewById(R.id.b_frameLayout_luzi_h);
		frameLayout_Luzi_z = (FrameLayout) findViewById(R.id.b_frameLayout_luzi_z);

		// 创建一个也bitmap对象
		Bitmap bitmap_bjl_luzi_background = appData.getDrawLuzi().readBitMap(this, R.drawable.lobbyluzibg);
		ImageView image_luzi_background = (ImageView) findViewById(R.id.b_imageview_luzi);
		image_luzi_background.setImageBitmap(bitmap_bjl_luzi_background);

		btn_Video = (Button) findViewById(R.id.b_btn_video_reload);

		pokerView_Player1 = (ImageView) findViewById(R.id.b_poker_player1);
		pokerView_Player2 = (ImageView) findViewById(R.id.b_poker_player2);
		pokerView_Player3 = (ImageView) findViewById(R.id.b_poker_player3);

		pokerView_Banker1 = (ImageView) findViewById(R.id.b_poker_banker1);
		pokerView_Banker2 = (ImageView) findViewById(R.id.b_poker_banker2);
		pokerView_Banker3 = (ImageView) findViewById(R.id.b_poker_banker3);

		frameLayout_poker_player = (FrameLayout) findViewById(R.id.b_frameLayout_poker_player_point);
		frameLayout_poker_banker = (FrameLayout) findViewById(R.id.b_frameLayout_poker_banker_point);

		text_Player_Point = (TextView) findViewById(R.id.b_player_point);
		text_Banker_Point = (TextView) findViewById(R.id.b_banker_point);
		text_Win = (TextView) findViewById(R.id.b_txt_bpt_win);
		text_WonMoney = (TextView) findViewById(R.id.b_txt_won);

		// Highlights start hidden; showTwinkling later inverts them.
		hideBetBg();

		// The table index picks the URL set and gameType: 1–3 and 11–14 are handled here, and any
		// other index leaves the four URLs null.
		switch (appData.getTableIndex()) {
		case 1:
		case 2:
		case 3:
			webUrlStatus = WebSiteUrl.BJL_TABLE_STATUS_URL;
			webUrlLuzi = WebSiteUrl.BJL_LUZI_URL;
			webUrlBetMoney = WebSiteUrl.BJL_BET_MONEY_URL;
			webUrlBet = WebSiteUrl.BJL_BET_URL;
			gameType = 11;
			break;
		case 11:
		case 12:
		case 13:
		case 14:
			webUrlStatus = WebSiteUrl.BJL_BX_TABLE_STATUS_URL;
			webUrlLuzi = WebSiteUrl.BJL_BX_LUZI_URL;
			webUrlBetMoney = WebSiteUrl.BJL_BX_BET_MONEY_URL;
			webUrlBet = WebSiteUrl.BJL_BX_BET_URL;
			gameType = 7;
			break;
		default:
			break;
		}
		// Video starts before tableInfo is set; updateVideo reads the table's stream directory
		// from appData itself.
		startVideo(false);
		// tableInfo must be set before initTableData and before the status thread reads it; the
		// threads below start after this line.
		tableInfo = (BaccaratTableInfo) appData.getTableInfoById(appData.getTableIndex());
		// Each loop flag is set before its thread starts, because each loop ends as soon as it
		// sees its flag false.
		thread_status = new updateStatus();
		bStatus = true;
		threadStatus = new Thread(thread_status);
		threadStatus.start();
		thread_timer = new updateTimer();
		bTimer = true;
		threadTimer = new Thread(thread_timer);
		threadTimer.start();
		// First drawing of the table state on the UI thread, before any SHOWTIMER message is
		// handled.
		initTableData();
		// A 1 ms post runs after onCreate returns, by which time baccaratLimit has been set
		// further down.
		final Handler bHandler = new Handler();
		bHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (baccaratLimit != null) // getBetInfo sends the screen back to the lobby
					setChipScroll();
				b_showChipVoice = true;

			}
		}, 1);
		/***************** 背景音乐 Start ***************/

		component = new ComponentName(this, BackgroudMuzicService.class);
		componentFront = new ComponentName(this, FrontMuzicService.class);
		// Background music starts with appData's track and volume before the mute flag is copied
		// from appData.
		appData.getDrawLuzi().startBackgroudMuzicService(appData.getMuzicIndex(), component, this, appData.getBackgroudVolume());
		b_Mute = false;
		b_Mute = appData.isB_Mute();
		/***************** 背景音乐 End ***************/

		shoeId = tableInfo.getShoeId();
		// Seeds the round identifiers the status thread compares against.
		playId = tableInfo.getPlayId();
		// Limit chosen by the table's limit index; null for an index outside 1–4, which getBetInfo
		// turns into BACKTOMAIN.
		baccaratLimit = getBaccaratLimit(tableInfo.getLimitIndex());
		bLogout = false;
		bBet = false;
		// Fetches the bets already on the table for this round on a worker thread.
		initBetMoney();

		// Panels start hidden; a status-1 pass of initTableData opens the bet and chip panels.
		ll_Pool.setVisibility(View.INVISIBLE);
		ll_limit.setVisibility(View.INVISIBLE);
		ll_luzi.setVisibility(View.INVISIBLE);
		ll_bet.setVisibility(View.INVISIBLE);
		ll_chip.setVisibility(View.INVISIBLE);
		Button btnLine = (Button) findViewById(getLineRes(appData.getiCurrentBavetLine()));
		btnLine.setBackgroundResource(R.drawable.line_hover);

		gestureDetector = new GestureDetector(this, onGestureListener);
		// The table button shows the short name, e.g. B02 for index 2.
		btn_table.setText(getTableName(appData.getTableIndex()));

	}

	@Override
	public void onBackPressed() {
		// The activity is not finished here; beforeBackMain refreshes the shared table info and
		// timer and then posts BACKTOMAIN, which closes the screen.
		beforeBackMain();
	}
	
	/**
	 * Converts every geometry default to pixels by density and rounding. With density 2.0 the
	 * banker chip sits at 50,66 and is 96 by 64; with 0.75 the banker text x is Math.round(15.0) =
	 * 15.
	 */
	public void initTableChipSize(){
		chipX_Banker = Math.round(density*25);
		chipY_Banker = Math.round(density*33);
		chipWidth_Banker = Math.round(density*48);
		chipHeight_Banker = Math.round(density*32);
		chipTxtX_Banker = Math.round(density*20);
		chipTxtY_Banker = Math.round(density*63);
		chipTxtWidth_Banker = Math.round(density*55);
		chipTxtHeight_Banker = Math.round(density*20);
		chipX_PlayerPair = Math.round(density*20);
		chipY_PlayerPair = Math.round(density*10);
		chipWidth_PlayerPair = Math.round(density*32);
		chipHeight_PlayerPair = Math.round(density*24);
		chipTxtX_PlayerPair = Math.round(density*20);
		chipTxtY_PlayerPair = Math.round(density*35);
		chipTxtWidth_PlayerPair = Math.round(density*55);
		chipTxtHeight_PlayerPair = Math.round(density*20);
		chipX_Big = Math.round(density*25);
		chipY_Big = Math.round(density*12);
		chipWidth_Big = Math.round(density*32);
		chipHeight_Big = Math.round(density*24);
		chipTxtX_Big = Math.round(density*10);
		chipTxtY_Big = Math.round(density*34);
		chipTxtWidth_Big = Math.round(density*55);
		chipTxtHeight_Big = Math.round(density*20);
		luziXSpace = Math.round(density*19);// spacing of the road pattern pictures
		luziYSpace = Math.round(density*18);
		luziX = Math.round(density*1);// starting position of the road pattern
		 luziY = Math.round(density*1);
		picWidth = Math.round(density*18); // size of a road pattern picture
		picHeight =Math.round(density*18);
		shuffleX = Math.round(density*59);
		shuffleY = Math.round(density*89);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches not consumed by child views reach the gesture detector, whose fling callback
		// toggles the road view.
		return gestureDetector.onTouchEvent(event);
	}

	public int getLineRes(int iTable) {
		int resId = R.id.b_btn_line1;
		switch (iTable) {
		case 1:
			resId = R.id.b_btn_line1;
			break;
		case 2:
			resId = R.id.b_btn_line2;
			break;
		case 3:
			resId = R.id.b_btn_line3;
			break;
		case 4:
			resId = R.id.b_btn_line4;
			break;
		default:
			resId = R.id.b_btn_line1;
			break;
		}
		return resId;
	}

	/**
	 * Leaves for another screen to open a different table: the threads stop, the target index goes
	 * into appData with the change flag, a RESULT_OK result is set, and closeActivity finishes
	 * after 500 ms.
	 */
	public void ChangeDiffentTable(int tableID) {
		clearAllThread(false);
		if (mHomeWatcher != null) {
			mHomeWatcher.stopWatch();
			mHomeWatcher = null;
		}

		// The result Intent carries only the URI "ok" as data.
		Uri data = Uri.parse("ok");
		Intent result = new Intent(null, data);
		setResult(RESULT_OK, result);
		appData.setOpenLimitActivity(true);
		appData.setbChangeTable(true);
		appData.setiChangeTableIndex(tableID);
		new Thread(new closeActivity()).start();
	}

	/**
	 * Switches tables inside this screen: shows a wait dialog, pauses the video, swaps URLs,
	 * resets bets, restarts both loops for the new index, redraws and restarts the video.
	 */
	public void ChangeTable(int idTable) {
		if (threadTimer == null || threadStatus == null) // cleared once the screen starts to close
			return;

		// The user cannot cancel it; TABLE_COMPLENT dismisses it after the first good status reply
		// for the new table.
		mProgressDialog = ProgressDialog.show(this,
				getResources().getString(R.string.please_wait), getResources()
						.getString(R.string.loding), true, false);
		if (!tableFlag)
			tableFlag = true;
		// The stream is closed before the index changes, because postVideo below opens the new
		// table's stream.
		paseVideo();
		hideBetBg();
		hidePoker();

		// Same mapping as onCreate plus indexes 21, 22 and 41; an unknown index keeps the previous
		// URLs.
		switch (idTable) {
		case 1:
		case 2:
		case 3:
			webUrlStatus = WebSiteUrl.BJL_TABLE_STATUS_URL;
			webUrlLuzi = WebSiteUrl.BJL_LUZI_URL;
			webUrlBetMoney = WebSiteUrl.BJL_BET_MONEY_URL;
			webUrlBet = WebSiteUrl.BJL_BET_URL;
			gameType = 11;
			break;
		case 11:
		case 12:
		case 13:
		case 14:
			webUrlStatus = WebSiteUrl.BJL_BX_TABLE_STATUS_URL;
			webUrlLuzi = WebSiteUrl.BJL_BX_LUZI_URL;
			webUrlBetMoney = WebSiteUrl.BJL_BX_BET_MONEY_URL;
			webUrlBet = WebSiteUrl.BJL_BX_BET_URL;
			gameType = 7;
			break;
		case 21:
		case 22:
			webUrlStatus = WebSiteUrl.LP_TABLE_STATUS_URL;
			webUrlLuzi = WebSiteUrl.LP_LUZI_URL;
			webUrlBetMoney = WebSiteUrl.LP_BET_MONEY_URL;
			webUrlBet = WebSiteUrl.LP_BET_URL;
			gameType = 11;
			break;

		case 41:
			webUrlStatus = WebSiteUrl.LH_TABLE_STATUS_URL;
			webUrlLuzi = WebSiteUrl.LH_LUZI_URL;
			webUrlBetMoney = WebSiteUrl.LH_BET_MONEY_URL;
			webUrlBet = WebSiteUrl.LH_BET_URL;
			gameType = 11;

			break;
		default:
			break;
		}

		// initData zeroes the bet totals and deleteAllTableChip removes the drawn chips from all
		// seven areas.
		initData();
		deleteAllTableChip();

		// The index must change before the new updateStatus is built: its request string captures
		// appData.getTableIndex() when the object is constructed.
		appData.setTableIndex(idTable);

		// Clearing both flags lets each loop leave after its current pause; the joins below then
		// block the UI thread for up to about a second plus any request in progress.
		bTimer = false;
		bStatus = false;

		try {
			threadTimer.join();
			threadStatus.join();
			// New Runnables are needed because the status one holds the old table's request
			// parameters.
			thread_status = new updateStatus();
			bStatus = true;
			threadStatus = new Thread(thread_status);
			threadStatus.start();

			thread_timer = new updateTimer();
			bTimer = true;
			threadTimer = new Thread(thread_timer);
			threadTimer.start();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		btn_table.setText(getTableName(appData.getTableIndex()));
		// Cleared so the next initTableData writes the new table's shoe and play ids.
		bUpdateGameId=false;
		// Reloads the table object for the new index before redrawing.
		tableInfo = (BaccaratTableInfo) appData.getTableInfoById(appData
				.getTableIndex());
		initTableData();
		// Mute, logout and bet-in-progress flags start fresh for the new table.
		b_Mute = false;
		bLogout = false;
		bBet = false;
		// Reloads the bets already placed at the new table.
		initBetMoney();

		// 将那些界面给隐藏起来
		ll_Pool.setVisibility(View.INVISIBLE);
		ll_limit.setVisibility(View.INVISIBLE);
		ll_luzi.setVisibility(View.INVISIBLE);
		ll_bet.setVisibility(View.INVISIBLE);
		ll_chip.setVisibility(View.INVISIBLE);
		// Reopens the stream for the new table.
		postVideo();

	}

	/**
	 * Short name shown on the table button. Examples: 2 gives B02, 13 gives B05 and 14 gives B06
	 * (index minus 8), 21 gives R01, and any unlisted index, 11 and 12 included, keeps B01.
	 */
	public String getTableName(int iTable) {
		String tableName = "B01";
		switch (iTable) {
		case 1:
		case 2:
		case 3:
			tableName = "B0" + iTable;
			break;
		case 13:
		case 14:
			tableName = "B0" + (iTable - 8);
			break;
		case 21:
			tableName = "R01";
			break;
		case 22:
			tableName = "R02";
			break;
		case 41:
			tableName = "D01";
			break;
		default:
			break;
		}
		return tableName;
	}

	/**
	 * Both directions toggle the road view the same way: a visible view slides out and the other
	 * buttons return; a hidden one slides in and hides the other buttons and the line panel.
	 */
	public void doResult(int oper) {
		switch (oper) {
		case RIGHT:
			if (b_luzi_scrollview.getVisibility() == View.VISIBLE) {
				animation = AnimationUtils.loadAnimation(BaccaratActivity.this,
						R.anim.push_left_out);
				b_luzi_scrollview.startAnimation(animation);
				b_luzi_scrollview.setVisibility(View.INVISIBLE);
				ll_Otherbtn.setVisibility(View.VISIBLE);
			} else {
				animation = AnimationUtils.loadAnimation(BaccaratActivity.this,
						R.anim.push_left_in);
				b_luzi_scrollview.startAnimation(animation);
				b_luzi_scrollview.setVisibility(View.VISIBLE);
				ll_Otherbtn.setVisibility(View.INVISIBLE);
				ll_video_line.setVisibility(View.INVISIBLE);
			}
			break;
		case LEFT: {
			if (b_luzi_scrollview.getVisibility() == View.VISIBLE) {
				animation = AnimationUtils.loadAnimation(BaccaratActivity.this,
						R.anim.push_left_out);
				b_luzi_scrollview.startAnimation(animation);
				b_luzi_scrollview.setVisibility(View.INVISIBLE);
				ll_Otherbtn.setVisibility(View.VISIBLE);
			} else {
				animation = AnimationUtils.loadAnimation(BaccaratActivity.this,
						R.anim.push_left_in);
				b_luzi_scrollview.startAnimation(animation);
				b_luzi_scrollview.setVisibility(View.VISIBLE);
				ll_Otherbtn.setVisibility(View.INVISIBLE);
				ll_video_line.setVisibility(View.INVISIBLE);
			}
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Muting stores the state in appData, sets both volumes to 0 and sends that volume to the
	 * background and foreground services; unmuting sets both to 50 and sends those values.
	 */
	public void OnClickVoice() {
		if (!b_Mute) {
			appData.setB_Mute(true);
			b_Mute = appData.isB_Mute();
			appData.setOpenVoice(b_Mute);
			appData.setBackgroudVolume(0);
			appData.setFrontVolume(0);
			btn_Mute.setBackgroundResource(R.drawable.baccarat_sound_close);
			appData.getDrawLuzi().changeMuzicVolumeService(component, this, 0,
					"PLAY_CHANGE_VOLUME");
			appData.getDrawLuzi().changeMuzicVolumeService(componentFront, this,
					0, "PLAY_CHANGE_VOLUME");
		} else {
			appData.setB_Mute(false);
			b_Mute = appData.isB_Mute();
			appData.setOpenVoice(b_Mute);
			appData.setBackgroudVolume(50);
			appData.setFrontVolume(50);
			btn_Mute.setBackgroundResource(R.drawable.baccarat_sound);
			appData.getDrawLuzi().changeMuzicVolumeService(component, this,
					appData.getBackgroudVolume(), "PLAY_CHANGE_VOLUME");
			appData.getDrawLuzi().changeMuzicVolumeService(componentFront, this,
					appData.getFrontVolume(), "PLAY_CHANGE_VOLUME");
		}

	}

	/**
	 * The long-press callback is empty, so only a short home press exits.
	 */
	public void initHomeWatcher() {
		mHomeWatcher = new HomeWatcher(this);
		mHomeWatcher
				.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
					@Override
					public void onHomePressed() {
						exitApp();
					}

					@Override
					public void onHomeLongPressed() {
					}
				});
		mHomeWatcher.startWatch();
	}

	/**
	 * Hides all seven highlight images.
	 */
	public void hideBetBg() {
		image_Small.setVisibility(View.INVISIBLE);
		image_PlayerPair.setVisibility(View.INVISIBLE);
		image_Player.setVisibility(View.INVISIBLE);
		image_Tie.setVisibility(View.INVISIBLE);
		image_Banker.setVisibility(View.INVISIBLE);
		image_Big.setVisibility(View.INVISIBLE);
		image_BankerPair.setVisibility(View.INVISIBLE);
	}

	/**
	 * Leaves only after an open attempt has finished. On a worker thread it sets render mark 0,
	 * refreshes the shared table info and then the server countdown, and posts BACKTOMAIN; any
	 * failed request posts BACKTOMAIN_ERROR instead. The dialog has empty title and text and
	 * cannot be cancelled.
	 */
	public void beforeBackMain() {
		if (bOpenVideo) {
			mProgressDialog = ProgressDialog.show(this, "", "", true, false);
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					m_window.set_render_mark(0);
					// 请求服务器IP和端口
					String strInfoUrl = WebSiteUrl.TABLEINFO_URL;
					// GameType is fixed at 11 for this request.
					String httpArg = "GameType=" + 11 + "&lng=0" + "&Usid="
							+ appData.getUserName();
					String tableInfo = appData.getHttpClient().sendPost(
							strInfoUrl, httpArg);

					// "netError" is the reply string checked here for a failed request.
					if (tableInfo.equals("netError")) {
						handler.sendEmptyMessage(BACKTOMAIN_ERROR);
						return;
					} else {
						String[] splitInfo = tableInfo.split("\\^");
						// A table-info reply with fewer than 32 '^'-separated fields is handled
						// like a network failure.
						if (splitInfo.length >= 32) {
							// 跟新视频用的TableInfo
							appData.splitTableInfo(tableInfo);
						} else { // 连接视频失败
							handler.sendEmptyMessage(BACKTOMAIN_ERROR);
							return;
						}
					}

					// 请求服务器时间
					String strTimeUrl = WebSiteUrl.COUNTDOWN_URL;
					String strTimerInfo = appData.getHttpClient().sendPost(
							strTimeUrl, "");
					if (strTimerInfo.equals("netError")) {
						handler.sendEmptyMessage(BACKTOMAIN_ERROR);
						return;
					} else {
						appData.splitTimer(strTimerInfo);
						handler.sendEmptyMessage(BACKTOMAIN);
					}

				}
			};

			new Thread(runnable).start();
		}
	}

	/**
	 * clearAllThread(true) also sends the logout request, so the whole exit runs off the UI thread
	 * before references are dropped and the activity finishes.
	 */
	public void exitApp() {

		new Thread(new Runnable() {
			@Override
			public void run() {
				clearAllThread(true);
				if (mHomeWatcher != null) {
					mHomeWatcher.stopWatch();
					mHomeWatcher = null;
				}

				recycle_bmp();
				BaccaratActivity.this.finish();
			}
		}).start();

	}

	/**
	 * Stops the loops and the native player, stores RESULT_OK, sets appData's open-limit flag, and
	 * closes after 500 ms through closeActivity.
	 */
	public void backToMain() {
		clearAllThread(false);
		if (mHomeWatcher != null) {
			mHomeWatcher.stopWatch();
			mHomeWatcher = null;
		}
		
		Uri data = Uri.parse("ok");
		Intent result = new Intent(null, data);
		setResult(RESULT_OK, result);
		appData.setOpenLimitActivity(true);
		new Thread(new closeActivity()).start();
	}

	/**
	 * Stops work by clearing loop flags and dropping thread references without joining; each loop
	 * ends when it next checks its flag. exit true sends the logout request. Repeat amounts are
	 * zeroed, both sound services closed, and the dialog dismissed except on exit, which runs off
	 * the UI thread. The native player is closed only after a successful open, then uninitialised.
	 */
	public void clearAllThread(boolean exit) {
		bStatus = false;
		threadStatus = null;

		bVideo = false;
		threadVideo = null;

		bTimer = false;
		threadTimer = null;

		if (exit) {
			appData.getHttpClient().sendPost(
					WebSiteUrl.LOGOUT_URL, "logout=out");
		}

		bet_Money_Banker_Repeat = 0;
		bet_Money_Big_Repeat = 0;
		bet_Money_BankerPair_Repeat = 0;
		bet_Money_Player_Repeat = 0;
		bet_Money_PlayerPair_Repeat = 0;
		bet_Money_Tie_Repeat = 0;
		bet_Money_Small_Repeat = 0;

		appData.getDrawLuzi().closeMuzicService(this,
				BackgroudMuzicService.class);
		appData.getDrawLuzi().closeMuzicService(this, FrontMuzicService.class);

		if (!exit) {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
			}
		}
		if (m_res_video) {
			b_status = false;
			thread_video_status = null;
			AvplayerNative.AvplayClose();
		}
		AvplayerNative.AvplayUninit();
	}

	/**
	 * Sets the card, road and animation bitmaps and other references to null, ends the blink loop
	 * through its flag, and then requests garbage collection.
	 */
	public void recycle_bmp() {
		if (bmp_poker_banker1 != null)
			bmp_poker_banker1 = null;
		if (bmp_poker_banker2 != null)
			bmp_poker_banker2 = null;
		if (bmp_poker_banker3 != null)
			bmp_poker_banker3 = null;
		if (bmp_poker_player1 != null)
			bmp_poker_player1 = null;
		if (bmp_poker_player2 != null)
			bmp_poker_player2 = null;
		if (bmp_poker_player3 != null)
			bmp_poker_player3 = null;
		if (bmp_bet_font_bg != null)
			bmp_bet_font_bg = null;
		if (bitmap_bjl_table_luzi != null)
			bitmap_bjl_table_luzi = null;
		if (animation != null)
			animation = null;
		if (mShowAction != null)
			mShowAction = null;
		view = null;
		m_window = null;
		metrics = null;
		component = null;
		componentFront = null;
		thread_timer = null;
		thread_status = null;
		chipFocusListener = null;
		
		if(threadTwinkling!=null){
			bTwinkling=false;
			update_Twinkling = null;
			threadTwinkling=null;
		}
		System.gc();
	}

	/**
	 * Picks one of four limit sets from tableInfo; an index outside 1–4 gives null.
	 */
	public BaccaratLimit getBaccaratLimit(int i) {
		BaccaratLimit baccaratLimit = null;
		switch (i) {
		case 1:
			baccaratLimit = tableInfo.getBaccaratLimit1();
			break;
		case 2:
			baccaratLimit = tableInfo.getBaccaratLimit2();
			break;
		case 3:
			baccaratLimit = tableInfo.getBaccaratLimit3();
			break;
		case 4:
			baccaratLimit = tableInfo.getBaccaratLimit4();
			break;
		default:
			break;
		}
		return baccaratLimit;
	}

	/**
	 * The request runs on its own thread; results come back through handler messages.
	 */
	public void initBetMoney() {
		new Thread(new getBetInfo()).start();
	}

	/**
	 * Redraws the table from tableInfo and moves the bet flow by game status. onCreate,
	 * ChangeTable and every SHOWTIMER call it, so it runs about once a second and relies on
	 * bInitBetDate, btn_Ok's enabled state and bShiff to do each phase change once.
	 */
	public void initTableData() {
		text_ServerTimer.setText(tableInfo.getServerTime());
		// The shoe-play id text is written while bUpdateGameId is false; the flag is set at the
		// end of this method and cleared by a new round or a table change.
		if(!bUpdateGameId)
			text_PlayId.setText("" + tableInfo.getShoeId() + "-"
				+ tableInfo.getPlayId());
		if (!bIniLimit) {
			bIniLimit = true;
			text_Name.setText(appData.getUserName());
			text_Balance.setText("" + appData.getBalance());
		}
		// Sum of the seven pools; if any value fails to parse, the sum stays 0. Example: pools
		// 100, 50, 0, 0, 20, 0 and 30 give 200.
		int iTotalPool = 0;
		try{
			iTotalPool = Integer.parseInt(tableInfo.getPool_Banker())
			+ Integer.parseInt(tableInfo.getPool_Player())
			+ Integer.parseInt(tableInfo.getPool_BankerPair())
			+ Integer.parseInt(tableInfo.getPool_PlayerPair())
			+ Integer.parseInt(tableInfo.getPool_Tie())
			+ Integer.parseInt(tableInfo.getPool_Small())
			+ Integer.parseInt(tableInfo.getPool_Big());
		}catch(Exception e){
			
		}
		if (totalPool != iTotalPool) {
			totalPool = iTotalPool;
			// Pool texts are written when the sum has changed and the pool panel is visible; the
			// MinBet text receives the pool total and MaxBet the table limit.
			if (ll_Pool.getVisibility() == View.VISIBLE) {
				text_Pool_Banker.setText(tableInfo.getPool_Banker());
				text_Pool_Player.setText(tableInfo.getPool_Player());
				text_Pool_BankerPair.setText(tableInfo.getPool_BankerPair());
				text_Pool_PlayerPair.setText(tableInfo.getPool_PlayerPair());
				text_Pool_Tie.setText(tableInfo.getPool_Tie());
				text_Pool_Small.setText(tableInfo.getPool_Small());
				text_Pool_Big.setText(tableInfo.getPool_Big());

				text_Pool_MaxBet.setText(""+tableInfo.getTableLimit());
				text_Pool_MinBet.setText(""+iTotalPool);
			}
		}
		if (!bIniLimit) {
			bIniLimit = true;
			// 只在刚登陆限的时候做以下工作
			setLimitText();
			text_Name.setText(appData.getUserName());
			text_Balance.setText("" + appData.getBalance());
		}
		// Road, balance and road statistics refresh on every pass; each call checks for changes or
		// visibility itself.
		showLuzi();
		updateBalance();
		setLiziBanker();
		bUpdateGameId = true;
		// Status 1: on its first pass the buttons are enabled, the timer turns blue, old chips and
		// totals are cleared, blinking stops and the bet panel opens.
		if (tableInfo.getGameStatus() == 1) {
			// 投注阶段
			if (bInitBetDate) {
				bInitBetDate = false;
				bShiff=true;
				btn_Ok.setEnabled(true);
				btn_Cancel.setEnabled(true);
				btn_Repeat.setEnabled(true);
				ll_TimerLayout.setBackgroundResource(R.drawable.time_blue);
				clearAllBetChip();
				initData();
				stopTwinkling();
				showBet();
				if (!b_Mute) {
					appData.getDrawLuzi()
							.startFrontMuzicService("PLAY_START_BETTING", 2,
									componentFront, this,
									appData.getFrontVolume());
				}
			}
		} else if (tableInfo.getGameStatus() == 2) {
			// 投注时间到
			if (btn_Ok.isEnabled()) {
				bInitBetDate = true;
				bShiff = true;
				btn_Ok.setEnabled(false);
				btn_Cancel.setEnabled(false);
				btn_Repeat.setEnabled(false);
				clearNoSureBetChip();
				stopTwinkling();
				closeAllLL();
				ll_Bottombtn.setVisibility(View.INVISIBLE);
				if (!b_Mute) {
					appData.getDrawLuzi()
							.startFrontMuzicService("PLAY_NOMOREBETS", 3,
									componentFront, this,
									appData.getFrontVolume());
				}

			}
			showPoker();

		} else if (tableInfo.getGameStatus() == 5) {
			// 结束
			if (btn_Ok.isEnabled()) {
				bInitBetDate = true;
				bShiff = true;
				btn_Ok.setEnabled(false);
				btn_Cancel.setEnabled(false);
				btn_Repeat.setEnabled(false);
				closeAllLL();
			}
			showPoker();
			startTwinkling();
		} else if(tableInfo.getGameStatus()==8){
			if(bShiff){
				bShiff = false;
				clearLuzi(); // 清除路子
			}
			
		}
	}

	/**
	 * Writes the road counts only while the panel is visible; a hidden panel keeps older numbers
	 * until a pass finds it shown.
	 */
	@SuppressWarnings("unused")
	public void setLiziBanker() {
		if (ll_luzi.getVisibility() == View.VISIBLE) {
			text_Banker_Total.setText(tableInfo.getiBanker() + "");
			text_Player_Total.setText(tableInfo.getiPlayer() + "");
			text_BankerPair_Total.setText(tableInfo.getiBankerPair() + "");
			text_PlayerPair_Total.setText(tableInfo.getiPlayerPair() + "");
			text_Tie_Total.setText(tableInfo.getiTie() + "");
			text_Small_Total.setText(tableInfo.getiSmall() + "");
			text_Big_Total.setText(tableInfo.getiBig() + "");
		}
	}

	/**
	 * Sets the "Limit" texts
	 */
	public void setLimitText() {
		// Banker and Player share the banker-player range and both pairs share the pair range; the
		// panel's MinBet and MaxBet show the banker-player bounds. Needs a non-null baccaratLimit.
		text_Limit_Banker.setText(baccaratLimit.getBankerPlayerMinLimit()
				+ " - " + baccaratLimit.getBankerPlayerMaxLimit());
		text_Limit_Player.setText(baccaratLimit.getBankerPlayerMinLimit()
				+ " - " + baccaratLimit.getBankerPlayerMaxLimit());
		text_Limit_BankerPair.setText(baccaratLimit.getPairMinLimit() + " - "
				+ baccaratLimit.getPairMaxLimit());
		text_Limit_PlayerPair.setText(baccaratLimit.getPairMinLimit() + " - "
				+ baccaratLimit.getPairMaxLimit());
		text_Limit_Tie.setText(baccaratLimit.getTieMinLimit() + " - "
				+ baccaratLimit.getTieMaxLimit());
		text_Limit_Small.setText(baccaratLimit.getSmallMinLimit() + " - "
				+ baccaratLimit.getSmallMaxLimit());
		text_Limit_Big.setText(baccaratLimit.getBigMinLimit() + " - "
				+ baccaratLimit.getBigMaxLimit());

		text_Limit_MaxBet.setText(baccaratLimit.getBankerPlayerMaxLimit() + "");
		text_Limit_MinBet.setText(baccaratLimit.getBankerPlayerMinLimit() + "");

	}

	/**
	 * Does nothing while a blink thread exists, so at most one thread posts SHOW_TWINKLING.
	 */
	public void startTwinkling() {
		if (threadTwinkling == null) {
			bTwinkling = true;
			update_Twinkling = new updateTwinkling();
			threadTwinkling = new Thread(update_Twinkling);
			threadTwinkling.start();
		}
	}

	/**
	 * Acts only when a blink thread exists: the flag ends its loop, the references are dropped,
	 * and all highlights and the bet panel are hidden so no area stays lit.
	 */
	public void stopTwinkling() {

		if (threadTwinkling != null) {
			bTwinkling = false;
			update_Twinkling = null;
			threadTwinkling = null;
			if (image_Banker.getVisibility() == View.VISIBLE) {
				image_Banker.setVisibility(View.INVISIBLE);
			}
			if (image_Player.getVisibility() == View.VISIBLE) {
				image_Player.setVisibility(View.INVISIBLE);
			}
			if (image_Tie.getVisibility() == View.VISIBLE) {
				image_Tie.setVisibility(View.INVISIBLE);
			}
			if (image_BankerPair.getVisibility() == View.VISIBLE) {
				image_BankerPair.setVisibility(View.INVISIBLE);
			}
			if (image_PlayerPair.getVisibility() == View.VISIBLE) {
				image_PlayerPair.setVisibility(View.INVISIBLE);
			}
			if (image_Big.getVisibility() == View.VISIBLE) {
				image_Big.setVisibility(View.INVISIBLE);
			}
			if (image_Small.getVisibility() == View.VISIBLE) {
				image_Small.setVisibility(View.INVISIBLE);
			}
			if (ll_bet.getVisibility() == View.VISIBLE) {
				ll_bet.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Formats the balance with at most two decimals, e.g. 1000.0 gives 1000 and 12.346 gives
	 * 12.35, and writes it only when the text differs.
	 */
	public void updateBalance() {
		DecimalFormat decimalFormat = new DecimalFormat("#.##");
		String strBalance = decimalFormat.format(appData.getBalance());
		if(!text_Balance.getText().equals(strBalance)){
			text_Balance.setText(strBalance);
		}
		
	}

	/**
	 * show Luzi
	 */
	public void showLuzi() {
		// Redraws the road when the string changed: all three road views get the same string and
		// sizes, appData counts the results into tableInfo, and zilu fills the six small slots.
		// During status 8 nothing is drawn and strLuzi is left unchanged.
		if (!tableInfo.getLuzi().equals(strLuzi)
				&& tableInfo.getGameStatus() != 8) {
			strLuzi = tableInfo.getLuzi();
			clearLuzi();
			// The literal "null" and the empty string both count as no road.
			if (!"null".equals(strLuzi) && !"".equals(strLuzi)
					&& strLuzi != null) {
				appData.getDrawLuzi().show_Bjl_Luzi(strLuzi, frameLayout_Luzi,
						this, luziX, luziY, 6, luziXSpace, luziYSpace, picWidth,
						picHeight);
				appData.getDrawLuzi().show_Bjl_ZZ_Luzi(strLuzi,
						frameLayout_Luzi_z, this, luziX, luziY, 6, luziXSpace,
						luziYSpace, picWidth, picHeight);
				appData.getDrawLuzi().show_Bjl_Luzi(strLuzi,
						frameLayout_Luzi_h, this, luziX, luziY, 6, luziXSpace,
						luziYSpace, picWidth, picHeight);
				appData.getDrawLuzi().setBankerPlayerCount(strLuzi, tableInfo);
				zilu(strLuzi);
			}

		}
	}

	/**
	 * Empties all three road frames and, through zilu(""), hides the six small slots.
	 */
	@SuppressWarnings("deprecation")
	private void clearLuzi() {
		appData.getDrawLuzi().removeLuziById(frameLayout_Luzi);
		appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_h);
		appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_z);
		zilu("");
	}

	/**
	 * show the top six luzi
	 */
	@SuppressWarnings("deprecation")
	private void zilu(String luzi) {
		// Shows the last six road entries, newest first, in slots 1 to 6. Entries are
		// '#'-separated and fields inside one are '-'-separated: field 0 picks the image and field
		// 2 the text. With 8 entries slot 1 takes entry 7 and slot 6 entry 2; with 3 entries all
		// slots are cleared first, slots 1–3 take entries 2, 1 and 0, and the loop stops at index
		// -1.
		ImageView img_tmp;
		if ("null".equals(luzi) || luzi.length() <= 0 || "null#".equals(luzi)) {
			setLizuImageNull();
		} else {
			String[] luziInfo = luzi.split("\\#");
			if (luziInfo.length > 0 || luziInfo.length <= 80) {
				int index = luziInfo.length;
				int sum = 0;
				if (index < 7) {
					setLizuImageNull();
				}
				// sum counts slots from 1 and rises before the index check, so the i-th newest
				// entry goes to slot i.
				for (int i = index - 1; i > index - 7; i--) {
					sum++;
					if (i < 0) {
						break;
					}
					String[] luziInfoDetail = luziInfo[i].split("\\-");
					// A non-numeric field 0 throws NumberFormatException out of zilu, and field 2
					// must exist for the text below.
					int res = Integer.parseInt(luziInfoDetail[0]);
					bitmap_bjl_table_luzi = appData.getDrawLuzi().readBitMap(
							this, getLuziBitmapRes(res));
					img_tmp = (ImageView) findViewById(getLuziRes(sum));
					img_tmp.setVisibility(ImageView.VISIBLE);
					img_tmp.setImageBitmap(bitmap_bjl_table_luzi);

					((TextView) findViewById(getLuziTxtRes(sum)))
							.setText(luziInfoDetail[2]);

				}
			} else {
				setLizuImageNull();
			}
		}
	}

	@SuppressWarnings({ "unused", "deprecation" })
	private void setLizuImageNull() {
		for (int i = 1; i < 7; i++) {
			ImageView iv_tmp = (ImageView) findViewById(getLuziRes(i));
			iv_tmp.setVisibility(ImageView.INVISIBLE);
			((TextView) findViewById(getLuziTxtRes(i))).setText("");
		}
	}

	@SuppressWarnings("deprecation")
	private int getLuziBitmapRes(int i) {
		int r;
		switch (i) {
		case 1:
			r = R.drawable.bjl_luzi_1;
			break;
		case 2:
			r = R.drawable.bjl_luzi_2;
			break;
		case 3:
			r = R.drawable.bjl_luzi_3;
			break;
		case 4:
			r = R.drawable.bjl_luzi_4;
			break;
		case 5:
			r = R.drawable.bjl_luzi_5;
			break;
		case 6:
			r = R.drawable.bjl_luzi_6;
			break;
		case 7:
			r = R.drawable.bjl_luzi_7;
			break;
		case 8:
			r = R.drawable.bjl_luzi_8;
			break;
		case 9:
			r = R.drawable.bjl_luzi_9;
			break;
		case 10:
			r = R.drawable.bjl_luzi_10;
			break;
		case 11:
			r = R.drawable.bjl_luzi_11;
			break;
		case 12:
			r = R.drawable.bjl_luzi_12;
			break;
		default:
			r = R.drawable.bjl_luzi_1;
			break;
		}
		return r;
	}

	/**
	 * Slot 1–6 to image id; other values map to slot 1.
	 */
	private int getLuziRes(int i) {
		int r;
		switch (i) {
		case 1:
			r = R.id.b_img_luzi_1;
			break;
		case 2:
			r = R.id.b_img_luzi_2;
			break;
		case 3:
			r = R.id.b_img_luzi_3;
			break;
		case 4:
			r = R.id.b_img_luzi_4;
			break;
		case 5:
			r = R.id.b_img_luzi_5;
			break;
		case 6:
			r = R.id.b_img_luzi_6;
			break;
		default:
			r = R.id.b_img_luzi_1;
			break;
		}
		return r;
	}

	/**
	 * Slot 1–6 to text id; other values map to slot 1.
	 */
	private int getLuziTxtRes(int i) {
		int r;
		switch (i) {
		case 1:
			r = R.id.b_img_luzi_txt_1;
			break;
		case 2:
			r = R.id.b_img_luzi_txt_2;
			break;
		case 3:
			r = R.id.b_img_luzi_txt_3;
			break;
		case 4:
			r = R.id.b_img_luzi_txt_4;
			break;
		case 5:
			r = R.id.b_img_luzi_txt_5;
			break;
		case 6:
			r = R.id.b_img_luzi_txt_6;
			break;
		default:
			r = R.id.b_img_luzi_txt_1;
			break;
		}
		return r;
	}

	/**
	 * after 5 seconds, cancel the timer and go back to the main screen
	 */
	private void setTimerTask() {
		// The task first runs 5000 ms after scheduling and cancels its own timer in that run, so
		// the 1000000 ms period never comes into play and backToMain runs once, on the timer's
		// thread.
		mTimerError.schedule(new TimerTask() {
			@Override
			public void run() {
				mTimerError.cancel();
				backToMain();
			}
		}, 5000, 1000000);
	}

	/**
	 * Shows the message for 3000 ms and restarts the 5-second countdown to backToMain.
	 */
	public void NetWorkError(String message) {
		appData.getDrawLuzi().showToast(message, BaccaratActivity.this, 3000);
		if (mTimerError != null) // a second error within 5 s: the first timer's task would cancel this one
			mTimerError.cancel();
		mTimerError = new Timer();
		setTimerTask();
	}

	/**
	 * Shows the delay notice, marks the video as paused and switches the video button to its play
	 * image without stopping the stream.
	 */
	public void VideoDelay() {
		appData.getDrawLuzi().showToast("Video Delay please check you network",
				BaccaratActivity.this, 5000);
		b_Pause = false;
		btn_Video.setBackgroundResource(R.drawable.play_video);
	}

	/**
	 * play the result sound: first digit 1 banker, 2 player, 3 tie
	 */
	public void playResult() {
		// Needs at least four result characters. Digit 0 picks the handler message and the sound
		// index, and the sound plays unless muted; other first digits show and play nothing.
		if (tableInfo.getResult().length() >= 4) {
			if ("1".equals(tableInfo.getResult().substring(0, 1))) {
				handler.sendEmptyMessage(SHOW_BANKER_WIN);
				if (!b_Mute)
					appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 4,
							componentFront, this, appData.getFrontVolume());
			} else if ("2".equals(tableInfo.getResult().substring(0, 1))) {
				handler.sendEmptyMessage(SHOW_PLAYER_WIN);
				if (!b_Mute)
					appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 5,
							componentFront, this, appData.getFrontVolume());
			} else if ("3".equals(tableInfo.getResult().substring(0, 1))) {
				handler.sendEmptyMessage(SHOW_TIE_WIN);
				if (!b_Mute)
					appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 6,
							componentFront, this, appData.getFrontVolume());
			}
		}
	}

	/**
	 * Clears the pending, working and confirmed amounts of all seven areas, but not the Repeat
	 * amounts, then allows Repeat, hides the cards and closes the bet panel. The chips drawn in
	 * the areas are not removed here.
	 */
	public void initData() {
		text_Bet.setText("0");
		bet_Money_Big_Sure = 0;
		bet_Money_Small_Sure = 0;
		bet_Money_Banker_Sure = 0;
		bet_Money_Player_Sure = 0;
		bet_Money_Tie_Sure = 0;
		bet_Money_BankerPair_Sure = 0;
		bet_Money_PlayerPair_Sure = 0;
		bet_Money_Big = 0;
		bet_Money_Small = 0;
		bet_Money_Banker = 0;
		bet_Money_Player = 0;
		bet_Money_Tie = 0;
		bet_Money_BankerPair = 0;
		bet_Money_PlayerPair = 0;
		bet_Money_Player_ed = 0;
		bet_Money_Banker_ed = 0;
		bet_Money_Tie_ed = 0;
		bet_Money_BankerPair_ed = 0;
		bet_Money_PlayerPair_ed = 0;
		bet_Money_Big_ed = 0;
		bet_Money_Small_ed = 0;
		b_Repeat = true;
		hidePoker();
		HideBet();
	}

	/**
	 * Opens the bet and chip panels with the slide-down animation and the road view with a
	 * slide-in, each only if hidden, and hides the bottom buttons while betting.
	 */
	public void showBet() {
		btn_bet.setText(getResources().getString(R.string.close_bet));
		if (ll_bet.getVisibility() != View.VISIBLE) {
			ll_bet.startAnimation(mShowAction);
			ll_bet.setVisibility(View.VISIBLE);
		}
		if (ll_chip.getVisibility() != View.VISIBLE) {
			ll_chip.startAnimation(mShowAction);
			ll_chip.setVisibility(View.VISIBLE);
		}
		if (b_luzi_scrollview.getVisibility() != View.VISIBLE) {
			animation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
			b_luzi_scrollview.startAnimation(animation);
			b_luzi_scrollview.setVisibility(View.VISIBLE);
			ll_Otherbtn.setVisibility(View.INVISIBLE);
			ll_video_line.setVisibility(View.INVISIBLE);
		}
		ll_Bottombtn.setVisibility(View.INVISIBLE);
	}

	/**
	 * Closes the bet, chip and road views without animation and brings back the bottom and other
	 * buttons.
	 */
	public void HideBet() {
		btn_bet.setText(getResources().getString(R.string.open_bet));
		ll_bet.setVisibility(View.INVISIBLE);
		ll_chip.setVisibility(View.INVISIBLE);
		b_luzi_scrollview.setVisibility(View.INVISIBLE);
		ll_Bottombtn.setVisibility(View.VISIBLE);
		ll_Otherbtn.setVisibility(View.VISIBLE);
	}

	/**
	 * show  timer
	 */
	public void showTimer() {

		// A countdown text of "0" is rewritten only when iTimer is above 0, so a new count
		// replaces it. Example: text "5" with iTimer 4 gives "4"; text "0" with iTimer 0 stays
		// "0".
		if (!text_Timer.getText().equals("0")) {
			text_Timer.setText(iTimer + "");
		}
		if (text_Timer.getText().equals("0") && iTimer > 0) {
			text_Timer.setText(iTimer + "");
		}

		// From 9 down to 1, unless muted, the timer turns red and a tick sound plays on each tick.
		if (iTimer <= 9 && iTimer > 0 && !b_Mute) {
			ll_TimerLayout.setBackgroundResource(R.drawable.time_red);
			appData.getDrawLuzi().startFrontMuzicService("TIMER", 1,
					componentFront, this, appData.getFrontVolume());
		}
		// initTableData runs with every timer tick, which is how status changes reach the screen.
		initTableData();
		// Clearing it lets updateTimer post the next SHOWTIMER; until then the timer thread posts
		// nothing, so ticks do not pile up in the queue.
		bShowTimer = false;
	}

	/**
	 * Posted after the stream opens; makes the video button visible.
	 */
	public void showImage() {
		if (btn_Video.getVisibility() == View.INVISIBLE) {
			btn_Video.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Clears the video loop's flags, marks it paused, sets the play image and shows a delay
	 * notice.
	 */
	public void videoPause() {
		stopVideo();
		b_Pause = false;
		b_ClickVideo = true;
		btn_Video.setBackgroundResource(R.drawable.play_video);
		appData.getDrawLuzi().showToast("Video delay", BaccaratActivity.this,
				3000);
	}

	/**
	 * Shows a notice, does the full native close in paseVideo, then shows the play button so the
	 * user can retry.
	 */
	public void videoOpenFail() {
		appData.getDrawLuzi().showToast("Open Video fail,Please try again!!!",
				BaccaratActivity.this, 5000);
		paseVideo();
		btn_Video.setBackgroundResource(R.drawable.play_video);
		btn_Video.setVisibility(View.VISIBLE);
	}

	/**
	 * Each call flips the highlighted images, so the repeated SHOW_TWINKLING makes them blink. Result
	 * digits: 0 is 1 banker, 2 player or 3 tie; 1 is banker pair when "1"; 2 is player pair when
	 * "1"; 3 is small when "1", otherwise big.
	 */
	public void showTwinkling() {
		if (ll_bet.getVisibility() != View.VISIBLE) {
			ll_bet.setVisibility(View.VISIBLE);
		}
		ImageView image_Twinkling1 = null, image_Twinkling2 = null, image_Twinkling3 = null, image_Twinkling4 = null;
		if (tableInfo.getResult().length() >= 4) {
			if ("1".equals(tableInfo.getResult().substring(0, 1))) {
				image_Twinkling1 = image_Banker;
			}

			else if ("2".equals(tableInfo.getResult().substring(0, 1))) {
				image_Twinkling1 = image_Player;
			}

			else if ("3".equals(tableInfo.getResult().substring(0, 1))) {
				image_Twinkling1 = image_Tie;
			}
			if ("1".equals(tableInfo.getResult().substring(1, 2))) {
				image_Twinkling2 = image_BankerPair;
			}
			if ("1".equals(tableInfo.getResult().substring(2, 3))) {
				image_Twinkling3 = image_PlayerPair;
			}
			if ("1".equals(tableInfo.getResult().substring(3, 4))) {
				image_Twinkling4 = image_Small;
			} else {
				image_Twinkling4 = image_Big;
			}

			// Each highlight's visibility is inverted, so successive messages make it blink; a
			// null slot means that result was not won.
			if (image_Twinkling1 != null && image_Twinkling1.getVisibility() == View.INVISIBLE) {
				image_Twinkling1.setVisibility(View.VISIBLE);
			} else if (image_Twinkling1 != null) {
				image_Twinkling1.setVisibility(View.INVISIBLE);
			}
			if (image_Twinkling2 != null
					&& image_Twinkling2.getVisibility() == View.INVISIBLE) {
				image_Twinkling2.setVisibility(View.VISIBLE);
			} else if (image_Twinkling2 != null)

			{
				image_Twinkling2.setVisibility(View.INVISIBLE);
			}
			if (image_Twinkling3 != null
					&& image_Twinkling3.getVisibility() == View.INVISIBLE) {
				image_Twinkling3.setVisibility(View.VISIBLE);
			} else if (image_Twinkling3 != null)

			{
				image_Twinkling3.setVisibility(View.INVISIBLE);
			}
			// image_Twinkling4 is set in both cases above, small or big, so it needs no null
			// check.
			if (image_Twinkling4.getVisibility() == View.INVISIBLE) {
				image_Twinkling4.setVisibility(View.VISIBLE);
			} else {
				image_Twinkling4.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Draws each of the six card slots once: a slot is filled while still hidden and its card code
	 * is not "0", the code indexing pokerArray, whose entry 0 is a placeholder so codes 1–52 map
	 * straight to images. Third cards are read rotated using density. Each new card recomputes
	 * both point totals.
	 */
	public void showPoker() {
		if(ll_pk.getVisibility() != View.VISIBLE)
			ll_pk.setVisibility(View.VISIBLE);
		
		if(pokerView_Player1.getVisibility() == View.INVISIBLE && !"0".equals(tableInfo.getPlayer1()))
		{
			bmp_poker_player1 = appData.getDrawLuzi().readBitMap(this, pokerArray[Integer.parseInt(tableInfo.getPlayer1())]);
			pokerView_Player1.setImageBitmap(bmp_poker_player1);
			pokerView_Player1.setVisibility(View.VISIBLE);
			
			// The player point box appears with the first player card.
			frameLayout_poker_player.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(), tableInfo.getPlayer2(),
					tableInfo.getPlayer3(), tableInfo.getBanker1(),
					tableInfo.getBanker2(), tableInfo.getBanker3());
		}
		
		if(pokerView_Player2.getVisibility() == View.INVISIBLE && !"0".equals(tableInfo.getPlayer2()))
		{
			bmp_poker_player2 = appData.getDrawLuzi().readBitMap(this, pokerArray[Integer.parseInt(tableInfo.getPlayer2())]);
			pokerView_Player2.setImageBitmap(bmp_poker_player2);
			pokerView_Player2.setVisibility(View.VISIBLE);

			showPoint(tableInfo.getPlayer1(), tableInfo.getPlayer2(),
					tableInfo.getPlayer3(), tableInfo.getBanker1(),
					tableInfo.getBanker2(), tableInfo.getBanker3());		
		}
		
		if(pokerView_Player3.getVisibility() == View.INVISIBLE && !"0".equals(tableInfo.getPlayer3()))
		{
			bmp_poker_player3 = appData.getDrawLuzi().readBitMapRotate(this, pokerArray[Integer.parseInt(tableInfo.getPlayer3())], density);
			pokerView_Player3.setImageBitmap(bmp_poker_player3);
			pokerView_Player3.setVisibility(View.VISIBLE);

			showPoint(tableInfo.getPlayer1(), tableInfo.getPlayer2(),
					tableInfo.getPlayer3(), tableInfo.getBanker1(),
					tableInfo.getBanker2(), tableInfo.getBanker3());		
		}
		
		if(pokerView_Banker1.getVisibility() == View.INVISIBLE && !"0".equals(tableInfo.getBanker1()))
		{
			bmp_poker_banker1 = appData.getDrawLuzi().readBitMap(this, pokerArray[Integer.parseInt(tableInfo.getBanker1())]);
			pokerView_Banker1.setImageBitmap(bmp_poker_banker1);
			pokerView_Banker1.setVisibility(View.VISIBLE);
			
			// The banker point box appears with the first banker card.
			frameLayout_poker_banker.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(), tableInfo.getPlayer2(),
					tableInfo.getPlayer3(), tableInfo.getBanker1(),
					tableInfo.getBanker2(), tableInfo.getBanker3());
		}
		
		if(pokerView_Banker2.getVisibility() == View.INVISIBLE && !"0".equals(tableInfo.getBanker2()))
		{
			bmp_poker_banker2 = appData.getDrawLuzi().readBitMap(this, pokerArray[Integer.parseInt(tableInfo.getBanker2())]);
			pokerView_Banker2.setImageBitmap(bmp_poker_banker2);
			pokerView_Banker2.setVisibility(View.VISIBLE);
			
			showPoint(tableInfo.getPlayer1(), tableInfo.getPlayer2(),
					tableInfo.getPlayer3(), tableInfo.getBanker1(),
					tableInfo.getBanker2(), tableInfo.getBanker3());		
		}
		
		if(pokerView_Banker3.getVisibility() == View.INVISIBLE && !"0".equals(tableInfo.getBanker3()))
		{
			bmp_poker_banker3 = appData.getDrawLuzi().readBitMapRotate(this, pokerArray[Integer.parseInt(tableInfo.getBanker3())], density);
			pokerView_Banker3.setImageBitmap(bmp_poker_banker3);
			pokerView_Banker3.setVisibility(View.VISIBLE);

			showPoint(tableInfo.getPlayer1(), tableInfo.getPlayer2(),
					tableInfo.getPlayer3(), tableInfo.getBanker1(),
					tableInfo.getBanker2(), tableInfo.getBanker3());		
		}		
	}
	
	//计算牌的点数
	public int changePokerPoint(String poker) {
		// Turns a card code 1–52 into a rank 1–13 by subtracting 13 per full block. Examples:
		// 27/13 ≈ 2.08, so 27 − 26 = 1; 13/13 = 1.0 is not above 1, so 13 stays; 26 gives 13; 52
		// gives 52 − 39 = 13; 0 stays 0.
		int point = Integer.parseInt(poker);
		float fPoker = Float.parseFloat(poker) / 13;
		if (fPoker > 1 && fPoker <= 2) {
			point = point - 13;
		} else if (fPoker > 2 && fPoker <= 3) {
			point = point - 13*2;
		} else if (fPoker > 3 && fPoker <= 4) {
			point = point - 13*3;
		}
		return point;
	}
	
	//在屏幕上显示点数
	public void showPoint(String player1, String player2, String player3, String banker1,
			String banker2, String banker3) {
		// Each side's total is the baccarat sum of ranks, with 10 and above counting 0, taken
		// modulo 10. Example: banker ranks 7 and 8 give 15, shown as 5; a lone 12 shows 0; ranks
		// 13, 4 and 9 give 0 + 4 + 9 = 13, shown as 3. A card code "0" gives rank 0.
		int bankerPoint1 = changePokerPoint(banker1);
		int bankerPoint2 = changePokerPoint(banker2);
		int bankerPoint3 = changePokerPoint(banker3);

		int playerPoint1 = changePokerPoint(player1);
		int playerPoint2 = changePokerPoint(player2);
		int playerPoint3 = changePokerPoint(player3);
		
		// 显示庄的点数
		if (bankerPoint1 == 0 && bankerPoint2 == 0 && bankerPoint3 == 0) {
			text_Banker_Point.setText("0");
		} else if (bankerPoint1 > 0 && bankerPoint2 == 0 && bankerPoint3 == 0) {
			if (bankerPoint1 > 9)
				text_Banker_Point.setText("0");
			else
				text_Banker_Point.setText(bankerPoint1 + "");
		} else if (bankerPoint1 > 0 && bankerPoint2 > 0 && bankerPoint3 == 0) {
			if (bankerPoint1 >= 10)
				bankerPoint1 = 0;
			if (bankerPoint2 >= 10)
				bankerPoint2 = 0;
			if (bankerPoint1 + bankerPoint2 >= 20)
				text_Banker_Point.setText("0");
			else if (bankerPoint1 + bankerPoint2 >= 10)
				text_Banker_Point.setText((bankerPoint1 + bankerPoint2 - 10) + "");
			else
				text_Banker_Point.setText((bankerPoint1 + bankerPoint2) + "");
		} else {
			if (bankerPoint1 >= 10)
				bankerPoint1 = 0;
			if (bankerPoint2 >= 10)
				bankerPoint2 = 0;
			if (bankerPoint3 >= 10)
				bankerPoint3 = 0;
			if (bankerPoint1 + bankerPoint2 + bankerPoint3 >= 30)
				text_Banker_Point.setText("0");
			else if (bankerPoint1 + bankerPoint2 + bankerPoint3 >= 20)
				text_Banker_Point.setText((bankerPoint1 + bankerPoint2 + bankerPoint3 - 20) + "");
			else if (bankerPoint1 + bankerPoint2 + bankerPoint3 >= 10)
				text_Banker_Point.setText((bankerPoint1 + bankerPoint2 + bankerPoint3 - 10) + "");
			else
				text_Banker_Point.setText((bankerPoint1 + bankerPoint2 + bankerPoint3) + "");
		}


		// 显示闲的点数
		if (playerPoint1 == 0 && playerPoint2 == 0 && playerPoint3 == 0) {
			text_Player_Point.setText("0");
		} else if (playerPoint1 > 0 && playerPoint2 == 0 && playerPoint3 == 0) {
			if (playerPoint1 > 9)
				text_Player_Point.setText("0");
			else
				text_Player_Point.setText(playerPoint1 + "");
		} else if (playerPoint1 > 0 && playerPoint2 > 0 && playerPoint3 == 0) {
			if (playerPoint1 >= 10)
				playerPoint1 = 0;
			if (playerPoint2 >= 10)
				playerPoint2 = 0;
			if (playerPoint1 + playerPoint2 >= 20)
				text_Player_Point.setText("0");
			else if (playerPoint1 + playerPoint2 >= 10)
				text_Player_Point.setText((playerPoint1 + playerPoint2 - 10) + "");
			else
				text_Player_Point.setText((playerPoint1 + playerPoint2) + "");
		} else {
			if (playerPoint1 >= 10)
				playerPoint1 = 0;
			if (playerPoint2 >= 10)
				playerPoint2 = 0;
			if (playerPoint3 >= 10)
				playerPoint3 = 0;
			if (playerPoint1 + playerPoint2 + playerPoint3 >= 30)
				text_Player_Point.setText("0");
			else if (playerPoint1 + playerPoint2 + playerPoint3 >= 20)
				text_Player_Point.setText((playerPoint1 + playerPoint2 + playerPoint3 - 20) + "");
			else if (playerPoint1 + playerPoint2 + playerPoint3 >= 10)
				text_Player_Point.setText((playerPoint1 + playerPoint2 + playerPoint3 - 10) + "");
			else
				text_Player_Point.setText((playerPoint1 + playerPoint2 + playerPoint3) + "");
		}
	}
	
	/**
	 * Runs only while the card panel is visible: clears the result texts, empties each shown card
	 * slot and its bitmap field, resets both point texts to "0" and hides the panel.
	 */
	public void hidePoker() {
		if(ll_pk.getVisibility() == View.VISIBLE)
		{	
			text_Win.setText("");
			text_WonMoney.setText("");
			
			if(pokerView_Player1.getVisibility() == View.VISIBLE)
			{
				pokerView_Player1.setImageBitmap(null);
				bmp_poker_player1 = null;
				pokerView_Player1.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Player2.getVisibility() == View.VISIBLE)
			{
				pokerView_Player2.setImageBitmap(null);
				bmp_poker_player2 = null;
				pokerView_Player2.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Player3.getVisibility() == View.VISIBLE)
			{
				pokerView_Player3.setImageBitmap(null);
				bmp_poker_player3 = null;
				pokerView_Player3.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Banker1.getVisibility() == View.VISIBLE)
			{
				pokerView_Banker1.setImageBitmap(null);
				bmp_poker_banker1 = null;
				pokerView_Banker1.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Banker2.getVisibility() == View.VISIBLE)
			{
				pokerView_Banker2.setImageBitmap(null);
				bmp_poker_banker2 =  null;
				pokerView_Banker2.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Banker3.getVisibility() == View.VISIBLE)
			{
				pokerView_Banker3.setImageBitmap(null);
				bmp_poker_banker3 =  null;
				pokerView_Banker3.setVisibility(View.INVISIBLE);
			}
			
			if(frameLayout_poker_player.getVisibility() == View.VISIBLE)
			{
				text_Player_Point.setText("0");
				frameLayout_poker_player.setVisibility(View.INVISIBLE);
			}
			if(frameLayout_poker_banker.getVisibility() == View.VISIBLE)
			{
				text_Banker_Point.setText("0");
				frameLayout_poker_banker.setVisibility(View.INVISIBLE);
			}
			
			ll_pk.setVisibility(View.INVISIBLE);
		}
	}
	
	//根据桌子的最小投注额设置筹码高光条
	public void setChipScroll() {
		// Scrolls the chip bar toward the table's overall minimum and preselects the chip for it:
		// each range maps to the next chip up, e.g. a minimum of 20 selects 50, 600 selects 1000,
		// and anything above 5000 selects 10000; for 51–100 the value is set without moving focus.
		// The helper's index times 82 pixels is the scroll offset. Needs a non-null baccaratLimit.
		int sc = baccaratLimit.getBetAllMinLimit();
		int index = appData.getDrawLuzi().getScrollDistance(sc);
		chipScrollView.smoothScrollTo(index * 82, 0); //一个按钮就是82的大小
		
		//根据最小投注额设置betChipMessage的值
		if(sc == 1)
		{
			betChipMessage = 1;
			btn_Chip1.requestFocus();
		}
		else if(sc > 1 && sc <= 5)
		{
			betChipMessage = 5;
			btn_Chip5.requestFocus();
		}
		else if(sc > 5 && sc <= 10)
		{
			betChipMessage = 10;
			btn_Chip10.requestFocus();
		}
		else if(sc > 10 && sc <= 50)
		{
			betChipMessage = 50;
			btn_Chip50.requestFocus();
		}
		else if(sc > 50 && sc <= 100)
		{
			betChipMessage = 100;
		}
		else if(sc > 100 && sc <=500)
		{
			betChipMessage = 500;
			btn_Chip500.requestFocus();
		}
		else if(sc > 500 && sc <= 1000)
		{
			betChipMessage = 1000;
			btn_Chip1k.requestFocus();
		}
		else if(sc > 1000 && sc <= 5000)
		{
			betChipMessage = 5000;
			btn_Chip5k.requestFocus();
		}
		else if(sc > 5000)
		{
			betChipMessage = 10000;
			btn_Chip10k.requestFocus();
		}
	}
	
	//清除还未确认的下注筹码
	public void clearNoSureBetChip(){
		
		//清除未确定下注的金额
		bet_Money_Big_Sure = 0; // 确认后
		// Drops the unconfirmed amounts and sets each working total back to its confirmed one,
		// then redraws. Example: Banker confirmed 100 with 200 pending shows 300; afterwards it
		// shows 100 with nothing pending.
		bet_Money_Small_Sure = 0;
		bet_Money_Banker_Sure = 0;
		bet_Money_Player_Sure = 0;
		bet_Money_Tie_Sure = 0;
		bet_Money_BankerPair_Sure = 0;
		bet_Money_PlayerPair_Sure = 0;
		
		bet_Money_Small = bet_Money_Small_ed;
		bet_Money_Banker = bet_Money_Banker_ed;
		bet_Money_Big = bet_Money_Big_ed;
		bet_Money_BankerPair = bet_Money_BankerPair_ed; 
		bet_Money_Player = bet_Money_Player_ed;
		bet_Money_PlayerPair = bet_Money_PlayerPair_ed;
		bet_Money_Tie = bet_Money_Tie_ed;
		
		//显示已确认下注的筹码
		reShowChip();
	}
	
	//显示已确认下注的筹码
	public void reShowChip(){
		// Posts all seven chip redraws; the handler reads the working totals when each message
		// runs.
		handler.sendEmptyMessage(SHOW_BANKER_CHIP);
		handler.sendEmptyMessage(SHOW_PLAYER_CHIP);
		handler.sendEmptyMessage(SHOW_TIE_CHIP);
		handler.sendEmptyMessage(SHOW_BANKERPAIR_CHIP);
		handler.sendEmptyMessage(SHOW_PLAYERPAIR_CHIP);
		handler.sendEmptyMessage(SHOW_SMALL_CHIP);
		handler.sendEmptyMessage(SHOW_BIG_CHIP);
	}
	
	//删除投注面板上的所有筹码，同时初始化金额
	public void clearAllBetChip(){
		//清除所有筹码
		deleteAllTableChip();
		
		// Confirmed and pending amounts are left as they are; in initTableData, initData runs next
		// and zeroes them.
		bet_Money_Big = 0;
		bet_Money_Small = 0;
		bet_Money_Banker = 0;
		bet_Money_Player = 0;
		bet_Money_Tie = 0;
		bet_Money_BankerPair = 0;
		bet_Money_PlayerPair = 0;
	}
	
	/**
	 * Removes the drawn chips from all seven bet frames.
	 */
	public void deleteAllTableChip(){
		appData.getDrawLuzi().removeLuziById(frameLayout_player);
		appData.getDrawLuzi().removeLuziById(frameLayout_banker);
		appData.getDrawLuzi().removeLuziById(frameLayout_playerpair);
		appData.getDrawLuzi().removeLuziById(frameLayout_bankerpair);
		appData.getDrawLuzi().removeLuziById(frameLayout_tie);
		appData.getDrawLuzi().removeLuziById(frameLayout_big);
		appData.getDrawLuzi().removeLuziById(frameLayout_small);
	}
	
	//停止视频
	public void stopVideo(){
		// Clears only the loop flag and thread reference and shows the video cover; the native
		// player stays open until paseVideo or clearAllThread closes it.
		bVideo = false;
		threadVideo = null;
		b_ClickVideo = true;
		handler.sendEmptyMessage(SHOW_VEDIO_BG);
	}
	
	//开始视频
	public void startVideo(boolean bStartVideo){
		// A new updateVideo thread starts only when none is recorded, so repeated calls while one
		// exists do nothing.
		if(threadVideo == null)
		{
			bVideo = true;
			threadVideo = new Thread(new updateVideo()); 
			threadVideo.start();
		}
	}
	
	//查看记录界面
	public void showContentActivity(int index)
	{
		// The index stored in appData tells ReportActivity which page to show; onClick passes 3
		// for help and 0 for reports.
		appData.setUrlIndex(index);
		Intent intent = new Intent(this, ReportActivity.class);
		startActivity(intent);
	}
	
	//设定投注的额度
	public void OnClickChip1(){betChipMessage = 1;}
	/**
	 * Each chip handler only stores its value; the limits are applied when an area is tapped.
	 */
	public void OnClickChip5(){betChipMessage = 5;}
	public void OnClickChip10(){betChipMessage = 10;}
	public void OnClickChip50(){betChipMessage = 50;}
	public void OnClickChip100(){betChipMessage = 100;}
	public void OnClickChip500(){betChipMessage = 500;}
	public void OnClickChip1k(){betChipMessage = 1000;}
	public void OnClickChip5k(){betChipMessage = 5000;}
	public void OnClickChip10k(){betChipMessage = 10000;}
	public void OnClickChip50k(){betChipMessage = 50000;}
	public void OnClickChip100k(){betChipMessage = 100000;}
	public void OnClickChip500k(){betChipMessage = 500000;}
	public void OnClickChip1000k(){betChipMessage = 1000000;}
	/**
	 * The maximum chip uses the table's overall maximum, so baccaratLimit must be set.
	 */
	public void OnClickChipMax(){betChipMessage = baccaratLimit.getBetAllMaxLimit();}
	
	/**
	 * Same cleanup as at the end of betting: pending amounts go, confirmed chips stay.
	 */
	public void Cancel(){		
		clearNoSureBetChip();
	}

	public void Bet(){
		// With nothing pending in any area, only a prompt is shown.
		if (bet_Money_Big_Sure <= 0 && bet_Money_Small_Sure <= 0 && bet_Money_Banker_Sure <= 0 && bet_Money_Player_Sure <= 0
				&& bet_Money_PlayerPair_Sure <= 0 && bet_Money_BankerPair_Sure <= 0 && bet_Money_Tie_Sure <= 0) {
			appData.getDrawLuzi().showToast(getResources().getString(R.string.please_bet), BaccaratActivity.this, 2000);
		}else{
			// The pending sum is checked against the local balance; above it, the pending chips
			// are dropped and a no-balance message appears, e.g. 300 pending against a balance of
			// 250.
			int allMoney = bet_Money_Big_Sure + bet_Money_Small_Sure + bet_Money_Banker_Sure + bet_Money_Player_Sure
					+ bet_Money_PlayerPair_Sure + bet_Money_BankerPair_Sure + bet_Money_Tie_Sure;
			if (allMoney > appData.getBalance()) {
				clearNoSureBetChip();
				appData.getDrawLuzi().showToast(getResources().getString(R.string.no_balance), BaccaratActivity.this, 2000);
			}else{
				// bBet blocks a second request and every bet tap until the reply is handled; the
				// Ok button is disabled for the same time.
				if (!bBet) {
					btn_Ok.setEnabled(false);
					bBet = true;
					// The request runs on a worker thread that reads the pending fields when it
					// runs and writes totals back, leaving view changes to the handler.
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							// Areas with nothing pending are sent as "0".
							String Banker = "0";
							String Player = "0";
							String BankerPair = "0";
							String PlayerPair = "0";
							String Tie = "0";
							String Big = "0";
							String Small = "0";
							
							if (bet_Money_Banker_Sure > 0) {
								Banker = bet_Money_Banker_Sure+"";
							}
							if (bet_Money_Player_Sure > 0) {
								Player = bet_Money_Player_Sure+"";
							}
							if (bet_Money_BankerPair_Sure > 0) {
								BankerPair = bet_Money_BankerPair_Sure+"";
							}
							if (bet_Money_PlayerPair_Sure > 0) {
								PlayerPair = bet_Money_PlayerPair_Sure+"";
							}
							if (bet_Money_Tie_Sure > 0) {
								Tie = bet_Money_Tie_Sure+"";
							}
							if (bet_Money_Big_Sure > 0) {
								Big = bet_Money_Big_Sure+"";
							}
							if (bet_Money_Small_Sure > 0) {
								Small = bet_Money_Small_Sure+"";
							}
							// Pd carries the player pair and Bd the banker pair amount; Xh is the
							// limit's index and GameType is sent as 11.
							String params = "Usid="+appData.getUserName()+"&GameType=11&Tbid="+tableInfo.getTableId()+"&" +
									"Xhid="+tableInfo.getShoeId()+"&Blid="+tableInfo.getPlayId()+"&Xh="+baccaratLimit.getIndex()+"&" +
									"Banker="+Banker+"&Player="+Player+"&Tie="+Tie+"&Big="+Big+"&Small="+Small+"&" +
									"Pd="+PlayerPair+"&Bd="+BankerPair;
							String strRes = appData.getHttpClient().sendPost(webUrlBet,params);
							// Any reply not starting with Results=ok leaves the pending amounts in
							// place and only re-enables Ok.
							if (!strRes.startsWith("Results=ok")) {
								bBet = false;
								handler.sendEmptyMessage(BET_BUTTON_ENABLE);
							}else{
								if (!b_Mute) {
									appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP", 10, componentFront, BaccaratActivity.this,appData.getFrontVolume());
								}
								// Reply fields after splitting on '#': 1 balance, 2 the round's
								// total stake, 3 Player, 4 Banker, 5 Tie, 6 BankerPair, 7
								// PlayerPair, 8 Big, 9 Small. Example:
								// Results=ok#900#100#0#100#0#0#0#0#0 sets balance 900, stake 100
								// and Banker 100.
								String[] resInfo = strRes.split("\\#");
								try {
									betMoney = (int)Double.parseDouble(resInfo[2]);
									appData.setBalance(Double.parseDouble(resInfo[1]));
									handler.sendEmptyMessage(SHOW_BET_SUCCESS);
									// An area's chip is redrawn only when the server reports a
									// positive amount for it.
									if (Double.parseDouble(resInfo[3]) > 0) {
										bet_Money_Player = (int)Double.parseDouble(resInfo[3]);
										bet_Money_Player_ed = (int)Double.parseDouble(resInfo[3]);
										handler.sendEmptyMessage(SHOW_PLAYER_CHIP);
									}
									if (Double.parseDouble(resInfo[4]) > 0) {
										bet_Money_Banker = (int)Double.parseDouble(resInfo[4]);
										bet_Money_Banker_ed = (int)Double.parseDouble(resInfo[4]);
										handler.sendEmptyMessage(SHOW_BANKER_CHIP);
									}
									if (Double.parseDouble(resInfo[5]) > 0) {
										bet_Money_Tie = (int)Double.parseDouble(resInfo[5]);
										bet_Money_Tie_ed = (int)Double.parseDouble(resInfo[5]);
										handler.sendEmptyMessage(SHOW_TIE_CHIP);
									}
									if (Double.parseDouble(resInfo[6]) > 0) {
										bet_Money_BankerPair = (int)Double.parseDouble(resInfo[6]);
										bet_Money_BankerPair_ed = (int)Double.parseDouble(resInfo[6]);
										handler.sendEmptyMessage(SHOW_BANKERPAIR_CHIP);
									}
									if (Double.parseDouble(resInfo[7]) > 0) {
										bet_Money_PlayerPair = (int)Double.parseDouble(resInfo[7]);
										bet_Money_PlayerPair_ed = (int)Double.parseDouble(resInfo[7]);
										handler.sendEmptyMessage(SHOW_PLAYERPAIR_CHIP);
									}
									if (Double.parseDouble(resInfo[8]) > 0) {
										bet_Money_Big = (int)Double.parseDouble(resInfo[8]);
										bet_Money_Big_ed = (int)Double.parseDouble(resInfo[8]);
										handler.sendEmptyMessage(SHOW_BIG_CHIP);
									}
									if (Double.parseDouble(resInfo[9]) > 0) {
										bet_Money_Small = (int)Double.parseDouble(resInfo[9]);
										bet_Money_Small_ed = (int)Double.parseDouble(resInfo[9]);
										handler.sendEmptyMessage(SHOW_SMALL_CHIP);
									}
									// Pending amounts are cleared once the server has confirmed
									// them.
									bet_Money_Big_Sure = 0;
									bet_Money_Small_Sure = 0;
									bet_Money_Banker_Sure = 0;
									bet_Money_Player_Sure = 0;
									bet_Money_Tie_Sure = 0;
									bet_Money_BankerPair_Sure = 0;
									bet_Money_PlayerPair_Sure = 0;
									
									// Repeat is disabled for the rest of the round after a
									// confirmed bet.
									b_Repeat = false;
									//保存已下注码
									bet_Money_Player_ed = (int)Double.parseDouble(resInfo[3]);
									// The confirmed totals are stored for all seven areas, zeros
									// included, and copied into the Repeat amounts for the next
									// round.
									bet_Money_Banker_ed = (int)Double.parseDouble(resInfo[4]);
									bet_Money_Tie_ed = (int)Double.parseDouble(resInfo[5]);
									bet_Money_BankerPair_ed = (int)Double.parseDouble(resInfo[6]);
									bet_Money_PlayerPair_ed = (int)Double.parseDouble(resInfo[7]);
									bet_Money_Big_ed = (int)Double.parseDouble(resInfo[8]);
									bet_Money_Small_ed = (int)Double.parseDouble(resInfo[9]);
									
									//保存重复的注码
									bet_Money_Player_Repeat = (int)Double.parseDouble(resInfo[3]);
									bet_Money_Banker_Repeat = (int)Double.parseDouble(resInfo[4]);
									bet_Money_Tie_Repeat = (int)Double.parseDouble(resInfo[5]);
									bet_Money_BankerPair_Repeat = (int)Double.parseDouble(resInfo[6]);
									bet_Money_PlayerPair_Repeat = (int)Double.parseDouble(resInfo[7]);
									bet_Money_Big_Repeat = (int)Double.parseDouble(resInfo[8]);
									bet_Money_Small_Repeat = (int)Double.parseDouble(resInfo[9]);
								} catch (Exception e) {
									// A short or malformed reply stops the updates at the failing
									// field and is only logged; Ok is still enabled below.
									e.printStackTrace();
								}
								bBet = false;
								handler.sendEmptyMessage(BET_BUTTON_ENABLE);
							}
						}
					}).start();
				}
			}
		}
	}

	//重复上次注码
	public void Repeat(){
		// Acts before the round's first confirmed bet while no bet request runs. Each area with a
		// saved amount gets it as both working and pending total, replacing what was there, and is
		// redrawn at once; one sound plays if any area was filled. Big and Small are repeated only
		// while the play id is above 0.
		if (b_Repeat && !bBet) {
			boolean b_reapeat = false;
			if (bet_Money_Player_Repeat > 0) {
				bet_Money_Player = bet_Money_Player_Repeat;
				bet_Money_Player_Sure = bet_Money_Player_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_Player,frameLayout_player,this,chipX_Banker,chipY_Banker,chipWidth_Banker,chipHeight_Banker,chipTxtX_Banker,chipTxtY_Banker,chipTxtWidth_Banker,chipTxtHeight_Banker);
				b_reapeat = true;
			}
			if (bet_Money_Banker_Repeat > 0) {
				bet_Money_Banker = bet_Money_Banker_Repeat;
				bet_Money_Banker_Sure = bet_Money_Banker_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_Banker,frameLayout_banker,this,chipX_Banker,chipY_Banker,chipWidth_Banker,chipHeight_Banker,chipTxtX_Banker,chipTxtY_Banker,chipTxtWidth_Banker,chipTxtHeight_Banker);
				b_reapeat = true;
			}
			if (bet_Money_Tie_Repeat > 0) {
				bet_Money_Tie = bet_Money_Tie_Repeat;
				bet_Money_Tie_Sure = bet_Money_Tie_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_Tie,frameLayout_tie,this,chipX_Banker,chipY_Banker,chipWidth_Banker,chipHeight_Banker,chipTxtX_Banker,chipTxtY_Banker,chipTxtWidth_Banker,chipTxtHeight_Banker);
				b_reapeat = true;
			}
			if (bet_Money_PlayerPair_Repeat > 0) {
				bet_Money_PlayerPair = bet_Money_PlayerPair_Repeat;
				bet_Money_PlayerPair_Sure = bet_Money_PlayerPair_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_PlayerPair,frameLayout_playerpair,this,chipX_PlayerPair,chipY_PlayerPair,chipWidth_PlayerPair,chipHeight_PlayerPair,chipTxtX_PlayerPair,chipTxtY_PlayerPair,chipTxtWidth_PlayerPair,chipTxtHeight_PlayerPair);
				b_reapeat = true;
			}
			if (bet_Money_BankerPair_Repeat > 0) {
				bet_Money_BankerPair = bet_Money_BankerPair_Repeat;
				bet_Money_BankerPair_Sure = bet_Money_BankerPair_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_BankerPair,frameLayout_bankerpair,this,chipX_PlayerPair,chipY_PlayerPair,chipWidth_PlayerPair,chipHeight_PlayerPair,chipTxtX_PlayerPair,chipTxtY_PlayerPair,chipTxtWidth_PlayerPair,chipTxtHeight_PlayerPair);
				b_reapeat = true;
			}
			//大小只在有大小玩法的牌局重复
			if (bet_Money_Big_Repeat > 0 && tableInfo.getPlayId() > 0) {
				bet_Money_Big = bet_Money_Big_Repeat;
				bet_Money_Big_Sure = bet_Money_Big_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_Big,frameLayout_big,this,chipX_Big,chipY_Big,chipWidth_Big,chipHeight_Big,chipTxtX_Big,chipTxtY_Big,chipTxtWidth_Big,chipTxtHeight_Big);
				b_reapeat = true;
			}
			if (bet_Money_Small_Repeat > 0 && tableInfo.getPlayId() > 0) {
				bet_Money_Small = bet_Money_Small_Repeat;
				bet_Money_Small_Sure = bet_Money_Small_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_Small,frameLayout_small,this,chipX_Big,chipY_Big,chipWidth_Big,chipHeight_Big,chipTxtX_Big,chipTxtY_Big,chipTxtWidth_Big,chipTxtHeight_Big);
				b_reapeat = true;
			}
			if (b_reapeat && !b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP", 9, componentFront,this,appData.getFrontVolume());
			}
		}
	}

	//小
	public void betSmall(View v){
		//判断游戏当前状态是否可下注
		if (tableInfo.getGameStatus() == 1 && !bBet) {
			//判断是否是大小牌局
			if (tableInfo.getPlayId() > 30) {
				// Above play id 30, Big and Small are refused with a message and nothing changes.
				appData.getDrawLuzi().showToast(getResources().getString(R.string.game_big_small), BaccaratActivity.this, 3000);
			}else{
				//判断当前筹码是否小于本局最小限额
				betChip = betChipMessage;
				// The minimum applies while the area's total is below it: with limits 10–500, chip
				// 5 on an empty area becomes 10, but chip 5 on an area holding 20 stays 5.
				if (betChip < baccaratLimit.getSmallMinLimit() & bet_Money_Small < baccaratLimit.getSmallMinLimit()) {
					betChip = baccaratLimit.getSmallMinLimit();
				}
				
				//判断累计注额+当前筹码是否超过本局最大限额
				if (betChip > baccaratLimit.getSmallMaxLimit()) {
					 // A chip above the maximum adds just the maximum.
					 bet_Money_Small = bet_Money_Small + baccaratLimit.getSmallMaxLimit();
				}else{
					 bet_Money_Small = bet_Money_Small + betChip;
				}
				// Within the cap the pending amount grows by the same step; otherwise the area is
				// set to the cap and pending becomes cap minus confirmed. Example: 450 shown, chip
				// 100, 200 confirmed: 550 is over 500, so 500 is shown and pending becomes 300;
				// with 500 confirmed, pending becomes 0.
				if (bet_Money_Small <= baccaratLimit.getSmallMaxLimit()) {
					if (betChip > baccaratLimit.getSmallMaxLimit()) {
						bet_Money_Small_Sure = bet_Money_Small_Sure + baccaratLimit.getSmallMaxLimit();
					}else{
						bet_Money_Small_Sure = bet_Money_Small_Sure + betChip;
					}
				}else{
					bet_Money_Small = baccaratLimit.getSmallMaxLimit();
					if (bet_Money_Small == 0) {
						bet_Money_Small = baccaratLimit.getSmallMaxLimit();
					}
					// A confirmed amount at or above the cap is shown as it stands.
					if (bet_Money_Small_ed >= baccaratLimit.getSmallMaxLimit()) {
						bet_Money_Small = bet_Money_Small_ed;
					}
					bet_Money_Small_Sure = baccaratLimit.getSmallMaxLimit();
					appData.getDrawLuzi().showToast(getResources().getString(R.string.max_limit), BaccaratActivity.this, 2000);
					
					if (bet_Money_Small_ed >= bet_Money_Small_Sure) {
						bet_Money_Small_Sure = 0;
					}else{
						bet_Money_Small_Sure = bet_Money_Small_Sure-bet_Money_Small_ed;
					}
					
				}
				if (!b_Mute) {
					appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP", 9, componentFront,BaccaratActivity.this,appData.getFrontVolume());
				}
				// The area is redrawn directly, since taps arrive on the UI thread.
				appData.getDrawLuzi().showChip(bet_Money_Small,frameLayout_small,this,chipX_Big,chipY_Big,chipWidth_Big,chipHeight_Big,chipTxtX_Big,chipTxtY_Big,chipTxtWidth_Big,chipTxtHeight_Big);
			}
		}
	}

	//对子
	public void betPlayerPair(View v){
		//判断当前筹码是否小于本局最小限额
		betChip = betChipMessage;
		//判断游戏当前状态是否可下注
		if (tableInfo.getGameStatus() == 1 && !bBet) {
			// Pair limits with the same clamping steps as betSmall; a confirmed amount above the
			// cap is shown as it stands.
			if (betChip < baccaratLimit.getPairMinLimit() & bet_Money_PlayerPair < baccaratLimit.getPairMinLimit()) {
				betChip = baccaratLimit.getPairMinLimit();
			}
			
			//判断累计注额+当前筹码是否超过本局最大限额
			if (betChip > baccaratLimit.getPairMaxLimit()) {
				 bet_Money_PlayerPair = bet_Money_PlayerPair + baccaratLimit.getPairMaxLimit();
			}else{
				 bet_Money_PlayerPair = bet_Money_PlayerPair + betChip;
			}
			if (bet_Money_PlayerPair <= baccaratLimit.getPairMaxLimit()) {
				if (betChip > baccaratLimit.getPairMaxLimit()) {
					bet_Money_PlayerPair_Sure = bet_Money_PlayerPair_Sure + baccaratLimit.getPairMaxLimit();
				}else{
					bet_Money_PlayerPair_Sure = bet_Money_PlayerPair_Sure + betChip;
				}
			}else{
				bet_Money_PlayerPair = baccaratLimit.getPairMaxLimit();
				if (bet_Money_PlayerPair == 0) {
					bet_Money_PlayerPair = baccaratLimit.getPairMaxLimit();
				}
				
				if (bet_Money_PlayerPair_ed > baccaratLimit.getPairMaxLimit()){
					bet_Money_PlayerPair = bet_Money_PlayerPair_ed;
				}
				appData.getDrawLuzi().showToast(getResources().getString(R.string.max_limit), BaccaratActivity.this, 2000);
				bet_Money_PlayerPair_Sure = baccaratLimit.getPairMaxLimit();
				
				if (bet_Money_PlayerPair_ed >= bet_Money_PlayerPair_Sure) {
					bet_Money_PlayerPair_Sure = 0;
				}else{
					bet_Money_PlayerPair_Sure = bet_Money_PlayerPair_Sure - bet_Money_PlayerPair_ed;
				}
				
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP", 9, componentFront,this,appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_PlayerPair,frameLayout_playerpair,this,chipX_PlayerPair,chipY_PlayerPair,chipWidth_PlayerPair,chipHeight_PlayerPair,chipTxtX_PlayerPair,chipTxtY_PlayerPair,chipTxtWidth_PlayerPair,chipTxtHeight_PlayerPair);
		}
	}

	public void betTie(View view) {
		betChip = betChipMessage;
		// Tie uses the same clamping with the tie limits: with limits 10–1000, 950 shown and chip
		// 100 cap the area at 1000, and with nothing confirmed the pending amount becomes 1000.
		if (tableInfo.getGameStatus() == 1 && !bBet) {
			if (betChip < baccaratLimit.getTieMinLimit()
					& bet_Money_Tie < baccaratLimit.getTieMinLimit()) {
				betChip = baccaratLimit.getTieMinLimit();
			}
			if (betChip > baccaratLimit.getTieMaxLimit()) {
				bet_Money_Tie = bet_Money_Tie + baccaratLimit.getTieMaxLimit();
			} else {
				bet_Money_Tie = bet_Money_Tie + betChip;
			}
			if (bet_Money_Tie > baccaratLimit.getTieMaxLimit()) {
				bet_Money_Tie = baccaratLimit.getTieMaxLimit();
				if (bet_Money_Tie == 0) {
					bet_Money_Tie = baccaratLimit.getTieMaxLimit();
				}
				if (bet_Money_Tie_ed > baccaratLimit.getTieMaxLimit()) {
					bet_Money_Tie = bet_Money_Tie_ed;
				}
				appData.getDrawLuzi().showToast("Max limit",
						BaccaratActivity.this, 2000);
				bet_Money_Tie_Sure = baccaratLimit.getTieMaxLimit();
				if (bet_Money_Tie_ed >= bet_Money_Tie_Sure) {
					bet_Money_Tie_Sure = 0;
				} else {
					bet_Money_Tie_Sure = bet_Money_Tie_Sure - bet_Money_Tie_ed;
				}
			} else {
				if (betChip > baccaratLimit.getTieMaxLimit()) {
					bet_Money_Tie_Sure = bet_Money_Tie_Sure
							+ baccaratLimit.getTieMaxLimit();
				} else {
					bet_Money_Tie_Sure = bet_Money_Tie_Sure + betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9,
						componentFront, BaccaratActivity.this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Tie, frameLayout_tie,
					BaccaratActivity.this, chipX_Banker, chipY_Banker,
					chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker,
					chipTxtY_Banker, chipTxtWidth_Banker, chipTxtHeight_Banker);

		}

	}

	public void betBanker(View view) {
		betChip = betChipMessage;
		// Banker and Player share the banker-player limits; a chip of 10000 against a maximum of
		// 5000 adds 5000, and a total above 5000 is cut back to it.
		if (tableInfo.getGameStatus() == 1 && !bBet) {
			if (betChip < baccaratLimit.getBankerPlayerMinLimit()
					& bet_Money_Banker < baccaratLimit.getBankerPlayerMinLimit()) {
				betChip = baccaratLimit.getBankerPlayerMinLimit();
			}
			if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Banker = bet_Money_Banker
						+ baccaratLimit.getBankerPlayerMaxLimit();
			} else {
				bet_Money_Banker = bet_Money_Banker + betChip;
			}
			if (bet_Money_Banker > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Banker = baccaratLimit.getBankerPlayerMaxLimit();
				if (bet_Money_Banker == 0) {
					bet_Money_Banker = baccaratLimit.getBankerPlayerMaxLimit();
				}
				if (bet_Money_Banker_ed > baccaratLimit
						.getBankerPlayerMaxLimit()) {
					bet_Money_Banker = bet_Money_Banker_ed;
				}
				appData.getDrawLuzi().showToast(
						getResources().getString(R.string.max_limit),
						BaccaratActivity.this, 2000);
				bet_Money_Banker_Sure = baccaratLimit
						.getBankerPlayerMaxLimit();
				if (bet_Money_Banker_ed >= bet_Money_Banker_Sure) {
					bet_Money_Banker_Sure = 0;
				} else {
					bet_Money_Banker_Sure = bet_Money_Banker_Sure
							- bet_Money_Banker_ed;
				}
			} else {
				if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
					bet_Money_Banker_Sure = bet_Money_Banker_Sure
							+ baccaratLimit.getBankerPlayerMaxLimit();
				} else {
					bet_Money_Banker_Sure = bet_Money_Banker_Sure + betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9,
						componentFront, BaccaratActivity.this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Banker,
					frameLayout_banker, BaccaratActivity.this, chipX_Banker,
					chipY_Banker, chipWidth_Banker, chipHeight_Banker,
					chipTxtX_Banker, chipTxtY_Banker, chipTxtWidth_Banker,
					chipTxtHeight_Banker);

		}

	}

	public void betPlayer(View view) {
		betChip = betChipMessage;
		// Same steps as betBanker on the Player totals; each side is capped on its own, so Banker
		// and Player may both reach the maximum.
		if (tableInfo.getGameStatus() == 1 && !bBet) {
			if (betChip < baccaratLimit.getBankerPlayerMinLimit()
					& bet_Money_Player < baccaratLimit.getBankerPlayerMinLimit()) {
				betChip = baccaratLimit.getBankerPlayerMinLimit();
			}
			if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Player = bet_Money_Player
						+ baccaratLimit.getBankerPlayerMaxLimit();
			} else {
				bet_Money_Player = bet_Money_Player + betChip;
			}
			if (bet_Money_Player > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Player = baccaratLimit.getBankerPlayerMaxLimit();
				if (bet_Money_Player == 0) {
					bet_Money_Player = baccaratLimit.getBankerPlayerMaxLimit();
				}
				if (bet_Money_Player_ed > baccaratLimit
						.getBankerPlayerMaxLimit()) {
					bet_Money_Player = bet_Money_Player_ed;
				}
				appData.getDrawLuzi().showToast("Max limit",
						BaccaratActivity.this, 2000);
				bet_Money_Player_Sure = baccaratLimit
						.getBankerPlayerMaxLimit();
				if (bet_Money_Player_ed >= bet_Money_Player_Sure) {
					bet_Money_Player_Sure = 0;
				} else {
					bet_Money_Player_Sure = bet_Money_Player_Sure
							- bet_Money_Player_ed;
				}
			} else {
				if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
					bet_Money_Player_Sure = bet_Money_Player_Sure
							+ baccaratLimit.getBankerPlayerMaxLimit();
				} else {
					bet_Money_Player_Sure = bet_Money_Player_Sure + betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9,
						componentFront, BaccaratActivity.this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Player,
					frameLayout_player, BaccaratActivity.this, chipX_Banker,
					chipY_Banker, chipWidth_Banker, chipHeight_Banker,
					chipTxtX_Banker, chipTxtY_Banker, chipTxtWidth_Banker,
					chipTxtHeight_Banker);

		}
	}

	public void betBankerPair(View view) {
		betChip = betChipMessage;
		// Same steps as betPlayerPair on the BankerPair totals with the pair limits.
		if (tableInfo.getGameStatus() == 1 && !bBet) {
			if (betChip < baccaratLimit.getPairMinLimit()
					& bet_Money_BankerPair < baccaratLimit.getPairMinLimit()) {
				betChip = baccaratLimit.getPairMinLimit();
			}
			if (betChip > baccaratLimit.getPairMaxLimit()) {
				bet_Money_BankerPair = bet_Money_BankerPair
						+ baccaratLimit.getPairMaxLimit();
			} else {
				bet_Money_BankerPair = bet_Money_BankerPair + betChip;
			}
			if (bet_Money_BankerPair > baccaratLimit.getPairMaxLimit()) {
				bet_Money_BankerPair = baccaratLimit.getPairMaxLimit();
				if (bet_Money_BankerPair == 0) {
					bet_Money_BankerPair = baccaratLimit.getPairMaxLimit();
				}
				if (bet_Money_BankerPair_ed > baccaratLimit.getPairMaxLimit()) {
					bet_Money_BankerPair = bet_Money_BankerPair_ed;
				}
				appData.getDrawLuzi().showToast("Max limit",
						BaccaratActivity.this, 2000);
				bet_Money_BankerPair_Sure = baccaratLimit.getPairMaxLimit();
				if (bet_Money_BankerPair_ed >= bet_Money_BankerPair_Sure) {
					bet_Money_BankerPair_Sure = 0;
				} else {
					bet_Money_BankerPair_Sure = bet_Money_BankerPair_Sure
							- bet_Money_BankerPair_ed;
				}
			} else {
				if (betChip > baccaratLimit.getPairMaxLimit()) {
					bet_Money_BankerPair_Sure = bet_Money_BankerPair_Sure
							+ baccaratLimit.getPairMaxLimit();
				} else {
					bet_Money_BankerPair_Sure = bet_Money_BankerPair_Sure
							+ betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9,
						componentFront, BaccaratActivity.this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(
					bet_Money_BankerPair,
					frameLayout_bankerpair,
					BaccaratActivity.this,
					chipX_PlayerPair,
					chipY_PlayerPair,
					chipWidth_PlayerPair,
					chipHeight_PlayerPair,
					chipTxtX_PlayerPair,
					chipTxtY_PlayerPair,
					chipTxtWidth_PlayerPair,
					chipTxtHeight_PlayerPair);

		}

	}

	public void betBig(View view) {

		// Checks status and play id before touching betChip, then clamps with the big limits like
		// betSmall; a refused tap leaves betChip untouched.
		if (tableInfo.getGameStatus() == 1 && !bBet) {
			if (tableInfo.getPlayId() > 30) {
				appData.getDrawLuzi().showToast(
						getResources().getString(R.string.game_big_small),
						BaccaratActivity.this, 3000);
				return;
			}
			betChip = betChipMessage;
			if (betChip < baccaratLimit.getBigMinLimit()
					& bet_Money_Big < baccaratLimit.getBigMinLimit()) {
				betChip = baccaratLimit.getBigMinLimit();
			}
			if (betChip > baccaratLimit.getBigMaxLimit()) {
				bet_Money_Big = bet_Money_Big + baccaratLimit.getBigMaxLimit();
			} else {
				bet_Money_Big = bet_Money_Big + betChip;
			}
			if (bet_Money_Big > baccaratLimit.getBigMaxLimit()) {
				bet_Money_Big = baccaratLimit.getBigMaxLimit();
				if (bet_Money_Big_Sure == 0) {
					bet_Money_Big_Sure = baccaratLimit.getBigMaxLimit();
				}
				if (bet_Money_Big_ed > baccaratLimit.getBigMaxLimit()) {
					bet_Money_Big = bet_Money_Big_ed;
				}
				appData.getDrawLuzi().showToast(
						getResources().getString(R.string.max_limit),
						BaccaratActivity.this, 2000);
				bet_Money_Big_Sure = baccaratLimit.getBigMaxLimit();
				if (bet_Money_Big_ed >= bet_Money_Big_Sure) {
					bet_Money_Big_Sure = 0;
				} else {
					bet_Money_Big_Sure = bet_Money_Big_Sure - bet_Money_Big_ed;
				}
			} else {
				if (betChip > baccaratLimit.getBigMaxLimit()) {
					bet_Money_Big_Sure = bet_Money_Big_Sure
							+ baccaratLimit.getBigMaxLimit();
				} else {
					bet_Money_Big_Sure = bet_Money_Big_Sure + betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9,
						componentFront, BaccaratActivity.this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Big, frameLayout_big,
					BaccaratActivity.this, chipX_Big, chipY_Big, chipWidth_Big,
					chipHeight_Big, chipTxtX_Big, chipTxtY_Big,
					chipTxtWidth_Big, chipTxtHeight_Big);
		}

	}

	/**
	 * Ignored while the native player is being opened or closed, which appData's release flag
	 * marks; otherwise toggles between paseVideo and postVideo.
	 */
	public void OnClickVideo(View view) {

		if (!appData.isReleaseVideo()) {
			appData.getDrawLuzi().showToast(
					this.getResources().getString(R.string.video_release),
					BaccaratActivity.this, 2000);
			return;
		}
		if (b_Pause) {
			b_Pause = false;
			paseVideo();
		} else {
			b_Pause = true;
			postVideo();
		}

	}

	/**
	 * Shows the stop image, clears the pause flag in appData and starts a video thread if none is
	 * recorded.
	 */
	public void postVideo() {
		btn_Video.setBackgroundResource(R.drawable.stop_video);
		appData.setVideoPause(false);
		if (appData.isbInitVideo()) {
			appData.setbInitVideo(false);
		}
		startVideo(true);
	}

	/**
	 * Stops the stream. Release is marked false first and true again only at the end. The native
	 * player is closed before it is uninitialised, and HIDE_VEDIO_BG is posted only after uninit. On
	 * an exception, a message is shown and the remaining steps are skipped.
	 */
	public void paseVideo() {
		try {
			// Marking release false first makes OnClickVideo refuse taps until the close finishes.
			appData.setReleaseVideo(false);
			b_status = false;
			thread_video_status = null;
			AvplayerNative.AvplayClose();
			btn_Video.setBackgroundResource(R.drawable.play_video);
			appData.setVideoPause(true);
			stopVideo();
			appData.setVideoDelay(true);
			AvplayerNative.AvplayUninit();
			m_res_video = false;
			appData.setReleaseVideo(true);
			handler.sendEmptyMessage(HIDE_VEDIO_BG);
		} catch (Exception e) {
			appData.getDrawLuzi().showToast(
					getResources().getString(R.string.video_error),
					this, 2000);

		}
	}

	/**
	 * Hides the pool, limit and road panels and the bottom buttons, then HideBet closes the bet
	 * panels and shows the bottom buttons again.
	 */
	public void closeAllLL() {
		ll_Pool.setVisibility(View.INVISIBLE);
		ll_limit.setVisibility(View.INVISIBLE);
		ll_luzi.setVisibility(View.INVISIBLE);
		ll_Bottombtn.setVisibility(View.INVISIBLE);
		HideBet();

	}

	/**
	 * Resets all four line buttons before the chosen one gets the hover image.
	 */
	public void setAllLineBtnBg() {
		btn_line1.setBackgroundResource(R.drawable.line_bg);
		btn_line2.setBackgroundResource(R.drawable.line_bg);
		btn_line3.setBackgroundResource(R.drawable.line_bg);
		btn_line4.setBackgroundResource(R.drawable.line_bg);
	}

	/**
	 * Order matters: the old stream is closed, appData switches the line, and postVideo opens the
	 * stream from the new line's address.
	 */
	public void selectLine(int line) {

		ll_video_line.setVisibility(View.INVISIBLE);

		paseVideo();
		appData.selectVideoLineBavet(line);
		postVideo();

	}

	/**
	 * Routes every click by view id; the bet, limit, pool and road panels respond only during
	 * status 1.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.b_btn_line:

			if (ll_video_line.getVisibility() == View.VISIBLE) {

				ll_video_line.setVisibility(View.INVISIBLE);
			} else {
				ll_video_line.startAnimation(mShowAction);
				ll_video_line.setVisibility(View.VISIBLE);
			}

			break;
		case R.id.b_btn_help:
			showContentActivity(3);
			break;
		case R.id.b_btn_vol:

			OnClickVoice();
			break;
		// Disabling the lobby button stops a second tap from starting another exit.
		case R.id.b_btn_back:
			btn_lobby.setEnabled(false);
			backToMain();
			break;
		case R.id.b_btn_table:

			if (ll_select_table.getVisibility() != View.VISIBLE) {
				animation = AnimationUtils.loadAnimation(this,
						R.anim.push_left_in);
				ll_select_table.startAnimation(animation);
				ll_select_table.setVisibility(View.VISIBLE);
			} else {
				hideSelectTable();
			}

			break;
		case R.id.b_btn_bet:

			if (tableInfo.getGameStatus() == 1) {
				if (ll_bet.getVisibility() != View.VISIBLE) {
					showBet();
				} else {
					HideBet();
				}
			}

			break;
		// The limit button opens the pool panel first; if either panel is open, both close.
		case R.id.b_btn_limit:

			if (tableInfo.getGameStatus() == 1) {
				if (ll_Pool.getVisibility() == View.VISIBLE
						|| ll_limit.getVisibility() == View.VISIBLE) {
					ll_Pool.setVisibility(View.INVISIBLE);
					ll_limit.setVisibility(View.INVISIBLE);
				} else {
					ll_Pool.setVisibility(View.VISIBLE);
					ll_limit.setVisibility(View.INVISIBLE);
				}
			}
			break;
		case R.id.b_btn_report:
			showContentActivity(0);
			break;
		case R.id.b_ll_table_luzi:

			if (tableInfo.getGameStatus() == 1) {
				if (ll_luzi.getVisibility() == View.VISIBLE) {
					ll_luzi.setVisibility(View.INVISIBLE);
				} else {
					ll_luzi.startAnimation(mShowAction);
					ll_luzi.setVisibility(View.VISIBLE);
				}
			}
			break;
		case R.id.b_btn_limittb:

			if (tableInfo.getGameStatus() == 1) {
				if (ll_limit.getVisibility() != View.VISIBLE
						&& tableInfo.getGameStatus() == 1) {
					ll_limit.setVisibility(View.VISIBLE);
					ll_Pool.setVisibility(View.INVISIBLE);
					setLimitText();
				}
			}

			break;

		case R.id.b_btn_pooltb:

			if (ll_Pool.getVisibility() != View.VISIBLE
					&& tableInfo.getGameStatus() == 1) {
				ll_Pool.setVisibility(View.VISIBLE);
				ll_limit.setVisibility(View.INVISIBLE);
			}

			break;
		case R.id.b_chip_1:
			OnClickChip1();
			break;

		case R.id.b_chip_5:
			OnClickChip5();
			break;

		case R.id.b_chip_10:
			OnClickChip10();
			break;

		case R.id.b_chip_50:
			OnClickChip50();
			break;

		case R.id.b_chip_100:
			OnClickChip100();
			break;

		case R.id.b_chip_500:
			OnClickChip500();
			break;

		case R.id.b_chip_1k:
			OnClickChip1k();
			break;

		case R.id.b_chip_5k:
			OnClickChip5k();
			break;

		case R.id.b_chip_10k:
			OnClickChip10k();
			break;

		case R.id.b_chip_50k:
			OnClickChip50k();
			break;

		case R.id.b_chip_100k:
			OnClickChip100k();
			break;

		case R.id.b_chip_500k:
			OnClickChip500k();
			break;

		case R.id.b_chip_1000k:
			OnClickChip1000k();
			break;
		case R.id.b_chip_max:
			OnClickChipMax();
			break;
		case R.id.b_btn_cancel:
			Cancel();
			break;
		case R.id.b_btn_repeat:
			Repeat();
			break;
		case R.id.b_btn_ok:

			Bet();
			break;
		case R.id.b_btn_line1:
			setAllLineBtnBg();
			// findViewById with v's id returns the tapped button itself.
			Button btn_line1 = (Button) this.findViewById(v.getId());
			btn_line1.setBackgroundResource(R.drawable.line_hover);
			selectLine(1);
			break;
		case R.id.b_btn_line2:
			setAllLineBtnBg();
			Button btn_line2 = (Button) this.findViewById(v.getId());
			btn_line2.setBackgroundResource(R.drawable.line_hover);
			selectLine(2);
			break;
		case R.id.b_btn_line3:
			setAllLineBtnBg();
			Button btn_line3 = (Button) this.findViewById(v.getId());
			btn_line3.setBackgroundResource(R.drawable.line_hover);
			selectLine(3);
			break;
		case R.id.b_btn_line4:
			setAllLineBtnBg();
			Button btn_line4 = (Button) this.findViewById(v.getId());
			btn_line4.setBackgroundResource(R.drawable.line_hover);
			selectLine(4);
			break;

		// Tables 1–3, 13 and 14 switch inside this screen; the other table buttons leave through
		// ChangeDiffentTable.
		case R.id.b_btn_table1:

			hideSelectTable();
			if (appData.getTableIndex() != 1) {
				ChangeTable(1);
			}

			break;
		case R.id.b_btn_table2:
			hideSelectTable();
			if (appData.getTableIndex() != 2) {
				ChangeTable(2);
			}
			break;
		case R.id.b_btn_table3:
			hideSelectTable();
			if (appData.getTableIndex() != 3) {
				ChangeTable(3);
			}

			break;
		case R.id.b_btn_table5:
			hideSelectTable();
			if (appData.getTableIndex() != 13) {
				ChangeTable(13);
			}

			break;
		case R.id.b_btn_table6:
			hideSelectTable();
			if (appData.getTableIndex() != 14) {
				ChangeTable(14);
			}
			break;
		case R.id.b_btn_table11:
			hideSelectTable();
			if (appData.getTableIndex() != 11) {
				ChangeDiffentTable(11);
			}
			break;
		case R.id.b_btn_table12:
			hideSelectTable();
			if (appData.getTableIndex() != 12) {
				ChangeDiffentTable(12);
			}
			break;

		case R.id.b_btn_table41:
			hideSelectTable();
			if (appData.getTableIndex() != 41) {
				ChangeDiffentTable(41);
			}
			break;

		case R.id.b_btn_table21:
			hideSelectTable();
			if (appData.getTableIndex() != 21) {
				ChangeDiffentTable(21);
			}
			break;

		case R.id.b_btn_table22:
			hideSelectTable();
			if (appData.getTableIndex() != 22) {
				ChangeDiffentTable(22);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * Lets focus pick a chip. hasFocus is not checked, so the sound and value change run on focus
	 * loss as well as gain.
	 */
	class ChipFocusListener implements View.OnFocusChangeListener{
		@Override 
		public void onFocusChange(View v, boolean hasFocus) {
			
			if((b_showChipVoice)&&(!b_Mute)){
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP", 8,componentFront,BaccaratActivity.this,appData.getFrontVolume());
			}
			switch(v.getId()){
			
			case R.id.b_chip_1:
				
				OnClickChip1();
				
				break;
			case R.id.b_chip_5:
				
				OnClickChip5();
				
				break;
			case R.id.b_chip_10:
				
				OnClickChip10();
								
				break;
			case R.id.b_chip_50:
				
				OnClickChip50();
				
				break;
			case R.id.b_chip_100:
				
				OnClickChip100();
				
				break;
			case R.id.b_chip_500:
				
				OnClickChip500();
				
				break;
			case R.id.b_chip_1k:
				
				OnClickChip1k();
				
				break;
			case R.id.b_chip_5k:
				
				OnClickChip5k();
				
				break;
			case R.id.b_chip_10k:
				
				OnClickChip10k();
				
				break;
			case R.id.b_chip_50k:
				
				OnClickChip50k();
				
				break;
			case R.id.b_chip_100k:
				
				OnClickChip100k();
				
				break;
			case R.id.b_chip_500k:
				
				
				OnClickChip500k();
				break;
			case R.id.b_chip_1000k:
				
				OnClickChip1000k();
				break;
			case R.id.b_chip_max:
				
				OnClickChipMax();
				break;
				}
			
			}
	 	}
	
	
	private void hideSelectTable(){
		ll_select_table.setVisibility(View.INVISIBLE);
	}


	//check if open Video
public	class checkVideoOpen implements Runnable{
		@Override
		public void run() {
		}
		
	}
	
	
	//自动关闭Activity
	public class closeActivity implements Runnable{
		/**
		 * Waits 500 ms, then asks the handler to finish the activity; an interrupted sleep sends
		 * nothing.
		 */
		@Override
		public void run() {
			try {
				Thread.sleep(500);
				handler.sendEmptyMessage(CLOSEACTIVITY);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取相关投注的信息（如 投注的筹码或者上一局的信息）
	 *
	 */
	public class getBetInfo implements Runnable{
		/**
		 * Reloads this round's confirmed bets: skipped during status 8, leaves the screen if no
		 * limit was found, and otherwise reads the same reply layout as Bet, setting the working
		 * and confirmed totals of each area with a positive amount and posting its redraw.
		 */
		String params = "";
		
		public void run(){
			if(tableInfo.getGameStatus()!= 8){
				if(baccaratLimit == null){
					handler.sendEmptyMessage(BACKTOMAIN);
				}else{
					// Tbid here is the table index from appData, while Bet sends tableInfo's table
					// id.
					params = "Usid=" + appData.getUserName() + "&GameType=" + gameType +"&Tbid=" + appData.getTableIndex() +"&Xhid="+tableInfo.getShoeId()+ "&Blid="+tableInfo.getPlayId() + "&Xh=" + baccaratLimit.getIndex() + "&AllTable=" + 0;
					String strRes = appData.getHttpClient().sendPost(webUrlBetMoney, params); 
					if(strRes.startsWith("Results=ok")){ //该桌台有投注记录返回
						String [] resInfo = strRes.split("\\#");
						try{
							betMoney = (int)Double.parseDouble(resInfo[2]);
							handler.sendEmptyMessage(INIT_BET_MONEY);
							if(Double.parseDouble(resInfo[3]) > 0){
								bet_Money_Player = (int)Double.parseDouble(resInfo[3]);
								bet_Money_Player_ed = (int)Double.parseDouble(resInfo[3]);
								handler.sendEmptyMessage(SHOW_PLAYER_CHIP);
							}
							if(Double.parseDouble(resInfo[4]) > 0){
								bet_Money_Banker = (int)Double.parseDouble(resInfo[4]);
								bet_Money_Banker_ed = (int)Double.parseDouble(resInfo[4]);
								handler.sendEmptyMessage(SHOW_BANKER_CHIP);
							}
							if(Double.parseDouble(resInfo[5]) > 0){
								bet_Money_Tie = (int)Double.parseDouble(resInfo[5]);
								bet_Money_Tie_ed = (int)Double.parseDouble(resInfo[5]);
								handler.sendEmptyMessage(SHOW_TIE_CHIP);
							}
							if(Double.parseDouble(resInfo[6]) > 0){
								bet_Money_BankerPair = (int)Double.parseDouble(resInfo[6]);
								bet_Money_BankerPair_ed = (int)Double.parseDouble(resInfo[6]);
								handler.sendEmptyMessage(SHOW_BANKERPAIR_CHIP);
							}
							if(Double.parseDouble(resInfo[7]) > 0){
								bet_Money_PlayerPair = (int)Double.parseDouble(resInfo[7]);
								bet_Money_PlayerPair_ed = (int)Double.parseDouble(resInfo[7]);
								handler.sendEmptyMessage(SHOW_PLAYERPAIR_CHIP);
							}
							if(Double.parseDouble(resInfo[8]) > 0){
								bet_Money_Big = (int)Double.parseDouble(resInfo[8]);
								bet_Money_Big_ed = (int)Double.parseDouble(resInfo[8]);
								handler.sendEmptyMessage(SHOW_BIG_CHIP);
							}
							if(Double.parseDouble(resInfo[9]) > 0){
								bet_Money_Small = (int)Double.parseDouble(resInfo[9]);
								bet_Money_Small_ed = (int)Double.parseDouble(resInfo[9]);
								handler.sendEmptyMessage(SHOW_SMALL_CHIP);
							}
							
						}catch(Exception e){
							// A malformed reply stops at the failing field; areas read before it
							// keep their values.
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * 监控游戏状态
	 *
	 */
	public class updateStatus implements Runnable{
		/**
		 * Built once per Runnable with the table index current at construction, which is why
		 * ChangeTable creates a new updateStatus after changing the index.
		 */
		String paramsStatus = "Many=0&Muti=0&GameType=11&Tbid=" + appData.getTableIndex() +
				"&Usid=" + appData.getUserName();
		
		String strRes = "";
		
		//bet detail
		String params = "";
		/**
		 * Stays false, since its one assignment writes false, so each good reply reloads iTimer
		 * from tableInfo.
		 */
		boolean bInitTimer = false;
		
		@Override
		public void run() {
			// Polls about once a second until bStatus is cleared; the result fetches below skip
			// the pause on failure.
			while(bStatus){
				// Three failures counted in appData end the loop and send the user back with a
				// network error; any good reply resets the count.
				if(appData.getError() == 3){
					handler.sendEmptyMessage(SHOW_NETWORK_ERROR);
					break;
				}
				
				//发送HttpRequest，获取游戏状态
				strRes = appData.getHttpClient().sendPost(webUrlStatus, paramsStatus);
				
				// A failed call or an HTML error page counts as a network failure.
				if(strRes.equals("netError") || strRes.startsWith("<!DOCTYPE html PUBLIC")){
					appData.setError(appData.getError()+1);
				}else if(strRes.equals("Results=no")){
					// Results=no is handled as a logout, reported once.
					if(!bLogout){
						bLogout = true;
						handler.sendEmptyMessage(USER_LOGOUT);
					}
				}else{
					//监控所有桌台投注信息
					if(tableFlag){
						// The first good reply after a table change closes the wait dialog.
						handler.sendEmptyMessage(TABLE_COMPLENT);
					}
					
					// The reply is parsed into the table object appData holds for the current
					// index; tableInfo is then read for ids, timer and status.
					appData.splitBaccaratStatus(strRes,(BaccaratTableInfo)appData.getTableInfoById(appData.getTableIndex()));
					
					//如果游戏局号 或者shoe号改变,这时bUpdateGameId = false;
					if(shoeId != tableInfo.getShoeId() || playId != tableInfo.getPlayId()){
						// A new shoe or play id marks a new round: the id text is refreshed on the
						// next initTableData and the end-of-round counter restarts.
						shoeId = tableInfo.getShoeId();
						playId = tableInfo.getPlayId();
						bUpdateGameId = false;
						
						if(iDelayFlag > 0){
							iDelayFlag = 0;
						}
					}
					
					if(!bInitTimer){
						bInitTimer = false;
						iTimer = tableInfo.getTimer();
					}else{
						//计时归0 刷新倒计时
						if((iTimer == 0)&&(tableInfo.getGameStatus() == 5)){
							iTimer = tableInfo.getTimer();
						}
					}
					//游戏状态结束
					if(tableInfo.getGameStatus() == 5){
						// Counts status-5 replies: the first plays the result, the third fetches
						// the road and won money, and from the fourth on it stays at 4 so neither
						// repeats until a new round resets it. Example: replies 1 s apart give the
						// sound at once and the payout about two seconds later.
						if(iDelayFlag < 3){
							iDelayFlag++;
						}else{
							iDelayFlag = 4;
						}
						
						if(iDelayFlag == 3){
							//发送HttpRequest 获取开奖结果
							params = "GameType=11&Usid=" + appData.getUserName() +
									"&Muti=0&Tbid=" + tableInfo.getTableId();
							// The road reply is '|'-separated with the road string in field 1.
							strRes = appData.getHttpClient().sendPost(webUrlLuzi, params);
							if(strRes.equals("netError") || strRes.startsWith("<!DOCTYPE html PUBLIC")){
								appData.setError(appData.getError()+1);
								// On failure the loop restarts without its pause; the counter then
								// moves to 4, so this round's result is not fetched again.
								continue;
							}else try{
								String[] resDetail = strRes.split("\\|");
								tableInfo.setLuzi(resDetail[1]);
								
								//发送查询结果	
								params = "GameType=11&Usid=" + appData.getUserName() +
										"&Tbid=" + tableInfo.getTableId() +
										"&Xhid=" + tableInfo.getShoeId() +
										"&Blid=" + tableInfo.getPlayId() +
										"&Xh=" + baccaratLimit.getIndex();
								// Won-money reply: '#' field 1 is the new balance and field 2 the
								// signed amount won, shown through SHOW_WON_MONEY.
								strRes = appData.getHttpClient().sendPost(WebSiteUrl.BJL_WON_MONEY_URL, params);
								if(strRes.equals("netError") || strRes.startsWith("<!DOCTYPE html PUBLIC")){
									appData.setError(appData.getError()+1);
									continue;
								}else{
									resDetail = strRes.split("\\#");
									appData.setBalance(Double.parseDouble(resDetail[1]));
									wonMoney = resDetail[2];
									handler.sendEmptyMessage(SHOW_WON_MONEY);
								}
							} catch (Exception e) { // a reply without its separators, or no limit
								e.printStackTrace();
							}
						}
						
						if(iDelayFlag == 1){
							//提前通知桌台结束
							playResult();
						}
					}
					
					//请求成功，清除错误计数
					if(appData.getError() != 0){
						appData.setError(0);
					}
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
	 * Opens the live stream for the current line and table: the cover is hidden, release is marked
	 * false, the native player is initialised and bound to m_window, and the address is the line
	 * URL, a slash, the table's stream directory and " live=1". On success playback starts, the
	 * video button is shown and a monitor thread begins; on failure OPEN_VIDEO_FAIL is posted.
	 * Release is marked true at the end either way.
	 */
	public class updateVideo implements Runnable{
		boolean bInit = false;

		@Override
		public void run() {	
			handler.sendEmptyMessage(HIDE_VEDIO_BG);
			appData.setReleaseVideo(false);
			String urlPath = appData.getsCurrentBavetLine()+"/" +
					appData.getTableInfoById(appData.getTableIndex()).getFmsUrl_dir() + " live=1";
			
			AvplayerNative.AvplayInit();
			AvplayerNative.AvplaySetWindowHandle(m_window);
			bOpenVideo = false;
			m_res_video = AvplayerNative.AvplayOpen(urlPath, 5, 0);
			if(!m_res_video){
				handler.sendEmptyMessage(OPEN_VIDEO_FAIL);
				bOpenVideo = true;
			}else{
				AvplayerNative.AvpalyPlay(0, 0);
				handler.sendEmptyMessage(SHOWBITMAP);
				bOpenVideo = true;
				thread_video_status = new Thread(new updateVideoStatus());
				thread_video_status.start();
				b_status = true;
			}
			appData.setReleaseVideo(true);
		}
	} 
	
	/**
	 * 更新Video状态
	 *
	 */
	public class updateVideoStatus implements Runnable{
		/**
		 * Checks the native status every 12 seconds; two checks returning 1, not necessarily in a
		 * row, post OPEN_VIDEO_FAIL and end the loop, so a failure takes at least 24 seconds to
		 * report.
		 */
		int iCount = 0;
		@Override
		public void run(){
			while(b_status){
				try {
					Thread.sleep(12000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				
				int status = AvplayerNative.AvplayStatus();
				if(status == 1){
					iCount++;
				}
				
				//after two checks with status 1, report the video as failed
				if(iCount == 2){
					handler.sendEmptyMessage(OPEN_VIDEO_FAIL);
					bOpenVideo = true;
					b_status = false;
				}
			}
			
		
		}
	}

	// 倒计时线程
	public class updateTimer implements Runnable {

		/**
		 * Counts iTimer down by one each second to 0 and posts SHOWTIMER only after the previous
		 * one was handled, which showTimer signals by clearing bShowTimer. The status thread
		 * reloads iTimer from each good reply, so the count follows the server.
		 */
		@Override
		public void run() {
			// 计时器
			while (bTimer) {
				// 开始计时
				if (!bShowTimer) {

					bShowTimer = true;

					handler.sendEmptyMessage(SHOWTIMER);
				}
				// 时间更新
				if (iTimer > 0)
					iTimer -= 1;
				// 1秒减少
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
	}

	// 闪烁效果
	/**
	 * run updateTwinkling 
	 * 唯一投注项目 闪烁
	 */
	public class updateTwinkling implements Runnable {
		/**
		 * Counts the blink messages sent by this Runnable; each new Runnable from startTwinkling
		 * starts again at 0.
		 */
		int iCount = 0;

		@Override
		public void run() {
			// Posts SHOW_TWINKLING at most 11 times, 500 ms apart (about 5.5 s of blinking). After
			// that the thread keeps sleeping until stopTwinkling clears bTwinkling.
			while (bTwinkling) {
				// 最多发送11次闪烁消息
				if (iCount < 11) {
					handler.sendEmptyMessage(SHOW_TWINKLING);
					iCount++;
				}
				// 0.5秒一闪
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}

	}

}
