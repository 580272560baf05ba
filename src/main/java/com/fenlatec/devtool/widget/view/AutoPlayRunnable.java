package com.fenlatec.devtool.widget.view;

class AutoPlayRunnable implements Runnable {
	final CusViewPager pager;
	AutoPlayRunnable(CusViewPager cvp){
		pager = cvp;
	}

	@Override
	public void run() {
		// Sends tick 100 every intervalMillis (5000 ms) unless touching, until an interrupt from
		// shutting its scheduler down ends the loop.
		while (true) {
			try {
				if (!pager.touching) {
					pager.handler.sendEmptyMessage(100);
				}
				Thread.sleep(pager.intervalMillis);
			} catch (InterruptedException e) {
				return;
			}
		}

	}

}
