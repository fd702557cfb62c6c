/*
 * Runs the login screen, which talks to the server on two background threads and reports to the UI
 * thread through one Handler keyed by message codes. onCreate shows a modal dialog and starts the
 * version check. A click starts the login with a new dialog, and every handled message dismisses
 * whichever dialog mProgressDialog holds. Both threads share the application-wide AppData. Its
 * cookie decides whether a new HttpClient session must be opened, and it keeps the client,
 * credentials and parsed server data for later screens.
 */
package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ca.ct.bean.AppData;
import ca.ct.tools.WebSiteUrl;
import ca.ct.service.DrawLuzi;
import ca.ct.service.impl.DrawLuziBean;
import ca.ct.tools.HttpClient;

import cambodia.ct.phone_855crown.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginActivity extends Activity implements View.OnClickListener {
	private EditText name;
	private EditText password;
	private Thread loginThread;
	private Thread downloadThread;
	private AppData appData;
	private DrawLuzi drawLuzi;
	private ProgressDialog mProgressDialog;
	/**
	 * Server's latest version code. ThreadDownload writes it before posting VERSION_CHECK, and the
	 * UI thread compares it; it stays 0 if no reply was parsed.
	 */
	private int iVersion;
	final static int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
	/**
	 * Handler code for a finished version check, kept apart from the 0 to 4 login outcomes.
	 */
	final static int VERSION_CHECK = 99;

	/**
	 * Handled on the UI thread. Codes 0 to 4 come from ThreadLogin, and code 2 also comes from
	 * ThreadDownload. Each message dismisses the current progress dialog before acting.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mProgressDialog.dismiss();
			switch (msg.what) {
			case 0:
				gotoMain();// 打开主界面
				break;

			case 1:
				showToast(getResources().getString(R.string.user_already_login));
				break;

			case 2:
				showToast(getResources().getString(
						R.string.please_check_network));
				break;

			case 3:
				// The digit 3 is appended to the message, so the toast shows the date error text
				// followed by 3.
				showToast(getResources().getString(R.string.date_error) + 3);
				break;

			case 4:
				showToast(getResources().getString(
						R.string.username_password_error));
				break;

			case VERSION_CHECK:
				try {
					// The prompt shows only when the server code is greater than the installed
					// one. For example, server 12 against installed 11 opens alertDownload, while
					// 12 against 12 does nothing.
					if (iVersion > getVersionCode()) {

						alertDownload();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		Button button = (Button) findViewById(R.id.btn_Login);
		name = (EditText) findViewById(R.id.name);
		password = (EditText) findViewById(R.id.password);

		TextView version = (TextView) findViewById(R.id.app_id);
		try {
			String strVersion = getResources().getString(R.string.version_txt);
			version.setText(strVersion + getVersionName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		button.setOnClickListener(this);
		appData = (AppData) getApplication();
		// The DrawLuzi instance lives on the Application object, so it is created once and reused
		// when this screen is created again.
		if (appData.getDrawLuzi() == null) {
			drawLuzi = new DrawLuziBean();
			appData.setDrawLuzi(drawLuzi);
		} else {
			drawLuzi = appData.getDrawLuzi();
		}

		// The dialog is indeterminate and not cancelable. It stays up until the handler receives
		// the version check result or a network error.
		mProgressDialog = ProgressDialog.show(this, getResources().getString(
				R.string.version_check), getResources()
				.getString(R.string.loding), true, false);
		downloadThread = new ThreadDownload();
		downloadThread.start();
	}

	private String getVersionName() throws Exception {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// getPackageName()是你当前类的包名，0代表是获取版本信息
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
				0);
		return packInfo.versionName;
	}

	/**
	 * Percent-encodes a form value as UTF-8. Every Java runtime must support UTF-8, so the catch
	 * exists only to satisfy the checked exception.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns the installed versionCode, which the handler compares with iVersion.
	 */
	private int getVersionCode() throws Exception {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// getPackageName()是你当前类的包名，0代表是获取版本信息
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
				0);
		return packInfo.versionCode;
	}

	@Override
	protected void onDestroy() {
		drawLuzi = null;
		appData = null;
		super.onDestroy();
	}

	/***
	 * 提示更新
	 */
	private void alertDownload() {
		// Accepting opens NotificationUpdateActivity and sets the AppData download flag;
		// cancelling only closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this); // 创建对话框
		builder.setTitle(R.string.app_update); // 设置对话框的标题
		builder.setMessage(R.string.new_version); // 设置对话框的内容
		// 设置对话框的按钮
		builder.setPositiveButton(R.string.update,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent it = new Intent(LoginActivity.this,
								NotificationUpdateActivity.class);
						startActivity(it);
						appData.setDownload(true);
					}
				}).setNegativeButton(R.string.cancle,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		builder.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		// Trimmed values go into AppData before validation, so whitespace-only input counts as
		// empty. ThreadLogin reads the values from AppData, which is why the fields can be cleared
		// right after the thread starts.
		appData.setUserName(name.getText().toString().trim());
		appData.setUserPassword(password.getText().toString().trim());

		if (appData.getUserName() == null
				|| appData.getUserName().length() == 0) {
			showToast(getResources().getString(R.string.please_input_name));
			return;
		}
		if (appData.getUserPassword() == null
				|| appData.getUserPassword().length() == 0) {
			showToast(getResources().getString(R.string.please_input_password));
			return;
		}
		// This replaces the reference in mProgressDialog, so the handler's next message dismisses
		// this dialog.
		mProgressDialog = ProgressDialog.show(this, getResources().getString(
				R.string.please_wait), getResources().getString(
				R.string.loding), true, false);
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(LoginActivity.this.getCurrentFocus()
				.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

		loginThread = new ThreadLogin();
		loginThread.start();
		password.setText("".toCharArray(), 0, 0);
		name.setText("".toCharArray(), 0, 0);
	}

	public void gotoMain() {
		Intent intent = new Intent(LoginActivity.this, MainActivity.class);
		startActivity(intent);
		// 开启动画
		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}

	@SuppressLint("ShowToast")
	public void showToast(String strMessage) {
		Toast toast = Toast.makeText(getApplicationContext(), strMessage,
				3000);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Runs the login as a chain of POSTs that stops at the first failure: session setup, login,
	 * announcement, table info and countdown timer. Code 0 is sent only when all of them succeed.
	 */
	public class ThreadLogin extends Thread {
		@Override
		public void run() {
			AppData appData = (AppData) getApplication(); // onDestroy clears the field while this runs
			// With no cookie, a new HttpClient is opened on the index page and its session id
			// becomes the cookie. With a cookie, the client already in AppData is reused. An
			// IOException while reading the body is only printed, and the login still goes on.
			if (appData.getCookie() == null || appData.getCookie().equals("")) {
				appData.setHttpClient(new HttpClient(
						WebSiteUrl.INDEX, appData.getCookie()));
				
				if (!appData.getHttpClient().connect("POST")) {
					handler.sendEmptyMessage(2);
					return;
				}
				try {
					appData.getHttpClient().getBodyString("UTF-8");
					appData.setCookie(appData.getHttpClient()
							.getSessionId());
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
			String strRes;
			String sUrl;
			String sParams;

			sUrl = WebSiteUrl.LOGIN_URL;
			sParams = "language=" + "0" + "&sUserId="
					+ encodeParam(appData.getUserName()) + "&sUserPassword="
					+ encodeParam(appData.getUserPassword());

			strRes = appData.getHttpClient().sendPost(sUrl,
					sParams);
			// The reply is matched by prefix. Anything other than the three known prefixes,
			// network failures included, yields code 2.
			if (strRes.startsWith("User has already login")) {
				handler.sendEmptyMessage(1);
			} else if (strRes.startsWith("User Name/Password input error")) {
				handler.sendEmptyMessage(4);
				// Clearing the cookie makes the next attempt open a new session.
				appData.setCookie("");
			} else if (!strRes.startsWith("LoginOK")) {
				handler.sendEmptyMessage(2);
			} else {

				sUrl = WebSiteUrl.ANNOUNCEMENT_URL;
				sParams = "GameType=" + "11" + "&lng=" + "0" + "&Usid="
						+ encodeParam(appData.getUserName());
				strRes = appData.getHttpClient().sendPost(sUrl,
						sParams);
				if (strRes.equals("netError")) {
					handler.sendEmptyMessage(2);
				} else {
					// The announcement is the text after the first Results=ok| marker. With no
					// marker the split returns one element, and an empty announcement is stored.
					String[] ann = strRes.split("Results=ok\\|");
					appData.setAnnouncement(ann.length > 1 ? ann[1] : "");

					sUrl = WebSiteUrl.TABLEINFO_URL;
					// The table info request reuses the announcement parameters.
					strRes = appData.getHttpClient().sendPost(
							sUrl, sParams);
					if (strRes.equals("netError")) {
						handler.sendEmptyMessage(2);
					} else {
						Log.i(WebSiteUrl.Tag, strRes);
						String[] tableInfo = strRes.split("\\^");
						// A reply with fewer than 32 caret-separated fields is rejected with code
						// 3 before splitTableInfo parses it. For example, a^b splits into 2
						// fields.
						if (tableInfo.length < 32) {
							handler.sendEmptyMessage(3);
						} else {
							appData.splitTableInfo(strRes);

							sUrl = WebSiteUrl.COUNTDOWN_URL;
							strRes = appData.getHttpClient().sendPost(
									sUrl, "");
							if (strRes.equals("netError")) {
								handler.sendEmptyMessage(2);
							} else {
								// The countdown reply is parsed only after the table info, and
								// only then does code 0 open the main screen.
								appData.splitTimer(strRes);
								handler.sendEmptyMessage(0);
							}
						}
					}
				}

			}
		}
	}

	/**
	 * Opens the session the same way ThreadLogin does if no cookie is held, then asks for the
	 * current version with a fixed website parameter.
	 */
	public class ThreadDownload extends Thread {
		public void run() {
			AppData appData = (AppData) getApplication(); // onDestroy clears the field while this runs
			if (appData.getCookie() == null
					|| appData.getCookie().equals("")) {
				appData.setHttpClient(new HttpClient(
						WebSiteUrl.INDEX, appData.getCookie()));

				if (!appData.getHttpClient().connect("POST")) {
					handler.sendEmptyMessage(2);
					return;
				}

				try {
					appData.getHttpClient().getBodyString("UTF-8");
					appData.setCookie(appData.getHttpClient()
							.getSessionId());
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
			String strRes;
			String sUrl;
			String sParams;
			sUrl = WebSiteUrl.CHECK_VERSION;
			sParams = "website=855crown_phone";
			strRes = appData.getHttpClient().sendPost(sUrl,
					sParams);
			Log.i("我的信息","网址："+WebSiteUrl.CHECK_VERSION+"；参数："+sParams);
			Log.i("我的信息", strRes);
			if (strRes.equals("netError")) {
				handler.sendEmptyMessage(2);
			} else {
				Log.v("检测版品", strRes);
				// The reply is read as versionCode#apkUrl, so 12#path sets iVersion to 12 and
				// stores path as the APK URL. A reply without # or with a non-numeric first field
				// leaves both untouched. VERSION_CHECK is still sent in that case, so the dialog
				// is dismissed.
				String[] ver = strRes.split("#");
				if (ver.length > 1 && ver[0].matches("\\d+")) {
					iVersion = Integer.parseInt(ver[0]);
					appData.setApkUrl(ver[1]);
				}
				handler.sendEmptyMessage(VERSION_CHECK);
			}
		}
	}
}
