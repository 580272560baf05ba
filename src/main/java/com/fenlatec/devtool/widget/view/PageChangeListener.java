/*
 * Reacts to page changes on the inner ViewPager: it records the index, fires the selection
 * callbacks, recolours dots in normal mode, and in friendly-loop mode jumps back inside the range
 * when scrolling stops on an end page.
 */
package com.fenlatec.devtool.widget.view;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

class PageChangeListener implements OnPageChangeListener {
	final CusViewPager pager;
	PageChangeListener(CusViewPager cvp){
		pager = cvp;
	}

	@Override
	public void onPageSelected(int index) {
		pager.currentPage = index;
		if (pager.currentPage == pager.pageViews.size() - 1
				&& pager.pageSelectedListener != null) {
			// onLastPage replaces onPageSelected for the last page; the two are not both called.
			pager.pageSelectedListener.onLastPage();
		} else if ( pager.pageSelectedListener != null) {
			pager.pageSelectedListener.onPageSelected();
		}
		if (!pager.friendlyLoop) {
			if (pager.indicatorContainer.getVisibility() == View.VISIBLE) {
				if (pager.indicators != null) {
					// In normal mode, dot i matches page i directly.
					for (int i = 0; i < pager.indicators.length; i++) {
						if (index != i) {
							pager.indicators[i]
									.setBackgroundResource(pager.unselectedIndicatorRes);
						} else {
							pager.indicators[i]
									.setBackgroundResource(pager.selectedIndicatorRes);
						}
					}
				}
			}
		}
		if (pager.pageChangeListener != null) {
			pager.pageChangeListener.onPageChanged();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pager.friendlyLoop) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// Example with 5 pages: settling on 0 jumps without animation to 3, settling on 4
				// jumps to 1, and dot currentPage-1 is then selected.
				if (pager.currentPage == 0) {
					pager.currentPage = pager.pageCount - 2;
					pager.pager.setCurrentItem(pager.currentPage, false);
				} else if (pager.currentPage == pager.pageCount - 1) {
					pager.currentPage = 1;
					pager.pager.setCurrentItem(pager.currentPage, false);
				}
				if (pager.indicatorContainer.getVisibility() == View.VISIBLE) {
					if (pager.indicators != null) {
						for (int i = 0; i < pager.indicators.length; i++) {
							if (pager.currentPage - 1 != i) {
								pager.indicators[i]
										.setBackgroundResource(pager.unselectedIndicatorRes);
							} else {
								pager.indicators[i]
										.setBackgroundResource(pager.selectedIndicatorRes);
							}
						}
					}
				}
			}
		}
	}

}
