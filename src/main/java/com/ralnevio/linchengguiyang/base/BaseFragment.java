/*
 * Routes request answers the same way BaseActivity does, for fragments that send their own
 * requests.
 */
package com.ralnevio.linchengguiyang.base;

import android.support.v4.app.Fragment;

/**
 * The fragments' base: a request answer reaches dispatchNetResponse on the main thread.
 */
public abstract class BaseFragment extends Fragment {

	public void onNetResponse(final String responsecode, final int key, final String json, final Object object) {
		// An answer that arrives while the fragment has no activity, for example after it is
		// detached, is dropped and never dispatched.
		if (getActivity() == null) {
			return;
		}
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dispatchNetResponse(responsecode, key, json, object);
			}
		});
	}

	protected void dispatchNetResponse(String responsecode, int key, String json, Object object) {
	}
}
