/*
 * Lets the user pick one of a table's four bet limits. The table comes from AppData's
 * clicked-button index, and each limit text fills one button. A pick stores the limit's position
 * (1..4) on the table, makes that table current in AppData and closes with RESULT_OK. Cancel and
 * Back both close with RESULT_CANCELED.
 */
package ca.ct.androidphone_855crown.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ca.ct.bean.AppData;
import ca.ct.bean.TableInfo;

import cambodia.ct.phone_855crown.R;

/**
 * Shows the four bet limits of the table clicked in the lobby; the chosen one becomes the table's
 * limit index and the table becomes the current table.
 */
public class LimitActivity extends Activity implements View.OnClickListener {
	private AppData appData;
	private TableInfo tableInfo;
	private int tableId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_limit);

		appData = (AppData) getApplication();
		tableId = appData.getClickButtonIndex();
		tableInfo = appData.getTableInfoById(tableId);

		((TextView) findViewById(R.id.limit_txt_table)).setText(getTableName(tableId));

		initLimitButton(R.id.limit_btn_1, tableInfo.getLimitIndex1());
		initLimitButton(R.id.limit_btn_2, tableInfo.getLimitIndex2());
		initLimitButton(R.id.limit_btn_3, tableInfo.getLimitIndex3());
		initLimitButton(R.id.limit_btn_4, tableInfo.getLimitIndex4());

		findViewById(R.id.limit_btn_cancel).setOnClickListener(this);
	}

	// a limit without text is not offered
	private void initLimitButton(int id, String limit) {
		Button button = (Button) findViewById(id);
		if (limit == null) {
			// GONE also removes the button's space, and the button gets no listener, so it can
			// never be picked.
			button.setVisibility(View.GONE);
		} else {
			button.setText(limit);
			button.setOnClickListener(this);
		}
	}

	/**
	 * Maps a table id to its display name; for example, 13 gives "B05", 14 gives "B06" and 11
	 * gives "IB01", and any unlisted id falls back to "B01".
	 */
	public String getTableName(int i) {
		String name = "B01";
		if (i == 1 || i == 2 || i == 3) {
			name = "B0" + i;
		} else if (i == 13 || i == 14) {
			name = "B0" + (i - 8);
		} else if (i == 11 || i == 12) {
			name = "IB0" + (i - 10);
		} else if (i == 21) {
			name = "R01";
		} else if (i == 22) {
			name = "R02";
		} else if (i == 41) {
			name = "D01";
		}
		return name;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.limit_btn_1:
			selectLimit(1);
			break;
		case R.id.limit_btn_2:
			selectLimit(2);
			break;
		case R.id.limit_btn_3:
			selectLimit(3);
			break;
		case R.id.limit_btn_4:
			selectLimit(4);
			break;
		case R.id.limit_btn_cancel:
			cancel();
			break;
		default:
			break;
		}
	}

	public void selectLimit(int index) {
		// Stores the button's position, not the limit text; BxBetActivity later sends this value
		// as Xh.
		tableInfo.setLimitIndex(index);
		// The clicked table becomes the current one only on a pick; cancel leaves tableIndex
		// unchanged.
		appData.setTableIndex(tableId);
		Uri data = Uri.parse("OK");
		Intent result = new Intent(null, data);
		setResult(Activity.RESULT_OK, result);
		finish();
	}

	public void cancel() {
		Uri data = Uri.parse("CANCEL");
		Intent result = new Intent(null, data);
		setResult(Activity.RESULT_CANCELED, result);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back goes through cancel, so the caller always gets RESULT_CANCELED with the CANCEL
		// marker.
		cancel();
	}

}
