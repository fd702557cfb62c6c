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

/**
 * Screen for one baccarat table: it keeps the player's stake on each betting area and redraws
 * chips, results and the video state when messages reach the handler.
 */
public class BaccaratActivity extends Activity implements View.OnClickListener {
	private Button btn_Ok;
	private ComponentName componentFront;
	private String wonMoney = "";
	private int bet_Money_Small = 0;// amount bet on small
	private int bet_Money_PlayerPair = 0; // amount bet on player pair
	private int bet_Money_Player = 0;
	private int bet_Money_Tie = 0;
	private int bet_Money_Banker = 0;
	private int bet_Money_Big = 0;
	private int bet_Money_BankerPair = 0;
	private int betMoney = 0;
	public boolean tableFlag = false;
	private AppData appData;
	private TextView text_Win, text_Bet, text_WonMoney;
	// picture of poker
	private int[] pokerArray = {0,
			R.drawable.pk_1, R.drawable.pk_2, R.drawable.pk_3, R.drawable.pk_4,
			R.drawable.pk_5, R.drawable.pk_6, R.drawable.pk_7, R.drawable.pk_8,
			R.drawable.pk_9, R.drawable.pk_10, R.drawable.pk_11,
			R.drawable.pk_12, R.drawable.pk_13, R.drawable.pk_14,
			R.drawable.pk_15, R.drawable.pk_16, R.drawable.pk_17,
			R.drawable.pk_18, R.drawable.pk_19, R.drawable.pk_20,
			R.drawable.pk_21, R.drawable.pk_22, R.drawable.pk_23,
			R.drawable.pk_24, R.drawable.pk_25, R.drawable.pk_26,
			R.drawable.pk_27, R.drawable.pk_28, R.drawable.pk_29,
			R.drawable.pk_30, R.drawable.pk_31, R.drawable.pk_32,
			R.drawable.pk_33, R.drawable.pk_34, R.drawable.pk_35,
			R.drawable.pk_36, R.drawable.pk_37, R.drawable.pk_38,
			R.drawable.pk_39, R.drawable.pk_40, R.drawable.pk_41,
			R.drawable.pk_42, R.drawable.pk_43, R.drawable.pk_44,
			R.drawable.pk_45, R.drawable.pk_46, R.drawable.pk_47,
			R.drawable.pk_48, R.drawable.pk_49, R.drawable.pk_50,
			R.drawable.pk_51, R.drawable.pk_52 };

	private boolean b_Mute,b_showChipVoice;
	private boolean b_Pause = true;
	private boolean b_ClickVideo = true;

	private int gameType = 0;
	private FrameLayout frameLayout_player;
	private FrameLayout frameLayout_banker;
	private FrameLayout frameLayout_playerpair;
	private FrameLayout frameLayout_bankerpair;
	private FrameLayout frameLayout_tie;
	private FrameLayout frameLayout_big;
	private FrameLayout frameLayout_small;
	
	private FrameLayout videoBgFrameLayout;
	private int luziXSpace = 19; // spacing of the road pattern pictures
	private int luziYSpace = 18;
	private int luziX = 1; // starting position of the road pattern
	private int luziY = 1;
	private int picWidth = 18; // size of a road pattern picture
	private int picHeight = 18;
	private int shuffleX = 59; // position of the shuffle text
	private int shuffleY = 89;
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
	private Thread threadVideo = null;
	boolean m_res_video = false;// video display result flag, no video

