/*
 * Feeds a list widget one row per ProviceBean and shows each entry's name in an inflated row
 * layout. Rows are recycled: a holder for the row's views is stored in the row's tag when the row
 * is first inflated, and read back when the row is reused. refreshDataInfo stores a new selected
 * id and asks the list to redraw.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.ProviceBean;

import java.util.List;

public class ProviceLocationAdapter extends BaseAdapter{

	private Context mContext;
	private List<ProviceBean> proviceList;
	/**
	 * Selected id, set by the constructor and by refreshDataInfo.
	 */
	private int proviceSelectId;
	
	public ProviceLocationAdapter(Context ctx,List<ProviceBean> provinceList,int proviceSelectId){
		this.mContext = ctx;
		this.proviceList = provinceList;
		this.proviceSelectId = proviceSelectId;
	}
	
	/**
	 * Replaces the selected id and notifies observers so that visible rows are bound again.
	 */
	public void refreshDataInfo(int proviceId){
		proviceSelectId = proviceId;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return proviceList.size();
	}

	@Override
	public Object getItem(int position) {
		return proviceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids follow position, so they shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder vh;
		if(convertView == null){
			vh = new ViewHolder();
			// With attachToRoot false, the parent's layout params apply, but attaching the row is
			// left to the list widget.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.csl_provice_list_popwindow, parent,false);
			
			vh.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.proviceLayout);
			vh.setInfoText = (TextView) convertView.findViewById(R.id.setInfoText);
			convertView.setTag(vh);
		}else{
			// A recycled row already carries its holder in its tag, so the view lookups are not
			// repeated.
			vh = (ViewHolder)convertView.getTag();
		}

		vh.setInfoText.setText(proviceList.get(position).getName());

		return convertView;
	}

	private class ViewHolder{
		
		RelativeLayout relativeLayout;
		TextView setInfoText;
	}
}
