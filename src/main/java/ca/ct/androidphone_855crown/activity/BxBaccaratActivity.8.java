package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import ca.ct.bean.AppData;
import ca.ct.bean.BaccaratLimit;
import ca.ct.bean.BaccaratTableInfo;

import cambodia.ct.phone_855crown.R;

/**
 * Betting handlers: chip selection, placing a bet, repeating the previous
 * round's bets, and the small and player-pair bet actions.
 */
public class BxBaccaratActivity extends Activity implements
		View.OnClickListener
{
	

	private FrameLayout frameLayout_player;
	private FrameLayout frameLayout_banker;
	private FrameLayout frameLayout_tie;
	private FrameLayout frameLayout_big;
	private FrameLayout frameLayout_small;
	private FrameLayout frameLayout_bankerpair;
	private FrameLayout frameLayout_playerpair;

	private Button btn_Ok;

	private AppData appData;
	private BaccaratLimit baccaratLimit;
	private BaccaratTableInfo tableInfo;

	private boolean bBet;
	private boolean b_Repeat;
	private int betChip;
	private String webUrlBet;

	@SuppressLint("HandlerLeak")
	private Handler handler;

	private int betChipMessage = 1;
	private boolean b_Mute;
	private ComponentName componentFront;
	/**
	 * Each area keeps four amounts. The plain one is what its chip shows, _Sure is pending and not
	 * yet sent, _ed is confirmed by the server, and _Repeat is what Repeat restores.
	 */
	private int bet_Money_Small = 0;
	private int bet_Money_PlayerPair = 0;
	private int bet_Money_Player = 0;
	private int bet_Money_Tie = 0;
	private int bet_Money_Banker = 0;
	private int bet_Money_Big = 0;
	private int bet_Money_BankerPair = 0;
	private int bet_Money_Small_Sure = 0;
	private int bet_Money_PlayerPair_Sure = 0;
	private int bet_Money_Player_Sure = 0;
	private int bet_Money_Tie_Sure = 0;
	private int bet_Money_Banker_Sure = 0;
	private int bet_Money_Big_Sure = 0;
	private int bet_Money_BankerPair_Sure = 0;

	private int bet_Money_Small_ed = 0;
	private int bet_Money_PlayerPair_ed = 0;
	private int bet_Money_Player_ed = 0;
	private int bet_Money_Tie_ed = 0;
	private int bet_Money_Banker_ed = 0;
	private int bet_Money_Big_ed = 0;
	private int bet_Money_BankerPair_ed = 0;

	private int bet_Money_Small_Repeat = 0;
	private int bet_Money_PlayerPair_Repeat = 0;
	private int bet_Money_Player_Repeat = 0;
	private int bet_Money_Tie_Repeat = 0;
	private int bet_Money_Banker_Repeat = 0;
	private int bet_Money_Big_Repeat = 0;
	private int bet_Money_BankerPair_Repeat = 0;
	private int betMoney = 0;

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



	public void OnClickChip5k() {
		this.betChipMessage = 5000;
	}
	public void OnClickChip10k() {
		this.betChipMessage = 10000;
	}
	public void OnClickChip50k() {
		this.betChipMessage = 50000;
	}
	public void OnClickChip100k() {
		this.betChipMessage = 100000;
	}
	public void OnClickChip500k() {
		this.betChipMessage = 500000;
	}
	public void OnClickChip1000k() {
		this.betChipMessage = 1000000;
	}

	/**
	 * The chip becomes the table-wide maximum, and each area's own maximum still clamps it when it
	 * is placed.
	 */
	public void OnClickChipMax() {
		this.betChipMessage = this.baccaratLimit.getBetAllMaxLimit();
	}

	public void Cancel()
	{
		clearNoSureBetChip();
	}

	public void Bet()
	{
		if (((this.bet_Money_Big_Sure > 0)||(this.bet_Money_Small_Sure > 0)||(this.bet_Money_Banker_Sure > 0) || (this.bet_Money_Player_Sure > 0)||(this.bet_Money_PlayerPair_Sure > 0)||(this.bet_Money_BankerPair_Sure > 0)||(this.bet_Money_Tie_Sure > 0))){
			// Banker and Player may not be bet together in one submission, and the pending amounts
			// are kept so the user can adjust them.
			if((this.bet_Money_Banker_Sure > 0)&&(this.bet_Money_Player_Sure > 0)){
				this.appData.getDrawLuzi().showToast(getResources().getString(R.string.not_banker_player), this,2000);
				return;

			}
			int allMoney=this.bet_Money_Big_Sure + this.bet_Money_Small_Sure + this.bet_Money_Banker_Sure + this.bet_Money_Player_Sure + this.bet_Money_PlayerPair_Sure  + this.bet_Money_BankerPair_Sure + this.bet_Money_Tie_Sure;
			// Only this submission's pending total is checked against the balance. On shortfall,
			// the pending chips are cleared before the toast.
			if (allMoney > appData.getBalance())
			{
				clearNoSureBetChip();
				this.appData.getDrawLuzi().showToast(getResources().getString(R.string.no_balance), this,2000);

				return;
			}
			// bBet stays true until the worker thread finishes, so taps made while a request is in
			// flight send nothing.
			if (!this.bBet)
			{
				this.bBet = true;
				this.btn_Ok.setEnabled(false);
				// The HTTP post blocks, so it runs off the UI thread, and screen updates go back
				// through handler messages.
				new Thread(new Runnable() {
					public void run() {
						// Every area is always sent, with "0" for the untouched ones, so the
						// request always has the same fields.
						String banker = "0";
						String player = "0";
						String bankerPair = "0";
						String playerPair = "0";
						String tie = "0";
						String big = "0";
						String small = "0";
						if (bet_Money_Banker_Sure > 0) {
							banker = bet_Money_Banker_Sure + "";
						}
						if (bet_Money_Player_Sure > 0) {
							player = bet_Money_Player_Sure + "";
						}
						if (bet_Money_BankerPair_Sure > 0) {
							bankerPair = bet_Money_BankerPair_Sure + "";
						}
						if (bet_Money_PlayerPair_Sure > 0) {
							playerPair = bet_Money_PlayerPair_Sure + "";
						}
						if (bet_Money_Tie_Sure > 0) {
							tie = bet_Money_Tie_Sure + "";
						}
						if (bet_Money_Big_Sure > 0) {
							big = bet_Money_Big_Sure + "";
						}
						if (bet_Money_Small_Sure > 0) {
							small = bet_Money_Small_Sure + "";
						}
						String params = "Usid=" + appData.getUserName()
								+ "&GameType=11" + "&Tbid="
								+ tableInfo.getTableId() + "&Xhid="
								+ tableInfo.getShoeId() + "&Blid="
								+ tableInfo.getPlayId() + "&Xh="
								+ baccaratLimit.getIndex() + "&Banker=" + banker
								+ "&Player=" + player + "&Tie=" + tie + "&Big="
								+ big + "&Small=" + small + "&Pd=" + playerPair
								+ "&Bd=" + bankerPair;
						String strRes = appData.getHttpClient().sendPost(
								webUrlBet, params);

						// A reply not starting with "Results=ok" leaves every pending amount in
						// place, so the same bet can be sent again once bBet is cleared.
						if (!strRes.startsWith("Results=ok")) {
							bBet = false;
							handler.sendEmptyMessage(22);
						} else {

							// play chip music
							if (!b_Mute) {
								appData.getDrawLuzi().startFrontMuzicService(
										"PLAY_CHIP", 10, componentFront,
										BxBaccaratActivity.this,
										appData.getFrontVolume());
							}

							// The reply is '#'-separated. Index 1 is the new balance, 2 is the
							// round total, and 3 to 9 are per-area totals. Each is parsed as a
							// double and truncated, so "1500.0" becomes 1500.
							String[] resInfo = strRes.split("\\#");
							try {
								betMoney = (int) Double
										.parseDouble(resInfo[2]);
								appData.setBalance(Double
										.parseDouble(resInfo[1]));

								handler.sendEmptyMessage(11);

								// Res = ok, balance, betMoney, Player, Banker,
								// Tie, Bd, Pd, big, small
								if (Double.parseDouble(resInfo[3]) > 0) {
									bet_Money_Player = (int) Double.parseDouble(resInfo[3]);
									bet_Money_Player_ed = (int)(Double.parseDouble(resInfo[3]));
									handler.sendEmptyMessage(5);
								}
								if (Double.parseDouble(resInfo[4]) > 0) {
									bet_Money_Banker = (int)(Double.parseDouble(resInfo[4]));
									bet_Money_Banker_ed = (int)(Double.parseDouble(resInfo[4]));
									handler.sendEmptyMessage(4);

								}
								if (Double.parseDouble(resInfo[5]) > 0) {
									bet_Money_Tie = (int)(Double.parseDouble(resInfo[5]));
									bet_Money_Tie_ed = (int)(Double.parseDouble(resInfo[5]));
									handler.sendEmptyMessage(8);

								}
								if (Double.parseDouble(resInfo[6]) > 0) {
									bet_Money_BankerPair = (int)(Double.parseDouble(resInfo[6]));
									bet_Money_BankerPair_ed=(int)(Double.parseDouble(resInfo[6]));
									handler.sendEmptyMessage(6);

								}
								if (Double.parseDouble(resInfo[7]) > 0) {
									bet_Money_PlayerPair = (int)(Double.parseDouble(resInfo[7]));
									bet_Money_PlayerPair_ed=(int)(Double.parseDouble(resInfo[7]));
									handler.sendEmptyMessage(7);

								}
								if (Double.parseDouble(resInfo[8]) > 0) {
									bet_Money_Big = (int)(Double.parseDouble(resInfo[8]));
									bet_Money_Big_ed=(int)(Double.parseDouble(resInfo[8]));
									handler.sendEmptyMessage(9);

								}
								if (Double.parseDouble(resInfo[9]) > 0) {
									bet_Money_Small =(int)(Double.parseDouble(resInfo[9]));
									bet_Money_Small_ed=(int)(Double.parseDouble(resInfo[9]));
									handler.sendEmptyMessage(10);

								}

								// clear value
								bet_Money_Big_Sure = 0;
								bet_Money_Small_Sure = 0;
								bet_Money_Banker_Sure = 0;
								bet_Money_Player_Sure = 0;
								bet_Money_Tie_Sure = 0;
								bet_Money_BankerPair_Sure = 0;
								bet_Money_PlayerPair_Sure = 0;
								b_Repeat = false;

								// get already bet money
								bet_Money_Player_ed = (int)(Double.parseDouble(resInfo[3]));
								bet_Money_Banker_ed = (int)(Double.parseDouble(resInfo[4]));
								bet_Money_Tie_ed = (int)(Double.parseDouble(resInfo[5]));
								bet_Money_BankerPair_ed = (int)(Double.parseDouble(resInfo[6]));
								bet_Money_PlayerPair_ed = (int)(Double.parseDouble(resInfo[7]));
								bet_Money_Big_ed = (int)(Double.parseDouble(resInfo[8]));
								bet_Money_Small_ed = (int)(Double.parseDouble(resInfo[9]));

								// change repeat money
								bet_Money_Player_Repeat = (int)(Double
										.parseDouble(resInfo[3]));
								bet_Money_Banker_Repeat = (int)(Double
										.parseDouble(resInfo[4]));
								bet_Money_Tie_Repeat = (int)(Double
										.parseDouble(resInfo[5]));
								bet_Money_BankerPair_Repeat = (int)(Double
										.parseDouble(resInfo[6]));
								bet_Money_PlayerPair_Repeat = (int)(Double
										.parseDouble(resInfo[7]));
								bet_Money_Big_Repeat = (int)(Double
										.parseDouble(resInfo[8]));
								bet_Money_Small_Repeat = (int)(Double
										.parseDouble(resInfo[9]));

							} catch (Exception e) {
								e.printStackTrace();

							}
							bBet = false;
							// Message 22 is sent on both the failure and success paths, so
							// whatever it drives runs exactly once per submission.
							handler.sendEmptyMessage(22);
						}
					};
				}).start();
			}

		}else{
			this.appData.getDrawLuzi().showToast("Please bet", this,2000);
			return;
		}
	}

	// repeat
	public void Repeat() {
		// Repeat replaces each area's shown and pending amounts rather than adding to them. Areas
		// with no repeat amount are left as they are.
		if (this.b_Repeat) {
			boolean b_reapeat = false;
			if (bet_Money_Player_Repeat > 0) {
				bet_Money_Player = bet_Money_Player_Repeat;
				bet_Money_Player_Sure = bet_Money_Player_Repeat;
				this.appData.getDrawLuzi().showChip(bet_Money_Player,
						frameLayout_player, BxBaccaratActivity.this,
						chipX_Banker, chipY_Banker, chipWidth_Banker,
						chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker,
						chipTxtWidth_Banker, chipTxtHeight_Banker);
				b_reapeat = true;
			}
			if (bet_Money_Banker_Repeat > 0) {
				bet_Money_Banker = bet_Money_Banker_Repeat;
				bet_Money_Banker_Sure = bet_Money_Banker_Repeat;
				this.appData.getDrawLuzi().showChip(bet_Money_Banker,
						frameLayout_banker, BxBaccaratActivity.this,
						chipX_Banker, chipY_Banker, chipWidth_Banker,
						chipHeight_Banker, chipTxtX_Banker, chipTxtY_Banker,
						chipTxtWidth_Banker, chipTxtHeight_Banker);
				b_reapeat = true;
			}
			if (bet_Money_Tie_Repeat > 0) {
				bet_Money_Tie = bet_Money_Tie_Repeat;
				bet_Money_Tie_Sure = bet_Money_Tie_Repeat;
				this.appData.getDrawLuzi().showChip(bet_Money_Tie,
						frameLayout_tie, BxBaccaratActivity.this, chipX_Banker,
						chipY_Banker, chipWidth_Banker, chipHeight_Banker,
						chipTxtX_Banker, chipTxtY_Banker, chipTxtWidth_Banker,
						chipTxtHeight_Banker);
				b_reapeat = true;
			}
			if (bet_Money_PlayerPair_Repeat > 0) {
				bet_Money_PlayerPair = bet_Money_PlayerPair_Repeat;
				bet_Money_PlayerPair_Sure = bet_Money_PlayerPair_Repeat;
				this.appData.getDrawLuzi().showChip(bet_Money_PlayerPair,
						frameLayout_playerpair, BxBaccaratActivity.this,
						chipX_PlayerPair, chipY_PlayerPair,
						chipWidth_PlayerPair, chipHeight_PlayerPair,
						chipTxtX_PlayerPair, chipTxtY_PlayerPair,
						chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair);
				b_reapeat = true;
			}
			if (bet_Money_BankerPair_Repeat > 0) {
				bet_Money_BankerPair = bet_Money_BankerPair_Repeat;
				bet_Money_BankerPair_Sure = bet_Money_BankerPair_Repeat;
				this.appData.getDrawLuzi().showChip(bet_Money_BankerPair,
						frameLayout_bankerpair, BxBaccaratActivity.this,
						chipX_PlayerPair, chipY_PlayerPair,
						chipWidth_PlayerPair, chipHeight_PlayerPair,
						chipTxtX_PlayerPair, chipTxtY_PlayerPair,
						chipTxtWidth_PlayerPair, chipTxtHeight_PlayerPair);
				b_reapeat = true;

			}
			if (bet_Money_Big_Repeat > 0) {
				// Big and Small are restored only when the table's play id is positive.
				if (this.tableInfo.getPlayId() > 0) {
					bet_Money_Big = bet_Money_Big_Repeat;
					bet_Money_Big_Sure = bet_Money_Big_Repeat;
					this.appData.getDrawLuzi()
							.showChip(bet_Money_Big, frameLayout_big,
									BxBaccaratActivity.this, chipX_Big,
									chipY_Big, chipWidth_Big, chipHeight_Big,
									chipTxtX_Big, chipTxtY_Big,
									chipTxtWidth_Big, chipTxtHeight_Big);
					b_reapeat = true;
				}
			}
			if (bet_Money_Small_Repeat > 0) {
				if (this.tableInfo.getPlayId() > 0) {
					bet_Money_Small = bet_Money_Small_Repeat;
					bet_Money_Small_Sure = bet_Money_Small_Repeat;
					this.appData.getDrawLuzi().showChip(bet_Money_Small,
							frameLayout_small, BxBaccaratActivity.this,
							chipX_Big, chipY_Big, chipWidth_Big,
							chipHeight_Big, chipTxtX_Big, chipTxtY_Big,
							chipTxtWidth_Big, chipTxtHeight_Big);
					b_reapeat = true;
				}
			}
			// The chip sound plays once, however many areas were restored.
			if (b_reapeat) {
				// play chip music
				if (!b_Mute) {
					this.appData.getDrawLuzi().startFrontMuzicService(
							"PLAY_CHIP", 9, componentFront,
							BxBaccaratActivity.this, appData.getFrontVolume());
				}
			}
		}
	}

	public void betSmall(View v) {
		// Chips are taken only while the game status is 1, and any other status ignores the tap.
		if (this.tableInfo.getGameStatus() == 1) {
			if (this.tableInfo.getPlayId() > 30) {
				appData.getDrawLuzi().showToast("game number is bigger than 30,you can't bet small", this,3000);
				return;
			}
			this.betChip = betChipMessage;
			// A chip below the minimum is raised to it only while the area total is still below
			// that minimum. With min 10000, a first 5000 chip places 10000 and later 5000 chips
			// place 5000.
			if ((this.betChip < this.baccaratLimit.getSmallMinLimit()) & (this.bet_Money_Small < this.baccaratLimit.getSmallMinLimit())) {
				this.betChip = this.baccaratLimit.getSmallMinLimit();
			}

			if (this.betChip > this.baccaratLimit.getSmallMaxLimit()) {
				this.bet_Money_Small = this.bet_Money_Small
						+ this.baccaratLimit.getSmallMaxLimit();
			} else {
				this.bet_Money_Small = this.bet_Money_Small + this.betChip;
			}

			// 上线控制
			if (this.bet_Money_Small > this.baccaratLimit.getSmallMaxLimit()) {
				this.bet_Money_Small = this.baccaratLimit.getSmallMaxLimit();

				if (this.bet_Money_Small == 0) {
					this.bet_Money_Small = this.baccaratLimit
							.getSmallMaxLimit();
				}
				// If the confirmed amount already meets the maximum, the display shows the
				// confirmed amount instead.
				if(this.bet_Money_Small_ed >= this.baccaratLimit.getSmallMaxLimit()){
					this.bet_Money_Small = bet_Money_Small_ed;
				}

				this.bet_Money_Small_Sure = this.baccaratLimit
						.getSmallMaxLimit();
				this.appData.getDrawLuzi().showToast("Max limit", this,2000);

				// Pending never goes negative, so it is zero once the confirmed amount reaches the
				// maximum.
				if(this.bet_Money_Small_ed >= this.bet_Money_Small_Sure){
					this.bet_Money_Small_Sure = 0;
				}else{
					this.bet_Money_Small_Sure = this.bet_Money_Small_Sure - this.bet_Money_Small_ed;
				}
				
			} else {
				// 上线控制
				if (this.betChip > this.baccaratLimit.getSmallMaxLimit()) {
					this.bet_Money_Small_Sure = this.bet_Money_Small_Sure
							+ this.baccaratLimit.getSmallMaxLimit();
				} else {
					this.bet_Money_Small_Sure = this.bet_Money_Small_Sure
							+ this.betChip;
				}
			}
			// play chip music
			if (!b_Mute) {
				this.appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
						9, this.componentFront, BxBaccaratActivity.this,
						appData.getFrontVolume());
			}
			this.appData.getDrawLuzi()
					.showChip(this.bet_Money_Small, this.frameLayout_small,
							BxBaccaratActivity.this, chipX_Big, chipY_Big,
							chipWidth_Big, chipHeight_Big, chipTxtX_Big,
							chipTxtY_Big, chipTxtWidth_Big, chipTxtHeight_Big);
		}
	}

	public void betPlayerPair(View v) {
		this.betChip = betChipMessage;
		if (this.tableInfo.getGameStatus() == 1) {
			// The pair minimum applies the same way as for Small. The chip is raised only while
			// the PlayerPair total is still under the minimum.
			if ((this.betChip < this.baccaratLimit.getPairMinLimit()) & (this.bet_Money_PlayerPair < this.baccaratLimit.getPairMinLimit())) {
				this.betChip = this.baccaratLimit.getPairMinLimit();
			}
			if (this.betChip > this.baccaratLimit.getPairMaxLimit()) {
				this.bet_Money_PlayerPair = this.bet_Money_PlayerPair
						+ this.baccaratLimit.getPairMaxLimit();
			} else {
				this.bet_Money_PlayerPair = this.bet_Money_PlayerPair
						+ this.betChip;
			}

			// 上线控制
			if (this.bet_Money_PlayerPair > this.baccaratLimit
					.getPairMaxLimit()) {
				this.bet_Money_PlayerPair = this.baccaratLimit
						.getPairMaxLimit();

				if (this.bet_Money_PlayerPair == 0) {
					this.bet_Money_PlayerPair = this.baccaratLimit
							.getPairMaxLimit();
				}
				// Only a confirmed amount strictly above the maximum replaces the displayed total
				// here.
				if(this.bet_Money_PlayerPair_ed > this.baccaratLimit
						.getPairMaxLimit()){
					this.bet_Money_PlayerPair = this.bet_Money_PlayerPair_ed;
				}
				this.appData.getDrawLuzi().showToast("Max limit", this,2000);

				this.bet_Money_PlayerPair_Sure = this.baccaratLimit
						.getPairMaxLimit();

				if(this.bet_Money_PlayerPair_ed >= this.bet_Money_PlayerPair_Sure){
					this.bet_Money_PlayerPair_Sure = 0;
				}else{
					this.bet_Money_PlayerPair_Sure = this.bet_Money_PlayerPair_Sure - this.bet_Money_PlayerPair_ed;
				}
			} else {
				if (this.betChip > this.baccaratLimit.getPairMaxLimit()) {
					this.bet_Money_PlayerPair_Sure = this.bet_Money_PlayerPair_Sure
							+ this.baccaratLimit.getPairMaxLimit();
				} else {
					this.bet_Money_PlayerPair_Sure = this.bet_Money_PlayerPair_Sure
							+ this.betChip;
				}
			}

			if (!b_Mute) {
				this.appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP",
						9, this.componentFront, BxBaccaratActivity.this,
						appData.getFrontVolume());
			}
			this.appData.getDrawLuzi()
					.showChip(this.bet_Money_PlayerPair,
							this.frameLayout_playerpair,
							BxBaccaratActivity.this, chipX_PlayerPair,
							chipY_PlayerPair, chipWidth_PlayerPair,
							chipHeight_PlayerPair, chipTxtX_PlayerPair,
							chipTxtY_PlayerPair, chipTxtWidth_PlayerPair,
							chipTxtHeight_PlayerPair);
		}
	}

}
