/*
 * Holds process-wide static settings and lazily cached strings. a(Context) and b(Context) call gc
 * once and keep the result, but a null return leaves the cache empty so the next call asks again.
 * a() returns one of two fixed strings, choosing the longer only when c equals 1.
 */
package com.umeng.a;

import android.content.Context;

import b.a.gc;

public class a_2 {
	public static int c = 0;
	public static int g = 0;
	
	public static String a() {
		return (c == 1) ? "5.4.1.0" : "5.4.1";
	}
	
	public static String d = "";
	public static String e = "";
	public static boolean f = false;
	public static long l = 30 * 1000L;
	public static boolean h = true;
	public static boolean i = true;
	public static boolean j = true;
	public static boolean k = true;
	
	private static String m = null;
	
	public static String a(Context context) {
		if (m == null) {
			m = gc.j(context);
		}
		return m;
	}
	
	private static String n = null;
	
	public static String b(Context context) {
		if (n == null) {
			n = gc.n(context);
		}
		return n;
	}
	
	public static String a = null;
	public static String b_3 = null;
	private static double[] o = null;

	public static double[] b() {
		return o;
	}
}
