/*
 * Shows a Toast of short duration. The one-argument form uses the BaseApplication instance as
 * context, so it works where no activity is at hand.
 */
package com.ralnevio.linchengguiyang.core.ui;

import android.content.Context;
import android.widget.Toast;

import com.ralnevio.linchengguiyang.base.BaseApplication;

/**
 * Short toasts, shown through the application when no context is given.
 */
public final class ViewInject {

	public static void toast(String msg) {
		toast(BaseApplication.getInstance(), msg);
	}

	public static void toast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
