package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.ct.bean.AppData;
import ca.ct.bean.BaccaratLimit;
import ca.ct.bean.BaccaratTableInfo;
import ca.ct.tools.WebSiteUrl;

import cambodia.ct.phone_855crown.R;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Baccarat screen: refreshes the pool, limits and balance, draws the road-map (luzi)
 * images, twinkles the winning images and reacts to the game status and results.
 */
public class BxBaccaratActivity extends Activity implements View.OnClickListener{
	
	private TextView text_Name;
	private TextView text_Balance;
	private TextView text_Timer;
	private TextView text_ServerTimer;
	private TextView text_Bet;
	private TextView text_PlayId;
	
	private ImageView image_Player;
	private ImageView image_PlayerPair;
	private ImageView image_Tie;
	private ImageView image_BankerPair;
	private ImageView image_Banker;
	private ImageView image_Big;
	private ImageView image_Small;
	
	private TextView text_Limit_MinBet;
	private TextView text_Limit_MaxBet;
	private TextView text_Limit_Player;
	private TextView text_Limit_PlayerPair;
	private TextView text_Limit_Tie;
	private TextView text_Limit_Banker;
	private TextView text_Limit_BankerPair;
	private TextView text_Limit_Big;
	private TextView text_Limit_Small;
	
	private TextView text_Pool_MinBet;
	private TextView text_Pool_MaxBet;
	private TextView text_Pool_Player;
	private TextView text_Pool_PlayerPair;
	private TextView text_Pool_Tie;
	private TextView text_Pool_Banker;
	private TextView text_Pool_BankerPair;
	private TextView text_Pool_Big;
	private TextView text_Pool_Small;
	
	private LinearLayout ll_bet;
	private LinearLayout ll_Pool;
	private LinearLayout ll_luzi;
	private Button btn_Ok;
	private Button btn_Cancel;
	private Button btn_Repeat;
	private LinearLayout ll_TimerLayout;
	private LinearLayout ll_Bottombtn;
	private Button btn_Video;

	
	private TextView text_Player_Total;
	private TextView text_PlayerPair_Total;
	private TextView text_Tie_Total;
	private TextView text_Banker_Total;
	private TextView text_BankerPair_Total;
	private TextView text_Big_Total;
	private TextView text_Small_Total;
	
	private ComponentName componentFront;
	
	private Bitmap bitmap_bjl_table_luzi;
	private FrameLayout frameLayout_Luzi;
	private FrameLayout frameLayout_Luzi_h ;
	private FrameLayout frameLayout_Luzi_z ;
	
	
	private BaccaratTableInfo tableInfo;
	private AppData appData;
	private boolean b_Mute;
	private boolean b_Repeat;

	private Thread threadTwinkling = null ;
	private updateTwinkling update_Twinkling;
	private boolean bTwinkling = false;
	
	private boolean bIniLimit = false;
	private BaccaratLimit baccaratLimit;
	private String strLuzi = "";
	private int totalPool = 0;
	
	private Timer mTimerError;
	private boolean  bUpdateGameId = false;	

	private int bet_Money_Small = 0;
	private int bet_Money_PlayerPair = 0;
	private int bet_Money_Player = 0;
	private int bet_Money_Tie = 0;
	private int bet_Money_Banker = 0;
	private int bet_Money_Big = 0;
	private int bet_Money_BankerPair = 0;
	protected int bet_Money_PlayerBx = 0;
	protected int bet_Money_BankerBx = 0;
	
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
	private int bet_Money_BankerBx_ed = 0;
	private int bet_Money_PlayerBx_ed = 0;
	
	private int betReport = 0;
	
	private int luziXSpace;
	private int luziYSpace;
	private int luziX;
	private int luziY;
	private int picWidth;
	private int picHeight;
	
	private boolean  bxTimeStarted ;//宝箱下注倒计时标志
	private boolean  bxBetState; //宝箱下注状态
	private boolean b_Pause; //视频暂停标志
	public float bankerpl;
	private float playerpl;
	private int bxxe;//宝箱下注注额倍数
	private int bxState;//宝箱下注状态
	private boolean bInitBetDate;
	private boolean bShiff;
	
