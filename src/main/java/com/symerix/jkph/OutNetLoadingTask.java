/*
 * Delayed check posted by OutNetActivity.showLoadingDelayed. It shows the loading overlay only if
 * a load is still wanted and progress has not reached 100.
 */
package com.symerix.jkph;

import android.view.View;

/**
 * 外站加载ing任务的处理
 * @Class com.symerix.jkph.OutNetLoadingTask
 */
class OutNetLoadingTask implements Runnable {
	final OutNetActivity activity;
	
	OutNetLoadingTask(OutNetActivity activity) {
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
