/*
 * Entry screen that goes straight to MainActivity once the splash flag is set, and otherwise shows
 * three guide pages in a CusViewPager. After one second SplashDelayTask hides the loading
 * background and starts SplashThread, which posts autoPageTask through handler every two seconds
 * while autoPlaying is true. The listeners clear autoPlaying when the user swipes back or reaches
 * the last page, and a click on the last page opens MainActivity.
 */
package com.symerix.jkph;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.symerix.jkph.common.SplashPrefs;
import com.fenlatec.devtool.widget.view.CusViewPager;

public class SplashActivity extends Activity {

	private SplashPrefs prefs; // 本地配置
	Handler handler; // 处理任务
	LinearLayout loadingBg; // 加载背景
	CusViewPager pageView; // ViewPager控件
	int[] layoutIds = { R.layout.splash_first, R.layout.splash_second,
			R.layout.splash_third }; // 分页布局
	/**
	 * Highest page index reached so far. A current index below it means the user swiped back.
	 */
	int maxPageIndex = 0; // ViewPager实际页索引
	/**
	 * Read by SplashThread on a background thread and written on the UI thread. Once it is false,
	 * the thread's loop ends.
	 */
	boolean autoPlaying = true; // 自动播放
	private Context appContext;
	Runnable autoPageTask = new SplashPageTask(this);

	// 进入首页
	final void goToMain() {
		Intent main = new Intent();
		main.setClass(appContext, MainActivity.class);
		startActivity(main);
		// finish removes the splash from the back stack, so back from MainActivity does not return
		// here.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		appContext = this;
		prefs = SplashPrefs.getInstance(this);
		// Created on the UI thread, so the runnables that SplashThread posts run there.
		handler = new Handler();
		if (prefs.isSplashShown()) {
			goToMain();
		} else {
			loadingBg = (LinearLayout) findViewById(R.id.splash_loading_bg);
			pageView = (CusViewPager) findViewById(R.id.splash_pageview);
			pageView.setAutoChangePage(false); // 不自动切换
			pageView.setResLayoutId(layoutIds);
			pageView.setOnPageClickListener(new SplashPageClickListener(this));
			pageView.setOnPageChangeListener(new SplashPageChangeListener(this));
			new Handler().postDelayed(new SplashDelayTask(this), 1000L);
		}
	}
}
