/*
 * Applies ApkDownloader's progress and completion messages to its download notification. It reads
 * the shared static notification, manager, context and byte counts, so it works only after
 * ApkDownloader has shown the notification.
 */
package com.symerix.jkph.common;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.symerix.jkph.MainActivity;
import com.symerix.jkph.R;

class DownloadProgressHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == ApkDownloader.MSG_PROGRESS) {
			String completedSize = (String) msg.obj;
			// The progress text reads completed over total, e.g. "1.25MB/5.00MB" for a
			// 5242880-byte download.
			String totalSize = ApkDownloader.sizeFormat.format(ApkDownloader.totalBytes / 1024.0 / 1024.0);

			ApkDownloader.notification.contentView.setTextViewText(
					R.id.downloadnotifi_view_text, "正在下载健康平衡");
			ApkDownloader.notification.contentView.setTextViewText(
					R.id.downloadnotifi_view_size_text, completedSize + "MB/"+totalSize + "MB");
			// The bar uses the byte counts directly as its maximum and progress.
			ApkDownloader.notification.contentView.setProgressBar(
					R.id.downloadnotifi_view_progress,
					ApkDownloader.totalBytes, ApkDownloader.downloadedBytes,
					false);

			Intent intent = new Intent(ApkDownloader.context,
					MainActivity.class);
			// While the download runs, tapping the notification opens MainActivity.
			PendingIntent pendingIntent = PendingIntent.getActivity(
					ApkDownloader.context, 0, intent, 0);
			ApkDownloader.notification.contentView.setOnClickPendingIntent(
					R.id.downloadnotifi_view, pendingIntent);
			// Re-posting under the same id updates the shown notification in place.
			ApkDownloader.notificationManager.notify(
					ApkDownloader.notificationId, ApkDownloader.notification);
		} else if (msg.what == ApkDownloader.MSG_COMPLETE) {
			// The size text is cleared and the bar is left at the final counts.
			ApkDownloader.notification.contentView.setTextViewText(
					R.id.downloadnotifi_view_text, "下载完成，请点击安装");
			ApkDownloader.notification.contentView.setTextViewText(
					R.id.downloadnotifi_view_size_text, "");
			ApkDownloader.notification.contentView.setProgressBar(
					R.id.downloadnotifi_view_progress,
					ApkDownloader.totalBytes, ApkDownloader.downloadedBytes,
					false);
			
			// Once the download is complete, tapping the notification launches the package
			// installer on the saved APK.
			if (ApkDownloader.apkFile != null) {
				Intent intent = ApkDownloader.buildInstallIntent(ApkDownloader.apkFile);
				PendingIntent pendingIntent = PendingIntent.getActivity(
						ApkDownloader.context, 0, intent, 0);
				ApkDownloader.notification.contentView.setOnClickPendingIntent(
						R.id.downloadnotifi_view, pendingIntent);
			}
			ApkDownloader.notificationManager.notify(
					ApkDownloader.notificationId, ApkDownloader.notification);
		}
	}
}
