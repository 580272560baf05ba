/*
 * Click listener that dismisses the given CustomDialog if it is showing.
 */
package com.symerix.jkph.common;

import android.view.View;

class DismissListener implements View.OnClickListener {
	final CustomDialog dialog;

	DismissListener(CustomDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.dismissDialog();
	}
}
