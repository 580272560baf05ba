package com.fenlatec.devtool.widget.view;

class AutoPlayRunnable implements Runnable {
	final CusViewPager pager;
	AutoPlayRunnable(CusViewPager cvp){
		pager = cvp;
	}

	@Override
	public void run() {
		// Never returns. It sends tick 100 every intervalMillis (5000 ms) unless touching, and
		// interrupts are printed and the loop goes on.
		while (true) {
			try {
				if (!pager.touching) {
					pager.handler.sendEmptyMessage(100);
				}
				Thread.sleep(pager.intervalMillis);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}

}
