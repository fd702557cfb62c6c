/*
 * Takes one Bx side bet. It reads the unit (Bxpl), the number of offered amounts (Bxxe) and the
 * side from AppData, lets a seek bar pick a multiple, and posts the bet on a worker thread. The
 * worker's outcome reaches the UI thread as one message to the handler. The handler then shows a
 * toast and does one of three things: closes with RESULT_OK after passing the accepted amount to
 * WebSiteUrl.IBacccarat, re-enables OK for another try, or closes on logout. While open, the
 * activity sits in WebSiteUrl.BxBetClass, and onDestroy clears that only if it still points here.
 */
package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import ca.ct.bean.AppData;
import ca.ct.bean.BaccaratTableInfo;
import ca.ct.tools.WebSiteUrl;

import cambodia.ct.phone_855crown.R;

/**
 * The Bx side bet of tables 11 and 12: k * Bxpl (k = 1..Bxxe) on the side the table offers
 * (Bx state 1 banker, 2 player). BxBaccaratActivity finishes it when the Bx time runs out.
 */
public class BxBetActivity extends Activity implements View.OnClickListener {
	/**
	 * Codes that sendBet posts to the handler; each one selects a single outcome branch.
	 */
	private static final int BET_SUCCESS = 1;
	private static final int BET_ERROR = 2;
	private static final int SHOW_NETWORK_ERROR = 3;
	private static final int USER_LOGOUT = 4;

	private AppData appData;
	private TextView text_Amount;
	private SeekBar seekBar_Amount;
	private Button btn_Ok;

