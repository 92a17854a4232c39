/*
 * The one result hook of an image load, keyed by the url that was loaded.
 */
package com.ralnevio.linchengguiyang.cache;

import android.graphics.Bitmap;

/**
 * Told when the bitmap for key is loaded; bitmap is null when the load failed.
 */
public interface BitmapCallback {
	void onReady(String key, Bitmap bitmap);
}
