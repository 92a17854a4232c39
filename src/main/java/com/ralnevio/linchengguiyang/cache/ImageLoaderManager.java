/*
 * Serves bitmaps by key, first from an in-memory LRU cache sized in bytes, and otherwise queues a
 * background task on a thread pool and records the caller's callback under that key. Results
 * arrive through mTaskCallback, which takes the key's pending callbacks out of the map, stores the
 * bitmap in memory and disk caches, and then calls each callback that has not been cleared. The
 * memory cache, the disk cache and the callback map each use their own lock. getLocalBitmap and
 * putLocalBitmap work on the disk cache directly, without the pool.
 */
package com.ralnevio.linchengguiyang.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.ralnevio.linchengguiyang.core.bitmap.BitmapParam;
import com.ralnevio.linchengguiyang.core.utils.OLog;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

public class ImageLoaderManager {
	private Context mContext;
	private LruCache<String, Bitmap> mMemoryCache = null;
	private DiskLruCache mDiskCacke = null;
	/**
	 * A key present here means a load is already queued, so later requests for it only append a
	 * callback; soft references let a cleared callback be skipped.
	 */
	private HashMap<String, ArrayList<SoftReference<BitmapCallback>>> mCallbacks = new HashMap<String, ArrayList<SoftReference<BitmapCallback>>>();
    /**
     * 8 MiB, or 8,388,608 bytes of pixel data as counted by sizeOf.
     */
    private static final int MEM_MAX_SIZE = 1024 * 1024 * 8;
    private static final int DISK_MAX_SIZE = 1024 * 1024 *30;
	private ThreadPoolManager poolManager;
	
	private BitmapCallback mTaskCallback = new BitmapCallback() {
		@Override
		public void onReady(String key, Bitmap bitmap) {
			ArrayList<SoftReference<BitmapCallback>> callbacks;
			// The list leaves the map before dispatch, so a request that arrives during dispatch
			// starts a fresh load instead of joining a finished one.
			synchronized(mCallbacks) {
				callbacks = mCallbacks.get(key);
				if (callbacks != null) {
					mCallbacks.remove(key);
				}
			}
			if (bitmap != null){
	    		// Both caches are filled only when the disk cache opened; otherwise the bitmap
	    		// only reaches the callbacks.
	    		if (mDiskCacke != null) {		// 本地缓存
	    			synchronized (mMemoryCache) {
	    				Bitmap bmp = mMemoryCache.get(key);
	    				// A live entry already cached is kept rather than replaced.
	    				if (bmp == null || bmp.isRecycled()) {
	    					mMemoryCache.put(key, bitmap);
	    				}
					}
	    			// The key is treated as a path, and a key naming an existing file is not
	    			// copied into the disk cache.
	    			File f = new File(key);
	    			if (!(f.exists() && f.isFile())) {
	    				synchronized(mDiskCacke) {
		    				if (!mDiskCacke.containsKey(key)) {
		    					mDiskCacke.put(key, bitmap);
		    				}
	    				}
	    			}
	    		}
	    	}
			
			if (callbacks != null) {
	    		 for (int i = 0; i < callbacks.size(); i++) {
	    			 SoftReference<BitmapCallback> ref = callbacks.get(i);
	    			 // A reference the collector has cleared yields null and is skipped.
	    			 BitmapCallback cal = ref.get();
	    			 if (cal != null) {
	    				 cal.onReady(key, bitmap);
	    			 }
	    		 }
	    	}
		}
	};
	
	private static ImageLoaderManager INSTANCE = null;
	
	/**
	 * Synchronized so that concurrent first calls build only one instance; the context from the
	 * first call is the one kept.
	 */
	public static synchronized ImageLoaderManager getInstance(Context context) {  
		if (INSTANCE == null) {
			INSTANCE = new ImageLoaderManager(context);
		} 
		return INSTANCE;
	} 
	
	private ImageLoaderManager(Context context) {
		
		this.mContext = context;
		init();
	}
	
	private void initcache(){
		poolManager = new ThreadPoolManager(1, 1);
		mMemoryCache = new LruCache<String, Bitmap>(MEM_MAX_SIZE) {   
			protected int sizeOf(String key, Bitmap value) { 
				// A 100x100 ARGB_8888 bitmap has 400 row bytes and costs 40,000 bytes, so about
				// 209 of them fit in 8 MiB.
				return value.getRowBytes()*value.getHeight();   
			}
			protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
	             super.entryRemoved(evicted, key, oldValue, newValue);
	         }
		}; 
		
