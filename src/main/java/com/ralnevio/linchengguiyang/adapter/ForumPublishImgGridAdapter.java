/*
 * Shows a grid of picture paths for a post being written. The entry "footimg" shows the
 * add-picture drawable, and every other entry is loaded by the BitmapManager. When a BitmapParam
 * is given, every cell image is resized to its width and height.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.bitmap.BitmapParam;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ForumPublishImgGridAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<String> mDataList;
	private BitmapManager bitmapManager = new BitmapManager();
	private BitmapParam param;

	/**
	 * Leaves mDataList and param null, so the grid stays empty until setmDataList is called.
	 */
	public ForumPublishImgGridAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);

	}

	public ForumPublishImgGridAdapter(Context context,BitmapParam param) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.param = param;
	}


	/**
	 * A null list becomes an empty one, so getCount returns 0 instead of failing.
	 */
	public ForumPublishImgGridAdapter(Context context, List<String> dataList,BitmapParam param) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.param = param;

		this.mDataList = dataList;

		if (this.mDataList == null) {
			this.mDataList = new ArrayList<String>();
		}
	}

	public List<String> getmDataList() {
		return mDataList;
	}

	public void setmDataList(List<String> mDataList) {
		this.mDataList = mDataList;
	}

	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList == null ? null : mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.csl_forum_publish_gridview_item, null);
		}

		ImageView img = (ImageView) ViewHolder.getView(convertView,
				R.id.forum_grid_item_img);

		// Without param the image keeps the size set in the item layout.
		if (param!=null) {

			img.getLayoutParams().width = param.getDesWidth();
			img.getLayoutParams().height = param.getDesHeight();
		}
		// Entries must be non-null, since equals is called on each one.
		String url = mDataList.get(position);
		// "footimg" marks the trailing "add picture" slot
		if (url.equals("footimg")) {
			img.setImageResource(R.drawable.cs_forum_publish_post_addpic);
		} else {
			bitmapManager.display(img, url);
		}

		return convertView;
	}

}
