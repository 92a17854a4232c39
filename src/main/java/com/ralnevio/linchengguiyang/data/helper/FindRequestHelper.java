/*
 * Builds the HttpParams for the product-detail and add-to-cart requests and passes each to
 * CommonRequestHelper.send with its own response type constant, which is what tells the two
 * answers apart when they come back.
 */
package com.ralnevio.linchengguiyang.data.helper;

import com.ralnevio.linchengguiyang.base.BaseActivity;
import com.ralnevio.linchengguiyang.config.AppConfig;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.core.http.HttpParams;

import org.json.JSONObject;

/**
 * The shop requests of the product screens.
 */
public class FindRequestHelper {
	/**
	 * The user id comes from CommonRequestHelper.userId(activity), not from the caller, and page
	 * goes in as an int.
	 */
	public static void getProdDetail(BaseActivity activity, String prodId, int page) {
		HttpParams params = CommonRequestHelper.params(AppConfig.FIND_PRODUCT_DETAIL);
		params.put("id", prodId);
		params.put("userid", CommonRequestHelper.userId(activity));
		params.put("page", page);
		CommonRequestHelper.send(activity, Constant.ResponseConstant.FIND_COMMODITY_DETAIL_TYPE, params);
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
		// attrs is sent as its JSON text; a null attrs throws here, before anything is sent.
		params.put("attrs", attrs.toString());
		CommonRequestHelper.send(activity, Constant.ResponseConstant.FIND_COMMODITY_ADDCART_TYPE, params);
	}
}
