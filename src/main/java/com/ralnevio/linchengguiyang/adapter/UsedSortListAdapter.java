/*
 * Lists top-level second-hand categories, each row showing a picture, a title and a nested
 * GridView of its sub-categories. getView reuses the row's view holder from the view tag, then
 * builds a new UsedSecondSortGridAdapter over the entity's sub list. It also installs a click
 * listener bound to that row's entity. Tapping a sub-category opens UsedListActivity with its
 * parent id and its own id.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.UsedListActivity;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.utils.StringUtils;
import com.ralnevio.linchengguiyang.data.home.AppUsedSortEntity;

import java.util.List;

public class UsedSortListAdapter extends BaseAdapter {

	private Context mContext;
	private List<AppUsedSortEntity> usedSortList;

	private BitmapManager bitmapManager = new BitmapManager();

	public UsedSortListAdapter(Context mContext,
							   List<AppUsedSortEntity> usedSortList) {
		this.mContext = mContext;
		this.usedSortList = usedSortList;
	}

	@Override
	public int getCount() {
		return usedSortList == null ? 0 : usedSortList.size();
	}

	@Override
	public Object getItem(int position) {
		return usedSortList == null ? null : usedSortList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final AppUsedSortEntity sortEntity = usedSortList.get(position);
		UsedViewHolder vh = null;
		// The holder is created and stored as the tag only on first inflation; recycled rows read
		// it back with getTag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.csl_used_sort_list_item, null);
			vh = new UsedViewHolder();
			vh.pic = (ImageView) convertView.findViewById(R.id.used_sort_list_pic);
			vh.title = (TextView) convertView.findViewById(R.id.used_sort_list_title);
			vh.gridView = (GridView) convertView.findViewById(R.id.used_sort_list_gridview);
			convertView.setTag(vh);
		} else {
			vh = (UsedViewHolder) convertView.getTag();
		}
		// A fresh grid adapter and listener are set on every bind, because a recycled row may last
		// have shown another category.
		UsedSecondSortGridAdapter sendSortAdapter = new UsedSecondSortGridAdapter(mContext, sortEntity.getSub());
		bitmapManager.display(vh.pic, sortEntity.getPic());
		vh.title.setText(sortEntity.getTitle());
		vh.gridView.setAdapter(sendSortAdapter);
		vh.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// This position indexes the sub list of this row, not the outer list; a null entry
				// or one with a blank id is ignored with no navigation.
				if (sortEntity.getSub().get(position) == null
						|| StringUtils.isNullWithTrim(sortEntity.getSub().get(position).getId()))
					return;
				// Both ids must be decimal integer strings, or Integer.valueOf throws; a sub entry
				// with parent_id "3" and id "12" gives {3, 12}, parent first.
				int[] ids = new int[]{Integer.valueOf(sortEntity.getSub().get(position).getParent_id())
						, Integer.valueOf(sortEntity.getSub().get(position).getId())};
				Intent intent = new Intent(mContext, UsedListActivity.class);
				// The pair is sent under the key "intent.parentId", with the parent id at index 0
				// and the sub id at index 1.
				intent.putExtra("intent.parentId", ids);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Holds the three child views so that recycled rows skip findViewById.
	 */
	class UsedViewHolder {
		private ImageView pic;
		private TextView title;
		private GridView gridView;
	}
}
