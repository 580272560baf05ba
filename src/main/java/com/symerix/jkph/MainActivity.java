/*
 * Hosts the app's main web page in one WebView, with a bottom navigation grid, a back button, a
 * progress bar, a delayed loading overlay and a network-failure panel. onCreate fills the
 * navigation entries, binds the views, configures the WebView and starts the home load, enables
 * push, may load a pushed URL and schedules the first-run check, in that order. MainWebViewClient,
 * MainChromeClient, MainLoadingTask, MainNetworkTask and MainExitListener read and write its
 * package-visible fields, such as loadingNeeded, progress, reloadUrl, exitDialog and navAdapter.
 * Those fields are the state shared between the activity and its callbacks.
 */
package com.symerix.jkph;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symerix.jkph.adapter.MainNavAdapter;
import com.symerix.jkph.common.AppUtils;
import com.symerix.jkph.common.CustomDialog;
import com.symerix.jkph.common.ServerUrls;
import com.symerix.jkph.common.SplashPrefs;
import com.symerix.jkph.entity.MainNavInfo;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

public class MainActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	TextView titleView; // 标题
	ImageView backButton; // 返回按钮
	GridView navGrid; // 导航列表
	/**
	 * Static so the web and chrome clients can reach it as MainActivity.webView. It holds the view
	 * of the most recently created instance.
	 */
	public static WebView webView; // WEB视图
	ProgressBar progressBar; // 进度条
	LinearLayout loadingBg; // 加载背景
	private ArrayList navList; // 导航列表
	MainNavAdapter navAdapter;
	LinearLayout loadLayout; // 加载中...
	LinearLayout netFailedLayout; // 连接不上网络
	private Button reloadButton; // 重新加载
	CustomDialog exitDialog;
	/**
	 * Set when a pushed URL replaced the home page. onKeyDown uses it to load the home URL when
	 * the history cannot go back, and then clears it.
	 */
	private boolean pushLoaded = false; // 是否主界面加载推送URL
	/**
	 * Cleared by MainNetworkTask before its Wi-Fi version check, so the check runs at most once
	 * per activity instance.
	 */
	boolean wifiPromptPending = true; // 设置WIFI检查
	/**
	 * Set true before each load and false by MainWebViewClient.onReceivedError. MainLoadingTask
	 * shows the overlay only while it is true, and onPageFinished uses it to pick the web view or
	 * the failure panel.
	 */
	boolean loadingNeeded = true;
	/**
	 * URL that the reload button loads. onReceivedError overwrites it with the failing URL.
	 */
	String reloadUrl = ServerUrls.wechatUrl;
	/**
	 * Last percentage reported by MainChromeClient, from 0 to 100. MainLoadingTask skips the
	 * overlay once it reaches 100.
	 */
	int progress = 0;
	Context appContext;
	/**
	 * Index i pairs with ServerUrls.allUrls[i] in initNavList, so allUrls needs at least as many
	 * entries as there are names.
	 */
	private String[] navNames = { "首页", "单品", "我", "意见反馈" }; // 导航名称
	public static String EXTRA_OUTNET_URL = "extra_name_outnet_url"; // 各种传递URL的KEY

	// 初始化导航组件
	private void initViews() {
		titleView = (TextView) findViewById(R.id.main_title);
		backButton = (ImageView) findViewById(R.id.main_back);
		navGrid = (GridView) findViewById(R.id.main_gridview);
		webView = (WebView) findViewById(R.id.main_webview);
		progressBar = (ProgressBar) findViewById(R.id.main_progress_hor);
		loadLayout = (LinearLayout) findViewById(R.id.main_load_layout);
		loadingBg = (LinearLayout) findViewById(R.id.main_loading_bg);
		netFailedLayout = (LinearLayout) findViewById(R.id.main_connect_net_failed);
		reloadButton = (Button) findViewById(R.id.connect_net_failed_reload);
		navAdapter = new MainNavAdapter(appContext, navList);
		navGrid.setAdapter(navAdapter);
		// One column per entry keeps all four items in a single row.
		navGrid.setNumColumns(navList.size());
		// A transparent selector hides the default press highlight. The adapter's selected
		// position marks the current tab instead.
		navGrid.setSelector(new ColorDrawable(0));
		reloadButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		navGrid.setOnItemClickListener(this);
	}

	// 设置WEB显示或隐藏
	public static void setWebVisible(boolean loadSuccess, WebView web,
			LinearLayout failed) {
		// After each call exactly one of the web view and the failure panel is visible, and GONE
		// also frees the other's layout space.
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
		// The default agent string goes to AppUtils.buildUserAgent with a fixed prefix, and the
		// result replaces the agent sent with every request.
		webSettings.setUserAgentString(AppUtils.buildUserAgent(appContext,
				"yiLanJKPH/", userAgent));
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAppCacheEnabled(true);
		// removeJavascriptInterface exists only from API 11, so older versions skip the call.
		if (AppUtils.getSdkInt() > 10) {
			webView.removeJavascriptInterface("searchBoxJavaBridge_"); // 消除JS接口漏洞
		}
		// Posted before loadUrl, so the overlay appears one second into the load if the page has
		// not finished by then.
		showLoadingDelayed(); // 显示加载ing
		webView.loadUrl(ServerUrls.wechatUrl);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new MainChromeClient(this));
	}

	// 是否首次运行
	private void checkFirstRun() {
		SplashPrefs prefs = SplashPrefs.getInstance(this);
		boolean isRun = prefs.isSplashShown();
		String netType = AppUtils.getNetworkType(this);
		// isSplashShown is read before it is set to true below, so it reports the state from
		// before this launch. False hides the loading background at once; true hides it after 1.5
		// s and may start the Wi-Fi version check.
		if (!isRun) {
			loadingBg.setVisibility(View.GONE);
		} else {
			// 非首次进入
			new Handler().postDelayed(
					new MainNetworkTask(this, netType), 1500L);
		}
		// Marks the splash as shown, so SplashActivity goes straight to this screen on later
		// launches.
		prefs.setSplashShown(true);
	}

	// 初始化导航列表数据
	private void initNavList() {
		// Clearing first keeps the list at exactly navNames.length entries if this method runs
		// again.
		if (navList != null && navList.size() > 0) {
			navList.clear();
		}
		MainNavInfo navInfo;
		for (int i = 0; i < navNames.length; i++) {
			navInfo = new MainNavInfo();
			navInfo.setNavName(navNames[i]);
			navInfo.setNavUrl(ServerUrls.allUrls[i]);
			navList.add(navInfo);
		}
	}

	// 友盟推送
	private void initPush() {
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable();
		mPushAgent.onAppStart();
	}

	// 是否加载推送URL
	private void handlePushUrl() {
		// The extra is absent on a normal launch, so pushUrl is null and nothing changes.
		String pushUrl = getIntent().getStringExtra("umeng_push_url");
		if (webView != null && pushUrl != null && pushUrl.length() > 0) {
			// 是否有推送URL，有则WEB加载并显示
			if (pushUrl.startsWith(ServerUrls.getBaseUrl())) {
				showLoadingDelayed();
				loadingNeeded = true;
				pushLoaded = true; // 表示主界面有推送URL加载
				webView.loadUrl(pushUrl);
				// Position -1 matches no item, so no tab is highlighted while the pushed page is
				// shown.
				if (navAdapter != null) {
					// 防止导航栏高亮
					navAdapter.setSelectedPosition(-1);
				}
			}
		}
	}

	// 加载中任务的处理
	final void showLoadingDelayed() {
		// Each call posts a new MainLoadingTask to the main thread, to run after one second.
		// Several tasks can be pending at once, and each one rechecks loadingNeeded and progress
		// when it runs.
		new Handler().postDelayed(new MainLoadingTask(this), 1000L);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_back: // 返回
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			}
			break;
		case R.id.connect_net_failed_reload: // 连接不上网络
			loadingNeeded = true;
			showLoadingDelayed();
			// After an error reloadUrl holds the failing URL; otherwise it still holds the home
			// URL.
			webView.loadUrl(reloadUrl);
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reads the current configuration from resources instead of newConfig. A turn to portrait
		// closes an exit dialog that is showing.
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
			if (exitDialog != null && exitDialog.isShowing()) {
				exitDialog.dismissDialog(); // 隐藏操作提示框
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		appContext = this;
		// navList must exist and be filled before initViews builds the adapter from it.
		// setupWebView must run before handlePushUrl, so that a pushed URL load replaces the home
		// load.
		navList = new ArrayList();
		initNavList();
		initViews();
		setupWebView();
		initPush();
		handlePushUrl();
		checkFirstRun();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) { // 导航项点击
		// position indexes navList directly, because the adapter was built from the same list.
		MainNavInfo nav = (MainNavInfo) navList.get(position);
		String url = nav.getNavUrl();
		if (url != null && url.length() > 0) {
			showLoadingDelayed();
			loadingNeeded = true;
			webView.loadUrl(url);
		}
		// The tapped item is highlighted even when its URL is empty and nothing loads.
		navAdapter.setSelectedPosition(position); // 设置导航选中项
		navAdapter.notifyDataSetChanged(); // 更新导航
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 后退键
		if (keyCode == KeyEvent.KEYCODE_BACK && !isFinishing()
				&& webView != null) {
			String url = webView.getUrl();
			// On any of the four top-level pages, back opens the exit confirmation instead of
			// navigating. Elsewhere it walks the history, and a pushed page with no history falls
			// back to the home URL.
			if (ServerUrls.wechatUrl.equals(url) ||
					ServerUrls.wechatProductionsUrl.equals(url) ||
					ServerUrls.wechatUserUrl.equals(url) ||
					ServerUrls.wechatSuggestUrl.equals(url)) {
				exitDialog = new CustomDialog(this);
				exitDialog.showDialog("退出健康平衡吗？", "退出", "", 0);
				exitDialog.setMessage("关注我的健康生活，欢迎常来哦", 14);
				exitDialog.setGravities(Gravity.LEFT, -1);
				exitDialog.setConfirmListener(new MainExitListener(this));
			} else {
				if (webView.canGoBack()) {
					webView.goBack();
				} else if (pushLoaded && !webView.canGoBack()) {
					// 主界面加载推送URL，返回不了则加载主页
					pushLoaded = false;
					webView.loadUrl(ServerUrls.wechatUrl);
				}
			}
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
