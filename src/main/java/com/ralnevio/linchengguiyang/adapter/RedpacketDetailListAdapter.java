/*
 * Lists the people who got a red packet, through the OAdapter base. Each row shows the nickname, a
 * friendly form of the get time, the money with the currency unit appended, and a head image.
 * While the list scrolls, the head image comes from cache or a default picture; otherwise it is
 * loaded in full.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.utils.StringUtils;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.red.GetRedPacketPepoleBean;

import java.util.Collection;

public class RedpacketDetailListAdapter extends OAdapter<GetRedPacketPepoleBean> {

	/**
	 * One loader, shared by every row.
	 */
	private BitmapManager manager = new BitmapManager();
	
	public RedpacketDetailListAdapter(AbsListView view,
			Collection<GetRedPacketPepoleBean> mDatas) {
		super(view, mDatas, R.layout.redpacket_detail_list_item);

	}

	@Override
	public void convert(AdapterHolder helper, GetRedPacketPepoleBean item,
			boolean isScrolling) {
		
		ImageView image = (ImageView)helper.getView(R.id.redpacket_detail_image);
		TextView title = (TextView)helper.getView(R.id.redpacket_detail_title);
		TextView time = (TextView)helper.getView(R.id.redpacket_detail_time);
		TextView price = (TextView)helper.getView(R.id.redpacket_detail_price);
		
		title.setText(item.getNickname());
		// The raw get time goes through friendlyTime2 before it is shown.
		time.setText(StringUtils.friendlyTime2(item.getGet_time()));
		
		// Amount and unit string are joined directly; for example, money 5.2 shows as 5.2 followed
		// by the unit text.
		price.setText(item.getMoney()+mCxt.getString(R.string.public_currency_unit));
		if(isScrolling){
			manager.displayCacheOrDefult(image, item.getHeadimage(), R.drawable.cs_pub_default_pic);
		}else{
			manager.display(image, item.getHeadimage());
		}
		
	}

	

}
