// Stand-in for the push SDK's agent: no push service can be had here, so it only logs what the
// app asks of it and reads the app key and channel from the manifest.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import b.a.gc;

public class PushAgent {
	static final String TAG = "PushAgent";
	private static PushAgent instance;
	private final Context context;

	private PushAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent(context);
		}
		return instance;
	}

	/**
	 * Only logs here, unlike the SDK's PushAgent.enable, which turns on push registration for the
	 * device.
	 */
	public void enable() {
		Log.i(TAG, "enable");
	}

	public void onAppStart() {
		Log.i(TAG, "onAppStart");
	}

	public String getMessageAppkey() {
		return gc.j(context);
	}

	public String getMessageChannel() {
		return gc.n(context);
	}
}
