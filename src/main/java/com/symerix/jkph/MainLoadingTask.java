/*
 * Delayed check that shows the main loading overlay only if a load is still wanted and unfinished,
 * for example when progress is still 40 after one second.
 */
package com.symerix.jkph;

import android.view.View;

/**
 * 显示加载中任务
 * @Class com.symerix.jkph.MainLoadingTask
 */
class MainLoadingTask implements Runnable {
	final MainActivity activity;
	
	MainLoadingTask(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.loadingNeeded && activity.progress < 100
				&& activity.loadLayout != null) {
			activity.loadLayout.setVisibility(View.VISIBLE);
		}
	}
}
