/*
 * Drives CusViewPager under Robolectric through its setters and its package-visible pager,
 * handler, pageViews and touching fields. It covers page sources, autoplay, taps, dots,
 * wrap-around and drag locking. Each test builds a carousel with the carousel helper, which
 * attaches it to one shared activity and records page clicks in events. Robolectric never draws,
 * so settle takes the place of frames to let scrolls finish. Autoplay runs on real threads, so
 * those tests wait in real time through Host.until.
 */
package com.fenlatec.devtool.widget.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenlatec.devtool.DrawableIds;
import com.symerix.jkph.Host;
import com.symerix.jkph.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CusViewPagerTest {
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final List<String> events = new ArrayList<>();

	/** A carousel on screen, built the way a caller builds it; autoplay off unless asked. */
	private CusViewPager carousel(boolean autoplay, boolean dots) {
		CusViewPager cvp = new CusViewPager(activity);
		cvp.setAutoChangePage(autoplay);
		if (dots) {
			cvp.getChildAt(1).setVisibility(View.VISIBLE); // the dot row
		}
		cvp.setOnPageClickListener(position -> events.add("click " + position));
		// Attaching is what later lets replacing the content view detach the carousel and end its
		// autoplay loop.
		activity.setContentView(cvp);
		return cvp;
	}

	private ArrayList<View> views(int count) {
		ArrayList<View> views = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			views.add(new FrameLayout(activity));
		}
		return views;
	}

	private PagerAdapter adapter(List<View> views) {
		return new PagerAdapter() {
			public int getCount() {
				return views.size();
			}

			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			// Adds the listed view itself rather than a copy, so a views list must back only one
			// adapter at a time.
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(views.get(position));
				return views.get(position);
			}

			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		};
	}

	/** Lets the pager finish its scroll, as drawing frames would. */
	private static void settle(CusViewPager cvp) {
		// Twenty rounds of 50 ms give one second of looper time; computeScroll after each moves
		// the pager's scroller on, as a drawn frame would.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			cvp.pager.computeScroll();
		}
	}

	private static void touch(CusViewPager cvp, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// Down and up share y, so the gesture is purely horizontal; the x gap decides whether it
		// counts as a tap or a swipe.
		cvp.pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		cvp.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	/** Threads running an autoplay loop, in any carousel. */
	private static long autoplayThreads() {
		// Counts across the whole JVM, so tests compare against a baseline rather than an absolute
		// number.
		return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().equals(AutoPlayRunnable.class.getName()))).count();
	}

	private static int dot(CusViewPager cvp, int i) {
		// The dot row is child 1 of the carousel; this reads the drawable resource each dot's
		// background was inflated from.
		return shadowOf(((ImageView) ((ViewGroup) cvp.getChildAt(1)).getChildAt(i)).getBackground())
				.getCreatedFromResId();
	}

	@Test
	public void pagesFromDrawablesLayoutsViewsOrAdapterAndMovingBetweenThem() {
		CusViewPager cvp = carousel(false, false);
		// Two drawable ids give two pages whose backgrounds are those drawables.
		cvp.setResId(new int[] { R.drawable.main_home, R.drawable.main_sales });
		assertEquals(2, cvp.pager.getAdapter().getCount());
		assertEquals(R.drawable.main_sales,
				shadowOf(((View) cvp.pageViews.get(1)).getBackground()).getCreatedFromResId());
		cvp.setResLayoutId(new int[] { R.layout.splash_first, R.layout.splash_second, R.layout.splash_third });
		assertEquals(3, cvp.pager.getAdapter().getCount());
		cvp.setPagerCurrentItem(2);
		assertEquals(2, cvp.getCurIndex());
		cvp.setPagerCurrentItem(3); // past the last page: ignored
		assertEquals(2, cvp.getCurIndex());
		ArrayList<View> views = views(4);
		// Given views are used as pages directly, as assertSame shows.
		cvp.setResLayoutView(views);
		assertSame(views.get(3), cvp.pageViews.get(3));
		PagerAdapter adapter = adapter(views(5));
		cvp.setAdapter(adapter);
		assertSame(adapter, cvp.pager.getAdapter());
		cvp.setCurrentPage(4);
		assertEquals(4, cvp.getCurIndex());
		cvp.setPagerCurrentItem(1); // adapter pages move too
		assertEquals(1, cvp.getCurIndex());
		carousel(false, false).setPagerCurrentItem(0); // no pages yet: nothing to move to
	}

	@Test
	public void autoplayTurnsEachTickWrapsAndPausesWhileTouched() throws Exception {
		CusViewPager cvp = carousel(true, false);
		cvp.setAdapter(adapter(views(3)));
		Host.until(() -> cvp.getCurIndex() == 1); // the first tick comes after 3 s
		// Message 100 turns one page, as the next asserts show; sending it directly skips waiting
		// for the next tick.
		cvp.handler.sendEmptyMessage(100);
		settle(cvp);
		assertEquals(2, cvp.getCurIndex());
		cvp.handler.sendEmptyMessage(100);
		settle(cvp);
		// There are three pages, so a tick from index 2 wraps to 0.
		assertEquals(0, cvp.getCurIndex());
		long t = SystemClock.uptimeMillis();
		// A finger down sets touching, so the tick sent next leaves the page alone.
		cvp.pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		cvp.handler.sendEmptyMessage(100);
		settle(cvp);
		assertEquals(0, cvp.getCurIndex());
		cvp.pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
		// After release, touching stays set through 2.9 s of looper time and is cleared by 3 s,
		// when ticks move pages again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertTrue(cvp.touching);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		cvp.handler.sendEmptyMessage(100);
		settle(cvp);
		assertEquals(1, cvp.getCurIndex());
		// Minus one for this carousel's own loop.
		long others = autoplayThreads() - 1;
		cvp.setAdapter(adapter(views(2))); // pages set again: the old loop ends, a new one starts
		// Waits first for the old loop to stop, then for its replacement to start.
		Host.until(() -> autoplayThreads() == others);
		Host.until(() -> autoplayThreads() == others + 1);
		activity.setContentView(new View(activity)); // detached: the loop ends
		Host.until(() -> autoplayThreads() == others);
	}

	@Test
	public void tapReportsThePageAndTurnsToTheNextWhenAsked() {
		CusViewPager cvp = carousel(false, false);
		cvp.setResId(new int[] { R.drawable.main_home, R.drawable.main_sales });
		((View) cvp.pageViews.get(0)).performClick();
		assertEquals(0, cvp.getCurIndex());
		// Until this flag is set, a tap only reports its position.
		cvp.setIsClickChangePage(true);
		((View) cvp.pageViews.get(0)).performClick();
		assertEquals(1, cvp.getCurIndex());
		((View) cvp.pageViews.get(1)).performClick(); // the last page stays
		assertEquals(1, cvp.getCurIndex());
		assertEquals(List.of("click 0", "click 0", "click 1"), events);
	}

	@Test
	public void listenersAndDotsFollowTheSelectedPage() {
		CusViewPager cvp = carousel(false, true);
		cvp.setOnPageChangeListener(() -> events.add("changed " + cvp.getCurIndex()));
		cvp.setOnPageSelectedListener(new OnPageSelectedListener() {
			public void onLastPage() {
				events.add("last");
			}

			public void onPageSelected() {
				events.add("selected");
			}
		});
		cvp.setResLayoutView(views(3));
		// Setting pages marks the first dot selected without calling either listener.
		assertEquals(DrawableIds.dotsel, dot(cvp, 0));
		cvp.setPagerCurrentItem(1);
		assertEquals(DrawableIds.dotunsel, dot(cvp, 0));
		assertEquals(DrawableIds.dotsel, dot(cvp, 1));
		cvp.setPagerCurrentItem(2);
		assertEquals(DrawableIds.dotsel, dot(cvp, 2));
		// Moving to page 1 calls onPageSelected before the change listener; reaching the last page
		// calls onLastPage instead of onPageSelected.
		assertEquals(List.of("selected", "changed 1", "last", "changed 2"), events);
		cvp.setResLayoutView(views(2)); // pages set again: the dots follow them
		assertEquals(2, ((ViewGroup) cvp.getChildAt(1)).getChildCount());
	}

	@Test
	public void friendlyLoopWrapsItsEndPagesAndDotsMarkTheInnerPages() {
		CusViewPager cvp = carousel(false, true);
		cvp.setFriendlyLoopTouch(true);
		cvp.setResLayoutView(views(5));
		// Five views give three dots: the first and last views serve as wrap pages, and the dots
		// stand for the inner ones.
		assertEquals(3, ((ViewGroup) cvp.getChildAt(1)).getChildCount());
		cvp.setPagerCurrentItem(1);
		settle(cvp);
		cvp.pager.beginFakeDrag();
		cvp.pager.fakeDragBy(200); // back to page 0
		cvp.pager.endFakeDrag();
		settle(cvp);
		// Landing on wrap page 0 jumps to inner page 3; the dot index is the page index minus one.
		assertEquals(3, cvp.getCurIndex());
		assertEquals(DrawableIds.dotsel, dot(cvp, 2));
		cvp.setPagerCurrentItem(4);
		settle(cvp);
		// Wrap page 4 jumps to inner page 1, lighting dot 0.
		assertEquals(1, cvp.getCurIndex());
		assertEquals(DrawableIds.dotsel, dot(cvp, 0));
	}

	@Test
	public void adapterTouchTapIsClickAndSwipePastEitherEndWraps() {
		CusViewPager cvp = carousel(false, false);
		cvp.setAdapter(adapter(views(3)));
		// A 4 px move counts as a tap and reports page 0; 60 px is treated as a drag.
		touch(cvp, 100, 104);
		touch(cvp, 100, 160); // a drag, not a tap
		assertEquals(List.of("click 0"), events);
		// A 100 px swipe to the right from the first page wraps to the last; the idle gives the
		// looper time to apply it.
		touch(cvp, 100, 200);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(2, cvp.getCurIndex());
		touch(cvp, 200, 100);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(0, cvp.getCurIndex());
	}

	@Test
	public void draggingCanBeSwitchedOff() {
		CusViewPager cvp = carousel(false, false);
		cvp.setAdapter(adapter(views(2)));
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
		assertTrue(cvp.pager.onTouchEvent(down));
		// Switched off, the pager neither handles nor intercepts touches, leaving them to its
		// children.
		cvp.setPagerCanScroll(false);
		assertFalse(cvp.pager.onTouchEvent(down));
		assertFalse(cvp.pager.onInterceptTouchEvent(down));
	}
}
