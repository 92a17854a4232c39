/*
 * Lists districts with one highlighted row. The row at selectPosition shows its image and a yellow
 * name, and every other row hides the image and uses gray. Both the selection and the data can
 * change after creation through setSelectPosition and refresh, and both redraw. A null list is
 * treated as empty.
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
import com.ralnevio.linchengguiyang.data.home.AppUsedDistrictEntity;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.List;

public class UsedDistrictAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	private List<AppUsedDistrictEntity> districtList;
	/**
	 * No position equals -1, so this value highlights nothing.
	 */
	private int selectPosition = -1;

	public UsedDistrictAdapter(Context ctx, List<AppUsedDistrictEntity> districtList,int position) {
		this.mContext = ctx;
		this.districtList = districtList;
		selectPosition = position;
		inflater = LayoutInflater.from(mContext);
	}
	
	/**
	 * Stores the new index and redraws so the highlight moves to it.
	 */
	public void setSelectPosition(int position){
		selectPosition = position;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return districtList == null ? 0 : districtList.size();
	}

	@Override
	public Object getItem(int position) {
		return districtList == null ? null : districtList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.csl_find_commodity_condition_item, parent, false);
		}

		TextView name = (TextView) ViewHolder.getView(convertView, R.id.item_name);
		ImageView img = (ImageView) ViewHolder.getView(convertView, R.id.item_img);

		name.setText(districtList.get(position).getName());
		// Both branches set the image visibility and the text color, because a recycled row may
		// carry the earlier selection state.
		if(selectPosition == position){
			img.setVisibility(View.VISIBLE);
			name.setTextColor(mContext.getResources().getColor(R.color.yellow_fe));
		}else{
			img.setVisibility(View.GONE);
			name.setTextColor(mContext.getResources().getColor(R.color.gray_8d));
		}
		return convertView;
	}
	
	/**
	 * Replaces the list and redraws; the selected position stays as it is, so it now marks
	 * whatever item sits at that index.
	 */
	public void refresh(List<AppUsedDistrictEntity> districtList){
		this.districtList = districtList;
		notifyDataSetChanged();
	}

}
