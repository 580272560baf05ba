/*
 * Clears the pager's touching flag so autoplay ticks move pages again.
 */
package com.fenlatec.devtool.widget.view;

class ResumeRunnable implements Runnable {
	final CusViewPager pager;
	ResumeRunnable(CusViewPager cvp){
		pager = cvp;
	}

	@Override
	public void run() {
		pager.touching = false;
	}

}
