/*
 * Click handler for resource-background pages; each click runs the pager's autoScrollNext.
 */
package com.fenlatec.devtool.widget.view;

import android.view.View;

class PageClickListener implements View.OnClickListener {
	final CusViewPager pager;

	PageClickListener(CusViewPager cvp) {
		pager = cvp;
	}

	@Override
	public void onClick(View v) {
		pager.autoScrollNext();
	}

}
