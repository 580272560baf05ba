/*
 * Background loop that, while autoPlaying stays true, sleeps two seconds and then posts
 * autoPageTask to the activity's handler, so page changes happen on the UI thread.
 */
package com.symerix.jkph;

/**
 * 引导页定时切换线程
 * @Class com.symerix.jkph.SplashThread
 */
class SplashThread extends Thread {
	final SplashDelayTask delayTask;
	
	SplashThread(SplashDelayTask delayTask) {
		this.delayTask = delayTask;
	}
	
	@Override
	public void run() {
		// autoPlaying is checked only between sleeps, so one more post can follow after it turns
		// false. SplashPageTask checks the flag again when it runs.
		while (delayTask.activity.autoPlaying) {
			// 2秒后自动切换，切换到UI线程处理
			try {
				Thread.sleep(2000);
				delayTask.activity.handler.post(delayTask.activity.autoPageTask);
			} catch (Exception e) {
			}
		}
	}
}
