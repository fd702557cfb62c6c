package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.ct.bean.AppData;
import ca.ct.bean.BaccaratLimit;
import ca.ct.bean.BaccaratTableInfo;

import cambodia.ct.phone_855crown.R;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

public class BaccaratActivity extends Activity implements View.OnClickListener {

	private LinearLayout ll_bet, ll_luzi;
	private HorizontalScrollView b_luzi_scrollview;
	private FrameLayout frameLayout_Luzi, frameLayout_Luzi_h,
			frameLayout_Luzi_z;
	private ImageView image_Small, image_PlayerPair, image_Player, image_Tie,
			image_Banker, image_BankerPair, image_Big;
	private TextView text_Small_Total, text_PlayerPair_Total,
			text_Player_Total, text_Tie_Total, text_Banker_Total,
			text_BankerPair_Total, text_Big_Total, text_Limit_Big,
			text_Limit_BankerPair, text_Limit_Banker, text_Limit_Player,
			text_Limit_PlayerPair, text_Limit_Small, text_Limit_Tie,
			text_Limit_MaxBet, text_Limit_MinBet, text_Bet, text_Timer, text_Balance;
	private Animation animation;
	// 玩法圓形提示Twinkling
	private Thread threadTwinkling = null;
	private updateTwinkling update_Twinkling;
	private boolean bTwinkling = false;
	private String strLuzi = "";
	private int iTimer = 0;
	private LinearLayout ll_TimerLayout;
	private Button btn_bet,btn_Video;
	private Bitmap bitmap_bjl_table_luzi;
	private boolean b_Repeat;

	private boolean bShowTimer = false;
	private Timer mTimerError;

	private boolean b_Mute, b_Pause, b_ClickVideo;

	// 投注金額
	private int bet_Money_Small = 0;
	private int bet_Money_PlayerPair = 0;
	private int bet_Money_Player = 0;
	private int bet_Money_Tie = 0;
	private int bet_Money_Banker = 0;
	private int bet_Money_Big = 0;
	private int bet_Money_BankerPair = 0;

	// 已經確定的投注
	private int bet_Money_Small_Sure = 0;
	private int bet_Money_PlayerPair_Sure = 0;
	private int bet_Money_Player_Sure = 0;
	private int bet_Money_Tie_Sure = 0;
	private int bet_Money_Banker_Sure = 0;
	private int bet_Money_Big_Sure = 0;
	private int bet_Money_BankerPair_Sure = 0;

	// 已經投注的金額
	private int bet_Money_Small_ed = 0;
	private int bet_Money_PlayerPair_ed = 0;
	private int bet_Money_Player_ed = 0;
	private int bet_Money_Tie_ed = 0;
	private int bet_Money_Banker_ed = 0;
	private int bet_Money_Big_ed = 0;
	private int bet_Money_BankerPair_ed = 0;

	private ComponentName componentFront;
	private LinearLayout ll_chip, ll_video_line;
	private LinearLayout ll_Bottombtn, ll_Otherbtn;
	// 計算bitmap尺寸
	private int picWidth, picHeight;
	// 路子x軸，y軸，x軸間隔
	private int luziX, luziY, luziXSpace, luziYSpace;
	// 動畫
	private TranslateAnimation mShowAction;
	// 限額
	private BaccaratLimit baccaratLimit;

	// 取得桌面信息
	private BaccaratTableInfo tableInfo;
	// Data
	private AppData appData;

	@SuppressLint("HandlerLeak")
	private Handler handler;

