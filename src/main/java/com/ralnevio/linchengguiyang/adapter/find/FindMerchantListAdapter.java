/*
 * Binds merchant entries to shop-list rows through the OAdapter base, which passes convert a row
 * holder and the scrolling flag. For each shop, convert loads the logo, picks a level badge, and
 * shows the distance from the stored device location when both sides have coordinates. It also
 * fills the name, collection count, address, phone and product count, plus a recommended marker.
 * Each badge, distance and marker view gets an explicit visibility on every call, so a recycled
 * row does not keep another shop's state.
 */
package com.ralnevio.linchengguiyang.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.utils.StringUtils;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.find.FindMerchantBean;
import com.ralnevio.linchengguiyang.utils.ResourceFormat;
import com.ralnevio.linchengguiyang.utils.Util;

import java.util.List;

public class FindMerchantListAdapter extends OAdapter<FindMerchantBean> {

    private final BitmapManager mImageLoader = new BitmapManager();

    public FindMerchantListAdapter(Context context, AbsListView absListView, List<FindMerchantBean> merchantList) {
        super(absListView, merchantList, R.layout.csl_activity_recommendshop_item);
        // mInflater is inherited from OAdapter and is set here from the given context after the
        // super call.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(AdapterHolder helper, FindMerchantBean item, boolean isScrolling) {
        TextView shopName = (TextView) helper.getView(R.id.shop_name);
        TextView shopCollectionNum = (TextView) helper.getView(R.id
                .shop_collection_num);
        ImageView shopIv = (ImageView) helper.getView(R.id.shop_iv);
        ImageView shopLevelIv = (ImageView) helper.getView(R.id.shop_level_iv);
        TextView address = (TextView) helper.getView(R.id.address);
        TextView phone = (TextView) helper.getView(R.id.phone);
        TextView shop = (TextView) helper.getView(R.id.shop);
        ImageView pointImg = (ImageView)helper.getView(R.id.point_img);
        TextView shopDistance = (TextView) helper.getView(R.id.shopdistance);

        // While the list scrolls, the logo goes through displayCacheOrDefult with the default
        // picture. Once the list is idle, display loads it.
        if (isScrolling) {
            mImageLoader.displayCacheOrDefult(shopIv, item.logoImage, R.drawable.cs_pub_default_pic);
        } else {
            mImageLoader.display(shopIv,item.logoImage);
        }
        // Levels 2, 3 and 4 map to the silver, gold and diamond badges; other values hide the
        // badge.
        switch (item.levelid) {
            case 2:
                // silver
                shopLevelIv.setImageResource(R.drawable.cs_shop_silver);
                shopLevelIv.setVisibility(View.VISIBLE);
                break;
            case 3:
                // gold
                shopLevelIv.setImageResource(R.drawable.cs_shop_golden);
                shopLevelIv.setVisibility(View.VISIBLE);
                break;
            case 4:
                // diamond
                shopLevelIv.setImageResource(R.drawable.cs_shop_diamond);
                shopLevelIv.setVisibility(View.VISIBLE);
                break;
            default:
                shopLevelIv.setVisibility(View.GONE);
                break;
        }
        // The distance appears only when the stored latitude is positive and the shop's latitude
        // and longitude are both non-blank. Otherwise the view is hidden. Double.valueOf throws
        // NumberFormatException if a coordinate string is not numeric.
        if (item != null && Constant.Location.LBS_LATITUDE > 0 && !StringUtils
                .isNullWithTrim(item.latitude) && !StringUtils.isNullWithTrim(item.longitude)) {
            shopDistance.setVisibility(View.VISIBLE);
            // Arguments are given longitude before latitude, the device position first and then
            // the shop's.
            String distanceStr = Util.getDistance(Constant.Location.LBS_LONGITUDE, Constant.Location
                    .LBS_LATITUDE, Double.valueOf(item.longitude), Double.valueOf(item.latitude));
            shopDistance.setText(distanceStr);
        } else {
            shopDistance.setVisibility(View.GONE);
        }
        shopName.setText(item.shopname);
        // The collection and product counts are formatted by ResourceFormat using mCxt, the
        // context held by the base adapter.
        shopCollectionNum.setText(ResourceFormat.getCollectionNum(mCxt,item.collect_count));
        address.setText(item.address);
        phone.setText(item.phone);
        shop.setText(ResourceFormat.getShopGoodNum(mCxt,item.product_count));
        // Any value other than 0 shows the marker.
        if (item.recommended==0){// 0: not recommended
            pointImg.setVisibility(View.GONE);
        }else{
            pointImg.setVisibility(View.VISIBLE);
        }
    }


}
