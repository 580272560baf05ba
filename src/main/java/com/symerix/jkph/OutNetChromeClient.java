/*
 * Updates the external page screen on each progress change. It records the percentage, drives the
 * progress bar, hides the loading overlay above 90 or at 100, and refreshes the title from the
 * page, using the app name when the page has none.
 */
package com.symerix.jkph;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 外站访问加载过程中进度的监控处理
 * @Class com.symerix.jkph.OutNetChromeClient
 */
class OutNetChromeClient extends WebChromeClient {
	final OutNetActivity activity;
	
	OutNetChromeClient(OutNetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) { // 进度百分比变化
		activity.progress = newProgress;
		activity.progressBar.setProgress(newProgress); // 设置进度条进度
		if (newProgress == 100) { // 加载完毕
			activity.progressBar.setVisibility(View.GONE); // 隐藏进度条
			activity.loadLayout.setVisibility(View.GONE); // 隐藏加载中....
		} else {
			activity.progressBar.setVisibility(View.VISIBLE); // 显示进度条
			// At 95, for example, the overlay is hidden while the bar stays visible until 100.
			if (newProgress > 90) {
				activity.loadLayout.setVisibility(View.GONE); // 隐藏加载中....
			}
		}
		// 设置标题
		String title = activity.webView.getTitle();
		// Unlike the main screen, the title is refreshed on every update, not only at 100.
		if (title != null && title.length() > 0) {
			activity.titleView.setText(title);
		} else {
			activity.titleView.setText(activity.getResources().getString(R.string.app_name));
		}
		super.onProgressChanged(view, newProgress);
	}
}
