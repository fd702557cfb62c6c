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
import ca.ct.tools.WebSiteUrl;

import cambodia.ct.phone_855crown.R;
import org.avplayer.avplayer.video.AndroidVideoWindowImpl;

public class BxBaccaratActivity extends Activity implements View.OnClickListener {

	private int gameType;
	private updateStatus thread_status = null;
	private updateTimer thread_timer = null;

	private BaccaratLimit baccaratLimit;
	private boolean bLogout = false;
	private boolean bBet = false;

	private AndroidVideoWindowImpl m_window;

	private ImageView image_Small;
	private ImageView image_PlayerPair;
	private ImageView image_Player;
	private ImageView image_Tie;
	private ImageView image_Banker;
	private ImageView image_Big;
	private ImageView image_BankerPair;
	private ImageView image_PlayerBx;
	private ImageView image_BankerBx;

	private TextView text_Small_Total;// 路子汇总
	private TextView text_PlayerPair_Total;
	private TextView text_Player_Total;
	private TextView text_Tie_Total;
	private TextView text_Banker_Total;
	private TextView text_Big_Total;
	private TextView text_BankerPair_Total;

	private FrameLayout frameLayout_small;// 投注金额背景显示
	private FrameLayout frameLayout_playerpair;
	private FrameLayout frameLayout_player;
	private FrameLayout frameLayout_tie;
	private FrameLayout frameLayout_banker;
	private FrameLayout frameLayout_big;
	private FrameLayout frameLayout_bankerpair;
	private FrameLayout frameLayout_bankerPbx;
	private FrameLayout frameLayout_bankerBbx;

	private FrameLayout frameLayout_Luzi; // 路子汇总容器
	private FrameLayout frameLayout_Luzi_h;
	private FrameLayout frameLayout_Luzi_z;

	private ImageView pokerView_Player1;// 显示索引图片
	private ImageView pokerView_Player2;
	private ImageView pokerView_Player3;
	private ImageView pokerView_Banker1;
	private ImageView pokerView_Banker2;
	private ImageView pokerView_Banker3;
	private FrameLayout frameLayout_poker_player;// 显示背景索引
	private FrameLayout frameLayout_poker_banker;

	private LinearLayout ll_TimerLayout;// 计时器背景
	private TextView text_ServerTimer; // 显示服务器时间
	private TextView text_Timer; // 显示计时器时间
	private TextView text_Win; // 显示下注赢的结果
	private TextView text_WonMoney;

	private TextView text_Pool_Banker; // 其他标签：显示投注池数据和限额数据和路子汇总
	private TextView text_Pool_Player;
	private TextView text_Pool_BankerPair;
	private TextView text_Pool_PlayerPair;
	private TextView text_Pool_Tie;
	private TextView text_Pool_Big;
	private TextView text_Pool_Small;
	private TextView text_Pool_MinBet;
	private TextView text_Pool_MaxBet;
	private TextView text_Limit_Banker;
	private TextView text_Limit_Player;
	private TextView text_Limit_BankerPair;
	private TextView text_Limit_PlayerPair;
	private TextView text_Limit_Tie;
	private TextView text_Limit_Big;
	private TextView text_Limit_Small;
	private TextView text_Limit_MinBet;
	private TextView text_Limit_MaxBet;
	private TextView text_Banker_Point; // 显示点数
	private TextView text_Player_Point;

	private TextView text_Name; // 下注部分：用户信息
	private TextView text_Balance;
	private TextView text_Bet;
	private TextView text_PlayId;

	private HorizontalScrollView chipScrollView;
	private ChipFocusListener chipFocusListener; // 筹码框的焦点监听器
	private Button btn_Chip1; // 筹码框的可投标筹码
	private Button btn_Chip5;
	private Button btn_Chip10;
	private Button btn_Chip50;
	private Button btn_Chip100;
	private Button btn_Chip500;
	private Button btn_Chip1k;
	private Button btn_Chip5k;
	private Button btn_Chip10k;
	private Button btn_Chip50k;
	private Button btn_Chip100k;
	private Button btn_Chip500k;
	private Button btn_Chip1000k;
	private Button btn_ChipMax;