	@SuppressLint("HandlerLeak")
	private Handler handler;

	
	public void initTableData()
	{
		text_ServerTimer.setText(tableInfo.getServerTime());
		// The play id is written only on the first call, because bUpdateGameId is set at the end
		// of every call and never cleared here.
		if(!bUpdateGameId)
		{
			text_PlayId.setText(tableInfo.getShoeId() + "-" + tableInfo.getPlayId());
		}
		if(!bIniLimit)
		{
			bIniLimit = true;
			text_Name.setText(appData.getUserName());
			text_Balance.setText(appData.getBalance() + "");
		}

		// If any pool value is not an integer, the sum stops at the first failure and the total
		// stays 0, so the pool texts below can still refresh on the next call.
		int iTotalPool = 0;
		try{
			iTotalPool = Integer.parseInt(tableInfo.getPool_Banker())
					+Integer.parseInt(tableInfo.getPool_Player())
					+Integer.parseInt(tableInfo.getPool_BankerPair())
					+Integer.parseInt(tableInfo.getPool_PlayerPair())
					+Integer.parseInt(tableInfo.getPool_Tie())
					+Integer.parseInt(tableInfo.getPool_Small())
					+Integer.parseInt(tableInfo.getPool_Big());
		}catch(Exception ex){}
		
		// The pool texts refresh only when the total changes. totalPool is updated even while
		// ll_Pool is hidden, so a panel shown later keeps its old figures until the total moves
		// again.
		if(totalPool != iTotalPool)
		{
			totalPool = iTotalPool;
			if(ll_Pool.getVisibility() == View.VISIBLE)
			{
				text_Pool_Banker.setText(tableInfo.getPool_Banker());
				text_Pool_Player.setText(tableInfo.getPool_Player());
				text_Pool_BankerPair.setText(tableInfo.getPool_BankerPair());
				text_Pool_PlayerPair.setText(tableInfo.getPool_PlayerPair());
				text_Pool_Tie.setText(tableInfo.getPool_Tie());
				text_Pool_Small.setText(tableInfo.getPool_Small());
				text_Pool_Big.setText(tableInfo.getPool_Big());
				text_Pool_MaxBet.setText(tableInfo.getTableLimit()+"");
				text_Pool_MinBet.setText(iTotalPool+"");
			}
		}
		
		if(!bIniLimit)
		{
			bIniLimit = true;
			setLimitText();
			text_Name.setText(appData.getUserName());
			text_Balance.setText(appData.getBalance() + "");
		}
		
		showLuzi();
		updateBalance();
		setLiziBanker();
		bUpdateGameId = true;
		
		// Status 1 opens betting. bInitBetDate makes the reset run only once per round; statuses 2
		// and 5 set it to true again.
		if(tableInfo.getGameStatus() == 1)
		{
			
			if(bInitBetDate)
			{
				bInitBetDate = false;
				bShiff = true;
				bxState = 0;
				btn_Ok.setEnabled(true);
				btn_Cancel.setEnabled(true);
				btn_Repeat.setEnabled(true);
				ll_TimerLayout.setBackgroundResource(R.drawable.time_blue);
				clearAllBetChip();
				initData();
				stopTwinkling();
				showBet();
				if(!b_Mute)appData.getDrawLuzi().startFrontMuzicService("PLAY_START_BETTING", 2, componentFront, this, appData.getFrontVolume());
			}
			
		}else if(tableInfo.getGameStatus() == 2){	
			int bxTimer =0;
			if(tableInfo.getBxTimer()!=null){
				// A null timer counts as 0, which also closes the bet screen below. Non-numeric
				// text throws NumberFormatException.
				bxTimer = Integer.parseInt(tableInfo.getBxTimer());//宝箱下注剩余时间
			}
			boolean isStartBxBet = tableInfo.isBxStartBet();//是否开始宝箱投注
			
			// An enabled OK button marks the first pass after betting closed, so chips, buttons
			// and sound are handled only once.
			if(btn_Ok.isEnabled())
			{
				bInitBetDate = true;
				bShiff = true;
			
				btn_Ok.setEnabled(false);
				btn_Cancel.setEnabled(false);
				btn_Repeat.setEnabled(false);
				clearNoSureBetChip();
				stopTwinkling();
				closeAllLL();
				ll_Bottombtn.setVisibility(View.INVISIBLE);
				if(!b_Mute)appData.getDrawLuzi().startFrontMuzicService("PLAY_NOMOREBETS", 3, componentFront, this, appData.getFrontVolume());
			}
			
			showPoker();
			
			if(!bxTimeStarted && (bxTimer>0) && isStartBxBet ){
		
				text_Timer.setText(bxTimer+"");
				bxBetState = true;//开始下注
				
				int betmoney = 0;
				// betmoney is nonzero only when the server's bxState differs from the cached one.
				// The bet screen therefore opens at most once per change, not on every refresh.
				if(bxState != Integer.parseInt(tableInfo.getBxState())){//是否下注
					bxState = Integer.parseInt(tableInfo.getBxState());
					if(bxState == 1){
						betmoney = bet_Money_Banker_ed ;
					}else if(bxState == 2){
						betmoney = bet_Money_Player_ed;
					}
				}
				if((bxState>0) && (bxTimer >0) && betmoney>0){
					float fBetMoney = betmoney ; //下注注额
				
					if(bxState == 1){//庄宝箱下注
						bankerpl = Float.parseFloat(tableInfo.getBxPayNum()) ;//返还倍率
						// Bet 100 at rate 20 gives 100/20 - 1 = 4. A rate of 0 makes the float
						// division Infinity, and the cast turns that into Integer.MAX_VALUE.
						bxxe = (int) (fBetMoney/bankerpl) - 1 ; //  下注注额倍数
						appData.setBxxe(bxxe); //将倍数存到全局应用程序
						appData.setBxpl(bankerpl);
						appData.setBxState(bxState); //将宝箱下注状态存到全局应用程序
						playerpl= 0 ;
					}else if(bxState == 2){//闲宝箱下注
						playerpl = Float.parseFloat(tableInfo.getBxPayNum());
						bxxe = (int) (fBetMoney/playerpl) - 1 ;
						appData.setBxxe(bxxe);
						appData.setBxpl(playerpl);
						appData.setBxState(bxState); 
						bankerpl= 0 ;
					}
					// The screen opens only when the bet is at least twice the rate. For example,
					// 100 at rate 50 gives 1 and opens it, while 90 at rate 50 gives 0 and does
					// not.
					if(bxxe>0){
						Intent intent = new Intent();
						intent.setClass(this,BxBetActivity.class);
						startActivityForResult(intent,5);
					}
				}
				
			}
			
			// Once the remaining time reaches 0, any open bet screen stored in
			// WebSiteUrl.BxBetClass is closed.
			if(bxTimer <=0){//宝箱下注结束
				if(WebSiteUrl.BxBetClass!=null && !WebSiteUrl.BxBetClass.isFinishing()){
					WebSiteUrl.BxBetClass.finish();
				}
			}
			
			
		}else if(tableInfo.getGameStatus() == 5)
		{	
			if(btn_Ok.isEnabled())
			{
				bInitBetDate = true;
				bShiff = true;
				bxState = 0;
				btn_Ok.setEnabled(false);
				btn_Cancel.setEnabled(false);
				btn_Repeat.setEnabled(false);
				closeAllLL();
			}
			showPoker();
			startTwinkling();
			
		}else if(tableInfo.getGameStatus() == 8)
		{
			// bShiff is set again in statuses 1, 2 and 5, so the roads are cleared only once each
			// time status 8 is entered.
			if(bShiff)
			{
				bShiff = false;
				clearLuzi();
			}
		}
		
	}
	
