package com.umeng.b.a;

import android.content.Context;
import android.os.Build;

import com.umeng.message.PushAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects device, app, SDK and network values into public fields and writes part of them into a
 * JSONObject. b(Context, String...) is the full fill path, calling the six Context-taking steps in
 * order; a(JSONObject) then serializes through five private writers using literal key names.
 * Fields c, d, e, i, j, m, p, q and r are filled but not written by a(JSONObject).
 */
public class c {
	public String a;

	public String b;

	public String c;

	public String d;

	public String e;

	public String f;

	public String g;

	public String h;

	public String i;

	public String j;

	public String k;

	public String l;

	public String m;

	public String n;

	public String o;

	public int p;

	public String q;

	public String r;

	public String s;

	public String t;

	public String u;

	private static final String v = c.class.getName();

	private final String w = "appkey";
	private final String x = "channel";
	private final String y = "device_id";
	private final String z = "idmd5";
	private final String A = "mc";
	private final String B = "req_time";
	private final String C = "device_model";
	private final String D = "os";
	private final String E = "os_version";
	private final String F = "resolution";
	private final String G = "cpu";
	private final String H = "gpu_vender";
	private final String I = "gpu_renderer";
	private final String J = "app_version";
	private final String K = "version_code";
	private final String L = "package_name";
	private final String M = "sdk_type";
	private final String N = "sdk_version";
	private final String O = "timezone";
	private final String P = "country";
	private final String Q = "language";
	private final String R = "access";
	private final String S = "access_subtype";
	private final String T = "carrier";
	private final String U = "wrapper_type";
	private final String V = "wrapper_version";

	/**
	 * appkey is put even when a is null; with org.json a null value removes the key, so the output
	 * then lacks appkey, while a null channel is simply skipped.
	 */
	private void b(JSONObject json) throws JSONException {
		json.put("appkey", this.a);
		if (this.b != null)
			json.put("channel", this.b);
	}

	private void c(JSONObject json) throws JSONException {
		if (this.f != null) {
			json.put("device_model", this.f);
		}
		if (this.g != null) {
			json.put("os", this.g);
		}
		if (this.h != null) {
			json.put("os_version", this.h);
		}
	}

	private void d(JSONObject json) throws JSONException {
		if (this.k != null) {
			json.put("app_version", this.k);
		}
		if (this.l != null) {
			json.put("version_code", this.l);
		}
	}

	private void e(JSONObject json) throws JSONException {
		json.put("sdk_type", this.n);
		json.put("sdk_version", this.o);
	}

	private void f(JSONObject json) throws JSONException {
		if (this.s != null) {
			json.put("access", this.s);
		}
		if (this.t != null) {
			json.put("access_subtype", this.t);
		}
		if (this.u != null)
			json.put("carrier", this.u);
	}

	public void a(Context context, String... params) {
		// Params are used only when exactly two are given, as appkey then channel; any other count
		// keeps current values. Fields still null afterwards fall back to PushAgent, so values set
		// by an earlier call are kept.
		if ((params != null) && (params.length == 2)) {
			this.a = params[0];
			this.b = params[1];
		}
		if (this.a == null) {
			this.a = PushAgent.getInstance(context).getMessageAppkey();
		}
		if (this.b == null) {
			this.b = PushAgent.getInstance(context).getMessageChannel();
		}
		this.c = b_2.c(context);
		this.d = b_2.d(context);
		this.e = b_2.i(context);
	}

	public void a(Context context) {
		this.f = Build.MODEL;
		this.g = "Android";
		this.h = Build.VERSION.RELEASE;
		this.i = b_2.j(context);
		this.j = b_2.a();
	}

	public void b(Context context) {
		this.k = b_2.b(context);
		this.l = b_2.a(context);
		this.m = b_2.m(context);
	}

	public void b(Context context, String... params) {
		a(context, params);
		a(context);
		b(context);
		c(context);
		d(context);
		e(context);
	}

	/**
	 * SDK type and version are fixed literals here, so e(JSONObject) always writes both keys.
	 */
	public void c(Context context) {
		this.n = "Android";
		this.o = "2.3.0";
	}

	public void d(Context context) {
		this.p = b_2.f(context);
		// The returned array must have at least two entries, or the indexing below throws.
		String[] values = b_2.g(context);
		this.q = values[0];
		this.r = values[1];
	}

	public void e(Context context) {
		String[] values = b_2.e(context);
		this.s = values[0];
		this.t = values[1];
		this.u = b_2.k(context);
	}

	/**
	 * Writes into the caller's object, overwriting same-named keys; the writers only read fields,
	 * so the fill steps must run first.
	 */
	public void a(JSONObject json) throws JSONException {
		b(json);
		c(json);
		d(json);
		e(json);
		f(json);
	}
}
