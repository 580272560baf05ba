// Stand-in for the analytics SDK's config reader, which can't be had here: it reads the app key
// and channel from the manifest's meta-data, null where the manifest declares none.
package b.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class gc {

	private static String metaData(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle data = info.metaData;
			return data == null ? null : data.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** The app key. */
	public static String j(Context context) {
		return metaData(context, "UMENG_APPKEY");
	}

	/** The channel. */
	public static String n(Context context) {
		return metaData(context, "UMENG_CHANNEL");
	}
}
