/*
 * Runs one second after the guide pages appear: it hides the loading background, then starts the
 * thread that turns pages automatically.
 */
package com.symerix.jkph;

import android.view.View;

/**
 * 引导页初始化延时任务
 * 隐藏加载页并启动自动切换线程
 * @Class com.symerix.jkph.SplashDelayTask
 */
class SplashDelayTask implements Runnable {
	final SplashActivity activity;
	
	SplashDelayTask(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.loadingBg.setVisibility(View.GONE);
		new SplashThread(this).start();
	}
}
