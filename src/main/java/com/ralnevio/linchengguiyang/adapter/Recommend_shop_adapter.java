/*
 * A plain BaseAdapter that shows recommended shops in rows. Each row has the name, address and
 * phone, formatted collect and product counts, a logo, and a marker image that is shown only when
 * the recommended value is non-zero. Rows are recycled through a holder kept in the row's tag. The
 * list can be swapped with refreshAdapter, which also notifies observers, or with searchSetList,
 * which only replaces the reference.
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
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.data.home.AppRecommendedShopEntity;
import com.ralnevio.linchengguiyang.utils.ResourceFormat;

import java.util.List;

public class Recommend_shop_adapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;

	private List<AppRecommendedShopEntity> businessShopLists;
	/**
	 * One loader, created per adapter and used for every row.
	 */
	private final BitmapManager mImageLoader;
	
	public Recommend_shop_adapter(Context context,List<AppRecommendedShopEntity> businessShopLists){
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		this.businessShopLists = businessShopLists;
		mImageLoader = new BitmapManager();
	}
	
	/**
	 * Swaps the list without notifying observers; rows change only at the next
	 * notifyDataSetChanged, for example through refreshAdapter.
	 */
	public void searchSetList(List<AppRecommendedShopEntity> list){
		businessShopLists = list;
	}
	
	@Override
	public int getCount() {
		return businessShopLists.size();
	}

	@Override
	public Object getItem(int position) {
		return businessShopLists.get(position);
	}
	
	/**
	 * Replaces the list and notifies observers so the list widget binds the rows again.
	 */
	public void refreshAdapter(List<AppRecommendedShopEntity> businessShopLists){
		this.businessShopLists = businessShopLists;
		notifyDataSetChanged();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		AppRecommendedShopEntity business = businessShopLists.get(position);
		ViewHolder vh;
		if(convertView == null){
		vh = new ViewHolder();
		// Inflating with no parent means the row's root layout parameters are not resolved against
		// the list.
		convertView = mInflater.inflate(R.layout.csl_activity_recommendshop_item, null);
		vh.shop_name = (TextView) convertView.findViewById(R.id.shop_name);
		vh.address = (TextView) convertView.findViewById(R.id.address);
		vh.phone = (TextView) convertView.findViewById(R.id.phone);
		vh.shop = (TextView) convertView.findViewById(R.id.shop);
		vh.shop_collection_num = (TextView) convertView.findViewById(R.id.shop_collection_num);
		vh.shop_iv = (ImageView) convertView.findViewById(R.id.shop_iv);
		vh.point_img = (ImageView) convertView.findViewById(R.id.point_img);
		// The holder is stored in the tag so that a recycled row skips the findViewById lookups.
		convertView.setTag(vh);
		}else{
		vh = (ViewHolder)convertView.getTag();
		}
		vh.shop_name.setText(business.getShopname());
		vh.address.setText(business.getAddress());
		vh.phone.setText(business.getPhone());
		// Both counts go through string resources; for example, a product count of 8 fills the
		// placeholder of recommended_goods_num.
		vh.shop_collection_num.setText(ResourceFormat.formatStrResource(mContext, R.string.recommended_collect_num, business.getCollect_count()));
		vh.shop.setText(ResourceFormat.formatStrResource(mContext, R.string.recommended_goods_num, business.getProduct_count()));
		// The logo is loaded on every bind, whether or not the list is scrolling.
		mImageLoader.display(vh.shop_iv, business.getLogoImage());
		// A recommended value of 0 hides the marker and any other value shows it. Both branches
		// set it, so a reused row does not keep the earlier state.
		if(business.getRecommended() == 0){
			vh.point_img.setVisibility(View.GONE);
		}else{
			vh.point_img.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
	
	private static class ViewHolder{
		
		TextView shop_name; //商家名称
		TextView address;       //地址
		TextView phone;          //电话
		TextView shop;               //商品
		TextView shop_collection_num;      //收藏
		ImageView shop_iv;            //图标
		ImageView point_img;
		
	}
}
