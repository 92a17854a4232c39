/*
 * Stores each bitmap under a file name derived from its key and treats a file's modification time
 * as its last use. After each put it deletes the oldest files until the folder fits maxSize. Reads
 * go through decode, which can sample large images down; ImgThreadPoolTask uses decode too.
 */
package com.ralnevio.linchengguiyang.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralnevio.linchengguiyang.core.bitmap.BitmapParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Bitmaps kept as PNG files in one folder, one file per key, the least recently used removed
 * first once the folder passes its size.
 */
public class DiskLruCache {
	private final File dir;
	private final long maxSize;

	private DiskLruCache(File dir, long maxSize) {
		this.dir = dir;
		this.maxSize = maxSize;
	}

	/** Null when the folder cannot be written or its disk has less room than maxSize. */
	public static DiskLruCache openCache(File dir, long maxSize) {
		if (dir == null || !dir.isDirectory() || !dir.canWrite() || dir.getUsableSpace() < maxSize) {
			return null;
		}
		return new DiskLruCache(dir, maxSize);
	}

	private File fileOf(String key) {
		// The name uses only the key's hash and length, so it is short and valid whatever the key
		// holds. Example: key "ab" hashes to 3105, which gives img_c21_2.
		return new File(dir, "img_" + Integer.toHexString(key.hashCode()) + "_" + key.length());
	}

	public boolean containsKey(String key) {
		return fileOf(key).isFile();
	}

	public void put(String key, Bitmap bitmap) {
		File f = fileOf(key);
		try (FileOutputStream out = new FileOutputStream(f)) {
			// PNG is lossless, so the quality argument has no effect. A write that fails deletes
			// the partial file and skips trimming.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			f.delete();
			return;
		}
		trim();
	}

	public Bitmap get(String key, BitmapParam params) {
		File f = fileOf(key);
		if (!f.isFile()) {
			return null;
		}
		// Touching the file marks it as most recently used, so trim removes it last.
		f.setLastModified(System.currentTimeMillis());
		return decode(f.getPath(), params);
	}

	public void removeCacheKey(String key) {
		fileOf(key).delete();
	}

	/** Decodes a file, sampled down to fit params when they are given. */
	static Bitmap decode(String path, BitmapParam params) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		if (params != null && (params.getDesWidth() > 0 || params.getDesHeight() > 0)) {
			opts.inJustDecodeBounds = true;
			decodeStream(path, opts);
			int sample = 1;
			// Doubles the sample while the image halved once more would still reach the wanted
			// size. Example: 1600x1200 with width 300: 800 and 400 still reach 300 but 200 does
			// not, so sample is 4 and the decode gives 400x300.
			while ((params.getDesWidth() > 0 && opts.outWidth / (sample * 2) >= params.getDesWidth())
					|| (params.getDesHeight() > 0 && opts.outHeight / (sample * 2) >= params.getDesHeight())) {
				sample *= 2;
			}
			// Fresh options drop inJustDecodeBounds, so the second pass decodes the pixels.
			opts = new BitmapFactory.Options();
			opts.inSampleSize = sample;
		}
		return decodeStream(path, opts);
	}

	private static Bitmap decodeStream(String path, BitmapFactory.Options opts) {
		try (FileInputStream in = new FileInputStream(path)) {
			return BitmapFactory.decodeStream(in, null, opts);
		} catch (IOException e) {
			return null;
		}
	}

	private void trim() {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		long total = 0;
		for (File f : files) {
			total += f.length();
		}
		Arrays.sort(files, Comparator.comparingLong(File::lastModified));
		// Every file in the folder counts, oldest first. Example: with maxSize 10 MB and a total
		// of 12 MB, deleting a 3 MB oldest file leaves 9 MB and the loop stops.
		for (int i = 0; i < files.length && total > maxSize; i++) {
			total -= files[i].length();
			files[i].delete();
		}
	}
}