	private Button btn_Ok; // 筹码框的确定，取消及重复按钮
	private Button btn_Cancel;
	private Button btn_Repeat;

	private Button btn_Pool; // 其他标签:切换投注池子和限额数据
	private Button btn_Limit;

	private Button btn_Mute; // 下注部分：静音，帮助，投注（标签），显示限额（标签），汇总，返回功能按钮
	private Button btn_help;
	private Button btn_bet;
	private Button btn_pool_limit;
	private Button btn_Report;
	private Button btn_lobby;
	private Button btn_Video;

	private Button btn_line;// 线路
	private Button btn_line1;// 线路
	private Button btn_line2;// 线路
	private Button btn_line3;// 线路
	private Button btn_line4;// 线路

	private Button btn_table;// 选桌
	private Button btn_table1;// 选桌
	private Button btn_table2;// 选桌
	private Button btn_table3;// 选桌
	private Button btn_table5;// 选桌
	private Button btn_table6;// 选桌
	private Button btn_table11;// 选桌
	private Button btn_table12;// 选桌
	private Button btn_table41;// 选桌
	private Button btn_table21;// 选桌
	private Button btn_table22;// 选桌

	private LinearLayout ll_Otherbtn; // 其他标签布局
	private LinearLayout ll_Bottombtn; // 底部布局
	private LinearLayout ll_Pool; // 底部：投注池布局
	private LinearLayout ll_limit; // 底部：限额数据布局
	private LinearLayout ll_luzi; // 底部：路子汇总布局
	private LinearLayout ll_bet; // 底部：投注标签布局
	private LinearLayout ll_chip; // 底部：筹码框布局
	private LinearLayout ll_pk; // 扑克牌点数

	private LinearLayout ll_video_line;// 线路选择布局
	private HorizontalScrollView b_luzi_scrollview;
	private LinearLayout ll_select_table;// 选桌布局

	private BaccaratTableInfo tableInfo;
	private DisplayMetrics metrics;

	private TranslateAnimation mShowAction; // 资料动画

	private AppData appData;
	private ComponentName component;
	private ComponentName componentFront;

	private boolean b_Mute; // 静音
	private GestureDetector gestureDetector; // 手势检测器

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_bxbaccarat);
		super.onCreate(savedInstanceState);

		metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics); // 获取屏幕密度,去适应不同的分辨率
		density = metrics.density;

		appData = (AppData) getApplication();

		view = (GLSurfaceView) findViewById(R.id.b_imageView_video);
		view.setZOrderOnTop(false);
		
		appData.setbChangeTable(false);		
		appData.setiChangeTableIndex(0);

		m_window = new AndroidVideoWindowImpl(view, null);
		m_window.init();
		m_window.setWindows_scaletype(appData.getWindows_scaletype()+0.1f);

		mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1.0f, Animation.RELATIVE_TO_SELF, 0);
		mShowAction.setDuration(500);

		initTableChipSize();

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

		startVideo(false);// 开启视频

		thread_status = new updateStatus();// 获取投注开启或停止状态
		bStatus = true;
		threadStatus = new Thread(thread_status);
		threadStatus.start();
		thread_timer = new updateTimer();
		bTimer = true;
		threadTimer = new Thread(thread_timer);
		threadTimer.start();
		
		tableInfo = (BaccaratTableInfo) appData.getTableInfoById(appData
				.getTableIndex());

		initTableData(); // 初始化桌台

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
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
		b_Mute = appData.isB_Mute();
		
		shoeId = tableInfo.getShoeId(); // 获取靴号
		playId = tableInfo.getPlayId(); // 获取局号
		baccaratLimit = getBaccaratLimit(tableInfo.getLimitIndex());

		bLogout = false;
		bBet = false;
		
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
}
