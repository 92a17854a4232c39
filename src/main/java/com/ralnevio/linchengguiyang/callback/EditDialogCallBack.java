package com.ralnevio.linchengguiyang.callback;

import android.app.Dialog;

/**
 * Callback that receives a string together with a Dialog.
 */
public interface EditDialogCallBack {
	public void onCallBack(String str,Dialog dialog);
}
