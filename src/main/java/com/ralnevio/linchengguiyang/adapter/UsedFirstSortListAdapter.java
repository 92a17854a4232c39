/*
 * Shows the titles of first-level sort entries, one per row, reusing the village list item layout.
 * A null list is reported as empty, and a row is inflated only when no recycled view is given.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.home.AppUsedSortEntity;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.List;

public class UsedFirstSortListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	private List<AppUsedSortEntity> usedSortList;
	
	public UsedFirstSortListAdapter(Context ctx, List<AppUsedSortEntity> usedSortList) {
		this.mContext = ctx;
		this.usedSortList = usedSortList;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return usedSortList == null ? 0 : usedSortList.size();
	}

	@Override
	public Object getItem(int position) {
		return usedSortList == null ? null : usedSortList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.csl_house_village_list_item, parent, false);
		}

		TextView name = (TextView) ViewHolder.getView(convertView, R.id.house_village_list_item_name);
		// The row shows each entry's title in the view that other adapters use for names.
		name.setText(usedSortList.get(position).getTitle());
		return convertView;
	}

}
