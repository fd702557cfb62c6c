package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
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

public class BxBaccaratActivity extends Activity implements View.OnClickListener{

	// Declare layout fields
	// The toolbar
	private LinearLayout ll_Bottombtn;// The toolbar layout
	private LinearLayout ll_Otherbtn;// The other-button layout
	private Button btn_Video;// The Video button
	private Button btn_bet;// The Bet button

	// The timer
	private TextView text_Timer; // Text shown by the timer
	private LinearLayout ll_TimerLayout;// The layout containing the timer

	private TextView text_Win; // The winning bet
	private TextView text_WonMoney; // The amount won

	// The poker cards
	private ImageView pokerView_Banker3;
	private Bitmap bmp_poker_banker3=null;
	private FrameLayout frameLayout_poker_banker;
	private ImageView pokerView_Banker2;
	private Bitmap bmp_poker_banker2=null;
	private ImageView pokerView_Banker1 ;
	private Bitmap bmp_poker_banker1=null;

	private ImageView pokerView_Player3;
	private Bitmap bmp_poker_player3=null;
	private ImageView pokerView_Player2;
	private Bitmap bmp_poker_player2=null;
	private ImageView pokerView_Player1;
	private Bitmap bmp_poker_player1=null;
	private FrameLayout frameLayout_poker_player;

	// The poker-card points
	private TextView text_Player_Point;
	private TextView text_Banker_Point;

	// up, down and other layouts
	private LinearLayout ll_bet;  // The main betting area
	private LinearLayout ll_chip; // The chip layout
	private LinearLayout ll_pk;   // The poker-card layout
	private HorizontalScrollView b_luzi_scrollview; // Previous-results layout
	private LinearLayout ll_video_line;             // Video line layout

	// The betting area
	private ImageView image_Small;
	private ImageView image_Player;
	private ImageView image_PlayerPair;
	private ImageView image_Tie;
	private ImageView image_BankerPair;
	private ImageView image_Banker;
	private ImageView image_Big;

	// Chip layouts drawn on the betting area
	private FrameLayout frameLayout_banker;
	private FrameLayout frameLayout_bankerBbx;
	private FrameLayout frameLayout_bankerPbx;
	private FrameLayout frameLayout_bankerpair;
	private FrameLayout frameLayout_big;
	private FrameLayout frameLayout_player;
	private FrameLayout frameLayout_playerpair;
	private FrameLayout frameLayout_small;
	private FrameLayout frameLayout_tie;

	// The chip array
	private Button btn_Chip1;
	private Button btn_Chip5;
	private Button btn_Chip10;
	private Button btn_Chip50;
	private Button btn_Chip500;
	private Button btn_Chip1k;
	private Button btn_Chip5k;
	private Button btn_Chip10k;

	// Baccarat limit fields
	private BaccaratLimit baccaratLimit;
	// Baccarat table information fields
	private BaccaratTableInfo tableInfo;

	private TranslateAnimation mShowAction; // Animation
	private Animation animation;            // Animation

	// Chip scroll view
	private HorizontalScrollView chipScrollView;

	private AppData appData;
	private boolean b_Mute;  // Whether sound is muted
	private ComponentName componentFront; // Component of the sound service

	private int iTimer=0; // Timer countdown variable
	private boolean bShowTimer=false; // Flag for whether the timer is shown

	private float density;  // Screen density

	private int betChipMessage = 1;  // The selected chip value. Default is 1

	private int bet_Money_Small=0;        // Amount bet by the player on Small
	private int bet_Money_PlayerPair=0;   // Amount bet by the player on PlayerPair
	private int bet_Money_Player=0;       // Amount bet by the player on Player
	private int bet_Money_Tie=0;          // Amount bet by the player on Tie
	private int bet_Money_Banker=0;       // Amount bet by the player on Banker
	private int bet_Money_Big=0;          // Amount bet by the player on Big
	private int bet_Money_BankerPair=0;   // Amount bet by the player on BankerPair
	protected int bet_Money_PlayerBx = 0; // Amount bet by the player on PlayerBx
	protected int bet_Money_BankerBx = 0; // Amount bet by the player on BankerBx

