package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.ct.bean.AppData;
import ca.ct.bean.BaccaratLimit;
import ca.ct.bean.BaccaratTableInfo;
import ca.ct.control.HomeWatcher;
import ca.ct.service.BackgroudMuzicService;
import ca.ct.service.FrontMuzicService;

import cambodia.ct.phone_855crown.R;

import org.avplayer.avplayer.AvplayerNative;
import org.avplayer.avplayer.video.AndroidVideoWindowImpl;

public class BaccaratActivity extends Activity implements View.OnClickListener {

	private AppData appData;
	private GLSurfaceView view;
	private DisplayMetrics metrics;
	private AndroidVideoWindowImpl m_window;
	private ComponentName component;
	private ComponentName componentFront;
	private ProgressDialog mProgressDialog;
	private Thread threadTimer = null, threadStatus = null,
			threadTwinkling = null;
	private boolean bTimer = false, bStatus = false, bTwinkling = false;

	private HomeWatcher mHomeWatcher;

	private Button btn_Ok, btn_Cancel, btn_Repeat, btn_Mute, btn_table;
	private LinearLayout ll_Bottombtn, ll_Otherbtn, ll_Pool, ll_limit,
			ll_luzi, ll_bet, ll_chip;
	private TextView text_Balance, text_PlayId, text_Name, text_ServerTimer,
			text_Pool_Banker, text_Pool_Player, text_Pool_BankerPair,
			text_Pool_PlayerPair, text_Pool_Tie, text_Pool_Small,
			text_Pool_Big, text_Pool_MaxBet, text_Pool_MinBet;
	private ImageView image_Small, image_Big, image_Player, image_PlayerPair,
			image_Banker, image_BankerPair, image_Tie;
	private BaccaratTableInfo tableInfo;
	private boolean b_Mute, bLogout, bIniLimit = false, bBet;
	// 百家乐牌图
	private Bitmap bmp_poker_banker2, bmp_poker_player2, bmp_poker_banker3,
			bmp_poker_player3, bmp_poker_banker1, bmp_poker_player1,
			bmp_bet_font_bg;
	private Bitmap bitmap_bjl_table_luzi;

	private int bet_Money_Small_Repeat = 0,
			bet_Money_PlayerPair_Repeat = 0, bet_Money_Player_Repeat = 0,
			bet_Money_Tie_Repeat = 0, bet_Money_Banker_Repeat = 0,
			bet_Money_Big_Repeat = 0, bet_Money_BankerPair_Repeat = 0;

	private LinearLayout ll_video_line, ll_TimerLayout;
	private Animation animation;
	private TranslateAnimation mShowAction;
	private boolean bOpenVideo; // 是否真正打开了百家乐的视频
	private boolean bVideo;
	private boolean b_status;

	private String webUrlLuzi;
	private String webUrlStatus;
	private String webUrlBet;
	private String webUrlBetMoney;
	private int gameType;
	private HorizontalScrollView b_luzi_scrollview;
	
	private boolean bUpdateGameId=false;// 是否要更新玩法编号

	private ChipFocusListener chipFocusListener;

	public boolean tableFlag;
	private Thread threadVideo;
	private Thread thread_video_status;
	boolean m_res_video;

	private updateTimer thread_timer;

	private updateStatus thread_status;

	private  updateTwinkling update_Twinkling;

	private boolean bInitBetDate,bShiff;

	@SuppressLint("HandlerLeak")
	private Handler handler;

	private GestureDetector gestureDetector;

	private int totalPool = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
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

	public void ChangeDiffentTable(int tableID) {
		clearAllThread(false);
		if (mHomeWatcher != null) {
			mHomeWatcher.stopWatch();
			mHomeWatcher = null;
		}

		Uri data = Uri.parse("ok");
		Intent result = new Intent(null, data);
		setResult(RESULT_OK, result);
		appData.setOpenLimitActivity(true);
		appData.setbChangeTable(true);
		appData.setiChangeTableIndex(tableID);
		new Thread(new closeActivity()).start();
	}

