/*
 * On the UI thread, advances the guide pager by one page while auto-play is on and the current
 * page is not the last. At index 2 of three pages it does nothing.
 */
package com.symerix.jkph;

/**
 * 引导页页切换处理，自动或滑动页改变
 * @Class com.symerix.jkph.SplashPageTask
 */
class SplashPageTask implements Runnable {
	final SplashActivity activity;
	
	SplashPageTask(SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		int curIndex = activity.pageView.getCurIndex();
		// 当前索引如果小于页面长度-1且自动切换开关打开，则自动切换
		if (curIndex < activity.layoutIds.length - 1 && activity.autoPlaying) {
			activity.pageView.setPagerCurrentItem(++curIndex);
		}
	}
}