	// Unconfirmed bet amounts
	private int bet_Money_Small_Sure=0;        // Amount bet by the player on Small
	private int bet_Money_PlayerPair_Sure=0;   // Amount bet by the player on PlayerPair
	private int bet_Money_Player_Sure=0;       // Amount bet by the player on Player
	private int bet_Money_Tie_Sure=0;          // Amount bet by the player on Tie
	private int bet_Money_Banker_Sure=0;       // Amount bet by the player on Banker
	private int bet_Money_Big_Sure=0;          // Amount bet by the player on Big
	private int bet_Money_BankerPair_Sure=0;   // Amount bet by the player on BankerPair

	/**
	 * Amounts already placed this round. clearNoSureBetChip restores the shown amounts from these.
	 */
	private int bet_Money_Small_ed = 0;        // Small bet amount during this round
	private int bet_Money_PlayerPair_ed = 0;   // PlayerPair bet amount during this round
	private int bet_Money_Player_ed = 0;       // Player bet amount during this round
	private int bet_Money_Tie_ed = 0;          // Tie bet amount during this round
	private int bet_Money_Banker_ed = 0;       // Banker bet amount during this round
	private int bet_Money_Big_ed = 0;          // Big bet amount during this round
	private int bet_Money_BankerPair_ed = 0;   // BankerPair bet amount during this round

	// Bet report
	private int betReport=0;
	// Poker card image array
	private int[] pokerArray;

	private boolean b_Pause; // Pause flag used to pause the video
	private boolean b_ClickVideo;
	private boolean bVideo; // Whether the video thread keeps running
	private Thread threadVideo;

	@SuppressLint("HandlerLeak")
	private Handler handler;

	/**
	 * Each area is animated only when it is hidden, so calling this again does not replay the
	 * slide-in.
	 */
	public void showBet(){//Show the betting area
		btn_bet.setText("Close Bet");
		if(ll_bet.getVisibility()!=View.VISIBLE){
			ll_bet.startAnimation(mShowAction);
			ll_bet.setVisibility(View.VISIBLE);
		}
		if(ll_chip.getVisibility()!=View.VISIBLE){
			ll_chip.startAnimation(mShowAction);
			ll_chip.setVisibility(View.VISIBLE);
		}
		if(b_luzi_scrollview.getVisibility()!=View.VISIBLE){
			//Show the previous-results view with an animation
			animation = AnimationUtils.loadAnimation(BxBaccaratActivity.this, R.anim.push_left_in);
			b_luzi_scrollview.startAnimation(animation);
			b_luzi_scrollview.setVisibility(View.VISIBLE);
			ll_Otherbtn.setVisibility(View.INVISIBLE);
			ll_video_line.setVisibility(View.INVISIBLE);
		}
		ll_Bottombtn.setVisibility(View.INVISIBLE);
	}
	/**
	 * Hides the areas at once, with no animation.
	 */
	public void HideBet(){ // Hide the betting area
		btn_bet.setText("Open Bet");
		ll_bet.setVisibility(View.INVISIBLE);
		ll_chip.setVisibility(View.INVISIBLE);
		b_luzi_scrollview.setVisibility(View.INVISIBLE);
		ll_Bottombtn.setVisibility(View.VISIBLE);
		ll_Otherbtn.setVisibility(View.VISIBLE);
	}

	/**
	 * The text is left at "0" while iTimer is 0. It is updated in every other case.
	 */
	public void showTimer(){ // Show the timer
		if(!text_Timer.getText().equals("0")){
			text_Timer.setText(iTimer+"");
		}if(text_Timer.getText().equals("0") && iTimer>0){
			text_Timer.setText(iTimer+"");
		}
		// During the last 9 seconds the timer turns red. It plays the timer sound only when sound
		// is not muted.
		if(iTimer<=9 && iTimer>0 && !b_Mute){
			ll_TimerLayout.setBackgroundResource(R.drawable.time_red);
			appData.getDrawLuzi().startFrontMuzicService("TIMER",1,componentFront,this,appData.getFrontVolume());
		}
		initTableData();
		bShowTimer = false;
	}

