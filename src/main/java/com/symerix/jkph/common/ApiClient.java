/*
 * Shares one asynchronous HTTP client across callers and runs GET requests whose outcomes reach a
 * RequestCallback.
 */
package com.symerix.jkph.common;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

public class ApiClient {
	
	private Context context;
	private AsyncHttpClient httpClient;
	
	private static ApiClient instance;
	
	public ApiClient(Context context) {
		this.context = context;
		this.httpClient = new AsyncHttpClient();
	}
	
	/**
	 * The first caller's context is kept, and contexts passed later are ignored once the instance
	 * exists.
	 */
	public static ApiClient getInstance(Context context) {
		if(instance==null) {
			instance = new ApiClient(context);
		}
		return instance;
	}
	
	/**
	 * The callback is wrapped so successes and errors reach the RequestCallback.
	 */
	public void fetch(String url, RequestCallback callback) {
		httpClient.get(context, url, new CallbackAdapter(this, callback));
	}
}
