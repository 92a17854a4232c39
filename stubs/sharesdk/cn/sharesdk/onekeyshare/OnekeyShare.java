/*
 * Stand-in for ShareSDK's one-key share: it keeps what is to be shared and, once shown, reports
 * on the main thread through the callback that the share to the platform "Stub" completed, or was
 * cancelled when a test has called cancelNext. There is no share UI and no network.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
	/** The last share shown, for a test to read. */
	public static OnekeyShare lastShown;
	private static boolean cancelNext;
	private final HashMap<String, Object> params = new HashMap<String, Object>();
	private PlatformActionListener callback;

	/** The next share shown reports onCancel instead of onComplete. */
	public static void cancelNext() {
		cancelNext = true;
	}

	public void disableSSOWhenAuthorize() {
	}

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setTitleUrl(String url) {
		params.put("titleUrl", url);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	public void setUrl(String url) {
		params.put("url", url);
	}

	public void setComment(String comment) {
		params.put("comment", comment);
	}

	public void setSite(String site) {
		params.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		params.put("siteUrl", siteUrl);
	}

	public void setImageUrl(String imageUrl) {
		params.put("imageUrl", imageUrl);
	}

	public Object get(String key) {
		return params.get(key);
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		lastShown = this;
		final boolean cancel = cancelNext;
		cancelNext = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback == null) {
					return;
				}
				Platform platform = new Platform("Stub");
				if (cancel) {
					callback.onCancel(platform, 9);
				} else {
					callback.onComplete(platform, 9, new HashMap<String, Object>(params));
				}
			}
		});
	}
}
