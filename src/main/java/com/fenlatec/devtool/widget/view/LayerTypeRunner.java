/*
 * Runnable that applies one layer type to a SlidingMenu's content and menu views and to its
 * secondary menu, logging whether hardware layering was chosen. Running another instance switches
 * all of them together.
 */
package com.fenlatec.devtool.widget.view;

import android.util.Log;
import android.view.View;

class LayerTypeRunner implements Runnable {
	private final int layerType;
	final SlidingMenu menu;

	LayerTypeRunner(SlidingMenu sm, int lt) {
		this.menu = sm;
		layerType = lt;
	}

	@Override
	public void run() {
		// The secondary menu is updated only when present.
		Log.v(SlidingMenu.TAG, "changing layerType. hardware? "
				+ (layerType == View.LAYER_TYPE_HARDWARE));
		this.menu.getContent()
				.setLayerType(layerType, null);
		this.menu.getMenu()
				.setLayerType(layerType, null);
		if (this.menu.getSecondaryMenu() != null) {
			this.menu.getSecondaryMenu()
					.setLayerType(layerType, null);
		}
	}
}
