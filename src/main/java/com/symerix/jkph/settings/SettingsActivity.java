/*
 * Settings screen that shows the installed version, clears the shared WebView cache and drives the
 * update check. onCreate reads the version name, binds views, then calls checkVersion;
 * VersionCheckCallback later writes the static versionStatusText, latestVersion and hasNewVersion
 * fields. A tap on the update row reads those statics and goes through showUpdatePrompt to
 * showUpdateDialog, whose confirm button is an UpdateClickListener. initViews must assign
 * versionStatusText before checkVersion runs, since the callback writes to it.
 */
package com.symerix.jkph.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symerix.jkph.MainActivity;
import com.symerix.jkph.R;
import com.symerix.jkph.common.ApiClient;
import com.symerix.jkph.common.AppUtils;
import com.symerix.jkph.common.CustomDialog;
import com.symerix.jkph.common.ServerUrls;
import com.symerix.jkph.entity.VersionInfo.VerResultInfo;
import com.umeng.a.b_2;

/**
 * 设置Activity
 */
public class SettingsActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	static TextView versionStatusText;
	private TextView clearCacheButton, versionText;
	private LinearLayout updateButton;

	private Context context;

	/* 当前版本信息 */
	private String versionName = "";
	/* 最新版本信息 */
	static VerResultInfo latestVersion;
	/* 是否强制更新 true是强制更新 false不强制更新 */
	private static boolean forceUpdate = false;
	/* 当前是否有新版本 */
	static boolean hasNewVersion = false;

	/**
	 * A forced update gets only a confirm button and cannot be closed with back, while a normal
	 * one also gets a cancel button that just closes it; outside touches close neither.
	 */
	private static void showUpdateDialog(Context context, String version,
			String content, String downUrl, boolean isForceUpdate) {
		final CustomDialog mCustomDialog = new CustomDialog(context);
		try {
			if (isForceUpdate) {
				mCustomDialog.showDialog("发现新版本（" + version + "）", "确定",
						null, 0);
				mCustomDialog.setCancelable(false);
			} else {
				mCustomDialog
						.showDialog("发现新版本（" + version + "）", "确定", "取消", 0);
				mCustomDialog
						.setCancelListener(new DialogDismissListener(mCustomDialog));// 设置取消按钮的点击监听
			}

			if (content != null && content.length() > 0) {
				mCustomDialog.setMessage(content, 0);
				mCustomDialog.setGravities(Gravity.LEFT, Gravity.LEFT);// 内容字体居左
			}

			mCustomDialog.setConfirmListener(new UpdateClickListener(
					isForceUpdate, mCustomDialog, version, context, downUrl));
			mCustomDialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			// 对话框异常时不提示
		}
	}

	/**
	 * 获取版本信息并检查是否有新版本
	 * @param ctx 上下文对象
	 * @param notify 有新版本时是否弹窗提示
	 * @param versionName 当前版本名
	 */
	public static void checkVersion(Context ctx,
			final boolean notify, String versionName) {
		// The query is appended directly to the base URL, so the base must already end where a
		// parameter can start; for versionName "1.2" the suffix is platform=1&ver=1.2.
		String httpUrl = ServerUrls.versionCheckUrl + "platform=1&ver="
				+ versionName;
		ApiClient.getInstance(ctx).fetch(httpUrl,
				new VersionCheckCallback(ctx, notify));
	}

	static void showUpdatePrompt(Context context, VerResultInfo latestVersion) {
		if (latestVersion != null) {
			String downUrl = latestVersion.getFilename();
			String version = latestVersion.getVersion();
			String isForceUpdate = latestVersion.getForce();
			String content = "更新内容：\n" + latestVersion.getContent();

			// Only the exact string "1" forces an update; null or any other value, such as "0",
			// gives a dismissible dialog.
			if ("1".equals(isForceUpdate)) {
				forceUpdate = true;
			} else {
				forceUpdate = false;
			}

			showUpdateDialog(context, version, content, downUrl, forceUpdate);
		}
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.settings_back);
		versionStatusText = (TextView) findViewById(R.id.settings_ver_isnew);
		clearCacheButton = (TextView) findViewById(R.id.settings_clear);
		versionText = (TextView) findViewById(R.id.settings_ver_code);
		updateButton = (LinearLayout) findViewById(R.id.settings_update);
		backButton.setOnClickListener(this);
		clearCacheButton.setOnClickListener(this);
		updateButton.setOnClickListener(this);

		versionText.setText("版本：V " + versionName);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.settings_back:
			finish();
			break;
		case R.id.settings_clear:
			// clearCache(true) also drops disk files; the toast is shown even when no WebView
			// exists.
			if (MainActivity.webView != null)
				MainActivity.webView.clearCache(true);
			AppUtils.showToast(context, "成功清除缓存");
			break;
		case R.id.settings_update:
			// The double-click guard only gates opening the prompt: a quick second tap with a new
			// version does nothing, while with no new version the toast shows on every tap.
			if (!AppUtils.isFastDoubleClick() && hasNewVersion)
				showUpdatePrompt(this, latestVersion);
			else if (!hasNewVersion)
				AppUtils.showToast(context, "当前已是最新版本");

			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		context = SettingsActivity.this;
		versionName = AppUtils.getVersionName(SettingsActivity.this);
		initViews();
		// With notify false the callback only updates the status text and hasNewVersion instead of
		// opening a dialog.
		checkVersion(SettingsActivity.this, false, versionName);
	}

	/* 统计代码实现 */
	@Override
	protected void onPause() {
		super.onPause();
		b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.b(this);
	}
}
