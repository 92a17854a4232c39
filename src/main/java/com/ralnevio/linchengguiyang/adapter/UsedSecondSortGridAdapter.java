/*
 * Adapter for a grid of second-level categories that shows only each entry's title in a cell view,
 * reusing recycled cells.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.used.UsedSecondSortEntity;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.List;

public class UsedSecondSortGridAdapter extends BaseAdapter {

	private Context mContext;
	private List<UsedSecondSortEntity> usedSecondSortList;

	public UsedSecondSortGridAdapter(Context mContext,
			List<UsedSecondSortEntity> usedSecondSortList) {
		this.mContext = mContext;
		this.usedSecondSortList = usedSecondSortList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid asks getView for no positions, and getView
		// needs no null check of its own.
		return usedSecondSortList == null ? 0 : usedSecondSortList.size();
	}

	@Override
	public Object getItem(int position) {
		return usedSecondSortList == null ? null : usedSecondSortList
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, not values taken from the entity.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A cell is inflated only when no recycled view is offered; with a null root, the
			// layout's own root layout params are not applied.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.csl_used_sort_grid_item, null);
		}
		TextView title = ViewHolder.getView(convertView,
				R.id.used_sort_grid_item_title);
		// Every bind sets the title again, so a recycled cell never keeps text from its previous
		// position.
		title.setText(usedSecondSortList.get(position).getTitle());
		return convertView;
	}
}
