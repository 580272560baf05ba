/*
 * Checks OutNetActivity, which shows one outside page given in its intent. It loads that URL and
 * reacts to progress with its loading overlay and bar. Later links stay in the same view, and load
 * errors show a failure layout. The settings link is routed out, and the activity finishes from
 * its back view or the back key.
 */
package com.symerix.jkph;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import com.symerix.jkph.settings.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class OutNetActivityTest {
	private static final String URL = "https://other.example/a";

	private static OutNetActivity start() {
		// The URL travels under MainActivity's extra key, the same one MainActivity fills when
		// routing an outside link.
		return Robolectric.buildActivity(OutNetActivity.class, new Intent(Host.app(), OutNetActivity.class)
				.putExtra(MainActivity.EXTRA_OUTNET_URL, URL)).setup().get();
	}

	@Test
	public void loadsGivenUrlWithProgressTitleErrorReloadAndSettings() {
		OutNetActivity outnet = start();
		ShadowWebView web = shadowOf(outnet.webView);
		assertEquals(URL, web.getLastLoadedUrl());
		web.getWebChromeClient().onProgressChanged(outnet.webView, 40);
		// One second into a 40 percent load both the overlay and the bar are visible; at 100 both
		// hide and the page title shows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, outnet.loadLayout.getVisibility());
		assertEquals(View.VISIBLE, outnet.progressBar.getVisibility());
		web.getWebChromeClient().onProgressChanged(outnet.webView, 100);
		assertEquals(View.GONE, outnet.loadLayout.getVisibility());
		assertEquals(View.GONE, outnet.progressBar.getVisibility());
		assertEquals(outnet.webView.getTitle(), outnet.titleView.getText().toString());
		WebViewClient client = web.getWebViewClient();
		String next = "https://other.example/b";
		client.shouldOverrideUrlLoading(outnet.webView, next);
		assertEquals(next, web.getLastLoadedUrl());
		client.onReceivedError(outnet.webView, -2, "net", next);
		client.onPageFinished(outnet.webView, next);
		assertEquals(View.VISIBLE, outnet.netFailedLayout.getVisibility());
		// A later load does not change the retry target: reload goes back to the URL that failed.
		outnet.webView.loadUrl(URL);
		outnet.findViewById(R.id.connect_net_failed_reload).performClick();
		assertEquals(next, web.getLastLoadedUrl());
		client.onPageFinished(outnet.webView, next);
		assertEquals(View.VISIBLE, outnet.webView.getVisibility());
		assertTrue(client.shouldOverrideUrlLoading(outnet.webView, "msmh://setting"));
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(outnet).getNextStartedActivity().getComponent().getClassName());
		outnet.findViewById(R.id.outnet_back).performClick();
		assertTrue(outnet.isFinishing());
	}

	@Test
	public void backKeyFinishes() {
		OutNetActivity outnet = start();
		// Only the key-down is sent; that alone is enough to finish.
		outnet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(outnet.isFinishing());
	}
}
