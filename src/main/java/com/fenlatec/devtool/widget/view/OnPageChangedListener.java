/*
 * Callback CusViewPager fires after each page selection, with no index.
 */
package com.fenlatec.devtool.widget.view;

public interface OnPageChangedListener {
	public void onPageChanged();
}
