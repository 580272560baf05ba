/*
 * Writes a downloaded APK stream to external storage while posting progress to a notification, and
 * installs the file when its package and signatures match the running app. State is held in static
 * fields that DownloadProgressHandler reads. showNotification must run first to set the context,
 * manager and notification, and downloadFile updates the byte counters before each progress
 * message. Completion is signalled only when the byte count equals the expected size and the
 * signature check passes.
 */
package com.symerix.jkph.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.util.Log;
import android.widget.RemoteViews;

import com.symerix.jkph.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Arrays;

public class ApkDownloader {
	static File apkFile;
	static Notification notification;
	static Context context;
	static NotificationManager notificationManager;

	static int notificationId = 10; // NOTIFICATION NUMBER
	static int totalBytes = 0; // expected apk size
	static int downloadedBytes = 0; // downloaded apk size
	public static int MSG_PROGRESS = 0x64;
	public static int MSG_COMPLETE = 0x65;
	static DecimalFormat sizeFormat = new DecimalFormat("0.00");
	
	/**
	 * Handles the progress and completion messages posted from the download loop.
	 */
	private static Handler handler = new DownloadProgressHandler();

	public static File downloadFile(ApkDownloadTask task, Context context, String fileName, InputStream is, String path, long length) {
		if(isSdCardMounted()){
			String SD_PATH = getDownloadDir();
			File dir = new File(SD_PATH + File.separator + path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			apkFile = new File(dir, fileName);

			// An old file of the same name is removed, so the download starts from an empty file.
			if (apkFile.exists()) {
				apkFile.delete();
			}

			try {
				totalBytes = Long.valueOf(length).intValue();
			} catch (Exception e) {
			}

			showNotification(context);

			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(apkFile);
				byte[] buf = new byte[2048];
				int len = 0;
				downloadedBytes = 0;
				int completedBytes = 0;
				while ((len = is.read(buf)) != -1) {
					fos.write(buf, 0, len);
					downloadedBytes += len;
					completedBytes += len;
					
					// Progress is posted once more than 256 KB has arrived since the last post;
					// with full 2048-byte reads, the 129th read takes completedBytes to 264192 and
					// posts. Cancellation is checked only at these points, and only while the
					// total has not yet been reached.
					if (downloadedBytes != totalBytes && completedBytes > 1024 * 256) {
						// NOTIFICATION PROGRESS
						if (task.isCancelled()) {
							cancelNotification();
							break;
						}
						completedBytes = 0;
						// The size is shown in MB with two decimals, so 3145728 bytes gives
						// "3.00".
						double completedSize = downloadedBytes / 1024.0
								/ 1024.0;
						Message msg = new Message();
						msg.what = MSG_PROGRESS;
						msg.obj = sizeFormat.format(completedSize);
						handler.sendMessage(msg);
					}
				}
				fos.flush();
				fos.close();
				// The file is returned either way, and a short or mismatched download simply gets
				// no completion message.
				if (downloadedBytes == totalBytes && hasAppSignature(context, apkFile)) {
					handler.sendEmptyMessage(MSG_COMPLETE);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (fos != null) {
						fos.close(); // also after a failed read or write
					}
				} catch (IOException e) {
				}
			}
		} else {
			Log.i("tag", "NO SDCard.");
		}
		return apkFile;
	}

	static void cancelNotification() {
		if (notificationManager != null)
			notificationManager.cancel(notificationId);
	}
	
	public static void installApk(Context context, File file) {
		// A file that fails the package and signature check is deleted and nothing is launched.
		if (!hasAppSignature(context, file)) {
			if (file.exists()) {
				file.delete();
			}
			return;
		}
		Intent intent = buildInstallIntent(file);
		context.startActivity(intent);
	}

	private static boolean hasAppSignature(Context context, File file) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
			// The archive must carry this app's package name and a non-empty signature array equal
			// to the installed app's. Any exception counts as a mismatch.
			if (archive == null || !context.getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			return archive.signatures != null && archive.signatures.length > 0
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (Exception e) {
			return false;
		}
	}
	
	static Intent buildInstallIntent(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.fromFile(file);
		// Lets startActivity work from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		return intent;
	}
	
	private static void showNotification(Context context) {
		ApkDownloader.context = context;

		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = "下载应用....";
		notification.contentView = new RemoteViews(context.getPackageName(),R.layout.download_notifi_view);
		// Posting under the fixed id lets later updates and cancelNotification target this same
		// notification.
		notificationManager.notify(notificationId, notification);
	}
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
   }
      
   public static long getAvailableSpaceMb() {
       long available = 0;
       if(isSdCardMounted()) {
	       StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getPath());  
	       long blockSize = stats.getBlockSize();
	       // Free space is reported in whole MB: 262144 free blocks of 4096 bytes give 1073741824
	       // bytes, which is 1024 MB.
	       available = (stats.getAvailableBlocks()* blockSize) / 1024 / 1024;  
       }
       return available;
   }
  
   /**
    * 判断是否存在SDCard并且是否有足够的可用空间
    */
   public static boolean hasAvailableSpace() {
	   // True only when at least 1 MB is free, since the division rounds down.
	   return !(getAvailableSpaceMb() <= 0);
   }

   public static String getDownloadDir() {
	   // Returns null when storage is unmounted or under 1 MB is free. Otherwise it returns the
	   // jkph folder at the storage root, creating it if absent.
	   if( hasAvailableSpace() ) {
		   File sf = new File(Environment.getExternalStorageDirectory() + File.separator + "jkph");
		   if(!sf.exists()) {
			   sf.mkdir();
		   }
		   return sf.getPath();
	   }
	   return null;
   }
}
