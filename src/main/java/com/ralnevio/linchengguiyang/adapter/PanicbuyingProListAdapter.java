/*
 * Binds each flash-sale product row. It shows the name, a sale count from a string resource, a
 * struck-through original price, a sale price and an image, with the image load chosen by the
 * scroll state. The sale price is in points when jfbuy_type is 1 and in cash otherwise. The buy
 * button opens ProdDetailsActivity with the product id and the "nowbuy_come" entry mode.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.ProdDetailsActivity;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.home.AppRecommendProductEntity;
import com.ralnevio.linchengguiyang.utils.ResourceFormat;

import java.util.List;

public class PanicbuyingProListAdapter extends OAdapter<AppRecommendProductEntity> {

	private final BitmapManager mImageLoader = new BitmapManager();

	public PanicbuyingProListAdapter(AbsListView listView, List<AppRecommendProductEntity> proList) {
		super(listView, proList, R.layout.csl_item_activity_paincbuying);
	}

	public void convert(AdapterHolder helper, final AppRecommendProductEntity item, boolean isScrolling) {
		// A new holder is built on every bind and only groups the views used within this call.
		ViewHolder mViewHolder = new ViewHolder();
		mViewHolder.iv_pro = (ImageView)helper.getView(R.id.pro_iv);
		mViewHolder.tv_proName = (TextView)helper.getView(R.id.pro_name);
		mViewHolder.tv_num = (TextView)helper.getView(R.id.sale_count);
		mViewHolder.tv_disPrice = (TextView)helper.getView(R.id.dis_price);
		mViewHolder.tv_price = (TextView)helper.getView(R.id.price);
		mViewHolder.paicbuying_btn = (ImageView) helper.getView(R.id.paicbuying_btn);
		
		
        mViewHolder.tv_proName.setText(item.getName());
        // The sale count is put into the panic_buying_good_num string resource through the
        // formatting helper.
        mViewHolder.tv_num.setText(ResourceFormat.formatStrResource(mCxt, R.string.panic_buying_good_num, item.getSale_count()));
        //原价加删除线
        mViewHolder.tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mViewHolder.tv_price.setText(ResourceFormat.getCurrencyPrice(mCxt, item.getPrice()));

        // jfbuy_type 1 shows jfcount as points. Any other value shows the panic-buy cash price.
        if(item.getJfbuy_type() == 1){
        	mViewHolder.tv_disPrice.setText(ResourceFormat.getIntegralPrice(mCxt, item.getJfcount()));
        }else{
        	mViewHolder.tv_disPrice.setText(ResourceFormat.getCurrencyPrice(mCxt, item.getPanic_buy_price()));
        }
        
	
		if (isScrolling) {
			mImageLoader.displayCacheOrDefult(mViewHolder.iv_pro, item.getImage(), R.drawable.cs_pub_default_pic);
		} else {
			mImageLoader.display(mViewHolder.iv_pro, item.getImage());
		}
		
		// The listener is bound again on every bind so that it captures the current item, and a
		// recycled row opens the right product.
		mViewHolder.paicbuying_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent intent = new Intent(mCxt, ProdDetailsActivity.class);
				intent.putExtra("prod_id_key", item.getId()+"");
				intent.putExtra("come_in","nowbuy_come");
				mCxt.startActivity(intent);
				
			}
		});
		
	}
	
	
	/**
	 *描述：ViewHolder.
	 */
	private class ViewHolder{	
		ImageView iv_pro;
		TextView tv_proName;
		TextView tv_num;
		TextView tv_disPrice;
		TextView tv_price;
		ImageView paicbuying_btn;
	}
}
