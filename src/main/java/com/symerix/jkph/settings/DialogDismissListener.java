/*
 * Click handler that only closes the given CustomDialog; SettingsActivity attaches it to the
 * cancel button of a non-forced update dialog.
 */
package com.symerix.jkph.settings;

import android.view.View;

import com.symerix.jkph.common.CustomDialog;

/**
 * 对话框取消按钮事件处理器
 */
class DialogDismissListener implements View.OnClickListener {

	private final CustomDialog dialog;

	DialogDismissListener(CustomDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
