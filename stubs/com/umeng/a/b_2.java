// Stand-in for the analytics SDK's agent: no analytics service can be had here, so it logs the
// screen that resumes or pauses.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class b_2 {
	static final String TAG = "Analytics";

	/** The screen pauses. */
	public static void a(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getName());
	}

	/** The screen resumes. */
	public static void b(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getName());
	}
}