		// openCache can return null, which the log ties to under 30 MB of space; later methods
		// check for that null.
		mDiskCacke = DiskLruCache.openCache(FileDeskAllocator.allocateAvaterDir(mContext, true), DISK_MAX_SIZE);
        if (mDiskCacke == null) {
        	OLog.e("selpic", "存储空间小于30M");
        }
 
	}
	
	private void  init() {
		initcache();
	}
	
	public DiskLruCache getmDiskCacke(){
		return mDiskCacke;
	}
	
	public void stop(){
		poolManager.stop();
	}
	
	public void removeCacheBitmap(String key){
		if(mMemoryCache!=null){
			mMemoryCache.remove(key);
		}
	}
	
	public void putCacheBitmap(String key,Bitmap bitmap){
		synchronized (mMemoryCache) {
			// Null and recycled bitmaps are ignored.
			if(bitmap!=null&&!bitmap.isRecycled()){
				mMemoryCache.put(key, bitmap);
			}
		}
	}
	
	public void removeDiskcacheKey(String key){
		if(mDiskCacke!=null){
			synchronized (mDiskCacke) {
				if(key!=null){
					mDiskCacke.removeCacheKey(key);
				}
			}
		}
	}
	
	/**
	 * Returns a live cached bitmap at once; otherwise returns null and, only when a callback is
	 * given, delivers the bitmap to it later.
	 */
	public Bitmap getBitmap(String url, BitmapCallback callback,BitmapParam params) {
		Bitmap bitmap = null;
		
		if (url == null)
			return null;
		
		synchronized (mMemoryCache) {
			bitmap =  mMemoryCache.get(url);
			if (bitmap != null && !bitmap.isRecycled()) {
				return bitmap;
			}
		}
		
		if (callback != null) {
			boolean loadFlag = true;
			synchronized (mCallbacks) {
				ArrayList<SoftReference<BitmapCallback>> callbacks = mCallbacks.get(url);
				if (callbacks != null) {
					// A load for this url is already pending, so the callback is registered
					// without queuing another task.
					loadFlag = false;
					// the list holds references, so compare the referents
					boolean registered = false;
					for (SoftReference<BitmapCallback> ref : callbacks) {
						// Identity on the referent keeps the same callback from being listed, and
						// so called, twice.
						if (ref.get() == callback) {
							registered = true;
							break;
						}
					}
					if (!registered) {
						callbacks.add(new SoftReference<BitmapCallback>(callback));
					}
				} else {
					callbacks = new ArrayList<SoftReference<BitmapCallback>>();
					callbacks.add(new SoftReference<BitmapCallback>(callback));
					mCallbacks.put(url, callbacks);
				}
			}
			
			if (loadFlag) {
				// start is called before each enqueue, so the pool is running when the task is
				// added.
				poolManager.start();
				poolManager.addAsyncTask(new ImgThreadPoolTask(url, mDiskCacke, mTaskCallback,params));
			}
		}
		
		return null;
	}
	
	public void putLocalBitmap(String key, Bitmap bitmap) {
		if(bitmap!=null&&mDiskCacke!=null){
			synchronized (mDiskCacke) {
				// An existing disk entry is kept.
				if(!mDiskCacke.containsKey(key)){
					mDiskCacke.put(key, bitmap);
				}
			}
			synchronized (mMemoryCache) {
				Bitmap bmp = mMemoryCache.get(key);
				if (bmp == null || bmp.isRecycled()) {
					mMemoryCache.put(key, bitmap);
				}
			}
		}
	}
	
	/**
	 * Reads only the disk cache, with no memory lookup and no background load; null if the key is
	 * null, the disk cache is absent or the key is missing.
	 */
	public Bitmap getLocalBitmap(String key, BitmapParam params) {
		Bitmap bitmap = null;
		
		if (key!=null && mDiskCacke!=null) {
			synchronized (mDiskCacke) {
				if (mDiskCacke.containsKey(key)) {
					bitmap = mDiskCacke.get(key,params);
				} 
			}
		}
		return bitmap;
	}
}
