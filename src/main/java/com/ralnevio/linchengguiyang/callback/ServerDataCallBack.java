/*
 * IndexHomeFragment sends both outcomes to onNetResponse, using errorNo as the response code on
 * failure.
 */
package com.ralnevio.linchengguiyang.callback;

/**
 * Receives the body of a successful request sent through DataToServerHelper, or the error of a
 * failed one.
 */
public interface ServerDataCallBack {
	void onSuccess(String json);

	void onFailure(int errorNo, String strMsg);
}
