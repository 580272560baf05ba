package com.fenlatec.devtool.widget.view;

class ScrollToLastRunnable implements Runnable {
	final TouchListener touchListener;

	ScrollToLastRunnable(TouchListener tl) {
		touchListener = tl;
	}

	@Override
	public void run() {
		// Posted after a right swipe on page 0; passes pageCount, the page count.
		touchListener.pager.pager.setCurrentItem(touchListener.pager.pageCount,
				false);
		touchListener.pager.pager.requestLayout();
	}

}
