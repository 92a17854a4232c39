package com.ralnevio.linchengguiyang.callback;

/**
 * Receives the body of a successful request sent through DataToServerHelper.
 */
public interface ServerDataCallBack {
	void onSuccess(String json);
}
