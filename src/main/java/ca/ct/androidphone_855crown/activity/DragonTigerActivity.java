/*
 * Runs one Dragon Tiger live table screen: it streams the dealer video through AvplayerNative,
 * polls the table status once a second, lets the player stack chips on dragon, tiger or tie and
 * posts the bet, then shows the cards, the winner and the winnings. Several worker threads
 * (updateStatus, updateTimer, updateTwinkling and the video threads) share the activity fields and
 * reach the views only by posting message codes to handler, which runs on the UI thread.
 * updateTimer posts SHOWTIMER every second, and showTimer calls initTableData, so the whole table
 * view is redrawn from tableInfo at that rate while updateStatus refreshes tableInfo from the
 * server. Each side keeps three amounts: the shown total, the unsent part (_Sure) and the part the
 * server confirmed (_ed). Leaving goes through clearAllThread, which clears the loop flags and
 * closes the player and music, and then closeActivity, which finishes the screen through the
 * handler.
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
import ca.ct.tools.WebSiteUrl;
import ca.ct.bean.DragonTigerLimit;
import ca.ct.bean.DragonTigerTableInfo;
import ca.ct.control.HomeWatcher;
import ca.ct.service.BackgroudMuzicService;
import ca.ct.service.FrontMuzicService;

import cambodia.ct.phone_855crown.R;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.avplayer.avplayer.AvplayerNative;
import org.avplayer.avplayer.video.AndroidVideoWindowImpl;

/**
 * @TODO DragonTiger game
 * 
 */
public class DragonTigerActivity extends Activity implements View.OnClickListener {
	/**
	 * Message codes that worker threads post to handler; each value selects one UI action in
	 * handleMessage, so the values only need to be distinct.
	 */
	private static final int SHOWBITMAP = 0;
	private static final int BACKTOMAIN = 1;
	private static final int BACKTOMAIN_ERROR = 2;
	private static final int SHOWTIMER = 3;
	private static final int SHOW_DRAGON_CHIP = 4;
	private static final int SHOW_TIGER_CHIP = 5;
	private static final int SHOW_TIE_CHIP = 8;
	private static final int SHOW_BET_SUCCESS = 11;
	private static final int SHOW_WON_MONEY = 12;
	private static final int INIT_BET_MONEY = 13;
	private static final int SHOW_TWINKLING = 15;
	private static final int SHOW_NETWORK_ERROR = 16;
	private static final int SHOW_VIDEO_DELAY = 17;
	private static final int SHOW_VIDEO_PAUSE = 18;
	private static final int CLOSEACTIVITY = 19;

	private static final int USER_LOGOUT = 20;
	private static final int OPEN_VIDEO_FAIL = 21;
	private static final int BET_BUTTON_ENABLE = 22;

	private static final int SHOW_TIGER_WIN = 23;
	private static final int SHOW_DRAGON_WIN = 24;

	private static final int SHOW_TIE_WIN = 25;
	private static final int TABLE_COMPLENT = 26;
	private static final int SHOW_VEDIO_BG = 27;
	private static final int HIDE_VEDIO_BG = 28;

	// timer layout
	private TextView text_Timer;							// table timer
	private LinearLayout ll_TimerLayout;					// timer layout

	private LinearLayout ll_Otherbtn;						// other btn
	private LinearLayout ll_Bottombtn;

	private LinearLayout ll_Pool;							// pool layout
	private LinearLayout ll_limit;							// table limit text
															// layout
	private LinearLayout ll_luzi;							// shoe lizhi layout
	private LinearLayout ll_bet;							// bet chip,font,bg
															// layout
	private LinearLayout ll_chip;							// chip layout
	private LinearLayout ll_pk;								// poker layout
	private LinearLayout ll_select_table;
	private LinearLayout ll_video_line;
	private HorizontalScrollView b_luzi_scrollview;

	// line btn
	private Button btn_line;
	private Button btn_line1, btn_line2, btn_line3, btn_line4;
	// table btn
	private Button btn_table;
	private Button btn_table1, btn_table2, btn_table3, btn_table5, btn_table6;
	private Button btn_table11, btn_table12, btn_table41;
	private Button btn_table21, btn_table22;

	// info layout text
	private TextView text_Name;								// user name
	private TextView text_Balance;							// user balance
	private TextView text_Bet;								// user bet money
	private TextView text_PlayId;							// playId
	private TextView text_Pool_Dragon;						// dragon pool money
	private TextView text_Pool_Tiger;						// tiger pool money
	private TextView text_Pool_Tie;							// tie pool money
	private TextView text_Pool_MinBet;						// min pool bet limit
	private TextView text_Pool_MaxBet;						// max pool bet limit

	private TextView text_Limit_Tie;						// tie limit
	private TextView text_Limit_Tiger;						// tiger limit
	private TextView text_Limit_Dragon;						// dragon limit
	private TextView text_Limit_MinBet;						// min limit bet pool
	private TextView text_Limit_MaxBet;						// max limit bet pool

	private TextView text_Dragon_Total;
	private TextView text_Tiger_Total;
	private TextView text_Tie_Total;

	// info layout btn
	private Button btn_Pool;								// pool btn
	private Button btn_Limit;								// limit btn

	// top right layout btn
	private Button btn_Mute;								// mute btn
	private Button btn_help;								// help btn
	private Button btn_bet;									// bet btn
	private Button btn_pool_limit;							// pool limit btn
	private Button btn_Report;								// pool report btn
	private Button btn_lobby;								// lobby btn

	// bet button
	private Button btn_Ok;									// ok btn
	private Button btn_Cancel;								// cancel btn
	private Button btn_Repeat;								// repeat btn

	// chip btn
	private Button btn_Chip1;								// chip 1 btn
	private Button btn_Chip5;								// chip 5 btn
	private Button btn_Chip10;								// chip 10 btn
	private Button btn_Chip50;								// chip 50 btn
	private Button btn_Chip100;								// chip 100 btn
	private Button btn_Chip500;								// chip 500 btn
	private Button btn_Chip1k;								// chip 1k btn
	private Button btn_Chip5k;								// chip 5k btn
	private Button btn_Chip10k;								// chip 10k btn
	private Button btn_Chip50k;								// chip 50k btn
	private Button btn_Chip100k;							// chip 100k btn
	private Button btn_Chip500k;							// chip 500k btn
	private Button btn_Chip1000k;							// chip 1000k btn
	private Button btn_ChipMax;								// chip max btn

	private ChipFocusListener chipFocusListener; 			// bet chip select event
	private HorizontalScrollView chipScrollView; 			// chip scroll view

	// image;
	private Bitmap bmp_poker_dragon;						// dragon poker image
															// bitmap
	private Bitmap bmp_poker_tiger;							// tiger poker image
															// bitmap
	private Bitmap bmp_bet_font_bg;							// bet font bg image
	private Bitmap bitmap_bjl_table_luzi;					// bitmap

	// imageView, animation
	private ImageView pokerView_Dragon;						// dragon poker
															// imageView
	private ImageView pokerView_Tiger;						// tiger poker
															// imageView

	private ImageView image_Dragon;							// dragon selected
															// poker
	private ImageView image_Tiger;    						// tiger selected
															// poker
	private ImageView image_Tie;              				// tie selected
															// poker
	private Animation animation;                            // push
	private TranslateAnimation mShowAction;                 // show animation

	// other text view
	private TextView text_Dragon_Point;      				// dragon poker point
	private TextView text_Tiger_Point;       				// tiger poker point

	private TextView text_Win; 	  							// show result(expects
															// tiger win)

	private TextView text_WonMoney;   						// show result(expects
															// -20)

	// frameLayout
	private FrameLayout frameLayout_Luzi;					// horizontal lizhi
															// layout
	private FrameLayout frameLayout_Luzi_h;     			// horizontal lizhi
															// layout
	private FrameLayout frameLayout_Luzi_z;					// horizontal zhuzhu
															// layout
	private FrameLayout frameLayout_poker_Dragon;   		// show dragon point
															// layout
	private FrameLayout frameLayout_poker_Tiger; 			// show tiger point
															// layout

	private FrameLayout frameLayout_Dragon;					// bet dragon bg
															// layout
	private FrameLayout frameLayout_Tiger;					// bet tiger bg layout
	private FrameLayout frameLayout_tie;					// bet tie bg layout
	private FrameLayout videoBgFrameLayout;					// video bg layout

	// video
	private GLSurfaceView view;                             // video view
	private Button btn_Video;								// reload video btn
	private TextView text_ServerTimer;                      // server timer
	private HomeWatcher mHomeWatcher;                       // home button
															// listener

	private String webUrlStatus;                     		// request current
															// game info
	private String webUrlLuzi;                     			// request luzi
	private String webUrlBetMoney;             				// request table
															// current balance
	private String webUrlBet;								// send bet

	/**
	 * Live state of the current table; nearly every UI method reads from it, and the status poll
	 * keeps refreshing it.
	 */
	private DragonTigerTableInfo tableInfo;
	/**
	 * Limit set picked in onCreate from tableInfo's limit index; it is null when that index is not
	 * 1 to 4, and getBetInfo then sends the screen back to the lobby.
	 */
	private DragonTigerLimit dragonTigerLimit;

	/**
	 * Last seen shoe and play ids; when a poll brings different ones the round counts as new, the
	 * play id text is redrawn and the result step counter restarts.
	 */
	private long shoeId;           							// game shoe
	private long playId;           							// game playid
	/**
	 * Luzi cell spacing and size in density-independent units; initTableChipSize replaces them
	 * with pixel values for this screen.
	 */
	private int luziXSpace = 19, luziYSpace = 18, luziX = 1, luziY = 1, picWidth = 18, picHeight = 18, shuffleX = 59,
			shuffleY = 89;   								// lizhi info
	/**
	 * Chip stack placement inside each bet area, also rescaled to pixels by initTableChipSize; all
	 * three bet areas share these values.
	 */
	private int chipX_Tiger = 45, chipY_Tiger = 33, chipWidth_Tiger = 48,
			chipHeight_Tiger = 32, chipTxtX_Tiger = 20, chipTxtY_Tiger = 63, chipTxtWidth_Tiger = 55,
			chipTxtHeight_Tiger = 20;   					// chip info

	/**
	 * Each worker loop runs while its boolean flag is true; clearing the flag and nulling the
	 * Thread field is how the code stops it, with no interrupt.
	 */
	private Thread threadTimer = null; 						// thread object show
															// timer
	private boolean bTimer = false;    						// thread falg show
															// timer
	private updateTimer thread_timer;     					// thread run show
															// timer

	private Thread threadStatus = null;  					// thread object to
															// update status
	private boolean bStatus = false;         				// thread falg update
															// status
	private updateStatus thread_status;       				// thread run update
															// status

	private Thread threadTwinkling = null; 	 				// thread object to
															// show twinkling
	private boolean bTwinkling = false;      				// thread falg show
															// twinkling
	private updateTwinkling update_Twinkling;  				// thread run show
															// twinkling

	private boolean bIniLimit = false;         				// limit init falg
	/**
	 * Last luzi string drawn; showLuzi redraws only when tableInfo brings a different one.
	 */
	private String strLuzi = "";            				// luzi info

	/**
	 * Card drawable ids indexed by the server's card number 1 to 52; slot 0 holds 0 because card
	 * "0" means no card yet and is never looked up.
	 */
	private int[] pokerArray;

	private AppData appData;               					// app data
	private boolean b_showChipVoice = false;				// show chip voice
															// switch
	private boolean b_Mute;                					// mute voice falg
	/**
	 * True while the video plays; OnClickVideo flips it to choose between pausing and resuming.
	 */
	private boolean b_Pause = true;        					// play video falg
	private boolean b_ClickVideo = true;   					// click video btn
															// delay
	private int betChip;                   					// selected chip value

	/**
	 * Sum of the three pools last seen; initTableData redraws the pool texts only when a new sum
	 * differs from it.
	 */
	private int totalPool = 0;             					// total pool falg

	private ComponentName component;       					// background voice
															// component falg
	private ComponentName componentFront;  					// front effect
															// voice component

	private int iTimer = 0;                         		// timer
	/**
	 * Set when a SHOWTIMER message is queued and cleared when showTimer finishes, so updateTimer
	 * never stacks more than one pending tick.
	 */
	private boolean bShowTimer = false;    					// show timer falg
	/**
	 * Counts polls that saw game status 5 in the current round: 1 plays the result, 3 fetches the
	 * luzi and winnings, then it stays at 4 until the play id changes.
	 */
	private int iDelayFlag = 0;

	/**
	 * Becomes true once a video open attempt ends, whether it worked or not; beforeBackMain
	 * ignores the back key until then.
	 */
	private boolean bOpenVideo;            					// is get open video
	private boolean bVideo;                					// open replay the
															// video
	private boolean b_status;
	/**
	 * Signed winnings text from the server; SHOW_WON_MONEY reads it and then sets it back to "0".
	 */
	private String wonMoney = "";          					// won money
	private DisplayMetrics metrics;        					// get display matrics
	private float density = 1;

	/**
	 * False until initTableData has written the play id for the current round; updateStatus clears
	 * it again when the ids change.
	 */
	private boolean bUpdateGameId = false;   				// init gameid