	public void setLiziBanker()
	{
		if(ll_luzi.getVisibility() == View.VISIBLE)
		{
			text_Banker_Total.setText(tableInfo.getiBanker()+"");
			text_Player_Total.setText(tableInfo.getiPlayer()+"");
			text_BankerPair_Total.setText(tableInfo.getiBankerPair()+"");
			text_PlayerPair_Total.setText(tableInfo.getiPlayerPair()+"");
			text_Tie_Total.setText(tableInfo.getiTie()+"");
			text_Small_Total.setText(tableInfo.getiSmall()+"");
			text_Big_Total.setText(tableInfo.getiBig()+"");
		}
	}
	
	public void setLimitText()
	{
		text_Limit_Banker.setText(baccaratLimit.getBankerPlayerMinLimit() + " - " + baccaratLimit.getBankerPlayerMaxLimit());
		text_Limit_Player.setText(baccaratLimit.getBankerPlayerMinLimit() + " - " + baccaratLimit.getBankerPlayerMaxLimit());
		text_Limit_BankerPair.setText(baccaratLimit.getPairMinLimit() + " - " + baccaratLimit.getPairMaxLimit());
		text_Limit_PlayerPair.setText(baccaratLimit.getPairMinLimit() + " - " +baccaratLimit.getPairMaxLimit());
		text_Limit_Tie.setText(baccaratLimit.getTieMinLimit() + " - " + baccaratLimit.getTieMaxLimit());
		text_Limit_Small.setText(baccaratLimit.getSmallMinLimit() + " - " + baccaratLimit.getSmallMaxLimit());
		text_Limit_Big.setText(baccaratLimit.getBigMinLimit() + " - " + baccaratLimit.getBigMaxLimit());
		text_Limit_MaxBet.setText(baccaratLimit.getBankerPlayerMaxLimit() + "");
		text_Limit_MinBet.setText(baccaratLimit.getBankerPlayerMinLimit() + "");
	}
	
