/*
 * Tags the view with its url and asks ImageLoaderManager for the bitmap. The image is set at once
 * when the loader returns it directly, or later from the callback on the main thread.
 */
package com.ralnevio.linchengguiyang.core.manager;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.cache.BitmapCallback;
import com.ralnevio.linchengguiyang.cache.ImageLoaderManager;

/**
 * Shows an image by url in an ImageView through the app's ImageLoaderManager. The view keeps
 * what it shows until the image arrives, and a view reused for another url ignores the old one.
 */
public class BitmapManager {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	public void display(final ImageView imageView, final String url) {
		// A null view, a null url or an empty url does nothing, and the view keeps its current
		// image.
		if (imageView == null || url == null || url.length() == 0) {
			return;
		}
		// The tag records the url the view last asked for; the callback compares against it before
		// setting an image.
		imageView.setTag(url);
		ImageLoaderManager loader = ImageLoaderManager.getInstance(BaseApplication.getInstance());
		BitmapCallback callback = new BitmapCallback() {
			@Override
			public void onReady(String key, final Bitmap bitmap) {
				// A failed load leaves the current image in place.
				if (bitmap == null) {
					return;
				}
				// Posted to the main looper because views may be changed only there, whatever
				// thread the loader calls back on.
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		};
		Bitmap bitmap = loader.getBitmap(url, callback, null);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
