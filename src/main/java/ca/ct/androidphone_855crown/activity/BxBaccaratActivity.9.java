package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ca.ct.bean.AppData;
import ca.ct.bean.BaccaratLimit;
import ca.ct.bean.BaccaratTableInfo;

import cambodia.ct.phone_855crown.R;

import org.avplayer.avplayer.AvplayerNative;

/**
 * Baccarat table screen: bet areas, chip selection, table switching and the live video stream with
 * its line choice.
 */
public class BxBaccaratActivity extends Activity implements View.OnClickListener {

	private AppData appData;
	private BaccaratTableInfo tableInfo;
	private ComponentName componentFront;


	// bet one or multi chip
	private int betChip;
	/**
	 * Value of the currently selected chip; starts at 1 so a bet tap works before any chip is
	 * picked.
	 */
	private int betChipMessage = 1;

	private Button btn_Video;
	private Animation animation;

	private boolean b_Pause;
	private LinearLayout ll_video_line;
	private LinearLayout ll_Pool;
	private LinearLayout ll_Bottombtn;
	private LinearLayout ll_limit;
	private LinearLayout ll_bet;
	private LinearLayout ll_luzi;
	private LinearLayout ll_select_table;
	private TranslateAnimation mShowAction;

	// control bet area amount
	private int bet_Money_Player = 0;
	private int bet_Money_Tie = 0;
	private int bet_Money_Banker = 0;
	private int bet_Money_Big = 0;
	private int bet_Money_BankerPair = 0;
	private int bet_Money_Player_Sure = 0;
	private int bet_Money_Tie_Sure = 0;
	private int bet_Money_Banker_Sure = 0;
	private int bet_Money_Big_Sure = 0;
	private int bet_Money_BankerPair_Sure = 0;

	private int bet_Money_Player_ed = 0;
	private int bet_Money_Tie_ed = 0;
	private int bet_Money_Banker_ed = 0;
	private int bet_Money_Big_ed = 0;
	private int bet_Money_BankerPair_ed = 0;

	private int betReport = 0;

	private BaccaratLimit baccaratLimit;

	private Button btn_line1, btn_line2, btn_line3, btn_line4, btn_lobby;

	private boolean b_status;
	private boolean b_Mute;
	private Thread thread_video_status;

	private int chipX_Banker, chipY_Banker, chipWidth_Banker,
			chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker,
			chipTxtWidth_Banker, chipTxtHeight_Banker;
	private int chipX_PlayerPair, chipY_PlayerPair, chipWidth_PlayerPair,
			chipHeight_PlayerPair, chipTxtX_PlayerPair, chipTxtY_PlayerPair,
			chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair;
	private int chipX_Big, chipY_Big, chipWidth_Big, chipHeight_Big,
			chipTxtX_Big, chipTxtY_Big, chipTxtWidth_Big, chipTxtHeight_Big;

	boolean m_res_video;

	@SuppressLint("HandlerLeak")
	private Handler handler;
	private FrameLayout frameLayout_player;
	private FrameLayout frameLayout_tie;
	private FrameLayout frameLayout_banker;
	private FrameLayout frameLayout_big;
	private FrameLayout frameLayout_bankerpair;

