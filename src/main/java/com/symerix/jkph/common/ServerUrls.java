package com.symerix.jkph.common;

public class ServerUrls {
	
	/**
	 * pos picks the base URL. The URLs below are built once at class load, so changing pos changes
	 * all of them. The system property jkph.base.url, when set, points them at another server.
	 */
	public static final String getBaseUrl() {
		String[] urls = {"http://203.0.113.10:8085", "http://www.vendor.example", "http://www.vendor.example"};
		int pos = 2;
		return System.getProperty("jkph.base.url", urls[pos]);
	}
	
	public static String wechatUrl = getBaseUrl() + "/wechat.html";
	public static String wechatProductionsUrl = getBaseUrl() + "/wechat-productions.html";
	public static String wechatUserUrl = getBaseUrl() + "/wechat-user.html";
	public static String wechatSuggestUrl = getBaseUrl() + "/wechat-suggest.html";

	public static String versionCheckUrl = getBaseUrl() + "/json/version.php?";
	
	/**
	 * Lists the four wechat pages in declaration order.
	 */
	public static String[] allUrls = {wechatUrl, wechatProductionsUrl, wechatUserUrl, wechatSuggestUrl};
}
