/*
 * Lays out the full shortcut menu as fixed-size cells showing each shortcut's image. The
 * constructor takes the available width and height, and every newly inflated cell is sized to one
 * third of the width and one fifth of the height. The ImageView is cached in a tag holder for
 * reuse, and BitmapManager displays the image URL on every bind.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.data.home.AppShortcutEntity;

import java.util.List;

public class MenuListAdapter extends BaseAdapter {

	private Context mContext;
	private List<AppShortcutEntity> mShortcuts;
	private BitmapManager manager = new BitmapManager();
    private int width,height;
	/**
	 * width and height are the full area to split into cells, not a single cell's size.
	 */
	public MenuListAdapter(Context mContext, List<AppShortcutEntity> shortcuts,int width,int height) {
		this.mContext = mContext;
		this.mShortcuts = shortcuts;
		this.height = height;
		this.width = width;
	}

	@Override
	public int getCount() {
		// mShortcuts must be non-null; there is no empty fallback.
		return mShortcuts.size();
	}

	@Override
	public Object getItem(int position) {
		return mShortcuts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AppShortcutEntity item = mShortcuts.get(position);
		Viewhodler vh;
		if (convertView == null) {
			vh = new Viewhodler();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.csl_activity_menumore_item, null);
			vh.img = (ImageView) convertView.findViewById(R.id.menu_iv);
            // Integer division drops remainders, e.g. 1080 by 1500 gives 360 by 300 cells. Only
            // new rows are sized, since reused rows keep their layout params.
            convertView.setLayoutParams(new AbsListView.LayoutParams(width/3,height/5));
			convertView.setTag(vh);
		} else {
			vh = (Viewhodler) convertView.getTag();
		}
		// Runs for new and reused rows alike, so every bind requests the current item's image.
		manager.display(vh.img, item.getImageUrl());
		return convertView;
	}

	class Viewhodler {
		ImageView img;
	}

}
