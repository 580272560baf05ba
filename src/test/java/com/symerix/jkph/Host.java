/*
 * Test helpers that set up Robolectric's shadowed system services and wait on background threads.
 * until lets real threads run and then advances the main looper by the same time, so work they
 * post back gets delivered. The other helpers each install one host condition, which a test sets
 * before starting the activity that reads it.
 */
package com.symerix.jkph;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/** Sets the host's parts through Robolectric's shadows, and waits for other threads' work. */
public final class Host {
	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper in step with real time until done. */
	public static void until(BooleanSupplier done) throws InterruptedException {
		// At most 300 rounds of 100 ms, about 30 s in all. The real sleep lets other threads work,
		// then the looper catches up so their posted messages and delayed tasks run.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// Checks once more, so a timeout fails the test instead of returning quietly.
		assertTrue(done.getAsBoolean());
	}

	/** The app's process is in the foreground, so it may show toasts. */
	public static void foreground() {
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		// The activity manager then reports a single process, named after the package and marked
		// foreground.
		process.processName = app().getPackageName();
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(process));
	}

	public static void wifi() {
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI"); // as a device names it
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(wifi);
	}

	/** External storage is mounted with 40 MB free. */
	public static void storage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Block count, free blocks and available blocks are all 10000, so the whole volume counts
		// as free.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000);
	}
}
