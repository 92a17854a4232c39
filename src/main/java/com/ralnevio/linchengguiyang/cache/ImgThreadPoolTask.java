/*
 * Tries the disk cache first, then url as a local file path, then an HTTP download, always
 * sampling to params. Any exception becomes a null bitmap. The callback is called exactly once,
 * with url as the key, on the thread that runs the task.
 */
package com.ralnevio.linchengguiyang.cache;

import android.graphics.Bitmap;

import com.ralnevio.linchengguiyang.core.bitmap.BitmapParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads one image: from the disk cache, from a local file, or downloaded from its url, and tells
 * the callback the result (null when it fails).
 */
public class ImgThreadPoolTask extends ThreadPoolTask {
	private final DiskLruCache diskCache;
	private final BitmapCallback callback;
	private final BitmapParam params;

	public ImgThreadPoolTask(String url, DiskLruCache diskCache, BitmapCallback callback, BitmapParam params) {
		super(url);
		this.diskCache = diskCache;
		this.callback = callback;
		this.params = params;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		try {
			if (diskCache != null && diskCache.containsKey(url)) {
				bitmap = diskCache.get(url, params);
			} else if (new File(url).isFile()) {
				bitmap = DiskLruCache.decode(url, params);
			} else {
				bitmap = download();
			}
		} catch (Exception e) {
			bitmap = null;
		}
		callback.onReady(url, bitmap);
	}

	private Bitmap download() throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		// Any final status other than 200 gives null without reading the body.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			return null;
		}
		// The body goes to a temp file first because decode reads its source twice, once for
		// bounds and once for pixels. The temp file is deleted after decoding.
		File tmp = File.createTempFile("img", ".tmp");
		try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(tmp)) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
		} finally {
			conn.disconnect();
		}
		Bitmap bitmap = DiskLruCache.decode(tmp.getPath(), params);
		tmp.delete();
		return bitmap;
	}
}