	/**
	 * Chip value the next tap on a bet area adds, chosen by the chip buttons or by setChipScroll
	 * from the table minimum.
	 */
	private int betChipMessage = 1;              			// default chip ==1
	/**
	 * Per-side total shown on the table: the confirmed amount plus the unsent part. The _Sure
	 * fields below hold that unsent part, which is what Bet posts.
	 */
	private int bet_Money_Tig = 0, bet_Money_Dra = 0, bet_Money_Tie = 0;
															// has bet bet
	private int bet_Money_Dra_Sure = 0, bet_Money_Tig_Sure = 0,
			bet_Money_Tie_Sure = 0;
	/**
	 * Amounts the server confirmed for this round, from a bet reply or getBetInfo; Cancel and the
	 * no-more-bets step roll the shown totals back to these.
	 */
	private int bet_Money_Dra_ed = 0, bet_Money_Tig_ed = 0, bet_Money_Tie_ed = 0;
	/**
	 * Amounts of the last successful bet, copied back by Repeat; they survive round changes and
	 * are zeroed only by clearAllThread.
	 */
	private int bet_Money_Dra_Repeat = 0, bet_Money_Tig_Repeat = 0,
			bet_Money_Tie_Repeat = 0;
	/**
	 * Player's total bet this round as the server reports it; SHOW_WON_MONEY shows a win or loss
	 * only when it is above zero, then zeroes it.
	 */
	private int betMoney = 0;

	/**
	 * Created on the UI thread together with the activity, so every case runs there; worker
	 * threads post only the message code, and each case reads the shared fields at the moment it
	 * runs.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOWBITMAP:
				showImage();
				break;
			case BACKTOMAIN:
				backToMain();
				break;
			// Same teardown as SHOW_NETWORK_ERROR, plus dismissing the progress dialog that
			// beforeBackMain opened.
			case BACKTOMAIN_ERROR:
				// show update status error
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
				backToMain();
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError(getResources().getString(R.string.please_check_network));
				break;
			case SHOWTIMER:
				showTimer();
				break;
			// The three chip cases redraw a side's whole stack from its current shown total, so
			// posting them again gives the same picture; reShowChip relies on this to resync.
			case SHOW_DRAGON_CHIP:
				appData.getDrawLuzi().showChip(bet_Money_Dra, frameLayout_Dragon, DragonTigerActivity.this,
						chipX_Tiger, chipY_Tiger, chipWidth_Tiger, chipHeight_Tiger, chipTxtX_Tiger,
						chipTxtY_Tiger, chipTxtWidth_Tiger, chipTxtHeight_Tiger);
				break;
			case SHOW_TIGER_CHIP: // show tiger chip
				appData.getDrawLuzi().showChip(bet_Money_Tig, frameLayout_Tiger, DragonTigerActivity.this,
						chipX_Tiger, chipY_Tiger, chipWidth_Tiger, chipHeight_Tiger, chipTxtX_Tiger,
						chipTxtY_Tiger, chipTxtWidth_Tiger, chipTxtHeight_Tiger);
				break;
			case SHOW_TIE_CHIP: // show tie chip
				appData.getDrawLuzi().showChip(bet_Money_Tie, frameLayout_tie, DragonTigerActivity.this,
						chipX_Tiger, chipY_Tiger, chipWidth_Tiger, chipHeight_Tiger, chipTxtX_Tiger,
						chipTxtY_Tiger, chipTxtWidth_Tiger, chipTxtHeight_Tiger);
				break;
			case SHOW_BET_SUCCESS: // show result toast and balance
				appData.getDrawLuzi().showToast(getResources().getString(R.string.bet_succeed) + betMoney,
						DragonTigerActivity.this, 2000);
				text_Bet.setText("" + betMoney);
				updateBalance();
				break;
			// A loss such as "-20" shows in red as the lose text followed by 20; any other
			// non-zero value shows in green as a win and plays the result sound unless muted.
			case SHOW_WON_MONEY: // show expects
				if (betMoney > 0) {
					if (wonMoney.startsWith("-")) {
						text_WonMoney.setTextColor(Color.RED);
						String Smoney = wonMoney.replace("-", "");
						text_WonMoney.setText(getResources().getString(R.string.lose) + Smoney);
					} else if (wonMoney.equals("0")) {
						text_WonMoney.setTextColor(Color.WHITE);
						text_WonMoney.setText(getResources().getString(R.string.result) + " 0 ");
						// Leaves the switch here, so for a zero result the balance refresh and the
						// resets below are skipped and betMoney keeps its value.
						break;
					} else {
						text_WonMoney.setTextColor(Color.GREEN);
						text_WonMoney.setText("Win " + wonMoney);

						if (!b_Mute) {
							appData.getDrawLuzi().startFrontMuzicService(
									"PLAY_RESULTS", 7,
									componentFront, DragonTigerActivity.this, appData.getFrontVolume());
						}
					}
					updateBalance();
					wonMoney = "0";
					betMoney = 0;
				} else {
					text_WonMoney.setVisibility(View.VISIBLE);
					text_WonMoney.setTextColor(Color.WHITE);
					text_WonMoney.setText(getResources().getString(R.string.result) + " 0 ");
				}
				break;
			case INIT_BET_MONEY: // show init result
				text_Bet.setText("" + betMoney);
				break;
			case SHOW_TWINKLING: // show twinkling
				showTwinkling();
				break;
			case SHOW_NETWORK_ERROR: // show network error
				backToMain();
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError(getResources().getString(R.string.please_check_network));
				break;
			case SHOW_VIDEO_DELAY: // show video delay
				VideoDelay();
				break;
			case SHOW_VIDEO_PAUSE: // show video pause
				appData.getDrawLuzi().showToast(getResources().getString(R.string.video_delay),
						DragonTigerActivity.this, 5000);
				videoPause();
				break;
			// Last step of backToMain, ChangeDiffentTable and closeActivity: drops bitmap and
			// thread references, then finishes the activity.
			case CLOSEACTIVITY: // to restart
				recycle_bmp();
				DragonTigerActivity.this.finish();
				break;
			case USER_LOGOUT: // user logout
				backToMain();
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError(getResources().getString(R.string.user_logout));
				break;
			case OPEN_VIDEO_FAIL:
				videoOpenFail();
				break;
			case BET_BUTTON_ENABLE:
				btn_Ok.setEnabled(true);
				break;
			case SHOW_TIGER_WIN:
				text_Win.setText(getResources().getString(R.string.tiger) + " "
						+ getResources().getString(R.string.win));
				text_Win.setTextColor(getResources().getColor(R.color.bule));
				break;

			case SHOW_DRAGON_WIN:
				text_Win.setText(getResources().getString(R.string.dragon) + " "
						+ getResources().getString(R.string.win));
				text_Win.setTextColor(getResources().getColor(R.color.red));
				break;

			case SHOW_TIE_WIN:
				text_Win.setText(getResources().getString(R.string.tie) + " "
						+ getResources().getString(R.string.win));
				text_Win.setTextColor(getResources().getColor(R.color.green));
				break;

			case SHOW_VEDIO_BG:
				videoBgFrameLayout.setVisibility(View.VISIBLE);
				break;

			case HIDE_VEDIO_BG:
				videoBgFrameLayout.setVisibility(View.GONE);
				break;

			// Posted by updateStatus on each good reply while tableFlag is true; it closes
			// mProgressDialog and clears the flag so this happens once.
			case TABLE_COMPLENT:
				mProgressDialog.dismiss();
				tableFlag = false;
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Set on the first Results=no reply so the logout message is posted only once.
	 */
	private boolean bLogout;            		// logout falg

	private Thread thread_video = null; 		// open video thread
	private Thread thread_video_status = null; 	// update video result thread
	/**
	 * Result of the last AvplayOpen; clearAllThread closes the player only when it is true.
	 */
	boolean m_res_video = false;              	// video status
	/**
	 * True from initData of a new round until a bet succeeds; Repeat does nothing while it is
	 * false.
	 */
	private boolean bRepeat;            		// repeat falg
	private ProgressDialog mProgressDialog;

	/**
	 * While true, the next good status reply dismisses the progress dialog through TABLE_COMPLENT.
	 */
	public boolean tableFlag = false;

	/**
	 * The back key leaves only after the video open attempt has ended; see beforeBackMain.
	 */
	@Override
	public void onBackPressed() {
		beforeBackMain();
	}

	public DragonTigerActivity() {
		pokerArray = new int[] {0, R.drawable.pk_1, R.drawable.pk_2, R.drawable.pk_3, R.drawable.pk_4,
				R.drawable.pk_5, R.drawable.pk_6, R.drawable.pk_7, R.drawable.pk_8, R.drawable.pk_9,
				R.drawable.pk_10, R.drawable.pk_11, R.drawable.pk_12, R.drawable.pk_13, R.drawable.pk_14,
				R.drawable.pk_15, R.drawable.pk_16, R.drawable.pk_17, R.drawable.pk_18, R.drawable.pk_19,
				R.drawable.pk_20, R.drawable.pk_21, R.drawable.pk_22, R.drawable.pk_23, R.drawable.pk_24,
				R.drawable.pk_25, R.drawable.pk_26, R.drawable.pk_27, R.drawable.pk_28, R.drawable.pk_29,
				R.drawable.pk_30, R.drawable.pk_31, R.drawable.pk_32, R.drawable.pk_33, R.drawable.pk_34,
				R.drawable.pk_35, R.drawable.pk_36, R.drawable.pk_37, R.drawable.pk_38, R.drawable.pk_39,
				R.drawable.pk_40, R.drawable.pk_41, R.drawable.pk_42, R.drawable.pk_43, R.drawable.pk_44,
				R.drawable.pk_45, R.drawable.pk_46, R.drawable.pk_47, R.drawable.pk_48, R.drawable.pk_49,
				R.drawable.pk_50, R.drawable.pk_51, R.drawable.pk_52};
	}

	private int gameType = 0;

	/**
	 * Converts the layout constants from density-independent units to pixels by multiplying by the
	 * display density and rounding; at density 1.5, 45 becomes 68 and 18 becomes 27. It needs
	 * density set first, and it starts from the literal values, not the current fields.
	 */
	public void initTableChipSize() {
		this.chipX_Tiger = Math.round(45 * density);
		this.chipY_Tiger = Math.round(33 * density);
		this.chipWidth_Tiger = Math.round(48 * density);
		this.chipHeight_Tiger = Math.round(32 * density);
		this.chipTxtX_Tiger = Math.round(20 * density);
		this.chipTxtY_Tiger = Math.round(63 * density);
		this.chipTxtWidth_Tiger = Math.round(55 * density);
		this.chipTxtHeight_Tiger = Math.round(20 * density);
		this.luziXSpace = Math.round(19 * density);
		this.luziYSpace = Math.round(18 * density);
		this.luziX = Math.round(1 * density);
		this.luziY = Math.round(1 * density);
		this.picWidth = Math.round(18 * density);
		this.picHeight = Math.round(18 * density);

		this.shuffleX = Math.round(59 * density);
		this.shuffleY = Math.round(89 * density);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Keeps the screen on while the table is open.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_dragontiger);
		super.onCreate(savedInstanceState);
		

		// Density must be read before initTableChipSize, which scales every chip and luzi size by
		// it.
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		density = metrics.density;

		// Slide-in used when panels appear: moves from one own height above down into place over
		// 500 ms.
		mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		mShowAction.setDuration(500);

		initTableChipSize();

		text_Timer = (TextView) findViewById(R.id.b_txt_timer);					// table
																				// timer

		ll_TimerLayout = (LinearLayout) findViewById(R.id.b_ll_timer_bg);
		ll_Otherbtn = (LinearLayout) findViewById(R.id.b_ll_otherbtn);
		ll_Bottombtn = (LinearLayout) findViewById(R.id.b_ll_bottombtn);

		ll_Pool = (LinearLayout) findViewById(R.id.b_ll_pool);
		ll_limit = (LinearLayout) findViewById(R.id.b_ll_limit);
		ll_luzi = (LinearLayout) findViewById(R.id.b_ll_luzi);
		ll_bet = (LinearLayout) findViewById(R.id.b_ll_bet);
		ll_chip = (LinearLayout) findViewById(R.id.b_ll_chip);
		ll_pk = (LinearLayout) findViewById(R.id.b_ll_pk);
		((LinearLayout) findViewById(R.id.b_ll_table_luzi)).setOnClickListener(this);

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

		// select table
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

		// info layout text
		text_Name = (TextView) findViewById(R.id.b_txt_username);
		text_Balance = (TextView) findViewById(R.id.b_txt_balance);
		text_Bet = (TextView) findViewById(R.id.b_txt_bet);
		text_PlayId = (TextView) findViewById(R.id.b_txt_playid);

		text_Pool_Dragon = (TextView) findViewById(R.id.b_txt_pool_dragon); 	// dragon
		text_Pool_Tiger = (TextView) findViewById(R.id.b_txt_pool_tiger);		// tiger
		text_Pool_Tie = (TextView) findViewById(R.id.b_txt_pool_tie);			// tie
		text_Pool_MinBet = (TextView) findViewById(R.id.b_txt_pool_minbet);		// min
																				// bet
		text_Pool_MaxBet = (TextView) findViewById(R.id.b_txt_pool_maxbet); 	// max
																				// bet

		text_Limit_Tie = (TextView) findViewById(R.id.b_txt_limit_tie);			// tie
		text_Limit_Tiger = (TextView) findViewById(R.id.b_txt_limit_dragon);	// tiger
		text_Limit_Dragon = (TextView) findViewById(R.id.b_txt_limit_tiger);	// dragon
		text_Limit_MinBet = (TextView) findViewById(R.id.b_txt_limit_minbet);	// min
																				// bet
		text_Limit_MaxBet = (TextView) findViewById(R.id.b_txt_limit_maxbet);	// max
																				// bet

