/*
 * Holds a static list of activities so they can be finished together: closeStoreActivity finishes
 * each non-null one and empties the list, while clearStoreActivity drops them without finishing.
 */
package com.ralnevio.linchengguiyang.cache;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class StoreActivityCache {
	private static StoreActivityCache instance;
	private static List<Activity> mStorageList = new ArrayList<Activity>();

	private StoreActivityCache() {
	}

	public static StoreActivityCache getInstance() {
		if (instance == null) {
			synchronized (StoreActivityCache.class) {
				if (instance == null)
					instance = new StoreActivityCache();
			}
		}
		return instance;
	}

	public void addStoreActivity(Activity act) {
		mStorageList.add(act);
	}
	
	public void clearStoreActivity(){
		mStorageList.clear();
	}

	public void closeStoreActivity() {
		try {
			for (Activity act : mStorageList) {
				if (act != null)
					act.finish();
			}
			mStorageList.clear();
		} catch (Exception e) {
			// If finishing throws, the list is not cleared.
			System.gc();
		}

	}
}
