package com.fenlatec.devtool.widget.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PagerHandler extends Handler {
	final CusViewPager pager;
	
	PagerHandler(CusViewPager cvp) {
		pager = cvp;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			// 100 is AutoPlayRunnable's tick. Nothing moves while touching; the last page takes
			// the setCurrentItem(0, true) branch only when the adapter is non-empty.
			if (pager.currentPage < -1 + pager.pageCount && !pager.touching) {
				pager.pager.arrowScroll(View.FOCUS_FORWARD);
			} else if (pager.currentPage == -1 + pager.pageCount
					&& pager.pager.getAdapter().getCount() > 0 && !pager.touching) {
				pager.pager.setCurrentItem(0, true);
			}
			break;
		}
		super.handleMessage(msg);
	}

}
