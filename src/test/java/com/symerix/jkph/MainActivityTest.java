/*
 * Checks MainActivity's hosted web page under Robolectric. Each test starts the activity, then
 * calls its web client and chrome client directly, as a page load would. The activity keeps its
 * WebView in a static field, so helpers read the shadow of whatever view that field holds at call
 * time. Tests cover the home load and user agent, nav taps and highlights, the progress bar and
 * loading overlay, load errors with reload, link routing, back handling and push URLs.
 */
package com.symerix.jkph;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerix.jkph.common.ServerUrls;
import com.symerix.jkph.settings.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String HOME = ServerUrls.wechatUrl;
	private static final String PAGE = ServerUrls.getBaseUrl() + "/item.html";
	private MainActivity main;

	private MainActivity start(Intent intent) {
		main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		return main;
	}

	private ShadowWebView web() {
		return shadowOf(MainActivity.webView);
	}

	/** The WebView reports the progress of the page it shows. */
	private void progress(int percent) {
		WebChromeClient chrome = web().getWebChromeClient();
		chrome.onProgressChanged(MainActivity.webView, percent);
		// Idle runs whatever the activity posted in response.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private WebViewClient client() {
		return web().getWebViewClient();
	}

	private TextView navName(int position) {
		return main.navGrid.getChildAt(position).findViewById(R.id.main_nav_name);
	}

	private int navIcon(int position) {
		ImageView icon = main.navGrid.getChildAt(position).findViewById(R.id.main_nav_icon);
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	private void back() {
		// Both halves of the key press are sent, as a device would send them.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void loadsHomeWithUserAgentAndNavTapLoadsAndHighlights() {
		// Wifi is set first, since the user agent built at start names the network type.
		Host.wifi();
		// A fresh WebView's own agent, which the app appends after its prefix.
		String own = new WebView(Host.app()).getSettings().getUserAgentString();
		start(null);
		assertEquals(HOME, web().getLastLoadedUrl());
		DisplayMetrics dm = new DisplayMetrics();
		main.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The prefix holds brand and device joined by an underscore, the Android release, screen
		// height by width, then the network type name.
		assertEquals("yiLanJKPH/1.0(android;" + Build.BRAND + "_" + Build.DEVICE + ";" + Build.VERSION.RELEASE
				+ ";" + dm.heightPixels + "*" + dm.widthPixels + ";WIFI;)" + own,
				MainActivity.webView.getSettings().getUserAgentString());
		assertEquals(4, main.navGrid.getChildCount());
		String[] names = { "首页", "单品", "我", "意见反馈" };
		for (int i = 0; i < 4; i++) {
			assertEquals(names[i], navName(i).getText());
		}
		// Tapping item 2 loads its URL and moves the highlight: its text turns green with the
		// pressed icon, while the others fall back to gray with normal icons.
		main.navGrid.performItemClick(main.navGrid.getChildAt(2), 2, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ServerUrls.wechatUserUrl, web().getLastLoadedUrl());
		assertEquals(main.getResources().getColor(R.color.my_green_text), navName(2).getCurrentTextColor());
		assertEquals(R.drawable.main_center_down, navIcon(2));
		assertEquals(Color.GRAY, navName(0).getCurrentTextColor());
		assertEquals(R.drawable.main_home, navIcon(0));
	}

	@Test
	public void progressDrivesBarOverlayTitleAndNavByUrl() {
		start(null);
		progress(30);
		assertEquals(View.VISIBLE, main.progressBar.getVisibility());
		assertEquals(30, main.progressBar.getProgress());
		// The loading overlay is not shown at once; it appears only after a second has passed with
		// the page still loading.
		assertEquals(View.GONE, main.loadLayout.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, main.loadLayout.getVisibility());
		// At 95 the overlay goes but the bar stays until 100.
		progress(95);
		assertEquals(View.GONE, main.loadLayout.getVisibility());
		assertEquals(View.VISIBLE, main.progressBar.getVisibility());
		progress(100);
		assertEquals(View.GONE, main.progressBar.getVisibility());
		// At 100 the title comes from the page, and on a nav URL the grid shows and the back
		// button hides.
		assertEquals(MainActivity.webView.getTitle(), main.titleView.getText().toString());
		assertEquals(View.VISIBLE, main.navGrid.getVisibility());
		assertEquals(View.GONE, main.backButton.getVisibility());
		MainActivity.webView.loadUrl(ServerUrls.wechatSuggestUrl);
		progress(100);
		// Finishing on the feedback URL highlights nav item 3.
		assertEquals(R.drawable.main_feedback_down, navIcon(3));
		MainActivity.webView.loadUrl(PAGE);
		progress(100);
		// Any other page swaps the nav grid for the back button.
		assertEquals(View.GONE, main.navGrid.getVisibility());
		assertEquals(View.VISIBLE, main.backButton.getVisibility());
		assertEquals(R.drawable.main_feedback_down, navIcon(3)); // no nav URL: the highlight stays
		WebChromeClient chrome = web().getWebChromeClient();
		// Swaps in a view whose title is empty; the chrome client then falls back to a fixed
		// title.
		MainActivity.webView = new WebView(main) { // a page with no title
			@Override
			public String getTitle() {
				return "";
			}
		};
		chrome.onProgressChanged(MainActivity.webView, 100);
		assertEquals("健康平衡", main.titleView.getText().toString());
	}

	@Test
	public void loadErrorShowsFailureAndReloadRetriesTheFailingUrl() {
		start(null);
		// An error followed by the finish event: the finish after an error is what hides the page
		// and shows the failure layout.
		client().onReceivedError(MainActivity.webView, -2, "net", PAGE);
		client().onPageFinished(MainActivity.webView, PAGE);
		assertEquals(View.VISIBLE, main.netFailedLayout.getVisibility());
		assertEquals(View.GONE, MainActivity.webView.getVisibility());
		// Reload loads the URL that failed.
		main.findViewById(R.id.connect_net_failed_reload).performClick();
		assertEquals(PAGE, web().getLastLoadedUrl());
		// A finish with no new error restores the page.
		client().onPageFinished(MainActivity.webView, PAGE);
		assertEquals(View.GONE, main.netFailedLayout.getVisibility());
		assertEquals(View.VISIBLE, MainActivity.webView.getVisibility());
	}

	@Test
	public void linksOpenSettingsOrOutsideSiteOrLoadInPlace() {
		start(null);
		// The settings link is consumed, returning true, and opens SettingsActivity.
		assertTrue(client().shouldOverrideUrlLoading(MainActivity.webView, "msmh://setting"));
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// A link off the app's site opens OutNetActivity, carrying the link in EXTRA_OUTNET_URL.
		client().shouldOverrideUrlLoading(MainActivity.webView, "https://other.example/a");
		Intent outnet = shadowOf(main).getNextStartedActivity();
		assertEquals(OutNetActivity.class.getName(), outnet.getComponent().getClassName());
		assertEquals("https://other.example/a", outnet.getStringExtra(MainActivity.EXTRA_OUTNET_URL));
		// A page on the site loads in the same view and starts nothing.
		client().shouldOverrideUrlLoading(MainActivity.webView, PAGE);
		assertEquals(PAGE, web().getLastLoadedUrl());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void backOnNavPageAsksToExitAndConfirmFinishes() {
		start(null);
		// Back on a nav page asks before leaving; only the confirm button finishes the activity.
		back();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("退出健康平衡吗？", ((TextView) dialog.findViewById(R.id.dialog_title)).getText());
		assertFalse(main.isFinishing());
		dialog.findViewById(R.id.dialog_btn_confirm).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(main.isFinishing());
	}

	@Test
	public void backElsewhereGoesBackInHistory() {
		start(null);
		MainActivity.webView.loadUrl(PAGE);
		// With history to go back to, the back key calls goBack and shows no dialog; the back
		// button does the same.
		web().setCanGoBack(true);
		back();
		assertEquals(1, web().getGoBackInvocations());
		assertNull(ShadowDialog.getLatestDialog());
		main.backButton.performClick();
		assertEquals(2, web().getGoBackInvocations());
		assertFalse(main.isFinishing());
	}

	@Test
	public void pushUrlLoadsClearsHighlightAndGoesHomeOnBack() {
		String push = ServerUrls.getBaseUrl() + "/push.html";
		// A URL in the push extra is loaded instead of home, with no nav item highlighted.
		start(new Intent(Intent.ACTION_VIEW).putExtra("umeng_push_url", push));
		assertEquals(push, web().getLastLoadedUrl());
		for (int i = 0; i < 4; i++) {
			assertEquals(Color.GRAY, navName(i).getCurrentTextColor());
		}
		// Starting also logs that push is enabled under the PushAgent tag.
		assertTrue(ShadowLog.getLogsForTag("PushAgent").stream().anyMatch(log -> log.msg.equals("enable")));
		// Back from a pushed page returns home rather than going through history.
		back();
		assertEquals(HOME, web().getLastLoadedUrl());
	}
}
