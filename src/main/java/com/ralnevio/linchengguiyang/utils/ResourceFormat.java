/*
 * Builds display strings by filling format arguments into the app's string resources, with one
 * helper per label such as price, sales count, collection count or comment floor. Each helper
 * forwards to the Context overload of formatStrResource, which looks up the resource and formats
 * it. The points price instead formats a literal pattern built from a constant label.
 */
package com.ralnevio.linchengguiyang.utils;

import android.content.Context;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.config.Constant;

public class ResourceFormat {
	public static String getCurrencyPrice(Context ctx, Object... args) {
		return formatStrResource(ctx, R.string.public_currency, args);
	}

	public static String getSaledNum(Context ctx, Object... args) {
		return formatStrResource(ctx, R.string.public_sale_num, args);
	}

	public static String getIntegralPrice(Context ctx, Object... args) {
		// Ignores ctx: the pattern is "%s " plus the points label, so an argument of 20 gives "20
		// " followed by that label.
		return formatStrResource("%s " + Constant.TypeLable.TYPE_LABLE_JIFEN, args);
	}

	public static String getCollectionNum(Context ctx, Object... args) {
		return formatStrResource(ctx,
				R.string.finder_shop_collection_num, args);
	}

	public static String getGoodsNum(Context ctx, Object... args) {
		return formatStrResource(ctx, R.string.public_goods_num,
				args);
	}

	public static String getShopGoodNum(Context ctx, Object... args) {
		return formatStrResource(ctx,
				R.string.finder_shop_good_num, args);
	}

	public static String getSign(Context ctx, Object... args) {
		return formatStrResource(ctx, R.string.public_sign, args);
	}

	public static String getPhoneCallNum(Context ctx, Object... args) {
		return formatStrResource(ctx, R.string.public_phone_call_format,
				args);
	}
	public static String getCommentFloor(Context ctx, Object... args) {
		return formatStrResource(ctx, R.string.public_comment_floor,
				args);
	}
	/**
	 * Formats with the default locale; a placeholder without an argument throws, and extra
	 * arguments are ignored.
	 */
	public static String formatStrResource(String content, Object... args){
		return String.format(content, args);
	}
	/**
	 * Resources.getString(id, args) formats the looked-up text with args in the same way
	 * String.format does.
	 */
	public static String formatStrResource(Context ctx, int stringId,
			Object... args) {
		return ctx.getResources().getString(stringId, args);
	}
}
