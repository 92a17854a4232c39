/*
 * Shows one page of forum categories in a grid, where each cell holds a title and a picture, and
 * opens ForumSortActivity for the tapped category. The constructor copies only the page's slice of
 * the full list and picks a two- or four-column item layout. This lets several of these adapters
 * split one category list over several pages.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.ForumSortActivity;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.data.home.AppForumCategoryEntity;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ForumSortGridViewAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {

	private List<AppForumCategoryEntity> mList;
	private Context mContext;
	private final BitmapManager mImageLoader = new BitmapManager();
	private int resLayout;
	private int page;
	/**
	 * lists must be non-null. For example, page 1 with pageSize 8 over 10 entries keeps entries 8
	 * and 9, and a page past the end leaves the grid empty.
	 */
	public ForumSortGridViewAdapter(Context context,List<AppForumCategoryEntity> lists,int page,int pageSize,int columns) {
		this.mContext = context;
		this.mList = lists;
		this.page = page;
		mList = new ArrayList<AppForumCategoryEntity>();
		// take only the entries belonging to this page
		for(int i=page*pageSize;i< lists.size()&&i<page*pageSize+pageSize;i++){
			mList.add(lists.get(i));
		}
		// columns 2 picks the two-column item layout. Any other value picks the _4 layout.
		if(columns == 2){
			resLayout = R.layout.csl_forum_sort_gridview_item_2;
		}else {
			resLayout = R.layout.csl_forum_sort_gridview_item_4;
		}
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
		if (convertView == null) {
			// Inflating against parent without attaching lets the cell keep the layout params from
			// the chosen layout.
			convertView = LayoutInflater.from(mContext).inflate(
					resLayout, parent, false);
		}


		TextView title = (TextView) ViewHolder.getView(convertView,
				R.id.forum_sort_item_title);

		ImageView img = (ImageView) ViewHolder.getView(convertView, R.id.forum_sort_item_img);

		title.setText(mList.get(position).getTitle());
		mImageLoader.display(img, mList.get(position).getPicture());
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The category id is sent as a string under the key forumSortId.
		Intent intent = new Intent(mContext, ForumSortActivity.class);
		intent.putExtra("forumSortId",
				String.valueOf(mList.get(position).getId()));
		mContext.startActivity(intent);
	}

	/**
	 * Replaces the page slice with the given list as it is; no paging is applied here.
	 */
	public void refresh(List<AppForumCategoryEntity> forumSort) {
		this.mList = forumSort;
		notifyDataSetChanged();
	}

}
