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

public class BaccaratActivity extends Activity implements View.OnClickListener{

	//FrameLayout图层
	private FrameLayout frameLayout_player;
	private FrameLayout frameLayout_banker;
	private FrameLayout frameLayout_tie;
	private FrameLayout frameLayout_playerpair;
	private FrameLayout frameLayout_bankerpair;
	private FrameLayout frameLayout_small;
	private FrameLayout frameLayout_big;
	
	private Button btn_Ok;
	
	private BaccaratTableInfo tableInfo = null;
	private BaccaratLimit baccaratLimit = null;
	
	private int betChip;	//当前筹码
	/**
	 * Chip value last chosen by the player; it starts at 1 and is copied into betChip on every tap
	 * before the limit rules adjust it.
	 */
	private int betChipMessage = 1;	//当前筹码	
	
	//状态
	private boolean bBet = false;
	private boolean b_Repeat = false;
	private boolean b_Mute = false;
	
	private AppData appData;
	
	private ComponentName componentFront;
	
	private String webUrlBet;
	
	//注码
	private int bet_Money_Small = 0;						//Small注额
	private int bet_Money_PlayerPair = 0;					//PlayerPair注额
	private int bet_Money_Player = 0;						//Player注额
	private int bet_Money_Tie = 0;							//Tie注额
	private int bet_Money_Banker = 0;						//Banker注额
	private int bet_Money_Big = 0;							//Big注额
	private int bet_Money_BankerPair = 0;					//BankerPair注额
	
	//眼前注码
	private int bet_Money_Small_Sure = 0;						//Small注额
	private int bet_Money_PlayerPair_Sure = 0;					//PlayerPair注额
	private int bet_Money_Player_Sure = 0;						//Player注额
	private int bet_Money_Tie_Sure = 0;							//Tie注额
	private int bet_Money_Banker_Sure = 0;						//Banker注额
	private int bet_Money_Big_Sure = 0;							//Big注额
	private int bet_Money_BankerPair_Sure = 0;					//BankerPair注额
	
	//已下注码
	private int bet_Money_Small_ed = 0;						//Small注额
	private int bet_Money_PlayerPair_ed = 0;					//PlayerPair注额
	private int bet_Money_Player_ed = 0;						//Player注额
	private int bet_Money_Tie_ed = 0;							//Tie注额
	private int bet_Money_Banker_ed = 0;						//Banker注额
	private int bet_Money_Big_ed = 0;							//Big注额
	private int bet_Money_BankerPair_ed = 0;						//BankerPair注额
	
	//重复上次注码
	private int bet_Money_Small_Repeat = 0;						//Small注额
	private int bet_Money_PlayerPair_Repeat = 0;					//PlayerPair注额
	private int bet_Money_Player_Repeat = 0;						//Player注额
	private int bet_Money_Tie_Repeat = 0;							//Tie注额
	private int bet_Money_Banker_Repeat = 0;						//Banker注额
	private int bet_Money_Big_Repeat = 0;						//Big注额
	private int bet_Money_BankerPair_Repeat = 0;				//BankerPair注额
	
	private int betMoney = 0;
	
