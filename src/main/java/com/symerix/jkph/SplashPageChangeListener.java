/*
 * Stops automatic paging when the user goes back below the furthest page seen or reaches the last
 * page; otherwise it records the new furthest index. With three layouts, viewing pages 0, 1 and 2
 * in order ends auto-play at index 2, and swiping from 1 back to 0 ends it at once.
 */
package com.symerix.jkph;

import com.fenlatec.devtool.widget.view.OnPageChangedListener;

/**
 * 引导页页改变监听处理
 * @Class com.symerix.jkph.SplashPageChangeListener
 */
class SplashPageChangeListener implements OnPageChangedListener {
	final SplashActivity activity;
	
	SplashPageChangeListener(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageChanged() {
		int curIndex = activity.pageView.getCurIndex();
		// 当前索引是否小于最大索引，主要是防止往回拉时无法自动切换
		if (curIndex < activity.maxPageIndex) {
			activity.autoPlaying = false; // 关闭自动切换
		} else {
			activity.maxPageIndex = curIndex; // 重置最大索引
		}
		// 已是最后一页，停止自动切换
		if (curIndex == activity.layoutIds.length - 1) {
			activity.autoPlaying = false;
		}
	}
}
