package com.ralnevio.linchengguiyang.cache;

/**
 * The memory cache ImageLoaderManager sizes and evicts: the platform's LruCache.
 */
public class LruCache<K, V> extends android.util.LruCache<K, V> {
	public LruCache(int maxSize) {
		super(maxSize);
	}
}
