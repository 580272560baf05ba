package com.symerix.jkph.common;

/**
 * Callbacks for ApiClient.fetch: success with a status code and a body, or a Throwable with a body.
 */
public interface RequestCallback {
	public void onSuccess(int statusCode, String response);
	public void onError(Throwable error, String response);
}
