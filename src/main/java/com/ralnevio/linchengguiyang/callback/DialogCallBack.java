package com.ralnevio.linchengguiyang.callback;

/**
 * Callback with no arguments, for signalling that an event happened.
 */
public interface DialogCallBack {
	public void onCallBack();
}
