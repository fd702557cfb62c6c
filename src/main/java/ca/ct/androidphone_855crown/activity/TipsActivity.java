/*
 * Shows a tips screen whose two View handlers close it with a result the caller can tell apart:
 * RESULT_CANCELED with data URI CANCEL, or RESULT_OK with OK.
 */
package ca.ct.androidphone_855crown.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cambodia.ct.phone_855crown.R;

public class TipsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tips);
	}

	public void onCancelApp(View v) {
		Uri data = Uri.parse("CANCEL");
		// The Intent carries only the data URI, with no action.
		Intent result = new Intent(null, data);
		setResult(Activity.RESULT_CANCELED, result);
		finish();

	}

	public void onExitApp(View v) {
		Uri data = Uri.parse("OK");
		Intent result = new Intent(null, data);
		setResult(Activity.RESULT_OK, result);
		finish();
	}

}
