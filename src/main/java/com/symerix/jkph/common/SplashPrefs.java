/*
 * Stores whether the splash screen has been shown as a boolean in the default shared preferences;
 * it reads false until set.
 */
package com.symerix.jkph.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SplashPrefs {
	private static Context appContext;
	private static SharedPreferences prefs;
	private static SplashPrefs instance;

	public static SplashPrefs getInstance(Context context) {
		// Each call replaces the static context and preferences, even when the instance already
		// exists.
		appContext = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(appContext);

		if(instance==null) {
			instance = new SplashPrefs();
		}
		return instance;
	}

	public void setSplashShown(boolean value){
		prefs.edit().putBoolean("sp_splash", value).commit();
    }

	public boolean isSplashShown(){
		return prefs.getBoolean("sp_splash", false);
    }
}