		text_Dragon_Total = (TextView) findViewById(R.id.b_txt_luzi_dragon);	// dragon
		text_Tiger_Total = (TextView) findViewById(R.id.b_txt_luzi_tiger);		// tiger
		text_Tie_Total = (TextView) findViewById(R.id.b_txt_luzi_tie);			// tie

		btn_Pool = (Button) findViewById(R.id.b_btn_pooltb);					// pool
																				// btn
		btn_Limit = (Button) findViewById(R.id.b_btn_limittb);					// table
																				// limit
																				// btn

		btn_Mute = (Button) findViewById(R.id.b_btn_vol); 						// set
																				// mute
																				// button
		btn_help = (Button) findViewById(R.id.b_btn_help);						// help
																				// btn
		btn_bet = (Button) findViewById(R.id.b_btn_bet);						// bet
																				// btn
		btn_pool_limit = (Button) findViewById(R.id.b_btn_limit);				// pool
																				// limit
																				// btn
		btn_Report = (Button) findViewById(R.id.b_btn_report);					// report
																				// btn
		btn_lobby = (Button) findViewById(R.id.b_btn_back);						// lobby
																				// btn
		btn_Mute.setOnClickListener(this);
		btn_help.setOnClickListener(this);
		btn_bet.setOnClickListener(this);
		btn_pool_limit.setOnClickListener(this);
		btn_Report.setOnClickListener(this);
		btn_lobby.setOnClickListener(this);

		btn_Pool.setOnClickListener(this);
		btn_Limit.setOnClickListener(this);

		btn_Ok = (Button) findViewById(R.id.b_btn_ok);							// bet
																				// btn
		btn_Cancel = (Button) findViewById(R.id.b_btn_cancel);					// cancel
																				// btn
		btn_Repeat = (Button) findViewById(R.id.b_btn_repeat);					// repeat
																				// btn

		btn_Ok.setOnClickListener(this);
		btn_Cancel.setOnClickListener(this);
		btn_Repeat.setOnClickListener(this);

		btn_Chip1 = (Button) findViewById(R.id.b_chip_1);						// 1
																				// btn
		btn_Chip5 = (Button) findViewById(R.id.b_chip_5);						// 5
																				// btn
		btn_Chip10 = (Button) findViewById(R.id.b_chip_10);						// 10
																				// btn
		btn_Chip50 = (Button) findViewById(R.id.b_chip_50);						// 50
																				// btn
		btn_Chip100 = (Button) findViewById(R.id.b_chip_100);					// 100
																				// btn
		btn_Chip500 = (Button) findViewById(R.id.b_chip_500);					// 500
																				// btn
		btn_Chip1k = (Button) findViewById(R.id.b_chip_1k);						// 1k
																				// btn
		btn_Chip5k = (Button) findViewById(R.id.b_chip_5k);						// 5k
																				// btn
		btn_Chip10k = (Button) findViewById(R.id.b_chip_10k);					// 10k
																				// btn
		btn_Chip50k = (Button) findViewById(R.id.b_chip_50k);					// 50k
																				// btn
		btn_Chip100k = (Button) findViewById(R.id.b_chip_100k);					// 100k
																				// btn
		btn_Chip500k = (Button) findViewById(R.id.b_chip_500k);					// 500k
																				// btn
		btn_Chip1000k = (Button) findViewById(R.id.b_chip_1000k);				// 1000k
																				// btn
		btn_ChipMax = (Button) findViewById(R.id.b_chip_max);					// max
																				// btn

