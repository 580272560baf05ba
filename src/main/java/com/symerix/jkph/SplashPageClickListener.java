/*
 * Opens the main screen when the last guide page is clicked. With three layouts that is position
 * 2, and clicks on earlier pages do nothing.
 */
package com.symerix.jkph;

import com.fenlatec.devtool.widget.view.OnPageClickListener;

/**
 * 引导页页点击处理
 * @Class com.symerix.jkph.SplashPageClickListener
 */
class SplashPageClickListener implements OnPageClickListener {
	final SplashActivity activity;
	
	SplashPageClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageClick(int position) {
		if (position == activity.layoutIds.length - 1) {
			activity.goToMain();
		}
	}
}
