package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ca.ct.bean.AppData;

import cambodia.ct.phone_855crown.R;

public class BxBaccaratActivity extends Activity implements View.OnClickListener {

	private AppData appData;
	private Button btn_Ok;
	private ComponentName componentFront;
	private FrameLayout frameLayout_banker;
	private FrameLayout frameLayout_bankerBbx;
	private FrameLayout frameLayout_bankerPbx;
	private FrameLayout frameLayout_bankerpair;
	private FrameLayout frameLayout_big;
	private FrameLayout frameLayout_player;
	private FrameLayout frameLayout_playerpair;
	private FrameLayout frameLayout_small;
	private FrameLayout frameLayout_tie;
	private ProgressDialog mProgressDialog;
	private TextView text_Bet;
	private TextView text_Win;
	private TextView text_WonMoney;
	private FrameLayout videoBgFrameLayout;
	private String wonMoney = "";
	private int bet_Money_Small = 0;
	private int bet_Money_PlayerPair = 0;
	private int bet_Money_Player = 0;
	private int bet_Money_Tie = 0;
	private int bet_Money_Banker = 0;
	private int bet_Money_Big = 0;
	private int bet_Money_BankerPair = 0;
	private int betMoney = 0;
	private int betReport = 0;

	private int gameType = 0;

	public boolean tableFlag = false;

	/**
	 * Slot 0 is a placeholder, so a card number from 1 to 52 indexes its drawable directly: card 7
	 * gives pk_7. The array holds 53 entries, and a card number of 0 yields 0 rather than a
	 * drawable.
	 */
	private int[] pokerArray = new int[] { 0, R.drawable.pk_1, R.drawable.pk_2, R.drawable.pk_3, R.drawable.pk_4, R.drawable.pk_5, R.drawable.pk_6, R.drawable.pk_7, R.drawable.pk_8, R.drawable.pk_9, R.drawable.pk_10, R.drawable.pk_11, R.drawable.pk_12, R.drawable.pk_13,
			R.drawable.pk_14, R.drawable.pk_15, R.drawable.pk_16, R.drawable.pk_17, R.drawable.pk_18, R.drawable.pk_19, R.drawable.pk_20, R.drawable.pk_21, R.drawable.pk_22, R.drawable.pk_23, R.drawable.pk_24, R.drawable.pk_25, R.drawable.pk_26,
			R.drawable.pk_27, R.drawable.pk_28, R.drawable.pk_29, R.drawable.pk_30, R.drawable.pk_31, R.drawable.pk_32, R.drawable.pk_33, R.drawable.pk_34, R.drawable.pk_35, R.drawable.pk_36, R.drawable.pk_37, R.drawable.pk_38, R.drawable.pk_39,
			R.drawable.pk_40, R.drawable.pk_41, R.drawable.pk_42, R.drawable.pk_43, R.drawable.pk_44, R.drawable.pk_45, R.drawable.pk_46, R.drawable.pk_47, R.drawable.pk_48, R.drawable.pk_49, R.drawable.pk_50, R.drawable.pk_51, R.drawable.pk_52 };

	private boolean b_showChipVoice = false;
	private boolean b_Pause = true;
	private boolean b_Mute;

	private boolean b_ClickVideo = true;

	// pokers postion
	private int luziXSpace = 19;// spacing size between two card
	private int luziYSpace = 18;// spacing size between two card
	private int luziX = 1;// screen's left space
	private int luziY = 1;// screen's top space
	private int picWidth = 18;// card width
	private int picHeight = 18;// card height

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

	private int chipX_BankerBx = -5;
	private int chipY_BankerBx = 35;
	private int chipWidth_BankerBx = 64;
	private int chipHeight_BankerBx = 48;
	private int chipTxtX_BankerBx = 33;
	private int chipTxtY_BankerBx = 30;
	private int chipTxtWidth_BankerBx = 55;
	private int chipTxtHeight_BankerBx = 20;

	private Thread threadVideo = null;
	