		((ImageButton) findViewById(R.id.b_right)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.b_left)).setOnClickListener(this);

		chipFocusListener = new ChipFocusListener();							// focus
																				// chip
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

		image_Tie = (ImageView) findViewById(R.id.b_imageview_tie);
		image_Dragon = (ImageView) findViewById(R.id.b_imageview_dragon);
		image_Tiger = (ImageView) findViewById(R.id.b_imageview_tiger);

		frameLayout_Dragon = (FrameLayout) findViewById(R.id.b_frameLayout_bet_dragon_bg);
		frameLayout_Tiger = (FrameLayout) findViewById(R.id.b_frameLayout_bet_tiger_bg);
		frameLayout_tie = (FrameLayout) findViewById(R.id.b_frameLayout_bet_tie_bg);
		videoBgFrameLayout = (FrameLayout) findViewById(R.id.b_frame_video_bg);

		text_ServerTimer = (TextView) findViewById(R.id.b_servertime);

		// appData is the shared application object; clearing the change-table flags here starts
		// each table visit fresh.
		appData = (AppData) getApplication();
		appData.setbChangeTable(false);
		appData.setiChangeTableIndex(0);

		// Wraps the GL view as the window the native player draws into; updateVideo hands m_window
		// to AvplayerNative before opening the stream.
		view = (GLSurfaceView) findViewById(R.id.b_imageView_video);
		view.setZOrderOnTop(false);
		m_window = new AndroidVideoWindowImpl(view, null);
		m_window.init();
		m_window.setWindows_scaletype(appData.getWindows_scaletype() + 0.1f);

		frameLayout_Luzi = (FrameLayout) findViewById(R.id.b_frameLayout_luzi);
		frameLayout_Luzi_h = (FrameLayout) findViewById(R.id.b_frameLayout_luzi_h);
		frameLayout_Luzi_z = (FrameLayout) findViewById(R.id.b_frameLayout_luzi_z);

		Bitmap bitmap_bjl_luzi_background = appData.getDrawLuzi().readBitMap(this,
				R.drawable.lobbyluzibg);
		ImageView image_luzi = (ImageView) findViewById(R.id.b_imageview_luzi);
		image_luzi.setImageBitmap(bitmap_bjl_luzi_background);

		btn_Video = (Button) findViewById(R.id.b_btn_video_reload);

		pokerView_Dragon = (ImageView) findViewById(R.id.b_poker_dragon);
		pokerView_Tiger = (ImageView) findViewById(R.id.b_poker_tiger);

		frameLayout_poker_Dragon = (FrameLayout) findViewById(R.id.b_frameLayout_poker_dragon_point);
		frameLayout_poker_Tiger = (FrameLayout) findViewById(R.id.b_frameLayout_poker_tiger_point);

		text_Dragon_Point = (TextView) findViewById(R.id.b_dragon_point);
		text_Tiger_Point = (TextView) findViewById(R.id.b_tiger_point);

		text_Win = (TextView) findViewById(R.id.b_txt_bpt_win);
		text_WonMoney = (TextView) findViewById(R.id.b_txt_won);

		initHomeWatcher();
		hideBetBg();

		// Request URLs for status, luzi, current bet and placing a bet; the worker threads read
		// these fields.
		webUrlStatus = WebSiteUrl.LH_TABLE_STATUS_URL;
		webUrlLuzi = WebSiteUrl.LH_LUZI_URL;
		webUrlBetMoney = WebSiteUrl.LH_BET_MONEY_URL;
		webUrlBet = WebSiteUrl.LH_BET_URL;

		gameType = 11;

		// The video opens on its own thread right away; the status and timer threads start next
		// and both read tableInfo, which is fetched just before them.
		startVideo(false);

		tableInfo = (DragonTigerTableInfo) appData.getTableInfoById(appData.getTableIndex());
		thread_status = new updateStatus();
		bStatus = true;
		threadStatus = new Thread(this.thread_status);
		threadStatus.start();

		thread_timer = new updateTimer();
		bTimer = true;
		threadTimer = new Thread(this.thread_timer);
		threadTimer.start();

		// Draws the first frame from appData's copy of the table data, before any poll has
		// returned.
		initTableData();
		// scroll the chips once the limit is known
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (dragonTigerLimit != null) // getBetInfo sends the screen back to the lobby
					setChipScroll();
				// The posted runnable runs only after onCreate returns, when dragonTigerLimit
				// below is already set; turning the chip sound on after setChipScroll keeps the
				// focus change from that scroll silent.
				b_showChipVoice = true;
			}
		}, 1);
		// Service components used to start, retune and stop the background music and the sound
		// effects.
		component = new ComponentName(this, BackgroudMuzicService.class);
		componentFront = new ComponentName(this, FrontMuzicService.class);
		appData.getDrawLuzi().startBackgroudMuzicService(appData.getMuzicIndex(), component, this,
				appData.getBackgroudVolume());

		// The mute flag comes from appData, so it carries over between table visits.
		b_Mute = false;
		b_Mute = appData.isB_Mute();

		// Seeds the ids so the first poll of the same round is not taken as a new round.
		shoeId = tableInfo.getShoeId();
		playId = tableInfo.getPlayId();
		dragonTigerLimit = getDragonTigerLimit(tableInfo.getLimitIndex());

		bLogout = false;
		bBet = false;

		// All side panels start hidden; the first status 1 pass in initTableData opens the bet and
		// chip panels.
		ll_Pool.setVisibility(View.INVISIBLE);
		ll_limit.setVisibility(View.INVISIBLE);
		ll_luzi.setVisibility(View.INVISIBLE);
		ll_bet.setVisibility(View.INVISIBLE);
		ll_chip.setVisibility(View.INVISIBLE);
		((Button) findViewById(getLineRes(appData.getiCurrentBavetLine())))
		.setBackgroundResource(R.drawable.line_hover);

		// Fed by onTouchEvent; a horizontal fling toggles the luzi strip.
		gestureDetector = new GestureDetector(this, onGestureListener);
		btn_table.setText(getTableName(appData.getTableIndex()));
		// Fetches bets already placed in this round so their chips reappear when the table is
		// reopened.
		initBetMoney();
	}

	/**
	 * Maps a table index to its label: 1 to 3 give B01 to B03, 13 and 14 give B05 and B06 (13
	 * minus 8 is 5), 21 and 22 give R01 and R02, 41 gives D01, and any other index, 11 included,
	 * keeps B01.
	 */
	public String getTableName(int i) {
		String name = "B01";
		if (i == 1 || i == 2 || i == 3) {
			name = "B0" + i;
		} else if (i == 13 || i == 14) {
			name = "B0" + (i - 8);
		} else if (i == 21) {
			name = "R01";
		} else if (i == 22) {
			name = "R02";
		} else if (i == 41) {
			name = "D01";
		}
		return name;
	}


	// add listener
	private GestureDetector gestureDetector;
	private GestureDetector.OnGestureListener onGestureListener;
	final int RIGHT = 0;
	final int LEFT = 1;

	{
		// Instance initializer: builds the fling listener before the constructor body runs, so it
		// already exists when onCreate passes it to the GestureDetector.
		onGestureListener = new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

				// Only the sign of the horizontal distance matters; speed and vertical movement
				// are ignored, and a fling with no horizontal movement changes nothing but is
				// still consumed.
				float x = e2.getX() - e1.getX();

				if (x > 0) {
					doResult(RIGHT);
				} else if (x < 0) {
					doResult(LEFT);
				}
				return true;
			}
		};
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Both directions toggle the luzi scroll strip; they differ only in which state they test
	 * first. Showing the strip hides the other buttons and the video line picker; hiding it brings
	 * the other buttons back.
	 */
	public void doResult(int action) {
		// 滑动方向
		switch (action) {
		case RIGHT: // 右滑
			if (b_luzi_scrollview.getVisibility() == View.VISIBLE) {
				animation = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
				b_luzi_scrollview.startAnimation(animation);
				b_luzi_scrollview.setVisibility(View.INVISIBLE);
				ll_Otherbtn.setVisibility(View.VISIBLE);
			} else {
				animation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
				b_luzi_scrollview.startAnimation(animation);
				b_luzi_scrollview.setVisibility(View.VISIBLE);
				ll_Otherbtn.setVisibility(View.INVISIBLE);
				ll_video_line.setVisibility(View.INVISIBLE);
			}
			break;
		case LEFT: // 左滑
			if (b_luzi_scrollview.getVisibility() != View.VISIBLE) {
				animation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
				b_luzi_scrollview.startAnimation(animation);
				b_luzi_scrollview.setVisibility(View.VISIBLE);
				ll_Otherbtn.setVisibility(View.INVISIBLE);
				ll_video_line.setVisibility(View.INVISIBLE);
			} else {
				animation = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
				b_luzi_scrollview.startAnimation(animation);
				b_luzi_scrollview.setVisibility(View.INVISIBLE);
				ll_Otherbtn.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	public int getLineRes(int i) {
		int r = R.id.b_btn_line1;
		switch (i) {
		case 1:
			r = R.id.b_btn_line1;
			break;
		case 2:
			r = R.id.b_btn_line2;
			break;
		case 3:
			r = R.id.b_btn_line3;
			break;
		case 4:
			r = R.id.b_btn_line4;
			break;
		default:
			r = R.id.b_btn_line1;
			break;
		}
		return r;
	}

	/**
	 * Leaves like backToMain but also stores the target table in appData with the change-table
	 * flag set, for whichever screen reads that flag. Threads and the home watcher stop first; the
	 * finish comes later through closeActivity.
	 */
	public void ChangeDiffentTable(int i) {
		clearAllThread(false);
		if (mHomeWatcher != null) {
			mHomeWatcher.stopWatch();
			mHomeWatcher = null;
		}
		// The result intent carries the fixed data "ok" with RESULT_OK; backToMain sends the same
		// result.
		Uri data = Uri.parse("ok");
		Intent result = new Intent(null, data);
		this.setResult(RESULT_OK, result);
		appData.setOpenLimitActivity(true);
		appData.setbChangeTable(true);
		appData.setiChangeTableIndex(i);
		new Thread(new closeActivity()).start();
	}

	/**
	 * @TODO action when click the voice use setB_Mute
	 */
	public void OnClickVoice() {
		// Toggles mute through appData and reads the flag back, so b_Mute and the stored setting
		// agree; muting sets both volumes to 0, unmuting sets both to 50, and each music service
		// is sent the new volume.
		if (!b_Mute) {
			appData.setB_Mute(true);
			b_Mute = appData.isB_Mute();
			appData.setOpenVoice(b_Mute);
			appData.setBackgroudVolume(0);
			appData.setFrontVolume(0);
			btn_Mute.setBackgroundResource(R.drawable.baccarat_sound_close);
			appData.getDrawLuzi().changeMuzicVolumeService(this.component, this, 0,
					"PLAY_CHANGE_VOLUME");
			appData.getDrawLuzi().changeMuzicVolumeService(this.componentFront, this, 0,
					"PLAY_CHANGE_VOLUME");
		} else {
			appData.setB_Mute(false);
			b_Mute = appData.isB_Mute();
			appData.setOpenVoice(b_Mute);
			appData.setBackgroudVolume(50);
			appData.setFrontVolume(50);
			btn_Mute.setBackgroundResource(R.drawable.baccarat_sound);
			appData.getDrawLuzi().changeMuzicVolumeService(this.component, this,
					appData.getBackgroudVolume(),
					"PLAY_CHANGE_VOLUME");
			appData.getDrawLuzi().changeMuzicVolumeService(this.componentFront, this,
					appData.getFrontVolume(),
					"PLAY_CHANGE_VOLUME");
		}
	}

	/**
	 * @TODO init home listener
	 */
	public void initHomeWatcher() {
		// Pressing home logs out and closes the screen through exitApp; a long press is ignored.
		mHomeWatcher = new HomeWatcher(this);
		mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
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
	 * Hides the three winner highlights that updateTwinkling blinks.
	 */
	public void hideBetBg() {
		image_Dragon.setVisibility(View.INVISIBLE);
		image_Tiger.setVisibility(View.INVISIBLE);
		image_Tie.setVisibility(View.INVISIBLE);
	}

	/**
	 * Before leaving, refreshes the lobby data on a new thread: it posts the table info request,
	 * needs at least 32 ^-separated fields, stores them, then fetches the countdown. Any netError
	 * or short reply posts BACKTOMAIN_ERROR and success posts BACKTOMAIN. Until bOpenVideo is true
	 * the back key does nothing.
	 */
	public void beforeBackMain() {
		if (bOpenVideo) {
			// Non-cancelable dialog shown while the requests run; clearAllThread dismisses it when
			// leaving through backToMain.
			mProgressDialog = ProgressDialog.show(this, "", "", true, false);

			new Thread(new Runnable() {
				public void run() {
					m_window.set_render_mark(0);
					String params = "GameType=11&lng=0&Usid=" + appData.getUserName();
					String strRes = appData.getHttpClient().sendPost(
							WebSiteUrl.TABLEINFO_URL, params);
					if (strRes.equals("netError")) {
						handler.sendEmptyMessage(BACKTOMAIN_ERROR);
					} else {
						String[] info = strRes.split("\\^");
						if (info.length < 32) {
							handler.sendEmptyMessage(BACKTOMAIN_ERROR);
						} else {
							appData.splitTableInfo(strRes);
							strRes = appData.getHttpClient().sendPost(
									WebSiteUrl.COUNTDOWN_URL,
									"");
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
	}

	/**
	 * Runs the teardown on a new thread because clearAllThread(true) sends a logout POST; it then
	 * finishes the activity directly, with no closeActivity delay.
	 */
	public void exitApp() {
		new Thread(new Runnable() {

			public void run() {
				clearAllThread(true);
				if (mHomeWatcher != null) {

					mHomeWatcher.stopWatch();
					mHomeWatcher = null;
				}
				recycle_bmp();
				DragonTigerActivity.this.finish();
			}
		}).start();
	}

	/**
	 * Stops the worker loops, the home watcher, the music and the player, sets RESULT_OK and asks
	 * appData to open the limit screen; closeActivity then finishes after 500 ms.
	 */
	public void backToMain() {
		clearAllThread(false);
		if (mHomeWatcher != null) {
			mHomeWatcher.stopWatch();
			mHomeWatcher = null;
		}
		Uri data = Uri.parse("ok");
		Intent result = new Intent(null, data);
		this.setResult(RESULT_OK, result);
		appData.setOpenLimitActivity(true);
		new Thread(new closeActivity()).start();
	}

	/**
	 * Stops every worker by clearing its loop flag, so each loop ends at its next check, after its
	 * current sleep. With bExit true it also posts the logout. Repeat amounts are zeroed, so a
	 * later visit has nothing to repeat. The native player is closed only if the last open worked,
	 * but is always uninitialised; the progress dialog is left open on exit.
	 */
	public void clearAllThread(boolean bExit) {
		bStatus = false;
		threadStatus = null;
		bVideo = false;

		thread_video = null;
		bTimer = false;
		threadTimer = null;

		if (bExit) {
			appData.getHttpClient().sendPost(WebSiteUrl.LOGOUT_URL,
					"logout=out");
		}
		// clear all chip
		bet_Money_Tig_Repeat = 0;
		bet_Money_Tie_Repeat = 0;
		bet_Money_Dra_Repeat = 0;

		appData.getDrawLuzi().closeMuzicService(DragonTigerActivity.this,
				BackgroudMuzicService.class);
		appData.getDrawLuzi().closeMuzicService(DragonTigerActivity.this, FrontMuzicService.class);
		if (!bExit && mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		if (m_res_video) {
			b_status = false;
			thread_video_status = null;
			AvplayerNative.AvplayClose();
		}
		AvplayerNative.AvplayUninit();
	}

	/**
	 * Drops the references to bitmaps, animations, the video window, the service components and
	 * the worker runnables, stops the blink loop, then requests garbage collection. It must run
	 * last, since later UI code using these fields would meet null.
	 */
	public void recycle_bmp() {
		// recycle bitmap
		if (bmp_poker_tiger != null) {
			bmp_poker_tiger = null;
		}
		if (bmp_poker_dragon != null) {
			bmp_poker_dragon = null;
		}
		if (bmp_bet_font_bg != null) {
			bmp_bet_font_bg = null;
		}
		if (bitmap_bjl_table_luzi != null) {
			bitmap_bjl_table_luzi = null;
		}
		// recycle animation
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
	 * @TODO get limit using index
	 * 
	 * @return DragonTigerLimit
	 */
	public DragonTigerLimit getDragonTigerLimit(int index) {
		// Returns one of the table's four limit sets for index 1 to 4, and null for any other
		// index.
		DragonTigerLimit limit = null;
		switch (index) {
		case 1:
			limit = tableInfo.getDragonTigerLimit1();
			break;
		case 2:
			limit = tableInfo.getDragonTigerLimit2();
			break;
		case 3:
			limit = tableInfo.getDragonTigerLimit3();
			break;
		case 4:
			limit = tableInfo.getDragonTigerLimit4();
			break;
		default:
			break;
		}
		return limit;
	}

	/**
	 * @TODO init bet money when activity opened, if user has bet money, show bet
	 *       money
	 */
	public void initBetMoney() {
		new Thread(new getBetInfo()).start();
	}

	/**
	 * Redraws the table from tableInfo and drives the round's UI changes by game status; showTimer
	 * calls it every second. Status 1 opens betting, 2 closes it, 5 shows the cards and blinks the
	 * winner, 8 clears the luzi. bInitBetDate makes the status 1 setup run once per round: status
	 * 1 sets it false and statuses 2 and 5 set it true again.
	 */
	public void initTableData() {

		text_ServerTimer.setText(tableInfo.getServerTime());
		// The play id is written once per round; updateStatus clears bUpdateGameId when the ids
		// change.
		if (!bUpdateGameId) {
			text_PlayId.setText(tableInfo.getShoeId() + "-" + tableInfo.getPlayId());
		}

		if (!bIniLimit) {
			bIniLimit = true;
			text_Name.setText(appData.getUserName());
			text_Balance.setText("" + appData.getBalance());
		}

		// Pool texts hold integers, e.g. pools 100, 250 and 0 give 350; if any of them fails to
		// parse the sum stays 0.
		int iTotalPool = 0;
		try {
			iTotalPool = Integer.parseInt(tableInfo.getPool_dragon())
					+ Integer.parseInt(tableInfo.getPool_tiger())
					+ Integer.parseInt(tableInfo.getPool_tie());
		} catch (Exception e) {

		}

		// Pool texts are redrawn only when the sum changes while the panel is open, so a panel
		// opened later keeps its old values until the next change.
		if (totalPool != iTotalPool) {
			totalPool = iTotalPool;
			if (ll_Pool.getVisibility() == View.VISIBLE) {
				text_Pool_Dragon.setText(tableInfo.getPool_dragon());
				text_Pool_Tiger.setText(tableInfo.getPool_tiger());
				text_Pool_Tie.setText(tableInfo.getPool_tie());
				text_Pool_MaxBet.setText("" + tableInfo.getTableLimit());
				text_Pool_MinBet.setText("" + iTotalPool);
			}
		}

		if (!bIniLimit) {
			bIniLimit = true;
			setLimitText();
			text_Name.setText(appData.getUserName());
			text_Balance.setText("" + appData.getBalance());
		}
		// These refresh on every tick, but each one redraws only what changed or what is open.
		showLuzi(); // lizhi
		updateBalance(); // balance
		setLiziBanker(); // lizhi text

		bUpdateGameId = true;
		// Status 1, new round: old chips and cards are cleared, all round amounts reset, the bet
		// panel opens and the start sound plays.
		if (tableInfo.getGameStatus() == 1) {
			if (bInitBetDate) {
				bInitBetDate = false;
				btn_Ok.setEnabled(true);
				btn_Cancel.setEnabled(true);
				btn_Repeat.setEnabled(true);

				// The clock turns back to blue each new round; showTimer turns it red in the last
				// 9 seconds.
				ll_TimerLayout.setBackgroundResource(R.drawable.time_blue);
				clearAllBetChip();
				initData();
				stopTwinkling();
				showBet();
				if (!b_Mute) {
					appData.getDrawLuzi().startFrontMuzicService(
							"PLAY_START_BETTING", 2,
							componentFront, DragonTigerActivity.this, appData.getFrontVolume());
				}
			}
		} else if (tableInfo.getGameStatus() == 2) {
			// Status 2 setup runs on entry, or again while the OK button is still enabled, since a
			// bet reply re-enables it. Betting buttons lock, unsent chips roll back to the
			// confirmed amounts, panels close and the no-more-bets sound plays.
			if (!bInitBetDate || btn_Ok.isEnabled()) {
				bInitBetDate = true;
				btn_Ok.setEnabled(false);
				btn_Cancel.setEnabled(false);
				btn_Repeat.setEnabled(false);
				clearNoSureBetChip();
				stopTwinkling();
				closeAllLL();
				// closeAllLL ends with HideBet, which shows the lower buttons, so they are hidden
				// again here.
				ll_Bottombtn.setVisibility(View.INVISIBLE);
				if (!b_Mute) {
					appData.getDrawLuzi().startFrontMuzicService(
							"PLAY_NOMOREBETS", 3,
							componentFront, DragonTigerActivity.this, appData.getFrontVolume());
				}
			}
			// Cards are checked on every tick in status 2, so each one appears as soon as the
			// server sends it.
			showPoker();

		} else if (tableInfo.getGameStatus() == 5) {
			// Status 5: the same locking, without the rollback or sound, followed by the cards and
			// the blinking winner highlight.
			if (!bInitBetDate || btn_Ok.isEnabled()) {
				bInitBetDate = true;
				btn_Ok.setEnabled(false);
				btn_Cancel.setEnabled(false);
				btn_Repeat.setEnabled(false);
				closeAllLL();
			}
			showPoker();
			startTwinkling();
		} else if (tableInfo.getGameStatus() == 8) {
			// Status 8 clears the luzi once: bShiff starts true and this branch sets it false.
			if (bShiff) {
				bShiff = false;
				clearLuzi();
			}
		}
	}

	/**
	 * 开始闪动图片
	 */
	public void startTwinkling() {
		// Starts the blink thread only when none is recorded, so the repeated status 5 passes each
		// second do not stack threads.
		if (threadTwinkling == null) {
			bTwinkling = true;
			update_Twinkling = new updateTwinkling();
			threadTwinkling = new Thread(update_Twinkling);
			threadTwinkling.start();
		}
	}

	/**
	 * 结束闪动图片
	 */
	public void stopTwinkling() {
		// Clears the flag and the references; the thread exits after its current 500 ms sleep. The
		// highlights and the bet panel are hidden here as well.
		if (threadTwinkling != null) {
			bTwinkling = false;
			update_Twinkling = null;
			threadTwinkling = null;
			if (image_Tiger.getVisibility() == View.VISIBLE) {
				image_Tiger.setVisibility(View.INVISIBLE);
			}
			if (image_Dragon.getVisibility() == View.VISIBLE) {
				image_Dragon.setVisibility(View.INVISIBLE);
			}
			if (image_Tie.getVisibility() == View.VISIBLE) {
				image_Tie.setVisibility(View.INVISIBLE);
			}
			if (ll_bet.getVisibility() == View.VISIBLE) {
				ll_bet.setVisibility(View.INVISIBLE);
			}

		}
	}

	/**
	 * Formats the balance with at most two decimals and no trailing zeros, e.g. 1234.5 stays
	 * 1234.5 and 100.0 becomes 100, and writes it only when the text changes.
	 */
	public void updateBalance() {
		DecimalFormat decimalFormat = new DecimalFormat("#.##");
		String strBalance = decimalFormat.format(appData.getBalance());
		if (!text_Balance.getText().equals(strBalance)) {
			text_Balance.setText(strBalance);
		}
	}

	/**
	 * Redraws only when the luzi string changed and status is not 8: it clears all three frames,
	 * draws the large luzi into two frames and the other style into the third, updates the dragon,
	 * tiger and tie counts in tableInfo, then refreshes the six recent results. A "null" or empty
	 * string leaves everything cleared.
	 */
	public void showLuzi() {
		if (!tableInfo.getLuzi().equals(strLuzi) & tableInfo.getGameStatus() != 8) {
			strLuzi = tableInfo.getLuzi();
			clearLuzi();
			if (!"null".equals(strLuzi) && !"".equals(strLuzi) && strLuzi != null) {
				appData.getDrawLuzi().show_LH_Luzi(strLuzi, frameLayout_Luzi,
						DragonTigerActivity.this, luziX, luziY, 6, luziXSpace, luziYSpace, picWidth,
						picHeight);
				appData.getDrawLuzi().show_LH_Luzi(strLuzi, frameLayout_Luzi_h,
						DragonTigerActivity.this, luziX, luziY, 6, luziXSpace, luziYSpace, picWidth,
						picHeight);
				appData.getDrawLuzi().show_Bjl_ZZ_Luzi(strLuzi, frameLayout_Luzi_z,
						DragonTigerActivity.this, luziX, luziY, 6, luziXSpace, luziYSpace, picWidth,
						picHeight);
				appData.getDrawLuzi().setDragonTigerCount(strLuzi, tableInfo);
				zilu(strLuzi);
			}
		}
	}

	/**
	 * Empties the three luzi frames and the six recent-result slots.
	 */
	private void clearLuzi() {
		appData.getDrawLuzi().removeLuziById(frameLayout_Luzi);
		appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_h);
		appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_z);
		zilu("");
	}

	/**
	 * Shows the newest six luzi entries, newest in slot 1. The string is #-separated, and in each
	 * entry the -separated field 0 picks the image and field 2 is the slot text. With 8 entries, i
	 * runs 7 down to 2 into slots 1 to 6; with 4, all slots clear first, then i runs 3 down to 0
	 * and the loop returns at i = -1.
	 */
	private void zilu(String luzi) {
		if (luzi == null || "null".equals(luzi) || luzi.length() <= 0 || "null#".equals(luzi)) {
			setLizuImageNull();
		} else {
			String[] luziInfo = luzi.split("\\#");
			if (luziInfo.length > 0 || luziInfo.length <= 80) {
				int index = luziInfo.length;
				int sum = 0;
				if (index < 7) {
					setLizuImageNull();
				}
				for (int i = index - 1; i > index - 7; i--) {
					sum++;
					if (i < 0) {
						return;
					}
					String[] luziInfoDetail = luziInfo[i].split("\\-");
					// A non-numeric field 0, or an entry with no third field, throws from this
					// method to its caller.
					int res = Integer.parseInt(luziInfoDetail[0]);
					bitmap_bjl_table_luzi = appData.getDrawLuzi().readBitMap(this, getLuziBitmapRes(res));
					ImageView img_tmp = (ImageView) findViewById(getLuziRes(sum));
					img_tmp.setVisibility(View.VISIBLE);
					img_tmp.setImageBitmap(bitmap_bjl_table_luzi);
					((TextView) findViewById(getLuziTxtRes(sum))).setText(luziInfoDetail[2]);
				}
			} else {
				setLizuImageNull();
			}
		}
	}

	/**
	 * Hides slots 1 to 6 and empties their texts.
	 */
	private void setLizuImageNull() {
		for (int i = 1; i < 7; i++) {
			((ImageView) findViewById(getLuziRes(i))).setVisibility(View.INVISIBLE);
			((TextView) findViewById(getLuziTxtRes(i))).setText("");
		}
	}

	/**
	 * Only codes 5 and 9 have their own image; code 1 and every other code use image 1.
	 */
	private int getLuziBitmapRes(int i) {
		int r = R.drawable.bjl_luzi_1;
		switch (i) {
		case 1:
			r = R.drawable.bjl_luzi_1;
			break;
		case 5:
			r = R.drawable.bjl_luzi_5;
			break;
		case 9:
			r = R.drawable.bjl_luzi_9;
			break;
		default:
			r = R.drawable.bjl_luzi_1;
			break;
		}
		return r;
	}

	/**
	 * Maps slot 1 to 6 to its image view id; other values fall back to slot 1.
	 */
	private int getLuziRes(int i) {
		int r = R.id.b_img_luzi_1;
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
	 * Maps slot 1 to 6 to its text view id; other values fall back to slot 1.
	 */
	private int getLuziTxtRes(int i) {
		int r = R.id.b_img_luzi_txt_1;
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
	 * Writes the dragon, tiger and tie counts only while the luzi panel is open;
	 * setDragonTigerCount in showLuzi fills them.
	 */
	public void setLiziBanker() {
		if (ll_luzi.getVisibility() == View.VISIBLE) {
			text_Tiger_Total.setText("" + tableInfo.getiTiger());
			text_Dragon_Total.setText("" + tableInfo.getiDragon());
			text_Tie_Total.setText("" + tableInfo.getiTie());
		}
	}

	/**
	 * Timer that returns to the lobby 5 seconds after a network error; NetWorkError replaces it on
	 * each new error.
	 */
	private Timer mTimerError;

	/**
	 * The task cancels its own timer on its first run, so the long period never yields a second
	 * run.
	 */
	private void setTimerTask() {
		mTimerError.schedule(new TimerTask() {
			@Override
			public void run() {
				mTimerError.cancel();
				backToMain();
			}
		}, 5000, 1000000);
	}

	/**
	 * Shows the message for 3 seconds and schedules the return to the lobby 5 seconds later.
	 */
	public void NetWorkError(String message) {
		appData.getDrawLuzi().showToast(message, DragonTigerActivity.this, 3000);
		if (mTimerError != null) // a second error within 5 s: the first timer's task would cancel this one
			mTimerError.cancel();
		mTimerError = new Timer();
		setTimerTask();
	}

	/**
	 * Shows the delay toast and marks the video as stopped, so the next tap on the video button
	 * resumes it.
	 */
	public void VideoDelay() {
		appData.getDrawLuzi().showToast("Video Delay please check you network",
				DragonTigerActivity.this, 5000);
		b_Pause = false;
		btn_Video.setBackgroundResource(R.drawable.play_video);
	}

	/**
	 * @TODO play result, result dragon=1,tiger=2,tie=3
	 */
	public void playResult() {
		// Called from the status thread, so the winner text goes through handler while the sound
		// call is made directly; a result code other than 1, 2 or 3 does nothing.
		if ("1".equals(tableInfo.getResult())) {
			handler.sendEmptyMessage(SHOW_DRAGON_WIN);
			if (!b_Mute)
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_RESULTS", 11, componentFront, DragonTigerActivity.this, appData.getFrontVolume());
		} else if ("2".equals(tableInfo.getResult())) {
			handler.sendEmptyMessage(SHOW_TIGER_WIN);
			if (!b_Mute)
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_RESULTS", 12, componentFront, DragonTigerActivity.this, appData.getFrontVolume());
		} else if ("3".equals(tableInfo.getResult())) {
			handler.sendEmptyMessage(SHOW_TIE_WIN);
			if (!b_Mute)
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_RESULTS", 6, componentFront, DragonTigerActivity.this, appData.getFrontVolume());
		}
	}

	/**
	 * Resets every per-round amount and the bet text, enables Repeat and hides the cards and the
	 * bet panel; the repeat amounts are kept.
	 */
	public void initData() {
		text_Bet.setText("0");
		bet_Money_Tie_Sure = 0;
		bet_Money_Dra_Sure = 0;
		bet_Money_Tig_Sure = 0;

		bet_Money_Tie = 0;
		bet_Money_Dra = 0;
		bet_Money_Tig = 0;

		bet_Money_Dra_ed = 0;
		bet_Money_Tig_ed = 0;
		bet_Money_Tie_ed = 0;

		bRepeat = true;
		hidePoker();
		HideBet();
	}

	/**
	 * Opens the bet and chip panels with the slide-in and brings in the luzi strip, hiding the
	 * lower and other button rows.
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
	 * Closes the bet and chip panels and the luzi strip, shows both button rows again and switches
	 * the bet button text back to open.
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
	 * UI side of the timer tick: shows iTimer, turns the clock red and plays a tick in the last 9
	 * seconds unless muted, then redraws the table and clears bShowTimer so updateTimer can post
	 * the next tick. Once the text reads "0" it is only replaced by a positive value.
	 */
	public void showTimer() {
		if (!text_Timer.getText().equals("0")) {
			text_Timer.setText("" + iTimer);
		}
		if (text_Timer.getText().equals("0") && iTimer > 0) {
			text_Timer.setText("" + iTimer);
		}
		if (iTimer <= 9 && iTimer > 0) {
			if (!b_Mute) {
				ll_TimerLayout.setBackgroundResource(R.drawable.time_red);
				appData.getDrawLuzi().startFrontMuzicService(
						"TIMER", 1, componentFront, DragonTigerActivity.this, appData.getFrontVolume());
			}
		}
		initTableData();
		bShowTimer = false;
	}

	/**
	 * Makes the video button visible once the stream starts playing.
	 */
	public void showImage() {
		if (btn_Video.getVisibility() == View.INVISIBLE) {
			btn_Video.setVisibility(View.VISIBLE);
		}
	}

	public class checkVideoOpen implements Runnable {
		@Override
		public void run() {

		}
	}

	/**
	 * Stops the video thread, marks the video paused and shows the play icon so the next tap
	 * resumes it.
	 */
	public void videoPause() {
		stopVideo();
		b_Pause = false;
		b_ClickVideo = true;
		btn_Video.setBackgroundResource(R.drawable.play_video);
		appData.getDrawLuzi().showToast("Video delay", DragonTigerActivity.this, 3000);
	}

	/**
	 * Tears the player down through paseVideo and shows the play button so the user can try again.
	 */
	public void videoOpenFail() {
		appData.getDrawLuzi().showToast("Open Video fail,Please try again!!!",
				DragonTigerActivity.this, 5000);
		paseVideo();
		btn_Video.setBackgroundResource(R.drawable.play_video);
		btn_Video.setVisibility(View.VISIBLE);
	}

	/**
	 * Each call flips the winner's highlight; with 11 calls from an invisible start it ends
	 * visible. Result "0" or an unknown code flips nothing.
	 */
	public void showTwinkling() {
		if (ll_bet.getVisibility() != View.VISIBLE) {
			ll_bet.setVisibility(View.VISIBLE);
		}
		ImageView image_Twinkling1 = null;
		if (!tableInfo.getResult().equals("0")) {
			if ("1".equals(tableInfo.getResult())) {
				image_Twinkling1 = image_Dragon;
			} else if ("2".equals(tableInfo.getResult())) {
				image_Twinkling1 = image_Tiger;
			} else if ("3".equals(tableInfo.getResult())) {
				image_Twinkling1 = image_Tie;
			}
			if (image_Twinkling1 != null && image_Twinkling1.getVisibility() == View.INVISIBLE) {
				image_Twinkling1.setVisibility(View.VISIBLE);
			} else if (image_Twinkling1 != null) {
				image_Twinkling1.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Draws each card once, while its view is still invisible and the server has a card for it
	 * ("0" means none yet); card n uses pokerArray[n]. Points are redrawn whenever either card
	 * appears.
	 */
	public void showPoker() {
		if (ll_pk.getVisibility() != View.VISIBLE) {
			ll_pk.setVisibility(View.VISIBLE);
		}
		if (pokerView_Dragon.getVisibility() == View.INVISIBLE) {
			if (!"0".equals(tableInfo.getPkDragon())) {
				bmp_poker_dragon = appData.getDrawLuzi().readBitMap(this,
						pokerArray[Integer.parseInt(tableInfo.getPkDragon())]);
				pokerView_Dragon.setImageBitmap(bmp_poker_dragon);
				pokerView_Dragon.setVisibility(View.VISIBLE);
				frameLayout_poker_Dragon.setVisibility(View.VISIBLE);
				showPoint(tableInfo.getPkDragon(), tableInfo.getPkTiger());
			}
		}
		if (pokerView_Tiger.getVisibility() == View.INVISIBLE) {
			if (!"0".equals(tableInfo.getPkTiger())) {
				bmp_poker_tiger = appData.getDrawLuzi().readBitMap(this,
						pokerArray[Integer.parseInt(tableInfo.getPkTiger())]);
				pokerView_Tiger.setImageBitmap(bmp_poker_tiger);
				pokerView_Tiger.setVisibility(View.VISIBLE);
				frameLayout_poker_Tiger.setVisibility(View.VISIBLE);
				showPoint(tableInfo.getPkDragon(), tableInfo.getPkTiger());
			}
		}
	}

	/**
	 * Turns a card number 1 to 52 into a rank 1 to 13 by removing whole suits of 13, e.g. 27 / 13
	 * is about 2.08, giving 27 - 26 = 1. Exact multiples stay in the lower suit: 13 stays 13 and
	 * 26 gives 13.
	 */
	public int changePokerPoint(String poker) {
		int point = Integer.parseInt(poker);
		float fPoker = Float.parseFloat(poker) / 13;
		if (fPoker > 1 && fPoker <= 2) {
			point -= 13;
		} else if (fPoker > 2 && fPoker <= 3) {
			point -= 26;
		} else if (fPoker > 3 && fPoker <= 4) {
			point -= 39;
		}
		return point;
	}

	/**
	 * Writes each card's rank; a rank of 0, such as a card not yet dealt, shows "0", and so does
	 * any rank above 14. A negative result leaves the text as it was.
	 */
	public void showPoint(String d, String t) {
		int dragon = changePokerPoint(d);
		int tiger = changePokerPoint(t);
		if (dragon == 0) {
			text_Dragon_Point.setText("0");
		} else if (dragon > 0) {
			if (dragon > 14) {
				text_Dragon_Point.setText("0");
			} else {
				text_Dragon_Point.setText("" + dragon);
			}
		}
		if (tiger == 0) {
			text_Tiger_Point.setText("0");
		} else if (tiger > 0) {
			if (tiger > 14) {
				text_Tiger_Point.setText("0");
			} else {
				text_Tiger_Point.setText("" + tiger);
			}
		}
	}

	/**
	 * Acts only when the card panel is open: clears the result texts, drops the card bitmaps,
	 * resets both points to "0" and hides the panel.
	 */
	public void hidePoker() {
		if (ll_pk.getVisibility() == View.VISIBLE) {
			text_Win.setText("");
			text_WonMoney.setText("");
			if (pokerView_Dragon.getVisibility() == View.VISIBLE) {
				pokerView_Dragon.setImageBitmap(null);
				bmp_poker_dragon = null;
				pokerView_Dragon.setVisibility(View.INVISIBLE);
			}
			if (pokerView_Tiger.getVisibility() == View.VISIBLE) {
				pokerView_Tiger.setImageBitmap(null);
				bmp_poker_tiger = null;
				pokerView_Tiger.setVisibility(View.INVISIBLE);
			}
			if (frameLayout_poker_Tiger.getVisibility() == View.VISIBLE) {
				text_Tiger_Point.setText("0");
				frameLayout_poker_Tiger.setVisibility(View.INVISIBLE);
			}
			if (frameLayout_poker_Dragon.getVisibility() == View.VISIBLE) {
				text_Dragon_Point.setText("0");
				frameLayout_poker_Dragon.setVisibility(View.INVISIBLE);
			}
			ll_pk.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Scrolls the chip bar to the step getScrollDistance gives for the table minimum, 82 px per
	 * step, and picks the smallest listed chip at or above that minimum up to 5000, and 10000
	 * above it; e.g. a minimum of 20 selects 50. requestFocus fires ChipFocusListener, which sets
	 * the same value again.
	 */
	public void setChipScroll() {
		int sc = dragonTigerLimit.getBetAllMinLimit();
		int index = appData.getDrawLuzi().getScrollDistance(sc);
		chipScrollView.smoothScrollTo(index * 82, 0);
		if (sc == 1) {
			betChipMessage = 1;
			btn_Chip1.requestFocus();
		} else if (sc > 1 && sc <= 5) {
			betChipMessage = 5;
			btn_Chip5.requestFocus();
		} else if (sc > 5 && sc <= 10) {
			betChipMessage = 10;
			btn_Chip10.requestFocus();
		} else if (sc > 10 && sc <= 50) {
			betChipMessage = 50;
			btn_Chip50.requestFocus();
		} else if (sc > 50 && sc <= 100) {
			betChipMessage = 100;
		} else if (sc > 100 && sc <= 500) {
			betChipMessage = 500;
			btn_Chip500.requestFocus();
		} else if (sc > 500 && sc <= 1000) {
			betChipMessage = 1000;
			btn_Chip1k.requestFocus();
		} else if (sc > 1000 && sc <= 5000) {
			betChipMessage = 5000;
			btn_Chip5k.requestFocus();
		} else if (sc > 5000) {
			betChipMessage = 10000;
			btn_Chip10k.requestFocus();
		}
	}

	/**
	 * Drops the unsent amounts and sets each shown total back to its confirmed amount, then
	 * redraws the three stacks through handler.
	 */
	public void clearNoSureBetChip() {
		bet_Money_Tie_Sure = 0;
		bet_Money_Dra_Sure = 0;
		bet_Money_Tig_Sure = 0;

		bet_Money_Dra = bet_Money_Dra_ed;
		bet_Money_Tig = bet_Money_Tig_ed;
		bet_Money_Tie = bet_Money_Tie_ed;
		reShowChip();
	}

	/**
	 * Posts all three chip redraws; handleMessage draws each stack from the totals current when it
	 * runs.
	 */
	public void reShowChip() {
		handler.sendEmptyMessage(SHOW_DRAGON_CHIP);
		handler.sendEmptyMessage(SHOW_TIGER_CHIP);
		handler.sendEmptyMessage(SHOW_TIE_CHIP);
	}

	/**
	 * Removes the chip views and zeroes the shown totals; initData resets the confirmed and unsent
	 * amounts.
	 */
	public void clearAllBetChip() {
		deleteAllTableChip();
		bet_Money_Dra = 0;
		bet_Money_Tig = 0;
		bet_Money_Tie = 0;
	}

	/**
	 * removeLuziById also serves to empty the chip frames of the three bet areas.
	 */
	public void deleteAllTableChip() {
		appData.getDrawLuzi().removeLuziById(frameLayout_Dragon);
		appData.getDrawLuzi().removeLuziById(frameLayout_Tiger);
		appData.getDrawLuzi().removeLuziById(frameLayout_tie);
	}

	/**
	 * Only clears the flag and the thread reference so startVideo can start a new thread; it does
	 * not close the player. It also posts the video background.
	 */
	public void stopVideo() {
		bVideo = false;
		thread_video = null;
		b_ClickVideo = true;
		handler.sendEmptyMessage(SHOW_VEDIO_BG);
	}

	/**
	 * Starts the open thread only while thread_video is null, so a call while one is recorded does
	 * nothing.
	 */
	public void startVideo(boolean bStartVideo) {
		if (thread_video == null) {
			bVideo = true;
			thread_video = new Thread(new updateVideo());
			thread_video.start();
		}

	}

	/**
	 * Stores which page to show in appData and opens ReportActivity; help passes 3 and report
	 * passes 0.
	 */
	public void showContentActivity(int index) {
		appData.setUrlIndex(index);
		Intent intent = new Intent(this, ReportActivity.class);
		startActivity(intent);
	}

	/**
	 * Chip buttons select on focus as well as on click, so any focus move, including
	 * setChipScroll's requestFocus, changes betChipMessage. The chip sound plays only once
	 * b_showChipVoice is true and sound is not muted.
	 */
	class ChipFocusListener implements View.OnFocusChangeListener {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (b_showChipVoice) {
				if (!b_Mute) {
					appData.getDrawLuzi().startFrontMuzicService(
							"PLAY_CHIP", 8, componentFront, DragonTigerActivity.this, appData.getFrontVolume());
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
			}
		}
	}

	/**
	 * True while the status 1 setup for a round is still due; see initTableData.
	 */
	private boolean bInitBetDate = true;
	private boolean bShiff = true;       // clear lizhi cache,show game result

	public void OnClickChip1() {
		betChipMessage = 1;
	}

	public void OnClickChip5() {
		betChipMessage = 5;
	}

	public void OnClickChip10() {
		betChipMessage = 10;
	}

	public void OnClickChip50() {
		betChipMessage = 50;
	}

	public void OnClickChip100() {
		betChipMessage = 100;
	}

	public void OnClickChip500() {
		betChipMessage = 500;
	}

	public void OnClickChip1k() {
		betChipMessage = 1000;
	}

	public void OnClickChip5k() {
		betChipMessage = 5000;
	}

	public void OnClickChip10k() {
		betChipMessage = 10000;
	}

	public void OnClickChip50k() {
		betChipMessage = 50000;
	}

	public void OnClickChip100k() {
		betChipMessage = 100000;
	}

	public void OnClickChip500k() {
		betChipMessage = 500000;
	}

	public void OnClickChip1000k() {
		betChipMessage = 1000000;
	}

	/**
	 * The max chip uses the table's overall maximum; betDragon, betTiger and betTie then cap it to
	 * the side limit.
	 */
	public void OnClickChipMax() {
		betChipMessage = dragonTigerLimit.getBetAllMaxLimit();
	}

	/**
	 * Cancel removes only the unsent part; confirmed chips stay on the table.
	 */
	public void Cancel() {
		clearNoSureBetChip();
	}

	/**
	 * True while a bet POST is in flight, so a second OK tap cannot send again before the reply.
	 */
	private boolean bBet;

	/**
	 * Sends the unsent amounts of all three sides in one POST when their sum fits the balance;
	 * otherwise it rolls them back with a no-balance toast. The request runs on a new thread, and
	 * the OK button stays off until BET_BUTTON_ENABLE, which is posted after any reply.
	 */
	public void Bet() {
		if (bet_Money_Dra_Sure > 0 || bet_Money_Tig_Sure > 0 || bet_Money_Tie_Sure > 0) {
			int allMoney = bet_Money_Dra_Sure + bet_Money_Tig_Sure + bet_Money_Tie_Sure;
			if (allMoney > appData.getBalance()) {
				clearNoSureBetChip();
				appData.getDrawLuzi().showToast(
						getResources().getString(R.string.no_balance),
						DragonTigerActivity.this, 2000);
			} else {
				if (!bBet) {
					btn_Ok.setEnabled(false);
					bBet = true;
					new Thread(new Runnable() {
						public void run() {

							// A side with nothing unsent is sent as "0".
							String dragon = "0", tiger = "0", tie = "0";
							if (bet_Money_Dra_Sure > 0) {
								dragon = "" + bet_Money_Dra_Sure;
							}
							if (bet_Money_Tig_Sure > 0) {
								tiger = "" + bet_Money_Tig_Sure;
							}
							if (bet_Money_Tie_Sure > 0) {
								tie = "" + bet_Money_Tie_Sure;
							}

							// The dragon amount goes in the Long field and the chosen limit index
							// in Xh.
							String params = "Usid=" + appData.getUserName()
							+ "&GameType=11" + "&Tbid="
							+ tableInfo.getTableId() + "&Xhid="
							+ tableInfo.getShoeId() + "&Blid="
							+ tableInfo.getPlayId() + "&Xh="
							+ dragonTigerLimit.getIndex() 
							+ "&Tiger=" + tiger + "&Long=" + dragon
							+ "&Tie=" + tie;

							String strRes = appData.getHttpClient().sendPost(webUrlBet,
									params);
							// Only an ok reply changes state; any other reply keeps the unsent
							// amounts so the player can press OK again.
							if (strRes.startsWith("Results=ok")) {
								if (!b_Mute) {
									appData.getDrawLuzi().startFrontMuzicService(
											"PLAY_CHIP", 10,
											componentFront, DragonTigerActivity.this,
											appData.getFrontVolume());
								}

								// Reply fields split on #: [1] new balance, [2] total bet this
								// round, [3] tiger, [4] dragon, [5] tie. A reply with too few
								// fields or a bad number is caught below, and whatever was already
								// set before it stays.
								String[] resInfo = strRes.split("\\#");
								try {
									betMoney = (int) Double.parseDouble(resInfo[2]);
									appData.setBalance(Double.parseDouble(resInfo[1]));   // set balance

									handler.sendEmptyMessage(SHOW_BET_SUCCESS);   // show toast, update play balance

									if (Double.parseDouble(resInfo[3]) > 0) {
										bet_Money_Tig = (int) Double.parseDouble(resInfo[3]);
										bet_Money_Tig_ed = (int) Double.parseDouble(resInfo[3]);
										handler.sendEmptyMessage(SHOW_TIGER_CHIP);   // show tiger bet money
									}
									if (Double.parseDouble(resInfo[4]) > 0) {
										bet_Money_Dra = (int) Double.parseDouble(resInfo[4]);
										bet_Money_Dra_ed = (int) Double
										.parseDouble(resInfo[4]);
										handler.sendEmptyMessage(SHOW_DRAGON_CHIP);     // show dragon bet money

									}
									if (Double.parseDouble(resInfo[5]) > 0) {
										bet_Money_Tie = (int) Double.parseDouble(resInfo[5]);
										bet_Money_Tie_ed = (int) Double.parseDouble(resInfo[5]);
										handler.sendEmptyMessage(SHOW_TIE_CHIP);     // show tie bet money

									}
									// The unsent parts are now inside the server totals, so they
									// are cleared and Repeat is turned off for this round.
									bet_Money_Tie_Sure = 0;
									bet_Money_Dra_Sure = 0;
									bet_Money_Tig_Sure = 0;
									bRepeat = false;

									// to gask result,repeat bet
									bet_Money_Tig_ed = (int) Double.parseDouble(resInfo[3]);
									bet_Money_Dra_ed = (int) Double.parseDouble(resInfo[4]);
									bet_Money_Tie_ed = (int) Double.parseDouble(resInfo[5]);

									// Confirmed amounts are taken from the reply even when zero
									// and become the next Repeat amounts.
									bet_Money_Tie_Repeat = bet_Money_Tie_ed;
									bet_Money_Tig_Repeat = bet_Money_Tig_ed;
									bet_Money_Dra_Repeat = bet_Money_Dra_ed;
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							bBet = false;
							handler.sendEmptyMessage(BET_BUTTON_ENABLE);
						}
					}).start();
				}
			}
		} else {
			// show please bet toast
			appData.getDrawLuzi().showToast(
					getResources().getString(R.string.please_bet),
					DragonTigerActivity.this, 2000);
		}
	}

	/**
	 * Restores the last bet's amounts as unsent chips while the round allows it (bRepeat); each
	 * side replaces its shown total rather than adding to it, and one sound plays if any side was
	 * restored. Nothing is posted until OK.
	 */
	public void Repeat() {
		if (bRepeat) {
			boolean b_reapeat = false;
			if (bet_Money_Tig_Repeat > 0) {
				bet_Money_Tig = bet_Money_Tig_Repeat;
				bet_Money_Tig_Sure = bet_Money_Tig_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_Tig, frameLayout_Tiger,
						DragonTigerActivity.this, chipX_Tiger, chipY_Tiger, chipWidth_Tiger,
						chipHeight_Tiger, chipTxtX_Tiger, chipTxtY_Tiger, chipTxtWidth_Tiger,
						chipTxtHeight_Tiger);
				b_reapeat = true;
			}
			if (bet_Money_Dra_Repeat > 0) {
				bet_Money_Dra = bet_Money_Dra_Repeat;
				bet_Money_Dra_Sure = bet_Money_Dra_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_Dra, frameLayout_Dragon,
						DragonTigerActivity.this, chipX_Tiger, chipY_Tiger, chipWidth_Tiger,
						chipHeight_Tiger, chipTxtX_Tiger, chipTxtY_Tiger, chipTxtWidth_Tiger,
						chipTxtHeight_Tiger);
				b_reapeat = true;
			}
			if (bet_Money_Tie_Repeat > 0) {
				bet_Money_Tie = bet_Money_Tie_Repeat;
				bet_Money_Tie_Sure = bet_Money_Tie_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_Tie, frameLayout_tie,
						DragonTigerActivity.this, chipX_Tiger, chipY_Tiger, chipWidth_Tiger,
						chipHeight_Tiger, chipTxtX_Tiger, chipTxtY_Tiger, chipTxtWidth_Tiger,
						chipTxtHeight_Tiger);
				b_reapeat = true;
			}
			if (b_reapeat && !b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9, componentFront,
						DragonTigerActivity.this, appData.getFrontVolume());
			}
		}
	}

	/**
	 * Adds the selected chip to the tiger side while status is 1, using the dragon limits. The
	 * first chip is raised to the minimum; later chips may be smaller. With limits 10 to 1000,
	 * chip 5 on an empty side adds 10; at 990 with 500 confirmed, chip 50 gives 1040, which is
	 * capped to 1000 with 500 unsent and a max-limit toast.
	 */
	public void betTiger(View v) {
		if (tableInfo.getGameStatus() == 1) {
			betChip = betChipMessage;
			if (betChip < dragonTigerLimit.getDragon_Min()
					& bet_Money_Tig < dragonTigerLimit.getDragon_Min()) {
				betChip = dragonTigerLimit.getDragon_Min();
			}
			// A chip above the side maximum counts as the maximum.
			if (betChip > dragonTigerLimit.getDragon_Max()) {
				bet_Money_Tig += dragonTigerLimit.getDragon_Max();    // total bet money
			} else {
				bet_Money_Tig += betChip;
			}
			if (bet_Money_Tig > dragonTigerLimit.getDragon_Max()) {
				bet_Money_Tig = dragonTigerLimit.getDragon_Max();
				if (bet_Money_Tig == 0) {
					bet_Money_Tig = dragonTigerLimit.getDragon_Max();
				}
				// If the confirmed amount already reaches the maximum, the shown total keeps the
				// confirmed amount and nothing unsent remains.
				if (bet_Money_Tig_ed >= dragonTigerLimit.getDragon_Max()) {
					bet_Money_Tig = bet_Money_Tig_ed;
				}

				bet_Money_Tig_Sure = dragonTigerLimit.getDragon_Max();
				appData.getDrawLuzi().showToast(getResources().getString(R.string.max_limit),
						DragonTigerActivity.this, 2000);

				if (bet_Money_Tig_ed >= bet_Money_Tig_Sure) {
					bet_Money_Tig_Sure = 0;
				} else {
					bet_Money_Tig_Sure -= bet_Money_Tig_ed;
				}
			} else {
				if (betChip > dragonTigerLimit.getDragon_Max()) {
					bet_Money_Tig_Sure += dragonTigerLimit.getDragon_Max();
				} else {
					bet_Money_Tig_Sure += betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9, componentFront,
						DragonTigerActivity.this, appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Tig, frameLayout_Tiger,
					DragonTigerActivity.this, chipX_Tiger, chipY_Tiger, chipWidth_Tiger,
					chipHeight_Tiger, chipTxtX_Tiger, chipTxtY_Tiger, chipTxtWidth_Tiger,
					chipTxtHeight_Tiger);
		}
	}

	/**
	 * Same steps as betTiger against the tie limits, with a fixed toast text; here the confirmed
	 * amount replaces the total only when it is above the maximum, not equal to it.
	 */
	public void betTie(View v) {
		betChip = betChipMessage;
		if (tableInfo.getGameStatus() == 1) {
			if (betChip < dragonTigerLimit.getTie_Min() & bet_Money_Tie < dragonTigerLimit.getTie_Min()) {
				betChip = dragonTigerLimit.getTie_Min();
			}
			if (betChip > dragonTigerLimit.getTie_Max()) {
				bet_Money_Tie += dragonTigerLimit.getTie_Max();  // total bet tie money
			} else {
				bet_Money_Tie += betChip;
			}
			if (bet_Money_Tie > dragonTigerLimit.getTie_Max()) {
				bet_Money_Tie = dragonTigerLimit.getTie_Max();
				if (bet_Money_Tie == 0) {
					bet_Money_Tie = dragonTigerLimit.getTie_Max();
				}
				if (bet_Money_Tie_ed > dragonTigerLimit.getTie_Max()) {
					bet_Money_Tie = bet_Money_Tie_ed;
				}
				appData.getDrawLuzi().showToast("Max limit", DragonTigerActivity.this, 2000);
				bet_Money_Tie_Sure = dragonTigerLimit.getTie_Max();

				if (bet_Money_Tie_ed >= bet_Money_Tie_Sure) {
					bet_Money_Tie_Sure = 0;
				} else {
					bet_Money_Tie_Sure -= bet_Money_Tie_ed;
				}
			} else {
				if (betChip > dragonTigerLimit.getTie_Max()) {
					bet_Money_Tie_Sure += dragonTigerLimit.getTie_Max();
				} else {
					bet_Money_Tie_Sure += betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9, componentFront,
						DragonTigerActivity.this, appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Tie, frameLayout_tie,
					DragonTigerActivity.this, chipX_Tiger, chipY_Tiger, chipWidth_Tiger,
					chipHeight_Tiger, chipTxtX_Tiger, chipTxtY_Tiger, chipTxtWidth_Tiger,
					chipTxtHeight_Tiger);
		}
	}

	/**
	 * Same steps as betTie on the dragon side with the dragon limits and the max-limit string
	 * toast.
	 */
	public void betDragon(View v) {
		betChip = betChipMessage;
		if (tableInfo.getGameStatus() == 1) {
			if (betChip < dragonTigerLimit.getDragon_Min()
					& bet_Money_Dra < dragonTigerLimit.getDragon_Min()) {
				betChip = dragonTigerLimit.getDragon_Min();
			}
			if (betChip > dragonTigerLimit.getDragon_Max()) {
				bet_Money_Dra += dragonTigerLimit.getDragon_Max();
			} else {
				bet_Money_Dra += betChip;
			}
			if (bet_Money_Dra > dragonTigerLimit.getDragon_Max()) {
				bet_Money_Dra = dragonTigerLimit.getDragon_Max();
				if (bet_Money_Dra == 0) {
					bet_Money_Dra = dragonTigerLimit.getDragon_Max();
				}
				if (bet_Money_Dra_ed > dragonTigerLimit.getDragon_Max()) {
					bet_Money_Dra = bet_Money_Dra_ed;
				}
				appData.getDrawLuzi().showToast(getResources().getString(R.string.max_limit),
						DragonTigerActivity.this, 2000);
				bet_Money_Dra_Sure = dragonTigerLimit.getDragon_Max();
				if (bet_Money_Dra_ed >= bet_Money_Dra_Sure) {
					bet_Money_Dra_Sure = 0;
				} else {
					bet_Money_Dra_Sure -= bet_Money_Dra_ed;
				}
			} else {
				if (betChip > dragonTigerLimit.getDragon_Max()) {
					bet_Money_Dra_Sure += dragonTigerLimit.getDragon_Max();
				} else {
					bet_Money_Dra_Sure += betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9, componentFront,
						DragonTigerActivity.this, appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Dra, frameLayout_Dragon,
					DragonTigerActivity.this, chipX_Tiger, chipY_Tiger, chipWidth_Tiger,
					chipHeight_Tiger, chipTxtX_Tiger, chipTxtY_Tiger, chipTxtWidth_Tiger,
					chipTxtHeight_Tiger);
		}
	}

	/**
	 * Ignored with a toast while isReleaseVideo is false, which updateVideo and paseVideo hold
	 * during open and teardown. Otherwise b_Pause picks the action: playing pauses, paused
	 * resumes.
	 */
	public void OnClickVideo(View v) {
		if (!appData.isReleaseVideo()) {
			appData.getDrawLuzi().showToast(getResources().getString(R.string.video_release),
					DragonTigerActivity.this, 2000);

		} else {
			if (b_Pause) {
				b_Pause = false;
				paseVideo();
			} else {
				b_Pause = true;
				postVideo();
			}
		}
	}

	private AndroidVideoWindowImpl m_window;

	/**
	 * Shows the stop icon, clears the pause flag in appData and starts a new open thread;
	 * stopVideo must have cleared thread_video first or startVideo does nothing.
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
	 * Closes and uninitialises the native player, ends the status watcher loop and the video
	 * thread, and shows the play icon. The release flag is false during the teardown so
	 * OnClickVideo refuses taps. HIDE_VEDIO_BG is posted after stopVideo's SHOW_VEDIO_BG, so the
	 * background ends hidden.
	 */
	public void paseVideo() {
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
	 * Hides the pool, limit and luzi panels and the lower buttons, then closes the bet panel;
	 * HideBet shows the lower buttons again.
	 */
	public void closeAllLL() {
		ll_Pool.setVisibility(View.INVISIBLE);
		ll_limit.setVisibility(View.INVISIBLE);
		ll_luzi.setVisibility(View.INVISIBLE);
		ll_Bottombtn.setVisibility(View.INVISIBLE);
		HideBet();
	} 

	/**
	 * Switching the line tears the player down, stores the new line in appData and opens the
	 * stream again from it.
	 */
	public void selectLine(int i) {
		ll_video_line.setVisibility(View.INVISIBLE);
		paseVideo();
		appData.selectVideoLineBavet(i);
		postVideo();
	}

	/**
	 * Resets all four line buttons so the caller can highlight just one.
	 */
	public void setAllLineBtnBg() {
		btn_line1.setBackgroundResource(R.drawable.line_bg);    // video select buttons,from 1-4
		btn_line2.setBackgroundResource(R.drawable.line_bg);
		btn_line3.setBackgroundResource(R.drawable.line_bg);
		btn_line4.setBackgroundResource(R.drawable.line_bg);
	}

	/**
	 * Opens the live stream for the current table on its own thread: it builds the path from the
	 * chosen line and the table's directory, sets up the native player with m_window, and on
	 * success plays and starts updateVideoStatus. Failure posts OPEN_VIDEO_FAIL. Both paths set
	 * bOpenVideo and finally mark the video released so taps work again.
	 */
	public class updateVideo implements Runnable {
		boolean bInit = false;

		@Override
		public void run() {
			handler.sendEmptyMessage(HIDE_VEDIO_BG);
			appData.setReleaseVideo(false);
			// Path form: the line URL, "/", the table directory, then " live=1".
			String urlPath = appData.getsCurrentBavetLine() + "/"
			+ appData.getTableInfoById(appData.getTableIndex()).getFmsUrl_dir()
			+ " live=1";
			AvplayerNative.AvplayInit();

			AvplayerNative.AvplaySetWindowHandle(m_window);
			bOpenVideo = false;
			m_res_video = AvplayerNative.AvplayOpen(urlPath, 5, 0);
			if (!m_res_video) {
				handler.sendEmptyMessage(OPEN_VIDEO_FAIL);
				bOpenVideo = true;
			} else {
				AvplayerNative.AvpalyPlay(0.0, 0);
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
	 * Checks the player every 12 seconds and counts polls where AvplayStatus returns 1; the second
	 * such poll, consecutive or not, reports an open failure and ends the loop, at the earliest
	 * about 24 seconds after the start.
	 */
	public class updateVideoStatus implements Runnable {
		int iCount = 0;

		@Override
		public void run() {
			while (b_status) {
				try {
					Thread.sleep(12000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				int status = AvplayerNative.AvplayStatus();

				if (status == 1) {
					iCount++;
				}
				if (iCount == 2) {
					// open video fail
					handler.sendEmptyMessage(OPEN_VIDEO_FAIL);
					bOpenVideo = true;
					b_status = false;
				}
			}
		}
	}

	/**
	 * One dispatcher for every button: panels toggle, chips set betChipMessage, OK, Cancel and
	 * Repeat run the bet steps, line buttons switch the video and table buttons change the table.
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
			// click voice
			OnClickVoice();
			break;
		case R.id.b_btn_back:
			// click lobby
			btn_lobby.setEnabled(false);
			// The lobby button was disabled just above so another tap cannot start a second exit.
			backToMain();
			break;
		case R.id.b_btn_table:
			// click select table
			if (ll_select_table.getVisibility() != View.VISIBLE) {
				animation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
				ll_select_table.startAnimation(animation);
				ll_select_table.setVisibility(View.VISIBLE);
			} else {
				hideSelectTable();
			}
			break;
		case R.id.b_btn_bet:
			// click bet
			if (tableInfo.getGameStatus() == 1) {
				// Only toggles while betting is open (status 1).
				if (ll_bet.getVisibility() != View.VISIBLE) {
					showBet();
				} else {
					HideBet();
				}
			}
			break;
		case R.id.b_btn_limit:
			// click pool,button
			if (tableInfo.getGameStatus() == 1) {
				// With both panels closed this opens the pool panel; if either is open, both
				// close.
				if (ll_Pool.getVisibility() != View.VISIBLE
						& ll_limit.getVisibility() != View.VISIBLE) {
					ll_Pool.setVisibility(View.VISIBLE);
					ll_limit.setVisibility(View.INVISIBLE);
				} else {
					ll_Pool.setVisibility(View.INVISIBLE);
					ll_limit.setVisibility(View.INVISIBLE);
				}
			}
			break;
		case R.id.b_btn_report:
			showContentActivity(0);
			break;
		case R.id.b_ll_table_luzi:
			// click open boot history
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
			// click limit button
			if (tableInfo.getGameStatus() == 1) {
				if (ll_limit.getVisibility() != View.VISIBLE & tableInfo.getGameStatus() == 1) {
					ll_limit.setVisibility(View.VISIBLE);
					ll_Pool.setVisibility(View.INVISIBLE);
					setLimitText();
				}
			}
			break;
		case R.id.b_btn_pooltb:
			// click pool button
			if (ll_Pool.getVisibility() != View.VISIBLE & tableInfo.getGameStatus() == 1) {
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
			// Highlights only the tapped line button, then switches the stream.
			setAllLineBtnBg();
			((Button) findViewById(v.getId())).setBackgroundResource(R.drawable.line_hover);
			selectLine(1);
			break;
		case R.id.b_btn_line2:

			setAllLineBtnBg();
			((Button) findViewById(v.getId())).setBackgroundResource(R.drawable.line_hover);
			selectLine(2);
			break;
		case R.id.b_btn_line3:
			setAllLineBtnBg();
			((Button) findViewById(v.getId())).setBackgroundResource(R.drawable.line_hover);
			selectLine(3);
			break;
		case R.id.b_btn_line4:

			setAllLineBtnBg();
			((Button) findViewById(v.getId())).setBackgroundResource(R.drawable.line_hover);
			selectLine(4);
			break;
			// select table
		case R.id.b_btn_table1:
			hideSelectTable();
			// Tapping the current table only closes the picker.
			if (appData.getTableIndex() != 1) {
				ChangeDiffentTable(1);
			}
			break;
		case R.id.b_btn_table2:
			hideSelectTable();
			if (appData.getTableIndex() != 2) {
				ChangeDiffentTable(2);
			}
			break;
		case R.id.b_btn_table3:
			hideSelectTable();
			if (appData.getTableIndex() != 3) {
				ChangeDiffentTable(3);
			}
			break;
		case R.id.b_btn_table5:
			hideSelectTable();
			// Buttons 5 and 6 map to indexes 13 and 14, which getTableName shows as B05 and B06.
			if (appData.getTableIndex() != 13) {
				ChangeDiffentTable(13);
			}
			break;
		case R.id.b_btn_table6:
			hideSelectTable();
			if (appData.getTableIndex() != 14) {
				ChangeDiffentTable(14);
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
		// This button only closes the picker.
		case R.id.b_btn_table41:
			hideSelectTable();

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
		default:break;
		}

	}

	private void hideSelectTable() {
		animation = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
		ll_select_table.startAnimation(animation);
		ll_select_table.setVisibility(View.INVISIBLE);
	}

	/**
	 * Fills the limit panel; dragon and tiger both show the dragon range, and the overall min and
	 * max show the dragon min and max.
	 */
	public void setLimitText() {
		text_Limit_Dragon.setText(dragonTigerLimit.getDragon_Min() + " - "
				+ dragonTigerLimit.getDragon_Max());
		text_Limit_Tiger.setText(dragonTigerLimit.getDragon_Min() + " - "
				+ dragonTigerLimit.getDragon_Max());
		text_Limit_Tie.setText(dragonTigerLimit.getTie_Min() + " - " + dragonTigerLimit.getTie_Max());
		text_Limit_MaxBet.setText(dragonTigerLimit.getDragon_Max() + "");
		text_Limit_MinBet.setText(dragonTigerLimit.getDragon_Min() + "");
	}

	public SeekBar.OnSeekBarChangeListener seekBarMuzic = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		}
	};

	/**
	 * Polls the table once a second while bStatus holds. A netError or an HTML page adds one to
	 * appData's error count; a pass that sees the count at 3 posts SHOW_NETWORK_ERROR and stops.
	 * Results=no means the user is logged out. Any other reply refreshes the table, tracks round
	 * changes and the timer, and after a result fetches the luzi and winnings.
	 */
	public class updateStatus implements Runnable {
		/**
		 * Built once when the runnable is created, from the table index held in appData at that
		 * time.
		 */
		String paramsStatus = "Many=0&Muti=0&GameType=11" + "&Tbid=" + appData.getTableIndex()
		+ "&Usid=" + appData.getUserName();
		String strRes = "";

		String params = "";
		boolean bInitTimer = false;

		@Override
		public void run() {
			while (bStatus) {                                  // thread run flag
				// The error check comes first, so the third failure in a row is reported on the
				// next pass before any new request.
				if (appData.getError() == 3) {                 // get lobby info,treate net error
					handler.sendEmptyMessage(SHOW_NETWORK_ERROR);
					break;
				} else {
					strRes = appData.getHttpClient().sendPost(webUrlStatus, paramsStatus);
					if (strRes.equals("netError")
							|| strRes.startsWith("<!DOCTYPE html PUBLIC")) {   // request failed, count the error and retry
						appData.setError(appData.getError() + 1);
					} else if (strRes.equals("Results=no")) {              // if offline
						if (!bLogout) {
							bLogout = true;
							handler.sendEmptyMessage(USER_LOGOUT);
						}
					} else {

						if (tableFlag) {
							handler.sendEmptyMessage(TABLE_COMPLENT);
						}

						// The reply is parsed into appData's table object for the current index;
						// the id and status checks below read tableInfo.
						appData.splitDragonTigerStatus(strRes, (DragonTigerTableInfo) appData
								.getTableInfoById(appData.getTableIndex()));   // set tableInfo,
						// A new shoe or play id marks a new round: the play id text is redrawn on
						// the next tick and the result step counter restarts.
						if (shoeId != tableInfo.getShoeId() || playId != tableInfo.getPlayId()) {
							shoeId = tableInfo.getShoeId();
							playId = tableInfo.getPlayId();
							bUpdateGameId = false;
							if (iDelayFlag > 0) {
								iDelayFlag = 0;
							}
						}
						// While bInitTimer is false each good reply copies the server timer into
						// iTimer; the else branch would reload it only when the clock has reached
						// 0 during status 5.
						if (!bInitTimer) {
							bInitTimer = false;
							iTimer = tableInfo.getTimer();
						} else {
							if (iTimer == 0) {
								if (tableInfo.getGameStatus() == 5) {
									iTimer = tableInfo.getTimer();
								}
							}
						}

						// loop result,only after open result

						if (tableInfo.getGameStatus() == 5) {
							// Counts status 5 polls as 1, 2, 3 and then 4 for the rest of the
							// round, so the result plays on the first and the luzi and winnings
							// load on the third, about two seconds later.
							if (iDelayFlag < 3) {
								iDelayFlag++;
							} else {
								iDelayFlag = 4;
							}
							if (iDelayFlag == 3) {
								// update luzi
								params = "GameType=4&Usid=" + appData.getUserName() + "&Muti=0"
								+ "&Tbid=" + tableInfo.getTableId();
								// The luzi reply is |-separated; field 1 becomes tableInfo's luzi,
								// which showLuzi draws on the next tick.
								strRes = appData.getHttpClient().sendPost(webUrlLuzi, params);
								if (strRes.equals("netError")
										|| strRes.startsWith("<!DOCTYPE html PUBLIC")) {
									appData.setError(appData.getError() + 1);
									// A failed request counts as an error and goes straight on to
									// the next poll.
									continue;
								}
								try {
									String[] resDetail = strRes.split("\\|");
									tableInfo.setLuzi(resDetail[1]);   
									// get won money
									params = "GameType=4" + "&Usid=" + appData.getUserName() + "&Tbid="
									+ tableInfo.getTableId() + "&Xhid=" + tableInfo.getShoeId()
									+ "&Blid=" + tableInfo.getPlayId() + "&Xh="
									+ dragonTigerLimit.getIndex();
									strRes = appData.getHttpClient().sendPost(
											WebSiteUrl.LH_WON_MONEY_URL, params);
									if (strRes.equals("netError")
											|| strRes.startsWith("<!DOCTYPE html PUBLIC")) {
										appData.setError(appData.getError() + 1);
										continue;
									}
									// The winnings reply is #-separated: [1] new balance, [2]
									// signed winnings for SHOW_WON_MONEY.
									resDetail = strRes.split("\\#");
									appData.setBalance(Double.parseDouble(resDetail[1]));
									wonMoney = resDetail[2];
									handler.sendEmptyMessage(SHOW_WON_MONEY);
								} catch (Exception e) { // a reply without its separators, or no limit
									e.printStackTrace();
								}
							}
							if (iDelayFlag == 1) {
								playResult();
							}
						}
						// Any good pass clears the error count, so only failures with no success
						// between them reach 3.
						if (appData.getError() != 0) {
							// reset error to 0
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
	 * Every second queues one SHOWTIMER unless the previous one is still pending, and lowers
	 * iTimer by one, stopping at 0.
	 */
	public class updateTimer implements Runnable {
		@Override
		public void run() {
			while (bTimer) {
				if (!bShowTimer) {
					bShowTimer = true;
					handler.sendEmptyMessage(SHOWTIMER);
				}
				if (iTimer > 0) {
					iTimer--;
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
	 * Posts SHOW_TWINKLING every 500 ms for the first 11 passes, about 5.5 seconds of blinking,
	 * then keeps sleeping without posting until stopTwinkling clears bTwinkling.
	 */
	public class updateTwinkling implements Runnable {
		int iCount = 0;

		@Override
		public void run() {
			while (bTwinkling) {
				if (iCount < 11) {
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
	 * Waits 500 ms off the UI thread, then has handler run CLOSEACTIVITY, which drops references
	 * and finishes. If the sleep is interrupted, nothing is posted.
	 */
	public class closeActivity implements Runnable {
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
	 * Restores bets already placed in the current round when the screen opens; nothing runs while
	 * status is 8, and with no limit set it posts BACKTOMAIN. An ok reply is split like a bet
	 * reply: [2] total bet, [3] tiger, [4] dragon, [5] tie, and each positive side becomes both
	 * the shown and the confirmed amount and is redrawn.
	 */
	public class getBetInfo implements Runnable {
		String params = "";

		@Override
		public void run() {
			if (tableInfo.getGameStatus() != 8) {

				if (dragonTigerLimit == null) {
					handler.sendEmptyMessage(BACKTOMAIN);
				} else {
					params = "Usid=" + appData.getUserName() + "&GameType=4" + "&Tbid="
					+ appData.getTableIndex() + "&Xhid=" + tableInfo.getShoeId() + "&Blid="
					+ tableInfo.getPlayId() + "&Xh=" + dragonTigerLimit.getIndex()
					+ "&AllTable=0";
					String strRes = appData.getHttpClient().sendPost(webUrlBetMoney, params);
					if (strRes.startsWith("Results=ok")) {
						String[] resInfo = strRes.split("\\#");
						try {
							betMoney = (int) Double.parseDouble(resInfo[2]);
							handler.sendEmptyMessage(INIT_BET_MONEY);
							if (Double.parseDouble(resInfo[3]) > 0) {
								bet_Money_Tig = (int) Double.parseDouble(resInfo[3]);
								// to gask result,repeat bet
								bet_Money_Tig_ed = (int) Double.parseDouble(resInfo[3]);
								handler.sendEmptyMessage(SHOW_TIGER_CHIP);

							}
							if (Double.parseDouble(resInfo[4]) > 0) {
								bet_Money_Dra = (int) Double.parseDouble(resInfo[4]);
								// to gask result,repeat bet
								bet_Money_Dra_ed = (int) Double.parseDouble(resInfo[4]);
								handler.sendEmptyMessage(SHOW_DRAGON_CHIP);

							}
							if (Double.parseDouble(resInfo[5]) > 0) {
								bet_Money_Tie = (int) Double.parseDouble(resInfo[5]);
								// to gask result,repeat bet
								bet_Money_Tie_ed = (int) Double.parseDouble(resInfo[5]);
								handler.sendEmptyMessage(SHOW_TIE_CHIP);

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

}
