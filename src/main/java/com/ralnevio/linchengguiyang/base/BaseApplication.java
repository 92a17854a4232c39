/*
 * Holds process-wide state reached through the static instance: the screen width read at start,
 * one lazily made preference helper, the last home data, and a device id.
 */
package com.ralnevio.linchengguiyang.base;

import android.app.Application;
import android.provider.Settings;

import com.ralnevio.linchengguiyang.config.AppConfig;
import com.ralnevio.linchengguiyang.core.utils.PreferenceUtils;
import com.ralnevio.linchengguiyang.data.HomeResultBean;

/**
 * The application: one instance, the screen width, the user's preferences and the home data
 * the home page fetched.
 */
public class BaseApplication extends Application {
	private static BaseApplication instance;
	public static int mScreenW;
	private PreferenceUtils mPreference;
	private HomeResultBean mHomeResult;

	@Override
	public void onCreate() {
		super.onCreate();
		// instance is set here, so getInstance returns null to code that runs before this
		// onCreate. mScreenW is read once and is not refreshed on rotation.
		instance = this;
		mScreenW = getResources().getDisplayMetrics().widthPixels;
	}

	public static BaseApplication getInstance() {
		return instance;
	}

	/** The preferences where the logged-in user is kept (APP_USER_KEY). */
	public synchronized PreferenceUtils getUserPreferenceHelper(android.content.Context context) {
		if (mPreference == null) {
			// The helper is built once, on the application context, so it never holds the first
			// caller's activity. synchronized stops two callers from each making one.
			mPreference = new PreferenceUtils(context.getApplicationContext());
		}
		return mPreference;
	}

	public HomeResultBean getHomeResult() {
		return mHomeResult;
	}

	public void setHomeResult(HomeResultBean homeResult) {
		mHomeResult = homeResult;
	}

	/**
	 * This device's id. Named apart from getDeviceId, which the platform's Context (API 34) already
	 * declares with another return type.
	 */
	public String getAppDeviceId() {
		String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// When ANDROID_ID is null, PUBLIC_DEVICE_ID is returned instead.
		return id != null ? id : AppConfig.PUBLIC_DEVICE_ID;
	}
}
