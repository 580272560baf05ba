/*
 * Downloads an APK in the background and hands it off for install. startDownload stores the
 * context and runs the task with the URL and a file name. The background step opens the connection
 * and lets ApkDownloader write the stream. On completion the file is installed only if its length
 * equals the reported content length; cancellation removes the notification and the partial file.
 */
package com.symerix.jkph.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask extends AsyncTask {
	private Context context;
	private long contentLength;
	
	@Override
	protected Object doInBackground(Object[] params) {
		return downloadApk((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((File)result);
	}
	
	protected void onCancelled(Object result) {
		handleCancel((File)result);
	}
	
	public void startDownload(Context context, String strUrl, String version) {
		this.context = context;
		// For example, version "2.1" gives the file name "2.1.apk".
		String save = version + ".apk";
		this.execute(new String[] {strUrl, save});
	}

	protected File downloadApk(String... params) {
		InputStream is = null;
		try {
			URL url = new URL(params[0]);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			// The read timeout is 60000 ms and the connect timeout is 15000 ms.
			connection.setReadTimeout(1 * 60 * 1000);
			connection.setConnectTimeout(15 * 1000);
			connection.setRequestMethod("GET");
			connection.connect();

			is = connection.getInputStream();
			contentLength = connection.getContentLength();
		} catch (Exception e) {
			e.printStackTrace();
		}

		File file = null;
		if (is != null) {
			try {
				file = ApkDownloader.downloadFile(this, context, params[1], is,
						"Version", contentLength);
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return file;
	}
	
	protected void handleResult(File result) {
		super.onPostExecute(result);
		if (result != null) {
			// An unknown content length of -1 never matches, so such a download is deleted rather
			// than installed.
			if (result.length() == contentLength ) {
				ApkDownloader.installApk(context, result);
			} else {
				if (result.exists()) {
					result.delete();
				}
			}
		}
	}
	
	@SuppressLint("NewApi")
	protected void handleCancel(File result) {
		ApkDownloader.cancelNotification();
		if(result != null) {
			if(result.exists()) {
				result.delete();
			}
		}
		// The one-argument onCancelled exists from API level 11, so the superclass call is made
		// only above level 10.
		if (AppUtils.getSdkInt() > 10) {
			super.onCancelled(result);
		}
	}
}
