/*
 * Updates the app across two launches of the same activity. A normal launch creates the
 * notification channel on API 26+, then starts a thread that downloads AppData's APK URL into app
 * storage with percent progress in one notification, and finishes at once. That thread writes the
 * file into a PackageInstaller session and commits it with a PendingIntent that points back here.
 * The later launch carries ACTION_INSTALL_STATUS and only reads the installer's status: it opens
 * the confirmation screen when the user must approve, or shows the failure notice and toast. Every
 * notification uses one id, so each one replaces the last.
 */
package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import ca.ct.bean.AppData;

import cambodia.ct.phone_855crown.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the newer APK (AppData.getApkUrl()) with its progress in a notification, then hands it
 * to the system's installer. Shows no screen of its own: it starts the download and finishes. The
 * installer's answer comes back to it with ACTION_INSTALL_STATUS.
 */
public class NotificationUpdateActivity extends Activity {
	private static final String ACTION_INSTALL_STATUS = "ca.ct.androidphone_855crown.INSTALL_STATUS";
	private static final String CHANNEL_ID = "update";
	private static final String APK_NAME = "855crown.apk";
	private static final int NOTIFICATION_ID = 855;
	private static final int UPDATE_FAIL = 1;

	private AppData appData;
	private Context context;
	private NotificationManager notificationManager;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_FAIL:
				Toast.makeText(context, context.getString(R.string.update_failed), Toast.LENGTH_LONG)
						.show();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appData = (AppData) getApplication();
		// Uses the application context because it outlives this activity, which finishes right
		// after starting the thread that keeps using it.
		context = getApplicationContext();
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		if (ACTION_INSTALL_STATUS.equals(getIntent().getAction())) {
			installStatus(getIntent());
		} else {
			if (Build.VERSION.SDK_INT >= 26) {
				NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
						context.getString(R.string.update_channel), NotificationManager.IMPORTANCE_LOW);
				notificationManager.createNotificationChannel(channel);
			}
			new Thread(new downloadApk(appData.getApkUrl())).start();
		}
		// Finishes in both branches; the download thread keeps running after this.
		finish();
	}

	// the installer's answer: it may need the user's confirmation first
	private void installStatus(Intent intent) {
		// A missing status is read as a failure.
		int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
		if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
			Intent confirm = (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT);
			if (confirm != null) {
				confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(confirm);
			}
		} else if (status != PackageInstaller.STATUS_SUCCESS) {
			updateFailed();
		}
	}

	private Notification.Builder newBuilder() {
		// On API 26+ a builder must name a channel; older builders take none.
		if (Build.VERSION.SDK_INT >= 26) {
			return new Notification.Builder(context, CHANNEL_ID);
		}
		return new Notification.Builder(context);
	}

	private void showProgress(int percent, boolean indeterminate) {
		// The bar is out of 100; in indeterminate mode it moves with no text, which is used before
		// the size is known.
		Notification.Builder builder = newBuilder()
				.setSmallIcon(android.R.drawable.stat_sys_download)
				.setContentTitle(context.getString(R.string.update_downloading))
				.setContentText(indeterminate ? "" : percent + "%")
				.setProgress(100, percent, indeterminate)
				.setOngoing(true)
				.setOnlyAlertOnce(true);
		// Ongoing keeps the user from swiping it away, and only-alert-once stops each percent
		// update from alerting again.
		notificationManager.notify(NOTIFICATION_ID, builder.build());
	}

	private void updateFailed() {
		Notification.Builder builder = newBuilder()
				.setSmallIcon(android.R.drawable.stat_notify_error)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.update_failed))
				.setAutoCancel(true);
		notificationManager.notify(NOTIFICATION_ID, builder.build());
		// Goes through the handler because this method can run on the download thread.
		handler.sendEmptyMessage(UPDATE_FAIL);
	}

	// writes the APK into an installer session and commits it; the answer comes to this activity
	private void install(File apk) throws IOException {
		PackageInstaller installer = context.getPackageManager().getPackageInstaller();
		PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
				PackageInstaller.SessionParams.MODE_FULL_INSTALL);
		// The session id is also the PendingIntent request code, so each session gets its own
		// PendingIntent.
		int sessionId = installer.createSession(params);
		PackageInstaller.Session session = installer.openSession(sessionId);
		try {
			OutputStream out = session.openWrite(APK_NAME, 0, apk.length());
			InputStream in = new FileInputStream(apk);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			// fsync runs before close so that all written bytes reach the installer before commit.
			session.fsync(out);
			out.close();

			Intent intent = new Intent(context, NotificationUpdateActivity.class);
			intent.setAction(ACTION_INSTALL_STATUS);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			int flags = PendingIntent.FLAG_UPDATE_CURRENT;
			if (Build.VERSION.SDK_INT >= 31) {
				flags |= PendingIntent.FLAG_MUTABLE;	// the installer fills in the status
			}
			PendingIntent pendingIntent = PendingIntent.getActivity(context, sessionId, intent, flags);
			session.commit(pendingIntent.getIntentSender());
			session.close();
		} catch (IOException e) {
			session.abandon();
			throw e;
		} catch (RuntimeException e) {
			session.abandon();
			throw e;
		}
	}

	public class downloadApk implements Runnable {
		private String apkUrl;

		public downloadApk(String apkUrl) {
			this.apkUrl = apkUrl;
		}

		@Override
		public void run() {
			File dir = context.getExternalFilesDir(null);
			// Falls back to internal storage when no external app directory is available.
			if (dir == null) {
				dir = context.getFilesDir();
			}
			File apk = new File(dir, APK_NAME);
			try {
				showProgress(0, true);
				HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				// Any reply other than 200, redirects included, becomes an IOException and
				// therefore a failure notice.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + conn.getResponseCode());
				}
				// Is -1 when the server sends no length; total then stays non-positive and the bar
				// stays indeterminate.
				int total = conn.getContentLength();
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(apk);
				byte[] buffer = new byte[8192];
				long done = 0;
				int percent = -1;
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
					done += len;
					// Notifies only when the whole percent changes: with 3,000,000 bytes, each
					// 30,000 bytes moves one step, so there are at most 101 updates rather than
					// one per 8 KB chunk; done is a long, so done*100 does not overflow.
					if (total > 0 && (int) (done * 100 / total) != percent) {
						percent = (int) (done * 100 / total);
						showProgress(percent, false);
					}
				}
				out.close();
				in.close();
				conn.disconnect();
				// Clears the progress notification before the file goes to the installer.
				notificationManager.cancel(NOTIFICATION_ID);
				install(apk);
			} catch (Exception e) {
				e.printStackTrace();
				updateFailed();
			} finally {
				// Clears AppData's download flag after both success and failure.
				appData.setDownload(false);
			}
		}
	}

}
