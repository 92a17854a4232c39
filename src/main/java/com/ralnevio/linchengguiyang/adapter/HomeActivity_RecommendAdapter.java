/*
 * Shows recommended products either as grid cells or as list rows, fixed by the mode given at
 * construction. Each bind fills the image, name, sold count, a struck-through original price and
 * either a points price or a discount price, plus the shop name in list mode. Views are looked up
 * once per inflated view and kept in its tag. Since the mode never changes, a recycled view always
 * matches its layout.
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
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.data.home.AppRecommendProductEntity;
import com.ralnevio.linchengguiyang.utils.ResourceFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页界面 首页-推荐 gridView Adapter
 */
public class HomeActivity_RecommendAdapter extends BaseAdapter {

	public static final int MODE_GRIDVIEW = 1;
	public static final int MODE_LISTVIEW = 2;

	/**
	 * MODE_GRIDVIEW or MODE_LISTVIEW; it chooses both the layout and which image field is shown.
	 */
	private int SHOW_MODE;
	private BitmapManager mImageLoader = new BitmapManager();
	/**
	 * The jfbuy_type value that means the item is bought with points.
	 */
	private static final int INTEGRAL_STATE = 1;
	private List<AppRecommendProductEntity> recommendLists;
	private LayoutInflater mLayoutInflater;
	private Context context;

	/**
	 * A null list becomes an empty one, so getCount and addItems work at once.
	 */
	public HomeActivity_RecommendAdapter(Context context,
			List<AppRecommendProductEntity> list, int show_mode) {
		this.context = context;
		SHOW_MODE = show_mode;
		mLayoutInflater = LayoutInflater.from(this.context);
		if (list == null) {
			recommendLists = new ArrayList<AppRecommendProductEntity>();
		} else {

			this.recommendLists = list;
		}
	}

	/**
	 * Unlike addItems, this does not call notifyDataSetChanged.
	 */
	public void setItems(List<AppRecommendProductEntity> recommendLists) {
		this.recommendLists = recommendLists;
	}

	/**
	 * Appends to the current list, so it changes the list passed to the constructor or to
	 * setItems.
	 */
	public void addItems(List<AppRecommendProductEntity> recommendLists) {
		this.recommendLists.addAll(recommendLists);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return recommendLists.size();
	}

	@Override
	public Object getItem(int position) {
		return recommendLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {

		final AppRecommendProductEntity product = recommendLists.get(position);
		final ViewHolder vh;
		if (v == null) {
			vh = new ViewHolder();
			switch (SHOW_MODE) {
			case MODE_GRIDVIEW:
				v = mLayoutInflater.inflate(
						R.layout.csl_item2_tab_home_surmise_fav, null);
				break;
			case MODE_LISTVIEW:
				v = mLayoutInflater.inflate(
						R.layout.csl_item2_tab_home_surmise_fav1, null);
				// The shop name view exists only in the list layout. tv_shopName therefore stays
				// null in grid mode and is written only when SHOW_MODE is MODE_LISTVIEW.
				vh.tv_shopName = (TextView) v
						.findViewById(R.id.fav_shop_name);
				break;
			default:
				break;
			}

			vh.iv_shop = (ImageView) v.findViewById(R.id.recommend_img);
			vh.tv_info = (TextView) v.findViewById(R.id.fav_shop_title);
			vh.tv_num = (TextView) v.findViewById(R.id.fav_shop_sale_num);
			vh.tv_disPrice = (TextView) v.findViewById(R.id.fav_shop_coupon_price);
			vh.tv_price = (TextView) v.findViewById(R.id.fav_shop_price);

			v.setTag(vh);
		} else {
			vh = (ViewHolder) v.getTag();
		}

		// Grid cells use the middle-size image, while list rows use the full image.
		switch (SHOW_MODE) {
		case MODE_GRIDVIEW:
			mImageLoader.display(vh.iv_shop, product.getMiddle_image());
			break;
		case MODE_LISTVIEW:
			mImageLoader.display(vh.iv_shop, product.getImage());
		default:
			break;
		}

		vh.tv_info.setText(product.getName());

		String sale_num = ResourceFormat.getSaledNum(context,
				product.getSale_count());
		vh.tv_num.setText(sale_num);

		vh.tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
		String sale_price = ResourceFormat.getCurrencyPrice(context,
				product.getPrice());
		vh.tv_price.setText(sale_price);

		// When jfbuy_type is 1 the discount slot shows jfcount as points; any other value shows
		// the discount price as currency.
		if (product.getJfbuy_type() == INTEGRAL_STATE) {
			// 以积分兑换
			vh.tv_disPrice
					.setText(ResourceFormat.getIntegralPrice(context,
							Integer.valueOf(product.getJfcount())));
		} else {
			// 以金额购买
			vh.tv_disPrice.setText(ResourceFormat.getCurrencyPrice(context,
					product.getDiscount_price()));
		}

		if (SHOW_MODE == MODE_LISTVIEW) {
			vh.tv_shopName.setText(product.getShopname());
		}
		return v;
	}

	private static class ViewHolder {
		/** listview: 商品图片、商品标题、售出、优惠价格、原价、店铺名称 */
		ImageView iv_shop;
		TextView tv_info, tv_num, tv_disPrice, tv_price, tv_shopName;

	}
}