	@SuppressLint("HandlerLeak")
	private Handler handler;
	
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
	/**
	 * Sends all seven pending amounts in one POST on a background thread. No request is made when
	 * nothing is pending or the pending sum exceeds the cached balance.
	 */
	public void Bet(){
		if (bet_Money_Big_Sure <= 0 && bet_Money_Small_Sure <= 0 && bet_Money_Banker_Sure <= 0 && bet_Money_Player_Sure <= 0
				&& bet_Money_PlayerPair_Sure <= 0 && bet_Money_BankerPair_Sure <= 0 && bet_Money_Tie_Sure <= 0) {
			appData.getDrawLuzi().showToast(getResources().getString(R.string.please_bet), BaccaratActivity.this, 2000);
		}else{
			int allMoney = bet_Money_Big_Sure + bet_Money_Small_Sure + bet_Money_Banker_Sure + bet_Money_Player_Sure
					+ bet_Money_PlayerPair_Sure + bet_Money_BankerPair_Sure + bet_Money_Tie_Sure;
			// Checked against the locally cached balance. A successful reply replaces it with
			// resInfo[1].
			if (allMoney > appData.getBalance()) {
				// The unsent chips are cleared, so the player has to place them again.
				clearNoSureBetChip();
				appData.getDrawLuzi().showToast(getResources().getString(R.string.no_balance), BaccaratActivity.this, 2000);
			}else{
				// bBet is set before the thread starts and reset on every reply path, so taps
				// while a request is in flight send nothing.
				if (!bBet) {
					btn_Ok.setEnabled(false);
					bBet = true;
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							// Areas with nothing pending are sent as "0" rather than left out, so
							// every field is always present.
							String Banker = "0";
							String Player = "0";
							String BankerPair = "0";
							String PlayerPair = "0";
							String Tie = "0";
							String Big = "0";
							String Small = "0";
							
							if (bet_Money_Banker_Sure > 0) {
								Banker = bet_Money_Banker_Sure+"";
							}
							if (bet_Money_Player_Sure > 0) {
								Player = bet_Money_Player_Sure+"";
							}
							if (bet_Money_BankerPair_Sure > 0) {
								BankerPair = bet_Money_BankerPair_Sure+"";
							}
							if (bet_Money_PlayerPair_Sure > 0) {
								PlayerPair = bet_Money_PlayerPair_Sure+"";
							}
							if (bet_Money_Tie_Sure > 0) {
								Tie = bet_Money_Tie_Sure+"";
							}
							if (bet_Money_Big_Sure > 0) {
								Big = bet_Money_Big_Sure+"";
							}
							if (bet_Money_Small_Sure > 0) {
								Small = bet_Money_Small_Sure+"";
							}
							String params = "Usid="+appData.getUserName()+"&GameType=11&Tbid="+tableInfo.getTableId()+"&" +
									"Xhid="+tableInfo.getShoeId()+"&Blid="+tableInfo.getPlayId()+"&Xh="+baccaratLimit.getIndex()+"&" +
									"Banker="+Banker+"&Player="+Player+"&Tie="+Tie+"&Big="+Big+"&Small="+Small+"&" +
									"Pd="+PlayerPair+"&Bd="+BankerPair;
							String strRes = appData.getHttpClient().sendPost(webUrlBet,params);
							// Any reply not starting with "Results=ok" is a rejection. Pending
							// amounts stay as they were, so the same bet can be sent again.
							if (!strRes.startsWith("Results=ok")) {
								bBet = false;
								handler.sendEmptyMessage(22);
							}else{
								if (!b_Mute) {
									appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP", 10, componentFront, BaccaratActivity.this,appData.getFrontVolume());
								}
								// The reply is split on '#': [1] new balance, [2] betMoney, [3] to
								// [9] the totals for Player, Banker, Tie, BankerPair, PlayerPair,
								// Big and Small. Each is parsed as a double and truncated, so
								// "150.0" gives 150.
								String[] resInfo = strRes.split("\\#");
								// A short reply or a bad number throws here. Fields assigned
								// before that point keep their new values, the rest stay
								// unchanged, and the exception is only printed.
								try {
									betMoney = (int)Double.parseDouble(resInfo[2]);
									appData.setBalance(Double.parseDouble(resInfo[1]));
									handler.sendEmptyMessage(11);
									// Only areas with a positive server total update their display
									// and get a redraw message. Areas at zero keep their current
									// display value.
									if (Double.parseDouble(resInfo[3]) > 0) {
										bet_Money_Player = (int)Double.parseDouble(resInfo[3]);
										bet_Money_Player_ed = (int)Double.parseDouble(resInfo[3]);
										handler.sendEmptyMessage(5);
									}
									if (Double.parseDouble(resInfo[4]) > 0) {
										bet_Money_Banker = (int)Double.parseDouble(resInfo[4]);
										bet_Money_Banker_ed = (int)Double.parseDouble(resInfo[4]);
										handler.sendEmptyMessage(4);
									}
									if (Double.parseDouble(resInfo[5]) > 0) {
										bet_Money_Tie = (int)Double.parseDouble(resInfo[5]);
										bet_Money_Tie_ed = (int)Double.parseDouble(resInfo[5]);
										handler.sendEmptyMessage(8);
									}
									if (Double.parseDouble(resInfo[6]) > 0) {
										bet_Money_BankerPair = (int)Double.parseDouble(resInfo[6]);
										bet_Money_BankerPair_ed = (int)Double.parseDouble(resInfo[6]);
										handler.sendEmptyMessage(6);
									}
									if (Double.parseDouble(resInfo[7]) > 0) {
										bet_Money_PlayerPair = (int)Double.parseDouble(resInfo[7]);
										bet_Money_PlayerPair_ed = (int)Double.parseDouble(resInfo[7]);
										handler.sendEmptyMessage(7);
									}
									if (Double.parseDouble(resInfo[8]) > 0) {
										bet_Money_Big = (int)Double.parseDouble(resInfo[8]);
										bet_Money_Big_ed = (int)Double.parseDouble(resInfo[8]);
										handler.sendEmptyMessage(9);
									}
									if (Double.parseDouble(resInfo[9]) > 0) {
										bet_Money_Small = (int)Double.parseDouble(resInfo[9]);
										bet_Money_Small_ed = (int)Double.parseDouble(resInfo[9]);
										handler.sendEmptyMessage(10);
									}
									// Pending amounts are cleared only after the server accepted
									// them, since they are now counted in the confirmed totals.
									bet_Money_Big_Sure = 0;
									bet_Money_Small_Sure = 0;
									bet_Money_Banker_Sure = 0;
									bet_Money_Player_Sure = 0;
									bet_Money_Tie_Sure = 0;
									bet_Money_BankerPair_Sure = 0;
									bet_Money_PlayerPair_Sure = 0;
									
									// Repeat does nothing while b_Repeat is false.
									b_Repeat = false;
									//保存已下注码
									bet_Money_Player_ed = (int)Double.parseDouble(resInfo[3]);
									bet_Money_Banker_ed = (int)Double.parseDouble(resInfo[4]);
									bet_Money_Tie_ed = (int)Double.parseDouble(resInfo[5]);
									bet_Money_BankerPair_ed = (int)Double.parseDouble(resInfo[6]);
									bet_Money_PlayerPair_ed = (int)Double.parseDouble(resInfo[7]);
									bet_Money_Big_ed = (int)Double.parseDouble(resInfo[8]);
									bet_Money_Small_ed = (int)Double.parseDouble(resInfo[9]);
									
									//保存重复的注码
									bet_Money_Player_Repeat = (int)Double.parseDouble(resInfo[3]);
									bet_Money_Banker_Repeat = (int)Double.parseDouble(resInfo[4]);
									bet_Money_Tie_Repeat = (int)Double.parseDouble(resInfo[5]);
									bet_Money_BankerPair_Repeat = (int)Double.parseDouble(resInfo[6]);
									bet_Money_PlayerPair_Repeat = (int)Double.parseDouble(resInfo[7]);
									bet_Money_Big_Repeat = (int)Double.parseDouble(resInfo[8]);
									bet_Money_Small_Repeat = (int)Double.parseDouble(resInfo[9]);
								} catch (Exception e) {
									e.printStackTrace();
								}
								// Reached after both a fully parsed and a failed parse, so the
								// lock is always released.
								bBet = false;
								handler.sendEmptyMessage(22);
							}
						}
					}).start();
				}
			}
		}
	}

	//重复上次注码
	public void Repeat(){
		// Each area with a positive saved amount has its displayed and pending amounts replaced,
		// not added to, so chips placed before Repeat in that area are overwritten. The sound
		// plays once if any area was restored.
		if (b_Repeat) {
			boolean b_reapeat = false;
			if (bet_Money_Player_Repeat > 0) {
				bet_Money_Player = bet_Money_Player_Repeat;
				bet_Money_Player_Sure = bet_Money_Player_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_Player,frameLayout_player,this,chipX_Banker,chipY_Banker,chipWidth_Banker,chipHeight_Banker,chipTxtX_Banker,chipTxtY_Banker,chipTxtWidth_Banker,chipTxtHeight_Banker);
				b_reapeat = true;
			}
			if (bet_Money_Banker_Repeat > 0) {
				bet_Money_Banker = bet_Money_Banker_Repeat;
				bet_Money_Banker_Sure = bet_Money_Banker_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_Banker,frameLayout_banker,this,chipX_Banker,chipY_Banker,chipWidth_Banker,chipHeight_Banker,chipTxtX_Banker,chipTxtY_Banker,chipTxtWidth_Banker,chipTxtHeight_Banker);
				b_reapeat = true;
			}
			if (bet_Money_Tie_Repeat > 0) {
				bet_Money_Tie = bet_Money_Tie_Repeat;
				bet_Money_Tie_Sure = bet_Money_Tie_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_Tie,frameLayout_tie,this,chipX_Banker,chipY_Banker,chipWidth_Banker,chipHeight_Banker,chipTxtX_Banker,chipTxtY_Banker,chipTxtWidth_Banker,chipTxtHeight_Banker);
				b_reapeat = true;
			}
			if (bet_Money_PlayerPair_Repeat > 0) {
				bet_Money_PlayerPair = bet_Money_PlayerPair_Repeat;
				bet_Money_PlayerPair_Sure = bet_Money_PlayerPair_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_PlayerPair,frameLayout_playerpair,this,chipX_PlayerPair,chipY_PlayerPair,chipWidth_PlayerPair,chipHeight_PlayerPair,chipTxtX_PlayerPair,chipTxtY_PlayerPair,chipTxtWidth_PlayerPair,chipTxtHeight_PlayerPair);
				b_reapeat = true;
			}
			if (bet_Money_BankerPair_Repeat > 0) {
				bet_Money_BankerPair = bet_Money_BankerPair_Repeat;
				bet_Money_BankerPair_Sure = bet_Money_BankerPair_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_BankerPair,frameLayout_bankerpair,this,chipX_PlayerPair,chipY_PlayerPair,chipWidth_PlayerPair,chipHeight_PlayerPair,chipTxtX_PlayerPair,chipTxtY_PlayerPair,chipTxtWidth_PlayerPair,chipTxtHeight_PlayerPair);
				b_reapeat = true;
			}
			//大小只在有大小玩法的牌局重复
			if (bet_Money_Big_Repeat > 0 && tableInfo.getPlayId() > 0) {
				bet_Money_Big = bet_Money_Big_Repeat;
				bet_Money_Big_Sure = bet_Money_Big_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_Big,frameLayout_big,this,chipX_Big,chipY_Big,chipWidth_Big,chipHeight_Big,chipTxtX_Big,chipTxtY_Big,chipTxtWidth_Big,chipTxtHeight_Big);
				b_reapeat = true;
			}
			if (bet_Money_Small_Repeat > 0 && tableInfo.getPlayId() > 0) {
				bet_Money_Small = bet_Money_Small_Repeat;
				bet_Money_Small_Sure = bet_Money_Small_Repeat;
				appData.getDrawLuzi().showChip(bet_Money_Small,frameLayout_small,this,chipX_Big,chipY_Big,chipWidth_Big,chipHeight_Big,chipTxtX_Big,chipTxtY_Big,chipTxtWidth_Big,chipTxtHeight_Big);
				b_reapeat = true;
			}
			if (b_reapeat && !b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP", 9, componentFront,this,appData.getFrontVolume());
			}
		}
	}

	//小
	public void betSmall(View v){
		//判断游戏当前状态是否可下注
		if (tableInfo.getGameStatus() == 1) {
			//判断是否是大小牌局
			if (tableInfo.getPlayId() > 30) {
				// Tables with a play id above 30 refuse Small bets with a toast and leave all
				// amounts unchanged.
				appData.getDrawLuzi().showToast(getResources().getString(R.string.game_big_small), BaccaratActivity.this, 3000);
			}else{
				//判断当前筹码是否小于本局最小限额
				betChip = betChipMessage;
				// A chip below the minimum is raised to the minimum only while the area total is
				// also below it. With a minimum of 50, a 10 chip on an empty area places 50; once
				// the total reaches 50, a 10 chip adds 10.
				if (betChip < baccaratLimit.getSmallMinLimit() & bet_Money_Small < baccaratLimit.getSmallMinLimit()) {
					betChip = baccaratLimit.getSmallMinLimit();
				}
				
				//判断累计注额+当前筹码是否超过本局最大限额
				if (betChip > baccaratLimit.getSmallMaxLimit()) {
					 bet_Money_Small = bet_Money_Small + baccaratLimit.getSmallMaxLimit();
				}else{
					 bet_Money_Small = bet_Money_Small + betChip;
				}
				if (bet_Money_Small <= baccaratLimit.getSmallMaxLimit()) {
					if (betChip > baccaratLimit.getSmallMaxLimit()) {
						bet_Money_Small_Sure = bet_Money_Small_Sure + baccaratLimit.getSmallMaxLimit();
					}else{
						bet_Money_Small_Sure = bet_Money_Small_Sure + betChip;
					}
				}else{
					// Over the max, the display is capped at the max, or at the confirmed amount
					// if that is already at or above it. Pending becomes max minus confirmed, not
					// below 0. With max 1000, confirmed 600 and total 900, a 200 chip gives total
					// 1000 and pending 400.
					bet_Money_Small = baccaratLimit.getSmallMaxLimit();
					if (bet_Money_Small == 0) {
						bet_Money_Small = baccaratLimit.getSmallMaxLimit();
					}
					if (bet_Money_Small_ed >= baccaratLimit.getSmallMaxLimit()) {
						bet_Money_Small = bet_Money_Small_ed;
					}
					bet_Money_Small_Sure = baccaratLimit.getSmallMaxLimit();
					appData.getDrawLuzi().showToast(getResources().getString(R.string.max_limit), BaccaratActivity.this, 2000);
					
					if (bet_Money_Small_ed >= bet_Money_Small_Sure) {
						bet_Money_Small_Sure = 0;
					}else{
						bet_Money_Small_Sure = bet_Money_Small_Sure-bet_Money_Small_ed;
					}
					
				}
				// The sound and redraw happen even when the max was hit, so the capped total is
				// shown.
				if (!b_Mute) {
					appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP", 9, componentFront,BaccaratActivity.this,appData.getFrontVolume());
				}
				appData.getDrawLuzi().showChip(bet_Money_Small,frameLayout_small,this,chipX_Big,chipY_Big,chipWidth_Big,chipHeight_Big,chipTxtX_Big,chipTxtY_Big,chipTxtWidth_Big,chipTxtHeight_Big);
			}
		}
	}

	//对子
	public void betPlayerPair(View v){
		//判断当前筹码是否小于本局最小限额
		betChip = betChipMessage;
		//判断游戏当前状态是否可下注
		if (tableInfo.getGameStatus() == 1) {
			// Same minimum and maximum rules as Small, using the pair limits. betChip is
			// reassigned before the status check, so it changes even when betting is closed.
			if (betChip < baccaratLimit.getPairMinLimit() & bet_Money_PlayerPair < baccaratLimit.getPairMinLimit()) {
				betChip = baccaratLimit.getPairMinLimit();
			}
			
			//判断累计注额+当前筹码是否超过本局最大限额
			if (betChip > baccaratLimit.getPairMaxLimit()) {
				 bet_Money_PlayerPair = bet_Money_PlayerPair + baccaratLimit.getPairMaxLimit();
			}else{
				 bet_Money_PlayerPair = bet_Money_PlayerPair + betChip;
			}
			if (bet_Money_PlayerPair <= baccaratLimit.getPairMaxLimit()) {
				if (betChip > baccaratLimit.getPairMaxLimit()) {
					bet_Money_PlayerPair_Sure = bet_Money_PlayerPair_Sure + baccaratLimit.getPairMaxLimit();
				}else{
					bet_Money_PlayerPair_Sure = bet_Money_PlayerPair_Sure + betChip;
				}
			}else{
				// Over the pair max, the display is capped as for Small, and pending becomes max
				// minus confirmed, not below 0.
				bet_Money_PlayerPair = baccaratLimit.getPairMaxLimit();
				if (bet_Money_PlayerPair == 0) {
					bet_Money_PlayerPair = baccaratLimit.getPairMaxLimit();
				}
				
				if (bet_Money_PlayerPair_ed > baccaratLimit.getPairMaxLimit()){
					bet_Money_PlayerPair = bet_Money_PlayerPair_ed;
				}
				appData.getDrawLuzi().showToast(getResources().getString(R.string.max_limit), BaccaratActivity.this, 2000);
				bet_Money_PlayerPair_Sure = baccaratLimit.getPairMaxLimit();
				
				if (bet_Money_PlayerPair_ed >= bet_Money_PlayerPair_Sure) {
					bet_Money_PlayerPair_Sure = 0;
				}else{
					bet_Money_PlayerPair_Sure = bet_Money_PlayerPair_Sure - bet_Money_PlayerPair_ed;
				}
				
			}
			if (!b_Mute) {
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP", 9, componentFront,this,appData.getFrontVolume());
			}
			appData.getDrawLuzi().showChip(bet_Money_PlayerPair,frameLayout_playerpair,this,chipX_PlayerPair,chipY_PlayerPair,chipWidth_PlayerPair,chipHeight_PlayerPair,chipTxtX_PlayerPair,chipTxtY_PlayerPair,chipTxtWidth_PlayerPair,chipTxtHeight_PlayerPair);
		}
	}
}
