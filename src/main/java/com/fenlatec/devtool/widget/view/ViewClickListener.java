/*
 * Click handler for caller-supplied page views; clicks run the pager's autoScrollNext.
 */
package com.fenlatec.devtool.widget.view;

import android.view.View;

class ViewClickListener implements View.OnClickListener {
	final CusViewPager pager;

	ViewClickListener(CusViewPager cvp) {
		pager = cvp;
	}

	@Override
	public void onClick(View v) {
		pager.autoScrollNext();
	}

}
