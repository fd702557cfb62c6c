/*
 * Runs one live baccarat table screen: it plays the table's video stream through AvplayerNative,
 * polls the table status over HTTP, and lets the user stack chips on the betting areas and submit
 * them. A status thread (updateStatus) refreshes the BaccaratTableInfo about once a second, and a
 * timer thread (updateTimer) counts down and posts SHOWTIMER. The UI thread then runs showTimer
 * and initTableData, which acts on the game status: 1 opens betting, 2 closes it and may start
 * BxBetActivity, 5 shows the cards and blinks the winning areas, and 8 clears the roads. The
 * worker threads in updateStatus, getBetInfo, Bet and updateVideo change shared fields and post
 * the message codes that the handler turns into view changes, rather than touching views
 * themselves. Bets move through shown amounts, pending _Sure amounts that Bet sends, accepted _ed
 * amounts reported by the server, and _Repeat amounts that Repeat replays.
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

public class BxBaccaratActivity extends Activity implements View.OnClickListener
{
	/**
	 * Message codes for the handler below. Background threads post these so that every view change
	 * runs on the UI thread. Each value must stay distinct, because handleMessage switches on
	 * msg.what and a shared value would run the wrong case.
	 */
	private static final int BACKTOMAIN = 1;//意外退出处理
	private static final int BACKTOMAIN_ERROR = 2;//网络错误
	private static final int SHOWTIMER = 3;//显示倒计时
	private static final int SHOW_BankerBx_CHIP = 30;//显示庄Bx筹码
	private static final int SHOW_PlayerBx_CHIP = 29;//显示闲Bx筹码
	private static final int HIDE_VEDIO_BG = 28;//隐藏视频背景
	private static final int SHOW_VEDIO_BG =27;//显示视频背景
	private static final int TABLE_COMPLENT = 26;//切台成功
	private static final int SHOW_TIE_WIN = 25;//显示和获胜图标
	private static final int SHOW_BANKER_WIN = 24;//显示庄获胜图标
	private static final int SHOW_PLAYER_WIN = 23;//显示闲获胜图标
	private static final int BET_BUTTON_ENABLE = 22;//下注按钮可用
	private static final int OPEN_VIDEO_FAIL = 21;//打开视频失败
	private static final int USER_LOGOUT = 20;//用户登出
	private static final int CLOSEACTIVITY = 19;//关闭当前activity
	private static final int SHOW_VIDEO_PAUSE = 18;//显示视频 暂停
	private static final int SHOW_VIDEO_DELAY = 17;//显示视频 延迟时间
	private static final int SHOW_NETWORK_ERROR = 16;//显示网络错误
	private static final int SHOW_TWINKLING = 15;//显示闪烁图标
	private static final int INIT_BET_MONEY = 13;//初始化筹码堆积金额
	private static final int SHOW_WON_MONEY = 12;//展示赢的金额
	private static final int SHOW_BET_SUCCESS = 11; //加注或取消加注成功
	private static final int SHOW_BIG_CHIP = 9;	//大筹码
	private static final int SHOW_SMALL_CHIP = 10;	//小筹码
	private static final int SHOW_TIE_CHIP = 8;		//和筹码
	private static final int SHOW_PLAYERPAIR_CHIP = 7;//显示闲对子筹码
	private static final int SHOW_BANKERPAIR_CHIP = 6;//显示庄对子筹码
	private static final int SHOW_PLAYER_CHIP = 5;	//闲筹码
	private static final int SHOW_BANKER_CHIP = 4;	//庄筹码
	private static final int SHOWBITMAP = 0;		//百父桌路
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
	/**
	 * Component names of the background and front music services. Every sound call passes
	 * componentFront and every volume change passes both; recycle_bmp sets them to null, so no
	 * sound call may run after it.
	 */
	private ComponentName component,componentFront;
	private HomeWatcher mHomeWatcher;
	private LinearLayout ll_bet,ll_chip,ll_limit,ll_Pool,ll_select_table,ll_TimerLayout;
	private LinearLayout ll_pk,ll_Bottombtn,ll_Otherbtn,ll_luzi,ll_video_line;
	private Button btn_lobby,btn_bet,btn_Cancel,btn_Ok;
	private Button btn_Chip1,btn_Chip5,btn_Chip10,btn_Chip50,btn_Chip100,btn_Chip500,btn_ChipMax;
	private Button btn_Chip1k,btn_Chip5k,btn_Chip10k,btn_Chip50k,btn_Chip100k,btn_Chip500k,btn_Chip1000k;
	private Button btn_Video,btn_Repeat,btn_Limit,btn_Report,btn_Pool,btn_line,btn_line1,btn_line2,btn_line3,btn_line4,btn_Mute;
	private Button btn_table,btn_table1,btn_table11,btn_table12,btn_table2,btn_table21,btn_table22,btn_table3,btn_table41,btn_table5,btn_table6,btn_help;	
	private Button btn_pool_limit;
	private TextView text_Win,text_Bet,text_Balance,text_Timer,text_Name,text_PlayId,text_WonMoney;
	private TextView text_Big_Total,text_Small_Total,text_Tie_Total,text_PlayerPair_Total,text_Player_Total,text_Banker_Total,text_BankerPair_Total;
	private TextView text_Player_Point;
	private TextView text_Banker_Point;
	private TextView text_Limit_MinBet,text_Limit_MaxBet,text_Limit_PlayerPair,text_Limit_Player,text_Limit_Banker,text_Limit_BankerPair,text_Limit_Tie,text_Limit_Big,text_Limit_Small;
	private TextView text_Pool_PlayerPair,text_Pool_Player,text_Pool_Banker,text_Pool_BankerPair,text_Pool_Tie,text_Pool_MinBet,text_Pool_MaxBet,text_Pool_Big,text_ServerTimer,text_Pool_Small;
	/**
	 * The application object cast to AppData. It holds the state shared with the rest of the app
	 * and across threads: balance, table infos, the network error counter, mute and volume
	 * settings and the video flags.
	 */
	private AppData appData;
	private FrameLayout videoBgFrameLayout,frameLayout_bankerpair,frameLayout_poker_player,frameLayout_poker_banker,frameLayout_Luzi_z,frameLayout_Luzi_h,frameLayout_banker,frameLayout_player,frameLayout_Luzi,frameLayout_tie,frameLayout_big,frameLayout_small,frameLayout_playerpair;
	private FrameLayout frameLayout_bankerBbx,frameLayout_bankerPbx;
	private ImageView image_Small,image_Banker,image_Player,image_PlayerPair,image_BankerPair,image_Tie,image_Big;
	private ImageView image_BankerBx,image_PlayerBx;
	private ImageView pokerView_Player1,pokerView_Player2,pokerView_Player3,pokerView_Banker1,pokerView_Banker2,pokerView_Banker3;
	private DisplayMetrics metrics;
	private ProgressDialog mProgressDialog;
	private AndroidVideoWindowImpl m_window ;
	private GLSurfaceView view;
	private Timer mTimerError;

	/**
	 * Looked up with the same appData.getTableInfoById(appData.getTableIndex()) call that
	 * updateStatus passes to splitIBaccaratStatus. It is assigned before the status and timer
	 * threads start and is replaced in ChangeTable after the table index changes.
	 */
	private BaccaratTableInfo tableInfo;					//桌信息
	private BaccaratLimit baccaratLimit;
	/**
	 * Request URLs chosen from the table index in onCreate and ChangeTable. For a table index
	 * matched by neither switch they stay null or keep their previous values.
	 */
	private String webUrlBet,webUrlBet2,webUrlBetMoney,webUrlLuzi,webUrlStatus;
	/**
	 * Each background loop runs while its boolean flag is true. Clearing the flag ends the loop
	 * only at its next check, after the current sleep or request. Setting the Thread reference to
	 * null does not stop the thread; it only lets a new one be created.
	 */
	private Thread threadTimer = null;
	private boolean bTimer = false;
	private Thread threadStatus = null;
	private boolean bStatus = false;
	private Thread threadTwinkling = null;
	private boolean bTwinkling = false;
	private boolean bIniLimit = false;
	private updateStatus thread_status = null;
	private updateTimer thread_timer = null;
	private updateTwinkling update_Twinkling;
	/**
	 * The road string drawn last. showLuzi compares it with tableInfo.getLuzi() and redraws only
	 * when they differ, so an unchanged road costs no redraw on the per-second refresh.
	 */
	private String strLuzi = "";						//桌路信息
	/**
	 * Set by updateStatus from tableInfo.getTimer() and decremented once a second by updateTimer,
	 * which never takes it below 0. showTimer reads it on the UI thread.
	 */
	private int iTimer = 0;								//倒计时
	/**
	 * Keeps at most one SHOWTIMER message pending. updateTimer sets it to true before posting, and
	 * showTimer sets it back to false only after its work, so a slow UI thread gets no backlog of
	 * timer messages.
	 */
	private boolean bShowTimer = false;					//是否显示倒计时
	/**
	 * Counts status polls that see game status 5. It climbs 0, 1, 2, 3 and then stays at 4. It
	 * goes back to 0 when the shoe or play id changes. A value of 1 triggers playResult and 3
	 * triggers the road and won-money requests.
	 */
	private int iDelayFlag = 0;							//视频延时标志
	private boolean b_status = false; 					//是否开启轮询桌状态标志
	private boolean b_Mute;					//静音
	private boolean b_Repeat; 					//下注重复
	/**
	 * True while the video is meant to be playing. OnClickVideo reads it to choose between pausing
	 * and playing. VideoDelay and videoPause set it to false, so the next tap takes the play
	 * branch.
	 */
	private boolean b_Pause = true;
	/**
	 * Signed amount string from the won-money reply. A leading '-' means a loss. SHOW_WON_MONEY
	 * formats it and then sets it to "0".
	 */
	private String wonMoney = "";						//获得的金钱
	/**
	 * Sum of the seven pool fields seen last. The pool views are rewritten only when a new sum
	 * differs from this.
	 */
	private int totalPool = 0;							//本桌奖池
	/**
	 * Volatile because the bet thread writes it and the UI thread reads it. It is true while a bet
	 * request is in flight. Every bet* method and Repeat check it, so the pending amounts Bet is
	 * sending cannot change underneath it.
	 */
	private volatile boolean bBet = false; 						//是否下注
	/**
	 * Makes sure USER_LOGOUT is posted only once, even though each poll that gets "Results=no"
	 * would post it.
	 */
	private boolean bLogout = false;					//超过时间已退出游戏
	/**
	 * Set to true once updateVideo has tried to open the stream, whether or not it succeeded, and
	 * again when updateVideoStatus gives up. beforeBackMain does nothing until it is true, so Back
	 * is ignored while the stream is still opening.
	 */
	private boolean bOpenVideo = false;
	private boolean bVideo = false;				//视频是否已经开启
	/**
	 * False after a new shoe or play id is seen, so the next initTableData rewrites the id text;
	 * initTableData sets it back to true.
	 */
	private boolean bUpdateGameId = false; 			//获取new game id
	private Bitmap bitmap_bjl_table_luzi;
	/**
	 * The shoe and play ids seen last. updateStatus compares them with tableInfo after each poll
	 * to notice a new round.
	 */
	private long shoeId = 0,playId = 0;//靴号 局号
	private Bitmap bmp_poker_player1=null;
	private Bitmap bmp_poker_player2=null;
	private Bitmap bmp_poker_player3=null;
	private Bitmap bmp_poker_banker1=null;
	private Bitmap bmp_poker_banker2=null;
	private Bitmap bmp_poker_banker3=null;
	private Bitmap  bmp_bet_font_bg;
	private Animation animation;
	private TranslateAnimation mShowAction ;
	// 声明手势监听器
	private GestureDetector gestureDetector;
	/**
	 * Fling handler for touches that reach onTouchEvent. The horizontal distance between the two
	 * events picks the direction. A positive distance is RIGHT, a negative one LEFT, and exactly
	 * zero does nothing but still consumes the fling.
	 */
	private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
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

	//下注信息相关变量
	private int bet_Money_Small = 0,bet_Money_PlayerPair = 0,bet_Money_Player = 0,bet_Money_Tie = 0,bet_Money_Banker = 0,bet_Money_Big = 0,bet_Money_BankerPair = 0;
	/**
	 * Amounts placed on the two Bx areas, read from the getBetInfo reply. initData and
	 * clearAllBetChip clear them.
	 */
	protected int bet_Money_PlayerBx = 0,bet_Money_BankerBx = 0;
	/**
	 * Pending amounts: chips added this round that the server has not yet accepted, and the only
	 * amounts Bet sends. The plain bet_Money_* fields above hold what is drawn, which is the
	 * accepted amount plus the pending amount, clamped to the limits.
	 */
	private int bet_Money_Small_Sure = 0,bet_Money_PlayerPair_Sure = 0,bet_Money_Player_Sure = 0,bet_Money_Tie_Sure = 0,bet_Money_Banker_Sure = 0,bet_Money_Big_Sure = 0,bet_Money_BankerPair_Sure = 0;
	/**
	 * Accepted amounts the server reported as placed this round, from a bet reply or from
	 * getBetInfo. The bet* methods subtract them when clamping, clearNoSureBetChip rolls the drawn
	 * amounts back to them, and the Bx branch of initTableData uses the Banker and Player values.
	 */
	private int bet_Money_Small_ed = 0,bet_Money_PlayerPair_ed = 0,bet_Money_Player_ed = 0,bet_Money_Tie_ed = 0,bet_Money_Banker_ed = 0,bet_Money_Big_ed = 0,bet_Money_BankerPair_ed = 0,bet_Money_BankerBx_ed = 0,bet_Money_PlayerBx_ed = 0;
	/**
	 * Last accepted amounts per area, copied from each successful bet reply. Repeat lays them out
	 * again; clearAllThread clears them.
	 */
	private int bet_Money_Small_Repeat = 0,bet_Money_PlayerPair_Repeat = 0,bet_Money_Player_Repeat = 0,bet_Money_Tie_Repeat = 0,bet_Money_Banker_Repeat = 0,bet_Money_Big_Repeat = 0,bet_Money_BankerPair_Repeat = 0;
	/**
	 * Total bet for the round as reported by the server. SHOW_WON_MONEY shows a win or loss only
	 * when it is above 0 and then sets it back to 0.
	 */
	private int betMoney = 0;
	/**
	 * Bx amount last handed to callBack. The Bx chip messages draw it and add it to betMoney in
	 * the bet text.
	 */
	private int betReport = 0;

	/**
	 * Card image table. Index 0 is a placeholder, so server card codes 1 to 52 index it directly.
	 * showPoker never looks up code "0", because that code means no card yet.
	 */
	private int[] pokerArray = new int[] { 0, R.drawable.pk_1, R.drawable.pk_2, R.drawable.pk_3, R.drawable.pk_4, R.drawable.pk_5, R.drawable.pk_6, R.drawable.pk_7, R.drawable.pk_8, R.drawable.pk_9, R.drawable.pk_10, R.drawable.pk_11, R.drawable.pk_12, R.drawable.pk_13,
			R.drawable.pk_14, R.drawable.pk_15, R.drawable.pk_16, R.drawable.pk_17, R.drawable.pk_18, R.drawable.pk_19, R.drawable.pk_20, R.drawable.pk_21, R.drawable.pk_22, R.drawable.pk_23, R.drawable.pk_24, R.drawable.pk_25, R.drawable.pk_26,
			R.drawable.pk_27, R.drawable.pk_28, R.drawable.pk_29, R.drawable.pk_30, R.drawable.pk_31, R.drawable.pk_32, R.drawable.pk_33, R.drawable.pk_34, R.drawable.pk_35, R.drawable.pk_36, R.drawable.pk_37, R.drawable.pk_38, R.drawable.pk_39,
			R.drawable.pk_40, R.drawable.pk_41, R.drawable.pk_42, R.drawable.pk_43, R.drawable.pk_44, R.drawable.pk_45, R.drawable.pk_46, R.drawable.pk_47, R.drawable.pk_48, R.drawable.pk_49, R.drawable.pk_50, R.drawable.pk_51, R.drawable.pk_52 };
	/**
	 * False until the delayed setChipScroll in onCreate has run, so the focus it requests on the
	 * first chip does not play the chip sound.
	 */
	private boolean b_showChipVoice = false;
	private boolean b_ClickVideo = true;
	/**
	 * 11 or 7 depending on the table; getBetInfo sends it as GameType.
	 */
	private int gameType = 0;
	//桌路及筹码显示位置
	// pokers postion
	private int luziXSpace = 19;// spacing size between two card
	private int luziYSpace = 18;// spacing size between two card
	private int luziX = 1;// screen's left space
	private int luziY = 1;// screen's top space
	private int picWidth = 18;// card width
	private int picHeight = 18;// card height
	private int shuffleX = 59;
	private int shuffleY = 89;

	// chips postion
	private int chipX_Banker = 25;
	private int chipY_Banker = 33;
	private int chipWidth_Banker = 48;
	private int chipHeight_Banker = 32;
	private int chipTxtX_Banker = 20;
	private int chipTxtY_Banker = 63;
	private int chipTxtWidth_Banker = 55;
	private int chipTxtHeight_Banker = 20;

	private int chipX_PlayerPair = 20;
	private int chipY_PlayerPair = 10;
	private int chipWidth_PlayerPair = 32;
	private int chipHeight_PlayerPair = 24;
	private int chipTxtX_PlayerPair = 20;
	private int chipTxtY_PlayerPair = 35;
	private int chipTxtWidth_PlayerPair = 55;
	private int chipTxtHeight_PlayerPair = 20;

	private int chipX_Big = 25;
	private int chipY_Big = 12;
	private int chipWidth_Big = 32;
	private int chipHeight_Big = 24;
	private int chipTxtX_Big = 10;
	private int chipTxtY_Big = 34;
	private int chipTxtWidth_Big = 55;
	private int chipTxtHeight_Big = 20;

	/**
	 * initTableChipSize runs in onCreate before any chip is drawn and gives this family different
	 * base numbers (55, 5, 32, 24 and so on), so these initial values are never drawn with.
	 */
	private int chipX_BankerBx = -5;
	private int chipY_BankerBx = 35;
	private int chipWidth_BankerBx = 64;
	private int chipHeight_BankerBx = 48;
	private int chipTxtX_BankerBx = 33;
	private int chipTxtY_BankerBx = 30;
	private int chipTxtWidth_BankerBx = 55;
	private int chipTxtHeight_BankerBx = 20;

	private boolean bxTimeStarted = false;
	private boolean bxBetState = false;
	
	/**
	 * Pay rate parsed from tableInfo.getBxPayNum() when a banker Bx state is seen. It is stored in
	 * appData together with bxxe and bxState.
	 */
	public float bankerpl = 0;
	private float playerpl = 0;

	private int bxxe = 0;
	/**
	 * Last Bx state read from tableInfo.getBxState(): 1 for banker, 2 for player. Status 1 and
	 * status 5 reset it to 0, so the next change is noticed again.
	 */
	private int bxState = 0;
	
	private int bxBetSucceed = 0;
	/**
	 * One-shot guard, so the status 1 setup in initTableData runs once per round. The first tick
	 * of status 2 or 5 sets it to true again.
	 */
	private boolean bInitBetDate = true;
	/**
	 * One-shot guard, so the status 8 road clearing runs once. The status 1, 2 and 5 paths set it
	 * to true again.
	 */
	private boolean bShiff = true;
	private HorizontalScrollView b_luzi_scrollview;//百家乐投注界面桌路
	private HorizontalScrollView chipScrollView;
	//投注面板选择按钮事件监听器
	private ChipFocusListener chipFocusListener;
	/**
	 * Working amount for one tap on a betting area. It starts as betChipMessage and may be raised
	 * to the area's minimum.
	 */
	private int betChip;//筹码的选择
	/**
	 * Chip denomination currently selected. It starts at 1 and is set by chip clicks, by chip
	 * focus and by setChipScroll.
	 */
	private int betChipMessage = 1;
	
	// fling directions
	final int RIGHT = 0;
	final int LEFT = 1;
	private float density = 1;
	
	/**
	 * Result of AvplayOpen. clearAllThread calls AvplayClose only when it is true; paseVideo sets
	 * it to false.
	 */
	boolean m_res_video = false;
	private Thread threadVideo = null;
	private Thread thread_video_status = null;

	/**
	 * Created by the no-argument constructor while the activity is constructed, so it runs on the
	 * main thread. All worker threads reach the views through it. The SHOW_WON_MONEY case returns
	 * early for "0" and skips the balance update and reset below it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SHOWBITMAP:// show image
				showImage();
				break;
			case BACKTOMAIN:// back main
				backToMain();
				break;
			case BACKTOMAIN_ERROR:
				// The dialog may not exist yet, so it is checked before dismissing. The remaining
				// steps match SHOW_NETWORK_ERROR.
				if (mProgressDialog != null)
					mProgressDialog.dismiss();
				backToMain();
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError("Net Work error");
				break;
			case SHOWTIMER:// show timer
				showTimer();
				break;
			case SHOW_BANKER_CHIP:// banker
				// The chip cases redraw a stack from the current drawn amount. Senders must
				// therefore set the bet_Money_* field before posting. Player and Tie reuse the
				// banker geometry, and both pair areas share the pair geometry.
				appData.getDrawLuzi().showChip(bet_Money_Banker, frameLayout_banker, BxBaccaratActivity.this, chipX_Banker, chipY_Banker, chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker, chipTxtWidth_Banker, chipTxtHeight_Banker);
				break;
			case SHOW_PLAYER_CHIP:// player
				appData.getDrawLuzi().showChip(bet_Money_Player, frameLayout_player, BxBaccaratActivity.this, chipX_Banker, chipY_Banker, chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker, chipTxtWidth_Banker, chipTxtHeight_Banker);
				break;
			case SHOW_BANKERPAIR_CHIP:// bankerpair
				appData.getDrawLuzi().showChip(bet_Money_BankerPair, frameLayout_bankerpair, BxBaccaratActivity.this, chipX_PlayerPair, chipY_PlayerPair, chipWidth_PlayerPair, chipHeight_PlayerPair, chipTxtX_PlayerPair, chipTxtY_PlayerPair, chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair);
				break;
			case SHOW_PLAYERPAIR_CHIP:// playerpair
				appData.getDrawLuzi().showChip(bet_Money_PlayerPair, frameLayout_playerpair, BxBaccaratActivity.this, chipX_PlayerPair, chipY_PlayerPair, chipWidth_PlayerPair, chipHeight_PlayerPair, chipTxtX_PlayerPair, chipTxtY_PlayerPair, chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair);
				break;
			case SHOW_TIE_CHIP:// tie
				appData.getDrawLuzi().showChip(bet_Money_Tie, frameLayout_tie, BxBaccaratActivity.this, chipX_Banker, chipY_Banker, chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker, chipTxtWidth_Banker, chipTxtHeight_Banker);
				break;
			case SHOW_BIG_CHIP:// big
				appData.getDrawLuzi().showChip(bet_Money_Big, frameLayout_big, BxBaccaratActivity.this, chipX_Big, chipY_Big, chipWidth_Big, chipHeight_Big, chipTxtX_Big, chipTxtY_Big, chipTxtWidth_Big, chipTxtHeight_Big);
				break;
			case SHOW_SMALL_CHIP:// small
				appData.getDrawLuzi().showChip(bet_Money_Small, frameLayout_small,BxBaccaratActivity.this, chipX_Big, chipY_Big, chipWidth_Big, chipHeight_Big, chipTxtX_Big, chipTxtY_Big, chipTxtWidth_Big, chipTxtHeight_Big);
				break;
			case SHOW_BET_SUCCESS:// bet succeed
				// betMoney and the balance were already set by the bet thread; here they only
				// reach the toast, the bet text and the balance text.
				appData.getDrawLuzi().showToast("Bet succeed " + betMoney, BxBaccaratActivity.this, 2000);
				text_Bet.setText("" + betMoney);
				updateBalance();
				break;
			case SHOW_WON_MONEY:// show won money
				// Example: "-50" shows red "Lose 50"; "0" shows white "Result 0" and returns
				// early, so betMoney is kept; "120" shows green "Win 120" and plays result sound 7
				// unless muted. With betMoney at 0 the white "Result 0" branch below runs.
				if (betMoney > 0) {
					if (wonMoney.startsWith("-")) {
						text_WonMoney.setTextColor(Color.RED);
						String Smoney = wonMoney.replace("-", "");
						text_WonMoney.setText("Lose " + Smoney);
					} else {
						if( wonMoney.equals("0")){
							text_WonMoney.setTextColor(Color.WHITE);
							text_WonMoney.setText("Result 0 ");
							return;
						}
						text_WonMoney.setTextColor(Color.GREEN);
						text_WonMoney.setText("Win " + wonMoney);
						if (!b_Mute)
							appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 7, componentFront, BxBaccaratActivity.this, appData.getFrontVolume());
					}
					updateBalance();
					// Reset, so the next round does not show this result again.
					wonMoney = "0";
					betMoney = 0;
				} else{
					text_WonMoney.setVisibility(View.VISIBLE);
					text_WonMoney.setTextColor(Color.WHITE);
					text_WonMoney.setText("Result 0 ");
				}
				break;
			case INIT_BET_MONEY:// update bet
				text_Bet.setText("" + betMoney);
				break;
			case SHOW_TWINKLING:// twinkling
				showTwinkling();
				break;
			case SHOW_NETWORK_ERROR:
				backToMain();
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError("Net Work error");
				break;
			case SHOW_VIDEO_DELAY:
				VideoDelay();
				break;
			case SHOW_VIDEO_PAUSE:
				appData.getDrawLuzi().showToast("Video Delay please check you network", BxBaccaratActivity.this, 5000);
				videoPause();
				break;
			// Posted by closeActivity 500 ms after backToMain or ChangeDiffentTable began the
			// teardown.
			case CLOSEACTIVITY:
				recycle_bmp();
				finish();
				break;
			case USER_LOGOUT:
				backToMain();
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError("User Logout");
				break;
			case OPEN_VIDEO_FAIL:
				videoOpenFail();
				break;
			// The bet thread cannot touch views, so it asks for the OK button to be enabled again
			// through this message.
			case BET_BUTTON_ENABLE:
				btn_Ok.setEnabled(true);
				break;
			case SHOW_PLAYER_WIN:
				text_Win.setText("Player Win");
				text_Win.setTextColor(getResources().getColor(R.color.bule));
				break;
			case SHOW_BANKER_WIN:
				text_Win.setText("Banker Win");
				text_Win.setTextColor(getResources().getColor(R.color.red));
				break;
			case SHOW_TIE_WIN:
				text_Win.setText("Tie");
				text_Win.setTextColor(getResources().getColor(R.color.green));
				break;
			// While tableFlag is true, updateStatus posts this on every successful poll. Clearing
			// the flag here makes it arrive only once in effect. The dismiss relies on the dialog
			// shown by ChangeTable.
			case TABLE_COMPLENT:
				mProgressDialog.dismiss();
				tableFlag = false;
				break;
			case SHOW_VEDIO_BG:
				videoBgFrameLayout.setVisibility(View.VISIBLE);
				break;
			case HIDE_VEDIO_BG:
				videoBgFrameLayout.setVisibility(View.GONE);
				break;
			// Both Bx cases draw betReport, the amount last set by callBack, and show it added to
			// betMoney in the bet text.
			case SHOW_PlayerBx_CHIP:
				appData.getDrawLuzi().showChip(betReport, frameLayout_bankerPbx, BxBaccaratActivity.this, chipX_BankerBx, chipY_BankerBx, chipWidth_BankerBx, chipHeight_BankerBx, chipTxtX_BankerBx, chipTxtY_BankerBx, chipTxtWidth_BankerBx, chipTxtHeight_BankerBx);
				text_Bet.setText("" + (betReport+ betMoney));
				break;
			case SHOW_BankerBx_CHIP:
				appData.getDrawLuzi().showChip(betReport, frameLayout_bankerBbx, BxBaccaratActivity.this, chipX_BankerBx, chipY_BankerBx, chipWidth_BankerBx, chipHeight_BankerBx, chipTxtX_BankerBx, chipTxtY_BankerBx, chipTxtWidth_BankerBx, chipTxtHeight_BankerBx);
				text_Bet.setText("" + (betReport+ betMoney));
				break;
			}
		}
	};
	/**
	 * True from ChangeTable until the first successful status poll after it, which dismisses the
	 * loading dialog.
	 */
	public boolean tableFlag = false;
	
	/**
	 * Countdown loop. Each second it decrements iTimer and, when no SHOWTIMER is pending, posts
	 * one. The UI-side work, including the full initTableData refresh, therefore runs at most once
	 * per second.
	 */
	public class updateTimer implements Runnable
	{
		@Override
		public void run() {
			while(bTimer)
			{
				// Setting the flag before posting means no second message is queued until
				// showTimer clears it.
				if(!bShowTimer)
				{
					bShowTimer = true;
					handler.sendEmptyMessage(SHOWTIMER);
				}
				if(iTimer>0)//在显示，则减值
				{
					iTimer--;
				}
				
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
		
	}

	/**
	 * Blinks the winning areas. It posts SHOW_TWINKLING every 500 ms up to 11 times, about 5.5
	 * seconds, and then keeps sleeping until bTwinkling is false. Each message toggles the areas,
	 * so 11 toggles from hidden leave them shown.
	 */
	public class updateTwinkling implements Runnable{
		int iCount = 0;		//已发送的闪烁次数
		
		@Override
		public void run() {
			while(bTwinkling)
			{
				// The count lives in the instance, so a new instance from startTwinkling starts at
				// 0 again.
				if(iCount<11)
				{
					handler.sendEmptyMessage(SHOW_TWINKLING);
					iCount++;
				}
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}


	/**
	 * Back does not finish the screen directly. beforeBackMain refreshes lobby data first and does
	 * nothing while the video is still being opened.
	 */
	@Override
	public void onBackPressed() {
		beforeBackMain();
	}

    /**
     * Converts every dp layout value to pixels. Example with density 1.5: 25 becomes
     * Math.round(37.5) = 38 and 48 becomes 72. It must run before any showChip or road drawing.
     */
    public void initTableChipSize() {
        chipX_Banker = Math.round(25 * density);
        chipY_Banker = Math.round(33 * density);
        chipWidth_Banker = Math.round(48* density);
        chipHeight_Banker = Math.round(32 * density);
        chipTxtX_Banker = Math.round(20 * density);
        chipTxtY_Banker = Math.round(63 * density);
        chipTxtWidth_Banker = Math.round(55 * density);
        chipTxtHeight_Banker = Math.round(20 * density);
        chipX_PlayerPair = Math.round(20 * density);
        chipY_PlayerPair =Math.round( 10 * density);
        chipWidth_PlayerPair = Math.round(32 * density);
        chipHeight_PlayerPair = Math.round(24 * density);
        chipTxtX_PlayerPair = Math.round(20 * density);
        chipTxtY_PlayerPair = Math.round(35 * density);
        chipTxtWidth_PlayerPair = Math.round(55 * density);
        chipTxtHeight_PlayerPair = Math.round(20 * density);

        chipX_Big = Math.round(25 * density);
        chipY_Big = Math.round(12 * density);
        chipWidth_Big = Math.round(32 * density);
        chipHeight_Big = Math.round(24 * density);
        chipTxtX_Big = Math.round(10 * density);
        chipTxtY_Big = Math.round(34 * density);
        chipTxtWidth_Big = Math.round(55 * density);
        chipTxtHeight_Big = Math.round(20 * density);

        chipX_BankerBx = Math.round(55 * density);
        chipY_BankerBx = Math.round(5 * density);
        chipWidth_BankerBx = Math.round(32 * density);
        chipHeight_BankerBx = Math.round(24 * density);
        chipTxtX_BankerBx = Math.round(53 * density);
        chipTxtY_BankerBx =Math.round( 20 * density);
        chipTxtWidth_BankerBx = Math.round(55 * density);
        chipTxtHeight_BankerBx = Math.round(20 * density);

        luziXSpace = Math.round(19 * density);
        luziYSpace = Math.round(18 * density);
        luziX = Math.round(1 * density);
        luziY = Math.round(1 * density);

        picWidth =Math.round( 18 * density);
        picHeight =Math.round( 18 * density);
        shuffleX = Math.round( 59 * density);
        shuffleY =Math.round(89 * density);

    }

	/**
	 * Order matters here. The views and the video window must exist before startVideo, tableInfo
	 * must be set before the status and timer threads start, and the chip scroll is delayed until
	 * the limit is known.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Keeps the screen on while this activity is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_bxbaccarat);
		super.onCreate(savedInstanceState);

		metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics); // 获取屏幕密度,去适应不同的分辨率
		density = metrics.density;

		// The cast requires the application class to be AppData; otherwise it throws
		// ClassCastException.
		appData = (AppData) getApplication();

		view = (GLSurfaceView) findViewById(R.id.b_imageView_video);
		view.setZOrderOnTop(false);
		
		appData.setbChangeTable(false);		
		appData.setiChangeTableIndex(0);

		// updateVideo hands m_window to AvplaySetWindowHandle, so the window has to be created and
		// initialised before startVideo below.
		m_window = new AndroidVideoWindowImpl(view, null);
		m_window.init();
		m_window.setWindows_scaletype(appData.getWindows_scaletype()+0.1f);

		// Slide-in from one own height above (Y from -1.0 to 0 relative to the view) over 500 ms.
		// It is reused by showBet and the luzi and line panels.
		mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0);
		mShowAction.setDuration(500);

		// Must run before any chip or road is drawn, because drawing reads these pixel values.
		initTableChipSize();

		// Stores this activity in a static field of WebSiteUrl, so code outside this class can
		// reach it.
		WebSiteUrl.IBacccarat = this;

		text_Timer = (TextView) findViewById(R.id.b_txt_timer); // 显示计时器时间
		ll_TimerLayout = (LinearLayout) findViewById(R.id.b_ll_timer_bg); // 设置计时器动画效果的背景

		ll_Otherbtn = (LinearLayout) findViewById(R.id.b_ll_otherbtn); // 获取其他标签按钮布局
		ll_Bottombtn = (LinearLayout) findViewById(R.id.b_ll_bottombtn); // 获取底部布局
		ll_Pool = (LinearLayout) findViewById(R.id.b_ll_pool); // 获取底部 投注池布局
		ll_limit = (LinearLayout) findViewById(R.id.b_ll_limit); // 获取底部 限额数据布局
		ll_luzi = (LinearLayout) findViewById(R.id.b_ll_luzi); // 获取底部 路子汇总布局
		ll_bet = (LinearLayout) findViewById(R.id.b_ll_bet); // 获取底部 投注标签布局
		ll_chip = (LinearLayout) findViewById(R.id.b_ll_chip); // 获取底部 筹码框布局
		ll_pk = (LinearLayout) findViewById(R.id.b_ll_pk);// 牌面点数

		//路子缩放
		LinearLayout ll_table_luzi = (LinearLayout) findViewById(R.id.b_ll_table_luzi);
		ll_table_luzi.setOnClickListener(this);
		
		// 线路选择
		ll_video_line = (LinearLayout) findViewById(R.id.b_ll_video_select);
		b_luzi_scrollview = (HorizontalScrollView) findViewById(R.id.b_scrollView_luzi_h);//庄闲路子
		ll_select_table = (LinearLayout) findViewById(R.id.b_ll_select_table);// 获取选桌布局

		btn_line = (Button) findViewById(R.id.b_btn_line);// 线路1
		btn_line.setOnClickListener(this);

		btn_line1 = (Button) findViewById(R.id.b_btn_line1);// 线路2
		btn_line1.setOnClickListener(this);

		btn_line2 = (Button) findViewById(R.id.b_btn_line2);// 线路3
		btn_line2.setOnClickListener(this);

		btn_line3 = (Button) findViewById(R.id.b_btn_line3);// 线路4
		btn_line3.setOnClickListener(this);

		btn_line4 = (Button) findViewById(R.id.b_btn_line4);// 线路5
		btn_line4.setOnClickListener(this);

		// 选平台桌号
		btn_table = (Button) findViewById(R.id.b_btn_table);// 桌号
		
		btn_table1 = (Button) findViewById(R.id.b_btn_table1);// 1
		btn_table2 = (Button) findViewById(R.id.b_btn_table2);// 2
		btn_table3 = (Button) findViewById(R.id.b_btn_table3);// 3
		
		btn_table5 = (Button) findViewById(R.id.b_btn_table5);// 5
		btn_table6 = (Button) findViewById(R.id.b_btn_table6);// 6

		btn_table11 = (Button) findViewById(R.id.b_btn_table11);// 11
		btn_table12 = (Button) findViewById(R.id.b_btn_table12);// 12
		btn_table41= (Button) findViewById(R.id.b_btn_table41);// 41
		btn_table21 = (Button) findViewById(R.id.b_btn_table21);// 21
		btn_table22 = (Button) findViewById(R.id.b_btn_table22);// 22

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

		text_Name = (TextView) findViewById(R.id.b_txt_username); // 底部布局：显示用户名字
		text_Balance = (TextView) findViewById(R.id.b_txt_balance); // 底部布局：显示用户余额
		text_Bet = (TextView) findViewById(R.id.b_txt_bet); // 底部布局：显示用户投注金额
		text_PlayId = (TextView) findViewById(R.id.b_txt_playid); // 底部布局：显示用户本靴的投注局数

		text_Pool_Banker = (TextView) findViewById(R.id.b_txt_pool_banker); // 其他标签：投注池布局
		text_Pool_Player = (TextView) findViewById(R.id.b_txt_pool_player);
		text_Pool_BankerPair = (TextView) findViewById(R.id.b_txt_pool_bpair);
		text_Pool_PlayerPair = (TextView) findViewById(R.id.b_txt_pool_ppair);
		text_Pool_Tie = (TextView) findViewById(R.id.b_txt_pool_tie);
		text_Pool_Small = (TextView) findViewById(R.id.b_txt_pool_small);
		text_Pool_Big = (TextView) findViewById(R.id.b_txt_pool_big);
		text_Pool_MinBet = (TextView) findViewById(R.id.b_txt_pool_minbet);
		text_Pool_MaxBet = (TextView) findViewById(R.id.b_txt_pool_maxbet);

		text_Limit_Banker = (TextView) findViewById(R.id.b_txt_limit_banker); // 其他标签：限额数据布局
		text_Limit_Player = (TextView) findViewById(R.id.b_txt_limit_player);
		text_Limit_BankerPair = (TextView) findViewById(R.id.b_txt_limit_bpair);
		text_Limit_PlayerPair = (TextView) findViewById(R.id.b_txt_limit_ppair);
		text_Limit_Tie = (TextView) findViewById(R.id.b_txt_limit_tie);
		text_Limit_Small = (TextView) findViewById(R.id.b_txt_limit_small);
		text_Limit_Big = (TextView) findViewById(R.id.b_txt_limit_big);
		text_Limit_MinBet = (TextView) findViewById(R.id.b_txt_limit_minbet);
		text_Limit_MaxBet = (TextView) findViewById(R.id.b_txt_limit_maxbet);

		text_Banker_Total = (TextView) findViewById(R.id.b_txt_luzi_banker); // 其他标签：路子汇总布局
		text_Player_Total = (TextView) findViewById(R.id.b_txt_luzi_player);
		text_PlayerPair_Total = (TextView) findViewById(R.id.b_txt_luzi_ppair);
		text_BankerPair_Total = (TextView) findViewById(R.id.b_txt_luzi_bpair);
		text_Tie_Total = (TextView) findViewById(R.id.b_txt_luzi_tie);
		text_Small_Total = (TextView) findViewById(R.id.b_txt_luzi_small);
		text_Big_Total = (TextView) findViewById(R.id.b_txt_luzi_big);

		btn_Pool = (Button) findViewById(R.id.b_btn_pooltb); // 其他标签：投注池标签
		btn_Limit = (Button) findViewById(R.id.b_btn_limittb); // 其他标签：限额标签

		btn_Mute = (Button) findViewById(R.id.b_btn_vol); // 下注部分：静音，帮助，投注标签，限额标签，路子汇总，返回标签
		btn_help = (Button) findViewById(R.id.b_btn_help);
		btn_bet = (Button) findViewById(R.id.b_btn_bet);
		btn_pool_limit = (Button) findViewById(R.id.b_btn_limit);
		btn_Report = (Button) findViewById(R.id.b_btn_report);// 路子
		btn_lobby = (Button) findViewById(R.id.b_btn_back);//返回
		btn_Mute.setOnClickListener(this);
		btn_help.setOnClickListener(this);
		btn_bet.setOnClickListener(this);
		btn_pool_limit.setOnClickListener(this);
		btn_Report.setOnClickListener(this);
		btn_lobby.setOnClickListener(this);

		btn_Pool.setOnClickListener(this);
		btn_Limit.setOnClickListener(this);

		btn_Ok = (Button) findViewById(R.id.b_btn_ok); // 下注部分：确认，取消，重复筹码按钮
		btn_Cancel = (Button) findViewById(R.id.b_btn_cancel);
		btn_Repeat = (Button) findViewById(R.id.b_btn_repeat);
		btn_Ok.setOnClickListener(this);
		btn_Cancel.setOnClickListener(this);
		btn_Repeat.setOnClickListener(this);

		btn_Chip1 = (Button) findViewById(R.id.b_chip_1); // 下注部分：筹码框投注筹码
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

		// 左右滑动筹码框按钮
		ImageButton bjl_right = (ImageButton) findViewById(R.id.b_right);
		bjl_right.setOnClickListener(this);
		ImageButton bjl_left = (ImageButton) findViewById(R.id.b_left);
		bjl_left.setOnClickListener(this);

		// 初始化焦点监听器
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

		// 滚动筹码
		chipScrollView = (HorizontalScrollView) findViewById(R.id.b_scrollView_chip);

		// 设置筹码点击监听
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

		image_Small = (ImageView) findViewById(R.id.b_imageview_small); // 下注部分：投注区图片
		image_PlayerPair = (ImageView) findViewById(R.id.b_imageview_playerpair);
		image_Player = (ImageView) findViewById(R.id.b_imageview_player);
		image_Tie = (ImageView) findViewById(R.id.b_imageview_tie);
		image_Banker = (ImageView) findViewById(R.id.b_imageview_banker);
		image_Big = (ImageView) findViewById(R.id.b_imageview_big);
		image_BankerPair = (ImageView) findViewById(R.id.b_imageview_bankerpair);
		image_PlayerBx = (ImageView) findViewById(R.id.b_imageview_pbx);
		image_BankerBx = (ImageView) findViewById(R.id.b_imageview_bbx);

		frameLayout_small = (FrameLayout) findViewById(R.id.b_frameLayout_bet_small_bg); // 下注部分：设置下注后的背景图片
		frameLayout_playerpair = (FrameLayout) findViewById(R.id.b_frameLayout_bet_playerpair_bg);
		frameLayout_tie = (FrameLayout) findViewById(R.id.b_frameLayout_bet_tie_bg);
		frameLayout_player = (FrameLayout) findViewById(R.id.b_frameLayout_bet_player_bg);
		frameLayout_banker = (FrameLayout) findViewById(R.id.b_frameLayout_bet_banker_bg);
		frameLayout_big = (FrameLayout) findViewById(R.id.b_frameLayout_bet_big_bg);
		frameLayout_bankerpair = (FrameLayout) findViewById(R.id.b_frameLayout_bet_bankerpair_bg);
		frameLayout_bankerBbx = (FrameLayout) findViewById(R.id.b_frameLayout_bet_bbx_bg);
		frameLayout_bankerPbx = (FrameLayout) findViewById(R.id.b_frameLayout_bet_pbx_bg);
		
		videoBgFrameLayout = (FrameLayout)findViewById(R.id.b_frame_video_bg);//视频背景

		text_ServerTimer = (TextView) findViewById(R.id.b_servertime); // 底部布局：显示服务器时间

		frameLayout_Luzi = (FrameLayout) findViewById(R.id.b_frameLayout_luzi); // 路子汇总容器
		
		frameLayout_Luzi_h = (FrameLayout) findViewById(R.id.b_frameLayout_luzi_h); //庄闲路子容器
		frameLayout_Luzi_z = (FrameLayout) findViewById(R.id.b_frameLayout_luzi_z); //闲路路子容器

		Bitmap bitmap_bjl_luzi_background = appData.getDrawLuzi()
				.readBitMap(BxBaccaratActivity.this, R.drawable.lobbyluzibg);
		ImageView bjl_luzi_background = (ImageView) findViewById(R.id.b_imageview_luzi);
		bjl_luzi_background.setImageBitmap(bitmap_bjl_luzi_background);

		btn_Video = (Button) findViewById(R.id.b_btn_video_reload); // 视频重置
		pokerView_Player1 = (ImageView) findViewById(R.id.b_poker_player1); // 显示索引的图片
		pokerView_Player2 = (ImageView) findViewById(R.id.b_poker_player2);
		pokerView_Player3 = (ImageView) findViewById(R.id.b_poker_player3);
		pokerView_Banker1 = (ImageView) findViewById(R.id.b_poker_banker1);
		pokerView_Banker2 = (ImageView) findViewById(R.id.b_poker_banker2);
		pokerView_Banker3 = (ImageView) findViewById(R.id.b_poker_banker3);
		frameLayout_poker_player = (FrameLayout) findViewById(R.id.b_frameLayout_poker_player_point); // 显示索引背景布局
		frameLayout_poker_banker = (FrameLayout) findViewById(R.id.b_frameLayout_poker_banker_point);
		text_Player_Point = (TextView) findViewById(R.id.b_player_point); // 显示赢的点数
		text_Banker_Point = (TextView) findViewById(R.id.b_banker_point);
		text_Win = (TextView) findViewById(R.id.b_txt_bpt_win); // 显示赢的局数
		text_WonMoney= (TextView) findViewById(R.id.b_txt_won); // 显示赢的金额

		initHomeWatcher();
		hideBetBg();
		
		// 根据桌号设置请求地址和游戏类型
		switch (appData.getTableIndex()) {
		// Cases fall through. Tables 1 to 3 use the BJL URLs with gameType 11, tables 11 to 14 use
		// the BX URLs with gameType 7, and any other index leaves the URLs null.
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

		// updateVideo looks up the stream directory through appData itself, so the video can start
		// before tableInfo is assigned below.
		startVideo(false);// 开启视频

		// Assigned before the threads start. updateStatus reads tableInfo after each poll, and
		// showTimer's initTableData reads it on every tick.
		tableInfo = (BaccaratTableInfo) appData.getTableInfoById(appData
				.getTableIndex());
		thread_status = new updateStatus();// 获取投注开启或停止状态
		bStatus = true;
		threadStatus = new Thread(thread_status);
		threadStatus.start();
		thread_timer = new updateTimer();
		bTimer = true;
		threadTimer = new Thread(thread_timer);
		threadTimer.start();
		

		initTableData(); // 初始化桌台

		// This local Handler hides the field. The 1 ms post runs after onCreate returns, when
		// baccaratLimit has been set below. b_showChipVoice turns true only after setChipScroll's
		// focus request, so that first focus is silent.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (baccaratLimit != null) // getBetInfo sends the screen back to the lobby
					setChipScroll();
				b_showChipVoice = true;
			}
		}, 1);

		component = new ComponentName(this, BackgroudMuzicService.class);
		componentFront = new ComponentName(this, FrontMuzicService.class);
		appData.getDrawLuzi().startBackgroudMuzicService(
				appData.getMuzicIndex(), component, this,
				appData.getBackgroudVolume());

		b_Mute = false;// 静音
		// The mute state comes back from appData, overriding the default set just above.
		b_Mute = appData.isB_Mute();
		
		shoeId = tableInfo.getShoeId(); // 获取靴号
		playId = tableInfo.getPlayId(); // 获取局号
		// Limit index 1 to 4 picks a limit set, and any other value gives null. getBetInfo,
		// started next, sends the screen back to the lobby when it is null.
		baccaratLimit = getBaccaratLimit(tableInfo.getLimitIndex());

		bLogout = false;
		bBet = false;
		
		// Runs after bBet is cleared. It restores the chips of bets already placed this round from
		// the server.
		initBetMoney();
		
		// 5个窗口隐藏
		ll_Pool.setVisibility(View.INVISIBLE);
		ll_limit.setVisibility(View.INVISIBLE);
		ll_luzi.setVisibility(View.INVISIBLE);
		ll_bet.setVisibility(View.INVISIBLE);
		ll_chip.setVisibility(View.INVISIBLE);
		Button lineButton = (Button) findViewById(getLineRes(appData.getiCurrentBavetLine()));

		lineButton.setBackgroundResource(R.drawable.line_hover);// 标记当前线路
		
		 gestureDetector = new GestureDetector(this, onGestureListener);
		 
		 btn_table.setText(getTableName(appData.getTableIndex()));
	}

	/**
	 * 閉じる
	 */
	public class closeActivity implements Runnable {

		/**
		 * Waits 500 ms off the UI thread and then posts CLOSEACTIVITY, so recycle_bmp and finish
		 * run on the UI thread after the teardown already started.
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
	 * ・ライブカジノロビー・テーブル名の変更
	 */
	public String getTableName(int tableIndex) {
		// Examples: 2 gives "B02", 12 gives "IB02", 13 gives "B05", 14 gives "B06". An index not
		// listed keeps the default "B01".
		String name = "B01";
		switch (tableIndex) {
		case 1:
		case 2:
		case 3:
			name = "B0" + tableIndex;
			break;
		case 11:
		case 12:
			name = "IB0" + (tableIndex - 10);
			break;
		case 13:
		case 14:
			name = "B0" + (tableIndex - 8);
			break;
		case 21:
			name = "R01";
			break;
		case 22:
			name = "R02";
			break;
		case 41:
			name = "D01";
			break;
		}
		return name;
	}

	public void betPlayerBx(View view) {

	}

	/**
	 * Receives only touches that no child view consumed and feeds them to the fling detector.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Both directions toggle the road scroll view the same way. Showing it hides the other buttons
	 * and the line panel; hiding it brings back only the other buttons.
	 */
	public void doResult(int action) {
		switch (action) {
		case RIGHT:
			if (b_luzi_scrollview.getVisibility() == View.VISIBLE) {
				animation = AnimationUtils.loadAnimation(this,
						R.anim.push_left_out);
				b_luzi_scrollview.startAnimation(animation);
				b_luzi_scrollview.setVisibility(View.INVISIBLE);
				ll_Otherbtn.setVisibility(View.VISIBLE);
			} else {
				animation = AnimationUtils.loadAnimation(this,
						R.anim.push_left_in);
				b_luzi_scrollview.startAnimation(animation);
				b_luzi_scrollview.setVisibility(View.VISIBLE);
				ll_Otherbtn.setVisibility(View.INVISIBLE);
				ll_video_line.setVisibility(View.INVISIBLE);
			}
			break;
		case LEFT:
			if (b_luzi_scrollview.getVisibility() != View.VISIBLE) {
				animation = AnimationUtils.loadAnimation(this,
						R.anim.push_left_in);
				b_luzi_scrollview.startAnimation(animation);
				b_luzi_scrollview.setVisibility(View.VISIBLE);
				ll_Otherbtn.setVisibility(View.INVISIBLE);
				ll_video_line.setVisibility(View.INVISIBLE);
			} else {
				animation = AnimationUtils.loadAnimation(this,
						R.anim.push_left_out);
				b_luzi_scrollview.startAnimation(animation);
				b_luzi_scrollview.setVisibility(View.INVISIBLE);
				ll_Otherbtn.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	/**
	 * page_line 1 to 4 map to their buttons; any other value, including 0, falls back to
	 * b_btn_line1.
	 */
	public int getLineRes(int page_line) {
		int id = R.id.b_btn_line1;
		switch (page_line) {
		case 1:
			id = R.id.b_btn_line1;
			break;
		case 2:
			id = R.id.b_btn_line2;
			break;
		case 3:
			id = R.id.b_btn_line3;
			break;
		case 4:
			id = R.id.b_btn_line4;
			break;
		default:
			id = R.id.b_btn_line1;
			break;
		}
		return id;
	}

	/**
	 * Returns null for ids outside both groups, such as 21, 22 and 41.
	 */
	public Class<?> getTableActivity(int tableid) {
		Class<?> clazz = null;
		switch (tableid) {
		case 1:
		case 2:
		case 3:
		case 13:
		case 14:
			clazz = BaccaratActivity.class;
			break;
		case 11:
		case 12:
			clazz = BxBaccaratActivity.class;
			break;
		}
		return clazz;
	}

	/**
	 * Used for tables served by other screens. It runs the same teardown as backToMain and also
	 * stores the target table with setbChangeTable and setiChangeTableIndex, returning RESULT_OK.
	 * The activity closes 500 ms later through closeActivity.
	 */
	public void ChangeDiffentTable(int indexId) {
		clearAllThread(false);
		if (mHomeWatcher != null) {
			mHomeWatcher.stopWatch();
			mHomeWatcher = null;
		}
		Uri uri = Uri.parse("ok");
		Intent mIntent = new Intent(null, uri);
		setResult(RESULT_OK, mIntent);
		appData.setOpenLimitActivity(true);
		appData.setbChangeTable(true);
		appData.setiChangeTableIndex(indexId);
		new Thread(new closeActivity()).start();
	}

	/**
	 * ・ライブカジノロビー・テーブル更新
	 */
	public void ChangeTable(int indexId) {
		// Switches to table 11 or 12 without leaving the screen. The player is closed, the URLs
		// are repointed, the status and timer threads are restarted for the new table index, and
		// the video is reopened at the end.
		if (threadTimer == null || threadStatus == null) // cleared once the screen starts to close
			return;
		mProgressDialog = ProgressDialog.show(this, "Please Wait..",
				"Loding......", true, false);
		tableFlag = true;
		// Closes the current stream first. postVideo at the end reopens it, and updateVideo builds
		// the URL from the new table index.
		paseVideo();
		hideBetBg();
		hidePoker();
		// Tables 21, 22 and 41 get their own URL sets with gameType 11. onClick only calls this
		// for 11 and 12.
		switch (indexId) {
		case 21:
			webUrlStatus = WebSiteUrl.LP_TABLE_STATUS_URL;
			webUrlLuzi = WebSiteUrl.LP_LUZI_URL;
			webUrlBetMoney = WebSiteUrl.LP_BET_MONEY_URL;
			webUrlBet = WebSiteUrl.LP_BET_URL;
			gameType = 11;
			break;
		case 22:
			webUrlStatus = WebSiteUrl.LP_TABLE_STATUS_URL;
			webUrlLuzi = WebSiteUrl.LP_LUZI_URL;
			webUrlBetMoney = WebSiteUrl.LP_BET_MONEY_URL;
			webUrlBet = WebSiteUrl.LP_BET_URL;
			gameType = 11;
			break;
		case 2:
		case 3:
		case 1:
			webUrlStatus = WebSiteUrl.BJL_TABLE_STATUS_URL;
			webUrlLuzi = WebSiteUrl.BJL_LUZI_URL;
			webUrlBetMoney = WebSiteUrl.BJL_BET_MONEY_URL;
			webUrlBet = WebSiteUrl.BJL_BET_URL;
			gameType = 11;
			break;
		case 11:
		case 12:
			webUrlStatus = WebSiteUrl.BJL_BX_TABLE_STATUS_URL;
			webUrlLuzi = WebSiteUrl.BJL_BX_LUZI_URL;
			webUrlBetMoney = WebSiteUrl.BJL_BX_BET_MONEY_URL;
			webUrlBet = WebSiteUrl.BJL_BX_BET_URL;
			gameType = 7;
			break;
		case 13:
		case 14:
			webUrlStatus = WebSiteUrl.BJL_BX_TABLE_STATUS_URL;
			webUrlLuzi = WebSiteUrl.BJL_BX_LUZI_URL;
			webUrlBetMoney = WebSiteUrl.BJL_BX_BET_MONEY_URL;
			webUrlBet = WebSiteUrl.BJL_BX_BET_URL;
			gameType = 7;
			break;
		case 41:
			webUrlStatus = WebSiteUrl.LH_TABLE_STATUS_URL;
			webUrlLuzi = WebSiteUrl.LH_LUZI_URL;
			webUrlBetMoney = WebSiteUrl.LH_BET_MONEY_URL;
			webUrlBet = WebSiteUrl.LH_BET_URL;
			gameType = 11;
			break;
		}

		// Clears every amount and removes the old chips before the new table index is stored.
		initData();
		deleteAllTableChip();
		appData.setTableIndex(indexId);
		// Stops both loops and then joins them on the UI thread. The UI waits until each finishes
		// its current sleep or status request. The new updateStatus builds its request from
		// appData.getTableIndex() when it is constructed, which is why setTableIndex runs before.
		bTimer = false;
		bStatus = false;
		try {
			threadTimer.join();
			threadStatus.join();

			// If a join is interrupted, the catch skips this block, and no new status or timer
			// thread is started.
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
		// Lets initTableData rewrite the shoe and play id text for the new table.
		bUpdateGameId = false;
		tableInfo = (BaccaratTableInfo) appData.getTableInfoById(appData.getTableIndex());
		initTableData();
		// Only the local mute flag is reset here; appData's mute setting and the button image are
		// left as they are.
		b_Mute = false;
		bLogout = false;
		bBet = false;
		initBetMoney();
		ll_Pool.setVisibility(View.INVISIBLE);
		ll_limit.setVisibility(View.INVISIBLE);
		ll_luzi.setVisibility(View.INVISIBLE);
		ll_bet.setVisibility(View.INVISIBLE);
		ll_chip.setVisibility(View.INVISIBLE);
		postVideo();
	}

	/**
	 * Toggles mute. Muting sets both volumes to 0. Unmuting sets both to 50, not to the earlier
	 * values, and pushes them to both music services. setOpenVoice receives the new mute flag.
	 */
	public void OnClickVoice() {
		if (!b_Mute) {
			appData.setB_Mute(true);
			b_Mute = appData.isB_Mute();
			appData.setOpenVoice(b_Mute);
			appData.setBackgroudVolume(0);
			appData.setFrontVolume(0);
			btn_Mute.setBackgroundResource(R.drawable.baccarat_sound_close);
			appData.getDrawLuzi().changeMuzicVolumeService(component,
					BxBaccaratActivity.this, 0, "PLAY_CHANGE_VOLUME");
			appData.getDrawLuzi().changeMuzicVolumeService(componentFront,
					BxBaccaratActivity.this, 0, "PLAY_CHANGE_VOLUME");
		} else {
			appData.setB_Mute(false);
			b_Mute = appData.isB_Mute();
			appData.setOpenVoice(b_Mute);
			appData.setBackgroudVolume(50);
			appData.setFrontVolume(50);
			btn_Mute.setBackgroundResource(R.drawable.baccarat_sound);
			appData.getDrawLuzi().changeMuzicVolumeService(component,
					BxBaccaratActivity.this, appData.getBackgroudVolume(),
					"PLAY_CHANGE_VOLUME");
			appData.getDrawLuzi().changeMuzicVolumeService(componentFront,
					BxBaccaratActivity.this, appData.getFrontVolume(),
					"PLAY_CHANGE_VOLUME");
		}
	}

	/**
	 * A Home press calls exitApp, which logs the user out and finishes this screen.
	 */
	public void initHomeWatcher() {
		mHomeWatcher = new HomeWatcher(this);
		mHomeWatcher
				.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
					@Override
					public void onHomePressed() {
						// Activity内でホームを押す場合は、出るしかないです。
						exitApp();
					}

					@Override
					public void onHomeLongPressed() {
					}
				});
		mHomeWatcher.startWatch();
	}

	/**
	 * Hides the highlight images of all nine betting areas; showTwinkling and stopTwinkling toggle
	 * the same images.
	 */
	public void hideBetBg() {
		image_Small.setVisibility(View.INVISIBLE);
		image_PlayerPair.setVisibility(View.INVISIBLE);
		image_BankerBx.setVisibility(View.INVISIBLE);
		image_Player.setVisibility(View.INVISIBLE);
		image_PlayerBx.setVisibility(View.INVISIBLE);
		image_Tie.setVisibility(View.INVISIBLE);
		image_Banker.setVisibility(View.INVISIBLE);
		image_Big.setVisibility(View.INVISIBLE);
		image_BankerPair.setVisibility(View.INVISIBLE);
	}

	/**
	 * Runs only once the video open attempt has finished. It shows an uncancelable dialog and, on
	 * a worker, calls set_render_mark(0) on the video window. It then fetches the table list and
	 * the countdown and stores both in appData before posting BACKTOMAIN. Any "netError" reply, or
	 * a table list with fewer than 32 '^' fields, posts BACKTOMAIN_ERROR instead.
	 */
	public void beforeBackMain() {
		if (bOpenVideo) {
			mProgressDialog = ProgressDialog.show(BxBaccaratActivity.this, "",
					"", true, false);

			new Thread(new Runnable() {
				@Override
				public void run() {
					m_window.set_render_mark(0);
					String sendData = "GameType=" + "11" + "&lng=" + 0
							+ "&Usid=" + appData.getUserName();
					String strSearch = appData.getHttpClient().sendPost(
							WebSiteUrl.TABLEINFO_URL, sendData);
					if (strSearch.equals("netError")) {
						handler.sendEmptyMessage(BACKTOMAIN_ERROR);

					} else {
						// Fewer than 32 fields is treated like a network error.
						String[] tableinfoSearch = strSearch.split("\\^");
						if (tableinfoSearch.length < 32) {

							handler.sendEmptyMessage(BACKTOMAIN_ERROR);

						} else {
							appData.splitTableInfo(strSearch);
							String sendData2 = "";
							strSearch = appData.getHttpClient().sendPost(
									WebSiteUrl.COUNTDOWN_URL,
									sendData2);
							if (strSearch.equals("netError")) {
								handler.sendEmptyMessage(BACKTOMAIN_ERROR);
							} else {
								appData.splitTimer(strSearch);
								handler.sendEmptyMessage(BACKTOMAIN);
							}
						}
					}
				}
			}).start();
		}
	}

	/**
	 * Runs the teardown on a new thread, because clearAllThread(true) sends the logout request
	 * synchronously, and Android does not allow network calls on the main thread.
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
				BxBaccaratActivity.this.finish();
			}
		}).start();
	}

	/**
	 * ・ライブカジノロビー・メイン画面へ戻る
	 */
	public void backToMain() {

		// The same teardown as exitApp but without the logout request. The activity finishes 500
		// ms later via closeActivity with RESULT_OK.
		clearAllThread(false);
		if (mHomeWatcher != null) {
			mHomeWatcher.stopWatch();
			mHomeWatcher = null;
		}
		Uri uri = Uri.parse("ok");
		Intent mIntent = new Intent(null, uri);
		setResult(RESULT_OK, mIntent);
		appData.setOpenLimitActivity(true);
		new Thread(new closeActivity()).start();
	}

	/**
	 * ・ライブカジノロビー・スレット終了
	 */
	public void clearAllThread(boolean bExit) {

		// Clearing the flags ends each loop at its next check. Nulling the references lets
		// startVideo and ChangeTable create fresh threads.
		bStatus = false;
		threadStatus = null;

		bVideo = false;
		threadVideo = null;

		bTimer = false;
		threadTimer = null;

		if (bExit) {
			String send = "logout=out";
			appData.getHttpClient().sendPost(WebSiteUrl.LOGOUT_URL, send);
		}

		bet_Money_Banker_Repeat = 0;
		bet_Money_Big_Repeat = 0;
		bet_Money_BankerPair_Repeat = 0;
		bet_Money_Player_Repeat = 0;
		bet_Money_PlayerPair_Repeat = 0;
		bet_Money_Tie_Repeat = 0;
		bet_Money_Small_Repeat = 0;

		appData.getDrawLuzi().closeMuzicService(BxBaccaratActivity.this,
				BackgroudMuzicService.class);
		appData.getDrawLuzi().closeMuzicService(BxBaccaratActivity.this,
				FrontMuzicService.class);
		// When exiting, this may run on a worker, so the dialog is only dismissed on the non-exit
		// path.
		if (!bExit && mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		// AvplayClose runs only when the last open succeeded; AvplayUninit always runs.
		if (m_res_video) {
			b_status = false;
			thread_video_status = null;
			AvplayerNative.AvplayClose();
		}
		AvplayerNative.AvplayUninit();
	}

	/**
	 * Drops the references to the card, bet and road bitmaps and to the views and video window.
	 * Bitmap.recycle is never called. It also stops the twinkle loop.
	 */
	public void recycle_bmp() {
		if (bmp_poker_banker1 != null) {
			bmp_poker_banker1 = null;
		}
		if (bmp_poker_banker2 != null) {
			bmp_poker_banker2 = null;
		}
		if (bmp_poker_banker3 != null) {
			bmp_poker_banker3 = null;
		}
		if (bmp_poker_player1 != null) {
			bmp_poker_player1 = null;
		}
		if (bmp_poker_player2 != null) {
			bmp_poker_player2 = null;
		}
		if (bmp_poker_player3 != null) {
			bmp_poker_player3 = null;
		}
		if (bmp_bet_font_bg != null) {
			bmp_bet_font_bg = null;
		}
		if (bitmap_bjl_table_luzi != null) {
			bitmap_bjl_table_luzi = null;
		}

		if (animation != null) {
			animation = null;
		}
		if (mShowAction != null) {
			mShowAction = null;
		}
		view = null;
		m_window = null;
		metrics = null;
		component = null;
		componentFront = null;
		thread_timer = null;
		thread_status = null;
		chipFocusListener = null;

		if (threadTwinkling != null) {
			bTwinkling = false;
			update_Twinkling = null;
			threadTwinkling = null;
		}
		System.gc();
	}

	/**
	 * limitType 1 to 4 select a limit set from tableInfo; any other value returns null.
	 */
	public BaccaratLimit getBaccaratLimit(int limitType) {
		BaccaratLimit limit = null;
		switch (limitType) {
		case 1:
			limit = tableInfo.getBaccaratLimit1();
			break;
		case 2:
			limit = tableInfo.getBaccaratLimit2();
			break;
		case 3:
			limit = tableInfo.getBaccaratLimit3();
			break;
		case 4:
			limit = tableInfo.getBaccaratLimit4();
			break;
		}
		return limit;
	}

	/**
	 * ベット情報をバックグラウンドで取得する
	 */
	public void initBetMoney() {
		new Thread(new getBetInfo()).start();
	}

	
	/**
	 * Runs about once a second on the UI thread through showTimer, and from onCreate and
	 * ChangeTable. It refreshes the texts, pools and roads and then acts on the game status. The
	 * one-shot guards bInitBetDate and bShiff, plus btn_Ok's enabled state, make each status
	 * change act only once per round.
	 */
	public void initTableData()
	{
		text_ServerTimer.setText(tableInfo.getServerTime());
		// The ids are rewritten only after updateStatus saw a new round, or when the table
		// changed.
		if(!bUpdateGameId)
		{
			text_PlayId.setText(tableInfo.getShoeId() + "-" + tableInfo.getPlayId());
		}
		if(!bIniLimit)
		{
			bIniLimit = true;
			text_Name.setText(appData.getUserName());
			text_Balance.setText(appData.getBalance() + "");
		}

		// Any pool field that does not parse aborts the whole sum, leaving 0. Example: "100" plus
		// "abc" gives 0, not 100.
		int iTotalPool = 0;
		try{
			iTotalPool = Integer.parseInt(tableInfo.getPool_Banker())
					+Integer.parseInt(tableInfo.getPool_Player())
					+Integer.parseInt(tableInfo.getPool_BankerPair())
					+Integer.parseInt(tableInfo.getPool_PlayerPair())
					+Integer.parseInt(tableInfo.getPool_Tie())
					+Integer.parseInt(tableInfo.getPool_Small())
					+Integer.parseInt(tableInfo.getPool_Big());
		}catch(Exception ex){}
		
		if(totalPool != iTotalPool)
		{
			totalPool = iTotalPool;
			// The pool views are rewritten only while the panel is visible. A total that changed
			// while the panel was hidden is not shown until the total changes again. MinBet is
			// filled with the pool total and MaxBet with the table limit.
			if(ll_Pool.getVisibility() == View.VISIBLE)
			{
				text_Pool_Banker.setText(tableInfo.getPool_Banker());
				text_Pool_Player.setText(tableInfo.getPool_Player());
				text_Pool_BankerPair.setText(tableInfo.getPool_BankerPair());
				text_Pool_PlayerPair.setText(tableInfo.getPool_PlayerPair());
				text_Pool_Tie.setText(tableInfo.getPool_Tie());
				text_Pool_Small.setText(tableInfo.getPool_Small());
				text_Pool_Big.setText(tableInfo.getPool_Big());
				text_Pool_MaxBet.setText(tableInfo.getTableLimit()+"");
				text_Pool_MinBet.setText(iTotalPool+"");
			}
		}
		
		if(!bIniLimit)
		{
			bIniLimit = true;
			setLimitText();
			text_Name.setText(appData.getUserName());
			text_Balance.setText(appData.getBalance() + "");
		}
		
		showLuzi();
		updateBalance();
		setLiziBanker();
		bUpdateGameId = true;
		
		// Status 1, once per round: enable OK, Cancel and Repeat, show the blue timer, clear every
		// chip and amount, stop the blink, open the betting area and play start sound 2.
		if(tableInfo.getGameStatus() == 1)
		{
			
			if(bInitBetDate)
			{
				bInitBetDate = false;
				bShiff = true;
				bxState = 0;
				btn_Ok.setEnabled(true);
				btn_Cancel.setEnabled(true);
				btn_Repeat.setEnabled(true);
				ll_TimerLayout.setBackgroundResource(R.drawable.time_blue);
				clearAllBetChip();
				initData();
				stopTwinkling();
				showBet();
				if(!b_Mute)appData.getDrawLuzi().startFrontMuzicService("PLAY_START_BETTING", 2, componentFront, this, appData.getFrontVolume());
			}
			
		}else if(tableInfo.getGameStatus() == 2){	
			// A null Bx timer counts as 0, which also closes an open BxBetActivity below.
			int bxTimer =0;
			if(tableInfo.getBxTimer()!=null){
				bxTimer = Integer.parseInt(tableInfo.getBxTimer());//宝箱下注剩余时间
			}
			boolean isStartBxBet = tableInfo.isBxStartBet();//是否开始宝箱投注
			
			// OK still being enabled marks the first tick of this status. Pending chips are
			// dropped and the panels closed once, with the no-more-bets sound.
			if(btn_Ok.isEnabled())
			{
				bInitBetDate = true;
				bShiff = true;
			
				btn_Ok.setEnabled(false);
				btn_Cancel.setEnabled(false);
				btn_Repeat.setEnabled(false);
				clearNoSureBetChip();
				stopTwinkling();
				closeAllLL();
				ll_Bottombtn.setVisibility(View.INVISIBLE);
				if(!b_Mute)appData.getDrawLuzi().startFrontMuzicService("PLAY_NOMOREBETS", 3, componentFront, this, appData.getFrontVolume());
			}
			
			showPoker();
			
			// Runs while Bx time remains and the server says Bx betting has started. bxTimeStarted
			// is never set to true in this class, so this branch runs on every such tick.
			if(!bxTimeStarted && (bxTimer>0) && isStartBxBet ){
		
				text_Timer.setText(bxTimer+"");
				bxBetState = true;//开始下注
				
				int betmoney = 0;
				// betmoney is set only on the tick where the Bx state changes, so BxBetActivity
				// starts at most once per change.
				if(bxState != Integer.parseInt(tableInfo.getBxState())){//是否下注
					bxState = Integer.parseInt(tableInfo.getBxState());
					if(bxState == 1){
						betmoney = bet_Money_Banker_ed ;
					}else if(bxState == 2){
						betmoney = bet_Money_Player_ed;
					}
				}
				// Example: banker Bx with Banker _ed 1000 and pay "9.0" gives (int)(1000 / 9.0) -
				// 1 = 111 - 1 = 110. That is above 0, so BxBetActivity opens. With no accepted bet
				// on the chosen side, betmoney stays 0 and nothing happens.
				if((bxState>0) && (bxTimer >0) && betmoney>0){
					float fBetMoney = betmoney ; //下注注额
				
					if(bxState == 1){//庄宝箱下注
						bankerpl = Float.parseFloat(tableInfo.getBxPayNum()) ;//返还倍率
						bxxe = (int) (fBetMoney/bankerpl) - 1 ; //  下注注额倍数
						appData.setBxxe(bxxe); //将倍数存到全局应用程序
						appData.setBxpl(bankerpl);
						appData.setBxState(bxState); //将宝箱下注状态存到全局应用程序
						playerpl= 0 ;
					}else if(bxState == 2){//闲宝箱下注
						playerpl = Float.parseFloat(tableInfo.getBxPayNum());
						bxxe = (int) (fBetMoney/playerpl) - 1 ;
						appData.setBxxe(bxxe);
						appData.setBxpl(playerpl);
						appData.setBxState(bxState); 
						bankerpl= 0 ;
					}
					// BxBetActivity reads bxxe, the pay rate and the state from appData. Request
					// code 5 identifies its result.
					if(bxxe>0){
						Intent intent = new Intent();
						intent.setClass(this,BxBetActivity.class);
						startActivityForResult(intent,5);
					}
				}
				
			}
			
			// When the Bx time is over, any open BxBetActivity is closed through the static
			// reference WebSiteUrl.BxBetClass.
			if(bxTimer <=0){//宝箱下注结束
				if(WebSiteUrl.BxBetClass!=null && !WebSiteUrl.BxBetClass.isFinishing()){
					WebSiteUrl.BxBetClass.finish();
				}
			}
			
			
		}else if(tableInfo.getGameStatus() == 5)
		{	
			// Status 5 closes betting once, then shows the cards each tick. startTwinkling starts
			// the blink only if no blink thread is running.
			if(btn_Ok.isEnabled())
			{
				bInitBetDate = true;
				bShiff = true;
				bxState = 0;
				btn_Ok.setEnabled(false);
				btn_Cancel.setEnabled(false);
				btn_Repeat.setEnabled(false);
				closeAllLL();
			}
			showPoker();
			startTwinkling();
			
		}else if(tableInfo.getGameStatus() == 8)
		{
			// Status 8 clears the roads once; showLuzi skips redrawing during this status, so they
			// stay empty.
			if(bShiff)
			{
				bShiff = false;
				clearLuzi();
			}
		}
		
	}
	
	/**
	 * The road totals are written only while the luzi panel is visible.
	 */
	public void setLiziBanker()
	{
		if(ll_luzi.getVisibility() == View.VISIBLE)
		{
			text_Banker_Total.setText(tableInfo.getiBanker()+"");
			text_Player_Total.setText(tableInfo.getiPlayer()+"");
			text_BankerPair_Total.setText(tableInfo.getiBankerPair()+"");
			text_PlayerPair_Total.setText(tableInfo.getiPlayerPair()+"");
			text_Tie_Total.setText(tableInfo.getiTie()+"");
			text_Small_Total.setText(tableInfo.getiSmall()+"");
			text_Big_Total.setText(tableInfo.getiBig()+"");
		}
	}
	
	/**
	 * Banker and Player share the banker-player limits, and MinBet and MaxBet show that pair.
	 * baccaratLimit must not be null.
	 */
	public void setLimitText()
	{
		text_Limit_Banker.setText(baccaratLimit.getBankerPlayerMinLimit() + " - " + baccaratLimit.getBankerPlayerMaxLimit());
		text_Limit_Player.setText(baccaratLimit.getBankerPlayerMinLimit() + " - " + baccaratLimit.getBankerPlayerMaxLimit());
		text_Limit_BankerPair.setText(baccaratLimit.getPairMinLimit() + " - " + baccaratLimit.getPairMaxLimit());
		text_Limit_PlayerPair.setText(baccaratLimit.getPairMinLimit() + " - " +baccaratLimit.getPairMaxLimit());
		text_Limit_Tie.setText(baccaratLimit.getTieMinLimit() + " - " + baccaratLimit.getTieMaxLimit());
		text_Limit_Small.setText(baccaratLimit.getSmallMinLimit() + " - " + baccaratLimit.getSmallMaxLimit());
		text_Limit_Big.setText(baccaratLimit.getBigMinLimit() + " - " + baccaratLimit.getBigMaxLimit());
		text_Limit_MaxBet.setText(baccaratLimit.getBankerPlayerMaxLimit() + "");
		text_Limit_MinBet.setText(baccaratLimit.getBankerPlayerMinLimit() + "");
	}
	
	/**
	 * Does nothing if a blink thread is already referenced. stopTwinkling clears the reference, so
	 * the next result round can start one.
	 */
	public void startTwinkling()
	{
		if(threadTwinkling == null)
		{
			bTwinkling = true;		
			update_Twinkling = new updateTwinkling();
			threadTwinkling = new Thread(update_Twinkling);
			threadTwinkling.start();
		}
	}
	
	/**
	 * Stops the loop at its next check and hides every highlight image and the betting panel, so
	 * no area is left lit.
	 */
	public void stopTwinkling()
	{
		if(threadTwinkling != null)
		{
			bTwinkling = false;
			update_Twinkling = null;
			threadTwinkling = null;
			
			if(image_Banker.getVisibility() == View.VISIBLE) image_Banker.setVisibility(View.INVISIBLE);
	        if(image_Player.getVisibility() == View.VISIBLE) image_Player.setVisibility(View.INVISIBLE);
	        if(image_Tie.getVisibility() == View.VISIBLE) image_Tie.setVisibility(View.INVISIBLE);
	        if(image_BankerPair.getVisibility() == View.VISIBLE) image_BankerPair.setVisibility(View.INVISIBLE);
	        if(image_PlayerPair.getVisibility() == View.VISIBLE) image_PlayerPair.setVisibility(View.INVISIBLE);
	        if(image_Big.getVisibility() == View.VISIBLE) image_Big.setVisibility(View.INVISIBLE);
	        if(image_Small.getVisibility() == View.VISIBLE) image_Small.setVisibility(View.INVISIBLE);
	        if(ll_bet.getVisibility() == View.VISIBLE) ll_bet.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * "#.##" keeps at most two decimals: 1234.567 shows "1234.57", 1234.5 shows "1234.5" and 100.0
	 * shows "100". The text is set only when it changes.
	 */
	public void updateBalance()
	{
		DecimalFormat df = new DecimalFormat("#.##");
		String strBalance = df.format(appData.getBalance());
		if(!text_Balance.getText().equals(strBalance))
		{
			text_Balance.setText(strBalance);
		}
	}
	
	/**
	 * Redraws when the road string changes and the status is not 8. A null, "null" or empty road
	 * only clears. The road is drawn into the summary, the banker-player and the second container,
	 * and the six recent slots.
	 */
	public void showLuzi()
	{
		if(!tableInfo.getLuzi().equals(strLuzi) && tableInfo.getGameStatus() != 8)
		{
			strLuzi = tableInfo.getLuzi();
			clearLuzi();
			
			if(strLuzi !=null && !"null".equals(strLuzi) && !"".equals(strLuzi)){
				appData.getDrawLuzi().show_Bjl_Luzi(strLuzi, frameLayout_Luzi, BxBaccaratActivity.this , luziX, luziY, 6,luziXSpace,luziYSpace,picWidth,picHeight);
				appData.getDrawLuzi().show_Bjl_Luzi(strLuzi, frameLayout_Luzi_h, BxBaccaratActivity.this , luziX, luziY, 6,luziXSpace,luziYSpace,picWidth,picHeight);
				appData.getDrawLuzi().show_Bjl_ZZ_Luzi(strLuzi, frameLayout_Luzi_z, BxBaccaratActivity.this , luziX, luziY, 6,luziXSpace,luziYSpace,picWidth,picHeight);
				appData.getDrawLuzi().setBankerPlayerCount(strLuzi, tableInfo);
				zilu(strLuzi);
			}
		}
	}
	/**
	 * Also empties the six recent-result slots through zilu("").
	 */
	private void clearLuzi()
	{
		appData.getDrawLuzi().removeLuziById(frameLayout_Luzi);
		appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_h);
		appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_z);
		zilu("");
	}
	/**
	 * Fills the six recent-result slots from a '#' separated road. Java's split drops a trailing
	 * empty entry, so a final '#' is harmless. Each entry needs at least three '-' fields, and its
	 * first field must be numeric; it picks the icon, and the third field goes into the label.
	 */
	private void zilu(String luzi){

		//1-6-1#
		String[] luziInfo = null;
		if(luzi.length() <= 0 || "null".equals(luzi) || "null#".equals(luzi)){
			setLizuImageNull();
			return;
		}else{
			luziInfo = luzi.split("\\#");
			if ( !(luziInfo.length > 0 || luziInfo.length <= 80)) {
				setLizuImageNull();
				return;
			}
		}
		// Example with three entries: fewer than 7, so all slots are hidden first. The loop then
		// fills slot 1 from entry 2, slot 2 from entry 1 and slot 3 from entry 0, and breaks at i
		// = -1, leaving slots 4 to 6 hidden. With 7 or more entries, all six slots are
		// overwritten, so no clearing is needed.
		int index = luziInfo.length;
		int sum = 0;
		if(index < 7){
			setLizuImageNull();
		}
		// show the last six results, newest first
		for (int i = index - 1; i > index - 7; i--) {
			 sum ++; 
			 if(i<0){
				break;
			}
			// A short entry throws ArrayIndexOutOfBoundsException here on the UI thread.
			String[] luziInfoDetail = luziInfo[i].split("\\-");
			 
			int res = Integer.parseInt(luziInfoDetail[0]);
			bitmap_bjl_table_luzi = appData.getDrawLuzi().readBitMap(this, getLuziBitmapRes(res));
			ImageView img_tmp =((ImageView)(findViewById(getLuziRes(sum))));
			img_tmp.setVisibility(View.VISIBLE);
			img_tmp.setImageBitmap(bitmap_bjl_table_luzi);
			( (TextView)(findViewById(getLuziTxtRes(sum)))).setText(luziInfoDetail[2]);

		}
		
	}
	/**
	 * Hides the six slot images and empties their labels.
	 */
	private void setLizuImageNull(){
		for (int i = 1; i < 7; i++) {
			((ImageView)(findViewById(getLuziRes(i)))).setVisibility(View.INVISIBLE);
			( (TextView)(findViewById(getLuziTxtRes(i)))).setText("");
		}
		
	}
	/**
	 * Result codes 1 to 12 pick their icon; any other code shows icon 1.
	 */
	private int getLuziBitmapRes(int i){
		switch (i) {
		case 1: return R.drawable.bjl_luzi_1;
		case 2: return R.drawable.bjl_luzi_2;
		case 3: return R.drawable.bjl_luzi_3;
		case 4: return R.drawable.bjl_luzi_4;
		case 5: return R.drawable.bjl_luzi_5;
		case 6: return R.drawable.bjl_luzi_6;
		case 7: return R.drawable.bjl_luzi_7;
		case 8: return R.drawable.bjl_luzi_8;
		case 9: return R.drawable.bjl_luzi_9;
		case 10: return R.drawable.bjl_luzi_10;
		case 11: return R.drawable.bjl_luzi_11;
		case 12: return R.drawable.bjl_luzi_12;
		default: return R.drawable.bjl_luzi_1;
		}
		
	}
	/**
	 * Slots 1 to 6 map to their image ids; other values fall back to slot 1. getLuziTxtRes below
	 * does the same for the labels.
	 */
	private int getLuziRes(int i){
		switch (i) {
		case 1: return R.id.b_img_luzi_1;
		case 2: return R.id.b_img_luzi_2;
		case 3: return R.id.b_img_luzi_3;
		case 4: return R.id.b_img_luzi_4;
		case 5: return R.id.b_img_luzi_5;
		case 6: return R.id.b_img_luzi_6;
		default: return R.id.b_img_luzi_1;
		}
		
	}
	private int getLuziTxtRes(int i){
		switch (i) {
		case 1: return R.id.b_img_luzi_txt_1;
		case 2: return R.id.b_img_luzi_txt_2;
		case 3: return R.id.b_img_luzi_txt_3;
		case 4: return R.id.b_img_luzi_txt_4;
		case 5: return R.id.b_img_luzi_txt_5;
		case 6: return R.id.b_img_luzi_txt_6;
		default: return R.id.b_img_luzi_txt_1;
		}
		
	}
	

	
	/**
	 * After 5 seconds, the Timer's own thread cancels the timer and calls backToMain. Because of
	 * the cancel, the period argument never comes into play.
	 */
	private void setTimerTask()
	{
		mTimerError.schedule( new TimerTask(){
			public void run(){
					mTimerError.cancel();
					backToMain();
				}
			}, 5000, 1000000);
	}
	
	/**
	 * Any earlier error timer is cancelled first, so only one delayed return is pending.
	 */
	public void NetWorkError(String message)
	{	
		appData.getDrawLuzi().showToast(message, this , 3000);
		if(mTimerError != null) mTimerError.cancel();
		mTimerError=new Timer();
		setTimerTask();
	}
	
	/**
	 * Sets b_Pause to false, so the next video tap takes the play branch.
	 */
	public void VideoDelay()
	{
		appData.getDrawLuzi().showToast("Video Delay please check you network", this , 5000);
		b_Pause = false;
		btn_Video.setBackgroundResource(R.drawable.play_video);
	}
	
	/**
	 * Runs on the status thread when iDelayFlag first reaches 1 in status 5, so it changes views
	 * only through handler messages.
	 */
	public void playResult(){
		// Results shorter than four characters are ignored. When muted, only the sound is left out.
		if(tableInfo.getResult().length() >= 4)
		{
			// A first character of 1, 2 or 3 selects SHOW_BANKER_WIN, SHOW_PLAYER_WIN or
			// SHOW_TIE_WIN and sound 4, 5 or 6. Any other character does nothing.
			if("1".equals(tableInfo.getResult().substring(0, 1))){
				handler.sendEmptyMessage(SHOW_BANKER_WIN);			
				if(!b_Mute) appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 4, componentFront, this, appData.getFrontVolume());
			}else if("2".equals(tableInfo.getResult().substring(0, 1))){					
				handler.sendEmptyMessage(SHOW_PLAYER_WIN);
				if(!b_Mute) appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 5, componentFront, this, appData.getFrontVolume());
			}else if("3".equals(tableInfo.getResult().substring(0, 1))){					
				handler.sendEmptyMessage(SHOW_TIE_WIN);
				if(!b_Mute) appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 6, componentFront, this, appData.getFrontVolume());
			}
		}
	}
	
	/**
	 * This resets the shown amounts, the pending (_Sure) amounts and the placed (_ed) amounts,
	 * and re-enables repeat for the new round.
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
		
		// The Bx amounts and betReport are cleared as well. hidePoker and HideBet at the end also
		// remove the cards and close the betting area.
		bet_Money_PlayerBx = 0 ;
		bet_Money_BankerBx = 0 ;

		bet_Money_Player_ed = 0;
		bet_Money_Banker_ed = 0;
		bet_Money_Tie_ed = 0;		
		bet_Money_BankerPair_ed = 0;
		bet_Money_PlayerPair_ed = 0;
		bet_Money_Big_ed = 0;
		bet_Money_Small_ed = 0;		
		bet_Money_PlayerBx_ed =0;
		bet_Money_BankerBx_ed = 0;
		betReport = 0;
		b_Repeat = true;
		hidePoker();
		HideBet();
	}

	/**
	 * Each panel is animated only if it was hidden, so repeated calls from the status refresh do
	 * not restart the slide.
	 */
	public void showBet(){//Show the betting area
		btn_bet.setText("Close Bet");
		if(ll_bet.getVisibility()!=View.VISIBLE){
			ll_bet.startAnimation(mShowAction);
			ll_bet.setVisibility(View.VISIBLE);
		}
		if(ll_chip.getVisibility()!=View.VISIBLE){
			ll_chip.startAnimation(mShowAction);
			ll_chip.setVisibility(View.VISIBLE);
		}
		if(b_luzi_scrollview.getVisibility()!=View.VISIBLE){
			//Show the previous-results view with an animation
			animation = AnimationUtils.loadAnimation(BxBaccaratActivity.this, R.anim.push_left_in);
			b_luzi_scrollview.startAnimation(animation);
			b_luzi_scrollview.setVisibility(View.VISIBLE);
			ll_Otherbtn.setVisibility(View.INVISIBLE);
			ll_video_line.setVisibility(View.INVISIBLE);
		}
		ll_Bottombtn.setVisibility(View.INVISIBLE);
	}
	public void HideBet(){ // Hide the betting area
		btn_bet.setText("Open Bet");
		ll_bet.setVisibility(View.INVISIBLE);
		ll_chip.setVisibility(View.INVISIBLE);
		b_luzi_scrollview.setVisibility(View.INVISIBLE);
		ll_Bottombtn.setVisibility(View.VISIBLE);
		ll_Otherbtn.setVisibility(View.VISIBLE);
	}

	/**
	 * Taken together, the two checks always leave the text equal to iTimer: "7" with iTimer 0
	 * becomes "0", and "0" with iTimer 5 becomes "5". In status 2, initTableData below may then
	 * replace it with the Bx time.
	 */
	public void showTimer(){ // Show the timer
		if(!text_Timer.getText().equals("0")){
			text_Timer.setText(iTimer+"");
		}if(text_Timer.getText().equals("0") && iTimer>0){
			text_Timer.setText(iTimer+"");
		}
		// In the last nine seconds, each tick turns the timer red and plays tick sound 1. When
		// muted, both the sound and the red background are skipped.
		if(iTimer<=9 && iTimer>0 && !b_Mute){
			ll_TimerLayout.setBackgroundResource(R.drawable.time_red);
			appData.getDrawLuzi().startFrontMuzicService("TIMER",1,componentFront,this,appData.getFrontVolume());
		}
		initTableData();
		// Cleared last, so updateTimer cannot queue another SHOWTIMER while this refresh runs.
		bShowTimer = false;
	}

	public void showImage(){ // Show the video play button
		if(btn_Video.getVisibility()==View.INVISIBLE){
			btn_Video.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stops the video thread flags, marks the video as paused and shows the play icon.
	 */
	public void videoPause(){
		stopVideo();
		b_Pause=false; // Pause flag used to pause the video
		b_ClickVideo=true;
		btn_Video.setBackgroundResource(R.drawable.play_video);
		appData.getDrawLuzi().showToast("Video delay", BxBaccaratActivity.this, 3000);
	}

	/**
	 * paseVideo resets the player state, so the play button shown here can retry the open.
	 */
	public void videoOpenFail(){ // Failed to open the video
		appData.getDrawLuzi().showToast("Open Video fail,Please try again!!!", BxBaccaratActivity.this, 5000);
		paseVideo();
		btn_Video.setBackgroundResource(R.drawable.play_video);
		btn_Video.setVisibility(View.VISIBLE);
	}

	/**
	 * Each call toggles the highlights of the areas named by the first four characters of the
	 * result. Character 0 is the winner (1 banker, 2 player, 3 tie). Characters 1 and 2 equal to
	 * '1' mean the banker and player pair. Character 3 equal to '1' means Small, anything else
	 * Big.
	 */
	public void showTwinkling(){ // Make the winning betting areas blink
		if(ll_bet.getVisibility()!=View.VISIBLE){
			ll_bet.setVisibility(View.VISIBLE);
		}
		ImageView image_Twinkling1 = null;
		ImageView image_Twinkling2 = null;
		ImageView image_Twinkling3 = null;
		ImageView image_Twinkling4 = null;
		// Example: "2011" blinks Player, Player Pair and Small. Results shorter than four
		// characters blink nothing.
		if(tableInfo.getResult().length()>=4){
			if("1".equals(tableInfo.getResult().substring(0, 1))){
				image_Twinkling1 = image_Banker;
			}else if("2".equals(tableInfo.getResult().substring(0, 1))){
				image_Twinkling1 = image_Player;
			}else if("3".equals(tableInfo.getResult().substring(0, 1))){
				image_Twinkling1 = image_Tie;
			}
			if("1".equals(tableInfo.getResult().substring(1, 2))){
				image_Twinkling2 = image_BankerPair;
			}
			if("1".equals(tableInfo.getResult().substring(2, 3))){
				image_Twinkling3 = image_PlayerPair;
			}
			// Big or Small always blinks for a result of four or more characters.
			if("1".equals(tableInfo.getResult().substring(3, 4))){
				image_Twinkling4=image_Small;
			}else{
				image_Twinkling4=image_Big;
			}
			if(image_Twinkling1!=null && image_Twinkling1.getVisibility()==View.INVISIBLE){
				image_Twinkling1.setVisibility(View.VISIBLE);
			}else if(image_Twinkling1!=null){
				image_Twinkling1.setVisibility(View.INVISIBLE);
			}
			if(image_Twinkling2!=null && image_Twinkling2.getVisibility()==View.INVISIBLE){
				image_Twinkling2.setVisibility(View.VISIBLE);
			}else if(image_Twinkling2!=null){
				image_Twinkling2.setVisibility(View.INVISIBLE);
			}
			if(image_Twinkling3 != null && image_Twinkling3.getVisibility()==View.INVISIBLE){
				image_Twinkling3.setVisibility(View.VISIBLE);
			}else if(image_Twinkling3!=null){
				image_Twinkling3.setVisibility(View.INVISIBLE);
			}
			if(image_Twinkling4.getVisibility()==View.INVISIBLE){
				image_Twinkling4.setVisibility(View.VISIBLE);
			}else{
				image_Twinkling4.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Each card slot is filled once, while its view is hidden and the server code is not "0". The
	 * code indexes pokerArray, so it must be 0 to 52. After each new card the points are
	 * recomputed from all six codes.
	 */
	public void showPoker(){
		if(ll_pk.getVisibility()!=View.VISIBLE){
			ll_pk.setVisibility(View.VISIBLE);
		}
		if(pokerView_Player1.getVisibility()==View.INVISIBLE && !"0".equals(tableInfo.getPlayer1())){
			bmp_poker_player1=appData.getDrawLuzi().readBitMap(BxBaccaratActivity.this, pokerArray[Integer.parseInt(tableInfo.getPlayer1())]);
			pokerView_Player1.setImageBitmap(bmp_poker_player1);
			pokerView_Player1.setVisibility(View.VISIBLE);
			frameLayout_poker_player.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(),
					tableInfo.getPlayer2(),
					tableInfo.getPlayer3(),
					tableInfo.getBanker1(),
					tableInfo.getBanker2(),
					tableInfo.getBanker3());
		}
		if(pokerView_Player2.getVisibility()==View.INVISIBLE && !"0".equals(tableInfo.getPlayer2())){
			bmp_poker_player2=appData.getDrawLuzi().readBitMap(BxBaccaratActivity.this, pokerArray[Integer.parseInt(tableInfo.getPlayer2())]);
			pokerView_Player2.setImageBitmap(bmp_poker_player2);
			pokerView_Player2.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(),
					tableInfo.getPlayer2(),
					tableInfo.getPlayer3(),
					tableInfo.getBanker1(),
					tableInfo.getBanker2(),
					tableInfo.getBanker3());
		}
		if(pokerView_Player3.getVisibility()==View.INVISIBLE && !"0".equals(tableInfo.getPlayer3())){
			// The third card of each side is loaded rotated with the screen density.
			bmp_poker_player3=appData.getDrawLuzi().readBitMapRotate(BxBaccaratActivity.this, pokerArray[Integer.parseInt(tableInfo.getPlayer3())],density);
			pokerView_Player3.setImageBitmap(bmp_poker_player3);
			pokerView_Player3.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(),
					tableInfo.getPlayer2(),
					tableInfo.getPlayer3(),
					tableInfo.getBanker1(),
					tableInfo.getBanker2(),
					tableInfo.getBanker3());
		}
		if(pokerView_Banker1.getVisibility()==View.INVISIBLE && !"0".equals(tableInfo.getBanker1())){
			bmp_poker_banker1=appData.getDrawLuzi().readBitMap(BxBaccaratActivity.this, pokerArray[Integer.parseInt(tableInfo.getBanker1())]);
			pokerView_Banker1.setImageBitmap(bmp_poker_banker1);
			pokerView_Banker1.setVisibility(View.VISIBLE);
			frameLayout_poker_banker.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(),
					tableInfo.getPlayer2(),
					tableInfo.getPlayer3(),
					tableInfo.getBanker1(),
					tableInfo.getBanker2(),
					tableInfo.getBanker3());
		}
		if(pokerView_Banker2.getVisibility()==View.INVISIBLE && !"0".equals(tableInfo.getBanker2())){
			bmp_poker_banker2=appData.getDrawLuzi().readBitMap(BxBaccaratActivity.this, pokerArray[Integer.parseInt(tableInfo.getBanker2())]);
			pokerView_Banker2.setImageBitmap(bmp_poker_banker2);
			pokerView_Banker2.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(),
					tableInfo.getPlayer2(),
					tableInfo.getPlayer3(),
					tableInfo.getBanker1(),
					tableInfo.getBanker2(),
					tableInfo.getBanker3());
		}
		if(pokerView_Banker3.getVisibility()==View.INVISIBLE && !"0".equals(tableInfo.getBanker3())){
			bmp_poker_banker3=appData.getDrawLuzi().readBitMapRotate(BxBaccaratActivity.this, pokerArray[Integer.parseInt(tableInfo.getBanker3())],density);
			pokerView_Banker3.setImageBitmap(bmp_poker_banker3);
			pokerView_Banker3.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(),
					tableInfo.getPlayer2(),
					tableInfo.getPlayer3(),
					tableInfo.getBanker1(),
					tableInfo.getBanker2(),
					tableInfo.getBanker3());
		}
	}

	/**
	 * Maps a card code 1 to 52 to its rank 1 to 13 by the quarter it falls in. Example: 27 / 13 ≈
	 * 2.08 gives 27 - 26 = 1. 26 / 13 = 2.0 is still in (1, 2], so it gives 13. 13 / 13 = 1.0 is
	 * not above 1, so it stays 13. "0" gives 0.
	 */
	public int changePokerPoint(String poker){
		int i = Integer.parseInt(poker);
		float fPoker = Float.parseFloat(poker)/13.0f;
		if(fPoker>1.0f && fPoker<=2.0f){
			i = i-13;
		}else if(fPoker>2.0f && fPoker<=3.0f){
			i = i-26;
		}else if(fPoker>3.0f && fPoker<=4.0f){
			i = i-39;
		}
		return i;
	}

	/**
	 * Computes each side's baccarat point: ranks 10 to 13 count as 0, and the total is taken
	 * modulo 10 by subtraction. Examples: 7 and K (13) give 7 + 0 = 7; 8 and 5 give 13, shown as
	 * 3; 9, 9 and 9 give 27, shown as 7.
	 */
	public void showPoint(String p1,String p2,String p3,String b1,String b2,String b3){
		int banker1=changePokerPoint(b1);
		int banker2=changePokerPoint(b2);
		int banker3=changePokerPoint(b3);
		int player1=changePokerPoint(p1);
		int player2=changePokerPoint(p2);
		int player3=changePokerPoint(p3);
		// The branches go by which card slots are non-zero; a lone first card of rank 10 to 13
		// shows 0.
		if(banker1==0 && banker2==0 && banker3==0){
			text_Banker_Point.setText("0");
		}else if(banker1>0 && banker2==0 && banker3==0){
			if(banker1>9){
				text_Banker_Point.setText("0");
			}else {
				text_Banker_Point.setText(banker1+"");
			}
		}else if(banker1>0 && banker2>0 && banker3==0){
			if(banker1>=10){
				banker1=0;
			}
			if(banker2>=10){
				banker2=0;
			}
			if(banker1+banker2>=20){
				text_Banker_Point.setText("0");
			}else if(banker1+banker2>=10){
				text_Banker_Point.setText((banker1+banker2-10)+"");
			}else{
				text_Banker_Point.setText((banker1+banker2)+"");
			}
		}else{
			if(banker1>=10){
				banker1=0;
			}
			if(banker2>=10){
				banker2=0;
			}
			if(banker3>=10){
				banker3=0;
			}
			if(banker1+banker2+banker3>=30){
				text_Banker_Point.setText("0");
			}else if(banker1+banker2+banker3>=20){
				text_Banker_Point.setText((banker1+banker2+banker3-20)+"");
			}else if(banker1+banker2+banker3>=10){
				text_Banker_Point.setText((banker1+banker2+banker3-10)+"");
			}else{
				text_Banker_Point.setText((banker1+banker2+banker3)+"");
			}
		}
		if(player1==0 && player2==0 && player3==0){
			text_Player_Point.setText("0");
		}else if(player1>0 && player2==0 && player3==0){
			if(player1>9){
				text_Player_Point.setText("0");
			}else {
				text_Player_Point.setText(player1+"");
			}
		}else if(player1>0 && player2>0 && player3==0){
			if(player1>=10){
				player1=0;
			}
			if(player2>=10){
				player2=0;
			}
			if(player1+player2>=20){
				text_Player_Point.setText("0");
			}else if(player1+player2>=10){
				text_Player_Point.setText((player1+player2-10)+"");
			}else{
				text_Player_Point.setText((player1+player2)+"");
			}
		}else{
			if(player1>=10){
				player1=0;
			}
			if(player2>=10){
				player2=0;
			}
			if(player3>=10){
				player3=0;
			}
			if(player1+player2+player3>=30){
				text_Player_Point.setText("0");
			}else if(player1+player2+player3>=20){
				text_Player_Point.setText((player1+player2+player3-20)+"");
			}else if(player1+player2+player3>=10){
				text_Player_Point.setText((player1+player2+player3-10)+"");
			}else{
				text_Player_Point.setText((player1+player2+player3)+"");
			}
		}
	}
	/**
	 * Acts only while the card row is visible. It clears the win and won-money texts, the six
	 * cards and their bitmaps, and the two point boxes.
	 */
	public void hidePoker(){
		if(ll_pk.getVisibility()==View.VISIBLE){
			text_Win.setText("");
			text_WonMoney.setText("");
			if(pokerView_Player1.getVisibility()==View.VISIBLE){
				pokerView_Player1.setImageBitmap(null);
				bmp_poker_player1=null;
				pokerView_Player1.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Player2.getVisibility()==View.VISIBLE){
				pokerView_Player2.setImageBitmap(null);
				bmp_poker_player2=null;
				pokerView_Player2.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Player3.getVisibility()==View.VISIBLE){
				pokerView_Player3.setImageBitmap(null);
				bmp_poker_player3=null;
				pokerView_Player3.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Banker1.getVisibility()==View.VISIBLE){
				pokerView_Banker1.setImageBitmap(null);
				bmp_poker_banker1=null;
				pokerView_Banker1.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Banker2.getVisibility()==View.VISIBLE){
				pokerView_Banker2.setImageBitmap(null);
				bmp_poker_banker2=null;
				pokerView_Banker2.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Banker3.getVisibility()==View.VISIBLE){
				pokerView_Banker3.setImageBitmap(null);
				bmp_poker_banker3=null;
				pokerView_Banker3.setVisibility(View.INVISIBLE);
			}
			if(frameLayout_poker_player.getVisibility()==View.VISIBLE){
				//close player point
				text_Player_Point.setText("0");
				frameLayout_poker_player.setVisibility(View.INVISIBLE);
			}
			if(frameLayout_poker_banker.getVisibility()==View.VISIBLE){
				//close banker point
				text_Banker_Point.setText("0");
				frameLayout_poker_banker.setVisibility(View.INVISIBLE);
			}
			ll_pk.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Scrolls the chip bar to the table's minimum bet and selects a chip near it. Example: a
	 * minimum of 20 selects 50. Focus requests also trigger ChipFocusListener, which sets the same
	 * value. A minimum of 0 or less matches no branch and leaves the selection as it was.
	 */
	public void setChipScroll(){
		int sc=baccaratLimit.getBetAllMinLimit();
		int index=appData.getDrawLuzi().getScrollDistance(sc);
		chipScrollView.smoothScrollTo(index*82,0);
		// The scroll moves index * 82 pixels, with index taken from getScrollDistance.
		if(sc==1){
			betChipMessage=1;
			btn_Chip1.requestFocus();
		}else if(sc>1 && sc<=5){
			betChipMessage=5;
			btn_Chip5.requestFocus();
		}else if(sc>5 && sc<=10){
			betChipMessage=10;
			btn_Chip10.requestFocus();
		}else if(sc>10 && sc<=50){
			betChipMessage=50;
			btn_Chip50.requestFocus();
		}else if(sc>50 && sc<=100){
			betChipMessage=100;
		}else if(sc>100 && sc<=500){
			betChipMessage=500;
			btn_Chip500.requestFocus();
		}else if(sc>500 && sc<=1000){
			betChipMessage=1000;
			btn_Chip1k.requestFocus();
		}else if(sc>1000 && sc<=5000){
			betChipMessage=5000;
			btn_Chip5k.requestFocus();
		}else if(sc>5000){
			betChipMessage=10000;
			btn_Chip10k.requestFocus();
		}
	}

	/**
	 * Drops every pending amount and rolls the drawn amounts back to what the server accepted.
	 * Example: Tie _ed 100 with 50 pending shows 100 again. The Bx amounts are left alone.
	 */
	public void clearNoSureBetChip(){
		bet_Money_Big_Sure=0;
		bet_Money_Small_Sure=0;
		bet_Money_Banker_Sure=0;
		bet_Money_Player_Sure=0;
		bet_Money_Tie_Sure=0;
		bet_Money_BankerPair_Sure=0;
		bet_Money_PlayerPair_Sure=0;
		bet_Money_Small=bet_Money_Small_ed;
		bet_Money_Banker=bet_Money_Banker_ed;
		bet_Money_Big=bet_Money_Big_ed;
		bet_Money_BankerPair=bet_Money_BankerPair_ed;
		bet_Money_Player=bet_Money_Player_ed;
		bet_Money_PlayerPair=bet_Money_PlayerPair_ed;
		bet_Money_Tie=bet_Money_Tie_ed;
		reShowChip();
	}

	/**
	 * Only posts messages, so it can be called from any thread. All nine stacks are redrawn from
	 * the current fields.
	 */
	public void reShowChip(){
		handler.sendEmptyMessage(SHOW_BANKER_CHIP);
		handler.sendEmptyMessage(SHOW_PLAYER_CHIP);
		handler.sendEmptyMessage(SHOW_TIE_CHIP);
		handler.sendEmptyMessage(SHOW_BANKERPAIR_CHIP);
		handler.sendEmptyMessage(SHOW_PLAYERPAIR_CHIP);
		handler.sendEmptyMessage(SHOW_SMALL_CHIP);
		handler.sendEmptyMessage(SHOW_BIG_CHIP);
		handler.sendEmptyMessage(SHOW_BankerBx_CHIP);
		handler.sendEmptyMessage(SHOW_PlayerBx_CHIP);
	}

	/**
	 * Removes the chip views and zeroes the drawn and Bx amounts. Pending and accepted amounts are
	 * not touched here; the status 1 path calls initData right after for those.
	 */
	public void clearAllBetChip(){
		deleteAllTableChip();
		bet_Money_Big=0;
		bet_Money_Small=0;
		bet_Money_Banker=0;
		bet_Money_Player=0;
		bet_Money_Tie=0;
		bet_Money_BankerPair=0;
		bet_Money_PlayerPair=0;
		bet_Money_BankerBx=0;
		bet_Money_PlayerBx=0;
		betReport=0;
	}

	public void deleteAllTableChip(){
		appData.getDrawLuzi().removeLuziById(frameLayout_player);
		appData.getDrawLuzi().removeLuziById(frameLayout_banker);
		appData.getDrawLuzi().removeLuziById(frameLayout_playerpair);
		appData.getDrawLuzi().removeLuziById(frameLayout_bankerpair);
		appData.getDrawLuzi().removeLuziById(frameLayout_tie);
		appData.getDrawLuzi().removeLuziById(frameLayout_big);
		appData.getDrawLuzi().removeLuziById(frameLayout_small);
		appData.getDrawLuzi().removeLuziById(frameLayout_bankerPbx);
		appData.getDrawLuzi().removeLuziById(frameLayout_bankerBbx);
	}

	/**
	 * Only clears the thread flags and shows the video background; the native player is closed by
	 * paseVideo or clearAllThread.
	 */
	public void stopVideo(){
		bVideo=false;
		threadVideo=null;
		b_ClickVideo=true;
		handler.sendEmptyMessage(SHOW_VEDIO_BG);
	}

	/**
	 * The argument is not used. A new thread starts only when threadVideo is null, so stopVideo or
	 * clearAllThread must run before a restart.
	 */
	public void startVideo(boolean bStartVideo){
		if(threadVideo==null){
			bVideo=true;
			threadVideo=new Thread(new updateVideo());
			threadVideo.start();
		}
	}

	/**
	 * Stores the page index in appData for ReportActivity: 3 from the help button, 0 from the
	 * report button.
	 */
	public void showContentActivity(int index){
		appData.setUrlIndex(index);
		Intent intent = new Intent(BxBaccaratActivity.this,ReportActivity.class);
		startActivity(intent);
	}

	/**
	 * The chip handlers only record a denomination. Nothing is bet until a betting area is tapped.
	 */
	public void OnClickChip1(){
		betChipMessage=1;
	}

	public void OnClickChip5(){
		betChipMessage=5;
	}

	public void OnClickChip10(){
		betChipMessage=10;
	}

	public void OnClickChip50(){
		betChipMessage=50;
	}

	public void OnClickChip100(){
		betChipMessage=100;
	}

	public void OnClickChip500(){
		betChipMessage=500;
	}

	public void OnClickChip1k(){
		betChipMessage=1000;
	}



	public void OnClickChip5k() {
		this.betChipMessage = 5000;
	}
	public void OnClickChip10k() {
		this.betChipMessage = 10000;
	}
	public void OnClickChip50k() {
		this.betChipMessage = 50000;
	}
	public void OnClickChip100k() {
		this.betChipMessage = 100000;
	}
	public void OnClickChip500k() {
		this.betChipMessage = 500000;
	}
	public void OnClickChip1000k() {
		this.betChipMessage = 1000000;
	}

	/**
	 * The Max chip uses the table's total maximum bet as its denomination.
	 */
	public void OnClickChipMax() {
		this.betChipMessage = this.baccaratLimit.getBetAllMaxLimit();
	}

	/**
	 * Cancel discards only the pending amounts; bets the server already accepted stay on the
	 * table.
	 */
	public void Cancel()
	{
		clearNoSureBetChip();
	}

	/**
	 * Sends the pending amounts as one bet. It refuses when nothing is pending, refuses Banker and
	 * Player together, and discards everything pending when the total exceeds the balance. Only
	 * one request is in flight at a time: bBet blocks the betting areas and Repeat, and OK stays
	 * disabled until BET_BUTTON_ENABLE.
	 */
	public void Bet()
	{
		if (((this.bet_Money_Big_Sure > 0)||(this.bet_Money_Small_Sure > 0)||(this.bet_Money_Banker_Sure > 0) || (this.bet_Money_Player_Sure > 0)||(this.bet_Money_PlayerPair_Sure > 0)||(this.bet_Money_BankerPair_Sure > 0)||(this.bet_Money_Tie_Sure > 0))){
			// Banker and Player cannot both be pending in one submission; the pending amounts are
			// kept so the user can cancel one side.
			if((this.bet_Money_Banker_Sure > 0)&&(this.bet_Money_Player_Sure > 0)){
				this.appData.getDrawLuzi().showToast(getResources().getString(R.string.not_banker_player), this,2000);
				return;

			}
			int allMoney=this.bet_Money_Big_Sure + this.bet_Money_Small_Sure + this.bet_Money_Banker_Sure + this.bet_Money_Player_Sure + this.bet_Money_PlayerPair_Sure  + this.bet_Money_BankerPair_Sure + this.bet_Money_Tie_Sure;
			// Example: 500 pending with a balance of 400 discards all pending chips and shows the
			// no-balance message.
			if (allMoney > appData.getBalance())
			{
				clearNoSureBetChip();
				this.appData.getDrawLuzi().showToast(getResources().getString(R.string.no_balance), this,2000);

				return;
			}
			// A second OK tap while a request is pending is ignored.
			if (!this.bBet)
			{
				this.bBet = true;
				this.btn_Ok.setEnabled(false);
				// The thread reads the pending fields when it runs. bBet is already true, so the
				// betting areas cannot change them meanwhile.
				new Thread(new Runnable() {
					public void run() {
						String banker = "0";
						String player = "0";
						String bankerPair = "0";
						String playerPair = "0";
						String tie = "0";
						String big = "0";
						String small = "0";
						if (bet_Money_Banker_Sure > 0) {
							banker = bet_Money_Banker_Sure + "";
						}
						if (bet_Money_Player_Sure > 0) {
							player = bet_Money_Player_Sure + "";
						}
						if (bet_Money_BankerPair_Sure > 0) {
							bankerPair = bet_Money_BankerPair_Sure + "";
						}
						if (bet_Money_PlayerPair_Sure > 0) {
							playerPair = bet_Money_PlayerPair_Sure + "";
						}
						if (bet_Money_Tie_Sure > 0) {
							tie = bet_Money_Tie_Sure + "";
						}
						if (bet_Money_Big_Sure > 0) {
							big = bet_Money_Big_Sure + "";
						}
						if (bet_Money_Small_Sure > 0) {
							small = bet_Money_Small_Sure + "";
						}
						// Zero areas are sent as "0". Example: Banker 100 and Tie 20 pending send
						// Banker=100, Player=0, Tie=20 and 0 for the rest.
						String params = "Usid=" + appData.getUserName()
								+ "&GameType=11" + "&Tbid="
								+ tableInfo.getTableId() + "&Xhid="
								+ tableInfo.getShoeId() + "&Blid="
								+ tableInfo.getPlayId() + "&Xh="
								+ baccaratLimit.getIndex() + "&Banker=" + banker
								+ "&Player=" + player + "&Tie=" + tie + "&Big="
								+ big + "&Small=" + small + "&Pd=" + playerPair
								+ "&Bd=" + bankerPair;
						String strRes = appData.getHttpClient().sendPost(
								webUrlBet, params);

						// Any reply not starting with "Results=ok" keeps the pending amounts and
						// re-enables OK, so the same bet can be sent again.
						if (!strRes.startsWith("Results=ok")) {
							bBet = false;
							handler.sendEmptyMessage(BET_BUTTON_ENABLE);
						} else {

							// play chip music
							if (!b_Mute) {
								appData.getDrawLuzi().startFrontMuzicService(
										"PLAY_CHIP", 10, componentFront,
										BxBaccaratActivity.this,
										appData.getFrontVolume());
							}

							// Amounts arrive as decimals and are truncated to int. Areas reported
							// as 0 are not redrawn. A parse failure skips the remaining fields,
							// but OK is still re-enabled below.
							String[] resInfo = strRes.split("\\#");
							try {
								betMoney = (int) Double
										.parseDouble(resInfo[2]);
								appData.setBalance(Double
										.parseDouble(resInfo[1]));

								handler.sendEmptyMessage(SHOW_BET_SUCCESS);

								// Res = ok, balance, betMoney, Player, Banker,
								// Tie, Bd, Pd, big, small
								if (Double.parseDouble(resInfo[3]) > 0) {
									bet_Money_Player = (int) Double.parseDouble(resInfo[3]);
									bet_Money_Player_ed = (int)(Double.parseDouble(resInfo[3]));
									handler.sendEmptyMessage(SHOW_PLAYER_CHIP);
								}
								if (Double.parseDouble(resInfo[4]) > 0) {
									bet_Money_Banker = (int)(Double.parseDouble(resInfo[4]));
									bet_Money_Banker_ed = (int)(Double.parseDouble(resInfo[4]));
									handler.sendEmptyMessage(SHOW_BANKER_CHIP);

								}
								if (Double.parseDouble(resInfo[5]) > 0) {
									bet_Money_Tie = (int)(Double.parseDouble(resInfo[5]));
									bet_Money_Tie_ed = (int)(Double.parseDouble(resInfo[5]));
									handler.sendEmptyMessage(SHOW_TIE_CHIP);

								}
								if (Double.parseDouble(resInfo[6]) > 0) {
									bet_Money_BankerPair = (int)(Double.parseDouble(resInfo[6]));
									bet_Money_BankerPair_ed=(int)(Double.parseDouble(resInfo[6]));
									handler.sendEmptyMessage(SHOW_BANKERPAIR_CHIP);

								}
								if (Double.parseDouble(resInfo[7]) > 0) {
									bet_Money_PlayerPair = (int)(Double.parseDouble(resInfo[7]));
									bet_Money_PlayerPair_ed=(int)(Double.parseDouble(resInfo[7]));
									handler.sendEmptyMessage(SHOW_PLAYERPAIR_CHIP);

								}
								if (Double.parseDouble(resInfo[8]) > 0) {
									bet_Money_Big = (int)(Double.parseDouble(resInfo[8]));
									bet_Money_Big_ed=(int)(Double.parseDouble(resInfo[8]));
									handler.sendEmptyMessage(SHOW_BIG_CHIP);

								}
								if (Double.parseDouble(resInfo[9]) > 0) {
									bet_Money_Small =(int)(Double.parseDouble(resInfo[9]));
									bet_Money_Small_ed=(int)(Double.parseDouble(resInfo[9]));
									handler.sendEmptyMessage(SHOW_SMALL_CHIP);

								}

								// clear value
								bet_Money_Big_Sure = 0;
								bet_Money_Small_Sure = 0;
								bet_Money_Banker_Sure = 0;
								bet_Money_Player_Sure = 0;
								bet_Money_Tie_Sure = 0;
								bet_Money_BankerPair_Sure = 0;
								bet_Money_PlayerPair_Sure = 0;
								// Repeat stays off until initData turns it back on in the next
								// round.
								b_Repeat = false;

								// get already bet money
								bet_Money_Player_ed = (int)(Double.parseDouble(resInfo[3]));
								bet_Money_Banker_ed = (int)(Double.parseDouble(resInfo[4]));
								bet_Money_Tie_ed = (int)(Double.parseDouble(resInfo[5]));
								bet_Money_BankerPair_ed = (int)(Double.parseDouble(resInfo[6]));
								bet_Money_PlayerPair_ed = (int)(Double.parseDouble(resInfo[7]));
								bet_Money_Big_ed = (int)(Double.parseDouble(resInfo[8]));
								bet_Money_Small_ed = (int)(Double.parseDouble(resInfo[9]));

								// change repeat money
								bet_Money_Player_Repeat = (int)(Double
										.parseDouble(resInfo[3]));
								bet_Money_Banker_Repeat = (int)(Double
										.parseDouble(resInfo[4]));
								bet_Money_Tie_Repeat = (int)(Double
										.parseDouble(resInfo[5]));
								bet_Money_BankerPair_Repeat = (int)(Double
										.parseDouble(resInfo[6]));
								bet_Money_PlayerPair_Repeat = (int)(Double
										.parseDouble(resInfo[7]));
								bet_Money_Big_Repeat = (int)(Double
										.parseDouble(resInfo[8]));
								bet_Money_Small_Repeat = (int)(Double
										.parseDouble(resInfo[9]));

							} catch (Exception e) {
								e.printStackTrace();

							}
							// Cleared only after all fields are stored, so the betting areas
							// reopen with the accepted amounts in place.
							bBet = false;
							// Sent on both the failure and success paths, so OK is enabled again
							// once per submission.
							handler.sendEmptyMessage(BET_BUTTON_ENABLE);
						}
					};
				}).start();
			}

		}else{
			this.appData.getDrawLuzi().showToast("Please bet", this,2000);
			return;
		}
	}

	// repeat
	public void Repeat() {
		// Lays out the last accepted amounts again as pending chips. Amounts are assigned, not
		// added, so pressing twice gives the same stacks. Big and Small are repeated only when the
		// play id is above 0. A sound plays only if at least one area was set.
		if (this.b_Repeat && !bBet) {
			boolean b_reapeat = false;
			if (bet_Money_Player_Repeat > 0) {
				bet_Money_Player = bet_Money_Player_Repeat;
				bet_Money_Player_Sure = bet_Money_Player_Repeat;
				this.appData.getDrawLuzi().showChip(bet_Money_Player,
						frameLayout_player, BxBaccaratActivity.this,
						chipX_Banker, chipY_Banker, chipWidth_Banker,
						chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker,
						chipTxtWidth_Banker, chipTxtHeight_Banker);
				b_reapeat = true;
			}
			if (bet_Money_Banker_Repeat > 0) {
				bet_Money_Banker = bet_Money_Banker_Repeat;
				bet_Money_Banker_Sure = bet_Money_Banker_Repeat;
				this.appData.getDrawLuzi().showChip(bet_Money_Banker,
						frameLayout_banker, BxBaccaratActivity.this,
						chipX_Banker, chipY_Banker, chipWidth_Banker,
						chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker,
						chipTxtWidth_Banker, chipTxtHeight_Banker);
				b_reapeat = true;
			}
			if (bet_Money_Tie_Repeat > 0) {
				bet_Money_Tie = bet_Money_Tie_Repeat;
				bet_Money_Tie_Sure = bet_Money_Tie_Repeat;
				this.appData.getDrawLuzi().showChip(bet_Money_Tie,
						frameLayout_tie, BxBaccaratActivity.this, chipX_Banker,
						chipY_Banker, chipWidth_Banker, chipHeight_Banker,
						chipTxtX_Banker, chipTxtY_Banker, chipTxtWidth_Banker,
						chipTxtHeight_Banker);
				b_reapeat = true;
			}
			if (bet_Money_PlayerPair_Repeat > 0) {
				bet_Money_PlayerPair = bet_Money_PlayerPair_Repeat;
				bet_Money_PlayerPair_Sure = bet_Money_PlayerPair_Repeat;
				this.appData.getDrawLuzi().showChip(bet_Money_PlayerPair,
						frameLayout_playerpair, BxBaccaratActivity.this,
						chipX_PlayerPair, chipY_PlayerPair,
						chipWidth_PlayerPair, chipHeight_PlayerPair,
						chipTxtX_PlayerPair, chipTxtY_PlayerPair,
						chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair);
				b_reapeat = true;
			}
			if (bet_Money_BankerPair_Repeat > 0) {
				bet_Money_BankerPair = bet_Money_BankerPair_Repeat;
				bet_Money_BankerPair_Sure = bet_Money_BankerPair_Repeat;
				this.appData.getDrawLuzi().showChip(bet_Money_BankerPair,
						frameLayout_bankerpair, BxBaccaratActivity.this,
						chipX_PlayerPair, chipY_PlayerPair,
						chipWidth_PlayerPair, chipHeight_PlayerPair,
						chipTxtX_PlayerPair, chipTxtY_PlayerPair,
						chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair);
				b_reapeat = true;

			}
			// Zero repeat amounts are skipped, so areas without a previous bet keep their current
			// stacks.
			if (bet_Money_Big_Repeat > 0) {
				if (this.tableInfo.getPlayId() > 0) {
					bet_Money_Big = bet_Money_Big_Repeat;
					bet_Money_Big_Sure = bet_Money_Big_Repeat;
					this.appData.getDrawLuzi()
							.showChip(bet_Money_Big, frameLayout_big,
									BxBaccaratActivity.this, chipX_Big,
									chipY_Big, chipWidth_Big, chipHeight_Big,
									chipTxtX_Big, chipTxtY_Big,
									chipTxtWidth_Big, chipTxtHeight_Big);
					b_reapeat = true;
				}
			}
			if (bet_Money_Small_Repeat > 0) {
				if (this.tableInfo.getPlayId() > 0) {
					bet_Money_Small = bet_Money_Small_Repeat;
					bet_Money_Small_Sure = bet_Money_Small_Repeat;
					this.appData.getDrawLuzi().showChip(bet_Money_Small,
							frameLayout_small, BxBaccaratActivity.this,
							chipX_Big, chipY_Big, chipWidth_Big,
							chipHeight_Big, chipTxtX_Big, chipTxtY_Big,
							chipTxtWidth_Big, chipTxtHeight_Big);
					b_reapeat = true;
				}
			}
			if (b_reapeat) {
				// play chip music
				if (!b_Mute) {
					this.appData.getDrawLuzi().startFrontMuzicService(
							"PLAY_CHIP", 9, componentFront,
							BxBaccaratActivity.this, appData.getFrontVolume());
				}
			}
		}
	}

	/**
	 * Adds one chip to Small while status is 1 and no bet is in flight. Small and Big are refused
	 * after play 30. The first chip is raised to the minimum, and a stack over the maximum is
	 * clamped, with the pending part set to the maximum less the accepted amount.
	 */
	public void betSmall(View v) {
		if (this.tableInfo.getGameStatus() == 1 && !bBet) {
			if (this.tableInfo.getPlayId() > 30) {
				appData.getDrawLuzi().showToast("game number is bigger than 30,you can't bet small", this,3000);
				return;
			}
			this.betChip = betChipMessage;
			// Example with limits 10 to 500 and nothing placed: a 5 chip is raised to 10, so drawn
			// 10 and pending 10. The single & evaluates both sides, with the same result as &&.
			if ((this.betChip < this.baccaratLimit.getSmallMinLimit()) & (this.bet_Money_Small < this.baccaratLimit.getSmallMinLimit())) {
				this.betChip = this.baccaratLimit.getSmallMinLimit();
			}

			if (this.betChip > this.baccaratLimit.getSmallMaxLimit()) {
				this.bet_Money_Small = this.bet_Money_Small
						+ this.baccaratLimit.getSmallMaxLimit();
			} else {
				this.bet_Money_Small = this.bet_Money_Small + this.betChip;
			}

			// 上线控制
			if (this.bet_Money_Small > this.baccaratLimit.getSmallMaxLimit()) {
				// Example: accepted 200, drawn 200, chip 400. 600 exceeds 500, so drawn becomes
				// 500 and pending 500 - 200 = 300, with the "Max limit" toast.
				this.bet_Money_Small = this.baccaratLimit.getSmallMaxLimit();

				if (this.bet_Money_Small == 0) {
					this.bet_Money_Small = this.baccaratLimit
							.getSmallMaxLimit();
				}
				if(this.bet_Money_Small_ed >= this.baccaratLimit.getSmallMaxLimit()){
					this.bet_Money_Small = bet_Money_Small_ed;
				}

				this.bet_Money_Small_Sure = this.baccaratLimit
						.getSmallMaxLimit();
				this.appData.getDrawLuzi().showToast("Max limit", this,2000);

				// If the accepted amount already reaches the maximum, nothing more is pending.
				if(this.bet_Money_Small_ed >= this.bet_Money_Small_Sure){
					this.bet_Money_Small_Sure = 0;
				}else{
					this.bet_Money_Small_Sure = this.bet_Money_Small_Sure - this.bet_Money_Small_ed;
				}
				
			} else {
				// 上线控制
				if (this.betChip > this.baccaratLimit.getSmallMaxLimit()) {
					this.bet_Money_Small_Sure = this.bet_Money_Small_Sure
							+ this.baccaratLimit.getSmallMaxLimit();
				} else {
					this.bet_Money_Small_Sure = this.bet_Money_Small_Sure
							+ this.betChip;
				}
			}
			// play chip music
			if (!b_Mute) {
				this.appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
						9, this.componentFront, BxBaccaratActivity.this,
						appData.getFrontVolume());
			}
			this.appData.getDrawLuzi()
					.showChip(this.bet_Money_Small, this.frameLayout_small,
							BxBaccaratActivity.this, chipX_Big, chipY_Big,
							chipWidth_Big, chipHeight_Big, chipTxtX_Big,
							chipTxtY_Big, chipTxtWidth_Big, chipTxtHeight_Big);
		}
	}

	/**
	 * Same accumulation and clamping as betSmall, using the pair limits and the Player Pair
	 * fields. Taps outside status 1, or while a bet is in flight, do nothing.
	 */
	public void betPlayerPair(View v) {
		this.betChip = betChipMessage;
		if (this.tableInfo.getGameStatus() == 1 && !bBet) {
			if ((this.betChip < this.baccaratLimit.getPairMinLimit()) & (this.bet_Money_PlayerPair < this.baccaratLimit.getPairMinLimit())) {
				this.betChip = this.baccaratLimit.getPairMinLimit();
			}
			if (this.betChip > this.baccaratLimit.getPairMaxLimit()) {
				this.bet_Money_PlayerPair = this.bet_Money_PlayerPair
						+ this.baccaratLimit.getPairMaxLimit();
			} else {
				this.bet_Money_PlayerPair = this.bet_Money_PlayerPair
						+ this.betChip;
			}

			// 上线控制
			if (this.bet_Money_PlayerPair > this.baccaratLimit
					.getPairMaxLimit()) {
				this.bet_Money_PlayerPair = this.baccaratLimit
						.getPairMaxLimit();

				if (this.bet_Money_PlayerPair == 0) {
					this.bet_Money_PlayerPair = this.baccaratLimit
							.getPairMaxLimit();
				}
				if(this.bet_Money_PlayerPair_ed > this.baccaratLimit
						.getPairMaxLimit()){
					this.bet_Money_PlayerPair = this.bet_Money_PlayerPair_ed;
				}
				this.appData.getDrawLuzi().showToast("Max limit", this,2000);

				this.bet_Money_PlayerPair_Sure = this.baccaratLimit
						.getPairMaxLimit();

				if(this.bet_Money_PlayerPair_ed >= this.bet_Money_PlayerPair_Sure){
					this.bet_Money_PlayerPair_Sure = 0;
				}else{
					this.bet_Money_PlayerPair_Sure = this.bet_Money_PlayerPair_Sure - this.bet_Money_PlayerPair_ed;
				}
			} else {
				if (this.betChip > this.baccaratLimit.getPairMaxLimit()) {
					this.bet_Money_PlayerPair_Sure = this.bet_Money_PlayerPair_Sure
							+ this.baccaratLimit.getPairMaxLimit();
				} else {
					this.bet_Money_PlayerPair_Sure = this.bet_Money_PlayerPair_Sure
							+ this.betChip;
				}
			}

			if (!b_Mute) {
				this.appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
						9, this.componentFront, BxBaccaratActivity.this,
						appData.getFrontVolume());
			}
			this.appData.getDrawLuzi()
					.showChip(this.bet_Money_PlayerPair,
							this.frameLayout_playerpair,
							BxBaccaratActivity.this, chipX_PlayerPair,
							chipY_PlayerPair, chipWidth_PlayerPair,
							chipHeight_PlayerPair, chipTxtX_PlayerPair,
							chipTxtY_PlayerPair, chipTxtWidth_PlayerPair,
							chipTxtHeight_PlayerPair);
		}
	}

	// tie
	public void betTie(View view) {
		// Same accumulation and clamping as betSmall, using the tie limits.
		betChip = betChipMessage;
		if (tableInfo.getGameStatus() == 1 && !bBet) {

			// the minimum amount is first mandatory to bet the point
			if (betChip < baccaratLimit.getTieMinLimit()
					& bet_Money_Tie < baccaratLimit.getTieMinLimit()) {
				betChip = baccaratLimit.getTieMinLimit();
			}
			if (betChip > baccaratLimit.getTieMaxLimit()) {
				bet_Money_Tie += baccaratLimit.getTieMaxLimit();
			} else {
				bet_Money_Tie += betChip;
			}
			// the maximum amount of choose whether to bet
			if (bet_Money_Tie > baccaratLimit.getTieMaxLimit()) {
				bet_Money_Tie = baccaratLimit.getTieMaxLimit();
				if (bet_Money_Tie == 0) {
					bet_Money_Tie = baccaratLimit.getTieMaxLimit();
				}

				if (bet_Money_Tie_ed > baccaratLimit.getTieMaxLimit()) {
					bet_Money_Tie = bet_Money_Tie_ed;
				}
				appData.getDrawLuzi().showToast("Max limit", this, 2000);
				bet_Money_Tie_Sure = baccaratLimit.getTieMaxLimit();
				if (bet_Money_Tie_ed >= bet_Money_Tie_Sure)
					bet_Money_Tie_Sure = 0;
				else
					bet_Money_Tie_Sure -= bet_Money_Tie_ed;

			} else {
				if (betChip > baccaratLimit.getTieMaxLimit()) {
					bet_Money_Tie_Sure += baccaratLimit.getTieMaxLimit();
				} else {
					bet_Money_Tie_Sure += betChip;
				}
			}
			if (!b_Mute) {
				// bet audio
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
						9, componentFront, this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Tie, frameLayout_tie, this,
					chipX_Banker, chipY_Banker, chipWidth_Banker,
					chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker,
					chipTxtWidth_Banker, chipTxtHeight_Banker);
		}
	}

	
	/**
	 * Same accumulation and clamping as betSmall, using the banker-player limits, which Banker
	 * shares with Player.
	 */
	public void betBanker(View v) {
		betChip = betChipMessage;
		// Banker is refused while any Player amount is pending, set or in _ed, mirroring
		// betPlayer.
		if (tableInfo.getGameStatus() == 1 && !bBet && bet_Money_Player <= 0
				&& bet_Money_Player_ed <= 0 && bet_Money_Player_Sure <= 0) {

			// the minimum amount is first mandatory to bet the point
			if (betChip < baccaratLimit.getBankerPlayerMinLimit()
					& bet_Money_Banker < baccaratLimit.getBankerPlayerMinLimit()) {
				betChip = baccaratLimit.getBankerPlayerMinLimit();
			}
			if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Banker += baccaratLimit.getBankerPlayerMaxLimit();
			} else {
				bet_Money_Banker += betChip;
			}
			// the maximum amount of choose whether to bet
			if (bet_Money_Banker > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Banker = baccaratLimit.getBankerPlayerMaxLimit();
				if (bet_Money_Banker == 0) {
					bet_Money_Banker = baccaratLimit.getBankerPlayerMaxLimit();
				}

				if (bet_Money_Banker_ed > baccaratLimit
						.getBankerPlayerMaxLimit()) {
					bet_Money_Banker = bet_Money_Banker_ed;
				}
				appData.getDrawLuzi().showToast("Max limit", this, 2000);
				bet_Money_Banker_Sure = baccaratLimit
						.getBankerPlayerMaxLimit();
				if (bet_Money_Banker_ed >= bet_Money_Banker_Sure)
					bet_Money_Banker_Sure = 0;
				else
					bet_Money_Banker_Sure -= bet_Money_Banker_ed;

			} else {
				if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
					bet_Money_Banker_Sure += baccaratLimit
							.getBankerPlayerMaxLimit();
				} else {
					bet_Money_Banker_Sure += betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
						9, componentFront, this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Banker,
					frameLayout_banker, this, chipX_Banker, chipY_Banker,
					chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker,
					chipTxtY_Banker, chipTxtWidth_Banker, chipTxtHeight_Banker);
		}
	}

	
	/**
	 * Mirror of betBanker: Player is refused while any Banker amount is drawn, accepted or
	 * pending, so one round never holds both sides.
	 */
	public void betPlayer(View view) {
		betChip = betChipMessage;
		if (tableInfo.getGameStatus() == 1 && !bBet && bet_Money_Banker <= 0
				&& bet_Money_Banker_ed <= 0 && bet_Money_Banker_Sure <= 0) {

			// the minimum amount is first mandatory to bet the point
			if (betChip < baccaratLimit.getBankerPlayerMinLimit()
					& bet_Money_Player < baccaratLimit.getBankerPlayerMinLimit()) {
				betChip = baccaratLimit.getBankerPlayerMinLimit();
			}
			if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Player += baccaratLimit.getBankerPlayerMaxLimit();
			} else {
				bet_Money_Player += betChip;
			}
			// the maximum amount of choose whether to bet
			if (bet_Money_Player > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Player = baccaratLimit.getBankerPlayerMaxLimit();
				if (bet_Money_Player == 0) {
					bet_Money_Player = baccaratLimit.getBankerPlayerMaxLimit();
				}

				if (bet_Money_Player_ed > baccaratLimit
						.getBankerPlayerMaxLimit()) {
					bet_Money_Player = bet_Money_Player_ed;
				}
				appData.getDrawLuzi().showToast("Max limit", this, 2000);
				bet_Money_Player_Sure = baccaratLimit
						.getBankerPlayerMaxLimit();
				if (bet_Money_Player_ed >= bet_Money_Player_Sure)
					bet_Money_Player_Sure = 0;
				else
					bet_Money_Player_Sure -= bet_Money_Player_ed;

			} else {
				if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
					bet_Money_Player_Sure += baccaratLimit
							.getBankerPlayerMaxLimit();
				} else {
					bet_Money_Player_Sure += betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
						9, componentFront, this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Player,
					frameLayout_player, this, chipX_Banker, chipY_Banker,
					chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker,
					chipTxtY_Banker, chipTxtWidth_Banker, chipTxtHeight_Banker);
		}
	}

	// banker pair
	public void betBankerPair(View view) {
		// Same accumulation and clamping as betSmall, using the pair limits and the Banker Pair
		// fields.
		betChip = betChipMessage;
		if (tableInfo.getGameStatus() == 1 && !bBet) {

			// the minimum amount is first mandatory to bet the point
			if (betChip < baccaratLimit.getPairMinLimit()
					& bet_Money_BankerPair < baccaratLimit.getPairMinLimit()) {
				betChip = baccaratLimit.getPairMinLimit();
			}
			if (betChip > baccaratLimit.getPairMaxLimit()) {
				bet_Money_BankerPair += baccaratLimit.getPairMaxLimit();
			} else {
				bet_Money_BankerPair += betChip;
			}
			// the maximum amount of choose whether to bet
			if (bet_Money_BankerPair > baccaratLimit.getPairMaxLimit()) {
				bet_Money_BankerPair = baccaratLimit.getPairMaxLimit();
				if (bet_Money_BankerPair == 0) {
					bet_Money_BankerPair = baccaratLimit.getPairMaxLimit();
				}

				if (bet_Money_BankerPair_ed > baccaratLimit.getPairMaxLimit()) {
					bet_Money_BankerPair = bet_Money_BankerPair_ed;
				}
				appData.getDrawLuzi().showToast("Max limit", this, 2000);
				bet_Money_BankerPair_Sure = baccaratLimit.getPairMaxLimit();
				if (bet_Money_BankerPair_ed >= bet_Money_BankerPair_Sure)
					bet_Money_BankerPair_Sure = 0;
				else
					bet_Money_BankerPair_Sure -= bet_Money_BankerPair_ed;

			} else {
				if (betChip > baccaratLimit.getPairMaxLimit()) {
					bet_Money_BankerPair_Sure += baccaratLimit
							.getPairMaxLimit();
				} else {
					bet_Money_BankerPair_Sure += betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
						9, componentFront, this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_BankerPair,
					frameLayout_bankerpair, this, chipX_PlayerPair,
					chipY_PlayerPair, chipWidth_PlayerPair,
					chipHeight_PlayerPair, chipTxtX_PlayerPair,
					chipTxtY_PlayerPair, chipTxtWidth_PlayerPair,
					chipTxtHeight_PlayerPair);
		}
	}

	// big
	public void betBig(View view) {
		// Big follows the same rules as Small, including the refusal after play 30, using the big
		// limits.
		if (tableInfo.getGameStatus() == 1 && !bBet) {

			if (tableInfo.getPlayId() > 30) {
				appData.getDrawLuzi().showToast(
						"Game number is bigger than 30,you can't bet big",
						this, 3000);
			} else {
                betChip = betChipMessage;
				// the minimum amount is first mandatory to bet the point
				if (betChip < baccaratLimit.getBigMinLimit()
						& bet_Money_Big < baccaratLimit.getBigMinLimit()) {
					betChip = baccaratLimit.getBigMinLimit();
				}
				if (betChip > baccaratLimit.getBigMaxLimit()) {
					bet_Money_Big += baccaratLimit.getBigMaxLimit();
				} else {
					bet_Money_Big += betChip;
				}
				// the maximum amount of choose whether to bet
				if (bet_Money_Big > baccaratLimit.getBigMaxLimit()) {
					bet_Money_Big = baccaratLimit.getBigMaxLimit();
					if (bet_Money_Big_Sure == 0) {
						bet_Money_Big_Sure = baccaratLimit.getBigMaxLimit();
					}

					if (bet_Money_Big_ed > baccaratLimit.getBigMaxLimit()) {
						bet_Money_Big = bet_Money_Big_ed;
					}
					appData.getDrawLuzi().showToast("Max limit", this, 2000);
					bet_Money_Big_Sure = baccaratLimit.getBigMaxLimit();
					if (bet_Money_Big_ed >= bet_Money_Big_Sure)
						bet_Money_Big_Sure = 0;
					else
						bet_Money_Big_Sure -= bet_Money_Big_ed;

				} else {
					if (betChip > baccaratLimit.getBigMaxLimit()) {
						bet_Money_Big_Sure += baccaratLimit.getBigMaxLimit();
					} else {
						bet_Money_Big_Sure += betChip;
					}
				}
				if (!b_Mute) {
					appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
							9, componentFront, this,
							appData.getFrontVolume());
				}
				appData.getDrawLuzi().showChip(bet_Money_Big, frameLayout_big,
						this, chipX_Big, chipY_Big, chipWidth_Big,
						chipHeight_Big, chipTxtX_Big, chipTxtY_Big,
						chipTxtWidth_Big, chipTxtHeight_Big);
			}
		}
	}

	// stores the reported amount and notifies the handler; "b" selects the banker Bx chip, anything
	// else the player Bx chip; name must not be null
	public void callBack(int betMoneyBx, String name) {
		betReport = betMoneyBx;
		if (name.equals("b"))
			handler.sendEmptyMessage(SHOW_BankerBx_CHIP);
		else
			handler.sendEmptyMessage(SHOW_PlayerBx_CHIP);
	}

	// play pause video
	public void OnClickVideo(View v) {
		// Ignored while an open or close is in progress, because updateVideo and paseVideo clear
		// the release flag until they finish. b_Pause true means the video is playing, so the tap
		// pauses it.
		if(!appData.isReleaseVideo()){
			appData.getDrawLuzi().showToast("Please wait video release...", this, 2000);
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

	// play video
	public void postVideo() {
		// Marks the video as playing and starts a video thread. startVideo starts one only if
		// paseVideo or stopVideo has cleared the old reference.
		btn_Video.setBackgroundResource(R.drawable.stop_video);
		appData.setVideoPause(false);
		if(appData.isbInitVideo()){
			appData.setbInitVideo(false);
		}
		startVideo(true);
	}

	// pause video
	public void paseVideo() {
		// Holds the release flag false while the native player is closed and uninitialised. The
		// native close and uninit run on the calling thread, which is usually the UI thread.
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
	}

	/**
	 * Hides the pool, limit and luzi panels and the bottom buttons, then closes the betting area
	 * through HideBet, which shows the bottom and other buttons again.
	 */
	public void closeAllLL() {
		ll_Pool.setVisibility(LinearLayout.INVISIBLE);
		ll_limit.setVisibility(LinearLayout.INVISIBLE);
		ll_luzi.setVisibility(LinearLayout.INVISIBLE);
		ll_Bottombtn.setVisibility(LinearLayout.INVISIBLE);
		HideBet();
	}

	/**
	 * The stream is closed, the line is switched in appData and the stream is reopened;
	 * updateVideo reads the current line when it builds the URL.
	 */
	public void selectLine(int lineIndex) {
		ll_video_line.setVisibility(LinearLayout.INVISIBLE);
		paseVideo();
		appData.selectVideoLineBavet(lineIndex);
		postVideo();
	}

	public void setAllLineBtnBg() {
		btn_line1.setBackgroundResource(R.drawable.line_bg);
		btn_line2.setBackgroundResource(R.drawable.line_bg);
		btn_line3.setBackgroundResource(R.drawable.line_bg);
		btn_line4.setBackgroundResource(R.drawable.line_bg);
	}

	/**
	 * click the button listener
	 */
	@Override
	public void onClick(View v) {
		// Table buttons: 11 and 12 switch in place through ChangeTable, and the others close this
		// screen through ChangeDiffentTable. b_btn_table5 and b_btn_table6 select tables 13 and
		// 14. Picking the current table only hides the list.
		switch (v.getId()) {

		// Disabled first, so a second tap cannot start another teardown.
		case R.id.b_btn_back:
			btn_lobby.setEnabled(false);
			backToMain();
			break;

		case R.id.b_btn_table:
			if (ll_select_table.getVisibility() != LinearLayout.VISIBLE) {
				animation = AnimationUtils.loadAnimation(this,
						R.anim.push_left_in);
				ll_select_table.startAnimation(animation);
				ll_select_table.setVisibility(LinearLayout.VISIBLE);
			} else {
				hideSelectTable();

			}
			break;

		// Each table button hides the list before switching, so the list is closed even when the
		// table stays the same.
		case R.id.b_btn_table1:
			hideSelectTable();
			if(appData.getTableIndex() != 1){
				ChangeDiffentTable(1);
			}
			break;
		case R.id.b_btn_table2:
			hideSelectTable();
			if(appData.getTableIndex() != 2){
				ChangeDiffentTable(2);
			}
			break;

		case R.id.b_btn_table3:
			hideSelectTable();
			if(appData.getTableIndex() != 3){
				ChangeDiffentTable(3);
			}
			break;
		case R.id.b_btn_table5:
			hideSelectTable();
			if(appData.getTableIndex() != 13){
				ChangeDiffentTable(13);
			}
			break;
		case R.id.b_btn_table6:
			hideSelectTable();
			if(appData.getTableIndex() != 14){
				ChangeDiffentTable(14);
			}
			break;
		case R.id.b_btn_table11:
			hideSelectTable();
			if(appData.getTableIndex() != 11){
				ChangeTable(11);
			}
			break;
		case R.id.b_btn_table12:
			hideSelectTable();
			if(appData.getTableIndex() != 12){
				ChangeTable(12);
			}
			break;

		case R.id.b_btn_table41:
			hideSelectTable();
			if(appData.getTableIndex() != 41){
				ChangeDiffentTable(41);
			}
			break;

		case R.id.b_btn_table21:
			hideSelectTable();
			if(appData.getTableIndex() != 21){
				ChangeDiffentTable(21);
			}
			break;

		case R.id.b_btn_table22:
			hideSelectTable();
			if(appData.getTableIndex() != 22){
				ChangeDiffentTable(22);
			}
			break;

		case R.id.b_btn_cancel:
			Cancel();
			break;

		case R.id.b_btn_ok:
			Bet();
			break;


		// Only works while betting is open. If the pool or limit panel is showing, both are
		// hidden; otherwise the pool panel opens.
		case R.id.b_btn_limit:

			if (tableInfo.getGameStatus() == 1) {
				if (ll_Pool.getVisibility() == LinearLayout.VISIBLE
						|| ll_limit.getVisibility() == LinearLayout.VISIBLE) {

					ll_Pool.setVisibility(LinearLayout.INVISIBLE);
					ll_limit.setVisibility(LinearLayout.INVISIBLE);

				} else {
					ll_Pool.setVisibility(LinearLayout.VISIBLE);
					ll_limit.setVisibility(LinearLayout.INVISIBLE);
				}
			}
			break;


		case R.id.b_btn_limittb:
			// Opening the limit panel refreshes its texts from baccaratLimit each time.
			if (tableInfo.getGameStatus() == 1 && ll_limit.getVisibility() != LinearLayout.VISIBLE) {
				if (tableInfo.getGameStatus() == 1) {
					ll_limit.setVisibility(LinearLayout.VISIBLE);
					ll_Pool.setVisibility(LinearLayout.INVISIBLE);
					setLimitText();
				}
			}
			break;

		case R.id.b_btn_pooltb:
			if (ll_Pool.getVisibility() != LinearLayout.VISIBLE && tableInfo.getGameStatus() == 1) {
				ll_Pool.setVisibility(LinearLayout.VISIBLE);
				ll_limit.setVisibility(LinearLayout.INVISIBLE);
			}
			break;

		case R.id.b_btn_help:
			showContentActivity(3);
			break;

		case R.id.b_btn_repeat:
			Repeat();
			break;

		// Opens or closes the betting area, but only while betting is open.
		case R.id.b_btn_bet:
			if (tableInfo.getGameStatus() == 1) {
				if (ll_bet.getVisibility() != LinearLayout.VISIBLE) {
					showBet();
				} else {
					HideBet();
				}
			}
			break;

		// show luzi
		case R.id.b_ll_table_luzi:
			if (tableInfo.getGameStatus() == 1) {
				if (ll_luzi.getVisibility() == LinearLayout.VISIBLE) {
					ll_luzi.setVisibility(LinearLayout.INVISIBLE);
				} else {
					ll_luzi.startAnimation(mShowAction);
					ll_luzi.setVisibility(LinearLayout.VISIBLE);
				}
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
		case R.id.b_btn_vol:
			OnClickVoice();
			break;
		case R.id.b_btn_line:
			if (ll_video_line.getVisibility() == LinearLayout.VISIBLE) {
				ll_video_line.setVisibility(LinearLayout.INVISIBLE);
			} else {
				ll_video_line.startAnimation(mShowAction);
				ll_video_line.setVisibility(LinearLayout.VISIBLE);
			}
			break;

		case R.id.b_btn_report:
			showContentActivity(0);
			break;

		// Highlights the pressed line button after resetting all four, then switches the stream to
		// that line.
		case R.id.b_btn_line1:
			setAllLineBtnBg();
			((Button) findViewById(v.getId()))
					.setBackgroundResource(R.drawable.line_hover);
			selectLine(1);
			break;
		case R.id.b_btn_line2:
			setAllLineBtnBg();
			((Button) findViewById(v.getId()))
					.setBackgroundResource(R.drawable.line_hover);
			selectLine(2);
			break;
		case R.id.b_btn_line3:
			setAllLineBtnBg();
			((Button) findViewById(v.getId()))
					.setBackgroundResource(R.drawable.line_hover);
			selectLine(3);
			break;
		case R.id.b_btn_line4:
			setAllLineBtnBg();
			((Button) findViewById(v.getId()))
					.setBackgroundResource(R.drawable.line_hover);
			selectLine(4);
			break;


		default:
			break;

		}
	}

	/**
	 * Slides the table list out with the push-left-out animation.
	 */
	private void hideSelectTable() {
		animation = AnimationUtils.loadAnimation(BxBaccaratActivity.this,R.anim.push_left_out);
		ll_select_table.startAnimation(animation);
		ll_select_table.setVisibility(View.INVISIBLE);
	}

	/**
	 * Focus on a chip selects it as if clicked, so setChipScroll's requestFocus also selects.
	 * hasFocus is not checked, so the chip losing focus runs its case too. The chip sound plays
	 * only after onCreate's delayed setup and when not muted.
	 */
	class ChipFocusListener implements View.OnFocusChangeListener{
		public void onFocusChange(View v, boolean hasFocus) {
			if(b_showChipVoice){
				if(!b_Mute){
					appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP", 8, componentFront,BxBaccaratActivity.this, appData.getFrontVolume());
				}
			}
			switch (v.getId()) {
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
			default:
				break;
			}
		}
	}

	public class checkVideoOpen implements Runnable{
		public void run() {
		}
	}

	/**
	 * Polls the table status about once a second while bStatus is true. appData's error counter
	 * counts failed polls in a row: a reply of "netError", or one that starts with an HTML
	 * doctype, adds one; a successful poll resets it to 0. When the counter reaches 3, the loop
	 * posts SHOW_NETWORK_ERROR and ends.
	 */
	public class updateStatus implements Runnable{
		/**
		 * Built once when the instance is constructed, so it holds the table index current at that
		 * moment. ChangeTable therefore creates a new instance after changing the index.
		 */
		String paramsStatus = "Many=0&Muti=0&GameType=11&Tbid="+appData.getTableIndex()+"&Usid="+appData.getUserName();
		String strRes = "";
		String params = "";
		boolean bInitTimer = false;
		public void run() {
			// Only a successful poll or a failed one reaches the one-second sleep; a continue in
			// the status 5 block restarts the loop at once.
			while (bStatus) {
				if(appData.getError() == 3){
					handler.sendEmptyMessage(SHOW_NETWORK_ERROR);
					break;
				}else{
					strRes = appData.getHttpClient().sendPost(webUrlStatus, paramsStatus);
					if(strRes.equals("netError")||strRes.startsWith("<!DOCTYPE html PUBLIC")){
						appData.setError(appData.getError()+1);// network error
					}else if(strRes.equals("Results=no")){
						if(!bLogout){
							bLogout = true;
							handler.sendEmptyMessage(USER_LOGOUT);
						}
					}else{
						// The first successful poll after ChangeTable dismisses its loading
						// dialog.
						if(tableFlag){
							handler.sendEmptyMessage(TABLE_COMPLENT);
						}
					    appData.splitIBaccaratStatus(strRes,(BaccaratTableInfo)appData.getTableInfoById(appData.getTableIndex()));
						// A new shoe or play id marks a new round: the ids are stored, the id text
						// is refreshed, and the status 5 counter starts again.
						if(!(shoeId == tableInfo.getShoeId()&&playId == tableInfo.getPlayId())){
							shoeId = tableInfo.getShoeId();
							playId = tableInfo.getPlayId();
							bUpdateGameId =false;
							if(iDelayFlag>0){
								iDelayFlag = 0;
							}
						}
						// bInitTimer is never set to true in this class, so the first branch runs
						// on every successful poll. iTimer is reloaded from the server each
						// second, and updateTimer's decrement only covers the time between polls.
						if(!bInitTimer){
							bInitTimer =false;
							iTimer = tableInfo.getTimer();
						}else{
							if(iTimer==0){
								if(tableInfo.getGameStatus()==5){
									iTimer = tableInfo.getTimer();
								}
							}
						}
						// Example over polls in status 5: 1 posts the result, 2 waits, 3 fetches
						// the road and the won money, and 4 onward does nothing until the next
						// round resets the counter.
						if(tableInfo.getGameStatus()==5){
									if(iDelayFlag<3){
										iDelayFlag++;
									}else {
										iDelayFlag = 4;
									}
									// on the third poll of the result state, reload the road map and the won money
									if(iDelayFlag==3){
										// The road reply is split on '|', and field 1 becomes the
										// new road string that showLuzi draws on its next refresh.
										params = "GameType=11&Usid="+appData.getUserName()+"&Muti=0&Tbid="+tableInfo.getTableId();
										strRes = appData.getHttpClient().sendPost(webUrlLuzi, params);
										if(strRes.equals("netError")||strRes.startsWith("<!DOCTYPE html PUBLIC")){
											appData.setError(appData.getError()+1);// network error
											continue;
										}else try {
											String[] resDetail = strRes.split("\\|");
											tableInfo.setLuzi(resDetail[1]);
											params = "GameType=11&Usid="+appData.getUserName()+"&Tbid="+tableInfo.getTableId()+"&Xhid="+tableInfo.getShoeId()+
													"&Blid="+tableInfo.getPlayId()+"&Xh="+baccaratLimit.getIndex();
											// The won-money reply is split on '#': field 1 is the
											// new balance and field 2 the signed won amount shown
											// by SHOW_WON_MONEY.
											strRes = appData.getHttpClient().sendPost(WebSiteUrl.BJL_WON_MONEY_URL, params);
											if(strRes.equals("netError")||strRes.startsWith("<!DOCTYPE html PUBLIC")){
												appData.setError(appData.getError()+1);// network error
												continue;
											}
											resDetail = strRes.split("\\#");
											appData.setBalance(Double.parseDouble(resDetail[1]));
											wonMoney = resDetail[2];
											handler.sendEmptyMessage(SHOW_WON_MONEY);
										} catch (Exception e) { // a reply without its separators, or no limit
											e.printStackTrace();
										}
									}
									if(iDelayFlag == 1){
										playResult();
									}
								}
						// Any successful poll resets the failure count, so only failures in a row
						// reach the limit of 3.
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
	}

/**
 * One-shot worker started by initBetMoney. It restores the amounts already placed this round and
 * redraws their stacks. It does nothing in status 8 and sends the screen back to the lobby when no
 * limit set was found.
 */
public class getBetInfo implements Runnable{
	String params = "";
	public void run() {
		if(tableInfo.getGameStatus()!=8){
			if(baccaratLimit == null){
				handler.sendEmptyMessage(BACKTOMAIN);
			}else{
				params = "Usid="+appData.getUserName()+"&GameType="+gameType+"&Tbid="+appData.getTableIndex()+"&Xhid="+
				tableInfo.getShoeId()+"&Blid="+tableInfo.getPlayId()+"&Xh="+baccaratLimit.getIndex()+"&AllTable=0";
				String strRes = appData.getHttpClient().sendPost(webUrlBetMoney, params);
				// Reply fields split on '#': 2 is the round total, 3 to 9 follow the same order as
				// the bet reply, 10 is banker Bx and 12 player Bx. Field 11 is not read. Any reply
				// not starting with "Results=ok" is ignored.
				if(strRes.startsWith("Results=ok")){
					String[] resInfo = strRes.split("\\#"); 
					try {
						betMoney = (int)Double.parseDouble(resInfo[2]);
						handler.sendEmptyMessage(INIT_BET_MONEY);
						if(Double.parseDouble(resInfo[3])>0){
							bet_Money_Player = (int)Double.parseDouble(resInfo[3]);
							bet_Money_Player_ed = (int)Double.parseDouble(resInfo[3]);
							handler.sendEmptyMessage(SHOW_PLAYER_CHIP);
						}
						if(Double.parseDouble(resInfo[4])>0){
							bet_Money_Banker = (int)Double.parseDouble(resInfo[4]);
							bet_Money_Banker_ed = (int)Double.parseDouble(resInfo[4]);
							handler.sendEmptyMessage(SHOW_BANKER_CHIP);
						}
						if(Double.parseDouble(resInfo[5])>0){
							bet_Money_Tie = (int)Double.parseDouble(resInfo[5]);
							bet_Money_Tie_ed = (int)Double.parseDouble(resInfo[5]);
							handler.sendEmptyMessage(SHOW_TIE_CHIP);
						}
						if(Double.parseDouble(resInfo[6])>0){
							bet_Money_BankerPair = (int)Double.parseDouble(resInfo[6]);
							bet_Money_BankerPair_ed = (int)Double.parseDouble(resInfo[6]);
							handler.sendEmptyMessage(SHOW_BANKERPAIR_CHIP);
						}
						if(Double.parseDouble(resInfo[7])>0){
							bet_Money_PlayerPair = (int)Double.parseDouble(resInfo[7]);
							bet_Money_PlayerPair_ed = (int)Double.parseDouble(resInfo[7]);
							handler.sendEmptyMessage(SHOW_PLAYERPAIR_CHIP);
						}
						if(Double.parseDouble(resInfo[8])>0){
							bet_Money_Big = (int)Double.parseDouble(resInfo[8]);
							bet_Money_Big_ed = (int)Double.parseDouble(resInfo[8]);
							handler.sendEmptyMessage(SHOW_BIG_CHIP);
						}
						if(Double.parseDouble(resInfo[9])>0){
							bet_Money_Small = (int)Double.parseDouble(resInfo[9]);
							bet_Money_Small_ed = (int)Double.parseDouble(resInfo[9]);
							handler.sendEmptyMessage(SHOW_SMALL_CHIP);
						}
						// Bx amounts update their fields, but the Bx chip messages draw betReport,
						// which this method does not set.
						if(Double.parseDouble(resInfo[10])>0){
							bet_Money_BankerBx = (int)Double.parseDouble(resInfo[10]);
							bet_Money_BankerBx_ed = (int)Double.parseDouble(resInfo[10]);
							handler.sendEmptyMessage(SHOW_BankerBx_CHIP);
						}
						if(Double.parseDouble(resInfo[12])>0){
							bet_Money_PlayerBx = (int)Double.parseDouble(resInfo[12]);
							bet_Money_PlayerBx_ed = (int)Double.parseDouble(resInfo[12]);
							handler.sendEmptyMessage(SHOW_PlayerBx_CHIP);
						}
					} catch (Exception e) {
						e.printStackTrace();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Opens the table's stream on a worker: init, then window handle, then open, then play. On
	 * success it shows the video button and starts the status watcher; on failure it posts
	 * OPEN_VIDEO_FAIL. The release flag is false for the whole sequence, so OnClickVideo waits
	 * until it is done.
	 */
	public class updateVideo implements Runnable{
		boolean bInit = false;
		public void run() {
			handler.sendEmptyMessage(HIDE_VEDIO_BG);
			appData.setReleaseVideo(false);

			// The stream URL is the current line, a '/', the table's stream directory and "
			// live=1".
			String urlPath = appData.getsCurrentBavetLine()+"/"+appData.getTableInfoById(appData.getTableIndex()).getFmsUrl_dir()+" live=1";
			
			AvplayerNative.AvplayInit();
			AvplayerNative.AvplaySetWindowHandle(m_window);

			bOpenVideo = false;
			// bOpenVideo is cleared before the open and set again on either outcome, so
			// beforeBackMain waits for the open to finish.
			m_res_video = AvplayerNative.AvplayOpen(urlPath, 5, 0);

			if(!m_res_video) {
				handler.sendEmptyMessage(OPEN_VIDEO_FAIL);
				bOpenVideo = true;
			} else {
				AvplayerNative.AvpalyPlay(0d,0);
				handler.sendEmptyMessage(SHOWBITMAP);
				bOpenVideo = true;
				// The watcher sleeps 12 seconds before its first check, so b_status is already
				// true when it first reads the flag.
				thread_video_status = new Thread(new updateVideoStatus());
				thread_video_status.start();
				b_status = true;
			}
			
			// Set again on both paths, so the video button works after a failed open too.
			appData.setReleaseVideo(true);
		}
	}
	
	/**
	 * Checks the player every 12 seconds while b_status is true. Each check that reads status 1
	 * adds one to the count, and other values do not reset it. On the second such check,
	 * OPEN_VIDEO_FAIL is posted and the watcher stops, which takes at least 24 seconds.
	 */
	public class updateVideoStatus implements Runnable{
		int iCount = 0;
		public void run() {
			while (b_status) {
				try {
					Thread.sleep(12000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				// AvplayStatus reads the native player's state. Only the value 1 counts toward
				// giving up.
				int status = AvplayerNative.AvplayStatus();
				if(status==1){
					iCount++;
				}
				if (iCount == 2) {
					handler.sendEmptyMessage(OPEN_VIDEO_FAIL);
					bOpenVideo = true;
					b_status = false;
				}
			}
		}
	}
}