	private boolean bxTimeStarted = false;
	private boolean bxBetState = false;
	
	public float bankerpl = 0;
	private float playerpl = 0;

	private int bxxe = 0;
	private int bxState = 0;
	
	private int bxBetSucceed = 0;
	
	boolean m_res_video = false;
	private Thread thread_video_status = null;

	private float density = 1;
	private int shuffleX = 59;
	private int shuffleY = 89;

	// fling directions
	final int RIGHT = 0;
	final int LEFT = 1;

	private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Only the horizontal movement between the two touch events decides the direction. A
			// fling with no horizontal change calls nothing, but it is still reported as consumed.
			float x = e2.getX() - e1.getX();
			if (x > 0) {
				doResult(RIGHT);
			} else if (x < 0) {
				doResult(LEFT);
			}
			return true;
		}
	};

	private boolean bInitBetDate = true;
	private boolean bShiff = true;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:// show image
				showImage();
				break;
			case 1:// back main
				backToMain();
				break;
			case 2:
				// The dialog may not exist yet, so it is checked before dismissing. The remaining
				// steps match case 16.
				if (mProgressDialog != null)
					mProgressDialog.dismiss();
				backToMain();
				// The video is paused, stopped and flagged as delayed before the error is shown,
				// so nothing keeps playing behind the message.
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError("Net Work error");
				break;
			case 3:// show timer
				showTimer();
				break;
			case 4:// banker
				appData.getDrawLuzi().showChip(bet_Money_Banker, frameLayout_banker, BxBaccaratActivity.this, chipX_Banker, chipY_Banker, chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker, chipTxtWidth_Banker, chipTxtHeight_Banker);
				break;
			case 5:// player
				// The player chip reuses the banker geometry, so editing the banker constants also
				// moves this chip and the tie chip.
				appData.getDrawLuzi().showChip(bet_Money_Player, frameLayout_player, BxBaccaratActivity.this, chipX_Banker, chipY_Banker, chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker, chipTxtWidth_Banker, chipTxtHeight_Banker);
				break;
			case 6:// bankerpair
				// The banker pair chip shares its geometry with the player pair chip.
				appData.getDrawLuzi().showChip(bet_Money_BankerPair, frameLayout_bankerpair, BxBaccaratActivity.this, chipX_PlayerPair, chipY_PlayerPair, chipWidth_PlayerPair, chipHeight_PlayerPair, chipTxtX_PlayerPair, chipTxtY_PlayerPair, chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair);
				break;
			case 7:// playerpair
				appData.getDrawLuzi().showChip(bet_Money_PlayerPair, frameLayout_playerpair, BxBaccaratActivity.this, chipX_PlayerPair, chipY_PlayerPair, chipWidth_PlayerPair, chipHeight_PlayerPair, chipTxtX_PlayerPair, chipTxtY_PlayerPair, chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair);
				break;
			case 8:// tie
				appData.getDrawLuzi().showChip(bet_Money_Tie, frameLayout_tie, BxBaccaratActivity.this, chipX_Banker, chipY_Banker, chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker, chipTxtWidth_Banker, chipTxtHeight_Banker);
				break;
			case 9:// big
				appData.getDrawLuzi().showChip(bet_Money_Big, frameLayout_big, BxBaccaratActivity.this, chipX_Big, chipY_Big, chipWidth_Big, chipHeight_Big, chipTxtX_Big, chipTxtY_Big, chipTxtWidth_Big, chipTxtHeight_Big);
				break;
			case 10:// small
				// The small chip shares its geometry with the big chip.
				appData.getDrawLuzi().showChip(bet_Money_Small, frameLayout_small,BxBaccaratActivity.this, chipX_Big, chipY_Big, chipWidth_Big, chipHeight_Big, chipTxtX_Big, chipTxtY_Big, chipTxtWidth_Big, chipTxtHeight_Big);
				break;
			case 11:// bet succeed
				appData.getDrawLuzi().showToast("Bet succeed " + betMoney, BxBaccaratActivity.this, 2000);
				text_Bet.setText("" + betMoney);
				updateBalance();
				break;
			case 12:// show won money
				// A result is shown only when something was bet this round. A leading minus means
				// a loss: "-150" is shown in red as "Lose 150".
				if (betMoney > 0) {
					if (wonMoney.startsWith("-")) {
						text_WonMoney.setTextColor(Color.RED);
						String Smoney = wonMoney.replace("-", "");
						text_WonMoney.setText("Lose " + Smoney);
					} else {
						if( wonMoney.equals("0")){
							text_WonMoney.setTextColor(Color.WHITE);
							text_WonMoney.setText("Result 0 ");
							// Returning here skips updateBalance and the reset below, so wonMoney
							// and betMoney keep their values after a zero result.
							return;
						}
						text_WonMoney.setTextColor(Color.GREEN);
						text_WonMoney.setText("Win " + wonMoney);
						if (!b_Mute)
							appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 7, componentFront, BxBaccaratActivity.this, appData.getFrontVolume());
					}
					updateBalance();
					// Clearing both values means a repeated result message falls into the "Result
					// 0" branch instead of paying out again.
					wonMoney = "0";
					betMoney = 0;
				} else{
					text_WonMoney.setVisibility(View.VISIBLE);
					text_WonMoney.setTextColor(Color.WHITE);
					text_WonMoney.setText("Result 0 ");
				}
				break;
			case 13:// update bet
				text_Bet.setText("" + betMoney);
				break;
			case 15:// twinkling
				showTwinkling();
				break;
			case 16:
				backToMain();
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError("Net Work error");
				break;
			case 17:
				VideoDelay();
				break;
			case 18:
				appData.getDrawLuzi().showToast("Video Delay please check you network", BxBaccaratActivity.this, 5000);
				videoPause();
				break;
			case 19:
				// Bitmaps are recycled before finish so their memory is released while the
				// activity closes.
				recycle_bmp();
				finish();
				break;
			case 20:
				backToMain();
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError("User Logout");
				break;
			case 21:
				videoOpenFail();
				break;
			case 22:
				btn_Ok.setEnabled(true);
				break;
			case 23:
				text_Win.setText("Player Win");
				text_Win.setTextColor(getResources().getColor(R.color.bule));
				break;
			case 24:
				text_Win.setText("Banker Win");
				text_Win.setTextColor(getResources().getColor(R.color.red));
				break;
			case 25:
				text_Win.setText("Tie");
				text_Win.setTextColor(getResources().getColor(R.color.green));
				break;
			case 26:
				mProgressDialog.dismiss();
				tableFlag = false;
				break;
			case 27:
				videoBgFrameLayout.setVisibility(View.VISIBLE);
				break;
			case 28:
				videoBgFrameLayout.setVisibility(View.GONE);
				break;
			case 29:
				appData.getDrawLuzi().showChip(betReport, frameLayout_bankerPbx, BxBaccaratActivity.this, chipX_BankerBx, chipY_BankerBx, chipWidth_BankerBx, chipHeight_BankerBx, chipTxtX_BankerBx, chipTxtY_BankerBx, chipTxtWidth_BankerBx, chipTxtHeight_BankerBx);
				// The displayed bet is the sum of both amounts: a betReport of 100 and a betMoney
				// of 50 show "150".
				text_Bet.setText("" + (betReport+ betMoney));
				break;
			case 30:
				appData.getDrawLuzi().showChip(betReport, frameLayout_bankerBbx, BxBaccaratActivity.this, chipX_BankerBx, chipY_BankerBx, chipWidth_BankerBx, chipHeight_BankerBx, chipTxtX_BankerBx, chipTxtY_BankerBx, chipTxtWidth_BankerBx, chipTxtHeight_BankerBx);
				text_Bet.setText("" + (betReport+ betMoney));
				break;
			}
		}
	};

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
	public void onBackPressed() {
		beforeBackMain();
	}

}
