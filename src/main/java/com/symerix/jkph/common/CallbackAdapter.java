package com.symerix.jkph.common;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Forwards the success and failure callbacks to the RequestCallback; with a null callback they are
 * dropped.
 */
class CallbackAdapter extends AsyncHttpResponseHandler {

	final ApiClient owner;
	private final RequestCallback callback;

	CallbackAdapter(ApiClient owner, RequestCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, String response) {
		if(this.callback!=null) {
			this.callback.onSuccess(statusCode, response);
		}
	}

	@Override
	public void onFailure(Throwable error, String response) {
		if(this.callback!=null) {
			this.callback.onError(error, response);
		}
	}
}
