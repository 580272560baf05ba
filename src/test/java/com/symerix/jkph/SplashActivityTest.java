/*
 * Checks SplashActivity's first-run guide. The loading background hides after a second, and an
 * autoplay carousel walks the pages in real time, stopping on the last one, where a tap opens
 * MainActivity. A backward swipe stops autoplay early, and once MainActivity has run the splash
 * forwards straight to it.
 */
package com.symerix.jkph;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void guideTurnsEveryTwoSecondsAndItsLastPageOpensMain() throws Exception {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		assertEquals(View.VISIBLE, splash.loadingBg.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, splash.loadingBg.getVisibility());
		// Autoplay ticks on another thread, so this waits in real time for page 2.
		Host.until(() -> splash.pageView.getCurIndex() == 2);
		assertFalse(splash.autoPlaying);
		// The carousel's first child is its ViewPager.
		ViewPager pager = (ViewPager) splash.pageView.getChildAt(0);
		pager.getChildAt(0).performClick();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void swipingBackStopsTheAutoplay() throws Exception {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		Host.until(() -> splash.pageView.getCurIndex() == 1);
		ViewPager pager = (ViewPager) splash.pageView.getChildAt(0);
		pager.beginFakeDrag();
		// Half a page width to the right takes it back to page 0.
		pager.fakeDragBy(pager.getWidth() / 2f);
		pager.endFakeDrag();
		assertEquals(0, splash.pageView.getCurIndex());
		assertFalse(splash.autoPlaying);
		// 2.5 s of real and looper time is past the two-second turn, and the page still has not
		// moved.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertEquals(0, splash.pageView.getCurIndex());
		pager.getChildAt(0).performClick(); // a tap before the last page stays
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void laterStartsGoStraightToMain() {
		Robolectric.setupActivity(MainActivity.class);
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The guide is never built on this path.
		assertNull(splash.pageView);
	}
}
