/*
 * Checks SettingsActivity's version check and rows against a local SiteServer that reports a
 * chosen latest version, force flag and change text. Each test starts from a foreground process
 * with static state reset. It waits in real time for the check to fill the status text, then
 * inspects rows, toasts and the update dialog. The last test instead checks the prompt
 * MainActivity raises on a later start over wifi.
 */
package com.symerix.jkph.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.symerix.jkph.Host;
import com.symerix.jkph.MainActivity;
import com.symerix.jkph.R;
import com.symerix.jkph.common.AppUtils;
import com.symerix.jkph.common.SplashPrefs;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	private SiteServer server;

	/** A fresh process in the foreground: no version known yet, no tap within the last 800 ms. */
	@Before
	public void fresh() throws Exception {
		Host.foreground();
		// This field is static, so it is reset before every test.
		SettingsActivity.hasNewVersion = false;
		ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
	}

	@After
	public void tearDown() {
		if (server != null) {
			// Stopping frees the port for the next test's server.
			server.stop();
		}
	}

	private SettingsActivity open(String latest) throws Exception {
		// Not forced, with a fixed change text; the version check runs off the main thread, hence
		// the wait below.
		server = new SiteServer(18085, latest, false, "修复问题", new File("."));
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		Host.until(() -> SettingsActivity.versionStatusText.getText().length() > 0);
		return settings;
	}

	@Test
	public void showsVersionClearsMainCacheAndGoesBack() throws Exception {
		// MainActivity is started first, so its static WebView exists for clearing the cache.
		Robolectric.setupActivity(MainActivity.class);
		SettingsActivity settings = open("1.0");
		assertEquals("版本：V 1.0", ((TextView) settings.findViewById(R.id.settings_ver_code)).getText());
		settings.findViewById(R.id.settings_clear).performClick();
		assertTrue(shadowOf(MainActivity.webView).wasClearCacheCalled());
		assertEquals("成功清除缓存", ShadowToast.getTextOfLatestToast());
		settings.findViewById(R.id.settings_back).performClick();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void newVersionShowsUpdateDialogWithCancel() throws Exception {
		// 1.1 is newer than the installed 1.0, so the status flags a new version and the row opens
		// the update dialog with version and change text.
		SettingsActivity settings = open("1.1");
		assertEquals("有新版本", SettingsActivity.versionStatusText.getText());
		settings.findViewById(R.id.settings_update).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("发现新版本（1.1）", ((TextView) dialog.findViewById(R.id.dialog_title)).getText());
		assertEquals("更新内容：\n修复问题", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText());
		dialog.findViewById(R.id.dialog_btn_cancel).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void currentVersionSaysLatestAndUpdateRowToasts() throws Exception {
		// Same version as installed: the row only toasts and no dialog opens.
		SettingsActivity settings = open("1.0");
		assertEquals("当前为最新版", SettingsActivity.versionStatusText.getText());
		settings.findViewById(R.id.settings_update).performClick();
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void unreachableServerToastsBadNetwork() throws Exception {
		// No server is started, so the check fails, toasts and leaves the status empty.
		Robolectric.setupActivity(SettingsActivity.class);
		Host.until(() -> "网络不良，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", SettingsActivity.versionStatusText.getText().toString());
	}

	@Test
	public void laterStartOnWifiPromptsForcedUpdateAfterOneAndAHalfSeconds() throws Exception {
		// Forced this time, with no change text.
		server = new SiteServer(18085, "1.1", true, "", new File("."));
		// Marks the splash as shown, so this counts as a later start.
		SplashPrefs.getInstance(Host.app()).setSplashShown(true);
		Host.wifi();
		Robolectric.setupActivity(MainActivity.class);
		// At 1.4 s there is no dialog yet; it appears shortly after, once the check returns, and
		// being forced it has no cancel button.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1400));
		assertNull(ShadowDialog.getLatestDialog());
		Host.until(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("发现新版本（1.1）", ((TextView) dialog.findViewById(R.id.dialog_title)).getText());
		assertEquals(View.GONE, dialog.findViewById(R.id.dialog_btn_cancel).getVisibility());
	}
}
