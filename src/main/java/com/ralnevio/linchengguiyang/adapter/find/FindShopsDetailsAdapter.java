/*
 * Gives a view pager one page per image url. Each page is a fragment that shows a default picture
 * and passes its url to BitmapManager.display.
 */
package com.ralnevio.linchengguiyang.adapter.find;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;

/**
 * The pages of a detail screen's image pager: one fragment per image url.
 */
public class FindShopsDetailsAdapter extends FragmentPagerAdapter {
	private final String[] images;

	public FindShopsDetailsAdapter(FragmentManager fm, String[] images) {
		super(fm);
		// A null array is treated as empty, which gives a pager with no pages instead of a
		// NullPointerException in getCount.
		this.images = images == null ? new String[0] : images;
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public Fragment getItem(int position) {
		ImageFragment fragment = new ImageFragment();
		Bundle args = new Bundle();
		// The url travels in the fragment's arguments rather than in a field, so a page the system
		// rebuilds from saved state still has it.
		args.putString("url", images[position]);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Static and public with the implicit no-argument constructor, which the fragment manager
	 * needs to recreate it.
	 */
	public static class ImageFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView view = new ImageView(inflater.getContext());
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setImageResource(R.drawable.cs_pub_default_pic);
			new BitmapManager().display(view, getArguments().getString("url"));
			return view;
		}
	}
}
