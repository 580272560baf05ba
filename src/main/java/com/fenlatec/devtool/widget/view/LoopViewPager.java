/*
 * ViewPager whose dragging can be switched off: while scanEnabled is false, both touch hooks
 * return false, so swipes are neither intercepted nor handled and the touch goes to child or
 * parent views. Programmatic page changes still work.
 */
package com.fenlatec.devtool.widget.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class LoopViewPager extends ViewPager {
	final CusViewPager pager;
	private boolean scanEnabled = true;

	public LoopViewPager(CusViewPager cvp, Context cxt) {
		super(cxt);
		pager = cvp;
	}

	/**
	 * 拦截事件
	 * 
	 * @param event
	 */
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (scanEnabled) {
			return super.onInterceptTouchEvent(event);
		} else {
			return false;
		}
	}

	/**
	 * 触摸事件
	 * 
	 * @param event
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (scanEnabled) {
			return super.onTouchEvent(event);
		} else {
			return false;
		}
	}

	/**
	 * 设置是否可以拖动滚动
	 * 
	 * @param scanEnabled
	 */
	public void setScanScroll(boolean scanEnabled) {
		this.scanEnabled = scanEnabled;
	}
}
