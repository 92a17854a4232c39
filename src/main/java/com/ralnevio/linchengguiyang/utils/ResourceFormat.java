package com.ralnevio.linchengguiyang.utils;

import android.content.Context;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.config.Constant;

public class ResourceFormat {
	/**
	 * Formats the currency string resource with args; the same formatting rules apply to every
	 * resource getter below.
	 */
	public static String getCurrencyPrice(Context ctx, Object... args) {
		String price = formatStrResource(ctx, R.string.public_currency, args);
		return price;
	}

	public static String getSaledNum(Context ctx, Object... args) {
		String saledNum = formatStrResource(ctx, R.string.public_sale_num, args);
		return saledNum;
	}

	public static String getIntegralPrice(Context ctx, Object... args1) {
		// Built in code rather than from a resource: "%s " plus the points label, so an argument
		// of 120 gives "120 " followed by that label.
		String intergralPrice ="%s "+Constant.TypeLable.TYPE_LABLE_JIFEN;
		intergralPrice = formatStrResource(intergralPrice, args1);

		return intergralPrice;
	}

	public static String getCollectionNum(Context ctx, Object... args) {
		String collectionNum = formatStrResource(ctx,
				R.string.finder_shop_collection_num, args);
		return collectionNum;
	}

	public static String getGoodsNum(Context ctx, Object... args) {
		String goodsNum = formatStrResource(ctx, R.string.public_goods_num,
				args);
		return goodsNum;
	}

	public static String getShopGoodNum(Context ctx, Object... args) {
		String shopGoodNum = formatStrResource(ctx,
				R.string.finder_shop_good_num, args);
		return shopGoodNum;
	}

	public static String getSign(Context ctx, Object... args) {
		String sign = formatStrResource(ctx, R.string.public_sign, args);
		return sign;
	}

	public static String getPhoneCallNum(Context ctx, Object... args) {
		String sign = formatStrResource(ctx, R.string.public_phone_call_format,
				args);
		return sign;
	}
	public static String getCommentFloor(Context ctx, Object... args) {
		String sign = formatStrResource(ctx, R.string.public_comment_floor,
				args);
		return sign;
	}
	/**
	 * Uses String.format with the default locale; throws IllegalFormatException when args don't
	 * fit the placeholders in content.
	 */
	public static String formatStrResource(String content, Object... args){
		String str = String.format(content, args);
		return str;
	}
	/**
	 * Resources.getString formats the resource text like String.format and throws
	 * Resources.NotFoundException for an unknown stringId.
	 */
	public static String formatStrResource(Context ctx, int stringId,
			Object... args) {
		String saledNum = ctx.getResources().getString(stringId, args);
		return saledNum;
	}
}
