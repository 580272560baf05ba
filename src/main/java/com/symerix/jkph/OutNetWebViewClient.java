/*
 * Watches loads in the external page WebView. An error records the failing URL and shows the
 * failure panel, and a finished page shows whichever of the web view and the panel loadingNeeded
 * selects. Link handling opens settings for the fixed scheme and loads http and https URLs in
 * place.
 */
package com.symerix.jkph;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.symerix.jkph.settings.SettingsActivity;

/**
 * 外站访问过程中的状态监控处理
 * @Class com.symerix.jkph.OutNetWebViewClient
 */
class OutNetWebViewClient extends WebViewClient {
	final OutNetActivity activity;
	
	OutNetWebViewClient(OutNetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) { // 页面加载结束时调用
		OutNetActivity.setWebVisible(activity.loadingNeeded, activity.webView, activity.netFailedLayout);
		super.onPageFinished(view, url);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) { // 在访问错误时调用
		// Stored so the reload button retries the URL that failed.
		activity.pageUrl = failingUrl;
		activity.loadingNeeded = false;
		OutNetActivity.setWebVisible(false, activity.webView, activity.netFailedLayout);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) { // 处理重定向请求
		if ("msmh://setting".equals(url)) { // 跳到设置界面
			Intent setting = new Intent(activity.appContext, SettingsActivity.class);
			activity.startActivity(setting);
		} else if (url != null && (url.startsWith("http://")
				|| url.startsWith("https://"))) { // 直接加载URL
			activity.showLoadingDelayed(); // 显示加载中...
			activity.loadingNeeded = true;
			view.loadUrl(url);
		}
		// Returning true means every URL is handled here. A URL that is neither the settings
		// scheme nor http or https is not loaded.
		return true;
	}
}