	private int bxxe;               // number of amounts offered
	private float bxpl;             // pay rate, the amount's unit
	private String type;            // "b" banker, "p" player
	/**
	 * Written by the worker thread before it posts BET_SUCCESS and read by the handler afterwards;
	 * it comes from the reply, not from the amount that was sent.
	 */
	private int betMoney;           // the amount accepted by the server
	/**
	 * The worker sets this to the reply's reason text before it posts BET_ERROR.
	 */
	private String errorMessage = "";

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case BET_SUCCESS:
				// The toast shows the amount from the reply; callBack is skipped when no listener
				// is registered.
				appData.getDrawLuzi().showToast(getResources().getString(R.string.bet_succeed) + betMoney,
						BxBetActivity.this, 2000);
				if (WebSiteUrl.IBacccarat != null) {
					WebSiteUrl.IBacccarat.callBack(betMoney, type);
				}
				// The result intent carries only a marker URI: "OK" here, "CANCEL" on cancel.
				Uri data = Uri.parse("OK");
				Intent result = new Intent(null, data);
				setResult(Activity.RESULT_OK, result);
				finish();
				break;
			case BET_ERROR:
				appData.getDrawLuzi().showToast(errorMessage, BxBetActivity.this, 3000);
				// OK was disabled when the bet was sent, so one tap posts one bet; enabling it
				// again here allows a retry.
				btn_Ok.setEnabled(true);
				break;
			case SHOW_NETWORK_ERROR:
				appData.getDrawLuzi().showToast(getResources().getString(R.string.please_check_network),
						BxBetActivity.this, 3000);
				btn_Ok.setEnabled(true);
				break;
			case USER_LOGOUT:
				appData.getDrawLuzi().showToast(getResources().getString(R.string.user_logout),
						BxBetActivity.this, 3000);
				// Closes without calling setResult, so the caller gets the default RESULT_CANCELED
				// with no data.
				finish();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bxbet);
		WebSiteUrl.BxBetClass = this;

		appData = (AppData) getApplication();
		bxxe = appData.getBxxe();
		bxpl = appData.getBxpl();
		// Any Bx state other than 1 is treated as player.
		type = appData.getBxState() == 1 ? "b" : "p";

		TextView text_Side = (TextView) findViewById(R.id.bx_txt_side);
		text_Side.setText(getResources().getString(
				appData.getBxState() == 1 ? R.string.banker : R.string.player)
				+ " " + getResources().getString(R.string.bx_title));
		((TextView) findViewById(R.id.bx_txt_rate)).setText(getResources().getString(R.string.bx_pay_rate)
				+ bxpl);

		text_Amount = (TextView) findViewById(R.id.bx_txt_amount);
		seekBar_Amount = (SeekBar) findViewById(R.id.bx_seekbar_amount);
		// Progress p stands for the multiple p+1, so a max of Bxxe-1 gives Bxxe amounts; with Bxxe
		// at 0 or 1 the bar is fixed at 0 and the only amount is one unit.
		seekBar_Amount.setMax(bxxe > 1 ? bxxe - 1 : 0);
		seekBar_Amount.setProgress(0);
		seekBar_Amount.setOnSeekBarChangeListener(seekBarAmount);
		showAmount();

		btn_Ok = (Button) findViewById(R.id.bx_btn_ok);
		btn_Ok.setOnClickListener(this);
		findViewById(R.id.bx_btn_cancel).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		if (WebSiteUrl.BxBetClass == this) {
			WebSiteUrl.BxBetClass = null;
		}
		super.onDestroy();
	}

	// the amount the seek bar points at: k * Bxpl, k = 1..Bxxe
	public int getAmount() {
		// Rounds to the nearest int: with Bxpl 1.5 and progress 2, (2+1)*1.5 = 4.5, which rounds
		// to 5.
		return Math.round((seekBar_Amount.getProgress() + 1) * bxpl);
	}

	public void showAmount() {
		text_Amount.setText("" + getAmount());
	}

	public SeekBar.OnSeekBarChangeListener seekBarAmount = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			showAmount();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bx_btn_ok:
			btn_Ok.setEnabled(false);
			// The amount is read here on the UI thread, so moving the bar after the tap does not
			// change the bet in flight.
			new Thread(new sendBet(getAmount())).start();
			break;
		case R.id.bx_btn_cancel:
			Uri data = Uri.parse("CANCEL");
			Intent result = new Intent(null, data);
			setResult(Activity.RESULT_CANCELED, result);
			finish();
			break;
		default:
			break;
		}
	}

	public class sendBet implements Runnable {
		private int money;

		public sendBet(int money) {
			this.money = money;
		}

		@Override
		public void run() {
			// The table and its shoe, play and chosen limit index all come from AppData's current
			// table.
			BaccaratTableInfo tableInfo = (BaccaratTableInfo) appData.getTableInfoById(appData
					.getTableIndex());
			String params = "GameType=11" + "&Usid=" + appData.getUserName() + "&Tbid="
					+ appData.getTableIndex() + "&Xhid=" + tableInfo.getShoeId() + "&Blid="
					+ tableInfo.getPlayId() + "&Xh=" + tableInfo.getLimitIndex() + "&Type=" + type
					+ "&Money=" + money;
			String strRes = appData.getHttpClient().sendPost(WebSiteUrl.BJL_BX_BET_URL2, params);
			// Both "netError" from the client and an HTML page in place of a reply count as
			// network errors.
			if (strRes.equals("netError") || strRes.startsWith("<!DOCTYPE html PUBLIC")) {
				handler.sendEmptyMessage(SHOW_NETWORK_ERROR);
			} else if (strRes.equals("Results=no")) {
				handler.sendEmptyMessage(USER_LOGOUT);
			} else if (strRes.startsWith("Results=ok")) {
				// Expects "Results=ok#balance#amount"; a missing or non-numeric field is reported
				// as a network error, and if only the amount is bad the new balance has already
				// been stored.
				String[] resInfo = strRes.split("\\#");
				try {
					appData.setBalance(Double.parseDouble(resInfo[1]));
					betMoney = (int) Double.parseDouble(resInfo[2]);
					handler.sendEmptyMessage(BET_SUCCESS);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(SHOW_NETWORK_ERROR);
				}
			} else {
				// Results=error#<reason>
				String[] resInfo = strRes.split("\\#", 2);
				// A limit of 2 keeps any '#' inside the reason; with no '#' the whole reply is
				// shown.
				errorMessage = resInfo.length > 1 ? resInfo[1] : strRes;
				handler.sendEmptyMessage(BET_ERROR);
			}
		}
	}

}
