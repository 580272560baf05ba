package com.symerix.jkph.common;

/**
 * Failure callbacks for ApiClient.fetch: a status code with a body, or a Throwable with a body.
 */
public interface RequestCallback {
	public void onFail(int statusCode, String response);
	public void onError(Throwable error, String response);
}
