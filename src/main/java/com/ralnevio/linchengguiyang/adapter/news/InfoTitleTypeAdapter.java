/*
 * Lists news category titles, one text view per category taken from the supplied list. A selected
 * position is given at construction, and notifyAdapterData replaces it and redraws the list. The
 * onInfoItemListener interface and OnItemClickListener let a host receive a click on a title
 * position through setOnInfoItemListener.
 */
package com.ralnevio.linchengguiyang.adapter.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.home.AppNewsCategotyEntity;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.List;

public class InfoTitleTypeAdapter extends BaseAdapter {
	private Context mContext;
	private List<AppNewsCategotyEntity> newItem;
	private int mSelectPosition;
	private onInfoItemListener mOnInfoItemListener;

	public void setOnInfoItemListener(onInfoItemListener OnInfoItemListener) {
		this.mOnInfoItemListener = OnInfoItemListener;
	}
	
	public InfoTitleTypeAdapter(Context ctx,List<AppNewsCategotyEntity> newItem,int selectPosition) {
		this.mContext = ctx;
		this.newItem = newItem;
		this.mSelectPosition = selectPosition;
	}

	/**
	 * Stores the new selected position, then asks the list to redraw every visible row.
	 */
	public void notifyAdapterData(int position) {
		mSelectPosition = position;
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		// A null list is treated as zero rows, and getItem likewise returns null.
		return this.newItem == null ? 0 : this.newItem.size();
	}

	@Override
	public Object getItem(int position) {
		return this.newItem == null ? null : this.newItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	@SuppressLint("NewApi")
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is given; the title view is then looked up
		// through the shared ViewHolder helper by id.
		if(convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(R.layout.csl_item_news_type,null);
		TextView type_name = (TextView) ViewHolder.getView(convertView, R.id.type_title);
		type_name.setText(this.newItem.get(position).getTitle());
		return convertView;
	}

	/**
	 * Keeps the position it was built with and reports it to the listener on each click.
	 */
	private class OnItemClickListener implements View.OnClickListener {
		private int position;

		public OnItemClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View arg0) {
			mOnInfoItemListener.onTitleItemClick(position);
		}

	}

	public interface onInfoItemListener {
		void onTitleItemClick(int position);
	}

}