	public void showImage(){ // Show the video play button
		if(btn_Video.getVisibility()==View.INVISIBLE){
			btn_Video.setVisibility(View.VISIBLE);
		}
	}

	public void videoPause(){
		stopVideo();
		b_Pause=false; // Pause flag used to pause the video
		b_ClickVideo=true;
		btn_Video.setBackgroundResource(R.drawable.play_video);
		appData.getDrawLuzi().showToast("Video delay", BxBaccaratActivity.this, 3000);
	}

	public void videoOpenFail(){ // Failed to open the video
		appData.getDrawLuzi().showToast("Open Video fail,Please try again!!!", BxBaccaratActivity.this, 5000);
		paseVideo();
		btn_Video.setBackgroundResource(R.drawable.play_video);
		btn_Video.setVisibility(View.VISIBLE);
	}

	/**
	 * Called repeatedly. Each call flips the visibility of the winning areas, so the repeated
	 * calls make them blink. tableInfo's result is read by position. Character 0: 1 is banker, 2
	 * is player, 3 is tie. Character 1: "1" means banker pair. Character 2: "1" means player pair.
	 * Character 3: "1" means small, anything else means big.
	 */
	public void showTwinkling(){ // Make the winning betting areas blink
		if(ll_bet.getVisibility()!=View.VISIBLE){
			ll_bet.setVisibility(View.VISIBLE);
		}
		ImageView image_Twinkling1 = null;
		ImageView image_Twinkling2 = null;
		ImageView image_Twinkling3 = null;
		ImageView image_Twinkling4 = null;
		// A result shorter than 4 characters changes nothing.
		if(tableInfo.getResult().length()>=4){
			if("1".equals(tableInfo.getResult().substring(0, 1))){
				image_Twinkling1 = image_Banker;
			}else if("2".equals(tableInfo.getResult().substring(0, 1))){
				image_Twinkling1 = image_Player;
			}else if("3".equals(tableInfo.getResult().substring(0, 1))){
				image_Twinkling1 = image_Tie;
			}
			if("1".equals(tableInfo.getResult().substring(1, 2))){
				image_Twinkling2 = image_BankerPair;
			}
			if("1".equals(tableInfo.getResult().substring(2, 3))){
				image_Twinkling3 = image_PlayerPair;
			}
			if("1".equals(tableInfo.getResult().substring(3, 4))){
				image_Twinkling4=image_Small;
			}else{
				image_Twinkling4=image_Big;
			}
			if(image_Twinkling1.getVisibility()==View.INVISIBLE){
				image_Twinkling1.setVisibility(View.VISIBLE);
			}else{
				image_Twinkling1.setVisibility(View.INVISIBLE);
			}
			if(image_Twinkling2!=null && image_Twinkling2.getVisibility()==View.INVISIBLE){
				image_Twinkling2.setVisibility(View.VISIBLE);
			}else if(image_Twinkling2!=null){
				image_Twinkling2.setVisibility(View.INVISIBLE);
			}
			if(image_Twinkling3 != null && image_Twinkling3.getVisibility()==View.INVISIBLE){
				image_Twinkling3.setVisibility(View.VISIBLE);
			}else if(image_Twinkling3!=null){
				image_Twinkling3.setVisibility(View.INVISIBLE);
			}
			if(image_Twinkling4.getVisibility()==View.INVISIBLE){
				image_Twinkling4.setVisibility(View.VISIBLE);
			}else{
				image_Twinkling4.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Meant to be called repeatedly while cards are dealt. A card is drawn only while its view is
	 * still hidden and its code is not "0", so each call adds just the newly dealt cards and never
	 * reloads an image. The card code is used directly as an index into pokerArray, so it must be
	 * inside that array.
	 */
	public void showPoker(){
		if(ll_pk.getVisibility()!=View.VISIBLE){
			ll_pk.setVisibility(View.VISIBLE);
		}
		if(pokerView_Player1.getVisibility()==View.INVISIBLE && !"0".equals(tableInfo.getPlayer1())){
			bmp_poker_player1=appData.getDrawLuzi().readBitMap(BxBaccaratActivity.this, pokerArray[Integer.parseInt(tableInfo.getPlayer1())]);
			pokerView_Player1.setImageBitmap(bmp_poker_player1);
			pokerView_Player1.setVisibility(View.VISIBLE);
			frameLayout_poker_player.setVisibility(View.VISIBLE);
			// The points are recomputed after every card that appears, so the totals follow the
			// deal.
			showPoint(tableInfo.getPlayer1(),
					tableInfo.getPlayer2(),
					tableInfo.getPlayer3(),
					tableInfo.getBanker1(),
					tableInfo.getBanker2(),
					tableInfo.getBanker3());
		}
		if(pokerView_Player2.getVisibility()==View.INVISIBLE && !"0".equals(tableInfo.getPlayer2())){
			bmp_poker_player2=appData.getDrawLuzi().readBitMap(BxBaccaratActivity.this, pokerArray[Integer.parseInt(tableInfo.getPlayer2())]);
			pokerView_Player2.setImageBitmap(bmp_poker_player2);
			pokerView_Player2.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(),
					tableInfo.getPlayer2(),
					tableInfo.getPlayer3(),
					tableInfo.getBanker1(),
					tableInfo.getBanker2(),
					tableInfo.getBanker3());
		}
		if(pokerView_Player3.getVisibility()==View.INVISIBLE && !"0".equals(tableInfo.getPlayer3())){
			// The third card is loaded rotated and scaled by the screen density, unlike the first
			// two.
			bmp_poker_player3=appData.getDrawLuzi().readBitMapRotate(BxBaccaratActivity.this, pokerArray[Integer.parseInt(tableInfo.getPlayer3())],density);
			pokerView_Player3.setImageBitmap(bmp_poker_player3);
			pokerView_Player3.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(),
					tableInfo.getPlayer2(),
					tableInfo.getPlayer3(),
					tableInfo.getBanker1(),
					tableInfo.getBanker2(),
					tableInfo.getBanker3());
		}
		if(pokerView_Banker1.getVisibility()==View.INVISIBLE && !"0".equals(tableInfo.getBanker1())){
			bmp_poker_banker1=appData.getDrawLuzi().readBitMap(BxBaccaratActivity.this, pokerArray[Integer.parseInt(tableInfo.getBanker1())]);
			pokerView_Banker1.setImageBitmap(bmp_poker_banker1);
			pokerView_Banker1.setVisibility(View.VISIBLE);
			frameLayout_poker_banker.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(),
					tableInfo.getPlayer2(),
					tableInfo.getPlayer3(),
					tableInfo.getBanker1(),
					tableInfo.getBanker2(),
					tableInfo.getBanker3());
		}
		if(pokerView_Banker2.getVisibility()==View.INVISIBLE && !"0".equals(tableInfo.getBanker2())){
			bmp_poker_banker2=appData.getDrawLuzi().readBitMap(BxBaccaratActivity.this, pokerArray[Integer.parseInt(tableInfo.getBanker2())]);
			pokerView_Banker2.setImageBitmap(bmp_poker_banker2);
			pokerView_Banker2.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(),
					tableInfo.getPlayer2(),
					tableInfo.getPlayer3(),
					tableInfo.getBanker1(),
					tableInfo.getBanker2(),
					tableInfo.getBanker3());
		}
		if(pokerView_Banker3.getVisibility()==View.INVISIBLE && !"0".equals(tableInfo.getBanker3())){
			bmp_poker_banker3=appData.getDrawLuzi().readBitMapRotate(BxBaccaratActivity.this, pokerArray[Integer.parseInt(tableInfo.getBanker3())],density);
			pokerView_Banker3.setImageBitmap(bmp_poker_banker3);
			pokerView_Banker3.setVisibility(View.VISIBLE);
			showPoint(tableInfo.getPlayer1(),
					tableInfo.getPlayer2(),
					tableInfo.getPlayer3(),
					tableInfo.getBanker1(),
					tableInfo.getBanker2(),
					tableInfo.getBanker3());
		}
	}

	/**
	 * Turns a card code into its rank by removing 13 per suit, so 1-13 stay as they are, 14-26
	 * lose 13, 27-39 lose 26 and 40-52 lose 39. For example, 27 / 13 = 2.08, so 27 becomes 1.
	 * Exact multiples stay in the lower band: 26 / 13 = 2.0, so 26 becomes 13. 0 (no card) stays
	 * 0, and codes above 52 come back unchanged. A non-numeric string throws
	 * NumberFormatException.
	 */
	public int changePokerPoint(String poker){
		int i = Integer.parseInt(poker);
		float fPoker = Float.parseFloat(poker)/13.0f;
		if(fPoker>1.0f && fPoker<=2.0f){
			i = i-13;
		}else if(fPoker>2.0f && fPoker<=3.0f){
			i = i-26;
		}else if(fPoker>3.0f && fPoker<=4.0f){
			i = i-39;
		}
		return i;
	}

	/**
	 * Shows the baccarat point of each hand. A rank of 0 means the card is not dealt yet. Ranks of
	 * 10 and above count as 0, and the total keeps only its last digit. For example, 7 + 8 + 9 =
	 * 24 shows 4, and K + 5 = 0 + 5 shows 5.
	 */
	public void showPoint(String p1,String p2,String p3,String b1,String b2,String b3){
		int banker1=changePokerPoint(b1);
		int banker2=changePokerPoint(b2);
		int banker3=changePokerPoint(b3);
		int player1=changePokerPoint(p1);
		int player2=changePokerPoint(p2);
		int player3=changePokerPoint(p3);
		// Which branch runs depends on which cards are non-zero. Any hand not matching the first
		// three patterns, including every three-card hand, takes the final branch.
		if(banker1==0 && banker2==0 && banker3==0){
			text_Banker_Point.setText("0");
		}else if(banker1>0 && banker2==0 && banker3==0){
			// A lone card of 10 or above scores 0, not its rank.
			if(banker1>9){
				text_Banker_Point.setText("0");
			}else {
				text_Banker_Point.setText(banker1+"");
			}
		}else if(banker1>0 && banker2>0 && banker3==0){
			if(banker1>=10){
				banker1=0;
			}
			if(banker2>=10){
				banker2=0;
			}
			if(banker1+banker2>=20){
				text_Banker_Point.setText("0");
			}else if(banker1+banker2>=10){
				text_Banker_Point.setText((banker1+banker2-10)+"");
			}else{
				text_Banker_Point.setText((banker1+banker2)+"");
			}
		}else{
			if(banker1>=10){
				banker1=0;
			}
			if(banker2>=10){
				banker2=0;
			}
			if(banker3>=10){
				banker3=0;
			}
			// Three cards of at most 9 each sum to at most 27, so the >= 30 test never matches
			// once ranks are folded.
			if(banker1+banker2+banker3>=30){
				text_Banker_Point.setText("0");
			}else if(banker1+banker2+banker3>=20){
				text_Banker_Point.setText((banker1+banker2+banker3-20)+"");
			}else if(banker1+banker2+banker3>=10){
				text_Banker_Point.setText((banker1+banker2+banker3-10)+"");
			}else{
				text_Banker_Point.setText((banker1+banker2+banker3)+"");
			}
		}
		if(player1==0 && player2==0 && player3==0){
			text_Player_Point.setText("0");
		}else if(player1>0 && player2==0 && player3==0){
			if(player1>9){
				text_Player_Point.setText("0");
			}else {
				text_Player_Point.setText(player1+"");
			}
		}else if(player1>0 && player2>0 && player3==0){
			if(player1>=10){
				player1=0;
			}
			if(player2>=10){
				player2=0;
			}
			if(player1+player2>=20){
				text_Player_Point.setText("0");
			}else if(player1+player2>=10){
				text_Player_Point.setText((player1+player2-10)+"");
			}else{
				text_Player_Point.setText((player1+player2)+"");
			}
		}else{
			if(player1>=10){
				player1=0;
			}
			if(player2>=10){
				player2=0;
			}
			if(player3>=10){
				player3=0;
			}
			if(player1+player2+player3>=30){
				text_Player_Point.setText("0");
			}else if(player1+player2+player3>=20){
				text_Player_Point.setText((player1+player2+player3-20)+"");
			}else if(player1+player2+player3>=10){
				text_Player_Point.setText((player1+player2+player3-10)+"");
			}else{
				text_Player_Point.setText((player1+player2+player3)+"");
			}
		}
	}
	/**
	 * Clears the images and bitmap references and resets both points to "0", so the next round's
	 * showPoker sees hidden views and draws fresh cards. It does nothing if the card layout is
	 * already hidden.
	 */
	public void hidePoker(){
		if(ll_pk.getVisibility()==View.VISIBLE){
			text_Win.setText("");
			text_WonMoney.setText("");
			if(pokerView_Player1.getVisibility()==View.VISIBLE){
				pokerView_Player1.setImageBitmap(null);
				bmp_poker_player1=null;
				pokerView_Player1.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Player2.getVisibility()==View.VISIBLE){
				pokerView_Player2.setImageBitmap(null);
				bmp_poker_player2=null;
				pokerView_Player2.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Player3.getVisibility()==View.VISIBLE){
				pokerView_Player3.setImageBitmap(null);
				bmp_poker_player3=null;
				pokerView_Player3.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Banker1.getVisibility()==View.VISIBLE){
				pokerView_Banker1.setImageBitmap(null);
				bmp_poker_banker1=null;
				pokerView_Banker1.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Banker2.getVisibility()==View.VISIBLE){
				pokerView_Banker2.setImageBitmap(null);
				bmp_poker_banker2=null;
				pokerView_Banker2.setVisibility(View.INVISIBLE);
			}
			if(pokerView_Banker3.getVisibility()==View.VISIBLE){
				pokerView_Banker3.setImageBitmap(null);
				bmp_poker_banker3=null;
				pokerView_Banker3.setVisibility(View.INVISIBLE);
			}
			if(frameLayout_poker_player.getVisibility()==View.VISIBLE){
				//close player point
				text_Player_Point.setText("0");
				frameLayout_poker_player.setVisibility(View.INVISIBLE);
			}
			if(frameLayout_poker_banker.getVisibility()==View.VISIBLE){
				//close banker point
				text_Banker_Point.setText("0");
				frameLayout_poker_banker.setVisibility(View.INVISIBLE);
			}
			ll_pk.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Selects the smallest chip that covers the table's minimum bet. For example, a minimum of 30
	 * selects the 50 chip, and any minimum above 5000 selects 10000. The strip scrolls 82 pixels
	 * per step of the index returned for that minimum.
	 */
	public void setChipScroll(){
		int sc=baccaratLimit.getBetAllMinLimit();
		int index=appData.getDrawLuzi().getScrollDistance(sc);
		chipScrollView.smoothScrollTo(index*82,0);
		if(sc==1){
			betChipMessage=1;
			btn_Chip1.requestFocus();
		}else if(sc>1 && sc<=5){
			betChipMessage=5;
			btn_Chip5.requestFocus();
		}else if(sc>5 && sc<=10){
			betChipMessage=10;
			btn_Chip10.requestFocus();
		}else if(sc>10 && sc<=50){
			betChipMessage=50;
			btn_Chip50.requestFocus();
		}else if(sc>50 && sc<=100){
			betChipMessage=100;
		}else if(sc>100 && sc<=500){
			betChipMessage=500;
			btn_Chip500.requestFocus();
		}else if(sc>500 && sc<=1000){
			betChipMessage=1000;
			btn_Chip1k.requestFocus();
		}else if(sc>1000 && sc<=5000){
			betChipMessage=5000;
			btn_Chip5k.requestFocus();
		}else if(sc>5000){
			betChipMessage=10000;
			btn_Chip10k.requestFocus();
		}
	}

	/**
	 * Throws away chips added but not yet confirmed. The shown amounts fall back to what was
	 * already placed this round (the _ed fields). The Bx amounts are not touched.
	 */
	public void clearNoSureBetChip(){
		bet_Money_Big_Sure=0;
		bet_Money_Small_Sure=0;
		bet_Money_Banker_Sure=0;
		bet_Money_Player_Sure=0;
		bet_Money_Tie_Sure=0;
		bet_Money_BankerPair_Sure=0;
		bet_Money_PlayerPair_Sure=0;
		bet_Money_Small=bet_Money_Small_ed;
		bet_Money_Banker=bet_Money_Banker_ed;
		bet_Money_Big=bet_Money_Big_ed;
		bet_Money_BankerPair=bet_Money_BankerPair_ed;
		bet_Money_Player=bet_Money_Player_ed;
		bet_Money_PlayerPair=bet_Money_PlayerPair_ed;
		bet_Money_Tie=bet_Money_Tie_ed;
		reShowChip();
	}

	/**
	 * These only queue messages. Redrawing happens later on the handler's looper, not inside this
	 * call.
	 */
	public void reShowChip(){
		handler.sendEmptyMessage(4);
		handler.sendEmptyMessage(5);
		handler.sendEmptyMessage(8);
		handler.sendEmptyMessage(6);
		handler.sendEmptyMessage(7);
		handler.sendEmptyMessage(10);
		handler.sendEmptyMessage(9);
		handler.sendEmptyMessage(30);
		handler.sendEmptyMessage(29);
	}

	/**
	 * Resets the placed amounts, the Bx amounts and the report. The unconfirmed (_Sure) and
	 * this-round (_ed) amounts keep their values.
	 */
	public void clearAllBetChip(){
		deleteAllTableChip();
		bet_Money_Big=0;
		bet_Money_Small=0;
		bet_Money_Banker=0;
		bet_Money_Player=0;
		bet_Money_Tie=0;
		bet_Money_BankerPair=0;
		bet_Money_PlayerPair=0;
		bet_Money_BankerBx=0;
		bet_Money_PlayerBx=0;
		betReport=0;
	}

	public void deleteAllTableChip(){
		appData.getDrawLuzi().removeLuziById(frameLayout_player);
		appData.getDrawLuzi().removeLuziById(frameLayout_banker);
		appData.getDrawLuzi().removeLuziById(frameLayout_playerpair);
		appData.getDrawLuzi().removeLuziById(frameLayout_bankerpair);
		appData.getDrawLuzi().removeLuziById(frameLayout_tie);
		appData.getDrawLuzi().removeLuziById(frameLayout_big);
		appData.getDrawLuzi().removeLuziById(frameLayout_small);
		appData.getDrawLuzi().removeLuziById(frameLayout_bankerPbx);
		appData.getDrawLuzi().removeLuziById(frameLayout_bankerBbx);
	}

	/**
	 * The thread is neither joined nor interrupted here. Clearing bVideo tells its loop to end,
	 * and setting threadVideo to null lets startVideo create a new one even while the old thread
	 * is still finishing.
	 */
	public void stopVideo(){
		bVideo=false;
		threadVideo=null;
		b_ClickVideo=true;
		handler.sendEmptyMessage(27);
	}

	/**
	 * Starts a thread only when none is recorded, so repeated calls do not start duplicate video
	 * threads.
	 */
	public void startVideo(boolean bStartVideo){
		if(threadVideo==null){
			bVideo=true;
			threadVideo=new Thread(new updateVideo());
			threadVideo.start();
		}
	}

	public void showContentActivity(int index){
		// The index is stored before the activity starts, so it is already set when ReportActivity
		// opens.
		appData.setUrlIndex(index);
		Intent intent = new Intent(BxBaccaratActivity.this,ReportActivity.class);
		startActivity(intent);
	}

	public void OnClickChip1(){
		betChipMessage=1;
	}

	public void OnClickChip5(){
		betChipMessage=5;
	}

	public void OnClickChip10(){
		betChipMessage=10;
	}

	public void OnClickChip50(){
		betChipMessage=50;
	}

	public void OnClickChip100(){
		betChipMessage=100;
	}

	public void OnClickChip500(){
		betChipMessage=500;
	}

	public void OnClickChip1k(){
		betChipMessage=1000;
	}
}
