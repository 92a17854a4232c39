/*
 * Resolves the image cache folder inside the app's cache dir.
 */
package com.ralnevio.linchengguiyang.cache;

import android.content.Context;

import com.ralnevio.linchengguiyang.config.Constant;

import java.io.File;

/**
 * Gives the folders the caches keep their files in.
 */
public class FileDeskAllocator {

	/** The image cache folder under the app's cache dir, made when create is true. */
	public static File allocateAvaterDir(Context context, boolean create) {
		File dir = new File(context.getCacheDir(), Constant.Path.imgCachePath);
		// When create is false or mkdirs fails, the folder may not exist, and
		// DiskLruCache.openCache then returns null for it.
		if (create && !dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
