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

import ca.ct.bean.AppData;
import ca.ct.bean.BaccaratLimit;
import ca.ct.bean.BaccaratTableInfo;
import ca.ct.control.HomeWatcher;
import ca.ct.service.BackgroudMuzicService;
import ca.ct.service.FrontMuzicService;

import cambodia.ct.phone_855crown.R;

import org.avplayer.avplayer.AvplayerNative;
import org.avplayer.avplayer.video.AndroidVideoWindowImpl;

public class BxBaccaratActivity extends Activity implements View.OnClickListener {

	boolean m_res_video;

	private ProgressDialog mProgressDialog;

	private HorizontalScrollView b_luzi_scrollview;

	private LinearLayout ll_bet, ll_chip, ll_luzi, ll_limit, ll_Otherbtn,
			ll_Pool, ll_video_line;

	private GestureDetector gestureDetector;

	private Button btn_Mute, btn_table;

	private GLSurfaceView view;

	private ImageView image_Player, image_Big, image_Small, image_Banker,
			image_Tie, image_BankerPair, image_PlayerPair, image_PlayerBx,
			image_BankerBx;

	private boolean b_Mute;

	private DisplayMetrics metrics;

	private boolean bLogout;

	private Thread threadTimer = null;

	private boolean bTimer = false;

	private Thread threadStatus = null;

	private boolean bStatus = false;

	private Thread threadTwinkling = null;

	private boolean bTwinkling = false;

	private boolean bUpdateGameId = false;

	private int bet_Money_Small_Repeat = 0;

	private int bet_Money_PlayerPair_Repeat = 0;

	private int bet_Money_Player_Repeat = 0;

	private int bet_Money_Tie_Repeat = 0;

	private int bet_Money_Banker_Repeat = 0;

	private int bet_Money_Big_Repeat = 0;

	private int bet_Money_BankerPair_Repeat = 0;

	private updateStatus thread_status;

	private updateTimer thread_timer;

	private AppData appData;

	private BaccaratTableInfo tableInfo;

	private ComponentName component, componentFront;

	private boolean b_status, bOpenVideo;

	public boolean tableFlag;

	private boolean bBet;

	private int gameType;

	private Bitmap bmp_poker_banker1, bmp_poker_banker2, bmp_poker_banker3,
			bmp_poker_player1, bmp_poker_player2, bmp_poker_player3,
			bmp_bet_font_bg, bitmap_bjl_table_luzi;

	private String webUrlStatus, webUrlLuzi, webUrlBetMoney, webUrlBet;

	private AndroidVideoWindowImpl m_window;

	private Animation animation;

	private HomeWatcher mHomeWatcher;

	private TranslateAnimation mShowAction;

	private updateTwinkling update_Twinkling;

	private boolean bVideo;

	private Thread threadVideo;

	private Thread thread_video_status;

	private ChipFocusListener chipFocusListener;

	/**
	 * 全局Handler
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;

	/**
	 * 閉じる
	 */
	public class closeActivity implements Runnable {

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

