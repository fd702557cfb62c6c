package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.ct.bean.AppData;
import ca.ct.bean.BaccaratLimit;
import ca.ct.bean.BaccaratTableInfo;

public class BaccaratActivity extends Activity implements View.OnClickListener {
	private AppData appData;
	private BaccaratLimit baccaratLimit;
	private BaccaratTableInfo tableInfo;
	private HorizontalScrollView chipScrollView;
	private Thread threadVideo;
	/**
	 * The value of the selected chip, set by the OnClickChip methods and by setChipScroll.
	 */
	private int betChipMessage = 1;
	private float density;
	private LinearLayout ll_pk;
	private Bitmap bmp_poker_banker1; 
	private Bitmap bmp_poker_banker2; 
	private Bitmap bmp_poker_banker3; 
	private Bitmap bmp_poker_player1; 
	private Bitmap bmp_poker_player2; 
	private Bitmap bmp_poker_player3; 
	private ImageView pokerView_Player1;
	private ImageView pokerView_Player2;
	private ImageView pokerView_Player3;
	private ImageView pokerView_Banker1;
	private ImageView pokerView_Banker2;
	private ImageView pokerView_Banker3;
	private TextView text_Banker_Point;
	private TextView text_Player_Point;
	private TextView text_WonMoney;
	private TextView text_Win;
	private FrameLayout frameLayout_player;   
	private FrameLayout frameLayout_banker;
	private FrameLayout frameLayout_bankerpair;
	private FrameLayout frameLayout_playerpair;
	private FrameLayout frameLayout_tie;
	private FrameLayout frameLayout_big;
	private FrameLayout frameLayout_small;

	// 桌子下注信息
	private int bet_Money_Small = 0; // Small
	private int bet_Money_PlayerPair = 0;// PlayerPair
	private int bet_Money_Player = 0; // Player
	private int bet_Money_Tie = 0; // tie
	private int bet_Money_Banker = 0; // Banker
	private int bet_Money_Big = 0; // Big
	private int bet_Money_BankerPair = 0; // BankerPair
	
	/**
	 * Three sets are kept per bet area: the working totals above, the _Sure amounts, and the _ed
	 * amounts. clearNoSureBetChip zeroes the _Sure set and copies the _ed set back into the
	 * working totals.
	 */
	private int bet_Money_Small_Sure = 0; // Small 确认后
	private int bet_Money_PlayerPair_Sure = 0;// PlayerPair 确认后
	private int bet_Money_Player_Sure = 0; // Player 确认后
	private int bet_Money_Tie_Sure = 0; // tie 确认后
	private int bet_Money_Banker_Sure = 0; // Banker 确认后
	private int bet_Money_Big_Sure = 0; // Big 确认后
	private int bet_Money_BankerPair_Sure = 0; // BankerPair 确认后
	
	private int bet_Money_Small_ed = 0; // Small 已经确认一次
	private int bet_Money_PlayerPair_ed = 0;// PlayerPair 已经确认一次
	private int bet_Money_Player_ed = 0; // Player 已经确认一次
	private int bet_Money_Tie_ed = 0; // tie 已经确认一次
	private int bet_Money_Banker_ed = 0; // Banker 已经确认一次
	private int bet_Money_Big_ed = 0; // Big 已经确认一次
	private int bet_Money_BankerPair_ed = 0; // BankerPair 已经确认一次
	
	private boolean b_ClickVideo;
	private boolean bVideo;
	private Button btn_Chip1, btn_Chip5, btn_Chip10, btn_Chip50, btn_Chip500,
			btn_Chip1k, btn_Chip5k, btn_Chip10k;
	
	private FrameLayout frameLayout_poker_player;
	private FrameLayout frameLayout_poker_banker;
	
	// 牌
	private int[] pokerArray;

	@SuppressLint("HandlerLeak")
	private Handler handler;
	
