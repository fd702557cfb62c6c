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

public class BxBaccaratActivity extends Activity implements View.OnClickListener
{
	/**
	 * Handler message codes. Each one is sent with sendEmptyMessage and told apart only by its
	 * number, so every value must stay distinct.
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
	private static final int SHOW_BIG_CHIP = 10;	//大筹码
	private static final int SHOW_SMALL_CHIP = 9;	//小筹码
	private static final int SHOW_TIE_CHIP = 8;		//和筹码
	private static final int SHOW_PLAYERPAIR_CHIP = 7;//显示闲对子筹码
	private static final int SHOW_BANKERPAIR_CHIP = 6;//显示庄对子筹码
	private static final int SHOW_PLAYER_CHIP = 5;	//闲筹码
	private static final int SHOW_BANKER_CHIP = 4;	//庄筹码
	private static final int SHOWBITMAP = 0;		//百父桌路
	public SeekBar.OnSeekBarChangeListener seekBarMuzic;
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

	private BaccaratTableInfo tableInfo;					//桌信息
	private BaccaratLimit baccaratLimit;
	private String webUrlBet,webUrlBet2,webUrlBetMoney,webUrlLuzi,webUrlStatus;
	/**
	 * threadTimer and threadTwinkling keep looping while bTimer and bTwinkling stay true. Clearing
	 * the flag is what stops them.
	 */
	private Thread threadTimer = null;
	private boolean bTimer = false;
	private Thread threadStatus = null;
	private boolean bStatus = false;
	private Thread threadTwinkling = null;
	private boolean bTwinkling = false;
	private boolean bIniLimit = false;
	private updateStatus thread_status;
	private updateTimer thread_timer;
	private updateTwinkling update_Twinkling;
	private String strLuzi = "";						//桌路信息
	/**
	 * Seconds left on the countdown. updateTimer lowers it once per second with a floor of 0.
	 */
	private int iTimer = 0;								//倒计时
	private boolean bShowTimer = false;					//是否显示倒计时
	private int iDelayFlag = 0;							//视频延时标志
	private boolean b_status = false; 					//是否开启轮询桌状态标志
	private boolean b_Mute;					//静音
	private boolean b_Repeat,b_Pause; 					//下注重复
	private String wonMoney = "";						//获得的金钱
	private int totalPool = 0;							//本桌奖池
	private boolean bBet = false; 						//是否下注
	private boolean bLogout = false;					//超过时间已退出游戏
	private boolean bOpenVideo = false;
	private boolean bVideo = false;				//视频是否已经开启
	private boolean bUpdateGameId = false; 			//获取new game id
	private Bitmap bitmap_bjl_table_luzi;
	private long shoeId = 0,playId = 0;//靴号 局号
	private Bitmap bmp_poker_player1,bmp_poker_player2,bmp_poker_player3,bmp_poker_banker1,bmp_poker_banker2,bmp_poker_banker3;
	private Bitmap  bmp_bet_font_bg;
	private Animation animation;
	private TranslateAnimation mShowAction ;
	// 声明手势监听器
	private GestureDetector gestureDetector;
	private GestureDetector.OnGestureListener onGestureListener;

