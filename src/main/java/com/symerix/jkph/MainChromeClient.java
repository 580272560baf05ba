/*
 * Handles each progress update of the main WebView. It switches between the navigation grid and
 * the back button, highlights the matching tab and drives the progress bar. At 100 it hides the
 * loading views and sets the title. It also writes the activity's progress field, which
 * MainLoadingTask reads to decide whether to show the overlay.
 */
package com.symerix.jkph;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.symerix.jkph.common.ServerUrls;

/**
 * 首页加载过程中进度的监控处理
 * @Class com.symerix.jkph.MainChromeClient
 */
class MainChromeClient extends WebChromeClient {
	final MainActivity activity;
	
	MainChromeClient(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) { // 进度百分比变化
		String url = view.getUrl();
		// Top-level pages show the navigation grid; any other URL shows the back button instead.
		if (ServerUrls.wechatUrl.equals(url) ||
				ServerUrls.wechatProductionsUrl.equals(url) ||
				ServerUrls.wechatUserUrl.equals(url) ||
				ServerUrls.wechatSuggestUrl.equals(url)) {
			activity.navGrid.setVisibility(View.VISIBLE);
			activity.backButton.setVisibility(View.GONE);
		} else {
			activity.navGrid.setVisibility(View.GONE);
			activity.backButton.setVisibility(View.VISIBLE);
		}
		activity.progress = newProgress;
		// If no entry of allUrls equals the current URL, the previous selection stays.
		for (int i = 0; i < ServerUrls.allUrls.length; i++) {
			if (ServerUrls.allUrls[i].equals(url)) {
				activity.navAdapter.setSelectedPosition(i); // 设置导航选中项
				break;
			}
		}
		activity.navAdapter.notifyDataSetChanged(); // 更新导航
		activity.progressBar.setProgress(newProgress); // 设置进度条进度
		if (newProgress == 100) { // 加载完毕
			activity.progressBar.setVisibility(View.GONE); // 隐藏进度条
			activity.loadLayout.setVisibility(View.GONE); // 隐藏加载中....
			// 设置标题
			String title = MainActivity.webView.getTitle();
			// An empty or null page title falls back to the app name.
			if (title != null && title.length() > 0) {
				activity.titleView.setText(title);
			} else {
				activity.titleView.setText(activity.getResources().getString(R.string.app_name));
			}
		} else {
			activity.progressBar.setVisibility(View.VISIBLE); // 显示进度条
			// Above 90 percent the overlay is hidden early while the bar keeps running; at 95, for
			// example, only the bar remains.
			if (newProgress > 90) {
				activity.loadLayout.setVisibility(View.GONE); // 隐藏加载中....
			}
		}
		super.onProgressChanged(view, newProgress);
	}
}
