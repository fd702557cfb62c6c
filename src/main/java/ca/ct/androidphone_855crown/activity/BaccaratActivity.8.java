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
 * Table screen for baccarat: chip selection, bets on five areas, limit and pool panels, table
 * switching and live video with line selection. Each bet area keeps three totals: a running total
 * that is drawn on screen, a pending "_Sure" amount, and an "_ed" amount that the clamping logic
 * measures against.
 */
public class BaccaratActivity extends Activity implements View.OnClickListener {

	private AppData appData;
	private TranslateAnimation mShowAction;
	private BaccaratTableInfo tableInfo;
	/**
	 * Value of the selected chip. Every bet handler copies it into betChip before applying limits.
	 */
	private int betChipMessage = 1;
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
	/**
	 * True while video is playing. OnClickVideo flips it and then stops or starts the stream.
	 */
	private boolean b_Pause = false;
	

	private BaccaratLimit baccaratLimit;
	private int betChip = 0;
	private Animation animation;
	
	private int chipX_Banker;
	private int chipY_Banker;
	private int chipWidth_Banker;
	private int chipHeight_Banker;
	private int chipTxtX_Banker;
	private int chipTxtY_Banker;
	private int chipTxtWidth_Banker;
	private int chipTxtHeight_Banker;
	
	private int chipX_PlayerPair;
	private int chipY_PlayerPair;
	private int chipWidth_PlayerPair;
	private int chipHeight_PlayerPair;
	private int chipTxtX_PlayerPair;
	private int chipTxtY_PlayerPair;
	private int chipTxtWidth_PlayerPair;
	private int chipTxtHeight_PlayerPair;
	private int chipX_Big;
	private int chipY_Big;
	private int chipWidth_Big;
	private int chipHeight_Big;
	private int chipTxtX_Big;
	private int chipTxtY_Big;
	private int chipTxtWidth_Big;
	private int chipTxtHeight_Big;
	
	private boolean b_Mute;
	

	private ComponentName componentFront;

	private FrameLayout frameLayout_player;
	private FrameLayout frameLayout_tie;
	private FrameLayout frameLayout_banker;
	private FrameLayout frameLayout_bankerpair;
	private FrameLayout frameLayout_big;
	private LinearLayout ll_bet;
	private LinearLayout ll_limit;
	private LinearLayout ll_Pool;
	private boolean b_status;
	private LinearLayout ll_luzi;
	private LinearLayout ll_select_table;
	private LinearLayout ll_video_line;
	private Button btn_lobby;
	private Button btn_line1;
	private Button btn_Video;
	private Button btn_line2;
	private Button btn_line3;
	private Button btn_line4;
	private LinearLayout ll_Bottombtn;

