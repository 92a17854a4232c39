/*
 * Shows district names, one per row, in the village list item layout. A null list is reported as
 * empty, and a row is inflated only when no recycled view is given.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.home.AppUsedDistrictEntity;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.List;

/**
 * 二手商品小区列表
 *
 */
public class UsedDistrictListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	private List<AppUsedDistrictEntity> districtList;

	public UsedDistrictListAdapter(Context ctx, List<AppUsedDistrictEntity> districtList) {
		this.mContext = ctx;
		this.districtList = districtList;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so the list widget asks for none.
		return districtList == null ? 0 : districtList.size();
	}

	@Override
	public Object getItem(int position) {
		return districtList == null ? null : districtList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// With attachToRoot false, the parent supplies the layout params while the list widget
			// attaches the row.
			convertView = inflater.inflate(
					R.layout.csl_house_village_list_item, parent, false);
		}

		// The name view is looked up from the row through the ViewHolder utility on each bind.
		TextView name = (TextView) ViewHolder.getView(convertView, R.id.house_village_list_item_name);

		name.setText(districtList.get(position).getName());
		return convertView;
	}

}
