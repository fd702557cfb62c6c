package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import ca.ct.bean.AppData;
import ca.ct.bean.BaccaratLimit;
import ca.ct.bean.BaccaratTableInfo;

import cambodia.ct.phone_855crown.R;

import org.avplayer.avplayer.AvplayerNative;
import org.avplayer.avplayer.video.AndroidVideoWindowImpl;

public class BaccaratActivity extends Activity implements View.OnClickListener{
		
	private AppData appData;//获取全局信息
	private String webUrlBetMoney;//获取投注信息
	private String webUrlLuzi;//获取路子
	private String webUrlStatus;//获取游戏状态
	
	//监听是否运行倒计时
	private boolean bTimer = false;
	
	//监听是否查询游戏状态
	private boolean bStatus = false;
	
	//监听是否闪烁，唯一投注
	private boolean bTwinkling = false;
	
	//倒计时
	private int iTimer = 0;
	
	//监听是否显示倒计时
	private boolean bShowTimer = false;
	//监听游戏状态延时(为了避免延迟)
	private int iDelayFlag = 0;
	
	private String wonMoney = "";
	
	//monitor gameId
	private boolean bUpdateGameId = false;
	private long shoeId = 0;
	private long playId = 0;

	
	
	/*monitor bet money*/
	//小注
	private int bet_Money_Small = 0;
	//闲对子
	private int bet_Money_PlayerPair = 0;
	//闲
	private int bet_Money_Player = 0;
	//和
	private int bet_Money_Tie = 0;
	//庄
	private int bet_Money_Banker = 0;
	//大注
	private int bet_Money_Big = 0;
	//庄对子
	private int bet_Money_BankerPair = 0;
	
	/*monitor edit bet money*/
	//小注
	private int bet_Money_Small_ed = 0;
	//闲对子
	private int bet_Money_PlayerPair_ed = 0;
	//闲
	private int bet_Money_Player_ed = 0;
	//和
	private int bet_Money_Tie_ed = 0;
	//庄
	private int bet_Money_Banker_ed = 0;
	//大注
	private int bet_Money_Big_ed = 0;
	//庄对子
	private int bet_Money_BankerPair_ed = 0;
	
	//是否监控投注
	public boolean tableFlag;
	private int betMoney = 0;
	private boolean b_showChipVoice = false;
	
	//获得游戏桌台信息
	private BaccaratTableInfo tableInfo;
	
	private LinearLayout ll_select_table;
	private int gameType;
	private boolean b_Mute;
	private ComponentName componentFront;
	private BaccaratLimit baccaratLimit;
	private boolean bLogout;
	
	private Thread thread_video_status;
	private boolean bOpenVideo;
	private boolean b_status;
	private AndroidVideoWindowImpl m_window;
	boolean m_res_video;
	@SuppressLint("HandlerLeak")
	private Handler handler;
	
	class ChipFocusListener implements View.OnFocusChangeListener{
		@Override 
		public void onFocusChange(View v, boolean hasFocus) {
			
			if((b_showChipVoice)&&(!b_Mute)){
				appData.getDrawLuzi().startFrontMuzicService("PLAY_CHIP", 8,componentFront,BaccaratActivity.this,appData.getFrontVolume());
			}
			switch(v.getId()){
			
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
				}
			
			}
	 	}
	
	
	private void hideSelectTable(){
		ll_select_table.setVisibility(View.INVISIBLE);
	}


