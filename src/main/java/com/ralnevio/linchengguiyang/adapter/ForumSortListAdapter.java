/*
 * Shows forum categories as list rows, each with a title and a picture loaded by BitmapManager.
 * Row views are found once, kept in the row tag, and refilled on each bind.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.data.home.AppForumCategoryEntity;

import java.util.List;

public class ForumSortListAdapter extends BaseAdapter {

	private Context mContext;
	private List<AppForumCategoryEntity> mList;
	private BitmapManager manager = new BitmapManager();

	public ForumSortListAdapter(Context context,
			List<AppForumCategoryEntity> list) {
		this.mContext = context;
		this.mList = list;
	}

	public List<AppForumCategoryEntity> getmList() {
		return mList;
	}

	/**
	 * Swaps the list without notifying the view; refresh does both.
	 */
	public void setmList(List<AppForumCategoryEntity> mList) {
		this.mList = mList;
	}

	public void refresh(List<AppForumCategoryEntity> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// mList must be non-null here; getCount returns 0 for a null list, so no rows are
		// requested then.
		AppForumCategoryEntity item = mList.get(position);
		Viewhodler vh;
		if (convertView == null) {
			vh = new Viewhodler();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.csl_forum_sort_listview_item, null);

			vh.title = (TextView) convertView
					.findViewById(R.id.forum_sort_item_title);

			vh.img = (ImageView) convertView
					.findViewById(R.id.forum_sort_item_img);

			convertView.setTag(vh);
		} else {
			vh = (Viewhodler) convertView.getTag();
		}

		vh.title.setText(item.getTitle());
		// Called on every bind so that a recycled row loads the picture for its new category.
		manager.display(vh.img, item.getPicture());

		return convertView;
	}

	/**
	 * Caches the two views of a row so that findViewById runs only when the row is first inflated.
	 */
	class Viewhodler {
		TextView title;
		ImageView img;
	}
}
