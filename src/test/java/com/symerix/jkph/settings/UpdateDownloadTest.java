/*
 * Drives the app's update flow under Robolectric against a local SiteServer, which offers version
 * 1.1 and serves a 600,000-byte zero-filled APK. setUp gives the installed app the signature
 * appSignature. Each test first sets, through archiveSignedWith, which signature the package
 * manager reports for the file at apk. It then either confirms the update through
 * SettingsActivity's button and dialog or runs ApkDownloadTask directly. The outcome is read from
 * the install intent started, the file left at apk, the latest toast and the download notification
 * inflated from its RemoteViews. Every test binds port 18085 anew, so tearDown must stop the
 * server.
 */
package com.symerix.jkph.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.symerix.jkph.Host;
import com.symerix.jkph.R;
import com.symerix.jkph.common.ApkDownloadTask;
import com.symerix.jkph.common.ApkDownloader;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
	/**
	 * Holds the folder SiteServer serves; JUnit deletes it after each test.
	 */
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Made in setUp and stopped in tearDown, so each test gets its own server.
	 */
	private SiteServer server;
	/**
	 * Where the tests expect a download named jkph_1.1 to land; the second test writes a file here
	 * before confirming.
	 */
	private final File apk = new File(Environment.getExternalStorageDirectory(), "jkph/Version/jkph_1.1.apk");
	/**
	 * The app's own signature; archiveSignedWith gives the downloaded file either this one or a
	 * different one, so both outcomes are reached.
	 */
	private final Signature appSignature = new Signature("0a0b0c");

	@Before
	public void setUp() throws Exception {
		new SettingsActivityTest().fresh();
		Host.storage();
		// The installed package now carries appSignature, which is what a downloaded archive must
		// match in the tests that expect an install.
		shadowOf(Host.app().getPackageManager()).getInternalMutablePackageInfo(Host.app().getPackageName())
				.signatures = new Signature[] { appSignature };
		// Only the size matters: 600000 is checked both as the file length on disk and as the
		// notification's final progress in the first test.
		Files.write(new File(folder.getRoot(), "jkph_1.1.apk").toPath(), new byte[600000]);
		// Fixed port 18085 is the one the third test's first URL names; latest version 1.1, not
		// forced, empty content.
		server = new SiteServer(18085, "1.1", false, "", folder.getRoot());
	}

	@After
	public void tearDown() {
		// stop(0) releases port 18085 at once; without it the next test's setUp could not bind the
		// same port.
		server.stop();
	}

	/** The APK at the download path reads as this app, signed with the given signature. */
	private void archiveSignedWith(Signature signature) {
		PackageInfo archive = new PackageInfo();
		archive.packageName = Host.app().getPackageName();
		archive.signatures = new Signature[] { signature };
		// Robolectric answers getPackageArchiveInfo for exactly this path with this info, so
		// zero-filled bytes pass as a readable APK.
		shadowOf(Host.app().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
	}

	private void confirmUpdate() throws Exception {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		// The update button is clicked only once the activity's version check has set
		// hasNewVersion.
		Host.until(() -> SettingsActivity.hasNewVersion);
		settings.findViewById(R.id.settings_update).performClick();
		// Confirms in the dialog that the click just opened, which is the latest dialog
		// Robolectric recorded.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_confirm).performClick();
	}

	private static View notificationView() {
		// Reads the notification posted under id 10, the one both download tests check.
		Notification notification = shadowOf((NotificationManager) Host.app()
				.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10);
		// Inflates the notification's RemoteViews into a throwaway parent so its text and progress
		// views can be read like ordinary views.
		return notification.contentView.apply(Host.app(), new FrameLayout(Host.app()));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void confirmDownloadsNotifiesAndInstallsTheSignedApk() throws Exception {
		archiveSignedWith(appSignature);
		confirmUpdate();
		// The download toast shows the download path was taken; the second test asserts the
		// opposite.
		assertEquals("后台正在下载最新版本", ShadowToast.getTextOfLatestToast());
		// The download runs off the main thread, so the test waits for a recorded activity start;
		// peek leaves the intent for getNextStartedActivity below.
		Host.until(() -> shadowOf(Host.app()).peekNextStartedActivity() != null);
		Intent install = shadowOf(Host.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getPath(), install.getData().getPath());
		// The full 600000 bytes served arrived, so nothing was cut short.
		assertEquals(600000, apk.length());
		View view = notificationView();
		assertEquals("下载完成，请点击安装", text(view, R.id.downloadnotifi_view_text));
		ProgressBar bar = view.findViewById(R.id.downloadnotifi_view_progress);
		// Progress equals the byte count, so the bar counts bytes, not percent.
		assertEquals(600000, bar.getProgress());
	}

	@Test
	public void apkAlreadyDownloadedIsInstalledWithoutDownload() throws Exception {
		archiveSignedWith(appSignature);
		// The Version folder may not exist yet, since nothing has been downloaded in this test.
		apk.getParentFile().mkdirs();
		// Ten bytes, unlike the 600000 served, so a re-download would show in the length checked
		// below.
		Files.write(apk.toPath(), new byte[10]);
		confirmUpdate();
		assertEquals(apk.getPath(), shadowOf(Host.app()).getNextStartedActivity().getData().getPath());
		// The latest toast is not the download toast, so no download was started.
		assertNotEquals("后台正在下载最新版本", ShadowToast.getTextOfLatestToast());
		assertEquals(10, apk.length());
	}

	private static void download(String url) throws Exception {
		ApkDownloader.getDownloadDir(); // as UpdateClickListener does first, on the main thread
		ApkDownloadTask task = new ApkDownloadTask();
		task.startDownload(Robolectric.setupActivity(SettingsActivity.class), url, "jkph_1.1");
		// Blocks until the AsyncTask has run to the end, whether the download succeeded or failed.
		Host.until(() -> task.getStatus() == AsyncTask.Status.FINISHED);
	}

	@Test
	public void apkSignedOtherwiseOrCutShortIsDeleted() throws Exception {
		// First case: a full download from SiteServer whose archive reports a foreign signature
		// must not be left on disk.
		archiveSignedWith(new Signature("ffff"));
		download("http://127.0.0.1:18085/apk/jkph_1.1.apk");
		assertFalse(apk.exists());
		archiveSignedWith(appSignature);
		// Port 0 picks a free port; the backlog of 1 is enough for the single connection the
		// download makes.
		try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try (Socket s = cut.accept(); OutputStream out = s.getOutputStream()) {
					// Reads the request once before replying, so the response follows it.
					s.getInputStream().read(new byte[1024]);
					// The header promises 1,000,000 bytes but only 400,000 follow before the
					// socket closes, so the stream ends early.
					out.write("HTTP/1.1 200 OK\r\nContent-Length: 1000000\r\n\r\n".getBytes());
					out.write(new byte[400000]);
				} catch (Exception e) {
				}
			}).start();
			// Called inside the try so the listening socket stays open until the download task has
			// finished.
			download("http://127.0.0.1:" + cut.getLocalPort() + "/jkph_1.1.apk");
		}
		assertFalse(apk.exists());
		// Neither the foreign-signed nor the cut-short file led to an install intent.
		assertNull(shadowOf(Host.app()).getNextStartedActivity());
		View view = notificationView();
		// The text is still the downloading one, not the completion text seen in the first test.
		assertEquals("正在下载健康平衡", text(view, R.id.downloadnotifi_view_text));
		// 0.95MB is 1,000,000 / 1,048,576 ≈ 0.954, so the total shown comes from the
		// Content-Length header, the only place that figure appears.
		assertEquals("0.25MB/0.95MB", text(view, R.id.downloadnotifi_view_size_text));
	}
}