	// tie
	public void betTie(View view) {
		betChip = betChipMessage;
		// Bets are taken only while the game status is 1.
		if (tableInfo.getGameStatus() == 1) {

			// the minimum amount is first mandatory to bet the point
			if (betChip < baccaratLimit.getTieMinLimit()
					& bet_Money_Tie < baccaratLimit.getTieMinLimit()) {
				betChip = baccaratLimit.getTieMinLimit();
			}
			if (betChip > baccaratLimit.getTieMaxLimit()) {
				bet_Money_Tie += baccaratLimit.getTieMaxLimit();
			} else {
				bet_Money_Tie += betChip;
			}
			// the maximum amount of choose whether to bet
			if (bet_Money_Tie > baccaratLimit.getTieMaxLimit()) {
				bet_Money_Tie = baccaratLimit.getTieMaxLimit();
				if (bet_Money_Tie == 0) {
					bet_Money_Tie = baccaratLimit.getTieMaxLimit();
				}

				// If _ed alone is above the maximum, the displayed total shows _ed instead of the
				// clamped value.
				if (bet_Money_Tie_ed > baccaratLimit.getTieMaxLimit()) {
					bet_Money_Tie = bet_Money_Tie_ed;
				}
				appData.getDrawLuzi().showToast("Max limit", this, 2000);
				bet_Money_Tie_Sure = baccaratLimit.getTieMaxLimit();
				if (bet_Money_Tie_ed >= bet_Money_Tie_Sure)
					bet_Money_Tie_Sure = 0;
				else
					bet_Money_Tie_Sure -= bet_Money_Tie_ed;

			} else {
				// Below the maximum, _Sure grows by the same step that was added to the total,
				// itself capped at one maximum.
				if (betChip > baccaratLimit.getTieMaxLimit()) {
					bet_Money_Tie_Sure += baccaratLimit.getTieMaxLimit();
				} else {
					bet_Money_Tie_Sure += betChip;
				}
			}
			if (!b_Mute) {
				// bet audio
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
						9, componentFront, this,
						appData.getFrontVolume());
			}
			// Tie and Player chips reuse the Banker chip geometry, so resizing the Banker area
			// moves them too.
			appData.getDrawLuzi().showChip(bet_Money_Tie, frameLayout_tie, this,
					chipX_Banker, chipY_Banker, chipWidth_Banker,
					chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker,
					chipTxtWidth_Banker, chipTxtHeight_Banker);
		}
	}

	
	public void betBanker(View v) {
		betChip = betChipMessage;
		// Banker is refused while any Player amount is pending or set, and while Banker already
		// has an _ed amount, so one round cannot hold both sides this way.
		if (tableInfo.getGameStatus() == 1 && bet_Money_Player <= 0
				&& bet_Money_Banker_ed <= 0 && bet_Money_Player_Sure <= 0) {

			// the minimum amount is first mandatory to bet the point
			if (betChip < baccaratLimit.getBankerPlayerMinLimit()
					& bet_Money_Banker < baccaratLimit.getBankerPlayerMinLimit()) {
				betChip = baccaratLimit.getBankerPlayerMinLimit();
			}
			if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Banker += baccaratLimit.getBankerPlayerMaxLimit();
			} else {
				bet_Money_Banker += betChip;
			}
			// the maximum amount of choose whether to bet
			if (bet_Money_Banker > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Banker = baccaratLimit.getBankerPlayerMaxLimit();
				if (bet_Money_Banker == 0) {
					bet_Money_Banker = baccaratLimit.getBankerPlayerMaxLimit();
				}

				if (bet_Money_Banker_ed > baccaratLimit
						.getBankerPlayerMaxLimit()) {
					bet_Money_Banker = bet_Money_Banker_ed;
				}
				appData.getDrawLuzi().showToast("Max limit", this, 2000);
				bet_Money_Banker_Sure = baccaratLimit
						.getBankerPlayerMaxLimit();
				if (bet_Money_Banker_ed >= bet_Money_Banker_Sure)
					bet_Money_Banker_Sure = 0;
				else
					bet_Money_Banker_Sure -= bet_Money_Banker_ed;

			} else {
				if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
					bet_Money_Banker_Sure += baccaratLimit
							.getBankerPlayerMaxLimit();
				} else {
					bet_Money_Banker_Sure += betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
						9, componentFront, this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Banker,
					frameLayout_banker, this, chipX_Banker, chipY_Banker,
					chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker,
					chipTxtY_Banker, chipTxtWidth_Banker, chipTxtHeight_Banker);
		}
	}

	
	public void betPlayer(View view) {
		betChip = betChipMessage;
		// Player is refused while any Banker amount is pending, set or in _ed, mirroring
		// betBanker.
		if (tableInfo.getGameStatus() == 1 && bet_Money_Banker <= 0
				&& bet_Money_Banker_ed <= 0 && bet_Money_Banker_Sure <= 0) {

			// the minimum amount is first mandatory to bet the point
			if (betChip < baccaratLimit.getBankerPlayerMinLimit()
					& bet_Money_Player < baccaratLimit.getBankerPlayerMinLimit()) {
				betChip = baccaratLimit.getBankerPlayerMinLimit();
			}
			if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Player += baccaratLimit.getBankerPlayerMaxLimit();
			} else {
				bet_Money_Player += betChip;
			}
			// the maximum amount of choose whether to bet
			if (bet_Money_Player > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Player = baccaratLimit.getBankerPlayerMaxLimit();
				if (bet_Money_Player == 0) {
					bet_Money_Player = baccaratLimit.getBankerPlayerMaxLimit();
				}

				if (bet_Money_Player_ed > baccaratLimit
						.getBankerPlayerMaxLimit()) {
					bet_Money_Player = bet_Money_Player_ed;
				}
				appData.getDrawLuzi().showToast("Max limit", this, 2000);
				bet_Money_Player_Sure = baccaratLimit
						.getBankerPlayerMaxLimit();
				if (bet_Money_Player_ed >= bet_Money_Player_Sure)
					bet_Money_Player_Sure = 0;
				else
					bet_Money_Player_Sure -= bet_Money_Player_ed;

			} else {
				if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
					bet_Money_Player_Sure += baccaratLimit
							.getBankerPlayerMaxLimit();
				} else {
					bet_Money_Player_Sure += betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
						9, componentFront, this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Player,
					frameLayout_player, this, chipX_Banker, chipY_Banker,
					chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker,
					chipTxtY_Banker, chipTxtWidth_Banker, chipTxtHeight_Banker);
		}
	}

	// banker pair
	public void betBankerPair(View view) {
		betChip = betChipMessage;
		if (tableInfo.getGameStatus() == 1) {

			// the minimum amount is first mandatory to bet the point
			if (betChip < baccaratLimit.getPairMinLimit()
					& bet_Money_BankerPair < baccaratLimit.getPairMinLimit()) {
				betChip = baccaratLimit.getPairMinLimit();
			}
			if (betChip > baccaratLimit.getPairMaxLimit()) {
				bet_Money_BankerPair += baccaratLimit.getPairMaxLimit();
			} else {
				bet_Money_BankerPair += betChip;
			}
			// the maximum amount of choose whether to bet
			if (bet_Money_BankerPair > baccaratLimit.getPairMaxLimit()) {
				bet_Money_BankerPair = baccaratLimit.getPairMaxLimit();
				if (bet_Money_BankerPair == 0) {
					bet_Money_BankerPair = baccaratLimit.getPairMaxLimit();
				}

				if (bet_Money_BankerPair_ed > baccaratLimit.getPairMaxLimit()) {
					bet_Money_BankerPair = bet_Money_BankerPair_ed;
				}
				appData.getDrawLuzi().showToast("Max limit", this, 2000);
				bet_Money_BankerPair_Sure = baccaratLimit.getPairMaxLimit();
				if (bet_Money_BankerPair_ed >= bet_Money_BankerPair_Sure)
					bet_Money_BankerPair_Sure = 0;
				else
					bet_Money_BankerPair_Sure -= bet_Money_BankerPair_ed;

			} else {
				if (betChip > baccaratLimit.getPairMaxLimit()) {
					bet_Money_BankerPair_Sure += baccaratLimit
							.getPairMaxLimit();
				} else {
					bet_Money_BankerPair_Sure += betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
						9, componentFront, this,
						appData.getFrontVolume());
			}
			// Banker pair draws with the PlayerPair geometry fields.
			appData.getDrawLuzi().showChip(bet_Money_BankerPair,
					frameLayout_bankerpair, this, chipX_PlayerPair,
					chipY_PlayerPair, chipWidth_PlayerPair,
					chipHeight_PlayerPair, chipTxtX_PlayerPair,
					chipTxtY_PlayerPair, chipTxtWidth_PlayerPair,
					chipTxtHeight_PlayerPair);
		}
	}

	// big
	public void betBig(View view) {
		if (tableInfo.getGameStatus() == 1) {

			// Big is closed once the play id passes 30; betChip is read from the selected chip
			// only after this check.
			if (tableInfo.getPlayId() > 30) {
				appData.getDrawLuzi().showToast(
						"Game number is bigger than 30,you can't bet big",
						this, 3000);
			} else {
                betChip = betChipMessage;
				// the minimum amount is first mandatory to bet the point
				if (betChip < baccaratLimit.getBigMinLimit()
						& bet_Money_Big < baccaratLimit.getBigMinLimit()) {
					betChip = baccaratLimit.getBigMinLimit();
				}
				if (betChip > baccaratLimit.getBigMaxLimit()) {
					bet_Money_Big += baccaratLimit.getBigMaxLimit();
				} else {
					bet_Money_Big += betChip;
				}
				// the maximum amount of choose whether to bet
				if (bet_Money_Big > baccaratLimit.getBigMaxLimit()) {
					bet_Money_Big = baccaratLimit.getBigMaxLimit();
					if (bet_Money_Big_Sure == 0) {
						bet_Money_Big_Sure = baccaratLimit.getBigMaxLimit();
					}

					if (bet_Money_Big_ed > baccaratLimit.getBigMaxLimit()) {
						bet_Money_Big = bet_Money_Big_ed;
					}
					appData.getDrawLuzi().showToast("Max limit", this, 2000);
					bet_Money_Big_Sure = baccaratLimit.getBigMaxLimit();
					if (bet_Money_Big_ed >= bet_Money_Big_Sure)
						bet_Money_Big_Sure = 0;
					else
						bet_Money_Big_Sure -= bet_Money_Big_ed;

				} else {
					if (betChip > baccaratLimit.getBigMaxLimit()) {
						bet_Money_Big_Sure += baccaratLimit.getBigMaxLimit();
					} else {
						bet_Money_Big_Sure += betChip;
					}
				}
				if (!b_Mute) {
					appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
							9, componentFront, this,
							appData.getFrontVolume());
				}
				appData.getDrawLuzi().showChip(bet_Money_Big, frameLayout_big,
						this, chipX_Big, chipY_Big, chipWidth_Big,
						chipHeight_Big, chipTxtX_Big, chipTxtY_Big,
						chipTxtWidth_Big, chipTxtHeight_Big);
			}
		}
	}

	// stores the reported amount and notifies the handler; "b" selects message 30, anything else 29
	public void callBack(int betMoneyBx, String name) {
		betReport = betMoneyBx;
		// name must not be null; only "b" selects 30.
		if (name.equals("b"))
			handler.sendEmptyMessage(30);
		else
			handler.sendEmptyMessage(29);
	}

	// play pause video
	public void OnClickVideo(View v) {
		// Clicks during a stop are ignored with a notice rather than queued.
		if(!appData.isReleaseVideo()){
			appData.getDrawLuzi().showToast("Please wait video release...", this, 2000);
			return;
		}
		// b_Pause true means the stream is running, so this click stops it; false means it starts
		// it.
		if (b_Pause) {
			b_Pause = false;
			paseVideo();
		} else {
			b_Pause = true;
			postVideo();
		}
	}

	// play video
	public void postVideo() {
		btn_Video.setBackgroundResource(R.drawable.stop_video);
		appData.setVideoPause(false);
		// The first start after init clears the init flag before starting.
		if(appData.isbInitVideo()){
			appData.setbInitVideo(false);
		}
		startVideo(true);
	}

	// pause video
	public void paseVideo() {
		// Release flag stays false for the whole teardown, so OnClickVideo refuses clicks until
		// the player is closed and uninitialised.
		appData.setReleaseVideo(false);
		b_status = false;
		thread_video_status = null;
		// Close comes before AvplayUninit; the release flag is set true again only after both.
		AvplayerNative.AvplayClose();
		btn_Video.setBackgroundResource(R.drawable.play_video);
		appData.setVideoPause(true);
		stopVideo();
		appData.setVideoDelay(true);
		AvplayerNative.AvplayUninit();
		m_res_video = false;
		appData.setReleaseVideo(true);
		// Message 28 tells the handler the video was stopped.
		handler.sendEmptyMessage(28);
	}

	public void closeAllLL() {
		ll_Pool.setVisibility(LinearLayout.INVISIBLE);
		ll_limit.setVisibility(LinearLayout.INVISIBLE);
		ll_luzi.setVisibility(LinearLayout.INVISIBLE);
		ll_Bottombtn.setVisibility(LinearLayout.INVISIBLE);
		HideBet();
	}

	/**
	 * The stream is stopped, the line switched, then restarted, so the new line is used on the
	 * next start.
	 */
	public void selectLine(int lineIndex) {
		ll_video_line.setVisibility(LinearLayout.INVISIBLE);
		paseVideo();
		appData.selectVideoLineBavet(lineIndex);
		postVideo();
	}

	public void setAllLineBtnBg() {
		btn_line1.setBackgroundResource(R.drawable.line_bg);
		btn_line2.setBackgroundResource(R.drawable.line_bg);
		btn_line3.setBackgroundResource(R.drawable.line_bg);
		btn_line4.setBackgroundResource(R.drawable.line_bg);
	}

	/**
	 * click the button listener
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.b_btn_back:
			// Disabled at once so a second tap cannot start another return to the lobby.
			btn_lobby.setEnabled(false);
			backToMain();
			break;

		case R.id.b_btn_table:
			if (ll_select_table.getVisibility() != LinearLayout.VISIBLE) {
				animation = AnimationUtils.loadAnimation(this,
						R.anim.push_left_in);
				ll_select_table.startAnimation(animation);
				ll_select_table.setVisibility(LinearLayout.VISIBLE);
			} else {
				hideSelectTable();

			}
			break;

		case R.id.b_btn_table1:
			hideSelectTable();
			// Selecting the table already shown only closes the picker.
			if(appData.getTableIndex() != 1){
				ChangeDiffentTable(1);
			}
			break;
		case R.id.b_btn_table2:
			hideSelectTable();
			if(appData.getTableIndex() != 2){
				ChangeDiffentTable(2);
			}
			break;

		case R.id.b_btn_table3:
			hideSelectTable();
			if(appData.getTableIndex() != 3){
				ChangeDiffentTable(3);
			}
			break;
		case R.id.b_btn_table5:
			hideSelectTable();
			// Buttons table5 and table6 map to table indexes 13 and 14.
			if(appData.getTableIndex() != 13){
				ChangeDiffentTable(13);
			}
			break;
		case R.id.b_btn_table6:
			hideSelectTable();
			if(appData.getTableIndex() != 14){
				ChangeDiffentTable(14);
			}
			break;
		case R.id.b_btn_table11:
			hideSelectTable();
			if(appData.getTableIndex() != 11){
				// Tables 11 and 12 go through ChangeTable; every other table uses
				// ChangeDiffentTable.
				ChangeTable(11);
			}
			break;
		case R.id.b_btn_table12:
			hideSelectTable();
			if(appData.getTableIndex() != 12){
				ChangeTable(12);
			}
			break;

		case R.id.b_btn_table41:
			hideSelectTable();
			if(appData.getTableIndex() != 41){
				ChangeDiffentTable(41);
			}
			break;

		case R.id.b_btn_table21:
			hideSelectTable();
			if(appData.getTableIndex() != 21){
				ChangeDiffentTable(21);
			}
			break;

		case R.id.b_btn_table22:
			hideSelectTable();
			if(appData.getTableIndex() != 22){
				ChangeDiffentTable(22);
			}
			break;

		case R.id.b_btn_cancel:
			Cancel();
			break;

		case R.id.b_btn_ok:
			Bet();
			break;


		case R.id.b_btn_limit:

			if (tableInfo.getGameStatus() == 1) {
				// If either panel is open both are closed; otherwise only the pool opens, never
				// the limit panel.
				if (ll_Pool.getVisibility() == LinearLayout.VISIBLE
						|| ll_limit.getVisibility() == LinearLayout.VISIBLE) {

					ll_Pool.setVisibility(LinearLayout.INVISIBLE);
					ll_limit.setVisibility(LinearLayout.INVISIBLE);

				} else {
					ll_Pool.setVisibility(LinearLayout.VISIBLE);
					ll_limit.setVisibility(LinearLayout.INVISIBLE);
				}
			}
			break;


		case R.id.b_btn_limittb:
			// Opens the limit panel only when it is hidden, and refreshes its text each time it
			// opens.
			if (tableInfo.getGameStatus() == 1 && ll_limit.getVisibility() != LinearLayout.VISIBLE) {
				if (tableInfo.getGameStatus() == 1) {
					ll_limit.setVisibility(LinearLayout.VISIBLE);
					ll_Pool.setVisibility(LinearLayout.INVISIBLE);
					setLimitText();
				}
			}
			break;

		case R.id.b_btn_pooltb:
			if (ll_Pool.getVisibility() != LinearLayout.VISIBLE && tableInfo.getGameStatus() == 1) {
				ll_Pool.setVisibility(LinearLayout.VISIBLE);
				ll_limit.setVisibility(LinearLayout.INVISIBLE);
			}
			break;

		case R.id.b_btn_help:
			showContentActivity(3);
			break;

		case R.id.b_btn_repeat:
			Repeat();
			break;

		case R.id.b_btn_bet:
			if (tableInfo.getGameStatus() == 1) {
				if (ll_bet.getVisibility() != LinearLayout.VISIBLE) {
					showBet();
				} else {
					HideBet();
				}
			}
			break;

		// show luzi
		case R.id.b_ll_table_luzi:
			// Road panel toggles only while status is 1; the line panel below toggles at any
			// status.
			if (tableInfo.getGameStatus() == 1) {
				if (ll_luzi.getVisibility() == LinearLayout.VISIBLE) {
					ll_luzi.setVisibility(LinearLayout.INVISIBLE);
				} else {
					ll_luzi.startAnimation(mShowAction);
					ll_luzi.setVisibility(LinearLayout.VISIBLE);
				}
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
		case R.id.b_btn_vol:
			OnClickVoice();
			break;
		case R.id.b_btn_line:
			if (ll_video_line.getVisibility() == LinearLayout.VISIBLE) {
				ll_video_line.setVisibility(LinearLayout.INVISIBLE);
			} else {
				ll_video_line.startAnimation(mShowAction);
				ll_video_line.setVisibility(LinearLayout.VISIBLE);
			}
			break;

		case R.id.b_btn_report:
			showContentActivity(0);
			break;

		case R.id.b_btn_line1:
			// All line buttons are reset first so only the clicked one keeps the hover background.
			setAllLineBtnBg();
			((Button) findViewById(v.getId()))
					.setBackgroundResource(R.drawable.line_hover);
			selectLine(1);
			break;
		case R.id.b_btn_line2:
			setAllLineBtnBg();
			((Button) findViewById(v.getId()))
					.setBackgroundResource(R.drawable.line_hover);
			selectLine(2);
			break;
		case R.id.b_btn_line3:
			setAllLineBtnBg();
			((Button) findViewById(v.getId()))
					.setBackgroundResource(R.drawable.line_hover);
			selectLine(3);
			break;
		case R.id.b_btn_line4:
			setAllLineBtnBg();
			((Button) findViewById(v.getId()))
					.setBackgroundResource(R.drawable.line_hover);
			selectLine(4);
			break;


		default:
			break;

		}
	}

}
