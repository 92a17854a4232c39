/*
 * Shows yellow-page shops in list rows through OAdapter: each row sets the shop name and loads the
 * logo into a circular image view. While the list is scrolling, the logo comes from
 * displayCacheOrDefult with the default picture. When it is not scrolling, display is called with
 * the logo address.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.YellowPageBean;
import com.ralnevio.linchengguiyang.view.CircleImageView;

import java.util.List;

public class YellowPageAdapter extends OAdapter<YellowPageBean>
{
	private final BitmapManager mImageLoader = new BitmapManager();

	public YellowPageAdapter(Context context,AbsListView view, List<YellowPageBean> mList)
	{
		// The row layout must hold item_head_img as a CircleImageView and item_name_tv as a
		// TextView, because convert reads them as those types.
		super(view, mList, R.layout.csl_yellowpage_main_list_item);
	}

	@Override
	public void convert(AdapterHolder helper, YellowPageBean item,boolean isScrolling)
	{
		CircleImageView headImg = helper.getView(R.id.item_head_img);
		TextView nameTv = helper.getView(R.id.item_name_tv);
		nameTv.setText(item.getShop_name());
		if (isScrolling) {
			mImageLoader.displayCacheOrDefult(headImg, item.getLogo_pic(), R.drawable.cs_pub_default_pic);
		} else {
			mImageLoader.display(headImg, item.getLogo_pic());
		}
	}
}
