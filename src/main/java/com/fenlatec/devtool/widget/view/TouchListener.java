/*
 * Touch handler for the inner pager. On press it sets touching so autoplay ticks are skipped, and
 * it schedules ResumeRunnable 3 s after a lift or cancel. It reports taps to the click listener
 * and, in normal mode, wraps swipes past either end by posting a jump 100 ms later. It returns
 * false, so the ViewPager still processes every event.
 */
package com.fenlatec.devtool.widget.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 智能移动到右边，移到左边
 *
 */
class TouchListener implements View.OnTouchListener {
	final CusViewPager pager;

	TouchListener(CusViewPager cvp) {
		pager = cvp;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float curX = 0;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pager.touching = true;
			if (pager.autoChange)
				pager.handler.removeCallbacks(pager.resumeTask);
			pager.downX = event.getX();
			pager.downY = event.getY();
		}
		if (event.getAction() == MotionEvent.ACTION_CANCEL && pager.autoChange) {
			pager.handler.postDelayed(pager.resumeTask, 3000);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			curX = event.getX();
			float diffX = curX - pager.downX;
			float diffAbsX = Math.abs(diffX);
			float diffY = event.getY() - pager.downY;
			float diffAbsY = Math.abs(diffY);
			if (pager.autoChange)
				pager.handler.postDelayed(pager.resumeTask, 3000);
			// 进行判断，如果拉开距离不大，就视为点击
			boolean isClick = false;
			// A tap moves under 5 px on both axes. Example: down at (100,50) and up at (103,52)
			// gives diffs of 3 and 2, so it counts as a tap.
			if (diffAbsX < 5 && diffAbsY < 5) {
				isClick = true;
			}
			if (isClick && pager.pageClickListener != null) {
				pager.pageClickListener.onPageClick(pager.currentPage);
				v.setTag(false);
			}
			if (!pager.friendlyLoop) {
				// 向左边智能移动
				boolean isMoveLeft = false;
				// 向右边智能移动
				boolean isMoveRight = false;
				// A swipe needs more than 20 px horizontally, and a positive diffX means the
				// finger moved right. Example: 150 to 100 gives diffX -50, a left move.
				if (diffAbsX > 20 && diffX > 0) {
					isMoveRight = true;
				}
				if (diffAbsX > 20 && diffX < 0) {
					isMoveLeft = true;
				}
				// The jump is posted, so it runs only after onTouch has returned and the pager has
				// handled this ACTION_UP.
				if (isMoveLeft && pager.currentPage == pager.pageCount - 1) {
					pager.handler.postDelayed(new ScrollToFirstRunnable(this),
							100);
				}
				if (isMoveRight && pager.currentPage == 0) {
					pager.handler.postDelayed(new ScrollToLastRunnable(this),
							100);
				}
			}
		}
		return false;
	}

}