	/**
	 * Adds the selected chip to the tie area. This only happens while the game status is 1;
	 * otherwise the tap is ignored.
	 */
	public void betTie(View view) {
		betChip = betChipMessage;
		if (tableInfo.getGameStatus() == 1) {
			// Both conditions must hold: the chip is raised to the tie minimum only while the
			// running tie total is still under it. With a minimum of 10, a 5 chip on a total of 0
			// becomes 10, but a 5 chip on a total of 10 stays 5.
			if (betChip < baccaratLimit.getTieMinLimit()
					& bet_Money_Tie < baccaratLimit.getTieMinLimit()) {
				betChip = baccaratLimit.getTieMinLimit();
			}
			// A single chip adds at most the tie maximum to the running total.
			if (betChip > baccaratLimit.getTieMaxLimit()) {
				bet_Money_Tie = bet_Money_Tie + baccaratLimit.getTieMaxLimit();
			} else {
				bet_Money_Tie = bet_Money_Tie + betChip;
			}
			// When the total goes over the maximum it is clamped, and the pending amount is set so
			// that the _ed amount plus the pending amount equals the maximum. With max 500, _ed
			// 200 and total 550, the total becomes 500 and the pending amount 300. If _ed already
			// reaches the maximum, the pending amount is 0.
			if (bet_Money_Tie > baccaratLimit.getTieMaxLimit()) {
				bet_Money_Tie = baccaratLimit.getTieMaxLimit();
				if (bet_Money_Tie == 0) {
					bet_Money_Tie = baccaratLimit.getTieMaxLimit();
				}
				if (bet_Money_Tie_ed > baccaratLimit.getTieMaxLimit()) {
					bet_Money_Tie = bet_Money_Tie_ed;
				}
				appData.getDrawLuzi().showToast("Max limit",
						BaccaratActivity.this, 2000);
				bet_Money_Tie_Sure = baccaratLimit.getTieMaxLimit();
				if (bet_Money_Tie_ed >= bet_Money_Tie_Sure) {
					bet_Money_Tie_Sure = 0;
				} else {
					bet_Money_Tie_Sure = bet_Money_Tie_Sure - bet_Money_Tie_ed;
				}
			} else {
				// Under the maximum, the pending amount grows by the same capped chip that was
				// added to the running total.
				if (betChip > baccaratLimit.getTieMaxLimit()) {
					bet_Money_Tie_Sure = bet_Money_Tie_Sure
							+ baccaratLimit.getTieMaxLimit();
				} else {
					bet_Money_Tie_Sure = bet_Money_Tie_Sure + betChip;
				}
			}
			// The chip sound is skipped when muted. The chip is still drawn.
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9,
						componentFront, BaccaratActivity.this,
						appData.getFrontVolume());
			}
			// The tie area reuses the Banker chip geometry.
			appData.getDrawLuzi().showChip(bet_Money_Tie, frameLayout_tie,
					BaccaratActivity.this, chipX_Banker, chipY_Banker,
					chipWidth_Banker, chipHeight_Banker, chipTxtX_Banker,
					chipTxtY_Banker, chipTxtWidth_Banker, chipTxtHeight_Banker);

		}

	}

	public void betBanker(View view) {
		betChip = betChipMessage;
		if (tableInfo.getGameStatus() == 1) {
			// Banker and Player share the same min and max limits. The minimum is only applied
			// while the running banker total is still below it.
			if (betChip < baccaratLimit.getBankerPlayerMinLimit()
					& bet_Money_Banker < baccaratLimit.getBankerPlayerMinLimit()) {
				betChip = baccaratLimit.getBankerPlayerMinLimit();
			}
			if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Banker = bet_Money_Banker
						+ baccaratLimit.getBankerPlayerMaxLimit();
			} else {
				bet_Money_Banker = bet_Money_Banker + betChip;
			}
			// Clamp to the shared maximum and set the pending amount to the room left above the
			// _ed amount, or to 0 when none is left.
			if (bet_Money_Banker > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Banker = baccaratLimit.getBankerPlayerMaxLimit();
				if (bet_Money_Banker == 0) {
					bet_Money_Banker = baccaratLimit.getBankerPlayerMaxLimit();
				}
				if (bet_Money_Banker_ed > baccaratLimit
						.getBankerPlayerMaxLimit()) {
					bet_Money_Banker = bet_Money_Banker_ed;
				}
				appData.getDrawLuzi().showToast(
						getResources().getString(R.string.max_limit),
						BaccaratActivity.this, 2000);
				bet_Money_Banker_Sure = baccaratLimit
						.getBankerPlayerMaxLimit();
				if (bet_Money_Banker_ed >= bet_Money_Banker_Sure) {
					bet_Money_Banker_Sure = 0;
				} else {
					bet_Money_Banker_Sure = bet_Money_Banker_Sure
							- bet_Money_Banker_ed;
				}
			} else {
				if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
					bet_Money_Banker_Sure = bet_Money_Banker_Sure
							+ baccaratLimit.getBankerPlayerMaxLimit();
				} else {
					bet_Money_Banker_Sure = bet_Money_Banker_Sure + betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9,
						componentFront, BaccaratActivity.this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Banker,
					frameLayout_banker, BaccaratActivity.this, chipX_Banker,
					chipY_Banker, chipWidth_Banker, chipHeight_Banker,
					chipTxtX_Banker, chipTxtY_Banker, chipTxtWidth_Banker,
					chipTxtHeight_Banker);

		}

	}

	public void betPlayer(View view) {
		betChip = betChipMessage;
		if (tableInfo.getGameStatus() == 1) {
			// Same rule as Banker: the first chip of a round is raised to the shared minimum.
			if (betChip < baccaratLimit.getBankerPlayerMinLimit()
					& bet_Money_Player < baccaratLimit.getBankerPlayerMinLimit()) {
				betChip = baccaratLimit.getBankerPlayerMinLimit();
			}
			if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Player = bet_Money_Player
						+ baccaratLimit.getBankerPlayerMaxLimit();
			} else {
				bet_Money_Player = bet_Money_Player + betChip;
			}
			// Clamp and recompute the pending amount as the maximum minus the _ed amount, never
			// below 0.
			if (bet_Money_Player > baccaratLimit.getBankerPlayerMaxLimit()) {
				bet_Money_Player = baccaratLimit.getBankerPlayerMaxLimit();
				if (bet_Money_Player == 0) {
					bet_Money_Player = baccaratLimit.getBankerPlayerMaxLimit();
				}
				if (bet_Money_Player_ed > baccaratLimit
						.getBankerPlayerMaxLimit()) {
					bet_Money_Player = bet_Money_Player_ed;
				}
				appData.getDrawLuzi().showToast("Max limit",
						BaccaratActivity.this, 2000);
				bet_Money_Player_Sure = baccaratLimit
						.getBankerPlayerMaxLimit();
				if (bet_Money_Player_ed >= bet_Money_Player_Sure) {
					bet_Money_Player_Sure = 0;
				} else {
					bet_Money_Player_Sure = bet_Money_Player_Sure
							- bet_Money_Player_ed;
				}
			} else {
				if (betChip > baccaratLimit.getBankerPlayerMaxLimit()) {
					bet_Money_Player_Sure = bet_Money_Player_Sure
							+ baccaratLimit.getBankerPlayerMaxLimit();
				} else {
					bet_Money_Player_Sure = bet_Money_Player_Sure + betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9,
						componentFront, BaccaratActivity.this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Player,
					frameLayout_player, BaccaratActivity.this, chipX_Banker,
					chipY_Banker, chipWidth_Banker, chipHeight_Banker,
					chipTxtX_Banker, chipTxtY_Banker, chipTxtWidth_Banker,
					chipTxtHeight_Banker);

		}
	}

	public void betBankerPair(View view) {
		betChip = betChipMessage;
		if (tableInfo.getGameStatus() == 1) {
			// Pair bets use their own limits. The minimum is applied only while the pair total is
			// below it.
			if (betChip < baccaratLimit.getPairMinLimit()
					& bet_Money_BankerPair < baccaratLimit.getPairMinLimit()) {
				betChip = baccaratLimit.getPairMinLimit();
			}
			if (betChip > baccaratLimit.getPairMaxLimit()) {
				bet_Money_BankerPair = bet_Money_BankerPair
						+ baccaratLimit.getPairMaxLimit();
			} else {
				bet_Money_BankerPair = bet_Money_BankerPair + betChip;
			}
			// Same clamping as the other areas, against the pair maximum.
			if (bet_Money_BankerPair > baccaratLimit.getPairMaxLimit()) {
				bet_Money_BankerPair = baccaratLimit.getPairMaxLimit();
				if (bet_Money_BankerPair == 0) {
					bet_Money_BankerPair = baccaratLimit.getPairMaxLimit();
				}
				if (bet_Money_BankerPair_ed > baccaratLimit.getPairMaxLimit()) {
					bet_Money_BankerPair = bet_Money_BankerPair_ed;
				}
				appData.getDrawLuzi().showToast("Max limit",
						BaccaratActivity.this, 2000);
				bet_Money_BankerPair_Sure = baccaratLimit.getPairMaxLimit();
				if (bet_Money_BankerPair_ed >= bet_Money_BankerPair_Sure) {
					bet_Money_BankerPair_Sure = 0;
				} else {
					bet_Money_BankerPair_Sure = bet_Money_BankerPair_Sure
							- bet_Money_BankerPair_ed;
				}
			} else {
				if (betChip > baccaratLimit.getPairMaxLimit()) {
					bet_Money_BankerPair_Sure = bet_Money_BankerPair_Sure
							+ baccaratLimit.getPairMaxLimit();
				} else {
					bet_Money_BankerPair_Sure = bet_Money_BankerPair_Sure
							+ betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9,
						componentFront, BaccaratActivity.this,
						appData.getFrontVolume());
			}
			// The pair area draws its chip with the PlayerPair geometry, not the Banker geometry.
			appData.getDrawLuzi().showChip(
					bet_Money_BankerPair,
					frameLayout_bankerpair,
					BaccaratActivity.this,
					chipX_PlayerPair,
					chipY_PlayerPair,
					chipWidth_PlayerPair,
					chipHeight_PlayerPair,
					chipTxtX_PlayerPair,
					chipTxtY_PlayerPair,
					chipTxtWidth_PlayerPair,
					chipTxtHeight_PlayerPair);

		}

	}

	public void betBig(View view) {

		if (tableInfo.getGameStatus() == 1) {
			// Play ids above 30 reject this bet with a message. The return comes before betChip is
			// read, so betChip keeps its value from the previous bet.
			if (tableInfo.getPlayId() > 30) {
				appData.getDrawLuzi().showToast(
						getResources().getString(R.string.game_big_small),
						BaccaratActivity.this, 3000);
				return;
			}
			betChip = betChipMessage;
			// Big follows the same minimum, per-chip cap and clamp rules as the other areas,
			// against its own limits.
			if (betChip < baccaratLimit.getBigMinLimit()
					& bet_Money_Big < baccaratLimit.getBigMinLimit()) {
				betChip = baccaratLimit.getBigMinLimit();
			}
			if (betChip > baccaratLimit.getBigMaxLimit()) {
				bet_Money_Big = bet_Money_Big + baccaratLimit.getBigMaxLimit();
			} else {
				bet_Money_Big = bet_Money_Big + betChip;
			}
			if (bet_Money_Big > baccaratLimit.getBigMaxLimit()) {
				bet_Money_Big = baccaratLimit.getBigMaxLimit();
				if (bet_Money_Big_Sure == 0) {
					bet_Money_Big_Sure = baccaratLimit.getBigMaxLimit();
				}
				if (bet_Money_Big_ed > baccaratLimit.getBigMaxLimit()) {
					bet_Money_Big = bet_Money_Big_ed;
				}
				appData.getDrawLuzi().showToast(
						getResources().getString(R.string.max_limit),
						BaccaratActivity.this, 2000);
				bet_Money_Big_Sure = baccaratLimit.getBigMaxLimit();
				if (bet_Money_Big_ed >= bet_Money_Big_Sure) {
					bet_Money_Big_Sure = 0;
				} else {
					bet_Money_Big_Sure = bet_Money_Big_Sure - bet_Money_Big_ed;
				}
			} else {
				if (betChip > baccaratLimit.getBigMaxLimit()) {
					bet_Money_Big_Sure = bet_Money_Big_Sure
							+ baccaratLimit.getBigMaxLimit();
				} else {
					bet_Money_Big_Sure = bet_Money_Big_Sure + betChip;
				}
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService(
						"PLAY_CHIP", 9,
						componentFront, BaccaratActivity.this,
						appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_Big, frameLayout_big,
					BaccaratActivity.this, chipX_Big, chipY_Big, chipWidth_Big,
					chipHeight_Big, chipTxtX_Big, chipTxtY_Big,
					chipTxtWidth_Big, chipTxtHeight_Big);
		}

	}

	/**
	 * Ignored with a message while isReleaseVideo() is false. paseVideo clears that flag for the
	 * whole teardown, so a tap during teardown cannot start a second stop or start.
	 */
	public void OnClickVideo(View view) {

		if (!appData.isReleaseVideo()) {
			appData.getDrawLuzi().showToast(
					this.getResources().getString(R.string.video_release),
					BaccaratActivity.this, 2000);
			return;
		}
		if (b_Pause) {
			b_Pause = false;
			paseVideo();
		} else {
			b_Pause = true;
			postVideo();
		}

	}

	/**
	 * Clears the pause and first-init flags before startVideo(true), so the restart does not go
	 * through first-time setup.
	 */
	public void postVideo() {
		btn_Video.setBackgroundResource(R.drawable.stop_video);
		appData.setVideoPause(false);
		if (appData.isbInitVideo()) {
			appData.setbInitVideo(false);
		}
		startVideo(true);
	}

	/**
	 * Stops the stream. Release is marked false first and true again only at the end. The native
	 * player is closed before it is uninitialised, and message 28 is posted only after uninit. On
	 * an exception, a message is shown and the remaining steps are skipped.
	 */
	public void paseVideo() {
		try {
			appData.setReleaseVideo(false);
			b_status = false;
			// Clearing b_status and dropping the thread reference happens before the native close.
			thread_video_status = null;
			AvplayerNative.AvplayClose();
			btn_Video.setBackgroundResource(R.drawable.play_video);
			appData.setVideoPause(true);
			stopVideo();
			appData.setVideoDelay(true);
			AvplayerNative.AvplayUninit();
			m_res_video = false;
			appData.setReleaseVideo(true);
			handler.sendEmptyMessage(28);
		} catch (Exception e) {
			appData.getDrawLuzi().showToast(
					getResources().getString(R.string.video_error),
					this, 2000);

		}
	}

	public void closeAllLL() {
		ll_Pool.setVisibility(View.INVISIBLE);
		ll_limit.setVisibility(View.INVISIBLE);
		ll_luzi.setVisibility(View.INVISIBLE);
		ll_Bottombtn.setVisibility(View.INVISIBLE);
		HideBet();

	}

	public void setAllLineBtnBg() {
		btn_line1.setBackgroundResource(R.drawable.line_bg);
		btn_line2.setBackgroundResource(R.drawable.line_bg);
		btn_line3.setBackgroundResource(R.drawable.line_bg);
		btn_line4.setBackgroundResource(R.drawable.line_bg);
	}

	/**
	 * The player is torn down before the line is switched and started again afterwards. Switching
	 * lines while the stream is open would skip the native close and uninit.
	 */
	public void selectLine(int line) {

		ll_video_line.setVisibility(View.INVISIBLE);

		paseVideo();
		appData.selectVideoLineBavet(line);
		postVideo();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.b_btn_line:

			if (ll_video_line.getVisibility() == View.VISIBLE) {

				ll_video_line.setVisibility(View.INVISIBLE);
			} else {
				ll_video_line.startAnimation(mShowAction);
				ll_video_line.setVisibility(View.VISIBLE);
			}

			break;
		case R.id.b_btn_help:
			showContentActivity(3);
			break;
		case R.id.b_btn_vol:

			OnClickVoice();
			break;
		case R.id.b_btn_back:
			// Disabled before leaving, so a second tap cannot call backToMain twice.
			btn_lobby.setEnabled(false);
			backToMain();
			break;
		case R.id.b_btn_table:

			if (ll_select_table.getVisibility() != View.VISIBLE) {
				animation = AnimationUtils.loadAnimation(this,
						R.anim.push_left_in);
				ll_select_table.startAnimation(animation);
				ll_select_table.setVisibility(View.VISIBLE);
			} else {
				hideSelectTable();
			}

			break;
		case R.id.b_btn_bet:

			// The bet panel can only be toggled while the game status is 1.
			if (tableInfo.getGameStatus() == 1) {
				if (ll_bet.getVisibility() != View.VISIBLE) {
					showBet();
				} else {
					HideBet();
				}
			}

			break;
		case R.id.b_btn_limit:

			if (tableInfo.getGameStatus() == 1) {
				// If either panel is showing, both are hidden. Otherwise the pool opens, never the
				// limit panel, so only one of the two is visible at a time.
				if (ll_Pool.getVisibility() == View.VISIBLE
						|| ll_limit.getVisibility() == View.VISIBLE) {
					ll_Pool.setVisibility(View.INVISIBLE);
					ll_limit.setVisibility(View.INVISIBLE);
				} else {
					ll_Pool.setVisibility(View.VISIBLE);
					ll_limit.setVisibility(View.INVISIBLE);
				}
			}
			break;
		case R.id.b_btn_report:
			showContentActivity(0);
			break;
		case R.id.b_ll_table_luzi:

			if (tableInfo.getGameStatus() == 1) {
				if (ll_luzi.getVisibility() == View.VISIBLE) {
					ll_luzi.setVisibility(View.INVISIBLE);
				} else {
					ll_luzi.startAnimation(mShowAction);
					ll_luzi.setVisibility(View.VISIBLE);
				}
			}
			break;
		case R.id.b_btn_limittb:

			// Shows the limit panel only when it is not already visible, hides the pool, and
			// refreshes the limit text each time it opens.
			if (tableInfo.getGameStatus() == 1) {
				if (ll_limit.getVisibility() != View.VISIBLE
						&& tableInfo.getGameStatus() == 1) {
					ll_limit.setVisibility(View.VISIBLE);
					ll_Pool.setVisibility(View.INVISIBLE);
					setLimitText();
				}
			}

			break;

		case R.id.b_btn_pooltb:

			if (ll_Pool.getVisibility() != View.VISIBLE
					&& tableInfo.getGameStatus() == 1) {
				ll_Pool.setVisibility(View.VISIBLE);
				ll_limit.setVisibility(View.INVISIBLE);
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
		case R.id.b_btn_cancel:
			Cancel();
			break;
		case R.id.b_btn_repeat:
			Repeat();
			break;
		case R.id.b_btn_ok:

			Bet();
			break;
		case R.id.b_btn_line1:
			// All line buttons are reset before the tapped one is highlighted, so exactly one
			// looks selected.
			setAllLineBtnBg();
			Button btn_line1 = (Button) this.findViewById(v.getId());
			btn_line1.setBackgroundResource(R.drawable.line_hover);
			selectLine(1);
			break;
		case R.id.b_btn_line2:
			setAllLineBtnBg();
			Button btn_line2 = (Button) this.findViewById(v.getId());
			btn_line2.setBackgroundResource(R.drawable.line_hover);
			selectLine(2);
			break;
		case R.id.b_btn_line3:
			setAllLineBtnBg();
			Button btn_line3 = (Button) this.findViewById(v.getId());
			btn_line3.setBackgroundResource(R.drawable.line_hover);
			selectLine(3);
			break;
		case R.id.b_btn_line4:
			setAllLineBtnBg();
			Button btn_line4 = (Button) this.findViewById(v.getId());
			btn_line4.setBackgroundResource(R.drawable.line_hover);
			selectLine(4);
			break;

		case R.id.b_btn_table1:

			// The table list is closed first. Choosing the table already shown does nothing else.
			hideSelectTable();
			if (appData.getTableIndex() != 1) {
				ChangeTable(1);
			}

			break;
		case R.id.b_btn_table2:
			hideSelectTable();
			if (appData.getTableIndex() != 2) {
				ChangeTable(2);
			}
			break;
		case R.id.b_btn_table3:
			hideSelectTable();
			if (appData.getTableIndex() != 3) {
				ChangeTable(3);
			}

			break;
		// The table5 button maps to index 13, and table6 maps to 14.
		case R.id.b_btn_table5:
			hideSelectTable();
			if (appData.getTableIndex() != 13) {
				ChangeTable(13);
			}

			break;
		case R.id.b_btn_table6:
			hideSelectTable();
			if (appData.getTableIndex() != 14) {
				ChangeTable(14);
			}
			break;
		// Indexes 11, 12, 41, 21 and 22 go through ChangeDiffentTable, while 1, 2, 3, 13 and 14 go
		// through ChangeTable.
		case R.id.b_btn_table11:
			hideSelectTable();
			if (appData.getTableIndex() != 11) {
				ChangeDiffentTable(11);
			}
			break;
		case R.id.b_btn_table12:
			hideSelectTable();
			if (appData.getTableIndex() != 12) {
				ChangeDiffentTable(12);
			}
			break;

		case R.id.b_btn_table41:
			hideSelectTable();
			if (appData.getTableIndex() != 41) {
				ChangeDiffentTable(41);
			}
			break;

		case R.id.b_btn_table21:
			hideSelectTable();
			if (appData.getTableIndex() != 21) {
				ChangeDiffentTable(21);
			}
			break;

		case R.id.b_btn_table22:
			hideSelectTable();
			if (appData.getTableIndex() != 22) {
				ChangeDiffentTable(22);
			}
			break;

		default:
			break;
		}

	}

	private Thread thread_video_status;
	boolean m_res_video;

	/**
	 * The lint warning about a non-static Handler is suppressed here.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler;
}
