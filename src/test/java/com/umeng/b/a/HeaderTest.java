/*
 * Exercises c under Robolectric by calling b with the app context, then a on an empty JSONObject,
 * and asserts which keys and values the JSONObject ends up holding. Network facts are set through
 * Robolectric shadows beforehand.
 */
package com.umeng.b.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.symerix.jkph.Host;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderTest {

	@Test
	public void writesKeyChannelDeviceAppSdkAndNetworkFacts() throws Exception {
		Host.wifi();
		// The carrier key is expected to echo this operator name.
		shadowOf((TelephonyManager) Host.app().getSystemService(Context.TELEPHONY_SERVICE))
				.setNetworkOperatorName("CMCC");
		c header = new c();
		header.b(Host.app(), "key1", "web");
		JSONObject json = new JSONObject();
		header.a(json);
		assertEquals("key1", json.getString("appkey"));
		assertEquals("web", json.getString("channel"));
		// Device and OS values are compared with Robolectric's Build fields, not fixed strings, so
		// they follow the emulated SDK.
		assertEquals(Build.MODEL, json.getString("device_model"));
		assertEquals("Android", json.getString("os"));
		assertEquals(Build.VERSION.RELEASE, json.getString("os_version"));
		assertEquals("1.0", json.getString("app_version"));
		assertEquals("1", json.getString("version_code"));
		assertEquals("Android", json.getString("sdk_type"));
		assertEquals("2.3.0", json.getString("sdk_version"));
		assertEquals("WIFI", json.getString("access"));
		assertEquals("CMCC", json.getString("carrier"));
	}

	@Test
	public void withoutKeyAndChannelItReadsTheManifestWhichDeclaresNone() throws Exception {
		c header = new c();
		// b gets only one string after the context here, unlike the two in the first test.
		header.b(Host.app(), "only-one");
		JSONObject json = new JSONObject();
		header.a(json);
		// The JSONObject must lack these keys entirely, not hold them with empty values.
		assertFalse(json.has("appkey"));
		assertFalse(json.has("channel"));
	}
}
