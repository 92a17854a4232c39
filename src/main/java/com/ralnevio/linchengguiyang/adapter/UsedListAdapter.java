/*
 * Binds second-hand listing records to rows of an AbsListView through the OAdapter base, which
 * gets the row layout in the constructor and calls convert for each item. Each row shows the
 * title, the district and a formatted price with the currency suffix. The picture goes through
 * this adapter's own BitmapManager, and which call is used depends on whether the list is
 * scrolling.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.utils.Utils;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.used.UsedListItemBean;

import java.util.Collection;

public class UsedListAdapter extends OAdapter<UsedListItemBean> {

	private BitmapManager manager = new BitmapManager();

	public UsedListAdapter(AbsListView view , Collection<UsedListItemBean> mDatas) {
		super(view, mDatas, R.layout.csl_used_list_item);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void convert(AdapterHolder helper, UsedListItemBean item, boolean isScrolling) {
		ImageView img = helper.getView(R.id.used_item_img);
		TextView title = helper.getView(R.id.used_item_title);
		TextView address = helper.getView(R.id.used_item_address);
		TextView price = helper.getView(R.id.used_item_price);
		title.setText(item.getTitle());
		address.setText(item.getDistrict());
		// The price string must parse as a float; a null or non-numeric value throws here, so the
		// row is never bound.
		price.setText(Utils.formatPrice2(Float.parseFloat(item.getPrice())) + mCxt.getString(R.string.public_currency_unit));
		if(isScrolling){
			// While scrolling, only the cached-or-default call is made, with the shared default
			// picture as the fallback.
			manager.displayCacheOrDefult(img, item.getImage(), R.drawable.cs_pub_default_pic);
		}else{
			manager.display(img, item.getImage());
		}
	}
	
}
