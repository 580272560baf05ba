/*
 * Tracks page loads in the main WebView and routes its navigation. The fixed settings scheme opens
 * SettingsActivity, a URL without the server base opens in OutNetActivity, and other http or https
 * URLs load in place with the loading overlay. An error stores the failing URL and clears
 * loadingNeeded, which keeps the failure panel in front when the page finishes.
 */
package com.symerix.jkph;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.symerix.jkph.common.ServerUrls;
import com.symerix.jkph.settings.SettingsActivity;

/**
 * 首页访问过程中的状态监控处理
 * @Class com.symerix.jkph.MainWebViewClient
 */
class MainWebViewClient extends WebViewClient {
	final MainActivity activity;
	
	MainWebViewClient(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) { // 页面加载结束时调用
		// Passes loadingNeeded rather than true, so a load whose error cleared the flag leaves the
		// failure panel visible.
		MainActivity.setWebVisible(activity.loadingNeeded, MainActivity.webView, activity.netFailedLayout);
		super.onPageFinished(view, url);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) { // 在访问错误时调用
		// Stored so the reload button retries this URL.
		activity.reloadUrl = failingUrl;
		activity.loadingNeeded = false;
		MainActivity.setWebVisible(false, MainActivity.webView, activity.netFailedLayout);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if ("msmh://setting".equals(url)) { // 跳到设置界面
			Intent setting = new Intent(activity.appContext, SettingsActivity.class);
			activity.startActivity(setting);
		} else if (url != null && !url.contains(ServerUrls.getBaseUrl())) { // 跳到其他网站
			Intent outnet = new Intent(activity.appContext, OutNetActivity.class);
			outnet.putExtra(MainActivity.EXTRA_OUTNET_URL, url);
			activity.startActivity(outnet);
		} else if (url != null && (url.startsWith("http://")
				|| url.startsWith("https://"))) { // 直接加载URL
			activity.showLoadingDelayed(); // 显示加载中...
			activity.loadingNeeded = true;
			view.loadUrl(url);
		}
		// Always returns true, so the WebView never loads a URL by itself. A URL that matches no
		// branch above is not loaded.
		return true;
	}
}
