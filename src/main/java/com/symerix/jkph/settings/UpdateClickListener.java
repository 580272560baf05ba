/*
 * Confirm handler for the update dialog that installs an already downloaded APK or starts a
 * background download. The file is looked up as Version/jkph_<version>.apk under ApkDownloader's
 * download directory; for version "2.0" that is .../Version/jkph_2.0.apk.
 */
package com.symerix.jkph.settings;

import android.content.Context;
import android.view.View;

import com.symerix.jkph.common.ApkDownloadTask;
import com.symerix.jkph.common.ApkDownloader;
import com.symerix.jkph.common.AppUtils;
import com.symerix.jkph.common.CustomDialog;

import java.io.File;

/**
 * 更新对话框确认按钮点击事件监听器
 */
class UpdateClickListener implements View.OnClickListener {

    private final CustomDialog dialog;
    private final boolean forceUpdate;
    private final String version;
    private final Context context;
    private final String downloadUrl;

    /**
     * @param forceUpdate 是否强制更新
     * @param dialog 对话框
     * @param version 版本
     * @param context 上下文对象
     * @param downloadUrl 下载连接地址
     */
    UpdateClickListener(boolean forceUpdate, CustomDialog dialog, String version, Context context, String downloadUrl) {
        this.forceUpdate = forceUpdate;
        this.dialog = dialog;
        this.version = version;
        this.context = context;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(View v) {
        // A forced update keeps the dialog open, so the user can tap confirm again after the
        // download finishes and reach the install branch.
        if (!forceUpdate)
            dialog.dismissDialog();
        String filePath = ApkDownloader.getDownloadDir()
                + File.separator + "Version" + File.separator
                + "jkph_" + version + ".apk";
        File file = new File(filePath);
        if (file.exists()) {
            ApkDownloader.installApk(context, file);
        } else {
            AppUtils.showToast(context, "后台正在下载最新版本");
            ApkDownloadTask downloadTask = new ApkDownloadTask();
            // The name passed has no .apk suffix; it is the same jkph_<version> stem used in the
            // lookup path above.
            downloadTask.startDownload(context, downloadUrl, "jkph_"
                    + version);
        }
    }
}
