package com.symerix.jkph.common;

/**
 * Forwards both failure callbacks to the RequestCallback; with a null callback they are dropped.
 */
class CallbackAdapter extends com.c.c.a.f {

	final ApiClient owner;
	private final RequestCallback callback;

	CallbackAdapter(ApiClient owner, RequestCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void a(int statusCode, String response) {
		if(this.callback!=null) {
			this.callback.onFail(statusCode, response);
		}
	}

	@Override
	public void a(Throwable error, String response) {
		if(this.callback!=null) {
			this.callback.onError(error, response);
		}
	}
}
