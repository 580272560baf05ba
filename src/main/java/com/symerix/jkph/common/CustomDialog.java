/*
 * Wraps an AlertDialog whose window shows a custom layout with a title, a message and two text
 * buttons. showDialog creates a new dialog and binds the views, so the setters that touch the
 * dialog or the views must be called after it. The cancel button dismisses the dialog unless
 * setCancelListener replaces that listener.
 */
package com.symerix.jkph.common;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symerix.jkph.R;

public class CustomDialog {
	private Context context;
	private AlertDialog dialog;
	private TextView titleView;
	private TextView messageView;
	private TextView cancelButton;
	private TextView confirmButton;

	public CustomDialog(Context context) {
		this.context = context;
	}

	public void dismissDialog() {
		if (isShowing()) {
			dialog.dismiss();
		}
	}

	public void setGravities(int gravityTitle, int gravityContent) {
		// A value of -1 leaves that gravity as the layout sets it.
		if (titleView != null && gravityTitle != -1)
			titleView.setGravity(gravityTitle);

		if (messageView != null && gravityContent != -1)
			messageView.setGravity(gravityContent);
	}

	public void setConfirmListener(View.OnClickListener listener) {
		confirmButton.setOnClickListener(listener);
	}

	public void setCancelListener(View.OnClickListener listener) {
		cancelButton.setOnClickListener(listener);
	}

	public void setCanceledOnTouchOutside(boolean can) {
		dialog.setCanceledOnTouchOutside(can);
	}

	public void setCancelable(boolean can) {
		dialog.setCancelable(can);
	}

	public boolean isShowing() {
		return dialog != null ? dialog.isShowing() : false;
	}

	/**
	 * A textSize of 0 keeps the layout size. Null or empty content hides the message view.
	 */
	public void setMessage(String content, int textSize) {
		if (content != null && content.length() > 0) {
			messageView.setText(content);

			if (textSize != 0)
				messageView.setTextSize(textSize);

			messageView.setVisibility(View.VISIBLE);

			// When a message is present, the title gets weight 1 and no margins.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			params.setMargins(0, 0, 0, 0);
			titleView.setLayoutParams(params);
		} else {
			messageView.setVisibility(View.GONE);
		}
	}

	public void showDialog(String title, String confirm, String cancel, int animationId) {
		if (context != null) {
			dialog = new AlertDialog.Builder(context).create();
			dialog.setCanceledOnTouchOutside(true);
			try {
				// AlertDialog installs its own content on the first show, so the custom layout is
				// set on the window after this call.
				dialog.show();
			} catch (Exception e) {
			}

			Window window = dialog.getWindow();
			window.setContentView(R.layout.cusdialog);

			if (animationId != 0)
				window.setWindowAnimations(animationId);

			try {
				WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
				// The width is 84 percent of the screen width, dividing first: 1080 pixels gives
				// 10 * 84 = 840.
				lp.width = (AppUtils.getScreenSize(context, 0) / 100) * 84;
				dialog.getWindow().setAttributes(lp);
			} catch (Exception e) {
			}

			titleView = (TextView) window.findViewById(R.id.dialog_title);
			messageView = (TextView) window.findViewById(R.id.dialog_msg);
			confirmButton = (TextView) window.findViewById(R.id.dialog_btn_confirm);
			cancelButton = (TextView) window.findViewById(R.id.dialog_btn_cancel);

			// A null title keeps the layout's text.
			if (title != null)
				titleView.setText(title);

			// For each button, null hides it, an empty string keeps the layout's label, and any
			// other text replaces it.
			if (confirm == null) {
				confirmButton.setVisibility(View.GONE);
			} else if (confirm.length() > 0) {
				confirmButton.setText(confirm);
			}

			if (cancel != null) {
				if (cancel.length() > 0)
					cancelButton.setText(cancel);

			} else {
				cancelButton.setVisibility(View.GONE);
			}

			// This is the default action, and setCancelListener overrides it.
			cancelButton.setOnClickListener(new DismissListener(this));
		}
	}

}
