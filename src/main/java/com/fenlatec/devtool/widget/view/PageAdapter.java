/*
 * Serves CusViewPager's pageViews to the ViewPager. Each position adds the stored view itself,
 * which also serves as that page's key, and destroyItem removes it again. The count follows the
 * list size live, and saved state is neither written nor restored.
 */
package com.fenlatec.devtool.widget.view;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

class PageAdapter extends PagerAdapter {
	final CusViewPager pager;
	
	PageAdapter(CusViewPager cvp){
		pager = cvp;
	}

	/**
	 * 页数
	 */
	@Override
	public int getCount() {
		if (pager.pageViews != null && pager.pageViews.size() > 0) {
			return pager.pageViews.size();
		}
		return 0;
	}

	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	/**
	 * 初始化一个view，将其加入ViewPager
	 */
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView((View) pager.pageViews.get(position));
		// The view itself is the key, matched by identity in isViewFromObject.
		return pager.pageViews.get(position);
	}

	/**
	 * 判断view是否与对象对应
	 */
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
		return;
	}

	public void startUpdate(View view) {
		return;
	}

	/**
	 * 释放view，避免内存过多
	 */
	public void destroyItem(View view, int position, Object object) {
		// Any exception is swallowed, such as an index past the end of a list that a later setter
		// replaced.
		try {
			((ViewPager) view).removeView((View) pager.pageViews.get(position));
		} catch (Exception e) {
		}
	}

	public Parcelable saveState() {
		return null;
	}

	public void finishUpdate(View view) {
		return;
	}

}