	//check if open Video
public	class checkVideoOpen implements Runnable{
		@Override
		public void run() {
		}
		
	}
	
	
	//自动关闭Activity
	public class closeActivity implements Runnable{
		@Override
		public void run() {
			try {
				Thread.sleep(500);
				handler.sendEmptyMessage(19);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 获取相关投注的信息（如 投注的筹码或者上一局的信息）
	 *
	 */
	public class getBetInfo implements Runnable{
		String params = "";
		
		public void run(){
			if(tableInfo.getGameStatus()!= 8){
				if(baccaratLimit == null){
					handler.sendEmptyMessage(1);
				}else{
					params = "Usid=" + appData.getUserName() + "&GameType=" + gameType +"&Tbid=" + appData.getTableIndex() +"&Xhid="+tableInfo.getShoeId()+ "&Blid="+tableInfo.getPlayId() + "&Xh=" + baccaratLimit.getIndex() + "&AllTable=" + 0;
					String strRes = appData.getHttpClient().sendPost(webUrlBetMoney, params); 
					if(strRes.startsWith("Results=ok")){ //该桌台有投注记录返回
						String [] resInfo = strRes.split("\\#");
						try{
							betMoney = (int)Double.parseDouble(resInfo[2]);
							handler.sendEmptyMessage(13);
							if(Double.parseDouble(resInfo[3]) > 0){
								bet_Money_Player = (int)Double.parseDouble(resInfo[3]);
								bet_Money_Player_ed = (int)Double.parseDouble(resInfo[3]);
								handler.sendEmptyMessage(5);
							}
							if(Double.parseDouble(resInfo[4]) > 0){
								bet_Money_Banker = (int)Double.parseDouble(resInfo[4]);
								bet_Money_Banker_ed = (int)Double.parseDouble(resInfo[4]);
								handler.sendEmptyMessage(4);
							}
							if(Double.parseDouble(resInfo[5]) > 0){
								bet_Money_Tie = (int)Double.parseDouble(resInfo[5]);
								bet_Money_Tie_ed = (int)Double.parseDouble(resInfo[5]);
								handler.sendEmptyMessage(8);
							}
							if(Double.parseDouble(resInfo[6]) > 0){
								bet_Money_BankerPair = (int)Double.parseDouble(resInfo[6]);
								bet_Money_BankerPair_ed = (int)Double.parseDouble(resInfo[6]);
								handler.sendEmptyMessage(6);
							}
							if(Double.parseDouble(resInfo[7]) > 0){
								bet_Money_PlayerPair = (int)Double.parseDouble(resInfo[7]);
								bet_Money_PlayerPair_ed = (int)Double.parseDouble(resInfo[7]);
								handler.sendEmptyMessage(7);
							}
							if(Double.parseDouble(resInfo[8]) > 0){
								bet_Money_Big = (int)Double.parseDouble(resInfo[8]);
								bet_Money_Big_ed = (int)Double.parseDouble(resInfo[8]);
								handler.sendEmptyMessage(9);
							}
							if(Double.parseDouble(resInfo[9]) > 0){
								bet_Money_Small = (int)Double.parseDouble(resInfo[9]);
								bet_Money_Small_ed = (int)Double.parseDouble(resInfo[9]);
								handler.sendEmptyMessage(10);
							}
							
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * 监控游戏状态
	 *
	 */
	public class updateStatus implements Runnable{
		String paramsStatus = "Many=0&Muti=0&GameType=11&Tbid=" + appData.getTableIndex() +
				"&Usid=" + appData.getUserName();
		
		String strRes = "";
		
		//bet detail
		String params = "";
		boolean bInitTimer = false;
		
		@Override
		public void run() {
			while(bStatus){
				if(appData.getError() == 3){
					handler.sendEmptyMessage(16);
					break;
				}
				
				//发送HttpRequest，获取游戏状态
				strRes = appData.getHttpClient().sendPost(webUrlStatus, paramsStatus);
				
				if(strRes.equals("netError") || strRes.startsWith("<!DOCTYPE html PUBLIC")){
					appData.setError(appData.getError()+1);
				}else if(strRes.equals("Results=no")){
					if(!bLogout){
						bLogout = true;
						handler.sendEmptyMessage(20);
					}
				}else{
					//监控所有桌台投注信息
					if(tableFlag){
						handler.sendEmptyMessage(26);
					}
					
					appData.splitBaccaratStatus(strRes,(BaccaratTableInfo)appData.getTableInfoById(appData.getTableIndex()));
					
					//如果游戏局号 或者shoe号改变,这时bUpdateGameId = false;
					if(shoeId != tableInfo.getShoeId() || playId != tableInfo.getPlayId()){
						shoeId = tableInfo.getShoeId();
						playId = tableInfo.getPlayId();
						bUpdateGameId = false;
						
						if(iDelayFlag > 0){
							iDelayFlag = 0;
						}
					}
					
					if(!bInitTimer){
						bInitTimer = false;
						iTimer = tableInfo.getTimer();
					}else{
						//计时归0 刷新倒计时
						if((iTimer == 0)&&(tableInfo.getGameStatus() == 5)){
							iTimer = tableInfo.getTimer();
						}
					}
					//游戏状态结束
					if(tableInfo.getGameStatus() == 5){
						if(iDelayFlag < 3){
							iDelayFlag++;
						}else{
							iDelayFlag = 4;
						}
						
						if(iDelayFlag == 3){
							//发送HttpRequest 获取开奖结果
							params = "GameType=11&Usid=" + appData.getUserName() +
									"&Muti=0&Tbid=" + tableInfo.getTableId();
							strRes = appData.getHttpClient().sendPost(webUrlLuzi, params);
							if(strRes.equals("netError") || strRes.startsWith("<!DOCTYPE html PUBLIC")){
								appData.setError(appData.getError()+1);
								continue;
							}else{
								String[] resDetail = strRes.split("\\|");
								tableInfo.setLuzi(resDetail[1]);
								
								//发送查询结果	
								params = "GameType=11&Usid=" + appData.getUserName() +
										"&Tbid=" + tableInfo.getTableId() +
										"&Xhid=" + tableInfo.getShoeId() +
										"&Blid=" + tableInfo.getPlayId() +
										"&Xh=" + baccaratLimit.getIndex();
								strRes = appData.getHttpClient().sendPost("http://203.0.113.10/cbv855/bjl_won_money.jsp", params);
								if(strRes.equals("netError") || strRes.startsWith("<!DOCTYPE html PUBLIC")){
									appData.setError(appData.getError()+1);
									continue;
								}else{
									resDetail = strRes.split("\\#");
									appData.setBalance(Double.parseDouble(resDetail[1]));
									wonMoney = resDetail[2];
									handler.sendEmptyMessage(12);
								}
							}
						}
						
						if(iDelayFlag == 1){
							//提前通知桌台结束
							playResult();
						}
					}
					
					//请求成功，清除错误计数
					if(appData.getError() != 0){
						appData.setError(0);
					}
					try {
						Thread.sleep(1000);	
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			
		}
	
	}
	public class updateTimer implements Runnable{

		@Override
		public void run() {
			while(bTimer){
				if(!bShowTimer){
					bShowTimer = true;
					handler.sendEmptyMessage(3);
				}
				
				if(iTimer > 0){
					iTimer--;
				}
				
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}
		}	
	}
	
	/**
	 * 唯一投注项目 闪烁
	 *
	 */
	public class updateTwinkling implements Runnable{
		int iCount = 0;
		
		@Override
		public void run() {
			while(bTwinkling){
				if(iCount < 11){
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
	
	public class updateVideo implements Runnable{
		boolean bInit = false;

		@Override
		public void run() {	
			handler.sendEmptyMessage(28);
			appData.setReleaseVideo(false);
			String urlPath = appData.getsCurrentBavetLine()+"/" +
					appData.getTableInfoById(appData.getTableIndex()).getFmsUrl_dir() + " live=1";
			
			AvplayerNative.AvplayInit();
			AvplayerNative.AvplaySetWindowHandle(m_window);
			bOpenVideo = false;
			m_res_video = AvplayerNative.AvplayOpen(urlPath, 5, 0);
			if(!m_res_video){
				handler.sendEmptyMessage(21);
				bOpenVideo = true;
			}else{
				AvplayerNative.AvpalyPlay(0, 0);
				handler.sendEmptyMessage(0);
				bOpenVideo = true;
				thread_video_status = new Thread(new updateVideoStatus());
				thread_video_status.start();
				b_status = true;
			}
			appData.setReleaseVideo(true);
		}
	} 
	
	/**
	 * 更新Video状态
	 *
	 */
	public class updateVideoStatus implements Runnable{
		int iCount = 0;
		@Override
		public void run(){
			while(b_status){
				try {
					Thread.sleep(12000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				
				int status = AvplayerNative.AvplayStatus();
				if(status == 1){
					iCount++;
				}
				
				//after two checks with status 1, report the video as failed
				if(iCount == 2){
					handler.sendEmptyMessage(21);
					bOpenVideo = true;
					b_status = false;
				}
			}
			
		
		}
	}
	
}