	public void showPoker() {
		if(ll_pk.getVisibility() != View.VISIBLE)
			ll_pk.setVisibility(View.VISIBLE);
		
		// A card is drawn only while its view is still INVISIBLE and its code is not "0". This
		// makes repeated calls load each bitmap once and reveal new cards as they arrive. The code
		// indexes pokerArray directly, so it must lie within the array's bounds.
		if(pokerView_Player1.getVisibility() == View.INVISIBLE && !"0".equals(tableInfo.getPlayer1()))
		{
			bmp_poker_player1 = appData.getDrawLuzi().readBitMap(this, pokerArray[Integer.parseInt(tableInfo.getPlayer1())]);
			pokerView_Player1.setImageBitmap(bmp_poker_player1);
			pokerView_Player1.setVisibility(View.VISIBLE);
			
			frameLayout_poker_player.setVisibility(View.VISIBLE);
			// The point totals are recomputed after every newly revealed card, so they follow the
			// deal card by card.
			showPoint(tableInfo.getPlayer1(), tableInfo.getPlayer2(),
					tableInfo.getPlayer3(), tableInfo.getBanker1(),
					tableInfo.getBanker2(), tableInfo.getBanker3());
		}
		
		if(pokerView_Player2.getVisibility() == View.INVISIBLE && !"0".equals(tableInfo.getPlayer2()))
		{
			bmp_poker_player2 = appData.getDrawLuzi().readBitMap(this, pokerArray[Integer.parseInt(tableInfo.getPlayer2())]);
			pokerView_Player2.setImageBitmap(bmp_poker_player2);
			pokerView_Player2.setVisibility(View.VISIBLE);

			showPoint(tableInfo.getPlayer1(), tableInfo.getPlayer2(),
					tableInfo.getPlayer3(), tableInfo.getBanker1(),
					tableInfo.getBanker2(), tableInfo.getBanker3());		
		}
		
		if(pokerView_Player3.getVisibility() == View.INVISIBLE && !"0".equals(tableInfo.getPlayer3()))
		{
			// Third cards go through readBitMapRotate with the screen density, unlike the first
			// two.
			bmp_poker_player3 = appData.getDrawLuzi().readBitMapRotate(this, pokerArray[Integer.parseInt(tableInfo.getPlayer3())], density);
			pokerView_Player3.setImageBitmap(bmp_poker_player3);
			pokerView_Player3.setVisibility(View.VISIBLE);

			showPoint(tableInfo.getPlayer1(), tableInfo.getPlayer2(),
					tableInfo.getPlayer3(), tableInfo.getBanker1(),
					tableInfo.getBanker2(), tableInfo.getBanker3());		
		}
		
		if(pokerView_Banker1.getVisibility() == View.INVISIBLE && !"0".equals(tableInfo.getBanker1()))
		{
			bmp_poker_banker1 = appData.getDrawLuzi().readBitMap(this, pokerArray[Integer.parseInt(tableInfo.getBanker1())]);
			pokerView_Banker1.setImageBitmap(bmp_poker_banker1);
			pokerView_Banker1.setVisibility(View.VISIBLE);
			
			frameLayout_poker_banker.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(), tableInfo.getPlayer2(),
					tableInfo.getPlayer3(), tableInfo.getBanker1(),
					tableInfo.getBanker2(), tableInfo.getBanker3());
		}
		
		if(pokerView_Banker2.getVisibility() == View.INVISIBLE && !"0".equals(tableInfo.getBanker2()))
		{
			bmp_poker_banker2 = appData.getDrawLuzi().readBitMap(this, pokerArray[Integer.parseInt(tableInfo.getBanker2())]);
			pokerView_Banker2.setImageBitmap(bmp_poker_banker2);
			pokerView_Banker2.setVisibility(View.VISIBLE);
			
			showPoint(tableInfo.getPlayer1(), tableInfo.getPlayer2(),
					tableInfo.getPlayer3(), tableInfo.getBanker1(),
					tableInfo.getBanker2(), tableInfo.getBanker3());		
		}
		
