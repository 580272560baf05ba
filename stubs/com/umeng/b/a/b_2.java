// Stand-in for the SDK's device-facts helper, which can't be had here: each fact is read from
// Android.
package com.umeng.b.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.TimeZone;

public class b_2 {

	/** The device id. */
	public static String c(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The MD5 of the device id, in hex. */
	public static String d(Context context) {
		String id = c(context);
		if (id == null) {
			return null;
		}
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(id.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, md5));
		} catch (Exception e) {
			return null;
		}
	}

	/** The WIFI MAC address, null where the device refuses it. */
	public static String i(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			return wifi.getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			return null;
		}
	}

	/** The screen as height*width. */
	public static String j(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels + "*" + dm.widthPixels;
	}

	/** The CPU. */
	public static String a() {
		return Build.CPU_ABI;
	}

	private static PackageInfo packageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** The version name. */
	public static String b(Context context) {
		PackageInfo info = packageInfo(context);
		return info == null ? null : info.versionName;
	}

	/** The version code. */
	public static String a(Context context) {
		PackageInfo info = packageInfo(context);
		return info == null ? null : String.valueOf(info.versionCode);
	}

	/** The package name. */
	public static String m(Context context) {
		return context.getPackageName();
	}

	/** The time zone's offset from UTC in hours. */
	public static int f(Context context) {
		return TimeZone.getDefault().getRawOffset() / 3600000;
	}

	/** {country, language}. */
	public static String[] g(Context context) {
		Locale locale = context.getResources().getConfiguration().locale;
		return new String[] { locale.getCountry(), locale.getLanguage() };
	}

	/** {access, access subtype}; both null with no network. */
	public static String[] e(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null) {
			return new String[2];
		}
		return new String[] { info.getTypeName(), info.getSubtypeName() };
	}

	/** The carrier's name. */
	public static String k(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getNetworkOperatorName();
	}
}
