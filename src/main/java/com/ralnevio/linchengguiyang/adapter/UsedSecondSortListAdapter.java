/*
 * List adapter for second-level categories that draws each entry's title in the house-village list
 * row layout, reusing recycled rows.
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

public class UsedSecondSortListAdapter extends BaseAdapter {

	private Context mContext;
	private List<UsedSecondSortEntity> usedSecondSortList;
	private LayoutInflater inflater;
	
	
	public UsedSecondSortListAdapter(Context ctx, List<UsedSecondSortEntity> usedSecondSortList){
		this.mContext = ctx;
		this.usedSecondSortList = usedSecondSortList;
		// The inflater is obtained once here instead of on each getView call.
		this.inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null list yields a count of 0, so getView is never reached for it.
		return usedSecondSortList == null ? 0 : usedSecondSortList.size();
	}

	@Override
	public Object getItem(int position) {
		return usedSecondSortList == null ? null : usedSecondSortList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against the parent with attachToRoot false applies the parent's layout
			// params without adding the row, which the list adds itself.
			convertView = inflater.inflate(R.layout.csl_house_village_list_item, parent, false);
		}
		TextView name = ViewHolder.getView(convertView, R.id.house_village_list_item_name);
		// The title is set on every bind, which overwrites whatever a recycled row showed before.
		name.setText(usedSecondSortList.get(position).getTitle());
		return convertView;
	}

}
