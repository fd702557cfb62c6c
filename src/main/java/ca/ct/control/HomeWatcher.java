/*
 * Watches the close-system-dialogs broadcast and passes the home or recent-apps reason on to a
 * listener. setOnHomePressedListener must run before startWatch, because it creates the receiver
 * that startWatch registers. stopWatch unregisters the receiver and drops it, so watching again
 * needs the listener set again.
 */
package ca.ct.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Tells the listener when the home key (reason "homekey") or the recent apps key (reason
 * "recentapps") closes the system dialogs.
 */
public class HomeWatcher {

	private Context mContext;
	private IntentFilter mFilter;
	private OnHomePressedListener mListener;
	private InnerReceiver mReceiver;

	public interface OnHomePressedListener {
		public void onHomePressed();

		public void onHomeLongPressed();
	}

	public HomeWatcher(Context context) {
		mContext = context;
		// The filter matches only ACTION_CLOSE_SYSTEM_DIALOGS; onReceive still checks the action
		// before reading the reason.
		mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}

	public void setOnHomePressedListener(OnHomePressedListener listener) {
		mListener = listener;
		mReceiver = new InnerReceiver();
	}

	public void startWatch() {
		if (mReceiver != null) {
			// From API 33 on, the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps
			// cannot deliver broadcasts to it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				mContext.registerReceiver(mReceiver, mFilter,
						Context.RECEIVER_NOT_EXPORTED);
			} else {
				mContext.registerReceiver(mReceiver, mFilter);
			}
		}
	}

	public void stopWatch() {
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}

	class InnerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
				String reason = intent.getStringExtra("reason");
				// Broadcasts with no reason, or with a reason other than the two below, are
				// ignored.
				if (reason != null && mListener != null) {
					if ("homekey".equals(reason)) {
						mListener.onHomePressed();
					} else if ("recentapps".equals(reason)) {
						mListener.onHomeLongPressed();
					}
				}
			}
		}
	}
}
