/*
 * Binds recommended-shop entries to list rows through the OAdapter base, which supplies an
 * AdapterHolder and a scrolling flag for each row. Each call fills in the name, address and phone,
 * plus the collect and product counts formatted through string resources. It then loads the logo:
 * only a cached image or a default picture while the list scrolls, and a full load otherwise.
 * Last, it picks a level badge from the shop's level id or hides the badge.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.home.AppRecommendedShopEntity;
import com.ralnevio.linchengguiyang.utils.ResourceFormat;

import java.util.List;

public class RecommendShopAdapter extends OAdapter<AppRecommendedShopEntity> {

	/**
	 * One loader, shared by every row of this adapter.
	 */
	private final BitmapManager mImageLoader = new BitmapManager();
	
	
	public RecommendShopAdapter(AbsListView view, List<AppRecommendedShopEntity> mList) {
		// Hands the row layout id to the base together with the list view and the data.
		super(view, mList, R.layout.csl_activity_recommendshop_item);
	}

	@Override
	public void convert(AdapterHolder helper, final AppRecommendedShopEntity item,
			boolean isScrolling) {

		// A new holder is built on every bind; it only groups the views that the AdapterHolder
		// returns for this call.
		ViewHolder vh = new ViewHolder();
		vh.shop_name = (TextView) helper.getView(R.id.shop_name);
		vh.address = (TextView) helper.getView(R.id.address);
		vh.phone = (TextView) helper.getView(R.id.phone);
		vh.shop = (TextView) helper.getView(R.id.shop);
		vh.shop_collection_num = (TextView) helper.getView(R.id.shop_collection_num);
		vh.shop_iv = (ImageView) helper.getView(R.id.shop_iv);
		vh.point_img = (ImageView) helper.getView(R.id.point_img);
		vh.shop_level = (ImageView) helper.getView(R.id.shop_level_iv);

		vh.shop_name.setText(item.getShopname());
		vh.address.setText(item.getAddress());
		vh.phone.setText(item.getPhone());
		// Counts are placed into formatted string resources; for example, a collect count of 12
		// fills the placeholder of recommended_collect_num.
		vh.shop_collection_num.setText(ResourceFormat.formatStrResource(mCxt, R.string.recommended_collect_num, item.getCollect_count()));
		vh.shop.setText(ResourceFormat.formatStrResource(mCxt, R.string.recommended_goods_num, item.getProduct_count()));
		// While scrolling, no full fetch starts: the cached bitmap or the default picture is
		// shown. When the flag is false, the full load runs.
		if(isScrolling){
			mImageLoader.displayCacheOrDefult(vh.shop_iv, item.getLogoImage(), R.drawable.cs_pub_default_pic);
		}else{
			mImageLoader.display(vh.shop_iv, item.getLogoImage());
		}

		// 2: silver, 3: gold, 4: diamond
		switch(item.getLevelid()){
		case 2:
			vh.shop_level.setImageResource(R.drawable.cs_shop_silver);
			vh.shop_level.setVisibility(View.VISIBLE);
			break;
		case 3:
			vh.shop_level.setImageResource(R.drawable.cs_shop_golden);
			vh.shop_level.setVisibility(View.VISIBLE);
			break;
		case 4:
			vh.shop_level.setImageResource(R.drawable.cs_shop_diamond);
			vh.shop_level.setVisibility(View.VISIBLE);
			break;
		default:// 其他等级无徽章
			vh.shop_level.setVisibility(View.GONE);
			break;
		}
	
	}
	
	private static class ViewHolder{
		
		TextView shop_name; //商家名称
		TextView address;       //地址
		TextView phone;          //电话
		TextView shop;               //商品
		TextView shop_collection_num;      //收藏
		ImageView shop_iv;            //图标
		ImageView point_img;
		ImageView shop_level;        //等级
		
	}
}
