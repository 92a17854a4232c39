/*
 * Shows each red packet row with its title, a friendly-formatted receive time, the amount followed
 * by the currency unit string, and its logo. The logo is loaded in one of two ways, chosen by the
 * isScrolling flag passed into convert.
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
import com.ralnevio.linchengguiyang.data.red.MyRedpacketListItem;

import java.util.Collection;

public class MyRedpacketListAdapter extends OAdapter<MyRedpacketListItem> {

	private BitmapManager manager=new BitmapManager();

	public MyRedpacketListAdapter(AbsListView mListView,
			Collection<MyRedpacketListItem> mDatas){
		super(mListView, mDatas, R.layout.myredpacket_list_item);
	}

	@Override
	public void convert(AdapterHolder helper, MyRedpacketListItem item,
			boolean isScrolling) {
		ImageView image=(ImageView) helper.getView(R.id.redpacket_image);
		TextView title=(TextView) helper.getView(R.id.redpacket_title);
		TextView time=(TextView) helper.getView(R.id.redpacket_time);
		TextView price=(TextView) helper.getView(R.id.redpacket_price);
		
		title.setText(item.getTitle());
		time.setText(StringUtils.friendlyTime2(item.getGet_time()));
		// The amount and the unit are joined as plain text with no number formatting. For example,
		// money 5 gives "5" followed by the unit resource string.
		price.setText(item.getMoney()+mCxt.getString(R.string.public_currency_unit));


		// While scrolling, the logo is shown through the cache-or-default call with
		// cs_pub_default_pic as the fallback. At rest, display is called instead.
		if (isScrolling) {
			manager.displayCacheOrDefult(image,item.getLogo(), R.drawable.cs_pub_default_pic);
		} else {
			manager.display(image,item.getLogo());
		}
	}

}
