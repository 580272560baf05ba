/*
 * Manual entry point rather than a check: it asserts nothing and prints what the launcher activity
 * shows after about four seconds. The activity is resolved as a launcher would, built with
 * Robolectric and run alongside real time. print then walks the visible view tree depth first.
 */
package com.symerix.jkph;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: sends the launcher intent, runs the looper a few seconds and prints the screen.
 * Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The package manager resolves the manifest's launcher activity; setting its class on the
		// intent makes the intent explicit.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0);
		intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Activity activity = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
		// Forty rounds of 100 ms, in both real and looper time, let background threads and delayed
		// posts finish.
		for (int i = 0; i < 40; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		System.out.println("Activity: " + activity.getClass().getName());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// isShown is false when the view or any ancestor is hidden, so returning here skips the
		// whole subtree.
		if (!view.isShown()) {
			return;
		}
		// A top byte of 0x7f marks ids from the app's own resources, so only those get an entry
		// name; framework and generated ids stay unnamed.
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
				? view.getResources().getResourceEntryName(view.getId()) : null;
		// Checks run in order and only the first match prints, so a Button, being a TextView,
		// prints as text.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  text " + (id == null ? "" : id + ": ") + ((TextView) view).getText());
		} else if (view instanceof WebView) {
			System.out.println("  page " + ((WebView) view).getUrl());
		} else if (view instanceof ViewPager) {
			// Page numbers are shown from 1.
			System.out.println("  pager: page " + (((ViewPager) view).getCurrentItem() + 1)
					+ " of " + ((ViewPager) view).getAdapter().getCount());
		} else if (id != null) {
			System.out.println("  view " + id);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
