package ca.ct.androidphone_855crown.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.ct.bean.AppData;
import ca.ct.bean.BaccaratLimit;
import ca.ct.bean.BaccaratTableInfo;
import ca.ct.service.BackgroudMuzicService;
import ca.ct.service.FrontMuzicService;

import cambodia.ct.phone_855crown.R;
import org.avplayer.avplayer.video.AndroidVideoWindowImpl;

public class BaccaratActivity extends Activity implements View.OnClickListener
{

	private FrameLayout videoBgFrameLayout;
	private LinearLayout ll_pk;
	private LinearLayout ll_Pool, ll_limit, ll_luzi, ll_bet, ll_chip, ll_TimerLayout;
	private LinearLayout ll_Otherbtn, ll_Bottombtn;
	private LinearLayout ll_select_table, ll_video_line;
	private HorizontalScrollView b_luzi_scrollview;
	/** 数字球台的文本框 */
	private TextView text_Name, text_Balance, text_Bet, text_PlayId, text_ServerTimer;
	private TextView text_Win, text_WonMoney;
	private TextView text_Timer;
	/** 各赔率球台 文本框 */
	private TextView text_Pool_Banker, text_Pool_Player, text_Pool_BankerPair;
	private TextView text_Pool_PlayerPair, text_Pool_Tie, text_Pool_Small, text_Pool_Big;
	private TextView text_Pool_MinBet, text_Pool_MaxBet;
	private TextView text_Limit_Banker, text_Limit_Player, text_Limit_BankerPair;
	private TextView text_Limit_PlayerPair, text_Limit_Tie, text_Limit_Small, text_Limit_Big;
	private TextView text_Limit_MinBet, text_Limit_MaxBet;
	private TextView text_Banker_Total, text_Player_Total, text_PlayerPair_Total;
	private TextView text_BankerPair_Total, text_Tie_Total, text_Small_Total, text_Big_Total;
	private Button btn_Pool, btn_Limit;
	private Button btn_Video, btn_Mute, btn_help, btn_bet, btn_pool_limit, btn_Report, btn_lobby;

	private Button btn_Ok, btn_Cancel, btn_Repeat;
	private Button btn_Chip1, btn_Chip5, btn_Chip10, btn_Chip50, btn_Chip100;
	private Button btn_Chip500, btn_Chip1000k, btn_Chip1k, btn_Chip5k, btn_Chip10k;
	private Button btn_Chip50k, btn_Chip100k, btn_Chip500k, btn_ChipMax;
	private GestureDetector gestureDetector;

	private ChipFocusListener chipFocusListener;

	private HorizontalScrollView chipScrollView;

	private ImageView image_Small, image_Big;
	private ImageView image_Banker, image_Player, image_BankerPair, image_PlayerPair, image_Tie;
	private FrameLayout frameLayout_small, frameLayout_playerpair, frameLayout_tie, frameLayout_player, frameLayout_banker;
	private FrameLayout frameLayout_bankerpair, frameLayout_big;
	private FrameLayout frameLayout_Luzi, frameLayout_Luzi_h, frameLayout_Luzi_z;

	private Button btn_table, btn_table1, btn_table2, btn_table3, btn_table5, btn_table6;
	private Button btn_table11, btn_table12, btn_table41;
	private Button btn_table21, btn_table22;
	private Button btn_line, btn_line1, btn_line2, btn_line3, btn_line4;

	/** 牌面显示 */
	private ImageView pokerView_Player1, pokerView_Player2, pokerView_Player3;
	private ImageView pokerView_Banker1, pokerView_Banker2, pokerView_Banker3;
	/** 眼睛背景 FrameLayout */
	private FrameLayout frameLayout_poker_player, frameLayout_poker_banker;
	/** 牌点数 */
	private TextView text_Player_Point, text_Banker_Point;

	/** 视频画面 */
	private GLSurfaceView view;
	private AndroidVideoWindowImpl m_window;