	public void ChangeTable(int idTable) {

		mProgressDialog = ProgressDialog.show(this,
				getResources().getString(R.string.please_wait), getResources()
						.getString(R.string.loding), true, false);
		if (!tableFlag)
			tableFlag = true;
		paseVideo();
		hideBetBg();
		hidePoker();

		switch (idTable) {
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
		case 21:
		case 22:
			webUrlStatus = "http://203.0.113.10/cbv855/lp_state.jsp";
			webUrlLuzi = "http://203.0.113.10/cbv855/lp_luzi.jsp";
			webUrlBetMoney = "http://203.0.113.10/cbv855/lp_bet_money.jsp";
			webUrlBet = "http://203.0.113.10/cbv855/lp_bet.jsp";
			gameType = 11;
			break;

		case 41:
			webUrlStatus = "http://203.0.113.10/cbv855/lh_state.jsp";
			webUrlLuzi = "http://203.0.113.10/cbv855/lh_luzi.jsp";
			webUrlBetMoney = "http://203.0.113.10/cbv855/lh_bet_money.jsp";
			webUrlBet = "http://203.0.113.10/cbv855/lh_bet.jsp";
			gameType = 11;

			break;
		default:
			break;
		}

		initData();
		deleteAllTableChip();

		appData.setTableIndex(idTable);

		bTimer = false;
		bStatus = false;

		try {
			threadTimer.join();
			threadStatus.join();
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
		bUpdateGameId=false;
		tableInfo = (BaccaratTableInfo) appData.getTableInfoById(appData
				.getTableIndex());
		initTableData();
		b_Mute = false;
		bLogout = false;
		bBet = false;
		initBetMoney();

		// 将那些界面给隐藏起来
		ll_Pool.setVisibility(View.INVISIBLE);
		ll_limit.setVisibility(View.INVISIBLE);
		ll_luzi.setVisibility(View.INVISIBLE);
		ll_bet.setVisibility(View.INVISIBLE);
		ll_chip.setVisibility(View.INVISIBLE);
		postVideo();

	}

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

	public void doResult(int oper) {
		switch (oper) {
		case 0:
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
		case 1: {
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

	public void hideBetBg() {
		image_Small.setVisibility(View.INVISIBLE);
		image_PlayerPair.setVisibility(View.INVISIBLE);
		image_Player.setVisibility(View.INVISIBLE);
		image_Tie.setVisibility(View.INVISIBLE);
		image_Banker.setVisibility(View.INVISIBLE);
		image_Big.setVisibility(View.INVISIBLE);
		image_BankerPair.setVisibility(View.INVISIBLE);
	}

	public void beforeBackMain() {
		if (bOpenVideo) {
			mProgressDialog = ProgressDialog.show(this, "", "", true, false);
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					m_window.set_render_mark(0);
					// 请求服务器IP和端口
					String strInfoUrl = "http://203.0.113.10/cbv855/select_tb_info.jsp";
					String httpArg = "GameType=" + 11 + "&lng=0" + "&Usid="
							+ appData.getUserName();
					String tableInfo = appData.getHttpClient().sendPost(
							strInfoUrl, httpArg);

					if (tableInfo.equals("netError")) {
						handler.sendEmptyMessage(2);
						return;
					} else {
						String[] splitInfo = tableInfo.split("\\^");
						if (splitInfo.length >= 32) {
							// 跟新视频用的TableInfo
							appData.splitTableInfo(tableInfo);
						} else { // 连接视频失败
							handler.sendEmptyMessage(2);
							return;
						}
					}

					// 请求服务器时间
					String strTimeUrl = "http://203.0.113.10/cbv855/select_Timer.jsp";
					String strTimerInfo = appData.getHttpClient().sendPost(
							strTimeUrl, "");
					if (strTimerInfo.equals("netError")) {
						handler.sendEmptyMessage(2);
						return;
					} else {
						appData.splitTimer(strTimerInfo);
						handler.sendEmptyMessage(1);
					}

				}
			};

			Thread b = new Thread(runnable);
			b.start();
		}
	}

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

	public class closeActivity implements Runnable{

		@Override
		public void run() {
			try {
				Thread.sleep(500);
				handler.sendEmptyMessage(19);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			
		}
	
	}

	public void clearAllThread(boolean exit) {
		bStatus = false;
		threadStatus = null;

		bVideo = false;
		threadVideo = null;

		bTimer = false;
		threadTimer = null;

		if (exit) {
			appData.getHttpClient().sendPost(
					"http://203.0.113.10/cbv855/Header.jsp", "logout=out");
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

	public void initBetMoney() {
		Runnable runnable = new getBetInfo();
		Thread t = new Thread(runnable);
		t.start();
	}

	public void initTableData() {
		text_ServerTimer.setText(tableInfo.getServerTime());
		if(!bUpdateGameId)
			text_PlayId.setText("" + tableInfo.getShoeId() + "-"
				+ tableInfo.getPlayId());
		if (!bIniLimit) {
			bIniLimit = true;
			text_Name.setText(appData.getUserName());
			text_Balance.setText("" + appData.getBalance());
		}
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
		showLuzi();
		updateBalance();
		setLiziBanker();
		bUpdateGameId = true;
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

	public class updateTimer implements Runnable {
		@Override
		public void run() {
			while (bTimer) {
				if (!bShowTimer){
					bShowTimer = true;
					handler.sendEmptyMessage(3);
				}
				if (iTimer > 0)
					iTimer--;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
	}

}
