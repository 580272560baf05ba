/*
 * Static helpers for screen size, network type, app version and foreground state. buildUserAgent
 * combines these into one user-agent string, and the class also holds a single shared toast and a
 * click-debounce check. The toast and the last click time are static, so all callers share them.
 */
package com.symerix.jkph.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.util.List;

public class AppUtils {
	static Toast toast = null;
	private static long lastClickTime = 0;

	/**
	 * A value of 0 asks for the width in pixels, and any other value asks for the height.
	 */
	public static int getScreenSize(Context context, int widthOrHeight) {
		int size = 0;
		// 宽度
		if (widthOrHeight == 0) {
			size = context.getResources().getDisplayMetrics().widthPixels;
		} else {// 高度
			size = context.getResources().getDisplayMetrics().heightPixels;
		}

		return size;
	}

	/**
	 * 获取网络连接类型
	 * 
	 * @param context
	 * @return
	 */
	public static String getNetworkType(Context context) {
		// Returns an empty string for a null context, a missing connectivity service or no active
		// network; otherwise it returns the network's type name.
		if (context == null) {
			return "";
		}

		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return "";
		}

		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {
			return info.getTypeName();
		}
		return "";
	}

	/**
	 * UserAgent中记录版本号、机型及Android版本、分辨率、网络制式，各部分以分号分隔。其格式如下：
	 * <br/>
	 * $(strPlatform)$(VersionName)(android;$(Brand)_$(DevType);$(AndroidVersion);$h*$w;$(NetType);)$(strChannel)
	 * 
	 * @param context
	 * @return
	 */
	public static String buildUserAgent(Context context, String strPlatform, String strChannel) {
		// Built in order as version, "(android;", brand_device, release, height*width and network
		// type, each followed by ';', then ")". Platform goes in front and channel at the end,
		// giving for example "P1.0(android;b_d;4.4;1920*1080;WIFI;)ch". The context must be an
		// Activity, because it is cast to one to read the display metrics.
		String sua = new StringBuilder().append(getVersionName(context)).append("(")
				.append("android").append(";")
				.append(Build.BRAND).append("_").append(Build.DEVICE).append(";")
				.append(Build.VERSION.RELEASE).append(";").toString();
		
		DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
		
		sua += new StringBuilder().append(screenHeight).append("*")
				.append(screenWidth).append(";").toString();
		sua += new StringBuilder().append(getNetworkType(context)).append(";)").toString();
		sua = new StringBuilder().append(strPlatform).append(sua).append(strChannel).toString();
		return sua;
	}

	/**
	 * showToast
	 * 
	 * @param contx
	 * @param txt
	 */
	public static void showToast(Context contx, String txt) {
		// Nothing is shown for a null context or while the app is not in the foreground, and any
		// exception is swallowed.
		if (contx != null && isAppInForeground(contx)) {
			try {
				// The first toast is kept and reused, so a later call replaces its text; an empty
				// string shows the previous text again.
				if (toast == null) {
					toast = Toast.makeText(contx.getApplicationContext(), txt, Toast.LENGTH_LONG);
					toast.show();
				} else {
					long time = System.currentTimeMillis();
					if (txt != null && txt.equals("")) {
						if (time - 0 > 1L) {
							toast.show();
						}
					} else {
						toast.setText(txt);
						toast.show();
					}
				}
			} catch (Exception e) {
				return;
			}
		}
	}

	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// A click within 800 ms of the last accepted one returns true and leaves lastClickTime
		// unchanged. With clicks at 1000, 1500 and 1900 ms, the second is rejected and the third,
		// 900 ms after the first, is accepted.
		if (0 < timeD && timeD < 800) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	/**
	 * 获得系统当前版本
	 * 
	 * @return
	 */
	public static int getSdkInt() {
		int sdkInt = 0;
		try {
			sdkInt = Build.VERSION.SDK_INT;
		} catch (NumberFormatException e) {
		}
		return sdkInt;
	}

	/**
	 * 获取当前版本号
	 * 
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		// A null context or a package that cannot be found gives an empty string.
		if (context == null) {
			return "";
		}

		String version = "";
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			if (info != null) {
				version = info.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 判断app是否在前台运行
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isAppInForeground(Context context) {
		if (context == null) {
			return false;
		}

		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return false;

		// True only for a process named after the package whose importance is foreground.
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}
}
