/*
 * Parses the version-check response into VersionInfo and writes the results into
 * SettingsActivity's static fields. A newer build counts as available only when the code is "1",
 * the result is non-null and its filename is non-empty. With notify on, only that case acts, by
 * opening the update prompt; with notify off, every outcome sets versionStatusText and only the
 * new-build case sets hasNewVersion.
 */
package com.symerix.jkph.settings;

import android.app.Activity;
import android.content.Context;

import com.symerix.jkph.common.AppUtils;
import com.symerix.jkph.common.RequestCallback;
import com.symerix.jkph.entity.VersionInfo;
import com.fenlatec.devtool.json.JsonUtils;

/**
 * 版本检测回调
 */
class VersionCheckCallback implements RequestCallback {

	private final Context context;
	private final boolean notify;

	/**
	 * @param context 上下文对象
	 * @param notify 有新版本时是否弹窗提示
	 */
	VersionCheckCallback(Context context, boolean notify) {
		this.context = context;
		this.notify = notify;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		// The context must be an Activity or the cast throws; responses arriving after the screen
		// started finishing are ignored.
		if (!((Activity) context).isFinishing()) {
			VersionInfo version = (VersionInfo) JsonUtils.fromJson(VersionInfo.class, content);
			if (version != null) {
				if ("1".equals(version.getCode())) {
					// Assigned whenever the code is "1", so a null result also replaces a
					// previously stored version with null.
					SettingsActivity.latestVersion = version.getResult();
					if (SettingsActivity.latestVersion != null) {
						String downUrl = SettingsActivity.latestVersion
								.getFilename();

						if (notify) {
							// 弹窗提示更新
							if (downUrl != null && downUrl.length() > 0) {
								// 有新的可用版本
								SettingsActivity.showUpdatePrompt(context, SettingsActivity.latestVersion);
							}
						} else {
							// 仅更新版本状态文字

							if (downUrl == null || downUrl.length() == 0) {
								SettingsActivity.versionStatusText.setText("当前为最新版");
							} else {
								// 有新的可用版本
								SettingsActivity.hasNewVersion = true;
								SettingsActivity.versionStatusText.setText("有新版本");
							}
						}
					} else {
						if (!notify) {
							SettingsActivity.versionStatusText.setText("当前为最新版");
						}
					}
				} else {
					if (!notify) {
						SettingsActivity.versionStatusText.setText("当前为最新版");
					}
				}
			} else {
				if (!notify) {
					SettingsActivity.versionStatusText.setText("当前为最新版");
				}
			}
		}
	}

	@Override
	public void onError(Throwable error, String content) {
		// Network failures are reported only in notify-off mode; a notify-on check fails silently.
		if (!((Activity) context).isFinishing()) {
			if (!notify) {
				AppUtils.showToast(context, "网络不良，请检查网络设置");
			}
		}
	}
}
