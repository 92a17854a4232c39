/*
 * Shows product search results with an image, name, sale count, a struck-through original price,
 * and a discounted price. The discounted price is a points price or a currency price, depending on
 * the purchase type. A distance appears when the stored device latitude is above zero and both
 * product coordinates are non-blank; otherwise the distance view is hidden. updateAdapter replaces
 * the list and redraws.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.utils.StringUtils;
import com.ralnevio.linchengguiyang.data.find.FindProdListBean;
import com.ralnevio.linchengguiyang.utils.ResourceFormat;
import com.ralnevio.linchengguiyang.utils.Util;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.List;

public class SearchProductAdapter extends BaseAdapter{

	private Context mCtx;
	private LayoutInflater mInflater;

	private List<FindProdListBean> findProdList;
	
	/**
	 * One loader, shared by every row.
	 */
	private final BitmapManager mImageLoader = new BitmapManager();
	
	public SearchProductAdapter(Context ctx,List<FindProdListBean> list){
		mCtx = ctx;
		findProdList = list;
		
		mInflater = LayoutInflater.from(mCtx);
	}
	
	public void updateAdapter(List<FindProdListBean> list){
		findProdList = list;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return findProdList.size();
	}

	@Override
	public Object getItem(int position) {
		return findProdList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView == null){
			// A row is inflated only when no recycled one is given; every view below is set again
			// on each bind.
			convertView = mInflater.inflate(R.layout.csl_item2_tab_home_surmise_fav1, parent,false);
		}
		ImageView iv_shop = (ImageView) ViewHolder.getView(convertView, R.id.recommend_img);
		TextView tv_info = (TextView) ViewHolder.getView(convertView, R.id.fav_shop_title);
		TextView tv_num = (TextView) ViewHolder.getView(convertView, R.id.fav_shop_sale_num);
		TextView tv_disPrice = (TextView) ViewHolder.getView(convertView, R.id.fav_shop_coupon_price);
		TextView tv_price = (TextView) ViewHolder.getView(convertView, R.id.fav_shop_price);
		
		FindProdListBean item = findProdList.get(position);
		
		tv_info.setText(item.name);
		// Strike-through is added to the paint's other flags.
		tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
		String sale_price = ResourceFormat.getCurrencyPrice(mCtx, item.price);
		tv_price.setText(sale_price);
		if(item.jfbuy_type == 1){  //积分商品
			// jfcount must be an integer string, because Integer.valueOf throws
			// NumberFormatException otherwise.
			tv_disPrice.setText(ResourceFormat.getIntegralPrice(mCtx, Integer.valueOf(item.jfcount)));
		}else{
			// For other purchase types the discount price is shown as a currency amount.
			tv_disPrice.setText(ResourceFormat.getCurrencyPrice(mCtx, item.discount_price));
		}
		
		TextView tv_shopName = (TextView) ViewHolder.getView(convertView, R.id.fav_shop_name);
		TextView tv_distance = (TextView) ViewHolder.getView(convertView, R.id.fav_shop_distance);
		
		// sale_count is parsed the same way, so it must also be an integer string.
		tv_num.setText(ResourceFormat.getSaledNum(mCtx, Integer.valueOf(item.sale_count)));
		tv_shopName.setText(item.shopname);
		
		if(item != null){
			//位置相关
			if(Constant.Location.LBS_LATITUDE >0 && !StringUtils.isNullWithTrim(item.latitude) && !StringUtils.isNullWithTrim(item.longitude)){
				// The distance shows only when the device latitude is above zero and both product
				// coordinates are non-blank; for example, a latitude of 0 hides it.
				tv_distance.setVisibility(View.VISIBLE);
				// The arguments are passed as device longitude, device latitude, then product
				// latitude and longitude, with the product values parsed by Double.valueOf.
				String distanceStr = Util.getDistance(Constant.Location.LBS_LONGITUDE, Constant.Location.LBS_LATITUDE
						, Double.valueOf(item.latitude),Double.valueOf(item.longitude));
				tv_distance.setText(distanceStr);
			}else{
				tv_distance.setVisibility(View.GONE);
			}
		}
		
		// The default picture resource is passed along with the middle image address.
		mImageLoader.displayWithLoadBitmap(iv_shop, item.middle_image,R.drawable.cs_pub_default_pic); 
		
		return convertView;
	}

}
