/*
 * Binds product entries through the OAdapter base to one of two row layouts, chosen by showMode.
 * convert sets the name, a struck-through list price, and either a points price or a discounted
 * currency price. It then fills the count and distance fields according to the mode and finally
 * loads the product image. showMode, orderType and typeShow together decide what the count field
 * shows, and setTypeMode swaps the layout and rebinds the current data.
 */
package com.ralnevio.linchengguiyang.adapter.find;

import android.content.Context;
import android.graphics.Paint;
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
import com.ralnevio.linchengguiyang.data.find.FindProdListBean;
import com.ralnevio.linchengguiyang.utils.PriceUtil;
import com.ralnevio.linchengguiyang.utils.ResourceFormat;
import com.ralnevio.linchengguiyang.utils.Util;

import java.util.List;

public class FindProductListAdapter extends OAdapter<FindProdListBean> {
    private final BitmapManager mImageLoader = new BitmapManager();
    /**
     * Read only in convert when showMode is not 2. Together with typeShow it must be 0 for the
     * count field to be allowed to show a distance.
     */
    private int orderType = 0;
    private int showMode;
    private int typeShow = 0;

    public FindProductListAdapter(Context ctx, AbsListView view, List<FindProdListBean> findProdList,int showMode,int type) {
        // showMode 1 selects the fav layout and any other value selects fav1. setTypeMode applies
        // the same rule later.
        super(view, findProdList, (showMode == 1) ?
                R.layout.csl_item2_tab_home_surmise_fav : R.layout.csl_item2_tab_home_surmise_fav1);
        this.showMode = showMode;
        this.typeShow = type;
    }

    @Override
    public void convert(AdapterHolder helper, FindProdListBean item, boolean isScrolling) {

        ImageView iv_shop = (ImageView) helper.getView(R.id.recommend_img);
        TextView tv_info = (TextView) helper.getView(R.id.fav_shop_title);
        TextView tv_num = (TextView) helper.getView(R.id.fav_shop_sale_num);
        TextView tv_disPrice = (TextView) helper.getView(R.id.fav_shop_coupon_price);
        TextView tv_price = (TextView) helper.getView(R.id.fav_shop_price);

        tv_info.setText(item.name);
        // The strike-through marks the original price shown beside the discounted or points price.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String itemPrice = PriceUtil.formatPrice(item.price);
        String sale_price = ResourceFormat.getCurrencyPrice(mCxt, itemPrice);
        tv_price.setText(sale_price);
        // When jfbuy_type is 1, the price is shown as jfcount points. Any other value shows the
        // formatted discount_price as currency.
        if (item.jfbuy_type == 1) {
            tv_disPrice.setText(ResourceFormat.getIntegralPrice(mCxt, item.jfcount));
        } else {
            String itemDPrice = PriceUtil.formatPrice(item.discount_price);
            tv_disPrice.setText(ResourceFormat.getCurrencyPrice(mCxt, itemDPrice));
        }
        // Only mode 2 reads the shop name and distance views. In that mode tv_num always holds the
        // sale count, and the distance has its own view.
        if (showMode == 2) {
            TextView tv_shopName = (TextView) helper.getView(R.id.fav_shop_name);
            TextView tv_distance = (TextView) helper.getView(R.id.fav_shop_distance);
            tv_num.setText(ResourceFormat.getSaledNum(mCxt, item.sale_count));
            tv_shopName.setText(item.shopname);
            if (item != null && Constant.Location.LBS_LATITUDE > 0 && !StringUtils
                    .isNullWithTrim(item.latitude) && !StringUtils.isNullWithTrim(item
                    .longitude)) {
                tv_distance.setVisibility(View.VISIBLE);
                String distanceStr = Util.getDistance(Constant.Location.LBS_LONGITUDE, Constant
                        .Location.LBS_LATITUDE, Double.valueOf(item.longitude), Double.valueOf
                        (item.latitude));
                tv_distance.setText(distanceStr);
            } else {
                tv_distance.setVisibility(View.GONE);
            }
        } else {
            // Outside mode 2, tv_num can show a distance. Example: orderType 0, typeShow 0, a
            // positive stored latitude and non-blank shop coordinates give a distance text. If any
            // of these fails, the sale count appears instead.
            if (orderType == 0 && typeShow == 0) {
                if (item != null && Constant.Location.LBS_LATITUDE > 0 && !StringUtils
                        .isNullWithTrim(item.latitude) && !StringUtils.isNullWithTrim(item
                        .longitude)) {
                    tv_num.setVisibility(View.VISIBLE);
                    String distanceStr = Util.getDistance(Constant.Location.LBS_LONGITUDE,
                            Constant.Location.LBS_LATITUDE, Double.valueOf(item.longitude), Double.valueOf
                            (item.latitude));
                    tv_num.setText(distanceStr);
                } else {
                    tv_num.setText(ResourceFormat.getSaledNum(mCxt, item.sale_count));
                }
            } else {
                tv_num.setText(ResourceFormat.getSaledNum(mCxt, item.sale_count));
            }

        }
        // Scrolling rows use displayCacheOrDefult and idle rows use displayWithLoadBitmap, both
        // with the default picture.
        if (isScrolling) {
            mImageLoader.displayCacheOrDefult(iv_shop, item.middle_image, R.drawable.cs_pub_default_pic);
        } else {
            mImageLoader.displayWithLoadBitmap(iv_shop, item.middle_image, R.drawable.cs_pub_default_pic);
        }
    }

    public void setOrderType(int orderType) {
        // This does not notify the list, so the new order type takes effect as rows are next
        // bound.
        this.orderType = orderType;
    }

    public void setTypeMode(int type) {
        showMode = type;
        // setResouseLayout runs before refresh, so the current data in getDatas is rebound with
        // the new layout already set.
        this.setResouseLayout(type == 1 ? R.layout.csl_item2_tab_home_surmise_fav :
                R.layout.csl_item2_tab_home_surmise_fav1);
        this.refresh(getDatas());
    }

    public void refreshAdapter(List<FindProdListBean> list) {
        // Unlike setTypeMode, this path calls notifyDataSetChanged after refresh.
        this.refresh(list);
        notifyDataSetChanged();
    }
}
