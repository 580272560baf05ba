/*
 * Single-method callback interface exposing a no-argument onTrigger.
 */
package com.fenlatec.devtool.widget.view;

public interface Trigger {
	public void onTrigger();
}
