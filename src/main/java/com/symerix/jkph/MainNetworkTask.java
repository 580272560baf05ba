/*
 * Runs 1.5 s after a non-first launch of MainActivity. It hides the loading background and, when
 * the network type given at scheduling was Wi-Fi, starts a version check once.
 */
package com.symerix.jkph;

import android.view.View;

import com.symerix.jkph.common.AppUtils;
import com.symerix.jkph.settings.SettingsActivity;

/**
 * 启动首页后，WIFI统一提醒更新任务
 * @Class com.symerix.jkph.MainNetworkTask
 */
class MainNetworkTask implements Runnable {
	final MainActivity activity;
	/**
	 * Captured when the task is posted, so a network change during the delay is not seen.
	 */
	private final String networkType;
	
	MainNetworkTask(MainActivity activity, String networkType) {
		this.activity = activity;
		this.networkType = networkType;
	}
	
	@Override
	public void run() {
		if (activity.loadingBg != null) {
			activity.loadingBg.setVisibility(View.GONE);
		}
		// 统一提示一次WIFI是否更新版本
		if (activity.wifiPromptPending && "WIFI".equals(networkType)) {
			activity.wifiPromptPending = false;
			SettingsActivity.checkVersion(activity.appContext, true, AppUtils.getVersionName(activity.appContext));
		}
	}
}
