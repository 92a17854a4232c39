package com.ralnevio.linchengguiyang.data.helper;

import com.ralnevio.linchengguiyang.base.BaseActivity;
import com.ralnevio.linchengguiyang.config.AppConfig;
import com.ralnevio.linchengguiyang.core.http.HttpParams;

import org.json.JSONObject;

/**
 * The shop requests of the product screens.
 */
public class FindRequestHelper {
	/** Keys the answers reach dispatchNetResponse under. */
	public static final int KEY_PROD_DETAIL = 4129;
	public static final int KEY_ADD_SHOP_CAR = 4130;

	public static void getProdDetail(BaseActivity activity, String prodId, int page) {
		HttpParams params = CommonRequestHelper.params(AppConfig.FIND_PRODUCT_DETAIL);
		params.put("id", prodId);
		params.put("userid", CommonRequestHelper.userId(activity));
		params.put("page", page);
		CommonRequestHelper.send(activity, KEY_PROD_DETAIL, params);
	}

	public static void addShopCar(BaseActivity activity, String userId, String shopId, String goodsId, String name,
			String price, String count, JSONObject attrs) {
		HttpParams params = CommonRequestHelper.params(AppConfig.FIND_PRODUCT_ADDCART);
		params.put("userid", userId);
		params.put("shopid", shopId);
		params.put("goodsid", goodsId);
		params.put("name", name);
		params.put("price", price);
		params.put("count", count);
		params.put("attrs", attrs.toString());
		CommonRequestHelper.send(activity, KEY_ADD_SHOP_CAR, params);
	}
}
