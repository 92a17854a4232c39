/*
 * Looks through the running services the system reports for a class name with the given ending.
 */
package com.ralnevio.linchengguiyang.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class ServicesUtil {

	/** True when a service of this app whose class name ends with name is running. */
	public static boolean isServiceRunning(Context context, String name) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 100 services the system reports are checked.
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(100);
		if (services == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo info : services) {
			// Matched by suffix, so a name of "Service" would match any class ending in Service;
			// pass enough of the name to tell classes apart.
			if (info.service.getClassName().endsWith(name)) {
				return true;
			}
		}
		return false;
	}
}