	//下注信息相关变量
	private int bet_Money_Small = 0,bet_Money_PlayerPair = 0,bet_Money_Player = 0,bet_Money_Tie = 0,bet_Money_Banker = 0,bet_Money_Big = 0,bet_Money_BankerPair = 0;
	protected int bet_Money_PlayerBx = 0,bet_Money_BankerBx = 0;
	private int bet_Money_Small_Sure = 0,bet_Money_PlayerPair_Sure = 0,bet_Money_Player_Sure = 0,bet_Money_Tie_Sure = 0,bet_Money_Banker_Sure = 0,bet_Money_Big_Sure = 0,bet_Money_BankerPair_Sure = 0;
	private int bet_Money_Small_ed = 0,bet_Money_PlayerPair_ed = 0,bet_Money_Player_ed = 0,bet_Money_Tie_ed = 0,bet_Money_Banker_ed = 0,bet_Money_Big_ed = 0,bet_Money_BankerPair_ed = 0,bet_Money_BankerBx_ed = 0,bet_Money_PlayerBx_ed = 0;
	private int bet_Money_Small_Repeat = 0,bet_Money_PlayerPair_Repeat = 0,bet_Money_Player_Repeat = 0,bet_Money_Tie_Repeat = 0,bet_Money_Banker_Repeat = 0,bet_Money_Big_Repeat = 0,bet_Money_BankerPair_Repeat = 0;
	private int betMoney = 0;
	private int betReport = 0;
	private int[] pokerArray;
	private boolean b_showChipVoice;
	private boolean b_ClickVideo;
	private int gameType;
	//桌路及筹码显示位置
	private int luziXSpace,luziYSpace,luziX,luziY,picWidth,picHeight,shuffleX,shuffleY;
	private int chipX_Banker,chipY_Banker,chipWidth_Banker,chipHeight_Banker,chipTxtX_Banker,chipTxtY_Banker,chipTxtWidth_Banker,chipTxtHeight_Banker;
	private int chipX_PlayerPair,chipY_PlayerPair,chipWidth_PlayerPair,chipHeight_PlayerPair,chipTxtX_PlayerPair,chipTxtY_PlayerPair,chipTxtWidth_PlayerPair,chipTxtHeight_PlayerPair;
	private int chipX_Big,chipY_Big,chipWidth_Big,chipHeight_Big,chipTxtX_Big,chipTxtY_Big,chipTxtWidth_Big,chipTxtHeight_Big;
	private int chipX_BankerBx,chipY_BankerBx,chipWidth_BankerBx,chipHeight_BankerBx,chipTxtX_BankerBx,chipTxtY_BankerBx,chipTxtWidth_BankerBx,chipTxtHeight_BankerBx;
	private boolean bxTimeStarted;
	private boolean bxBetState;
	public float bankerpl;
	private float playerpl;
	private int bxxe;
	private int bxState;
	private int bxBetSucceed;
	private boolean bInitBetDate;			//初始化下注参数
	private boolean bShiff;
	private HorizontalScrollView b_luzi_scrollview;//百家乐投注界面桌路
	private HorizontalScrollView chipScrollView;
	//投注面板选择按钮事件监听器
	private ChipFocusListener chipFocusListener;
	private int betChip;//筹码的选择
	private int betChipMessage = 1;
	
	/**
	 * These are blank finals, so every constructor must assign RIGHT and LEFT exactly once.
	 */
	final int RIGHT;
	final int LEFT;
	private float density;
	
	boolean m_res_video;
	private Thread threadVideo;
	private Thread thread_video_status;

	/**
	 * Silences the lint HandlerLeak warning. A Handler built as an inner class keeps this activity
	 * reachable while its messages wait in the queue.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;
	public boolean tableFlag;
	
	/**
	 * Background countdown that lowers iTimer by one each second. Because it runs off the main
	 * thread, it reaches the UI only by posting to handler.
	 */
	public class updateTimer implements Runnable
	{
		@Override
		public void run() {
			// Runs until bTimer is cleared. An interrupt only cuts one sleep short and does not
			// end the loop.
			while(bTimer)
			{
				// bShowTimer works as a once-only latch. SHOWTIMER is posted on the first pass and
				// not again until bShowTimer is false again.
				if(!bShowTimer)
				{
					bShowTimer = true;
					handler.sendEmptyMessage(SHOWTIMER);
				}
				// iTimer stops at 0 and never goes negative. Starting at 3, it reads 2, 1 and 0
				// over three seconds, then stays at 0.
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
	 * Background blinker that posts SHOW_TWINKLING to handler every half second while bTwinkling
	 * is true.
	 */
	public class updateTwinkling implements Runnable{
		/**
		 * Counts the SHOW_TWINKLING messages this instance has sent. It is never reset, so
		 * blinking again needs a new updateTwinkling.
		 */
		int iCount = 0;		//已发送的闪烁次数
		
		@Override
		public void run() {
			// The loop ends only when bTwinkling is cleared. An interrupt is caught below and the
			// loop carries on.
			while(bTwinkling)
			{
				// Caps the blink at 11 messages sent 500 ms apart, about 5.5 seconds. After that
				// the loop only sleeps until bTwinkling turns false.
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

}
