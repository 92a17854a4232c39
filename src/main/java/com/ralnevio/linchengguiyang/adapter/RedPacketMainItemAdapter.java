/*
 * Shows one row per red-packet entry with the title, the count taken, the count left, a
 * description, and a tag telling whether the user has taken one. A row is inflated only when no
 * recycled view is offered. The views are fetched from the row through the ViewHolder utility on
 * each bind, and every field is reset each time.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.red.RedReadEntity;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.List;

public class RedPacketMainItemAdapter extends BaseAdapter{

	private Context mContext;
	private LayoutInflater mInflater;
	
	private List<RedReadEntity> mReadList;

	public RedPacketMainItemAdapter(Context ctx,List<RedReadEntity> list){
		this.mContext = ctx;
		mReadList = list;
		mInflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {
		return mReadList.size();
	}

	@Override
	public Object getItem(int position) {
		return mReadList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null){
			// All text and the tag below are set on every call, so a reused row is fully
			// overwritten.
			convertView = mInflater.inflate(R.layout.csl_redpachket_mian_item, parent,false);
		}
		RedReadEntity readEntity = mReadList.get(position);
		TextView shopName = (TextView) ViewHolder.getView(convertView, R.id.redpacke_shop_name);
		TextView alerdayNumber = (TextView) ViewHolder.getView(convertView, R.id.alerday_redpacket_number);
		TextView noNumber = (TextView) ViewHolder.getView(convertView, R.id.no_redpacket_number);
		TextView description = (TextView) ViewHolder.getView(convertView, R.id.redpacket_description);
		TextView flagIv = (TextView) ViewHolder.getView(convertView, R.id.redpacket_flag_tv);
		
		shopName.setText(readEntity.title);   //商家名称
		alerdayNumber.setText(String.valueOf(readEntity.actual_count));   //已领个数
		// Remaining is total minus taken; for example, a total of 10 with 3 taken shows 7.
		noNumber.setText(String.valueOf(readEntity.total_count - readEntity.actual_count)); //剩余个数
		description.setText(readEntity.description);   //备注
		
		// Not taken with packets left shows the not-taken tag, and taken shows the taken tag. Any
		// other case, such as not taken with none left, clears the tag's text and background.
		if(readEntity.get_flag == 0 && readEntity.actual_count < readEntity.total_count){
			flagIv.setBackgroundResource(R.drawable.css_redpacket_already_noget);
			flagIv.setText(mContext.getResources().getString(R.string.red_packet_no_get));
		}else if(readEntity.get_flag == 1){
			flagIv.setBackgroundResource(R.drawable.css_redpacket_already_get);
			flagIv.setText(mContext.getResources().getString(R.string.red_packet_already_get));
		}else{
			// Resource id 0 removes the background, so a reused row does not keep an earlier tag.
			flagIv.setBackgroundResource(0);
			flagIv.setText("");
		}
		
		return convertView;
	}

}
