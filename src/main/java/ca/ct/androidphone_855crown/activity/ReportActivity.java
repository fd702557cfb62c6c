/*
 * Shows one server page in a WebView, chosen from the AppData URL index and user type. Before
 * loading, it copies the session cookie into the WebView cookie store for that page. onCreate
 * creates the handler, then runs init, setCookie and the load in that order, because the first
 * loadurl message shows the dialog that init builds. Link clicks load inside the same view, and a
 * spinner shows on each load until progress reaches 100. Back or Home closes the screen.
 */
package ca.ct.androidphone_855crown.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ca.ct.bean.AppData;
import ca.ct.tools.WebSiteUrl;
import ca.ct.control.HomeWatcher;

import cambodia.ct.phone_855crown.R;

public class ReportActivity extends Activity {

	private ProgressDialog pd;
	private AppData appData;
	/**
	 * The session cookie text from AppData followed by a space and a domain attribute; built once
	 * in onCreate.
	 */
	String cookieString = "";
	private Handler handler;
	private HomeWatcher mHomeWatcher;
	private WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);

		webview = (WebView) findViewById(R.id.web_report);
		
		appData = (AppData) getApplication();
		cookieString = appData.getCookie() + " domain=" + WebSiteUrl.DOMAIN;
		
		// Code 0 shows the spinner when a load starts, and code 1 hides it when the page reports
		// full progress.
		this.handler = new Handler() {
			public void handleMessage(Message msg) {
				if (!Thread.currentThread().isInterrupted()) {
					switch (msg.what) {
					case 0:
						pd.show();
						break;
					case 1:
						pd.hide();
						break;
					default:
						break;
					}
				}

				super.handleMessage(msg);
			}
		};
		init();
		setCookie();
		// Index 0 is the report page. Indexes 1, 2 and 3 are the about, contact and rules pages:
		// user type 2 gets the plain page and any other type the credit variant. Other indexes
		// load nothing. setCookie repeats this mapping and must stay in step with it.
		switch (appData.getUrlIndex()) {
		case 0:
			loadurl(webview, WebSiteUrl.REPORT_URL);
			break;
		case 1:
			if (appData.getUserType() == 2) {
				loadurl(webview,
						WebSiteUrl.ABOUT_URL);
			} else {
				loadurl(webview,
						WebSiteUrl.ABOUT_URL_CREDIT);
			}
			break;
		case 2:
			if (appData.getUserType() == 2) {
				loadurl(webview,
						WebSiteUrl.CONTACT_URL);
			} else {
				loadurl(webview,
						WebSiteUrl.CONTACT_URL_CREDIT);
			}
			break;
		case 3:
			if (appData.getUserType() == 2) {
				loadurl(webview,
						WebSiteUrl.RULES_URL);
			} else {
				loadurl(webview,
						WebSiteUrl.RULES_URL_CREDIT);
			}
			break;
		default:
			break;
		}

	}

	// ---------------HomeWatch-------------//
	public void initHomeWatcher() {
		// On Home the watcher stops, the dialog closes, the WebView's child views are removed and
		// the activity finishes.
		mHomeWatcher = new HomeWatcher(this);
		mHomeWatcher
				.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
					@Override
					public void onHomePressed() {
						// home键
						mHomeWatcher.stopWatch();
						pd.dismiss();
						webview.removeAllViews();
						ReportActivity.this.finish();
					}

					@Override
					public void onHomeLongPressed() {
						// 长按Home键
					}
				});
		mHomeWatcher.startWatch();
	}

	// 设置会话 cookie
	public void setCookie() {

		// The cookie is set only for the URL that onCreate will load, and sync then passes it on
		// to the WebView.
		CookieSyncManager.createInstance(this); // 实例化CookieSyncManager
		CookieManager cookieManager = CookieManager.getInstance();
		switch (appData.getUrlIndex()) {
		case 0:
			cookieManager.setCookie(
					WebSiteUrl.REPORT_URL, cookieString);
			break;
		case 1:
			if (appData.getUserType() == 2) {
				cookieManager
						.setCookie(
								WebSiteUrl.ABOUT_URL,
								cookieString);
			} else {
				cookieManager
						.setCookie(
								WebSiteUrl.ABOUT_URL_CREDIT,
								cookieString);
			}
			break;
		case 2:
			if (appData.getUserType() == 2) {
				cookieManager
						.setCookie(
								WebSiteUrl.CONTACT_URL,
								cookieString);
			} else {
				cookieManager
						.setCookie(
								WebSiteUrl.CONTACT_URL_CREDIT,
								cookieString);
			}
			break;
		case 3:
			if (appData.getUserType() == 2) {
				cookieManager
						.setCookie(
								WebSiteUrl.RULES_URL,
								cookieString);
			} else {
				cookieManager
						.setCookie(
								WebSiteUrl.RULES_URL_CREDIT,
								cookieString);
			}

			break;

		default:
			break;
		}

		// 总之，CookieSyncManager类主要协助WebView同步浏览器网页的Cookie。所以任何的Cookie的创建和管理请使用CookieManager类。
		CookieSyncManager.getInstance().sync();
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void init() {
		webview = (WebView) findViewById(R.id.web_report);

		webview.getSettings().setJavaScriptEnabled(true); // 支持js
		webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，则返回true
		// WebViewClient就是帮助WebView处理各种通知、请求事件的
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.i(WebSiteUrl.Tag, "shouldOverrideUrlLoading="
						+ url);
				loadurl(view, url);
				// Returning true keeps every navigation inside this WebView. Each one goes through
				// loadurl, so the spinner shows again.
				return true;
			}

		});

		/*
		 * WebChromeClient是辅助WebView处理Javascript的对话框，网站图标，网站标题等等。
		 */
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				if (progress == 100) {
					handler.sendEmptyMessage(1);
				}
				super.onProgressChanged(view, progress);
			}
		});
		pd = new ProgressDialog(this);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage("loading....");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Both branches close the screen on Back, whether or not the WebView has history. The
		// dialog is dismissed before the window goes away.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
			pd.dismiss();
			ReportActivity.this.finish();

		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			pd.dismiss();
			ReportActivity.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void ConfirmExit() {

		// Yes finishes only this activity; No just closes the dialog.
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle("退出");
		ad.setMessage("是否退出软件?");
		// 点击是，结束程序
		ad.setPositiveButton("是", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int i) {
				ReportActivity.this.finish();
			}
		});
		// 点击否，不退出程序
		ad.setNegativeButton("否", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int i) {
				return;

			}
		});
		ad.show();// 显示对话框

	}

	public void loadurl(final WebView view, final String url) {
		// The spinner message and the load are queued together on the view's thread, with the
		// message sent just before loadUrl.
		view.post(new Runnable() {
			@Override
			public void run() {
				handler.sendEmptyMessage(0);// 发送一个消息
				view.loadUrl(url);
			}
		});
	}

}