	@SuppressWarnings("unused")
	public void setLiziBanker() {
		// Counts are written only while the road panel is visible.
		if (ll_luzi.getVisibility() == android.view.View.VISIBLE) {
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

		text_Limit_MaxBet.setText(new StringBuilder()
				.append(baccaratLimit.getBankerPlayerMaxLimit()).toString());
		text_Limit_MinBet.setText(new StringBuilder()
				.append(baccaratLimit.getBankerPlayerMinLimit()).toString());

	}

	/**
	 * run updateTwinkling 
	 */
	public class updateTwinkling implements Runnable {
		int iCount = 0;

		@Override
		public void run() {
			// Posts message 15 at most 11 times, 500 ms apart (about 5.5 s of blinking). After
			// that the thread keeps sleeping until stopTwinkling clears bTwinkling.
			while (bTwinkling) {
				if (iCount < 11) {
					handler.sendEmptyMessage(15);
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
	 * Does nothing while a blink thread exists, so at most one thread posts message 15.
	 */
	public void startTwinkling() {
		if (threadTwinkling == null) {
			bTwinkling = true;
			update_Twinkling = new updateTwinkling();
			threadTwinkling = new Thread(update_Twinkling);
			threadTwinkling.start();
		}
	}

	public void stopTwinkling() {

		// Hides every highlight and the bet panel, so a blink stopped mid-cycle leaves nothing
		// lit. Does nothing if no blink thread was started.
		if (threadTwinkling != null) {
			bTwinkling = false;
			update_Twinkling = null;
			threadTwinkling = null;
			if (image_Banker.getVisibility() == android.view.View.VISIBLE) {
				image_Banker.setVisibility(android.view.View.INVISIBLE);
			}
			if (image_Player.getVisibility() == android.view.View.VISIBLE) {
				image_Player.setVisibility(android.view.View.INVISIBLE);
			}
			if (image_Tie.getVisibility() == android.view.View.VISIBLE) {
				image_Tie.setVisibility(android.view.View.INVISIBLE);
			}
			if (image_BankerPair.getVisibility() == android.view.View.VISIBLE) {
				image_BankerPair.setVisibility(android.view.View.INVISIBLE);
			}
			if (image_PlayerPair.getVisibility() == android.view.View.VISIBLE) {
				image_PlayerPair.setVisibility(android.view.View.INVISIBLE);
			}
			if (image_Big.getVisibility() == android.view.View.VISIBLE) {
				image_Big.setVisibility(android.view.View.INVISIBLE);
			}
			if (image_Small.getVisibility() == android.view.View.VISIBLE) {
				image_Small.setVisibility(android.view.View.INVISIBLE);
			}
			if (ll_bet.getVisibility() == android.view.View.VISIBLE) {
				ll_bet.setVisibility(android.view.View.INVISIBLE);
			}
		}
	}

	public void updateBalance() {
		// Up to two decimals with trailing zeros dropped, e.g. 100.0 shows "100" and 12.50 shows
		// "12.5".
		DecimalFormat decimalFormat = new DecimalFormat("#.##");
		String strBalance = decimalFormat.format(appData.getBalance());
		// Sets the text only when it differs, to avoid a needless relayout on every update.
		if(!text_Balance.getText().equals(strBalance)){
			text_Balance.setText(strBalance);
		}
		
	}

	/**
	 * show Luzi
	 */
	public void showLuzi() {
		// Redraws only when the road string has changed and game status is not 8, so repeated
		// polls with the same data don't rebuild the views.
		if (!tableInfo.getLuzi().equals(strLuzi)
				&& tableInfo.getGameStatus() != 8) {
			strLuzi = tableInfo.getLuzi();
			clearLuzi();
			// The three frames are cleared even when the new road is "null" or empty; only a
			// non-empty road is drawn and counted.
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
		ImageView img_tmp;
		// "null" and "null#" are treated the same as an empty road: every slot is hidden.
		if ("null".equals(luzi) || luzi.length() <= 0 || "null#".equals(luzi)) {
			setLizuImageNull();
		} else {
			String[] luziInfo = luzi.split("\\#");
			if (luziInfo.length > 0 || luziInfo.length <= 80) {
				int index = luziInfo.length;
				int sum = 0;
				// With fewer than seven entries, some slots won't be written below, so all six are
				// cleared first to drop stale images and labels.
				if (index < 7) {
					setLizuImageNull();
				}
				// Walks back from the newest entry and fills slots 1..6 newest first. With 4
				// entries, i runs 3,2,1,0 into slots 1-4, then i = -1 breaks with sum 5, leaving
				// slots 5 and 6 as cleared above.
				for (int i = index - 1; i > index - 7; i--) {
					sum++;
					if (i < 0) {
						break;
					}
					// Each entry is "-"-separated: field 0 is the icon code passed to
					// getLuziBitmapRes, and field 2 is the label text under the slot.
					String[] luziInfoDetail = luziInfo[i].split("\\-");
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
		int res;
		for (int i = 1; i < 7; i++) {
			res = getLuziRes(i);
			ImageView iv_tmp = (ImageView) findViewById(res);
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
	 * Slots run 1..6; any other value maps to slot 1, which getLuziTxtRes mirrors for the labels.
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
		// The task cancels its own Timer on the first run, so the 1000000 ms period never repeats.
		// It fires once, 5 s after scheduling.
		mTimerError.schedule(new TimerTask() {
			@Override
			public void run() {
				mTimerError.cancel();
				backToMain();
			}
		}, 5000, 1000000);
	}

	public void NetWorkError(String message) {
		appData.getDrawLuzi().showToast(message, BaccaratActivity.this, 3000);
		// A fresh Timer is needed each time because a cancelled Timer cannot schedule again.
		mTimerError = new Timer();
		setTimerTask();
	}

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
		// index; other first digits play nothing.
		if (!b_Mute && tableInfo.getResult().length() >= 4) {
			if ("1".equals(tableInfo.getResult().substring(0, 1))) {
				handler.sendEmptyMessage(24);
				appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 4,
						componentFront, this, appData.getFrontVolume());
			} else if ("2".equals(tableInfo.getResult().substring(0, 1))) {
				handler.sendEmptyMessage(23);
				appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 5,
						componentFront, this, appData.getFrontVolume());
			} else if ("3".equals(tableInfo.getResult().substring(0, 1))) {
				handler.sendEmptyMessage(25);
				appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 6,
						componentFront, this, appData.getFrontVolume());
			}
		}
	}

	/**
	 * Resets all three bet tiers to zero: pending, confirmed (_Sure) and placed (_ed). It also
	 * sets b_Repeat and closes the bet panel.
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

	public void showBet() {
		btn_bet.setText(getResources().getString(R.string.close_bet));
		// Each panel animates only when it becomes visible, so calling showBet while it is open
		// doesn't replay the slide-in.
		if (ll_bet.getVisibility() != android.view.View.VISIBLE) {
			ll_bet.startAnimation(mShowAction);
			ll_bet.setVisibility(android.view.View.VISIBLE);
		}
		if (ll_chip.getVisibility() != android.view.View.VISIBLE) {
			ll_chip.startAnimation(mShowAction);
			ll_chip.setVisibility(android.view.View.VISIBLE);
		}
		if (b_luzi_scrollview.getVisibility() != android.view.View.VISIBLE) {
			animation = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
			b_luzi_scrollview.startAnimation(animation);
			b_luzi_scrollview.setVisibility(android.view.View.VISIBLE);
			// The other buttons and video line are hidden only on the call that opens the road
			// scroll view.
			ll_Otherbtn.setVisibility(android.view.View.INVISIBLE);
			ll_video_line.setVisibility(android.view.View.INVISIBLE);
		}
		ll_Bottombtn.setVisibility(android.view.View.INVISIBLE);
	}

	/**
	 * Closes without animation and restores both button rows.
	 */
	public void HideBet() {
		btn_bet.setText(getResources().getString(R.string.open_bet));
		ll_bet.setVisibility(android.view.View.INVISIBLE);
		ll_chip.setVisibility(android.view.View.INVISIBLE);
		b_luzi_scrollview.setVisibility(android.view.View.INVISIBLE);
		ll_Bottombtn.setVisibility(android.view.View.VISIBLE);
		ll_Otherbtn.setVisibility(android.view.View.VISIBLE);
	}

	/**
	 * show  timer
	 */
	public void showTimer() {

		// Once the label reads "0" it stays there until a positive count arrives. Otherwise it
		// always follows iTimer.
		if (!text_Timer.getText().equals("0")) {
			text_Timer.setText(iTimer + "");
		}
		if (text_Timer.getText().equals("0") && iTimer > 0) {
			text_Timer.setText(iTimer + "");
		}

		// From 9 down to 1 seconds left, the timer turns red and the tick sound plays each call,
		// unless muted.
		if (iTimer <= 9 && iTimer > 0 && !b_Mute) {
			ll_TimerLayout.setBackgroundResource(R.drawable.time_red);
			appData.getDrawLuzi().startFrontMuzicService("TIMER", 1,
					componentFront, this, appData.getFrontVolume());
		}
		initTableData();
		bShowTimer = false;
	}

	public void showImage() {
		if (btn_Video.getVisibility() == android.view.View.INVISIBLE) {
			btn_Video.setVisibility(android.view.View.VISIBLE);
		}
	}

	/**
	 * Stops playback and resets the button to the play icon; b_ClickVideo records that the stop
	 * came from here.
	 */
	public void videoPause() {
		stopVideo();
		b_Pause = false;
		b_ClickVideo = true;
		btn_Video.setBackgroundResource(R.drawable.play_video);
		appData.getDrawLuzi().showToast("Video delay", BaccaratActivity.this,
				3000);
	}

	public void videoOpenFail() {
		appData.getDrawLuzi().showToast("Open Video fail,Please try again!!!",
				BaccaratActivity.this, 5000);
		paseVideo();
		btn_Video.setBackgroundResource(R.drawable.play_video);
		btn_Video.setVisibility(android.view.View.VISIBLE);
	}

	/**
	 * Each call flips the highlighted images, so the repeated message 15 makes them blink. Result
	 * digits: 0 is 1 banker, 2 player or 3 tie; 1 is banker pair when "1"; 2 is player pair when
	 * "1"; 3 is small when "1", otherwise big.
	 */
	public void showTwinkling() {
		if (ll_bet.getVisibility() != android.view.View.VISIBLE) {
			ll_bet.setVisibility(android.view.View.VISIBLE);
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

			if (image_Twinkling1.getVisibility() == android.view.View.INVISIBLE) {
				image_Twinkling1.setVisibility(android.view.View.VISIBLE);
			} else {
				image_Twinkling1.setVisibility(android.view.View.INVISIBLE);
			}
			if (image_Twinkling2 != null
					&& image_Twinkling2.getVisibility() == android.view.View.INVISIBLE) {
				image_Twinkling2.setVisibility(android.view.View.VISIBLE);
			} else if (image_Twinkling2 != null)

			{
				image_Twinkling2.setVisibility(android.view.View.INVISIBLE);
			}
			if (image_Twinkling3 != null
					&& image_Twinkling3.getVisibility() == android.view.View.INVISIBLE) {
				image_Twinkling3.setVisibility(android.view.View.VISIBLE);
			} else if (image_Twinkling3 != null)

			{
				image_Twinkling3.setVisibility(android.view.View.INVISIBLE);
			}
			if (image_Twinkling4.getVisibility() == android.view.View.INVISIBLE) {
				image_Twinkling4.setVisibility(android.view.View.VISIBLE);
			} else {
				image_Twinkling4.setVisibility(android.view.View.INVISIBLE);
			}
		}
	}

}