	/**
	 * Only one twinkle thread runs at a time; another call while it runs does nothing.
	 */
	public void startTwinkling()
	{
		if(threadTwinkling == null)
		{
			bTwinkling = true;		
			update_Twinkling = new updateTwinkling();
			threadTwinkling = new Thread(update_Twinkling);
			threadTwinkling.start();
		}
	}
	
	public void stopTwinkling()
	{
		// Clearing the flag lets the thread leave its loop after its current sleep, which is at
		// most 500 ms.
		if(threadTwinkling != null)
		{
			bTwinkling = false;
			update_Twinkling = null;
			threadTwinkling = null;
			
			if(image_Banker.getVisibility() == View.VISIBLE) image_Banker.setVisibility(View.INVISIBLE);
	        if(image_Player.getVisibility() == View.VISIBLE) image_Player.setVisibility(View.INVISIBLE);
	        if(image_Tie.getVisibility() == View.VISIBLE) image_Tie.setVisibility(View.INVISIBLE);
	        if(image_BankerPair.getVisibility() == View.VISIBLE) image_BankerPair.setVisibility(View.INVISIBLE);
	        if(image_PlayerPair.getVisibility() == View.VISIBLE) image_PlayerPair.setVisibility(View.INVISIBLE);
	        if(image_Big.getVisibility() == View.VISIBLE) image_Big.setVisibility(View.INVISIBLE);
	        if(image_Small.getVisibility() == View.VISIBLE) image_Small.setVisibility(View.INVISIBLE);
	        if(ll_bet.getVisibility() == View.VISIBLE) ll_bet.setVisibility(View.INVISIBLE);
		}
	}
	