	/** 取状态,水份钱等 URL */
	private String webUrlStatus;
	private String webUrlLuzi;
	private String webUrlBetMoney;
	private String webUrlBet;

	/** 保存 数字球台的数据参数 */
	private BaccaratTableInfo tableInfo;
	/** 保存 定义 桌台红限的参数 */
	private BaccaratLimit baccaratLimit;

	private TranslateAnimation mShowAction;

	private DisplayMetrics metrics;

	private updateStatus thread_status;
	private updateTimer thread_timer;

	private ComponentName component;
	private ComponentName componentFront;

	private boolean b_Mute;
	private boolean bLogout;
	private boolean bBet;

	/** 保存 全局变量 */
	private AppData appData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_baccarat);
		super.onCreate(savedInstanceState);
		metrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		density = (float) metrics.density;

		initHomeWatcher();

		// 菜单展开 移动位置动画
		mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		mShowAction.setDuration(500);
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

		appData = (AppData) this.getApplication();
		appData.setbChangeTable(false);
		appData.setiChangeTableIndex(0);

		view = (GLSurfaceView) findViewById(R.id.b_imageView_video);

		view.setZOrderOnTop(false);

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

		hideBetBg();

		switch (appData.getTableIndex()) {
		case 1:
		case 2:
		case 3:
			webUrlStatus = "http://203.0.113.10/cbv855/bjl_state.jsp";
			webUrlLuzi = "http://203.0.113.10/cbv855/luzi.jsp";
			webUrlBetMoney = "http://203.0.113.10/cbv855/bjl_bet_money.jsp";
			webUrlBet = "http://203.0.113.10/cbv855/bjl_bet.jsp";
			gameType = 11;
			break;
		case 11:
		case 12:
		case 13:
		case 14:
			webUrlStatus = "http://203.0.113.10/cbv855/bx_bjl_state.jsp";
			webUrlLuzi = "http://203.0.113.10/cbv855/luzi_bx.jsp";
			webUrlBetMoney = "http://203.0.113.10/cbv855/bjl_bxbet_money.jsp";
			webUrlBet = "http://203.0.113.10/cbv855/bjl_bet_bx.jsp";
			gameType = 7;
			break;
		default:
			break;
		}
		startVideo(false);
		thread_status = new updateStatus();
		bStatus = true;
		threadStatus = new Thread(thread_status);
		threadStatus.start();
		thread_timer = new updateTimer();
		bTimer = true;
		threadTimer = new Thread(thread_timer);
		threadTimer.start();
		tableInfo = (BaccaratTableInfo) appData.getTableInfoById(appData.getTableIndex());
		initTableData();
		final Handler bHandler = new Handler();
		bHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setChipScroll();
				b_showChipVoice = true;

			}
		}, 1);
		/***************** 背景音乐 Start ***************/

		component = new ComponentName(this, BackgroudMuzicService.class);
		componentFront = new ComponentName(this, FrontMuzicService.class);
		appData.getDrawLuzi().startBackgroudMuzicService(appData.getMuzicIndex(), component, this, appData.getBackgroudVolume());
		b_Mute = false;
		b_Mute = appData.isB_Mute();
		/***************** 背景音乐 End ***************/

		shoeId = tableInfo.getShoeId();
		playId = tableInfo.getPlayId();
		baccaratLimit = getBaccaratLimit(tableInfo.getLimitIndex());
		bLogout = false;
		bBet = false;
		initBetMoney();

		ll_Pool.setVisibility(View.INVISIBLE);
		ll_limit.setVisibility(View.INVISIBLE);
		ll_luzi.setVisibility(View.INVISIBLE);
		ll_bet.setVisibility(View.INVISIBLE);
		ll_chip.setVisibility(View.INVISIBLE);
		Button btnLine = (Button) findViewById(getLineRes(appData.getiCurrentBavetLine()));
		btnLine.setBackgroundResource(R.drawable.line_hover);

		gestureDetector = new GestureDetector(this, onGestureListener);
		btn_table.setText(getTableName(appData.getTableIndex()));

	}

}
