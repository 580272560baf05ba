/*
 * Shows one external URL, passed under MainActivity.EXTRA_OUTNET_URL, in its own WebView with a
 * title, a progress bar, a delayed loading overlay and a network-failure panel. onCreate reads the
 * URL, binds the views, then configures the WebView and starts the load. OutNetWebViewClient,
 * OutNetChromeClient and OutNetLoadingTask share the package-visible fields loadingNeeded,
 * progress and pageUrl with it. The back button and the back key both finish the activity instead
 * of walking the page history.
 */
package com.symerix.jkph;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symerix.jkph.common.AppUtils;
import com.symerix.jkph.common.ServerUrls;

public class OutNetActivity extends Activity implements View.OnClickListener {

	TextView titleView; // 标题
	private ImageView backButton; // 后退按钮
	WebView webView; // WEB视图
	ProgressBar progressBar; // 进度条
	LinearLayout loadLayout; // 加载中...
	LinearLayout netFailedLayout; // 连接不上网络
	private Button reloadButton; // 重新加载
	/**
	 * Cleared by OutNetWebViewClient on a load error and set again before each new load. It
	 * decides whether the overlay may appear, and which of the web view and the failure panel
	 * stays visible after a page finishes.
	 */
	boolean loadingNeeded = true;
	/**
	 * onCreate replaces it with the intent extra, and an error replaces it with the failing URL.
	 * The reload button loads it again.
	 */
	String pageUrl = ServerUrls.wechatUrl;
	/**
	 * Last percentage from OutNetChromeClient, from 0 to 100. OutNetLoadingTask does nothing once
	 * it is 100.
	 */
	int progress = 0;
	Context appContext;

	// 初始化组件
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.outnet_back);
		titleView = (TextView) findViewById(R.id.outnet_title);
		webView = (WebView) findViewById(R.id.outnet_webview);
		progressBar = (ProgressBar) findViewById(R.id.outnet_progress_hor);
		loadLayout = (LinearLayout) findViewById(R.id.outnet_load_layout);
		netFailedLayout = (LinearLayout) findViewById(R.id.outnet_connect_net_failed);
		reloadButton = (Button) findViewById(R.id.connect_net_failed_reload);
		backButton.setOnClickListener(this);
		reloadButton.setOnClickListener(this);
	}

	// 设置WEB显示或隐藏
	public static void setWebVisible(boolean loadSuccess, WebView web,
			LinearLayout failed) {
		// After each call exactly one of the web view and the failure panel is visible.
		if (loadSuccess) {
			web.setVisibility(View.VISIBLE);
			failed.setVisibility(View.GONE);
		} else {
			web.setVisibility(View.GONE);
			failed.setVisibility(View.VISIBLE);
		}
	}

	// 配置WEB
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi", "JavascriptInterface" })
	private void setupWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true); // JS设置
		String userAgent = webSettings.getUserAgentString();
		// The default agent string gets the same prefix as on the main screen, so both WebViews
		// send the same agent format.
		webSettings.setUserAgentString(AppUtils.buildUserAgent(appContext,
				"yiLanJKPH/", userAgent));
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAppCacheEnabled(true);
		// removeJavascriptInterface exists only from API 11, so older versions skip the call.
		if (AppUtils.getSdkInt() > 10) {
			webView.removeJavascriptInterface("searchBoxJavaBridge_"); // 消除JS接口漏洞
		}
		// Posted before loadUrl, so the overlay fires one second into the load if progress is
		// still below 100.
		showLoadingDelayed(); // 显示加载ing.....
		webView.loadUrl(pageUrl);
		webView.setWebViewClient(new OutNetWebViewClient(this));
		webView.setWebChromeClient(new OutNetChromeClient(this));
	}

	// 加载中延时任务
	final void showLoadingDelayed() {
		new Handler().postDelayed(new OutNetLoadingTask(this), 1000L);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.outnet_back: // 后退按钮
			finish();
			break;
		case R.id.connect_net_failed_reload: // 连接不上网络
			loadingNeeded = true;
			showLoadingDelayed();
			// Retries pageUrl, which after an error holds the URL that failed.
			webView.loadUrl(pageUrl);
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outnet);
		appContext = this;
		// Must be read before setupWebView, which loads pageUrl.
		pageUrl = getIntent().getStringExtra(MainActivity.EXTRA_OUTNET_URL);
		initViews();
		setupWebView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on the back key without consulting the WebView history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.b_2.b(this);
	}
}
