/*
 * Click handler for inflated layout pages; each click calls the pager's autoScrollNext.
 */
package com.fenlatec.devtool.widget.view;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final CusViewPager pager;

	ItemClickListener(CusViewPager cvp) {
		pager = cvp;
	}

	@Override
	public void onClick(View v) {
		pager.autoScrollNext();
	}

}