	public class updateTwinkling implements Runnable
	{
		int iCount =0;
		public void run() {
			// After the 11 messages, the loop keeps sleeping without sending anything until
			// stopTwinkling clears the flag. At 500 ms per step, the twinkling lasts about 5 s.
			while(bTwinkling)
			{
				// at most 11 twinkle messages per run
				if(iCount <11)
				{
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
	
	public void updateBalance()
	{
		// The balance keeps at most two decimals: 12.0 becomes "12" and 3.456 becomes "3.46". The
		// comparison skips setText when the text is unchanged.
		DecimalFormat df = new DecimalFormat("#.##");
		String strBalance = df.format(appData.getBalance());
		if(!text_Balance.getText().equals(strBalance))
		{
			text_Balance.setText(strBalance);
		}
	}
	
	public void showLuzi()
	{
		// Redrawing is skipped in status 8 so roads just cleared stay empty. strLuzi keeps its old
		// value, so the same string arriving after status 8 is not redrawn.
		if(!tableInfo.getLuzi().equals(strLuzi) && tableInfo.getGameStatus() != 8)
		{
			strLuzi = tableInfo.getLuzi();
			clearLuzi();
			
			// The text "null" is treated like an empty road.
			if(strLuzi !=null && !"null".equals(strLuzi) && !"".equals(strLuzi)){
				appData.getDrawLuzi().show_Bjl_Luzi(strLuzi, frameLayout_Luzi, BxBaccaratActivity.this , luziX, luziY, 6,luziXSpace,luziYSpace,picWidth,picHeight);
				appData.getDrawLuzi().show_Bjl_Luzi(strLuzi, frameLayout_Luzi_h, BxBaccaratActivity.this , luziX, luziY, 6,luziXSpace,luziYSpace,picWidth,picHeight);
				appData.getDrawLuzi().show_Bjl_ZZ_Luzi(strLuzi, frameLayout_Luzi_z, BxBaccaratActivity.this , luziX, luziY, 6,luziXSpace,luziYSpace,picWidth,picHeight);
				appData.getDrawLuzi().setBankerPlayerCount(strLuzi, tableInfo);
				zilu(strLuzi);
			}
		}
	}
	private void clearLuzi()
	{
		appData.getDrawLuzi().removeLuziById(frameLayout_Luzi);
		appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_h);
		appData.getDrawLuzi().removeLuziById(frameLayout_Luzi_z);
		zilu("");
	}
	/**
	 * Records are separated by '#' and fields by '-'. Field 0 picks the image and field 2 is the
	 * label, so each record needs at least three fields.
	 */
	private void zilu(String luzi){

		//1-6-1#
		String[] luziInfo = null;
		if(luzi.length() <= 0 || "null".equals(luzi) || "null#".equals(luzi)){
			setLizuImageNull();
			return;
		}else{
			luziInfo = luzi.split("\\#");
			if ( !(luziInfo.length > 0 || luziInfo.length <= 80)) {
				setLizuImageNull();
				return;
			}
		}
		int index = luziInfo.length;
		int sum = 0;
		// With fewer than seven records, all six slots are blanked first, so slots without a
		// record stay hidden.
		if(index < 7){
			setLizuImageNull();
		}
		// show the last six results, newest first
		for (int i = index - 1; i > index - 7; i--) {
			 sum ++; 
			 if(i<0){
				break;
			}
			String[] luziInfoDetail = luziInfo[i].split("\\-");
			 
			int res = Integer.parseInt(luziInfoDetail[0]);
			bitmap_bjl_table_luzi = appData.getDrawLuzi().readBitMap(this, getLuziBitmapRes(res));
			ImageView img_tmp =((ImageView)(findViewById(getLuziRes(sum))));
			img_tmp.setVisibility(View.VISIBLE);
			img_tmp.setImageBitmap(bitmap_bjl_table_luzi);
			( (TextView)(findViewById(getLuziTxtRes(sum)))).setText(luziInfoDetail[2]);

		}
		
	}
	private void setLizuImageNull(){
		for (int i = 1; i < 7; i++) {
			((ImageView)(findViewById(getLuziRes(i)))).setVisibility(View.INVISIBLE);
			( (TextView)(findViewById(getLuziTxtRes(i)))).setText("");
		}
		
	}
	/**
	 * Codes outside 1 to 12 fall back to image 1.
	 */
	private int getLuziBitmapRes(int i){
		switch (i) {
		case 1: return R.drawable.bjl_luzi_1;
		case 2: return R.drawable.bjl_luzi_2;
		case 3: return R.drawable.bjl_luzi_3;
		case 4: return R.drawable.bjl_luzi_4;
		case 5: return R.drawable.bjl_luzi_5;
		case 6: return R.drawable.bjl_luzi_6;
		case 7: return R.drawable.bjl_luzi_7;
		case 8: return R.drawable.bjl_luzi_8;
		case 9: return R.drawable.bjl_luzi_9;
		case 10: return R.drawable.bjl_luzi_10;
		case 11: return R.drawable.bjl_luzi_11;
		case 12: return R.drawable.bjl_luzi_12;
		default: return R.drawable.bjl_luzi_1;
		}
		
	}
	/**
	 * Slot numbers outside 1 to 6 fall back to slot 1.
	 */
	private int getLuziRes(int i){
		switch (i) {
		case 1: return R.id.b_img_luzi_1;
		case 2: return R.id.b_img_luzi_2;
		case 3: return R.id.b_img_luzi_3;
		case 4: return R.id.b_img_luzi_4;
		case 5: return R.id.b_img_luzi_5;
		case 6: return R.id.b_img_luzi_6;
		default: return R.id.b_img_luzi_1;
		}
		
	}
	private int getLuziTxtRes(int i){
		switch (i) {
		case 1: return R.id.b_img_luzi_txt_1;
		case 2: return R.id.b_img_luzi_txt_2;
		case 3: return R.id.b_img_luzi_txt_3;
		case 4: return R.id.b_img_luzi_txt_4;
		case 5: return R.id.b_img_luzi_txt_5;
		case 6: return R.id.b_img_luzi_txt_6;
		default: return R.id.b_img_luzi_txt_1;
		}
		
	}
	

	
	/**
	 * The task runs once after 5 s. It cancels its own timer before calling backToMain, so the
	 * period never applies. It runs on the Timer thread, not the UI thread.
	 */
	private void setTimerTask()
	{
		mTimerError.schedule( new TimerTask(){
			public void run(){
					mTimerError.cancel();
					backToMain();
				}
			}, 5000, 1000000);
	}
	
	/**
	 * Each call creates a new Timer, so the return to the main screen happens 5 s after the toast
	 * appears.
	 */
	public void NetWorkError(String message)
	{	
		appData.getDrawLuzi().showToast(message, this , 3000);
		mTimerError=new Timer();
		setTimerTask();
	}
	
	public void VideoDelay()
	{
		appData.getDrawLuzi().showToast("Video Delay please check you network", this , 5000);
		b_Pause = false;
		btn_Video.setBackgroundResource(R.drawable.play_video);
	}
	
	public void playResult(){
		// Results shorter than four characters are ignored. When muted, the handler message is not
		// sent either, not only the sound.
		if(!b_Mute && tableInfo.getResult().length() >= 4)
		{
			// A first character of 1, 2 or 3 selects message 24, 23 or 25 and sound 4, 5 or 6. Any
			// other character does nothing.
			if("1".equals(tableInfo.getResult().substring(0, 1))){
				handler.sendEmptyMessage(24);			
				appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 4, componentFront, this, appData.getFrontVolume());
			}else if("2".equals(tableInfo.getResult().substring(0, 1))){					
				handler.sendEmptyMessage(23);
				appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 5, componentFront, this, appData.getFrontVolume());
			}else if("3".equals(tableInfo.getResult().substring(0, 1))){					
				handler.sendEmptyMessage(25);
				appData.getDrawLuzi().startFrontMuzicService("PLAY_RESULTS", 6, componentFront, this, appData.getFrontVolume());
			}
		}
	}
	
	/**
	 * This resets the pending amounts, the confirmed (_Sure) amounts and the placed (_ed) amounts,
	 * and re-enables repeat for the new round.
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
		
		bet_Money_PlayerBx = 0 ;
		bet_Money_BankerBx = 0 ;

		bet_Money_Player_ed = 0;
		bet_Money_Banker_ed = 0;
		bet_Money_Tie_ed = 0;		
		bet_Money_BankerPair_ed = 0;
		bet_Money_PlayerPair_ed = 0;
		bet_Money_Big_ed = 0;
		bet_Money_Small_ed = 0;		
		bet_Money_PlayerBx_ed =0;
		bet_Money_BankerBx_ed = 0;
		betReport = 0;
		b_Repeat = true;
		hidePoker();
		HideBet();
	}
	
}
