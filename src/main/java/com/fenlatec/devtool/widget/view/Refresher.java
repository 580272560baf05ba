/*
 * Single-method callback interface with a no-argument onRefresh hook.
 */
package com.fenlatec.devtool.widget.view;

public interface Refresher {
	public void onRefresh();
}
