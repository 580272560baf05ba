package com.fenlatec.devtool.widget.view;

class ScrollToFirstRunnable implements Runnable {
	final TouchListener touchListener;

	ScrollToFirstRunnable(TouchListener tl) {
		touchListener = tl;
	}

	@Override
	public void run() {
		// Posted after a left swipe on the last page; calls setCurrentItem(0, false), then requests layout.
		touchListener.pager.pager.setCurrentItem(0, false);
		touchListener.pager.pager.requestLayout();
	}

}
