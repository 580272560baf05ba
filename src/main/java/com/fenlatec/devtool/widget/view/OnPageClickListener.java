/*
 * Receives the current page index when a page is tapped or clicked.
 */
package com.fenlatec.devtool.widget.view;

public interface OnPageClickListener {
	public void onPageClick(int position);
}
