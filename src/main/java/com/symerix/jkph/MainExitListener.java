/*
 * Confirm action of the main screen's exit dialog: it closes the dialog if it is still showing,
 * then finishes MainActivity.
 */
package com.symerix.jkph;

import android.view.View;

/**
 * 退出首页监控处理
 * @Class com.symerix.jkph.MainExitListener
 */
class MainExitListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainExitListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) { // 点击退出
		if (activity.exitDialog != null && activity.exitDialog.isShowing()) {
			activity.exitDialog.dismissDialog();
		}
		activity.finish();
	}
}
