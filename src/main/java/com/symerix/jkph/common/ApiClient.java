package com.symerix.jkph.common;

import android.content.Context;

public class ApiClient {
	
	private Context context;
	private com.c.c.a.a_2 httpClient;
	
	private static ApiClient instance;
	
	public ApiClient(Context context) {
		this.context = context;
		this.httpClient = new com.c.c.a.a_2();
	}
	
	/**
	 * Lazily created singleton that keeps the first Context passed; the Context of later calls is
	 * ignored.
	 */
	public static ApiClient getInstance(Context context) {
		if(instance==null) {
			instance = new ApiClient(context);
		}
		return instance;
	}
	
	/**
	 * The callback is wrapped so failures and errors reach the RequestCallback.
	 */
	public void fetch(String url, RequestCallback callback) {
		httpClient.a(context, url, new CallbackAdapter(this, callback));
	}
}