	private Thread thread_video_status = null;// video display the current
												// status flag bit
	private float density = 1.00f;
	final int RIGHT = 0;
	final int LEFT = 1;
	// a fling to the right passes 0 (RIGHT), to the left 1 (LEFT)
	private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Only the sign of the horizontal travel counts; speed and vertical movement are
			// ignored.
			float x = e2.getX() - e1.getX();
			if (x > 0) {
				doResult(RIGHT);
			} else if (x < 0) {
				doResult(LEFT);
			}
			// A fling is consumed even when it has no horizontal travel and no result is sent.
			return true;
		}
	};
	private boolean bInitBetDate = true;
	private boolean bShiff = true;
	/**
	 * Created with no Looper argument, so it handles messages on the thread that builds the
	 * activity. Other threads should send message codes here rather than touch the views
	 * themselves.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// show the card images
				showImage();
				break;
			case 1:
				backToMain();
				break;
			case 2: // network error
				if (mProgressDialog != null)
					mProgressDialog.dismiss();
				backToMain();
				// The video-pause flag is set before stopVideo and the delay flag after it; cases
				// 16 and 20 use the same order.
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError(getResources().getString(
						R.string.please_check_network));
				break;
			case 3:
				// display countdown
				showTimer();
				break;
			case 4: // show bet chip
				appData.getDrawLuzi().showChip(bet_Money_Banker,
						frameLayout_banker, BaccaratActivity.this,
						chipX_Banker, chipY_Banker, chipWidth_Banker,
						chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker,
						chipTxtWidth_Banker, chipTxtHeight_Banker);
				break;
			case 5:
				// The player area uses the banker chip geometry, so changing the banker sizes also
				// moves player chips.
				appData.getDrawLuzi().showChip(bet_Money_Player,
						frameLayout_player, BaccaratActivity.this,
						chipX_Banker, chipY_Banker, chipWidth_Banker,
						chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker,
						chipTxtWidth_Banker, chipTxtHeight_Banker);
				break;
			case 6:
				// Both pair areas share the PlayerPair geometry.
				appData.getDrawLuzi().showChip(bet_Money_BankerPair,
						frameLayout_bankerpair, BaccaratActivity.this,
						chipX_PlayerPair, chipY_PlayerPair, chipWidth_PlayerPair,
						chipHeight_PlayerPair, chipTxtX_PlayerPair, chipTxtY_PlayerPair,
						chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair);
				break;
			case 7:
				appData.getDrawLuzi().showChip(bet_Money_PlayerPair,
						frameLayout_playerpair, BaccaratActivity.this, chipX_PlayerPair,
						chipY_PlayerPair, chipWidth_PlayerPair,
						chipHeight_PlayerPair, chipTxtX_PlayerPair, chipTxtY_PlayerPair,
						chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair);
				break;
			case 8:
				// Tie also uses the banker geometry.
				appData.getDrawLuzi().showChip(bet_Money_Tie, frameLayout_tie,
						BaccaratActivity.this, chipX_Banker, chipY_Banker,
						chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker,
						chipTxtY_Banker, chipTxtWidth_Banker,
						chipTxtHeight_Banker);
				break;
			case 9:
				appData.getDrawLuzi().showChip(bet_Money_Big, frameLayout_big,
						BaccaratActivity.this, chipX_Big, chipY_Big,
						chipWidth_Big, chipHeight_Big, chipTxtX_Big,
						chipTxtY_Big, chipTxtWidth_Big, chipTxtHeight_Big);
				break;
			case 10:
				// Small shares the Big geometry.
				appData.getDrawLuzi().showChip(bet_Money_Small,
						frameLayout_small, BaccaratActivity.this, chipX_Big,
						chipY_Big, chipWidth_Big, chipHeight_Big, chipTxtX_Big,
						chipTxtY_Big, chipTxtWidth_Big, chipTxtHeight_Big);
				break;
			case 11://bet succeeded
				// The toast shows the bet total for 2000 ms, and the bet label is refreshed to the
				// same value.
				appData.getDrawLuzi().showToast(getResources().getString(R.string.bet_succeed)+betMoney,
						BaccaratActivity.this, 2000);
				text_Bet.setText(""+betMoney);
				updateBalance();
				break;
			case 12:
				// A result is shown as won or lost only if something was staked this round;
				// otherwise it shows a zero result.
				if (0 < betMoney) {
					// A leading minus marks a loss. The text is then shown in red with every minus
					// removed, so "-150" displays as a loss of "150".
					if (wonMoney.startsWith("-")) {
						text_WonMoney.setTextColor(Color.RED);
						String Smoney = wonMoney.replace("-", "");
						text_WonMoney.setText(getResources().getString(
								R.string.lose)
								+ Smoney);
					} else {
						// Only the exact text "0" counts as even. This branch leaves the switch at
						// once, so the balance update and the reset below do not run for it.
						if (wonMoney.equals("0")) {
							text_WonMoney.setTextColor(Color.WHITE);
							text_WonMoney.setText(getResources().getString(
									R.string.result)
									+ " 0 ");
							break;
						} else {
							text_WonMoney.setTextColor(Color.GREEN);
							text_WonMoney.setText("Win " + wonMoney);
							if (!b_Mute) {
								appData.getDrawLuzi()
										.startFrontMuzicService("PLAY_RESULTS",
												7, componentFront,
												BaccaratActivity.this,
												appData.getFrontVolume());
							}
						}
					}
					updateBalance();// update the players balance
					// The reset means a repeated result message without a new bet takes the
					// zero-result branch.
					wonMoney = "0";
					betMoney = 0;
				} else {
					// Only this branch makes the label visible; the others assume it is already
					// shown.
					text_WonMoney.setVisibility(View.VISIBLE);
					text_WonMoney.setTextColor(Color.WHITE);
					text_WonMoney.setText(getResources().getString(
							R.string.result)
							+ " 0 ");
				}
				break;
			case 13:
				text_Bet.setText(""+betMoney);
				break;
			case 15:
				showTwinkling();
				break;
			case 16:
				backToMain();
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError(getResources().getString(
						R.string.please_check_network));
				break;
			case 17:// video delays, prompts
				VideoDelay();
				break;
			case 18:
				appData.getDrawLuzi().showToast(getResources().getString(R.string.video_delay),
						BaccaratActivity.this, 5000);
				videoPause();
				break;
			case 19:
				recycle_bmp();
				finish();
				break;
			case 20:
				backToMain();
				appData.setVideoPause(true);
				stopVideo();
				appData.setVideoDelay(true);
				NetWorkError(getResources().getString(R.string.user_logout));
				break;
			case 21:
				// video open failed
				videoOpenFail();
				break;
			case 22:
				btn_Ok.setEnabled(true);
				break;
			case 23:
				text_Win.setText(getResources().getString(R.string.player)
						+ " " + getResources().getString(R.string.win));
				text_Win.setTextColor(getResources().getColor(R.color.bule));
				break;
			case 24:
				text_Win.setText(getResources().getString(R.string.banker)
						+ " " + getResources().getString(R.string.win));
				text_Win.setTextColor(getResources().getColor(R.color.red));
				break;
			case 25:
				text_Win.setText(getResources().getString(R.string.tie) + " "
						+ getResources().getString(R.string.win));
				text_Win.setTextColor(getResources().getColor(R.color.green));
				break;
			case 26:
				mProgressDialog.dismiss();
				tableFlag = false;
				break;
			case 27:
				// show the video background
				videoBgFrameLayout.setVisibility(View.VISIBLE);
				break;
			case 28:
				// hide the video background
				videoBgFrameLayout.setVisibility(View.GONE);
				break;
			default:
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

	private ProgressDialog mProgressDialog = null;

	@Override
	public void onBackPressed() {
		// super is not called, so Back does not finish the activity directly; leaving goes through
		// beforeBackMain.
		beforeBackMain();
	}
	
	/**
	 * Scales every chip, road pattern and shuffle-text position from the density-1 values to
	 * pixels. It must run after density is set and before any chip message (codes 4 to 10);
	 * otherwise the unscaled defaults are drawn.
	 */
	public void initTableChipSize(){
		// Math.round rounds half up. For example, at density 1.5 this gives 33 * 1.5 = 49.5,
		// stored as 50, and chipWidth_Banker becomes 48 * 1.5 = 72.
		chipX_Banker = (int)Math.round(density*25);
		chipY_Banker = (int)Math.round(density*33);
		chipWidth_Banker = (int)Math.round(density*48);
		chipHeight_Banker = (int)Math.round(density*32);
		chipTxtX_Banker = (int)Math.round(density*20);
		chipTxtY_Banker = (int)Math.round(density*63);
		chipTxtWidth_Banker = (int)Math.round(density*55);
		chipTxtHeight_Banker = (int)Math.round(density*20);
		chipX_PlayerPair = (int)Math.round(density*20);
		chipY_PlayerPair = (int)Math.round(density*10);
		chipWidth_PlayerPair = (int)Math.round(density*32);
		chipHeight_PlayerPair = (int)Math.round(density*24);
		chipTxtX_PlayerPair = (int)Math.round(density*20);
		chipTxtY_PlayerPair = (int)Math.round(density*35);
		chipTxtWidth_PlayerPair = (int)Math.round(density*55);
		chipTxtHeight_PlayerPair = (int)Math.round(density*20);
		chipX_Big = (int)Math.round(density*25);
		chipY_Big = (int)Math.round(density*12);
		chipWidth_Big = (int)Math.round(density*32);
		chipHeight_Big = (int)Math.round(density*24);
		chipTxtX_Big = (int)Math.round(density*10);
		chipTxtY_Big = (int)Math.round(density*34);
		chipTxtWidth_Big = (int)Math.round(density*55);
		chipTxtHeight_Big = (int)Math.round(density*20);
		luziXSpace = (int)Math.round(density*19);// spacing of the road pattern pictures
		luziYSpace = (int)Math.round(density*18);
		luziX = (int)Math.round(density*1);// starting position of the road pattern
		 luziY = (int)Math.round(density*1);
		picWidth = (int)Math.round(density*18); // size of a road pattern picture
		picHeight =(int)Math.round(density*18);
		shuffleX = (int)Math.round(density*59);
		shuffleY = (int)Math.round(density*89);
	}

}
