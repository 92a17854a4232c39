/*
 * Lists provinces by full name in a plain BaseAdapter. A row is inflated only when none is
 * recycled, and its views are looked up through the ViewHolder utility. The arrow icon of the
 * shared city-list layout is hidden on every bind.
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
import com.ralnevio.linchengguiyang.data.ProviceBean;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.List;

public class ProviceListAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private Context mContext;
	private List<ProviceBean> mProviceList;
	/**
	 * 创建一个新的实例 ProviceListAdapter.
	 * @param ctx
	 * @param proviceList
	 */
	public ProviceListAdapter(Context ctx, List<ProviceBean> proviceList) {
		this.mContext = ctx;
		this.mProviceList = proviceList;
		inflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {
		// The count comes straight from the list given to the constructor, which is kept by
		// reference.
		return mProviceList.size();
	}

	@Override
	public Object getItem(int position) {
		return mProviceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are just positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// Passing the parent with false applies the parent's layout parameters without
			// attaching the row, which the list does itself.
			convertView = inflater.inflate(R.layout.csl_citys_listview_item, parent, false);
		}
		TextView itemTv = (TextView) ViewHolder.getView(convertView, R.id.tv_my_listview_item);
		ImageView arrowImv = (ImageView) ViewHolder.getView(convertView, R.id.imv_my_listview_item);
		// The arrow is hidden on every bind, so recycled rows stay hidden too.
		arrowImv.setVisibility(View.GONE);
		itemTv.setText(mProviceList.get(position).getFullname());  
		return convertView;
	}

}