		if(pokerView_Banker3.getVisibility() == View.INVISIBLE && !"0".equals(tableInfo.getBanker3()))
		{
			bmp_poker_banker3 = appData.getDrawLuzi().readBitMapRotate(this, pokerArray[Integer.parseInt(tableInfo.getBanker3())], density);
			pokerView_Banker3.setImageBitmap(bmp_poker_banker3);
			pokerView_Banker3.setVisibility(View.VISIBLE);

			showPoint(tableInfo.getPlayer1(), tableInfo.getPlayer2(),
					tableInfo.getPlayer3(), tableInfo.getBanker1(),
					tableInfo.getBanker2(), tableInfo.getBanker3());		
		}		
	}
	
	//计算牌的点数
	public int changePokerPoint(String poker) {
		float fPoker = 0;
		int point = 0;
		point = Integer.parseInt(poker);		
		// Card codes run from 1 to 52 and are folded into a rank from 1 to 13. The division is
		// done in float so that exact multiples stay in the lower band. For example, 26/13 is 2.0,
		// so 26 becomes 13; 27/13 is about 2.08, so 27 becomes 1. "0" gives 0, and a non-numeric
		// string throws NumberFormatException.
		fPoker = Float.parseFloat(poker) / 13;
		if (fPoker > 1 && fPoker <= 2) {
			point = point - 13;
		} else if (fPoker > 2 && fPoker <= 3) {
			point = point - 13*2;
		} else if (fPoker > 3 && fPoker <= 4) {
			point = point - 13*3;
		}
		return point;
	}
	
	//在屏幕上显示点数
	public void showPoint(String pu5, String pu6, String pu7, String cu5,
			String cu6, String cu7) {
		// The p values are the banker cards (the last three arguments) and the pp values are the
		// player cards (the first three), so callers must pass player cards before banker cards.
		int p1 = changePokerPoint(cu5);
		int p2 = changePokerPoint(cu6);
		int p3 = changePokerPoint(cu7);

		int pp1 = changePokerPoint(pu5);
		int pp2 = changePokerPoint(pu6);
		int pp3 = changePokerPoint(pu7);
		
		// 显示庄的点数
		if (p1 == 0 && p2 == 0 && p3 == 0) {
			text_Banker_Point.setText("0");
		} else if (p1 > 0 && p2 == 0 && p3 == 0) {
			if (p1 > 9)
				text_Banker_Point.setText("0");
			else
				text_Banker_Point.setText(p1 + "");
		} else if (p1 > 0 && p2 > 0 && p3 == 0) {
			// The ranks are zeroed before summing, so the two-card sum here is at most 18.
			if (p1 >= 10)
				p1 = 0;
			if (p2 >= 10)
				p2 = 0;
			if (p1 + p2 >= 20)
				text_Banker_Point.setText("0");
			else if (p1 + p2 >= 10)
				text_Banker_Point.setText((p1 + p2 - 10) + "");
			else
				text_Banker_Point.setText((p1 + p2) + "");
		} else {
			// Any other mix of cards lands here. Ranks of 10 and above count as 0, and only the
			// last digit of the sum is kept. For example, 7 + 13 + 8 becomes 7 + 0 + 8 = 15, which
			// shows 5.
			if (p1 >= 10)
				p1 = 0;
			if (p2 >= 10)
				p2 = 0;
			if (p3 >= 10)
				p3 = 0;
			if (p1 + p2 + p3 >= 30)
				text_Banker_Point.setText("0");
			else if (p1 + p2 + p3 >= 20)
				text_Banker_Point.setText((p1 + p2 + p3 - 20) + "");
			else if (p1 + p2 + p3 >= 10)
				text_Banker_Point.setText((p1 + p2 + p3 - 10) + "");
			else
				text_Banker_Point.setText((p1 + p2 + p3) + "");
		}


		// 显示闲的点数
		if (pp1 == 0 && pp2 == 0 && pp3 == 0) {
			text_Player_Point.setText("0");
		} else if (pp1 > 0 && pp2 == 0 && pp3 == 0) {
			if (pp1 > 9)
				text_Player_Point.setText("0");
			else
				text_Player_Point.setText(pp1 + "");
		} else if (pp1 > 0 && pp2 > 0 && pp3 == 0) {
			if (pp1 >= 10)
				pp1 = 0;
			if (pp2 >= 10)
				pp2 = 0;
			if (pp1 + pp2 >= 20)
				text_Player_Point.setText("0");
			else if (pp1 + pp2 >= 10)
				text_Player_Point.setText((pp1 + pp2 - 10) + "");
			else
				text_Player_Point.setText((pp1 + pp2) + "");
		} else {
			if (pp1 >= 10)
				pp1 = 0;
			if (pp2 >= 10)
				pp2 = 0;
			if (pp3 >= 10)
				pp3 = 0;
			if (pp1 + pp2 + pp3 >= 30)
				text_Player_Point.setText("0");
			else if (pp1 + pp2 + pp3 >= 20)
				text_Player_Point.setText((pp1 + pp2 + pp3 - 20) + "");
			else if (pp1 + pp2 + pp3 >= 10)
				text_Player_Point.setText((pp1 + pp2 + pp3 - 10) + "");
			else
				text_Player_Point.setText((pp1 + pp2 + pp3) + "");
		}
	}
	
	public void hidePoker() {
		// This does nothing unless the card panel is showing, so text and point labels are reset
		// only once per hand.
		if(ll_pk.getVisibility() == View.VISIBLE)
		{	
			text_Win.setText("");
			text_WonMoney.setText("");
			
			if(pokerView_Player1.getVisibility() == View.VISIBLE)
			{
				pokerView_Player1.setImageBitmap(null);
				bmp_poker_player1 = null;
				// Views are reset to INVISIBLE rather than GONE because showPoker only redraws a
				// card whose view is INVISIBLE.
				pokerView_Player1.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Player2.getVisibility() == View.VISIBLE)
			{
				pokerView_Player2.setImageBitmap(null);
				bmp_poker_player2 = null;
				pokerView_Player2.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Player3.getVisibility() == View.VISIBLE)
			{
				pokerView_Player3.setImageBitmap(null);
				bmp_poker_player3 = null;
				pokerView_Player3.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Banker1.getVisibility() == View.VISIBLE)
			{
				pokerView_Banker1.setImageBitmap(null);
				bmp_poker_banker1 = null;
				pokerView_Banker1.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Banker2.getVisibility() == View.VISIBLE)
			{
				pokerView_Banker2.setImageBitmap(null);
				bmp_poker_banker2 =  null;
				pokerView_Banker2.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Banker3.getVisibility() == View.VISIBLE)
			{
				pokerView_Banker3.setImageBitmap(null);
				bmp_poker_banker3 =  null;
				pokerView_Banker3.setVisibility(View.INVISIBLE);
			}
			
			if(frameLayout_poker_player.getVisibility() == View.VISIBLE)
			{
				text_Player_Point.setText("0");
				frameLayout_poker_player.setVisibility(View.INVISIBLE);
			}
			if(frameLayout_poker_banker.getVisibility() == View.VISIBLE)
			{
				text_Banker_Point.setText("0");
				frameLayout_poker_banker.setVisibility(View.INVISIBLE);
			}
			
			ll_pk.setVisibility(View.INVISIBLE);
		}
	}
	
	//根据桌子的最小投注额设置筹码高光条
	public void setChipScroll() {
		int sc = baccaratLimit.getBetAllMinLimit();
		int index = appData.getDrawLuzi().getScrollDistance(sc);
		// Scrolls by 82 pixels per chip button to the index returned for the table minimum.
		chipScrollView.smoothScrollTo(index * 82, 0); //一个按钮就是82的大小
		
		//根据最小投注额设置betChipMessage的值
		if(sc == 1)
		{
			betChipMessage = 1;
			btn_Chip1.requestFocus();
		}
		else if(sc > 1 && sc <= 5)
		{
			betChipMessage = 5;
			btn_Chip5.requestFocus();
		}
		else if(sc > 5 && sc <= 10)
		{
			betChipMessage = 10;
			btn_Chip10.requestFocus();
		}
		else if(sc > 10 && sc <= 50)
		{
			betChipMessage = 50;
			btn_Chip50.requestFocus();
		}
		else if(sc > 50 && sc <= 100)
		{
			betChipMessage = 100;
		}
		else if(sc > 100 && sc <=500)
		{
			betChipMessage = 500;
			btn_Chip500.requestFocus();
		}
		else if(sc > 500 && sc <= 1000)
		{
			betChipMessage = 1000;
			btn_Chip1k.requestFocus();
		}
		else if(sc > 1000 && sc <= 5000)
		{
			betChipMessage = 5000;
			btn_Chip5k.requestFocus();
		}
		else if(sc > 5000)
		{
			betChipMessage = 10000;
			btn_Chip10k.requestFocus();
		}
	}
	
	//清除还未确认的下注筹码
	public void clearNoSureBetChip(){
		
		//清除未确定下注的金额
		bet_Money_Big_Sure = 0; // 确认后
		bet_Money_Small_Sure = 0;
		bet_Money_Banker_Sure = 0;
		bet_Money_Player_Sure = 0;
		bet_Money_Tie_Sure = 0;
		bet_Money_BankerPair_Sure = 0;
		bet_Money_PlayerPair_Sure = 0;
		
		// Working totals fall back to the amounts already confirmed (_ed), so only unconfirmed
		// chips are dropped.
		bet_Money_Small = bet_Money_Small_ed;
		bet_Money_Banker = bet_Money_Banker_ed;
		bet_Money_Big = bet_Money_Big_ed;
		bet_Money_BankerPair = bet_Money_BankerPair_ed; 
		bet_Money_Player = bet_Money_Player_ed;
		bet_Money_PlayerPair = bet_Money_PlayerPair_ed;
		bet_Money_Tie = bet_Money_Tie_ed;
		
		//显示已确认下注的筹码
		reShowChip();
	}
	
	//显示已确认下注的筹码
	public void reShowChip(){
		// These messages are queued on the handler, so the redraw runs after this method returns,
		// not inside it.
		handler.sendEmptyMessage(4);
		handler.sendEmptyMessage(5);
		handler.sendEmptyMessage(8);
		handler.sendEmptyMessage(6);
		handler.sendEmptyMessage(7);
		handler.sendEmptyMessage(10);
		handler.sendEmptyMessage(9);
	}
	
	//删除投注面板上的所有筹码，同时初始化金额
	public void clearAllBetChip(){
		//清除所有筹码
		deleteAllTableChip();
		
		// Only the working totals are zeroed; the _Sure and _ed amounts keep their values.
		bet_Money_Big = 0;
		bet_Money_Small = 0;
		bet_Money_Banker = 0;
		bet_Money_Player = 0;
		bet_Money_Tie = 0;
		bet_Money_BankerPair = 0;
		bet_Money_PlayerPair = 0;
	}
	
	public void deleteAllTableChip(){
		appData.getDrawLuzi().removeLuziById(frameLayout_player);
		appData.getDrawLuzi().removeLuziById(frameLayout_banker);
		appData.getDrawLuzi().removeLuziById(frameLayout_playerpair);
		appData.getDrawLuzi().removeLuziById(frameLayout_bankerpair);
		appData.getDrawLuzi().removeLuziById(frameLayout_tie);
		appData.getDrawLuzi().removeLuziById(frameLayout_big);
		appData.getDrawLuzi().removeLuziById(frameLayout_small);
	}
	
	//停止视频
	public void stopVideo(){
		bVideo = false;
		// startVideo only starts a thread while threadVideo is null, so clearing it here lets the
		// next call create a new one.
		threadVideo = null;
		b_ClickVideo = true;
		handler.sendEmptyMessage(27);
	}
	
	//开始视频
	public void startVideo(boolean bStartVideo){
		if(threadVideo == null)
		{
			bVideo = true;
			threadVideo = new Thread(new updateVideo()); 
			threadVideo.start();
		}
	}
	
	//查看记录界面
	public void showContentActivity(int index)
	{
		// The index is stored on appData before ReportActivity starts, so the report screen reads
		// the value set here.
		appData.setUrlIndex(index);
		Intent intent = new Intent(this, ReportActivity.class);
		startActivity(intent);
	}
	
	//设定投注的额度
	public void OnClickChip1(){betChipMessage = 1;}
	public void OnClickChip5(){betChipMessage = 5;}
	public void OnClickChip10(){betChipMessage = 10;}
	public void OnClickChip50(){betChipMessage = 50;}
	public void OnClickChip100(){betChipMessage = 100;}
	public void OnClickChip500(){betChipMessage = 500;}
	public void OnClickChip1k(){betChipMessage = 1000;}
	public void OnClickChip5k(){betChipMessage = 5000;}
	public void OnClickChip10k(){betChipMessage = 10000;}
	public void OnClickChip50k(){betChipMessage = 50000;}
	public void OnClickChip100k(){betChipMessage = 100000;}
	public void OnClickChip500k(){betChipMessage = 500000;}
	public void OnClickChip1000k(){betChipMessage = 1000000;}
	/**
	 * The max chip takes the table's overall maximum limit rather than a fixed amount.
	 */
	public void OnClickChipMax(){betChipMessage = baccaratLimit.getBetAllMaxLimit();}
	
	/**
	 * Cancelling discards only unconfirmed bets.
	 */
	public void Cancel(){		
		clearNoSureBetChip();
	}
}
