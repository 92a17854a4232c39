/*
 * Only onSuccess must be implemented; the other steps do nothing by default.
 */
package com.ralnevio.linchengguiyang.core.http;

/**
 * The steps of one request, each called once: start, success or failure, finish.
 */
public abstract class HttpCallBack {
	public void onPreStart() {
	}

	public abstract void onSuccess(String t);

	public void onFailure(int errorNo, String strMsg) {
	}

	public void onFinish() {
	}
}