	/**
	 * ・ライブカジノロビー・テーブル名の変更
	 */
	public String getTableName(int tableIndex) {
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
	 * ・ライブカジノロビー・タイマー更新
	 */
	public class updateTimer implements Runnable {
		@Override
		public void run() {
			while (bTimer) {
				if (!bShowTimer) {
					bShowTimer = true;
					handler.sendEmptyMessage(3);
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

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	public void doResult(int action) {
		switch (action) {
		case 0:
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
		case 1:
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
		mProgressDialog = ProgressDialog.show(this, "Please Wait..",
				"Loding......", true, false);
		tableFlag = true;
		paseVideo();
		hideBetBg();
		hidePoker();
		switch (indexId) {
		case 21:
			webUrlStatus = "http://203.0.113.10/cbv855/lp_state.jsp";
			webUrlLuzi = "http://203.0.113.10/cbv855/lp_luzi.jsp";
			webUrlBetMoney = "http://203.0.113.10/cbv855/lp_bet_money.jsp";
			webUrlBet = "http://203.0.113.10/cbv855/lp_bet.jsp";
			gameType = 11;
			break;
		case 22:
			webUrlStatus = "http://203.0.113.10/cbv855/lp_state.jsp";
			webUrlLuzi = "http://203.0.113.10/cbv855/lp_luzi.jsp";
			webUrlBetMoney = "http://203.0.113.10/cbv855/lp_bet_money.jsp";
			webUrlBet = "http://203.0.113.10/cbv855/lp_bet.jsp";
			gameType = 11;
			break;
		case 2:
		case 3:
		case 1:
			webUrlStatus = "http://203.0.113.10/cbv855/bjl_state.jsp";
			webUrlLuzi = "http://203.0.113.10/cbv855/luzi.jsp";
			webUrlBetMoney = "http://203.0.113.10/cbv855/bjl_bet_money.jsp";
			webUrlBet = "http://203.0.113.10/cbv855/bjl_bet.jsp";
			gameType = 11;
			break;
		case 11:
		case 12:
			webUrlStatus = "http://203.0.113.10/cbv855/bx_bjl_state.jsp";
			webUrlLuzi = "http://203.0.113.10/cbv855/luzi_bx.jsp";
			webUrlBetMoney = "http://203.0.113.10/cbv855/bjl_bxbet_money.jsp";
			webUrlBet = "http://203.0.113.10/cbv855/bjl_bet_bx.jsp";
			gameType = 7;
			break;
		case 13:
		case 14:
			webUrlStatus = "http://203.0.113.10/cbv855/bx_bjl_state.jsp";
			webUrlLuzi = "http://203.0.113.10/cbv855/luzi_bx.jsp";
			webUrlBetMoney = "http://203.0.113.10/cbv855/bjl_bxbet_money.jsp";
			webUrlBet = "http://203.0.113.10/cbv855/bjl_bet_bx.jsp";
			gameType = 7;
			break;
		case 41:
			webUrlStatus = "http://203.0.113.10/cbv855/lh_state.jsp";
			webUrlLuzi = "http://203.0.113.10/cbv855/lh_luzi.jsp";
			webUrlBetMoney = "http://203.0.113.10/cbv855/lh_bet_money.jsp";
			webUrlBet = "http://203.0.113.10/cbv855/lh_bet.jsp";
			gameType = 11;
			break;
		}

		initData();
		deleteAllTableChip();
		appData.setTableIndex(indexId);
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
		bUpdateGameId = false;
		tableInfo = (BaccaratTableInfo) appData.getTableInfoById(appData.getTableIndex());
		initTableData();
		b_Mute = false;
		bLogout = false;
		bBet = false;
		initBetMoney();
		ll_Pool.setVisibility(4);
		ll_limit.setVisibility(4);
		ll_luzi.setVisibility(4);
		ll_bet.setVisibility(4);
		ll_chip.setVisibility(4);
		postVideo();
	}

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

	public void hideBetBg() {
		image_Small.setVisibility(4);
		image_PlayerPair.setVisibility(4);
		image_BankerBx.setVisibility(4);
		image_Player.setVisibility(4);
		image_PlayerBx.setVisibility(4);
		image_Tie.setVisibility(4);
		image_Banker.setVisibility(4);
		image_Big.setVisibility(4);
		image_BankerPair.setVisibility(4);
	}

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
							"http://203.0.113.10/cbv855/select_tb_info.jsp", sendData);
					if (strSearch.equals("netError")) {
						handler.sendEmptyMessage(2);

					} else {
						String[] tableinfoSearch = strSearch.split("\\^");
						if (tableinfoSearch.length < 32) {

							handler.sendEmptyMessage(2);

						} else {
							appData.splitTableInfo(strSearch);
							String sendData2 = "";
							strSearch = appData.getHttpClient().sendPost(
									"http://203.0.113.10/cbv855/select_Timer.jsp",
									sendData2);
							if (strSearch.equals("netError")) {
								handler.sendEmptyMessage(2);
							} else {
								appData.splitTimer(strSearch);
								handler.sendEmptyMessage(1);
							}
						}
					}
				}
			}).start();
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
				BxBaccaratActivity.this.finish();
			}
		}).start();
	}

	/**
	 * ・ライブカジノロビー・メイン画面へ戻る
	 */
	public void backToMain() {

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

		bStatus = false;
		threadStatus = null;

		bVideo = false;
		threadVideo = null;

		bTimer = false;
		threadTimer = null;

		if (bExit) {
			String send = "logout=out";
			appData.getHttpClient().sendPost("http://203.0.113.10/cbv855/Header.jsp", send);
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

}
