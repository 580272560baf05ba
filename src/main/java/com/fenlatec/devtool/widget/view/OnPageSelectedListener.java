/*
 * Page-selection callbacks; reaching the last page calls onLastPage instead of onPageSelected.
 */
package com.fenlatec.devtool.widget.view;

public interface OnPageSelectedListener {
	public void onLastPage();

	public void onPageSelected();
}
