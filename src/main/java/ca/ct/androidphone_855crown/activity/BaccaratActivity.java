package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ca.ct.bean.AppData;
import ca.ct.bean.BaccaratLimit;
import ca.ct.bean.BaccaratTableInfo;
import ca.ct.control.HomeWatcher;
import java.util.Timer;
import org.avplayer.avplayer.video.AndroidVideoWindowImpl;

public class BaccaratActivity extends Activity implements View.OnClickListener 

{
	private GLSurfaceView view;
	private AndroidVideoWindowImpl m_window;
	// 表格信息
	private BaccaratTableInfo tableInfo;

	private HomeWatcher mHomeWatcher;

	private Timer mTimerError;

	/**
	 * These are the codes passed to handler.sendEmptyMessage, and each value must stay distinct so
	 * the receiving side can tell the messages apart.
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
	private final static int SHOW_SMALL_CHIP = 9;
	private final static int SHOW_BIG_CHIP = 10;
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

	private Button btn_Cancel, btn_ChipMax, btn_Ok;
	private Button btn_Pool, btn_Limit, btn_lobby, btn_help, btn_Repeat,
			btn_Report, btn_Video, btn_Mute;
	private Button btn_bet;
	private Button btn_pool_limit;

	private Button btn_line, btn_line1, btn_line2, btn_line3, btn_line4,
			btn_table, btn_table1, btn_table2, btn_table3, btn_table5,
			btn_table6, btn_table11, btn_table12, btn_table21, btn_table22;

	private Button btn_table41;

	private ImageView image_Small, image_PlayerPair, image_Player, image_Tie,
			image_Banker, image_BankerPair, image_Big;
	private TextView text_Big_Total, text_Small_Total, text_PlayerPair_Total,
			text_Player_Total, text_Banker_Total, text_BankerPair_Total,
			text_Tie_Total;

	private Button btn_Chip10k, btn_Chip5k, btn_Chip1k, btn_Chip100, btn_Chip10,
			btn_Chip5, btn_Chip1, btn_Chip500, btn_Chip50, btn_Chip100k,
			btn_Chip50k, btn_Chip500k, btn_Chip1000k;
	private ChipFocusListener chipFocusListener;
	private int betChip;

	private TextView text_Bet, text_Win, text_PlayId,
			text_Balance, text_Name, text_Timer, text_ServerTimer,
			text_Pool_PlayerPair, text_Pool_Player, text_Pool_BankerPair,
			text_Pool_Banker, text_Pool_Small, text_Pool_Big, text_Pool_Tie,
			text_Pool_MinBet, text_Pool_MaxBet;

	private TextView text_Limit_PlayerPair, text_Limit_Player,
			text_Limit_BankerPair, text_Limit_Banker, text_Limit_Small,
			text_Limit_Big, text_Limit_Tie, text_Limit_MinBet,
			text_Limit_MaxBet;

	private TextView text_WonMoney;
	private TextView text_Banker_Point, text_Player_Point;

	private BaccaratLimit baccaratLimit;
	private LinearLayout ll_bet, ll_limit, ll_Pool, ll_Bottombtn,
			ll_Otherbtn, ll_TimerLayout, ll_chip, ll_pk, ll_luzi,
			ll_select_table;

	private boolean bOpenVideo;

	private HorizontalScrollView chipScrollView;

	private float density;
	private Bitmap bitmap_bjl_table_luzi;
	private DisplayMetrics metrics;

	private Animation animation;
	private TranslateAnimation mShowAction;
	private GestureDetector gestureDetector;

	// luzi起点X坐标
	private int luziXSpace, luziYSpace, luziX, luziY;
	// 图片宽高
	private int picWidth, picHeight;
	private int shuffleX;
	private int shuffleY;
	// banker下注筹码显示位置
	private int chipX_Banker, chipY_Banker;
	private int chipWidth_Banker, chipHeight_Banker;
	// banker下注筹码文字显示位置
	private int chipTxtX_Banker, chipTxtY_Banker;
	private int chipTxtWidth_Banker, chipTxtHeight_Banker;
	// playerPair下注筹码显示位置
	private int chipX_PlayerPair, chipY_PlayerPair;
	private int chipWidth_PlayerPair, chipHeight_PlayerPair;
	// playerPair下注筹码文字显示位置
	private int chipTxtX_PlayerPair, chipTxtY_PlayerPair;
	private int chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair;
	// playerBig下注筹码显示位置
	private int chipX_Big, chipY_Big;
	private int chipWidth_Big, chipHeight_Big;
	// playerBig下注筹码文字显示位置
	private int chipTxtX_Big, chipTxtY_Big;
	private int chipTxtWidth_Big, chipTxtHeight_Big;

	private Bitmap bmp_bet_font_bg;

	private String webUrlStatus;
	private String strLuzi = "";

	private String webUrlLuzi;
	private String webUrlBetMoney;
	private String webUrlBet;

	private Thread threadTimer = null;
	private boolean bTimer = false;
	private updateTimer thread_timer;
	private Thread threadStatus = null;
	private boolean bStatus = false;
	private updateStatus thread_status;
	private Thread threadTwinkling = null;
	private boolean bTwinkling = false;

	private updateTwinkling update_Twinkling;
	private boolean bIniLimit = false;

	private int iTimer = 0;

	// 显示计时器状态
	private boolean bShowTimer = false;

	private ProgressDialog mProgressDialog;

	private int iDelayFlag = 0;

	private boolean bBet;
	private String wonMoney = "";

	private int totalPool = 0;

	private boolean bUpdateGameId = false;
	private long shoeId = 0;
	private long playId = 0;

	private int betChipMessage = 1;

	private int bet_Money_Small = 0;
	private int bet_Money_PlayerPair = 0;
	private int bet_Money_Player = 0;
	private int bet_Money_Tie = 0;
	private int bet_Money_Banker = 0;
	private int bet_Money_Big = 0;
	private int bet_Money_BankerPair = 0;

	private int bet_Money_Small_Sure = 0;
	private int bet_Money_PlayerPair_Sure = 0;
	private int bet_Money_Player_Sure = 0;
	private int bet_Money_Tie_Sure = 0;
	private int bet_Money_Banker_Sure = 0;
	private int bet_Money_Big_Sure = 0;
	private int bet_Money_BankerPair_Sure = 0;

	private int bet_Money_Small_ed = 0;
	private int bet_Money_PlayerPair_ed = 0;
	private int bet_Money_Player_ed = 0;
	private int bet_Money_Tie_ed = 0;
	private int bet_Money_Banker_ed = 0;
	private int bet_Money_Big_ed = 0;
	private int bet_Money_BankerPair_ed = 0;

	// 记录重复点击钱
	private int bet_Money_Small_Repeat = 0;
	private int bet_Money_PlayerPair_Repeat = 0;
	private int bet_Money_Player_Repeat = 0;
	private int bet_Money_Tie_Repeat = 0;
	private int bet_Money_Banker_Repeat = 0;
	private int bet_Money_Big_Repeat = 0;
	private int bet_Money_BankerPair_Repeat = 0;

	private int betMoney = 0;

	// 棋牌bitmap
	private Bitmap bmp_poker_banker1;
	private Bitmap bmp_poker_banker2;
	private Bitmap bmp_poker_banker3;
	private Bitmap bmp_poker_player1;
	private Bitmap bmp_poker_player2;
	private Bitmap bmp_poker_player3;

	private ImageView pokerView_Banker1, pokerView_Banker2, pokerView_Banker3,
			pokerView_Player1, pokerView_Player2, pokerView_Player3;

	// 一桌
	private LinearLayout ll_video_line;

	private FrameLayout videoBgFrameLayout;
	private FrameLayout frameLayout_poker_banker, frameLayout_poker_player;
	private FrameLayout frameLayout_banker, frameLayout_bankerpair,
			frameLayout_tie;
	private FrameLayout frameLayout_playerpair, frameLayout_player;
	private FrameLayout frameLayout_Luzi, frameLayout_Luzi_h,
			frameLayout_Luzi_z;
	private FrameLayout frameLayout_big, frameLayout_small;

	private boolean bVideo;

	private AppData appData;

	private boolean bLogout;

	private boolean b_Pause;

	private boolean b_status;

	private HorizontalScrollView b_luzi_scrollview;

	private int[] pokerArray;
	private boolean b_showChipVoice;

	private ComponentName component;

	private ComponentName componentFront;

	private boolean b_ClickVideo;
	private boolean b_Repeat;
	private boolean b_Mute;

	private int gameType;

	private Thread threadVideo;
	boolean m_res_video;
	private Thread thread_video_status;

	/**
	 * These blank finals must be assigned exactly once in every constructor, or the class will not
	 * compile.
	 */
	final int RIGHT;
	final int LEFT;
	private GestureDetector.OnGestureListener onGestureListener;
	private boolean bInitBetDate;
	private boolean bShiff;
	/**
	 * The lint warning suppressed here is about a non-static Handler keeping the Activity
	 * reachable while messages are still queued.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;
	public boolean tableFlag;
	public SeekBar.OnSeekBarChangeListener seekBarMuzic;

	// 倒计时线程
	public class updateTimer implements Runnable {

		@Override
		public void run() {
			// 计时器
			while (bTimer) {
				// 开始计时
				if (!bShowTimer) {

					// The flag is set before posting, so SHOWTIMER goes out only once for as long
					// as bShowTimer stays true, not every second.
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
	public class updateTwinkling implements Runnable {
		/**
		 * iCount is never reset in run(), so one instance sends at most 11 messages in its whole
		 * life. Running the same instance again posts nothing more.
		 */
		int iCount = 0;

		@Override
		public void run() {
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
